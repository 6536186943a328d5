package ir.galvolin.navigation.guidance;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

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
			final Geocoder coder = new Geocoder(G.context,
					new Locale("en"));
			// The look-up goes over the network, so it runs off the UI thread and the marker text
			// is set back on the UI thread.
			new AsyncTask<Void, Void, List<Address>>() {
				@Override
				protected List<Address> doInBackground(Void... none) {
					List<Address> address;
					try {
						
						address = coder
								.getFromLocation(marker.getPosition().latitude,
										marker.getPosition().longitude,1);
								
					} catch (IOException e) {
						e.printStackTrace();
						return null;
					}
					return address;
				}

				@Override
				protected void onPostExecute(List<Address> address) {
					// With no address, as after an I/O failure, the marker keeps its text.
					if (address == null || address.isEmpty()) {
						return;
					}

					// The marker text is smsText followed by the first three address lines, separated by "
					// , ".
					marker.setTitle( MainActivity.smsText+address.get(0).getAddressLine(0)
							+ " , "
							+ address.get(0).getAddressLine(1)
							+ " , "
							+ address.get(0).getAddressLine(2));
				}
			}.execute();

		} else {
			G.showShortToast("به اینترنت متصل شوید");

		}
		return false;
	}
}
