/*
 * Toggle state whose three checkable menu items are withBoth, withAudio and withVideo, with a
 * fixed integer literal as its menu id.
 */
package unnamed;

public final class DefaultToggleState extends ToggleStateBase {

    @Override
    public int getMenuId() {
        return 2131361856;
    }

    @Override
    protected int getPrimaryId() {
        return R.id.withBoth;
    }

    @Override
    protected int getSecondaryId() {
        return R.id.withAudio;
    }

    @Override
    protected int getTertiaryId() {
        return R.id.withVideo;
    }
}
