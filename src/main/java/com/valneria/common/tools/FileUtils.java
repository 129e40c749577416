/*
 * Static file helpers, all forwarded to a.a.a.d.FileHelper. They save File or byte content to
 * disk, delete files and read files as bytes. They also read text into sets or maps and report the
 * working directory, the jar location and a file's charset. Nothing is stored between calls.
 */
package com.valneria.common.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

/**
 * 关于File对象的工具方法
 */
public class FileUtils {
    /**
     * 以日期+UUID格式重命名文件后，保存到指定文件夹
     *
     * @param file     文件
     * @param dir      文件地址
     * @param fileName 文件名
     * @param suffix   后缀
     * @throws IOException ioe
     */
    public static void saveFile(File file, String dir, String fileName, String suffix)
            throws IOException {
        // This overload and the byte[] one below share their trailing parameters, so a null first
        // argument is ambiguous and must be cast.
        a.a.a.d.FileHelper.saveFile(file, dir, fileName, suffix);
    }

    /**
     * 以日期+UUID格式重命名文件后，保存到指定文件夹
     *
     * @param file     文件
     * @param dir      文件地址
     * @param fileName 文件名
     * @param suffix   后缀
     * @throws IOException ioe
     */
    public static void saveFile(byte[] file, String dir, String fileName, String suffix)
            throws IOException {
        a.a.a.d.FileHelper.saveFile(file, dir, fileName, suffix);
    }

    /**
     * 保存到指定文件
     *
     * @param file        文件
     * @param pathAndName 地址和名称
     * @throws IOException ioe
     */
    public static void saveFile(byte[] file, String pathAndName)
            throws IOException {
        // Takes one combined path and name, whereas the four-argument forms take the directory,
        // name and suffix separately.
        a.a.a.d.FileHelper.saveFile(file, pathAndName);
    }

    /**
     * 删除文件
     *
     * @param filePath 文件地址
     */
    public static void delete(String filePath) {
        // delete declares no checked exception, so an I/O problem cannot reach callers as an
        // IOException.
        a.a.a.d.FileHelper.delete(filePath);
    }

    /**
     * file转byte
     *
     * @return f
     */
    public static byte[] getBytes(String file) throws Exception {
        return a.a.a.d.FileHelper.getBytes(file);
    }

    /**
     * file转byte
     *
     * @return f
     */
    public static byte[] getBytes(File file) throws Exception {
        return a.a.a.d.FileHelper.getBytes(file);
    }

    /**
     * 将txt文件变成一个唯一的set集合
     *
     * @param file txt文件
     * @return set
     * @throws Exception IO异常
     */
    public static Set<String> txt2Set(InputStream file) throws Exception {
        // Reads from an InputStream the caller opened; because the result is a Set, equal entries
        // appear only once.
        return a.a.a.d.FileHelper.txt2Set(file);
    }

    /**
     * 得到工作路径
     *
     * @return 路径
     */
    public static String getDir() {
        return a.a.a.d.FileHelper.getDir();
    }

    /**
     * 获取jar包所在路径
     *
     * @return 路径
     */
    public static String getJarHome() {
        return a.a.a.d.FileHelper.getJarHome();
    }

    /**
     * 获取文件的编码格式
     *
     * @param file 文件路径
     * @return 编码格式 如UTF-8
     * @throws IOException ioe
     */
    public static String getFileCharset(String file) throws IOException {
        return a.a.a.d.FileHelper.getFileCharset(file);
    }

    /**
     * 得到文件
     * @param file 文件
     * @param symbol 符号
     * @return map
     */
    public static Map<String, String> getMapFromTxt(String file, String symbol) throws IOException {
        // Both map readers take a file path and a separator symbol; getMapGroupFromTxt keeps a Set
        // per key, so one key can hold several distinct values.
        return a.a.a.d.FileHelper.getMapFromTxt(file, symbol);
    }

    /**
     * 读取txt文件为分组的map
     *
     * @param file 文件
     * @param symbol 符号
     * @return map
     */
    public static Map<String, Set<String>> getMapGroupFromTxt(String file, String symbol) throws IOException {
        return a.a.a.d.FileHelper.getMapGroupFromTxt(file, symbol);
    }
}
