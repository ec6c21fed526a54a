/*
 * Builds the query that lists VIP records for the transfer dialog. setup needs both the
 * application home and the transfer's destination bean. With both present, it ANDs fixed
 * organisation and status conditions with the user's criteria, binds all their values in one
 * shared parameter list, and sets a vipId default order.
 */
package com.solrolin.app.ptsclrbhn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnFromPosvipDBT extends DatabaseBufferingThread {

    public TrnFromPosvipDBT(Block b) {
        super(b);
    }
    
    public void setup() {  
        ApplicationHome appHome = super.findApplicationHome();
        // The destination bean is looked up under the transfer-action context name, with false as
        // the third argument.
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        
        if (appHome != null && destinationBean != null) {
            List pps = new ArrayList();
            List<CriteriaItem> mciList = getMandatoryCriteriaItems(appHome, destinationBean);
            String mcics = null;
            // Mandatory parameters enter pps before the user criteria's parameters, matching the
            // order mcics and pcis are joined, so each ? receives its own value. If
            // getMandatoryCriteriaItems returned null after an error, mcics stays null in the
            // joined array.
            if (mciList != null && !mciList.isEmpty()) {
                mcics = SQLUtility.toClauseWithAnds(mciList.toArray(new CriteriaItem[0]), pps);
                mciList.clear();
            }
            String pcis = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), pps);
            String andCriteria = SQLUtility.connectClausesWithAnds(new String[] {mcics, pcis});
            
            local = false;
            preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, andCriteria);
            // The default order is vipId with a single true flag; caller order items replace it.
            preparedStatementSQL += super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {PROPERTY_VIP_ID}, new boolean[] {true}) : SQLUtility.toOrderBy(super.getOrderItems());
            preparedStatementParameters = pps.toArray();
            pps.clear();
        } else {
            // With either lookup missing, setup returns without assigning local, the SQL or the
            // parameters.
            return;
        }       
    }    
    
    /**
     * Example: for organisation X, all three ? are bound to X. A row passes if ORG_ID is null or
     * empty, equals X, has REF_ORG_ID X, or has an ORG_ID listed as MAS_ORG_ID of org X in EP_ORG.
     * A second item keeps only STATUS_FLG 'A', and any Throwable is logged and null returned.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome appHome, Object desBean) {
        try {
            List<CriteriaItem> returnList = new ArrayList<CriteriaItem>();
            String orgId = appHome.getOrgId();
            
            CriteriaItem orgIdCi = new CriteriaItem("ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)");
            orgIdCi.addValue(orgId);
            orgIdCi.addValue(orgId);
            orgIdCi.addValue(orgId);
            returnList.add(orgIdCi);

            CriteriaItem superVipCi = new CriteriaItem("STATUS_FLG = ?");
            superVipCi.addValue(Character.valueOf('A'));
            returnList.add(superVipCi);
            
            return returnList;          
        } catch (Throwable t) {
            LOG.error("error getting mandatory criteria items", t);
            return null;
        }  
    }
    
    private static final Log LOG = LogFactory.getLog(TrnFromPosvipDBT.class);
    private static final String PROPERTY_VIP_ID = "vipId";
}
