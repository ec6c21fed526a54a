package com.solrolin.epblovext;

import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractCollector;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Frame;
import java.io.File;
import java.util.logging.Logger;

/**
 * <p>Title: GeneralConstantsCollector</p>
 * <p>Description: A wizard for selecting the returning value(s) from the
 * javax.sql.ResultSet out of a general LOV.</p>
 */
public class GeneralConstantsCollector extends AbstractCollector {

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
            if (specifiedLovId == null || specifiedLovId.trim().length() == 0) {
                throw new IllegalArgumentException("Must specify the \"lovId\"");
            }
            // The parameter ID has the form TABLE_NAME.COL_NAME
            int p = this.instr(specifiedParaId, ".", 0);
            String tableName = escapeLiteral(specifiedParaId.substring(0, p));
            String colName = escapeLiteral(specifiedParaId.substring(p + 1));
            // Every value is escaped before going into a quoted literal. A null value becomes the
            // text "null" rather than failing.
            String charset = escapeLiteral(this.charset);
            // Rows in the requested charset come first. The UNION adds base constants only for
            // values that have no row in that charset, so each value appears once. CHK_FLG is
            // already included, so the constructor runs this query unchanged.
            String rtnStr = "SELECT NULL AS CHK_FLG, VALUE, VALUE_NAME FROM EP_SYS_CONSTANT_LANG"
                    + " WHERE TABLE_NAME = '" + tableName + "' AND COL_NAME = '" + colName + "' AND CHARSET = '" + charset + "' "
                    + "UNION "
                    + "SELECT NULL AS CHK_FLG, VALUE, VALUE_NAME "
                    + "FROM EP_SYS_CONSTANT "
                    + "WHERE TABLE_NAME = '" + tableName + "' AND COL_NAME = '" + colName + "' "
                    + "AND NOT EXISTS (SELECT 1 FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = '" + tableName + "' AND COL_NAME = '" + colName + "' AND CHARSET = '" + charset + "' AND VALUE = EP_SYS_CONSTANT.VALUE)";

            return rtnStr;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    public GeneralConstantsCollector(Frame parent, boolean modal, String charset, String specifiedOrgId, String specifiedLocId, String specifiedLovId, String specifiedParaId) {
        this(parent, modal, charset, specifiedOrgId, specifiedLocId, specifiedLovId, specifiedParaId, false);
    }

    public GeneralConstantsCollector(Frame parent, boolean modal, String charset, String specifiedOrgId, String specifiedLocId, String specifiedLovId, String specifiedParaId, boolean searchOnlineEnabled) {
        super(parent, modal, searchOnlineEnabled);
        this.charset = charset;
        this.specifiedOrgId = specifiedOrgId;
        this.specifiedLocId = specifiedLocId;
        this.specifiedLovId = specifiedLovId;
        this.specifiedParaId = specifiedParaId;
        try {
            // The LOV ID is not used to build the query but is still required, and it is passed to
            // GeneralPreparationDispatcher.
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
            System.out.println("queryString: " + queryString);
            tm.query(queryString);

            // Preparation runs after the query, as in GeneralCollector.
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

    // Returns the value as the body of a quoted SQL string literal
    private static String escapeLiteral(String value) {
        // Doubling single quotes keeps "O'Brien" inside the literal as O''Brien.
        return String.valueOf(value).replace("'", "''");
    }

    // Returns the position of the last occurrence of subStr from startPst on, or -1
    private int instr(String str, String subStr, int startPst) {
        try {
            int pst = -1;
            int lenght = subStr.length();
            for (int i = startPst; i < str.length(); i++) {
                // Near the end of str, substring goes past the string's length and throws. The
                // exception is caught, shown to the user, and -1 is returned, even when a match
                // was already found.
                if (str.substring(i, i + lenght).equals(subStr)) {
                    pst = i;
                }
            }
            return pst;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return -1;
        }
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

        // This test launcher opens GeneralCollector with LOV "CRMSUBJECT", not this class.
        GeneralCollector gc = new GeneralCollector(EpbSharedObjects.getShellFrame(), true, "eng", "01", "01", "CRMSUBJECT", "", false);
        gc.setVisible(true);
        System.out.println(gc.getSelectedRecords());
    }
}
