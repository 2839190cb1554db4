/*
 * Shares one default Gson instance; fromJson uses it to turn a JSON string into an instance of the
 * given class.
 */
package com.nornenix.future;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

public class GsonUtils {

    public static final Gson GSON = new Gson();
    private static final JsonParser jsonParser = new JsonParser();
    private static final Gson pretty = new GsonBuilder().setPrettyPrinting().create();

    public static <T> T fromJson(String json, Class<T> clazz){
       return  GSON.fromJson(json, clazz);
    }
}
