/*
 * Lists the reminder delays a user can pick, each with a displayable title, and makes them
 * Parcelable by writing only the constant's name into the parcel.
 */
package com.tormetor.android.stocks.onboarding.proofofid.reminder

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.onboarding.dialog.MultiParcelCreator

@Keep
enum class ProofOfIdReminderOption(val title: BoxedString) : Parcelable {
  /**
   * Unlike the other three entries, this title is a literal string rather than a string resource.
   */
  ONE_MINUTE(BoxedString.Plain("One minute (Debug)")),
  TWO_HOURS(BoxedString.Simple(R.string.onboarding_proof_of_id_reminder_option_two_hours)),
  TONIGHT(BoxedString.Simple(R.string.onboarding_proof_of_id_reminder_option_tonight)),
  TOMORROW(BoxedString.Simple(R.string.onboarding_proof_of_id_reminder_option_tomorrow));

  override fun describeContents(): Int = 0

  /**
   * Only the name goes into the parcel, so the reading side has to turn that string back into a
   * constant.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ProofOfIdReminderOption> = MultiParcelCreator(3)

  }
}
