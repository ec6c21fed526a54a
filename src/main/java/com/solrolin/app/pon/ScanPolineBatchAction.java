/*
 * Scan action for purchase order bin lines. setupScanBlock builds the PolineBatch block with unit
 * lookups, validators and quantity automators. scan turns each scanned text into a new PolineBatch
 * through a queue held in scanningTextList. The target purchase order line, read from the context
 * value destinationBean, supplies the unit. furtherCheckEnabled allows scanning only for a line
 * that has a stock id and whose header is active or cannot be found.
 */
package com.solrolin.app.pon;

import com.bririren.framework.Block;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PolineBatch;
import com.bririren.pst.entity.Pomas;
import com.bririren.pst.entity.Stkuom;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.framework.action.DefaultScanAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Adds one bin line to the selected purchase order line for each scanned bin id, with one unit
 * in the line's unit of measure.
 */
class ScanPolineBatchAction extends DefaultScanAction {    
    
    /**
     * The four arguments go to DefaultScanAction unchanged.
     */
    ScanPolineBatchAction(View clientDocumentView, Block clientDataBlock, Block clientRecoveringSampleBlockProxy, Properties clientSelectSQLConstructingConfigProxy) {
        super(clientDocumentView, clientDataBlock, clientRecoveringSampleBlockProxy, clientSelectSQLConstructingConfigProxy);
    }
                
    @Override
    public Block setupScanBlock() {
        // PolineBatchDBT loads this block's rows; uomId, mainRecKey and masRecKey are shown below
        // but cannot be edited.
        Block block = new Block(PolineBatch.class, PolineBatchDBT.class);
        // The two Stkuom transforms and the uom list of values let the user pick a unit on the
        // batch line.
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        // Both quantities must be filled in; each validator is given the same level 2.
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        // Unit checks against Stkuom are added only when UOMREFSTK is exactly "N".
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }
        // The automators are added after the validators, in this order, with the stock quantity
        // first and the ratio last.
        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        return block;
    }
    
    @Override
    public List<Block> setupInfoBlocks() {
        // No extra info blocks are shown; a new empty list is returned on each call.
        return new ArrayList<Block>();
    }
    
    /**
     * Each non-empty scan is queued, and a line comes back only on the scan that completes the
     * set; any error gives null without logging.
     */
    @Override
    public Object scan(String scanningText) {
        try {
            // A null or empty scan is dropped before it reaches the queue.
            if (scanningText == null || scanningText.length() == 0) {
                return null;
            }
            scanningTextList.add(scanningText);
            return getScanPolineBatch(scanningTextList);
        } catch (Exception ex) {
            return null;
        }
    }
    
    @Override
    public boolean furtherCheckEnabled(Object destinationBean) {
        try {
            String stkId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_STK_ID);
            Object mainRecKey = PropertyUtils.getProperty(destinationBean, PROPERTY_MAIN_REC_KEY);
            if (stkId == null || stkId.length() == 0) {
                return false;
            }
            List<Object> tmpList = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POMAS WHERE REC_KEY = ?", new Object[] {mainRecKey}, Pomas.class);
            if (tmpList == null || tmpList.isEmpty()) {
                return true;
            }
            Iterator tmpIte = tmpList.iterator();
            if (tmpIte.hasNext()) {
                Object tmpObj = tmpIte.next();
                // Only the first header row returned is checked.
                return ACTIVE.equals(((Pomas) tmpObj).getStatusFlg());
            }
            return true;
        } catch (Exception ex) {            
        }
        // Reached only after an exception in the lookups above, which is swallowed without
        // logging.
        return false;
    }    
    
    /**
     * Builds the batch line only when exactly one text is queued; every path that builds a line or
     * fails clears the queue, so each accepted scan yields one line.
     */
    private PolineBatch getScanPolineBatch(List<String> scanningTextList) {
        try {
            if (scanningTextList == null || scanningTextList.isEmpty()) {
                return null;
            }
            if (scanningTextList.size() != 1) {
                return null;
            }
            // A missing or unsuitable target bean makes the property reads throw, which is logged
            // and clears the queue.
            Object destinationBean = super.getContextValue("destinationBean");
            String uom = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_UOM);
            String uomId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_UOM_ID);
            PolineBatch newPolineBatch = new PolineBatch();
            // One scan gives one bin line of the selected purchase order line.
            newPolineBatch.setBinId(scanningTextList.get(0));
            newPolineBatch.setUom(uom);
            newPolineBatch.setUomId(uomId);
            // Each scanned line counts as one unit, with the unit copied from the target line.
            newPolineBatch.setUomQty(BigDecimal.ONE);
            newPolineBatch.setStkQty(BigDecimal.ONE);
            // The queue is emptied so the next scan starts a new set, also on an exception.
            scanningTextList.clear();
            return newPolineBatch;
        } catch (Exception ex) {
            LOG.error("error getting scan batch", ex);
            scanningTextList.clear();
        }
        return null;
    }
    
    /**
     * Always returns true, without looking at the criteria or the scanned list.
     */
    @Override
    public boolean afterScan(Object newScanningCriteria, List<Object> scannedEntityList) {
        return true;
    }
    
    private static final Log LOG = LogFactory.getLog(ScanPolineBatchAction.class);
    
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_UOM = "uom";
    private static final String PROPERTY_UOM_ID = "uomId";
    
    
    /**
     * Holds scans between calls to scan for this action instance, and is cleared after each built
     * or failed line.
     */
    private final List<String> scanningTextList = new ArrayList<String>();    
    
    /**
     * It is compared with equals against getStatusFlg, so only a Character flag equal to 'A'
     * counts as active.
     */
    private static final Character ACTIVE = new Character('A');
    
}
