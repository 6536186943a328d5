package ir.galvolin.navigation.guidance;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import ir.galvolin.navigation.guidance.setting.G;
import ir.galvolin.navigation.guidance.mainlist.MainItemAdapter;

/**
 * Screen listing saved locations. Static members let other classes close it and pass results back
 * to the map screen.
 */
public class LocationActivity extends ActionBarActivity {

    static Marker marker;
    static Context appContext;
    public static Activity activity;
    public static String locationData;
    public static String status = null;
    LinearLayout layout;
    Button newNumberButton;
    Button backButton;
    Button refreshButton;
    public ArrayAdapter adapter;
    public TextView emptyText;
    private ListView listView;
    String title = null;
    /**
     * Drops a red marker on MainActivity.map. That map must already be set up, or
     * this throws.
     */
    public static void addMarker(double lat, double lang) {
        LatLng mypoint = new LatLng(lat, lang);
        MarkerOptions options = new MarkerOptions().position(mypoint).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
        marker = MainActivity.map.addMarker(options);
    }

    /**
     * Closes this screen, then marks the chosen point on the shared map. mapState is set to a
     * non-null value to show a location was placed.
     */
    public static void returnLocation(double lat, double lang, int zoom, String address) {
        activity.finish();
        addMarker(lat, lang);
        MainActivity.smsText = address + "  , ";
        MainActivity.moveCamera(lat, lang, zoom);
        MainActivity.mapState = "not null";
    }

    public static void navigateToLocation(Location current) {
        MainActivity.openDirections(current);
        activity.finish();
    }

    /**
     * Latitude starts at index 10, just after the 10-character prefix "lat/lng: (". For "lat/lng:
     * (35.7,51.4)", middle=14 and end=19, which gives "35.7" and "51.4".
     */
    public static void handleLatLngData() {
        // expects text of the form "lat/lng: (latitude,longitude)"
        if (locationData != null && locationData.startsWith("lat/lng")) {
            String lat;
            String lang;
            double latitude;
            double longitude;
            int middle = 0;
            int end = 0;
            // Only indices 10..39 are checked for the comma, and the last match wins. If no comma
            // is found, middle stays 0 and substring(10, 0) throws.
            for (int j = 0; j < 30; j++) {
                if (locationData.startsWith(",", j + 10)) {
                    middle = j + 10;
                }
            }
            for (int j = 0; j < locationData.length(); j++) {
                if (locationData.startsWith(")", j + 10)) {
                    end = j + 10;
                }
            }

            lat = locationData.substring(10, middle);
            lang = locationData.substring(middle + 1, end);
            latitude = Double.parseDouble(lat);
            longitude = Double.parseDouble(lang);

            ir.galvolin.navigation.guidance.setting.LocationStore messageSaver = new ir.galvolin.navigation.guidance.setting.LocationStore(G.context);
            SharedPreferences.Editor editor = MainActivity.preferences.edit();

            // Counter starts at -1 when the preference is absent, so the first saved location is
            // numbered 0. It is written back before saving so the next call continues from it.
            MainActivity.codeLength = MainActivity.codeLength + 1;
            editor.putInt("codeLength", MainActivity.codeLength);
            editor.commit();

            messageSaver.saveLocation(latitude, longitude, MainActivity.codeLength, MyServices.senderNumber);
        }
    }

    private void animateLayout() {

        AnimationUtils.loadAnimation(this,
                R.anim.leave_animation);
        Animation comeInAnimation = AnimationUtils.loadAnimation(this,
                R.anim.enter_animation);

        // Reset so the enter animation replays from the start on every resume.
        comeInAnimation.reset();
        layout.clearAnimation();
        layout.startAnimation(comeInAnimation);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MainActivity.stayOpen = false;
        status = "ok";
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static handle used by returnLocation and navigateToLocation to finish this screen.
        activity = this;
        status = "true";
        setContentView(R.layout.activity_location);
        appContext = getApplicationContext();
        new ir.galvolin.navigation.guidance.setting.LocationStore(this).checkReceivedMessages();

        if (MainActivity.pendingLocation != null) {
            MyServices.notificationManager.cancel(1372);
        }
        listView = (ListView) findViewById(R.id.main_listView);
        // Created before the adapter wraps G.mainItems.
        new ir.galvolin.navigation.guidance.mainlist.MainItemLoader();
        adapter = new MainItemAdapter(G.mainItems);
        listView.setAdapter(adapter);
        // The header text changes only when saved items exist.
        if (!G.mainItems.isEmpty()) {
            emptyText = (TextView) findViewById(R.id.nool);
            emptyText.setText("لیست مکان های ذخیره شده  ");
        }
        adapter.notifyDataSetChanged();

        layout = (LinearLayout) findViewById(R.id.main_Layout);
        newNumberButton = (Button) findViewById(R.id.newNumberRequest);
        newNumberButton.setOnClickListener(new NumberDialogClickListener(this));
        backButton = (Button) findViewById(R.id.back);
        backButton.setOnClickListener(new LocationCloseListener(this));
        refreshButton = (Button) findViewById(R.id.referesh);
        refreshButton.setOnClickListener(new LocationRestartListener(this));

    }

    @Override
    protected void onPause() {
        super.onPause();
        MainActivity.stayOpen = false;
        status = "ok";
    }

    @Override
    protected void onResume() {
        super.onResume();
        animateLayout();
    }
}
