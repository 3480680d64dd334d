// Stand-in for the Freshchat SDK (see Freshchat.java): how chat pushes are shown.
package com.freshchat.consumer.sdk;

public final class FreshchatNotificationConfig {
    public boolean soundEnabled;
    public int smallIcon;
    public String activityOnFinish;
    public int priority;

    public FreshchatNotificationConfig setNotificationSoundEnabled(boolean enabled) {
        soundEnabled = enabled;
        return this;
    }

    public FreshchatNotificationConfig setSmallIcon(int icon) {
        smallIcon = icon;
        return this;
    }

    public FreshchatNotificationConfig launchActivityOnFinish(String activityClassName) {
        activityOnFinish = activityClassName;
        return this;
    }

    public FreshchatNotificationConfig setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
