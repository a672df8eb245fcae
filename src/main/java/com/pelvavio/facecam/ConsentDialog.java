package com.pelvavio.facecam;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.servinformatica.faceswap.R;

/**
 * Reports agree as 1, exit as 2 and privacy policy as 3 to the activity, a StartListener.
 */
public class ConsentDialog {

	public static void show(final Activity activity) {
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL are -1, -2 and -3.
				((StartListener) activity).onDialogResult(-which);
			}
		};
		new AlertDialog.Builder(activity).setMessage(R.string.consent).setCancelable(false)
				.setPositiveButton(R.string.agree, listener)
				.setNegativeButton(R.string.exit, listener)
				.setNeutralButton(R.string.privacy, listener).show();
	}
}
