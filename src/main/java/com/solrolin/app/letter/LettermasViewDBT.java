/*
 * Builds the master letter query. setup joins the mandatory restrictions from
 * getMandatoryCriteriaItems with the user's criteria and appends an order clause. It passes the
 * SQL through EpbApplicationUtility under the LETTERN app code and stores the SQL and bind values
 * in the inherited statement fields. Both clauses add values to one shared parameter list in the
 * same order their text is joined, which keeps placeholders and values aligned.
 */
package com.solrolin.app.letter;

import com.bririren.beans.LettermasView;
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

public class LettermasViewDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // genericMode comes from the enquiry context and defaults to FALSE when absent.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, Boolean.FALSE);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home, setup returns before any statement field is set.
        if (applicationHome == null) {
            return;
        }
        
        List<Object> preparedStatementParameterList = new ArrayList<>();
        List<CriteriaItem> criteriaItemList = getMandatoryCriteriaItems(applicationHome);

        String mandatoryClause;
        // An empty list gives a null mandatory clause, which is still handed to
        // connectClausesWithAnds beside the preloaded clause.
        if ((criteriaItemList != null) && (!criteriaItemList.isEmpty())) {
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemList.toArray(new CriteriaItem[]{}), preparedStatementParameterList);
            criteriaItemList.clear();
        } else {
            mandatoryClause = null;
        }

        String preloadedClause;
        // The mandatory clause is built separately from the user's criteria, so generic mode
        // changes only how the user's criteria are joined, not the restrictions.
        if ((genericMode != null) && (genericMode)) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), preparedStatementParameterList);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), preparedStatementParameterList);
        }

        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        ApplicationHomeVariable modifiedApplicationHomeVariable =new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("LETTERN");
        // With no order items, rows are ordered by docId.
        String sql=SQLUtility.toSQL(LettermasView.class, null, combinedClause)
                + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        String userAccessControlCompatibleSql= EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = preparedStatementParameterList.toArray();
        preparedStatementParameterList.clear();
    }

    /**
     * Returns a list, possibly empty but never null. The organisation item is added before the
     * admin check, so admins skip the location rule but not the organisation rule. Example: a
     * non-admin with DOCORGCONT "N" and DOCLOCCONT "Y" gets two items, bound in order to orgId,
     * then userId and "LETTER".
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<>();

        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();


        String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
        // "Y" leaves organisation unrestricted; any other value, null included, restricts to the
        // home organisation.
        if ("Y".equals(docOrgContSetting)) {
        } else {

            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
        }


        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        }

        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {

            // A raw clause with two placeholders, bound to the user id and then the app code
            // LETTER.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("LETTER");
            criteriaItems.add(locIdCriteriaItem);
        }

        return criteriaItems;
    }

    public LettermasViewDBT(Block block) {
        super(block);
    }
}
