/*
 * Merges PDF files, named by path and taken in list order, into one document held entirely in
 * memory, and returns its bytes.
 */
package a.a.a.d;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.multipdf.PDFMergerUtility;

/**
 * PDFUtil 的实现
 */
public class PdfHelper {

    /** 按顺序合并 */
    public static byte[] mergePdf(List<String> files) throws IOException {
        PDFMergerUtility merger = new PDFMergerUtility();
        for (String file : files) {
            merger.addSource(file);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        merger.setDestinationStream(out);
        // The main-memory-only setting keeps PDFBox from using temporary files, so memory use
        // grows with the merged size.
        merger.mergeDocuments(MemoryUsageSetting.setupMainMemoryOnly());
        return out.toByteArray();
    }
}
