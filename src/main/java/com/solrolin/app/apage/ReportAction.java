/*
 * A Swing action, labelled from the "apage" bundle, that produces a report from the item rows
 * already loaded. When triggered, it synchronizes SAGE_MAS, SAGE_ITEM and SAGE_DTL for the current
 * site and organisation. Only when all three succeed does it read back the SageItem objects from
 * the item block's last temp file. It then passes them, with the application home values, to
 * callEpbApplication under the code "EPRPT". Errors are logged, not thrown, so the screen keeps
 * running after a failed report.
 */
package com.solrolin.app.apage;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.SageItem;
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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReportAction extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent ae) {
        ObjectInputStream ois = null;
        FileWriter fileWriter = null;

        try {
            // Copies the five home values into the bean form the called application receives as
            // HOME_VARIABLE.
            final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
            applicationHomeVariable.setHomeAppCode(applicationHome.getAppCode());
            applicationHomeVariable.setHomeCharset(applicationHome.getCharset());
            applicationHomeVariable.setHomeOrgId(applicationHome.getOrgId());
            applicationHomeVariable.setHomeLocId(applicationHome.getLocId());
            applicationHomeVariable.setHomeUserId(applicationHome.getUserId());

            boolean isSynMas = EpbApplicationUtility.synchronizeTable("SAGE_MAS", "WHERE SITE_NUM = '" + EpbSharedObjects.getSiteNum() + "'");
            boolean isSynItem = EpbApplicationUtility.synchronizeTable("SAGE_ITEM", "WHERE SITE_NUM = '" + EpbSharedObjects.getSiteNum() + "' AND ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "'");
            boolean isSynDtl = EpbApplicationUtility.synchronizeTable("SAGE_DTL", "WHERE SITE_NUM = '" + EpbSharedObjects.getSiteNum() + "' AND ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "'");
            // If any one of the three synchronizations fails, no report is produced, nothing is
            // logged, and the method ends quietly.
            if (isSynMas && isSynItem && isSynDtl) {

                List<SageItem> entityInstanceList = new ArrayList<SageItem>();
                SageItem sageItem;
                Object object;
                // The temp file is read as a stream of serialized objects. The rows come from the
                // block's last buffered query, not from a new query.
                ois = new ObjectInputStream(new BufferedInputStream(new FileInputStream(cageItemBlock.getLastTempFile())));
                while (true) {
                    object = null;
                    // Every readObject failure, end of file included, ends the loop. A damaged
                    // entry therefore cuts the list short at that point instead of aborting the
                    // report.
                    try {
                        object = ois.readObject();
                    } catch (Throwable throwable) {
                        object = null;
                    }
                    if (object == null) {
                        break;
                    }
                    // An object that is not a SageItem throws ClassCastException, which the outer
                    // catch logs, and no report is produced.
                    sageItem = (SageItem) object;
                    
                    entityInstanceList.add(sageItem);
                }
                // An empty file, or one whose first object is unreadable, returns without calling
                // the report; the finally block still closes the stream.
                if (entityInstanceList.isEmpty()) {
                    return;
                }
                Map<String, Object> parameters = new HashMap<String, Object>();
                parameters.put("HOME_VARIABLE", applicationHomeVariable);
                parameters.put("ENTITY_INSTANCE_LIST", entityInstanceList);
                EpbApplicationUtility.callEpbApplication("EPRPT", parameters, false, applicationHomeVariable);
            }
        } catch (Throwable throwable) {
            LOG.error("error reporting", throwable);
        }finally{
            closeIO(ois);
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (Throwable anotherThrowable) {
                    LOG.error("error reporting", anotherThrowable);
                }
            }
            
        }
    }

    /**
     * Closes a stream if one was opened and logs any close failure, so that cleanup in finally
     * never throws.
     */
    private void closeIO(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception closeException) {
                LOG.error("error closing IO", closeException);
            }
        }
    }
    
    /**
     * Sets the button text from the ACTION_REPORT bundle key. It is called from the constructor,
     * after the field initializer has loaded the bundle.
     */
    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_REPORT"));
    }
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("apage", BundleControl.getAppBundleControl()); // NOI18N
    private static final Log LOG = LogFactory.getLog(ReportAction.class);
    private final ApplicationHome applicationHome;
    private final Block cageItemBlock;

    /**
     * Only applicationHome and the item block are kept; the view and block index arguments are not
     * stored.
     */
    public ReportAction(View compoundView, int blockViewIndex, ApplicationHome applicationHome, Block cageItemBlock) {
        this.applicationHome = applicationHome;
        this.cageItemBlock = cageItemBlock;
        postInit();
    }
}
