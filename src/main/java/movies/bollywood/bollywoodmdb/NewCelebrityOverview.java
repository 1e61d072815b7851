/*
 * Shows one celebrity's profile screen. onCreate binds fixed-size arrays of tile views and, when a
 * network is present, getUpComingWS fetches the profile for the intent's id on a worker thread and
 * parses it with Gson into the shared Constants.celebrityOverviewDTO. The worker then messages
 * handle, which runs set() on the main thread. set() fills the header and up to three videos, six
 * photos, six filmography entries, three news items and six events through setContent, and hides
 * sections that come back empty. onClick maps each tapped view id to an index into the lists and
 * arrays that set() built.
 */
package movies.bollywood.bollywoodmdb;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.found.amazinglistview.demo.Constants;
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

import movies.bollywood.dto.CelebrityOverviewDTO;
import movies.bollywood.dto.CommentsDTO;
import movies.bollywood.dto.EventsDTO;
import movies.bollywood.dto.Filmography;
import movies.bollywood.dto.HTTPPoster;
import movies.bollywood.dto.NEWSDTO;
import movies.bollywood.dto.Photos;
import movies.bollywood.dto.VideoDTO;
import movies.bollywood.gallery.ImageDetailActivity;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;

/**
 * Acts as its own click listener for every tile and every more link; menu ids it does not handle
 * itself are passed on to MasterActivity.onClick.
 */
public class NewCelebrityOverview extends MasterActivity implements AdapterView.OnItemClickListener, View.OnClickListener
{

	LinearLayout llParent;
	ArrayList<CommentsDTO> venues;
	public Dialog dialog;
	public CommentsDTO commentDTO;
	public TextView textView1;
	private ImageView imgShare;
	public ImageView imgMovieBanner;
	RelativeLayout playMovieVideo;
	String videoURL;

	/**
	 * Fling thresholds used by SwipeGestureDetector: a vertical move must exceed 120 px and its
	 * vertical speed must exceed 200 px per second.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;

	/**
	 * Per-section lists are rebuilt by set() on each load. They hold every item the reply
	 * returned, while the tiles show only the first few, and onClick reads them by tile index.
	 */
	public ArrayList<String> moviename;
	public ArrayList<String> moviename1;
	public ArrayList<String> moviename2;
	public ArrayList<String> celemoviename;
	public ArrayList<String> name;
	public ArrayList<String> title;
	public ArrayList<String> videoid;
	public ArrayList<String> simgurl;
	public ArrayList<String> imagepath;
	public ArrayList<String> movieid;
	public ArrayList<String> celemovieid;
	public ArrayList<String> imgpath;
	public ArrayList<String> image;
	public ArrayList<String> event_name;
	public ArrayList<String> imagepathEvents;
	public ArrayList<String> celeimagepath;
	public ArrayList<String> url;
	public ArrayList<String> titleNews;
	public ImageView imgupcoming1;
	public ImageView imgupcoming2;
	public ImageView imgupcoming3;
	public ImageView imgupcoming4;
	public ImageView imgupcoming5;

	/**
	 * animateFirstListener only fades an image in, while animateFirstListener1 also enlarges the
	 * frame of short images; setContent picks one by its value argument.
	 */
	public ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	public ImageLoadingListener animateFirstListener1 = new AnimateFirstDisplayListener1();
	/**
	 * Static so that the static placeOrderWebService can hand it to HTTPPoster; onCreate sets it
	 * to the newest instance of this screen.
	 */
	public static Activity context;
	public ArrayList<String> comment;
	public ArrayList<String> celebrityname;
	public ArrayList<String> media_name;
	public ArrayList<String> cnt;
	public ArrayList<String> datetime;
	public ArrayList<String> authorname;
	public ArrayList<String> celebrityid;
	public ArrayList<String> idNews;
	public ArrayList<String> external_video_source;
	public ArrayList<String> urlEvents;

	LinearLayout llEvents, llNews, llImages, llVideos, llBanner, llLike, llDirector, llProducer;
	CardView cllEvents, cllNews, cllImages, cllVideos, cllLike;
	public TextView txtUrl1, txtUrl2, txtUrl3, txtMedia1, txtMedia2, txtMedia3, txtGiveRating, txtReviews, txtFeedBack, txtFollowFacebook, txtFollowTwitter, txtFollowGoogle, txtAboutUs, txtShareWith, txtHome, txtNewRealease, txtShowTimes, txtCelebrities, txtParties, txtUpComing, txtLatesMovie, txtMovieName, txtBanner, txtProducer, txtDirector;
	public TextView txtExit, txtNewsDialog, txtSongs, txtTrailersDialog, txtVideosDialog;

	DisplayImageOptions options;
	public TextView txtNews1, txtNews2, txtNews3;
	public ImageView imgNews1, imgNews2, imgNews3;
	public ImageView imgVideos1, imgVideos2, imgVideos3;
	public ImageView imgPlay1, imgPlay2, imgPlay3;
	public ImageView imgImages1, imgImages2, imgImages3, imgImages4, imgImages5, imgImages6;
	public TextView txtEvents1, txtEvents2, txtEvents3, txtEvents4, txtEvents5, txtEvents6;
	public ImageView imgEvents1, imgEvents2, imgEvents3, imgEvents4, imgEvents5, imgEvents6;

	static String idMov;

	TextView txtBioMore, txtVideosMore, txtFilmographyMore, txtNewsMore, txtImagesMore, txtEventsMore;

	/**
	 * Sends the secure key and idMov as name-value pairs, also appends idMov to the URL, and
	 * returns whatever HTTPPoster.dogetProduct gives back. On a ClientProtocolException or
	 * IOException it logs the error and returns the empty string created above, and getUpComingWS
	 * hands that to Gson.
	 */
	public static String placeOrderWebService(String WEBSERVICE_URL)
	{
		String temp = new String();
		try
		{
			List<NameValuePair> parameters = new ArrayList<NameValuePair>();
			parameters.add(new BasicNameValuePair("secure", Constants.SECUREKEY));
			parameters.add(new BasicNameValuePair("id", idMov));
			temp = HTTPPoster.dogetProduct(WEBSERVICE_URL + idMov, parameters, context);
		} catch (ClientProtocolException e)
		{
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		return temp;
	}

	TextView txtLoading;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);
			// The layout must be set before any findViewById below; without it those lookups would
			// find no views.
			setContentView(R.layout.newcelebrityoverview);
			context = this;
			txtBioMore = (TextView) findViewById(R.id.txtBioMore);
			txtBioMore.setOnClickListener(this);
			txtVideosMore = (TextView) findViewById(R.id.txtVideosMore);
			txtVideosMore.setOnClickListener(this);
			txtFilmographyMore = (TextView) findViewById(R.id.txtFilmographyMore);
			txtFilmographyMore.setOnClickListener(this);
			txtNewsMore = (TextView) findViewById(R.id.txtNewsMore);
			txtNewsMore.setOnClickListener(this);
			txtImagesMore = (TextView) findViewById(R.id.txtImagesMore);
			txtImagesMore.setOnClickListener(this);
			txtEventsMore = (TextView) findViewById(R.id.txtEventsMore);
			txtEventsMore.setOnClickListener(this);
			llVideos = (LinearLayout) findViewById(R.id.llVideos);
			llImages = (LinearLayout) findViewById(R.id.llImages);
			llEvents = (LinearLayout) findViewById(R.id.llEvents);
			llLike = (LinearLayout) findViewById(R.id.llLike);
			llNews = (LinearLayout) findViewById(R.id.llNews);

			cllVideos = (CardView) findViewById(R.id.cllVideos);
			cllImages = (CardView) findViewById(R.id.cllImages);
			cllEvents = (CardView) findViewById(R.id.cllEvents);
			cllLike = (CardView) findViewById(R.id.cllLike);
			cllNews = (CardView) findViewById(R.id.cllNews);

			llBanner = (LinearLayout) findViewById(R.id.llBanner);

			llDirector = (LinearLayout) findViewById(R.id.llDirector);
			llProducer = (LinearLayout) findViewById(R.id.llProducer);

			playMovieVideo = (RelativeLayout) findViewById(R.id.playMovieVideo);
			playMovieVideo.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
				}
			});

			// Stored in a static field because the static placeOrderWebService reads it from a
			// background thread; onResume sets it back when this screen shows again.
			idMov = getIntent().getStringExtra("id");

			textView1 = (TextView) findViewById(R.id.textView1);
			textView1.setText("Overview");
			txtBanner = (TextView) findViewById(R.id.txtBanner);
			txtDirector = (TextView) findViewById(R.id.txtDirector);
			txtMovieName = (TextView) findViewById(R.id.txtMovieName);
			txtProducer = (TextView) findViewById(R.id.txtProducer);
			imgMovieBanner = (ImageView) findViewById(R.id.imgMovieBanner);

			imgShare = (ImageView) findViewById(R.id.imgShare);
			imgShare.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					movies.bollywood.gallery.Utils.callShareIntent(shareUrl, NewCelebrityOverview.this);
				}
			});

			// The view arrays were created by their field initializers when the instance was
			// built, so they can be filled here. Index k of each array is the k-th tile of its
			// section.
			imgupcomingArr[0] = (ImageView) findViewById(R.id.imgupcoming);
			imgupcomingArr[1] = (ImageView) findViewById(R.id.imgupcoming1);
			imgupcomingArr[2] = (ImageView) findViewById(R.id.imgupcoming2);
			imgupcomingArr[3] = (ImageView) findViewById(R.id.imgupcoming3);
			imgupcomingArr[4] = (ImageView) findViewById(R.id.imgupcoming4);
			imgupcomingArr[5] = (ImageView) findViewById(R.id.imgupcoming5);

			imgupcomingArr[0].setOnClickListener(this);
			imgupcomingArr[1].setOnClickListener(this);
			imgupcomingArr[2].setOnClickListener(this);
			imgupcomingArr[3].setOnClickListener(this);
			imgupcomingArr[4].setOnClickListener(this);
			imgupcomingArr[5].setOnClickListener(this);

			txtUpcomingNameArr[0] = (TextView) findViewById(R.id.txtUpcomingName);
			txtUpcomingNameArr[1] = (TextView) findViewById(R.id.txtUpcomingName1);
			txtUpcomingNameArr[2] = (TextView) findViewById(R.id.txtUpcomingName2);
			txtUpcomingNameArr[3] = (TextView) findViewById(R.id.txtUpcomingName3);
			txtUpcomingNameArr[4] = (TextView) findViewById(R.id.txtUpcomingName4);
			txtUpcomingNameArr[5] = (TextView) findViewById(R.id.txtUpcomingName5);

			txtVideos[0] = (TextView) findViewById(R.id.txtVideos);
			txtVideos[1] = (TextView) findViewById(R.id.txtVideos1);
			txtVideos[2] = (TextView) findViewById(R.id.txtVideos2);

			imgVideos[0] = (ImageView) findViewById(R.id.imgVideos);
			imgVideos[1] = (ImageView) findViewById(R.id.imgVideos1);
			imgVideos[2] = (ImageView) findViewById(R.id.imgVideos2);

			imgPlay[0] = (ImageView) findViewById(R.id.imgPlay);
			imgPlay[1] = (ImageView) findViewById(R.id.imgPlay1);
			imgPlay[2] = (ImageView) findViewById(R.id.imgPlay2);

			imgImages[0] = (ImageView) findViewById(R.id.imgImages);
			imgImages[1] = (ImageView) findViewById(R.id.imgImages1);
			imgImages[2] = (ImageView) findViewById(R.id.imgImages2);
			imgImages[3] = (ImageView) findViewById(R.id.imgImages3);
			imgImages[4] = (ImageView) findViewById(R.id.imgImages4);
			imgImages[5] = (ImageView) findViewById(R.id.imgImages5);

			txtNews[0] = (TextView) findViewById(R.id.txtNews);
			txtNews[1] = (TextView) findViewById(R.id.txtNews1);
			txtNews[2] = (TextView) findViewById(R.id.txtNews2);

			imgNews[0] = (ImageView) findViewById(R.id.imgNews);
			imgNews[1] = (ImageView) findViewById(R.id.imgNews1);
			imgNews[2] = (ImageView) findViewById(R.id.imgNews2);

			txtEvents[0] = (TextView) findViewById(R.id.txtEvents);
			txtEvents[1] = (TextView) findViewById(R.id.txtEvents1);
			txtEvents[2] = (TextView) findViewById(R.id.txtEvents2);
			txtEvents[3] = (TextView) findViewById(R.id.txtEvents3);
			txtEvents[4] = (TextView) findViewById(R.id.txtEvents4);
			txtEvents[5] = (TextView) findViewById(R.id.txtEvents5);

			imgEvents[0] = (ImageView) findViewById(R.id.imgEvents);
			imgEvents[1] = (ImageView) findViewById(R.id.imgEvents1);
			imgEvents[2] = (ImageView) findViewById(R.id.imgEvents2);
			imgEvents[3] = (ImageView) findViewById(R.id.imgEvents3);
			imgEvents[4] = (ImageView) findViewById(R.id.imgEvents4);
			imgEvents[5] = (ImageView) findViewById(R.id.imgEvents5);

			imgVideos[0].setOnClickListener(this);
			imgVideos[1].setOnClickListener(this);
			imgVideos[2].setOnClickListener(this);

			imgImages[0].setOnClickListener(this);
			imgImages[1].setOnClickListener(this);
			imgImages[2].setOnClickListener(this);
			imgImages[3].setOnClickListener(this);
			imgImages[4].setOnClickListener(this);
			imgImages[5].setOnClickListener(this);

			imgNews[0].setOnClickListener(this);
			imgNews[1].setOnClickListener(this);
			imgNews[2].setOnClickListener(this);
			imgEvents[0].setOnClickListener(this);
			imgEvents[1].setOnClickListener(this);
			imgEvents[2].setOnClickListener(this);
			imgEvents[3].setOnClickListener(this);
			imgEvents[4].setOnClickListener(this);
			imgEvents[5].setOnClickListener(this);

			// The shared image loader is initialised with default settings here, before set() and
			// setContent reach it through getInstance().
			com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
			imageLoader.init(ImageLoaderConfiguration.createDefault(this));
			// Every tile uses these options: the nocover drawable while loading, for an empty URI
			// and on failure, caching in memory and on disk, and a rounded displayer with radius
			// 0.
			options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.nocover).showImageForEmptyUri(R.drawable.nocover).showImageOnFail(R.drawable.nocover).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new RoundedBitmapDisplayer(0)).build();

			txtLoading = (TextView) findViewById(R.id.txtLoading);
			llParent = (LinearLayout) findViewById(R.id.llParent);
			// The content stays hidden behind the loading text until set() reveals it. Without a
			// network, or if the worker never sends its message, it stays hidden.
			llParent.setVisibility(View.GONE);
			txtLoading.setVisibility(View.VISIBLE);
			// The fetch and the banner ad are requested only when Networking reports a connection;
			// otherwise the settings dialog is shown instead.
			if (Networking.isNetworkAvailable(this))
			{
				getUpComingWS();
				AdView mAdView = (AdView) findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID").addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("2CC9A00E5932A4ED14913E311318579C").addTestDevice("9C7B36BA8556F69D0D7E194F711218EF").build();
				mAdView.loadAd(adRequest);
			} else
			{
				NetworkError(this);
			}

			ImageView imgSearch = (ImageView) findViewById(R.id.search);
			imgSearch.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					onSearchRequested();
				}
			});

			ImageView imgMainMenu = (ImageView) findViewById(R.id.mainMenu);
			imgMainMenu.setOnClickListener(this);

			ImageView imgDots = (ImageView) findViewById(R.id.imgdots);
			imgDots.setOnClickListener(this);
			FontChangeCrawler fontChanger = new FontChangeCrawler(getAssets(), "RobotoRegular.ttf");
			fontChanger.replaceFonts((ViewGroup) this.findViewById(android.R.id.content));

		} catch (Exception e)
		{
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// idMov is static and shared by all instances, so a second copy of this screen opened for
		// another celebrity overwrites it. Resetting it from this screen's own intent keeps the
		// image-gallery and review taps on this screen's id.
		idMov = getIntent().getStringExtra("id");
	}

	/**
	 * Opens the full-size image viewer at index i. That index matches the photo's position in the
	 * order set() used for both the tiles and Utils.largeStrings.
	 */
	private void callBigImages(int i, View v)
	{
		try
		{
			Intent myIntent = new Intent(NewCelebrityOverview.this, ImageDetailActivity.class);
			myIntent.putExtra("extra_image", i);
			if (movies.bollywood.gallery.Utils.hasJellyBean())
			{
				// The scale-up animation starts from the tapped tile's bounds, from 0,0 to its
				// width and height, so the new screen appears to grow out of that tile.
				ActivityOptions options = ActivityOptions.makeScaleUpAnimation(v, 0, 0, v.getWidth(), v.getHeight());
				startActivity(myIntent, options.toBundle());
			} else
			{
				startActivity(myIntent);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Delegates to the gallery Utils. The argument is the news item's body_html, which set()
	 * stores in idNews.
	 */
	private void callNews(String id)
	{
		try
		{
			movies.bollywood.gallery.Utils.callNews(id, this, getString(R.string.news));
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void callMoverview(String id)
	{
		try
		{
			movies.bollywood.gallery.Utils.callMoverview(id, this);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Utils.luanchVideo takes the source before the id, so the two arguments are passed in the
	 * reverse of this method's order.
	 */
	private void callLunchVideo(String videoID, String External_video_source)
	{
		try
		{
			movies.bollywood.gallery.Utils.luanchVideo(External_video_source, videoID, this);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * onCreate fills these arrays in tile order. set() writes item k of each section into slot k,
	 * and onClick maps each view id back to the same k.
	 */
	private TextView[] txtVideos = new TextView[3];

	private ImageView[] imgVideos = new ImageView[3];
	private ImageView[] imgPlay = new ImageView[3];

	private TextView[] txtUpcomingNameArr = new TextView[6];
	private ImageView[] imgupcomingArr = new ImageView[6];

	/**
	 * Runs the request off the UI thread, stores the parsed result in the shared
	 * Constants.celebrityOverviewDTO, then posts to handle so set() runs on the main thread.
	 * The looper is quit before Looper.loop(), so this worker thread ends after the message is sent.
	 */
	private void getUpComingWS()
	{
		new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					Looper.prepare();
					Gson gson1 = new Gson();
					// Runs on the worker thread, so the network call does not block the UI.
					String temp = placeOrderWebService(Constants.OVERVIEW_CELEBRITY_JSON_NEW_PHP_URL);
					// The result is published through a static field that the handler and the more
					// screens read. If Gson throws on the reply, the catch below logs it, no
					// message is sent, and the loading text stays up.
					Constants.celebrityOverviewDTO = gson1.fromJson(temp, CelebrityOverviewDTO.class);
					Message msg = new Message();
					// The handler does not read arg2; any message it receives leads to the same
					// null check and call to set().
					msg.arg2 = 1;
					handle.sendMessage(msg);
					Looper.myLooper().quitSafely();
					Looper.loop();
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Movie ids of the filmography tiles in tile order, filled by set() and read by the
	 * imgupcoming taps. Slots past the number of filmography entries stay null.
	 */
	private String[] id = new String[6];
	public TextView txtUpcomingName, txtUpcomingName1, txtUpcomingName2, txtUpcomingName3, txtUpcomingName4, txtUpcomingName5, txtUpcomingName6, txtVideos1, txtVideos2, txtVideos3;

	public ImageView imgupcoming, imgupcoming6;
	private ImageView[] imgImages = new ImageView[6];
	private TextView[] txtNews = new TextView[3];

	private ImageView[] imgNews = new ImageView[3];
	private TextView[] txtEvents = new TextView[6];

	private ImageView[] imgEvents = new ImageView[6];

	/**
	 * Shows a dialog that back and outside touches cannot dismiss. The positive button opens the
	 * wireless settings and the negative one only closes the dialog. Nothing here starts the fetch
	 * again afterwards.
	 */
	@Override
	public void NetworkError(Context mContext)
	{
		try
		{
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			alertDialogBuilder.setTitle(R.string.networkerror);
			alertDialogBuilder.setMessage(R.string.network).setCancelable(false).setPositiveButton(R.string.networkbtn, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int id)
				{
					Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
					startActivity(intent);
				}
			}).setNegativeButton(R.string.networkbtncancel, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int id)
				{
					dialog.cancel();
				}
			});
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Built on the main thread when the activity is constructed, so a Handler made without a
	 * Looper argument binds to the main looper, and handleMessage runs where views may be touched.
	 */
	public Handler handle = new Handler()
	{
		@Override
		public void handleMessage(Message message)
		{
			super.handleMessage(message);
			try
			{
				// When the shared DTO is null, only a toast is shown and the content stays hidden
				// behind the loading text.
				if (Constants.celebrityOverviewDTO != null)
				{
					set();
				} else
				{
					Toast.makeText(NewCelebrityOverview.this, "Please check internet connection.", Toast.LENGTH_SHORT).show();
				}
				// Drops any other messages still queued for this handler once one has been
				// processed.
				handle.removeCallbacksAndMessages(null);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	};

	String strMovieName, strPlot;
	private String shareUrl;

	/**
	 * Must run on the main thread after Constants.celebrityOverviewDTO is set. It creates every
	 * per-section list anew, so a second call replaces the earlier lists rather than appending to
	 * them.
	 */
	public void set()
	{
		try
		{
			CelebrityOverviewDTO celebrityDTO = Constants.celebrityOverviewDTO;

			// Read by the share icon when it is tapped; that icon is made visible only at the end
			// of this method.
			shareUrl = celebrityDTO.getShare_url();

			strMovieName = celebrityDTO.getCelebrityname();

			if (!movies.bollywood.gallery.Utils.isEmptyOrNull(celebrityDTO.getCelebrityname()))
			{
				txtMovieName.setText(celebrityDTO.getCelebrityname());
			}

			if (!movies.bollywood.gallery.Utils.isEmptyOrNull(celebrityDTO.getDateofbirth()))
			{
				// A date of birth shorter than six characters is not shown, so a four-character
				// value, for example, leaves the row hidden.
				if (celebrityDTO.getDateofbirth().length() >= 6)
				{
					txtBanner.setVisibility(View.VISIBLE);
					llBanner.setVisibility(View.VISIBLE);
					txtBanner.setText(celebrityDTO.getDateofbirth());
				}
			}

			// The banner is made visible only when an image id is present, but the image is loaded
			// from getImagename further down either way.
			if (!movies.bollywood.gallery.Utils.isEmptyOrNull(celebrityDTO.getImage_id()))
			{
				imgMovieBanner.setVisibility(View.VISIBLE);
			}

			if (!movies.bollywood.gallery.Utils.isEmptyOrNull(celebrityDTO.getBirthplace()))
			{
				txtDirector.setVisibility(View.VISIBLE);
				llDirector.setVisibility(View.VISIBLE);
				txtDirector.setText(celebrityDTO.getBirthplace());
			}

			if (!movies.bollywood.gallery.Utils.isEmptyOrNull(celebrityDTO.getBio()))
			{
				txtProducer.setVisibility(View.VISIBLE);
				llProducer.setVisibility(View.VISIBLE);
				// The bio is rendered as HTML here, while the raw text is kept in strPlot for the
				// biography screen that txtBioMore opens.
				txtProducer.setText(Html.fromHtml(celebrityDTO.getBio()));
				strPlot = celebrityDTO.getBio();
				txtBioMore.setVisibility(View.VISIBLE);
			}

			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(celebrityDTO.getImagename(), imgMovieBanner, options, animateFirstListener);
			List<VideoDTO> videoObjList;
			if (celebrityDTO.getVideos() != null)
			{
				// Every video goes into the lists that the play taps read, but only the first
				// three get tiles. count stops at 3 because it rises only inside the tile branch.
				videoObjList = Arrays.asList(celebrityDTO.getVideos());
				Constants.videoDTO = celebrityDTO.getVideos();
				moviename = new ArrayList<String>();
				title = new ArrayList<String>();
				videoid = new ArrayList<String>();
				external_video_source = new ArrayList<String>();
				simgurl = new ArrayList<String>();
				int count = 0;
				for (VideoDTO videoDTOobj : videoObjList)
				{
					moviename.add(videoDTOobj.getMoviename());
					simgurl.add(videoDTOobj.getSimgurl());
					title.add(videoDTOobj.getTitle());
					videoid.add(videoDTOobj.getVideoid());
					external_video_source.add(videoDTOobj.getExternal_video_source());
					// count <= 2 limits tiles to indices 0, 1 and 2, the size of imgVideos; a
					// fourth video is added to the lists but gets no tile.
					if (count <= 2)
					{
						imgPlay[count].setVisibility(View.VISIBLE);
						setContent(videoDTOobj.getSimgurl(), videoDTOobj.getTitle(), imgVideos[count], txtVideos[count], 0, 1);
						count++;

					}
				}

				// No tiles means no videos, so both the inner layout and its card are hidden.
				if (count == 0)
				{
					llVideos.setVisibility(View.GONE);
					cllVideos.setVisibility(View.GONE);
				}
			}

			// A list the reply leaves out counts as empty, so its section is hidden and the
			// sections after it are still filled.
			if (celebrityDTO.getPhotos() == null)
				celebrityDTO.setPhotos(new Photos[0]);
			if (celebrityDTO.getFilmography() == null)
				celebrityDTO.setFilmography(new Filmography[0]);
			if (celebrityDTO.getNews() == null)
				celebrityDTO.setNews(new NEWSDTO[0]);
			if (celebrityDTO.getEvents() == null)
				celebrityDTO.setEvents(new EventsDTO[0]);
			imgpath = new ArrayList<String>();
			moviename1 = new ArrayList<String>();
			movieid = new ArrayList<String>();
			int count = 0;
			// length1 indexes every photo, while count covers only the first six tiles.
			int length1 = 0;
			// Sized from getPhotos().length, one slot per photo.
			Utils.largeStrings = new String[celebrityDTO.getPhotos().length];

			for (Photos photosDTO : celebrityDTO.getPhotos())
			{
				// Slots 0 to 5 match the six imgImages views. Photos use the plain fade listener,
				// and the screen-wide sizing is off.
				if (count <= 5)
				{
					setContent(photosDTO.getImagepath(), null, imgImages[count], null, 1, 0);
					count++;
				}
				
				// String.replace swaps every occurrence of photos for photol, so a path such as
				// a/photos/b.jpg becomes a/photol/b.jpg. largeStrings gets an entry for each
				// photo, not only for the six shown.
				Utils.largeStrings[length1] = photosDTO.getImagepath().replace("photos", "photol");
				length1++;
			}
			if (count == 0)
			{
				llImages.setVisibility(View.GONE);
				cllImages.setVisibility(View.GONE);
			}

			celeimagepath = new ArrayList<String>();
			celemovieid = new ArrayList<String>();
			celemoviename = new ArrayList<String>();
			count = 0;
			// Published before the loop, so other screens see the whole filmography array.
			Constants.celebrityFilmographyDTO = celebrityDTO.getFilmography();

			for (Filmography filmographyDTO : celebrityDTO.getFilmography())
			{
				// The lists take getCover, while the tile below uses getImagepath from the same
				// entry.
				celeimagepath.add(filmographyDTO.getCover());
				celemovieid.add(filmographyDTO.getMovieid());
				celemoviename.add(filmographyDTO.getMoviename());
				if (count <= 5)
				{
					setContent(filmographyDTO.getImagepath(), filmographyDTO.getMoviename(), imgupcomingArr[count], txtUpcomingNameArr[count], 0, 0);
					// Remembers the movie id of tile k, so a tap on imgupcoming k opens that
					// movie.
					id[count] = filmographyDTO.getMovieid();
					count++;
				}
			}
			if (count == 0)
			{
				llLike.setVisibility(View.GONE);
				cllLike.setVisibility(View.GONE);
			}

			titleNews = new ArrayList<String>();
			idNews = new ArrayList<String>();
			image = new ArrayList<String>();
			count = 0;
			Constants.newsDTOs = celebrityDTO.getNews();

			for (NEWSDTO news : celebrityDTO.getNews())
			{
				titleNews.add(news.getTitle());
				// The body HTML, not an id, is stored in idNews, and the tapped news tile later
				// passes it to callNews.
				idNews.add(news.getBody_html());
				image.add(news.getImage());
				if (count <= 2)
				{
					// News tiles use value 0 and Big 1, so they are screen-wide and short images
					// get the larger frame.
					setContent(news.getImage(), news.getTitle(), imgNews[count]
							, txtNews[count], 0, 1);
					count++;
				}
			}
			if (count == 0)
			{
				llNews.setVisibility(View.GONE);
				cllNews.setVisibility(View.GONE);
			}
			event_name = new ArrayList<String>();
			imagepathEvents = new ArrayList<String>();
			urlEvents = new ArrayList<String>();
			Constants.eventsDTO = celebrityDTO.getEvents();
			count = 0;
			for (EventsDTO eventDTOObj : celebrityDTO.getEvents())
			{
				event_name.add(eventDTOObj.getEvent_name());
				imagepathEvents.add(eventDTOObj.getImagepath());
				// urlEvents is read by the imgEvents taps in tile order.
				urlEvents.add(eventDTOObj.getUrl());
				if (count <= 5)
				{
					// Event tiles use value 1 and Big 0: plain fade, no resizing, up to six tiles.
					setContent(eventDTOObj.getImagepath(), eventDTOObj.getEvent_name(), imgEvents[count], txtEvents[count], 1, 0);
					count++;
				}
			}
			if (count == 0)
			{
				llEvents.setVisibility(View.GONE);
				cllEvents.setVisibility(View.GONE);
			}

			// Reached only after every section is filled. If an exception stops the method
			// earlier, the catch logs it and the loading text stays up.
			llParent.setVisibility(View.VISIBLE);
			txtLoading.setVisibility(View.GONE);
			imgShare.setVisibility(View.VISIBLE);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
	}

	/**
	 * Fades an image in over 500 ms only the first time any instance of this class shows its URI.
	 * The static list is shared by all instances and lasts as long as the process, so the same URI
	 * loaded again appears at once.
	 */
	public static class AnimateFirstDisplayListener extends SimpleImageLoadingListener
	{
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
		{
			// A load with no bitmap gets no animation and no frame change.
			if (loadedImage != null)
			{
				try
				{
					ImageView imageView = (ImageView) view;
					boolean firstDisplay = !displayedImages.contains(imageUri);
					if (firstDisplay)
					{
						FadeInBitmapDisplayer.animate(imageView, 500);
						displayedImages.add(imageUri);
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Works like the listener above but keeps its own list, so a URI already faded by the other
	 * class still fades once here. It also gives short bitmaps a larger frame.
	 */
	public static class AnimateFirstDisplayListener1 extends SimpleImageLoadingListener
	{
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
		{
			if (loadedImage != null)
			{
				try
				{

					ImageView imageView = (ImageView) view;

					// very short images get a fixed-size frame
					if (loadedImage.getHeight() < 100)
					{
						// Example: an 80 px tall bitmap gets a frame 300 px wide and 190 px tall.
						RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(300, loadedImage.getHeight() + 110);
						view.setLayoutParams(layoutParams);
					}
					boolean firstDisplay = !displayedImages.contains(imageUri);
					if (firstDisplay)
					{
						FadeInBitmapDisplayer.animate(imageView, 500);
						displayedImages.add(imageUri);
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Routes each tap by view id. Menu ids go to MasterActivity, tile ids read index k of the list
	 * or array set() filled, and the more links publish the shared DTO's arrays through Constants
	 * before opening the matching list screen. A missing entry throws inside the try and is only
	 * logged.
	 */
	@Override
	public void onClick(View v)
	{
		try
		{
			switch (v.getId())
			{

			case R.id.txtNotifications:
			case R.id.txtShareWith:
			case R.id.txtGiveRating:
			case R.id.txtFeedBack:
			case R.id.txtFollowFacebook:
			case R.id.txtFollowTwitter:
			case R.id.txtFollowGoogle:
			case R.id.txtAboutUs:
			case R.id.imgdots:
			case R.id.mainMenu:
			case R.id.rltxtHome:
			case R.id.rltxtSignIn:
			case R.id.rltxtUpComing:
			case R.id.rltxtNewRelease:
			case R.id.rltxtReviews:
			case R.id.rltxtTrailers:
			case R.id.rltxtLatest:
			case R.id.rltxtTopMovies:
			case R.id.rltxtSongs:
			case R.id.rltxtVideos:
			case R.id.rltxtTopBSongs:
			case R.id.rltxtNews:
			case R.id.rltxtBoxOffice:
			case R.id.rltxtBO:
			case R.id.rltxtBO1:
			case R.id.rltxtshowtime:
			case R.id.rltxtCelebrities:
			case R.id.rltxtParties:
			case R.id.rltxtWatchList:
			case R.id.rltxtRatingList:
			case R.id.rltxtLogout:
				super.onClick(v);
				break;

			// News tiles 0 to 2 open idNews.get(k), matching the order in which set() filled both.
			case R.id.imgNews:
				callNews(idNews.get(0));
				break;
			case R.id.imgNews1:
				callNews(idNews.get(1));
				break;
			case R.id.imgNews2:
				callNews(idNews.get(2));
				break;

			case R.id.txtNewsMore:
				// Both Constants fields get the full news array from the shared DTO, so the news
				// screen lists every item, not just the three tiles.
				Constants.newsDTOs = Constants.celebrityOverviewDTO.getNews();
				Constants.newNewsDTO = Constants.celebrityOverviewDTO.getNews();
				Intent myIntent = new Intent(NewCelebrityOverview.this, NewNewsSection.class);
				myIntent.putExtra("id", "0");
				myIntent.putExtra("text", getString(R.string.news));
				startActivity(myIntent);
				break;

			case R.id.imgupcoming:
				callMoverview(id[0]);
				break;

			case R.id.imgupcoming1:
				callMoverview(id[1]);
				break;

			case R.id.imgupcoming2:
				callMoverview(id[2]);
				break;

			case R.id.txtBioMore:
				Intent i = new Intent(NewCelebrityOverview.this, PlotActivity.class);
				i.putExtra("str", strPlot);
				i.putExtra("strMovieName", "Biography for " + strMovieName);
				i.putExtra("plot", "Biography");
				startActivity(i);
				break;

			case R.id.txtImagesMore:
				movies.bollywood.gallery.Utils.CelebrityPhotos(idMov, this);
				break;

			// Both screens are started, the review screen first and then the filmography list.
			case R.id.btnWriteReview:
				Intent myIntent2 = new Intent(NewCelebrityOverview.this, WriteReview.class);
				myIntent2.putExtra("movieId", idMov);
				startActivity(myIntent2);
				// falls through to the filmography list

			case R.id.txtFilmographyMore:
				Constants.upComingDTO = null;
				Intent myIntent1 = new Intent(NewCelebrityOverview.this, NewUpcoming.class);
				myIntent1.putExtra("str", "Filmography");
				myIntent1.putExtra("text", "Filmography");
				startActivity(myIntent1);
				break;

			case R.id.imgVideos:
				if (MainActivity.count == 2)
					MainActivity.count = MainActivity.count - 1;
				callLunchVideo(videoid.get(0), external_video_source.get(0));
				break;

			case R.id.imgVideos1:
				if (MainActivity.count == 2)
					MainActivity.count = MainActivity.count - 1;
				callLunchVideo(videoid.get(1), external_video_source.get(1));
				break;

			case R.id.imgVideos2:
				if (MainActivity.count == 2)
					MainActivity.count = MainActivity.count - 1;
				callLunchVideo(videoid.get(2), external_video_source.get(2));
				break;

			case R.id.txtVideosMore:
				// The videos screen gets the full array from the shared DTO, the same array set()
				// stored in Constants.videoDTO.
				Constants.videoDTO = Constants.celebrityOverviewDTO.getVideos();
				Intent myIntentT = new Intent(NewCelebrityOverview.this, NewClipsActivity.class);
				myIntentT.putExtra("parameter", Constants.DIALOGUE);
				myIntentT.putExtra("text", getString(R.string.videos));
				startActivity(myIntentT);
				break;

			// Photo tiles pass their own index and view, so the viewer opens at that photo and
			// animates out of this tile.
			case R.id.imgImages:
				callBigImages(0, v);
				break;

			case R.id.imgImages1:
				callBigImages(1, v);
				break;

			case R.id.imgImages2:
				callBigImages(2, v);
				break;

			case R.id.imgImages3:
				callBigImages(3, v);
				break;

			case R.id.imgImages4:
				callBigImages(4, v);
				break;

			case R.id.imgImages5:
				callBigImages(5, v);
				break;

			case R.id.imgupcoming3:
				callMoverview(id[3]);
				break;

			case R.id.imgupcoming4:
				callMoverview(id[4]);
				break;

			case R.id.imgupcoming5:
				callMoverview(id[5]);
				break;

			// Event tiles open the URL that set() stored at the same index in urlEvents.
			case R.id.imgEvents:
				movies.bollywood.gallery.Utils.EventsPhotos(urlEvents.get(0), this);
				break;

			case R.id.imgEvents1:
				movies.bollywood.gallery.Utils.EventsPhotos(urlEvents.get(1), this);
				break;

			case R.id.imgEvents2:
				movies.bollywood.gallery.Utils.EventsPhotos(urlEvents.get(2), this);
				break;

			case R.id.imgEvents3:
				movies.bollywood.gallery.Utils.EventsPhotos(urlEvents.get(3), this);
				break;

			case R.id.imgEvents4:
				movies.bollywood.gallery.Utils.EventsPhotos(urlEvents.get(4), this);
				break;

			case R.id.imgEvents5:
				movies.bollywood.gallery.Utils.EventsPhotos(urlEvents.get(5), this);
				break;
			// Publishes the full events array and opens NewNewsActivity with id 1, while the news
			// more link above opens NewNewsSection with id 0.
			case R.id.txtEventsMore:
				Constants.eventsDTO = Constants.celebrityOverviewDTO.getEvents();
				Intent i1 = new Intent(NewCelebrityOverview.this, NewNewsActivity.class);
				i1.putExtra("id", "1");
				startActivity(i1);
				break;

			case R.id.imgCast:
				callCelebrities(celebrityid.get(0));
				break;

			case R.id.imgCast1:
				callCelebrities(celebrityid.get(1));
				break;

			case R.id.imgCast2:
				callCelebrities(celebrityid.get(2));
				break;

			case R.id.imgCast3:
				callCelebrities(celebrityid.get(3));
				break;

			case R.id.imgCast4:
				callCelebrities(celebrityid.get(4));
				break;

			case R.id.imgCast5:
				callCelebrities(celebrityid.get(5));
				break;

			case R.id.llExternal:
				movies.bollywood.gallery.Utils.callBroswerIntent(url.get(0), this);
				break;

			case R.id.llExternal1:
				movies.bollywood.gallery.Utils.callBroswerIntent(url.get(1), this);
				break;

			case R.id.llExternal2:
				movies.bollywood.gallery.Utils.callBroswerIntent(url.get(2), this);
				break;

			default:
				break;
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * A vertical fling longer than 120 px and faster than 200 px per second, in either direction,
	 * is left to the base class. For example, a move up of 150 px at 300 px per second takes the
	 * first branch. Any other fling, including a purely horizontal one, returns true and counts as
	 * consumed.
	 */
	class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener
	{

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
		{
			try
			{
				if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY)
				{
					return super.onFling(e1, e2, velocityX, velocityY);

				} else if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY)
				{
					return super.onFling(e1, e2, velocityX, velocityY);
				}
				return true;
			} catch (Exception e)
			{
				e.printStackTrace();

			}
			// Reached only when reading the motion events throws.
			return false;
		}
	}

	/**
	 * Fills one tile: it can resize the image view to a wide frame, loads cover through the shared
	 * image loader, makes the view visible and sets the caption. value picks the listener (0 adds
	 * the short-image frame, any other value only fades), and Big 1 turns on the screen-wide
	 * sizing.
	 */
	public void setContent(String cover, String title, ImageView imgupcoming, TextView txtUpcomingName, int value, int Big)
	{
		try
		{
			if (Big == 1)
			{
				int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
				// The height is the screen width divided by 1.8; a 1080 px wide screen gives 600
				// px, so wide tiles keep a 1.8 to 1 shape.
				Double dimentionHeight = new Double((screenWidth / 1.8));
				imgupcoming.getLayoutParams().height = dimentionHeight.intValue();
				imgupcoming.getLayoutParams().width = screenWidth;
			}

			if (value == 0)
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(cover, imgupcoming, options, animateFirstListener1);
			else
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(cover, imgupcoming, options, animateFirstListener);

			imgupcoming.setVisibility(View.VISIBLE);

			// The caption view is used only when the title passes isEmptyOrNull; photo tiles pass
			// null for both the title and the caption view.
			if (!movies.bollywood.gallery.Utils.isEmptyOrNull(title))
			{
				txtUpcomingName.setText(title);
				txtUpcomingName.setVisibility(View.VISIBLE);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * List adapter over parallel string lists read by position. The row count comes from
	 * moviename, so any other list a mode reads must be at least that long. showHide picks which
	 * text lines are visible.
	 */
	public class ListViewCustomAdapter1 extends BaseAdapter
	{
		public LayoutInflater inflater;
		public Activity context;
		ImageLoader imageLoader;
		public ArrayList<String> imgpath;
		public ArrayList<String> movieid;
		public int showHide;
		public ArrayList<String> moviename;
		public ArrayList<String> celebrityname;

		public ListViewCustomAdapter1(Activity context, ArrayList<String> imgpath, ArrayList<String> moviename, ArrayList<String> movieid, int showHide, ArrayList<String> celebrityname)
		{
			this.context = context;
			this.imgpath = imgpath;
			this.moviename = moviename;
			this.movieid = movieid;
			this.showHide = showHide;
			this.celebrityname = celebrityname;
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			imageLoader = new ImageLoader(context.getApplicationContext());
		}

		@Override
		public int getCount()
		{
			// A null or empty list gives zero rows.
			return (moviename != null && moviename.size() > 0) ? moviename.size() : 0;
		}

		@Override
		public Object getItem(int position)
		{
			return moviename.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			// Every row reports id 0, so callers cannot tell rows apart by id.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			try
			{
				ViewHolder holder;
				// A row is inflated, and its child views cached in a ViewHolder tag, only when no
				// recycled view is supplied; a recycled row reuses the cached references.
				if (convertView == null)
				{
					holder = new ViewHolder();
					convertView = inflater.inflate(R.layout.vidoelistview_item_row, null);
					holder.videoImage = (ImageView) convertView.findViewById(R.id.imgVideo);

					holder.movieDuration = (TextView) convertView.findViewById(R.id.txtDuration);
					holder.movieName = (TextView) convertView.findViewById(R.id.txtMovieName);
					holder.movieViews = (TextView) convertView.findViewById(R.id.txtViews);
					holder.MovieTitle = (TextView) convertView.findViewById(R.id.txtTitle);
					holder.txtCelebrityName = (TextView) convertView.findViewById(R.id.txtCelebrityName);
					holder.txtDate = (TextView) convertView.findViewById(R.id.txtDate);
					convertView.setTag(holder);
				} else
				{
					holder = (ViewHolder) convertView.getTag();
				}

				// Mode 0 hides the views line and the celebrity name. Mode 1 shows the celebrity
				// name and the movie name. Mode 2 does the same but skips the celebrity name when
				// it is missing. Mode 3 also puts movieid's text in the date line. Any other value
				// leaves visibility as the recycled row had it.
				if (showHide != 0)
				{
					switch (showHide)
					{
					case 1:
						holder.movieViews.setVisibility(View.VISIBLE);
						holder.txtCelebrityName.setVisibility(View.VISIBLE);
						holder.txtDate.setVisibility(View.GONE);
						holder.txtCelebrityName.setText(celebrityname.get(position));
						holder.movieViews.setText(moviename.get(position));
						break;

					case 2:
						holder.movieViews.setVisibility(View.VISIBLE);
						holder.txtCelebrityName.setVisibility(View.VISIBLE);
						holder.txtDate.setVisibility(View.GONE);
						if (!movies.bollywood.gallery.Utils.isEmptyOrNullArrayList(celebrityname) && !movies.bollywood.gallery.Utils.isEmptyOrNull(celebrityname.get(position)))
							holder.txtCelebrityName.setText(celebrityname.get(position));
						holder.movieViews.setText(moviename.get(position));
						break;

					case 3:
						holder.movieViews.setVisibility(View.VISIBLE);
						holder.txtCelebrityName.setVisibility(View.VISIBLE);
						holder.txtDate.setVisibility(View.VISIBLE);
						holder.txtCelebrityName.setText(celebrityname.get(position));
						holder.movieViews.setText(moviename.get(position));
						holder.txtDate.setText(movieid.get(position).toString());
						break;
					}
				} else
				{
					holder.movieViews.setVisibility(View.GONE);
					holder.txtCelebrityName.setVisibility(View.GONE);
				}

				holder.MovieTitle.setVisibility(View.GONE);
				holder.movieDuration.setVisibility(View.GONE);
				// With no image list the picture is hidden; with a list, an empty path at this
				// position loads nothing.
				if (!movies.bollywood.gallery.Utils.isEmptyOrNullArrayList(imgpath))
				{
					if (!movies.bollywood.gallery.Utils.isEmptyOrNull(imgpath.get(position)))
						imageLoader.DisplayImage(imgpath.get(position), holder.videoImage);
				} else
					holder.videoImage.setVisibility(View.GONE);
			} catch (Exception e)
			{
				e.printStackTrace();
			}

			return convertView;
		}

		public class ViewHolder
		{
			ImageView videoImage;
			TextView movieViews;
			TextView txtCelebrityName;
			TextView MovieTitle;
			TextView movieDuration;
			TextView movieName;
			TextView txtDate;
		}
	}

	/**
	 * Video list adapter: moviename sets the row count and the name line, title fills the views
	 * line and simgurl supplies the thumbnail, all read at the same position.
	 */
	public class ListViewCustomAdapter extends BaseAdapter
	{
		public LayoutInflater inflater;
		public Activity context;
		ImageLoader imageLoader;
		public ArrayList<String> moviename;
		public ArrayList<String> simgurl;
		public ArrayList<String> title;
		public ArrayList<String> videoid;
		public ArrayList<String> external_video_source;

		public ListViewCustomAdapter(Activity context, ArrayList<String> videoid, ArrayList<String> moviename, ArrayList<String> title, ArrayList<String> simgurl, ArrayList<String> external_video_source)
		{
			this.context = context;
			this.moviename = moviename;
			this.simgurl = simgurl;
			this.title = title;
			this.videoid = videoid;
			this.external_video_source = external_video_source;
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			imageLoader = new ImageLoader(context.getApplicationContext());
		}

		@Override
		public int getCount()
		{
			return (moviename != null && moviename.size() > 0) ? moviename.size() : 0;
		}

		@Override
		public Object getItem(int position)
		{
			return moviename.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			try
			{
				ViewHolder holder;
				if (convertView == null)
				{
					holder = new ViewHolder();
					convertView = inflater.inflate(R.layout.vidoelistview_item_rowmain, null);
					holder.videoImage = (ImageView) convertView.findViewById(R.id.imgVideo);

					holder.movieDuration = (TextView) convertView.findViewById(R.id.txtDuration);
					holder.movieName = (TextView) convertView.findViewById(R.id.txtMovieName);
					holder.movieViews = (TextView) convertView.findViewById(R.id.txtViews);
					holder.MovieTitle = (TextView) convertView.findViewById(R.id.txtTitle);
					convertView.setTag(holder);
				} else
				{
					holder = (ViewHolder) convertView.getTag();
				}

				holder.movieDuration.setVisibility(View.GONE);
				holder.MovieTitle.setVisibility(View.GONE);
				holder.movieViews.setVisibility(View.VISIBLE);

				if (!movies.bollywood.gallery.Utils.isEmptyOrNullArrayList(moviename) && !movies.bollywood.gallery.Utils.isEmptyOrNull(moviename.get(position)))
					holder.movieName.setText(moviename.get(position).toString());

				if (!movies.bollywood.gallery.Utils.isEmptyOrNullArrayList(title) && !movies.bollywood.gallery.Utils.isEmptyOrNull(title.get(position)))
					holder.movieViews.setText(title.get(position).toString());

				// Surrounding spaces are trimmed from the thumbnail URL before loading. A null
				// list or entry throws here, the error is logged and the row is still returned.
				imageLoader.DisplayImage(simgurl.get(position).toString().trim(), holder.videoImage);
			} catch (Exception e)
			{
				e.printStackTrace();
			}

			return convertView;
		}

		public class ViewHolder
		{
			ImageView videoImage;
			TextView movieViews;
			TextView MovieTitle;
			TextView movieDuration;
			TextView movieName;
		}
	}

	/**
	 * Opens the celebrity screen for the given id through the gallery Utils and only logs any
	 * failure.
	 */
	private void callCelebrities(String id)
	{
		try
		{
			movies.bollywood.gallery.Utils.callCelebrity(id, this);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
