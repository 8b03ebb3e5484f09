/*
 * Saves three persons to the data file and loads them back. It checks that every field returns
 * unchanged and in order, including umlauts, an empty record, a number with a leading zero and a
 * line break. It also checks that the file holds exactly these records.
 */
package daldevo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class SpeichernTest extends FxTest {

    @Test
    void saveAndLoadKeepAllPersonsAndFieldsInOrder() throws Exception {
        List<List<String>> saved = fxGet(() -> {
            DaldeVo.data.setAll(
                    person("3. März 2026 - 08:15:00", "Öztürk", "Jörg", "0815", "75", "20", "20", "15", "10", "10", "Gut."),
                    person("", "Zander", "Carla", "1003", "", "", "", "", "", "", ""),
                    person("1. Mai 2026 - 12:00:00", "Weiß", "Eva", "A-7", "0", "0", "0", "0", "0", "0", "Zeile 1\nZeile 2"));
            List<List<String>> before = fieldsOf(DaldeVo.data);
            new Speichern().reinInLBFile();
            // Clearing first shows the load fills the list from the file alone.
            DaldeVo.data.clear();
            new Speichern().rausAusLBFile();
            assertEquals(before, fieldsOf(DaldeVo.data));
            return before;
        });
        assertEquals(saved, savedRecords());
    }
}
