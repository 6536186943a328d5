/*
 * Launches the app rather than checking it. It installs Play services and turns on GPS, and sends
 * a sticky connectivity broadcast. It then runs the start activity and follows its intent to
 * MainActivity. Next it creates and starts every service that has been requested. Last, it prints
 * the notifications, the buttons in MainActivity's window and the toasts shown. Nothing is
 * asserted, so it fails only when a step throws.
 */
package ir.galvolin.navigation.guidance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app in its host here, Robolectric, as a user does from the launcher, and prints what
 * is on the screen. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        TestDevice.setUp(true, true);
        // Sticky, so receivers registered later, such as by the services created below, still get
        // the broadcast when they register.
        TestDevice.app().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Robolectric.buildActivity(start.class).setup();
        // Lets start's background tasks finish and their results run on the main looper before the
        // intent it started is read.
        TestDevice.awaitUiThread();
        Intent main = shadowOf(TestDevice.app()).getNextStartedActivity();
        Activity front = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Reads the started-service queue again on each pass, so a service started by one created
        // here is also run. Each service is built by class name and given one start command with
        // flags 0 and start id 1.
        for (Intent service; (service = shadowOf(TestDevice.app()).getNextStartedService()) != null; ) {
            System.out.println("service running: " + service.getComponent().getShortClassName());
            Robolectric.buildService((Class) Class.forName(service.getComponent().getClassName()), service).create().startCommand(0, 1);
        }
        // PushServices fetches the notice off the UI thread.
        TestDevice.awaitUiThread();
        for (Notification notification : shadowOf((NotificationManager) TestDevice.app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            System.out.println("notification: " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        System.out.println("in front: " + front.getClass().getSimpleName());
        printButtons(front.getWindow().getDecorView());
        for (Toast toast : shadowOf(TestDevice.app()).getShownToasts()) {
            // The toast's text is read from the Robolectric shadow's "text" field by reflection.
            System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(toast), "text"));
        }
    }

    /**
     * Walks the view tree depth-first and prints each Button. Check boxes extend Button too, so
     * they are printed.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("button: " + ((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
