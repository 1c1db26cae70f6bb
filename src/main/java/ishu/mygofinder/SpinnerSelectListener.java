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
            currentList.placeType = currentList.placeTypeValues[position];
            //remove data from earlier queries
            Current_list.nearbyItems.clear();
            // These lists are static and shared, so clearing them keeps old results from mixing
            // into the new search.
            Current_list.latitudes.clear();
            Current_list.longitudes.clear();
            Current_list.names.clear();
            Current_list.vicinities.clear();
            Current_list.placeIds.clear();
            //execute the search
            currentList.new backk().execute();
        }

        public void onNothingSelected(AdapterView<?> arg0) {
            //fall back to the default place type
            currentList.placeType=  "restaurant";
            //execute the search
            currentList.new backk().execute();
        }

}
