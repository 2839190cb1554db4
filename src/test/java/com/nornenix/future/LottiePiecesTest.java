/*
 * Checks Lottie animation pieces in this package. Keyframe parsing covers eased, held and static
 * keyframes along with the interpolator cache. An ellipse built from parsed shape JSON has its
 * path bounds checked in pixels: plain, trimmed with a position callback, and at a point along an
 * animated position. The last test checks that FontCharacter works as a hash key.
 */
package com.nornenix.future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.util.LongSparseArray;
import android.util.JsonReader;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.Layer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.io.StringReader;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LottiePiecesTest {

    /**
     * Leniency lets a bare top-level value such as 4 or 2.4 be read; a strict reader would accept
     * only an object or array there.
     */
    private static JsonReader json(String text) {
        JsonReader reader = new JsonReader(new StringReader(text));
        reader.setLenient(true);
        return reader;
    }

    @Test
    public void keyframesParseEasedHeldAndStatic() throws IOException {
        // The o and i control points (0.3, 0) and (0.7, 1) make an ease-in-out curve between the
        // start value 1 and the end value 2.
        String eased = "{\"t\":0,\"s\":[1],\"e\":[2],\"o\":{\"x\":0.3,\"y\":0},\"i\":{\"x\":0.7,\"y\":1}}";
        Keyframe<Integer> keyframe = KeyframeParser.parseKeyframe(json(eased), null, 1f, IntegerParser.INSTANCE, true);
        assertEquals(0f, keyframe.startFrame, 0f);
        assertEquals(Integer.valueOf(1), keyframe.startValue);
        assertEquals(Integer.valueOf(2), keyframe.endValue);
        Interpolator curve = keyframe.interpolator;
        assertNotSame(KeyframeParser.LINEAR_INTERPOLATOR, curve);
        // An eased curve starts slower than linear, so at a quarter of the way its output is below
        // 0.25.
        assertTrue(curve.getInterpolation(0.25f) < 0.25f);
        // The cache is keyed by a hash of the four control values, and its entry's get returns the
        // very interpolator the keyframe holds.
        assertSame(curve, KeyframeParser.getCachedInterpolator(CurveUtils.hash(0.3f, 0f, 0.7f, 1f)).get());
        // The same curve again takes the cached interpolator.
        assertSame(curve, KeyframeParser.parseKeyframe(json(eased), null, 1f, IntegerParser.INSTANCE, true).interpolator);

        // With h set to 1 the keyframe holds: the end value comes out as the start value 3, not 9,
        // and the curve is the shared linear interpolator, ignoring o and i.
        Keyframe<Integer> hold = KeyframeParser.parseKeyframe(
                json("{\"t\":5,\"s\":[3],\"e\":[9],\"o\":{\"x\":0.3,\"y\":0},\"i\":{\"x\":0.7,\"y\":1},\"h\":1}"),
                null, 1f, IntegerParser.INSTANCE, true);
        assertEquals(5f, hold.startFrame, 0f);
        assertEquals(Integer.valueOf(3), hold.endValue);
        assertSame(KeyframeParser.LINEAR_INTERPOLATOR, hold.interpolator);

        // A plain value, not a keyframe object, gives a static keyframe with that value and no
        // interpolator.
        Keyframe<Integer> fixed = KeyframeParser.parseKeyframe(json("4"), null, 1f, IntegerParser.INSTANCE, false);
        assertTrue(fixed.isStatic());
        assertEquals(Integer.valueOf(4), fixed.endValue);
        assertNull(fixed.interpolator);

        // Scaled first, then rounded.
        assertEquals(Integer.valueOf(5), IntegerParser.INSTANCE.parse(json("2.4"), 2f));
        // For an array only the first element is used: 1.2 rounds to 1 and 7 is ignored.
        assertEquals(Integer.valueOf(1), IntegerParser.INSTANCE.parse(json("[1.2, 7]"), 1f));
    }

    @Test
    public void ellipsePathSurroundsTheAnimatedPosition() throws IOException {
        // The fill item has no values, and only the ellipse ends up among the group's items.
        ShapeGroup group = (ShapeGroup) ContentModelParser.parse(json("{\"ty\":\"gr\",\"nm\":\"ring\",\"it\":["
                + "{\"ty\":\"el\",\"nm\":\"dot\",\"d\":1,\"p\":{\"a\":0,\"k\":[50,40]},\"s\":{\"a\":0,\"k\":[100,60]}},"
                + "{\"ty\":\"fl\",\"nm\":\"fill\"}]}"), new Composition());
        assertEquals("ring", group.name);
        assertEquals(1, group.items.size());
        // Composition units turn into pixels through the display density, so every expected edge
        // is multiplied by dp.
        float dp = Resources.getSystem().getDisplayMetrics().density;

        EllipseContent ellipse = new EllipseContent(new LottieDrawable(), new LayerBase(), (EllipseShape) group.items.get(0));
        assertEquals("dot", ellipse.getName());
        // Centre (50, 40) and size (100, 60) give left 0, top 40 − 30 = 10, right 100, bottom 40 +
        // 30 = 70.
        assertBounds(new RectF(0, 10 * dp, 100 * dp, 70 * dp), ellipse);

        // Trimmed to its first half (top, right side, bottom) and moved to the origin by a callback.
        ellipse.setContents(Collections.<ContentElement>singletonList(
                new TrimPathElement("trim", ShapeTrimPath.Type.Simultaneously, 0f, 50f, 0f)),
                Collections.<ContentElement>emptyList());
        // With the centre moved to (0, 0) the full ellipse would span −50 to 50 across and −30 to
        // 30 down; the half kept by the trim runs only from x 0 to 50.
        ellipse.addValueCallback(AnimatableProperty.POSITION, new ValueCallback<>(new PointF(0, 0)));
        assertBounds(new RectF(0, -30 * dp, 50 * dp, 30 * dp), ellipse);
    }

    @Test
    public void anAnimatedPointPassesThroughItsMiddleKeyframe() throws IOException {
        Composition composition = new Composition();
        // A frame range of 0 to 100 makes layer progress map straight onto frames, so 0.75 is
        // frame 75.
        composition.init(new Rect(0, 0, 200, 200), 0, 100, 30, Collections.<Layer>emptyList(),
                new LongSparseArray<Layer>(), null, null, null, null);
        // The keyframes have no control points, so position moves linearly: frame 75 is halfway
        // from (100, 0) at frame 50 to (100, 100) at frame 100, giving (100, 50).
        ShapeGroup group = (ShapeGroup) ContentModelParser.parse(json("{\"ty\":\"gr\",\"it\":[{\"ty\":\"el\",\"p\":{\"a\":1,\"k\":["
                + "{\"t\":0,\"s\":[0,0],\"e\":[100,0]},{\"t\":50,\"s\":[100,0],\"e\":[100,100]},{\"t\":100,\"s\":[100,100]}]},"
                + "\"s\":{\"a\":0,\"k\":[10,10]}}]}"), composition);
        LayerBase layer = new LayerBase();
        EllipseContent ellipse = new EllipseContent(new LottieDrawable(), layer, (EllipseShape) group.items.get(0));
        // Progress is set on the layer after the ellipse is built, and the bounds still reflect
        // it, so the ellipse's position follows the layer's progress.
        layer.setProgress(0.75f);
        float dp = Resources.getSystem().getDisplayMetrics().density;
        // Centre (100, 50) with size 10 gives 95 to 105 across and 45 to 55 down.
        assertBounds(new RectF(95 * dp, 45 * dp, 105 * dp, 55 * dp), ellipse);
    }

    @Test
    public void aFontCharacterIsFoundByANewKeyOfTheSameCharacterFontAndStyle() {
        java.util.Map<FontCharacter, String> cache = new java.util.HashMap<>();
        cache.put(new FontCharacter(Collections.<ShapeGroup>emptyList(), 'a', 10, 5.5, "Regular", "Arial"), "a");
        assertEquals("a", cache.get(new FontCharacter(Collections.<ShapeGroup>emptyList(), 'a', 10, 5.5, "Regular", "Arial")));
        // Changing only the style gives a different key, so the style is part of equality.
        assertNull(cache.get(new FontCharacter(Collections.<ShapeGroup>emptyList(), 'a', 10, 5.5, "Bold", "Arial")));
    }

    /**
     * The 0.5 pixel tolerance allows for float rounding in the curve bounds; computeBounds with
     * true measures the curve itself, not just its control points.
     */
    private static void assertBounds(RectF expected, EllipseContent ellipse) {
        RectF bounds = new RectF();
        ellipse.getPath().computeBounds(bounds, true);
        assertEquals(expected.left, bounds.left, 0.5f);
        assertEquals(expected.top, bounds.top, 0.5f);
        assertEquals(expected.right, bounds.right, 0.5f);
        assertEquals(expected.bottom, bounds.bottom, 0.5f);
    }
}
