/*
 * On click, sets MainActivity.stayOpen, opens the location activity through the main activity,
 * then sets the find-number icon as the background of the go-to-location button.
 */
package ir.galvolin.navigation.guidance;

import android.view.View;

class FindNumberClickListener implements View.OnClickListener {
	final MainActivity activity;
	FindNumberClickListener(MainActivity aThis) {
	
		activity=aThis;
	}

	@Override
	public void onClick(View arg0) {
		MainActivity.stayOpen=true;
		activity.openLocationActivity();
		activity.gotoLocationButton.setBackgroundResource(R.drawable.findnumber_icon);	
	
		}
}
