/*
 * Fills a scaled-down FXML rating form for one person and hands its root pane to an LBprinter.
 * printstartButton drives the flow: it calls formularZurücksetzen to blank the form, writes the
 * name and personnel number, calls punkteInFormularSetzen to show the total points and mark one of
 * five levels in each of five criterion rows, then passes apLBogen1fxid to printstartButton2. Five
 * checkmark Polyline fields are shared state, one per row: filling adds a row's checkmark to the
 * chosen cell, and resetting removes it from every cell of that row. initialize must have run, as
 * FXMLLoader does after injecting the fields, before printstartButton is called, because the
 * checkmarks get their points and position there.
 */
package daldevo;

import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;

import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.StackPane;
import javafx.scene.shape.Polyline;
import javafx.scene.shape.Rectangle;
import javafx.scene.transform.Scale;

/**
 * Keeps the print form's controls and five reusable checkmarks, and rebuilds the form's contents
 * from one data row on each print call.
 */
public class LBogen2Controller implements Initializable {
    /**
     * Header controls are public, unlike the rating cells; they are the root pane that gets scaled
     * and printed, plus the name, personnel number, progress bar and points label.
     */
    @FXML
    public AnchorPane apLBogen1fxid;
    @FXML
    public Label lbLBNamefxid;
    @FXML
    public Label lbLBPersNrfxid;
    @FXML
    public ProgressBar pbLBfxid;
    @FXML
    public Label lbLBPktStdValfxid;
    
    /**
     * Efficiency row, cells A to E. Each cell is a StackPane, Label and Rectangle triple: style
     * classes go on the Label and Rectangle, and the row's checkmark is added to the StackPane.
     * punkteInFormularSetzen maps A to value "0", B to "5", C to "10", D to "15" and E to "20".
     */
    @FXML
    private StackPane spLBAEfffxid;
    @FXML
    private Label lbLBAEfffxid;
    @FXML
    private Rectangle recLBAEfffxid;
    
    @FXML
    private StackPane spLBBEfffxid;
    @FXML
    private Label lbLBBEfffxid;
    @FXML
    private Rectangle recLBBEfffxid;
    
    @FXML
    private StackPane spLBCEfffxid;
    @FXML
    private Label lbLBCEfffxid;
    @FXML
    private Rectangle recLBCEfffxid;
    
    @FXML
    private StackPane spLBDEfffxid;
    @FXML
    private Label lbLBDEfffxid;
    @FXML
    private Rectangle recLBDEfffxid;
    
    @FXML
    private StackPane spLBEEfffxid;
    @FXML
    private Label lbLBEEfffxid;
    @FXML
    private Rectangle recLBEEfffxid;
    
    /**
     * Quality row, laid out and mapped the same way as the efficiency row, with getQualitaet as
     * its source.
     */
    @FXML
    private StackPane spLBAQuafxid;
    @FXML
    private Label lbLBAQuafxid;
    @FXML
    private Rectangle recLBAQuafxid;
   
    @FXML
    private StackPane spLBBQuafxid;
    @FXML
    private Label lbLBBQuafxid;
    @FXML
    private Rectangle recLBBQuafxid;
   
    @FXML
    private StackPane spLBCQuafxid;
    @FXML
    private Label lbLBCQuafxid;
    @FXML
    private Rectangle recLBCQuafxid;
    
    @FXML
    private StackPane spLBDQuafxid;
    @FXML
    private Label lbLBDQuafxid;
    @FXML
    private Rectangle recLBDQuafxid;
   
    @FXML
    private StackPane spLBEQuafxid;
    @FXML
    private Label lbLBEQuafxid;
    @FXML
    private Rectangle recLBEQuafxid;
    
    /**
     * Row fed by getPersonEinsatz, with the same A to E cells and value mapping.
     */
    @FXML
    private StackPane spLBAEinsfxid;
    @FXML
    private Label lbLBAEinsfxid;
    @FXML
    private Rectangle recLBAEinsfxid;
   
    @FXML
    private StackPane spLBBEinsfxid;
    @FXML
    private Label lbLBBEinsfxid;
    @FXML
    private Rectangle recLBBEinsfxid;
   
    @FXML
    private StackPane spLBCEinsfxid;
    @FXML
    private Label lbLBCEinsfxid;
    @FXML
    private Rectangle recLBCEinsfxid;
    
    @FXML
    private StackPane spLBDEinsfxid;
    @FXML
    private Label lbLBDEinsfxid;
    @FXML
    private Rectangle recLBDEinsfxid;
   
    @FXML
    private StackPane spLBEEinsfxid;
    @FXML
    private Label lbLBEEinsfxid;
    @FXML
    private Rectangle recLBEEinsfxid;
    
    /**
     * Row fed by getMethodArbeit, with the same A to E cells and value mapping.
     */
    @FXML
    private StackPane spLBAMethfxid;
    @FXML
    private Label lbLBAMethfxid;
    @FXML
    private Rectangle recLBAMethfxid;
   
    @FXML
    private StackPane spLBBMethfxid;
    @FXML
    private Label lbLBBMethfxid;
    @FXML
    private Rectangle recLBBMethfxid;
   
    @FXML
    private StackPane spLBCMethfxid;
    @FXML
    private Label lbLBCMethfxid;
    @FXML
    private Rectangle recLBCMethfxid;
    
    @FXML
    private StackPane spLBDMethfxid;
    @FXML
    private Label lbLBDMethfxid;
    @FXML
    private Rectangle recLBDMethfxid;
   
    @FXML
    private StackPane spLBEMethfxid;
    @FXML
    private Label lbLBEMethfxid;
    @FXML
    private Rectangle recLBEMethfxid;
    
    /**
     * Row fed by getZusammenarbeit, with the same A to E cells and value mapping.
     */
    @FXML
    private StackPane spLBAZusafxid;
    @FXML
    private Label lbLBAZusafxid;
    @FXML
    private Rectangle recLBAZusafxid;
   
    @FXML
    private StackPane spLBBZusafxid;
    @FXML
    private Label lbLBBZusafxid;
    @FXML
    private Rectangle recLBBZusafxid;
   
    @FXML
    private StackPane spLBCZusafxid;
    @FXML
    private Label lbLBCZusafxid;
    @FXML
    private Rectangle recLBCZusafxid;
    
    @FXML
    private StackPane spLBDZusafxid;
    @FXML
    private Label lbLBDZusafxid;
    @FXML
    private Rectangle recLBDZusafxid;
   
    @FXML
    private StackPane spLBEZusafxid;
    @FXML
    private Label lbLBEZusafxid;
    @FXML
    private Rectangle recLBEZusafxid;
    
    /**
     * One checkmark per row, because a JavaFX node can only sit in one parent at a time. Adding a
     * row's checkmark to a second cell would move it out of the first, so each row can show at
     * most one mark. The checkmarks get their shape in initialize.
     */
    Polyline polylineEff = new Polyline();
    Polyline polylineQua = new Polyline();
    Polyline polylineEins = new Polyline();
    Polyline polylineMeth = new Polyline();
    Polyline polylineZusa = new Polyline();
    
    /**
     * Created once with the controller and reused for every print call.
     */
    LBprinter lbPrintStart = new LBprinter();
    
    
    @Override    
    public void initialize(URL url, ResourceBundle rb) {
        // Scales the whole form to 37 percent, so a pane 1000 units wide is drawn about 370 wide.
        // The transform is added to the list rather than set, so it must be added only once.
        // initialize runs once per FXML load, which keeps it from compounding.
        Scale formulargrössenfaktor = new Scale(0.37, 0.37);
        apLBogen1fxid.getTransforms().add(formulargrössenfaktor);

           //Polyline for checkmarks
           
        polylineEff.getPoints().addAll(new Double[]{
            0.0, 0.0,
            10.0, 15.0,
            25.0, -10.0}); 
        // The three points go from (0,0) down to (10,15), then up to (25,-10), a tick 25 units
        // wide and 25 high. The translation moves it 40 right and 35 up from where the StackPane
        // lays it out, which by default is centred in the cell.
        polylineEff.setStrokeWidth(2);
        polylineEff.setTranslateX(40);
        polylineEff.setTranslateY(-35);
        
        // Same tick shape and offset as the efficiency checkmark. It needs its own instance so it
        // can sit in the quality row while the other ticks sit in theirs.
        polylineQua.getPoints().addAll(new Double[]{
            0.0, 0.0,
            10.0, 15.0,
            25.0, -10.0}); 
        polylineQua.setStrokeWidth(2);
        polylineQua.setTranslateX(40);
        polylineQua.setTranslateY(-35);
        
        // Same tick shape and offset, kept as a separate node for the row fed by getPersonEinsatz.
        polylineEins.getPoints().addAll(new Double[]{
            0.0, 0.0,
            10.0, 15.0,
            25.0, -10.0}); 
        polylineEins.setStrokeWidth(2);
        polylineEins.setTranslateX(40);
        polylineEins.setTranslateY(-35);
        
        // Same tick shape and offset, kept as a separate node for the row fed by getMethodArbeit.
        polylineMeth.getPoints().addAll(new Double[]{
            0.0, 0.0,
            10.0, 15.0,
            25.0, -10.0}); 
        polylineMeth.setStrokeWidth(2);
        polylineMeth.setTranslateX(40);
        polylineMeth.setTranslateY(-35);
        
        // Same tick shape and offset, kept as a separate node for the row fed by
        // getZusammenarbeit.
        polylineZusa.getPoints().addAll(new Double[]{
            0.0, 0.0,
            10.0, 15.0,
            25.0, -10.0}); 
        polylineZusa.setStrokeWidth(2);
        polylineZusa.setTranslateX(40);
        polylineZusa.setTranslateY(-35);    
    }

    /**
     * Runs the whole fill-and-print sequence for one person. The reset must come first, or the
     * previous person's marks and highlight styles stay on the form. Only element 0 of the list is
     * used; see punkteInFormularSetzen.
     */
    public void printstartButton(String nameStr, String persNrStr, ObservableList<LBPrinterAnsichtDB> dataLB2AnsichtPrint) throws IOException{
        // Clears the previous content before new values are written.
        formularZurücksetzen();
        lbLBNamefxid.setText(nameStr);
        lbLBPersNrfxid.setText(persNrStr);
        // Marks the form only after the name fields are set. Every change is made before the pane
        // is handed over.
        punkteInFormularSetzen(dataLB2AnsichtPrint);      
        // The scaled root pane, with all labels, styles and checkmarks now in place, is what gets
        // passed on.
        lbPrintStart.printstartButton2(apLBogen1fxid);
    }
    
    /**
     * Reads only the first element of the list, so an empty list throws IndexOutOfBoundsException
     * before anything on the form changes. Any later elements are ignored.
     */
    public void punkteInFormularSetzen(ObservableList<LBPrinterAnsichtDB> dataLB2AnsichtPrint){
        // getPunkte must parse as a double. A non-numeric string throws NumberFormatException
        // here, before any row is marked.
        double punkteGesamt = Double.parseDouble(dataLB2AnsichtPrint.get(0).getPunkte());
        // The points are divided by 100 to get the bar's 0 to 1 range. For example, "75" gives
        // 0.75, a bar three quarters full.
        pbLBfxid.setProgress(punkteGesamt/100);
        // The label shows the raw string, not the parsed number, so "75" appears as 75 and not
        // 75.0.
        lbLBPktStdValfxid.setText(dataLB2AnsichtPrint.get(0).getPunkte());
        // Style class names that mark a cell as selected. Their look comes from the stylesheet,
        // not from this code.
        String lblAXenter = "lblAXenter";
        String recAXclickedexit = "recAXclickedexit";
        // Rows are matched by exact string comparison. Only "0", "5", "10", "15" and "20" select a
        // cell: "0" picks A and "20" picks E. Any other text, such as "7" or " 5", leaves the
        // whole row unmarked, and a null value throws NullPointerException. For example,
        // getEffizienz returning "10" restyles the C cell and adds the tick to spLBCEfffxid.
        if(dataLB2AnsichtPrint.get(0).getEffizienz().equals("0")){
            // clear then add replaces every style class on the control, the default label class
            // included, so only the selected class styles it afterwards.
            lbLBAEfffxid.getStyleClass().clear();
            lbLBAEfffxid.getStyleClass().add(lblAXenter);
            recLBAEfffxid.getStyleClass().clear();
            recLBAEfffxid.getStyleClass().add(recAXclickedexit);
            spLBAEfffxid.getChildren().add(polylineEff);
        } else if(dataLB2AnsichtPrint.get(0).getEffizienz().equals("5")){
            lbLBBEfffxid.getStyleClass().clear();
            lbLBBEfffxid.getStyleClass().add(lblAXenter);
            recLBBEfffxid.getStyleClass().clear();
            recLBBEfffxid.getStyleClass().add(recAXclickedexit);
            spLBBEfffxid.getChildren().add(polylineEff);
        } else if(dataLB2AnsichtPrint.get(0).getEffizienz().equals("10")){
            lbLBCEfffxid.getStyleClass().clear();
            lbLBCEfffxid.getStyleClass().add(lblAXenter);
            recLBCEfffxid.getStyleClass().clear();
            recLBCEfffxid.getStyleClass().add(recAXclickedexit);
            spLBCEfffxid.getChildren().add(polylineEff);
        } else if(dataLB2AnsichtPrint.get(0).getEffizienz().equals("15")){
            lbLBDEfffxid.getStyleClass().clear();
            lbLBDEfffxid.getStyleClass().add(lblAXenter);
            recLBDEfffxid.getStyleClass().clear();
            recLBDEfffxid.getStyleClass().add(recAXclickedexit);
            spLBDEfffxid.getChildren().add(polylineEff);
        } else if(dataLB2AnsichtPrint.get(0).getEffizienz().equals("20")){
            lbLBEEfffxid.getStyleClass().clear();
            lbLBEEfffxid.getStyleClass().add(lblAXenter);
            recLBEEfffxid.getStyleClass().clear();
            recLBEEfffxid.getStyleClass().add(recAXclickedexit);
            spLBEEfffxid.getChildren().add(polylineEff);
        }
        
        // Same selection logic for the quality row, with its own checkmark, so a mark here doesn't
        // disturb the efficiency row.
        if(dataLB2AnsichtPrint.get(0).getQualitaet().equals("0")){
            lbLBAQuafxid.getStyleClass().clear();
            lbLBAQuafxid.getStyleClass().add(lblAXenter);
            recLBAQuafxid.getStyleClass().clear();
            recLBAQuafxid.getStyleClass().add(recAXclickedexit);
            spLBAQuafxid.getChildren().add(polylineQua);
        } else if(dataLB2AnsichtPrint.get(0).getQualitaet().equals("5")){
            lbLBBQuafxid.getStyleClass().clear();
            lbLBBQuafxid.getStyleClass().add(lblAXenter);
            recLBBQuafxid.getStyleClass().clear();
            recLBBQuafxid.getStyleClass().add(recAXclickedexit);
            spLBBQuafxid.getChildren().add(polylineQua);
        } else if(dataLB2AnsichtPrint.get(0).getQualitaet().equals("10")){
            lbLBCQuafxid.getStyleClass().clear();
            lbLBCQuafxid.getStyleClass().add(lblAXenter);
            recLBCQuafxid.getStyleClass().clear();
            recLBCQuafxid.getStyleClass().add(recAXclickedexit);
            spLBCQuafxid.getChildren().add(polylineQua);
        } else if(dataLB2AnsichtPrint.get(0).getQualitaet().equals("15")){
            lbLBDQuafxid.getStyleClass().clear();
            lbLBDQuafxid.getStyleClass().add(lblAXenter);
            recLBDQuafxid.getStyleClass().clear();
            recLBDQuafxid.getStyleClass().add(recAXclickedexit);
            spLBDQuafxid.getChildren().add(polylineQua);
        } else if(dataLB2AnsichtPrint.get(0).getQualitaet().equals("20")){
            lbLBEQuafxid.getStyleClass().clear();
            lbLBEQuafxid.getStyleClass().add(lblAXenter);
            recLBEQuafxid.getStyleClass().clear();
            recLBEQuafxid.getStyleClass().add(recAXclickedexit);
            spLBEQuafxid.getChildren().add(polylineQua);
        }
        
        // Same selection logic for the row fed by getPersonEinsatz, with the same exact-string
        // values.
        if(dataLB2AnsichtPrint.get(0).getPersonEinsatz().equals("0")){
            lbLBAEinsfxid.getStyleClass().clear();
            lbLBAEinsfxid.getStyleClass().add(lblAXenter);
            recLBAEinsfxid.getStyleClass().clear();
            recLBAEinsfxid.getStyleClass().add(recAXclickedexit);
            spLBAEinsfxid.getChildren().add(polylineEins);
        } else if(dataLB2AnsichtPrint.get(0).getPersonEinsatz().equals("5")){
            lbLBBEinsfxid.getStyleClass().clear();
            lbLBBEinsfxid.getStyleClass().add(lblAXenter);
            recLBBEinsfxid.getStyleClass().clear();
            recLBBEinsfxid.getStyleClass().add(recAXclickedexit);
            spLBBEinsfxid.getChildren().add(polylineEins);
        } else if(dataLB2AnsichtPrint.get(0).getPersonEinsatz().equals("10")){
            lbLBCEinsfxid.getStyleClass().clear();
            lbLBCEinsfxid.getStyleClass().add(lblAXenter);
            recLBCEinsfxid.getStyleClass().clear();
            recLBCEinsfxid.getStyleClass().add(recAXclickedexit);
            spLBCEinsfxid.getChildren().add(polylineEins);
        } else if(dataLB2AnsichtPrint.get(0).getPersonEinsatz().equals("15")){
            lbLBDEinsfxid.getStyleClass().clear();
            lbLBDEinsfxid.getStyleClass().add(lblAXenter);
            recLBDEinsfxid.getStyleClass().clear();
            recLBDEinsfxid.getStyleClass().add(recAXclickedexit);
            spLBDEinsfxid.getChildren().add(polylineEins);
        } else if(dataLB2AnsichtPrint.get(0).getPersonEinsatz().equals("20")){
            lbLBEEinsfxid.getStyleClass().clear();
            lbLBEEinsfxid.getStyleClass().add(lblAXenter);
            recLBEEinsfxid.getStyleClass().clear();
            recLBEEinsfxid.getStyleClass().add(recAXclickedexit);
            spLBEEinsfxid.getChildren().add(polylineEins);
        }
        
        // Same selection logic for the row fed by getMethodArbeit, with the same exact-string
        // values.
        if(dataLB2AnsichtPrint.get(0).getMethodArbeit().equals("0")){
            lbLBAMethfxid.getStyleClass().clear();
            lbLBAMethfxid.getStyleClass().add(lblAXenter);
            recLBAMethfxid.getStyleClass().clear();
            recLBAMethfxid.getStyleClass().add(recAXclickedexit);
            spLBAMethfxid.getChildren().add(polylineMeth);
        } else if(dataLB2AnsichtPrint.get(0).getMethodArbeit().equals("5")){
            lbLBBMethfxid.getStyleClass().clear();
            lbLBBMethfxid.getStyleClass().add(lblAXenter);
            recLBBMethfxid.getStyleClass().clear();
            recLBBMethfxid.getStyleClass().add(recAXclickedexit);
            spLBBMethfxid.getChildren().add(polylineMeth);
        } else if(dataLB2AnsichtPrint.get(0).getMethodArbeit().equals("10")){
            lbLBCMethfxid.getStyleClass().clear();
            lbLBCMethfxid.getStyleClass().add(lblAXenter);
            recLBCMethfxid.getStyleClass().clear();
            recLBCMethfxid.getStyleClass().add(recAXclickedexit);
            spLBCMethfxid.getChildren().add(polylineMeth);
        } else if(dataLB2AnsichtPrint.get(0).getMethodArbeit().equals("15")){
            lbLBDMethfxid.getStyleClass().clear();
            lbLBDMethfxid.getStyleClass().add(lblAXenter);
            recLBDMethfxid.getStyleClass().clear();
            recLBDMethfxid.getStyleClass().add(recAXclickedexit);
            spLBDMethfxid.getChildren().add(polylineMeth);
        } else if(dataLB2AnsichtPrint.get(0).getMethodArbeit().equals("20")){
            lbLBEMethfxid.getStyleClass().clear();
            lbLBEMethfxid.getStyleClass().add(lblAXenter);
            recLBEMethfxid.getStyleClass().clear();
            recLBEMethfxid.getStyleClass().add(recAXclickedexit);
            spLBEMethfxid.getChildren().add(polylineMeth);
        }
        
        // Same selection logic for the row fed by getZusammenarbeit. This is the last of the five
        // independent rows.
        if(dataLB2AnsichtPrint.get(0).getZusammenarbeit().equals("0")){
            lbLBAZusafxid.getStyleClass().clear();
            lbLBAZusafxid.getStyleClass().add(lblAXenter);
            recLBAZusafxid.getStyleClass().clear();
            recLBAZusafxid.getStyleClass().add(recAXclickedexit);
            spLBAZusafxid.getChildren().add(polylineZusa);
        } else if(dataLB2AnsichtPrint.get(0).getZusammenarbeit().equals("5")){
            lbLBBZusafxid.getStyleClass().clear();
            lbLBBZusafxid.getStyleClass().add(lblAXenter);
            recLBBZusafxid.getStyleClass().clear();
            recLBBZusafxid.getStyleClass().add(recAXclickedexit);
            spLBBZusafxid.getChildren().add(polylineZusa);
        } else if(dataLB2AnsichtPrint.get(0).getZusammenarbeit().equals("10")){
            lbLBCZusafxid.getStyleClass().clear();
            lbLBCZusafxid.getStyleClass().add(lblAXenter);
            recLBCZusafxid.getStyleClass().clear();
            recLBCZusafxid.getStyleClass().add(recAXclickedexit);
            spLBCZusafxid.getChildren().add(polylineZusa);
        } else if(dataLB2AnsichtPrint.get(0).getZusammenarbeit().equals("15")){
            lbLBDZusafxid.getStyleClass().clear();
            lbLBDZusafxid.getStyleClass().add(lblAXenter);
            recLBDZusafxid.getStyleClass().clear();
            recLBDZusafxid.getStyleClass().add(recAXclickedexit);
            spLBDZusafxid.getChildren().add(polylineZusa);
        } else if(dataLB2AnsichtPrint.get(0).getZusammenarbeit().equals("20")){
            lbLBEZusafxid.getStyleClass().clear();
            lbLBEZusafxid.getStyleClass().add(lblAXenter);
            recLBEZusafxid.getStyleClass().clear();
            recLBEZusafxid.getStyleClass().add(recAXclickedexit);
            spLBEZusafxid.getChildren().add(polylineZusa);
        }
    }
      
    /**
     * Returns all 25 cells and the header to their unselected state. printstartButton calls it
     * before each fill, so marks from an earlier call do not carry over. Removing a checkmark from
     * a cell that does not hold it changes nothing, so every cell can be cleared without knowing
     * which one was selected.
     */
    public void formularZurücksetzen(){
        // Name and personnel number are set to a single space rather than cleared.
        lbLBNamefxid.setText(" ");
        lbLBPersNrfxid.setText(" ");
        // Progress 0 empties the bar, and the points label goes back to "0" to match.
        pbLBfxid.setProgress(0);
        lbLBPktStdValfxid.setText("0");
        // Unselected style class names, used in place of the selected ones set during filling.
        String lblAXexit = "lblAXexit";
        String recAXexit = "recAXexit";
        
        // Efficiency row: every cell is restyled and cleared of the tick, whichever cell was
        // marked last time.
        lbLBAEfffxid.getStyleClass().clear();
        lbLBAEfffxid.getStyleClass().add(lblAXexit);
        recLBAEfffxid.getStyleClass().clear();
        recLBAEfffxid.getStyleClass().add(recAXexit);
        spLBAEfffxid.getChildren().remove(polylineEff);

        lbLBBEfffxid.getStyleClass().clear();
        lbLBBEfffxid.getStyleClass().add(lblAXexit);
        recLBBEfffxid.getStyleClass().clear();
        recLBBEfffxid.getStyleClass().add(recAXexit);
        spLBBEfffxid.getChildren().remove(polylineEff);
        
        lbLBCEfffxid.getStyleClass().clear();
        lbLBCEfffxid.getStyleClass().add(lblAXexit);
        recLBCEfffxid.getStyleClass().clear();
        recLBCEfffxid.getStyleClass().add(recAXexit);
        spLBCEfffxid.getChildren().remove(polylineEff);
       
        lbLBDEfffxid.getStyleClass().clear();
        lbLBDEfffxid.getStyleClass().add(lblAXexit);
        recLBDEfffxid.getStyleClass().clear();
        recLBDEfffxid.getStyleClass().add(recAXexit);
        spLBDEfffxid.getChildren().remove(polylineEff);
        
        lbLBEEfffxid.getStyleClass().clear();
        lbLBEEfffxid.getStyleClass().add(lblAXexit);
        recLBEEfffxid.getStyleClass().clear();
        recLBEEfffxid.getStyleClass().add(recAXexit);
        spLBEEfffxid.getChildren().remove(polylineEff);
        
        // Quality row reset, done the same way with its own checkmark.
        lbLBAQuafxid.getStyleClass().clear();
        lbLBAQuafxid.getStyleClass().add(lblAXexit);
        recLBAQuafxid.getStyleClass().clear();
        recLBAQuafxid.getStyleClass().add(recAXexit);
        spLBAQuafxid.getChildren().remove(polylineQua);

        lbLBBQuafxid.getStyleClass().clear();
        lbLBBQuafxid.getStyleClass().add(lblAXexit);
        recLBBQuafxid.getStyleClass().clear();
        recLBBQuafxid.getStyleClass().add(recAXexit);
        spLBBQuafxid.getChildren().remove(polylineQua);
        
        lbLBCQuafxid.getStyleClass().clear();
        lbLBCQuafxid.getStyleClass().add(lblAXexit);
        recLBCQuafxid.getStyleClass().clear();
        recLBCQuafxid.getStyleClass().add(recAXexit);
        spLBCQuafxid.getChildren().remove(polylineQua);
        
        lbLBDQuafxid.getStyleClass().clear();
        lbLBDQuafxid.getStyleClass().add(lblAXexit);
        recLBDQuafxid.getStyleClass().clear();
        recLBDQuafxid.getStyleClass().add(recAXexit);
        spLBDQuafxid.getChildren().remove(polylineQua);
        
        lbLBEQuafxid.getStyleClass().clear();
        lbLBEQuafxid.getStyleClass().add(lblAXexit);
        recLBEQuafxid.getStyleClass().clear();
        recLBEQuafxid.getStyleClass().add(recAXexit);
        spLBEQuafxid.getChildren().remove(polylineQua);
        
        // Reset of the row fed by getPersonEinsatz, done the same way with its own checkmark.
        lbLBAEinsfxid.getStyleClass().clear();
        lbLBAEinsfxid.getStyleClass().add(lblAXexit);
        recLBAEinsfxid.getStyleClass().clear();
        recLBAEinsfxid.getStyleClass().add(recAXexit);
        spLBAEinsfxid.getChildren().remove(polylineEins);

        lbLBBEinsfxid.getStyleClass().clear();
        lbLBBEinsfxid.getStyleClass().add(lblAXexit);
        recLBBEinsfxid.getStyleClass().clear();
        recLBBEinsfxid.getStyleClass().add(recAXexit);
        spLBBEinsfxid.getChildren().remove(polylineEins);
        
        lbLBCEinsfxid.getStyleClass().clear();
        lbLBCEinsfxid.getStyleClass().add(lblAXexit);
        recLBCEinsfxid.getStyleClass().clear();
        recLBCEinsfxid.getStyleClass().add(recAXexit);
        spLBCEinsfxid.getChildren().remove(polylineEins);
       
        lbLBDEinsfxid.getStyleClass().clear();
        lbLBDEinsfxid.getStyleClass().add(lblAXexit);
        recLBDEinsfxid.getStyleClass().clear();
        recLBDEinsfxid.getStyleClass().add(recAXexit);
        spLBDEinsfxid.getChildren().remove(polylineEins);
        
        lbLBEEinsfxid.getStyleClass().clear();
        lbLBEEinsfxid.getStyleClass().add(lblAXexit);
        recLBEEinsfxid.getStyleClass().clear();
        recLBEEinsfxid.getStyleClass().add(recAXexit);
        spLBEEinsfxid.getChildren().remove(polylineEins);
        
        // Reset of the row fed by getMethodArbeit, done the same way with its own checkmark.
        lbLBAMethfxid.getStyleClass().clear();
        lbLBAMethfxid.getStyleClass().add(lblAXexit);
        recLBAMethfxid.getStyleClass().clear();
        recLBAMethfxid.getStyleClass().add(recAXexit);
        spLBAMethfxid.getChildren().remove(polylineMeth);

        lbLBBMethfxid.getStyleClass().clear();
        lbLBBMethfxid.getStyleClass().add(lblAXexit);
        recLBBMethfxid.getStyleClass().clear();
        recLBBMethfxid.getStyleClass().add(recAXexit);
        spLBBMethfxid.getChildren().remove(polylineMeth);
        
        lbLBCMethfxid.getStyleClass().clear();
        lbLBCMethfxid.getStyleClass().add(lblAXexit);
        recLBCMethfxid.getStyleClass().clear();
        recLBCMethfxid.getStyleClass().add(recAXexit);
        spLBCMethfxid.getChildren().remove(polylineMeth);
       
        lbLBDMethfxid.getStyleClass().clear();
        lbLBDMethfxid.getStyleClass().add(lblAXexit);
        recLBDMethfxid.getStyleClass().clear();
        recLBDMethfxid.getStyleClass().add(recAXexit);
        spLBDMethfxid.getChildren().remove(polylineMeth);
        
        lbLBEMethfxid.getStyleClass().clear();
        lbLBEMethfxid.getStyleClass().add(lblAXexit);
        recLBEMethfxid.getStyleClass().clear();
        recLBEMethfxid.getStyleClass().add(recAXexit);
        spLBEMethfxid.getChildren().remove(polylineMeth);
        
        // Reset of the row fed by getZusammenarbeit. This is the last group, after which all cells
        // are unselected.
        lbLBAZusafxid.getStyleClass().clear();
        lbLBAZusafxid.getStyleClass().add(lblAXexit);
        recLBAZusafxid.getStyleClass().clear();
        recLBAZusafxid.getStyleClass().add(recAXexit);
        spLBAZusafxid.getChildren().remove(polylineZusa);

        lbLBBZusafxid.getStyleClass().clear();
        lbLBBZusafxid.getStyleClass().add(lblAXexit);
        recLBBZusafxid.getStyleClass().clear();
        recLBBZusafxid.getStyleClass().add(recAXexit);
        spLBBZusafxid.getChildren().remove(polylineZusa);
        
        lbLBCZusafxid.getStyleClass().clear();
        lbLBCZusafxid.getStyleClass().add(lblAXexit);
        recLBCZusafxid.getStyleClass().clear();
        recLBCZusafxid.getStyleClass().add(recAXexit);
        spLBCZusafxid.getChildren().remove(polylineZusa);
       
        lbLBDZusafxid.getStyleClass().clear();
        lbLBDZusafxid.getStyleClass().add(lblAXexit);
        recLBDZusafxid.getStyleClass().clear();
        recLBDZusafxid.getStyleClass().add(recAXexit);
        spLBDZusafxid.getChildren().remove(polylineZusa);
        
        lbLBEZusafxid.getStyleClass().clear();
        lbLBEZusafxid.getStyleClass().add(lblAXexit);
        recLBEZusafxid.getStyleClass().clear();
        recLBEZusafxid.getStyleClass().add(recAXexit);
        spLBEZusafxid.getChildren().remove(polylineZusa);
    }

   
   
}
