package ir.galvolin.navigation.guidance;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class ExitRateDialogListener extends ExitDialogListener {
	ExitRateDialogListener(MainActivity aThis) {
		super(aThis);
	}

	/**
	 * Opens the app's page in the store, then exits as ExitDialogListener does.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
		activity.startActivity(intent);
		super.onClick(dialog, which);
	}
}
