/*
 * Turns the proximity sensor into a pocket alarm: once an object has been seen nearer than the
 * sensor's maximum range, a later reading at or beyond that range starts a looping siren at full
 * music volume. All state lives in static fields shared by every instance and the static listener.
 * Callers construct with a Context, call startService, then registerService. stopService
 * unregisters the listener, releases the player and clears the fields, including ctx, so starting
 * again needs a new instance.
 */
package com.cyreto.games.securityalert;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.util.Log;

public class PocketSensorService {
	public static SensorManager mSensorManager;
	public static MediaPlayer mediaPlayer;
	public static Context ctx;
	public static Sensor mSensorProximity;
	public static boolean mInitialized = false;
	/**
	 * Set by a near reading and cleared by stopService or any accuracy change; the siren can sound
	 * only while it is set.
	 */
	private static boolean isArmed = false;

	public PocketSensorService(Context context) {
		ctx = context;
	}

	public void startService() {
		mInitialized = false;
		mSensorManager = (SensorManager) ctx
				.getSystemService(Context.SENSOR_SERVICE);
		// On devices without a proximity sensor this is null, and registerService then registers
		// nothing.
		mSensorProximity = mSensorManager
				.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		mediaPlayer = MediaPlayer.create(ctx, R.raw.siren);
		mediaPlayer.setLooping(true);
	}

	public void stopService() {
		try {
			isArmed = false;
			if (mSensorManager != null) {
				
				if(sEs!=null){
					// Removes the listener from every sensor; the per-sensor call below covers the
					// same listener again.
					mSensorManager.unregisterListener(sEs);
				}
				if (sEs !=null && mSensorProximity != null) {
					mSensorManager.unregisterListener(sEs, mSensorProximity);
				}
			}

			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
			}

			mSensorProximity = null;
			mSensorManager = null;
			ctx = null;
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void registerService() {
		if (mSensorManager != null) {
			
			if(sEs!=null && mSensorProximity!=null ){
			mSensorManager.registerListener(sEs, mSensorProximity,
					SensorManager.SENSOR_DELAY_FASTEST);
			}
		}
	}

	public static SensorEventListener sEs = new SensorEventListener() {

		public void onSensorChanged(SensorEvent event) {
			if (event.sensor.getType() == Sensor.TYPE_PROXIMITY && mSensorManager != null) {
				String sensorName = event.sensor.getName();
				float objectMaxDistance = event.sensor.getMaximumRange();
				float objectDistance = event.values[0];
				// Example with a range of 5.0: a reading of 0.0 arms the alarm, and a later
				// reading of 5.0 meets objectDistance >= objectMaxDistance and starts the siren.
				if (objectDistance < objectMaxDistance) {
					isArmed = true;
				}
				if (isArmed) {
					Log.e("Sensor name", " " + sensorName);
					Log.e("Object Max Distance", " " + objectMaxDistance);
					Log.e("Object Distance", "" + objectDistance);

					if (objectDistance >= objectMaxDistance) {
						// The isPlaying check stops repeated far readings from restarting the
						// siren, and volume is forced to maximum each time it starts.
						if (mediaPlayer != null && !(mediaPlayer.isPlaying())) {
							mediaPlayer.start();
				 			new CommonMethods(ctx).maxVolume();
						}
					}
				}
			}
			}

		public void onAccuracyChanged(Sensor sensor, int accuracy) {
			// Any accuracy change disarms the alarm, so a new near reading is needed before the
			// siren can sound.
			isArmed = false;
		}
	};

}
