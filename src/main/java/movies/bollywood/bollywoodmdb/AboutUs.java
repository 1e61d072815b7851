/*
 * Shows a read-only about screen with a banner ad and the shared toolbar icons. Search opens the
 * system search; the menu and dots icons send their clicks to this activity's own onClick, which
 * comes from MasterActivity.
 */
package movies.bollywood.bollywoodmdb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AboutUs extends MasterActivity {
	private TextView aboutText = null;
	Intent intent;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
		
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_aboutus);
			aboutText = (TextView) findViewById(R.id.editText1);
			// Removing the key listener stops the keyboard from editing the text, while the text
			// stays on screen.
			aboutText.setKeyListener(null);
			AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("TEST_DEVICE_ID")
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.addTestDevice("2CC9A00E5932A4ED14913E311318579C")
					.addTestDevice("9C7B36BA8556F69D0D7E194F711218EF").build();

			// Start loading the ad in the background.
			mAdView.loadAd(adRequest);
			ImageView img = (ImageView) this.findViewById(R.id.search);
			img.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					onSearchRequested();
				}
			});
			ImageView img1 = (ImageView) findViewById(R.id.mainMenu);
			// Passing this routes the tap to the onClick handler that this activity gets from
			// MasterActivity.
			img1.setOnClickListener(this);

			ImageView imgDots = (ImageView) this.findViewById(R.id.imgdots);
			imgDots.setOnClickListener(this);
			
		} catch (Exception e) {			
		}

	}
}
