/*
 * Builds scenes from FXML files chosen by a key and shows them on one shared stage. getScene loads
 * the matching FXML, wraps its root in a Group inside a new Scene, adds oberflaeche.css and pushes
 * the scene onto this instance's stack. The stage lives in the static primaryZwischen: DaldeVo
 * stores it with modus 1, and setScene fetches it with modus 0 before showing the new scene. Each
 * instance keeps its own stack, so returnToPreviousScene sees only scenes created by that
 * instance.
 */
package daldevo;

import java.io.IOException;
import java.util.Stack;

import javafx.fxml.FXMLLoader;
import javafx.scene.Group;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.stage.Stage;

//Szenen-Verwaltung über den Stack

public class ScenesSwitch 
{

    /**
     * Per-instance history; a new ScenesSwitch starts with an empty stack.
     */
    private Stack<Scene> scenes = new Stack<>();
    private Stage primaryStage;
    /**
     * Static, so one stage stored in DaldeVo.start is visible to every later instance.
     */
    public static Stage primaryZwischen;
    
    private Paint red;
    private Paint black;
    
    Group grX = new Group();
    
    public ScenesSwitch() {
    }
    
    /**
     * modus 1 stores the given stage. modus 0 copies the stored stage into this instance. Any
     * other value changes nothing. The stored stage is always returned.
     */
    public Stage stageMerkenOderHolen(Stage primaryStage , int modus)
    {
        // this.primaryZwischen refers to the static field, so the stored stage is shared by all
        // instances.
        if (modus == 1) {
            this.primaryZwischen = primaryStage;
        }
        else if (modus == 0) {
            // Reassigning the parameter does not change the caller's reference; only
            // this.primaryStage is updated.
            primaryStage = this.primaryZwischen;
            this.primaryStage = primaryStage;
        }
        return this.primaryZwischen;
    }
    
    //Herzstück der ScenesSwitch Klasse
    //Das FXML-GUI wird in eine Group gelegt, diese wieder in eine Scene -> setScene()
    public Scene getScene(String choice) throws IOException
    {
        Scene scene = null;
        
        // Keys are matched exactly and case-sensitively. An unknown key leaves scene null, and
        // that null is returned. A null choice throws NullPointerException here.
        if (choice.equals("LBFORM")) 
        {
            Group gr = new Group();
            // getResource resolves relative to the daldevo package. FXMLLoader.load also runs the
            // controller's initialize, so a screen's setup happens during this call.
            Parent root2 = FXMLLoader.load(getClass().getResource("Sample.fxml"));
            gr.getChildren().add(root2);
            scene = createNewScene(gr);
            String cssURL = this.getClass().getResource("oberflaeche.css").toExternalForm();
            scene.getStylesheets().add(cssURL);
            scenes.push(scene);
        }
        
        if (choice.equals("ZENTRUM")) 
        {
            Group gr = new Group();
            Parent root3 = FXMLLoader.load(getClass().getResource("Zentrum.fxml"));
            gr.getChildren().add(root3);
            scene = createNewScene(gr);
            String cssURL = this.getClass().getResource("oberflaeche.css").toExternalForm();
            scene.getStylesheets().add(cssURL);
            scenes.push(scene);
        }
        
        if (choice.equals("AXSTY")) 
        {
            Group gr = new Group();
            Parent root4 = FXMLLoader.load(getClass().getResource("aXsty.fxml"));
            gr.getChildren().add(root4);
            scene = createNewScene(gr);
            String cssURL = this.getClass().getResource("oberflaeche.css").toExternalForm();
            scene.getStylesheets().add(cssURL);
            scenes.push(scene);
        }
        
        if (choice.equals("INDIVANLEG")) 
        {
            Group gr = new Group();
            Parent root5 = FXMLLoader.load(getClass().getResource("IndividuellmitAdd.fxml"));
            gr.getChildren().add(root5);
            scene = createNewScene(gr);
            String cssURL = this.getClass().getResource("oberflaeche.css").toExternalForm();
            scene.getStylesheets().add(cssURL);
            scenes.push(scene);
        }
        
        if (choice.equals("EXPIMP")) 
        {
            Group gr = new Group();
            Parent root6 = FXMLLoader.load(getClass().getResource("ExportImportZentrum.fxml"));
            gr.getChildren().add(root6);
            scene = createNewScene(gr);
            String cssURL = this.getClass().getResource("oberflaeche.css").toExternalForm();
            scene.getStylesheets().add(cssURL);
            scenes.push(scene);
        }
       return scene;
    }
    
    private Scene createNewScene(Group sceneContent)
    {
       Scene newScene = new Scene(sceneContent);
       return newScene;
    }
    public void setScene(String choice) throws IOException
    {
        Scene scene = getScene(choice);
        // Fills primaryStage from the static slot. If DaldeVo.start has not stored the stage,
        // primaryStage stays null and the next line throws.
        stageMerkenOderHolen(primaryStage, 0);
        primaryStage.setScene(scene);
        primaryStage.show();
        // Only ZENTRUM gets a fill; the other scenes keep the Scene default.
        if (choice.equals("ZENTRUM"))           //Hintergrundfarbe der Zentrum-Szene
        {
            scene.setFill(Color.OLIVEDRAB);
        }
    }

    public void returnToPreviousScene()
    {
        // pop drops the current scene and peek shows the one before it. This needs at least two
        // scenes on this instance's stack; otherwise Stack throws EmptyStackException.
        scenes.pop();
        primaryStage.setScene(scenes.peek());
    }

    public void returnToSplashScreen() throws IOException
    {
       // After the clear, LBFORM is the only scene on the stack.
       scenes.clear(); //remove all scenes
       setScene("LBFORM");
    }
}
