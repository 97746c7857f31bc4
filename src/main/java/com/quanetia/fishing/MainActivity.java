/*
 * Runs the fishing screen as a state machine held in the state field and stepped by the static
 * tick. State 0 loads, 1 resets and waits, 2 casts, 3 counts down to a bite, 4 runs the bite hint
 * and the reeling fight, 5 reveals the fish and 6 offers the catch dialog. onmyclick moves state 1
 * to 2. onCreate wires the views, starts a GameLoopThread and loads banner and interstitial ads.
 * onpause stops and drops that thread, and onStart builds a new one when none exists.
 */
package com.quanetia.fishing;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fishingclassic.outdoorlite.sport.R;
import com.quanetia.model.Fish;
import com.quanetia.model.FishFactory;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends Activity {
	public static String bannerAdUnitId = "ca-app-pub-0000000000000000/1111111111";
	public static String interstitialAdUnitId = "ca-app-pub-0000000000000000/2222222222";

	YuGanView lineView;
	ImageView rodImage;
	TextView lineText;
	TextView weightText;
	ImageView powerBar;
	YuView fishView;
	ImageView fishWheelView;
	BackgroundView backgroundView;
	int state = 0;
	GameLoopThread session = null;
	Handler handler = new Handler();
	boolean reeling = false;
	/**
	 * Set to 1 on reset and throughout the countdown; while it stays positive, state 4 runs only
	 * the bite hint and then times out.
	 */
	int phase = 1;
	/**
	 * Line strength that the fight drains to zero; it starts at a random 50 to 55 and is re-rolled
	 * on every reset.
	 */
	float lineStrength = FishFactory.randomStartPower();
	Fish currentFish;
	int bobPosition;
	int biteCountdown;	
	AlertDialog.Builder dialogBuilder = null;
	int biteDelay = 10;
	int progressCounter = 10;
	SaveScoreDialog catchDialog = null;
	boolean bitten = false;
	GameDialog pauseDialog = null;
	GameDialog exitDialog = null;
	GameDialog adPromptDialog = null;
	ImageView hintImage = null;
	int hintFrame = 0;
	InterstitialAd interstitial;
	AdListener adLoadListener = new AdDisplayListener(this); 
	/**
	 * Acts only while adPromptDialog is null, so once built the prompt is not rebuilt here. It
	 * swaps the interstitial's listener to an AdFlagListener and starts a fresh load, then shows a
	 * type 3 dialog whose dismiss listener holds the same AdFlagListener.
	 */
	final void showAdPrompt(){
		if(adPromptDialog == null){
			AdFlagListener listener = new AdFlagListener(this); 
			interstitial.setAdListener(listener);
			AdRequest request = new AdRequest();
			interstitial.loadAd(request);
			DialogDismissListener dismissListener = new DialogDismissListener(this,listener);
			adPromptDialog = new GameDialog(this,3,dismissListener,null);
			adPromptDialog.show();
		}
	}

	final void setPowerImage(int powerPercent) {
		// Each image covers five positions: 37 selects llc7, 100 to 104 select llc20 and 105 up
		// select llc21. Java division truncates toward zero, so -1 to -4 still give llc0, while -5
		// and below fall to llc21.
		switch (powerPercent / 5) {
		case 0:
			powerBar.setImageResource(R.drawable.llc0);
			break;
		case 1:
			powerBar.setImageResource(R.drawable.llc1);
			break;
		case 2:
			powerBar.setImageResource(R.drawable.llc2);
			break;
		case 3:
			powerBar.setImageResource(R.drawable.llc3);
			break;
		case 4:
			powerBar.setImageResource(R.drawable.llc4);
			break;
		case 5:
			powerBar.setImageResource(R.drawable.llc5);
			break;
		case 6:
			powerBar.setImageResource(R.drawable.llc6);
			break;
		case 7:
			powerBar.setImageResource(R.drawable.llc7);
			break;
		case 8:
			powerBar.setImageResource(R.drawable.llc8);
			break;
		case 9:
			powerBar.setImageResource(R.drawable.llc9);
			break;
		case 10:
			powerBar.setImageResource(R.drawable.llc10);
			break;
		case 11:
			powerBar.setImageResource(R.drawable.llc11);
			break;
		case 12:
			powerBar.setImageResource(R.drawable.llc12);
			break;
		case 13:
			powerBar.setImageResource(R.drawable.llc13);
			break;
		case 14:
			powerBar.setImageResource(R.drawable.llc14);
			break;
		case 15:
			powerBar.setImageResource(R.drawable.llc15);
			break;
		case 16:
			powerBar.setImageResource(R.drawable.llc16);
			break;
		case 17:
			powerBar.setImageResource(R.drawable.llc17);
			break;
		case 18:
			powerBar.setImageResource(R.drawable.llc18);
			break;
		case 19:
			powerBar.setImageResource(R.drawable.llc19);
			break;
		case 20:
			powerBar.setImageResource(R.drawable.llc20);
			break;
		default:
			powerBar.setImageResource(R.drawable.llc21);
			break;
		}
	}

	// Advances the game state machine by one step for the given state.
	static void tick(MainActivity activity, int currentState) {
		switch (currentState) {
		case 0: {
			GameApplication.initScreen(activity);
			// progressCounter climbs from 10 in steps of 5, so loading lasts 18 ticks. The 19th
			// tick sees 100, moves to state 1 and starts the music.
			if (activity.progressCounter < 100) {
				activity.progressCounter += 5;
				GameApplication.instance.stopAllSounds();
				break;
			}
			activity.state = 1;
			activity.progressCounter = 10;
			activity.weightText.setText(GameApplication.instance.totalWeight + "/"+FishFactory.sizeAt(GameApplication.instance.level));
			GameApplication.instance.playMusic();
			break;
		}
		case 1: {
			// State 1 resets the round but leaves state unchanged; only onmyclick on the rod moves
			// it on.
			activity.bitten = false;
			activity.phase = 1;
			activity.bobPosition = 0;
			activity.lineStrength = FishFactory.randomStartPower();
			activity.fishView.setVisibility(View.GONE);
			activity.fishView.centerOnScreen();
			activity.rodImage.setVisibility(View.VISIBLE);
			activity.setPowerImage(0);
			break;
		}
		case 2: {
			activity.biteDelay = (int) FishFactory.randomBiteDelay();
			// The countdown runs ten ticks per delay unit, e.g. a delay of 7 gives 70 ticks in
			// state 3.
			activity.biteCountdown = activity.biteDelay * 10;
			activity.state = 3;
			activity.currentFish = FishFactory.createFish();
			activity.rodImage.setVisibility(View.GONE);
			new FishLoadThread(activity).start();
			break;
		}
		case 3:
			activity.biteCountdown--;
			if (activity.biteCountdown <= 0) {
				activity.state = 4;
			}
			// Resetting phase here makes state 4 begin in the bite-hint branch.
			activity.phase = 1;
			break;
		case 4:
			// phase goes from 2 to 20 with the first hint shown and does nothing at 21. At 22 it
			// hides the hint and returns to state 1, so the fight branch below runs only if phase
			// drops to 0 or less within that window.
			if (activity.phase > 0) {
				activity.phase++;
				if (activity.phase < 21) {
					activity.hintImage.setImageResource(R.drawable.shang_yu_txt1);
					activity.hintImage.setVisibility(View.VISIBLE);
					activity.hintFrame = 0;
					break;
				}
				if (activity.phase > 21) {
					activity.hintImage.setVisibility(View.GONE);
					GameApplication.instance.cancelVibration();
					activity.state = 1;
				}
				break;
			}
			// hintFrame counts from 0 to 20 to show the second hint for 20 ticks, then hides it.
			// It stays at 20, so the hide repeats each tick.
			if (activity.hintFrame == 0) {
				activity.hintImage.setImageResource(R.drawable.shang_yu_txt2);
				activity.hintFrame++;
			} else if (activity.hintFrame > 0 && activity.hintFrame < 20) {
				activity.hintFrame++;
			} else if (activity.hintFrame == 20) {
				activity.hintImage.setVisibility(View.GONE);
			}
			if (activity.reeling) {
				activity.bobPosition++;
				activity.setPowerImage(activity.bobPosition);
				// Lighter fish pull harder: at weight 6 the pull is 0.15, so each reeling tick
				// adds 1 to bobPosition and takes 0.30 from lineStrength, and each slack tick
				// undoes 1 and gives back 0.15. Reeling nonstop from 0 passes 100 after 101 ticks
				// with about 20 strength left. Slack at position 0 loses at once, so the player
				// has to mix reeling and slack.
				float pull = (21.0f - activity.currentFish.weight) / 100.0f;
				activity.lineStrength -= 2.0f * pull;
				System.out.println(pull + "  :  " + activity.lineStrength);
				activity.lineText.setText((int) activity.lineStrength + "");
			} else {
				activity.bobPosition--;
				activity.setPowerImage(activity.bobPosition);
				activity.lineStrength = (21.0f - activity.currentFish.weight) / 100.0f + activity.lineStrength;
				activity.lineText.setText((int) activity.lineStrength + "");
			}
			if (activity.bobPosition > 100) {
				GameApplication.instance.cancelVibration();
				activity.state = 1;
				activity.showAdPrompt();
				break;
			}
			if (activity.bobPosition < 0) {
				GameApplication.instance.cancelVibration();
				activity.state = 1;
				activity.showAdPrompt();
				break;
			}
			if (activity.lineStrength <= 0.0f) {
				GameApplication.instance.cancelVibration();
				activity.fishView.setVisibility(View.VISIBLE);
				activity.state = 5;
				activity.biteCountdown = 1;
			}
			break;
		case 5:
			if (activity.fishView.advanceAnimation() <= 120) {
				activity.state = 6;
			}
			break;
		case 6:
			activity.weightText.setText(GameApplication.instance.totalWeight + "/"+FishFactory.sizeAt(GameApplication.instance.level));
			// catchDialog guards against creating a new dialog on every tick while state 6
			// repeats.
			if (activity.catchDialog == null && activity.currentFish != null) {
				LevelClearClickListener positiveListener = new LevelClearClickListener(activity);
				ReleaseCatchClickListener negativeListener = new ReleaseCatchClickListener(activity);
				activity.catchDialog = new SaveScoreDialog(activity, activity.currentFish.weight, negativeListener, positiveListener);
				activity.catchDialog.show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);

		backgroundView = (BackgroundView) findViewById(R.id.backgroud_view);
		hintImage = (ImageView) findViewById(R.id.yao_gou_text);
		rodImage = (ImageView) findViewById(R.id.pao_gan);
		lineView = (YuGanView) findViewById(R.id.yu_gan);
		lineText = (TextView) findViewById(R.id.line_no_text);
		weightText = (TextView) findViewById(R.id.zhong_liang);
		weightText.setText(GameApplication.instance.totalWeight + "/"+FishFactory.sizeAt(GameApplication.instance.level));
		powerBar = (ImageView) findViewById(R.id.llc);
		fishView = (YuView) findViewById(R.id.yu_view);
		fishView.setVisibility(View.GONE);
		fishWheelView = (ImageView) findViewById(R.id.yu_lun);
		fishWheelView.setOnTouchListener(new YuLunTouchListener(this));

		session = new GameLoopThread(this);
		session.startLoop();
		
		AdView adView = new AdView(this, AdSize.BANNER, bannerAdUnitId);
        LinearLayout layout = (LinearLayout)findViewById(R.id.guang_gao);
        layout.addView(adView);
        AdRequest adRequest = new AdRequest();
        adView.loadAd(adRequest);
		    StartupThread startupTask = new StartupThread(MainActivity.this);
		    startupTask.start();
        
        interstitial = new InterstitialAd(this,interstitialAdUnitId);
		interstitial.setAdListener(adLoadListener);
		AdRequest adRequest1 = new AdRequest();
		interstitial.loadAd(adRequest1);

		
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
	    super.onResume();
	    MobclickAgent.onResume(this);
	}
	@Override
	protected void onStart() {
		super.onStart();
		// session is null only after onpause has stopped it. Right after onCreate it is already
		// set, so no second loop starts here.
		if(this.session == null){
			this.session = new GameLoopThread(this);
			this.session.startLoop();
		}
		GameApplication.instance.playMusic();
	}

	@Override
	protected void onStop() {
		super.onStop();
		GameApplication.instance.stopAllSounds();
		GameApplication.instance.cancelVibration();
	
	}

	public void onmyclick(View source) {
		int id = source.getId();
		// Only a tap on the rod image while waiting in state 1 casts; the readout shows the
		// strength truncated to an int.
		if (id == R.id.pao_gan && this.state == 1) {
			this.state = 2;
			this.lineText.setText((int) lineStrength + "");
		}

	}
	
	public void onpause(View source){	
		// Restores adLoadListener, which showAdPrompt may have replaced, before loading a fresh
		// interstitial.
		this.interstitial.setAdListener(this.adLoadListener);
		AdRequest adRequest1 = new AdRequest();
		interstitial.loadAd(adRequest1);
		
		if(this.session != null){
			this.session.stopLoop();
			this.session = null;
		}
		ContinueClickListener resumeListener = new ContinueClickListener(MainActivity.this);
		ExitClickListener exitListener = new ExitClickListener(MainActivity.this);
		this.pauseDialog = new GameDialog(this,1,resumeListener,exitListener);
		// The dialog is not cancelable, so back cannot dismiss it, and the loop stays stopped
		// until a button handler acts.
		this.pauseDialog.setCancelable(false);
		this.pauseDialog.show();
	}
}
