/*
 * Asks the report web service for a filled JasperReports print and turns the streamed reply back
 * into a JasperPrint. Every public overload passes its arguments to the eleven-argument
 * pullJasperPrint or to the private pullJasperPrintStream, with null in place of the record keys
 * or the where clause arguments it does not take. The private pullJasperPrintStream packs session
 * values, report choices and an optional preparation procedure into a property map and calls the
 * port. pullJasperPrint then reads the deflated object stream that comes back. The injectClause
 * field is instance state shared by every call and is read only while the property map is built.
 */
package com.bririren.rfc.stub;

import com.bririren.framework.ErrorView;
import com.bririren.framework.UISetting;
import com.bririren.rfc.struct.Procedure;
import com.bririren.rfc.util.XProcedureAdapter;
import com.bririren.rfc.util.XPropertiesAdapter;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.io.Closeable;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.InflaterInputStream;

import javax.activation.DataHandler;

import net.sf.jasperreports.engine.JasperPrint;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PullJasperPrintStub {
    
    /**
     * False when the server must fill the report with the where clause as given, without adding
     * its own clauses to the report query.
     */
    private boolean injectClause = true;
    
    /**
     * Clears injectClause before delegating, so the property map built for the request carries
     * reportInjectClause N; otherwise it fills exactly as the ten-argument pullJasperPrint does,
     * with no record keys.
     */
    public JasperPrint pullJasperPrintNoInjectClause(
            String charset,
            String appCode,
            String orgId,
            String locId,
            String userId,
            String reportCode, 
            String reportPreparationProcedureParameterString, 
            String reportWhereClauseSQL, 
            Object[] reportWhereClauseParameters, 
            Map<String, Object> reportParameterMap) {
        injectClause = false;
        return pullJasperPrint(
                charset, 
                appCode, 
                orgId, 
                locId, 
                userId, 
                reportCode, 
                reportPreparationProcedureParameterString, 
                reportWhereClauseSQL, 
                reportWhereClauseParameters, 
                reportParameterMap);
    }
    
    /**
     * Fills by record keys alone: the where clause, its parameters, the preparation string and the
     * report parameters all go as null, so only the keys and session values are sent.
     */
    public JasperPrint pullJasperPrint(
            String charset,
            String appCode,
            String orgId,
            String locId,
            String userId,
            String reportCode, 
            String[] documentRecKeys) {
        return pullJasperPrint(
                charset, 
                appCode, 
                orgId, 
                locId, 
                userId, 
                reportCode, 
                documentRecKeys, 
                null, 
                null, 
                null, 
                null);
    }
    
    /**
     * Fills without record keys; because the keys are null, the optional where clause, parameters,
     * report parameters and procedure are always considered when the map is built.
     */
    public JasperPrint pullJasperPrint(
            String charset,
            String appCode,
            String orgId,
            String locId,
            String userId,
            String reportCode, 
            String reportPreparationProcedureParameterString, 
            String reportWhereClauseSQL, 
            Object[] reportWhereClauseParameters, 
            Map<String, Object> reportParameterMap) {
        return pullJasperPrint(
                charset, 
                appCode, 
                orgId, 
                locId, 
                userId, 
                reportCode, 
                null, 
                reportPreparationProcedureParameterString, 
                reportWhereClauseSQL, 
                reportWhereClauseParameters, 
                reportParameterMap);
    }
    
    /**
     * Same request as the record-key pullJasperPrint, but returns the raw DataHandler, still
     * deflated and serialized, for a caller that reads the stream itself; returns null when no
     * port is set.
     */
    public DataHandler pullJasperPrintStream(
            String charset,
            String appCode,
            String orgId,
            String locId,
            String userId,
            String reportCode, 
            String[] documentRecKeys) {
        return pullJasperPrintStream(
                charset, 
                appCode, 
                orgId, 
                locId, 
                userId, 
                reportCode, 
                documentRecKeys, 
                null, 
                null, 
                null, 
                null);
    }
    
    /**
     * Raw-stream twin of the ten-argument pullJasperPrint; the reply is not decoded here.
     */
    public DataHandler pullJasperPrintStream(
            String charset,
            String appCode,
            String orgId,
            String locId,
            String userId,
            String reportCode, 
            String reportPreparationProcedureParameterString, 
            String reportWhereClauseSQL, 
            Object[] reportWhereClauseParameters, 
            Map<String, Object> reportParameterMap) {
        return pullJasperPrintStream(
                charset, 
                appCode, 
                orgId, 
                locId, 
                userId, 
                reportCode, 
                null, 
                reportPreparationProcedureParameterString, 
                reportWhereClauseSQL, 
                reportWhereClauseParameters, 
                reportParameterMap);
    }
    
    /**
     * The report filled by the record keys, with the client's preparation parameters, where clause
     * and report parameters sent along as well (any of them may be null).
     */
    public JasperPrint pullJasperPrint(
            String charset,
            String appCode,
            String orgId,
            String locId,
            String userId,
            String reportCode, 
            String[] documentRecKeys, 
            String reportPreparationProcedureParameterString, 
            String reportWhereClauseSQL, 
            Object[] reportWhereClauseParameters, 
            Map<String, Object> reportParameterMap) {
        DataHandler dataHandler = pullJasperPrintStream(
                charset, 
                appCode, 
                orgId, 
                locId, 
                userId, 
                reportCode, 
                documentRecKeys, 
                reportPreparationProcedureParameterString, 
                reportWhereClauseSQL, 
                reportWhereClauseParameters, 
                reportParameterMap);
        // Null means the port was not available, so no request was sent and no stream is opened.
        if (dataHandler == null) {
            return null;
        }
        JasperPrint jasperPrint = null;
        ObjectInputStream serverInputStream = null;
        try {
            // The reply is a deflated Java serialization stream, so it is inflated before objects
            // are read; the ObjectInputStream constructor already reads the stream header and can
            // throw here.
            serverInputStream = new ObjectInputStream(new InflaterInputStream(dataHandler.getInputStream()));
            // Reads objects until a stop; if several JasperPrint objects arrive, the last one
            // wins. A stream that ends without the empty-string marker makes readObject throw
            // EOFException, which is logged below, and any print already read is still returned.
            while (true) {
                Object serverObject = serverInputStream.readObject();
                // an empty string ends the stream, other strings are server traces
                if (serverObject instanceof String) {
                    if ("".equals(serverObject)) {
                        break;
                    } else {
                        // Each non-empty string is shown to the user as a server trace, and
                        // reading then continues with the next object.
                        ErrorView.showErrorDialog(null, "server trace", (String) serverObject);
                    }
                } else if (serverObject instanceof JasperPrint) {
                    jasperPrint = (JasperPrint) serverObject;
                } else {
                    // A null or any other type also ends reading; whatever print has already been
                    // read is kept.
                    break;
                }
            }
        } catch (Exception ex) {
            // Failures, including deserialization errors and unknown classes, are only logged; the
            // caller sees null or the last print read, never an exception.
            LOG.error("error pulling jasper print", ex);
        } finally {
            // Closing the object stream also closes the inflater and the handler's input stream
            // beneath it.
            closeIOResource(serverInputStream);
        }
        return jasperPrint;
    }
    
    private DataHandler pullJasperPrintStream(
            String charset,
            String appCode,
            String orgId,
            String locId,
            String userId,
            String reportCode, 
            String[] documentRecKeys, 
            String reportPreparationProcedureParameterString, 
            String reportWhereClauseSQL, 
            Object[] reportWhereClauseParameters, 
            Map<String, Object> reportParameterMap) {
        // Without a port no request is made and null is returned; the public pullJasperPrint
        // passes that on as null.
        if (EpbWebServiceConsumer.port == null) {
            return null;
        }
        Map<String, Object> propertyMap = new HashMap<>();
        propertyMap.put("dbId", EpbSharedObjects.getDbId());
        // Session values are read fresh on each call from the shared objects and the JVM default
        // time zone, so changes there apply to the next request.
        propertyMap.put("timeZoneId", TimeZone.getDefault().getID());
        propertyMap.put("charset", charset);
        propertyMap.put("appCode", appCode);
        propertyMap.put("orgId", orgId);
        propertyMap.put("locId", locId);
        propertyMap.put("userId", userId);
        propertyMap.put("reportCode", reportCode);
        // Sent as the string Y or N, read from UISetting at call time.
        propertyMap.put("pdpa", UISetting.boolPdpa() ? "Y" : "N");
        // Only the N case is sent; when the flag is true, the key is left out of the map entirely.
        if (!injectClause) {
            propertyMap.put("reportInjectClause", "N");
        }
        Procedure procedure = null;
        // With record keys given and both the where clause and the preparation string null, the
        // block below is skipped, so report parameters and where clause parameters are not sent
        // even when they were passed.
        if (documentRecKeys != null) {
            propertyMap.put("reportDocumentRecKeys", documentRecKeys);
        }
        // the client's where clause, parameters and preparation go along with the record keys
        // when both are given (ARSTAT)
        if (documentRecKeys == null || reportWhereClauseSQL != null || reportPreparationProcedureParameterString != null) {
            if (reportWhereClauseSQL != null) {
                propertyMap.put("reportWhereClauseSQL", reportWhereClauseSQL);
            }
            if (reportWhereClauseParameters != null) {
                // Works on a copy so the caller's array is not changed; each Character becomes a
                // one-character String, so 'A' is sent as "A", while other types pass through as
                // they are.
                Object[] convertedWhereClauseParameters = Arrays.copyOf(reportWhereClauseParameters, reportWhereClauseParameters.length);
                for (int i = 0; i < convertedWhereClauseParameters.length; i ++) {
                    Object parameter = convertedWhereClauseParameters[i];
                    if (parameter instanceof Character) {
                        convertedWhereClauseParameters[i] = ((Character) parameter).toString();
                    }
                }
                propertyMap.put("reportWhereClauseParameters", convertedWhereClauseParameters);
            }
            if (reportParameterMap != null) {
                // The map is split into two parallel arrays filled in the same iteration, so
                // names[i] pairs with values[i]; a Character value becomes a String as above.
                List<String> reportParameterNames = new ArrayList<>();
                List<Object> reportParameterValues = new ArrayList<>();
                for (String key : reportParameterMap.keySet()) {
                    reportParameterNames.add(key);
                    Object value = reportParameterMap.get(key);
                    reportParameterValues.add(value instanceof Character ? ((Character) value).toString() : value);
                }
                propertyMap.put("reportDynamicParameterNames", reportParameterNames.toArray());
                propertyMap.put("reportDynamicParameterValues", reportParameterValues.toArray());
                // Only the temporary lists are cleared; toArray already produced separate arrays
                // for the map.
                reportParameterNames.clear();
                reportParameterValues.clear();
            }
            if (reportPreparationProcedureParameterString != null) {
                // A preparation string builds a Procedure for EP_REPORT and EP_REPORT_PREPARE that
                // goes to the port with the request; V_ERR_CODE and V_ERR_MSG are added with the
                // flag false and no value, and the session values and V_PARA with the flag true.
                procedure = new Procedure("EP_REPORT", "EP_REPORT_PREPARE");
                procedure.addProcedureParameter("V_ERR_CODE", false, Types.VARCHAR, null);
                procedure.addProcedureParameter("V_ERR_MSG", false, Types.VARCHAR, null);
                procedure.addProcedureParameter("V_CHARSET", true, Types.VARCHAR, charset);
                procedure.addProcedureParameter("V_SITE_NUM", true, Types.VARCHAR, EpbSharedObjects.getSiteNum());
                procedure.addProcedureParameter("V_APP_CODE", true, Types.VARCHAR, appCode);
                procedure.addProcedureParameter("V_ORG_ID", true, Types.VARCHAR, orgId);
                procedure.addProcedureParameter("V_LOC_ID", true, Types.VARCHAR, locId);
                procedure.addProcedureParameter("V_USER_ID", true, Types.VARCHAR, userId);
                procedure.addProcedureParameter("V_PARA", true, Types.VARCHAR, reportPreparationProcedureParameterString);
            }
        }
        // The procedure is converted only when one was built; otherwise null goes as the second
        // argument.
        DataHandler dataHandler = 
                EpbWebServiceConsumer.port.pullJasperPrintStream(
                    XPropertiesAdapter.toXProperties(propertyMap), 
                    procedure == null ? null : XProcedureAdapter.toXProcedure(procedure));
        return dataHandler;
    }
    
    /**
     * Closes quietly: null is ignored and an IOException is logged rather than thrown, so a close
     * in a finally block cannot replace the method's result.
     */
    private void closeIOResource(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ex) {
            LOG.error("error closing IO resource", ex);
        }
    }
    
    private static final Log LOG = LogFactory.getLog(PullJasperPrintStub.class);
    
}
