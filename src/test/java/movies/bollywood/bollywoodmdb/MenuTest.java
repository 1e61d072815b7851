/*
 * Checks the side menu that the menu icon opens; tap() hands the menu icon, a section and a row to
 * tapInPopup. The first test reads the Intent that each row starts, and its string extras, from
 * one table, then follows three rows to see their lists filled. The second reopens the menu twice
 * to show that each section starts collapsed and toggles on each click. It then checks that a row
 * still works and that the screen brightness is set.
 */
package movies.bollywood.bollywoodmdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;

/**
 * The side menu that the menu icon of every screen opens: its sections and the screens its rows open.
 */
public class MenuTest extends AppTest {

	/**
	 * HOME is 0, for rows shown without opening a section; the others are the section headers
	 * clicked first.
	 */
	private static final int HOME = 0, MOVIES = R.id.llMoviesParent, VIDEOS = R.id.llVideoesParent,
			BOX_OFFICE = R.id.rltxtBoxOffice;

	/** Opens the menu, opens the row's section, taps the shown row; the menu closes. */
	private static void tap(Activity screen, int section, int row) {
		tapInPopup(screen, R.id.mainMenu, section, row);
	}

	@Test
	public void homeMenuRowsOpenTheirScreens() throws Exception {
		MainActivity home = home();
		// Each entry gives the section, the row, the expected screen class, then pairs of extra
		// name and expected value; a null value expects the extra to be absent.
		Object[][] rows = {
				{ HOME, R.id.rltxtHome, MainActivity.class },
				{ MOVIES, R.id.rltxtUpComing, NewUpcoming.class, "str", "UpComing", "text", "UpComing" },
				{ MOVIES, R.id.rltxtNewRelease, NewUpcoming.class, "str", "New Releases", "text", "New Releases" },
				{ MOVIES, R.id.rltxtTopMovies, NewUpcoming.class, "str", "bollywoodSongs", "text", "Top Movies" },
				{ MOVIES, R.id.rltxtReviews, NewReviewsSection.class },
				{ MOVIES, R.id.rltxtLatest, NewMovieStillsList.class, "events", null },
				{ VIDEOS, R.id.rltxtTrailers, NewClipsActivity1.class, "parameter", "trailers" },
				{ VIDEOS, R.id.rltxtSongs, NewClipsActivity1.class, "parameter", "songs" },
				{ VIDEOS, R.id.rltxtVideos, NewClipsActivity1.class, "parameter", "dialogue" },
				{ VIDEOS, R.id.rltxtTopBSongs, NewClipsActivity.class, "parameter", "bollywoodSongs", "text", "Top Songs" },
				{ HOME, R.id.rltxtNews, NewNewsSection.class, "str", "News", "text", "News" },
				{ BOX_OFFICE, R.id.rltxtBO, NewNewsSection.class, "str", "bNews", "text", "Box Office News" },
				{ BOX_OFFICE, R.id.rltxtBO1, BoxOfficeCollection.class },
				{ HOME, R.id.rltxtshowtime, NewShowtimes.class },
				{ HOME, R.id.rltxtCelebrities, NewCelebrity.class, "str", "Celebrities" },
				{ HOME, R.id.rltxtParties, NewMovieStillsList.class, "events", "events" } };
		for (Object[] row : rows) {
			tap(home, (Integer) row[0], (Integer) row[1]);
			Intent sent = shadowOf(home).getNextStartedActivity();
			assertEquals(((Class<?>) row[2]).getName(), sent.getComponent().getClassName());
			// Pairs start at index 3: for the UpComing row, "str" must be "UpComing" and "text"
			// must be "UpComing".
			for (int i = 3; i < row.length; i += 2)
				assertEquals(row[i + 1], sent.getStringExtra((String) row[i]));
		}

		tap(home, MOVIES, R.id.rltxtTopMovies);
		// Top Movies lists 5 items, and the first item is itself the title string.
		assertEquals("The Silent Kite", items(follow(home), R.id.VideoGrid, 5).getItemAtPosition(0));
		tap(home, VIDEOS, R.id.rltxtVideos);
		Activity clips = follow(home);
		assertEquals("Dialogue", text(clips, R.id.thName));
		items(clips, R.id.VideoGrid, 3);
		tap(home, BOX_OFFICE, R.id.rltxtBO);
		Activity news = follow(home);
		assertEquals("Box Office News", text(news, R.id.thName));
		assertEquals("Iron Bazaar crosses Rs 100 crore in its second week",
				items(news, R.id.VideoGrid, 4).getItemAtPosition(0));
	}

	/** Waits for the screen's list to show its rows. */
	private static AdapterView<?> items(Activity screen, int id, int count) throws Exception {
		AdapterView<?> list = screen.findViewById(id);
		// Only waits for an adapter to be set before counting, unlike HomeTest's check, which
		// waits for a non-empty one.
		waitUntil(() -> list.getAdapter() != null);
		assertEquals(count, list.getCount());
		return list;
	}

	@Test
	public void sectionsOpenAndCloseEachTimeTheMenuOpens() throws Exception {
		// loggedin is set before AboutUs starts, and the account block is one of the sections
		// checked below.
		context().getSharedPreferences(MasterActivity.MyPREFERENCES, 0).edit()
				.putBoolean("loggedin", true).commit();
		// Set before the screen starts, so the brightness check at the end reads this value.
		Settings.System.putInt(context().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 102);
		AboutUs about = start(AboutUs.class, new Intent());
		int[][] sections = { { MOVIES, R.id.llMoviesChild }, { VIDEOS, R.id.llVideosChild },
				{ BOX_OFFICE, R.id.llBOChild }, { R.id.llUserAccount, R.id.llUserAccountDown } };
		// Round 0 leaves each section open; round 1 also closes it, and every section is collapsed
		// again when the menu reopens.
		for (int round = 0; round < 2; round++) {
			click(about, R.id.mainMenu);
			Dialog menu = ShadowDialog.getLatestDialog();
			assertTrue(menu.isShowing());
			for (int[] s : sections) {
				View block = menu.findViewById(s[1]);
				assertEquals(View.GONE, block.getVisibility());
				menu.findViewById(s[0]).performClick();
				assertEquals(View.VISIBLE, block.getVisibility());
				if (round == 1) {
					menu.findViewById(s[0]).performClick();
					assertEquals(View.GONE, block.getVisibility());
				}
			}
			// rlInvisible closes the menu without opening any screen.
			menu.findViewById(R.id.rlInvisible).performClick();
			assertFalse(menu.isShowing());
		}
		// After all the toggling, a row still opens its screen.
		tap(about, HOME, R.id.rltxtshowtime);
		assertTrue(follow(about) instanceof NewShowtimes);
		// the screen gets back the system's brightness, 102 of 255
		assertEquals(0.4f, about.getWindow().getAttributes().screenBrightness, 0.001f);
	}
}
