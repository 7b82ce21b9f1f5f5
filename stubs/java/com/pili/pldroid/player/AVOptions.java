/*
 * Stand-in for PLDroid Player's AVOptions: named integer options for the player. The stand-in
 * player keeps them but plays with android.media.MediaPlayer, which needs none of them.
 */
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {

    private final Map<String, Integer> options = new HashMap<>();

    public void setInteger(String key, int value) {
        options.put(key, value);
    }
}
