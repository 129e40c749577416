/*
 * Stand-in for Aspose Cells (not served by any registry reached here), compiled for building and
 * testing this library and left out of its jar: callers bring the real Aspose Cells. Only the
 * members that a.a.a.d.AsposeCellsHelper calls, working on real workbooks through Apache POI.
 */
package com.aspose.cells;

public final class ImageType {

    public static final int BMP = 1;

    private ImageType() {
    }
}
