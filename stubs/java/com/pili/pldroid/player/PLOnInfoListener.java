/*
 * Stand-in for PLDroid Player's PLOnInfoListener: player events; what = 3 means the first video
 * frame was rendered.
 */
package com.pili.pldroid.player;

public interface PLOnInfoListener {

    void onInfo(int what, int extra);
}
