/*
 * Dialog button listener that finishes the given activity, whichever button was pressed.
 */
package com.pelvavio.facecam;

import android.app.Activity;
import android.content.DialogInterface;

public class CancelButtonListener implements DialogInterface.OnClickListener{
	private Activity act;
	
	public CancelButtonListener(final Activity act){
		this.act = act;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		act.finish();
	}
}
