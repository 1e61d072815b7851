/*
 * Checks the picture screens against the test server. NewMovieStillsList lists latest stills, or
 * party events when started with the "events" extra, and a tap leads on through a stills screen
 * and a picture grid to ImageDetailActivity. The static ShareData.getInstance().categoryName
 * selects what MovieStills, CelebrityPhotos and EventsPhotos load, and those screens leave the
 * picture addresses in the static Utils.smallStrings and Utils.largeStrings. The last two tests
 * cover the no-network dialog, which sends no request, and the warning shown when the server does
 * not answer.
 */
package movies.bollywood.bollywoodmdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import movies.bollywood.gallery.ImageDetailActivity;

public class GalleryTest extends AppTest {

	private static final String IMAGES = "http://www.moviesite.example/images/";

	@Test
	public void latestStillsOpenMovieStillsAndViewer() throws Exception {
		NewMovieStillsList list = start(NewMovieStillsList.class, new Intent(context(), NewMovieStillsList.class));
		GridView grid = grid(list, R.id.VideoGrid, 6);
		assertEquals("Movie Stills", text(list, R.id.thName));
		assertEquals("Iron Bazaar", cell(grid, 1, R.id.txtTitle));
		tap(grid, 1);
		Activity stills = follow(list);
		// The stills screen starts the next screen only after its data arrives, so the test waits
		// for a started intent before following it.
		waitUntil(() -> shadowOf(stills).peekNextStartedActivity() != null);
		Activity gallery = follow(stills);
		tap(grid(gallery, R.id.gridView, 4), 2);
		ImageDetailActivity viewer = follow(gallery);
		// The viewer's image view is the first child of its content root.
		ImageView image = (ImageView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
		// the loader keys a picture by its address and the view's size
		assertTrue(com.nostra13.universalimageloader.core.ImageLoader.getInstance().getLoadingUriForView(image)
				.startsWith(IMAGES + "stills/largethumb/m2-3.jpg_"));
	}

	@Test
	public void partiesListOpensEventPhotos() throws Exception {
		NewMovieStillsList list = start(NewMovieStillsList.class,
				new Intent(context(), NewMovieStillsList.class).putExtra("events", "events"));
		GridView grid = grid(list, R.id.VideoGrid, 2);
		assertEquals("Parties & Events", text(list, R.id.thName));
		assertEquals("The cast sings live at the music launch", cell(grid, 0, R.id.txtTitle));
		tap(grid, 1);
		grid(follow(list), R.id.gridView, 3);
		// The last logged request shows the tapped party's address being sent as the url
		// parameter.
		assertEquals("GET event_photos.php url=iron-bazaar-success-party", server.log.get(server.log.size() - 1));
	}

	@Test
	public void largeImageAddressFollowsTheThumbnailKind() throws Exception {
		String[][] kinds = { { "m1", "stills/smallthumb/m1-1", "stills/largethumb/m1-1" },
				{ "c1", "celebrity/photos/c1-1", "celebrity/photol/c1-1" },
				{ "velvet-horizon-music-launch", "events/velvet-horizon-music-launch-1-thumb",
						"events/velvet-horizon-music-launch-1" } };
		Class<?>[] screens = { MovieStills.class, CelebrityPhotos.class, EventsPhotos.class };
		for (int i = 0; i < 3; i++) {
			// Cleared so the wait below passes only once this screen has stored new arrays, not on
			// the previous iteration's values.
			Utils.smallStrings = null;
			ShareData.getInstance().categoryName = kinds[i][0];
			start(screens[i].asSubclass(Activity.class), new Intent());
			waitUntil(() -> Utils.smallStrings != null);
			// For "m1" the small address is IMAGES + "stills/smallthumb/m1-1.jpg" and the large
			// one swaps smallthumb for largethumb.
			assertEquals(IMAGES + kinds[i][1] + ".jpg", Utils.smallStrings[0]);
			assertEquals(IMAGES + kinds[i][2] + ".jpg", Utils.largeStrings[0]);
		}
	}

	@Test
	public void withoutNetworkStillsAskForTheSettings() throws Exception {
		shadowOf((ConnectivityManager) context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		int calls = server.log.size();
		start(NewMovieStillsList.class, new Intent(context(), NewMovieStillsList.class));
		AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(asked);
		start(CelebrityPhotos.class, new Intent());
		// The celebrity screen shows a dialog of its own rather than leaving the stills one as the
		// latest.
		assertNotSame(asked, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(calls, server.log.size());
	}

	@Test
	public void unansweredStillsRequestWarnsAndOpensNoGrid() throws Exception {
		ShareData.getInstance().categoryName = "m1";
		serverDown();
		MovieStills stills = start(MovieStills.class, new Intent());
		warnedOfNoConnection();
		// Without a reply the stills screen never moves on to its picture grid.
		assertNull(shadowOf(stills).getNextStartedActivity());
	}
}
