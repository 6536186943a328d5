/*
 * Receives the result of sending a request SMS and reports it in a short toast. Success is
 * reported through G. Each of the four SmsManager error codes handled gets its own English text,
 * shown through the activity's base context.
 */
package ir.galvolin.navigation.guidance;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.Toast;

import ir.galvolin.navigation.guidance.setting.G;

class SmsSendResultReceiver extends BroadcastReceiver
	{
		final MainActivity activity;
		SmsSendResultReceiver(MainActivity aThis) {
			super();
			activity=aThis;
		} 
		@Override
		public void onReceive(Context arg0, Intent arg1) {
			
			// The code is the one set for the sent broadcast. A code not listed here, such as
			// another SmsManager error, falls through the switch and shows no toast, so a new
			// error case needs its own branch.
			switch (getResultCode())        //SMS.调用是否成功
            {
                case Activity.RESULT_OK:
                	// Success goes through G. Failures use the activity's base context,
                	// so the activity must be set at construction.
                	G.showShortToast("درخواست شما ارسال شد!");  
                    break;
                // Error branches differ only in their text; "Generic failure", "No service", "Null
                // PDU" and "Radio off" map one to one onto the SmsManager constants.
                case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                    Toast.makeText(activity.getBaseContext(), "Generic failure",
                            Toast.LENGTH_SHORT).show();
                    break;
                case SmsManager.RESULT_ERROR_NO_SERVICE:
                    Toast.makeText(activity.getBaseContext(), "No service",
                            Toast.LENGTH_SHORT).show();
                    break;
                case SmsManager.RESULT_ERROR_NULL_PDU:
                    Toast.makeText(activity.getBaseContext(), "Null PDU",
                            Toast.LENGTH_SHORT).show();
                    break;
                case SmsManager.RESULT_ERROR_RADIO_OFF:
                    Toast.makeText(activity.getBaseContext(), "Radio off",
                            Toast.LENGTH_SHORT).show();
                    break;
            }
		
		}
	}
