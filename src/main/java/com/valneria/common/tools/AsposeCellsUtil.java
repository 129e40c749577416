/*
 * Static entry points for Excel work built on Aspose Cells. Each method passes its arguments in
 * the same order to a.a.a.d.AsposeCellsHelper and hands back its result or exception. Most methods
 * take file paths. printSheetPage and autoDraw instead act on a Workbook the caller already holds.
 * No state is kept here, so the methods can be called in any order.
 */
package com.valneria.common.tools;

import com.aspose.cells.Workbook;

import java.util.Map;

/**
 * aspose util
 */
public class AsposeCellsUtil {
    private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(AsposeCellsUtil.class);

    /**
     * excel填充数据
     *
     * @param templateFile 附有模板数据的excel
     * @param targetFile   生成填充模板后的excel文件
     * @param value        被手动填充的数据
     * @throws Exception 抛出
     */
    public static void insertVal(String templateFile, String targetFile, Map<String, Object> value) throws Exception {
        a.a.a.d.AsposeCellsHelper.insertVal(templateFile, targetFile, value);
    }

    /**
     * insertPic follows the shape of insertVal, but its map values are byte arrays rather than
     * arbitrary objects.
     */
    public static void insertPic(String tempFile, String targetFile, Map<String, byte[]> value) throws Exception {
        a.a.a.d.AsposeCellsHelper.insertPic(tempFile, targetFile, value);
    }


    /**
     * excel列标识 字符 转 数字
     * @param col 字符小写英文
     * @return 数字
     */
    public static int excelCol2Dec(String col) {
        return a.a.a.d.AsposeCellsHelper.excelCol2Dec(col);
    }

    /**
     * Excel的Sheet页转图片
     *
     * @param excelFile 源Excel
     * @param sheetName sheet页名称
     * @param bmpFile   bmp图片输入句柄
     * @param area      页面
     * @throws Exception 抛出异常
     */
    public static void excel2Bmp(String excelFile, String sheetName, String bmpFile, Integer area, Integer ratio) throws Exception {
        // area and ratio are boxed Integers, so a null reaches the helper as null instead of
        // failing at this call.
        a.a.a.d.AsposeCellsHelper.excel2Bmp(excelFile, sheetName, bmpFile, area, ratio);
    }

    /**
     * 根据excel模板生成pdf
     *
     * @param tmpExcel excel文件地址
     * @param target   pdf文件路径
     * @throws Exception 抛出异常
     */
    public static void excel2pdf(String tmpExcel, String target) throws Exception {
        a.a.a.d.AsposeCellsHelper.excel2pdf(tmpExcel, target);
    }

    /**
     * 设置打印方向
     * 纵向打印为true，横向为false
     *
     * @param workbook Workbook
     * @param orient   打印方向
     */
    public static void printSheetPage(Workbook workbook, int[] orient) {
        a.a.a.d.AsposeCellsHelper.printSheetPage(workbook, orient);
    }

    /**
     * @param workbook Workbook
     * @param orient   页面参数
     */
    public static void autoDraw(Workbook workbook, int[] orient) {
        a.a.a.d.AsposeCellsHelper.autoDraw(workbook, orient);
    }
}
