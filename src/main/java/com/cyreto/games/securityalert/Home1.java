/*
 * Runs the home screen as an AndEngine activity: a 480×720 portrait scene with a torch toggle,
 * table and bag lock buttons, a tool box button and a help button, drawn over a bottom banner ad.
 * The base activity calls onSetContentView, onLoadEngine, onLoadResources and onLoadScene in turn,
 * and each step relies on fields set by the one before it. The device camera opened in
 * onLoadResources drives the torch methods and stays held until onDestroy or the exit dialog
 * releases it. A lock button either starts TableLock at once or first walks through the pattern
 * dialogs and onActivityResult.
 */
package com.cyreto.games.securityalert;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import haibison.android.lockpattern.LockPatternActivity;
import haibison.android.lockpattern.util.AlpSettings;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.BoundCamera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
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

public class Home1 extends BaseGameActivity {

	// ===========================================================
	// Constants
	// ===========================================================

	private static int CAMERA_WIDTH = 480;
	/**
	 * Scene size in world units: the BoundCamera, the RatioResolutionPolicy and every sprite
	 * position and size below are worked out from these two values.
	 */
	private static int CAMERA_HEIGHT = 720;

	// ===========================================================
	// Fields
	// ===========================================================

	private BoundCamera camera;
	/**
	 * Each atlas holds exactly one image at offset (0,0), so each region fills the top-left corner
	 * of its own 1024×2048 atlas.
	 */
	private BitmapTextureAtlas mBitmapTextureAtlas;
	private BitmapTextureAtlas mFlashOffTextureAtlas1; 
	private BitmapTextureAtlas mFlashOnTextureAtlas1;
	private BitmapTextureAtlas mTableLockOffAtlas; 
	private BitmapTextureAtlas mTableLockOnAtlas; 
	private BitmapTextureAtlas mBoxLockOffAtlas; 
	private BitmapTextureAtlas mBoxLockOnAtlas; 
	private BitmapTextureAtlas mSettingOffAtlas; 
	private BitmapTextureAtlas mSettingOnAtlas; 
	private BitmapTextureAtlas mHelpTextureAtlas;
	private BitmapTextureAtlas mPopUpTextureAtlas; 

	/**
	 * Off/On pairs are drawn at identical positions. The On image's visibility is the toggle
	 * state, and only the Off sprite is registered as a touch area.
	 */
	private TextureRegion mBackgroundTextureRegion;
	private TextureRegion mFlashOffRegion;
	private TextureRegion mFlashOnRegion;
	private TextureRegion mTableLockOffRegion;
	private TextureRegion mTableLockOnRegion;
	private TextureRegion mBoxLockOffRegion;
	private TextureRegion mBoxLockOnRegion;
	private TextureRegion mSettingOffRegion;
	private TextureRegion mSettingOnRegion;
	private TextureRegion mHelpTextureRegion;
	private TextureRegion mPopUpTextureRegion;

	/**
	 * bGround is not attached as a child; it is wrapped in the SpriteBackground that the scene
	 * gets at the end of onLoadScene.
	 */
	private Sprite bGround;
	private Sprite flashoNSk;
	private Sprite flashOffSk;
	private Sprite tableLockOn;
	private Sprite tableLockOff;
	private Sprite boxLockOn;
	private Sprite boxLockOff;
	private Sprite settingOn;
	private Sprite settingOff;
	private Sprite helpS;
	private Sprite popUpS;
	private Scene mMainScene;

	/**
	 * Help labels. They start hidden, and the help sprite shows or hides all four at once.
	 */
	private Text torchT;
	private Text tableT;
	private Text boxT;
	private Text settingT;

	/**
	 * Android camera device and its parameters for the torch. It stays null if opening fails, and
	 * releaseCamera sets it back to null.
	 */
	private Camera cameras; 
	private Parameters params;

	//fonts

	private BitmapTextureAtlas mainFontTexture;
	/**
	 * Font built in onLoadResources; its size comes from getTextSize.
	 */
	public Font font;


	private InterstitialAd interstitial;
	// ADS

	@SuppressLint("NewApi")
	@Override
	protected void onSetContentView() {

		// Replaces the base activity's content view so the engine surface and an ad banner share
		// one FrameLayout, which fills the screen.
		final FrameLayout frameLayout = new FrameLayout(this);
		frameLayout.setBackgroundResource(R.drawable.background);

		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT); 

		// SMART_BANNER lets the ad library pick the banner height for the screen width; the ad
		// unit id comes from CommonMethods.
		AdView adView = new AdView(this);

		adView.setAdUnitId(CommonMethods.MY_AD_UNIT_ID);

		adView.setAdSize(AdSize.SMART_BANNER);


		adView.refreshDrawableState();

		// The stored flag "1" (case ignored) hides the banner with GONE. Any other value shows it.
		// The ad request below is made either way.
		if (!(new CommonMethods(Home1.this)).getDisableAds().equalsIgnoreCase(
				"1")) {

			adView.setVisibility(View.VISIBLE);

		} else {
			adView.setVisibility(View.GONE);
		}

		// Full width, wrapped height and Gravity.BOTTOM pin the banner to the bottom edge of the
		// frame.
		final FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);


		// The surface is given mEngine as its renderer, so it draws whatever Engine onLoadEngine
		// returned.
		this.mRenderSurfaceView = new RenderSurfaceView(this);

		mRenderSurfaceView.setRenderer(mEngine);

		final android.view.ViewGroup.LayoutParams surfaceViewLayoutParams = new ViewGroup.LayoutParams(
				super.createSurfaceViewLayoutParams());

		// The surface is added first and the banner second, so the banner is drawn on top of the
		// game surface at the bottom.
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(adView, lp2);

		this.setContentView(frameLayout, frameLayoutLayoutParams);

	}


	@Override
	public void onLoadComplete() {

	}

	/**
	 * The display metrics are read here but none of the code below uses them; the scene size is
	 * fixed by CAMERA_WIDTH and CAMERA_HEIGHT.
	 */
	@Override
	public Engine onLoadEngine() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		// The camera shows world coordinates 0..480 by 0..720. RatioResolutionPolicy keeps that
		// 2:3 ratio and letterboxes the surface if the screen's ratio differs.
		this.camera = new BoundCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
				this.camera);
		// Touch handlers run on the engine's update thread and not the UI thread. That is why the
		// sprite handlers below wrap dialogs and toasts in runOnUiThread.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		engineOptions.setNeedsMusic(true);
		engineOptions.setNeedsSound(true);


		return new Engine(engineOptions);
	}

	/**
	 * Opens the camera for the torch, then creates the texture atlases, regions and font, and
	 * hands them to the engine's texture and font managers.
	 */
	@Override
	public void onLoadResources() {

		//flash
		try{
			// Any exception from opening the camera or reading its parameters is caught and
			// printed, which leaves the torch without a camera. torchTouchOnAction then shows a
			// toast instead of lighting the flash.
			if(cameras == null){
				cameras = Camera.open();
				params = cameras.getParameters();
			}
		}catch(Exception e){
			e.printStackTrace();
		}

		// 256×256 atlas for the font glyphs; the image atlases below are 1024×2048 each.
		this.mainFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mBitmapTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mFlashOffTextureAtlas1 = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFlashOnTextureAtlas1 = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mTableLockOffAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mTableLockOnAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mBoxLockOffAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mBoxLockOnAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mSettingOffAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mSettingOnAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mHelpTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mPopUpTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The base path must be set before createFromAsset, because each file name below is
		// resolved under assets/gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		this.mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "background.png", 0, 0);
		this.mFlashOffRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mFlashOffTextureAtlas1, this, "flash_off.png", 0, 0);
		this.mFlashOnRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mFlashOnTextureAtlas1, this, "flash_on.png", 0, 0);
		this.mTableLockOffRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTableLockOffAtlas, this, "Circle_TableOff.png", 0, 0);
		this.mTableLockOnRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTableLockOnAtlas, this, "Circle_TableOn.png", 0, 0);

		this.mBoxLockOffRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBoxLockOffAtlas, this, "Circle_BoxOff.png", 0, 0);
		this.mBoxLockOnRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBoxLockOnAtlas, this, "Circle_BoxOn.png", 0, 0);

		this.mSettingOffRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSettingOffAtlas, this, "Circle_SettingOff.png", 0, 0);
		this.mSettingOnRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSettingOnAtlas, this, "Circle_SettingOn.png", 0, 0);

		this.mHelpTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mHelpTextureAtlas, this, "help.png", 0, 0);
		this.mPopUpTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mPopUpTextureAtlas, this, "tool_popup.png", 0, 0);

		FontFactory.setAssetBasePath("font/");
		// The font is made from the default system typeface, not from an asset, so the "font/"
		// base path above has no effect on it. The last argument sets a cyan text colour.
		this.font = new Font(this.mainFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), getTextSize(), true, Color.rgb(102, 255, 255));

		// Uploads all twelve atlases, font atlas included; regions and the font can't be drawn
		// until their atlases are loaded.
		this.mEngine.getTextureManager().loadTextures(this.mBitmapTextureAtlas,this.mFlashOffTextureAtlas1,this.mFlashOnTextureAtlas1,this.mTableLockOnAtlas,this.mTableLockOffAtlas,this.mBoxLockOnAtlas,this.mBoxLockOffAtlas
				,this.mSettingOnAtlas, this.mSettingOffAtlas, this.mHelpTextureAtlas, this.mPopUpTextureAtlas, this.mainFontTexture); 

		this.mEngine.getFontManager().loadFonts(font);



	}


	/**
	 * Builds the scene. Each button is an Off sprite with a touch handler, stacked on a passive On
	 * sprite. Sizes and positions are fractions of the 480×720 scene.
	 */
	@Override
	public Scene onLoadScene() {
		// ============ Call Engine Method ==================
		this.mMainScene = new Scene();
		// FPSLogger logs the frame rate; it is registered on the engine and not on the scene.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		//============ bg =========================
		this.bGround = new Sprite(0.0f, 0.0f, this.mBackgroundTextureRegion);
		// Stretches the background image to the full 480×720 scene.
		this.bGround.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
		final SpriteBackground bg = new SpriteBackground(this.bGround);

		//	====================left ==============================

		//flash on
		final float hFlashOnWidth = CAMERA_WIDTH * 0.25f;
		// The torch On image sits under the touchable Off sprite and starts hidden. Both are
		// 480×0.25 = 120 wide.
		this.flashoNSk = new Sprite(0.0f, 0.0f, this.mFlashOnRegion);
		this.flashoNSk.setSize(hFlashOnWidth, hFlashOnWidth);
		// x = 480 − 120×4 = 0, the left edge. y is the flash-off region's height divided by 50.
		this.flashoNSk.setPosition(CAMERA_WIDTH - this.flashoNSk.getWidth() * 4f , this.mFlashOffRegion.getHeight() / 50 );
		this.mMainScene.attachChild(this.flashoNSk);
		this.flashoNSk.setVisible(false);

		//flash off
		final float hFlashOffWidth = CAMERA_WIDTH * 0.25f;
		// Off sprite for the torch. On ACTION_DOWN it flips which image shows and turns the flash
		// on or off to match; ACTION_UP does nothing. Returning true consumes the touch.
		this.flashOffSk = new Sprite(0.0f, 0.0f, this.mFlashOffRegion){
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					// The On image's visibility is the torch state: hidden means off, so this
					// press turns the torch on.
					if(!Home1.this.flashoNSk.isVisible()){
						Home1.this.flashoNSk.setVisible(true);
						Home1.this.flashOffSk.setVisible(false);

						//torch on

						torchTouchOnAction();

					}else{
						Home1.this.flashOffSk.setVisible(true);
						Home1.this.flashoNSk.setVisible(false);

						//torch off
						torchTouchOffAction();
					}


					break; 
				case TouchEvent.ACTION_UP:                             

					break;
				}
				return true;
			};


		};
		this.flashOffSk.setSize(hFlashOffWidth, hFlashOffWidth);
		this.flashOffSk.setPosition(CAMERA_WIDTH - this.flashOffSk.getWidth() * 4f , this.mFlashOffRegion.getHeight() / 50 );
		this.mMainScene.attachChild(this.flashOffSk);
		this.flashOffSk.setVisible(true);
		// Only registered sprites receive onAreaTouched; the On sprites are never registered.
		this.mMainScene.registerTouchArea(this.flashOffSk);

		//torch text
		this.torchT = new Text(CAMERA_WIDTH / 4, CAMERA_WIDTH / 13, this.font, "TURNS TORCH ON OR OFF");
		// Label at (120, 36): 480/4 = 120, and 480/13 = 36 by integer division.
		this.mMainScene.attachChild(this.torchT);
		this.torchT.setVisible(false);

		//=========================================right ================================

		//table on
		final float hTableOnWidth = CAMERA_WIDTH * 0.4f;
		// Table lock On image, 480×0.4 = 192 square.
		this.tableLockOn = new Sprite(0.0f, 0.0f, this.mTableLockOnRegion);
		this.tableLockOn.setSize(hTableOnWidth, hTableOnWidth);
		// x = 480 − 192×1.8 = 134.4 and y = 720 − 192×3.5 = 48, the top button of the right-hand
		// column.
		this.tableLockOn.setPosition(CAMERA_WIDTH - this.tableLockOn.getWidth() * 1.8f , CAMERA_HEIGHT - this.tableLockOn.getHeight() * 3.5f);
		this.mMainScene.attachChild(this.tableLockOn);
		this.tableLockOn.setVisible(false);

		//table off
		final float hTableOffWidth = CAMERA_WIDTH * 0.4f;
		// Off sprite for table security. A press either enters TableLock at once, when a pattern
		// is stored, or starts the pattern setup dialog.
		this.tableLockOff = new Sprite(0.0f, 0.0f, this.mTableLockOffRegion){
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:

					if(!Home1.this.tableLockOn.isVisible()){
						Home1.this.tableLockOn.setVisible(true);
						Home1.this.tableLockOff.setVisible(false);

						// A stored pattern must be non-null and non-empty before a lock mode can
						// start. Otherwise the On image stays lit until the dialog's No button or
						// a cancelled pattern screen turns it off.
						if(AlpSettings.Security.getPattern(Home1.this) != null && 
								AlpSettings.Security.getPattern(Home1.this).length > 0){

							// The extra's key and value are both "table"; the bag button sends
							// "pocket" the same way. Home1 finishes so it does not stay under the
							// lock screen.
							Intent intent = new Intent(Home1.this, TableLock.class);
							intent.putExtra("table", "table");
							startActivity(intent);
							Home1.this.finish();
						}else {

							//enter pattern
							Home1.this.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									// Runs on the UI thread because this handler runs on the
									// update thread.
									showAlertDialog("Tap on the Lock to activate Table Top Security when you lay the device unattended to secure it from theft");

								}
							});

						}

					}else{
						// Pressing again while the On image shows only turns the button back off,
						// with no other action.
						Home1.this.tableLockOff.setVisible(true);
						Home1.this.tableLockOn.setVisible(false);

					}
					break; 
				case TouchEvent.ACTION_UP:                             

					break;
				}
				return true;
			};


		};
		// The Off sprite gets the same size and position as its On image so the two overlap
		// exactly.
		this.tableLockOff.setSize(hTableOffWidth, hTableOffWidth);
		this.tableLockOff.setPosition(CAMERA_WIDTH - this.tableLockOff.getWidth() * 1.8f , CAMERA_HEIGHT - this.tableLockOff.getHeight() * 3.5f);
		this.mMainScene.attachChild(this.tableLockOff);
		this.tableLockOff.setVisible(true);
		this.mMainScene.registerTouchArea(this.tableLockOff);

		//table text
		this.tableT = new Text(CAMERA_WIDTH / 1.5f, CAMERA_WIDTH / 4, this.font, "TABLE SECURITY");
		// Label at (320, 120): 480/1.5 = 320 and 480/4 = 120.
		this.mMainScene.attachChild(this.tableT);
		this.tableT.setVisible(false);

		//box on
		final float hBoxOnWidth = CAMERA_WIDTH * 0.4f;
		// Bag lock On image, 192 square like the table button.
		this.boxLockOn = new Sprite(0.0f, 0.0f, this.mBoxLockOnRegion);
		this.boxLockOn.setSize(hBoxOnWidth, hBoxOnWidth);
		// y = 720 − 192×2.5 = 240, one button height (192) below the table button's y of 48.
		this.boxLockOn.setPosition(CAMERA_WIDTH - this.boxLockOn.getWidth() * 1.8f , CAMERA_HEIGHT - this.boxLockOn.getHeight() * 2.5f);
		this.mMainScene.attachChild(this.boxLockOn);
		this.boxLockOn.setVisible(false);

		//box off
		final float hBoxOffWidth = CAMERA_WIDTH * 0.4f;
		// Off sprite for bag security, with the same flow as the table button except for the
		// intent extra.
		this.boxLockOff = new Sprite(0.0f, 0.0f, this.mBoxLockOffRegion){
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					if(!Home1.this.boxLockOn.isVisible()){
						Home1.this.boxLockOn.setVisible(true);
						Home1.this.boxLockOff.setVisible(false);

						// The same stored-pattern check as the table button, so either lock needs
						// a pattern first.
						if(AlpSettings.Security.getPattern(Home1.this) != null && 
								AlpSettings.Security.getPattern(Home1.this).length > 0){

							Intent intent = new Intent(Home1.this, TableLock.class);
							// "pocket" is the key and value TableLock receives for this mode.
							intent.putExtra("pocket", "pocket");
							startActivity(intent);
							Home1.this.finish();

						}else {

							//enter pattern
							Home1.this.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									// The No and Yes handlers of this dialog reset both lock
									// buttons or start pattern creation, so the same dialog serves
									// both modes.
									showAlertDialog("Tap on the Lock to activate Table Top Security when you lay the device unattended to secure it from theft");

								}
							});

						}

					}else{
						Home1.this.boxLockOff.setVisible(true);
						Home1.this.boxLockOn.setVisible(false);

					}
					break; 
				case TouchEvent.ACTION_UP:                             

					break;
				}
				return true;
			};


		};
		this.boxLockOff.setSize(hBoxOffWidth, hBoxOffWidth);
		this.boxLockOff.setPosition(CAMERA_WIDTH - this.boxLockOff.getWidth() * 1.8f , CAMERA_HEIGHT - this.boxLockOff.getHeight() * 2.5f);
		this.mMainScene.attachChild(this.boxLockOff);
		this.boxLockOff.setVisible(true);
		this.mMainScene.registerTouchArea(this.boxLockOff);

		//box text
		this.boxT = new Text(CAMERA_WIDTH / 1.5f, CAMERA_WIDTH / 1.5f, this.font, "BAG SECURITY");
		this.mMainScene.attachChild(this.boxT);
		this.boxT.setVisible(false);

		//setting on
		final float hSettingOnWidth = CAMERA_WIDTH * 0.4f;
		// Tool box On image, same 192 size as the lock buttons.
		this.settingOn = new Sprite(0.0f, 0.0f, this.mSettingOnRegion);
		this.settingOn.setSize(hSettingOnWidth, hSettingOnWidth);
		// y = 720 − 192×1.5 = 432, the third button in the column, 192 below the bag button.
		this.settingOn.setPosition(CAMERA_WIDTH - this.settingOn.getWidth() * 1.8f , CAMERA_HEIGHT - this.settingOn.getHeight() * 1.5f);
		this.mMainScene.attachChild(this.settingOn);
		this.settingOn.setVisible(false);

		//setting off
		final float hSettingOffWidth = CAMERA_WIDTH * 0.4f;
		// Off sprite for the tool box. A press switches to the Toolscreen activity and finishes
		// this one.
		this.settingOff = new Sprite(0.0f, 0.0f, this.mSettingOffRegion){
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					if(!Home1.this.settingOn.isVisible()){
						Home1.this.settingOn.setVisible(true);
						Home1.this.settingOff.setVisible(false);

						// Starts Toolscreen and finishes Home1, so going back from the tool box
						// does not return to this scene instance.
						startActivity(new Intent(Home1.this, Toolscreen.class));
						Home1.this.finish();

					}else{
						Home1.this.settingOff.setVisible(true);
						Home1.this.settingOn.setVisible(false);

					}
					break; 
				case TouchEvent.ACTION_UP:                             

					break;
				}
				return true;
			};


		};
		this.settingOff.setSize(hSettingOffWidth, hSettingOffWidth);
		this.settingOff.setPosition(CAMERA_WIDTH - this.settingOff.getWidth() * 1.8f , CAMERA_HEIGHT - this.settingOff.getHeight() * 1.5f);
		this.mMainScene.attachChild(this.settingOff);
		this.settingOff.setVisible(true);
		this.mMainScene.registerTouchArea(this.settingOff);

		//setting text
		this.settingT = new Text(CAMERA_WIDTH / 1.5f, CAMERA_WIDTH / 0.95f, this.font, "TOOL BOX");
		// Label at (320, ≈505.3): 480/1.5 = 320 and 480/0.95 ≈ 505.3.
		this.mMainScene.attachChild(this.settingT);
		this.settingT.setVisible(false);


		//back pop up
		final float hsubBackgroundWidth = CAMERA_WIDTH ;
		// Pop-up image at (12, 160). It is hidden, never made visible here and never registered
		// for touch.
		this.popUpS = new Sprite(12, CAMERA_WIDTH / 3,
				this.mPopUpTextureRegion);
		// Size 480/1.05 ≈ 457.1 wide by 480 tall.
		this.popUpS.setSize(hsubBackgroundWidth / 1.05f, hsubBackgroundWidth );
		this.mMainScene.attachChild(this.popUpS);
		this.popUpS.setVisible(false);


		//============== Help =====================
		final float hhelpWidth = CAMERA_WIDTH * 0.13f;
		// Help button, 480×0.13 = 62.4 square. Each press toggles the four labels together.
		this.helpS = new Sprite(0.0f, 0.0f, this.mHelpTextureRegion) {
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					// All four labels show only when all four are hidden; if any one is showing,
					// all are hidden. This keeps the four in step.
					if(!Home1.this.torchT.isVisible() && !Home1.this.tableT.isVisible() && !Home1.this.boxT.isVisible() && !Home1.this.settingT.isVisible()){
						Home1.this.torchT.setVisible(true);
						Home1.this.tableT.setVisible(true);
						Home1.this.boxT.setVisible(true);
						Home1.this.settingT.setVisible(true);
					}else {
						Home1.this.torchT.setVisible(false);
						Home1.this.tableT.setVisible(false);
						Home1.this.boxT.setVisible(false);
						Home1.this.settingT.setVisible(false);
					}

					break; 
				case TouchEvent.ACTION_UP:                             

					break;
				}
				return true;
			};


		};
		this.helpS.setSize(hhelpWidth, hhelpWidth);
		// x = 480 − 62.4×1.07 ≈ 413.2 and y = 720 − 62.4×1.2 = 645.12, near the bottom-right
		// corner.
		this.helpS.setPosition(CAMERA_WIDTH - this.helpS.getWidth() * 1.07f, CAMERA_HEIGHT - this.helpS.getHeight() * 1.2f);
		this.mMainScene.attachChild(this.helpS);
		this.helpS.setVisible(true);
		this.mMainScene.registerTouchArea(this.helpS);


		// The background is set last and returned with the scene; the engine shows this scene
		// after onLoadScene.
		this.mMainScene.setBackground(bg);

		return this.mMainScene;
	}

	/**
	 * Lights the flash by putting the camera in torch mode and starting preview. If the device has
	 * no flash feature, it does nothing.
	 */
	private void torchTouchOnAction() {

		// Read fresh from the package manager on each press.
		boolean hasFlash = getApplicationContext().getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

		if(hasFlash){
			if(cameras != null){
				// Parameters are re-read from the camera before the flash mode changes, so any
				// other settings the camera holds are kept.
				params = cameras.getParameters();
				params.setFlashMode(Parameters.FLASH_MODE_TORCH);
				cameras.setParameters(params);            
				cameras.startPreview();
			}else {
				Home1.this.runOnUiThread(new Runnable() {                                 

					@Override
					public void run() {
						Toast.makeText(Home1.this, "Failed to detect Camera for flash", Toast.LENGTH_LONG).show(); 

					}
				});
			}


		}



	}

	/**
	 * Turns the flash off with the params object held from the last read, then stops preview. With
	 * no camera it does nothing.
	 */
	private void torchTouchOffAction() {

		if(cameras != null){
			params.setFlashMode(Parameters.FLASH_MODE_OFF);
			cameras.setParameters(params);             
			cameras.stopPreview();
		}

	}

	/**
	 * The camera is released after the base class's own onDestroy work.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		releaseCamera();
	}

	// Nulling the camera keeps the torch methods from using a released camera.
	private void releaseCamera() {
		if(cameras != null){
			cameras.stopPreview();
			cameras.release();
		}
		cameras = null;
	}

	/**
	 * The back key opens a confirm dialog instead of closing at once; only its Yes button finishes
	 * the activity.
	 */
	@Override
	public void onBackPressed() {

		String msg = "Are You sure you want to exit?";

		showExitAlertDialog(msg);

		return;
	}


	// Alert Dialog Exit
	private void showExitAlertDialog(String msg) {
		// Custom layout with its title hidden; the dialog can't be cancelled by back or outside
		// taps, so one of its buttons must be pressed.
		final Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.alert_dialog_view, null);
		TextView title = (TextView) layout.findViewById(R.id.title);
		TextView message = (TextView) layout.findViewById(R.id.message);
		title.setVisibility(View.GONE);
		message.setText(msg);
		builder.setView(layout);
		builder.setCancelable(false)
		.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int id) {
				dialog.cancel();                     
			}
		})
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int id) {

				// The camera is released before finishing so the torch goes off and the device is
				// freed.
				releaseCamera();

				dialog.cancel();
				finish();
			}
		});

		final AlertDialog alert = builder.create();
		alert.show();
	}

	// Alert Dialog
	private void showAlertDialog(String msg) {
		// Asks whether to create an unlock pattern. It is non-cancelable, so the lock button's lit
		// state is settled only by No or Yes.
		final Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.alert_dialog_view, null);
		TextView title = (TextView) layout.findViewById(R.id.title);
		TextView message = (TextView) layout.findViewById(R.id.message);
		title.setVisibility(View.GONE);
		message.setText(msg);
		builder.setView(layout);
		builder.setCancelable(false)
		.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int id) {
				dialog.cancel();

				// No turns both lock buttons off, because either one may have opened this dialog.
				Home1.this.tableLockOff.setVisible(true);
				Home1.this.tableLockOn.setVisible(false);
				Home1.this.boxLockOn.setVisible(false);
				Home1.this.boxLockOff.setVisible(true);
			}
		})
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int id) {
				dialog.cancel();



				// Auto-save makes LockPatternActivity store the new pattern, so getPattern returns
				// it on the next tap. REQ_CREATE_PATTERN is the code handled in onActivityResult.
				AlpSettings.Security.setAutoSavePattern(Home1.this, true);
				// Opens the library's pattern-creation screen; its result arrives in
				// onActivityResult with this request code.
				Intent intent = new Intent(
						LockPatternActivity.ACTION_CREATE_PATTERN, null,
						Home1.this, LockPatternActivity.class);
				startActivityForResult(intent, CommonMethods.REQ_CREATE_PATTERN);
			}
		});

		final AlertDialog alert = builder.create();
		alert.show();

	}


	//Alert Dialog after successful Lock Pattern setting
	private void showAlertDialogAfterSuccessfulLockPattern(String msg) {
		// The same custom dialog layout, this time with a visible title. OK is its only button and
		// leads straight into a lock mode.
		final Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.alert_dialog_view, null);
		TextView title = (TextView) layout.findViewById(R.id.title);
		TextView message = (TextView) layout.findViewById(R.id.message);
		title.setVisibility(View.VISIBLE);
		title.setText("Congratulations!");
		message.setText(msg);
		builder.setView(layout);
		builder.setCancelable(false)
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int id) {
				dialog.cancel();

				// Enters the mode whose control started the pattern setup.
				String mode = boxLockOn.isVisible() ? "pocket" : "table";
				// The extra key and value are both the chosen mode name, matching what the lock
				// buttons send for "table" or "pocket".
				Intent intent = new Intent(Home1.this, TableLock.class);
				intent.putExtra(mode, mode);
				startActivity(intent);
				Home1.this.finish();
			}
		});

		final AlertDialog alert = builder.create();
		alert.show();

	}

	/**
	 * Finishes the pattern-setup flow that showAlertDialog's Yes button started.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only REQ_CREATE_PATTERN is handled. Any other code is ignored.
		switch (requestCode) {
		case CommonMethods.REQ_CREATE_PATTERN: {
			switch (resultCode) {
			// The pattern was created and auto-saved, so the next step enters the pending lock
			// mode through the success dialog.
			case Activity.RESULT_OK:
				String msg = "You have successfully set the unlock pattern. You can activate Desk or Bag Security now.";
				showAlertDialogAfterSuccessfulLockPattern(msg);

				break;
			// A cancelled setup turns both lock buttons off, the same as pressing No. Other result
			// codes change nothing.
			case Activity.RESULT_CANCELED:

				tableLockOff.setVisible(true);
				tableLockOn.setVisible(false);
				boxLockOn.setVisible(false);
				boxLockOff.setVisible(true);

			}

			break;
		}
		}


	}


	/**
	 * Font size scaled to the scene width: 480 × 26 / 720 ≈ 17.33.
	 */
	private float getTextSize() {
		return (CAMERA_WIDTH * 26f / 720f);
	}

}
