/*
 * Sizes a single widget view from a PortfolioEmptyBinding model. setVariable registers the model
 * as an observable under local id 0, and onFieldChange turns its changes into dirty bits.
 * executeBindings then writes the model's empty height into the view's layout height. Bit 0x1
 * means the model was replaced or changed as a whole, 0x2 means field 51 changed and 0x4 means a
 * full invalidate.
 */
package app.binding

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.portfolio.widget.PortfolioEmptyBinding

class PortfolioItemBindingImpl private constructor(
  view: View,
  bindings: Array<Any?>,
) :
  PortfolioItemBinding(view, null) {
  @JvmField
  var mDirtyFlags: Long = -1L

  @JvmField
  val widgetView: View

  public constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 1, null, null))

  init {
    this.widgetView = bindings[0] as View
    this.widgetView.setTag(null)
    view.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  /**
   * Generic variable setter. Any type other than PortfolioEmptyBinding throws. Slot 0 routes the
   * model's property changes through onFieldChange().
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    val model = variable as PortfolioEmptyBinding?
    updateRegistration(0, model)
    this.viewModel = model
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(179)
    requestRebind()
    return true
  }

  /** executeBindings runs the data binding. */
  override fun executeBindings() {
    val dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val viewModel = this.viewModel
    // 0x7 covers all three bits, so any change recomputes the height.
    val heightFlags = dirtyFlags and 0x7L
    var modelEmptyHeight = 0
    if (heightFlags != 0L) {
      // A missing model or a null height unboxes to 0, which collapses the view. Example: an empty
      // height of 240 sets layoutParams.height to 240 pixels.
      modelEmptyHeight = ViewDataBinding.safeUnbox(if (viewModel != null) {
        viewModel.getEmptyHeight()
      }
      else {
        null
      })
    }
    if (heightFlags != 0L) {
      val view = this.widgetView
      // Assigning the params back, rather than only changing them, makes the view request a new
      // layout with the new height.
      val layoutParams: ViewGroup.LayoutParams = view.layoutParams
      layoutParams.height = modelEmptyHeight
      view.layoutParams = layoutParams
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * Sets only 0x4, which still falls inside the 0x7 mask, so the height is recomputed on the next
   * pass.
   */
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L
    }
    requestRebind()
  }

  /**
   * Only local id 0, the model, is observed. Field ids other than 0 and 51 are ignored and return
   * false.
   */
  override fun onFieldChange(
    localFieldId: Int,
    obj: Any?,
    fieldId: Int,
  ): Boolean {

    when (localFieldId) {
      0 -> {
        when (fieldId) {
          0 -> {
            synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
          }
          51 -> {
            synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
          }
        }
        return false
      }
    }
    return false
  }
}
