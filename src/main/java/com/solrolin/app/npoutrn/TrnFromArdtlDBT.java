/*
 * Prepares the SQL that a buffering database thread runs to fetch open rows for the destination
 * bean of a transfer. setup locates the application home and that bean, derives mandatory criteria
 * from the bean's organisation, debit account type, currency and account properties, and joins
 * them with AND to the block's criteria. It then writes the SQL text and its bound values into the
 * inherited fields. A missing home or bean, or a failure while reading bean properties, ends setup
 * before any SQL is assigned. Mandatory values are bound before the block's values, matching the
 * order of their clauses.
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

public class TrnFromArdtlDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(TrnFromArdtlDBT.class);
    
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
    
    

    public TrnFromArdtlDBT(Block block) {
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

        // Filled first by the mandatory clause and then by the block's clause, so value positions
        // follow the placeholders in the WHERE.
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
        // The default ordering of fyear, fperiod and docDate applies only when the block defines
        // no order items; any block ordering is used in its place.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, fClause) +
                ((super.getOrderItems()).length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_FYEAR, PROPERTY_FPERIOD, DOC_DATE}, new boolean[]{true, true, true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // The array is a copy of the list, so the clear below leaves the prepared parameters
        // intact.
        super.preparedStatementParameters = parameters.toArray();
        
        parameters.clear();
    }


    private List<CriteriaItem> getMandatoryCriteriaItems(
    final ApplicationHome applicationHome, final Object ardtlBean) {
    
        try {
            final List<CriteriaItem> items = new ArrayList();

            final String orgId = applicationHome.getOrgId();
            applicationHome.getLocId();
            // A null drAccType becomes the text "null" and so the character 'n', which leads to
            // the 1=2 branch. An empty value makes charAt throw, so the method returns null and
            // setup prepares nothing.
            final Character drAccType = (BeanUtils.getProperty(ardtlBean, PROPERTY_DR_ACC_TYPE) + "").charAt(0);
            // A null type turns into "null", which equals neither E nor F, so no CONT_ACC clause
            // is added.
            final String type = BeanUtils.getProperty(ardtlBean, PROPERTY_TYPE) + "";

            final CriteriaItem orgIdCriteria = new CriteriaItem("ORG_ID = ? ");
            orgIdCriteria.addValue(orgId);
            items.add(orgIdCriteria);

            final CriteriaItem accTypeCriteria = new CriteriaItem("ACC_TYPE = ? ");
            accTypeCriteria.addValue(drAccType);
            items.add(accTypeCriteria);

            final String currId = BeanUtils.getProperty(ardtlBean, PROPERTY_CURR_ID);
            final CriteriaItem currIdCriteria = new CriteriaItem("CURR_ID = ? ");
            currIdCriteria.addValue(currId);
            items.add(currIdCriteria);

            // Example: drAccType "S", type "F", drGlAccId "G7" and drAccId "A2" yield ORG_ID,
            // ACC_TYPE, CURR_ID, CONT_ACC = and ACC_ID = plus OPEN_FLG. That is six clauses with
            // five bound values, because OPEN_FLG binds none.
            if( characterC.equals(drAccType) || characterS.equals(drAccType)){
                
                
                if ("E".equals(type)) {
                    final String crAccId = BeanUtils.getProperty(ardtlBean, PROPERTY_CR_ACC_ID);
                    final CriteriaItem conAccIdCriteria = new CriteriaItem("CONT_ACC != ? ");
                    conAccIdCriteria.addValue(crAccId);
                    items.add(conAccIdCriteria);
                    
                } else if ("F".equals(type)) {
                    final String drGlAccId = BeanUtils.getProperty(ardtlBean, PROPERTY_DR_GL_ACC_ID);
                    final CriteriaItem conAccIdCriteria = new CriteriaItem("CONT_ACC = ? ");
                    conAccIdCriteria.addValue(drGlAccId);
                    items.add(conAccIdCriteria);
                }
                
                
                // Both branches add ACC_ID only for a non-empty drAccId; when it is blank, rows
                // for any account of that type are kept.
                if(characterC.equals(drAccType)){
                    final String accId = BeanUtils.getProperty(ardtlBean, PROPERTY_DR_ACC_ID);
                    if (accId != null && accId.length() != 0) {
                        final CriteriaItem accIdCriteriaItem = new CriteriaItem("ACC_ID = ?");
                        accIdCriteriaItem.addValue(accId);
                        items.add(accIdCriteriaItem);
                    }
                }else{
                    final String accId = BeanUtils.getProperty(ardtlBean, PROPERTY_DR_ACC_ID);
                    if (accId != null && accId.length() != 0) {
                        final CriteriaItem accIdCriteriaItem = new CriteriaItem("ACC_ID = ?");
                        accIdCriteriaItem.addValue(accId);
                        items.add(accIdCriteriaItem);
                    }

                }


                
            } else {
                // Account types other than C and S get an always-false condition, so the query
                // returns no rows rather than failing.
                final CriteriaItem returnCriteria = new CriteriaItem("1=2");
                items.add(returnCriteria);
            }
        
            
            
            // Appended whenever the list is returned, restricting results to rows whose OPEN_FLG
            // is Y.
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
