/*
 * Draws a horizontal meter of 15 white cells, then overlays the first strength/6.6 cells in one
 * color that shifts from green toward red as strength grows. onMeasure sizes the view to the same
 * cell grid from the cached screen width.
 */
package com.quanetia.fishing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LiLiangTiaoView extends View {

	Paint whitePaint = new Paint();
	Paint redPaint = new Paint();
	long strength = 0;
    public LiLiangTiaoView(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.initPaints();
	}
    public LiLiangTiaoView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        this.initPaints();
	}
    private void initPaints(){
    	whitePaint.setColor(0xFFFFFFFF);
    	redPaint.setARGB(255, 255, 0, 0);
    }
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		int rectInterval = 4;
		// Each cell is a fifteenth of a fifth of the screen width. At 1080 px that gives 14 px
		// cells on an 18 px step, and because left advances before drawing, the 15th cell spans
		// 270 to 284.
		int rectWidth = GameApplication.screenWidth / 5 / 15; 
		if(rectWidth <= 0)rectWidth = 2;
		Paint paint = new Paint();
		paint.setColor(0xFFFFFFFF);
		int left = 0;
		for(int i = 0; i < 15; i++){
			left += rectWidth + rectInterval;
			int right = left + rectWidth;
			canvas.drawRect(left,0,right,rectWidth*3, paint);
		}
		paint = new Paint();
		// Strength 50 gives red 150 and green 105; from 85 upward red caps at 255 and green is 0.
		// Strength 50 lights 7 cells and 99 lights all 15.
		float redLevel = 3.0f * strength;
		int redColor = (int)(redLevel > 255 ? 255 : redLevel);
		paint.setARGB(255, redColor, 255-redColor,0);
		paint.setTextSize(35);
		paint.setStyle(Paint.Style.FILL);
		int count = (int)(strength / 6.6);
		left = 0;
		for(int i = 0; i < count; i ++){
			left += rectWidth + rectInterval;
			int right = left + rectWidth;
			canvas.drawRect(left,0,right,rectWidth*3, paint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {	 
		int rectWidth = GameApplication.screenWidth / 5/15;
		// this is for horizontal rectangle bar
		int width = (rectWidth + 4) * 16;
		int height = rectWidth * 3;
		setMeasuredDimension(width, height);
	}	
	
}
