/*
 * Callback that consumes an OkHttp Response and returns nothing.
 */
package com.valneria.common.http.callback;

import okhttp3.Response;

public interface HttpSendCallbackPure {

    /** 纯发送，不处理返回 */
    void onResponse(Response response) throws Exception;

}
