package ir.galvolin.navigation.guidance;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * Start screen; runs the initial loading task.
 */
public class start extends ActionBarActivity {

	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);
		// The field is assigned before SplashTask is created, so it is set by the time the task
		// runs.
		context = this;
		// start the loading task
		new SplashTask(this).execute();

	}

}
