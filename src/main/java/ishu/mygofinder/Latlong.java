/*
 * Shows the activity_latlong layout and does nothing else.
 */
package ishu.mygofinder;

import android.app.Activity;
import android.os.Bundle;

public class Latlong extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_latlong);
	}
}
