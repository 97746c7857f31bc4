/*
 * Draws the rod and, once a bite is on, a fishing line whose end wanders across the water. Each
 * setState call picks what to draw and advances that state's motion: the cast frame counter in
 * state 3 and the line end's swing in state 4. onDraw recomputes centerX and baseY from the cached
 * screen size and offsets them per state. setState(3) reads those last drawn values to place the
 * line start.
 */
package com.quanetia.fishing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fishingclassic.outdoorlite.sport.R;

public class YuGanView extends View {
	Paint bitmapPaint = new Paint();
	Bitmap rodIdle;
	Bitmap rodCast1;
	Bitmap rodCast2;
	Bitmap rodCast3;
	Bitmap rodCast4;
	Bitmap rodBitmap;
	Bitmap rodBiteBitmap;
	int frameCounter = 0;
	Paint linePaint = new Paint();
	float lineEndX;
	float lineEndY;
	int minX;
	int maxX;
	int lineVelocityY = -1;
	boolean movingLeft = true;
	int centerX;
	int baseY;	
    private int state = 0;

	public YuGanView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.loadBitmaps();
	}

	public YuGanView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.loadBitmaps();
	}

	public YuGanView(Context context) {
		super(context);
	}

	/**
	 * Bitmaps load only in the attribute constructors; rodIdle and rodCast1 decode the same
	 * drawable.
	 */
	private void loadBitmaps() {
		rodIdle = GameUtils.loadBitmap(R.drawable.pao_gan_1,
				GameApplication.instance);
		rodCast1 = GameUtils.loadBitmap(R.drawable.pao_gan_1,
				GameApplication.instance);
		rodCast2 = GameUtils.loadBitmap(R.drawable.pao_gan_2,
				GameApplication.instance);
		rodCast3 = GameUtils.loadBitmap(R.drawable.pao_gan_3,
				GameApplication.instance);
		rodCast4 = GameUtils.loadBitmap(R.drawable.pao_gan_4,
				GameApplication.instance);
		rodBitmap = GameUtils.loadBitmap(R.drawable.yu_gan_1,
				GameApplication.instance);
		rodBiteBitmap = GameUtils.loadBitmap(R.drawable.yu_gan_yaogou,
				GameApplication.instance);
		linePaint.setColor(0xFF54504D);
		linePaint.setStrokeWidth(2f);
	}

	public final void setState(int s) {
		state = s;
		if (state < 3) {
			frameCounter = 0;
		// 投掷
		} else if (state == 3) {
			// Adds 3 per call: 3 to 9 draw cast frame 1, 12 to 18 frame 2, 21 to 30 frame 3 and 33
			// to 39 frame 4. From 42 on, onDraw shows the plain rod.
			frameCounter = frameCounter + 3;
			// On a 1080 by 1920 screen after a state 2 or 3 draw, centerX is 540 or 580 and baseY
			// is 650, which puts the line end at x 460 or 500 and y 1290.
			this.lineEndX = centerX - 80;
			this.lineEndY = GameApplication.screenHeight / 3 + baseY;
			minX = GameApplication.screenWidth / 2
					- GameUtils.randomBetween(50, 180);
			maxX = GameApplication.screenWidth / 2
					+ GameUtils.randomBetween(50, 180);
			int r = GameUtils.randomBetween(1, 2);
			if (r == 1) {
				movingLeft = true;
			} else {
				movingLeft = false;
			}
		} else if (state == 4) {
			// The end moves 2 px per call toward the current bound. On reaching it, the direction
			// flips and the opposite bound is re-rolled 50 to 180 px from screen center.
			if (movingLeft) {
				if (lineEndX > minX) {
					lineEndX = lineEndX - 2;
				} else {
					movingLeft = false;
					maxX = GameApplication.screenWidth / 2
							+ GameUtils.randomBetween(50, 180);
				}
			} else {
				if (lineEndX < maxX) {
					lineEndX = lineEndX + 2;
				} else {
					movingLeft = true;
					minX = GameApplication.screenWidth / 2
							- GameUtils.randomBetween(50, 180);
				}
			}
			lineEndY = lineEndY + lineVelocityY;
			if (lineEndY > GameApplication.screenHeight
					- GameApplication.screenHeight / 3) {
				// Integer division makes the new speed 0 for rolls below 10 and magnitude 1 for a
				// roll of 10. A zero speed leaves the end resting until a later call re-rolls it.
				// The band runs from a third of the height plus 40 up to two thirds of the height.
				lineVelocityY = 0 - GameUtils.randomBetween(1, 10) / 10;
			} else if (lineEndY < 40 + GameApplication.screenHeight / 3) {
				lineVelocityY = GameUtils.randomBetween(1, 10) / 10;
			}
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		centerX = GameApplication.screenWidth / 2;
		baseY = GameApplication.screenHeight / 3;
		if (state == 1) {
			canvas.drawBitmap(rodIdle, centerX - rodIdle.getWidth() / 2, baseY, bitmapPaint);
		} else if (state == 2 || state == 3) {
			if (frameCounter > 40 || frameCounter <= 0) {
				baseY = baseY + 10;
				canvas.drawBitmap(rodBitmap, centerX - rodBitmap.getWidth() / 2, baseY, bitmapPaint);
			} else {
				baseY = baseY + 10;
				centerX = centerX + 40;
				if (frameCounter <= 10) {
					canvas.drawBitmap(rodCast1, centerX - rodCast1.getWidth()/2, baseY,bitmapPaint);
				} else if (frameCounter <= 20) {
					canvas.drawBitmap(rodCast2, centerX - rodCast2.getWidth()/2, baseY,bitmapPaint);
				} else if (frameCounter <= 30) {
					canvas.drawBitmap(rodCast3, centerX - rodCast2.getWidth()/2, baseY,bitmapPaint);
				} else if (frameCounter <= 40) {
					canvas.drawBitmap(rodCast4, centerX - rodCast2.getWidth()/2, baseY,bitmapPaint);
				}else{
					frameCounter = 0;
				}
			}
		} else if (state == 4) {
			baseY = baseY + 25;
			centerX = centerX - 30;
			// The line starts 30 px left of center and 25 px below a third of the height, which is
			// also the top-left of the bite rod, e.g. (510, 665) on 1080 by 1920.
			canvas.drawLine(centerX, baseY, lineEndX, lineEndY, linePaint);
			canvas.drawBitmap(rodBiteBitmap, centerX, baseY, bitmapPaint);
		}
	}
}
