package ir.galvolin.navigation.guidance;

import android.view.View;
import android.view.animation.Animation;

class MainButtonClickListener implements View.OnClickListener {
	final MainActivity activity;
	MainButtonClickListener(MainActivity aThis, Animation animation) {

		activity=aThis;
		this.animation = animation;
	}
private final Animation animation;
	@Override
	public void onClick(View v) {
		// The button animates, then the map moves on to its next type.
		v.startAnimation(animation);
		activity.cycleMapType();
	}
}
