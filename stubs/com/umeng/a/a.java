// Stand-in for the analytics service (not to be had here): it only logs the pause and resume reports.
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public final class a {
	public static void a(Context context) {
		Log.i("Analytics", "pause " + context.getClass().getSimpleName());
	}

	public static void b(Context context) {
		Log.i("Analytics", "resume " + context.getClass().getSimpleName());
	}
}
