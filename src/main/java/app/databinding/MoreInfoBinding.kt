/*
 * Binds a layout whose root ConstraintLayout holds a toolbar and a RecyclerView, with no variables
 * or observed fields. The secondary constructor maps the view tree into five slots. Init clears
 * the binding tags, registers this binding on the root and calls invalidateAll, which sets bit 0x1
 * and requests a rebind. The next executeBindings consumes that bit once to mark the list fixed
 * size.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class MoreInfoBinding private constructor(root: View, bindings: Array<Any?>) : RecyclerToolbarBinding(
    null,
    root,
    bindings[1] as RecyclerView?,
    bindings[2] as Toolbar?
) {
    /**
     * No observable is ever registered, so no field change asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Accepts any variable id yet stores nothing, so callers see success with no effect on the
     * views.
     */
    override fun setVariable(variableId: Int, viewModel: Any?): Boolean {
        return true
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Bit 0x1 is set only by invalidateAll(), so this runs on initial setup, not on data changes.
        if (dirtyFlags and 0x1L != 0L) {
            recyclerView!!.setHasFixedSize(true)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x1L }
        requestRebind()
    }

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds))

    companion object {
        // Views found by id rather than by binding tag, keyed to their slot in the bindings array;
        // slot 2 becomes the toolbar.
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(com.tormetor.android.stocks.R.id.toolbar, 2)
            put(com.tormetor.android.stocks.R.id.scrollview_content, 3)
            put(com.tormetor.android.stocks.R.id.more_info_title_text_view, 4)
        }
    }

    var mDirtyFlags: Long = -1L

    init {
        (bindings[0] as ConstraintLayout).tag = null
        recyclerView!!.tag = null
        root.setTag(com.tormetor.android.stocks.R.id.dataBinding, this)
        invalidateAll()
    }
}
