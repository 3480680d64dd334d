/*
 * Binds the news editorials screen to an EditorialsViewModel: a header of four optional texts, a
 * list of articles, a progress bar, an error flag and an included empty-screen layout. Three
 * LiveData values (error, articles and loading) are observed under local ids 0, 1 and 2.
 * onFieldChange turns their changes into dirty bits 0x1, 0x2 and 0x4, and invalidateAll sets 0x10.
 * executeBindings reads the bits, re-registers and reads only the affected LiveData, updates the
 * matching views and finally runs the included binding. Invalidation, pending checks and the
 * lifecycle owner are passed on to the included binding so it stays in step with this one.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.news.editorials.EditorialsViewBinder
import identity.Identifiable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.features.all.news.editorials.EditorialsViewModel
import com.tormetor.android.stocks.common.utils.extension.BoxedStringBindingAdapters
import androidx.core.view.isGone
import com.google.android.material.appbar.AppBarLayout

class NewsEditorialsBinding private constructor(
  view: View,
  bindings: Array<Any?>,
) :
  EditorialsBinding(
    null,
    view,
    bindings[11] as AppBarLayout?,
    bindings[8] as TextView?,
    bindings[7] as TextView?,
    bindings[5] as TextView?,
    bindings[9] as ProgressBar?,
    bindings[2] as RecyclerView?,
    bindings[6] as TextView?,
    bindings[4] as TextView?,
    bindings[3] as TextView?,
    bindings[13] as Toolbar?,
    bindings[14] as View?,
  ) {
  /**
   * Dirty bits: 0x1 error, 0x2 articles, 0x4 loading, 0x10 full invalidate. Bit 0x8 is also part
   * of the header mask and of every LiveData mask in executeBindings. The field starts at -1, and
   * init replaces it with 0x10.
   */
  @JvmField
  var mDirtyFlags: Long = -1L

  /**
   * Binding of the included empty-screen layout, taken from mapped index 10. It receives the view
   * model in executeBindings and is rebound, invalidated and checked along with this binding.
   */
  @JvmField
  val emptyStateBinding: NewsEmptyScreenBinding?

  public constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 15, INCLUDES, VIEW_ID_MAP))

  init {
    this.titleText.setTag(null)
    this.subtitleText.setTag(null)
    this.dateText.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    (bindings[1] as CoordinatorLayout).setTag(null)
    this.emptyStateBinding = bindings[10] as NewsEmptyScreenBinding?
    if (emptyStateBinding != null) {
      // Marks this binding as the container of the included layout.
      setContainedBinding(emptyStateBinding)
    }
    this.progressBar.setTag(null)
    this.recyclerView.setTag(null)
    this.headerText.setTag(null)
    this.footerText.setTag(null)
    this.actionText.setTag(null)
    view.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    return false
  }

  /**
   * Field id 0 is the whole-value change reported by a LiveData registration. Any other id is
   * ignored and returns false, so no rebind is requested.
   */
  fun onChangeModelLoading(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x4L
          return true
        }
      }
    }
    return false
  }

  fun onChangeModelArticles(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
          return true
        }
      }
    }
    return false
  }

  /** executeBindings runs the data binding. */
  override fun executeBindings() {
    val dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val model: EditorialsViewModel? = mViewModel
    var headerSubtitle: BoxedString? = null
    var headerDate: BoxedString? = null
    var headerTitle: BoxedString? = null
    var headerCaption: BoxedString? = null
    var articles: List<*>? = null
    var emptyCaption = false
    var modelLoadingInverse = false
    var emptySubtitle = false
    var emptyDate = false
    var emptyTitle = false
    var modelErrorValue = false

    // 0x1f is the union of every mask below, so the model is read only when at least one group is
    // dirty.
    if ((dirtyFlags and 0x1fL) != 0L) {
      // The error group reruns on its own change (0x1), on 0x8 or on a full invalidate (0x10).
      if ((dirtyFlags and 0x19L) != 0L) {
        val modelError = if (model != null) {
          model.error
        } else {
          null
        }
        // Local id 0 routes changes to case 0 in onFieldChange(), which sets 0x1. Passing null when there is
        // no model drops the earlier observer.
        updateLiveDataRegistration(0, modelError)

        // safeUnbox turns a missing model or a null LiveData value into false, so the list stays
        // visible in that case.
        modelErrorValue = ViewDataBinding.safeUnbox(if (modelError != null) {
          modelError.value
        } else {
          null
        })
      }

      // Header texts are read directly from model.header without any observer, so they refresh
      // only on bit 0x8 or 0x10. Each empty flag is true when its text is null, and the view that
      // shows that text is then hidden.
      if ((dirtyFlags and 0x18L) != 0L) {
        val modelHeader = if (model != null) {
          model.header
        } else {
          null
        }

        if (modelHeader != null) {
          headerSubtitle = modelHeader.subtitle
          headerDate = modelHeader.date
          headerTitle = modelHeader.title
          headerCaption = modelHeader.caption
        }
        emptySubtitle = (headerSubtitle == null)
        emptyDate = (headerDate == null)
        emptyTitle = (headerTitle == null)
        emptyCaption = (headerCaption == null)
      }

      if ((dirtyFlags and 0x1aL) != 0L) {
        val modelArticles = if (model != null) {
          model.articles
        } else {
          null
        }
        // Re-registering on every pass keeps the observer on the current articles LiveData; a null
        // model drops the earlier observer and leaves articles null.
        updateLiveDataRegistration(1, modelArticles)

        articles = if (modelArticles != null) {
          modelArticles.value
        } else {
          null
        }
      }

      if ((dirtyFlags and 0x1cL) != 0L) {
        val modelLoading = if (model != null) {
          model.loading
        } else {
          null
        }
        updateLiveDataRegistration(2, modelLoading)

        // Loading is inverted for the progress bar. When loading is true this value is false and
        // the bar is shown; a null value counts as not loading, so the bar is hidden.
        modelLoadingInverse = ViewDataBinding.safeUnbox(
          !ViewDataBinding.safeUnbox(modelLoading?.value))
      }
    }
    // The header views and the included empty screen are updated together because both depend only
    // on the model, not on any LiveData.
    if ((dirtyFlags and 0x18L) != 0L) {
      BoxedStringBindingAdapters.setText(this.titleText, headerTitle)
      this.titleText.isGone = emptyTitle
      BoxedStringBindingAdapters.setText(this.subtitleText, headerSubtitle)
      this.subtitleText.isGone = emptySubtitle
      BoxedStringBindingAdapters.setText(this.dateText, headerDate)
      this.dateText.isGone = emptyDate
      emptyStateBinding!!.setViewModel(model)
      BoxedStringBindingAdapters.setText(this.headerText, headerCaption)
      this.headerText.isGone = emptyCaption
      BoxedStringBindingAdapters.setText(this.footerText, headerTitle)
      this.footerText.isGone = emptyTitle
      BoxedStringBindingAdapters.setText(this.actionText, headerSubtitle)
      this.actionText.isGone = emptySubtitle
    }
    if ((dirtyFlags and 0x1cL) != 0L) {
      this.progressBar.isGone = modelLoadingInverse
    }
    // Articles are handed over only when the list is non-null and the RecyclerView's adapter is an
    // EditorialsViewBinder; otherwise the adapter keeps its current items. The cast to
    // Identifiable is unchecked, so every element must implement it.
    if ((dirtyFlags and 0x1aL) != 0L) {
      val recycler = this.recyclerView
      if (articles != null) {
        val adapter = recycler.adapter
        val itemsAdapter: EditorialsViewBinder? = adapter as? EditorialsViewBinder
        if (itemsAdapter != null) {
          @Suppress("UNCHECKED_CAST")
          itemsAdapter.items = articles as List<Identifiable>
        }
      }
    }
    // Nested scrolling is turned off once per full invalidate, since it depends on no model value.
    if ((dirtyFlags and 0x10L) != 0L) {
      this.recyclerView.isNestedScrollingEnabled = false
    }
    // An error value of true hides the list; false or null shows it.
    if ((dirtyFlags and 0x19L) != 0L) {
      this.recyclerView.isGone = modelErrorValue
    }

    // The included binding runs after this one so that it sees, in the same pass, the view model
    // set above.
    ViewDataBinding.executeBindingsOn(emptyStateBinding!!)
  }

  /**
   * Returns true when this binding has any dirty bit or the included binding has pending work.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    if (emptyStateBinding!!.hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * Also invalidates the included layout so that both redraw in the next pass.
   */
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L
    }
    emptyStateBinding!!.invalidateAll()
    requestRebind()
  }

  override fun onFieldChange(
    localFieldId: Int,
    obj: Any?,
    fieldId: Int,
  ): Boolean {

    // Local ids match the updateLiveDataRegistration calls: 0 error, 1 articles, 2 loading.
    when (localFieldId) {
      0 -> {
        var changed = false
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
            changed = true
          }
        }
        return changed
      }
      1 -> {
        return this.onChangeModelArticles(fieldId)
      }
      2 -> {
        return this.onChangeModelLoading(fieldId)
      }
    }
    return false
  }

  /**
   * Passed on so that the included binding's LiveData observers follow the same lifecycle as this
   * one's.
   */
  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    emptyStateBinding!!.setLifecycleOwner(lifecycleOwner)
  }

  companion object {
    /**
     * Sized for the 15 mapped bindings. It records that child index 1, the CoordinatorLayout,
     * includes layout_empty_screen, whose binding goes to index 10.
     */
    private val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(15)

    /**
     * Maps view ids that have no binding expressions to their slots (11 to 14) in the bindings
     * array, so mapBindings can place the app bar, toolbars and shadow.
     */
    private val VIEW_ID_MAP: SparseIntArray

    init {
      val includes0 = arrayOf<String>(
        "layout_empty_screen"
      )
      INCLUDES.setIncludes(1, includes0, intArrayOf(10), intArrayOf(R.layout.layout_empty_screen))
      VIEW_ID_MAP = SparseIntArray()
      VIEW_ID_MAP.put(R.id.appbar, 11)
      VIEW_ID_MAP.put(R.id.collapsibleToolbar, 12)
      VIEW_ID_MAP.put(R.id.toolbar, 13)
      VIEW_ID_MAP.put(R.id.toolbar_shadow, 14)
    }
  }
}
