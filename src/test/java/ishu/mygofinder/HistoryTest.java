/*
 * Robolectric tests for the history screen SqlHis and the favourites screen SqlView, whose rows
 * come from details screens opened first through PlaceDetailsTest.open against the PlacesStandIn
 * server. Clicking a row must open Saved with that place's id and coordinates. A long press on a
 * history row asks before deleting, and a confirmed delete restarts the screen, so delete()
 * rebuilds the activity from the intent it started and the next check reads the new instance.
 */
package ishu.mygofinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @Rule
    public PlacesStandIn places = new PlacesStandIn();

    private static ListView list(Activity screen) {
        // These screens use the ListView itself as their only content view, so the first child of
        // android.R.id.content is the list.
        return (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static List<String> rows(Activity screen) {
        List<String> rows = new ArrayList<String>();
        ListAdapter adapter = list(screen).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each item's text is trimmed, so padding around the stored names does not affect the
            // comparison.
            rows.add(adapter.getItem(i).toString().trim());
        }
        return rows;
    }

    private static void assertOpensSaved(Activity screen, int row, String placeId, double lat, double lon) {
        // Clicks the row at that position, as a tap would, without a row view.
        list(screen).performItemClick(null, row, row);
        Intent saved = shadowOf(screen).getNextStartedActivity();
        assertEquals(Saved.class.getName(), saved.getComponent().getClassName());
        assertEquals(placeId, saved.getStringExtra("place-id"));
        assertEquals(lat, saved.getDoubleExtra("key_lat", 0), 1e-9);
        assertEquals(lon, saved.getDoubleExtra("key_long", 0), 1e-9);
    }

    /** Long-presses a row and answers the dialog; returns the screen the list is then shown on. */
    private static SqlHis delete(SqlHis screen, int row, int button) {
        // Calls the screen's long-click handler directly with the row position; no row view is
        // needed.
        screen.onItemLongClick(list(screen), null, row, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Delete this from history?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        // A confirmed delete reloads the list by starting SqlHis again; the test builds that
        // activity from the intent, and on cancel nothing starts, so the same screen is kept.
        Intent reload = shadowOf(screen).getNextStartedActivity();
        return reload == null ? screen : Robolectric.buildActivity(SqlHis.class, reload).setup().get();
    }

    @Test
    public void historyListsSeenPlacesOpensThemAndDeletesByRow() {
        // Opening a details screen records the place in history, so these three calls fill the
        // list in this order.
        PlaceDetailsTest.open(Clicked_Result.class, "dl-dosa", 28.6328, 77.2197);
        PlaceDetailsTest.open(Clicked_Result.class, "dl-brew", 28.6332, 77.2196);
        PlaceDetailsTest.open(Clicked_Result.class, "dl-pulse", 28.6297, 77.2246);
        SqlHis history = Robolectric.buildActivity(SqlHis.class).setup().get();
        assertEquals("[Dosa Corner, Brew House, Pulse Club]", rows(history).toString());
        assertOpensSaved(history, 1, "dl-brew", 28.6332, 77.2196);

        // Cancelling keeps all three rows.
        history = delete(history, 1, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("[Dosa Corner, Brew House, Pulse Club]", rows(history).toString());
        history = delete(history, 0, AlertDialog.BUTTON_POSITIVE);
        assertEquals("[Brew House, Pulse Club]", rows(history).toString());
        // After the first delete the list is Brew House, Pulse Club, so row 1 now means Pulse
        // Club.
        history = delete(history, 1, AlertDialog.BUTTON_POSITIVE);
        assertEquals("[Brew House]", rows(history).toString());
        history = delete(history, 0, AlertDialog.BUTTON_POSITIVE);
        // With history empty, the reloaded screen must contain a get_info view.
        assertNotNull(history.findViewById(R.id.get_info));
    }

    @Test
    public void favouritesListStarredPlacesAndOpenThem() {
        // Opening each place's details and clicking its star stores it as a favourite.
        for (String[] place : new String[][] { { "dl-kebab", "28.6496", "77.2334" }, { "dl-loom", "28.631", "77.219" } }) {
            PlaceDetailsTest.open(Clicked_Result.class, place[0], Double.parseDouble(place[1]),
                    Double.parseDouble(place[2])).findViewById(R.id.imagestar).performClick();
        }
        SqlView favourites = Robolectric.buildActivity(SqlView.class).setup().get();
        assertEquals("[Old Town Kebabs, Loom and Thread]", rows(favourites).toString());
        // Clicking rows 1 then 0 checks that each position opens its own place, not simply the
        // first row.
        assertOpensSaved(favourites, 1, "dl-loom", 28.631, 77.219);
        assertOpensSaved(favourites, 0, "dl-kebab", 28.6496, 77.2334);
    }
}
