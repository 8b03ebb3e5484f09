/*
 * Exercises the rating page opened from the main screen: the ranking table, the mean of stored
 * points, the rating form reached through the left region, the top region back to the main screen,
 * and the comment panel on the right. Each test saves three persons, one of them unrated, starts
 * the program, opens the page and waits for its panel to slide in. Ratings made on the form are
 * checked in the person, the table order, the mean label and the data file.
 */
package daldevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SampleTest extends FxTest {

    private TableView<Person> table;

    @BeforeEach
    @SuppressWarnings("unchecked")
    void openRatingPage() throws Exception {
        // Saved in the order 1001, 1003, 1002; the page is expected to show them ranked by points.
        savePersons(person("1. Dezember 2026 - 09:00:00", "Müller", "Anna", "1001", "50", "20", "15", "10", "5", "0", ""),
                person("", "Zander", "Carla", "1003", "", "", "", "", "", "", ""),
                person("2. Dezember 2026 - 10:00:00", "Schmidt", "Bernd", "1002", "70", "20", "20", "10", "10", "10", ""));
        startProgram();
        click("buZeLBfxid");
        table = (TableView<Person>) node("tabZentTabfxid_st");
        // The team panel slides in for two seconds.
        Thread.sleep(1000);
        // Together with the sleep, this waits over two seconds.
        waitAnimation();
    }

    private List<String> ranking() throws Exception {
        return fxGet(() -> table.getItems().stream().map(Person::getPersonalnummer).toList());
    }

    private String labelText(String fxid) throws Exception {
        Label label = (Label) node(fxid);
        return fxGet(label::getText);
    }

    /** Selects the row while the team panel shows, then moves into the left region. */
    private void rate(int row) throws Exception {
        fx(() -> table.getSelectionModel().select(row));
        // x 40 lies inside the region's sensitive strip, so the entry brings up the form for the
        // selected row.
        enter("regSplLinksfxid", 40, 100);
        waitAnimation();
    }

    /**
     * Two decimals with the default locale's separator, as the page's label is expected to format
     * them.
     */
    private static String mean(double value) {
        return "Mittelwert:  " + new DecimalFormat("0.00").format(value);
    }

    @Test
    void opensRankedWithTheMean() throws Exception {
        // 70 before 50 before the unrated person. The mean (70 + 50) / 2 = 60 leaves the empty
        // points out; counting them as 0 would give 40.
        assertEquals(Arrays.asList("1002", "1001", "1003"), ranking());
        assertEquals(mean(60), labelText("lbIndivMWfxid"));
    }

    @Test
    void ratingAPersonMarksCellsSumsPointsAndSavesTheNewRanking() throws Exception {
        // Row 0 is Schmidt with efficiency 20, so his E cell is marked.
        rate(0);
        // The stored values of the chosen person are marked.
        assertTrue(node("recLBEEfffxid").getStyleClass().contains("recAXclickedexit"));
        assertEquals("recAXexit", node("recLBAEfffxid").getStyleClass().get(0));
        assertEquals("70", labelText("lbLBPktStdValfxid"));

        // Entering again brings the team panel back, where rate selects the next row.
        enter("regSplLinksfxid", 40, 100);
        waitAnimation();
        // Row 2 is the unrated Zander.
        rate(2);
        assertEquals("Carla Zander", labelText("lbLBNamefxid"));
        // Efficiency E 20, quality E 20, commitment E 20, method D 15, and A 0 chosen through its
        // label: 75 points.
        for (String cell : new String[] {"recLBEEfffxid", "recLBEQuafxid", "recLBEEinsfxid", "recLBDMethfxid", "lbLBAZusafxid"}) {
            click(cell);
        }
        // Choosing C replaces E in the quality row: 20 + 10 + 20 + 15 + 0 = 65, and the bar shows
        // 0.65.
        click("recLBCQuafxid");
        assertEquals("recAXexit", node("recLBEQuafxid").getStyleClass().get(0));
        assertEquals("65", labelText("lbLBPktStdValfxid"));
        assertEquals(0.65, ((ProgressBar) node("pbLBfxid")).getProgress(), 1e-9);
        // A second click on the marked cell clears its row.
        click("recLBCQuafxid");
        // 65 - 10 = 55, and the stored quality becomes empty.
        assertEquals("55", labelText("lbLBPktStdValfxid"));
        // auswahlIndex points into DaldeVo.data at the person being rated.
        assertEquals("", fxGet(() -> DaldeVo.data.get(DaldeVo.auswahlIndex).getQualitaet()));
        // E again brings quality back to 20 and the total to 75.
        click("recLBEQuafxid");

        enter("regSplLinksfxid", 40, 100);
        waitAnimation();
        Person carla = fxGet(() -> table.getSelectionModel().getSelectedItem());
        assertEquals("1003", carla.getPersonalnummer());
        assertEquals(Arrays.asList("20", "20", "20", "15", "0", "75"), Arrays.asList(carla.getEffizienz(), carla.getQualitaet(),
                carla.getPersonEinsatz(), carla.getMethodArbeit(), carla.getZusammenarbeit(), carla.getPunkte()));
        // Checked by shape only (day, month name, year, time), since it comes from the clock.
        assertTrue(carla.getLetzteLB().matches("\\d{1,2}\\. \\p{L}+ \\d{4} - \\d{2}:\\d{2}:\\d{2}"), carla.getLetzteLB());
        // Zander now leads with 75; the mean is (75 + 70 + 50) / 3 = 65.
        assertEquals(Arrays.asList("1003", "1002", "1001"), ranking());
        assertEquals(mean(65), labelText("lbIndivMWfxid"));
        // The file follows the ranking, so Zander is its first record.
        assertEquals(fields(carla), savedRecords().get(0));
    }

    @Test
    void sortingByAColumnKeepsTheSelectedPersonBeingRated() throws Exception {
        // Selects Schmidt, then sorts by the first column, which moves him to row 1.
        fx(() -> table.getSelectionModel().select(0));
        fx(() -> table.getSortOrder().setAll(table.getColumns().get(0)));
        assertEquals(Arrays.asList("1001", "1002", "1003"), ranking());
        enter("regSplLinksfxid", 40, 100);
        waitAnimation();
        // The rating still reaches Schmidt, not row 0: 70 - 20 + 0 = 50, while Müller keeps
        // efficiency 20.
        click("recLBAEfffxid");
        assertEquals("50", labelText("lbLBPktStdValfxid"));
        assertEquals(Arrays.asList("20", "0"), fxGet(() -> Arrays.asList(DaldeVo.data.get(0).getEffizienz(),
                DaldeVo.data.get(1).getEffizienz())));
    }

    @Test
    void theFormStaysDimmedWithoutASelectedPerson() throws Exception {
        enter("regSplLinksfxid", 40, 100);
        waitAnimation();
        // With no one selected, the form takes no mouse input.
        assertTrue(node("gpLBBasisfxid").isMouseTransparent());
        // Entries outside the sensitive strip do nothing.
        enter("regSplLinksfxid", 10, 100);
        waitAnimation();
        // The team panel stays hidden, as the entry at x 10 changed nothing.
        assertFalse(node("tpSuMAfxid").isVisible());
    }

    @Test
    void topRegionSavesTheChangeAndReturnsToTheMainScreen() throws Exception {
        // Row 1 is Müller. Choosing A drops her efficiency from 20 to 0, so her points become 50 -
        // 20 = 30.
        rate(1);
        click("recLBAEfffxid");
        // An entry at y 5 keeps the rating page shown; one at y 30 brings back the main screen.
        enter("regSpObenfxid", 300, 5);
        assertNotNull(node("regSplLinksfxid"));
        enter("regSpObenfxid", 300, 30);
        assertNotNull(node("apZentfxid"));
        // Still the second record, now with 30 points and efficiency 0.
        assertEquals(Arrays.asList("30", "0"), savedRecords().get(1).subList(4, 6));
    }

    @Test
    void commentIsLimitedTo1000CharactersAndKeptWhenThePanelCloses() throws Exception {
        // Row 1 is Müller; entering the right strip at x 5 opens her comment panel.
        fx(() -> table.getSelectionModel().select(1));
        enter("regSplRechtsfxid", 5, 100);
        Node panel = node("tpBemfxid_st");
        assertTrue(panel.isVisible());
        assertEquals("Anna Müller", labelText("lbBemNamefxid_st"));
        TextArea text = (TextArea) node("taBemAllgemfxid_st");
        fx(() -> text.setText("x".repeat(1200)));
        // Longer text is cut at 1000 characters. The counter shows the characters left: 0 at the
        // limit, and 1000 - 17 = 983 for the 17-character comment below.
        assertEquals(1000, (int) fxGet(text::getLength));
        assertEquals("0", labelText("lbBemZeichenfxid_st"));
        fx(() -> text.setText("Sehr zuverlässig."));
        assertEquals("983", labelText("lbBemZeichenfxid_st"));
        waitAnimation();

        // Entering the strip again closes the panel and stores the comment in the person and the
        // file.
        enter("regSplRechtsfxid", 5, 100);
        waitAnimation();
        assertFalse(panel.isVisible());
        assertEquals("Sehr zuverlässig.", DaldeVo.data.get(1).getAllgemein());
        assertEquals("Sehr zuverlässig.", savedRecords().get(1).get(10));
    }
}
