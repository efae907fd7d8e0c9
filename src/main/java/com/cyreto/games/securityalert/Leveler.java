/*
 * Runs one bubble-level tool screen: it reads the accelerometer, moves a bubble sprite on the
 * level graphic and prints a tilt figure, and can instead show a hold-to-sound horn. Which of the
 * vertical, horizontal, surface and horn modes appear depends only on which extras the launching
 * Intent carries, and every sensor and touch handler checks those same extras again. The engine
 * callbacks run in order: engine, then textures, then scene, and the scene builders rely on the
 * texture regions loaded first. A settings column offers pattern reset, store feedback, alarm
 * settings, ad-free purchase and purchase restore, and a help pop-up explains the current mode.
 */
package com.cyreto.games.securityalert;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Inventory;
import com.example.android.trivialdrivesample.util.Purchase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import haibison.android.lockpattern.LockPatternActivity;
import haibison.android.lockpattern.util.AlpSettings;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.BoundCamera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Engine callbacks arrive in order onLoadEngine, onSetContentView, onLoadResources, onLoadScene,
 * so each stage may use fields set by the one before it, such as mEngine in loadAdView and the
 * texture regions in the sprite builders.
 */
public class Leveler extends BaseGameActivity {

	// ===========================================================
	// Constants
	// ===========================================================
	private static final String applicationPublicKey="YOUR_BASE64_ENCODED_PUBLIC_KEY";
	
	/**
	 * The logical scene size is 480 by 720 units; every position, size and font size below is a
	 * fraction of these, so changing them rescales the whole layout together.
	 */
	private static int CAMERA_WIDTH = 480;
	private static int CAMERA_HEIGHT = 720;

	// ===========================================================
	// Fields
	// ===========================================================

	private BoundCamera camera;
	private Scene mMainScene;
	private Sprite bGround, backButtonS, settingOnS, settingOffS, popUpS,
	resetOnS, resetOffS, feedbackOnS, feedbackOffS, setOnS, setOffS,
	noadOnS, noadsOffS, restoreOnS, restoreOffS, helpS, tubeS, bubbleBalancerS, balanceBacgroundS, balanceWheelS,
	sphereTubeS, sphereShadowS, sphereLineS, arrowHS, arrowVS, lineS, imgVertS, imgHorS, hornOnS, hornOffS;
	private BitmapTextureAtlas mBitmapTextureAtlas, mbackButtonTextureAtlas, mbalanceWheelTextureAtlas, mbalancebackgroundTextureAtlas,
	mbubblebalancerTextureAtlas, mtubeTextureAtlas, mSettingOnTextureAtlas, mSettingOffTextureAtlas,
	mResetOnTextureAtlas, mResetOffTextureAtlas, mFeedbackOnTextureAtlas, mFeedbackOffTextureAtlas,
	mSetOnTextureAtlas, mSetOffTextureAtlas, mNoadsOnTextureAtlas, mNoadsOffTextureAtlas,
	mRestoreOnTextureAtlas, mRestoreOffTextureAtlas, mSphereTubeTextureAtlas, mSphereLineTextureAtlas, 
	mSphereShadowTextureAtlas,  mArrowHTextureAtlas, mArrowVTextureAtlas, mHelpTextureAtlas, mHornOffTextureAtlas,
	mHornOnTextureAtlas, mPopUpTextureAtlas, imgVertTextureAtlas, imgLineTextureAtlas, imgHorTextureAtlas;
	private BitmapTextureAtlas mPopUpBigFontTextureAtlas, mPopUpSmallFontTextureAtlas;
	private TextureRegion mBackgroundTextureRegion, mbackButtonRegion, mbalanceWheelTextureRegion, mbalancebackgroundTextureRegion,
	mbubblebalancerTextureRegion, mtubeTextureRegion, mSettingOnTextureRegion, mSettingOffTextureRegion,
	mResetOnTextureRegion, mResetOffTextureRegion, mFeedbackOnTextureRegion, mFeedbackOffTextureRegion,
	mSetOnTextureRegion, mSetOffTextureRegion, mNoadsOnTextureRegion, mNoadsOffTextureRegion,
	mRestoreOnTextureRegion, mRestoreOffTextureRegion, mSphereTubeTextureRegion, mSphereLineTextureRegion,
	mSphereShadowTextureRegion,  mArrowHTextureRegion, mArrowVTextureRegion, mHelpTextureRegion, mHornOffTextureRegion,
	mHornOnTextureRegion, mPopUpTextureRegion,imgVertTextureRegion, imgLineTextureRegion, imgHorTextureRegion;	

	private Text imgVertTextOne, imgVertTextTwo, imgVertTextThree, imgHorTextOne, imgHorTextTwo, imgHorTextThree, imgSurfaceTextOne,
	imgSurfaceTextTwo, imgSurfaceTextThree, imgHooterTextOne, imgHooterTextTwo;
	private ChangeableText horizontalText;
	private ChangeableText verticalText;
	private Font mFont, mFontTimer;
	private BitmapTextureAtlas mFontTexture, mFontTimerTexture;
	private Font mPopUpBigFont, mPopUpSmallFont;

	
	/**
	 * Looping horn sound. It is released in onStop for horn mode and rebuilt in onRestart, so it
	 * can be null between those two calls.
	 */
	private MediaPlayer mediaPlayer;
	/**
	 * isAlarmVol is reread from preferences before each horn press and after the alarm dialog, and
	 * it is the target used when the music volume is averaged.
	 */
	int isAlarmVol, isBagSecurityAlarmTime;
	/**
	 * Pixels of bubble travel per unit of accelerometer reading. A reading of 9.81 shifts the
	 * bubble about 98 units from centre.
	 */
	private float changeMultiplier = 10.00f;

	//############## In-App-Billing & Ad_Free_Variables #####################
	private IabHelper mHelper;
	/**
	 * SKU checked in both billing listeners; an inventory holding it counts as the ad-free
	 * purchase.
	 */
	private String ITEM_SKU = "com.cyreto.adfree";
	private String TAG = "com.hiapp.inappbilling";
	/**
	 * Set only by the restore button, so that the next inventory result reports a missing purchase
	 * instead of starting a new purchase flow.
	 */
	private boolean isRestoreAds = false; 

//	onSetContentView() is used where User have to use ads.
	@Override
	protected void onSetContentView() {
		// Replaces the engine's default content view with a layout that also holds a banner ad;
		// see loadAdView.
		loadAdView();
	}

	/**
	 * Builds a fixed 480x720 portrait camera. RatioResolutionPolicy keeps that aspect ratio on any
	 * screen, so scene coordinates never depend on the device resolution.
	 */
	@Override
	public Engine onLoadEngine() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		camera = new BoundCamera(0,0, CAMERA_WIDTH, CAMERA_HEIGHT);

		final EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy
				(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		// Touch callbacks run on the engine update thread, not the Android UI thread, which is why
		// the menu handlers wrap dialogs and billing calls in runOnUiThread.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		engineOptions.setNeedsMusic(true);
		engineOptions.setNeedsSound(true);
		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {
		loadTexture();
	}

	@Override
	public Scene onLoadScene() {

		// Taken reference value of alarmVolume to increase volume of alarm
		isAlarmVol = new CommonMethods(this).readPreference("isAlarmVolume");

		// Billing setup is asynchronous; until its callback reports success, queryInventoryAsync
		// from the ad-free and restore buttons cannot work. The result is only logged.
		mHelper = new IabHelper(this, "YOUR_BASE64_ENCODED_PUBLIC_KEY");
		mHelper.startSetup(new
				IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished
			(IabResult result)
			{
				if (!result.isSuccess())
				{
					Log.i(TAG, "In-app Billing setup failed: " + result);
				} else
				{
					Log.i(TAG, "In-app Billing is set up OK");
				}
			}
		});

		// A first-use hint is shown unless the "Hooter" message flag is already set in shared
		// preferences.
		if(new CommonMethods(this).getMsssageSharedPreference("Hooter") == false){
			new CommonMethods(this).showAlertDialog("Use to grab attention", "Hooter");
		}

		//initilize horn sound
		mediaPlayer = MediaPlayer.create(this, R.raw.hornsound);
		// Looping keeps the horn sounding for as long as the finger is held; the horn handlers
		// only start and pause it and never rewind it.
		mediaPlayer.setLooping(true);

		// Children are drawn in attach order, so the builders below layer background, level
		// graphics, bubble, horn, menu, then the help pop-up and its button on top.
		this.mMainScene = new Scene();
		mEngine.registerUpdateHandler(new FPSLogger());

		bGround = new Sprite(0, 0, mBackgroundTextureRegion);
		bGround.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
		final SpriteBackground bg = new SpriteBackground(bGround);	
		// Order matters here. loadBubbleSprite reads the Intent extras and creates horizontalText,
		// verticalText and bubbleBalancerS, which the sensor listener uses. helpSprite must come
		// last, because it attaches the pop-up's content to whatever is the scene's last child at
		// that moment.
		loadBubbleSprite();
		loadBackAndSettingSprite();
		helpSprite();
		mMainScene.setBackground(bg);

		// Catches touches that no registered touch area consumed. If the horn is sounding, it
		// silences it, which covers a finger that slides off the horn before lifting, so that the
		// ACTION_UP misses hornOffS.
		mMainScene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) {
				if(hornOnS != null && hornOnS.isVisible()){
					hornOnS.setVisible(false);
					hornOffS.setVisible(true);	
					if(mediaPlayer != null && mediaPlayer.isPlaying()){
						mediaPlayer.pause();
					}
					return true;
				}
				// Returning false leaves other scene touches unhandled while the horn is idle.
				return false;
			}
		});
				
		return mMainScene;

	}

	@Override
	public void onLoadComplete() {


	}

	/**
	 * Registers the accelerometer listener at the fastest rate, then loads every image into its
	 * own atlas at offset 0,0 and builds the four fonts. Each atlas holds exactly one region, so
	 * no packing offsets need to be kept in step.
	 */
	public void loadTexture(){
		// The listener is registered before any sprite exists. It dereferences bubbleBalancerS, so
		// it relies on readings arriving only after onLoadScene has built the sprites.
		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mSensorManager.registerListener(sEs, mSensor, SensorManager.SENSOR_DELAY_FASTEST);
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(1024, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mbackButtonTextureAtlas = new BitmapTextureAtlas(1024, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mbalanceWheelTextureAtlas = new BitmapTextureAtlas(1024, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mbalancebackgroundTextureAtlas = new BitmapTextureAtlas(1024, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mbubblebalancerTextureAtlas = new BitmapTextureAtlas(1024, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mtubeTextureAtlas = new BitmapTextureAtlas(1024, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mSettingOnTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mSettingOffTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mResetOnTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mResetOffTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);


		this.mFeedbackOnTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFeedbackOffTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);


		this.mSetOnTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mSetOffTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mNoadsOnTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mNoadsOffTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mRestoreOnTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mRestoreOffTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mSphereTubeTextureAtlas = new BitmapTextureAtlas(1024, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mSphereLineTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mSphereShadowTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mArrowHTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mArrowVTextureAtlas= new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);


		this.mHelpTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mPopUpTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mHornOffTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mHornOnTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFontTexture = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFontTimerTexture = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.imgVertTextureAtlas = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		this.mPopUpBigFontTextureAtlas = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mPopUpSmallFontTextureAtlas = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		this.imgLineTextureAtlas = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		this.imgHorTextureAtlas = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		// Asset base paths must be set before the createFromAsset and Font calls below, or the
		// files are looked up under the wrong folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		FontFactory.setAssetBasePath("font/");


		this.mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this,
						"background.png", 0, 0);
		this.mbackButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mbackButtonTextureAtlas, this,
						"back_button.png", 0, 0);
		this.mbalanceWheelTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mbalanceWheelTextureAtlas, this,
						"balanceWheel.png", 0, 0);
		this.mbalancebackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mbalancebackgroundTextureAtlas, this,
						"balance_background.png", 0, 0);
		this.mbubblebalancerTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mbubblebalancerTextureAtlas, this,
						"bubble_balancer.png", 0, 0);
		this.mtubeTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mtubeTextureAtlas, this,
						"tube.png", 0, 0);
		this.mSettingOnTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mSettingOnTextureAtlas, this,
						"Setting_on.png", 0, 0);
		this.mSettingOffTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mSettingOffTextureAtlas, this,
						"Setting_off.png", 0, 0);
		this.mResetOnTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mResetOnTextureAtlas, this,
						"resetOn.png", 0, 0);
		this.mResetOffTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mResetOffTextureAtlas, this,
						"resetOff.png", 0, 0);
		this.mFeedbackOnTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mFeedbackOnTextureAtlas, this,
						"feedbackOn.png", 0, 0);
		this.mFeedbackOffTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mFeedbackOffTextureAtlas, this,
						"feedbackOff.png", 0, 0);
		this.mSetOnTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mSetOnTextureAtlas, this,
						"setOn.png", 0, 0);
		this.mSetOffTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mSetOffTextureAtlas, this,
						"setOff.png", 0, 0);
		this.mNoadsOnTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mNoadsOnTextureAtlas, this,
						"no_adsOn.png", 0, 0);
		this.mNoadsOffTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mNoadsOffTextureAtlas, this,
						"no_adsOff.png", 0, 0);
		this.mRestoreOnTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mRestoreOnTextureAtlas, this,
						"restoreOn.png", 0, 0);
		this.mRestoreOffTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mRestoreOffTextureAtlas, this,
						"restoreOff.png", 0, 0);
		this.mSphereTubeTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mSphereTubeTextureAtlas, this,
						"sphere_tube.png", 0, 0);
		this.mSphereLineTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mSphereLineTextureAtlas, this,
						"sphere_line.png", 0, 0);
		this.mSphereShadowTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mSphereShadowTextureAtlas, this,
						"sphere_shadow.png", 0, 0);
		this.mArrowHTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mArrowHTextureAtlas, this,
						"arrowH.png", 0, 0);
		
		this.mArrowVTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mArrowVTextureAtlas, this,
						"arrowV.png", 0, 0);
		this.mHelpTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mHelpTextureAtlas, this,
						"help.png", 0, 0);
		
		this.mPopUpTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mPopUpTextureAtlas, this,
						"tool_popup.png", 0, 0);
		
		this.mHornOffTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mHornOffTextureAtlas, this,
						"megahorn_off.png", 0, 0);
		
		this.mHornOnTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mHornOnTextureAtlas, this,
						"megahorn_on.png", 0, 0);
		
		this.imgVertTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.imgVertTextureAtlas, this,
						"imgVert.png", 0, 0);
		
		this.imgLineTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.imgLineTextureAtlas, this,
						"laser.png", 0, 0);
		
		this.imgHorTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.imgHorTextureAtlas, this,
						"imgHor.png", 0, 0);
		
		// Font sizes come from the getters at the end of the class, all scaled to CAMERA_WIDTH:
		// 33.6 for the pop-up title and timer fonts, 19.2 for the pop-up body and about 66.7 for
		// mFont.
		this.mPopUpBigFont = new Font(this.mPopUpBigFontTextureAtlas, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), getPopUpBigTextSize(),
				true, this.getResources().getColor(R.color.pop_up_text_color));
		
		this.mPopUpSmallFont = new Font(this.mPopUpSmallFontTextureAtlas, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), getPopUpSmallTextSize(),
				true, this.getResources().getColor(R.color.pop_up_text_color));
		
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), getTextSize(),
				true, Color.BLACK);
		
		this.mFontTimer = new Font(this.mFontTimerTexture, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), getTimerTextSize(),
				true, Color.WHITE);
		
		// Regions and fonts are usable only after their atlases are handed to the texture manager;
		// any new atlas must be added to this list as well.
		mEngine.getTextureManager().loadTextures(this.mBitmapTextureAtlas, this.mbackButtonTextureAtlas, 
				this.mbalanceWheelTextureAtlas, this.mbalancebackgroundTextureAtlas,
				this.mbubblebalancerTextureAtlas, this.mtubeTextureAtlas, this.mSettingOnTextureAtlas, this.mSettingOffTextureAtlas,
				this.mResetOnTextureAtlas, this.mResetOffTextureAtlas, this.mFeedbackOnTextureAtlas, this.mFeedbackOffTextureAtlas,
				this.mSetOnTextureAtlas, this.mSetOffTextureAtlas, this.mNoadsOnTextureAtlas, this.mNoadsOffTextureAtlas,
				this.mRestoreOnTextureAtlas, this.mRestoreOffTextureAtlas, this.mSphereTubeTextureAtlas, this.mSphereLineTextureAtlas, 
				this.mSphereShadowTextureAtlas, this.mFontTexture, this.mFontTimerTexture, this.mPopUpBigFontTextureAtlas,
				this.mPopUpSmallFontTextureAtlas, this.mArrowHTextureAtlas, this.mArrowVTextureAtlas, this.mHelpTextureAtlas,
				this.mHornOffTextureAtlas, this.mHornOnTextureAtlas, this.mPopUpTextureAtlas, this.imgVertTextureAtlas,
				this.imgLineTextureAtlas, this.imgHorTextureAtlas);
		
		mEngine.getFontManager().loadFonts(mFont, mFontTimer,mPopUpBigFont,mPopUpSmallFont);


	}
	/**
	 * Stacks the engine's render surface and a smart banner in one FrameLayout, with the banner
	 * anchored bottom-centre over the game.
	 */
	public void loadAdView() {
		FrameLayout frameLayout = new FrameLayout(this);
		frameLayout.setBackgroundResource(R.drawable.background);
		FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

		AdView adView = new AdView(this);
		adView.setAdUnitId(CommonMethods.MY_AD_UNIT_ID);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.refreshDrawableState();

		// The ad-free flag is read only when this layout is built. A purchase that sets the flag
		// later does not hide the banner already on screen; that happens the next time the
		// activity is created.
		if(!new CommonMethods(Leveler.this).getDisableAds().equalsIgnoreCase("1")){
			adView.setVisibility(View.VISIBLE);
		}else{
			adView.setVisibility(View.GONE);
		}

		FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
				android.widget.FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// mRenderSurfaceView is the base activity's field. Setting the renderer needs mEngine, so
		// this must run after onLoadEngine has returned.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine);
		ViewGroup.LayoutParams surfaceViewLayoutParams = new ViewGroup.LayoutParams(
				super.createSurfaceViewLayoutParams());
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(adView, adViewLayoutParams);
		setContentView(frameLayout, frameLayoutLayoutParams);
	}

	/**
	 * Builds the back button and the settings column. Each menu item is a pair of sprites at the
	 * same spot: an "On" face with no touch handling and an "Off" face that takes taps. Items sit
	 * at settingY times 5, 9, 13, 17 and 21, so they are spaced four settingY apart below the
	 * gear.
	 */
	public void loadBackAndSettingSprite(){

		final float hhomeWidth =  CAMERA_WIDTH*0.15f;
		// The back button is offset from the corner by fractions of its own texture size but drawn
		// at 72x72 (15% of 480).
		backButtonS = new Sprite(mbackButtonRegion.getWidth()/21f,  mbackButtonRegion.getHeight()/11f, mbackButtonRegion){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch(pSceneTouchEvent.getAction()){
				case TouchEvent.ACTION_DOWN:
					startActivity(new Intent(Leveler.this, Toolscreen.class));
					finish();
					break;
				}
				return true;
			}
		};
		backButtonS.setSize(hhomeWidth, hhomeWidth);
		mMainScene.attachChild(backButtonS);
		backButtonS.setVisible(true);
		this.mMainScene.registerTouchArea(backButtonS);

		final float hsettingOnWidth =  CAMERA_WIDTH*0.15f;
		// settingOnS is only the open-menu face. It is never a touch area, and the item handlers
		// use its visibility as the "menu is open" test.
		settingOnS = new Sprite(CAMERA_WIDTH-(mSettingOnTextureRegion.getWidth()/1.5f), mSettingOnTextureRegion.getHeight()/6, mSettingOnTextureRegion);
		settingOnS.setSize(hsettingOnWidth, hsettingOnWidth);
		mMainScene.attachChild(settingOnS);
		settingOnS.setVisible(false);

		final float hsettingOffWidth =  CAMERA_WIDTH*0.15f;
		final float settingY = mSettingOffTextureRegion.getHeight()/6f;
		final float settingX = CAMERA_WIDTH-(mSettingOffTextureRegion.getWidth()/1.5f);
		// Tapping the gear toggles the menu. Opening shows the "Off" face of every item; closing
		// hides every item face, both On and Off.
		settingOffS = new Sprite(settingX, settingY, mSettingOffTextureRegion){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch(pSceneTouchEvent.getAction()){
				case TouchEvent.ACTION_DOWN:
					if(!settingOnS.isVisible()){
						settingOnS.setVisible(true);
						settingOffS.setVisible(false);
						resetOnS.setVisible(false);
						resetOffS.setVisible(true);

						feedbackOnS.setVisible(false);
						feedbackOffS.setVisible(true);
						setOnS.setVisible(false);
						setOffS.setVisible(true);
						noadOnS.setVisible(false);
						noadsOffS.setVisible(true);
						restoreOnS.setVisible(false);
						restoreOffS.setVisible(true);
					}else{
						settingOffS.setVisible(true);
						settingOnS.setVisible(false);
						resetOnS.setVisible(false);
						resetOffS.setVisible(false);

						feedbackOnS.setVisible(false);
						feedbackOffS.setVisible(false);
						setOnS.setVisible(false);
						setOffS.setVisible(false);
						noadOnS.setVisible(false);
						noadsOffS.setVisible(false);
						restoreOnS.setVisible(false);
						restoreOffS.setVisible(false);
					}

					break;
				}
				return true;
			}
		};
		settingOffS.setSize(hsettingOffWidth, hsettingOffWidth);
		mMainScene.attachChild(settingOffS);
		settingOffS.setVisible(true);
		this.mMainScene.registerTouchArea(settingOffS);



		// resetOnS and resetOffS share one position; only the Off sprite is registered for
		// touches.
		resetOnS = new Sprite(settingX, settingY*5, mResetOnTextureRegion);
		resetOnS.setSize(hsettingOffWidth, hsettingOffWidth);
		mMainScene.attachChild(resetOnS);
		resetOnS.setVisible(false);

		// Each item handler below acts only while settingOnS is visible, so taps on the spot of a
		// closed menu are ignored. A tap marks the item pressed, closes the menu through
		// settingSpriteVisibilityFalse, then starts the item's action.
		resetOffS = new Sprite(settingX, settingY*5, mResetOffTextureRegion){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch(pSceneTouchEvent.getAction()){
				case TouchEvent.ACTION_DOWN:
					if(settingOnS.isVisible()){
						if(!resetOnS.isVisible()){
							resetOnS.setVisible(true);
							resetOffS.setVisible(false);
							settingSpriteVisibilityFalse();

							// use code for unlock pattern
							 
							 Intent intent = new Intent(LockPatternActivity.ACTION_COMPARE_PATTERN, null, Leveler.this, LockPatternActivity.class);				
								// First step of the reset chain. The current pattern must match;
								// onActivityResult then opens pattern creation, and on success it
								// shows a toast.
								startActivityForResult(intent, CommonMethods.REQ_ENTER_PATTERN);

						}else{
							settingSpriteVisibilityTrue();
							resetOffS.setVisible(true);
							resetOnS.setVisible(false);
						}
					}
					break;
				}
				return true;
			}
		};
		resetOffS.setSize(hsettingOffWidth, hsettingOffWidth);
		mMainScene.attachChild(resetOffS);
		resetOffS.setVisible(false);
		this.mMainScene.registerTouchArea(resetOffS);

		feedbackOnS = new Sprite(settingX, settingY*9, mFeedbackOnTextureRegion);
		feedbackOnS.setSize(hsettingOffWidth, hsettingOffWidth);
		mMainScene.attachChild(feedbackOnS);
		feedbackOnS.setVisible(false);

		feedbackOffS = new Sprite(settingX, settingY*9, mFeedbackOffTextureRegion){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch(pSceneTouchEvent.getAction()){
				case TouchEvent.ACTION_DOWN:
					if(settingOnS.isVisible()){
						if(!feedbackOnS.isVisible()){
							feedbackOnS.setVisible(true);
							feedbackOffS.setVisible(false);
							settingSpriteVisibilityFalse();
							// Opens this app's store listing. If no app can handle the market
							// scheme, the exception is only printed and the menu stays closed.
							Intent rev=new Intent(android.content.Intent.ACTION_VIEW,  
									Uri.parse("market://details?id=com.cyreto.games.securityalert"));
							try {
								startActivity(rev);
							} catch (ActivityNotFoundException e) {
								e.printStackTrace();
							}
						}else{
							settingSpriteVisibilityTrue();
							feedbackOffS.setVisible(true);
							feedbackOnS.setVisible(false);
						}
					}
					break;
				}
				return true;
			}
		};
		feedbackOffS.setSize(hsettingOffWidth, hsettingOffWidth);
		mMainScene.attachChild(feedbackOffS);
		feedbackOffS.setVisible(false);
		this.mMainScene.registerTouchArea(feedbackOffS);

		setOnS = new Sprite(settingX, settingY*13, mSetOnTextureRegion);
		setOnS.setSize(hsettingOffWidth, hsettingOffWidth);
		mMainScene.attachChild(setOnS);
		setOnS.setVisible(false);

		setOffS = new Sprite(settingX, settingY*13, mSetOffTextureRegion){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch(pSceneTouchEvent.getAction()){
				case TouchEvent.ACTION_DOWN:
					if(settingOnS.isVisible()){
						if(!setOnS.isVisible()){
							setOnS.setVisible(true);
							setOffS.setVisible(false);
							settingSpriteVisibilityFalse();
							// Preferences are read on the UI thread just before the dialog, so the
							// dialog always shows current values. This also refreshes isAlarmVol,
							// which the horn and the volume keys use.
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									isAlarmVol = new CommonMethods(Leveler.this).readPreference("isAlarmVolume");
									isBagSecurityAlarmTime = new CommonMethods(Leveler.this).readPreference("isBagSecurityAlarmTime");
									
									Log.e("isBagSecurityAlarmTime", ""+isBagSecurityAlarmTime );
									Log.e("Compass>>>isBagSecurityAlarmTime", ""+isBagSecurityAlarmTime );
									Log.e("isAlarmVol", ""+isAlarmVol );
									Log.e("Compass>>>isAlarmVol", ""+isAlarmVol );
									new CommonMethods(Leveler.this).showAlertDialogSetOn(isBagSecurityAlarmTime, isAlarmVol);
								}
							});

						}else{
							settingSpriteVisibilityTrue();
							setOffS.setVisible(true);
							setOnS.setVisible(false);
						}
					}
					break;
				}
				return true;
			}
		};
		setOffS.setSize(hsettingOffWidth, hsettingOffWidth);
		mMainScene.attachChild(setOffS);
		setOffS.setVisible(false);
		this.mMainScene.registerTouchArea(setOffS);

		noadOnS = new Sprite(settingX, settingY*17, mNoadsOnTextureRegion);
		noadOnS.setSize(hsettingOffWidth, hsettingOffWidth);
		mMainScene.attachChild(noadOnS);
		noadOnS.setVisible(false);

		noadsOffS = new Sprite(settingX, settingY*17, mNoadsOffTextureRegion){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch(pSceneTouchEvent.getAction()){
				case TouchEvent.ACTION_DOWN:
					if(settingOnS.isVisible()){
						if(!noadOnS.isVisible()){
							noadOnS.setVisible(true);
							noadsOffS.setVisible(false);
							settingSpriteVisibilityFalse();
							
							// The inventory query decides the outcome: an owned SKU just
							// re-enables the ad-free flag, otherwise mReceivedInventoryListener
							// launches the purchase flow.
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									mHelper.queryInventoryAsync(mReceivedInventoryListener);
								}
							});
							
						}else{
							settingSpriteVisibilityTrue();
							noadsOffS.setVisible(true);
							noadOnS.setVisible(false);
						}
					}
					break;
				}
				return true;
			}
		};
		noadsOffS.setSize(hsettingOffWidth, hsettingOffWidth);
		mMainScene.attachChild(noadsOffS);
		noadsOffS.setVisible(false);
		this.mMainScene.registerTouchArea(noadsOffS);

		restoreOnS = new Sprite(settingX, settingY*21, mRestoreOnTextureRegion);
		restoreOnS.setSize(hsettingOffWidth, hsettingOffWidth);
		mMainScene.attachChild(restoreOnS);
		restoreOnS.setVisible(false);

		restoreOffS = new Sprite(settingX, settingY*21, mRestoreOffTextureRegion){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch(pSceneTouchEvent.getAction()){
				case TouchEvent.ACTION_DOWN:
					if(settingOnS.isVisible()){
						if(!restoreOnS.isVisible()){
							restoreOnS.setVisible(true);
							restoreOffS.setVisible(false);
							settingSpriteVisibilityFalse();
							// The flag must be set before the query starts, because the inventory
							// listener reads it to pick "not purchased" over launching a purchase.
							isRestoreAds = true;
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									mHelper.queryInventoryAsync(mReceivedInventoryListener);
								}
							});
						}else{
							settingSpriteVisibilityTrue();
							restoreOffS.setVisible(true);
							restoreOnS.setVisible(false);
						}
					}
					break;
				}
				return true;
			}
		};
		restoreOffS.setSize(hsettingOffWidth, hsettingOffWidth);
		mMainScene.attachChild(restoreOffS);
		restoreOffS.setVisible(false);
		this.mMainScene.registerTouchArea(restoreOffS);
	}

	/**
	 * Builds the level graphic for the modes named in the Intent extras. The bubble is attached
	 * after the mode sprites so it draws above the tube or sphere. Horn mode then hides the
	 * bubble.
	 */
	public void loadBubbleSprite(){
		final float hverticalWidth =  CAMERA_WIDTH*0.7f;

		balanceWheelS = new Sprite(0,0, mbalanceWheelTextureRegion);
		balanceWheelS.setSize(hverticalWidth, hverticalWidth);
		// A 336x336 square centred on the 480x720 camera lands at 72,192; the same centring
		// formula is used for every centred sprite.
		balanceWheelS.setPosition(CAMERA_WIDTH/2-balanceWheelS.getWidth()/2, CAMERA_HEIGHT/2-balanceWheelS.getHeight()/2);
		mMainScene.attachChild(balanceWheelS);
		balanceWheelS.setVisible(true);

		balanceBacgroundS = new Sprite(0,0, mbalancebackgroundTextureRegion);
		balanceBacgroundS.setSize(hverticalWidth, hverticalWidth);
		balanceBacgroundS.setPosition(CAMERA_WIDTH/2-balanceBacgroundS.getWidth()/2, CAMERA_HEIGHT/2-balanceBacgroundS.getHeight()/2);
		mMainScene.attachChild(balanceBacgroundS);
		balanceBacgroundS.setVisible(true);

		// More than one extra can be present; each adds its own sprites, and a later call
		// overwrites tubeS or the text fields made by an earlier one.
		if(getIntent().hasExtra("vertical")){
			verticalSprite();
		}
		if(getIntent().hasExtra("horizontal")){
			horizontalSprite();
		}
		if(getIntent().hasExtra("surface")){
			sphereSprite(); 
		} 

		// The bubble is 36x36 (7.5% of 480), so its centred rest position is 222,342. The sensor
		// listener offsets it from that point.
		final float hbubbleHeight =  CAMERA_WIDTH*0.075f;
		final float hbubbleWidth =  CAMERA_WIDTH*0.075f;
		bubbleBalancerS = new Sprite(0,0, mbubblebalancerTextureRegion);
		bubbleBalancerS.setSize(hbubbleWidth, hbubbleHeight);
		bubbleBalancerS.setPosition(CAMERA_WIDTH/2-bubbleBalancerS.getWidth()/2, CAMERA_HEIGHT/2-bubbleBalancerS.getHeight()/2);
		mMainScene.attachChild(bubbleBalancerS);
		bubbleBalancerS.setVisible(true);
		
		// Horn mode hides the bubble in loadHornSprite, although the accelerometer listener stays
		// registered.
		if(getIntent().hasExtra("horn")){
			loadHornSprite();
		}
	}
	
	/**
	 * Builds the help pop-up and its button. The pop-up is attached to the scene first, so every
	 * later getLastChild() call returns it; all images and text below become its children, are
	 * placed relative to it, and stop drawing when it is hidden.
	 */
	public void helpSprite(){
		// Load Popup , Image and text
		final float hsubBackgroundWidth =  CAMERA_WIDTH;
		// The pop-up sits at 12,160 and is about 457 by 480.
		popUpS = new Sprite(12, CAMERA_WIDTH/3f, mPopUpTextureRegion);
		popUpS.setSize(hsubBackgroundWidth/1.05f, hsubBackgroundWidth);
		mMainScene.attachChild(popUpS);
		popUpS.setVisible(false);

		//#################### Vertical Level Popup################
		final float himgVertWidth = CAMERA_WIDTH;
		imgVertS = new Sprite(CAMERA_WIDTH/4.5f, CAMERA_WIDTH/4f, imgVertTextureRegion);
		imgVertS.setSize(himgVertWidth/2, himgVertWidth/2);
		// Attaching to popUpS, not the scene, leaves popUpS as the scene's last child for the next
		// getLastChild() call.
		mMainScene.getLastChild().attachChild(imgVertS);
		imgVertS.setVisible(false);
		
		imgVertTextOne = new Text(CAMERA_WIDTH/6f, CAMERA_HEIGHT/20, mPopUpBigFont, "VERTICAL LEVELER");
		mMainScene.getLastChild().attachChild(imgVertTextOne);
		imgVertTextOne.setVisible(false);
		
		// One shared underline sprite; loadTextOnPopUp moves and resizes it to fit the title of
		// whichever mode is active.
		lineS = new Sprite(0, 0,
				imgLineTextureRegion);
		mMainScene.getLastChild().attachChild(lineS);
		lineS.setVisible(false);
		
		imgVertTextTwo = new Text(CAMERA_WIDTH/6f,  CAMERA_HEIGHT/1.9f, mPopUpSmallFont, "HOLD DEVICE VERTICALLY AGAINST");
		mMainScene.getLastChild().attachChild(imgVertTextTwo);
		imgVertTextTwo.setVisible(false);
		
		imgVertTextThree = new Text(CAMERA_WIDTH/7.5f,  CAMERA_HEIGHT/1.75f, mPopUpSmallFont, "AN OBJECT TO CHECK VERTICAL LEVEL");
		mMainScene.getLastChild().attachChild(imgVertTextThree);
		imgVertTextThree.setVisible(false);
		
		//#################### Horizontal Level Popup################
		final float himgHorWidth = CAMERA_WIDTH;
		imgHorS = new Sprite(CAMERA_WIDTH/4.5f, CAMERA_WIDTH/4f, imgHorTextureRegion);
		imgHorS.setSize(himgHorWidth/2, himgHorWidth/2);
		mMainScene.getLastChild().attachChild(imgHorS);
		imgHorS.setVisible(false);
		
		imgHorTextOne = new Text(CAMERA_WIDTH/8f, CAMERA_HEIGHT/20, mPopUpBigFont, "HORIZONTAL LEVELER");
		mMainScene.getLastChild().attachChild(imgHorTextOne);
		imgHorTextOne.setVisible(false);
		
		imgHorTextTwo = new Text(CAMERA_WIDTH/8f,  CAMERA_HEIGHT/1.9f, mPopUpSmallFont, "PLACE DEVICE HORIZONTALLY AGAINST");
		mMainScene.getLastChild().attachChild(imgHorTextTwo);
		imgHorTextTwo.setVisible(false);
		
		imgHorTextThree = new Text(CAMERA_WIDTH/7.5f,  CAMERA_HEIGHT/1.75f, mPopUpSmallFont, "OBJECT TO CHECK HORIZONTAL LEVEL");
		mMainScene.getLastChild().attachChild(imgHorTextThree);
		imgHorTextThree.setVisible(false);
		
		//#################### Surface Level Popup ################
		
		imgSurfaceTextOne = new Text(CAMERA_WIDTH/6.25f, CAMERA_HEIGHT/20, mPopUpBigFont, "SURFACE LEVELER");
		mMainScene.getLastChild().attachChild(imgSurfaceTextOne);
		imgSurfaceTextOne.setVisible(false);
		
		imgSurfaceTextTwo = new Text(CAMERA_WIDTH/6f,  CAMERA_HEIGHT/3.35f, mPopUpSmallFont, "LAY DOWN BACK OF DEVICE ON A");
		mMainScene.getLastChild().attachChild(imgSurfaceTextTwo);
		imgSurfaceTextTwo.setVisible(false);
		
		imgSurfaceTextThree = new Text(CAMERA_WIDTH/5.5f,  CAMERA_HEIGHT/3.0f, mPopUpSmallFont, "SURFACE TO CHECK ITS LEVEL");
		mMainScene.getLastChild().attachChild(imgSurfaceTextThree);
		imgSurfaceTextThree.setVisible(false);
		
		//#################### Hooter Popup Device ################
		
		imgHooterTextOne = new Text(CAMERA_WIDTH/3.1f, CAMERA_HEIGHT/20, mPopUpBigFont, "HOOTER");
		mMainScene.getLastChild().attachChild(imgHooterTextOne);
		imgHooterTextOne.setVisible(false);
		
		imgHooterTextTwo = new Text(CAMERA_WIDTH/5f,  CAMERA_HEIGHT/3.35f, mPopUpSmallFont, "TAP IT TO GRAB ATTENTION");
		mMainScene.getLastChild().attachChild(imgHooterTextTwo);
		imgHooterTextTwo.setVisible(false);
		
		final float hhelpWidth =  CAMERA_WIDTH*0.13f;	
		helpS = new Sprite(0, 0, mHelpTextureRegion){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch(pSceneTouchEvent.getAction()){
				case TouchEvent.ACTION_DOWN:
					// The first tap shows the pop-up and blocks the controls under it; the next
					// tap hides it and gives those touch areas back. Back does the same through
					// onBackPressed.
					if(!popUpS.isVisible()){
						unRegisterOnTouch();
						loadTextOnPopUp();					
					}else{
						popUpS.setVisible(false);
						registerTochOnPopUpBack();
					}
					break;
				}
				return true;
			}
		};
		helpS.setSize(hhelpWidth, hhelpWidth);
		// The help button is 62.4 units square, inset from the bottom-right corner by a fraction
		// of its own size.
		helpS.setPosition(CAMERA_WIDTH-helpS.getWidth()*1.07f, CAMERA_HEIGHT-helpS.getHeight()*1.2f);
		mMainScene.attachChild(helpS);
		helpS.setVisible(true);
		this.mMainScene.registerTouchArea(helpS);

	}
	
	/**
	 * Vertical mode: a horizontal tube with the bubble sliding along x. The reading goes into
	 * horizontalText; the field name follows the tube's direction, not the mode name.
	 */
	public void verticalSprite(){


		final float hverticalHeight =  CAMERA_WIDTH*0.15f;
		final float hverticalWidth =  CAMERA_WIDTH*0.467f;

		tubeS = new Sprite(0,0, mtubeTextureRegion);
		tubeS.setSize(hverticalWidth, hverticalHeight);
		tubeS.setPosition(CAMERA_WIDTH/2-tubeS.getWidth()/2, CAMERA_HEIGHT/2-tubeS.getHeight()/2);
		mMainScene.attachChild(tubeS);
		tubeS.setVisible(true);
		// The six-character cap limits what setText can show, enough for values like "-99" or
		// "100".
		horizontalText = new ChangeableText((CAMERA_WIDTH/2)*0.95f, CAMERA_HEIGHT*0.36f, mFontTimer, "0", 6);
		mMainScene.attachChild(horizontalText);
	}

	/**
	 * Horizontal mode reuses the tube rotated 90 degrees about its own centre, so it stands
	 * upright in the same spot; the bubble then slides along y and the reading goes into
	 * verticalText.
	 */
	public void horizontalSprite(){


		final float hverticalHeight =  CAMERA_WIDTH*0.15f;
		final float hverticalWidth =  CAMERA_WIDTH*0.467f;

		tubeS = new Sprite(0,0, mtubeTextureRegion);
		tubeS.setSize(hverticalWidth, hverticalHeight);
		tubeS.setPosition(CAMERA_WIDTH/2-tubeS.getWidth()/2, CAMERA_HEIGHT/2-tubeS.getHeight()/2);
		tubeS.setRotationCenter(hverticalWidth/2, hverticalHeight/2);
		tubeS.setRotation(90);
		mMainScene.attachChild(tubeS);
		tubeS.setVisible(true);
		verticalText = new ChangeableText((CAMERA_WIDTH/2)*1.2f, CAMERA_HEIGHT*0.47f, mFontTimer, "0", 6);
		mMainScene.attachChild(verticalText);
	}

	/**
	 * Surface mode: a round level with two arrows and a reading beside each. The bubble moves
	 * freely in both axes, with perX shown in horizontalText and perY in verticalText.
	 */
	public void sphereSprite(){

		final float hverticalWidth =  CAMERA_WIDTH*0.7f;

		final float harrowHWidth =  CAMERA_WIDTH*0.06f;
		final float harrowHHeight =  CAMERA_HEIGHT*0.10f;

		arrowHS = new Sprite(0,0, mArrowHTextureRegion);
		// The width and height fractions are swapped between the two arrows, giving one 72x28.8
		// and one 28.8x72.
		arrowHS.setSize(harrowHHeight, harrowHWidth);
		arrowHS.setPosition((CAMERA_WIDTH/1.7f)+mArrowHTextureRegion.getWidth(), CAMERA_HEIGHT/5);
		mMainScene.attachChild(arrowHS);
		arrowHS.setVisible(true);

		arrowVS = new Sprite(0,0, mArrowVTextureRegion);
		arrowVS.setSize(harrowHWidth, harrowHHeight);
		arrowVS.setPosition((CAMERA_WIDTH/6)-mArrowVTextureRegion.getWidth(), CAMERA_HEIGHT/5);
		mMainScene.attachChild(arrowVS);
		arrowVS.setVisible(true);

		sphereTubeS = new Sprite(0,0, mSphereTubeTextureRegion);
		sphereTubeS.setSize(hverticalWidth, hverticalWidth);
		sphereTubeS.setPosition(CAMERA_WIDTH/2-sphereTubeS.getWidth()/2, CAMERA_HEIGHT/2-sphereTubeS.getHeight()/2);
		mMainScene.attachChild(sphereTubeS);
		sphereTubeS.setVisible(true);

		sphereShadowS = new Sprite(0,0, mSphereShadowTextureRegion);
		sphereShadowS.setSize(hverticalWidth, hverticalWidth);
		sphereShadowS.setPosition(CAMERA_WIDTH/2-sphereShadowS.getWidth()/2, CAMERA_HEIGHT/2-sphereShadowS.getHeight()/2);
		mMainScene.attachChild(sphereShadowS);
		sphereShadowS.setVisible(true);

		sphereLineS = new Sprite(0,0, mSphereLineTextureRegion);
		sphereLineS.setSize(hverticalWidth, hverticalWidth);
		sphereLineS.setPosition(CAMERA_WIDTH/2-sphereLineS.getWidth()/2, CAMERA_HEIGHT/2-sphereLineS.getHeight()/2);
		mMainScene.attachChild(sphereLineS);
		sphereLineS.setVisible(true);
		
		horizontalText = new ChangeableText((CAMERA_WIDTH/4f)-mArrowVTextureRegion.getWidth(), CAMERA_HEIGHT/4.5f, mFontTimer, "0", 6);
		mMainScene.attachChild(horizontalText);
				
		verticalText = new ChangeableText((CAMERA_WIDTH/1.6f)+mArrowHTextureRegion.getWidth(), CAMERA_HEIGHT/4.5f, mFontTimer, "0", 6);
		mMainScene.attachChild(verticalText);
	}
	
	/**
	 * Builds the horn over the centre. hornOffS is the only touch area; hornOnS is just the
	 * pressed face drawn in the same spot.
	 */
	public void loadHornSprite(){
		bubbleBalancerS.setVisible(false);		
		final float hverticalWidth =  CAMERA_WIDTH*0.3f;
		
		hornOnS = new Sprite(0,0, mHornOnTextureRegion);
		hornOnS.setSize(hverticalWidth, hverticalWidth);
		hornOnS.setPosition(CAMERA_WIDTH/2-hornOnS.getWidth()/2, CAMERA_HEIGHT/2-hornOnS.getHeight()/2);
		mMainScene.attachChild(hornOnS);
		hornOnS.setVisible(false);
		
		// Hold-to-sound: ACTION_DOWN shows the pressed face and starts the player, ACTION_UP
		// restores the idle face and pauses it. hornOffS stays registered while hidden, so the
		// lift still reaches this handler.
		hornOffS = new Sprite(0,0, mHornOffTextureRegion){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					// The target volume is reread on each press so a change from the settings
					// dialog takes effect at once.
					isAlarmVol = new CommonMethods(Leveler.this).readPreference("isAlarmVolume");
					if(!hornOnS.isVisible()){						
						hornOnS.setVisible(true);
						hornOffS.setVisible(false);
						AudioManager mAudioManager = (AudioManager)Leveler.this.getSystemService(AUDIO_SERVICE);
						int currentVol = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
						// The music volume is set to the average of the stored target and the
						// current level. With target 10 and current 6 it becomes 8.
						mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
								(isAlarmVol+currentVol)/2, 0);
						if(mediaPlayer != null && !mediaPlayer.isPlaying()){
							mediaPlayer.start();
						}
						
					}else{						
						hornOffS.setVisible(true);
						hornOnS.setVisible(false);
					}
					break;
				case TouchEvent.ACTION_UP:
					isAlarmVol = new CommonMethods(Leveler.this).readPreference("isAlarmVolume");
					if(hornOnS.isVisible()){
						hornOnS.setVisible(false);
						hornOffS.setVisible(true);
						if(mediaPlayer != null && mediaPlayer.isPlaying()){
							mediaPlayer.pause();
						}
					}
					break;
				}
				return true;
			}
		};
		// hornOffS uses hornOnS's size for centring; both are 144 units square, so the two faces
		// overlap exactly.
		hornOffS.setPosition(CAMERA_WIDTH/2-hornOnS.getWidth()/2, CAMERA_HEIGHT/2-hornOnS.getHeight()/2);
		hornOffS.setSize(hverticalWidth, hverticalWidth);
		mMainScene.attachChild(hornOffS);
		hornOffS.setVisible(true);
		this.mMainScene.registerTouchArea(hornOffS);
	}
	
	/**
	 * Shows the content of the help pop-up for each mode present in the Intent and fits the shared
	 * underline to that title. If several extras are present, the last block sets the underline's
	 * final position.
	 */
	public void loadTextOnPopUp(){		
		final float himgLineWidth = CAMERA_WIDTH;		
		if(getIntent().hasExtra("vertical")){
			lineS.setPosition(CAMERA_WIDTH/7.5f, CAMERA_WIDTH/7f);
			lineS.setSize(himgLineWidth/1.4f, himgLineWidth/20);
			imgVertS.setVisible(true);
			imgVertTextOne.setVisible(true);
			imgVertTextTwo.setVisible(true);
			imgVertTextThree.setVisible(true);
			lineS.setVisible(true);
		}		
		if(getIntent().hasExtra("horizontal")){
			lineS.setPosition(CAMERA_WIDTH/11f, CAMERA_WIDTH/7f);
			lineS.setSize(himgLineWidth/1.23f, himgLineWidth/20);
			imgHorS.setVisible(true);
			imgHorTextOne.setVisible(true);
			imgHorTextTwo.setVisible(true);
			imgHorTextThree.setVisible(true);
			lineS.setVisible(true);
		}		
		if(getIntent().hasExtra("surface")){
			lineS.setPosition(CAMERA_WIDTH/8f, CAMERA_WIDTH/7f);
			lineS.setSize(himgLineWidth/1.4f, himgLineWidth/20);
			imgSurfaceTextOne.setVisible(true);
			imgSurfaceTextTwo.setVisible(true);
			imgSurfaceTextThree.setVisible(true);
			lineS.setVisible(true);
		}		
		if(getIntent().hasExtra("horn")){
			lineS.setPosition(CAMERA_WIDTH/3.5f, CAMERA_WIDTH/7f);
			lineS.setSize(himgLineWidth/2.8f, himgLineWidth/20);
			imgHooterTextOne.setVisible(true);
			imgHooterTextTwo.setVisible(true);
			lineS.setVisible(true);
		}
		
	}
	
	// =========================================================== 
	// ============= .bubble Level Section. ====================================
	//=========================================================== 

	private SensorManager mSensorManager;
	private Sensor mSensor;

	/**
	 * Accelerometer listener. It maps the x and y readings to a bubble position and a rounded tilt
	 * figure, and moves the bubble only while the figure stays in range, so a strong tilt leaves
	 * it at its last position.
	 */
	private SensorEventListener sEs = new SensorEventListener() {
		public void onAccuracyChanged(Sensor sensor, int accuracy) {			
		}

		@Override
		public void onSensorChanged(SensorEvent event) {

			Log.i("Object Distance", "" + event.values[0]);
			float axisX = event.values[0];
			Log.i("axisX", "" + axisX);
			float axisY = event.values[1];
			Log.i("axisY", "" + axisY);
			float axisZ = event.values[2];
			Log.i("axisZ", "" + axisZ);

			// X readings move the bubble right of centre; Y readings are subtracted because scene
			// y grows downward. With axisX 1.5, disX is 240-18+15 = 237.
			float disX =(((float)CAMERA_WIDTH/2-bubbleBalancerS.getWidth()/2)+(changeMultiplier * axisX));
			float disY = (((float)CAMERA_HEIGHT/2-bubbleBalancerS.getHeight()/2)-(changeMultiplier * axisY));
			// The reading times 10 is truncated to an int, times 200, then integer-divided by 336
			// (384-48). For axisX 1.5: 15*200/336 = 8. For 9.81: 98*200/336 = 58.
			int perX = ((int) (changeMultiplier * axisX))*200/(int)(((CAMERA_WIDTH*0.8f)-(CAMERA_WIDTH*0.1f)));
			// The same rule with a divisor of the int part of 950.4-626.4, about 324. For axisY 3,
			// 30*200 divided by that gives about 18.
			int perY = (int) ((changeMultiplier * axisY))*200/(int)(((CAMERA_HEIGHT*1.32f)-(CAMERA_HEIGHT*0.87f)));

			// The two ranges overlap at zero and together accept -99 to 100; both branches do the
			// same thing, so a zero reading is simply applied twice.
			if(getIntent().hasExtra("vertical")){
				if(perX>-1 && perX<101){
					bubbleBalancerS.setPosition(disX, CAMERA_HEIGHT/2-bubbleBalancerS.getHeight()/2);
					horizontalText.setText(""+perX);

				}
				if(perX>-100 && perX<1){
					bubbleBalancerS.setPosition(disX, CAMERA_HEIGHT/2-bubbleBalancerS.getHeight()/2);
					horizontalText.setText(""+perX);
				}
			}
			// Horizontal mode keeps the bubble on the vertical centre line and moves it only in y.
			if(getIntent().hasExtra("horizontal")){
				if(perY>-1 && perY<101){
					bubbleBalancerS.setPosition(CAMERA_WIDTH/2-bubbleBalancerS.getWidth()/2, disY);
					verticalText.setText(""+perY);
				}
				if(perY>-100 && perY<1){
					bubbleBalancerS.setPosition(CAMERA_WIDTH/2-bubbleBalancerS.getWidth()/2, disY);
					verticalText.setText(""+perY);
				}
			}

			// Surface mode moves the bubble only when both figures are within -99 to 100 at once.
			if(getIntent().hasExtra("surface")){
				if((perX>-100 && perX<101) && (perY>-100 && perY<101)){
					bubbleBalancerS.setPosition(disX, disY);
					horizontalText.setText(""+perX);
					verticalText.setText(""+perY);
				}
			}
		}

	};
	
	// ############### In-App-Billing Disable Ads ####################################

	IabHelper.QueryInventoryFinishedListener
	mReceivedInventoryListener = new IabHelper
	.QueryInventoryFinishedListener() {
		// Handles the inventory query started by either the ad-free or the restore button and
		// decides between confirming ownership, reporting none and purchasing.
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {

			// A failed query does nothing, leaving ads and isRestoreAds unchanged.
			if (result.isFailure()) {

			} else {
				// Owning the SKU always turns on the ad-free preference, even for a plain purchase
				// tap, so no second purchase is started.
				boolean mIsPremium = inventory.hasPurchase(ITEM_SKU);
				if(mIsPremium){
					new CommonMethods(Leveler.this).showMessageDialog("You have already purchased this item. Purchase was not initiated.", null);
					new CommonMethods(Leveler.this).setDisableAdsSharedPreference("1");
				}else if(isRestoreAds){
					isRestoreAds = false;
					Toast.makeText(Leveler.this, "You have not purchased this item.", Toast.LENGTH_LONG).show();
				}else{


					// Request code 10001 is how mHelper.handleActivityResult recognises the
					// purchase result when onActivityResult forwards it.
					mHelper.launchPurchaseFlow(Leveler.this, ITEM_SKU, 10001, 
							mPurchaseFinishedListener, "");
				}
			}

		}
	};


	/**
	 * On a completed purchase of ITEM_SKU, this logs the order id, congratulates the user and
	 * stores the ad-free flag. A failure returns before purchase is touched.
	 */
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper
	.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, 
				Purchase purchase)
		{
			if (result.isFailure()) {
				return;
			}
			else if (purchase.getSku().equals(ITEM_SKU)) {
				String transactionID = purchase.getOrderId();
				Log.i(TAG, "Transaction ID " + transactionID);
				new CommonMethods(Leveler.this).showMessageDialog("Congrats!!! Your purchase is successful. Enjoy Ad free app", null);
				new CommonMethods(Leveler.this).setDisableAdsSharedPreference("1");
			}
		}
	};

	/**
	 * Stops sensor updates while the activity is hidden. In horn mode the player is released, and
	 * onRestart rebuilds it.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		// Both unregister calls are made; the second removes the listener from any sensor.
		if(mSensorManager != null && sEs != null && mSensor != null){
			mSensorManager.unregisterListener(sEs, mSensor);
			mSensorManager.unregisterListener(sEs);
		}
		
		// Only horn mode frees the player here; other modes keep theirs until onDestroy.
		if(getIntent().hasExtra("horn") && mediaPlayer != null){
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * Rebuilds the horn player freed in onStop, and resumes sound only if the pressed face was
	 * still showing.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if(getIntent().hasExtra("horn")){
			mediaPlayer = MediaPlayer.create(this, R.raw.hornsound);
			mediaPlayer.setLooping(true);
			if(mediaPlayer != null && hornOnS.isVisible() && !mediaPlayer.isPlaying()){
				mediaPlayer.start();
			}
			
		}
		
	}

	/**
	 * Re-registers the accelerometer at game rate after a stop. The first registration in
	 * loadTexture used the fastest rate.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		// The null checks cover a resume before loadTexture has created the manager and sensor.
		if(mSensorManager != null && sEs != null && mSensor != null){
			mSensorManager.registerListener(sEs, mSensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}
	
	// ============= .Adding  Key Section. ====================================
	
	@Override
	public void onBackPressed() {
		// With the pop-up open, Back closes it and restores the touch areas; otherwise it opens
		// Toolscreen and finishes, the same as the on-screen back button.
		if(popUpS.isVisible() && popUpS != null){
			registerTochOnPopUpBack();
			helpTextureVisibility();
		}else//intent to back screen.
			OnDeviceBackifNotPopUp();
	}
	/**
	 * Volume keys are consumed; they do not step the volume by the system's normal amount.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean value;
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			AudioManager mAudioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
			int currentVol = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			// Each press moves the music volume halfway toward isAlarmVol, and only while the sum
			// stays at or under 30. With target 15 and current 9 it goes to 12, then 13, then 14,
			// where the integer average stops changing.
			if(isAlarmVol+currentVol <= 30)
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					(isAlarmVol+currentVol)/2, 0);
			// Returning true stops the default volume handling for these keys.
			value = true;
			break;

		default: 
			value= super.onKeyDown(keyCode, event);
			break;
		}
		return value;
	}

	
	/**
	 * Starts Toolscreen before finishing, so leaving this screen always lands there, not on
	 * whatever activity launched it.
	 */
	public void OnDeviceBackifNotPopUp(){
		startActivity(new Intent(Leveler.this, Toolscreen.class));
		finish();
	}
	
	/**
	 * Shows the pop-up and unregisters the back, gear and horn touch areas, so taps on the pop-up
	 * cannot trigger them. The settings item sprites keep their registrations.
	 */
	public void unRegisterOnTouch(){
		popUpS.setVisible(true);
		this.mMainScene.unregisterTouchArea(backButtonS);
		this.mMainScene.unregisterTouchArea(settingOffS);
		if(getIntent().hasExtra("horn")){
			Log.e("In horn check", "##########");
			this.mMainScene.unregisterTouchArea(hornOffS);
		}
	}
	
	/**
	 * Undoes unRegisterOnTouch. It must be called once per pop-up close; the horn area is
	 * registered again only in horn mode, matching the unregister side.
	 */
	public void registerTochOnPopUpBack(){
		this.mMainScene.registerTouchArea(backButtonS);
		this.mMainScene.registerTouchArea(settingOffS);
		if(getIntent().hasExtra("horn")){
			this.mMainScene.registerTouchArea(hornOffS);
		}
	}
	
	/**
	 * Hides only the pop-up; its child images and text stop drawing with it because they are
	 * attached to popUpS.
	 */
	private void helpTextureVisibility() {
		if(popUpS != null){
		popUpS.setVisible(false);
		}
	}
	
	/**
	 * Frees the billing helper and the player. Both fields are set to null afterwards so no later
	 * callback can reuse them.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mHelper != null) mHelper.dispose();
		mHelper = null;
		if (mediaPlayer != null) mediaPlayer.release();
		mediaPlayer = null;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Pass on the activity result to the helper for handling
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			// not handled by the billing helper
			super.onActivityResult(requestCode, resultCode, data);
		}

		// Pattern results form a chain: a matching pattern from REQ_ENTER_PATTERN opens pattern
		// creation, and a created pattern ends in a toast. A cancelled or failed step ends the
		// chain silently.
		switch (requestCode) {
		case CommonMethods.REQ_CREATE_PATTERN: {
			switch (resultCode) {
			case RESULT_OK: {
				String msg = "You have successfully set the unlock pattern. You can activate Desk or Bag Security now.";
				Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
				break;
			}
			default: {
			}
			}

			break;
		}
		case CommonMethods.REQ_ENTER_PATTERN: {
			switch (resultCode) {
			case RESULT_OK: {
				// Set to true as we are going to create password
				AlpSettings.Security.setAutoSavePattern(this, true);
				// Auto-save is switched on just before creation so the library stores the new
				// pattern itself; nothing in this class keeps a copy.
				Intent intent = new Intent(LockPatternActivity.ACTION_CREATE_PATTERN, null, Leveler.this, LockPatternActivity.class);				
				startActivityForResult(intent, CommonMethods.REQ_CREATE_PATTERN);
				break;
			}
			default: {
			}
			}

			break;
		}
		}
	}
	
	/**
	 * Closes the menu: the gear goes back to its idle face and every item face is hidden. The open
	 * branch of the gear handler is its reverse.
	 */
	private void settingSpriteVisibilityFalse() {
		settingOffS.setVisible(true);
		settingOnS.setVisible(false);
		resetOnS.setVisible(false);
		resetOffS.setVisible(false);

		feedbackOnS.setVisible(false);
		feedbackOffS.setVisible(false);
		setOnS.setVisible(false);
		setOffS.setVisible(false);
		noadOnS.setVisible(false);
		noadsOffS.setVisible(false);
		restoreOnS.setVisible(false);
		restoreOffS.setVisible(false);
	}
	/**
	 * Shows both faces of every item together; the calling handlers then set that item's own pair
	 * back to Off visible and On hidden.
	 */
	private void settingSpriteVisibilityTrue() {
		settingOnS.setVisible(true);
		resetOnS.setVisible(true);
		resetOffS.setVisible(true);
		feedbackOnS.setVisible(true);
		feedbackOffS.setVisible(true);
		setOnS.setVisible(true);
		setOffS.setVisible(true);
		noadOnS.setVisible(true);
		noadsOffS.setVisible(true);
		restoreOnS.setVisible(true);
		restoreOffS.setVisible(true);
	}
	
	//==============================  Text on camera_width, height Section. ====================================
	/**
	 * Text size on camera width
	 * @return float value of text size of font
	 */
	private float getTextSize() {
		// 480*100/720, about 66.7 units.
		return(CAMERA_WIDTH*100f/720f);
		
	}
	/**
	 * The timer font, used for the live tilt figures, is 7% of the width: 33.6 units.
	 */
	private float getTimerTextSize() {
		return(CAMERA_WIDTH*0.07f);
		
	}
	private float getPopUpBigTextSize() {
		return(CAMERA_WIDTH*0.07f);
		
	}
	private float getPopUpSmallTextSize() {
		return(CAMERA_WIDTH*0.04f);
		
	}
	
	
}
