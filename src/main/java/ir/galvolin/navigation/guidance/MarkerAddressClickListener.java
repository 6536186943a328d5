package ir.galvolin.navigation.guidance;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import ir.galvolin.navigation.guidance.setting.ConnectivityChecker;
import ir.galvolin.navigation.guidance.setting.G;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

// looks up the address of the clicked marker and puts it on the marker
	
class MarkerAddressClickListener implements GoogleMap.OnMarkerClickListener {
	final MainActivity activity;
	MarkerAddressClickListener(MainActivity aThis) {
		activity= aThis;
	}

	/**
	 * Returning false on every path keeps the map's default marker-click behaviour.
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {

		if (ConnectivityChecker.isConnected(G
				.context)) {

			// The English locale makes the address lines come back in English whatever the device
			// language.
			Geocoder coder = new Geocoder(G.context,
					new Locale("en"));
			List<Address> address;
			try {
				
				address = coder
						.getFromLocation(marker.getPosition().latitude,
								marker.getPosition().longitude,1);
						
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}

			Address location = address.get(0);

			// The marker text is smsText followed by the first three address lines, separated by "
			// , ".
			marker.a( MainActivity.smsText+address.get(0).getAddressLine(0)
					+ " , "
					+ address.get(0).getAddressLine(1)
					+ " , "
					+ address.get(0).getAddressLine(2));

		} else {
			G.showShortToast("به اینترنت متصل شوید");

		}
		return false;
	}
}
