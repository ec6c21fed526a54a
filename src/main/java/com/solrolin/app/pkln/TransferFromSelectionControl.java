/*
 * Sets the transfer quantity on each source line the user selects and keeps a running total of
 * those quantities. When multiple transfer is not "Y", the constructor loads the PKLDTL rows of
 * the destination line once, and recoverSelectionAndUpdateBean uses them to put earlier quantities
 * back onto matching lines. reset zeroes the total, and cleanup also drops the loaded rows.
 */
package com.solrolin.app.pkln;

import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Pkldtl;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.framework.DefaultSelectionControl;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromSelectionControl extends DefaultSelectionControl {

    @Override
    public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate,
            ValueContext[] valueContexts) {
        try {
            // The property map is used only to check whether the bean has a balQty property, since
            // reading a missing property throws.
            Map meta = PropertyUtils.describe(selectedBeanToPostUpdate);
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_STK_QTY);
            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            BigDecimal packlistQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_PACKLIST_QTY);
            BigDecimal balQty;
            if (meta.containsKey(PROPERTY_BAL_QTY)) {
                balQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_BAL_QTY);
            } else {
                balQty = null;
            }
            BigDecimal assigningQuanitty;
            // A non-zero trnQty already on the bean is kept as is. Otherwise a quantity is derived
            // from the stock, balance and packed amounts.
            if (trnQty != null && trnQty.compareTo(BigDecimal.ZERO) != 0) {
                assigningQuanitty = trnQty;
            } else {
                if (stkQty == null) {
                    assigningQuanitty = BigDecimal.ZERO;
                } else {
                    if (balQty == null) {
                        if (stkQty == null) {
                            assigningQuanitty = BigDecimal.ZERO;
                        } else {
                            // A null packlistQty counts as nothing packed yet.
                            BigDecimal packedQty = packlistQty == null ? BigDecimal.ZERO : packlistQty;
                            // With no balQty: stkQty 10 and packlistQty 4 give 6, while
                            // packlistQty 12 gives 0, so the result is never negative.
                            assigningQuanitty = stkQty.compareTo(packedQty) <= 0 ? BigDecimal.ZERO : stkQty.subtract(packedQty);
                        }
                    } else {
                        // When balQty exists it wins over stkQty minus packlistQty; a balance of
                        // -3 gives 0.
                        assigningQuanitty = balQty.compareTo(BigDecimal.ZERO) > 0 ? balQty : BigDecimal.ZERO;
                    }
                }
            }
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY, assigningQuanitty);
            // The total only grows here. It is zeroed by reset or cleanup.
            this.totalTrnQty = this.totalTrnQty.add(assigningQuanitty);
            return true;
        } catch (Throwable th) {
            LOG.error("error post updating selected bean", th);
            return false;
        }       
    }
    
    /**
     * Deselecting changes neither the bean nor the running total.
     */
    @Override
    public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate,
            ValueContext[] valueContexts) {
        
        return true;
    }

    /**
     * Every bean may be selected.
     */
    @Override
    public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        return true;
    }
    
    /**
     * Finds the first loaded row whose srcLineRecKey equals the bean's lineRecKey and copies that
     * row's stkQty into trnQty. Rows with a null srcLineRecKey are skipped, and the method returns
     * false when nothing matches.
     */
    @Override
    public boolean recoverSelectionAndUpdateBean(Object selectedBeanToPostUpdate, 
            ValueContext[] valueContexts) {
        try {
            for (Pkldtl pkldtl : pkldtls) {
                BigInteger srcLineRecKey = pkldtl.getSrcLineRecKey();
                if (srcLineRecKey == null) {
                    continue;
                }
                BigInteger recKey = (BigInteger)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_LINE_REC_KEY);
                if (srcLineRecKey.compareTo(recKey) != 0) {
                    continue;
                }
                PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY, pkldtl.getStkQty());
                return true;
            }
            return false;
        } catch (Throwable t) {
            LOG.error("error recovering selected beans", t);
            return false;
        }
    }

    @Override
    public void reset(ValueContext[] valueContexts) {
        // Keeps the loaded PKLDTL rows; only the total is cleared.
        this.totalTrnQty = BigDecimal.ZERO;
    }

    @Override
    public void cleanup() {
        this.pkldtls.clear();
        this.totalTrnQty = BigDecimal.ZERO;
    }
    
    private void postInit() {
        // existing packing list lines are only needed when multiple transfer is off
        if (!YES.equals(mulTrnSetting)) {
            // Fetches every packing-list detail row whose MAS_REC_KEY is the destination line's
            // recKey.
            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM PKLDTL WHERE MAS_REC_KEY = ?", new Object[]{this.pkblineRecKey}, Pkldtl.class);
            if (entities != null && !entities.isEmpty()) {
                for (Object entity : entities) {
                    Pkldtl pkl = (Pkldtl) entity;
                    this.pkldtls.add(pkl);
                }       
            }
            entities.clear();
        }
    }

    private static final Log LOG = LogFactory.getLog(TransferFromSelectionControl.class);
    private static final String PROPERTY_STK_QTY = "stkQty";
    private static final String PROPERTY_TRN_QTY = "trnQty";
    private static final String PROPERTY_PACKLIST_QTY = "packlistQty";
    private static final String PROPERTY_BAL_QTY = "balQty";
    private static final String PROPERTY_LINE_REC_KEY = "lineRecKey";
    private static final String YES = "Y";
    
    /**
     * Filled once at construction and emptied by cleanup.
     */
    private final List<Pkldtl> pkldtls = new ArrayList<>();
    private final String srcAppCode;
    private final String mulTrnSetting;
    private final BigDecimal pkblineRecKey;
    
    private BigDecimal totalTrnQty = BigDecimal.ZERO;
    
    /**
     * The fields must be assigned before postInit, which reads mulTrnSetting and pkblineRecKey.
     */
    TransferFromSelectionControl(String srcAppCode, BigDecimal lineRecKey, String mulTrnSetting) {
        this.srcAppCode = srcAppCode;
        this.mulTrnSetting = mulTrnSetting;
        this.pkblineRecKey = lineRecKey;
        this.postInit();
    }
}
