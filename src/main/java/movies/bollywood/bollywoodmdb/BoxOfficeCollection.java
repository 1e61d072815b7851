/*
 * Fetches box office figures from a web service on a background thread and shows them in two lists
 * side by side. One list holds only movie names, the other holds release date, opening, weekend,
 * first week, lifetime total and verdict. onCreate checks the network and starts getUpComingWS,
 * whose worker thread parses the JSON into the shared Constants.boxOfficeDTOs and posts an empty
 * message to handle. The handler then runs set() on the main thread, which flattens the array into
 * parallel lists that both adapters read by row position. getColorValue and changeColor choose
 * each row's background from its verdict, and navigation clicks go to the parent activity.
 */
package movies.bollywood.bollywoodmdb;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.found.amazinglistview.demo.Constants;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import movies.bollywood.dto.BoxOfficeDTO;
import movies.bollywood.dto.HTTPPoster;
import movies.bollywood.dto.Login;
import movies.bollywood.gallery.Utils;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;

public class BoxOfficeCollection extends MasterActivity implements
		AdapterView.OnItemClickListener {
	/**
	 * This and the other string lists below run in parallel: index i in every one of them belongs
	 * to the same movie. set() rebuilds them all on each call.
	 */
	public ArrayList<String> moviename;
	public ArrayList<String> movieid;
	public ArrayList<String> releasedate;
	public ArrayList<String> opening;
	public ArrayList<String> totalCollection;
	public ArrayList<String> firstWeek;
	String text;
	/**
	 * Static, so the static placeOrderWebService can pass it to HTTPPoster; onCreate sets it to
	 * the most recently created instance.
	 */
	public static Activity context;
	public ArrayList<String> verdict;
	public ArrayList<String> weekend;
	Login login;
	String userwatchlistData;
	public TextView txtLoading;
	LinearLayout llBoxOffice;
	public ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	/**
	 * Wide table adapter; _adapter1 feeds the names-only list.
	 */
	private ListViewCustomAdapter _adapter = null;
	private ListViewCustomAdapter1 _adapter1 = null;
	private ListView listView = null;
	private ListView listView1 = null;
	DisplayImageOptions options;
	public Gson gson;
	/**
	 * Created while the activity is being built, so this Handler is tied to the main thread's
	 * looper, and messages sent from the worker thread are handled on the main thread.
	 */
	public Handler handle = new Handler() {

		public void handleMessage(Message msg) {
			// Fills the lists on the UI thread once the data has arrived.
			super.handleMessage(msg);
			// A failed request leaves the result null; the user is told instead of waiting.
			if (Constants.boxOfficeDTOs != null)
				set();
			else
				warnNoConnection(txtLoading);
			// Clears anything else still queued on this handler, so one fetch leads to one set()
			// call.
			handle.removeCallbacksAndMessages(null);
		}
	};
	AdView mAdView;

	/**
	 * Returns the response body from HTTPPoster.dogetProduct. On a ClientProtocolException or
	 * IOException it prints the trace and returns the empty starting value instead.
	 */
	public static String placeOrderWebService(String url,
			List<NameValuePair> param) {
		// Starting value that is returned when the request throws.
		String temp = new String();
		try {

			temp = HTTPPoster.dogetProduct(url, param, context);

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return temp;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
		
			super.onCreate(savedInstanceState);
			setContentView(R.layout.boxofficecollection);
			// Must be set before getUpComingWS runs, because the worker thread reaches this field
			// through placeOrderWebService.
			context = this;
			TextView thName = (TextView) findViewById(R.id.textView1);
			thName.setText(getString(R.string.boxofficecollection));

			listView = (ListView) findViewById(R.id.listView);
			listView1 = (ListView) findViewById(R.id.listView1);

			txtLoading = (TextView) findViewById(R.id.txtLoading);
			llBoxOffice = (LinearLayout) findViewById(R.id.llBoxOffice);
			txtLoading.setVisibility(View.VISIBLE);

			// Without a network only the error dialog appears: no fetch starts, the loading text
			// stays, and mAdView is never assigned. set() only runs after a fetch, so it never
			// sees mAdView unassigned.
			if (!(Networking.isNetworkAvailable(this))) {
				NetworkError(this);
			} else {				
				mAdView = (AdView) findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice("TEST_DEVICE_ID")
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.addTestDevice("2CC9A00E5932A4ED14913E311318579C")
						.addTestDevice("9C7B36BA8556F69D0D7E194F711218EF")
						.build();

				// Start loading the ad in the background.
				mAdView.loadAd(adRequest);
				txtLoading.setVisibility(View.VISIBLE);
				List<NameValuePair> params = new ArrayList<NameValuePair>();

				// The secure key is the only form parameter sent with the request.
				params.add(new BasicNameValuePair("secure", Constants.SECUREKEY));

				// Returns at once; the result arrives later through handle.
				getUpComingWS(Constants.BOX_OFFICE_PHP_URL, "1", params);
			}
			ImageView img = (ImageView) this.findViewById(R.id.search);
			img.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					onSearchRequested();
				}
			});
			ImageView img1 = (ImageView) findViewById(R.id.mainMenu);
			img1.setOnClickListener(this);

			ImageView imgDots = (ImageView) this.findViewById(R.id.imgdots);
			imgDots.setOnClickListener(this);
		} catch (Exception e) {
			System.out.println(e);
		}

	}

	/**
	 * Analytics start and stop follow the visible lifetime: started here, stopped in onStop.
	 */
	@Override
	public void onStart() {
		super.onStart();
		// Google Analytics
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();

		// Google Analytics
		EasyTracker.getInstance(this).activityStop(this);
	}

	/**
	 * Runs the HTTP call on a new thread so that the network call stays off the main thread. The
	 * shared static array is the only way the data returns; the message only signals that it is
	 * ready.
	 */
	private void getUpComingWS(final String url, final String parameter,
			final List<NameValuePair> params) throws Exception {

		new Thread(new Runnable() {
			public void run() {
				// The looper is quit before Looper.loop, so the thread ends once the message is sent.
				Looper.prepare();
				// Created on the worker thread, and only used there to parse the reply.
				gson = new Gson();
				String json = placeOrderWebService(url, params);

				// The result is put in a shared static field that set() reads later; a failed
				// request gives an empty string, which Gson turns into null, and the handler then
				// tells the user.
				Constants.boxOfficeDTOs = gson.fromJson(json,
						BoxOfficeDTO[].class);
				// Sent empty: the handler needs only the signal, because the data is read from
				// Constants.boxOfficeDTOs.
				final Message msg = new Message();
				handle.sendMessage(msg);
				Looper.myLooper().quitSafely();
				Looper.loop();
			}
		}).start();
	}

	/**
	 * Turns the fetched array into the parallel lists and binds both adapters. For example, two
	 * movies give lists of size 2, so getCount is 2 in both adapters. A movie whose weekend is ""
	 * gets "-" in weekend, while moviename and movieid keep their raw values.
	 */
	public void set() {
		try {
			List<BoxOfficeDTO> boxOfficeObjList = Arrays
					.asList(Constants.boxOfficeDTOs);
			moviename = new ArrayList<String>();
			movieid = new ArrayList<String>();
			releasedate = new ArrayList<String>();
			opening = new ArrayList<String>();
			totalCollection = new ArrayList<String>();
			firstWeek = new ArrayList<String>();
			weekend = new ArrayList<String>();
			verdict = new ArrayList<String>();
			movieid = new ArrayList<String>();

			// Missing values are shown as "-"
			for (final BoxOfficeDTO boxOfficeDTO : boxOfficeObjList) {

				// Name and id are added without the "-" substitution, so they can hold empty or
				// null values.
				moviename.add(boxOfficeDTO.getMoviename());
				movieid.add(boxOfficeDTO.getMovieid());
				if (!(Utils.isEmptyOrNull(boxOfficeDTO.getReleasedate()))) {
					releasedate.add(boxOfficeDTO.getReleasedate());
				} else {
					releasedate.add("-");
				}
				if (!(Utils.isEmptyOrNull(boxOfficeDTO.getWeekend()))) {
					weekend.add(boxOfficeDTO.getWeekend());
				} else {
					weekend.add("-");
				}
				if (!(Utils.isEmptyOrNull(boxOfficeDTO.getFirst_week()))) {
					firstWeek.add(boxOfficeDTO.getFirst_week());
				} else {
					firstWeek.add("-");
				}
				if (!(Utils.isEmptyOrNull(boxOfficeDTO.getOpening()))) {
					opening.add(boxOfficeDTO.getOpening());
				} else {
					opening.add("-");
				}
				if (!(Utils.isEmptyOrNull(boxOfficeDTO.getVerdict()))) {
					verdict.add(boxOfficeDTO.getVerdict());
				} else {
					verdict.add("-");
				}
				if (!(Utils.isEmptyOrNull(boxOfficeDTO.getLife_time()))) {
					totalCollection.add(boxOfficeDTO.getLife_time());
				} else {
					totalCollection.add("-");
				}
			}

			// The names list is bound first with the same moviename and verdict lists, so row i in
			// each list shows the same movie with the same colour.
			_adapter1 = new ListViewCustomAdapter1(this, moviename, verdict);
			listView1.setAdapter(_adapter1);
			listView1.setOnItemClickListener(this);
			Helper.getListViewSize(listView1);
			_adapter1.notifyDataSetChanged();

			_adapter = new ListViewCustomAdapter(this, moviename, movieid,
					releasedate, opening, weekend, firstWeek, totalCollection,
					verdict);
			listView.setAdapter(_adapter);

			Helper.getListViewSize(listView);

			listView.setOnItemClickListener(this);
			_adapter.notifyDataSetChanged();

			// Hides the loading text and shows the content and the ad only after both lists are
			// bound.
			txtLoading.setVisibility(View.GONE);
			llBoxOffice.setVisibility(View.VISIBLE);
			mAdView.setVisibility(View.VISIBLE);
		} catch (Exception ec) {
		}
	}

	/**
	 * Caches a row's views in the row's tag so that a recycled row skips findViewById. Both
	 * adapters share it; the names-only rows fill just txtMovieName and llBoxOfficeRowParent.
	 */
	class ViewHolder {
		TextView txtMovieName;
		TextView txtMovieId;
		TextView txtReleaseDate;
		TextView txtOpening;
		TextView txtTotalCollection;
		TextView txtFirstWeek;
		LinearLayout llBoxOfficeRowParent;
		TextView txtWeekend;
		TextView txtVerdict;
	}

	/**
	 * Keeps references to the very lists that set() passed in, and reads them by row position; the
	 * row count follows moviename.
	 */
	public class ListViewCustomAdapter extends BaseAdapter {
		public ArrayList<String> moviename;
		public ArrayList<String> movieid;
		public ArrayList<String> releasedate;
		ImageLoader imageLoader;
		ArrayList<String> opening;
		ArrayList<String> weekend;
		ArrayList<String> firstWeek;
		ArrayList<String> totalCollection;
		ArrayList<String> verdict;

		public Activity context;
		public LayoutInflater inflater;

		public ListViewCustomAdapter(Activity context,
				ArrayList<String> moviename, ArrayList<String> movieid,
				ArrayList<String> releasedate, ArrayList<String> opening,
				ArrayList<String> weekend, ArrayList<String> firstWeek,
				ArrayList<String> totalCollection, ArrayList<String> verdict) {
			this.context = context;
			this.moviename = moviename;
			this.movieid = movieid;
			this.releasedate = releasedate;
			this.opening = opening;
			this.weekend = weekend;
			this.firstWeek = firstWeek;
			this.totalCollection = totalCollection;
			this.verdict = verdict;
			inflater = (LayoutInflater) context
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			imageLoader = new ImageLoader(context.getApplicationContext());
		}

		@Override
		public int getCount() {
			// A null or empty moviename gives zero rows.
			if (moviename != null && moviename.size() > 0) {
				return moviename.size();
			}
			return 0;
		}

		@Override
		public Object getItem(int position) {
			return moviename.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			try {
				final ViewHolder holder;
				// Inflates and caches views only when there is no recycled row to reuse.
				if (convertView == null) {
					holder = new ViewHolder();
					convertView = inflater
							.inflate(R.layout.boxofficerow, null);
					holder.llBoxOfficeRowParent = (LinearLayout) convertView
							.findViewById(R.id.llBoxOfficeRowParent);
					holder.txtFirstWeek = (TextView) convertView
							.findViewById(R.id.txtFirstWeek);
					holder.txtMovieName = (TextView) convertView
							.findViewById(R.id.txtMovieName);
					holder.txtMovieId = (TextView) convertView
							.findViewById(R.id.txtMovieId);
					holder.txtReleaseDate = (TextView) convertView
							.findViewById(R.id.txtReleaseDate);
					holder.txtWeekend = (TextView) convertView
							.findViewById(R.id.txtWeekend);
					holder.txtOpening = (TextView) convertView
							.findViewById(R.id.txtOpening);
					holder.txtVerdict = (TextView) convertView
							.findViewById(R.id.txtVerdict);
					holder.txtTotalCollection = (TextView) convertView
							.findViewById(R.id.txtTotalCollection);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}

				// Each field is written only when its list and value are non-empty. set() already
				// replaced blank values with "-", so only the name and id can actually be skipped
				// here.
				if (!(Utils.isEmptyOrNullArrayList(moviename))
						&& !(Utils.isEmptyOrNull(moviename.get(position)))) {
					holder.txtMovieName.setText(moviename.get(position)
							.toString());
				}
				// The name is hidden in this wide table because the separate names list shows it.
				holder.txtMovieName.setVisibility(View.GONE);
				if (!(Utils.isEmptyOrNullArrayList(releasedate))
						&& !(Utils.isEmptyOrNull(releasedate.get(position)))) {
					holder.txtReleaseDate.setText(releasedate.get(position)
							.toString());
				}
				if (!(Utils.isEmptyOrNullArrayList(movieid))
						&& !(Utils.isEmptyOrNull(movieid.get(position)))) {
					holder.txtMovieId.setText(movieid.get(position).toString());
				}
				if (!(Utils.isEmptyOrNullArrayList(opening))
						&& !(Utils.isEmptyOrNull(opening.get(position)))) {
					holder.txtOpening.setText(opening.get(position).toString());
				}
				if (!(Utils.isEmptyOrNullArrayList(weekend))
						&& !(Utils.isEmptyOrNull(weekend.get(position)))) {
					holder.txtWeekend.setText(weekend.get(position).toString());
				}
				if (!(Utils.isEmptyOrNullArrayList(firstWeek))
						&& !(Utils.isEmptyOrNull(firstWeek.get(position)))) {
					holder.txtFirstWeek.setText(firstWeek.get(position)
							.toString());
				}
				if (!(Utils.isEmptyOrNullArrayList(totalCollection))
						&& !(Utils.isEmptyOrNull(totalCollection.get(position)))) {
					holder.txtTotalCollection.setText(totalCollection.get(
							position).toString());
				}
				if (!(Utils.isEmptyOrNullArrayList(verdict))
						&& !(Utils.isEmptyOrNull(verdict.get(position)))) {
					holder.txtVerdict.setText(verdict.get(position).toString());
				}

				// Alternating stripes: even positions get line1 and odd positions get line2.
				if (position % 2 == 0) {
					holder.llBoxOfficeRowParent
							.setBackgroundColor(getResources().getColor(
									R.color.line1));
				} else {
					holder.llBoxOfficeRowParent
							.setBackgroundColor(getResources().getColor(
									R.color.line2));
				}
				// Runs after the stripe and always replaces it, since every branch of changeColor
				// sets a background. A "Hit" verdict, for example, gives 3 and so lightgreen.
				changeColor(verdict.get(position), holder.llBoxOfficeRowParent);
			} catch (Exception em) {
			}

			return convertView;
		}
	}

	/**
	 * Names-only list. It uses the same verdict colouring as the wide table, so matching rows line
	 * up visually.
	 */
	public class ListViewCustomAdapter1 extends BaseAdapter {
		public ArrayList<String> moviename;
		public ArrayList<String> verdict;
		public Activity context;
		public LayoutInflater inflater;

		public ListViewCustomAdapter1(Activity context,
				ArrayList<String> moviename, ArrayList<String> verdict) {
			this.context = context;
			this.moviename = moviename;
			this.verdict = verdict;
			inflater = (LayoutInflater) context
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			if (moviename != null && moviename.size() > 0) {
				return moviename.size();
			}
			return 0;
		}

		@Override
		public Object getItem(int position) {
			return moviename.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {		
			
			try {
				final ViewHolder holder;
				if (convertView == null) {
					holder = new ViewHolder();
					convertView = inflater.inflate(R.layout.boxofficerow1, null);
					holder.txtMovieName = (TextView) convertView
							.findViewById(R.id.txtMovieName);
					holder.llBoxOfficeRowParent = (LinearLayout) convertView
							.findViewById(R.id.llBoxOfficeRowParent);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				if (!(Utils.isEmptyOrNullArrayList(moviename))
						&& !(Utils.isEmptyOrNull(moviename.get(position)))) {
					holder.txtMovieName.setText(moviename.get(position)
							.toString());
				}

				// The same verdict lookup as in the wide table keeps both lists' rows the same
				// colour at each position.
				changeColor(verdict.get(position), holder.llBoxOfficeRowParent);
			} catch (Exception em) {		
			}
			return convertView;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	/**
	 * Maps a verdict code to a row colour. Codes 3 and 4 share lightgreen. getColorValue returns
	 * only 0 to 4, so the default branch is reached only when the method is called with some other
	 * code.
	 */
	public void changeColor(String verdictname, LinearLayout llBoxOfficeRowParent) {

		switch (getColorValue(verdictname)) {
		case 0:
			llBoxOfficeRowParent.setBackgroundColor(getResources().getColor(
					R.color.white));
			break;
		case 1:
			llBoxOfficeRowParent.setBackgroundColor(getResources().getColor(
					R.color.lightred));
			break;
		case 2:
			llBoxOfficeRowParent.setBackgroundColor(getResources().getColor(
					R.color.lightyellow));
			break;
		case 3:
			llBoxOfficeRowParent.setBackgroundColor(getResources().getColor(
					R.color.lightgreen));
			break;
		case 4:
			llBoxOfficeRowParent.setBackgroundColor(getResources().getColor(
					R.color.lightgreen));
			break;
		default:
			llBoxOfficeRowParent.setBackgroundColor(getResources().getColor(
					R.color.line1));
			break;
		}

	}

	/**
	 * Matches case-insensitively, so "super hit" gives 4. Anything unmatched, including the "-"
	 * placeholder, gives 0 and so a white row.
	 */
	public int getColorValue(String verdictname) {
		int colorValue;
		if (verdictname.equalsIgnoreCase("Super Hit")) {
			colorValue = 4;
		} else if (verdictname.equalsIgnoreCase("Hit")) {
			colorValue = 3;
		} else if (verdictname.equalsIgnoreCase("Average")) {
			colorValue = 2;
		} else if (verdictname.equalsIgnoreCase("Flop")) {
			colorValue = 1;
		} else {
			colorValue = 0;
		}
		return colorValue;
	}

	/**
	 * Every listed id is passed to MasterActivity's onClick, and ids not listed are ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txtNotifications:
			super.onClick(v);
			break;
		case R.id.txtShareWith:
			super.onClick(v);
			break;
		case R.id.txtGiveRating:
			super.onClick(v);
			break;
		case R.id.txtFeedBack:
			super.onClick(v);
			break;
		case R.id.txtFollowFacebook:
			super.onClick(v);
			break;
		case R.id.txtFollowTwitter:
			super.onClick(v);
			break;
		case R.id.txtFollowGoogle:
			super.onClick(v);
			break;
		case R.id.txtAboutUs:
			super.onClick(v);
			break;
		case R.id.imgdots:
			super.onClick(v);
			break;
		case R.id.mainMenu:
			super.onClick(v);
			break;
		case R.id.rltxtHome:
			super.onClick(v);
			break;
		case R.id.rltxtSignIn:
			super.onClick(v);
			break;
		case R.id.rltxtUpComing:
			super.onClick(v);
			break;
		case R.id.rltxtNewRelease:
			super.onClick(v);
			break;
		case R.id.rltxtReviews:
			super.onClick(v);
			break;
		case R.id.rltxtTrailers:
			super.onClick(v);
			break;
		case R.id.rltxtLatest:
			super.onClick(v);
			break;
		case R.id.rltxtTopMovies:
			super.onClick(v);
			break;
		case R.id.rltxtSongs:
			super.onClick(v);
			break;
		case R.id.rltxtVideos:
			super.onClick(v);
			break;
		case R.id.rltxtTopBSongs:
			super.onClick(v);
			break;
		case R.id.rltxtNews:
			super.onClick(v);
			break;
		case R.id.rltxtBoxOffice:
			super.onClick(v);
			break;
		case R.id.rltxtBO:
			super.onClick(v);
			break;
		case R.id.rltxtBO1:
			super.onClick(v);
			break;
		case R.id.rltxtshowtime:
			super.onClick(v);
			break;
		case R.id.rltxtCelebrities:
			super.onClick(v);
			break;
		case R.id.rltxtParties:
			super.onClick(v);
			break;
		case R.id.rltxtLogout:
			// finish() only marks the activity to close, so the parent's logout handling in
			// super.onClick still runs after it.
			finish();
			super.onClick(v);
			break;
		case R.id.rltxtWatchList:
			super.onClick(v);
			break;
		case R.id.rltxtRatingList:
			super.onClick(v);
			break;
		default:
		}
	}	
}
