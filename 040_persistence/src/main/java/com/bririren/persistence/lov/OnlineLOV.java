/*
 * Sets up a database-backed lookup list by choosing the filter for the id found under "epbLovId"
 * in the LOV context. Each recognised id gets a WHERE fragment in mandatoryClause, its bind values
 * appended to parameters, the fields in selectingFieldNames, and in one case a default sort order.
 * Values come from the application-home context, from the block through findValue, or from a
 * search over the reversed value-context names. The order of parameters.add calls must match the
 * order of the ? markers in the clause, because binding is by position.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.OrderItem;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;

/**
 * Does all of its work in initialize by setting inherited fields. The constructor only passes the
 * block to the superclass, so these fields stay unset until initialize runs.
 */
public class OnlineLOV extends LOVDatabaseBufferingThread {

    /**
     * Starting value for addClause in the VIPCARD5_OL branch; each path of that branch replaces it
     * before use.
     */
    private static final String EMPTY = "";

    private static final String YES = "Y";
    /**
     * Compared with the TRNINACTIVEDOC setting. Only an exact "N" limits documents to status E. A
     * null or any other value admits both E and F.
     */
    private static final String NO  = "N";

    /**
     * A single if/else chain on epbLovId sets the fields. An id that matches no branch, including
     * a null one, leaves them as they were, and only local is changed. Values are appended to
     * parameters and never cleared here.
     */
    @Override
    void initialize() {

        // Read once from the application-home context and shared by many branches. Some branches
        // bind the object as it is, and others cast it to String first.
        Object orgId =
                findValueIn("orgId",
                ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        Object locId =
                findValueIn("locId",
                ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        // Fetched through the static utility over getValueContexts(). The branches call equals on
        // the literal, so a null id goes through the whole chain without a match and without an
        // exception.
        String epbLovId =
                (String) ValueContextUtility.findValueIn(getValueContexts(), "epbLovId",
                LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);

        if ("PPNEWCARD_OL".equals(epbLovId)) {

            // Both arms of this conditional yield the same findValue result, so a missing shopId
            // stays null.
            String shopId = (String) (findValue("shopId") == null ? null : findValue("shopId"));

            // A null or empty shopId drops the shop filter. For example, with shopId "" and orgId
            // "O1", parameters becomes [O1].
            if (shopId == null || shopId.length() == 0) {
                // Rows whose ORG_ID is null or empty are listed as well as rows of the caller's
                // organisation.
                mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STATUS_FLG IN ('A', 'F') AND TYPE = 'P'";
                parameters.add(orgId);
            } else {
                // There are two markers here, so orgId must be added before shopId.
                mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STATUS_FLG IN ('A', 'F') AND TYPE = 'P' AND (USED_SHOP_ID IS NULL OR USED_SHOP_ID = ?)";
                parameters.add(orgId);
                parameters.add(shopId);
            }

            selectingFieldNames = new String[] {
                    "cardNo",
                    "usedShopId",
                    "vipId",
                    "name"};

        } else if("CRMLEAD".equals(epbLovId)){
            mandatoryClause = "ORG_ID = ?";
            // The organisation is looked up again from the application-home context instead of
            // reusing orgId; the lookup is the same one.
            parameters.add(findValueIn("orgId",
                       ApplicationHome.CONTEXT_NAME_APPLICATION_HOME,false));

            selectingFieldNames = new String[] {
                    "docId",
                    "subject",
                    "description",
                    "companyName"};

        } else if("CRMLEADCONTACT_OL".equals(epbLovId)){
            // The block value is cast to BigDecimal. toBigInteger then drops any fraction, so 12.0
            // becomes 12.
            BigDecimal recKey = (BigDecimal) findValue("recKey");
            // A null recKey is kept as null here, so the null test below sends it to the
            // null master key clause.
            BigInteger crmleadRecKey = recKey == null ? null : recKey.toBigInteger();
            // Zero is handled like null: no value is bound and the clause asks for a null master
            // key. A recKey of 0.7 truncates to 0 and takes this path too.
            if(crmleadRecKey != null && crmleadRecKey.compareTo(new BigInteger("0")) != 0){
                mandatoryClause = "MAS_REC_KEY = ?";
                parameters.add(crmleadRecKey);
            }else{
                mandatoryClause = "MAS_REC_KEY IS NULL";
            }

            selectingFieldNames = new String[] {
                    "lastName",
                    "firstName",
                    "titleId",
                    "position"};
        } else if("CRMOPP_OL".equals(epbLovId)){
            // The user id comes from the application-home context. It feeds both the privilege
            // check and the restricted clause.
            String userId =(String) findValueIn("userId",
                    ApplicationHome.CONTEXT_NAME_APPLICATION_HOME,false);

            // Checks the "VIEWALL" privilege of module "CRMOPP" for this user at the home
            // location, with locId cast to String.
            boolean viewallPri = BusinessUtility.checkPrivilege(userId, (String) locId, "CRMOPP", "VIEWALL");

            // Users with neither VIEWALL nor admin rights see only rows where they are the user or
            // the employee. Three values are bound: org, userId, and empId from the block.
            if (!viewallPri && !BusinessUtility.isAdmin(userId)) {

                mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'E' AND (USER_ID = ? OR EMP_ID = ?)";
                parameters.add((String) orgId);
                parameters.add(userId);
                parameters.add(findValue("empId"));

            } else {
                // With full view rights, only the organisation and status filter apply, so a
                // single value is bound.
                mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'E'";
                parameters.add((String) orgId);
            }

            selectingFieldNames = new String[] {
                    "docId",
                    "subject",
                    "custId",
                    "custName",
                    "prodId",
                    "name"};
        } else if("WOMAS".equals(epbLovId)){
            // Limits rows to the home organisation and location with status E. WOMAS_OL below
            // builds the same clause and fields.
            mandatoryClause = "ORG_ID = ? AND LOC_ID = ? AND STATUS_FLG = 'E'";
            parameters.add(orgId);
            parameters.add(locId);

            selectingFieldNames = new String[] {
                    "docId",
                    "description",
                    "stkId",
                    "docDate",
                    "stkName",
                    "stkModel",
                    "stkNameLang",
                    "finishQty",
                    "deptId"};
        } else if("WOMAS_OL".equals(epbLovId)){
             mandatoryClause = "ORG_ID = ? AND LOC_ID = ? AND STATUS_FLG = 'E'";
            parameters.add(orgId);
            parameters.add(locId);

            selectingFieldNames = new String[] {
                    "docId",
                    "description",
                    "stkId",
                    "docDate",
                    "stkName",
                    "stkModel",
                    "stkNameLang",
                    "finishQty",
                    "deptId"};
        } else if("WOMAS2_OL".equals(epbLovId)){
            // Binds only the organisation, with no location or status filter.
            mandatoryClause = "ORG_ID = ?";
            parameters.add((String) orgId);

            selectingFieldNames = new String[] {
                    "docId",
                    "description",
                    "stkId",
                    "docDate",
                    "stkName",
                    "stkModel",
                    "stkNameLang",
                    "finishQty",
                    "deptId"};
        } else if("WOMASFORWOCLR_OL".equals(epbLovId)){
            // Admits status E or F. Org and location are cast to String before binding.
            mandatoryClause = "ORG_ID = ? AND LOC_ID = ? AND STATUS_FLG IN ('E','F')";
            parameters.add((String) orgId);
            parameters.add((String) locId);

            selectingFieldNames = new String[] {
                    "docId",
                    "description",
                    "stkId",
                    "docDate"};
        } else if("WORPTA_OL".equals(epbLovId)){
            // The correlated subquery keeps only documents that have at least one WOMAT line with
            // a nonzero ISSUE_QTY. It refers to the outer table by the name WOMAS. WO_TYPE is
            // limited to six fixed codes.
            mandatoryClause = "ORG_ID = ? AND LOC_ID = ? AND STATUS_FLG IN ('E') AND " +
                "REC_KEY IN (SELECT B.MAS_REC_KEY FROM WOMAT B WHERE WOMAS.REC_KEY = B.MAS_REC_KEY AND ISSUE_QTY != 0) AND WO_TYPE IN ('M','R','S','X','E','F') ";
            parameters.add((String) orgId);
            parameters.add((String) locId);
            selectingFieldNames = new String[] {
                    "docId",
                    "description",
                    "stkId",
                    "docDate",
                    "stkName",
                    "stkModel",
                    "stkNameLang"};
        } 
        // WOOPT_OL
        else if ("WOOPT_OL".equals(epbLovId)) {
            // No value is bound. The subquery lists each OPT_ID found in WOOPT.
            mandatoryClause = "OPT_ID IN (SELECT OPT_ID FROM WOOPT GROUP BY OPT_ID)";
            selectingFieldNames = new String[] {
                    "optId",
                    "description"
                };
        } 
        // WOOPT2_OL
        else if ("WOOPT2_OL".equals(epbLovId)) {
            
            // The key is searched for across the reversed context names. The name array is then
            // blanked, and nothing later in this branch reads it.
            String [] reversedValueContextNames = getReversedValueContextNames();
            // Cast to BigInteger directly, unlike CRMLEADCONTACT_OL, which converts from
            // BigDecimal.
            BigInteger woRecKey = (BigInteger) findValueIn("woRecKey", reversedValueContextNames, false);
            Arrays.fill(reversedValueContextNames, null);
            
            // A null or zero key selects rows with a null master key and binds nothing. Any other
            // key is bound.
            if(woRecKey != null && woRecKey.compareTo(new BigInteger("0")) != 0){
                mandatoryClause = "MAS_REC_KEY = ?";
                parameters.add(woRecKey);
            }else{
                mandatoryClause = "MAS_REC_KEY IS NULL";
            }
            
            selectingFieldNames = new String[] {
                    "optId",
                    "description"
                };
        } else if ("WOOPT3_OL".equals(epbLovId)) {
            // Matches operations of the work order whose document number is the block's woDocId at
            // the home location. The location is read through findApplicationHome().getLocId().
            mandatoryClause = "MAS_REC_KEY IN (SELECT REC_KEY FROM WOMAS WHERE DOC_ID = ? AND LOC_ID = ?)";
            parameters.add(findValue("woDocId"));
            parameters.add(findApplicationHome().getLocId());
            
            selectingFieldNames = new String[] {
                    "optNo",
                    "optId",
                    "description"
                };
        }  else if("DISMANTLE_OL".equals(epbLovId)){
           mandatoryClause = "ORG_ID = ? AND STATUS_FLG= 'A'";
            parameters.add(orgId);
            
            selectingFieldNames = new String[] {
                    "dismantleKey",
                    "stkId",
                    "name",
                    "orgId",
                    "uomId"};
        } else if("QUOTLINE".equals(epbLovId)) {

            // The conditional yields the findValue result either way. A null recKey is bound as
            // null, with no fallback to IS NULL as in CRMLEADCONTACT_OL.
            BigDecimal recKey = (BigDecimal) (findValue("recKey") == null ? null : (BigDecimal) findValue("recKey"));

            mandatoryClause = "MAS_REC_KEY = ?";
            parameters.add(recKey);
            selectingFieldNames = new String[] {
                    "lineNo",
                    "pluId",
                    "stkId",
                    "name",
                    "storeId",
                    "listPrice",
                    "discChr",
                    "discNum",
                    "netPrice",
                    "stkattr1",
                    "stkattr2"
                };
        } else if("SOLINE".equals(epbLovId)) {

            // Follows the same steps and fields as QUOTLINE, binding the master key from the
            // block's recKey.
            BigDecimal recKey = (BigDecimal) (findValue("recKey") == null ? null : (BigDecimal) findValue("recKey"));

            mandatoryClause = "MAS_REC_KEY = ?";
            parameters.add(recKey);
            selectingFieldNames = new String[] {
                    "lineNo",
                    "pluId",
                    "stkId",
                    "name",
                    "storeId",
                    "listPrice",
                    "discChr",
                    "discNum",
                    "netPrice",
                    "stkattr1",
                    "stkattr2"
                };
        } else if("SOLINEGENMPS".equals(epbLovId)) {

            BigDecimal recKey = (BigDecimal) (findValue("recKey") == null ? null : (BigDecimal) findValue("recKey"));

            // The EXISTS test keeps only lines whose stock item, matched by SOLINE.STK_ID, has
            // SOURCE 'M' or 'O'. mpsQty is selected in addition to the QUOTLINE fields.
            mandatoryClause = "MAS_REC_KEY = ? AND EXISTS (SELECT 1 FROM STKMAS WHERE STK_ID = SOLINE.STK_ID AND SOURCE IN ('M', 'O'))";
            parameters.add(recKey);
            selectingFieldNames = new String[] {
                    "lineNo",
                    "pluId",
                    "stkId",
                    "name",
                    "storeId",
                    "listPrice",
                    "discChr",
                    "discNum",
                    "netPrice",
                    "stkattr1",
                    "stkattr2",
                    "mpsQty"
                };
        } else if("VIPCARD2_OL".equals(epbLovId)){
            // type is taken from the reversed contexts. Its toString result is the bound text, so
            // the context must hold a value for it.
            String [] reversedValueContextNames = getReversedValueContextNames();
            Object typeCandidate =
                findValueIn("type", reversedValueContextNames, false);
            Arrays.fill(reversedValueContextNames, null);

            // Admits card statuses B, C, D and E of the given type, for the caller's organisation
            // or for rows with no organisation.
            mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STATUS_FLG IN ('B', 'C', 'D', 'E') AND TYPE = ? ";

            parameters.add(orgId);
            parameters.add(typeCandidate.toString());

            selectingFieldNames = new String[] {
                    "cardNo",
                    "usedShopId",
                    "vipId",
                    "name"};
        } else if("VIPCARD3_OL".equals(epbLovId)){
            // The status to match comes from the reversed contexts and is bound through toString.
            // TYPE is fixed to 'P'.
            String [] reversedValueContextNames = getReversedValueContextNames();
            Object statusFlgCandidate =
                findValueIn("statusFlg", reversedValueContextNames, false);
            Arrays.fill(reversedValueContextNames, null);

            mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STATUS_FLG = ? AND TYPE = 'P' ";

            parameters.add(orgId);
            parameters.add(statusFlgCandidate.toString());

            selectingFieldNames = new String[] {
                    "cardNo",
                    "usedShopId",
                    "vipId",
                    "name"};
        } else if("VIPCARD4_OL".equals(epbLovId)){
            String [] reversedValueContextNames = getReversedValueContextNames();
            Object statusFlgCandidate =
                findValueIn("statusFlg", reversedValueContextNames, false);
            Arrays.fill(reversedValueContextNames, null);

            // Same as VIPCARD3_OL except that TYPE is fixed to 'V'.
            mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STATUS_FLG = ? AND TYPE = 'V' ";

            parameters.add(orgId);
            parameters.add(statusFlgCandidate.toString());

            selectingFieldNames = new String[] {
                    "cardNo",
                    "usedShopId",
                    "vipId",
                    "name"};
        } else if("VIPCARD5_OL".equals(epbLovId)){
            // The shop id is read before the setting is known, because two of the three status
            // choices below bind it.
            String [] reversedValueContextNames = getReversedValueContextNames();
            Object shopIdCandidate =
                findValueIn("shopId", reversedValueContextNames, false);
            Arrays.fill(reversedValueContextNames, null);

            ApplicationHome applicationHome = findApplicationHome();
            // Reads the POSVIP setting VIPCARDSTATUS for the home location and organisation. Its
            // value decides the status filter.
            String vipCardSetId =
            BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(),
                                            applicationHome.getOrgId(),"VIPCARDSTATUS");

            String addClause = EMPTY;

            mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND TYPE = 'V' ";

            parameters.add(orgId);

            // Trace: with "A", only status A is kept and parameters is [org]. With "B", status F
            // at the shop is kept and parameters is [org, shop]. With null or any other value, A,
            // or F at the shop, is kept and parameters is [org, shop].
            if(vipCardSetId != null && vipCardSetId.equals("A")) {
                addClause = " AND STATUS_FLG = 'A' ";
            } else if(vipCardSetId != null && vipCardSetId.equals("B")) {
                addClause = " AND STATUS_FLG = 'F' AND USED_SHOP_ID = ? ";
                parameters.add(shopIdCandidate);
            } else {
                addClause = " AND (STATUS_FLG = 'A' OR (STATUS_FLG = 'F' AND USED_SHOP_ID = ?))  ";
                parameters.add(shopIdCandidate);
            }

            // The status part is appended after the base clause, so the orgId marker stays first
            // and the shop marker second, matching the add order.
            mandatoryClause = mandatoryClause + addClause;

            selectingFieldNames = new String[] {
                    "cardNo",
                    "usedShopId",
                    "vipId",
                    "name"};
        } else if("VIPCARD_OL".equals(epbLovId)){
            // Like VIPCARD2_OL, but admits statuses A and F.
            String [] reversedValueContextNames = getReversedValueContextNames();
            Object typeCandidate =
                findValueIn("type", reversedValueContextNames, false);
            Arrays.fill(reversedValueContextNames, null);

            mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STATUS_FLG IN ('A', 'F') AND TYPE = ? ";

            parameters.add(orgId);
            parameters.add(typeCandidate.toString());

            selectingFieldNames = new String[] {
                    "cardNo",
                    "usedShopId",
                    "vipId",
                    "name"};
        } else if("WGRMAS_OL".equals(epbLovId)){
            // Limits rows to the home organisation and location with status E, and selects
            // supplier and product fields.
            mandatoryClause = "ORG_ID = ? AND LOC_ID = ? AND STATUS_FLG = 'E'";
            parameters.add(orgId);
            parameters.add(locId);

            selectingFieldNames = new String[] {
                    "docId",
                    "docDate",
                    "suppId",
                    "name",
                    "stkIdProd",
                    "prodName",
                    "prodModel",
                    "prodNameLang"};
        } else if("WOFGR_OL".equals(epbLovId)){
            String [] reversedValueContextNames = getReversedValueContextNames();
            BigInteger woRecKey = (BigInteger) findValueIn("woRecKey", reversedValueContextNames, false);
            Arrays.fill(reversedValueContextNames, null);
            
            // As in WOOPT2_OL, a null or zero work-order key selects rows with a null master key
            // and binds nothing.
            if(woRecKey != null && woRecKey.compareTo(new BigInteger("0")) != 0){
                mandatoryClause = "MAS_REC_KEY = ?";
                parameters.add(woRecKey);
            }else{
                mandatoryClause = "MAS_REC_KEY IS NULL";
            }
            
            selectingFieldNames = new String[] {
                    "stkId",
                    "name"
                };
        } else if ("TIMESLOTPOSTAL_OL".equals(epbLovId)) {
            
            // The postal code from the reversed contexts is bound twice, once for each bound of
            // the range.
            String [] reversedValueContextNames = getReversedValueContextNames();
            String postalcode =
                (String) findValueIn("dpostalcode", reversedValueContextNames, false);
            Arrays.fill(reversedValueContextNames, null);
            
            // A row matches when the code lies within its inclusive range. For example, code 5000
            // matches a row with FROM 4000 and TO 6000.
            mandatoryClause = "ORG_ID = ? AND FROM_POSTALCODE <= ? AND TO_POSTALCODE >= ?";
            
            parameters.add(orgId);
            parameters.add(postalcode);
            parameters.add(postalcode);
            
            selectingFieldNames = new String[] {
                    "recKey",
                    "timeslotId",
                    "dlyDate",
                    "dlyDesc",
                    "timeframe",
                    "fromPostalcode",
                    "toPostalcode"
                };
            
            // The only branch here that sets a default order: by delivery date, then by time slot
            // id.
            defaultOrderItems = new OrderItem[] {
                    new OrderItem("dlyDate"),
                    new OrderItem("timeslotId")
            };
            
        } else if ("SOMAS".equals(epbLovId)) {
            
            // Reads the TRNINACTIVEDOC setting, which decides whether status F documents are
            // listed.
            String trninactivdocSetting = BusinessUtility.getAppSetting(findApplicationHome(), "TRNINACTIVEDOC");
            // A null or empty srcLocId leaves out the location filter.
            String srcLocId = (String) findValue("srcLocId");
            StringBuilder sb = new StringBuilder();
            // Customer, currency and tax values must all match. The markers are org, cust, curr,
            // tax id, tax flag, and then the optional location.
            sb.append("ORG_ID = ? AND CUST_ID = ? AND CURR_ID = ? AND TAX_ID = ? AND TAX_FLG = ?");
            if(NO.equals(trninactivdocSetting)) {
                sb.append(" AND STATUS_FLG = 'E'");
            } else {
                sb.append(" AND STATUS_FLG IN ('E', 'F')");
            }
            if(srcLocId != null && srcLocId.length() != 0){
                sb.append(" AND LOC_ID = ?");
            }
            mandatoryClause = sb.toString();
            // Here the organisation comes from the block through findValue, not from the
            // application-home orgId.
            parameters.add(findValue("orgId"));
            parameters.add(findValue("custId"));
            parameters.add(findValue("currId"));
            parameters.add(findValue("taxId"));
            parameters.add(findValue("taxFlg"));
            // Uses the same test as the clause above, so the marker count equals the value count.
            // With "L1" there are six of each; with "" there are five.
            if(srcLocId != null && srcLocId.length() != 0){
                parameters.add(srcLocId);
            }
            selectingFieldNames = new String[] {
                "docId",
                "docDate",
                "locId",
                "empId",
                "custRef",
                "ourRef",
                "saletypeId", 
                "vslId", 
                "marking", 
                "remark"
            };
            
        } else if ("QUOTMAS".equals(epbLovId)) {
            
            // Builds the same clause and binding order as SOMAS, for customer quotations.
            String trninactivdocSetting = BusinessUtility.getAppSetting(findApplicationHome(), "TRNINACTIVEDOC");
            String srcLocId = (String) findValue("srcLocId");
            StringBuilder sb = new StringBuilder();
            sb.append("ORG_ID = ? AND CUST_ID = ? AND CURR_ID = ? AND TAX_ID = ? AND TAX_FLG = ?");
            if(NO.equals(trninactivdocSetting)) {
                sb.append(" AND STATUS_FLG = 'E'");
            } else {
                sb.append(" AND STATUS_FLG IN ('E', 'F')");
            }
            if(srcLocId != null && srcLocId.length() != 0){
                sb.append(" AND LOC_ID = ?");
            }
            mandatoryClause = sb.toString();
            parameters.add(findValue("orgId"));
            parameters.add(findValue("custId"));
            parameters.add(findValue("currId"));
            parameters.add(findValue("taxId"));
            parameters.add(findValue("taxFlg"));
            if(srcLocId != null && srcLocId.length() != 0){
                parameters.add(srcLocId);
            }
            selectingFieldNames = new String[] {
                "docId",
                "docDate",
                "locId",
                "empId",
                "custRef",
                "ourRef",
                "saletypeId", 
                "vslId", 
                "marking", 
                "remark"
            };
            
        } else if ("POMAS".equals(epbLovId)) {
            
            String trninactivdocSetting = BusinessUtility.getAppSetting(findApplicationHome(), "TRNINACTIVEDOC");
            String srcLocId = (String) findValue("srcLocId");
            StringBuilder sb = new StringBuilder();
            // Same shape as SOMAS, with SUPP_ID in place of CUST_ID. Its field list includes
            // suppRef and purtypeId.
            sb.append("ORG_ID = ? AND SUPP_ID = ? AND CURR_ID = ? AND TAX_ID = ? AND TAX_FLG = ?");
            if(NO.equals(trninactivdocSetting)) {
                sb.append(" AND STATUS_FLG = 'E'");
            } else {
                sb.append(" AND STATUS_FLG IN ('E', 'F')");
            }
            if(srcLocId != null && srcLocId.length() != 0){
                sb.append(" AND LOC_ID = ?");
            }
            mandatoryClause = sb.toString();
            parameters.add(findValue("orgId"));
            parameters.add(findValue("suppId"));
            parameters.add(findValue("currId"));
            parameters.add(findValue("taxId"));
            parameters.add(findValue("taxFlg"));
            if(srcLocId != null && srcLocId.length() != 0){
                parameters.add(srcLocId);
            }
            selectingFieldNames = new String[] {
                "docId",
                "docDate",
                "locId",
                "empId",
                "suppRef",
                "ourRef",
                "purtypeId", 
                "vslId", 
                "marking", 
                "remark"
            };
            
        } else if ("INVTRNRMAS".equals(epbLovId) || "INVTRNPMAS".equals(epbLovId)) {
            
            // Both ids share this branch. Org, storeId1 and storeId2 are always bound, and the
            // source location is added only when it is non-empty.
            String trninactivdocSetting = BusinessUtility.getAppSetting(findApplicationHome(), "TRNINACTIVEDOC");
            String srcLocId = (String) findValue("srcLocId");
            StringBuilder sb = new StringBuilder();
            sb.append("ORG_ID = ? AND STORE_ID1 = ? AND STORE_ID2 = ?");
            if(NO.equals(trninactivdocSetting)) {
                sb.append(" AND STATUS_FLG = 'E'");
            } else {
                sb.append(" AND STATUS_FLG IN ('E', 'F')");
            }
            if(srcLocId != null && srcLocId.length() != 0){
                sb.append(" AND LOC_ID = ?");
            }
            mandatoryClause = sb.toString();
            parameters.add(findValue("orgId"));
            parameters.add(findValue("storeId1"));
            parameters.add(findValue("storeId2"));
            if(srcLocId != null && srcLocId.length() != 0){
                parameters.add(srcLocId);
            }
            selectingFieldNames = new String[] {
                "docId",
                "docDate",
                "locId",
                "storeId1",
                "storeId2",
                "ourRef", 
                "vslId", 
                "marking", 
                "remark"
            };
            
        }
        // Set after the chain, so it applies to every id, including ones that matched no branch.
        local = false;
    }

    /**
     * Only hands the block to the superclass. The query fields are set later, when initialize
     * runs.
     */
    public OnlineLOV(Block block) {
        super(block);
    }

    
}
