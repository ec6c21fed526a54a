/*
 * Prepares the query that lists open general-ledger detail rows for the transfer action, which
 * names this class as its loader. It combines mandatory conditions built from the application home
 * and the destination bean with the action's preloaded criteria, in that order. The parameters are
 * collected in one list in the same order as the placeholders. When no order items are given, the
 * default sort is fyear, fperiod, docDate.
 */
package com.solrolin.app.clrbhn2;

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

public class TrnFromGldtlDBT extends DatabaseBufferingThread {

    /**
     * Nothing is prepared when the application home or the destination bean cannot be found.
     */
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        final Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        if (applicationHome == null || destinationBean == null) {
            return;
        }
        List<Object> feedBackParameters = new ArrayList<Object>();

        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome, destinationBean);
        String mandatoryClause;
        // A null list, which comes from a failure in getMandatoryCriteriaItems, is handled like an
        // empty one: mandatoryClause stays null, and only the preloaded criteria go into the
        // combined clause.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(
                    mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }

        // These parameters follow the mandatory ones in feedBackParameters, so the parameter order
        // matches the order of the clauses.
        String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(
                super.getTemplateClass(), null,
                combinedClause) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(
                new String[]{PROPERTY_FYEAR, PROPERTY_FPERIOD, DOC_DATE},
                new boolean[]{true, true, true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // The parameters are copied to an array before the shared list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns, in order, the organisation condition, the account condition when an account is set,
     * the currency condition and the open-row condition, or null if reading the destination bean
     * throws.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

            String orgId = applicationHome.getOrgId();
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ? "); //NOI18N
            orgIdCriteriaItem.addValue(orgId);

            criteriaItems.add(orgIdCriteriaItem);
            
            String accId = BeanUtils.getProperty(destinationBean, PROPERTY_ACC_ID);
            // An empty account adds no account condition, but the currency condition is always
            // added, even for a null currId.
            if (accId != null && accId.length() != 0) {
                CriteriaItem accIdCriteriaItem = new CriteriaItem("ACC_ID = ? "); //NOI18N
                accIdCriteriaItem.addValue(accId);
                criteriaItems.add(accIdCriteriaItem);
            }            
            String currId = BeanUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
            CriteriaItem currIdCriteriaItem = new CriteriaItem("CURR_ID = ? "); //NOI18N
            currIdCriteriaItem.addValue(currId);            

            criteriaItems.add(currIdCriteriaItem);                       

            // A fixed condition with no parameter that restricts the result to open rows with a
            // nonzero amount.
            CriteriaItem addCriteriaItem = new CriteriaItem("OPEN_AMT != 0 AND OPEN_FLG = 'Y'"); //NOI18N
            criteriaItems.add(addCriteriaItem);
            
            return criteriaItems;
        } catch (Throwable throwable) {
            LOG.error("error getting mandatory criteria items", throwable); //NOI18N
        }
        return null;
    }

    public TrnFromGldtlDBT(Block block) {
        super(block);
    }

    private static final Log LOG = LogFactory.getLog(TrnFromGldtlDBT.class);
    private static final String PROPERTY_FYEAR = "fyear";
    private static final String PROPERTY_FPERIOD = "fperiod";
    private static final String DOC_DATE = "docDate";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_ACC_TYPE = "accType";
    private static final String PROPERTY_ACC_ID = "accId";    
}
