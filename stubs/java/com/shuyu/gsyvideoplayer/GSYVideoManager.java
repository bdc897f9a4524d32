// Stand-in for GSYVideoPlayer's manager: remembers the player in full-window mode and closes it on back.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    /** The player now in full-window mode, or null. */
    public static StandardGSYVideoPlayer fullscreen;

    /** True when a full-window player of this Context was closed, so the back press is used up. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = fullscreen;
        if (player == null || player.getContext() != context) {
            return false;
        }
        fullscreen = null;
        player.quitFullscreen();
        return true;
    }
}
