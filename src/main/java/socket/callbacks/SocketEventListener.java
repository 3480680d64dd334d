package socket.callbacks;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;

/**
 * Callback that receives each web socket event passed to it; T is the event class it is
 * registered for.
 */
public interface SocketEventListener<T> {
    void onSocketEvent(T webSocketEvent);
}
