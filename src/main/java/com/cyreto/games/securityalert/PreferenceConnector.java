/*
 * Reads and writes int values by key in one private SharedPreferences file, so every screen given
 * a Context sees the same settings.
 */
package com.cyreto.games.securityalert;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Integer settings kept in one private preference file.
 */
public class PreferenceConnector {
	public static final String PREF_NAME = "securityAlertPreferences";

	public static void writeInteger(Context context, String key, int value) {
		SharedPreferences.Editor prefEditor = context
				.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
		prefEditor.putInt(key, value);
		// commit writes before returning, and its success flag is dropped.
		prefEditor.commit();
	}

	public static int readInteger(Context context, String key, int defValue) {
		// Gives defValue when the key was never written.
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
				.getInt(key, defValue);
	}
}
