/*
 * Drives search through the platform search bar: a query typed on home reaches the results screen,
 * which lists movie and celebrity matches in two grids, and a match opens its page. HostSearch
 * replaces SearchManager's lookup by building the SearchableInfo from the app's own manifest
 * metadata, which gives the search dialog a searchable to use. The second test delivers a new
 * search Intent to an open results screen and expects that screen to finish and a fresh one to
 * start.
 */
package movies.bollywood.bollywoodmdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.xmlpull.v1.XmlPullParser;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.View;
import android.widget.GridView;
import android.widget.SearchView;

/**
 * Search: the search icon asks the host, whose search bar sends the typed words to the results
 * screen; a result opens its page.
 */
@Config(shadows = SearchTest.HostSearch.class)
public class SearchTest extends AppTest {

	/** The host's part: the searchable screen that the manifest names as the app's default. */
	@Implements(SearchManager.class)
	public static class HostSearch {
		/**
		 * Ignores the caller's component and always answers with the manifest's default
		 * searchable. Its name from android.app.default_searchable is appended straight to the
		 * package name, so package p and value ".X" give class p.X. The XML resource id comes from
		 * that activity's android.app.searchable metadata and is parsed by SearchableInfo's hidden
		 * getActivityMetaData through reflection. If the application has no metadata, app.metaData
		 * is null and the call throws.
		 */
		@Implementation
		protected SearchableInfo getSearchableInfo(ComponentName from) throws Exception {
			PackageManager pm = context().getPackageManager();
			ApplicationInfo app = pm.getApplicationInfo(context().getPackageName(), PackageManager.GET_META_DATA);
			ComponentName to = new ComponentName(context(), context().getPackageName()
					+ app.metaData.getString("android.app.default_searchable"));
			ActivityInfo info = pm.getActivityInfo(to, PackageManager.GET_META_DATA);
			XmlPullParser xml = context().getResources().getXml(info.metaData.getInt("android.app.searchable"));
			return ReflectionHelpers.callStaticMethod(SearchableInfo.class, "getActivityMetaData",
					ClassParameter.from(Context.class, context()), ClassParameter.from(XmlPullParser.class, xml),
					ClassParameter.from(ComponentName.class, to));
		}
	}

	@Test
	public void searchFromHomeListsMatchesAndOpensThem() throws Exception {
		MainActivity home = start(MainActivity.class, new Intent());
		click(home, R.id.search);
		SearchView bar = (SearchView) ShadowDialog.getLatestDialog().findViewById(
				Resources.getSystem().getIdentifier("search_view", "id", "android"));
		// Passing true submits the query; peekNextStartedActivity leaves the Intent queued so
		// follow can still start it.
		bar.setQuery("iron bazaar", true);
		Intent sent = shadowOf(home).peekNextStartedActivity();
		assertEquals(Intent.ACTION_SEARCH, sent.getAction());
		assertEquals("iron bazaar", sent.getStringExtra(SearchManager.QUERY));
		NewSearchableActivity results = follow(home);
		assertEquals("Search for 'iron bazaar'", text(results, R.id.thName));
		GridView movies = results.findViewById(R.id.VideoGrid);
		// rlalertlayoutbelow turning visible marks both result grids as filled.
		waitUntil(() -> results.findViewById(R.id.rlalertlayoutbelow).getVisibility() == View.VISIBLE);
		assertEquals(1, movies.getAdapter().getCount());
		assertEquals("Iron Bazaar", movies.getAdapter().getItem(0));
		// A movie query finds no celebrities, so the celebrity grid still has an adapter, just
		// with zero items.
		assertEquals(0, ((GridView) results.findViewById(R.id.VideoGridCele)).getAdapter().getCount());
		// The view argument is null, and only position 0 reaches the item listener.
		movies.performItemClick(null, 0, 0);
		Activity page = follow(results);
		waitUntil(() -> text(page, R.id.txtMovieName).startsWith("Iron Bazaar"));
	}

	/**
	 * Builds the Intent a search sends, aimed directly at the results screen, carrying the words
	 * in SearchManager.QUERY.
	 */
	private static Intent search(String query) {
		return new Intent(Intent.ACTION_SEARCH).setClass(context(), NewSearchableActivity.class)
				.putExtra(SearchManager.QUERY, query);
	}

	/** What the host does when the search bar is used again on the open results screen. */
	@Test
	public void celebrityResultOpensHerPageAndANewSearchRestartsTheResults() throws Exception {
		// Built through an ActivityController so that newIntent can later be delivered to this
		// same instance.
		ActivityController<NewSearchableActivity> open = Robolectric.buildActivity(NewSearchableActivity.class,
				search("devika rane")).setup();
		NewSearchableActivity results = open.get();
		waitUntil(() -> results.findViewById(R.id.rlalertlayoutbelow).getVisibility() == View.VISIBLE);
		assertEquals(0, ((GridView) results.findViewById(R.id.VideoGrid)).getAdapter().getCount());
		GridView celebrities = results.findViewById(R.id.VideoGridCele);
		assertEquals(1, celebrities.getAdapter().getCount());
		assertEquals("Devika Rane", celebrities.getAdapter().getItem(0));
		celebrities.performItemClick(null, 0, 0);
		Activity page = follow(results);
		assertTrue(page instanceof NewCelebrityOverview);
		waitUntil(() -> text(page, R.id.txtMovieName).equals("Devika Rane"));

		// A second query on the open screen makes it finish and start a new results screen instead
		// of refreshing in place.
		open.newIntent(search("monsoon letters"));
		assertTrue(results.isFinishing());
		NewSearchableActivity again = follow(results);
		assertEquals("Search for 'monsoon letters'", text(again, R.id.thName));
		waitUntil(() -> again.findViewById(R.id.rlalertlayoutbelow).getVisibility() == View.VISIBLE);
		assertEquals("Monsoon Letters", ((GridView) again.findViewById(R.id.VideoGrid)).getAdapter().getItem(0));
	}
}
