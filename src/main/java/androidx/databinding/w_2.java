package androidx.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

/**
 * {@link ViewDataBinding} under the short names that the bindings of this app call. A binding
 * overrides either the short name or the long one of each pair below: each forwards to the other.
 */
@SuppressWarnings("unused")
public abstract class w_2 extends ViewDataBinding {
    /** The device's SDK level, as the bindings compare it. */
    public static final int m = Build.VERSION.SDK_INT;

    protected w_2(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    /** Finds the views of a layout: [ViewDataBinding#mapBindings] with no binding component. */
    public static Object[] p(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    /** Binds an inflated layout to its binding class. */
    public static ViewDataBinding f(int layoutId, View view, Object bindingComponent) {
        return bind(bindingComponent, view, layoutId);
    }

    /** Inflates a layout and binds it. */
    public static ViewDataBinding l(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    /** A null Boolean reads as false. */
    public static boolean x(Boolean value) {
        return safeUnbox(value);
    }

    /** A null Integer reads as 0. */
    public static int v(Integer value) {
        return safeUnbox(value);
    }

    /** Sets the binding's model; false when the binding has none. */
    public boolean A(a variable) {
        return A((BaseObservable) variable);
    }

    /** Sets the binding's model when it is a plain observable; false when the binding has none. */
    public boolean A(BaseObservable variable) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return value == null || value instanceof a ? A((a) value) : A((BaseObservable) value);
    }

    /** Writes the dirty values to the views. */
    public void h() {
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        h();
    }

    /** Marks every value dirty and asks for a rebind. */
    public void m() {
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        m();
    }

    /** True while values wait to be written. */
    public boolean k() {
        return hasPendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        return k();
    }

    /** Reacts to a change of field [fieldId] of the observable in slot [localFieldId]. */
    public boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return r(localFieldId, fieldId, object);
    }

    /**
     * Writes this binding's pending values to its views now; a binding calls it on its included
     * bindings while it executes (executePendingBindings would hand them back to it, which then
     * only asks for another frame, forever).
     */
    public void i() {
        executeBindingsOn(this);
    }

    /** Schedules the next executeBindings. */
    public void t() {
        requestRebind();
    }

    /** Observes [observable] in slot [localFieldId]. */
    public boolean E(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable);
    }

    /** Observes [liveData] in slot [localFieldId], with the binding's lifecycle owner. */
    public boolean B(int localFieldId, LiveData<?> liveData) {
        return updateLiveDataRegistration(localFieldId, liveData);
    }
}
