/*
 * Keeps one sensor alarm running behind a full-screen text until the stored lock pattern is
 * entered. onCreate picks and starts the service from the intent's extras. Tapping the text or
 * pressing Back opens LockPatternActivity for a result, and onActivityResult stops whichever
 * service exists. For bag security, starting and registering the service are split by a Runnable
 * delayed on the activity's Handler.
 */
package com.cyreto.games.securityalert;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import haibison.android.lockpattern.LockPatternActivity;

/**
 * The locked screen that Home1 opens. With the extra "table" it runs TableSensorService, with
 * "pocket" PocketSensorService, armed after the stored bag security time. Only the unlock pattern
 * stops the service and leads back to Home1.
 */
public class TableLock extends Activity {

	private TableSensorService tableSensorService;
	private PocketSensorService pocketSensorService;
	/**
	 * Built with the activity on the main thread, so the delayed registration runs there too.
	 */
	private final Handler handler = new Handler();

	private final Runnable registerPocketService = new Runnable() {
		@Override
		public void run() {
			pocketSensorService.registerService();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TextView lockText = new TextView(this);
		lockText.setGravity(Gravity.CENTER);
		lockText.setTextSize(22);
		lockText.setBackgroundResource(R.drawable.background);
		lockText.setTextColor(getResources().getColor(R.color.pop_up_text_color));

		if (getIntent().hasExtra("pocket")) {
			pocketSensorService = new PocketSensorService(this);
			pocketSensorService.startService();
			// The user has this many seconds to put the device away before the alarm is armed.
			int alarmTime = new CommonMethods(this).readPreference("isBagSecurityAlarmTime");
			// The long multiply keeps large stored times from overflowing int; 5 stored seconds
			// post the registration 5000 ms ahead.
			handler.postDelayed(registerPocketService, alarmTime * 1000L);
			lockText.setText("Bag Security is on.\n\nTap to unlock.");
		} else {
			tableSensorService = new TableSensorService(this);
			tableSensorService.startService();
			// Table security is armed at once, with no grace time.
			tableSensorService.registerService();
			lockText.setText("Table Top Security is on.\n\nTap to unlock.");
		}

		lockText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				askForPattern();
			}
		});
		setContentView(lockText);
	}

	private void askForPattern() {
		Intent intent = new Intent(LockPatternActivity.ACTION_COMPARE_PATTERN,
				null, TableLock.this, LockPatternActivity.class);
		startActivityForResult(intent, CommonMethods.REQ_ENTER_PATTERN);
	}

	@Override
	public void onBackPressed() {
		// Back opens the pattern check instead of finishing, so the lock can't be left that way.
		askForPattern();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any answer but the right pattern leaves the security on.
		if (requestCode == CommonMethods.REQ_ENTER_PATTERN && resultCode == RESULT_OK) {
			// Drops a registration still pending, so unlocking within the grace time can't arm the
			// alarm afterwards.
			handler.removeCallbacks(registerPocketService);
			// Only the service of the chosen mode was created; the other field stays null.
			if (tableSensorService != null) {
				tableSensorService.stopService();
			}
			if (pocketSensorService != null) {
				pocketSensorService.stopService();
			}
			startActivity(new Intent(TableLock.this, Home1.class));
			// Finishing takes the lock off the back stack, so Back from Home1 can't return to it.
			finish();
		}
	}
}
