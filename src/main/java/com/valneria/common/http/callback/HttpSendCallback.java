/*
 * Callback that turns an OkHttp Response into a value of type T.
 */
package com.valneria.common.http.callback;

import okhttp3.Response;

public interface HttpSendCallback<T> {

    /** 处理response */
    T onResponse(Response response) throws Exception;

}
