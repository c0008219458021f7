// Stand-in for the IronSource ad SDK's ImpressionDataListener (not served by any registry); no ad network here: never called.
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
    void onImpressionSuccess(ImpressionData impressionData);
}
