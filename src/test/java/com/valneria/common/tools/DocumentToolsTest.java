/*
 * Covers the file, zip, CSV, DBF, PDF and Excel helpers. Each test writes small inputs to a temp
 * directory or to memory, runs the helper and reads the result back with a separate library.
 */
package com.valneria.common.tools;

import static org.junit.jupiter.api.Assertions.*;

import cn.afterturn.easypoi.excel.annotation.Excel;
import com.linuxense.javadbf.DBFDataType;
import com.linuxense.javadbf.DBFField;
import com.linuxense.javadbf.DBFWriter;
import com.valneria.common.ui.ZipLayer;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipInputStream;

import lombok.Data;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.mock.web.MockHttpServletResponse;

class DocumentToolsTest {

    @TempDir
    Path dir;

    @Data
    public static class Person {
        @Excel(name = "name")
        private String name;
        @Excel(name = "age")
        private Integer age;
    }

    @Test
    void filesAndZip() throws Exception {
        // The "new" subfolder does not exist yet, so saveFile must create it.
        String sub = dir.resolve("new").toString();
        FileUtils.saveFile("hi".getBytes(), sub, "a", "txt");
        File[] saved = new File(sub).listFiles();
        // Only one file exists, so listFiles order does not matter. The name is 14 digits, an
        // underscore, 32 hex digits and the txt extension, with no trace of the "a" argument.
        assertTrue(saved[0].getName().matches("\\d{14}_[0-9a-f]{32}\\.txt"));
        assertArrayEquals("hi".getBytes(), FileUtils.getBytes(saved[0]));
        assertThrows(Exception.class, () -> FileUtils.getBytes(sub + "/missing"));
        // Lines are trimmed, blank lines dropped and duplicates merged: " a ", "", "b" and "a"
        // give {a, b}.
        assertEquals(Set.of("a", "b"), FileUtils.txt2Set(new ByteArrayInputStream(" a \n\nb\na".getBytes())));
        // This file sits under target, relative to the working directory rather than the temp dir,
        // and is reused as the zip input below.
        String kv = "target/kv.txt";
        Files.writeString(Path.of(kv), "k=1\nk=2\nj = 3");
        assertEquals(Map.of("k", Set.of("1", "2"), "j", Set.of("3")), FileUtils.getMapGroupFromTxt(kv, "="));
        // getMapGroupFromTxt keeps every value per key while getMapFromTxt keeps the last, so k
        // maps to 2; the spaces around "=" in "j = 3" are trimmed.
        assertEquals(Map.of("k", "2", "j", "3"), FileUtils.getMapFromTxt(kv, "="));
        assertEquals("GBK", FileUtils.getFileCharset(Files.write(dir.resolve("g"), "中文".getBytes("GBK")).toString()));

        // ZipLayer takes path, folderInZip and fileName, so the single entry is f/n.txt and holds
        // the kv text.
        byte[] zip = ZipUtil.zip(List.of(new ZipLayer(kv, "f", "n.txt")));
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            assertEquals("f/n.txt", in.getNextEntry().getName());
            assertEquals("k=1\nk=2\nj = 3", new String(in.readAllBytes()));
        }
    }

    @Test
    void csvDbfAndPdf() throws Exception {
        // The header row maps columns to fields, and the age text "30" becomes Integer 30.
        List<Person> people = CvsUtils.redCvs("name,age\nAnn,30\nBob,4\n".getBytes(), Person.class);
        assertEquals("Bob", people.get(1).getName());
        assertEquals(30, people.get(0).getAge());

        ByteArrayOutputStream dbf = new ByteArrayOutputStream();
        try (DBFWriter w = new DBFWriter(dbf)) {
            w.setFields(new DBFField[]{new DBFField("NAME", DBFDataType.CHARACTER, 10)});
            w.addRecord(new Object[]{"Ann"});
        }
        // NAME is a 10-wide character field, yet the value read back is "Ann", so the padding is
        // gone.
        assertEquals(List.of(Map.of("NAME", "Ann")), DbfUtils.readDbf(dbf.toByteArray()));

        String[] pdfs = {dir.resolve("1.pdf").toString(), dir.resolve("2.pdf").toString()};
        // File i gets i + 1 pages, 1 and 2, so the merged document must hold 3.
        for (int i = 0; i < 2; i++) {
            try (PDDocument doc = new PDDocument()) {
                for (int p = 0; p <= i; p++) doc.addPage(new PDPage());
                doc.save(pdfs[i]);
            }
        }
        try (PDDocument merged = PDDocument.load(PDFUtil.mergePdf(List.of(pdfs)))) {
            assertEquals(3, merged.getNumberOfPages());
        }
    }

    @Test
    void excelExportAndTemplate() throws Exception {
        Person ann = new Person();
        ann.setName("Ann");
        ann.setAge(30);
        MockHttpServletResponse response = new MockHttpServletResponse();
        ExcelUtil.exportExcel(List.of(ann), "T", "S", Person.class, "p.xls", response);
        assertTrue(response.getHeader("Content-Disposition").contains("p.xls"));
        assertTrue(response.getContentType().startsWith("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"));
        try (Workbook wb = WorkbookFactory.create(new ByteArrayInputStream(response.getContentAsByteArray()))) {
            // Data starts at row index 2, so two rows, the title "T" and the header, come before
            // it.
            assertEquals("Ann", wb.getSheet("S").getRow(2).getCell(0).getStringCellValue());
        }

        String template = dir.resolve("t.xlsx").toString(), out = dir.resolve("o.xlsx").toString();
        try (XSSFWorkbook wb = new XSSFWorkbook(); OutputStream os = new FileOutputStream(template)) {
            // Sheet X carries the same placeholder but is not named in the call; only sheet S is
            // checked.
            wb.createSheet("X").createRow(0).createCell(0).setCellValue("{{name}}");
            wb.createSheet("S").createRow(0).createCell(0).setCellValue("name: {{name}}");
            wb.write(os);
        }
        ExcelUtil.fillTemplate2Live(template, out, "S", Map.of("name", "Ann"));
        try (Workbook wb = WorkbookFactory.create(new File(out))) {
            assertEquals("name: Ann", wb.getSheet("S").getRow(0).getCell(0).getStringCellValue());
        }
    }
}
