package listeners

import com.tormetor.android.stocks.common.domain.model.onboarding.AgreementType

/** Opens an agreement's document: its https link, its title and its type. */
typealias ComposeHolder = (url: String, title: String, type: AgreementType) -> Unit
