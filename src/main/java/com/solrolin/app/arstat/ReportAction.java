/*
 * A Swing action that first synchronizes five statement and cage tables for the current site and
 * organization. It then reads the customer statement summaries that the block last wrote to its
 * temporary file and hands them to the EPRPT application as report input. The run stops quietly if
 * any synchronization fails or no records are read. Errors are logged rather than thrown, and the
 * input stream is closed in the finally block.
 */
package com.solrolin.app.arstat;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.CustStatementSum;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.event.ActionEvent;
import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReportAction
        extends AbstractAction {

    /**
     * Field initializers run before the constructor body, so the bundle is ready when postInit
     * reads the label from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("arstat", BundleControl.getAppBundleControl());

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_REPORT"));
    }

    private static final Log LOG = LogFactory.getLog(ReportAction.class);
    private final ApplicationHome applicationHome;
    private final Block custStatementSumBlock;

    public ReportAction(View compoundView, int blockViewIndex, ApplicationHome applicationHome, Block custStatementSumBlock) {
        this.applicationHome = applicationHome;
        this.custStatementSumBlock = custStatementSumBlock;
        // Called only after the fields are assigned; it sets the action's displayed name from the
        // ACTION_REPORT key.
        postInit();
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        ObjectInputStream ois = null;
        FileWriter fileWriter = null;
        try {
            // The same bean supplies the organization id for the filters below and is passed on to
            // the called application.
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
            applicationHomeVariable.setHomeAppCode(applicationHome.getAppCode());
            applicationHomeVariable.setHomeCharset(applicationHome.getCharset());
            applicationHomeVariable.setHomeOrgId(applicationHome.getOrgId());
            applicationHomeVariable.setHomeLocId(applicationHome.getLocId());
            applicationHomeVariable.setHomeUserId(applicationHome.getUserId());

            String orgId = applicationHomeVariable.getHomeOrgId();
            // Each filter limits the synchronization to the current site number and organization.
            boolean isSynMas = EpbApplicationUtility.synchronizeTable("CUST_STATEMENT_SUM", new StringBuilder().append("WHERE SITE_NUM = '").append(EpbSharedObjects.getSiteNum()).append("' AND ORG_ID = '").append(orgId).append("'").toString());
            boolean isSynItem = EpbApplicationUtility.synchronizeTable("CUST_STATEMENT", new StringBuilder().append("WHERE SITE_NUM = '").append(EpbSharedObjects.getSiteNum()).append("' AND ORG_ID = '").append(orgId).append("'").toString());
            boolean isSynItemHome = EpbApplicationUtility.synchronizeTable("CUST_STATEMENT_HOME", new StringBuilder().append("WHERE SITE_NUM = '").append(EpbSharedObjects.getSiteNum()).append("' AND ORG_ID = '").append(orgId).append("'").toString());
            // CAGE_MAS is filtered by site number only, with no organization condition.
            boolean isCageMas = EpbApplicationUtility.synchronizeTable("CAGE_MAS", new StringBuilder().append("WHERE SITE_NUM = '").append(EpbSharedObjects.getSiteNum()).append("'").toString());
            boolean isCageItem = EpbApplicationUtility.synchronizeTable("CAGE_ITEM", new StringBuilder().append("WHERE SITE_NUM = '").append(EpbSharedObjects.getSiteNum()).append("' AND ORG_ID = '").append(orgId).append("'").toString());

            // All five calls have already run before this check, so one failed table still leaves
            // the others synchronized. Any false result skips the report.
            if (!(isSynMas && isSynItem && isSynItemHome && isCageMas && isCageItem)) {
                return;
            }
            List<CustStatementSum> entityInstanceList = new ArrayList<CustStatementSum>();
            // The file is read as a sequence of serialized objects, in the order the block wrote
            // them.
            ois = new ObjectInputStream(new BufferedInputStream(new FileInputStream(custStatementSumBlock.getLastTempFile())));
            // read objects until the stream ends or fails
            while (true) {
                Object object = null;
                try {
                    // Reaching the end of the stream throws, and any read failure is turned into
                    // null here, so reading stops and keeps the objects read so far.
                    object = ois.readObject();
                } catch (Throwable ex) {
                    object = null;
                }
                if (object == null) {
                    break;
                }
                // An object of another type throws ClassCastException, which the outer catch logs;
                // in that case no report is launched.
                CustStatementSum custStatementSum = (CustStatementSum) object;
                entityInstanceList.add(custStatementSum);
            }
            // With nothing read, for example from an empty file, EPRPT is not called.
            if (entityInstanceList.isEmpty()) {
                return;
            }
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("HOME_VARIABLE", applicationHomeVariable);
            parameters.put("ENTITY_INSTANCE_LIST", entityInstanceList);
            // The home context and the records are passed under these two keys.
            EpbApplicationUtility.callEpbApplication("EPRPT", parameters, false, applicationHomeVariable);
        } catch (Throwable ex) {
            LOG.error("error reporting", ex);
        } finally {
            // Closing the object stream also closes the buffered and file streams it wraps.
            closeIO(ois);
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (Throwable ex) {
                    LOG.error("error reporting", ex);
                }
            }
        }
    }

    /**
     * Null-safe close that logs any failure instead of propagating it, so cleanup never masks the
     * main result.
     */
    private void closeIO(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ex) {
                LOG.error("error closing IO", ex);
            }
        }
    }
}
