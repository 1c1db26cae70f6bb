/*
 * Lists nearby places of a chosen type around a location passed in the launching intent, and opens
 * the detail screen for a tapped row. NearbyTask queries the Places nearby-search endpoint,
 * computes each result's distance from the source point and appends the results to a set of static
 * parallel lists plus the static item list. NearbyAdapter builds rows from item and counts them by
 * placeids, and onItemClick reads the same lists by position to pass the place id and coordinates
 * to Clicked_Result. Because these lists are static and only appended to here, entries accumulate
 * across searches and activity instances.
 */
package ishu.mygofinder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DecimalFormat;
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

public class Current_list extends Activity implements AdapterView.OnItemClickListener{
    Spinner typeSpinner;
	/**
	 * Parallel to ptypes by index: label i and type i describe the same category, for example
	 * "Multiplex" and "movie_theater".
	 */
	static String[] values = {"Restaurant", "Cafe", "Bar","Night club","ATM", "Multiplex","Gas Station","Stores"};
	String[] ptypes = {"restaurant","cafe","bar","night_club","atm","movie_theater","gas_station","store"};
    /**
     * Sent as the types parameter of the nearby search; starts as "restaurant".
     */
    String ptype= "restaurant";
    /**
     * Static, so NearbyAdapter reads the status of the most recent search.
     */
    static String status;
    String response,placeid;
    JSONArray jArray;
    ListView lv;
	/**
	 * Base for the nearby search, resolved once when the activity object is created.
	 */
	String url = placesApi() + "nearbysearch/json?";

	/** Base of the Places web API; the system property "places.api" points it at another server. */
	static String placesApi() {
		// Read on every call, so a change to the property affects only URLs built afterwards.
		return System.getProperty("places.api", "https://maps.googleapis.com/maps/api/place/");
	}
    /**
     * Gets one entry per search result, alongside the static lists below; entry i of each list
     * describes the same place.
     */
    static ArrayList<PlaceInfo> item = new ArrayList<PlaceInfo> ();   
    
	double sourceLatitude, sourceLongitude,Lat,Lon;
    static ArrayList<String> Alat= new ArrayList<String>();
    static ArrayList<String> Alon= new ArrayList<String>();
    static ArrayList<String> ANames= new ArrayList<String>();
    static ArrayList<String> placeids= new ArrayList<String>();
    static ArrayList<String> formatted_address= new ArrayList<String>();
    static ArrayList<Double> distance= new ArrayList<Double>();
    
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_r_list);
		
		
		Intent i = getIntent();
		// Both default to 0 when the extras are missing, which centers the search at 0,0.
		sourceLatitude = i.getDoubleExtra("lat", 0);
		System.out.print(sourceLatitude);
		sourceLongitude = i.getDoubleExtra("lon", 0);
		System.out.print(sourceLongitude);

		lv= (ListView) findViewById(R.id.listView1);
		typeSpinner = (Spinner)findViewById(R.id.spinner1);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, values);
		typeSpinner. setAdapter(adapter);
		adapter.notifyDataSetChanged();
		
		typeSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this));
	}
	
	
	

	
	
	@Override
	public void onItemClick(AdapterView<?> av, View v, int position, long id) {
		String lat, lon;
		lat = Alat.get(position);
		 Lat= Double.valueOf(lat);
		lon = Alon.get(position);
		 Lon= Double.valueOf(lon);
		 
		
		 
		  
		Intent j = new Intent(this, Clicked_Result.class);
		j.putExtra("place-id", placeids.get(position));
		j.putExtra("key_lat", Lat);
		j.putExtra("key_long", Lon);
		
	
		
		startActivity(j);
	
		}



	
	// Haversine distance in km from the source location
	public double distanceKm(String l1,String l2)
	{
		  // Example: a source one degree of latitude north of a place gives latDistance 0.01745
		  // rad, a about 0.0000762, c 0.01745 and a distance of about 111.19 km.
		  final int R = 6371; // Radius of the earth

		
	        
		 	Double latDistance = Math.toRadians(sourceLatitude - Double.valueOf(l1));
		    Double lonDistance = Math.toRadians(sourceLongitude - Double.valueOf(l2));
		    Double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
		            + Math.cos(Math.toRadians(sourceLatitude)) * Math.cos(Math.toRadians(Double.valueOf(l1)))
		            * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
		    Double c = 2 * Math.asin(Math.sqrt(a));
		    double distance = R * c ;
		   
		    // f and meter feed only the log line; the "####" pattern rounds to a whole number
		    // before it is parsed.
		    DecimalFormat df = new DecimalFormat("####");

		    float f = Float.valueOf(df.format(distance/1));
		    
		    int meter = Integer.valueOf(df.format(distance%1000));
		    
			Log.i("Radius Value", distance+"   KM  "+f+  " Meter   "+meter);
			
// Truncates to two decimals, e.g. 111.1949 km becomes 111.19.
return Math.floor(distance*100)/100;
	}

	/**
	 * Spherical law of cosines: the central angle in degrees, times 60 nautical miles per degree,
	 * times 1.1515 gives statute miles, so one degree comes to about 69.09 miles.
	 */
	private double distanceMiles(double lat1, double lon1, double lat2,double lon2) {
		double theta = lon1 - lon2;
		double dist = Math.sin(toRadians(lat1)) * Math.sin(toRadians(lat2))
				+ Math.cos(toRadians(lat1)) * Math.cos(toRadians(lat2)) * Math.cos(toRadians(theta));
		dist = Math.acos(dist);
		dist = toDegrees(dist);
		dist = dist * 60 * 1.1515;

		return dist;
	}

	private double toRadians(double deg) {
		return (deg * Math.PI / 180.0);
	}

	private double toDegrees(double rad) {
		return rad * 180 / Math.PI;
	}

	/**
	 * The row count follows the static placeids list, and each row reads the static item list at
	 * the same position; both gain one entry per parsed result, so they stay the same length.
	 */
	class NearbyAdapter extends BaseAdapter{
		JSONArray jArray;
		Context con;
		LayoutInflater inflater; 
		public NearbyAdapter(Context con, JSONArray input)
		{
			this.jArray=input;
			this.con = con;
			inflater = LayoutInflater.from(con);
		}

		@Override
		public int getCount() {

			return placeids.size();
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
		public View getView(int position, View convertview, ViewGroup parent) {
			View view = inflater.inflate(R.layout.custom_nbyme, null);
			
			
			TextView tname =(TextView)view.findViewById(R.id.txxt1); 
			TextView tvip =(TextView)view.findViewById(R.id.txxt3);
			TextView tdistance  = (TextView)view.findViewById(R.id.tdistance);
			
			PlaceInfo currentitem = item.get(position);

			// "OK" fills the name and address and "ZERO_RESULTS" blanks the distance; any other
			// status leaves the layout's default text.
			if(status.equals("OK"))
			{
				tname.setText(String.valueOf(currentitem.getName()));
				tdistance.setVisibility(View.INVISIBLE);
				
				// The rating field carries the distance in km, e.g. 1.23 shows as "1.23Km", in a
				// view that stays hidden.
				tdistance.setText(String.valueOf(currentitem.getRating())+"Km");
				

				tvip.setText(String.valueOf(currentitem.getAddress()));
			}else if(status.equals("ZERO_RESULTS")){

				tdistance.setText(" ");
			}

			return view;
		}




	}


	class NearbyTask extends AsyncTask<Void, Void, Void> {
		ProgressDialog pd;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();  
			pd = new ProgressDialog(Current_list.this);  
			pd.setCancelable(false);  
			pd.setMessage("Loading..");  
			pd.setMessage("Please Wait..");

			pd.show();
		}

		@Override  
		protected Void doInBackground (Void...arg0) {

			try {
	
				
					// Example: a source of 12.97,77.59 with ptype "cafe" asks for cafes within
					// 5000 meters via location=12.97,77.59&radius=5000&types=cafe.
					String requestUrl = url + "location="+ sourceLatitude + "," + sourceLongitude 
							+ "&radius=5000"+"&types=" + ptype + "&key=YOUR_PLACES_API_KEY";
				HttpClient httpclient = new DefaultHttpClient();

				HttpGet httpget = new HttpGet(requestUrl);

				HttpResponse httpresponse = httpclient.execute(httpget);

				HttpEntity entity = httpresponse.getEntity();

				response = EntityUtils.toString(entity);

				Log.d("Response", response);
	
			}
			catch (Exception e) {          
				// A failed search parses nothing, not the previous search's response.
				response = null;
				System.out.print("Error");
			}

			if(response!=null)
			{
				try {
					JSONObject jsonobject=new JSONObject(response);
					
					// Set before results are parsed, so NearbyAdapter sees it even if a later
					// field is missing.
					status = jsonobject.getString("status");
					jArray=jsonobject.getJSONArray("results");

					// A JSONException partway through keeps the entries already appended for
					// earlier results.
					for (int i = 0; i <jArray.length(); i++)  
					{
						
						JSONObject object    = jArray.getJSONObject(i);  

						JSONObject gobject		= object.getJSONObject("geometry");
						JSONObject locobject	= gobject.getJSONObject("location");	


						String latitude = locobject.getString("lat");
						String longitude = locobject.getString("lng");
						
						 String name = object.getString("name");
						 String address = object.getString("vicinity");
						 // placeid is a field and ends up holding the last result's id.
						 placeid = object.getString("place_id");
						
						 double km= distanceKm(latitude, longitude);
						 
						Alat.add(latitude);
						Alon.add(longitude);
						distanceMiles(Lat, Lon, sourceLatitude, sourceLongitude);
						ANames.add(name);
						formatted_address.add(address);
						placeids.add(placeid);
						distance.add(km);

						PlaceInfo p = new PlaceInfo();
						p.setName(object.getString("name"));
						// The PlaceInfo setters carry other data here: placeId receives the icon
						// URL, phone the place id and rating the distance in km.
						p.setPlaceId(object.getString("icon"));
						p.setAddress(object.getString("vicinity"));
						p.setPhone(object.getString("place_id"));
						p.setRating(km);
						
						

						
						
						item.add(p);
		
						
						
					}
					
					
				
				}

				catch (JSONException e) {

					e.printStackTrace();

				}

			}


			return null;  
		}  
		@Override  
		protected void onPostExecute(Void result) {  
			super.onPostExecute(result);  
			
			// Rows are built on the UI thread once the background parse has finished.
			lv.setAdapter(new NearbyAdapter(getApplicationContext(), jArray));
			
				  lv.setOnItemClickListener(Current_list.this);
				  
			if (pd.isShowing()) {

				pd.dismiss();

			}
	
			
		}  

	}

}
