/*
 * Stand-in for PLDroid Player's PLOnErrorListener: playback errors with the SDK's codes
 * (-2 open failed, -3 IO error, -4 seek failed, -2008 player destroyed, others unknown).
 */
package com.pili.pldroid.player;

public interface PLOnErrorListener {

    /** @return true when the error was handled */
    boolean onError(int errorCode);
}
