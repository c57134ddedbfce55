/*
 * Declares the video row's eleven view fields and assigns each once from the constructor, so
 * ItemVideoListBindingImpl decides which inflated view lands in which field. Callers read the
 * public final fields after inflation. No field can be reassigned, and a null argument leaves that
 * field null for the binding's lifetime.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.Barrier;
import android.support.constraint.Group;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

/**
 * Holds the video row's views as final fields, in constructor order. barrier and group are
 * constraint helpers typed as Barrier and Group, so subclasses must cast those slots to exactly
 * these classes.
 */
public abstract class ItemVideoListBinding extends ViewDataBinding {
    /**
     * The fields run in the same order as the constructor parameters. A subclass that reorders its
     * casts changes which view each field holds, not the field types.
     */
    public final Barrier barrier;
    public final Group group;
    public final AppCompatImageView icon;
    public final ImageView image;
    public final ImageView badge;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView descText;
    public final AppCompatTextView footerText;
    /**
     * videoLikes is typed as plain View, so it accepts any view in its slot without a narrower
     * cast.
     */
    public final View videoLikes;
    public final ImageView icDelete;
    protected ItemVideoListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier
        , Group group
        , AppCompatImageView icon
        , ImageView image
        , ImageView badge
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
        , AppCompatTextView descText
        , AppCompatTextView footerText
        , View videoLikes
        , ImageView icDelete
    ) {
        // Each field is set exactly once from the matching argument. The local field count goes to
        // the superclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.group = group;
        this.icon = icon;
        this.image = image;
        this.badge = badge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descText = descText;
        this.footerText = footerText;
        this.videoLikes = videoLikes;
        this.icDelete = icDelete;
    }
}
