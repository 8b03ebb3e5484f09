/*
 * Starts the JavaFX application and sets up state that other screens share through static fields.
 * start first empties the shared person list and calls Speichern.rausAusLBFile, then sizes an
 * undecorated stage to the primary screen. It installs listeners that keep the static stage size
 * current and re-center the current scene's content. Finally it loads the "ZENTRUM" scene through
 * ScenesSwitch and stores the stage in ScenesSwitch's static slot, so later ScenesSwitch instances
 * can switch scenes on it. ExportImportZentrumController reads primaryStageWidth and
 * primaryStageHeight when it lays out its pane.
 */
package daldevo;

import java.util.Stack;

import javafx.application.Application;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.geometry.Rectangle2D;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.paint.Color;
import javafx.stage.Screen;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class DaldeVo extends Application
{

    private Stack<Scene> scenes = new Stack<>();
    private Stage primaryStage;
    private Stage primaryZwischen;
    
    ScenesSwitch szenenWechsel = new ScenesSwitch();
    
    //Personendaten
    public static ObservableList<Person> data = FXCollections.observableArrayList();
    public static String vorigeSeite = ""; 
    public static String vorigeSeite2 = ""; 
    public static int rgMAgruppe = 0; 
    public static String rgMerkmal = ""; 
    public static int rgZeile = 0; 
    public static String rgPersNr = ""; 

    
    Screen screen; 
    Rectangle2D bounds;
    
    /**
     * Last known stage size, written by start and by the resize listeners, and read by controllers
     * such as ExportImportZentrumController.initialize.
     */
    static double primaryStageWidth = 0.0;
    static double primaryStageHeight = 0.0;
    
    /**
     * Stage size minus a 20 px margin, floored at 1310 x 800 by the listeners; used to center the
     * 1300 x 800 content.
     */
    double bereinprimaryStageWidth = 0.0;
    double bereinprimaryStageHeight = 0.0;
    
    static int auswahlIndex = 0;
    
    static boolean lbGeaendert = false;
    
    
    public static void main(String[] args) {
        Application.launch(DaldeVo.class, args);
    }


    @Override
    public void start(Stage primaryStage) throws Exception 
    {
        // Empties the list before rausAusLBFile runs, so nothing from before the file read stays
        // in it.
        data.clear();
        Speichern personenVonDateiHolen = new Speichern(); 
        personenVonDateiHolen.rausAusLBFile();
        
        this.primaryStage = primaryStage;
        primaryStage.setTitle("aXsty");
        // initStyle is only allowed before the stage is first shown, so it has to come before
        // show().
        primaryStage.initStyle(StageStyle.UNDECORATED);     //ohne Rahmen der Anwendung
        
        screen = Screen.getPrimary();
        bounds = screen.getVisualBounds();
        
        // Visual bounds leave out areas such as a taskbar, so the stage fills the usable screen
        // area.
        primaryStage.setX(bounds.getMinX());
        primaryStage.setY(bounds.getMinY());
        primaryStage.setWidth(bounds.getWidth());
        primaryStageWidth = bounds.getWidth();
        
        primaryStage.setHeight(bounds.getHeight());
        primaryStageHeight = bounds.getHeight();
        
        // Example: width 1600 gives 1580, so layoutX = (1580 - 1300) / 2 = 140; width 1200 is
        // floored to 1310, so layoutX = 5. Child 0 of the root is the FXML content that
        // ScenesSwitch wraps in a Group. The listener is added after setWidth, so that first
        // resize does not fire it while getScene() is still null.
        ChangeListener stageChangeWidth = new ChangeListener<Number>() {
        @Override
        public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue) {
                primaryStageWidth = newValue.doubleValue();
                if (newValue.doubleValue() >= 1330) {
                    bereinprimaryStageWidth = newValue.doubleValue() - 20;
                }
                else {
                    bereinprimaryStageWidth = 1310.0;
                }
                primaryStage.getScene().getRoot().getChildrenUnmodifiable().get(0).setLayoutX((bereinprimaryStageWidth - 1300.0) / 2);                
            }
        }; 
        primaryStage.widthProperty().addListener(stageChangeWidth);
          
        // Example: height 900 gives 880, so layoutY = 40; any height below 830 is floored to 800,
        // so layoutY = 0.
        ChangeListener stageChangeHeight = new ChangeListener<Number>() {
        @Override
        public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue) {
                primaryStageHeight = newValue.doubleValue();
                if (newValue.doubleValue() >= 830) {
                    bereinprimaryStageHeight = newValue.doubleValue() - 20;
                }
                else {
                    bereinprimaryStageHeight = 800.0;
                }
                primaryStage.getScene().getRoot().getChildrenUnmodifiable().get(0).setLayoutY((bereinprimaryStageHeight - 800.0) / 2);                
            }
        }; 
        primaryStage.heightProperty().addListener(stageChangeHeight);
  
        Scene scene = szenenWechsel.getScene("ZENTRUM"); 
        // modus 1 stores the stage in the static ScenesSwitch.primaryZwischen, so later
        // ScenesSwitch instances can fetch it with modus 0.
        primaryZwischen = szenenWechsel.stageMerkenOderHolen(primaryStage, 1);     //Stage für spätere Szenenwechsel merken
        // getScene does not set a fill, so the ZENTRUM colour is applied here, as
        // ScenesSwitch.setScene does for later switches.
        scene.setFill(Color.OLIVEDRAB);
        primaryStage.setScene(scene);
        primaryStage.show();
       
    }

    
}
