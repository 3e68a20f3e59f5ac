/*
 * Applies a build-flavor font from the app's assets to tab labels, collapsing-toolbar titles and
 * navigation menu titles. Each method asks ConfigUtil about flavors in the same order: flavor C,
 * then A, then D, then the primary brand. The first true answer sets the asset path. If none
 * matches, the path stays empty and the views are left untouched. The navigation menu uses the
 * Medium weight for the primary brand where the other two methods use Regular. The tabs and menu
 * must already be populated when these methods are called, because they change only the children
 * and items present at call time.
 */
package com.garvolia.ui.util;

import android.graphics.Typeface;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvolia.config.ConfigUtil;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.activities.main.MainActivity;

public class FontFormatter {


    /**
     * Applies typeface based on the flavor to tab items and the associated text views.
     */
    public static void applyFontToTabs(AppCompatActivity activity, TabLayout tabLayout) {
        // The empty string means no flavor matched; the TextUtils.isEmpty test below then skips
        // all view changes.
        String fontPath = "";
        if (ConfigUtil.isBlankFlavorC()) {
            fontPath = "fonts/CorpoS.ttf";
        } else if (ConfigUtil.isBlankFlavorA()) {
            fontPath = "fonts/AudiType-Normal_03.ttf";
        } else if (ConfigUtil.isBlankFlavorD()) {
            fontPath = "fonts/VWHeadOffice-Regular.ttf";
        } else if (ConfigUtil.isPrimaryBrandFlavor()) {
            fontPath = "fonts/Poppins-Regular.ttf";
        }
        if (!TextUtils.isEmpty(fontPath)) {
            // Casts the TabLayout's first child, and each of its children, to ViewGroup; a child
            // of any other type throws ClassCastException. Only direct TextView children of each
            // tab view are restyled.
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
            int tabsCount = vg.getChildCount();
            for (int j = 0; j < tabsCount; j++) {
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
                int tabChildsCount = vgTab.getChildCount();
                for (int i = 0; i < tabChildsCount; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        // The typeface is loaded from assets inside the loop, once for each
                        // matching TextView.
                        Typeface f = Typeface.createFromAsset(activity.getAssets(), fontPath);
                        ((TextView) tabViewChild).setTypeface(f, Typeface.NORMAL);
                    }
                }
            }
        }
    }

    /**
     * Applies typeface to the toolbar title.
     */
    public static void applyFontToToolbar(AGBaseActivity activity, CollapsingToolbarLayout toolbar) {
        String fontPath = "";
        if (ConfigUtil.isBlankFlavorC()) {
            fontPath = "fonts/CorpoS.ttf";
        } else if (ConfigUtil.isBlankFlavorA()) {
            fontPath = "fonts/AudiType-Normal_03.ttf";
        } else if (ConfigUtil.isBlankFlavorD()) {
            fontPath = "fonts/VWHeadOffice-Regular.ttf";
        } else if (ConfigUtil.isPrimaryBrandFlavor()) {
            fontPath = "fonts/Poppins-Regular.ttf";
        }
        if (!TextUtils.isEmpty(fontPath)) {
            // One typeface serves both the collapsed and expanded title, so the font does not
            // change while the toolbar collapses.
            Typeface f = Typeface.createFromAsset(activity.getAssets(), fontPath);
            toolbar.setCollapsedTitleTypeface(f);
            toolbar.setExpandedTitleTypeface(f);
        }
    }

    /**
     * Applies typeface to navigation items title in the NavigationView.
     */
    public static void applyFontToNavigation(MainActivity activity, NavigationView navigationView) {
        String fontPath = "";
        if (ConfigUtil.isBlankFlavorC()) {
            fontPath = "fonts/CorpoS.ttf";
        } else if (ConfigUtil.isBlankFlavorA()) {
            fontPath = "fonts/AudiType-Normal_03.ttf";
        } else if (ConfigUtil.isBlankFlavorD()) {
            fontPath = "fonts/VWHeadOffice-Regular.ttf";
        } else if (ConfigUtil.isPrimaryBrandFlavor()) {
            // This method uses the Medium asset for the primary brand, where tabs and toolbar use
            // Regular.
            fontPath = "fonts/Poppins-Medium.ttf";
        }
        if (!TextUtils.isEmpty(fontPath)) {
            Menu m = navigationView.getMenu();
            // Walks only the menu's top-level items; items inside submenus are not restyled.
            for (int i = 0; i < m.size(); i++) {
                MenuItem mi = m.getItem(i);
                Typeface f = Typeface.createFromAsset(activity.getAssets(), fontPath);
                SpannableString mNewTitle = new SpannableString(mi.getTitle());
                // Wraps the whole title in a CustomTypefaceSpan, passing the asset path as the
                // family name. SPAN_INCLUSIVE_INCLUSIVE makes text inserted at either end take the
                // font too.
                mNewTitle.setSpan(new CustomTypefaceSpan(fontPath, f), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mi.setTitle(mNewTitle);
            }
        }
    }



}
