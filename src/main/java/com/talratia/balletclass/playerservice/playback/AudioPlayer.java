/*
 * Plays a playlist in which each item is an intro clip, a base clip repeated a per-item number of
 * times and an outro clip, with each clip held in its own MediaPlayer. preparePlayers builds the
 * player array for the current item and startPlayback starts the player at playerIndex.
 * onCompletion chains to the next player in the array, then moves to the next item or stops. The
 * steps share items, trackIndex, playerIndex, completedDuration and state, and releasePlayers
 * resets state to UNINITIALIZED so that play, previous and next know the players must be rebuilt.
 */
package com.talratia.balletclass.playerservice.playback;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.talratia.balletclass.data.Track;

public class AudioPlayer implements MediaPlayer.OnCompletionListener, Playback {

    private static final String TAG = AudioPlayer.class.getSimpleName();
    private PlaylistItem[] items;
    /**
     * Index into items of the current track, kept inside 0..items.length-1 by the wrapping
     * helpers.
     */
    private int trackIndex;

    private PlayerState state = PlayerState.UNINITIALIZED;
    /**
     * When false, finishing the last item stops playback instead of wrapping to the first item.
     */
    private boolean loop;

    private Context context;

    /**
     * Starts as a listener that does nothing, so callbacks are made without null checks;
     * setListener(null) puts such a listener back.
     */
    private PlayerListener listener = createNoopListener();
    /**
     * One player per clip of the current item, rebuilt by preparePlayers; entries released by
     * onCompletion stay in the array.
     */
    private MediaPlayer[] players;

    private int playerIndex;
    /**
     * Sum in milliseconds of the durations of the current item's finished clips, added to the
     * playing clip's position by getPosition.
     */
    private long completedDuration;

    private final HandlerThread thread;
    private final PlayerHandler handler;

    /**
     * Starts a dedicated HandlerThread and binds the handler to its looper; release quits this
     * thread.
     */
    public AudioPlayer(Context context, PlaylistItem[] items) {
        this.context = context;
        this.items = items;
        this.thread = new HandlerThread(TAG);
        thread.start();
        handler = new PlayerHandler(context, thread.getLooper());
    }

    /**
     * Only the first clip of an item is created here, which attaches the completion listener and
     * moves state to STOPPED; the other clips get their listener in onCompletion just before they
     * start.
     */
    private MediaPlayer createPlayer(int soundsResId) {
        MediaPlayer sound = loadPlayer(soundsResId);

        sound.setOnCompletionListener(this);
        state = PlayerState.STOPPED;
        return sound;
    }

    private void releasePlayer(MediaPlayer player) {
        if (player != null) {
            player.release();
        }
    }

    private MediaPlayer loadPlayer(int resId) {
        MediaPlayer player = MediaPlayer.create(context, resId);
        player.setVolume(1.0f, 1.0f);
        return player;
    }

    /**
     * Wraps only one step past either end: with three items, -1 gives 2 and 3 gives 0, and any
     * other value is stored unchanged.
     */
    private void setTrackIndex(int trackIndex) {
        if (trackIndex < 0) {
            this.trackIndex = items.length - 1;
        } else if (items.length == trackIndex) {
            this.trackIndex = 0;
        } else {
            this.trackIndex = trackIndex;
        }
    }

    /**
     * Same wrapping as setTrackIndex, but returns the result instead of storing it.
     */
    private int wrapIndex(int index) {
        if (index < 0) {
            index = items.length - 1;
        } else if (items.length == index) {
            index = 0;
        }
        return index;
    }

    private void releasePlayers() {
        // UNINITIALIZED is the signal that play and restartPlayback use to decide whether the
        // players must be rebuilt.
        state = PlayerState.UNINITIALIZED;

        if (players != null) {
            for (MediaPlayer player : players) {
                releasePlayer(player);
            }
        }
    }

    // One intro player, repeatCount base players and one outro player.
    private void preparePlayers() {
        // Clears anything still queued on the handler thread before the array is replaced.
        handler.removeCallbacksAndMessages(null);
        playerIndex = 0;
        completedDuration = 0;
        PlaylistItem item = items[trackIndex];

        Track track = item.getTrack();

        // For example, a repeat count of 3 gives 5 players: index 0 intro, 1 to 3 base, 4 outro.
        int count = item.getRepeatCount() + 2;
        players = new MediaPlayer[count];
        players[0] = createPlayer(track.getIntroResId());

        for (int i = 1; i < count - 1; i++) {
            handler.sendLoad(players, i, track.getBaseResId());
        }

        handler.sendLoad(players, count - 1, track.getOuttroResId());
    }

    /**
     * Needs prepared players; right after preparePlayers, playerIndex is 0, so the intro starts.
     */
    private void startPlayback() {
        players[playerIndex].start();
        state = PlayerState.PLAYING;
    }

    private void notifyTrackChanged() {
        listener.onTrackChanged(getCurrentItem().getTrack());
    }

    private void advanceTrack() {
        trackIndex = wrapIndex(trackIndex + 1);
    }

    /**
     * Rebuilds players for the new trackIndex only if players existed, and resumes only if it was
     * playing, so a paused track comes back STOPPED at its intro; the listener hears of the change
     * in every case.
     */
    private void restartPlayback() {
        if (PlayerState.UNINITIALIZED != state) {
            PlayerState previousState = state;

            releasePlayers();
            preparePlayers();

            if (PlayerState.PLAYING == previousState) {
                startPlayback();
            }
        }
        notifyTrackChanged();
    }

    private PlayerListener createNoopListener() {
        return new PlayerListener() {
            @Override
            public void onTrackChanged(Track track) {

            }

            @Override
            public void onTrackFinished() {

            }

            @Override
            public void onStopped() {

            }
        };
    }

    @Override
    public void release() {
        // Releases the players first, then clears the handler queue and quits its thread.
        releasePlayers();
        handler.removeCallbacksAndMessages(null);
        thread.quit();
        context = null;
    }

    @Override
    public void setListener(PlayerListener listener) {
        if (listener == null) {
            this.listener = createNoopListener();
        } else {
            this.listener = listener;
        }
    }

    @Override
    public void setLooping(boolean loop) {
        this.loop = loop;
    }

    @Override
    public void play() {

        // Starts from UNINITIALIZED after preparing, or from PAUSED and STOPPED (a paused track
        // that previous or next prepared again). In PLAYING it does nothing.
        if (PlayerState.UNINITIALIZED == state) {
            preparePlayers();
            startPlayback();
        } else if (PlayerState.PAUSED == state || PlayerState.STOPPED == state) {
            startPlayback();
        }
    }

    @Override
    public void pause() {
        if (PlayerState.PLAYING == state) {
            players[playerIndex].pause();
            state = PlayerState.PAUSED;
        }
    }

    @Override
    public void stop() {
        // Releases in every state but UNINITIALIZED, so a later play prepares the current item
        // from its intro; onStopped is called only when players were released.
        if (PlayerState.PLAYING == state || PlayerState.PAUSED == state || PlayerState.STOPPED == state) {
            releasePlayers();
            listener.onStopped();
        }
    }

    @Override
    public void previous() {
        // Steps back one item with wrap-around, from 0 to the last; setTrackIndex then leaves the
        // already wrapped index as it is.
        trackIndex = wrapIndex(trackIndex - 1);
        setTrackIndex(trackIndex);
        restartPlayback();
    }

    @Override
    public void next() {
        advanceTrack();
        setTrackIndex(trackIndex);
        restartPlayback();
    }

    @Override
    public PlayerState getState() {
        return state;
    }

    @Override
    public PlaylistItem getCurrentItem() {
        return items[trackIndex];
    }

    /**
     * Position within the current item: an intro of 10000 ms already finished plus 2500 ms into
     * the first base clip gives 12500. A reported -1 counts as 0, and a missing array, a released
     * player or an index past the end returns only the finished total.
     */
    @Override
    public long getPosition() {
        long currentDuration;

        try {
            currentDuration = players[playerIndex].getCurrentPosition();
            if (-1 == currentDuration) {
                currentDuration = 0;
            }
            currentDuration += completedDuration;
        } catch (IllegalStateException | NullPointerException | ArrayIndexOutOfBoundsException e) {
            currentDuration = completedDuration;
        }

        return currentDuration;
    }

    /**
     * Called for each finished clip: its duration is added and its player released. While clips
     * remain, the next clip gets this listener and starts. After the outro, trackIndex wraps
     * forward, the listener hears onTrackFinished and then onTrackChanged for the next item, and
     * playback either stops or rebuilds the players for that item and plays it.
     */
    @Override
    public void onCompletion(MediaPlayer player) {
        completedDuration += player.getDuration();
        player.release();

        playerIndex++;

        if (items[trackIndex].getRepeatCount() + 2 == playerIndex) {
            // Decided before trackIndex wraps: with three items and loop off, finishing item 2
            // stops playback while trackIndex becomes 0.
            boolean stop = items.length - 1 == trackIndex && !loop;
            completedDuration = 0;
            playerIndex = 0;

            setTrackIndex(trackIndex + 1);
            listener.onTrackFinished();
            notifyTrackChanged();

            if (stop) {
                stop();
            } else {
                releasePlayers();
                preparePlayers();
                startPlayback();
            }
        } else {
            players[playerIndex].setOnCompletionListener(this);
            players[playerIndex].start();
        }
    }

    /**
     * Builds a MediaPlayer for one array slot; a message carries the array in obj, the slot in
     * arg1 and the resource id in arg2.
     */
    private static class PlayerHandler extends Handler {
        private final Context context;

        PlayerHandler(Context context, Looper looper) {
            super(looper);
            this.context = context;
        }

        private MediaPlayer createPlayer(int sound) {
            final MediaPlayer player = MediaPlayer.create(context, sound);
            player.setVolume(1.0f, 1.0f);
            return player;
        }

        // Handles the message directly on the calling thread.
        private void sendLoad(MediaPlayer[] players, int index, int resId) {
            Message msg = obtainMessage();
            msg.obj = players;
            msg.arg1 = index;
            msg.arg2 = resId;
            handleMessage(msg);
        }

        @Override
        public void handleMessage(Message msg) {
            MediaPlayer[] players = (MediaPlayer[]) msg.obj;
            players[msg.arg1] = createPlayer(msg.arg2);
            // Returns the message to the pool once its fields have been read.
            msg.recycle();
        }
    }
}
