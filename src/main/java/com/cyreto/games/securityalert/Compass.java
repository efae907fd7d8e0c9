/*
 * Runs a full-screen compass screen on an AndEngine scene, with a rotating dial, a heading label
 * and a readout of the device's coordinates, city and state. The orientation sensor listener in
 * sEs turns the dial and rewrites tvHeading, while the activity's own LocationListener callbacks
 * update the coordinate, city and state labels. onLoadEngine, onLoadResources and onLoadScene run
 * in that order: the engine and camera first, then every texture atlas and font, then the sprites
 * that use them. A collapsible settings column of paired on/off sprites leads to pattern reset, a
 * store review page, an alarm dialog and an in-app purchase that turns off the bottom ad banner.
 */
package com.cyreto.games.securityalert;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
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

import java.util.List;
import java.util.Locale;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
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

public class Compass extends BaseGameActivity implements SensorEventListener,
		LocationListener {
	/**
	 * Key handed to IabHelper in onLoadScene when the billing helper is built.
	 */
	private static final String applicationPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	/**
	 * Product id that the inventory listener checks with hasPurchase and that the purchase flow
	 * buys and matches against.
	 */
	private String ITEM_SKU = "com.cyreto.adfree";
	public TextureRegion mSetOnPOpUpDeleteTextureRegion;
	public TextureRegion mSetOnPopUpTextureRegion;
	/**
	 * Created in onLoadScene and disposed and set to null in onDestroy; onActivityResult and the
	 * no-ads and restore buttons use it in between.
	 */
	private IabHelper mHelper;
	private String TAG = "com.hiapp.inappbilling";
	/**
	 * Set only by the restore button so the next inventory result shows a message instead of
	 * starting a purchase; the not-purchased branch clears it again.
	 */
	private boolean isRestoreAds = false;

	/**
	 * Read from preferences just before the alarm dialog opens and passed straight into
	 * showAlertDialogSetOn.
	 */
	int isAlarmVol, isBagSecurityAlarmTime;
	private Sprite bGround;
	private Sprite compassS;
	private Sprite needleS;
	private SensorManager mSensorManager;
	private Sensor mSensor;
	/**
	 * Size of the fixed virtual screen. Every position and size below is a fraction of these two
	 * values, so the layout scales with them.
	 */
	private static int CAMERA_WIDTH = 480;
	private static int CAMERA_HEIGHT = 720;
	/**
	 * Each image gets its own atlas and sits at 0,0 in it. Every atlas must appear in the
	 * loadTextures call in onLoadResources or its regions draw nothing.
	 */
	private BitmapTextureAtlas mBitmapTextureAtlas,
			mHeaderTextureAtlas,
			mFontTexture,
			mFontTimerTexture,
			mBackTextureAtlas,
			mNeedleTextureAtlas,
			mCompassBgTextureAtlas,
			mSettingsTextureAtlas,
			mSettingOnTextureAtlas,
			mSettingOffTextureAtlas,
			mResetOnTextureAtlas,
			mResetOffTextureAtlas,
			mFeedbackOnTextureAtlas,
			mFeedbackOffTextureAtlas,
			mSetOnTextureAtlas,
			mSetOffTextureAtlas,
			mNoadsOnTextureAtlas,
			mNoadsOffTextureAtlas,
			mRestoreOnTextureAtlas,
			mRestoreOffTextureAtlas,
			mHelpTextureAtlas,
			mPopUpTextureAtlas,
			mPopUpBigFontTextureAtlas,
			imgLineTextureAtlas,
			mPopUpSmallFontTextureAtlas,
			mSetOnPopUpTextureAtlas,
			mSetOnPOpUpDeleteTextureAtlas;
	/**
	 * Regions cut from the atlases above. Their pixel size also drives some sprite positions in
	 * loadBackAndSettingSprite.
	 */
	private TextureRegion mBackgroundTextureRegion,
			mBackTextureRegion,
			mNeedleTextureRegion,
			mCompassBgTextureRegion,
			mSettingOnTextureRegion,
			mSettingOffTextureRegion,
			mResetOnTextureRegion,
			mResetOffTextureRegion,
			mFeedbackOnTextureRegion,
			mFeedbackOffTextureRegion,
			mSetOnTextureRegion,
			mSetOffTextureRegion,
			mNoadsOnTextureRegion,
			mNoadsOffTextureRegion,
			mRestoreOnTextureRegion,
			mRestoreOffTextureRegion,
			mHelpTextureRegion,
			mPopUpTextureRegion,
			imgLineTextureRegion;
	/**
	 * Settings entries come in On/Off pairs placed at the same spot. The Off sprite carries the
	 * touch handler and the On sprite is only the pressed-look image shown in its place.
	 */
	private Sprite backS,
			settingOnS,
			settingOffS,
			resetOnS,
			resetOffS,
			feedbackOffS,
			feedbackOnS,
			setOffS,
			setOnS,
			noadsOffS,
			noadOnS,
			restoreOnS,
			restoreOffS,
			helpS,
			popUpS,
			lineS,
			setOnPopUpS,
			setOnDeleteS;
	/**
	 * The one scene for this screen. loadBackAndSettingSprite and the touch handlers all attach to
	 * it or register touch areas on it.
	 */
	private Scene mMainScene;
	private Text imgCompassTextOne,
			imgCompassTextTwo,
			imgCompassTextThree,
			imgCompassTextFour,
			imgCompassTextFive,
			imgSetOnPopUpTextOne,
			imgSetOnPopUpTextTwo,
			imgSetOnPopUpTextThree,
			imgSetOnPopUpTextFour;
	/**
	 * Fonts built in onLoadResources at sizes derived from CAMERA_WIDTH and loaded through the
	 * engine's font manager.
	 */
	private Font mFont,
			mFontTimer,
			mPopUpBigFont,
			mPopUpSmallFont;
	/**
	 * Labels rewritten at runtime. The last constructor argument caps each label's length: 9
	 * characters for the heading and 20 for the location lines.
	 */
	private ChangeableText tvHeading,
			latlongT,
			cityT,
			stateT;
	/**
	 * Last known coordinates kept as strings. requestLocationUpdate falls back to "0.00" for both,
	 * and onLocationChanged parses them back to doubles.
	 */
	private String Longitude, Latitude;

	/**
	 * Builds a 480x720 portrait camera. RatioResolutionPolicy keeps that aspect ratio on any real
	 * screen, adding bars where it does not fit.
	 */
	@Override
	public Engine onLoadEngine() {

		final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		// Touch callbacks run on the engine's update thread, not the Android UI thread. That is
		// why the settings handlers wrap dialog and billing calls in runOnUiThread.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		engineOptions.setNeedsMusic(true);
		engineOptions.setNeedsSound(true);

		return new Engine(engineOptions);
	}

	/**
	 * Starts the orientation sensor, then builds every atlas, region and font and hands them to
	 * the engine. Sprites in onLoadScene depend on these regions already existing.
	 */
	@Override
	public void onLoadResources() {
		// The orientation listener is registered here and registered again in onResume. sEs is
		// already set at this point because instance field initializers run before any lifecycle
		// method.
		mSensorManager = (SensorManager) this
				.getSystemService(Context.SENSOR_SERVICE);
		mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		mSensorManager.registerListener(sEs, mSensor,
				SensorManager.SENSOR_DELAY_GAME);

		this.mBitmapTextureAtlas = new BitmapTextureAtlas(1024, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mHeaderTextureAtlas = new BitmapTextureAtlas(1024, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mBackTextureAtlas = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mCompassBgTextureAtlas = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mNeedleTextureAtlas = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mSettingsTextureAtlas = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mHelpTextureAtlas = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mPopUpTextureAtlas = new BitmapTextureAtlas(1024, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mSettingOnTextureAtlas = new BitmapTextureAtlas(1024, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mSettingOffTextureAtlas = new BitmapTextureAtlas(1024, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mResetOnTextureAtlas = new BitmapTextureAtlas(1024, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mResetOffTextureAtlas = new BitmapTextureAtlas(1024, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFeedbackOnTextureAtlas = new BitmapTextureAtlas(1024, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFeedbackOffTextureAtlas = new BitmapTextureAtlas(1024, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mSetOnTextureAtlas = new BitmapTextureAtlas(1024, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mSetOffTextureAtlas = new BitmapTextureAtlas(1024, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mNoadsOnTextureAtlas = new BitmapTextureAtlas(1024, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mNoadsOffTextureAtlas = new BitmapTextureAtlas(1024, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mRestoreOnTextureAtlas = new BitmapTextureAtlas(1024, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mRestoreOffTextureAtlas = new BitmapTextureAtlas(1024, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		imgLineTextureAtlas = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mSetOnPopUpTextureAtlas = new BitmapTextureAtlas(1024, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mSetOnPOpUpDeleteTextureAtlas = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		mFontTexture = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFontTimerTexture = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mPopUpBigFontTextureAtlas = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mPopUpSmallFontTextureAtlas = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Base paths are prefixed to every asset name below, so "background.png" is read from
		// assets under gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		FontFactory.setAssetBasePath("font/");

		this.mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, this, "background.png",
						0, 0);
		this.mBackTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBackTextureAtlas, this, "back_button.png", 0,
						0);
		this.mCompassBgTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mCompassBgTextureAtlas, this,
						"compass_bg.png", 0, 0);
		this.mNeedleTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mNeedleTextureAtlas, this, "needle.png", 0, 0);
		this.mHelpTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mHelpTextureAtlas, this, "help.png", 0, 0);
		this.mPopUpTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mPopUpTextureAtlas, this, "tool_popup.png", 0,
						0);
		this.mSettingOnTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mSettingOnTextureAtlas, this,
						"Setting_on.png", 0, 0);
		this.mSettingOffTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mSettingOffTextureAtlas, this,
						"Setting_off.png", 0, 0);
		this.mResetOnTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mResetOnTextureAtlas, this, "resetOn.png", 0,
						0);
		this.mResetOffTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mResetOffTextureAtlas, this, "resetOff.png", 0,
						0);
		this.mFeedbackOnTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mFeedbackOnTextureAtlas, this,
						"feedbackOn.png", 0, 0);
		this.mFeedbackOffTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mFeedbackOffTextureAtlas, this,
						"feedbackOff.png", 0, 0);
		this.mSetOnTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mSetOnTextureAtlas, this, "setOn.png", 0, 0);
		this.mSetOffTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mSetOffTextureAtlas, this, "setOff.png", 0, 0);
		this.mNoadsOnTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mNoadsOnTextureAtlas, this, "no_adsOn.png", 0,
						0);
		this.mNoadsOffTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mNoadsOffTextureAtlas, this,
						"no_adsOff.png", 0, 0);
		this.mRestoreOnTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mRestoreOnTextureAtlas, this,
						"restoreOn.png", 0, 0);
		this.mRestoreOffTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mRestoreOffTextureAtlas, this,
						"restoreOff.png", 0, 0);

		imgLineTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(imgLineTextureAtlas, this, "laser.png", 0, 0);
		mSetOnPopUpTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mSetOnPopUpTextureAtlas, this, "tile.png", 0,
						0);
		this.mSetOnPOpUpDeleteTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mSetOnPOpUpDeleteTextureAtlas, this,
						"closeRed.png", 0, 0);

		// Font sizes follow the camera width: 480*0.10 = 48 for the heading, 24 for the location
		// lines, 33.6 and 19.2 for the popup title and body.
		this.mFont = new Font(this.mFontTexture, Typeface.create(
				Typeface.DEFAULT, Typeface.BOLD), getTimerTextSize(), true,
				Color.WHITE);
		this.mFontTimer = new Font(this.mFontTimerTexture, Typeface.create(
				Typeface.DEFAULT, Typeface.NORMAL), getTimerSmallTextSize(),
				true, Color.WHITE);
		this.mPopUpBigFont = new Font(this.mPopUpBigFontTextureAtlas,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD),
				getPopUpBigTextSize(), true, getResources().getColor(
						R.color.pop_up_text_color));
		this.mPopUpSmallFont = new Font(this.mPopUpSmallFontTextureAtlas,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD),
				getPopUpSmallTextSize(), true, getResources().getColor(
						R.color.pop_up_text_color));
		// Uploads every atlas to the GPU in a single call. An atlas left out of this list leaves
		// its sprites blank.
		this.mEngine.getTextureManager().loadTextures(this.mBitmapTextureAtlas,
				this.mHeaderTextureAtlas, this.mBackTextureAtlas,
				this.mFontTexture, this.mFontTimerTexture,
				this.mCompassBgTextureAtlas, this.mNeedleTextureAtlas,
				this.mSettingsTextureAtlas, this.mHelpTextureAtlas,
				this.mPopUpTextureAtlas, this.mSettingOnTextureAtlas,
				this.mSettingOffTextureAtlas, this.mResetOnTextureAtlas,
				this.mResetOffTextureAtlas, this.mFeedbackOnTextureAtlas,
				this.mFeedbackOffTextureAtlas, this.mSetOnTextureAtlas,
				this.mSetOffTextureAtlas, this.mNoadsOnTextureAtlas,
				this.mNoadsOffTextureAtlas, this.mRestoreOnTextureAtlas,
				this.mRestoreOffTextureAtlas, this.mPopUpBigFontTextureAtlas,
				this.mPopUpSmallFontTextureAtlas, this.imgLineTextureAtlas,
				this.mSetOnPopUpTextureAtlas,
				this.mSetOnPOpUpDeleteTextureAtlas);
		this.mEngine.getFontManager().loadFonts(this.mFont, this.mFontTimer,
				this.mPopUpBigFont, this.mPopUpSmallFont);

	}

	/**
	 * Starts billing and location, shows the first-run dialog, then builds the scene. Children are
	 * attached bottom to top: dial, needle, help popup with its texts, help button, then the four
	 * labels.
	 */
	@Override
	public Scene onLoadScene() {

		// Setup runs asynchronously and its result is only logged. Inventory queries from the
		// settings buttons assume setup has already finished.
		mHelper = new IabHelper(this, applicationPublicKey);
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) {
					Log.i(TAG, "In-app Billing setup failed: " + result);
				} else {
					Log.i(TAG, "In-app Billing is set up OK");
				}
			}
		});

		// Called before the labels exist, so an early location callback finds latlongT still null.
		// onLocationChanged checks for that.
		requestLocationUpdate();
		
		// Add pop up first time.

		if (!new CommonMethods(Compass.this).getMsssageSharedPreference("Compass")) {
			new CommonMethods(Compass.this).showAlertDialog(
					"Use it to locate directions wherever you need", "Compass");
		}

		this.mMainScene = new Scene();
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// The background sprite is stretched to the full 480x720 camera and used as the scene
		// background, not as a child.
		this.bGround = new Sprite(0, 0, this.mBackgroundTextureRegion);
		this.bGround.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
		final SpriteBackground bg = new SpriteBackground(bGround);

		loadBackAndSettingSprite();

		// With a width of 480 the dial and needle are 336 square. Centring gives a position of
		// (72, 192).
		float hverticalWidth = CAMERA_WIDTH * 0.70f;

		compassS = new Sprite(0, 0, this.mCompassBgTextureRegion);
		compassS.setSize(hverticalWidth, hverticalWidth);
		compassS.setPosition(CAMERA_WIDTH / 2 - compassS.getWidth() / 2,
				CAMERA_HEIGHT / 2 - compassS.getHeight() / 2);
		this.mMainScene.attachChild(compassS);
		// Rotation pivots on the dial's centre (168,168). The needle below has the same size and
		// position but is never rotated, so it stays fixed over the turning dial.
		compassS.setRotationCenter(compassS.getWidth() / 2,
				compassS.getHeight() / 2);
		compassS.setVisible(true);

		needleS = new Sprite(0, 0, this.mNeedleTextureRegion);
		needleS.setSize(hverticalWidth, hverticalWidth);
		needleS.setPosition(CAMERA_WIDTH / 2 - needleS.getWidth() / 2,
				CAMERA_HEIGHT / 2 - needleS.getHeight() / 2);
		this.mMainScene.attachChild(needleS);
		needleS.setVisible(true);

		float hsubBackgroundWidth = CAMERA_WIDTH;

		// Help popup at (12, 160), sized 480/1.05 ≈ 457 by 480. It starts hidden and is shown and
		// hidden by the help button and onBackPressed.
		popUpS = new Sprite(12, CAMERA_WIDTH / 3.0f, this.mPopUpTextureRegion);
		popUpS.setSize(hsubBackgroundWidth / 1.05f, hsubBackgroundWidth);
		this.mMainScene.attachChild(popUpS);
		popUpS.setVisible(false);

		// The following help texts are attached to the pop up sprite
		imgCompassTextOne = new Text(CAMERA_WIDTH / 3.5f, CAMERA_HEIGHT / 20,
				mPopUpBigFont, "COMPASS +");
		// getLastChild() is popUpS here because it was attached just before. The texts and line
		// become popup children and hide with it. Attaching anything else to the scene before
		// these calls would reparent them.
		this.mMainScene.getLastChild()
				.attachChild(imgCompassTextOne);
		imgCompassTextOne.setVisible(true);

		// Add line
		float himgLineWidth = CAMERA_WIDTH;
		// Positioned in popup-local coordinates, (≈126, ≈69), with size ≈209 by 24.
		lineS = new Sprite(CAMERA_WIDTH / 3.8f, CAMERA_WIDTH / 7.0f, this.imgLineTextureRegion);
	    lineS.setSize(himgLineWidth / 2.3F, himgLineWidth / 20);
		this.mMainScene.getLastChild()
				.attachChild(lineS);
		lineS.setVisible(true);

		imgCompassTextTwo = new Text(CAMERA_WIDTH / 8.0f, CAMERA_HEIGHT / 5f,
				mPopUpSmallFont, "SHOWS YOUR DIRECTION & LOCATION");
		this.mMainScene.getLastChild()
				.attachChild(imgCompassTextTwo);
		imgCompassTextTwo.setVisible(true);

		imgCompassTextThree = new Text(CAMERA_WIDTH / 7.5f, CAMERA_HEIGHT / 2.5f,
				mPopUpSmallFont, "Note:-");
		this.mMainScene.getLastChild()
				.attachChild(imgCompassTextThree);
		imgCompassTextThree.setVisible(true);

		imgCompassTextFour = new Text(CAMERA_WIDTH / 7.5f, CAMERA_HEIGHT / 2.3f,
				mPopUpSmallFont, "-The green arrow shows your direction");
		this.mMainScene.getLastChild()
				.attachChild(imgCompassTextFour);
		imgCompassTextFour.setVisible(true);

		imgCompassTextFive = new Text(CAMERA_WIDTH / 7.5f, CAMERA_HEIGHT / 2.1f,
				mPopUpSmallFont, "-The red needle points to true north");
		this.mMainScene.getLastChild()
				.attachChild(imgCompassTextFive);
		imgCompassTextFive.setVisible(true);

		// Help button of about 62 pixels, placed near the bottom-right corner at about (413, 645).
		float hhelpWidth = CAMERA_WIDTH * 0.13f;
		helpS = new Sprite(0, 0, this.mHelpTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Toggles the popup. Closing it restores the labels and the back/settings touch
				// areas; opening it goes through unRegisterOnTouch, which shows the popup and
				// disables them.
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					if (popUpS.isVisible()) {
						popUpS.setVisible(false);
						registerTochOnPopUpBack();
					} else
						unRegisterOnTouch();
					break;
				}

				return true;
			}
		};
		helpS.setSize(hhelpWidth, hhelpWidth);
		helpS.setPosition(CAMERA_WIDTH - helpS.getWidth() * 1.07f,
				CAMERA_HEIGHT - helpS.getHeight() * 1.20f);
		this.mMainScene.attachChild(helpS);
		helpS.setVisible(true);
		this.mMainScene.registerTouchArea(helpS);

		// Heading label at (180, 108), filled by sEs with text such as "100° E".
		tvHeading = new ChangeableText(CAMERA_WIDTH / 2 * .75f,
				CAMERA_HEIGHT * .15f, this.mFont, "0", 9);
		this.mMainScene.attachChild(tvHeading);

		// Coordinate line at (120, ≈547). City at (168, 576) and state at (240, 576) share one
		// row.
		latlongT = new ChangeableText(CAMERA_WIDTH / 2 * .5f,
				CAMERA_HEIGHT * .76f, this.mFontTimer, " ", 20);
		this.mMainScene.attachChild(latlongT);

		cityT = new ChangeableText(CAMERA_WIDTH / 2 * .7f,
				CAMERA_HEIGHT * .80f, this.mFontTimer, " ", 20);
		this.mMainScene.attachChild(cityT);
		
		stateT = new ChangeableText(CAMERA_WIDTH / 2 * 1.0f,
				CAMERA_HEIGHT * .80f, this.mFontTimer, " ", 20);
		this.mMainScene.attachChild(stateT);

		mMainScene.setBackground(bg);
		return this.mMainScene;
	}

	/**
	 * Text sizes are fixed fractions of CAMERA_WIDTH, so fonts scale with the virtual screen and
	 * not with device pixels.
	 */
	private float getTimerSmallTextSize() {
		return CAMERA_WIDTH * 0.05f;
	}

	private float getTimerTextSize() {
		return CAMERA_WIDTH * 0.10f;
	}

	private float getPopUpBigTextSize() {
		return CAMERA_WIDTH * 0.070f;
	}

	private float getPopUpSmallTextSize() {
		return CAMERA_WIDTH * 0.040f;
	}

	/**
	 * While the help popup is showing, back closes it and restores touch. Otherwise it returns to
	 * Toolscreen and finishes this activity.
	 */
	@Override
	public void onBackPressed() {

		if (popUpS.isVisible()) {
			if (popUpS != null) {
				registerTochOnPopUpBack();
				helpTextureVisibility();
			}
		} else {
			startActivity(new Intent(Compass.this, Toolscreen.class));
			finish();
		}
	}

	// Disable all intractability of other sprites when popup will active

	public void unRegisterOnTouch() {

		// Shows the popup and hides the four labels so they do not draw over it. Only back and the
		// settings toggle are unregistered, so the help button still works for closing.
		popUpS.setVisible(true);
		tvHeading.setVisible(false);
		latlongT.setVisible(false);
		cityT.setVisible(false);
		stateT.setVisible(false);

		// Settings sub-buttons stay registered, but their handlers ignore taps unless settingOnS
		// is visible.
		this.mMainScene.unregisterTouchArea(backS);
		this.mMainScene.unregisterTouchArea(settingOffS);

	}

	// Register all intractability of other sprites when popup will hide

	public void registerTochOnPopUpBack() {

		// Reverses unRegisterOnTouch apart from the popup itself, which callers hide separately.
		tvHeading.setVisible(true);
		latlongT.setVisible(true);
		cityT.setVisible(true);
		stateT.setVisible(true);
		
		this.mMainScene.registerTouchArea(backS);
		this.mMainScene.registerTouchArea(settingOffS);

	}

	/**
	 * Hides the popup. onBackPressed calls it after registerTochOnPopUpBack to finish closing the
	 * help screen.
	 */
	private void helpTextureVisibility() {
		if (popUpS != null)
			popUpS.setVisible(false);
	}

	/**
	 * The listener actually registered with the sensor manager. The activity's own onSensorChanged
	 * below is empty and never registered.
	 */
	private SensorEventListener sEs = new SensorEventListener() {

		public void onAccuracyChanged(Sensor sensor, int accuracy) {

		}

		public void onSensorChanged(SensorEvent event) {
			// values[0] of the orientation sensor is the azimuth in degrees, rounded to a whole
			// number.
			int degree = Math.round(event.values[0]);
			String[] coordNames = { "N", "NE", "E", "SE", "S", "SW", "W", "NW",
					"N" };
			// Each name covers a 45° sector centred on its direction. For example 100/45 = 2.22
			// rounds to 2, giving "E", and 350/45 = 7.78 rounds to 8, giving the second "N".
			int coordIndex = Math.round((degree) / 45f);

			// Keeps a negative reading inside the table: -45 gives -1, plus 8 is 7, giving "NW".
			if (coordIndex < 0)
				coordIndex += 8;

			tvHeading.setText(Integer.toString(degree) + "\u00b0 "
					+ coordNames[coordIndex]);
			// On devices isTabletDevice accepts, the dial gets an extra 90° offset: a heading of
			// 30 rotates the dial to 60 instead of -30.
			if (isTabletDevice()) {
				float newDegree = -degree + 90;
				compassS.setRotation(newDegree);
			} else {
				compassS.setRotation(-degree);
			}
		}
	};

	/**
	 * Stops sensor updates while the activity is not visible. onResume registers them again.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		// Unregisters for this sensor and then for every sensor on the same listener.
		if ((mSensorManager != null) && (sEs != null) && (mSensor != null)) {
			mSensorManager.unregisterListener(sEs, mSensor);
			mSensorManager.unregisterListener(sEs);
		}
	}

	/**
	 * Re-registers after onStop. The first launch is already registered in onLoadResources, and
	 * the null checks skip this if that has not run yet.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if ((mSensorManager != null) && (sEs != null) && (mSensor != null))
			mSensorManager.registerListener(sEs, mSensor,
					SensorManager.SENSOR_DELAY_GAME);
	}

	/**
	 * Required by the implemented interface. Sensor events go to sEs instead.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	// ===========================================================
	// Google Ad Code Start
	// ===========================================================

	@Override
	protected void onSetContentView() {
		// Replaces the engine's default content view with a frame layout holding the render
		// surface and a banner ad pinned to the bottom centre.
		final FrameLayout frameLayout = new FrameLayout(this);
		frameLayout.setBackgroundResource(R.drawable.background);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);

		AdView adView = new AdView(this);
		adView.setAdUnitId(CommonMethods.MY_AD_UNIT_ID);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.refreshDrawableState();
		// A disable-ads preference of "1", written by the purchase listeners, removes the banner
		// from layout. It is read only here, so a purchase shows its effect the next time this
		// view is built.
		if (!new CommonMethods(this).getDisableAds().equalsIgnoreCase("1"))
			adView.setVisibility(View.VISIBLE);
		else
			adView.setVisibility(View.GONE);

		FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// The engine is the surface's renderer. The surface is added first so the ad view, added
		// after it, draws on top.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(mEngine);

		ViewGroup.LayoutParams surfaceViewLayoutParams = new ViewGroup.LayoutParams(
				super.createSurfaceViewLayoutParams());

		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(adView, adViewLayoutParams);

		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}

	// ===========================================================
	// Google Ad Code End
	// ===========================================================

	private boolean isTabletDevice() {
		// Counts as a tablet only when the screen size class is xlarge and the density is one of
		// default, medium, high or extra-high. Any other density returns false even on an xlarge
		// screen.
		Configuration con = getResources().getConfiguration();
		boolean xlarge = ((con.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
		if (xlarge) {
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			if (metrics.densityDpi == DisplayMetrics.DENSITY_DEFAULT
					|| metrics.densityDpi == DisplayMetrics.DENSITY_HIGH
					|| metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM
					|| metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Builds the back button and the settings column. Touch areas are registered here for back,
	 * the settings toggle and every Off sprite.
	 */
	public void loadBackAndSettingSprite() {

		// Home Button

		float hhomeWidth = CAMERA_WIDTH * 0.15f;

		// Back button placed by fractions of its own texture size, not of the camera, at 1/21 of
		// its width and 1/11 of its height.
		backS = new Sprite(mBackTextureRegion.getWidth() / 21.0f,
				mBackTextureRegion.getHeight() / 11.0f, this.mBackTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Finishes the activity and then opens Toolscreen, as onBackPressed does.
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					finish();
					startActivity(new Intent(Compass.this, Toolscreen.class));

					break;
				}

				return true;
			}
		};
		backS.setSize(hhomeWidth, hhomeWidth);
		this.mMainScene.attachChild(backS);
		backS.setVisible(true);
		this.mMainScene.registerTouchArea(backS);

		// Setting sprite loading start....

		// setting...on...texture....

		float hsettingOnWidth = CAMERA_WIDTH * 0.15f;

		// Settings toggle sits at CAMERA_WIDTH minus two-thirds of its texture width, down by a
		// sixth of the texture height. settingX and settingY below repeat that formula for the
		// column.
		settingOnS = new Sprite(CAMERA_WIDTH
				- mSettingOnTextureRegion.getWidth() / 1.5f,
				mSettingOnTextureRegion.getHeight() / 6,
				this.mSettingOnTextureRegion);
		settingOnS.setSize(hsettingOnWidth, hsettingOnWidth);
		this.mMainScene.attachChild(settingOnS);
		settingOnS.setVisible(false);

		// setting...off...texture....

		float hsettingOffWidth = CAMERA_WIDTH * 0.15f;
		// Sub-buttons sit under the toggle at settingY times 5, 9, 13, 17 and 21, so entries are
		// 4*settingY apart.
		float settingY = mSettingOffTextureRegion.getHeight() / 6.0f, settingX = CAMERA_WIDTH
				- mSettingOffTextureRegion.getWidth() / 1.5f;
		settingOffS = new Sprite(settingX, settingY,
				this.mSettingOffTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// settingOffS stays registered even while hidden, so it toggles the whole menu. If
				// it is visible the menu opens and shows every Off sprite; otherwise the menu
				// closes and everything but settingOffS is hidden.
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					if (settingOffS.isVisible()) {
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
					} else {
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
		this.mMainScene.attachChild(settingOffS);
		settingOffS.setVisible(true);
		this.mMainScene.registerTouchArea(settingOffS);

		// Reset ON sprite

		resetOnS = new Sprite(settingX, settingY * 5, this.mResetOnTextureRegion);
		resetOnS.setSize(hsettingOffWidth, hsettingOffWidth);
		this.mMainScene.attachChild(resetOnS);
		resetOnS.setVisible(false);

		// Reset OFF....Touch handling

		resetOffS = new Sprite(settingX, settingY * 5,
				this.mResetOffTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					// Acts only while the menu is open. The first tap collapses the menu and asks
					// for the current pattern; a tap while resetOnS is showing reopens the menu.
					if (settingOnS.isVisible()) {
						if (!resetOnS.isVisible()) {
							resetOnS.setVisible(true);
							resetOffS.setVisible(false);

							settingSpriteVisibilityFalse();

							// Pattern compare screen. Its result comes back in onActivityResult
							// under REQ_ENTER_PATTERN, which then starts creation of a new
							// pattern.
							Intent intent = new Intent(
									LockPatternActivity.ACTION_COMPARE_PATTERN,
									null, Compass.this,
									LockPatternActivity.class);
							startActivityForResult(intent, CommonMethods.REQ_ENTER_PATTERN);
						}

						else {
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
		this.mMainScene.attachChild(resetOffS);
		// Registered even while hidden; the settingOnS check inside the handler is what blocks
		// taps while the menu is closed.
		resetOffS.setVisible(false);
		this.mMainScene.registerTouchArea(resetOffS);

		// Feedback ON sprite

		feedbackOnS = new Sprite(settingX, 9 * settingY,
				this.mFeedbackOnTextureRegion);
		feedbackOnS.setSize(hsettingOffWidth, hsettingOffWidth);
		this.mMainScene.attachChild(feedbackOnS);
		feedbackOnS.setVisible(false);

		// Feedback OFF....Touch handling

		feedbackOffS = new Sprite(settingX, 9 * settingY,
				this.mFeedbackOffTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					// Same open-menu guard and collapse as reset. The tap then opens the store
					// page for this package through a VIEW intent.
					if (settingOnS.isVisible()) {
						if (!feedbackOnS.isVisible()) {
							feedbackOnS.setVisible(true);
							feedbackOffS.setVisible(false);

							settingSpriteVisibilityFalse();

							// A missing store app raises ActivityNotFoundException, which is
							// caught and only printed.
							Intent rev = new Intent(
									"android.intent.action.VIEW",
									Uri.parse("market://details?id=com.cyreto.games.securityalert"));
							try {
								startActivity(rev);
							} catch (ActivityNotFoundException e) {
								e.printStackTrace();
							}
						}

						else {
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
		this.mMainScene.attachChild(feedbackOffS);
		feedbackOffS.setVisible(false);
		this.mMainScene.registerTouchArea(feedbackOffS);

		// Set ON sprite

		setOnS = new Sprite(settingX, 13 * settingY, this.mSetOnTextureRegion);
		setOnS.setSize(hsettingOffWidth, hsettingOffWidth);
		this.mMainScene.attachChild(setOnS);
		setOnS.setVisible(false);

		// Set OFF....Touch handling
		setOffS = new Sprite(settingX, 13 * settingY,
				this.mSetOffTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					// Same guard pattern. The alarm dialog needs the UI thread, so it is posted
					// there from the engine's touch thread.
					if (settingOnS.isVisible()) {
						if (!setOnS.isVisible()) {

							setOnS.setVisible(true);
							setOffS.setVisible(false);

							settingSpriteVisibilityFalse();

							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									// Both values are read fresh from preferences on each tap, so
									// the dialog shows the latest saved settings.
									isAlarmVol = new CommonMethods(
											Compass.this)
											.readPreference("isAlarmVolume");
									isBagSecurityAlarmTime = new CommonMethods(
											Compass.this)
											.readPreference("isBagSecurityAlarmTime");

									Log.e("isBagSecurityAlarmTime", ""
											+ isBagSecurityAlarmTime);
									Log.e("Compass>>>isBagSecurityAlarmTime",
											"" + isBagSecurityAlarmTime);

									Log.e("isAlarmVol", "" + isAlarmVol);
									Log.e("Compass>>>isAlarmVol", "" + isAlarmVol);
									new CommonMethods(Compass.this)
											.showAlertDialogSetOn(
													isBagSecurityAlarmTime,
													isAlarmVol);
								}
							});
						}

						else {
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
		this.mMainScene.attachChild(setOffS);
		setOffS.setVisible(false);
		this.mMainScene.registerTouchArea(setOffS);

		// No Ads ON sprite

		noadOnS = new Sprite(settingX, 17 * settingY,
				this.mNoadsOnTextureRegion);
		noadOnS.setSize(hsettingOffWidth, hsettingOffWidth);
		this.mMainScene.attachChild(noadOnS);
		noadOnS.setVisible(false);

		// No Ads OFF....Touch handling

		noadsOffS = new Sprite(settingX, 17 * settingY,
				this.mNoadsOffTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					// The no-ads tap queries the store inventory. mReceivedInventoryListener then
					// decides between a purchase and an already-owned message.
					if (settingOnS.isVisible()) {
						if (!noadOnS.isVisible()) {
							noadOnS.setVisible(true);
							noadsOffS.setVisible(false);

							settingSpriteVisibilityFalse();

							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									// isRestoreAds is left unchanged here, so an item that is not
									// owned leads into launchPurchaseFlow.
									mHelper.queryInventoryAsync(mReceivedInventoryListener);

								}

							});
						}

						else {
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
		this.mMainScene.attachChild(noadsOffS);
		noadsOffS.setVisible(false);
		this.mMainScene.registerTouchArea(noadsOffS);

		// restore ON sprite

		restoreOnS = new Sprite(settingX, settingY * 21,
				this.mRestoreOnTextureRegion);
		restoreOnS.setSize(hsettingOffWidth, hsettingOffWidth);
		this.mMainScene.attachChild(restoreOnS);
		restoreOnS.setVisible(false);

		// restore OFF....Touch handling

		restoreOffS = new Sprite(settingX, settingY * 21,
				this.mRestoreOffTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					// Restore uses the same inventory query as no-ads but sets isRestoreAds first,
					// so an item that is not owned produces a toast instead of a purchase.
					if (settingOnS.isVisible()) {
						if (!restoreOnS.isVisible()) {
							restoreOnS.setVisible(true);
							restoreOffS.setVisible(false);

							settingSpriteVisibilityFalse();

							isRestoreAds = true;
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									mHelper.queryInventoryAsync(mReceivedInventoryListener);

								}

							});

						}

						else {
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
		this.mMainScene.attachChild(restoreOffS);
		restoreOffS.setVisible(false);
		this.mMainScene.registerTouchArea(restoreOffS);

	}

	/**
	 * Converts decimal degrees to degrees, minutes and seconds text, with the sign carried by the
	 * N/S/E/W letter.
	 */
	public static String getFormattedLocationInDegree(double latitude,
			double longitude) {
		try {
			// Works in whole seconds so that rounding happens once. For example 12.5 gives 45000
			// seconds: 12 degrees, remainder 1800, which is 30 minutes and 0 seconds, giving
			// 12°30'0"N.
			int latSeconds = (int) Math.round(latitude * 3600);
			int latDegrees = latSeconds / 3600;
			// Integer division truncates toward zero, so the degrees keep the sign and the
			// remainder is made positive. For -33.8688: -121928 s gives -33 degrees and a
			// remainder of 3128, which is 52 minutes and 8 seconds, giving 33°52'8"S.
			latSeconds = Math.abs(latSeconds % 3600);
			int latMinutes = latSeconds / 60;
			latSeconds %= 60;

			int longSeconds = (int) Math.round(longitude * 3600);
			int longDegrees = longSeconds / 3600;
			longSeconds = Math.abs(longSeconds % 3600);
			int longMinutes = longSeconds / 60;
			longSeconds %= 60;
			// The letter comes from the original value, so -0.5 prints 0°30'0"S even though
			// latDegrees is 0.
			String latDirection = (latitude >= 0) ? "N" : "S";
			String lonDirection = (longitude >= 0) ? "E" : "W";

			return Math.abs(latDegrees) + "\u00b0" + latMinutes + "'" + latSeconds
					+ "\"" + latDirection + " " + Math.abs(longDegrees) + "\u00b0"
					+ longMinutes + "'" + longSeconds + "\"" + lonDirection;
		} catch (Exception e) {
			// Fallback output is plain decimal degrees with five decimals, separated by two
			// spaces.
			return "" + String.format("%8.5f", latitude) + "  "
					+ String.format("%8.5f", longitude);
		}
	}

	/**
	 * Releases the billing helper and stops the location updates requested in
	 * requestLocationUpdate for this listener.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mHelper != null)
			mHelper.dispose();
		// Set to null after dispose, and the null check above means a helper that never started is
		// skipped.
		mHelper = null;
		((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
	}

	// Listener that's called when we finish querying the items and subscription
	// states
	IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		// Handles results for both no-ads and restore. A failed query returns silently and leaves
		// the menu collapsed.
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			if (result.isFailure())
				return;
			
			// An owned item writes the disable-ads preference "1" that onSetContentView reads to
			// hide the banner.
			boolean mIsPremium = inventory.hasPurchase(ITEM_SKU);
			if (mIsPremium) {
				new CommonMethods(Compass.this).showMessageDialog(
						"You have already purchased this item. Purchase was not initiated.", null);
				new CommonMethods(Compass.this).setDisableAdsSharedPreference("1");

			} else if (isRestoreAds) {
				// Clears the restore flag so a later no-ads tap goes on to purchase.
				isRestoreAds = false;
				Toast.makeText(Compass.this,
						"You have not purchased this item.",
						Toast.LENGTH_LONG).show();

			} else {
				// Request code 10001 comes back through onActivityResult, where
				// mHelper.handleActivityResult picks it up before the pattern codes are checked.
				mHelper.launchPurchaseFlow(Compass.this, ITEM_SKU, 10001,
						mPurchaseFinishedListener, "");
			}

		}
	};

	// Callback for when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		// Failed or cancelled purchases return with no message. A success for ITEM_SKU logs the
		// order id and sets the same disable-ads preference as the owned case.
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

			if (result.isFailure()) {
				return;
			}

			if (purchase.getSku().equals(ITEM_SKU)) {
				String transactionID = purchase.getOrderId();
				Log.i(TAG, "Transaction ID " + transactionID);

				new CommonMethods(Compass.this).showMessageDialog(
						"Congrats!!! Your purchase is successful. Enjoy Ad free app", null);
				new CommonMethods(Compass.this).setDisableAdsSharedPreference("1");

			}

		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The billing helper sees every result first. Only results it does not handle reach the
		// superclass, but the pattern switch below runs either way.
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}

		// Pattern flow: REQ_ENTER_PATTERN comes from the reset button's compare screen; on success
		// it starts creation, whose REQ_CREATE_PATTERN result shows a confirmation toast.
		switch (requestCode) {

		// Pattern created
		case CommonMethods.REQ_CREATE_PATTERN:
			switch (resultCode) {
			case Activity.RESULT_OK:
				String msg = "You have successfully set the unlock pattern. "
						+ "You can activate Desk or Bag Security now.";
				Toast.makeText(this, msg, Toast.LENGTH_LONG).show();

				break;
			case Activity.RESULT_CANCELED:
				break;
			default:
				break;
			}
			break;

		// Old pattern confirmed, let the user create a new one
		case CommonMethods.REQ_ENTER_PATTERN:
			switch (resultCode) {
			case Activity.RESULT_OK:
				// Auto-save is switched on before the create screen opens, so the new pattern is
				// stored by the lock pattern library.
				AlpSettings.Security.setAutoSavePattern(this, true);
				Intent intent = new Intent(
						LockPatternActivity.ACTION_CREATE_PATTERN, null,
						Compass.this, LockPatternActivity.class);
				startActivityForResult(intent, CommonMethods.REQ_CREATE_PATTERN);
				break;

			case Activity.RESULT_CANCELED:
				break;
			}
		}
	}

	// Set setting sprite visibility during on click event

	private void settingSpriteVisibilityFalse() {
		// Collapses the menu: only the settings toggle stays visible. Each sub-button handler
		// calls this right after showing its own On sprite, so that pressed image is hidden again
		// at once.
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
	 * Reopens the menu and makes both the On and the Off sprite of every entry visible. The two
	 * sprites of each pair share a position, so the one attached later draws on top.
	 */
	private void settingSpriteVisibilityTrue() {
		settingOffS.setVisible(false);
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

	/**
	 * Gets a starting position and subscribes this activity to updates. If the best provider has
	 * no last fix, it also subscribes to the network provider, and if neither has a fix both
	 * coordinates become "0.00".
	 */
	public void requestLocationUpdate() {
		Criteria criteria;
		Location location = null;
		LocationManager lm = (LocationManager) this
				.getSystemService(Context.LOCATION_SERVICE);

		criteria = new Criteria();
		// enabledOnly is false, so the chosen provider may currently be switched off.
		String provider = lm.getBestProvider(criteria, false);
		location = lm.getLastKnownLocation(provider);
		// Updates at most every 100 ms and only after at least 1 metre of movement. Each one
		// arrives in onLocationChanged.
		lm.requestLocationUpdates(provider, 100, 1, this);

		if (location != null) {
			this.Longitude = String.valueOf(location.getLongitude());
			this.Latitude = String.valueOf(location.getLatitude());
		} else {
			// if the best provider has no last location, try the network one
			location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			// This second subscription is added alongside the first, so from then on both
			// providers deliver to onLocationChanged.
			lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 100, 1, this);
			if (location != null) {
				this.Longitude = String.valueOf(location.getLongitude());
				this.Latitude = String.valueOf(location.getLatitude());
			} else {
				this.Longitude = "0.00";
				this.Latitude = "0.00";
			}

		}
	}

	/**
	 * Stores the new fix, shows it in degree-minute-second form, and then asks Geocoder for the
	 * locality and admin area of the nearest address.
	 */
	@Override
	public void onLocationChanged(Location location) {

		this.Longitude = String.valueOf(location.getLongitude());
		this.Latitude = String.valueOf(location.getLatitude());
		Log.e("Longitude", "" + Longitude);
		Log.e("Latitude", "" + Latitude);
		// Coordinates go through the String fields and are parsed back, so the formatted text uses
		// the same values that were logged.
		String latLng = getFormattedLocationInDegree(
				Double.parseDouble(Latitude), Double.parseDouble(Longitude));
		String city = null;
		// latlongT is created in onLoadScene after location updates have been requested, so a fix
		// can arrive before the label exists.
		if (latlongT != null) {
			latlongT.setText(latLng);
		}

		try {
			// Reverse geocoding may throw, for example when no backend or network is available.
			// Any exception is printed and the city and state labels keep their old text.
			Geocoder gcd = new Geocoder(this, Locale.getDefault());
			List<Address> addresses = null;
			Log.e(this.getClass().getSimpleName(), "Address call started");
			addresses = gcd.getFromLocation(Double.parseDouble(Latitude),
					Double.parseDouble(Longitude), 1);
			Log.e(this.getClass().getSimpleName(), "Address call ended");
			// Only the first result is used. A missing locality or admin area leaves that label
			// unchanged, not blank.
			if (addresses.size() > 0)
				city = addresses.get(0).getLocality();
			String state = addresses.size() > 0 ? addresses.get(0).getAdminArea() : null;

			if (state != null) {
				stateT.setText(state);
			}
			
			if (city != null) {
				cityT.setText(city);
			    
			}

		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Provider status changes are ignored, so a disabled provider just stops sending updates.
	 */
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	/**
	 * AndEngine calls this after the scene is set. Nothing here needs work at that point.
	 */
	@Override
	public void onLoadComplete() {

	}

}
