/*
 * Swing action on a selected document row that opens the importer dialog for that document's line
 * block. act checks the row's status, caches its record key and checks the record out through the
 * web service. It then shows the dialog with the push-import committing thread, re-selects the row
 * and checks the record in. While lines are created, the action acts as the line block's
 * overwriter and stamps each new line with the cached header key.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ImporterViewBuilder;
import com.bririren.framework.Overwriter;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PushImportDocumentLineAction extends SingleSelectAction implements Overwriter {

    /**
     * The finally block sends the check-in call on every path out of the try, including both early
     * returns. The selection is reset to its lowest index after the dialog closes, leaving one row
     * selected.
     */
    @Override
    public final void act(Object bean) {
        try {
            if (!furtherCheckEnabled(bean)) {
                return;
            }
            cachedRecKeyString = BeanUtils.getProperty(bean, PROPERTY_REC_KEY);
            if (!lockRecord(true)) {
                return;
            }
            ImporterViewBuilder.showImporterDialog(lineBlock, PushImportCommittingThread.class, clientConfig);
            int index = super.selectionModel.getMinSelectionIndex();
            super.selectionModel.clearSelection();
            super.selectionModel.addSelectionInterval(index, index);
        } catch (Throwable throwable) {
            LOG.error("error acting", throwable);
        } finally {
            lockRecord(false);
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    /**
     * Copies the header key cached by act into mainRecKey and masRecKey of each new line bean.
     * Between calls to act, it uses whatever key was cached last.
     */
    @Override
    public void overwrite(Object applicant, ValueContext[] valueContext) {
        try {
            BeanUtils.setProperty(applicant, PROPERTY_MAIN_REC_KEY, cachedRecKeyString);
            BeanUtils.setProperty(applicant, PROPERTY_MAS_REC_KEY, cachedRecKeyString);
        } catch (Throwable throwable) {
            LOG.error("error applying defaults", throwable);
        }
    }

    @Override
    public void cleanup() {
    }

    /**
     * Enabled only when the row's statusFlg is exactly "A". A property lookup failure is logged
     * and counts as disabled.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            return STATUS_ACTIVE.equals(BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG));
        } catch (Throwable throwable) {
            LOG.error("error further checking enabled", throwable);
        }
        return false;
    }

    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_DOCUMENT_LINE_IMPORT"));
        putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/download16.png")));
        putValue(SHORT_DESCRIPTION, getValue(NAME));
        putValue(LONG_DESCRIPTION, getValue(NAME));
        // Registering here ties the line block's defaults to this action's cached key from
        // construction onward.
        lineBlock.setOverwriter(this);
    }

    /**
     * Checks the record out when lock is true and in when it is false. Charset and user id come
     * from the application home when there is one, and from the shared objects otherwise. Success
     * needs a reply that is both responsive and positive.
     */
    private boolean lockRecord(boolean lock) {
        ApplicationHome applicationHome = super.getApplicationHome();
        String charset = applicationHome != null ? applicationHome.getCharset() : EpbSharedObjects.getCharset();
        String siteNum = EpbSharedObjects.getSiteNum();
        String userId = applicationHome != null ? applicationHome.getUserId() : EpbSharedObjects.getUserId();
        ReturnValueManager returnValueManager;
        if (lock) {
            returnValueManager = new EpbWebServiceConsumer().consumeCheckOut(charset, siteNum, userId, lockingTable, cachedRecKeyString, cachedTimeStampString, false);
        } else {
            returnValueManager = new EpbWebServiceConsumer().consumeCheckIn(charset, siteNum, userId, lockingTable, cachedRecKeyString, cachedTimeStampString, false);
        }
        return EpbWebServiceConsumer.isResponsive(returnValueManager) && EpbWebServiceConsumer.isPositiveResponse(returnValueManager);
    }
    private static final Log LOG = LogFactory.getLog(PushImportDocumentLineAction.class);
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey",
            PROPERTY_MAS_REC_KEY = "masRecKey",
            PROPERTY_REC_KEY = "recKey",
            PROPERTY_TIME_STAMP = "timeStamp",
            PROPERTY_STATUS_FLG = "statusFlg",
            STATUS_ACTIVE = "A";
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final Properties clientConfig;
    private final String lockingTable;
    private final Block topBlock,  lineBlock;
    private String cachedRecKeyString,  cachedTimeStampString;

    public PushImportDocumentLineAction(View compoundView, int blockViewIndex, Properties clientConfig, String lockingTable, Block topBlock, Block lineBlock) {
        super(compoundView, blockViewIndex);
        this.clientConfig = clientConfig;
        this.lockingTable = lockingTable;
        this.topBlock = topBlock;
        this.lineBlock = lineBlock;
        postInit();
    }
}
