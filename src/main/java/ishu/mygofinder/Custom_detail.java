/*
 * Activity that only shows the activity_custom_detail layout and has no other behavior.
 */
package ishu.mygofinder;

import android.app.Activity;
import android.os.Bundle;

public class Custom_detail extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_detail);
	}

}
