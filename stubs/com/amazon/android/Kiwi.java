/*
 * Stand-in for Amazon's Kiwi app-store licence client, which is not to be had here. Its licence
 * server can't be reached, so every licence check is refused: the refusal dialog is shown and its
 * button closes the activity. The lifecycle calls do nothing.
 */
package com.amazon.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

public final class Kiwi {

	static final int LICENCE_REFUSED_DIALOG = 0x4b697769;

	public static void onCreate(Activity activity, boolean checkLicence) {
		Log.w("Kiwi", "licence check refused");
		activity.showDialog(LICENCE_REFUSED_DIALOG);
	}

	public static Dialog onCreateDialog(final Activity activity, int id) {
		if (id != LICENCE_REFUSED_DIALOG)
			return null;
		return new AlertDialog.Builder(activity)
				.setMessage("This copy of the app is not licensed.")
				.setCancelable(false)
				.setPositiveButton("Quit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				}).create();
	}

	public static boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		return false;
	}

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}
}
