/*
 * Click handler that makes finder's address input and OK button visible. Nothing in it hides them
 * again.
 */
package ishu.mygofinder;

import android.view.View;

class GoFinderShowListener implements View.OnClickListener {

        final GoFinder finder;

        GoFinderShowListener(GoFinder finder)
        {
            this.finder=finder;
        }

        @Override
        public void onClick(View v) {
            //show the address input and the search button
            finder.addressInput.setVisibility(View.VISIBLE);
            finder.okButton.setVisibility(View.VISIBLE);


        }

}
