/*
 * Builds the prepared-statement SQL and parameters for a buffering thread, filtered to one stock
 * item and one warehouse. setup reads the application home and the destination beans from the
 * transfer action context. It asks getMandatoryCriteriaItems for the stock and warehouse
 * conditions, then ANDs them with the block's own criteria. The result is stored in
 * preparedStatementSQL and preparedStatementParameters for the base class to run.
 */
package com.solrolin.app.jobn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Jobmas;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnFromWhsumDBT  extends DatabaseBufferingThread{
    
    public TrnFromWhsumDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        ApplicationHome home = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        Object destinationLineBean = super.findValueIn("destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        // When home or destinationBean is missing, setup returns without setting the statement
        // fields. The line bean is not checked here; any failure reading it surfaces as a null
        // mandatory list below.
        if (home != null && destinationBean != null) {
            List<Object> parameterList = new ArrayList();
            List<CriteriaItem> mandatoryCriteriaList = this.getMandatoryCriteriaItems(home, destinationLineBean);
            String mandatoryClause = null;
            // Null means the mandatory lookup threw; the query then matches no rows rather than
            // running without the stock and warehouse filters.
            if (mandatoryCriteriaList == null) {
                mandatoryClause = "1 = 2";
            } else if (!mandatoryCriteriaList.isEmpty()) {
                // Mandatory values go into parameterList before the block criteria values,
                // matching the placeholder order of the combined clause, which puts the mandatory
                // clause first.
                mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaList.toArray(new CriteriaItem[0]), parameterList);
                mandatoryCriteriaList.clear();
            }
            String criteriaClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameterList);
            String completedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, criteriaClause});
            super.local = false;
            // Rows are ordered by whbinId unless the block defines its own order items, which then
            // replace that default entirely.
            super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, completedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"whbinId"}, new boolean[]{true}) :  SQLUtility.toOrderBy(super.getOrderItems()));
            super.preparedStatementParameters = parameterList.toArray();
            parameterList.clear();
        }
    }
    
    /**
     * Returns two criteria, STK_ID from the line bean's stkId and WH_ID from the default warehouse
     * of a store, or null if any step throws.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome home, Object destinationLineBean) {
        try {
            List<CriteriaItem> list = new ArrayList();
            home.getOrgId();
            String stkId = BeanUtils.getProperty(destinationLineBean, PROPERTY_STK_ID);
            CriteriaItem stkIdCriteriaItem = new CriteriaItem("STK_ID = ? ");
            stkIdCriteriaItem.addValue(stkId);
            list.add(stkIdCriteriaItem);
            String storeId = BeanUtils.getProperty(destinationLineBean, PROPERTY_STORE_ID);
            String masRecKey = BeanUtils.getProperty(destinationLineBean, PROPERTY_MAS_REC_KEY);
            // The subquery maps a store to its def_wh_id, so a store ID of S1 limits rows to
            // whatever default warehouse storemas holds for S1.
            CriteriaItem whIdCriteriaItem = new CriteriaItem("WH_ID = (select def_wh_id from storemas where STORE_ID = ? )");
            if(storeId == null || storeId.length() == 0)
            {
                // fall back to the store of the job master record
                List result = EPBRemoteFunctionCall.pullEntities("SELECT * FROM JOBMAS WHERE REC_KEY = ?", new Object[]{masRecKey}, Jobmas.class);
                if(!result.isEmpty())
                {
                   whIdCriteriaItem.addValue(((Jobmas)result.get(0)).getStoreId());                     
                }else{
                  // With no job master row, an empty string is still bound so the WH_ID
                  // placeholder always has a value.
                  whIdCriteriaItem.addValue(""); 
                }
            }else{
               whIdCriteriaItem.addValue(storeId);
            }
            list.add(whIdCriteriaItem);
            return list;
        } catch (Throwable th) {
            LOG.error("error getting mandatory criteria items", th);
        }
        return null;
    }      
    
    private static final Log LOG = LogFactory.getLog(TrnFromWhsumDBT.class);
    /**
     * Property names read by BeanUtils from the destination line bean.
     */
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_WHBIN_ID = "whbinId";
    private static final String PROPERTY_STORE_ID = "storeId";
    private static final String PROPERTY_MAS_REC_KEY = "masRecKey";
    

}
