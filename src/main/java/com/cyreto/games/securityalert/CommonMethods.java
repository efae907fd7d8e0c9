/*
 * Wraps a Context to keep small app settings in private SharedPreferences files, show styled
 * dialogs, check connectivity, raise the siren volume and show a settings popup. Each string or
 * boolean value goes through its own preference file and key: the app password, the ads flag, and
 * per-key "message seen" flags. showAlertDialog writes a flag that getMsssageSharedPreference
 * reads back later. The popup's two seek bars write integers through PreferenceConnector, which
 * readPreference reads back. The dialog methods need a Context that can host a window, such as an
 * Activity.
 */
package com.cyreto.games.securityalert;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public class CommonMethods {
	public static final int REQ_CREATE_PATTERN = 1;
	public static final int REQ_ENTER_PATTERN = 2;
	/**
	 * Not final, so other code can replace it at runtime.
	 */
	public static String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	/**
	 * Every method uses this for preferences, system services, inflation and dialogs.
	 */
	private Context context = null;

	public CommonMethods(Context ctx) {
		this.context = ctx;
	}

	// Method to store the app password in Shared Preference
	public void setAppPassSharedPreference(String appPass) {

		SharedPreferences appPassPreferences = context
				.getSharedPreferences("appPassPreference", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = appPassPreferences.edit();
		prefEditor.putString("AppPass", appPass);
		// commit() writes synchronously and reports success, but the result is ignored here.
		prefEditor.commit();
	}

	public String getAppPass() {

		SharedPreferences appPassPreferences = context
				.getSharedPreferences("appPassPreference", Context.MODE_PRIVATE);
		// Returns an empty string if no password has ever been stored.
		String appPass = appPassPreferences.getString("AppPass", "");
		return appPass;
	}

	public void setDisableAdsSharedPreference(String disableAds) {

		SharedPreferences disableAdsPreferences = context
				.getSharedPreferences("disableAdsPreference",
						Context.MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = disableAdsPreferences.edit();
		prefEditor.putString("AdsDisabled", disableAds);
		prefEditor.commit();
	}

	public String getDisableAds() {

		SharedPreferences appPassPreferences = context
				.getSharedPreferences("disableAdsPreference",
						Context.MODE_PRIVATE);
		// The flag is stored as a string, so callers compare text; it is empty until
		// setDisableAdsSharedPreference runs.
		String appPass = appPassPreferences.getString("AdsDisabled", "");
		return appPass;
	}

	// Method to show Alert Dialog
	public void showAlertDialog(String msg, final String preferenceKey) {
		// Shows a non-cancelable "Information" dialog. When OK is pressed with a non-null
		// preferenceKey, it stores true under that key, so
		// getMsssageSharedPreference(preferenceKey) returns true from then on. Passing null shows
		// the dialog without recording anything.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.alert_dialog_view, null);

		TextView title = (TextView) layout.findViewById(R.id.title);
		TextView message = (TextView) layout.findViewById(R.id.message);

		title.setText("Information");
		message.setText(msg);

		builder.setView(layout);
		// Because the dialog is not cancelable, back or outside taps cannot close it, and the flag
		// is written only on an explicit OK.
		builder.setCancelable(false).setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						if (preferenceKey != null)
							setMsssageSharedPreference(preferenceKey);
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	public void showMessageDialog(String textMsg, EditText control) {
		// Focus moves to the given field, if any, before the dialog appears; null skips this step.
		if (control != null)
			control.requestFocus();

		AlertDialog.Builder messageStringBuilder = new AlertDialog.Builder(
				context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.alert_dialog_view, null);
		TextView title = (TextView) layout.findViewById(R.id.title);
		TextView message = (TextView) layout.findViewById(R.id.message);
		// Unlike showAlertDialog, this dialog shows only the message, with no title.
		title.setVisibility(View.GONE);
		message.setText(textMsg);
		messageStringBuilder.setView(layout);
		messageStringBuilder.setCancelable(false).setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alertDialog = messageStringBuilder.create();
		alertDialog.show();
	}

	private void setMsssageSharedPreference(String activityName) {

		SharedPreferences messagePreferences = context
				.getSharedPreferences("messageSharePref", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = messagePreferences.edit();
		// The key is whatever string the caller passed to showAlertDialog, stored in its own
		// preference file apart from the other settings.
		prefEditor.putBoolean(activityName, true);
		prefEditor.commit();
	}

	public boolean getMsssageSharedPreference(String activityName) {

		SharedPreferences textPreferences = context
				.getSharedPreferences("messageSharePref", Context.MODE_PRIVATE);
		// Keys that were never written read as false, so a message counts as unseen until OK is
		// pressed once.
		boolean val = textPreferences.getBoolean(activityName, false);
		return val;
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// This is null when no network is active, so the null check makes the method return false
		// instead of throwing.
		NetworkInfo nf = cm.getActiveNetworkInfo();
		// A connection that is still being set up also counts as online.
		return (nf != null && nf.isConnectedOrConnecting());
	}

	// Sets the music stream, which the sirens play on, to its maximum volume
	public void maxVolume() {
		AudioManager audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		// Flags 0 means no volume panel is shown and no feedback sound plays.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
				audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
	}

	public int readPreference(String key){
		// Passes 0 as the default for the key.
		int isTrue=PreferenceConnector.readInteger(context, key, 0);
		return isTrue;
	}

	/**
	 * Both seek bars start at the values the caller passes in. Each bar writes every progress
	 * change straight to its preference key, so there is no save step, and the close button only
	 * dismisses the popup.
	 */
	public void showAlertDialogSetOn(final int isBagSecurityAlarmTime, final int isAlarmVol) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.ssekbar, null);

		final VerticalSeekBar verticalSeebar = (VerticalSeekBar) layout.findViewById(R.id.verticalSeekbar);
		// Progress is set before the listener is attached, so this initial value is not written
		// back to preferences.
		verticalSeebar.setProgress(isAlarmVol);
		verticalSeebar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

				// fromUser is ignored, so programmatic changes are saved just like user drags.
				PreferenceConnector.writeInteger(context,"isAlarmVolume",progress);
				Log.e("commonMethodBagAlarmVolume", "" + (progress));
				Log.e("commonMethodBagAlarmVolume>>preference", "" + readPreference("isAlarmVolume"));
			}
		});


		final VerticalSeekBar bagSecurity = (VerticalSeekBar) layout.findViewById(R.id.bagSecurity);
		Log.e("CommonMethods>>>isBagSecurityAlarmTime", ""+isBagSecurityAlarmTime);
		bagSecurity.setProgress(isBagSecurityAlarmTime);
		bagSecurity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


					PreferenceConnector.writeInteger(context,"isBagSecurityAlarmTime",progress);
					Log.e("commonMethodBagSecurityAlarmTime", "" + (progress));
					Log.e("commonMethodBagSecurityAlarmTime>>preference", "" + readPreference("isBagSecurityAlarmTime"));

			}
		});

		builder.setView(layout);
		final AlertDialog alert = builder.create();
		// ColorDrawable(0) is fully transparent, so only the inflated layout's own background
		// shows. getWindow() needs the dialog that create() has already built.
		alert.getWindow().setBackgroundDrawable(new ColorDrawable(0));

		ImageView del = (ImageView) layout.findViewById(R.id.closeButton);
		del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				alert.dismiss();
			}
		});
		ImageView textImg = (ImageView) layout.findViewById(R.id.popUpTextImg);
		textImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens this app's store listing through the market: scheme. If no app handles the
				// scheme, the exception is caught and the tap only logs a trace.
				Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.cyreto.games.securityalert"));
				try {
					context.startActivity(rate);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		});
		// Only the close button can dismiss the popup.
		alert.setCancelable(false);
		alert.show();

	}

}
