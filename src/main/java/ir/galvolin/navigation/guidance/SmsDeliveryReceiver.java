/*
 * Receives the delivery report of a sent request SMS and shows the outcome in a short toast, using
 * the main activity's base context.
 */
package ir.galvolin.navigation.guidance;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class SmsDeliveryReceiver extends BroadcastReceiver {
	final MainActivity activity;
	SmsDeliveryReceiver(MainActivity aThis) {
	
		super();
		activity=aThis;
	}
	@Override
	public void onReceive(Context arg0, Intent arg1) {
		// The result code set for the delivery broadcast picks the toast: RESULT_OK shows the
		// arrival text with its wait note, and RESULT_CANCELED shows the failure text. Any other
		// code shows nothing.
		switch (getResultCode()) {
        case Activity.RESULT_OK:
            Toast.makeText(activity.getBaseContext(),
                    "درخواست شما به مقصد رسید "+"منتظر پاسخ بمانید!"+"ممکن است چند دقیقه طول بکشد",
                    Toast.LENGTH_SHORT).show();
            break;
        case Activity.RESULT_CANCELED:
            Toast.makeText(activity.getBaseContext(),
                    "درخواست شما به مقصد نرسید!",
                    Toast.LENGTH_SHORT).show();
            break;
        }
	}
}
