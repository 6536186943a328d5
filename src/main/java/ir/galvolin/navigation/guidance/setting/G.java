/*
 * Application subclass that, once onCreate runs, exposes the application context and a
 * LayoutInflater through static fields, which the adapters, holders and loaders use. The two raw
 * lists are the shared backing lists that the loaders clear and refill. The toast helpers show
 * text against the stored context.
 */
package ir.galvolin.navigation.guidance.setting;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

import java.util.ArrayList;

public class G extends Application {

    public static ArrayList mainItems = new ArrayList();
    public static ArrayList savedNumbers = new ArrayList();

    public static Context context;
    public static LayoutInflater inflater;

    public static void showShortToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        context = getApplicationContext();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
