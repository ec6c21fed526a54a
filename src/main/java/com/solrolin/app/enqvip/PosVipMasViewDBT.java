/*
 * Builds the prepared SQL and parameters that load PosVipMasView rows for the VIP enquiry. The
 * WHERE clause joins two parts. The first comes from the mandatory criteria of the ENQVIP value
 * context, where a location limit may be widened to let one named VIP through. The second comes
 * from the user's criteria and may be forced to return nothing when VIPCONT control is on. Both
 * parts append their parameters to one shared list, so the placeholders and their values stay in
 * the same order.
 */
package com.solrolin.app.enqvip;

import com.bririren.beans.PosVipMasView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.ArrayList;
import java.util.List;

public class PosVipMasViewDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";
    private static final String PROPERTY_VIP_ID = "vipId";
    private static final String YES = "Y";
    private static final String RETURN_FALSE_CLAUSE = "1=2";

    @Override
    public void setup() {
        
        ApplicationHome applicationHome = findApplicationHome();
        
        
                
        // Defaults to false when the enquiry context has no genericMode value; the null check
        // below still covers a null that is stored there.
        Boolean genericMode = (Boolean) findValueIn(
                "genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<>();
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();
        String clause1, clause2;
        
        String vipcontSetting = BusinessUtility.getAppSetting("POSVIP", 
                applicationHome.getLocId(), applicationHome.getOrgId(), "VIPCONT");
        boolean vipcontPri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(),
                                    "POSVIP", "VIPCONT");
        String loccontSetting = BusinessUtility.getAppSetting("POSVIP", 
                applicationHome.getLocId(), applicationHome.getOrgId(), "LOCCONT");
        String locId = applicationHome.getLocId();
        
        // With no ENQVIP context or an empty list, clause1 stays null and only the user's criteria
        // filter the rows.
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            clause1 = null;
        } else {
            // Users with VIEWALL keep the mandatory criteria unchanged, location limit included.
            boolean viewAllPri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(),
                                        applicationHome.getAppCode(), "VIEWALL");
            if (!viewAllPri) {
                String viaVipId = null;
                // Only an exact "=" match on vipId counts; a pattern or range search on the VIP ID
                // does not widen the location limit.
                for (CriteriaItem ci : super.getCriteriaItems()) {
                    if (PROPERTY_VIP_ID.equals(ci.getFieldName()) && "=".equals(ci.getKeyWord())) {
                        viaVipId = (String) ci.getValue();
                        break;
                    }
                }
                if (YES.equals(loccontSetting)) {
                    if (viaVipId == null || viaVipId.trim().length() == 0) {
                    } else {
                        for (CriteriaItem ci : mandatoryCriteriaItems) {
                            // The break right after remove ends the loop over the list just
                            // changed, which avoids a ConcurrentModificationException.
                            if ("(LOC_ID IS NULL OR LOC_ID = '' OR LOC_ID = ?)".equals(ci.getComposedSQL())) {
                                mandatoryCriteriaItems.remove(ci);
                                break;
                            }
                        }
                        // Example: at location L1, searching vipId = "V001" gives "((LOC_ID IS
                        // NULL OR LOC_ID = '' OR LOC_ID = ?) OR VIP_ID = ?)" with L1 and "V001",
                        // so that VIP is found even when registered at another location.
                        CriteriaItem newCriteria = new CriteriaItem("((LOC_ID IS NULL OR LOC_ID = '' OR LOC_ID = ?) OR VIP_ID = ?)");
                        newCriteria.addValue(locId);
                        newCriteria.addValue(viaVipId);
                        mandatoryCriteriaItems.add(newCriteria);
                    }
                }
            }
            // Clause1's parameters are added first because clause1 comes first in the joined WHERE
            // clause.
            clause1 = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // Empties the list returned by getMandatoryCriteriaItems.
            mandatoryCriteriaItems.clear();
        }
        
        
        // Generic mode joins the user's criteria with OR, so any one of them can match; otherwise
        // every criterion must hold.
        if (genericMode == null || genericMode == false) {
            clause2 = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        } else {
            clause2 = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        }
        
        // When VIPCONT is on and the user lacks that privilege, the search returns rows only if
        // the user's criteria contain the text "VIP_ID=".
        if (YES.equals(vipcontSetting) && !vipcontPri) {
            if (clause2.contains("VIP_ID=")) {
            } else {
                // Without a VIP ID filter, "1=2" is added, on its own when clause2 is blank or
                // after AND otherwise, so the query returns no rows.
                clause2 += clause2.trim().length() == 0 ? (RETURN_FALSE_CLAUSE) : (" AND " + RETURN_FALSE_CLAUSE);
            }
        }
        
        
        
        String whereClause = SQLUtility.connectClausesWithAnds(new String[]{clause1, clause2});
        super.local = false;
        // Without user sort items, rows are ordered by recKey with the false flag.
        super.preparedStatementSQL = SQLUtility.toSQL(PosVipMasView.class, null, whereClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the mandatory criteria list of the first ENQVIP value context, or null when there is
     * none.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof ENQVIP) {
                return ((ENQVIP) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public PosVipMasViewDBT(Block client) {
        super(client);
    }
    
}
