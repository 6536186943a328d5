package ir.galvolin.navigation.guidance;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;

import ir.galvolin.navigation.guidance.setting.ConnectivityChecker;
import ir.galvolin.navigation.guidance.setting.G;

import java.io.IOException;
import java.util.List;

/**
 * For the given position, looks up one address, shows a marker, then opens directions to that
 * point.
 */
class MapClickListener implements GoogleMap.OnMapClickListener {
	final MainActivity activity;
	MapClickListener(MainActivity aThis) {
		activity=aThis;
	}

	@Override
	public void onMapClick(LatLng latLng) {

		// When offline, no lookup happens and only a toast is shown.
		if (ConnectivityChecker.isConnected(G
				.context)) {
			final Geocoder coder = new Geocoder(G.context);
			// The look-up goes over the network, so it runs off the UI thread and its answer is
			// handled back on the UI thread.
			new AsyncTask<Void, Void, List<Address>>() {
				@Override
				protected List<Address> doInBackground(Void... none) {
					List<Address> address;
					try {
						address = coder
								.getFromLocation(latLng.latitude,
										latLng.longitude,1);
								
					} catch (IOException e) {
						e.printStackTrace();
						return null;
					}
					return address;
				}

				@Override
				protected void onPostExecute(List<Address> address) {
					if (address == null) {
						G.showShortToast(
								"injaaaaaaaaaaaaaaas");
						// A geocoder I/O failure ends the handler before any marker or directions.
						return;
					}
					// Some points, such as open sea, have no address: then there is no marker
					// and no directions either.
					if (address.isEmpty()) {
						G.showShortToast("مکان مورد نظریافت نشد!");
						return;
					}

					Address location = address.get(0);
					
					activity.showMarker(
							location.getLocality(),location.getCountryName(),
							latLng.latitude, latLng.longitude, BitmapDescriptorFactory.HUE_YELLOW);

					// The provider name is only a label. Only latitude and longitude are set.
					Location loc2 = new Location("location2");
					loc2.setLatitude(latLng.latitude);
					loc2.setLongitude(latLng.longitude);
					MainActivity.openDirections(loc2);
				}
			}.execute();
		} else {
			G.showShortToast("به اینترنت متصل شوید");
		}
	}
}
