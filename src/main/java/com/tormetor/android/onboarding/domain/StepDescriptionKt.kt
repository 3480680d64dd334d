package com.tormetor.android.onboarding.domain
