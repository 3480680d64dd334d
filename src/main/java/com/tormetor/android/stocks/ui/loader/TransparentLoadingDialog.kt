/*
 * Shows a loading dialog from the loader layout over a translucent dimmed theme, which the user
 * cannot dismiss.
 */
package com.tormetor.android.stocks.ui.loader

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.tormetor.android.stocks.R

class TransparentLoadingDialog : DialogFragment(R.layout.fragment_transparent_loading) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Blocks back presses and outside taps, so only code can close the dialog.
        setCancelable(false)
    }

    override fun getTheme() = R.style.AppTheme_TranslucentDimmed
}
