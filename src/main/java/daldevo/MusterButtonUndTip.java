/*
 * Drives one rating button, a Rectangle with a Label on top, whose CSS style classes show its
 * hover, selected and idle looks and whose clicks write a point value into the selected record of
 * DaldeVo.data. The constructor only stores nodes and style-class names, and
 * MethMusterButtonUndTip must be called afterwards to attach matching mouse handlers to both
 * nodes. Selecting the button resets its four row siblings to the idle look and stores 0 to 20
 * points for its category. Clicking it again clears that category, and after each write the
 * SampleController point total is recounted and published.
 */
package daldevo;

import javafx.animation.Timeline;
import javafx.event.EventHandler;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.StackPane;
import javafx.scene.shape.Rectangle;

/**
 * One instance is built per button cell, and this class attaches no handlers to its nodes until
 * MethMusterButtonUndTip runs.
 */
public class MusterButtonUndTip {
    //Hinweis: Diese Klasse steuert die Buttons für die Eingaben der eigentlichen Burli und steuert die Farben. 
    
                GridPane gpLBBasisfxid;
                GridPane gpLB1inBasisfxid;
                /**
                 * Position 1 to 25 of this button. (feld - 1) / 5 picks the category, running from
                 * Effizienz for 1 to 5 to Zusammenarbeit for 21 to 25, and (feld - 1) % 5 times 5
                 * gives the points. For example, feld 8 means Qualitaet with 10. Values outside 1
                 * to 25 match no branch and write nothing.
                 */
                int feld;
                Label lblfxidAX;
                Rectangle recfxidAX;
                /**
                 * These are the four other buttons of the same row. einerVonFuenfButton gives each
                 * label and rectangle pair this instance's exit style names when this button is
                 * selected.
                 */
                Label lb1;
                Rectangle rec1;
                Label lb2;
                Rectangle rec2;
                Label lb3;
                Rectangle rec3;
                Label lb4;
                Rectangle rec4;
                int vonAussen = 1;
                
                /**
                 * Selection flag shared by all six handlers: 1 while this button counts as chosen,
                 * 0 otherwise. The enter handlers recompute it from the rectangle's first style
                 * class, the exit handlers only read it, and the click handlers toggle it.
                 */
                int c1;
                /**
                 * Holds the numeric value of the label text, read once at construction.
                 */
                int cT;
                /**
                 * CSS style-class names passed in by the caller. Each state change clears a node's
                 * style classes and adds one of these, so the stylesheet decides the actual
                 * colours.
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
                TextArea listTipfxidAX;
                StackPane spfxidAX;
                private Timeline animation;
    /**
     * A separate SampleController object used here to call punkteZaehler. The total it produces is
     * read back from the static SampleController.punkte.
     */
    SampleController punkteAktualisieren = new SampleController();
                /**
                 * Argument order matters: the four label and rectangle pairs after spfxidAXx
                 * become the siblings that are reset on selection, and the two GridPanes come
                 * last. Only references are stored, and no node is styled here.
                 */
                public MusterButtonUndTip (int felx, Label lblfxidAXx, Rectangle recfxidAXx, String lblAXenterx,String recAXenterx,
                                  String recAXclickedx, String recAXclickedexitx,
                                  String lblAXexitx, String recAXexitx, String recAXenterNoShadow, String tipEnterx, String tipOnx,
                                  TextArea listTipfxidAXx, StackPane spfxidAXx,
                                  Label lbLBBEffx, Rectangle recLBBEffx,
                                  Label lbLBCEffx, Rectangle recLBCEffx,
                                  Label lbLBDEffx, Rectangle recLBDEffx,
                                  Label lbLBEEffx, Rectangle recLBEEffx,
                                  GridPane gpLBBasisfxidx, GridPane gpLB1inBasisfxidx){
                    this.lblfxidAX = lblfxidAXx;
                    this.recfxidAX = recfxidAXx;
                    this.gpLBBasisfxid = gpLBBasisfxidx;
                    this.gpLB1inBasisfxid = gpLB1inBasisfxidx;
                    this.feld = felx;
                    this.listTipfxidAX = listTipfxidAXx;
                    this.spfxidAX = spfxidAXx;
                    lblAXenter = lblAXenterx;
                    recAXenter = recAXenterx;
                    recAXclicked = recAXclickedx;
                    recAXclickedexit = recAXclickedexitx;
                    lblAXexit = lblAXexitx;
                    recAXexit = recAXexitx;
                    this.recAXenterNoShadow = recAXenterNoShadow;
                    tipEnter = tipEnterx;
                    tipOn = tipOnx;
                    lb1 = lbLBBEffx;
                    rec1 = recLBBEffx;
                    lb2 = lbLBCEffx;
                    rec2 = recLBCEffx;
                    lb3 = lbLBDEffx;
                    rec3 = recLBDEffx;
                    lb4 = lbLBEEffx;
                    rec4 = recLBEEffx;
                    // Integer.parseInt throws NumberFormatException unless the label already holds
                    // plain integer text such as 10, so the label must be filled before
                    // construction.
                    cT  = Integer.parseInt(this.lblfxidAX.getText());
                    
                }
                
                /**
                 * Attaches enter, exit and click handlers to both the rectangle and the label.
                 * Calling it again replaces the earlier handlers instead of adding more, because
                 * each setOnMouse property holds a single handler.
                 */
                public void MethMusterButtonUndTip (){
                    recfxidAX.setOnMouseEntered(new EventHandler<MouseEvent>() {
                        @Override public void handle(MouseEvent e) {  
                            // Reads index 0 of the rectangle's style classes, so get(0) throws
                            // IndexOutOfBoundsException if that list is empty when the pointer
                            // enters. Recomputing c1 here also updates the flag of a sibling
                            // button that einerVonFuenfButton restyled to the exit look without
                            // changing its c1.
                            if (recfxidAX.getStyleClass().get(0).equals(recAXclickedexit) ||
                                    recfxidAX.getStyleClass().get(0).equals(recAXclicked)) {
                                c1 = 1;
                            }else{
                                c1 = 0; 
                            }
                            // Not selected: both nodes switch to the hover look.
                            if (c1==0){         
                                recfxidAX.getStyleClass().clear();
                                lblfxidAX.getStyleClass().clear();
                                recfxidAX.getStyleClass().add(recAXenter);
                                lblfxidAX.getStyleClass().add(lblAXenter);
                            }else if (c1==1){
                                recfxidAX.getStyleClass().clear();
                                recfxidAX.getStyleClass().add(recAXclicked);
                            }               
                            vonAussen = 1;
                        }
                    });
                    // Same logic as the rectangle's enter handler, so pointing at the label on top
                    // gives the same look. Unlike that handler, it does not set vonAussen.
                    lblfxidAX.setOnMouseEntered(new EventHandler<MouseEvent>() {
                        @Override public void handle(MouseEvent e) {
                            if (recfxidAX.getStyleClass().get(0).equals(recAXclickedexit) ||
                                    recfxidAX.getStyleClass().get(0).equals(recAXclicked)) {
                                c1 = 1;
                            }else{
                                c1 = 0; 
                            }
                            if (c1==0){
                                recfxidAX.getStyleClass().clear();
                                lblfxidAX.getStyleClass().clear();
                                recfxidAX.getStyleClass().add(recAXenter);
                                lblfxidAX.getStyleClass().add(lblAXenter);
                            }else if (c1==1){
                                recfxidAX.getStyleClass().clear();
                                recfxidAX.getStyleClass().add(recAXclicked);
                            }               
                        }
                    });
                    // Uses the c1 set by the preceding enter or click. A click that deselects
                    // leaves c1 at 0, so leaving afterwards shows the idle look.
                    recfxidAX.setOnMouseExited(new EventHandler<MouseEvent>() {
                    @Override public void handle(MouseEvent e) {                 
                        if (c1==0){
                            recfxidAX.getStyleClass().clear();
                            lblfxidAX.getStyleClass().clear();
                            recfxidAX.getStyleClass().add(recAXexit);
                            lblfxidAX.getStyleClass().add(lblAXexit);
                        }else if (c1==1){
                            // With c1 == 1 the list is not cleared, so it becomes recAXclicked
                            // followed by recAXclickedexit. Index 0 stays recAXclicked, which the
                            // next enter tests. For example, after click, leave and enter, c1 is
                            // still 1.
                            recfxidAX.getStyleClass().add(recAXclickedexit);
                        }
                    }
                    });
                    // Mirror of the rectangle's exit handler, for the label.
                    lblfxidAX.setOnMouseExited(new EventHandler<MouseEvent>() {
                        @Override public void handle(MouseEvent e) {
                            if (c1==0){
                                recfxidAX.getStyleClass().clear();
                                lblfxidAX.getStyleClass().clear();
                                recfxidAX.getStyleClass().add(recAXexit);
                                lblfxidAX.getStyleClass().add(lblAXexit);
                            }else if (c1==1){
                                recfxidAX.getStyleClass().add(recAXclickedexit);
                            }               
                        }
                    });                    
                    // Click toggles the selection. The rectangle gets the clicked class and
                    // DaldeVo.lbGeaendert is set before the branch, so a deselect also marks the
                    // data as changed.
                    recfxidAX.setOnMouseClicked(new EventHandler<MouseEvent>() {
                        @Override public void handle(MouseEvent e) {                        
                            // Clearing first leaves exactly one class on the rectangle, so the
                            // get(0) checks in the enter handlers read recAXclicked.
                            recfxidAX.getStyleClass().clear();                        
                            recfxidAX.getStyleClass().add(recAXclicked);                        
                            DaldeVo.lbGeaendert = true;
                            // Selecting: the flag is set first, then einerVonFuenfButton restyles
                            // the siblings and writes this field's points.
                            if (c1 == 0){
                                c1 = 1;
                                einerVonFuenfButton();
                            } else{
                                // Deselecting: the pointer is still over the button, so the hover
                                // classes replace the clicked class rather than the exit classes.
                                c1 = 0;
                                recfxidAX.getStyleClass().clear();
                                lblfxidAX.getStyleClass().clear();
                                recfxidAX.getStyleClass().add(recAXenter);
                                lblfxidAX.getStyleClass().add(lblAXenter);
                                // Each category is cleared to an empty string, and all five
                                // positions of a category write the same value. Only the range
                                // that feld falls in matters here; for example, feld 13 clears
                                // PersonEinsatz.
                                if (feld ==1) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setEffizienz("");
                                }else if (feld ==2) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setEffizienz("");
                                }else if (feld ==3) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setEffizienz("");
                                }else if (feld ==4) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setEffizienz("");
                                }else if (feld ==5) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setEffizienz("");
                                }
                                
                                if (feld ==6) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setQualitaet("");
                                }else if (feld ==7) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setQualitaet("");
                                }else if (feld ==8) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setQualitaet("");
                                }else if (feld ==9) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setQualitaet("");
                                }else if (feld ==10) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setQualitaet("");
                                }
                                
                                if (feld ==11) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setPersonEinsatz("");
                                }else if (feld ==12) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setPersonEinsatz("");
                                }else if (feld ==13) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setPersonEinsatz("");
                                }else if (feld ==14) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setPersonEinsatz("");
                                }else if (feld ==15) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setPersonEinsatz("");
                                }
                                
                                if (feld ==16) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setMethodArbeit("");
                                }else if (feld ==17) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setMethodArbeit("");
                                }else if (feld ==18) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setMethodArbeit("");
                                }else if (feld ==19) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setMethodArbeit("");
                                }else if (feld ==20) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setMethodArbeit("");
                                }
                                
                                if (feld ==21) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setZusammenarbeit("");
                                }else if (feld ==22) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setZusammenarbeit("");
                                }else if (feld ==23) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setZusammenarbeit("");
                                }else if (feld ==24) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setZusammenarbeit("");
                                }else if (feld ==25) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setZusammenarbeit("");
                                }
                                // Recounting after the write makes the total include the cleared
                                // category. The static result is then copied into punkteStatus,
                                // and reversing these two lines would publish the old total.
                                punkteAktualisieren.punkteZaehler();
                                SampleController.punkteStatus.set(SampleController.punkte);

                            }

                            
                        }
                    });
                    
                    // Same toggle for clicks on the label. Both handlers share c1, so a click on
                    // either node flips the same state.
                    lblfxidAX.setOnMouseClicked(new EventHandler<MouseEvent>() {
                        @Override public void handle(MouseEvent e) {
                              
                        recfxidAX.getStyleClass().clear();                        
                        recfxidAX.getStyleClass().add(recAXclicked);                        
                        DaldeVo.lbGeaendert = true;
                            if (c1 == 0){
                                c1 = 1;
                                einerVonFuenfButton();
                                
                            } else{
                                c1 = 0;
                                recfxidAX.getStyleClass().clear();
                                lblfxidAX.getStyleClass().clear();
                                recfxidAX.getStyleClass().add(recAXenter);
                                lblfxidAX.getStyleClass().add(lblAXenter);
                                // Same category mapping as the rectangle's deselect path: 1 to 5
                                // Effizienz, 6 to 10 Qualitaet, 11 to 15 PersonEinsatz, 16 to 20
                                // MethodArbeit, 21 to 25 Zusammenarbeit.
                                if (feld ==1) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setEffizienz("");
                                }else if (feld ==2) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setEffizienz("");
                                }else if (feld ==3) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setEffizienz("");
                                }else if (feld ==4) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setEffizienz("");
                                }else if (feld ==5) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setEffizienz("");
                                }
                                
                                if (feld ==6) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setQualitaet("");
                                }else if (feld ==7) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setQualitaet("");
                                }else if (feld ==8) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setQualitaet("");
                                }else if (feld ==9) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setQualitaet("");
                                }else if (feld ==10) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setQualitaet("");
                                }
                                
                                if (feld ==11) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setPersonEinsatz("");
                                }else if (feld ==12) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setPersonEinsatz("");
                                }else if (feld ==13) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setPersonEinsatz("");
                                }else if (feld ==14) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setPersonEinsatz("");
                                }else if (feld ==15) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setPersonEinsatz("");
                                }
                                
                                if (feld ==16) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setMethodArbeit("");
                                }else if (feld ==17) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setMethodArbeit("");
                                }else if (feld ==18) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setMethodArbeit("");
                                }else if (feld ==19) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setMethodArbeit("");
                                }else if (feld ==20) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setMethodArbeit("");
                                }
                                
                                if (feld ==21) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setZusammenarbeit("");
                                }else if (feld ==22) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setZusammenarbeit("");
                                }else if (feld ==23) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setZusammenarbeit("");
                                }else if (feld ==24) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setZusammenarbeit("");
                                }else if (feld ==25) {
                                    DaldeVo.data.get(DaldeVo.auswahlIndex).setZusammenarbeit("");
                                }
                                // Recount, then publish, in the same order and for the same reason
                                // as in the rectangle handler.
                                punkteAktualisieren.punkteZaehler();
                                SampleController.punkteStatus.set(SampleController.punkte);
                            }
                            }
                    });
                }
                    
                // Setzt die vier anderen Buttons der Reihe zurück und speichert die Punkte des gewählten Feldes.
                private void einerVonFuenfButton() {
                            // The siblings get this instance's exit style names on both label and
                            // rectangle, so none of the four keeps the clicked class. Their own c1
                            // fields stay as they were until their next enter recomputes them.
                            lb1.getStyleClass().clear();
                            rec1.getStyleClass().clear();
                            lb1.getStyleClass().add(lblAXexit);
                            rec1.getStyleClass().add(recAXexit);
                                        
                            lb2.getStyleClass().clear();
                            rec2.getStyleClass().clear();
                            lb2.getStyleClass().add(lblAXexit);
                            rec2.getStyleClass().add(recAXexit);                     
                                        
                            lb3.getStyleClass().clear();
                            rec3.getStyleClass().clear();
                            lb3.getStyleClass().add(lblAXexit);
                            rec3.getStyleClass().add(recAXexit);
                                               
                            lb4.getStyleClass().clear();
                            rec4.getStyleClass().clear();
                            lb4.getStyleClass().add(lblAXexit);
                            rec4.getStyleClass().add(recAXexit);
                            
                            // Points go by position within the category: the first to fifth button
                            // store "0", "5", "10", "15" or "20" as strings. For example, feld 4
                            // stores "15" in Effizienz, and for a given feld only one of the five
                            // chains matches.
                            if (feld ==1) {
                                DaldeVo.data.get(DaldeVo.auswahlIndex).setEffizienz("0");
                            }else if (feld ==2) {
                                DaldeVo.data.get(DaldeVo.auswahlIndex).setEffizienz("5");
                            }else if (feld ==3) {
                                DaldeVo.data.get(DaldeVo.auswahlIndex).setEffizienz("10");
                            }else if (feld ==4) {
                                DaldeVo.data.get(DaldeVo.auswahlIndex).setEffizienz("15");
                            }else if (feld ==5) {
                                DaldeVo.data.get(DaldeVo.auswahlIndex).setEffizienz("20");
                            }
                            
                            // Feld 6 to 10 write Qualitaet with the same step of 5. For example,
                            // feld 10 gives (9 % 5) * 5 = 20.
                            if (feld ==6) {
                                DaldeVo.data.get(DaldeVo.auswahlIndex).setQualitaet("0");
                            }else if (feld ==7) {
                                DaldeVo.data.get(DaldeVo.auswahlIndex).setQualitaet("5");
                            }else if (feld ==8) {
                                DaldeVo.data.get(DaldeVo.auswahlIndex).setQualitaet("10");
                            }else if (feld ==9) {
                                DaldeVo.data.get(DaldeVo.auswahlIndex).setQualitaet("15");
                            }else if (feld ==10) {
                                DaldeVo.data.get(DaldeVo.auswahlIndex).setQualitaet("20");
                            }
                            
                            if (feld ==11) {
                                DaldeVo.data.get(DaldeVo.auswahlIndex).setPersonEinsatz("0");
                            }else if (feld ==12) {
                                DaldeVo.data.get(DaldeVo.auswahlIndex).setPersonEinsatz("5");
                            }else if (feld ==13) {
                                DaldeVo.data.get(DaldeVo.auswahlIndex).setPersonEinsatz("10");
                            }else if (feld ==14) {
                                DaldeVo.data.get(DaldeVo.auswahlIndex).setPersonEinsatz("15");
                            }else if (feld ==15) {
                                DaldeVo.data.get(DaldeVo.auswahlIndex).setPersonEinsatz("20");
                            }
                            
                            if (feld ==16) {
                                DaldeVo.data.get(DaldeVo.auswahlIndex).setMethodArbeit("0");
                            }else if (feld ==17) {
                                DaldeVo.data.get(DaldeVo.auswahlIndex).setMethodArbeit("5");
                            }else if (feld ==18) {
                                DaldeVo.data.get(DaldeVo.auswahlIndex).setMethodArbeit("10");
                            }else if (feld ==19) {
                                DaldeVo.data.get(DaldeVo.auswahlIndex).setMethodArbeit("15");
                            }else if (feld ==20) {
                                DaldeVo.data.get(DaldeVo.auswahlIndex).setMethodArbeit("20");
                            }
                            
                            if (feld ==21) {
                                DaldeVo.data.get(DaldeVo.auswahlIndex).setZusammenarbeit("0");
                            }else if (feld ==22) {
                                DaldeVo.data.get(DaldeVo.auswahlIndex).setZusammenarbeit("5");
                            }else if (feld ==23) {
                                DaldeVo.data.get(DaldeVo.auswahlIndex).setZusammenarbeit("10");
                            }else if (feld ==24) {
                                DaldeVo.data.get(DaldeVo.auswahlIndex).setZusammenarbeit("15");
                            }else if (feld ==25) {
                                DaldeVo.data.get(DaldeVo.auswahlIndex).setZusammenarbeit("20");
                            }
                            // Same recount-then-publish order as the deselect path, run after the
                            // new value is stored so the total includes it.
                            punkteAktualisieren.punkteZaehler();
                            SampleController.punkteStatus.set(SampleController.punkte);
                            
                        }
                
        }
