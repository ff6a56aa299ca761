/*
 * Robolectric tests of BannerActivity's static banner state, run against the stub ad SDK and the
 * stub UnityPlayer. setUp gives UnityPlayer a fresh activity and resets AD_TAG_ID, isShowing and
 * closeTime, because these are static and building a new activity does not reset them.
 */
package com.rentato.ads;

import static com.rentato.ads.BannerActivity.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.ViewGroup;

import com.rentato.util.Ids;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BannerActivityTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Must come before the Ids call below, which reads resources through
        // UnityPlayer.currentActivity.
        UnityPlayer.currentActivity = activity;
        AD_TAG_ID = Ids.getResourceString("BANNER_POS_ID");
        isShowing = false;
        closeTime = 0;
    }

    // Layouts that init added over the game's screen.
    private int layouts() {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount();
    }

    private ViewGroup llParent() {
        return activity.findViewById(Ids.getResourceId("ll_parent", "id"));
    }

    @Test
    public void showAndHide() {
        init(activity);
        assertTrue(isShowing);
        // A repeated init must add no second layout and no second banner view.
        init(activity);
        assertEquals(1, layouts());
        assertEquals(1, llParent().getChildCount());
        hideBanner(activity);
        assertFalse(isShowing);
        assertEquals(0, llParent().getChildCount());
        assertEquals(0, closeTime);
    }

    @Test
    public void error3000ReachesTheGame() {
        // An empty tag id makes the stub load fail with error 3000.
        AD_TAG_ID = "";
        init(activity);
        assertEquals(0, llParent().getChildCount());
        // The stub UnityPlayer logs each message under the tag Unity, so the first entry is the
        // code the game received.
        assertEquals("GameManager.cpp_java: 2", ShadowLog.getLogsForTag("Unity").get(0).msg);
    }

    @Test
    public void noBannerFor30SecondsAfterAClose() {
        init(activity);
        // A long press is the stub banner's close, which should set closeTime.
        llParent().getChildAt(0).performLongClick();
        assertFalse(isShowing);
        assertTrue(closeTime > 0);
        init(activity);
        assertFalse(isShowing);
        // Moves the close 31 s into the past, just beyond the 30 s wait, so the next init shows a
        // banner again.
        closeTime -= 31000;
        init(activity);
        assertTrue(isShowing);
        assertEquals(1, layouts());
    }
}
