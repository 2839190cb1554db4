package com.nornenix.future;

/**
 * One shape item parsed from an animation's layer (a group, an ellipse, ...).
 */
public interface ContentModel {
}
