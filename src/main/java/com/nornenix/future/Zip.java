/*
 * A public mutable map; putting an existing name again replaces the bytes but keeps the entry's
 * place in the order.
 */
package com.nornenix.future;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A zip archive's entries in memory, by name, in the order they were added.
 */
public class Zip {

    public final Map<String, byte[]> entries = new LinkedHashMap<>();
}
