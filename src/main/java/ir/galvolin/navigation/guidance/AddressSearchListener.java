/*
 * Turns the six fields of an address dialog into one geocoder query, either on the search click or
 * on any field's editor action. The joined text is shown in a toast. Only when a connection is
 * reported is the dialog dismissed and an AsyncTask started, which asks the Geocoder for at most
 * one match off the UI thread. Back on the UI thread, a match is stored on the activity with its
 * coordinates, the camera moves there at zoom 14 and an orange marker is shown; no match gives a
 * toast. Without a connection the dialog stays open.
 */
package ir.galvolin.navigation.guidance;

import android.app.Dialog;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import ir.galvolin.navigation.guidance.setting.ConnectivityChecker;
import ir.galvolin.navigation.guidance.setting.G;

import java.io.IOException;
import java.util.List;

class AddressSearchListener implements View.OnClickListener, TextView.OnEditorActionListener {
	final MainActivity activity;
	AddressSearchListener(MainActivity aThis, EditText country, EditText district,
			EditText city, EditText region, EditText route, EditText street,
			Dialog dialog) {
		 activity= aThis;
		 this.country = country;
		 this.district = district;
		 this.city = city;
		 this.region = region;
		 this.route = route;
		 this.street = street;
		 this.dialog = dialog;
	}
private final EditText country;
private final EditText district;
private final EditText city;
private final EditText region;
private final EditText route;
private final Dialog dialog;
private final EditText street;

	/**
	 * The editor action of a field runs the same search over the whole form.
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Always returns true, so the keyboard action counts as handled once the search has
		// started.
		onClick(v);
		return true;
	}

	@Override
	public void onClick(View arg0) {
		// Every field, even an empty one, is followed by one space: "Iran", "", "Tehran" and three
		// empty fields give "Iran  Tehran    ".
		String searchWord = country.getText().toString()+" "+district.getText()
				.toString()+" "+city.getText().toString()
				+" "+region.getText().toString()+" "+route.getText().toString()
				+" "+street.getText().toString()+" ";
		G.showShortToast(searchWord);
		if (ConnectivityChecker.isConnected(G
				.context)) {
			// We dismiss the dialog after each valid action
		

			dialog.dismiss();

			final Geocoder coder = new Geocoder(G.context);
			// The look-up goes over the network, so it runs off the UI thread and its answer is
			// handled back on the UI thread.
			new AsyncTask<Void, Void, List<Address>>() {
				@Override
				protected List<Address> doInBackground(Void... none) {
					List<Address> address = null;
					try {
						// On IOException the list stays null, and onPostExecute treats that like
						// an empty result.
						address = coder.getFromLocationName(searchWord, 1);
					} catch (IOException e) {
						e.printStackTrace();
					}
					return address;
				}

				@Override
				protected void onPostExecute(List<Address> address) {
					if (address != null)
						if (!address.isEmpty()) {
							// The activity fields are filled before moveCamera and showMarker are
							// called, because both are handed these same coordinates.
							activity.address = address.get(0);
							 activity.latitude = activity.address
									.getLatitude();
							 activity.longitude = activity.address
									.getLongitude();
							MainActivity.moveCamera(activity.latitude,
									activity.longitude, 14f);

							String tag = address.get(0).getAddressLine(0)
									+ " , " + address.get(0).getAddressLine(1)
									+ " , " + address.get(0).getAddressLine(2);

					
							activity.showMarker(tag,activity.address.getCountryName(),
									activity.latitude, activity.longitude, BitmapDescriptorFactory.HUE_ORANGE);
						} else {
							G
									.showShortToast("مکان مورد نظریافت نشد!");
						}
					else {
						G
								.showShortToast("مکان مورد نظریافت نشد!");
					}
				}
			}.execute();
		} else {
			G
			.showShortToast("لطفا به اینترنت متصل شوید و مجددا تلاش کنید");
		}
	}
}
