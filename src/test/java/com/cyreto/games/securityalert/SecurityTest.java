/*
 * Walks both security modes end to end: creating the first pattern from Home1, arming TableLock
 * through sensor events, and unlocking through LockPatternActivity. Sirens are checked on the
 * services' static mediaPlayer fields. Each test registers only the sensors it needs.
 */
package com.cyreto.games.securityalert;

import static com.cyreto.games.securityalert.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.ViewGroup;

import haibison.android.lockpattern.LockPatternActivity;
import haibison.android.lockpattern.util.AlpSettings;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

	@After
	public void disarm() {
		// The services keep their state in static fields, which outlive a test.
		new TableSensorService(app()).stopService();
		new PocketSensorService(app()).stopService();
	}

	/**
	 * Taps a lock sprite on Home1, which must finish and start TableLock; idling then runs the
	 * lock's startup work that is already due.
	 */
	private static TableLock lockFromHome(String control) {
		Home1 home = start(Home1.class);
		tap(home, control);
		assertTrue(home.isFinishing());
		TableLock lock = (TableLock) follow(home);
		ShadowLooper.idleMainLooper();
		return lock;
	}

	private static boolean sounding(MediaPlayer player) {
		// A siren counts only while a player exists, plays and loops.
		return player != null && player.isPlaying() && player.isLooping();
	}

	@Test
	public void firstPatternIsCreatedThenOpensTheTappedMode() {
		device(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_PROXIMITY);
		Home1 home = start(Home1.class);

		tap(home, "tableLockOff");
		// With no stored pattern, tapping a lock first asks for one to be created.
		assertTrue(dialogText(dialog(), R.id.message).startsWith("Tap on the Lock"));
		click(dialog(), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(sprite(home, "tableLockOn").isVisible());
		assertFalse(sprite(home, "boxLockOn").isVisible());

		tap(home, "tableLockOff");
		click(dialog(), DialogInterface.BUTTON_POSITIVE);
		Intent create = shadowOf(home).getNextStartedActivityForResult().intent;
		shadowOf(home).receiveResult(create, Activity.RESULT_CANCELED, null);
		assertFalse(sprite(home, "tableLockOn").isVisible());
		assertTrue(sprite(home, "tableLockOff").isVisible());

		tap(home, "boxLockOff");
		click(dialog(), DialogInterface.BUTTON_POSITIVE);
		create = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(LockPatternActivity.ACTION_CREATE_PATTERN, create.getAction());
		Activity pattern = follow(create);
		// An empty pattern is refused and the screen stays open; "1478" is accepted and stored.
		draw(pattern, "");
		assertFalse(pattern.isFinishing());
		draw(pattern, "1478");
		assertEquals("1478", new String(AlpSettings.Security.getPattern(app())));
		// The pattern screen's own result code is handed back to Home1 by hand, as Robolectric
		// does not pass results between activities.
		shadowOf(home).receiveResult(create, shadowOf(pattern).getResultCode(), null);

		assertEquals("Congratulations!", dialogText(dialog(), R.id.title));
		click(dialog(), DialogInterface.BUTTON_POSITIVE);
		// Confirming the congratulations starts the lock in bag mode, since the box lock was the
		// one tapped.
		assertTrue(shadowOf(home).getNextStartedActivity().hasExtra("pocket"));
		assertTrue(home.isFinishing());
	}

	@Test
	public void tableSecuritySoundsTheSirenAtFullVolumeWhenMoved() {
		device(Sensor.TYPE_ACCELEROMETER);
		AlpSettings.Security.setPattern(app(), "123".toCharArray());
		TableLock lock = lockFromHome("tableLockOff");
		assertTrue(lock.getIntent().hasExtra("table"));

		sense(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.8f);
		// Changes of 0.9, 0.9 and 0.8 from the first reading stay quiet.
		sense(Sensor.TYPE_ACCELEROMETER, 0.9f, -0.9f, 9.0f);
		assertFalse(sounding(TableSensorService.mediaPlayer));

		// Against the previous reading y changes by 1.6 and the siren sounds, although every axis
		// changed by less than 1 against the first, so each reading is compared with the one
		// before.
		sense(Sensor.TYPE_ACCELEROMETER, 0.9f, 0.7f, 9.0f);
		assertTrue(sounding(TableSensorService.mediaPlayer));
		AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
		// While the siren sounds, the music stream is set to its maximum.
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void aChangeOfExactlyTheNoiseBoundIsNoMovement() {
		device(Sensor.TYPE_ACCELEROMETER);
		// No pattern is stored, and TableLock is started directly with the table extra, skipping
		// Home1.
		start(TableLock.class, new Intent(app(), TableLock.class).putExtra("table", "table"));
		sense(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 0f);
		// Each axis moves by exactly 1.0, so equality alone does not cross the bound.
		sense(Sensor.TYPE_ACCELEROMETER, 1f, 1f, 1f);
		assertFalse(sounding(TableSensorService.mediaPlayer));
	}

	@Test
	public void bagSecuritySoundsOnlyWhenNearIsFollowedByFar() {
		device(Sensor.TYPE_PROXIMITY);
		AlpSettings.Security.setPattern(app(), "123".toCharArray());
		TableLock lock = lockFromHome("boxLockOff");
		assertTrue(lock.getIntent().hasExtra("pocket"));

		// A far reading first, then a lone near: only the near-to-far change at the end sounds.
		sense(Sensor.TYPE_PROXIMITY, 5f);
		assertFalse(sounding(PocketSensorService.mediaPlayer));
		sense(Sensor.TYPE_PROXIMITY, 0f);
		assertFalse(sounding(PocketSensorService.mediaPlayer));
		sense(Sensor.TYPE_PROXIMITY, 5f);
		assertTrue(sounding(PocketSensorService.mediaPlayer));
	}

	@Test
	public void bagSecurityIgnoresReadingsForTheStoredTime() {
		device(Sensor.TYPE_PROXIMITY);
		AlpSettings.Security.setPattern(app(), "123".toCharArray());
		PreferenceConnector.writeInteger(app(), "isBagSecurityAlarmTime", 5);
		lockFromHome("boxLockOff");

		// At 4 of the 5 stored seconds, the registration TableLock delayed has not run, so
		// readings go unheard.
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		sense(Sensor.TYPE_PROXIMITY, 0f);
		sense(Sensor.TYPE_PROXIMITY, 5f);
		assertFalse(sounding(PocketSensorService.mediaPlayer));

		// The fifth second runs the registration posted 5 x 1000 ms ahead, after which the same
		// near-then-far readings sound.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		sense(Sensor.TYPE_PROXIMITY, 0f);
		sense(Sensor.TYPE_PROXIMITY, 5f);
		assertTrue(sounding(PocketSensorService.mediaPlayer));
	}

	@Test
	public void onlyTheRightPatternStopsTheSirenAndGoesHome() {
		device(Sensor.TYPE_ACCELEROMETER);
		AlpSettings.Security.setPattern(app(), "123".toCharArray());
		TableLock lock = start(TableLock.class, new Intent(app(), TableLock.class).putExtra("table", "table"));
		sense(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 0f);
		// A jump of 3 on x sets the siren going before any unlock is tried.
		sense(Sensor.TYPE_ACCELEROMETER, 3f, 0f, 0f);
		MediaPlayer siren = TableSensorService.mediaPlayer;
		assertTrue(sounding(siren));

		((ViewGroup) lock.findViewById(android.R.id.content)).getChildAt(0).performClick();
		Intent compare = shadowOf(lock).getNextStartedActivityForResult().intent;
		assertEquals(LockPatternActivity.ACTION_COMPARE_PATTERN, compare.getAction());
		Activity pattern = follow(compare);
		draw(pattern, "321");
		assertFalse(pattern.isFinishing());
		assertEquals("Wrong pattern, try again.", ShadowToast.getTextOfLatestToast());
		// Backing out of the pattern screen hands its result code to the lock, which must stay
		// locked.
		pattern.onBackPressed();
		shadowOf(lock).receiveResult(compare, shadowOf(pattern).getResultCode(), null);
		assertTrue(sounding(siren));
		assertFalse(lock.isFinishing());

		// Back on the lock opens the same check as a tap.
		lock.onBackPressed();
		compare = shadowOf(lock).getNextStartedActivityForResult().intent;
		pattern = follow(compare);
		draw(pattern, "123");
		shadowOf(lock).receiveResult(compare, shadowOf(pattern).getResultCode(), null);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(siren).getState());
		// Stopping the table service releases its player and clears the static field.
		assertNull(TableSensorService.mediaPlayer);
		assertTrue(lock.isFinishing());
		assertTrue(follow(lock) instanceof Home1);
	}
}
