/*
 * Loads per-attribute inventory rows for one stock item in one store and organisation on a
 * background buffering thread, and hands them to the coupled block. doHeavyJob reads the stock,
 * store, org and selected-column values from the criteria items. It first checks locally that the
 * stock item has a first or second attribute set, then pulls INV_STORE_ATTR rows remotely. It
 * keeps only rows whose quantity in the selected column is non-zero and copies each one into an
 * InvStoreAttrMatrix, and the result array goes to fireBufferLoaded. If either lookup comes back
 * empty nothing is fired, and any error is logged rather than thrown.
 */
package com.solrolin.epbtls.framework.action.infothread;

import com.bririren.beans.InvStoreAttrMatrix;
import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.pst.entity.InvStoreAttr;
import com.bririren.pst.entity.Stkmas;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Buffering thread bound to one Block at construction; it keeps no state between runs, so cleanup
 * has nothing to release.
 */
public class InvStoreAttrBufferingThread extends BufferingThread {

    private static final Log LOG = LogFactory.getLog(InvStoreAttrBufferingThread.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STORE_ID = "storeId";
    private static final String PROPERTY_ORG_ID = "orgId";

    public InvStoreAttrBufferingThread(Block coupledBlock) {
        super(coupledBlock);
    }

    /**
     * The whole fetch runs inside one try block, so any Throwable ends in a log entry and no
     * buffer event. This includes a ClassCastException from a criteria value that is not a String.
     */
    @Override
    public void doHeavyJob() {
        try {
            String stkId = null;
            String storeId = null;
            String orgId = null;
            CriteriaItem[] criteriaItems = super.getCriteriaItems();
            CriteriaItem virtualCriteriaItem = null;
            // Criteria are matched by field name, and if a name appears more than once the last
            // item wins. A missing name leaves its variable null, and the whole selectedColumnName
            // item is kept so its value can still be read after the array is cleared.
            for (CriteriaItem criteriaItem : criteriaItems) {
                if ("stkId".equals(criteriaItem.getFieldName())) {
                    stkId = (String) criteriaItem.getValue();
                } else if ("storeId".equals(criteriaItem.getFieldName())) {
                    storeId = (String) criteriaItem.getValue();
                    
                } else if ("orgId".equals(criteriaItem.getFieldName())) {
                    orgId = (String) criteriaItem.getValue();
                    
                }
                  else if ("selectedColumnName".equals(criteriaItem.getFieldName())) {
                    virtualCriteriaItem = criteriaItem;
                    
                }
            }
            // Clears the entries of the array returned by getCriteriaItems; every value needed
            // later has already been copied out or held in virtualCriteriaItem.
            Arrays.fill(criteriaItems, null);
            // Without a selectedColumnName criterion, columnName stays null.
            String columnName = virtualCriteriaItem == null ? null : (String) virtualCriteriaItem.getValue();

            // The stock item must have a non-empty STKATTR1_ID or STKATTR2_ID; if it has neither,
            // the method returns without firing, so the block gets no buffer event.
            List<Object> stkList=LocalPersistence.getResultList(Stkmas.class,"SELECT STK_ID FROM STKMAS WHERE STK_ID = ? AND ((STKATTR1_ID IS NOT NULL AND LENGTH(STKATTR1_ID) > 0) OR (STKATTR2_ID IS NOT NULL AND LENGTH(STKATTR2_ID) > 0)) ", new Object[]{stkId});
            if(stkList==null||stkList.isEmpty()){
                return;
            }
            stkList.clear();
            // The database-style name is what the quantity chain below compares against: a result
            // of "ATP_QTY" picks getAtpQty, and a name matching none of the constants falls to
            // getStkQty.
            String dbColName = StyleConvertor.toDatabaseStyle(columnName);
            // ORDER BY REC_KEY keeps the rows, and so the fired array, in record-key order.
            String sql="SELECT * FROM INV_STORE_ATTR WHERE STK_ID = ? AND STORE_ID = ? AND ORG_ID = ? ORDER BY REC_KEY ASC";
            
            List<Object> entities = EPBRemoteFunctionCall.pullEntities(sql,
                new Object[]{stkId,storeId,orgId}, InvStoreAttr.class);
            // With no attribute rows for this stock, store and org, the method returns without
            // firing anything.
            if (entities == null || entities.isEmpty()) {
                return;
            }
            List<Object> list = new ArrayList<Object>();
            

            for (Object entity : entities) {
                InvStoreAttr invStoreAttr = (InvStoreAttr) entity;
                // Selects the quantity of the chosen column; any name not listed, STK_QTY
                // included, yields the on-hand getStkQty.
                BigDecimal qty = "ATD_QTY".equals(dbColName)?invStoreAttr.getAtdQty()
                        :"ATP_QTY".equals(dbColName)?invStoreAttr.getAtpQty()
                        :"PO_QTY".equals(dbColName)?invStoreAttr.getPoQty()
                        :"PR_QTY".equals(dbColName)?invStoreAttr.getPrQty()
                        :"WO_QTY".equals(dbColName)?invStoreAttr.getWoQty()
                        :"TRN_QTY".equals(dbColName)?invStoreAttr.getTrnQty()
                        :"RES_QTY".equals(dbColName)?invStoreAttr.getResQty()
                        :"RESDO_QTY".equals(dbColName)?invStoreAttr.getResdoQty()
                        :"LOCATE_QTY".equals(dbColName)?invStoreAttr.getLocateQty()
                        :"BO_QTY".equals(dbColName)?invStoreAttr.getBoQty()
                        :"IQC_QTY".equals(dbColName)?invStoreAttr.getIqcQty()
                        
                        :"SS_QTY".equals(dbColName)?invStoreAttr.getSsQty()
                        :"PICK_QTY".equals(dbColName)?invStoreAttr.getPickQty()
                        :"PO_ALLOCATE_QTY".equals(dbColName)?invStoreAttr.getPoAllocateQty()
                        :"SS_ALLOCATE_QTY".equals(dbColName)?invStoreAttr.getSsAllocateQty()
                        :"GR_ALLOCATE_QTY".equals(dbColName)?invStoreAttr.getGrAllocateQty()
                        :"TOTAL_IN_QTY".equals(dbColName)?invStoreAttr.getTotalInQty()
                        :"TOTAL_OTHERIN_QTY".equals(dbColName)?invStoreAttr.getTotalOtherinQty()
                        :"TOTAL_OTHEROUT_QTY".equals(dbColName)?invStoreAttr.getTotalOtheroutQty()
                        :"TOTAL_SELL_QTY".equals(dbColName)?invStoreAttr.getTotalSellQty()
                        :invStoreAttr.getStkQty();
                // A null quantity counts as zero, so rows with no value in the selected column are
                // dropped by the check below.
                qty = qty==null?BigDecimal.ZERO:qty;
                System.out.println(columnName+"--"+dbColName+"--"+qty);
                // compareTo ignores scale where equals would not, so a row holding 0.000 in the
                // selected column is skipped just like one holding 0.
                if(qty.compareTo(BigDecimal.ZERO)==0){
                    continue;
                }
                // Copies keys, the five attributes and every quantity: on-hand goes into
                // onhandQty, while stkQty carries the selected quantity, not the on-hand one.
                InvStoreAttrMatrix invStoreAttrMatrix = new InvStoreAttrMatrix();
                invStoreAttrMatrix.setRecKey(invStoreAttr.getRecKey());
                invStoreAttrMatrix.setOrgId(invStoreAttr.getOrgId());
                invStoreAttrMatrix.setStoreId(invStoreAttr.getStoreId());
                invStoreAttrMatrix.setStkId(invStoreAttr.getStkId());
                invStoreAttrMatrix.setStkattr1(invStoreAttr.getStkattr1());
                invStoreAttrMatrix.setStkattr2(invStoreAttr.getStkattr2());
                invStoreAttrMatrix.setStkattr3(invStoreAttr.getStkattr3());
                invStoreAttrMatrix.setStkattr4(invStoreAttr.getStkattr4());
                invStoreAttrMatrix.setStkattr5(invStoreAttr.getStkattr5());
                invStoreAttrMatrix.setOnhandQty(invStoreAttr.getStkQty());
                invStoreAttrMatrix.setAtpQty(invStoreAttr.getAtpQty());
                invStoreAttrMatrix.setAtdQty(invStoreAttr.getAtdQty());
                invStoreAttrMatrix.setBoQty(invStoreAttr.getBoQty());
                invStoreAttrMatrix.setGrAllocateQty(invStoreAttr.getGrAllocateQty());
                invStoreAttrMatrix.setIqcQty(invStoreAttr.getIqcQty());
                invStoreAttrMatrix.setLocateQty(invStoreAttr.getLocateQty());
                invStoreAttrMatrix.setPickQty(invStoreAttr.getPickQty());
                invStoreAttrMatrix.setPoAllocateQty(invStoreAttr.getPoAllocateQty());
                invStoreAttrMatrix.setPoQty(invStoreAttr.getPoQty());
                invStoreAttrMatrix.setPrQty(invStoreAttr.getPrQty());
                invStoreAttrMatrix.setResQty(invStoreAttr.getResQty());
                invStoreAttrMatrix.setResdoQty(invStoreAttr.getResdoQty());
                invStoreAttrMatrix.setSsAllocateQty(invStoreAttr.getSsAllocateQty());
                invStoreAttrMatrix.setSsQty(invStoreAttr.getSsQty());
                invStoreAttrMatrix.setTotalInQty(invStoreAttr.getTotalInQty());
                invStoreAttrMatrix.setTotalOtherinQty(invStoreAttr.getTotalOtherinQty());
                invStoreAttrMatrix.setTotalOtheroutQty(invStoreAttr.getTotalOtheroutQty());
                invStoreAttrMatrix.setTotalSellQty(invStoreAttr.getTotalSellQty());
                
                invStoreAttrMatrix.setTrnQty(invStoreAttr.getTrnQty());
                invStoreAttrMatrix.setWoQty(invStoreAttr.getWoQty());
                invStoreAttrMatrix.setStkQty(qty);
                list.add(invStoreAttrMatrix);
            }
            entities.clear();
            // Fires once with every kept row; if all rows had a zero quantity the array is empty,
            // unlike the early returns, which fire nothing.
            super.fireBufferLoaded(list.toArray());
        } catch (Throwable thr) {
            LOG.error("error doing heavy job", thr);
        }
    }

    /**
     * Nothing to release, since all working data are local to doHeavyJob.
     */
    @Override
    public void cleanup() {
    }
}
