/*
 * Binds a PDF viewer screen to a PdfObservableState. The document title goes to the toolbar, the
 * loading flag toggles the progress bar and the list, and a click on the image view calls the
 * state's onDismiss. setVariable registers the state at observable slot 0 and sets 0x1, and the
 * state's property changes come back through onFieldChange, which sets 0x1, 0x2 or 0x4;
 * invalidateAll sets 0x8. executeBindings takes and clears the flags under the object lock and
 * refreshes only the views whose masks match.
 */
package app.binding


import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.listener.ClickCallback
import app.callbacks.ClickCallbackListener
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.pdf.PdfObservableState
import androidx.core.view.isGone
import androidx.core.view.isInvisible

/**
 * Slot 3 of the five mapped views is the list and slot 1 is the toolbar; slots 2 and 4 are taken
 * in init.
 */
class PdfBindingImpl private constructor(view: View, os: Array<Any?>) : PdfBinding(null, view, os[3] as RecyclerView, os[1] as Toolbar), ClickCallbackListener {
    /**
     * The init block's call to invalidateAll() replaces this -1 with 0x8.
     */
    var dirtyFlags: Long = -1

    val mboundView2: ImageView
    val mboundView4: ProgressBar

    val callbackListener: ClickCallback

    /**
     * No id map is passed, so all five views are found by their layout tags.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 5, null, null))

    init {
        (os[0] as ConstraintLayout).setTag(null)
        mboundView2 = os[2] as ImageView
        mboundView2.setTag(null)
        mboundView4 = os[4] as ProgressBar
        mboundView4.setTag(null)
        recyclerView.setTag(null)
        toolbar.setTag(null)
        view.setTag(R.id.dataBinding, this)
        callbackListener = ClickCallback(1, 2, this)
        invalidateAll()
    }

    /**
     * The variable id is not checked: any call treats the value as the state and throws if it is
     * some other type.
     */
    override fun setVariable(variableId: Int, observable: Any?): Boolean {
        val viewModel = observable as PdfObservableState
        updateRegistration(0, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(179)
        requestRebind()
        return true
    }

    override fun onClick(sourceId: Int) {
        val viewModel = viewModel
        // Nothing happens if either the state or its onDismiss is null.
        viewModel?.onDismiss?.invoke()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var viewModelIsLoadingState = false
        var viewModelDocumentTitleState: String? = null
        val viewModel = viewModel
        val viewModelIsNotLoadingState: Boolean

        // 0xb is 0x8, 0x2 and 0x1, so the title refreshes on a full reset, a new state or field
        // 48. 0xd is 0x8, 0x4 and 0x1, so loading refreshes on field 88 instead of 48. A null
        // state reads as no title and not loading.
        if (dirtyFlags and 0xfL != 0L) {
            if (dirtyFlags and 0xbL != 0L) {
                viewModelDocumentTitleState = viewModel?.documentTitle
            }
            if (dirtyFlags and 0xdL != 0L) {
                viewModelIsLoadingState = viewModel?.isLoading ?: false
                viewModelIsNotLoadingState = !viewModelIsLoadingState
            } else {
                // Assigned only so the val is definitely initialized; it is read only when a 0xd
                // bit is set, and that always takes the branch above.
                viewModelIsNotLoadingState = false
            }
        } else {
            viewModelIsNotLoadingState = false
        }
        // Only invalidateAll() sets 0x8, so the click listener and list setup run on the first pass and after
        // a full reset.
        if (dirtyFlags and 0x8L != 0L) {
            mboundView2.setOnClickListener(callbackListener)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.setHasFixedSize(true)
        }
        // Example: isLoading true gives a visible progress bar and an invisible list that keeps
        // its layout space, while false hides the bar completely and shows the list.
        if (dirtyFlags and 0xdL != 0L) {
            mboundView4.isGone = viewModelIsNotLoadingState
            recyclerView.isInvisible = viewModelIsLoadingState
        }
        if (dirtyFlags and 0xbL != 0L) {
            toolbar.setTitle(viewModelDocumentTitleState)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(observable, fieldId)
        }
        return false
    }

    private fun onChangeViewModel(observable: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            // Field 0 marks every binding of the state dirty, using the same bit that a new state
            // sets.
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            48 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            88 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }
}
