package ir.galvolin.navigation.guidance;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

/**
 * Joins the parts of an incoming SMS and hands the text and its sender to MyServices.
 */
class IncomingSmsReceiver extends BroadcastReceiver {
	final MyServices service;
	IncomingSmsReceiver(MyServices service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Object[] pdus = (Object[]) intent.getExtras().get("pdus");
		String number = null;
		String text = "";
		for (Object pdu : pdus) {
			SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu, intent.getStringExtra("format"));
			number = message.getOriginatingAddress();
			text = text + message.getMessageBody();
		}
		service.onMessage(number, text);
	}
}
