/*
 * Checks JsonConverter against Hutool JSON values: an array turns into a boxed list or a primitive
 * int array, and an object fills a bean's public fields by name.
 */
package com.nornenix.future;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONUtil;

import org.junit.Test;

import java.util.Arrays;

public class JsonConverterTest {

    /**
     * Public fields and the implicit no-argument constructor give the converter something to
     * create and fill.
     */
    public static class Person {
        public String name;
        public int age;
    }

    @Test
    public void arrayToListAndToIntArray() {
        JSONArray array = JSONUtil.parseArray("[1,2]");
        assertEquals(Arrays.asList(1, 2), JsonConverter.toList(array, Integer.class));
        // toArray returns an Object; the cast to int[] shows that the primitive component type was
        // honored and not boxed.
        assertArrayEquals(new int[] {1, 2}, (int[]) JsonConverter.toArray(array, int.class));
    }

    @Test
    public void objectToBean() {
        Person person = JsonConverter.convertOrInstantiate(Person.class,
                JSONUtil.parseObj("{\"name\":\"Ann\",\"age\":30}"), false);
        assertEquals("Ann", person.name);
        assertEquals(30, person.age);
    }
}
