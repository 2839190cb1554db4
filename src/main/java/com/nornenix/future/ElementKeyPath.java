/*
 * Matches element names against a path of keys with wildcards, and carries the element the path
 * resolved to. addKey and resolve never change the path they are called on; they return copies, so
 * one path can be extended along several branches at once.
 */
package com.nornenix.future;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A path of element names into an animation, from the layer down; "*" matches any one name and a
 * trailing "**" any names below. Once resolved it holds the element it reached.
 */
public class ElementKeyPath {

    private final List<String> keys;
    @Nullable private KeyPathTarget resolvedElement;

    public ElementKeyPath(String... keys) {
        // Copies the varargs, so later changes to a caller's array don't show in the path.
        this.keys = new ArrayList<>(Arrays.asList(keys));
    }

    private ElementKeyPath(ElementKeyPath other) {
        this.keys = new ArrayList<>(other.keys);
        // The key list is copied but the resolved element is shared, so both paths point to the
        // same element object.
        this.resolvedElement = other.resolvedElement;
    }

    public List<String> getKeys() {
        // A read-only view: callers can't change the keys, but the view reflects this path's list.
        return Collections.unmodifiableList(keys);
    }

    public ElementKeyPath addKey(String key) {
        ElementKeyPath copy = new ElementKeyPath(this);
        copy.keys.add(key);
        return copy;
    }

    public ElementKeyPath resolve(KeyPathTarget element) {
        ElementKeyPath copy = new ElementKeyPath(this);
        copy.resolvedElement = element;
        return copy;
    }

    @Nullable
    public KeyPathTarget getResolvedElement() {
        return resolvedElement;
    }

    /**
     * True if the element named key at this depth is the one this path ends at.
     */
    public boolean fullyResolvesTo(String key, int depth) {
        // Past the last key only a trailing "**" matches; for ["Layer", "**"] every depth from 2
        // on returns true, for ["Layer", "Shape"] depth 2 returns false.
        if (depth >= keys.size()) {
            return endsWithGlobstar();
        }
        String keyAtDepth = keys.get(depth);
        boolean matches = keyAtDepth.equals(key) || keyAtDepth.equals("*") || keyAtDepth.equals("**");
        // Example for ["Layer", "*", "**"]: at depth 1 the "*" matches any name and, as the key
        // just before a trailing "**", counts as last, so "Fill" returns true; at depth 0 "Layer"
        // matches but is not last, so the result is false.
        boolean last = depth == keys.size() - 1 || (depth == keys.size() - 2 && endsWithGlobstar());
        return matches && last;
    }

    private boolean endsWithGlobstar() {
        return !keys.isEmpty() && keys.get(keys.size() - 1).equals("**");
    }

    @Override
    public String toString() {
        return "ElementKeyPath" + keys + (resolvedElement != null ? " -> " + resolvedElement.getName() : "");
    }
}
