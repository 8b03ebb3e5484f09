/*
 * Value holder for one person with eleven text fields. Each field sits in its own
 * SimpleStringProperty, and plain getters and setters read and write the property values. The
 * constructor takes all eleven values in field order.
 */
package daldevo;

import javafx.beans.property.SimpleStringProperty;

/**
 * One person record, held in DaldeVo.data. Every field is a String property,
 * numeric ones included, so no type or range is enforced here.
 */
public class Person {
    
    /**
     * Final references: the property objects never change, only their values. No xxxProperty()
     * accessor exists, so code outside this class can read and set values but cannot bind to these
     * properties.
     */
    private final SimpleStringProperty letzteLB;
    private final SimpleStringProperty nachname;
    private final SimpleStringProperty vorname;
    private final SimpleStringProperty personalnummer;
    private final SimpleStringProperty punkte;
    private final SimpleStringProperty effizienz;
    private final SimpleStringProperty qualitaet;
    private final SimpleStringProperty personEinsatz;
    private final SimpleStringProperty methodArbeit;
    private final SimpleStringProperty zusammenarbeit;
    private final SimpleStringProperty allgemein;
    
    /**
     * Positional String arguments in field order; for example, the second argument becomes
     * nachname and the fourth becomes personalnummer.
     */
    public Person(String pLetztLB,String pNName,String pVName,String pPerNr,String pPkt,String pEff,String pQuali,String pPersEin,String pMeth,String pZusa,String pAllg) {
        this.letzteLB = new SimpleStringProperty(pLetztLB);
        this.nachname = new SimpleStringProperty(pNName);
        this.vorname = new SimpleStringProperty(pVName);
        // Kept as text, so leading zeros survive, and any matching on it is string equality.
        this.personalnummer = new SimpleStringProperty(pPerNr);
        // The score is stored as text; compared as strings, "10" orders before "9".
        this.punkte = new SimpleStringProperty(pPkt);
        this.effizienz = new SimpleStringProperty(pEff);
        this.qualitaet = new SimpleStringProperty(pQuali);
        this.personEinsatz = new SimpleStringProperty(pPersEin);
        this.methodArbeit = new SimpleStringProperty(pMeth);
        this.zusammenarbeit = new SimpleStringProperty(pZusa);
        this.allgemein = new SimpleStringProperty(pAllg);
    }
    
    public String getLetzteLB(){
    return letzteLB.get();
    }
    
    public void setLetzteLB(String pLetztLB) {
            letzteLB.set(pLetztLB);
    }
    
    public String getNachname(){
    return nachname.get();
    }
    
    public void setNachname(String pNName) {
            nachname.set(pNName);
    }
    
    public String getVorname(){
    return vorname.get();
    }
    
    public void setVorname(String pVName) {
            vorname.set(pVName);
    }
    
    public String getPersonalnummer(){
    return personalnummer.get();
    }
    
    public void setPersonalnummer(String pPerNr) {
            personalnummer.set(pPerNr);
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
    
    public String getAllgemein(){
    return allgemein.get();
    }
    
    public void setAllgemein(String pAllg) {
            allgemein.set(pAllg);
    }
    
}
