/*
 * Shows a list of trim images full screen. onCreate parses the JSON list passed in the intent and
 * feeds it to a fragment pager, which shows the large zoomable images, and to a horizontal
 * thumbnail strip. It also keeps a position indicator in step with the pager. Both adapters share
 * the list instance held by the activity. Tapping a thumbnail calls back into the activity through
 * ContactUsClickListener, which scrolls the strip and switches the pager page. Each page fragment
 * gets its image URL from its arguments bundle and loads it with Glide into a PhotoView.
 */
package com.garvolia.ui.activities.choosecar;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.ConfigUtil;
import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.ui.activities.settings.SettingsActivity;
import com.garvolia.ui.listeners.ContactUsClickListener;
import com.garvolia.ui.views.customviews.ImageTouchFixViewPager;
import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.domain.model.selectcar.VmsTrimImage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * A full screen activity, using ViewPager containing Fragments
 */
public class GalleryActivity extends AppCompatActivity implements ContactUsClickListener {

  private static final String TAG = GalleryActivity.class.getSimpleName();
  /**
   * Filled by component.inject in onCreate, so it is ready before onResume and onPause use it.
   */
  @Inject SessionTrackingController sessionTrackingController;
  @BindView(R.id.thumbnail_recyclerview) RecyclerView recyclerView;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.photo_number_indicator) TextView photoNumberIndicator;
  @BindView(R.id.image_may_vary_banner) TextView imageMayVaryBanner;
  @Inject MixpanelAPI mixpanel;
  /**
   * Bound by ButterKnife in onCreate and handed to the action bar there.
   */
  @BindDrawable(R.drawable.ic_close_black_24dp) Drawable close;
  /**
   * Parsed from the intent JSON in onCreate. The pager adapter and the thumbnail adapter get this
   * same instance, so a change to it affects both.
   */
  private List<VmsTrimImage> images;
  /**
   * Looked up with findViewById after setContentView, not bound by ButterKnife.
   */
  private ImageTouchFixViewPager viewPager;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gallery);
    ((GarvoliaApplication) getApplication()).component.inject(this);
    // Must follow setContentView, because the bound views are looked up in the inflated content. A
    // missing required view makes the binding fail.
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    // getSupportActionBar can return null, and then the close icon setup is skipped.
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeAsUpIndicator(close);
      actionBar.setTitle(null);
    }
    /* Get data from intent */
    Bundle bundle = getIntent().getExtras();
    // The caller must use these exact keys. Bundle.getInt returns 0 when key_image_index is
    // absent, so the gallery opens on the first image.
    String jsonDataList = bundle.getString("key_trims_json");
    int currentPhotoIndex = bundle.getInt("key_image_index");
    Type type = new TypeToken<List<VmsTrimImage>>() {
    }.getType();
    // The TypeToken carries the generic List<VmsTrimImage> type to Gson. A null JSON string yields
    // null, which triggers finish().
    images = new Gson().fromJson(jsonDataList, type);
    if (images == null) {
      finish();
    }
    /* Create Pager and set CurrentItem to SelectedImageIndex */
    CarTrimImagesPagerAdapter fragmentAdapter =
        new CarTrimImagesPagerAdapter(getSupportFragmentManager(), this.images);
    viewPager = (ImageTouchFixViewPager) findViewById(R.id.container);
    viewPager.setAdapter(fragmentAdapter);
    // The page listener is added only below, so this initial selection does not reach it, and the
    // indicator is set by hand next.
    viewPager.setCurrentItem(currentPhotoIndex);
    try {
      // The indicator gets the 1-based position and the total count, so starting at index 2 of 7
      // images passes "3" and "7". Any exception from formatting is swallowed, and the text stays
      // as it was.
      photoNumberIndicator.setText(String.format(getString(R.string.trim_image_indicator), String.valueOf(currentPhotoIndex + 1), "" + this.images.size()));
    } catch (Exception e) {
    }
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

      @Override public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      // Given a page index, repeats the same 1-based formatting: position 0 of 4 images passes "1"
      // and "4".
      @Override public final void onPageSelected(int position) {
        try {
          photoNumberIndicator.setText(String.format(getString(R.string.trim_image_indicator), "" + (position + 1), "" + images.size()));
        } catch (Exception e) {

        }
      }

      @Override public final void onPageScrollStateChanged(int state) {

      }
    });
    /* Initialize Adapter for Thumbnail recyclerview and set Adapter with the data */
    GalleryThumbnailAdapter thumbnailAdapter =
        new GalleryThumbnailAdapter(this, this, images);
    recyclerView.setHasFixedSize(true);
    // Thumbnails run left to right in a single horizontal row.
    recyclerView.setLayoutManager(new LinearLayoutManager(GalleryActivity.this, LinearLayoutManager.HORIZONTAL, false));
    recyclerView.setAdapter(thumbnailAdapter);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    // notify the adapter's observers that the thumbnail data changed
    thumbnailAdapter.notifyDataSetChanged();
    // The disclaimer banner is made visible only for the flavor ConfigUtil reports. Otherwise it
    // keeps the visibility set in the layout.
    if (ConfigUtil.isBlankFlavorB()) {
      imageMayVaryBanner.setVisibility(View.VISIBLE);
    }
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    // Runs after super, replacing the default exit animation with a slide-down. The home button
    // also goes through here, so both ways out look the same.
    overridePendingTransition(R.anim.stay, R.anim.slide_down);
  }

  @Override public void onResume() {
    super.onResume();
    sessionTrackingController.onStart();
  }

  @Override public void onPause() {
    super.onPause();
    sessionTrackingController.onStop();
  }

  /**
   * Called by thumbnails with their adapter position, which may be -1. The strip is scrolled and
   * the pager moved to the same index, so the two stay aligned.
   */
  @Override public final void onContactUsItemClicked(int position) {
    recyclerView.smoothScrollToPosition(position);
    viewPager.setCurrentItem(position);
  }

  /**
   * delegate selection action on options menu
   *
   * @param item selected item
   * @return whether the selection was handled
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_settings:
        startActivity(new Intent(this, SettingsActivity.class));
        return true;
      // The home button shows the close icon and is routed through onBackPressed to get the
      // slide-down animation.
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // the settings menu is only shown for one build flavor
    if ("sampledealer".equalsIgnoreCase("samplelender")) {
      getMenuInflater().inflate(R.menu.action_bar_settings_menu, menu);
      return super.onCreateOptionsMenu(menu);
    } else {
      return true;
    }
  }

  @Override public Resources getResources() {
    // Every resource lookup in this activity goes through the wrapper, including the getString
    // calls for the indicator and the page titles.
    return ResourcesCompat.wrapResources(super.getResources());
  }

  /**
   * Creates one page fragment per image in the shared list. FragmentPagerAdapter keeps the created
   * fragments in the given FragmentManager.
   */
  public class CarTrimImagesPagerAdapter extends FragmentPagerAdapter {

    private List<VmsTrimImage> images;

    /* Constructor to initialise pager */
    CarTrimImagesPagerAdapter(FragmentManager fm, List<VmsTrimImage> images) {
      super(fm);
      this.images = images;

    }

    @Override public final Fragment getItem(int position) {
      // Section numbers are 1-based, so position 0 becomes section 1. The whole list is passed as
      // well.
      return CarTrimImageHolderFragment.newInstance(position + 1, images.get(position), images);
    }

    @Override public final int getCount() {
      try {
        // A null list throws here and is reported as zero pages.
        return images.size();
      } catch (Exception e) {
        return 0;
      }
    }

    @Override public final String getPageTitle(int position) {
      // Every page gets the same title.
      return getString(R.string.select_trim);
    }
  }

  /**
   * Static, so it keeps no reference to the activity and reads everything it needs from its
   * arguments.
   */
  public static class CarTrimImageHolderFragment extends Fragment {

    private PhotoViewAttacher photoViewAttacher;

    public static CarTrimImageHolderFragment newInstance(int sectionNumber, VmsTrimImage image,
        List<VmsTrimImage> images) {
      CarTrimImageHolderFragment fragment = new CarTrimImageHolderFragment();
      Bundle args = new Bundle();
      args.putInt("section_number", sectionNumber);
      args.putString("trim_image_url", image.getImageUrl());
      // Along with its own URL, each fragment's arguments carry the entire list serialized as
      // JSON.
      args.putString("key_trims_json", new Gson().toJson(images));
      fragment.setArguments(args);
      return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
      View rootView = inflater.inflate(R.layout.fragment_gallery_image, container, false);
      PhotoView imageView = (PhotoView) rootView.findViewById(R.id.trim_image);
      RequestManager requestManager = Glide.with(this);
      // Starts a string-model request for the URL stored in the arguments.
      DrawableTypeRequest drawableRequest =
          (DrawableTypeRequest) requestManager.from(String.class).load(getArguments().getString("trim_image_url"));
      // load the image as a bitmap
      BitmapTypeRequest bitmapRequest =
          drawableRequest.asBitmap();
      // car_icon is given to both chained calls. SOURCE caching keeps the downloaded original on
      // disk, and ARGB_8888 favours colour quality over memory.
      bitmapRequest.placeholder(R.drawable.car_icon).error(R.drawable.car_icon).format(DecodeFormat.PREFER_ARGB_8888)
          .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);

      // The attacher adds zoom gestures to the PhotoView. It is held in a field for as long as the
      // page view lives.
      photoViewAttacher = new PhotoViewAttacher(imageView);
      photoViewAttacher.update();
      return rootView;
    }

    @Override public void onDestroyView() {
      if (photoViewAttacher != null) {
        photoViewAttacher.cleanup();
        photoViewAttacher = null;
      }
      super.onDestroyView();
    }
  }

  /**
   * Binds one clickable thumbnail per image. Clicks report their adapter position to the listener,
   * which here is the activity.
   */
  public class GalleryThumbnailAdapter extends RecyclerView.Adapter {

    private final List<VmsTrimImage> images;
    private Context context;
    private ContactUsClickListener contactUsListener;

    /* Constructor */
    GalleryThumbnailAdapter(Context context, ContactUsClickListener contactUsListener,
        List<VmsTrimImage> images) {
      this.context = context;
      this.contactUsListener = contactUsListener;
      this.images = images;
    }

    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_thumbnail, parent,
              false);
      return new ViewHolder(view);
    }

    @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ViewHolder thumbnailHolder = (ViewHolder) holder;
      try {
        // Glide is tied to the adapter's context, the activity, so thumbnail requests follow its
        // lifecycle.
        RequestManager requestManager = Glide.with(context);
        DrawableTypeRequest drawableRequest =
            (DrawableTypeRequest) requestManager.from(String.class).load(images.get(position).getImageUrl());
        // load the thumbnail as a bitmap
        BitmapTypeRequest bitmapRequest =
            drawableRequest.asBitmap();
        // The same bitmap request as the pages use, but without car_icon. Any exception, such as
        // one from a null list or a bad position, is swallowed and nothing is loaded for that row.
        bitmapRequest.format(DecodeFormat.PREFER_ARGB_8888)
            .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(thumbnailHolder.thumbnailImage);
      } catch (Exception e) {

      }

    }

    @Override public final int getItemCount() {
      try {
        // A null list is reported as an empty strip.
        return images.size();
      } catch (Exception e) {
        return 0;
      }
    }

    /**
     * ViewHolder containing the thumbnail of a trim image
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

      private ImageView thumbnailImage;

      /* View holder constructor :
        * Initialises thumbnail and its click handling */
      public ViewHolder(View itemView) {
        super(itemView);
        thumbnailImage = (ImageView) itemView.findViewById(R.id.thumbnail_image);
        // The listener is set once per holder, not on every bind. It reads the holder's position
        // at click time, so recycled holders still report their current row.
        itemView.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            RecyclerView.ViewHolder holder = ViewHolder.this;
            // adapter position of this holder, -1 when it is not attached
            contactUsListener.onContactUsItemClicked(holder.getAdapterPosition());
          }
        });
      }
    }
  }
}
