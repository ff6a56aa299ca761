// Stand-in for Xiaomi's ad mediation SDK: an orange view; a tap is a click, a long press a close.
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;

public class MMBannerAd {
    private final MMAdConfig config;
    private View view;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    /**
     * Always shows in this stub and never calls onAdRenderFail, unlike the real SDK, which can
     * report render failures.
     */
    public void show(final AdBannerActionListener listener) {
        view = new View(config.activity);
        view.setBackgroundColor(Color.rgb(255, 140, 0));
        view.setOnClickListener(v -> listener.onAdClicked());
        view.setOnLongClickListener(v -> {
            destroy();
            listener.onAdDismissed();
            return true;
        });
        config.container.addView(view, new ViewGroup.LayoutParams(config.viewWidth, config.viewHeight));
        listener.onAdShow();
    }

    public void destroy() {
        if (view != null) {
            config.container.removeView(view);
            view = null;
        }
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String msg);
    }
}
