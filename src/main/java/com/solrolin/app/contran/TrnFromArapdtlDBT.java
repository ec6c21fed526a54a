/*
 * Builds the query that lists ARAPDTL lines available for transfer. setup reads the application
 * home and the destination bean from the transfer context. It combines the fixed filters from
 * getMandatoryCriteriaItems with the user's criteria into one AND-joined clause and a shared
 * parameter list. It then stores the SQL and parameters on the base DatabaseBufferingThread.
 * Without an application home, a destination bean or a successful filter build, setup returns
 * without setting any SQL.
 */
package com.solrolin.app.contran;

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

public class TrnFromArapdtlDBT extends DatabaseBufferingThread {

    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);

        if (applicationHome == null || destinationBean == null) {
            return;
        }

        // Both clause builders receive this list, the mandatory clause first, matching the order
        // in which the clauses are joined so the values line up with their placeholders.
        List<Object> feedBackParameters = new ArrayList<Object>();

        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome, destinationBean);
        String mandatoryClauses;

        // A null list, which comes from a failure in getMandatoryCriteriaItems, means no SQL is
        // prepared, so the mandatory filters are never dropped.
        if (mandatoryCriteriaItems == null) {
            return;
        }
        if (mandatoryCriteriaItems != null &&
                mandatoryCriteriaItems.isEmpty() == false) {
            mandatoryClauses = SQLUtility.toClauseWithAnds(
                    (CriteriaItem[]) mandatoryCriteriaItems.toArray(
                    new CriteriaItem[]{}), feedBackParameters);
            // The filters are not needed again once turned into SQL text.
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClauses = null;
        }

        String queryCriteriaClauses = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        String connectedClauses = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClauses, queryCriteriaClauses});

        super.local = false;
        // Without user ordering, rows sort ascending by fyear, fperiod and docDate. Any user
        // ordering replaces that default entirely rather than adding to it.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, connectedClauses) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_FYEAR, PROPERTY_FPERIOD, DOC_DATE}, new boolean[]{true, true, true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();

        // toArray has already copied the values, so clearing the list leaves the stored parameters
        // intact.
        feedBackParameters.clear();
    }

    /**
     * Returns the filters that always apply: home organisation, account and control-account
     * matches from the destination bean, its currency, and lines with a nonzero open amount,
     * OPEN_FLG 'Y' and BLOCK_FLG 'N'. Any exception is logged and yields null, which makes setup
     * stop.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            
            // orgId
            String orgId = applicationHome.getOrgId();
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ? ");
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
            
            // accId
            String custId = BeanUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
            String suppId = BeanUtils.getProperty(destinationBean, PROPERTY_SUPP_ID);

            // With both codes set, either may match. For example, custId C01 and suppId S01 give
            // (ACC_ID = ? OR ACC_ID = ? ) bound to C01 and S01. With one set, only that one is
            // matched; with neither, no account filter is added.
            if (custId != null && custId.length() != 0 && suppId != null && suppId.length() != 0) {
                CriteriaItem accIdCriteriaItem = new CriteriaItem("(ACC_ID = ? OR ACC_ID = ? )");
                accIdCriteriaItem.addValue(custId);
                accIdCriteriaItem.addValue(suppId);
                criteriaItems.add(accIdCriteriaItem);
            } else if (custId != null && custId.length() != 0) {
                CriteriaItem custIdCriteriaItem = new CriteriaItem("ACC_ID = ? ");
                custIdCriteriaItem.addValue(custId);
                criteriaItems.add(custIdCriteriaItem);
            } else if (suppId != null && suppId.length() != 0) {
                CriteriaItem suppIdCriteriaItem = new CriteriaItem("ACC_ID = ? ");
                suppIdCriteriaItem.addValue(suppId);
                criteriaItems.add(suppIdCriteriaItem);
            }

            // ContAcc
            String custContAcc = BeanUtils.getProperty(destinationBean, PROPERTY_CUST_CONT_ACC);
            String suppContAcc = BeanUtils.getProperty(destinationBean, PROPERTY_SUPP_CONT_ACC);
            // Follows the same either, one or none choice as the account codes, using the customer
            // and supplier control accounts.
            if (custContAcc != null && custContAcc.length() != 0 && suppContAcc != null && suppContAcc.length() != 0) {
                CriteriaItem contAccCriteriaItem = new CriteriaItem("(CONT_ACC = ? OR CONT_ACC = ? )");
                contAccCriteriaItem.addValue(custContAcc);
                contAccCriteriaItem.addValue(suppContAcc);
                criteriaItems.add(contAccCriteriaItem);
            } else if (custContAcc != null && custContAcc.length() != 0) {
                CriteriaItem custContAccCriteriaItem = new CriteriaItem("CONT_ACC = ? ");
                custContAccCriteriaItem.addValue(custContAcc);
                criteriaItems.add(custContAccCriteriaItem);
            } else if (suppContAcc != null && suppContAcc.length() != 0) {
                CriteriaItem suppContAccCriteriaItem = new CriteriaItem("CONT_ACC = ? ");
                suppContAccCriteriaItem.addValue(suppContAcc);
                criteriaItems.add(suppContAccCriteriaItem);
            }
            
            // currId
            String currId= BeanUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
            // Unlike the account filters, the currency filter is added whatever currId holds, with
            // no null or empty check.
            CriteriaItem currIdCriteriaItem = new CriteriaItem("CURR_ID = ? ");
            currIdCriteriaItem.addValue(currId);
            criteriaItems.add(currIdCriteriaItem);

            // openAmt and openFlg and blockFlg
            CriteriaItem addCriteriaItem = new CriteriaItem("OPEN_AMT != 0 AND OPEN_FLG = 'Y' AND BLOCK_FLG = 'N'");
            criteriaItems.add(addCriteriaItem);

            return criteriaItems;
        } catch (Throwable t) {
            LOG.error("error getting mandatory criteria items", t);
        }

        return null;
    }
    private static final Log LOG = LogFactory.getLog(TrnFromArapdtlDBT.class);
    private static final String PROPERTY_FYEAR = "fyear";
    private static final String PROPERTY_FPERIOD = "fperiod";
    private static final String DOC_DATE = "docDate";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_CUST_CONT_ACC = "custContAcc";
    private static final String PROPERTY_SUPP_CONT_ACC = "suppContAcc";

    public TrnFromArapdtlDBT(Block block) {
        super(block);
    }
}
