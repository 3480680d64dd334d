package com.tormetor.android.stocks.features.all.crypto.proptest;

import com.tormetor.android.stocks.common.network.restful.error.HttpError;

public interface ProptestErrorProvider {
   /**
    * Exposes an HttpError; this interface declares nothing about whether the value may be null.
    */
   HttpError getError();
}
