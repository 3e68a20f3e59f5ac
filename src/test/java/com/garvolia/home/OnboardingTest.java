/*
 * Runs the onboarding activity under Robolectric with the inherited AppTest helpers. One test taps
 * next three times, waiting each time for the pager's item and that page's title, opens the
 * disclaimer text on the third page, then leaves through get started. The other test leaves at
 * once through close. Both expect MainActivity to start next and the tour to be finishing.
 */
package com.garvolia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.garvolia.AppTest;
import com.garvolia.R;
import com.garvolia.ui.activities.main.MainActivity;
import com.garvolia.ui.activities.onboarding.OnBoardingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The onboarding tour that the splash opens on the first start. */
public class OnboardingTest extends AppTest {

    @Test
    public void nextThroughThePagesThenGetStartedOpensHome() {
        OnBoardingActivity tour = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        ViewPager pager = tour.findViewById(R.id.container);
        // Titles of pages two to four: the pager starts at item 0, so after the first tap it shows
        // item 1, whose title is titles[0].
        String[] titles = {"ob_title_2", "ob_title_3", "ob_title_4"};
        for (int page = 1; page <= 3; page++) {
            click(tour.findViewById(R.id.intro_btn_next));
            // A final copy of the loop counter, since the lambda cannot capture page, which
            // changes on each pass.
            final int expected = page;
            waitUntil(() -> pager.getCurrentItem() == expected);
            // Resolves the string resource by its name at run time, so the expected title is the
            // app's own text.
            String title = tour.getString(tour.getResources().getIdentifier(titles[page - 1], "string", tour.getPackageName()));
            waitUntil(() -> texts(tour).contains(title));
            if (page == 2) {
                // Page 3 shows the disclaimer prompt; a tap shows the full text.
                assertTrue(texts(tour), texts(tour).contains(" | see disclaimer > | "));
                click(tour, "see disclaimer >");
                assertTrue(texts(tour).contains("The rate displayed is not an extension of an offer"));
            }
        }
        // The last page swaps next for get started.
        assertEquals(View.GONE, tour.findViewById(R.id.intro_btn_next).getVisibility());
        assertEquals(View.VISIBLE, tour.findViewById(R.id.intro_btn_get_started).getVisibility());
        tour.findViewById(R.id.intro_btn_get_started).performClick();
        MainActivity home = next(tour, MainActivity.class);
        assertTrue(tour.isFinishing());
        System.out.println("after the tour: " + texts(home));
    }

    @Test
    public void closeLeavesTheTourForHome() {
        OnBoardingActivity tour = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        click(tour.findViewById(R.id.close_btn));
        next(tour, MainActivity.class);
        assertTrue(tour.isFinishing());
    }
}
