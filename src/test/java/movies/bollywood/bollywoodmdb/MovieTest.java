/*
 * Drives the movie screens end to end: the home lists, a movie page with each of its sections and
 * links, and an upcoming movie whose empty sections must be hidden. Each test starts a screen and
 * waits for its data to arrive. It then clicks views and checks either the text shown or the
 * Intent the click produced. ReviewTest reuses the static helpers page, loaded, go, next, rows,
 * row and tap, so changes to how they wait and what they return reach that class too.
 */
package movies.bollywood.bollywoodmdb;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

public class MovieTest extends AppTest {

	/**
	 * Prefix of every image, video, share and page URL asserted below, so changing it changes all
	 * of those expectations at once.
	 */
	static final String HOST = "http://www.moviesite.example/";

	@Test
	public void listsFromHomeShowMoviesAndATapOpensOne() throws Exception {
		MainActivity home = start(MainActivity.class, new Intent(context(), MainActivity.class));
		// The More links are clicked only after belowlayout turns visible, which this test treats
		// as the home data having loaded.
		waitUntil(() -> home.findViewById(R.id.belowlayout).getVisibility() == View.VISIBLE);
		NewUpcoming upcoming = list(home, R.id.txtUpcomingMore);
		assertEquals("Upcoming Movies", text(upcoming, R.id.thName));
		assertEquals(asList("Velvet Horizon", "Copper Moon Rising", "Thunder over Quillbay"), rows(upcoming, R.id.VideoGrid));
		assertEquals("16 Sep 2016", row(upcoming, R.id.VideoGrid, 0, R.id.txtsubTitle));
		// imgpath is a field of NewUpcoming read directly, not through a view, and index 0 is
		// checked right after the first row's date.
		assertEquals(HOST + "images/movies/main/m6.jpg", upcoming.imgpath.get(0));
		assertEquals(asList("Monsoon Letters", "Iron Bazaar", "Chai and Chess"), rows(list(home, R.id.txtNewRealseMore), R.id.VideoGrid));
		NewUpcoming top = list(home, R.id.txtbNewRealseMore);
		assertEquals("Top Movies of 2016", text(top, R.id.thName));
		assertEquals(asList("The Silent Kite", "Iron Bazaar", "Monsoon Letters", "Desert Echoes", "Chai and Chess"),
				rows(top, R.id.VideoGrid));
		// Row 1 is Iron Bazaar, the second title above, and loaded waits for llParent before the
		// title is read.
		tap(top, R.id.VideoGrid, 1);
		assertEquals("Iron Bazaar (29 Jul 2016)", text(loaded(follow(top)), R.id.txtMovieName));
	}

	@Test
	public void moviePageShowsTheMovieAndItsLinksLeadOn() throws Exception {
		NewMOverview page = page("m2");
		assertEquals("Iron Bazaar (29 Jul 2016)", text(page, R.id.txtMovieName));
		// The leading space here and in " AUDIENCE(35)" is part of the shown text, so the
		// comparison must keep it.
		assertEquals(" 2h 25m | Action, Thriller | U/A", text(page, R.id.txtTime));
		assertEquals("Ishaan Rewal, Rohan Vakil, Tara Venkatesh", text(page, R.id.txtCast));
		assertEquals("Sameer Kathuria", text(page, R.id.txtDirector));
		assertEquals("Sunita Mehrwal", text(page, R.id.txtProducer));
		assertTrue(text(page, R.id.txtSynopsis).startsWith("Inspector Dhruv is posted"));
		assertEquals("U/A", text(page, R.id.txtUA));
		assertEquals(View.VISIBLE, page.findViewById(R.id.txtUA).getVisibility());
		assertEquals("4.0/5", text(page, R.id.txtNewRating));
		assertEquals(" AUDIENCE(35)", text(page, R.id.txtNewBMDBReviewStar));
		// A released movie shows all eight sections; compare the m7 test, where most of them are
		// GONE.
		for (int section : new int[] { R.id.llVideos, R.id.llImages, R.id.llLike, R.id.llCast, R.id.llExternalReview,
				R.id.llComments, R.id.llNews, R.id.llEvents })
			assertEquals(View.VISIBLE, page.findViewById(section).getVisibility());

		// go hands back the requested Intent without starting anything, so only its data or extras
		// can be checked.
		assertEquals(Uri.parse(HOST + "videos/v2.mp4"), go(page, R.id.playMovieVideo).getData());
		assertEquals(HOST + "movie/m2", go(page, R.id.imgShare).getStringExtra(Intent.EXTRA_TEXT));
		click(page, R.id.txtPlotMore);
		Activity plot = follow(page);
		assertEquals("Plot for Iron Bazaar", text(plot, R.id.editText2));
		assertTrue(text(plot, R.id.editText1).startsWith("An honest inspector"));
		// The tapped image travels as index 1 in extra_image, and Utils.largeStrings holds its
		// large URL at that same index: index 1 maps to m2-2.jpg, and index 2 below maps to
		// m2-3.jpg.
		assertEquals(1, go(page, R.id.imgImages1).getIntExtra("extra_image", -1));
		assertEquals(HOST + "images/stills/largethumb/m2-2.jpg", Utils.largeStrings[1]);
		click(page, R.id.txtImagesMore);
		Activity stills = follow(page);
		// The stills screen asks for the grid screen on its own, so the test waits for that
		// request before following it.
		waitUntil(() -> shadowOf(stills).peekNextStartedActivity() != null);
		Activity grid = follow(stills);
		assertEquals(4, ((AdapterView<?>) grid.findViewById(R.id.gridView)).getAdapter().getCount());
		tap(grid, R.id.gridView, 2);
		assertEquals(2, shadowOf(grid).getNextStartedActivity().getIntExtra("extra_image", -1));
		assertEquals(HOST + "images/stills/largethumb/m2-3.jpg", Utils.largeStrings[2]);
		Intent cast = go(page, R.id.imgCast);
		assertEquals(NewCelebrityOverview.class.getName(), cast.getComponent().getClassName());
		assertEquals("c3", cast.getStringExtra("id"));
		assertEquals(asList("Ishaan Rewal", "Rohan Vakil", "Tara Venkatesh", "Sameer Kathuria", "Nikhil Joshipura",
				"Sunita Mehrwal"), rows(next(page, R.id.txtCastMore), R.id.VideoGrid));
		assertTrue(text(next(page, R.id.imgNews), R.id.editText1).startsWith("Iron Bazaar added Rs 38 crore"));
		assertEquals(asList("Iron Bazaar crosses Rs 100 crore in its second week", "Sameer Kathuria on shooting Iron Bazaar in a real market"),
				rows(next(page, R.id.txtNewsMore), R.id.VideoGrid));
		assertEquals(EventsPhotos.class.getName(), go(page, R.id.imgEvents).getComponent().getClassName());
		// The events click leaves its category in the ShareData singleton, and the value is read
		// right after the click.
		assertEquals("iron-bazaar-success-party", ShareData.getInstance().categoryName);
		assertEquals(asList("Iron Bazaar Success Party"), rows(next(page, R.id.txtEventsMore), R.id.VideoGrid));
		Activity external = next(page, R.id.txtExternalMore);
		assertEquals(asList("The Daily Reel", "Frame by Frame", "Cinema Weekly Post"), rows(external, R.id.VideoGrid));
		tap(external, R.id.VideoGrid, 1);
		assertEquals(Uri.parse("http://framebyframe.example/iron-bazaar"), shadowOf(external).getNextStartedActivity().getData());
		assertEquals(asList("Trailer", "Bazaar Mein Shor", "Dhruv Meets Salim"), rows(next(page, R.id.txtVideosMore), R.id.VideoGrid));
		assertEquals("m4", go(page, R.id.imgupcoming).getStringExtra("id"));
	}

	@Test
	public void emptySectionsOfAnUpcomingMovieAreHidden() throws Exception {
		// m7 has no images, comments, external reviews, plot, certificate, rating or events, so
		// both the ll and the cll containers of those sections must be GONE.
		NewMOverview page = page("m7");
		for (int hidden : new int[] { R.id.llImages, R.id.cllImages, R.id.llComments, R.id.cllComments, R.id.llExternalReview,
				R.id.cllPlot, R.id.txtUA, R.id.llnewRatingStar, R.id.llEvents })
			assertEquals(View.GONE, page.findViewById(hidden).getVisibility());
		for (int shown : new int[] { R.id.llVideos, R.id.llNews, R.id.llCast, R.id.llLike })
			assertEquals(View.VISIBLE, page.findViewById(shown).getVisibility());
		// Besides being hidden, the audience review button must also be disabled for this movie.
		assertFalse(page.findViewById(R.id.llbtnBMDBReview).isEnabled());
	}

	/**
	 * Starts the movie page for one id and returns only after loaded sees its content.
	 */
	static NewMOverview page(String id) throws Exception {
		return loaded(start(NewMOverview.class, new Intent(context(), NewMOverview.class).putExtra("id", id)));
	}

	static NewMOverview loaded(NewMOverview page) throws Exception {
		// llParent turning visible marks a movie page as filled; the home test also uses this wait
		// after following a tapped row.
		waitUntil(() -> page.findViewById(R.id.llParent).getVisibility() == View.VISIBLE);
		return page;
	}

	/** Clicks the view and returns the Intent it sent. */
	static Intent go(Activity from, int id) {
		click(from, id);
		return shadowOf(from).getNextStartedActivity();
	}

	/** Clicks the view and starts the screen it asked for. */
	static Activity next(Activity from, int id) throws Exception {
		click(from, id);
		return follow(from);
	}

	/**
	 * Opens the list behind a home More link and waits until its grid has an adapter, the point
	 * from which rows can be read.
	 */
	private static NewUpcoming list(Activity home, int more) throws Exception {
		click(home, more);
		NewUpcoming list = follow(home);
		waitUntil(() -> ((AdapterView<?>) list.findViewById(R.id.VideoGrid)).getAdapter() != null);
		return list;
	}

	static List<Object> rows(Activity screen, int id) throws Exception {
		// Waits for the adapter first, then copies getItem for every position; an adapter with
		// zero items gives an empty list, and for these grids the items compared are the titles.
		waitUntil(() -> ((AdapterView<?>) screen.findViewById(id)).getAdapter() != null);
		Adapter adapter = ((AdapterView<?>) screen.findViewById(id)).getAdapter();
		List<Object> rows = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++)
			rows.add(adapter.getItem(i));
		return rows;
	}

	/**
	 * Builds the row from the adapter instead of reading a laid-out child, so no scrolling or
	 * layout is needed; it does not wait, so call it once the adapter is set.
	 */
	static String row(Activity screen, int listId, int position, int id) {
		AdapterView<?> list = (AdapterView<?>) screen.findViewById(listId);
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static void tap(Activity screen, int id, int position) {
		AdapterView<?> list = (AdapterView<?>) screen.findViewById(id);
		// A freshly built row view goes to performItemClick, so the screen's item listener gets
		// the view and position as on a real tap.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
	}
}
