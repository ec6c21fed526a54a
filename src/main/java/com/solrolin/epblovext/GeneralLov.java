/*
 * A list-of-values dialog whose setup and SQL are both looked up by an LOV id instead of being
 * written into the class. The constructor stores the org, location, LOV id, main parameter and
 * charset. It then hands the dialog to GeneralPreparationDispatcher to be prepared for that id.
 * Later, getQueryString puts the main parameter and any extra parameters added so far into one
 * array and asks GeneralQueryDispatcher for the SQL. Failures in either step are logged and shown
 * to the user instead of thrown, so a caller sees a null query rather than an exception.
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

/**
 * The purpose of <b>GeneralLov</b> is to capsulize the way of getting the
 * result dynamically and to fasten the process of designing LOVs.
 */
public class GeneralLov extends AbstractLov {

    /**
     * Read only by the preparation step in the constructor; setting it afterwards does not prepare
     * the dialog again.
     */
    private String charset;
    private String specifiedOrgId;
    private String specifiedLocId;
    /**
     * Drives both preparation and the query lookup; a null or blank id makes both steps fail with
     * IllegalArgumentException, which is caught and shown.
     */
    private String specifiedLovId;
    /**
     * Always goes into slot 0 of the parameter array, ahead of the extra parameters; it may be
     * null.
     */
    private String specifiedParam;

    @Override
    public String getLovId() {
        return this.getSpecifiedLovId();
    }

    public String getQueryString() {
        try {
            // Checked again here because setSpecifiedLovId can blank the id after the constructor
            // has run.
            if (specifiedLovId == null || specifiedLovId.trim().length() == 0) {
                throw new IllegalArgumentException(
                        "Must specify the \"lovId\"");
            }
            // Example: with specifiedParam "200" and extras ["A", "B"], the array has 1 + 2 slots
            // and ends up as ["200", "A", "B"].
            String[] params = new String[1 + otherPrameters.size()];

            params[0] = specifiedParam;

            for (int i = 0; i < otherPrameters.size(); i++) {
                String otherParameter = otherPrameters.get(i);
                params[i + 1] = otherParameter;
            }
            String query = GeneralQueryDispatcher.getQuery(specifiedLovId, specifiedOrgId, specifiedLocId, params);
            return query;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    public String getValueAtPosition1() {
        // Returns null when nothing is selected, otherwise index 0 of the record cast to String.
        return getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(0);
    }

    public String getValueAtPosition2() {
        // Reads index 2, not 1; index 1 is what getValueAtPosition4 returns.
        return getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(2);
    }

    public String getValueAtPosition3() {
        return getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(3);
    }

    public String getValueAtPosition4() {
        // Reads index 1, so positions 1 to 4 map to record indices 0, 2, 3 and 1.
        return getSelectedRecordVector() == null ? null : (String) getSelectedRecordVector().get(1);
    }

    public void clearOtherParameters() {
        otherPrameters.clear();
    }

    /**
     * Extras pile up in call order until clearOtherParameters and are sent after specifiedParam on
     * every later query.
     */
    public void addOtherPrameter(String otherPrameter) {
        otherPrameters.add(otherPrameter);
    }

    private void divertPreparation() {
        try {
            if (specifiedLovId == null || specifiedLovId.trim().length() == 0) {
                throw new IllegalArgumentException(
                        "Must specify the \"lovId\"");
            }
            // The dispatcher is given this dialog itself along with the id and charset.
            GeneralPreparationDispatcher.prepare(this, specifiedLovId, charset);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * As a field initializer it runs after the superclass constructor and before the rest of the
     * constructor body, so the list exists by the time divertPreparation runs.
     */
    private final List<String> otherPrameters = new ArrayList<>();

    public GeneralLov(Frame parent, boolean modal, String charset,
            String specifiedOrgId, String specifiedLocId,
            String specifiedLovId, String specifiedParaId) {
        // Same as the full constructor with online set to false.
        this(parent, modal, charset, specifiedOrgId, specifiedLocId, specifiedLovId, specifiedParaId, false);
    }

    public GeneralLov(Frame parent, boolean modal, String charset,
            String specifiedOrgId, String specifiedLocId,
            String specifiedLovId, String specifiedParam, boolean online) {
        super(parent, modal, online);
        this.charset = charset;
        this.specifiedOrgId = specifiedOrgId;
        this.specifiedLocId = specifiedLocId;
        this.specifiedLovId = specifiedLovId;
        this.specifiedParam = specifiedParam;
        // All fields are assigned before this call, so preparation sees the values passed in; it
        // runs only here.
        divertPreparation();
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public String getSpecifiedLocId() {
        return specifiedLocId;
    }

    public void setSpecifiedLocId(String specifiedLocId) {
        this.specifiedLocId = specifiedLocId;
    }

    public String getSpecifiedLovId() {
        return specifiedLovId;
    }

    public void setSpecifiedLovId(String specifiedLovId) {
        this.specifiedLovId = specifiedLovId;
    }

    public String getSpecifiedOrgId() {
        return specifiedOrgId;
    }

    public void setSpecifiedOrgId(String specifiedOrgId) {
        this.specifiedOrgId = specifiedOrgId;
    }

    /**
     * The ParaId getter and setter read and write specifiedParam.
     */
    public String getSpecifiedParaId() {
        return specifiedParam;
    }

    public void setSpecifiedParaId(String specifiedParaId) {
        this.specifiedParam = specifiedParaId;
    }

    /**
     * Stand-alone run that fills EpbSharedObjects with fixed session values, taking the web
     * service addresses from system properties when set. It then opens the LOV for one id and
     * parameter and prints the last value of the chosen record and its runtime class.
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
        GeneralLov generalLov = new GeneralLov(EpbSharedObjects.getShellFrame(), true, "eng", "01", "01", "MLVESSEL", "200",false);
        generalLov.setVisible(true);
        Object object = generalLov.getSelectedRecordVector().get(generalLov.getSelectedRecordVector().size() - 1);
        System.out.println(object);
        System.out.println(object.getClass());
    }
}
