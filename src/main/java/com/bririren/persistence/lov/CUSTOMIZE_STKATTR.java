/*
 * Sets up a list-of-values lookup over stock attribute tables by reading the LOV id from the LOV
 * context and filling three inherited members: mandatoryClause (a SQL filter), parameters (its
 * bind values) and selectingFieldNames (the fields picked from each row). Each branch adds exactly
 * one parameter per '?' in its clause, so the clause and its binds stay in step. The ids fall into
 * groups: org-scoped header lists, detail lists narrowed to one attribute id or to a stock's own
 * attribute, stock-master lookups keyed by the current, old or new stock id, and old/new detail
 * variants. An id that matches no branch, including null or empty, leaves all three members as the
 * base class set them.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.ValueContextUtility;

/**
 * Holds no state of its own; the LOV id read in initialize is the only input that picks the query
 * shape.
 */
public class CUSTOMIZE_STKATTR extends LOVDatabaseBufferingThread {

    /**
     * Used both for the blank-value checks and as the last fallback in the nested field-name
     * ternaries. The enclosing if conditions already match one of the listed ids, so that fallback
     * is never chosen.
     */
    private static final String EMPTY = "";
    
    @Override
    void initialize() {
        // The cast means a non-String value here throws ClassCastException. Every comparison below
        // calls equals on a literal, so a null id matches no branch and does not throw.
        final String epbLovId = (String) ValueContextUtility.findValueIn(
                super.getValueContexts(), "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
        if ("STKATTR1".equals(epbLovId)
                || "STKATTR2".equals(epbLovId)
                || "STKATTR3".equals(epbLovId)
                || "STKATTR4".equals(epbLovId)
                || "STKATTR5".equals(epbLovId)) {
            // Matches rows with no org, a blank org, or the user's org. For example, with orgId
            // "A", rows whose ORG_ID is null, '' or 'A' pass. The orgId comes from the
            // application-home context, not from the block.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            // Maps the id to the field of the same number, so STKATTR3 selects stkattr3Id and
            // name.
            String selectingFieldName = "STKATTR1".equals(epbLovId)
                    ? "stkattr1Id" : "STKATTR2".equals(epbLovId)
                            ? "stkattr2Id" : "STKATTR3".equals(epbLovId)
                                    ? "stkattr3Id" : "STKATTR4".equals(epbLovId)
                                            ? "stkattr4Id" : "STKATTR5".equals(epbLovId)
                                                    ? "stkattr5Id" : EMPTY;
            super.selectingFieldNames = new String[] {selectingFieldName, "name"};
        } else if ("STKATTR1DTL".equals(epbLovId)) {
            // A null id, or one whose toString is empty, counts as not chosen yet. In that case
            // the list is narrowed to whatever attribute the stock's master row holds; otherwise
            // it is narrowed to the chosen id.
            final Object stkattr1Id = super.findValue("stkattr1Id");
            if (stkattr1Id == null || EMPTY.equals(stkattr1Id.toString())) {
                // The subquery reads the attribute id from STKMAS for the current stkId. For
                // example, stkattr1Id "" and stkId "S1" bind "S1" and list only S1's attribute 1
                // rows.
                super.mandatoryClause = "STKATTR1_ID IN (SELECT STKATTR1_ID FROM STKMAS WHERE STK_ID = ?)";
                super.parameters.add(super.findValue("stkId"));
            } else {
                super.mandatoryClause = "STKATTR1_ID = ?";
                super.parameters.add(stkattr1Id);
            }
            // Detail lists also carry sortNum, unlike the header lists, which return two fields.
            super.selectingFieldNames = new String[] {"stkattr1", "name", "sortNum"};
        } else if ("STKATTR2DTL".equals(epbLovId)) {
            // Same blank-or-chosen rule as attribute 1, applied to attribute 2 columns and values.
            final Object stkattr2Id = super.findValue("stkattr2Id");
            if (stkattr2Id == null || EMPTY.equals(stkattr2Id.toString())) {
                super.mandatoryClause = "STKATTR2_ID IN (SELECT STKATTR2_ID FROM STKMAS WHERE STK_ID = ?)";
                super.parameters.add(super.findValue("stkId"));
            } else {
                super.mandatoryClause = "STKATTR2_ID = ?";
                super.parameters.add(stkattr2Id);
            }
            super.selectingFieldNames = new String[] {"stkattr2", "name", "sortNum"};
        } else if ("STKATTR3DTL".equals(epbLovId)) {
            // Same pattern for attribute 3.
            final Object stkattr3Id = super.findValue("stkattr3Id");
            if (stkattr3Id == null || EMPTY.equals(stkattr3Id.toString())) {
                super.mandatoryClause = "STKATTR3_ID IN (SELECT STKATTR3_ID FROM STKMAS WHERE STK_ID = ?)";
                super.parameters.add(super.findValue("stkId"));
            } else {
                super.mandatoryClause = "STKATTR3_ID = ?";
                super.parameters.add(stkattr3Id);
            }
            super.selectingFieldNames = new String[] {"stkattr3", "name", "sortNum"};
        } else if ("STKATTR4DTL".equals(epbLovId)) {
            // Same pattern for attribute 4.
            final Object stkattr4Id = super.findValue("stkattr4Id");
            if (stkattr4Id == null || EMPTY.equals(stkattr4Id.toString())) {
                super.mandatoryClause = "STKATTR4_ID IN (SELECT STKATTR4_ID FROM STKMAS WHERE STK_ID = ?)";
                super.parameters.add(super.findValue("stkId"));
            } else {
                super.mandatoryClause = "STKATTR4_ID = ?";
                super.parameters.add(stkattr4Id);
            }
            super.selectingFieldNames = new String[] {"stkattr4", "name", "sortNum"};
        } else if ("STKATTR5DTL".equals(epbLovId)) {
            // Same pattern for attribute 5.
            final Object stkattr5Id = super.findValue("stkattr5Id");
            if (stkattr5Id == null || EMPTY.equals(stkattr5Id.toString())) {
                super.mandatoryClause = "STKATTR5_ID IN (SELECT STKATTR5_ID FROM STKMAS WHERE STK_ID = ?)";
                super.parameters.add(super.findValue("stkId"));
            } else {
                super.mandatoryClause = "STKATTR5_ID = ?";
                super.parameters.add(stkattr5Id);
            }
            super.selectingFieldNames = new String[] {"stkattr5", "name", "sortNum"};
            
        } else if ("STKATTR1DTLALL".equals(epbLovId)
                || "STKATTR2DTLALL".equals(epbLovId)) {
            // For attributes 1 and 2, the "all details" list filters on an ORG_ID column of the
            // queried rows directly, with the same null/blank/current-org rule as the header
            // lists.
            final Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
            super.parameters.add(orgId);
            String selectingFieldName = "STKATTR1DTLALL".equals(epbLovId)
                    ? "stkattr1" : "STKATTR2DTLALL".equals(epbLovId) ? "stkattr2" : EMPTY;
            super.selectingFieldNames = new String[] {selectingFieldName, "name"};
        } else if ("STKATTR3DTLALL".equals(epbLovId)) {
            final Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            // Attribute 3 details are org-filtered through their header instead. The EXISTS
            // subquery correlates on STKATTR3_DTL.STKATTR3_ID, so the outer query must range over
            // a table of that name. Under SQL scoping, the unqualified ORG_ID resolves to the
            // inner STKATTR3 table.
            super.mandatoryClause = "EXISTS (SELECT 1 FROM STKATTR3 WHERE STKATTR3.STKATTR3_ID = STKATTR3_DTL.STKATTR3_ID AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?))";
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[] {"stkattr3", "name"};
        } else if ("STKATTR4DTLALL".equals(epbLovId)) {
            final Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            // Same header-based org filter as attribute 3, correlated on STKATTR4_DTL.
            super.mandatoryClause = "EXISTS (SELECT 1 FROM STKATTR4 WHERE STKATTR4.STKATTR4_ID = STKATTR4_DTL.STKATTR4_ID AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?))";
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[] {"stkattr4", "name"};
        } else if ("STKATTR5DTLALL".equals(epbLovId)) {
            final Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            // Same header-based org filter, correlated on STKATTR5_DTL.
            super.mandatoryClause = "EXISTS (SELECT 1 FROM STKATTR5 WHERE STKATTR5.STKATTR5_ID = STKATTR5_DTL.STKATTR5_ID AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?))";
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[] {"stkattr5", "name"};
        } else if ("STKATTR2MAS".equals(epbLovId)) {
            // No clause and no parameters are set here, so only the base class's own filtering
            // applies.
            super.selectingFieldNames = new String[] {"stkattr2", "name"};
        } else if ("STKMASATTR1".equals(epbLovId)
                || "STKMASATTR2".equals(epbLovId)
                || "STKMASATTR3".equals(epbLovId)
                || "STKMASATTR4".equals(epbLovId)
                || "STKMASATTR5".equals(epbLovId)) {
            // Lists the attribute rows tied to one stock id. All five numbered variants share this
            // clause and differ only in the selected field.
            super.mandatoryClause = "STK_ID = ?";
            // Unlike the detail branches, stkId is looked up across the value contexts in reversed
            // name order. The result is cast to String, so a non-String value throws.
            final String stkId = (String) super.findValueIn("stkId", super.getReversedValueContextNames(), false);
            super.parameters.add(stkId);
            String selectingFieldName = "STKMASATTR1".equals(epbLovId)
                    ? "stkattr1" : "STKMASATTR2".equals(epbLovId)
                            ? "stkattr2" : "STKMASATTR3".equals(epbLovId)
                                    ? "stkattr3" : "STKMASATTR4".equals(epbLovId)
                                            ? "stkattr4" : "STKMASATTR5".equals(epbLovId)
                                                    ? "stkattr5" : EMPTY;
            super.selectingFieldNames = new String[] {selectingFieldName, "name"};
        } else if ("STKMASATTR1OLD".equals(epbLovId)
                || "STKMASATTR2OLD".equals(epbLovId)
                || "STKMASATTR3OLD".equals(epbLovId)
                || "STKMASATTR4OLD".equals(epbLovId)
                || "STKMASATTR5OLD".equals(epbLovId)) {
            super.mandatoryClause = "STK_ID = ?";
            // Same as the STKMASATTR branch, except the stock id comes from oldStkId.
            final String stkId = (String) super.findValueIn("oldStkId", super.getReversedValueContextNames(), false);
            super.parameters.add(stkId);
            String selectingFieldName = "STKMASATTR1OLD".equals(epbLovId)
                    ? "stkattr1" : "STKMASATTR2OLD".equals(epbLovId)
                            ? "stkattr2" : "STKMASATTR3OLD".equals(epbLovId)
                                    ? "stkattr3" : "STKMASATTR4OLD".equals(epbLovId)
                                            ? "stkattr4" : "STKMASATTR5OLD".equals(epbLovId)
                                                    ? "stkattr5" : EMPTY;
            super.selectingFieldNames = new String[] {selectingFieldName, "name"};
        } else if ("STKMASATTR1NEW".equals(epbLovId)
                || "STKMASATTR2NEW".equals(epbLovId)
                || "STKMASATTR3NEW".equals(epbLovId)
                || "STKMASATTR4NEW".equals(epbLovId)
                || "STKMASATTR5NEW".equals(epbLovId)) {
            super.mandatoryClause = "STK_ID = ?";
            // Same as the STKMASATTR branch, except the stock id comes from newStkId.
            final String stkId = (String) super.findValueIn("newStkId", super.getReversedValueContextNames(), false);
            super.parameters.add(stkId);
            String selectingFieldName = "STKMASATTR1NEW".equals(epbLovId)
                    ? "stkattr1" : "STKMASATTR2NEW".equals(epbLovId)
                            ? "stkattr2" : "STKMASATTR3NEW".equals(epbLovId)
                                    ? "stkattr3" : "STKMASATTR4NEW".equals(epbLovId)
                                            ? "stkattr4" : "STKMASATTR5NEW".equals(epbLovId)
                                                    ? "stkattr5" : EMPTY;
            super.selectingFieldNames = new String[] {selectingFieldName, "name"};
        } else if ("STKATTR3DTLOLD".equals(epbLovId)
                || "STKATTR3DTLNEW".equals(epbLovId)) {
            // OLD reads stkattr3IdOld and NEW reads stkattr3IdNew. The stock id used in the
            // fallback follows the same choice: oldStkId or newStkId.
            final Object stkattr3Id = "STKATTR3DTLOLD".equals(epbLovId)
                    ? super.findValue("stkattr3IdOld") : super.findValue("stkattr3IdNew");
            // Same blank test as the plain detail branches. For example, STKATTR3DTLNEW with
            // stkattr3IdNew null binds newStkId into the STKMAS subquery.
            if (stkattr3Id == null || EMPTY.equals(stkattr3Id.toString())) {
                super.mandatoryClause = "STKATTR3_ID IN (SELECT STKATTR3_ID FROM STKMAS WHERE STK_ID = ?)";
                // These fallbacks use findValue, not the reversed-context lookup that the
                // STKMASATTR OLD/NEW branches use for the same keys.
                super.parameters.add("STKATTR3DTLOLD".equals(epbLovId)
                        ? super.findValue("oldStkId") : super.findValue("newStkId"));
            } else {
                super.mandatoryClause = "STKATTR3_ID = ?";
                super.parameters.add(stkattr3Id);
            }
            super.selectingFieldNames = new String[] {"stkattr3", "name", "sortNum"};
        } else if ("STKATTR4DTLOLD".equals(epbLovId)
                || "STKATTR4DTLNEW".equals(epbLovId)) {
            // Old/new selection and blank fallback work the same way as for attribute 3, using the
            // attribute 4 keys.
            final Object stkattr4Id = "STKATTR4DTLOLD".equals(epbLovId)
                    ? super.findValue("stkattr4IdOld") : super.findValue("stkattr4IdNew");
            if (stkattr4Id == null || EMPTY.equals(stkattr4Id.toString())) {
                super.mandatoryClause = "STKATTR4_ID IN (SELECT STKATTR4_ID FROM STKMAS WHERE STK_ID = ?)";
                super.parameters.add("STKATTR4DTLOLD".equals(epbLovId)
                        ? super.findValue("oldStkId") : super.findValue("newStkId"));
            } else {
                super.mandatoryClause = "STKATTR4_ID = ?";
                super.parameters.add(stkattr4Id);
            }
            super.selectingFieldNames = new String[] {"stkattr4", "name", "sortNum"};
        } else if ("STKATTR5DTLOLD".equals(epbLovId)
                || "STKATTR5DTLNEW".equals(epbLovId)) {
            // Old/new selection and blank fallback work the same way as for attribute 3, using the
            // attribute 5 keys.
            final Object stkattr5Id = "STKATTR5DTLOLD".equals(epbLovId)
                    ? super.findValue("stkattr5IdOld") : super.findValue("stkattr5IdNew");
            if (stkattr5Id == null || EMPTY.equals(stkattr5Id.toString())) {
                super.mandatoryClause = "STKATTR5_ID IN (SELECT STKATTR5_ID FROM STKMAS WHERE STK_ID = ?)";
                super.parameters.add("STKATTR5DTLOLD".equals(epbLovId)
                        ? super.findValue("oldStkId") : super.findValue("newStkId"));
            } else {
                super.mandatoryClause = "STKATTR5_ID = ?";
                super.parameters.add(stkattr5Id);
            }
            super.selectingFieldNames = new String[] {"stkattr5", "name", "sortNum"};
        } else if (EMPTY.equals(epbLovId)) {
        }
    }

    /**
     * Only hands the block to the base class. The query members are filled later, in initialize.
     */
    public CUSTOMIZE_STKATTR(final Block block) {
        super(block);
    }

}
