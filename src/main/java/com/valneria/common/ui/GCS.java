/*
 * Groups Google Cloud Storage types. GCSFileInfo is a Lombok data class describing one stored
 * file, and it can be built through its builder or either constructor.
 */
package com.valneria.common.ui;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * @description ：谷歌云存储服务
 */
public class GCS {

    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class GCSFileInfo {

        private String name; // 保存的文件名 带不带路径
        private String objectName; // 存储到GCS的文件路径
        private Date createTime;
        private Date mTime;
    }

}
