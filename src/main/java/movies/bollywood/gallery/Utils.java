/*
 * Gathers the emptiness checks that screens share and one method per screen change, each building
 * an Intent and starting it from the caller's activity. Screens get their input in one of three
 * ways: Intent extras such as "id", "str" and "text"; the ShareData singleton's categoryName,
 * which the three photo methods set just before starting their screens; or the static slots in
 * Constants, some of which are cleared here first. ShareData and Constants are shared statics, so
 * a screen reads whatever the most recent call stored.
 */
package movies.bollywood.gallery;

import java.util.List;

import movies.bollywood.bollywoodmdb.CelebrityPhotos;
import movies.bollywood.bollywoodmdb.EventsPhotos;
import movies.bollywood.bollywoodmdb.FacebookPage;
import movies.bollywood.bollywoodmdb.MainActivity;
import movies.bollywood.bollywoodmdb.MovieStills;
import movies.bollywood.bollywoodmdb.NewCelebrity;
import movies.bollywood.bollywoodmdb.NewCelebrityOverview;
import movies.bollywood.bollywoodmdb.NewClipsActivity1;
import movies.bollywood.bollywoodmdb.NewMOverview;
import movies.bollywood.bollywoodmdb.NewMovieStillsList;
import movies.bollywood.bollywoodmdb.NewNewsSection;
import movies.bollywood.bollywoodmdb.NewReadNews;
import movies.bollywood.bollywoodmdb.NewReadReviewActivity;
import movies.bollywood.bollywoodmdb.NewReviewsSection;
import movies.bollywood.bollywoodmdb.NewShowtimes;
import movies.bollywood.bollywoodmdb.NewUpcoming;
import movies.bollywood.bollywoodmdb.R;
import movies.bollywood.bollywoodmdb.ShareData;
import movies.bollywood.bollywoodmdb.Twitter;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.found.amazinglistview.demo.Constants;

/**
 * @info The checks that the screens share, and the moves from one screen to another
 *
 */
public class Utils {

	/**
	 * True for null, a blank String, and an empty array; any other object, a view among them,
	 * counts as set.
	 */
	public static boolean isEmptyOrNull(Object object) {
		if (object == null)
			return true;
		// A string of only spaces counts as empty: "  " trims to length 0.
		if (object instanceof String)
			return ((String) object).trim().length() == 0;
		// Only object arrays are checked; a primitive array such as int[] is not an Object[], so
		// it falls through to false even when empty.
		if (object instanceof Object[])
			return ((Object[]) object).length == 0;
		return false;
	}

	public static boolean isEmptyOrNullArrayList(List<?> list) {
		return list == null || list.isEmpty();
	}

	public static boolean isEmptyOrNullArray(Object[] array) {
		return array == null || array.length == 0;
	}

	/**
	 * Jelly Bean is API level 16.
	 */
	public static boolean hasJellyBean() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}

	/** Back to the home screen that is already open. */
	public static void callHome(Activity act) {
		Intent intent = new Intent(act, MainActivity.class);
		// CLEAR_TOP closes every screen above an existing MainActivity, and SINGLE_TOP hands the
		// intent to that instance through onNewIntent instead of creating a new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		act.startActivity(intent);
	}

	public static void callUpcoming(String str, Activity act) {
		// Cleared first, so the screen does not start with a list from an earlier call.
		Constants.upComingDTO = null;
		Intent intent = new Intent(act, NewUpcoming.class);
		intent.putExtra("str", str);
		intent.putExtra("text", str);
		act.startActivity(intent);
	}

	public static void callReviews(Activity act) {
		act.startActivity(new Intent(act, NewReviewsSection.class));
	}

	/** 1 songs, 2 videos, 3 trailers. */
	public static void callSongsVideo(Activity act, int which) {
		Intent intent = new Intent(act, NewClipsActivity1.class);
		// Any value other than 1 or 2 selects TRAILERS, so 0 or 7 also open trailers.
		intent.putExtra("parameter", which == 1 ? Constants.SONGS
				: which == 2 ? Constants.DIALOGUE : Constants.TRAILERS);
		act.startActivity(intent);
	}

	public static void callLatest(Activity act) {
		act.startActivity(new Intent(act, NewMovieStillsList.class));
	}

	/** "News" for the news, "bNews" for the box-office news. */
	public static void callNews(Activity act, String str) {
		Intent intent = new Intent(act, NewNewsSection.class);
		intent.putExtra("str", str);
		// Only the exact text "bNews" picks the box-office heading; any other value, "News"
		// included, gets the news heading, and a null str throws NullPointerException here.
		intent.putExtra("text", act.getString(str.equals("bNews") ? R.string.boxofficenews
				: R.string.news));
		act.startActivity(intent);
	}

	/**
	 * Opens the reader of one item: the review reader when the title is the review title, else
	 * the news reader with the article under that title.
	 */
	public static void callNews(String body, Activity act, String title) {
		Intent intent;
		// Calling equals on the resource string means a null title takes the news branch instead
		// of throwing.
		if (act.getString(R.string.review).equals(title)) {
			Constants.reviewDTO = null;
			intent = new Intent(act, NewReadReviewActivity.class);
			// Here body is the review's id; in the else branch it is the article itself.
			intent.putExtra("id", body);
		} else {
			intent = new Intent(act, NewReadNews.class);
			intent.putExtra("newsid", body);
			intent.putExtra("text", title);
		}
		act.startActivity(intent);
	}

	public static void callShowTimes(Activity act) {
		act.startActivity(new Intent(act, NewShowtimes.class));
	}

	public static void callCelebrityList(Activity act) {
		Intent intent = new Intent(act, NewCelebrity.class);
		intent.putExtra("str", "Celebrities");
		act.startActivity(intent);
	}

	public static void callParties(Activity act) {
		Intent intent = new Intent(act, NewMovieStillsList.class);
		intent.putExtra("events", "events");
		act.startActivity(intent);
	}

	public static void callMoverview(String id, Activity act) {
		// Cleared before the overview screen opens, so it does not start with the previously
		// opened movie.
		Constants.overviewDTO = null;
		Intent intent = new Intent(act, NewMOverview.class);
		intent.putExtra("id", id);
		act.startActivity(intent);
	}

	public static void callCelebrity(String id, Activity act) {
		Intent intent = new Intent(act, NewCelebrityOverview.class);
		intent.putExtra("id", id);
		act.startActivity(intent);
	}

	public static void MovieStills(String id, Activity act) {
		// Only one categoryName exists, so each of these three methods overwrites the key left by
		// the last one.
		ShareData.getInstance().categoryName = id;
		act.startActivity(new Intent(act, MovieStills.class));
	}

	public static void CelebrityPhotos(String id, Activity act) {
		ShareData.getInstance().categoryName = id;
		act.startActivity(new Intent(act, CelebrityPhotos.class));
	}

	public static void EventsPhotos(String key, Activity act) {
		ShareData.getInstance().categoryName = key;
		act.startActivity(new Intent(act, EventsPhotos.class));
	}

	/** Plays the video at its outside address in whichever player the device offers. */
	public static void luanchVideo(String externalSource, String videoId, Activity act) {
		// Opened with ACTION_VIEW; if no app can handle the address, startActivity throws
		// ActivityNotFoundException.
		act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(externalSource)));
	}

	public static void callShareIntent(String url, Activity act) {
		// ACTION_SEND with text/plain is offered to any app that accepts shared text.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, url);
		act.startActivity(intent);
	}

	public static void callShareWith(Activity act) {
		// Shares the address of the app's own store page.
		callShareIntent(storePage(act), act);
	}

	public static void callBroswerIntent(String url, Activity act) {
		act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static void callGoogleRating(Activity act) {
		act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storePage(act))));
	}

	public static void callFacebookPage(Activity act) {
		act.startActivity(new Intent(act, FacebookPage.class));
	}

	public static void callTwitterPage(Activity act) {
		act.startActivity(new Intent(act, Twitter.class));
	}

	public static void callGooglePlus(Activity act) {
		act.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://plus.google.com/+MovieSiteExample")));
	}

	private static String storePage(Activity act) {
		// The running app's package name is appended, so the address follows whatever id the build
		// is installed under.
		return "https://play.google.com/store/apps/details?id=" + act.getPackageName();
	}
}
