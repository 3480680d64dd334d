/*
 * Singleton config for a step with none; the deserializer then skips _config.
 */
package com.tormetor.android.onboarding.domain

object NoConfig : StepConfig
