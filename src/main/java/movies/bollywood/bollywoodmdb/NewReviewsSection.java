/*
 * Shows all reviews in a grid. onCreate sets up the image display options and, when online, starts
 * a worker thread that fetches a JSON array, parses it with Gson into the shared
 * Constants.reviewsDTO and posts an empty message to handle. On the main thread, the handler calls
 * set() or warns that there is no connection. set() splits each review into five parallel lists of
 * strings, which ListViewCustomAdapter reads by position to build each cell. Tapping a cell clears
 * Constants.reviewDTO and passes that cell's body_html value to Utils.callNews.
 */
package movies.bollywood.bollywoodmdb;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.found.amazinglistview.demo.Constants;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import movies.bollywood.dto.HTTPPoster;
import movies.bollywood.dto.Reviews;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;

public class NewReviewsSection extends MasterActivity implements AdapterView.OnItemClickListener
{

	/**
	 * Made visible by set() once the grid has its adapter.
	 */
	public RelativeLayout rlalertlayoutbelow;
	/**
	 * One of five parallel lists rebuilt together by set(). Index i of each list holds a field of
	 * the i-th review, and because set() fills them in one loop they have equal length.
	 */
	public ArrayList<String> img_path; 
	public ArrayList<String> moviename;  
	/**
	 * Filled with each review's body_html value in set(); onItemClick passes the entry at the
	 * tapped position to Utils.callNews.
	 */
	public ArrayList<String> id;
	public ArrayList<String> rating;
	public ArrayList<String> rating1;
	/**
	 * Set in onCreate to the most recent instance; it is static so that placeOrderWebService can
	 * pass it to HTTPPoster.
	 */
	public static Activity context; 
	public TextView txtLoading;
	public Gson gson;
	String str;
	DisplayImageOptions options;
	/**
	 * A single listener serves every cell, and its record of faded-in images is static, so that
	 * record is shared across instances.
	 */
	public ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	private ListViewCustomAdapter _adapter = null;
	private GridView VideoGrid = null;
	
	/**
	 * Created on the main thread during construction, so set() runs there and may change views.
	 */
	public Handler handle=new Handler()
	 {
	      public void handleMessage(android.os.Message msg) 
	      {
	         super.handleMessage(msg);
	         try
	         {
	        	 // A failed request leaves the result null; the user is told instead of waiting.
	        	 if (Constants.reviewsDTO != null)
	        	 	set();
	        	 else
	        	 	warnNoConnection(txtLoading);
	        	 // Clears any other pending messages for this handler after the result is handled.
	        	 handle.removeCallbacksAndMessages(null);
	         }
	         catch(Exception e)
	         {
	        	 e.printStackTrace();
	         }

	      }
	 };
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.newclip1);
			context = NewReviewsSection.this;
			str=getIntent().getStringExtra("str");
			com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
            // The nocover image appears while loading, for an empty or null URI and on failure.
            // Images are cached in memory and on disk, and a corner radius of 0 draws them square.
            options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.nocover) // resource or drawable
			.showImageForEmptyUri(R.drawable.nocover) // resource or drawable
			.showImageOnFail(R.drawable.nocover) // resource or drawable
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.displayer(new RoundedBitmapDisplayer(0))
			.build();
			TextView txtTitle=(TextView)findViewById(R.id.thName); 
			txtTitle.setText("Reviews");

			VideoGrid = (GridView) findViewById(R.id.VideoGrid);
			txtLoading=(TextView)findViewById(R.id.txtLoading);
			rlalertlayoutbelow=(RelativeLayout)findViewById(R.id.rlalertlayoutbelow);
			// Shown before the network check, so when offline the loading text stays visible
			// alongside the NetworkError report.
			txtLoading.setVisibility(View.VISIBLE);
			if(Networking.isNetworkAvailable(NewReviewsSection.this))
			{
				txtLoading.setVisibility(View.VISIBLE);
				List<NameValuePair> params = new ArrayList<NameValuePair>(2);
				params.add(new BasicNameValuePair("secure", Constants.SECUREKEY));
				// Only the secure parameter is sent and nothing is appended to the URL; the
				// response is parsed as an array of Reviews.
				getUpComingWS(Constants.REVIEWS_JSONS_PHP_URL, "1", params);
				// The ad is requested only on the online path.
				AdView mAdView = (AdView) findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("TEST_DEVICE_ID")
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.addTestDevice("2CC9A00E5932A4ED14913E311318579C")
					.addTestDevice("9C7B36BA8556F69D0D7E194F711218EF")
					.build();
				mAdView.loadAd(adRequest);				
			}
			else
			{
				NetworkError(NewReviewsSection.this);
			}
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
			
			//activity parent view
			FontChangeCrawler fontChanger = new FontChangeCrawler(NewReviewsSection.this.getAssets(),"RobotoRegular.ttf");
			fontChanger.replaceFonts((ViewGroup)this.findViewById(android.R.id.content));

		}
		catch(Exception e)
		{
			System.out.println(e);
		}
	}
	 /**
	  * Analytics tracking starts here and stops in onStop, covering the time the activity is
	  * visible.
	  */
	 @Override
	 public void onStart() 
	 {
	     super.onStart();
	     EasyTracker.getInstance(this).activityStart(this);
	 }

	 @Override
	 public void onStop()
	 {
	     super.onStop();
	     EasyTracker.getInstance(this).activityStop(this);
	 }
	 
	 /**
	  * Returns "" on ClientProtocolException or IOException; Gson then yields null and the handler
	  * tells the user.
	  */
	 public static String placeOrderWebService(String url,List<NameValuePair> param)
		{
			String temp = new String();
			try 
			{
				
				temp = HTTPPoster.dogetProduct(url, param,context);	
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
	 
	 /**
	  * Each call starts a new thread and nothing waits for it; the result reaches the UI only
	  * through handle.
	  */
	 private void getUpComingWS(final String url,final String parameter,final List<NameValuePair> params)
	 {
		 Thread t = new Thread(new Runnable() 
		 {
			 
			 @Override
			 public void run()
			 {
				 try
				 {
					 // Each fetch starts a thread that quits its looper after posting its single
					 // message, so Looper.loop returns and the thread ends.
					 Looper.prepare();
					
					 gson = new Gson();
					 String json = placeOrderWebService(url,params);
					 // An empty response parses to null, which the handler treats as a failed
					 // request. A malformed response throws, is printed below, and no message is
					 // sent.
					 Constants.reviewsDTO = gson.fromJson(json, Reviews[].class);
					 
					 Message msg = new Message();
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
	  * Called by the handler only once Constants.reviewsDTO is non-null, since Arrays.asList on a
	  * null array would throw. Each call builds fresh lists and a new adapter, replacing whatever
	  * the grid showed before.
	  */
	 public void set()
	 {
		 try
		 {
			 List<Reviews> reviewsDTOObjList=Arrays.asList(Constants.reviewsDTO);
			   img_path=new ArrayList<String>();
			   moviename=new ArrayList<String>();
			   id=new ArrayList<String>();
			   rating=new ArrayList<String>();
			   rating1=new ArrayList<String>();
			  
			   for (Reviews dto : reviewsDTOObjList) 
				 {
					   img_path.add(dto.getCover_img());
					   moviename.add(dto.getMoviename());
					   id.add(dto.getBody_html());
					   rating.add(dto.getBmdb_rating());
					   rating1.add(dto.getUser_rating());
					 
				}
			  
			   _adapter = new ListViewCustomAdapter(NewReviewsSection.this,img_path, moviename,id,rating,rating1);
			   VideoGrid.setAdapter(_adapter);
			   VideoGrid.setOnItemClickListener(NewReviewsSection.this);
			   _adapter.notifyDataSetChanged();
			   
			   txtLoading.setVisibility(View.GONE);
			   rlalertlayoutbelow.setVisibility(View.VISIBLE);
		 }
		 catch(Exception e)
		 {
			 e.printStackTrace();
		 }
	 }
	 
	 /**
	  * Stores the list objects it is given rather than copies, so it reads whatever set() put in
	  * them. Every getView lookup is by position across these lists.
	  */
	 public class ListViewCustomAdapter extends BaseAdapter
		{
			public ArrayList<String> imgpath; 
			public ArrayList<String> moviename;  
			public ArrayList<String> movieid;
			public ArrayList<String> bmdbRating;
			public ArrayList<String> userRating;
			public LayoutInflater inflater;
			public Activity context;
			ImageLoader imageLoader;
			public ListViewCustomAdapter(Activity ctx,ArrayList<String> imgpath1,ArrayList<String> moviename1,ArrayList<String> movieid1, ArrayList<String> bmdbRating,ArrayList<String> userRating)
			{
				try
				{
					this.context=ctx;
					this.imgpath=imgpath1;
					this.moviename=moviename1;
					this.movieid=movieid1;
					this.bmdbRating=bmdbRating;
					this.userRating=userRating;
					
					inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					imageLoader = new ImageLoader(context.getApplicationContext());
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
			
			@Override
			public int getCount() 
			{
				// The row count comes from moviename alone, and a null or empty list gives 0. The
				// other lists match it in length because set() fills all five in one loop.
				return moviename!=null && moviename.size()>0 ? moviename.size():0;
			}

			@Override
			public Object getItem(int position) 
			{
				return moviename.get(position);
			}

			@Override
			public long getItemId(int position) 
			{
				// Every item reports id 0, so onItemClick works from position instead.
				return 0;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				ViewHolder holder = null;
				try
				{
					// A new row is inflated only when there is none to recycle. Its child views
					// are cached in a ViewHolder tag so that recycled rows skip the lookups.
					if (convertView == null) 
					{
						holder = new ViewHolder();
						convertView = inflater.inflate(R.layout.newupcomingrow, null);
						holder.imgVideo = (ImageView) convertView.findViewById(R.id.imgVideo);
						holder.txtsubTitle = (TextView) convertView.findViewById(R.id.txtsubTitle);
						holder.txtsubTitle1 = (TextView) convertView.findViewById(R.id.txtsubTitle1);
						holder.txtDuration = (TextView) convertView.findViewById(R.id.txtDuration);
						holder.txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
						convertView.setTag(holder);
					} 
					else 
					{
						holder = (ViewHolder) convertView.getTag();
					}
					// A blank field clears or hides its view, so a recycled row keeps no text of
					// its previous use.
					if(!movies.bollywood.gallery.Utils.isEmptyOrNullArrayList(moviename) && !movies.bollywood.gallery.Utils.isEmptyOrNull(moviename.get(position)))
					{
						holder.txtTitle.setText(moviename.get(position).toString());
					}
					else
						holder.txtTitle.setText("");
					// Visibility depends on the id list, while the text shown comes from
					// bmdbRating.
					if(!movies.bollywood.gallery.Utils.isEmptyOrNullArrayList(id) && !movies.bollywood.gallery.Utils.isEmptyOrNull(id.get(position)))
					{
						holder.txtDuration.setText(bmdbRating.get(position));
						holder.txtDuration.setVisibility(View.VISIBLE);
					}
					else
						holder.txtDuration.setVisibility(View.GONE);
					// Only a non-empty bmdbRating changes txtsubTitle, and it makes that view
					// INVISIBLE: the text keeps its space in the layout but is not drawn.
					if(!movies.bollywood.gallery.Utils.isEmptyOrNullArrayList(bmdbRating) && !movies.bollywood.gallery.Utils.isEmptyOrNull(bmdbRating.get(position)))
					{
						holder.txtsubTitle.setText(bmdbRating.get(position).toString());
						holder.txtsubTitle.setVisibility(View.INVISIBLE);
					}
					// txtsubTitle1 shows the user rating, or is removed from the layout when that
					// rating is empty.
					if(!movies.bollywood.gallery.Utils.isEmptyOrNullArrayList(userRating) && !movies.bollywood.gallery.Utils.isEmptyOrNull(userRating.get(position)))
					{
						holder.txtsubTitle1.setVisibility(View.VISIBLE);
						holder.txtsubTitle1.setText(userRating.get(position).toString());
					}
					else
						holder.txtsubTitle1.setVisibility(View.GONE);
					// The image spans the display width, with height equal to width / 1.8,
					// truncated. A 1080-pixel display gives 1080 x 600, and a 720-pixel one gives
					// 720 x 400.
					int width=getWindowManager().getDefaultDisplay().getWidth();
					Double d=new Double(width/1.8);
					holder.imgVideo.getLayoutParams().height = d.intValue();
					holder.imgVideo.getLayoutParams().width = width;
					// Loading goes through the library singleton with the options set in onCreate;
					// animateFirstListener fades the image in on its first display.
					com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imgpath.get(position), holder.imgVideo,options, animateFirstListener); 
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				
				return convertView;
			}
			
			public class ViewHolder
			{
				ImageView imgVideo;
				TextView txtTitle,txtsubTitle, txtDuration,txtsubTitle1;
			}

		}

	 /**
	  * Clearing Constants.reviewDTO first means no review parsed earlier is left in the shared
	  * field when the next screen starts.
	  */
	 @Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	 {
		try 
		{
			Constants.reviewDTO=null;
			// this.id is the list field, not the long parameter of the same name. The tapped entry
			// is trimmed before it is passed along with the review string resource.
			movies.bollywood.gallery.Utils.callNews(this.id.get(position).toString().trim(),NewReviewsSection.this,getString(R.string.review));
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
			
		}
		
		/*	Animate First Display Listener	*/
	 public static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

			/**
			 * This list is static and synchronized, so every listener instance shares it for as
			 * long as the class stays loaded. As a result, each URI fades in only on its first
			 * display during that time.
			 */
			static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				try {
					// A failed load passes a null bitmap and leaves the view as it is. A URI seen
					// for the first time fades in over 500 ms and is then recorded.
					if (loadedImage != null) {
						ImageView imageView = (ImageView) view;
						boolean firstDisplay = !displayedImages.contains(imageUri);
						if (firstDisplay) {
							FadeInBitmapDisplayer.animate(imageView, 500);
							displayedImages.add(imageUri);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
}
