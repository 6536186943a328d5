package ir.galvolin.navigation.guidance;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import ir.galvolin.navigation.guidance.setting.G;

class NumberRequestSendListener implements View.OnClickListener {
	private final Dialog dialog;
	private final EditText numberField;
	NumberRequestSendListener(Dialog dialog, EditText numberField) {
		this.dialog = dialog;
		this.numberField = numberField;
	}

	/**
	 * Sends the location request to the typed number. An empty field only shows a toast.
	 */
	@Override
	public void onClick(View v) {
		String number = numberField.getText().toString().trim();
		if (number.length() == 0) {
			G.showShortToast("لطفا شماره را وارد کنید");
		} else {
			dialog.dismiss();
			MainActivity.sendSms(number, MyServices.REQUEST_MESSAGE);
		}
	}
}
