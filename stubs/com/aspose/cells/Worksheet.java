/*
 * Stand-in for Aspose Cells (not served by any registry reached here), compiled for building and
 * testing this library and left out of its jar: callers bring the real Aspose Cells. Only the
 * members that a.a.a.d.AsposeCellsHelper calls, working on real workbooks through Apache POI.
 */
package com.aspose.cells;

import org.apache.poi.ss.usermodel.Sheet;

public class Worksheet {

    final Sheet sheet;

    Worksheet(Sheet sheet) {
        this.sheet = sheet;
    }

    public PictureCollection getPictures() {
        return new PictureCollection(sheet);
    }

    public PageSetup getPageSetup() {
        return new PageSetup(sheet);
    }
}
