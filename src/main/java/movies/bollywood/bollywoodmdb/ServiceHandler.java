package movies.bollywood.bollywoodmdb;

import java.net.HttpURLConnection;

import movies.bollywood.dto.HTTPPoster;

/**
 * @info Fetches a web service address and returns the body of its answer, or null when it
 *       fails
 *
 */
public class ServiceHandler {

	/** The screens ask only for method 1, a GET. */
	public String makeServiceCall(String url, int method) {
		// Null means failure, either a status other than 200 or an exception, so callers must
		// check for it. A redirect that is not followed also ends here as null.
		try {
			HttpURLConnection connection = HTTPPoster.open(url);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				return null;
			return HTTPPoster.read(connection);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
