/*
 * Stand-in for Aspose Cells (not served by any registry reached here), compiled for building and
 * testing this library and left out of its jar: callers bring the real Aspose Cells. Only the
 * members that a.a.a.d.AsposeCellsHelper calls, working on real workbooks through Apache POI.
 */
package com.aspose.cells;

public final class PageOrientationType {

    public static final int LANDSCAPE = 0;
    public static final int PORTRAIT = 1;

    private PageOrientationType() {
    }
}
