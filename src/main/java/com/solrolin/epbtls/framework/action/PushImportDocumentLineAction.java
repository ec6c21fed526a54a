/*
 * Adds a "document line import" action to a selected document row: it opens the importer dialog
 * for the line block, with PushImportCommittingThread doing the commit. postInit() registers the
 * action as the line block's overwriter, so during import every object gets masRecKey and
 * mainRecKey from the row chosen in update(). update() first checks editing mode, uncommitted
 * changes and the document status in furtherCheckEnabled(). Outside a document view it checks the
 * top record out through the web service around the dialog. After a commit it reloads the row's
 * columns from the database into the selected bean.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ImporterViewBuilder;
import com.bririren.framework.Overwriter;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Selection handling and reselect() come from SingleSelectUpdateAction; overwrite() comes from
 * Overwriter.
 */
public class PushImportDocumentLineAction extends SingleSelectUpdateAction implements Overwriter {

    private static final Log LOG = LogFactory.getLog(PushImportDocumentLineAction.class);

    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    private static final String PROPERTY_MAS_REC_KEY = "masRecKey";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String STATUS_ACTIVE = "A";
    /**
     * Status codes accepted by furtherCheckEnabled(); C and H also need the APPROVINGEDIT setting
     * to be "Y".
     */
    private static final String STATUS_APPROVING = "C";
    private static final String STATUS_APPROVED = "H";
    /**
     * The bean "class" property has no matching column, so the reload skips it.
     */
    private static final String SKIPPING_PROPERTY = "class";

    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final Properties clientConfig;
    /**
     * Table name passed to the check-out and check-in web service calls in lockRecord().
     */
    private final String lockingTable;
    /**
     * Top block holds the document header, from which status, recKey and timeStamp are read.
     */
    private final Block topBlock;
    /**
     * Block whose rows are imported; this action becomes its overwriter.
     */
    private final Block lineBlock;
    //  keys of the selected bean, applied to every imported object in overwrite().
    private String cachedRecKeyString;
    /**
     * Read from the same describe() map as cachedRecKeyString; may be null, in which case
     * overwrite() uses the recKey.
     */
    private String cachedMainRecKeyString;

    @Deprecated
    public PushImportDocumentLineAction(View compoundView, int blockViewIndex, Properties clientConfig, String lockingTable, Block topBlock, Block lineBlock) {
        super(compoundView, blockViewIndex);
        this.clientConfig = clientConfig;
        this.lockingTable = lockingTable;
        this.topBlock = topBlock;
        this.lineBlock = lineBlock;
        // postInit() needs lineBlock, so it runs only after the fields are set.
        postInit();
    }

    public PushImportDocumentLineAction(View compoundView, Block parentBlock, Properties clientConfig, String lockingTable, Block topBlock, Block lineBlock) {
        super(compoundView, parentBlock);
        this.clientConfig = clientConfig;
        this.lockingTable = lockingTable;
        this.topBlock = topBlock;
        this.lineBlock = lineBlock;
        // Same setup as the deprecated constructor, but the view is located by parent block
        // instead of index.
        postInit();
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    /**
     * Shows the importer dialog and, once committed, reloads the entity from the database by its recKey using a rowset.
     * 
     * @param   beanCopyToActOn the entity to be act on.
     */
    @Override
    public void update(Object beanCopyToActOn) {
        // Tracks whether this call took the lock, so the finally block checks in only what it
        // checked out.
        boolean recordLocked = false;
        try {
            // In a document view the import requires editing mode with all changes committed;
            // other views skip these checks.
            if (DocumentViewBuilder.isDocumentView(super.compoundView)) {
                if (!DocumentViewBuilder.isEditing(super.compoundView)) {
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
            // Keys are cached before the dialog opens because overwrite() reads them while the
            // import runs.
            final Map description = BeanUtils.describe(beanCopyToActOn);
            cachedRecKeyString = (String) description.get(PROPERTY_REC_KEY);
            cachedMainRecKeyString = (String) description.get(PROPERTY_MAIN_REC_KEY);
            if (!DocumentViewBuilder.isDocumentView(super.compoundView)) {
                // Outside a document view the top record is checked out first; if check-out fails
                // nothing is imported.
                recordLocked = lockRecord(true);
                if (!recordLocked) {
                    return;
                }
            }
            // Blocks until the dialog closes; true means the committing thread reported success.
            final boolean committed = ImporterViewBuilder.showImporterDialog(lineBlock, PushImportCommittingThread.class, clientConfig);
            //  updates the beanCopyToActOn with its destination version. 
            if (committed) {
                // Reselect happens before recKey is read, so the key comes from the refreshed
                // selection.
                super.reselect();
                final BigInteger destinationRecKey = new BigInteger(BeanUtils.getProperty(beanCopyToActOn, PROPERTY_REC_KEY));
                final String tableName = StyleConvertor.toDatabaseStyle(beanCopyToActOn.getClass().getSimpleName());
                // The table name is the bean's simple class name in database style, and the key is
                // interpolated as a BigInteger parsed from the bean.
                final String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + destinationRecKey;
                final List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
                LOG.info("SQL:" + sql);
                // The bean is updated only when exactly one rowset comes back and it has a row.
                if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                    // Every property listed by describe() except "class" is copied from the column
                    // of the same name in database style.
                    for (Object key : description.keySet()) {
                        final String fieldName = (String) key;
                        if (SKIPPING_PROPERTY.equals(fieldName)) {
                            //  skips bad property(s). 
                            continue;
                        }
                        //  java style to database style
                        final String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                        //  reads the column value. 
                        final Object value = rowSets.get(0).getObject(columnName);
                        //  updates the value.
                        BeanUtils.setProperty(beanCopyToActOn, fieldName, value);
                    }
                    rowSets.clear();
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error acting", throwable);
        } finally {
            if (recordLocked) {
                // Check-in always runs after a successful check-out, even when the import or the
                // reload threw.
                lockRecord(false);
            }
        }
    }

    /**
     * Overwrites the to-be-push-imported version's masRecKey / mainRecKey with the document's version.
     * 
     * @param   applicant the to-be-push-imported version.
     * @param   valueContexts the context variables.
     */
    @Override
    public void overwrite(Object applicant, ValueContext[] valueContexts) {
        try {
            // Without a selected row from update() the imported object is left as is.
            if (cachedRecKeyString == null) {
                return;
            }
            //  assigns the REC_KEY of current document
            //  mainRecKey falls back to the document's recKey when it has none.  
            BeanUtils.setProperty(applicant, PROPERTY_MAS_REC_KEY, cachedRecKeyString);
            // Example: row recKey 100 with mainRecKey null gives masRecKey 100 and mainRecKey 100;
            // with mainRecKey 7 the imported object gets masRecKey 100 and mainRecKey 7.
            BeanUtils.setProperty(applicant, PROPERTY_MAIN_REC_KEY, (cachedMainRecKeyString != null ? cachedMainRecKeyString : cachedRecKeyString));
        } catch (Throwable throwable) {
            LOG.error("error applying defaults", throwable);
        }
    }

    @Override
    public void cleanup() {
    }

    /**
     * Further checks if the document's status-flg equals to "A", "C" (and APPROVINGEDIT is "Y"), or "H" (and APPROVINGEDIT is "Y").
     * 
     * @param   bean the to-be-push-imported version.
     * @return  true if the business rules are met. 
     */
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        // The setting is read on every call, so a change takes effect at the next check.
        final String approveingEditSetting = BusinessUtility.getSetting("APPROVINGEDIT");
        final ValueContext[] valueContexts = topBlock.getValueContexts();
        // Looks up statusFlg for the top block's template class among the top block's contexts.
        final Object topBlockBeanStatusFlg = ValueContextUtility.findValueIn(valueContexts, PROPERTY_STATUS_FLG, topBlock.getTemplateClass().getName(), false);
        Arrays.fill(valueContexts, null);
        //  checks the status(es) of the parent (document)
        return
                topBlockBeanStatusFlg != null &&
                (STATUS_ACTIVE.equals(topBlockBeanStatusFlg.toString()) ||
                (STATUS_APPROVING.equals(topBlockBeanStatusFlg.toString()) || STATUS_APPROVED.equals(topBlockBeanStatusFlg.toString())) &&
                "Y".equals(approveingEditSetting));
    }

    private void postInit() {
        // The name doubles as the tooltip and long description.
        putValue(Action.NAME, bundle.getString("ACTION_DOCUMENT_LINE_IMPORT"));
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/download16.png")));
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
        // Registering here makes the line block call overwrite() on each object it imports.
        lineBlock.setOverwriter(this);
    }

    private boolean lockRecord(boolean lock) {
        final ApplicationHome applicationHome = super.getApplicationHome();
        // Charset and user id come from the application home when one is found, otherwise from the
        // shared objects; the site number always comes from the shared objects.
        final String charset = applicationHome != null ? applicationHome.getCharset() : EpbSharedObjects.getCharset();
        final String siteNum = EpbSharedObjects.getSiteNum();
        final String userId = applicationHome != null ? applicationHome.getUserId() : EpbSharedObjects.getUserId();
        final ValueContext[] valueContexts = topBlock.getValueContexts();
        final Object topBlockBeanRecKey = ValueContextUtility.findValueIn(valueContexts, PROPERTY_REC_KEY, topBlock.getTemplateClass().getName(), false);
        // recKey and timeStamp are passed as strings, or null when the top block holds no value.
        final String topBlockBeanRecKeyString = (topBlockBeanRecKey == null)
                ? null
                : topBlockBeanRecKey.toString();
        final Object topBlockBeanTimeStamp = ValueContextUtility.findValueIn(valueContexts, PROPERTY_TIME_STAMP, topBlock.getTemplateClass().getName(), false);
        final String topBlockBeanTimeStampString = (topBlockBeanTimeStamp == null)
                ? null
                : topBlockBeanTimeStamp.toString();
        Arrays.fill(valueContexts, null);
        final ReturnValueManager returnValueManager;
        // true checks the record out and false checks it in, with the same identifying values.
        if (lock) {
            returnValueManager = (new EpbWebServiceConsumer()).consumeCheckOut(
                    charset,
                    siteNum,
                    userId,
                    lockingTable,
                    topBlockBeanRecKeyString,
                    topBlockBeanTimeStampString,
                    false);
        } else {
            returnValueManager = (new EpbWebServiceConsumer()).consumeCheckIn(
                    charset,
                    siteNum,
                    userId,
                    lockingTable,
                    topBlockBeanRecKeyString,
                    topBlockBeanTimeStampString,
                    false);
        }
        // Succeeds only when the service answers and the answer is positive; update() ignores the
        // result when checking in.
        return
                EpbWebServiceConsumer.isResponsive(returnValueManager) &&
                EpbWebServiceConsumer.isPositiveResponse(returnValueManager);
    }
}
