/*
 * Shows a grid of movie stills, or of party and event entries when the launching intent carries a
 * non-empty "events" extra. onCreate picks the mode. It either reuses an events array already in
 * Constants or calls getUpComingWS. That method downloads JSON on a new thread, parses it with
 * Gson into a static array in Constants, and posts a message whose arg2 (1 for stills, 2 for
 * events) tells the handler whether to run set or set1 on the main thread. Both fill the same
 * three parallel lists, imgpath, moviename and movieid, which ListViewCustomAdapter draws and
 * onItemClick reads by position. The static context must be assigned in onCreate before
 * placeOrderWebService runs.
 */
package movies.bollywood.bollywoodmdb;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import movies.bollywood.dto.EventsDTO;
import movies.bollywood.dto.HTTPPoster;
import movies.bollywood.dto.MovieImageDTO;
import movies.bollywood.gallery.Utils;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;

/**
 * 
 * Movie Still List showing Activity
 * 
 */
public class NewMovieStillsList extends MasterActivity implements AdapterView.OnItemClickListener {

	public TextView txtLoading;
	TextView thName = null;
	public RelativeLayout rlalertlayoutbelow;
	/**
	 * Created on the download thread just before parsing, so it is null until the first fetch
	 * starts.
	 */
	public Gson gson;
	private ListViewCustomAdapter _adapter = null;
	private GridView VideoGrid = null;
	/**
	 * Built in onCreate and passed to every displayImage call in the adapter, so no row may be
	 * drawn before onCreate has run.
	 */
	DisplayImageOptions options;
	public ImageLoadingListener animateFirstListener = new MasterActivity.AnimateFirstDisplayListener();

	/**
	 * The "events" intent extra: null or empty selects movie stills, anything else selects parties
	 * and events, both in onCreate and in onItemClick.
	 */
	public String events;
	/**
	 * Holds one entry per DTO at the same index as moviename and imgpath; in events mode it holds
	 * the event URL, not a movie id.
	 */
	public ArrayList<String> movieid;
	public ArrayList<String> moviename;
	public ArrayList<String> imgpath;
	/**
	 * Static so the static placeOrderWebService can hand it to HTTPPoster; it refers to the most
	 * recently created instance.
	 */
	public static Activity context;

	/**
	 * Posts the parameters to the given url and returns the response, or an
	 * empty string on failure.
	 */
	public static String placeOrderWebService(String url, List<NameValuePair> param) {
		// Starts as an empty string, so a ClientProtocolException or IOException returns "" rather
		// than null.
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
	public void onCreate(final Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.newclip);
			// Must come before the fetch below, because the download thread calls
			// placeOrderWebService, which reads this static field.
			context=this;

			com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
			// Configures the shared singleton that getView uses for every cell.
			imageLoader.init(ImageLoaderConfiguration.createDefault(this));
			// Loading, empty-URI and failed images all show no_posters; images are cached in
			// memory and on disk and drawn with a corner radius of 5.
			options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.no_posters)
					.showImageForEmptyUri(R.drawable.no_posters).showImageOnFail(R.drawable.no_posters).cacheInMemory(true)
					.cacheOnDisk(true).considerExifParams(true).displayer(new RoundedBitmapDisplayer(5)).build();
			events=getIntent().getStringExtra("events");
			thName = (TextView) findViewById(R.id.thName);
			thName.setText("Movie Stills");
			VideoGrid = (GridView) findViewById(R.id.VideoGrid);
			txtLoading = (TextView) findViewById(R.id.txtLoading);
			rlalertlayoutbelow = (RelativeLayout) findViewById(R.id.rlalertlayoutbelow);
			txtLoading.setVisibility(View.VISIBLE);
			

			// Without a network nothing is fetched and no ad is requested; NetworkError runs and
			// the loading text stays visible.
			if (Networking.isNetworkAvailable(this))
				{
				// Stills mode always downloads; only the events branch checks for an array that is
				// already loaded.
				if(Utils.isEmptyOrNull(events))
				{
					
				txtLoading.setVisibility(View.VISIBLE);
				

						List<NameValuePair> params = new ArrayList<NameValuePair>();
						params.add(new BasicNameValuePair("secure",Constants.SECUREKEY));
						getUpComingWS(Constants.MOVIEIMAGE_JSON_PHP_URL, "1",
								params);
				}
				else
				{
					thName.setText("Parties & Events");
					// An events array already held in Constants is shown at once, with no second
					// request.
					if(Constants.eventsDTO!=null)
						set1();
					else
					{
						txtLoading.setVisibility(View.VISIBLE);

						{
								List<NameValuePair> params = new ArrayList<NameValuePair>();
								params.add(new BasicNameValuePair("secure",Constants.SECUREKEY));
								getUpComingWS(Constants.PARTIES_EVENTS_JSON_PHP_URL_NEW, "2",
										params);
						}
						
					
				}
				}
				
				// The ad is requested only after the network check passes; the listed test devices
				// receive test ads.
				AdView mAdView = (AdView) findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice("TEST_DEVICE_ID")
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.addTestDevice(
								"2CF3523D47F0CFC8A7523B041D9BB325")
						.addTestDevice(
								"9C75E9349CF38EF5EB2C6C6100E96A7E").build();
				mAdView.loadAd(adRequest);
			} else {
				NetworkError(this);
			}

			// These listeners are attached in both network branches, so search and the menu icons
			// work offline; the menu and dots clicks go to the onClick this activity inherits from
			// MasterActivity.
			ImageView img = (ImageView) findViewById(R.id.search);
			img.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					onSearchRequested();

				}
			});

			ImageView img1 = (ImageView) findViewById(R.id.mainMenu);
			img1.setOnClickListener(this);

			ImageView imgDots = (ImageView) findViewById(R.id.imgdots);
			imgDots.setOnClickListener(this);

		} catch (final Exception e) {
			// Any setup failure is printed and swallowed, which can leave the screen partly
			// initialised.
			System.out.println(e);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	/**
	 * 
	 * This method fetches the movie stills ("1") or the parties and events
	 * list on a background thread and notifies the handler.
	 * 
	 */
	private void getUpComingWS(final String url, final String parameter,final List<NameValuePair> params) {
		// The request runs on a separate thread because Android refuses network I/O on the main
		// thread; results come back only through handle.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// A Looper is prepared because the thread ends in Looper.loop(); it is quit
					// first, so this thread ends after the message is sent.
					Looper.prepare();
					gson = new Gson();
					final Message msg = new Message();
					
					// Blocks until the response arrives; on failure json is the empty string from
					// placeOrderWebService.
					String json=placeOrderWebService(url, params);
					// Only "1", in any letter case, selects stills; every other value is parsed as
					// events.
					if (parameter.equalsIgnoreCase("1"))
					{
						// The result is published through the static field before the message is
						// sent, so the handler reads it from Constants, not from the message.
						Constants.movieImageDTO=gson.fromJson(json,
				    			MovieImageDTO[].class);
						msg.arg2 = 1;

					} else {
						Constants.eventsDTO=gson.fromJson(json,
				    			EventsDTO[].class);
						msg.arg2 = 2;
					}

					// handle belongs to the main thread, so handleMessage runs there and may touch
					// views.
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
	 * This handles the message of WS for showing the loaded list
	 */

	public Handler handle = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			// Created as a field initializer while the activity is constructed on the main thread,
			// so this handler is bound to the main looper.
			super.handleMessage(msg);
			try {
				// A failed request leaves the list null; the user is told instead of waiting.
				if ((msg.arg2 == 1 ? Constants.movieImageDTO : Constants.eventsDTO) == null) {
					warnNoConnection(txtLoading);
				} else if (msg.arg2 == 1) {

					set();
				} else 
				{

					set1();

				}
				// Drops any other pending messages or callbacks on this handler after each result
				// is handled.
				handle.removeCallbacksAndMessages(null);
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * This method shows the movie stills on the grid view
	 * 
	 * 
	 */
	public void set() {
		try {

			List<MovieImageDTO> movieImageObjList = Arrays.asList(Constants.movieImageDTO);
			
			// Fresh lists replace the earlier ones, so the adapter built below never shares lists
			// with a previous adapter.
			imgpath=new ArrayList<String>();
			moviename=new ArrayList<String>();
			movieid=new ArrayList<String>();
			for(MovieImageDTO dto:movieImageObjList)
			{
				imgpath.add(dto.getImgpath());
				moviename.add(dto.getMoviename());
				movieid.add(dto.getMovieid());
			}

			// A new adapter is built each time; with 12 DTOs, getCount returns 12 and positions 0
			// to 11 index all three lists.
			_adapter = new ListViewCustomAdapter(this, imgpath,
					moviename, movieid);

			VideoGrid.setAdapter(_adapter);
			VideoGrid.setOnItemClickListener(this);
			_adapter.notifyDataSetChanged();
			// The loading text is hidden and the content area shown only once the adapter is
			// attached.
			txtLoading.setVisibility(View.GONE);
			rlalertlayoutbelow.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method shows the parties and events on the grid view
	 * 
	 * 
	 */
	public void set1() {
		
		try {

			List<EventsDTO> eventsObjList = Arrays.asList(Constants.eventsDTO);

			imgpath=new ArrayList<String>();
			moviename=new ArrayList<String>();
			movieid=new ArrayList<String>();
			for(EventsDTO dto:eventsObjList)
			{
				// Events reuse the stills lists: the image path, the description as the caption,
				// and the event URL in movieid.
				imgpath.add(dto.getImagepath());
				moviename.add(dto.getEvdesc());
				movieid.add(dto.getUrl());
			}

			_adapter = new ListViewCustomAdapter(this, imgpath,
					moviename, movieid);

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
	 * Handle Item click of the grid and open the movie stills or the event
	 * photos.
	 * 
	 */
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {

		try {
			// The mode is read from events again, so each position maps to the list that set or
			// set1 filled for that mode.
			if(Utils.isEmptyOrNull(events))
				Utils.MovieStills(movieid.get(position).toString().trim(), this);
			else
				Utils.EventsPhotos(movieid.get(position).toString().trim(), this);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The Class ListViewCustomAdapter use for custom list adapter class
	 */
	public class ListViewCustomAdapter extends BaseAdapter {

		public Activity context;
		public LayoutInflater inflater;

		public ArrayList<String> imgpath;
		public ArrayList<String> moviename;
		public ArrayList<String> movieid;
		ImageLoader imageLoader;

		/**
		 * Constructor for initialization
		 * 
		 * 
		 */
		public ListViewCustomAdapter(Activity context, ArrayList<String> imgpath, ArrayList<String> moviename,ArrayList<String> movieid) {
			try {
				this.context = context;
				this.imgpath = imgpath;
				this.moviename = moviename;
				this.movieid = movieid;
				inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				imageLoader = new ImageLoader(context.getApplicationContext());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public int getCount() {
			// Counts by moviename; a null or empty list gives 0, and the grid shows no cells.
			return moviename != null && moviename.size() > 0 ? moviename.size() : 0;
		}

		@Override
		public Object getItem(final int position) {
			return moviename.get(position);

		}

		@Override
		public long getItemId(final int position) {
			// Every row reports id 0; clicks rely on position instead.
			return 0;
		}

		public class ViewHolder {

			ImageView videoImage;
			TextView movieDuration;
			TextView movieViews;
			TextView movieName;
			TextView MovieTitle;
			RelativeLayout rlParent;

		}

		@Override
		public View getView(final int position, final View convertView1,
				final ViewGroup parent) {
			View convertView = convertView1;
			ViewHolder holder = null;
			try {
				
				
				// A new row is inflated and its views cached in a ViewHolder tag; a recycled row
				// reuses that tag.
				if (convertView == null) {
					holder = new ViewHolder();
					convertView = inflater.inflate(R.layout.vidoelistview_item_row, null);
					holder.rlParent = (RelativeLayout) convertView.findViewById(R.id.rlParent);
					holder.videoImage = (ImageView) convertView.findViewById(R.id.imgVideo);
					holder.movieDuration = (TextView) convertView.findViewById(R.id.txtDuration);
					holder.movieName = (TextView) convertView.findViewById(R.id.txtMovieName);
					holder.movieViews = (TextView) convertView.findViewById(R.id.txtViews);
					holder.MovieTitle = (TextView) convertView.findViewById(R.id.txtTitle);
					
					convertView.setTag(holder);

				} else {

					holder = (ViewHolder) convertView.getTag();

				}

				

				// The title is written only when non-empty, so an empty name leaves whatever text
				// the reused row view already had.
				if (!Utils.isEmptyOrNullArrayList(moviename)
						&& !Utils.isEmptyOrNull(moviename.get(position))) {
					holder.MovieTitle.setText(moviename.get(position).toString());
				}
				
				holder.movieDuration.setVisibility(View.GONE);
				
				
				
				
				// Uses the shared loader set up in onCreate, with options and MasterActivity's
				// first-display listener; imgpath needs an entry at every position that moviename
				// has.
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imgpath.get(position), holder.videoImage, options, animateFirstListener);
				
				// Alternates row colours by position parity: 0, 2 and 4 get line1, and 1, 3 and 5
				// get line2.
				if (position % 2 == 0) {
					holder.rlParent.setBackgroundColor(getResources().getColor(R.color.line1));
				} else {
					holder.rlParent.setBackgroundColor(getResources().getColor(R.color.line2));
				}

			} catch (Resources.NotFoundException e) {
				// Only a missing resource is caught here; any other exception reaches the grid.
				e.printStackTrace();
			}
			return convertView;
		}

	}

	
}
