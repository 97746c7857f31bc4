/*
 * Draws a three-frame fish animation at (fishX, fishY). The layout constructors load a default set
 * of frames, and setFrames replaces them from a Fish's resource ids. Each advanceAnimation call
 * moves the fish up 20 pixels, steps to the next frame and requests a redraw.
 */
package com.quanetia.fishing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fishingclassic.outdoorlite.sport.R;
import com.quanetia.model.Fish;

public class YuView extends View {

	Bitmap frame1;
	Bitmap frame2;
	Bitmap frame3;
	Paint paint;
	int frameIndex;
	public int fishX;
	public int fishY;
	Context context;

	public YuView(Context context) {
		// No frames are loaded here, so setFrames must run before this view is drawn.
		super(context);
		this.frameIndex = 0;
		this.paint = new Paint();
		this.fishX = 0;
		this.fishY = 0;
		this.context = context;
	}

	public YuView(Context context, AttributeSet attributes) {
		super(context, attributes);
		this.frameIndex = 0;
		this.paint = new Paint();
		this.fishX = 0;
		this.fishY = 0;
		this.context = context;
		loadFrames();
	}

	public YuView(Context context, AttributeSet attributes, int defStyle) {
		super(context, attributes, defStyle);
		this.frameIndex = 0;
		this.paint = new Paint();
		this.fishX = 0;
		this.fishY = 0;
		this.context = context;
		loadFrames();
	}

	/**
	 * Any frame whose resource fails to load is left null.
	 */
	private void loadFrames() {
		this.frame1 = GameUtils.loadBitmap(R.drawable.da_zui_lu_yu1,
				this.context);
		this.frame2 = GameUtils.loadBitmap(R.drawable.da_zui_lu_yu2,
				this.context);
		this.frame3 = GameUtils.loadBitmap(R.drawable.da_zui_lu_yu3,
				this.context);
	}

	/**
	 * Places the bitmap's top-left corner at half the screen width and at the screen height, the
	 * starting point for the upward movement.
	 */
	public final void centerOnScreen() {
		this.fishX = GameApplication.screenWidth / 2;
		this.fishY = GameApplication.screenHeight;
	}

	/**
	 * Needs at least three ids. A null array keeps the current frames.
	 */
	public final void setFrames(Fish fish) {
		int[] resIds = fish.resIds;
		if (resIds != null) {
			this.frame1 = GameUtils.loadBitmap(resIds[0], this.context);
			this.frame2 = GameUtils.loadBitmap(resIds[1], this.context);
			this.frame3 = GameUtils.loadBitmap(resIds[2], this.context);
		}
	}

	/**
	 * Moves up only while fishY is above 120. Starting at 160, the calls return 140, 120, 120, and
	 * frameIndex cycles 0, 1, 2, 0.
	 */
	public final int advanceAnimation() {
		if (this.fishY > 120)
			this.fishY -= 20;
		invalidate();
		this.frameIndex += 1;
		if (this.frameIndex > 2)
			this.frameIndex = 0;
		return this.fishY;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Any index other than 0 or 1 draws the third frame.
		if (this.frameIndex == 0) {
			canvas.drawBitmap(this.frame1, this.fishX, this.fishY, this.paint);
		} else if (this.frameIndex == 1) {
			canvas.drawBitmap(this.frame2, this.fishX, this.fishY, this.paint);
		} else {
			canvas.drawBitmap(this.frame3, this.fishX, this.fishY, this.paint);
		}
	}
}
