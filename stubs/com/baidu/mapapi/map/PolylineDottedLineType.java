package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK's PolylineDottedLineType.
 */
public enum PolylineDottedLineType {
    DOTTED_LINE_SQUARE, DOTTED_LINE_CIRCLE
}
