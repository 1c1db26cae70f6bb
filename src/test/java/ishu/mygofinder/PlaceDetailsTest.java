/*
 * Robolectric tests for the two place-details screens, Clicked_Result and Saved, fed from the
 * PlacesStandIn server through the place-id, key_lat and key_long extras. The tests check what the
 * screens show, the intents started by the phone and map icons, and the SQLite rows written
 * through CheckHistoryDao and CheckRankDao. Clicked_Result records history and saves favourites
 * when the star is clicked; Saved shows the same details without writing either. open() is shared
 * with HistoryTest, which needs details screens opened so that its lists have rows.
 */
package ishu.mygofinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlaceDetailsTest {
    @Rule
    public PlacesStandIn places = new PlacesStandIn();

    /** Opens a details screen as Current_list and the history lists do. */
    static <T extends Activity> T open(Class<T> screen, String placeId, double lat, double lon) {
        // Uses the same extra names that the list screens put on the intents they start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("place-id", placeId).putExtra("key_lat", lat).putExtra("key_long", lon);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static int shownResource(Activity screen, int id) {
        // getCreatedFromResId gives the drawable resource the image was set from, so tests can
        // tell which placeholder or star icon is shown.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String review(Activity screen, int row) {
        ListView list = (ListView) screen.findViewById(R.id.listView1);
        // Asks the reviews adapter for the row view directly, so it does not depend on what the
        // list has laid out.
        View view = list.getAdapter().getView(row, null, list);
        return text(view, R.id.tname) + " " + text(view, R.id.trating) + " " + text(view, R.id.treview);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Shared by both screens, so Clicked_Result and Saved must show the same fields for the same
     * place.
     */
    private static void assertShowsDosaCorner(Activity screen) {
        assertEquals("Dosa Corner", text(screen, R.id.Rname));
        assertEquals("15 Janpath, New Delhi 110001, India", text(screen, R.id.raddress));
        assertEquals("4.4", text(screen, R.id.allrating));
        assertEquals("Open Now", text(screen, R.id.topen));
        assertEquals("011 5550 0101", text(screen, R.id.tphn));
        ImageView photo = (ImageView) screen.findViewById(R.id.imagerestra);
        // The photo must be loaded and decoded: a bitmap 150 pixels wide, not a placeholder
        // resource.
        assertEquals(150, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
        ListAdapter reviews = ((ListView) screen.findViewById(R.id.listView1)).getAdapter();
        assertEquals(2, reviews.getCount());
        assertEquals("Asha Rao 5 Crisp dosas and quick service.", review(screen, 0));
        assertEquals("Vikram Singh 4 Busy at lunch but worth the wait.", review(screen, 1));
    }

    private static int rows(Cursor cursor) {
        int rows = cursor.getCount();
        // Closes each cursor after counting, so the database is not left with open cursors between
        // checks.
        cursor.close();
        return rows;
    }

    @Test
    public void detailsShowThePlaceAndRecordItInHistory() {
        Clicked_Result screen = open(Clicked_Result.class, "dl-dosa", 28.6328, 77.2197);
        assertShowsDosaCorner(screen);
        // A new DAO opened on the same context reads the table the screen wrote to.
        Cursor history = new CheckHistoryDao(screen).open().queryAll();
        assertTrue(history.moveToFirst());
        // Columns 1 to 4 of a history row are latitude, longitude, place id and name.
        assertEquals("28.6328 77.2197 dl-dosa Dosa Corner", history.getString(1) + " " + history.getString(2)
                + " " + history.getString(3) + " " + history.getString(4));
        // Opening one place must write exactly one row.
        assertEquals(1, rows(history));
    }

    @Test
    public void savedShowsThePlaceWithoutWritingHistory() {
        Saved screen = open(Saved.class, "dl-dosa", 28.6328, 77.2197);
        assertShowsDosaCorner(screen);
        assertEquals(0, rows(new CheckHistoryDao(screen).open().queryAll()));
    }

    @Test
    public void starSavesAFavouriteThenTogglesBack() {
        Clicked_Result screen = open(Clicked_Result.class, "dl-brew", 28.6332, 77.2196);
        screen.findViewById(R.id.imagestar).performClick();
        assertEquals(R.drawable.drabb, shownResource(screen, R.id.imagestar));
        // The first click saves: the icon becomes drabb, a toast confirms, and a row appears with
        // the place id and name in columns 3 and 4.
        assertEquals("Saved to Favourites", ShadowToast.getTextOfLatestToast());
        Cursor favourites = new CheckRankDao(screen).open().queryAll();
        assertTrue(favourites.moveToFirst());
        assertEquals("dl-brew Brew House", favourites.getString(3) + " " + favourites.getString(4));
        favourites.close();

        // A second click removes the row and restores the favv icon; a third adds it again, so
        // each click flips the state.
        screen.findViewById(R.id.imagestar).performClick();
        assertEquals(R.drawable.favv, shownResource(screen, R.id.imagestar));
        assertEquals(0, rows(new CheckRankDao(screen).open().queryAll()));
        screen.findViewById(R.id.imagestar).performClick();
        assertEquals(1, rows(new CheckRankDao(screen).open().queryAll()));
    }

    @Test
    public void savedStarTogglesTheIconOnly() {
        Saved screen = open(Saved.class, "dl-brew", 28.6332, 77.2196);
        screen.findViewById(R.id.imagestar).performClick();
        assertEquals(R.drawable.drabb, shownResource(screen, R.id.imagestar));
        screen.findViewById(R.id.imagestar).performClick();
        assertEquals(R.drawable.favv, shownResource(screen, R.id.imagestar));
        // On Saved the star changes only the icon and never writes a favourites row.
        assertEquals(0, rows(new CheckRankDao(screen).open().queryAll()));
    }

    @Test
    public void phoneIconDialsThePlace() {
        for (Activity screen : new Activity[] { open(Clicked_Result.class, "dl-pulse", 28.6297, 77.2246),
                open(Saved.class, "dl-pulse", 28.6297, 77.2246) }) {
            screen.findViewById(R.id.phnno).performClick();
            Intent dial = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            // Uri.fromParts encodes the spaces as %20, so they are put back before the number is
            // compared.
            assertEquals("tel:011 5550 0105", dial.getData().toString().replace("%20", " "));
        }
    }

    @Test
    public void mapIconNavigatesFromTheFixToThePlace() {
        // The route must start from this device fix.
        DeviceLocation.fix(28.6315, 77.2167);
        for (Activity screen : new Activity[] { open(Clicked_Result.class, "dl-fuel", 28.624, 77.228),
                open(Saved.class, "dl-fuel", 28.624, 77.228) }) {
            screen.findViewById(R.id.mapicon).performClick();
            Intent navigate = shadowOf(screen).getNextStartedActivity();
            // The navigation intent is aimed at the maps app package.
            assertEquals("com.google.android.apps.maps", navigate.getComponent().getPackageName());
            assertTrue(navigate.getData().toString(),
                    navigate.getData().toString().endsWith("saddr=28.6315,77.2167&daddr=28.624,77.228"));
        }
    }

    @Test
    public void mapIconWithLocationOffAsksForTheSettings() {
        // Location off: the map icon must show the settings prompt and start nothing.
        DeviceLocation.off();
        for (Activity screen : new Activity[] { open(Clicked_Result.class, "dl-fuel", 28.624, 77.228),
                open(Saved.class, "dl-fuel", 28.624, 77.228) }) {
            screen.findViewById(R.id.mapicon).performClick();
            // Nothing starts until the user answers the prompt.
            assertNull(shadowOf(screen).getNextStartedActivity());
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(prompt.isShowing());
            prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                    shadowOf(screen).getNextStartedActivity().getAction());
        }
    }

    @Test
    public void placeWithoutPhotoReviewsOrHoursShowsThePlaceholders() {
        // This place has no photo, reviews or hours, so each part of the screen falls back to its
        // placeholder.
        Clicked_Result screen = open(Clicked_Result.class, "dl-atm", 28.6259, 77.2125);
        assertEquals("City Bank ATM", text(screen, R.id.Rname));
        assertEquals(R.drawable.no, shownResource(screen, R.id.imagerestra));
        assertEquals("No Reviews", text(screen, R.id.textView2));
        // The expected text, spacing included, must match exactly.
        assertEquals("No  info  about open ", text(screen, R.id.topen));
    }

    @Test
    public void savedPlaceWithoutPhotoStillShowsItsDetails() {
        // Saved must still show phone, rating, hours and reviews when the photo is missing.
        Saved screen = open(Saved.class, "dl-tap", 28.6339, 77.2206);
        assertEquals(R.drawable.no, shownResource(screen, R.id.imagerestra));
        assertEquals("011 5550 0104", text(screen, R.id.tphn));
        assertEquals("4.1", text(screen, R.id.allrating));
        assertEquals("Open Now", text(screen, R.id.topen));
        assertEquals("Rohan Das 3 Loud music, decent cocktails.", review(screen, 0));
    }

    @Test
    public void unknownPlaceLeavesTheScreenEmpty() {
        // An id the server does not know leaves the name and address empty, and the screen stays
        // open rather than finishing.
        Clicked_Result screen = open(Clicked_Result.class, "no-such-place", 28.6, 77.2);
        assertEquals("", text(screen, R.id.Rname));
        assertEquals("", text(screen, R.id.raddress));
        assertFalse(screen.isFinishing());
    }
}
