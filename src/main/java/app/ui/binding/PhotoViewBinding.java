package app.ui.binding;

import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.w_2;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Passes 0 where the other bindings pass 1. image is a plain field, and setting it marks nothing
 * dirty in this class.
 */
public abstract class PhotoViewBinding extends w_2 {
    
    public final PhotoView photoView;
    
    public Bitmap image;
    public static final int NO_FLAGS = 0;
    
    public PhotoViewBinding(Object bindingComponent, View view, PhotoView photoView) {
        super(0, view, bindingComponent);
        this.photoView = photoView;
    }
}
