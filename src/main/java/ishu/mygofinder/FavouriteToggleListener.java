package ishu.mygofinder;

import android.view.View;
import android.widget.Toast;

/**
 * count tracks the icon state: 0 means not yet saved, 1 means saved; index holds the saved row's id.
 */
class FavouriteToggleListener implements View.OnClickListener {

        final Clicked_Result result;

        FavouriteToggleListener(Clicked_Result result)
        {
            this.result=result;
        }

        //star button performing click action
        public void onClick(View v) {
            if (result.count == 0) {
                result.starImg.setImageResource(R.drawable.drabb);
                // Coordinates are stored as strings in the Name and Rank columns.
                String latitudeVal = Double.toString(result.destinationLat);
                String longitudeVal = Double.toString(result.destinationLon);
                String place_id = result.placeId;

                String placeName = result.tname.getText().toString();

                // The database is opened and closed on every click.
                CheckRankDao dbConnector = new CheckRankDao(result);
                dbConnector.open();
                result.index = (int) dbConnector.insert(latitudeVal, longitudeVal, place_id, placeName);
                dbConnector.close();
                Toast.makeText(result.getApplicationContext(), "Saved to Favourites", Toast.LENGTH_LONG).show();
                result.count = 1;

            } else {
                // The saved row is deleted, so a later click saves the place once again.
                result.starImg.setImageResource(R.drawable.favv);
                CheckRankDao dbConnector = new CheckRankDao(result);
                dbConnector.open();
                dbConnector.delete(result.index);
                dbConnector.close();
                result.count = 0;

            }
        }
}
