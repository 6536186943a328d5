/*
 * Helpers for the device side of these tests. They reach the application and its LocationManager
 * through Robolectric shadows, install a Play services package and switch GPS, drop the network,
 * and simulate GPS fixes. They also pump the main looper, read the last sent SMS and deliver
 * incoming SMS as raw PDUs. HostGeocoder, where it is set as the shadow for Geocoder, answers
 * look-ups from a shared static list. fix, idle and receiveSms, and awaitUiThread after its wait,
 * run the main looper's pending work before returning. So receivers and listeners have already run
 * when the caller checks results.
 */
package ir.galvolin.navigation.guidance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * The device's part in tests and runs: Play services installed, GPS, the last known location,
 * incoming SMS and the geocoding service.
 */
public class TestDevice {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static LocationManager locationManager() {
        return (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
    }

    static void setUp(boolean playServices, boolean gps) {
        // Clears the record of sent texts, so lastSms reports only texts sent after this call.
        shadowOf(android.telephony.SmsManager.getDefault()).clearLastSentTextMessageParams();
        if (playServices) {
            PackageInfo info = new PackageInfo();
            // The GooglePlayServicesUtil stub looks for exactly this package name to report
            // SUCCESS.
            info.packageName = "com.google.android.gms";
            shadowOf(app().getPackageManager()).installPackage(info);
        }
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
    }

    static MainActivity mainActivity() {
        setUp(true, true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void offline() {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports that the device has no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** A GPS fix: it becomes the last known location and goes to the listeners. */
    static void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stamped with the current time because the stub FusedLocationProviderApi picks the newest
        // last known location by time.
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).simulateLocation(location);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the tasks off the UI thread to hand their answers to it, then runs those. */
    static void awaitUiThread() throws Exception {
        // SERIAL_EXECUTOR runs tasks one at a time in order, so this empty task completes only
        // after every task queued before it. The idle then runs the results they posted. Waiting
        // longer than five seconds throws TimeoutException.
        FutureTask<Void> queued = new FutureTask<Void>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(queued);
        queued.get(5, TimeUnit.SECONDS);
        idle();
    }

    static ShadowSmsManager.TextSmsParams lastSms() {
        return shadowOf(android.telephony.SmsManager.getDefault()).getLastSentTextMessageParams();
    }

    /** Delivers an SMS as the telephony service does: one 3GPP SMS-DELIVER PDU in UCS-2. */
    static void receiveSms(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        String digits = from.replace("+", "");
        // No service centre address (length 0), then the SMS-DELIVER first octet, then the
        // sender's length in digits. Its type is 0x91 for international numbers and 0x81
        // otherwise.
        pdu.write(0);
        pdu.write(0x04);
        pdu.write(digits.length());
        pdu.write(from.startsWith("+") ? 0x91 : 0x81);
        // Digits go in swapped pairs, with an odd last digit padded by 0xF. For "989121111111" the
        // first pair "98" becomes 0x89.
        for (int i = 0; i < digits.length(); i += 2) {
            int high = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
            pdu.write(high << 4 | (digits.charAt(i) - '0'));
        }
        // Protocol identifier 0, data coding scheme 8 (UCS-2), then seven octets for the service
        // centre time stamp.
        byte[] head = {0, 8, 0x42, 0x10, 0x10, 0, 0, 0, 0};
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(head, 0, head.length);
        // The length is one byte counting octets, so the text must fit one PDU: at most 70 UTF-16
        // units, 140 octets.
        pdu.write(body.length);
        pdu.write(body, 0, body.length);
        // Same extras as the telephony broadcast: a pdus array holding one PDU and the "3gpp"
        // format.
        app().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp"));
        idle();
    }

    static Address address(double latitude, double longitude, String... lines) {
        Address address = new Address(Locale.ENGLISH);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setLocality(lines[0]);
        address.setCountryName("Iran");
        for (int i = 0; i < lines.length; i++) {
            address.setAddressLine(i, lines[i]);
        }
        return address;
    }

    /** The device's geocoding service: answers every look-up with the addresses set here. */
    @Implements(Geocoder.class)
    public static class HostGeocoder {
        /**
         * Static and shared by every Geocoder, so a test sets it before a look-up. It stays set
         * for later code until changed.
         */
        static List<Address> addresses = new ArrayList<Address>();
        /**
         * Records the thread of the last name look-up, so a test can see which thread made the
         * call.
         */
        static Thread thread;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // Ignores the coordinates and max, and returns the whole shared list.
            return addresses;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            thread = Thread.currentThread();
            return addresses;
        }
    }
}
