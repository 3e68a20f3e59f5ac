/*
 * Walks the used-car path from the make screen's used tab through used models and years to the
 * trims of one year, ending at the confirm-details screen. The confirm intent carries the finance
 * type, make, model and year as string extras and the chosen trim as JSON, which the test parses
 * back with Gson.
 */
package com.garvolia.choosecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.domain.model.selectcar.VmsTrimDTO;
import com.garvolia.R;
import com.garvolia.ui.activities.choosecar.SelectMakeActivity;
import com.garvolia.ui.activities.choosecar.SelectUsedCarTrimActivity;
import com.garvolia.ui.activities.choosecar.SelectUsedModelActivity;
import com.garvolia.ui.activities.choosecar.SelectUsedYearsActivity;
import com.garvolia.ui.activities.creditapplication.ConfirmDetailsActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UsedCarTest extends CarScreens {

    @Test
    public void choosesUsedCarOnUsedTab() {
        SelectMakeActivity makes = Robolectric.buildActivity(SelectMakeActivity.class).setup().get();
        // The tab titles show once the makes are loaded; selecting tab 1 before that could come
        // ahead of its pages.
        waitUntil(() -> texts(makes).contains("Used Cars"));
        ((TabLayout) makes.findViewById(R.id.tabs)).getTabAt(1).select();
        ViewPager tabs = makes.findViewById(R.id.select_make_viewpager);
        // Dorado is sold used only: it shows on the used tab alone.
        waitUntil(() -> texts(makes).contains("Dorado"));
        // A ViewPager's child order need not match tab order, so the used page is found by its
        // content, the used-only make, with child 0 as the fallback.
        View usedTab = tabs.getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (find(tabs.getChildAt(i), "Dorado") != null) {
                usedTab = tabs.getChildAt(i);
            }
        }
        // Clicking inside the used page, not the whole activity, keeps a same-named make on the
        // new-car page from taking the click.
        click(usedTab, "Aurora");
        SelectUsedModelActivity models = next(makes, SelectUsedModelActivity.class);
        waitUntil(() -> texts(models).contains("Comet"));
        click(models, "Comet");
        SelectUsedYearsActivity years = next(models, SelectUsedYearsActivity.class);
        waitUntil(() -> texts(years).contains("2022"));
        click(years, "2022");
        SelectUsedCarTrimActivity trims = next(years, SelectUsedCarTrimActivity.class);
        waitUntil(() -> texts(trims).contains("LX"));
        // The trim list keeps only the year picked, so a trim of another year must be absent.
        assertFalse("the 2021 EX is not a 2022 trim", texts(trims).contains("EX"));
        click(trims, "LX");
        Intent confirm = started(trims);
        assertEquals(ConfirmDetailsActivity.class.getName(), confirm.getComponent().getClassName());
        // USED tells the confirm screen which finance flow it came from.
        assertEquals("USED", confirm.getStringExtra("finance"));
        assertEquals("Aurora Comet 2022", confirm.getStringExtra("makeName") + " " + confirm.getStringExtra("modelName")
                + " " + confirm.getStringExtra("year"));
        // baseTrim is the chosen trim serialised as JSON; the id checks that the tapped row's trim
        // is the one passed on.
        assertEquals(10103L, (long) new Gson().fromJson(confirm.getStringExtra("baseTrim"), VmsTrimDTO.class).getTrimId());
    }
}
