/*
 * Robolectric test of the Start screen: it shows a cancelable dialog holding a progress bar, then,
 * after real time has passed, opens GoFinder and finishes.
 */
package ishu.mygofinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void showsTheLoadingDialogThenOpensGoFinderAndFinishes() throws Exception {
        Start start = Robolectric.buildActivity(Start.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The loading dialog must already be showing once setup returns.
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).isCancelable());
        // The dialog's content view is a ProgressBar.
        assertTrue(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0) instanceof ProgressBar);

        // Start finishes only after real time passes, so the test sleeps in 100 ms steps, at most
        // 100 of them or about 10 seconds, until it is finishing.
        for (int waited = 0; !start.isFinishing() && waited < 100; waited++) {
            Thread.sleep(100);
        }
        // Runs whatever was posted to the main looper in the meantime, so the start of GoFinder
        // and the finish have been handled before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
        // The intent started before finishing must open GoFinder.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(GoFinder.class.getName(), next.getComponent().getClassName());
    }
}
