/*
 * Looks up resources by name in the current Unity activity's package. getResourceString finds the
 * id first, so an unknown name gives id 0 and getString throws.
 */
package com.rentato.util;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

public class Ids {
    public static int getResourceId(String name, String type) {
        Activity activity = UnityPlayer.currentActivity;
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    public static String getResourceString(String name) {
        return UnityPlayer.currentActivity.getString(getResourceId(name, "string"));
    }
}
