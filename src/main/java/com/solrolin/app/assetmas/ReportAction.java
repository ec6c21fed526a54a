/*
 * A Swing action that reports on the records the block last loaded. actionPerformed reads
 * serialized Assetmas objects back from the block's last temp file. It copies the application
 * home's charset, app code, location, organisation and user into an ApplicationHomeVariable, and
 * passes that together with the record list to the EPRPT application through
 * EpbApplicationUtility. The action's label is read from the assetmas resource bundle once, at
 * construction.
 */
package com.solrolin.app.assetmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.Assetmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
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

public class ReportAction extends AbstractAction {

    private final ResourceBundle bundle;
    
    private static final Log LOG = LogFactory.getLog(ReportAction.class);
    
    private final ApplicationHome applicationHome;
    private final View compoundView;
    private final int blockViewIndex;
    private final Block assetmasBlock;
    
    /**
     * The block passed in is kept as assetmasBlock; its last temp file is read again on every
     * report.
     */
    public ReportAction(View compoundView, int blockViewIndex, ApplicationHome applicationHome, Block cyskuBlock) {
        this.bundle = ResourceBundle.getBundle("assetmas", BundleControl.getAppBundleControl());
        this.applicationHome = applicationHome;
        this.compoundView = compoundView;
        this.blockViewIndex = blockViewIndex;
        this.assetmasBlock = cyskuBlock;
        
        // postInit must run after the bundle is assigned, because it reads the label from that
        // bundle.
        postInit();
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        ObjectInputStream ois = null;
        FileWriter fw = null;
        try {
            List<Assetmas> entityInstanceList = new ArrayList<Assetmas>();
            ois = new ObjectInputStream(new BufferedInputStream(new FileInputStream(this.assetmasBlock.getLastTempFile())));
            Object obj = null;

            // The loop ends when readObject throws or returns null. Reaching end of file shows up
            // as an exception here, so a file holding three records yields a three-item list, and
            // the end of the file is logged as an error.
            while (true) {
                try {
                    obj = ois.readObject();
                } catch (Throwable th) {
                    LOG.error("error reading", th);
                    obj = null;
                }

                if (obj == null) {
                    break;
                }

                // A stored object that is not an Assetmas throws here, and the outer catch logs
                // it, so no report is launched.
                Assetmas assetmas = (Assetmas) obj;
                entityInstanceList.add(assetmas);
            }

            // With no records read, no report application is started.
            if (entityInstanceList.isEmpty()) {
                return;
            }
            ApplicationHomeVariable ahv = new ApplicationHomeVariable();
            ahv.setHomeCharset(applicationHome.getCharset());
            ahv.setHomeAppCode(applicationHome.getAppCode());
            ahv.setHomeLocId(applicationHome.getLocId());
            ahv.setHomeOrgId(applicationHome.getOrgId());
            ahv.setHomeUserId(applicationHome.getUserId());

            Map<String, Object> parameterMap = new HashMap<String, Object>();
            parameterMap.put("HOME_VARIABLE", ahv);
            parameterMap.put("ENTITY_INSTANCE_LIST", entityInstanceList);

            EpbApplicationUtility.callEpbApplication("EPRPT", parameterMap, false, ahv);

        } catch (Throwable th) {
            // Any failure, such as a missing temp file or an error in the report call, is logged
            // and not rethrown to the Swing event thread.
            LOG.error("error reporting", th);
        } finally {

            // The stream is closed on every path, including early return and failure.
            closeIO(ois);

            if (fw != null) {
                try {
                    fw.close();
                } catch (Throwable th) {
                    LOG.error("error reporting", th);
                }
            }
        }
    }

    /**
     * Accepts null, and a failed close is logged rather than thrown, so cleanup in the finally
     * block cannot hide the original outcome.
     */
    private void closeIO(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ex) {
                LOG.error("error closing IO", ex);
            }
        }
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_REPORT"));
    }
}
