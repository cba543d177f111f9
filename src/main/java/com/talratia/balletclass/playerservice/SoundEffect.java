/*
 * Loads one sound resource into a SoundPool when it is built and plays it at a set volume, with
 * left and right volumes equal.
 */
package com.talratia.balletclass.playerservice;

import android.content.Context;
import android.media.SoundPool;

import com.talratia.balletclass.util.Releasable;
import com.talratia.balletclass.util.ViewUtils;

class SoundEffect implements Releasable {

  private SoundPool soundPool = ViewUtils.createSoundPool();
  private final int soundId;
  private float volume = 0.5f;

  SoundEffect(Context context, int resource) {
    // SoundPool loads in the background, so a playSound call made before loading ends may be
    // silent.
    soundId = soundPool.load(context, resource, 1);
  }

  @Override
  public void release() {
    // After release the pool cannot be used again.
    soundPool.release();
  }

  public void setVolume(float volume) {
    this.volume = volume;

  }

  public void playSound() {
    // Plays with priority 100, no repeat and normal rate.
    soundPool.play(soundId, volume, volume, 100, 0, 1f);
  }
}
