/*
 * Controller for the AXSTY page: it centers its 1300 by 800 root pane using the same clamped stage
 * size as the start screen. It leaves for the ZENTRUM page as soon as the pointer enters a region.
 */
package daldevo;

import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Region;

public class axstyController implements Initializable {

    @FXML
    private AnchorPane apAxtyfxid;
    
    @FXML
    private Region regSpObenfxid;
    
    double bereinprimaryStageWidth = 0;
    double bereinprimaryStageHeight = 0;

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        
        // A stage 1500 wide gives 1480 and layoutX 90; below a width of 1330 or a height of 860,
        // the offsets fall back to 5 and 0.
        if(DaldeVo.primaryStageWidth >= 1330)
            bereinprimaryStageWidth = DaldeVo.primaryStageWidth - 20;
        else
            bereinprimaryStageWidth = 1310;
        
        apAxtyfxid.setLayoutX((bereinprimaryStageWidth - 1300)/2);
        
        if(DaldeVo.primaryStageHeight >= 860)
            bereinprimaryStageHeight = DaldeVo.primaryStageHeight - 20;
        else
            bereinprimaryStageHeight = 800;
        
        apAxtyfxid.setLayoutY((bereinprimaryStageHeight - 800)/2);
        

        // Fires on mouse entry, not on a click, so merely moving the pointer across this region
        // switches scenes.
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
    
}
