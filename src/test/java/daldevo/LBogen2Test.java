/*
 * Tests the printable rating form on its own. The form is loaded from its FXML with the
 * controller's printer replaced by one that only keeps the page it is handed. printstartButton
 * fills in the name, the number, the points, the progress bar and one marked cell per criterion. A
 * second call must clear the marks of the first.
 */
package daldevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.collections.FXCollections;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.StackPane;
import javafx.scene.shape.Polyline;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LBogen2Test extends FxTest {

    private Parent form;
    private LBogen2Controller controller;
    private AnchorPane printed;

    /** Loads the form as SampleController.ausDrucken does; the printer gets the form handed in. */
    @BeforeEach
    void loadForm() throws Exception {
        fx(() -> {
            FXMLLoader loader = new FXMLLoader(SampleController.class.getResource("LBogen2.fxml"));
            form = loader.load();
            controller = loader.getController();
            // The page is caught instead of printed; assertSame below needs it to be the loaded
            // form itself.
            controller.lbPrintStart = new LBprinter() {
                @Override
                public void printstartButton2(AnchorPane page) {
                    printed = page;
                }
            };
        });
    }

    /**
     * Builds the one-row list the printer reads. Its first constructor argument is empty, then
     * come the points and the five ratings in the order given.
     */
    private void print(String name, String nr, String... punkteAndRatings) throws Exception {
        fx(() -> controller.printstartButton(name, nr, FXCollections.observableArrayList(new LBPrinterAnsichtDB("",
                punkteAndRatings[0], punkteAndRatings[1], punkteAndRatings[2], punkteAndRatings[3], punkteAndRatings[4],
                punkteAndRatings[5]))));
    }

    private boolean ticked(String cell) {
        // A cell counts as ticked when its StackPane holds a Polyline.
        return ((StackPane) form.lookup("#spLB" + cell + "fxid")).getChildren().stream().anyMatch(n -> n instanceof Polyline);
    }

    private boolean chosen(String cell) {
        // Both the label and the rectangle of the cell must carry the chosen style classes, so a
        // half-cleared cell fails this check.
        return form.lookup("#lbLB" + cell + "fxid").getStyleClass().contains("lblAXenter")
                && form.lookup("#recLB" + cell + "fxid").getStyleClass().contains("recAXclickedexit");
    }

    @Test
    void printFillsTheFormOfTheRatedPerson() throws Exception {
        // Ratings 20, 15, 10, 5 and 0 mark the E, D, C, B and A cells of the five criteria, one
        // letter per 5 points.
        print("Anna Müller", "1001", "50", "20", "15", "10", "5", "0");

        assertSame(form, printed);
        assertEquals("Anna Müller", ((Label) form.lookup("#lbLBNamefxid")).getText());
        assertEquals("1001", ((Label) form.lookup("#lbLBPersNrfxid")).getText());
        assertEquals("50", ((Label) form.lookup("#lbLBPktStdValfxid")).getText());
        // The bar shows points out of 100: 50 gives 0.5.
        assertEquals(0.5, ((ProgressBar) form.lookup("#pbLBfxid")).getProgress(), 1e-9);
        for (String cell : new String[] {"EEff", "DQua", "CEins", "BMeth", "AZusa"}) {
            assertTrue(ticked(cell), cell);
            assertTrue(chosen(cell), cell);
        }
        // AEff stands for an efficiency of 0, which this person does not have.
        assertFalse(ticked("AEff"));
        assertFalse(chosen("AEff"));
    }

    @Test
    void aSecondPrintShowsOnlyItsOwnTicks() throws Exception {
        print("Anna Müller", "1001", "50", "20", "15", "10", "5", "0");
        // Only an efficiency of 0 is given. Empty ratings mark nothing, and 0 points leave the bar
        // empty.
        print("Carla Zander", "1003", "0", "0", "", "", "", "");

        assertTrue(ticked("AEff"));
        assertTrue(chosen("AEff"));
        // The marks of the first print must be gone, not only the new ones added.
        for (String cell : new String[] {"EEff", "DQua", "CEins", "BMeth", "AZusa"}) {
            assertFalse(ticked(cell), cell);
            assertFalse(chosen(cell), cell);
        }
        assertEquals(0.0, ((ProgressBar) form.lookup("#pbLBfxid")).getProgress(), 1e-9);
    }
}
