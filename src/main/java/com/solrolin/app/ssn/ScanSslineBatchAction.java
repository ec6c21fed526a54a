/*
 * Drives batch scanning for one document line. The constructor reads five settings once and keeps,
 * in fixed order, the batch fields they switch on. scan() then collects one text per enabled field
 * across calls in scanningTextList, and when the last text arrives it builds a batchClass row,
 * copies the unit fields from the "destinationBean" context value and sets both quantities.
 * furtherCheckEnabled() allows scanning only for a line with a stkId whose header, read by REC_KEY
 * from headerTableName, is active. The scan block is built from the class pair given to the
 * constructor, with unit-of-measure automators.
 */
package com.solrolin.app.ssn;

import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.bririren.framework.Block;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Ssmas;
import com.bririren.pst.entity.SslineBatch;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.framework.action.DefaultScanAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Scans batch rows for the selected document line: one scanned text for each batch field the
 * SCANBATCH1..4 and SCANSRN settings switch on, in that order, makes one batch row of one unit of
 * the line's unit of measure. Lines can be scanned only while their document is active.
 * Other documents use it with their own batch row class, its loader and their header table.
 */
public class ScanSslineBatchAction extends DefaultScanAction {

    private static final Log LOG = LogFactory.getLog(ScanSslineBatchAction.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String[] PROPERTY_UNIT_FIELDS = new String[]{"uom", "uomRatio", "uomId"};
    private static final String[] BATCH_FIELD_NAMES = new String[]{"batchId1", "batchId2", "batchId3", "batchId4", "srnId"};
    private static final String[] BATCH_SETTING_NAMES = new String[]{"SCANBATCH1", "SCANBATCH2", "SCANBATCH3", "SCANBATCH4", "SCANSRN"};
    private static final Character ACTIVE = Character.valueOf('A');

    private final Class batchClass;
    private final Class batchBufferingThreadClass;
    private final Class headerClass;
    private final String headerTableName;
    private final List<String> enabledBatchFieldNames = new ArrayList<String>();
    /**
     * Holds the texts scanned so far for the row being built; it grows by one per accepted scan
     * and is emptied whenever a row is attempted.
     */
    private final List<String> scanningTextList = new ArrayList<String>();

    public ScanSslineBatchAction(final View documentView, final Block lineBlock, final Block batchBlock, final Properties appConfig) {
        this(documentView, lineBlock, batchBlock, appConfig, SslineBatch.class, SslineBatchDBT.class, Ssmas.class, "SSMAS");
    }

    protected ScanSslineBatchAction(final View documentView, final Block lineBlock, final Block batchBlock, final Properties appConfig,
            final Class batchClass, final Class batchBufferingThreadClass, final Class headerClass, final String headerTableName) {
        super(documentView, lineBlock, batchBlock, appConfig);
        this.batchClass = batchClass;
        this.batchBufferingThreadClass = batchBufferingThreadClass;
        this.headerClass = headerClass;
        this.headerTableName = headerTableName;
        // Settings are read only here, so a change takes effect for a new action instance.
        // Example: with SCANBATCH2 and SCANSRN at "Y", the list is [batchId2, srnId] and two scans
        // make one batch row.
        for (int i = 0; i < BATCH_FIELD_NAMES.length; i++) {
            if ("Y".equals(BusinessUtility.getSetting(BATCH_SETTING_NAMES[i]))) {
                enabledBatchFieldNames.add(BATCH_FIELD_NAMES[i]);
            }
        }
    }

    @Override
    public Block setupScanBlock() {
        final Block block = new Block(batchClass, batchBufferingThreadClass);
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        // uomId, mainRecKey and masRecKey cannot be edited in this block; scan() fills uomId from
        // the line but sets neither key.
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        // Both quantities must be non-null; scan() always sets them, so a scanned row passes these
        // checks.
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        return block;
    }

    @Override
    public List<Block> setupInfoBlocks() {
        return new ArrayList<Block>();
    }

    /**
     * Queues each non-empty text; the text that completes the set of enabled batch fields gives
     * the new batch row, any other gives null.
     */
    @Override
    public Object scan(final String scanningText) {
        // Empty texts are dropped without being queued; with no setting switched on, every scan
        // returns null and nothing is queued.
        if (scanningText == null || scanningText.length() == 0 || enabledBatchFieldNames.isEmpty()) {
            return null;
        }
        scanningTextList.add(scanningText);
        // With three enabled fields, the first two calls return null and the third builds the row.
        if (scanningTextList.size() < enabledBatchFieldNames.size()) {
            return null;
        }
        try {
            final Object destinationBean = super.getContextValue("destinationBean");
            // batchClass needs an accessible no-argument constructor; otherwise the error is
            // logged, null is returned and finally still clears the queued texts.
            final Object batch = batchClass.getDeclaredConstructor().newInstance();
            for (int i = 0; i < enabledBatchFieldNames.size(); i++) {
                // Texts map to fields by position: the i-th queued text goes to the i-th enabled
                // field.
                setIfPresent(batch, enabledBatchFieldNames.get(i), scanningTextList.get(i));
            }
            for (String unitField : PROPERTY_UNIT_FIELDS) {
                // Unit fields are copied only where the line has a readable one, so a null
                // destinationBean leaves the row without them.
                if (destinationBean != null && PropertyUtils.isReadable(destinationBean, unitField)) {
                    setIfPresent(batch, unitField, PropertyUtils.getProperty(destinationBean, unitField));
                }
            }
            // Each scan counts one unit.
            setIfPresent(batch, "uomQty", BigDecimal.ONE);
            final Object uomRatio = destinationBean != null && PropertyUtils.isReadable(destinationBean, "uomRatio")
                    ? PropertyUtils.getProperty(destinationBean, "uomRatio") : null;
            // stkQty is one scanned unit in stock units: a line uomRatio of 12 gives stkQty 12
            // with uomQty 1, and 2.5 stays 2.5 through toString. A missing or non-numeric ratio
            // gives 1.
            setIfPresent(batch, "stkQty", uomRatio instanceof Number ? new BigDecimal(uomRatio.toString()) : BigDecimal.ONE);
            return batch;
        } catch (Exception ex) {
            LOG.error("error creating scanned batch", ex);
            return null;
        } finally {
            // Clearing in finally means a failed build also restarts the queue, so texts from one
            // set are not shifted onto the wrong fields of the next.
            scanningTextList.clear();
        }
    }

    @Override
    public boolean furtherCheckEnabled(final Object destinationBean) {
        try {
            final Object stkId = PropertyUtils.getProperty(destinationBean, PROPERTY_STK_ID);
            // A line without a stock item cannot be scanned; a bean with no stkId property throws,
            // and the catch below also disables scanning.
            if (stkId == null || stkId.toString().length() == 0) {
                return false;
            }
            final Object mainRecKey = PropertyUtils.getProperty(destinationBean, "mainRecKey");
            // The header is fetched remotely on every check, with the line's mainRecKey as the
            // only bound parameter.
            final List<Object> headers = EPBRemoteFunctionCall.pullEntities("SELECT * FROM " + headerTableName + " WHERE REC_KEY = ?", new Object[]{mainRecKey}, headerClass);
            if (headers == null || headers.isEmpty()) {
                // a document not saved yet is still active
                return true;
            }
            // Only the first header returned is checked; 'A' enables scanning, and any other
            // status, including null, disables it.
            return ACTIVE.equals(PropertyUtils.getProperty(headers.get(0), PROPERTY_STATUS_FLG));
        } catch (Exception ex) {
            LOG.error("error checking line", ex);
            return false;
        }
    }

    @Override
    public boolean afterScan(final Object newScanningCriteria, final List<Object> scannedEntityList) {
        // The scanned list is always accepted as it is.
        return true;
    }

    /**
     * Unlike the appliers' helpers, this one lets exceptions through to scan(), whose catch turns
     * them into a null result.
     */
    private static void setIfPresent(final Object bean, final String propertyName, final Object value) throws Exception {
        if (PropertyUtils.isWriteable(bean, propertyName)) {
            PropertyUtils.setProperty(bean, propertyName, value);
        }
    }
}
