/*
 * Turns a sequence of scanned texts into one InvtakelineBatch line. The constructor reads the
 * SCANBATCH1 to SCANBATCH4 and SCANSRN settings and counts how many of them are "Y"; that count is
 * how many scans make up one line. scan collects the texts, and once the count is reached
 * getScanInvtakelineBatch assigns them in order to batchId1 to batchId4 and srnId, copies the unit
 * fields from the destination bean, and sets both quantities to one. setupScanBlock configures the
 * editing block, and furtherCheckEnabled allows scanning only when the master record's status is
 * active.
 */
package com.solrolin.app.invtaken;

import com.bririren.framework.Block;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.InvtakelineBatch;
import com.bririren.pst.entity.Invtakemas;
import com.bririren.pst.entity.Stkuom;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.framework.action.DefaultScanAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class ScanInvtakelineBatchAction extends DefaultScanAction {
    private static final Log LOG = LogFactory.getLog(ScanInvtakelineBatchAction.class);
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_UOM = "uom";
    private static final String PROPERTY_UOM_RATIO = "uomRatio";
    private static final String PROPERTY_UOM_ID = "uomId";    
    /**
     * Each flag is "Y" when the matching field takes part in scanning. The values are read once,
     * in the constructor.
     */
    private final String batchId1Flg;
    private final String batchId2Flg;
    private final String batchId3Flg;
    private final String batchId4Flg;
    private final String srnIdFlg;
    /**
     * Holds the texts scanned so far. It persists across scan calls until a line is built or an
     * error clears it.
     */
    private final List<String> scanningTextList = new ArrayList<String>();
    /**
     * The number of "Y" flags, computed once in the constructor.
     */
    private int matchSize = 0;
    private static final Character ACTIVE = new Character('A');

    /**
     * The Stkuom foreign-key validators are added only when the UOMREFSTK setting is exactly "N".
     * Automators are registered after the validators.
     */
    public Block setupScanBlock() {
        Block invtakelineBatch = new Block(InvtakelineBatch.class, InvtakelineBatchDBT.class);
        invtakelineBatch.addTransformSupport(PQMarks.Stkuom_UomIdName());
        invtakelineBatch.addTransformSupport(PQMarks.Stkuom_UomName());        

        invtakelineBatch.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        invtakelineBatch.registerReadOnlyFieldName("uomId");
        invtakelineBatch.registerReadOnlyFieldName("mainRecKey");
        invtakelineBatch.registerReadOnlyFieldName("masRecKey");
        String uomRefStkFlag = BusinessUtility.getSetting("UOMREFSTK");
        invtakelineBatch.addValidator(new NotNullValidator("uomQty", 2));
        invtakelineBatch.addValidator(new NotNullValidator("stkQty", 2));
        if (uomRefStkFlag != null && "N".equals(uomRefStkFlag)) {
            invtakelineBatch.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            invtakelineBatch.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }
        
        invtakelineBatch.addAutomator(AutomatorMarks.UomQtyAutomator());
        invtakelineBatch.addAutomator(AutomatorMarks.UomAutomator());
        invtakelineBatch.addAutomator(AutomatorMarks.UomRatioAutomator());
        invtakelineBatch.addAutomator(AutomatorMarks.StkQtyAutomator());
        return invtakelineBatch;
    }

    public List<Block> setupInfoBlocks() {
        List<Block> blocks = new ArrayList<Block>();
        
        return blocks;
    }

    /**
     * Blank or null texts are ignored and not stored. Any exception yields null, the same result
     * as an incomplete scan.
     */
    public Object scan(final String scanningText) {
        try {
            if (scanningText == null || scanningText.length() == 0) {
                return null;
            }
            scanningTextList.add(scanningText);
            return getScanInvtakelineBatch(scanningTextList);
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * A missing stock id disables scanning. A master record that cannot be found allows it, and
     * any exception disables it.
     */
    public boolean furtherCheckEnabled(Object currentScanKey) {
        try {
            String stkId = (String) PropertyUtils.getProperty(currentScanKey, PROPERTY_STK_ID);
            // The mainRecKey of the scan key is used as the master REC_KEY for the INVTAKEMAS lookup.
            Object mainRecKey = PropertyUtils.getProperty(currentScanKey, PROPERTY_MAIN_REC_KEY);
            if (stkId == null || stkId.length() == 0) {
                return false;
            }

            List<Object> invtakemasList = EPBRemoteFunctionCall.pullEntities(
                "SELECT * FROM INVTAKEMAS WHERE REC_KEY = ?",
                new Object[]{mainRecKey},
                Invtakemas.class);

            if (invtakemasList == null || invtakemasList.isEmpty()) {
                return true;
            }

            // only the first master record decides
            for (Object entity : invtakemasList) {
                Invtakemas invtakemas = (Invtakemas) entity;
                return ACTIVE.equals(invtakemas.getStatusFlg());
            }
            return true;
        } catch (Exception e) {
        }
        return false;
    }
    public boolean afterScan(final Object currentScanKey, final List<Object> destinationBeans) {
        return true;
    }
    /**
     * Returns null without clearing the list until its size equals matchSize. For example, with
     * SCANBATCH1 and SCANSRN set to "Y", matchSize is 2: a first scan "B1" gives null, and a
     * second scan "S1" gives batchId1 "B1" and srnId "S1".
     */
    private InvtakelineBatch getScanInvtakelineBatch(List<String> scanningTextList) {
        try {
            if (scanningTextList == null || scanningTextList.isEmpty()) {
                return null;
            }
            if (scanningTextList.size() != matchSize) {
                return null;
            }
            // The unit fields come from the bean in the destinationBean context value. A missing
            // bean causes an exception here, handled below.
            Object destinationBean = super.getContextValue("destinationBean");
            String uom = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_UOM);
            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_UOM_RATIO);
            String uomId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_UOM_ID);
            
            InvtakelineBatch invtakelineBatch = new InvtakelineBatch();
            for (int index = 1; index <= 5; index++) {
                // Enabled fields take the scanned texts in fixed order: batchId1 to batchId4, then
                // srnId.
                if ("Y".equals(index == 1 ? batchId1Flg : (index == 2 ? batchId2Flg : (index == 3 ? batchId3Flg : (index == 4 ? batchId4Flg : srnIdFlg))))) {
                    String scanText = scanningTextList.get(0);
                    if (index == 1) {
                        invtakelineBatch.setBatchId1(scanText);
                    } else if (index == 2) {
                        invtakelineBatch.setBatchId2(scanText);
                    } else if (index == 3) {
                        invtakelineBatch.setBatchId3(scanText);
                    } else if (index == 4) {
                        invtakelineBatch.setBatchId4(scanText);
                    } else {
                        invtakelineBatch.setSrnId(scanText);
                    }
                    // Removing the head entry makes the next enabled field take the following
                    // scanned text.
                    scanningTextList.remove(0);
                }
            }
            invtakelineBatch.setUom(uom);
            invtakelineBatch.setUomRatio(uomRatio);
            invtakelineBatch.setUomId(uomId);
            // Each completed scan counts as one unit in both uom and stock quantity.
            invtakelineBatch.setUomQty(BigDecimal.ONE);
            invtakelineBatch.setStkQty(BigDecimal.ONE);
            scanningTextList.clear();
            return invtakelineBatch;
            
        } catch (Exception e) {
            LOG.error("error getting scan batch", e);
            // Clearing on failure makes the next scan start a new line, instead of mixing its text
            // with an old partial sequence.
            scanningTextList.clear();
        }
        return null;
    }
    
    ScanInvtakelineBatchAction(View clientDocumentView, Block clientBlock, Block clientRecoveringSampleBlock, Properties cConfig) {
        super(clientDocumentView, clientBlock, clientRecoveringSampleBlock, cConfig);
        batchId1Flg = BusinessUtility.getSetting("SCANBATCH1");
        batchId2Flg = BusinessUtility.getSetting("SCANBATCH2");
        batchId3Flg = BusinessUtility.getSetting("SCANBATCH3");
        batchId4Flg = BusinessUtility.getSetting("SCANBATCH4");
        srnIdFlg = BusinessUtility.getSetting("SCANSRN");
        // number of scans needed to build one batch line
        for (int index = 1; index <= 5; index++) {
            if ("Y".equals(index == 1 ? batchId1Flg : (index == 2 ? batchId2Flg : (index == 3 ? batchId3Flg : (index == 4 ? batchId4Flg : srnIdFlg))))) {
                matchSize++;
            }
        }
        
    }
}
