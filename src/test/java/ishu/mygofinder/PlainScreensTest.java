/*
 * Robolectric check that the Latlong and Custom_detail screens each show only their own layout.
 */
package ishu.mygofinder;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlainScreensTest {

    private static void assertShowsLayout(Class<? extends Activity> screen, int layout) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // Compares the class of the layout's root view with that of the only content child; it
        // checks the root view's type, not the views inside it.
        assertEquals(LayoutInflater.from(activity).inflate(layout, null).getClass(), content.getChildAt(0).getClass());
        // Exactly one child, so nothing else is added to the content view.
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void latlongAndCustomDetailShowTheirLayouts() {
        assertShowsLayout(Latlong.class, R.layout.activity_latlong);
        assertShowsLayout(Custom_detail.class, R.layout.activity_custom_detail);
    }
}
