package ph.com.talribex.mybusiness.landing.util;

import ph.com.talribex.mybusiness.http.model.VolumeBoostData;

/**
 * Callback reporting which VolumeBoostData entry the user selected.
 */
public interface VolumeBoostListener {

    void onVolumeBoostSelected(VolumeBoostData data);

}
