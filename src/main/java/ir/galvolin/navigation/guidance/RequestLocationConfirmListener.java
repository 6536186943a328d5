/*
 * Accept button of a location-request dialog: it dismisses the dialog, finishes the request
 * activity and starts location updates through MyServices.
 */
package ir.galvolin.navigation.guidance;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import ir.galvolin.navigation.guidance.setting.G;
import ir.galvolin.navigation.guidance.setting.LocationStore;

class RequestLocationConfirmListener implements View.OnClickListener {
	final RequestLocation requestLocation;

	RequestLocationConfirmListener(RequestLocation requestLocation, Dialog dialog, CheckBox checkb) {
		this.requestLocation = requestLocation;
		this.dialog = dialog;
		this.checkb = checkb;
	}

	private final Dialog dialog;
	private final CheckBox checkb;
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		requestLocation.finish();
		MyServices.startLocationUpdates();

		// When the box is ticked, the requester's number is read from the "myNumber" extra of the
		// request activity's intent and added to the saved numbers, so that intent must carry
		// extras.
		if (checkb.isChecked()) {
			LocationStore ls = new LocationStore(G.context);

			ls.addSavedNumber(requestLocation.getIntent().getExtras().getString("myNumber"));
		}
	}
}
