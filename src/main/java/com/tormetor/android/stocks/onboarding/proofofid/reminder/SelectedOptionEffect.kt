package com.tormetor.android.stocks.onboarding.proofofid.reminder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

@Composable
internal fun SelectedOptionEffect(onOptionSelected: (ProofOfIdReminderOption) -> Unit, selectedOption: State<ProofOfIdReminderOption?>) {
  // Keyed on the State holder rather than its value, so later value changes do not relaunch the
  // effect.
  LaunchedEffect(key1 = selectedOption) {
    selectedOption.value?.let {
      onOptionSelected(it)
    }
  }
}
