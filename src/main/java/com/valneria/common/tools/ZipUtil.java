/*
 * Static wrapper that passes a list of ZipLayer entries to ZipPacker.pack and returns the
 * resulting byte array.
 */
package com.valneria.common.tools;

import a.a.a.d.ZipPacker;

import com.valneria.common.ui.ZipLayer;

import java.io.IOException;
import java.util.List;

/**
 * @description ：ZIP压缩工具类
 */
public class ZipUtil {

    /**
     * 压缩
     */
    public static byte[] zip(List<ZipLayer> files) throws IOException {
        return ZipPacker.pack(files);
    }

}
