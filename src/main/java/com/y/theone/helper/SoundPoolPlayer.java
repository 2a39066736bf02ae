/*
 * Plays a short raw clip through a SoundPool that allows up to four streams. The constructor maps
 * a resource id to the pool's sound id.
 */
package com.y.theone.helper;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.y.theone.R;

import java.util.HashMap;

public class SoundPoolPlayer {
    private SoundPool mShortPlayer= null;
    private HashMap mSounds = new HashMap();

    public SoundPoolPlayer(Context pContext){
        // setup Soundpool
        this.mShortPlayer = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        mSounds.put(R.raw.lion_roar, this.mShortPlayer.load(pContext, R.raw.lion_roar, 1));
    }

    public void playShortResource(int piResource){
        // Only resources loaded in the constructor are in the map, and the looked-up value is
        // unboxed into an int.
        int iSoundId = (Integer) mSounds.get(piResource);
        this.mShortPlayer.play(iSoundId, 0.99f, 0.99f, 0, 0, 1);
    }

    // Cleanup
    public void release(){
        this.mShortPlayer.release();
        // The player is null after this call, so playShortResource must not be called afterwards.
        this.mShortPlayer= null;
    }
}
