package ir.galvolin.navigation.guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ir.galvolin.navigation.guidance.setting.LocationStore;

@RunWith(RobolectricTestRunner.class)
public class LocationsScreenTest {
    private MainActivity main;

    @Before
    public void startApp() {
        main = TestDevice.mainActivity();
        Robolectric.buildService(MyServices.class).create();
    }

    private LocationActivity openLocations() {
        main.findViewById(R.id.gotoLocation).performClick();
        Intent intent = shadowOf(TestDevice.app()).getNextStartedActivity();
        return Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
    }

    private static View row(LocationActivity screen, int position) {
        return screen.adapter.getView(position, null, (ListView) screen.findViewById(R.id.main_listView));
    }

    @Test
    public void requestDialogSendsToATypedNumberOnly() {
        openLocations().findViewById(R.id.newNumberRequest).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnSend).performClick();
        assertNull(TestDevice.lastSms());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.edtNumber)).setText("09121234567");
        dialog.findViewById(R.id.btnSend).performClick();
        assertEquals("09121234567", TestDevice.lastSms().getDestinationAddress());
        assertEquals(MyServices.REQUEST_MESSAGE, TestDevice.lastSms().getText());
        assertFalse(dialog.isShowing());

        TestDevice.app().sendOrderedBroadcast(new Intent("SMS_SENT"), null, null, null, Activity.RESULT_OK, null, null);
        TestDevice.idle();
        assertEquals("درخواست شما ارسال شد!", ShadowToast.getTextOfLatestToast());
        TestDevice.app().sendOrderedBroadcast(new Intent("SMS_DELIVERED"), null, null, null, Activity.RESULT_CANCELED, null, null);
        TestDevice.idle();
        assertEquals("درخواست شما به مقصد نرسید!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void receivedLocationsAreListedShownAndDeleted() {
        TestDevice.receiveSms("+989121111111", "lat/lng: (35.1,51.1)");
        TestDevice.receiveSms("+989122222222", "lat/lng: (35.2,51.2)");
        TestDevice.receiveSms("09123333333", "lat/lng: (35.3,51.3)");
        NotificationManager notifications = (NotificationManager) TestDevice.app().getSystemService(Context.NOTIFICATION_SERVICE);
        LocationActivity screen = openLocations();
        assertNull(shadowOf(notifications).getNotification(1372));
        assertEquals(3, screen.adapter.getCount());
        assertEquals("09121111111", ((TextView) row(screen, 0).findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("09123333333", ((TextView) row(screen, 2).findViewById(R.id.txtTitle)).getText().toString());

        row(screen, 1).findViewById(R.id.iconDelete).performClick();
        assertEquals(2, screen.adapter.getCount());
        assertEquals("09123333333", LocationStore.prefs.getString("number1", "0"));
        assertEquals(35.3, LocationStore.prefs.getFloat("Lalitude1", 0), 1e-4);
        assertEquals("0", LocationStore.prefs.getString("number2", "0"));

        row(screen, 1).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("09123333333  , ", MainActivity.smsText);
        assertEquals(35.3, MainActivity.map.camera.target.latitude, 1e-4);
        assertEquals(16, MainActivity.map.camera.zoom, 0);
        assertEquals(35.3, LocationActivity.marker.getPosition().latitude, 1e-4);

        TestDevice.fix(35.0, 51.0);
        row(screen, 0).findViewById(R.id.list_icon).performClick();
        Intent directions = shadowOf(TestDevice.app()).getNextStartedActivity();
        assertTrue(directions.getDataString().startsWith("http://maps.google.com/maps?saddr=35.0,51.0&daddr=35.09"));
    }

    @Test
    public void deleteAfterAnEmptiedSlotClearsTheRowsOwnSlot() {
        LocationStore store = new LocationStore(TestDevice.app());
        store.saveLocation(35.1, 51.1, 0, "+989121111111");
        store.saveLocation(35.3, 51.3, 2, "+989123333333");
        MainActivity.codeLength = 2;
        LocationActivity screen = openLocations();
        row(screen, 1).findViewById(R.id.iconDelete).performClick();
        assertEquals("+989121111111", store.getMainItem(0).number);
        assertEquals("0", store.getMainItem(1).number);
        assertEquals("0", store.getMainItem(2).number);
    }

    @Test
    public void refreshListsNewLocationsAndBackCloses() {
        LocationActivity screen = openLocations();
        assertEquals(0, screen.adapter.getCount());
        TestDevice.receiveSms("+989121111111", "lat/lng: (35.1,51.1)");
        screen.findViewById(R.id.referesh).performClick();
        assertTrue(screen.isFinishing());
        Intent again = shadowOf(TestDevice.app()).getNextStartedActivity();
        LocationActivity fresh = Robolectric.buildActivity(LocationActivity.class, again).setup().get();
        assertEquals(1, fresh.adapter.getCount());

        fresh.findViewById(R.id.back).performClick();
        assertTrue(fresh.isFinishing());
        assertFalse(MainActivity.stayOpen);
    }
}
