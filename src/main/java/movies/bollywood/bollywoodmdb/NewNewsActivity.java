/*
 * Shows one of four lists in a grid, chosen by the "id" intent extra: "0" news, "1" parties and
 * events, "2" cast, "3" external reviews. Nothing is downloaded here. set reads the matching array
 * already held in Constants and flattens it into four parallel lists, title, image, id and
 * subtitle, which the adapter draws and onItemClick reads by position. The id list holds a
 * different value in each mode (news body, event URL, celebrity id or review URL), and onItemClick
 * hands it to the matching call method. NetworkError is overridden to offer the wireless settings
 * screen.
 */
package movies.bollywood.bollywoodmdb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import movies.bollywood.dto.CastDTO;
import movies.bollywood.dto.EventsDTO;
import movies.bollywood.dto.ExternalReviewDTO;
import movies.bollywood.dto.NEWSDTO;
import movies.bollywood.gallery.Utils;

/**
 * 
 * News and Events Activity
 * 
 */
public class NewNewsActivity extends MasterActivity implements
		AdapterView.OnItemClickListener {


	public TextView txtLoading;
	public RelativeLayout rlalertlayoutbelow;
	private ListViewCustomAdapter _adapter = null;
	private GridView VideoGrid = null;
	private TextView thName;
	/**
	 * title, image, id and subtitle stay the same length, because each loop in set adds exactly
	 * one entry to all four per DTO.
	 */
	public ArrayList<String> title;
	public ArrayList<String> image;
	public ArrayList<String> id;
	public ArrayList<String> subtitle;
	/**
	 * Mode key from the intent; any value other than "0" to "3" leaves the lists empty, and clicks
	 * then do nothing.
	 */
	public String idForShowing;
	

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			
			setContentView(R.layout.newclip);
			
			
			
			idForShowing = getIntent().getStringExtra("id");
			thName = (TextView) findViewById(R.id.thName);
			txtLoading = (TextView) findViewById(R.id.txtLoading);
			rlalertlayoutbelow = (RelativeLayout) findViewById(R.id.rlalertlayoutbelow);
			VideoGrid = (GridView) findViewById(R.id.VideoGrid);
			// When offline, set is never called, so the grid gets no adapter and no ad is
			// requested.
			if (Networking.isNetworkAvailable(this)) {
				set(idForShowing);
				AdView mAdView = (AdView) findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice("TEST_DEVICE_ID")
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.addTestDevice(
								"2CF3523D47F0CFC8A7523B041D9BB325")
						.addTestDevice(
								"9C75E9349CF38EF5EB2C6C6100E96A7E").build();
				mAdView.loadAd(adRequest);
			} else {
				NetworkError(this);
			}
			final ImageView img = (ImageView) findViewById(R.id.search);
			img.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {
					onSearchRequested();

				}
			});

			final ImageView img1 = (ImageView) findViewById(R.id.mainMenu);
			img1.setOnClickListener(this);

			final ImageView imgDots = (ImageView) findViewById(R.id.imgdots);
			imgDots.setOnClickListener(this);

		} catch (final Exception e) {

		}

	}


	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	/**
	 * This method fills the grid view with news, events, cast or external
	 * reviews depending on the given id
	 * 
	 * 
	 */
	public void set(final String idForShowing) {
		try {
			title=new ArrayList<String>();
			image=new ArrayList<String>();
			id=new ArrayList<String>();
			subtitle=new ArrayList<String>();
			// A null idForShowing makes this equals throw; the exception is caught below, and the
			// grid is left without an adapter.
			if(idForShowing.equals("0"))
			{
				thName.setText("News");
				List<NEWSDTO> newsObjList = Arrays.asList(Constants.newsDTOs);

				
				for(NEWSDTO dto:newsObjList)
				{
					title.add(dto.getTitle());
					// A null subtitle keeps the subtitle view hidden in getView.
					subtitle.add(null);
					image.add(dto.getImage());
					// The whole body HTML is stored as the row key and passed to NewReadNews on
					// click.
					id.add(dto.getBody_html());
				}
				
			}
			else if(idForShowing.equals("1"))
			{
				
				thName.setText("Parties & Events");
				List<EventsDTO> eventsObjList = Arrays.asList(Constants.eventsDTO);

				
				for(EventsDTO dto:eventsObjList)
				{
					title.add(dto.getEvent_name());
					subtitle.add(null);
					image.add(dto.getImagepath());
					id.add(dto.getUrl());
				}
			}
			else if(idForShowing.equals("2"))
			{
				

				// Cast mode uses the "News" heading.
				thName.setText("News");
				List<CastDTO> castObjList = Arrays.asList(Constants.castDTO);

			
				for(CastDTO dto:castObjList)
				{
					title.add(dto.getCelebrityname());
					// With a movie name such as "X", the subtitle becomes " (X)"; without one it
					// is null and hidden.
					if(!Utils.isEmptyOrNull(dto.getMovie_name())){
					subtitle.add(" (" + dto.getMovie_name() + ")");
					
					}else{
						
					subtitle.add(null);
					}
					image.add(dto.getImagepath());
					id.add(dto.getCelebrityid());
				}
				
			}
			else if(idForShowing.equals("3"))
			{
				

				thName.setText("External Review");
				List<ExternalReviewDTO> reviewObjList = Arrays.asList(Constants.externalReviewDTO);
				
				for(ExternalReviewDTO dto:reviewObjList)
				{
					title.add(dto.getMedia_name());
					// With author "A" and rating "4", the subtitle is "A (4)"; without a rating it
					// is the author name alone.
					if (!Utils.isEmptyOrNull(dto.getRating())) {
	
						subtitle.add(dto.getAuthorname() + " (" + dto.getRating() + ")");
					} else {
	
						subtitle.add(dto.getAuthorname());
					}
					// Reviews carry no picture, so the image view stays hidden on every review
					// row.
					image.add(null);
					id.add(dto.getUrl());
				}
			}
		
			

			// The same four lists go to the adapter, which reads them by position.
			_adapter = new ListViewCustomAdapter(this, title, image,id,
					subtitle);

			VideoGrid.setAdapter(_adapter);
			VideoGrid.setOnItemClickListener(this);
			_adapter.notifyDataSetChanged();
			// The content area is shown only after the adapter is attached.
			txtLoading.setVisibility(View.GONE);
			rlalertlayoutbelow.setVisibility(View.VISIBLE);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Handle Item click of the grid and open the news, event photos,
	 * celebrity details or the review in the browser.
	 * 
	 */
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long rowId) {

		try {

			// Dispatches on the same key as set, so the id at this position holds the value that
			// branch stored.
			if (idForShowing.equals("0")) {
				callNews(id.get(position));
			}
			else if(idForShowing.equals("1"))
			{
				callEvents(id.get(position));
			}
			else if(idForShowing.equals("2"))
			{
				callCast(id.get(position));
			}
			else if(idForShowing.equals("3"))
			{
				callBroswerIntent(id.get(position));
			}

		} catch (final Exception e) {
			e.printStackTrace();
		}

	}
	
	
	/**
	 * @param newsBody
	 * 
	 * 
	 *            This method used for the open intent to read news
	 */
	private void callNews(String newsBody) {
		try {
			final Intent intent = new Intent(this, NewReadNews.class);
			// The extra named newsid carries the body HTML, not an id.
			intent.putExtra("newsid",newsBody );
			intent.putExtra("text", getString(R.string.news));
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Opens the URL in an app that can view it; a URL that no app handles makes startActivity
	 * throw, and that exception is caught and printed.
	 */
	public void callBroswerIntent(String sharUrl){
		try {

    	Intent i = new Intent();

    	i.setAction(Intent.ACTION_VIEW);

    	// Limits matching to activities that declare the BROWSABLE category.
    	i.addCategory(Intent.CATEGORY_BROWSABLE);

    	i.setData(Uri.parse(sharUrl));
    	startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}

    }
	
	
	/**
	 * @param eventUrl
	 * 
	 * 
	 *            This method used for opening the photos of the event
	 */
	private void callEvents(String eventUrl) {
		try {
			// Passes the event URL taken from the id list.
			Utils.EventsPhotos(eventUrl, this);
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * @param celebrityId
	 * 
	 * 
	 *            This method used for the open Celebrity intent to read the
	 *            detail of the celebrity
	 */

	private void callCast(final String celebrityId) {
		try {

			// Passes the celebrity id taken from the id list.
			Utils.callCelebrity(celebrityId, this);
		} catch (final Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Replaces the inherited version with a dialog that back and outside touches cannot dismiss;
	 * the positive button opens the wireless settings screen, and the negative one closes the
	 * dialog.
	 */
	@Override
	public void NetworkError(final Context context) {
		try {
			// show the dialog if internet is not available.
			final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);
			// set title
			alertDialogBuilder.setTitle(R.string.networkerror);
			// set dialog message
			alertDialogBuilder
					.setMessage(R.string.network)
					.setCancelable(false)
					.setPositiveButton(R.string.networkbtn,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(final DialogInterface dialog,
										final int id) {
									final Intent intent = new Intent(
											android.provider.Settings.ACTION_WIRELESS_SETTINGS);
									startActivity(intent);
								}
							})
					.setNegativeButton(R.string.networkbtncancel,
							new DialogInterface.OnClickListener() {
								public void onClick(final DialogInterface dialog,
										final int id) {
									dialog.cancel();
								}
							});

			// create alert dialog
			final AlertDialog alertDialog = alertDialogBuilder.create();

			// show alert
			alertDialog.show();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	

	/**
	 * The Class ListViewCustomAdapter use for custom list adapter class
	 */
	public class ListViewCustomAdapter extends BaseAdapter {

		public Activity context;
		public LayoutInflater inflater;

		public ArrayList<String> title;
		public ArrayList<String> image;
		public ArrayList<String> id;
		public ArrayList<String> subTitle;
		ImageLoader imageLoader;

		/**
		 * Constructor for initialization
		 */
		public ListViewCustomAdapter(final Activity context,final ArrayList<String> title,final ArrayList<String> image,final ArrayList<String> id,final ArrayList<String> subTitle) {
			try {
				this.context = context;
				this.title = title;
				this.image = image;
				this.id = id;
				this.subTitle = subTitle;
				inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				
				imageLoader = new ImageLoader(context.getApplicationContext());
				
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}


		@Override
		public int getCount() {
			// Counts by title; the other lists are read at the same positions, so each must be at
			// least this long.
			return this.title != null && this.title.size() > 0 ? this.title
					.size() : 0;
		}

		@Override
		public Object getItem(final int position) {
			return title.get(position);
		}

		@Override
		public long getItemId(final int position) {
			// Every row reports id 0; selection works by position.
			return 0;
		}

		public class ViewHolder {
			ImageView videoImage;
			TextView movieDuration;
			TextView movieViews;
			TextView movieName;
			TextView MovieTitle;
			RelativeLayout rlParent;
			ImageView imgNext;
			TextView txtsubTitle;
		}

		@Override
		public View getView(final int position, final View convertView1,
				final ViewGroup parent) {
			View convertView = convertView1;
			ViewHolder holder = null;
			try {
				// A new row is inflated and its views cached in the tag; a recycled row takes them
				// back from the tag.
				if (convertView == null) {
					holder = new ViewHolder();
					convertView = inflater.inflate(R.layout.vidoelistview_item_row, null);
					holder.txtsubTitle = (TextView) convertView.findViewById(R.id.txtsubTitle);
					holder.movieDuration = (TextView) convertView.findViewById(R.id.txtDuration);
					holder.movieName = (TextView) convertView.findViewById(R.id.txtMovieName);
					holder.movieViews = (TextView) convertView.findViewById(R.id.txtViews);
					holder.videoImage = (ImageView) convertView.findViewById(R.id.imgVideo);
					holder.imgNext = (ImageView) convertView.findViewById(R.id.imgNext);
					holder.MovieTitle = (TextView) convertView.findViewById(R.id.txtTitle);
					holder.rlParent = (RelativeLayout) convertView.findViewById(R.id.rlParent);
					convertView.setTag(holder);

				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				// Each call hides these views first, so a recycled row never shows an image,
				// duration or subtitle left from an earlier position.
				holder.movieDuration.setVisibility(View.GONE);
				holder.txtsubTitle.setVisibility(View.GONE);
				holder.movieViews.setVisibility(View.GONE);
				holder.movieName.setVisibility(View.GONE);
				holder.videoImage.setVisibility(View.GONE);

				
				// The title is written only when non-empty, so an empty title leaves the reused
				// view's earlier text.
				if (!Utils.isEmptyOrNullArrayList(title)
						&& !Utils.isEmptyOrNull(title.get(position))) {
					holder.MovieTitle.setText(title.get(position).toString());
				}
				// Reads the activity's subtitle field, which is the same list that set passed to
				// this adapter as subTitle.
				if(!Utils.isEmptyOrNullArrayList(subtitle)&& !Utils.isEmptyOrNull(subtitle.get(position)))
				{
					holder.txtsubTitle.setText(subtitle.get(position).toString());
					holder.txtsubTitle.setVisibility(View.VISIBLE);
				}
				// movieViews gets "Views: " plus the id (for example "Views: 42" for id "42"), but
				// keeps the GONE state set above.
				if(!Utils.isEmptyOrNullArrayList(id)&& !Utils.isEmptyOrNull(id.get(position)))
				{
					holder.movieViews.setText("Views: "+id.get(position).toString());
				}
				// Rows with no image, which includes every external review, keep the image view
				// hidden.
				if (!Utils.isEmptyOrNullArrayList(image)
						&& !Utils.isEmptyOrNull(image.get(position))) {
					// The path is trimmed before loading through the adapter's own imageLoader,
					// not the shared singleton.
					imageLoader.DisplayImage(image.get(position).toString().trim(),
							holder.videoImage);
					
					holder.videoImage.setVisibility(View.VISIBLE);
				}
				
			} catch (final Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}

	}
}
