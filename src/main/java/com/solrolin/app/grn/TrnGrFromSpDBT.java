package com.solrolin.app.grn;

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
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnGrFromSpDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(TrnGrFromSpDBT.class);
    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";
    private static final String LINE_NO = "lineNo";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_CURR_RATE = "currRate";
    private static final String PROPERTY_TAX_ID = "taxId";
    private static final String PROPERTY_TAX_RATE = "taxRate";
    
    public TrnGrFromSpDBT(Block block) {
        super(block);
    }
    
    /**
     * To set up SQL statement and its parameters.
     */
    public void setup() {
        
        // find values from context
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn(
                "destinationBean",
                TransferAction.CONTEXT_NAME_TRANSFER_ACTION,
                false);
        // Without either value no filter can be built, so the inherited statement fields are left
        // as they were.
        if (applicationHome == null || destinationBean == null) {
            return;
        }
        
        List<Object> parameters = new ArrayList<>();
        
        List<CriteriaItem> mandatoryClauseCriteriaItems = getMandatoryCriteriaItems(applicationHome, destinationBean);
        if (mandatoryClauseCriteriaItems == null) {
            return;
        }
        
        String mandatoryClause;
        if (mandatoryClauseCriteriaItems == null || mandatoryClauseCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            // Both clause calls add their values to the one parameters list, so rendering the
            // mandatory clause first keeps the values in the same order as the clauses joined
            // below.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryClauseCriteriaItems.toArray(new CriteriaItem[0]),
                    parameters
            );
            mandatoryClauseCriteriaItems.clear();
        }
        
        String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        
        String clause = SQLUtility.connectClausesWithAnds(new String[]{
                    mandatoryClause,
                    preloadedClause
                });
        
        super.local = false;
        // Order items from the block take precedence; with none, rows sort by docDate, docId and
        // lineNo with direction flags false, true, true.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{DOC_DATE, DOC_ID, LINE_NO}, new boolean[]{false, true, true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        
        // toArray copied the values into a new array, so clearing the list does not touch the
        // stored parameters.
        parameters.clear();
    }
    
    /**
     * Returns null if any lookup fails, in which case setup leaves the statement fields unset.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            List<CriteriaItem> mandatoryClauseCriteriaItems = new ArrayList<>();
            
            // Only the exact value N narrows the status to E below; any other value, null
            // included, admits both E and F.
            final String trninactivdocSetting = BusinessUtility.getAppSetting(applicationHome,"TRNINACTIVEDOC");            

            final String orgId = applicationHome.getOrgId();
            final String locId = applicationHome.getLocId();
            //Org_id
            CriteriaItem orgSetting = new CriteriaItem("ORG_ID = ? ");
            orgSetting.addValue(orgId);
            mandatoryClauseCriteriaItems.add(orgSetting);
            //GET LOCATION
            CriteriaItem storeSetting = new CriteriaItem("STORE_ID IN (SELECT A.STORE_ID FROM STOREMAS A, STOREMAS_LOC B WHERE A.ORG_ID = ? AND A.STATUS_FLG = 'A' AND A.STORE_ID = B.STORE_ID AND B.LOC_ID = ?  AND A.STORE_TYPE NOT IN ('I', 'W'))");
            storeSetting.addValue(orgId);            
            storeSetting.addValue(locId);
            mandatoryClauseCriteriaItems.add(storeSetting);
            
            if ("N".equals(trninactivdocSetting)) {
                CriteriaItem statusFlgSetting = new CriteriaItem("STATUS_FLG = ? ");
                statusFlgSetting.addValue("E");
                mandatoryClauseCriteriaItems.add(statusFlgSetting);
            } else {
                CriteriaItem statusFlgSetting = new CriteriaItem("STATUS_FLG IN (?, ?) ");
                statusFlgSetting.addValue("E");
                statusFlgSetting.addValue("F");
                mandatoryClauseCriteriaItems.add(statusFlgSetting);
            }
            

                // BeanUtils.getProperty throws when the bean has no readable property of that
                // name, so a bean without suppId or currId ends in the catch below and yields
                // null; only taxId is checked first.
                final String suppId = BeanUtils.getProperty(destinationBean, PROPERTY_SUPP_ID);
                
                CriteriaItem criteriaItem = new CriteriaItem("SUPP_ID = ? ");
                criteriaItem.addValue(suppId);
                mandatoryClauseCriteriaItems.add(criteriaItem);

                final String currId = BeanUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
                
                criteriaItem = new CriteriaItem("CURR_ID = ? ");
                criteriaItem.addValue(currId);
                mandatoryClauseCriteriaItems.add(criteriaItem);

                // A receipt (Grmas) has no tax id, its taxes being lines: the tax limit applies
                // only to a destination bean that has one.
                if (PropertyUtils.isReadable(destinationBean, PROPERTY_TAX_ID)) {
                    final String taxId = BeanUtils.getProperty(destinationBean, PROPERTY_TAX_ID);
                    
                    criteriaItem = new CriteriaItem("TAX_ID = ? ");
                    criteriaItem.addValue(taxId);
                    mandatoryClauseCriteriaItems.add(criteriaItem);
                }

            
            return mandatoryClauseCriteriaItems;
        } catch (Throwable t) {
            LOG.error("error getting mandatory criteria items", t);
            return null;
        }
    }
}
