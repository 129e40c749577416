/*
 * Runs GCSUtils against a local GcsStub on port 18094: it uploads two objects, lists one prefix
 * and downloads back, stopping the stub in finally.
 */
package com.valneria.common.tools;

import static org.junit.jupiter.api.Assertions.*;

import com.valneria.common.ui.GCS;
import com.valneria.stubs.GcsStub;

import java.util.List;

import org.junit.jupiter.api.Test;

class GCSUtilsTest {

    @Test
    void uploadsListsAndDownloads() throws Exception {
        GcsStub stub = new GcsStub(18094);
        try {
            // Bytes 0 and 255 and a CR LF pair check that the round trip is binary-exact.
            byte[] data = {0, 1, 2, (byte) 255, 13, 10};
            GCSUtils.upload("bk", "报告/三\"月.bin", data);
            GCSUtils.upload("bk", "b/two.txt", "two".getBytes());
            List<GCS.GCSFileInfo> files = GCSUtils.list("bk", "报告/");
            assertEquals(1, files.size());
            // getName drops the listed prefix, while getObjectName keeps the full path with its
            // quote and Chinese characters intact.
            assertEquals("三\"月.bin", files.get(0).getName());
            assertEquals("报告/三\"月.bin", files.get(0).getObjectName());
            assertNotNull(files.get(0).getCreateTime());
            assertArrayEquals(data, GCSUtils.download("bk", "报告/三\"月.bin"));
            assertThrows(RuntimeException.class, () -> GCSUtils.download("bk", "报告/none"));
        } finally {
            stub.stop();
        }
    }
}
