/*
 * Shows the start layout with a translucent loading dialog and runs loadingTask, a
 * StartDelayRunnable, on its own thread.
 */
package ishu.mygofinder;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

public class Start extends Activity {
	private Runnable loadingTask = new StartDelayRunnable(this);
	Runnable finishTask = new StartEmptyRunnable(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_finder);
		// Id 1 is the only id onCreateDialog builds; any other id yields null.
		showDialog(1);
		Thread myThread = new Thread(null, loadingTask);
		myThread.start();

	}

	/** Return a simple loading dialog. */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 1:
			// The dialog is translucent, has no title and can be cancelled, with cancellation
			// handled by StartCancelListener.
			Dialog syncDialog = new Dialog(this, android.R.style.Theme_Translucent);
			syncDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			syncDialog.setContentView(R.layout.custom_progress_dialog);
			syncDialog.setCancelable(true);
			syncDialog.setOnCancelListener(new StartCancelListener(this));
			return syncDialog;
		default:
			return null;
		}
	}
	

}
