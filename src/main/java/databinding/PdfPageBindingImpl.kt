package databinding

import app.ui.binding.PhotoViewBinding

import android.graphics.Bitmap
import android.view.View
import androidx.databinding.w_2
import com.github.chrisbanes.photoview.PhotoView

/** The binding of `layout_pdf_page`: the page's bitmap in its photo view. */
class PdfPageBindingImpl(view: View) : PhotoViewBinding(null, view, w_2.p(view, 1, null, null)[0] as PhotoView) {
    private var dirty = true

    init {
        setRootTag(view)
        m()
    }

    override fun setImage(image: Bitmap?) {
        mImage = image
        synchronized(this) { dirty = true }
        t()
    }

    override fun h() {
        synchronized(this) { dirty = false }
        photoView.setImageBitmap(mImage)
    }

    override fun k(): Boolean = synchronized(this) { dirty }

    override fun m() {
        synchronized(this) { dirty = true }
        t()
    }
}
