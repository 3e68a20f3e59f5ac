/*
 * Contract for a dealer-keyed version check: the view shows the returned Version or an
 * update-required state.
 */
package com.garvolia.presenters.versioncheck;

import com.garvolia.ui.views.BaseView;
import com.domain.model.versioncheck.Version;

public interface VersionPresenter {
  void checkVersion(String dealerId);
  interface View extends BaseView {
    void showVersion(Version version);
    void showUpdateRequired();
  }
}
