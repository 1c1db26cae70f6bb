/*
 * Robolectric tests for the GoFinder start screen, with Geocoder replaced by the DeviceGeocoder
 * shadow and AsyncTasks run inline. Each test clicks a button or a menu item and then checks the
 * intent that was started, the dialog that was shown or the toast text. Location comes from
 * DeviceLocation, and typed addresses are answered from the KNOWN map, which a test fills before
 * it clicks. next() takes the started intents one at a time, so several clicks in one test are
 * checked in the order they happened.
 */
package ishu.mygofinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.provider.Settings;
import android.support.v7.widget.ActionMenuView;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Registers the nested shadow, so every Geocoder the app makes in these tests answers from KNOWN.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GoFinderTest.DeviceGeocoder.class)
public class GoFinderTest {

    /** The device's geocoder: answers the names it knows, up to the number of matches asked for. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Keyed by the exact text passed to the geocoder; any text that is not a key gets no
         * matches.
         */
        static final Map<String, List<Address>> KNOWN = new HashMap<String, List<Address>>();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            List<Address> matches = KNOWN.containsKey(name) ? KNOWN.get(name) : new ArrayList<Address>();
            // Math.min keeps subList in range when fewer matches exist than were asked for.
            return matches.subList(0, Math.min(maxResults, matches.size()));
        }
    }

    private GoFinder finder;

    @Before
    public void startTheApp() {
        // Runs every AsyncTask on the calling thread, so results are ready once the click returns
        // and the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist.
        finder = Robolectric.buildActivity(GoFinder.class).setup().get();
    }

    private static Address address(double lat, double lon) {
        Address address = new Address(Locale.UK);
        address.setLatitude(lat);
        address.setLongitude(lon);
        return address;
    }

    private Intent next() {
        // Each call removes and returns the oldest started intent, or null when nothing was
        // started.
        return shadowOf(finder).getNextStartedActivity();
    }

    private void assertOpensCurrentList(double lat, double lon) {
        Intent list = next();
        assertEquals(Current_list.class.getName(), list.getComponent().getClassName());
        // The list screen must get the coordinates as the lat and lon extras.
        assertEquals(lat, list.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(lon, list.getDoubleExtra("lon", 0), 1e-9);
    }

    @Test
    public void currentLocationOpensTheListAtTheFix() {
        // Two different fixes in a row check that the second click uses the new fix rather than
        // one kept from the first.
        for (double[] fix : new double[][] { { 28.6315, 77.2167 }, { 12.9756, 77.605 } }) {
            DeviceLocation.fix(fix[0], fix[1]);
            finder.findViewById(R.id.by_currentlocation).performClick();
            assertOpensCurrentList(fix[0], fix[1]);
        }
    }

    @Test
    public void currentLocationWithLocationOffShowsTheSettingsPrompt() {
        // Location is off, so the click shows the settings prompt instead of opening the list.
        DeviceLocation.off();
        finder.findViewById(R.id.by_currentlocation).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the button's click handling run on the main looper before the started intent is
        // read.
        ShadowLooper.idleMainLooper();
        // Settings must open on the location-source page.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next().getAction());

        finder.findViewById(R.id.by_currentlocation).performClick();
        prompt = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only closes the prompt and starts nothing.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prompt.isShowing());
        assertNull(next());
    }

    @Test
    public void typedAddressOpensTheListAtTheLastOfThreeMatches() {
        // Location is on, so the address search is not stopped by the settings prompt.
        DeviceLocation.fix(28.6315, 77.2167);
        List<Address> delhi = new ArrayList<Address>();
        delhi.add(address(28.61, 77.20));
        delhi.add(address(28.62, 77.21));
        delhi.add(address(28.63, 77.22));
        delhi.add(address(28.64, 77.23));
        DeviceGeocoder.KNOWN.put("Connaught Place", delhi);
        DeviceGeocoder.KNOWN.put("MG Road", new ArrayList<Address>(delhi.subList(0, 1)));
        EditText address = (EditText) finder.findViewById(R.id.address);
        View ok = finder.findViewById(R.id.clickok);
        // The address field and its OK button stay hidden until search_by_address is clicked.
        assertEquals(View.INVISIBLE, address.getVisibility());
        assertEquals(View.INVISIBLE, ok.getVisibility());

        finder.findViewById(R.id.search_by_address).performClick();
        assertEquals(View.VISIBLE, address.getVisibility());
        assertEquals(View.VISIBLE, ok.getVisibility());

        // An empty address must not open the list.
        ok.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(next());

        address.setText("Connaught Place");
        ok.performClick();
        ShadowLooper.idleMainLooper();
        assertOpensCurrentList(28.63, 77.22);

        address.setText("MG Road");
        ok.performClick();
        ShadowLooper.idleMainLooper();
        // MG Road has a single match, so the last match is the first one, 28.61, 77.20.
        assertOpensCurrentList(28.61, 77.20);

        // An unknown name gets no matches, which must give the toast and start nothing.
        address.setText("Nowhere at all");
        ok.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("No Location found", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void toolbarMenuRatesSharesAndOpensTheLists() {
        Menu menu = ((ActionMenuView) finder.findViewById(R.id.amvMenu)).getMenu();
        // The toolbar menu must hold exactly five items.
        assertEquals(5, menu.size());

        menu.performIdentifierAction(R.id.rate, 0);
        // Rate first tries the market scheme.
        assertEquals("market://details?id=example.gofinder", next().getDataString());
        menu.performIdentifierAction(R.id.share, 0);
        Intent chooser = next();
        // Share wraps its send intent in a chooser; the real intent is the EXTRA_INTENT
        // parcelable.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=example.gofinder",
                share.getStringExtra(Intent.EXTRA_TEXT));
        menu.performIdentifierAction(R.id.pp, 0);
        Intent privacy = next();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://policies.example/privacy", privacy.getDataString());
        menu.performIdentifierAction(R.id.hist, 0);
        // hist opens SqlHis and fav opens SqlView.
        assertEquals(SqlHis.class.getName(), next().getComponent().getClassName());
        menu.performIdentifierAction(R.id.fav, 0);
        assertEquals(SqlView.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void rateFallsBackToTheWebLinkThenToAToast() {
        // With activity checking on, startActivity throws when no activity resolves the intent,
        // which here is the case for both the market and the web link.
        shadowOf(finder.getApplication()).checkActivities(true);
        finder.openMarket();
        // Neither link could open, so nothing is recorded as started and the toast below must be
        // shown.
        assertNull(next());
        assertEquals("Could not open Android market, please install the market app.",
                ShadowToast.getTextOfLatestToast());

        Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(
                "https://play.google.com/store/apps/details?id=example.gofinder"));
        android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Registers a browser for the web link only, so the market link still fails and the
        // fallback must be taken.
        shadowOf(finder.getPackageManager()).addResolveInfoForIntent(web, browser);
        finder.openMarket();
        assertEquals(web.getDataString(), next().getDataString());
    }

    @Test
    public void interstitialAdIsLoadedAndShownWithTheUnitId() {
        // The ad must be loaded by the end of setup.
        assertTrue(finder.interstitialAd.isLoaded());
        boolean shown = false;
        // Looks for a show message carrying the unit id from resources; any matching entry under
        // the tag is enough.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) {
            shown |= item.msg.equals("show " + finder.getString(R.string.interstitial_ad_unit_id));
        }
        assertTrue(shown);
    }
}
