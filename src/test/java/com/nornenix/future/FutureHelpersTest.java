/*
 * Covers several helpers on real Android resources and graphics: shape attribute index lookups,
 * the cached stem and branch string arrays, color blending, CustomHashSet's add and remove, and
 * saving a bitmap as a PNG. The bitmap case passes a SaveCallback that records each call.
 * Outcome.await then polls and idles the main looper until a callback is recorded, since callbacks
 * posted to the main looper only run when it is idled.
 */
package com.nornenix.future;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.util.AttributeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FutureHelpersTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void shapeResolversPointIntoTheirLayoutsStyleables() {
        Context context = RuntimeEnvironment.getApplication();
        // The attribute set holds an oval shape, a red solid color and a 3 px stroke width, read
        // back through two different layout styleables.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(com.hjq.shape.R.attr.shape, "oval")
                .addAttribute(com.hjq.shape.R.attr.shape_solidColor, "#FF0000")
                .addAttribute(com.hjq.shape.R.attr.shape_strokeWidth, "3px")
                .build();

        TypedArray relative = context.obtainStyledAttributes(attrs, com.hjq.shape.R.styleable.ShapeRelativeLayout);
        ShapeAttrIds ids = new ShapeAttrIds();
        // ShapeAttrIds returns indices into the ShapeRelativeLayout styleable: the oval enum reads
        // as 1, the color as red and the width as 3 px.
        assertEquals(1, relative.getInt(ids.shapeAttr(), 0));
        assertEquals(Color.RED, relative.getColor(ids.solidColorAttr(), 0));
        assertEquals(3, relative.getDimensionPixelSize(ids.strokeWidthAttr(), 0));
        relative.recycle();

        TypedArray frame = context.obtainStyledAttributes(attrs, com.hjq.shape.R.styleable.ShapeFrameLayout);
        ShapeAttributes attributes = new ShapeAttributes();
        // ShapeAttributes does the same for the ShapeFrameLayout styleable.
        assertEquals(1, frame.getInt(attributes.getShape(), 0));
        assertEquals(Color.RED, frame.getColor(attributes.getSolidColor(), 0));
        assertEquals(3, frame.getDimensionPixelSize(attributes.getStrokeWidth(), 0));
        frame.recycle();
    }

    @Test
    public void stringArrayCacheKeepsStemsAndBranches() {
        // Nulling the cache first means the arrays checked below are the ones initStrings fills
        // from resources.
        StringArrayCache.trunkStrings = null;
        StringArrayCache.initStrings(RuntimeEnvironment.getApplication());
        // Ten stems starting with 甲 and twelve branches ending with 亥.
        assertEquals(10, StringArrayCache.trunkStrings.length);
        assertEquals("甲", StringArrayCache.trunkStrings[0]);
        assertEquals(12, StringArrayCache.branchStrings.length);
        assertEquals("亥", StringArrayCache.branchStrings[11]);
    }

    @Test
    public void colorsBlendInLinearLight() {
        int black = 0xFF000000;
        int white = 0xFFFFFFFF;
        // The endpoints come back unchanged. For the midpoint, linear 0.5 re-encoded to sRGB is
        // 1.055 × 0.5^(1/2.4) − 0.055 ≈ 0.735, and 0.735 × 255 ≈ 187.5, which rounds to 0xBC per
        // channel.
        assertEquals(black, ColorSpaceUtil.interpolateColor(0f, black, white));
        assertEquals(white, ColorSpaceUtil.interpolateColor(1f, black, white));
        // Half-way in linear light is brighter than the sRGB mid grey 0x80.
        assertEquals(0xFFBCBCBC, ColorSpaceUtil.interpolateColor(0.5f, black, white));
        // Alpha is mixed plainly.
        assertEquals(0x80, ColorSpaceUtil.interpolateColor(0.5f, 0x00FF0000, 0xFFFF0000) >>> 24);
    }

    @Test
    public void hashSetRemoveTakesTheElementOut() {
        // With a starting capacity of 4 at a load factor of 0.75, the set has to grow several
        // times to hold 20 entries.
        CustomHashSet<Integer> set = new CustomHashSet<>(4, 0.75f);
        assertTrue(set.add(1));
        assertFalse(set.add(1));
        // Grows past the threshold and keeps colliding keys reachable after one is taken out.
        for (int i = 2; i <= 20; i++) {
            // Multiples of 16 share their low four bits, so they collide while the table is small.
            // Every add of a new value must still return true.
            assertTrue(set.add(i * 16));
        }
        assertEquals(20, set.getSize());
        // Removing 32 succeeds once and then reports false, and the size falls from 20 to 19.
        assertTrue(set.remove(32));
        assertFalse(set.remove(32));
        assertEquals(19, set.getSize());
        // The remaining colliding keys must all still be found after 32 was taken out, and the set
        // ends empty.
        for (int i = 3; i <= 20; i++) {
            assertTrue(String.valueOf(i * 16), set.remove(i * 16));
        }
        assertTrue(set.remove(1));
        assertEquals(0, set.getSize());
    }

    @Test
    public void savedBitmapIsAPngAndExactlyOneCallbackRuns() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        // The two-level folder does not exist yet, so the save has to create it.
        File dir = new File(tmp.getRoot(), "shots/today");

        Outcome saved = new Outcome();
        BitmapUtils.saveBitmapToFile(activity, dir.getPath(), "walk", bitmap, false, saved);
        saved.await();
        // Exactly one callback ran: onSaved, with a file inside the requested folder whose name
        // starts with the walk prefix and ends in .png.
        assertEquals(1, saved.calls.size());
        File file = (File) saved.calls.get(0);
        assertEquals(dir, file.getParentFile());
        assertTrue(file.getName().startsWith("walk") && file.getName().endsWith(".png"));
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(4, in.read(head));
        }
        // A PNG file starts with the byte 0x89 followed by the letters PNG.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);

        // A folder that cannot be made (its parent is a file) ends in onDirectoryFailed.
        Outcome failed = new Outcome();
        // The target folder would sit under the PNG just written, which is a regular file, so the
        // folder cannot be created.
        BitmapUtils.saveBitmapToFile(activity, new File(file, "sub").getPath(), "walk", bitmap, false, failed);
        failed.await();
        assertEquals(1, failed.calls.size());
        assertEquals("directory", failed.calls.get(0));
    }

    /**
     * Records each callback as it arrives, as the saved File, the IOException or the marker string
     * directory. A test can then check both which callback ran and how many times.
     */
    private static class Outcome implements SaveCallback {
        final List<Object> calls = new ArrayList<>();

        @Override
        public void onSaved(File file) {
            calls.add(file);
        }

        @Override
        public void onError(IOException e) {
            calls.add(e);
        }

        @Override
        public void onDirectoryFailed() {
            calls.add("directory");
        }

        void await() throws InterruptedException {
            // Polls up to 500 times at 10 ms, about five seconds, and idles the main looper each
            // round so posted callbacks run. It stops at the first recorded call.
            for (int i = 0; i < 500 && calls.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(calls);
        }
    }
}
