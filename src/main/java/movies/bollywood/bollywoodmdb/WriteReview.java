/*
 * Shows a movie's existing user reviews and lets the user post a new one. onCreate reads the movie
 * id and wires the views. It copies the name, date and comment of each non-null entry in
 * Constants.commentsDTO into three parallel lists that back the list adapter. The write button
 * shows the form and Cancel hides it. Submit checks the network and that name and review are not
 * blank, then sendHit posts them on a worker thread through placeOrderWebService. The worker
 * reports to handle, which either shows a network toast or clears and hides the form.
 */
package movies.bollywood.bollywoodmdb;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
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

public class WriteReview extends MasterActivity implements
		RatingBar.OnRatingBarChangeListener {
	/**
	 * Built once in onCreate; its data is the commentNames, commentDates and commentTexts lists
	 * filled just before it.
	 */
	public ListViewCustomAdapterWriteReview adapter = null;
	/**
	 * Static, so these fields refer to the views of the most recently created WriteReview; the
	 * worker thread in sendHit and handle both reach the form through them.
	 */
	static EditText floatLabelName, floatLabelReview;
	static TextView ratingText;
	RelativeLayout writereviewLayout;
	Button btnCancel, btnSubmit, btnWriteReview;
	LinearLayout llWriteReview;
	ListView listPrinter;
	RatingBar ratingBar;
	/**
	 * Parallel lists: index i of each list belongs to the same comment, in Constants.commentsDTO
	 * order, with null entries skipped.
	 */
	ArrayList<Object> commentNames = new ArrayList<Object>();
	ArrayList<Object> commentTexts = new ArrayList<Object>();
	ArrayList<Object> commentDates = new ArrayList<Object>();
	ArrayList<Object> printerOldNumber = new ArrayList<Object>();
	ArrayList<CommentsDTO> venues;
	TextView thName;
	/**
	 * Taken from the "movieId" extra and sent as the movid field; it is null when the extra is
	 * absent.
	 */
	String id;

	/**
	 * Returns the response body, or an empty string when the request throws.
	 */
	public static String placeOrderWebService(String query,
			List<NameValuePair> nameValuePairs) {
		// Starting from "" means a thrown request returns an empty reply, which sendHit's empty
		// check turns into failure code 5.
		String temp1 = "";
		try {
			// In this file it is called only from sendHit's worker thread, so waiting for the
			// reply does not block the UI.
			temp1 = HTTPPoster.makeRequest(query, nameValuePairs);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return temp1;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Any exception here, such as a missing view, is only printed, and the rest of the setup
		// after the failing step is skipped.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.writereview);
			id = getIntent().getStringExtra("movieId");
			thName = (TextView) findViewById(R.id.textView1);
			thName.setText(getString(R.string.userreview));
			writereviewLayout = (RelativeLayout) findViewById(R.id.writereviewLayout);
			floatLabelName = (EditText) findViewById(R.id.floatLabelName);
			floatLabelReview = (EditText) findViewById(R.id.floatLabelReview);
			ratingText = (TextView) this.findViewById(R.id.rating);
			ratingBar = (RatingBar) findViewById(R.id.ratingBar1);
			// With this listener set, onRatingChanged keeps the rating label in step with the bar.
			ratingBar.setOnRatingBarChangeListener(this);

			btnWriteReview = (Button) findViewById(R.id.btnWriteReview);
			llWriteReview = (LinearLayout) findViewById(R.id.llwritereview);
			btnWriteReview.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					btnWriteReview.setVisibility(View.GONE);
					llWriteReview.setVisibility(View.VISIBLE);
				}
			});

			listPrinter = (ListView) findViewById(R.id.listPrinter);
			btnSubmit = (Button) findViewById(R.id.btnSubmit);

			// Starting state: form hidden and write button shown; Cancel and a successful post
			// both return to it.
			llWriteReview.setVisibility(View.GONE);
			btnWriteReview.setVisibility(View.VISIBLE);
			btnSubmit.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Network is checked first, then the name, then the review, and only the first
					// failure is shown. trim() makes a whitespace-only entry count as empty.
					if (Networking.isNetworkAvailable(WriteReview.this)) {
						if (floatLabelName.getText().toString().trim().length() == 0) {
							floatLabelName.setError("Please enter Name.");
							floatLabelName.requestFocus();
						} else if (floatLabelReview.getText().toString().trim()
								.length() == 0) {
							floatLabelReview.setError("Please enter Review.");
							floatLabelReview.requestFocus();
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
					llWriteReview.setVisibility(View.GONE);
					btnWriteReview.setVisibility(View.VISIBLE);
				}
			});

			// If Constants.commentsDTO is null, the loop throws, and the outer catch ends onCreate
			// before any adapter is set.
			for (CommentsDTO v : Constants.commentsDTO) {
				if (v != null) {
					commentNames.add(v.getName());
					commentDates.add(v.getDatetime());
					commentTexts.add(v.getComment());
				}
			}
			// The adapter gets the name, date and comment lists in that order.
			adapter = new ListViewCustomAdapterWriteReview(
					getApplicationContext(), commentNames, commentDates,
					commentTexts);
			listPrinter.setAdapter(adapter);
			adapter.notifyDataSetChanged();

			ImageView img = (ImageView) findViewById(R.id.search);
			img.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					onSearchRequested();
				}
			});

			ImageView img1 = (ImageView) findViewById(R.id.mainMenu);
			// The activity itself receives these clicks through the click listener it inherits
			// from MasterActivity.
			img1.setOnClickListener(this);

			ImageView imgDots = (ImageView) findViewById(R.id.imgdots);
			imgDots.setOnClickListener(this);
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		try {
			int numberOfStars = ratingBar.getNumStars();
			// For example, a rating of 3.5 on a five-star bar shows "3.5/5".
			ratingText.setText(rating + "/" + numberOfStars);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Runs on the looper of the thread that built the activity; resets the form after a post. A
	 * failed post (code 5) keeps the form and tells the user.
	 */
	public Handler handle = new Handler() {

		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			try {
				// sendHit sets arg2 to 5 only for an empty reply; otherwise arg2 keeps its default
				// 0, and the form is reset.
				if (msg.arg2 == 5) {
					Toast.makeText(WriteReview.this, "please Check Internet Connection", Toast.LENGTH_SHORT).show();
					return;
				}
				llWriteReview.setVisibility(View.GONE);
				btnWriteReview.setVisibility(View.VISIBLE);
				floatLabelName.setText("");
				floatLabelReview.setText("");
				// setRating calls onRatingChanged, which writes "0.0/" plus the star count, so the
				// label must be cleared after this line, not before.
				ratingBar.setRating((float) 0.0);
				ratingText.setText("");
				floatLabelName.setHint("Name");
				floatLabelReview.setHint("Review");
				// Drops any other results still queued, for example from repeated submits.
				handle.removeCallbacksAndMessages(null);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	};

	private void sendHit() {

		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// The looper is quit before Looper.loop, so each submit's worker thread ends.
					Looper.prepare();
					new Gson();
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					// The post carries four fields: secure key, movid, name and review.
					nameValuePairs.add(new BasicNameValuePair("secure",
							Constants.SECUREKEY));

					nameValuePairs.add(new BasicNameValuePair("movid", id));
					nameValuePairs.add(new BasicNameValuePair("name",
							floatLabelName.getText().toString()));
					nameValuePairs.add(new BasicNameValuePair("review",
							floatLabelReview.getText().toString()));
					String json = placeOrderWebService(
							Constants.USER_REVIEW_POST_JSON_PHP_URL,
							nameValuePairs);
					// An empty reply means the post failed; the form then stays as typed.
					Message msg = new Message();
					if (movies.bollywood.gallery.Utils.isEmptyOrNull(json))
						msg.arg2 = 5;
					// Goes through handle so that the form is changed on the handler's thread, not
					// on this worker.
					handle.sendMessage(msg);
					Looper.myLooper().quitSafely();
					Looper.loop();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		thread.start();
	}

}
