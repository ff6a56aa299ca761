// Stand-in for Xiaomi's ad mediation SDK: no server; an empty tag id gets the load error 3000.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdBanner {
    private final String tagId;

    public MMAdBanner(Context context, String tagId) {
        this.tagId = tagId;
    }

    public void onCreate() {
    }

    /**
     * Calls back at once, inside load, whereas the real SDK answers after a network request.
     */
    public void load(MMAdConfig config, BannerAdListener listener) {
        if (tagId.isEmpty()) {
            listener.onBannerAdLoadError(new MMAdError(3000, "no ad"));
        } else {
            listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config)));
        }
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> bannerAds);

        void onBannerAdLoadError(MMAdError error);
    }
}
