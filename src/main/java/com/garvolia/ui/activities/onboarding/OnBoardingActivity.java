/*
 * Runs a four-page onboarding tour in which a ViewPager shows one fragment per page, built by an
 * inner adapter from parallel lists of images, titles and subtitles. A page transformer shifts
 * each page's image as it slides. A page change updates the indicator dots and swaps Next for Get
 * Started on the last page. Page changes, skips and Next presses are reported through AGAnalytics
 * with the injected Mixpanel instance. The nextClicked flag is shared by the Next handler and the
 * page-change callback, so a change caused by the button is labeled "Next" rather than "Swipe".
 */
package com.garvolia.ui.activities.onboarding;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.ui.activities.main.MainActivity;
import com.garvolia.ui.util.GlideUtil;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

public class OnBoardingActivity extends AppCompatActivity {

    private String tag = OnBoardingActivity.class.getSimpleName();

    @BindView(R.id.container)                   ViewPager viewPager;
    @BindView(R.id.intro_btn_next)              Button nextButton;
    @BindView(R.id.buttons_container)           LinearLayout buttonsContainer;
    @BindView(R.id.intro_btn_get_started)       Button getStartedButton;
    @BindView(R.id.intro_indicator_0)           ImageView indicator0;

    /**
     * Set by the Next button and cleared by whichever handler logs the event first, so it marks
     * only the page change the button itself caused.
     */
    boolean nextClicked = false;

    @Inject MixpanelAPI mixpanel;

    /**
     * Advances one page, so from index 1 it asks for index 2; the analytics call that follows is
     * reached only if the flag is still set.
     */
    @OnClick(R.id.intro_btn_next) void nextButtonClick(){
        nextClicked = true;
        int position = viewPager.getCurrentItem();
        try {
            viewPager.setCurrentItem(position+1);
        } catch (Exception e){
            // failures while changing the page are ignored
        }
        // On the third page (position 2 of 4) the event is logged here as "Screen 4" only if the
        // page-change callback has not already logged it and cleared the flag.
        if(nextClicked && position == viewPager.getAdapter().getCount()-2){
            //if the user clicked next button from the screen previous of the last screen
            AGAnalytics.trackOnboardingTour(mixpanel, "Screen "+(position+2), "Next");
            nextClicked = false;
        }
    }

    @OnClick(R.id.close_btn) void closeButtonClicked(){
        // The screen is reported 1-based, so skipping from the first page logs "Screen 1".
        AGAnalytics.trackOnboardingTour(mixpanel, "Screen "+(viewPager.getCurrentItem()+1), "Skip");
        // Finishing after starting the main screen removes the tour from the back stack.
        startActivity(new Intent(OnBoardingActivity.this, MainActivity.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);

        ((GarvoliaApplication)getApplication()).component.inject(this);
        ButterKnife.bind(this);

        OnboardingPagerAdapter pagerAdapter = new OnboardingPagerAdapter(getSupportFragmentManager());
        viewPager.addOnPageChangeListener(
                new ViewPager.SimpleOnPageChangeListener() {
                    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }
                    @Override public void onPageSelected(int position) {
                        // Dots are matched to pages by child index, so the container needs one
                        // child per page in page order. Only the selected dot is marked and
                        // animated, and the others lose any running animation.
                        for (int i = 0; i<buttonsContainer.getChildCount(); i++){
                            View child = buttonsContainer.getChildAt(i);
                            child.setSelected(position == i);
                            if(position == i) child.startAnimation(AnimationUtils.loadAnimation(OnBoardingActivity.this, R.anim.enlarge));
                            else child.clearAnimation();
                        }
                        // The hard-coded 3 is the last index only while getCount returns 4.
                        nextButton.setVisibility(position ==3 ? View.GONE : View.VISIBLE);
                        getStartedButton.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
                        // The label is the new 0-based index, so moving forward onto the second
                        // page logs "Screen 1", the number of the page just left.
                        if(nextClicked) {
                            AGAnalytics.trackOnboardingTour(mixpanel, "Screen " + (position), "Next");
                            nextClicked = false;
                        } else {
                            AGAnalytics.trackOnboardingTour(mixpanel, "Screen "+(position), "Swipe");
                        }
                    }

                    @Override public void onPageScrollStateChanged(int state) {
                    }
                }
        );

        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(true,new SlidingPageTransformer());

        // Later selections are handled by onPageSelected; the first dot is marked and animated
        // here for the page shown at start.
        indicator0.setSelected(true);
        Animation animation =  AnimationUtils.loadAnimation(this, R.anim.enlarge);
        indicator0.startAnimation(animation);

        // Unlike close, this exit logs no analytics event.
        getStartedButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                startActivity(new Intent(OnBoardingActivity.this, MainActivity.class));
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                finish();
            }
        });

    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Flushes the queued Mixpanel events.
        mixpanel.flush();
    }

    /**
     * Supplies the page fragments. getItem reads all three lists at the same index, so each needs
     * at least getCount entries. The lists call getString while the adapter is constructed, so it
     * can only be built once the activity has resources, as it is in onCreate.
     */
    class OnboardingPagerAdapter extends FragmentPagerAdapter {
        private OnBoardingActivity activity = OnBoardingActivity.this;
        private ArrayList drawableIds =
                new ArrayList<>( Arrays.asList(
                        R.drawable.ob_image_step1,
                        R.drawable.ob_image_step2,
                        R.drawable.ob_image_step3,
                        R.drawable.ob_image_step4
                ));
        private ArrayList<String> titles =
                new ArrayList<>( Arrays.asList(
                        activity.getString(R.string.ob_title_1),
                        activity.getString(R.string.ob_title_2),
                        activity.getString(R.string.ob_title_3),
                        activity.getString(R.string.ob_title_4)
                ));
        private ArrayList subtitles =
                new ArrayList<>( Arrays.asList(
                        activity.getString(R.string.ob_subtitle_1),
                        activity.getString(R.string.ob_subtitle_2),
                        activity.getString(R.string.ob_subtitle_3),
                        activity.getString(R.string.ob_subtitle_4)
                ));

        public OnboardingPagerAdapter(FragmentManager fm) {super(fm); }

        @Override public Fragment getItem(int position) {
            // Section numbers start at 1, and only index 2, the third page, shows the disclaimer;
            // index 0, for example, yields section 1 with ob_image_step1, ob_title_1 and
            // ob_subtitle_1.
            return OnBoardingFragment.newInstance(
                    position+1,
                    (int) drawableIds.get(position),
                    titles.get(position),
                    (String) subtitles.get(position),
                    position == 2
            );
        }
        @Override public int getCount() {
            return 4;
        }
    }

    /**
     * Shows one tour page, taking all its content from the arguments bundle that newInstance
     * writes.
     */
    public static class OnBoardingFragment extends Fragment {

        @BindView(R.id.section_title)           TextView title;
        @BindView(R.id.section_description)     TextView subtitle;
        @BindView(R.id.onboarding_image)        ImageView image;
        @BindView(R.id.disclaimer)              TextView disclaimer;

        @BindString(R.string.tour_disclaimer)   String tourDisclaimer;
        @BindString(R.string.see_disclaimer)    String seeDisclaimer;

        /**
         * Set in newInstance and also stored in the arguments bundle, from which onCreateView reads
         * it so a fragment recreated by the system keeps it.
         */
        private boolean showDisclaimer;
        /**
         * Tracks which of the two texts the disclaimer shows, and is reset each time the view is
         * created.
         */
        private boolean tourDisclaimerShown = false;

        private Unbinder unbinder;

        public static OnBoardingFragment newInstance(
                int sectionNumber,
                int drawableId,
                String title,
                String subtitle,
                boolean showDisclaimer
        ) {
            OnBoardingFragment fragment = new OnBoardingFragment();
            Bundle args = new Bundle();
            args.putInt("section_number", sectionNumber);
            args.putInt("drawable_res", drawableId);
            args.putString("title", title);
            args.putString("subtitle", subtitle);
            // Also stored as an argument so it survives recreation.
            fragment.showDisclaimer = showDisclaimer;
            args.putBoolean("show_disclaimer", showDisclaimer);
            fragment.setArguments(args);
            return fragment;
        }

        @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_on_boarding, container, false);
            // Binding fills the view fields and both disclaimer strings; the unbinder is kept for
            // onDestroyView.
            unbinder = ButterKnife.bind(this, view);

            GlideUtil.loadResourceImage(
                    getContext(),
                    getArguments().getInt("drawable_res"),
                    getArguments().getInt("drawable_res"),
                    image
            );
            title.setText(getArguments().getString("title"));
            subtitle.setText(getArguments().getString("subtitle"));

            showDisclaimer = getArguments().getBoolean("show_disclaimer");
            if(showDisclaimer) {
                tourDisclaimerShown = false;
                disclaimer.setVisibility(View.VISIBLE);
                final OnBoardingFragment fragment = this;
                // Each click flips the text: the first shows the full tour disclaimer, the second
                // restores the short prompt, and so on.
                disclaimer.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        if(!fragment.tourDisclaimerShown){
                            fragment.tourDisclaimerShown = true;
                            fragment.disclaimer.setText(fragment.tourDisclaimer);
                        } else {
                            fragment.tourDisclaimerShown = false;
                            fragment.disclaimer.setText(fragment.seeDisclaimer);
                        }
                    }
                });
            } else disclaimer.setVisibility(View.GONE);

            return view;
        }

        @Override public void onDestroyView() {
            super.onDestroyView();
            // Clears the view references when the view goes away while the fragment may stay in
            // the pager; the next onCreateView binds again.
            unbinder.unbind();
        }
    }

    /**
     * Gives a parallax effect: pages slide normally while each page's image moves against the
     * slide and is raised or lowered in z.
     */
    class SlidingPageTransformer implements ViewPager.PageTransformer {
        private OnBoardingActivity activity = OnBoardingActivity.this;
        @Override
        public void transformPage(View page, float position) {
            int pageWidth = page.getWidth();

            ImageView theImage = (ImageView) page.findViewById(R.id.onboarding_image);

            // position is the page's offset from the centered page in page widths, where 0 is
            // centered and -1 and 1 are one page left or right; pages further away only get their
            // alpha reset.
            if (position < -1) {
                page.setAlpha(1);
            } else if (position <= 1) { //Position is between -1 and 1, will be 0 in the selected page
                // pageWidth / 8 is integer division. With a 1080-pixel page it is 135, so at 0.5
                // the image moves 67.5 pixels left and drops 5 in z, and at -0.5 it moves right
                // and rises by the same amounts.
                theImage.setTranslationX(-position * (pageWidth / 8));
                ViewCompat.setTranslationZ(theImage, -position * 10);
            } else {
                page.setAlpha(1);
            }
        }
    }

    /**
     * Every resource lookup through this activity, including the adapter's getString calls, goes
     * through the wrapper from ResourcesCompat.wrapResources.
     */
    @Override public Resources getResources() {
        return ResourcesCompat.wrapResources(super.getResources());
    }
}
