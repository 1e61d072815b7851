/*
 * Shows a grid of cast-and-crew entries taken from the shared Constants.castDTO array, but only
 * when Networking reports a connection; otherwise a dialog offers to open wireless settings. set()
 * flattens each CastDTO into parallel lists (title, subtitle, image, id, cateid) indexed by
 * position, plus the static differentCount list that marks where a new category begins. The inner
 * adapter reads those lists and differentCount by position to draw section headers, subtitles and
 * images. Tapping a cell passes the matching id to Utils.callCelebrity.
 */
package movies.bollywood.bollywoodmdb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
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
import movies.bollywood.gallery.Utils;

public class NewNewsActivity1 extends MasterActivity implements AdapterView.OnItemClickListener {
	/**
	 * The five lists are parallel: index i in each describes the same cast entry, and both the
	 * adapter and onItemClick rely on that alignment.
	 */
	public ArrayList<String> image, title,id,subtitle,cateid;
	/**
	 * lastCategoryCode holds the previous entry's category code while set() walks the list, so
	 * each entry can be compared with the one before it.
	 */
	public String lastCategoryCode, lastId;
	/**
	 * Static, and read directly by the adapter's getView. It has one entry per cast entry: a
	 * category name when that entry starts a new section, or the string "0" when it continues the
	 * previous one.
	 */
	public static List<String> differentCount = new ArrayList<String>();
	private ListViewCustomAdapter _adapter = null;
	private GridView VideoGrid = null;
	private TextView thName;
	public TextView txtLoading;
	public RelativeLayout rlalertlayoutbelow;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.newnews);
			thName = (TextView) findViewById(R.id.thName);
			txtLoading = (TextView) findViewById(R.id.txtLoading);
			rlalertlayoutbelow = (RelativeLayout) findViewById(R.id.rlalertlayoutbelow);
			thName.setText("Cast & Crew");
			VideoGrid = (GridView) findViewById(R.id.VideoGrid);
			// With no connection, set() is never called, so the grid stays empty, the loading text
			// stays visible, and only the dialog is shown.
			if (Networking.isNetworkAvailable(this)) {
				set();
				AdView mAdView = (AdView) findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID")
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("2CC9A00E5932A4ED14913E311318579C")
						.addTestDevice("9C7B36BA8556F69D0D7E194F711218EF").build();
				mAdView.loadAd(adRequest);
			} else {
				NetworkError(this);
			}
			ImageView img = (ImageView) findViewById(R.id.search);
			img.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					onSearchRequested();
				}
			});
			ImageView img1 = (ImageView) findViewById(R.id.mainMenu);
			// These icons use this activity as their View.OnClickListener, which this class does
			// not declare itself, so MasterActivity must supply that interface and its handling.
			img1.setOnClickListener(this);

			ImageView imgDots = (ImageView) findViewById(R.id.imgdots);
			imgDots.setOnClickListener(this);

		} catch (Exception e) {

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
	public void set() {
		try {
			// Every list is rebuilt from scratch, so a repeated call replaces the grid's data
			// instead of appending to it.
			differentCount = new ArrayList<String>();
			title = new ArrayList<String>();
			image = new ArrayList<String>();
			id = new ArrayList<String>();
			subtitle = new ArrayList<String>();
			cateid= new ArrayList<String>();
			// If Constants.castDTO is null, Arrays.asList throws, and the catch below leaves the
			// grid empty with the loading text still showing.
			List<CastDTO> castList = Arrays.asList(Constants.castDTO);
			for (CastDTO note : castList) {
				title.add(note.getCelebrityname());
				if (!Utils.isEmptyOrNull(note.getMovie_name())) {
					subtitle.add("("+note.getMovie_name()+")");
				}else{
					// A null is added rather than skipping the entry, so subtitle stays the same
					// length and alignment as the other lists.
					subtitle.add(null);
				}
				image.add(note.getImagepath());
				id.add(note.getCelebrityid());
				cateid.add(note.getCateid());
				// Example: category codes A, A, B give differentCount [name of A, "0", name of B].
				// The first entry takes the else branch because lastCategoryCode is still empty,
				// and the comparison ignores case.
				if (!Utils.isEmptyOrNull(lastCategoryCode)) {
					if (!lastCategoryCode.equalsIgnoreCase(note.getCategory_code())) {
						lastCategoryCode = note.getCategory_code();
						differentCount.add(note.getCategory_name());
					} else {
						differentCount.add("0");
					}
				} else {
					lastCategoryCode = note.getCategory_code();
					differentCount.add(note.getCategory_name());
				}
			}
			_adapter = new ListViewCustomAdapter(NewNewsActivity1.this, title, image, id,subtitle,cateid);
			VideoGrid.setAdapter(_adapter);
			VideoGrid.setOnItemClickListener(this);
			_adapter.notifyDataSetChanged();
			// The loading text is hidden and the lower layout shown only after the adapter is
			// attached.
			txtLoading.setVisibility(View.GONE);
			rlalertlayoutbelow.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the lists passed in, plus the enclosing activity's subtitle and differentCount lists,
	 * all by the same position.
	 */
	public class ListViewCustomAdapter extends BaseAdapter {
		ImageLoader imageLoader;
		public LayoutInflater inflater;
		public ArrayList<String> title, image, id,subTitle,cateid;
		public Activity context;

		public ListViewCustomAdapter(Activity context, ArrayList<String> title, ArrayList<String> image,
				ArrayList<String> id,ArrayList<String> subTitle,ArrayList<String> cateid) {
			try {
				
				this.context = context;
				this.title = title;
				this.image = image;
				this.id=id;
				this.subTitle=subTitle;
				this.cateid=cateid;
				inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				imageLoader = new ImageLoader(context.getApplicationContext());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public int getCount() {
			// The row count follows title alone, so every other list read by position must be at
			// least as long.
			if ((title != null) && (title.size() > 0)) {
				return title.size();
			} else {
				return 0;
			}

		}

		public Object getItem(int position) {
			return this.title.get(position);
		}

		public long getItemId(int position) {
			// Every row reports id 0; onItemClick looks up the id list by position instead.
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			try {
				ViewHolder mHolder;

				// Rows are inflated once and reused through the ViewHolder stored in the tag, so
				// findViewById runs only for new views.
				if (convertView == null) {
					mHolder = new ViewHolder();

					convertView = this.inflater.inflate(R.layout.newsvidoelistview_item_row, null);

					mHolder.txtsubTitle = (TextView) convertView.findViewById(R.id.txtsubTitle);
					mHolder.movieDuration = (TextView) convertView.findViewById(R.id.txtDuration);
					mHolder.movieName = (TextView) convertView.findViewById(R.id.txtMovieName);
					mHolder.movieViews = (TextView) convertView.findViewById(R.id.txtViews);
					mHolder.videoImage = (ImageView) convertView.findViewById(R.id.imgVideo);
					mHolder.MovieTitle = (TextView) convertView.findViewById(R.id.txtTitle);
					mHolder.subheader = (RelativeLayout) convertView.findViewById(R.id.subheader);
					mHolder.rlParent = (RelativeLayout) convertView.findViewById(R.id.rlParent);
					mHolder.textView1 = (TextView) convertView.findViewById(R.id.textView1);
					convertView.setTag(mHolder);
				} else {
					mHolder = (ViewHolder) convertView.getTag();
				}
				// Every optional part is hidden first because a recycled row may still show
				// another position's state; then only what applies to this position is turned back
				// on.
				mHolder.subheader.setVisibility(View.GONE);
				// "0" means the row continues the current section; any other value is the header
				// text to show above it.
				if (!differentCount.get(position).equalsIgnoreCase("0")) {
					mHolder.subheader.setVisibility(View.VISIBLE);
					mHolder.textView1.setText(differentCount.get(position).toString().trim());
				}
				mHolder.movieDuration.setVisibility(View.GONE);
				mHolder.movieViews.setVisibility(View.GONE);
				mHolder.movieName.setVisibility(View.GONE);
				mHolder.videoImage.setVisibility(View.GONE);
				mHolder.txtsubTitle.setVisibility(View.GONE);

				if (!Utils.isEmptyOrNullArrayList(title) && !Utils.isEmptyOrNull(title.get(position))) {
					mHolder.MovieTitle.setText(title.get(position).toString());
				}
				if (!Utils.isEmptyOrNullArrayList(subtitle) && !Utils.isEmptyOrNull(subtitle.get(position))) {
					mHolder.txtsubTitle.setText(subtitle.get(position).toString());
					mHolder.txtsubTitle.setVisibility(View.VISIBLE);
				}
				if (!Utils.isEmptyOrNullArrayList(id) && !Utils.isEmptyOrNull(id.get(position))) {
					// movieViews receives text but stays hidden, because it was set to GONE above
					// and nothing here makes it visible.
					mHolder.movieViews.setText("Views: " + id.get(position).toString());
				}

				if (!Utils.isEmptyOrNullArrayList(image) && !Utils.isEmptyOrNull(image.get(position))) {
					// Only cateid "1" or "2" shows the image. Example: a row with cateid "3" and a
					// valid path shows text only.
					if(cateid.get(position).equalsIgnoreCase("1") || cateid.get(position).equalsIgnoreCase("2")){
						imageLoader.DisplayImage(image.get(position).toString().trim(), mHolder.videoImage);
						mHolder.videoImage.setVisibility(View.VISIBLE);
					}else{
						mHolder.videoImage.setVisibility(View.GONE);
					}
				}

				// Alternates the background: even positions use line1 and odd positions use line2.
				if (position % 2 == 0) {
					mHolder.rlParent.setBackgroundColor(getResources().getColor(R.color.line1));
				} else {
					mHolder.rlParent.setBackgroundColor(getResources().getColor(R.color.line2));
				}
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			}
			return convertView;

		}

		public class ViewHolder {

			TextView MovieTitle, movieName, movieViews, movieDuration,txtsubTitle,textView1;
			ImageView videoImage;
			RelativeLayout rlParent,subheader;
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int childPosition, long rowId) {
		try {
			// childPosition indexes the id list directly; this matches the row shown because the
			// adapter reads the same lists.
			callCast(id.get(childPosition));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	
    private void callCast(String item){
		try {
			Utils.callCelebrity(item, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
      	
    }

	
	/**
	 * Builds a dialog that cannot be cancelled with the back key. The positive button opens the
	 * system wireless settings, and the negative button only closes the dialog.
	 */
	public void NetworkError(Context context) {
		try{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setTitle(R.string.networkerror);
		alertDialogBuilder.setMessage(R.string.network).setCancelable(false)
				.setPositiveButton(R.string.networkbtn, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
						startActivity(intent);
					}
				}).setNegativeButton(R.string.networkbtncancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();

					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		// show it
		alertDialog.show();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
