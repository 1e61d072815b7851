/*
 * Reports a network only when the system has an active network that is connected; with no active
 * network, getActiveNetworkInfo gives null and the result is false.
 */
package movies.bollywood.bollywoodmdb;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * @info Tells whether the device has a network
 *
 */
public class Networking {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
