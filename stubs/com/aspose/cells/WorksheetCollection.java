/*
 * Stand-in for Aspose Cells (not served by any registry reached here), compiled for building and
 * testing this library and left out of its jar: callers bring the real Aspose Cells. Only the
 * members that a.a.a.d.AsposeCellsHelper calls, working on real workbooks through Apache POI.
 */
package com.aspose.cells;

public class WorksheetCollection {

    private final Workbook workbook;

    WorksheetCollection(Workbook workbook) {
        this.workbook = workbook;
    }

    public Worksheet get(int index) {
        return new Worksheet(workbook.poi.getSheetAt(index));
    }

    public Worksheet get(String sheetName) {
        org.apache.poi.ss.usermodel.Sheet sheet = workbook.poi.getSheet(sheetName);
        return sheet == null ? null : new Worksheet(sheet);
    }

    public int getCount() {
        return workbook.poi.getNumberOfSheets();
    }
}
