/*
 * Gives client code one static entry point for the remote service operations. Each call builds a
 * fresh stub and passes its arguments straight through, returning the stub's Properties,
 * DataHandler or row sets unchanged. The string constants name the keys that requests and replies
 * share, and the response helpers read those keys back to judge a reply. Callers check
 * isResponsive first, since a null reply means nothing came back, and only then
 * isPositiveResponse, which reads the reply and may show error dialogs. No state is kept between
 * calls.
 */
package com.bririren.rfc;

import com.bririren.framework.ErrorView;
import com.bririren.rfc.event.PullRowSetListener;
import com.bririren.rfc.stub.CheckInStub;
import com.bririren.rfc.stub.CheckOutStub;
import com.bririren.rfc.stub.CopyMasterStub;
import com.bririren.rfc.stub.CustomPushEntitiesStub;
import com.bririren.rfc.stub.ImportEntitiesStub;
import com.bririren.rfc.stub.PrepareReportStub;
import com.bririren.rfc.stub.PullReportStub;
import com.bririren.rfc.stub.PullRowSetStub;
import com.bririren.rfc.stub.PushEntitiesStub;
import com.bririren.rfc.stub.PushFlatEntitiesStub;

import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.sql.RowSet;

public class EPBRemoteFunctionCall {
    
    /**
     * Request and reply keys; PullRowSetStub puts the database id, time zone id and prepared
     * statement keys into its request map under these names.
     */
    public static final String PROPERTY_DB_ID = "dbId";
    public static final String PROPERTY_TIME_ZONE_ID = "timeZoneId";
    public static final String PROPERTY_CHARSET = "charset";
    public static final String PROPERTY_APP_CODE = "appCode";
    public static final String PROPERTY_ORG_ID = "orgId";
    public static final String PROPERTY_LOC_ID = "locId";
    public static final String PROPERTY_SITE_NUM = "siteNum";
    public static final String PROPERTY_USER_ID = "userId";
    public static final String PROPERTY_PREPARED_STATEMENT_SQL = "preparedStatementSQL";
    public static final String PROPERTY_PREPARED_STATEMENT_PARAMETERS = "preparedStatementParameters";
    public static final String PROPERTY_TABLE_NAME = "tableName";
    public static final String PROPERTY_WHERE_CLAUSE = "whereClause";
    /**
     * Reply keys read by isPositiveResponse: PROPERTY_RESPONSE decides success, while the business
     * code/message pair and the exception message/trace pair each feed an optional error dialog.
     */
    public static final String PROPERTY_RESPONSE = "response";
    public static final String PROPERTY_BUSINESS_RESPONSE_CODE = "businessResponseCode";
    public static final String PROPERTY_BUSINESS_RESPONSE_MESSAGE = "businessResponseMessage";
    public static final String PROPERTY_EXCEPTION_MASSAGE = "exceptionMessage";
    public static final String PROPERTY_EXCEPTION_TRACE = "exceptionTrace";
    public static final String PROPERTY_SKIPS = "skips";
    public static final String PROPERTY_INDEX = "index";
    public static final int CONSTANT_PAGE_SIZE = 100;
    /**
     * PullRowSetStub stops reading a row set stream when it reads a string equal to this marker.
     */
    public static final String CONSTANT_END_MARK = "";
    /**
     * Only a PROPERTY_RESPONSE value exactly equal to this, case included, counts as success; a
     * reply holding "OK" in that key would fail.
     */
    public static final String CONSTANT_RESPONSE_OK = "ok";
    public static final String CONSTANT_BUSINESS_RESPONSE_CODE = "V_ERR_CODE";
    public static final String CONSTANT_BUSINESS_RESPONSE_MESSAGE = "V_ERR_MSG";
    public static final String CONSTANT_BUSINESS_RESPONSE_OK = "OK";
    
    public static boolean isResponsive(Properties responseProperties) {
        return isResponsive(responseProperties, true);
    }
    /**
     * A null reply is the only failure checked here, so any non-null Properties counts as
     * responsive, even one that carries an error response. With verbose off the check is silent,
     * for callers that report the failure themselves.
     */
    public static boolean isResponsive(Properties responseProperties, boolean verbose) {
        if (responseProperties == null) {
            if (verbose) {
                ErrorView.showErrorDialog(null, "Error Talking To Web Service", "");
            }
            return false;
        } else {
            return true;
        }
    }
    public static boolean isPositiveResponse(Properties responseProperties) {
        return isPositiveResponse(responseProperties, true);
    }
    /**
     * Success needs the PROPERTY_RESPONSE value to equal CONSTANT_RESPONSE_OK, and a missing value
     * fails because equals on null is false. The Properties is read directly, so it must be
     * non-null, which is why isResponsive runs first.
     */
    public static boolean isPositiveResponse(Properties responseProperties, boolean verbose) {
        if (CONSTANT_RESPONSE_OK.equals(responseProperties.getProperty(PROPERTY_RESPONSE))) {
            return true;
        } else {
            if (verbose) {
                String businessResponseCode = responseProperties.getProperty(PROPERTY_BUSINESS_RESPONSE_CODE);
                String businessResponseMessage = responseProperties.getProperty(PROPERTY_BUSINESS_RESPONSE_MESSAGE);
                // Each dialog appears only if at least one value of its pair is present. A reply
                // carrying both a business error and an exception shows two dialogs in turn, and a
                // failed reply with neither shows none.
                if (businessResponseCode != null || businessResponseMessage != null) {
                    ErrorView.showErrorDialog(null, businessResponseCode, businessResponseMessage);
                }
                String exceptionMessage = responseProperties.getProperty(PROPERTY_EXCEPTION_MASSAGE);
                String exceptionTrace = responseProperties.getProperty(PROPERTY_EXCEPTION_TRACE);
                if (exceptionMessage != null || exceptionTrace != null) {
                    ErrorView.showErrorDialog(null, exceptionMessage, exceptionTrace);
                }
            }
            return false;
        }
    }
    
    /**
     * Every delegate below builds a new stub per call, so nothing is shared or cached across
     * calls.
     */
    public static Properties prepareReport(String charset, String appCode, String orgId, String locId, String userId, String para) {
        return new PrepareReportStub().prepareReport(charset, appCode, orgId, locId, userId, para);
    }
    public static DataHandler pullReportStream(String charset, String appCode, String orgId, String locId, String userId, String para, String preparedStatementSQL, Object[] preparedStatementParameters) {
        return new PullReportStub().pullReport(charset, appCode, orgId, locId, userId, para, preparedStatementSQL, preparedStatementParameters);
    }
    
    /**
     * Returns the server's DataHandler undecoded, or null when the stub finds no service port;
     * pullRowSet does the decoding.
     */
    public static DataHandler pullRowSetStream(String sql) {
        return new PullRowSetStub().pullRowSetStream(sql);
    }
    public static DataHandler pullRowSetStream(String preparedStatementSQL, Object[] preparedStatementParameters) {
        return new PullRowSetStub().pullRowSetStream(preparedStatementSQL, preparedStatementParameters);
    }
    /**
     * Hands each row set to the listener as it is read; the list form below collects only the
     * non-null ones.
     */
    public static void pullRowSet(String sql, PullRowSetListener pullRowSetListener) {
        new PullRowSetStub().pullRowSet(sql, pullRowSetListener);
    }
    public static List<RowSet> pullRowSet(String sql) {
        return new PullRowSetStub().pullRowSet(sql);
    }
    
    /**
     * Each push or import operation comes in two forms: the Stream form takes a DataHandler the
     * caller has already built, and the other takes the entity list.
     */
    public static Properties pushEntitiesStream(String charset, String appCode, String orgId, String locId, String userId, DataHandler clientDataHandler) {
        return new PushEntitiesStub().pushEntitiesStream(charset, appCode, orgId, locId, userId, clientDataHandler);
    }
    public static Properties pushEntities(String charset, String appCode, String orgId, String locId, String userId, List<Object> entities) {
        return new PushEntitiesStub().pushEntities(charset, appCode, orgId, locId, userId, entities);
    }
    public static Properties importEntitiesStream(String charset, String appCode, String orgId, String locId, String userId, String tableName, String[] skipsArray, DataHandler clientDataHandler) {
        return new ImportEntitiesStub().importEntitiesStream(charset, appCode, orgId, locId, userId, tableName, skipsArray, clientDataHandler);
    }
    public static Properties importEntities(String charset, String appCode, String orgId, String locId, String userId, String tableName, String[] skipsArray, List<Object> entities) {
        return new ImportEntitiesStub().importEntities(charset, appCode, orgId, locId, userId, tableName, skipsArray, entities);
    }
    public static Properties pushFlatEntitiesStream(String charset, String appCode, String orgId, String locId, String userId, String deletingTable, String deletingSqlWhereClause, DataHandler clientDataHandler) {
        return new PushFlatEntitiesStub().pushFlatEntitiesStream(charset, appCode, orgId, locId, userId, deletingTable, deletingSqlWhereClause, clientDataHandler);
    }
    public static Properties pushFlatEntities(String charset, String appCode, String orgId, String locId, String userId, List<Object> entities, String deletingTable, String deletingSqlWhereClause) {
        return new PushFlatEntitiesStub().pushFlatEntities(charset, appCode, orgId, locId, userId, entities, deletingTable, deletingSqlWhereClause);
    }
    public static Properties customPushEntities(String charset, String appCode, String orgId, String locId, String userId, List<Object> entities, String[] skipsArray) {
        return new CustomPushEntitiesStub().customPushEntities(charset, appCode, orgId, locId, userId, entities, skipsArray);
    }
    
    public static Properties checkIn(String charset, String userId, String recTable, String recKey, String timeStamp) {
        return new CheckInStub().checkIn(charset, userId, recTable, recKey, timeStamp);
    }
    
    public static Properties checkOut(String charset, String userId, String recTable, String recKey, String timeStamp) {
        return new CheckOutStub().checkOut(charset, userId, recTable, recKey, timeStamp);
    }
    
    public static Properties copyMaster(String charset, String userId, String srcRecKey, String tableName, String para) {
        return new CopyMasterStub().copyMaster(charset, userId, srcRecKey, tableName, para);
    }
    
    /**
     * Private, so the class serves only as a holder of static helpers and constants.
     */
    private EPBRemoteFunctionCall() {
    }

}
