/*
 * Lombok data holder that pairs a name and a file name with the file's raw bytes.
 */
package com.valneria.common.ui;

import lombok.Data;

/**
 * @description ：文件名称及其内容
 */
@Data
public class MultiFile {

    private String name;

    private String fileName;

    private byte[] file;
}
