package com.valneria.common.http;

import lombok.Data;

/**
 * 回调方式请求的结果: 响应码和回调由 Response 构建出的数据
 */
@Data
public class HttpResult<T> {

    /** 响应码 */
    private Integer code;

    /** 回调构建的数据 */
    private T data;
}
