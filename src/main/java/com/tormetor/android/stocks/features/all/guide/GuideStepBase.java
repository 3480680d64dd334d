/*
 * Abstract base for guide steps that implements Identifiable but adds no members.
 */
package com.tormetor.android.stocks.features.all.guide;

import identity.Identifiable;

public abstract class GuideStepBase implements Identifiable {
}
