/*
 * Checks the spreadsheet exchange of ratings. Before each test, three persons are exported to a
 * temporary .xlsx file. One test imports that file over a different list and expects the exported
 * persons back. The other imports altered copies of the sheet and expects the list to stay as it
 * was and the controller's static import error flag to be set.
 */
package daldevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Consumer;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ExportImportTest extends FxTest {

    private File file;

    @BeforeEach
    void exportThreePersons() throws Exception {
        // The temporary file is removed when the JVM exits.
        file = Files.createTempFile("beurteilungen", ".xlsx").toFile();
        file.deleteOnExit();
        fx(() -> {
            // A full rating, a person with only names and number, and a comment with a line break,
            // so the round trip covers empty fields and newlines.
            DaldeVo.data.setAll(
                    person("17. Dezember 2026 - 10:05:03", "Müller", "Anna", "1001", "50", "20", "15", "10", "5", "0", "Gut."),
                    person("", "Zander", "Carla", "1003", "", "", "", "", "", "", ""),
                    person("2. Dezember 2026 - 10:00:00", "Schmidt", "Bernd", "1002", "70", "20", "20", "10", "10", "10", "Zeile 1\nZeile 2"));
            new ExportImportXLSX().exportLB(file);
        });
    }

    @Test
    void exportThenImportBringsBackAllPersonsAndFields() throws Exception {
        // Taken after the export, so the expected list is what the data held once exported.
        List<List<String>> exported = fxGet(() -> fieldsOf(DaldeVo.data));
        // The flag is static and shared by all tests, so it is reset before each import; its value
        // afterwards then reflects only this import.
        ExportImportZentrumController.importFehler = false;
        fx(() -> {
            // A different one-person list, so equality afterwards shows the import replaced the
            // data with the file's persons.
            DaldeVo.data.setAll(person("", "Neu", "Nina", "9", "", "", "", "", "", "", ""));
            new ExportImportXLSX().importLB(file);
        });
        assertEquals(exported, fxGet(() -> fieldsOf(DaldeVo.data)));
        assertFalse(ExportImportZentrumController.importFehler);
    }

    /** Changes the exported sheet, imports it, and checks that the persons stay as they were. */
    private void assertRefused(Consumer<Sheet> change) throws Exception {
        Workbook wb;
        try (InputStream in = new FileInputStream(file)) {
            wb = new XSSFWorkbook(in);
        }
        // getSheet returns null for an unknown name, so the export must use exactly this sheet
        // name.
        change.accept(wb.getSheet("Leistungsbeurteilungen"));
        // The altered workbook goes to a second file, leaving the export untouched for the next
        // call of this helper in the same test.
        File changed = Files.createTempFile("geaendert", ".xlsx").toFile();
        changed.deleteOnExit();
        try (OutputStream out = new FileOutputStream(changed)) {
            wb.write(out);
        }
        ExportImportZentrumController.importFehler = false;
        // Sets and reads back a known list in one JavaFX call, which is the baseline the import
        // must leave unchanged.
        List<List<String>> before = fxGet(() -> {
            DaldeVo.data.setAll(person("", "Bleibt", "Bert", "5", "", "", "", "", "", "", ""));
            return fieldsOf(DaldeVo.data);
        });
        fx(() -> new ExportImportXLSX().importLB(changed));
        assertEquals(before, fxGet(() -> fieldsOf(DaldeVo.data)));
        assertTrue(ExportImportZentrumController.importFehler);
    }

    @Test
    void importCheckRefusesBadRatingsRepeatedNumbersAndMissingCells() throws Exception {
        // Each edit starts again from the exported file. The second edit writes 1001, the first
        // person's number, into another row. The third removes a cell from a row.
        assertRefused(sheet -> sheet.getRow(2).getCell(7).setCellValue("7"));
        assertRefused(sheet -> sheet.getRow(3).getCell(3).setCellValue("1001"));
        assertRefused(sheet -> {
            Row row = sheet.getRow(1);
            row.removeCell(row.getCell(2));
        });
    }
}
