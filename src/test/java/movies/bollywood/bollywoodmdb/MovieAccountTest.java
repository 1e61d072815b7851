/*
 * Checks the signed-in account's rating and watch list on movie pages. logIn() writes the account
 * into the shared preferences, MovieTest's helpers open pages, rate() and watch() answer the two
 * dialogs, and the tests wait for the stored strings to change. Stored lists are entries joined by
 * ",%", each with fields split by "#", starting with the movie id and title. Other tests check
 * that a page returned to by back acts on its own movie or celebrity, and that a signed-out user
 * gets the sign-in dialog with no request sent.
 */
package movies.bollywood.bollywoodmdb;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.found.amazinglistview.demo.Constants;

/** The preset account's rating and watch list, from the movie page. */
public class MovieAccountTest extends AppTest {

	@Test
	public void ratingIsSentAndShownOnThePageAndInTheRatingList() throws Exception {
		logIn("m1#Monsoon Letters#4.0#x", "m6#Velvet Horizon#16 Sep 2016#y");
		NewMOverview page = MovieTest.page("m1");
		// The stored 4.0 for m1 is shown before any rating is made.
		assertEquals(4.0f, page.ratingBarSmall.getRating(), 0);
		// Three stars label the dialog "3.0/5".
		assertEquals("3.0/5", rate(page, 3f));
		// The stored entry for m1 is rewritten with 3.0 some time after rate is pressed, so the
		// test waits for it.
		waitUntil(() -> prefs().getString("userratingData", "").startsWith("m1#Monsoon Letters#3.0#"));
		assertEquals(3.0f, page.ratingBarSmall.getRating(), 0);
		click(page, R.id.mainMenu);
		ShadowDialog.getLatestDialog().findViewById(R.id.rltxtRatingList).performClick();
		NewUpcoming ratings = follow(page);
		assertEquals("Your Ratings", text(ratings, R.id.thName));
		// The list screen has only Monsoon Letters, the one stored rating, with its rating in the
		// duration view.
		assertEquals(asList("Monsoon Letters"), MovieTest.rows(ratings, R.id.VideoGrid));
		assertEquals("3.0", MovieTest.row(ratings, R.id.VideoGrid, 0, R.id.txtDuration));
		// A newly opened m1 page reads the new rating back.
		assertEquals(3.0f, MovieTest.page("m1").ratingBarSmall.getRating(), 0);
		rate(page, 4f);
		waitUntil(() -> prefs().getString("userratingData", "").startsWith("m1#Monsoon Letters#4.0#"));
	}

	@Test
	public void watchListAfterBackFromAnotherMovieFlipsTheIconAndTheServerList() throws Exception {
		logIn("m1#Monsoon Letters#4.0#x", "m6#Velvet Horizon#16 Sep 2016#y");
		ActivityController<NewMOverview> first = movie(new Intent(context(), NewMOverview.class).putExtra("id", "m3"));
		// The icon opens another movie page; first is paused and stopped, as when a screen moves
		// behind another.
		click(first.get(), R.id.imgupcoming);
		first.pause().stop();
		ActivityController<NewMOverview> second = movie(shadowOf(first.get()).getNextStartedActivity());
		assertEquals("The Silent Kite (11 Mar 2016)", text(second.get(), R.id.txtMovieName));
		// The back key finishes the second page, which is then destroyed before the first comes
		// back.
		second.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(second.get().isFinishing());
		second.pause().stop().destroy();
		NewMOverview page = first.restart().resume().get();
		// Constants.overviewDTO is static and the second page used it too; after resuming, it must
		// hold m3 again.
		assertEquals("m3", Constants.overviewDTO.getMovieid());
		assertEquals("Chai and Chess (22 Jul 2016)", text(page, R.id.txtMovieName));

		// m3 isn't on the watch list, so the dialog asks to add it; afterwards the button reads
		// Remove and the icon is the watchlist drawable.
		assertEquals("Do you want to add 'Chai and Chess' in your watchlist?", watch(page));
		assertEquals("Remove", text(page, R.id.btnWatchlist));
		assertEquals(page.getDrawable(R.drawable.watchlist).getConstantState(), page.imgAddWatch.getBackground().getConstantState());
		// The new entry is appended after ",%" once the change is stored.
		waitUntil(() -> prefs().getString("userwatchlistData", "").contains(",%m3#Chai and Chess#"));
		assertEquals("Do you want to remove 'Chai and Chess' from your watchlist?", watch(page));
		assertEquals("Watchlist", text(page, R.id.btnWatchlist));
		assertEquals(page.getDrawable(R.drawable.addtowatchlist).getConstantState(), page.imgAddWatch.getBackground().getConstantState());
		// Removing drops every m3 entry from the stored list.
		waitUntil(() -> !prefs().getString("userwatchlistData", "").contains("m3#"));
	}

	@Test
	public void signedOutTheRatingBarAndTheWatchListAskToSignIn() throws Exception {
		NewMOverview page = MovieTest.page("m1");
		int calls = server.log.size();
		// An up touch at (1, 1) on the small rating bar opens its dialog; signed out, that is the
		// sign-in one.
		page.ratingBarSmall.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		Dialog signIn = ShadowDialog.getLatestDialog();
		assertEquals("Login", ((TextView) signIn.findViewById(R.id.btnLogin)).getText().toString());
		click(page, R.id.llbtnWatchlist);
		// The watch list opens its own sign-in dialog rather than reusing the first.
		assertNotSame(signIn, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btnLogin).isShown());
		// Neither action sent a request.
		assertEquals(calls, server.log.size());
	}

	@Test
	public void theStoredRatingAndWatchListOfTheOpenMovieAreShown() throws Exception {
		// m2 is in both lists, m3 in neither.
		logIn("m1#Monsoon Letters#4.0#a,%m2#Iron Bazaar#2.5#b", "m6#Velvet Horizon#16 Sep 2016#c,%m2#Iron Bazaar#29 Jul 2016#d");
		NewMOverview listed = MovieTest.page("m2");
		assertEquals(2.5f, listed.ratingBarSmall.getRating(), 0);
		assertEquals("Remove", text(listed, R.id.btnWatchlist));
		NewMOverview other = MovieTest.page("m3");
		assertEquals(0f, other.ratingBarSmall.getRating(), 0);
		assertEquals("Watchlist", text(other, R.id.btnWatchlist));
	}

	@Test
	public void backOnACelebrityPageActsOnThatCelebrity() throws Exception {
		ActivityController<NewCelebrityOverview> first = celebrity("c1");
		first.pause().stop();
		celebrity("c2").pause().stop().destroy();
		first.restart().resume();
		// ShareData is shared by both pages; after c2 was shown, the tap on c1's page must leave
		// c1 in it.
		click(first.get(), R.id.txtImagesMore);
		assertEquals("c1", ShareData.getInstance().categoryName);
	}

	private static ActivityController<NewMOverview> movie(Intent intent) throws Exception {
		// setup() takes the page through create, start and resume before it is handed to
		// MovieTest.loaded.
		ActivityController<NewMOverview> movie = Robolectric.buildActivity(NewMOverview.class, intent).setup();
		MovieTest.loaded(movie.get());
		return movie;
	}

	private static ActivityController<NewCelebrityOverview> celebrity(String id) throws Exception {
		ActivityController<NewCelebrityOverview> celebrity = Robolectric.buildActivity(NewCelebrityOverview.class,
				new Intent(context(), NewCelebrityOverview.class).putExtra("id", id)).setup();
		Activity page = celebrity.get();
		// llParent becoming visible is taken as the sign that the celebrity data has loaded.
		waitUntil(() -> page.findViewById(R.id.llParent).getVisibility() == View.VISIBLE);
		return celebrity;
	}

	/** Stores the account as a login does. */
	private static void logIn(String ratings, String watchList) {
		// commit() writes synchronously, so the values are stored before the next page starts.
		prefs().edit().putBoolean("loggedin", true).putString("passcode", "pc-user-1")
				.putString("googleemail", "user@moviesite.example").putString("userratingData", ratings)
				.putString("userwatchlistData", watchList).commit();
	}

	private static SharedPreferences prefs() {
		return context().getSharedPreferences(MasterActivity.MyPREFERENCES, Context.MODE_PRIVATE);
	}

	/** Rates through the rating dialog; returns the dialog's label. */
	private static String rate(NewMOverview page, float stars) {
		// An up touch opens the rating dialog; the label is read after the stars are set and
		// before rate is pressed.
		page.ratingBarSmall.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		Dialog dialog = ShadowDialog.getLatestDialog();
		((RatingBar) dialog.findViewById(R.id.ratingBar1)).setRating(stars);
		String label = ((TextView) dialog.findViewById(R.id.txtRating)).getText().toString();
		dialog.findViewById(R.id.btnRateNow).performClick();
		return label;
	}

	/** Answers the watch-list dialog with its button; returns its question. */
	private static String watch(NewMOverview page) {
		click(page, R.id.llbtnWatchlist);
		Dialog dialog = ShadowDialog.getLatestDialog();
		String question = ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString();
		// The question is read before pressing, because pressing answers the dialog.
		dialog.findViewById(R.id.btnAddWatchList).performClick();
		return question;
	}
}
