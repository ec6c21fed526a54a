/*
 * Configures a list-of-values lookup over stock attribute data. initialize reads the requested LOV
 * id from the LOV context and walks a chain of string comparisons. The matching branch sets the
 * inherited mandatoryClause, appends bind values to parameters, and picks selectingFieldNames. In
 * every branch the clause holds exactly as many '?' placeholders as the values it adds, in the
 * same order, so the two must be changed together. Values come from the application home context
 * (orgId), from findValue (attribute and stock ids), or from the contexts named by
 * getReversedValueContextNames() (stkId, oldStkId, newStkId).
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.ValueContextUtility;

public class CUSTOMIZE_STKATTR extends LOVDatabaseBufferingThread {

    /**
     * Serves two roles: the blank value that an attribute id's toString() is compared against, and
     * the fallback field name at the end of each ternary chain.
     */
    private static final String EMPTY = "";

    @Override
    void initialize() {

        // If this yields null, every "...".equals(epbLovId) test below is false, so no branch runs
        // and no clause, parameter or field list is set by this method.
        String epbLovId = (String) ValueContextUtility.findValueIn(
                super.getValueContexts(), "epbLovId",
                LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);

        // Restrict the query and choose the displayed fields by the requested LOV id
        if ("STKATTR1".equals(epbLovId) || "STKATTR2".equals(epbLovId)
                || "STKATTR3".equals(epbLovId) || "STKATTR4".equals(epbLovId)
                || "STKATTR5".equals(epbLovId)) {
            // One placeholder, filled by the orgId added next, so rows with a null or blank ORG_ID
            // are offered alongside rows whose ORG_ID equals the application home orgId.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            // Maps the id to its key field. For example, "STKATTR3" gives "stkattr3Id", so the
            // list shows {"stkattr3Id", "name"}. The EMPTY fallback cannot be reached, because the
            // enclosing test admits only these five ids.
            final String selectingFieldName = "STKATTR1".equals(epbLovId) ? "stkattr1Id"
                    : "STKATTR2".equals(epbLovId) ? "stkattr2Id"
                            : "STKATTR3".equals(epbLovId) ? "stkattr3Id"
                                    : "STKATTR4".equals(epbLovId) ? "stkattr4Id"
                                            : "STKATTR5".equals(epbLovId) ? "stkattr5Id"
                                                    : EMPTY;
            super.selectingFieldNames = new String[] { selectingFieldName, "name" };
        } else if ("STKATTR1DTL".equals(epbLovId)) {
            // The attribute id already present in the value contexts narrows the detail list, and
            // the same pattern repeats for attributes 2 to 5 below.
            final Object stkattr1Id = super.findValue("stkattr1Id");
            // A null value, or one whose toString() is empty, counts as absent. For example,
            // stkattr1Id = "" takes the else branch and filters by the stock's own STKATTR1_ID
            // through STKMAS instead.
            if (stkattr1Id != null && !EMPTY.equals(stkattr1Id.toString())) {
                super.mandatoryClause = "STKATTR1_ID = ?";
                super.parameters.add(stkattr1Id);
            } else {
                // In this fallback the single placeholder is bound to stkId, so the details
                // offered are those of the attribute recorded on that stock's STKMAS row.
                super.mandatoryClause = "STKATTR1_ID IN (SELECT STKATTR1_ID FROM STKMAS WHERE STK_ID = ?)";
                super.parameters.add(super.findValue("stkId"));
            }
            // Detail lists add sortNum as a third displayed field, unlike the header lists, which
            // show only the key and name.
            super.selectingFieldNames = new String[] { "stkattr1", "name", "sortNum" };
        } else if ("STKATTR2DTL".equals(epbLovId)) {
            final Object stkattr2Id = super.findValue("stkattr2Id");
            if (stkattr2Id != null && !EMPTY.equals(stkattr2Id.toString())) {
                super.mandatoryClause = "STKATTR2_ID = ?";
                super.parameters.add(stkattr2Id);
            } else {
                super.mandatoryClause = "STKATTR2_ID IN (SELECT STKATTR2_ID FROM STKMAS WHERE STK_ID = ?)";
                super.parameters.add(super.findValue("stkId"));
            }
            super.selectingFieldNames = new String[] { "stkattr2", "name", "sortNum" };
        } else if ("STKATTR3DTL".equals(epbLovId)) {
            final Object stkattr3Id = super.findValue("stkattr3Id");
            if (stkattr3Id != null && !EMPTY.equals(stkattr3Id.toString())) {
                super.mandatoryClause = "STKATTR3_ID = ?";
                super.parameters.add(stkattr3Id);
            } else {
                super.mandatoryClause = "STKATTR3_ID IN (SELECT STKATTR3_ID FROM STKMAS WHERE STK_ID = ?)";
                super.parameters.add(super.findValue("stkId"));
            }
            super.selectingFieldNames = new String[] { "stkattr3", "name", "sortNum" };
        } else if ("STKATTR4DTL".equals(epbLovId)) {
            final Object stkattr4Id = super.findValue("stkattr4Id");
            if (stkattr4Id != null && !EMPTY.equals(stkattr4Id.toString())) {
                super.mandatoryClause = "STKATTR4_ID = ?";
                super.parameters.add(stkattr4Id);
            } else {
                super.mandatoryClause = "STKATTR4_ID IN (SELECT STKATTR4_ID FROM STKMAS WHERE STK_ID = ?)";
                super.parameters.add(super.findValue("stkId"));
            }
            super.selectingFieldNames = new String[] { "stkattr4", "name", "sortNum" };
        } else if ("STKATTR5DTL".equals(epbLovId)) {
            final Object stkattr5Id = super.findValue("stkattr5Id");
            if (stkattr5Id != null && !EMPTY.equals(stkattr5Id.toString())) {
                super.mandatoryClause = "STKATTR5_ID = ?";
                super.parameters.add(stkattr5Id);
            } else {
                super.mandatoryClause = "STKATTR5_ID IN (SELECT STKATTR5_ID FROM STKMAS WHERE STK_ID = ?)";
                super.parameters.add(super.findValue("stkId"));
            }
            super.selectingFieldNames = new String[] { "stkattr5", "name", "sortNum" };
        } else if ("STKATTR1DTLALL".equals(epbLovId)
                || "STKATTR2DTLALL".equals(epbLovId)) {
            final Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            // Two placeholders, both bound to the same orgId below. The first matches ORG_ID
            // directly, and the second serves the subquery that collects MAS_ORG_ID values of
            // EP_ORG rows whose ORG_ID is orgId. Rows with a null ORG_ID also pass.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            // Only two ids reach here, so the EMPTY fallback is unused. For example,
            // "STKATTR2DTLALL" displays {"stkattr2", "name"}.
            final String selectingFieldName = "STKATTR1DTLALL".equals(epbLovId) ? "stkattr1"
                    : "STKATTR2DTLALL".equals(epbLovId) ? "stkattr2" : EMPTY;
            super.selectingFieldNames = new String[] { selectingFieldName, "name" };
        } else if ("STKATTR3DTLALL".equals(epbLovId)) {
            final Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            // Filters detail rows through their parent STKATTR3 row. A detail row qualifies only
            // if a STKATTR3 row with the same STKATTR3_ID passes the same org test as the branch
            // above, so orgId is added twice.
            super.mandatoryClause = "EXISTS (SELECT 1 FROM STKATTR3 WHERE STKATTR3.STKATTR3_ID = STKATTR3_DTL.STKATTR3_ID AND (ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)))";
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[] { "stkattr3", "name" };
        } else if ("STKATTR4DTLALL".equals(epbLovId)) {
            final Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.mandatoryClause = "EXISTS (SELECT 1 FROM STKATTR4 WHERE STKATTR4.STKATTR4_ID = STKATTR4_DTL.STKATTR4_ID AND (ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)))";
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[] { "stkattr4", "name" };
        } else if ("STKATTR5DTLALL".equals(epbLovId)) {
            final Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.mandatoryClause = "EXISTS (SELECT 1 FROM STKATTR5 WHERE STKATTR5.STKATTR5_ID = STKATTR5_DTL.STKATTR5_ID AND (ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)))";
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[] { "stkattr5", "name" };
        } else if ("STKATTR2MAS".equals(epbLovId)) {
            // Sets only the displayed fields. No clause or parameter is added, so this method does
            // not narrow the query here.
            super.selectingFieldNames = new String[] { "stkattr2", "name" };
        } else if ("STKMASATTR1".equals(epbLovId)
                || "STKMASATTR2".equals(epbLovId)
                || "STKMASATTR3".equals(epbLovId)
                || "STKMASATTR4".equals(epbLovId)
                || "STKMASATTR5".equals(epbLovId)) {
            // The five STKMASATTR ids share one filter on STK_ID, and only the displayed field
            // depends on the digit in the id.
            super.mandatoryClause = "STK_ID = ?";
            // Looked up in the contexts named by getReversedValueContextNames(). The String cast
            // throws ClassCastException if a non-String value is found there.
            final String stkId = (String) super.findValueIn("stkId", super.getReversedValueContextNames(), false);
            super.parameters.add(stkId);
            final String selectingFieldName = "STKMASATTR1".equals(epbLovId) ? "stkattr1"
                    : "STKMASATTR2".equals(epbLovId) ? "stkattr2"
                            : "STKMASATTR3".equals(epbLovId) ? "stkattr3"
                                    : "STKMASATTR4".equals(epbLovId) ? "stkattr4"
                                            : "STKMASATTR5".equals(epbLovId) ? "stkattr5"
                                                    : EMPTY;
            super.selectingFieldNames = new String[] { selectingFieldName, "name" };
        } else if ("STKMASATTR1OLD".equals(epbLovId)
                || "STKMASATTR2OLD".equals(epbLovId)
                || "STKMASATTR3OLD".equals(epbLovId)
                || "STKMASATTR4OLD".equals(epbLovId)
                || "STKMASATTR5OLD".equals(epbLovId)) {
            super.mandatoryClause = "STK_ID = ?";
            // Same as the STKMASATTR branch but bound to oldStkId, while the NEW branch below
            // binds newStkId. This way the same attribute field can be listed for two different
            // stocks.
            final String stkId = (String) super.findValueIn("oldStkId", super.getReversedValueContextNames(), false);
            super.parameters.add(stkId);
            final String selectingFieldName = "STKMASATTR1OLD".equals(epbLovId) ? "stkattr1"
                    : "STKMASATTR2OLD".equals(epbLovId) ? "stkattr2"
                            : "STKMASATTR3OLD".equals(epbLovId) ? "stkattr3"
                                    : "STKMASATTR4OLD".equals(epbLovId) ? "stkattr4"
                                            : "STKMASATTR5OLD".equals(epbLovId) ? "stkattr5"
                                                    : EMPTY;
            super.selectingFieldNames = new String[] { selectingFieldName, "name" };
        } else if ("STKMASATTR1NEW".equals(epbLovId)
                || "STKMASATTR2NEW".equals(epbLovId)
                || "STKMASATTR3NEW".equals(epbLovId)
                || "STKMASATTR4NEW".equals(epbLovId)
                || "STKMASATTR5NEW".equals(epbLovId)) {
            super.mandatoryClause = "STK_ID = ?";
            final String stkId = (String) super.findValueIn("newStkId", super.getReversedValueContextNames(), false);
            super.parameters.add(stkId);
            final String selectingFieldName = "STKMASATTR1NEW".equals(epbLovId) ? "stkattr1"
                    : "STKMASATTR2NEW".equals(epbLovId) ? "stkattr2"
                            : "STKMASATTR3NEW".equals(epbLovId) ? "stkattr3"
                                    : "STKMASATTR4NEW".equals(epbLovId) ? "stkattr4"
                                            : "STKMASATTR5NEW".equals(epbLovId) ? "stkattr5"
                                                    : EMPTY;
            super.selectingFieldNames = new String[] { selectingFieldName, "name" };
        } else if ("STKATTR3DTLOLD".equals(epbLovId)
                || "STKATTR3DTLNEW".equals(epbLovId)) {
            // The OLD/NEW suffix chooses which pair of values is used: stkattr3IdOld with
            // oldStkId, or stkattr3IdNew with newStkId, both here and in the fallback below. The
            // branches for attributes 4 and 5 repeat this.
            final Object stkattr3Id = "STKATTR3DTLOLD"
                    .equals(epbLovId) ? super.findValue("stkattr3IdOld")
                            : super.findValue("stkattr3IdNew");
            // Same blank test as the plain detail branches. For example, for "STKATTR3DTLNEW" with
            // stkattr3IdNew null, the clause becomes the STKMAS subquery bound to newStkId.
            if (stkattr3Id != null && !EMPTY.equals(stkattr3Id.toString())) {
                super.mandatoryClause = "STKATTR3_ID = ?";
                super.parameters.add(stkattr3Id);
            } else {
                super.mandatoryClause = "STKATTR3_ID IN (SELECT STKATTR3_ID FROM STKMAS WHERE STK_ID = ?)";
                super.parameters.add("STKATTR3DTLOLD".equals(epbLovId) ? super.findValue("oldStkId") : super.findValue("newStkId"));
            }
            super.selectingFieldNames = new String[] { "stkattr3", "name", "sortNum" };
        } else if ("STKATTR4DTLOLD".equals(epbLovId)
                || "STKATTR4DTLNEW".equals(epbLovId)) {
            final Object stkattr4Id = "STKATTR4DTLOLD"
                    .equals(epbLovId) ? super.findValue("stkattr4IdOld")
                            : super.findValue("stkattr4IdNew");
            if (stkattr4Id != null && !EMPTY.equals(stkattr4Id.toString())) {
                super.mandatoryClause = "STKATTR4_ID = ?";
                super.parameters.add(stkattr4Id);
            } else {
                super.mandatoryClause = "STKATTR4_ID IN (SELECT STKATTR4_ID FROM STKMAS WHERE STK_ID = ?)";
                super.parameters.add("STKATTR4DTLOLD".equals(epbLovId) ? super.findValue("oldStkId") : super.findValue("newStkId"));
            }
            super.selectingFieldNames = new String[] { "stkattr4", "name", "sortNum" };
        } else if ("STKATTR5DTLOLD".equals(epbLovId)
                || "STKATTR5DTLNEW".equals(epbLovId)) {
            final Object stkattr5Id = "STKATTR5DTLOLD"
                    .equals(epbLovId) ? super.findValue("stkattr5IdOld")
                            : super.findValue("stkattr5IdNew");
            if (stkattr5Id != null && !EMPTY.equals(stkattr5Id.toString())) {
                super.mandatoryClause = "STKATTR5_ID = ?";
                super.parameters.add(stkattr5Id);
            } else {
                super.mandatoryClause = "STKATTR5_ID IN (SELECT STKATTR5_ID FROM STKMAS WHERE STK_ID = ?)";
                super.parameters.add("STKATTR5DTLOLD".equals(epbLovId) ? super.findValue("oldStkId") : super.findValue("newStkId"));
            }
            super.selectingFieldNames = new String[] { "stkattr5", "name", "sortNum" };
        } else if (EMPTY.equals(epbLovId)) {
        }
    }

    /**
     * Only hands the block to the superclass; all query settings are made in initialize.
     */
    public CUSTOMIZE_STKATTR(final Block block) {
        super(block);
    }
}
