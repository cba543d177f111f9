/*
 * Timer that counts down a duration on its own background thread, reporting the remaining
 * milliseconds each second and then finishing.
 */
package com.talratia.balletclass.util;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class CountdownTimer extends Timer implements Releasable {

  private static final String TAG = CountdownTimer.class.getSimpleName();

  private static final int TICK_INTERVAL_MS =
      (int) TimeUnit.SECONDS.toMillis(1);

  private TickListener listener;
  private long durationMillis;

  private CountdownTask task;

  public CountdownTimer(TickListener listener, long durationMillis) {
    super(TAG);
    this.listener = listener;
    this.durationMillis = durationMillis;
  }

  @Override
  public void release() {
    // A cancelled Timer cannot schedule again, so start() is unusable after release.
    cancel();
    purge();
    listener = null;
    task = null;
  }

  public void start() {
    task = new CountdownTask(listener, durationMillis);
    // Ticks begin one second after start and run on the timer's thread, so listeners must move UI
    // work elsewhere.
    scheduleAtFixedRate(task, TICK_INTERVAL_MS, TICK_INTERVAL_MS);
  }

  public interface TickListener {
    void onTick(long millisUntilFinished);
    void onFinished();
  }

  private static class CountdownTask extends TimerTask {

    private TickListener listener;
    private long remaining;

    public CountdownTask(TickListener listener, long durationMillis) {
      this.listener = listener;
      this.remaining = durationMillis;
    }

    @Override
    public void run() {
      // One interval per tick
      remaining -= TICK_INTERVAL_MS;
      // With 3000 ms the ticks report 2000, 1000 and 0, and the fourth tick goes negative and
      // calls onFinished.
      if (0 > remaining) {
        listener.onFinished();
      } else {
        listener.onTick(remaining);
      }
    }
  }
}
