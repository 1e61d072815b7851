/*
 * A feedback form screen takes a name, an email, a message and a category from a spinner, checks
 * the input on submit and posts it from a worker thread. The submit listener requires a network
 * connection, a non-blank name and a non-blank message before calling sendHit. sendHit builds the
 * form fields, posts them through MasterActivity.placeOrderWebService on a new thread and passes
 * the reply string to the handle Handler, which updates the UI on the main thread. strCategory is
 * written by the spinner listener and read by the worker when it builds the request.
 */
package movies.bollywood.bollywoodmdb;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.found.amazinglistview.demo.Constants;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import movies.bollywood.dto.CommentsDTO;
import movies.bollywood.dto.HTTPPoster;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;

public class FeedBack extends MasterActivity implements
		AdapterView.OnItemSelectedListener {

	/**
	 * These fields are static, so they point at the views of the most recently created FeedBack
	 * screen; the worker thread reads them when it builds the request.
	 */
	public static EditText edName, edEmail, edMessage;
	/**
	 * Holds the trimmed text of the selected spinner entry and stays null until onItemSelected
	 * first runs.
	 */
	public String strCategory;
	Button btnSubmit, btnCancel;
	public Spinner spCategory;
	ListView listPrinter;
	ArrayAdapter<CharSequence> adapter;
	ImageView imgShare;
	ArrayList<Object> printerName = new ArrayList<Object>();
	ArrayList<Object> printerPort = new ArrayList<Object>();
	ArrayList<Object> printerIp = new ArrayList<Object>();
	ArrayList<Object> printerOldNumber = new ArrayList<Object>();
	LinearLayout writereviewLayout;
	ArrayList<CommentsDTO> venues;
	TextView textView1;

	/**
	 * Returns the body from HTTPPoster.makeRequest, or the empty string it started with when the
	 * request throws, so callers test for emptiness. sendHit calls the MasterActivity method of
	 * this name, not this one.
	 */
	public static String placeOrderWebService(final String strURL,
			final List pairs) {

		String temp1 = new String();
		try {
			temp1 = HTTPPoster.makeRequest(strURL, pairs);
		} catch (ClientProtocolException e) {
			e.printStackTrace();

		} catch (Exception e) {
			e.printStackTrace();

		}

		return temp1;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.feedback);
			textView1 = (TextView) findViewById(R.id.textView1);
			textView1.setText("Feedback");
			imgShare = (ImageView) findViewById(R.id.imgShare);
			imgShare.setVisibility(View.GONE);
			writereviewLayout = (LinearLayout) findViewById(R.id.writereviewLayout);
			edName = (EditText) findViewById(R.id.edName);
			edMessage = (EditText) findViewById(R.id.edMessage);
			edEmail = (EditText) findViewById(R.id.edEmail);
			spCategory = (Spinner) findViewById(R.id.spCategory);
			spCategory.setOnItemSelectedListener(this);
			// Spinner entries come from the categoryarr array resource, shown with the platform's
			// stock item and dropdown layouts.
			adapter = ArrayAdapter.createFromResource(this,
					R.array.categoryarr, android.R.layout.simple_spinner_item);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spCategory.setAdapter(adapter);
			btnSubmit = (Button) findViewById(R.id.btnSubmit);
			btnSubmit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (Networking.isNetworkAvailable(FeedBack.this)) {
						// Checks run in order, so only the first missing field gets an error and
						// focus. The email is never checked and may be sent blank.
						if (edName.getText().toString().trim().length() == 0) {
							edName.setError("Please enter Name.");
							edName.requestFocus();
						} else if (edMessage.getText().toString().trim()
								.length() == 0) {
							edMessage.setError("Please enter Review.");
							edMessage.requestFocus();
						} else {
							sendHit();
						}
					} else {
						Toast.makeText(getApplicationContext(),
								"please Check Internet Connection",
								Toast.LENGTH_SHORT).show();
					}
				}
			});

			btnCancel = (Button) findViewById(R.id.btnCancel);
			btnCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});

			ImageView img = (ImageView) findViewById(R.id.search);
			img.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					onSearchRequested();
				}
			});
			ImageView img1 = (ImageView) findViewById(R.id.mainMenu);
			// This class declares no onClick, so the click handling for the menu and dots icons
			// comes from MasterActivity.
			img1.setOnClickListener(this);
			ImageView imgDots = (ImageView) findViewById(R.id.imgdots);
			imgDots.setOnClickListener(this);
		} catch (Exception e) {
		    System.out.println(e);
		}
	}

	private void sendHit() {
		try {
			// The network call blocks, which is why the post runs on this new thread rather than
			// the UI thread.
			Thread thread1 = new Thread(new Runnable() {
				public void run() {
					// Looper.prepare lets this thread run code that needs a Looper; the looper is
					// quit before Looper.loop, so the thread ends after posting the result.
					Looper.prepare();
					Gson gson1 = new Gson();
					List<NameValuePair> nameValuePairsNew = new ArrayList<NameValuePair>();
					nameValuePairsNew
							.add(new BasicNameValuePair("secure",
									Constants.SECUREKEY));
					nameValuePairsNew.add(new BasicNameValuePair("feedbacname",
							edName.getText().toString()));
					nameValuePairsNew
							.add(new BasicNameValuePair("feedbackemail",
									edEmail.getText().toString()));
					nameValuePairsNew.add(new BasicNameValuePair(
							"feedbackmessage", edMessage.getText().toString()));
					nameValuePairsNew.add(new BasicNameValuePair(
							"feedbackcategory", strCategory));
					// The url field carries the string form of this activity.
					nameValuePairsNew.add(new BasicNameValuePair("url",
							FeedBack.this.toString()));
					String resultMesg = MasterActivity.placeOrderWebService(
							"http://www.moviesite.example/_remote/feedback.php",
							nameValuePairsNew);
					Message resultmsg = new Message();
					resultmsg.obj = resultMesg;
					// handle was created on the UI thread when the activity was built, so its
					// handleMessage runs there and may touch views.
					handle.sendMessage(resultmsg);
					Looper.myLooper().quitSafely();
					Looper.loop();
				}
			});
			thread1.start();
		} catch (Exception e) {
		}
	}

	/**
	 * A reply clears the form, thanks the user and closes the screen. The empty string from a
	 * failed request keeps the form and tells the user.
	 */
	public Handler handle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				super.handleMessage(msg);
				if (movies.bollywood.gallery.Utils.isEmptyOrNull(msg.obj)) {
					Toast.makeText(FeedBack.this, "please Check Internet Connection", Toast.LENGTH_SHORT).show();
					return;
				}
				// Network Response
				edName.setText("");
				edMessage.setText("");
				edEmail.setText("");
				edName.setHint("Name");
				edMessage.setHint("Review");
				edEmail.setHint("Email");
				// This drops any messages still pending on this handler before the screen closes,
				// so a late reply is not handled after finish.
				FeedBack.this.handle.removeCallbacksAndMessages(null);
				Toast.makeText(FeedBack.this,
						"Thank you for your valuable feedback!",
						Toast.LENGTH_SHORT).show();
				finish();
			} catch (Exception e) {
			}
		}
	};

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// The adapter entry at the chosen position supplies the category string sent as
			// feedbackcategory.
			strCategory = adapter.getItem(position).toString().trim();
		} catch (Exception e) {
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
