/*
 * Static helpers for the game: a bounded random integer, int values kept in a private shared
 * preferences file, and bitmap loading from drawable resources, optionally scaled to a target
 * size. The bitmap loaders return null instead of throwing when a resource fails to load or isn't
 * a BitmapDrawable.
 */
package com.quanetia.fishing;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;

public final class GameUtils {

	private static String prefsName = "FishingTow";

	/**
	 * Rounds a random double from [0, to-from) and adds from, so to itself can come out. Any
	 * result of 0 or less becomes 1. For example, randomBetween(0, 10) yields 1 to 10, and
	 * randomBetween(-5, 0) always yields 1.
	 */
	public static int randomBetween(int from, int to) {
		long result = Math.round(Math.random() * (to - from)) + from;
		return (int) (result > 0 ? result : 1);
	}

	/**
	 * Returns 0 for a null context or for a key that was never saved.
	 */
	public static int readIntPref(String key, Context context) {
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(prefsName,
					Context.MODE_PRIVATE);

			return prefs.getInt(key, 0);
		}

		return 0;
	}

	/**
	 * Returns the resource's own bitmap at its decoded size, or null on any failure.
	 */
	public static Bitmap loadBitmap(int resId, Context context) {
		Bitmap result = null;
		try {
			result = ((BitmapDrawable) context.getResources().getDrawable(resId)).getBitmap();
		} catch (Exception e) {
		}

		return result;
	}

	public static Bitmap loadScaledBitmap(int resId, Context context, float width, float height)
	{
		Bitmap result = null;

		try {
			result = ((BitmapDrawable) context.getResources().getDrawable(resId)).getBitmap();

			int startWidth = result.getWidth();
			int startHeight = result.getHeight();
			Matrix matrix = new Matrix();
			// The factors are target size over source size. A 100x50 bitmap with width 200 and
			// height 100 is scaled by 2 in both directions.
			matrix.postScale(width / startWidth, height / startHeight);
			result = Bitmap.createBitmap(result, 0, 0, startWidth, startHeight, matrix, true);
		} catch (Exception e) {
		}

		return result;
	}

	/**
	 * A null context silently skips the write.
	 */
	public static void saveIntPref(String key, int value, Context context) {
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(prefsName,
					Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = prefs.edit();
			// commit writes to storage synchronously before returning.
			ed.putInt(key, value).commit();
		}
	}
}
