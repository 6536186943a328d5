package ir.galvolin.navigation.guidance;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.maps.model.LatLng;

import ir.galvolin.navigation.guidance.setting.G;
import ir.galvolin.navigation.guidance.setting.LocationStore;

/**
 * Runs in the background: keeps the inbox of received locations and answers location requests
 * that arrive by SMS.
 */
public class MyServices extends Service {

    /**
     * The text of a location request, as NumberDialogClickListener sends it.
     */
    public static final String REQUEST_MESSAGE = "درخواست موقعیت";
    public static SharedPreferences offlinePreferences;
    public static NotificationManager notificationManager;
    public static String senderNumber;
    BroadcastReceiver smsReceiver;

    /**
     * Sends the first GPS fix to senderNumber as "lat/lng: (lat,lng)", then stops the updates.
     */
    public static void startLocationUpdates() {
        final LocationManager manager = (LocationManager) G.context.getSystemService(Context.LOCATION_SERVICE);
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                manager.removeUpdates(this);
                MainActivity.sendSms(senderNumber, new LatLng(location.getLatitude(), location.getLongitude()).toString());
            }
        });
    }

    public static void sendRejectionMessage(String number) {
        MainActivity.sendSms(number, "درخواست موقعیت شما پذیرفته نشد");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        offlinePreferences = getSharedPreferences("offlinePreferences", Context.MODE_PRIVATE);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        smsReceiver = new IncomingSmsReceiver(this);
        registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(smsReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * A location goes into the first empty inbox slot; a request is answered at once for a saved
     * number and asked about for any other.
     */
    void onMessage(String number, String text) {
        if (text.startsWith("lat/lng")) {
            for (int i = 0; i < 150; i++) {
                if (offlinePreferences.getString("Received[" + i + "]", "0").equals("0")) {
                    offlinePreferences.edit().putString("Received[" + i + "]", text)
                            .putString("senderNumber[" + i + "]", number).commit();
                    break;
                }
            }
            MainActivity.lastLocation = text;
            Intent intent = new Intent(this, MainActivity.class).putExtra("newicon", "new");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            notificationManager.notify(1372, new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.findnumber_icon_new)
                    .setContentTitle("موقعیت جدید دریافت شد")
                    .setContentText(number)
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                    .build());
        } else if (text.equals(REQUEST_MESSAGE)) {
            senderNumber = number;
            LocationStore store = new LocationStore(this);
            for (int i = 0; i < 100; i++) {
                if (store.getSavedNumber(i).number.equals(number)) {
                    startLocationUpdates();
                    return;
                }
            }
            Intent intent = new Intent(this, RequestLocation.class).putExtra("myNumber", number);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
