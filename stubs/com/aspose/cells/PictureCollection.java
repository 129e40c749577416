/*
 * Stand-in for Aspose Cells (not served by any registry reached here), compiled for building and
 * testing this library and left out of its jar: callers bring the real Aspose Cells. Only the
 * members that a.a.a.d.AsposeCellsHelper calls, working on real workbooks through Apache POI.
 */
package com.aspose.cells;

import java.io.InputStream;

import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.Sheet;

public class PictureCollection {

    private final Sheet sheet;

    PictureCollection(Sheet sheet) {
        this.sheet = sheet;
    }

    /** Places a PNG or JPEG picture with its upper left corner at the cell; returns its index. */
    public int add(int upperLeftRow, int upperLeftColumn, InputStream stream) throws Exception {
        byte[] bytes = stream.readAllBytes();
        // Anything lacking the PNG signature is stored as JPEG, whereas Aspose Cells also detects
        // GIF, BMP and others.
        int type = bytes.length > 1 && bytes[0] == (byte) 0x89 && bytes[1] == 'P'
                ? org.apache.poi.ss.usermodel.Workbook.PICTURE_TYPE_PNG : org.apache.poi.ss.usermodel.Workbook.PICTURE_TYPE_JPEG;
        int index = sheet.getWorkbook().addPicture(bytes, type);
        ClientAnchor anchor = sheet.getWorkbook().getCreationHelper().createClientAnchor();
        anchor.setRow1(upperLeftRow);
        anchor.setCol1(upperLeftColumn);
        sheet.createDrawingPatriarch().createPicture(anchor, index).resize();
        return index;
    }
}
