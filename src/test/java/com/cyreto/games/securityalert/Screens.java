/*
 * Static helpers shared by the Robolectric tests. start and follow build activities through setup
 * and chain them along the intents each one started. tap, press and touchAt turn a sprite's scene
 * position into a touch on the surface view. field() reaches private members by reflection, and
 * input helpers idle the main looper so posted work runs.
 */
package com.cyreto.games.securityalert;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.anddev.andengine.entity.sprite.Sprite;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/** Starts screens as a user reaches them and touches their sprites through the surface view. */
final class Screens {
	private Screens() {
	}

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Sensors of these types, and media info for every sound, before any screen starts. */
	static void device(int... sensorTypes) {
		SensorManager sm = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
		for (int type : sensorTypes) {
			Sensor sensor = ShadowSensor.newInstance(type);
			// A maximum range of 5 makes a proximity reading of 5 the sensor's far end, as
			// SecurityTest uses it.
			shadowOf(sensor).setMaximumRange(5f);
			shadowOf(sm).addSensor(sensor);
		}
		// Every data source reports a 1000 ms duration with no preparation delay, so players can
		// prepare and play in the shadow.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	static void sense(int type, float... values) {
		SensorManager sm = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
		// The type must have been added by device() first, since the sensor is looked up as the
		// default of its type.
		Sensor sensor = sm.getDefaultSensor(type);
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static <T extends Activity> T start(Class<T> screen) {
		return start(screen, new Intent(app(), screen));
	}

	/** The screen the given one started last, started in its turn. */
	static Activity follow(Activity from) {
		// Each call takes the next started intent off the shadow's queue, so repeated calls move
		// on to later starts.
		return follow(shadowOf(from).getNextStartedActivity());
	}

	static Activity follow(Intent next) {
		try {
			return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
		} catch (ClassNotFoundException e) {
			// A component naming no loadable class fails the test instead of throwing a checked
			// exception.
			throw new AssertionError(e);
		}
	}

	/** Toolscreen as a user reaches it: Home1, then the tool box. */
	static Activity toolscreen() {
		Activity home = start(Home1.class);
		tap(home, "settingOff");
		return follow(home);
	}

	/** The screen a tool of Toolscreen opens. */
	static Activity tool(String control) {
		Activity tools = toolscreen();
		tap(tools, control);
		return follow(tools);
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		// Walks up the class chain, so fields declared in a superclass, such as the engine's, are
		// found too; the nearest declaration wins.
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				// The cast is unchecked, so a wrong expected type fails where the caller stores
				// the result.
				return (T) f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	static Sprite sprite(Activity screen, String name) {
		return field(screen, name);
	}

	/** A finger down and up on the middle of the named sprite. */
	static void tap(Activity screen, String spriteName) {
		press(screen, spriteName, MotionEvent.ACTION_DOWN);
		press(screen, spriteName, MotionEvent.ACTION_UP);
	}

	static void press(Activity screen, String spriteName, int action) {
		Sprite s = sprite(screen, spriteName);
		// The centre is converted from the sprite's own coordinates to scene coordinates, so moved
		// sprites are hit where they are drawn.
		float[] centre = s.convertLocalToSceneCoordinates(s.getWidth() / 2, s.getHeight() / 2);
		touchAt(screen, centre[0], centre[1], action);
	}

	/** A touch at a point of the 480x720 camera, sent to the surface view in its pixels. */
	static void touchAt(Activity screen, float sceneX, float sceneY, int action) {
		View surface = field(screen, "mRenderSurfaceView");
		// Worked: scene point (240, 360) on a 960x1440 surface becomes pixel (480, 720).
		MotionEvent event = MotionEvent.obtain(0, 0, action, sceneX * surface.getWidth() / 480f,
				sceneY * surface.getHeight() / 720f, 0);
		surface.dispatchTouchEvent(event);
		event.recycle();
		// Idling runs whatever the touch posted to the main thread before the test checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the lock pattern's cells in order, then Confirm. */
	static void draw(Activity lockPattern, String cells) {
		for (char cell : cells.toCharArray()) {
			button(lockPattern, String.valueOf(cell)).performClick();
		}
		button(lockPattern, "Confirm").performClick();
	}

	static Button button(Activity screen, String text) {
		ArrayList<View> found = new ArrayList<View>();
		// The search matches views whose text contains the given text, ignoring case, and the
		// first Button among them is returned.
		screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		for (View view : found) {
			if (view instanceof Button) {
				return (Button) view;
			}
		}
		throw new AssertionError("no button " + text);
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	static String dialogText(AlertDialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling lets the dismissal and any work posted by the click finish before the caller
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
