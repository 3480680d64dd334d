/*
 * Gives back the LayoutInflater built from the parent view's context, so the row inflates with
 * that context's theme.
 */
package com.tormetor.android.stocks.onboarding.proofofid.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

object ProofOfIdOptionInflaterProvider : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
