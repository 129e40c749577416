/*
 * Parses UTF-8 CSV bytes into instances of a given class, mapping header names to fields through
 * Hutool's CsvUtil reader.
 */
package a.a.a.d;

import cn.hutool.core.text.csv.CsvUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * CvsUtils 的实现
 */
public class CsvHelper {

    /** 首行为字段名, 其后每行一个 cls */
    public static <T> List<T> redCvs(byte[] bs, Class<T> cls) {
        return CsvUtil.getReader().read(new InputStreamReader(new ByteArrayInputStream(bs), StandardCharsets.UTF_8), cls);
    }
}
