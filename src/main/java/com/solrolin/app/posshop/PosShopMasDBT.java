/*
 * Builds the prepared SQL and bound parameters that load PosShopMas shop records, without any
 * master/detail split. The query ANDs a mandatory organisation filter with the block's criteria
 * and orders by shopId unless order items are given. The org filter is dropped when either the
 * global DOCORGCONT setting or the app's CROSSORG setting is "Y". Without an application home,
 * CriteriaItem.NEVER_TRUE takes the filter's place.
 */
package com.solrolin.app.posshop;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosShopMas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosShopMasDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        final ApplicationHome applicationHome = super.findApplicationHome();

        // A null genericMode is treated as false further down.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        // Mandatory values are appended before the preloaded ones, matching the clause order in
        // whereClause.
        final List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause;

        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

            final String showAllOrg;
            // Either setting equal to "Y" shows every organisation; a null or any other value
            // counts as not set.
            if ("Y".equals(BusinessUtility.getSetting("DOCORGCONT"))
                    || "Y".equals(BusinessUtility.getAppSetting(applicationHome, "CROSSORG"))) {
                showAllOrg = "Y";
            } else {
                showAllOrg = "N";
            }

            if (!"Y".equals(showAllOrg)) {
                //If not in cross organization mode, then only the shops belonging to current organization are included.
                final CriteriaItem orgIdCriteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
                orgIdCriteriaItem.setKeyWord("=");
                orgIdCriteriaItem.setValue(applicationHome.getOrgId());
                orgIdCriteriaItem.setIncludingNull(false);

                criteriaItems.add(orgIdCriteriaItem);
            }

            // When showAllOrg is "Y", this array is empty and the mandatory clause carries no org
            // condition.
            final CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // With no application home, the mandatory clause is built from
            // CriteriaItem.NEVER_TRUE.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        //preloadedClause
        String preloadedClause;

        // In generic mode the block's criteria are ORed; otherwise all of them must hold.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        //where-clause
        final String whereClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        // The table comes from PosShopMas.class directly rather than from the effective template
        // class, and the default order is shopId alone.
        super.preparedStatementSQL = SQLUtility.toSQL(PosShopMas.class, null, whereClause) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{PosShopMasDBT.PROPERTY_SHOP_ID}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));

        // toArray copies the list, so the clear below leaves this array intact.
        super.preparedStatementParameters = parameters.toArray();

        super.local = Master.isLocalQuery();
        parameters.clear();
    }

    /**
     * Creates an instance of this class.
     *
     * @param relatedBlock
     */
    public PosShopMasDBT(Block relatedBlock) {
        super(relatedBlock);
    }
    private static final Log LOG = LogFactory.getLog(PosShopMasDBT.class);
    private static final String PROPERTY_SHOP_ID = "shopId";
    private static final String PROPERTY_ORG_ID = "orgId";
}
