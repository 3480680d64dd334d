/*
 * Binding for the PDF page layout. It maps its single bound view to the PhotoView and tracks a
 * dirty flag under its own lock. On each rebind it puts the stored bitmap into that view.
 */
package databinding

import app.ui.binding.PhotoViewBinding

import android.graphics.Bitmap
import android.view.View
import androidx.databinding.ViewDataBinding
import com.github.chrisbanes.photoview.PhotoView

/** The binding of `layout_pdf_page`: the page's bitmap in its photo view. */
class PdfPageBindingImpl(view: View) : PhotoViewBinding(null, view, ViewDataBinding.mapBindings(null, view, 1, null, null)[0] as PhotoView) {
    /**
     * Starts true, and init marks it again, so the first binding pass sets the image even if none
     * was given.
     */
    private var dirty = true

    init {
        setRootTag(view)
        invalidateAll()
    }

    override fun setImage(image: Bitmap?) {
        mImage = image
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun executeBindings() {
        // The flag is cleared before the image is applied, so a setImage during this pass sets it
        // again and schedules another rebind.
        synchronized(this) { dirty = false }
        photoView.setImageBitmap(mImage)
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    /**
     * Accepts no variables, so setting any variable by id has no effect and the image arrives only
     * through setImage.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = false
}
