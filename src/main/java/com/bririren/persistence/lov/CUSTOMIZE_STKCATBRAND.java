/*
 * Configures the list-of-values query for stock brands and for eight levels of stock categories,
 * choosing the rules by the epbLovId value found in the LOV context. initialize fills three
 * inherited fields: mandatoryClause, a SQL condition with '?' placeholders; parameters, the values
 * bound to those placeholders in order; and selectingFieldNames, the fields the list returns.
 * Every clause keeps rows of the caller's organisation or rows with no organisation. When the
 * matching USER...CONT app setting is 'Y' and the user is not an admin, it also keeps only ids
 * that are unassigned or assigned to the user directly or through a group. The plain STKCATn lists
 * can also narrow by one ancestor category id read from the value contexts, while the STKSTK lists
 * instead keep only TYPE 'A' or 'S' rows.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.Arrays;

/**
 * Holds no state of its own apart from the EMPTY constant; all its work is assigning fields
 * inherited from LOVDatabaseBufferingThread inside initialize.
 */
public class CUSTOMIZE_STKCATBRAND extends LOVDatabaseBufferingThread {
    
    /**
     * Fallback for a category id that no value context holds, and the right-hand operand that
     * turns a found id object into its String form by concatenation, so an Integer 7 becomes "7"
     * before quotes are doubled.
     */
    private static final String EMPTY = "";
    
    /**
     * Passes the block to the superclass unchanged; no query setup happens here, only in
     * initialize.
     */
    public CUSTOMIZE_STKCATBRAND (Block block) {
        super(block);
    }
    
    /**
     * Runs one branch chosen by epbLovId and, in that branch, assigns mandatoryClause, appends to
     * parameters and assigns selectingFieldNames. Parameters are appended, not replaced, and must
     * line up with the '?' marks in the clause: orgId first, then userId when the user restriction
     * is present. An epbLovId that matches no branch leaves all three fields as they were.
     */
    @Override
    void initialize() {
        // Supplies the location, organisation and user ids used by the app-setting lookups and the
        // user restriction below.
        ApplicationHome applicationHome = super.findApplicationHome();
        // Every comparison below puts the literal on the left, so a null epbLovId matches no
        // branch instead of throwing.
        String epbLovId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
        // Brand list in two forms: STKSTKBRAND adds the TYPE IN ('A', 'S') condition, and both
        // share the same user-assignment setting and tables.
        if ("STKBRAND".equals(epbLovId) || "STKSTKBRAND".equals(epbLovId)) {
            
            // The USERBRANDCONT key of the STKBRAND app, read for this location and organisation,
            // switches per-user brand restriction on; any value but 'Y', null included, leaves it
            // off.
            String userbrandcontsetting = BusinessUtility.getAppSetting("STKBRAND", applicationHome.getLocId(), applicationHome.getOrgId(), "USERBRANDCONT");
            String userId = applicationHome.getUserId();
            // isAdmin is called only when the setting is 'Y', because && short-circuits; an admin
            // always gets the unrestricted clause in the else branch.
            if ("Y".equals(userbrandcontsetting) && !BusinessUtility.isAdmin(userId)) {
                // A brand passes when no STKBRAND_USER row names it, or when the current user is
                // linked to it. The inner query expands each stored USER_ID: if it matches a
                // USER_GROUP_ID in EP_USER_GROUP_DTL, it yields each member USER_ID of that group;
                // otherwise it keeps the stored USER_ID. Example: brand B1 assigned to group G1
                // with members U1 and U2 yields rows (U1, B1) and (U2, B1), so U1 sees B1 and U3
                // does not.
                super.mandatoryClause =
                    "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " + ("STKSTKBRAND".equals(epbLovId) ? " AND TYPE IN ('A', 'S') " : "") +
                    "AND (NOT EXISTS (SELECT 1 FROM STKBRAND_USER WHERE BRAND_ID = STKBRAND.BRAND_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.BRAND_ID FROM STKBRAND_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE BRAND_ID = STKBRAND.BRAND_ID AND USER_ID = ?))";
                // Bound to the first '?', the ORG_ID comparison. The value comes from the value
                // contexts under the application-home context name, not from
                // applicationHome.getOrgId() used for the setting lookup.
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
                // Bound to the second '?', the USER_ID inside the EXISTS subquery; swapping these
                // two adds would compare the organisation with the user id and the user with the
                // organisation id.
                super.parameters.add(userId);
                
            } else {
                // Without the user condition the clause has a single '?', so exactly one parameter
                // is added. Rows whose ORG_ID is null or empty are shared and pass for every
                // organisation.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)" + ("STKSTKBRAND".equals(epbLovId) ? " AND TYPE IN ('A', 'S') " : "");
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            }
            
            // The brand list returns only the id and the name.
            super.selectingFieldNames = new String[] {"brandId", "name"};
        } else if ("STKCAT1".equals(epbLovId) || "STKSTKCAT1".equals(epbLovId)) {
            
            String usercat1contsetting = BusinessUtility.getAppSetting("STKCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT1CONT");
            String userId = applicationHome.getUserId();
            // Restriction applies only to non-admins and only when USERCAT1CONT is exactly 'Y'.
            if ("Y".equals(usercat1contsetting) && !BusinessUtility.isAdmin(userId)) {
                // Same visibility rule as for brands, keyed on CAT1_ID: unassigned level-1
                // categories are open to all, assigned ones only to listed users and members of
                // listed groups.
                super.mandatoryClause =
                    "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " + ("STKSTKCAT1".equals(epbLovId) ? " AND TYPE IN ('A', 'S') " : "") +
                    "AND (NOT EXISTS (SELECT 1 FROM STKCAT1_USER WHERE CAT1_ID = STKCAT1.CAT1_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT1_ID FROM STKCAT1_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT1_ID = STKCAT1.CAT1_ID AND USER_ID = ?))";
                // Order matches the clause: orgId for the ORG_ID test, then userId for the
                // subquery.
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
                super.parameters.add(userId);
                
            } else {
                // STKSTKCAT1 differs from STKCAT1 only by the TYPE condition, in this form as in
                // the restricted one.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)" + ("STKSTKCAT1".equals(epbLovId) ? " AND TYPE IN ('A', 'S') " : "");
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            }
            
            // Returns cat1Id and name.
            super.selectingFieldNames = new String[] {"cat1Id", "name"};
        } else if ("STKCAT2".equals(epbLovId)) {
            String[] reversedValueContextNames = super.getReversedValueContextNames();
            // The parent id is looked up across the contexts named in this array, not only in the
            // LOV context; a missing value becomes EMPTY below.
            Object cat1IdCandidate = super.findValueIn("cat1Id", reversedValueContextNames, false);
            // Sets every name in the array to null once the lookup is done; nothing later in this
            // branch reads the array.
            Arrays.fill(reversedValueContextNames, null);
            // category ids are embedded in SQL literals, so single quotes are doubled
            String cat1Id = cat1IdCandidate == null ? EMPTY : (cat1IdCandidate + EMPTY).replace("'", "''");
            
            // USERCAT2CONT of the STKCAT2 app controls the user restriction at this level.
            String usercat2contsetting = BusinessUtility.getAppSetting("STKCAT2", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT2CONT");
            String userId = applicationHome.getUserId();
            // The ancestor filter is driven by the CAT2 key of the STKCAT1 app, not of STKCAT2. At
            // this level only the value '1' has an effect, naming CAT1_ID as the column to match.
            String catSetting = BusinessUtility.getAppSetting("STKCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT2");
            if ("Y".equals(usercat2contsetting) && !BusinessUtility.isAdmin(userId)) {
                // The parent condition is added only when catSetting is '1' and cat1Id is not
                // blank after trim. Example: cat1Id O'K becomes O''K and adds AND CAT1_ID =
                // 'O''K'; a cat1Id of spaces adds nothing and every level-2 row of the
                // organisation is a candidate. The parent id is written into the SQL text, so it
                // needs no '?' and no parameter.
                super.mandatoryClause =
                    "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " + 
                                        ("1".equals(catSetting) && cat1Id.trim().length() != 0 ? " AND CAT1_ID = '" + cat1Id + "'" : "") +
                    "AND (NOT EXISTS (SELECT 1 FROM STKCAT2_USER WHERE CAT2_ID = STKCAT2.CAT2_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT2_ID FROM STKCAT2_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT2_ID = STKCAT2.CAT2_ID AND USER_ID = ?))";
                // Still two parameters, orgId then userId, because the parent filter is literal
                // text.
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
                super.parameters.add(userId);
                
            } else {
                // Unrestricted form: the organisation test plus the same optional parent
                // condition, with one parameter.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)" + 
                                        ("1".equals(catSetting) && cat1Id.trim().length() != 0 ? " AND CAT1_ID = '" + cat1Id + "'" : "");
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            }
            // Returns the parent cat1Id beside the id and name.
            super.selectingFieldNames = new String[] {"cat2Id", "name", "cat1Id"};
        } else if ("STKCAT3".equals(epbLovId)) {
            String[] reversedValueContextNames = super.getReversedValueContextNames();
            Object cat1IdCandidate = super.findValueIn("cat1Id", reversedValueContextNames, false);
            // Both ancestor ids must be read before the Arrays.fill below, which nulls every name
            // in the array.
            Object cat2IdCandidate = super.findValueIn("cat2Id", reversedValueContextNames, false);
            Arrays.fill(reversedValueContextNames, null);
            // Each missing id becomes EMPTY and each present one has its quotes doubled, as at
            // level 2.
            String cat1Id = cat1IdCandidate == null ? EMPTY : (cat1IdCandidate + EMPTY).replace("'", "''");
            String cat2Id = cat2IdCandidate == null ? EMPTY : (cat2IdCandidate + EMPTY).replace("'", "''");
            
            
            String usercat3contsetting = BusinessUtility.getAppSetting("STKCAT3", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT3CONT");
            String userId = applicationHome.getUserId();
            // '1' selects CAT1_ID and '2' selects CAT2_ID; any other value, or a blank id for the
            // selected level, adds no ancestor filter.
            String catSetting = BusinessUtility.getAppSetting("STKCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT3");
            if ("Y".equals(usercat3contsetting) && !BusinessUtility.isAdmin(userId)) {
                // The nested ternary tests '1' then '2'; catSetting holds one value, so at most
                // one test passes. Example: catSetting '2', cat1Id "A", cat2Id blank gives no
                // filter, because the first test fails on the setting and the second on the blank
                // id; it never falls back to cat1Id.
                super.mandatoryClause =
                    "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " +
                                        ("1".equals(catSetting) && cat1Id.trim().length() != 0 ? " AND CAT1_ID = '" + cat1Id + "'" : 
                                         "2".equals(catSetting) && cat2Id.trim().length() != 0 ? " AND CAT2_ID = '" + cat2Id + "'" : "") +
                    "AND (NOT EXISTS (SELECT 1 FROM STKCAT3_USER WHERE CAT3_ID = STKCAT3.CAT3_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT3_ID FROM STKCAT3_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT3_ID = STKCAT3.CAT3_ID AND USER_ID = ?))";
                // Two parameters in clause order, the ancestor id being literal text.
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
                super.parameters.add(userId);
                
            } else {
                // Same ancestor choice without the user-assignment condition, so only orgId is
                // bound.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)" + 
                                        ("1".equals(catSetting) && cat1Id.trim().length() != 0 ? " AND CAT1_ID = '" + cat1Id + "'" : 
                                         "2".equals(catSetting) && cat2Id.trim().length() != 0 ? " AND CAT2_ID = '" + cat2Id + "'" : "");
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            }
            // Returns cat2Id as the parent field even when the filter used CAT1_ID.
            super.selectingFieldNames = new String[] {"cat3Id", "name", "cat2Id"};
        } else if ("STKCAT4".equals(epbLovId)) {
            String[] reversedValueContextNames = super.getReversedValueContextNames();
            Object cat1IdCandidate = super.findValueIn("cat1Id", reversedValueContextNames, false);
            Object cat2IdCandidate = super.findValueIn("cat2Id", reversedValueContextNames, false);
            Object cat3IdCandidate = super.findValueIn("cat3Id", reversedValueContextNames, false);
            // Cleared only after all three lookups have run.
            Arrays.fill(reversedValueContextNames, null);
            String cat1Id = cat1IdCandidate == null ? EMPTY : (cat1IdCandidate + EMPTY).replace("'", "''");
            String cat2Id = cat2IdCandidate == null ? EMPTY : (cat2IdCandidate + EMPTY).replace("'", "''");
            String cat3Id = cat3IdCandidate == null ? EMPTY : (cat3IdCandidate + EMPTY).replace("'", "''");
            
            // USERCAT4CONT of the STKCAT4 app controls the user restriction here.
            String usercat4contsetting = BusinessUtility.getAppSetting("STKCAT4", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT4CONT");
            String userId = applicationHome.getUserId();
            // Values '1' to '3' pick CAT1_ID to CAT3_ID.
            String catSetting = BusinessUtility.getAppSetting("STKCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT4");
            if ("Y".equals(usercat4contsetting) && !BusinessUtility.isAdmin(userId)) {
                // Example: catSetting '3' with cat3Id C3 adds AND CAT3_ID = 'C3'; catSetting '4'
                // matches no test at this level and adds nothing, as does '3' with a blank cat3Id.
                super.mandatoryClause =
                    "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " +
                                        ("1".equals(catSetting) && cat1Id.trim().length() != 0 ? " AND CAT1_ID = '" + cat1Id + "'" : 
                                         "2".equals(catSetting) && cat2Id.trim().length() != 0 ? " AND CAT2_ID = '" + cat2Id + "'" : 
                                         "3".equals(catSetting) && cat3Id.trim().length() != 0 ? " AND CAT3_ID = '" + cat3Id + "'" : "") +
                    "AND (NOT EXISTS (SELECT 1 FROM STKCAT4_USER WHERE CAT4_ID = STKCAT4.CAT4_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT4_ID FROM STKCAT4_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT4_ID = STKCAT4.CAT4_ID AND USER_ID = ?))";
                // orgId then userId, matching the two '?' marks.
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
                super.parameters.add(userId);
                
            } else {
                // Unrestricted form with the same three-way ancestor choice and one parameter.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)" + 
                                        ("1".equals(catSetting) && cat1Id.trim().length() != 0 ? " AND CAT1_ID = '" + cat1Id + "'" : 
                                         "2".equals(catSetting) && cat2Id.trim().length() != 0 ? " AND CAT2_ID = '" + cat2Id + "'" : 
                                         "3".equals(catSetting) && cat3Id.trim().length() != 0 ? " AND CAT3_ID = '" + cat3Id + "'" : "");
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            }
            // Returns the immediate parent cat3Id, whichever ancestor column the filter used.
            super.selectingFieldNames = new String[] {"cat4Id", "name", "cat3Id"};
        } else if ("STKCAT5".equals(epbLovId)) {
            String[] reversedValueContextNames = super.getReversedValueContextNames();
            Object cat1IdCandidate = super.findValueIn("cat1Id", reversedValueContextNames, false);
            Object cat2IdCandidate = super.findValueIn("cat2Id", reversedValueContextNames, false);
            Object cat3IdCandidate = super.findValueIn("cat3Id", reversedValueContextNames, false);
            Object cat4IdCandidate = super.findValueIn("cat4Id", reversedValueContextNames, false);
            // All four lookups happen before the array is nulled.
            Arrays.fill(reversedValueContextNames, null);
            String cat1Id = cat1IdCandidate == null ? EMPTY : (cat1IdCandidate + EMPTY).replace("'", "''");
            String cat2Id = cat2IdCandidate == null ? EMPTY : (cat2IdCandidate + EMPTY).replace("'", "''");
            String cat3Id = cat3IdCandidate == null ? EMPTY : (cat3IdCandidate + EMPTY).replace("'", "''");
            String cat4Id = cat4IdCandidate == null ? EMPTY : (cat4IdCandidate + EMPTY).replace("'", "''");
            // USERCAT5CONT of the STKCAT5 app controls the user restriction here.
            String usercat5contsetting = BusinessUtility.getAppSetting("STKCAT5", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT5CONT");
            String userId = applicationHome.getUserId();
            // Values '1' to '4' pick the matching ancestor column; anything else adds no filter.
            String catSetting = BusinessUtility.getAppSetting("STKCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT5");
            if ("Y".equals(usercat5contsetting) && !BusinessUtility.isAdmin(userId)) {
                // Example: catSetting '4' with cat4Id D'1 adds AND CAT4_ID = 'D''1', followed by
                // the STKCAT5_USER assignment test.
                super.mandatoryClause =
                    "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " +
                                        ("1".equals(catSetting) && cat1Id.trim().length() != 0 ? " AND CAT1_ID = '" + cat1Id + "'" : 
                                         "2".equals(catSetting) && cat2Id.trim().length() != 0 ? " AND CAT2_ID = '" + cat2Id + "'" : 
                                         "3".equals(catSetting) && cat3Id.trim().length() != 0 ? " AND CAT3_ID = '" + cat3Id + "'" : 
                                         "4".equals(catSetting) && cat4Id.trim().length() != 0 ? " AND CAT4_ID = '" + cat4Id + "'" : "") +
                    "AND (NOT EXISTS (SELECT 1 FROM STKCAT5_USER WHERE CAT5_ID = STKCAT5.CAT5_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT5_ID FROM STKCAT5_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT5_ID = STKCAT5.CAT5_ID AND USER_ID = ?))";
                // orgId then userId, in clause order.
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
                super.parameters.add(userId);
                
            } else {
                // Unrestricted form: organisation test plus the optional ancestor condition, one
                // parameter.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)" + 
                                        ("1".equals(catSetting) && cat1Id.trim().length() != 0 ? " AND CAT1_ID = '" + cat1Id + "'" : 
                                         "2".equals(catSetting) && cat2Id.trim().length() != 0 ? " AND CAT2_ID = '" + cat2Id + "'" : 
                                         "3".equals(catSetting) && cat3Id.trim().length() != 0 ? " AND CAT3_ID = '" + cat3Id + "'" : 
                                         "4".equals(catSetting) && cat4Id.trim().length() != 0 ? " AND CAT4_ID = '" + cat4Id + "'" : "");
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            }
            // Returns the parent cat4Id beside the id and name.
            super.selectingFieldNames = new String[] {"cat5Id", "name", "cat4Id"};
        } else if ("STKCAT6".equals(epbLovId)) {
            String[] reversedValueContextNames = super.getReversedValueContextNames();
            Object cat1IdCandidate = super.findValueIn("cat1Id", reversedValueContextNames, false);
            Object cat2IdCandidate = super.findValueIn("cat2Id", reversedValueContextNames, false);
            Object cat3IdCandidate = super.findValueIn("cat3Id", reversedValueContextNames, false);
            Object cat4IdCandidate = super.findValueIn("cat4Id", reversedValueContextNames, false);
            Object cat5IdCandidate = super.findValueIn("cat5Id", reversedValueContextNames, false);
            // The five lookups must precede this fill.
            Arrays.fill(reversedValueContextNames, null);
            String cat1Id = cat1IdCandidate == null ? EMPTY : (cat1IdCandidate + EMPTY).replace("'", "''");
            String cat2Id = cat2IdCandidate == null ? EMPTY : (cat2IdCandidate + EMPTY).replace("'", "''");
            String cat3Id = cat3IdCandidate == null ? EMPTY : (cat3IdCandidate + EMPTY).replace("'", "''");
            String cat4Id = cat4IdCandidate == null ? EMPTY : (cat4IdCandidate + EMPTY).replace("'", "''");
            String cat5Id = cat5IdCandidate == null ? EMPTY : (cat5IdCandidate + EMPTY).replace("'", "''");
            // USERCAT6CONT of the STKCAT6 app controls the user restriction here.
            String usercat6contsetting = BusinessUtility.getAppSetting("STKCAT6", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT6CONT");
            String userId = applicationHome.getUserId();
            // Values '1' to '5' pick CAT1_ID to CAT5_ID.
            String catSetting = BusinessUtility.getAppSetting("STKCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT6");
            if ("Y".equals(usercat6contsetting) && !BusinessUtility.isAdmin(userId)) {
                // Example: catSetting '1' with cat1Id A adds AND CAT1_ID = 'A' even though ids for
                // levels 2 to 5 may also be present; only the level named by the setting is used.
                super.mandatoryClause =
                    "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " +
                                        ("1".equals(catSetting) && cat1Id.trim().length() != 0 ? " AND CAT1_ID = '" + cat1Id + "'" : 
                                         "2".equals(catSetting) && cat2Id.trim().length() != 0 ? " AND CAT2_ID = '" + cat2Id + "'" : 
                                         "3".equals(catSetting) && cat3Id.trim().length() != 0 ? " AND CAT3_ID = '" + cat3Id + "'" : 
                                         "4".equals(catSetting) && cat4Id.trim().length() != 0 ? " AND CAT4_ID = '" + cat4Id + "'" :
                                         "5".equals(catSetting) && cat5Id.trim().length() != 0 ? " AND CAT5_ID = '" + cat5Id + "'" : "") +
                    "AND (NOT EXISTS (SELECT 1 FROM STKCAT6_USER WHERE CAT6_ID = STKCAT6.CAT6_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT6_ID FROM STKCAT6_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT6_ID = STKCAT6.CAT6_ID AND USER_ID = ?))";
                // orgId then userId, in clause order.
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
                super.parameters.add(userId);
                
            } else {
                // Unrestricted form with the same five-way choice and one parameter.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)" + 
                                        ("1".equals(catSetting) && cat1Id.trim().length() != 0 ? " AND CAT1_ID = '" + cat1Id + "'" : 
                                         "2".equals(catSetting) && cat2Id.trim().length() != 0 ? " AND CAT2_ID = '" + cat2Id + "'" : 
                                         "3".equals(catSetting) && cat3Id.trim().length() != 0 ? " AND CAT3_ID = '" + cat3Id + "'" : 
                                         "4".equals(catSetting) && cat4Id.trim().length() != 0 ? " AND CAT4_ID = '" + cat4Id + "'" :
                                         "5".equals(catSetting) && cat5Id.trim().length() != 0 ? " AND CAT5_ID = '" + cat5Id + "'" : "");
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            }
            // Returns the parent cat5Id beside the id and name.
            super.selectingFieldNames = new String[] {"cat6Id", "name", "cat5Id"};
        } else if ("STKCAT7".equals(epbLovId)) {
            String[] reversedValueContextNames = super.getReversedValueContextNames();
            Object cat1IdCandidate = super.findValueIn("cat1Id", reversedValueContextNames, false);
            Object cat2IdCandidate = super.findValueIn("cat2Id", reversedValueContextNames, false);
            Object cat3IdCandidate = super.findValueIn("cat3Id", reversedValueContextNames, false);
            Object cat4IdCandidate = super.findValueIn("cat4Id", reversedValueContextNames, false);
            Object cat5IdCandidate = super.findValueIn("cat5Id", reversedValueContextNames, false);
            Object cat6IdCandidate = super.findValueIn("cat6Id", reversedValueContextNames, false);
            // The six lookups must precede this fill.
            Arrays.fill(reversedValueContextNames, null);
            String cat1Id = cat1IdCandidate == null ? EMPTY : (cat1IdCandidate + EMPTY).replace("'", "''");
            String cat2Id = cat2IdCandidate == null ? EMPTY : (cat2IdCandidate + EMPTY).replace("'", "''");
            String cat3Id = cat3IdCandidate == null ? EMPTY : (cat3IdCandidate + EMPTY).replace("'", "''");
            String cat4Id = cat4IdCandidate == null ? EMPTY : (cat4IdCandidate + EMPTY).replace("'", "''");
            String cat5Id = cat5IdCandidate == null ? EMPTY : (cat5IdCandidate + EMPTY).replace("'", "''");
            String cat6Id = cat6IdCandidate == null ? EMPTY : (cat6IdCandidate + EMPTY).replace("'", "''");
            // USERCAT7CONT of the STKCAT7 app controls the user restriction here.
            String usercat7contsetting = BusinessUtility.getAppSetting("STKCAT7", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT7CONT");
            String userId = applicationHome.getUserId();
            // Values '1' to '6' pick CAT1_ID to CAT6_ID.
            String catSetting = BusinessUtility.getAppSetting("STKCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT7");
            if ("Y".equals(usercat7contsetting) && !BusinessUtility.isAdmin(userId)) {
                // Example: catSetting '6' with cat6Id F adds AND CAT6_ID = 'F'; catSetting '6'
                // with cat6Id null gives EMPTY and so no ancestor filter.
                super.mandatoryClause =
                    "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " +
                                        ("1".equals(catSetting) && cat1Id.trim().length() != 0 ? " AND CAT1_ID = '" + cat1Id + "'" : 
                                         "2".equals(catSetting) && cat2Id.trim().length() != 0 ? " AND CAT2_ID = '" + cat2Id + "'" : 
                                         "3".equals(catSetting) && cat3Id.trim().length() != 0 ? " AND CAT3_ID = '" + cat3Id + "'" : 
                                         "4".equals(catSetting) && cat4Id.trim().length() != 0 ? " AND CAT4_ID = '" + cat4Id + "'" :
                                         "5".equals(catSetting) && cat5Id.trim().length() != 0 ? " AND CAT5_ID = '" + cat5Id + "'" : 
                                         "6".equals(catSetting) && cat6Id.trim().length() != 0 ? " AND CAT6_ID = '" + cat6Id + "'" : "") +
                    "AND (NOT EXISTS (SELECT 1 FROM STKCAT7_USER WHERE CAT7_ID = STKCAT7.CAT7_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT7_ID FROM STKCAT7_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT7_ID = STKCAT7.CAT7_ID AND USER_ID = ?))";
                // orgId then userId, in clause order.
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
                super.parameters.add(userId);
                
            } else {
                // Unrestricted form with the same six-way choice and one parameter.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)" + 
                                        ("1".equals(catSetting) && cat1Id.trim().length() != 0 ? " AND CAT1_ID = '" + cat1Id + "'" : 
                                         "2".equals(catSetting) && cat2Id.trim().length() != 0 ? " AND CAT2_ID = '" + cat2Id + "'" : 
                                         "3".equals(catSetting) && cat3Id.trim().length() != 0 ? " AND CAT3_ID = '" + cat3Id + "'" : 
                                         "4".equals(catSetting) && cat4Id.trim().length() != 0 ? " AND CAT4_ID = '" + cat4Id + "'" :
                                         "5".equals(catSetting) && cat5Id.trim().length() != 0 ? " AND CAT5_ID = '" + cat5Id + "'" : 
                                         "6".equals(catSetting) && cat6Id.trim().length() != 0 ? " AND CAT6_ID = '" + cat6Id + "'" : "");
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            }
            // Returns the parent cat6Id beside the id and name.
            super.selectingFieldNames = new String[] {"cat7Id", "name", "cat6Id"};
        } else if ("STKCAT8".equals(epbLovId)) {
            String[] reversedValueContextNames = super.getReversedValueContextNames();
            Object cat1IdCandidate = super.findValueIn("cat1Id", reversedValueContextNames, false);
            Object cat2IdCandidate = super.findValueIn("cat2Id", reversedValueContextNames, false);
            Object cat3IdCandidate = super.findValueIn("cat3Id", reversedValueContextNames, false);
            Object cat4IdCandidate = super.findValueIn("cat4Id", reversedValueContextNames, false);
            Object cat5IdCandidate = super.findValueIn("cat5Id", reversedValueContextNames, false);
            Object cat6IdCandidate = super.findValueIn("cat6Id", reversedValueContextNames, false);
            Object cat7IdCandidate = super.findValueIn("cat7Id", reversedValueContextNames, false);
            // The seven lookups must precede this fill.
            Arrays.fill(reversedValueContextNames, null);
            String cat1Id = cat1IdCandidate == null ? EMPTY : (cat1IdCandidate + EMPTY).replace("'", "''");
            String cat2Id = cat2IdCandidate == null ? EMPTY : (cat2IdCandidate + EMPTY).replace("'", "''");
            String cat3Id = cat3IdCandidate == null ? EMPTY : (cat3IdCandidate + EMPTY).replace("'", "''");
            String cat4Id = cat4IdCandidate == null ? EMPTY : (cat4IdCandidate + EMPTY).replace("'", "''");
            String cat5Id = cat5IdCandidate == null ? EMPTY : (cat5IdCandidate + EMPTY).replace("'", "''");
            String cat6Id = cat6IdCandidate == null ? EMPTY : (cat6IdCandidate + EMPTY).replace("'", "''");
            String cat7Id = cat7IdCandidate == null ? EMPTY : (cat7IdCandidate + EMPTY).replace("'", "''");
            // USERCAT8CONT of the STKCAT8 app controls the user restriction here.
            String usercat8contsetting = BusinessUtility.getAppSetting("STKCAT8", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT8CONT");
            String userId = applicationHome.getUserId();
            // Values '1' to '7' pick CAT1_ID to CAT7_ID.
            String catSetting = BusinessUtility.getAppSetting("STKCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT8");
            if ("Y".equals(usercat8contsetting) && !BusinessUtility.isAdmin(userId)) {
                // Example: catSetting '7' with cat7Id G adds AND CAT7_ID = 'G' before the
                // STKCAT8_USER assignment test; a setting of '8' or a blank cat7Id adds nothing.
                super.mandatoryClause =
                    "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " +
                                        ("1".equals(catSetting) && cat1Id.trim().length() != 0 ? " AND CAT1_ID = '" + cat1Id + "'" : 
                                         "2".equals(catSetting) && cat2Id.trim().length() != 0 ? " AND CAT2_ID = '" + cat2Id + "'" : 
                                         "3".equals(catSetting) && cat3Id.trim().length() != 0 ? " AND CAT3_ID = '" + cat3Id + "'" : 
                                         "4".equals(catSetting) && cat4Id.trim().length() != 0 ? " AND CAT4_ID = '" + cat4Id + "'" :
                                         "5".equals(catSetting) && cat5Id.trim().length() != 0 ? " AND CAT5_ID = '" + cat5Id + "'" : 
                                         "6".equals(catSetting) && cat6Id.trim().length() != 0 ? " AND CAT6_ID = '" + cat6Id + "'" : 
                                         "7".equals(catSetting) && cat7Id.trim().length() != 0 ? " AND CAT7_ID = '" + cat7Id + "'" : "") +
                    "AND (NOT EXISTS (SELECT 1 FROM STKCAT8_USER WHERE CAT8_ID = STKCAT8.CAT8_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT8_ID FROM STKCAT8_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT8_ID = STKCAT8.CAT8_ID AND USER_ID = ?))";
                // orgId then userId, in clause order.
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
                super.parameters.add(userId);
                
            } else {
                // Unrestricted form with the same seven-way choice and one parameter.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)" + 
                                        ("1".equals(catSetting) && cat1Id.trim().length() != 0 ? " AND CAT1_ID = '" + cat1Id + "'" : 
                                         "2".equals(catSetting) && cat2Id.trim().length() != 0 ? " AND CAT2_ID = '" + cat2Id + "'" : 
                                         "3".equals(catSetting) && cat3Id.trim().length() != 0 ? " AND CAT3_ID = '" + cat3Id + "'" : 
                                         "4".equals(catSetting) && cat4Id.trim().length() != 0 ? " AND CAT4_ID = '" + cat4Id + "'" :
                                         "5".equals(catSetting) && cat5Id.trim().length() != 0 ? " AND CAT5_ID = '" + cat5Id + "'" : 
                                         "6".equals(catSetting) && cat6Id.trim().length() != 0 ? " AND CAT6_ID = '" + cat6Id + "'" :
                                         "7".equals(catSetting) && cat7Id.trim().length() != 0 ? " AND CAT7_ID = '" + cat7Id + "'" : "");
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            }
            // Returns the parent cat7Id beside the id and name.
            super.selectingFieldNames = new String[] {"cat8Id", "name", "cat7Id"};
        } else if ("STKSTKCAT2".equals(epbLovId)) {
            
            // Same USERCAT2CONT key as the STKCAT2 branch, so both lists are restricted together.
            String usercat2contsetting = BusinessUtility.getAppSetting("STKCAT2", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT2CONT");
            String userId = applicationHome.getUserId();
            if ("Y".equals(usercat2contsetting) && !BusinessUtility.isAdmin(userId)) {
                // Organisation test, TYPE condition, then the STKCAT2_USER assignment test with
                // the second '?'.
                super.mandatoryClause =
                    "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " + " AND TYPE IN ('A', 'S') " +
                    "AND (NOT EXISTS (SELECT 1 FROM STKCAT2_USER WHERE CAT2_ID = STKCAT2.CAT2_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT2_ID FROM STKCAT2_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT2_ID = STKCAT2.CAT2_ID AND USER_ID = ?))";
                // orgId then userId, in clause order.
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
                super.parameters.add(userId);
                
            } else {
                // One '?', so one parameter follows.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)" + " AND TYPE IN ('A', 'S')";
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            }
            // Returns only the id and name; unlike STKCAT2 there is no parent field.
            super.selectingFieldNames = new String[] {"cat2Id", "name"};
        } else if ("STKSTKCAT3".equals(epbLovId)) {
            
            // Same USERCAT3CONT key as the STKCAT3 branch.
            String usercat3contsetting = BusinessUtility.getAppSetting("STKCAT3", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT3CONT");
            String userId = applicationHome.getUserId();
            if ("Y".equals(usercat3contsetting) && !BusinessUtility.isAdmin(userId)) {
                // Organisation test, TYPE condition, then the STKCAT3_USER assignment test.
                super.mandatoryClause =
                    "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " + " AND TYPE IN ('A', 'S') " +
                    "AND (NOT EXISTS (SELECT 1 FROM STKCAT3_USER WHERE CAT3_ID = STKCAT3.CAT3_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT3_ID FROM STKCAT3_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT3_ID = STKCAT3.CAT3_ID AND USER_ID = ?))";
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
                super.parameters.add(userId);
                
            } else {
                // One '?' and one parameter.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)" + " AND TYPE IN ('A', 'S')";
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            }
            // Id and name only.
            super.selectingFieldNames = new String[] {"cat3Id", "name"};
        } else if ("STKSTKCAT4".equals(epbLovId)) {
            
            // Same USERCAT4CONT key as the STKCAT4 branch.
            String usercat4contsetting = BusinessUtility.getAppSetting("STKCAT4", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT4CONT");
            String userId = applicationHome.getUserId();
            if ("Y".equals(usercat4contsetting) && !BusinessUtility.isAdmin(userId)) {
                // Organisation test, TYPE condition, then the STKCAT4_USER assignment test.
                super.mandatoryClause =
                    "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " + " AND TYPE IN ('A', 'S') " +
                    "AND (NOT EXISTS (SELECT 1 FROM STKCAT4_USER WHERE CAT4_ID = STKCAT4.CAT4_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT4_ID FROM STKCAT4_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT4_ID = STKCAT4.CAT4_ID AND USER_ID = ?))";
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
                super.parameters.add(userId);
                
            } else {
                // One '?' and one parameter.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)" + " AND TYPE IN ('A', 'S')";
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            }
            // Id and name only.
            super.selectingFieldNames = new String[] {"cat4Id", "name"};
        }  else if ("STKSTKCAT5".equals(epbLovId)) {
            
            // Same USERCAT5CONT key as the STKCAT5 branch.
            String usercat5contsetting = BusinessUtility.getAppSetting("STKCAT5", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT5CONT");
            String userId = applicationHome.getUserId();
            if ("Y".equals(usercat5contsetting) && !BusinessUtility.isAdmin(userId)) {
                // Organisation test, TYPE condition, then the STKCAT5_USER assignment test.
                super.mandatoryClause =
                    "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " + " AND TYPE IN ('A', 'S') " +
                    "AND (NOT EXISTS (SELECT 1 FROM STKCAT5_USER WHERE CAT5_ID = STKCAT5.CAT5_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT5_ID FROM STKCAT5_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT5_ID = STKCAT5.CAT5_ID AND USER_ID = ?))";
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
                super.parameters.add(userId);
                
            } else {
                // One '?' and one parameter.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)" + " AND TYPE IN ('A', 'S')";
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            }
            // Id and name only.
            super.selectingFieldNames = new String[] {"cat5Id", "name"};
        } else if ("STKSTKCAT6".equals(epbLovId)) {
            
            // Same USERCAT6CONT key as the STKCAT6 branch.
            String usercat6contsetting = BusinessUtility.getAppSetting("STKCAT6", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT6CONT");
            String userId = applicationHome.getUserId();
            if ("Y".equals(usercat6contsetting) && !BusinessUtility.isAdmin(userId)) {
                // Organisation test, TYPE condition, then the STKCAT6_USER assignment test.
                super.mandatoryClause =
                    "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " + " AND TYPE IN ('A', 'S') " +
                    "AND (NOT EXISTS (SELECT 1 FROM STKCAT6_USER WHERE CAT6_ID = STKCAT6.CAT6_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT6_ID FROM STKCAT6_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT6_ID = STKCAT6.CAT6_ID AND USER_ID = ?))";
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
                super.parameters.add(userId);
                
            } else {
                // One '?' and one parameter.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)" + " AND TYPE IN ('A', 'S')";
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            }
            // Id and name only.
            super.selectingFieldNames = new String[] {"cat6Id", "name"};
        }  else if ("STKSTKCAT7".equals(epbLovId)) {
            
            // Same USERCAT7CONT key as the STKCAT7 branch.
            String usercat7contsetting = BusinessUtility.getAppSetting("STKCAT7", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT7CONT");
            String userId = applicationHome.getUserId();
            if ("Y".equals(usercat7contsetting) && !BusinessUtility.isAdmin(userId)) {
                // Organisation test, TYPE condition, then the STKCAT7_USER assignment test.
                super.mandatoryClause =
                    "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " + " AND TYPE IN ('A', 'S') " +
                    "AND (NOT EXISTS (SELECT 1 FROM STKCAT7_USER WHERE CAT7_ID = STKCAT7.CAT7_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT7_ID FROM STKCAT7_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT7_ID = STKCAT7.CAT7_ID AND USER_ID = ?))";
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
                super.parameters.add(userId);
                
            } else {
                // One '?' and one parameter.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)" + " AND TYPE IN ('A', 'S')";
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            }
            // Id and name only.
            super.selectingFieldNames = new String[] {"cat7Id", "name"};
        }  else if ("STKSTKCAT8".equals(epbLovId)) {
            
            // Same USERCAT8CONT key as the STKCAT8 branch.
            String usercat8contsetting = BusinessUtility.getAppSetting("STKCAT8", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT8CONT");
            String userId = applicationHome.getUserId();
            if ("Y".equals(usercat8contsetting) && !BusinessUtility.isAdmin(userId)) {
                // Organisation test, TYPE condition, then the STKCAT8_USER assignment test.
                super.mandatoryClause =
                    "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " + " AND TYPE IN ('A', 'S') " +
                    "AND (NOT EXISTS (SELECT 1 FROM STKCAT8_USER WHERE CAT8_ID = STKCAT8.CAT8_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT8_ID FROM STKCAT8_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT8_ID = STKCAT8.CAT8_ID AND USER_ID = ?))";
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
                super.parameters.add(userId);
                
            } else {
                // One '?' and one parameter.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)" + " AND TYPE IN ('A', 'S')";
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            }
            // Id and name only; this is the last branch, and any other epbLovId leaves the
            // inherited fields untouched.
            super.selectingFieldNames = new String[] {"cat8Id", "name"};
        }
    }
    
}
