package com.mg.translation.speed.base;

public final class SpeedPreparer
{
    /**
     * Empty body, so the call before building the playback capture configuration does nothing.
     */
    public static void prepare(){
    }
}
