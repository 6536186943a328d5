/*
 * Dialog button handler that opens the system location-source settings screen through the main
 * activity; the dialog and the button pressed are ignored.
 */
package ir.galvolin.navigation.guidance;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class LocationSettingsClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	LocationSettingsClickListener(MainActivity aThis) {
		activity= aThis;
	}

	public void onClick(DialogInterface arg0, int arg1) {
		Intent intent = new Intent(
				Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		activity.startActivity(intent);
	}
}
