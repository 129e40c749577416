/*
 * Wraps a response payload with a success flag, a numeric code and error messages, built only
 * through static factories because the constructor is private. The success variants set data,
 * success=true and code 1000. Every error variant ends in error(int, String[]), which sets the
 * code, the messages and success=false and leaves data null.
 */
package com.valneria.common.ui;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel
public class ResultApi<T> implements Serializable  {
    @ApiModelProperty("响应数据")
    private T data;
    @ApiModelProperty("响应错误时，显示错误信息")
    private String[] msg;
    @ApiModelProperty("响应代码")
    private Integer code;

    private Boolean success;

    private static String[] defaultMsg={"未知错误"};
    /**
     * Code set on every success result; errors use 2000 unless a code is passed.
     */
    private static int defaultCode=1000;
    private static int defaultErrorCode=2000;

    private ResultApi(){}

    /**
     * Passes null, so the result has no data but still reports success.
     */
    public static <T> ResultApi<T> success(){
        return success(null);
    }

    public static <T> ResultApi<T> success(T data){
        ResultApi<T> result= new ResultApi<T>();
        result.setData(data);
        result.setSuccess(true);
        result.setCode(defaultCode);
        return result;
    }

    public static <T> ResultApi<T> error(String msg){
        return error(new String[]{msg});
    }
    public static <T> ResultApi<T> error(String[] msg){
        return error(defaultErrorCode,msg);
    }
    public static <T> ResultApi<T> error(int code,String msg){
        return error(code,new String[]{msg});
    }
    /**
     * Keeps only the exception's message, wrapped in a one-element array; a null message gives
     * {null}.
     */
    public static <T> ResultApi<T> error(Throwable exception){
        return error(defaultErrorCode,exception.getMessage());
    }

    public static <T> ResultApi<T> error(int code,String[] msg){
        ResultApi<T> result= new ResultApi<T>();
        result.setCode(code);
        result.setMsg(msg);
        result.setSuccess(false);
        return result;
    }



    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String[] getMsg() {
        return msg;
    }

    public void setMsg(String[] msg) {
        this.msg = msg;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }



    public Boolean isSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
