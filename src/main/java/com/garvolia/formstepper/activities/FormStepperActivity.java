/*
 * Abstract activity that runs a multi-page form in a pager. A toolbar title shows the current
 * page's error message, a progress bar counts the pages, and a drop-down navigation panel lists
 * checkpoints. Subclasses call addFragment and addCheckpoint or createCheckpoint after
 * super.onCreate, because the adapter, progress bar and checkpoint list are built there, and they
 * implement the abstract hooks. Paging moves forward through goToNextPage and back through
 * onBackPressed; both skip over pages whose input already validates. Checkpoint taps from the
 * panel first check the earlier checkpoints in the group before jumping to a matching page.
 * currentPosition, adapter.fragments and navigationControl.checkpoints are shared by all of these
 * paths.
 */
package com.garvolia.formstepper.activities;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.codec.ResourcesCompat;

import com.garvolia.formstepper.R;
import com.garvolia.formstepper.adapters.FormStepperAdapter;
import com.garvolia.formstepper.fragments.BaseFormFragment;
import com.garvolia.formstepper.fragments.NavigationFragment;
import com.garvolia.formstepper.listener.NavigationClickListener;
import com.garvolia.formstepper.models.Checkpoint;
import com.garvolia.formstepper.models.NavigationControl;
import com.garvolia.formstepper.view.FormStepperViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class FormStepperActivity extends AppCompatActivity implements NavigationFragment.NavListInterface, NavigationClickListener {
    public FormStepperViewPager viewPager;
    protected TextView toolbarTitle;
    protected FormStepperAdapter adapter;
    protected NavigationControl navigationControl;
    /**
     * Index of the selected page, set in onPageSelected. onPageScrolled and onCheckpointClick read
     * it, so during a scroll the title still belongs to the page being left.
     */
    protected int currentPosition = 0;
    /**
     * Created in onCreate and used only to post each page's advance() 200 ms after it is selected.
     */
    Handler handler;
    public boolean navigationEnabled = false;
    /**
     * Built once in onCreate but only placed in the layout by toggleNavigation. onBackPressed
     * dereferences it, so it must exist before any back press.
     */
    private NavigationFragment navigationFragment;
    private Toolbar toolbar;
    private ProgressBar progressBar;
    private RelativeLayout titleLayout;
    private ImageView dropDownArrow;
    private ArrayList items = new ArrayList<>();
    /**
     * Holds this activity so toggleNavigation can skip its fragment transaction once the activity
     * is finishing.
     */
    private FormStepperActivity self;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which would otherwise return null.
        setContentView(R.layout.activity_formstepper);

        self = this;
        handler = new Handler();

        toolbar = findViewById(R.id.toolbar);
        titleLayout = findViewById(R.id.title_layout);
        toolbarTitle = findViewById(R.id.toolbar_title);
        dropDownArrow = findViewById(R.id.drop_down_arrow);
        progressBar = findViewById(R.id.progress_bar);
        viewPager = findViewById(R.id.pager);

        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleNavigation();
            }
        });

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (null != getSupportActionBar()) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }

        // The adapter starts with no fragments and is filled by addFragment. It uses the support
        // fragment manager, while the navigation panel uses the framework one.
        adapter = new FormStepperAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // 2.0 is the normal scroll duration factor. Multi-page jumps lower it to 1.0 around their
        // setCurrentItem call only.
        viewPager.setScrollDurationFactor(2.0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Indexes by currentPosition rather than position. If the adapter has no fragments
                // yet, this get(0) fails.
                String title = ((BaseFormFragment) adapter.fragments.get(currentPosition)).getErrorMessage();
                toolbarTitle.setText(title);
            }

            @Override
            public final void onPageSelected(int position) {
                ((BaseFormFragment) adapter.fragments.get(currentPosition)).clearFields();
                currentPosition = viewPager.getCurrentItem();

                // The runnable reads currentPosition when it runs, not when it is posted. A second
                // selection within 200 ms makes both runnables advance the newer page.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((BaseFormFragment) adapter.fragments.get(currentPosition)).advance();
                    }
                }, 200);

                String title = ((BaseFormFragment) adapter.fragments.get(currentPosition)).getErrorMessage();
                toolbarTitle.setText(title);
            }

            @Override
            public final void onPageScrollStateChanged(int state) {
            }
        });

        // Max starts at 0 and grows by one per addFragment. Progress 0 marks "no fragment yet" for
        // addFragment.
        progressBar.setProgress(0);
        progressBar.setMax(0);
        // Before Lollipop, the progress drawable is wrapped and tinted through DrawableCompat.
        // Later versions color the indeterminate drawable with a SRC_IN filter instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Drawable progressDrawable = DrawableCompat.wrap(progressBar.getProgressDrawable());
            DrawableCompat.setTint(progressDrawable, ContextCompat.getColor(this, R.color.progress_tint));
            progressBar.setProgressDrawable(DrawableCompat.unwrap(progressDrawable));

            progressBar.setBackgroundColor(ContextCompat.getColor(this, R.color.background_tint));
        } else {
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.progress_tint), PorterDuff.Mode.SRC_IN);
        }

        navigationControl = new NavigationControl();

        // The navigation labels are read once here, so later changes to getNavigationTitles are
        // not picked up.
        if (navigationFragment == null) {
            navigationFragment = NavigationFragment.newInstance(this, shouldShowNavigation());
            navigationFragment.groupLabels = getNavigationTitles();
        }
    }

    @Override
    public void onBackPressed() {
        // A back press while the panel is showing only closes it and does not change pages.
        if (navigationFragment.isVisible()) {
            toggleNavigation();
            animateArrowUp(dropDownArrow);
            return;
        }

        if (viewPager.getCurrentItem() == 0) {
            onExitRequested();
        } else if (canMoveBackward()) {
            // Example: on page 4 with pages 3 and 2 valid and page 1 invalid, i goes 3, 2, 1 and
            // stops at 1. If every earlier page validates, i drops to -1, is reset to 0, and the
            // pager lands on page 0.
            int i = viewPager.getCurrentItem() - 1;
            boolean incomplete = false;
            // Skip back over pages that are already valid
            while (((BaseFormFragment) adapter.fragments.get(i)).validateInput()) {
                incomplete = true;
                i--;
                if (i < 0) {
                    i = 0;
                    break;
                }
            }

            if (incomplete) {
                // Only a jump of more than one page temporarily gets the faster factor; a single
                // step keeps 2.0.
                viewPager.setScrollDurationFactor(1.0);
                viewPager.setCurrentItem(i);
                viewPager.setScrollDurationFactor(2.0);
            } else {
                viewPager.setCurrentItem(i);
            }
        } else {
            // The current page has position 3, 5 or 7, so the subclass decides what to do with it.
            onBackBlocked((BaseFormFragment) adapter.fragments.get(viewPager.getCurrentItem()));
        }

    }

    private void toggleNavigation() {
        if (self != null && !self.isFinishing()) {
            // The tag lookup is the open/closed test: if the panel is present it is popped off the
            // back stack, otherwise it is added with a back-stack entry so popping can remove it.
            if (getFragmentManager().findFragmentByTag("NAVIGATION_FRAGMENT_TAG") != null) {
                animateArrowUp(dropDownArrow);
                getFragmentManager().popBackStack();
                onNavigationClosed();
            } else {
                animateArrowDown(dropDownArrow);
                getFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(
                                R.animator.navigation_slide_down,
                                R.animator.navigation_slide_up,
                                R.animator.navigation_slide_down,
                                R.animator.navigation_slide_up)
                        .add(R.id.navigation_container, navigationFragment, "NAVIGATION_FRAGMENT_TAG")
                        .addToBackStack(null)
                        .commit();

                // Hides the soft keyboard of the focused view so it does not stay open over the
                // panel being opened.
                View v = getCurrentFocus();
                if (v != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
    }

    public abstract void finishForm();

    public abstract void onNavigationClosed();

    public abstract void animateArrowUp(ImageView imageView);

    /**
     * Passed to NavigationFragment.newInstance once, in onCreate.
     */
    public abstract boolean shouldShowNavigation();

    public abstract void animateArrowDown(ImageView imageView);

    public abstract void onExitRequested();

    public abstract SparseArrayCompat<String[]> getNavigationTitles();

    /**
     * Receives the current page's fragment when a back press or a checkpoint jump is refused by
     * canMoveBackward.
     */
    public abstract void onBackBlocked(BaseFormFragment fragment);

    /**
     * Called by onCheckpointClick when a checkpoint before the tapped one, in the same group, has
     * an invalid fragment that is not at position 2 or 6.
     */
    public abstract void onCheckpointInvalid();

    /**
     * The pager adapter is not notified here; notifyAdapterChanged does that. The offscreen limit
     * equals the page count, so every page is kept loaded. After three calls, max is 3 and
     * progress is 1.
     */
    public final void addFragment(BaseFormFragment baseFormFragment) {
        adapter.fragments.add(adapter.fragments.size(), baseFormFragment);
        viewPager.setOffscreenPageLimit(adapter.getCount());
        progressBar.setMax(progressBar.getMax() + 1);

        if (progressBar.getProgress() == 0) {
            progressBar.setProgress(1);
        }
    }

    public final void addCheckpoint(Checkpoint checkpoint) {
        // Ids equal list indexes in insertion order (0, 1, 2…), and onCheckpointClick relies on
        // them to compare order.
        checkpoint.checkpointId = navigationControl.checkpoints.size();
        navigationControl.checkpoints.add(checkpoint);
    }

    public void createCheckpoint(String title, Drawable icon, List<BaseFormFragment> fragments, int section, String subsection) {
        Checkpoint chapter = new Checkpoint(title, icon, fragments, section, subsection);
        chapter.checkpointId = navigationControl.checkpoints.size();
        navigationControl.checkpoints.add(chapter);
    }

    public void goToNextPage() {
        // On the last page, finishForm runs instead of a page change, and updateProgress still
        // runs afterwards.
        boolean isLastPage = viewPager.getCurrentItem() >= viewPager.getAdapter().getCount() - 1;
        if (!isLastPage) {
            int i = viewPager.getCurrentItem() + 1;
            int lastValidIndex = viewPager.getAdapter().getCount() - 1;
            // Used as a flag: it becomes 1 once at least one valid page has been skipped.
            int selectedIndex = 0;
            // Skip forward over pages that are already valid
            while (((BaseFormFragment) adapter.fragments.get(i)).validateInput()) {
                selectedIndex = 1;
                i++;
                // Example with five pages on page 1: if pages 2 and 3 validate and 4 does not, i
                // stops at 4. If page 4 also validates, i reaches 5, is stepped back to 4, and the
                // pager lands on the last page.
                if (i > lastValidIndex) {
                    i--;
                    break;
                }
            }

            if (selectedIndex != 0) {
                viewPager.setScrollDurationFactor(1.0);
                viewPager.setCurrentItem(i);
                viewPager.setScrollDurationFactor(2.0);
            } else {
                viewPager.setCurrentItem(i);
            }

        } else {
            finishForm();
        }
        updateProgress();
    }

    public final void updateProgress() {
        // Starts at 1 and adds one per fragment that validates or whose position is 2, 3, 5, 6 or
        // 7. For example, four fragments, two valid, one invalid at position 3 and one invalid at
        // position 0, give 4. The total can exceed max by one, and ProgressBar clamps it to max.
        int progress = 1;
        List<BaseFormFragment> fragments = adapter.fragments;

        for (int i = 0; i < fragments.size(); i++) {
            BaseFormFragment frag = fragments.get(i);
            if (frag.validateInput()) {
                progress++;
            } else if (frag.position == 2
                    || frag.position == 3
                    || frag.position == 5
                    || frag.position == 6
                    || frag.position == 7) {
                progress++;
            }
        }

        progressBar.setProgress(progress);
    }

    public final void notifyAdapterChanged() {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    public final void refreshNavigation() {
        // Skipped until the fragment's navigation adapter exists, and while the panel is closed.
        if (navigationFragment != null) {
            NavigationFragment fragment = navigationFragment;
            if (fragment.adapter != null && fragment.isAdded()) {
                // The groups are rebuilt before notifying so the list redraws from the new groups.
                fragment.buildCheckpointGroups();
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    private boolean canMoveBackward() {
        BaseFormFragment fragment = (BaseFormFragment) adapter.fragments.get(viewPager.getCurrentItem());
        // Back movement is refused when the current page's fragment has position 3, 5 or 7;
        // onBackPressed and onCheckpointClick both ask here.
        return fragment.position != 3 && fragment.position != 5 && fragment.position != 7;
    }

    @Override
    public final ArrayList<Checkpoint> getCheckpoints() {
        return navigationControl.checkpoints;
    }

    @Override
    public void onStepChanged(boolean empty, int adapterPosition) {
    }

    @Override
    public final void onCheckpointClick(Checkpoint checkpoint) {
        // Checkpoints with position 0 are ignored entirely. toggleNavigation runs before any page
        // change.
        if (checkpoint.position != 0) {
            toggleNavigation();
            Checkpoint groupCheckpoint = null;
            int i = 0;
            // The group start is the first checkpoint in the list with position 1. With none, no
            // earlier checkpoints are collected and the tap counts as valid.
            while (i < navigationControl.checkpoints.size()) {
                if (((Checkpoint) navigationControl.checkpoints.get(i)).position == 1) {
                    groupCheckpoint = (Checkpoint) navigationControl.checkpoints.get(i);
                    break;
                }
                i++;
            }

            List<Checkpoint> checkpointsBeforeCurrent = new ArrayList<>();
            if (groupCheckpoint != null) {
                for (i = 0; i < navigationControl.checkpoints.size(); i++) {
                    Checkpoint cp = (Checkpoint) navigationControl.checkpoints.get(i);
                    // Collects ids from the group start up to, but excluding, the tapped one. With
                    // a group at id 2 and a tap on id 5, checkpoints 2, 3 and 4 are checked.
                    if (cp.checkpointId < checkpoint.checkpointId && cp.checkpointId >= groupCheckpoint.checkpointId) {
                        checkpointsBeforeCurrent.add(cp);
                    }
                }
            }

            boolean validCheckpointsBefore = true;
            if (checkpointsBeforeCurrent.size() > 0) {
                int i2 = 0;
                outer:
                for (int i1 = checkpointsBeforeCurrent.size(); i2 < i1; i2++) {
                    Checkpoint cp = checkpointsBeforeCurrent.get(i2);

                    for (int i3 = 0, size = cp.fragments.size(); i3 < size; i3++) {
                        if (!cp.fragments.get(i3).validateInput()) {
                            BaseFormFragment frag = cp.fragments.get(i3);
                            // An invalid fragment at position 2 or 6 does not block the jump; any
                            // other invalid fragment stops all checking.
                            boolean validBefore = frag.position == 2 || frag.position == 6;
                            if (!validBefore) {
                                validCheckpointsBefore = false;
                                break outer;
                            }
                        }
                    }
                }
            }

            if (validCheckpointsBefore) {
                // A tapped checkpoint with position 1 only closes the panel and does not change
                // pages.
                if (checkpoint.position != 1) {
                    if (canMoveBackward()) {
                        // Clears the page at currentPosition, while the canMoveBackward check
                        // above uses the pager's current item.
                        BaseFormFragment fragment = (BaseFormFragment) adapter.fragments.get(currentPosition);
                        fragment.clearFields();

                        i = 0;
                        for (int length = adapter.fragments.size(); i < length; i++) {
                            // Jumps to the first page whose validateAnswer accepts the
                            // checkpoint's subtitle. If none does, the pager stays where it is
                            // after its fields were cleared.
                            if (((BaseFormFragment) adapter.fragments.get(i)).validateAnswer(checkpoint.subtitle)) {
                                viewPager.setCurrentItem(i, true);
                                ((BaseFormFragment) adapter.fragments.get(i)).advance();
                                break;
                            }
                        }
                    } else {
                        BaseFormFragment frag = (BaseFormFragment) adapter.fragments.get(viewPager.getCurrentItem());
                        onBackBlocked(frag);
                    }
                }
            } else {
                onCheckpointInvalid();
            }
        }
    }

    @Override
    public Resources getResources() {
        // Every resource lookup made through this activity passes through
        // ResourcesCompat.wrapResources.
        return ResourcesCompat.wrapResources(super.getResources());
    }
}
