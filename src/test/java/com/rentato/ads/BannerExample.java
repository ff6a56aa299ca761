package com.rentato.ads;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The start: plays the Unity host's part, shows the banner, then hides it.
@RunWith(RobolectricTestRunner.class)
public class BannerExample {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        BannerActivity.init(activity);
        BannerActivity.hideBanner(activity);
    }
}
