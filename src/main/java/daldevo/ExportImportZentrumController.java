/*
 * Controls the export/import screen, which has two panels that slide in over a grid of buttons.
 * initialize centers the pane from DaldeVo's static stage size and then wires the handlers. A
 * mouse-enter on the top region switches back to ZENTRUM. For each panel, its open button dims the
 * grid, makes it ignore the mouse and slides the panel in from x = 1300. Cancel or confirm slides
 * the panel back out, and only when that animation ends is the grid restored. Confirming an import
 * resets importFehler, runs ExportImportXLSX.importDateiWaehlen, and shows a fading message if the
 * flag came back true. After the slide-out it calls store.reinInLBFile.
 */
package daldevo;

import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.animation.FadeTransition;
import javafx.animation.TranslateTransition;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TitledPane;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;
import javafx.util.Duration;

public class ExportImportZentrumController implements Initializable {

    @FXML
    private AnchorPane apExpImpfxid;
    @FXML
    private GridPane gpExpImpfxid;
    @FXML
    private Button buExpLBcreateIndivfxid;
    @FXML
    private Button buImpPersfxid;
    @FXML
    private Region regSpObenfxid;
    @FXML
    private TitledPane tpSichernfxid;
    @FXML
    private Button buSichUebernfxid;
    @FXML
    private Button buSichAbbrfxid;
    @FXML
    private TitledPane tpImpfxid;
    @FXML
    private Button buImpUebernfxid;
    @FXML
    private Button buImpAbbrfxid;
    @FXML
    private Label lbKiFehlerfxid;
    @FXML
    private StackPane spKiFehlerfxid;
    
    /**
     * Layout size computed once in initialize; resizing later does not update these values.
     */
    double bereinprimaryStageWidth = 0.0;
    double bereinprimaryStageHeight = 0.0;
    
    /**
     * Writes the data with reinInLBFile after an import panel closes.
     */
    Speichern store = new Speichern();
    
    /**
     * Import error flag. Only importDateiWaehlen runs between the reset and the check, so any true
     * value comes from that call.
     */
    static boolean importFehler = false;
    
    public ExportImportZentrumController() {
    }
    
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // Same rule as DaldeVo's width listener. Example: a stage 1920 wide gives 1900, so layoutX
        // = (1900 - 1300) / 2 = 300.
        if (DaldeVo.primaryStageWidth >= 1330.0) {
            bereinprimaryStageWidth = DaldeVo.primaryStageWidth - 20.0;
        }
        else {
            bereinprimaryStageWidth = 1310.0;
        }
        apExpImpfxid.setLayoutX((bereinprimaryStageWidth - 1300.0) / 2.0);
        
        // The threshold here is 860, while DaldeVo's height listener uses 830. A height of 845
        // gives layoutY 0 here, but (825 - 800) / 2 = 12.5 from the listener.
        if (DaldeVo.primaryStageHeight >= 860.0) {
            bereinprimaryStageHeight = DaldeVo.primaryStageHeight - 20.0;
        }
        else {
            bereinprimaryStageHeight = 800.0;
        }
        apExpImpfxid.setLayoutY((bereinprimaryStageHeight - 800.0) / 2.0);
        
        // The @FXML fields are injected before initialize runs, so the buttons can be wired here.
        sichernInExcel();
        importExcel();
        
        // A fresh ScenesSwitch works here because setScene fetches the stage from the static slot
        // that DaldeVo.start filled.
        regSpObenfxid.setOnMouseEntered(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                ScenesSwitch szenenWechsel = new ScenesSwitch();
                try {
                    szenenWechsel.setScene("ZENTRUM");
                } catch (IOException ex) {
                    Logger.getLogger(ExportImportZentrumController.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });
    }
    
    /**
     * Wires the export panel's three buttons: open, cancel and confirm.
     */
    public void sichernInExcel() {
        buExpLBcreateIndivfxid.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(final MouseEvent eventt) {
                // Opacity 0.3 plus mouse transparency blocks clicks on the grid while the panel is
                // open.
                gpExpImpfxid.setMouseTransparent(true);
                gpExpImpfxid.setOpacity(0.3);
                tpSichernfxid.setVisible(true);
                // Slides the panel from 1300 px to the right into place over one second.
                TranslateTransition mmmMAsichern = new TranslateTransition(Duration.millis(1000),tpSichernfxid);
                mmmMAsichern.setFromX(1300);
                mmmMAsichern.setToX(0);
                mmmMAsichern.setCycleCount(1);
                mmmMAsichern.setAutoReverse(false);
                mmmMAsichern.play();
            }
        });
        // Cancel slides the panel out. The grid is restored only in onFinished, so it stays
        // blocked until the panel has left.
        buSichAbbrfxid.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(final MouseEvent eventt) {
                TranslateTransition mmmMAsichern3 = new TranslateTransition(Duration.millis(1000),tpSichernfxid);
                mmmMAsichern3.setFromX(0);
                mmmMAsichern3.setToX(1300);
                mmmMAsichern3.setCycleCount(1);
                mmmMAsichern3.setAutoReverse(false);
                mmmMAsichern3.play();
                // The finish handler is attached after play() in the same event; the animation
                // needs a full second, so the handler is in place before it ends.
                mmmMAsichern3.setOnFinished(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent arg0) {
                        gpExpImpfxid.setMouseTransparent(false);
                        gpExpImpfxid.setOpacity(1.0);
                        tpSichernfxid.setVisible(false);
                    }
                });
            }
        });
        buSichUebernfxid.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(final MouseEvent eventt) {
                // The export runs first; the slide-out animation starts only after
                // exportDateiSpeicherortWaehlen returns.
                ExportImportXLSX exp = new ExportImportXLSX();
                exp.exportDateiSpeicherortWaehlen();
                TranslateTransition mmmMAsichern2 = new TranslateTransition(Duration.millis(1000),tpSichernfxid);
                mmmMAsichern2.setFromX(0);
                mmmMAsichern2.setToX(1300);
                mmmMAsichern2.setCycleCount(1);
                mmmMAsichern2.setAutoReverse(false);
                mmmMAsichern2.play();
                mmmMAsichern2.setOnFinished(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent arg0) {
                        gpExpImpfxid.setMouseTransparent(false);
                        gpExpImpfxid.setOpacity(1.0);
                        tpSichernfxid.setVisible(false);
                    }
                });
            }
        });
    }
    
    /**
     * Wires the import panel's open, cancel and confirm buttons, following the same pattern as
     * sichernInExcel.
     */
    public void importExcel() {
        buImpPersfxid.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(final MouseEvent eventt) {
                gpExpImpfxid.setMouseTransparent(true);
                gpExpImpfxid.setOpacity(0.3);
                tpImpfxid.setVisible(true);
                TranslateTransition mmmMAImp = new TranslateTransition(Duration.millis(1000),tpImpfxid);
                mmmMAImp.setFromX(1300);
                mmmMAImp.setToX(0);
                mmmMAImp.setCycleCount(1);
                mmmMAImp.setAutoReverse(false);
                mmmMAImp.play();
            }
        });
        buImpAbbrfxid.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(final MouseEvent eventt) {
                TranslateTransition mmmMAImp3 = new TranslateTransition(Duration.millis(1000),tpImpfxid);
                mmmMAImp3.setFromX(0);
                mmmMAImp3.setToX(1300);
                mmmMAImp3.setCycleCount(1);
                mmmMAImp3.setAutoReverse(false);
                mmmMAImp3.play();
                mmmMAImp3.setOnFinished(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent arg0) {
                        gpExpImpfxid.setMouseTransparent(false);
                        gpExpImpfxid.setOpacity(1.0);
                        tpImpfxid.setVisible(false);
                    }
                });
            }
        });
        buImpUebernfxid.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(final MouseEvent eventt) {
                // Clears any error left over from an earlier import before the new one runs.
                importFehler = false;
                ExportImportXLSX einlesen = new ExportImportXLSX();
                einlesen.importDateiWaehlen();
                TranslateTransition mmmMAImp2 = new TranslateTransition(Duration.millis(1000),tpImpfxid);
                mmmMAImp2.setFromX(0);
                mmmMAImp2.setToX(1300);
                mmmMAImp2.setCycleCount(1);
                mmmMAImp2.setAutoReverse(false);
                mmmMAImp2.play();
                mmmMAImp2.setOnFinished(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent arg0) {
                        // reinInLBFile runs once the slide-out ends, whether or not importFehler
                        // was set.
                        store.reinInLBFile();
                        gpExpImpfxid.setMouseTransparent(false);
                        gpExpImpfxid.setOpacity(1.0);
                        tpImpfxid.setVisible(false);
                    }
                });
                // Checked right after the import call, while the slide-out animation is still
                // running.
                if (importFehler) {
                    // With two cycles and auto-reverse, the message fades in to 0.8 over 12 s and
                    // back out over 12 s. It is visible for about 24 s and is then hidden in
                    // onFinished.
                    FadeTransition kribiFehler1 = new FadeTransition(Duration.millis(12000),spKiFehlerfxid);
                    lbKiFehlerfxid.setText("Import wurde nicht durchgeführt wg. einem Fehler in der Excel-Datei. Vermeiden Sie leere Zellen, unmögliche Punktwerte, doppelte "
                                    + "Personalnummern und im Tabellenblatt verstreute Einzel-Zellen. Die Zellen in der fertigen Exceltabelle als Text formatieren. Benutzen Sie "
                                    + "als Musterdatei eine hier erzeugte Excel-Datei.");
                    kribiFehler1.setFromValue(0);
                    kribiFehler1.setToValue(0.8);
                    kribiFehler1.setCycleCount(2);
                    kribiFehler1.setAutoReverse(true);
                    spKiFehlerfxid.setVisible(true);
                    kribiFehler1.play();
                    kribiFehler1.setOnFinished(new EventHandler<ActionEvent>() {
                        @Override
                        public void handle(ActionEvent event) {
                            spKiFehlerfxid.setVisible(false);
                        }
                    });
                }
            }
        });
    }
    
}
