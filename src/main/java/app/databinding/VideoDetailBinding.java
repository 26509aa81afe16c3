/*
 * Abstract binding for the fragment_search_linky layout with twelve views: an image button, two
 * buttons, two images, six text views and a YouTubePlayerView. It declares setters for a title, a
 * ProcessType video info, favourite and playing flags, an AudioChannel status and a UISearchLinky.
 * The static inflate method creates the concrete binding, and the two getters return the
 * m-prefixed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import fr.midazo.str.ui.erlinstallation.UISearchLinky;
import app.tracking.AudioChannel;
import app.tracking.ProcessType;

public abstract class VideoDetailBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public UISearchLinky mSearchView;
    public ProcessType mVideoInfo;
    public String mTitle;
    /**
     * mFavorite and mPlaying are boxed Boolean, so they can hold null as well as true or false.
     */
    public Boolean mFavorite;
    public AudioChannel mVideoStatus;
    public Boolean mPlaying;
    public final AppCompatImageButton backButton;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final TextView titleText;
    public final AppCompatImageView thumbnailImage;
    public final AppCompatImageView shareImage;
    public final TextView durationText;
    public final TextView viewsText;
    public final TextView dateText;
    public final TextView channelText;
    public final TextView descriptionText;
    public final YouTubePlayerView playerView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments are stored in order under new names: cardRow becomes primaryButton,
     * discoverTextView becomes titleText, playListButton becomes shareImage and textAdvertTextView
     * becomes descriptionText, so argument position decides each field.
     */
    public VideoDetailBinding(
            Object bindings,
            View root,
            AppCompatImageButton backButton,
            AppCompatButton cardRow,
            AppCompatButton cardColumn,
            TextView discoverTextView,
            AppCompatImageView imageView,
            AppCompatImageView playListButton,
            TextView playListDuration,
            TextView playListIdentifier,
            TextView playListLabel,
            TextView playListMetadata,
            TextView textAdvertTextView,
            YouTubePlayerView youtubePlayerView) {
        super(0, root, bindings);
        this.backButton = backButton;
        this.primaryButton = cardRow;
        this.secondaryButton = cardColumn;
        this.titleText = discoverTextView;
        this.thumbnailImage = imageView;
        this.shareImage = playListButton;
        this.durationText = playListDuration;
        this.viewsText = playListIdentifier;
        this.dateText = playListLabel;
        this.channelText = playListMetadata;
        this.descriptionText = textAdvertTextView;
        this.playerView = youtubePlayerView;
    }

    public abstract void setTitle(String title);

    public abstract void setVideoInfo(ProcessType videoInfo);

    public abstract void setFavorite(Boolean favorite);

    public abstract void setPlaying(Boolean playing);

    public abstract void setVideoStatus(AudioChannel videoStatus);

    public abstract void setSearchView(UISearchLinky searchView);

    /**
     * Returns mSearchView as last stored; the abstract setSearchView shows no assignment, so its
     * content depends on the subclass.
     */
    public UISearchLinky getSearchView() {
        return mSearchView;
    }

    public ProcessType getVideoInfo() {
        return mVideoInfo;
    }

    /**
     * With attachToRoot false the view is inflated without being added to root, and the result
     * takes this method's return type.
     */
    public static VideoDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.midazo.str.edf.R.layout.fragment_search_linky, root, attachToRoot);
    }
}
