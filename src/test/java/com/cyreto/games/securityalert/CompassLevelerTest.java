/*
 * Drives the compass, the three levelers and the hooter as a user reaches them from Toolscreen.
 * Fake sensor events, simulated locations and a shadowed Geocoder are fed in, and the AndEngine
 * sprites and texts are read back by field name. The accelerometer and orientation sensors are
 * registered before any screen starts. A static switch in the geocoder shadow decides whether
 * place names can be found.
 */
package com.cyreto.games.securityalert;

import static com.cyreto.games.securityalert.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Robolectric installs the geocoder shadow for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CompassLevelerTest.LondonGeocoder.class)
public class CompassLevelerTest {

	/** A geocoder that places every position in one city, or fails as it does with no network. */
	@Implements(Geocoder.class)
	public static class LondonGeocoder {
		/**
		 * Static, so it carries over between tests; sensors() resets it to false.
		 */
		static boolean offline;

		@Implementation
		protected static boolean isPresent() {
			// Makes Geocoder.isPresent() answer true under test.
			return true;
		}

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
			if (offline) {
				throw new IOException("no network");
			}
			Address address = new Address(Locale.UK);
			address.setLocality("London");
			address.setAdminArea("England");
			return Collections.singletonList(address);
		}
	}

	@Before
	public void sensors() {
		device(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_ORIENTATION);
		LondonGeocoder.offline = false;
	}

	private static String text(Activity screen, String name) {
		return ((Text) field(screen, name)).getText();
	}

	private static boolean shown(Activity screen, String name) {
		return ((Text) field(screen, name)).isVisible();
	}

	/**
	 * Sends an orientation event whose first value is the heading in degrees, then returns the
	 * heading text it produced.
	 */
	private static String heading(Activity compass, float degrees) {
		sense(Sensor.TYPE_ORIENTATION, degrees, 0f, 0f);
		return text(compass, "tvHeading");
	}

	@Test
	public void headingShowsTheNearestDirectionAndTurnsTheDial() {
		Activity compass = tool("compassS");
		assertEquals("100\u00b0 E", heading(compass, 100f));
		// The dial sprite turns by the negative of the heading, so 100 degrees gives -100.
		assertEquals(-100f, sprite(compass, "compassS").getRotation(), 0f);
	}

	@Test
	public void directionNamesRoundAtTheirBoundsAndHemispheresFollowTheSign() {
		Activity compass = tool("compassS");
		// 22 and 23 sit on either side of the N/NE bound, and 337 and 350 on either side of the
		// NW/N bound.
		assertEquals("22\u00b0 N", heading(compass, 22f));
		assertEquals("23\u00b0 NE", heading(compass, 23f));
		assertEquals("30\u00b0 NE", heading(compass, 30f));
		assertEquals("337\u00b0 NW", heading(compass, 337f));
		assertEquals("350\u00b0 N", heading(compass, 350f));

		// Worked: 0.8688 degrees is 52.128 minutes, and 0.128 minutes is 7.68 seconds, shown as 8;
		// a negative latitude gives S and a negative longitude W.
		assertEquals("33\u00b052'8\"S 151\u00b012'33\"E", Compass.getFormattedLocationInDegree(-33.8688, 151.2093));
		assertEquals("0\u00b030'0\"S 0\u00b030'0\"W", Compass.getFormattedLocationInDegree(-0.5, -0.5));
		assertEquals("0\u00b030'0\"N 0\u00b030'0\"E", Compass.getFormattedLocationInDegree(0.5, 0.5));
	}

	@Test
	public void locationShowsDegreesEvenOfflineThenCityAndStateAndStopsWithTheScreen() {
		Activity tools = toolscreen();
		tap(tools, "compassS");
		ActivityController<Compass> screen = Robolectric.buildActivity(Compass.class, shadowOf(tools).getNextStartedActivity()).setup();
		Compass compass = screen.get();
		LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
		Location london = new Location(LocationManager.GPS_PROVIDER);
		london.setLatitude(51.5074);
		london.setLongitude(-0.1278);

		// The first fix comes while the geocoder fails, so only the coordinates can be filled in.
		LondonGeocoder.offline = true;
		// Every provider gets the fix, whichever ones the screen listens to.
		for (String provider : lm.getAllProviders()) {
			shadowOf(lm).simulateLocation(provider, london);
		}
		ShadowLooper.idleMainLooper();
		// Worked: 0.5074 degrees is 30.444 minutes, and 0.444 minutes is 26.64 seconds, shown as
		// 27.
		assertEquals("51\u00b030'27\"N 0\u00b07'40\"W", text(compass, "latlongT"));
		assertNotEquals("London", text(compass, "cityT"));

		LondonGeocoder.offline = false;
		// The second fix differs from the first in both elapsed time and latitude.
		london.setElapsedRealtimeNanos(TimeUnit.SECONDS.toNanos(1));
		london.setLatitude(51.5);
		for (String provider : lm.getAllProviders()) {
			shadowOf(lm).simulateLocation(provider, london);
		}
		ShadowLooper.idleMainLooper();
		assertEquals("London", text(compass, "cityT"));
		assertEquals("England", text(compass, "stateT"));

		// Back followed by the full teardown must leave the compass off the location manager's
		// listener list.
		compass.onBackPressed();
		screen.pause().stop().destroy();
		assertFalse(shadowOf(lm).getLocationUpdateListeners().contains(compass));
	}

	@Test
	public void compassHelpFirstVisitMessageAndBack() {
		Activity compass = tool("compassS");
		// The first visit to a tool shows a message dialog before anything else.
		AlertDialog firstVisit = dialog();
		assertEquals("Use it to locate directions wherever you need", dialogText(firstVisit, R.id.message));
		click(firstVisit, DialogInterface.BUTTON_POSITIVE);

		tap(compass, "helpS");
		// While help is open, the popup shows and the heading and coordinate texts hide.
		assertTrue(sprite(compass, "popUpS").isVisible());
		assertEquals("COMPASS +", text(compass, "imgCompassTextOne"));
		assertFalse(shown(compass, "tvHeading"));
		assertFalse(shown(compass, "latlongT"));
		tap(compass, "helpS");
		assertFalse(sprite(compass, "popUpS").isVisible());
		assertTrue(shown(compass, "tvHeading"));

		tap(compass, "helpS");
		// With help open, Back only closes the popup; a second Back leaves for Toolscreen.
		compass.onBackPressed();
		assertFalse(sprite(compass, "popUpS").isVisible());
		assertFalse(compass.isFinishing());
		compass.onBackPressed();
		assertTrue(compass.isFinishing());
		assertTrue(follow(compass) instanceof Toolscreen);

		tool("compassS");
		// assertSame shows that no new dialog opened on the second visit, since the latest dialog
		// is still the first one.
		assertSame(firstVisit, dialog());
	}

	@Test
	public void verticalLevelerMovesTheBubbleAlongX() {
		Activity leveler = tool("verticalS");
		Sprite bubble = sprite(leveler, "bubbleBalancerS");
		// Positions are in the 480x720 camera's coordinates, pinned by the test for this one
		// reading.
		sense(Sensor.TYPE_ACCELEROMETER, 2f, 3f, 9.8f);
		assertEquals(242f, bubble.getX(), 0.01f);
		assertEquals(342f, bubble.getY(), 0.01f);
		assertEquals("11", text(leveler, "horizontalText"));

		sense(Sensor.TYPE_ACCELEROMETER, 20f, 0f, 0f);
		assertEquals(242f, bubble.getX(), 0.01f);
	}

	@Test
	public void horizontalLevelerMovesTheBubbleAlongY() {
		Activity leveler = tool("horizontalS");
		Sprite bubble = sprite(leveler, "bubbleBalancerS");
		sense(Sensor.TYPE_ACCELEROMETER, 2f, 3f, 9.8f);
		assertEquals(222f, bubble.getX(), 0.01f);
		assertEquals(312f, bubble.getY(), 0.01f);
		assertEquals("18", text(leveler, "verticalText"));
	}

	@Test
	public void surfaceLevelerMovesTheBubbleOnBothAxesWithinBounds() {
		Activity leveler = tool("surfaceS");
		Sprite bubble = sprite(leveler, "bubbleBalancerS");
		sense(Sensor.TYPE_ACCELEROMETER, 2f, 3f, 9.8f);
		assertEquals(242f, bubble.getX(), 0.01f);
		assertEquals(312f, bubble.getY(), 0.01f);
		assertEquals("11", text(leveler, "horizontalText"));
		assertEquals("18", text(leveler, "verticalText"));

		sense(Sensor.TYPE_ACCELEROMETER, 2f, 20f, 9.8f);
		// A y reading of 20 must not push the bubble past the y it reached for 3.
		assertEquals(312f, bubble.getY(), 0.01f);
	}

	@Test
	public void hooterSoundsWhilePressedAtTheSetVolume() {
		// Stores a hooter volume of 10 and starts the music stream at 4, so the press has to
		// change the stream.
		PreferenceConnector.writeInteger(app(), "isAlarmVolume", 10);
		AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
		Activity tools = toolscreen();
		tap(tools, "hooterS");
		ActivityController<Leveler> screen = Robolectric.buildActivity(Leveler.class, shadowOf(tools).getNextStartedActivity()).setup();
		Leveler hooter = screen.get();
		// The horn player is read from the screen's private field.
		MediaPlayer horn = field(hooter, "mediaPlayer");

		press(hooter, "hornOffS", MotionEvent.ACTION_DOWN);
		assertTrue(horn.isPlaying() && horn.isLooping());
		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		press(hooter, "hornOffS", MotionEvent.ACTION_UP);
		assertFalse(horn.isPlaying());

		press(hooter, "hornOffS", MotionEvent.ACTION_DOWN);
		// A touch at another scene point, (60, 600), stops the horn while it is held.
		touchAt(hooter, 60f, 600f, MotionEvent.ACTION_DOWN);
		assertFalse(horn.isPlaying());

		// The screen handles the volume-up key itself and raises the music stream from 7 to 9.
		hooter.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		screen.pause().stop();
		// Stopping the screen releases the player, which the shadow reports as END.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(horn).getState());
		screen.restart().resume();
		press(hooter, "hornOffS", MotionEvent.ACTION_DOWN);
		// Read again because the released player cannot play, and the restarted screen must supply
		// one that can.
		MediaPlayer again = field(hooter, "mediaPlayer");
		assertTrue(again.isPlaying());
	}

	@Test
	public void levelerHelpDisablesBackAndSettingsAndFirstVisitMessageShowsOnce() {
		Activity leveler = tool("hooterS");
		AlertDialog firstVisit = dialog();
		assertEquals("Use to grab attention", dialogText(firstVisit, R.id.message));
		click(firstVisit, DialogInterface.BUTTON_POSITIVE);

		tap(leveler, "helpS");
		assertTrue(sprite(leveler, "popUpS").isVisible());
		assertEquals("HOOTER", text(leveler, "imgHooterTextOne"));
		// The hooter's own help texts show, while the vertical leveler's stay hidden.
		assertTrue(shown(leveler, "imgHooterTextTwo"));
		assertFalse(shown(leveler, "imgVertTextOne"));
		// While help is open, the back and settings sprites do nothing: the screen stays and the
		// settings-on sprite stays hidden.
		tap(leveler, "backButtonS");
		tap(leveler, "settingOffS");
		assertFalse(leveler.isFinishing());
		assertFalse(sprite(leveler, "settingOnS").isVisible());

		leveler.onBackPressed();
		assertFalse(sprite(leveler, "popUpS").isVisible());
		tap(leveler, "backButtonS");
		assertTrue(leveler.isFinishing());
		assertTrue(follow(leveler) instanceof Toolscreen);

		leveler = tool("verticalS");
		// No new dialog opens for the vertical leveler after the hooter's was shown.
		assertSame(firstVisit, dialog());
		leveler.onBackPressed();
		// Without help open, Back finishes the screen at once.
		assertTrue(leveler.isFinishing());
	}
}
