/*
 * Zips files into an in-memory archive: each ZipLayer's file at getPath is read whole and stored
 * under folderInZip/fileName.
 */
package a.a.a.d;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.StrUtil;

import com.valneria.common.ui.ZipLayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * ZipUtil 的实现
 */
public class ZipPacker {

    /** 每个文件(path)放在zip中的 folderInZip/fileName */
    public static byte[] pack(List<ZipLayer> files) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (ZipLayer layer : files) {
                // A null folder counts as empty and one trailing slash is cut, so "f/" gives
                // "f/n.txt" and null gives plain "n.txt".
                String folder = StrUtil.removeSuffix(StrUtil.nullToEmpty(layer.getFolderInZip()), "/");
                zip.putNextEntry(new ZipEntry(folder.isEmpty() ? layer.getFileName() : folder + "/" + layer.getFileName()));
                zip.write(FileUtil.readBytes(new File(layer.getPath())));
                zip.closeEntry();
            }
        }
        // The try block has closed the zip by now, which writes its central directory; reading the
        // buffer before that would give a truncated archive.
        return out.toByteArray();
    }
}
