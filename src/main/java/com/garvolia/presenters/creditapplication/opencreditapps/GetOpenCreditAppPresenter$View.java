package com.garvolia.presenters.creditapplication.opencreditapps;

import com.garvolia.ui.views.BaseView;

/**
 * Empty view contract; it only inherits BaseView.
 */
public interface GetOpenCreditAppPresenter$View extends BaseView {
}
