package com.solrolin.app.pkln;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Buffering query thread that lists source lines for a packing list built from delivery orders.
 */
public class TrnPklFromDoDBT extends DatabaseBufferingThread {
    
    public TrnPklFromDoDBT(Block block) {
        super(block);
    }
    
    /**
     * Builds the SQL and parameters. Without an ApplicationHome or destination bean it returns
     * early and leaves the statement unset.
     */
    public void setup() {
        ApplicationHome ah = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        Object destinationLineBean = super.findValueIn("destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        
        if (ah == null || destinationBean == null) {
            return;
        }
        
        List<Object> feedBackParameters = new ArrayList<Object>();
        
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(ah, destinationLineBean, destinationBean);
        if (mandatoryCriteriaItems == null) {
            return;
        }
        String mandatoryClause = null;
        
        // The mandatory clause goes first, so its parameters come before the preloaded ones in
        // feedBackParameters. Reordering would bind values to the wrong placeholders. A null list
        // from a failed lookup returns early above and leaves the statement unset.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        
        String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        String whereClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        
        super.local = false;
        // default ordering by pluId when no order items are given
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, whereClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"pluId"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
        
    }

    /**
     * Scopes the query to the current org, the header's customer and, if set, its source document.
     * Any error is logged and null is returned, and setup then leaves the statement unset.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome ah, Object destinationLineBean, Object destinationBean) {
        try {
            List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem ci;
            
            String orgId = ah.getOrgId(); 
            ci = new CriteriaItem("ORG_ID = ? ");
            ci.addValue(orgId);
            mandatoryCriteriaItems.add(ci);
            
            String custId = BeanUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
            if (custId != null && custId.length() != 0) {
                ci = new CriteriaItem("CUST_ID = ? ");
                ci.addValue(custId);
                mandatoryCriteriaItems.add(ci);
            }
            
            String srcDocId = BeanUtils.getProperty(destinationBean, PROPERTY_SRC_DOC_ID);
            if (srcDocId != null && srcDocId.length() != 0) {
                ci = new CriteriaItem("DOC_ID = ? ");
                ci.addValue(srcDocId);
                mandatoryCriteriaItems.add(ci);
            }
            
            // when over-delivery is not allowed, only lines with quantity left to pack are listed
            String pklDoSettingFromDO = BusinessUtility.getAppSetting(ah, "OVERCONTDN");
            // Only the exact value "N" adds the filter; null or any other value lists fully packed
            // lines too. For example, STK_QTY 10 with PACKLIST_QTY 10 is excluded, while a null
            // PACKLIST_QTY counts as 0.
            if (pklDoSettingFromDO != null && "N".equals(pklDoSettingFromDO)) {
                ci = new CriteriaItem("STK_QTY - NVL(PACKLIST_QTY, 0) > 0");
                mandatoryCriteriaItems.add(ci);
            }
            
            return mandatoryCriteriaItems;
            
        } catch (Throwable t) {
            LOG.error("error getting mandatory criteria items", t);
        }
        
        return null;
    }
    private final static Log LOG = LogFactory.getLog(TrnPklFromDoDBT.class);
    private final static String PROPERTY_PLU_ID = "pluId";
    private final static String PROPERTY_CUST_ID = "custId";
    private final static String PROPERTY_SRC_DOC_ID = "srcDocId";
    
}
