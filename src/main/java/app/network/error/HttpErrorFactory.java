/*
 * Builds an HttpError from a status code, parsed error and message.
 */
package app.network.error;

import com.tormetor.android.stocks.common.network.restful.error.HttpError;

public interface HttpErrorFactory {
   HttpError createError(int code, HttpJsonError error, String message);
}
