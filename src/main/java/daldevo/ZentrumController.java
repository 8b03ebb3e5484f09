/*
 * Drives the central start screen: initialize centers the fixed-size root pane in the primary
 * stage, builds an animated logo panel in a stack pane, and attaches click handlers that switch
 * scenes through ScenesSwitch.setScene with a page key. FXMLLoader injects the @FXML fields before
 * calling initialize, so each field used there needs a matching fx:id. Some handlers first write
 * DaldeVo.vorigeSeite, the shared marker of the page being left.
 */
package daldevo;

import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.animation.Animation;
import javafx.animation.SequentialTransition;
import javafx.animation.TranslateTransition;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.util.Duration;

public class ZentrumController implements Initializable {
    
    /**
     * Injected by FXMLLoader from the element with the same fx:id, and available from initialize
     * on.
     */
    @FXML
    private AnchorPane apZentfxid;
    
    @FXML
    private Button buzentAuswAfxid;
    
    @FXML
    private Button buzentAuswExImpfxid;

    @FXML
    private Button buZentExitfxid;

    @FXML
    private Button buZeLBfxid;    
    
    @FXML
    private Button buZeMAfxid;
    
    @FXML
    private Button buZeRgIstfxid;

    @FXML
    private Button buZeRgSollfxid;

    @FXML
    private Button buZeKribifxid;
    

    /**
     * Host for the panel built in aXstyButton; a click anywhere on it opens the AXSTY page.
     */
    @FXML
    private StackPane spaZEaXstyfxid;
    
    @FXML
    private Pane paZEaXstyfxid;

    
    /**
     * Stage size reduced by 20 and clamped to a minimum, used only to center the root pane.
     */
    double bereinprimaryStageWidth = 0;
    double bereinprimaryStageHeight = 0;
            
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        
        // Centers a pane 1300 wide: a stage 1500 wide gives 1480 and layoutX 90, while anything
        // under 1330 gives 1310 and layoutX 5.
        if(DaldeVo.primaryStageWidth >= 1330)
            bereinprimaryStageWidth = DaldeVo.primaryStageWidth - 20;
        else
            bereinprimaryStageWidth = 1310;
        
        apZentfxid.setLayoutX((bereinprimaryStageWidth - 1300)/2);
        
        // The same rule is applied for a height of 800: 1000 gives 980 and layoutY 90, while
        // anything under 860 gives 800 and layoutY 0, so layoutY jumps from 0 to 20 at 860.
        if(DaldeVo.primaryStageHeight >= 860)
            bereinprimaryStageHeight = DaldeVo.primaryStageHeight - 20;
        else
            bereinprimaryStageHeight = 800;
        
        apZentfxid.setLayoutY((bereinprimaryStageHeight - 800)/2);
        
        aXstyButton();
        
        // Wechsel zur Export-/Import-Seite
        buzentAuswExImpfxid.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                ScenesSwitch szenenWechsel = new ScenesSwitch();
                try {
                    szenenWechsel.setScene("EXPIMP");
                } catch (IOException ex) {
                    Logger.getLogger(ZentrumController.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });      
        
        buZentExitfxid.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                    // Ends the JVM at once; this handler itself writes nothing to disk.
                    System.exit(0);
                }
        });    
        
        buZeLBfxid.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                    // Recorded before switching so the target page can read where it was opened
                    // from.
                    DaldeVo.vorigeSeite = "ZENTRUM";
                    ScenesSwitch szenenWechsel = new ScenesSwitch();
                try {
                    szenenWechsel.setScene("LBFORM");
                } catch (IOException ex) {
                    Logger.getLogger(ZentrumController.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }); 
        
        buZeMAfxid.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                    DaldeVo.vorigeSeite = "ZENTRUM";
                    ScenesSwitch szenenWechsel = new ScenesSwitch();
                try {
                    szenenWechsel.setScene("INDIVANLEG");
                } catch (IOException ex) {
                    Logger.getLogger(ZentrumController.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }); 
        
        spaZEaXstyfxid.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                    // Unlike the two handlers above, this stores the target's own key, not
                    // ZENTRUM.
                    DaldeVo.vorigeSeite = "AXSTY";
                    ScenesSwitch szenenWechsel = new ScenesSwitch();
                try {
                    szenenWechsel.setScene("AXSTY");
                } catch (IOException ex) {
                    Logger.getLogger(ZentrumController.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }); 
   
    }
    

    
    /**
     * Builds a logo-and-text panel over a column of service labels and puts both into
     * spaZEaXstyfxid; a TranslateTransition sequence then moves only the logo panel vertically.
     */
    public void aXstyButton() {
        
        // getResourceAsStream returns null when the GIF is not on the classpath, and the Image
        // constructor then throws NullPointerException, aborting initialize.
        Image imageBarIcon = new Image(getClass().getResourceAsStream("/daldevo/image007.gif"));
                
        ImageView ivAXlogo2 = new ImageView();
        ivAXlogo2.setImage(imageBarIcon);
        ivAXlogo2.setFitHeight(70); 
        ivAXlogo2.setFitWidth(70);
        

        Label lbaXsty4 = new Label("Entgeltsysteme");           
            lbaXsty4.getStyleClass().addAll("axLabel2");

        Label lbaXsty5 = new Label("Lean-Organisation");           
            lbaXsty5.getStyleClass().addAll("axLabel2");
            
        Label lbaXsty6 = new Label("Prozessverbesserung");           
            lbaXsty6.getStyleClass().addAll("axLabel2");
            
        Label lbaXsty7 = new Label("Arbeitszeitmodelle");           
            lbaXsty7.getStyleClass().addAll("axLabel2");
        
        Label lbaXsty8 = new Label("ERA-Tarif-BV");           
            lbaXsty8.getStyleClass().addAll("axLabel2");
      
        Label lbaXsty9 = new Label("Demografieberatung");           
            lbaXsty9.getStyleClass().addAll("axLabel2");
            
        // This column is added first to the stack below, so it is drawn beneath the sliding panel.
        VBox vbaXsty2 = new VBox();    
            vbaXsty2.setAlignment(Pos.CENTER);
            vbaXsty2.getChildren().addAll(lbaXsty4,lbaXsty5,lbaXsty6,lbaXsty7,lbaXsty8,lbaXsty9);
            
        Label lbaXsty1 = new Label("Consultix");           
            lbaXsty1.getStyleClass().addAll("axLabel1");

        Label lbaXsty2 = new Label("Arbeitswissenschaft");           
            lbaXsty2.getStyleClass().addAll("axLabel2");

        Label lbaXsty3 = new Label("Beratung und Seminare");           
            lbaXsty3.getStyleClass().addAll("axLabel2");
        
        
        VBox vbaXsty = new VBox();
            vbaXsty.setAlignment(Pos.CENTER_LEFT);
            
            vbaXsty.getChildren().addAll(lbaXsty1,lbaXsty2,lbaXsty3);
        
        HBox hbaXsty = new HBox();    
            hbaXsty.setAlignment(Pos.CENTER);
            hbaXsty.setSpacing(7); 
            
            hbaXsty.getChildren().addAll(ivAXlogo2, vbaXsty);            

            hbaXsty.getStyleClass().addAll("hbslide");
        
        StackPane spaGrAxsty = new StackPane();
        
        spaGrAxsty.getChildren().addAll(hbaXsty);
        // StackPane draws later children on top, so spaGrAxsty covers vbaXsty2; swapping the order
        // would hide the moving panel behind the labels.
        spaZEaXstyfxid.getChildren().addAll(vbaXsty2,spaGrAxsty);
                
        // One forward pass in translateY runs from 100 to -70 and back to 100 over 10 s, then from
        // 100 to -100 in 5 s, from -100 to 0 in 5 s, and holds at 0 for 5 s: 25 s in all.
        TranslateTransition mmmAX0 = new TranslateTransition(Duration.millis(5000), spaGrAxsty);   
        mmmAX0.setFromY(100);
        mmmAX0.setToY(-70);
        mmmAX0.setCycleCount(2);
        mmmAX0.setAutoReverse(true);
                
        TranslateTransition mmmAX1 = new TranslateTransition(Duration.millis(5000), spaGrAxsty);   
        mmmAX1.setFromY(100);
        mmmAX1.setToY(-100);
        mmmAX1.setCycleCount(1);
        mmmAX1.setAutoReverse(false);        
        
        TranslateTransition mmmAX2 = new TranslateTransition(Duration.millis(5000), spaGrAxsty);   
        mmmAX2.setFromY(-100);
        mmmAX2.setToY(0);
        mmmAX2.setCycleCount(1);
        mmmAX2.setAutoReverse(false);
        
        TranslateTransition mmmAX3 = new TranslateTransition(Duration.millis(5000), spaGrAxsty);   
        mmmAX3.setFromY(0);
        mmmAX3.setToY(0);
        mmmAX3.setCycleCount(1);
        mmmAX3.setAutoReverse(false);        
        

        // Five cycles with autoReverse alternate forward and backward passes, about 125 s in
        // total; the fifth cycle runs forward, so the panel comes to rest at translateY 0.
        SequentialTransition seqmmmAX = new SequentialTransition(mmmAX0, mmmAX1, mmmAX2, mmmAX3);     
        seqmmmAX.setAutoReverse(true);
        seqmmmAX.setCycleCount(5);
        seqmmmAX.play();
        
        
    }

}
