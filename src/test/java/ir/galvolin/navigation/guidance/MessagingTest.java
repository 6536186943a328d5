/*
 * Tests the SMS location exchange on Robolectric. A request text from a number opens the
 * RequestLocation confirmation screen. Confirming replies with the next GPS fix as a "lat/lng:
 * (lat,lng)" text and, with remember ticked, saves the number. Cancelling sends some other text
 * and saves nothing. A location text received from a number is checked in the offline preferences,
 * in MainActivity.lastLocation, in notification 1372 and in the LocationActivity list. Each test
 * first builds MainActivity with Play services and GPS set up, and creates MyServices before any
 * SMS arrives.
 */
package ir.galvolin.navigation.guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ir.galvolin.navigation.guidance.setting.LocationStore;
import ir.galvolin.navigation.guidance.setting.PersianDateFormatter;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    private static final String ASKER = "+989121111111";

    @Before
    public void startApp() {
        TestDevice.mainActivity();
        Robolectric.buildService(MyServices.class).create();
    }

    /**
     * Sends the request text from ASKER and requires that the next started activity is
     * RequestLocation. It then builds that screen from the same intent, so the screen gets
     * whatever extras the SMS handling put on it.
     */
    private static RequestLocation askingScreen() {
        TestDevice.receiveSms(ASKER, MyServices.REQUEST_MESSAGE);
        Intent intent = shadowOf(TestDevice.app()).getNextStartedActivity();
        assertEquals(RequestLocation.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RequestLocation.class, intent).setup().get();
    }

    @Test
    public void confirmedRequestSendsTheFixAndRemembersTheNumber() {
        RequestLocation screen = askingScreen();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(ASKER, ((TextView) dialog.findViewById(R.id.txtRequestNumber)).getText().toString());
        ((CheckBox) dialog.findViewById(R.id.chkRemember)).setChecked(true);
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertTrue(screen.isFinishing());
        // The reply waits for a location: the sent SMS is only checked after this fix has been
        // delivered to the listeners.
        TestDevice.fix(35.7, 51.4);
        assertEquals(ASKER, TestDevice.lastSms().getDestinationAddress());
        assertEquals("lat/lng: (35.7,51.4)", TestDevice.lastSms().getText());
        assertEquals(ASKER, new LocationStore(TestDevice.app()).getSavedNumber(0).number);

        // Now that the number is saved, a repeated request opens no screen, and the next fix goes
        // straight back as a text.
        TestDevice.receiveSms(ASKER, MyServices.REQUEST_MESSAGE);
        assertNull(shadowOf(TestDevice.app()).getNextStartedActivity());
        TestDevice.fix(35.8, 51.5);
        assertEquals("lat/lng: (35.8,51.5)", TestDevice.lastSms().getText());
    }

    @Test
    public void cancelledRequestSendsTheRefusal() {
        askingScreen();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        assertEquals(ASKER, TestDevice.lastSms().getDestinationAddress());
        // The refusal's wording is not fixed here. It only has to differ from the request text.
        assertNotEquals(MyServices.REQUEST_MESSAGE, TestDevice.lastSms().getText());
        // Even after a fix, slot 0 still reads "0", the value the store gives for an empty slot,
        // and no location text was sent.
        TestDevice.fix(35.7, 51.4);
        assertEquals("0", new LocationStore(TestDevice.app()).getSavedNumber(0).number);
        assertFalse(TestDevice.lastSms().getText().contains("lat/lng"));
    }

    @Test
    public void receivedLocationIsKeptNotifiedAndListedWithItsDate() {
        TestDevice.receiveSms(ASKER, "lat/lng: (35.7,51.4)");
        assertEquals("lat/lng: (35.7,51.4)", MyServices.offlinePreferences.getString("Received[0]", "0"));
        assertEquals(ASKER, MyServices.offlinePreferences.getString("senderNumber[0]", "0"));
        assertEquals("lat/lng: (35.7,51.4)", MainActivity.lastLocation);
        // Notification id 1372 must open MainActivity and carry a "newicon" extra.
        Notification notification = shadowOf(MyServices.notificationManager).getNotification(1372);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.hasExtra("newicon"));

        LocationActivity screen = Robolectric.buildActivity(LocationActivity.class).setup().get();
        assertEquals(1, screen.adapter.getCount());
        String date = ((ir.galvolin.navigation.guidance.mainlist.MainItem) screen.adapter.getItem(0)).date;
        // Only the text before the first newline is compared, so the rest of the two formatted
        // values need not match.
        assertEquals(PersianDateFormatter.getPersianDateTime().split("\n")[0], date.split("\n")[0]);
    }
}
