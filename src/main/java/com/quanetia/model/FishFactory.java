/*
 * Builds the single fish kind with a random weight and weight-scaled frames, and supplies the
 * random values and lookup tables the game uses.
 */
package com.quanetia.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fishingclassic.outdoorlite.sport.R;
import com.quanetia.fishing.GameApplication;

public final class FishFactory {

	
	
	public static int sizeAt(int index){
		// A level's goal is (index + 1) * 10, so level 1 gives 20; outside 0 to 49 it falls back
		// to 10.
		if(index < 0 || index >= sizeSteps.length)return 10;
		return sizeSteps[index];
	}
	
	public static Fish createFish(){
		Fish fish = new Fish("Large mouth Bass");
	 
		// d1 reaches 4 only when the roll rounds up from 3.5 or more, about one time in six, which
		// gives a heavy fish of 10 to 20. Otherwise the weight is d2, from 1 to 8.
		long d1 = randomInRange(1,4);
		long d2 = randomInRange(1,8);
		if(d1 >= 4){
			fish.weight = (int)randomInRange(10,20);
		}else{
			fish.weight = (int)d2;
		}
		 
		if(fish.weight <= 0)fish.weight=1; 
		 
		Context application = GameApplication.instance;
		
		fish.frames = new Bitmap[3];
		
		fish.frames[0] = BitmapFactory.decodeResource(application.getResources(), fish.resIds[0]);
		fish.frames[1] = BitmapFactory.decodeResource(application.getResources(), fish.resIds[1]);
		fish.frames[2] = BitmapFactory.decodeResource(application.getResources(), fish.resIds[2]);
		// Weight 6 scales by 0.65 and weight 20 by 1.0; if scaling throws, the unscaled frames are
		// decoded again.
		float scale = (float)(0.5 + 0.025 * fish.weight);
		try{
			fish.frames[0] = Fish.scaleBitmap(fish.frames[0], scale);
			fish.frames[1] = Fish.scaleBitmap(fish.frames[1], scale);
			fish.frames[2] = Fish.scaleBitmap(fish.frames[2], scale);
		}catch(Exception e){
			fish.frames[0] = BitmapFactory.decodeResource(application.getResources(), fish.resIds[0]); 
			fish.frames[1] = BitmapFactory.decodeResource(application.getResources(), fish.resIds[1]);
			fish.frames[2] = BitmapFactory.decodeResource(application.getResources(), fish.resIds[2]);
		}		
		return fish;
	}
	
	private static long randomInRange(int start,int end){
		// Rounding makes both ends reachable but half as likely as inner values: randomInRange(4,
		// 20) returns 4 or 20 each about 1 time in 32.
		long size = Math.round(Math.random()*(end-start)+start);
		if(size <= 0)size = 1;
		return size;
	}

	public static long randomBiteDelay(){
		return randomInRange(4,20);
	}

	public static int randomStartPower(){
		int start = (int)randomInRange(50,55);
		return start;
	}

	public static int[] getFishDrawables(){
		return new int[]{R.drawable.da_zui_lu_yu1,R.drawable.da_zui_lu_yu2,R.drawable.da_zui_lu_yu3};
	}
	
	public static int[] getBiteFrameIds(){
		return new int[]{R.drawable.vid1_0,R.drawable.vid1_1,R.drawable.vid1_2};
	}
	public static int[] sizeSteps;
	
	static{
		sizeSteps = new int[50];
//		10 20 30 40 50 60 70 ...
		for(int i = 0; i < sizeSteps.length;i++){
			sizeSteps[i] = (i+1) * 10;
		}
	}
}
