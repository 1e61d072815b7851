/*
 * Builds a movie app's home screen. It fetches one home JSON document on a background thread,
 * parses it with Gson into the static Constants.home, and fills nine titled sections of up to
 * three tiles each. Worker threads do not update views: they post a Message to the Handler field,
 * and its arg2 code picks the main-thread step. The order is fetch, then set() to draw, then a
 * user sync whose reply replaceInFav() stores in shared preferences. set() saves each tile's movie
 * id, video id or article body in parallel arrays that onClick() reads when a tile is tapped.
 * Login, registration and notification settings use the same post-to-Handler pattern, and menu
 * clicks go to MasterActivity.
 */
package movies.bollywood.bollywoodmdb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.found.amazinglistview.demo.Constants;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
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
import movies.bollywood.dto.Header;
import movies.bollywood.dto.Latest_News;
import movies.bollywood.dto.Latest_Trailers;
import movies.bollywood.dto.Login;
import movies.bollywood.dto.NewRealeased;
import movies.bollywood.dto.Reviews;
import movies.bollywood.dto.Top_Stories;
import movies.bollywood.dto.UpComing;
import movies.bollywood.dto.UserRatingData;
import movies.bollywood.dto.UserWatchList;
import movies.bollywood.dto.home;
import movies.bollywood.gallery.Utils;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;

/**
 * Implements OnClickListener itself, so one onClick() serves every tile, "more" link and menu view
 * registered in onCreate(); an id the switch does not list falls through with no action, because
 * the switch has no default branch.
 */
public class MainActivity extends MasterActivity implements OnClickListener {
	public static final String EMAIL_ID = "eMailId";
	/**
	 * Name of the preferences file that holds login state, the passcode used by the sync, the
	 * synced rating and watch lists and the saved notification choices.
	 */
	public static final String MyPREFERENCES = "MyPrefs";
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	public static final String REG_ID = "regId";
	/**
	 * Set to the most recent instance in onCreate(). The static placeOrderWebService(String) and
	 * finishMain() use it, so both depend on onCreate() having run at least once in the process.
	 */
	public static Activity context;
	/**
	 * Shared by all instances and separate from the local count that set() uses as a tile index.
	 * onClick() lowers it from 2 to 1 before a video starts, and the back key in onKeyDown()
	 * resets it to 0.
	 */
	public static int count = 0;
	/**
	 * Content container that set() makes visible once data is drawn.
	 */
	private LinearLayout belowlayout;

	/**
	 * Splash container; only set() hides it, so it stays on screen until home data has been drawn.
	 */
	private RelativeLayout rellayoutsplashimage;

	/**
	 * Built once in onCreate() and passed to every displayImage call in setContent() and
	 * setContent1().
	 */
	DisplayImageOptions options;

	/**
	 * Fade-only listener, used for trailer, song and news tiles (listenerType 1 in setContent())
	 * and for every review tile in setContent1().
	 */
	public ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	/**
	 * Fade listener that also resizes very short bitmaps; used for the three movie sections, which
	 * pass listenerType 0.
	 */
	public ImageLoadingListener animateFirstListener1 = new AnimateFirstDisplayListener1();

	ProgressDialog prgDialog;
	AdView mAdView;
	AdRequest adRequest;

	private ListView listView1;
	ImageView mainMenu;

	private Button btnRemindMeLater;
	private Button btnUpdate;
	AsyncTask<Void, Void, String> createRegIdTask;
	public EditText edEmail;
	public EditText edPassword;
	EditText emailET;
	public boolean flag;
	public boolean flagLogin = true;
	RequestParams params = new RequestParams();
	String regId = "";
	/**
	 * Installed version code, compared with the server's version string at the end of set() to
	 * decide whether the update dialog is shown.
	 */
	int versionCode;
	ScrollView scrollView1;
	/**
	 * Handle to the MyPREFERENCES file. It is assigned in onCreate() and again in the Handler and
	 * in sendParamterInRegistration(), and it is read from the sync and auth worker threads.
	 */
	public SharedPreferences sharedpreferences;

	/**
	 * Section arrays kept as fields when set() reads them from Constants.home; the other sections
	 * live only in locals of set().
	 */
	Top_Stories[] top_stories;
	UpComing[] upcoming;
	NewRealeased[] newreleased;
	Latest_Trailers[] latest_trailers;

	public ImageView imgNewRealese;
	public ImageView imgNewRealese1;
	public ImageView imgNewRealese2;
	public ImageView imgNews;
	public ImageView imgNews1;
	public ImageView imgNews2;
	public ImageView imgReview;
	public ImageView imgReview1;
	public ImageView imgReview2;
	public ImageView imgSongs;
	public ImageView imgSongs1;
	public ImageView imgSongs2;
	public ImageView imgTrailers;
	public ImageView imgTrailers1;
	public ImageView imgTrailers2;
	public ImageView imgbNewRealese;
	public ImageView imgbNewRealese1;
	public ImageView imgbNewRealese2;
	public ImageView imgbNews;
	public ImageView imgbNews1;
	public ImageView imgbNews2;
	public ImageView imgbSongs;
	public ImageView imgbSongs1;
	public ImageView imgbSongs2;
	public ImageView imgupcoming;
	public ImageView imgupcoming1;
	public ImageView imgupcoming2;

	private RelativeLayout llLayoutLatestSongs;
	private RelativeLayout llLayoutLatestSongs1;
	private RelativeLayout llLayoutLatestSongs2;
	private RelativeLayout llLayoutLatestTrailer;
	private RelativeLayout llLayoutLatestTrailer1;
	private RelativeLayout llLayoutLatestTrailer2;
	private RelativeLayout llLayoutLatestbSongs;
	private RelativeLayout llLayoutLatestbSongs1;
	private RelativeLayout llLayoutLatestbSongs2;
	private RelativeLayout llLayoutNewRealese;
	private RelativeLayout llLayoutNewRealese1;
	private RelativeLayout llLayoutNewRealese2;
	private LinearLayout llLayoutNews;
	private LinearLayout llLayoutNews1;
	private LinearLayout llLayoutNews2;
	private LinearLayout llLayoutReview;
	private LinearLayout llLayoutReview1;
	private LinearLayout llLayoutReview2;
	private RelativeLayout llLayoutUpcoming;
	private RelativeLayout llLayoutUpcoming1;
	private RelativeLayout llLayoutUpcoming2;
	private RelativeLayout llLayoutbNewRealese;
	private RelativeLayout llLayoutbNewRealese1;
	private RelativeLayout llLayoutbNewRealese2;
	private LinearLayout llLayoutbNews;
	private LinearLayout llLayoutbNews1;
	private LinearLayout llLayoutbNews2;

	public TextView txtAboutUs;
	public TextView txtCelebrities;
	public TextView txtExit;
	public TextView txtFeedback;
	public TextView txtFollowFacebook;
	public TextView txtFollowGoogle;
	public TextView txtFollowTwitter;
	public TextView txtGiveRating;
	public TextView txtHome;
	public TextView txtLatesMovie;
	public TextView txtNewRealease;
	public TextView txtNewRealeseDate;
	public TextView txtNewRealeseDate1;
	public TextView txtNewRealeseDate2;
	public TextView txtNewRealeseName;
	public TextView txtNewRealeseName1;
	public TextView txtNewRealeseName2;
	public TextView txtNewRealseMore;
	public TextView txtNews;
	public TextView txtNewsDate;
	public TextView txtNewsDate1;
	public TextView txtNewsDate2;
	public TextView txtNewsMore;
	public TextView txtNewsName;
	public TextView txtNewsName1;
	public TextView txtNewsName2;
	public TextView txtNotifications;
	public TextView txtParties;
	public TextView txtReviewDate;
	public TextView txtReviewDate1;
	public TextView txtReviewDate11;
	public TextView txtReviewDate12;
	public TextView txtReviewDate13;
	public TextView txtReviewDate2;
	public TextView txtReviewMore;
	public TextView txtReviewName;
	public TextView txtReviewName1;
	public TextView txtReviewName2;
	public TextView txtReviews;
	public TextView txtShareWith;
	public TextView txtShowTimes;
	public TextView txtSignIn;
	public TextView txtSongs;
	public TextView txtSongsDate;
	public TextView txtSongsDate1;
	public TextView txtSongsDate2;
	public TextView txtSongsMore;
	public TextView txtSongsName;
	public TextView txtSongsName1;
	public TextView txtSongsName2;
	private TextView txtTitleLSSP;
	private TextView txtTitleLTT;
	private TextView txtTitleNewReleases;
	private TextView txtTitleNews;
	private TextView txtTitleRECR;
	private TextView txtTitleTBM;
	private TextView txtTitleTBS;
	private TextView txtTitleUpcomingMovies;
	private TextView txtTitlebNews;
	private TextView txtTitlesLTT;
	private TextView txtTitlesNewReleases;
	private TextView txtTitlesNews;
	private TextView txtTitlesRECR;
	private TextView txtTitlesTBM;
	private TextView txtTitlesTBS;
	private TextView txtTitlesUpcomingMovies;
	private TextView txtTitlesbNews;
	private TextView txtTitlessLSSP;
	public TextView txtTrailers;
	public TextView txtTrailersDate;
	public TextView txtTrailersDate1;
	public TextView txtTrailersDate2;
	public TextView txtTrailersMore;
	public TextView txtTrailersName;
	public TextView txtTrailersName1;
	public TextView txtTrailersName2;
	public TextView txtUpComing;
	public TextView txtUpcomingDate;
	public TextView txtUpcomingDate1;
	public TextView txtUpcomingDate2;
	public TextView txtUpcomingMore;
	public TextView txtUpcomingName;
	public TextView txtUpcomingName1;
	public TextView txtUpcomingName2;
	public TextView txtVideos;
	public TextView txtbMoviesMore;
	public TextView txtbNewRealeseDate;
	public TextView txtbNewRealeseDate1;
	public TextView txtbNewRealeseDate2;
	public TextView txtbNewRealeseName;
	public TextView txtbNewRealeseName1;
	public TextView txtbNewRealeseName2;
	public TextView txtbNewsDate;
	public TextView txtbNewsDate1;
	public TextView txtbNewsDate2;
	public TextView txtbNewsMore;
	public TextView txtbNewsName;
	public TextView txtbNewsName1;
	public TextView txtbNewsName2;
	public TextView txtbSongsDate;
	public TextView txtbSongsDate1;
	public TextView txtbSongsDate2;
	public TextView txtbSongsMore;
	public TextView txtbSongsName;
	public TextView txtbSongsName1;
	public TextView txtbSongsName2;

	/**
	 * Per-tile values that set() saves and onClick() reads by tile position: movie ids, video ids
	 * with their external source, and article bodies. The six-slot arrays only get indexes 0 to 2
	 * written, because set() stops each section after three items.
	 */
	private String[] id = new String[6];
	/**
	 * Video id and external source share an index, and onClick() passes both of that index to
	 * callLunchVideo() together.
	 */
	private String[] videoId = new String[6];
	private String[] external_video_source = new String[6];
	private String[] songsVideoId = new String[3];
	private String[] songsExternal_video_source = new String[3];
	private String[] bSongsVideoId = new String[3];
	private String[] bSongsExternal_video_source = new String[3];
	private String[] newRealeases = new String[6];
	private String[] newmRealeases = new String[3];
	private String[] latNews = new String[6];
	private String[] blatNews = new String[6];
	private String[] latReview = new String[6];

	/**
	 * These arrays are built while the named view fields are still null, so every slot starts
	 * null; onCreate() stores the looked-up views straight into the slots, and code must reach
	 * tiles through the arrays rather than the named fields.
	 */
	private ImageView[] imgupcomingArr = { imgupcoming, imgupcoming1, imgupcoming2 };
	private TextView[] txtUpcomingNameArr = { txtUpcomingName, txtUpcomingName1, txtUpcomingName2 };
	private TextView[] txtUpcomingDateArr = { txtUpcomingDate, txtUpcomingDate1, txtUpcomingDate2 };
	private ImageView[] imgNewsArr = { imgNews, imgNews1, imgNews2 };
	private TextView[] txtNewsDateArr = { txtNewsDate, txtNewsDate1, txtNewsDate2 };
	private TextView[] txtNewsNameArr = { txtNewsName, txtNewsName1, txtNewsName2 };
	private ImageView[] imgbNewsArr = { imgbNews, imgbNews1, imgbNews2 };
	private TextView[] txtbNewsDateArr = { txtbNewsDate, txtbNewsDate1, txtbNewsDate2 };
	private TextView[] txtbNewsNameArr = { txtbNewsName, txtbNewsName1, txtbNewsName2 };
	private ImageView[] imgReviewArr = { imgReview, imgReview1, imgReview2 };
	private TextView[] txtReviewNameArr = { txtReviewName, txtReviewName1, txtReviewName2 };
	private TextView[] txtReviewDateArr = { txtReviewDate, txtReviewDate1, txtReviewDate2 };
	private TextView[] txtReviewDateArr1 = { txtReviewDate11, txtReviewDate12, txtReviewDate13 };
	private ImageView[] imgTrailersArr = { imgTrailers, imgTrailers1, imgTrailers2 };
	private TextView[] txtTrailersNameArr = { txtTrailersName, txtTrailersName1, txtTrailersName2 };
	private TextView[] txtTrailersDateArr = { txtTrailersDate, txtTrailersDate1, txtTrailersDate2 };
	private ImageView[] imgSongsArr = { imgSongs, imgSongs1, imgSongs2 };
	private TextView[] txtSongsNameArr = { txtSongsName, txtSongsName1, txtSongsName2 };
	private TextView[] txtSongsDateArr = { txtSongsDate, txtSongsDate1, txtSongsDate2 };
	private ImageView[] imgbSongsArr = { imgbSongs, imgbSongs1, imgbSongs2 };
	private TextView[] txtbSongsNameArr = { txtbSongsName, txtbSongsName1, txtbSongsName2 };
	private TextView[] txtbSongsDateArr = { txtbSongsDate, txtbSongsDate1, txtbSongsDate2 };
	private ImageView[] imgNewRealeseArr = { imgNewRealese, imgNewRealese1, imgNewRealese2 };
	private TextView[] txtNewRealeseNameArr = { txtNewRealeseName, txtNewRealeseName1, txtNewRealeseName2 };
	private TextView[] txtNewRealeseDateArr = { txtNewRealeseDate, txtNewRealeseDate1, txtNewRealeseDate2 };
	private ImageView[] imgbNewRealeseArr = { imgbNewRealese, imgbNewRealese1, imgbNewRealese2 };
	private TextView[] txtbNewRealeseNameArr = { txtbNewRealeseName, txtbNewRealeseName1, txtbNewRealeseName2 };
	private TextView[] txtbNewRealeseDateArr = { txtbNewRealeseDate, txtbNewRealeseDate1, txtbNewRealeseDate2 };
	/**
	 * Order matters. set() writes the server headers into these arrays by position, and the "more"
	 * handlers in onClick() read titles 0, 1, 2, 3, 5, 6, 7 and 8 by the same positions.
	 */
	private TextView[] txtHeaderTitle = { txtTitleNews, txtTitlebNews, txtTitleLTT, txtTitleLSSP, txtTitleRECR,
			txtTitleUpcomingMovies, txtTitleNewReleases, txtTitleTBS, txtTitleTBM };
	private TextView[] txtHeaderSubTitle = { txtTitlesNews, txtTitlesbNews, txtTitlesLTT, txtTitlessLSSP,
			txtTitlesRECR, txtTitlesUpcomingMovies, txtTitlesNewReleases, txtTitlesTBS, txtTitlesTBM };

	// arg2: 1 home data loaded, 2 notification settings result,
	// 3 login/sync data received, 4 message to show, 5 empty response
	public Handler handle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {
				// This drops every message and callback still pending on this Handler before the
				// message is handled. A result sent while it is handled, such as the reply of the
				// sync started below, is kept.
				MainActivity.this.handle.removeCallbacksAndMessages(null);
				// Reset on every message, whatever its code, before any branch runs.
				Constants.FLAGFORSPLASH = false;
				// pgDialog and dialog belong to MasterActivity. Each is dismissed only when it is
				// non-null, so a message that arrives with no dialog open still goes on to its
				// branch.
				if (pgDialog != null)
					pgDialog.dismiss();
				if (msg.arg2 == 4) {
					// The text goes to txtError when Utils.isEmptyOrNull reports it present, and
					// otherwise to a short toast; "" + msg.obj turns a null object into the text
					// "null".
					if (!Utils.isEmptyOrNull(txtError)) {
						txtError.setText("" + msg.obj);
					} else {
						Toast.makeText(MainActivity.this, "" + msg.obj,
								Toast.LENGTH_SHORT).show();
					}
				} else if (msg.arg2 == 3) {
					if (dialog != null)
						dialog.dismiss();
					System.out.println("calling replace mehthod");
					// The Login parsed by the sending thread is already in the login field;
					// replaceInFav() copies its rating and watch lists into preferences.
					replaceInFav();
				} else if (msg.arg2 == 2) {
					if (dialog != null)
						dialog.dismiss();
					// arg1 is the server reply parsed as an int by callNotificationOnOffWS(). Only
					// 1 counts as success, and only then are the four checkbox states saved, so a
					// failed call leaves the stored settings as they were.
					if (msg.arg1 == 1) {
						sharedpreferences = getSharedPreferences(MyPREFERENCES,
								Context.MODE_PRIVATE);
						Editor editor = sharedpreferences.edit();
						editor.putBoolean("news", chkNews.isChecked());
						editor.putBoolean("bonews", chkBONews.isChecked());
						editor.putBoolean("reviews", chkReviews.isChecked());
						editor.putBoolean("trailers", chkTrailers.isChecked());
						editor.commit();
						Toast.makeText(MainActivity.this,
								Constants.notificationSucceess,
								Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(MainActivity.this,
								Constants.notificationFailed,
								Toast.LENGTH_LONG).show();
					}
				} else if (msg.arg2 != 5) {
					if (dialog != null)
						dialog.dismiss();
					if (Constants.home != null) {
						set();
						callingBackgroundSync();
					} else {
						Toast.makeText(MainActivity.this,
								"Please check internet connection.",
								Toast.LENGTH_SHORT).show();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Masks the size bits of screenLayout. LARGE and XLARGE compare at or above LARGE, so both
	 * count as tablets, while SMALL and NORMAL do not.
	 */
	public static boolean isTablet(Context context) {
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * Adds the "secure" parameter itself and sends through HTTPPoster.dogetProduct with the static
	 * context. A ClientProtocolException or IOException is printed and the initial empty string is
	 * returned, so callers get an empty reply rather than an exception.
	 */
	public static String placeOrderWebService(String url) {
		String temp = new String();
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("secure", Constants.SECUREKEY));
			temp = HTTPPoster.dogetProduct(url, params, context);
		} catch (ClientProtocolException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}
		return temp;

	}

	/**
	 * Finishes whichever instance onCreate() stored last in the static context.
	 */
	public static void finishMain() {
		context.finish();
	}

	/**
	 * Unlike the one-argument overload, this adds no parameters, so callers put "secure" into the
	 * list themselves. Any Exception is printed and the empty string is returned.
	 */
	public static String placeOrderWebService(String url,
			List<NameValuePair> nameValuePairs) {
		String temp1 = new String();
		try {
			temp1 = HTTPPoster.makeRequest(url, nameValuePairs);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return temp1;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.newactivity_main);
			// Stored before any fetch starts, because placeOrderWebService(String) on the fetch
			// thread passes this static context to HTTPPoster.
			context = this;

			sharedpreferences = getSharedPreferences(MyPREFERENCES,
					Context.MODE_PRIVATE);

			PackageInfo pInfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);

			versionCode = pInfo.versionCode;

			belowlayout = (LinearLayout) findViewById(R.id.belowlayout);

			rellayoutsplashimage = (RelativeLayout) findViewById(R.id.rellayoutsplashimage);

			// The shared ImageLoader gets its default configuration here, before set(),
			// setContent() or setContent1() ask it to display anything.
			com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader
					.getInstance();
			imageLoader.init(ImageLoaderConfiguration.createDefault(this));
			// Every tile shows the nocover drawable while loading, for an empty URI and on
			// failure. Loaded images stay in the memory and disk caches, so a redraw after the
			// first load does not download again.
			options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.nocover)
					.showImageForEmptyUri(R.drawable.nocover)
					.showImageOnFail(R.drawable.nocover).cacheInMemory(true)
					.cacheOnDisk(true).considerExifParams(true)
					.displayer(new RoundedBitmapDisplayer(0)).build();

			mAdView = (AdView) findViewById(R.id.adView);

			adRequest = new AdRequest.Builder()
					.addTestDevice("TEST_DEVICE_ID")
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.addTestDevice("2CC9A00E5932A4ED14913E311318579C")
					.addTestDevice("89E90BD4E3905C20C6BFE07E368AF51A")
					.addTestDevice("9C7B36BA8556F69D0D7E194F711218EF").build();

			// The banner request starts at once, but the view is only made visible below when a
			// network is available.
			mAdView.loadAd(adRequest);

			scrollView1 = (ScrollView) findViewById(R.id.scrollView1);

			SharedPreferences prefs = getSharedPreferences("UserDetails",
					MODE_PRIVATE);
			String registrationId = prefs.getString(REG_ID, "");

			// Fill the slots of the per-section arrays. set() and onClick() address tiles only
			// through these arrays, by index 0 to 2.
			imgNewRealeseArr[0] = (ImageView) findViewById(R.id.imgNewRealese);
			imgNewRealeseArr[1] = (ImageView) findViewById(R.id.imgNewRealese1);
			imgNewRealeseArr[2] = (ImageView) findViewById(R.id.imgNewRealese2);

			imgbNewRealeseArr[0] = (ImageView) findViewById(R.id.imgbNewRealese);
			imgbNewRealeseArr[1] = (ImageView) findViewById(R.id.imgbNewRealese1);
			imgbNewRealeseArr[2] = (ImageView) findViewById(R.id.imgbNewRealese2);

			txtNewRealeseDateArr[0] = (TextView) findViewById(R.id.txtNewRealeseDate);
			txtNewRealeseDateArr[1] = (TextView) findViewById(R.id.txtNewRealeseDate1);
			txtNewRealeseDateArr[2] = (TextView) findViewById(R.id.txtNewRealeseDate2);

			txtbNewRealeseDateArr[0] = (TextView) findViewById(R.id.txtbNewRealeseDate);
			txtbNewRealeseDateArr[1] = (TextView) findViewById(R.id.txtbNewRealeseDate1);
			txtbNewRealeseDateArr[2] = (TextView) findViewById(R.id.txtbNewRealeseDate2);

			txtNewRealeseNameArr[0] = (TextView) findViewById(R.id.txtNewRealeseName);
			txtNewRealeseNameArr[1] = (TextView) findViewById(R.id.txtNewRealeseName1);
			txtNewRealeseNameArr[2] = (TextView) findViewById(R.id.txtNewRealeseName2);

			txtbNewRealeseNameArr[0] = (TextView) findViewById(R.id.txtbNewRealeseName);
			txtbNewRealeseNameArr[1] = (TextView) findViewById(R.id.txtbNewRealeseName1);
			txtbNewRealeseNameArr[2] = (TextView) findViewById(R.id.txtbNewRealeseName2);

			imgNewsArr[0] = (ImageView) findViewById(R.id.imgNews);
			imgNewsArr[1] = (ImageView) findViewById(R.id.imgNews1);
			imgNewsArr[2] = (ImageView) findViewById(R.id.imgNews2);

			imgbNewsArr[0] = (ImageView) findViewById(R.id.imgbNews);
			imgbNewsArr[1] = (ImageView) findViewById(R.id.imgbNews1);
			imgbNewsArr[2] = (ImageView) findViewById(R.id.imgbNews2);

			imgSongsArr[0] = (ImageView) findViewById(R.id.imgSongs);
			imgSongsArr[1] = (ImageView) findViewById(R.id.imgSongs1);
			imgSongsArr[2] = (ImageView) findViewById(R.id.imgSongs2);

			imgbSongsArr[0] = (ImageView) findViewById(R.id.imgbSongs);
			imgbSongsArr[1] = (ImageView) findViewById(R.id.imgbSongs1);
			imgbSongsArr[2] = (ImageView) findViewById(R.id.imgbSongs2);

			txtNewsDateArr[0] = (TextView) findViewById(R.id.txtNewsDate);
			txtNewsDateArr[1] = (TextView) findViewById(R.id.txtNewsDate1);
			txtNewsDateArr[2] = (TextView) findViewById(R.id.txtNewsDate2);

			txtbNewsDateArr[0] = (TextView) findViewById(R.id.txtbNewsDate);
			txtbNewsDateArr[1] = (TextView) findViewById(R.id.txtbNewsDate1);
			txtbNewsDateArr[2] = (TextView) findViewById(R.id.txtbNewsDate2);

			txtSongsDateArr[0] = (TextView) findViewById(R.id.txtSongsDate);
			txtSongsDateArr[1] = (TextView) findViewById(R.id.txtSongsDate1);
			txtSongsDateArr[2] = (TextView) findViewById(R.id.txtSongsDate2);

			txtbSongsDateArr[0] = (TextView) findViewById(R.id.txtbSongsDate);
			txtbSongsDateArr[1] = (TextView) findViewById(R.id.txtbSongsDate1);
			txtbSongsDateArr[2] = (TextView) findViewById(R.id.txtbSongsDate2);

			txtNewsNameArr[0] = (TextView) findViewById(R.id.txtNewsName);
			txtNewsNameArr[1] = (TextView) findViewById(R.id.txtNewsName1);
			txtNewsNameArr[2] = (TextView) findViewById(R.id.txtNewsName2);

			txtbNewsNameArr[0] = (TextView) findViewById(R.id.txtbNewsName);
			txtbNewsNameArr[1] = (TextView) findViewById(R.id.txtbNewsName1);
			txtbNewsNameArr[2] = (TextView) findViewById(R.id.txtbNewsName2);

			txtSongsNameArr[0] = (TextView) findViewById(R.id.txtSongsName);
			txtSongsNameArr[1] = (TextView) findViewById(R.id.txtSongsName1);
			txtSongsNameArr[2] = (TextView) findViewById(R.id.txtSongsName2);

			txtbSongsNameArr[0] = (TextView) findViewById(R.id.txtbSongsName);
			txtbSongsNameArr[1] = (TextView) findViewById(R.id.txtbSongsName1);
			txtbSongsNameArr[2] = (TextView) findViewById(R.id.txtbSongsName2);

			imgReviewArr[0] = (ImageView) findViewById(R.id.imgReview);
			imgReviewArr[1] = (ImageView) findViewById(R.id.imgReview1);
			imgReviewArr[2] = (ImageView) findViewById(R.id.imgReview2);

			txtReviewDateArr[0] = (TextView) findViewById(R.id.txtReviewDate);
			txtReviewDateArr[1] = (TextView) findViewById(R.id.txtReviewDate1);
			txtReviewDateArr[2] = (TextView) findViewById(R.id.txtReviewDate2);

			txtReviewDateArr1[0] = (TextView) findViewById(R.id.txtReviewDate11);
			txtReviewDateArr1[1] = (TextView) findViewById(R.id.txtReviewDate12);
			txtReviewDateArr1[2] = (TextView) findViewById(R.id.txtReviewDate13);

			txtReviewNameArr[0] = (TextView) findViewById(R.id.txtReviewName);
			txtReviewNameArr[1] = (TextView) findViewById(R.id.txtReviewName1);
			txtReviewNameArr[2] = (TextView) findViewById(R.id.txtReviewName2);

			imgTrailersArr[0] = (ImageView) findViewById(R.id.imgTrailers);
			imgTrailersArr[1] = (ImageView) findViewById(R.id.imgTrailers1);
			imgTrailersArr[2] = (ImageView) findViewById(R.id.imgTrailers2);

			txtTrailersDateArr[0] = (TextView) findViewById(R.id.txtTrailersDate);
			txtTrailersDateArr[1] = (TextView) findViewById(R.id.txtTrailersDate1);
			txtTrailersDateArr[2] = (TextView) findViewById(R.id.txtTrailersDate2);

			txtTrailersNameArr[0] = (TextView) findViewById(R.id.txtTrailersName);
			txtTrailersNameArr[1] = (TextView) findViewById(R.id.txtTrailersName1);
			txtTrailersNameArr[2] = (TextView) findViewById(R.id.txtTrailersName2);

			imgupcomingArr[0] = (ImageView) findViewById(R.id.imgupcoming);
			imgupcomingArr[1] = (ImageView) findViewById(R.id.imgupcoming1);
			imgupcomingArr[2] = (ImageView) findViewById(R.id.imgupcoming2);

			txtUpcomingDateArr[0] = (TextView) findViewById(R.id.txtUpcomingDate);
			txtUpcomingDateArr[1] = (TextView) findViewById(R.id.txtUpcomingDate1);
			txtUpcomingDateArr[2] = (TextView) findViewById(R.id.txtUpcomingDate2);

			txtUpcomingNameArr[0] = (TextView) findViewById(R.id.txtUpcomingName);
			txtUpcomingNameArr[1] = (TextView) findViewById(R.id.txtUpcomingName1);
			txtUpcomingNameArr[2] = (TextView) findViewById(R.id.txtUpcomingName2);

			txtNewRealseMore = (TextView) findViewById(R.id.txtNewRealseMore);

			txtNewsMore = (TextView) findViewById(R.id.txtNewsMore);

			txtReviewMore = (TextView) findViewById(R.id.txtReviewMore);

			txtUpcomingMore = (TextView) findViewById(R.id.txtUpcomingMore);

			txtTrailersMore = (TextView) findViewById(R.id.txtTrailersMore);

			txtbNewsMore = (TextView) findViewById(R.id.txtbNewsMore);

			txtSongsMore = (TextView) findViewById(R.id.txtSongsMore);

			txtbSongsMore = (TextView) findViewById(R.id.txtbSongsMore);

			txtbMoviesMore = (TextView) findViewById(R.id.txtbNewRealseMore);

			// Each "more" link here, and each tile layout below, routes to this activity's
			// onClick(), which tells them apart by view id.
			txtNewRealseMore.setOnClickListener(this);

			txtNewsMore.setOnClickListener(this);

			txtReviewMore.setOnClickListener(this);

			txtUpcomingMore.setOnClickListener(this);

			txtTrailersMore.setOnClickListener(this);

			txtbNewsMore.setOnClickListener(this);

			txtSongsMore.setOnClickListener(this);

			txtbSongsMore.setOnClickListener(this);

			txtbMoviesMore.setOnClickListener(this);

			llLayoutUpcoming = (RelativeLayout) findViewById(R.id.llLayoutUpcoming);
			llLayoutUpcoming1 = (RelativeLayout) findViewById(R.id.llLayoutUpcoming1);
			llLayoutUpcoming2 = (RelativeLayout) findViewById(R.id.llLayoutUpcoming2);

			llLayoutUpcoming.setOnClickListener(this);
			llLayoutUpcoming1.setOnClickListener(this);
			llLayoutUpcoming2.setOnClickListener(this);

			llLayoutLatestTrailer = (RelativeLayout) findViewById(R.id.llLayoutLatestTrailer);
			llLayoutLatestTrailer1 = (RelativeLayout) findViewById(R.id.llLayoutLatestTrailer1);
			llLayoutLatestTrailer2 = (RelativeLayout) findViewById(R.id.llLayoutLatestTrailer2);

			llLayoutLatestSongs = (RelativeLayout) findViewById(R.id.llLayoutLatestSongs);
			llLayoutLatestSongs1 = (RelativeLayout) findViewById(R.id.llLayoutLatestSongs1);
			llLayoutLatestSongs2 = (RelativeLayout) findViewById(R.id.llLayoutLatestSongs2);

			llLayoutLatestbSongs = (RelativeLayout) findViewById(R.id.llLayoutLatestbSongs);
			llLayoutLatestbSongs1 = (RelativeLayout) findViewById(R.id.llLayoutLatestbSongs1);
			llLayoutLatestbSongs2 = (RelativeLayout) findViewById(R.id.llLayoutLatestbSongs2);

			llLayoutLatestTrailer.setOnClickListener(this);
			llLayoutLatestTrailer1.setOnClickListener(this);
			llLayoutLatestTrailer2.setOnClickListener(this);

			llLayoutLatestSongs.setOnClickListener(this);
			llLayoutLatestSongs1.setOnClickListener(this);
			llLayoutLatestSongs2.setOnClickListener(this);

			llLayoutLatestbSongs.setOnClickListener(this);
			llLayoutLatestbSongs1.setOnClickListener(this);
			llLayoutLatestbSongs2.setOnClickListener(this);

			llLayoutNewRealese = (RelativeLayout) findViewById(R.id.llLayoutNewRealese);
			llLayoutNewRealese1 = (RelativeLayout) findViewById(R.id.llLayoutNewRealese1);
			llLayoutNewRealese2 = (RelativeLayout) findViewById(R.id.llLayoutNewRealese2);

			llLayoutbNewRealese = (RelativeLayout) findViewById(R.id.llLayoutbNewRealese);
			llLayoutbNewRealese1 = (RelativeLayout) findViewById(R.id.llLayoutbNewRealese1);
			llLayoutbNewRealese2 = (RelativeLayout) findViewById(R.id.llLayoutbNewRealese2);

			llLayoutNewRealese.setOnClickListener(this);
			llLayoutNewRealese1.setOnClickListener(this);
			llLayoutNewRealese2.setOnClickListener(this);

			llLayoutbNewRealese.setOnClickListener(this);
			llLayoutbNewRealese1.setOnClickListener(this);
			llLayoutbNewRealese2.setOnClickListener(this);

			llLayoutNews = (LinearLayout) findViewById(R.id.llLayoutNews);
			llLayoutNews1 = (LinearLayout) findViewById(R.id.llLayoutNews1);
			llLayoutNews2 = (LinearLayout) findViewById(R.id.llLayoutNews2);
			llLayoutbNews = (LinearLayout) findViewById(R.id.llLayoutbNews);

			llLayoutbNews1 = (LinearLayout) findViewById(R.id.llLayoutbNews1);
			llLayoutbNews2 = (LinearLayout) findViewById(R.id.llLayoutbNews2);

			llLayoutNews.setOnClickListener(this);
			llLayoutNews1.setOnClickListener(this);
			llLayoutNews2.setOnClickListener(this);

			llLayoutbNews.setOnClickListener(this);
			llLayoutbNews1.setOnClickListener(this);
			llLayoutbNews2.setOnClickListener(this);

			llLayoutReview = (LinearLayout) findViewById(R.id.llLayoutReview);
			llLayoutReview1 = (LinearLayout) findViewById(R.id.llLayoutReview1);
			llLayoutReview2 = (LinearLayout) findViewById(R.id.llLayoutReview2);

			llLayoutReview.setOnClickListener(this);
			llLayoutReview1.setOnClickListener(this);
			llLayoutReview2.setOnClickListener(this);

			// Default section titles. set() overwrites them with the server's header titles when
			// data arrives, so the "more" handlers may pass either set.
			txtHeaderTitle[0] = (TextView) findViewById(R.id.txtTitleNews);
			txtHeaderTitle[1] = (TextView) findViewById(R.id.txtTitlebNews);
			txtHeaderTitle[2] = (TextView) findViewById(R.id.txtTitleLTT);
			txtHeaderTitle[3] = (TextView) findViewById(R.id.txtTitleLSSP);
			txtHeaderTitle[4] = (TextView) findViewById(R.id.txtTitleRECR);
			txtHeaderTitle[5] = (TextView) findViewById(R.id.txtTitleUpcomingMovies);
			txtHeaderTitle[6] = (TextView) findViewById(R.id.txtTitleNewReleases);
			txtHeaderTitle[7] = (TextView) findViewById(R.id.txtTitleTBS);
			txtHeaderTitle[8] = (TextView) findViewById(R.id.txtTitleTBM);
			txtHeaderSubTitle[0] = (TextView) findViewById(R.id.txtsTitleNews);
			txtHeaderSubTitle[1] = (TextView) findViewById(R.id.txtsTitlebNews);
			txtHeaderSubTitle[2] = (TextView) findViewById(R.id.txtTitlesLTT);
			txtHeaderSubTitle[3] = (TextView) findViewById(R.id.txtTitlesLSSP);
			txtHeaderSubTitle[4] = (TextView) findViewById(R.id.txtTitlesRECR);
			txtHeaderSubTitle[5] = (TextView) findViewById(R.id.txtTitlesUpcomingMovies);
			txtHeaderSubTitle[6] = (TextView) findViewById(R.id.txtTitlesNewReleases);
			txtHeaderSubTitle[7] = (TextView) findViewById(R.id.txtTitlesTBS);
			txtHeaderSubTitle[8] = (TextView) findViewById(R.id.txtTitlesTBM);

			txtHeaderTitle[0].setText("News & Events");
			txtHeaderTitle[1].setText("Box-Office News");
			txtHeaderTitle[2].setText("Latest Trailers & Teasers");
			txtHeaderTitle[3].setText("Latest Songs & Song Promos");
			txtHeaderTitle[4].setText("Reviews & External Critics Reviews");
			txtHeaderTitle[5].setText("Upcoming Movies");
			txtHeaderTitle[6].setText("New Releases");
			txtHeaderTitle[7].setText("Top Bollywood Songs of 2016");
			txtHeaderTitle[8].setText("Top Bollywood Movies Of 2016");

			txtHeaderSubTitle[0]
					.setText("Latest Bollywood News & Events");
			txtHeaderSubTitle[1]
					.setText("Box-Office Collection Report & News");
			txtHeaderSubTitle[2].setText("Checkout "
					+ "Latest Bollywood Movie Trailers & Teasers");
			txtHeaderSubTitle[3].setText("Checkout "
					+ "Latest Movie Songs & Song Promos");
			txtHeaderSubTitle[4].setText("Latest Movie Reviews From Renowned "
					+ "Film Critics");

			txtHeaderSubTitle[5]
					.setText("Checkout Upcoming Movie Schedules, Release Dates, Trailers");

			txtHeaderSubTitle[6]
					.setText("New Releases, Trailers, Reviews And Much More");

			txtHeaderSubTitle[7].setText("Super Hit Bollywood Video Songs And Top Music Tracks Of 2016!");

			txtHeaderSubTitle[8].setText("Super Hit And Most Acclaimed Movies Of 2016!");

			// With a network, a home document already held in the static Constants.home is drawn
			// at once; otherwise the fetch thread starts and the Handler draws when it replies.
			// Without a network only the error dialog is shown, and the splash stays because only
			// set() hides it.
			if (Networking.isNetworkAvailable(this)) {
				mAdView.setVisibility(View.VISIBLE);
				if (TextUtils.isEmpty(registrationId)) {
					Settings.Secure.getString(this.getContentResolver(),
							Settings.Secure.ANDROID_ID);

				}

				// This direct path calls set() without callingBackgroundSync(); the sync runs only
				// after a fresh fetch reaches the Handler.
				if (Constants.home != null) {
					set();
				} else {
					callingMainWebServices();
				}

			} else {
				NetworkError(this);
			}

			ImageView img = (ImageView) findViewById(R.id.search);
			img.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The search icon calls the activity's own onSearchRequested().
					onSearchRequested();
				}
			});

			ImageView imgDots = (ImageView) findViewById(R.id.imgdots);
			imgDots.setOnClickListener(this);

			mainMenu = (ImageView) findViewById(R.id.mainMenu);
			mainMenu.setOnClickListener(this);

			HomeListView[] homeListItems = new HomeListView[] {

			new HomeListView(R.drawable.showtimes, "Showtimes", 3),
			new HomeListView(R.drawable.boxofficereport,
					"Box Office Collection", 14),
			new HomeListView(R.drawable.songs, "Songs", 11),
			new HomeListView(R.drawable.videos_clips, "Videos & Clips", 5),
			new HomeListView(R.drawable.stills, "Latest Movie Stills", 6),
					new HomeListView(R.drawable.celebrities, "Celebrities", 8),
			new HomeListView(R.drawable.parties_events,"Parties & Events",10)

			};

			HomeListViewAdapter adapter = new HomeListViewAdapter(
					MainActivity.this, R.layout.listview_item_row, homeListItems);

			listView1 = (ListView) findViewById(R.id.listView1);
			listView1.setAdapter(adapter);
			listView1.setOnItemClickListener(new OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					// The branch is chosen by the tag text on the row's title view, compared as
					// strings such as "3". The ifs are not chained with else, but each compares a
					// different value, so at most one runs.
					TextView textViewItem = ((TextView) view
							.findViewById(R.id.txtTitle));
					String listItemText = textViewItem.getTag().toString();

					if (listItemText.equals("1")) {
						Intent i = new Intent(MainActivity.this,
								NewUpcoming.class);
						startActivity(i);
					}

					if (listItemText.equals("2")) {
						Intent i = new Intent(MainActivity.this, UpComing.class);
						startActivity(i);
					}

					if (listItemText.equals("4")) {

						// The static video cache is cleared before NewClipsActivity starts; the
						// trailers, songs and clips branches, and the matching "more" links in
						// onClick(), all do this and differ only in the "parameter" extra.
						Constants.videoDTO = null;
						Intent i = new Intent(MainActivity.this,
								NewClipsActivity.class);
						i.putExtra("parameter", Constants.TRAILERS);
						startActivity(i);

					}

					if (listItemText.equals("7")) {

						Intent i = new Intent(MainActivity.this, NewNewsSection.class);
						i.putExtra("str", "News");
						startActivity(i);

					}

					if (listItemText.equals("11")) {

						Constants.videoDTO = null;
						Intent i = new Intent(MainActivity.this,
								NewClipsActivity.class);
						i.putExtra("parameter", Constants.SONGS);
						i.putExtra("text", textViewItem.getText().toString());
						startActivity(i);

					}

					if (listItemText.equals("5")) {
						Constants.videoDTO = null;
						Intent i = new Intent(MainActivity.this,
								NewClipsActivity.class);
						i.putExtra("parameter", Constants.DIALOGUE);
						i.putExtra("text", textViewItem.getText().toString());
						startActivity(i);
					}

					if (listItemText.equals("9")) {

						Intent i = new Intent(MainActivity.this,
								NewReviewsSection.class);
						startActivity(i);
					}

					if (listItemText.equals("3")) {

						Utils.callShowTimes(MainActivity.this);

					}

					if (listItemText.equals("10")) {

						// Parties and events open the same NewMovieStillsList as the stills entry;
						// they are told apart only by this "events" extra and the cleared events
						// cache.
						Constants.eventsDTO = null;
						Intent i = new Intent(MainActivity.this,
								NewMovieStillsList.class);
						i.putExtra("events", "events");
						startActivity(i);

					}

					if (listItemText.equals("6")) {

						Intent i = new Intent(MainActivity.this,
								NewMovieStillsList.class);
						startActivity(i);
					}

					if (listItemText.equals("8")) {

						Intent i2 = new Intent(MainActivity.this, NewCelebrity.class);
						i2.putExtra("str", "Celebrities");
						startActivity(i2);

					}

					if (listItemText.equals("12")) {

						Intent i = new Intent(MainActivity.this,
								GooglePlayRating.class);
						startActivity(i);

					}

					if (listItemText.equals("13")) {

						Intent sendIntent = new Intent();
						sendIntent.setAction(Intent.ACTION_SEND);
						sendIntent
								.putExtra(
										Intent.EXTRA_TEXT,
										"https://play.google.com/store/apps/details?id=movies.bollywood.bollywoodmdb&hl=en");
						sendIntent.setType("text/plain");
						startActivity(sendIntent);

					}

					if (listItemText.equals("14")) {
						Intent intent = new Intent(MainActivity.this,
								BoxOfficeCollection.class);
						startActivity(intent);
					}

				}
			});

			Typeface.createFromAsset(getAssets(), "RobotoLight.ttf");
			// Runs last, so the font swap walks the whole content tree after every view above has
			// been set up; an exception earlier in onCreate() skips it, because the whole body
			// shares one try.
			FontChangeCrawler fontChanger = new FontChangeCrawler(getAssets(),
					"RobotoRegular.ttf");
			fontChanger.replaceFonts((ViewGroup) this
					.findViewById(android.R.id.content));

		} catch (Exception e) {

			System.out.println(e);
		}
	}

	/**
	 * This runs the network call off the main thread and hands the result to the Handler. A null
	 * or unparsable response leaves Constants.home null, which the Handler reports as a connection
	 * problem. The looper is quit before Looper.loop(), so the thread ends after it posts its message.
	 */
	private void callingMainWebServices() {

		final Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Looper.prepare();
					Gson gson = new Gson();
					// Runs on the worker thread. The static Constants.home it fills lets a later
					// onCreate() draw without fetching again.
					String json = placeOrderWebService(Constants.HOME_JSON_PHP_URL);
					System.out.println(json);
					Constants.home = gson.fromJson(json, home.class);
					Message msg = new Message();

					// Code 1 reaches the Handler's default branch, which calls set() and then
					// starts the sync.
					msg.arg2 = 1;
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

	/**
	 * Sends the user auth URL the action_type "sync" with the stored passcode. An empty reply
	 * posts code 5; otherwise the parsed Login goes into the login field and code 3 is posted. The
	 * Handler's code 3 branch calls replaceInFav(), which reads that field, so the field is set
	 * before the message is sent.
	 */
	private void callingBackgroundSync() {
		final Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Looper.prepare();
					Gson gson = new Gson();
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("secure",
							Constants.SECUREKEY));
					// The passcode is the one callRegistration() saved after a successful login;
					// if none was ever saved, the parameter value is null.
					params.add(new BasicNameValuePair("passcode", sharedpreferences.getString("passcode", null)));
					params.add(new BasicNameValuePair("action_type", "sync"));
					String json = placeOrderWebService(
							Constants.USER_AUTH_PHP_URL, params);
					Message msg = new Message();

					if (Utils.isEmptyOrNull(json)) {
						msg.arg2 = 5;
					} else {
						login = gson.fromJson(json, Login.class);
						msg.arg2 = 3;
					}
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

	/**
	 * Must run on the main thread with Constants.home non-null. It hides the splash, shows the
	 * content and fills each section in turn. Only NumberFormatException is caught here, so any
	 * other failure, such as a missing section array, leaves the later sections untouched and
	 * reaches the caller.
	 */
	public void set() {

		try {
			rellayoutsplashimage.setVisibility(View.GONE);
			belowlayout.setVisibility(View.VISIBLE);
			Header[] header = Constants.home.getHeader();
			Latest_News[] latest_news = Constants.home.getLatest_news();
			Latest_News[] latest_news_boxOffice = Constants.home
					.getLatest_news_boxoffice();
			upcoming = Constants.home.getUpcoming();
			newreleased = Constants.home.getNewreleased();
			NewRealeased[] newMovies = Constants.home.getTop_bollywood_movies();
			latest_trailers = Constants.home.getLatest_trailers();
			Latest_Trailers[] latest_songs = Constants.home.getLatest_song();

			Latest_Trailers[] latest_bsongs = Constants.home
					.getTop_bollywood_songs();

			Reviews[] reviews = Constants.home.getReviews();

			// Headers are applied by position. The server must send them in the order of
			// txtHeaderTitle and send no more than nine, or the index runs past the array.
			List<Header> headerList = Arrays.asList(header);
			// This local count hides the static count field; it is the tile index, reset to 0
			// before each section.
			int count = 0;
			for (Header dto : headerList) {
				txtHeaderTitle[count].setText(dto.getTitle());
				txtHeaderSubTitle[count].setText(dto.getSubtitle());
				count++;

			}

			List<UpComing> upcomingObjList = Arrays.asList(upcoming);
			count = 0;
			for (UpComing dto : upcomingObjList) {
				// Only the first three items are drawn; later items are skipped, but the loop
				// still walks them.
				if (count < 3) {
					// Each tile spans the display width less 40 pixels, at a 1.8 to 1 ratio. On a
					// display 1080 pixels wide, the width is 1040 and the height is 1040 / 1.8 =
					// 577.8, which intValue() truncates to 577.
					int width = getWindowManager().getDefaultDisplay()
							.getWidth() - 40;
					System.out.println(width);
					Double d = new Double(width / 1.8);
					imgupcomingArr[count].getLayoutParams().height = d
							.intValue();
					imgupcomingArr[count].getLayoutParams().width = width;
					setContent(dto.getImg_cover(), dto.getMoviename(),
							dto.getReleasedate(), imgupcomingArr[count],
							txtUpcomingNameArr[count],
							txtUpcomingDateArr[count], 0);
					// Saved by tile position so that onClick() opens the overview of the tapped
					// movie through callMoverview().
					id[count] = dto.getMovieid();
					count++;
				}
			}

			List<NewRealeased> newRealeaseObjList = Arrays.asList(newreleased);
			count = 0;
			for (NewRealeased dto : newRealeaseObjList) {
				if (count < 3) {
					int width = getWindowManager().getDefaultDisplay()
							.getWidth() - 40;
					System.out.println(width);
					Double d = new Double(width / 1.8);
					imgNewRealeseArr[count].getLayoutParams().height = d
							.intValue();
					imgNewRealeseArr[count].getLayoutParams().width = width;
					setContent(dto.getImg_cover(), dto.getMoviename(),
							dto.getReleasedate(), imgNewRealeseArr[count],
							txtNewRealeseNameArr[count],
							txtNewRealeseDateArr[count], 0);
					newRealeases[count] = dto.getMovieid();
					count++;
				}
			}

			List<NewRealeased> newMoviesObjList = Arrays.asList(newMovies);
			count = 0;
			for (NewRealeased dto : newMoviesObjList) {
				if (count < 3) {
					int width = getWindowManager().getDefaultDisplay()
							.getWidth() - 40;
					System.out.println(width);
					Double d = new Double(width / 1.8);
					imgbNewRealeseArr[count].getLayoutParams().height = d
							.intValue();
					imgbNewRealeseArr[count].getLayoutParams().width = width;
					setContent(dto.getImg_cover(), dto.getMoviename(),
							dto.getReleasedate(), imgbNewRealeseArr[count],
							txtbNewRealeseNameArr[count],
							txtbNewRealeseDateArr[count], 0);
					newmRealeases[count] = dto.getMovieid();
					count++;
				}
			}

			List<Latest_Trailers> trailersObjList = Arrays
					.asList(latest_trailers);
			count = 0;
			for (Latest_Trailers dto : trailersObjList) {
				if (count < 3) {
					int width = getWindowManager().getDefaultDisplay()
							.getWidth() - 40;
					System.out.println(width);
					Double d = new Double(width / 1.8);
					imgTrailersArr[count].getLayoutParams().height = d
							.intValue();
					imgTrailersArr[count].getLayoutParams().width = width;
					// For trailers and songs, the title goes into the name view and the movie name
					// into the date view; both pass listenerType 1.
					setContent(dto.getCover(), dto.getTitle(),
							dto.getMoviename(), imgTrailersArr[count],
							txtTrailersNameArr[count],
							txtTrailersDateArr[count], 1);
					videoId[count] = dto.getVideoid();
					external_video_source[count] = dto
							.getExternal_video_source();
					count++;
				}
			}

			List<Latest_Trailers> songsObjList = Arrays.asList(latest_songs);
			count = 0;
			for (Latest_Trailers dto : songsObjList) {
				if (count < 3) {
					int width = getWindowManager().getDefaultDisplay()
							.getWidth() - 40;
					System.out.println(width);
					Double d = new Double(width / 1.8);
					imgSongsArr[count].getLayoutParams().height = d.intValue();
					imgSongsArr[count].getLayoutParams().width = width;
					setContent(dto.getCover(), dto.getTitle(),
							dto.getMoviename(), imgSongsArr[count],
							txtSongsNameArr[count], txtSongsDateArr[count], 1);
					songsVideoId[count] = dto.getVideoid();
					songsExternal_video_source[count] = dto
							.getExternal_video_source();

					count++;
				}
			}

			List<Latest_Trailers> bSongsObjList = Arrays.asList(latest_bsongs);
			count = 0;
			for (Latest_Trailers dto : bSongsObjList) {
				if (count < 3) {
					int width = getWindowManager().getDefaultDisplay()
							.getWidth() - 40;
					System.out.println(width);
					Double d = new Double(width / 1.8);
					imgbSongsArr[count].getLayoutParams().height = d.intValue();
					imgbSongsArr[count].getLayoutParams().width = width;
					setContent(dto.getCover(), dto.getTitle(),
							dto.getMoviename(), imgbSongsArr[count],
							txtbSongsNameArr[count], txtbSongsDateArr[count], 1);
					bSongsVideoId[count] = dto.getVideoid();
					bSongsExternal_video_source[count] = dto
							.getExternal_video_source();

					count++;
				}
			}

			List<Latest_News> newsObjList = Arrays.asList(latest_news);
			count = 0;

			for (Latest_News dto : newsObjList) {
				if (count < 3) {
					int width = getWindowManager().getDefaultDisplay()
							.getWidth() - 40;
					System.out.println(width);
					Double d = new Double(width / 1.8);
					imgNewsArr[count].getLayoutParams().height = d.intValue();
					imgNewsArr[count].getLayoutParams().width = width;
					txtNewsNameArr[count].getLayoutParams().width = width;
					// News passes an empty date, which has no comma, so setContent() sets the date
					// view to the empty string.
					setContent(dto.getImage_path(), dto.getTitle(), "",
							imgNewsArr[count], txtNewsNameArr[count],
							txtNewsDateArr[count], 1);
					// The article body is kept rather than an id, and onClick() hands it to
					// Utils.callNews.
					latNews[count] = dto.getBody_html();
					count++;
				}
			}

			List<Latest_News> boxOfficeNewsObjList = Arrays
					.asList(latest_news_boxOffice);
			count = 0;

			for (Latest_News dto : boxOfficeNewsObjList) {
				if (count < 3) {
					int width = getWindowManager().getDefaultDisplay()
							.getWidth() - 40;
					System.out.println(width);
					Double d = new Double(width / 1.8);
					imgbNewsArr[count].getLayoutParams().height = d.intValue();
					imgbNewsArr[count].getLayoutParams().width = width;
					txtbNewsNameArr[count].getLayoutParams().width = width;
					setContent(dto.getImage_path(), dto.getTitle(), "",
							imgbNewsArr[count], txtbNewsNameArr[count],
							txtbNewsDateArr[count], 1);
					blatNews[count] = dto.getBody_html();
					count++;
				}
			}

			List<Reviews> reviewObjList = Arrays.asList(reviews);
			count = 0;
			for (Reviews dto : reviewObjList) {
				if (count < 3) {
					int width = getWindowManager().getDefaultDisplay()
							.getWidth() - 40;
					System.out.println(width);

					Double d = new Double(width / 1.8);
					imgReviewArr[count].getLayoutParams().height = d.intValue();
					imgReviewArr[count].getLayoutParams().width = width;

					// Reviews go through setContent1(), which fills the critic rating and user
					// rating views instead of a date.
					setContent1(dto.getImg_cover(), dto.getMoviename(),
							dto.getBmdb_rating(), imgReviewArr[count],
							txtReviewNameArr[count], txtReviewDateArr[count],
							txtReviewDateArr1[count],
							dto.getUser_rating());
					latReview[count] = dto.getBody_html();
					count++;
				}
			}
			// Runs last, so a non-numeric version makes parseInt throw only after every section is
			// filled, and only the update dialog is skipped. Example: installed code 12 with
			// server "13" shows the dialog; "12" or "11" does not.
			if (versionCode < Integer.parseInt(Constants.home.getVersion())) {

				// This local dialog is separate from the dialog field that the Handler and
				// onClick() dismiss, so those calls do not close it.
				final Dialog dialog = new Dialog(this);
				dialog.getWindow();
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.updateapk);
				TextView textMessage = (TextView) dialog
						.findViewById(R.id.txtMessage);
				textMessage.setText(Constants.home.getMessage());
				btnUpdate = (Button) dialog.findViewById(R.id.btnUpdate);
				btnRemindMeLater = (Button) dialog
						.findViewById(R.id.btnRemindMeLater);

				// Remind-me-later only closes the dialog; it appears again the next time set()
				// runs while the server version is still higher.
				btnRemindMeLater.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						if (dialog != null) {
							dialog.dismiss();
						}
					}
				});
				btnUpdate.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						if (dialog != null) {
							dialog.dismiss();
						}
						// The dialog is closed before Utils.callGoogleRating starts, so it is not
						// left open behind the next screen.
						Utils.callGoogleRating(MainActivity.this);
					}
				});

				dialog.show();
			}
		} catch (NumberFormatException e) {

			e.printStackTrace();
		}

	}

	/**
	 * Fades a bitmap in for 500 ms the first time its URI finishes loading in this process. The
	 * static list is shared by every instance of this class, so later loads of the same URI,
	 * including from cache, show without animation. A null bitmap does nothing.
	 */
	public static class AnimateFirstDisplayListener extends
			SimpleImageLoadingListener {

		static final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);

				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}

	/**
	 * Same first-display fade, but with its own URI list, so a URI already faded by the other
	 * listener class still fades once here.
	 */
	public static class AnimateFirstDisplayListener1 extends
			SimpleImageLoadingListener {

		static final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;

				// A bitmap under 100 pixels tall gets new RelativeLayout params, 300 wide and its
				// height plus 110 tall, replacing the size set() gave the view; an 80 pixel bitmap
				// gives 300 by 190. The new params carry none of the old rules or margins, and the
				// cast expects a RelativeLayout parent.
				if (loadedImage.getHeight() < 100) {
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
							300, loadedImage.getHeight() + 110);

					imageView.setLayoutParams(layoutParams);

				}
				boolean firstDisplay = !displayedImages.contains(imageUri);
			
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);

					displayedImages.add(imageUri);
				}
			}
		}
	}

	/**
	 * listenerType 0 picks animateFirstListener1 and any other value picks animateFirstListener.
	 * Any exception, such as a null path or date, is printed and leaves the remaining views of
	 * that tile as they were.
	 */
	public void setContent(String imgPath, String name, String date,
			ImageView imageView, TextView nameView,
			TextView dateView, int listenerType) {
		try {

			// On tablets every "main" in the URL becomes "poster", so a path ending in "main.jpg"
			// would load "poster.jpg" instead.
			if (isTablet(this) && imgPath.contains("main")) {
				imgPath = imgPath.replace("main", "poster");
			}

			if (listenerType == 0) {
				com.nostra13.universalimageloader.core.ImageLoader.getInstance()
						.displayImage(imgPath, imageView, options,
								animateFirstListener1);
			} else {
				com.nostra13.universalimageloader.core.ImageLoader.getInstance()
						.displayImage(imgPath, imageView, options,
								animateFirstListener);
			}

			nameView.setText(name);
			// A date with a comma is padded with two spaces on each side on phones, and is not set
			// at all on tablets, where the view keeps its earlier text; a date without a comma is
			// set as given on both.
			if (date.contains(",")) {
				if (!isTablet(this))
					dateView.setText("  " + date + "  ");
			} else {
				dateView.setText(date);
			}

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * Applies the same tablet path rewrite as setContent(), always with the fade-only listener;
	 * the critic and user ratings are shown as the server gave them.
	 */
	public void setContent1(String imgPath, String name, String rating,
			ImageView imageView, TextView nameView,
			TextView ratingView, TextView userRatingView, String userRating) {
		try {
			String path = imgPath;
			if (isTablet(this)) {
				if (imgPath.contains("main")) {
					path = imgPath.replace("main", "poster");
				}
			}
			com.nostra13.universalimageloader.core.ImageLoader.getInstance()
					.displayImage(path, imageView, options,
							animateFirstListener);
			nameView.setText(name);
			ratingView.setText(rating);
			userRatingView.setText(userRating);

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// activityStart here and activityStop in onStop() are paired on the same activity, so the
		// tracker follows the visible lifetime.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	public void NetworkError(Context context) {
		try {
			// The dialog cannot be cancelled by back or an outside touch. The positive button
			// opens the wireless settings screen and the negative one only closes it; neither
			// button retries the home fetch.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);
			alertDialogBuilder
					.setTitle(R.string.networkerror)
					.setMessage(R.string.network)
					.setCancelable(false)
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

	@Override
	public void onClick(View v) {
		try {
			// The dialog inherited from MasterActivity is closed before any click is acted on,
			// including clicks that MasterActivity then handles.
			if (dialog != null)
				dialog.dismiss();
			switch (v.getId()) {

			// Menu, drawer and overflow ids are all handed to MasterActivity.onClick().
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
			case R.id.llLayoutNews:
				// Tile taps read the arrays that set() filled; before set() has run, these slots
				// hold null and the null is passed on.
				Utils.callNews(latNews[0], this, getString(R.string.news));
				break;
			case R.id.llLayoutNews1:
				Utils.callNews(latNews[1], this, getString(R.string.news));
				break;
			case R.id.llLayoutNews2:
				Utils.callNews(latNews[2], this, getString(R.string.news));
				break;
			case R.id.txtNewsMore:
				// The static news caches are cleared. "str" picks the list and "text" passes
				// header title 0, which set() may have replaced with the server's title.
				Constants.newsDTOs = null;
				Constants.newNewsDTO = null;
				Intent i = new Intent(this, NewNewsSection.class);
				i.putExtra("str", "News");
				i.putExtra("text", txtHeaderTitle[0].getText().toString());
				startActivity(i);
				break;

			case R.id.llLayoutbNews:
				Utils.callNews(blatNews[0], this, getString(R.string.boxofficenews));
				break;
			case R.id.llLayoutbNews1:
				Utils.callNews(blatNews[1], this, getString(R.string.boxofficenews));
				break;
			case R.id.llLayoutbNews2:
				Utils.callNews(blatNews[2], this, getString(R.string.boxofficenews));
				break;
			case R.id.txtbNewsMore:
				Constants.newsDTOs = null;
				Constants.newNewsDTO = null;
				Intent i1 = new Intent(this, NewNewsSection.class);
				i1.putExtra("str", "bNews");
				i1.putExtra("text", txtHeaderTitle[1].getText().toString());
				startActivity(i1);
				break;
			case R.id.llLayoutLatestTrailer:
				// count here is the static field: a value of 2 drops to 1 before the video starts,
				// and any other value is left alone. Every trailer and song tile does the same.
				if (count == 2)
					count--;
				callLunchVideo(videoId[0], external_video_source[0]);
				break;
			case R.id.llLayoutLatestTrailer1:
				if (count == 2)
					count--;
				callLunchVideo(videoId[1], external_video_source[1]);
				break;
			case R.id.llLayoutLatestTrailer2:
				if (count == 2)
					count--;
				callLunchVideo(videoId[2], external_video_source[2]);
				break;
			case R.id.txtTrailersMore:
				Constants.videoDTO = null;
				Intent i2 = new Intent(this, NewClipsActivity.class);
				i2.putExtra("parameter", Constants.TRAILERS);
				i2.putExtra("text", txtHeaderTitle[2].getText().toString());
				startActivity(i2);
				break;
			case R.id.llLayoutLatestSongs:
				if (count == 2)
					count--;
				callLunchVideo(songsVideoId[0], songsExternal_video_source[0]);
				break;
			case R.id.llLayoutLatestSongs1:
				if (count == 2)
					count--;
				callLunchVideo(songsVideoId[1], songsExternal_video_source[1]);
				break;
			case R.id.llLayoutLatestSongs2:
				if (count == 2)
					count--;
				callLunchVideo(songsVideoId[2], songsExternal_video_source[2]);
				break;
			case R.id.txtSongsMore:
				Constants.videoDTO = null;
				Intent i3 = new Intent(this, NewClipsActivity.class);
				i3.putExtra("parameter", Constants.SONGS);
				i3.putExtra("text", txtHeaderTitle[3].getText().toString());
				startActivity(i3);
				break;

			case R.id.llLayoutReview:
				Utils.callNews(latReview[0], this, getString(R.string.review));
				break;
			case R.id.llLayoutReview1:
				Utils.callNews(latReview[1], this, getString(R.string.review));
				break;
			case R.id.llLayoutReview2:
				Utils.callNews(latReview[2], this, getString(R.string.review));
				break;

			case R.id.txtReviewMore:
				// The reviews "more" link passes no header title, unlike the other "more" links.
				Utils.callReviews(this);
				break;
			case R.id.llLayoutUpcoming:
				callMoverview(id[0]);
				break;
			case R.id.llLayoutUpcoming1:
				callMoverview(id[1]);
				break;
			case R.id.llLayoutUpcoming2:
				callMoverview(id[2]);
				break;

			case R.id.txtUpcomingMore:
				// Upcoming, new releases and top movies all open NewUpcoming after clearing its
				// cache; they differ only in the "str" and "text" extras.
				Constants.upComingDTO = null;
				Intent i4 = new Intent(this, NewUpcoming.class);
				i4.putExtra("str", "UpComing");
				i4.putExtra("text", txtHeaderTitle[5].getText().toString());
				startActivity(i4);
				break;
			case R.id.llLayoutNewRealese:
				callMoverview(newRealeases[0]);
				break;
			case R.id.llLayoutNewRealese1:
				callMoverview(newRealeases[1]);
				break;
			case R.id.llLayoutNewRealese2:
				callMoverview(newRealeases[2]);
				break;
			case R.id.txtNewRealseMore:
				Constants.upComingDTO = null;
				Intent i6 = new Intent(this, NewUpcoming.class);
				i6.putExtra("str", "New Releases");
				i6.putExtra("text", txtHeaderTitle[6].getText().toString());
				startActivity(i6);
				break;
			case R.id.llLayoutLatestbSongs:
				if (count == 2)
					count--;
				callLunchVideo(bSongsVideoId[0], bSongsExternal_video_source[0]);
				break;
			case R.id.llLayoutLatestbSongs1:
				if (count == 2)
					count--;
				callLunchVideo(bSongsVideoId[1], bSongsExternal_video_source[1]);
				break;
			case R.id.llLayoutLatestbSongs2:
				if (count == 2)
					count--;
				callLunchVideo(bSongsVideoId[2], bSongsExternal_video_source[2]);
				break;
			case R.id.txtbSongsMore:
				Constants.videoDTO = null;
				Intent i7 = new Intent(this, NewClipsActivity.class);
				i7.putExtra("parameter", Constants.TOP_BOLLYWOOD_SONGS);
				i7.putExtra("text", txtHeaderTitle[7].getText().toString());
				startActivity(i7);
				break;
			case R.id.llLayoutbNewRealese:
				callMoverview(newmRealeases[0]);
				break;
			case R.id.llLayoutbNewRealese1:
				callMoverview(newmRealeases[1]);
				break;

			case R.id.llLayoutbNewRealese2:
				callMoverview(newmRealeases[2]);
				break;
			case R.id.txtbNewRealseMore:
				Constants.upComingDTO = null;
				Intent i8 = new Intent(this, NewUpcoming.class);
				i8.putExtra("str", Constants.TOP_BOLLYWOOD_SONGS);
				i8.putExtra("text", txtHeaderTitle[8].getText().toString());
				startActivity(i8);
				break;
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * Clears the cached overview, so NewMOverview gets only the movie id through the "id" extra; a
	 * null id from an unfilled slot is passed on as it is.
	 */
	private void callMoverview(String movieId) {
		Constants.overviewDTO = null;
		Intent intent = new Intent(this, NewMOverview.class);
		intent.putExtra("id", movieId);
		startActivity(intent);
	}

	private void callReview(String reviewId) {

		Constants.reviewDTO = null;
		Intent i = new Intent(this, NewReadReviewActivity.class);
		i.putExtra("id", reviewId);
		startActivity(i);

	}

	/**
	 * Reads the four checkboxes on the worker thread, sends each as "1" or "0" with the device's
	 * ANDROID_ID, and posts code 2 with the parsed reply in arg1. A non-numeric reply throws
	 * NumberFormatException before any message is sent, so no message reaches the Handler.
	 */
	@Override
	public void callNotificationOnOffWS() {
		final Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Looper.prepare();
					new Gson();
					String json = "";
					String deviceId = Settings.Secure.getString(
							MainActivity.this.getContentResolver(),
							Settings.Secure.ANDROID_ID);
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("secure",
							Constants.SECUREKEY));
					params.add(new BasicNameValuePair("deviceid", deviceId));
					params.add(new BasicNameValuePair("bonews",
							checkTrueOrFalse(chkBONews.isChecked())));
					params.add(new BasicNameValuePair("news",
							checkTrueOrFalse(chkNews.isChecked())));
					params.add(new BasicNameValuePair("reviews",
							checkTrueOrFalse(chkReviews.isChecked())));
					// The trailers checkbox is sent as "videos", while the Handler saves it
					// locally under "trailers".
					params.add(new BasicNameValuePair("videos",
							checkTrueOrFalse(chkTrailers.isChecked())));
					// The two-argument overload adds nothing, so "secure" comes from the list
					// built above.
					json = placeOrderWebService(Constants.NOTIFICATION_PHP_URL, params);
					Message msg = new Message();
					msg.arg2 = 2;

					msg.arg1 = Integer.parseInt(json);
					handle.sendMessage(msg);

					Looper.myLooper().quitSafely();
					Looper.loop();
				} catch (NumberFormatException e) {

					e.printStackTrace();
				}

			}
		});
		thread.start();
	}

	/**
	 * Encodes a checkbox state as the "1" or "0" that the notification request sends.
	 */
	@Override
	public String checkTrueOrFalse(boolean b) {
		if (b) {
			return "1";
		} else {
			return "0";
		}
	}

	private void callNews(String body) {

		Constants.newsDTO = null;
		Utils.callNews(body, this, "");

	}

	/**
	 * Utils.luanchVideo takes the source first and the id second, the reverse of this method's
	 * parameter order.
	 */
	private void callLunchVideo(String videoId, String external_video_source) {
		Utils.luanchVideo(external_video_source, videoId, this);
	}

	@Override
	protected void onResume() {

		super.onResume();

	}

	/**
	 * One request serves login, registration and other auth actions, chosen by actionType. An
	 * empty reply posts 5. A login whose isSuccess is "false" posts 4 so the error is shown. Other
	 * login replies post 3 after loggedin and the passcode are saved. Non-login actions post 4
	 * with the server message.
	 */
	private void callRegistration(final String firstName,
			final String lastName, final String sex, final String email,
			final String password, final String loginType,
			final String socialUserId, final String actionType) {
		final Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Looper.prepare();
					Gson gson = new Gson();
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("secure",
							Constants.SECUREKEY));
					params.add(new BasicNameValuePair("firstname", firstName));
					params.add(new BasicNameValuePair("lastname", lastName));
					params.add(new BasicNameValuePair("sex", sex));
					params.add(new BasicNameValuePair("email", email));
					params.add(new BasicNameValuePair("password", password));
					params.add(new BasicNameValuePair("login_type", loginType));
					params.add(new BasicNameValuePair("social_user_id",
							socialUserId));
					params.add(new BasicNameValuePair("action_type", actionType));
					String json = placeOrderWebService(
							Constants.USER_AUTH_PHP_URL, params);
					Message msg = new Message();

					if (Utils.isEmptyOrNull(json)) {
						msg.arg2 = 5;
					} else {
						login = gson.fromJson(json, Login.class);
						if (actionType.equalsIgnoreCase("login")) {
							if (login.getIsSuccess().equalsIgnoreCase("false")) {
								msg.arg2 = 4;
							} else {
								msg.arg2 = 3;
								// Committed before the message is sent, so the passcode is already
								// stored when the Handler runs replaceInFav() and a later sync
								// reads it.
								Editor editor = sharedpreferences.edit();
								editor.putBoolean("loggedin", true);
								editor.putString("passcode",
										login.getPasscode());
								editor.commit();
							}
							// Set for both login outcomes, but the Handler shows msg.obj only for
							// code 4.
							msg.obj = login.getError_message();
						} else {
							msg.arg2 = 4;
							msg.obj = login.getMessage();
						}
					}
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

	@Override
	public void sendParamterInRegistration() {
		// The password typed into MasterActivity's loginPassword is taken once and the field is
		// cleared before the thread starts; when it is null, the stored "password" is used
		// instead.
		final String enteredPassword = loginPassword;
		loginPassword = null;
		final Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					sharedpreferences = getSharedPreferences(MyPREFERENCES,
							Context.MODE_PRIVATE);
					// The stored googleName fills both first and last name. This outer thread only
					// reads preferences, and callRegistration() starts a second thread for the
					// request itself.
					callRegistration(
							sharedpreferences.getString("googleName", ""),
							sharedpreferences.getString("googleName", ""),
							sharedpreferences.getString("gender", ""),
							sharedpreferences.getString("googleemail", ""),
							enteredPassword != null ? enteredPassword : sharedpreferences.getString("password", ""),
							sharedpreferences.getString("logintype", ""),
							sharedpreferences.getString("socialuserid", ""),
							sharedpreferences.getString("actiontype", ""));

				} catch (Exception e) {

					e.printStackTrace();
				}

			}
		});
		thread.start();
	}

	/**
	 * Written by the sync and auth threads and read by replaceInFav() on the main thread after
	 * their message arrives.
	 */
	Login login;

	/**
	 * Each list is stored as records joined by ",%". Within a record, the fields are joined by
	 * "#". For example, two ratings become "m1#A#4#i1,%m2#B#5#i2". An empty or null rating array
	 * leaves the stored ratings as they were; an empty watch list clears the stored one.
	 */
	private void replaceInFav() {
		try {
			Editor editor = sharedpreferences.edit();
			UserRatingData[] userRatingData = login.getUserratingData();
			if (!Utils.isEmptyOrNull(userRatingData)) {
				String str = null;
				for (int i = 0; i < userRatingData.length; i++) {
					// The separator goes before every record except the first, which is the one
					// that still finds str null.
					if (!Utils.isEmptyOrNull(str)) {
						str = str
								+ ",%"
								+ userRatingData[i].getM()
								+ "#"
								+ userRatingData[i].getMname()
								+ "#"
								+ userRatingData[i].getR()
								+ "#"
								+ userRatingData[i].getImg();
					} else {
						str = userRatingData[i].getM() + "#"
								+ userRatingData[i].getMname() + "#"
								+ userRatingData[i].getR() + "#"
								+ userRatingData[i].getImg();

					}

				}

				editor.putString("userratingData", str);
			}
			UserWatchList[] userWatchList = login.getUserwatchlist();
			// The watch list is checked only for null, not for emptiness as the ratings are above.
			if (userWatchList != null) {
				String str = null;
				for (int i = 0; i < userWatchList.length; i++) {
					if (!Utils.isEmptyOrNull(str)) {
						str = str
								+ ",%"
								+ userWatchList[i].getMid()
								+ "#"
								+ userWatchList[i].getMname()
								+ "#"
								+ userWatchList[i].getRdate()
								+ "#"
								+ userWatchList[i].getImg();
					} else {
						str = userWatchList[i].getMid() + "#"
								+ userWatchList[i].getMname() + "#"
								+ userWatchList[i].getRdate() + "#"
								+ userWatchList[i].getImg();

					}
				}
				editor.putString("userwatchlistData", str);
			}

			// A single commit writes both keys together, after both lists are built.
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Only the first back event resets the static count and finishes; repeats from a held key,
		// and all other keys, go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			count = 0;
			MainActivity.this.finish();

			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
}
