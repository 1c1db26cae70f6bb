/*
 * Opens Saved for a tapped history entry, passing the place id, coordinates and name taken from
 * sqlHis's parallel lists.
 */
package ishu.mygofinder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SqlHisItemListener implements AdapterView.OnItemClickListener {
        final SqlHis sqlHis;

        SqlHisItemListener(SqlHis sqlHis) {
            this.sqlHis = sqlHis;
        }

        /**
         * position must be valid in latitudes, longitudes, placeIds and placeNames, which are indexed
         * in parallel.
         */
        public void onItemClick(AdapterView<?> a, View v, int position, long id) {
            // Double.valueOf turns "28.61" into 28.61, and throws NumberFormatException for text
            // that is not a number. The value is kept on sqlHis before being put into the intent.
            sqlHis.latitudeValue = Double.valueOf(sqlHis.latitudes.get(position));
            sqlHis.longitudeValue = Double.valueOf(sqlHis.longitudes.get(position));
            Intent intent = new Intent(sqlHis, Saved.class);
            // The keys place-id, key_lat, key_long and name have to match the keys the Saved
            // screen reads.
            intent.putExtra("place-id", sqlHis.placeIds.get(position));
            intent.putExtra("key_lat", sqlHis.latitudeValue);
            intent.putExtra("key_long", sqlHis.longitudeValue);
            intent.putExtra("name", sqlHis.placeNames.get(position));
            sqlHis.startActivity(intent);
        }
}
