/*
 * Builds the query that a buffering database thread runs to list open items for the bean that a
 * transfer is filling. setup finds the application home and the transfer action's destination
 * bean. It turns that bean's organisation, account type, currency and account fields into
 * mandatory criteria, ANDs them with the block's own criteria, and stores the SQL and its
 * parameters in the inherited fields. If the home or the bean is missing, or reading the bean
 * fails, setup returns before any SQL is set. Parameters are collected in clause order, with the
 * mandatory ones first, so that placeholders and values line up.
 */
package com.solrolin.app.npoutrn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnFromApdtlDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(TrnFromApdtlDBT.class);
    
    private static final String PROPERTY_FYEAR = "fyear";
    private static final String PROPERTY_FPERIOD = "fperiod";
    private static final String DOC_DATE = "docDate";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_DR_ACC_TYPE = "drAccType";
    private static final String PROPERTY_TYPE = "type";
    private static final String PROPERTY_CR_ACC_ID = "crAccId";
    private static final String PROPERTY_DR_ACC_ID = "drAccId";
    private static final String PROPERTY_DR_GL_ACC_ID = "drGlAccId";
    
    private final static Character characterC = new Character('C');
    private final static Character characterS = new Character('S');
    
    

    public TrnFromApdtlDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {

        final ApplicationHome applicationHome = super.findApplicationHome();
        final Object arhdtApBean = super.findValueIn(
                "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);


        if (applicationHome == null || arhdtApBean== null) {
            return;
        }

        // Both toClauseWithAnds calls append to this list, in the same order as their clauses
        // appear in the final WHERE.
        final List<Object> parameters = new ArrayList();
        final List<CriteriaItem> conditionItems = getMandatoryCriteriaItems(applicationHome, arhdtApBean);
        // Without the mandatory criteria, no SQL is prepared.
        if (conditionItems == null) {
            return;
        }
        final String mandatoryClause;

        if (conditionItems == null || conditionItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(conditionItems.toArray(new CriteriaItem[0]), parameters);
            conditionItems.clear();
        }


        final String plClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        final String fClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, plClause});
        super.local = false;
        // When the block supplies no order items, rows are sorted by fyear, then fperiod, then
        // docDate; otherwise the block's ordering replaces this default entirely.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, fClause) +
                ((super.getOrderItems()).length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_FYEAR, PROPERTY_FPERIOD, DOC_DATE}, new boolean[]{true, true, true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list, so clearing it on the next line does not affect the stored
        // parameters.
        super.preparedStatementParameters = parameters.toArray();
        
        parameters.clear();
    }


    private List<CriteriaItem> getMandatoryCriteriaItems(
    final ApplicationHome applicationHome, final Object apdtlBean) {
    
        try {
            final List<CriteriaItem> items = new ArrayList();

            final String orgId = applicationHome.getOrgId();
            applicationHome.getLocId();
            // Appending "" turns a null property into "null", giving 'n', which matches neither C
            // nor S and so falls to the 1=2 branch. An empty string makes charAt throw, which the
            // catch turns into a null result.
            final Character drAccType = (BeanUtils.getProperty(apdtlBean, PROPERTY_DR_ACC_TYPE) + "").charAt(0);
            // A null type likewise becomes "null" and adds no CONT_ACC criterion.
            final String type = BeanUtils.getProperty(apdtlBean, PROPERTY_TYPE) + "";

            final CriteriaItem orgIdCriteria = new CriteriaItem("ORG_ID = ? ");
            orgIdCriteria.addValue(orgId);
            items.add(orgIdCriteria);

            final CriteriaItem accTypeCriteria = new CriteriaItem("ACC_TYPE = ? ");
            accTypeCriteria.addValue(drAccType);
            items.add(accTypeCriteria);

            final String currId = BeanUtils.getProperty(apdtlBean, PROPERTY_CURR_ID);
            final CriteriaItem currIdCriteria = new CriteriaItem("CURR_ID = ? ");
            currIdCriteria.addValue(currId);
            items.add(currIdCriteria);

            // Example: drAccType "C", type "E", crAccId "X1" and an empty drAccId give ORG_ID,
            // ACC_TYPE, CURR_ID, CONT_ACC != and OPEN_FLG. That is five clauses with four bound
            // values, because OPEN_FLG carries none.
            if( characterC.equals(drAccType) || characterS.equals(drAccType)){
                
                
                if ("E".equals(type)) {
                    final String crAccId = BeanUtils.getProperty(apdtlBean, PROPERTY_CR_ACC_ID);
                    final CriteriaItem conAccIdCriteria = new CriteriaItem("CONT_ACC != ? ");
                    conAccIdCriteria.addValue(crAccId);
                    items.add(conAccIdCriteria);
                    
                } else if ("F".equals(type)) {
                    final String drGlAccId = BeanUtils.getProperty(apdtlBean, PROPERTY_DR_GL_ACC_ID);
                    final CriteriaItem conAccIdCriteria = new CriteriaItem("CONT_ACC = ? ");
                    conAccIdCriteria.addValue(drGlAccId);
                    items.add(conAccIdCriteria);
                }
                
                
                // For C and S alike, ACC_ID is filtered only when drAccId is non-empty; otherwise
                // every account of the matched type qualifies.
                if(characterC.equals(drAccType)){
                    final String accId = BeanUtils.getProperty(apdtlBean, PROPERTY_DR_ACC_ID);
                    if (accId != null && accId.length() != 0) {
                        final CriteriaItem accIdCriteriaItem = new CriteriaItem("ACC_ID = ?");
                        accIdCriteriaItem.addValue(accId);
                        items.add(accIdCriteriaItem);
                    }
                }else{
                    final String accId = BeanUtils.getProperty(apdtlBean, PROPERTY_DR_ACC_ID);
                    if (accId != null && accId.length() != 0) {
                        final CriteriaItem accIdCriteriaItem = new CriteriaItem("ACC_ID = ?");
                        accIdCriteriaItem.addValue(accId);
                        items.add(accIdCriteriaItem);
                    }

                }


                
            } else {
                // Any other account type gets a condition that no row satisfies, so the query
                // still runs but returns nothing.
                final CriteriaItem returnCriteria = new CriteriaItem("1=2");
                items.add(returnCriteria);
            }
        
            
            
            // Added on every path that returns a list, so only rows flagged open can be listed.
            final CriteriaItem addCriteriaItem = new CriteriaItem("OPEN_FLG = 'Y'");
            items.add(addCriteriaItem);

            return items;
            
        } catch (Throwable t) {
            LOG.error("error getting mandatory criteria items", t);
            // With a null result setup prepares no SQL.
            return null;
        }
        
    }        
    
    
}
