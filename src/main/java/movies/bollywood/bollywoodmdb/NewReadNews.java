package movies.bollywood.bollywoodmdb;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

/**
 * @info Shows one news article under the heading of the list it came from; the article's body
 *       comes in the "newsid" extra and the heading in "text"
 *
 */
public class NewReadNews extends MasterActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The plot layout is reused here, and its second text field is hidden.
		setContentView(R.layout.plot);
		((TextView) findViewById(R.id.textView1)).setText(getIntent().getStringExtra("text"));
		((TextView) findViewById(R.id.editText1)).setText(Html.fromHtml(""
				+ getIntent().getStringExtra("newsid")));
		findViewById(R.id.editText2).setVisibility(View.GONE);
		findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onSearchRequested();
			}
		});
		// Both menu buttons are handled by this activity's onClick.
		findViewById(R.id.mainMenu).setOnClickListener(this);
		findViewById(R.id.imgdots).setOnClickListener(this);
	}
}
