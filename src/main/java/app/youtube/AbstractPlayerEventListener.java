/*
 * Implements every PlayerEventListener callback with a body that only passes the player and its
 * parameter name to Intrinsics.e, so subclasses override just the callbacks they need. Five
 * callbacks are final: onReady, onStateChange, onError, onCurrentSecond and onVideoLoadedFraction.
 * The other five stay open: onPlaybackQualityChange, onPlaybackRateChange, onVideoId, onApiChange
 * and onPlayerStopped.
 */
package app.youtube;

import internal.Intrinsics;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public abstract class AbstractPlayerEventListener implements PlayerEventListener {
    /**
     * Final, so a subclass cannot react to the player becoming ready through this listener.
     */
    @Override
    public final void onReady(final YouTubePlayer youTubePlayer) {
        Intrinsics.e(youTubePlayer, "youTubePlayer");
    }

    @Override
    public final void onStateChange(
            final YouTubePlayer youTubePlayer,
            final PlayerState state) {
        Intrinsics.e(youTubePlayer, "youTubePlayer");
    }

    @Override
    public void onPlaybackQualityChange(final YouTubePlayer youTubePlayer,
                                        final PlaybackQuality playbackQuality) {
        Intrinsics.e(youTubePlayer, "youTubePlayer");
    }

    @Override
    public void onPlaybackRateChange(final YouTubePlayer youTubePlayer,
                                     final float playbackRate) {
        Intrinsics.e(youTubePlayer, "youTubePlayer");
    }

    @Override
    public final void onError(
            final YouTubePlayer youTubePlayer,
            final PlayerError error) {
        Intrinsics.e(youTubePlayer, "youTubePlayer");
    }

    @Override
    public final void onCurrentSecond(
            final YouTubePlayer youTubePlayer,
            final float second) {
        Intrinsics.e(youTubePlayer, "youTubePlayer");
    }

    @Override
    public final void onVideoLoadedFraction(
            final YouTubePlayer youTubePlayer,
            final float loadedFraction) {
        Intrinsics.e(youTubePlayer, "youTubePlayer");
    }

    /**
     * Overridable, like the quality, rate, API change and stopped callbacks; an override replaces
     * the Intrinsics.e call as well.
     */
    @Override
    public void onVideoId(
            final YouTubePlayer youTubePlayer,
            final String videoId) {
        Intrinsics.e(youTubePlayer, "youTubePlayer");
    }

    @Override
    public void onApiChange(
            final YouTubePlayer youTubePlayer) {
        Intrinsics.e(youTubePlayer, "youTubePlayer");
    }

    @Override
    public void onPlayerStopped(final YouTubePlayer youTubePlayer) {
        Intrinsics.e(youTubePlayer, "youTubePlayer");
    }
}
