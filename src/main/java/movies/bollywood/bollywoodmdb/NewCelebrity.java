/*
 * Shows a grid of celebrities fetched from a web service and opens a celebrity when a cell is
 * tapped. onCreate sets up image options and the ad. With a network, it starts a worker thread
 * that posts the secure key, parses the JSON reply into a CelebrityDTO array and stores it in the
 * static Constants.celebrityDTO. The worker then messages handle, which runs on the UI thread and
 * calls set2. set2 copies the DTO fields into parallel lists, and the adapter reads them by
 * position. Tapping a cell passes that position's celebrity id to Utils.callCelebrity.
 */
package movies.bollywood.bollywoodmdb;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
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

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;

@SuppressWarnings("unused")
public class NewCelebrity extends MasterActivity implements
		AdapterView.OnItemClickListener {
	/**
	 * This is static because the static placeOrderWebService passes it to HTTPPoster. onCreate
	 * sets it before the fetch starts.
	 */
	public static Activity context;
	public ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	DisplayImageOptions options;
	private ListViewCustomAdapter _adapter = null;
	public TextView txtLoading;
	public RelativeLayout rlalertlayoutbelow;
	private GridView VideoGrid = null;
	public ArrayList<String> imgpath;
	public ArrayList<String> moviename;
	public ArrayList<String> movieid;
	public ArrayList<String> releasedate;
	public Gson gson;
	String screenTitle;

	/**
	 * On a protocol or I/O error this returns the empty string. Gson turns an empty string into
	 * null, so handle then warns the user.
	 */
	public static String placeOrderWebService(String url,
			List<NameValuePair> param) {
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
		setContentView(R.layout.newclip1);
		context = this;
		
		screenTitle = getIntent().getStringExtra("str");
			com.nostra13.universalimageloader.core.ImageLoader imageLoader=com.nostra13.universalimageloader.core.ImageLoader.getInstance();
			imageLoader.init(ImageLoaderConfiguration.createDefault(this));
			// One placeholder covers loading, an empty URI and a failed load. Images are cached in
			// memory and on disk and drawn with corners rounded by 5.
			options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.no_posters) 
					.showImageForEmptyUri(R.drawable.no_posters) 
					.showImageOnFail(R.drawable.no_posters) 
					.cacheInMemory(true) 
					.cacheOnDisk(true) 
					.considerExifParams(true) 
					.displayer(new RoundedBitmapDisplayer(5))
					.build();
			TextView thName = (TextView) findViewById(R.id.thName);
			thName.setText(screenTitle);
			VideoGrid = (GridView) findViewById(R.id.VideoGrid);
			txtLoading = (TextView) findViewById(R.id.txtLoading);
			rlalertlayoutbelow = (RelativeLayout)findViewById(R.id.rlalertlayoutbelow);
			txtLoading.setVisibility(View.VISIBLE);
			if (Networking.isNetworkAvailable(this)) {
				
				AdView mAdView = (AdView) findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder()
			    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			     .addTestDevice("TEST_DEVICE_ID")
			  .addTestDevice("2CC9A00E5932A4ED14913E311318579C") 
			  .addTestDevice("9C7B36BA8556F69D0D7E194F711218EF")
			    .build();
						mAdView.loadAd(adRequest);
				txtLoading.setVisibility(View.VISIBLE);
				// parameters sent to the server

				List<NameValuePair> params = new ArrayList<NameValuePair>();
				// The secure key is the only parameter posted.
				params.add(new BasicNameValuePair("secure", Constants.SECUREKEY));

				// calling celebrity list web service.
				getUpComingWS(Constants.CELEBRITY_LIST_PHP_URL, "2", params);
			}
			else{
			
				NetworkError(this);
				
			}
			
			ImageView img = (ImageView) findViewById(R.id.search);

			// attach a OnClickListener.
			img.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					NewCelebrity.this.onSearchRequested();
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
	 * The handler is built while the activity is constructed, on the main thread, so handleMessage
	 * may touch views.
	 */
	public Handler handle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				
				super.handleMessage(msg);
				// A failed request leaves the result null; the user is told instead of waiting.
				if (Constants.celebrityDTO != null)
					set2();
				else
					warnNoConnection(txtLoading);
				// Clears any later pending messages, so the list is built at most once per
				// delivered message.
				handle.removeCallbacksAndMessages(null);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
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

	private void getUpComingWS(final String url,final String parameter,
			final List<NameValuePair> params) {
		// The worker thread prepares its own Looper and quits it after posting the result, so it
		// ends after the fetch.
		new Thread(new Runnable() {
			public void run() {
				try {
					Looper.prepare();
					gson = new Gson();
					String json;

		
					
						json = placeOrderWebService(url, params);

				
					Message msg = new Message();
					// The DTO array is stored before the message is sent, so the handler always
					// sees this fetch's result.
					Constants.celebrityDTO = gson
							.fromJson(json, CelebrityDTO[].class);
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
	 * The four lists are rebuilt in DTO order, so index i in each describes the same celebrity.
	 * The adapter keeps these same list objects.
	 */
	public void set2() {
		try {
		
	
			List<CelebrityDTO> CelebrityDTOObjList = Arrays
					.asList(Constants.celebrityDTO);
			imgpath = new ArrayList<String>();
			moviename = new ArrayList<String>();
			movieid = new ArrayList<String>();
			releasedate = new ArrayList<String>();
		
			for (CelebrityDTO dto : CelebrityDTOObjList) {
				imgpath.add(dto.getImgpath());
				moviename.add(dto.getCelename());
				movieid.add(dto.getCeleid());
				releasedate.add(dto.getCelename());
			}
		
				_adapter = new ListViewCustomAdapter(this, imgpath,moviename,movieid,releasedate);
				VideoGrid.setAdapter(_adapter);
				VideoGrid.setOnItemClickListener(this);
				_adapter.notifyDataSetChanged();
				// The loading text is hidden and the lower layout shown only after the adapter is
				// attached.
				txtLoading.setVisibility(View.GONE);
				rlalertlayoutbelow.setVisibility(View.VISIBLE);
		
				
				
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	

	/**
	 * Each row shows imgpath, moviename and releasedate at its position. The lists must be at
	 * least as long as moviename, which sets the count.
	 */
	public class ListViewCustomAdapter extends BaseAdapter {

		public Activity context;
		public LayoutInflater inflater;
		public ArrayList<String> moviename;
		public ArrayList<String> imgpath;
		public ArrayList<String> movieid;
		ImageLoader imageLoader;
		public ArrayList<String> releasedate;

		public ListViewCustomAdapter(Activity context,
				ArrayList<String> imgpathList,
				ArrayList<String> monamesList,
				ArrayList<String> movieidList,
				ArrayList<String> releasedateList) {
		
			super();
			this.context = context;
			this.imgpath = imgpathList;
			this.moviename = monamesList;
			this.movieid = movieidList;
			this.releasedate = releasedateList;
			inflater = (LayoutInflater) context
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			imageLoader = new ImageLoader(context.getApplicationContext());
			
		}



		@Override
		public int getCount() {
			// A null or empty name list gives zero rows.
			return (moviename != null && moviename.size() > 0) ? moviename.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return moviename.get(position);
		}

		@Override
		public long getItemId(int position) {
		
			// Every row reports id 0. onItemClick uses the position instead.
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			try
			{
			ViewHolder holder;

			// Views are recycled, so the holder caches child lookups. An empty title or subtitle
			// clears its view, so no text from an earlier row stays.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.newcelebrityrow, null);

				holder.rlParent = (RelativeLayout)convertView
						.findViewById(R.id.rlParent);
				holder.imgVideo = (ImageView) convertView
				.findViewById(R.id.imgVideo);
			
				holder.txtsubTitle = (TextView) convertView
				.findViewById(R.id.txtsubTitle);
				holder.txtTitle = (TextView) convertView
				.findViewById(R.id.txtTitle);
				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The title is set only if the list is non-empty and the entry is non-empty; otherwise
			// it is cleared.
			if((!movies.bollywood.gallery.Utils.isEmptyOrNullArrayList(moviename)) && (!(movies.bollywood.gallery.Utils.isEmptyOrNull(moviename.get(position)))))
				holder.txtTitle.setText(moviename.get(position).toString());
			else
				holder.txtTitle.setText("");
			if((!movies.bollywood.gallery.Utils.isEmptyOrNullArrayList(releasedate)) && (!(movies.bollywood.gallery.Utils.isEmptyOrNull(releasedate.get(position)))))
				holder.txtsubTitle.setText(releasedate.get(position).toString());
			else
				holder.txtsubTitle.setText("");
			// The shared options and listener apply to every row, and the image URL comes from the
			// same position as the title.
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imgpath.get(position), holder.imgVideo, options, animateFirstListener);
		
			// Rows alternate colours: positions 0 and 2 get line1, positions 1 and 3 get line2.
			if(position%2 == 0)
			{
				holder.rlParent.setBackgroundColor(getResources().getColor(R.color.line1));
			}else
			{holder.rlParent.setBackgroundColor(getResources().getColor(R.color.line2));}	
			}catch(Resources.NotFoundException e)
			{
				e.printStackTrace();
			}
			return convertView;
		}

		public class ViewHolder {
		
			ImageView imgVideo;
			RelativeLayout rlParent;
			TextView txtTitle;
			TextView txtsubTitle;
			
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// The id is trimmed before it is passed on, so surrounding whitespace from the service
			// is dropped.
			movies.bollywood.gallery.Utils.callCelebrity(movieid.get(position).toString().trim(), this);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * Fades an image in only the first time its URI finishes loading in this process.
	 */
	public static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		/**
		 * This is static and synchronized, so it is shared by every listener and activity instance
		 * across loader threads. It grows by one entry per distinct URI.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {

				try{
				ImageView imageView = (ImageView) view;
				// A URI's first completed load fades in over 500 ms. When the same URI loads again
				// after scrolling, it is already listed and appears without animation.
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
				
				}catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}
}
