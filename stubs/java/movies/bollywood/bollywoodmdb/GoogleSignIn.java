package movies.bollywood.bollywoodmdb;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Google sign-in screen, a sign-in service that is not rebuilt here: it
 * finishes at once without an account (RESULT_CANCELED), so the app stays logged out.
 */
public class GoogleSignIn extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
