/*
 * Shows a grid of video clips for the category named by the "parameter" intent extra, with the
 * "text" extra as its heading. A worker thread posts the secure key and type to one of two URLs,
 * and Gson parses the reply into the shared Constants.videoDTO array. The handler then calls set
 * on the main thread. set splits the array into parallel string lists, so index i in every list is
 * the same video, and hands them to the inner grid adapter. A tap on a cell launches that video by
 * its external source. Without a network, a dialog offers the wireless settings instead.
 */
package movies.bollywood.bollywoodmdb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import movies.bollywood.dto.HTTPPoster;
import movies.bollywood.dto.VideoDTO;
import movies.bollywood.gallery.Utils;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;

public class NewClipsActivity extends MasterActivity implements AdapterView.OnItemClickListener,View.OnClickListener
{
	/**
	 * Built anew on each call to set; it stays null until the first result arrives.
	 */
	private ListViewCustomAdapter _adapter = null;
	private GridView VideoGrid = null;
	
	public Dialog dialog;
	public ArrayList<String> duration;
	public ArrayList<String> videoid;
	public ArrayList<String> img_folder;
	public ArrayList<String> moviename;
	public ArrayList<String> title;
	public ArrayList<String> videourl;
	public ArrayList<String> movieid;
	public ArrayList<String> simgurl;
	public ArrayList<String> count;
	public ArrayList<String> yrs;
	public ArrayList<String> url;
	public ArrayList<String> datetime;
	public ArrayList<String> external_video_source;
	public Gson gson=null;
	/**
	 * Static so that placeOrderWebService, a static method run on the worker thread, can pass an
	 * Activity to HTTPPoster. It is assigned in onCreate, so requests made before that get a null
	 * context.
	 */
	public static Activity context;
	/**
	 * Blocking network call, so it runs only on the worker thread. On a ClientProtocolException or
	 * IOException it returns the empty string it started with, and that empty reply then reaches
	 * Gson.
	 */
	public static String placeOrderWebService(String url,List<NameValuePair> param)
	{
		String temp=new String();
		try 
		{
			temp=HTTPPoster.dogetProduct(url,param,context);	
			
		} catch (ClientProtocolException e) {			
			e.printStackTrace();
		} catch (IOException e) {		
			e.printStackTrace();
		}	
		return temp;	
	}
	
	public TextView txtLoading;
	public String callingURL;
	public RelativeLayout rlalertlayoutbelow;
	private TextView thName;
	private String type;
	public TextView txtLatesMovie ;
	public TextView txtUpComing;
	public TextView txtNewRealease;
	public TextView txtTrailers ;
	public TextView txtVideos ;
	public TextView txtSongs ;
	public TextView txtCelebrities ;
	public TextView txtNews ;
	public TextView txtGiveRating;
	public TextView txtShareWith ;
	public TextView txtFeedBack;
	public TextView txtAboutUs;
	public TextView txtFollowFacebook;
	public TextView txtFollowTwitter;
	public TextView txtFollowGoogle;

	public TextView txtHome ;
	public TextView txtParties ;
	public TextView txtExit ;
	
	public TextView txtShowTimes;
	public TextView txtReviews;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		try{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newclip);	
		context =NewClipsActivity.this;	
		thName=(TextView) findViewById(R.id.thName);
		txtLoading = (TextView) findViewById(R.id.txtLoading);
		rlalertlayoutbelow = (RelativeLayout) findViewById(R.id.rlalertlayoutbelow);
		type =getIntent().getStringExtra("parameter");
		String text=getIntent().getStringExtra("text");
		// Capitalises only the first letter of the heading, for example "trailers" becomes
		// "Trailers".
		thName.setText(text.substring(0, 1).toUpperCase() + text.substring(1));
		
		// Top songs use their own endpoint, and every other type shares the videos endpoint. The
		// type is also appended to the URL in the request below.
		if(type.equalsIgnoreCase(Constants.TOP_BOLLYWOOD_SONGS))
				callingURL=Constants.TOP_BOLLYWOOD_SONGS_PHP_URL;
		else
			callingURL=Constants.VIDOES_JSON_PHP_URL;
		
		VideoGrid = (GridView) findViewById(R.id.VideoGrid);
		
		txtLoading.setVisibility(View.VISIBLE);
		if(Networking.isNetworkAvailable(this))
		{
			
			// A non-null shared array is shown at once without a new request. It is static, so it
			// holds whatever the last completed request in any screen stored there.
			if(Constants.videoDTO!=null)
				set();
			
			else
			{
				txtLoading.setVisibility(View.VISIBLE);
				List<NameValuePair> params=new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("secure", Constants.SECUREKEY));
				params.add(new BasicNameValuePair("type", type));						
				getUpComingWS(callingURL+type,"1",params);
			}
			// The banner ad is requested only on the networked path. The listed test devices
			// receive test ads.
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
			// No request is made on this path, so the grid stays empty with the loading text still
			// visible.
			NetworkError(this);
		}
		
		ImageView img=(ImageView)findViewById(R.id.search);
		img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onSearchRequested();				
			}
		});
		
		ImageView mainMenu=(ImageView)findViewById(R.id.mainMenu);
		mainMenu.setOnClickListener(this);
		ImageView imgMenu=(ImageView)findViewById(R.id.imgdots);
		imgMenu.setOnClickListener(this);
		FontChangeCrawler fontChanger = new FontChangeCrawler(getAssets(), "RobotoRegular.ttf");
        fontChanger.replaceFonts((ViewGroup)this.findViewById(android.R.id.content));
		}
		catch(Exception e)
		{
			
		}
	}
	
	
	/** 
	 * Event Tracking
	 */
	@Override
	public void onStart() {
		super.onStart();
		// Starts analytics tracking for this screen. It is paired with activityStop in onStop.
		EasyTracker.getInstance(this).activityStart(this); 
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
	
	
	
	// Webservice call to fetch the video list

	private void getUpComingWS(final String url,final String parameter,final List<NameValuePair> params) 
	{
		
		// A new thread is started on each call. The result is handed back only through the static
		// array and an empty message to handle, so the message carries no data.
		Thread mytheard = new Thread(new Runnable()
		{
			public void run() 
			{							
				try
				{
					// Looper.prepare and Looper.loop give this worker thread a looper; it is quit
					// before loop, so the thread ends after the request.
					Looper.prepare();				
					gson = new Gson();					
					String json=placeOrderWebService(url,params);						
					// On an empty or unparseable response Gson yields null or throws; for a null
					// array the handler tells the user instead of calling set.
					Constants.videoDTO=gson.fromJson(json,VideoDTO[].class);				
																			
					Message msg=new Message();					
					handle.sendMessage(msg);
					Looper.myLooper().quitSafely();
					Looper.loop();													
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
									
			}
		});
		mytheard.start();
		
	}
	
	/**
	 * Created while the activity is being built on the main thread, so it binds to the main
	 * looper. handleMessage therefore runs where views may be touched.
	 */
	public Handler handle=new Handler()
	{
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			// A failed request leaves the result null; the user is told instead of waiting.
			if (Constants.videoDTO != null)
				set();
			else
				warnNoConnection(txtLoading);
			// Drops any further queued messages, so one request leads to at most one set call.
			handle.removeCallbacksAndMessages(null);
		}
	};
	
	/**
	 * Requires Constants.videoDTO to be non-null. Each DTO adds one entry to all thirteen lists,
	 * so every list has the same size, for example three DTOs give three entries each. Note that
	 * simgurl is filled from the cover field.
	 */
	public void set()
	{	
		try
		{
					List<VideoDTO> videoObjList = Arrays.asList(Constants.videoDTO);
					duration=new ArrayList<String>();
					videoid=new ArrayList<String>();
					img_folder=new ArrayList<String>();
					moviename=new ArrayList<String>();
					title=new ArrayList<String>();
					videourl=new ArrayList<String>();
					movieid=new ArrayList<String>();
					simgurl=new ArrayList<String>();
					count=new ArrayList<String>();
					yrs=new ArrayList<String>();
					url	=new ArrayList<String>();
					external_video_source=new ArrayList<String>();
					datetime=new ArrayList<String>();
				for(VideoDTO dto: videoObjList)
				{				
					datetime.add(dto.getDatetime());
					duration.add(dto.getDuration());
					img_folder.add(dto.getImg_folder());					
					movieid.add(dto.getMovieid());
					moviename.add(dto.getMoviename());
					simgurl.add(dto.getCover());
					title.add(dto.getTitle());
					url.add(dto.getUrl());	
					videoid.add(dto.getVideoid());
					videourl.add(dto.getVideourl());
					yrs.add(dto.getYrs());
					count.add(dto.getCount());
					external_video_source.add(dto.getExternal_video_source());
				}			
			// For trailers, top songs, songs and dialogue, title and moviename are passed in
			// swapped order. The adapter's movie-name text view then shows the clip title, and its
			// title view shows the movie name.
			if(type.equalsIgnoreCase(Constants.TRAILERS) || type.equalsIgnoreCase(Constants.TOP_BOLLYWOOD_SONGS) || type.equalsIgnoreCase(Constants.SONGS) || type.equalsIgnoreCase(Constants.DIALOGUE))
			{
				_adapter = new ListViewCustomAdapter(this, duration, videoid, img_folder, title,moviename, videourl, movieid,simgurl,count,yrs,url,datetime,external_video_source);				
			}
			else
			{
				_adapter = new ListViewCustomAdapter(this, duration, videoid, img_folder, moviename,title, videourl, movieid,simgurl,count,yrs,url,datetime,external_video_source);
			}
			
			VideoGrid.setAdapter(_adapter);
			VideoGrid.setOnItemClickListener(this);
			_adapter.notifyDataSetChanged();
			// Hides the loading text and reveals the layout below only after the adapter is
			// attached.
			txtLoading.setVisibility(View.GONE);
			rlalertlayoutbelow.setVisibility(View.VISIBLE);
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	

	/**
	 * Holds references to the activity's lists rather than copies, and reads them by the grid
	 * position. It also reads the outer activity's type to decide whether rows show a play icon.
	 */
	public class ListViewCustomAdapter extends BaseAdapter
	{
        public Activity context;
        public ArrayList<String> duration;
		public ArrayList<String> videoid;
		public ArrayList<String> img_folder;
		public ArrayList<String> moviename;
		public ArrayList<String> title;
		public ArrayList<String> videourl;
		public ArrayList<String> movieid;
		public ArrayList<String> simgurl;
		public ArrayList<String> count;
		public ArrayList<String> yrs;
		public ArrayList<String> url;
		public ArrayList<String> datetime;
		public ArrayList<String> external_video_source;
    	public LayoutInflater inflater;
    	ImageLoader imageLoader;
    	public ListViewCustomAdapter(Activity context,ArrayList<String> duration,ArrayList<String> videoid,ArrayList<String> img_folder,ArrayList<String> moviename,ArrayList<String> title,
				ArrayList<String> videourl,ArrayList<String> movieid,ArrayList<String> simgurl,ArrayList<String> count,ArrayList<String> yrs,ArrayList<String> url,ArrayList<String> datetime,ArrayList<String> external_video_source) 
        {
    		try
            {
	    		this.context = context;
				this.count = count;
				this.datetime = datetime;
	    		this.duration=duration;
				this.img_folder = img_folder;
				this.movieid=movieid;
				this.moviename=moviename;
				this.simgurl=simgurl;
				this.title=title;
				this.url=url;
				this.videoid=videoid;
				this.videourl=videourl;
				this.yrs=yrs;
				this.external_video_source=external_video_source;
	    		// Exceptions here are only printed, which leaves inflater or imageLoader null;
	    		// getView's catch then absorbs the failures.
	    		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    		imageLoader=new ImageLoader(context.getApplicationContext());
            }
    		catch(Exception e)
    		{
    			e.printStackTrace();
    		}
		}
		@Override
	    public int getCount() 
		{
	    	// Counts rows by moviename alone and returns 0 for a null or empty list. The other
	    	// lists are read at the same position, so they must be at least as long.
	    	return moviename!=null && moviename.size()>0 ? moviename.size() : 0;
	    }
	
	    @Override
	    public Object getItem(int position) 
	    {
	        return moviename.get(position);
	    }
	
	    @Override
	    public long getItemId(int position) 
	    {
	        // Every row reports id 0, so onItemClick relies on position, not id.
	        return 0;
	    }
	    
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) 
	    {
	        
	    	View vi=convertView;
	    	ViewHolder holder;
	    	try 
	    	{
		        // A row view is inflated only when none is recycled. Its child views are looked up
		        // once and stored in the tag, so a reused view skips findViewById.
		        if (convertView == null)
		        {
		        	holder=new ViewHolder();
		            vi = inflater.inflate(R.layout.vidoelistview_item_row1, null); 
		            holder.rlParent = (RelativeLayout) vi.findViewById(R.id.rlParent);
					holder.videoImage = (ImageView) vi.findViewById(R.id.imgVideo);
					holder.imgPlay = (ImageView) vi.findViewById(R.id.imgPlay);
					holder.movieDuration = (TextView) vi.findViewById(R.id.txtDuration);
					holder.movieName = (TextView) vi.findViewById(R.id.txtMovieName);
					holder.movieViews = (TextView) vi.findViewById(R.id.txtViews);
					holder.MovieTitle = (TextView) vi.findViewById(R.id.txtTitle);
					
		            vi.setTag(holder);
		        }
		        else
		        	holder=(ViewHolder)vi.getTag();
		        
		        	
					
					// An empty value clears its field, so a recycled row keeps no text from an
					// earlier position.
					if (!Utils.isEmptyOrNullArrayList(moviename) && !Utils.isEmptyOrNull(moviename.get(position)))
					{
						holder.movieName.setText(moviename.get(position).toString());	
					}
					else
						holder.movieName.setText("");
					
					// Set movie duration
					if (!Utils.isEmptyOrNullArrayList(duration))
					{
						if(!Utils.isEmptyOrNull(duration.get(position)))
						{
							holder.movieDuration.setText(duration.get(position).toString());
						}						
						else
							holder.movieDuration.setText("");
					}
					else
					{
						holder.movieDuration.setVisibility(View.GONE);
					}
					
					// Set Views
					if (!Utils.isEmptyOrNullArrayList(count) && !Utils.isEmptyOrNull(count.get(position)))
					{
						holder.movieViews.setText("views: "+count.get(position).toString());
					}
					else
						holder.movieViews.setText("");
					
					// set title of the movie
					if (!Utils.isEmptyOrNullArrayList(title) && !Utils.isEmptyOrNull(title.get(position))) {
						holder.MovieTitle.setText(title.get(position).toString());
					}
					else
						holder.MovieTitle.setText("");

					// The thumbnail spans the screen width at a 1.8:1 ratio. For example, a width
					// of 1080 gives 1080 / 1.8 = 600 pixels high.
					int screenWidth = getWindowManager().getDefaultDisplay()
							.getWidth();
					Double height = new Double(screenWidth / 1.8);
					holder.videoImage.getLayoutParams().height = height.intValue();
					holder.videoImage.getLayoutParams().width = screenWidth;

					// set video image
					imageLoader.DisplayImage(simgurl.get(position).toString().trim(), holder.videoImage);
					
					// The play icon is made visible only for the playable types named here.
					if(type.equalsIgnoreCase(Constants.TRAILERS) || type.equalsIgnoreCase(Constants.TOP_BOLLYWOOD_SONGS) || type.equalsIgnoreCase(Constants.SONGS) || type.equalsIgnoreCase(Constants.DIALOGUE))
					holder.imgPlay.setVisibility(View.VISIBLE);
		        
	        } 
	    	catch (Exception e)
	        {
	            e.printStackTrace();
	        }
	        return vi;
	    }
	    public class ViewHolder {
			TextView MovieTitle;
			ImageView videoImage;
			ImageView imgPlay;
			TextView movieDuration;
			TextView movieName;
			TextView movieViews;
			RelativeLayout rlParent;
		}
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) 
	{
		try 
		{
			
			// Lowers the shared MainActivity.count from 2 to 1 before the launch. Other values are
			// left as they are.
			if (MainActivity.count == 2) {
				MainActivity.count--;
			} 
 	
		    // Uses the external source string of the tapped position as the id that is passed on
		    // to the launcher.
		    callLunchVideo(external_video_source.get(position).toString().trim());
		}	
		catch (Exception e) 
		{
			e.printStackTrace();
		}		
	}
	
	private void callLunchVideo(String id)
	{
		try
		{
			// The same id is passed for both arguments to the gallery launcher.
			movies.bollywood.gallery.Utils.luanchVideo(id,id,NewClipsActivity.this);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}


	/**
	 * Overrides the base activity's dialog. It cannot be dismissed by back, so the user must
	 * choose a button. The positive button opens the wireless settings, and the negative one only
	 * closes the dialog.
	 */
	@Override
	public void NetworkError(Context context) {
		try {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);

			// set title
			alertDialogBuilder.setTitle(R.string.networkerror);

			// set dialog message
			alertDialogBuilder
					.setMessage(R.string.network)
					.setCancelable(false)
					.setPositiveButton(R.string.networkbtn,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									Intent intent = new Intent(
											Settings.ACTION_WIRELESS_SETTINGS);
									startActivity(intent);
								}
							})
					.setNegativeButton(R.string.networkbtncancel,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});

			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			// show it
			alertDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
