package callback;

import app.callbacks.ClickCallbackListener;

/**
 * A binding that receives its views' clicks by source id, as ClickCallbackListener does.
 */
public interface BindingCallback extends ClickCallbackListener {
}
