/*
 * Drives the Current_list screen from a start intent carrying a latitude and longitude, with place
 * data served by the PlacesStandIn rule. The test reads the initial rows, changes the place type
 * in the spinner, and holds the background search so it can see the list between the start and the
 * end of a search. It then opens one row and checks the intent it starts, and finally makes the
 * server fail to check that the list ends up empty.
 */
package ishu.mygofinder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class CurrentListTest {
    @Rule
    public PlacesStandIn places = new PlacesStandIn();

    /**
     * Builds each row through the adapter, as the ListView would, and joins its txxt1 and txxt3
     * texts with " / ", so a whole list compares as one string.
     */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<String>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.txxt1)).getText() + " / "
                    + ((TextView) row.findViewById(R.id.txxt3)).getText());
        }
        return rows;
    }

    @Test
    public void listsPlacesOfTheChosenTypeWithinFiveKmAndOpensOne() {
        // lat and lon are the extra names the screen reads its centre from.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), Current_list.class)
                .putExtra("lat", 28.6315).putExtra("lon", 77.2167);
        Current_list screen = Robolectric.buildActivity(Current_list.class, start).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.listView1);
        Spinner types = (Spinner) screen.findViewById(R.id.spinner1);
        // The spinner must offer exactly eight place types.
        assertEquals(8, types.getCount());
        // Runs the main-thread work queued during setup, so the first search's results have
        // reached the adapter before the rows are read.
        ShadowLooper.idleMainLooper();
        // Village Social is a restaurant 9 km away; Morning Tiffin is in another city.
        assertEquals("[Dosa Corner / Janpath, Brew House / E Block, The Tap Room / N Block, Old Town Kebabs / Old Delhi]",
                rows(list).toString());

        // While a search runs, the list shows no rows of the lists it refills.
        List<Runnable> searches = new ArrayList<Runnable>();
        // Queues background tasks instead of running them, so the list can be checked after the
        // search starts and before its result arrives.
        ShadowPausedAsyncTask.overrideExecutor(searches::add);
        types.setSelection(1);
        ShadowLooper.idleMainLooper();
        // The list must already be empty while the new search is pending.
        assertEquals(0, list.getCount());
        // Runs the one queued search; the idle below then delivers its result on the main thread.
        searches.get(0).run();
        ShadowLooper.idleMainLooper();
        assertEquals("[Brew House / E Block, Bean There / Baba Kharak Singh Marg]", rows(list).toString());

        // Position 1 is the second row, Bean There, so the extras below must be that place's id
        // and coordinates.
        list.performItemClick(null, 1, 1);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Clicked_Result.class.getName(), opened.getComponent().getClassName());
        assertEquals("dl-bean", opened.getStringExtra("place-id"));
        assertEquals(28.6291, opened.getDoubleExtra("key_lat", 0), 1e-9);
        assertEquals(77.2155, opened.getDoubleExtra("key_long", 0), 1e-9);

        // A search that fails finds nothing, rather than the previous search's places.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Stops the rule's server here, so the request made for the next type fails.
        places.after();
        // Changing to a third type starts a new search, which now fails.
        types.setSelection(2);
        ShadowLooper.idleMainLooper();
        assertEquals("[]", rows(list).toString());
    }
}
