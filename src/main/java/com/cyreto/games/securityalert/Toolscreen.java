/*
 * Shows an AndEngine tools menu in a portrait camera of 480 by 720 units, with an ad banner laid
 * over the bottom of the Android view. The base activity calls onLoadEngine, onLoadResources and
 * onLoadScene in that order, so every atlas, region and the font must exist before the scene
 * builds sprites from them. Tool icons start other activities. A column of on/off sprite pairs
 * forms a settings menu whose rows share visibility state through the two settingSpriteVisibility
 * helpers. The No Ads and Restore rows query billing through mHelper, whose listeners write the
 * ads-disabled preference read by onSetContentView, and the Reset row starts a pattern check that
 * onActivityResult chains into pattern creation.
 */
package com.cyreto.games.securityalert;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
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
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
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

/**
 * Engine lifecycle callbacks build the scene once, and touch handlers, billing listeners and
 * onActivityResult then share the sprite and helper fields below.
 */
public class Toolscreen extends BaseGameActivity{
	
	/**
	 * Passed unchanged to the IabHelper constructor in onLoadScene.
	 */
	private static final String applicationPublicKey ="YOUR_BASE64_ENCODED_PUBLIC_KEY";
	
	/** Screen Width */
	private static int CAMERA_WIDTH = 480;

	/** Screen Height */
	private static int CAMERA_HEIGHT = 720;
	
	/**
	 * Tool labels; they are attached under the popup sprite, so their coordinates are local to it.
	 */
	private Text verticalT,horizontalOneT,surfaceOneT,compassT,hooterT,reviewT,verticalTtwo,horizontalTwoT,surfaceTwoT;
	
	/**
	 * Fixed view of 480 by 720 units; every position and size in this class is in these units, not
	 * device pixels.
	 */
	private BoundCamera camera;
	
	//********************BITMAP TEXTURE ATLASES*****************//
	private BitmapTextureAtlas mVerticalTextureAtlas, mHorizontalTextureAtlas, mSurfaceTextureAtlas,mCompassTextureAtlas,mHooterTextureAtlas,mReviewTextureAtlas, mSubBackgroundTextureAtlas,
														mBitmapTextureAtlas, mHomeTextureAtlas, mSettingOnTextureAtlas, mSettingOffTextureAtlas, mResetOnTextureAtlas, mResetOffTextureAtlas;
	/**
	 * Every image has its own atlas and is always placed at its origin, so no two images share
	 * texture space.
	 */
	private BitmapTextureAtlas mFeedbackOnTextureAtlas, mFeedbackOffTextureAtlas, mSetOnTextureAtlas, mSetOffTextureAtlas, mNoadsOnTextureAtlas, mNoadsOffTextureAtlas,mRestoreOnTextureAtlas,mRestoreOffTextureAtlas;
    //*******************TEXTURE REGIONS*************************//
	private TextureRegion mVerticalTextureRegion, mHorizontalTextureRegion, mSurfaceTextureRegion,mCompassTextureRegion,mHooterTextureRegion,mReviewTextureRegion,mHomeTextureRegion,
														mSubBackgroundTextureRegion, mBackgroundTextureRegion,mSettingOnTextureRegion, mSettingOffTextureRegion, mResetOnTextureRegion;
	/**
	 * Each settings row has an On and an Off region; both are drawn at the same spot and
	 * visibility picks the look.
	 */
	private TextureRegion mResetOffTextureRegion, mFeedbackOnTextureRegion, mFeedbackOffTextureRegion, mSetOnTextureRegion, mSetOffTextureRegion, mNoadsOnTextureRegion, mNoadsOffTextureRegion;
	private TextureRegion mRestoreOnTextureRegion,mRestoreOffTextureRegion;
	
                
	//**********************SPRITES**************************//
	
	private Sprite verticalS,horizontalS,surfaceS,compassS,hooterS,reviewS, subBackgroundS, bGround,homeS, settingOnS, settingOffS, resetOnS, resetOffS, feedbackOnS;
	private Sprite feedbackOffS, setOnS, setOffS, noadOnS, noadsOffS,restoreOnS,restoreOffS;
	/**
	 * Root of everything drawn here; while the tools are built its last child is the popup sprite.
	 */
	private Scene mMainScene;
	/**
	 * Created in onLoadScene and disposed in onDestroy; the billing rows, both listeners and
	 * onActivityResult all go through it.
	 */
	private IabHelper mHelper;

	
	/**
	 * One font shared by every label, sized by getTextSize.
	 */
	public Font font;
	private BitmapTextureAtlas mainFontTexture;
	
	/**
	 * Product id checked by both billing listeners and passed to launchPurchaseFlow.
	 */
	private String ITEM_SKU="com.cyreto.adfree";
	private String TAG="com.hiapp.inappbilling";
	
	/**
	 * Set true only by the Restore row, just before its query, so the inventory listener reports
	 * instead of starting a purchase.
	 */
	private boolean isRestoreAds=false;
	
	
	/**
	 * Replaces the base layout with a frame holding the render surface and, on top of it, the ad
	 * banner.
	 */
	@Override
	protected void onSetContentView() {
		
FrameLayout frameLayout = new FrameLayout(this);
		
		// The drawable shows behind the render surface in the frame.
		frameLayout.setBackgroundResource(R.drawable.background);
		LayoutParams frameLayoutLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		// Create an ad.
		AdView adView = new AdView(this);
		// The banner is hidden when the disable-ads preference equals "1" (case ignored);
		// visibility is set only here, so a purchase made in this session leaves the current
		// banner showing until the activity is created again.
		adView.setAdUnitId(CommonMethods.MY_AD_UNIT_ID);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.refreshDrawableState();
		if(!new CommonMethods(this).getDisableAds().equalsIgnoreCase("1")){
			adView.setVisibility(View.VISIBLE);
		} else {
			adView.setVisibility(View.GONE);
		}
		// Full width, natural height, pinned to the bottom centre of the frame.
		LayoutParams adViewLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,	Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
		// Start loading the ad in the background.
		adView.loadAd(adRequest);

		// Create the mRenderSurfaceView:
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// The renderer is mEngine, which the base activity gets from onLoadEngine before this
		// method runs.
		mRenderSurfaceView.setRenderer(mEngine);

		// Copies the surface layout params the base class would use, so scaling under
		// RatioResolutionPolicy still applies.
		final ViewGroup.LayoutParams surfaceViewLayoutParams = new ViewGroup.LayoutParams(super.createSurfaceViewLayoutParams());
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);

		// Added after the surface view, so the banner draws over the game area instead of
		// shrinking it.
		frameLayout.addView(adView, adViewLayoutParams);
		this.setContentView(frameLayout, frameLayoutLayoutParams);	}

	/**
	 * Builds the engine with the fixed camera; nothing else may use mEngine before this returns.
	 */
	@Override
	public Engine onLoadEngine() {
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);		

		// The camera spans x 0 to 480 and y 0 to 720.
		camera=new BoundCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);			

		// Full screen, portrait; RatioResolutionPolicy keeps the 2:3 aspect and letterboxes on
		// screens of other shapes.
		final EngineOptions engineOptions = new EngineOptions(true,ScreenOrientation.PORTRAIT,new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),camera);	
		// Touch handlers run on the engine update thread, not the UI thread, which is why dialog
		// and billing calls below are posted with runOnUiThread.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		engineOptions.setNeedsMusic(true);		
		engineOptions.setNeedsSound(true);		
		return new Engine(engineOptions);
		
	}

	@Override
	public void onLoadResources() {
		
		// Glyph atlas for the roughly 17-unit font built below.
		this.mainFontTexture = new BitmapTextureAtlas(256, 256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Each image is placed at (0,0) of its own 1024 by 2048 atlas, so an image must be no
		// larger than that.
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		this.mSubBackgroundTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mVerticalTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mHorizontalTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mSurfaceTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mCompassTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mHooterTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mReviewTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		this.mHomeTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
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

		// Set the base path for the all sprite images
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		this.mSubBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSubBackgroundTextureAtlas, this, "tool_popup.png", 0, 0);
		this.mVerticalTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mVerticalTextureAtlas, this, "vertical.png", 0, 0);
		this.mHorizontalTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mHorizontalTextureAtlas, this, "horizontal.png", 0, 0);
		this.mSurfaceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSurfaceTextureAtlas, this, "surface.png", 0, 0);
		this.mCompassTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mCompassTextureAtlas, this, "compass.png", 0, 0);
		this.mHooterTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mHooterTextureAtlas, this, "hooter.png", 0, 0);		
		this.mReviewTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mReviewTextureAtlas, this, "review.png", 0, 0);
		// The full-screen background goes in mBitmapTextureAtlas, not an atlas named after it.
		this.mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "background.png", 0, 0);
		this.mHomeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mHomeTextureAtlas, this, "HomeIcon.png", 0, 0);
		this.mSettingOnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSettingOnTextureAtlas, this, "Setting_on.png", 0, 0);
		this.mSettingOffTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSettingOffTextureAtlas, this, "Setting_off.png", 0, 0);
		this.mResetOnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mResetOnTextureAtlas, this, "resetOn.png", 0, 0);
		this.mResetOffTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mResetOffTextureAtlas, this, "resetOff.png", 0, 0);
		this.mFeedbackOnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mFeedbackOnTextureAtlas, this, "feedbackOn.png", 0, 0);
		this.mFeedbackOffTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mFeedbackOffTextureAtlas, this, "feedbackOff.png", 0, 0);
		this.mSetOnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSetOnTextureAtlas, this, "setOn.png", 0, 0);
		this.mSetOffTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSetOffTextureAtlas, this, "setOff.png", 0, 0);
		this.mNoadsOnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mNoadsOnTextureAtlas, this, "no_adsOn.png", 0, 0);
		this.mNoadsOffTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mNoadsOffTextureAtlas, this, "no_adsOff.png", 0, 0);
		this.mRestoreOnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mRestoreOnTextureAtlas, this, "restoreOn.png", 0, 0);
		this.mRestoreOffTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mRestoreOffTextureAtlas, this, "restoreOff.png", 0, 0);
		
		
		FontFactory.setAssetBasePath("font/");
		// Antialiased white default typeface; with a 480 width getTextSize gives 480 × 26 / 720 ≈
		// 17.33.
		this.font = new Font(this.mainFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), getTextSize(), true, Color.WHITE);
		
			
		// Every atlas must appear in this list to be uploaded; a region whose atlas is left out
		// has no texture when its sprite draws.
		this.mEngine.getTextureManager().loadTextures(this.mainFontTexture, this.mBitmapTextureAtlas, this.mSubBackgroundTextureAtlas, this.mVerticalTextureAtlas, this.mHorizontalTextureAtlas, 
				this.mSurfaceTextureAtlas, this.mCompassTextureAtlas, this.mHooterTextureAtlas, this.mReviewTextureAtlas, this.mHomeTextureAtlas, this.mSettingOnTextureAtlas, this.mSettingOffTextureAtlas, 
				this.mResetOnTextureAtlas, this.mResetOffTextureAtlas, this.mFeedbackOnTextureAtlas, this.mFeedbackOffTextureAtlas, this.mSetOnTextureAtlas, this.mSetOffTextureAtlas, this.mNoadsOnTextureAtlas, 
				this.mNoadsOffTextureAtlas, this.mRestoreOnTextureAtlas, this.mRestoreOffTextureAtlas);		
		// Fonts are uploaded through their own manager, separately from the atlases.
		this.mEngine.getFontManager().loadFonts(this.font);
		
		
		
	}

	/**
	 * Starts billing setup and builds the whole scene; the layout numbers in the comments assume
	 * the 480-unit width.
	 */
	@Override
	public Scene onLoadScene() {
		
		String base64EncodedPublicKey = applicationPublicKey;
		// Setup runs asynchronously and its outcome is only logged; nothing else records whether
		// it succeeded.
		mHelper = new IabHelper(this, base64EncodedPublicKey);
		
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {			   
		public void onIabSetupFinished(IabResult result) {           
		if (!result.isSuccess()) {                
		// Oh noes, there was a problem.                
		Log.i(TAG, "In-app Billing setup failed: " +                        result);            
		} else {                
		Log.i(TAG, "In-app Billing is set up OK");           
		}        }    });
		
		this.mMainScene = new Scene();
		// Logs the frame rate from the engine update loop.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		// Background
		this.bGround = new Sprite(0, 0, this.mBackgroundTextureRegion);
		this.bGround.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
		SpriteBackground bg = new SpriteBackground(bGround);
		
		
		// 0.15 × 480 = 72, so the home icon is a 72-unit square.
		final float hhomeWidth=(0.15f * CAMERA_WIDTH);		
		
		// Placed from its own texture size: x is a tenth-and-a-half of the image width and y a
		// sixth of its height, so a larger image moves the icon.
		this.homeS=new Sprite(this.mHomeTextureRegion.getWidth()/10.5f , this.mHomeTextureRegion.getHeight()/6, this.mHomeTextureRegion){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
					
				case TouchEvent.ACTION_DOWN:
						// Opens Home1 and finishes this screen so it does not stay under the new
						// one.
						startActivity(new Intent(Toolscreen.this, Home1.class));
						finish();
						break;
				}
				// Returning true marks the touch handled for every action, not only ACTION_DOWN.
				return true;
			}
		};
		this.homeS.setSize(hhomeWidth, hhomeWidth);
		this.mMainScene.attachChild(this.homeS);
		this.homeS.setVisible(true);
		// Without registration onAreaTouched is never called; the same holds for every sprite
		// registered below.
		this.mMainScene.registerTouchArea(homeS);
		
		//SubBackground
		
		final float hsubBackgroundWidth=CAMERA_WIDTH;
		// At x 12, y 480 / 3 = 160, sized 480 / 1.05 ≈ 457.1 by 480, so it ends at y 640.
		this.subBackgroundS = new Sprite(12, CAMERA_WIDTH/3f, this.mSubBackgroundTextureRegion);
		this.subBackgroundS.setSize((hsubBackgroundWidth/1.05f), hsubBackgroundWidth);
		// Attached straight to the scene, so until the settings sprites are added it is the
		// scene's last child, which every getLastChild call below depends on.
		this.mMainScene.attachChild(this.subBackgroundS);
		this.subBackgroundS.setVisible(true);
		
		
		//VerticalUtil
		
		final float hverticalWidth=(0.25f * CAMERA_WIDTH);		
		// Local to the popup: x 480 / 12 = 40, y 480 / 7 ≈ 68.6, which is about (52, 228.6) on
		// screen.
		this.verticalS = new  Sprite(CAMERA_WIDTH/12f,CAMERA_WIDTH/7f, this.mVerticalTextureRegion){
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				
				switch (pSceneTouchEvent.getAction()) {
					
				case TouchEvent.ACTION_DOWN:
						Intent vertical= new Intent(Toolscreen.this, Leveler.class);
						// Leveler gets its mode as an extra whose key and value are both the mode
						// name.
						vertical.putExtra("vertical", "vertical");
						startActivity(vertical);
						finish();
						break;	
				}
				
				return true;
				
			}			
		};
		
		this.verticalS.setSize(hverticalWidth, hverticalWidth);		
		// getLastChild still returns the popup, because the tool sprites become its children
		// rather than the scene's; attaching anything else to the scene before this point would
		// move all the tools and labels under it.
		this.mMainScene.getLastChild().attachChild(this.verticalS);
		this.verticalS.setVisible(true);
		this.mMainScene.registerTouchArea(verticalS);
		
		
		//Horizontal
		this.horizontalS = new  Sprite(CAMERA_WIDTH/2.83f,CAMERA_WIDTH/7f, this.mHorizontalTextureRegion){
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				
				switch (pSceneTouchEvent.getAction()) {
					
				case TouchEvent.ACTION_DOWN:
						Intent horizontal= new Intent(Toolscreen.this, Leveler.class);
						horizontal.putExtra("horizontal", "horizontal");
						startActivity(horizontal);
						finish();
						break;	
				}
				
				return true;
				
			}			
		};
		
		this.horizontalS.setSize(hverticalWidth, hverticalWidth);		
		this.mMainScene.getLastChild().attachChild(this.horizontalS);
		this.horizontalS.setVisible(true);
		this.mMainScene.registerTouchArea(horizontalS);
		
		
		//Surface
		this.surfaceS = new  Sprite(CAMERA_WIDTH/1.6f,CAMERA_WIDTH/7f, this.mSurfaceTextureRegion){
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				
				switch (pSceneTouchEvent.getAction()) {
					
				case TouchEvent.ACTION_DOWN:
						Intent surface= new Intent(Toolscreen.this, Leveler.class);
						surface.putExtra("surface", "surface");
						startActivity(surface);
						finish();
						break;	
				}
				
				return true;
				
			}			
		};
		
		this.surfaceS.setSize(hverticalWidth, hverticalWidth);		
		this.mMainScene.getLastChild().attachChild(this.surfaceS);
		this.surfaceS.setVisible(true);
		this.mMainScene.registerTouchArea(surfaceS);
		
		
		//Compass
		this.compassS = new  Sprite(CAMERA_WIDTH/12f,CAMERA_WIDTH/1.7f, this.mCompassTextureRegion){
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				
				switch (pSceneTouchEvent.getAction()) {
					
				case TouchEvent.ACTION_DOWN:
						// Unlike the other tools, Compass is a separate activity with no extra.
						startActivity(new Intent(Toolscreen.this, Compass.class));
						finish();
						break;	
				}
				
				return true;
				
			}			
		};
		
		this.compassS.setSize(hverticalWidth, hverticalWidth);		
		this.mMainScene.getLastChild().attachChild(this.compassS);
		this.compassS.setVisible(true);
		this.mMainScene.registerTouchArea(compassS);
		
		
		//Hooter
		this.hooterS = new  Sprite(CAMERA_WIDTH/2.83f,CAMERA_WIDTH/1.7f, this.mHooterTextureRegion){
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				
				switch (pSceneTouchEvent.getAction()) {
					
				case TouchEvent.ACTION_DOWN:
						Intent hooter= new Intent(Toolscreen.this, Leveler.class);
						// The hooter tool also opens Leveler, selected by a "horn" extra.
						hooter.putExtra("horn", "horn");
						startActivity(hooter);
						finish();
						break;	
				}
				
				return true;
				
			}			
		};
		
		this.hooterS.setSize(hverticalWidth, hverticalWidth);		
		this.mMainScene.getLastChild().attachChild(this.hooterS);
		this.hooterS.setVisible(true);
		this.mMainScene.registerTouchArea(hooterS);
		
		
		//Review
		this.reviewS = new  Sprite(CAMERA_WIDTH/1.6f,CAMERA_WIDTH/1.7f, this.mReviewTextureRegion){
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				
				switch (pSceneTouchEvent.getAction()) {
					
				case TouchEvent.ACTION_DOWN:
						// Opens the app's store listing without finishing, so returning comes back
						// here; if no app handles the market scheme the exception is only printed.
						Intent rev= new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.cyreto.games.securityalert"));
						try {
							startActivity(rev);
						} catch (ActivityNotFoundException e) {
							e.printStackTrace();
						}
						break;	
				}
				
				return true;
				
			}			
		};
		
		this.reviewS.setSize(hverticalWidth, hverticalWidth);		
		this.mMainScene.getLastChild().attachChild(this.reviewS);
		this.reviewS.setVisible(true);
		this.mMainScene.registerTouchArea(reviewS);
		
		//Text
		verticalT = new Text(CAMERA_WIDTH/7.5f, CAMERA_WIDTH/2.5f, this.font, "VERTICAL");
		this.mMainScene.getLastChild().attachChild(verticalT);
		verticalTtwo = new Text(CAMERA_WIDTH/7.43f, CAMERA_WIDTH/2.25f, this.font, "LEVELER");
		this.mMainScene.getLastChild().attachChild(verticalTtwo);
		
		horizontalOneT = new Text(CAMERA_WIDTH/2.68f, CAMERA_WIDTH/2.5f, this.font, "HORIZONTAL");
		this.mMainScene.getLastChild().attachChild(horizontalOneT);
		horizontalTwoT = new Text(CAMERA_WIDTH/2.5f, CAMERA_WIDTH/2.25f, this.font, "LEVELER");
		this.mMainScene.getLastChild().attachChild(horizontalTwoT);
		
		surfaceOneT = new Text(CAMERA_WIDTH/1.5f, CAMERA_WIDTH/2.5f, this.font, "SURFACE");
		this.mMainScene.getLastChild().attachChild(surfaceOneT);
		surfaceTwoT = new Text(CAMERA_WIDTH/1.5f, CAMERA_WIDTH/2.25f, this.font, "LEVELER");
		this.mMainScene.getLastChild().attachChild(surfaceTwoT);
		
		// Second-row labels at y = 480 / 1.175 ≈ 408.5, below icons that end at about 402.4.
		compassT = new Text(CAMERA_WIDTH/8.5f, CAMERA_WIDTH/1.175f, this.font, "COMPASS +");
		this.mMainScene.getLastChild().attachChild(compassT);
		hooterT = new Text(CAMERA_WIDTH/2.5f, CAMERA_WIDTH/1.175f, this.font, "HOOTER"); 
		this.mMainScene.getLastChild().attachChild(hooterT);
		reviewT = new Text(CAMERA_WIDTH/1.46f, CAMERA_WIDTH/1.175f, this.font, "REVIEW");
		this.mMainScene.getLastChild().attachChild(reviewT);
		
		
		
		
		
		
		//SettingOn
		final float hsettingOnWidth=(0.15f * CAMERA_WIDTH);		
		
		// Display-only open-state look: it has no touch area and takes its position from its own
		// texture, as the Off sprite does.
		this.settingOnS=new Sprite((CAMERA_WIDTH-this.mSettingOnTextureRegion.getWidth()/1.5f) , this.mSettingOnTextureRegion.getHeight()/6, this.mSettingOnTextureRegion);
		this.settingOnS.setSize(hsettingOnWidth, hsettingOnWidth);
		this.mMainScene.attachChild(this.settingOnS);
		this.settingOnS.setVisible(false);
		
		final float hsettingOffWidth=(0.15f * CAMERA_WIDTH);
		// settingY is a sixth of the image height, and rows sit at 5, 9, 13, 17 and 21 times it; a
		// 128-unit-high image gives settingY ≈ 21.3 and rows about 85.3 apart, leaving about 13
		// units between 72-unit icons.
		final float settingY=this.mSettingOffTextureRegion.getHeight()/6f;
		final float settingX=(CAMERA_WIDTH-this.mSettingOffTextureRegion.getWidth()/1.5f);
		//SettingOff
		
		this.settingOffS=new Sprite(settingX , settingY, this.mSettingOffTextureRegion){
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
					
				case TouchEvent.ACTION_DOWN:
						// Opening: the settings icon switches to its on look and every row shows
						// its Off sprite, the one carrying the touch handler.
						if(!settingOnS.isVisible())
						{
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
		this.settingOffS.setSize(hsettingOffWidth, hsettingOffWidth);		
		this.mMainScene.attachChild(this.settingOffS);
		this.settingOffS.setVisible(true);
		this.mMainScene.registerTouchArea(this.settingOffS);
		
		//Reset
		this.resetOnS = new Sprite(settingX, 5*settingY, this.mResetOnTextureRegion);
		this.resetOnS.setSize(hsettingOffWidth, hsettingOffWidth);
		this.mMainScene.attachChild(this.resetOnS);
		this.resetOnS.setVisible(false);
		
		this.resetOffS = new Sprite(settingX, 5*settingY, this.mResetOffTextureRegion){
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
					
				case TouchEvent.ACTION_DOWN:
							// Rows act only while the menu is open, i.e. while settingOnS is
							// visible.
							if(settingOnS.isVisible())
							{
								if(!resetOnS.isVisible())
								{
									// Unlike the other rows, Reset keeps the menu open and shows
									// its On look while the pattern screen runs.
									resetOnS.setVisible(true);
									resetOffS.setVisible(false);
									
									// Confirm the current pattern before a new one can be set
									final Intent intent = new Intent(
											LockPatternActivity.ACTION_COMPARE_PATTERN, null,
											Toolscreen.this,
											LockPatternActivity.class);
									// The result comes back through onActivityResult under
									// REQ_ENTER_PATTERN, and only RESULT_OK goes on to pattern
									// creation.
									startActivityForResult(intent, CommonMethods.REQ_ENTER_PATTERN);
									
								}else{
									
									// A second touch while the On look shows turns the row back
									// off without starting anything.
									resetOffS.setVisible(true);
									resetOnS.setVisible(false);
								}
							}
							break;
								
				}
				
				return true;
			}
		};
		
		this.resetOffS.setSize(hsettingOffWidth, hsettingOffWidth);
		this.mMainScene.attachChild(this.resetOffS);
		this.resetOffS.setVisible(false);
		this.mMainScene.registerTouchArea(this.resetOffS);
		
		//Feedback
		
		this.feedbackOnS = new Sprite(settingX, 9*settingY, this.mFeedbackOnTextureRegion);
		this.feedbackOnS.setSize(hsettingOffWidth, hsettingOffWidth);
		this.mMainScene.attachChild(this.feedbackOnS);
		this.feedbackOnS.setVisible(false);
		
		
		this.feedbackOffS = new Sprite(settingX, 9*settingY, this.mFeedbackOffTextureRegion){
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
					
				case TouchEvent.ACTION_DOWN:
							if(settingOnS.isVisible())
							{
								if(!feedbackOnS.isVisible())
								{
									feedbackOnS.setVisible(true);
									feedbackOffS.setVisible(false);
									// Closing the menu also hides feedbackOnS just shown, so the
									// row is back in its off state on the next open.
									settingSpriteVisibilityFalse();
									Intent rev= new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.cyreto.games.securityalert"));
									try {
										startActivity(rev);
									} catch (ActivityNotFoundException e) {
										e.printStackTrace();
									}
								}else{
									
									// Runs only while feedbackOnS is visible, which
									// settingSpriteVisibilityTrue causes; it reopens the menu and
									// leaves this row in its off look.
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
		
		this.feedbackOffS.setSize(hsettingOffWidth, hsettingOffWidth);
		this.mMainScene.attachChild(this.feedbackOffS);
		this.feedbackOffS.setVisible(false);
		this.mMainScene.registerTouchArea(this.feedbackOffS);
		
		//SetAlarm
		
		this.setOnS = new  Sprite(settingX, 13*settingY, this.mSetOnTextureRegion);
		this.setOnS.setSize(hsettingOffWidth, hsettingOffWidth);
		this.mMainScene.attachChild(this.setOnS);
		this.setOnS.setVisible(false);
		
		
		this.setOffS = new Sprite(settingX, 13*settingY, this.mSetOffTextureRegion){
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
					
				case TouchEvent.ACTION_DOWN:
							if(settingOnS.isVisible())
							{
								if(!setOnS.isVisible())
								{
									setOnS.setVisible(true);
									setOffS.setVisible(false);
									settingSpriteVisibilityFalse();
									
									// Posted to the UI thread because this handler runs on the
									// engine update thread and the dialog needs the UI thread.
									runOnUiThread(new Runnable() {
										
										@Override
										public void run() {

											// Both preferences are reread on every touch, stored
											// in the fields at the end of the class, then passed
											// to the dialog.
											isAlarmVol = new CommonMethods(Toolscreen.this).readPreference("isAlarmVolume");
											isBagSecurityAlarmTime = new CommonMethods(Toolscreen.this).readPreference("isBagSecurityAlarmTime");
											Log.e("isBagSecurityAlarmTime", ""+isBagSecurityAlarmTime);
											Log.e("Compass>>>isBagSecurityAlarmTime", ""+isBagSecurityAlarmTime);
											
											Log.e("isAlarmVol", ""+isAlarmVol);
											Log.e("Compass>>>isAlarmVol", ""+isAlarmVol);
											new CommonMethods(Toolscreen.this).showAlertDialogSetOn(isBagSecurityAlarmTime, isAlarmVol);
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
		
		this.setOffS.setSize(hsettingOffWidth, hsettingOffWidth);
		this.mMainScene.attachChild(this.setOffS);
		this.setOffS.setVisible(false);
		this.mMainScene.registerTouchArea(this.setOffS);
		
		
		//NoAds
		
		this.noadOnS = new  Sprite(settingX, 17*settingY, this.mNoadsOnTextureRegion);
		this.noadOnS.setSize(hsettingOffWidth, hsettingOffWidth);
		this.mMainScene.attachChild(this.noadOnS);
		this.noadOnS.setVisible(false);
		
		
		this.noadsOffS = new Sprite(settingX, 17*settingY, this.mNoadsOffTextureRegion){
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
					
				case TouchEvent.ACTION_DOWN:
							if(settingOnS.isVisible())
							{
								if(!noadOnS.isVisible())
								{
									noadOnS.setVisible(true);
									noadsOffS.setVisible(false);
									settingSpriteVisibilityFalse();
									runOnUiThread(new Runnable() {
										
										@Override
										public void run() {

											// The result reaches mReceivedInventoryListener;
											// isRestoreAds is not set here, so an unowned item
											// leads to the purchase flow.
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
		
		this.noadsOffS.setSize(hsettingOffWidth, hsettingOffWidth);
		this.mMainScene.attachChild(this.noadsOffS);
		this.noadsOffS.setVisible(false);
		this.mMainScene.registerTouchArea(this.noadsOffS);
		
		//RestoreAds
		
		this.restoreOnS = new  Sprite(settingX, 21*settingY, this.mRestoreOnTextureRegion);
		this.restoreOnS.setSize(hsettingOffWidth, hsettingOffWidth);
		this.mMainScene.attachChild(this.restoreOnS);
		this.restoreOnS.setVisible(false);
		
		
		this.restoreOffS = new Sprite(settingX, 21*settingY, this.mRestoreOffTextureRegion){
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
					
				case TouchEvent.ACTION_DOWN:
							if(settingOnS.isVisible())
							{
								if(!restoreOnS.isVisible())
								{
									restoreOnS.setVisible(true);
									restoreOffS.setVisible(false);
									settingSpriteVisibilityFalse();
									// Set before the query is posted so the listener sees it when
									// the inventory returns.
									isRestoreAds=true;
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
		
		this.restoreOffS.setSize(hsettingOffWidth, hsettingOffWidth);
		this.mMainScene.attachChild(this.restoreOffS);
		this.restoreOffS.setVisible(false);
		this.mMainScene.registerTouchArea(this.restoreOffS);
		
		
		// Background drawing comes before all children, so setting it last does not change what is
		// drawn on top.
		this.mMainScene.setBackground(bg);		
		
		
		return this.mMainScene;
	}
	@Override
	public void onLoadComplete() {
		
		
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Releases the billing connection; nulling the field lets this null check cover a second
		// call.
		if (mHelper != null) mHelper.dispose();
		mHelper = null;
	}

/**
 * Called once per queryInventoryAsync from the No Ads or Restore row, with isRestoreAds telling
 * the two apart.
 */
IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener = new IabHelper.QueryInventoryFinishedListener() { 
	

	    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
	    	
	        // A failed query shows nothing to the user.
	        if (result.isFailure()) 
	        {         
	        	// handle error     
	        } 
	        else
	        {                  
	        	// Ownership is judged only by a purchase for ITEM_SKU in the returned inventory.
	        	boolean mIsPremium=inventory.hasPurchase(ITEM_SKU);
	            if(mIsPremium){
	            // Already owned: a message is shown and the preference set to "1", which hides the
	            // banner the next time onSetContentView runs.
	            new CommonMethods(Toolscreen.this).showMessageDialog("You have already purchased this item. Purchase was not initiated.", null);
	            	new CommonMethods(Toolscreen.this).setDisableAdsSharedPreference("1");
	                    
	            }else{
	            	// Restore with no purchase only reports it and clears the flag.
	            	if(isRestoreAds){
	            		isRestoreAds=false;
		            	Toast.makeText(Toolscreen.this, "You have not purchased this item.", Toast.LENGTH_LONG).show();
		            }else{
	            		// Request code 10001 returns through onActivityResult into
	            		// handleActivityResult and then mPurchaseFinishedListener; the payload is
	            		// an empty string.
	            		mHelper.launchPurchaseFlow(Toolscreen.this, ITEM_SKU, 10001, mPurchaseFinishedListener, "");
	            	}
	                    
	            }
	                    
	            }
	      }
	};

	
/**
 * Completes a purchase started by the inventory listener.
 */
IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() 
{                                        
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) 
    {
        // Failure or cancel returns with no message and no preference change.
        if (result.isFailure()) {
                    return;
        }
                else if (purchase.getSku().equals(ITEM_SKU)) 
                {
                	// The order id is only logged; the "1" preference is what later hides the
                	// banner.
                	String transactionID=purchase.getOrderId();
                	Log.i(TAG, "Transaction ID "+transactionID);                
                	new CommonMethods(Toolscreen.this).showMessageDialog("Congrats!!! Your purchase is successful. Enjoy Ad free app", null);
                	new CommonMethods(Toolscreen.this).setDisableAdsSharedPreference("1");
                
                }
        }
};               

/**
 * Billing results go to mHelper first; the pattern switch below still runs for every result, so
 * its request codes must differ from the purchase code 10001.
 */
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
	}
	Intent intent;
	
	switch (requestCode) {
	// After a new pattern is created, success shows a toast and any other result is silent.
	case CommonMethods.REQ_CREATE_PATTERN:
		switch (resultCode) {
		case RESULT_OK:
			String msg = "You have successfully set the unlock pattern. You can activate Desk or Bag Security now.";
			Toast.makeText(Toolscreen.this, msg, Toast.LENGTH_LONG).show();
			break;
		
		default:
			break;
		}
		break;
	// A confirmed old pattern starts creation of a new one; cancel or failure ends the reset.
	case CommonMethods.REQ_ENTER_PATTERN:
		switch (resultCode) {
		case RESULT_OK:
			
			
			// Turned on before creation starts so the library stores the new pattern itself.
			AlpSettings.Security.setAutoSavePattern(Toolscreen.this, true);
			// Pattern confirmed, let the user create a new one
			intent = new Intent(LockPatternActivity.ACTION_CREATE_PATTERN,
					null, Toolscreen.this, LockPatternActivity.class);
			// Chains into the REQ_CREATE_PATTERN case above.
			startActivityForResult(intent, CommonMethods.REQ_CREATE_PATTERN);
			break;
			
		default:
			break;
		}
		break;
	}
}

	
	/**
	 * Scales a 26-unit size at 720 width to the camera width: 480 × 26 / 720 ≈ 17.33.
	 */
	private float getTextSize() {
		
		return (CAMERA_WIDTH*26f)/720f;		
		
	}	
	
	/**
	 * Closes the menu: only the settings Off icon stays visible, and every row, including any On
	 * look just shown, is hidden.
	 */
	private void settingSpriteVisibilityFalse()
	{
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
	 * Shows the open menu with both sprites of every row visible; because each Off sprite was
	 * attached after its On sprite, the Off look is the one seen.
	 */
	private void settingSpriteVisibilityTrue()
	{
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
     * Written by the Set row's UI-thread runnable just before the alarm dialog is shown.
     */
    int isAlarmVol,isBagSecurityAlarmTime;
}
