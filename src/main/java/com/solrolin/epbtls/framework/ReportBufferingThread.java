/*
 * Loads query results on a background thread from a remote report stream and turns each row into a
 * bean of the block's template class. getDataHandler picks the SQL, either the prepared statement
 * or one generated from the template class and sorted by recKey ascending, and sends it with the
 * criteria string to pullReportStream. doHeavyJob inflates and deserializes that stream object by
 * object. A string either ends the stream or is shown as a server trace, and each row set is
 * copied row by row into new beans. Beans are delivered through fireBufferLoaded in batches of 50,
 * with a final shorter batch. Every object and every row first checks for a scheduled exit.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;
import com.bririren.framework.ErrorView;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.StyleConvertor;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.io.Closeable;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.ResultSetMetaData;
import java.util.Arrays;
import java.util.Map;
import java.util.zip.InflaterInputStream;

import javax.activation.DataHandler;

import oracle.jdbc.rowset.OracleCachedRowSet;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReportBufferingThread extends BufferingThread {

    public ReportBufferingThread(Block block) {
        super(block);
    }

    @Override
    public final void doHeavyJob() {
        // The setup hook always runs first, even when the stream later turns out to be
        // unavailable.
        setup();
        ObjectInputStream ois = null;
        try {
            DataHandler dh = getDataHandler();
            // With no handler or no stream, the method returns before reading, so listeners
            // receive no batch at all.
            if (dh == null || dh.getInputStream() == null) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("streaming failed on tcp/ip");
                }
                return;
            }
            Object next;
            // This one array is reused, so after a full batch is fired it is refilled with later
            // rows; listeners must copy it if they keep it.
            Object[] victims = new Object[50];
            int victimsIndex = 0;
            Map mapDescribe = null;
            int i;
            String eachOriginalLabel;
            ois = new java.io.ObjectInputStream(new InflaterInputStream(dh.getInputStream()));
            while (!super.isScheduledExit()) {
                next = ois.readObject();
                if (next instanceof String) {
                    // an empty string marks the end of the stream, any other string is a server trace
                    if ("".equals(next)) {
                        break;
                    }
                    ErrorView.showErrorDialog(null, "server trace", (String) next);
                } else if (next instanceof OracleCachedRowSet) {
                    OracleCachedRowSet ocrs = (OracleCachedRowSet) next;
                    ResultSetMetaData metaData = ocrs.getMetaData();                   
                    while (!super.isScheduledExit() && ocrs.next()) {
                        // newInstance needs the template class to have an accessible no-argument
                        // constructor; otherwise the catch below logs the error and loading stops.
                        Object templateObj = super.getEffectiveTemplateClass().newInstance();
                        // The property map is built once from the first bean and reused, since
                        // every row uses the same template class.
                        mapDescribe = mapDescribe == null ? PropertyUtils.describe(templateObj) : mapDescribe;
                        for (i = 0; i < metaData.getColumnCount(); i++) {
                            eachOriginalLabel = metaData.getColumnName(i + 1);
                            eachOriginalLabel = StyleConvertor.toJavaStyle(eachOriginalLabel);
                            // Only columns whose converted name matches a bean property are
                            // copied; other columns are skipped without notice.
                            if (mapDescribe.containsKey(eachOriginalLabel)) {
                                    Object propertyVaue = ocrs.getObject(i + 1);
                                    // Null values go through PropertyUtils with no conversion,
                                    // while non-null values go through BeanUtils, which converts
                                    // them to the property's type.
                                    if (propertyVaue == null) {
                                        PropertyUtils.setProperty(templateObj, eachOriginalLabel, propertyVaue);
                                    } else {
                                        BeanUtils.setProperty(templateObj, eachOriginalLabel, propertyVaue);
                                    }
                            }
                        }
                        victims[victimsIndex++] = templateObj;
                        // At 50 beans, a full batch is fired and the index reset; if an exit is
                        // scheduled at that point, the batch is withheld and the outer loop ends.
                        if (!super.isScheduledExit() && victimsIndex == 50) {
                            super.fireBufferLoaded(victims);
                            victimsIndex = 0;
                        }
                    }
                }
            }
            // Any rows left over are sent as a shorter copy; for example, 120 rows give two
            // batches of 50 and then one of 20.
            if (victimsIndex != 0) {
                Object[] partialVictims = new Object[victimsIndex];
                System.arraycopy(victims, 0, partialVictims, 0, victimsIndex);
                if (!super.isScheduledExit()) {
                    super.fireBufferLoaded(partialVictims);
                }
                Arrays.fill(partialVictims, null);
            }
            Arrays.fill(victims, null);
            if (mapDescribe != null) {
                mapDescribe.clear();
            }
        } catch (Exception ex) {
            LOG.error("error querying from remote", ex);
        } finally {
            closeIO(ois);
        }
    }

    /**
     * Empty hook; doHeavyJob never calls it.
     */
    public void cleanup() {
    }

    public void setup() {
    }

    private DataHandler getDataHandler() {
        // A preparedStatementSQL set by a subclass replaces the generated SELECT and its recKey
        // ordering.
        String effectiveSQL = preparedStatementSQL == null ? (SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, null) + SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true})) : preparedStatementSQL;
        ApplicationHome applicationHome = super.findApplicationHome();
        String para = ParameterStringBuilder.buildParameterString(super.getCriteriaItems());
        if (LOG.isDebugEnabled()) {
            LOG.debug("para: " + para);
            LOG.debug("SQL: " + effectiveSQL);
            if (preparedStatementParameters != null) {
                for (int i = 0; i < preparedStatementParameters.length; i++) {
                    LOG.debug("parameter " + i + ": " + preparedStatementParameters[i]);
                }
            }
        }
        DataHandler dataHandler = EPBRemoteFunctionCall.pullReportStream(
                applicationHome.getCharset(), applicationHome.getAppCode(),
                applicationHome.getOrgId(), applicationHome.getLocId(),
                applicationHome.getUserId(), para, effectiveSQL,
                preparedStatementParameters);
        return dataHandler;
    }

    /**
     * Close errors are logged, not thrown, so a failed close cannot hide an earlier exception.
     */
    private void closeIO(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ex) {
                LOG.error("error closing IO", ex);
            }
        }
    }
    private static final Log LOG = LogFactory.getLog(ReportBufferingThread.class);
    private static final String END_MARK = "";
    /**
     * Null selects SQL generated from the template class; a subclass must set this before the
     * thread runs for it to take effect.
     */
    protected String preparedStatementSQL;
    /**
     * Sent with the SQL to the remote call, and listed one by one in the log when debug is on.
     */
    protected Object[] preparedStatementParameters;
    
}
