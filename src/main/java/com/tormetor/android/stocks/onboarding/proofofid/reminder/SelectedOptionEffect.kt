package com.tormetor.android.stocks.onboarding.proofofid.reminder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

@Composable
internal fun SelectedOptionEffect(onOptionSelected: (ProofOfIdReminderOption) -> Unit, selectedOption: State<ProofOfIdReminderOption?>) {
  // Keyed on the selected value, so each later value change relaunches the
  // effect.
  LaunchedEffect(key1 = selectedOption.value) {
    selectedOption.value?.let {
      onOptionSelected(it)
    }
  }
}
