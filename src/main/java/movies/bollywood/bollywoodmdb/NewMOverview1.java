/*
 * Shows one movie's overview screen. onCreate binds dozens of views into fixed-size slot arrays,
 * then a worker thread sends the static idMov through HTTPPoster to the overview web service and
 * parses the JSON into the shared Constants.overviewDTO. A message to the main-thread Handler
 * handle then runs set(), which copies that DTO into labels, image tiles, parallel string lists
 * and other Constants fields before revealing llParent. Every tile tap goes through the single
 * onClick switch, which reads those lists by tile position, so tile taps depend on lists that only
 * set() creates. Two list adapters, a fade-in image listener and a vertical fling detector are
 * nested inside.
 */
package movies.bollywood.bollywoodmdb;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.found.amazinglistview.demo.Constants;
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

import movies.bollywood.dto.CastDTO;
import movies.bollywood.dto.CommentsDTO;
import movies.bollywood.dto.EventsDTO;
import movies.bollywood.dto.ExternalReviewDTO;
import movies.bollywood.dto.HTTPPoster;
import movies.bollywood.dto.MovieImageDTO;
import movies.bollywood.dto.NEWSDTO;
import movies.bollywood.dto.OverviewDTO;
import movies.bollywood.dto.UpComing;
import movies.bollywood.dto.VideoDTO;
import movies.bollywood.gallery.ImageDetailActivity;
import movies.bollywood.gallery.Utils;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;

/**
 * Every view registered with setOnClickListener(this) lands in the onClick switch, which also
 * forwards menu and drawer ids to MasterActivity; the OnItemClickListener side has an empty body.
 */
public class NewMOverview1 extends MasterActivity implements OnItemClickListener,OnClickListener {

	public TextView txtPlot, txtSynopsis, txtCast, txtTime, txtAction, txtDirector, txtProducer, txtBanner;
	private ImageView imgShare;
	public ImageView imgPlay;

	TextView txtLoading;
	/**
	 * Set by set() from the overview's share URL; imgShare shares whatever value it holds at tap
	 * time, which is null before the fetch result is handled.
	 */
	private String shareUrl;

	/**
	 * Thresholds for SwipeGestureDetector: a distance in pixels and a vertical speed in pixels per
	 * second.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;

	public CommentsDTO commentDTO;
	public ArrayList<String> event_name;
	public ArrayList<String> imagepathEvents,media_name,authorname, imgpath;
	/**
	 * Parallel lists rebuilt by set() from the overview arrays; index i in lists built from the
	 * same DTO array describes the same item, which onClick relies on when it maps tile i to an
	 * entry.
	 */
	public ArrayList<String> moviename, simgurl, title, videoid, external_video_source, name, comment, datetime;
	public ArrayList<String> urlEvents, url, image, idNews, cnt, moviename2,celebrityid,celebrityname;
	public ArrayList<String> moviename1, imagepath, movieid, titleNews;
	ArrayList<CommentsDTO> venues;
	LinearLayout llParent;
	/** The overview this screen shows; Constants.overviewDTO changes when another one opens. */
	OverviewDTO overviewDTO;
	static String idMov;
	public static Activity context;
	public TextView txtUpcomingName, txtUpcomingName1, txtUpcomingName2, txtUpcomingName3, txtUpcomingName4,
	txtUpcomingName5, txtUpcomingName6, txtNewRating;
	/**
	 * Field initializers run at construction, before onCreate, while every txtUpcomingName field
	 * is still null, so this array starts as six nulls; onCreate later stores the found views into
	 * its slots while the named fields themselves stay null.
	 */
	private TextView txtUpcomingNameArr[] = {txtUpcomingName, txtUpcomingName1, txtUpcomingName2, txtUpcomingName3, txtUpcomingName4,
	txtUpcomingName5};
	public TextView txtCast1, txtCast2, txtCast3, txtCast4, txtCast5,txtCast6;
	public TextView txtMedia1, txtMedia2, txtMedia3,txtNewExternalReview,txtNewBMDBReview;
	public TextView txtAuthorName1, txtAuthorName2, txtAuthorName3, txtAuthorName4,
	txtAuthorName5, txtAuthorName6;
	public TextView txtUrl1, txtUrl2, txtUrl3;
	public TextView txtUserName1, txtUserName2, txtUserName3;
	public TextView txtUserComment1, txtUserComment2, txtUserComment3;
	public TextView txtUserDateTime1, txtUserDateTime2, txtUserDateTime3, txtUserDateTime4, txtUserDateTime5,
	txtUserDateTime6;
	public TextView txtVideos1, txtVideos2, txtVideos3, txtVideos4, txtVideos5, txtVideos6;
	public ImageView imgupcoming, imgupcoming1, imgupcoming2, imgupcoming3, imgupcoming4, imgupcoming5, imgupcoming6;
	public ImageView imgVideos1, imgVideos2, imgVideos3, imgVideos4, imgVideos5, imgVideos6, imgCast1, imgCast2, imgCast3, imgCast4,
	imgCast5, imgCast6, imgImages1, imgImages2, imgImages3, imgImages4, imgImages5, imgImages6, imgNews1, imgNews2, imgNews3,
	imgNews4, imgNews5, imgNews6, imgEvents1, imgEvents2, imgEvents3, imgEvents4, imgEvents5, imgEvents6;
	ImageView imgDate, imgWatch;
	public TextView txtmovName1, txtmovName2, txtmovName3, txtmovName4, txtmovName5,txtmovName6, txtEvents1, txtEvents2, txtEvents3, txtEvents4,
	txtEvents5, txtEvents6;
	public TextView txtNews1, txtNews2, txtNews3, txtNews4, txtNews5, txtNews6;
	DisplayImageOptions options;
	/**
	 * One listener shared by every displayImage call in this activity; its seen-URI list is
	 * static, so the fade-in happens once per URI across all screens of the process.
	 */
	public ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	RelativeLayout playMovieVideo;
	public TextView txtSongs, txtCelebrities, txtParties, txtTrailers, txtReviews, txtLatesMovie, txtUpComing, txtNewRealease,
	txtUA, txtMovieName;
	public TextView txtAboutUs, txtExit, txtFeedBack, txtFollowFacebook, txtFollowGoogle, txtFollowTwitter, txtGiveRating,
	txtHome, txtNewsDialog, txtShareWith, txtShowTimes, txtVideosDialog;
	TextView txtVideosMore, txtNewsMore, txtImagesMore, txtCastMore, txtPlotMore, txtExternalMore, txtEventsMore, txtCommentsMore;
	LinearLayout llNews, llImages, llPlot, llExternalReview, llCastText, llDirector, llProducer, llSynopsis;
	public LinearLayout llnewRating;
	LinearLayout llComments, llVideos, llCast, llLike, llBanner, llEvents, llExternal,llExternal1,llExternal2;
	public ImageView imgMovieBanner;
	/**
	 * Filled by set() from the overview; all of them stay null until the fetch result has been
	 * handled.
	 */
	String videoId, movieID, videoURL,strMovieName,strPlot;
	private Button btnBMDBReview,btnWriteReview;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The whole setup sits in one try, so a failed view lookup or cast stops the remaining
		// bindings and the fetch, with only a stack trace logged.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.newmoverview);
			// Stored statically because the static placeOrderWebService passes it to HTTPPoster;
			// each overview screen that runs onCreate overwrites it.
			context = this;

			llnewRating =(LinearLayout)findViewById(R.id.llnewRating);
			txtNewExternalReview = (TextView)findViewById(R.id.txtNewExternalReview);
			txtNewExternalReview.setOnClickListener(this);
			txtNewBMDBReview = (TextView)findViewById(R.id.txtNewBMDBReview);
			txtNewBMDBReview.setOnClickListener(this);
			txtNewRating=(TextView)findViewById(R.id.txtNewRating);
			txtPlotMore = (TextView) findViewById(R.id.txtPlotMore);
			txtPlotMore.setOnClickListener(this);
			txtUA = (TextView) findViewById(R.id.txtUA);
			txtPlot = (TextView) findViewById(R.id.txtPlot);
			txtVideosMore = (TextView) findViewById(R.id.txtVideosMore);
			txtVideosMore.setOnClickListener(this);
			txtNewsMore = (TextView) findViewById(R.id.txtNewsMore);
			txtNewsMore.setOnClickListener(this);
			txtImagesMore = (TextView) findViewById(R.id.txtImagesMore);
			txtImagesMore.setOnClickListener(this);
			txtCastMore = (TextView) findViewById(R.id.txtCastMore);
			txtCastMore.setOnClickListener(this);
			txtExternalMore = (TextView) findViewById(R.id.txtExternalMore);
			txtExternalMore.setOnClickListener(this);
			llExternal= (LinearLayout)findViewById(R.id.llExternal);
			llExternal.setOnClickListener(this);
			llExternal1= (LinearLayout)findViewById(R.id.llExternal1);
			llExternal1.setOnClickListener(this);
			llExternal2= (LinearLayout)findViewById(R.id.llExternal2);
			llExternal2.setOnClickListener(this);

			txtEventsMore = (TextView) findViewById(R.id.txtEventsMore);
			txtEventsMore.setOnClickListener(this);
			txtCommentsMore = (TextView) findViewById(R.id.txtCommentMore);
			txtCommentsMore.setOnClickListener(this);
			imgDate = (ImageView) findViewById(R.id.imgDate);
			imgWatch = (ImageView) findViewById(R.id.imgWatch);
			llExternalReview = (LinearLayout) findViewById(R.id.llExternalReview);
			llComments = (LinearLayout) findViewById(R.id.llComments);
			llVideos = (LinearLayout) findViewById(R.id.llVideos);
			llImages = (LinearLayout) findViewById(R.id.llImages);
			llCast = (LinearLayout) findViewById(R.id.llCast);
			llEvents = (LinearLayout) findViewById(R.id.llEvents);
			llLike = (LinearLayout) findViewById(R.id.llLike);
			llNews = (LinearLayout) findViewById(R.id.llNews);
			llBanner = (LinearLayout) findViewById(R.id.llBanner);
			imgPlay = (ImageView) findViewById(R.id.imgPlay);
			llCastText = (LinearLayout) findViewById(R.id.llCastText);
			llDirector = (LinearLayout) findViewById(R.id.llDirector);
			llProducer = (LinearLayout) findViewById(R.id.llProducer);
			llSynopsis = (LinearLayout) findViewById(R.id.llSynopsis);
			llPlot = (LinearLayout) findViewById(R.id.llPlot);
			llPlot.setOnClickListener(this);
			playMovieVideo = (RelativeLayout) findViewById(R.id.playMovieVideo);
			playMovieVideo.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// MainActivity.count is lowered from 2 to 1 only when this screen has both a
					// video id and a URL; the launch happens either way, with whatever videoId and
					// videoURL set() stored, which are null before set() runs.
					if (!Utils.isEmptyOrNull(videoId) && !Utils.isEmptyOrNull(videoURL) && MainActivity.count == 2) {
						MainActivity.count--;
					}
					callLunchVideo(videoId, videoURL);
					
				}
			});
			btnBMDBReview=(Button)findViewById(R.id.btnBMDBReview);
			btnBMDBReview.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {					
					// movieID comes from set(); before the overview arrives it is null, and that
					// null is what the review screen gets as its id.
					callReview(movieID);
				}
			});
			btnWriteReview=(Button)findViewById(R.id.btnWriteReview);
			btnWriteReview.setOnClickListener(this);
			// idMov is static and is read when placeOrderWebService builds its request, so it
			// holds the id of whichever overview screen ran onCreate last.
			idMov = getIntent().getStringExtra("id");
			textView1 = (TextView) findViewById(R.id.textView1);
			textView1.setText("Overview");
			txtAction = (TextView) findViewById(R.id.txtAction);
			txtBanner = (TextView) findViewById(R.id.txtBanner);
			txtCast = (TextView) findViewById(R.id.txtCast);
			txtDate = (TextView) findViewById(R.id.txtDate);
			txtDirector = (TextView) findViewById(R.id.txtDirector);
			txtMovieName = (TextView) findViewById(R.id.txtMovieName);
			txtProducer = (TextView) findViewById(R.id.txtProducer);
			txtSynopsis = (TextView) findViewById(R.id.txtSynopsis);
			txtTime = (TextView) findViewById(R.id.txtTime);
			imgMovieBanner = (ImageView) findViewById(R.id.imgMovieBanner);
			imgShare = (ImageView) findViewById(R.id.imgShare);
			imgShare.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					callIntent(shareUrl);
				}
			});
			// Index i of each slot array matches the layout id with suffix i (no suffix for 0);
			// set() and onClick both depend on that order, e.g. imgupcomingArr[2] is
			// R.id.imgupcoming2 and onClick opens id[2] for it.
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
			// txtAuthorName and txtUserDateTime are six long, but only indexes 0 to 2 of the
			// review and comment arrays get views, which matches set() filling at most three
			// review rows and three comment rows.
			txtMedia[0] = (TextView) findViewById(R.id.txtMedia);
			txtMedia[1] = (TextView) findViewById(R.id.txtMedia1);
			txtMedia[2] = (TextView) findViewById(R.id.txtMedia2);
			txtAuthorName[0] = (TextView) findViewById(R.id.txtAuthorName);
			txtAuthorName[1] = (TextView) findViewById(R.id.txtAuthorName1);
			txtAuthorName[2] = (TextView) findViewById(R.id.txtAuthorName2);
			txtUrl[0] = (TextView) findViewById(R.id.txtURL);
			txtUrl[1] = (TextView) findViewById(R.id.txtURL1);
			txtUrl[2] = (TextView) findViewById(R.id.txtURL2);
			txtUserComment[0] = (TextView) findViewById(R.id.txtUserComment);
			txtUserComment[1] = (TextView) findViewById(R.id.txtUserComment1);
			txtUserComment[2] = (TextView) findViewById(R.id.txtUserComment2);
			txtUserDateTime[0] = (TextView) findViewById(R.id.txtUserDateTime);
			txtUserDateTime[1] = (TextView) findViewById(R.id.txtUserDateTime1);
			txtUserDateTime[2] = (TextView) findViewById(R.id.txtUserDateTime2);
			txtUserDateTime[3] = (TextView) findViewById(R.id.txtUserDateTime3);
			txtUserDateTime[4] = (TextView) findViewById(R.id.txtUserDateTime4);
			txtUserDateTime[5] = (TextView) findViewById(R.id.txtUserDateTime5);
			txtUserName[0] = (TextView) findViewById(R.id.txtUserName);
			txtUserName[1] = (TextView) findViewById(R.id.txtUserName1);
			txtUserName[2] = (TextView) findViewById(R.id.txtUserName2);
			txtVideos[0] = (TextView) findViewById(R.id.txtVideos);
			txtVideos[1] = (TextView) findViewById(R.id.txtVideos1);
			txtVideos[2] = (TextView) findViewById(R.id.txtVideos2);
			imgVideos[0] = (ImageView) findViewById(R.id.imgVideos);
			imgVideos[1] = (ImageView) findViewById(R.id.imgVideos1);
			imgVideos[2] = (ImageView) findViewById(R.id.imgVideos2);
			// Cast text slot 0 comes from R.id.txtCast0 while slots 1 to 5 use txtCast1 to
			// txtCast5; the image and movie-name slots use an unsuffixed id for slot 0.
			txtCasts[0] = (TextView) findViewById(R.id.txtCast0);
			txtCasts[1] = (TextView) findViewById(R.id.txtCast1);
			txtCasts[2] = (TextView) findViewById(R.id.txtCast2);
			txtCasts[3] = (TextView) findViewById(R.id.txtCast3);
			txtCasts[4] = (TextView) findViewById(R.id.txtCast4);
			txtCasts[5] = (TextView) findViewById(R.id.txtCast5);
			txtmovName[0] = (TextView) findViewById(R.id.txtmovName);
			txtmovName[1] = (TextView) findViewById(R.id.txtmovName1);
			txtmovName[2] = (TextView) findViewById(R.id.txtmovName2);
			txtmovName[3] = (TextView) findViewById(R.id.txtmovName3);
			txtmovName[4] = (TextView) findViewById(R.id.txtmovName4);
			txtmovName[5] = (TextView) findViewById(R.id.txtmovName5);
			imgCast[0] = (ImageView) findViewById(R.id.imgCast);
			imgCast[1] = (ImageView) findViewById(R.id.imgCast1);
			imgCast[2] = (ImageView) findViewById(R.id.imgCast2);
			imgCast[3] = (ImageView) findViewById(R.id.imgCast3);
			imgCast[4] = (ImageView) findViewById(R.id.imgCast4);
			imgCast[5] = (ImageView) findViewById(R.id.imgCast5);
			imgImages[0] = (ImageView) findViewById(R.id.imgImages);
			imgImages[1] = (ImageView) findViewById(R.id.imgImages1);
			imgImages[2] = (ImageView) findViewById(R.id.imgImages2);
			imgImages[3] = (ImageView) findViewById(R.id.imgImages3);
			imgImages[4] = (ImageView) findViewById(R.id.imgImages4);
			imgImages[5] = (ImageView) findViewById(R.id.imgImages5);
			// for news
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

			// only the first three video and news views exist
			imgVideos[0].setOnClickListener(this);
			imgVideos[1].setOnClickListener(this);
			imgVideos[2].setOnClickListener(this);
			imgImages[0].setOnClickListener(this);
			imgImages[1].setOnClickListener(this);
			imgImages[2].setOnClickListener(this);
			imgImages[3].setOnClickListener(this);
			imgImages[4].setOnClickListener(this);
			imgImages[5].setOnClickListener(this);
			imgCast[0].setOnClickListener(this);
			imgCast[1].setOnClickListener(this);
			imgCast[2].setOnClickListener(this);
			imgCast[3].setOnClickListener(this);
			imgCast[4].setOnClickListener(this);
			imgCast[5].setOnClickListener(this);
			imgNews[0].setOnClickListener(this);
			imgNews[1].setOnClickListener(this);
			imgNews[2].setOnClickListener(this);
			imgEvents[0].setOnClickListener(this);
			imgEvents[1].setOnClickListener(this);
			imgEvents[2].setOnClickListener(this);
			imgEvents[3].setOnClickListener(this);
			imgEvents[4].setOnClickListener(this);
			imgEvents[5].setOnClickListener(this);

			// The universal image loader is a process-wide singleton given a default configuration
			// here; every displayImage call in this class uses options, which shows no_posters
			// while loading, for an empty URI and on failure, caches in memory and on disk,
			// honours EXIF orientation and rounds corners by 5 pixels.
			com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
			imageLoader.init(ImageLoaderConfiguration.createDefault(this));
			options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.no_posters)
					.showImageForEmptyUri(R.drawable.no_posters).showImageOnFail(R.drawable.no_posters)
					.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
					.displayer(new RoundedBitmapDisplayer(5)).build();

			// Content stays hidden behind the loading text until set() reveals llParent as its
			// last step; with no network the fetch never starts and this state stays under the
			// error dialog.
			txtLoading = (TextView) findViewById(R.id.txtLoading);
			llParent = (LinearLayout) findViewById(R.id.llParent);
			llParent.setVisibility(View.GONE);
			txtLoading.setVisibility(View.VISIBLE);

			// The fetch is asynchronous and its result is handled on the main thread only after
			// onCreate returns, because the Handler message waits in the main looper queue, so
			// every view bound above exists before set() touches it.
			if (Networking.isNetworkAvailable(this))
				getUpComingWS();
			else
				NetworkError(this);
			ImageView searchImage = (ImageView) findViewById(R.id.search);
			searchImage.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					onSearchRequested();
				}
			});

			// Both menu images route to this class's onClick, whose switch hands R.id.mainMenu and
			// R.id.imgdots on to MasterActivity.onClick.
			ImageView mainMenuImage = (ImageView) findViewById(R.id.mainMenu);
			mainMenuImage.setOnClickListener(this);
			ImageView imgDots = (ImageView) findViewById(R.id.imgdots);
			imgDots.setOnClickListener(this);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Opens ImageDetailActivity at position pos; the intent carries only the index under
	 * extra_image, and the paths are left in the shared package Utils.largeStrings, rebuilt from
	 * imgpath just before the start.
	 */
	private void callBigImages(int pos, View v) {
		try {
			// The shared array may have been sized by another screen, so it is made anew for imgpath.
			movies.bollywood.bollywoodmdb.Utils.largeStrings = new String[imgpath.size()];
			for (int i = 0; i < imgpath.size(); i++) {
				movies.bollywood.bollywoodmdb.Utils.largeStrings[i] = imgpath.get(i).toString();
			}
			Intent i = new Intent(NewMOverview1.this, ImageDetailActivity.class);
			i.putExtra("extra_image", pos);
			// Unqualified Utils in this class is the imported gallery Utils, while the package's
			// own Utils is written out in full wherever largeStrings is used. makeScaleUpAnimation
			// needs API 16, so the animated start is used only when hasJellyBean() is true,
			// growing from the tapped tile's bounds.
			if (Utils.hasJellyBean()) {
				ActivityOptions options = ActivityOptions.makeScaleUpAnimation(v, 0, 0, v.getWidth(), v.getHeight());
				this.startActivity(i, options.toBundle());
			} else {
				this.startActivity(i);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void callNews(String id) {
		try {
			Intent intent = new Intent(NewMOverview1.this, NewReadNews.class);
			intent.putExtra("newsid", id);
			intent.putExtra("text", getString(R.string.news));
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens a new overview screen for another movie; clearing Constants.overviewDTO first means
	 * the shared slot holds no overview of this movie while the new screen's fetch is running.
	 */
	private void callMoverview(String movieid) {
		try {
			Constants.overviewDTO = null;
			Intent intent = new Intent(NewMOverview1.this, NewMOverview1.class);
			intent.putExtra("id", movieid);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Utils.luanchVideo takes the source first and the id second, the reverse of this method's
	 * parameter order.
	 */
	private void callLunchVideo(String videoId, String externalVideoSource) {
		try {
			Utils.luanchVideo(externalVideoSource, videoId, this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Starts NewReadReviewActivity for movieId after clearing Constants.reviewDTO; it is reached
	 * from both btnBMDBReview and the txtNewBMDBReview label, and set() hides both when the
	 * overview has no review id.
	 */
	private void callReview(String movieId) {
		try {
			Constants.reviewDTO = null;
			Intent i = new Intent(this, NewReadReviewActivity.class);
			i.putExtra("id", movieId);
			startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// For overview

	private void getUpComingWS() {
		// A separate thread makes the request because Android does not allow network access on the
		// main thread; the result crosses back only through the static Constants.overviewDTO and a
		// Message to handle.
		Thread thread = new Thread() {
			public void run() {
				try {
					// Looper.prepare lets this worker own a message loop. It is quit before
					// Looper.loop, so the thread ends after the message is sent.
					Looper.prepare();

					Gson gson = new Gson();
					// If the request throws, placeOrderWebService returns its initial empty string
					// and Gson's fromJson returns null for empty input, so the handler shows the
					// connection toast; malformed JSON instead throws here, no message is sent,
					// and the loading text stays.
					String json = placeOrderWebService(Constants.OVERVIEW_MOVIE_PHP_URL);
					Constants.overviewDTO = gson.fromJson(json, OverviewDTO.class);

					// Sending message to UI Thread.
					Message msg = new Message();
					// handleMessage never reads arg2; any message sent to handle triggers the same
					// check of Constants.overviewDTO.
					msg.arg2 = 1;
					handle.sendMessage(msg);
					Looper.myLooper().quitSafely();
					Looper.loop();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		thread.start();
	}

	// Fetches the overview of the movie idMov from the web service.
	public static String placeOrderWebService(String url) {
		// temp keeps its initial value whenever dogetProduct throws, since every exception in this
		// method is caught and only logged.
		String temp = new String();
		try {
			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				// The id is sent twice, appended directly to url and as the id name-value pair
				// next to the secure key; context is the static activity stored in onCreate.
				nameValuePairs.add(new BasicNameValuePair("secure", Constants.SECUREKEY));
				nameValuePairs.add(new BasicNameValuePair("id", idMov));
				temp = HTTPPoster.dogetProduct(url + idMov, nameValuePairs, context);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return temp;
	}

	/**
	 * Created by a field initializer while the activity is constructed on the main thread, so this
	 * no-argument Handler is bound to the main looper and handleMessage may touch views.
	 */
	public Handler handle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {
				// A null overview means the request or parse produced nothing; the toast is shown
				// but llParent stays hidden behind the loading text.
				if (Constants.overviewDTO != null)
					set();
				else
					Toast.makeText(NewMOverview1.this, "Please check internet connection.", Toast.LENGTH_SHORT).show();
				// Drops any other queued callbacks and messages for handle once a result has been
				// handled.
				handle.removeCallbacksAndMessages(null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	// Nwtwork Error.
	@Override
	public void NetworkError(Context context) {
		try {
			// The dialog cannot be cancelled by back or outside taps; its positive button opens
			// the system wireless settings and its negative button only closes it, so no fetch is
			// retried from here.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

			alertDialogBuilder.setTitle(R.string.networkerror);
			alertDialogBuilder.setMessage(R.string.network).setCancelable(false)
			.setPositiveButton(R.string.networkbtn, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
					startActivity(intent);
				}
			}).setNegativeButton(R.string.networkbtncancel, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Set into views.
	@SuppressWarnings("deprecation")
	public void set() {
		try {
			// Each section below follows one pattern: rebuild its parallel lists from the DTO
			// array, fill up to a fixed number of tiles, and hide the section's layout when no
			// tile was filled. An exception anywhere jumps to the catch, skipping the later
			// sections and the final reveal of llParent.
			overviewDTO = Constants.overviewDTO;

			String text = "";
			strMovieName=overviewDTO.getMoviename();
			videoId = overviewDTO.getVideoid();
			videoURL = overviewDTO.getVideourl();
			int sdk= android.os.Build.VERSION.SDK_INT;	
			// The rating box appears only with a non-empty overall rating; then the BMDB label is
			// kept unless there is no review id, the external count is written as External Reviews
			// (n), and setcolor tints the box.
			if(!Utils.isEmptyOrNull(overviewDTO.getOverall_rating()))
			{
				if(sdk<android.os.Build.VERSION_CODES.JELLY_BEAN)
				{
					txtNewBMDBReview.setTextColor(getResources().getColor(R.color.urlcolor));
				}
				else
				{					
					txtNewBMDBReview.setTextColor(getResources().getColor(R.color.urlcolor));
				}
				text= "BMDB Review | ";
				txtNewBMDBReview.setText(Html.fromHtml(text));
				if(Utils.isEmptyOrNull(overviewDTO.getReviewid()))
				{
					txtNewBMDBReview.setVisibility(View.GONE);
				}

				txtNewRating.setText(overviewDTO.getOverall_rating());
				text=("External Reviews ("+overviewDTO.getOverall_ex_review()+")");
				txtNewExternalReview.setText(Html.fromHtml(text));
				if(sdk<android.os.Build.VERSION_CODES.JELLY_BEAN)
				{
					txtNewExternalReview.setTextColor(getResources().getColor(R.color.urlcolor)); 
				}
				else
				{					
					txtNewExternalReview.setTextColor(getResources().getColor(R.color.urlcolor));
				}
				setcolor(overviewDTO.getOverall_rating());

			}
			else
			{
				llnewRating.setVisibility(View.GONE);
			}
			// strPlot is kept raw for PlotActivity and openDialog while txtPlot shows it rendered
			// from HTML; strPlot stays null when there is no preview.
			if (!Utils.isEmptyOrNull(overviewDTO.getPreview())) {
				txtPlot.setText(Html.fromHtml(overviewDTO.getPreview()));
				 strPlot=overviewDTO.getPreview();
			} else {
				llPlot.setVisibility(View.GONE);
			}
			// imgPlay is only ever made visible here and never hidden, so its layout default
			// applies when the overview has no video URL.
			if (!Utils.isEmptyOrNull(videoURL))
				imgPlay.setVisibility(View.VISIBLE);

			// The certificate label is shown only together with a poster id; a certificate without
			// a poster id is not displayed.
			if (!Utils.isEmptyOrNull(overviewDTO.getPosterid())) {
				imgMovieBanner.setVisibility(View.VISIBLE);
				if (!Utils.isEmptyOrNull(overviewDTO.getCertificate())) {
					txtUA.setVisibility(View.VISIBLE);
					txtUA.setText(overviewDTO.getCertificate());
				}
			}
			if(Utils.isEmptyOrNull(overviewDTO.getReviewid()))
			{
				btnBMDBReview.setVisibility(View.GONE);
			}

			movieID = overviewDTO.getMovieid();

			shareUrl = overviewDTO.getShare_url();

			// Builds "length | genre | rating" from whichever parts exist. Example: length "2h",
			// genre "Drama", rating "U" gives " 2h | Drama | U". Genre alone gives "Drama | ". If
			// all three are empty, timeText stays null and the text view is shown empty.
			String timeText = null;
			if (!Utils.isEmptyOrNull(overviewDTO.getLength())) {
				timeText = " " + overviewDTO.getLength() + " | ";
			}
			if (!Utils.isEmptyOrNull(overviewDTO.getGenre_str())) {
				if (!Utils.isEmptyOrNull(timeText)) {
					timeText += overviewDTO.getGenre_str() + " | ";
				} else {
					timeText = overviewDTO.getGenre_str() + " | ";
				}
			}
			if (!Utils.isEmptyOrNull(overviewDTO.getR())) {
				if (!Utils.isEmptyOrNull(timeText)) {
					timeText += overviewDTO.getR();
				} else {
					timeText = overviewDTO.getR();
				}
			}
			txtTime.setVisibility(View.VISIBLE);
			txtTime.setText(timeText);

			// Banner, cast, director, producer and synopsis rows are only switched to visible
			// here; each keeps its layout visibility when its field is empty.
			if (!Utils.isEmptyOrNull(overviewDTO.getBanner_str())) {
				txtBanner.setVisibility(View.VISIBLE);
				llBanner.setVisibility(View.VISIBLE);
				txtBanner.setText(overviewDTO.getBanner_str());
			}
			if (!Utils.isEmptyOrNull(overviewDTO.getCast_str())) {
				txtCast.setVisibility(View.VISIBLE);
				llCastText.setVisibility(View.VISIBLE);
				txtCast.setText(overviewDTO.getCast_str());
			}
			if (!Utils.isEmptyOrNull(overviewDTO.getDirector_str())) {
				txtDirector.setVisibility(View.VISIBLE);
				llDirector.setVisibility(View.VISIBLE);
				txtDirector.setText(overviewDTO.getDirector_str());
			}
			// The title falls back from release date to year to the bare name: Name (releasedate),
			// else Name (movieyear), else just the name.
			if (!Utils.isEmptyOrNull(overviewDTO.getReleasedate())) {
				txtMovieName.setText(overviewDTO.getMoviename() + " (" + overviewDTO.getReleasedate() + ")");
			}else if(!Utils.isEmptyOrNull(overviewDTO.getMovieyear())){
				txtMovieName.setText(overviewDTO.getMoviename() + " (" + overviewDTO.getMovieyear() + ")");
			}else {
				txtMovieName.setText(overviewDTO.getMoviename());
			}
			if (!Utils.isEmptyOrNull(overviewDTO.getProducer_str())) {
				txtProducer.setVisibility(View.VISIBLE);
				llProducer.setVisibility(View.VISIBLE);
				txtProducer.setText(overviewDTO.getProducer_str());
			}
			if (!Utils.isEmptyOrNull(overviewDTO.getData())) {
				txtSynopsis.setVisibility(View.VISIBLE);
				llSynopsis.setVisibility(View.VISIBLE);
				txtSynopsis.setText(overviewDTO.getData());
			}
			// The poster is requested even when posterid is empty; options then shows no_posters
			// for an empty or failed URI.
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(overviewDTO.getPosterpath(),
					imgMovieBanner, options, animateFirstListener);

			// Arrays.asList needs a non-null array, so a null video array throws here and the rest
			// of set() is skipped; Constants.videoDTO is shared with NewClipsActivity, and onClick
			// refreshes it again before opening that screen.
			List<VideoDTO> videoDTO = Arrays.asList(overviewDTO.getVideo());
			Constants.videoDTO = overviewDTO.getVideo();
			moviename = new ArrayList<String>();
			title = new ArrayList<String>();
			videoid = new ArrayList<String>();
			external_video_source = new ArrayList<String>();
			simgurl = new ArrayList<String>();
			int counter = 0;
			for (VideoDTO videoDT : videoDTO) {
				moviename.add(videoDT.getMoviename());
				simgurl.add(videoDT.getSimgurl());
				title.add(videoDT.getTitle());
				videoid.add(videoDT.getVideoid());
				external_video_source.add(videoDT.getExternal_video_source());
				// Every video goes into the five parallel lists, but tiles are filled only while
				// counter <= 5, i.e. for the first six; list index i and tile i are the same
				// video, which onClick relies on when reading videoid.get(i).
				if (counter <= 5) {
					setContent(videoDT.getSimgurl(), videoDT.getTitle(), imgVideos[counter], txtVideos[counter]);
					counter++;
				}
			}
			if (counter == 0)
				llVideos.setVisibility(View.GONE);

			imgpath = new ArrayList<String>();
			moviename1 = new ArrayList<String>();
			movieid = new ArrayList<String>();
			// Utils.largeStrings is resized to the stills count and filled with the same
			// large-thumbnail paths added to imgpath; callBigImages rebuilds it from imgpath
			// before each use.
			movies.bollywood.bollywoodmdb.Utils.largeStrings = new String[overviewDTO.getStills().length];
			counter = 0;
			int k = 0;
			for (MovieImageDTO imageDT : overviewDTO.getStills()) {
				// Only five image tiles are filled here (counter < 5), while k runs over every
				// still so the large-path lists hold all of them.
				if (counter < 5) {
					setContent(imageDT.getImgpath(), null, imgImages[counter], null);
					counter++;
				}
				// Each path gets its large form by text replacement, e.g. .../smallthumb/a.jpg
				// becomes .../largethumb/a.jpg; a path without smallthumb is kept unchanged.
				movies.bollywood.bollywoodmdb.Utils.largeStrings[k] = imageDT.getImgpath().replace("smallthumb", "largethumb");
				imgpath.add(imageDT.getImgpath().replace("smallthumb", "largethumb"));
				k++;
			}
			if (counter == 0) {
				llImages.setVisibility(View.GONE);
			}
			// imgupcomingArr, txtUpcomingNameArr and id each hold six slots, so at most six movies
			// are shown, and id[i] is what tapping tile i opens.
			List<UpComing> upcomingDTO = Arrays.asList(overviewDTO.getTopmovies());
			counter = 0;
			for (UpComing upcoming : upcomingDTO) {
				if (counter <= 5) {
					setContent(upcoming.getImg_path(), upcoming.getMoviename(), imgupcomingArr[counter],
							txtUpcomingNameArr[counter]);
					// id is written only for filled tiles, so upcoming tiles beyond the number of
					// movies keep a null id.
					id[counter] = upcoming.getMovieid();
					counter++;
				}
			}
			if (counter == 0) {
				llLike.setVisibility(View.GONE);
			}

			imagepath = new ArrayList<String>();
			moviename2 = new ArrayList<String>();
			celebrityid=new ArrayList<String>();
			celebrityname=new ArrayList<String>();
			counter = 0;
			// The cast array is published through Constants.castDTO; the txtCastMore intent in
			// onClick carries no extras.
			Constants.castDTO =null;
			Constants.castDTO = overviewDTO.getCast();
			// imagepath and celebrityname get every cast entry. celebrityid, moviename2 and the
			// tiles get only entries whose cateid is "1" or "2", so celebrityid.get(i) is the
			// person on tile i. A null cateid throws here.
			for (CastDTO castDTO : overviewDTO.getCast()) {

				imagepath.add(castDTO.getImagepath());
				celebrityname.add(castDTO.getCelebrityname());
				if (castDTO.getCateid().equals("1") || castDTO.getCateid().equals("2")) {
					celebrityid.add(castDTO.getCelebrityid());
					// Movie names are wrapped in brackets, e.g. Hero becomes (Hero); an empty or
					// null name is added as it is so moviename2 stays index-aligned with
					// celebrityid and the tiles.
					if(!Utils.isEmptyOrNull(castDTO.getMovie_name()))
						moviename2.add("("+castDTO.getMovie_name()+")");
					else
						moviename2.add(castDTO.getMovie_name());
					// moviename2.get(counter) picks the entry just added, since both moviename2
					// and counter advance only for qualifying cast members while counter is below
					// six.
					if (counter <= 5) {
						setContent1(castDTO.getImagepath(), castDTO.getCelebrityname(), moviename2.get(counter),
								imgCast[counter], txtCasts[counter], txtmovName[counter]);
						counter++;
					}

				}
			}
			if(counter ==0)
				llCast.setVisibility(View.GONE);
			media_name = new ArrayList<String>();
			authorname = new ArrayList<String>();
			url = new ArrayList<String>();
			counter = 0;
			// External reviews fill at most three rows. Because setContentforExternal is
			// positional, the media name lands in txtAuthorName[counter] and the author text in
			// txtMedia[counter], e.g. author A with rating 3.5 shows A (3.5).
			Constants.externalReviewDTO = overviewDTO.getExternalreview();
			for (ExternalReviewDTO externalreview : overviewDTO.getExternalreview()) {
				media_name.add(externalreview.getMedia_name());
				authorname.add(externalreview.getAuthorname()+" ("+externalreview.getRating()+")");
				url.add(externalreview.getUrl());
				if (counter < 3) {
					setContentforExternal(externalreview.getMedia_name(), externalreview.getAuthorname()+" ("+externalreview.getRating()+")", externalreview.getUrl(),
							txtAuthorName[counter], txtMedia[counter], txtUrl[counter]);
					// The URL text is filled and then hidden; the row layouts llExternal,
					// llExternal1 and llExternal2 open url.get(0), url.get(1) and url.get(2) in a
					// browser from onClick instead.
					txtUrl[counter].setVisibility(View.GONE);
					counter++;
				}
			}
			if(counter==0)
				llExternalReview.setVisibility(View.GONE);

			comment = new ArrayList<String>();
			datetime = new ArrayList<String>();
			name = new ArrayList<String>();
			counter =0;

			Constants.commentsDTO = overviewDTO.getComments();
			// The loop variable is named comment like the list field, so the field must be reached
			// as this.comment; the bare name inside the loop is the CommentsDTO.
			for (CommentsDTO comment : overviewDTO.getComments()) {
				this.comment.add(comment.getComment());
				// The name list stores the count in brackets, e.g. user (3), while the comment
				// tiles show the bare name.
				this.name.add(comment.getName()+" ("+comment.getCnt()+")");
				datetime.add(comment.getDatetime());
				if (counter < 3) {
					// setContentforExternal fills its views by position: name, comment and
					// datetime go to txtUserName, txtUserComment and txtUserDateTime.
					setContentforExternal(comment.getName(), comment.getComment(), comment.getDatetime(),
							txtUserName[counter], txtUserComment[counter], txtUserDateTime[counter]);
					counter++;
				}
			}
			if (counter == 0) {
				llComments.setVisibility(View.GONE);
			}

			titleNews = new ArrayList<String>();
			idNews = new ArrayList<String>();
			image = new ArrayList<String>();
			counter = 0;
			// idNews holds each item's body_html in tile order, and onClick passes idNews.get(i)
			// to NewReadNews as the newsid extra.
			Constants.newsDTOs= overviewDTO.getNews() ;
			for (NEWSDTO news : overviewDTO.getNews()) {
				this.titleNews.add(news.getTitle());
				this.idNews.add(news.getBody_html());
				this.image.add(news.getImage());

				if (counter <= 5) {
					setContent(news.getImage(), news.getTitle(), imgNews[counter], txtNews[counter]);
					counter++;
				}
			}
			if(counter==0)
				llNews.setVisibility(View.GONE);

			event_name = new ArrayList<String>();
			imagepathEvents = new ArrayList<String>();
			urlEvents = new ArrayList<String>();
			Constants.eventsDTO = overviewDTO.getEvents();
			counter = 0;
			for (EventsDTO events : overviewDTO.getEvents()) {
				this.event_name.add(events.getEvent_name());
				this.imagepathEvents.add(events.getImagepath());
				this.urlEvents.add(events.getUrl());

				// Events fill at most five tiles, while onClick also maps imgEvents5 to
				// urlEvents.get(5), which exists only when there are six or more events.
				if (counter < 5) {
					setContent(events.getImagepath(), events.getEvent_name(), imgEvents[counter], txtEvents[counter]);
					counter++;
				}
			}
			if(counter==0)
				llEvents.setVisibility(View.GONE);

			// Revealed last so the screen appears only once every section above has been filled or
			// hidden.
			llParent.setVisibility(View.VISIBLE);
			txtLoading.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("deprecation")
	private void setcolor(String rating)
	{
		try {
			// The value is the part before "/" when the rating has one, else the whole rating.
			float rateColor=	Float.parseFloat(rating.split("/")[0]);
			int sdk= android.os.Build.VERSION.SDK_INT;
			// Bands on the number before the slash: (0, 2] gives light red, (2, 3) light yellow,
			// and everything else, including 0, negatives and 3 or more, light green; e.g. 3.5/5
			// parses to 3.5 and turns green, 2 red, 2.5 yellow. A non-numeric rating throws
			// NumberFormatException, which is logged and leaves the background untouched.
			if(rateColor >0 && rateColor <=2)
			{
				// setBackground exists only from API 16, so older devices go through the
				// deprecated setBackgroundDrawable; the color chosen is the same on both paths.
				if(sdk<android.os.Build.VERSION_CODES.JELLY_BEAN)
				{					
					llnewRating.setBackgroundDrawable(getResources().getDrawable(R.color.lightred));
				}
				else{
					llnewRating.setBackground(getResources().getDrawable(R.color.lightred));   
				}
			}
			else if(rateColor >2 && rateColor <3)
			{
				if(sdk<android.os.Build.VERSION_CODES.JELLY_BEAN)
				{					
					llnewRating.setBackgroundDrawable(getResources().getDrawable(R.color.lightyellow));
				}
				else{
					llnewRating.setBackground(getResources().getDrawable(R.color.lightyellow));   
				}
			}
			else
			{				
				if(sdk<android.os.Build.VERSION_CODES.JELLY_BEAN)
				{					
					llnewRating.setBackgroundDrawable(getResources().getDrawable(R.color.lightgreen));
				}
				else{
					llnewRating.setBackground(getResources().getDrawable(R.color.lightgreen));   
				}
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Fills one cast tile with the image through the shared options and fade-in listener, the
	 * celebrity name and the bracketed movie name, and shows all three views, unlike setContent,
	 * which leaves the caption view alone when the caption is empty.
	 */
	private void setContent1(String imagePath, String celebrityName, String movieName, ImageView img, TextView nameView,
			TextView movieNameView) {
		try {
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imagePath, img, options, animateFirstListener);
			nameView.setText(celebrityName);
			movieNameView.setText(movieName);
			img.setVisibility(View.VISIBLE);
			nameView.setVisibility(View.VISIBLE);
			movieNameView.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes three texts into three views purely by position and shows all three; callers decide
	 * which text lands in which view, and a null text shows as empty.
	 */
	private void setContentforExternal(String firstText, String secondText, String thirdText, TextView firstView,
			TextView secondView, TextView thirdView) {
		try {
			firstView.setText(firstText);
			secondView.setText(secondText);
			thirdView.setText(thirdText);
			firstView.setVisibility(View.VISIBLE);
			secondView.setVisibility(View.VISIBLE);
			thirdView.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Required by OnItemClickListener but has an empty body; no list item clicks are handled here.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public void onClick(View v) {
		try {
			// One switch serves every view registered with setOnClickListener(this); the whole
			// switch sits inside try, so an index past a list's size, or a tap before set() has
			// built the lists, ends with a logged stack trace and nothing opens.
			switch (v.getId()) {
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
				// Menu and drawer ids are left to MasterActivity.onClick.
				super.onClick(v);
				break;
			case R.id.imgNews:
				callNews(idNews.get(0));
				break;
			case R.id.imgNews1:
				callNews(idNews.get(1));
				break;
			case R.id.imgNews2:
				callNews(idNews.get(2));
				break;
			// The more links reuse NewNewsActivity with an id extra: 0 here for news, 1 for events
			// and 3 for external reviews, the last also used by the rating-box label.
			case R.id.txtNewsMore: {
				Intent i = new Intent(this, NewNewsActivity.class);
				i.putExtra("id", "0");
				startActivity(i);
			}
			break;

			// id[i] was set by set() for upcoming tile i; a null entry is passed through as the
			// new screen's id.
			case R.id.imgupcoming:
				callMoverview(id[0]);
				break;
			case R.id.imgupcoming1:
				callMoverview(id[1]);
				break;
			case R.id.imgupcoming2:
				callMoverview(id[2]);
				break;

			// As with the main play button, MainActivity.count drops from 2 to 1 before the
			// launch; here the check does not require a non-empty id or URL.
			case R.id.imgVideos:
				if (MainActivity.count == 2)
					MainActivity.count--;
				callLunchVideo(videoid.get(0), external_video_source.get(0));
				break;
			case R.id.imgVideos1:
				if (MainActivity.count == 2)
					MainActivity.count--;
				callLunchVideo(videoid.get(1), external_video_source.get(1));
				break;
			case R.id.imgVideos2:
				if (MainActivity.count == 2)
					MainActivity.count--;
				callLunchVideo(videoid.get(2), external_video_source.get(2));
				break;
			case R.id.txtVideosMore: {
				// Refreshes the shared video array from this screen's overview before
				// NewClipsActivity reads it.
				Constants.videoDTO = overviewDTO.getVideo();
				Intent i = new Intent(this, NewClipsActivity.class);
				i.putExtra("parameter", Constants.DIALOGUE);
				startActivity(i);
			}
			break;

			// Image tile i opens the gallery at index i of imgpath, which lists every still in the
			// order the tiles were filled.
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
			// The full stills list is opened by movie id through Utils.MovieStills rather than
			// from the imgpath list built in set().
			case R.id.txtImagesMore:
				Utils.MovieStills(movieID,this);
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
			// Event tiles pass the URL at their own index to Utils.EventsPhotos.
			case R.id.imgEvents:
				Utils.EventsPhotos(urlEvents.get(0),this);
				break;
			case R.id.imgEvents1:
				Utils.EventsPhotos(urlEvents.get(1),this);
				break;
			case R.id.imgEvents2:
				Utils.EventsPhotos(urlEvents.get(2),this);
				break;
			case R.id.imgEvents3:
				Utils.EventsPhotos(urlEvents.get(3),this);
				break;
			case R.id.imgEvents4:
				Utils.EventsPhotos(urlEvents.get(4),this);
				break;
			case R.id.imgEvents5:
				Utils.EventsPhotos(urlEvents.get(5),this);
				break;
			case R.id.txtEventsMore: {
				Intent i = new Intent(this, NewNewsActivity.class);
				i.putExtra("id", "1");
				startActivity(i);
			}
			break;
			case R.id.txtNewBMDBReview: {
				callReview(movieID);
			}
			break;
			case R.id.txtNewExternalReview:
			case R.id.txtExternalMore: {
				Intent i = new Intent(this, NewNewsActivity.class);
				i.putExtra("id", "3");
				startActivity(i);
			}
			break;

				// Both the write-review button and the comments more link open WriteReview with
				// movieID under the key movieId, unlike the id key the review screen gets.
				case R.id.btnWriteReview:
				case R.id.txtCommentMore: {
					
					Intent intent = new Intent(this, WriteReview.class);
					intent.putExtra("movieId", movieID);
					startActivity(intent);
				}
				break;
				// celebrityid.get(i) matches cast tile i because only entries with cateid 1 or 2
				// were added to both.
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
				case R.id.txtCastMore:
				Intent i = new Intent(this, NewNewsActivity1.class);
						startActivity(i);
				break;
				case R.id.llExternal:
					callBroswerIntent(url.get(0));
				break;
				case R.id.llExternal1:
				callBroswerIntent(url.get(1));
				break;
				case R.id.llExternal2:
				callBroswerIntent(url.get(2));
				break;
				// PlotActivity receives the raw plot under str, a title Plot for plus the movie
				// name under strMovieName, and the fixed label Plot; strPlot is null when set()
				// found no preview, and llPlot is hidden then.
				case R.id.txtPlotMore:
					Intent plotIntent = new Intent(this,PlotActivity.class);
				plotIntent.putExtra("str", strPlot);
				plotIntent.putExtra("strMovieName", "Plot for "+strMovieName);
				plotIntent.putExtra("plot", "Plot");
				startActivity(plotIntent);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the celebrity screen through Utils.callCelebrity; any exception is logged.
	 */
	private void callCelebrities(String celebrityId) {
		try {
			Utils.callCelebrity(celebrityId, this);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Shows the plot in a title-less dialog built from R.layout.newpopup with strPlot rendered as
	 * HTML; the local txtPlot belongs to the dialog layout and hides the activity field of the
	 * same name.
	 */
	private void openDialog() {
		try {
			final Dialog dialog = new Dialog(NewMOverview1.this);
			dialog.getWindow();
			// requestWindowFeature has to come before setContentView or the platform throws;
			// FEATURE_NO_TITLE removes the dialog's title bar.
			dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.newpopup);

			TextView txtPlot=(TextView)dialog.findViewById(R.id.txtPlot);
			txtPlot.setText(Html.fromHtml(strPlot));
			Button btnClose = (Button)dialog.findViewById(R.id.btnClose);
			btnClose.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					if(dialog != null)
						dialog.dismiss();
				}
			});
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Offers the share URL to any app that accepts plain text through ACTION_SEND; shareUrl is
	 * null until set() runs.
	 */
	private void callIntent(String shareUrl) {
		try {

			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
			sendIntent.setType("text/plain");
			startActivity(sendIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Hands the page to an app able to view it; CATEGORY_BROWSABLE limits matches to activities
	 * that can be opened from a link, and a URL no app handles throws ActivityNotFoundException,
	 * which is logged.
	 */
	public void callBroswerIntent(String pageUrl) {
		try {
			Intent i = new Intent();
			i.setAction(Intent.ACTION_VIEW);
			i.addCategory(Intent.CATEGORY_BROWSABLE);
			i.setData(Uri.parse(pageUrl));
			startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	// //////////////////////// ADAPTER ////////////////////////////////
	public class ListViewCustomAdapter1 extends BaseAdapter {

		public Activity context;
		public ArrayList<String> imgpath, moviename, movieid;
		// 0 hides the text rows; 1-3 show celebrity and movie, 3 also shows the date taken from movieid
		public int showHide;
		public ArrayList<String> celebrityname;
		public LayoutInflater inflater;
		/**
		 * This ImageLoader is not imported, so it is the class of this package rather than the
		 * universal image loader, which this file always names in full; it is created per adapter
		 * with the application context and draws through DisplayImage.
		 */
		ImageLoader imageLoader;

		/**
		 * The lists are kept by reference, so later changes to them appear on the next getView
		 * call; showHide picks which text rows each row shows.
		 */
		public ListViewCustomAdapter1(Activity context, ArrayList<String> imgpath, ArrayList<String> moviename,
				ArrayList<String> movieid, int showHide, ArrayList<String> celebrityname) {
			try {
				this.context = context;
				this.imgpath = imgpath;
				this.moviename = moviename;
				this.movieid = movieid;
				this.showHide = showHide;
				this.celebrityname = celebrityname;
				inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				imageLoader = new ImageLoader(context.getApplicationContext());
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public int getCount() {
			// A null or empty moviename gives zero rows, so moviename alone sets the row count;
			// the other lists must be at least as long for every row that reads them.
			return (null != moviename && moviename.size() > 0) ? moviename.size() : 0;
		}

		@Override
		public Object getItem(int position) {

			return moviename.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every item reports id 0.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			try {
				// Rows are inflated once and recycled through the ViewHolder kept in the view's
				// tag, so any visibility or text not set again below carries over from the row
				// that used the view before.
				if (convertView == null) {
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
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				if (showHide != 0) {
					switch (showHide) {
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
						// Only mode 2 guards celebrityname; modes 1 and 3 read
						// celebrityname.get(position) directly, and mode 3 shows the movieid entry
						// as the date text.
						if (!Utils.isEmptyOrNullArrayList(celebrityname)
								&& !Utils.isEmptyOrNull(celebrityname.get(position)))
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
				} else {
					holder.movieViews.setVisibility(View.GONE);
					holder.txtCelebrityName.setVisibility(View.GONE);
				}
				holder.MovieTitle.setVisibility(View.GONE);
				holder.movieDuration.setVisibility(View.GONE);
				// An empty or null imgpath list hides the image; a list with an empty entry at
				// this position leaves the image view as it was.
				if (!Utils.isEmptyOrNullArrayList(imgpath)) {
					if (!Utils.isEmptyOrNull(imgpath.get(position)))
						imageLoader.DisplayImage(imgpath.get(position), holder.videoImage);
				} else {
					holder.videoImage.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}

		public class ViewHolder {
			ImageView videoImage;
			TextView movieDuration, movieName, movieViews, MovieTitle, txtCelebrityName, txtDate;
		}
	}

	/**
	 * Row adapter for video lists: moviename sets the row count, each row shows the movie name,
	 * the title in the txtViews view, and the trimmed thumbnail from simgurl.
	 */
	public class ListViewCustomAdapter extends BaseAdapter {

		public LayoutInflater inflater;
		public Activity context;
		public ArrayList<String> moviename, simgurl, title, videoid, external_video_source;
		ImageLoader imageLoader;

		public ListViewCustomAdapter(Activity context, ArrayList<String> videoid, ArrayList<String> moviename,
				ArrayList<String> title, ArrayList<String> simgurl, ArrayList<String> external_video_source) {
			try {
				this.context = context;
				this.moviename = moviename;
				this.simgurl = simgurl;
				this.title = title;
				this.videoid = videoid;
				this.external_video_source = external_video_source;
				inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				imageLoader = new ImageLoader(context.getApplicationContext());
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public int getCount() {
			return (null != moviename && moviename.size() > 0) ? moviename.size() : 0;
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
			ViewHolder holder;
			try {
				if (convertView == null) {
					holder = new ViewHolder();
					convertView = inflater.inflate(R.layout.vidoelistview_item_rowmain, null);
					holder.videoImage = (ImageView) convertView.findViewById(R.id.imgVideo);
					holder.movieDuration = (TextView) convertView.findViewById(R.id.txtDuration);
					holder.movieName = (TextView) convertView.findViewById(R.id.txtMovieName);
					holder.movieViews = (TextView) convertView.findViewById(R.id.txtViews);
					holder.MovieTitle = (TextView) convertView.findViewById(R.id.txtTitle);

					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				holder.movieDuration.setVisibility(View.GONE);
				holder.MovieTitle.setVisibility(View.GONE);
				holder.movieViews.setVisibility(View.VISIBLE);
				// Texts are set only for non-empty entries, so a recycled row keeps the previous
				// row's text where this row's entry is empty.
				if (!Utils.isEmptyOrNullArrayList(moviename)
						&& !Utils.isEmptyOrNull(moviename.get(position)))
					holder.movieName.setText(moviename.get(position).toString());

				if (!Utils.isEmptyOrNullArrayList(title)
						&& !Utils.isEmptyOrNull(title.get(position)))
					holder.movieViews.setText(title.get(position).toString());


				// simgurl is read without a guard; a null entry or a shorter list throws, and the
				// catch logs it before the row is returned.
				imageLoader.DisplayImage(simgurl.get(position).toString().trim(), holder.videoImage);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}

		public class ViewHolder {
			ImageView videoImage;
			TextView movieDuration, movieName, movieViews, MovieTitle;
		}
	}

	/**
	 * Fades an image in over 500 ms the first time its URI finishes loading in this process; the
	 * URI list is static and synchronized, so every listener instance shares it and loader threads
	 * can add to it.
	 */
	public static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				try {
					ImageView imageView = (ImageView) view;
					// A URI already in the list, e.g. the same poster shown again on another
					// overview screen, appears without animation.
					boolean firstDisplay = !displayedImages.contains(imageUri);
					if (firstDisplay) {
						FadeInBitmapDisplayer.animate(imageView, 500);
						displayedImages.add(imageUri);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * Loads the image and always shows the image view. The title is set and shown only when caption
	 * is non-empty; otherwise txtTitle keeps its previous text and visibility.
	 */
	public void setContent(String imagePath, String caption, ImageView imageView, TextView txtTitle) {
		try {
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imagePath, imageView, options, animateFirstListener);
			imageView.setVisibility(View.VISIBLE);
			if (!Utils.isEmptyOrNull(caption)) {
				txtTitle.setText(caption);
				txtTitle.setVisibility(View.VISIBLE);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lets a vertical fling reach the default handler only when it travels more than 120 pixels up
	 * or down at more than 200 pixels per second vertically; any other fling returns true,
	 * reporting it handled. E.g. y 500 to y 300 at -800 px/s passes, while a 100-pixel move does
	 * not.
	 */
	class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			try {
				if (((e1.getY() - e2.getY()) > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY)
						|| ((e2.getY() - e1.getY()) > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY))
					return super.onFling(e1, e2, velocityX, velocityY);
				return true;

			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;

		}
	}

	// ###################################################################################
	// OverView content
	private String[] id = new String[6];
	private String[] imgPath = new String[6];
	/**
	 * Built like txtUpcomingNameArr from fields still null at construction; onCreate assigns the
	 * real views into these slots, and several arrays are six long though only some of their slots
	 * receive views.
	 */
	private ImageView imgupcomingArr[] = { imgupcoming, imgupcoming1, imgupcoming2, imgupcoming3, imgupcoming4,
	imgupcoming5 };
	private TextView txtMedia[] = { txtMedia1, txtMedia2, txtMedia3 };
	private TextView txtAuthorName[] = { txtAuthorName1, txtAuthorName2, txtAuthorName3, txtAuthorName4, txtAuthorName5,
	txtAuthorName6 };
	private TextView txtUrl[] = { txtUrl1, txtUrl2, txtUrl3 };
	private TextView txtUserName[] = { txtUserName1, txtUserName2, txtUserName3 };
	private TextView txtUserComment[] = { txtUserComment1, txtUserComment2, txtUserComment3 };
	private TextView txtUserDateTime[] = { txtUserDateTime1, txtUserDateTime2, txtUserDateTime3, txtUserDateTime4,
	txtUserDateTime5, txtUserDateTime6 };
	private TextView txtVideos[] = { txtVideos1, txtVideos2, txtVideos3, txtVideos4, txtVideos5, txtVideos6 };
	private ImageView imgVideos[] = { imgVideos1, imgVideos2, imgVideos3, imgVideos4, imgVideos5, imgVideos6 };
	private TextView txtCasts[] = { txtCast1, txtCast2, txtCast3, txtCast4, txtCast5,txtCast6 };
	private ImageView imgCast[] = { imgCast1, imgCast2, imgCast3, imgCast4, imgCast5, imgCast6 };
	private TextView txtmovName [] = { txtmovName1, txtmovName2, txtmovName3, txtmovName4, txtmovName5,txtmovName6};
	private ImageView imgImages[] = { imgImages1, imgImages2, imgImages3, imgImages4, imgImages5, imgImages6 };
	private TextView txtNews[] = { txtNews1, txtNews2, txtNews3, txtNews4, txtNews5, txtNews6 };
	private ImageView imgNews[] = { imgNews1, imgNews2, imgNews3, imgNews4, imgNews5, imgNews6 };
	private TextView txtEvents[] = { txtEvents1, txtEvents2, txtEvents3, txtEvents4, txtEvents5, txtEvents6 };
	private ImageView imgEvents[] = { imgEvents1, imgEvents2, imgEvents3, imgEvents4, imgEvents5, imgEvents6 };
	/**
	 * textView1 is the header label that onCreate sets to Overview; txtDate is bound in onCreate.
	 */
	public TextView textView1, txtDate;
	public Dialog dialog;
}
