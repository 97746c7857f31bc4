/*
 * Animates a three-frame bobber by drawing bitmaps from GameApplication.instance.bobberFrames at
 * the view's origin. The attribute constructors post a ShowViewRunnable for this view to a
 * Handler. advanceFrame steps frameIndex and invalidates, and onDraw paints the frame for the
 * current index. Both skip their work until the shared frames are loaded.
 */
package com.quanetia.fishing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundView extends View {
	Paint paint = new Paint();   
	private int frameIndex = 0;
	public BackgroundView(Context context) {
		super(context);
	}
    public BackgroundView(Context context, AttributeSet attrs) {
        super(context,attrs);       
        scheduleTick();
    }
    public BackgroundView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        scheduleTick();
	}
    
    /**
     * The no-argument Handler binds to the calling thread's Looper, so the runnable runs on the
     * thread that constructed the view.
     */
    private void scheduleTick() {    	
    	new Handler().post(new ShowViewRunnable(this));
    }
   
    public final void advanceFrame() {
    	if(GameApplication.instance.bobberFrames == null){
    		return;
    	}
    	if(GameApplication.instance.bobberFrames[0] == null){
    		return;
    	}
    	// frameIndex runs 0, 1, 2, 3 and then wraps to 0. At 3, onDraw falls back to the last
    	// frame, so frame 2 shows for two steps.
    	if(frameIndex >= GameApplication.instance.bobberFrames.length){
    		frameIndex = 0;
    	}else{    		
    		frameIndex = frameIndex + 1;
    	}
    	invalidate();
    }
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(GameApplication.instance.bobberFrames==null)return;
		if(GameApplication.instance.bobberFrames[0] == null)return;
		if(GameApplication.instance.bobberFrames[1] == null)return;
		if(GameApplication.instance.bobberFrames[2] == null)return;
        if(frameIndex >= GameApplication.instance.bobberFrames.length){
        	canvas.drawBitmap(GameApplication.instance.bobberFrames[GameApplication.instance.bobberFrames.length-1], 0, 0, paint);
        }else{
            canvas.drawBitmap(GameApplication.instance.bobberFrames[frameIndex], 0, 0, paint);            	
        }		
	}	
}
