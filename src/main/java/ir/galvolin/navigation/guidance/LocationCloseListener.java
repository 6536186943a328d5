package ir.galvolin.navigation.guidance;

import android.view.View;

class LocationCloseListener implements View.OnClickListener {
	final LocationActivity activity;
	LocationCloseListener(LocationActivity aThis) {
		activity=aThis;
	}

	@Override
	public void onClick(View v) {
		// Closes the screen the same way the back key does.
		activity.onBackPressed();
	}
}
