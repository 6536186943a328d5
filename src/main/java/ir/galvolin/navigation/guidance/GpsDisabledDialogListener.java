/*
 * Button handler of the dialog shown when GPS is off: it cancels the dialog and warns in a long
 * toast that the location cannot be sent to others.
 */
package ir.galvolin.navigation.guidance;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import ir.galvolin.navigation.guidance.setting.G;

class GpsDisabledDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	GpsDisabledDialogListener(MainActivity aThis) {
		activity=aThis;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
    	G.showLongToast("به دلیل غیرفعال بودن GPS دستگاه شما نمی توانید موقعیت خود را برای دیگران ارسال کنید!");
    	// Show the guide just once
    	if (!MainActivity.preferences.getBoolean("guidance", false)) {
			// The "guidance" preference defaults to false, so the question dialog appears on the
			// first click; commit then writes true synchronously, and later clicks only cancel and
			// warn.
			activity.QuestionDialog(new View(G.context));
			SharedPreferences.Editor prefEditor = MainActivity.preferences.edit();
			prefEditor.putBoolean("guidance", true);
			prefEditor.commit();
		}
	}
}
