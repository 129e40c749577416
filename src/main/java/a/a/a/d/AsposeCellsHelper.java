/*
 * Fills and converts spreadsheet files with Aspose Cells. Text placeholders and images are written
 * into a template loaded from disk, and the result is saved as a new file. Sheets can be rendered
 * to BMP or the whole workbook saved as PDF. Page setup is adjusted on a Workbook the caller has
 * already loaded. Each file-based method loads its own Workbook, so calls share no state.
 */
package a.a.a.d;

import com.aspose.cells.ImageOrPrintOptions;
import com.aspose.cells.ImageType;
import com.aspose.cells.PageOrientationType;
import com.aspose.cells.PageSetup;
import com.aspose.cells.SaveFormat;
import com.aspose.cells.SheetRender;
import com.aspose.cells.Workbook;
import com.aspose.cells.Worksheet;

import java.io.ByteArrayInputStream;
import java.util.Map;

/**
 * AsposeCellsUtil 的实现, 基于 Aspose Cells
 */
public class AsposeCellsHelper {

    /** 以 value 替换模板中的 {{key}}, 保存为 targetFile */
    public static void insertVal(String templateFile, String targetFile, Map<String, Object> value) throws Exception {
        Workbook workbook = new Workbook(templateFile);
        for (Map.Entry<String, Object> e : value.entrySet()) {
            // Each placeholder is replaced across the whole workbook; a null value becomes the
            // text "null" through String.valueOf.
            workbook.replace("{{" + e.getKey() + "}}", String.valueOf(e.getValue()));
        }
        workbook.save(targetFile);
    }

    /** 每张图片放在第一个sheet中其key所指的单元格, 如 B3 */
    public static void insertPic(String tempFile, String targetFile, Map<String, byte[]> value) throws Exception {
        Workbook workbook = new Workbook(tempFile);
        Worksheet sheet = workbook.getWorksheets().get(0);
        for (Map.Entry<String, byte[]> e : value.entrySet()) {
            // Splits a cell reference such as B3 by stripping digits, leaving the letters "B". The
            // substring then takes what follows the letters, so a key must be letters followed by
            // digits.
            String letters = e.getKey().replaceAll("[0-9]", "");
            // Aspose rows and columns are zero-based, hence the minus one: B3 gives row 2, column
            // 1.
            int row = Integer.parseInt(e.getKey().substring(letters.length())) - 1;
            sheet.getPictures().add(row, excelCol2Dec(letters) - 1, new ByteArrayInputStream(e.getValue()));
        }
        workbook.save(targetFile);
    }

    /** 列标识转数字: a 为 1, z 为 26, aa 为 27 */
    public static int excelCol2Dec(String col) {
        int dec = 0;
        for (char c : col.toLowerCase().toCharArray()) {
            // Base 26 with digits 1 to 26 and no zero: "ab" gives 1*26 + 2 = 28.
            dec = dec * 26 + (c - 'a' + 1);
        }
        return dec;
    }

    /** sheetName 的第 area 页转为BMP, ratio 为分辨率(dpi) */
    public static void excel2Bmp(String excelFile, String sheetName, String bmpFile, Integer area, Integer ratio) throws Exception {
        ImageOrPrintOptions options = new ImageOrPrintOptions();
        options.setImageType(ImageType.BMP);
        if (ratio != null) {
            options.setHorizontalResolution(ratio);
            options.setVerticalResolution(ratio);
        }
        Worksheet sheet = new Workbook(excelFile).getWorksheets().get(sheetName);
        // A null area renders page index 0.
        new SheetRender(sheet, options).toImage(area == null ? 0 : area, bmpFile);
    }

    public static void excel2pdf(String tmpExcel, String target) throws Exception {
        new Workbook(tmpExcel).save(target, SaveFormat.PDF);
    }

    /** 第 i 个sheet的打印方向: orient[i] 非0(true)为纵向, 0(false)为横向 */
    public static void printSheetPage(Workbook workbook, int[] orient) {
        // Stops at the shorter of orient and the sheet count, so extra entries are ignored and
        // extra sheets keep their orientation.
        for (int i = 0; i < orient.length && i < workbook.getWorksheets().getCount(); i++) {
            workbook.getWorksheets().get(i).getPageSetup()
                    .setOrientation(orient[i] != 0 ? PageOrientationType.PORTRAIT : PageOrientationType.LANDSCAPE);
        }
    }

    /** 每个sheet缩放到 orient[0] 页宽, orient[1] 页高 */
    public static void autoDraw(Workbook workbook, int[] orient) {
        for (int i = 0; i < workbook.getWorksheets().getCount(); i++) {
            PageSetup pageSetup = workbook.getWorksheets().get(i).getPageSetup();
            // orient must hold at least two entries; the same page counts are applied to every
            // sheet.
            pageSetup.setFitToPagesWide(orient[0]);
            pageSetup.setFitToPagesTall(orient[1]);
        }
    }
}
