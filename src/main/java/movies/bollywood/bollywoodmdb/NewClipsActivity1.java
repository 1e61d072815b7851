/*
 * Shows a grid of video clips for the category named in the launching intent. When the network is
 * up, onCreate starts a worker thread that posts the category to a web service. The worker parses
 * the JSON reply into a VideoDTO array held in Constants.videoDTO and then signals the handler.
 * The handler runs set() on the UI thread, which splits each DTO into thirteen parallel lists
 * indexed alike; the inner adapter shares these lists and binds one grid cell per index. Tapping a
 * cell passes that index's external source to the video launcher, and with no network a settings
 * dialog is shown instead.
 */
package movies.bollywood.bollywoodmdb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.found.amazinglistview.demo.Constants;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import movies.bollywood.dto.HTTPPoster;
import movies.bollywood.dto.VideoDTO;
import movies.bollywood.gallery.Utils;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;

/**
 * The activity is the grid's item-click listener and also the click listener for the menu and dots
 * icons.
 */
public class NewClipsActivity1 extends MasterActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener {

	/**
	 * Replaced by a new adapter each time set() runs.
	 */
	private ListViewCustomAdapter _adapter = null;
	private GridView VideoGrid = null;



	private TextView thName;
	public TextView txtHome, txtVideos,txtCelebrities, txtTrailers, txtNews,
			txtUpComing, txtLatesMovie, txtSongs, txtNewRealease, txtParties,
			txtShowTimes, txtReviews, txtFeedBack, txtAboutUs, txtShareWith,
			txtFollowFacebook, txtFollowTwitter, txtFollowGoogle, txtGiveRating,
			txtExit;

	/**
	 * These thirteen lists are parallel: index i of each holds one field of the i-th DTO of the
	 * last response, and set() rebuilds all of them together.
	 */
	public ArrayList<String> duration;
	public ArrayList<String> videoid;
	public ArrayList<String> img_folder;
	public ArrayList<String> moviename;
	public ArrayList<String> title;
	public ArrayList<String> videourl;
	public ArrayList<String> movieid;
	public ArrayList<String> simgurl;
	public ArrayList<String> count;
	public ArrayList<String> yrs;
	public ArrayList<String> url;
	public ArrayList<String> datetime;
	public ArrayList<String> external_video_source;
	public Dialog dialog;
	public RelativeLayout rlalertlayoutbelow;
	/**
	 * Held statically so the static placeOrderWebService can hand an activity to HTTPPoster;
	 * onCreate assigns it before the request thread starts.
	 */
	public static Activity context;
	public TextView txtLoading;
	private String type;
	public Gson gson;
	
	/**
	 * Built while the activity is constructed on the main thread, so handleMessage runs there and
	 * may touch views. The worker sends it one empty message per request.
	 */
	public Handler handle = new Handler() {
		public void handleMessage(android.os.Message msg) {
			try {
				super.handleMessage(msg);
				// A failed request leaves the result null; the user is told instead of waiting.
				if (Constants.videoDTO != null)
					set();
				else
					warnNoConnection(txtLoading);
				// Drops anything still queued, so one response fills the grid once.
				handle.removeCallbacksAndMessages(null);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};
	
	/**
	 * Returns the response body, or an empty string when the request throws, because temp starts
	 * empty. Gson turns an empty string into null, so a failed request takes the handler's
	 * no-connection path.
	 */
	public static String placeOrderWebService(String url,
			List<NameValuePair> param) {
		String temp = new String();
		try {
			temp = HTTPPoster.dogetProduct(url, param, context);
		} catch (ClientProtocolException e2) {
			e2.printStackTrace();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		return temp;
	}

	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.newclip);
			context = this;


			thName = (TextView) findViewById(R.id.thName);
			txtLoading = (TextView) findViewById(R.id.txtLoading);
			rlalertlayoutbelow = (RelativeLayout)findViewById(R.id.rlalertlayoutbelow);
			
			// The category string sets the screen title and also selects what the service returns.
			type = getIntent().getStringExtra("parameter");
			// Capitalises only the first letter, so "trailers" shows as "Trailers". A null or
			// empty extra throws here and ends the rest of setup through the outer catch.
			thName.setText(type.substring(0,1).toUpperCase()+type.substring(1));
			VideoGrid = (GridView) findViewById(R.id.VideoGrid);
			txtLoading.setVisibility(View.VISIBLE);
			// Online, the request starts and an ad loads; offline, neither happens and only the
			// settings dialog appears.
			if (Networking.isNetworkAvailable(this)) {
				txtLoading.setVisibility(View.VISIBLE);
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("secure", Constants.SECUREKEY));
				params.add(new BasicNameValuePair("type", type));
				// The category is both appended to the URL and sent as the "type" field along with
				// the secure key.
				getUpComingWS(Constants.VIDOES_JSON_PHP_URL + type, "1", params);
				AdView mAdView = (AdView) findViewById(R.id.adView);
				// Requests from the emulator and the listed device ids receive test ads.
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice("TEST_DEVICE_ID")
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.addTestDevice("2CC9A00E5932A4ED14913E311318579C")
						.addTestDevice("9C7B36BA8556F69D0D7E194F711218EF").build();
				mAdView.loadAd(adRequest);
			} else {
				NetworkError(this);
			}

			ImageView img = (ImageView) findViewById(R.id.search);
			img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the platform search for this activity.
					onSearchRequested();
				}
			});

			ImageView img1 = (ImageView) findViewById(R.id.mainMenu);
			// The menu and dots icons share the activity as their click handler.
			img1.setOnClickListener(this);
			ImageView imgDots = (ImageView) findViewById(R.id.imgdots);
			imgDots.setOnClickListener(this);
		} catch (Exception ex) {
		}

	}

	public void onStart() {
		super.onStart();
		// Paired with activityStop in onStop so analytics sees each visible session.
		EasyTracker.getInstance(this).activityStart(this);
	}

	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}




	private void getUpComingWS(final String url, final String parameter,
			final List<NameValuePair> params) {
		// Network I/O runs off the UI thread. The result travels through the static
		// Constants.videoDTO, and the message itself carries nothing.
		new Thread(new Runnable() {
			public void run() {
				try {
					// Looper.prepare() makes this worker thread able to run Looper.loop() below;
					// the looper is quit first, so the thread ends after the request finishes.
					Looper.prepare();
					gson = new Gson();
					String json = NewClipsActivity1.placeOrderWebService(url, params);
					// A null response leaves Constants.videoDTO null, and the handler tells the
					// user; an unparseable one throws, which is caught here, and no message is
					// sent.
					Constants.videoDTO = gson.fromJson(json, VideoDTO[].class);
					// the handler then fills the grid from Constants.videoDTO
					Message msg = new Message();
					handle.sendMessage(msg);
					Looper.myLooper().quitSafely();
					Looper.loop();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	/**
	 * Must run on the UI thread, which the handler ensures. For example, a reply of three DTOs
	 * gives three entries in every list and three grid cells. An empty array gives zero cells, yet
	 * still hides the loading text.
	 */
	public void set() {
		try {
			List<VideoDTO> videoObjList = Arrays.asList(Constants.videoDTO);
			duration = new ArrayList<String>();
			videoid = new ArrayList<String>();
			img_folder = new ArrayList<String>();
			moviename = new ArrayList<String>();
			title = new ArrayList<String>();
			videourl = new ArrayList<String>();
			movieid = new ArrayList<String>();
			simgurl = new ArrayList<String>();
			count = new ArrayList<String>();
			yrs = new ArrayList<String>();
			url = new ArrayList<String>();
			external_video_source = new ArrayList<String>();
			datetime = new ArrayList<String>();
			for (VideoDTO dto : videoObjList) {
				datetime.add(dto.getDatetime());
				duration.add(dto.getDuration());
				img_folder.add(dto.getImg_folder());
				movieid.add(dto.getMovieid());
				moviename.add(dto.getMoviename());
				simgurl.add(dto.getSimgurl());
				title.add(dto.getTitle());
				url.add(dto.getUrl());
				videoid.add(dto.getVideoid());
				videourl.add(dto.getVideourl());
				yrs.add(dto.getYrs());
				count.add(dto.getCount());
				external_video_source.add(dto.getExternal_video_source());
			}
			_adapter = new ListViewCustomAdapter(this, duration,
					videoid, img_folder, moviename, title, videourl,
					movieid, simgurl, count, yrs, url, datetime,
					external_video_source);
			// The new adapter replaces any earlier one, so a second response shows only its own
			// videos.
			VideoGrid.setAdapter(_adapter);
			VideoGrid.setOnItemClickListener(this);
			_adapter.notifyDataSetChanged();
			// The loading text gives way to the layout below the grid once data is bound.
			txtLoading.setVisibility(View.GONE);
			rlalertlayoutbelow.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// Lowers the shared MainActivity.count from 2 to 1; any other value is left as it is.
			if (MainActivity.count==2) {
				MainActivity.count--;
			}
			// The grid position indexes the parallel lists directly, so cell 4 launches
			// external_video_source entry 4.
			callLunchVideo(external_video_source.get(position)
					.toString().trim());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void callLunchVideo(String code) {
		try {
			// The same code is passed as both arguments.
			Utils.luanchVideo(code, code, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void NetworkError(Context context) {
		try {
			// Not cancelable, so the back key cannot dismiss it. The positive button opens
			// wireless settings and the negative one only closes the dialog.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);
			alertDialogBuilder.setTitle(R.string.networkerror);
			alertDialogBuilder.setMessage(R.string.network).setCancelable(false)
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
			e.printStackTrace();
		}
	}

	/**
	 * Holds references to the activity's lists rather than copies, so every cell reads the lists
	 * built by the set() call that created this adapter.
	 */
	public class ListViewCustomAdapter extends BaseAdapter {

		public Activity context;
		public LayoutInflater inflater;
		public ArrayList<String> duration;
		public ArrayList<String> videoid;
		public ArrayList<String> img_folder;
		public ArrayList<String> moviename;
		public ArrayList<String> title;
		public ArrayList<String> videourl;
		public ArrayList<String> movieid;
		public ArrayList<String> simgurl;
		public ArrayList<String> count;
		public ArrayList<String> yrs;
		public ArrayList<String> url;
		public ArrayList<String> datetime;
		public ArrayList<String> external_video_source;

		/**
		 * Built once per adapter on the application context, so it outlives no single row.
		 */
		ImageLoader imageLoader;

		public ListViewCustomAdapter(Activity context,
				ArrayList<String> duration, ArrayList<String> videoid,
				ArrayList<String> img_folder, ArrayList<String> moviename,
				ArrayList<String> title, ArrayList<String> videourl,
				ArrayList<String> movieid, ArrayList<String> simgurl,
				ArrayList<String> count, ArrayList<String> yrs,
				ArrayList<String> url, ArrayList<String> datetime,
				ArrayList<String> external_video_source) {
			try {
				this.context = context;
				this.count = count;
				this.datetime = datetime;
				this.duration = duration;
				this.img_folder = img_folder;
				this.movieid = movieid;
				this.moviename = moviename;
				this.simgurl = simgurl;
				this.title = title;
				this.url = url;
				this.videoid = videoid;
				this.videourl = videourl;
				this.yrs = yrs;
				this.external_video_source = external_video_source;

				this.inflater = (LayoutInflater) context.getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
				imageLoader = new ImageLoader(context.getApplicationContext());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Caches a row's child views in the row's tag, so a recycled row skips findViewById.
		 */
		public class ViewHolder {
			RelativeLayout rlParent;
			ImageView videoImage;
			TextView movieDuration;
			TextView movieName;
			TextView movieViews;
			TextView MovieTitle;
		}

		/**
		 * The row count follows moviename alone; the other lists have the same length because
		 * set() fills them all in one loop.
		 */
		public int getCount() {
			if(moviename!=null && moviename.size()>0){
				return moviename.size();
			}else{
				return 0;
			}

		}

		public Object getItem(int position) {

			return moviename.get(position);

		}

		/**
		 * Every item reports id 0, so the grid's id argument never tells rows apart.
		 */
		public long getItemId(int position) {
			return 0;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			try {
			ViewHolder holder;

				// A fresh row is inflated only when the grid offers no recycled view; otherwise
				// the holder comes back from the tag.
				if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.vidoelistview_item_row,
						null);
				holder.rlParent = (RelativeLayout)convertView.findViewById(R.id.rlParent);
				holder.videoImage = (ImageView) convertView
						.findViewById(R.id.imgVideo);

				holder.movieDuration = (TextView) convertView
						.findViewById(R.id.txtDuration);

				holder.movieName = (TextView) convertView
						.findViewById(R.id.txtMovieName);

				holder.movieViews = (TextView) convertView
						.findViewById(R.id.txtViews);

				holder.MovieTitle = (TextView) convertView
						.findViewById(R.id.txtTitle);
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}
				// A missing value clears its field, so a recycled row keeps no text from its
				// previous position.
				if(!Utils.isEmptyOrNullArrayList(moviename) && !Utils.isEmptyOrNull(moviename.get(position))){
				holder.movieName.setText(moviename.get(position)
						.toString());
				}else
					holder.movieName.setText("");
				// An empty or null duration list hides the field entirely. A missing single value
				// only blanks its text.
				if(!Utils.isEmptyOrNullArrayList(duration)){
				if(!Utils.isEmptyOrNull(duration.get(position))){
				holder.movieDuration.setText(duration.get(position)
						.toString());
				}else
					holder.movieDuration.setText("");
				}else{
					holder.movieDuration.setVisibility(View.GONE);
				}
				if(!Utils.isEmptyOrNullArrayList(count) && !Utils.isEmptyOrNull(count.get(position))){
				// A count of "1200" shows as "Views: 1200".
				holder.movieViews.setText("Views: " + count.get(position)
						.toString());
				}else
					holder.movieViews.setText("");
				if(!Utils.isEmptyOrNullArrayList(title) && !Utils.isEmptyOrNull(title.get(position))){
				holder.MovieTitle.setText(title.get(position)
						.toString());
				}else
					holder.MovieTitle.setText("");




			// A video without an image address gets the loader's placeholder for an empty one.
			imageLoader.DisplayImage(Utils.isEmptyOrNull(simgurl.get(position)) ? null : simgurl.get(position)
					.toString().trim(), holder.videoImage);

				// Rows alternate colours by position: 0 and 2 use line1, and 1 and 3 use line2.
				if (position % 2 == 0) {
					holder.rlParent.setBackgroundColor(getResources().getColor(
							R.color.line1));
				} else {
					holder.rlParent.setBackgroundColor(getResources().getColor(
							R.color.line2));
				}

			} catch (Resources.NotFoundException e) {

				// Only a missing colour resource is caught here; any other exception leaves
				// getView.
				e.printStackTrace();
			}
			return convertView;
		}
	}
}
