/*
 * Builds the filtered, ordered SQL query and its bound parameters for a database buffering thread.
 * setup reads the organisation from the application home and the supplier, currency, tax id and
 * tax flag from the destination bean in the transfer-action context. getMandatoryCriteriaItems
 * turns these into criteria that are joined with AND ahead of any preloaded criteria. The result
 * is stored in the superclass's preparedStatementSQL and preparedStatementParameters fields.
 */
package com.solrolin.app.sinvn;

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

public class TrnSinvFromPomaspaymentDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(TrnSinvFromPomaspaymentDBT.class);
    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";
    private static final String LINE_NO = "lineNo";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_TAX_ID = "taxId";
    private static final String PROPERTY_TAX_FLG = "taxFlg";

    public TrnSinvFromPomaspaymentDBT(Block block) {
        super(block);
    }

    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        // If either lookup is missing, no SQL or parameters are set.
        if (applicationHome == null || destinationBean == null) {
            return;
        }

        // Both clause builders append to this one list, so parameter order follows clause order:
        // mandatory values first, then preloaded ones, matching the placeholders in the combined
        // WHERE text.
        List<Object> feedBackParameters = new ArrayList<Object>();

        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome, destinationBean);
        // Without the mandatory items, setup returns before any SQL or parameters are set.
        if (mandatoryCriteriaItems == null) {
            return;
        }
        String mandatotyCriteriaClause = null;
        // When items come back they always number five, so this branch always runs for a non-null
        // list.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatotyCriteriaClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }

        String preloadedCriteria = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        String sqlCriteria = SQLUtility.connectClausesWithAnds(new String[]{
                    mandatotyCriteriaClause, preloadedCriteria
                });

        super.local = false;
        // default ordering: newest document date first, then document id and line number
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, sqlCriteria) + (
                super.getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(
                        new String[]{DOC_DATE, DOC_ID, LINE_NO},
                        new boolean[]{false, true, true}) :
                    SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the values, so clearing the list afterwards leaves the stored parameters
        // intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns five criteria in a fixed order (org, supplier, currency, tax id, tax flag). Any
     * failure, such as a missing bean property, is logged and turned into null, which makes setup
     * stop.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

            String orgId = applicationHome.getOrgId();
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ? ");
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);

            String suppId = BeanUtils.getProperty(destinationBean, PROPERTY_SUPP_ID);
            // Matches the given supplier and any supplier whose parent it is, limited to the same
            // organisation; the three values below must be added in placeholder order: suppId,
            // suppId, orgId.
            CriteriaItem suppIdCriteriaItem = new CriteriaItem("SUPP_ID IN (SELECT SUPP_ID FROM SUPPLIER WHERE (SUPP_ID = ? OR PARENT_SUPP_ID = ?) AND ORG_ID = ?)");
            suppIdCriteriaItem.addValue(suppId);
            suppIdCriteriaItem.addValue(suppId);
            suppIdCriteriaItem.addValue(orgId);
            criteriaItems.add(suppIdCriteriaItem);

            String currId = BeanUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
            CriteriaItem currIdCriteriaItem = new CriteriaItem("CURR_ID = ? ");
            currIdCriteriaItem.addValue(currId);
            criteriaItems.add(currIdCriteriaItem);

            String taxId = BeanUtils.getProperty(destinationBean, PROPERTY_TAX_ID);
            CriteriaItem taxIdCriteriaItem = new CriteriaItem("TAX_ID = ? ");
            taxIdCriteriaItem.addValue(taxId);
            criteriaItems.add(taxIdCriteriaItem);            

            // Only the first character of the property string is bound, so "Y" or "Yes" both give
            // 'Y'. A null or empty value throws here and is handled by the catch below.
            Character taxFlg = BeanUtils.getProperty(destinationBean, PROPERTY_TAX_FLG).charAt(0);
            CriteriaItem taxRateCriteriaItem = new CriteriaItem("TAX_FLG = ? ");
            taxRateCriteriaItem.addValue(taxFlg);
            criteriaItems.add(taxRateCriteriaItem);
            
            return criteriaItems;
        } catch (Throwable throwable) {
            LOG.error("error getting mandatory criteria items", throwable);
        }
        return null;
    }
}
