// Stand-in for Google Play services, which runs in the device's Play services app and can't be had here.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
