/*
 * Binds CAHistoryTabActivity's pager and tab layout from the source view and sets its title field
 * to a fixed string. unbind clears the two view fields again.
 */
package com.garvolia.ui.activities.creditapplicationhistory;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.activities.AGBaseActivity_ViewBinding;

public class CAHistoryTabActivity_ViewBinding extends AGBaseActivity_ViewBinding {
    private CAHistoryTabActivity target;

    public CAHistoryTabActivity_ViewBinding(CAHistoryTabActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view has another type.
        // The quoted field name is used in that error message.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);

        Context context = source.getContext();
        target.activityTitle = "Application Summary";
    }

    @Override
    public void unbind() {
        CAHistoryTabActivity target = this.target;
        // unbind works only once, because the first call nulls target and a second call then
        // throws. After that the view fields are cleared and the base binding is unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;

        super.unbind();
    }
}
