package ir.galvolin.navigation.guidance;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import ir.galvolin.navigation.guidance.setting.ConnectivityChecker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Shows the notice of the notice server (R.string.notice_url) whenever the device's connection
 * changes.
 */
public class PushServices extends Service {

    public static boolean connected = false;
    NetworkStateReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new NetworkStateReceiver();
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public class NetworkStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            connected = ConnectivityChecker.isConnected(context);
            new ConnectTask(this).execute();
        }

        /**
         * Reads the notice; a text that is not empty is shown as a notification.
         */
        public void fetchNotice() {
            StringBuilder notice = new StringBuilder();
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        new URL(getString(R.string.notice_url)).openStream(), "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    notice.append(line).append('\n');
                }
                reader.close();
            } catch (IOException e) {
                Log.w("REC", "notice not read", e);
                return;
            }
            String text = notice.toString().trim();
            if (text.length() > 0) {
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                manager.notify(1373, new NotificationCompat.Builder(PushServices.this)
                        .setSmallIcon(R.drawable.findnumber_icon)
                        .setContentTitle("اطلاعیه")
                        .setContentText(text)
                        .build());
            }
        }
    }
}
