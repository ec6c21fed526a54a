/*
 * Builds the prepared query that lists source lines for a packing-list transfer. setup finds the
 * application home and the destination header in the transfer action's context. It builds the
 * mandatory filters (org, customer and an optional remaining-quantity check), then ANDs them with
 * the block's preloaded criteria. The parameter values are gathered in clause order into one list.
 * The SQL, its ORDER BY and the parameter array are then stored in the inherited statement fields.
 */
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

public class TrnPklFromSaDBT extends DatabaseBufferingThread {
    
    public TrnPklFromSaDBT(Block block) {
        super(block);
    }
    
    public void setup() {
        ApplicationHome ah = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        Object destinationLineBean = super.findValueIn("destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        
        // Without an application home or a destination header, no statement is built and the
        // inherited SQL fields are left untouched.
        if (ah == null || destinationBean == null) {
            return;
        }
        
        List<Object> feedBackParameters = new ArrayList<Object>();
        
        // This is null only after a logged failure. Otherwise the list always holds at least the
        // ORG_ID item, so the mandatory clause below is never left empty.
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(ah, destinationLineBean, destinationBean);
        if (mandatoryCriteriaItems == null) {
            return;
        }
        String mandatoryClause = null;
        
        // The mandatory clause is built first so its values lead feedBackParameters. For example,
        // with org O1 and customer C1 the list starts [O1, C1] and the preloaded values follow,
        // which matches the placeholder order in the WHERE clause.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        
        String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        String whereClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        
        super.local = false;
        // default ordering by pluId when no order items are given
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, whereClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"pluId"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // ArrayList.toArray returns a new array, so clearing the list on the next line leaves the
        // prepared parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
        
    }
    
    /**
     * Any error is logged and null is returned, which makes setup return early and set no
     * statement.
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
            // A null or empty customer on the header drops the CUST_ID filter, so lines of every
            // customer in the org are listed.
            if (custId != null && custId.length() != 0) {
                ci = new CriteriaItem("CUST_ID = ? ");
                ci.addValue(custId);
                mandatoryCriteriaItems.add(ci);
            }
            
            // when over-delivery is not allowed, only lines with quantity left to pack are listed
            String overcontSetting = BusinessUtility.getAppSetting(ah, "OVERCONTSA");
            // Only the exact value "N" adds this filter; null or any other setting lists lines
            // whatever their packed quantity. NVL counts a missing PACKLIST_QTY as 0, so a line
            // with STK_QTY 5 and nothing packed yet still shows.
            if (overcontSetting != null && "N".equals(overcontSetting)) {
                ci = new CriteriaItem("STK_QTY - NVL(PACKLIST_QTY, 0) > 0");
                mandatoryCriteriaItems.add(ci);
            }
            
            return mandatoryCriteriaItems;
            
        } catch (Throwable t) {
            LOG.error("error getting mandatory criteria items", t);
        }
        
        return null;
    }
    
    private final static Log LOG = LogFactory.getLog(TrnPklFromSaDBT.class);
    private final static String PROPERTY_PLU_ID = "pluId";
    private final static String PROPERTY_CUST_ID = "custId";
    
}
