/*
 * Binds a video screen with a back button and a player view. setVideoInfo sets bit 2, and d0
 * decides the player's visibility from it. setSearchView sets bit 32, which d0 never tests,
 * because the search view is read only when the back button is clicked. The title, playing, status
 * and favorite setters only store their values. Nothing is observed, so onFieldChange always
 * returns false.
 */
package app.databinding;

public final class VideoPlayerBinding extends VideoDetailBinding implements click.ClickHandler.ClickCallback {

    public static final android.util.SparseIntArray VIEWS_WITH_IDS;

    public final click.ClickHandler clickListener1;
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(fr.midazo.str.edf.R.id.btn_faq, 3);
    }

    public VideoPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Four slots: 0 is the root layout, 1 the player view, 2 the back button and 3 a view
        // located by id that is not kept as a field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    private VideoPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The ten nulls fill superclass view arguments for which this layout has no view.
        super(bindingComponent, root, ((androidx.appcompat.widget.AppCompatImageButton) bindings[2])
            , null, null, null, null, null, null, null, null, null, null
            , ((com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[1])
            );
        this.backButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.playerView.setTag(null);
        root.setTag(fr.midazo.str.edf.R.id.dataBinding, this);
        // listeners
        this.clickListener1 = new click.ClickHandler(this, 1);
        j0();
    }

    @Override
    public void d0() {
        final long dirtyFlags;
        app.tracking.ProcessType VideoInfo = null;
        boolean playerVisible = false;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoInfo = this.mVideoInfo;
        // the player is only shown for the TIC report
        if ((dirtyFlags & 130) != 0 && VideoInfo == app.tracking.ProcessType.TIC_REPORT) {
            playerVisible = true;
        }
        if ((dirtyFlags & 128) != 0) {

            // Attached only on the full rebind requested by j0.
            this.backButton.setOnClickListener(this.clickListener1);
        }
        // 130 is 128|2. Example: setVideoInfo with null or any value other than TIC_REPORT sets
        // bit 2 and passes false here; the first pass after construction also passes false unless
        // the video info was already TIC_REPORT.
        if ((dirtyFlags & 130) != 0) {

            androidx.activity.n_2.X(this.playerView, playerVisible);
        }
    }

    @Override
    public boolean h0() {

        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void j0() {
        synchronized(this) {
            dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts 6 for the video info and 36 for the search view; any other id returns false.
        if (6 == variableId) setVideoInfo((app.tracking.ProcessType) variable);
        else if (36 == variableId) setSearchView((fr.midazo.str.ui.erlinstallation.UISearchLinky) variable);
        else return false;
        return true;
    }

    @Override
    public void setVideoInfo(app.tracking.ProcessType VideoInfo) {
        this.mVideoInfo = VideoInfo;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSearchView(fr.midazo.str.ui.erlinstallation.UISearchLinky SearchView) {
        this.mSearchView = SearchView;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        // Unlike the two setters above, these four neither set a dirty bit nor request a rebind,
        // so d0 never reacts to them.
        this.mTitle = Title;
    }
    @Override
    public void setPlaying(java.lang.Boolean Playing) {
        this.mPlaying = Playing;
    }
    @Override
    public void setVideoStatus(app.tracking.AudioChannel VideoStatus) {
        this.mVideoStatus = VideoStatus;
    }
    @Override
    public void setFavorite(java.lang.Boolean Favorite) {
        this.mFavorite = Favorite;
    }

    @Override
    public final void onClick(int sourceId) {
        // localize variables for thread safety
        fr.midazo.str.ui.erlinstallation.UISearchLinky cachedSearchView = this.mSearchView;
        boolean searchViewNotNull = false;
        searchViewNotNull = (cachedSearchView) != (null);
        // The field is read once into a local; with no search view set, a back-button click does
        // nothing, and otherwise it calls toggleFullScreen on it.
        if (searchViewNotNull) {

            cachedSearchView.toggleFullScreen();
        }
    }
}
