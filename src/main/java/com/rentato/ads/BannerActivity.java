/*
 * Shows one banner ad from the Xiaomi mediation SDK over the current Unity activity, and can hide
 * it again. init posts to the UI thread and calls initView only if no banner is marked as showing
 * and the 30-second wait since the last dismissal has passed. initView tears down the previous ad
 * and layout, inflates a fresh layout, and loads an ad. The ad's listener keeps the static fields
 * isShowing and closeTime up to date. hideBanner destroys the current ad on the UI thread, and all
 * state is static and shared by every caller.
 */
package com.rentato.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.rentato.util.GameManager;
import com.rentato.util.Ids;
import com.rentato.util.LogUtils;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class BannerActivity {
    /**
     * Resolved once, when the class is first loaded.
     */
    public static String AD_TAG_ID = Ids.getResourceString("BANNER_POS_ID");
    private static final String TAG = "BannerActivity";
    public static MMAdBanner mAdBanner;
    public static MMBannerAd mBannerAd;
    private static Activity activity;
    private static RelativeLayout bannerView;//上一次展示加入的布局
    /**
     * Starting at 0 lets the first shouldShowBanner check pass, since the current time minus 0 is
     * far above 30 000 ms.
     */
    public static long closeTime = 0;//关闭banner的时间

    /**
     * Set only by the show and dismiss callbacks and by hideBanner; init reads it so a second
     * banner is not stacked over a visible one.
     */
    public static boolean isShowing = false;//banner的展示状态


    public static void init(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.log("BannerActivity init isShowing>" + isShowing);
                LogUtils.log("BannerActivity init shouldShowBanner()>" + shouldShowBanner());
                if (shouldShowBanner() && !isShowing) {
                    initView();
                }
            }
        });
    }


    public static void initView() {
        LogUtils.log("开始执行banner广告了");
        // The activity passed to init is not stored; this uses UnityPlayer.currentActivity
        // instead.
        BannerActivity.activity = UnityPlayer.currentActivity;
        // The previous show's ad and layout go first, so that shows don't pile them up.
        if (null != mBannerAd) {
            mBannerAd.destroy();
        }
        if (null != bannerView) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        mAdBanner = new MMAdBanner(BannerActivity.activity, AD_TAG_ID);
        mAdBanner.onCreate();
        bannerView = (RelativeLayout) LayoutInflater.from(BannerActivity.activity).inflate(Ids.getResourceId("ue_banner_layout", "layout"), null);

        LinearLayout container = bannerView.findViewById(Ids.getResourceId("ll_parent", "id"));
        container.setGravity(Gravity.CENTER);
        // The overlay fills the content area, and the banner is centred by the container's gravity
        // set above.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        BannerActivity.activity.addContentView(bannerView, params);

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        adConfig.setBannerActivity(BannerActivity.activity);
        adConfig.setBannerContainer(container);
        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> bannerAds) {
                // Only the first ad is used; with a null or empty list nothing is shown and
                // isShowing is left unchanged.
                if (null != bannerAds && bannerAds.size() > 0) {
                    mBannerAd = bannerAds.get(0);
                    mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
                        @Override
                        public void onAdShow() {
                            LogUtils.log("onbunnerAdShow: Bottom");
                            isShowing = true;
                        }

                        @Override
                        public void onAdClicked() {
                            LogUtils.log("onAdClicked");
                        }

                        @Override
                        public void onAdDismissed() {
                            LogUtils.log("onAdDismissed");
                            // This timestamp starts the 30-second wait that shouldShowBanner
                            // checks before the next show.
                            closeTime = System.currentTimeMillis();
                            isShowing = false;
                        }

                        @Override
                        public void onAdRenderFail(int code, String msg) {
                            LogUtils.log("onAdRenderFail==" + msg + "---code==" + code);
                        }
                    });
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                LogUtils.log("onBannerAdLoadError errorCode:" + error.errorCode
                        + "; errorMessage:" + error.errorMessage);
                // Only this error code leads to the GameManager call; other load errors are just
                // logged.
                if (error.errorCode == 3000) {
                    GameManager.cpp_java(2);
                }
            }
        });
    }

    public static void hideBanner(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // bannerView stays attached and closeTime is untouched, so a later init may show a
                // banner at once; the layout is removed by the next initView.
                if (null != mBannerAd) {
                    mBannerAd.destroy();
                    isShowing = false;
                }
            }
        });
    }

    private static boolean shouldShowBanner() {
        long now = System.currentTimeMillis();
        // For example, if the ad was dismissed at 100 000 ms, a call at 125 000 gives 25 000 and
        // returns false, while one at 131 000 gives 31 000 and returns true; exactly 30 000 is
        // still false.
        return now - closeTime > 1000 * 30;
    }
}
