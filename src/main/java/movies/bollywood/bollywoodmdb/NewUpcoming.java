/*
 * Shows a grid of movie cards filled from one of several sources, chosen by the "str" intent
 * extra. The sources are a web service list (upcoming, top movies or new releases), the celebrity
 * filmography array held in Constants, or the watchlist and rating strings kept in the "MyPrefs"
 * shared preferences. Network work runs on worker threads that publish results through fields and
 * post a Message to handle, and handle runs set or set2 on the main thread. Each set method
 * rebuilds four parallel lists that ListViewCustomAdapter and onItemClick read by grid position.
 * Removing a watchlist entry posts to the auth service, and on success replaceInFav rewrites the
 * stored strings before set2 redraws the grid.
 */
package movies.bollywood.bollywoodmdb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.found.amazinglistview.demo.Constants;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import movies.bollywood.dto.Filmography;
import movies.bollywood.dto.HTTPPoster;
import movies.bollywood.dto.Login;
import movies.bollywood.dto.UpComing;
import movies.bollywood.dto.UserRatingData;
import movies.bollywood.dto.UserWatchList;
import movies.bollywood.gallery.Utils;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;

/**
 * Acts as its grid's item-click listener and hands menu clicks to MasterActivity.onClick.
 */
public class NewUpcoming extends MasterActivity implements AdapterView.OnItemClickListener {

	/**
	 * Static reference to the latest instance, assigned in onCreate; the static
	 * placeOrderWebService passes it to HTTPPoster, so it is null until the first onCreate has
	 * run.
	 */
	public static Activity context;

	private GridView VideoGrid = null;
	/**
	 * Parallel lists: index i in each one describes the same movie. set, set1, set2 and set3
	 * replace all four together, and the adapter and onItemClick read them by row position.
	 */
	public ArrayList<String> imgpath, moviename, movieid, releasedate;
	public TextView txtLoading;

	DisplayImageOptions options;


	/**
	 * One listener shared by every row, so the fade-in decision in AnimateFirstDisplayListener is
	 * made per image URI and not per view.
	 */
	public ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
    String userRatingData;
    String userwatchlistData;
	/**
	 * Value of the "str" extra. It picks the data source in onCreate, and in getView it decides
	 * whether rows show the remove icon or the rating; all comparisons ignore case.
	 */
	String listType;

	public Gson gson;

	/**
	 * Posts the pairs to URL through HTTPPoster and returns the reply body. On a protocol or I/O
	 * error the stack trace is printed and the empty string created above is returned instead.
	 */
	public static String placeOrderWebService(String URL,
			List<NameValuePair> listvaluePair) {
		String temp = new String();
		try {
			temp = HTTPPoster.dogetProduct(URL, listvaluePair, context);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}// end of catch block
		return temp;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.newclip1);
			context = this;
			listType = getIntent().getStringExtra("str");
			String text = getIntent().getStringExtra("text");

            com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
            imageLoader.init(ImageLoaderConfiguration.createDefault(this));
			// Shows the nocover drawable while loading, for an empty URI and on failure, and
			// caches in memory and on disk; a RoundedBitmapDisplayer radius of 0 leaves the
			// corners square.
			options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.nocover)
					.showImageForEmptyUri(R.drawable.nocover)
					.showImageOnFail(R.drawable.nocover)
					.cacheInMemory(true).cacheOnDisk(true)
					.considerExifParams(true)
					.displayer(new RoundedBitmapDisplayer(
							0))
					.build();

			TextView thName = (TextView) findViewById(R.id.thName);
			thName.setText(text);
			VideoGrid = (GridView) findViewById(R.id.VideoGrid);
			txtLoading = (TextView) findViewById(R.id.txtLoading);
			rlalertlayoutbelow = (RelativeLayout) findViewById(R.id.rlalertlayoutbelow);
			txtLoading.setVisibility(View.VISIBLE);

			// The ad and every data source load only when a network is available. Offline,
			// NetworkError is shown and the grid stays empty, even for the watchlist and ratings
			// that live in preferences.
			if(Networking.isNetworkAvailable(this))
			{

				AdView mAdView = (AdView) findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice("TEST_DEVICE_ID")
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.addTestDevice("2CC9A00E5932A4ED14913E311318579C")
						.addTestDevice("9C7B36BA8556F69D0D7E194F711218EF")
						.build();
				mAdView.loadAd(adRequest);

				// "Watchlist" and "RatingList" read from preferences, and "filmography" uses the
				// array already held in Constants. Any other value fetches one of three URLs, with
				// new releases as the fallback for unknown values.
				if (listType.equalsIgnoreCase("Watchlist")) {
					set2();
				} else if (listType.equalsIgnoreCase("RatingList")) {
					set3();
					thName.setText("Your Ratings");
				} else if(!listType.equalsIgnoreCase("filmography"))
					{
					txtLoading.setVisibility(View.VISIBLE);
					final List<NameValuePair> WSParmas = new ArrayList<NameValuePair>();
					WSParmas.add(new BasicNameValuePair("secure",
							Constants.SECUREKEY));
					if (listType.equalsIgnoreCase("UpComing")) {
						getUpComingWS(Constants.UPCOMING_PHP_URL, "1", WSParmas);
					} else if (listType.equalsIgnoreCase("bollywoodSongs")) {
						getUpComingWS(Constants.TOP_BOLLYWOOD_MOVIES_PHP_URL, "1",
								WSParmas);
					} else {
						getUpComingWS(Constants.NEWRELEASES_PHP_URL, "1", WSParmas);
					}
				} else{
					// The filmography array must be stored in Constants before this screen starts;
					// if it is null, the loading text stays visible and the grid stays empty.
					if(Constants.celebrityFilmographyDTO!=null)
						set1();
				}


			}else{
				NetworkError(this);
			}

			ImageView img = (ImageView) findViewById(R.id.search);
			img.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					onSearchRequested();

				}
			});

			ImageView img1 = (ImageView) findViewById(R.id.mainMenu);
			img1.setOnClickListener(this);

			ImageView imgDots = (ImageView) findViewById(R.id.imgdots);
			imgDots.setOnClickListener(this);

			Typeface.createFromAsset(getAssets(),
					"RobotoLight.ttf");

			FontChangeCrawler fontChanger = new FontChangeCrawler(
					getAssets(), "RobotoRegular.ttf");
			fontChanger
					.replaceFonts((ViewGroup) this.findViewById(android.R.id.content));

		} catch (Exception e) {
			System.out.println(e);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Paired with activityStop in onStop so that Analytics records the span in which this
		// screen is visible.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	/**
	 * Keeps the request off the main thread. The parsed array is published in the static
	 * Constants.upComingDTO, and set reads it only after handle receives the message sent below.
	 */
	private void getUpComingWS(final String url, String parameter,
			final List<NameValuePair> params) throws Exception {
		Thread reg_thread = new Thread(new Runnable() {
			public void run() {
				try {
					// Looper.prepare and Looper.loop give this thread its own message loop; it is
					// quit before loop(), so the thread ends after the message is sent.
					Looper.prepare();
					gson = new Gson();
					String json = placeOrderWebService(url, params);

					// A malformed reply makes fromJson throw, so no message is sent and the
					// loading text stays up. An empty reply gives a null array, which
					// handleMessage turns into a warning.
					Constants.upComingDTO = gson.fromJson(json, UpComing[].class);
					// A new Message has arg2 0, which handleMessage treats as a finished list
					// fetch.
					Message msg = new Message();
					handle.sendMessage(msg);
					Looper.myLooper().quitSafely();
					Looper.loop();

				} catch (Exception e) {
					e.printStackTrace();

				}
			}
		});

		reg_thread.start();
	}

	/**
	 * Built with the no-argument constructor while the activity is being constructed, so it runs
	 * on the main thread's looper and may touch views. The worker threads tell their messages
	 * apart by arg2: 0 means a list fetch finished, 2 means a removal was accepted, and 3 means a
	 * refused removal, which changes nothing.
	 */
	public Handler handle = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			try {
		        // arg2 == 2 marks a successful watchlist removal
		        if(msg.arg2==2){
		        	replaceInFav();
		        	set2();
		        }
		        else if (msg.arg2 == 0 && Constants.upComingDTO != null)
		        	set();
		        else if (msg.arg2 == 0) {
		        	// A failed request leaves the list null; the user is told instead of waiting.
		        	warnNoConnection(txtLoading);
		        }
	        	// Drops anything else still queued on this handler, so only the message being
	        	// handled takes effect.
	        	handle.removeCallbacksAndMessages(null);
			} catch (Exception e) {
				e.printStackTrace();

			}
		}
	};

	/**
	 * Builds the rows from Constants.upComingDTO. handleMessage calls it only after checking that
	 * the array is non-null.
	 */
	public void set() {

		try {


			List<UpComing> upComingObjList = Arrays.asList(Constants.upComingDTO);

			imgpath = new ArrayList<String>();
			moviename = new ArrayList<String>();
			movieid = new ArrayList<String>();
			releasedate = new ArrayList<String>();


			for (UpComing dto : upComingObjList) {
				imgpath.add(dto.getCover());
				moviename.add(dto.getMoviename());
				movieid.add(dto.getMovieid());
				releasedate.add(dto.getReleasedate());
			}


			// Each call creates a new adapter that holds these same list objects, not copies, so
			// any later change to the lists must be followed by a rebuild or notifyDataSetChanged.
			_adapter = new ListViewCustomAdapter(NewUpcoming.this, imgpath,
					moviename, movieid, releasedate);
			VideoGrid.setAdapter(_adapter);
			VideoGrid.setOnItemClickListener(this);
			_adapter.notifyDataSetChanged();
			txtLoading.setVisibility(View.GONE);
			// The layout below the grid is revealed only once data has been placed in it.
			rlalertlayoutbelow.setVisibility(View.VISIBLE);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Works like set, but reads the filmography array and shows the release year where set shows
	 * the date.
	 */
	public void set1() {

		try {


			List<Filmography> upComingObjList = Arrays.asList(Constants.celebrityFilmographyDTO);

			imgpath = new ArrayList<String>();
			moviename = new ArrayList<String>();
			movieid = new ArrayList<String>();
			releasedate = new ArrayList<String>();


			for (Filmography dto : upComingObjList) {
				String cover=dto.getCover();
				// Swaps "main" for "poster" in the cover URL, and replace changes every
				// occurrence. For example, ".../main/a.jpg" becomes ".../poster/a.jpg".
				if(cover.contains("main"))
					cover=cover.replace("main", "poster");
				imgpath.add(cover);
				moviename.add(dto.getMoviename());
				movieid.add(dto.getMovieid());
				releasedate.add(dto.getReleaseyear());
			}


			_adapter = new ListViewCustomAdapter(NewUpcoming.this, imgpath,
					moviename, movieid, releasedate);
			VideoGrid.setAdapter(_adapter);
			VideoGrid.setOnItemClickListener(this);
			_adapter.notifyDataSetChanged();
			txtLoading.setVisibility(View.GONE);
			rlalertlayoutbelow.setVisibility(View.VISIBLE);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses the stored watchlist string that replaceInFav writes. For example,
	 * "7#A#2015#a_main.jpg,%9#B#2016#b.jpg" gives two rows with ids 7 and 9, and the first image
	 * becomes "a_poster.jpg".
	 */
	public void set2() {

		try {
			sharedpreferences = getSharedPreferences("MyPrefs",
					Context.MODE_PRIVATE);
			userwatchlistData = sharedpreferences.getString(
					"userwatchlistData", null);

			imgpath = new ArrayList<String>();
			moviename = new ArrayList<String>();
			movieid = new ArrayList<String>();
			releasedate = new ArrayList<String>();

			// Entries are separated by ",%", fields by "#": id#name#date#image
			if (!Utils.isEmptyOrNull(userwatchlistData)) {

				// A string without ",%" holds a single entry. split would return that same entry
				// alone, so both branches fill the lists the same way.
				if (userwatchlistData.contains(",%")) {
					String[] entries = userwatchlistData.split(",%");
					for (int i = 0; i < entries.length; i++) {
						// An entry with fewer than four fields throws here, and the empty catch
						// leaves the previous adapter and loading text as they were. split also
						// drops trailing empty fields, so an empty image field counts as missing.
						String nwstr[] = entries[i].split("#");
						if(nwstr[3].contains("main"))
							nwstr[3]=nwstr[3].replace("main", "poster");
						imgpath.add(nwstr[3]);
						moviename.add(nwstr[1]);
						movieid.add(nwstr[0]);
						releasedate.add(nwstr[2]);
					}
				} else {
					String nwstr[] = userwatchlistData.split("#");
					if(nwstr[3].contains("main"))
						nwstr[3]=nwstr[3].replace("main", "poster");
					imgpath.add(nwstr[3]);
					moviename.add(nwstr[1]);
					movieid.add(nwstr[0]);
					releasedate.add(nwstr[2]);
				}
			}

			_adapter = new ListViewCustomAdapter(NewUpcoming.this, imgpath,
					moviename, movieid, releasedate);
			VideoGrid.setAdapter(_adapter);
			VideoGrid.setOnItemClickListener(this);
			_adapter.notifyDataSetChanged();
			txtLoading.setVisibility(View.GONE);

			// An absent or empty preference still installs an adapter with zero rows and then
			// shows "No record found!".
			if(!(moviename.size()>0)){
				txtLoading.setVisibility(View.VISIBLE);
				txtLoading.setText("No record found!");
			}

			rlalertlayoutbelow.setVisibility(View.VISIBLE);
		} catch (Exception e) {

		}
	}

	/**
	 * Uses the same format as set2 but reads "userratingData". replaceInFav stores the rating in
	 * the third field, which getView shows in rating mode.
	 */
	public void set3() {

		try {
			sharedpreferences = getSharedPreferences("MyPrefs",
					Context.MODE_PRIVATE);
			userRatingData = sharedpreferences.getString("userratingData", null);

			imgpath = new ArrayList<String>();
			moviename = new ArrayList<String>();
			movieid = new ArrayList<String>();
			releasedate = new ArrayList<String>();

			if (!Utils.isEmptyOrNull(userRatingData)) {

				if (userRatingData.contains(",%")) {
					String[] entries = userRatingData.split(",%");
					for (int i = 0; i < entries.length; i++) {
						String nwstr[] = entries[i].split("#");
						if(nwstr[3].contains("main"))
							nwstr[3]=nwstr[3].replace("main", "poster");
						imgpath.add(nwstr[3]);
						moviename.add(nwstr[1]);
						movieid.add(nwstr[0]);
						releasedate.add(nwstr[2]);
					}
				} else {
					String nwstr[] = userRatingData.split("#");
					if(nwstr[3].contains("main"))
						nwstr[3]=nwstr[3].replace("main", "poster");
					imgpath.add(nwstr[3]);
					moviename.add(nwstr[1]);
					movieid.add(nwstr[0]);
					releasedate.add(nwstr[2]);
				}
			}

			_adapter = new ListViewCustomAdapter(NewUpcoming.this, imgpath,
					moviename, movieid, releasedate);
			VideoGrid.setAdapter(_adapter);
			VideoGrid.setOnItemClickListener(this);
			_adapter.notifyDataSetChanged();
			txtLoading.setVisibility(View.GONE);

			if(!(moviename.size()>0)){
				txtLoading.setVisibility(View.VISIBLE);
				txtLoading.setText("No record found!");
			}

			rlalertlayoutbelow.setVisibility(View.VISIBLE);
		} catch (Exception e) {

		}
	}



	/**
	 * Clears Constants.overviewDTO before opening NewMOverview with the trimmed movie id at this
	 * position.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			Constants.overviewDTO = null;

			Intent intent = new Intent(this, NewMOverview.class);
			intent.putExtra("id", movieid.get(position).toString().trim());
			startActivity(intent);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Fades each image URI in over 500 ms only the first time it loads in the process. The static
	 * synchronized list is shared by every instance and is not cleared in this code, so later
	 * displays of the same URI appear without animation.
	 */
	public static class AnimateFirstDisplayListener extends
			SimpleImageLoadingListener {

		static final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null) {
				try {
					ImageView imageView = (ImageView) view;
					boolean firstDisplay = !displayedImages.contains(imageUri);
					if (firstDisplay) {
						FadeInBitmapDisplayer.animate(imageView, 500);
						displayedImages.add(imageUri);
					}
				} catch (Exception e) {
					e.printStackTrace();

				}
			}
		}

	}

	private ListViewCustomAdapter _adapter = null;

	public class ListViewCustomAdapter extends BaseAdapter {

		public Activity context;
		public ArrayList<String> imgpath, moviename, movieid, releasedate;

		public LayoutInflater inflater;
		ImageLoader imageLoader;

		public ListViewCustomAdapter(Activity context, ArrayList<String> imgpath,
									 ArrayList<String> moviename, ArrayList<String> movieid,
									 ArrayList<String> releasedate) {
			try {
				this.context = context;
				this.imgpath = imgpath;
				this.moviename = moviename;
				this.movieid = movieid;
				this.releasedate = releasedate;

				inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            imageLoader = new ImageLoader(context.getApplicationContext());
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}

		/**
		 * The row count comes from moviename alone; a null or empty list gives 0 rows.
		 */
		public int getCount() {
			return ((moviename != null && moviename.size() > 0) ? moviename.size()
					: 0);
		}

		public Object getItem(int position) {
			return moviename.get(position);
		}

		/**
		 * Every row reports id 0, so onItemClick relies on the position, not this id.
		 */
		public long getItemId(int position) {
			return 0;
		}

		public class ViewHolder {
			CardView rlParent;
			ImageView imgVideo;
			TextView txtsubTitle;
			TextView txtTitle;
			TextView txtDuration;
			ImageView imgClose;
		}

		/**
		 * Reuses convertView through the ViewHolder stored in its tag, so findViewById runs only
		 * when a row is first inflated.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {

			try {
				ViewHolder holder = null;

				if (convertView == null) {
					holder = new ViewHolder();
					convertView = inflater.inflate(R.layout.newupcomingrow,
							null);
					holder.rlParent = (CardView) convertView
							.findViewById(R.id.rlParent);
					holder.imgVideo = (ImageView) convertView
							.findViewById(R.id.imgVideo);
					holder.txtsubTitle = (TextView) convertView
							.findViewById(R.id.txtsubTitle);
					holder.txtTitle = (TextView) convertView
							.findViewById(R.id.txtTitle);
		            holder.txtDuration=(TextView) convertView.findViewById(R.id.txtDuration);
		            holder.imgClose=(ImageView) convertView.findViewById(R.id.imgClose);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}

				// The image spans the full display width and is width / 1.8 tall; for example,
				// 1080 px wide gives 600 px tall.
				int width = getWindowManager().getDefaultDisplay().getWidth();
				System.out.println(width);
				Double height = new Double(width / 1.8);
				holder.imgVideo.getLayoutParams().height = height.intValue();
				holder.imgVideo.getLayoutParams().width = width;
				holder.txtTitle.getLayoutParams().width = width;

				// Text is set only when the value is non-empty, so a recycled row keeps its
				// earlier text for an empty value.
				if (!Utils.isEmptyOrNullArrayList(moviename)
						&& !Utils.isEmptyOrNull(moviename.get(position)))
					holder.txtTitle.setText(moviename.get(position).toString());
				if (!Utils.isEmptyOrNullArrayList(releasedate)
						&& !Utils.isEmptyOrNull(releasedate.get(position)))
					holder.txtsubTitle
							.setText(releasedate.get(position).toString());

	              // Only in watchlist mode is the remove icon made visible; listType is fixed for
	              // the activity, so every row is in the same mode.
	              if(listType.equalsIgnoreCase("watchlist"))
	              holder.imgClose.setVisibility(View.VISIBLE);

	              // In rating mode the third field holds the rating. It is shown in txtDuration at
	              // 18 sp, and the subtitle is hidden while keeping its space.
	              if(listType.equalsIgnoreCase("ratinglist")){
		              holder.txtsubTitle.setVisibility(View.INVISIBLE);
		              holder.txtDuration.setVisibility(View.VISIBLE);
		              if (!Utils.isEmptyOrNullArrayList(releasedate)
							&& !Utils.isEmptyOrNull(releasedate.get(position)))
					holder.txtDuration.setText(releasedate.get(position).toString());

	               holder.txtDuration.setTextSize(18);
	               }

	              // Opens a confirmation dialog for this row. "Remove" closes the dialog and sends
	              // the row's movie id to callPostRating; the captured position ties both the
	              // message and the id to this row.
	              holder.imgClose.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
                             final Dialog dialog = new Dialog(
									 NewUpcoming.this);
							    dialog.getWindow();
					   			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					   			dialog.setContentView(R.layout.addwatchlist);
					   			TextView txtMessage = (TextView) dialog.findViewById(R.id.txtMessage);
        							Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        							Button btnAddWatchList = (Button) dialog.findViewById(R.id.btnAddWatchList);
        							txtMessage.setText("Do you want to remove '"+moviename.get(position).toString()+"' from your watchlist?");
        							btnAddWatchList.setText("Remove");
        							btnCancel.setOnClickListener(new View.OnClickListener() {

        								@Override
        								public void onClick(View v) {
        									if(dialog!=null){
        										dialog.dismiss();
        									}
        								}
        							});

        							btnAddWatchList.setOnClickListener(new View.OnClickListener() {

        								@Override
        								public void onClick(View v) {
        									if(dialog!=null){
        										dialog.dismiss();
        									}
        									callPostRating(movieid.get(position).toString(), "w");
        								}
        							});

					   			dialog.show();

						}
					});


	             // Uses the shared options and first-display listener, so cached images come back
	             // without a fresh download or a repeated fade.
	             com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imgpath.get(position), holder.imgVideo, options,
	     				animateFirstListener);


			} catch (Exception exception) {
				exception.printStackTrace();
			}
			return convertView;
		}

	}

	Login login;

	public RelativeLayout rlalertlayoutbelow;


	/**
	 * On a worker thread, posts the secure key, the saved passcode, the movie id and action "w" to
	 * the auth URL. The reply is parsed into the login field, which replaceInFav reads on the main
	 * thread after the message below arrives.
	 */
	public void callPostRating(final String idMov, final String actionType) {

		Thread flex_thread = new Thread(new Runnable() {

			public void run() {

				try {

					Looper.prepare();
					Gson gson = new Gson();

					sharedpreferences = getSharedPreferences("MyPrefs",
							Context.MODE_PRIVATE);

					List<NameValuePair> nmpair = new ArrayList<NameValuePair>();
					nmpair.add(new BasicNameValuePair("secure",Constants.SECUREKEY));
					// A missing passcode is sent as an empty string.
					nmpair.add(new BasicNameValuePair("passcode",sharedpreferences.getString("passcode", "")));
					nmpair.add(new BasicNameValuePair("movie_id", idMov));
					nmpair.add(new BasicNameValuePair("action_type", "w"));

					String json = placeOrderWebService(Constants.USER_AUTH_PHP_URL, nmpair);

					// An empty reply leaves login null, and a malformed one makes fromJson throw.
					// In either case the exception is printed, no message is sent, and the grid
					// stays unchanged.
					login = gson.fromJson(json, Login.class);

					Message msg = new Message();

					// arg2 = 2 tells handle to rewrite the stored lists; a refused removal sends 3,
					// which leaves the grid as it is.
					if(login.isSuccess.equalsIgnoreCase("true"))
						msg.arg2=2;
					else
						msg.arg2=3;

					handle.sendMessage(msg);
					Looper.myLooper().quitSafely();
					Looper.loop();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		flex_thread.start();
	}

	/**
	 * Rebuilds both preference strings from the arrays in login, in the id#name#field#image format
	 * joined by ",%" that set2 and set3 parse. For example, two watchlist items give
	 * "m1#n1#d1#i1,%m2#n2#d2#i2".
	 */
	private void replaceInFav() {

		try {

			// Uses the sharedpreferences assigned in callPostRating before the message was sent.
			SharedPreferences.Editor e = sharedpreferences.edit();

			UserRatingData userRatingData[] = login.getUserratingData();
			// An empty rating list leaves the stored ratings as they were; a watch list in the
			// reply, even an empty one, replaces the stored one.
			if (!Utils.isEmptyOrNull(userRatingData)) {
				String strValue = null;
				for (int i = 0; i < userRatingData.length; i++) {
					// strValue is null for the first entry, so no ",%" goes in front of it; every
					// later entry is prefixed with one.
					if (!Utils.isEmptyOrNull(strValue)) {
						strValue = strValue + ",%"
								+ userRatingData[i].getM() + "#"
								+ userRatingData[i].getMname() + "#"
								+ userRatingData[i].getR() + "#"
								+ userRatingData[i].getImg();
					} else {

						strValue = userRatingData[i].getM() + "#"
								+ userRatingData[i].getMname() + "#"
								+ userRatingData[i].getR() + "#"
								+ userRatingData[i].getImg();
					}

				}
				e.putString("userratingData", strValue);
			}

			UserWatchList[] userWatchList = login.getUserwatchlist();
			// A watchlist array with no items leaves strValue null and stores that, so set2 then
			// finds no entries and shows "No record found!".
			if (userWatchList != null) {
				String strValue = null;
				for (int i = 0; i < userWatchList.length; i++) {
					if (!Utils.isEmptyOrNull(strValue)) {
						strValue = strValue + ",%"
								+ userWatchList[i].getMid() + "#"
								+ userWatchList[i].getMname() + "#"
								+ userWatchList[i].getRdate() + "#"
								+ userWatchList[i].getImg();
					} else {

						strValue = userWatchList[i].getMid() + "#"
								+ userWatchList[i].getMname() + "#"
								+ userWatchList[i].getRdate() + "#"
								+ userWatchList[i].getImg();
					}

				}
				e.putString("userwatchlistData", strValue);
			}

			// commit writes synchronously, so set2, which handleMessage calls next, reads the new
			// watchlist.
			e.commit();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passes each listed menu id to MasterActivity.onClick; logout also finishes this activity
	 * first, and any other id is ignored. The search icon has its own listener set in onCreate.
	 */
	@Override
	public void onClick(View v) {
		try {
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
		case R.id.rltxtLogout:
			 finish();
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
		case R.id.rltxtWatchList:
			super.onClick(v);
			break;
		case R.id.rltxtRatingList:
			super.onClick(v);
			break;
		default:
			break;
		}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
