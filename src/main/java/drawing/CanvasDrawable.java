/*
 * Something with an int id that draws onto a Canvas and can be released.
 */
package drawing;

import android.graphics.Canvas;

public interface CanvasDrawable {
  int getId();
  void draw(Canvas canvas);
  void release();
}
