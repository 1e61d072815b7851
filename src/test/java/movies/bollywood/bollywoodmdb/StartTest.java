/*
 * Launches the app as the launcher does and checks that, once belowlayout is visible, the home
 * section titles and the first item of each section show the server's data.
 */
package movies.bollywood.bollywoodmdb;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import android.app.Activity;
import android.view.View;

public class StartTest extends AppTest {

	@Test
	public void launcherShowsHomeFilledFromServer() throws Exception {
		Activity home = launch();
		waitUntil(() -> home.findViewById(R.id.belowlayout).getVisibility() == View.VISIBLE);
		assertEquals("News & Events", text(home, R.id.txtTitleNews));
		assertEquals("Upcoming Movies", text(home, R.id.txtTitleUpcomingMovies));
		assertEquals("Top Movies of 2016", text(home, R.id.txtTitleTBM));
		assertEquals("Monsoon Letters opens to full houses in hill towns", text(home, R.id.txtNewsName));
		assertEquals("Velvet Horizon", text(home, R.id.txtUpcomingName));
		assertEquals("Monsoon Letters", text(home, R.id.txtNewRealeseName));
		assertEquals("Official Trailer", text(home, R.id.txtTrailersName2));
	}
}
