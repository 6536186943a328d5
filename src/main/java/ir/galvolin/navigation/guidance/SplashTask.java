package ir.galvolin.navigation.guidance;

import android.content.Intent;
import android.os.AsyncTask;

/**
 * Waits out the splash time off the UI thread, then opens the map screen and closes the start
 * screen.
 */
class SplashTask extends AsyncTask {
	static final long SPLASH_TIME = 1500;
	final start activity;
	SplashTask(start aThis) {
		activity=aThis;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		try {
			Thread.sleep(SPLASH_TIME);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		activity.context.startActivity(new Intent(activity.context, MainActivity.class));
		activity.finish();
	}
}
