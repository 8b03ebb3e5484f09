/*
 * Writes the assessment records held in DaldeVo.data to an Excel workbook and reads such a
 * workbook back in, replacing that list. Export builds one sheet named "Leistungsbeurteilungen"
 * with a header row and one row per record, in eleven text columns. Import opens the same sheet
 * and runs importCheck, which turns every cell into text in place and validates the ratings and
 * personnel numbers; only then is the list cleared and refilled. The two dialog methods let the
 * user pick a file and then call exportLB or importLB. A rejected or unreadable import is reported
 * through the static flag ExportImportZentrumController.importFehler, while I/O errors are only
 * printed.
 */
package daldevo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javafx.stage.FileChooser;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExportImportXLSX {

/**
 * Schreibt die Leistungsbeurteilungen aus DaldeVo.data in die angegebene xlsx-Datei.
 */
	public void exportLB(File exportFile) {
		// XSSFWorkbook produces the .xlsx format that exportDateiSpeicherortWaehlen enforces. The
		// sheet name must stay exactly "Leistungsbeurteilungen" because importLB looks the sheet
		// up by this name.
		Workbook wb = new XSSFWorkbook();
		Sheet sheet = wb.createSheet("Leistungsbeurteilungen");
		Row row = null;
		Cell cell = null;

		// Style co. für allgemeine Verwendungen
		wb.createDataFormat();
		Font font = wb.createFont();
		font.setBoldweight(Font.BOLDWEIGHT_BOLD);

		// One style object serves every data cell: bold, left aligned, light yellow fill and thin
		// borders on all four sides. A change here therefore affects the whole body of the table.
		CellStyle cellstyle = wb.createCellStyle();
		cellstyle.setAlignment(CellStyle.ALIGN_LEFT);
		cellstyle.setFillForegroundColor(IndexedColors.LIGHT_YELLOW.getIndex());
		cellstyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
		cellstyle.setBorderBottom(CellStyle.BORDER_THIN);
		cellstyle.setBorderLeft(CellStyle.BORDER_THIN);
		cellstyle.setBorderRight(CellStyle.BORDER_THIN);
		cellstyle.setBorderTop(CellStyle.BORDER_THIN);
		cellstyle.setFont(font);

		wb.createFont().setFontHeightInPoints((short) 12);
		wb.createFont().setFontName("Arial");
		
		// Header style: normal weight Arial at 15 pt, centred, 25 percent grey fill and thin
		// borders.
		Font fontTop = wb.createFont();
		fontTop.setBoldweight(Font.BOLDWEIGHT_NORMAL);
		fontTop.setFontHeightInPoints((short) 15);
		fontTop.setFontName("Arial");
		CellStyle cellstyleTop = wb.createCellStyle();
		cellstyleTop.setAlignment(CellStyle.ALIGN_CENTER);
		cellstyleTop.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
		cellstyleTop.setFillPattern(CellStyle.SOLID_FOREGROUND);
		cellstyleTop.setBorderBottom(CellStyle.BORDER_THIN);
		cellstyleTop.setBorderLeft(CellStyle.BORDER_THIN);
		cellstyleTop.setBorderRight(CellStyle.BORDER_THIN);
		cellstyleTop.setBorderTop(CellStyle.BORDER_THIN);
		cellstyleTop.setFont(fontTop);

		// Row 0 holds the eleven column titles. The column order 0 to 10 is the order in which
		// importLB passes values to the Person constructor and in which importCheck validates
		// them, so a reordering must change all three together.
		row = sheet.createRow(0);		
		cell = row.createCell(0);
		cell.setCellValue("Letzte Beurteilung");
		cell.setCellStyle(cellstyleTop);
		cell = row.createCell(1);
		cell.setCellValue("Nachname");
		cell.setCellStyle(cellstyleTop);
		cell = row.createCell(2);
		cell.setCellValue("Vorname");
		cell.setCellStyle(cellstyleTop);
		cell = row.createCell(3);
		cell.setCellValue("Personalnummer");
		cell.setCellStyle(cellstyleTop);
		cell = row.createCell(4);
		cell.setCellValue("Punkte Total");
		cell.setCellStyle(cellstyleTop);
		cell = row.createCell(5);
		cell.setCellValue("Effizienz");
		cell.setCellStyle(cellstyleTop);
		cell = row.createCell(6);
		cell.setCellValue("Qualität");
		cell.setCellStyle(cellstyleTop);
		cell = row.createCell(7);
		cell.setCellValue("Persönlicher Einsatz");
		cell.setCellStyle(cellstyleTop);
		cell = row.createCell(8);
		cell.setCellValue("Methodisches Arbeiten");
		cell.setCellStyle(cellstyleTop);
		cell = row.createCell(9);
		cell.setCellValue("Zusammenarbeit");
		cell.setCellStyle(cellstyleTop);
		cell = row.createCell(10);
		cell.setCellValue("Allgemeines");
		cell.setCellStyle(cellstyleTop);
		// The header row is 20 points high, a little above the 15 pt header font.
		row.setHeightInPoints(20);
		// The record at list index rownum goes to sheet row rownum + 1, below the header. For
		// example, three records fill rows 1, 2 and 3, so getLastRowNum of the result is 3.
		for (short rownum = 0; rownum < DaldeVo.data.size(); rownum++) {

			row = sheet.createRow(rownum + 1);
			cell = row.createCell(0);
			String letzLB = DaldeVo.data.get(rownum).getLetzteLB();
			
			// A null field is written as an empty string, so every data cell exists and holds
			// text. importCheck rejects rows with missing cells, so this keeps an exported file
			// importable. The same rule is repeated for all eleven columns.
			if (letzLB != null) {
				cell.setCellValue(letzLB);				
			} else {
				cell.setCellValue("");
			}
			cell.setCellStyle(cellstyle);
			sheet.autoSizeColumn(0);
			cell = row.createCell(1);
			String nachn = DaldeVo.data.get(rownum).getNachname();
			if (nachn != null) {
				cell.setCellValue(nachn);				
			} else {
				cell.setCellValue("");
			}
			cell.setCellStyle(cellstyle);
			sheet.autoSizeColumn(1);
			cell = row.createCell(2);
			String vorn = DaldeVo.data.get(rownum).getVorname();
			if (vorn != null) {
				cell.setCellValue(vorn);				
			} else {
				cell.setCellValue("");
			}
			cell.setCellStyle(cellstyle);
			sheet.autoSizeColumn(2);
			cell = row.createCell(3);
			String persnr = DaldeVo.data.get(rownum).getPersonalnummer();
			if (persnr != null) {
				cell.setCellValue(persnr);				
			} else {
				cell.setCellValue("");
			}
			cell.setCellStyle(cellstyle);
			sheet.autoSizeColumn(3);
			cell = row.createCell(4);
			String punkte = DaldeVo.data.get(rownum).getPunkte();
			if (punkte != null) {
				cell.setCellValue(punkte);				
			} else {
				cell.setCellValue("");
			}
			cell.setCellStyle(cellstyle);
			sheet.autoSizeColumn(4);
			cell = row.createCell(5);
			String effC = DaldeVo.data.get(rownum).getEffizienz();
			if (effC != null) {
				cell.setCellValue(effC);				
			} else {
				cell.setCellValue("");
			}
			cell.setCellStyle(cellstyle);
			sheet.autoSizeColumn(5);
			cell = row.createCell(6);
			String qualC = DaldeVo.data.get(rownum).getQualitaet();
			if (qualC != null) {
				cell.setCellValue(qualC);				
			} else {
				cell.setCellValue("");
			}
			cell.setCellStyle(cellstyle);
			sheet.autoSizeColumn(6);
			cell = row.createCell(7);
			String perseC = DaldeVo.data.get(rownum).getPersonEinsatz();
			if (perseC != null) {
				cell.setCellValue(perseC);				
			} else {
				cell.setCellValue("");
			}
			cell.setCellStyle(cellstyle);
			sheet.autoSizeColumn(7);
			cell = row.createCell(8);
			String methC = DaldeVo.data.get(rownum).getMethodArbeit();
			if (methC != null) {
				cell.setCellValue(methC);				
			} else {
				cell.setCellValue("");
			}
			cell.setCellStyle(cellstyle);
			sheet.autoSizeColumn(8);
			cell = row.createCell(9);
			String zusaC = DaldeVo.data.get(rownum).getZusammenarbeit();
			if (zusaC != null) {
				cell.setCellValue(zusaC);				
			} else {
				cell.setCellValue("");
			}
			cell.setCellStyle(cellstyle);
			sheet.autoSizeColumn(9);
			cell = row.createCell(10);
			String allgC = DaldeVo.data.get(rownum).getAllgemein();
			if (allgC != null) {
				cell.setCellValue(allgC);				
			} else {
				cell.setCellValue("");
			}
			cell.setCellStyle(cellstyle);
			sheet.autoSizeColumn(10);

		}		
		// Each column is sized again once all rows exist, so the widths take every row and the
		// header into account.
		sheet.autoSizeColumn(0);
		sheet.autoSizeColumn(1);
		sheet.autoSizeColumn(2);
		sheet.autoSizeColumn(3);
		sheet.autoSizeColumn(4);
		sheet.autoSizeColumn(5);
		sheet.autoSizeColumn(6);
		sheet.autoSizeColumn(7);
		sheet.autoSizeColumn(8);
		sheet.autoSizeColumn(9);
		sheet.autoSizeColumn(10);

		// Write failures are only printed. The method still returns normally, so the caller cannot
		// tell a failed export from a successful one.
		try {
			FileOutputStream fileOut = new FileOutputStream(exportFile);
			wb.write(fileOut);
			fileOut.flush();
			fileOut.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Liest die Leistungsbeurteilungen aus der angegebenen xlsx-Datei ein und ersetzt damit die vorhandenen Daten,
	 * sofern die Datei die Prüfung besteht
	 */
	public void importLB(File importFile) {
		// The file is closed when the import ends, also after an error.
		try (InputStream input = new FileInputStream(importFile);
				Workbook wb = new XSSFWorkbook(input)) {
			// getSheet returns null when no sheet has this name, and the read below then throws a
			// NullPointerException.
			Sheet sheet = wb.getSheet("Leistungsbeurteilungen");
			Row row = sheet.getRow(0);
			// The value is discarded. The read makes a file without this sheet, or without its
			// first row or first cell, fail with an unchecked exception. None of the catch clauses
			// here handles it, so it reaches importDateiWaehlen, which sets the import error flag.
			row.getCell(0).getStringCellValue();
			// importCheck must run before the rows are read, because it converts numeric and other
			// non-text cells to text in place. The getStringCellValue calls in the loop rely on
			// that conversion.
			if (importCheck(sheet)) {

				// The old list is cleared only after the check has passed, so a rejected file
				// leaves the existing data untouched.
				DaldeVo.data.clear();
				// getLastRowNum is the zero-based index of the last row. So i running from 0 to
				// getLastRowNum - 1 reads rows 1 to getLastRowNum and skips the header.
				for (int i = 0; i < sheet.getLastRowNum(); i++) {
					row = sheet.getRow(i + 1);
					// A row that still fails here is skipped with a console message, and the
					// remaining rows are still imported.
					try {
						DaldeVo.data.add(new Person(String.valueOf(row.getCell(0).getStringCellValue()), // letzte Beurteilung
								String.valueOf(row.getCell(1).getStringCellValue()), // nachname
								String.valueOf(row.getCell(2).getStringCellValue()), // Vorname
								String.valueOf(row.getCell(3).getStringCellValue()), // Personalnummer
								String.valueOf(row.getCell(4).getStringCellValue()), // Punkte
								String.valueOf(row.getCell(5).getStringCellValue()), // Effizienz
								String.valueOf(row.getCell(6).getStringCellValue()), // Qualität
								String.valueOf(row.getCell(7).getStringCellValue()), // Einsatz
								String.valueOf(row.getCell(8).getStringCellValue()), // Methodisches
								String.valueOf(row.getCell(9).getStringCellValue()), // Zusammenarbeit
								String.valueOf(row.getCell(10).getStringCellValue()))); // Allgemeines

					} catch (Exception e) {
						System.out.println("Fehlerart " + e.getSuppressed());
						System.out.println("In der eingelesenen Exceldatei sind Zellen nicht richtig formatiert");
					}
				}
			} else {
			    // The data stays unchanged; the static flag is how the controller learns that the
			    // file was rejected.
			    ExportImportZentrumController.importFehler = true;
			}
		} catch (FileNotFoundException e) {
			System.out.println("Fehler FileNotFound");
			e.printStackTrace();
		} catch (SecurityException e) {
			System.out.println("Fehler Security");
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println("Fehler IOException");
			e.printStackTrace();
		}
	}

/**
 * Diese Methode überprüft ob das einzulesende SHeet auch wirklich der definierten Formatierung entspricht
 * 
 * @param sheet
 * 			das einzulesende Sheet
 * @return
 * 		true, wenn alle Zellen vorhanden sind, die Bewertungen gültig sind und keine Personalnummer doppelt vorkommt
 */		
		public boolean importCheck (Sheet sheet) {
			Row row = null;
			// richtig starts true and is never set back to true once any check sets it false. One
			// bad row therefore rejects the whole sheet.
			boolean richtig = true;
			// Schau alle reihen ab ausser der Titelreihe
			for(int r = 1; r <= sheet.getLastRowNum(); r++) {
				row = sheet.getRow(r);
				// A blank row has no cells at all.
				if (row == null) {
					richtig = false;
					continue;
				}
				// All eleven cells, columns 0 to 10, must exist. Numeric cells are turned into
				// text, and cell types above string in the POI type order (formula, blank,
				// boolean, error) are emptied and made text. This conversion runs on every row,
				// even after the sheet has already failed, and it changes the workbook that
				// importLB reads next.
				for (int i = 0; i <= 10; i++) {
					
					if (row.getCell(i) == null) {
						richtig = false;
					} else if (row.getCell(i).getCellType() == Cell.CELL_TYPE_NUMERIC) {
							row.getCell(i).setCellType(Cell.CELL_TYPE_STRING); 
					} else if (row.getCell(i).getCellType() > Cell.CELL_TYPE_STRING) {
						row.getCell(i).setCellValue("");
						row.getCell(i).setCellType(Cell.CELL_TYPE_STRING);
					}
				}		
				// The rating checks run only while the sheet is still valid, since they read cells
				// 5 to 9, which would be null in a row that lacks cells.
				if (richtig) {
				
					// Columns 5 to 9 each accept only the exact texts "", "0", "5", "10", "15" or
					// "20". For example, "7" or " 10" fails the check. Columns 4 and 10 are not
					// checked.
					if (!((row.getCell(5).getStringCellValue().equals("")) || 
							(row.getCell(5).getStringCellValue().equals("0")) || 
							(row.getCell(5).getStringCellValue().equals("5")) || 
							(row.getCell(5).getStringCellValue().equals("10")) ||
							(row.getCell(5).getStringCellValue().equals("15")) ||
							(row.getCell(5).getStringCellValue().equals("20")))) {
						richtig = false;
					} else if (richtig == false) {
						richtig = false;
					} else {
						richtig = true;
					}
					
					
					if (!((row.getCell(6).getStringCellValue().equals("")) || 
							(row.getCell(6).getStringCellValue().equals("0")) || 
							(row.getCell(6).getStringCellValue().equals("5")) || 
							(row.getCell(6).getStringCellValue().equals("10")) ||
							(row.getCell(6).getStringCellValue().equals("15")) ||
							(row.getCell(6).getStringCellValue().equals("20")))) {
						richtig = false;
					} else if (richtig == false) {
						richtig = false;
					} else {
						richtig = true;
					}
					
					if (!((row.getCell(7).getStringCellValue().equals("")) || 
							(row.getCell(7).getStringCellValue().equals("0")) || 
							(row.getCell(7).getStringCellValue().equals("5")) || 
							(row.getCell(7).getStringCellValue().equals("10")) ||
							(row.getCell(7).getStringCellValue().equals("15")) ||
							(row.getCell(7).getStringCellValue().equals("20")))) {
						richtig = false;
					} else if (richtig == false) {
						richtig = false;
					} else {
						richtig = true;
					}
					
					if (!((row.getCell(8).getStringCellValue().equals("")) || 
							(row.getCell(8).getStringCellValue().equals("0")) || 
							(row.getCell(8).getStringCellValue().equals("5")) || 
							(row.getCell(8).getStringCellValue().equals("10")) ||
							(row.getCell(8).getStringCellValue().equals("15")) ||
							(row.getCell(8).getStringCellValue().equals("20")))) {
						richtig = false;
					} else if (richtig == false) {
						richtig = false;
					} else {
						richtig = true;
					}
					
					if (!((row.getCell(9).getStringCellValue().equals("")) || 
							(row.getCell(9).getStringCellValue().equals("0")) || 
							(row.getCell(9).getStringCellValue().equals("5")) || 
							(row.getCell(9).getStringCellValue().equals("10")) ||
							(row.getCell(9).getStringCellValue().equals("15")) ||
							(row.getCell(9).getStringCellValue().equals("20")))) {
						richtig = false;
					} else if (richtig == false) {
						richtig = false;
					} else {
						richtig = true;
					}					
				}
			}
			// Finde doppelte Personalnummern heraus
			// Only when every row has all its cells, so that each row has a cell 3 to compare.
						if (richtig) {
						// The personnel number in column 3 is compared for every pair of distinct
						// data rows, so the work grows with the square of the row count. Two rows
						// that both have an empty number also count as duplicates.
						for(int d = 1; d <= sheet.getLastRowNum(); d++) {
							for(int dd = 1; dd <= sheet.getLastRowNum(); dd++) {
								if (sheet.getRow(d).getCell(3).getStringCellValue().equals(sheet.getRow(dd).getCell(3).getStringCellValue()) 
										&& (d != dd)) {
									richtig = false;
								}
							}
						}
						}
						
			return richtig;
		
		}
	
	
/**
 * Mithilfe der Methode wird die einzulesende Datei ausgewählt 
 * dieses geschieht über einen Dialog mit Fenser welches im richtigen Dateiformat (*.xlsx) die Auswahl bereit stellt.
 */
	public  void importDateiWaehlen() {
		List<File> fileList = null;
		FileChooser fileChooser = new FileChooser();
		

		if (fileList != null && !fileList.isEmpty()) {
			File existDirectory = fileList.get(0).getParentFile();
			fileChooser.setInitialDirectory(existDirectory);
		}

		// Wir wollen nur xlsx Files
		FileChooser.ExtensionFilter extFilter = new FileChooser.ExtensionFilter("xlsx files (*.xlsx)", "*.xlsx");
		fileChooser.getExtensionFilters().add(extFilter);

		try {
			// Cancelling the dialog returns null, so get(0) throws and the catch ends the
			// method without importing. With several files chosen, only the first is imported.
			fileList = fileChooser.showOpenMultipleDialog(ScenesSwitch.primaryZwischen);
			File importFile = fileList.get(0);
			// IOExceptions are caught inside importLB. Only unchecked exceptions from it, such as
			// the one for a missing sheet, reach the catch below.
			importLB(importFile);

			

		} catch (Exception ex) {
			// keine Datei ausgewählt: wird ignoriert; Fehler beim Einlesen: wird gemeldet
			if (fileList != null) {
				ExportImportZentrumController.importFehler = true;
			}
		}

	}
	
	/**
	 * Mithilfe der Methode wird die zu exportierende Datei ausgewählt 
	 * dieses geschieht über einen Dialog mit Fenster welches im richtigen Dateiformat (.*.xlsx) den Speicherort bestimmen lässt.
	 */
	public  void exportDateiSpeicherortWaehlen() {
		FileChooser fileChooser = new FileChooser();
		FileChooser.ExtensionFilter extFilter = new FileChooser.ExtensionFilter("xlsx files (*.xlsx)", "*.xlsx");
		fileChooser.getExtensionFilters().add(extFilter);

		// showSaveDialog returns null when the user cancels. file.getName then throws a
		// NullPointerException, which the catch swallows, so nothing is written.
		File file = fileChooser.showSaveDialog(ScenesSwitch.primaryZwischen);
		try {
			String saveFile = file.getName();
			
			// The extension is appended when it is missing, so a chosen name "liste" becomes
			// "liste.xlsx". The test is case-sensitive, so "liste.XLSX" becomes "liste.XLSX.xlsx".
			if (!saveFile.endsWith(".xlsx")) {
				file = new File(file.getPath() + ".xlsx");
				exportLB(file);	
			} else {
				exportLB(file);
			}
			
			
		} catch (Exception ex) {
			// keine Datei ausgewählt oder Fehler beim Speichern: wird ignoriert
		}

	}
}
