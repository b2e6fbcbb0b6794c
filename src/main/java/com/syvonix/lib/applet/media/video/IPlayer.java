/*
 * One player of the player service, addressed by page id and player id: its source, transport
 * controls, state queries and the callbacks it reports through. States: 0 idle (no source),
 * 1 source set, 2 preparing, 3 prepared, 4 playing, 5 paused, 6 stopped, 7 completed, 8 error.
 * The service runs in the app's process, so the Stub is handed over as a local binder.
 */
package com.syvonix.lib.applet.media.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.view.Surface;

public interface IPlayer extends IInterface {

    int getPageId();

    String getPlayerId();

    /** The name of the engine behind the player. */
    String getTag();

    int getState();

    int getDuration();

    int getCurrentPosition();

    int getVideoWidth();

    int getVideoHeight();

    boolean isPlaying();

    boolean isPaused();

    boolean isMuted();

    boolean isInBackgroundPlayback();

    void setup(VideoPlayerConfig config);

    void setDataSource(String source);

    void prepareAsyncWithCallback(PreparedCallback callback);

    void start();

    void restart();

    void pause();

    void stop();

    void reset();

    void release();

    void seekTo(int position);

    void setSurface(Surface surface);

    void setPlaybackSpeed(float speed);

    /** What the media notification shows: title, poster (URL or local path) and duration. */
    void setPlaybackInfo(String title, String poster, int duration);

    void setMuted(boolean muted);

    void setLooping(boolean looping);

    void startBackgroundPlayback();

    void stopBackgroundPlayback(Surface surface);

    void onVideoViewPause();

    void onVideoViewResume();

    void setOnStateChangeCallback(StateChangeListeners listener);

    void setOnPositionChangeCallback(PositionChangeListeners listener);

    void setOnBackgroundPlaybackListener(BackgroundPlaybackListeners listener);

    void setOnPreparedListener(PreparedListeners listener);

    void setOnInfoListener(InfoListeners listener);

    void setOnBufferingUpdateListener(BufferingListeners listener);

    void setOnSeekCompleteListener(SeekCompleteListeners listener);

    void setOnCompletionListener(CompletionListeners listener);

    void setOnErrorListener(ErrorListeners listener);

    abstract class Stub extends Binder implements IPlayer {

        private static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.IPlayer";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPlayer asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IPlayer) return (IPlayer) local;
            throw new IllegalArgumentException("IPlayer is only served in-process");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
