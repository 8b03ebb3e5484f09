/*
 * Row holder with seven string values, each wrapped in a SimpleStringProperty. These are the same
 * assessment fields as Person, but without names, personnel number or the general remark. The
 * constructor fills every property, and each getter and setter reads or writes one property's
 * value.
 */
package daldevo;

import javafx.beans.property.SimpleStringProperty;

public class LBPrinterAnsichtDB {
    
    /**
     * The property objects are final and stay the same; only their values change, through the
     * setters.
     */
    private final SimpleStringProperty letzteLB;
    private final SimpleStringProperty punkte;
    private final SimpleStringProperty effizienz;
    private final SimpleStringProperty qualitaet;
    private final SimpleStringProperty personEinsatz;
    private final SimpleStringProperty methodArbeit;
    private final SimpleStringProperty zusammenarbeit;
    
    /**
     * Arguments are positional Strings, so swapping two of them compiles and silently stores
     * values in the wrong fields. Nothing is validated.
     */
    public LBPrinterAnsichtDB(String pLetztLB,String pPkt,String pEff,String pQuali,String pPersEin,String pMeth,String pZusa) {
        this.letzteLB = new SimpleStringProperty(pLetztLB);
        this.punkte = new SimpleStringProperty(pPkt);
        this.effizienz = new SimpleStringProperty(pEff);
        this.qualitaet = new SimpleStringProperty(pQuali);
        this.personEinsatz = new SimpleStringProperty(pPersEin);
        this.methodArbeit = new SimpleStringProperty(pMeth);
        this.zusammenarbeit = new SimpleStringProperty(pZusa);
    }
    
    public String getLetzteLB(){
    return letzteLB.get();
    }
    
    public void setLetzteLB(String pLetztLB) {
            letzteLB.set(pLetztLB);
    }
    
    public String getPunkte(){
    return punkte.get();
    }
    
    public void setPunkte(String pPkt) {
            punkte.set(pPkt);
    }
    
    public String getEffizienz(){
    return effizienz.get();
    }
    
    public void setEffizienz(String pEff) {
            effizienz.set(pEff);
    }
    
    public String getQualitaet(){
    return qualitaet.get();
    }
    
    public void setQualitaet(String pQuali) {
            qualitaet.set(pQuali);
    }
    
    public String getPersonEinsatz(){
    return personEinsatz.get();
    }
    
    public void setPersonEinsatz(String pPerEin) {
            personEinsatz.set(pPerEin);
    }
    
    public String getMethodArbeit(){
    return methodArbeit.get();
    }
    
    public void setMethodArbeit(String pMeth) {
            methodArbeit.set(pMeth);
    }
    
    public String getZusammenarbeit(){
    return zusammenarbeit.get();
    }
    
    public void setZusammenarbeit(String pZusa) {
            zusammenarbeit.set(pZusa);
    }
}
