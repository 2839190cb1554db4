/*
 * Parses one keyframe from a JsonReader into a Keyframe, either as a bare value or as a full
 * animated keyframe with start and end values, easing control points, a hold flag and path
 * tangents. For animated keyframes, the easing control points are clamped and hashed. The hash is
 * used to look up a path interpolator in a static cache of weak references before a new one is
 * built and stored. The cache map is created lazily and is read and written under the class lock.
 */
package com.nornenix.future;

import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.animation.PathInterpolatorCompat;
import android.util.JsonReader;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class KeyframeParser {

	/**
	 * Maps a control-point hash to a weakly held interpolator, so a cached interpolator can be
	 * garbage-collected once nothing else holds it.
	 */
	public static SparseArrayCompat<WeakReference<Interpolator>> interpolatorCache;
	public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

	/**
	 * Lazily creates the map; not synchronized itself, so it is reached under the lock through
	 * getCachedInterpolator.
	 */
	public static SparseArrayCompat<WeakReference<Interpolator>> getInterpolatorCache() {
		if (interpolatorCache == null) {
			interpolatorCache = new SparseArrayCompat<>();
		}
		return interpolatorCache;
	}
	@Nullable public static WeakReference<Interpolator> getCachedInterpolator(int hash) {
		synchronized (KeyframeParser.class) {
			return getInterpolatorCache().get(hash);
		}
	}
	/**
	 * Uses the field directly, so the map must already exist; parseAnimatableKeyframe always calls
	 * getCachedInterpolator first, which creates it.
	 */
	public static void cacheInterpolator(int hash, WeakReference<Interpolator> interpolator) {
		synchronized (KeyframeParser.class) {
			interpolatorCache.put(hash, interpolator);
		}
	}

	/**
	 * multiDimensional selects the full keyframe object format; otherwise the reader's current
	 * value is taken as a single static value.
	 */
	public static <T> Keyframe<T> parseKeyframe(JsonReader reader, Composition composition,
					float scale, ValueParser<T> valueFactory, boolean multiDimensional) throws IOException {
		if (multiDimensional) {
			return parseAnimatableKeyframe(composition, reader, scale, valueFactory);
		} else {
			return parseSimpleKeyframe(reader, scale, valueFactory);
		}
	}

	public static <T> Keyframe<T> parseAnimatableKeyframe(Composition composition,
												JsonReader reader, float scale, ValueParser<T> valueFactory) throws IOException {
		float startFrame = 0;
		T startValue = null;
		T endValue = null;
		Interpolator interpolator = null;
		boolean hold = false;

		PointF cp1 = null;
		PointF cp2 = null;

		PointF pathCp1 = null;
		PointF pathCp2 = null;

		// Keys: t start frame, s and e values, o and i easing control points, h hold, to and ti
		// path tangents; any other key is skipped so the reader stays positioned on the next name.
		reader.beginObject();
		while (reader.hasNext()) {
			switch (reader.nextName()) {
				case "t":
					startFrame = (float) reader.nextDouble();
					break;
				case "s":
					startValue = valueFactory.parse(reader, scale);
					break;
				case "e":
					endValue = valueFactory.parse(reader, scale);
					break;
				case "o":
					cp1 = PointParser.parsePoint(reader, scale);
					break;
				case "i":
					cp2 = PointParser.parsePoint(reader, scale);
					break;
				case "h":
					hold = reader.nextInt() == 1;
					break;
				case "to":
					pathCp1 = PointParser.parsePoint(reader, scale);
					break;
				case "ti":
					pathCp2 = PointParser.parsePoint(reader, scale);
					break;

				default:
					reader.skipValue();
			}
		}
		reader.endObject();


		if (hold) {
			// A hold keyframe keeps its start value and uses the linear interpolator.
			endValue = startValue;
			interpolator = LINEAR_INTERPOLATOR;
		} else if (cp1 != null && cp2 != null) {
			// X is clamped to plus or minus scale and y to plus or minus 100, then both are
			// divided by scale; e.g. with scale 2, cp1 (3, 150) becomes (2, 100) and reaches the
			// interpolator as (1, 50).
			cp1.x = MathUtils.clamp(cp1.x, -scale, scale);
			cp1.y = MathUtils.clamp(cp1.y, -100.0F, 100.0F);
			cp2.x = MathUtils.clamp(cp2.x, -scale, scale);
			cp2.y = MathUtils.clamp(cp2.y, -100.0F, 100.0F);

			int hash = CurveUtils.hash(cp1.x, cp1.y, cp2.x, cp2.y);
			// A new interpolator is built when there is no entry for the hash or its referent has
			// been cleared.
			WeakReference<Interpolator> interpolatorRef = getCachedInterpolator(hash);
			if (interpolatorRef != null) {
				interpolator = interpolatorRef.get();
			}
			if (interpolatorRef == null || interpolator == null) {
				interpolator = PathInterpolatorCompat.create(cp1.x / scale, cp1.y / scale, cp2.x / scale, cp2.y / scale);
				try {
					cacheInterpolator(hash, new WeakReference<>(interpolator));
				} catch (ArrayIndexOutOfBoundsException e) {
					// The interpolator is still used, it just isn't cached.
				}
			}
		} else {
			// With either control point missing, the keyframe eases linearly.
			interpolator = LINEAR_INTERPOLATOR;
		}

		Keyframe<T> keyframe = new Keyframe<>(composition, startValue, endValue,
				interpolator, startFrame, null);
		// Note the crossing: the "ti" point becomes the in tangent and "to" the out tangent.
		keyframe.pathInTangent = pathCp2;
		keyframe.pathOutTangent = pathCp1;
		return keyframe;

	}

	public static<T> Keyframe<T> parseSimpleKeyframe(JsonReader reader, float scale,
												ValueParser<T> valueFactory) throws IOException {
		// Reads the value straight from the current position with no surrounding object, so there
		// is no frame, tangent or easing data.
		return new Keyframe<>(valueFactory.parse(reader, scale));
	}

}
