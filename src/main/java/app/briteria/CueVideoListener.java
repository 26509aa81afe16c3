package app.briteria;

/** Cues the video once the player is ready, then runs the callback. */
public final class CueVideoListener implements w4.d_2 {
    /**
     * The video is cued at 0 seconds in j; every other player event is ignored.
     */
    public final String videoId;
    public final q6.a_2<h6.j_2> callback;

    public CueVideoListener(String videoId, q6.a_2<h6.j_2> callback) {
        this.videoId = videoId;
        this.callback = callback;
    }

    /**
     * Runs once the player is ready: cues the video, calls c on the player, then runs the
     * callback, in that order, so the callback sees the video already cued.
     */
    @Override
    public final void j(v4.e_2 youTubePlayer) {
        youTubePlayer.f(videoId, 0.0F);
        youTubePlayer.c();
        callback.b();
    }

    @Override
    public final void a(v4.e_2 youTubePlayer) {
    }

    @Override
    public final void b(v4.e_2 youTubePlayer, float value) {
    }

    @Override
    public final void c(v4.e_2 youTubePlayer, v4.d_2 state) {
    }

    @Override
    public final void d(v4.e_2 youTubePlayer, v4.b_2 playbackQuality) {
    }

    @Override
    public final void e(v4.e_2 youTubePlayer, String id) {
    }

    @Override
    public final void f(v4.e_2 youTubePlayer, float value) {
    }

    @Override
    public final void g(v4.e_2 youTubePlayer, float value) {
    }

    @Override
    public final void h(v4.e_2 youTubePlayer, v4.a_2 error) {
    }

    @Override
    public final void i(v4.e_2 youTubePlayer, v4.c_2 playbackRate) {
    }
}
