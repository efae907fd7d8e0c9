/*
 * Turns the accelerometer into a motion alarm for a device left lying still. Each reading is
 * compared with the one before it, and any axis that changes by more than NOISE starts a looping
 * siren at full music volume. All state is held in static fields shared by every instance and the
 * static listener. Callers construct with a Context, then call startService and registerService.
 * stopService unregisters the listener, releases the player and clears ctx, so restarting needs a
 * new instance.
 */
package com.cyreto.games.securityalert;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.util.Log;

public class TableSensorService {
	public static SensorManager mSensorManager;
	public static MediaPlayer mediaPlayer;
	public static Context ctx;
	public static Sensor mSensorAcc;
	public static boolean mInitialized = false;

	private static float mLastX = 0;
	private static float mLastY = 0;
	private static float mLastZ = 0;

	/**
	 * Threshold in the accelerometer's units (m/s²) for a per-sample change on one axis.
	 */
	private static final float NOISE = 1.0f;

	public TableSensorService(Context context) {
		ctx = context;
	}

	public void startService() {
		// Resetting this makes the first event after a start become the baseline, so that event
		// never triggers.
		mInitialized = false;
		mSensorManager = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
		mSensorAcc = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mediaPlayer = MediaPlayer.create(ctx, R.raw.siren);
		mediaPlayer.setLooping(true);
	}

	public void stopService() {
		if (mSensorManager != null) {
			if(sEs!=null){
				mSensorManager.unregisterListener(sEs);
			}
			if (sEs !=null && mSensorAcc != null) {
				mSensorManager.unregisterListener(sEs, mSensorAcc);
			}
		}

		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}

		mSensorAcc = null;
		mSensorManager = null;
		ctx = null;
	}

	public void registerService() {
		if (mSensorManager != null ) {

			if(sEs!=null && mSensorAcc!=null){
				// Normal rate, slower than the fastest rate used by the proximity alarm.
				mSensorManager.registerListener(sEs, mSensorAcc,
					SensorManager.SENSOR_DELAY_NORMAL);
			}
		}
	}

	public static SensorEventListener sEs = new SensorEventListener() {

		public void onSensorChanged(SensorEvent event) {

			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];
			Log.i("x", String.valueOf(x));
			Log.i("y", String.valueOf(y));
			Log.i("z", String.valueOf(z));
			// On the first event the last values equal the current ones, so all three deltas come
			// out as 0.
			if (!mInitialized) {
				mLastX = x;
				mLastY = y;
				mLastZ = z;

				mInitialized = true;
				Log.i("mLastX", String.valueOf(mLastX));
				Log.i("mLastY", String.valueOf(mLastY));
				Log.i("mLastZ", String.valueOf(mLastZ));
			}
			float deltaX = Math.abs(mLastX - x);
			float deltaY = Math.abs(mLastY - y);
			float deltaZ = Math.abs(mLastZ - z);
			Log.i("deltaX", String.valueOf(deltaX));
			Log.i("deltaY", String.valueOf(deltaY));
			Log.i("deltaZ", String.valueOf(deltaZ));
			// Example: a last x of 0.2 and a new x of 1.5 give a delta of 1.3, which triggers; a
			// new x of 0.9 gives 0.7, which is zeroed. A delta of exactly 1.0 is kept but still
			// fails the > NOISE test below.
			if (deltaX < NOISE)
				deltaX = 0.0f;
			if (deltaY < NOISE)
				deltaY = 0.0f;
			if (deltaZ < NOISE)
				deltaZ = 0.0f;
			// Deltas are measured against the previous sample, not the armed baseline, so slow
			// drift of under 1.0 per sample never triggers.
			mLastX = x;
			mLastY = y;
			mLastZ = z;
			Log.i("deltaX", String.valueOf(deltaX));
			Log.i("deltaY", String.valueOf(deltaY));
			Log.i("deltaZ", String.valueOf(deltaZ));
			if (deltaX > NOISE) {
				// The three axis checks are independent, but the isPlaying guard means only the
				// first one that passes starts the siren; the others do nothing while it plays.
				if (mediaPlayer != null && !(mediaPlayer.isPlaying())) {
					mediaPlayer.start();
			 		 new CommonMethods(ctx).maxVolume();
				}
			}
			if (deltaY > NOISE) {
				if (mediaPlayer != null && !(mediaPlayer.isPlaying())) {
					mediaPlayer.start();
					new CommonMethods(ctx).maxVolume();
				}
			}
			if (deltaZ > NOISE) {
				if (mediaPlayer != null && !(mediaPlayer.isPlaying())) {
					mediaPlayer.start();
					new CommonMethods(ctx).maxVolume();
				}
			}
		}

		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

	};
}
