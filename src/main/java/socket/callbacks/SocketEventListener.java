package socket.callbacks;

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent;

/**
 * Callback that receives each web socket event passed to it.
 */
public interface SocketEventListener {
    void onSocketEvent(WebSocketEvent webSocketEvent);
}
