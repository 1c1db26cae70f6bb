/*
 * Lists the saved history rows from CheckHistoryDao by place name. showHistory copies every row
 * into parallel lists whose index equals the list position, so a row's id, latitude, longitude,
 * place id and name share one index. It then replaces the content view with a ListView built in
 * code, whose click goes to SqlHisItemListener. A long press asks for confirmation and hands the
 * position to SqlHisDeleteListener.
 */
package ishu.mygofinder;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class SqlHis extends AppCompatActivity implements AdapterView.OnItemLongClickListener {
	
	/**
	 * Assigned only inside the row loop; showHistory runs only when the DAO reports at least one
	 * row, so this is set before the adapter receives it.
	 */
	private String[] historyItems;
	Cursor cursor;
	
	String rowDetails, rowSummary, rowLatitude, rowId, rowLongitude, rowPlaceId, rowPlaceName;
	ArrayList<String> summaries = new ArrayList<String>();
	ArrayList<String> latitudes = new ArrayList<String>();
	ArrayList<String> longitudes = new ArrayList<String>();
	ArrayList<String> placeIds = new ArrayList<String>();
	ArrayList<String> placeNames = new ArrayList<String>();
	ArrayList<String> ids = new ArrayList<String>();
	TextView infoText;
	Double latitudeValue;
	Double longitudeValue;
	CheckHistoryDao historyDb;
	
	public void showHistory(){   
		// Cursor <-- Dao.
		Cursor cursor = historyDb.queryAll();
	
		// Columns are read by index 0–4, so queryAll must keep that column order: id, then the
		// Name, Rank, Place and History columns, which hold latitude, longitude, place id and name.
		if(cursor.getCount() > 0 && cursor.getCount() != 0) { 
			if (cursor.moveToFirst()) {
				do { 
					rowId = cursor.getString(0); 
					rowLatitude = cursor.getString(1); 
					rowLongitude = cursor.getString(2); 
					rowPlaceId = cursor.getString(3);
					rowPlaceName = cursor.getString(4);
					rowDetails = cursor.getString(1) + "\n" + cursor.getString(2) + "\n"
							+ cursor.getString(3)+ "\n" + cursor.getString(4) +"\n" 
							;
					// Each list entry is only the place name (column 4) followed by a newline.
					rowSummary = 
							cursor.getString(4) + "\n";
					// add the data on to the ArrayList
					latitudes.add(rowLatitude);
					longitudes.add(rowLongitude);
					placeIds.add(rowPlaceId);
					placeNames.add(rowPlaceName);
					ids.add(rowId);
					summaries.add(rowSummary);

				} while (cursor.moveToNext());
				historyItems = summaries.toArray(new String[summaries.size()]);  
			}
		}

		cursor.close();
		ListView listView = new ListView(this);
		ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, historyItems);
		listView.setAdapter(listAdapter);
		setContentView(listView);
		
		listView.setOnItemLongClickListener(this);
		listView.setOnItemClickListener(new SqlHisItemListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_sql_view);
		
		infoText = (TextView)findViewById(R.id.get_info);
		historyDb = new CheckHistoryDao(this);
		// The DAO is opened before any query. This first query only counts rows to choose between
		// the plain layout and the list, and is closed afterwards.
		historyDb.open();
		cursor = historyDb.queryAll();	
		if(cursor.getCount()==0){
			setContentView(R.layout.activity_sql_view);
			}  
		else{
			showHistory();
		}
		cursor.close();
	}

	/**
	 * Returning true consumes the long press, so the ordinary item click does not also fire.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View v, final int position, long id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.setMessage("Delete this from history?");
		builder.setPositiveButton("Yes", new SqlHisDeleteListener(this, position));
		builder.setNegativeButton("No", new SqlHisCancelListener(this));
		builder.show();
		return true;
	}

}
