/*
 * Shows a movie's plot screen from values passed in the starting intent: a plain text extra, an
 * HTML extra rendered as styled text, and an optional movie name whose view is hidden when it is
 * absent. It also requests a banner ad and wires the search icon to onSearchRequested, and the
 * main menu and dots icons to the activity itself as listener, whose click handling comes from
 * MasterActivity. Any exception during setup stops setup at that point.
 */
package movies.bollywood.bollywoodmdb;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import movies.bollywood.gallery.Utils;

public class PlotActivity extends MasterActivity
{
	public TextView	textView1;
	public String	plotHtml;
	public String	strMovieName;
	private TextView plotText;
	private TextView movieNameText;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.plot);
			textView1 = (TextView) findViewById(R.id.textView1);
			// A missing "plot" extra gives null, which the TextView shows as empty text.
			textView1.setText(getIntent().getStringExtra("plot"));

			plotHtml = getIntent().getStringExtra("str");
			strMovieName = getIntent().getStringExtra("strMovieName");
			plotText = (TextView) findViewById(R.id.editText1);
			// Html.fromHtml turns the markup in the "str" extra into styled text; the check skips
			// the call when no markup was passed.
			if(!Utils.isEmptyOrNull(plotHtml)){
				plotText.setText(Html.fromHtml(plotHtml));
			}
			movieNameText = (TextView) findViewById(R.id.editText2);
			if(!Utils.isEmptyOrNull(strMovieName))
				movieNameText.setText(strMovieName);		
			else
				movieNameText.setVisibility(View.GONE);
			
			AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder()
	        .addTestDevice("2CC9A00E5932A4ED14913E311318579C")
	        .addTestDevice("9C7B36BA8556F69D0D7E194F711218EF")
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.addTestDevice("TEST_DEVICE_ID")
	        .build();
			mAdView.loadAd(adRequest);		
			
			ImageView img = (ImageView)findViewById(R.id.search);
			 
			img.setOnClickListener(new View.OnClickListener() {
				 
				@Override
				public void onClick(View v) {
				onSearchRequested();
					
				}
		    });
			
			ImageView img1 = (ImageView)findViewById(R.id.mainMenu);
			img1.setOnClickListener(this);				
		    ImageView imgDots = (ImageView)findViewById(R.id.imgdots);
			imgDots.setOnClickListener(this);	
			
		}
		catch(Exception ex)
		{
		}
	}
}
