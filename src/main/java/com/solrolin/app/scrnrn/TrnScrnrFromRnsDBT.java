/*
 * Builds the SQL and parameter array for a DatabaseBufferingThread query whose rows must match the
 * current organisation, an allowed STATUS_FLG, and the supplier, currency and tax ids read from
 * the destination bean in the transfer-action context. setup stops early when the home, the bean
 * or the mandatory criteria are unavailable. Otherwise it turns the mandatory criteria and then
 * the block's own criteria into clauses that add to one parameter list, and joins the clauses with
 * AND. It orders by the block's order items, or by docDate, docId and lineNo when none are given.
 * The TRNINACTIVEDOC application setting decides whether rows with STATUS_FLG "F" are allowed
 * alongside "E".
 */
package com.solrolin.app.scrnrn;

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

public class TrnScrnrFromRnsDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(TrnScrnrFromRnsDBT.class);
    private final static String DOC_DATE = "docDate", DOC_ID = "docId", LINE_NO = "lineNo";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_TAX_ID = "taxId";

    /** Creates a new instance of TrnScrnrFromRnsDBT */
    public TrnScrnrFromRnsDBT(Block block) {
        super(block);
    }

    public void setup() {
        final ApplicationHome home = super.findApplicationHome();
        final Object targetBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);

        // Returning here leaves preparedStatementSQL and preparedStatementParameters unassigned by
        // this method.
        if (home == null || targetBean == null) {
            return;
        }
        // applying the mandatory conditions.
        final List<Object> params = new ArrayList<Object>();
        // A null result, such as when the bean lacks suppId, currId or taxId, means the mandatory
        // clause cannot be built, so nothing is set up.
        List<CriteriaItem> mandatoryConditions = this.getMandatoryCriteriaItems(home, targetBean);
        if (mandatoryConditions == null) {
            return;
        }

        String mandatoryClause = null;
        if (mandatoryConditions != null && !mandatoryConditions.isEmpty()) {
            // The mandatory values enter params before those of the block's criteria, lining up
            // with the mandatory clause coming first in finalWhere.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryConditions.toArray(new CriteriaItem[0]), params);
            mandatoryConditions.clear();
        }

        final String whereClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), params);
        final String finalWhere = SQLUtility.connectClausesWithAnds(new String[]{
                    mandatoryClause, whereClause
                });

        super.local = false;
        // The default order pairs each name with the flag at the same position: docDate with
        // false, and docId and lineNo with true. It is used only when the block supplies no order
        // items.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, finalWhere)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
            DOC_DATE, DOC_ID, LINE_NO
        }, new boolean[]{
            false, true, true
        }) : SQLUtility.toOrderBy(super.getOrderItems()));

        // For example, with TRNINACTIVEDOC "N" and one block criterion, the array holds orgId,
        // "E", suppId, currId, taxId and then that criterion's value.
        super.preparedStatementParameters = params.toArray();

        // The array from toArray is a separate copy, so clearing the list does not empty the
        // stored parameters.
        params.clear();
    }

    /**
     * Criteria are added in a fixed order: ORG_ID, STATUS_FLG, SUPP_ID, CURR_ID, TAX_ID. With the
     * setting "N" that gives five values; any other setting gives six, because "F" follows "E".
     * Any Throwable, from the setting lookup, the home or BeanUtils, is logged and yields null,
     * which makes setup return.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome home, Object bean) {
        try {
            final List<CriteriaItem> retValue = new ArrayList<CriteriaItem>();
            final String trninactivdocSetting = BusinessUtility.getAppSetting(home, "TRNINACTIVEDOC");
            final String orgId = home.getOrgId();
            final String userId = home.getUserId();
            final String locId = home.getLocId();
              {
                final CriteriaItem orgIdCriterion = new CriteriaItem("ORG_ID = ? ");
                orgIdCriterion.addValue(orgId);
                retValue.add(orgIdCriterion);
            }

            // inactive documents are included unless the setting is "N".
            if ("N".equals(trninactivdocSetting)) {
                final CriteriaItem ei = new CriteriaItem("STATUS_FLG = ? ");
                ei.addValue("E");
                retValue.add(ei);
            } else {
                final CriteriaItem ei = new CriteriaItem("STATUS_FLG IN (?, ?) ");
                ei.addValue("E");
                ei.addValue("F");
                retValue.add(ei);
            }

            // expecting the target bean to have the property - suppId - having the same value as supplier id
            {
                // BeanUtils.getProperty throws if the bean has no readable suppId, which sends
                // control to the catch below; a null property value is added as the criterion's
                // value.
                final String suppId = BeanUtils.getProperty(bean, PROPERTY_SUPP_ID);

                final CriteriaItem custIdCriterion = new CriteriaItem("SUPP_ID = ? ");
                custIdCriterion.addValue(suppId);
                retValue.add(custIdCriterion);
            }

            // expecting the target bean to have the property - currId - having the same value as currency id
            {
                // As with suppId, a missing currId property ends the whole method through the
                // catch block.
                final String currId = BeanUtils.getProperty(bean, PROPERTY_CURR_ID);

                final CriteriaItem currIdCriterion = new CriteriaItem("CURR_ID = ? ");
                currIdCriterion.addValue(currId);
                retValue.add(currIdCriterion);
            }

            // expecting the target bean to have the property - taxId - having the same value as tax id
            {
                // A missing taxId property likewise discards the criteria already built and
                // results in null.
                final String taxId = BeanUtils.getProperty(bean, PROPERTY_TAX_ID);

                final CriteriaItem taxIdCriterion = new CriteriaItem("TAX_ID = ? ");
                taxIdCriterion.addValue(taxId);
                retValue.add(taxIdCriterion);
            }

            return retValue;
        } catch (Throwable t) {
            LOG.error("error getting mandatory criteria items", t);
            return null;
        }
    }
}
