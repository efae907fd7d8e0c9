/*
 * Robolectric tests that start the tools screen and the Leveler and Compass screens through the
 * helpers statically imported from Screens, tap their controls, and check what each tap leads to.
 * The checks cover started intents, lock pattern results, toasts, dialogs and stored preferences.
 * The settings menu is shared by these screens and is reached through menu(), which must open it
 * before any of its controls responds. Billing answers come from IabHelper's static switches, so a
 * test sets them just before the tap that needs them.
 */
package com.cyreto.games.securityalert;

import static com.cyreto.games.securityalert.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.android.trivialdrivesample.util.IabHelper;

import haibison.android.lockpattern.LockPatternActivity;
import haibison.android.lockpattern.util.AlpSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
	/**
	 * Both the review control and the menu's feedback control must open exactly this URI, which is
	 * compared to each started intent's data string.
	 */
	private static final String STORE_PAGE = "market://details?id=com.cyreto.games.securityalert";
	/**
	 * settingOffS shows or hides all five of these controls at once.
	 */
	private static final String[] MENU = { "resetOffS", "feedbackOffS", "setOffS", "noadsOffS", "restoreOffS" };

	@Before
	public void sensors() {
		// Runs before every test, passing the accelerometer and orientation sensor types to
		// device.
		device(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_ORIENTATION);
	}

	@After
	public void nothingBought() {
		// IabHelper keeps owned products and the purchase switch in static fields, so without this
		// reset a purchase made in one test would still count as owned in the next.
		IabHelper.reset();
	}

	/**
	 * A menu control does nothing while the menu is hidden, so the settings control is tapped
	 * first every time.
	 */
	private static void menu(Activity screen, String control) {
		tap(screen, "settingOffS");
		tap(screen, control);
	}

	private static boolean adsDisabled() {
		// "1" is the only value that counts as disabled; an empty string, as written by the no-ads
		// test, counts as ads shown.
		return new CommonMethods(app()).getDisableAds().equals("1");
	}

	@Test
	public void toolsOpenTheirScreensAndReviewTheStorePage() {
		// Each pair is a control name and the intent extra that the Leveler started by it must
		// carry.
		String[][] levelers = { { "verticalS", "vertical" }, { "horizontalS", "horizontal" }, { "surfaceS", "surface" },
				{ "hooterS", "horn" } };
		for (String[] leveler : levelers) {
			Activity tools = toolscreen();
			tap(tools, leveler[0]);
			// Opening a tool finishes the tools screen, unlike review, which leaves it open.
			assertTrue(tools.isFinishing());
			Activity next = follow(tools);
			assertTrue(next instanceof Leveler);
			assertTrue(next.getIntent().hasExtra(leveler[1]));
		}
		Activity tools = toolscreen();
		tap(tools, "compassS");
		assertTrue(tools.isFinishing());
		assertTrue(follow(tools) instanceof Compass);

		tools = toolscreen();
		tap(tools, "reviewS");
		// Review leaves the app for the store page, so its intent is read from the
		// started-activity queue instead of being followed.
		Intent review = shadowOf(tools).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, review.getAction());
		assertEquals(STORE_PAGE, review.getDataString());
		assertFalse(tools.isFinishing());
	}

	@Test
	public void settingsShowAndHideTheMenuWhichIsDeadWhileHidden() {
		Activity tools = toolscreen();
		tap(tools, "feedbackOffS");
		// The menu is still hidden here, so the feedback tap must start nothing.
		assertNull(shadowOf(tools).getNextStartedActivity());

		tap(tools, "settingOffS");
		for (String control : MENU) {
			assertTrue(control, sprite(tools, control).isVisible());
		}
		// A second tap on the same control hides the menu again.
		tap(tools, "settingOffS");
		for (String control : MENU) {
			assertFalse(control, sprite(tools, control).isVisible());
		}
	}

	@Test
	public void resetAsksForTheCurrentPatternThenStoresANewOne() {
		// A pattern is stored first so that the compare step has one to match against.
		AlpSettings.Security.setPattern(app(), "123".toCharArray());
		Activity compass = tool("compassS");

		menu(compass, "resetOffS");
		Intent compare = shadowOf(compass).getNextStartedActivityForResult().intent;
		assertEquals(LockPatternActivity.ACTION_COMPARE_PATTERN, compare.getAction());
		// Cancelling the comparison must lead to the compare action being started again.
		shadowOf(compass).receiveResult(compare, Activity.RESULT_CANCELED, null);
		assertEquals(LockPatternActivity.ACTION_COMPARE_PATTERN, shadowOf(compass).getNextStartedActivity().getAction());

		menu(compass, "resetOffS");
		compare = shadowOf(compass).getNextStartedActivityForResult().intent;
		Activity pattern = follow(compare);
		draw(pattern, "123");
		// The pattern screen's result code is handed back by hand with receiveResult, as
		// Robolectric does not deliver results between activities by itself.
		shadowOf(compass).receiveResult(compare, shadowOf(pattern).getResultCode(), null);
		Intent create = shadowOf(compass).getNextStartedActivityForResult().intent;
		assertEquals(LockPatternActivity.ACTION_CREATE_PATTERN, create.getAction());
		pattern = follow(create);
		// Each digit is one grid cell in tap order; the pattern screen ignores a repeated cell, so
		// the four cells here are all distinct.
		draw(pattern, "9514");
		shadowOf(compass).receiveResult(create, shadowOf(pattern).getResultCode(), null);
		// The pattern screen saves a created pattern only when auto-save is on, so this check also
		// depends on that setting.
		assertEquals("9514", new String(AlpSettings.Security.getPattern(app())));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You have successfully set the unlock pattern"));
	}

	@Test
	public void feedbackOpensTheStorePage() {
		Activity leveler = tool("verticalS");
		menu(leveler, "feedbackOffS");
		assertEquals(STORE_PAGE, shadowOf(leveler).getNextStartedActivity().getDataString());
	}

	@Test
	public void alarmSettingsShowAndStoreBothSliders() {
		// These stored values must reappear as the slider positions when the dialog opens.
		PreferenceConnector.writeInteger(app(), "isAlarmVolume", 4);
		PreferenceConnector.writeInteger(app(), "isBagSecurityAlarmTime", 10);
		Activity tools = toolscreen();
		menu(tools, "setOffS");
		AlertDialog settings = dialog();
		// Runs work queued on the main looper, so whatever the dialog posts is done before its
		// sliders are read.
		ShadowLooper.idleMainLooper();
		VerticalSeekBar volume = settings.findViewById(R.id.verticalSeekbar);
		VerticalSeekBar bagTime = settings.findViewById(R.id.bagSecurity);
		assertEquals(4, volume.getProgress());
		assertEquals(10, bagTime.getProgress());

		// Dragging to the top stores 15 for volume, and dragging to half the height stores 30 for
		// bagTime, with no confirm press in between.
		drag(volume, 0f);
		drag(bagTime, 0.5f);
		assertEquals(15, new CommonMethods(app()).readPreference("isAlarmVolume"));
		assertEquals(30, new CommonMethods(app()).readPreference("isBagSecurityAlarmTime"));

		// The dialog's image opens the same store page as the review control.
		settings.findViewById(R.id.popUpTextImg).performClick();
		assertEquals(STORE_PAGE, shadowOf(tools).getNextStartedActivity().getDataString());
		settings.findViewById(R.id.closeButton).performClick();
		assertFalse(settings.isShowing());
	}

	/** A finger down on the slider, moved to the given share of its height from the top. */
	private static void drag(View slider, float fromTop) {
		long now = SystemClock.uptimeMillis();
		// The finger lands on the bottom pixel row, 5 pixels in from the left edge.
		slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, slider.getHeight() - 1, 0));
		// With a height of 200 and fromTop 0.5, the finger moves to y = 100.
		slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5, slider.getHeight() * fromTop, 0));
		slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, slider.getHeight() * fromTop, 0));
	}

	@Test
	public void noAdsBuysOnlyWhenPaidAndHidesTheNextBanner() {
		Activity leveler = tool("horizontalS");
		// Purchases are off by default, so the billing listener gets a cancelled result and the
		// flag stays unset.
		menu(leveler, "noadsOffS");
		assertFalse(adsDisabled());

		IabHelper.setPurchasesGoThrough(true);
		menu(leveler, "noadsOffS");
		assertEquals("Congrats!!! Your purchase is successful. Enjoy Ad free app", dialogText(dialog(), R.id.message));
		assertTrue(adsDisabled());

		// The flag is cleared, but the billing stub still owns the product bought above, so the
		// next tap must report it as already purchased and set the flag again.
		new CommonMethods(app()).setDisableAdsSharedPreference("");
		menu(leveler, "noadsOffS");
		assertTrue(dialogText(dialog(), R.id.message).startsWith("You have already purchased this item."));
		assertTrue(adsDisabled());
		tap(leveler, "backButtonS");
		// Once ads are disabled, the banner on the screen that back leads to must be gone.
		assertEquals(View.GONE, HomeTest.banner(follow(leveler)).getVisibility());
	}

	@Test
	public void restoreSetsTheFlagOnlyForAnOwnedProduct() {
		Activity compass = tool("compassS");
		menu(compass, "restoreOffS");
		// With nothing owned, restore only shows a toast and leaves the flag untouched.
		assertEquals("You have not purchased this item.", ShadowToast.getTextOfLatestToast());
		assertFalse(adsDisabled());

		// This is the product that the restore path looks for in the inventory.
		IabHelper.addOwnedProduct("com.cyreto.adfree");
		menu(compass, "restoreOffS");
		assertTrue(dialogText(dialog(), R.id.message).startsWith("You have already purchased this item."));
		assertTrue(adsDisabled());
	}

	@Test
	public void passwordIsKeptAndOnlineFollowsTheActiveNetwork() {
		CommonMethods common = new CommonMethods(app());
		// With no password stored, the getter gives an empty string.
		assertEquals("", common.getAppPass());
		common.setAppPassSharedPreference("secret");
		assertEquals("secret", common.getAppPass());

		// Robolectric starts with an active network; clearing it through the shadow turns isOnline
		// false.
		assertTrue(common.isOnline());
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(common.isOnline());
	}
}
