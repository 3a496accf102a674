/*
 * Stand-in for BetterVideoPlayer (com.halilibo.bvpkotlin), which no registry here serves: Android's
 * own VideoView with the members the app calls. It reports preparing, prepared, started, completion
 * and errors to the callback; it has no controls and no pause of its own to report.
 */
package com.halilibo.bvpkotlin;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

public class BetterVideoPlayer extends VideoView {
    private VideoCallback callback;
    private boolean autoPlay;

    public BetterVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(mp -> {
            if (callback != null) {
                callback.onPrepared(this);
            }
            if (autoPlay) {
                start();
            }
        });
        setOnCompletionListener(mp -> {
            if (callback != null) {
                callback.onCompletion(this);
            }
        });
        setOnErrorListener((mp, what, extra) -> {
            if (callback != null) {
                callback.onError(this, new Exception("MediaPlayer error " + what + ", " + extra));
            }
            return true;
        });
    }

    public void setSource(Uri source) {
        setVideoURI(source);
        if (callback != null) {
            callback.onPreparing(this);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setCallback(VideoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void start() {
        super.start();
        if (callback != null) {
            callback.onStarted(this);
        }
    }
}
