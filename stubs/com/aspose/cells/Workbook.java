/*
 * Stand-in for Aspose Cells (not served by any registry reached here), compiled for building and
 * testing this library and left out of its jar: callers bring the real Aspose Cells. Only the
 * members that a.a.a.d.AsposeCellsHelper calls, working on real workbooks through Apache POI.
 */
package com.aspose.cells;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.WorkbookFactory;

public class Workbook {

    final org.apache.poi.ss.usermodel.Workbook poi;

    public Workbook(String file) throws Exception {
        try (InputStream in = new FileInputStream(file)) {
            poi = WorkbookFactory.create(in);
        }
    }

    public WorksheetCollection getWorksheets() {
        return new WorksheetCollection(this);
    }

    /** Replaces placeHolder in every text cell of every sheet. */
    public int replace(String placeHolder, String newValue) {
        int count = 0;
        for (Sheet sheet : poi) {
            for (Row row : sheet) {
                for (Cell cell : row) {
                    if (cell.getCellType() == CellType.STRING && cell.getStringCellValue().contains(placeHolder)) {
                        cell.setCellValue(cell.getStringCellValue().replace(placeHolder, newValue));
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /** Saves in the workbook's own format. */
    public void save(String fileName) throws Exception {
        try (OutputStream out = new FileOutputStream(fileName)) {
            poi.write(out);
        }
    }

    /** Saves as PDF (SaveFormat.PDF): each sheet one page of its cell texts. */
    public void save(String fileName, int saveFormat) throws Exception {
        // Every format but PDF throws here, though Aspose Cells saves many others.
        if (saveFormat != SaveFormat.PDF) {
            throw new IllegalArgumentException("Unsupported save format: " + saveFormat);
        }
        SheetRender.toPdf(this, fileName);
    }
}
