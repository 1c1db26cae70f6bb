/*
 * Click handler that opens the phone dialer with the tphn text of the activity it was built with
 * already filled in, leaving the call to the user.
 */
package ishu.mygofinder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/**
 * Dials the number that the screen shows in tphn.
 */
class PhoneClickListener implements View.OnClickListener {
        final Activity activity;

        PhoneClickListener(Activity activity)
        {
            this.activity=activity;
        }

        public void onClick(View v) {
            // The number is read on every click, not when the listener is built, so it matches
            // whatever the screen shows at that moment.
            TextView phone = (TextView) activity.findViewById(R.id.tphn);
            // Uri.fromParts percent-encodes the number, so spaces become %20 in the tel: URI.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone.getText().toString(), null));
            activity.startActivity(intent);
        }
}
