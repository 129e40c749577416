/*
 * Stand-in for Aspose Cells (not served by any registry reached here), compiled for building and
 * testing this library and left out of its jar: callers bring the real Aspose Cells. Only the
 * members that a.a.a.d.AsposeCellsHelper calls, working on real workbooks through Apache POI.
 */
package com.aspose.cells;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * A plain renderer, not Aspose's: a sheet is one page that shows its cell texts on a grid of
 * 100 by 20 points; pictures, styles and borders are not drawn.
 */
public class SheetRender {

    private static final int CELL_WIDTH = 100;
    private static final int CELL_HEIGHT = 20;

    private final Worksheet worksheet;
    private final ImageOrPrintOptions options;

    public SheetRender(Worksheet worksheet, ImageOrPrintOptions options) {
        this.worksheet = worksheet;
        this.options = options;
    }

    /** Writes the sheet's only page as a BMP image; pageIndex must be 0. */
    public void toImage(int pageIndex, String fileName) throws Exception {
        if (pageIndex != 0) {
            throw new IllegalArgumentException("The sheet has one page: " + pageIndex);
        }
        Sheet sheet = worksheet.sheet;
        double sx = options.horizontalResolution / 96.0, sy = options.verticalResolution / 96.0;
        BufferedImage image = new BufferedImage((int) (width(sheet) * sx), (int) ((sheet.getLastRowNum() + 2) * CELL_HEIGHT * sy),
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        g.scale(sx, sy);
        DataFormatter formatter = new DataFormatter();
        for (Row row : sheet) {
            for (Cell cell : row) {
                g.drawString(formatter.formatCellValue(cell), cell.getColumnIndex() * CELL_WIDTH + 2, (row.getRowNum() + 1) * CELL_HEIGHT - 5);
            }
        }
        g.dispose();
        ImageIO.write(image, "bmp", new File(fileName));
    }

    static void toPdf(Workbook workbook, String fileName) throws Exception {
        DataFormatter formatter = new DataFormatter();
        try (PDDocument pdf = new PDDocument()) {
            // Orientation and fit-to-page settings from PageSetup are not read here, whereas
            // Aspose Cells applies them.
            for (Sheet sheet : workbook.poi) {
                // Each PDPage defaults to US Letter, and rows past its bottom or columns past its
                // right edge are cut off, whereas Aspose Cells splits a large sheet across pages.
                PDPage page = new PDPage();
                pdf.addPage(page);
                float top = page.getMediaBox().getHeight() - 40;
                try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
                    content.setFont(PDType1Font.HELVETICA, 10);
                    for (Row row : sheet) {
                        for (Cell cell : row) {
                            content.beginText();
                            content.newLineAtOffset(20 + cell.getColumnIndex() * CELL_WIDTH, top - row.getRowNum() * CELL_HEIGHT);
                            // Helvetica covers Latin-1 only
                            content.showText(formatter.formatCellValue(cell).replaceAll("[^\\x20-\\xFF]", "?"));
                            content.endText();
                        }
                    }
                }
            }
            pdf.save(fileName);
        }
    }

    private static int width(Sheet sheet) {
        int columns = 1;
        for (Row row : sheet) {
            columns = Math.max(columns, row.getLastCellNum());
        }
        return columns * CELL_WIDTH;
    }
}
