/*
 * Builds a one-cell xlsx template with POI and fills it through AsposeCellsUtil. Each output is
 * then checked with a separate reader: POI for workbooks, PDFBox for PDF text and ImageIO for the
 * bitmap.
 */
package com.valneria.common.tools;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.cells.Workbook;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AsposeCellsUtilTest {

    @TempDir
    File dir;

    @Test
    void fillsRendersAndSetsUpPages() throws Exception {
        String template = new File(dir, "t.xlsx").getPath(), filled = new File(dir, "f.xlsx").getPath();
        try (XSSFWorkbook wb = new XSSFWorkbook(); OutputStream out = new FileOutputStream(template)) {
            // The {{name}} placeholder is what insertVal replaces using the map key name.
            wb.createSheet("S").createRow(0).createCell(0).setCellValue("Hello {{name}}");
            wb.write(out);
        }
        AsposeCellsUtil.insertVal(template, filled, Map.of("name", "Ann"));
        try (org.apache.poi.ss.usermodel.Workbook wb = WorkbookFactory.create(new File(filled))) {
            assertEquals("Hello Ann", wb.getSheet("S").getRow(0).getCell(0).getStringCellValue());
        }
        // Column letters are 1-based and case-insensitive: "a" is 1, and "ab" is 1 * 26 + 2 = 28.
        assertEquals(1, AsposeCellsUtil.excelCol2Dec("a"));
        assertEquals(28, AsposeCellsUtil.excelCol2Dec("ab"));

        String pdf = new File(dir, "f.pdf").getPath(), bmp = new File(dir, "f.bmp").getPath();
        AsposeCellsUtil.excel2pdf(filled, pdf);
        try (PDDocument doc = PDDocument.load(new File(pdf))) {
            assertTrue(new PDFTextStripper().getText(doc).contains("Hello Ann"));
        }
        // Only that the bitmap can be decoded is checked, not its size or content.
        AsposeCellsUtil.excel2Bmp(filled, "S", bmp, 0, 144);
        assertNotNull(ImageIO.read(new File(bmp)));

        Workbook workbook = new Workbook(filled);
        AsposeCellsUtil.printSheetPage(workbook, new int[]{0});
        // Both calls change only the in-memory Workbook, and nothing reaches the file until save.
        // After saving, sheet 0 must read as landscape with a fit height of 2 pages.
        AsposeCellsUtil.autoDraw(workbook, new int[]{1, 2});
        workbook.save(filled);
        try (org.apache.poi.ss.usermodel.Workbook wb = WorkbookFactory.create(new File(filled))) {
            assertTrue(wb.getSheetAt(0).getPrintSetup().getLandscape());
            assertEquals(2, wb.getSheetAt(0).getPrintSetup().getFitHeight());
        }

        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        ImageIO.write(new java.awt.image.BufferedImage(4, 4, 1), "png", png);
        // Input and output are the same file; cell "B3" is zero-based row 2 and column 1, which
        // the anchor checks below confirm.
        AsposeCellsUtil.insertPic(filled, filled, Map.of("B3", png.toByteArray()));
        try (XSSFWorkbook wb = new XSSFWorkbook(filled)) {
            org.apache.poi.xssf.usermodel.XSSFPicture pic = (org.apache.poi.xssf.usermodel.XSSFPicture)
                    wb.getSheetAt(0).getDrawingPatriarch().getShapes().get(0);
            assertEquals(2, pic.getClientAnchor().getRow1());
            assertEquals(1, pic.getClientAnchor().getCol1());
        }
    }
}
