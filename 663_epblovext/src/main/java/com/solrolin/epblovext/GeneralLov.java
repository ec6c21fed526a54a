/*
 * Backs a list-of-values dialog whose preparation and query are chosen by a configured LOV id. The
 * constructor stores the charset, org, location, LOV id and a leading parameter, then has
 * GeneralPreparationDispatcher prepare the dialog for that id and charset. Later, getQueryString
 * passes the same id, org and location to GeneralQueryDispatcher, with the leading parameter first
 * and any extra parameters added since. Failures in either step are logged and handed to the
 * exception messenger instead of being thrown.
 */
package com.solrolin.epblovext;

import com.bririren.trans.CGlobal;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Frame;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class GeneralLov extends AbstractLov {
    
    private String charset;
    private String specifiedOrgId;
    private String specifiedLocId;
    private String specifiedLovId;
    private String specifiedParam;
    
    @Override
    public String getLovId() {
        // Returns the same id that drives both preparation and query lookup.
        return getSpecifiedLovId();
    }
    
    /**
     * Returns null instead of throwing when the id is blank or the dispatcher fails, so callers
     * must check for null.
     */
    public String getQueryString() {
        try {
            // A null, empty or whitespace-only id is rejected before any lookup is attempted.
            if (specifiedLovId==null||specifiedLovId.trim().length()==0) {
                throw new IllegalArgumentException ("Must specify the \"lovId\"");
            }
            
            // the specified parameter comes first, followed by the other parameters
            String[] params = new String[1+otherPrameters.size()];
            // Example: leading parameter "X" with extra parameters "A" and "B" gives
            // {"X","A","B"}. With no extras the array has one element, which may itself be null.
            params[0] = specifiedParam;
            for (int i=0; i<otherPrameters.size(); i++) {
                String otherParameter = otherPrameters.get(i);
                params[i+1]=otherParameter;
            }
            String query = GeneralQueryDispatcher.getQuery(specifiedLovId, specifiedOrgId, specifiedLocId, params);
            return query;
        } catch (Throwable throwable) {
            // The failure is logged at the globally configured level, then passed to the exception
            // messenger.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        } 
    }
        
    /**
     * Each position accessor returns null when no record is selected; otherwise it casts one
     * element of the selected record, and a non-String element fails the cast. Position 1 reads
     * index 0, 2 reads index 2, 3 reads index 3 and 4 reads index 1.
     */
    public String getValueAtPosition1() {
        return (String)(String)(getSelectedRecordVector()==null?null:getSelectedRecordVector().get(0));
    }
    
    public String getValueAtPosition2(){
        return (String)(String)(getSelectedRecordVector()==null?null:getSelectedRecordVector().get(2));
    }
    
    public String getValueAtPosition3(){
        return (String)(String)(getSelectedRecordVector()==null?null:getSelectedRecordVector().get(3));
    }
    
    public String getValueAtPosition4(){
        return (String)(String)(getSelectedRecordVector()==null?null:getSelectedRecordVector().get(1));
    }
    
    /**
     * Extra parameters stay in place across queries until cleared, so clear them before adding a
     * new set.
     */
    public void clearOtherParameters () {
            otherPrameters.clear();
    }
    
    public void addOtherPrameter (String otherPrameter) {
        otherPrameters.add(otherPrameter);
    }
    
    private void divertPreparation () {
        try {
            if (specifiedLovId==null||specifiedLovId.trim().length()==0) {
                throw new IllegalArgumentException ("Must specify the \"lovId\"");
            } 
            // Any failure here is logged and reported but not rethrown, so construction still
            // completes.
            GeneralPreparationDispatcher.prepare(this, specifiedLovId, charset);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Extra query parameters, in insertion order. Field initialisers run after super returns and
     * before the constructor body, so this list already exists when preparation runs.
     */
    private final List<String> otherPrameters = new ArrayList<String>();

    /**
     * Delegates with online set to false.
     */
    public GeneralLov(java.awt.Frame parent, boolean modal, 
            String charset, String specifiedOrgId, String specifiedLocId, String specifiedLovId, String specifiedParaId) {
        this(parent, modal, charset, specifiedOrgId, specifiedLocId, specifiedLovId, specifiedParaId, false);
    }    

    public GeneralLov(java.awt.Frame parent, boolean modal, 
            String charset, String specifiedOrgId, String specifiedLocId, String specifiedLovId, String specifiedParam, boolean online) {
        super(parent, modal, online);
        
        this.charset = charset;
        this.specifiedOrgId = specifiedOrgId;
        this.specifiedLocId = specifiedLocId;
        this.specifiedLovId = specifiedLovId;
        this.specifiedParam = specifiedParam;
        
        // Runs last so the dispatcher sees every field already assigned.
        divertPreparation();
    }
    
    //Getters and Setter of the variables
    public String getCharset()  {
        return this.charset;
    }
    
    /**
     * Preparation ran once in the constructor, so a new charset here does not prepare the dialog
     * again.
     */
    public void setCharset(String charset) {
        this.charset = charset;
    }
    
    public String getSpecifiedLocId() {
        return this.specifiedLocId;
    }
    
    public void setSpecifiedLocId(String specifiedLocId) {
        this.specifiedLocId = specifiedLocId;
    }
    
    public String getSpecifiedLovId() {
        return this.specifiedLovId;
    }
    
    /**
     * Only getQueryString and getLovId see a new id; the preparation done in the constructor keeps
     * the old one.
     */
    public void setSpecifiedLovId(String specifiedLovId) {
        this.specifiedLovId = specifiedLovId;
    }
    
    public String getSpecifiedOrgId() {
        return this.specifiedOrgId;
    }
    
    public void setSpecifiedOrgId(String specifiedOrgId) {
        this.specifiedOrgId = specifiedOrgId;
    }
    
    public String getSpecifiedParaId() {
        return this.specifiedParam;
    }
    
    public void setSpecifiedParaId(String specifiedParaId) {
        this.specifiedParam = specifiedParaId;
    }
    /**
     * Standalone check: sets the shared session globals the dialog relies on, opens it for one LOV
     * id, then prints the last element of the chosen record and its class. The system properties
     * epb.ap.wsdl and epb.trans.wsdl override the default service addresses.
     */
    public static void main(String[] args) {
        EpbWebServiceConsumer.redirect(System.getProperty("epb.ap.wsdl", "http://localhost:8080/EPB_AP_EPB/EPB_AP?wsdl"));

		CGlobal.m_DB_ID = "EPB";
		EpbSharedObjects.setDbType(1);
		EpbSharedObjects.setSiteNum("1");

		EpbSharedObjects.setOrgId("01");
		EpbSharedObjects.setLocId("01");
		EpbSharedObjects.setUserId("Admin");
		EpbSharedObjects.setCharset("eng");
		EpbSharedObjects.setHomeName("EPB");
		EpbSharedObjects.setTransferWsdl(System.getProperty("epb.trans.wsdl", "http://localhost:8080/EPB_TRANS_EPB/EPB_TRANS?wsdl"));
		EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPB\\Shell"));
        EpbSharedObjects.setMaxLineNumberForPage(5);

        GeneralLov glov = new GeneralLov(EpbSharedObjects.getShellFrame(), true, "eng", "01", "01", "CRMOPP", "", false);
        glov.setVisible(true);

        // The record is read only after setVisible returns; its last element is taken at index
        // size minus one.
        Object o = glov.getSelectedRecordVector().get(glov.getSelectedRecordVector().size() - 1);
        System.out.println(o);
        System.out.println(o.getClass());

    }
}
