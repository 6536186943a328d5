package ir.galvolin.navigation.guidance;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	ExitDialogListener(MainActivity aThis) {
		activity=aThis;
	}

	/**
	 * Releases the receivers registered in onResume and closes the map screen.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.unregisterReceiver(activity.smsSentReceiver);
		activity.unregisterReceiver(activity.smsDeliveredReceiver);
		activity.finish();
	}
}
