/*
 * Shows the details of one place chosen on another screen. onCreate reads the place id and
 * destination coordinates from the launching intent, hides the detail views and starts
 * DetailsTask. The task fetches the place JSON and its first photo off the UI thread and stores
 * them in activity fields; onPostExecute copies those into the views and then records the visit
 * through fetchPlaceInfo. Reviews are parsed into the item list, which ReviewAdapter turns into
 * rows. Tapping the map icon sends the current location and the destination to the Maps app for
 * directions.
 */
package ishu.mygofinder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Clicked_Result extends Activity implements View.OnClickListener{

	/**
	 * Set in onCreate from the "place-id" extra; used to build the details request and the history
	 * row.
	 */
	String placeId;
	JSONArray reviews;
	ListView lv;
	ReviewAdapter adapter;
	ImageView mapIcon;
	ImageButton starImg;
	int count;


	String response,address,allRatings,openStatus,phn,status,placeName;
	String author;
	int index;

	double currentlatitude,currentlongitude,destinationLat,destinationLon;

	TextView tname,tadress,atRating;
	ImageView iRview;
	TextView open,phnno;
	Bitmap bitmap;




	/**
	 * Computed when the activity object is constructed, so the places.api property has to be set
	 * before then to affect it.
	 */
	String details =Current_list.placesApi()+"details/json?" ;
	ArrayList<String> name=new ArrayList<String>();
	ArrayList<String> ratesreviewslist=new ArrayList<String>();
	ArrayList<String> textreviewlist =new ArrayList<String>();

	String url1 = details+"placeid="+placeId+"&key=YOUR_PLACES_API_KEY";
	/**
	 * Gets one entry per parsed review on the background thread; ReviewAdapter reads it after the
	 * task finishes.
	 */
	ArrayList<PlaceInfo> item = new ArrayList<PlaceInfo> ();

	// Stores the shown place in the history database
	public void fetchPlaceInfo(){
		String name = tname.getText().toString();
		String lat =  Double.toString(destinationLat);
		String lon =  Double.toString(destinationLon);
		// Opens the history store, writes one row and closes it; the name comes from tname, which
		// onPostExecute fills before calling this.
		CheckHistoryDao historyDao = new CheckHistoryDao(Clicked_Result.this);
		historyDao.open();
		historyDao.insert(lat, lon, placeId, name);
		historyDao.close();
	}

	TextView headTxt,tvip;
	ImageView Phonebtn;
	


	@Override
	public void onClick(View v) {

		// When location is off, the settings prompt shows and navigation does not start.
		GpsPrompt gps = new GpsPrompt(this);
		if(gps.isAvailable()){

			currentlatitude = gps.getLatitude();
			currentlongitude = gps.getLongitude();

		}else{
			gps.showSettingsPrompt();
			return;
		}
		
		// Example: a current fix of 12.9,77.6 and a destination of 13.0,77.7 give
		// saddr=12.9,77.6&daddr=13.0,77.7.
		String uri = "http://maps.google.com/maps?saddr=" + currentlatitude +"," +currentlongitude + "&daddr=" +destinationLat + ","+ destinationLon;
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
		// Pins the intent to the Maps app's activity; if that package is not installed,
		// startActivity throws ActivityNotFoundException.
		intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
		startActivity(intent); 
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scrolling);

		starImg = (ImageButton) findViewById(R.id.imagestar);

		Intent plc = getIntent();


		mapIcon = (ImageView) findViewById(R.id.mapicon);
		mapIcon.setOnClickListener(this);

		// Missing extras fall back to these fixed coordinates, and placeId stays null when
		// "place-id" is absent.
		destinationLat = plc.getDoubleExtra("key_lat",56.576875);
		destinationLon = plc.getDoubleExtra("key_long", 60.325346);
		placeId = plc.getStringExtra("place-id");

		lv = (ListView)findViewById(R.id.listView1);

		iRview  = (ImageView)findViewById(R.id.imagerestra);
		tname = (TextView)findViewById(R.id.Rname);
		tadress = (TextView)findViewById(R.id.raddress);
		atRating = (TextView)findViewById(R.id.allrating);
		open = (TextView)findViewById(R.id.topen);
		phnno = (TextView)findViewById(R.id.tphn);
		Phonebtn = (ImageView)findViewById(R.id.phnno);
        headTxt =(TextView)findViewById(R.id.textView1);
		tvip = (TextView)findViewById(R.id.textView2);


		// Detail views stay hidden until DetailsTask.onPostExecute has data for them.
		tvip.setVisibility(View.INVISIBLE);
		tname.setVisibility(View.INVISIBLE);
		tadress.setVisibility(View.INVISIBLE);
		tadress.setVisibility(View.INVISIBLE);
		atRating.setVisibility(View.INVISIBLE);
		open.setVisibility(View.INVISIBLE);
		phnno.setVisibility(View.INVISIBLE);
		starImg.setVisibility(View.INVISIBLE);
		Phonebtn.setVisibility(View.INVISIBLE);
		headTxt.setVisibility(View.INVISIBLE);
		iRview.setVisibility(View.INVISIBLE);


		Phonebtn.setOnClickListener(new PhoneClickListener(this));

		starImg.setOnClickListener(new FavouriteToggleListener(this));


		// Started only after every view is bound, because onPostExecute writes to these fields.
		new DetailsTask().execute();

	}




	/**
	 * The row count comes from the reviews array, while the row data comes from the outer item
	 * list; DetailsTask appends one item per element of that same array, so positions line up.
	 */
	class ReviewAdapter extends BaseAdapter{
		LayoutInflater inflater; 
		JSONArray reviews;

		public ReviewAdapter(Context context,JSONArray reviews)
		{
			this.reviews=reviews;
			inflater = LayoutInflater.from(Clicked_Result.this);

		}

		@Override
		public int getCount() {
			return reviews.length();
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
		public View getView(final int position, View convertview, ViewGroup parent) {

			// Inflates a new row on every call instead of reusing convertview.
			final View view = inflater.inflate(R.layout.custom_detail, null);

			TextView tname =(TextView)view.findViewById(R.id.tname); 
			TextView tReview =(TextView)view.findViewById(R.id.treview);
			TextView tRating =(TextView)view.findViewById(R.id.trating);



			PlaceInfo currentitem = item.get(position);

			// status is the top-level "status" string of the details response, set by DetailsTask.
			if(status.equals("OK"))
			{

				// PlaceInfo fields carry review data here: icon holds the author, photo the review
				// text and vicinity the rating.
				tname.setText(String.valueOf(currentitem.getIcon()));
				tReview.setText(String.valueOf(currentitem.getPhoto()));
				tRating.setText(String.valueOf(currentitem.getVicinity()));

			}else
			{

				tname.setText("No Results");
				tReview.setText("");
				tRating.setText("");

			}




			return view;
		}




	}

	/**
	 * onPreExecute shows a non-cancelable dialog on the UI thread, doInBackground downloads and
	 * parses into activity fields, and onPostExecute publishes those fields and closes the dialog.
	 */
	class DetailsTask extends AsyncTask<Void, Void, Void> {
		ProgressDialog pd;

		@Override
		protected void onPreExecute() {

			super.onPreExecute();  
			pd = new ProgressDialog(Clicked_Result.this);  

			pd.setCancelable(false);  
			pd.setMessage("Loading Place Details..");  
			pd.show();
			
		}

		@Override
		protected Void doInBackground(Void... params) {
			try
			{
				

				String url = details+"placeid="+placeId+"&key=YOUR_PLACES_API_KEY_2";

				// The API key is left out of the log
				Log.e("url==", details+"placeid="+placeId);

				HttpClient httpclient = new DefaultHttpClient();

				HttpGet httpget = new HttpGet(url);

				HttpResponse httpresponse = httpclient.execute(httpget);

				HttpEntity entity = httpresponse.getEntity();

				response = EntityUtils.toString(entity);

				Log.d("Response", response);

				Log.e("url==", details+"placeid="+placeId);
			}catch(Exception e)
			{
				// On failure, response keeps its earlier value (null on a first run), and the
				// parsing below is skipped.
				System.out.print("Error");
			}

			if(response!=null)
			{
				try{
					JSONObject jsonobject = new JSONObject(response);

					Log.d("string ", 	""+jsonobject);

					// A missing "result" object, or later a missing "reviews" array, throws
					// JSONException and abandons the rest of this block, so any fields after that
					// point stay unset.
					JSONObject results=jsonobject.getJSONObject("result");
					address 	 = results.getString("formatted_address");
					placeName	 	= results.getString("name");

					
					JSONArray phtos = results.optJSONArray("photos");
					if(phtos!=null)
					{
						// Only the first photo is fetched.
						JSONObject ph  = phtos.getJSONObject(0);
						
						String ref	= ph.optString("photo_reference");
						
						try{
							// Photo request for that reference, scaled to at most 150 pixels wide.
							String imgUrl = Current_list.placesApi()+"photo?maxwidth=150&photoreference="+ref+"&key=YOUR_PLACES_API_KEY_2";
							
							HttpClient imgclient = new DefaultHttpClient();
							HttpGet imgget = new HttpGet(imgUrl);

							HttpResponse imgresponse = imgclient.execute(imgget);

							HttpEntity imgentity = imgresponse.getEntity();

							InputStream iStream = imgentity.getContent();
							// decodeStream returns null for data it cannot decode, and
							// onPostExecute then shows the placeholder image.
							bitmap = BitmapFactory.decodeStream(iStream);

						}
						catch(Exception e)
						{
							e.printStackTrace();
						}

					}
					
					// A missing phone number or rating stays null, so the fallback text is shown.
					phn			=results.optString("formatted_phone_number", null);
					allRatings 	=results.optString("rating", null);
					status 		=jsonobject.getString("status");
					try {
					// Caught here, so a place without opening_hours leaves openStatus null while
					// review parsing continues.
					JSONObject strOpen	= results.getJSONObject("opening_hours");
					// optString renders the boolean as "true" or "false", the two strings that
					// onPostExecute compares against.
					openStatus = strOpen.optString("open_now");
					}catch(Exception e){
						e.printStackTrace();
					}
					
					Log.d("statuss", status);
					reviews 	= results.getJSONArray("reviews");
					

					
					if(reviews.length()!=0)
					{
					for (int i = 0; i <reviews.length(); i++)
					{
						JSONObject object    = reviews.getJSONObject(i);

						// author is a field; after any review it is non-null, since optString
						// gives "" for an absent key, and onPostExecute relies on that to tell
						// whether reviews exist.
						author	= object.optString("author_name");
						String rating	= object.optString("rating");
						String text	= object.optString("text");
						name.add(author);
						ratesreviewslist.add(rating);
						 
						 PlaceInfo p = new PlaceInfo();	

						
						p.setIcon(author);
						p.setVicinity(rating);
						p.setPhoto(text);


						item.add(p);

						// Rebuilt on each pass over the same array; the adapter from the final
						// pass is the one set on the list, and it stays null when there are no
						// reviews.
						adapter = new ReviewAdapter(Clicked_Result.this, reviews);
						
					}
					}
				}catch(JSONException e)
				{
					e.printStackTrace();
				}

			}

			return null;
		}





		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// Reveals the views hidden in onCreate, whether or not loading succeeded.
			iRview.setVisibility(View.VISIBLE);
			tvip.setVisibility(View.VISIBLE);
			tname.setVisibility(View.VISIBLE);
			tadress.setVisibility(View.VISIBLE);
			tadress.setVisibility(View.VISIBLE);
			atRating.setVisibility(View.VISIBLE);
			open.setVisibility(View.VISIBLE);
			phnno.setVisibility(View.VISIBLE);
			starImg.setVisibility(View.VISIBLE);
			Phonebtn.setVisibility(View.VISIBLE);
			headTxt.setVisibility(View.VISIBLE);
            
			try{
				
				if(author==null){
				
				tvip.setText("No Reviews");
			}

			if(openStatus !=null)
			{
				// Any other value leaves the layout's default text.
				if(openStatus.equals("true"))
				{
					open.setText("Open Now");
				}else if(openStatus.equals("false"))
				{
					open.setText("Closed");
					open.setTextColor(Color.RED);
				}
			}
			else{
				open.setText("No  info  about open " );
			}
			}catch(Exception e){
				e.printStackTrace();
			}
			
			if(bitmap==null)
			{
				iRview.setImageResource(R.drawable.no);
			}else{
				iRview.setImageBitmap(bitmap);
			}

			tname.setText(placeName);
			tadress.setText(address);
			if(allRatings ==null){
				atRating.setText("No Rating Available");
			}
			else{
				atRating.setText(allRatings);

			}
			if(phn==null){

				phnno.setText("No number ");
			}else
			{
				phnno.setText(""+phn);
			}
			

			

			if (pd.isShowing()) {

				pd.dismiss();

			}

			// A null adapter, which is what remains when no reviews were parsed, leaves the list
			// empty.
			lv.setAdapter(adapter);




			// Runs after tname is set, so the history row records the name just loaded.
			fetchPlaceInfo();


		}

	}

}
