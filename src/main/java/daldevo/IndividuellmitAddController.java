/*
 * Manages a JavaFX screen where entries of the shared list DaldeVo.data are listed, added, edited
 * and removed, each entry showing surname, first name and personnel number. initialize centres the
 * fixed 1300 by 800 pane in the stage, binds the table to DaldeVo.data, sorts that list by surname
 * and then registers the handlers from neu, aendern and loeschen. Each of the three actions opens
 * a TitledPane that slides in from X=1300. While it is open, the base grid and the three action
 * buttons are dimmed and ignore the mouse, and the slide-out finish handler gives them back. The
 * accept handlers check the personnel number for duplicates and emptiness, change DaldeVo.data and
 * then call store.reinInLBFile(). The edit and delete panels keep the row index chosen at opening
 * in zuAendernderIndex, and their accept handlers act on that index.
 */
package daldevo;

import java.io.IOException;
import java.net.URL;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.animation.FadeTransition;
import javafx.animation.TranslateTransition;
import javafx.collections.FXCollections;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.TitledPane;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;
import javafx.scene.text.TextAlignment;
import javafx.util.Callback;
import javafx.util.Duration;

/**
 * Controller for adding, renaming and deleting staff entries.
 */
public class IndividuellmitAddController implements Initializable {

    /**
     * Outer pane of the screen; initialize sets its layout position so the 1300 by 800 content
     * sits centred in the stage.
     */
    @FXML
    private AnchorPane apIndMAfxid;
    
    /**
     * Base grid that every open panel dims to opacity 0.3 and makes mouse-transparent, so it can't
     * be used until the panel's slide-out has finished.
     */
    @FXML
    private GridPane gpMABasisfxid;
	
	@FXML
    private TextField tfIndivAddNnamefxid;
    
	@FXML
    private TextField tfIndivAddVnamefxid;
    
	/**
	 * Personnel number field of the add panel; the error texts "Bereits vergeben!" and
	 * "Leer-Fehler!" are written into this field itself instead of into a separate label.
	 */
	@FXML
    private TextField tfIndivAddPnrfxid;
    
	@FXML
    private Button buIndivAddHinzufxid;
    
	@FXML
    private Button buIndivAddDelfxid;
    
	@FXML
    private Button buIndivAddWeitfxid;
    
	@FXML
    private Button buIndivAddZurOfxid;
    
	@FXML
    private Button buIndivAddZurMfxid;

    /**
     * Table bound directly to DaldeVo.data in tablestart, so row indexes from its selection model
     * are indexes into that list.
     */
    @FXML
    private TableView tabZentTabAddfxid;
    @FXML
    private TableColumn tabZentColNachnfxid;
    @FXML
    private TableColumn tabZentColVornfxid;
    @FXML
    private TableColumn tabZentColPersfxid;
    @FXML
    private TableColumn tabZentColKribifxid;
    @FXML
    private TableColumn tabZentColDatfxid;
    @FXML
    private TableColumn tabZentColPktfxid;
    
    /**
     * Usable stage size, the stage size less 20 with lower limits, from which initialize computes
     * the pane's offsets.
     */
    double bereinprimaryStageWidth = 0.;
    double bereinprimaryStageHeight = 0.;
    
    @FXML
    private Label lbIndivAddfxid;
    @FXML
    private Button buKiNeufxid;
    @FXML
    private Button buKiNamfxid;
    @FXML
    private Button buKiLoefxid;
    /**
     * Add panel; it is moved off-screen to X=1300 when closing and made invisible once that move
     * finishes.
     */
    @FXML
    private TitledPane tpKiNeufxid;
    @FXML
    private Label lbKiNeuNameFehlerfxid;
    @FXML
    private Button buKiNeuUebernfxid;
    @FXML
    private Button buKiNeuAbbrfxid;
    @FXML
    private Label lbKiFehlerfxid;
    /**
     * Error box on the base screen, faded in and out by the edit and delete buttons when no row
     * can be used.
     */
    @FXML
    private StackPane spKiFehlerfxid;
    @FXML
    private TitledPane tpKiNamenfxid;
    @FXML
    private TextField tfIndivAddAendernNnamefxid;
    @FXML
    private TextField tfIndivAddAendernVnamefxid;
    @FXML
    private TextField tfIndivAddAendernPnrfxid;
    @FXML
    private Label lbKiAendernFehlerfxid;
    @FXML
    private Button buKiAendernUebernfxid;
    @FXML
    private Button buKiAendernAbbrfxid;
    
    /**
     * Row index captured when the edit or delete panel opens; that panel's accept handler writes
     * to or removes exactly this index, whatever the selection is by then.
     */
    int zuAendernderIndex = 0;
    
    /**
     * Personnel number the selected entry had when the edit or delete panel opened.
     */
    String bisherigePersNr = "";
    @FXML
    private TitledPane tpKiLoefxid;
    @FXML
    private Button buKiLoeAbbrfxid;
    @FXML
    private Button buKiLoeLoefxid;
    @FXML
    private Label lbKiLoeschfxid;
    @FXML
    private TextField tfIndivAddLoeNnamefxid;
    @FXML
    private TextField tfIndivAddLoeVnamefxid;
    @FXML
    private TextField tfIndivAddLoePnrfxid;
    @FXML
    private Region regSpObenfxid;
    @FXML
    private Label lbIndivMWfxid;

    String altNachn;
    String neuNachn;
    String altVorn;
    String neuVorn;
    String altPersNr;
    String neuPersNr;
    
   /**
    * Its reinInLBFile() is called after every successful add, edit and delete, each time after
    * DaldeVo.data has been changed.
    */
   Speichern store = new Speichern();
    
    /**
     * Initializes the controller class.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        
        // Widths below 1330 are treated as 1330, so the offset never goes negative; a stage 1400
        // wide gives 1380 and X=(1380-1300)/2=40, while 1200 gives 1310 and X=5.
        if (DaldeVo.primaryStageWidth >= 1330.)
        {bereinprimaryStageWidth = DaldeVo.primaryStageWidth - 20;}
        else {bereinprimaryStageWidth=1330. - 20;}
        apIndMAfxid.setLayoutX((bereinprimaryStageWidth-1300.)/2.);
        
        // Heights below 860 fall back to 800 and give Y=0; 900 gives 880 and Y=(880-800)/2=40,
        // while 860 gives 840 and Y=20.
        if (DaldeVo.primaryStageHeight >= 860.)
        {bereinprimaryStageHeight = DaldeVo.primaryStageHeight - 20;}
        else {bereinprimaryStageHeight=800.;}
        apIndMAfxid.setLayoutY((bereinprimaryStageHeight-800.)/2.);
        
        // This label text appears in the table while DaldeVo.data has no entries.
        tabZentTabAddfxid.setPlaceholder(new Label("MitarbeiterIn"));
        
        // Binds the table to DaldeVo.data before the sort, so the sort below also sets the order
        // of the rows shown.
        tablestart();
        
        // Orders entries by surname ignoring case and reduces compareToIgnoreCase to -1, 0 or 1;
        // for example "Becker" against "adam" gives 1, so "adam" comes first.
        Comparator compIndMANachn = new Comparator<Person>()
        {
            @Override
            public int compare(Person first, Person second)
            {
            int vergl=0;
            vergl = (first.getNachname().compareToIgnoreCase(second.getNachname()));
            if (vergl>0) { return 1;}
            else if (vergl<0) { return -1;}
            else  return 0;
            }
        };
        
        // Sorts the shared list itself, so every other view of DaldeVo.data sees the surname order
        // from now on.
        FXCollections.sort(DaldeVo.data, compIndMANachn);
        
        // Only registers click handlers; nothing opens until one of the three action buttons is
        // clicked.
        neu();
        aendern();
        loeschen();
        
        // Mouse over the top region switches back to the main scene
                   regSpObenfxid.setOnMouseEntered(new EventHandler<MouseEvent>() {
                       @Override
                       public void handle(MouseEvent event) {
                                                      
                           try {
                                   // Hovering the strip is enough; there is no click and no check
                                   // for an open panel, so the scene changes even while a panel is
                                   // shown.
                                   ScenesSwitch szenenWechsel = new ScenesSwitch();
                                   szenenWechsel.setScene("ZENTRUM");
                               } catch (IOException ex) {
                                   // On an IOException the error is logged at SEVERE and the
                                   // current scene stays.
                                   Logger.getLogger(IndividuellmitAddController.class.getName()).log(Level.SEVERE, null, ex);
                               }
                           
                       }
                       
                   });
        
        
    }
    

   
    
    
    /**
     * Sets up the table: header graphics, cell value bindings, the item list, sorting per column
     * and mouse handlers on the add panel's input fields.
     */
    public void tablestart() {
    
    //Spaltenüberschriften
    TextField tfcolKiZuoNachn = new TextField(tabZentColNachnfxid.getText());
    // Each header shows its column's text in a transparent, non-editable TextField used as the
    // header graphic; the next two blocks repeat this with widths of 250.
    tfcolKiZuoNachn.setStyle("-fx-background-color: transparent");
    tfcolKiZuoNachn.setEditable(false);
    tfcolKiZuoNachn.setAlignment(Pos.CENTER);
    tfcolKiZuoNachn.setPrefWidth(300.);
    tfcolKiZuoNachn.setPrefHeight(50.);
    tabZentColNachnfxid.getStyleClass().add("table-view7");
    tabZentColNachnfxid.setGraphic(tfcolKiZuoNachn);
    
    //Spaltenüberschriften
    TextField tfcolKiZuoVorn = new TextField(tabZentColVornfxid.getText());
    tfcolKiZuoVorn.setStyle("-fx-background-color: transparent");
    tfcolKiZuoVorn.setEditable(false);
    tfcolKiZuoVorn.setAlignment(Pos.CENTER);
    tfcolKiZuoVorn.setPrefWidth(250.);
    tfcolKiZuoVorn.setPrefHeight(50.);
    tabZentColVornfxid.getStyleClass().add("table-view7");
    tabZentColVornfxid.setGraphic(tfcolKiZuoVorn);
    
    //Spaltenüberschriften
    TextField tfcolKiZuoPersNr = new TextField(tabZentColPersfxid.getText());
    tfcolKiZuoPersNr.setStyle("-fx-background-color: transparent");
    tfcolKiZuoPersNr.setEditable(false);
    tfcolKiZuoPersNr.setAlignment(Pos.CENTER);
    tfcolKiZuoPersNr.setPrefWidth(250.);
    tfcolKiZuoPersNr.setPrefHeight(50.);
    tabZentColPersfxid.getStyleClass().add("table-view7");
    tabZentColPersfxid.setGraphic(tfcolKiZuoPersNr);
    
     //für die 3 Spalten
    FormattedTableCellFactory<Object,String> cFAlignI2 = new FormattedTableCellFactory<>();
    cFAlignI2.setAlignment(TextAlignment.CENTER);
    
    // PropertyValueFactory looks up the named property on Person by reflection, so these strings
    // have to match Person's property or getter names.
    tabZentColNachnfxid.setCellValueFactory(new PropertyValueFactory<Person, String>("nachname"));
    tabZentColNachnfxid.setCellFactory(cFAlignI2);
    
    tabZentColVornfxid.setCellValueFactory(new PropertyValueFactory<Person, String>("vorname"));
    tabZentColVornfxid.setCellFactory(cFAlignI2);
    
    tabZentColPersfxid.setCellValueFactory(new PropertyValueFactory<Person, String>("personalnummer"));
    tabZentColPersfxid.setCellFactory(cFAlignI2);
    
    // The table gets the shared list itself; a header click sorts that list, and because the rows
    // are that list, row indexes still point at the right entries.
    tabZentTabAddfxid.setItems(DaldeVo.data);
    // Only surname and personnel number can be sorted by header click; the first name column
    // can't.
    tabZentColVornfxid.setSortable(false);
    tabZentColNachnfxid.setSortable(true);
    
    // Same case-insensitive, normalised comparison as the one used in initialize.
    tabZentColNachnfxid.setComparator(new Comparator<String>() {

            public int compare(String first, String second) {
                int vergl=0;
                vergl = (first.compareToIgnoreCase(second));
                if (vergl>0) { return 1;}
                else if (vergl<0) { return -1;}
                else  return 0;
		}
		});
    
    tabZentColPersfxid.setSortable(true);
    
    // Personnel numbers are compared as text, so "10" sorts before "9".
    tabZentColPersfxid.setComparator(new Comparator<String>() {

            public int compare(String first, String second) {
                int vergl=0;
                vergl = (first.compareToIgnoreCase(second));
                if (vergl>0) { return 1;}
                else if (vergl<0) { return -1;}
                else  return 0;
		}
		});
    
    // Pressing any of the three input fields clears the table selection, so edit and delete then
    // report that no row is selected.
    tfIndivAddNnamefxid.setOnMousePressed(new EventHandler<MouseEvent>() {
	      @Override 
	      public void handle(MouseEvent e) {
	             tabZentTabAddfxid.getSelectionModel().clearSelection();
	      }
	   });
    
    tfIndivAddVnamefxid.setOnMousePressed(new EventHandler<MouseEvent>() {
	      @Override 
	      public void handle(MouseEvent e) {
	             tabZentTabAddfxid.getSelectionModel().clearSelection();
	      }
	   });
    
    // Pressing the number field also empties it, which removes a shown error text before its fade
    // has run out.
    tfIndivAddPnrfxid.setOnMousePressed(new EventHandler<MouseEvent>() {
	      @Override 
	      public void handle(MouseEvent e) {
	             tabZentTabAddfxid.getSelectionModel().clearSelection();
                     tfIndivAddPnrfxid.setText("");
	      }
	   });
    
    // Clears a shown error text when the mouse enters the field
    tfIndivAddPnrfxid.setOnMouseEntered(new EventHandler<MouseEvent>() {
	      @Override 
	      public void handle(MouseEvent e) {
                  // Only the two exact error texts are cleared and the colour set back to black;
                  // any other input stays as typed.
                  if( (tfIndivAddPnrfxid.getText().equals("Bereits vergeben!"))
                  ||
                  (tfIndivAddPnrfxid.getText().equals("Leer-Fehler!")) ) {
            
                  tfIndivAddPnrfxid.setText("");
                  tfIndivAddPnrfxid.setStyle("-fx-text-fill: black");
                  }
	      }
	   });
    
    } // tablestart
    
    /**
     * Registers the handlers of the add panel: opening, cancelling and accepting a new entry.
     */
    public void neu() {
    buKiNeufxid.setOnMouseClicked(new EventHandler<MouseEvent>() {
		@Override
		public void handle(MouseEvent eventt) {
                    // The fields are emptied at each opening, so nothing from an earlier add
                    // remains.
                    tfIndivAddNnamefxid.setText("");
                    tfIndivAddVnamefxid.setText("");
                    tfIndivAddPnrfxid.setText("");
			
			// Dims and locks the grid and all three action buttons so no second panel can be
			// opened while this one is shown.
			gpMABasisfxid.setMouseTransparent(true);
			gpMABasisfxid.setOpacity(0.3);
			buKiNeufxid.setMouseTransparent(true);
			buKiNeufxid.setOpacity(0.3);
			buKiNamfxid.setMouseTransparent(true);
			buKiNamfxid.setOpacity(0.3);
			buKiLoefxid.setMouseTransparent(true);
			buKiLoefxid.setOpacity(0.3);
                        
                        // Made visible before the move so the slide from X=1300 to 0 over 1000 ms
                        // is seen.
                        tpKiNeufxid.setVisible(true);
                        TranslateTransition mmmMAneu = new TranslateTransition(Duration.millis(1000),
                                tpKiNeufxid);
                        mmmMAneu.setFromX(1300);
                        mmmMAneu.setToX(0);
                        mmmMAneu.setCycleCount(1);
                        mmmMAneu.setAutoReverse(false);
                        
                        mmmMAneu.play();
            
		}
    });	
    
    // Cancel adds nothing; it only slides the panel out.
    buKiNeuAbbrfxid.setOnMouseClicked(new EventHandler<MouseEvent>() {
		@Override
		public void handle(MouseEvent eventt) {
			
                        TranslateTransition mmmMAneu = new TranslateTransition(Duration.millis(1000),
                                tpKiNeufxid);
                        mmmMAneu.setFromX(0);
                        mmmMAneu.setToX(1300);
                        mmmMAneu.setCycleCount(1);
                        mmmMAneu.setAutoReverse(false);
                        
                        mmmMAneu.play();
                        // Controls are given back only when the slide has finished, so nothing can
                        // be clicked while the panel is still moving out.
                        mmmMAneu.setOnFinished(new EventHandler<ActionEvent>() {
                        @Override
                        public void handle(ActionEvent arg0) {
                        
                            gpMABasisfxid.setMouseTransparent(false);
                            gpMABasisfxid.setOpacity(1.);
                            buKiNeufxid.setMouseTransparent(false);
                            buKiNeufxid.setOpacity(1.);
                            buKiNamfxid.setMouseTransparent(false);
                            buKiNamfxid.setOpacity(1.);
                            buKiLoefxid.setMouseTransparent(false);
                            buKiLoefxid.setOpacity(1.);

                            tpKiNeufxid.setVisible(false); 
                        }    
                        }); 
			
		}
    });	
    
    
    // Checks for a duplicate number first and for an empty number second; only when both pass is
    // an entry added.
    buKiNeuUebernfxid.setOnMouseClicked(new EventHandler<MouseEvent>() {
		@Override
		public void handle(MouseEvent eventt) {
                    
                    //Hier abfragen Person nummer schon vergeben?
                    int doppelt=0;
                    // Linear scan of all entries, compared with equals and stopping at the first
                    // match, so "17" and " 17" count as different numbers.
                    for (Person iterDoppeltPersNr : DaldeVo.data) {
                        if (iterDoppeltPersNr.getPersonalnummer().equals(tfIndivAddPnrfxid.getText())) {
                        doppelt = 1;
                        break;}
                    }
                    
                    // Both error branches leave the panel open. The accept button ignores the mouse
                    // until the error text is cleared, so the number can then be corrected and
                    // accepted again.
                    if (doppelt == 1) {
                
                        // With 5 cycles of 1000 ms and auto-reverse the field fades 0 to 0.8 and
                        // back, about 5 seconds in all, ending at 0.8 because an odd cycle count
                        // ends on the target value.
                        FadeTransition gleichFehler = new FadeTransition(Duration.millis(1000), tfIndivAddPnrfxid);
                        
                        tfIndivAddPnrfxid.setText("Bereits vergeben!");
                        tfIndivAddPnrfxid.setStyle("-fx-text-fill: red");
                        gleichFehler.setFromValue(0.0);
                        gleichFehler.setToValue(0.8);
                        gleichFehler.setCycleCount(5);
                        gleichFehler.setAutoReverse(true);
                        //Vorm Beginn anzeigen !
                        tfIndivAddPnrfxid.setVisible(true);
                        // The accept button ignores the mouse until the onFinished handler below
                        // runs.
                        buKiNeuUebernfxid.setMouseTransparent(true);
                        gleichFehler.play();
                
                        // After the fade the error text is removed and the button reacts again,
                        // and the user types the number anew.
                        gleichFehler.setOnFinished(new EventHandler<ActionEvent>() {
                        @Override
                        public void handle(ActionEvent event) {
                        tfIndivAddPnrfxid.setText("");
                        tfIndivAddPnrfxid.setStyle("-fx-text-fill: black");
                        tfIndivAddPnrfxid.setVisible(true);
                        buKiNeuUebernfxid.setMouseTransparent(false);
                        
                        }    
                        });
                        
                    } // if doppelt == 1
                    
                    
                    else //daher doppelt = 0:

                        if (tfIndivAddPnrfxid.getText().equals("")) {
                    
                        // Same 5-second red blink as for a duplicate, with the empty-field text.
                        FadeTransition leerFehler = new FadeTransition(Duration.millis(1000), tfIndivAddPnrfxid);
                        
                        tfIndivAddPnrfxid.setText("Leer-Fehler!");
                        tfIndivAddPnrfxid.setStyle("-fx-text-fill: red");
                        leerFehler.setFromValue(0.0);
                        leerFehler.setToValue(0.8);
                        leerFehler.setCycleCount(5);
                        leerFehler.setAutoReverse(true);
                        //Vorm Beginn anzeigen !
                        tfIndivAddPnrfxid.setVisible(true);
                        buKiNeuUebernfxid.setMouseTransparent(true);
                        leerFehler.play();
                
                        leerFehler.setOnFinished(new EventHandler<ActionEvent>() {
                        @Override
                        public void handle(ActionEvent event) {
                        tfIndivAddPnrfxid.setText("");
                        tfIndivAddPnrfxid.setStyle("-fx-text-fill: black");
                        tfIndivAddPnrfxid.setVisible(true);
                        buKiNeuUebernfxid.setMouseTransparent(false);
                        
                        }    
                        });
                    
                        }  // if getText == ""
                    
                        else {
                            // Personalnummer gefüllt und neu ==> neuen Eintrag erzeugen
                            
                        DaldeVo.data.add(new Person("",tfIndivAddNnamefxid.getText(),
                                                          tfIndivAddVnamefxid.getText(),
                                                          tfIndivAddPnrfxid.getText(),
                                                          "","","","","","",""));
                        // Called after the list change, so it runs on the list that already holds
                        // the new entry.
                        store.reinInLBFile();
                        
                        // Turning a column off and on again makes the table rebuild that column,
                        // so its cells are drawn again from the current entries.
                        tabZentColNachnfxid.setVisible(false);
                        tabZentColNachnfxid.setVisible(true);
                        
                        // Same slide out to X=1300 and restore on finish as in the cancel handler.
                        TranslateTransition mmmMAneu = new TranslateTransition(Duration.millis(1000),
                                tpKiNeufxid);
                        mmmMAneu.setFromX(0);
                        mmmMAneu.setToX(1300);
                        mmmMAneu.setCycleCount(1);
                        mmmMAneu.setAutoReverse(false);
                        
                        mmmMAneu.play();
                        
                        mmmMAneu.setOnFinished(new EventHandler<ActionEvent>() {
                        @Override
                        public void handle(ActionEvent arg0) {
                        
                            gpMABasisfxid.setMouseTransparent(false);
                            gpMABasisfxid.setOpacity(1.);
                            buKiNeufxid.setMouseTransparent(false);
                            buKiNeufxid.setOpacity(1.);
                            buKiNamfxid.setMouseTransparent(false);
                            buKiNamfxid.setOpacity(1.);
                            buKiLoefxid.setMouseTransparent(false);
                            buKiLoefxid.setOpacity(1.);

                            tpKiNeufxid.setVisible(false); 
                        }    
                        }); 
                        
                        }
                
		}
    });	
    
    }  // neu
    
    /**
     * Registers the handlers of the edit panel: opening it for the selected row, cancelling and
     * accepting the changes.
     */
    public void aendern() {
    buKiNamfxid.setOnMouseClicked(new EventHandler<MouseEvent>() {
		@Override
		public void handle(MouseEvent eventt) {
                    
                    // getSelectedIndex is -1 when no row is selected; only then is one of the two
                    // error messages shown instead of the panel.
                    if (tabZentTabAddfxid.getSelectionModel().getSelectedIndex()>-1) {
                    
                            gpMABasisfxid.setMouseTransparent(true);
                            gpMABasisfxid.setOpacity(0.3);
                            buKiNeufxid.setMouseTransparent(true);
                            buKiNeufxid.setOpacity(0.3);
                            buKiNamfxid.setMouseTransparent(true);
                            buKiNamfxid.setOpacity(0.3);
                            buKiLoefxid.setMouseTransparent(true);
                            buKiLoefxid.setOpacity(0.3);
                            
                            tpKiNamenfxid.setVisible(true);
                            TranslateTransition mmmMAaendern = new TranslateTransition(Duration.millis(1000),
                                    tpKiNamenfxid);
                            mmmMAaendern.setFromX(1300);
                            mmmMAaendern.setToX(0);
                            mmmMAaendern.setCycleCount(1);
                            mmmMAaendern.setAutoReverse(false);
                        
                            mmmMAaendern.play();
                        
                            // The selected index is captured here, so later changes to the
                            // selection don't affect which entry gets written.
                            zuAendernderIndex = tabZentTabAddfxid.getSelectionModel().getSelectedIndex();
                            bisherigePersNr= DaldeVo.data.get(zuAendernderIndex).getPersonalnummer();
                            
                            //Eintragen der Daten ==> Set bei Uebernahme, nicht hier, sonst bleibt bei Abbruch nichts wie vorher
                            tfIndivAddAendernNnamefxid.setText(DaldeVo.data.get(zuAendernderIndex).getNachname());
                            tfIndivAddAendernVnamefxid.setText(DaldeVo.data.get(zuAendernderIndex).getVorname());
                            tfIndivAddAendernPnrfxid.setText(DaldeVo.data.get(zuAendernderIndex).getPersonalnummer());
                    
                    }
                    
                    //-------------------------------------------------------------------
                    else if(DaldeVo.data.isEmpty()){
                    
                    // One 6000 ms cycle to 0.8 and one back, 12 seconds in all, after which the
                    // box is hidden again.
                    FadeTransition kribiFehler1 = new FadeTransition(Duration.millis(6000), spKiFehlerfxid);
                    
                    lbKiFehlerfxid.setText("Keine Personaldaten in der Tabelle vorhanden!");
                    kribiFehler1.setFromValue(0.0);
                    kribiFehler1.setToValue(0.8);
                    kribiFehler1.setCycleCount(2);
                    kribiFehler1.setAutoReverse(true);
                    //Vorm Beginn anzeigen !
                    spKiFehlerfxid.setVisible(true);
                    kribiFehler1.play();
                    
                    kribiFehler1.setOnFinished(new EventHandler<ActionEvent>() {
                        @Override
                        public void handle(ActionEvent event) {
                        spKiFehlerfxid.setVisible(false);
                        }    
                    });
                    
                    
                    } // ==> else if data isEmpty
                    
                    //-------------------------------------------------------------------
                    else {
                    
                    FadeTransition kribiFehler2 = new FadeTransition(Duration.millis(6000), spKiFehlerfxid);
                    
                    lbKiFehlerfxid.setText("Wählen Sie bitte einen Personaldatensatz aus der Tabelle aus!  (Tabellenzeile anklicken)");
                    kribiFehler2.setFromValue(0.0);
                    kribiFehler2.setToValue(0.8);
                    kribiFehler2.setCycleCount(2);
                    kribiFehler2.setAutoReverse(true);
                    //Vorm Beginn anzeigen !
                    spKiFehlerfxid.setVisible(true);
                    kribiFehler2.play();
                    
                    kribiFehler2.setOnFinished(new EventHandler<ActionEvent>() {
                        @Override
                        public void handle(ActionEvent event) {
                        spKiFehlerfxid.setVisible(false);
                        }    
                    });
                    
                    }
                    
                    
		}
    });	
    
    
    
    // Cancel writes nothing back, so the entry keeps its old values and only the panel slides out.
    buKiAendernAbbrfxid.setOnMouseClicked(new EventHandler<MouseEvent>() {
		@Override
		public void handle(MouseEvent eventt) {
			
                        TranslateTransition mmmMAneu = new TranslateTransition(Duration.millis(1000),
                                tpKiNamenfxid);
                        mmmMAneu.setFromX(0);
                        mmmMAneu.setToX(1300);
                        mmmMAneu.setCycleCount(1);
                        mmmMAneu.setAutoReverse(false);
                        
                        mmmMAneu.play();
                        
                        mmmMAneu.setOnFinished(new EventHandler<ActionEvent>() {
                        @Override
                        public void handle(ActionEvent arg0) {
                        
                            gpMABasisfxid.setMouseTransparent(false);
                            gpMABasisfxid.setOpacity(1.);
                            buKiNeufxid.setMouseTransparent(false);
                            buKiNeufxid.setOpacity(1.);
                            buKiNamfxid.setMouseTransparent(false);
                            buKiNamfxid.setOpacity(1.);
                            buKiLoefxid.setMouseTransparent(false);
                            buKiLoefxid.setOpacity(1.);

                            tpKiNamenfxid.setVisible(false); 
                        }    
                        });
			
		}
    });	
    
                // Same duplicate-then-empty order as the add panel, except that the entry being
                // edited is not counted as a duplicate.
                buKiAendernUebernfxid.setOnMouseClicked(new EventHandler<MouseEvent>() {
		@Override
		public void handle(MouseEvent eventt) {
                    
                    int doppelt=0;
                    int i=0;
                    
                    // Personalnummer bei einem anderen Eintrag schon vergeben?
                    for (i=0; i<=DaldeVo.data.size()-1; ++i) {
                        
                        if (DaldeVo.data.get(i).getPersonalnummer().equals(tfIndivAddAendernPnrfxid.getText())
                           &&i != zuAendernderIndex)
                        {
                            doppelt = 1;
                            break;
                        }
                    }
   
                    if (doppelt == 1) {     // =1 bereits vergeben
                        
                        // Same 5-second red blink and temporary lock of the accept button as on
                        // the add panel.
                        FadeTransition gleichFehler = new FadeTransition(Duration.millis(1000), tfIndivAddAendernPnrfxid);
                        
                        tfIndivAddAendernPnrfxid.setText("Bereits vergeben!");
                        tfIndivAddAendernPnrfxid.setStyle("-fx-text-fill: red");
                        gleichFehler.setFromValue(0.0);
                        gleichFehler.setToValue(0.8);
                        gleichFehler.setCycleCount(5);
                        gleichFehler.setAutoReverse(true);
                        tfIndivAddAendernPnrfxid.setVisible(true);
                        buKiAendernUebernfxid.setMouseTransparent(true);
                        gleichFehler.play();
                
                        gleichFehler.setOnFinished(new EventHandler<ActionEvent>() {
                        @Override
                        public void handle(ActionEvent event) {
                        tfIndivAddAendernPnrfxid.setText("");
                        tfIndivAddAendernPnrfxid.setStyle("-fx-text-fill: black");
                        tfIndivAddAendernPnrfxid.setVisible(true);
                        buKiAendernUebernfxid.setMouseTransparent(false);
                        }    
                        });
                        
                    } // if doppelt == 1
                    
                    
                    else //daher doppelt = 0:
                        
                        if (tfIndivAddAendernPnrfxid.getText().equals("")) {
                    
                        // Same handling for an empty number field.
                        FadeTransition leerFehler = new FadeTransition(Duration.millis(1000), tfIndivAddAendernPnrfxid);
                        tfIndivAddAendernPnrfxid.setText("Leer-Fehler!");
                        tfIndivAddAendernPnrfxid.setStyle("-fx-text-fill: red");
                        leerFehler.setFromValue(0.0);
                        leerFehler.setToValue(0.8);
                        leerFehler.setCycleCount(5);
                        leerFehler.setAutoReverse(true);
                        
                        tfIndivAddAendernPnrfxid.setVisible(true);
                        buKiAendernUebernfxid.setMouseTransparent(true);
                        leerFehler.play();
                
                        leerFehler.setOnFinished(new EventHandler<ActionEvent>() {
                        @Override
                        public void handle(ActionEvent event) {
                        tfIndivAddAendernPnrfxid.setText("");
                        tfIndivAddAendernPnrfxid.setStyle("-fx-text-fill: black");
                        tfIndivAddAendernPnrfxid.setVisible(true);
                        buKiAendernUebernfxid.setMouseTransparent(false);
                        }    
                        });
                    
                        }  // if getText == ""
                    
                    else
                    {
                        // All three values are written into the entry at the stored index only at
                        // this point, after both checks have passed.
                        DaldeVo.data.get(zuAendernderIndex).
                        setNachname(tfIndivAddAendernNnamefxid.getText());
                        
                        DaldeVo.data.get(zuAendernderIndex).
                        setVorname(tfIndivAddAendernVnamefxid.getText());
                        
                        DaldeVo.data.get(zuAendernderIndex).
                        setPersonalnummer(tfIndivAddAendernPnrfxid.getText());

                        // Called after all three setters, so it sees the fully edited entry.
                        store.reinInLBFile();
                        
                        // The column toggle redraws the cells so the changed values appear in the
                        // table.
                        tabZentColNachnfxid.setVisible(false);
                        tabZentColNachnfxid.setVisible(true);
                        
                        TranslateTransition mmmMAAendern = new TranslateTransition(Duration.millis(1000),
                                tpKiNamenfxid);
                        mmmMAAendern.setFromX(0);
                        mmmMAAendern.setToX(1300);
                        mmmMAAendern.setCycleCount(1);
                        mmmMAAendern.setAutoReverse(false);
                        mmmMAAendern.play();
                        
                        mmmMAAendern.setOnFinished(new EventHandler<ActionEvent>() {
                        @Override
                        public void handle(ActionEvent arg0) {
                        
                            gpMABasisfxid.setMouseTransparent(false);
                            gpMABasisfxid.setOpacity(1.);
                            buKiNeufxid.setMouseTransparent(false);
                            buKiNeufxid.setOpacity(1.);
                            buKiNamfxid.setMouseTransparent(false);
                            buKiNamfxid.setOpacity(1.);
                            buKiLoefxid.setMouseTransparent(false);
                            buKiLoefxid.setOpacity(1.);

                            tpKiNamenfxid.setVisible(false); 
                        }    
                        });
                        
                }
		}
    });	
    
    } // aendern
    
    /**
     * Registers the handlers of the delete panel: opening it for the selected row, cancelling and
     * confirming the removal.
     */
    public void loeschen() {
    buKiLoefxid.setOnMouseClicked(new EventHandler<MouseEvent>() {
		@Override
		public void handle(MouseEvent eventt) {
                    
                    // Same selection test and the same two error cases as the edit button, with a
                    // text that asks for the row to delete.
                    if (tabZentTabAddfxid.getSelectionModel().getSelectedIndex()>-1) {
                    
                            gpMABasisfxid.setMouseTransparent(true);
                            gpMABasisfxid.setOpacity(0.3);
                            buKiNeufxid.setMouseTransparent(true);
                            buKiNeufxid.setOpacity(0.3);
                            buKiNamfxid.setMouseTransparent(true);
                            buKiNamfxid.setOpacity(0.3);
                            buKiLoefxid.setMouseTransparent(true);
                            buKiLoefxid.setOpacity(0.3);
                            
                            tpKiLoefxid.setVisible(true);
                            TranslateTransition mmmMALoe2 = new TranslateTransition(Duration.millis(1000),
                                    tpKiLoefxid);
                            mmmMALoe2.setFromX(1300);
                            mmmMALoe2.setToX(0);
                            mmmMALoe2.setCycleCount(1);
                            mmmMALoe2.setAutoReverse(false);
                            
                            mmmMALoe2.play();
                        
                            // The index is captured when the panel opens, and the confirm handler
                            // later removes this index.
                            zuAendernderIndex = tabZentTabAddfxid.getSelectionModel().getSelectedIndex();
                            bisherigePersNr= DaldeVo.data.get(zuAendernderIndex).getPersonalnummer();
                            
                            // The fields only show the entry so the user can see what will be
                            // removed.
                            tfIndivAddLoeNnamefxid.setText(DaldeVo.data.get(zuAendernderIndex).getNachname());
                            tfIndivAddLoeVnamefxid.setText(DaldeVo.data.get(zuAendernderIndex).getVorname());
                            tfIndivAddLoePnrfxid.setText(DaldeVo.data.get(zuAendernderIndex).getPersonalnummer());
                    
                    }
                    
                    //-------------------------------------------------------------------
                    else if(DaldeVo.data.isEmpty()){
                    
                    // Empty list: 12-second fade of the error box, then it is hidden.
                    FadeTransition kribiFehler1 = new FadeTransition(Duration.millis(6000), spKiFehlerfxid);
                    
                    lbKiFehlerfxid.setText("Keine Personaldaten in der Tabelle vorhanden!");
                    kribiFehler1.setFromValue(0.0);
                    kribiFehler1.setToValue(0.8);
                    kribiFehler1.setCycleCount(2);
                    kribiFehler1.setAutoReverse(true);
                    //Vorm Beginn anzeigen !
                    spKiFehlerfxid.setVisible(true);
                    kribiFehler1.play();
                    
                    kribiFehler1.setOnFinished(new EventHandler<ActionEvent>() {
                        @Override
                        public void handle(ActionEvent event) {
                        spKiFehlerfxid.setVisible(false);
                        }    
                    });
                    
                    
                    } // ==> else if data isEmpty
                    
                    //-------------------------------------------------------------------
                    else {
                    
                    // Rows exist but none is selected, so the box asks for a row to be clicked.
                    FadeTransition kribiFehler2 = new FadeTransition(Duration.millis(6000), spKiFehlerfxid);
                    
                    lbKiFehlerfxid.setText("Wählen Sie bitte den zu löschenden Personaldatensatz aus der Tabelle aus!  (Tabellenzeile anklicken)");
                    kribiFehler2.setFromValue(0.0);
                    kribiFehler2.setToValue(0.8);
                    kribiFehler2.setCycleCount(2);
                    kribiFehler2.setAutoReverse(true);
                    //Vorm Beginn anzeigen !
                    spKiFehlerfxid.setVisible(true);
                    kribiFehler2.play();
                    
                    kribiFehler2.setOnFinished(new EventHandler<ActionEvent>() {
                        @Override
                        public void handle(ActionEvent event) {
                        spKiFehlerfxid.setVisible(false);
                        }    
                    });
                    
                    }
			
		}
    });	
    
    
    // Cancel removes nothing and only slides the panel out.
    buKiLoeAbbrfxid.setOnMouseClicked(new EventHandler<MouseEvent>() {
		@Override
		public void handle(MouseEvent eventt) {
			
                        TranslateTransition mmmMAloe = new TranslateTransition(Duration.millis(1000),
                                tpKiLoefxid);
                        mmmMAloe.setFromX(0);
                        mmmMAloe.setToX(1300);
                        mmmMAloe.setCycleCount(1);
                        mmmMAloe.setAutoReverse(false);
                        
                        mmmMAloe.play();
                        mmmMAloe.setOnFinished(new EventHandler<ActionEvent>() {
                        @Override
                        public void handle(ActionEvent arg0) {
                        
                            gpMABasisfxid.setMouseTransparent(false);
                            gpMABasisfxid.setOpacity(1.);
                            buKiNeufxid.setMouseTransparent(false);
                            buKiNeufxid.setOpacity(1.);
                            buKiNamfxid.setMouseTransparent(false);
                            buKiNamfxid.setOpacity(1.);
                            buKiLoefxid.setMouseTransparent(false);
                            buKiLoefxid.setOpacity(1.);

                            tpKiLoefxid.setVisible(false); 
                        }    
                        });
			
		}
    });	
    
    buKiLoeLoefxid.setOnMouseClicked(new EventHandler<MouseEvent>() {
		@Override
		public void handle(MouseEvent eventt) {
                    
                // Removes by the index stored when the delete panel opened, not by the current
                // selection. The table shows data itself, so that index addresses the entry whose
                // fields were shown in the panel. The button ignores the mouse until the panel has
                // slid out, so a double click removes only this entry.
                buKiLoeLoefxid.setMouseTransparent(true);
                // remove(int) removes by position, so the entry at zuAendernderIndex is removed
                // and the entries after it move up one place.
                DaldeVo.data.remove(zuAendernderIndex);
                
                // Called after the removal, on the list without the entry.
                store.reinInLBFile();
                
                TranslateTransition mmmMALoe3 = new TranslateTransition(Duration.millis(1000),
                        tpKiLoefxid);
                mmmMALoe3.setFromX(0);
                mmmMALoe3.setToX(1300);
                mmmMALoe3.setCycleCount(1);
                mmmMALoe3.setAutoReverse(false);

                mmmMALoe3.play();
                
                mmmMALoe3.setOnFinished(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent arg0) {

                    gpMABasisfxid.setMouseTransparent(false);
                    gpMABasisfxid.setOpacity(1.);
                    buKiNeufxid.setMouseTransparent(false);
                    buKiNeufxid.setOpacity(1.);
                    buKiNamfxid.setMouseTransparent(false);
                    buKiNamfxid.setOpacity(1.);
                    buKiLoefxid.setMouseTransparent(false);
                    buKiLoefxid.setOpacity(1.);
                    // Unlike the other close handlers, this one also gives the confirm button
                    // back, since it was locked at the start of the click.
                    buKiLoeLoefxid.setMouseTransparent(false);

                    tpKiLoefxid.setVisible(false); 
                }    
                });
            
                // Clears the selection right after the removal, so edit or delete need a new row
                // to be clicked first.
                tabZentTabAddfxid.getSelectionModel().clearSelection();
                
                // Column toggle so the table is drawn again after the removal.
                tabZentColNachnfxid.setVisible(false);
                tabZentColNachnfxid.setVisible(true);
                
               }
    });	
    
    } // loeschen


}
