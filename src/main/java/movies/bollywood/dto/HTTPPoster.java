package movies.bollywood.dto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;

import android.content.Context;

/**
 * @info Posts form fields to the web service and returns the body of its answer
 *
 */
public class HTTPPoster {

	/**
	 * Posts the pairs as a form and returns the body of the answer.
	 */
	public static String dogetProduct(String url, List<NameValuePair> params,
			Context c) throws ClientProtocolException, IOException {
		return post(url, params);
	}

	/**
	 * Posts the pairs as a form and returns the body of the answer.
	 */
	public static String makeRequest(String url, List<NameValuePair> params)
			throws Exception {
		return post(url, params);
	}

	/** Posts the pairs as a form and returns the body of the answer. */
	private static String post(String url, List<NameValuePair> params)
			throws IOException {
		StringBuilder form = new StringBuilder();
		for (NameValuePair pair : params) {
			if (form.length() > 0)
				form.append('&');
			// Names and values are encoded in UTF-8, and a null value is sent as empty. For
			// example, q = "a b&c" becomes q=a+b%26c.
			form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
					.append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
		}
		HttpURLConnection connection = open(url);
		connection.setRequestMethod("POST");
		// Output must be enabled before getOutputStream is called.
		connection.setDoOutput(true);
		// The header declares UTF-8 to match the bytes written below.
		connection.setRequestProperty("Content-Type",
				"application/x-www-form-urlencoded; charset=UTF-8");
		OutputStream out = connection.getOutputStream();
		out.write(form.toString().getBytes("UTF-8"));
		out.close();
		// The body is written before the response code is read, because reading the response sends
		// the request. A 3xx answer is read as a body; only 400 and above throw.
		if (connection.getResponseCode() >= 400)
			throw new ClientProtocolException("HTTP " + connection.getResponseCode());
		return read(connection);
	}

	/**
	 * Callers append ids and typed queries to the address as they are, so spaces are escaped
	 * here before the address is opened.
	 */
	public static HttpURLConnection open(String url) throws IOException {
		// Only spaces are escaped. For example, "search.php?q=big hero " becomes
		// "search.php?q=big%20hero".
		return (HttpURLConnection) new URL(url.trim().replace(" ", "%20")).openConnection();
	}

	/** The body of the connection's answer, as text. */
	public static String read(HttpURLConnection connection) throws IOException {
		// getInputStream throws an IOException for a 4xx or 5xx answer.
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;)
			body.write(buffer, 0, n);
		in.close();
		// The body is decoded as UTF-8 whatever charset the server declares.
		return body.toString("UTF-8");
	}
}
