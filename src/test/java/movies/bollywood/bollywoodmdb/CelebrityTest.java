/*
 * Checks the celebrity list, a celebrity's page, and the cast list reached from a movie page. Each
 * test starts a screen, waits for its grid to fill or its content to become visible, then taps
 * views and follows the intents they start. Assertions check both the displayed texts and the
 * extras that pass ids, titles and media addresses to the next screen.
 */
package movies.bollywood.bollywoodmdb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.found.amazinglistview.demo.Constants;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CelebrityTest extends AppTest {

	/**
	 * All image, video and share addresses in the server's answers start with this base.
	 */
	private static final String HOST = "http://www.moviesite.example/";

	@Test
	public void listOpensCelebrityPageAndItsParts() throws Exception {
		NewCelebrity list = start(NewCelebrity.class,
				new Intent(context(), NewCelebrity.class).putExtra("str", "Celebrities"));
		// grid waits until the adapter holds 10 cells, so the data has loaded.
		GridView grid = grid(list, R.id.VideoGrid, 10);
		assertEquals("Celebrities", text(list, R.id.thName));
		assertEquals("Meera Sethna", cell(grid, 1, R.id.txtTitle));
		ImageView picture = (ImageView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.imgVideo);
		// The loader's key adds more after an underscore, so only the prefix up to it is checked.
		assertTrue(ImageLoader.getInstance().getLoadingUriForView(picture).startsWith(HOST + "images/celebrity/c2.jpg_"));
		tap(grid, 1);
		NewCelebrityOverview page = follow(list);
		waitUntil(() -> page.findViewById(R.id.llParent).getVisibility() == View.VISIBLE);
		assertEquals("Meera Sethna", text(page, R.id.txtMovieName));
		assertEquals("02 June 1990", text(page, R.id.txtBanner));
		assertEquals("Hillcrest", text(page, R.id.txtDirector));
		assertTrue(text(page, R.id.txtProducer).startsWith("Meera Sethna learned sign language"));
		assertEquals("Velvet Horizon", text(page, R.id.txtUpcomingName));
		assertEquals("Teaser", text(page, R.id.txtVideos));
		assertEquals("Velvet Horizon Music Launch", text(page, R.id.txtEvents));

		// clicked taps a view and returns the intent it started, so each line checks one link of
		// the page.
		assertEquals("Biography for Meera Sethna", clicked(page, R.id.txtBioMore).getStringExtra("strMovieName"));
		assertEquals("m6", clicked(page, R.id.imgupcoming).getStringExtra("id"));
		// The image tap passes index 1 and fills Utils.largeStrings, whose entry 1 is the large
		// photo checked next.
		assertEquals(1, clicked(page, R.id.imgImages1).getIntExtra("extra_image", -1));
		assertEquals(HOST + "images/celebrity/photol/c2-2.jpg", Utils.largeStrings[1]);
		assertEquals(HOST + "videos/v3.mp4", clicked(page, R.id.imgVideos).getDataString());
		assertTrue(clicked(page, R.id.imgNews).getStringExtra("newsid").contains("best weekend"));
		assertEquals(HOST + "celebrity/c2", clicked(page, R.id.imgShare).getStringExtra(Intent.EXTRA_TEXT));

		click(page, R.id.txtFilmographyMore);
		// The filmography list has three movies, with Velvet Horizon first.
		assertEquals("Velvet Horizon", cell(grid(follow(page), R.id.VideoGrid, 3), 0, R.id.txtTitle));
		click(page, R.id.txtImagesMore);
		grid(follow(page), R.id.gridView, 3);
		click(page, R.id.txtEventsMore);
		Activity events = follow(page);
		// Tapping the single event opens its photo grid, which holds four pictures.
		tap(grid(events, R.id.VideoGrid, 1), 0);
		grid(follow(events), R.id.gridView, 4);
		assertEquals(EventsPhotos.class.getName(), clicked(page, R.id.imgEvents).getComponent().getClassName());
		// The events tap also leaves the event's slug in the shared ShareData instance.
		assertEquals("velvet-horizon-music-launch", ShareData.getInstance().categoryName);
	}

	@Test
	public void castMoreGroupsPeopleUnderCategoryHeadings() throws Exception {
		NewMOverview movie = start(NewMOverview.class, new Intent(context(), NewMOverview.class).putExtra("id", "m1"));
		// The cast link works from Constants.castDTO, so the test waits until the movie's cast has
		// loaded.
		waitUntil(() -> Constants.castDTO != null);
		click(movie, R.id.txtCastMore);
		Activity cast = follow(movie);
		GridView grid = grid(cast, R.id.VideoGrid, 6);
		assertEquals("Cast & Crew", text(cast, R.id.thName));
		String[] headings = new String[6];
		// A heading shows only on the first row of a category, so the second Actor row stays null.
		for (int i = 0; i < 6; i++) {
			View row = grid.getAdapter().getView(i, null, grid);
			if (row.findViewById(R.id.subheader).getVisibility() == View.VISIBLE)
				headings[i] = ((TextView) row.findViewById(R.id.textView1)).getText().toString();
		}
		assertArrayEquals(new String[] { "Actor", null, "Actress", "Director", "Music Director", "Producer" }, headings);
		assertEquals("Meera Sethna", cell(grid, 2, R.id.txtTitle));
		assertEquals("(Noor)", cell(grid, 2, R.id.txtsubTitle));
		assertEquals(View.VISIBLE, grid.getAdapter().getView(2, null, grid).findViewById(R.id.imgVideo).getVisibility());
		// The actress row shows a picture while the director row hides its picture.
		assertEquals(View.GONE, grid.getAdapter().getView(3, null, grid).findViewById(R.id.imgVideo).getVisibility());
		tap(grid, 2);
		assertEquals("c2", shadowOf(cast).getNextStartedActivity().getStringExtra("id"));
	}

	@Test
	public void pageHidesWhatIsMissingAndWarnsWhenNothingComes() throws Exception {
		// c7 has a banner, but its producer, images and events sections are hidden.
		NewCelebrityOverview page = celebrityPage("c7");
		assertEquals(View.VISIBLE, page.findViewById(R.id.llBanner).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.llProducer).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.cllImages).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.cllEvents).getVisibility());

		NewCelebrityOverview unknown = start(NewCelebrityOverview.class,
				new Intent(context(), NewCelebrityOverview.class).putExtra("id", "c99"));
		// The unknown id c99 brings no usable data, so the page warns and keeps its content
		// hidden.
		waitUntil(() -> "Please check internet connection.".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, unknown.findViewById(R.id.llParent).getVisibility());
	}


	/**
	 * Clicks the view, which idles the looper, then returns the intent it started; this is null if
	 * the view started nothing.
	 */
	private static Intent clicked(Activity activity, int id) {
		click(activity, id);
		return shadowOf(activity).getNextStartedActivity();
	}
}
