/*
 * Sets up the query for the stock-master list of values before it runs. initialize reads the list
 * id stored under "epbLovId" in the LOV context and runs the one branch whose id matches. That
 * branch writes a SQL filter into the inherited mandatoryClause, appends the bind values to the
 * inherited parameters list in the order of the ? marks, and names the columns to return in
 * selectingFieldNames. Most branches also add a category condition from
 * UserAccessControl.getCatClause, together with its bind values. An id that matches no branch, or
 * a null id, leaves all three inherited fields unchanged.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CUSTOMIZE_STKMAS extends LOVDatabaseBufferingThread {
    
    /**
     * Each branch assigns mandatoryClause with =, which replaces any earlier text. parameters is
     * only ever appended to, so the bind values line up with the ? marks only if the list starts
     * empty.
     */
    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // Every comparison below puts the literal first, so a null id matches nothing and causes
        // no exception.
        String epbLovId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
        if ("STKMAS".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            // The first ? is the organisation. Rows whose ORG_ID is null or an empty string also
            // pass this test, and rows with LINE_TYPE 'X' are dropped.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND LINE_TYPE != 'X'";
            // orgId must be added first because its ? comes first in the clause. Any category
            // values are appended after it.
            super.parameters.add(orgId);
            
            List<Object> feedBackParameters = new ArrayList<Object>();
            // getCatClause returns extra condition text and puts that text's bind values into
            // feedBackParameters. For example, if it returned "A = ?" with one value v, the clause
            // would end in " AND A = ?" and parameters would become [orgId, v].
            String uac = UserAccessControl.getCatClause(applicationHome, "STKMAS", feedBackParameters);
            // When the result is null or empty, no extra filter is added: neither the text nor any
            // values go in.
            if (uac != null && !uac.isEmpty()) {
                super.mandatoryClause += " AND " + uac;
                super.parameters.addAll(feedBackParameters);
            }
            // addAll has already added the values to parameters, so clearing this local list does
            // not remove them from there.
            feedBackParameters.clear();
            
            super.selectingFieldNames = new String[] {"stkId", "name", "model", "uomId", "nameLang"};
        } else if ("STKMASBYCAT1".equals(epbLovId)) {
            // The category id is looked up across the names this call returns. The array is then
            // filled with nulls, so it holds no names after the lookup.
            String[] reversedValueContextNames = super.getReversedValueContextNames();
            Object cat1Id = super.findValueIn("cat1Id", reversedValueContextNames, false);
            Arrays.fill(reversedValueContextNames, null);
            String orgId = applicationHome.getOrgId();
            // There are two placeholders, organisation then CAT1_ID, matching the two add calls
            // that follow. This branch adds no category filter from getCatClause. If cat1Id is
            // null it is still bound, and in SQL CAT1_ID = NULL matches no row.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND LINE_TYPE != 'X' AND CAT1_ID = ?";
            super.parameters.add(orgId);
            super.parameters.add(cat1Id);
            super.selectingFieldNames = new String[] {"stkId", "name", "model", "uomId", "nameLang", "cat1Id"};
        } else if ("STKMASCHARGE".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            // Only LINE_TYPE 'P' is kept, and no category filter is added.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND LINE_TYPE = 'P'";
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[] {"stkId", "name", "model", "uomId", "nameLang"};
        } else if ("STKMASINV".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            // Only LINE_TYPE 'S' is kept, and rows whose STATUS_FLG is 'I' are excluded as well.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND LINE_TYPE = 'S' AND STATUS_FLG != 'I'";
            super.parameters.add(orgId);
            
            List<Object> feedBackParameters = new ArrayList<Object>();
            String uac = UserAccessControl.getCatClause(applicationHome, "STKMAS", feedBackParameters);
            if (uac != null && !uac.isEmpty()) {
                super.mandatoryClause += " AND " + uac;
                super.parameters.addAll(feedBackParameters);
            }
            feedBackParameters.clear();
            
            super.selectingFieldNames = new String[] {"stkId", "name", "model", "uomId", "nameLang"};
        } else if ("STKMASINVENQ".equals(epbLovId)) {
            final String orgId = applicationHome.getOrgId();
            // The filter is the same as STKMASINV without the STATUS_FLG test. The returned
            // columns also include barCode1 and barCode2.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND LINE_TYPE = 'S'";
            super.parameters.add(orgId);
            
            List<Object> feedBackParameters = new ArrayList<Object>();
            String uac = UserAccessControl.getCatClause(applicationHome, "STKMAS", feedBackParameters);
            if (uac != null && !uac.isEmpty()) {
                super.mandatoryClause += " AND " + uac;
                super.parameters.addAll(feedBackParameters);
            }
            feedBackParameters.clear();
            
            super.selectingFieldNames = new String[] {"stkId", "name", "model", "uomId", "nameLang", "barCode1",
                "barCode2"};
        } else if ("STKMASINVINPUT".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            // The returned text is placed inside IN ( ... ) as it is, with no bind values of its
            // own. When it is null or empty, the status test is left out entirely.
            String statusClause = BusinessUtility.getInvItemStatus(applicationHome);
            
            if (statusClause != null && !statusClause.isEmpty()) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)  AND LINE_TYPE != 'X'  AND STATUS_FLG IN ("
                    + statusClause + ")";
            } else {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)  AND LINE_TYPE != 'X'";
            }
            // orgId is added after the clause is chosen but still before the category values, so
            // it stays paired with the first ?.
            super.parameters.add(orgId);
            
            List<Object> feedBackParameters = new ArrayList<Object>();
            String uac = UserAccessControl.getCatClause(applicationHome, "STKMAS", feedBackParameters);
            if (uac != null && !uac.isEmpty()) {
                super.mandatoryClause += " AND " + uac;
                super.parameters.addAll(feedBackParameters);
            }
            feedBackParameters.clear();
            
            super.selectingFieldNames = new String[] {"stkId", "name", "model", "uomId", "nameLang"};
        } else if ("STKMASLOC".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            // The location comes from the application home. The clause then has two placeholders,
            // organisation then location, and the adds follow that order.
            String locId = applicationHome.getLocId();
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND LINE_TYPE != 'X' AND LOC_ID = ?";
            super.parameters.add(orgId);
            super.parameters.add(locId);
            
            List<Object> feedBackParameters = new ArrayList<Object>();
            // Here the category condition is requested under "STKMASLOC" instead of "STKMAS". Its
            // values are appended after orgId and locId.
            String uac = UserAccessControl.getCatClause(applicationHome, "STKMASLOC", feedBackParameters);
            if (uac != null && !uac.isEmpty()) {
                super.mandatoryClause += " AND " + uac;
                super.parameters.addAll(feedBackParameters);
            }
            feedBackParameters.clear();
            
            super.selectingFieldNames = new String[] {"stkId", "name", "model", "uomId", "nameLang", "cat1Id"};
        } else if ("STKMASNOCHARGE".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            // Both 'P' and 'X' line types are excluded, and no category filter is added.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND LINE_TYPE != 'P' AND LINE_TYPE != 'X'";
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[] {"stkId", "name", "model", "uomId", "nameLang"};
        } else if ("STKMASNON".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            // Only LINE_TYPE 'N' is kept, with no category filter.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND LINE_TYPE = 'N'";
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[] {"stkId", "name", "model", "uomId", "nameLang"};
        } else if ("STKMASPURINPUT".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            String appCode = applicationHome.getAppCode();
            // The status test depends on two values. If this list is non-empty,
            // isByPassPurStockStatusControl(appCode) chooses between excluding STATUS_FLG 'I' and
            // requiring STATUS_FLG to be in the list. If the list is null or empty, there is no
            // status test at all, whatever appCode is.
            String statusClause = BusinessUtility.getPurItemStatus(applicationHome);
            
            if (statusClause != null && !statusClause.isEmpty()) {
                // Rows with LINE_TYPE 'N' pass only when BULK_FLG is 'N'. Line types 'X' and 'C'
                // are always excluded.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)  AND LINE_TYPE NOT IN ('X','C') AND (LINE_TYPE != 'N' OR (LINE_TYPE = 'N' AND BULK_FLG = 'N')) "
                    + (BusinessUtility.isByPassPurStockStatusControl(appCode) ? " AND STATUS_FLG != 'I'" : " AND STATUS_FLG IN (" + statusClause
                    + ")");
            } else {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)  AND LINE_TYPE NOT IN ('X','C') AND (LINE_TYPE != 'N' OR (LINE_TYPE = 'N' AND BULK_FLG = 'N'))";
            }
            super.parameters.add(orgId);
            
            List<Object> feedBackParameters = new ArrayList<Object>();
            String uac = UserAccessControl.getCatClause(applicationHome, "STKMAS", feedBackParameters);
            if (uac != null && !uac.isEmpty()) {
                super.mandatoryClause += " AND " + uac;
                super.parameters.addAll(feedBackParameters);
            }
            feedBackParameters.clear();
            
            super.selectingFieldNames = new String[] {"stkId", "name", "model", "uomId", "nameLang"};
        } else if ("STKMASSALESINPUT".equals(epbLovId)) {
            String appCode = applicationHome.getAppCode();
            String orgId = applicationHome.getOrgId();
            String statusClause = BusinessUtility.getSaleItemStatus(applicationHome);
            
            // The status list is applied only when it is non-empty and appCode is none of INV,
            // INVN, RNC, RNCN, RNCR or RNCRN. For example, appCode "INV" takes the else branch
            // even when a list is returned, so no STATUS_FLG test is added.
            if (statusClause != null && !statusClause.isEmpty() && !"INV".equals(appCode) && !"INVN".equals(appCode) && !"RNCR".equals(appCode)
                && !"RNCRN".equals(appCode) && !"RNC".equals(appCode) && !"RNCN".equals(appCode) && !"RNCR".equals(appCode)
                && !"RNCRN".equals(appCode)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)  AND LINE_TYPE NOT IN ('X','P')  AND STATUS_FLG IN ("
                    + statusClause + ")";
            } else {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)  AND LINE_TYPE NOT IN ('X','P')";
            }
            super.parameters.add(orgId);
            
            List<Object> feedBackParameters = new ArrayList<Object>();
            String uac = UserAccessControl.getCatClause(applicationHome, "STKMAS", feedBackParameters);
            if (uac != null && !uac.isEmpty()) {
                super.mandatoryClause += " AND " + uac;
                super.parameters.addAll(feedBackParameters);
            }
            feedBackParameters.clear();
            
            // This is the only branch that returns listPrice.
            super.selectingFieldNames = new String[] {"stkId", "name", "model", "uomId", "nameLang", "listPrice"};
        } else if ("ITEMMAS".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            // The filter is the same as STKMAS, but lineType is added to the returned columns.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = ''  OR ORG_ID = ?) AND LINE_TYPE != 'X'";
            super.parameters.add(orgId);
            
            List<Object> feedBackParameters = new ArrayList<Object>();
            String uac = UserAccessControl.getCatClause(applicationHome, "STKMAS", feedBackParameters);
            if (uac != null && !uac.isEmpty()) {
                super.mandatoryClause += " AND " + uac;
                super.parameters.addAll(feedBackParameters);
            }
            feedBackParameters.clear();
            
            super.selectingFieldNames = new String[] {"stkId", "name", "model", "lineType", "uomId", "nameLang"};
        } else if ("ITEMMASADDC".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            // Unlike the other branches, an empty-string ORG_ID does not match here; only a null
            // ORG_ID or the given organisation does. LINE_TYPE must be 'S', 'N' or 'C'.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = ?) AND LINE_TYPE IN ('S','N','C')";
            super.parameters.add(orgId);
            
            List<Object> feedBackParameters = new ArrayList<Object>();
            String uac = UserAccessControl.getCatClause(applicationHome, "STKMAS", feedBackParameters);
            if (uac != null && !uac.isEmpty()) {
                super.mandatoryClause += " AND " + uac;
                super.parameters.addAll(feedBackParameters);
            }
            feedBackParameters.clear();
            
            super.selectingFieldNames = new String[] {"stkId", "name", "model", "lineType", "uomId", "nameLang"};
        }
    }
    
    /**
     * The block is passed straight to the base constructor. This class declares no fields of its
     * own.
     */
    public CUSTOMIZE_STKMAS(Block block) {
        super(block);
    }
    
}
