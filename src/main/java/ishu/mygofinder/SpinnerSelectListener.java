package ishu.mygofinder;

import android.view.View;
import android.widget.AdapterView;

/**
 * Starts a new nearby search whenever the place type changes.
 */
class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {

        final Current_list currentList;

        SpinnerSelectListener(Current_list currentList)
        {
            this.currentList = currentList;
        }

        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            //retrieve the nearby place type the user selected
            currentList.ptype = currentList.ptypes[position];
            //remove data from earlier queries; the list lets go of its adapter until the search ends
            currentList.lv.setAdapter(null);
            Current_list.item.clear();
            // These lists are static and shared, so clearing them keeps old results from mixing
            // into the new search.
            Current_list.Alat.clear();
            Current_list.Alon.clear();
            Current_list.ANames.clear();
            Current_list.formatted_address.clear();
            Current_list.placeids.clear();
            //execute the search
            currentList.new NearbyTask().execute();
        }

        public void onNothingSelected(AdapterView<?> arg0) {
            //fall back to the default place type
            currentList.ptype=  "restaurant";
            //execute the search
            currentList.new NearbyTask().execute();
        }

}
