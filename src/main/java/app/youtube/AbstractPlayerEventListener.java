package app.youtube;

import internal.Intrinsics;

import v4.ApiChange;
import v4.PlaybackError;
import v4.PlaybackQuality;
import v4.PlaybackState;
import v4.VideoPlayer;

/**
 * Every default only calls Intrinsics.e with the player and its name. onReady, onStateChange,
 * onError, onCurrentSecond and onVideoLoadedFraction are final, so subclasses can override only
 * the other five methods. Those five are playback quality, playback rate, video id, API change and
 * player stopped.
 */
public abstract class AbstractPlayerEventListener implements PlayerEventListener {
    @Override
    public final void onReady(final VideoPlayer youTubePlayer) {
        Intrinsics.e(youTubePlayer, "youTubePlayer");
    }

    @Override
    public final void onStateChange(
            final VideoPlayer youTubePlayer,
            final PlaybackState state) {
        Intrinsics.e(youTubePlayer, "youTubePlayer");
    }

    @Override
    public void onPlaybackQualityChange(final VideoPlayer youTubePlayer,
                                        final PlaybackQuality playbackQuality) {
        Intrinsics.e(youTubePlayer, "youTubePlayer");
    }

    @Override
    public void onPlaybackRateChange(final VideoPlayer youTubePlayer,
                                     final float playbackRate) {
        Intrinsics.e(youTubePlayer, "youTubePlayer");
    }

    @Override
    public final void onError(
            final VideoPlayer youTubePlayer,
            final PlaybackError error) {
        Intrinsics.e(youTubePlayer, "youTubePlayer");
    }

    @Override
    public final void onCurrentSecond(
            final VideoPlayer youTubePlayer,
            final float second) {
        Intrinsics.e(youTubePlayer, "youTubePlayer");
    }

    @Override
    public final void onVideoLoadedFraction(
            final VideoPlayer youTubePlayer,
            final float loadedFraction) {
        Intrinsics.e(youTubePlayer, "youTubePlayer");
    }

    @Override
    public void onVideoId(
            final VideoPlayer youTubePlayer,
            final String videoId) {
        Intrinsics.e(youTubePlayer, "youTubePlayer");
    }

    @Override
    public void onApiChange(
            final VideoPlayer youTubePlayer,
            final ApiChange apiChange) {
        Intrinsics.e(youTubePlayer, "youTubePlayer");
    }

    @Override
    public void onPlayerStopped(final VideoPlayer youTubePlayer) {
        Intrinsics.e(youTubePlayer, "youTubePlayer");
    }
}
