/*
 * Gives the video screen typed access to every view of its layout, so its code reaches the player
 * frame, action buttons, status strips and related list without lookups by id. A subclass passes
 * the root view and each found view to the constructor, which keeps them in public final fields.
 * The fields never change after construction, so a reference taken once stays valid for the
 * binding's life. Other work, such as tracking observable fields, belongs to ViewDataBinding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of activity_video, the screen VideoActivity plays a video on: the player, the
 * download/saved/loading strips, the action buttons and the related list.
 */
public abstract class VideoBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView titleView;
    public final TextView subtitleView;
    public final FrameLayout playerContainer;
    public final FrameLayout playerFrame;
    public final Button playButton;
    public final ImageView playImage;
    public final Button repostButton;
    public final Button saveButton;
    public final Button shareButton;
    public final Button whatsAppButton;
    public final Button copyButton;
    public final LinearLayout downloadLayout;
    public final LinearLayout savedLayout;
    public final LinearLayout loadingLayout;
    public final RecyclerView relatedRecycler;
    public final ContentLoadingProgressBar progressIndicator;
    public final View progressOverlay;
    /**
     * The views arrive in a fixed order that matches the field list. Swapping two of the same
     * type, such as two Buttons, would still compile but bind the wrong view. _localFieldCount
     * goes unchanged to ViewDataBinding.
     */
    protected VideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
        , TextView titleView
        , TextView subtitleView
        , FrameLayout playerContainer
        , FrameLayout playerFrame
        , Button playButton
        , ImageView playImage
        , Button repostButton
        , Button saveButton
        , Button shareButton
        , Button whatsAppButton
        , Button copyButton
        , LinearLayout downloadLayout
        , LinearLayout savedLayout
        , LinearLayout loadingLayout
        , RecyclerView relatedRecycler
        , ContentLoadingProgressBar progressIndicator
        , View progressOverlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.playerContainer = playerContainer;
        this.playerFrame = playerFrame;
        this.playButton = playButton;
        this.playImage = playImage;
        this.repostButton = repostButton;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
        this.whatsAppButton = whatsAppButton;
        this.copyButton = copyButton;
        this.downloadLayout = downloadLayout;
        this.savedLayout = savedLayout;
        this.loadingLayout = loadingLayout;
        this.relatedRecycler = relatedRecycler;
        this.progressIndicator = progressIndicator;
        this.progressOverlay = progressOverlay;
    }
}
