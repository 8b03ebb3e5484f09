/*
 * Saves the shared list DaldeVo.data to one binary file and loads it back into that list. Each
 * Person is stored as eleven consecutive writeUTF strings with no header or count, so reading
 * depends on the same field order and stops at end of file. Failures are only logged or printed,
 * and neither method reports them to its caller.
 */
package daldevo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Writes every entry of DaldeVo.data to a binary file as length-prefixed UTF
 * strings, and reads them back.
 */
public class Speichern {
        
        /**
         * Relative to the working directory; if the data folder does not exist, opening either
         * stream fails with FileNotFoundException.
         */
        Path pfadLB = FileSystems.getDefault().getPath("data/beurteilungen");

    public Speichern() {
    }
    
    public void reinInLBFile() {
        DataOutputStream reinInFile = null;
        try 
        {
            // FileOutputStream truncates an existing file, so after a successful run the file
            // holds exactly the current list.
            reinInFile = new DataOutputStream(new FileOutputStream(pfadLB.toString()));            
            try 
            {
                // The field order here is the file format; the reader passes the strings to the
                // Person constructor in read order, so both must agree.
                for(Person pers:DaldeVo.data) {
                    reinInFile.writeUTF(pers.getLetzteLB());
                    reinInFile.writeUTF(pers.getNachname());
                    reinInFile.writeUTF(pers.getVorname());
                    reinInFile.writeUTF(pers.getPersonalnummer());
                    reinInFile.writeUTF(pers.getPunkte());
                    reinInFile.writeUTF(pers.getEffizienz());
                    reinInFile.writeUTF(pers.getQualitaet());
                    reinInFile.writeUTF(pers.getPersonEinsatz());
                    reinInFile.writeUTF(pers.getMethodArbeit());
                    reinInFile.writeUTF(pers.getZusammenarbeit());
                    reinInFile.writeUTF(pers.getAllgemein());
                }
            } 
            catch (IOException ex) {Logger.getLogger(Speichern.class.getName()).log(Level.SEVERE, null, ex);}
        }
        catch (FileNotFoundException ex) {Logger.getLogger(Speichern.class.getName()).log(Level.SEVERE, null, ex);}
        finally 
        {
            // The null check covers a failed open, where there is no stream to close.
            try {
                if (reinInFile != null)
                    reinInFile.close();
            } catch (IOException ex) {Logger.getLogger(Speichern.class.getName()).log(Level.SEVERE, null, ex);}
        }
    }
       
    /**
     * Adds to DaldeVo.data without clearing it, so loading into a filled list duplicates entries.
     */
    public void rausAusLBFile() {
        DataInputStream rausAusFile = null;   
        try 
        {
            rausAusFile = new DataInputStream(new FileInputStream(pfadLB.toString()));
            
            // Liest Datensaetze, bis das Dateiende erreicht ist
            while(true)
            {
                // Java evaluates arguments left to right, so the eleven reads follow file order.
                // If the file ends inside a record, EOFException skips the constructor and that
                // partial record is dropped.
                DaldeVo.data.add(new Person(rausAusFile.readUTF(),rausAusFile.readUTF(),rausAusFile.readUTF(),rausAusFile.readUTF()
                ,rausAusFile.readUTF(),rausAusFile.readUTF(),rausAusFile.readUTF(),rausAusFile.readUTF(),rausAusFile.readUTF()
                ,rausAusFile.readUTF(),rausAusFile.readUTF()));
            }            
        }
        catch (java.io.EOFException eof) {System.out.println(" >> Normal program termination.");}            
        catch (java.io.FileNotFoundException noFile) {System.err.println("File not found! " + noFile);}
        catch (java.io.IOException io) {System.err.println("I/O error occurred: " + io);}
        catch (Throwable anything) {System.err.println("Abnormal exception caught !: "+anything);}
        finally 
        {   
            try {
                if (rausAusFile != null)
                    rausAusFile.close();
            } 
            catch (java.io.IOException ignored) {}
        }
    }
}
