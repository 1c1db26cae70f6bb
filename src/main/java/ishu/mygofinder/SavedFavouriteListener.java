package ishu.mygofinder;

import android.view.View;

/**
 * Toggles only the icon and state between 0 and 1. Nothing is written to the database.
 */
class SavedFavouriteListener implements View.OnClickListener {
        final Saved saved;

        SavedFavouriteListener(Saved saved)
        {
            this.saved=saved;
        }

        //star button performing click action
        public void onClick(View v) {
            if (saved.state == 0) {

                saved.starButton.setImageResource(R.drawable.drabb);


                saved.state = 1;

            } else {
                saved.starButton.setImageResource(R.drawable.favv);
                saved.state = 0;
            }
        }
}
