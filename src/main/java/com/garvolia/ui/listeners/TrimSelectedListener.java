/*
 * A single callback that hands over the VmsTrimDTO trim that was selected.
 */
package com.garvolia.ui.listeners;

import com.domain.model.selectcar.VmsTrimDTO;

public interface TrimSelectedListener {
    public void onTrimSelected(VmsTrimDTO vmsTrimDTOList);
}
