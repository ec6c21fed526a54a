/*
 * Builds the query behind the master enquiry block. setup first builds fixed criteria from the
 * user's org and location settings and then adds the user's own search criteria. Search criteria
 * are joined with OR in generic mode and with AND otherwise, and the two clause groups are ANDed
 * together. The finished SQL is passed through the user access control helper, and the values
 * bound along the way are stored in placeholder order.
 */
package com.solrolin.app.pptopup;

import com.bririren.beans.PptopupmasView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class PptopupmasViewDBT extends DatabaseBufferingThread {

    public PptopupmasViewDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // Defaults to false when the enquiry context holds no genericMode value.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        String clauseWithAnds = null;
        String clauseWithOrs = null;
        String connectedClauses = null;
        List<Object> feedBackParameters = null;

        // Without an application home no SQL or parameters are set at all.
        if (applicationHome == null) {
            return;
        }

        feedBackParameters = new ArrayList<Object>();

        // Mandatory items go into the parameter list first, so their values come before the search
        // criteria values. With no mandatory items the clause stays null.
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            clauseWithAnds = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), feedBackParameters);

            mandatoryCriteriaItems.clear();
        }

        // In generic mode one search term is enough to match a row; otherwise every entered
        // criterion must hold.
        if (genericMode != null && genericMode) {
            clauseWithOrs = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            clauseWithOrs = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        connectedClauses = SQLUtility.connectClausesWithAnds(new String[]{clauseWithAnds, clauseWithOrs});

        //if there is user constraint
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("PPTOPUPN");
        // With no caller-supplied ordering, rows are sorted by docId.
        if(super.getOrderItems().length==0){
        super.preparedStatementSQL
                = SQLUtility.toSQL(PptopupmasView.class, null, connectedClauses)
                + SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[]{});
        }else{
            super.preparedStatementSQL
                = SQLUtility.toSQL(PptopupmasView.class, null, connectedClauses)
                + SQLUtility.toOrderBy(super.getOrderItems());
        }
        // Passes the app code PPTOPUPN rather than the class name, matching the code used for
        // USERCONT and DEFDATE.
        super.preparedStatementSQL = EpbApplicationUtility.getUserAccessControlCompatibleSql(super.preparedStatementSQL, modifiedApplicationHomeVariable);

        super.local = false;
        // Holds the mandatory values followed by the search values. Example: a non-admin user with
        // DOCORGCONT "N" and DOCLOCCONT "Y" gets orgId, userId and "PPTOPUP" first.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns a new list that setup clears once it has been turned into SQL.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        final String orgId = applicationHome.getOrgId();
        final String userId = applicationHome.getUserId();

        CriteriaItem orgIdCriteriaItem;
        CriteriaItem locIdCriteriaItem;
        final String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
        // The org filter is dropped only when DOCORGCONT is exactly "Y"; null or any other value
        // keeps it.
        if (!"Y".equals(docOrgContSetting)) {
            orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
        }

        // Admins get at most the org filter and skip the location filter.
        final boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        }

        final String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        // When DOCLOCCONT is "Y", rows are limited to locations where one of the user's roles
        // grants the PPTOPUP app; the two values fill the placeholders in order, user first.
        if ("Y".equals(docloccontSetting)) {
            locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("PPTOPUP");
            criteriaItems.add(locIdCriteriaItem);
        }

        return criteriaItems;
    }
}
