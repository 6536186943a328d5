/*
 * Keeps received locations and up to 100 saved numbers in the "mapStatePrefs" preferences under
 * per-slot keys, with "0" marking an empty slot. Writes are committed synchronously. Removing a
 * location compacts the later slots and decrements MainActivity.codeLength, while removing a saved
 * number leaves a hole.
 */
package ir.galvolin.navigation.guidance.setting;

import android.content.Context;
import android.content.SharedPreferences;

import ir.galvolin.navigation.guidance.LocationActivity;
import ir.galvolin.navigation.guidance.MainActivity;
import ir.galvolin.navigation.guidance.MyServices;
import ir.galvolin.navigation.guidance.mainlist.MainItem;
import ir.galvolin.navigation.guidance.savednumbers.SavedNumber;

/**
 * Stores received locations and saved numbers in shared preferences.
 */
public class LocationStore {
    /**
     * This field is static, so every constructor call reassigns it and all instances share one
     * preferences object.
     */
    public static SharedPreferences prefs;

    public LocationStore(Context c) {
        prefs = c.getSharedPreferences("mapStatePrefs", Context.MODE_PRIVATE);
    }

    public void saveLocation(final double latitude, final double longitude, final int code, String number) {
        SharedPreferences.Editor editor = prefs.edit();

        // Coordinates are narrowed to float before storing, so getMainItem returns the float
        // values, not the doubles passed in.
        editor.putFloat("Lalitude" + code, (float) latitude);
        editor.putFloat("Longitude" + code, (float) longitude);
        editor.putString("number" + code, number);

        final String currentDateTimeString = PersianDateFormatter.getPersianDateTime();
        editor.putString("Currentdate" + code , currentDateTimeString);

        editor.commit();
    }

    public void checkReceivedMessages(){

        // Scans 150 slots of MyServices.offlinePreferences. For each slot whose value is not "0",
        // it hands the message on, then writes "0" back so the slot is not handled again, and sets
        // MainActivity.pendingLocation.
        for (int i=0;i<150;i++){

            if (!MyServices.offlinePreferences.getString("Received[" + i + "]", "0").equals("0")){

                // handleLatLngData takes no arguments. The slot's text and its sender, which falls
                // back to a fixed text when absent, are placed in these static fields just before
                // the call.
                LocationActivity.locationData = MyServices.offlinePreferences.getString("Received[" + i + "]", "0");
                MyServices.senderNumber = MyServices.offlinePreferences.getString("senderNumber[" + i + "]", "بدون شماره");

                LocationActivity.handleLatLngData();


                SharedPreferences.Editor editor = MyServices.offlinePreferences.edit();
                editor.putString("Received[" + i + "]", "0").commit();
                MainActivity.pendingLocation = "yeees";

            }

        }

    }

    public void removeLocation(
            int code
            , String number
    ) {
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString("number" + code, "0");

        editor.commit();

        // One pass moves the hole to the end. With slots A, blank, C, D: step 1 moves C into slot
        // 1 and blanks slot 2, and step 2 moves D into slot 2 and blanks slot 3. Each move is
        // committed, so the next read sees it. The date and coordinates stay behind in the vacated
        // slot, hidden by its "0" number.
        for (int i = 0; i < 100; i++) {

            if (prefs.getString("number" + i, "0").equals("0")) {

                if (!prefs.getString("number" + (i + 1), "0").equals("0")) {
                    editor.putString("number" + i, prefs.getString("number" + (i + 1), "0"));
                    editor.putString("number" + (i + 1), "0");

                    editor.putString("Currentdate" + i, prefs.getString("Currentdate" + (i + 1), "0"));
                    editor.putFloat("Lalitude" + i, prefs.getFloat("Lalitude" + (i + 1), 0));
                    editor.putFloat("Longitude" + i, prefs.getFloat("Longitude" + (i + 1), 0));
                    editor.commit();
                }

            }

        }

        // The count is decremented by one on every call and persisted under "codeLength".
        SharedPreferences.Editor editor1 = MainActivity.preferences.edit();
        MainActivity.codeLength--;

        editor1.putInt("codeLength", MainActivity.codeLength).commit();

    }

    /**
     * اضافه کردن شماره به خط فرمان چند شماره
     */
    public void addSavedNumber(String number) {
        SharedPreferences.Editor editor = prefs.edit();

        // Writes into the first slot that reads "0". Duplicates are not checked, and when all 100
        // slots are taken nothing is written.
        for (int i = 0; i < 100; i++) {  // 0-99
            if (prefs.getString("SavedNum[" + i + "]", "0").equals("0")) {
                editor.putString("SavedNum[" + i + "]", number).commit();
                break;
            }
        }
    }

    public MainItem getMainItem(int code) {
        MainItem item = new MainItem();
        item.number = prefs.getString("number" + code, "0");
        // An unset slot reads as number "0" with coordinates 0.0 and location "0.0 , 0.0"; the
        // date falls back to a fixed text.
        item.location = String.valueOf(prefs.getFloat("Lalitude" + code, 0)) + "" + " , " + String.valueOf(prefs.getFloat("Longitude" + code, 0));
        item.latitude = prefs.getFloat("Lalitude" + code, 0);
        item.longitude = prefs.getFloat("Longitude" + code, 0);
        item.date = prefs.getString("Currentdate" + code, "تاریخ ثبت نشده");
        return item;
    }

    public SavedNumber getSavedNumber(int code) {
        SavedNumber item = new SavedNumber();
        item.number = prefs.getString("SavedNum[" + code + "]", "0");
        return item;
    }

    public void removeSavedNumber(String prefixedNumber) {
        SharedPreferences.Editor editor = prefs.edit();

        for (int i = 0; i < 100; i++) { // 0-99
            // Only the first matching slot is cleared and later slots are not moved, so a hole
            // remains.
            if (prefs.getString("SavedNum[" + i + "]", "0").equals(prefixedNumber)) {

                editor.putString("SavedNum[" + i + "]", "0").commit();
                break;

            }
        }
    }


}
