/*
 * Wires a MainActivity's view fields and click handlers to a given root view, and reverses that
 * wiring on unbind. The constructor looks up each required view by resource id and casts it to the
 * field's type. For clickable views it installs a DebouncingOnClickListener that forwards to the
 * matching activity method. It also remembers each clicked view so that unbind can detach those
 * listeners. After unbind, the binding holds no references to the activity or its views, and a
 * second unbind is refused.
 */
package com.garvolia.ui.activities.main;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.views.customviews.DynamicImageView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The view fields below keep the clicked views even when the activity has no field for them.
     * resetAppButton and nextStepsButton are bound for clicks only, and unbind needs these
     * references to clear their listeners.
     */
    private View calculatorButtonView;
    private MainActivity target;
    private View resetAppButton;
    private View nextStepsButton;
    private View settingsButtonView;
    private View financialDisclosuresView;

    /**
     * Any id missing from the source hierarchy makes the Butter Knife lookup fail with the quoted
     * field description. The activity therefore cannot be bound to a layout that lacks one of
     * these views.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        target.versionNumberTextView = Utils.findRequiredViewAsType(source, R.id.version_number, "field 'versionNumberTextView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.main_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mainImageView = Utils.findRequiredViewAsType(source, R.id.main_imageview, "field 'mainImageView'", DynamicImageView.class);
        // A single lookup serves both the settingsButton field and its click handler. The raw View
        // is kept for listener removal, while the cast ImageButton goes to the activity.
        View view = Utils.findRequiredView(source, R.id.settings_button, "field 'settingsButton' and method 'onSettingsButtonClicked'");
        target.settingsButton = Utils.castView(view, R.id.settings_button, "field 'settingsButton'", ImageButton.class);
        this.settingsButtonView = view;
        // The anonymous listener captures target, so each click calls the activity this binding
        // was created for. DebouncingOnClickListener filters rapid repeat clicks before doClick
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSettingsButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.financial_disclosures, "field 'financialDisclousures' and method 'onFinancialDisclosuresClicked'");
        target.financialDisclousures = Utils.castView(view, R.id.financial_disclosures, "field 'financialDisclousures'", Button.class);
        this.financialDisclosuresView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFinancialDisclosuresClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.calculator_button, "field 'calculatorButton' and method 'onCalculatorButtonClicked'");
        target.calculatorButton = Utils.castView(view, R.id.calculator_button, "field 'calculatorButton'", Button.class);
        this.calculatorButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCalculatorButtonClicked();
            }
        });
        target.notReadyYet = Utils.findRequiredViewAsType(source, R.id.not_ready_text, "field 'notReadyYet'", TextView.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.nextStepsHolder = Utils.findRequiredViewAsType(source, R.id.next_steps_holder, "field 'nextStepsHolder'", LinearLayout.class);
        target.nextStepsCarImage = Utils.findRequiredViewAsType(source, R.id.next_steps_car_image, "field 'nextStepsCarImage'", ImageView.class);
        // This button has no activity field, only a click method, so the view is stored solely on
        // the binding.
        view = Utils.findRequiredView(source, R.id.rest_app_btn, "method 'onResetAppBtnClicked'");
        this.resetAppButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResetAppBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.next_steps_button, "method 'onNextStepsPressed'");
        this.nextStepsButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextStepsPressed();
            }
        });
        source.getContext();
        // These string fields receive fixed literal text in the constructor rather than a lookup
        // through the view's context.
        target.versionString = "Version %s";
        target.defaultVersion = "1.1.0";
        target.gradleVersionString = "";
        target.thankYouForYourFeedback = "Thank you for your feedback!";
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.versionNumberTextView = null;
        target.recyclerView = null;
        target.navigationView = null;
        target.toolbar = null;
        target.mainImageView = null;
        target.settingsButton = null;
        target.financialDisclousures = null;
        target.calculatorButton = null;
        target.notReadyYet = null;
        target.drawer = null;
        target.nextStepsHolder = null;
        target.nextStepsCarImage = null;
        this.settingsButtonView.setOnClickListener(null);
        this.settingsButtonView = null;
        this.financialDisclosuresView.setOnClickListener(null);
        this.financialDisclosuresView = null;
        this.calculatorButtonView.setOnClickListener(null);
        this.calculatorButtonView = null;
        this.resetAppButton.setOnClickListener(null);
        this.resetAppButton = null;
        this.nextStepsButton.setOnClickListener(null);
        this.nextStepsButton = null;
    }
}
