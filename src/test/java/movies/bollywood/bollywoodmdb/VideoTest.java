package movies.bollywood.bollywoodmdb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

public class VideoTest extends AppTest {

	private static final String CLIPS = "http://www.moviesite.example/videos/";

	@Test
	public void trailersListPlaysTheTappedClip() throws Exception {
		NewClipsActivity clips = start(NewClipsActivity.class, new Intent(context(), NewClipsActivity.class)
				.putExtra("parameter", "trailers").putExtra("text", "latest Trailers & Teasers"));
		GridView grid = grid(clips, R.id.VideoGrid, 4);
		// The extra says "latest" in lower case, so this expects the screen to show the heading
		// with its first letter capitalized.
		assertEquals("Latest Trailers & Teasers", text(clips, R.id.thName));
		assertEquals("First Look", cell(grid, 0, R.id.txtMovieName));
		assertEquals("Copper Moon Rising", cell(grid, 0, R.id.txtTitle));
		assertEquals("1:20", cell(grid, 0, R.id.txtDuration));
		assertEquals("views: 15002", cell(grid, 0, R.id.txtViews));
		assertEquals(View.VISIBLE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.imgPlay).getVisibility());
		tap(grid, 2);
		Intent play = shadowOf(clips).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals(CLIPS + "v1.mp4", play.getDataString());
	}

	@Test
	public void menuRowsOpenSongsVideosAndTrailers() throws Exception {
		Activity screen = start(NewReadNews.class, new Intent(context(), NewReadNews.class)
				.putExtra("text", "News").putExtra("newsid", "<p>An article</p>"));
		// Each row holds the menu entry to click, the expected heading, the count handed to grid
		// and the first title expected.
		Object[][] rows = { { R.id.rltxtSongs, "Songs", 5, "Makhmali Aasmaan" },
				{ R.id.rltxtVideos, "Dialogue", 3, "Dhruv Meets Salim" }, { R.id.rltxtTrailers, "Trailers", 4, "First Look" } };
		// After the loop this holds the Trailers screen, the last row opened, which the checks
		// below reuse.
		Activity clips = null;
		for (Object[] row : rows) {
			click(screen, R.id.mainMenu);
			ShadowDialog.getLatestDialog().findViewById((Integer) row[0]).performClick();
			clips = follow(screen);
			GridView grid = grid(clips, R.id.VideoGrid, (Integer) row[2]);
			assertEquals(row[1], text(clips, R.id.thName));
			assertEquals(row[3], cell(grid, 0, R.id.txtTitle));
		}
		assertEquals("Iron Bazaar", cell(grid(clips, R.id.VideoGrid, 4), 3, R.id.txtMovieName));
		tap(grid(clips, R.id.VideoGrid, 4), 3);
		assertEquals(CLIPS + "v2.mp4", shadowOf(clips).getNextStartedActivity().getDataString());
	}

	@Test
	public void topSongsHaveTheirOwnAddressAndPageVideosNeedNoCall() throws Exception {
		NewClipsActivity top = start(NewClipsActivity.class, new Intent(context(), NewClipsActivity.class)
				.putExtra("parameter", "bollywoodSongs").putExtra("text", "Top Songs"));
		assertEquals("Dor Se Bandhi", cell(grid(top, R.id.VideoGrid, 3), 0, R.id.txtMovieName));
		assertEquals("POST top_songs.php type=bollywoodSongs", server.log.get(server.log.size() - 1));

		NewCelebrityOverview page = celebrityPage("c2");
		int calls = server.log.size();
		click(page, R.id.txtVideosMore);
		NewClipsActivity videos = follow(page);
		assertEquals("Makhmali Aasmaan", cell(grid(videos, R.id.VideoGrid, 6), 1, R.id.txtMovieName));
		assertEquals("Videos", text(videos, R.id.thName));
		// An unchanged log size shows the videos came from data the celebrity page already had,
		// with no new call.
		assertEquals(calls, server.log.size());
	}
}
