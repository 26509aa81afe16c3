/*
 * Keeps the latest player state reported through four overridden callbacks: the playing flag, the
 * player type, a float seconds value and the video id. Each callback overwrites its field with the
 * newest value.
 */
package app.youtube2;

import r6.Intrinsics;

import v4.c_2;
import v4.d_2;
import v4.e_2;

import app.youtube.a_2;

public final class YouTubePlayerStateListener extends a_2 {
	public boolean isPlaying;
	public c_2 playerType;
	public String videoId;
	public float videoDuration;
	public boolean isLoaded;

	@Override
	public final void c(e_2 youTubePlayer, d_2 playbackQuality)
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
	public final void i(e_2 youTubePlayer, c_2 playerType)
	{
		Intrinsics.e(youTubePlayer, "youTubePlayer");
		// Other player types are ignored, so playerType stays null until HTML_5_PLAYER is
		// reported.
		if (playerType == c_2.HTML_5_PLAYER) {
			this.playerType = playerType;
		}
	}

	@Override
	public final void b(e_2 youTubePlayer,
		float second)
	{
		Intrinsics.e(youTubePlayer, "youTubePlayer");
		this.videoDuration = second;
	}

	@Override
	public final void e(e_2 youTubePlayer, String videoId0)
	{
		Intrinsics.e(youTubePlayer, "youTubePlayer");
		this.videoId = videoId0;
	}
}
