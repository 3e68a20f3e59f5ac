/*
 * Adds injection for FJSelectMakeActivity on top of MainComponent's targets.
 */
package com.garvolia.internal.di.components;

import com.garvolia.ui.activities.choosecar.FJSelectMakeActivity;

public interface FlavorComponent extends MainComponent {
    void inject(FJSelectMakeActivity target);

}
