/*
 * Starts MainActivity against the test server and checks the home screen it builds: section
 * headings, the first three items of each section, tiles, "more" links, list rows and the screens
 * they open, the update prompt and the network dialog. Views are looked up by resource name
 * through id(), so tables of base names plus the SLOT suffixes drive most checks. homeShown()
 * treats belowlayout becoming visible as the sign that the home data has arrived. calls() counts
 * home.php posts in server.log to show when a home screen sent no request. The version is raised
 * only inside a try whose finally sets it back to "1" for later tests.
 */
package movies.bollywood.bollywoodmdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.found.amazinglistview.demo.Constants;

/**
 * The home screen: its sections, tiles, "more" links and rows, the update prompt and the
 * network dialog.
 */
public class HomeTest extends AppTest {

	/**
	 * Suffixes for a section's first, second and third item, so "imgNews" + SLOT gives imgNews,
	 * imgNews1 and imgNews2.
	 */
	private static final String[] SLOT = { "", "1", "2" };

	@Test
	public void homeFillsNineSectionsFromTheFirstThreeItems() throws Exception {
		Activity home = homeShown();
		String[][] headings = { { "TitleNews", "sTitleNews", "News & Events", "Stories from the sets" },
				{ "TitlebNews", "sTitlebNews", "Box-Office News", "Who is winning the week" },
				{ "TitleLTT", "TitlesLTT", "Latest Trailers & Teasers", "First looks" },
				{ "TitleLSSP", "TitlesLSSP", "Latest Songs & Song Promos", "Fresh tracks" },
				{ "TitleRECR", "TitlesRECR", "Reviews & External Critics Reviews", "Our verdicts" },
				{ "TitleUpcomingMovies", "TitlesUpcomingMovies", "Upcoming Movies", "Coming soon" },
				{ "TitleNewReleases", "TitlesNewReleases", "New Releases", "In cinemas now" },
				{ "TitleTBS", "TitlesTBS", "Top Songs of 2016", "Most played" },
				{ "TitleTBM", "TitlesTBM", "Top Movies of 2016", "Best of the year" } };
		// Each row names a heading view and a subheading view without their "txt" prefix, followed
		// by their expected texts.
		for (String[] h : headings) {
			assertEquals(h[2], text(home, id("txt" + h[0])));
			assertEquals(h[3], text(home, id("txt" + h[1])));
		}
		// Picture, name and date views of each section; then name and date of its items 1 to 3.
		// The server sends more than three of most (4 trailers, 5 songs, 5 news, 5 reviews, ...).
		String[][] tiles = {
				{ "imgNews", "txtNewsName", "txtNewsDate", "Monsoon Letters opens to full houses in hill towns", "",
						"Aditya Rawte trains in zero gravity for Copper Moon Rising", "",
						"Velvet Horizon music launch draws a crowd", "" },
				{ "imgbNews", "txtbNewsName", "txtbNewsDate", "Iron Bazaar crosses Rs 100 crore in its second week", "",
						"Monsoon Letters holds steady in week two", "",
						"Chai and Chess slows down after a quiet opening", "" },
				{ "imgTrailers", "txtTrailersName", "txtTrailersDate", "First Look", "Copper Moon Rising",
						"Teaser", "Velvet Horizon", "Official Trailer", "Monsoon Letters" },
				{ "imgSongs", "txtSongsName", "txtSongsDate", "Makhmali Aasmaan", "Velvet Horizon",
						"Baarish Ki Chitthi", "Monsoon Letters", "Bazaar Mein Shor", "Iron Bazaar" },
				{ "imgReview", "txtReviewName", "txtReviewDate", "Monsoon Letters", "3.5/5", "Iron Bazaar", "4.0/5",
						"Chai and Chess", "2.5/5" },
				{ "imgupcoming", "txtUpcomingName", "txtUpcomingDate", "Velvet Horizon", "16 Sep 2016",
						"Copper Moon Rising", "07 Oct 2016", "Thunder over Quillbay", "11 Nov 2016" },
				{ "imgNewRealese", "txtNewRealeseName", "txtNewRealeseDate", "Monsoon Letters", "05 Aug 2016",
						"Iron Bazaar", "29 Jul 2016", "Chai and Chess", "22 Jul 2016" },
				{ "imgbSongs", "txtbSongsName", "txtbSongsDate", "Dor Se Bandhi", "The Silent Kite",
						"Baarish Ki Chitthi", "Monsoon Letters", "Bazaar Mein Shor", "Iron Bazaar" },
				{ "imgbNewRealese", "txtbNewRealeseName", "txtbNewRealeseDate", "The Silent Kite", "11 Mar 2016",
						"Iron Bazaar", "29 Jul 2016", "Monsoon Letters", "05 Aug 2016" } };
		// For item k the expected name is at index 3 + 2k and the date or second line at 4 + 2k;
		// for k = 2 that is indexes 7 and 8.
		for (String[] t : tiles)
			for (int k = 0; k < 3; k++) {
				// Only checks that some picture was set, not which one.
				assertNotNull(((ImageView) home.findViewById(id(t[0] + SLOT[k]))).getDrawable());
				assertEquals(t[3 + 2 * k], text(home, id(t[1] + SLOT[k])));
				assertEquals(t[4 + 2 * k], text(home, id(t[2] + SLOT[k])));
			}
		// txtReviewDate11 is not one of the SLOT views, so it is checked on its own.
		assertEquals("3.6/5", text(home, R.id.txtReviewDate11));
		// The server's version equals the app's: no update prompt.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void newerVersionPromptsUpdateOnEachHomeFromTheCachedHome() throws Exception {
		// Taken before the version changes, so the final check counts only this test's home posts.
		int homeCalls = calls("POST home.php");
		server.setVersion("2");
		try {
			Activity home = homeShown();
			Dialog prompt = ShadowDialog.getLatestDialog();
			assertTrue(prompt.isShowing());
			assertEquals("A new version of the movie guide is ready, with faster pages and showtimes for more cities.",
					text(prompt, R.id.txtMessage));
			prompt.findViewById(R.id.btnUpdate).performClick();
			assertFalse(prompt.isShowing());
			// The update button starts a view Intent whose id query parameter is the app's own
			// package.
			Intent store = shadowOf(home).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertEquals(home.getPackageName(), store.getData().getQueryParameter("id"));

			Activity again = homeShown();
			Dialog later = ShadowDialog.getLatestDialog();
			// A second home screen shows a new prompt of its own.
			assertTrue(later != prompt && later.isShowing());
			later.findViewById(R.id.btnRemindMeLater).performClick();
			assertFalse(later.isShowing());
			assertNull(shadowOf(again).getNextStartedActivity());
			// Two home screens but only one more home.php post: the second home is built from the
			// cached reply, and it still prompts.
			assertEquals(homeCalls + 1, calls("POST home.php"));
		} finally {
			server.setVersion("1");
		}
	}

	@Test
	public void tilesOpenTheirItem() throws Exception {
		Activity home = homeShown();
		// llLayoutNews1 is, by the SLOT naming, the second news tile; it opens the news screen
		// with that item's text.
		click(home, R.id.llLayoutNews1);
		Activity news = follow(home);
		assertEquals(home.getString(R.string.news), text(news, R.id.textView1));
		assertEquals("The actor spent two weeks in a flight simulator to prepare for his first science fiction role.",
				text(news, R.id.editText1).trim());
		click(home, R.id.llLayoutbNews);
		news = follow(home);
		assertEquals(home.getString(R.string.boxofficenews), text(news, R.id.textView1));
		assertTrue(text(news, R.id.editText1).startsWith("Iron Bazaar added Rs 38 crore"));

		click(home, R.id.llLayoutReview2);
		Activity review = follow(home);
		// The review screen fills in after its own request, so the test waits for the movie name.
		waitUntil(() -> text(review, R.id.txtmoviename).equals("Chai and Chess"));
		assertEquals("Manav Desai", text(review, R.id.txtBy));
		assertTrue(text(review, R.id.txtReview).contains("two good leads"));

		String[][] videos = { { "llLayoutLatestTrailer", "v4" }, { "llLayoutLatestSongs1", "v5" },
				{ "llLayoutLatestbSongs2", "v8" } };
		// Video tiles start a view Intent for the clip's address directly, so it is read from the
		// started intents instead of being followed.
		for (String[] v : videos) {
			click(home, id(v[0]));
			Intent play = shadowOf(home).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, play.getAction());
			assertEquals("http://www.moviesite.example/videos/" + v[1] + ".mp4", play.getDataString());
		}

		String[][] movies = { { "llLayoutUpcoming", "m6", "Velvet Horizon" },
				{ "llLayoutNewRealese1", "m2", "Iron Bazaar" }, { "llLayoutbNewRealese2", "m1", "Monsoon Letters" } };
		for (String[] m : movies) {
			click(home, id(m[0]));
			Activity movie = follow(home);
			assertEquals(m[1], movie.getIntent().getStringExtra("id"));
			// The movie page loads its details itself; its title is the name followed by " (".
			waitUntil(() -> text(movie, R.id.txtMovieName).startsWith(m[2] + " ("));
		}
	}

	@Test
	public void moreLinksOpenTheirListsUnderTheirHeading() throws Exception {
		Activity home = homeShown();
		// News first, then box-office news: the second must not show the first's cached list.
		String[][] links = { { "txtNewsMore", "News & Events", "5", "Monsoon Letters opens to full houses" },
				{ "txtbNewsMore", "Box-Office News", "4", "Iron Bazaar crosses Rs 100 crore" },
				{ "txtTrailersMore", "Latest Trailers & Teasers", "4", "First Look" },
				{ "txtSongsMore", "Latest Songs & Song Promos", "5", "Makhmali Aasmaan" },
				{ "txtbSongsMore", "Top Songs of 2016", "3", "Dor Se Bandhi" },
				{ "txtReviewMore", "Reviews", "5", "Monsoon Letters" },
				{ "txtUpcomingMore", "Upcoming Movies", "3", "Velvet Horizon" },
				{ "txtNewRealseMore", "New Releases", "3", "Monsoon Letters" },
				{ "txtbNewRealseMore", "Top Movies of 2016", "5", "The Silent Kite" } };
		// Each entry gives the link view, the heading, the expected row count and a text found
		// somewhere in the first row.
		for (String[] l : links) {
			click(home, id(l[0]));
			Activity list = follow(home);
			assertList(list, R.id.VideoGrid, Integer.parseInt(l[2]), l[3]);
			assertEquals(l[1], text(list, R.id.thName));
		}
	}

	@Test
	public void newsMoreAfterAMoviePageListsAllNews() throws Exception {
		Activity home = homeShown();
		click(home, R.id.llLayoutNewRealese);
		follow(home);
		// Waits until the movie page has set the shared Constants.newsDTOs; the news list opened
		// next must still show all 5 home items.
		waitUntil(() -> Constants.newsDTOs != null);
		click(home, R.id.txtNewsMore);
		assertList(follow(home), R.id.VideoGrid, 5, "Monsoon Letters opens to full houses");
	}

	@Test
	public void listRowsOpenTheirScreens() throws Exception {
		Activity home = homeShown();
		// Each row gives the row title, the name of the list view on the opened screen, the row
		// count and a first-row text; an empty text matches any row, since every string contains
		// "".
		String[][] rows = { { "Showtimes", "spinner1", "3", "Select City" },
				{ "Box Office Collection", "listView", "5", "Iron Bazaar" },
				{ "Songs", "VideoGrid", "5", "Makhmali Aasmaan" },
				{ "Videos & Clips", "VideoGrid", "3", "" },
				{ "Latest Movie Stills", "VideoGrid", "6", "" },
				{ "Celebrities", "VideoGrid", "10", "Rohan Vakil" },
				{ "Parties & Events", "VideoGrid", "2", "" } };
		for (String[] r : rows) {
			ListView list = home.findViewById(R.id.listView1);
			int at = 0;
			View row;
			// Builds each row's view in turn until its title matches, which gives the position to
			// click.
			while (!r[0].equals(((TextView) (row = list.getAdapter().getView(at, null, list))
					.findViewById(R.id.txtTitle)).getText().toString()))
				at++;
			list.performItemClick(row, at, at);
			Activity screen = follow(home);
			assertList(screen, id(r[1]), Integer.parseInt(r[2]), r[3]);
			// Only grid screens are checked for a heading, which drops "Latest ": "Latest Movie
			// Stills" expects "Movie Stills".
			if (r[1].equals("VideoGrid"))
				assertEquals(r[0].replace("Latest ", ""), text(screen, R.id.thName));
		}
	}

	@Test
	public void noNetworkShowsNetworkDialogAndAsksNothing() throws Exception {
		shadowOf((ConnectivityManager) context().getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		int homeCalls = calls("POST home.php");
		Activity home = start(MainActivity.class, new Intent());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(home.getString(R.string.network), shadowOf(dialog).getMessage().toString());
		// The positive button leads to the wireless settings screen.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> true);
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
		// No home.php post was made while offline.
		assertEquals(homeCalls, calls("POST home.php"));
	}

	@Test
	public void homeRequestFailingShowsConnectionToast() throws Exception {
		String port = System.getProperty("http.proxyPort");
		// Binding port 0 takes a free port, which is closed again at the end of this block, so the
		// HTTP proxy points at a port with no listener and requests through it fail.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		try {
			Activity home = start(MainActivity.class, new Intent());
			waitUntil(() -> "Please check internet connection.".equals(ShadowToast.getTextOfLatestToast()));
			// The failed home request leaves belowlayout hidden.
			assertEquals(View.GONE, home.findViewById(R.id.belowlayout).getVisibility());
		} finally {
			// Restored so later tests use the original proxy port.
			System.setProperty("http.proxyPort", port);
		}
	}

	/**
	 * Each call starts a new MainActivity, so the update prompt and the home.php post can happen
	 * again.
	 */
	private static Activity homeShown() throws Exception {
		Activity home = start(MainActivity.class, new Intent());
		waitUntil(() -> home.findViewById(R.id.belowlayout).getVisibility() == View.VISIBLE);
		return home;
	}

	/** Waits for the screen's list to fill; checks its length and the texts of its first row. */
	private static void assertList(Activity screen, int id, int count, String first) throws Exception {
		AdapterView<?> list = screen.findViewById(id);
		// Waits for a non-empty adapter, so a list set up before its data arrives is not the one
		// counted.
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		Adapter adapter = list.getAdapter();
		assertEquals(count, adapter.getCount());
		// The first row's texts are joined, so first may be any part of any text view in that row.
		assertTrue(texts(adapter.getView(0, null, list)).contains(first));
	}

	/**
	 * Joins the texts of every TextView under view, depth first, each followed by "|"; a row with
	 * text views "A" and "B" gives "A|B|". A TextView's children aren't visited, and other views
	 * add nothing.
	 */
	private static String texts(View view) {
		if (view instanceof TextView)
			return ((TextView) view).getText() + "|";
		StringBuilder all = new StringBuilder();
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				all.append(texts(((ViewGroup) view).getChildAt(i)));
		return all.toString();
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/**
	 * Resolves a view id from its resource name; getIdentifier returns 0 when no such name exists.
	 */
	private static int id(String name) {
		return context().getResources().getIdentifier(name, "id", context().getPackageName());
	}

	private static int calls(String prefix) {
		// The log is counted while holding its lock, so it is read under the same monitor as any
		// other code synchronized on it.
		synchronized (server.log) {
			return (int) server.log.stream().filter(l -> l.startsWith(prefix)).count();
		}
	}
}
