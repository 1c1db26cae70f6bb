package ishu.mygofinder;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Same flow as SqlHis, but it reads from CheckRankDao and uses the SqlView listeners.
 */
public class SqlView extends AppCompatActivity implements AdapterView.OnItemLongClickListener {

	private String[] historyItems;
	Cursor cursor;
	
	String rowDetails, rowSummary, rowAddress, rowName, rowRating, rowPhone, rowId;
	ArrayList<String> summaries = new ArrayList<String>();
	ArrayList<String> names = new ArrayList<String>();
	ArrayList<String> addresses = new ArrayList<String>();
	ArrayList<String> ratings = new ArrayList<String>();
	ArrayList<String> phones = new ArrayList<String>();
	ArrayList<String> ids = new ArrayList<String>();
	TextView infoText;
	Double latitudeValue;
	Double longitudeValue;
	CheckRankDao historyDb;
	
	public void showHistory(){   
		// Cursor <-- Dao.
		Cursor cursor = historyDb.queryAll();
		// Columns are read by index 0–4, so queryAll must keep that column order. Each list holds
		// the column after its name: names gets column 1, addresses column 2, and so on.
		if(cursor.getCount() > 0 && cursor.getCount() != 0) { 
			if (cursor.moveToFirst()) {
				do{ 
					rowName = cursor.getString(0); 
					rowAddress = cursor.getString(1); 
					rowRating = cursor.getString(2); 
					rowPhone = cursor.getString(3);
					rowId = cursor.getString(4);
					rowDetails = cursor.getString(1) + "\n" + cursor.getString(2) + "\n"
							+ cursor.getString(3)+ "\n" + cursor.getString(4) +"\n" 
							;
					rowSummary = 
							cursor.getString(4) + "\n";
					// add the data on to the ArrayList

					names.add(rowAddress);
					addresses.add(rowRating);
					ratings.add(rowPhone);
					phones.add(rowId);
					ids.add(rowName);
					summaries.add(rowSummary);
					
				} while (cursor.moveToNext());
				historyItems = summaries.toArray(new String[summaries.size()]);
			}
		}

		cursor.close(); 
		ListView listView = new ListView(this);
		ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, historyItems);
		// These notifications fire before the adapter is attached to any list, so nothing observes
		// them.
		listAdapter.notifyDataSetInvalidated();
		listAdapter.notifyDataSetChanged();
		listView.setAdapter(listAdapter);
		setContentView(listView);
		listView.setOnItemLongClickListener(this);
		listView.setOnItemClickListener(new SqlViewItemListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	   setContentView(R.layout.activity_sql_view);
		infoText = (TextView)findViewById(R.id.get_info);
		historyDb = new CheckRankDao(this);
		// The DAO must be opened before queryAll. This cursor only decides which view to show, and
		// showHistory runs its own query.
		historyDb.open();
		cursor = historyDb.queryAll();	
		// With no rows the empty layout stays and showHistory is never called.
		if(cursor.getCount()==0){
			setContentView(R.layout.activity_sql_view);
			}  
		else{
			showHistory();
		}
		cursor.close();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View v, final int position, long id) { 
		Log.v("long clicked","pos: " + position); 
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.setMessage("Delete this from history?");
		// The list position is passed on. It matches the cursor order used to fill the lists
		// above.
		builder.setPositiveButton("Yes", new SqlViewDeleteListener(this, position));
		builder.setNegativeButton("No", new SqlViewCancelListener(this));
		builder.show();
		return true;
	}

}
