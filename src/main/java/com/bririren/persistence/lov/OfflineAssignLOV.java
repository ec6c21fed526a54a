/*
 * Configures an offline list-of-values lookup: the LOV id read from the LOV value context picks a
 * mandatory SQL filter, its positional parameters and the bean fields to select. This class sets
 * those three inherited fields only in initialize(), and the constructor just hands the block to
 * the superclass. Filter values come from the screen's value contexts, the application home,
 * application settings, or a local read of a header row (POS_MC_MAS, SALEPB_MAS or PURPB_MAS,
 * SHOP_TASK) that supplies the organisation. In every branch, each "?" in the clause is matched by
 * one parameters.add, in the same order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosMcMas;
import com.bririren.pst.entity.ShopTask;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;

/**
 * One buffering LOV thread serves many assignment lookups, told apart only by the LOV id string,
 * so adding a lookup means adding one more else-if branch to initialize().
 */
public class OfflineAssignLOV extends LOVDatabaseBufferingThread {

    private static final String EMPTY = "";
    private static final String YES = "Y";
    private static final String NO = "N";

    /**
     * Value id under which the screen publishes the currently selected bean; the three GORDER
     * branches read recKey and an attribute id from it.
     */
    private static final String VALUE_ID_SELECTED_BEAN = "selectedBean";

    /**
     * Fills mandatoryClause, parameters and selectingFieldNames for the LOV id found in the LOV
     * context. If the id matches no branch, none of the three is touched here, so the superclass
     * values stay as they were. Each branch appends to parameters in exactly the order its "?"
     * placeholders appear, and the selecting field names list the bean properties the lookup
     * returns.
     */
    @Override
    void initialize() {
        // Fetched for every id, although only the POSSHOPEMPASSIGN branch reads its location and
        // organisation to look up application settings.
        final ApplicationHome applicationHome = super.findApplicationHome();

        final String epbLovId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
        if ("EPRPTCUSTASSIGN".equals(epbLovId)) {
            final Object appCode = super.findValue("appCode");
            final Object rptCode = super.findValue("rptCode");
            // Placeholders bind as appCode, rptCode, then the organisation from the application
            // home; reordering the adds would bind values to the wrong columns.
            super.mandatoryClause = "APP_CODE = ? AND RPT_CODE = ? AND ORG_ID = ?";
            super.parameters.add(appCode);
            super.parameters.add(rptCode);
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"custId", "name", "nameLang", "noofcopy", "rptCode", "rptName", "orgId", "appCode"};
        } else if ("EPRPTLOCASSIGN".equals(epbLovId)) {
            final Object appCode = super.findValue("appCode");
            final Object rptCode = super.findValue("rptCode");
            super.mandatoryClause = "APP_CODE = ? AND RPT_CODE = ? AND ORG_ID = ?";
            super.parameters.add(appCode);
            super.parameters.add(rptCode);
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"locId", "name", "locName", "noofcopy", "rptCode", "rptName", "orgId", "appCode"};
        } else if ("LOCASSIGN".equals(epbLovId)) {
            final String userId = (String) super.findValueIn("userId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            // Admin users see every location of the organisation; other users are limited by a
            // subquery to locations linked to their user id in EP_USER_LOC, which adds a second
            // parameter.
            if (BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID = ?";
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            } else {
                super.mandatoryClause = "ORG_ID = ? AND LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC WHERE USER_ID = ?)";
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
                super.parameters.add(userId);
            }
            super.selectingFieldNames = new String[]{"locId", "name"};
        } else if ("LOCFORCAMASSIGN".equals(epbLovId)) {
            // The key lookups must run before the array is blanked by Arrays.fill below, since
            // findValueIn is given this same array.
            final String[] reversedContextNames = super.getReversedValueContextNames();
            final BigInteger mainRecKey = (BigInteger) super.findValueIn("mainRecKey", reversedContextNames, false);
            final BigDecimal recKey = (BigDecimal) super.findValueIn("recKey", reversedContextNames, false);
            Arrays.fill(reversedContextNames, null);
            // mainRecKey wins when present; otherwise recKey is narrowed with toBigInteger, which
            // drops any fraction, so a recKey of 1005.00 gives key 1005.
            final BigInteger key = mainRecKey == null ? recKey.toBigInteger() : mainRecKey;
            final List<Object> beans = LocalPersistence.getResultList(PosMcMas.class, "SELECT * FROM POS_MC_MAS WHERE REC_KEY = ?", new Object[]{key});
            final String orgId;
            if (beans == null || beans.isEmpty()) {
                orgId = (String) super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            } else {
                // Only the first row is read; REC_KEY is the match column, so at most one header
                // is expected.
                orgId = ((PosMcMas) beans.get(0)).getOrgId();
            }
            // The list is cleared only when it is non-null.
            if (beans != null) {
                beans.clear();
            }
            // With no organisation found, the clause is set to the empty string and no parameter
            // is added, so no organisation filter is placed on the lookup.
            if (orgId == null || orgId.length() == 0) {
                super.mandatoryClause = EMPTY;
            } else {
                super.mandatoryClause = "ORG_ID = ?";
                super.parameters.add(orgId);
            }
            super.selectingFieldNames = new String[]{"locId", "name"};
        } else if ("LOCFORPBASSIGN".equals(epbLovId)) {
            final String[] reversedContextNames = super.getReversedValueContextNames();
            final BigInteger mainRecKey = (BigInteger) super.findValueIn("mainRecKey", reversedContextNames, false);
            final BigDecimal recKey = (BigDecimal) super.findValueIn("recKey", reversedContextNames, false);
            Arrays.fill(reversedContextNames, null);
            final BigInteger key = mainRecKey == null ? recKey.toBigInteger() : mainRecKey;
            // The record key is tried as a SALEPB_MAS header first; only when that gives null or
            // an empty organisation is the same key tried against PURPB_MAS.
            String orgId = (String) BusinessUtility.findValueWithRecKey("SALEPB_MAS", "ORG_ID", key == null ? null : new BigDecimal(key));
            if (orgId == null || orgId.length() == 0) {
                orgId = (String) BusinessUtility.findValueWithRecKey("PURPB_MAS", "ORG_ID", key == null ? null : new BigDecimal(key));
            }
            if (orgId == null || orgId.length() == 0) {
                super.mandatoryClause = EMPTY;
            } else {
                super.mandatoryClause = "ORG_ID = ?";
                super.parameters.add(orgId);
            }
            super.selectingFieldNames = new String[]{"locId", "name"};
        } else if ("LOCFORUSERASSIGN".equals(epbLovId)) {
            final Object userId = super.findValue("userId");
            // Filters by the user id taken from the screen, and keeps only locations whose EP_LOC
            // status flag is 'A'.
            super.mandatoryClause = "USER_ID = ? AND LOC_ID IN (SELECT LOC_ID FROM EP_LOC WHERE STATUS_FLG = 'A')";
            super.parameters.add(userId);
            super.selectingFieldNames = new String[]{"locId", "name", "locName", "orgId", "loginFlg"};
        } else if ("POSDISCMASASSIGN".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"recKey", "discId", "discName", "orgId"};
        } else if ("POSPAYMETHODASSIGN".equals(epbLovId)) {
            final String[] reversedContextNames = super.getReversedValueContextNames();
            // Unlike most branches, the organisation here comes from the screen's value contexts
            // rather than the application home, while the shop id comes from findValue.
            final String orgId = (String) super.findValueIn("orgId", reversedContextNames, false);
            final Object shopId = super.findValue("shopId");
            super.mandatoryClause = "SHOP_ID = ? AND ORG_ID = ?";
            super.parameters.add(shopId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"pmId", "name", "sortNum", "bankAccId", "remark", "mallFlg", "selfCheckout", "cashierCheckout"};
        } else if ("POSSHOPEMPASSIGN".equals(epbLovId)) {
            final Object shopId = super.findValue("shopId");
            super.mandatoryClause = "SHOP_ID = ?";
            super.parameters.add(shopId);
            // Both settings are read for the application-home location and organisation. Worked
            // case: STATUSA "Y" and STATUSC "Y" append " AND EMP_ID IN (SELECT EMP_ID FROM EP_EMP
            // WHERE STATUS_FLG IN ('A','I'))"; STATUSC alone gives IN ('I'); with neither equal to
            // "Y", no employee-status filter is appended.
            final String statusASetting = BusinessUtility.getAppSetting("EMP", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            final String statusCSetting = BusinessUtility.getAppSetting("EMP", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            if (YES.equals(statusASetting) || YES.equals(statusCSetting)) {
                super.mandatoryClause += " AND EMP_ID IN (SELECT EMP_ID FROM EP_EMP WHERE STATUS_FLG IN (";
                String saleItemStatusString = EMPTY;
                if (YES.equals(statusASetting)) {
                    saleItemStatusString = "'A'";
                }
                if (YES.equals(statusCSetting)) {
                    // The comma is added only when 'A' is already in the list, so a lone 'I' never
                    // gets a leading comma.
                    saleItemStatusString = saleItemStatusString.equals(EMPTY) ? "'I'" : saleItemStatusString + ",'I'";
                }
                super.mandatoryClause += saleItemStatusString + "))";
            }
            super.selectingFieldNames = new String[]{"empId", "empName", "suppervisorFlg", "approveCode"};
        } else if ("POSSHOPSUPP2ASSIGN".equals(epbLovId)) {
            final Object suppId = super.findValue("suppId");
            // Both supplier and organisation come from the screen values; the application home is
            // not consulted here.
            final Object orgId = super.findValue("orgId");
            super.mandatoryClause = "SUPP_ID = ? AND ORG_ID = ?";
            super.parameters.add(suppId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"shopId", "shopName", "orgId", "repWeek1Flg", "repWeek2Flg", "repWeek3Flg", "repWeek4Flg", "repWeek5Flg", "repWeek6Flg", "repWeek7Flg"};
        } else if ("POSSHOPSUPPASSIGN".equals(epbLovId)) {
            final Object shopId = super.findValue("shopId");
            super.mandatoryClause = "SHOP_ID = ?";
            super.parameters.add(shopId);
            super.selectingFieldNames = new String[]{"suppId", "suppName", "orgId", "repWeek1Flg", "repWeek2Flg", "repWeek3Flg", "repWeek4Flg", "repWeek5Flg", "repWeek6Flg", "repWeek7Flg"};
        } else if ("POSSHOPVIEWCAMASSIGN".equals(epbLovId)) {
            final String[] reversedContextNames = super.getReversedValueContextNames();
            final BigInteger mainRecKey = (BigInteger) super.findValueIn("mainRecKey", reversedContextNames, false);
            final BigDecimal recKey = (BigDecimal) super.findValueIn("recKey", reversedContextNames, false);
            Arrays.fill(reversedContextNames, null);
            final BigInteger key = mainRecKey == null ? recKey.toBigInteger() : mainRecKey;
            final List<Object> beans = LocalPersistence.getResultList(PosMcMas.class, "SELECT * FROM POS_MC_MAS WHERE REC_KEY = ?", new Object[]{key});
            final String orgId;
            if (beans == null || beans.isEmpty()) {
                orgId = (String) super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            } else {
                orgId = ((PosMcMas) beans.get(0)).getOrgId();
            }
            if (beans != null) {
                beans.clear();
            }
            // Same rule as the LOCFORCAMASSIGN branch; isEmpty and length() == 0 agree for a
            // non-null string.
            if (orgId == null || orgId.isEmpty()) {
                super.mandatoryClause = EMPTY;
            } else {
                super.mandatoryClause = "ORG_ID = ?";
                super.parameters.add(orgId);
            }
            super.selectingFieldNames = new String[]{"shopId", "shopName", "shoptypeId", "shoptypeName", "cat1Id", "cat1Name", "cat2Id", "cat2Name", "cat3Id", "cat3Name"};
        } else if ("STKATTR1ASSIGN".equals(epbLovId)) {
            final Object stkId = super.findValue("stkId");
            super.mandatoryClause = "STK_ID = ?";
            super.parameters.add(stkId);
            super.selectingFieldNames = new String[]{"stkattr1", "name", "sortNum", "stkattr1Ref1", "stkattr1Ref2", "stkattr1Ref3", "stkattr1Ref4", "stkattr1RefFlg1", "stkattr1RefFlg2", "stkattr1RefFlg3", "stkattr1RefFlg4", "stkattr1Ref5", "stkattr1Ref6", "stkattr1Ref7", "stkattr1Ref8", "stkattr1Ref9", "stkattr1Ref10", "stkattr1Ref11", "stkattr1Ref12"};
        } else if ("STKATTR2ASSIGN".equals(epbLovId)) {
            final Object stkId = super.findValue("stkId");
            super.mandatoryClause = "STK_ID = ?";
            super.parameters.add(stkId);
            super.selectingFieldNames = new String[]{"stkattr2", "name", "sortNum", "stkattr2Ref1", "stkattr2Ref2", "stkattr2Ref3", "stkattr2Ref4", "stkattr2RefFlg1", "stkattr2RefFlg2", "stkattr2RefFlg3", "stkattr2RefFlg4", "stkattr2Ref5", "stkattr2Ref6", "stkattr2Ref7", "stkattr2Ref8", "stkattr2Ref9", "stkattr2Ref10", "stkattr2Ref11", "stkattr2Ref12"};
        } else if ("STKATTR1GORDERASSIGN".equals(epbLovId)) {
            // The selected bean may lack either property, or be null; any throwable from reading
            // them is treated as both values missing.
            final Object bean = super.findValue(VALUE_ID_SELECTED_BEAN);
            BigDecimal recKey;
            String stkattr1Id;
            try {
                recKey = (BigDecimal) PropertyUtils.getProperty(bean, "recKey");
                stkattr1Id = BeanUtils.getProperty(bean, "stkattr1Id");
            } catch (Throwable throwable) {
                recKey = null;
                stkattr1Id = null;
            }
            // A row is only looked up when recKey is present and not negative
            // (ZERO.compareTo(recKey) <= 0 means recKey >= 0) and the attribute id is non-blank
            // after trimming. For example, recKey -1 or id "  " fall to the else branch, whose
            // "1=2" can never be true, so the lookup returns no rows.
            if (recKey != null && BigDecimal.ZERO.compareTo(recKey) <= 0 && stkattr1Id != null && !stkattr1Id.trim().isEmpty()) {
                super.mandatoryClause = "STKATTR1_ID = ?";
                super.parameters.add(stkattr1Id);
            } else {
                super.mandatoryClause = "1=2";
            }
            super.selectingFieldNames = new String[]{"stkattr1", "name", "sortNum"};
        } else if ("STKATTR2GORDERASSIGN".equals(epbLovId)) {
            final Object bean = super.findValue(VALUE_ID_SELECTED_BEAN);
            BigDecimal recKey;
            String stkattr2Id;
            try {
                recKey = (BigDecimal) PropertyUtils.getProperty(bean, "recKey");
                stkattr2Id = BeanUtils.getProperty(bean, "stkattr2Id");
            } catch (Throwable throwable) {
                recKey = null;
                stkattr2Id = null;
            }
            // Same test as the STKATTR1GORDERASSIGN branch, applied to stkattr2Id.
            if (recKey != null && BigDecimal.ZERO.compareTo(recKey) <= 0 && stkattr2Id != null && !stkattr2Id.trim().isEmpty()) {
                super.mandatoryClause = "STKATTR2_ID = ?";
                super.parameters.add(stkattr2Id);
            } else {
                super.mandatoryClause = "1=2";
            }
            super.selectingFieldNames = new String[]{"stkattr2", "name", "sortNum"};
        } else if ("STKATTR3GORDERASSIGN".equals(epbLovId)) {
            final Object bean = super.findValue(VALUE_ID_SELECTED_BEAN);
            BigDecimal recKey;
            String stkattr3Id;
            try {
                recKey = (BigDecimal) PropertyUtils.getProperty(bean, "recKey");
                stkattr3Id = BeanUtils.getProperty(bean, "stkattr3Id");
            } catch (Throwable throwable) {
                recKey = null;
                stkattr3Id = null;
            }
            // Same test again, applied to stkattr3Id; any failed check yields the always-false
            // "1=2" clause.
            if (recKey != null && BigDecimal.ZERO.compareTo(recKey) <= 0 && stkattr3Id != null && !stkattr3Id.trim().isEmpty()) {
                super.mandatoryClause = "STKATTR3_ID = ?";
                super.parameters.add(stkattr3Id);
            } else {
                super.mandatoryClause = "1=2";
            }
            super.selectingFieldNames = new String[]{"stkattr3", "name", "sortNum"};
        } else if ("STKCAT8LOCASSIGN".equals(epbLovId)) {
            final Object cat8Id = super.findValue("cat8Id");
            super.mandatoryClause = "CAT8_ID = ?";
            super.parameters.add(cat8Id);
            super.selectingFieldNames = new String[]{"locId", "name", "orgId", "remark"};
        } else if ("STOREMASINVMOVEORGASSIGN".equals(epbLovId)) {
            final Object storeId = super.findValue("storeId");
            // The screen's organisation is used when non-empty; otherwise the application-home
            // organisation fills in. A null or empty value falls back.
            String orgId = (String) super.findValue("orgId");
            if (orgId == null || orgId.length() == 0) {
                orgId = (String) super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            }
            // A store's move records with no INVMOVE_ORG_ID are listed for any organisation; the
            // others must match orgId.
            super.mandatoryClause = "STORE_ID = ? AND (INVMOVE_ORG_ID IS NULL OR INVMOVE_ORG_ID = ?)";
            super.parameters.add(storeId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"invmoveId", "name", "moveFlg", "orgId"};
        } else if ("SHOPTASKASSIGNVIEW".equals(epbLovId)) {
            final Object taskId = super.findValue("taskId");
            // The task's own organisation is read from its first SHOP_TASK row and used as an
            // extra filter. With no row, orgId stays null and only the task id filters.
            final List<Object> beans = LocalPersistence.getResultList(ShopTask.class, "SELECT * FROM SHOP_TASK WHERE TASK_ID = ?", new Object[]{taskId});
            final String orgId;
            if (beans == null || beans.isEmpty()) {
                orgId = null;
            } else {
                orgId = ((ShopTask) beans.get(0)).getOrgId();
            }
            // The list is cleared only when it is non-null.
            if (beans != null) {
                beans.clear();
            }
            // Only null is tested here, so an empty organisation from the task row still adds
            // "ORG_ID = ?" with that empty value.
            if (orgId == null) {
                super.mandatoryClause = "TASK_ID = ?";
                super.parameters.add(taskId);
            } else {
                super.mandatoryClause = "TASK_ID = ? AND ORG_ID = ?";
                super.parameters.add(taskId);
                super.parameters.add(orgId);
            }
            super.selectingFieldNames = new String[]{"shopId", "shopName", "userId", "actionTime", "repWeek1Flg", "repWeek2Flg", "repWeek3Flg", "repWeek4Flg", "repWeek5Flg", "repWeek6Flg", "repWeek7Flg", "orgId"};
        }

    }

    /**
     * Passes the block to the superclass; the filter fields are filled later, when initialize()
     * runs.
     */
    public OfflineAssignLOV(Block block) {
        super(block);
    }
}
