/*
 * onCreate reads the destination coordinates and place id from the intent, hides every detail view
 * and starts DetailsTask. That task fetches the place-details JSON and the first photo on a worker
 * thread and stores what it parses in the activity's fields. Its onPostExecute then fills the
 * views, sets their visibility and attaches ReviewAdapter. ReviewAdapter shows the reviewItems
 * list the task built. The map icon builds a directions URI from the current GpsPrompt position to
 * the destination and sends it to the maps app.
 */
package ishu.mygofinder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail screen for one place. It takes "key_lat", "key_long" and "place-id" extras, loads the
 * place details in DetailsTask, and the map icon starts navigation to the destination.
 */
public class Saved extends Activity implements View.OnClickListener {

	/**
	 * destLat and destLong come from intent extras in onCreate; currentLat and currentLong are
	 * refreshed from GpsPrompt on each map-icon click.
	 */
	double destLat, destLong, currentLat, currentLong;
	String detailsUrl = Current_list.placesApi() + "details/json?";
	/**
	 * Written by DetailsTask on its worker thread and read in onPostExecute; any value the
	 * response lacks stays null, and several of these get fallback texts there.
	 */
	String responseJson, phoneNumber, status, openNow, address,
			rating, placeName, lastAuthor, placeId;
	String fullDetailsUrl = detailsUrl + "placeid=" + placeId + "&key="
			+ "YOUR_API_KEY";
	Bitmap photoBitmap;
	JSONArray reviewsArray;
	ReviewAdapter reviewAdapter;
	ListView reviewList;
	ImageView mapIcon, photoView, phoneIcon;
	TextView nameText, addressText, ratingText, openStatusText, noReviewsText,
			phoneText, sectionLabel;
	/**
	 * One PlaceInfo per review, reusing its setters: icon holds the author name, vicinity the
	 * rating and photo the review text. ReviewAdapter reads them back by position.
	 */
	ArrayList<PlaceInfo> reviewItems = new ArrayList<PlaceInfo>();
	ImageButton starButton;
	int state;
	ArrayList<String> authorNames = new ArrayList<String>();
	ArrayList<String> reviewRatings = new ArrayList<String>();
	ArrayList<String> reviewTexts = new ArrayList<String>();

	@Override
	public void onClick(View view) {
		// map icon click
		GpsPrompt gps = new GpsPrompt(Saved.this);
		// When no location is available, the settings prompt shows and navigation does not start.
		if (gps.isAvailable()) {
			currentLat = gps.getLatitude();
			currentLong = gps.getLongitude();
			Toast.makeText(
					getApplicationContext(),
					"Your Location is - \nLat: " + currentLat + "\nLong: "
							+ currentLong, Toast.LENGTH_LONG).show();
		} else {
			gps.showSettingsPrompt();
			return;
		}

		Intent navigation = new Intent(android.content.Intent.ACTION_VIEW,
				Uri.parse("http://maps.google.com/maps?saddr=" + currentLat
						+ "," + currentLong + 

						"&daddr=" + destLat + "," + destLong));

		// The explicit class name sends the intent straight to the maps app's activity instead of
		// letting the system choose a handler.
		navigation.setClassName("com.google.android.apps.maps",
				"com.google.android.maps.MapsActivity");
		startActivity(navigation);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scrolling);
		
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));


		starButton = (ImageButton) findViewById(R.id.imagestar);

		Intent intent = getIntent();
		mapIcon = (ImageView) findViewById(R.id.mapicon);
		mapIcon.setOnClickListener(this);

		// These fixed coordinates are used only when an extra is absent; placeId has no fallback
		// and stays null.
		destLat = intent.getDoubleExtra("key_lat", 56.576875);
		destLong = intent.getDoubleExtra("key_long", 60.325346);
		placeId = intent.getStringExtra("place-id");
	
		reviewList = (ListView) findViewById(R.id.listView1);
		photoView = (ImageView) findViewById(R.id.imagerestra);
		nameText = (TextView) findViewById(R.id.Rname);
		addressText = (TextView) findViewById(R.id.raddress);
		ratingText = (TextView) findViewById(R.id.allrating);
		openStatusText = (TextView) findViewById(R.id.topen);
		phoneText = (TextView) findViewById(R.id.tphn);
		phoneIcon = (ImageView) findViewById(R.id.phnno);
		sectionLabel = (TextView) findViewById(R.id.textView1);

		noReviewsText = (TextView) findViewById(R.id.textView2);
		

		// Every detail view starts hidden so no empty labels show while DetailsTask runs;
		// onPostExecute sets their visibility again.
		noReviewsText.setVisibility(View.INVISIBLE);
		nameText.setVisibility(View.INVISIBLE);
		addressText.setVisibility(View.INVISIBLE);
		addressText.setVisibility(View.INVISIBLE);
		ratingText.setVisibility(View.INVISIBLE);
		openStatusText.setVisibility(View.INVISIBLE);
		phoneText.setVisibility(View.INVISIBLE);

		starButton.setVisibility(View.INVISIBLE);
		phoneIcon.setVisibility(View.INVISIBLE);
		sectionLabel.setVisibility(View.INVISIBLE);
		photoView.setVisibility(View.INVISIBLE);

		phoneIcon.setOnClickListener(new PhoneClickListener(Saved.this));
		starButton.setOnClickListener(new SavedFavouriteListener(Saved.this));

		// Started last, after every view and listener above is in place, because onPostExecute
		// writes to those views.
		new DetailsTask().execute();
	}

	/*
	 * Async task class to get json by making http call
	 */

	class DetailsTask extends AsyncTask<Void, Void, Void> {
		/**
		 * Created in onPreExecute and dismissed in onPostExecute, both on the UI thread.
		 */
		ProgressDialog pDialog;
 
		// getting details from url
		@Override
		protected Void doInBackground(Void... params) {
			// Any network failure is swallowed here, leaving responseJson null, so the parsing
			// block below is skipped and the details get their fallbacks in onPostExecute.
			try {
				String requestUrl = detailsUrl + "placeid=" + placeId + "&key="
						+ "YOUR_API_KEY";
				// logged without the api key
				Log.e("url==", detailsUrl + "placeid=" + placeId);

				// Making a request to url and getting response
				DefaultHttpClient httpClient = new DefaultHttpClient();
				HttpGet httpGet = new HttpGet(requestUrl);
				HttpResponse httpResponse = httpClient.execute(httpGet);
				HttpEntity httpEntity = httpResponse.getEntity();
				responseJson = EntityUtils.toString(httpEntity);
				Log.d("Response", responseJson);
				Log.e("url==", detailsUrl + "placeid=" + placeId);
			} catch (Exception e) {
				System.out.print("Error");

			}
			if (responseJson != null) {
				try {
					// A missing "result" object throws a JSONException that is caught at the end,
					// so name, address, status and reviews all stay null.
					JSONObject jsonObject = new JSONObject(responseJson);
					Log.d("string ", jsonObject + "");
					// get the result node
					JSONObject resultObject = jsonObject
							.getJSONObject("result");

					// get formatted_address
					address = resultObject.getString("formatted_address");
					placeName = resultObject.getString("name");
					// optJSONArray gives null when "photos" is missing, so the rest is still read.
					JSONArray photoArray = resultObject.optJSONArray("photos");
					if (photoArray != null) {
						// Only the first photo is fetched, at a maximum width of 150 pixels. A
						// failed download leaves photoBitmap null, and onPostExecute then shows
						// the placeholder drawable.
						String photo_ref = photoArray.getJSONObject(0)
								.optString("photo_reference");
						Log.d("photooooooo::", photo_ref);
						try {
							String imgURL = Current_list.placesApi() + "photo?maxwidth=150&photoreference="
									+ photo_ref
									+ "&key="
									+ "YOUR_API_KEY";

							DefaultHttpClient httpClient = new DefaultHttpClient();
							HttpGet httpGet = new HttpGet(imgURL);
							HttpResponse httpResponse = httpClient
									.execute(httpGet);
							HttpEntity httpEntity = httpResponse.getEntity();
							InputStream inputStream = httpEntity.getContent();
							photoBitmap = BitmapFactory
									.decodeStream(inputStream);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// get PhoneNumber node
					phoneNumber = resultObject
							.optString("formatted_phone_number", null);
					// get Rating node
					rating = resultObject.optString("rating", null);

					// get status
					status = jsonObject.getString("status");
					// get opening_hours..
					try {
						// When opening_hours is missing, the exception is caught and openNow stays
						// null; a missing open_now key instead gives an empty string.
						JSONObject opening_hours = resultObject
								.getJSONObject("opening_hours");
						openNow = opening_hours.optString("open_now");
					} catch (Exception e) {
						e.printStackTrace();
					}
					// get review array
					reviewsArray = resultObject.getJSONArray("reviews");
					// an empty array means no reviews
					if (reviewsArray.length() != 0) {
						// Each review adds one author, one rating and one PlaceInfo, so
						// reviewItems ends with reviewsArray.length() entries, matching
						// ReviewAdapter.getCount. A missing "reviews" key throws before this
						// point, leaving reviewAdapter and lastAuthor null.
						for (int a = 0; a < reviewsArray.length(); a++) {

							JSONObject jsonObject1 = reviewsArray
									.getJSONObject(a);
							// lastAuthor ends as the last review's author. optString gives an
							// empty string, not null, for a missing name, so lastAuthor is null
							// only when no review was read.
							lastAuthor = jsonObject1.optString("author_name");
							String rate = jsonObject1.optString("rating");
							String revi = jsonObject1.optString("text");
							authorNames.add(lastAuthor);
							reviewRatings.add(rate);
							PlaceInfo info = new PlaceInfo();
							info.setIcon(lastAuthor);
							info.setVicinity(rate);
							info.setPhoto(revi);
							reviewItems.add(info);
							// Rebuilt on each pass over the same array; the one left after the
							// loop wraps every review.
							reviewAdapter = new ReviewAdapter(
									Saved.this, reviewsArray);
						}
					}
				} catch (JSONException ex) {
					ex.printStackTrace();
				}
				
			}

			return null;
		}

		/**
		 * Runs on the UI thread before doInBackground; the dialog cannot be cancelled, so it
		 * covers the screen until onPostExecute dismisses it.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Progress bar appeared..to load place details

			pDialog = new ProgressDialog(Saved.this);
			pDialog.setCancelable(false);
			pDialog.setMessage("Loading Place Details..");
			pDialog.show();

		}

		/**
		 * Runs on the UI thread after doInBackground has returned, so every field it wrote can be
		 * read here.
		 */
		@Override
		protected void onPostExecute(Void result) {
			
			super.onPostExecute(result);
		
			 			 	
				photoView.setVisibility(1);
				
				noReviewsText.setVisibility(1);
				nameText.setVisibility(1);
				addressText.setVisibility(1);
				addressText.setVisibility(1);
				ratingText.setVisibility(1);
				openStatusText.setVisibility(1);
				phoneText.setVisibility(1);
		

				starButton.setVisibility(1);
				phoneIcon.setVisibility(1);
				sectionLabel.setVisibility(1);

			try {
				
				// Null means the review loop never ran, either because the place has no reviews or
				// because the response could not be read.
				if (lastAuthor == null) {
					noReviewsText.setText("No Reviews Available");
				}
				
				// "true" and "false" each pick a text; an empty string from a missing open_now key
				// matches neither and leaves the label unchanged.
				if (openNow!= null) {
				if(openNow.equals("true")){
					openStatusText.setText("Open Now");
				}
				else if (openNow.equals("false")){
					openStatusText.setText("Closed");
				}
				
			} else	{
			
				
					openStatusText.setText("No  info  about open ");
				}
				
			
			} catch (Exception e) {

				e.printStackTrace();
			}
			
	

			// push photo
			if (photoBitmap == null) {
				photoView.setImageResource(R.drawable.no);
			} else {
				photoView.setImageBitmap(photoBitmap);
			}
			
			// set fetche data
			nameText.setText(placeName);
			addressText.setText(address);
			// optString with a null fallback leaves rating null when the key is absent, which
			// selects this text.
			if (rating == null) {
				ratingText.setText("   No Rating Available");
			} else {
				ratingText.setText(rating);
			}

			// Same rule as rating: phoneNumber is null only when formatted_phone_number is absent
			// or parsing stopped earlier.
			if (phoneNumber == null) {
				phoneText.setText(" No number ");
			} else {
				phoneText.setText(phoneNumber + "");

			}

			// The adapter is attached after dismissal; it is null when no reviews were parsed,
			// which leaves the list empty.
			if (pDialog.isShowing()) {
				pDialog.dismiss();
			}

			reviewList.setAdapter(reviewAdapter);

		}
	}

	/*
	 * Adapter for ListView
	 */

	class ReviewAdapter extends BaseAdapter {
		/**
		 * The JSON array is used only for its length; row content comes from reviewItems, which
		 * has one entry per element of this array.
		 */
		JSONArray arrayList;
		LayoutInflater layoutInflater;

		public ReviewAdapter(Context context, JSONArray resultList) {
			// put results in list
			arrayList = resultList;
			layoutInflater = LayoutInflater.from(Saved.this);
		}

		@Override
		public int getCount() {
			return arrayList.length();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated for every position, and convertView is not reused.
			View view = layoutInflater.inflate(R.layout.custom_detail, null);
			TextView authorName = (TextView) view.findViewById(R.id.tname);
			TextView reviewtext = (TextView) view.findViewById(R.id.treview);
			TextView reviewrating = (TextView) view.findViewById(R.id.trating);

			PlaceInfo i = reviewItems.get(position);

			// status is parsed before the reviews, so it is set whenever this adapter exists; any
			// value other than "OK" gives a "No Results" row.
			if (status.equals("OK")) {
				authorName.setText(i.getIcon() + "");
				reviewtext.setText(i.getPhoto() + "");
				reviewrating.setText(i.getVicinity() + "");

			} else {
				authorName.setText("No Results");
				reviewtext.setText("");
				reviewrating.setText("");

			}

			return view;
		}
		
	}

}
