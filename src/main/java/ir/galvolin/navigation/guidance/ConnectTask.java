/*
 * Background task that calls fetchNotice on the network-state receiver it was built with, off the
 * UI thread and only while PushServices.connected is true, logging before and after; it always
 * returns null.
 */
package ir.galvolin.navigation.guidance;

import android.os.AsyncTask;
import android.util.Log;

	public  class ConnectTask extends AsyncTask {
	    final PushServices.NetworkStateReceiver receiver;
	    public ConnectTask (PushServices.NetworkStateReceiver receiver)
	    {
	        super();
	        this.receiver=receiver;
	    }
	    @Override
	    protected Object doInBackground(Object... arg0) {
	        if ( PushServices.connected) {
	            Log.i("REC","do In Background");
	            receiver.fetchNotice();
	            Log.i("REC","after Connect");
	        }
	        return null;
	    }
	}
