/*
 * Wraps Hutool file and stream utilities. It saves bytes under generated or given names, deletes
 * files, and reads whole files. It turns text lines into sets or key-value maps, and finds the
 * working directory, this code's location and a file's detected charset. Both map readers use
 * eachPair, which passes each split line to a consumer that either overwrites or groups values.
 */
package a.a.a.d;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.io.CharsetDetector;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.StrUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

/**
 * FileUtils 的实现
 */
public class FileHelper {

    /**
     * 以 日期_UUID 加 suffix 为新名保存到 dir(不存在时创建); fileName 为原名, 不用于新名
     */
    public static void saveFile(File file, String dir, String fileName, String suffix) throws IOException {
        saveFile(FileUtil.readBytes(file), dir, fileName, suffix);
    }

    public static void saveFile(byte[] file, String dir, String fileName, String suffix) throws IOException {
        // A suffix of "pdf" or ".pdf" both give a name of the form yyyyMMddHHmmss_<32 hex
        // chars>.pdf; an empty or null suffix adds no extension. The UUID keeps names apart within
        // the same second.
        String name = DateUtil.format(new Date(), "yyyyMMddHHmmss") + "_" + IdUtil.simpleUUID()
                + (StrUtil.isEmpty(suffix) ? "" : StrUtil.addPrefixIfNot(suffix, "."));
        saveFile(file, new File(dir, name).getPath());
    }

    /** 保存到指定文件, 目录不存在时创建 */
    public static void saveFile(byte[] file, String pathAndName) throws IOException {
        FileUtil.writeBytes(file, new File(pathAndName));
    }

    public static void delete(String filePath) {
        // Hutool's del removes directories recursively as well as plain files.
        FileUtil.del(new File(filePath));
    }

    public static byte[] getBytes(String file) {
        return getBytes(new File(file));
    }

    public static byte[] getBytes(File file) {
        return FileUtil.readBytes(file);
    }

    /** 各行去掉首尾空白, 略去空行 */
    public static Set<String> txt2Set(InputStream file) {
        Set<String> set = new LinkedHashSet<>();
        // Lines are read as UTF-8. LinkedHashSet keeps first-seen order and drops lines that are
        // duplicates after trimming.
        for (String line : IoUtil.readLines(file, StandardCharsets.UTF_8, new java.util.ArrayList<>())) {
            if (StrUtil.isNotBlank(line)) {
                set.add(line.trim());
            }
        }
        return set;
    }

    /** 工作路径 */
    public static String getDir() {
        return System.getProperty("user.dir");
    }

    /** 本库所在的jar包的目录, 或其classes目录 */
    public static String getJarHome() {
        try {
            File file = new File(FileHelper.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            // When running from a jar the location is the jar file itself, so its parent folder is
            // returned; from a build folder the location is already the classes directory.
            return (file.isFile() ? file.getParentFile() : file).getAbsolutePath();
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 探测到的编码, 如 UTF-8, GBK */
    public static String getFileCharset(String file) throws IOException {
        return CharsetDetector.detect(new File(file)).name();
    }

    /** 每行在第一个 symbol 处分为键和值 */
    public static Map<String, String> getMapFromTxt(String file, String symbol) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        // A later line with the same key overwrites an earlier one: "a=1" then "a=2" leaves a
        // mapped to 2.
        eachPair(file, symbol, map::put);
        return map;
    }

    /** 每个键对应其所有值的集合 */
    public static Map<String, Set<String>> getMapGroupFromTxt(String file, String symbol) throws IOException {
        Map<String, Set<String>> map = new LinkedHashMap<>();
        // Values for a repeated key are gathered in first-seen order without duplicates: "a=1",
        // "a=2", "a=1" gives a mapped to {1, 2}.
        eachPair(file, symbol, (k, v) -> map.computeIfAbsent(k, key -> new LinkedHashSet<>()).add(v));
        return map;
    }

    /** 含 symbol 的每行, 在第一个 symbol 处分为去掉首尾空白的键和值 */
    private static void eachPair(String file, String symbol, BiConsumer<String, String> pair) {
        // Lines are always read as UTF-8.
        for (String line : FileUtil.readUtf8Lines(new File(file))) {
            if (line.contains(symbol)) {
                // The split is at the first occurrence: "k=v=w" with symbol "=" gives key "k" and
                // value "v=w".
                pair.accept(StrUtil.subBefore(line, symbol, false).trim(), StrUtil.subAfter(line, symbol, false).trim());
            }
        }
    }
}
