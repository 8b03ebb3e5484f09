/*
 * Drives the staff list page through its buttons: adding, renaming and deleting persons, and
 * refusing empty or repeated personnel numbers. Each test saves two persons, starts the program
 * and opens the page. Changes are checked both in DaldeVo.data and in the data file read back by
 * savedRecords. Refused input shows as an error text written into the number field itself.
 */
package daldevo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;

import javafx.scene.control.Label;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class IndividuellmitAddTest extends FxTest {

    @BeforeEach
    void openStaffList() throws Exception {
        savePersons(person("", "Weber", "Willi", "2001", "", "", "", "", "", "", ""),
                person("", "Adler", "Anna", "2002", "40", "10", "10", "10", "5", "5", "Notiz"));
        startProgram();
        click("buZeMAfxid");
    }

    /**
     * Looks the field up by fx:id on the current screen and sets its text on the JavaFX thread; a
     * class cast error means the id names another kind of node.
     */
    private static void type(String fxid, String text) throws Exception {
        TextField field = (TextField) node(fxid);
        fx(() -> field.setText(text));
    }

    private static String text(String fxid) throws Exception {
        TextField field = (TextField) node(fxid);
        return fxGet(field::getText);
    }

    /**
     * The index is the row as the table shows it; row 0 is the first visible row.
     */
    private static void selectRow(int row) throws Exception {
        TableView<?> table = (TableView<?>) node("tabZentTabAddfxid");
        fx(() -> table.getSelectionModel().select(row));
    }

    /**
     * Surnames in the order of DaldeVo.data, which the assertions use as the list's order.
     */
    private static List<String> surnames() throws Exception {
        return fxGet(() -> DaldeVo.data.stream().map(Person::getNachname).toList());
    }

    @Test
    void addEditAndDeleteArePersistedInOrder() throws Exception {
        // Weber was saved first, yet Adler leads the list.
        assertEquals(Arrays.asList("Adler", "Weber"), surnames());

        click("buKiNeufxid");
        type("tfIndivAddNnamefxid", "Neumann");
        type("tfIndivAddVnamefxid", "Nora");
        type("tfIndivAddPnrfxid", "2003");
        click("buKiNeuUebernfxid");
        // Lets the add panel's animation finish before the next action.
        waitAnimation();
        assertEquals(Arrays.asList("Adler", "Weber", "Neumann"), surnames());
        // The new person is appended as the third record, with every rating field empty.
        assertEquals(Arrays.asList("", "Neumann", "Nora", "2003", "", "", "", "", "", "", ""), savedRecords().get(2));

        selectRow(0);
        click("buKiNamfxid");
        // The edit panel opens filled from the selected row; 2002 is Adler's number, so the edit
        // acts on row 0.
        assertEquals("2002", text("tfIndivAddAendernPnrfxid"));
        type("tfIndivAddAendernNnamefxid", "Adler-Berg");
        type("tfIndivAddAendernVnamefxid", "Anne");
        type("tfIndivAddAendernPnrfxid", "2012");
        click("buKiAendernUebernfxid");
        waitAnimation();
        // Names and number change; the rating stays with the person.
        assertEquals(Arrays.asList("", "Adler-Berg", "Anne", "2012", "40", "10", "10", "10", "5", "5", "Notiz"),
                savedRecords().get(0));

        selectRow(1);
        click("buKiLoefxid");
        // Row 1 is still Weber, since the edit kept Adler-Berg at row 0.
        assertEquals("Weber", text("tfIndivAddLoeNnamefxid"));
        // A double click deletes the one person only.
        waitAnimation();
        screenClick("buKiLoeLoefxid", 2);
        waitAnimation();
        assertEquals(Arrays.asList("Adler-Berg", "Neumann"), surnames());
        // Two records in the file show the deletion was saved, not only shown.
        assertEquals(2, savedRecords().size());
    }

    @Test
    void repeatedOrEmptyNumbersAreRefused() throws Exception {
        click("buKiNeufxid");
        type("tfIndivAddNnamefxid", "Doppelt");
        type("tfIndivAddPnrfxid", "2001");
        click("buKiNeuUebernfxid");
        // 2001 is Weber's number, so the new person is refused.
        assertEquals("Bereits vergeben!", text("tfIndivAddPnrfxid"));
        // While the error text stands in the field, accepting takes nothing over.
        waitAnimation();
        screenClick("buKiNeuUebernfxid", 1);
        // Two persons still, so the click on the button took nothing over.
        assertEquals(2, DaldeVo.data.size());
        type("tfIndivAddPnrfxid", "");
        click("buKiNeuUebernfxid");
        // An empty number is refused with its own error text.
        assertEquals("Leer-Fehler!", text("tfIndivAddPnrfxid"));
        assertEquals(2, DaldeVo.data.size());
        // The refused attempts wrote nothing to the file.
        assertEquals(2, savedRecords().size());

        // The edited person may keep its own number, but not take another's.
        selectRow(0);
        click("buKiNamfxid");
        // 2001 belongs to Weber, so the edited Adler may not take it.
        type("tfIndivAddAendernPnrfxid", "2001");
        click("buKiAendernUebernfxid");
        assertEquals("Bereits vergeben!", text("tfIndivAddAendernPnrfxid"));
        waitAnimation();
        screenClick("buKiAendernUebernfxid", 1);
        // The refused edit leaves Adler's number at 2002.
        assertEquals("2002", fxGet(() -> DaldeVo.data.get(0).getPersonalnummer()));
    }

    @Test
    void editAndDeleteNeedASelectedRow() throws Exception {
        TableView<?> table = (TableView<?>) node("tabZentTabAddfxid");
        Label hint = (Label) node("lbKiFehlerfxid");
        // With no row selected, the edit button only shows a hint.
        fx(() -> table.getSelectionModel().clearSelection());
        click("buKiNamfxid");
        assertEquals("Wählen Sie bitte einen Personaldatensatz aus der Tabelle aus!  (Tabellenzeile anklicken)",
                fxGet(hint::getText));

        // An empty list gives a different hint from a missing selection.
        fx(() -> DaldeVo.data.clear());
        click("buKiLoefxid");
        assertEquals("Keine Personaldaten in der Tabelle vorhanden!", fxGet(hint::getText));
    }
}
