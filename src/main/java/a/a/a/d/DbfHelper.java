/*
 * Reads every record of a DBF file, given as bytes, into a list of maps keyed by field name. Each
 * map is a LinkedHashMap, so columns keep their file order.
 */
package a.a.a.d;

import com.linuxense.javadbf.DBFReader;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * DbfUtils 的实现
 */
public class DbfHelper {

    /** 每条记录为 字段名 对应 去掉首尾空白的文字 */
    public static List<Map<String, String>> readDbf(byte[] bs) {
        List<Map<String, String>> rows = new ArrayList<>();
        // The reader is closed even if reading a record fails.
        try (DBFReader reader = new DBFReader(new ByteArrayInputStream(bs))) {
            Object[] record;
            while ((record = reader.nextRecord()) != null) {
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < record.length; i++) {
                    // Each value goes through toString, so numbers and dates become text; null
                    // values stay null.
                    row.put(reader.getField(i).getName(), record[i] == null ? null : record[i].toString().trim());
                }
                rows.add(row);
            }
        }
        return rows;
    }
}
