/*
 * Prints an AnchorPane through a JavaFX PrinterJob after the user confirms the print dialog, and
 * first re-enables SampleController.apBeurtlfxid.
 */
package daldevo;

import java.io.IOException;

import javafx.print.PrinterJob;
import javafx.scene.layout.AnchorPane;

public class LBprinter {

    public void printstartButton2(AnchorPane apLBogen2fxid) throws IOException{
	PrinterJob job = PrinterJob.createPrinterJob();
        // createPrinterJob returns null when no printer is available; the short circuit then skips
        // the dialog.
        boolean ok = job != null && job.showPrintDialog(null);
	if(ok && job != null){
	    SampleController.apBeurtlfxid.setMouseTransparent(false);
	    SampleController.apBeurtlfxid.setOpacity(1.0);
	    boolean success = job.printPage(apLBogen2fxid);
	    // The job is ended only when printPage reports success.
	    if (success) {
                job.endJob();
            }
	}
    }
}
