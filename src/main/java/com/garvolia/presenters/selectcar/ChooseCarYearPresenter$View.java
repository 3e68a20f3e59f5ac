package com.garvolia.presenters.selectcar;

import com.garvolia.ui.views.BaseView;

/**
 * Marker view for year selection. It adds nothing beyond BaseView.
 */
public interface ChooseCarYearPresenter$View extends BaseView {}
