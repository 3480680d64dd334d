/*
 * Binds seven nullable card values onto nine mapped views of an alert layout. Each setter stores
 * its value, sets its own dirty bit under the instance lock and asks for a rebind. executeBindings
 * later takes and clears all bits in one locked step, then pushes to the views only the values
 * whose bit, or the full-invalidation bit, is set. So invalidateAll forces every view to refresh,
 * and hasPendingBindings reports whether any bit is still waiting.
 */
package app.databinding2

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Space
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.tormetor.android.stocks.R
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.core.view.isGone
import com.google.android.material.button.MaterialButton

class ItemCardBinding : AlertLayoutBinding {
    /**
     * Bit set of the values changed since the last executeBindings. Every method that changes it
     * after construction holds synchronized(this).
     */
    var dirtyFlags: Long

    /**
     * Maps the root's tree into nine slots. The private constructor casts each slot to its view
     * type by a fixed index, so the layout's tag order must match these indices.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 9, null, null))

    private constructor(root: View, bindings: Array<Any>) : super(null, root, (bindings as Array<*>).get(7) as MaterialButton, bindings.get(0) as ScrollView, bindings.get(6) as TextView, bindings.get(2) as ImageView, bindings.get(8) as MaterialButton, bindings.get(3) as ImageView, bindings.get(5) as TextView, bindings.get(4) as TextView, bindings.get(1) as Space) {
        // invalidateAll() below overwrites this with 0x100, which forces a full first bind.
        this.dirtyFlags = -1
        // Clears the binding tags on the mapped views, then tags the root so this binding can be
        // found from it.
        this.labelButton.setTag(null)
        this.scrollView.setTag(null)
        this.subtitleText.setTag(null)
        this.expandedImage.setTag(null)
        this.hintButton.setTag(null)
        this.imageView.setTag(null)
        this.captionText.setTag(null)
        this.buttonTextLabel.setTag(null)
        this.collapsedSpace.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, source: Any?): Boolean {
        // Values come in only through the typed setters; no generic variable id is accepted.
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Snapshot and reset happen together, so a setter racing with this pass either has its bit
        // in this snapshot or keeps it for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // Fields are read after the lock is released, so a value can be newer than the snapshot;
        // its bit then triggers another write on a later pass.
        val buttonText: String? = this.buttonText
        val label: String? = this.label
        val hint: String? = this.hint
        val image: Bitmap? = this.image
        val caption: String? = this.caption
        val expanded: Boolean? = this.expanded
        val subtitle: String? = this.subtitle
        // Bit 0x100 marks a full invalidation; each setter adds its own bit.
        val buttonTextChanged = dirtyFlags and 0x101L
        val labelChanged = dirtyFlags and 0x104L
        val hintChanged = dirtyFlags and 0x108L
        // Example: setHint(null) sets bit 8, so 0x108 masks to 8; the button text becomes null and
        // the button is hidden. With a non-null hint it is shown.
        val isHintMissing = if (hintChanged != 0L) hint == null else false
        val imageChanged = dirtyFlags and 0x110L
        val isImageMissing = if (imageChanged != 0L) image == null else false
        val captionChanged = dirtyFlags and 0x120L
        val expandedChanged = dirtyFlags and 0x140L
        val isExpanded: Boolean
        val isNotExpanded: Boolean
        if (expandedChanged != 0L) {
            // safeUnbox turns a null expanded into false, so null acts as collapsed: expandedImage
            // is visible and collapsedSpace is hidden.
            isExpanded = ViewDataBinding.safeUnbox(expanded)
            isNotExpanded = ViewDataBinding.safeUnbox(!isExpanded)
        } else {
            // These defaults are read only under the same expandedChanged check, so they never
            // reach the views.
            isExpanded = false
            isNotExpanded = false
        }
        val subtitleChanged = dirtyFlags and 0x180L
        if (labelChanged != 0L) {
            TextViewBindingAdapter.setText(this.labelButton, label)
        }
        if (subtitleChanged != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle)
        }
        // Runs on a full invalidation or when the subtitle changes.
        if (subtitleChanged != 0L) {
            val subtitleView = this.subtitleText
            // A null subtitle hides the view; any non-null value shows it.
            subtitleView.isGone = subtitle == null
        }
        if (expandedChanged != 0L) {
            this.expandedImage.isGone = isExpanded
            this.collapsedSpace.isGone = isNotExpanded
        }
        if (hintChanged != 0L) {
            TextViewBindingAdapter.setText(this.hintButton, hint)
            this.hintButton.isGone = isHintMissing
        }
        if (imageChanged != 0L) {
            this.imageView.setImageBitmap(image)
            this.imageView.isGone = isImageMissing
        }
        if (captionChanged != 0L) {
            TextViewBindingAdapter.setText(this.captionText, caption)
        }
        if (buttonTextChanged != 0L) {
            TextViewBindingAdapter.setText(this.buttonTextLabel, buttonText)
        }
    }

    /**
     * True while any dirty bit awaits executeBindings, including the initial 0x100.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them, because 0x100 alone matches every mask in
            // executeBindings.
            this.dirtyFlags = 256
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, target: Any?, fieldId: Int): Boolean {
        // No observable fields are tracked, so a field change never marks the binding dirty.
        return false
    }

    /**
     * Every setter follows the same steps. It stores the value, sets its bit (here 0x40) under the
     * lock, notifies the property id, then requests a rebind. The view changes on the next pass,
     * not at once.
     */
    override fun setExpanded(expanded: Boolean?) {
        this.expanded = expanded
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 64
        }
        notifyPropertyChanged(72)
        requestRebind()
    }

    override fun setHint(hint: String?) {
        this.hint = hint
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 8
        }
        notifyPropertyChanged(45)
        requestRebind()
    }

    override fun setLabel(label: String?) {
        this.label = label
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 4
        }
        notifyPropertyChanged(3)
        requestRebind()
    }

    override fun setImage(image: Bitmap?) {
        this.image = image
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 16
        }
        notifyPropertyChanged(18)
        requestRebind()
    }

    override fun setSubtitle(subtitle: String?) {
        this.subtitle = subtitle
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 128
        }
        notifyPropertyChanged(20)
        requestRebind()
    }

    override fun setCaption(caption: String?) {
        this.caption = caption
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 32
        }
        notifyPropertyChanged(43)
        requestRebind()
    }
}
