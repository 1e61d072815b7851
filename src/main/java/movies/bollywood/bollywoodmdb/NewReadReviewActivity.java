/*
 * Shows a single review. onCreate reads the review id from the intent and, when the network is up,
 * starts a worker thread that fetches the review, parses it with Gson into the shared
 * Constants.reviewDTO and posts an empty message to handle. The handler runs on the main thread
 * and either fills the views through set() or warns that there is no connection. The static
 * context field must be assigned before the fetch starts, because the static placeOrderWebService
 * passes it to HTTPPoster. When the screen was opened from a notification, Back leads to
 * MainActivity instead.
 */
package movies.bollywood.bollywoodmdb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.found.amazinglistview.demo.Constants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import movies.bollywood.dto.HTTPPoster;
import movies.bollywood.dto.Reviews;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;

public class NewReadReviewActivity extends MasterActivity 
{
	/**
	 * Set in onCreate to the most recently created instance; it is static so that
	 * placeOrderWebService, which has no instance, can hand it to HTTPPoster.
	 */
	public static Activity context;

	public String reviewId;
	public TextView txtDate,txtmovieName,txtTitle,txtLoading,txtBy,txtReview;
	public RatingBar rBar;
	public LinearLayout llbelow;
	public ImageView imgShare; 
	public String strShareUrl,strMovieName;
	
	/**
	 * Runs on the worker thread. Either exception is printed and the empty string is returned,
	 * which Gson parses to null, so the handler shows the connection warning.
	 */
	public static String placeOrderWebService(String url,List<NameValuePair> param)
	{
		String temp = new String();
		try 
		{
			temp = HTTPPoster.dogetProduct(url,param,context);	
		}
		catch (ClientProtocolException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		} 
		return temp;
	}
	public void onCreate(Bundle savedInstanceState) 
	{
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.newreadreviewactivity);
			// Assigned before getUpComingWS below, because the worker thread reads it through
			// placeOrderWebService.
			context = NewReadReviewActivity.this;
			txtDate=(TextView) findViewById(R.id.txtDate);
			llbelow=(LinearLayout) findViewById(R.id.llbelow);
			txtReview=(TextView) findViewById(R.id.txtReview);
			txtLoading = (TextView) findViewById(R.id.txtLoading);
			txtmovieName=(TextView) findViewById(R.id.txtmoviename);
			txtBy=(TextView) findViewById(R.id.txtBy);
			rBar=(RatingBar) findViewById(R.id.ratingBar1);
			txtTitle=(TextView) findViewById(R.id.textView1);
			imgShare=(ImageView) findViewById(R.id.imgShare);
			imgShare.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					movies.bollywood.gallery.Utils.callShareIntent(strShareUrl, NewReadReviewActivity.this);
				}
			});
			txtTitle.setText("Review");
			reviewId=getIntent().getStringExtra("id");
			
			AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("TEST_DEVICE_ID")
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("2CC9A00E5932A4ED14913E311318579C")
				.addTestDevice("9C7B36BA8556F69D0D7E194F711218EF")
				.build();
			mAdView.loadAd(adRequest);
			
			final ImageView img=(ImageView)findViewById(R.id.search);
			img.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
					onSearchRequested();
				}
			});
			ImageView img1=(ImageView)findViewById(R.id.mainMenu);
			img1.setOnClickListener(this);
			ImageView imgDots=(ImageView)findViewById(R.id.imgdots);
			imgDots.setOnClickListener(this);
			
			// When offline, no thread starts and txtLoading is never made visible; NetworkError
			// reports the problem instead.
			if(Networking.isNetworkAvailable(NewReadReviewActivity.this))
			{
				txtLoading.setVisibility(View.VISIBLE);
				List<NameValuePair> params = new ArrayList<NameValuePair>(2);
				params.add(new BasicNameValuePair("secure", Constants.SECUREKEY));
				params.add(new BasicNameValuePair("id",reviewId));
				getUpComingWS(Constants.REVIEWS_JSONS_PHP_URL+reviewId, "1", params);
			}
			else
			{
				NetworkError(NewReadReviewActivity.this);
			}
		}
		catch(Exception e)
		{
			
		}
	}
	/**
	 * This applies only while Constants.notificationFlag is set: the first Back press (repeat
	 * count 0) starts MainActivity, clears the flag and finishes this screen. Any other key, or
	 * Back once the flag is cleared, goes to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		try 
		{
			if (Constants.notificationFlag) 
			{
				if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) 
				{
		        	Intent intent=new Intent(NewReadReviewActivity.this,MainActivity.class);
		        	startActivity(intent);
		        	Constants.notificationFlag=false;
		        	finish();
		        	return true;
				}
			} 
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}


		return super.onKeyDown(keyCode, event);
	}
	
	private void getUpComingWS(final String url,final String parameter,final List<NameValuePair> params)
	 {	 
		 Thread t=new Thread(new Runnable() 
		 {
			 public void run() 
			 {	
				 try
				 {	
					 // Looper.prepare lets this worker thread own a Looper; it is quit before
					 // Looper.loop, so the thread ends after the message is sent.
					 Looper.prepare();
					 Gson gson=new Gson();
					 String json = placeOrderWebService(url,params);
					 // The result is stored before sendMessage, so the handler can read it once
					 // the message arrives. If fromJson throws, the catch below prints it and no
					 // message is sent.
					 Constants.reviewDTO = gson.fromJson(json, Reviews.class);
					 Message msg=new Message();
					 handle.sendMessage(msg);
					 Looper.myLooper().quitSafely();
					 Looper.loop();
				 }
				 catch (Exception e) 
				 {
					e.printStackTrace();
				 }

		    }
		 });
		 t.start(); 
	 }
	 
	/**
	 * Created during construction on the main thread, so its messages are handled there and set()
	 * may change views.
	 */
	public Handler handle=new Handler()
	 {
	      public void handleMessage(android.os.Message msg) 
	      {
	         super.handleMessage(msg);
	         try
	         {
	        	 // A failed request leaves the result null; the user is told instead of waiting.
	        	 if (Constants.reviewDTO != null)
	        	 	set();
	        	 else
	        	 	warnNoConnection(txtLoading);
	        	 // Drops any further pending messages for this handler once one result is handled.
	        	 handle.removeCallbacksAndMessages(null);
	         }
	         catch(Exception e)
	         {
	        	 e.printStackTrace();
	         }

	      }
	 };
	
	/**
	 * Only a NumberFormatException from the rating is caught here. By that point the panel is
	 * already visible and the text fields are filled, but strShareUrl is not assigned. A rating of
	 * "3.5" gives three and a half stars. Other exceptions reach the handler's catch.
	 */
	public void set()
	{
		try 
		{
			txtLoading.setVisibility(View.GONE);
			llbelow.setVisibility(View.VISIBLE);
			Reviews review=Constants.reviewDTO;
			txtBy.setText(review.getFname());
			txtDate.setText(review.getDatetime());
			txtmovieName.setText(review.getMoviename());
			// The review body is rendered as HTML markup, not as plain text.
			txtReview.setText(Html.fromHtml(review.getReview()));
			rBar.setRating(Float.parseFloat(review.getRating())); 
			strShareUrl=review.getShare_url();
		}
		catch (NumberFormatException e) 
		{
			e.printStackTrace();
		}

	}
	
}
