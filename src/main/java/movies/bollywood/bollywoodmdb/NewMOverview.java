/*
 * Shows one movie's overview screen, filled in two phases. onCreate binds every view and reads the
 * movie id from the launching intent. A worker thread then fetches and parses the movie's data
 * into the static Constants.overviewDTO and posts a message to a Handler, which runs set() on the
 * main thread to fill the sections and build the per-slot lists. Taps on the slot views look up
 * those lists to open other screens. The rating dialog and the watchlist toggle post to a user
 * service on another thread, and a success reply makes the handler rewrite the rating and
 * watchlist strings in SharedPreferences, which checkInFav parses at start to restore the rating
 * bar and the watchlist button.
 */
package movies.bollywood.bollywoodmdb;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import movies.bollywood.dto.CastDTO;
import movies.bollywood.dto.CommentsDTO;
import movies.bollywood.dto.EventsDTO;
import movies.bollywood.dto.ExternalReviewDTO;
import movies.bollywood.dto.HTTPPoster;
import movies.bollywood.dto.Login;
import movies.bollywood.dto.MovieImageDTO;
import movies.bollywood.dto.NEWSDTO;
import movies.bollywood.dto.OverviewDTO;
import movies.bollywood.dto.UpComing;
import movies.bollywood.dto.UserRatingData;
import movies.bollywood.dto.UserWatchList;
import movies.bollywood.dto.VideoDTO;
import movies.bollywood.gallery.ImageDetailActivity;
import movies.bollywood.gallery.Utils;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;

/**
 * Serves as the click listener for most slot views; ids it does not handle itself go to
 * MasterActivity's onClick. The menu views imgmenu and rltxtSignIn and the sharedpreferences field
 * used below come from MasterActivity.
 */
public class NewMOverview extends MasterActivity implements AdapterView.OnItemClickListener,
		View.OnClickListener {

	TextView txtCommentsMore;
	TextView txtLoading;
	LinearLayout llParent;
	public TextView txtAction, txtBanner, txtCast, txtDate, txtDirector,
			txtMovieName, txtProducer, txtSynopsis, txtTime, txtUA;
	public TextView txtNewBMDBReview, txtNewExternalReview, txtNewRating,
			textView1;
	public TextView txtNewRatingStar, txtNewBMDBReviewStar,
			txtNewExternalReviewStar;
	private Button btnBMDBReview, btnWatchlist;
	public ImageView imgBMDBReview;
	private ImageView imgShare;
	public ImageView imgMovieBanner;
	public RatingBar ratingBarSmall, ratingBarBig;
	public ImageView imgupcoming, imgupcoming1, imgupcoming2, imgupcoming3,
			imgupcoming4, imgupcoming5, imgupcoming6;
	public TextView txtUpcomingName, txtUpcomingName1, txtUpcomingName2,
			txtUpcomingName3, txtUpcomingName4, txtUpcomingName5,
			txtUpcomingName6;
	public TextView txtPlot;
	TextView txtCastMore, txtExternalMore, txtEventsMore,
			txtImagesMore, txtVideosMore, txtNewsMore, txtPlotMore;
	public TextView txtUserName1, txtUserName2, txtUserName3, txtUserComment1,
			txtUserComment2, txtUserComment3, txtUserDateTime1,
			txtUserDateTime2, txtUserDateTime3, txtUserDateTime4,
			txtUserDateTime5, txtUserDateTime6, txtAuthorName1,
			txtAuthorName2, txtAuthorName3, txtAuthorName4, txtAuthorName5,
			txtAuthorName6, txtMedia1, txtMedia2, txtMedia3, txtUrl1,
			txtUrl2, txtUrl3;
	public TextView txtVideos1, txtVideos2, txtVideos3, txtVideosDialog,
			txtCelebrities, txtLatesMovie, txtUpComing;
	public TextView txtCast1, txtCast2, txtCast3, txtCast4, txtCast5, txtCast6;
	public ImageView imgVideos1, imgVideos2, imgVideos3;
	public ImageView imgPlay1, imgPlay2, imgPlay3;
	public ImageView imgPlay;

	public TextView txtNews1, txtNews2, txtNews3, txtNewsDialog;
	public ImageView imgNews1, imgNews2, imgNews3;
	public TextView txtEvents1, txtEvents2, txtEvents3, txtEvents4, txtEvents5,
			txtEvents6;
	public ImageView imgEvents1, imgEvents2, imgEvents3, imgEvents4,
			imgEvents5, imgEvents6;
	public ImageView imgCast1, imgCast2, imgCast3, imgCast4, imgCast5, imgCast6;
	public ImageView imgImages1, imgImages2, imgImages3, imgImages4,
			imgImages5, imgImages6;
	public TextView txtmovName1, txtmovName2, txtmovName3, txtmovName4,
			txtmovName5, txtmovName6;
	public TextView txtFollowTwitter, txtFollowFacebook, txtFollowGoogle,
			txtHome, txtGiveRating, txtAboutUs, txtFeedBack, txtShowTimes,
			txtNewRealease, txtReviews, txtShareWith,
			txtSongs, txtTrailers, txtParties, txtExit;
	/**
	 * Set to this in onCreate so that the static placeOrderWebService can pass an Activity to
	 * HTTPPoster; it refers to the most recently created instance of this screen.
	 */
	public static Activity context;
	/**
	 * Parallel lists rebuilt on each set() call. The tap handlers in onClick index them by slot
	 * number, so entry i belongs to the view drawn in slot i.
	 */
	public ArrayList<String> image, title, imgpath, moviename1, movieid,
			moviename, videoid, external_video_source, datetime, comment,
			simgurl, celebrityid, celebrityname, moviename2, media_name,
			cnt, name, url, event_name,
			imagepathEvents, authorname, urlEvents, titleNews,
			idNews, imagepath;
	public Dialog dialog;
	private Button btnWriteReview;
	public CommentsDTO commentDTO;
	private LinearLayout llbtnBMDBReview, llbtnWatchList, llbtnWriteReview;
	LinearLayout llNews, llEvents, llImages, llVideos, llExternal,
			llExternal1, llExternal2, llExternalReview, llCast, llPlot, llLike,
			llSynopsis, llDirector, llProducer, llCastText, llComments,
			llBanner;
	RelativeLayout playMovieVideo;
	CardView cllExternalReview, cllComments, cllCast, cllImages, cllLike,
			cllPlot;
	ImageView imgWatch, imgDate;
	String videoId, videoURL;
	/**
	 * Static for the same reason as context. onCreate and onResume set it from the "id" extra, so
	 * it refers to the movie on screen.
	 */
	static String idMov;
	public Login login;
	private LinearLayout llHideRating = null;
	private LinearLayout llHideRatingStar = null;
	public View dividerRevieew, dividerBottom;
	public LinearLayout llnewRatingStar;
	public LinearLayout llnewRating;
	/**
	 * Id from the parsed reply, used for the stills screen, the write-review screen and the local
	 * rating strings; request parameters use the static idMov from the intent instead.
	 */
	String movieID;
	private String shareUrl;
	/**
	 * strBMDBReview holds the review body HTML that callReview hands on. userratingData and
	 * userwatchlistData mirror the SharedPreferences strings of the same names.
	 */
	String strBMDBReview, strMovieName, strPlot, userratingData,
			userwatchlistData;
	/**
	 * Built in onCreate before any fetch starts; every displayImage call in set() passes it.
	 */
	DisplayImageOptions options;
	ArrayList<CommentsDTO> venues;
	/**
	 * Last rating chosen in the dialog or restored by checkInFav, kept as text. The rating dialog
	 * opens at this value and parses it with Float.parseFloat, so it must stay numeric text.
	 */
	String tempRating = "0.0";
	/**
	 * True while the movie counts as being in the watchlist. It decides the dialog wording and
	 * which way a confirmed toggle flips the button and icon.
	 */
	boolean removeflag = false;

	/**
	 * Three listeners: the first fades in slot images, the second also resizes the banner, the
	 * third resizes short top-movie posters.
	 */
	public ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	public ImageLoadingListener animateFirstListener1 = new AnimateFirstDisplayListener1();
	public ImageLoadingListener animateFirstListener2 = new AnimateFirstDisplayListener2();

	public ImageView imgAddWatch = null;

	/**
	 * These initializers copy the named view fields while they are still null, so every element
	 * starts as null. onCreate stores findViewById results straight into the arrays, and the code
	 * works through the arrays, not the named fields.
	 */
	private ImageView[] imgupcomingArr = { imgupcoming, imgupcoming1,
			imgupcoming2, imgupcoming3, imgupcoming4, imgupcoming5 };
	private TextView[] txtUpcomingNameArr = { txtUpcomingName,
			txtUpcomingName1, txtUpcomingName2, txtUpcomingName3,
			txtUpcomingName4, txtUpcomingName5 };
	/**
	 * Movie id for each top-movie slot, written by set() and read by onClick; a slot with no movie
	 * keeps null.
	 */
	private String[] id = new String[6];
	private String[] imgPath = new String[6];
	/**
	 * Six entries, but onCreate binds only the first three; set() writes only indices below 3,
	 * which keeps it clear of the null ones.
	 */
	private TextView[] txtAuthorName = { txtAuthorName1, txtAuthorName2,
			txtAuthorName3, txtAuthorName4, txtAuthorName5, txtAuthorName6 };
	private TextView[] txtMedia = { txtMedia1, txtMedia2, txtMedia3 };
	private TextView[] txtUrl = { txtUrl1, txtUrl2, txtUrl3 };
	private TextView[] txtUserName = { txtUserName1, txtUserName2,
			txtUserName3 };
	private TextView[] txtUserComment = { txtUserComment1, txtUserComment2,
			txtUserComment3 };
	/**
	 * As with txtAuthorName, only indices 0 to 2 are bound and only those are written by set().
	 */
	private TextView[] txtUserDateTime = { txtUserDateTime1,
			txtUserDateTime2, txtUserDateTime3, txtUserDateTime4,
			txtUserDateTime5, txtUserDateTime6 };
	private TextView[] txtVideos = { txtVideos1, txtVideos2, txtVideos3 };
	private ImageView[] imgVideos = { imgVideos1, imgVideos2, imgVideos3 };
	private ImageView[] imgPlayA = { imgPlay1, imgPlay2, imgPlay3 };
	private TextView[] txtCasts = { txtCast1, txtCast2, txtCast3, txtCast4,
			txtCast5, txtCast6 };
	private ImageView[] imgCast = { imgCast1, imgCast2, imgCast3, imgCast4,
			imgCast5, imgCast6 };
	private TextView[] txtmovName = { txtmovName1, txtmovName2, txtmovName3,
			txtmovName4, txtmovName5, txtmovName6 };
	private ImageView[] imgImages = { imgImages1, imgImages2, imgImages3,
			imgImages4, imgImages5, imgImages6 };
	private TextView[] txtNews = { txtNews1, txtNews2, txtNews3 };
	private ImageView[] imgNews = { imgNews1, imgNews2, imgNews3 };
	private TextView[] txtEvents = { txtEvents1, txtEvents2, txtEvents3,
			txtEvents4, txtEvents5, txtEvents6 };
	private ImageView[] imgEvents = { imgEvents1, imgEvents2, imgEvents3,
			imgEvents4, imgEvents5, imgEvents6 };

	/**
	 * Created during field initialization on the main thread, so handleMessage runs there. Both
	 * worker threads report here: arg2 == 2 marks a successful callPostRating reply, and any other
	 * value redraws from Constants.overviewDTO or shows the toast when it is null.
	 */
	public Handler handle = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			try {

				if (msg.arg2 == 2) {
					replaceInFav();

				} else {
					if (Constants.overviewDTO != null)
						set();
					else {
						Toast.makeText(NewMOverview.this,
								"Please check internet connection.",
								Toast.LENGTH_SHORT).show();
					}

				}

				// Drops any other message still queued, so two replies that arrive close together
				// are handled once.
				handle.removeCallbacksAndMessages(null);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	/**
	 * Requests url with idMov appended and also sends idMov and the secure key as parameters.
	 * Reads the static idMov and context, so onCreate must set both first. When HTTPPoster throws,
	 * the exception is printed and the empty starting value is returned.
	 */
	public static String placeOrderWebService(String url) {

		String temp = new String();

		try {

			List<NameValuePair> params = new ArrayList<NameValuePair>();

			params.add(new BasicNameValuePair("secure", Constants.SECUREKEY));
			params.add(new BasicNameValuePair("id", idMov));

			temp = HTTPPoster.dogetProduct(url + idMov, params, context);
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
			setContentView(R.layout.newmoverview);
			context = this;
			// The listeners and checkInFav read the "loggedin" flag and the stored rating and
			// watchlist strings from this preferences file.
			sharedpreferences = getSharedPreferences("MyPrefs",
					Context.MODE_PRIVATE);
			dividerRevieew = (View) findViewById(R.id.dividerRevieew);
			dividerBottom = (View) findViewById(R.id.dividerBottom);

			imgAddWatch = (ImageView) findViewById(R.id.imgAddWatch);

			llnewRating = (LinearLayout) findViewById(R.id.llnewRating);

			llHideRating = (LinearLayout) findViewById(R.id.llHideRating);
			llHideRatingStar = (LinearLayout) findViewById(R.id.llHideRatingStar);

			llnewRatingStar = (LinearLayout) findViewById(R.id.llnewRatingStar);
			txtNewExternalReview = (TextView) findViewById(R.id.txtNewExternalReview);

			txtNewExternalReview.setOnClickListener(this);

			txtNewBMDBReview = (TextView) findViewById(R.id.txtNewBMDBReview);

			txtNewBMDBReview.setOnClickListener(this);

			txtNewRating = (TextView) findViewById(R.id.txtNewRating);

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

			llExternal = (LinearLayout) findViewById(R.id.llExternal);
			llExternal.setOnClickListener(this);

			llExternal1 = (LinearLayout) findViewById(R.id.llExternal1);
			llExternal1.setOnClickListener(this);

			llExternal2 = (LinearLayout) findViewById(R.id.llExternal2);
			llExternal2.setOnClickListener(this);

			txtEventsMore = (TextView) findViewById(R.id.txtEventsMore);
			txtEventsMore.setOnClickListener(this);

			txtCommentsMore = (TextView) findViewById(R.id.txtCommentMore);
			txtCommentsMore.setOnClickListener(this);

			imgDate = (ImageView) findViewById(R.id.imgDate);

			imgWatch = (ImageView) findViewById(R.id.imgWatch);

			llExternalReview = (LinearLayout) findViewById(R.id.llExternalReview);
			cllExternalReview = (CardView) findViewById(R.id.cllExternalReview);
			llComments = (LinearLayout) findViewById(R.id.llComments);
			cllComments = (CardView) findViewById(R.id.cllComments);
			llVideos = (LinearLayout) findViewById(R.id.llVideos);
			llImages = (LinearLayout) findViewById(R.id.llImages);
			cllImages = (CardView) findViewById(R.id.cllImages);
			llCast = (LinearLayout) findViewById(R.id.llCast);
			cllCast = (CardView) findViewById(R.id.cllCast);
			llEvents = (LinearLayout) findViewById(R.id.llEvents);
			llLike = (LinearLayout) findViewById(R.id.llLike);
			cllLike = (CardView) findViewById(R.id.cllLike);
			llNews = (LinearLayout) findViewById(R.id.llNews);
			llBanner = (LinearLayout) findViewById(R.id.llBanner);
			imgPlay = (ImageView) findViewById(R.id.imgPlay);

			llCastText = (LinearLayout) findViewById(R.id.llCastText);
			llDirector = (LinearLayout) findViewById(R.id.llDirector);
			llProducer = (LinearLayout) findViewById(R.id.llProducer);
			llSynopsis = (LinearLayout) findViewById(R.id.llSynopsis);
			llPlot = (LinearLayout) findViewById(R.id.llPlot);
			cllPlot = (CardView) findViewById(R.id.cllPlot);
			llPlot.setOnClickListener(this);

			playMovieVideo = (RelativeLayout) findViewById(R.id.playMovieVideo);
			playMovieVideo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// MainActivity.count is lowered from 2 to 1 only when both the video id and
					// the URL are present; the launch is attempted in every case.
					if (!Utils.isEmptyOrNull(videoId)
							&& !Utils.isEmptyOrNull(videoURL)
							&& MainActivity.count == 2)
						MainActivity.count--;
					callLunchVideo(videoId, videoURL);
				}
			});

			btnBMDBReview = (Button) findViewById(R.id.btnBMDBReview);
			imgBMDBReview = (ImageView) findViewById(R.id.imgBMDBReview);

			llbtnBMDBReview = (LinearLayout) findViewById(R.id.llbtnBMDBReview);
			// set() disables this button when the reply has no review id, so a tap only reaches
			// callReview after a review exists.
			llbtnBMDBReview.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					callReview(strBMDBReview);
				}
			});

			btnWatchlist = (Button) findViewById(R.id.btnWatchlist);

			llbtnWatchList = (LinearLayout) findViewById(R.id.llbtnWatchlist);
			// Builds a new confirmation dialog on each tap. A user who is not logged in gets the
			// menu opened and sign-in tapped instead, and the dialog is never shown.
			llbtnWatchList.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					final Dialog dialog = new Dialog(NewMOverview.this);
					final Window window = dialog.getWindow();
					window.requestFeature(Window.FEATURE_NO_TITLE);

					dialog.setContentView(R.layout.addwatchlist);

					TextView txtMessage = (TextView) dialog
							.findViewById(R.id.txtMessage);
					Button btnCancel, btnAddWatchList;
					btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
					btnAddWatchList = (Button) dialog
							.findViewById(R.id.btnAddWatchList);

					if (!removeflag) {
						txtMessage.setText("Do you want to add" + " '"
								+ strMovieName + "'" + " in your watchlist?");
						btnAddWatchList.setText("Add");
					} else {
						txtMessage.setText("Do you want to remove" + " '"
								+ strMovieName + "'" + " from your watchlist?");
						btnAddWatchList.setText("Remove");
					}
					btnCancel.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (dialog != null)
								dialog.dismiss();

						}
					});
					btnAddWatchList.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (dialog != null)
								dialog.dismiss();
							// The button and icon flip before the server answers. The watchlist
							// request passes null as ratingText, which callPostRating reads only
							// for action "r".
							if (!removeflag) {
								btnWatchlist.setText("Remove");
								imgAddWatch.setBackgroundDrawable(getResources()
										.getDrawable(R.drawable.watchlist));
								removeflag = true;
							} else {
								btnWatchlist.setText("Watchlist");
								imgAddWatch
										.setBackgroundDrawable(getResources()
												.getDrawable(
														R.drawable.addtowatchlist));
								removeflag = false;
							}
							callPostRating(null, "w");

						}
					});

					if (!sharedpreferences.getBoolean("loggedin", false)) {
						imgmenu.performClick();
						rltxtSignIn.performClick();
					} else {
						dialog.show();
					}

				}
			});

			llbtnWriteReview = (LinearLayout) findViewById(R.id.llbtnWriteReview);
			llbtnWriteReview.setOnClickListener(this);

			// Must be set before getUpComingWS runs below, because the worker thread reads idMov
			// to build the request URL.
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

			// ////// imageview

			imgMovieBanner = (ImageView) findViewById(R.id.imgMovieBanner);

			imgShare = (ImageView) findViewById(R.id.imgShare);
			imgShare.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					callIntent(shareUrl);
				}

			});

			// ////// upcoming

			imgupcomingArr[0] = (ImageView) findViewById(R.id.imgupcoming);
			imgupcomingArr[1] = (ImageView) findViewById(R.id.imgupcoming1);
			imgupcomingArr[2] = (ImageView) findViewById(R.id.imgupcoming2);
			imgupcomingArr[3] = (ImageView) findViewById(R.id.imgupcoming3);
			imgupcomingArr[4] = (ImageView) findViewById(R.id.imgupcoming4);
			imgupcomingArr[5] = (ImageView) findViewById(R.id.imgupcoming5);

			// Each poster tap goes to onClick, which maps the view id to the matching id[] slot.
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

			// ////// external

			txtMedia[0] = (TextView) findViewById(R.id.txtMedia);
			txtMedia[1] = (TextView) findViewById(R.id.txtMedia1);
			txtMedia[2] = (TextView) findViewById(R.id.txtMedia2);

			txtAuthorName[0] = (TextView) findViewById(R.id.txtAuthorName);
			txtAuthorName[1] = (TextView) findViewById(R.id.txtAuthorName1);
			txtAuthorName[2] = (TextView) findViewById(R.id.txtAuthorName2);

			txtUrl[0] = (TextView) findViewById(R.id.txtURL);
			txtUrl[1] = (TextView) findViewById(R.id.txtURL1);
			txtUrl[2] = (TextView) findViewById(R.id.txtURL2);

			// ////// comments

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

			// ////// videos

			txtVideos[0] = (TextView) findViewById(R.id.txtVideos);
			txtVideos[1] = (TextView) findViewById(R.id.txtVideos1);
			txtVideos[2] = (TextView) findViewById(R.id.txtVideos2);

			imgVideos[0] = (ImageView) findViewById(R.id.imgVideos);
			imgVideos[1] = (ImageView) findViewById(R.id.imgVideos1);
			imgVideos[2] = (ImageView) findViewById(R.id.imgVideos2);

			imgPlayA[0] = (ImageView) findViewById(R.id.imgPlay1);
			imgPlayA[1] = (ImageView) findViewById(R.id.imgPlay2);
			imgPlayA[2] = (ImageView) findViewById(R.id.imgPlay3);

			// ////// cast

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

			// ////// images

			imgImages[0] = (ImageView) findViewById(R.id.imgImages);
			imgImages[1] = (ImageView) findViewById(R.id.imgImages1);
			imgImages[2] = (ImageView) findViewById(R.id.imgImages2);
			imgImages[3] = (ImageView) findViewById(R.id.imgImages3);
			imgImages[4] = (ImageView) findViewById(R.id.imgImages4);
			imgImages[5] = (ImageView) findViewById(R.id.imgImages5);

			// ////// news

			txtNews[0] = (TextView) findViewById(R.id.txtNews);
			txtNews[1] = (TextView) findViewById(R.id.txtNews1);
			txtNews[2] = (TextView) findViewById(R.id.txtNews2);

			imgNews[0] = (ImageView) findViewById(R.id.imgNews);
			imgNews[1] = (ImageView) findViewById(R.id.imgNews1);
			imgNews[2] = (ImageView) findViewById(R.id.imgNews2);

			// ////// events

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

			txtNewRatingStar = (TextView) findViewById(R.id.txtNewRatingStar);
			txtNewBMDBReviewStar = (TextView) findViewById(R.id.txtNewBMDBReviewStar);
			txtNewExternalReviewStar = (TextView) findViewById(R.id.txtNewExternalReviewStar);

			ratingBarSmall = (RatingBar) findViewById(R.id.ratingBar1);
			// The listener returns true for every event, so touches never move the small bar
			// themselves; its value changes only through setRating. The dialog opens only on
			// ACTION_UP, so a single tap gives a single dialog.
			ratingBarSmall.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					if (!sharedpreferences.getBoolean("loggedin", false)) {
						imgmenu.performClick();
						rltxtSignIn.performClick();
					} else {

						if (event.getAction() == MotionEvent.ACTION_UP) {
							final Dialog dialog = new Dialog(NewMOverview.this,
									android.R.style.Theme_Translucent_NoTitleBar);
							final Window window = dialog.getWindow();
							window.requestFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.ratingbig);
							final TextView txtRating = (TextView) dialog
									.findViewById(R.id.txtRating);

							txtRating.setText(tempRating);

							ratingBarBig = (RatingBar) dialog
									.findViewById(R.id.ratingBar1);

							// The big bar opens at tempRating, for example "0.0" when nothing was
							// stored or "3.5" after checkInFav restored that value.
							ratingBarBig.setRating(Float.parseFloat(tempRating));

							ratingBarBig
									.setOnRatingBarChangeListener(new android.widget.RatingBar.OnRatingBarChangeListener() {

										public void onRatingChanged(
												RatingBar ratingBar,
												float rating, boolean fromUser) {
											int numStars = ratingBar.getNumStars();

											// The dialog label shows the rating with the star
											// count, for example "3.5/5". callPostRating sends the
											// part before the "/".
											txtRating.setText(rating + "/" + numStars);
											tempRating = rating + "";
										}
									});
							Button btnCancel, btnRateNow;
							btnCancel = (Button) dialog
									.findViewById(R.id.btnCancel);
							btnRateNow = (Button) dialog
									.findViewById(R.id.btnRateNow);
							btnCancel.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									if (dialog != null)
										dialog.dismiss();

								}
							});
							btnRateNow.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									if (dialog != null)
										dialog.dismiss();

									// The small bar shows the new value before the server replies;
									// a failed reply does not reset it.
									ratingBarSmall.setRating(Float
											.parseFloat(tempRating));
									// The label text is sent, not tempRating; callPostRating
									// cuts the value off before any "/".
									callPostRating(txtRating.getText()
											.toString().trim(), "r");

								}
							});
							dialog.show();
							// Show the dialog at the top without dimming the background
							Window dialogWindow = dialog.getWindow();
							WindowManager.LayoutParams lp = dialogWindow
									.getAttributes();

							lp.gravity = Gravity.TOP;

							// Clearing FLAG_DIM_BEHIND from the window flags leaves the screen
							// behind the dialog at full brightness.
							lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;

							dialogWindow.setAttributes(lp);

						}
					}

					return true;
				}

			});

			// ////// set on click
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

			// The loader singleton is initialized here, before set() makes its displayImage calls.
			// The options show the nocover drawable while loading, for an empty URI and on
			// failure, and cache images in memory and on disk; the rounded displayer uses radius
			// 0.
			com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader
					.getInstance();
			imageLoader.init(ImageLoaderConfiguration.createDefault(this));
			options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.nocover)
					.showImageForEmptyUri(R.drawable.nocover)
					.showImageOnFail(R.drawable.nocover).cacheInMemory(true)
					.cacheOnDisk(true).considerExifParams(true)
					.displayer(new RoundedBitmapDisplayer(0)).build();

			txtLoading = (TextView) findViewById(R.id.txtLoading);
			llParent = (LinearLayout) findViewById(R.id.llParent);
			// Content stays hidden and the loading text visible until set() reaches its final
			// lines.
			llParent.setVisibility(View.GONE);
			txtLoading.setVisibility(View.VISIBLE);

			// With no network, no fetch is started and the settings dialog opens, so the loading
			// text stays on screen.
			if (Networking.isNetworkAvailable(this)) {
				getUpComingWS();

				AdView mAdView = (AdView) findViewById(R.id.adView);

				// Devices added with addTestDevice, together with the emulator, receive test ads
				// from this request.
				String deviceId = "2CF3523D47F0CFC8A7523B041D9BB325";
				String deviceId2 = "9C75E9349CF38EF5EB2C6C6100E96A7E";
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice("TEST_DEVICE_ID")
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.addTestDevice(deviceId)
						.addTestDevice(deviceId2).build();

				// Start loading the ad in the background.
				mAdView.loadAd(adRequest);
			} else {
				NetworkError(this);
			}

			ImageView searchImage = (ImageView) findViewById(R.id.search);
			searchImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					onSearchRequested();
				}
			});
			ImageView mainMenuImage = (ImageView) findViewById(R.id.mainMenu);
			mainMenuImage.setOnClickListener(this);
			
			ImageView imgDots = (ImageView) findViewById(R.id.imgdots);
			imgDots.setOnClickListener(this);
			
			// Runs after ratingBarSmall, txtNewRatingStar, btnWatchlist and imgAddWatch are bound,
			// since it writes to them. set() runs later and may overwrite the txtNewRatingStar
			// text and the llnewRatingStar visibility.
			checkInFav();
			FontChangeCrawler fontChanger = new FontChangeCrawler(getAssets(),
					"RobotoRegular.ttf");
			fontChanger.replaceFonts((ViewGroup) findViewById(android.R.id.content));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reads idMov from this screen's intent again. The static field may hold another screen's
		// id after a different overview ran, and requests posted from here must use this screen's
		// movie.
		idMov = getIntent().getStringExtra("id");
	}

	/**
	 * Copies the large image paths into largeStrings, which set() sized to the stills count, so
	 * the indices fit. i is the tapped slot; tapping the third still passes 2 as "extra_image". On
	 * Jelly Bean and later the new screen scales up from the tapped view's bounds.
	 */
	private void callBigImages(int i, View v) {
		try {
			for (int j = 0; j < imgpath.size(); j++) {

				movies.bollywood.bollywoodmdb.Utils.largeStrings[j] = imgpath.get(j).toString();
			}
			final Intent i1 = new Intent(this, ImageDetailActivity.class);

			i1.putExtra("extra_image", i);
			/*
			 * Check for Jelly Bean API's for animation.
			 */
			if (Utils.hasJellyBean()) {
				ActivityOptions options = ActivityOptions
						.makeScaleUpAnimation(v, 0, 0, v.getWidth(),
								v.getHeight());

				startActivity(i1, options.toBundle());
			} else {
				startActivity(i1);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sends the given value as "newsid"; the news taps pass idNews entries, which set() fills from
	 * each item's body_html.
	 */
	private void callNews(String newsId) {
		try {
			Intent i1 = new Intent(this, NewReadNews.class);
			i1.putExtra("newsid", newsId);
			i1.putExtra("text", getString(R.string.news));
			startActivity(i1);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void callMoverview(String movieId) {
		try {
			Utils.callMoverview(movieId, this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void callLunchVideo(String id, String url) {
		try {
			Utils.luanchVideo(url, id, this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Clears Constants.reviewDTO, then passes the review HTML and the review title string to
	 * Utils.callNews.
	 */
	private void callReview(String reviewHtml) {
		try {
			Constants.reviewDTO = null;
			Utils.callNews(reviewHtml, this, getString(R.string.review));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Fetches and parses on a new thread. The DTO goes into Constants.overviewDTO and, when not
	 * null, into Constants.linkedHashMap under its movie id, the map onKeyDown walks on back. The
	 * message is sent whether parsing worked or not; arg2 1 makes the handler call set() or show
	 * the toast.
	 */
	private void getUpComingWS() {
		Thread t = new Thread(new Runnable() {

			@Override
			public void run() {

				try {
					// Looper.loop() below does not return until the looper is quit, so the looper
					// is quit first and this thread ends after posting its message.
					Looper.prepare(); 
					Gson gson = new Gson();

					// When the request throws, the empty result parses to null, so the handler
					// shows the connection toast instead of drawing.
					String json = placeOrderWebService(Constants.OVERVIEW_MOVIE_PHP_URL);
					Constants.overviewDTO = gson.fromJson(json,
							OverviewDTO.class);
					if (Constants.overviewDTO != null)
						Constants.linkedHashMap.put(
								Constants.overviewDTO.getMovieid(),
								Constants.overviewDTO);
					Message msg = new Message();
					msg.arg2 = 1;
					handle.sendMessage(msg);
					Looper.myLooper().quitSafely();
					Looper.loop();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});

		t.start();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On the back key, the last entry in the map's iteration order, the movie on screen, is
		// removed. Whatever is last after that becomes Constants.overviewDTO and is drawn before
		// the back press goes on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				// The shared news arrays are cleared so a later screen does not get this movie's
				// news.
				Constants.newsDTOs = null;
				Constants.newNewsDTO = null;
				Set key = Constants.linkedHashMap.keySet();
				OverviewDTO overviewDTO = null;
				String id = null;
				for (Iterator iterator = key.iterator(); iterator.hasNext();) {
					id = (String) iterator.next();
				}

				Constants.linkedHashMap.remove(id);
				for (Iterator iterator = key.iterator(); iterator.hasNext();) {
					id = (String) iterator.next();
					overviewDTO = Constants.linkedHashMap.get(id);

				}
				// When the map is empty after the removal, overviewDTO stays null and nothing is
				// redrawn before the back press goes on.
				if (!Utils.isEmptyOrNull(overviewDTO)) {
					Constants.overviewDTO = overviewDTO;
					set();
				}
				super.onKeyDown(keyCode, event);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Returns false for every key, including back after it has been handled above.
		return false;
	}

	/*
	 * Diplay a message that network connection is not availanle.
	 */
	public void NetworkError(final Context context) {
		// The dialog cannot be dismissed by back or an outside tap; its positive button opens the
		// wireless settings screen and its negative button closes it.
		try {

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);
			// Setting Dialog Title
			alertDialogBuilder.setTitle(R.string.networkerror);

			// Setting Dialog Message
			alertDialogBuilder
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

			// Showing Alert Message
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void set() {
		// Catches only Resources.NotFoundException. Any other exception, such as a
		// NullPointerException from a list missing in the reply (Arrays.asList and the for-each
		// loops need non-null arrays), goes to the caller's catch, and llParent stays hidden.
		try {
			OverviewDTO overviewDTO = Constants.overviewDTO;
			strMovieName = overviewDTO.getMoviename();
			videoId = overviewDTO.getVideoid();
			videoURL = overviewDTO.getVideourl();
			strBMDBReview = overviewDTO.getBody_html();
			int sdk = android.os.Build.VERSION.SDK_INT;
			// When the audience count is present and not "0", the user rating and a label such as
			// " AUDIENCE(12)" are shown. A count of "0" hides the star area and gives llHideRating
			// the full width, centered.
			if (!Utils.isEmptyOrNull(overviewDTO.getOverall_user_text())) {
				if (!overviewDTO.getOverall_user_text().equalsIgnoreCase("0")) {

					txtNewRatingStar.setText(overviewDTO.getOverall_user_rating());
					txtNewBMDBReviewStar.setText(" AUDIENCE(" + overviewDTO.getOverall_user_text()
							+ ")");

					overviewDTO.getOverall_user_rating().substring(0,
							overviewDTO.getOverall_user_rating().indexOf("/"));

					llnewRating.setVisibility(View.VISIBLE);
					dividerBottom.setVisibility(View.VISIBLE);

				} else {
					llHideRatingStar.setVisibility(View.GONE);
					txtNewRatingStar.setVisibility(View.GONE);

					llHideRating.setGravity(Gravity.CENTER);
					llHideRating.setWeightSum(1);
					dividerRevieew.setVisibility(View.GONE);

					llHideRating.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));

				}
			}
			// TextUtils.isEmpty treats null as empty, so the rating row is hidden when both
			// ratings are null or empty.
			if (TextUtils.isEmpty(overviewDTO.getOverall_rating()) &&
					TextUtils.isEmpty(overviewDTO.getOverall_user_rating()))
				llnewRating.setVisibility(View.GONE);
			// A critic rating shows the rating, the "BMDB Review | " label and a label such as "
			// CRITICS(4)"; the BMDB label is hidden when there is no review id. Without a critic
			// rating, that half is hidden and the star half takes the full width.
			if (!Utils.isEmptyOrNull(overviewDTO.getOverall_rating())) {

				if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
					txtNewBMDBReview.setTextColor(getResources().getColor(
							R.color.urlcolor));
				} else {
					txtNewBMDBReview.setTextColor(getResources().getColor(
							R.color.urlcolor));
				}
				String strBMDBReview = "BMDB Review" + " | ";
				txtNewBMDBReview.setText(Html.fromHtml(strBMDBReview));
				if (Utils.isEmptyOrNull(overviewDTO.getReviewid()))
					txtNewBMDBReview.setVisibility(View.GONE);
				txtNewRating.setText(overviewDTO.getOverall_rating());

				String strExternalReview = " CRITICS(" + overviewDTO.getOverall_ex_review() + ")";
				txtNewExternalReview.setText(Html.fromHtml(strExternalReview));

				overviewDTO.getOverall_rating().substring(0,
						overviewDTO.getOverall_rating().indexOf("/"));

				dividerBottom.setVisibility(View.VISIBLE);

			} else {
				txtNewRating.setVisibility(View.GONE);
				llHideRating.setVisibility(View.GONE);

				llHideRatingStar.setGravity(Gravity.CENTER);
				dividerRevieew.setVisibility(View.GONE);

				llHideRatingStar.setWeightSum(1);
				llHideRatingStar.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));

			}

			// strPlot is set only here, so the plot screen and the popup get null for a movie
			// without a preview.
			if (!Utils.isEmptyOrNull(overviewDTO.getPreview())) {

				txtPlot.setText(Html.fromHtml(overviewDTO.getPreview()));
				strPlot = overviewDTO.getPreview();
			} else {
				llPlot.setVisibility(View.GONE);
				cllPlot.setVisibility(View.GONE);
			}

			if (!Utils.isEmptyOrNull(videoURL)) {
				imgPlay.setVisibility(View.VISIBLE);
			}
			// The loading text is hidden here only when a cover image exists, and the certificate
			// is shown only in that case.
			if (!Utils.isEmptyOrNull(overviewDTO.getCover_img())) {
				imgMovieBanner.setVisibility(View.VISIBLE);
				txtLoading.setVisibility(View.GONE);

				if (!Utils.isEmptyOrNull(overviewDTO.getCertificate())) {
					txtUA.setVisibility(View.VISIBLE);
					txtUA.setText(overviewDTO.getCertificate());
				}

			}

			// With no review id, the review button is disabled and dimmed to half alpha; otherwise
			// it is enabled at full alpha.
			if (Utils.isEmptyOrNull(overviewDTO.getReviewid())) {
				llbtnBMDBReview.setClickable(false);
				llbtnBMDBReview.setEnabled(false);
				btnBMDBReview.setTextColor(getResources().getColor(
						R.color.ec));
				imgBMDBReview.setAlpha(0.5f);
			} else {
				llbtnBMDBReview.setClickable(true);
				llbtnBMDBReview.setEnabled(true);
				btnBMDBReview.setTextColor(getResources().getColor(
						R.color.black));
				imgBMDBReview.setAlpha(1.0f);
			}
			// "false", in any case, hides both star areas; any other value shows the user rating
			// area.
			if (overviewDTO.getIs_user_rating().equalsIgnoreCase("false")) {
				llnewRatingStar.setVisibility(View.GONE);
				llHideRatingStar.setVisibility(View.GONE);
			} else {
				llnewRatingStar.setVisibility(View.VISIBLE);

			}
			movieID = overviewDTO.getMovieid();
			shareUrl = overviewDTO.getShare_url();
			// Builds the detail line from length, genre and r. For example, length "150 min",
			// genre "Drama" and r "U" give " 150 min | Drama | U"; without a length it is "Drama |
			// U"; with only a length it is " 150 min | ". With all three empty, null is set.
			String strForTimeActionDate = null;
			if (!Utils.isEmptyOrNull(overviewDTO.getLength())) {
				strForTimeActionDate = " " + overviewDTO.getLength() + " | ";
			}

			if (!Utils.isEmptyOrNull(overviewDTO.getGenre_str())) {
				if (!Utils.isEmptyOrNull(strForTimeActionDate))
					strForTimeActionDate += overviewDTO.getGenre_str() + " | ";
				else
					strForTimeActionDate = overviewDTO.getGenre_str() + " | ";
			}

			if (!Utils.isEmptyOrNull(overviewDTO.getR())) {
				if (!Utils.isEmptyOrNull(strForTimeActionDate))
					strForTimeActionDate += overviewDTO.getR();
				else
					strForTimeActionDate = overviewDTO.getR();

			}
			txtTime.setVisibility(View.VISIBLE);
			txtTime.setText(strForTimeActionDate);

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
			// The release date is preferred over the year in the parentheses; with neither, the
			// name is shown alone.
			if (!Utils.isEmptyOrNull(overviewDTO.getReleasedate())) {
				txtMovieName.setText(overviewDTO.getMoviename() + " ("
						+ overviewDTO.getReleasedate() + ")");
			} else if (!Utils.isEmptyOrNull(overviewDTO.getMovieyear())) {
				txtMovieName.setText(overviewDTO.getMoviename() + " ("
						+ overviewDTO.getMovieyear() + ")");
			} else {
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

			// The banner loads through animateFirstListener1, which resizes imgMovieBanner once
			// the bitmap arrives.
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(overviewDTO.getCover_img(),
					imgMovieBanner, options, animateFirstListener1);

			// Every video goes into the lists that the video taps index. Only the first three,
			// slots 0 to 2, are drawn at full width with their play icons, and count stops at 3,
			// so count is 0 only when there are no videos.
			List<VideoDTO> videoObjList = Arrays.asList(overviewDTO.getVideo());
			Constants.videoDTO = overviewDTO.getVideo();
			moviename = new ArrayList<String>();
			title = new ArrayList<String>();
			videoid = new ArrayList<String>();
			external_video_source = new ArrayList<String>();
			simgurl = new ArrayList<String>();

			int count = 0;
			for (VideoDTO dto : videoObjList) {
				moviename.add(dto.getMoviename());

				simgurl.add(dto.getSimgurl());
				title.add(dto.getTitle());
				videoid.add(dto.getVideoid());

				external_video_source.add(dto.getExternal_video_source());

				if (count <= 2) {
					imgPlayA[count].setVisibility(View.VISIBLE);
					setContent(dto.getSimgurl(), dto.getTitle(),
							imgVideos[count], txtVideos[count], 1, 1);
					count++;
				}
			}

			if (count == 0) {
				llVideos.setVisibility(View.GONE);
			}

			imgpath = new ArrayList<String>();
			moviename1 = new ArrayList<String>();
			movieid = new ArrayList<String>();
			count = 0;
			int j = 0;

			// largeStrings holds one entry per still: its path with "smallthumb" replaced by
			// "largethumb", so ".../smallthumb/a.jpg" becomes ".../largethumb/a.jpg". imgpath gets
			// the same values for callBigImages. Only the first five stills (count below 5) are
			// drawn, but count goes on through all of them.
			movies.bollywood.bollywoodmdb.Utils.largeStrings = new String[overviewDTO.getStills().length];
			for (MovieImageDTO dto : overviewDTO.getStills()) {

				if (count < 5) {
					setContent(dto.getImgpath(), null, imgImages[count], null,
							1, 0);
				}

				movies.bollywood.bollywoodmdb.Utils.largeStrings[j] = dto.getImgpath().replace("smallthumb",
						"largethumb");
				imgpath.add(dto.getImgpath().replace("smallthumb", "largethumb"));
				count++;
				j++;
			}

			if (count == 0) {
				llImages.setVisibility(View.GONE);
				cllImages.setVisibility(View.GONE);
			}
			
			List<UpComing> upcomingObjList = Arrays.asList(overviewDTO
					.getTopmovies());
			count = 0;
			// One poster slot per top movie, up to the six slots. id[count] maps each slot to its
			// movie for onClick.
			for (UpComing dto : upcomingObjList) {
				if (count <= 5) {
					setContent(dto.getImg_path(), dto.getMoviename(),
							imgupcomingArr[count], txtUpcomingNameArr[count], 0, 0);

					id[count] = dto.getMovieid();
					count++;
				}
			}
			if (count == 0) {
				llLike.setVisibility(View.GONE);
				cllLike.setVisibility(View.GONE);
			}

			imagepath = new ArrayList<String>();
			moviename2 = new ArrayList<String>();
			celebrityid = new ArrayList<String>();
			celebrityname = new ArrayList<String>();
			count = 0;
			Constants.castDTO = null;
			Constants.castDTO = overviewDTO.getCast();
			// All cast members go into the image and name lists. Only those with cateid "1" or
			// "2" are shown, up to six. celebrityid and moviename2 receive only the shown entries,
			// so moviename2.get(count) matches the slot being filled and celebrityid.get(i) is the
			// person on slot i.
			for (CastDTO dto : overviewDTO.getCast()) {

				imagepath.add(dto.getImagepath());
				celebrityname.add(dto.getCelebrityname());
				if ((dto.getCateid().equals("1") || dto.getCateid()
						.equals("2"))) {
					celebrityid.add(dto.getCelebrityid());
					// A movie name is wrapped in parentheses, so "X" becomes "(X)"; a null or
					// empty name is added as it is, keeping moviename2 aligned with celebrityid.
					if (!Utils.isEmptyOrNull(dto.getMovie_name()))
						moviename2.add("(" + dto.getMovie_name() + ")");
					else
						moviename2.add(dto.getMovie_name());
					if (count <= 5) {
						setContent1(dto.getImagepath(), dto.getCelebrityname(),
								moviename2.get(count), imgCast[count],
								txtCasts[count], txtmovName[count]);
						count++;
					}
				}
			}
			if (count == 0) {
				llCast.setVisibility(View.GONE);
				cllCast.setVisibility(View.GONE);
			}

			media_name = new ArrayList<String>();
			authorname = new ArrayList<String>();
			url = new ArrayList<String>();
			count = 0;

			// Every review goes into the lists, and the three external rows open url.get(0) to
			// url.get(2) when tapped. Only the first three are drawn. By argument position, the
			// media name lands in txtAuthorName[count] and the author text in txtMedia[count];
			// with a rating, author "A" and rating "4/5" give "A (4/5)".
			Constants.externalReviewDTO = overviewDTO.getExternalreview();
			for (ExternalReviewDTO dto : overviewDTO.getExternalreview()) {
				media_name.add(dto.getMedia_name());

				if (!Utils.isEmptyOrNull(dto.getRating()))
					authorname.add(dto.getAuthorname() + " ("
							+ dto.getRating() + ")");
				else
					authorname.add(dto.getAuthorname());
				authorname.add(dto.getAuthorname() + " (" + dto.getRating()
						+ ")");
				url.add(dto.getUrl());
				if (count < 3) {
					if (!Utils.isEmptyOrNull(dto.getRating()))
						setContentforExternal(dto.getMedia_name(),
								dto.getAuthorname() + " (" + dto.getRating()
										+ ")", dto.getUrl(),
								txtAuthorName[count], txtMedia[count],
								txtUrl[count]);
					else
						setContentforExternal(dto.getMedia_name(),
								dto.getAuthorname(), dto.getUrl(),
								txtAuthorName[count], txtMedia[count],
								txtUrl[count]);

					// The URL is written into its view and then hidden; the row tap opens it
					// instead.
					txtUrl[count].setVisibility(View.GONE);
					count++;
				}
			}
			if (count == 0) {
				llExternalReview.setVisibility(View.GONE);
				cllExternalReview.setVisibility(View.GONE);
			}
			comment = new ArrayList<String>();
			datetime = new ArrayList<String>();
			name = new ArrayList<String>();
			count = 0;

			// Only the first three comments are drawn, but count covers all of them, so the
			// section is hidden only when there are no comments.
			Constants.commentsDTO = (overviewDTO.getComments());
			for (CommentsDTO dto : overviewDTO.getComments()) {
				comment.add(dto.getComment());

				name.add(dto.getName() + " (" + dto.getCnt() + ")");
				datetime.add(dto.getDatetime());
				if (count < 3) {
					// setContentforExternal fills its views by position: name, comment and
					// datetime go to txtUserName, txtUserComment and txtUserDateTime.
					setContentforExternal(dto.getName(), dto.getComment(),
							dto.getDatetime(), txtUserName[count],
							txtUserComment[count], txtUserDateTime[count]);
				}

				count++;
			}

			if (count == 0) {
				llComments.setVisibility(View.GONE);
				cllComments.setVisibility(View.GONE);
			}

			titleNews = new ArrayList<String>();
			idNews = new ArrayList<String>();
			image = new ArrayList<String>();

			count = 0;
			// idNews holds each item's body_html, which the news taps send as "newsid". The first
			// three items are drawn at full width.
			Constants.newsDTOs = (overviewDTO.getNews());
			for (NEWSDTO dto : overviewDTO.getNews()) {

				titleNews.add(dto.getTitle());
				idNews.add(dto.getBody_html());

				image.add(dto.getImage());
				if (count <= 2) {
					setContent(dto.getImage(), dto.getTitle(), imgNews[count],
							txtNews[count], 1, 1);
					count++;
				}
			}
			if (count == 0)
				llNews.setVisibility(View.GONE);

			event_name = new ArrayList<String>();
			imagepathEvents = new ArrayList<String>();
			urlEvents = new ArrayList<String>();

			// Only the first five events (count below 5) are drawn, through the caption path; each
			// event tap opens that item's url.
			Constants.eventsDTO = overviewDTO.getEvents();
			count = 0;
			for (EventsDTO dto : overviewDTO.getEvents()) {

				event_name.add(dto.getEvent_name());
				imagepathEvents.add(dto.getImagepath());
				urlEvents.add(dto.getUrl());

				if (count < 5) {
					setContent(dto.getImagepath(), dto.getEvent_name(),
							imgEvents[count], txtEvents[count], 1, 0);
					count++;
				}
			}
			if (count == 0)
				llEvents.setVisibility(View.GONE);

			// Reached only when nothing above threw; the content then replaces the loading text.
			llParent.setVisibility(View.VISIBLE);
			txtLoading.setVisibility(View.GONE);

		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Picks a background and star color from the numeric rating: values in (0, 2] give red, (2, 3]
	 * yellow and (3, 6) green; anything else, including 0 or 6, gives the ec background and leaves
	 * the text color as it is. For example "2.5" gives yellow. Text that is not a plain number,
	 * such as "3.5/5", throws NumberFormatException, which is printed, and nothing changes.
	 */
	private void setcolor(String rating, LinearLayout llnewRating,
			TextView txtNewRatingStar) {
		try {

			float mRating = Float.parseFloat(rating);
			int sdk = android.os.Build.VERSION.SDK_INT;
			if (mRating > 0 && mRating <= 2) {

				if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
					llnewRating.setBackgroundDrawable(getResources()
							.getDrawable(R.color.lightred));
				} else {
					llnewRating.setBackground(getResources()
							.getDrawable(R.color.lightred));
				}
				if (!Utils.isEmptyOrNull(txtNewRatingStar))
					txtNewRatingStar.setTextColor(getResources()
							.getColor(R.color.ratingred));

			} else if (mRating > 2 && mRating <= 3) {
				if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
					llnewRating.setBackgroundDrawable(getResources()
							.getDrawable(R.color.lightyellow));
				} else {
					llnewRating.setBackground(getResources()
							.getDrawable(R.color.lightyellow));
				}
				if (!Utils.isEmptyOrNull(txtNewRatingStar))
					txtNewRatingStar.setTextColor(getResources()
							.getColor(R.color.ratingyellow));

			} else if (mRating > 3 && mRating < 6) {
				if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
					llnewRating.setBackgroundDrawable(getResources()
							.getDrawable(R.color.lightgreen));
				} else {
					llnewRating.setBackground(getResources()
							.getDrawable(R.color.lightgreen));
				}
				if (!Utils.isEmptyOrNull(txtNewRatingStar))
					txtNewRatingStar.setTextColor(getResources()
							.getColor(R.color.ratinggreen));

			} else {
				if (sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
					llnewRating.setBackgroundDrawable(getResources()
							.getDrawable(R.color.ec));
				} else {
					llnewRating.setBackground(getResources()
							.getDrawable(R.color.ec));
				}

			}
		}

		catch (NumberFormatException a) {
			a.printStackTrace();
		} catch (Resources.NotFoundException b) {
			b.printStackTrace();
		}
	}

	/**
	 * Same ranges as setcolor, but only the text color changes; values outside (0, 6) leave it as
	 * it is.
	 */
	private void setcolor1(String rating, TextView txtNewRatingStar) {
		try {

			float mRating = Float.parseFloat(rating);

			if (mRating > 0 && mRating <= 2) {

				if (!Utils.isEmptyOrNull(txtNewRatingStar))
					txtNewRatingStar.setTextColor(getResources()
							.getColor(R.color.ratingred));

			} else if (mRating > 2 && mRating <= 3) {

				if (!Utils.isEmptyOrNull(txtNewRatingStar))
					txtNewRatingStar.setTextColor(getResources()
							.getColor(R.color.ratingyellow));

			} else if (mRating > 3 && mRating < 6) {

				if (!Utils.isEmptyOrNull(txtNewRatingStar))
					txtNewRatingStar.setTextColor(getResources()
							.getColor(R.color.ratinggreen));

			}
		}

		catch (NumberFormatException a) {
			a.printStackTrace();
		} catch (Resources.NotFoundException b) {
			b.printStackTrace();
		}
	}

	/**
	 * Fills one cast slot: the photo through the fade-in listener, the person's name and the
	 * bracketed movie name, then makes all three views visible.
	 */
	private void setContent1(String imagePath, String name, String movieName,
			ImageView imageView, TextView nameView, TextView movieNameView) {
		try {
			com.nostra13.universalimageloader.core.ImageLoader
					.getInstance()
					.displayImage(imagePath, imageView, options, animateFirstListener);

			nameView.setText(name);
			movieNameView.setText(movieName);
			imageView.setVisibility(View.VISIBLE);
			nameView.setVisibility(View.VISIBLE);
			movieNameView.setVisibility(View.VISIBLE);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * displayedImages is static, so one list is shared by every instance: a URI fades in over 500
	 * ms only on its first load in the process, even across overview screens.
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

	/**
	 * Writes three texts into three views by position and makes all three visible; set() uses it
	 * for both external reviews and comments.
	 */
	private void setContentforExternal(String mediaName, String authorName,
			String url, TextView mediaNameView, TextView authorNameView,
			TextView urlView) {
		try {

			mediaNameView.setText(mediaName);
			authorNameView.setText(authorName);
			urlView.setText(url);
			mediaNameView.setVisibility(View.VISIBLE);
			authorNameView.setVisibility(View.VISIBLE);
			urlView.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Holds its own list of shown URIs, unlike the static one in AnimateFirstDisplayListener.
	 */
	public class AnimateFirstDisplayListener1 extends
			SimpleImageLoadingListener {

		final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			try {
				if (loadedImage != null) {
					RelativeLayout.LayoutParams params = null;
					if (loadedImage.getHeight() < 150) {
						// These params are changed in place below: the width becomes the screen
						// width and the height width / 1.8, so a 1080 px screen gives 600. The
						// banner ends at that size whatever the bitmap height was.
						params = new RelativeLayout.LayoutParams(400, loadedImage.getHeight() + 110);
					} else {

						params = new RelativeLayout.LayoutParams(400, loadedImage.getHeight() + 200);

					}
					imgMovieBanner.setLayoutParams(params);

					int width = getWindowManager().getDefaultDisplay()
							.getWidth();
					System.out.println(width);
					Double d = new Double(width / 1.8);
					imgMovieBanner.getLayoutParams().height = d.intValue();
					imgMovieBanner.getLayoutParams().width = width;

					ImageView imageView = (ImageView) view;
					boolean firstDisplay = !displayedImages.contains(imageUri);

					if (firstDisplay) {

						FadeInBitmapDisplayer.animate(imageView, 500);

						displayedImages.add(imageUri);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Posters shorter than 100 px get a 300 px wide box that is 110 px taller than the bitmap, so
	 * an 80 px poster gets 300 by 190; taller posters keep their layout size.
	 */
	public class AnimateFirstDisplayListener2 extends
			SimpleImageLoadingListener {

		final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null) {
				try {
					ImageView imageView = (ImageView) view;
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
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	/*
	 * big == 1 sizes the image to the screen width; value == 0 uses the
	 * listener for the "you may also like" posters.
	 */
	public void setContent(String imgPath, String caption,
			ImageView imageView, TextView textView, int value, int big) {
		// big == 1 sizes the view to the screen width and width / 1.8 high. The caption is written
		// only when it is not empty, which lets set() pass a null textView together with a null
		// caption for stills.
		try {
			if (big == 1) {
				int width = getWindowManager().getDefaultDisplay().getWidth();
				Double d = new Double(width / 1.8);
				imageView.getLayoutParams().height = d.intValue();
				imageView.getLayoutParams().width = width;
			}
			if (value == 0) {
				com.nostra13.universalimageloader.core.ImageLoader
						.getInstance().displayImage(imgPath, imageView,
								options, animateFirstListener2);
			} else {
				com.nostra13.universalimageloader.core.ImageLoader
						.getInstance().displayImage(imgPath, imageView,
								options, animateFirstListener);
			}
			imageView.setVisibility(View.VISIBLE);
			if (!Utils.isEmptyOrNull(caption)) {
				textView.setText(caption);
				textView.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Hands a cast slot's celebrity id to Utils.callCelebrity.
	 */
	private void callCelebrities(String celebrityId) {
		try {
			Utils.callCelebrity(celebrityId, this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Row adapter over parallel video lists; moviename decides the row count, and each position
	 * reads the same index from the other lists.
	 */
	public class ListViewCustomAdapter extends BaseAdapter {
		public ArrayList<String> simgurl, title, moviename, videoid;
		public ArrayList<String> external_video_source;
		public Activity context;
		public LayoutInflater inflater;
		ImageLoader imageLoader;

		public ListViewCustomAdapter(Activity context,
				ArrayList<String> videoid2, ArrayList<String> moviename2,
				ArrayList<String> title2, ArrayList<String> simgurl2,
				ArrayList<String> external_video_source2) {
			try {
				this.context = context;
				this.moviename = moviename2;
				this.simgurl = simgurl2;
				this.title = title2;
				this.videoid = videoid2;
				this.external_video_source = external_video_source2;
				inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				imageLoader = new ImageLoader(context.getApplicationContext());

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public class ViewHolder {
			ImageView videoImage;
			TextView movieName, movieDuration, movieViews, MovieTitle;

		}

		@Override
		public int getCount() {
			// A null or empty moviename gives zero rows.
			if (moviename != null && moviename.size() > 0) {
				return moviename.size();
			} else
				return 0;
		}

		@Override
		public Object getItem(int position) {
			return this.moviename.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			try {

				ViewHolder holder;

				// Each row view is inflated once and tagged with its holder; recycled rows reuse
				// the holder's views.
				if (convertView == null) {

					holder = new ViewHolder();

					convertView = inflater.inflate(
							R.layout.vidoelistview_item_rowmain, null);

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

				// Duration and title views are hidden on every row, and the title text goes into
				// the movieViews view instead.
				holder.movieDuration.setVisibility(View.GONE);
				holder.MovieTitle.setVisibility(View.GONE);
				holder.movieViews.setVisibility(View.VISIBLE);
				if (!Utils.isEmptyOrNullArrayList(moviename)
						&& !Utils.isEmptyOrNull(moviename.get(position)))
					holder.movieName
							.setText(moviename.get(position).toString());
				if (!Utils.isEmptyOrNullArrayList(title)
						&& !Utils.isEmptyOrNull(title.get(position)))
					holder.movieViews.setText(title.get(position).toString());

				// Loads the trimmed thumbnail URL through this package's ImageLoader class, not
				// the universal loader used elsewhere in this screen.
				imageLoader.DisplayImage(
						simgurl.get(position).toString().trim(),
						holder.videoImage);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}
	}

	@Override
	public void onClick(View v) {
		try {
			// Menu and navigation ids go to MasterActivity. Slot ids index the lists built by
			// set(), so a slot tap resolves only after set() has run. This catch handles only
			// Resources.NotFoundException.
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
			case R.id.txtNewsMore:

				// Copies the overview's news into Constants.newNewsDTO for the news screen, opened
				// with id "0".
				Constants.newNewsDTO = Constants.overviewDTO.getNews();
				final Intent i = new Intent(this, NewNewsSection.class);
				i.putExtra("id", "0");
				i.putExtra("text", getString(R.string.news));
				startActivity(i);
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
			case R.id.imgupcoming3:
				callMoverview(id[3]);
				break;
			case R.id.imgupcoming4:
				callMoverview(id[4]);
				break;
			case R.id.imgupcoming5:
				callMoverview(id[5]);
				break;
			case R.id.imgVideos:
				// Each video slot lowers MainActivity.count from 2 to 1, as the banner play does,
				// then launches that slot's video id and source.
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

			case R.id.txtVideosMore:
				Constants.videoDTO = Constants.overviewDTO.getVideo();
				final Intent videosIntent = new Intent(this, NewClipsActivity.class);
				videosIntent.putExtra("parameter", Constants.DIALOGUE);
				videosIntent.putExtra("text", getString(R.string.videos));
				startActivity(videosIntent);
				break;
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

			// The stills screen is opened with the parsed movieID, not the intent id.
			case R.id.txtImagesMore:
				Utils.MovieStills(movieID, this);
				break;

			case R.id.imgEvents:
				Utils.EventsPhotos(urlEvents.get(0), this);
				break;
			case R.id.imgEvents1:
				Utils.EventsPhotos(urlEvents.get(1), this);
				break;
			case R.id.imgEvents2:
				Utils.EventsPhotos(urlEvents.get(2), this);
				break;
			case R.id.imgEvents3:
				Utils.EventsPhotos(urlEvents.get(3), this);
				break;
			case R.id.imgEvents4:
				Utils.EventsPhotos(urlEvents.get(4), this);
				break;
			case R.id.imgEvents5:
				Utils.EventsPhotos(urlEvents.get(5), this);
				break;

			case R.id.txtEventsMore:

				// Copies the events into Constants.eventsDTO, then opens NewNewsActivity with id
				// "1".
				Constants.eventsDTO = Constants.overviewDTO.getEvents();
				final Intent eventsIntent = new Intent(this, NewNewsActivity.class);
				eventsIntent.putExtra("id", "1");
				startActivity(eventsIntent);
				break;
			case R.id.txtNewBMDBReview:
				callReview(strBMDBReview);
				break;
			// Both the critics label and the external "more" link open NewNewsActivity with id
			// "3".
			case R.id.txtNewExternalReview:
			case R.id.txtExternalMore:

                final Intent externalReviewsIntent = new Intent(this, NewNewsActivity.class);
                externalReviewsIntent.putExtra("id", "3");
                startActivity(externalReviewsIntent);
                break;

			// This case has no body and falls through, so it opens WriteReview with movieID just
			// like the write-review button.
			case R.id.txtCommentMore:

			case R.id.llbtnWriteReview:
				Intent writeReview = new Intent(NewMOverview.this,
						WriteReview.class);
				writeReview.putExtra("movieId", movieID);

				startActivity(writeReview);
                break;

			// Clears the user rating and watchlist state on screen before MasterActivity handles
			// the logout.
			case R.id.rltxtLogout:
				ratingBarSmall.setRating(0.0f);
				btnWatchlist.setText("Watchlist");
				imgAddWatch.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.addtowatchlist));
				removeflag = false;
				super.onClick(v);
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

			case R.id.txtCastMore:
				final Intent castIntent = new Intent(this, NewNewsActivity1.class);
				startActivity(castIntent);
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

			// No break here; the switch falls into default, which only breaks.
			case R.id.txtPlotMore:
				Intent plotIntent = new Intent(this, PlotActivity.class);
				plotIntent.putExtra("str", strPlot);
				plotIntent.putExtra("strMovieName", "Plot for " + strMovieName);
				plotIntent.putExtra("plot", "Plot");
				startActivity(plotIntent);
			default:
				break;
			}

		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Shows strPlot, parsed as HTML, in a popup with a close button.
	 */
	private void openDialog() {
		try {

			final Dialog dialog = new Dialog(this);
			final Window window = dialog.getWindow();
			window.requestFeature(Window.FEATURE_NO_TITLE);

			dialog.setContentView(R.layout.newpopup);

			TextView txtPlot = (TextView) dialog.findViewById(R.id.txtPlot);
			txtPlot.setText(Html.fromHtml(strPlot));

			Button btnClose = (Button) dialog.findViewById(R.id.btnClose);
			btnClose.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (dialog != null)
						dialog.dismiss();

				}
			});

			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sends the share URL as plain text through ACTION_SEND.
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
	 * Opens the page URL with ACTION_VIEW in the browsable category.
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

	/**
	 * Keeps ratings as "movieID#rating" entries joined by ",", with the rating taken from
	 * ratingBarBig, which exists only after the rating dialog has opened once; before that the
	 * call throws and the exception is printed. An exact duplicate is checked for only when the
	 * string contains ",". For example, with "12#3.5,40#2.0", rating movie 40 at 2.0 adds nothing,
	 * while 4.0 appends ",40#4.0".
	 */
	private void setAddToFav() {
		try {
			SharedPreferences.Editor editor = sharedpreferences.edit();

			if (Utils.isEmptyOrNull(userratingData)) {
				editor.putString("userratingData", movieID + "#"
						+ ratingBarBig.getRating());
				userratingData = movieID + "#" + ratingBarBig.getRating();
			} else {
				boolean flag = false;
				if (userratingData.contains(",")) {
					String[] strObjData = userratingData.split(",");
					for (int i = 0; i < strObjData.length; i++) {

						if (strObjData[i].equalsIgnoreCase(movieID + "#"
								+ ratingBarBig.getRating())) {
							flag = true;
							break;
						}
					}
				}
				if (!flag) {
					if (!Utils.isEmptyOrNull(userratingData)) {
						editor.putString("userratingData", userratingData + ","
								+ movieID + "#" + ratingBarBig.getRating());
						userratingData += ","
								+ movieID + "#" + ratingBarBig.getRating();
					}

					else {
						editor.putString("userratingData", movieID + "#"
								+ ratingBarBig.getRating());
						userratingData = movieID + "#"
								+ ratingBarBig.getRating();
					}
				}

			}

			// commit writes the preference changes synchronously.
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads both stored strings, whose entries are joined by ",%". A rating entry has the
	 * replaceInFav layout "m#mname#r#img", so split[2] is the rating. For example,
	 * "7#Film#3.5#p.jpg" with idMov "7" sets tempRating to "3.5", the small bar to 3.5 and the
	 * label to "3.5/5". Ids are compared without regard to case.
	 */
	public void checkInFav() {
		try {
			userratingData = sharedpreferences
					.getString("userratingData", null);
			userwatchlistData = sharedpreferences.getString("userwatchlistData",
					null);

			if (!Utils.isEmptyOrNull(userratingData)) {
				String strObjData[] = null;
				if (userratingData.contains(",%")) {
					strObjData = userratingData.split(",%");
					for (int i = 0; i < strObjData.length; i++) {

						String[] split = strObjData[i].split("#");

						if (split[0].equalsIgnoreCase(idMov)) {
							tempRating = strObjData[i].substring(
									strObjData[i].indexOf("#") + 1,
									strObjData[i].length());
							tempRating = tempRating.substring(0,
									tempRating.indexOf("#"));
							// An entry with fewer than three "#" fields throws here; the exception
							// is not one of the two caught below, so it reaches onCreate's catch.
							tempRating = split[2];
							if (Utils.isEmptyOrNull(tempRating))
								tempRating = "0.0";
							ratingBarSmall.setRating(Float
									.parseFloat(tempRating));
							txtNewRatingStar.setText(tempRating + "/5");
						}

					}
				} else {
					String[] split = userratingData.split("#");
					if (split[0].equalsIgnoreCase(idMov)) {

						tempRating = split[2];
						if (Utils.isEmptyOrNull(tempRating))
							tempRating = "0.0";
						ratingBarSmall.setRating(Float.parseFloat(tempRating));
						txtNewRatingStar.setText(tempRating + "/5");

					}
				}

			} else {
				// With no stored ratings the user star area starts hidden; set() may show it again
				// from is_user_rating.
				llnewRatingStar.setVisibility(View.GONE);

			}

			if (!Utils.isEmptyOrNull(userwatchlistData)) {
				String strObjData[] = null;
				// A watchlist entry matches when its text before the first "#" equals idMov; a
				// match sets the Remove label, the watchlist icon and removeflag.
				if (userwatchlistData.contains(",%")) {
					strObjData = userwatchlistData.split(",%");
					for (int i = 0; i < strObjData.length; i++) {
						if (strObjData[i].substring(0,
								strObjData[i].indexOf("#")).equalsIgnoreCase(
								idMov)) {

							btnWatchlist.setText("Remove");

							imgAddWatch.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.watchlist));
							removeflag = true;
						}

					}
				} else {
					String[] split = userwatchlistData.split("#");
					if (split[0].equalsIgnoreCase(idMov)) {
						btnWatchlist.setText("Remove");
						imgAddWatch.setBackgroundDrawable(getResources()
								.getDrawable(R.drawable.watchlist));
						removeflag = true;

					}
				}
			}
		} catch (NumberFormatException a) {
			a.printStackTrace();
		} catch (Resources.NotFoundException b) {
			b.printStackTrace();
		}

	}

	/**
	 * Keeps the ",%"-separated entries that differ from "movieID#rating", using ratingBarBig's
	 * value, and joins them with ",". When nothing is kept, or the string has no ",%", the stored
	 * rating string is set to null.
	 */
	private void removeToFav() {
		try {
			SharedPreferences.Editor editor = sharedpreferences.edit();

			String strObjData[] = null;
			String updatedString = null;
			boolean flag = false;
			if (!Utils.isEmptyOrNull(userratingData)
					&& userratingData.contains(",%")) {
				strObjData = userratingData.split(",%");
				for (int i = 0; i < strObjData.length; i++) {

					if (!strObjData[i].equalsIgnoreCase(movieID + "#"
							+ ratingBarBig.getRating())) {
						flag = true;
						if (Utils.isEmptyOrNull(updatedString))
							updatedString = strObjData[i];
						else
							updatedString += "," + strObjData[i];

					}
				}
			}
			if (flag) {
				editor.putString("userratingData", updatedString);
				userratingData = updatedString;
			} else {
				editor.putString("userratingData", null);
				userratingData = null;
			}

			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Posts a rating ("r") or a watchlist toggle ("w") for idMov with the stored passcode. For
	 * "r", the part of ratingText before any "/" is sent: "3.5/5" and "3.5" both send "3.5". A
	 * success reply sets
	 * arg2 = 2. Any other reply leaves 0, which makes the handler redraw the overview.
	 */
	public void callPostRating(final String ratingText, final String action_type) {
		Thread t = new Thread(new Runnable() {

			@Override
			public void run() {

				try {

					Looper.prepare();
					Gson gson = new Gson();

					// The preferences are read again on this thread to get the passcode; a missing
					// passcode is sent as an empty value.
					sharedpreferences = getSharedPreferences("MyPrefs",
							Context.MODE_PRIVATE);

					List<NameValuePair> params = new ArrayList<NameValuePair>();

					params.add(new BasicNameValuePair("secure", Constants.SECUREKEY));
					params.add(new BasicNameValuePair("passcode",
							sharedpreferences.getString("passcode", "")));
					params.add(new BasicNameValuePair("movie_id", idMov));

					if (action_type.equalsIgnoreCase("r")) {

						String rating = ratingText.split("/")[0];
						params.add(new BasicNameValuePair("rate", rating));
						params.add(new BasicNameValuePair("action_type", "r"));
					} else {
						params.add(new BasicNameValuePair("action_type", "w"));
					}
					// Uses MasterActivity's two-argument request, which takes the parameter list
					// as built here.
					String json = MasterActivity.placeOrderWebService(
							Constants.USER_AUTH_PHP_URL, params);
					// login is a field that replaceInFav reads later on the main thread, after the
					// handler gets the arg2 == 2 message. An empty reply parses to null, so
					// login.isSuccess throws and no message is sent at all.
					login = gson.fromJson(json, Login.class);

					Message msg = new Message();
					// Only an isSuccess of "true", in any case, sets arg2 to 2; otherwise arg2
					// stays 0 and the handler redraws the overview.
					if (login.isSuccess.equalsIgnoreCase("true")) {
						msg.arg2 = 2;

					}
					handle.sendMessage(msg);
					Looper.myLooper().quitSafely();
					Looper.loop();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});

		t.start();

	}

	/**
	 * Replaces the stored rating and watchlist strings with the server's lists, each entry
	 * "a#b#c#d" joined by ",%", which is the format checkInFav parses. A list missing from the
	 * reply, or an empty rating list, leaves its stored value unchanged.
	 */
	private void replaceInFav() {
		try {

			SharedPreferences.Editor editor = sharedpreferences.edit();

			// Entries are joined with ",%", so two ratings give "7#A#3.5#a.jpg,%9#B#4#b.jpg". The
			// image field comes last, so the rating stays at index 2 for checkInFav.
			UserRatingData[] userRatingData = login.getUserratingData();
			if (!Utils.isEmptyOrNull(userRatingData)) {
				String updatedString = null;
				for (int i = 0; i < userRatingData.length; i++) {
					if (!Utils.isEmptyOrNull(updatedString)) {
						updatedString += ",%" + userRatingData[i].getM() + "#"
								+ userRatingData[i].getMname() + "#"
								+ userRatingData[i].getR() + "#"
								+ userRatingData[i].getImg();
					} else {
						updatedString = userRatingData[i].getM() + "#"
								+ userRatingData[i].getMname() + "#"
								+ userRatingData[i].getR() + "#"
								+ userRatingData[i].getImg();
					}
				}

				editor.putString("userratingData", updatedString);

			}
			UserWatchList[] userWatchList = login.getUserwatchlist();
			// Only null is checked here. An empty watchlist array leaves updatedString null, and
			// putString with null removes the stored watchlist.
			if (userWatchList != null) {
				String updatedString = null;
				for (int i = 0; i < userWatchList.length; i++) {
					if (!Utils.isEmptyOrNull(updatedString)) {
						updatedString += ",%" + userWatchList[i].getMid() + "#"
								+ userWatchList[i].getMname() + "#"
								+ userWatchList[i].getRdate() + "#"
								+ userWatchList[i].getImg();
					} else {
						updatedString = userWatchList[i].getMid() + "#"
								+ userWatchList[i].getMname() + "#"
								+ userWatchList[i].getRdate() + "#"
								+ userWatchList[i].getImg();
					}
				}

				editor.putString("userwatchlistData", updatedString);

			}
			// The new strings are only stored; the screen is not re-read from them until
			// checkInFav runs again in a later onCreate.
			editor.commit();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
