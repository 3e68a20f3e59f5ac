/*
 * Binds CAHistoryDetailsActivity by running the base activity binding, then setting the title
 * field that getToolbarTitle returns to a fixed string.
 */
package com.garvolia.ui.activities.creditapplicationhistory;

import android.content.Context;
import android.view.View;

import com.garvolia.ui.activities.AGBaseActivity_ViewBinding;

public class CAHistoryDetailsActivity_ViewBinding extends AGBaseActivity_ViewBinding {

    public CAHistoryDetailsActivity_ViewBinding(CAHistoryDetailsActivity target, View source) {
        super(target, source);

        Context context = source.getContext();
        target.activityTitle = "Application";
    }


}
