/*
 * Starts the program over a saved file of two persons and checks the main screen. The persons are
 * loaded at start, the logo box opens the about page, and the top region leads back.
 */
package daldevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import javafx.scene.layout.StackPane;

import org.junit.jupiter.api.Test;

class ZentrumTest extends FxTest {

    @Test
    void mainScreenLoadsPersonsAndItsPanelOpensTheAboutPage() throws Exception {
        savePersons(person("", "Adler", "Anna", "1", "", "", "", "", "", "", ""),
                person("", "Berg", "Bernd", "2", "", "", "", "", "", "", ""));
        // The cleared list shows the two persons come from the file read at start.
        fx(() -> DaldeVo.data.clear());

        startProgram();

        assertEquals(2, DaldeVo.data.size());
        assertNotNull(node("buZeLBfxid"));
        // The topic list and the sliding logo box.
        assertEquals(2, ((StackPane) node("spaZEaXstyfxid")).getChildren().size());

        click("spaZEaXstyfxid");
        assertNotNull(node("apAxtyfxid"));

        enter("regSpObenfxid", 300, 20);
        assertNotNull(node("apZentfxid"));
    }
}
