/*
 * Shows a grid of event images for the category held in ShareData. onCreate builds the request URL
 * from that category and, when a network is available, starts GetContacts; otherwise it shows a
 * dialog offering the wireless settings. GetContacts shows a progress dialog, fetches and parses
 * the JSON reply on a background thread into the shared Utils.smallStrings and Utils.largeStrings
 * arrays, then on the UI thread hands the large image URLs to a GridViewAdapter. The loaded flag
 * tells onPostExecute whether this reply was read in full.
 */
package movies.bollywood.bollywoodmdb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.GridView;
import android.widget.Toast;

import com.found.amazinglistview.demo.Constants;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventsPhotos extends Activity {
	private ProgressDialog pDialog;
	private GridView gridView;
	private GridViewAdapter customGridAdapter;
	ArrayList<HashMap<String, String>> contactList;
	String categoryName;
	JSONArray contacts = null;
	private String url = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.mainactivity);

			ShareData cat = ShareData.getInstance();
			categoryName = cat.categoryName;
			// The category name is appended as is to the base URL, with no encoding.
			url = Constants.PARTIES_EVENTS_JSON_PHP_URL + categoryName;

			boolean connectedToNetwork = Networking
					.isNetworkAvailable(EventsPhotos.this);
			if (connectedToNetwork == true) {
				new GetContacts().execute();
				// The grid is looked up after the task starts, but onPostExecute is posted to this
				// same UI thread, so it cannot run before onCreate returns and the field is set.
				gridView = (GridView) findViewById(R.id.gridView);
			} else {
				NetworkError(EventsPhotos.this);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The dialog cannot be cancelled by back or an outside tap: the positive button opens the
	 * system wireless settings, and the negative one only closes the dialog, leaving this screen
	 * without a grid.
	 */
	public void NetworkError(Context context) {
		try {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);
			alertDialogBuilder.setTitle(R.string.networkerror);
			alertDialogBuilder
					.setMessage(R.string.network)
					.setCancelable(false)
					.setPositiveButton(R.string.networkbtn,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									Intent intent = new Intent(
											Settings.ACTION_WIRELESS_SETTINGS);
									startActivity(intent);
								}
							})
					.setNegativeButton(R.string.networkbtncancel,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();

		} catch (Exception e) {
		}
	}

	private class GetContacts extends AsyncTask<Void, Void, Void> {
		/** Set once every image of the reply has been read. */
		private boolean loaded;
		@SuppressWarnings("null")
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Showing progress dialog
			pDialog = new ProgressDialog(EventsPhotos.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@SuppressWarnings("null")
		@Override
		protected Void doInBackground(Void... params) {
			try {
				ServiceHandler sh = new ServiceHandler();

				String jsonStr = sh.makeServiceCall(url, 1);

				Log.d("Response: ", "> " + jsonStr);

				if (jsonStr != null) {
					try {
						// The reply must be a JSON object whose images array holds objects with an
						// img string; a missing key throws JSONException, and loaded stays false.
						JSONObject jsonObj = new JSONObject(jsonStr);
						contacts = jsonObj.getJSONArray("images");
						// Both arrays are sized to the reply before filling, so index i in each
						// refers to the same image.
						Utils.smallStrings = new String[contacts.length()];
						Utils.largeStrings = new String[contacts.length()];
						for (int i = 0; i < contacts.length(); i++) {
							JSONObject c = contacts.getJSONObject(i);
							String img = c.getString("img");
							Utils.smallStrings[i] = img;
							// The large URL is the thumbnail URL with every "-thumb" removed, so
							// ".../a-thumb.jpg" becomes ".../a.jpg".
							Utils.largeStrings[i] = img.replace("-thumb", "");

						}
						loaded = true;

					} catch (JSONException e) {
						// On a parse error, or a null response, Utils arrays keep whatever they
						// held before, so the grid is not built from them.
						e.printStackTrace();					}
				} else {
					Log.e("ServiceHandler", "Couldn't get any data from the url");
				}
			} catch (Exception e) {
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				super.onPostExecute(result);

				// Dismiss the progress dialog
				if (pDialog.isShowing())
					pDialog.dismiss();

				// Runs on the UI thread once the background load ends; the grid is built only
				// when it succeeded, and otherwise the user is told.
				if (!loaded) {
					Toast.makeText(EventsPhotos.this, "Please check internet connection.", Toast.LENGTH_SHORT).show();
					return;
				}
				// The grid is given the full-size URLs from largeStrings.
				customGridAdapter = new GridViewAdapter(EventsPhotos.this,
						R.layout.row_grid, Utils.largeStrings);
				gridView.setAdapter(customGridAdapter);
			} catch (Exception e) {
			}
		}
	}

}
