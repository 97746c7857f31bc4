/*
 * Holds process-wide game state behind the static instance set in onCreate. That state covers the
 * cached screen size and density, the shared bobber frames, level and totalWeight, the vibrator,
 * and the static SoundPlayer slots. onCreate builds the yu_lun and music players from assets and
 * restores level and totalWeight from preferences. saveSettings writes them back under the same
 * keys. initScreen must run after onCreate, since it fills bobberFrames through instance.
 */
package com.quanetia.fishing;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Display;

import com.quanetia.model.FishFactory;

public class GameApplication extends Application {
	public static GameApplication instance = null;	
	public static int screenWidth = -1;
	public static int screenHeight = -1;
	public static float density = 0.0f;
	public static int densityDpi = 0;
	private Vibrator vibrator;
	
	private static SoundPlayer yuLunPlayer = null;
	private static SoundPlayer sfxPlayer1 = null;
	private static SoundPlayer sfxPlayer2 = null;
	private static SoundPlayer sfxPlayer3 = null;
	private static SoundPlayer musicPlayer = null;

	
	/**
	 * Measures the display only while a cached size is zero or negative, so later calls keep the
	 * first values. The three bobber frames, however, are decoded and scaled to the screen size on
	 * every call.
	 */
	public static void initScreen(Activity act){
		if((screenWidth <= 0) || (screenHeight <= 0)){
			Display display = act.getWindowManager().getDefaultDisplay(); 
			screenWidth = display.getWidth();
			screenHeight = display.getHeight();
			
			DisplayMetrics dm = new DisplayMetrics();
			act.getWindowManager().getDefaultDisplay().getMetrics(dm);
		
			density = dm.density;
			densityDpi = dm.densityDpi;
		}
		int[] biteIds = FishFactory.getBiteFrameIds();
		GameApplication.instance.bobberFrames[0] = GameUtils.loadScaledBitmap(biteIds[0], GameApplication.instance,screenWidth,screenHeight);
		GameApplication.instance.bobberFrames[1] = GameUtils.loadScaledBitmap(biteIds[1], GameApplication.instance,screenWidth,screenHeight);
		GameApplication.instance.bobberFrames[2] = GameUtils.loadScaledBitmap(biteIds[2], GameApplication.instance,screenWidth,screenHeight);
	}
	
	/**
	 * Throws if musicPlayer is null, which onCreate normally prevents.
	 */
	public static void playMusic(){
		GameApplication.musicPlayer.play();
	}
	public static void stopAllSounds(){
		try{
			if(sfxPlayer1 != null)sfxPlayer1.pause();
			if(sfxPlayer2 != null)sfxPlayer2.pause();
			if(sfxPlayer3 != null)sfxPlayer3.pause();
			if(musicPlayer != null)musicPlayer.pause();
		}catch(Exception e){
			
		}
	}
	public static void playYuLunMusic() {
		// When the slot is empty, this call only creates the player and does not call play;
		// playback starts on a later call. onCreate already fills this slot unless opening the
		// asset failed there.
		if(yuLunPlayer == null){
   		 try { 
   	    	  AssetFileDescriptor afd = instance.getAssets().openFd("yu_lun.mp3");
   	    	  yuLunPlayer = new SoundPlayer(afd);   	    	  
   		 }catch(Exception e){
   			e.printStackTrace();
   		 }		    		
		}else{
			yuLunPlayer.play();
		}
	}
	public static void stopYuLunMusic(){
		if(yuLunPlayer != null){
			if(yuLunPlayer.playing)yuLunPlayer.pause();
		}
	}
	
	public long[] vibratePattern = new long[100];
	public final void vibrateFeedback(){
	     // Android reads the pattern as alternating off and on times in milliseconds: wait 100,
	     // vibrate 400, three times. A repeat index of -1 plays it once.
	     long[] pattern = {100L,400L, 100L,400L, 100L,400L};
		 vibrator.vibrate(pattern,-1);
	}
	public final void cancelVibration(){
		 vibrator.cancel();
	}
	public int mode = 0;
	public int level = 1;
	public int totalWeight = 0;
	public int count;
	/**
	 * These keys must match the ones read in onCreate; "zhongliang" holds totalWeight.
	 */
	public final void saveSettings(){
		GameUtils.saveIntPref("level", level, this);
		GameUtils.saveIntPref("zhongliang", totalWeight, this);
	}
	
	Bitmap[] bobberFrames = new Bitmap[3];
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		vibrator = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE); 
		if(yuLunPlayer == null){
   		 try { 
   	    	  AssetFileDescriptor afd = instance.getAssets().openFd("yu_lun.mp3");
   	    	  yuLunPlayer = new SoundPlayer(afd, (byte) 0);   	    	  
   		 }catch(Exception e){
   			e.printStackTrace();
   		 }		    		
		}
			// If openFd throws, afd stays null and the player is still constructed with that null
			// descriptor.
			if(musicPlayer == null){
    		AssetFileDescriptor afd = null;
    		try{
    		  afd = instance.getAssets().openFd("xsm4.mp3");
    		}catch(Exception e){
    			e.printStackTrace();
    		}
    		musicPlayer = new SoundPlayer(afd, (byte) 0);
    	}
		 level = GameUtils.readIntPref("level", this);
		 totalWeight = GameUtils.readIntPref("zhongliang", this);
	}
	@Override
	public void onTerminate() {
		saveSettings();
		vibrator.cancel();
	}
}
