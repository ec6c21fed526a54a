/*
 * Builds the prepared-statement SQL and parameters that load TrnFromDn rows for a transfer. setup
 * finds the application home and the destination bean in the transfer action's context, then asks
 * getMandatoryCriteriaItems for fixed conditions on organization, status, vessel and marking. It
 * joins these with the thread's own criteria items and writes the SQL, its parameter array and the
 * ordering into the superclass fields.
 */
package com.solrolin.app.billlistn;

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

public class TrnFromDnDBT extends DatabaseBufferingThread {

    /**
     * If either the application home or the destination bean is missing, setup returns without
     * setting preparedStatementSQL or its parameters. Parameter values for both clauses go into
     * one list: mandatory values first, then preloaded ones. The two clauses are joined in that
     * same order, so each ? matches its value.
     */
    @Override
    public void setup() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        if (applicationHome == null
                || destinationBean == null) {
            return;
        }

        final List<Object> feedBackParameters = new ArrayList<Object>();
        final List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome, destinationBean);
        String mandatoryClause;
        // A null list, returned when building the items failed, or an empty list leaves the
        // mandatory clause null.
        if (mandatoryCriteriaItems != null
                && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // The items were already copied into the array used above, so clearing the list
            // changes neither the clause nor the parameters.
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        final String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        
        super.local = false;
        // When no order items are set, rows sort by docDate and then docId, with each boolean
        // paired by position to its property name. Otherwise the thread's own order items are
        // used.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, combinedClause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{DOC_DATE, DOC_ID}, new boolean[]{false, true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray made a new array, so clearing the list leaves preparedStatementParameters
        // intact.
        feedBackParameters.clear();
    }

    /**
     * Builds ORG_ID, STATUS_FLG, VSL_ID and MARKING conditions, each carrying its own values. The
     * organization comes from the application home; vessel and marking are read from the
     * destination bean as strings. Any Throwable, such as BeanUtils failing on a missing property,
     * is logged and null is returned.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(final ApplicationHome applicationHome, final Object destinationBean) {
        try {
            final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

            final String trninactivdocSetting = BusinessUtility.getAppSetting(applicationHome, "TRNINACTIVEDOC");
            
            final String orgId = applicationHome.getOrgId();
            applicationHome.getUserId();
            applicationHome.getLocId();
            CriteriaItem criteriaItem;

            criteriaItem = new CriteriaItem("ORG_ID = ? ");
            criteriaItem.addValue(orgId);
            criteriaItems.add(criteriaItem);
            
            // Example: TRNINACTIVEDOC = "N" gives STATUS_FLG = ? with "E". Any other value,
            // including null, gives STATUS_FLG IN (?, ?) with "E" and "F". This method therefore
            // adds four or five parameters in all.
            if ("N".equals(trninactivdocSetting)) {
                criteriaItem = new CriteriaItem("STATUS_FLG = ? ");
                criteriaItem.addValue("E");
                criteriaItems.add(criteriaItem);
            } else {
                criteriaItem = new CriteriaItem("STATUS_FLG IN (?, ?) ");
                criteriaItem.addValue("E");
                criteriaItem.addValue("F");
                criteriaItems.add(criteriaItem);
            }
            
            // Restricts rows to the destination bean's vessel and marking; a null property is
            // added as a null parameter.
            final String vslId = BeanUtils.getProperty(destinationBean, PROPERTY_VSL_ID);
            criteriaItem = new CriteriaItem("VSL_ID = ? ");
            criteriaItem.addValue(vslId);
            criteriaItems.add(criteriaItem);

            final String marking = BeanUtils.getProperty(destinationBean, PROPERTY_MARKING);
            criteriaItem = new CriteriaItem("MARKING = ? ");
            criteriaItem.addValue(marking);
            criteriaItems.add(criteriaItem);

            return criteriaItems;
        } catch (Throwable ex) {
            LOG.error("error getting mandatory criteria items", ex);
            return null;
        }
    }

    private static final Log LOG = LogFactory.getLog(TrnFromDnDBT.class);
    /**
     * DOC_DATE and DOC_ID name the default sort properties, and PROPERTY_VSL_ID and
     * PROPERTY_MARKING name the destination bean properties read above.
     */
    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_TAX_ID = "taxId";
    private static final String PROPERTY_VSL_ID = "vslId";
    private static final String PROPERTY_MARKING = "marking";

    public TrnFromDnDBT(Block block) {
        super(block);
    }
}
