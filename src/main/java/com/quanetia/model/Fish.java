package com.quanetia.model;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public final class Fish {
	public String fishName;
	public int weight;
	public int[] resIds = null;
	public Bitmap[] frames = null;
	
	public int difficulty;
	
	public Fish(){
		
	}
	/**
	 * Scales width and height by the same factor; a scale of 0.75 turns a 200x100 bitmap into
	 * 150x75.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap,float scale){
		Matrix matrix = new Matrix();
		matrix.setScale(scale, scale);
		int len = bitmap.getWidth();
		int height = bitmap.getHeight();
		Bitmap newbit = Bitmap.createBitmap(bitmap,0, 0,len,height,matrix,true);
		return newbit;		
	}
	
	public Fish(String name){
		difficulty = 5;
		this.fishName = name;
		this.weight = 6;
		// Every fish shares the same three fish drawables; createFish decodes exactly indices 0 to
		// 2, so this array must hold at least three ids.
		resIds = FishFactory.getFishDrawables();
	}
}
