/*
 * Handles a tap on a main-list row's icon: it wraps the row's stored latitude and longitude in a
 * Location and passes it to LocationActivity.navigateToLocation.
 */
package ir.galvolin.navigation.guidance.mainlist;

import android.location.Location;
import android.view.View;

import ir.galvolin.navigation.guidance.LocationActivity;

/**
 * هدایت به مکان از طریق صفحه اصلی
 */
class LocationClickListener implements View.OnClickListener {
    final MainItemHolder holder;
    private final MainItem item;

    LocationClickListener(MainItemHolder holder, MainItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        // Only latitude and longitude are set on this Location; the float fields widen to double
        // here.
        Location temp = new Location("location2");
        temp.setLatitude(item.latitude);
        temp.setLongitude(item.longitude);

        LocationActivity.navigateToLocation(temp);
    }
}
