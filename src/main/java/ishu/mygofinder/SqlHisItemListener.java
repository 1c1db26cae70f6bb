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
         * position must be valid in names, addresses, ratings and phones, which are indexed in
         * parallel.
         */
        public void onItemClick(AdapterView<?> a, View v, int position, long id) {
            // Double.valueOf throws if the entry is not numeric.
            sqlHis.latitudeValue = Double.valueOf(sqlHis.names.get(position));
            sqlHis.longitudeValue = Double.valueOf(sqlHis.addresses.get(position));
            Intent intent = new Intent(sqlHis, Saved.class);
            // The place-id extra comes from ratings, and the name extra from phones.
            intent.putExtra("place-id", sqlHis.ratings.get(position));
            intent.putExtra("key_lat", sqlHis.latitudeValue);
            intent.putExtra("key_long", sqlHis.longitudeValue);
            intent.putExtra("name", sqlHis.phones.get(position));
            sqlHis.startActivity(intent);
        }
}
