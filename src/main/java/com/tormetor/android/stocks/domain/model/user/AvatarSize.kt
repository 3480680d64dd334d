/*
 * Picks between the small and the big avatar variant.
 */
package com.tormetor.android.stocks.domain.model.user

enum class AvatarSize {
    SMALL,
    BIG
}
