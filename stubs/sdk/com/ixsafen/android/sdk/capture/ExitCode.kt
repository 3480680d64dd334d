// Stand-in for the Ixsafen identity-capture SDK: why a user left a flow without finishing it.
package com.ixsafen.android.sdk.capture

enum class ExitCode {
    USER_LEFT_ACTIVITY,
    USER_CONSENT_DENIED,
    CAMERA_PERMISSION_DENIED
}
