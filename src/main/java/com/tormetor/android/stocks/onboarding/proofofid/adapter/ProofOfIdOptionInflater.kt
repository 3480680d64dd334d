/*
 * Inflates one option row from layout_document_type_item as a ProofOfIdBaseBinding. Because
 * attachToParent is false, root only supplies layout params and the view is returned unattached.
 */
package com.tormetor.android.stocks.onboarding.proofofid.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.tormetor.android.stocks.R
import app.databinding.ProofOfIdBaseBinding

object ProofOfIdOptionInflater : (LayoutInflater, ViewGroup) -> ProofOfIdBaseBinding {

    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ProofOfIdBaseBinding {
        return DataBindingUtil.inflate(layoutInflater, R.layout.layout_document_type_item, root, false)
    }
}
