/*
 * Uploads, lists and downloads objects in Google Cloud Storage. A new Storage client is built on
 * every call from the gcs.host setting, which is read through ConfigUtils.
 */
package a.a.a.d;

import com.google.cloud.NoCredentials;
import com.google.cloud.storage.Blob;
import com.google.cloud.storage.BlobInfo;
import com.google.cloud.storage.Storage;
import com.google.cloud.storage.StorageOptions;

import com.valneria.common.tools.ConfigUtils;
import com.valneria.common.ui.GCS;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * GCSUtils 的实现.<br>
 * application.properties 中设置 gcs.host 时连接该地址(如模拟器), 不带凭证;
 * 否则使用默认凭证和谷歌的地址
 */
public class GcsHelper {

    /** 存储客户端 */
    private static Storage storage() {
        String host = ConfigUtils.getPropertyValue("gcs.host");
        if (host == null) {
            return StorageOptions.getDefaultInstance().getService();
        }
        // No credentials are attached for a configured host, and the project id is fixed to
        // "local".
        return StorageOptions.newBuilder().setHost(host).setProjectId("local")
                .setCredentials(NoCredentials.getInstance()).build().getService();
    }

    public static void upload(String bucketName, String fileName, byte[] bs) {
        // Creating from a byte array sends the whole content in one request and replaces any
        // object with the same name.
        storage().create(BlobInfo.newBuilder(bucketName, fileName).build(), bs);
    }

    /** subdir 下的所有文件 */
    public static List<GCS.GCSFileInfo> list(String bucketName, String subdir) {
        List<GCS.GCSFileInfo> files = new ArrayList<>();
        // Prefix matching is plain string matching, so subdir "a" also lists "ab/x". iterateAll
        // pages through every result.
        for (Blob blob : storage().list(bucketName, Storage.BlobListOption.prefix(subdir)).iterateAll()) {
            String objectName = blob.getName();
            // The short name is the part after the last slash: "a/b/c.txt" gives "c.txt", and a
            // name without a slash is kept whole.
            files.add(new GCS.GCSFileInfo(objectName.substring(objectName.lastIndexOf('/') + 1), objectName,
                    date(blob.getCreateTime()), date(blob.getUpdateTime())));
        }
        return files;
    }

    public static byte[] download(String bucketName, String fileName) {
        return storage().readAllBytes(bucketName, fileName);
    }

    private static Date date(Long millis) {
        // Missing timestamps become null rather than the epoch.
        return millis == null ? null : new Date(millis);
    }
}
