package ir.galvolin.navigation.guidance;

import android.content.Intent;
import android.view.View;

class LocationRestartListener implements View.OnClickListener {
	final LocationActivity activity;
	LocationRestartListener(LocationActivity aThis) {
		activity=aThis;
	}

	/**
	 * Starts the screen anew, so that locations received since are saved and listed.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = activity.getIntent();
		activity.finish();
		activity.startActivity(intent);
	}
}
