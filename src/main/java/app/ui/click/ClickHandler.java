package app.ui.click;

import app.callbacks.ClickCallbackListener;

/**
 * A binding that handles its own views' clicks: its ClickCallback listeners hand the clicked
 * view's id to {@link #onClick(int)}.
 */
public interface ClickHandler extends ClickCallbackListener {
}
