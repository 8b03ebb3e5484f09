/*
 * Drives a rating screen that scores one person at a time on five criteria, each shown as a row of
 * five clickable fields (A to E) that stand for stored values 0, 5, 10, 15 and 20. A person table
 * on a left panel is bound to the shared list DaldeVo.data. Picking a row sets
 * DaldeVo.auswahlIndex, loads that person's stored values into highlighted fields, and sums them
 * through punkteZaehler into punkteStatus, which drives the points label and bar. Mouse-over hot
 * zones slide the person panel and a comment panel in and out, or return to the "ZENTRUM" scene.
 * When DaldeVo.lbGeaendert is set, these actions stamp points and a timestamp on the person and
 * write everything out through Speichern. initialize must run leistungsbeurteilung before the
 * table listeners can fire, because the listeners use the style names and static controls that
 * step sets up.
 */
package daldevo;

import static javafx.collections.FXCollections.sort;
import static daldevo.DaldeVo.auswahlIndex;
import static daldevo.DaldeVo.data;

import java.io.IOException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.animation.TranslateTransition;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.TitledPane;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.TextAlignment;
import javafx.stage.Stage;
import javafx.util.Duration;

public class SampleController implements Initializable {

    @FXML
    public AnchorPane apBeurtlfxid_st;
    /**
     * FXMLLoader fills only the instance field apBeurtlfxid_st. initialize copies it into this
     * static twin, and the print handler and window centering use the static one. The same *_st
     * pattern is used for the comment panel and the table further down.
     */
    public static AnchorPane apBeurtlfxid;
    @FXML
    public TitledPane tpLBfxid;
    @FXML
    private Label lbLBNamefxid;
    @FXML
    private Label lbLBPersNrfxid;
    /**
     * Shows the running point total. Its text is bound to punkteStatus in leistungsbeurteilung, so
     * it changes only when punkteStatus is set, not when the plain int punkte changes.
     */
    @FXML
    private Label lbLBPktStdValfxid;
    @FXML
    private TitledPane tpLBFertigHinweisfxid;
    @FXML
    private Label lbFertHinweisfxid;
    @FXML
    private CheckBox cbLBTipfxid;
    @FXML
    private Button buLBFertigfxid;
    @FXML
    private Button buHinweisOKfxid;
    @FXML
    private Button buLBZurfxid;
    /**
     * Bound to punkteStatus divided by 100, so a total of 65 fills the bar to 0.65. The highest
     * total, five criteria at 20 each, fills it completely.
     */
    @FXML
    private ProgressBar pbLBfxid;
    /**
     * Both grids are handed to every rating field object. The slide handlers dim gpLBBasisfxid to
     * 0.3 opacity and make it ignore the mouse while no person can be rated or while the comment
     * panel covers it.
     */
    @FXML
    private GridPane gpLBBasisfxid;
    @FXML
    private GridPane gpLB1inBasisfxid;
    /**
     * Each rating field is a StackPane holding a Label, a Rectangle and a tip TextArea. The rows
     * are Eff, Qua, Eins, Meth and Zusa, and zeilenAuswahl maps the stored values 0, 5, 10, 15 and
     * 20 to columns A through E of each row.
     */
    @FXML
    private StackPane spLBAEfffxid;
    @FXML
    private Label lbLBAEfffxid;
    @FXML
    private Rectangle recLBAEfffxid;
    @FXML
    private TextArea taLBTipAEfffxid;
    @FXML
    private StackPane spLBBEfffxid;
    @FXML
    private Label lbLBBEfffxid;
    @FXML
    private Rectangle recLBBEfffxid;
    @FXML
    private TextArea taLBTipBEfffxid;
    @FXML
    private StackPane spLBCEfffxid;
    @FXML
    private Label lbLBCEfffxid;
    @FXML
    private Rectangle recLBCEfffxid;
    @FXML
    private TextArea taLBTipCEfffxid;
    @FXML
    private StackPane spLBDEfffxid;
    @FXML
    private Label lbLBDEfffxid;
    @FXML
    private Rectangle recLBDEfffxid;
    @FXML
    private TextArea taLBTipDEfffxid;
    @FXML
    private StackPane spLBEEfffxid;
    @FXML
    private Label lbLBEEfffxid;
    @FXML
    private Rectangle recLBEEfffxid;
    @FXML
    private TextArea taLBTipEEfffxid;
    /**
     * Second criterion row, Qua. It has the same five-field layout and value mapping as the Eff
     * row above.
     */
    @FXML
    private StackPane spLBAQuafxid;
    @FXML
    private Label lbLBAQuafxid;
    @FXML
    private Rectangle recLBAQuafxid;
    @FXML
    private TextArea taLBTipAQuafxid;
    @FXML
    private StackPane spLBBQuafxid;
    @FXML
    private Label lbLBBQuafxid;
    @FXML
    private Rectangle recLBBQuafxid;
    @FXML
    private TextArea taLBTipBQuafxid;
    @FXML
    private StackPane spLBCQuafxid;
    @FXML
    private Label lbLBCQuafxid;
    @FXML
    private Rectangle recLBCQuafxid;
    @FXML
    private TextArea taLBTipCQuafxid;
    @FXML
    private StackPane spLBDQuafxid;
    @FXML
    private Label lbLBDQuafxid;
    @FXML
    private Rectangle recLBDQuafxid;
    @FXML
    private TextArea taLBTipDQuafxid;
    @FXML
    private StackPane spLBEQuafxid;
    @FXML
    private Label lbLBEQuafxid;
    @FXML
    private Rectangle recLBEQuafxid;
    @FXML
    private TextArea taLBTipEQuafxid;
    /**
     * Third criterion row, Eins. It is read from Person.getPersonEinsatz in zeilenAuswahl and
     * punkteZaehler.
     */
    @FXML
    private StackPane spLBAEinsfxid;
    @FXML
    private Label lbLBAEinsfxid;
    @FXML
    private Rectangle recLBAEinsfxid;
    @FXML
    private TextArea taLBTipAEinsfxid;
    @FXML
    private StackPane spLBBEinsfxid;
    @FXML
    private Label lbLBBEinsfxid;
    @FXML
    private Rectangle recLBBEinsfxid;
    @FXML
    private TextArea taLBTipBEinsfxid;
    @FXML
    private StackPane spLBCEinsfxid;
    @FXML
    private Label lbLBCEinsfxid;
    @FXML
    private Rectangle recLBCEinsfxid;
    @FXML
    private TextArea taLBTipCEinsfxid;
    @FXML
    private StackPane spLBDEinsfxid;
    @FXML
    private Label lbLBDEinsfxid;
    @FXML
    private Rectangle recLBDEinsfxid;
    @FXML
    private TextArea taLBTipDEinsfxid;
    @FXML
    private StackPane spLBEEinsfxid;
    @FXML
    private Label lbLBEEinsfxid;
    @FXML
    private Rectangle recLBEEinsfxid;
    @FXML
    private TextArea taLBTipEEinsfxid;
    /**
     * Fourth criterion row, Meth. Its values come from Person.getMethodArbeit.
     */
    @FXML
    private StackPane spLBAMethfxid;
    @FXML
    private Label lbLBAMethfxid;
    @FXML
    private Rectangle recLBAMethfxid;
    @FXML
    private TextArea taLBTipAMethfxid;
    @FXML
    private StackPane spLBBMethfxid;
    @FXML
    private Label lbLBBMethfxid;
    @FXML
    private Rectangle recLBBMethfxid;
    @FXML
    private TextArea taLBTipBMethfxid;
    @FXML
    private StackPane spLBCMethfxid;
    @FXML
    private Label lbLBCMethfxid;
    @FXML
    private Rectangle recLBCMethfxid;
    @FXML
    private TextArea taLBTipCMethfxid;
    @FXML
    private StackPane spLBDMethfxid;
    @FXML
    private Label lbLBDMethfxid;
    @FXML
    private Rectangle recLBDMethfxid;
    @FXML
    private TextArea taLBTipDMethfxid;
    @FXML
    private StackPane spLBEMethfxid;
    @FXML
    private Label lbLBEMethfxid;
    @FXML
    private Rectangle recLBEMethfxid;
    @FXML
    private TextArea taLBTipEMethfxid;
    /**
     * Fifth criterion row, Zusa. Its values come from Person.getZusammenarbeit.
     */
    @FXML
    private StackPane spLBAZusafxid;
    @FXML
    private Label lbLBAZusafxid;
    @FXML
    private Rectangle recLBAZusafxid;
    @FXML
    private TextArea taLBTipAZusafxid;
    @FXML
    private StackPane spLBBZusafxid;
    @FXML
    private Label lbLBBZusafxid;
    @FXML
    private Rectangle recLBBZusafxid;
    @FXML
    private TextArea taLBTipBZusafxid;
    @FXML
    private StackPane spLBCZusafxid;
    @FXML
    private Label lbLBCZusafxid;
    @FXML
    private Rectangle recLBCZusafxid;
    @FXML
    private TextArea taLBTipCZusafxid;
    @FXML
    private StackPane spLBDZusafxid;
    @FXML
    private Label lbLBDZusafxid;
    @FXML
    private Rectangle recLBDZusafxid;
    @FXML
    private TextArea taLBTipDZusafxid;
    @FXML
    private StackPane spLBEZusafxid;
    @FXML
    private Label lbLBEZusafxid;
    @FXML
    private Rectangle recLBEZusafxid;
    @FXML
    private TextArea taLBTipEZusafxid;

    /**
     * The three regions are hover hot zones. Entering them runs the handlers installed at the end
     * of leistungsbeurteilung: the left zone toggles the person panel, the top zone saves and
     * leaves the scene, and the right zone toggles the comment panel.
     */
    @FXML
    private Region regSplLinksfxid;

    @FXML
    private Region regSpObenfxid;

    @FXML
    private Region regSplRechtsfxid;

    static int tipSchalterOn = 0;

    static int quaClickState = 0;
    static int einClickState = 0;
    static int metClickState = 0;
    static int zusClickState = 0;

    /**
     * Last total computed by punkteZaehler. It is static and plain, so the bound controls see a
     * new value only after an explicit punkteStatus.set(punkte). The print handler and the
     * right-zone handler write this value into the person as it stands.
     */
    static int punkte = 0;

    /**
     * CSS style class names. They stay null until leistungsbeurteilung assigns them, so
     * zeilenAuswahl, which adds recAXexit and lblAXexit, must not fire before that method has run.
     */
    String lblAXenter;
    String recAXenter;
    String recAXclicked;
    String recAXclickedexit;
    String lblAXexit;
    String recAXexit;
    String recAXenterNoShadow;
    String tipEnter;
    String tipOn;

    public Stage primaryStage;

    /**
     * Created from punkte while that is still 0 at class load. Because it is static, a second
     * controller instance rebinds its own labels to the same property.
     */
    public static IntegerProperty punkteStatus = new SimpleIntegerProperty(punkte);

    /**
     * Each call to store.reinInLBFile writes the current person data out. It is called after a
     * timestamp is set and after comment text is copied into a person.
     */
    Speichern store = new Speichern();

    /**
     * Usable window size after subtracting a 20-pixel margin, clamped to a minimum. It is computed
     * once in initialize and used only to centre apBeurtlfxid.
     */
    double bereinprimaryStageWidth = 0;
    double bereinprimaryStageHeight = 0;

    @FXML
    public TitledPane tpBemfxid_st;
    /**
     * The comment panel controls get static mirrors because the right-zone handler and the text
     * listener in leistungsbeurteilung go through the static names.
     */
    public static TitledPane tpBemfxid;
    @FXML
    public TextArea taBemAllgemfxid_st;
    public static TextArea taBemAllgemfxid;
    @FXML
    public Label lbBemZeichenfxid_st;
    public static Label lbBemZeichenfxid;
    @FXML
    public Label lbBemNamefxid_st;
    public static Label lbBemNamefxid;
    @FXML
    public Label lbBemPersnrfxid_st;
    public static Label lbBemPersnrfxid;
    @FXML
    public Label lbBemDatumfxid_st;
    public static Label lbBemDatumfxid;
    @FXML
    public Label lbBemPktSufxid_st;
    public static Label lbBemPktSufxid;
    @FXML
    public Label lbBemEinsfxid_st;
    public static Label lbBemEinsfxid;
    @FXML
    public Label lbBemMethfxid_st;
    public static Label lbBemMethfxid;
    @FXML
    public Label lbBemZusafxid_st;
    public static Label lbBemZusafxid;
    @FXML
    public Label lbBemEfffxid_st;
    public static Label lbBemEfffxid;
    @FXML
    public Label lbBemQualifxid_st;
    public static Label lbBemQualifxid;
    @FXML
    public ProgressBar pbBemfxid_st;
    public static ProgressBar pbBemfxid;
    @FXML
    public TabPane tbBemfxid_st;
    public static TabPane tbBemfxid;
    @FXML
    public Tab tbBemAllgfxid_st;
    public static Tab tbBemAllgfxid;

    @FXML
    private Button buIndivWeiterfxid;

    @FXML
    public TableView tabZentTabfxid_st;
    /**
     * Raw-typed table whose items are the very list DaldeVo.data. Row indexes here double as
     * indexes into data, as the comment in zeilenAuswahl explains.
     */
    public static TableView tabZentTabfxid;
    @FXML
    private TableColumn tabZentColNachnfxid;
    @FXML
    private TableColumn tabZentColVornfxid;
    @FXML
    private TableColumn tabZentColPersfxid;
    @FXML
    private TableColumn tabZentColPunktefxid;
    @FXML
    private TableColumn tabZentColDatfxid;
    @FXML
    private TableColumn tabZentColNotfxid;

    @FXML
    private Label lbIndivfxid;
    /**
     * Panel holding the person table. Its visibility decides whether zeilenAuswahl and
     * zeilenVerschoben act at all, and the left hot zone slides it between x = -1300 and x = 0.
     */
    @FXML
    public TitledPane tpSuMAfxid;
    @FXML
    private GridPane gpTeamfxid;

    @FXML
    private Button buSplPrinterfxid;

    /**
     * Arrow shapes on the hot zones. They are hidden while a panel is moving or covering the zone
     * and shown again when each animation finishes.
     */
    @FXML
    private Polygon poLinksfxid;
    @FXML
    private Polygon poRechtsfxid;
    @FXML
    private Polygon poObenfxid;

    /**
     * Shows the mean of all non-empty point totals, refreshed in initialize and after a re-sort in
     * the left-zone handler.
     */
    @FXML
    private Label lbIndivMWfxid;
    
    /**
     * Personal number of the person picked last in zeilenAuswahl. The left-zone handler uses it to
     * find that person again after data has been re-sorted.
     */
    static String persNrLB;
    static String kribiAusgew;

    static int tabDarstellung = 0;

    public TitledPane tipArea;

    /**
     * State of the person panel. einlaufX true means it is out of view and may slide in, and
     * auslaufX true means it is shown and may slide out. Both are set false at the start of a
     * slide, so hovers during the one-second animation match neither branch, and the onFinished
     * handler sets the new state.
     */
    boolean einlaufX = false;
    boolean auslaufX = true;

    /**
     * The same two-flag scheme for the comment panel, which starts hidden, so einlaufXre starts
     * true. Both flags are false while mmm2 or mmmNo is running.
     */
    boolean einlaufXre = true;
    boolean auslaufXre = false;

    /**
     * Formats the mean with exactly two decimals using the default locale's symbols, so 47.5
     * becomes 47.50 with that locale's decimal separator.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Holds the one entry passed to the print view. The printer click handler clears it and
     * refills index 0 on every click, so it never holds more than one person.
     */
    private ObservableList<LBPrinterAnsichtDB> dataLB2AnsichtPrint
            = FXCollections.observableArrayList();

    /**
     * Sorting by a column header moves the selected person to another row without changing the
     * selected item, so zeilenAuswahl does not fire. auswahlIndex follows the row here.
     */
    ChangeListener zeilenVerschoben = new ChangeListener<Number>() {
        @Override
        public void changed(ObservableValue<? extends Number> observable,
                Number oldValue, Number newValue) {
            // -1 is reported when the selection is cleared. It is skipped so auswahlIndex keeps
            // pointing at a real entry, and changes while the person panel is hidden are ignored
            // like in zeilenAuswahl.
            if (newValue.intValue() > -1 && tpSuMAfxid.isVisible()) {
                DaldeVo.auswahlIndex = newValue.intValue();
            }
        }
    };

    /**
     * Reacts to a newly selected person. It resets all 25 rating fields to their unselected style
     * and then highlights, per criterion, the field that matches the stored value, after updating
     * the name, number and point total.
     */
    ChangeListener zeilenAuswahl = new ChangeListener<Person>() {
        @Override
        public void changed(ObservableValue<? extends Person> observable,
                Person oldValue, Person newValue) {
            if (tabZentTabfxid.getSelectionModel().getSelectedIndex() > -1) {
                // Rows picked while the summary panel is slid out are ignored. This is also why
                // the reselect in the left region's handler leaves the rating fields untouched.
                if (tpSuMAfxid.isVisible()) {
                    // The table shows the list data itself (see tablestartInd), so a table row
                    // index is also an index into data. Sorting the table or data keeps both in
                    // the same order, and zeilenVerschoben moves auswahlIndex along with the
                    // selected row. All later data.get(auswahlIndex) calls rely on this.
                    DaldeVo.auswahlIndex = tabZentTabfxid.getSelectionModel().getSelectedIndex();
                    // The right arrow, hidden since initialize, appears only once a person is
                    // selected, matching the selection check in the right-zone handler.
                    poRechtsfxid.setVisible(true);
                    persNrLB = newValue.getPersonalnummer();
                    
                    String persVName = newValue.getVorname();
                    String persNName = newValue.getNachname();
                    lbLBNamefxid.setText(persVName + " " + persNName);
                    lbLBPersNrfxid.setText(persNrLB);
                    // A freshly loaded person counts as unchanged. Moving on without clicking a
                    // field therefore does not give this person a new timestamp or trigger a save
                    // in the hot-zone handlers.
                    DaldeVo.lbGeaendert = false;

                    // punkteZaehler reads data.get(auswahlIndex), so auswahlIndex must already
                    // hold this row, which is why it is set first. For stored values 10, 15, 5, 20
                    // and "" the total is 50, and setting punkteStatus shows 50 with the bar at
                    // 0.5.
                    punkteZaehler();
                    punkteStatus.set(punkte);

                    // Each style list is cleared before one class is added, so the previous
                    // person's highlight is removed and classes do not pile up over repeated
                    // selections.
                    recLBAEfffxid.getStyleClass().clear();
                    recLBAEfffxid.getStyleClass().add(recAXexit);
                    lbLBAEfffxid.getStyleClass().clear();
                    lbLBAEfffxid.getStyleClass().add(lblAXexit);
                    recLBBEfffxid.getStyleClass().clear();
                    recLBBEfffxid.getStyleClass().add(recAXexit);
                    lbLBBEfffxid.getStyleClass().clear();
                    lbLBBEfffxid.getStyleClass().add(lblAXexit);
                    recLBCEfffxid.getStyleClass().clear();
                    recLBCEfffxid.getStyleClass().add(recAXexit);
                    lbLBCEfffxid.getStyleClass().clear();
                    lbLBCEfffxid.getStyleClass().add(lblAXexit);
                    recLBDEfffxid.getStyleClass().clear();
                    recLBDEfffxid.getStyleClass().add(recAXexit);
                    lbLBDEfffxid.getStyleClass().clear();
                    lbLBDEfffxid.getStyleClass().add(lblAXexit);
                    recLBEEfffxid.getStyleClass().clear();
                    recLBEEfffxid.getStyleClass().add(recAXexit);
                    lbLBEEfffxid.getStyleClass().clear();
                    lbLBEEfffxid.getStyleClass().add(lblAXexit);
                    recLBAQuafxid.getStyleClass().clear();
                    recLBAQuafxid.getStyleClass().add(recAXexit);
                    lbLBAQuafxid.getStyleClass().clear();
                    lbLBAQuafxid.getStyleClass().add(lblAXexit);
                    recLBBQuafxid.getStyleClass().clear();
                    recLBBQuafxid.getStyleClass().add(recAXexit);
                    lbLBBQuafxid.getStyleClass().clear();
                    lbLBBQuafxid.getStyleClass().add(lblAXexit);
                    recLBCQuafxid.getStyleClass().clear();
                    recLBCQuafxid.getStyleClass().add(recAXexit);
                    lbLBCQuafxid.getStyleClass().clear();
                    lbLBCQuafxid.getStyleClass().add(lblAXexit);
                    recLBDQuafxid.getStyleClass().clear();
                    recLBDQuafxid.getStyleClass().add(recAXexit);
                    lbLBDQuafxid.getStyleClass().clear();
                    lbLBDQuafxid.getStyleClass().add(lblAXexit);
                    recLBEQuafxid.getStyleClass().clear();
                    recLBEQuafxid.getStyleClass().add(recAXexit);
                    lbLBEQuafxid.getStyleClass().clear();
                    lbLBEQuafxid.getStyleClass().add(lblAXexit);
                    recLBAEinsfxid.getStyleClass().clear();
                    recLBAEinsfxid.getStyleClass().add(recAXexit);
                    lbLBAEinsfxid.getStyleClass().clear();
                    lbLBAEinsfxid.getStyleClass().add(lblAXexit);
                    recLBBEinsfxid.getStyleClass().clear();
                    recLBBEinsfxid.getStyleClass().add(recAXexit);
                    lbLBBEinsfxid.getStyleClass().clear();
                    lbLBBEinsfxid.getStyleClass().add(lblAXexit);
                    recLBCEinsfxid.getStyleClass().clear();
                    recLBCEinsfxid.getStyleClass().add(recAXexit);
                    lbLBCEinsfxid.getStyleClass().clear();
                    lbLBCEinsfxid.getStyleClass().add(lblAXexit);
                    recLBDEinsfxid.getStyleClass().clear();
                    recLBDEinsfxid.getStyleClass().add(recAXexit);
                    lbLBDEinsfxid.getStyleClass().clear();
                    lbLBDEinsfxid.getStyleClass().add(lblAXexit);
                    recLBEEinsfxid.getStyleClass().clear();
                    recLBEEinsfxid.getStyleClass().add(recAXexit);
                    lbLBEEinsfxid.getStyleClass().clear();
                    lbLBEEinsfxid.getStyleClass().add(lblAXexit);
                    recLBAMethfxid.getStyleClass().clear();
                    recLBAMethfxid.getStyleClass().add(recAXexit);
                    lbLBAMethfxid.getStyleClass().clear();
                    lbLBAMethfxid.getStyleClass().add(lblAXexit);
                    recLBBMethfxid.getStyleClass().clear();
                    recLBBMethfxid.getStyleClass().add(recAXexit);
                    lbLBBMethfxid.getStyleClass().clear();
                    lbLBBMethfxid.getStyleClass().add(lblAXexit);
                    recLBCMethfxid.getStyleClass().clear();
                    recLBCMethfxid.getStyleClass().add(recAXexit);
                    lbLBCMethfxid.getStyleClass().clear();
                    lbLBCMethfxid.getStyleClass().add(lblAXexit);
                    recLBDMethfxid.getStyleClass().clear();
                    recLBDMethfxid.getStyleClass().add(recAXexit);
                    lbLBDMethfxid.getStyleClass().clear();
                    lbLBDMethfxid.getStyleClass().add(lblAXexit);
                    recLBEMethfxid.getStyleClass().clear();
                    recLBEMethfxid.getStyleClass().add(recAXexit);
                    lbLBEMethfxid.getStyleClass().clear();
                    lbLBEMethfxid.getStyleClass().add(lblAXexit);
                    recLBAZusafxid.getStyleClass().clear();
                    recLBAZusafxid.getStyleClass().add(recAXexit);
                    lbLBAZusafxid.getStyleClass().clear();
                    lbLBAZusafxid.getStyleClass().add(lblAXexit);
                    recLBBZusafxid.getStyleClass().clear();
                    recLBBZusafxid.getStyleClass().add(recAXexit);
                    lbLBBZusafxid.getStyleClass().clear();
                    lbLBBZusafxid.getStyleClass().add(lblAXexit);
                    recLBCZusafxid.getStyleClass().clear();
                    recLBCZusafxid.getStyleClass().add(recAXexit);
                    lbLBCZusafxid.getStyleClass().clear();
                    lbLBCZusafxid.getStyleClass().add(lblAXexit);
                    recLBDZusafxid.getStyleClass().clear();
                    recLBDZusafxid.getStyleClass().add(recAXexit);
                    lbLBDZusafxid.getStyleClass().clear();
                    lbLBDZusafxid.getStyleClass().add(lblAXexit);
                    recLBEZusafxid.getStyleClass().clear();
                    recLBEZusafxid.getStyleClass().add(recAXexit);
                    lbLBEZusafxid.getStyleClass().clear();
                    lbLBEZusafxid.getStyleClass().add(lblAXexit);

                    // An empty value means the criterion is not rated yet, and the row then stays
                    // fully unselected. A stored value other than the five cases, for example 7,
                    // also leaves the row unselected, and text that is not a number makes parseInt
                    // throw NumberFormatException.
                    if (!newValue.getEffizienz().equals("")) {
                        switch (Integer.parseInt((data.get(auswahlIndex)).getEffizienz())) {
                            case 0:
                                recLBAEfffxid.getStyleClass().clear();
                                // The matching rectangle's classes are replaced with the clicked
                                // style. The label keeps lblAXexit and gains lblAXenter, so the
                                // chosen label ends up with both classes. A stored "15" highlights
                                // column D.
                                recLBAEfffxid.getStyleClass().add(recAXclickedexit);
                                lbLBAEfffxid.getStyleClass().add(lblAXenter);
                                break;
                            case 5:
                                recLBBEfffxid.getStyleClass().clear();
                                recLBBEfffxid.getStyleClass().add(recAXclickedexit);
                                lbLBBEfffxid.getStyleClass().add(lblAXenter);
                                break;
                            case 10:
                                recLBCEfffxid.getStyleClass().clear();
                                recLBCEfffxid.getStyleClass().add(recAXclickedexit);
                                lbLBCEfffxid.getStyleClass().add(lblAXenter);
                                break;
                            case 15:
                                recLBDEfffxid.getStyleClass().clear();
                                recLBDEfffxid.getStyleClass().add(recAXclickedexit);
                                lbLBDEfffxid.getStyleClass().add(lblAXenter);
                                break;
                            case 20:
                                recLBEEfffxid.getStyleClass().clear();
                                recLBEEfffxid.getStyleClass().add(recAXclickedexit);
                                lbLBEEfffxid.getStyleClass().add(lblAXenter);
                                break;
                        }
                    }

                    // Same lookup for the Qua row. newValue and data.get(auswahlIndex) are the
                    // same person here, because auswahlIndex was just taken from the selected row.
                    if (!newValue.getQualitaet().equals("")) {
                        switch (Integer.parseInt((data.get(auswahlIndex)).getQualitaet())) {
                            case 0:
                                recLBAQuafxid.getStyleClass().clear();
                                recLBAQuafxid.getStyleClass().add(recAXclickedexit);
                                lbLBAQuafxid.getStyleClass().add(lblAXenter);
                                break;
                            case 5:
                                recLBBQuafxid.getStyleClass().clear();
                                recLBBQuafxid.getStyleClass().add(recAXclickedexit);
                                lbLBBQuafxid.getStyleClass().add(lblAXenter);
                                break;
                            case 10:
                                recLBCQuafxid.getStyleClass().clear();
                                recLBCQuafxid.getStyleClass().add(recAXclickedexit);
                                lbLBCQuafxid.getStyleClass().add(lblAXenter);
                                break;
                            case 15:
                                recLBDQuafxid.getStyleClass().clear();
                                recLBDQuafxid.getStyleClass().add(recAXclickedexit);
                                lbLBDQuafxid.getStyleClass().add(lblAXenter);
                                break;
                            case 20:
                                recLBEQuafxid.getStyleClass().clear();
                                recLBEQuafxid.getStyleClass().add(recAXclickedexit);
                                lbLBEQuafxid.getStyleClass().add(lblAXenter);
                                break;
                        }
                    }

                    // Same lookup for the Eins row, read from the PersonEinsatz value.
                    if (!newValue.getPersonEinsatz().equals("")) {
                        switch (Integer.parseInt((data.get(auswahlIndex)).getPersonEinsatz())) {
                            case 0:
                                recLBAEinsfxid.getStyleClass().clear();
                                recLBAEinsfxid.getStyleClass().add(recAXclickedexit);
                                lbLBAEinsfxid.getStyleClass().add(lblAXenter);
                                break;
                            case 5:
                                recLBBEinsfxid.getStyleClass().clear();
                                recLBBEinsfxid.getStyleClass().add(recAXclickedexit);
                                lbLBBEinsfxid.getStyleClass().add(lblAXenter);
                                break;
                            case 10:
                                recLBCEinsfxid.getStyleClass().clear();
                                recLBCEinsfxid.getStyleClass().add(recAXclickedexit);
                                lbLBCEinsfxid.getStyleClass().add(lblAXenter);
                                break;
                            case 15:
                                recLBDEinsfxid.getStyleClass().clear();
                                recLBDEinsfxid.getStyleClass().add(recAXclickedexit);
                                lbLBDEinsfxid.getStyleClass().add(lblAXenter);
                                break;
                            case 20:
                                recLBEEinsfxid.getStyleClass().clear();
                                recLBEEinsfxid.getStyleClass().add(recAXclickedexit);
                                lbLBEEinsfxid.getStyleClass().add(lblAXenter);
                                break;
                        }
                    }
                    //methodenbeherrschung
                    if (!newValue.getMethodArbeit().equals("")) {
                        switch (Integer.parseInt((data.get(auswahlIndex)).getMethodArbeit())) {
                            case 0:
                                recLBAMethfxid.getStyleClass().clear();
                                recLBAMethfxid.getStyleClass().add(recAXclickedexit);
                                lbLBAMethfxid.getStyleClass().add(lblAXenter);
                                break;
                            case 5:
                                recLBBMethfxid.getStyleClass().clear();
                                recLBBMethfxid.getStyleClass().add(recAXclickedexit);
                                lbLBBMethfxid.getStyleClass().add(lblAXenter);
                                break;
                            case 10:
                                recLBCMethfxid.getStyleClass().clear();
                                recLBCMethfxid.getStyleClass().add(recAXclickedexit);
                                lbLBCMethfxid.getStyleClass().add(lblAXenter);
                                break;
                            case 15:
                                recLBDMethfxid.getStyleClass().clear();
                                recLBDMethfxid.getStyleClass().add(recAXclickedexit);
                                lbLBDMethfxid.getStyleClass().add(lblAXenter);
                                break;
                            case 20:
                                recLBEMethfxid.getStyleClass().clear();
                                recLBEMethfxid.getStyleClass().add(recAXclickedexit);
                                lbLBEMethfxid.getStyleClass().add(lblAXenter);
                                break;
                        }
                    }
                    //zusammenarbeit
                    if (!newValue.getZusammenarbeit().equals("")) {
                        switch (Integer.parseInt((data.get(auswahlIndex)).getZusammenarbeit())) {
                            case 0:
                                recLBAZusafxid.getStyleClass().clear();
                                recLBAZusafxid.getStyleClass().add(recAXclickedexit);
                                lbLBAZusafxid.getStyleClass().add(lblAXenter);
                                break;
                            case 5:
                                recLBBZusafxid.getStyleClass().clear();
                                recLBBZusafxid.getStyleClass().add(recAXclickedexit);
                                lbLBBZusafxid.getStyleClass().add(lblAXenter);
                                break;
                            case 10:
                                recLBCZusafxid.getStyleClass().clear();
                                recLBCZusafxid.getStyleClass().add(recAXclickedexit);
                                lbLBCZusafxid.getStyleClass().add(lblAXenter);
                                break;
                            case 15:
                                recLBDZusafxid.getStyleClass().clear();
                                recLBDZusafxid.getStyleClass().add(recAXclickedexit);
                                lbLBDZusafxid.getStyleClass().add(lblAXenter);
                                break;
                            case 20:
                                recLBEZusafxid.getStyleClass().clear();
                                recLBEZusafxid.getStyleClass().add(recAXclickedexit);
                                lbLBEZusafxid.getStyleClass().add(lblAXenter);
                                break;
                        }
                    }
                }
            }
        }
    };

    /**
     * The steps run in order. Static mirrors are set before leistungsbeurteilung, because its
     * handlers and the comment text listener use the static controls. The table is bound to data
     * before data is sorted and the mean is shown.
     */
    @Override
    public void initialize(URL location, ResourceBundle resources) {

        DaldeVo.lbGeaendert = false;
        apBeurtlfxid = apBeurtlfxid_st;

        // Centres the pane, taking its design size as 1300 by 800. A 1600-pixel-wide stage gives
        // 1580 and layoutX (1580 - 1300) / 2 = 140. Any width under 1330 is clamped to 1310,
        // giving layoutX 5.
        if (DaldeVo.primaryStageWidth >= 1330.00) {
            bereinprimaryStageWidth = DaldeVo.primaryStageWidth - 20.00;
        } else {
            bereinprimaryStageWidth = 1310.00;
        }
        apBeurtlfxid.setLayoutX(((bereinprimaryStageWidth) - 1300.00) / 2.0);
        //ZENTRUMfensterhöhe berechnung
        if (DaldeVo.primaryStageHeight >= 830) {
            bereinprimaryStageHeight = DaldeVo.primaryStageHeight - 20.00;
        } else {
            bereinprimaryStageHeight = 800.00;
        }
        apBeurtlfxid.setLayoutY(((bereinprimaryStageHeight) - 800.00) / 2.0);

        // No person is selected yet, so the comment zone's arrow stays hidden until zeilenAuswahl
        // shows it.
        poRechtsfxid.setVisible(false);

        tabZentTabfxid = tabZentTabfxid_st;
        tpBemfxid = tpBemfxid_st;
        taBemAllgemfxid = taBemAllgemfxid_st;
        lbBemZeichenfxid = lbBemZeichenfxid_st;
        lbBemNamefxid = lbBemNamefxid_st;
        lbBemPersnrfxid = lbBemPersnrfxid_st;
        lbBemDatumfxid = lbBemDatumfxid_st;
        lbBemPktSufxid = lbBemPktSufxid_st;
        lbBemEinsfxid = lbBemEinsfxid_st;
        lbBemMethfxid = lbBemMethfxid_st;
        lbBemZusafxid = lbBemZusafxid_st;
        lbBemEfffxid = lbBemEfffxid_st;
        lbBemQualifxid = lbBemQualifxid_st;
        pbBemfxid = pbBemfxid_st;
        tbBemfxid = tbBemfxid_st;
        tbBemAllgfxid = tbBemAllgfxid_st;

        leistungsbeurteilung();

        // Binds the table to data, slides the person panel in and attaches the two row listeners.
        // This must follow leistungsbeurteilung so the listeners find the style names set.
        indivTableStart();

        // Loads the print view once and wires the printer button. Every later print click reuses
        // that one loaded controller.
        ausDrucken();

        // Orders data by points, highest first, with unrated persons last. The table reorders too,
        // because it displays this same list.
        sort(data, compIndivTabnachPkt());
        
        lbIndivMWfxid.setText("Mittelwert:  " + df.format(mittelwert()));
    }

    /**
     * Assigns the style class names, binds the points label and bar, builds one MusterButtonUndTip
     * per rating field, and then installs the three hot-zone handlers and the comment length
     * listener. Its calls are made in that order in a single pass.
     */
    public void leistungsbeurteilung() {

        // These strings are CSS class names, so they must match the selectors in the stylesheet
        // the scene uses.
        lblAXenter = "lblAXenter";
        recAXenter = "recAXenter";
        recAXclicked = "recAXclicked";
        recAXclickedexit = "recAXclickedexit";

        lblAXexit = "lblAXexit";
        recAXexit = "recAXexit";

        recAXenterNoShadow = "recAXenterNoShadow";

        tipEnter = "tipEnter";
        tipOn = "tipOn";

        lbLBPktStdValfxid.textProperty().bind(punkteStatus.asString());
        pbLBfxid.progressProperty().bind(punkteStatus.divide(100.0));

//****************************effizienz******************************
        //Feld01 Effizienz A
        int feld01 = 1;
        // Fields are numbered 1 to 25 row by row. Row (n - 1) / 5 picks the criterion and column
        // (n - 1) % 5 picks A to E, so field 13 is Einsatzbereitschaft C. Each object gets its own
        // controls plus the other four fields of the same row.
        MusterButtonUndTip AEffmusterButtonUndTipObj
                = new MusterButtonUndTip(feld01,
                        lbLBAEfffxid,
                        recLBAEfffxid,
                        lblAXenter, recAXenter, recAXclicked, recAXclickedexit, lblAXexit, recAXexit, recAXenterNoShadow, tipEnter, tipOn,
                        taLBTipAEfffxid,
                        spLBAEfffxid,
                        lbLBBEfffxid, recLBBEfffxid,
                        lbLBCEfffxid, recLBCEfffxid,
                        lbLBDEfffxid, recLBDEfffxid,
                        lbLBEEfffxid, recLBEEfffxid,
                        gpLBBasisfxid, gpLB1inBasisfxid
                );

        // Each field object is started right after it is built and then kept only in a local
        // variable, so this controller holds no reference to it once the method returns.
        AEffmusterButtonUndTipObj.MethMusterButtonUndTip();
        //Feld02 Effizienz B
        int feld02 = 2;
        MusterButtonUndTip BEffmusterButtonUndTipObj
                = new MusterButtonUndTip(feld02,
                        lbLBBEfffxid,
                        recLBBEfffxid,
                        lblAXenter, recAXenter, recAXclicked, recAXclickedexit, lblAXexit, recAXexit, recAXenterNoShadow, tipEnter, tipOn,
                        taLBTipBEfffxid,
                        spLBBEfffxid,
                        lbLBAEfffxid, recLBAEfffxid,
                        lbLBCEfffxid, recLBCEfffxid,
                        lbLBDEfffxid, recLBDEfffxid,
                        lbLBEEfffxid, recLBEEfffxid,
                        gpLBBasisfxid, gpLB1inBasisfxid
                );

        BEffmusterButtonUndTipObj.MethMusterButtonUndTip();
        //Feld03 Effizienz C
        int feld03 = 3;
        MusterButtonUndTip CEffmusterButtonUndTipObj
                = new MusterButtonUndTip(feld03,
                        lbLBCEfffxid,
                        recLBCEfffxid,
                        lblAXenter, recAXenter, recAXclicked, recAXclickedexit, lblAXexit, recAXexit, recAXenterNoShadow, tipEnter, tipOn,
                        taLBTipCEfffxid,
                        spLBCEfffxid,
                        lbLBAEfffxid, recLBAEfffxid,
                        lbLBBEfffxid, recLBBEfffxid,
                        lbLBDEfffxid, recLBDEfffxid,
                        lbLBEEfffxid, recLBEEfffxid,
                        gpLBBasisfxid, gpLB1inBasisfxid
                );

        CEffmusterButtonUndTipObj.MethMusterButtonUndTip();
        //Feld04 Effizienz D
        int feld04 = 4;
        MusterButtonUndTip DEffmusterButtonUndTipObj
                = new MusterButtonUndTip(feld04,
                        lbLBDEfffxid,
                        recLBDEfffxid,
                        lblAXenter, recAXenter, recAXclicked, recAXclickedexit, lblAXexit, recAXexit, recAXenterNoShadow, tipEnter, tipOn,
                        taLBTipDEfffxid,
                        spLBDEfffxid,
                        lbLBAEfffxid, recLBAEfffxid,
                        lbLBBEfffxid, recLBBEfffxid,
                        lbLBCEfffxid, recLBCEfffxid,
                        lbLBEEfffxid, recLBEEfffxid,
                        gpLBBasisfxid, gpLB1inBasisfxid
                );

        DEffmusterButtonUndTipObj.MethMusterButtonUndTip();
        //Feld05 Effizienz E
        int feld05 = 5;
        MusterButtonUndTip EEffmusterButtonUndTipObj
                = new MusterButtonUndTip(feld05,
                        lbLBEEfffxid,
                        recLBEEfffxid,
                        lblAXenter, recAXenter, recAXclicked, recAXclickedexit, lblAXexit, recAXexit, recAXenterNoShadow, tipEnter, tipOn,
                        taLBTipEEfffxid,
                        spLBEEfffxid,
                        lbLBAEfffxid, recLBAEfffxid,
                        lbLBBEfffxid, recLBBEfffxid,
                        lbLBCEfffxid, recLBCEfffxid,
                        lbLBDEfffxid, recLBDEfffxid,
                        gpLBBasisfxid, gpLB1inBasisfxid
                );

        EEffmusterButtonUndTipObj.MethMusterButtonUndTip();
//****************************qualitaet******************************  
        //Feld06 Qualitaet A
        int feld06 = 6;
        // The Qua row repeats the Eff pattern with numbers 6 to 10. Each field again receives the
        // four other fields of its own row only.
        MusterButtonUndTip AQuamusterButtonUndTipObj
                = new MusterButtonUndTip(feld06,
                        lbLBAQuafxid,
                        recLBAQuafxid,
                        lblAXenter, recAXenter, recAXclicked, recAXclickedexit, lblAXexit, recAXexit, recAXenterNoShadow, tipEnter, tipOn,
                        taLBTipAQuafxid,
                        spLBAQuafxid,
                        lbLBBQuafxid, recLBBQuafxid,
                        lbLBCQuafxid, recLBCQuafxid,
                        lbLBDQuafxid, recLBDQuafxid,
                        lbLBEQuafxid, recLBEQuafxid,
                        gpLBBasisfxid, gpLB1inBasisfxid
                );

        AQuamusterButtonUndTipObj.MethMusterButtonUndTip();
        //Feld07 Qualitaet B
        int feld07 = 7;
        MusterButtonUndTip BQuamusterButtonUndTipObj
                = new MusterButtonUndTip(feld07,
                        lbLBBQuafxid,
                        recLBBQuafxid,
                        lblAXenter, recAXenter, recAXclicked, recAXclickedexit, lblAXexit, recAXexit, recAXenterNoShadow, tipEnter, tipOn,
                        taLBTipBQuafxid,
                        spLBBQuafxid,
                        lbLBAQuafxid, recLBAQuafxid,
                        lbLBCQuafxid, recLBCQuafxid,
                        lbLBDQuafxid, recLBDQuafxid,
                        lbLBEQuafxid, recLBEQuafxid,
                        gpLBBasisfxid, gpLB1inBasisfxid
                );

        BQuamusterButtonUndTipObj.MethMusterButtonUndTip();
        //Feld08 Qualitaet C
        int feld08 = 8;
        MusterButtonUndTip CQuamusterButtonUndTipObj
                = new MusterButtonUndTip(feld08,
                        lbLBCQuafxid,
                        recLBCQuafxid,
                        lblAXenter, recAXenter, recAXclicked, recAXclickedexit, lblAXexit, recAXexit, recAXenterNoShadow, tipEnter, tipOn,
                        taLBTipCQuafxid,
                        spLBCQuafxid,
                        lbLBAQuafxid, recLBAQuafxid,
                        lbLBBQuafxid, recLBBQuafxid,
                        lbLBDQuafxid, recLBDQuafxid,
                        lbLBEQuafxid, recLBEQuafxid,
                        gpLBBasisfxid, gpLB1inBasisfxid
                );

        CQuamusterButtonUndTipObj.MethMusterButtonUndTip();
        //Feld09 Qualitaet D
        int feld09 = 9;
        MusterButtonUndTip DQuamusterButtonUndTipObj
                = new MusterButtonUndTip(feld09,
                        lbLBDQuafxid,
                        recLBDQuafxid,
                        lblAXenter, recAXenter, recAXclicked, recAXclickedexit, lblAXexit, recAXexit, recAXenterNoShadow, tipEnter, tipOn,
                        taLBTipDQuafxid,
                        spLBDQuafxid,
                        lbLBAQuafxid, recLBAQuafxid,
                        lbLBBQuafxid, recLBBQuafxid,
                        lbLBCQuafxid, recLBCQuafxid,
                        lbLBEQuafxid, recLBEQuafxid,
                        gpLBBasisfxid, gpLB1inBasisfxid
                );

        DQuamusterButtonUndTipObj.MethMusterButtonUndTip();
        //Feld010 Qualitaet E
        int feld10 = 10;
        MusterButtonUndTip EQuamusterButtonUndTipObj
                = new MusterButtonUndTip(feld10,
                        lbLBEQuafxid,
                        recLBEQuafxid,
                        lblAXenter, recAXenter, recAXclicked, recAXclickedexit, lblAXexit, recAXexit, recAXenterNoShadow, tipEnter, tipOn,
                        taLBTipEQuafxid,
                        spLBEQuafxid,
                        lbLBAQuafxid, recLBAQuafxid,
                        lbLBBQuafxid, recLBBQuafxid,
                        lbLBCQuafxid, recLBCQuafxid,
                        lbLBDQuafxid, recLBDQuafxid,
                        gpLBBasisfxid, gpLB1inBasisfxid
                );

        EQuamusterButtonUndTipObj.MethMusterButtonUndTip();
//****************************einsatzbereitschaft******************************         
        //Feld011 Einsatzbereitschaft A
        int feld11 = 11;
        // The Eins row uses numbers 11 to 15.
        MusterButtonUndTip AEinsmusterButtonUndTipObj
                = new MusterButtonUndTip(feld11,
                        lbLBAEinsfxid,
                        recLBAEinsfxid,
                        lblAXenter, recAXenter, recAXclicked, recAXclickedexit, lblAXexit, recAXexit, recAXenterNoShadow, tipEnter, tipOn,
                        taLBTipAEinsfxid,
                        spLBAEinsfxid,
                        lbLBBEinsfxid, recLBBEinsfxid,
                        lbLBCEinsfxid, recLBCEinsfxid,
                        lbLBDEinsfxid, recLBDEinsfxid,
                        lbLBEEinsfxid, recLBEEinsfxid,
                        gpLBBasisfxid, gpLB1inBasisfxid
                );

        AEinsmusterButtonUndTipObj.MethMusterButtonUndTip();
        //Feld012 Einsatzbereitschaft B
        int feld12 = 12;
        MusterButtonUndTip BEinsmusterButtonUndTipObj
                = new MusterButtonUndTip(feld12,
                        lbLBBEinsfxid,
                        recLBBEinsfxid,
                        lblAXenter, recAXenter, recAXclicked, recAXclickedexit, lblAXexit, recAXexit, recAXenterNoShadow, tipEnter, tipOn,
                        taLBTipBEinsfxid,
                        spLBBEinsfxid,
                        lbLBAEinsfxid, recLBAEinsfxid,
                        lbLBCEinsfxid, recLBCEinsfxid,
                        lbLBDEinsfxid, recLBDEinsfxid,
                        lbLBEEinsfxid, recLBEEinsfxid,
                        gpLBBasisfxid, gpLB1inBasisfxid
                );

        BEinsmusterButtonUndTipObj.MethMusterButtonUndTip();

        //Feld013 Einsatzbereitschaft C
        int feld13 = 13;
        MusterButtonUndTip CEinsmusterButtonUndTipObj
                = new MusterButtonUndTip(feld13,
                        lbLBCEinsfxid,
                        recLBCEinsfxid,
                        lblAXenter, recAXenter, recAXclicked, recAXclickedexit, lblAXexit, recAXexit, recAXenterNoShadow, tipEnter, tipOn,
                        taLBTipCEinsfxid,
                        spLBCEinsfxid,
                        lbLBAEinsfxid, recLBAEinsfxid,
                        lbLBBEinsfxid, recLBBEinsfxid,
                        lbLBDEinsfxid, recLBDEinsfxid,
                        lbLBEEinsfxid, recLBEEinsfxid,
                        gpLBBasisfxid, gpLB1inBasisfxid
                );

        CEinsmusterButtonUndTipObj.MethMusterButtonUndTip();
        //Feld014 Einsatzbereitschaft D
        int feld14 = 14;
        MusterButtonUndTip DEinsmusterButtonUndTipObj
                = new MusterButtonUndTip(feld14,
                        lbLBDEinsfxid,
                        recLBDEinsfxid,
                        lblAXenter, recAXenter, recAXclicked, recAXclickedexit, lblAXexit, recAXexit, recAXenterNoShadow, tipEnter, tipOn,
                        taLBTipDEinsfxid,
                        spLBDEinsfxid,
                        lbLBAEinsfxid, recLBAEinsfxid,
                        lbLBBEinsfxid, recLBBEinsfxid,
                        lbLBCEinsfxid, recLBCEinsfxid,
                        lbLBEEinsfxid, recLBEEinsfxid,
                        gpLBBasisfxid, gpLB1inBasisfxid
                );

        DEinsmusterButtonUndTipObj.MethMusterButtonUndTip();
        //Feld015 Einsatzbereitschaft E
        int feld15 = 15;
        MusterButtonUndTip EEinsmusterButtonUndTipObj
                = new MusterButtonUndTip(feld15,
                        lbLBEEinsfxid,
                        recLBEEinsfxid,
                        lblAXenter, recAXenter, recAXclicked, recAXclickedexit, lblAXexit, recAXexit, recAXenterNoShadow, tipEnter, tipOn,
                        taLBTipEEinsfxid,
                        spLBEEinsfxid,
                        lbLBAEinsfxid, recLBAEinsfxid,
                        lbLBBEinsfxid, recLBBEinsfxid,
                        lbLBCEinsfxid, recLBCEinsfxid,
                        lbLBDEinsfxid, recLBDEinsfxid,
                        gpLBBasisfxid, gpLB1inBasisfxid
                );

        EEinsmusterButtonUndTipObj.MethMusterButtonUndTip();
//****************************methodenbeherrschung******************************          
        //Feld016 Methodenbeherrschung A
        int feld16 = 16;
        // The Meth row uses numbers 16 to 20.
        MusterButtonUndTip AMethmusterButtonUndTipObj
                = new MusterButtonUndTip(feld16,
                        lbLBAMethfxid,
                        recLBAMethfxid,
                        lblAXenter, recAXenter, recAXclicked, recAXclickedexit, lblAXexit, recAXexit, recAXenterNoShadow, tipEnter, tipOn,
                        taLBTipAMethfxid,
                        spLBAMethfxid,
                        lbLBBMethfxid, recLBBMethfxid,
                        lbLBCMethfxid, recLBCMethfxid,
                        lbLBDMethfxid, recLBDMethfxid,
                        lbLBEMethfxid, recLBEMethfxid,
                        gpLBBasisfxid, gpLB1inBasisfxid
                );

        AMethmusterButtonUndTipObj.MethMusterButtonUndTip();
        //Feld017 Methodenbeherrschung B
        int feld17 = 17;
        MusterButtonUndTip BMethmusterButtonUndTipObj
                = new MusterButtonUndTip(feld17,
                        lbLBBMethfxid,
                        recLBBMethfxid,
                        lblAXenter, recAXenter, recAXclicked, recAXclickedexit, lblAXexit, recAXexit, recAXenterNoShadow, tipEnter, tipOn,
                        taLBTipBMethfxid,
                        spLBBMethfxid,
                        lbLBAMethfxid, recLBAMethfxid,
                        lbLBCMethfxid, recLBCMethfxid,
                        lbLBDMethfxid, recLBDMethfxid,
                        lbLBEMethfxid, recLBEMethfxid,
                        gpLBBasisfxid, gpLB1inBasisfxid
                );

        BMethmusterButtonUndTipObj.MethMusterButtonUndTip();
        //Feld018 Methodenbeherrschung C
        int feld18 = 18;
        MusterButtonUndTip CMethmusterButtonUndTipObj
                = new MusterButtonUndTip(feld18,
                        lbLBCMethfxid,
                        recLBCMethfxid,
                        lblAXenter, recAXenter, recAXclicked, recAXclickedexit, lblAXexit, recAXexit, recAXenterNoShadow, tipEnter, tipOn,
                        taLBTipCMethfxid,
                        spLBCMethfxid,
                        lbLBAMethfxid, recLBAMethfxid,
                        lbLBBMethfxid, recLBBMethfxid,
                        lbLBDMethfxid, recLBDMethfxid,
                        lbLBEMethfxid, recLBEMethfxid,
                        gpLBBasisfxid, gpLB1inBasisfxid
                );

        CMethmusterButtonUndTipObj.MethMusterButtonUndTip();
        //Feld019 Methodenbeherrschung D
        int feld19 = 19;
        MusterButtonUndTip DMethmusterButtonUndTipObj
                = new MusterButtonUndTip(feld19,
                        lbLBDMethfxid,
                        recLBDMethfxid,
                        lblAXenter, recAXenter, recAXclicked, recAXclickedexit, lblAXexit, recAXexit, recAXenterNoShadow, tipEnter, tipOn,
                        taLBTipDMethfxid,
                        spLBDMethfxid,
                        lbLBAMethfxid, recLBAMethfxid,
                        lbLBBMethfxid, recLBBMethfxid,
                        lbLBCMethfxid, recLBCMethfxid,
                        lbLBEMethfxid, recLBEMethfxid,
                        gpLBBasisfxid, gpLB1inBasisfxid
                );

        DMethmusterButtonUndTipObj.MethMusterButtonUndTip();
        //Feld020 Methodenbeherrschung E
        int feld20 = 20;
        MusterButtonUndTip EMethmusterButtonUndTipObj
                = new MusterButtonUndTip(feld20,
                        lbLBEMethfxid,
                        recLBEMethfxid,
                        lblAXenter, recAXenter, recAXclicked, recAXclickedexit, lblAXexit, recAXexit, recAXenterNoShadow, tipEnter, tipOn,
                        taLBTipEMethfxid,
                        spLBEMethfxid,
                        lbLBAMethfxid, recLBAMethfxid,
                        lbLBBMethfxid, recLBBMethfxid,
                        lbLBCMethfxid, recLBCMethfxid,
                        lbLBDMethfxid, recLBDMethfxid,
                        gpLBBasisfxid, gpLB1inBasisfxid
                );

        EMethmusterButtonUndTipObj.MethMusterButtonUndTip();
//****************************zusammenarbeit******************************         
        //Feld021 Zusammenarbeit A
        int feld21 = 21;
        // The Zusa row uses numbers 21 to 25, the last of the five rows.
        MusterButtonUndTip AZusamusterButtonUndTipObj
                = new MusterButtonUndTip(feld21,
                        lbLBAZusafxid,
                        recLBAZusafxid,
                        lblAXenter, recAXenter, recAXclicked, recAXclickedexit, lblAXexit, recAXexit, recAXenterNoShadow, tipEnter, tipOn,
                        taLBTipAZusafxid,
                        spLBAZusafxid,
                        lbLBBZusafxid, recLBBZusafxid,
                        lbLBCZusafxid, recLBCZusafxid,
                        lbLBDZusafxid, recLBDZusafxid,
                        lbLBEZusafxid, recLBEZusafxid,
                        gpLBBasisfxid, gpLB1inBasisfxid
                );

        AZusamusterButtonUndTipObj.MethMusterButtonUndTip();
        //Feld22 Zusammenarbeit B
        int feld22 = 22;
        MusterButtonUndTip BZusamusterButtonUndTipObj
                = new MusterButtonUndTip(feld22,
                        lbLBBZusafxid,
                        recLBBZusafxid,
                        lblAXenter, recAXenter, recAXclicked, recAXclickedexit, lblAXexit, recAXexit, recAXenterNoShadow, tipEnter, tipOn,
                        taLBTipBZusafxid,
                        spLBBZusafxid,
                        lbLBAZusafxid, recLBAZusafxid,
                        lbLBCZusafxid, recLBCZusafxid,
                        lbLBDZusafxid, recLBDZusafxid,
                        lbLBEZusafxid, recLBEZusafxid,
                        gpLBBasisfxid, gpLB1inBasisfxid
                );

        BZusamusterButtonUndTipObj.MethMusterButtonUndTip();
        //Feld23 Zusammenarbeit C
        int feld23 = 23;
        MusterButtonUndTip CZusamusterButtonUndTipObj
                = new MusterButtonUndTip(feld23,
                        lbLBCZusafxid,
                        recLBCZusafxid,
                        lblAXenter, recAXenter, recAXclicked, recAXclickedexit, lblAXexit, recAXexit, recAXenterNoShadow, tipEnter, tipOn,
                        taLBTipCZusafxid,
                        spLBCZusafxid,
                        lbLBAZusafxid, recLBAZusafxid,
                        lbLBBZusafxid, recLBBZusafxid,
                        lbLBDZusafxid, recLBDZusafxid,
                        lbLBEZusafxid, recLBEZusafxid,
                        gpLBBasisfxid, gpLB1inBasisfxid
                );

        CZusamusterButtonUndTipObj.MethMusterButtonUndTip();
        //Feld24 Zusammenarbeit D
        int feld24 = 24;
        MusterButtonUndTip DZusamusterButtonUndTipObj
                = new MusterButtonUndTip(feld24,
                        lbLBDZusafxid,
                        recLBDZusafxid,
                        lblAXenter, recAXenter, recAXclicked, recAXclickedexit, lblAXexit, recAXexit, recAXenterNoShadow, tipEnter, tipOn,
                        taLBTipDZusafxid,
                        spLBDZusafxid,
                        lbLBAZusafxid, recLBAZusafxid,
                        lbLBBZusafxid, recLBBZusafxid,
                        lbLBCZusafxid, recLBCZusafxid,
                        lbLBEZusafxid, recLBEZusafxid,
                        gpLBBasisfxid, gpLB1inBasisfxid
                );

        DZusamusterButtonUndTipObj.MethMusterButtonUndTip();
        //Feld25 Zusammenarbeit E
        int feld25 = 25;
        MusterButtonUndTip EZusamusterButtonUndTipObj
                = new MusterButtonUndTip(feld25,
                        lbLBEZusafxid,
                        recLBEZusafxid,
                        lblAXenter, recAXenter, recAXclicked, recAXclickedexit, lblAXexit, recAXexit, recAXenterNoShadow, tipEnter, tipOn,
                        taLBTipEZusafxid,
                        spLBEZusafxid,
                        lbLBAZusafxid, recLBAZusafxid,
                        lbLBBZusafxid, recLBBZusafxid,
                        lbLBCZusafxid, recLBCZusafxid,
                        lbLBDZusafxid, recLBDZusafxid,
                        gpLBBasisfxid, gpLB1inBasisfxid
                );

        EZusamusterButtonUndTipObj.MethMusterButtonUndTip();
        //****************zurückbutton***************zurückbutton*****************
        regSpObenfxid.setOnMouseEntered(new EventHandler<MouseEvent>() {
            public void handle(MouseEvent event) {
                // getY is measured within the region, so only entries between 10 and 50 pixels
                // from its top react. Entering the region from outside that band does nothing
                // until the pointer leaves and re-enters inside it.
                if (event.getY() < 50 && event.getY() > 10) {

                    // Only a changed rating is stamped. The total is recomputed and written into
                    // the person as text, for example "50", before the timestamp is built.
                    if (DaldeVo.lbGeaendert) {
                        punkteZaehler();
                        punkteStatus.set(punkte);
                        (data.get(auswahlIndex)).setPunkte(String.valueOf(punkte));
                        // Builds a stamp shaped as day, period, German month name, year, a dash,
                        // then hours, minutes and seconds. Single digits in the time parts get a
                        // leading zero, so hour 9 becomes "09", while the day is left unpadded.
                        Calendar cal = Calendar.getInstance();
                        String tag = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
                        String monat = String.valueOf(cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.GERMAN));
                        String jahr = String.valueOf(cal.get(Calendar.YEAR));
                        String stunde = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                        if (stunde.length() == 1) {
                            stunde = "0" + stunde;
                        }
                        String minute = String.valueOf(cal.get(Calendar.MINUTE));
                        if (minute.length() == 1) {
                            minute = "0" + minute;
                        }
                        String sekunde = String.valueOf(cal.get(Calendar.SECOND));
                        if (sekunde.length() == 1) {
                            sekunde = "0" + sekunde;
                        }
                        StringBuilder tmpLetzteBeurteilung = new StringBuilder("");
                        tmpLetzteBeurteilung.append(tag).append(". ")
                                .append(monat).append(" ")
                                .append(jahr).append(" - ")
                                .append(stunde).append(":").append(minute).append(":").append(sekunde);
                        (data.get(auswahlIndex)).setLetzteLB(tmpLetzteBeurteilung.toString());

                        // Writes the stamped data out, then clears the change flag so the same
                        // change is not stamped twice.
                        store.reinInLBFile();
                        DaldeVo.lbGeaendert = false;
                    }

                    // tabZentTabfxid is a static field shared with other code. The row listeners
                    // are removed before the scene changes, so this controller's listeners stop
                    // reacting to selections on that table after leaving.
                    tabZentTabfxid.getSelectionModel().selectedItemProperty().removeListener(zeilenAuswahl);
                    tabZentTabfxid.getSelectionModel().selectedIndexProperty().removeListener(zeilenVerschoben);

                    // An open comment panel has its text copied into the person and saved before
                    // leaving. Closing the panel has already handed its text over and saved it.
                    if (tpBemfxid.isVisible()) {
                        ((Person) tabZentTabfxid.getItems().get(auswahlIndex)).setAllgemein(taBemAllgemfxid.getText().toString());
                        store.reinInLBFile();
                    }
                    // Switches to the "ZENTRUM" scene. If loading it throws IOException, the error
                    // is logged and this screen stays shown, with its row listeners already
                    // removed.
                    try {
                        ScenesSwitch szenenWechsel = new ScenesSwitch();
                        szenenWechsel.setScene("ZENTRUM");
                    } catch (IOException ex) {
                        System.out.println("Buttonfehler");
                        Logger.getLogger(SampleController.class.getName()).log(Level.SEVERE, null, ex);
                    }

                }

            }
        });

        regSplLinksfxid.setOnMouseEntered(new EventHandler<MouseEvent>() {
            public void handle(MouseEvent event) {
                // The left zone reacts only to entries between 25 and 55 pixels from its left
                // edge, both bounds exclusive.
                if (event.getX() < 55 && event.getX() > 25) {

                    // Panel out of view: any unsaved rating is stamped, re-sorted and saved first,
                    // then the panel slides in from x = -1300 over one second.
                    if (einlaufX) {

                        if (DaldeVo.lbGeaendert) {
                            punkteZaehler();
                            punkteStatus.set(punkte);
                            (data.get(auswahlIndex)).setPunkte(String.valueOf(punkte));
                            Calendar cal = Calendar.getInstance();
                            String tag = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
                            String monat = String.valueOf(cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.GERMAN));
                            String jahr = String.valueOf(cal.get(Calendar.YEAR));
                            String stunde = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                            if (stunde.length() == 1) {
                                stunde = "0" + stunde;
                            }
                            String minute = String.valueOf(cal.get(Calendar.MINUTE));
                            if (minute.length() == 1) {
                                minute = "0" + minute;
                            }
                            String sekunde = String.valueOf(cal.get(Calendar.SECOND));
                            if (sekunde.length() == 1) {
                                sekunde = "0" + sekunde;
                            }
                            StringBuilder tmpLetzteBeurteilung = new StringBuilder("");
                            tmpLetzteBeurteilung.append(tag).append(". ")
                                    .append(monat).append(" ")
                                    .append(jahr).append(" - ")
                                    .append(stunde).append(":").append(minute).append(":").append(sekunde);
                            (data.get(auswahlIndex)).setLetzteLB(tmpLetzteBeurteilung.toString());

                            // Re-sorts with the new total, so a person who just rose from 30 to 80
                            // points can move up several rows.
                            sort(data, compIndivTabnachPkt());
                            
                            // The sort above moves persons to new positions, so auswahlIndex may
                            // now point at someone else. The person being rated is found again by
                            // personal number. If no entry matches, auswahlIndex keeps its old
                            // value.
                            for (int iterIndex = 0; iterIndex <= data.size() - 1; iterIndex++) {
                                if (data.get(iterIndex).getPersonalnummer().equals(persNrLB)) {
                                    auswahlIndex = iterIndex;
                                    break;
                                }
                            }

                            // Saves only after the re-sort and the lookup by personal number, so
                            // the saved order matches the table.
                            store.reinInLBFile();
                            
                            lbIndivMWfxid.setText("Mittelwert:  " + df.format(mittelwert()));
                            
                            // Hiding and showing the column makes the table lay that column out
                            // again, so the new points and date appear in the rows.
                            tabZentColNachnfxid.setVisible(false);
                            tabZentColNachnfxid.setVisible(true);
                            
                            // Reselects the rated person at its new row. If zeilenAuswahl fires
                            // here, it skips its body, because tpSuMAfxid is still hidden at this
                            // point and is only made visible below. So the rating fields are not
                            // reset or reloaded by this call.
                            tabZentTabfxid.getSelectionModel().select(auswahlIndex);
                            
                            DaldeVo.lbGeaendert = false;
                        }

                        // The team grid ignores the mouse and the arrow is hidden while the panel
                        // moves, and both come back in the onFinished handler.
                        poLinksfxid.setVisible(false);
                        tpSuMAfxid.setVisible(true);
                        gpTeamfxid.setMouseTransparent(true);
                        TranslateTransition mmm = new TranslateTransition(Duration.millis(1000), tpSuMAfxid);
                        mmm.setFromX(-1300);
                        mmm.setToX(0);
                        mmm.setCycleCount(1);
                        mmm.setAutoReverse(false);
                        mmm.play();
                        // Cleared before the animation ends, so a second hover during the slide
                        // matches neither branch, because auslaufX is still false from the last
                        // slide-out.
                        einlaufX = false;
                        mmm.setOnFinished(new EventHandler<ActionEvent>() {
                            public void handle(ActionEvent actionEvent) {
                                // The rating grid is enabled once the table is back in view, since
                                // a row can be picked again.
                                gpLBBasisfxid.setMouseTransparent(false);
                                gpLBBasisfxid.setOpacity(1);
                                gpTeamfxid.setMouseTransparent(false);
                                poLinksfxid.setVisible(true);
                                einlaufX = false;
                                auslaufX = true;
                            }

                        });
                    } else if (auslaufX) {
                        gpTeamfxid.setMouseTransparent(true);
                        poLinksfxid.setVisible(false);
                        TranslateTransition mmm = new TranslateTransition(Duration.millis(1000), tpSuMAfxid);
                        mmm.setFromX(0);
                        mmm.setToX(-1300);
                        mmm.setCycleCount(1);
                        mmm.setAutoReverse(false);
                        mmm.play();
                        auslaufX = false;
                        mmm.setOnFinished(new EventHandler<ActionEvent>() {
                            public void handle(ActionEvent actionEvent) {
                                tpSuMAfxid.setVisible(false);
                                poLinksfxid.setVisible(true);
                                einlaufX = true;
                                auslaufX = false;
                            }

                        });
                        // This runs at once, not at the end of the slide. With no selected row the
                        // rating grid is dimmed to 0.3 and ignores clicks, because there is no
                        // person to write a rating to.
                        if(tabZentTabfxid.getSelectionModel().getSelectedIndex() == -1){
                            gpLBBasisfxid.setMouseTransparent(true);
                            gpLBBasisfxid.setOpacity(0.3);                            
                        } else{
                            gpLBBasisfxid.setMouseTransparent(false);
                            gpLBBasisfxid.setOpacity(1);                            
                        }
                    }

                }

            }

        });
        //rechter Punkt
        regSplRechtsfxid.setOnMouseEntered(new EventHandler<MouseEvent>() {
            public void handle(MouseEvent event) {
                // The right zone reacts to entries from 0 up to, but not including, 25 pixels from
                // its left edge.
                if (event.getX() < 25 && event.getX() >= 0) {

                    // Comment panel hidden: it opens only if a row is selected. The selected
                    // person's stored values are copied into the panel labels first, and the panel
                    // slides in from x = 1300.
                    if (einlaufXre) {
                        if (tabZentTabfxid.getSelectionModel().getSelectedIndex() > -1) {
                            (data.get(auswahlIndex)).setPunkte(String.valueOf(punkte));

                            // Each value is read from the table's items at auswahlIndex, which is
                            // the same list as data. The points shown are the ones just written
                            // from punkte.
                            String vornBemStr = "";
                            String nachnBemStr = "";
                            String persBemNr = "";
                            String dateBemStr = "";
                            String pktSumBemStr = "";
                            String effBemStr = "";
                            String qualiBemStr = "";
                            String einsBemStr = "";
                            String methBemStr = "";
                            String zusaBemStr = "";
                            String allgemBemStr = "";

                            vornBemStr = ((Person) tabZentTabfxid.getItems().get(auswahlIndex)).getVorname();
                            nachnBemStr = ((Person) tabZentTabfxid.getItems().get(auswahlIndex)).getNachname();
                            persBemNr = ((Person) tabZentTabfxid.getItems().get(auswahlIndex)).getPersonalnummer();
                            dateBemStr = ((Person) tabZentTabfxid.getItems().get(auswahlIndex)).getLetzteLB();
                            pktSumBemStr = ((Person) tabZentTabfxid.getItems().get(auswahlIndex)).getPunkte();
                            effBemStr = ((Person) tabZentTabfxid.getItems().get(auswahlIndex)).getEffizienz();
                            qualiBemStr = ((Person) tabZentTabfxid.getItems().get(auswahlIndex)).getQualitaet();
                            einsBemStr = ((Person) tabZentTabfxid.getItems().get(auswahlIndex)).getPersonEinsatz();
                            methBemStr = ((Person) tabZentTabfxid.getItems().get(auswahlIndex)).getMethodArbeit();
                            zusaBemStr = ((Person) tabZentTabfxid.getItems().get(auswahlIndex)).getZusammenarbeit();
                            allgemBemStr = ((Person) tabZentTabfxid.getItems().get(auswahlIndex)).getAllgemein();
                            lbBemNamefxid.setText(vornBemStr + " " + nachnBemStr);
                            lbBemPersnrfxid.setText(persBemNr);
                            lbBemDatumfxid.setText(dateBemStr);
                            lbBemPktSufxid.setText(pktSumBemStr);
                            lbBemEfffxid.setText(effBemStr);
                            lbBemQualifxid.setText(qualiBemStr);
                            lbBemEinsfxid.setText(einsBemStr);
                            lbBemMethfxid.setText(methBemStr);
                            lbBemZusafxid.setText(zusaBemStr);

                            // Setting the text fires the length listener added at the end of this
                            // method, so the remaining-character count and bar match the loaded
                            // comment at once.
                            taBemAllgemfxid.setText(allgemBemStr);

                            // While the comment panel is open, the rating grid and team grid are
                            // dimmed and ignore the mouse, and the left zone ignores the mouse
                            // too. The person panel therefore cannot move while the comment panel
                            // is open.
                            tpBemfxid.setVisible(true);
                            poRechtsfxid.setVisible(false);
                            poLinksfxid.setVisible(false);
                            gpLBBasisfxid.setMouseTransparent(true);
                            gpLBBasisfxid.setOpacity(0.3);
                            gpTeamfxid.setMouseTransparent(true);
                            gpTeamfxid.setOpacity(0.3);
                            regSplLinksfxid.setMouseTransparent(true);
                            TranslateTransition mmm2 = new TranslateTransition(Duration.millis(1000), tpBemfxid);
                            mmm2.setFromX(1300);
                            mmm2.setToX(0);
                            mmm2.setCycleCount(1);
                            mmm2.setAutoReverse(false);
                            mmm2.play();
                            einlaufXre = false;
                            mmm2.setOnFinished(new EventHandler<ActionEvent>() {
                                public void handle(ActionEvent actionEvent) {
                                    poRechtsfxid.setVisible(true);
                                    einlaufXre = false;
                                    auslaufXre = true;
                                }

                            });
                            // Always opens on the first tab, whichever tab was active last time.
                            tbBemfxid.getSelectionModel().select(0);
                        }
                    } else if (auslaufXre) {
                        ((Person) tabZentTabfxid.getItems().get(auswahlIndex)).setAllgemein(taBemAllgemfxid.getText().toString());
                        // The comment text was copied into the person just above, and this saves
                        // it before the slide-out. Every close therefore stores the text, whether
                        // or not it was edited.
                        store.reinInLBFile();
                        poRechtsfxid.setVisible(false);
                        TranslateTransition mmmNo = new TranslateTransition(Duration.millis(1000), tpBemfxid);
                        mmmNo.setFromX(0);
                        mmmNo.setToX(1300);
                        mmmNo.setCycleCount(1);
                        mmmNo.setAutoReverse(false);
                        mmmNo.play();
                        auslaufXre = false;
                        mmmNo.setOnFinished(new EventHandler<ActionEvent>() {
                            public void handle(ActionEvent actionEvent) {
                                // After the slide-out the arrows return, the flags go back to the
                                // closed state, and the grids and left zone react to the mouse
                                // again at full opacity.
                                tpBemfxid.setVisible(false);
                                poRechtsfxid.setVisible(true);
                                poLinksfxid.setVisible(true);
                                
                                einlaufXre = true;
                                auslaufXre = false;
                                
                                gpLBBasisfxid.setMouseTransparent(false);
                                gpLBBasisfxid.setOpacity(1);
                                gpTeamfxid.setMouseTransparent(false);
                                gpTeamfxid.setOpacity(1);
                                regSplLinksfxid.setMouseTransparent(false);
                            }

                        });
                    }

                }

            }

        });
        //*******************************BEmerkung AreaChange************************/
        ChangeListener textAreaAlgemChangelistener = new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable,
                    String oldValue, String newValue) {
                // Keeps the comment to at most 1000 characters and shows how many remain.
                int allgemZeichenAnzahl = 0;
                int verfugZeichenAnzahl = 0;
                allgemZeichenAnzahl = taBemAllgemfxid.getLength();
                if (allgemZeichenAnzahl < 1000) {
                    // A ProgressBar starts with one style class, "progress-bar", at index 0. The
                    // second class is added once and later replaced at index 1, so length changes
                    // only swap the colour class and do not add more.
                    if (pbBemfxid.getStyleClass().size() == 1) {
                        pbBemfxid.getStyleClass().add("progressBarZeichenAnzahlStart");
                    }
                    pbBemfxid.getStyleClass().set(1, "progressBarZeichenAnzahlStart");
                } else if (allgemZeichenAnzahl >= 1000) {
                    if (pbBemfxid.getStyleClass().size() == 1) {
                        pbBemfxid.getStyleClass().add("progressBarZeichenAnzahl");
                    }
                    pbBemfxid.getStyleClass().set(1, "progressBarZeichenAnzahl");
                }
                // Text longer than 1000 characters, for example a 1200-character paste, is cut to
                // its first 1000. setText("") and appendText each fire this listener again, and
                // those inner runs see lengths 0 and 1000, so they stop without cutting.
                if (allgemZeichenAnzahl > 1000) {
                    StringBuilder lbBemZeichen = new StringBuilder("");
                    lbBemZeichen.append(taBemAllgemfxid.getText().substring(0, 1000));
                    taBemAllgemfxid.setText("");
                    taBemAllgemfxid.appendText(lbBemZeichen.toString());
                    allgemZeichenAnzahl = taBemAllgemfxid.getLength();
                }
                // For example, 250 characters leave 750 shown in the counter and set the bar to
                // 0.25. At exactly 1000 the counter shows 0 and the bar is full.
                verfugZeichenAnzahl = 1000 - allgemZeichenAnzahl;
                lbBemZeichenfxid.setText(String.valueOf(verfugZeichenAnzahl));
                pbBemfxid.setProgress(allgemZeichenAnzahl / 1000d);
            }
        };
        taBemAllgemfxid.textProperty().addListener(textAreaAlgemChangelistener);
    }

    /**
     * Prepares the table, plays a two-second slide-in of the person panel from x = -1300, and
     * attaches both row listeners. The top-zone handler removes those listeners again before
     * switching scenes.
     */
    public void indivTableStart() {
        // Cell factories and items are set before the listeners are added, so the listeners only
        // ever see a table that already shows data.
        tablestartInd();
        poLinksfxid.setVisible(false);
        tpSuMAfxid.setVisible(true);
        TranslateTransition mmm = new TranslateTransition(Duration.millis(2000), tpSuMAfxid);
        mmm.setFromX(-1300);
        mmm.setToX(0);
        mmm.setCycleCount(1);
        mmm.setAutoReverse(false);
        mmm.play();
        mmm.setOnFinished(new EventHandler<ActionEvent>() {
            public void handle(ActionEvent actionEvent) {
                // When the first slide-in finishes, the arrow appears and the flags record the
                // panel as shown, so the next left-zone hover slides it out.
                poLinksfxid.setVisible(true);
                einlaufX = false;
                auslaufX = true;
            }

        });

        tabZentTabfxid.getSelectionModel().selectedItemProperty().addListener(zeilenAuswahl);
        tabZentTabfxid.getSelectionModel().selectedIndexProperty().addListener(zeilenVerschoben);

    }

    public void tablestartInd() {
        // Shown when data is empty.
        tabZentTabfxid.setPlaceholder(new Label("MitarbeiterIn"));
        tabZentTabfxid.setTableMenuButtonVisible(false);

        // PropertyValueFactory looks up each name on Person, for example "nachname" through
        // nachnameProperty() or getNachname(). A name with no match leaves its cells blank.
        tabZentColNachnfxid.setCellValueFactory(new PropertyValueFactory<Person, String>("nachname"));
        tabZentColVornfxid.setCellValueFactory(new PropertyValueFactory<Person, String>("vorname"));
        tabZentColPersfxid.setCellValueFactory(new PropertyValueFactory<Person, String>("personalnummer"));
        tabZentColPunktefxid.setCellValueFactory(new PropertyValueFactory<Person, String>("punkte"));
        tabZentColDatfxid.setCellValueFactory(new PropertyValueFactory<Person, String>("letzteLB"));

        FormattedTableCellFactory cFAlignCenter = new FormattedTableCellFactory();
        cFAlignCenter.setAlignment(TextAlignment.CENTER);
        // One factory instance is shared by all five columns, all set to centred text.
        tabZentColNachnfxid.setCellFactory(cFAlignCenter);
        tabZentColVornfxid.setCellFactory(cFAlignCenter);
        tabZentColPersfxid.setCellFactory(cFAlignCenter);
        tabZentColPunktefxid.setCellFactory(cFAlignCenter);
        tabZentColDatfxid.setCellFactory(cFAlignCenter);

        // The table shows data itself, not a copy, so sorting either one reorders both.
        tabZentTabfxid.setItems(data);
        // Only last name, personal number and points can be sorted by clicking the header.
        tabZentColVornfxid.setSortable(false);
        tabZentColDatfxid.setSortable(false);

        tabZentColNachnfxid.setSortable(true);
        tabZentColPersfxid.setSortable(true);
        tabZentColPunktefxid.setSortable(true);

        // Each header gets a transparent, read-only text field with the column's own title and a
        // fixed preferred width. The five widths are 320, 235, 270, 145 and 290.
        TextField tfcolNoNachn = new TextField(tabZentColNachnfxid.getText());
        tfcolNoNachn.setStyle("-fx-background-color: transparent");
        tfcolNoNachn.setEditable(false);
        tfcolNoNachn.setAlignment(Pos.CENTER);
        tfcolNoNachn.setPrefWidth(320);
        tfcolNoNachn.setPrefHeight(50);
        tabZentColNachnfxid.getStyleClass().add("table-view7");
        tabZentColNachnfxid.setGraphic(tfcolNoNachn);

        TextField tfcolNoVorn = new TextField(tabZentColVornfxid.getText());
        tfcolNoVorn.setStyle("-fx-background-color: transparent");
        tfcolNoVorn.setEditable(false);
        tfcolNoVorn.setAlignment(Pos.CENTER);
        tfcolNoVorn.setPrefWidth(235);
        tfcolNoVorn.setPrefHeight(50);
        tabZentColVornfxid.getStyleClass().add("table-view7");
        tabZentColVornfxid.setGraphic(tfcolNoVorn);

        TextField tfcolPersNr = new TextField(tabZentColPersfxid.getText());
        tfcolPersNr.setStyle("-fx-background-color: transparent");
        tfcolPersNr.setEditable(false);
        tfcolPersNr.setAlignment(Pos.CENTER);
        tfcolPersNr.setPrefWidth(270);
        tfcolPersNr.setPrefHeight(50);
        tabZentColPersfxid.getStyleClass().add("table-view7");
        tabZentColPersfxid.setGraphic(tfcolPersNr);

        TextField tfcolPktbild = new TextField(tabZentColPunktefxid.getText());
        tfcolPktbild.setStyle("-fx-background-color: transparent");
        tfcolPktbild.setEditable(false);
        tfcolPktbild.setAlignment(Pos.CENTER);
        tfcolPktbild.setPrefWidth(145);
        tfcolPktbild.setPrefHeight(50);
        tabZentColPunktefxid.getStyleClass().add("table-view7");
        tabZentColPunktefxid.setGraphic(tfcolPktbild);

        TextField tfcolDatum = new TextField(tabZentColDatfxid.getText());
        tfcolDatum.setStyle("-fx-background-color: transparent");
        tfcolDatum.setEditable(false);
        tfcolDatum.setAlignment(Pos.CENTER);
        tfcolDatum.setPrefWidth(290);
        tfcolDatum.setPrefHeight(50);
        tabZentColDatfxid.getStyleClass().add("table-view7");
        tabZentColDatfxid.setGraphic(tfcolDatum);
    }

    /**
     * Sums the five stored criterion values of data.get(auswahlIndex), with an empty value
     * counting as 0. "20", "", "10", "15", "5" gives 50. The result goes only into punkte, so
     * callers must push it to punkteStatus themselves.
     */
    public void punkteZaehler() {
        int punkteEff = 0;
        int punkteQual = 0;
        int punkteEins = 0;
        int punkteMeth = 0;
        int punkteZusa = 0;
        // A value that is not empty but not a number makes parseInt throw NumberFormatException.
        // An auswahlIndex outside data makes get throw IndexOutOfBoundsException.
        if (!(data.get(auswahlIndex)).getEffizienz().equals("")) {
            punkteEff = Integer.parseInt((data.get(auswahlIndex)).getEffizienz());
        }
        if (!(data.get(auswahlIndex)).getQualitaet().equals("")) {
            punkteQual = Integer.parseInt((data.get(auswahlIndex)).getQualitaet());
        }
        if (!(data.get(auswahlIndex)).getPersonEinsatz().equals("")) {
            punkteEins = Integer.parseInt((data.get(auswahlIndex)).getPersonEinsatz());
        }
        if (!(data.get(auswahlIndex)).getMethodArbeit().equals("")) {
            punkteMeth = Integer.parseInt((data.get(auswahlIndex)).getMethodArbeit());
        }
        if (!(data.get(auswahlIndex)).getZusammenarbeit().equals("")) {
            punkteZusa = Integer.parseInt((data.get(auswahlIndex)).getZusammenarbeit());
        }
        punkte = punkteEff + punkteQual + punkteEins + punkteMeth + punkteZusa;
    }

    /**
     * Sets the printer button's icon, loads the print view once, and installs a click handler that
     * passes the current person to that view's controller.
     */
    public void ausDrucken() {

        // The icon is looked up on the classpath by absolute path. LBogen2.fxml below is resolved
        // relative to this class's package.
        Image imageBarIcon = new Image(getClass().getResource("/daldevo/druck-klein.gif").toExternalForm());

        buSplPrinterfxid.setAlignment(Pos.CENTER);
        buSplPrinterfxid.setGraphic(new ImageView(imageBarIcon));

        // The view is loaded at setup time and its controller is captured by the click handler. If
        // loading throws IOException, only a log entry is written.
        FXMLLoader loader = new FXMLLoader(getClass().getResource("LBogen2.fxml"));
        try {
            loader.load();
        } catch (IOException ex) {
            Logger.getLogger(SampleController.class.getName()).log(Level.SEVERE, null, ex);
        }

        LBogen2Controller controller2 = loader.getController();

        buSplPrinterfxid.setOnMouseClicked(new EventHandler<MouseEvent>() {

            public void handle(MouseEvent event) {
                (data.get(auswahlIndex)).setPunkte(String.valueOf(punkte));

                // Rebuilds the one-entry list from the current person, after writing punkte into
                // it so the printed total matches the label.
                dataLB2AnsichtPrint.clear();
                dataLB2AnsichtPrint.add(0, new LBPrinterAnsichtDB(
                        (data.get(auswahlIndex)).getLetzteLB(),
                        (data.get(auswahlIndex)).getPunkte(),
                        (data.get(auswahlIndex)).getEffizienz(),
                        (data.get(auswahlIndex)).getQualitaet(),
                        (data.get(auswahlIndex)).getPersonEinsatz(),
                        (data.get(auswahlIndex)).getMethodArbeit(),
                        (data.get(auswahlIndex)).getZusammenarbeit()));

                // The rating pane is dimmed and ignores the mouse while printstartButton runs. It
                // is restored when that call returns or throws IOException.
                apBeurtlfxid.setMouseTransparent(true);
                apBeurtlfxid.setOpacity(0.3);
                // Name and personal number come from the labels that zeilenAuswahl filled, not
                // from data.
                String namePrint = lbLBNamefxid.getText();
                String persNrPrint = lbLBPersNrfxid.getText();
                try {
                    controller2.printstartButton(namePrint, persNrPrint, dataLB2AnsichtPrint);
                } catch (IOException ex) {
                    Logger.getLogger(SampleController.class.getName()).log(Level.SEVERE, null, ex);
                }
                apBeurtlfxid.setMouseTransparent(false);
                apBeurtlfxid.setOpacity(1);
            }
        });

    }
    
    /**
     * Average over persons whose points are not empty, with empty ones left out of both sum and
     * count. "40", "" and "60" give 100 / 2 = 50.0, not 33.33. With no rated person the result is
     * 0.0. Summing in a long keeps large lists from overflowing int.
     */
    public double mittelwert(){
        long wertYMw = 0l;
        long wertYaufAddiert = 0l;
        double wertYMittelwert = 0.;
        long anzahlMitStufe = 0l;
        
            for (Person iterMw : data) {
                if ((!iterMw.getPunkte().equals("")) && (!iterMw.getPunkte().isEmpty())) {
                    wertYMw = Long.parseLong(iterMw.getPunkte());
                    anzahlMitStufe++;
                } else {
                    wertYMw = 0l;
                }
                wertYaufAddiert = wertYaufAddiert + wertYMw;
            }
            if (anzahlMitStufe == 0l) {
                wertYMittelwert = 0d;
            } else {
                wertYMittelwert = (double) wertYaufAddiert / anzahlMitStufe;
            }
            
            return wertYMittelwert;
    }
    
    /**
     * Orders persons by points, highest first, with empty points treated as -1 so unrated persons
     * sort after every rated total of 0 or more.
     */
    public Comparator compIndivTabnachPkt() {
        Comparator compIndMAPkt = new Comparator<Person>() {
            @Override
            public int compare(Person first, Person second) {

                double vergl = 0.0;
                int firstInt = 0;
                int secondInt = 0;
                
                // Non-numeric points make parseInt throw NumberFormatException, which would abort
                // the sort in progress.
                if ((!first.getPunkte().equals("")) && (first.getPunkte()!= null)){
                    firstInt = Integer.parseInt(first.getPunkte());
                } else {
                    firstInt = -1;
                }
                if ((!second.getPunkte().equals("")) && (second.getPunkte()!= null)){
                    secondInt = Integer.parseInt(second.getPunkte());
                } else{
                    secondInt = -1;
                }

                // Only the sign of the difference is returned. first 30 and second 50 give 20, so
                // 1 is returned and first is placed after second. Equal totals return 0, and a
                // stable sort keeps their earlier order.
                vergl = secondInt - firstInt;

                if (vergl > 0.0) {
                    return 1;
                } else if (vergl < 0.0) {
                    return -1;
                } else {
                    return 0;
                }

            }
        };
        return compIndMAPkt;
    }
}
