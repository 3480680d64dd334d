/*
 * Screen event named support_chat, built with a null parameter bundle.
 */
package app.analytics.events;

public final class SupportChatScreen extends ScreenEvent {
    
    public SupportChatScreen() {
        super("support_chat", null);
    }
}
