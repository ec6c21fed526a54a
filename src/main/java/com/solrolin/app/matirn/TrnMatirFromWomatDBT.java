/*
 * Builds the query that lists records of the block's template class for a transfer into a material
 * line. setup reads the application home and destination bean from the transfer action context and
 * relaxes any planQty criterion to >= 0. It hands the original planQty value to each
 * TransferFromWomatAction. It then joins mandatory org, status, bulk and work-order criteria with
 * the user's criteria and stores the SQL text and parameters. The user's planQty criterion is put
 * back once the where clause is built.
 */
package com.solrolin.app.matirn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnMatirFromWomatDBT extends DatabaseBufferingThread {

    public TrnMatirFromWomatDBT(Block clientDataBlock) {
        super(clientDataBlock);
    }
    
    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        // Without either value, setup ends without setting any SQL.
        if (applicationHome == null || destinationBean == null) {
            return;
        }
        CriteriaItem[] originalcriteriaItems = super.getCriteriaItems();
        BigDecimal originalPlanQty = null;
        String originalKeyWord = null;
        // the plan qty criterion is relaxed to ">= 0" for the query and restored afterwards
        for (CriteriaItem criteriaItem : originalcriteriaItems) {
            if (PROPERTY_PLAN_QTY.equals(criteriaItem.getFieldName())) {
                // Only BigDecimal or BigInteger values are read, and any other value gives null.
                // For example, a criterion planQty > 5 is queried as planQty >= 0, while 5 is
                // handed to the transfer action.
                originalPlanQty = (criteriaItem.getValue() instanceof BigDecimal) ? (BigDecimal) criteriaItem.getValue() : ((criteriaItem.getValue() instanceof BigInteger) ? new BigDecimal((BigInteger) criteriaItem.getValue()) : null);
                originalKeyWord = criteriaItem.getKeyWord();
                criteriaItem.setKeyWord(">=");
                criteriaItem.setValue(BigDecimal.ZERO);
                break;
            }
        }
        // Called even when there is no planQty criterion, in which case null is passed on.
        setTransPlanQty(originalPlanQty);
        List<Object> preparedStatementFeedBack = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome, destinationBean);
        String mandatoryWhereClause = null;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // Mandatory and user clauses share one parameter list. The mandatory clause is built
            // first, so its parameters come first, matching its first place in the joined clause
            // below.
            mandatoryWhereClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), preparedStatementFeedBack);
            mandatoryCriteriaItems.clear();
        }
        String whereClause = SQLUtility.toClauseWithAnds(originalcriteriaItems, preparedStatementFeedBack);
        // The criterion is put back only when a numeric plan quantity was read; otherwise the
        // relaxed >= 0 criterion is left in place.
        if (originalPlanQty != null) {
            for (CriteriaItem criteriaItem : originalcriteriaItems) {
                if (PROPERTY_PLAN_QTY.equals(criteriaItem.getFieldName())) {
                    criteriaItem.setKeyWord(originalKeyWord);
                    criteriaItem.setValue(originalPlanQty);
                    break;
                }
            }
        }
        whereClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryWhereClause, whereClause});        
        // The statement is marked as non-local, and rows are ordered by docDate then matNo unless
        // the block defines its own order items.
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, whereClause) + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[] {PROPERTY_DOC_DATE, PROPERTY_MAT_NO}, new boolean[] {true, true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = preparedStatementFeedBack.toArray();
        // The parameters are copied into an array before the shared list is cleared.
        preparedStatementFeedBack.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        // The list is returned even after a failure, holding only the criteria added before it.
        List<CriteriaItem> itemList = new ArrayList<CriteriaItem>();
        try {
            String orgId = applicationHome.getOrgId();
            // Org, status E and bulk N are added first, each as literal SQL with one bound value.
            CriteriaItem criteriaItem0 = new CriteriaItem("ORG_ID = ? ");
            criteriaItem0.addValue(orgId);
            itemList.add(criteriaItem0);
            CriteriaItem criteriaItem1 = new CriteriaItem("STATUS_FLG = ? ");
            criteriaItem1.addValue("E");
            itemList.add(criteriaItem1);
            CriteriaItem criteriaItem2 = new CriteriaItem("BULK_FLG = ? ");
            criteriaItem2.addValue("N");
            itemList.add(criteriaItem2);
            // A document id criterion is added only when the destination bean has a non-empty
            // woDocId.
            String woDocId = BeanUtils.getProperty(destinationBean, PROPERTY_WO_DOC_ID);
            if (woDocId != null && woDocId.length() != 0) {
                CriteriaItem criteriaItem3 = new CriteriaItem(PROPERTY_DOC_ID, String.class);
                criteriaItem3.setKeyWord("=");
                criteriaItem3.setValue(woDocId);
                itemList.add(criteriaItem3);
            }
            String woRecKeyString = BeanUtils.getProperty(destinationBean, PROPERTY_WO_REC_KEY);
            // A work order key that is not a number throws here, and only the criteria added
            // before it, including org, status and bulk, are kept.
            BigDecimal woRecKey = (woRecKeyString == null || woRecKeyString.length() == 0) ? null : new BigDecimal(woRecKeyString);
            if (woRecKey != null) {
                CriteriaItem criteriaItem3 = new CriteriaItem(PROPERTY_REC_KEY, BigDecimal.class);
                criteriaItem3.setKeyWord("=");
                criteriaItem3.setValue(woRecKey);
                itemList.add(criteriaItem3);
            }
            return itemList;
        } catch (Throwable ex) {
            LOG.error("error getting mandatory criteria items", ex);
        }
        return itemList;
    }
    
    private void setTransPlanQty(BigDecimal transPlanQty) {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            // Every TransferFromWomatAction among the thread's value contexts gets the same plan
            // quantity.
            if (valueContext instanceof TransferFromWomatAction) {
                ((TransferFromWomatAction) valueContext).setTransPlanQty(transPlanQty);
            }
        }
    }
    
    private static final Log LOG = LogFactory.getLog(TrnMatirFromWomatDBT.class);
    
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_MAT_NO = "matNo";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_REC_KEY = "recKey";    
    
    private static final String PROPERTY_WO_DOC_ID = "woDocId";
    private static final String PROPERTY_WO_REC_KEY = "woRecKey";
    
    private static final String PROPERTY_PLAN_QTY = "planQty";
    
}
