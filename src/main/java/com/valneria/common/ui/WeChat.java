/*
 * Groups data holders whose snake_case fields match WeChat API JSON. They cover a session with
 * openid, unionid and session key; an access token with expiry and error fields; and a template
 * message whose data maps field names to DATA value and colour pairs and may point at a mini
 * program.
 */
package com.valneria.common.ui;

import lombok.Data;

import java.util.Map;

public class WeChat {
    @Data
    public static class session {
        private String openid;
        private String unionid;
        private String session_key;
    }

    @Data
    public static class token {
        private String access_token;
        private Long expires_in;
        private Integer errcode;
        private String errmsg;
    }

    @Data
    public static class modelMsg{
        private String touser;
        private String template_id;
        private String url;
        private miniprogram miniProgram;
        private Map<String,DATA> data;

    }

    @Data
    public static class miniprogram{
        private String appid;
        private String path;

    }

    @Data
    public static class DATA{
        private String value;
        private String color;

        /**
         * color stays null with this constructor.
         */
        public DATA(String value) {
            this.value = value;
        }
        public DATA(String value,String color) {
            this.value = value;
            this.color=color;
        }
    }


}
