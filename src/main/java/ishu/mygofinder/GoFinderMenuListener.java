/*
 * Handles toolbar menu choices for finder. Rate and share go to finder's own methods, pp opens a
 * web page through ACTION_VIEW, hist starts SqlHis and fav starts SqlView.
 */
package ishu.mygofinder;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;

class GoFinderMenuListener implements ActionMenuView.OnMenuItemClickListener {
        final GoFinder finder;

        GoFinderMenuListener(GoFinder finder)
        {
            this.finder=finder;
        }

        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.rate:

                    finder.openMarket();

                    break;
                case R.id.share:
                    finder.shareApp();
                    break;
                case  R.id.pp:
                    // Android picks whichever installed app handles the https link.
                    Intent intentt = new Intent(Intent.ACTION_VIEW);
                    intentt.setData(Uri.parse("https://policies.example/privacy"));
                    finder.startActivity(intentt);

                    break;

                case  R.id.hist:
                    // Explicit intents use finder as the Context, since the listener itself is not
                    // one.
                    Intent inten = new Intent(finder,SqlHis.class);
                    finder.startActivity(inten);
                    break;
                case  R.id.fav:
                    Intent intent = new Intent(finder,SqlView.class);
                    finder.startActivity(intent);
                    break;





                default:
                    break;
            }

            // Returns true for every id, unknown ones included, so each click counts as handled.
            return true;
        }

}
