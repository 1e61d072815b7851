/*
 * Checks the news lists: the general and box office sections opened through NewNewsSection, what a
 * failed request leaves on screen, and the news list reached from a celebrity page. The str extra
 * picks the list and the text extra titles it. A tapped cell opens a reader that shows that
 * heading and the article body.
 */
package movies.bollywood.bollywoodmdb;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

public class NewsTest extends AppTest {

	@Test
	public void newsAndBoxOfficeListsOpenTheTappedArticle() throws Exception {
		NewNewsSection news = start(NewNewsSection.class, new Intent(context(), NewNewsSection.class)
				.putExtra("str", "News").putExtra("text", "News"));
		// grid is given the expected cell count, 5 here and 4 for box office.
		GridView grid = grid(news, R.id.VideoGrid, 5);
		assertEquals("Monsoon Letters opens to full houses in hill towns", cell(grid, 0, R.id.txtTitle));
		assertEquals("08 Aug 2016", cell(grid, 0, R.id.txtsubTitle));
		// Back is sent straight to onKeyDown before the box office screen is started in the same
		// test.
		news.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

		NewNewsSection boxOffice = start(NewNewsSection.class, new Intent(context(), NewNewsSection.class)
				.putExtra("str", "bNews").putExtra("text", "Box Office News"));
		grid = grid(boxOffice, R.id.VideoGrid, 4);
		assertEquals("Iron Bazaar crosses Rs 100 crore in its second week", cell(grid, 0, R.id.txtTitle));
		assertEquals("09 Aug 2016", cell(grid, 0, R.id.txtsubTitle));
		tap(grid, 1);
		Activity reader = follow(boxOffice);
		// The reader's heading repeats the text extra of the list it came from, "Box Office News".
		assertEquals("Box Office News", text(reader, R.id.textView1));
		assertEquals("Word of mouth keeps the romance near its opening numbers.", text(reader, R.id.editText1).trim());
	}

	@Test
	public void unansweredNewsRequestEndsTheLoadingWithAWarning() throws Exception {
		// The server is taken down before the screen starts, so its very first request goes
		// unanswered.
		serverDown();
		NewNewsSection news = start(NewNewsSection.class, new Intent(context(), NewNewsSection.class)
				.putExtra("str", "News").putExtra("text", "News"));
		warnedOfNoConnection();
		assertEquals(View.GONE, news.findViewById(R.id.txtLoading).getVisibility());
	}

	@Test
	public void newsListOfCelebrityPageOpensTheSameReader() throws Exception {
		NewCelebrityOverview page = celebrityPage("c2");
		// The request count is saved so the check after the list opens proves it was filled
		// without asking the server again.
		int calls = server.log.size();
		click(page, R.id.txtNewsMore);
		Activity list = follow(page);
		GridView grid = grid(list, R.id.VideoGrid, 4);
		assertEquals("Velvet Horizon music launch draws a crowd", cell(grid, 1, R.id.txtTitle));
		assertEquals(calls, server.log.size());
		tap(grid, 1);
		Activity reader = follow(list);
		assertEquals("News", text(reader, R.id.textView1));
		assertEquals("Nikhil Joshipura and the cast performed the album live at an old airfield.",
				text(reader, R.id.editText1).trim());
	}
}
