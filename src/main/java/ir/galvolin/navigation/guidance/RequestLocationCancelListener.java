/*
 * Decline button of a location-request dialog: it dismisses the dialog, finishes the request
 * activity and sends a rejection message to the number held in MyServices.senderNumber.
 */
package ir.galvolin.navigation.guidance;

import android.app.Dialog;
import android.view.View;

class RequestLocationCancelListener implements View.OnClickListener {
	final RequestLocation requestLocation;
	RequestLocationCancelListener(RequestLocation requestLocation, Dialog dialog) {
		super();
		this.requestLocation = requestLocation;
		this.dialog = dialog;
	}

	private final Dialog dialog;
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		requestLocation.finish();
		MyServices.sendRejectionMessage(MyServices.senderNumber);

	}
}
