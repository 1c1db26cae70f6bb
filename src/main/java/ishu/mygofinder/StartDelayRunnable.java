/*
 * Sleeps three seconds on whatever thread runs it, then starts GoFinder and finishes Start.
 * Finally it posts start.finishTask to the UI thread.
 */
package ishu.mygofinder;

import android.content.Intent;

class StartDelayRunnable implements Runnable {
        final Start start;

        StartDelayRunnable(Start start)
        {
            this.start=start;
        }

        public void run()
        {
            try
            {
                Thread.sleep(3000);
                Intent intent = new Intent(start, GoFinder.class);
                start.startActivity(intent);
                start.finish();

            }
            catch(InterruptedException ie)
            {

            }
            // Posted even when the sleep is interrupted, and in that case GoFinder is not started.
            start.runOnUiThread(start.finishTask);
        }

}
