/*
 * Turns a run of scanned texts into one new MatirlineBatch record for a stock line. The
 * constructor counts how many of the five settings SCANBATCH1 to SCANBATCH4 and SCANSRN are Y.
 * scan queues each text, and getScanMatirlineBatch returns null until that many texts have
 * arrived. It then fills the enabled fields in order, copies the unit of measure from the
 * destination bean and empties the queue. furtherCheckEnabled allows scanning only for lines that
 * have a stock id and whose header is active or not found.
 */
package com.solrolin.app.matirn;

import com.bririren.framework.Block;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.MatirlineBatch;
import com.bririren.pst.entity.Matirmas;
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

class ScanMatirlineBatchAction extends DefaultScanAction {    
    
    ScanMatirlineBatchAction(View clientDocumentView, Block clientDataBlock, Block clientRecoveringSampleBlockProxy, Properties clientSelectSQLConstructingConfigProxy) {
        super(clientDocumentView, clientDataBlock, clientRecoveringSampleBlockProxy, clientSelectSQLConstructingConfigProxy);
        this.batchId1Flg = BusinessUtility.getSetting("SCANBATCH1");
        this.batchId2Flg = BusinessUtility.getSetting("SCANBATCH2");
        this.batchId3Flg = BusinessUtility.getSetting("SCANBATCH3");
        this.batchId4Flg = BusinessUtility.getSetting("SCANBATCH4");
        this.srnIdFlg = BusinessUtility.getSetting("SCANSRN");
        // matchSize ends between 0 and 5 and is the number of texts one record needs; for example,
        // SCANBATCH1 and SCANSRN set to Y give 2.
        for (int i = 1; i <= 5; i++) {
            if ("Y".equals((i == 1) ? this.batchId1Flg : ((i == 2) ? this.batchId2Flg : ((i == 3) ? this.batchId3Flg : ((i == 4) ? this.batchId4Flg : this.srnIdFlg))))) {
                matchSize++;
            }
        }
    }
                
    @Override
    public Block setupScanBlock() {
        // Scanned records are edited in a MatirlineBatch block loaded through MatirlineBatchDBT,
        // with uomId and both record keys read only.
        Block block = new Block(MatirlineBatch.class, MatirlineBatchDBT.class);
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        // Only when UOMREFSTK is N are uom and uomId checked against Stkuom; any other value, or
        // no setting, skips both checks.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }
        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        return block;
    }
    
    @Override
    public List<Block> setupInfoBlocks() {
        // No info blocks are shown beside the scan block.
        return new ArrayList<Block>();
    }
    
    @Override
    public Object scan(String scanningText) {
        try {
            // An empty scan is ignored and not queued, so it does not count toward matchSize; any
            // exception also yields null.
            if (scanningText == null || scanningText.length() == 0) {
                return null;
            }
            scanningTextList.add(scanningText);
            return getScanMatirlineBatch(scanningTextList);
        } catch (Exception ex) {
            return null;
        }
    }
    
    @Override
    public boolean furtherCheckEnabled(Object destinationBean) {
        try {
            String stkId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_STK_ID);
            Object mainRecKey = PropertyUtils.getProperty(destinationBean, PROPERTY_MAIN_REC_KEY);
            // Lines without a stock id cannot be scanned into.
            if (stkId == null || stkId.length() == 0) {
                return false;
            }
            // The header is looked up by the line's mainRecKey. If no header is found, scanning
            // stays on; a found header must have status A. Any failure, such as an unreadable
            // property, turns scanning off.
            List<Object> tmpList = (List<Object>) EPBRemoteFunctionCall.pullEntities("SELECT * FROM MATIRMAS WHERE REC_KEY = ?", new Object[] {mainRecKey}, Matirmas.class);
            if (tmpList == null || tmpList.isEmpty()) {
                return true;
            }
            Iterator tmpIte = tmpList.iterator();
            if (tmpIte.hasNext()) {
                Object tmpObj = tmpIte.next();
                return ACTIVE.equals(((Matirmas) tmpObj).getStatusFlg());
            }
            return true;
        } catch (Exception ex) {            
        }
        return false;
    }    
    
    private MatirlineBatch getScanMatirlineBatch(List<String> scanningTextList) {
        try {
            if (scanningTextList == null || scanningTextList.isEmpty()) {
                return null;
            }
            // wait until one text has been scanned for every enabled batch field
            if (scanningTextList.size() != matchSize) {
                return null;
            }
            // Unit of measure, ratio and uom id come from the line the scan is aimed at, so the
            // new record carries that line's unit.
            Object destinationBean = super.getContextValue("destinationBean");
            String uom = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_UOM);
            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_UOM_RATIO);
            String uomId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_UOM_ID);
            MatirlineBatch newMatirlineBatch = new MatirlineBatch();
            String scanningText;
            // Texts are taken from the head of the queue in scan order and given to the enabled
            // fields in the order batchId1 to batchId4, then srnId; with SCANBATCH1 and SCANSRN
            // on, the first text becomes batchId1 and the second srnId.
            for (int i = 1; i <= 5; i++) {
                if ("Y".equals((i == 1) ? this.batchId1Flg : ((i == 2) ? this.batchId2Flg : ((i == 3) ? this.batchId3Flg : ((i == 4) ? this.batchId4Flg : this.srnIdFlg))))) {
                    scanningText = scanningTextList.get(0);
                    if (i == 1) {
                        newMatirlineBatch.setBatchId1(scanningText);
                    } else if (i == 2) {
                        newMatirlineBatch.setBatchId2(scanningText);
                    } else if (i == 3) {
                        newMatirlineBatch.setBatchId3(scanningText);
                    } else if (i == 4) {
                        newMatirlineBatch.setBatchId4(scanningText);
                    } else {
                        newMatirlineBatch.setSrnId(scanningText);
                    }
                    scanningTextList.remove(0);
                }
            }
            newMatirlineBatch.setUom(uom);
            newMatirlineBatch.setUomRatio(uomRatio);
            newMatirlineBatch.setUomId(uomId);
            // Each scanned set yields one unit in both the unit quantity and the stock quantity.
            newMatirlineBatch.setUomQty(BigDecimal.ONE);
            newMatirlineBatch.setStkQty(BigDecimal.ONE);
            // The queue is emptied so the next scan starts a new set, also on an exception.
            scanningTextList.clear();
            return newMatirlineBatch;
        } catch (Exception ex) {
            LOG.error("error getting scan batch", ex);
            scanningTextList.clear();
        }
        return null;
    }
    
    @Override
    public boolean afterScan(Object newScanningCriteria, List<Object> scannedEntityList) {
        // Every scan result is accepted with no further checks.
        return true;
    }
    
    private static final Log LOG = LogFactory.getLog(ScanMatirlineBatchAction.class);
    
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_UOM = "uom";
    private static final String PROPERTY_UOM_RATIO = "uomRatio";
    private static final String PROPERTY_UOM_ID = "uomId";
    
    private final String batchId1Flg;
    private final String batchId2Flg;
    private final String batchId3Flg;
    private final String batchId4Flg;
    private final String srnIdFlg;
    
    /**
     * Holds the texts scanned so far for the record being built; it is shared across scan calls
     * and emptied when a record is built or building fails.
     */
    private final List<String> scanningTextList = new ArrayList<String>();    
    /**
     * Set once in the constructor. If no flag is set it stays 0, and since the queue holds at
     * least one text when it is checked, scan then always returns null.
     */
    private int matchSize = 0;
    
    private static final Character ACTIVE = new Character('A');
    
}
