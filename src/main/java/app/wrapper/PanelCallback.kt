/*
 * Holds an owner and a boolean whose meaning depends on the constructor. For the menu callbacks
 * the owner is a t0_2 and the flag blocks re-entry into b. N reports a menu opening with feature
 * id 108, and b closes the overflow presenter and its popup before reporting the panel closed. a()
 * instead reads the owner as face options and the flag as choosing the thick or thin type.
 */
package app.wrapper

import androidx.appcompat.widget.ActionMenuView
import androidx.camera.camera2.internal.q1_2

import com.google.android.gms.internal.mlkit_vision_face.c7_2
import com.google.android.gms.internal.mlkit_vision_face.y8_2
import com.google.android.gms.internal.mlkit_vision_face.zzjz
import com.google.android.gms.internal.mlkit_vision_face.zzka

class PanelCallback : j.b0_2, y8_2 {
    @JvmField
    val owner: Any?

    // Guards against re-entering the close handling; elsewhere the flag passed in.
    @JvmField
    var opening = false

    constructor(owner: Any?, opening: Boolean) {
        this.owner = owner
        this.opening = opening
    }

    override fun N(p0: j.o_2): Boolean {
        (owner as t0_2).b.onMenuOpened(108, p0)
        return true
    }

    override fun a(): q1_2 {
        val thick = opening
        val options = owner as zzka
        val builder = dg.b_2()
        builder.c = if (thick) zzjz.TYPE_THICK else zzjz.TYPE_THIN
        // The builder's e receives a kind-16 wrapper that carries the options.
        val wrapper = u_2(16, 0)
        wrapper.b = options
        builder.e = c7_2(wrapper)
        return q1_2(builder, 0, 0)
    }

    override fun b(p0: j.o_2, p1: Boolean) {
        // A nested close arriving while one is in progress returns at once.
        if (opening) {
            return
        }
        opening = true
        val actionBar = owner as t0_2
        val menuView: ActionMenuView? = actionBar.a_3.a_3.a_3
        if (menuView != null) {
            val presenter: androidx.appcompat.widget.m_2? = menuView.t
            if (presenter != null) {
                presenter.j()
                val popup: j.a0_2? = presenter.t
                // The popup is dismissed only if b() reports it as showing.
                if (popup != null && popup.b()) {
                    popup.j_3.dismiss()
                }
            }
        }
        actionBar.b.onPanelClosed(108, p0)
        // Cleared after the close is reported, so the next close proceeds.
        opening = false
    }

    constructor(opening: Boolean, options: zzka) {
        this.opening = opening
        this.owner = options
    }

    constructor(descriptors: List<*>, opening: Boolean) {
        owner = descriptors
        this.opening = opening
    }

    constructor(opening: Boolean, error: Exception) {
        this.opening = opening
        this.owner = error
    }

    constructor(owner: t0_2) {
        this.owner = owner
    }
}
