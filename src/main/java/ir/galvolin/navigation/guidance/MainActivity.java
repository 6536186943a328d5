package ir.galvolin.navigation.guidance;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.telephony.gsm.SmsManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import ir.galvolin.navigation.guidance.setting.ConnectivityChecker;
import ir.galvolin.navigation.guidance.setting.G;

public class MainActivity extends FragmentActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    BroadcastReceiver smsSentReceiver, smsDeliveredReceiver;
    private static GoogleApiClient apiClient;
    public static GoogleMap map;
    private LocationRequest locationRequest;
    public static int codeLength;
    public static SharedPreferences preferences;
    public double latitude;
    public double longitude;
    static Marker marker;
    Address address;
    public LinearLayout mainLayout;
    public Button changeMapButton;
    public Button myLocationButton;
    public Button gotoLocationButton;
    public Button settingsButton;
    public static Activity activity;
    public int pressCount = 0;
    String sentAction = "SMS_SENT";
    String deliveredAction = "SMS_DELIVERED";
    public static boolean stayOpen = false;
    public static String lastState = null;
    public static String pendingMessage = "Hello";
    public static String pauseState = null;
    public static String smsText = "";
    public static String pendingLocation = null;
    public static String lastLocation = null;
    public static String searchQuery = null;
    public static String mapState = null;
    static PendingIntent sentIntent;
    static PendingIntent deliveredIntent;
    public Handler handler = new Handler();
    boolean backPressedOnce = false;

    /**
     * Static so other screens can move the camera. Needs map to have been set by setupMap.
     */
    public static void moveCamera(Double lat, Double lang, float zoom) {
        CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lang), zoom);
        map.moveCamera(cu);
    }

    /**
     * Sent and delivery results arrive as the SMS_SENT and SMS_DELIVERED broadcasts. Those are
     * handled by the receivers registered in onResume. The intents are created in onCreate and are
     * null before it runs.
     */
    public static void sendSms(String number, String message) {
        SmsManager smsManager = SmsManager.getDefault();
        smsManager.sendTextMessage(number, null, message, sentIntent, deliveredIntent);

    }

    /**
     * Only one marker is tracked in the static field. The previous one is handled before a new one
     * is added.
     */
    final void showMarker(String title, String content, double lat, double lang, float iconColor) {
        if (marker != null) {
            marker.remove();
        }
        LatLng place = new LatLng(lat, lang);
        MarkerOptions options = new MarkerOptions().title(title).position(place).icon(BitmapDescriptorFactory.defaultMarker(iconColor));
        // snippet
        if (content.length() > 0) {
            options.snippet(content);
        }
        marker = map.addMarker(options);
    }

    /**
     * Does nothing but show a toast when there is no connection or no current location.
     */
    public static void openDirections(Location end) {
        if (ConnectivityChecker.isConnected(G.context)) {
            Location currentLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
            // Null when no last location is known yet.
            if (currentLocation == null) {
                G.showShortToast("موقعیت کنونی شما در دسترس نیست");
                return;
            }
            currentLocation.distanceTo(end);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=" + currentLocation.getLatitude() + "," + currentLocation.getLongitude() + "&daddr=" + end.getLatitude() + "," + end.getLongitude() + "&alternatives=true&mode=bicycling"));
            // Pins the intent to the Maps app instead of letting the system choose a handler.
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            // Required because G.context may not be an Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            G.context.startActivity(intent);
        } else
            G.showLongToast("ابتدا به اینترنت متصل شوید!");
    }

    public static void sendSms2(String number, String message) {
        SmsManager smsManager = SmsManager.getDefault();
        smsManager.sendTextMessage(number, null, message, sentIntent, deliveredIntent);

    }

    private void showGpsDialog() {
        android.app.AlertDialog.Builder gpsDialog = new android.app.AlertDialog.Builder(this);
        gpsDialog.setTitle("خطای سرویس مکان یاب");
        gpsDialog.setMessage("سرویس GPS شما غیر فعال است ،آیا اجازه می دهید برای استفاده از این نرم افزار آن را برای شما روشن کنیم؟").setCancelable(false)
                .setPositiveButton("بله", new LocationSettingsClickListener(this)).setNegativeButton("خیر", new GpsDisabledDialogListener(this));
        android.app.AlertDialog gpsAlertDialog = gpsDialog.create();

        gpsAlertDialog.show();
    }

    /**
     * pressCount is incremented before the switch, so presses 1, 2, 3 and 4 give satellite,
     * terrain, hybrid and then normal again.
     */
    final void cycleMapType() {
        pressCount++;
        switch (pressCount % 4) {
            case 0:
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            case 1:
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
            case 2:
                map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                break;
            case 3:
                map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                break;

        }
    }

    /**
     * Click listeners are attached only when the fragment returned a map. A false result makes
     * onCreate skip the location client and services.
     */
    private boolean setupMap() {

        if (map == null) {
            map = ((SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map)).getMap();
        }
        if (map != null) {
            map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
            map.setOnMapClickListener(new MapClickListener(this));
            map.setOnMarkerClickListener(new MarkerAddressClickListener(this));
        }
        return (map != null);

    }

    final void openLocationActivity() {
        Intent locationSettingActivity = new Intent(this, ir.galvolin.navigation.guidance.LocationActivity.class);
        startActivity(locationSettingActivity);
        // Cleared after the list screen has been started.
        pendingMessage = null;
    }

    public void QuestionDialog(View view) {
        final android.app.Dialog dialog1 = new Dialog(this);
        // Window features must be requested before setContentView.
        dialog1.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.question_activity);
        // Copies the current attributes and widens both sides to MATCH_PARENT so the dialog fills
        // the screen.
        WindowManager.LayoutParams wm = new WindowManager.LayoutParams();
        wm.copyFrom(dialog1.getWindow().getAttributes());
        wm.width = WindowManager.LayoutParams.MATCH_PARENT;
        wm.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog1.getWindow().setAttributes(wm);
        dialog1.show();

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onLocationChanged(Location location) {


    }

    @Override
    public void onConnected(Bundle bundle) {
        // Registers this activity for location updates once the client connects.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
        locationRequest.setInterval(5000L);
        locationRequest.setFastestInterval(1000L);
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * Returns false for every result other than SUCCESS. onCreate then shows the Play services
     * layout instead of the map.
     */
    public boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(G.context);
        if (resultCode == ConnectionResult.SUCCESS) {
            return true;
        } else {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this, 90001).show();
            } else {
                G.showShortToast("Cannot connect to Google Play Service !");
            }
            return false;
        }
    }

    protected void showCurrentLocation() {
        // Null when no last location is known yet.
        Location currentLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
        if (currentLocation == null) {
            G.showShortToast("موقعیت کنونی شما در دسترس نیست");
        } else {

            LatLng latLng = new LatLng(currentLocation.getLatitude(),
                    currentLocation.getLongitude());
            CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(latLng, 17f);
            map.moveCamera(cu);
            showMarker("Your Location", "", latLng.latitude, latLng.longitude, BitmapDescriptorFactory.HUE_BLUE);
        }
    }

    /**
     * The first press only arms exit and shows a hint. The second press counts an exit and closes.
     * The flag is never cleared here.
     */
    @Override
    public void onBackPressed() {
        lastState = "not null";
        if (backPressedOnce == false) {
            backPressedOnce = true;
            G.showShortToast("برای خروج مجددا دکمه بازگشت را فشار دهید!");
        } else {
            // Exit count stored under "voote". The rating dialog appears on exits 7, 14, ... 497
            // and never from 500 on. In that branch the dialog listeners take over instead of
            // finish().
            int vote = preferences.getInt("voote", 0);
            vote = vote + 1;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("voote", vote);
            editor.commit();

            // asks for a rating on every seventh exit
            if (vote < 500 && vote != 0) {
                if (vote % 7 == 0) {

                    android.app.AlertDialog.Builder rateDialog = new android.app.AlertDialog.Builder(this);
                    rateDialog.setMessage("آیا مایلید برای کمک به توسعه بهتر این نرم افزار به ما امتیاز دهید؟").setCancelable(false)
                            .setPositiveButton("بلی", new ExitRateDialogListener(this))
                            .setNegativeButton("خیر", new ExitDialogListener(this));
                    android.app.AlertDialog alert = rateDialog.create();
                    alert.show();
                } else {
                    // Receivers registered in onResume are released before finishing.
                    this.unregisterReceiver(smsSentReceiver);
                    this.unregisterReceiver(smsDeliveredReceiver);
                    finish();
                }
            } else {
                this.unregisterReceiver(smsSentReceiver);
                this.unregisterReceiver(smsDeliveredReceiver);
                finish();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
        activity = this;
        if (!ConnectivityChecker.isConnected(this)) {
            G.showLongToast("لطفا به اینترنت متصل شوید!");
        }
        Animation animationButton = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_clicked);
        preferences = G.context
                .getSharedPreferences(
                        "codeNumber", Context.MODE_PRIVATE);
        // The exit counter starts at 0 under "voote", the key onBackPressed reads.
        if (preferences.contains("voote") == false) {

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("voote", 0);
            editor.commit();
        }
        // Defaults to -1 when absent, so the first increment yields 0.
        codeLength = preferences.getInt("codeLength", -1);
        // Both use request code 0, but the different actions keep the two PendingIntents distinct.
        sentIntent = PendingIntent.getBroadcast(this, 0, new Intent(sentAction), 0);
        deliveredIntent = PendingIntent.getBroadcast(this, 0, new Intent(deliveredAction), 0);

        if (checkPlayServices()) {
            setContentView(R.layout.activity_main_map);
            if (setupMap()) {
                G.showShortToast("نقشه آماده است");



                // Initial camera at fixed coordinates and zoom 5, before any device location is
                // known.
                this.latitude = 35.033476;
                this.longitude = 52.320057;
                moveCamera(latitude, longitude, 5);
                map.getUiSettings().setZoomControlsEnabled(true);
                // The client exists only when the map is ready. showCurrentLocation and
                // openDirections rely on it.
                apiClient = new GoogleApiClient.Builder(this)
                        .addApi(LocationServices.API)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .build();
                apiClient.connect();
                startService(new Intent(getBaseContext(), MyServices.class));
                startService(new Intent(getBaseContext(), PushServices.class));
            } else {
                G.showShortToast("دستگاه شما از نقشه های گوگل حمایت نمی کند.");
            }
            changeMapButton = (Button) findViewById(R.id.changeMape);
            changeMapButton.setOnClickListener(new MainButtonClickListener(this, animationButton));

            myLocationButton = (Button) findViewById(R.id.myLocation);
            myLocationButton.setOnClickListener(new AnimatedRefreshListener(this, animationButton));

            gotoLocationButton = (Button) findViewById(R.id.gotoLocation);

            // A non-null "newicon" extra switches the button to its alternate background.
            if (getIntent().getExtras() != null)
                if (getIntent().getExtras().getString("newicon") != null)
                    gotoLocationButton.setBackgroundResource(R.drawable.findnumber_icon_new);
            gotoLocationButton.setOnClickListener(new FindNumberClickListener(this));

            settingsButton = (Button) findViewById(R.id.Settings);
            settingsButton.setOnClickListener(new SavedNumbersClickListener(this));

            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER))

            {
                showGpsDialog();

            } else {
                G.showShortToast("تست GPS موفقیت آمیز");
                // The guidance dialog is shown once: the flag is saved as true right after it
                // opens. It only runs when GPS is already enabled.
                Boolean guideShown = preferences.getBoolean("guidance", false);
                if (!guideShown) {
                    View v = new View(G.context);
                    QuestionDialog(v);
                    SharedPreferences.Editor ed = preferences.edit();
                    ed.putBoolean(
                            "guidance", true);
                    ed.commit();
                }

            }
        } else

        {
            setContentView(R.layout.activity_googleplay);
            G.showLongToast("کاربر گرامی ابتدا سرویس گوگل پلی خود را بروز رسانی کنید");
            G.showLongToast("برای اینکار در کافه بازار عبارت Google Play را جستجو کنید");
            G.showLongToast("برای راهنمایی شما با ما تماس بگیرید: 09000000000");
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Unless stayOpen is true, any pause finishes this screen. LocationActivity resets the
        // flag to false when it pauses or goes back. The receivers are released first, unless an
        // exit path has released them and finished already.
        if (stayOpen == false) {
            if (!isFinishing()) {
                this.unregisterReceiver(smsSentReceiver);
                this.unregisterReceiver(smsDeliveredReceiver);
            }
            activity.finish();
        }
        lastState = "not null";
        pauseState = "Hello";
        mapState = null;


    }

    @Override
    protected void onResume() {
        super.onResume();
        pendingLocation = null;
        lastLocation = null;
        // The receivers are created and registered on the first resume and stay while this screen
        // lives, also under the screens it opens. onBackPressed and onPause unregister them before
        // finishing.
        if (smsSentReceiver == null) {
            smsSentReceiver = new SmsSendResultReceiver(this);
            smsDeliveredReceiver = new SmsDeliveryReceiver(this);
            this.registerReceiver(smsDeliveredReceiver, new IntentFilter(deliveredAction));

            this.registerReceiver(smsSentReceiver, new IntentFilter(sentAction));
        }

        // Re-read because LocationActivity may have advanced and saved the counter.
        codeLength = preferences.getInt("codeLength", -1);

    }

    /**
     * Stops the location updates that onConnected asked for and disconnects the client.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (apiClient != null) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            apiClient.disconnect();
        }
    }

    public void searchAddress(View qu) {

        final android.app.Dialog dialog = new Dialog(this);

        // FEATURE_NO_TITLE has to precede setContentView below. The soft keyboard is forced open
        // for typing.
        dialog.getWindow()
                .requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        );

        dialog.setContentView(R.layout.dialog_search_address);

        final EditText country = (EditText) dialog
                .findViewById(R.id.edtCountry);

        final EditText district = (EditText) dialog.findViewById(R.id.edtOstan);

        final EditText city = (EditText) dialog.findViewById(R.id.edtCity);

        final EditText region = (EditText) dialog.findViewById(R.id.edtMantaghe);

        final EditText route = (EditText) dialog.findViewById(R.id.edtStreet);

        final EditText street = (EditText) dialog.findViewById(R.id.edtKoche);


        Button search = (Button) dialog.findViewById(R.id.searchBtn);

        // Every listener gets all six fields and the dialog, so the button and the editor action
        // on city, region, route or street run the search over the whole form. Country and
        // district have no editor action.
        search.setOnClickListener(new AddressSearchListener(this, country, district, city, region, route, street, dialog));
        city.setOnEditorActionListener(new AddressSearchListener(this, country, district, city, region, route, street, dialog));
        region.setOnEditorActionListener(new AddressSearchListener(this, country, district, city, region, route, street, dialog));
        route.setOnEditorActionListener(new AddressSearchListener(this, country, district, city, region, route, street, dialog));
        street.setOnEditorActionListener(new AddressSearchListener(this, country, district, city, region, route, street, dialog));

        TextView hint = (TextView)
                dialog.findViewById(R.id.Guide);
        hint.setText("راهنمای جستجو: \n" +
                " -  میزان پر کردن فیلد ها بستگی به نیاز شما دارد و هیچ اجباری به پرکردن همه آنها نیست. \n" +
                " - به هر زبانی که دوست دارید می توانید جستجو کنید.\n " +
                " ");
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The full-size attributes are applied after the first show, then the dialog is shown
        // again.
        dialog.show();
        dialog.getWindow().setAttributes(wmlp);
        dialog.show();

    }
}
