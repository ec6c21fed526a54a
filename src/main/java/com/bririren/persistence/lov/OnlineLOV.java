/*
 * Builds the database filter for an online list-of-values lookup, choosing it by the "epbLovId"
 * held in the LOV context. Each recognised id fills the inherited fields: a WHERE fragment in
 * mandatoryClause with "?" placeholders, the values for those placeholders appended to parameters
 * in the same left-to-right order, the field names to fetch in selectingFieldNames, and for one id
 * a default ordering. Values come from the application home context, the block's own values
 * through findValue, the reversed value contexts, or application settings read through
 * BusinessUtility. Every branch keeps the number of values added equal to the number of
 * placeholders it writes.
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
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * Supplies per-lookup query settings to the buffering base class; all behaviour is in initialize,
 * which branches once on the LOV id and leaves the inherited fields set for the query.
 */
public class OnlineLOV extends LOVDatabaseBufferingThread {

    private static final String EMPTY = "";
    private static final String YES = "Y";
    private static final String NO = "N";

    /**
     * Reads the shared organisation and location once, then runs exactly one branch of the id
     * chain; an id that matches no branch, including a null id, leaves the clause, parameters and
     * field names untouched, and only the local flag at the end is set.
     */
    @Override
    void initialize() {

        // Organisation and location come from the application home context, not the record, and
        // are reused by most branches below.
        Object orgId = super.findValueIn("orgId",
                ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        Object locId = super.findValueIn("locId",
                ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);

        // The id is looked up directly in the LOV context; each comparison is written as
        // constant.equals(id), so a null id just fails every test.
        String epbLovId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "epbLovId",
                LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);

        // Leads are filtered by organisation alone; the organisation is fetched again here rather
        // than taken from orgId.
        if ("CRMLEAD".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId",
                    ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"docId", "subject",
                "description", "companyName"};
        } else if ("CRMLEADCONTACT_OL".equals(epbLovId)) {

            BigDecimal recKey = (BigDecimal) super.findValue("recKey");
            // A missing recKey leaves crmleadRecKey null, so it falls to the IS NULL branch
            // below.
            BigInteger crmleadRecKey = recKey == null ? null : recKey.toBigInteger();

            // A key of zero is treated like a missing key: recKey 0 gives crmleadRecKey 0,
            // compareTo returns 0, and the IS NULL branch is used.
            if (crmleadRecKey != null && crmleadRecKey.compareTo(new BigInteger("0")) != 0) {
                super.mandatoryClause = "MAS_REC_KEY = ?";
                super.parameters.add(crmleadRecKey);
                super.selectingFieldNames = new String[]{"lastName",
                    "firstName", "titleId", "position"};
            } else {
                // The IS NULL clause has no placeholder, so no parameter is added on this path.
                super.mandatoryClause = "MAS_REC_KEY IS NULL";
                super.selectingFieldNames = new String[]{"lastName",
                    "firstName", "titleId", "position"};
            }

        } else if ("CRMOPP_OL".equals(epbLovId)) {

            // The user id decides how wide the opportunity list is.
            String userId = (String) super.findValueIn("userId",
                    ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);

            // A user with the VIEWALL privilege for CRMOPP at the current location, or an
            // administrator, sees every enabled opportunity of the organisation.
            boolean viewallPri = BusinessUtility.checkPrivilege(userId, (String) locId, "CRMOPP", "VIEWALL");
            if (viewallPri || BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'E'";
                super.parameters.add((String) orgId);
            } else {
                // Other users see only rows they own as user or as employee, so three values are
                // bound: organisation, user id and the block's empId.
                super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'E' AND (USER_ID = ? OR EMP_ID = ?)";
                super.parameters.add((String) orgId);
                super.parameters.add(userId);
                super.parameters.add(super.findValue("empId"));
            }

            super.selectingFieldNames = new String[]{"docId", "subject",
                "custId", "custName", "prodId", "name"};

        } else if ("WOMAS".equals(epbLovId)) {
            // WOMAS and WOMAS_OL build the same filter: enabled work orders of the current
            // organisation and location.
            super.mandatoryClause = "ORG_ID = ? AND LOC_ID = ? AND STATUS_FLG = 'E'";
            super.parameters.add((Object) orgId);
            super.parameters.add((Object) locId);
            super.selectingFieldNames = new String[]{"docId", "description",
                "stkId", "docDate", "stkName", "stkModel", "stkNameLang", "finishQty", "deptId"};
        } else if ("WOMAS_OL".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ? AND LOC_ID = ? AND STATUS_FLG = 'E'";
            super.parameters.add((Object) orgId);
            super.parameters.add((Object) locId);
            super.selectingFieldNames = new String[]{"docId", "description",
                "stkId", "docDate", "stkName", "stkModel", "stkNameLang", "finishQty", "deptId"};
        } else if ("WOMAS2_OL".equals(epbLovId)) {
            // Unlike the two ids above, this one is limited by organisation only and puts no
            // condition on status.
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add((String) orgId);
            super.selectingFieldNames = new String[]{"docId", "description",
                "stkId", "docDate", "stkName", "stkModel", "stkNameLang", "finishQty", "deptId"};
        } else if ("WOMASFORWOCLR_OL".equals(epbLovId)) {
            // Work orders in status E or F are listed here, filtered by both organisation and
            // location.
            super.mandatoryClause = "ORG_ID = ? AND LOC_ID = ? AND STATUS_FLG IN ('E','F')";
            super.parameters.add((String) orgId);
            super.parameters.add((String) locId);
            super.selectingFieldNames = new String[]{"docId", "description",
                "stkId", "docDate"};
        } else if ("WORPTA_OL".equals(epbLovId)) {
            // The correlated subquery keeps only work orders that have at least one WOMAT line
            // with a non-zero issued quantity, and the order type must be one of the listed codes.
            super.mandatoryClause = "ORG_ID = ? AND LOC_ID = ? AND STATUS_FLG IN ('E') AND REC_KEY IN (SELECT B.MAS_REC_KEY FROM WOMAT B "
                + "WHERE WOMAS.REC_KEY = B.MAS_REC_KEY AND ISSUE_QTY != 0) AND WO_TYPE IN ('M','R','S','X','E','F') ";
            super.parameters.add((String) orgId);
            super.parameters.add((String) locId);
            super.selectingFieldNames = new String[]{"docId", "description",
                "stkId", "docDate", "stkName", "stkModel", "stkNameLang"};
        } else if ("EXEMPTIONINV_OL".equals(epbLovId)) {
            // The document date is turned into a zero-padded year/month/day string, so comparing
            // it as text with TO_CHAR(END_DATE) orders the same way as comparing the dates.
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            String masDocDateString = yyyyMMddSimpleDateFormat.format((Object) super.findValue("docDate"));
            // Only approved exemptions for this customer and HS code that still have quantity left
            // to invoice and do not end before the document date are listed.
            super.mandatoryClause = "ORG_ID = ? AND CUST_ID = ? "
                + " AND STATUS_FLG = 'A' AND HS_ID = ? "
                + " AND (HS_QTY - INV_QTY) > 0 "
                + "AND TO_CHAR(END_DATE, 'yyyy/MM/dd') >= ? ";

            String masCustId = (String) super.findValue("custId");
            String hsId = (String) super.findValue("hsId");
            super.parameters.add((Object) orgId);
            super.parameters.add(masCustId);
            super.parameters.add(hsId);
            super.parameters.add(masDocDateString);
            super.selectingFieldNames = new String[]{"exemptionNo", "hsId", "startDate", "endDate", "custId", "custName", "invQty", "sinvQty", "invBal", "sinvBal", "remark"};
        } else if ("EXEMPTIONSINV_OL".equals(epbLovId)) {

            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            String masDocDateString = yyyyMMddSimpleDateFormat.format((Object) super.findValue("docDate"));
            // A row with no supplier matches any supplier; the remaining balance is measured
            // against SINV_QTY instead of INV_QTY.
            super.mandatoryClause = "ORG_ID = ?  AND STATUS_FLG = 'A' "
                + "AND HS_ID = ? AND (SUPP_ID IS NULL OR SUPP_ID = ?)  "
                + "AND (HS_QTY - SINV_QTY) > 0 "
                + "AND TO_CHAR(END_DATE, 'yyyy/MM/dd') >= ? ";

            String hsId = (String) super.findValue("hsId");
            String suppId = (String) super.findValue("suppId");

            // Four values for the four placeholders: organisation, HS code, supplier, then the
            // formatted date.
            super.parameters.add((Object) orgId);
            super.parameters.add(hsId);
            super.parameters.add(suppId);
            super.parameters.add(masDocDateString);

            super.selectingFieldNames = new String[]{"exemptionNo", "hsId", "startDate", "endDate", "custId", "custName", "invQty", "sinvQty", "invBal", "sinvBal", "remark"};
        } else if ("WOOPT_OL".equals(epbLovId)) {
            // The subquery groups by OPT_ID, which every row has unless OPT_ID is null; no
            // parameter is bound.
            super.mandatoryClause = "OPT_ID IN (SELECT OPT_ID FROM WOOPT GROUP BY OPT_ID)";
            super.selectingFieldNames = new String[]{"optId", "description"};
        } else if ("WOOPT2_OL".equals(epbLovId)) {
            // The work-order key is looked up across the reversed value contexts, and the returned
            // array is cleared once the lookup is done.
            String[] reversedValueContextNames2 = super.getReversedValueContextNames();
            BigInteger woRecKey = (BigInteger) super.findValueIn("woRecKey", reversedValueContextNames2, false);
            Arrays.fill(reversedValueContextNames2, null);

            // As for lead contacts, a null or zero key selects rows with no master key instead of
            // binding the key.
            if (woRecKey != null && woRecKey.compareTo(new BigInteger("0")) != 0) {
                super.mandatoryClause = "MAS_REC_KEY = ?";
                super.parameters.add((BigInteger) woRecKey);
            } else {
                super.mandatoryClause = "MAS_REC_KEY IS NULL";
            }
            super.selectingFieldNames = new String[]{"optId", "description"};
        } else if ("WOOPT3_OL".equals(epbLovId)) {
            // Operations are found through the work order's document id; the location is read from
            // the application home object rather than from locId.
            super.mandatoryClause = "MAS_REC_KEY IN (SELECT REC_KEY FROM WOMAS WHERE DOC_ID = ? AND LOC_ID = ?)";
            super.parameters.add((Object) findValue("woDocId"));
            super.parameters.add((Object) super.findApplicationHome().getLocId());
            super.selectingFieldNames = new String[]{"optNo", "optId", "description"};
        } else if ("DISMANTLE_OL".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG= 'A'";
            super.parameters.add((Object) orgId);
            super.selectingFieldNames = new String[]{"dismantleKey", "stkId", "name", "orgId", "uomId"};
        } else if ("PPNEWCARD_OL".equals(epbLovId)) {
            // A null or empty shop id means no shop restriction, so only the organisation is
            // bound.
            String shopId = super.findValue("shopId") == null ? null : (String) super.findValue("shopId");
            if (shopId == null || shopId.length() == 0) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STATUS_FLG IN ('A', 'F') AND TYPE = 'P'";
                super.parameters.add(orgId);
            } else {
                // With a shop id, cards not yet tied to a shop or already used by that shop are
                // listed, adding a second parameter.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STATUS_FLG IN ('A', 'F') AND TYPE = 'P' "
                    + "AND (USED_SHOP_ID IS NULL OR USED_SHOP_ID = ?)";
                super.parameters.add(orgId);
                super.parameters.add(shopId);
            }
            super.selectingFieldNames = new String[]{"cardNo", "usedShopId", "vipId", "name"};
        } else if ("PPCARD_OL".equals(epbLovId)) {
            // Cards in status A or B of the current organisation; one parameter.
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG IN ('A', 'B')";
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"ppId", "pptypeId", "vipId", "shopId"};
        } else if ("QUOTLINE".equals(epbLovId)) {

            // Quotation lines are filtered by their master key; unlike the lead-contact branch
            // there is no IS NULL fallback, and a null key is bound as the parameter.
            BigDecimal recKey = super.findValue("recKey") == null ? null : (BigDecimal) (BigDecimal) super.findValue("recKey");

            super.mandatoryClause = "MAS_REC_KEY = ?";
            super.parameters.add((Object) recKey);
            super.selectingFieldNames = new String[]{"lineNo",
                "pluId", "stkId", "name", "storeId", "listPrice", "discChr",
                "discNum", "netPrice", "stkattr1", "stkattr2"};

        } else if ("SOLINE".equals(epbLovId)) {

            BigDecimal recKey = super.findValue("recKey") == null ? null : (BigDecimal) (BigDecimal) super.findValue("recKey");

            // Sales-order lines use the same key filter and the same field list as quotation
            // lines.
            super.mandatoryClause = "MAS_REC_KEY = ?";
            super.parameters.add((Object) recKey);
            super.selectingFieldNames = new String[]{"lineNo",
                "pluId", "stkId", "name", "storeId", "listPrice", "discChr",
                "discNum", "netPrice", "stkattr1", "stkattr2"};

        } else if ("SOLINEGENMPS".equals(epbLovId)) {

            BigDecimal recKey = super.findValue("recKey") == null ? null : (BigDecimal) (BigDecimal) super.findValue("recKey");

            // The EXISTS test keeps only lines whose stock item has SOURCE M or O, and mpsQty is
            // fetched in addition to the usual line fields.
            super.mandatoryClause = "MAS_REC_KEY = ? AND EXISTS (SELECT 1 FROM STKMAS WHERE STK_ID = SOLINE.STK_ID AND SOURCE IN ('M', 'O'))";
            super.parameters.add((Object) recKey);
            super.selectingFieldNames = new String[]{"lineNo",
                "pluId", "stkId", "name", "storeId", "listPrice", "discChr",
                "discNum", "netPrice", "stkattr1", "stkattr2", "mpsQty"};

        } else if ("VIPCARD2_OL".equals(epbLovId)) {
            // The card type comes from the reversed contexts and is bound as text through
            // toString; statuses B to E are listed.
            String[] reversedValueContextNames2 = super.getReversedValueContextNames();
            Object typeCandidate = super.findValueIn("type", reversedValueContextNames2, false);
            Arrays.fill(reversedValueContextNames2, null);
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STATUS_FLG IN ('B', 'C', 'D', 'E') AND TYPE = ? ";
            super.parameters.add(orgId);
            super.parameters.add(typeCandidate.toString());
            super.selectingFieldNames = new String[]{"cardNo", "usedShopId", "vipId", "name"};
        } else if ("VIPCARD3_OL".equals(epbLovId)) {
            // The status to match comes from the contexts, while the type is fixed to P.
            String[] reversedValueContextNames2 = super.getReversedValueContextNames();
            Object statusFlgCandidate = super.findValueIn("statusFlg", reversedValueContextNames2, false);
            Arrays.fill(reversedValueContextNames2, null);
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STATUS_FLG = ? AND TYPE = 'P' ";
            super.parameters.add(orgId);
            super.parameters.add(statusFlgCandidate.toString());
            super.selectingFieldNames = new String[]{"cardNo", "usedShopId", "vipId", "name"};
        } else if ("VIPCARD4_OL".equals(epbLovId)) {
            // Same as VIPCARD3_OL except that the type is fixed to V.
            String[] reversedValueContextNames2 = super.getReversedValueContextNames();
            Object statusFlgCandidate = super.findValueIn("statusFlg", reversedValueContextNames2, false);
            Arrays.fill(reversedValueContextNames2, null);
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STATUS_FLG = ? AND TYPE = 'V' ";
            super.parameters.add(orgId);
            super.parameters.add(statusFlgCandidate.toString());
            super.selectingFieldNames = new String[]{"cardNo", "usedShopId", "vipId", "name"};
        } else if ("VIPCARD5_OL".equals(epbLovId)) {
            // The status part of the filter is chosen from an application setting and appended to
            // the base clause after the organisation parameter is added.
            String addClause = "";
            String[] reversedValueContextNames2 = super.getReversedValueContextNames();
            Object shopIdCandidate = super.findValueIn("shopId", reversedValueContextNames2, false);
            Arrays.fill(reversedValueContextNames2, null);

            // Get sales option VIPCARDSTATUS
            ApplicationHome applicationHome = super.findApplicationHome();
            // VIPCARDSTATUS is read for the POSVIP module at the current location and
            // organisation.
            String vipCardSetId = BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(), applicationHome.getOrgId(), "VIPCARDSTATUS");

            // create addClause
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND TYPE = 'V' ";
            super.parameters.add(orgId);

            // Setting A lists status A cards only and binds nothing more; setting B lists status F
            // cards used by this shop; anything else, including a null setting, lists both, e.g. a
            // missing setting gives "STATUS_FLG = 'A' OR (STATUS_FLG = 'F' AND USED_SHOP_ID = ?)"
            // with the shop as the second parameter.
            if (vipCardSetId != null && vipCardSetId.equals("A")) {
                addClause = " AND STATUS_FLG = 'A' ";

            } else if (vipCardSetId != null && vipCardSetId.equals("B")) {
                addClause = " AND STATUS_FLG = 'F' AND USED_SHOP_ID = ? ";
                // String.valueOf turns a null shop candidate into the text "null", so a value is
                // still bound.
                super.parameters.add(String.valueOf(shopIdCandidate));
            } else {

                addClause = " AND (STATUS_FLG = 'A' OR (STATUS_FLG = 'F' AND USED_SHOP_ID = ?))  ";
                super.parameters.add(String.valueOf(shopIdCandidate));
            }
            // Appending after the base clause keeps placeholder order equal to parameter order:
            // organisation first, then the shop when one was added.
            super.mandatoryClause += addClause;
            super.selectingFieldNames = new String[]{"cardNo", "usedShopId", "vipId", "name"};
        } else if ("VIPCARD_OL".equals(epbLovId)) {
            String[] reversedValueContextNames2 = super.getReversedValueContextNames();
            Object typeCandidate = super.findValueIn("type", reversedValueContextNames2, false);
            Arrays.fill(reversedValueContextNames2, null);
            // Cards in status A or F of the given type; the type again comes from the reversed
            // contexts.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STATUS_FLG IN ('A', 'F') AND TYPE = ? ";
            super.parameters.add(orgId);
            super.parameters.add(typeCandidate.toString());
            super.selectingFieldNames = new String[]{"cardNo", "usedShopId", "vipId", "name"};
        } else if ("WGRMAS_OL".equals(epbLovId)) {
            // Enabled goods-receipt documents of the current organisation and location.
            super.mandatoryClause = "ORG_ID = ? AND LOC_ID = ? AND STATUS_FLG = 'E'";
            super.parameters.add((Object) orgId);
            super.parameters.add((Object) locId);
            super.selectingFieldNames = new String[]{"docId", "docDate",
                "suppId", "name", "stkIdProd", "prodName", "prodModel", "prodNameLang"};
        } else if ("WOFGR_OL".equals(epbLovId)) {
            // Same null-or-zero key rule as WOOPT2_OL, fetching stock id and name.
            String[] reversedValueContextNames2 = super.getReversedValueContextNames();
            BigInteger woRecKey = (BigInteger) super.findValueIn("woRecKey", reversedValueContextNames2, false);
            Arrays.fill(reversedValueContextNames2, null);

            if (woRecKey != null && woRecKey.compareTo(new BigInteger("0")) != 0) {
                super.mandatoryClause = "MAS_REC_KEY = ?";
                super.parameters.add((BigInteger) woRecKey);
            } else {
                super.mandatoryClause = "MAS_REC_KEY IS NULL";
            }
            super.selectingFieldNames = new String[]{"stkId", "name"};
        } else if ("TIMESLOTPOSTAL_OL".equals(epbLovId)) {
            String[] reversedValueContextNames2 = super.getReversedValueContextNames();
            String postalcode = (String) super.findValueIn("dpostalcode", reversedValueContextNames2, false);
            Arrays.fill(reversedValueContextNames2, null);
            // A time slot matches when the postal code falls inside its from/to range, so the same
            // code is bound twice; the comparison is on the column values as stored.
            super.mandatoryClause = "ORG_ID = ? AND FROM_POSTALCODE <= ? AND TO_POSTALCODE >= ?";
            super.parameters.add(orgId);
            super.parameters.add(postalcode);
            super.parameters.add(postalcode);
            super.selectingFieldNames = new String[]{"recKey", "timeslotId", "dlyDate", "dlyDesc", "timeframe", "fromPostalcode", "toPostalcode"};
            // This is the only branch that sets a default order: by delivery date, then by time
            // slot id.
            super.defaultOrderItems = new OrderItem[]{new OrderItem("dlyDate"), new OrderItem("timeslotId")};
        } else if ("SOMAS".equals(epbLovId)) {

            // TRNINACTIVEDOC equal to N limits the list to status E; any other value, including
            // null, also allows status F.
            String trninactivdocSetting = BusinessUtility.getAppSetting(this.findApplicationHome(), "TRNINACTIVEDOC");
            String srcLocId = (String) findValue("srcLocId");

            StringBuilder sb = new StringBuilder();
            // Customer, currency, tax code and tax flag must all match the values of the current
            // record.
            sb.append("ORG_ID = ? AND CUST_ID = ? AND CURR_ID = ? AND TAX_ID = ? AND TAX_FLG = ?");
            if ("N".equals(trninactivdocSetting)) {
                sb.append(" AND STATUS_FLG = 'E'");
            } else {
                sb.append(" AND STATUS_FLG IN ('E', 'F')");
            }
            // The location condition and its parameter are added only for a non-empty srcLocId,
            // and the parameter goes last, matching the last placeholder.
            if (srcLocId != null && srcLocId.length() != 0) {
                sb.append(" AND LOC_ID = ?");
            }
            super.mandatoryClause = sb.toString();

            // These values are read with findValue from the record, not from the application home
            // context used by other branches.
            super.parameters.add(findValue("orgId"));
            super.parameters.add(findValue("custId"));
            super.parameters.add(findValue("currId"));
            super.parameters.add(findValue("taxId"));
            super.parameters.add(findValue("taxFlg"));
            if (srcLocId != null && srcLocId.length() != 0) {
                super.parameters.add(srcLocId);
            }

            super.selectingFieldNames = new String[]{"docId", "docDate",
                "locId", "empId", "custRef", "ourRef", "saletypeId", "vslId", "marking", "remark"};

        } else if ("QUOTMAS".equals(epbLovId)) {

            // Quotation headers use exactly the same rules as sales-order headers above.
            String trninactivdocSetting = BusinessUtility.getAppSetting(this.findApplicationHome(), "TRNINACTIVEDOC");
            String srcLocId = (String) findValue("srcLocId");
            StringBuilder sb = new StringBuilder();
            sb.append("ORG_ID = ? AND CUST_ID = ? AND CURR_ID = ? AND TAX_ID = ? AND TAX_FLG = ?");
            if ("N".equals(trninactivdocSetting)) {
                sb.append(" AND STATUS_FLG = 'E'");
            } else {
                sb.append(" AND STATUS_FLG IN ('E', 'F')");
            }
            if (srcLocId != null && srcLocId.length() != 0) {
                sb.append(" AND LOC_ID = ?");
            }
            super.mandatoryClause = sb.toString();

            super.parameters.add(findValue("orgId"));
            super.parameters.add(findValue("custId"));
            super.parameters.add(findValue("currId"));
            super.parameters.add(findValue("taxId"));
            super.parameters.add(findValue("taxFlg"));
            if (srcLocId != null && srcLocId.length() != 0) {
                super.parameters.add(srcLocId);
            }

            super.selectingFieldNames = new String[]{"docId", "docDate",
                "locId", "empId", "custRef", "ourRef", "saletypeId", "vslId", "marking", "remark"};

        } else if ("POMAS".equals(epbLovId)) {

            // Purchase orders match on supplier instead of customer, with the same status and
            // location rules.
            String trninactivdocSetting = BusinessUtility.getAppSetting(this.findApplicationHome(), "TRNINACTIVEDOC");
            String srcLocId = (String) findValue("srcLocId");
            StringBuilder sb = new StringBuilder();
            sb.append("ORG_ID = ? AND SUPP_ID = ? AND CURR_ID = ? AND TAX_ID = ? AND TAX_FLG = ?");
            if ("N".equals(trninactivdocSetting)) {
                sb.append(" AND STATUS_FLG = 'E'");
            } else {
                sb.append(" AND STATUS_FLG IN ('E', 'F')");
            }
            if (srcLocId != null && srcLocId.length() != 0) {
                sb.append(" AND LOC_ID = ?");
            }
            super.mandatoryClause = sb.toString();

            super.parameters.add(findValue("orgId"));
            super.parameters.add(findValue("suppId"));
            super.parameters.add(findValue("currId"));
            super.parameters.add(findValue("taxId"));
            super.parameters.add(findValue("taxFlg"));
            if (srcLocId != null && srcLocId.length() != 0) {
                super.parameters.add(srcLocId);
            }

            super.selectingFieldNames = new String[]{"docId", "docDate",
                "locId", "empId", "suppRef", "ourRef", "purtypeId", "vslId", "marking", "remark"};

        } else if ("INVTRNRMAS".equals(epbLovId)
                || "INVTRNPMAS".equals(epbLovId)) {

            String trninactivdocSetting = BusinessUtility.getAppSetting(this.findApplicationHome(), "TRNINACTIVEDOC");
            String srcLocId = (String) findValue("srcLocId");
            StringBuilder sb = new StringBuilder();
            sb.append("ORG_ID = ? AND STORE_ID1 = ? AND STORE_ID2 = ?");
            if ("N".equals(trninactivdocSetting)) {
                sb.append(" AND STATUS_FLG = 'E'");
            } else {
                sb.append(" AND STATUS_FLG IN ('E', 'F')");
            }
            if (srcLocId != null && srcLocId.length() != 0) {
                sb.append(" AND LOC_ID = ?");
            }
            super.mandatoryClause = sb.toString();

            super.parameters.add(findValue("orgId"));
            super.parameters.add(findValue("storeId1"));
            super.parameters.add(findValue("storeId2"));
            if (srcLocId != null && srcLocId.length() != 0) {
                super.parameters.add(srcLocId);
            }

            super.selectingFieldNames = new String[]{"docId", "docDate",
                "locId", "storeId1", "storeId2", "ourRef", "vslId", "marking", "remark"};

        } else if ("TRNFROMOINVMAS".equals(epbLovId)) {

            // Organisation, location, date and tax code are all taken from the current record.
            String docOrgId = (String) findValue("orgId");
            String docLocId = (String) findValue("locId");
            Date docDate = (Date) findValue("docDate");
            String taxId = (String) findValue("taxId");

            StringBuilder sb = new StringBuilder();
            // Rows with no location apply to every location; the LAST_NO test keeps only number
            // ranges whose last issued number is not yet prefix followed by the stop number.
            sb.append("ORG_ID = ? AND (LOC_ID IS NULL OR LOC_ID = '' OR LOC_ID = ? ) AND STATUS_FLG = 'A' AND ")
                    .append("(LAST_NO IS NULL OR OINV_PREFIX||STOP_NO != LAST_NO)");
            super.parameters.add(docOrgId);
            super.parameters.add(docLocId);

            // The date window is added only when a document date exists, binding the same
            // formatted date twice for the from and to bounds.
            if (docDate != null) {
                SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                String docDateString = yyyyMMddSimpleDateFormat.format(docDate);
                sb.append(" AND TO_CHAR(DATE_FROM, 'yyyy/MM/dd') <= ?")
                        .append(" AND TO_CHAR(DATE_TO, 'yyyy/MM/dd') >= ?");
                super.parameters.add(docDateString);
                super.parameters.add(docDateString);
            }

            if (taxId != null && taxId.length() != 0) {
                // The tax condition accepts any tax code sharing the document tax code's
                // TAX_INDEX; with a date and a tax code present the branch binds 2 + 2 + 3 = 7
                // values.
                sb.append(" AND TAX_ID IN (SELECT TAX_ID FROM EP_TAX WHERE ORG_ID = ?")
                        .append(" AND TAX_INDEX = (SELECT TAX_INDEX FROM EP_TAX WHERE ORG_ID = ?")
                        .append(" AND TAX_ID = ?))");
                super.parameters.add(docOrgId);
                super.parameters.add(docOrgId);
                super.parameters.add(taxId);
            }
            // The clause is stored only after every optional part has been appended.
            super.mandatoryClause = sb.toString();

            super.selectingFieldNames = new String[]{
                "recKey",
                "oinvNo",
                "oinvPrefix",
                "lastNo",
                "noLen",
                "startNo",
                "stopNo",
                "taxId",
                "ypFrom",
                "ypTo",
                "remark",
                "locContFlg",
                "orgId",
                "locId"};
        } else if ("STOREMASPSTOREEXCEPTION_OL".equals(epbLovId)) {

            String stkId = (String) findValue("stkId");
            String procureId = (String) findValue("procureId");

            StringBuilder sb = new StringBuilder();
            // Stores must belong to the procurement's store list and also appear in the exception
            // buffer for this stock item; NVL maps a null buffer store to 'X' before the
            // comparison.
            sb.append("ORG_ID = ? AND STORE_ID IN (SELECT STORE_ID FROM PROSTOREMAS_STORE WHERE PROCURE_ID = ? AND ORG_ID = ?) AND "
                    + "STORE_ID IN (SELECT NVL(STORE_ID, 'X') FROM PROSTORE_EXCEPTION_BUF WHERE STK_ID = ? AND ORG_ID = ?)");
            super.mandatoryClause = sb.toString();

            // Five values follow the placeholder order: organisation, procurement id,
            // organisation, stock id, organisation.
            super.parameters.add((Object) orgId);
            super.parameters.add((Object) procureId);
            super.parameters.add((Object) orgId);
            super.parameters.add((Object) stkId);
            super.parameters.add((Object) orgId);

            super.selectingFieldNames = new String[]{
                "storeId",
                "name"
            };
        }

        // Set after the chain, so it applies to every id, including one that matched no branch.
        super.local = Boolean.FALSE;
    }

    /**
     * The block is handed straight to the base class; all query settings are filled later by
     * initialize.
     */
    public OnlineLOV(Block block) {
        super(block);
    }
}
