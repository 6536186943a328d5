/*
 * Handles a tap on a main-list row. It turns the row's number into its display form and passes
 * that text to LocationActivity.returnLocation, together with the stored latitude and longitude
 * and the fixed value 16.
 */
package ir.galvolin.navigation.guidance.mainlist;

import android.view.View;

import ir.galvolin.navigation.guidance.LocationActivity;

/**
 * نمایش مکان روی نقشه
 */
class ShowOnMapListener implements View.OnClickListener {
    final MainItemHolder holder;
    private final MainItem item;

    ShowOnMapListener(MainItemHolder holder, MainItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        // replace the +98 country code with a leading 0; other numbers stay as they are
        char[] chars = new char[item.number.length()];
        // This repeats the conversion in MainItemHolder.bind, so the map gets the same text the
        // row shows, e.g. "+98912..." becomes "0912...".
        String shownNumber = item.number.startsWith("+98") ? "0" : item.number;
        if (item.number.startsWith("+98")) {
            item.number.getChars(3, item.number.length(), chars, 0);
            for (int i = 0; i < item.number.length() - 3; i++) {
                shownNumber = shownNumber + chars[i];
            }
        }

        LocationActivity.returnLocation(
                item.latitude,
                item.longitude,
                16,
                shownNumber);

    }
}
