/*
 * Produces Excel files with EasyPoi. One method exports annotated beans as an HTTP download; the
 * other fills a template sheet from a data map and writes the result to disk.
 */
package a.a.a.d;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * ExcelUtil 的实现, 基于 EasyPoi
 */
public class ExcelHelper {

    /** 以附件 fileName 写出到 response; EasyPoi 会取走列表中的数据, 故用其副本 */
    public static void exportExcel(List<?> dataList, String title, String sheetName, Class<?> pojoClass, String fileName,
                                   HttpServletResponse response) throws IOException {
        // The Workbook is closed by try-with-resources once written. The servlet output stream is
        // not closed here.
        try (Workbook workbook = ExcelExportUtil.exportExcel(new ExportParams(title, sheetName), pojoClass, new ArrayList<>(dataList))) {
            response.setCharacterEncoding("UTF-8");
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            // The file name is URL-encoded so non-ASCII names survive in the header; URLEncoder
            // turns spaces into +.
            response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName, "UTF-8"));
            workbook.write(response.getOutputStream());
        }
    }

    /** 以 fillDataMap 填充模板中 sheetName 页的占位符, 写出到 outputFile */
    public static void fillTemplate2Live(String templateFile, String outputFile, String sheetName, Map<String, Object> fillDataMap) throws IOException {
        int index;
        // Opens the template read-only (the third argument is true) only to turn sheetName into an
        // index. POI's getSheetIndex returns -1 when no sheet has that name.
        try (Workbook template = WorkbookFactory.create(new File(templateFile), null, true)) {
            index = template.getSheetIndex(sheetName);
        }
        // The template opened above is already closed before EasyPoi reads the file again by path.
        try (Workbook workbook = ExcelExportUtil.exportExcel(new TemplateExportParams(templateFile, sheetName, index), fillDataMap);
             OutputStream out = new FileOutputStream(outputFile)) {
            workbook.write(out);
        }
    }
}
