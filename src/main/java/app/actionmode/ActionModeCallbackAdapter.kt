/*
 * Adapts the platform's ActionMode.Callback2 to a TextActionModeCallback. Create, prepare and item
 * clicks are forwarded to it, destroy runs its optional onActionModeDestroy function, and the
 * content rectangle is copied from its Bounds.
 */
package app.actionmode

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import geometry.Bounds
import textmenu.TextActionModeCallback

class ActionModeCallbackAdapter(
  @JvmField val callback: TextActionModeCallback,
) : ActionMode.Callback2() {

  override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
    callback.onCreateActionMode(mode, menu)
    // Creation reports true whatever the wrapped callback does, so the mode is always started.
    return true
  }

  override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
    return callback.onPrepareActionMode(mode, menu)
  }

  override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
    return callback.onActionItemClicked(mode, item)
  }

  override fun onDestroyActionMode(mode: ActionMode?) {
    val onDestroy = callback.onActionModeDestroy as Function0<*>?
    onDestroy?.invoke()
  }

  override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
    // toInt truncates fractional coordinates, e.g. a left of 10.9 becomes 10; a null outRect is
    // left untouched.
    val rect = callback.rect as Bounds
    outRect?.set(
        rect.left.toInt(),
        rect.top.toInt(),
        rect.right.toInt(),
        rect.bottom.toInt()
    )
  }
}
