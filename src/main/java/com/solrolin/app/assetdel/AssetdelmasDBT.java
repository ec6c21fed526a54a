/*
 * Builds the header query for Assetdelmas records. setup combines a mandatory clause with the
 * block's own criteria. The mandatory clause limits rows to the user's organisation and, for
 * non-admin users when the DOCLOCCONT setting is Y, to the user's locations. The result is then
 * passed through the user access control helper under application code ASSETDELN. Parameters from
 * both clauses are gathered in one list in the order their placeholders appear, and the SQL and
 * parameters are stored for the DatabaseBufferingThread base.
 */
package com.solrolin.app.assetdel;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Assetdelmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class AssetdelmasDBT extends DatabaseBufferingThread {

    /** Creates a new instance of AssetdelmasDBT */
    public AssetdelmasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // genericMode from the enquiry context decides whether the block's criteria are joined
        // with OR, so that any one criterion matches, or with AND; a missing or false value means
        // AND.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home, setup returns before setting preparedStatementSQL or its
        // parameters.
        if (applicationHome == null) {
            return;
        }
        List<Object> parameterList = new ArrayList<Object>();

        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause = null;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // The mandatory clause is built before the preloaded clause because both append to
            // parameterList and connectClausesWithAnds places the mandatory clause first, keeping
            // parameter order equal to placeholder order; getMandatoryCriteriaItems always returns
            // at least the ORG_ID item, so this branch is always taken here.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), parameterList);
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameterList);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameterList);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[] { mandatoryClause, preloadedClause });
        
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The app code set here goes, together with the user's home data, to
        // getUserAccessControlCompatibleSql.
        modifiedApplicationHomeVariable.setHomeAppCode(APP_CODE);
        
        // Rows are ordered by docId unless the block supplies its own order items.
        String sql =
            SQLUtility.toSQL(
                Assetdelmas.class, // entityClass 
                null, // entityClassAliasName
                combinedClause // clause 
                )
            + (super.getOrderItems().length == 0
              ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[]{})
              : SQLUtility.toOrderBy(super.getOrderItems()));
        String finalSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);

        this.local = false;

        this.preparedStatementSQL = finalSql;
        // toArray copies the collected parameters, so clearing the list afterwards leaves
        // preparedStatementParameters intact.
        this.preparedStatementParameters = parameterList.toArray();
        parameterList.clear();
    }

    /**
     * Builds the filters that apply whatever the block's criteria are. For example, a non-admin
     * user U with DOCLOCCONT set to Y gets two items with parameters [orgId, U], while an admin
     * gets only the ORG_ID item.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();

        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);

        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        }

        String docloccontSetting = EpbCommonQueryUtility.getSetting(SETTING_DOCLOCCONT);
        // The location filter restricts rows to locations listed for this user in EP_USER_LOC.
        if (SETTING_VALUE_Y.equals(docloccontSetting)) {
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = ?)");
            locIdCriteriaItem.addValue(userId);
            criteriaItems.add(locIdCriteriaItem);
        }

        return criteriaItems;
    }

    private static final String APP_CODE = "ASSETDELN";
    private static final String SETTING_DOCLOCCONT = "DOCLOCCONT";
    private static final String SETTING_VALUE_Y = "Y";
}
