/*
 * Loads the image list for the category held in ShareData and opens the image grid once it has
 * arrived. onCreate builds the request URL and, when the network is up, starts GetContacts;
 * otherwise it shows a dialog that points to the wireless settings. GetContacts shows a progress
 * dialog, fetches and parses the reply on a worker thread, and fills the static Utils.smallStrings
 * and Utils.largeStrings arrays. It then opens ImageGridActivity on the UI thread, or shows a
 * toast if nothing was read.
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
import android.widget.Toast;

import com.found.amazinglistview.demo.Constants;

import java.util.ArrayList;
import java.util.HashMap;

import movies.bollywood.gallery.ImageGridActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MovieStills extends Activity {

	private String url = "";
	private ProgressDialog pDialog;
	JSONArray contacts = null;
	String categoryName;
	ArrayList<HashMap<String, String>> contactList;
	

	protected void onCreate(Bundle savedInstanceState) {
		try{
		super.onCreate(savedInstanceState);
		ShareData cat = ShareData.getInstance();
		categoryName = cat.categoryName;
		
		// The category name is appended as-is, with no separator or encoding.
		url=Constants.MOVIES_IMAGES_JSON_PHP_URL+categoryName;
		// Without a connection the task is never started, so the dialog is the only feedback.
		if (Networking.isNetworkAvailable(this)) {
			new GetContacts().execute();
		}else {

		NetworkError(this);
		
		}}
		catch(Exception e)
		{
			
		}
	}

	/**
	 * The dialog can't be dismissed by back or an outside tap. The positive button opens the
	 * wireless settings screen and the negative one only closes it; neither checks the network
	 * again or retries the load.
	 */
	public void NetworkError(Context context) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setTitle(R.string.networkerror);
		// set dialog message
		alertDialogBuilder
				.setMessage(R.string.network)
				.setCancelable(false)
				.setPositiveButton(R.string.networkbtn,new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								Intent intent = new Intent(
										Settings.ACTION_WIRELESS_SETTINGS);
								startActivity(intent);
							}
						})
				.setNegativeButton(R.string.networkbtncancel,new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								dialog.cancel();
							}
						});
			
		
		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		// show it
		alertDialog.show();
	}

	
	/**
	 * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker. The
	 * loaded flag carries the outcome from the worker to onPostExecute.
	 */
	private class GetContacts extends AsyncTask<Void, Void, Void> {
		/** Set once every image of the reply has been read. */
		private boolean loaded;

		@Override
		protected void onPreExecute() {
			try{
			super.onPreExecute();
			// Showing progress dialog
			pDialog = new ProgressDialog(MovieStills.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
			}catch(Exception e){
			e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try{
			// Creating service handler class instance
			ServiceHandler sh = new ServiceHandler();

			// Making a request to url and getting response
			String jsonStr = sh.makeServiceCall(url, 1);

			Log.d("Response: ", "> " + jsonStr);

			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);

					// Getting JSON Array node
					contacts = jsonObj.getJSONArray("images");
					
					// Both arrays are sized from the reply before the loop, so index i points to
					// the same image in each. Any arrays from an earlier load are replaced.
					Utils.smallStrings = new String[contacts.length()];
					Utils.largeStrings= new String[contacts.length()];

					// looping through all images
					for (int i = 0; i < contacts.length(); i++) {
						JSONObject c = contacts.getJSONObject(i);

						String img = c.getString("img");
						Utils.smallStrings[i] = img;
					  // Every "smallthumb" in the URL becomes "largethumb", so
					  // ".../smallthumb/a.jpg" gives ".../largethumb/a.jpg".
					  Utils.largeStrings[i] = img.replace("smallthumb", "largethumb");
				
					}
					// This is reached only after the whole loop. An entry without "img" throws
					// JSONException and leaves loaded false.
					loaded = true;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				Log.e("ServiceHandler", "Couldn't get any data from the url");
			}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try{
			// Dismiss the progress dialog
			if (pDialog.isShowing())
				pDialog.dismiss();
		
			
			// The grid opens only when the images arrived; when the request or parsing failed,
			// the user is told instead.
			if (loaded) {
				Intent intent = new Intent(MovieStills.this,ImageGridActivity.class);
				startActivity(intent);
			} else
				Toast.makeText(MovieStills.this, "Please check internet connection.", Toast.LENGTH_SHORT).show();
			
			
			}catch(Exception e){
			e.printStackTrace();
			}
		}

	}

}
