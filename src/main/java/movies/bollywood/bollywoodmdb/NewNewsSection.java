/*
 * Shows a news feed as a grid of full-width images with titles and date text, then opens a tapped
 * article in NewReadNews. onCreate either reuses articles already held in Constants.newsDTOs or
 * Constants.newNewsDTO, or calls getUpComingWS. That method fetches JSON on a background thread,
 * parses it with Gson into Constants.newNewsDTO and posts an empty message. The handler then runs
 * set() on the main thread, which flattens the articles into parallel lists that the adapter reads
 * by position. Pressing back clears both shared arrays, so the next visit fetches again.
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
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import movies.bollywood.dto.HTTPPoster;
import movies.bollywood.dto.NEWSDTO;
import movies.bollywood.gallery.Utils;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;

public class NewNewsSection extends MasterActivity implements AdapterView.OnItemClickListener {

	/**
	 * Parallel lists indexed by grid position. id holds each article's body HTML, which
	 * onItemClick forwards as "newsid".
	 */
	public ArrayList<String> image, title, id, datetime;
	public Gson gson;
	/**
	 * Static so that the static placeOrderWebService can pass an activity to HTTPPoster; it is set
	 * in onCreate before any request starts.
	 */
	public static Activity context;
	DisplayImageOptions options;
	/**
	 * A single listener instance is shared by every row.
	 */
	public ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	private ListViewCustomAdapter _adapter = null;
	private GridView VideoGrid = null;
	public TextView txtLoading;
	public RelativeLayout rlalertlayoutbelow;
	String feedType;
	TextView thName;

	/**
	 * Created as a field initializer while the activity is built on the main thread, so it is
	 * bound to the main looper and handleMessage runs where set() may touch views.
	 */
	public Handler handle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {
				// A failed request leaves the result null; the user is told instead of waiting.
				if (Constants.newNewsDTO != null)
					set();
				else
					warnNoConnection(txtLoading);
				// Drops any other queued messages so set() is not repeated for the same result.
				handle.removeCallbacksAndMessages(null);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	};

	/**
	 * If an IOException or protocol error occurs, this returns an empty string instead of
	 * throwing. Gson then parses that empty string to null, and the handler tells the user.
	 */
	public static String placeOrderWebService(String url, List<NameValuePair> param) {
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
			setContentView(R.layout.newclip);
			context = NewNewsSection.this;
			feedType = getIntent().getStringExtra("str");
			String text = getIntent().getStringExtra("text");
			com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader
					.getInstance();
			// Universal Image Loader is initialised with its default configuration each time this
			// screen is created, before the adapter uses the singleton.
			imageLoader.init(ImageLoaderConfiguration.createDefault(this));
			// The nocover drawable stands in while an image loads, for an empty URI and on
			// failure. Images are cached in memory and on disk, and a rounding radius of 0 keeps
			// square corners.
			options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.nocover)
					.showImageForEmptyUri(R.drawable.nocover).showImageOnFail(R.drawable.nocover).cacheInMemory(true)
					.cacheOnDisk(true).considerExifParams(true).displayer(new RoundedBitmapDisplayer(0)).build();

			thName = (TextView) findViewById(R.id.thName);
			thName.setText(text);
			VideoGrid = (GridView) findViewById(R.id.VideoGrid);
			txtLoading = (TextView) findViewById(R.id.txtLoading);
			rlalertlayoutbelow = (RelativeLayout) findViewById(R.id.rlalertlayoutbelow);
			txtLoading.setVisibility(View.VISIBLE);
			if (Networking.isNetworkAvailable(this)) {
				txtLoading.setVisibility(View.VISIBLE);
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("secure", Constants.SECUREKEY));
				
				// A fetch happens only when neither shared array holds data. Otherwise no request
				// is made and set() draws from memory.
				if (Constants.newsDTOs == null && Constants.newNewsDTO==null) {
					// The "str" extra picks the feed. "bnews" selects box office news and anything
					// else selects general news. If the extra is missing, feedType is null and this
					// throws into the catch below.
					if (feedType.equalsIgnoreCase("bnews")){
						getUpComingWS(Constants.NEWS_BOX_OFFICE_JSON_PHP_URL, "1", params);
					}
					else{
						getUpComingWS(Constants.NEWS_JSONS_PHP_URL, "1", params);
					}
				} else {
					if (Constants.newsDTOs != null) {
						// set() reads only newNewsDTO, so newsDTOs is copied there first and takes
						// precedence when both are set.
						Constants.newNewsDTO = Constants.newsDTOs;
					}
					set();
				}

				AdView mAdView = (AdView) findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID")
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("2CC9A00E5932A4ED14913E311318579C")
						.addTestDevice("9C7B36BA8556F69D0D7E194F711218EF").build();
				mAdView.loadAd(adRequest);
			} else {
				NetworkError(this);
			}

			ImageView img = (ImageView) findViewById(R.id.search);
			img.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					onSearchRequested();
				}
			});

			ImageView img1 = (ImageView) findViewById(R.id.mainMenu);
			img1.setOnClickListener(this);
			ImageView imgDots = (ImageView) findViewById(R.id.imgdots);
			imgDots.setOnClickListener(this);

			FontChangeCrawler fontChanger = new FontChangeCrawler(getAssets(), "RobotoRegular.ttf");
			// The font replacement runs over the whole content view after all of its views are
			// found.
			fontChanger.replaceFonts((ViewGroup) this.findViewById(android.R.id.content));
		} catch (Exception e) {
			System.out.println(e);

		}
	}
	
	/**
	 * The back key clears both shared arrays before the normal back handling, so a later visit
	 * fetches again. Other keys are not passed to super, and false is returned in every case.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Constants.newsDTOs = null;
			Constants.newNewsDTO=null;
			super.onKeyDown(keyCode, event);
		}
		return false;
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
	 * This runs the request off the UI thread. The parameter argument is not used. The looper is
	 * quit before Looper.loop(), so the thread ends once the message is sent.
	 */
	private void getUpComingWS(final String url, final String parameter,final List<NameValuePair> params) {

		new Thread(new Runnable() {
			public void run() {

				try {
					Looper.prepare();

					gson = new Gson();
					String json=placeOrderWebService(url, params);
					// Constants.newNewsDTO is written on this background thread and then read by
					// the handler on the main thread after the message arrives.
					Constants.newNewsDTO = gson.fromJson(json, NEWSDTO[].class);
					// The message carries no data; the handler only checks whether
					// Constants.newNewsDTO is set.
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

	public void set() {
		try {
			// Articles map one-to-one to rows: cover to image, title to title, body HTML to id,
			// and datetime to datetime.
			List<NEWSDTO> newsDTOObjList = Arrays.asList(Constants.newNewsDTO);
			image = new ArrayList<String>();
			title = new ArrayList<String>();
			id = new ArrayList<String>();
			datetime = new ArrayList<String>();
			for (NEWSDTO note : newsDTOObjList) {
				image.add(note.getCover());
				title.add(note.getTitle());
				id.add(note.getBody_html());
				datetime.add(note.getDatetime());

			}
			// The argument order makes title the adapter's moviename and datetime its releasedate.
			_adapter = new ListViewCustomAdapter(NewNewsSection.this, image, title, id, datetime);
			VideoGrid.setAdapter(_adapter);
			VideoGrid.setOnItemClickListener(this);
			_adapter.notifyDataSetChanged();
			txtLoading.setVisibility(View.GONE);
			rlalertlayoutbelow.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public class ListViewCustomAdapter extends BaseAdapter {
		ImageLoader imageLoader;
		public LayoutInflater inflater;
		public ArrayList<String> imgpath, moviename, movieid, releasedate;
		public Activity context;

		public ListViewCustomAdapter(Activity context, ArrayList<String> imgpath, ArrayList<String> moviename,
				ArrayList<String> movieid, ArrayList<String> releasedate) {
			try {
				this.context = context;
				this.imgpath = imgpath;
				this.moviename = moviename;
				this.movieid = movieid;
				this.releasedate = releasedate;
				inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				imageLoader = new ImageLoader(context.getApplicationContext());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public int getCount() {
			// The row count follows the title list (moviename).
			if ((moviename != null) && (moviename.size() > 0)) {
				return moviename.size();
			} else {
				return 0;
			}

		}

		public Object getItem(int position) {
			return this.moviename.get(position);
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			try {
				ViewHolder mHolder;

				if (convertView == null) {
					mHolder = new ViewHolder();

					convertView = this.inflater.inflate(R.layout.newchangeinvidoelistview_item_row, null);
					mHolder.rlParent = (RelativeLayout) convertView.findViewById(R.id.rlParent1);
					mHolder.imgVideo = (ImageView) convertView.findViewById(R.id.imgVideo);
					mHolder.txtsubTitle = (TextView) convertView.findViewById(R.id.txtsubTitle);
					mHolder.txtDuration = (TextView) convertView.findViewById(R.id.txtDuration);
					mHolder.txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
					convertView.setTag(mHolder);
				} else {
					mHolder = (ViewHolder) convertView.getTag();
				}
				// The duration text is hidden on every row, whether it is new or recycled.
				mHolder.txtDuration.setVisibility(View.GONE);
				if (!Utils.isEmptyOrNullArrayList(moviename) && !Utils.isEmptyOrNull(moviename.get(position))) {
					mHolder.txtTitle.setText(moviename.get(position).toString());
				}
				if (!Utils.isEmptyOrNullArrayList(releasedate) && !Utils.isEmptyOrNull(releasedate.get(position))) {
					mHolder.txtsubTitle.setText(releasedate.get(position).toString());
					mHolder.txtsubTitle.setVisibility(View.VISIBLE);
				}

				WindowManager w = getWindowManager();
				Display d = w.getDefaultDisplay();
				int width = d.getWidth();
				System.out.println(width);
				// The image is as wide as the screen, and its height is width / 1.8. For example,
				// width 1080 gives height 600 and width 720 gives height 400.
				Double hei = (width / 1.8);
				mHolder.imgVideo.getLayoutParams().height = hei.intValue();
				mHolder.imgVideo.getLayoutParams().width = width;
				// Loads through the shared options and fade listener, so nocover shows until the
				// bitmap arrives.
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imgpath.get(position),
						mHolder.imgVideo, options, animateFirstListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;

		}

		public class ViewHolder {

			TextView txtTitle, txtsubTitle, txtDuration;
			ImageView imgVideo;
			RelativeLayout rlParent;
		}
	}

	/**
	 * Fades an image in only the first time its URI finishes loading. Later loads of the same URI,
	 * such as on recycled rows, appear at once.
	 */
	public static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		/**
		 * Static and synchronized, so every listener instance and loader thread shares one record
		 * of the URIs already shown. Nothing here clears it, so it lasts as long as the class
		 * stays loaded.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				try {
					ImageView imageView = (ImageView) view;
					boolean firstDisplay = !displayedImages.contains(imageUri);
					if (firstDisplay) {
						// Example: the first completed load of a URI fades in over 500 ms and
						// records the URI, and a second load of that URI skips the animation.
						FadeInBitmapDisplayer.animate(imageView, 500);
						displayedImages.add(imageUri);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int childPosition, long rowId) {
		try {
			 Intent intent = new Intent(NewNewsSection.this, NewReadNews.class);
			 // The article's body HTML is passed as "newsid", together with the current header
			 // text, so NewReadNews can show the same title.
			 intent.putExtra("newsid", id.get(childPosition).toString().trim());
			 intent.putExtra("text", thName.getText().toString().trim());
			 startActivity(intent);


		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
