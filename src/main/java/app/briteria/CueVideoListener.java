/*
 * Player listener that, whenever the player reports ready, cues one video at its start, pauses the
 * player and then runs a caller-supplied callback. Every other player event is ignored.
 */
package app.briteria;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Cues the video once the player is ready, then runs the callback. */
public final class CueVideoListener implements YouTubePlayerListener {
    /**
     * Identifier passed unchanged to cueVideo on each ready event.
     */
    public final String videoId;
    /**
     * Kotlin callback invoked after cueing and pausing, once per onReady call.
     */
    public final Function0<Unit> callback;

    public CueVideoListener(String videoId, Function0<Unit> callback) {
        this.videoId = videoId;
        this.callback = callback;
    }

    /**
     * The order matters: the video is cued at 0 seconds, the player is paused, and the callback
     * runs last, so callers see a player that already holds the video.
     */
    @Override
    public final void onReady(YouTubePlayer youTubePlayer) {
        youTubePlayer.cueVideo(videoId, 0.0F);
        youTubePlayer.pause();
        callback.invoke();
    }

    /**
     * The remaining callbacks are empty because only readiness drives this listener.
     */
    @Override
    public final void onApiChange(YouTubePlayer youTubePlayer) {
    }

    @Override
    public final void onCurrentSecond(YouTubePlayer youTubePlayer, float value) {
    }

    @Override
    public final void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
    }

    @Override
    public final void onPlaybackQualityChange(YouTubePlayer youTubePlayer, PlayerConstants.PlaybackQuality playbackQuality) {
    }

    @Override
    public final void onVideoId(YouTubePlayer youTubePlayer, String id) {
    }

    @Override
    public final void onVideoDuration(YouTubePlayer youTubePlayer, float value) {
    }

    @Override
    public final void onVideoLoadedFraction(YouTubePlayer youTubePlayer, float value) {
    }

    @Override
    public final void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {
    }

    @Override
    public final void onPlaybackRateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlaybackRate playbackRate) {
    }
}
