/*
 * Checks Home1's launch, its ad banner, the torch, the help labels and its routes to Toolscreen
 * and out. The Screens helpers tap AndEngine sprites and follow the activities that get started.
 * Camera state is read from Home1's private field and checked through Robolectric's camera shadow.
 */
package com.cyreto.games.securityalert;

import static com.cyreto.games.securityalert.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * Assumes the content view's first child is a group whose second child is the ad view;
	 * changing the layout order breaks this cast.
	 */
	static AdView banner(Activity screen) {
		ViewGroup frame = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		return (AdView) frame.getChildAt(1);
	}

	@Test
	public void startsFromTheLauncherWithItsSceneAndBanner() {
		// The package manager returns the intent the manifest marks as launcher, so this shows
		// Home1 is the entry screen.
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		Activity home = follow(launch);
		assertTrue(home instanceof Home1);
		Engine engine = field(home, "mEngine");
		// Right after setup, the engine must be running the screen's main scene.
		assertSame(field(home, "mMainScene"), engine.getScene());
		assertEquals(View.VISIBLE, banner(home).getVisibility());
	}

	@Test
	public void adsFlagHidesTheBanner() {
		// Storing the flag "1" before Home1 starts is enough to hide the banner.
		new CommonMethods(app()).setDisableAdsSharedPreference("1");
		assertEquals(View.GONE, banner(start(Home1.class)).getVisibility());
	}

	@Test
	public void torchTurnsTheFlashOnAndOff() {
		// The flash feature decides whether the torch sprite touches the camera at all; the next
		// test covers the false case.
		shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
		Home1 home = start(Home1.class);
		Camera camera = field(home, "cameras");

		tap(home, "flashOffSk");
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
		assertTrue(shadowOf(camera).isPreviewing());

		tap(home, "flashOffSk");
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
		assertFalse(shadowOf(camera).isPreviewing());
	}

	@Test
	public void torchLeavesTheCameraAloneWithoutAFlash() {
		shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
		Home1 home = start(Home1.class);
		Camera camera = field(home, "cameras");

		tap(home, "flashOffSk");
		assertNotEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
		assertFalse(shadowOf(camera).isPreviewing());
	}

	@Test
	public void helpShowsAndHidesTheFourLabels() {
		Home1 home = start(Home1.class);
		// The two arrays run in step: label i must show text i.
		String[] labels = { "torchT", "tableT", "boxT", "settingT" };
		String[] texts = { "TURNS TORCH ON OR OFF", "TABLE SECURITY", "BAG SECURITY", "TOOL BOX" };

		tap(home, "helpS");
		for (int i = 0; i < labels.length; i++) {
			Text label = field(home, labels[i]);
			assertEquals(texts[i], label.getText());
			assertTrue(label.isVisible());
		}
		tap(home, "helpS");
		for (String name : labels) {
			assertFalse(((Text) field(home, name)).isVisible());
		}
	}

	@Test
	public void toolBoxOpensToolscreenWhoseHomeComesBackAndReleasesTheCamera() {
		ActivityController<Home1> screen = Robolectric.buildActivity(Home1.class).setup();
		Home1 home = screen.get();
		Camera camera = field(home, "cameras");
		// The tool box sprite both finishes Home1 and starts Toolscreen.
		tap(home, "settingOff");
		assertTrue(home.isFinishing());
		Activity tools = follow(home);
		assertTrue(tools instanceof Toolscreen);
		// Destroying the finished Home1 must release the camera.
		screen.pause().stop().destroy();
		assertTrue(shadowOf(camera).isReleased());

		tap(tools, "homeS");
		assertTrue(tools.isFinishing());
		assertTrue(follow(tools) instanceof Home1);
	}

	@Test
	public void backAsksBeforeExitingAndYesReleasesTheCamera() {
		Home1 home = start(Home1.class);
		Camera camera = field(home, "cameras");

		home.onBackPressed();
		assertEquals("Are You sure you want to exit?", dialogText(dialog(), R.id.message));
		// No keeps the screen; Yes releases the camera and finishes it.
		click(dialog(), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(home.isFinishing());

		home.onBackPressed();
		click(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(shadowOf(camera).isReleased());
		assertTrue(home.isFinishing());
	}
}
