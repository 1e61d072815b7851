/*
 * Checks a theater's page: its showtime list and info dialog, the favourite button that adds or
 * removes its id in the comma-separated searchshowtime preference, and the nearby spinner that
 * opens another theater. Each open starts a new SearchNewTheater and waits for its content.
 * Favourites persist in SharedPreferences across those instances, so the order of flips in a test
 * decides the stored string.
 */
package movies.bollywood.bollywoodmdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

public class TheaterTest extends AppTest {

	private static SearchNewTheater open(String thid) throws Exception {
		// Only thid is passed in the Intent, and rlalertlayoutbelow turning visible marks the page
		// as loaded.
		SearchNewTheater screen = start(SearchNewTheater.class, new Intent().putExtra("thid", thid));
		waitUntil(() -> screen.findViewById(R.id.rlalertlayoutbelow).getVisibility() == View.VISIBLE);
		return screen;
	}

	private static String row(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Returns null when no favourite is stored, since null is the default given to getString.
	 */
	private static String favourites() {
		return context().getSharedPreferences(MasterActivity.MyPREFERENCES, Context.MODE_PRIVATE)
				.getString("searchshowtime", null);
	}

	/**
	 * Returns the button's label after the click, which names the next action: Remove once added,
	 * Add once removed.
	 */
	private static String toggle(SearchNewTheater screen) {
		screen.addToFav.performClick();
		return screen.addToFav.getText().toString();
	}

	/**
	 * Opens a fresh page for the id and toggles it once, so each call adds the id if absent and
	 * removes it if present.
	 */
	private static String flip(String thid) throws Exception {
		return toggle(open(thid));
	}

	@Test
	public void theaterPageShowsShowtimesAndInfo() throws Exception {
		SearchNewTheater screen = open("1");
		assertEquals("Starlight Cinema", text(screen, R.id.thName));
		ListView list = (ListView) screen.findViewById(R.id.listViewMovieTh);
		assertEquals(2 + 2, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Monsoon Letters(Hindi)(Romance, Drama)(U)", row(first, R.id.txtMovieName));
		assertEquals("Fri, 12 Aug 2016", row(first, R.id.txtDate));
		assertEquals("10:30 AM | 1:45 PM | 7:00 PM", row(first, R.id.txtshowtime));
		assertEquals("Iron Bazaar(Hindi)(Action, Thriller)(U/A)",
				row(list.getAdapter().getView(1, null, list), R.id.txtMovieName));
		click(screen, R.id.imageView1);
		Dialog info = ShadowDialog.getLatestDialog();
		assertEquals("555-0101", ((TextView) info.findViewById(R.id.thPhone)).getText().toString());
		assertEquals("12 Station Road, Riverton", ((TextView) info.findViewById(R.id.thAdd)).getText().toString());
		assertEquals("Station Road", ((TextView) info.findViewById(R.id.thLandMark)).getText().toString());
	}

	@Test
	public void favouriteButtonFlipsAndKeepsCommaSeparatedIds() throws Exception {
		assertEquals("Add to Favourites", open("1").addToFav.getText().toString());
		assertEquals("Remove from Favourites", flip("1"));
		assertEquals("1", favourites());
		// Ids are appended in the order added: 1, then 3, then 4 gives "1,3,4".
		flip("3");
		flip("4");
		assertEquals("1,3,4", favourites());
		SearchNewTheater third = open("3");
		assertEquals("Remove from Favourites", third.addToFav.getText().toString());
		// Removing 3 takes it and one comma out of the middle, leaving "1,4".
		assertEquals("Add to Favourites", toggle(third));
		assertEquals("1,4", favourites());
		flip("4");
		assertEquals("Add to Favourites", flip("1"));
		// Once the last id is removed the preference reads back as null, not an empty string.
		assertNull(favourites());
	}

	@Test
	public void nearbyTheaterOpensThatTheater() throws Exception {
		SearchNewTheater screen = open("3");
		Spinner nearby = (Spinner) screen.findViewById(R.id.spinner1);
		assertEquals(2, nearby.getAdapter().getCount());
		assertEquals("Sunbeam Screens", nearby.getAdapter().getItem(1));
		// Index 1 is Sunbeam Screens, whose id is 4, and idling the main looper runs the selection
		// listener that asks for its page.
		nearby.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("4", shadowOf(screen).peekNextStartedActivity().getStringExtra("thid"));
		SearchNewTheater next = follow(screen);
		waitUntil(() -> next.findViewById(R.id.rlalertlayoutbelow).getVisibility() == View.VISIBLE);
		assertEquals("Sunbeam Screens", text(next, R.id.thName));
	}
}
