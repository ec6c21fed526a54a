/*
 * Builds the extra SQL WHERE text that narrows a list-of-values lookup to the rows a user may pick
 * for the current organisation. getValidatorAdditionalClause tests the lookup id against groups of
 * LOVBeanMarks ids in a fixed order and returns from the first match. getCurrentOrgId supplies the
 * organisation, preferring a non-blank orgId on the bean over the session's, and escapeLiteral
 * doubles quotes and backslashes in values read from beans. Status lists and user-control
 * conditions come from application settings read through BusinessUtility, and category
 * restrictions come from UserAccessControl. Apart from the constants at the end, no state is kept
 * between calls.
 */
package com.bririren.persistence.utl;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LOVBean;
import com.bririren.persistence.lov.LOVBeanMarks;

import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * All members are static and every field is final, so callers use getValidatorAdditionalClause
 * directly. The two private helpers serve only that method. The constants at the end hold setting
 * values, application codes and the bean property name that the branches share.
 */
public class EpbValidatorUtl {

    /**
     * Builds the extra WHERE fragment that restricts a list-of-values lookup to rows valid for the
     * current organisation, user and settings. Branches are tested top to bottom and the first
     * matching lovId returns, so a lovId listed in an earlier group is never handled by a later
     * branch written for it. The method is synchronized on the class, so all concurrent callers
     * run one at a time, including their setting and admin lookups. Any Throwable is logged and
     * turns into a clause that matches no rows, so the lookup returns an empty list rather than
     * failing.
     */
    public static synchronized String getValidatorAdditionalClause(ApplicationHome applicationHome, LOVBean lovBean, Object currentBean) {
        // Every branch sits inside this try. A null lovBean, a failed settings read or a
        // reflection error in any branch therefore reaches the catch at the end and does not
        // propagate to the caller.
        try {
            // An id that matches none of the groups or single-id tests passes every negated check
            // further down and reaches the end of the single-id chain. It then comes back as
            // EMPTY, which means no extra filter is applied to that lookup.
            String lovId = lovBean.getLovId();
            // EMPTY is the starting value. Branches that append to additionalClause, such as
            // CSACCMASNOCONT and CSACCMAS2, rely on this, so their result is just the clause they
            // built.
            String additionalClause = EMPTY;
            /* ORG_ID or ALL */
            if (LOVBeanMarks.ARAPSEGMAS().getLovId().equals(lovId) ||
                LOVBeanMarks.ASSETCAT().getLovId().equals(lovId) ||
                LOVBeanMarks.ASSETCAT1().getLovId().equals(lovId) ||
                LOVBeanMarks.ASSETCAT2().getLovId().equals(lovId) ||
                LOVBeanMarks.ASSETCAT3().getLovId().equals(lovId) ||
                LOVBeanMarks.ASSETLOC().getLovId().equals(lovId) ||
                LOVBeanMarks.BULLETINTYPE().getLovId().equals(lovId) ||
                LOVBeanMarks.CASHFLOW().getLovId().equals(lovId) ||
                LOVBeanMarks.GLANAID10().getLovId().equals(lovId) ||
                LOVBeanMarks.CLAIMTYPE().getLovId().equals(lovId) ||
                LOVBeanMarks.CRMACTIVITY().getLovId().equals(lovId) ||
                LOVBeanMarks.CRMCOMPETITOR().getLovId().equals(lovId) ||
                LOVBeanMarks.CRMINDUSTRY().getLovId().equals(lovId) ||
                LOVBeanMarks.CRMLEADCLOSE().getLovId().equals(lovId) ||
                LOVBeanMarks.CRMLEADRATING().getLovId().equals(lovId) ||
                LOVBeanMarks.CRMLEADSOURCE().getLovId().equals(lovId) ||
                LOVBeanMarks.CRMLEADSTAGE().getLovId().equals(lovId) ||
                LOVBeanMarks.CRMLEADSOURCE().getLovId().equals(lovId) ||
                LOVBeanMarks.CRMOPPCLOSE().getLovId().equals(lovId) ||
                LOVBeanMarks.CRMOPPSTAGE().getLovId().equals(lovId) ||
                LOVBeanMarks.CRMOPPTYPE().getLovId().equals(lovId) ||
                LOVBeanMarks.CRMOWNERSHIP().getLovId().equals(lovId) ||
                LOVBeanMarks.CRMSALESTEAM().getLovId().equals(lovId) ||
                LOVBeanMarks.CRMSUBJECT().getLovId().equals(lovId) ||
                LOVBeanMarks.CRMTITLE().getLovId().equals(lovId) ||
                LOVBeanMarks.CSRACTIVITY().getLovId().equals(lovId) ||
                LOVBeanMarks.CSRCLAIM().getLovId().equals(lovId) ||
                LOVBeanMarks.CSRCLOSE().getLovId().equals(lovId) ||
                LOVBeanMarks.CSRCOLLECTION().getLovId().equals(lovId) ||
                LOVBeanMarks.CSRRATE().getLovId().equals(lovId) ||
                LOVBeanMarks.CSRRETURN().getLovId().equals(lovId) ||
                LOVBeanMarks.CSRTYPE().getLovId().equals(lovId) ||
                LOVBeanMarks.CSRCHKLIST().getLovId().equals(lovId) ||
                LOVBeanMarks.CUSTOMERGROUP().getLovId().equals(lovId) ||
                LOVBeanMarks.DASHBOARDSUBJECT().getLovId().equals(lovId) ||
                LOVBeanMarks.DLYCODE().getLovId().equals(lovId) ||
                LOVBeanMarks.DLYTYPE().getLovId().equals(lovId) ||
                LOVBeanMarks.ECSPEC().getLovId().equals(lovId) ||
                LOVBeanMarks.EDUCATION().getLovId().equals(lovId) ||
                LOVBeanMarks.EPUSER().getLovId().equals(lovId) ||
                LOVBeanMarks.USER().getLovId().equals(lovId) ||
                LOVBeanMarks.INCOME().getLovId().equals(lovId) ||
                LOVBeanMarks.JOBTYPE().getLovId().equals(lovId) ||
                LOVBeanMarks.KITMAS().getLovId().equals(lovId) ||
                LOVBeanMarks.INGREDIENT().getLovId().equals(lovId) ||
                LOVBeanMarks.MARRIAGE().getLovId().equals(lovId) ||
                LOVBeanMarks.MATERRMAS().getLovId().equals(lovId) ||
                LOVBeanMarks.MATINTYPE().getLovId().equals(lovId) ||
                LOVBeanMarks.MATOUTTYPE().getLovId().equals(lovId) ||
                LOVBeanMarks.MENUCAT().getLovId().equals(lovId) ||
                LOVBeanMarks.MLLOC().getLovId().equals(lovId) ||
                LOVBeanMarks.NOTETYPE().getLovId().equals(lovId) ||
                LOVBeanMarks.NPOUTTYPE().getLovId().equals(lovId) ||
                LOVBeanMarks.NRINTYPE().getLovId().equals(lovId) ||
                LOVBeanMarks.OCCUPATION().getLovId().equals(lovId) ||
                LOVBeanMarks.OOPTMAS().getLovId().equals(lovId) ||
                LOVBeanMarks.OPROMAS().getLovId().equals(lovId) ||
                LOVBeanMarks.OROUTEMAS().getLovId().equals(lovId) ||
                LOVBeanMarks.PAYTYPE().getLovId().equals(lovId) ||
                LOVBeanMarks.PICKTYPE().getLovId().equals(lovId) ||
                LOVBeanMarks.PPTYPE().getLovId().equals(lovId) ||
                LOVBeanMarks.PRODMAS().getLovId().equals(lovId) ||
                LOVBeanMarks.PROFESSION().getLovId().equals(lovId) ||
                LOVBeanMarks.REPLACETYPE().getLovId().equals(lovId) ||
                LOVBeanMarks.SALESCAT1().getLovId().equals(lovId) ||
                LOVBeanMarks.SALESCAT1CROSSORG().getLovId().equals(lovId) ||
                LOVBeanMarks.SALESCAT2().getLovId().equals(lovId) ||
                LOVBeanMarks.SALESCAT2CROSSORG().getLovId().equals(lovId) ||
                LOVBeanMarks.SALESCAT3().getLovId().equals(lovId) ||
                LOVBeanMarks.SALESCAT3CROSSORG().getLovId().equals(lovId) ||
                LOVBeanMarks.SAMPLETYPE().getLovId().equals(lovId) ||
                LOVBeanMarks.SAMPLETYPECROSSORG().getLovId().equals(lovId) ||
                LOVBeanMarks.SOURCE().getLovId().equals(lovId) ||
                LOVBeanMarks.STORECAT1().getLovId().equals(lovId) ||
                LOVBeanMarks.STORECAT1ORG().getLovId().equals(lovId) ||
                LOVBeanMarks.STORECAT2().getLovId().equals(lovId) ||
                LOVBeanMarks.STORECAT2ORG().getLovId().equals(lovId) ||
                LOVBeanMarks.STORECAT3().getLovId().equals(lovId) ||
                LOVBeanMarks.STORECAT3ORG().getLovId().equals(lovId) ||
                LOVBeanMarks.STORECAT4().getLovId().equals(lovId) ||
                LOVBeanMarks.STORECAT4ORG().getLovId().equals(lovId) ||
                LOVBeanMarks.STORECAT5().getLovId().equals(lovId) ||
                LOVBeanMarks.STORECAT5ORG().getLovId().equals(lovId) ||
                LOVBeanMarks.STORECAT6().getLovId().equals(lovId) ||
                LOVBeanMarks.STORECAT6ORG().getLovId().equals(lovId) ||
                LOVBeanMarks.STORECAT7().getLovId().equals(lovId) ||
                LOVBeanMarks.STORECAT7ORG().getLovId().equals(lovId) ||
                LOVBeanMarks.STORECAT8().getLovId().equals(lovId) ||
                LOVBeanMarks.STORECAT8ORG().getLovId().equals(lovId) ||
                LOVBeanMarks.STORETYPE().getLovId().equals(lovId) ||
                LOVBeanMarks.STORETYPEORG().getLovId().equals(lovId) ||
                LOVBeanMarks.TRADE().getLovId().equals(lovId) ||
                LOVBeanMarks.TRANSPORT().getLovId().equals(lovId) ||
                LOVBeanMarks.VIPSELF1().getLovId().equals(lovId) ||
                LOVBeanMarks.VIPSELF2().getLovId().equals(lovId) ||
                LOVBeanMarks.VIPSELF3().getLovId().equals(lovId) ||
                LOVBeanMarks.VIPSELF4().getLovId().equals(lovId) ||
                LOVBeanMarks.VIPSELF5().getLovId().equals(lovId) ||
                LOVBeanMarks.VIPSELF6().getLovId().equals(lovId) ||
                LOVBeanMarks.VIPSELF7().getLovId().equals(lovId) ||
                LOVBeanMarks.VIPSELF8().getLovId().equals(lovId) ||
                LOVBeanMarks.VOUDESCMAS().getLovId().equals(lovId) ||
                LOVBeanMarks.WFEVENT().getLovId().equals(lovId) ||
                LOVBeanMarks.WFFUNC().getLovId().equals(lovId) ||
                LOVBeanMarks.WFMAS().getLovId().equals(lovId) ||
                LOVBeanMarks.WFNODE().getLovId().equals(lovId) ||
                LOVBeanMarks.WFNODEGROUP().getLovId().equals(lovId) ||
                LOVBeanMarks.WFTASK().getLovId().equals(lovId) ||
                LOVBeanMarks.WFTEAM().getLovId().equals(lovId) ||
                LOVBeanMarks.WFTYPE().getLovId().equals(lovId) ||
                LOVBeanMarks.WOTYPE().getLovId().equals(lovId) ||
                LOVBeanMarks.ZONE().getLovId().equals(lovId) ||
                LOVBeanMarks.POSTMPITEMSKU().getLovId().equals(lovId) ||
                LOVBeanMarks.SKUMAS().getLovId().equals(lovId) ||
                LOVBeanMarks.POSSHOPORG().getLovId().equals(lovId) ||
                LOVBeanMarks.POSSHOP().getLovId().equals(lovId) ||
                LOVBeanMarks.POSMCCODE().getLovId().equals(lovId) ||
                LOVBeanMarks.CSACCMASDRCRTYPE().getLovId().equals(lovId)) {

                // This is the shared-or-own-organisation pattern. Rows with a NULL or empty ORG_ID
                // are visible to every organisation, and other rows only to the current one. For
                // example, with org "01" the result is (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID =
                // '01').
                String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                // Like every other result of this method, the text starts without WHERE or a
                // leading AND, so the caller has to join it to its own condition text.
                StringBuilder sb = new StringBuilder();
                // The three alternatives share one bracket. A term that a later group appends with
                // AND then applies to the whole organisation test, not only to its last OR
                // alternative, which would let NULL-org rows bypass it.
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(currOrgId).append("')");
                // This group reads no setting, admin flag or bean property other than orgId, so
                // two users in the same organisation always get identical text.
                return sb.toString();
            }
            /* STATUS_FLG and ORG_ID */
            if (LOVBeanMarks.FOLDERGRP().getLovId().equals(lovId) ||
                LOVBeanMarks.FOLDERMASEDIT().getLovId().equals(lovId) ||
                LOVBeanMarks.POSCLASS().getLovId().equals(lovId) ||
                LOVBeanMarks.BANKLOANMAS().getLovId().equals(lovId) ||
                LOVBeanMarks.TIMESALE().getLovId().equals(lovId) ||
                LOVBeanMarks.WEIGHINGSCALEMAS().getLovId().equals(lovId) ||
                LOVBeanMarks.ECCAT().getLovId().equals(lovId)||
                LOVBeanMarks.EC3RDCAT().getLovId().equals(lovId)||
                LOVBeanMarks.ECSUBCAT().getLovId().equals(lovId)||
                LOVBeanMarks.POSSHOPACTIVE().getLovId().equals(lovId)||
                 LOVBeanMarks.EMPORG().getLovId().equals(lovId)||
                LOVBeanMarks.DEPTORG().getLovId().equals(lovId)) {
                // This is the same organisation rule as the first group, plus an active-only
                // restriction on STATUS_FLG.
                String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(currOrgId).append("')");
                // STATUS_FLG is appended outside the bracket. With org '01' the result is (ORG_ID
                // IS NULL OR ORG_ID = '' OR ORG_ID = '01') AND STATUS_FLG = 'A', so a shared row
                // also needs status 'A' to appear.
                sb.append(" AND STATUS_FLG = 'A'");
                return sb.toString();
            }
            /* NON-CHARGEABLE ITEM CAT. (TYPE) */
            if (LOVBeanMarks.NONSTKSTKCAT1().getLovId().equals(lovId) ||
                LOVBeanMarks.NONSTKSTKCAT2().getLovId().equals(lovId) ||
                LOVBeanMarks.NONSTKSTKCAT3().getLovId().equals(lovId) ||
                LOVBeanMarks.NONSTKSTKCAT4().getLovId().equals(lovId) ||
                LOVBeanMarks.NONSTKSTKCAT5().getLovId().equals(lovId) ||
                LOVBeanMarks.NONSTKSTKCAT6().getLovId().equals(lovId) ||
                LOVBeanMarks.NONSTKSTKCAT7().getLovId().equals(lovId) ||
                LOVBeanMarks.NONSTKSTKCAT8().getLovId().equals(lovId) ||
                LOVBeanMarks.NONSTKSTKBRAND().getLovId().equals(lovId)){

                // This branch is for non-chargeable category lookups. TYPE 'A' or 'N' rows are
                // offered, while the chargeable branches below use 'A' or 'S'. The per-user
                // category restriction is added only when the matching setting is "Y" and the user
                // is not an admin.
                String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                // userId is used twice: as the key for the admin test and as the literal compared
                // with the expanded USER_ID column in the membership subquery.
                String userId = applicationHome.getUserId();
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(currOrgId).append("')");
                // TYPE is tested outside the organisation bracket, so every row must pass both.
                // With org '01' and user control off, the result is (ORG_ID IS NULL OR ORG_ID = ''
                // OR ORG_ID = '01') AND TYPE IN ('A', 'N').
                sb.append(" AND TYPE IN ('A', 'N')");

                // appCode and setId are chosen in parallel for the same lovId. For example,
                // NONSTKSTKCAT3 reads setting USERCAT3CONT under application STKCAT3. Both chains
                // must stay in the same order.
                String appCode = LOVBeanMarks.NONSTKSTKCAT1().getLovId().equals(lovId)?"STKCAT1":
                                LOVBeanMarks.NONSTKSTKCAT2().getLovId().equals(lovId)?"STKCAT2":
                                LOVBeanMarks.NONSTKSTKCAT3().getLovId().equals(lovId)?"STKCAT3":
                                LOVBeanMarks.NONSTKSTKCAT4().getLovId().equals(lovId)?"STKCAT4":
                                LOVBeanMarks.NONSTKSTKCAT5().getLovId().equals(lovId)?"STKCAT5":
                                LOVBeanMarks.NONSTKSTKCAT6().getLovId().equals(lovId)?"STKCAT6":
                                LOVBeanMarks.NONSTKSTKCAT7().getLovId().equals(lovId)?"STKCAT7":
                                LOVBeanMarks.NONSTKSTKCAT8().getLovId().equals(lovId)?"STKCAT8":
                                LOVBeanMarks.NONSTKSTKBRAND().getLovId().equals(lovId)?"STKBRAND":"";
                // These application and setting pairs are the same keys that the chargeable
                // STKSTKCAT1 to STKSTKCAT8 and STKSTKBRAND branches read further down. One stored
                // setting therefore switches user control on or off for both the chargeable and
                // the non-chargeable lookup of a category.
                String setId = LOVBeanMarks.NONSTKSTKCAT1().getLovId().equals(lovId)?"USERCAT1CONT":
                                LOVBeanMarks.NONSTKSTKCAT2().getLovId().equals(lovId)?"USERCAT2CONT":
                                LOVBeanMarks.NONSTKSTKCAT3().getLovId().equals(lovId)?"USERCAT3CONT":
                                LOVBeanMarks.NONSTKSTKCAT4().getLovId().equals(lovId)?"USERCAT4CONT":
                                LOVBeanMarks.NONSTKSTKCAT5().getLovId().equals(lovId)?"USERCAT5CONT":
                                LOVBeanMarks.NONSTKSTKCAT6().getLovId().equals(lovId)?"USERCAT6CONT":
                                LOVBeanMarks.NONSTKSTKCAT7().getLovId().equals(lovId)?"USERCAT7CONT":
                                LOVBeanMarks.NONSTKSTKCAT8().getLovId().equals(lovId)?"USERCAT8CONT":
                                LOVBeanMarks.NONSTKSTKBRAND().getLovId().equals(lovId)?"USERBRANDCONT":"";

                // Only the exact value "Y" switches on user control. A null, "N" or any other
                // value leaves the list open to the whole organisation.
                String usercatcontsetting =BusinessUtility.getAppSetting(appCode, applicationHome.getLocId(), applicationHome.getOrgId(), setId);
                // isAdmin runs only when the setting is "Y", because && stops at the first false
                // operand. When the setting is off, admins and other users receive the same text.
                if ("Y".equals(usercatcontsetting) && !BusinessUtility.isAdmin(userId)) {

                    // Row visibility rule: a category with no rows in its _USER table is open to
                    // everyone. Otherwise the user must appear in it, either directly or through a
                    // group. In the inner join, a USER_ID that matches a group id is replaced by
                    // each member's id from EP_USER_GROUP_DTL.
                    String sql = LOVBeanMarks.NONSTKSTKCAT1().getLovId().equals(lovId)?
                                    " AND (NOT EXISTS (SELECT 1 FROM STKCAT1_USER WHERE CAT1_ID = STKCAT1.CAT1_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT1_ID FROM STKCAT1_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT1_ID = STKCAT1.CAT1_ID AND USER_ID = '"
                                    :LOVBeanMarks.NONSTKSTKCAT2().getLovId().equals(lovId)?
                                    " AND (NOT EXISTS (SELECT 1 FROM STKCAT2_USER WHERE CAT2_ID = STKCAT2.CAT2_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT2_ID FROM STKCAT2_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT2_ID = STKCAT2.CAT2_ID AND USER_ID = '"
                                    :LOVBeanMarks.NONSTKSTKCAT3().getLovId().equals(lovId)?
                                    " AND (NOT EXISTS (SELECT 1 FROM STKCAT3_USER WHERE CAT3_ID = STKCAT3.CAT3_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT3_ID FROM STKCAT3_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT3_ID = STKCAT3.CAT3_ID AND USER_ID = '"
                                    :LOVBeanMarks.NONSTKSTKCAT4().getLovId().equals(lovId)?
                                    " AND (NOT EXISTS (SELECT 1 FROM STKCAT4_USER WHERE CAT4_ID = STKCAT4.CAT4_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT4_ID FROM STKCAT4_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT4_ID = STKCAT4.CAT4_ID AND USER_ID = '"
                                    :LOVBeanMarks.NONSTKSTKCAT5().getLovId().equals(lovId)?
                                    " AND (NOT EXISTS (SELECT 1 FROM STKCAT5_USER WHERE CAT5_ID = STKCAT5.CAT5_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT5_ID FROM STKCAT5_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT5_ID = STKCAT5.CAT5_ID AND USER_ID = '"
                                    :LOVBeanMarks.NONSTKSTKCAT6().getLovId().equals(lovId)?
                                    " AND (NOT EXISTS (SELECT 1 FROM STKCAT6_USER WHERE CAT6_ID = STKCAT6.CAT6_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT6_ID FROM STKCAT6_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT6_ID = STKCAT6.CAT6_ID AND USER_ID = '"
                                    :LOVBeanMarks.NONSTKSTKCAT7().getLovId().equals(lovId)?
                                    " AND (NOT EXISTS (SELECT 1 FROM STKCAT7_USER WHERE CAT7_ID = STKCAT7.CAT7_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT7_ID FROM STKCAT7_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT7_ID = STKCAT7.CAT7_ID AND USER_ID = '"
                                    :LOVBeanMarks.NONSTKSTKCAT8().getLovId().equals(lovId)?
                                    " AND (NOT EXISTS (SELECT 1 FROM STKCAT8_USER WHERE CAT8_ID = STKCAT8.CAT8_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT8_ID FROM STKCAT8_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT8_ID = STKCAT8.CAT8_ID AND USER_ID = '"
                                    :LOVBeanMarks.NONSTKSTKBRAND().getLovId().equals(lovId)?
                                    "AND (NOT EXISTS (SELECT 1 FROM STKBRAND_USER WHERE BRAND_ID = STKBRAND.BRAND_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.BRAND_ID FROM STKBRAND_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE BRAND_ID = STKBRAND.BRAND_ID AND USER_ID = '"
                                    :"";

                    // The fragment ends with an open quote. The user id is inserted there, and
                    // "'))" closes the literal, the EXISTS and the outer OR group. Changing the
                    // bracket count here breaks every category case at once.
                    if(sql != null && sql.length() != 0){
                        sb.append(sql).append(userId).append("'))");
                    }

                }
                // With the setting off, or for an admin, the returned text is just the
                // organisation bracket and the TYPE test, and no join against EP_USER_GROUP_DTL is
                // added.
                return sb.toString();
            }
            /* CHARGEABLE ITEM CAT. (TYPE) */
            if (LOVBeanMarks.STKSTKCAT1().getLovId().equals(lovId)){
                // Each chargeable category has its own branch with its application and setting ids
                // written out. A change to the chargeable rule has to be repeated in all nine
                // branches, STKSTKCAT1 to STKSTKCAT8 and STKSTKBRAND.
                String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                String userId = applicationHome.getUserId();
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(currOrgId).append("')");
                // Chargeable lookups accept TYPE 'A' or 'S', and non-chargeable ones accept 'A' or
                // 'N'. A row of type 'A' therefore appears in both the chargeable and the
                // non-chargeable list of the same category.
                sb.append(" AND TYPE IN ('A', 'S')");
                String usercat1contsetting =BusinessUtility.getAppSetting("STKCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT1CONT");
                // The visibility condition is appended after the TYPE test with AND. A category
                // must be of the right type and organisation before the user assignment is even
                // considered.
                if ("Y".equals(usercat1contsetting) && !BusinessUtility.isAdmin(userId)) {
                    // The same visibility rule as the non-chargeable branch applies here.
                    // Categories with no rows in STKCAT1_USER stay visible; otherwise the user or
                    // one of the user's groups must be listed.
                    sb.append(" AND (NOT EXISTS (SELECT 1 FROM STKCAT1_USER WHERE CAT1_ID = STKCAT1.CAT1_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT1_ID FROM STKCAT1_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT1_ID = STKCAT1.CAT1_ID AND USER_ID = '")
                        .append(userId).append("'))");
                }
                // The text always begins with the organisation bracket and the TYPE test. The
                // optional user-control part always comes last, so anything a caller appends
                // follows it.
                return sb.toString();
            }
            // This repeats the STKCAT1 logic for category 2, using STKCAT2_USER and setting
            // USERCAT2CONT.
            if (LOVBeanMarks.STKSTKCAT2().getLovId().equals(lovId)){
                String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                String userId = applicationHome.getUserId();
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(currOrgId).append("')");
                sb.append(" AND TYPE IN ('A', 'S')");

                String usercat2contsetting =BusinessUtility.getAppSetting("STKCAT2", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT2CONT");
                if ("Y".equals(usercat2contsetting) && !BusinessUtility.isAdmin(userId)) {
                    // For example, if STKCAT2_USER lists category 'K1' only for user 'u1', 'K1' is
                    // hidden from user 'u2'. A category 'K2' with no STKCAT2_USER rows stays
                    // visible to both users.
                    sb.append(" AND (NOT EXISTS (SELECT 1 FROM STKCAT2_USER WHERE CAT2_ID = STKCAT2.CAT2_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT2_ID FROM STKCAT2_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT2_ID = STKCAT2.CAT2_ID AND USER_ID = '")
                        .append(userId).append("'))");
                }

                // With the setting off, the text is the organisation bracket plus TYPE IN ('A',
                // 'S'). That is also exactly what an admin receives when the setting is on.
                return sb.toString();
            }
            // This repeats the STKCAT1 logic for category 3, using STKCAT3_USER and setting
            // USERCAT3CONT.
            if (LOVBeanMarks.STKSTKCAT3().getLovId().equals(lovId)){
                String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                String userId = applicationHome.getUserId();
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(currOrgId).append("')");
                sb.append(" AND TYPE IN ('A', 'S')");
                String usercat3contsetting =BusinessUtility.getAppSetting("STKCAT3", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT3CONT");
                if ("Y".equals(usercat3contsetting) && !BusinessUtility.isAdmin(userId)) {
                    // Group example: STKCAT3_USER lists group 'G1' for category 'K', and
                    // EP_USER_GROUP_DTL gives G1 the member 'u3'. The join turns that row into
                    // USER_ID 'u3', so u3 sees 'K' without being listed directly. Once the group
                    // has members, the group id itself no longer appears in Z.
                    sb.append(" AND (NOT EXISTS (SELECT 1 FROM STKCAT3_USER WHERE CAT3_ID = STKCAT3.CAT3_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT3_ID FROM STKCAT3_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT3_ID = STKCAT3.CAT3_ID AND USER_ID = '")
                        .append(userId).append("'))");
                }

                return sb.toString();
            }
            // This repeats the STKCAT1 logic for category 4, using STKCAT4_USER and setting
            // USERCAT4CONT.
            if (LOVBeanMarks.STKSTKCAT4().getLovId().equals(lovId)){
                String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                String userId = applicationHome.getUserId();
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(currOrgId).append("')");
                sb.append(" AND TYPE IN ('A', 'S')");
                String usercat4contsetting =BusinessUtility.getAppSetting("STKCAT4", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT4CONT");
                if ("Y".equals(usercat4contsetting) && !BusinessUtility.isAdmin(userId)) {
                    // A user listed directly keeps access because the LEFT JOIN finds no group row
                    // for a plain user id. Y.USER_ID is then null, and the CASE falls back to
                    // X.USER_ID, the listed user.
                    sb.append(" AND (NOT EXISTS (SELECT 1 FROM STKCAT4_USER WHERE CAT4_ID = STKCAT4.CAT4_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT4_ID FROM STKCAT4_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT4_ID = STKCAT4.CAT4_ID AND USER_ID = '")
                        .append(userId).append("'))");
                }

                return sb.toString();
            }
            // This repeats the STKCAT1 logic for category 5, using STKCAT5_USER and setting
            // USERCAT5CONT.
            if (LOVBeanMarks.STKSTKCAT5().getLovId().equals(lovId)){
                String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                String userId = applicationHome.getUserId();
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(currOrgId).append("')");
                sb.append(" AND TYPE IN ('A', 'S')");
                String usercat5contsetting =BusinessUtility.getAppSetting("STKCAT5", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT5CONT");
                if ("Y".equals(usercat5contsetting) && !BusinessUtility.isAdmin(userId)) {
                    // STKCAT5.CAT5_ID refers to the row of the lookup's own query. This text only
                    // fits a query whose FROM names STKCAT5 as a table or alias; the Z alias keeps
                    // the inner columns apart from it.
                    sb.append(" AND (NOT EXISTS (SELECT 1 FROM STKCAT5_USER WHERE CAT5_ID = STKCAT5.CAT5_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT5_ID FROM STKCAT5_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT5_ID = STKCAT5.CAT5_ID AND USER_ID = '")
                        .append(userId).append("'))");
                }

                return sb.toString();
            }
            // This repeats the STKCAT1 logic for category 6, using STKCAT6_USER and setting
            // USERCAT6CONT.
            if (LOVBeanMarks.STKSTKCAT6().getLovId().equals(lovId)){
                String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                String userId = applicationHome.getUserId();
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(currOrgId).append("')");
                sb.append(" AND TYPE IN ('A', 'S')");
                String usercat6contsetting =BusinessUtility.getAppSetting("STKCAT6", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT6CONT");
                if ("Y".equals(usercat6contsetting) && !BusinessUtility.isAdmin(userId)) {
                    // A group with no members in EP_USER_GROUP_DTL is kept as it is by the LEFT
                    // JOIN. Its group id stays in USER_ID and only matches a current user whose id
                    // is literally that same text.
                    sb.append(" AND (NOT EXISTS (SELECT 1 FROM STKCAT6_USER WHERE CAT6_ID = STKCAT6.CAT6_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT6_ID FROM STKCAT6_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT6_ID = STKCAT6.CAT6_ID AND USER_ID = '")
                        .append(userId).append("'))");
                }

                return sb.toString();
            }
            // This repeats the STKCAT1 logic for category 7, using STKCAT7_USER and setting
            // USERCAT7CONT.
            if (LOVBeanMarks.STKSTKCAT7().getLovId().equals(lovId)){
                String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                String userId = applicationHome.getUserId();
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(currOrgId).append("')");
                sb.append(" AND TYPE IN ('A', 'S')");
                String usercat7contsetting =BusinessUtility.getAppSetting("STKCAT7", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT7CONT");
                if ("Y".equals(usercat7contsetting) && !BusinessUtility.isAdmin(userId)) {
                    // If a user is listed both directly and through a group, Z holds two matching
                    // rows. EXISTS needs only one, so the duplicate has no effect on which
                    // categories are offered.
                    sb.append(" AND (NOT EXISTS (SELECT 1 FROM STKCAT7_USER WHERE CAT7_ID = STKCAT7.CAT7_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT7_ID FROM STKCAT7_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT7_ID = STKCAT7.CAT7_ID AND USER_ID = '")
                        .append(userId).append("'))");
                }

                return sb.toString();
            }
            // This repeats the STKCAT1 logic for category 8, using STKCAT8_USER and setting
            // USERCAT8CONT.
            if (LOVBeanMarks.STKSTKCAT8().getLovId().equals(lovId)){
                String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                String userId = applicationHome.getUserId();
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(currOrgId).append("')");
                sb.append(" AND TYPE IN ('A', 'S')");
                String usercat8contsetting =BusinessUtility.getAppSetting("STKCAT8", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT8CONT");
                if ("Y".equals(usercat8contsetting) && !BusinessUtility.isAdmin(userId)) {
                    // For an admin, or when USERCAT8CONT is anything other than "Y", the whole NOT
                    // EXISTS / EXISTS block is left out. The category-8 list is then filtered by
                    // organisation and type alone.
                    sb.append(" AND (NOT EXISTS (SELECT 1 FROM STKCAT8_USER WHERE CAT8_ID = STKCAT8.CAT8_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT8_ID FROM STKCAT8_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT8_ID = STKCAT8.CAT8_ID AND USER_ID = '")
                        .append(userId).append("'))");
                }

                return sb.toString();
            }
            // For brands, the key column is BRAND_ID and the setting id is USERBRANDCONT under
            // STKBRAND.
            if (LOVBeanMarks.STKSTKBRAND().getLovId().equals(lovId)){
                String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                String userId = applicationHome.getUserId();
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(currOrgId).append("')");
                sb.append(" AND TYPE IN ('A', 'S')");
                String userbrandcontsetting =BusinessUtility.getAppSetting("STKBRAND", applicationHome.getLocId(), applicationHome.getOrgId(), "USERBRANDCONT");
                if ("Y".equals(userbrandcontsetting) && !BusinessUtility.isAdmin(userId)) {
                    // The correlation here uses STKBRAND.BRAND_ID, so the lookup's outer query
                    // must name STKBRAND. Group expansion through EP_USER_GROUP_DTL works exactly
                    // as in the category branches.
                    sb.append(" AND (NOT EXISTS (SELECT 1 FROM STKBRAND_USER WHERE BRAND_ID = STKBRAND.BRAND_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.BRAND_ID FROM STKBRAND_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE BRAND_ID = STKBRAND.BRAND_ID AND USER_ID = '")
                        .append(userId).append("'))");
                }

                return sb.toString();
            }

            /* ORG_ID */
            if (LOVBeanMarks.CURR().getLovId().equals(lovId)) {
                // Currencies use a strict organisation match, so rows with a NULL or empty ORG_ID
                // are not offered.
                String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                StringBuilder sb = new StringBuilder();
                // With org '01' the clause is just ORG_ID = '01'. It needs no bracket because it
                // is a single condition and nothing else is appended.
                sb.append("ORG_ID = '").append(currOrgId).append("'");
                return sb.toString();
            }
            /* SYS_FLG and MOVE_FLG */
            if (LOVBeanMarks.INVMOVE().getLovId().equals(lovId) ||
                LOVBeanMarks.INVMOVEALL().getLovId().equals(lovId) ||
                LOVBeanMarks.INVMOVEALLORG().getLovId().equals(lovId) ||
                LOVBeanMarks.INVMOVEORG().getLovId().equals(lovId) ||
                LOVBeanMarks.INVMOVEIN().getLovId().equals(lovId) ||
                LOVBeanMarks.INVMOVEOUT().getLovId().equals(lovId) ||
                LOVBeanMarks.INVMOVEINEDIT().getLovId().equals(lovId) ||
                LOVBeanMarks.INVMOVEOUTEDIT().getLovId().equals(lovId)) {

                // All inventory-movement lookups share the organisation rule. INVMOVEALL and
                // INVMOVEALLORG add nothing beyond it, so system movements stay visible to them.
                String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(currOrgId).append("')");

                // SYS_FLG = 'N' hides system movements. MOVE_FLG then narrows the list to 'I' (in)
                // or 'O' (out) for the directional lookups.
                if (LOVBeanMarks.INVMOVE().getLovId().equals(lovId) || LOVBeanMarks.INVMOVEORG().getLovId().equals(lovId)) {
                    // INVMOVE and INVMOVEORG hide system movements but leave the direction open,
                    // so both 'I' and 'O' movements are offered.
                    sb.append(" AND SYS_FLG = 'N'");
                } else if (LOVBeanMarks.INVMOVEIN().getLovId().equals(lovId)) {
                    // Example for INVMOVEIN with org '01': (ORG_ID IS NULL OR ORG_ID = '' OR
                    // ORG_ID = '01') AND SYS_FLG = 'N' AND MOVE_FLG = 'I'.
                    sb.append(" AND SYS_FLG = 'N' AND MOVE_FLG = 'I'");
                } else if (LOVBeanMarks.INVMOVEOUT().getLovId().equals(lovId)) {
                    sb.append(" AND SYS_FLG = 'N' AND MOVE_FLG = 'O'");
                } else if (LOVBeanMarks.INVMOVEINEDIT().getLovId().equals(lovId)) {
                    // For the edit lookups, admins see every movement of the direction. Other
                    // users see movements with USERCONT_FLG = 'N', or those where they are listed
                    // in INVMOVE_USER.
                    String userId = applicationHome.getUserId();
                    // Admins skip the USERCONT_FLG test only. They still get the SYS_FLG and
                    // MOVE_FLG restrictions, so even admins never see system movements here.
                    if (BusinessUtility.isAdmin(userId)) {
                        sb.append(" AND SYS_FLG = 'N' AND MOVE_FLG = 'I'");
                    } else {
                        // For user 'u1' the tail reads AND (USERCONT_FLG = 'N' OR EXISTS (...
                        // INVMOVE_USER ... AND USER_ID = 'u1')). There is no group expansion, so
                        // only a direct INVMOVE_USER row grants access to a controlled movement.
                        sb.append(" AND SYS_FLG = 'N' AND MOVE_FLG = 'I' AND (USERCONT_FLG = 'N' OR EXISTS (SELECT 1 FROM INVMOVE_USER WHERE INVMOVE_ID = INVMOVE.INVMOVE_ID AND USER_ID = '").append(userId).append("'))");
                    }
                } else if (LOVBeanMarks.INVMOVEOUTEDIT().getLovId().equals(lovId)) {
                    String userId = applicationHome.getUserId();
                    if (BusinessUtility.isAdmin(userId)) {
                        sb.append(" AND SYS_FLG = 'N' AND MOVE_FLG = 'O'");
                    } else {
                        // This mirrors the inbound case with MOVE_FLG = 'O'. The EXISTS is
                        // correlated to INVMOVE.INVMOVE_ID, so the outer query must name INVMOVE.
                        sb.append(" AND SYS_FLG = 'N' AND MOVE_FLG = 'O' AND (USERCONT_FLG = 'N' OR EXISTS (SELECT 1 FROM INVMOVE_USER WHERE INVMOVE_ID = INVMOVE.INVMOVE_ID AND USER_ID = '").append(userId).append("'))");
                    }
                }
                // Every arm of the inner chain appends to the same builder. The result is
                // therefore the organisation bracket followed by at most one of the five suffixes.
                return sb.toString();
            }
            /* ORG_ID or ALL and STATUS_FLG = A*/
            if (LOVBeanMarks.DEPT().getLovId().equals(lovId) ||
                LOVBeanMarks.DEPTANDREFDEPT().getLovId().equals(lovId) ||
                LOVBeanMarks.DEPTEDIT().getLovId().equals(lovId)) {
                // DEPT itself has no status filter. DEPTANDREFDEPT and DEPTEDIT add active-only.
                String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                StringBuilder sb = new StringBuilder();
                // The alternatives appear in a different order from the other branches, with
                // ORG_ID = '' first. OR does not depend on order, so the rows matched are the same
                // as under the usual bracket.
                sb.append("(ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = '").append(currOrgId).append("')");
                // For DEPTEDIT with org '01', the result is (ORG_ID = '' OR ORG_ID IS NULL OR
                // ORG_ID = '01') AND STATUS_FLG = 'A'. DEPT returns only the bracket.
                if (LOVBeanMarks.DEPTANDREFDEPT().getLovId().equals(lovId) || LOVBeanMarks.DEPTEDIT().getLovId().equals(lovId)) {
                    sb.append(" AND STATUS_FLG = 'A'");
                }
                return sb.toString();
            }
            /* ORG_ID or ALL and STATUS_FLG = A */
            if (LOVBeanMarks.DIVISION().getLovId().equals(lovId)) {
                String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = '").append(currOrgId).append("')");
                // Division has no status-free variant, so every caller of this lookup gets active
                // divisions only, whether shared or belonging to the current organisation.
                sb.append(" AND STATUS_FLG = 'A'");
                return sb.toString();
            }
            /* ALL or Org */
            if (LOVBeanMarks.DLYTIMESLOT().getLovId().equals(lovId) ||
                LOVBeanMarks.DLYTIMESLOTB().getLovId().equals(lovId)) {
                // The two time-slot lookups differ only in TYPE: 'A' for DLYTIMESLOT and 'B' for
                // DLYTIMESLOTB.
                String currOrgId = getCurrentOrgId(applicationHome, currentBean);

                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = '").append(currOrgId).append("')");

                // The outer test admits only these two ids, so exactly one of the two TYPE
                // conditions is always appended.
                if (LOVBeanMarks.DLYTIMESLOT().getLovId().equals(lovId)) {
                    sb.append(" AND TYPE = 'A'");
                } else if (LOVBeanMarks.DLYTIMESLOTB().getLovId().equals(lovId)) {
                    sb.append(" AND TYPE = 'B'");
                }
                return sb.toString();
            }
            /* ALL or ORG_ID */
            if (LOVBeanMarks.ECSKU().getLovId().equals(lovId) ||
                LOVBeanMarks.ECSKUACTIVE().getLovId().equals(lovId) ||
                LOVBeanMarks.ECSKUSTKATTR().getLovId().equals(lovId)) {
                // Only ECSKUACTIVE restricts to active rows. ECSKU and ECSKUSTKATTR return the
                // organisation rule alone.
                String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(currOrgId).append("')");
                // With org '01', ECSKUACTIVE gives (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID =
                // '01') AND STATUS_FLG = 'A'. The other two ids stop at the bracket.
                if(LOVBeanMarks.ECSKUACTIVE().getLovId().equals(lovId)) {
                    sb.append(" AND STATUS_FLG = 'A'");
                }
                return sb.toString();
            }
            /* ORG_ID  */
            if (LOVBeanMarks.ASSETCATEDIT().getLovId().equals(lovId)) {

                // Non-admins are limited to categories assigned to them in ASSET_CAT_USER for the
                // current organisation. This applies only when the ASSETMAS setting CATCONT is
                // "Y". Admins are never restricted.
                String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                String userId = applicationHome.getUserId();
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(currOrgId).append("')");

                // isAdmin is tested first, so admins never trigger the CATCONT settings read.
                if (!BusinessUtility.isAdmin(userId)) {
                    String catSetting = BusinessUtility.getAppSetting("ASSETMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "CATCONT");
                    if ("Y".equals(catSetting)) {
                        // With org '01' and user 'u1', this appends AND CAT_ID IN (SELECT CAT_ID
                        // FROM ASSET_CAT_USER WHERE ORG_ID = '01' AND USER_ID = 'u1'). Unlike the
                        // stock-category rule, no category stays open when it has no assignments.
                        // A non-admin with no rows sees an empty list.
                        sb.append(" AND CAT_ID IN (SELECT CAT_ID FROM ASSET_CAT_USER WHERE ORG_ID = '").append(currOrgId).append("' AND USER_ID = '").append(userId).append("')");
                    }
                }
                return sb.toString();
            }

            /* status_flg = 'A' */
            if (LOVBeanMarks.MLOWNER().getLovId().equals(lovId) ||
                LOVBeanMarks.MLOWNERAGENT().getLovId().equals(lovId) ||
                LOVBeanMarks.MLOWNERSUPP().getLovId().equals(lovId)) {
                // This branch has no organisation filter. MLOWNERAGENT allows owner type 'A' only,
                // MLOWNERSUPP allows 'S' or 'A', and MLOWNER takes every type.
                additionalClause = "STATUS_FLG= 'A' " + (LOVBeanMarks.MLOWNERAGENT().getLovId().equals(lovId) ? "  AND OWNER_TYPE = 'A'" : LOVBeanMarks.MLOWNERSUPP().getLovId().equals(lovId) ? " AND OWNER_TYPE IN ('S', 'A')" : "");
                // Example: MLOWNERSUPP gives STATUS_FLG= 'A'  AND OWNER_TYPE IN ('S', 'A'), and
                // MLOWNER gives STATUS_FLG= 'A' with a trailing space. The extra spaces make no
                // difference to SQL.
                return additionalClause;
            }
            /* ORG_ID or ALL and STATUS_FLG != B */
            if (LOVBeanMarks.PROJMAS().getLovId().equals(lovId) ||
                LOVBeanMarks.PROJMASALL().getLovId().equals(lovId)) {

                // PROJMAS hides STATUS_FLG 'B'. PROJMASALL keeps every status.
                String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                // With org '01', PROJMAS gives (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '01')
                // AND STATUS_FLG != 'B'. In SQL a NULL STATUS_FLG does not satisfy != 'B', so such
                // rows are also left out.
                additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + currOrgId + "') " + (LOVBeanMarks.PROJMAS().getLovId().equals(lovId) ? " AND STATUS_FLG != 'B'" : "");
                return additionalClause;
            }

            /* ORG_ID or ALL and STATUS_FLG = Active */
            if (LOVBeanMarks.PROJNOTE().getLovId().equals(lovId) ||
                LOVBeanMarks.PROJNOTEACTIVE().getLovId().equals(lovId)) {

                // The active variant keeps statuses 'A' and 'B'. The plain variant keeps all of
                // them.
                String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                // IN ('A','B') likewise leaves out rows whose STATUS_FLG is NULL. PROJNOTE returns
                // only the bracket with a trailing space.
                additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + currOrgId + "') " + (LOVBeanMarks.PROJNOTEACTIVE().getLovId().equals(lovId) ? " AND STATUS_FLG IN ('A','B')" : "");
                return additionalClause;
            }
            /* ORG_ID or ALL and STATUS_FLG = Active */
            if (LOVBeanMarks.PROJPROGMAS().getLovId().equals(lovId) ||
                LOVBeanMarks.PROJPROGMASACTIVE().getLovId().equals(lovId)) {

                String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                // PROJPROGMASACTIVE keeps only status 'A', which is narrower than the project-note
                // active variant, which keeps 'B' too.
                additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + currOrgId + "') " + (LOVBeanMarks.PROJPROGMASACTIVE().getLovId().equals(lovId) ? " AND STATUS_FLG = 'A'" : "");
                return additionalClause;
            }
            /* ORG_ID or ALL and STATUS_FLG = Active */
            if (LOVBeanMarks.PROJTESTMAS().getLovId().equals(lovId) ||
                LOVBeanMarks.PROJTESTMASACTIVE().getLovId().equals(lovId)) {

                String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                // This has the same shape as the programme branch: only PROJTESTMASACTIVE gets the
                // status suffix. PROJTESTMAS returns the organisation bracket followed by a space.
                additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + currOrgId + "') " + (LOVBeanMarks.PROJTESTMASACTIVE().getLovId().equals(lovId) ? " AND STATUS_FLG = 'A'" : "");
                return additionalClause;
            }
            /* ORG_ID and user control */
            if (LOVBeanMarks.PURTYPE().getLovId().equals(lovId) ||
                LOVBeanMarks.PURTYPECROSSORG().getLovId().equals(lovId)) {

                // Non-admins see types with USERCONT_FLG = 'N', or those where they are listed in
                // PURTYPE_USER. Admins see every type for the organisation.
                String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(currOrgId).append("') ");

                String userId = applicationHome.getUserId();
                if (!BusinessUtility.isAdmin(userId)) {
                    // For user 'u2' the tail is AND (USERCONT_FLG = 'N' OR EXISTS (SELECT 1 FROM
                    // PURTYPE_USER WHERE PURTYPE_ID = PURTYPE.PURTYPE_ID AND USER_ID = 'u2')). No
                    // setting is read, so each row's USERCONT_FLG alone decides whether the user
                    // list applies to it.
                    sb.append(" AND (USERCONT_FLG = 'N' OR EXISTS (SELECT 1 FROM PURTYPE_USER WHERE PURTYPE_ID = PURTYPE.PURTYPE_ID AND USER_ID = '").append(userId).append("'))");
                }
                return sb.toString();
            }
            /* ORG_ID and user control */
            if (LOVBeanMarks.SALETYPE().getLovId().equals(lovId) ||
                LOVBeanMarks.SALETYPECROSSORG().getLovId().equals(lovId)) {

                // This mirrors the purchase-type rule, using SALETYPE_USER.
                String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(currOrgId).append("') ");

                String userId = applicationHome.getUserId();
                if (!BusinessUtility.isAdmin(userId)) {
                    // As with purchase types, control is decided per row by USERCONT_FLG, not by
                    // an application setting. The subquery is correlated to SALETYPE.SALETYPE_ID,
                    // so the outer query must name SALETYPE.
                    sb.append(" AND (USERCONT_FLG = 'N' OR EXISTS (SELECT 1 FROM SALETYPE_USER WHERE SALETYPE_ID = SALETYPE.SALETYPE_ID AND USER_ID = '").append(userId).append("'))");
                }
                return sb.toString();
            }
            // Supplier-group lookups skip everything below and go to the final else. Customer
            // lookups go to their own else further down. The rest fall into the chain of
            // single-lovId checks.
            if (!LOVBeanMarks.SUPPLIERGROUP().getLovId().equals(lovId) &&
                !LOVBeanMarks.SUPPLIERGROUPORG().getLovId().equals(lovId)) {
                if (!LOVBeanMarks.CUSTOMEREDIT().getLovId().equals(lovId) &&
                    !LOVBeanMarks.CUSTOMEREDITB().getLovId().equals(lovId) &&
                    !LOVBeanMarks.CUSTOMER().getLovId().equals(lovId) &&
                    !LOVBeanMarks.CUSTOMERORG().getLovId().equals(lovId)) {
                    // Each arm of this chain returns its own text, except ACCCUSTSUPP. ACCCUSTSUPP
                    // falls through to the shared return that follows the chain.
                    if (LOVBeanMarks.SUPPLIEREDIT().getLovId().equals(lovId)) {

                        // Supplier edit is strict to the current organisation. From here down, the
                        // STATUSA/B/C settings under SUPPLIER decide which statuses appear.
                        String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                        additionalClause = "ORG_ID = '" + currOrgId + "' ";

                        // All three supplier settings are fetched before any of them is tested, so
                        // every supplier-edit call performs three settings lookups, whatever their
                        // values.
                        String statusASetting = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                        String statusBSetting = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
                        String statusCSetting = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
                        // Only settings equal to "Y" add a status, in the fixed order A, B, C. For
                        // example, A and C on gives STATUS_FLG IN ('A','C'). When none is "Y", no
                        // status filter is added and every status shows.
                        if ("Y".equals(statusASetting) || "Y".equals(statusBSetting) || "Y".equals(statusCSetting)) {
                            additionalClause = additionalClause + " AND STATUS_FLG IN (";
                            String saleItemStatusString = "";
                            if ("Y".equals(statusASetting)) {
                                saleItemStatusString = "'A'";
                            }
                            if ("Y".equals(statusBSetting)) {
                                // With only STATUSB on, saleItemStatusString goes from "" to 'B',
                                // so no leading comma is produced. With A and B on it becomes
                                // 'A','B'.
                                saleItemStatusString = saleItemStatusString == null || "".equals(saleItemStatusString) ? "'B'" : saleItemStatusString + ",'B'";
                            }
                            if ("Y".equals(statusCSetting)) {
                                saleItemStatusString = saleItemStatusString == null || "".equals(saleItemStatusString) ? "'C'" : saleItemStatusString + ",'C'";
                            }
                            // The closing bracket matches the one opened after IN. With only A on
                            // and org '01', the text is ORG_ID = '01'  AND STATUS_FLG IN ('A').
                            additionalClause = additionalClause + saleItemStatusString + ")";
                        }
                        // A supplier category restriction from UserAccessControl is joined with
                        // AND when it is non-empty. additionalClause is never empty at this point,
                        // so the " AND " form is the one used.
                        String uac = UserAccessControl.getSupplierCatClause(applicationHome, SUPPLIER);
                        if (uac != null && !uac.isEmpty()) {
                            additionalClause = additionalClause + (additionalClause != null && additionalClause.length() != 0 ? " AND " + uac : uac);
                        }
                        // The supplier-edit text never contains the shared-organisation
                        // alternatives. Suppliers whose ORG_ID is NULL or empty are therefore not
                        // offered here.
                        return additionalClause;
                    } else if (LOVBeanMarks.CSMASEDIT().getLovId().equals(lovId)) {

                        // This branch mixes customer and supplier accounts. Each side gets its own
                        // STATUS_FLG list keyed by CS_FLG, and the two sides are ORed inside one
                        // bracket.
                        String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                        // This uses a strict organisation match, as supplier edit does. The six
                        // settings read next decide which statuses each kind of account may show.
                        additionalClause = "ORG_ID = '" + currOrgId + "' ";
                        //customer
                        String statusASettingCust = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                        String statusBSettingCust = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
                        String statusCSettingCust = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
                        //supplier//
                        String statusASettingSupp = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                        String statusBSettingSupp = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
                        String statusCSettingSupp = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
                        // The outer bracket opens only if at least one side has a "Y" setting. A
                        // side with no "Y" setting contributes no term, so its rows are excluded
                        // by the remaining OR term.
                        if (("Y".equals(statusASettingCust) || "Y".equals(statusBSettingCust) || "Y".equals(statusCSettingCust)) || ("Y".equals(statusASettingSupp) || "Y".equals(statusBSettingSupp) || "Y".equals(statusCSettingSupp))) {
                            // The bracket opened here is closed once, after both sides have been
                            // considered, so its open and close counts stay equal for any mix of
                            // settings.
                            additionalClause = additionalClause + " AND (";
                            if ("Y".equals(statusASettingCust) || "Y".equals(statusBSettingCust) || "Y".equals(statusCSettingCust)) {
                                additionalClause = additionalClause + " (cs_flg = 'C' AND STATUS_FLG IN (";
                                String saleItemStatusString = "";
                                if ("Y".equals(statusASettingCust)) {
                                    saleItemStatusString = "'A'";
                                }
                                if ("Y".equals(statusBSettingCust)) {
                                    saleItemStatusString = saleItemStatusString == null || "".equals(saleItemStatusString) ? "'B'" : saleItemStatusString + ",'B'";
                                }
                                if ("Y".equals(statusCSettingCust)) {
                                    saleItemStatusString = saleItemStatusString == null || "".equals(saleItemStatusString) ? "'C'" : saleItemStatusString + ",'C'";
                                }
                                // Two closing brackets are written: one ends the IN list and one
                                // ends the customer term that began before cs_flg.
                                additionalClause = additionalClause + saleItemStatusString + "))";
                            }

                            if ("Y".equals(statusASettingSupp) || "Y".equals(statusBSettingSupp) || "Y".equals(statusCSettingSupp)) {
                                // "OR" is written only when the customer term exists. This keeps
                                // the bracket valid when only supplier settings are on.
                                if ("Y".equals(statusASettingCust) || "Y".equals(statusBSettingCust) || "Y".equals(statusCSettingCust)) {
                                    additionalClause = additionalClause + " OR ";

                                }
                                // The supplier term has the same structure as the customer term.
                                // It opens its own bracket so that its CS_FLG and STATUS_FLG tests
                                // stay together inside the OR.
                                additionalClause = additionalClause + "( CS_FLG = 'S' AND STATUS_FLG IN (";
                                String saleItemStatusString = "";
                                if ("Y".equals(statusASettingSupp)) {
                                    saleItemStatusString = "'A'";
                                }
                                if ("Y".equals(statusBSettingSupp)) {
                                    saleItemStatusString = saleItemStatusString == null || "".equals(saleItemStatusString) ? "'B'" : saleItemStatusString + ",'B'";
                                }
                                if ("Y".equals(statusCSettingSupp)) {
                                    saleItemStatusString = saleItemStatusString == null || "".equals(saleItemStatusString) ? "'C'" : saleItemStatusString + ",'C'";
                                }
                                additionalClause = additionalClause + saleItemStatusString + "))";

                            }
                            // Example with customer A only and supplier B and C, org '01': ORG_ID
                            // = '01'  AND ( (cs_flg = 'C' AND STATUS_FLG IN ('A')) OR ( CS_FLG =
                            // 'S' AND STATUS_FLG IN ('B','C'))).
                            additionalClause = additionalClause + ")";
                        }


                        // When all six settings are off, only the organisation match is returned,
                        // and accounts of both kinds with any status are offered.
                        return additionalClause;
                    } else if (!LOVBeanMarks.CSMAS2().getLovId().equals(lovId) && !LOVBeanMarks.CSMAS().getLovId().equals(lovId)) {
                        // CSMAS and CSMAS2 skip this chain and go to the else that can narrow the
                        // result by the bean's account type.
                        if (LOVBeanMarks.ACCMASEDIT().getLovId().equals(lovId)) {

                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            // Account edit requires ACCINDEX 'D', as well as the STATUS list built
                            // from the ACCMAS settings. The list follows the same A, B, C order
                            // rule as the supplier branch.
                            additionalClause = "ORG_ID ='" + currOrgId + "' AND ACCINDEX = 'D' ";

                            String statusASetting = BusinessUtility.getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                            String statusBSetting = BusinessUtility.getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
                            String statusCSetting = BusinessUtility.getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
                            if ("Y".equals(statusASetting) || "Y".equals(statusBSetting) || "Y".equals(statusCSetting)) {
                                additionalClause = additionalClause + " AND STATUS_FLG IN (";
                                String saleItemStatusString = "";
                                if ("Y".equals(statusASetting)) {
                                    saleItemStatusString = "'A'";
                                }
                                if ("Y".equals(statusBSetting)) {
                                    saleItemStatusString = saleItemStatusString == null || "".equals(saleItemStatusString) ? "'B'" : saleItemStatusString + ",'B'";
                                }
                                if ("Y".equals(statusCSetting)) {
                                    saleItemStatusString = saleItemStatusString == null || "".equals(saleItemStatusString) ? "'C'" : saleItemStatusString + ",'C'";
                                }
                                // Example with STATUSA and STATUSC on and org '01': ORG_ID ='01'
                                // AND ACCINDEX = 'D'  AND STATUS_FLG IN ('A','C').
                                additionalClause = additionalClause + saleItemStatusString + ")";
                            }

                            // With no ACCMAS status setting equal to "Y", the result keeps only
                            // the organisation and ACCINDEX 'D' tests, so every status is offered.
                            return additionalClause;
                        } else if (LOVBeanMarks.ACCMASCONTEDIT().getLovId().equals(lovId)) {
                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            // Here the status list comes ready-made from BusinessUtility and is
                            // inserted verbatim. An empty or null result drops the status filter.
                            String statusClause = BusinessUtility.getAccmasStatus(applicationHome);
                            if (statusClause!=null && !statusClause.isEmpty()) {
                                // CTL_ACC_FLG = 'Y' keeps only control accounts. statusClause goes
                                // between the IN brackets unchanged, so it must already be a
                                // comma-separated list of quoted values.
                                additionalClause = "ORG_ID = '" + currOrgId + "' AND CTL_ACC_FLG = 'Y' AND STATUS_FLG IN (" + statusClause + ")";
                            } else {
                                // Without a status list, control accounts of every status are
                                // offered. The trailing space has no effect on SQL.
                                additionalClause = "ORG_ID = '" + currOrgId + "' AND CTL_ACC_FLG = 'Y' ";
                            }
                            return additionalClause;
                        }else if (LOVBeanMarks.EMPEDIT().getLovId().equals(lovId)) {
                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            // EMP STATUSC maps to status 'I', not 'C', and there is no STATUSB.
                            // For example, both on gives STATUS_FLG IN ('A','I').
                            additionalClause = "(ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = '" + currOrgId + "')";
                           // EMP has only two status switches, so there is no middle value between
                           // 'A' and 'I' as in the three-way lists of the other branches.
                           String statusASetting = BusinessUtility.getAppSetting("EMP", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                           String statusCSetting = BusinessUtility.getAppSetting("EMP", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
                            if ("Y".equals(statusASetting) || "Y".equals(statusCSetting)) {
                                additionalClause = additionalClause + " AND STATUS_FLG IN (";
                                String saleItemStatusString = "";
                                if ("Y".equals(statusASetting)) {
                                    saleItemStatusString = "'A'";
                                }
                                if ("Y".equals(statusCSetting)) {
                                    // With only STATUSC on, the list is just 'I'. With neither on,
                                    // no STATUS_FLG test is added and employees of every status
                                    // appear.
                                    saleItemStatusString = saleItemStatusString == null || "".equals(saleItemStatusString) ? "'I'" : saleItemStatusString + ",'I'";
                                }
                                additionalClause = additionalClause + saleItemStatusString + ")";
                            }

                            return additionalClause;
                        }  else if (LOVBeanMarks.SUPPLIER().getLovId().equals(lovId)) {
                            // Plain supplier lookup: strict organisation match plus the supplier
                            // category restriction, if one exists.
                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            additionalClause = "ORG_ID = '" + currOrgId + "'";
                            // Unlike supplier edit, the AND is added here without an emptiness
                            // test, since additionalClause was just set to a non-empty
                            // organisation match.
                            String uac = UserAccessControl.getSupplierCatClause(applicationHome, SUPPLIER);
                            if (uac != null && !uac.isEmpty()) {
                                additionalClause = additionalClause + " AND " + uac;
                            }
                            // With org '01' and an empty category clause, the result is simply
                            // ORG_ID = '01'.
                            return additionalClause;
                        }  else if (LOVBeanMarks.CUSTSUPPEMPEDIT().getLovId().equals(lovId)) {
                            // EMP//

                                  String statusASetIdEmp = BusinessUtility.getAppSetting("EMP", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                                   String statusCSetIdEmp = BusinessUtility.getAppSetting("EMP", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");

                                // In this branch a missing setting counts as "Y", so only an
                                // explicit "N" hides a status. This is unlike the branches above,
                                // where only "Y" adds one.
                                statusASetIdEmp = statusASetIdEmp == null ? YES : statusASetIdEmp;
                                statusCSetIdEmp = statusCSetIdEmp == null ? YES : statusCSetIdEmp;

                                String empStatusString = EMPTY;
                                // If both are an explicit "N", the employee list stays empty, and
                                // the E term below then carries no status test. Switching both off
                                // therefore shows employees of every status rather than hiding
                                // them.
                                if (statusASetIdEmp.equals(NO) && statusCSetIdEmp.equals(NO)) {
                                    empStatusString = EMPTY;
                                } else {
                                    // The comparison is exact: any value other than "N", including
                                    // "Y", a lower-case "n" or any other text, counts as on here.
                                    if (!statusASetIdEmp.equals(NO)) {
                                        empStatusString = "'A'";
                                    }
                                     if (!statusCSetIdEmp.equals(NO)) {
                                        // Employee STATUSC again maps to 'I'. With no settings
                                        // stored, the employee list is 'A','I'.
                                        empStatusString = empStatusString == null || "".equals(empStatusString) ? "'I'" : empStatusString + ",'I'";
                                    }
                                }
                                String empStatusClause = empStatusString;

                                // The CUSTOMER and SUPPLIER constants hold the same application
                                // codes that other branches pass as literals, so both forms read
                                // the same stored settings.
                                String statusASetId = BusinessUtility.getAppSetting(CUSTOMER, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                                String statusBSetId = BusinessUtility.getAppSetting(CUSTOMER, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
                                String statusCSetId = BusinessUtility.getAppSetting(CUSTOMER, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");

                                // Customer statuses default to all three, 'A','B','C', when
                                // nothing is configured.
                                statusASetId = statusASetId == null ? YES : statusASetId;
                                statusBSetId = statusBSetId == null ? YES : statusBSetId;
                                statusCSetId = statusCSetId == null ? YES : statusCSetId;

                                String custStatusString = EMPTY;
                                // When all three are explicitly "N", the customer list stays
                                // empty. The C term then has no status test, so customers of every
                                // status appear.
                                if (NO.equals(statusASetId) && NO.equals(statusBSetId)  && NO.equals(statusCSetId)) {
                                    custStatusString = EMPTY;
                                } else {
                                    if (!NO.equals(statusASetId)) {
                                        custStatusString = "'A'";
                                    }
                                    if (!NO.equals(statusBSetId)) {
                                        custStatusString = custStatusString == null || "".equals(custStatusString) ? "'B'" : custStatusString + ",'B'";
                                    }
                                    if (!NO.equals(statusCSetId)) {
                                        custStatusString = custStatusString == null || "".equals(custStatusString) ? "'C'" : custStatusString + ",'C'";
                                    }
                                }
                                String custStatusClause = custStatusString;

                                String statusASetIdSupp = BusinessUtility.getAppSetting(SUPPLIER, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                                String statusBSetIdSupp = BusinessUtility.getAppSetting(SUPPLIER, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
                                String statusCSetIdSupp = BusinessUtility.getAppSetting(SUPPLIER, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");

                                // Supplier statuses follow the same default-to-"Y" rule.
                                statusASetIdSupp = statusASetIdSupp == null ? YES : statusASetIdSupp;
                                statusBSetIdSupp = statusBSetIdSupp == null ? YES : statusBSetIdSupp;
                                statusCSetIdSupp = statusCSetIdSupp == null ? YES : statusCSetIdSupp;

                                String suppStatusString = EMPTY;
                                // Example: with supplier STATUSB set to "N" and the other two not
                                // stored, the supplier list becomes 'A','C'.
                                if (NO.equals(statusASetIdSupp) && NO.equals(statusBSetIdSupp)  && NO.equals(statusCSetIdSupp)) {
                                    suppStatusString = EMPTY;
                                } else {
                                    if (!NO.equals(statusASetIdSupp)) {
                                        suppStatusString = "'A'";
                                    }
                                    if (!NO.equals(statusBSetIdSupp)) {
                                        suppStatusString = suppStatusString == null || "".equals(suppStatusString) ? "'B'" : suppStatusString + ",'B'";
                                    }
                                    if (!NO.equals(statusCSetIdSupp)) {
                                        suppStatusString = suppStatusString == null || "".equals(suppStatusString) ? "'C'" : suppStatusString + ",'C'";
                                    }
                                }
                                String suppStatusClause = suppStatusString;

                                // The three ACC_TYPE terms (E, S, C) are chained with OR. Each
                                // term closes its own bracket whether or not its status list is
                                // empty, so the bracket count is always balanced.
                                String addClause = "((ACC_TYPE = 'E' "+(empStatusClause != null && !EMPTY.equals(empStatusClause)?"AND STATUS_FLG IN ("+ empStatusClause +")":"")+") ";
                                // Each term has the form (ACC_TYPE = 'x' ...) with a space before
                                // its closing bracket. An empty list therefore gives (ACC_TYPE =
                                // 'S' ), which is still valid SQL.
                                addClause = addClause +"OR (ACC_TYPE = 'S' "+(suppStatusClause != null && !EMPTY.equals(suppStatusClause)?"AND STATUS_FLG IN ("+ suppStatusClause +")":"")+") ";
                                // With no settings stored, the text is ((ACC_TYPE = 'E' AND
                                // STATUS_FLG IN ('A','I')) OR (ACC_TYPE = 'S' AND STATUS_FLG IN
                                // ('A','B','C')) OR (ACC_TYPE = 'C' AND STATUS_FLG IN
                                // ('A','B','C'))).
                                addClause = addClause +"OR (ACC_TYPE = 'C' "+(custStatusClause != null && !EMPTY.equals(custStatusClause)?"AND STATUS_FLG IN ("+ custStatusClause +")":"")+"))";

                                // No outer ORG_ID term is part of this result. Rows are narrowed
                                // by ACC_TYPE and status here, and only the user-control
                                // subqueries below refer to the current organisation.
                                additionalClause = addClause;

                                //user control
                                String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                                 // Four switches are read: category control and group control,
                                 // each for customers and for suppliers. Any one of them set to
                                 // "Y" brings a non-admin into the block below.
                                 String usercontSetting = BusinessUtility.getAppSetting("CUSTOMERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
                                    String groupusercontSetting = BusinessUtility.getAppSetting("CUSTOMERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
                                    String suppUsercontSetting = BusinessUtility.getAppSetting("SUPPLIERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
                                    String suppGroupusercontSetting = BusinessUtility.getAppSetting("SUPPLIERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
                                   // Category and group user control apply only to non-admins, and
                                   // only if at least one customer or supplier control setting is
                                   // "Y". Employee rows stay visible through ACC_TYPE NOT IN
                                   // ('C','S').
                                   if (!BusinessUtility.isAdmin(applicationHome.getUserId()) && ("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting) || "Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting) )) {
                                    // The bracket opened here gathers three OR alternatives: rows
                                    // that are neither customer nor supplier, the customer
                                    // alternative and the supplier alternative. It is closed after
                                    // both of the latter are appended.
                                    additionalClause = additionalClause + " AND (ACC_TYPE NOT IN ('C','S')";
                                // With neither customer setting on, all customer rows pass.
                                // Otherwise a customer row must exist in CUSTOMER for this
                                // organisation and satisfy the customer category clause.
                                if (!"Y".equals(usercontSetting) && !"Y".equals(groupusercontSetting)) {
                                        // When only supplier control is on, customer rows pass
                                        // without any category test.
                                        additionalClause = additionalClause + " OR ACC_TYPE = 'C'";
                                } else {
                                        // The row-value IN compares ACC_ID and ORG_ID as a pair.
                                        // The account must therefore be a customer of the current
                                        // organisation, not merely share its id with a customer of
                                        // another one.
                                        additionalClause = additionalClause + " OR (ACC_TYPE = 'C' AND ((ACC_ID, ORG_ID) IN (SELECT CUST_ID, ORG_ID FROM CUSTOMER WHERE ORG_ID = '" + currOrgId + "'";
                                        // The customer category text is appended inside the
                                        // subquery's WHERE, so its conditions are evaluated
                                        // against CUSTOMER rows, not against the lookup's own
                                        // rows.
                                        String uac = UserAccessControl.getCustomerCatClause(applicationHome, CUSTOMER);
                                        if (uac != null && !uac.isEmpty()) {
                                            // additionalClause is non-empty by this point, so the
                                            // category text always follows " AND ".
                                            additionalClause = additionalClause + (additionalClause != null && additionalClause.length() != 0 ? " AND " + uac : uac);
                                        }
                                        // The three brackets close, in order, the subquery, the
                                        // group around the row-value IN and the customer
                                        // alternative.
                                        additionalClause = additionalClause + ")))";
                                    }
                                    // This is the supplier side of the same rule, checked against
                                    // SUPPLIER and the supplier category clause.
                                    if (!"Y".equals(suppUsercontSetting) && !"Y".equals(suppGroupusercontSetting) ) {
                                        // When only customer control is on, supplier rows pass
                                        // without any category test.
                                        additionalClause = additionalClause + " OR ACC_TYPE = 'S'";
                                    } else {
                                        // The pair test uses SUPP_ID and ORG_ID from SUPPLIER, so
                                        // the account must be a supplier of the current
                                        // organisation.
                                        additionalClause = additionalClause + " OR (ACC_TYPE = 'S' AND ((ACC_ID, ORG_ID) IN (SELECT SUPP_ID, ORG_ID FROM SUPPLIER WHERE ORG_ID = '" + currOrgId + "'";
                                        String uac = UserAccessControl.getSupplierCatClause(applicationHome, SUPPLIER);
                                        if (uac != null && !uac.isEmpty()) {
                                            additionalClause = additionalClause + (additionalClause != null && additionalClause.length() != 0 ? " AND " + uac : uac);
                                        }
                                        additionalClause = additionalClause + ")))";
                                    }
                                   // Example with only customer category control on, org '01' and
                                   // an empty category clause: ... AND (ACC_TYPE NOT IN ('C','S')
                                   // OR (ACC_TYPE = 'C' AND ((ACC_ID, ORG_ID) IN (SELECT CUST_ID,
                                   // ORG_ID FROM CUSTOMER WHERE ORG_ID = '01'))) OR ACC_TYPE =
                                   // 'S').
                                   additionalClause = additionalClause + ")";
                                } 

                            // Admins, and non-admins with all four control settings off, get the
                            // ACC_TYPE and status text alone.
                            return additionalClause;
                        }  else if (LOVBeanMarks.STKMASSALESINPUT().getLovId().equals(lovId)) {
                            // Sales input excludes line types 'X' and 'P'. The configured
                            // sale-status list is applied unless the application code is one of
                            // the listed invoice and return codes; for those codes every status is
                            // offered.
                            String statusClause = BusinessUtility.getSaleItemStatus(applicationHome);
                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            // A listed application code or an empty status list both take the else
                            // path. That path still hides line types 'X' and 'P' but adds no
                            // STATUS_FLG test.
                            if (statusClause != null && !statusClause.isEmpty()
                                    && !"INV".equals(applicationHome.getAppCode())
                                    && !"INVN".equals(applicationHome.getAppCode())
                                    && !"RNCR".equals(applicationHome.getAppCode())
                                    && !"RNCRN".equals(applicationHome.getAppCode())
                                    && !"RNC".equals(applicationHome.getAppCode())
                                    && !"RNCN".equals(applicationHome.getAppCode())
                                    && !"RNCR".equals(applicationHome.getAppCode())
                                    && !"RNCRN".equals(applicationHome.getAppCode())) {
                                // If getSaleItemStatus returns 'A','B' and the org is '01', the
                                // text is (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '01')  AND
                                // LINE_TYPE NOT IN ('X','P')  AND STATUS_FLG IN ('A','B').
                                additionalClause = new StringBuilder().append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(currOrgId)
                                        .append("') ").append(" AND LINE_TYPE NOT IN ('X','P') ")
                                        .append(" AND STATUS_FLG IN (")
                                        .append(statusClause).append(")").toString();
                            } else {
                                // The else text differs from the one above only in having no
                                // STATUS_FLG test.
                                additionalClause = new StringBuilder().append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(currOrgId)
                                        .append("') ").append(" AND LINE_TYPE NOT IN ('X','P')").toString();
                            }
                            //and user_Access control
                            String uac = UserAccessControl.getCatClause(true, applicationHome, "STKMAS");
                            // The category clause is appended whichever way the status test went.
                            // All five stock-item branches pass the same arguments, true and
                            // "STKMAS".
                            if (uac != null && !uac.isEmpty()) {
                                additionalClause = additionalClause + (additionalClause != null && additionalClause.length() != 0 ? " AND " + uac : uac);
                            }
                            // The result is always organisation, line type, an optional status
                            // list and an optional category restriction, in that order.
                            return additionalClause;
                        } else if (LOVBeanMarks.STKMAS().getLovId().equals(lovId)) {
                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            // Plain stock and item lookups hide only LINE_TYPE 'X' and have no
                            // status filter.
                            additionalClause = new StringBuilder().append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(currOrgId)
                                    .append("') ")
                                    .append(" AND LINE_TYPE != 'X'").toString();
                            //and user_Access control
                            String uac = UserAccessControl.getCatClause(true, applicationHome, "STKMAS");
                            // A non-empty category clause follows " AND ", because the line-type
                            // text built just before is never empty.
                            if (uac != null && !uac.isEmpty()) {
                                additionalClause = additionalClause + (additionalClause != null && additionalClause.length() != 0 ? " AND " + uac : uac);
                            }
                            return additionalClause;
                        }else if (LOVBeanMarks.ITEMMAS().getLovId().equals(lovId)) {
                            // ITEMMAS builds exactly the same text as STKMAS, including the STKMAS
                            // category restriction.
                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            additionalClause = new StringBuilder().append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(currOrgId)
                                    .append("') ")
                                    .append(" AND LINE_TYPE != 'X'").toString();
                            //and user_Access control
                            String uac = UserAccessControl.getCatClause(true, applicationHome, "STKMAS");
                            if (uac != null && !uac.isEmpty()) {
                                additionalClause = additionalClause + (additionalClause != null && additionalClause.length() != 0 ? " AND " + uac : uac);
                            }
                            return additionalClause;
                        } else if (LOVBeanMarks.STKMASPURINPUT().getLovId().equals(lovId)) {
                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            String statusClause = BusinessUtility.getPurItemStatus(applicationHome);
                            String appCode = applicationHome.getAppCode();
                            // Purchase input hides line types 'X' and 'C', and bulk 'N' lines.
                            // When isByPassPurStockStatusControl is true for the application, the
                            // configured list is replaced by "not status 'I'".
                            if (statusClause != null && !statusClause.isEmpty() ) {
                                // isByPassPurStockStatusControl is consulted only when a status
                                // list exists. With an empty list the else branch adds no status
                                // test at all, not even STATUS_FLG != 'I'.
                                additionalClause = new StringBuilder().append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(currOrgId)
                                        .append("') ").append(" AND LINE_TYPE NOT IN ('X','C') ")
                                        .append(" AND (LINE_TYPE != 'N' OR (LINE_TYPE = 'N' AND BULK_FLG = 'N')) ")
                                        .append( BusinessUtility.isByPassPurStockStatusControl(appCode)?" AND STATUS_FLG != 'I'":" AND STATUS_FLG IN ("+ statusClause +")")
                                        .toString();
                            } else {
                                // The else text keeps the same line-type and bulk conditions, so
                                // only the status part differs between the two paths.
                                additionalClause = new StringBuilder().append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(currOrgId)
                                        .append("') ").append(" AND LINE_TYPE NOT IN ('X','C') AND (LINE_TYPE != 'N' OR (LINE_TYPE = 'N' AND BULK_FLG = 'N'))").toString();
                            }
                            String uac = UserAccessControl.getCatClause(true, applicationHome, "STKMAS");
                            if (uac != null && !uac.isEmpty()) {
                                additionalClause = additionalClause + (additionalClause != null && additionalClause.length() != 0 ? " AND " + uac : uac);
                            }
                            // As in the sales branch, the category clause is appended last, after
                            // the status decision.
                            return additionalClause;
                        } else if (LOVBeanMarks.STKMASINVINPUT().getLovId().equals(lovId)) {
                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            String statusClause = BusinessUtility.getInvItemStatus(applicationHome);
                            // Inventory input applies the configured inventory status list when
                            // there is one. Otherwise only LINE_TYPE 'X' is hidden.
                            if (statusClause != null && !statusClause.isEmpty()  ) {
                                // If getInvItemStatus returns 'A' and the org is '01', the text is
                                // (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '01')  AND LINE_TYPE
                                // != 'X'  AND STATUS_FLG IN ('A').
                                additionalClause = new StringBuilder().append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(currOrgId)
                                        .append("') ").append(" AND LINE_TYPE != 'X' ")
                                        .append(" AND STATUS_FLG IN (")
                                        .append(statusClause).append(")").toString();
                            } else {
                                // This is the same text as STKMAS before its category clause is
                                // appended.
                                additionalClause = new StringBuilder().append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(currOrgId)
                                        .append("') ").append(" AND LINE_TYPE != 'X'").toString();
                            }
                            String uac = UserAccessControl.getCatClause(true, applicationHome, "STKMAS");
                            if (uac != null && !uac.isEmpty()) {
                                additionalClause = additionalClause + (additionalClause != null && additionalClause.length() != 0 ? " AND " + uac : uac);
                            }
                            return additionalClause;
                        } else if (LOVBeanMarks.STOREMASLOC().getLovId().equals(lovId)) {
                            // appCode and locId come from the session, while the organisation may
                            // come from the bean through getCurrentOrgId.
                            String appCode = applicationHome.getAppCode();
                            String locId = applicationHome.getLocId();
                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            // The LOC application sees active stores in every location. Other
                            // applications are limited to the session location and the current
                            // organisation.
                            if ("LOC".equals(appCode)) {
                                // The LOC text has no LOC_ID or organisation term. A row of
                                // STOREMAS_LOC_VIEW is kept whenever its store is active in
                                // STOREMAS.
                                additionalClause = "EXISTS (SELECT 1 FROM STOREMAS WHERE STORE_ID = STOREMAS_LOC_VIEW.STORE_ID AND STATUS_FLG = 'A')";
                                return additionalClause;
                            } else {
                                // With location 'L1' and org '01', the text is LOC_ID = 'L1' AND
                                // EXISTS (SELECT 1 FROM STOREMAS WHERE STORE_ID =
                                // STOREMAS_LOC_VIEW.STORE_ID AND STATUS_FLG = 'A' AND ORG_ID =
                                // '01'). The organisation is tested on STOREMAS, not on the view.
                                additionalClause = new StringBuilder().append("LOC_ID = '")
                                        .append(locId).append("' ")
                                        .append("AND EXISTS (SELECT 1 FROM STOREMAS WHERE STORE_ID = STOREMAS_LOC_VIEW.STORE_ID AND STATUS_FLG = 'A' AND ORG_ID = '").append(currOrgId).append("')").toString();
                                return additionalClause;
                            }
                        } else if (LOVBeanMarks.STOREVIEWINPUT().getLovId().equals(lovId) || LOVBeanMarks.STOREVIEWOUTPUT().getLovId().equals(lovId)) {

                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            // With the global CROSSORGTRN setting "Y", stores of other
                            // organisations marked VIEW_BY_OTHERS are offered too. Warehouse types
                            // 'W' and 'I' are always excluded.
                            if ("Y".equals(BusinessUtility.getSetting("CROSSORGTRN"))) {
                                // The OR is bracketed so that the status and store-type tests also
                                // apply to other organisations' shared stores. With org '01' the
                                // text is (ORG_ID = '01' OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG =
                                // 'A' AND STORE_TYPE NOT IN ('W','I').
                                additionalClause = "(ORG_ID = '" + currOrgId + "' OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')";
                                return additionalClause;
                            } else {
                                // Without cross-organisation transfer, a store must belong to the
                                // current organisation, be active and not be of type 'W' or 'I'.
                                additionalClause = "ORG_ID = '" + currOrgId + "' AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')";
                                return additionalClause;
                            }
                        } else if (LOVBeanMarks.STOREMASFORTAKEPLAM().getLovId().equals(lovId)) {

                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            // This lookup never consults CROSSORGTRN, so only active stores of the
                            // current organisation are offered, whatever that setting holds.
                            additionalClause = "ORG_ID = '" + currOrgId + "' AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')";
                            return additionalClause;
                        } else if (LOVBeanMarks.STOREREQ().getLovId().equals(lovId)) {

                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            // The two texts and the switch between them are identical to the store
                            // input and output lookups.
                            if ("Y".equals(BusinessUtility.getSetting("CROSSORGTRN"))) {
                                additionalClause = "(ORG_ID = '" + currOrgId + "' OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')";
                                return additionalClause;
                            } else {
                                additionalClause = "ORG_ID = '" + currOrgId + "' AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')";
                                return additionalClause;
                            }
                        } else if (LOVBeanMarks.STKUOM().getLovId().equals(lovId)) {

                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            // Units of measure use only the shared-or-own organisation rule, with
                            // no status or type filter.
                            additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + currOrgId + "') ";
                            return additionalClause;
                        } else if (LOVBeanMarks.ORGSELF().getLovId().equals(lovId)) {
                            // This uses the session organisation directly, so an orgId on the bean
                            // is ignored for this lookup.
                            String currOrgId = applicationHome.getOrgId();
                            additionalClause = "ORG_ID = '" + currOrgId + "'";
                            return additionalClause;
                        } else if (LOVBeanMarks.DEPTEDIT().getLovId().equals(lovId)) {

                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            additionalClause = "(ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = '" + currOrgId + "') AND STATUS_FLG = 'A'";
                            return additionalClause;
                        } else if (LOVBeanMarks.EPAPP().getLovId().equals(lovId)) {

                            // This lookup has no organisation filter; it is a fixed application
                            // filter.
                            additionalClause = "((internal = 'Y' and ref_app_id != '0') or app_code = 'POSN')";
                            // This text depends on no argument, setting or user, so every caller
                            // receives the same string.
                            return additionalClause;
                        } else if (LOVBeanMarks.OPTMASOUT().getLovId().equals(lovId)) {

                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            // OPT_TYPE 'O' narrows the list to one kind of option. The strict
                            // organisation match means options without an ORG_ID are not offered.
                            additionalClause = "ORG_ID = '" + currOrgId + "' AND OPT_TYPE = 'O'";
                            return additionalClause;
                        } else if (LOVBeanMarks.MARKINGEDIT().getLovId().equals(lovId)) {

                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            // This text is identical to TAXACTIVE, CLAIMMASACTIVE and
                            // ECSHOPACTIVE: a strict organisation match plus active status.
                            additionalClause = "ORG_ID = '" + currOrgId + "' AND STATUS_FLG = 'A'";
                            return additionalClause;
                        } else if (LOVBeanMarks.INPUTTAXORG().getLovId().equals(lovId)) {

                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            // The four tax lookups share the strict organisation match. The ORG
                            // and plain variants add only TAX_TYPE, and the ACTIVE variants also
                            // add STATUS_FLG = 'A'. TAXACTIVE below drops TAX_TYPE and keeps both
                            // types.
                            additionalClause = "ORG_ID = '" + currOrgId + "' AND TAX_TYPE = 'I'";
                            return additionalClause;
                        } else if (LOVBeanMarks.INPUTTAXACTIVE().getLovId().equals(lovId)) {

                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            additionalClause = "ORG_ID = '" + currOrgId + "' AND TAX_TYPE = 'I' AND STATUS_FLG = 'A'";
                            return additionalClause;
                        } else if (LOVBeanMarks.OUTPUTTAX().getLovId().equals(lovId)) {

                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            additionalClause = "ORG_ID = '" + currOrgId + "' AND TAX_TYPE = 'O'";
                            return additionalClause;
                        } else if (LOVBeanMarks.OUTPUTTAXACTIVE().getLovId().equals(lovId)) {

                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            additionalClause = "ORG_ID = '" + currOrgId + "' AND TAX_TYPE = 'O' AND STATUS_FLG = 'A'";
                            return additionalClause;
                        } else if (LOVBeanMarks.TAXACTIVE().getLovId().equals(lovId)) {

                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            additionalClause = "ORG_ID = '" + currOrgId + "' AND STATUS_FLG = 'A'";
                            return additionalClause;
                        } else if (LOVBeanMarks.ACTIVELOCOFORG().getLovId().equals(lovId)) {
                             // This lookup has no organisation filter, only the active status.
                             additionalClause = "STATUS_FLG = 'A'";
                            // Active rows of every organisation are offered, since no ORG_ID term
                            // is written.
                            return additionalClause;
                        } else if (LOVBeanMarks.CRMCAMPAIGN().getLovId().equals(lovId)) {

                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            // Campaigns use the shared-or-own rule plus active status. The double
                            // space inside the literal text makes no difference to SQL.
                            additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID =  '" + currOrgId + "') AND STATUS_FLG = 'A'";
                            return additionalClause;
                        } else if (LOVBeanMarks.EMP().getLovId().equals(lovId)) {

                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            // EMP always limits the list to active employees, whereas EMPEDIT
                            // chooses statuses from the EMP settings.
                            additionalClause = "(ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = '" + currOrgId + "') AND STATUS_FLG = 'A'";
                            return additionalClause;
                        }else if (LOVBeanMarks.ACCMAS().getLovId().equals(lovId)) {

                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            // This is the same base as ACCMASEDIT but without the status settings,
                            // so accounts of every status are offered.
                            additionalClause = "ORG_ID = '" + currOrgId + "' AND ACCINDEX = 'D'";
                            return additionalClause;
                        } else if (LOVBeanMarks.ACCMASFROMORG().getLovId().equals(lovId)) {
                            // This lookup has no organisation filter, so accounts from any
                            // organisation with ACCINDEX 'D' are offered.
                            additionalClause = " ACCINDEX = 'D'";
                            // The leading space is harmless once the caller joins the text to its
                            // own condition.
                            return additionalClause;
                        } else if (LOVBeanMarks.ACCMASCONT().getLovId().equals(lovId)) {

                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            // This gives the same rows as ACCMASCONTEDIT when getAccmasStatus
                            // returns nothing; the two texts differ only by a trailing space.
                            additionalClause = "ORG_ID = '" + currOrgId + "' AND CTL_ACC_FLG = 'Y'";
                            return additionalClause;
                        } else if (LOVBeanMarks.CLAIMMASACTIVE().getLovId().equals(lovId)) {

                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            // CLAIMMASACTIVE and ECSHOPACTIVE build identical text, so the two
                            // branches can be changed independently without affecting each other.
                            additionalClause = "ORG_ID = '" + currOrgId + "' AND STATUS_FLG = 'A'";
                            return additionalClause;


                        }else if (LOVBeanMarks.ECSHOPACTIVE().getLovId().equals(lovId)) {

                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            additionalClause = "ORG_ID = '" + currOrgId + "' AND STATUS_FLG = 'A'";
                            return additionalClause;


                        }else if (LOVBeanMarks.SALESCAT1EDIT().getLovId().equals(lovId)) {

                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            // The status test comes before the organisation bracket here. AND does
                            // not depend on order, so the rows matched equal those of the usual
                            // layout.
                            additionalClause = "STATUS_FLG = 'A' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + currOrgId + "')";
                            return additionalClause;
                        }else if (LOVBeanMarks.SALESCAT2EDIT().getLovId().equals(lovId)) {

                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            additionalClause = "STATUS_FLG = 'A' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + currOrgId + "')";
                            return additionalClause;
                        }else if (LOVBeanMarks.SALESCAT3EDIT().getLovId().equals(lovId)) {

                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            additionalClause = "STATUS_FLG = 'A' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + currOrgId + "')";
                            return additionalClause;
                        } else if (LOVBeanMarks.STKMASCHARGE().getLovId().equals(lovId)) {
                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            // Charge items are exactly LINE_TYPE 'P'. STKMASNOCHARGE below takes
                            // the complement, minus 'X'.
                            additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID ='" + currOrgId + "') AND LINE_TYPE = 'P'";
                            // Charge items get no UserAccessControl category clause, unlike the
                            // STKMAS lookup.
                            return additionalClause;
                        } else if (LOVBeanMarks.CASHFLOW().getLovId().equals(lovId) || LOVBeanMarks.GLANAID10().getLovId().equals(lovId)) {
                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID ='" + currOrgId + "')";
                            return additionalClause;
                        } else if (LOVBeanMarks.TERMCUST().getLovId().equals(lovId)) {
                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            // Payment terms: 'A' rows are shared by both sides. Customer lookups
                            // add 'C' and supplier lookups add 'S'.
                            additionalClause = "ORG_ID = '" + currOrgId + "' AND TYPE IN ('A','C')";
                            // With org '01', customer terms give ORG_ID = '01' AND TYPE IN
                            // ('A','C'). Terms with no ORG_ID are not offered.
                            return additionalClause;
                        } else if (LOVBeanMarks.TERMSUPP().getLovId().equals(lovId)) {
                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            // This is the supplier counterpart: 'A' terms plus the supplier-only
                            // 'S' ones.
                            additionalClause = "ORG_ID = '" + currOrgId + "' AND TYPE IN ('A','S')";
                            return additionalClause;
                        } else if (LOVBeanMarks.STKMASNOCHARGE().getLovId().equals(lovId)) {
                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            // As with charge items, no category clause is appended, so the list
                            // depends only on organisation and line type.
                            additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID ='" + currOrgId + "') AND LINE_TYPE != 'P' AND LINE_TYPE != 'X'";
                            return additionalClause;
                        } else if (LOVBeanMarks.CSACCMASNOCONT().getLovId().equals(lovId)) {
                            // Unlike CSACCMAS2 below, no status lists are applied here. Only
                            // membership and user control narrow the rows.
                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);

                            // Each CS_FLG kind must exist in its master table for the
                            // organisation. 'G' accounts must also be non-control (CTL_ACC_FLG =
                            // 'N').
                            String clause = "org_id = '" + currOrgId + "'";
                            // Any CS_FLG value other than 'G', 'C' or 'S' fails all three
                            // alternatives, so such rows are never offered by this lookup.
                            clause = new StringBuilder().append(clause).append(" AND ((CS_FLG = 'G' AND CS_ID IN (SELECT ACC_ID FROM ACCMAS WHERE CTL_ACC_FLG = 'N' and org_id = '").append(currOrgId).append("')) ")
                                    .append("OR (CS_FLG = 'C' AND CS_ID IN (SELECT CUST_ID FROM CUSTOMER  where org_id = '").append(currOrgId).append("')) ")
                                    .append("OR (CS_FLG = 'S' AND CS_ID IN (SELECT SUPP_ID FROM SUPPLIER  where org_id = '").append(currOrgId).append("')))").toString();


                            // These are the same four switches as in CUSTSUPPEMPEDIT, read with
                            // the session location and organisation.
                            String usercontSetting = BusinessUtility.getAppSetting("CUSTOMERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
                            String groupusercontSetting = BusinessUtility.getAppSetting("CUSTOMERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
                            String suppUsercontSetting = BusinessUtility.getAppSetting("SUPPLIERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
                            String suppGroupusercontSetting = BusinessUtility.getAppSetting("SUPPLIERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
                            // This is the same user-control rule as CUSTSUPPEMPEDIT, keyed on
                            // CS_FLG instead of ACC_TYPE. 'G' rows always pass.
                            if (!BusinessUtility.isAdmin(applicationHome.getUserId()) && ("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting) || "Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting))) {
                                // The bracket lets 'G' rows pass through CS_FLG NOT IN ('C','S'),
                                // while customer and supplier rows must pass their own
                                // alternative.
                                clause = clause + " AND (CS_FLG NOT IN ('C','S')";
                                if (!"Y".equals(usercontSetting) && !"Y".equals(groupusercontSetting)) {
                                    clause = clause + " OR CS_FLG = 'C'";
                                } else {
                                    // This has the same layout as the CUSTSUPPEMPEDIT customer
                                    // test, with CS_ID in place of ACC_ID. The trailing space
                                    // before the closing brackets makes no difference.
                                    clause = clause + " OR (CS_FLG = 'C' AND ((CS_ID, ORG_ID) IN (SELECT CUST_ID, ORG_ID FROM CUSTOMER WHERE ORG_ID = '" + currOrgId + "' ";
                                    String uac = UserAccessControl.getCustomerCatClause(applicationHome, CUSTOMER);
                                    if (uac != null && !uac.isEmpty()) {
                                        clause = clause + (clause != null && clause.length() != 0 ? " AND " + uac : uac);
                                    }
                                    clause = clause + ")))";
                                }
                                if (!"Y".equals(suppUsercontSetting) && !"Y".equals(suppGroupusercontSetting)) {
                                    clause = clause + " OR CS_FLG = 'S'";
                                } else {
                                    clause = clause + " OR (CS_FLG = 'S' AND ((CS_ID, ORG_ID) IN (SELECT SUPP_ID, ORG_ID FROM SUPPLIER WHERE ORG_ID =  '" + currOrgId + "'";
                                    String uac = UserAccessControl.getSupplierCatClause(applicationHome, SUPPLIER);
                                    if (uac != null && !uac.isEmpty()) {
                                        clause = clause + (clause != null && clause.length() != 0 ? " AND " + uac : uac);
                                    }
                                    clause = clause + ")))";
                                }
                                // This closes the bracket opened with " AND (CS_FLG NOT IN". The
                                // user-control part is therefore joined to the membership text as
                                // one AND term.
                                clause = clause + ")";
                            }

                            // additionalClause is still EMPTY here, so the result is exactly
                            // clause.
                            additionalClause = additionalClause + clause;
                            // Admins, and non-admins with all four switches off, get the
                            // organisation and membership text alone.
                            return additionalClause;
                        } else if (LOVBeanMarks.CSACCMAS2().getLovId().equals(lovId)) {
                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                            // clause starts as the strict organisation match. The optional
                            // account-type narrowing and then the five-kind membership bracket are
                            // appended in that order.
                            String clause = "ORG_ID = '" + currOrgId + "'";
                            // Only these bean classes, matched by simple name, narrow the list to
                            // the bean's accType. Renaming one of those classes silently drops the
                            // narrowing.
                            if (currentBean != null && ("Doother".equals(currentBean.getClass().getSimpleName())
                                    || "Sinvother".equals(currentBean.getClass().getSimpleName())
                                    || "Scrnother".equals(currentBean.getClass().getSimpleName())
                                    || "Sdrnother".equals(currentBean.getClass().getSimpleName())
                                    || "Drnother".equals(currentBean.getClass().getSimpleName())
                                    || "Crnother".equals(currentBean.getClass().getSimpleName())
                                    || "Claimother".equals(currentBean.getClass().getSimpleName())
                                    || "Npoutother".equals(currentBean.getClass().getSimpleName())
                                    || "Npoutrother".equals(currentBean.getClass().getSimpleName())
                                    || "Nrrecother".equals(currentBean.getClass().getSimpleName())
                                    || "Invother".equals(currentBean.getClass().getSimpleName()))) {
                                // The property is read only if describe() reports it. The value is
                                // escaped before it is placed in the literal.
                                Map meta = PropertyUtils.describe(currentBean);
                                // Only a bean that reports an accType property is narrowed. Other
                                // beans of the listed classes pass with the organisation and
                                // membership tests only.
                                if (meta.containsKey("accType")) {
                                    // String.valueOf turns a null accType into the text null, so
                                    // such a bean produces CS_FLG = 'null'.
                                    clause = clause + " AND CS_FLG = '" + escapeLiteral(String.valueOf(PropertyUtils.getProperty(currentBean, "accType"))) + "' ";
                                }
                            }

                            // For 'G' rows the status list comes from the ACCMAS settings, and
                            // only "Y" values count. A null status clause adds no condition.
                            String statusASetting = BusinessUtility.getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                            // Here, as in CSMASEDIT, only "Y" switches a status on, and a missing
                            // setting leaves that kind without a status test. CUSTSUPPEMPEDIT and
                            // ACCCUSTSUPP instead treat a missing setting as on.
                            String statusBSetting = BusinessUtility.getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
                            String statusCSetting = BusinessUtility.getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
                            // null, not EMPTY, marks "no status test". The builder below appends
                            // an empty string in that case, so the subquery ends right after its
                            // org_id test.
                            String statusClause = null;
                            if ("Y".equals(statusASetting) || "Y".equals(statusBSetting) || "Y".equals(statusCSetting)) {
                                statusClause = " AND STATUS_FLG IN (";
                                String saleItemStatusString = "";
                                if ("Y".equals(statusASetting)) {
                                    saleItemStatusString = "'A'";
                                }
                                if ("Y".equals(statusBSetting)) {
                                    saleItemStatusString = saleItemStatusString == null || "".equals(saleItemStatusString) ? "'B'" : saleItemStatusString + ",'B'";
                                }
                                if ("Y".equals(statusCSetting)) {
                                    saleItemStatusString = saleItemStatusString == null || "".equals(saleItemStatusString) ? "'C'" : saleItemStatusString + ",'C'";
                                }
                                // statusClause begins with " AND " so that it can follow the
                                // org_id test inside the ACCMAS subquery directly.
                                statusClause = statusClause + saleItemStatusString + ")";
                            }
                            //customer
                            String statusASettingCust = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                            String statusBSettingCust = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
                            String statusCSettingCust = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
                            String statusClauseCust = null;
                            if ("Y".equals(statusASettingCust) || "Y".equals(statusBSettingCust) || "Y".equals(statusCSettingCust)) {
                                statusClauseCust = " AND STATUS_FLG IN (";
                                String saleItemStatusString = "";
                                if ("Y".equals(statusASettingCust)) {
                                    saleItemStatusString = "'A'";
                                }
                                if ("Y".equals(statusBSettingCust)) {
                                    saleItemStatusString = saleItemStatusString == null || "".equals(saleItemStatusString) ? "'B'" : saleItemStatusString + ",'B'";
                                }
                                if ("Y".equals(statusCSettingCust)) {
                                    saleItemStatusString = saleItemStatusString == null || "".equals(saleItemStatusString) ? "'C'" : saleItemStatusString + ",'C'";
                                }
                                // Example: customer STATUSA and STATUSC on gives " AND STATUS_FLG
                                // IN ('A','C')". It is placed inside the CUSTOMER subquery after
                                // its org_id test.
                                statusClauseCust = statusClauseCust + saleItemStatusString + ")";
                            }
                            //supplier
                            String statusASettingSupp = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                            String statusBSettingSupp = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
                            String statusCSettingSupp = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
                            String statusClauseSupp = null;
                            if ("Y".equals(statusASettingSupp) || "Y".equals(statusBSettingSupp) || "Y".equals(statusCSettingSupp)) {
                                statusClauseSupp = " AND STATUS_FLG IN (";
                                String saleItemStatusString = "";
                                if ("Y".equals(statusASettingSupp)) {
                                    saleItemStatusString = "'A'";
                                }
                                if ("Y".equals(statusBSettingSupp)) {
                                    saleItemStatusString = saleItemStatusString == null || "".equals(saleItemStatusString) ? "'B'" : saleItemStatusString + ",'B'";
                                }
                                if ("Y".equals(statusCSettingSupp)) {
                                    saleItemStatusString = saleItemStatusString == null || "".equals(saleItemStatusString) ? "'C'" : saleItemStatusString + ",'C'";
                                }
                                // The supplier list follows the same pattern and is placed inside
                                // the SUPPLIER subquery. No status list is built for 'E' or 'V'
                                // rows.
                                statusClauseSupp = statusClauseSupp + saleItemStatusString + ")";
                            }
                            // Each kind checks its own master table. 'E' rows are checked in
                            // EP_EMP for the organisation; 'V' rows are checked in POS_VIP_MAS
                            // with no organisation or status filter.
                            clause = new StringBuilder().append(clause).append(" AND ((CS_FLG = 'G' AND CS_ID IN (SELECT ACC_ID FROM ACCMAS WHERE org_id = '").append(currOrgId).append("'").append(statusClause == null ? "" : statusClause).append(")) ")
                                    .append("OR (CS_FLG = 'C' AND CS_ID IN (SELECT CUST_ID FROM CUSTOMER  where org_id = '").append(currOrgId).append("'").append((statusClauseCust == null ? "" : statusClauseCust)).append(")) ")
                                    .append("OR (CS_FLG = 'S' AND CS_ID IN (SELECT SUPP_ID FROM SUPPLIER  where org_id = '").append(currOrgId).append("'").append((statusClauseSupp == null ? "" : statusClauseSupp)).append("))").append("OR (CS_FLG = 'E' AND CS_ID IN (SELECT EMP_ID FROM EP_EMP  where org_id = '").append(currOrgId).append("'").append("))")
                                    .append("OR (CS_FLG = 'V' AND CS_ID IN (SELECT VIP_ID FROM POS_VIP_MAS ))").append(")").toString();

                            // With none of the nine status settings "Y", each subquery tests only
                            // org_id, and 'V' rows are checked against POS_VIP_MAS alone. All five
                            // alternatives sit in one bracket after ORG_ID = '01' AND.
                            String usercontSetting = BusinessUtility.getAppSetting("CUSTOMERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
                            String groupusercontSetting = BusinessUtility.getAppSetting("CUSTOMERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
                            String suppUsercontSetting = BusinessUtility.getAppSetting("SUPPLIERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
                            String suppGroupusercontSetting = BusinessUtility.getAppSetting("SUPPLIERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
                            // The user-control rule is as in CSACCMASNOCONT. 'G', 'E' and 'V' rows
                            // are untouched by it.
                            if (!BusinessUtility.isAdmin(applicationHome.getUserId()) && ("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting) || "Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting))) {
                                // The user-control part is joined after the membership bracket
                                // with AND. A 'C' or 'S' row must therefore pass both its
                                // status-bearing membership test and the category test.
                                clause = clause + " AND (CS_FLG NOT IN ('C','S')";
                                if (!"Y".equals(usercontSetting) && !"Y".equals(groupusercontSetting)) {
                                    clause = clause + " OR CS_FLG = 'C'";
                                } else {
                                    clause = clause + " OR (CS_FLG = 'C' AND ((CS_ID, ORG_ID) IN (SELECT CUST_ID, ORG_ID FROM CUSTOMER WHERE ORG_ID = '" + currOrgId + "' ";
                                    String uac = UserAccessControl.getCustomerCatClause(applicationHome, CUSTOMER);
                                    if (uac != null && !uac.isEmpty()) {
                                        clause = clause + (clause != null && clause.length() != 0 ? " AND " + uac : uac);
                                    }
                                    clause = clause + ")))";
                                }
                                if (!"Y".equals(suppUsercontSetting) && !"Y".equals(suppGroupusercontSetting)) {
                                    clause = clause + " OR CS_FLG = 'S'";
                                } else {
                                    clause = clause + " OR (CS_FLG = 'S' AND ((CS_ID, ORG_ID) IN (SELECT SUPP_ID, ORG_ID FROM SUPPLIER WHERE ORG_ID =  '" + currOrgId + "'";
                                    String uac = UserAccessControl.getSupplierCatClause(applicationHome, SUPPLIER);
                                     if (uac != null && !uac.isEmpty()) {
                                        clause = clause + (clause != null && clause.length() != 0 ? " AND " + uac : uac);
                                    }
                                    clause = clause + ")))";
                                }
                                clause = clause + ")";
                            }

                            additionalClause = additionalClause + clause;
                            // This returns the organisation match, the optional CS_FLG narrowing,
                            // the five-kind membership bracket and, for restricted non-admins, the
                            // user-control bracket.
                            return additionalClause;
                        } else if (LOVBeanMarks.ACCCUSTSUPP().getLovId().equals(lovId)) {
                            // ACCCUSTSUPP does not return inside its own branch. It sets
                            // additionalClause and leaves through the shared return after the
                            // chain.
                            String currOrgId = getCurrentOrgId(applicationHome, currentBean);

                            // The leading " AND " is correct because clause2 is placed before it
                            // at the end.
                            String clause = " AND ORG_ID = '" + currOrgId + "'";

                            // ACCMAS here is the constant, equal to the literal "ACCMAS" that the
                            // ACCMASEDIT branch passes, so both read the same settings.
                            String statusASetId = BusinessUtility.getAppSetting(ACCMAS, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                            String statusBSetId = BusinessUtility.getAppSetting(ACCMAS, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
                            String statusCSetId = BusinessUtility.getAppSetting(ACCMAS, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");

                            // As in CUSTSUPPEMPEDIT, a missing setting counts as "Y" for the
                            // account, customer and supplier status lists.
                            statusASetId = statusASetId == null ? YES : statusASetId;
                            statusBSetId = statusBSetId == null ? YES : statusBSetId;
                            statusCSetId = statusCSetId == null ? YES : statusCSetId;

                            String accmasStatusString = EMPTY;
                            // When all three ACCMAS settings are "N", the account list stays
                            // empty, and the G term below then carries no status test.
                            if (NO.equals(statusASetId) && NO.equals(statusBSetId)  && NO.equals(statusCSetId)) {
                                accmasStatusString = EMPTY;
                            } else {
                                if (!NO.equals(statusASetId)) {
                                    accmasStatusString = "'A'";
                                }
                                if (!NO.equals(statusBSetId)) {
                                    accmasStatusString = accmasStatusString == null || "".equals(accmasStatusString) ? "'B'" : accmasStatusString + ",'B'";
                                }
                                if (!NO.equals(statusCSetId)) {
                                    accmasStatusString = accmasStatusString == null || "".equals(accmasStatusString) ? "'C'" : accmasStatusString + ",'C'";
                                }
                            }
                            String accStatusClause = accmasStatusString;

                            //cust
                                String statusASetIdCust = BusinessUtility.getAppSetting(CUSTOMER, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                                String statusBSetIdCust = BusinessUtility.getAppSetting(CUSTOMER, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
                                String statusCSetIdCust = BusinessUtility.getAppSetting(CUSTOMER, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");

                                statusASetIdCust = statusASetIdCust == null ? YES : statusASetIdCust;
                                statusBSetIdCust = statusBSetIdCust == null ? YES : statusBSetIdCust;
                                statusCSetIdCust = statusCSetIdCust == null ? YES : statusCSetIdCust;

                                String custStatusString = EMPTY;
                                if (NO.equals(statusASetIdCust) && NO.equals(statusBSetIdCust)  && NO.equals(statusCSetIdCust)) {
                                    custStatusString = EMPTY;
                                } else {
                                    if (!NO.equals(statusASetIdCust)) {
                                        custStatusString = "'A'";
                                    }
                                    if (!NO.equals(statusBSetIdCust)) {
                                        custStatusString = custStatusString == null || "".equals(custStatusString) ? "'B'" : custStatusString + ",'B'";
                                    }
                                    if (!NO.equals(statusCSetIdCust)) {
                                        custStatusString = custStatusString == null || "".equals(custStatusString) ? "'C'" : custStatusString + ",'C'";
                                    }
                                }
                            String custStatusClause = custStatusString;

                            //supp
                                String statusASetIdSupp = BusinessUtility.getAppSetting(SUPPLIER, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                                String statusBSetIdSupp = BusinessUtility.getAppSetting(SUPPLIER, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
                                String statusCSetIdSupp = BusinessUtility.getAppSetting(SUPPLIER, applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");

                                statusASetIdSupp = statusASetIdSupp == null ? YES : statusASetIdSupp;
                                statusBSetIdSupp = statusBSetIdSupp == null ? YES : statusBSetIdSupp;
                                statusCSetIdSupp = statusCSetIdSupp == null ? YES : statusCSetIdSupp;

                                String suppStatusString = EMPTY;
                                if (NO.equals(statusASetIdSupp) && NO.equals(statusBSetIdSupp)  && NO.equals(statusCSetIdSupp)) {
                                    suppStatusString = EMPTY;
                                } else {
                                    if (!NO.equals(statusASetIdSupp)) {
                                        suppStatusString = "'A'";
                                    }
                                    if (!NO.equals(statusBSetIdSupp)) {
                                        suppStatusString = suppStatusString == null || "".equals(suppStatusString) ? "'B'" : suppStatusString + ",'B'";
                                    }
                                    if (!NO.equals(statusCSetIdSupp)) {
                                        suppStatusString = suppStatusString == null || "".equals(suppStatusString) ? "'C'" : suppStatusString + ",'C'";
                                    }
                                }
                            String suppStatusClause = suppStatusString;

                           //vou_acc_id
                              String accIdCustSetId = BusinessUtility.getAppSetting("VOUN", applicationHome.getLocId(), applicationHome.getOrgId(), "ACCIDCUST");
                              // Both VOUN switches are read with the session location and
                              // organisation. Their values only choose which ACC_TYPE terms
                              // appear, not any status.
                              String accIdSuppSetId = BusinessUtility.getAppSetting("VOUN", applicationHome.getLocId(), applicationHome.getOrgId(), "ACCIDSUPP");

                               // paraId depends on the VOUN settings ACCIDCUST and ACCIDSUPP,
                               // where a value counts as on if it is non-null and not "N". Both on
                               // gives "", which falls to the final else and allows G, C and S.
                               // Customer only gives "GC", supplier only gives "GS", and neither
                               // gives "G".
                               String paraId = accIdCustSetId != null && !NO.equals(accIdCustSetId) && accIdSuppSetId != null && !NO.equals(accIdSuppSetId)
                                         ? "" : (accIdCustSetId != null && !NO.equals(accIdCustSetId) ? "GC"
                                        : (accIdSuppSetId != null && !NO.equals(accIdSuppSetId) ? "GS" : "G"));

                                // type receives paraId after the same quote and backslash doubling
                                // that escapeLiteral performs. For the letter codes chosen above,
                                // the text is unchanged.
                                String type = paraId == null ? EMPTY : paraId.replace("'", "''").replace("\\", "\\\\");

                                String clause2 = EMPTY;
                                // Each type string maps to ACC_TYPE terms, with the matching
                                // status list when it is non-empty.
                                if (type != null && type.equals("G")) {
                                    // When neither VOUN switch is on, only general accounts are
                                    // offered, with the ACCMAS status list when it is non-empty.
                                    clause2 = "ACC_TYPE = 'G' "+(accStatusClause != null && !EMPTY.equals(accStatusClause)?"AND STATUS_FLG IN ("+ accStatusClause +") ":EMPTY);
                                } else if (type != null && type.equals("C")) {
                                    clause2 = "ACC_TYPE = 'C' "+(custStatusClause != null && !EMPTY.equals(custStatusClause)?"AND STATUS_FLG IN ("+ custStatusClause +") ":EMPTY);
                                } else if (type != null && type.equals("S")) {
                                    clause2 = "ACC_TYPE = 'S' "+(suppStatusClause != null && !EMPTY.equals(suppStatusClause)?"AND STATUS_FLG IN ("+ suppStatusClause +") ":EMPTY);
                                } else if (type != null && type.equals("GC")) {
                                    // GC example with no settings stored: ((ACC_TYPE = 'G' AND
                                    // STATUS_FLG IN ('A','B','C')) OR (ACC_TYPE = 'C' AND
                                    // STATUS_FLG IN ('A','B','C'))).
                                    clause2 = new StringBuilder().append("((ACC_TYPE = 'G' ").append(accStatusClause != null && !EMPTY.equals(accStatusClause)?"AND STATUS_FLG IN ("+ accStatusClause +")":EMPTY).append(")")
                                            .append(" OR (ACC_TYPE = 'C' ").append(custStatusClause != null && !EMPTY.equals(custStatusClause)?"AND STATUS_FLG IN ("+ custStatusClause +")":EMPTY).append(")) ").toString();
                                } else if (type != null && type.equals("GS")) {
                                    // The GS case mirrors GC with supplier statuses. For example,
                                    // supplier STATUSC "N" with nothing else stored gives the
                                    // supplier term (ACC_TYPE = 'S' AND STATUS_FLG IN ('A','B')).
                                    clause2 = new StringBuilder().append("((ACC_TYPE = 'G' ").append(accStatusClause != null && !EMPTY.equals(accStatusClause)?"AND STATUS_FLG IN ("+ accStatusClause +")":EMPTY).append(")")
                                            .append(" OR (ACC_TYPE = 'S' ").append(suppStatusClause != null && !EMPTY.equals(suppStatusClause)?"AND STATUS_FLG IN ("+ suppStatusClause +")":EMPTY).append(")) ").toString();
                                } else if (type != null && type.equals("CS")) {
                                    clause2 = new StringBuilder().append("((ACC_TYPE = 'C' ").append(custStatusClause != null && !EMPTY.equals(custStatusClause)?"AND STATUS_FLG IN ("+ custStatusClause +")":EMPTY).append(")")
                                            .append(" OR (ACC_TYPE = 'S' ").append(suppStatusClause != null && !EMPTY.equals(suppStatusClause)?"AND STATUS_FLG IN ("+ suppStatusClause +")":EMPTY).append(")) ").toString();
                                } else {
                                    // Each of the three terms is bracketed on its own. An empty
                                    // list for one kind leaves that kind without a status test and
                                    // does not affect the other two.
                                    clause2 = new StringBuilder().append("((ACC_TYPE = 'G' ").append(accStatusClause != null && !EMPTY.equals(accStatusClause)?"AND STATUS_FLG IN ("+ accStatusClause +")":EMPTY).append(")")
                                            .append(" OR (ACC_TYPE = 'C' ").append(custStatusClause != null && !EMPTY.equals(custStatusClause)?"AND STATUS_FLG IN ("+ custStatusClause +")":EMPTY).append(")")
                                            .append(" OR (ACC_TYPE = 'S' ").append(suppStatusClause != null && !EMPTY.equals(suppStatusClause)?"AND STATUS_FLG IN ("+ suppStatusClause +")":EMPTY).append(")) ").toString();
                                }

                            // The type terms come first, then the organisation filter. For
                            // example: ACC_TYPE = 'G' AND STATUS_FLG IN ('A','B','C')  AND ORG_ID
                            // = '01'.
                            clause = clause2 + clause;
                            additionalClause = additionalClause + clause;
                        }
                        // Only ACCCUSTSUPP, or an id matched by no arm of the chain, arrives here.
                        // For an unmatched id, additionalClause is still EMPTY, so no filter is
                        // returned.
                        return additionalClause;
                    } else {
                        // This covers CSMAS and CSMAS2: strict organisation match. For CSMAS2 the
                        // bean can also narrow the result to one CS_FLG.
                        String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                        // The trailing space lets " AND CS_FLG" be appended directly. A bean
                        // without a usable account type receives this text alone.
                        additionalClause = "ORG_ID = '" + currOrgId + "' ";
                        // When currentBean is null, describe is skipped and only the organisation
                        // match is returned. The orgId was already resolved through
                        // getCurrentOrgId's fallback.
                        if (LOVBeanMarks.CSMAS2().getLovId().equals(lovId) && currentBean != null) {
                            Map meta = PropertyUtils.describe(currentBean);
                            String csFlg = null;
                            // Property precedence is accType, then csFlg, then csType; only the
                            // first one present is read. If that value is null, no CS_FLG filter
                            // is added.
                            if (meta.containsKey("accType")) {
                                Object accTypeCandidate = PropertyUtils.getProperty(currentBean, "accType");
                                // toString gives the text form of a non-String value, such as a
                                // Character 'C', before it is escaped and quoted.
                                csFlg = accTypeCandidate != null ? accTypeCandidate.toString() : null;
                            } else if (meta.containsKey("csFlg")) {
                                Object csFlgCandidate = PropertyUtils.getProperty(currentBean, "csFlg");
                                csFlg = csFlgCandidate != null ? csFlgCandidate.toString() : null;
                            } else if (meta.containsKey("csType")) {
                                Object csTypeCandidate = PropertyUtils.getProperty(currentBean, "csType");
                                csFlg = csTypeCandidate != null ? csTypeCandidate.toString() : null;
                            }
                            if (csFlg != null) {
                                // Example: a bean with accType 'S' and org '01' gives ORG_ID =
                                // '01'  AND CS_FLG = 'S'.
                                additionalClause = additionalClause + " AND CS_FLG = '" + escapeLiteral(csFlg) + "' ";
                                return additionalClause;
                            }
                        }
                        // If none of the three properties exists, csFlg stays null and this plain
                        // organisation match is returned.
                        return additionalClause;
                    }
                } else {

                    // Customer lookups use a strict organisation match. Only the two edit variants
                    // add the CUSTOMER STATUSA/B/C list, with "Y" values only. All four variants
                    // get the customer category restriction.
                    String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                    additionalClause = "ORG_ID = '" + currOrgId + "' ";
                    // CUSTOMER and CUSTOMERORG skip the status settings, so customers of every
                    // status are offered for those two ids.
                    if (LOVBeanMarks.CUSTOMEREDIT().getLovId().equals(lovId) || LOVBeanMarks.CUSTOMEREDITB().getLovId().equals(lovId)) {
                        String statusASetting = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                        String statusBSetting = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
                        String statusCSetting = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
                        if ("Y".equals(statusASetting) || "Y".equals(statusBSetting) || "Y".equals(statusCSetting)) {
                            additionalClause = additionalClause + " AND STATUS_FLG IN (";
                            String saleItemStatusString = "";
                            if ("Y".equals(statusASetting)) {
                                saleItemStatusString = "'A'";
                            }
                            if ("Y".equals(statusBSetting)) {
                                saleItemStatusString = saleItemStatusString == null || "".equals(saleItemStatusString) ? "'B'" : saleItemStatusString + ",'B'";
                            }
                            if ("Y".equals(statusCSetting)) {
                                saleItemStatusString = saleItemStatusString == null || "".equals(saleItemStatusString) ? "'C'" : saleItemStatusString + ",'C'";
                            }
                            // Example with only STATUSB on and org '01': ORG_ID = '01'  AND
                            // STATUS_FLG IN ('B').
                            additionalClause = additionalClause + saleItemStatusString + ")";
                        }
                    }

                    String uac = UserAccessControl.getCustomerCatClause(applicationHome, CUSTOMER);
                    if (uac != null && !uac.isEmpty()) {
                        // additionalClause is never empty here, so the category text always
                        // follows " AND ".
                        additionalClause = additionalClause + (additionalClause != null && additionalClause.length() != 0 ? " AND " + uac : uac);
                    }
                    return additionalClause;
                  }
            } else {
               // Supplier-group lookups use the shared-or-own-organisation rule. Non-admins are
               // limited to groups listed for them in SUPPLIERGROUP_USER, but only when the
               // setting USERGROUPCONT is "Y".
               String currOrgId = getCurrentOrgId(applicationHome, currentBean);
                String userId = applicationHome.getUserId();
                StringBuilder sb = new StringBuilder();
                // The concatenated "" is an empty literal, so the text produced is ORG_ID = '',
                // the same as in the other branches.
                sb.append("(ORG_ID IS NULL OR ORG_ID = '" + "" + "' OR ORG_ID = '").append(currOrgId).append("')");
                // Admins skip both the USERGROUPCONT lookup and the membership test.
                if (!BusinessUtility.isAdmin(userId)) {
                    String userControlSetting = BusinessUtility.getAppSetting("SUPPLIERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
                    if ("Y".equals(userControlSetting)) {
                        // There is no group expansion here, and a group with no assigned user is
                        // not open to everyone. A non-admin sees only groups with a
                        // SUPPLIERGROUP_USER row for their own id.
                        sb.append(" AND EXISTS (SELECT 1 FROM SUPPLIERGROUP_USER WHERE SUPPLIERGROUP_ID = SUPPLIERGROUP.SUPPLIERGROUP_ID AND USER_ID = '").append(userId).append("')");
                    }
                }
                // With the setting off, or for an admin, the result is the organisation bracket
                // alone.
                return sb.toString();
            }
        } catch (Throwable ex) {
            // Failures in reflection, settings lookup or clause building all end here. The caller
            // receives a clause that matches no rows, so it gets an empty list instead of an
            // exception.
            LOG.error("error to getValidatorAdditionalClause", ex);
            return "1 = 0";
        }
    }
    /**
     * Picks the organisation used by most filters. A non-blank "orgId" property on the current
     * bean wins; otherwise the session organisation from applicationHome is used. If the bean is
     * null, or reading its properties fails for any reason, the exception is swallowed and the
     * session organisation is used, so a missing bean never aborts clause building. The result
     * always goes through escapeLiteral, so callers can paste it between single quotes as it
     * stands.
     */
    private static String getCurrentOrgId(ApplicationHome applicationHome, Object currentBean) {
        // null means "no value from the bean". It is also the value left behind when reading the
        // bean fails.
        String beanOrgId = null;
        try {
            Map meta = PropertyUtils.describe(currentBean);
            // containsKey guards against beans without an orgId property, for which getProperty
            // would otherwise throw.
            if (meta.containsKey(PROPERTY_ORG_ID)) {
                // The cast expects a String. A property of another type throws ClassCastException,
                // which the catch turns into the session organisation.
                beanOrgId = (String) PropertyUtils.getProperty(currentBean, PROPERTY_ORG_ID);
            }
        } catch (Throwable ex) {
            beanOrgId = null;
        }
        final String orgId;
        // A blank or whitespace-only bean value counts as absent. For example, "  " falls back to
        // applicationHome.getOrgId(), while "01" is used as given.
        if (beanOrgId == null || beanOrgId.trim().length() == 0) {
            orgId = applicationHome.getOrgId();
        } else {
            // The bean value is used untrimmed; only the blank test trims. A value such as " 01"
            // therefore keeps its leading space in the SQL literal.
            orgId = beanOrgId;
        }
        // Escaping here means every caller of this helper gets a quoted-safe value. Callers must
        // not escape again, or quotes would be doubled twice.
        return escapeLiteral(orgId);
    }

    /**
     * Escapes a value for use inside a single-quoted SQL literal. Quotes are doubled first and
     * backslashes doubled second, so "a'b\c" becomes "a''b\\c". A null input returns null; it does
     * not turn into an empty string.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''").replace("\\", "\\\\");
    }

    /**
     * This logger is written only by the catch in getValidatorAdditionalClause, which records the
     * failure before the clause that matches nothing is returned.
     */
    private static final Log LOG = LogFactory.getLog(EpbValidatorUtl.class);
    /**
     * YES replaces a setting that is not stored in the branches where a missing setting counts as
     * on.
     */
    private static final String YES = "Y";
    /**
     * NO is the only value that switches a status off in those branches. Elsewhere only an exact
     * "Y" switches one on.
     */
    private static final String NO = "N";
    /**
     * EMPTY is both the starting value of additionalClause and the marker for an empty status list
     * in the list-building branches.
     */
    private static final String EMPTY = "";
    /**
     * ACCMAS, CUSTOMER and SUPPLIER are application codes passed to getAppSetting and
     * UserAccessControl. They hold the same text as the literals used in other branches.
     */
    private static final String ACCMAS = "ACCMAS";
    private static final String CUSTOMER = "CUSTOMER";
    private static final String SUPPLIER = "SUPPLIER";
    /**
     * This is the bean property that getCurrentOrgId reads. Beans without it, or with a blank
     * value, fall back to the session organisation.
     */
    private static final String PROPERTY_ORG_ID = "orgId";
}
