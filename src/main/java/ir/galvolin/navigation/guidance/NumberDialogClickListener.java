package ir.galvolin.navigation.guidance;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

class NumberDialogClickListener implements View.OnClickListener {
	final LocationActivity activity;
	NumberDialogClickListener(LocationActivity aThis) {
		activity=aThis;
	}

	/**
	 * Opens the dialog that asks for the number to request a location from.
	 */
	@Override
	public void onClick(View v) {
		Dialog dialog = new Dialog(activity);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_number_request);
		EditText number = (EditText) dialog.findViewById(R.id.edtNumber);
		dialog.findViewById(R.id.btnSend).setOnClickListener(new NumberRequestSendListener(dialog, number));
		dialog.show();
	}
}
