// Stand-in for Google Play services, which runs in the device's Play services app and can't be had here.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Listener for a tap on the map.
 */
public interface f {
    void a(LatLng latLng);
}
