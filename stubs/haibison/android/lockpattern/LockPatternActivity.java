/* Stand-in for the lock pattern library, which no package registry serves: a small working replacement. */
package haibison.android.lockpattern;

import java.util.Arrays;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import haibison.android.lockpattern.util.AlpSettings;

/**
 * The user taps cells of a 3x3 grid in order and confirms. Creating stores the pattern when auto-save
 * is on; comparing answers RESULT_OK only for the stored pattern. Back answers RESULT_CANCELED.
 */
public class LockPatternActivity extends Activity {
	public static final String ACTION_CREATE_PATTERN = LockPatternActivity.class.getName() + ".CREATE_PATTERN";
	public static final String ACTION_COMPARE_PATTERN = LockPatternActivity.class.getName() + ".COMPARE_PATTERN";

	private final StringBuilder mPattern = new StringBuilder();
	private TextView mInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		mInfo = new TextView(this);
		root.addView(mInfo);
		GridLayout grid = new GridLayout(this);
		grid.setColumnCount(3);
		for (int i = 1; i <= 9; i++) {
			final Button cell = new Button(this);
			cell.setText(String.valueOf(i));
			cell.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mPattern.indexOf(cell.getText().toString()) < 0) {
						mPattern.append(cell.getText());
						showPattern();
					}
				}
			});
			grid.addView(cell);
		}
		root.addView(grid);
		Button confirm = new Button(this);
		confirm.setText("Confirm");
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirm();
			}
		});
		root.addView(confirm);
		setContentView(root);
		showPattern();
	}

	private void showPattern() {
		String title = ACTION_CREATE_PATTERN.equals(getIntent().getAction()) ? "Draw a new unlock pattern" : "Draw your unlock pattern";
		mInfo.setText(title + "\n" + mPattern);
	}

	private void confirm() {
		char[] pattern = mPattern.toString().toCharArray();
		// One entry makes the pattern, whereas the library's screen asks for it a second time to
		// confirm.
		if (ACTION_CREATE_PATTERN.equals(getIntent().getAction())) {
			if (pattern.length == 0) {
				refuse("Connect at least one cell.");
				return;
			}
			if (AlpSettings.Security.isAutoSavePattern(this)) {
				AlpSettings.Security.setPattern(this, pattern);
			}
		} else if (!Arrays.equals(pattern, AlpSettings.Security.getPattern(this))) {
			refuse("Wrong pattern, try again.");
			return;
		}
		// No result intent is set, so no pattern extra comes back, unlike the library, which
		// returns the created pattern.
		setResult(RESULT_OK);
		finish();
	}

	private void refuse(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		mPattern.setLength(0);
		showPattern();
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_CANCELED);
		finish();
	}
}
