/*
 * Sends an int code, as decimal text, to the cpp_java method of Unity's GameManager object.
 */
package com.rentato.util;

import com.unity3d.player.UnityPlayer;

public class GameManager {
    public static void cpp_java(int code) {
        UnityPlayer.UnitySendMessage("GameManager", "cpp_java", String.valueOf(code));
    }
}
