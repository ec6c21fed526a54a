package com.solrolin.epblovext;

import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractFilterCollector;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Frame;
import java.io.File;
import java.util.logging.Logger;

/**
 * <p>Title: GeneralFilterCollector</p>
 * <p>Description: A wizard for selecting the returning value(s) from the
 * javax.sql.ResultSet out of a general LOV.</p>
 */
public class GeneralFilterCollector extends AbstractFilterCollector {

    private String charset;
    private String specifiedOrgId;
    private String specifiedLocId;
    private String specifiedLovId;
    private String specifiedParaId;

    public String getLovId() {
        return getSpecifiedLovId();
    }

    /**
     * The string which is sent to DBMS for querying the ResultSet.
     * The LOV Extension Developer should modify this method to suit the need
     * of queries.
     * @return the SQL string without SQL terminator like ";"
     */
    public String getQueryString() {
        try {
            // The LOV ID selects the SQL in GeneralQueryDispatcher. A missing ID is reported, and
            // null is returned.
            if (specifiedLovId == null || specifiedLovId.trim().length() == 0) {
                throw new IllegalArgumentException("Must specify the \"lovId\"");
            }
            //	According to the LOVid to return the corresponding SQL string
            String rtnStr = GeneralQueryDispatcher.getQuery(specifiedLovId,
                    specifiedOrgId,
                    specifiedLocId,
                    specifiedParaId);
            return rtnStr;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    public GeneralFilterCollector(Frame parent, boolean modal, String charset, String specifiedOrgId, String specifiedLocId, String specifiedLovId, String specifiedParaId) {
        this(parent, modal, charset, specifiedOrgId, specifiedLocId, specifiedLovId, specifiedParaId, false);
    }

    public GeneralFilterCollector(Frame parent, boolean modal, String charset, String specifiedOrgId, String specifiedLocId, String specifiedLovId, String specifiedParaId, boolean searchOnlineEnabled) {
        super(parent, modal, searchOnlineEnabled);
        this.charset = charset;
        this.specifiedOrgId = specifiedOrgId;
        this.specifiedLocId = specifiedLocId;
        this.specifiedLovId = specifiedLovId;
        this.specifiedParaId = specifiedParaId;
        try {
            if (this.specifiedLovId == null || this.specifiedLovId.trim().length() == 0) {
                throw new IllegalArgumentException("Must specify the \"lovId\"");
            }
            //initialize the table
            EpbTableModel tm = (EpbTableModel) collectorTable.getModel();
            tm.getDataModel().addDataModelListener(this);

            String queryString = getQueryString();
            if (queryString == null) {
                return;
            }
            // Prepends a CHK_FLG column in the same way as GeneralCollector. "SELECT DISTINCT x
            // FROM t" becomes "SELECT DISTINCT NULL AS CHK_FLG,  x FROM t".
            int selectKeyLen = queryString.toUpperCase().indexOf("SELECT ") + 7;
            String headStr = queryString.substring(0, selectKeyLen);
            String rearStr = queryString.substring(selectKeyLen);
            String convertedQueryString = null;
            // The DISTINCT check ignores case and matches anywhere after the first SELECT,
            // including inside later subqueries, all of which lose the word.
            if (rearStr.toUpperCase().contains("DISTINCT")) {
                convertedQueryString = headStr + "DISTINCT NULL AS CHK_FLG, " + rearStr.replaceAll("(?i)DISTINCT", "");
            } else {
                convertedQueryString = headStr + "NULL AS CHK_FLG, " + rearStr;
            }
            System.out.println("convertedQueryString: " + convertedQueryString);
            tm.query(convertedQueryString);

            // Runs only after a successful query; any earlier failure is caught below and the
            // dialog still opens.
            GeneralPreparationDispatcher.prepare(this, specifiedLovId, charset);

        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

//	Getters and setters
    /**
     * Get the charset that this LOV searching utility based on.
     * @return the charset.
     */
    public String getCharset() {
        return charset;
    }

    /**
     * Set the charset for this LOV searching utility.
     * @param charset the charset
     */
    public void setCharset(String charset) {
        this.charset = charset;
    }

    /**
     * Get the location ID that this LOV searching utility based on.
     * @return the location ID.
     */
    public String getSpecifiedLocId() {
        return specifiedLocId;
    }

    /**
     * Set the location ID for this LOV searching utility.
     * @param specifiedLocId the location ID
     */
    public void setSpecifiedLocId(String specifiedLocId) {
        this.specifiedLocId = specifiedLocId;
    }

    /**
     * Get the LOV ID of this LOV searching utility.
     * @return the LOV ID
     */
    public String getSpecifiedLovId() {
        return specifiedLovId;
    }

    /**
     * Set the LOV ID of this LOV searching utility.
     * @param specifiedLovId the LOV ID
     */
    public void setSpecifiedLovId(String specifiedLovId) {
        this.specifiedLovId = specifiedLovId;
    }

    /**
     * Get the organization ID that this LOV searching utility based on.
     * @return the organization ID
     */
    public String getSpecifiedOrgId() {
        return specifiedOrgId;
    }

    /**
     * Set the organization ID for this LOV searching utility.
     * @param specifiedOrgId organization ID
     */
    public void setSpecifiedOrgId(String specifiedOrgId) {
        this.specifiedOrgId = specifiedOrgId;
    }

    public String getSpecifiedParaId() {
        return specifiedParaId;
    }

    public void setSpecifiedParaId(String specifiedParaId) {
        this.specifiedParaId = specifiedParaId;
    }

    public static void main(String args[]) {
        Engine.getSharedConnection();
        EpbWebServiceConsumer.redirect(System.getProperty("epb.ap.wsdl", "http://localhost:8080/EPB_AP_EPB/EPB_AP?wsdl"));
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("demo");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setTransferWsdl(System.getProperty("epb.trans.wsdl", "http://localhost:8080/EPB_TRANS_EPB/EPB_TRANS?wsdl"));
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPB\\Shell"));
        EpbSharedObjects.setMaxLineNumberForPage(5);

        // This launcher builds a GeneralCollector for "COSTMAS", not this filter variant.
        GeneralCollector gc = new GeneralCollector(EpbSharedObjects.getShellFrame(), true, "eng", "01", "01", "COSTMAS", "", false);
        gc.setVisible(true);
        System.out.println(gc.getSelectedRecords());
    }
}
