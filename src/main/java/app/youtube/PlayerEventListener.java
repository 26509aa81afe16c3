package app.youtube;

import v4.ApiChange;
import v4.PlaybackError;
import v4.PlaybackQuality;
import v4.PlaybackState;
import v4.VideoPlayer;

/**
 * Receives player events. Each method is passed the player that raised the event.
 * AbstractPlayerEventListener supplies defaults for all ten methods.
 */
public interface PlayerEventListener {
    void onReady(VideoPlayer youTubePlayer);

    void onStateChange(VideoPlayer youTubePlayer, PlaybackState state);

    void onPlaybackQualityChange(VideoPlayer youTubePlayer, PlaybackQuality playbackQuality);

    void onPlaybackRateChange(VideoPlayer youTubePlayer, float playbackRate);

    void onError(VideoPlayer youTubePlayer, PlaybackError error);

    void onCurrentSecond(VideoPlayer youTubePlayer, float second);

    void onVideoLoadedFraction(VideoPlayer youTubePlayer, float loadedFraction);

    void onVideoId(VideoPlayer youTubePlayer, String videoId);

    void onApiChange(VideoPlayer youTubePlayer, ApiChange apiChange);

    void onPlayerStopped(VideoPlayer youTubePlayer);
}
