/*
 * Keeps the latest player state reported through four overridden callbacks: the playing flag, the
 * player type, a float seconds value and the video id. Each callback overwrites its field with the
 * newest value.
 */
package app.youtube2;

import r6.Intrinsics;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public final class YouTubePlayerStateListener extends AbstractYouTubePlayerListener {
	public boolean isPlaying;
	public PlayerError playerType;
	public String videoId;
	public float videoDuration;
	public boolean isLoaded;

	@Override
	public final void onStateChange(YouTubePlayer youTubePlayer, PlayerState playbackQuality)
	{
		Intrinsics.e(youTubePlayer, "youTubePlayer");
		// Only ordinals 2, 3 and 4 change isPlaying. Ordinal 3 sets it true, and 2 and 4 set it
		// false; any other ordinal keeps the previous value.
		switch (playbackQuality.ordinal()) {
			case 2:
				this.isPlaying = false;
				break;
			case 3:
				this.isPlaying = true;
				break;
			case 4:
				this.isPlaying = false;
				break;
		}
	}

	@Override
	public final void onError(YouTubePlayer youTubePlayer, PlayerError playerType)
	{
		Intrinsics.e(youTubePlayer, "youTubePlayer");
		// Other player types are ignored, so playerType stays null until HTML_5_PLAYER is
		// reported.
		if (playerType == PlayerError.HTML_5_PLAYER) {
			this.playerType = playerType;
		}
	}

	@Override
	public final void onVideoDuration(YouTubePlayer youTubePlayer,
		float second)
	{
		Intrinsics.e(youTubePlayer, "youTubePlayer");
		this.videoDuration = second;
	}

	@Override
	public final void onVideoId(YouTubePlayer youTubePlayer, String videoId0)
	{
		Intrinsics.e(youTubePlayer, "youTubePlayer");
		this.videoId = videoId0;
	}
}
