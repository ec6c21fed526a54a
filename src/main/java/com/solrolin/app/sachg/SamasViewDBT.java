/*
 * Builds the SQL for the SamasView head query. setup places a mandatory clause, made of
 * organization, document status and, for non-admin users, customer and location limits, in front
 * of the caller's criteria and joins the two with AND. It sorts by docId by default and then
 * passes the statement to EpbApplicationUtility for user access control under the "SAN" app code.
 * One parameter list collects the values of both clauses in the same order as their placeholders.
 */
package com.solrolin.app.sachg;

import com.bririren.beans.SamasView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class SamasViewDBT extends DatabaseBufferingThread {

    public void setup() {
        // genericMode is read from the enquiry context and defaults to false. A null value is
        // treated as false below.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);

        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home, setup returns before assigning any statement fields.
        if (applicationHome == null) {
            return;
        }

        List<Object> _feedBackParameters = new ArrayList<Object>();

        //mandatory criteria items
        String _mandatoryClause;
        {
            // The mandatory items are converted first, so their parameters go into
            // _feedBackParameters ahead of the caller's parameters. This matches their position in
            // the joined WHERE clause.
            List<CriteriaItem> _mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
            if (_mandatoryCriteriaItems == null || _mandatoryCriteriaItems.isEmpty()) {
                _mandatoryClause = null;
            } else {
                _mandatoryClause = SQLUtility.toClauseWithAnds(_mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), _feedBackParameters);
                _mandatoryCriteriaItems.clear();
            }
        }

        //main sql
        String _preloadClause;
        // In generic mode the caller's criteria are joined with OR, but that group is still ANDed
        // with the mandatory clause, so OR cannot widen results past the organization and status
        // limits.
        if (genericMode != null && genericMode) {
            _preloadClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), _feedBackParameters);
        } else {
            _preloadClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), _feedBackParameters);
        }
        
        String _whereClause = SQLUtility.connectClausesWithAnds(new String[]{_mandatoryClause, _preloadClause});

        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("SAN");
        
        // Without caller order items, rows are sorted by docId.
        String _sqlWithoutUAC = SQLUtility.toSQL(SamasView.class, null, _whereClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));

        //decorate with uac
        String _sqlWithUAC = EpbApplicationUtility.getUserAccessControlCompatibleSql(_sqlWithoutUAC, modifiedApplicationHomeVariable);
        
        super.local = false;
        super.preparedStatementSQL = _sqlWithUAC;
        super.preparedStatementParameters = _feedBackParameters.toArray();

        // toArray has already copied the values into a new array, so clearing the list leaves
        // preparedStatementParameters intact.
        _feedBackParameters.clear();
    }

    /**
     * Returns a new list every time; the caller converts it and then clears it.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> _criteriaItems = new ArrayList<CriteriaItem>();

        String _orgId = applicationHome.getOrgId();
        String _userId = applicationHome.getUserId();

        //org-id
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(_orgId);
        _criteriaItems.add(orgIdCriteriaItem);

        // Same status rule as the preloaded criteria in CopyFromSaAction: E and L are always
        // allowed, and F is added only when TRNINACTIVDOC is "Y".
        String trninactiveSetting = EpbCommonQueryUtility.getSetting("TRNINACTIVDOC");

        if ("Y".equals(trninactiveSetting)) {

            CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
            statusFlgCriteriaItem.setKeyWord(" IN ");
            statusFlgCriteriaItem.addValue(new Character('E'));
            statusFlgCriteriaItem.addValue(new Character('L'));
            statusFlgCriteriaItem.addValue(new Character('F'));

            _criteriaItems.add(statusFlgCriteriaItem);
        } else {

            CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
            statusFlgCriteriaItem.setKeyWord(" IN ");
            statusFlgCriteriaItem.addValue(new Character('E'));
            statusFlgCriteriaItem.addValue(new Character('L'));
            _criteriaItems.add(statusFlgCriteriaItem);

        }

        // Admin users get only the organization and status filters and skip both the customer and
        // location limits.
        boolean _isAdmin = EpbCommonQueryUtility.isAdmin(_userId);
        if (_isAdmin) {
            //do nothing
        } else {
            //not admin
            String _userControlSql = EpbCommonQueryUtility.getUserControlCustomerCatRefCustomerClause(new ApplicationHomeVariable(applicationHome), "SAMAS_VIEW");
            if (_userControlSql == null || _userControlSql.length() == 0) {
                //do nothing
            } else {
                // Removes the first "AND " found in the returned clause so it can stand on its
                // own. For example, "AND CUST_ID IN (...)" becomes "CUST_ID IN (...)".
                CriteriaItem _ucCustomerIdCriteriaItem = new CriteriaItem(_userControlSql.replaceFirst("AND ", ""));
                _criteriaItems.add(_ucCustomerIdCriteriaItem);
            }

            String _docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
            // Like the other setting checks, only the exact value "Y" turns the location limit on.
            if ("Y".equals(_docloccontSetting)) {
                //"docLocCont":based on login user's location, only retrieve the found records which has the same location id
                CriteriaItem _locFilterCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                _locFilterCriteriaItem.addValue(_userId);
                _locFilterCriteriaItem.addValue("SA");
                _criteriaItems.add(_locFilterCriteriaItem);
            }

        }

        return _criteriaItems;
    }

    public SamasViewDBT(Block block) {
        super(block);
    }
}
