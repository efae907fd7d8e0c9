/* Stand-in for the lock pattern library, which no package registry serves: a small working replacement. */
package haibison.android.lockpattern.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AlpSettings {
	public static class Security {
		private static final String PREF_NAME = "alp_security";
		private static final String KEY_PATTERN = "pattern";
		private static final String KEY_AUTO_SAVE_PATTERN = "auto_save_pattern";

		private static SharedPreferences prefs(Context context) {
			return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		}

		/** The stored pattern, its cells in the order entered; null when none is stored. */
		public static char[] getPattern(Context context) {
			String pattern = prefs(context).getString(KEY_PATTERN, null);
			return pattern == null ? null : pattern.toCharArray();
		}

		public static void setPattern(Context context, char[] pattern) {
			prefs(context).edit().putString(KEY_PATTERN, new String(pattern)).commit();
		}

		public static boolean isAutoSavePattern(Context context) {
			return prefs(context).getBoolean(KEY_AUTO_SAVE_PATTERN, false);
		}

		public static void setAutoSavePattern(Context context, boolean autoSave) {
			prefs(context).edit().putBoolean(KEY_AUTO_SAVE_PATTERN, autoSave).commit();
		}
	}
}
