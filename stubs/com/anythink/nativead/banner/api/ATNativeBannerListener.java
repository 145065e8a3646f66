// Stand-in for the AnyThink ad SDK's native banner listener: the callbacks ATNativeBannerView reports to.
package com.anythink.nativead.banner.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeBannerListener {
    void onAdLoaded();

    void onAdError(String error);

    void onAdClick(ATAdInfo adInfo);

    void onAdShow(ATAdInfo adInfo);

    void onAdClose();

    void onAutoRefresh(ATAdInfo current);

    void onAutoRefreshFail(String error);
}
