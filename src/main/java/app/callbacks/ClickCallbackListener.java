package app.callbacks;

/**
 * Receives the clicks of a binding's views; sourceId tells which view was clicked.
 */
public interface ClickCallbackListener {
   void onClick(int sourceId);
}
