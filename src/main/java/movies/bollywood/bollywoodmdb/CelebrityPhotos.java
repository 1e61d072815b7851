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

/**
 * Grid of one celebrity's images, chosen by the category name held in ShareData.
 */
public class CelebrityPhotos extends Activity{
	
	private GridView gridView;
	private GridViewAdapter customGridAdapter;
	ArrayList<HashMap<String, String>> contactList;
	String categoryName;
	private ProgressDialog pDialog;

	// URL to get the images JSON
	private String url ="";

	// images JSONArray
	JSONArray contacts = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainactivity);
		ShareData cat = ShareData.getInstance();
		categoryName = cat.categoryName;
		
		// The category name is appended directly to the base URL with no encoding.
		url =Constants.CELEBRITY_IMAGE_JSON_PHP_URL + categoryName;
		
		// Without a network nothing loads and the network error dialog is shown.
		if (!(Networking.isNetworkAvailable(this))){
			NetworkError(this);
		}else{
	      // Calling async task to get json	
			new GetContacts().execute();
					
			// The grid is looked up after the task starts; onPostExecute runs later on the main
			// thread, so it is set by then.
			gridView = (GridView) findViewById(R.id.gridView);

		}
		} catch (Exception e) {	
			}
	}
	public void NetworkError(Context context) {
		try {
		
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);

			// set title
			alertDialogBuilder.setTitle(R.string.networkerror);

			// set dialog message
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

			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();
			// show it
			alertDialog.show();
		} catch (Exception e) {
		}
	}

	private class GetContacts extends AsyncTask<Void, Void, Void> {
		/** Set once every image of the reply has been read. */
		private boolean loaded;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Showing progress dialog
			pDialog = new ProgressDialog(CelebrityPhotos.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();

		}
        @Override
		protected Void doInBackground(Void... arg0) {
			try {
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
					
					// Both arrays are shared statics and are replaced on each load, one slot per
					// image.
					Utils.smallStrings=new String[contacts.length()]; 
					Utils.largeStrings=new String[contacts.length()]; 
					// looping through all images
					for (int i = 0; i < contacts.length(); i++) {
						JSONObject c = contacts.getJSONObject(i);
				        
						String img = c.getString("img");
						
						Utils.smallStrings[i] = img;
                        
						// The large image path is the small one with "photos" changed to "photol",
						// for example ".../photos/a.jpg" becomes ".../photol/a.jpg".
						Utils.largeStrings[i] = img.replace("photos", "photol");
					}
					loaded = true;
				} catch (JSONException e) {
					e.printStackTrace();
				}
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

			// If the fetch or parse failed, largeStrings keeps its previous value, so the grid is
			// not built from it and the user is told.
			if (!loaded) {
				Toast.makeText(CelebrityPhotos.this, "Please check internet connection.", Toast.LENGTH_SHORT).show();
				return;
			}
			customGridAdapter = new GridViewAdapter(CelebrityPhotos.this, R.layout.row_grid, Utils.largeStrings);
	        gridView.setAdapter(customGridAdapter);
			
		} catch (Exception e) {
			}
		}
	}
}
