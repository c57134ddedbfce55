package unnamed;

import cn.jzvd.JZUserAction;

/**
 * Hears the player's user events (start, pause, seek, fullscreen...): JZ's JZUserAction under the
 * app's name.
 */
public interface PlayerUserAction extends JZUserAction {
}
