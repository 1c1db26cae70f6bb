/*
 * Opens Saved for a tapped favourite, passing the place id, latitude, longitude and name read at
 * the same index of sqlView's lists.
 */
package ishu.mygofinder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SqlViewItemListener implements AdapterView.OnItemClickListener {
        final SqlView sqlView;

        SqlViewItemListener(SqlView sqlView) {
            this.sqlView = sqlView;
        }

        public void onItemClick(AdapterView<?> a, View v, int position, long id) {
            // The strings are parsed with Double.valueOf, for example "40.7" gives 40.7, and
            // stored on sqlView.
            sqlView.latitudeValue = Double.valueOf(sqlView.latitudes.get(position));
            sqlView.longitudeValue = Double.valueOf(sqlView.longitudes.get(position));
            Intent intent = new Intent(sqlView, Saved.class);
            // These extra keys have to match the ones the Saved screen reads.
            intent.putExtra("place-id", sqlView.placeIds.get(position));
            intent.putExtra("key_lat", sqlView.latitudeValue);
            intent.putExtra("key_long", sqlView.longitudeValue);
            intent.putExtra("name", sqlView.placeNames.get(position));
            sqlView.startActivity(intent);
        }
}
