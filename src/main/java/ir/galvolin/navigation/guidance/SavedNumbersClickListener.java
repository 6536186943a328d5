package ir.galvolin.navigation.guidance;

import android.content.Intent;
import android.view.View;

import ir.galvolin.navigation.guidance.setting.G;

class SavedNumbersClickListener implements View.OnClickListener {
	final MainActivity activity;
	SavedNumbersClickListener(MainActivity aThis) {
		activity=aThis;
	}
	
	public void onClick(View view) {

		// The saved-numbers screen opens only while lastLocation is null. Otherwise a toast is
		// shown and nothing starts.
		if (MainActivity.lastLocation==null)
		{
			MainActivity.stayOpen = true;
			// We start a new activity
			Intent intent = new Intent (activity,SavedNumbersActivity.class);
			activity.startActivity(intent);
			// pendingMessage is cleared every time this screen is opened.
			MainActivity.pendingMessage= null;
		}
		else
		{
			// Setting not allowed when there is a pending map
		
			G
			.showLongToast("ابتدا باید موقعیت جدیدی که دریافت کرده اید را مشاهده نمایید!");
	    }
		}
	}
