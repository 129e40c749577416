/*
 * Stand-in for Aspose Cells (not served by any registry reached here), compiled for building and
 * testing this library and left out of its jar: callers bring the real Aspose Cells. Only the
 * members that a.a.a.d.AsposeCellsHelper calls, working on real workbooks through Apache POI.
 */
package com.aspose.cells;

public class ImageOrPrintOptions {

    /**
     * Setting another type changes nothing: SheetRender always writes BMP, unlike Aspose Cells.
     */
    int imageType = ImageType.BMP;
    int horizontalResolution = 96;
    int verticalResolution = 96;

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setHorizontalResolution(int horizontalResolution) {
        this.horizontalResolution = horizontalResolution;
    }

    public void setVerticalResolution(int verticalResolution) {
        this.verticalResolution = verticalResolution;
    }
}
