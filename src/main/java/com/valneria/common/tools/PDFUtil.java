/*
 * Merges the listed PDF files into one byte array via a.a.a.d.PdfHelper.
 */
package com.valneria.common.tools;

import java.util.List;

public class PDFUtil {
    public static byte[] mergePdf(List<String> files)
            throws Exception {
        return a.a.a.d.PdfHelper.mergePdf(files);
    }
 }
