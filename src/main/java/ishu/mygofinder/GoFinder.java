/*
 * Main screen where the user either searches around the device's current position or types an
 * address. Either way, the coordinates go to Current_list as "lat" and "lon" double extras. The
 * address path geocodes on a background AsyncTask and starts Current_list from its UI-thread
 * callback, while the current-location path reads GpsPrompt directly. Both paths need
 * connectionStatus to be 1 and GpsPrompt to report a location. onCreate wires the toolbar's
 * ActionMenuView, hides the address controls, and creates and loads an interstitial ad that
 * showInterstitialAd displays only once loaded.
 */
package ishu.mygofinder;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GoFinder extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Eight labels, in the same order as the eight type strings in categoryTypes: "Multiplex" sits
	 * at index 5 beside "movie_theater". Keep both arrays the same length and order.
	 */
	static String[] categoryNames = { "Restaurant", "Cafe", "Bar",
			"Night club", "ATM", "Multiplex", "Gas Station", "Stores" };
	ImageView searchByAddressButton, currentLocationButton;
	EditText addressInput;
	static ArrayList<PlaceInfo> placeResults = new ArrayList<PlaceInfo>();
	static ArrayList<String> placeNames = new ArrayList<String>();
	static ArrayList<String> placeAddresses = new ArrayList<String>();
	static ArrayList<String> placeIds = new ArrayList<String>();
	static ArrayList<String> placeIcons = new ArrayList<String>();
	static ArrayList<String> placeTypes = new ArrayList<String>();
	static ArrayList<Double> placeDistances = new ArrayList<Double>();
	GpsPrompt gpsPrompt;
	double latitude;
	double longitude;
	// 1 while connected to the internet
	int connectionStatus = 1;

	String[] categoryTypes = new String[] { "restaurant", "cafe", "bar", "night_club",
			"atm", "movie_theater", "gas_station", "stores" };
	String nearbySearchUrl = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?";
	private ActionMenuView toolbarMenu;

	/**
	 * Returns false instead of throwing when no installed activity can handle the intent, which
	 * lets openMarket fall back to a second URI.
	 */
	private boolean startActivitySafely(Intent intent) {
		try {
			startActivity(intent);

			return true;
		} catch (ActivityNotFoundException e) {
		}
		return false;
	}

	/**
	 * Requires interstitialAd to be assigned already, which is why onCreate calls
	 * createInterstitialAd before this.
	 */
	private void loadAdRequest() {
		AdRequest request = new AdRequest.Builder().build();
		interstitialAd.loadAd(request);
	}

	/**
	 * Builds the ad with the unit id from resources and a GoFinderAdListener bound to this
	 * activity; loading happens separately in loadAdRequest.
	 */
	private InterstitialAd createInterstitialAd() {
		InterstitialAd interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
		interstitialAd.setAdListener(new GoFinderAdListener(GoFinder.this));
		return interstitialAd;
	}
             
	final void shareApp() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		// Marks the started share activity to be removed from this task when the task is reset.
		shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "GoFinder ");
		shareIntent.putExtra(Intent.EXTRA_TEXT,
				"https://play.google.com/store/apps/details?id=example.gofinder");
		startActivity(Intent.createChooser(shareIntent, "Share link!"));
	}

	/**
	 * Does nothing until the ad exists and has finished loading, so callers can invoke it at any
	 * time without their own checks.
	 */
	final void showInterstitialAd() {
		if ((interstitialAd != null) && (interstitialAd.isLoaded()))
			interstitialAd.show();
	}

	InterstitialAd interstitialAd;

	/**
	 * Tries the store app's market: URI first; if nothing handles it, the same intent is retried
	 * with the web URL, and a toast appears only if both fail.
	 */
	public void openMarket() {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setData(Uri.parse("market://details?id=example.gofinder"));
		if (!startActivitySafely(intent)) {
			intent.setData(Uri
					.parse("https://play.google.com/store/apps/details?id=example.gofinder"));

			if (!startActivitySafely(intent)) {
				Toast.makeText(this,
						"Could not open Android market,"
								+ " please install the market app.",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Shared handler for the current-location icon and the OK button; any other view id
		// matches no case and does nothing.
		switch (v.getId()) {
		case R.id.by_currentlocation:
			if (connectionStatus == 1) {
				// A new GpsPrompt is built on every click, so the coordinates read below are the
				// ones it holds at click time.
				gpsPrompt = new GpsPrompt(GoFinder.this);
				if (gpsPrompt.isAvailable()) {
					latitude = gpsPrompt.getLatitude();
					longitude = gpsPrompt.getLongitude();
					Intent iInfo = new Intent(GoFinder.this, Current_list.class);
					iInfo.putExtra("lat", latitude);
					iInfo.putExtra("lon", longitude);
					startActivity(iInfo);
				} else {
					gpsPrompt.showSettingsPrompt();
				}
			} else {
				Toast.makeText(GoFinder.this,
						"Sorry,Not Connected To Internet", Toast.LENGTH_SHORT)
						.show();

			}

			break;
		case R.id.clickok:
			if (connectionStatus == 1) {
				// The toast shows before the location check, so it also appears when the settings
				// prompt follows or when the address field is empty.
				Toast.makeText(GoFinder.this, "Wait, While Getting Results ",
						Toast.LENGTH_SHORT).show();
				gpsPrompt = new GpsPrompt(GoFinder.this);

				// The coordinates come from the typed address, yet this path still requires
				// GpsPrompt to report a location; otherwise the settings prompt opens and nothing
				// is geocoded.
				if (gpsPrompt.isAvailable()) {

					String addr = addressInput.getText().toString();

					// An empty field starts no task, so the click ends after the toast.
					if ((addr != null) && (!addr.equals(""))) {
						// Asynctask to create a thread
						new GeocoderTask().execute(addr);
					}

				}

				else {
					gpsPrompt.showSettingsPrompt();

				}
			}
			break;
		}
	}

	/**
	 * Turns the typed address into coordinates off the UI thread, then opens Current_list with
	 * them from onPostExecute on the UI thread.
	 */
	private class GeocoderTask extends AsyncTask<String, Void, List<Address>> {

		/**
		 * Runs on a worker thread; an IOException from the geocoder leaves the result null, which
		 * onPostExecute treats the same as no match.
		 */
		@Override
		protected List<Address> doInBackground(String... locationName) {
			// Creating an instance of Geocoder class
			Geocoder geocoder = new Geocoder(getBaseContext());
			List<Address> addresses = null;

			try {
				// Getting a maximum of 3 Address that matches the input text
				addresses = geocoder.getFromLocationName(locationName[0], 3);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return addresses;
		}

		@Override
		protected void onPostExecute(List<Address> addresses) {

			// With no match the toast shows and Current_list is not started.
			if (addresses == null || addresses.size() == 0) {
				Toast.makeText(getBaseContext(), "No Location found",
						Toast.LENGTH_SHORT).show();
				return;
			}

			double lat = 0, lng = 0;

			// Each pass overwrites lat and lng, so the last match is the one sent: with three
			// matches, the coordinates of addresses.get(2) go to Current_list.
			for (int i = 0; addresses != null && i < addresses.size(); i++) {

				Address address = addresses.get(i);
				lat = address.getLatitude();
				lng = address.getLongitude();

			}

			// go to currentlist
			Intent i = new Intent(GoFinder.this, Current_list.class);
			i.putExtra("lat", lat);
			i.putExtra("lon", lng);
			startActivity(i);

		}
	}

	/**
	 * Order matters here: toolbarMenu must be found before onCreateOptionsMenu inflates into it,
	 * and the ad object must exist before loadAdRequest uses it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_go_finder);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("");


		toolbarMenu = (ActionMenuView) toolbar.findViewById(R.id.amvMenu);
		toolbarMenu.setOnMenuItemClickListener(new GoFinderMenuListener(this));
		setSupportActionBar(toolbar);

		getSupportActionBar().setTitle(null);

		/** to enable and disable address EditText and Ok button */
		addressInput = (EditText) findViewById(R.id.address);
		// The address field and OK button start hidden. Only the OK button and the
		// current-location icon use this activity's onClick; the search-by-address icon has its
		// own listener.
		addressInput.setVisibility(EditText.INVISIBLE);
		okButton = (Button) findViewById(R.id.clickok);
		okButton.setVisibility(View.INVISIBLE);
		okButton.setOnClickListener(this);
		currentLocationButton = (ImageView) findViewById(R.id.by_currentlocation);
		currentLocationButton.setOnClickListener(this);
		searchByAddressButton = (ImageView) findViewById(R.id.search_by_address);
		searchByAddressButton.setOnClickListener(new GoFinderShowListener(this));

		// ................GoogleAds

		interstitialAd = createInterstitialAd();
		loadAdRequest();

	}

	// creates the options menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		// Items are inflated into the toolbar's ActionMenuView, not into the passed menu, so their
		// clicks reach GoFinderMenuListener rather than onOptionsItemSelected.
		menuInflater.inflate(R.menu.main, toolbarMenu.getMenu());
		return true;
	}

	Button okButton;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return true;
	}

}
