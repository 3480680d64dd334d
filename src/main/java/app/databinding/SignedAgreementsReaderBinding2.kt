/*
 * Binds a SignedAgreementReaderObservable to a screen with a toolbar, list, progress bar, message
 * text, action button and close button. setVariable, or a property change on the registered
 * reader, sets a dirty bit and requests a rebind. executeBindings then pushes only the affected
 * values into the views. Bit 0x1 stands for the whole reader, 0x2, 0x4 and 0x8 for its title,
 * loading and action-button properties, and 0x10 for the one-time setup set by invalidateAll.
 * Clicks come back through onClick.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.listener.ClickCallback
import callback.BindingCallback
import app.adapters.BindingAdapters
import com.tormetor.android.stocks.onboarding.signedagreements.reader.SignedAgreementReaderObservable
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import com.google.android.material.button.MaterialButton

class SignedAgreementsReaderBinding2 private constructor(root: View, bindings: Array<Any?>) :
    SignedAgreementsReaderBinding(
        null,
        root,
        bindings[4] as MaterialButton?,
        bindings[3] as RecyclerView?,
        bindings[1] as Toolbar?
    ), BindingCallback {
    /**
     * Starts with all bits set. invalidateAll() in init then narrows this to 0x10, the setup bit.
     */
    var mDirtyFlags: Long = -1
    val closeButton: ImageView?
    val messageText: TextView?
    val progressBar: ProgressBar?
    override fun onClick(index: Int) {

        // Reads the reader property once, so the null check and the call use the same instance.
        var reader: SignedAgreementReaderObservable? = reader
        if (index == 1) {
            // reader.onActionButtonChanged
            if (reader != null) {
                reader.onActionButtonChanged?.invoke()
            }
        } else if (index == 2) {
            // reader.onLoadingChanged
            if (reader != null) {
                reader.onLoadingChanged?.invoke()
            }
        }
    }

    /**
     * Local field 0 is the reader registered in setVariable; any other id is ignored and requests
     * no rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeReader(`object` as SignedAgreementReaderObservable?, fieldId)
            }
        }
        return false
    }

    /**
     * Takes any variable id, and a viewModel that is not a SignedAgreementReaderObservable fails
     * the cast. Registering it as local field 0 routes its property changes to onChangeReader, and
     * bit 0x1 refreshes every reader-driven view on the next pass.
     */
    override fun setVariable(variableId: Int, viewModel: Any?): Boolean {
        val reader = viewModel as SignedAgreementReaderObservable?
        updateRegistration(0, reader)
        this.reader = reader
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        notifyPropertyChanged(179)
        requestRebind()
        return true
    }

    /**
     * Maps the reader's property id to its dirty bit: 0 means all properties and sets 0x1, while
     * 166, 88 and 2 set the title, loading and action-button bits. Returning true tells the base
     * class a rebind is needed.
     */
    private fun onChangeReader(reader: SignedAgreementReaderObservable?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        } else if (fieldId == 166) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            return true
        } else if (fieldId == 88) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
            return true
        } else if (fieldId == 2) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Takes and clears the flags under the lock, so changes that arrive while the views update
        // set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val reader = reader
        var tmpNotIsLoading = false
        var tmpIsLoading = false
        var tmpNotActionButtonEnabled = false
        var tmpActionButtonEnabled = false
        var tmpMessageText: String? = null
        // Each mask combines 0x1, 0x10 and one property bit: 0x15 for loading, 0x19 for the action
        // button and 0x13 for the title. A title change alone sets 0x2, which of these three masks
        // only 0x13 contains, so only the toolbar title is rewritten.
        if (dirtyFlags and 0x1fL != 0L) {
            if (dirtyFlags and 0x15L != 0L) {
                // With no reader, loading counts as false, leaving the progress bar gone and the
                // list visible.
                tmpIsLoading = reader?.isLoading() ?: false
                tmpNotIsLoading = !tmpIsLoading
            }
            if (dirtyFlags and 0x19L != 0L) {
                tmpActionButtonEnabled = if (reader != null) reader.getActionButtonEnabled() else false
                tmpNotActionButtonEnabled = !tmpActionButtonEnabled
            }
            // Without a reader the title stays null and clears the toolbar title.
            if (dirtyFlags and 0x13L != 0L && reader != null) {
                tmpMessageText = reader.getTitle()
            }
        }
        if (dirtyFlags and 0x19L != 0L) {
            actionButton!!.isGone = tmpNotActionButtonEnabled
            actionButton!!.isEnabled = tmpActionButtonEnabled
            // The message text is hidden whenever the action button is enabled, so only one of the
            // two shows.
            messageText!!.isGone = tmpActionButtonEnabled
        }
        // Listeners and recycler setup run only on the setup bit from invalidateAll(), never on reader changes
        // alone.
        if (dirtyFlags and 0x10L != 0L) {
            actionButton!!.setOnClickListener(confirmClickListener)
            closeButton!!.setOnClickListener(closeClickListener)
            BindingAdapters.setNestedScrollingEnabled(recyclerView!!, false)
            recyclerView!!.setHasFixedSize(true)
        }
        if (dirtyFlags and 0x15L != 0L) {
            progressBar!!.isGone = tmpNotIsLoading
            recyclerView!!.isInvisible = tmpIsLoading
        }
        if (dirtyFlags and 0x13L != 0L) {
            toolbar!!.title = tmpMessageText
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x10L }
        requestRebind()
    }

    val closeClickListener: ClickCallback
    val confirmClickListener: ClickCallback
    /**
     * Maps the view tree into seven slots; no views are looked up by id.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 7, null, null))

    init {
        this.actionButton!!.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        closeButton = bindings[2] as ImageView?
        closeButton!!.tag = null
        messageText = bindings[5] as TextView?
        messageText!!.tag = null
        progressBar = bindings[6] as ProgressBar?
        progressBar!!.tag = null
        this.recyclerView!!.tag = null
        toolbar!!.tag = null
        root.setTag(com.tormetor.android.stocks.R.id.dataBinding, this)
        // The listeners are built before invalidateAll, so they exist when the setup pass attaches
        // them.
        closeClickListener = ClickCallback(1, 3, this)
        confirmClickListener = ClickCallback(2, 3, this)
        invalidateAll()
    }
}
