/*
 * Converts single channels between linear light and sRGB encoding, and blends two packed ARGB
 * ints. interpolateColor unpacks each channel to 0..1, linearizes RGB with toLinear, mixes, then
 * re-encodes with toSrgb; alpha is mixed directly.
 */
package com.nornenix.future;

public class ColorSpaceUtil {
    /**
     * Convert from linear to sRGB space.
     */
    public static float toSrgb(float c) {
        // Below this threshold the sRGB curve is a straight line of slope 12.92, so 0.001 gives
        // 0.01292.
        if (c <= 0.0031308f) {
            return c * 12.92f;
        } else {
            return (float) (1.055f * Math.pow(c, 1.f / 2.4f) - 0.055f);
        }
    }

    /**
     * Convert from sRGB to linear space.
     */
    public static float toLinear(float c) {
        // This threshold is the encoded image of toSrgb's threshold: 0.0031308 times 12.92 is
        // about 0.04045.
        if (c <= 0.04045f) {
            return c / 12.92f;
        } else {
            return (float) Math.pow((c + 0.055f) / 1.055f, 2.4f);
        }
    }

    /**
     * Interpolates between two ARGB colors, blending the color channels in linear space.
     */
    public static int interpolateColor(float value, int ca, int cb) {
        float a0 = ((float) ((ca >> 24) & 0xFF)) / 255f;
        float r0 = toLinear(((float) ((ca >> 16) & 0xFF)) / 255f);
        float g0 = toLinear(((float) ((ca >> 8) & 0xFF)) / 255f);
        float b0 = toLinear(((float) (ca & 0xFF)) / 255f);

        float a1 = ((float) ((cb >> 24) & 0xFF)) / 255f;
        float r1 = toLinear(((float) ((cb >> 16) & 0xFF)) / 255f);
        float g1 = toLinear(((float) ((cb >> 8) & 0xFF)) / 255f);
        float b1 = toLinear(((float) (cb & 0xFF)) / 255f);

        // value is used without clamping; 0 reproduces ca's channels and 1 reproduces cb's.
        float oa = a0 + (a1 - a0) * value;
        float or = toSrgb(r0 + (r1 - r0) * value) * 255.f;
        float og = toSrgb(g0 + (g1 - g0) * value) * 255.f;
        float ob = toSrgb(b0 + (b1 - b0) * value) * 255.f;

        // Rounding rather than truncating keeps identical inputs stable, for example 255 decodes
        // and re-encodes to 255.
        int ia = Math.round(oa * 255f);
        int ir = Math.round(or);
        int ig = Math.round(og);
        int ib = Math.round(ob);

        return (ia << 24) | (ir << 16) | (ig << 8) | ib;
    }
}
