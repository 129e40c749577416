/*
 * Stand-in for Aspose Cells (not served by any registry reached here), compiled for building and
 * testing this library and left out of its jar: callers bring the real Aspose Cells. Only the
 * members that a.a.a.d.AsposeCellsHelper calls, working on real workbooks through Apache POI.
 */
package com.aspose.cells;

import org.apache.poi.ss.usermodel.Sheet;

public class PageSetup {

    private final Sheet sheet;

    PageSetup(Sheet sheet) {
        this.sheet = sheet;
    }

    /**
     * Stored in POI's print setup only; this stub's rendering ignores it, unlike Aspose Cells.
     */
    public void setOrientation(int orientation) {
        sheet.getPrintSetup().setLandscape(orientation == PageOrientationType.LANDSCAPE);
    }

    public void setFitToPagesWide(int pages) {
        sheet.setFitToPage(true);
        sheet.getPrintSetup().setFitWidth((short) pages);
    }

    public void setFitToPagesTall(int pages) {
        sheet.setFitToPage(true);
        sheet.getPrintSetup().setFitHeight((short) pages);
    }
}
