/*
 * Checks the box-office screen, reached from the second row of the home list. It shows a list of
 * names next to a table of figures, and each row of both is coloured by the movie's verdict.
 * Colours are read from each row's ColorDrawable background and compared with the resolved colour
 * resources. Other tests cover the loading failure and call changeColor directly.
 */
package movies.bollywood.bollywoodmdb;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class BoxOfficeTest extends AppTest {

	/**
	 * Throws ClassCastException if changeColor has not set a plain colour background on the row.
	 */
	private static int colour(View row) {
		return ((ColorDrawable) row.findViewById(R.id.llBoxOfficeRowParent).getBackground()).getColor();
	}

	private static int colour(int id) {
		return context().getResources().getColor(id);
	}

	private static String cell(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void homeRowOpensTableColouredByVerdict() throws Exception {
		MainActivity home = start(MainActivity.class, new Intent());
		// Row 1 of home's listView1 opens the box-office screen; the tap helper belongs to
		// ShowtimesTest.
		ShowtimesTest.tap(home, R.id.listView1, 1);
		BoxOfficeCollection screen = follow(home);
		// llBoxOffice becomes visible only once the data has arrived.
		waitUntil(() -> screen.findViewById(R.id.llBoxOffice).getVisibility() == View.VISIBLE);
		ListView names = (ListView) screen.findViewById(R.id.listView1);
		ListView table = (ListView) screen.findViewById(R.id.listView);
		String[] movies = { "Iron Bazaar", "Monsoon Letters", "Chai and Chess", "The Silent Kite", "Desert Echoes" };
		// Row 0 is a Hit and gets lightgreen; Desert Echoes, last in the list, gets lightred.
		int[] colours = { R.color.lightgreen, R.color.lightyellow, R.color.lightyellow, R.color.lightgreen, R.color.lightred };
		assertEquals(movies.length, table.getAdapter().getCount());
		for (int i = 0; i < movies.length; i++) {
			View name = names.getAdapter().getView(i, null, names);
			assertEquals(movies[i], cell(name, R.id.txtMovieName));
			assertEquals(colour(colours[i]), colour(name));
			assertEquals(colour(colours[i]), colour(table.getAdapter().getView(i, null, table)));
		}
		View first = table.getAdapter().getView(0, null, table);
		assertEquals("29 Jul 2016", cell(first, R.id.txtReleaseDate));
		assertEquals("Rs 18.6 cr", cell(first, R.id.txtOpening));
		assertEquals("Rs 62.3 cr", cell(first, R.id.txtWeekend));
		assertEquals("Rs 71.9 cr", cell(first, R.id.txtFirstWeek));
		assertEquals("Rs 110.4 cr", cell(first, R.id.txtTotalCollection));
		assertEquals("Hit", cell(first, R.id.txtVerdict));
		assertEquals("Super Hit", cell(table.getAdapter().getView(3, null, table), R.id.txtVerdict));
	}

	@Test
	public void unansweredRequestEndsTheLoadingWithAWarning() throws Exception {
		serverDown();
		BoxOfficeCollection screen = start(BoxOfficeCollection.class, new Intent());
		warnedOfNoConnection();
		// With no answer, the warning appears and the loading text is hidden.
		assertEquals(View.GONE, screen.findViewById(R.id.txtLoading).getVisibility());
	}

	@Test
	public void verdictColoursIgnoreCaseAndLeaveOthersWhite() throws Exception {
		BoxOfficeCollection screen = start(BoxOfficeCollection.class, new Intent());
		// A bare LinearLayout is enough, because changeColor only sets the background of the view
		// it is given.
		LinearLayout row = new LinearLayout(screen);
		String[] verdicts = { "SUPER HIT", "hit", "Average", "flop", "-" };
		// Case does not matter; "-" matches no verdict and falls back to white.
		int[] colours = { R.color.lightgreen, R.color.lightgreen, R.color.lightyellow, R.color.lightred, R.color.white };
		for (int i = 0; i < verdicts.length; i++) {
			screen.changeColor(verdicts[i], row);
			assertEquals(verdicts[i], colour(colours[i]), ((ColorDrawable) row.getBackground()).getColor());
		}
	}
}
