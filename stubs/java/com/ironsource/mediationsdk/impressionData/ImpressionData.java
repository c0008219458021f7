// Stand-in for the IronSource ad SDK's ImpressionData (not served by any registry); no ad network here: carries nothing.
package com.ironsource.mediationsdk.impressionData;

public class ImpressionData {
}
