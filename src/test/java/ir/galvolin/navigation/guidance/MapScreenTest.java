package ir.galvolin.navigation.guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestDevice.HostGeocoder.class)
public class MapScreenTest {

    @Before
    public void noAddresses() {
        TestDevice.HostGeocoder.addresses.clear();
    }

    private static void assertCamera(double latitude, double longitude, float zoom) {
        assertEquals(latitude, MainActivity.map.camera.target.latitude, 1e-6);
        assertEquals(longitude, MainActivity.map.camera.target.longitude, 1e-6);
        assertEquals(zoom, MainActivity.map.camera.zoom, 0);
    }

    private static Marker lastMarker() {
        return MainActivity.map.markers.get(MainActivity.map.markers.size() - 1);
    }

    @Test
    public void mapScreenStartsMapLocationServicesAndGuideOnce() {
        MainActivity activity = TestDevice.mainActivity();
        assertTrue(ShadowToast.showedToast("نقشه آماده است"));
        assertNotNull(activity.findViewById(R.id.map));
        assertCamera(35.033476, 52.320057, 5);
        assertEquals(1, shadowOf(TestDevice.locationManager()).getLocationRequests("gps").size());
        assertEquals(MyServices.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertEquals(PushServices.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(MainActivity.preferences.getBoolean("guidance", false));

        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void resumesKeepOneReceiverPairAndTheEndReleasesThemAndTheUpdates() {
        TestDevice.setUp(true, true);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.stayOpen = true;
        screen.pause().resume();
        assertEquals(2, shadowOf(TestDevice.app()).getRegisteredReceivers().size());
        MainActivity.stayOpen = false;
        screen.pause().stop().destroy();
        assertTrue(shadowOf(TestDevice.app()).getRegisteredReceivers().isEmpty());
        assertTrue(shadowOf(TestDevice.locationManager()).getLocationRequests("gps").isEmpty());
    }

    @Test
    public void missingPlayServicesShowsItsScreen() {
        TestDevice.setUp(false, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(activity.findViewById(R.id.map));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(ShadowToast.showedToast("کاربر گرامی ابتدا سرویس گوگل پلی خود را بروز رسانی کنید"));
    }

    @Test
    public void gpsOffAsksToTurnItOn() {
        TestDevice.setUp(true, false);
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog gps = ShadowAlertDialog.getLatestAlertDialog();
        gps.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestDevice.idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(TestDevice.app()).getNextStartedActivity().getAction());

        gps.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestDevice.idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("به دلیل غیرفعال بودن GPS"));
        assertTrue(MainActivity.preferences.getBoolean("guidance", false));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void changeMapTypeCycles() {
        MainActivity activity = TestDevice.mainActivity();
        View button = activity.findViewById(R.id.changeMape);
        int[] types = {GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_TERRAIN, GoogleMap.MAP_TYPE_HYBRID, GoogleMap.MAP_TYPE_NORMAL};
        for (int type : types) {
            button.performClick();
            assertEquals(type, MainActivity.map.mapType);
        }
        assertNotNull(button.getAnimation());
    }

    @Test
    public void myLocationCentresOnLastKnownLocation() {
        MainActivity activity = TestDevice.mainActivity();
        View button = activity.findViewById(R.id.myLocation);
        button.performClick();
        assertEquals("موقعیت کنونی شما در دسترس نیست", ShadowToast.getTextOfLatestToast());

        TestDevice.fix(35.7, 51.4);
        TestDevice.offline();
        button.performClick();
        assertTrue(ShadowToast.showedToast("لطفا به اینترنت متصل شوید،درغیر اینصورت فقط نقاطی که قبلا رویت شده قابل مشاهده است"));
        assertCamera(35.7, 51.4, 17);
        assertEquals("Your Location", lastMarker().title);
        assertEquals(BitmapDescriptorFactory.HUE_BLUE, lastMarker().icon.hue, 0);
    }

    private static Dialog openSearch(MainActivity activity) {
        ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.changeMape).getParent();
        buttons.getChildAt(2).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void searchFromEditorActionMarksTheAddress() throws Exception {
        TestDevice.HostGeocoder.addresses.add(TestDevice.address(35.7, 51.4, "Azadi", "Tehran", "Iran"));
        Dialog dialog = openSearch(TestDevice.mainActivity());
        EditText street = (EditText) dialog.findViewById(R.id.edtStreet);
        ((EditText) dialog.findViewById(R.id.edtCity)).setText("Tehran");
        street.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(dialog.isShowing());
        TestDevice.awaitUiThread();
        assertNotSame(Looper.getMainLooper().getThread(), TestDevice.HostGeocoder.thread);
        assertCamera(35.7, 51.4, 14);
        assertEquals("Azadi , Tehran , Iran", lastMarker().title);
    }

    @Test
    public void searchNotFoundOrOffline() throws Exception {
        MainActivity activity = TestDevice.mainActivity();
        openSearch(activity).findViewById(R.id.searchBtn).performClick();
        TestDevice.awaitUiThread();
        assertEquals("مکان مورد نظریافت نشد!", ShadowToast.getTextOfLatestToast());

        Dialog dialog = openSearch(activity);
        TestDevice.offline();
        dialog.findViewById(R.id.searchBtn).performClick();
        assertEquals("لطفا به اینترنت متصل شوید و مجددا تلاش کنید", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void mapTapMarksPlaceAndOpensDirections() throws Exception {
        TestDevice.mainActivity();
        MainActivity.map.mapClickListener.onMapClick(new LatLng(35.7, 51.4));
        TestDevice.awaitUiThread();
        assertEquals("مکان مورد نظریافت نشد!", ShadowToast.getTextOfLatestToast());

        TestDevice.HostGeocoder.addresses.add(TestDevice.address(35.7, 51.4, "Tehran"));
        MainActivity.map.mapClickListener.onMapClick(new LatLng(35.7, 51.4));
        TestDevice.awaitUiThread();
        assertEquals("Tehran", lastMarker().title);
        assertEquals("موقعیت کنونی شما در دسترس نیست", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(TestDevice.app()).getNextStartedActivity());

        TestDevice.fix(35.0, 51.0);
        MainActivity.map.mapClickListener.onMapClick(new LatLng(35.7, 51.4));
        TestDevice.awaitUiThread();
        Intent directions = shadowOf(TestDevice.app()).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", directions.getComponent().getPackageName());
        assertTrue(directions.getDataString().contains("saddr=35.0,51.0&daddr=35.7,51.4"));
    }

    @Test
    public void markerTapShowsItsAddress() throws Exception {
        MainActivity activity = TestDevice.mainActivity();
        MainActivity.smsText = "09121234567  , ";
        activity.showMarker("", "", 35.7, 51.4, 0);
        assertFalse(MainActivity.map.markerClickListener.onMarkerClick(lastMarker()));
        TestDevice.awaitUiThread();
        assertEquals("", lastMarker().title);

        TestDevice.HostGeocoder.addresses.add(TestDevice.address(35.7, 51.4, "Azadi", "Tehran", "Iran"));
        assertFalse(MainActivity.map.markerClickListener.onMarkerClick(lastMarker()));
        TestDevice.awaitUiThread();
        assertEquals("09121234567  , Azadi , Tehran , Iran", lastMarker().title);
    }

    @Test
    public void exitCountsAndAsksForRatingOnTheSeventh() {
        MainActivity activity = TestDevice.mainActivity();
        activity.onBackPressed();
        assertEquals("برای خروج مجددا دکمه بازگشت را فشار دهید!", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertEquals(1, MainActivity.preferences.getInt("voote", -1));
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(TestDevice.app()).getRegisteredReceivers().isEmpty());

        activity = TestDevice.mainActivity();
        MainActivity.preferences.edit().putInt("voote", 6).commit();
        activity.onBackPressed();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestDevice.idle();
        Intent store = shadowOf(TestDevice.app()).getNextStartedActivity();
        assertEquals("market://details?id=ir.galvolin.navigation.guidance", store.getDataString());
        assertTrue(activity.isFinishing());
    }
}
