/*
 * Opens the importer dialog to add lines to the current document, tagging the imported lines with
 * keys taken from the selected record. First, act checks the document view is in editing mode with
 * no uncommitted changes. furtherCheckEnabled then checks the header status. act caches the
 * selected bean's recKey and mainRecKey, and locks the header through a check-out call when the
 * view is not a document view. It then shows the importer on lineBlock. postInit registers this
 * action as lineBlock's overwriter, so overwrite copies the cached keys into the beans it
 * receives. A lock taken by act is released in the finally block.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ImporterViewBuilder;
import com.bririren.framework.Overwriter;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.util.Arrays;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Custom action for "Quick Import" clicks that link the Importer to a Block of
 * Overwriter.
 *
 */
public class PushImportDocumentLineAction extends SingleSelectAction implements Overwriter {

    private static final Log LOG = LogFactory.getLog(PushImportDocumentLineAction.class);
    /**
     * Property names read from the selected bean, written to imported lines, or read from the
     * header's value contexts.
     */
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    private static final String PROPERTY_MAS_REC_KEY = "masRecKey";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    /**
     * Header status values that allow importing; the approving status also needs the APPROVINGEDIT
     * setting to be "Y".
     */
    private static final String STATUS_ACTIVE = "A";
    private static final String STATUS_APPROVING = "C";
    /**
     * Uses the library bundle control and supplies the action name and the user messages.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    /**
     * Passed unchanged to the importer dialog.
     */
    private final Properties clientConfig;
    /**
     * Table name sent with the check-out and check-in calls.
     */
    private final String lockingTable;
    /**
     * The header block; its value contexts supply statusFlg, recKey and timeStamp.
     */
    private final Block topBlock;
    private final Block lineBlock;
    /**
     * Set by act and read by overwrite; the values persist until the next successful check in act,
     * and remain null before that.
     */
    private String cachedRecKeyString;
    private String cachedMainRecKeyString;

    /**
     * Same as the other constructor, but identifies the parent block by view index.
     */
    @Deprecated
    public PushImportDocumentLineAction(View compoundView, int blockViewIndex, Properties clientConfig, String lockingTable, Block topBlock, Block lineBlock) {
        super(compoundView, blockViewIndex);
        this.clientConfig = clientConfig;
        this.lockingTable = lockingTable;
        this.topBlock = topBlock;
        this.lineBlock = lineBlock;
        postInit();
    }

    public PushImportDocumentLineAction(View compoundView, Block parentBlock, Properties clientConfig, String lockingTable, Block topBlock, Block lineBlock) {
        super(compoundView, parentBlock);
        this.clientConfig = clientConfig;
        this.lockingTable = lockingTable;
        this.topBlock = topBlock;
        this.lineBlock = lineBlock;
        postInit();
    }

    @Override
    public void act(Object beanCopyToActOn) {
        // Set only when a lock actually succeeds, so the finally block releases only locks this
        // call took.
        boolean recordLocked = false;

        try {
            if (DocumentViewBuilder.isDocumentView(super.compoundView)) {

                // Both document-view checks show an information dialog and stop before any state
                // is cached.
                if (!DocumentViewBuilder.isEditing(compoundView)) {
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_QUICK_IMPORT_REQUIRES_EDITING_MODE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }

                if (DocumentViewBuilder.hasUncommittedChanges(super.compoundView)) {
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_QUICK_IMPORT"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
            }

            if (!furtherCheckEnabled(beanCopyToActOn)) {
                return;
            }

            // BeanUtils.describe returns property values as strings, which is why the casts to
            // String hold.
            Map description = BeanUtils.describe(beanCopyToActOn);
            cachedRecKeyString = (String) description.get(PROPERTY_REC_KEY);
            cachedMainRecKeyString = (String) description.get(PROPERTY_MAIN_REC_KEY);

            boolean committed;

            // In a document view, the editing session already holds the record, so no extra lock
            // is taken.
            if (DocumentViewBuilder.isDocumentView(super.compoundView)) {
                // do not lock the record if already in edit mode
            } else {
                // A failed lock stops here without opening the importer, and recordLocked stays
                // false, so no check-in follows.
                if (!(recordLocked = lockRecord(true))) {
                    return;
                }
            }

            committed = ImporterViewBuilder.showImporterDialog(lineBlock, PushImportCommittingThread.class, clientConfig);

            // After a committed import, reselect refreshes the selection so it shows the new
            // lines.
            if (committed) {
                super.reselect();
            }

        } catch (Throwable throwable) {
            LOG.error("error acting", throwable);
        } finally {
            if (recordLocked) {
                lockRecord(false);
            }
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // no implementation
    }

    @Override
    public void overwrite(Object applicant, ValueContext[] valueContexts) {
        try {
            // With no cached key, the applicant is left as it is.
            if (cachedRecKeyString == null) {
                return;
            }
            BeanUtils.setProperty(applicant, PROPERTY_MAS_REC_KEY, cachedRecKeyString);
            // mainRecKey falls back to recKey; for example, a selected bean with recKey "5" and no
            // mainRecKey gives the line masRecKey 5 and mainRecKey 5.
            BeanUtils.setProperty(applicant, PROPERTY_MAIN_REC_KEY, cachedMainRecKeyString != null ? cachedMainRecKeyString : cachedRecKeyString);
        } catch (Throwable throwable) {
            LOG.error("error applying defaults", throwable);
        }
    }

    @Override
    public void cleanup() {
        // no implementation
    }

    /**
     * Returns true for status A, or for status C when APPROVINGEDIT is "Y"; for example, status C
     * with the setting "N" gives false, and a missing status gives false.
     */
    public boolean furtherCheckEnabled(Object bean) {

        String approveingEditSetting = BusinessUtility.getSetting("APPROVINGEDIT");

        //  Check topBlock status, prevent editing on record which has already been cancelled
        ValueContext[] valueContexts = topBlock.getValueContexts();
        Object topBlockBeanStatusFlg = ValueContextUtility.findValueIn(valueContexts, PROPERTY_STATUS_FLG, topBlock.getTemplateClass().getName(), false);
        Arrays.fill(valueContexts, null);

        return topBlockBeanStatusFlg != null && (STATUS_ACTIVE.equals(topBlockBeanStatusFlg.toString()) || (STATUS_APPROVING.equals(topBlockBeanStatusFlg.toString()) && "Y".equals(approveingEditSetting)));
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_DOCUMENT_LINE_IMPORT"));
        putValue(Action.SMALL_ICON, new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/download16.png")));
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
        lineBlock.setOverwriter(this);
    }

    /**
     * Checks out (lock true) or checks in (lock false) the header by its recKey and timeStamp.
     * Charset and user come from the application home, falling back to the shared objects. Success
     * needs both a response and a positive result.
     */
    private boolean lockRecord(boolean lock) {
        ApplicationHome applicationHome = super.getApplicationHome();
        String charset = applicationHome != null ? applicationHome.getCharset() : EpbSharedObjects.getCharset();
        String siteNum = EpbSharedObjects.getSiteNum();
        String userId = applicationHome != null ? applicationHome.getUserId() : EpbSharedObjects.getUserId();
        ValueContext[] valueContexts = topBlock.getValueContexts();
        Object topBlockBeanRecKey = ValueContextUtility.findValueIn(valueContexts, PROPERTY_REC_KEY, topBlock.getTemplateClass().getName(), false);
        String topBlockBeanRecKeyString = (topBlockBeanRecKey == null) ? null : topBlockBeanRecKey.toString();
        Object topBlockBeanTimeStamp = ValueContextUtility.findValueIn(valueContexts, PROPERTY_TIME_STAMP, topBlock.getTemplateClass().getName(), false);
        String topBlockBeanTimeStampString = (topBlockBeanTimeStamp == null) ? null : topBlockBeanTimeStamp.toString();
        Arrays.fill(valueContexts, null);
        ReturnValueManager returnValueManager;
        if (lock) {
            returnValueManager = new EpbWebServiceConsumer().consumeCheckOut(charset, siteNum, userId, lockingTable, topBlockBeanRecKeyString, topBlockBeanTimeStampString, false);
        } else {
            returnValueManager = new EpbWebServiceConsumer().consumeCheckIn(charset, siteNum, userId, lockingTable, topBlockBeanRecKeyString, topBlockBeanTimeStampString, false);
        }
        return EpbWebServiceConsumer.isResponsive(returnValueManager) && EpbWebServiceConsumer.isPositiveResponse(returnValueManager);
    }
}
