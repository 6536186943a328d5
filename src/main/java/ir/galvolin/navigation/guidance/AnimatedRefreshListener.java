/*
 * Plays the given animation on the clicked view, then asks the activity to show the current
 * location. The connection check only decides whether a long toast warns first; the location is
 * shown either way.
 */
package ir.galvolin.navigation.guidance;

import android.view.View;
import android.view.animation.Animation;

import ir.galvolin.navigation.guidance.setting.ConnectivityChecker;
import ir.galvolin.navigation.guidance.setting.G;

class AnimatedRefreshListener implements View.OnClickListener {
	final MainActivity activity;
	AnimatedRefreshListener(MainActivity aThis, Animation animation) {
		
		activity=aThis;
		this.animation = animation;
	}
private final Animation animation;
	@Override
	public void onClick(View v) {
		v.startAnimation(animation);

		if (ConnectivityChecker.isConnected(G
				.context)) {

			activity.showCurrentLocation();
		} else {
			G
					.showLongToast("لطفا به اینترنت متصل شوید،درغیر اینصورت فقط نقاطی که قبلا رویت شده قابل مشاهده است");
			activity.showCurrentLocation();
		}
	}
}
