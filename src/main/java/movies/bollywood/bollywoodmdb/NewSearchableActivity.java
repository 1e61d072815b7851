/*
 * Runs a search for the query in the launching intent and shows the results in two grids, one for
 * movies and one for celebrities. onCreate reads the "query" extra, sets up ads, image options and
 * views, then calls getUpComingWS. That method posts the query on a new thread, stores the parsed
 * SearchDTO in the shared static Constants.searchDTO, and sends an empty message to handle. On the
 * main thread the handler calls set(), which copies each result array into parallel string lists
 * and binds them to the grids; onItemClick reads those same lists to open a movie or celebrity
 * screen. Both adapters draw images with the options and animateFirstListener fields, so onCreate
 * must set options before any results are bound.
 */
package movies.bollywood.bollywoodmdb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.found.amazinglistview.demo.Constants;
import com.found.amazinglistview.demo.ExpandableHeightGridView;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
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

import movies.bollywood.dto.CelebrityDTO;
import movies.bollywood.dto.HTTPPoster;
import movies.bollywood.dto.MoviesDTO;
import movies.bollywood.dto.SearchDTO;
import movies.bollywood.gallery.Utils;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;

public class NewSearchableActivity extends MasterActivity implements AdapterView.OnItemClickListener {

	/**
	 * Built with the no-argument constructor while the activity is constructed, so it runs on the
	 * main thread's looper and set() can touch views; it receives the empty message sent after the
	 * worker stores Constants.searchDTO.
	 */
	public Handler					handle = new Handler(){
		    @Override
		    public void handleMessage(Message msg) {
		    	super.handleMessage(msg);
		    	try{
		    		// A failed request leaves the result null; the user is told instead of waiting.
		    		if (Constants.searchDTO != null)
		    			set();
		    		else
		    			warnNoConnection(txtLoading);
		    		// Drops any further messages or callbacks still queued on this handler, so
		    		// results already shown are not bound a second time.
		    		handle.removeCallbacksAndMessages(null);
		    	}catch(Exception e){
		    		e.printStackTrace();
		    	}		    	
		    }
		  };
	/**
	 * Container made visible by set() once both grids are bound.
	 */
	public RelativeLayout		rlalertlayoutbelow;
	/**
	 * Visible while the request runs; set() hides it and the handler passes it to warnNoConnection
	 * on failure.
	 */
	public TextView				txtLoading;
	public TextView				thName;
	/**
	 * Assigned on the worker thread in getUpComingWS just before parsing.
	 */
	public Gson						gson;
	
	/**
	 * Static so that the static placeOrderWebService can pass it to HTTPPoster; onCreate sets it
	 * to the newest instance.
	 */
	public static Activity	context;
	public boolean flag;

	/**
	 * Returns an empty string when the request throws. Gson then parses that to null, and the
	 * handler tells the user.
	 */
	public static String placeOrderWebService(String url, List<NameValuePair> pairs) {
		String temp = new String();
		try {
			// Relies on the static context, so onCreate must assign it before getUpComingWS
			// starts; exception types other than the two caught here propagate to the worker's
			// catch.
			temp = HTTPPoster.dogetProduct(url, pairs, context);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return temp;
	}

	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.newsearch);
			// Must come before getUpComingWS, whose worker reads context through
			// placeOrderWebService.
			context = this;
			Intent iint = this.getIntent();
			String query = iint.getStringExtra("query");
			ShareData cat = ShareData.getInstance();
			// The empty-string assignment is replaced at once by the query, which is what the
			// shared singleton ends up holding.
			cat.categoryName = "";
			cat.categoryName = query;
			thName = (TextView) findViewById(R.id.thName);
			if (Networking.isNetworkAvailable(this)) {
				AdView mAdView = (AdView) findViewById(R.id.adView);
				// Registering these devices and the emulator makes them receive test ads instead
				// of live ones.
				AdRequest adRequest = new AdRequest.Builder()
																			.addTestDevice("TEST_DEVICE_ID")
																			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
																			.addTestDevice("2CC9A00E5932A4ED14913E311318579C")
																			.addTestDevice("9C7B36BA8556F69D0D7E194F711218EF")
																			.build();
				mAdView.loadAd(adRequest);
			} else {
				NetworkError(NewSearchableActivity.this);
			}
			ImageLoader imageLoader = ImageLoader.getInstance();
			imageLoader.init(ImageLoaderConfiguration.createDefault(NewSearchableActivity.this));
			// The same placeholder drawable covers loading, a null or empty URI and a failed load;
			// images are cached in memory and on disk, and a corner radius of 0 leaves them
			// square.
			options = new DisplayImageOptions.Builder()
																				.showImageOnLoading(R.drawable.no_posters)
																				.showImageForEmptyUri(R.drawable.no_posters)
																				.showImageOnFail(R.drawable.no_posters)
																				.cacheInMemory(true)
																				.cacheOnDisk(true)
																				.considerExifParams(true)
																				.displayer(new RoundedBitmapDisplayer(0))
																				.build();
			thName.setText("Search for '" + query + "'");
		  VideoGrid = (ExpandableHeightGridView) findViewById(R.id.VideoGrid);
	    VideoGridCele = (ExpandableHeightGridView) findViewById(R.id.VideoGridCele);
	    txtLoading = (TextView)findViewById(R.id.txtLoading);
	    rlalertlayoutbelow = (RelativeLayout)findViewById(R.id.rlalertlayoutbelow);
	    // Loading text is shown before the request starts and hidden again only by set().
	    txtLoading.setVisibility(View.VISIBLE);
			if (Networking.isNetworkAvailable(NewSearchableActivity.this)) {
				txtLoading.setVisibility(View.VISIBLE);
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				// The query is sent both as the "data" form field and appended to the URL.
				params.add(new BasicNameValuePair("secure", Constants.SECUREKEY));
				params.add(new BasicNameValuePair("data", query));
				getUpComingWS(Constants.SEARCH_JSON_PHP_URL + query, "1", params);
			} else {
				NetworkError(NewSearchableActivity.this);
			}
			ImageView img = (ImageView) findViewById(R.id.search);
			img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the system search UI; the search intent it produces comes back through
					// onNewIntent.
					onSearchRequested();
				}
			});
			ImageView img1 = (ImageView) findViewById(R.id.mainMenu);
			// The activity itself is the click listener, so these taps go to the onClick it
			// inherits, since this class only adds OnItemClickListener.
			img1.setOnClickListener(this);

			ImageView imgDots = (ImageView) findViewById(R.id.imgdots);
			imgDots.setOnClickListener(this);
		} catch (Exception e) {
			// Any exception here skips the rest of setup and is only printed.
			System.out.println(e);
		}
	}

	/*Funtion is used to set the new intent.*/
	@Override
	protected void onNewIntent(Intent intent) {
		try {
			// Replaces the stored intent first so that getIntent in handleIntent returns the new
			// search.
			setIntent(intent);
			handleIntent(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*This Function restarts the activity for a new search intent.*/
	private void handleIntent(Intent intent) {
		try {
			// Only ACTION_SEARCH intents matter; finishing and restarting with the new intent
			// makes onCreate run again with the new "query" extra, so no result state has to be
			// reset by hand; other actions are ignored.
			if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
				Intent intent1 = getIntent();
				finish();
				startActivity(intent1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Paired with activityStop in onStop so analytics sees this screen's visible period.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	private void getUpComingWS(final String url, final String parameter, final List<NameValuePair> params) {
		// Each call starts a fresh thread; the network request cannot run on the main thread.
		Thread thread = new Thread(new Runnable() {
			public void run() {
				try {
					// Looper.prepare gives this worker thread its own looper. Looper.loop below
					// only returns if that looper quits, so it is quit after the message is sent.
					Looper.prepare();
					gson = new Gson();
					String json = placeOrderWebService(url, params);
					// The parsed result goes into the shared static before the message is sent, so
					// the handler reads the finished value when it runs.
					Constants.searchDTO = gson.fromJson(json, SearchDTO.class); 
					// The message carries nothing; the handler only uses its arrival as the
					// signal.
					Message msg = new Message();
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

	private ListViewCustomAdapter1				_adapter				= null;
	private ListViewCustomAdapter					_adapterCele			= null;
	private ExpandableHeightGridView	VideoGrid		= null;
	private ExpandableHeightGridView	VideoGridCele	= null;
	public ArrayList<String> 	imgpath;
	public ArrayList<String> 	moviename;
	public ArrayList<String> 	movieid;
	public ArrayList<String> 	releasedate;
	public ArrayList<String> 	data;
	
	public ArrayList<String> 	imgpath1;
	public ArrayList<String> 	moviename1;
	public ArrayList<String> 	movieid1;
	public ArrayList<String> 	releasedate1;
	public ArrayList<String> 	data1;
	String						str;
	
	/**
	 * Builds two sets of parallel lists in which index i of each list describes the same result,
	 * e.g. 2 movies and 3 celebrities give five movie lists of size 2 and five celebrity lists of
	 * size 3; if either array is null, Arrays.asList throws, the catch prints it and the loading
	 * text stays up.
	 */
	public void set() {
		try {
			MoviesDTO[] array = Constants.searchDTO.getMovies();
			CelebrityDTO[] arrayCelebrity = Constants.searchDTO.getCelebrity();
			// Fresh lists each call, so results from an earlier bind are not mixed in.
			imgpath = new ArrayList<String>();
			moviename = new ArrayList<String>();
			movieid = new ArrayList<String>();
			releasedate = new ArrayList<String>();
			data = new ArrayList<String>();
			
			imgpath1 = new ArrayList<String>();
			moviename1 = new ArrayList<String>();
			movieid1 = new ArrayList<String>();
			releasedate1 = new ArrayList<String>();
			data1 = new ArrayList<String>();
			List<MoviesDTO> movieObjList = Arrays.asList(array);
			for (MoviesDTO movieDTO : movieObjList) {
				imgpath.add(movieDTO.getImagename());
				moviename.add(movieDTO.getMoviename());
				movieid.add(movieDTO.getMovieid());
				releasedate.add(movieDTO.getReleasedate());
				// Tags every movie row with its type; onItemClick checks this tag.
				data.add("movies");
			}
			_adapter = new ListViewCustomAdapter1(NewSearchableActivity.this, imgpath,moviename,movieid,releasedate,data);
			VideoGrid.setExpanded(true);
			VideoGrid.setAdapter(_adapter);
			_adapter.notifyDataSetChanged();
			VideoGrid.setOnItemClickListener(this);
			
			List<CelebrityDTO> celebrityObjList = Arrays.asList(arrayCelebrity);
			for (CelebrityDTO celebrityDTO : celebrityObjList) {
				imgpath1.add(celebrityDTO.getImagepath());
				moviename1.add(celebrityDTO.getCelebrityname());
				movieid1.add(celebrityDTO.getCelebrityid());
				// The celebrity's category name goes into the release-date slot, so the adapter
				// shows it in parentheses under the name.
				releasedate1.add(celebrityDTO.getCategory_name());
				data1.add("celebrity");
			}
			_adapterCele = new ListViewCustomAdapter(NewSearchableActivity.this, imgpath1,moviename1,movieid1,releasedate1,data1);
			VideoGridCele.setExpanded(true);
			VideoGridCele.setAdapter(_adapterCele);
			_adapterCele.notifyDataSetChanged();
			VideoGridCele.setOnItemClickListener(this);
			
			// Only reached when both grids were bound without an exception.
			txtLoading.setVisibility(View.GONE);
			rlalertlayoutbelow.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/*This Function is used to call the new page on clicking the image.*/
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		try{
			// Clicks are routed by which grid sent them; the movie grid's rows are all tagged
			// "movies" by set(), so they open the overview screen with the trimmed movie id.
			if(parent.getId() != R.id.VideoGridCele){
				if (data.get(position).equalsIgnoreCase("movies")) {
					// Cleared before opening so a value from an earlier movie is not left in the
					// shared static.
					Constants.overviewDTO = null;
					Intent in = new Intent(this, NewMOverview.class);
					in.putExtra("id", movieid.get(position).toString().trim());
					startActivity(in);
				} else {
					Utils.callCelebrity(movieid1.get(position).toString().trim(), this);
				}
			}else{
				// Celebrity grid clicks pass the trimmed celebrity id at the same position.
				Utils.callCelebrity(movieid1.get(position).toString().trim(), this);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}

	/**
	 * Adapter used for loading the movie results grid.
	 */
	public class ListViewCustomAdapter1 extends BaseAdapter {
		/**
		 * Holds the very lists set() built, so each list must be at least as long as moviename,
		 * which sets the row count.
		 */
		public ArrayList<String> 	imgpath;
		public ArrayList<String>	moviename;
		public ArrayList<String>	movieid;
		public ArrayList<String>	releasedate;
		public ArrayList<String>	data;
		public LayoutInflater		inflater;
		public Activity						context;

		public ListViewCustomAdapter1(Activity context,ArrayList<String> imgpath, ArrayList<String> moviename, ArrayList<String> movieid,
																	ArrayList<String> releasedate,ArrayList<String> data) {
			try {
				this.context = context;
				this.imgpath = imgpath;
				this.moviename = moviename;
				this.movieid = movieid;
				this.releasedate = releasedate;
				this.data = data;
				inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public int getCount() {
			// A null or empty name list yields 0 rows instead of throwing.
			return (moviename != null && moviename.size() > 0) ? moviename.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return moviename.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are not used, so every row reports 0.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			try {
				// A new row is inflated only when there is no recycled view; its child views are
				// cached in the tag so reuse skips findViewById.
				if (convertView == null) {
					holder = new ViewHolder();
					convertView = inflater.inflate(R.layout.newsearchrow1, null);
					holder.rlParent = (RelativeLayout) convertView.findViewById(R.id.rlParent);
					holder.textView1 = (TextView) convertView.findViewById(R.id.textView1);
					holder.txtsubTitle = (TextView) convertView.findViewById(R.id.txtsubTitle);
					holder.imgBanner1 = (ImageView) convertView.findViewById(R.id.imgBanner1);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				// Recycled rows keep the visibility of whatever they showed before, so both views
				// are hidden first and shown again only when there is data.
				holder.txtsubTitle.setVisibility(View.GONE);
				holder.imgBanner1.setVisibility(View.GONE);
				
				// Tests the row-type tag, which set() always fills, so an image load starts for
				// every row; a null or empty path shows the placeholder from options.
				if (!Utils.isEmptyOrNull(data.get(position))) {
					ImageLoader.getInstance().displayImage(imgpath.get(position).toString(), holder.imgBanner1, options, animateFirstListener);
					holder.imgBanner1.setVisibility(View.VISIBLE);
				}
				if (!Utils.isEmptyOrNull(moviename.get(position))) {
					holder.txtsubTitle.setText(Html.fromHtml("<b>" + moviename.get(position).toString() + "</b>"));
					holder.txtsubTitle.setVisibility(View.VISIBLE);
				}
					// When a release date is present the bold name is replaced by plain
					// "name\n(date)"; HTML parsing treats the newline as a space, so name A and
					// date B show as "A (B)".
					if (!Utils.isEmptyOrNull(releasedate.get(position))) {
						holder.txtsubTitle.setText(Html.fromHtml(""
								+ moviename.get(position).toString() + "\n" + "("
								+ releasedate.get(position).toString() + ")"));
					}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}

		/**
		 * Caches a movie row's child views between bindings.
		 */
		public class ViewHolder {
			RelativeLayout	rlParent;
			TextView				textView1;
			TextView				txtsubTitle;
			ImageView				imgBanner1;
		}
	}
	
	/**
	 * Adapter used for loading the celebrity results grid.
	 */
	public class ListViewCustomAdapter extends BaseAdapter {
		/**
		 * Same list-sharing rule as the movie adapter, but here releasedate holds celebrity
		 * category names.
		 */
		public ArrayList<String> 	imgpath;
		public ArrayList<String>	moviename;
		public ArrayList<String>	movieid;
		public ArrayList<String>	releasedate;
		public ArrayList<String>	data;
		public LayoutInflater		inflater;
		public Activity						context;

		public ListViewCustomAdapter(Activity context,ArrayList<String> imgpath, ArrayList<String> moviename, ArrayList<String> movieid,
																	ArrayList<String> releasedate,ArrayList<String> data) {
			try {
				this.context = context;
				this.imgpath = imgpath;
				this.moviename = moviename;
				this.movieid = movieid;
				this.releasedate = releasedate;
				this.data = data;
				inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public int getCount() {
			return (moviename != null && moviename.size() > 0) ? moviename.size() : 0;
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
			ViewHolder holder = null;
			try {
				if (convertView == null) {
					holder = new ViewHolder();
					// Celebrity rows use their own layout and banner view id.
					convertView = inflater.inflate(R.layout.newsearchrow, null);
					holder.rlParent = (RelativeLayout) convertView.findViewById(R.id.rlParent);
					holder.textView1 = (TextView) convertView.findViewById(R.id.textView1);
					holder.txtsubTitle = (TextView) convertView.findViewById(R.id.txtsubTitle);
					holder.imgBanner = (ImageView) convertView.findViewById(R.id.imgBanner);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				holder.txtsubTitle.setVisibility(View.GONE);
				holder.imgBanner.setVisibility(View.GONE);
				
				if (!Utils.isEmptyOrNull(data.get(position))) {
					ImageLoader.getInstance().displayImage(imgpath.get(position).toString(), holder.imgBanner, options, animateFirstListener);
					holder.imgBanner.setVisibility(View.VISIBLE);
				}
				if (!Utils.isEmptyOrNull(moviename.get(position))) {
					holder.txtsubTitle.setText(Html.fromHtml("<b>" + moviename.get(position).toString() + "</b>"));
					holder.txtsubTitle.setVisibility(View.VISIBLE);
				}
					// Shows the category name in parentheses after the celebrity name.
					if (!Utils.isEmptyOrNull(releasedate.get(position))) {
						holder.txtsubTitle.setText(Html.fromHtml(""
								+ moviename.get(position).toString() + "\n" + "("
								+ releasedate.get(position).toString() + ")"));
					}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}

		/**
		 * Caches a celebrity row's child views between bindings.
		 */
		public class ViewHolder {
			RelativeLayout	rlParent;
			TextView				textView1;
			TextView				txtsubTitle;
			ImageView				imgBanner;
		}
	}

	/*#####################################################################################################################
	 Universal Image Loader Code Starts here 
	#####################################################################################################################*/
	DisplayImageOptions options;
	/**
	 * One listener shared by both adapters, so the first-display record covers movie and celebrity
	 * images alike.
	 */
	public ImageLoadingListener	animateFirstListener	= new AnimateFirstDisplayListener();
	
	/**
	 * Fades an image in over 500 ms only the first time its URI finishes loading; the static list
	 * keeps that record across activity instances.
	 */
	public static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
		static final List<String>	displayedImages	= Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			// A failed load gives a null bitmap, so nothing is animated or recorded.
			if (loadedImage != null) {
				try {
					ImageView imageView = (ImageView) view;
					// A URI already in the list is shown without a fade, so a row scrolled back
					// into view or the same poster on a rerun of the search appears at once.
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
	/*########################################################################################################################
	##########################################################################################################################
	 Universal Image Loader Code Ends here
	##########################################################################################################################
	*/
}
