/*
 * Runnable whose run body is empty, so running it changes nothing.
 */
package ishu.mygofinder;

class StartEmptyRunnable implements Runnable {
        final Start start;

        StartEmptyRunnable(Start start)
        {
            this.start=start;
        }

        public void run() {}

}
