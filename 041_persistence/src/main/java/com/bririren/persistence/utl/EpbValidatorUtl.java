/*
 * Builds the SQL condition that narrows a list-of-values lookup. The LOV id picks the condition,
 * and its values come from the session, the record being edited and application settings. A lookup
 * goes through getValidatorAdditionalClause. Most of its branches first call getCurrentOrgId,
 * which takes the org from the bean's orgId property when that is present and non-blank and
 * otherwise from the ApplicationHome, then passes it through escapeLiteral before it goes inside a
 * quoted SQL literal. Many branches then add status and per-user restrictions from BusinessUtility
 * settings, admin checks and UserAccessControl category clauses. No mutable state is shared; the
 * constants are fixed setting values, app codes and a property name.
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
 * Holds only static members, so there is no instance state and no setup step. Every value a call
 * needs comes from its arguments or from lookups made during that call.
 */
public class EpbValidatorUtl {

    /**
     * Builds the extra SQL predicate for a list-of-values lookup, chosen by the LOV id. The result
     * is a bare condition with no leading WHERE, ready to be ANDed by the caller. The branches are
     * tested top to bottom and the first one whose id matches returns, so an id that appears in
     * two lists gets the earlier branch's clause. An id matched by no branch yields "". Any
     * Throwable, including a null lovBean or applicationHome, is logged and yields "1 = 0", which
     * matches no row. The method is static synchronized, so all calls in the JVM run one at a time.
     */
    public static synchronized String getValidatorAdditionalClause(ApplicationHome applicationHome, LOVBean lovBean, Object currentBean) {
        // The failure value is returned after the catch, so a clause that was half built when
        // something threw is dropped rather than returned. This covers setting lookups, the
        // BeanUtils reflection in the CS branches and any null session value dereferenced on the
        // way.
        try {
            // Each comparison below is written as constant.getLovId().equals(lovId), which puts
            // the bean's id on the argument side. A null id from the bean therefore does not throw
            // there; it matches none of the ids and falls through to the final return.
            String lovId = lovBean.getLovId();
            // Serves both as the fall-through result and as the starting value for branches that
            // build with +=. Because it starts empty, those branches return exactly the clause
            // they append, with no leading AND.
            String additionalClause = "";
            // This first group gets only the plain org-scoping condition. It admits rows shared
            // across orgs (null or empty ORG_ID) plus rows of the resolved org. With org ORG1 the
            // result is (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = 'ORG1').
            if (LOVBeanMarks.ARAPSEGMAS().getLovId().equals(lovId)
                    || LOVBeanMarks.ASSETCAT().getLovId().equals(lovId)
                    || LOVBeanMarks.ASSETCAT1().getLovId().equals(lovId)
                    || LOVBeanMarks.ASSETCAT2().getLovId().equals(lovId)
                    || LOVBeanMarks.ASSETCAT3().getLovId().equals(lovId)
                    || LOVBeanMarks.ASSETLOC().getLovId().equals(lovId)
                    || LOVBeanMarks.BULLETINTYPE().getLovId().equals(lovId)
                    || LOVBeanMarks.CASHFLOW().getLovId().equals(lovId)
                    || LOVBeanMarks.GLANAID10().getLovId().equals(lovId)
                    || LOVBeanMarks.CLAIMTYPE().getLovId().equals(lovId)
                    || LOVBeanMarks.CRMACTIVITY().getLovId().equals(lovId)
                    || LOVBeanMarks.CRMCOMPETITOR().getLovId().equals(lovId)
                    || LOVBeanMarks.CRMINDUSTRY().getLovId().equals(lovId)
                    || LOVBeanMarks.CRMLEADCLOSE().getLovId().equals(lovId)
                    || LOVBeanMarks.CRMLEADRATING().getLovId().equals(lovId)
                    || LOVBeanMarks.CRMLEADSOURCE().getLovId().equals(lovId)
                    || LOVBeanMarks.CRMLEADSTAGE().getLovId().equals(lovId)
                    || LOVBeanMarks.CRMLEADSOURCE().getLovId().equals(lovId)
                    || LOVBeanMarks.CRMOPPCLOSE().getLovId().equals(lovId)
                    || LOVBeanMarks.CRMOPPSTAGE().getLovId().equals(lovId)
                    || LOVBeanMarks.CRMOPPTYPE().getLovId().equals(lovId)
                    || LOVBeanMarks.CRMOWNERSHIP().getLovId().equals(lovId)
                    || LOVBeanMarks.CRMSALESTEAM().getLovId().equals(lovId)
                    || LOVBeanMarks.CRMSUBJECT().getLovId().equals(lovId)
                    || LOVBeanMarks.CRMTITLE().getLovId().equals(lovId)
                    || LOVBeanMarks.CSRACTIVITY().getLovId().equals(lovId)
                    || LOVBeanMarks.CSRCLAIM().getLovId().equals(lovId)
                    || LOVBeanMarks.CSRCLOSE().getLovId().equals(lovId)
                    || LOVBeanMarks.CSRCOLLECTION().getLovId().equals(lovId)
                    || LOVBeanMarks.CSRRATE().getLovId().equals(lovId)
                    || LOVBeanMarks.CSRRETURN().getLovId().equals(lovId)
                    || LOVBeanMarks.CSRTYPE().getLovId().equals(lovId)
                    || LOVBeanMarks.CSRCHKLIST().getLovId().equals(lovId)
                    || LOVBeanMarks.CUSTOMERGROUP().getLovId().equals(lovId)
                    || LOVBeanMarks.DASHBOARDSUBJECT().getLovId().equals(lovId)
                    || LOVBeanMarks.DLYCODE().getLovId().equals(lovId)
                    || LOVBeanMarks.DLYTYPE().getLovId().equals(lovId)
                    || LOVBeanMarks.ECSPEC().getLovId().equals(lovId)
                    || LOVBeanMarks.EDUCATION().getLovId().equals(lovId)
                    || LOVBeanMarks.EPUSER().getLovId().equals(lovId)
                    || LOVBeanMarks.INCOME().getLovId().equals(lovId)
                    || LOVBeanMarks.JOBTYPE().getLovId().equals(lovId)
                    || LOVBeanMarks.KITMAS().getLovId().equals(lovId)
                    || LOVBeanMarks.INGREDIENT().getLovId().equals(lovId)
                    || LOVBeanMarks.MARRIAGE().getLovId().equals(lovId)
                    || LOVBeanMarks.MATERRMAS().getLovId().equals(lovId)
                    || LOVBeanMarks.MATINTYPE().getLovId().equals(lovId)
                    || LOVBeanMarks.MATOUTTYPE().getLovId().equals(lovId)
                    || LOVBeanMarks.MENUCAT().getLovId().equals(lovId)
                    || LOVBeanMarks.MLLOC().getLovId().equals(lovId)
                    || LOVBeanMarks.NOTETYPE().getLovId().equals(lovId)
                    || LOVBeanMarks.NPOUTTYPE().getLovId().equals(lovId)
                    || LOVBeanMarks.NRINTYPE().getLovId().equals(lovId)
                    || LOVBeanMarks.OCCUPATION().getLovId().equals(lovId)
                    || LOVBeanMarks.OOPTMAS().getLovId().equals(lovId)
                    || LOVBeanMarks.OPROMAS().getLovId().equals(lovId)
                    || LOVBeanMarks.OROUTEMAS().getLovId().equals(lovId)
                    || LOVBeanMarks.PAYTYPE().getLovId().equals(lovId)
                    || LOVBeanMarks.PICKTYPE().getLovId().equals(lovId)
                    || LOVBeanMarks.PPTYPE().getLovId().equals(lovId)
                    || LOVBeanMarks.PRODMAS().getLovId().equals(lovId)
                    || LOVBeanMarks.PROFESSION().getLovId().equals(lovId)
                    || LOVBeanMarks.REPLACETYPE().getLovId().equals(lovId)
                    || LOVBeanMarks.SALESCAT1().getLovId().equals(lovId)
                    || LOVBeanMarks.SALESCAT1CROSSORG().getLovId().equals(lovId)
                    || LOVBeanMarks.SALESCAT2().getLovId().equals(lovId)
                    || LOVBeanMarks.SALESCAT2CROSSORG().getLovId().equals(lovId)
                    || LOVBeanMarks.SALESCAT3().getLovId().equals(lovId)
                    || LOVBeanMarks.SALESCAT3CROSSORG().getLovId().equals(lovId)
                    || LOVBeanMarks.SAMPLETYPE().getLovId().equals(lovId)
                    || LOVBeanMarks.SAMPLETYPECROSSORG().getLovId().equals(lovId)
                    || LOVBeanMarks.SOURCE().getLovId().equals(lovId)
                    || LOVBeanMarks.STORECAT1().getLovId().equals(lovId)
                    || LOVBeanMarks.STORECAT1ORG().getLovId().equals(lovId)
                    || LOVBeanMarks.STORECAT2().getLovId().equals(lovId)
                    || LOVBeanMarks.STORECAT2ORG().getLovId().equals(lovId)
                    || LOVBeanMarks.STORECAT3().getLovId().equals(lovId)
                    || LOVBeanMarks.STORECAT3ORG().getLovId().equals(lovId)
                    || LOVBeanMarks.STORECAT4().getLovId().equals(lovId)
                    || LOVBeanMarks.STORECAT4ORG().getLovId().equals(lovId)
                    || LOVBeanMarks.STORECAT5().getLovId().equals(lovId)
                    || LOVBeanMarks.STORECAT5ORG().getLovId().equals(lovId)
                    || LOVBeanMarks.STORECAT6().getLovId().equals(lovId)
                    || LOVBeanMarks.STORECAT6ORG().getLovId().equals(lovId)
                    || LOVBeanMarks.STORECAT7().getLovId().equals(lovId)
                    || LOVBeanMarks.STORECAT7ORG().getLovId().equals(lovId)
                    || LOVBeanMarks.STORECAT8().getLovId().equals(lovId)
                    || LOVBeanMarks.STORECAT8ORG().getLovId().equals(lovId)
                    || LOVBeanMarks.STORETYPE().getLovId().equals(lovId)
                    || LOVBeanMarks.STORETYPEORG().getLovId().equals(lovId)
                    || LOVBeanMarks.TRADE().getLovId().equals(lovId)
                    || LOVBeanMarks.TRANSPORT().getLovId().equals(lovId)
                    || LOVBeanMarks.VIPSELF1().getLovId().equals(lovId)
                    || LOVBeanMarks.VIPSELF2().getLovId().equals(lovId)
                    || LOVBeanMarks.VIPSELF3().getLovId().equals(lovId)
                    || LOVBeanMarks.VIPSELF4().getLovId().equals(lovId)
                    || LOVBeanMarks.VIPSELF5().getLovId().equals(lovId)
                    || LOVBeanMarks.VIPSELF6().getLovId().equals(lovId)
                    || LOVBeanMarks.VIPSELF7().getLovId().equals(lovId)
                    || LOVBeanMarks.VIPSELF8().getLovId().equals(lovId)
                    || LOVBeanMarks.VOUDESCMAS().getLovId().equals(lovId)
                    || LOVBeanMarks.WFEVENT().getLovId().equals(lovId)
                    || LOVBeanMarks.WFFUNC().getLovId().equals(lovId)
                    || LOVBeanMarks.WFMAS().getLovId().equals(lovId)
                    || LOVBeanMarks.WFNODE().getLovId().equals(lovId)
                    || LOVBeanMarks.WFNODEGROUP().getLovId().equals(lovId)
                    || LOVBeanMarks.WFTASK().getLovId().equals(lovId)
                    || LOVBeanMarks.WFTEAM().getLovId().equals(lovId)
                    || LOVBeanMarks.WFTYPE().getLovId().equals(lovId)
                    || LOVBeanMarks.WOTYPE().getLovId().equals(lovId)
                    || LOVBeanMarks.ZONE().getLovId().equals(lovId)
                    || LOVBeanMarks.POSTMPITEMSKU().getLovId().equals(lovId)
                    || LOVBeanMarks.SKUMAS().getLovId().equals(lovId)
                    || LOVBeanMarks.POSSHOPORG().getLovId().equals(lovId)
                    || LOVBeanMarks.POSSHOP().getLovId().equals(lovId)
                    || LOVBeanMarks.POSMCCODE().getLovId().equals(lovId)
                    || LOVBeanMarks.POSDISCMAS().getLovId().equals(lovId)
                    || LOVBeanMarks.CSACCMASDRCRTYPE().getLovId().equals(lovId)) {
                // The org of the record being edited wins over the session org. A bean whose orgId
                // is ORG2 therefore filters to ORG2 even when the user is logged into ORG1. The
                // value comes back with its quotes doubled.
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                StringBuilder sb = new StringBuilder();
                // The three OR terms are wrapped in parentheses so that a caller or a later append
                // can AND more conditions onto the whole org test, not only onto its last term.
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("')");
                return sb.toString();
            } else if (LOVBeanMarks.FOLDERGRP().getLovId().equals(lovId)
                    || LOVBeanMarks.FOLDERMASEDIT().getLovId().equals(lovId)
                    || LOVBeanMarks.POSCLASS().getLovId().equals(lovId)
                    || LOVBeanMarks.BANKLOANMAS().getLovId().equals(lovId)
                    || LOVBeanMarks.TIMESALE().getLovId().equals(lovId)
                    || LOVBeanMarks.WEIGHINGSCALEMAS().getLovId().equals(lovId)
                    || LOVBeanMarks.ECCAT().getLovId().equals(lovId)
                    || LOVBeanMarks.EC3RDCAT().getLovId().equals(lovId)
                    || LOVBeanMarks.ECSUBCAT().getLovId().equals(lovId)
                    || LOVBeanMarks.POSSHOPACTIVE().getLovId().equals(lovId)
                    || LOVBeanMarks.EMPORG().getLovId().equals(lovId)
                    || LOVBeanMarks.POSDISCMASACTIVE().getLovId().equals(lovId)
                    || LOVBeanMarks.USER().getLovId().equals(lovId)
                    || LOVBeanMarks.DEPTORG().getLovId().equals(lovId)) {
                // Same org scoping as the first group, plus an active-status requirement, for
                // lookups that must offer only usable records.
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("')");
                // The leading space and the parentheses before it matter. Without the parentheses,
                // SQL would bind this AND to ORG_ID = 'x' alone, and shared rows with any status
                // would slip through the OR.
                sb.append(" AND STATUS_FLG = 'A'");
                return sb.toString();
            } else if (LOVBeanMarks.WHBINMAS().getLovId().equals(lovId)) {
                getCurrentOrgId(applicationHome, currentBean);
                StringBuilder sb = new StringBuilder();
                // Bin lookups are filtered by active status only; no org predicate is appended, so
                // bins of every org are offered.
                sb.append(" STATUS_FLG = 'A'");
                return sb.toString();
            } else if (LOVBeanMarks.NONSTKSTKCAT1().getLovId().equals(lovId)
                    || LOVBeanMarks.NONSTKSTKCAT2().getLovId().equals(lovId)
                    || LOVBeanMarks.NONSTKSTKCAT3().getLovId().equals(lovId)
                    || LOVBeanMarks.NONSTKSTKCAT4().getLovId().equals(lovId)
                    || LOVBeanMarks.NONSTKSTKCAT5().getLovId().equals(lovId)
                    || LOVBeanMarks.NONSTKSTKCAT6().getLovId().equals(lovId)
                    || LOVBeanMarks.NONSTKSTKCAT7().getLovId().equals(lovId)
                    || LOVBeanMarks.NONSTKSTKCAT8().getLovId().equals(lovId)
                    || LOVBeanMarks.NONSTKSTKBRAND().getLovId().equals(lovId)) {
                // Non-stock category and brand lookups. They share one code path, and the LOV id
                // is tested again below to pick the matching table, setting and subquery.
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                // The user id is only used if the per-user restriction below is switched on. It is
                // read up front so the three tests below can use it.
                String userId = applicationHome.getUserId();
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("')");
                // TYPE 'A' and 'N' are admitted here, while the stock category branches further
                // down admit 'A' and 'S'. Rows of type 'A' therefore appear in both kinds of
                // lookup.
                sb.append(" AND TYPE IN ('A', 'N')");
                // Maps the LOV id to the app code under which the restriction setting is stored.
                // For example, NONSTKSTKCAT3 gives STKCAT3. Non-stock and stock lookups for the
                // same category therefore read the same setting.
                String appCode = LOVBeanMarks.NONSTKSTKCAT1().getLovId().equals(lovId) ? "STKCAT1"
                        : LOVBeanMarks.NONSTKSTKCAT2().getLovId().equals(lovId) ? "STKCAT2"
                        : LOVBeanMarks.NONSTKSTKCAT3().getLovId().equals(lovId) ? "STKCAT3"
                        : LOVBeanMarks.NONSTKSTKCAT4().getLovId().equals(lovId) ? "STKCAT4"
                        : LOVBeanMarks.NONSTKSTKCAT5().getLovId().equals(lovId) ? "STKCAT5"
                        : LOVBeanMarks.NONSTKSTKCAT6().getLovId().equals(lovId) ? "STKCAT6"
                        : LOVBeanMarks.NONSTKSTKCAT7().getLovId().equals(lovId) ? "STKCAT7"
                        : LOVBeanMarks.NONSTKSTKCAT8().getLovId().equals(lovId) ? "STKCAT8"
                        : LOVBeanMarks.NONSTKSTKBRAND().getLovId().equals(lovId) ? "STKBRAND" : "";
                // Picks the setting id that switches per-user control for that category. For
                // example, NONSTKSTKCAT3 gives USERCAT3CONT and NONSTKSTKBRAND gives
                // USERBRANDCONT, matching the app code chosen just above.
                String setId = LOVBeanMarks.NONSTKSTKCAT1().getLovId().equals(lovId) ? "USERCAT1CONT"
                        : LOVBeanMarks.NONSTKSTKCAT2().getLovId().equals(lovId) ? "USERCAT2CONT"
                        : LOVBeanMarks.NONSTKSTKCAT3().getLovId().equals(lovId) ? "USERCAT3CONT"
                        : LOVBeanMarks.NONSTKSTKCAT4().getLovId().equals(lovId) ? "USERCAT4CONT"
                        : LOVBeanMarks.NONSTKSTKCAT5().getLovId().equals(lovId) ? "USERCAT5CONT"
                        : LOVBeanMarks.NONSTKSTKCAT6().getLovId().equals(lovId) ? "USERCAT6CONT"
                        : LOVBeanMarks.NONSTKSTKCAT7().getLovId().equals(lovId) ? "USERCAT7CONT"
                        : LOVBeanMarks.NONSTKSTKCAT8().getLovId().equals(lovId) ? "USERCAT8CONT"
                        : LOVBeanMarks.NONSTKSTKBRAND().getLovId().equals(lovId) ? "USERBRANDCONT" : "";
                // The setting is read for the session's location and org, not for the org resolved
                // from the bean. A record from another org is still governed by the logged-in
                // org's setting.
                String usercatcontsetting = BusinessUtility.getAppSetting(appCode,
                        applicationHome.getLocId(), applicationHome.getOrgId(), setId);
                // The restriction applies only when the setting is exactly "Y" and the user is not
                // an admin. A missing setting, "N" or any other value leaves the category list
                // unrestricted.
                if (YES.equals(usercatcontsetting)
                        && !BusinessUtility.isAdmin(userId)) {
                    // Each subquery lets a category through if no user rows reference it at all,
                    // or if the current user appears directly or through a group. The LEFT JOIN
                    // turns a group id in X.USER_ID into its member user ids. Where no group
                    // matches, the CASE keeps X.USER_ID as a plain user id. The correlated
                    // reference, such as STKCAT1.CAT1_ID, requires the outer query's table to be
                    // named STKCAT1.
                    String sql = LOVBeanMarks.NONSTKSTKCAT1().getLovId().equals(lovId)
                            ? " AND (NOT EXISTS (SELECT 1 FROM STKCAT1_USER WHERE CAT1_ID = STKCAT1.CAT1_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT1_ID FROM STKCAT1_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT1_ID = STKCAT1.CAT1_ID AND USER_ID = '"
                            : LOVBeanMarks.NONSTKSTKCAT2().getLovId().equals(lovId)
                            ? " AND (NOT EXISTS (SELECT 1 FROM STKCAT2_USER WHERE CAT2_ID = STKCAT2.CAT2_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT2_ID FROM STKCAT2_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT2_ID = STKCAT2.CAT2_ID AND USER_ID = '"
                            : LOVBeanMarks.NONSTKSTKCAT3().getLovId().equals(lovId)
                            ? " AND (NOT EXISTS (SELECT 1 FROM STKCAT3_USER WHERE CAT3_ID = STKCAT3.CAT3_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT3_ID FROM STKCAT3_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT3_ID = STKCAT3.CAT3_ID AND USER_ID = '"
                            : LOVBeanMarks.NONSTKSTKCAT4().getLovId().equals(lovId)
                            ? " AND (NOT EXISTS (SELECT 1 FROM STKCAT4_USER WHERE CAT4_ID = STKCAT4.CAT4_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT4_ID FROM STKCAT4_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT4_ID = STKCAT4.CAT4_ID AND USER_ID = '"
                            : LOVBeanMarks.NONSTKSTKCAT5().getLovId().equals(lovId)
                            ? " AND (NOT EXISTS (SELECT 1 FROM STKCAT5_USER WHERE CAT5_ID = STKCAT5.CAT5_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT5_ID FROM STKCAT5_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT5_ID = STKCAT5.CAT5_ID AND USER_ID = '"
                            : LOVBeanMarks.NONSTKSTKCAT6().getLovId().equals(lovId)
                            ? " AND (NOT EXISTS (SELECT 1 FROM STKCAT6_USER WHERE CAT6_ID = STKCAT6.CAT6_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT6_ID FROM STKCAT6_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT6_ID = STKCAT6.CAT6_ID AND USER_ID = '"
                            : LOVBeanMarks.NONSTKSTKCAT7().getLovId().equals(lovId)
                            ? " AND (NOT EXISTS (SELECT 1 FROM STKCAT7_USER WHERE CAT7_ID = STKCAT7.CAT7_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT7_ID FROM STKCAT7_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT7_ID = STKCAT7.CAT7_ID AND USER_ID = '"
                            : LOVBeanMarks.NONSTKSTKCAT8().getLovId().equals(lovId)
                            ? " AND (NOT EXISTS (SELECT 1 FROM STKCAT8_USER WHERE CAT8_ID = STKCAT8.CAT8_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT8_ID FROM STKCAT8_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT8_ID = STKCAT8.CAT8_ID AND USER_ID = '"
                            : LOVBeanMarks.NONSTKSTKBRAND().getLovId().equals(lovId)
                            ? "AND (NOT EXISTS (SELECT 1 FROM STKBRAND_USER WHERE BRAND_ID = STKBRAND.BRAND_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.BRAND_ID FROM STKBRAND_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE BRAND_ID = STKBRAND.BRAND_ID AND USER_ID = '"
                            : "";
                    // Each fragment ends open at USER_ID = '. Appending the user id and then "'))"
                    // closes the literal, the EXISTS subquery and the outer NOT EXISTS/EXISTS
                    // group, in that order.
                    if (sql != null && (sql.length() != 0)) {
                        sb.append(sql).append(userId).append("'))");
                    }
                }
                return sb.toString();
            } else if (LOVBeanMarks.STKSTKCAT1().getLovId().equals(lovId)) {
                // Stock category 1 lookup. It has the same structure as the non-stock branch, with
                // its own TYPE set and the category-1 table and setting hard-coded.
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                String userId = applicationHome.getUserId();
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("')");
                // Stock categories admit TYPE 'A' and 'S', so non-stock-only rows of type 'N' are
                // kept out of stock lookups.
                sb.append(" AND TYPE IN ('A', 'S')");
                // Reads the same STKCAT1/USERCAT1CONT setting as the non-stock category 1 lookup,
                // so one switch governs per-user control for both.
                String usercat1contsetting = BusinessUtility.getAppSetting("STKCAT1",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT1CONT");
                if (YES.equals(usercat1contsetting)
                        && !BusinessUtility.isAdmin(userId)) {
                    // Same group-aware membership test as the non-stock branch. A category with no
                    // STKCAT1_USER rows stays visible to everyone; once any row exists, only the
                    // listed users and members of the listed groups see it.
                    sb.append(" AND (NOT EXISTS (SELECT 1 FROM STKCAT1_USER WHERE CAT1_ID = STKCAT1.CAT1_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT1_ID FROM STKCAT1_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT1_ID = STKCAT1.CAT1_ID AND USER_ID = '").append(userId).append("'))");
                }
                return sb.toString();
            } else if (LOVBeanMarks.STKSTKCAT2().getLovId().equals(lovId)) {
                // Categories 2 to 8 and brand below repeat category 1 step for step. Only the
                // table, id column and setting names change, so a change to one branch normally
                // has to be made in all of them.
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                String userId = applicationHome.getUserId();
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("')");
                sb.append(" AND TYPE IN ('A', 'S')");
                // For category 2 the app code is STKCAT2 and the setting id is USERCAT2CONT; the
                // later branches follow the same numbering.
                String usercat2contsetting = BusinessUtility.getAppSetting("STKCAT2",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT2CONT");
                if (YES.equals(usercat2contsetting)
                        && !BusinessUtility.isAdmin(userId)) {
                    sb.append(" AND (NOT EXISTS (SELECT 1 FROM STKCAT2_USER WHERE CAT2_ID = STKCAT2.CAT2_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT2_ID FROM STKCAT2_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT2_ID = STKCAT2.CAT2_ID AND USER_ID = '").append(userId).append("'))");
                }
                return sb.toString();
            } else if (LOVBeanMarks.STKSTKCAT3().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                String userId = applicationHome.getUserId();
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("')");
                sb.append(" AND TYPE IN ('A', 'S')");
                String usercat3contsetting = BusinessUtility.getAppSetting("STKCAT3",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT3CONT");
                if (YES.equals(usercat3contsetting)
                        && !BusinessUtility.isAdmin(userId)) {
                    sb.append(" AND (NOT EXISTS (SELECT 1 FROM STKCAT3_USER WHERE CAT3_ID = STKCAT3.CAT3_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT3_ID FROM STKCAT3_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT3_ID = STKCAT3.CAT3_ID AND USER_ID = '").append(userId).append("'))");
                }
                return sb.toString();
            } else if (LOVBeanMarks.STKSTKCAT4().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                String userId = applicationHome.getUserId();
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("')");
                sb.append(" AND TYPE IN ('A', 'S')");
                String usercat4contsetting = BusinessUtility.getAppSetting("STKCAT4",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT4CONT");
                if (YES.equals(usercat4contsetting)
                        && !BusinessUtility.isAdmin(userId)) {
                    sb.append(" AND (NOT EXISTS (SELECT 1 FROM STKCAT4_USER WHERE CAT4_ID = STKCAT4.CAT4_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT4_ID FROM STKCAT4_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT4_ID = STKCAT4.CAT4_ID AND USER_ID = '").append(userId).append("'))");
                }
                return sb.toString();
            } else if (LOVBeanMarks.STKSTKCAT5().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                String userId = applicationHome.getUserId();
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("')");
                sb.append(" AND TYPE IN ('A', 'S')");
                String usercat5contsetting = BusinessUtility.getAppSetting("STKCAT5",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT5CONT");
                if (YES.equals(usercat5contsetting)
                        && !BusinessUtility.isAdmin(userId)) {
                    sb.append(" AND (NOT EXISTS (SELECT 1 FROM STKCAT5_USER WHERE CAT5_ID = STKCAT5.CAT5_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT5_ID FROM STKCAT5_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT5_ID = STKCAT5.CAT5_ID AND USER_ID = '").append(userId).append("'))");
                }
                return sb.toString();
            } else if (LOVBeanMarks.STKSTKCAT6().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                String userId = applicationHome.getUserId();
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("')");
                sb.append(" AND TYPE IN ('A', 'S')");
                String usercat6contsetting = BusinessUtility.getAppSetting("STKCAT6",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT6CONT");
                if (YES.equals(usercat6contsetting)
                        && !BusinessUtility.isAdmin(userId)) {
                    sb.append(" AND (NOT EXISTS (SELECT 1 FROM STKCAT6_USER WHERE CAT6_ID = STKCAT6.CAT6_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT6_ID FROM STKCAT6_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT6_ID = STKCAT6.CAT6_ID AND USER_ID = '").append(userId).append("'))");
                }
                return sb.toString();
            } else if (LOVBeanMarks.STKSTKCAT7().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                String userId = applicationHome.getUserId();
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("')");
                sb.append(" AND TYPE IN ('A', 'S')");
                String usercat7contsetting = BusinessUtility.getAppSetting("STKCAT7",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT7CONT");
                if (YES.equals(usercat7contsetting)
                        && !BusinessUtility.isAdmin(userId)) {
                    sb.append(" AND (NOT EXISTS (SELECT 1 FROM STKCAT7_USER WHERE CAT7_ID = STKCAT7.CAT7_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT7_ID FROM STKCAT7_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT7_ID = STKCAT7.CAT7_ID AND USER_ID = '").append(userId).append("'))");
                }
                return sb.toString();
            } else if (LOVBeanMarks.STKSTKCAT8().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                String userId = applicationHome.getUserId();
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("')");
                sb.append(" AND TYPE IN ('A', 'S')");
                String usercat8contsetting = BusinessUtility.getAppSetting("STKCAT8",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT8CONT");
                if (YES.equals(usercat8contsetting)
                        && !BusinessUtility.isAdmin(userId)) {
                    sb.append(" AND (NOT EXISTS (SELECT 1 FROM STKCAT8_USER WHERE CAT8_ID = STKCAT8.CAT8_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT8_ID FROM STKCAT8_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT8_ID = STKCAT8.CAT8_ID AND USER_ID = '").append(userId).append("'))");
                }
                return sb.toString();
            } else if (LOVBeanMarks.STKSTKBRAND().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                String userId = applicationHome.getUserId();
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("')");
                sb.append(" AND TYPE IN ('A', 'S')");
                // Brand uses the STKBRAND app code with setting USERBRANDCONT, and its subquery is
                // keyed on BRAND_ID in STKBRAND_USER rather than a CATn_ID column.
                String userbrandcontsetting = BusinessUtility.getAppSetting("STKBRAND",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "USERBRANDCONT");
                if (YES.equals(userbrandcontsetting)
                        && !BusinessUtility.isAdmin(userId)) {
                    // The brand membership test correlates on STKBRAND.BRAND_ID, so the outer
                    // lookup must select from a table named STKBRAND.
                    sb.append(" AND (NOT EXISTS (SELECT 1 FROM STKBRAND_USER WHERE BRAND_ID = STKBRAND.BRAND_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.BRAND_ID FROM STKBRAND_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE BRAND_ID = STKBRAND.BRAND_ID AND USER_ID = '").append(userId).append("'))");
                }
                return sb.toString();
            } else if (LOVBeanMarks.CURR().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                StringBuilder sb = new StringBuilder();
                // Currency rows must belong to the resolved org exactly. Unlike most branches,
                // rows with a null or empty ORG_ID are not offered.
                sb.append("ORG_ID = '").append(orgId).append("'");
                return sb.toString();
            } else if (LOVBeanMarks.INVMOVE().getLovId().equals(lovId)
                    || LOVBeanMarks.INVMOVEALL().getLovId().equals(lovId)
                    || LOVBeanMarks.INVMOVEALLORG().getLovId().equals(lovId)
                    || LOVBeanMarks.INVMOVEORG().getLovId().equals(lovId)
                    || LOVBeanMarks.INVMOVEIN().getLovId().equals(lovId)
                    || LOVBeanMarks.INVMOVEOUT().getLovId().equals(lovId)
                    || LOVBeanMarks.INVMOVEINEDIT().getLovId().equals(lovId)
                    || LOVBeanMarks.INVMOVEOUTEDIT().getLovId().equals(lovId)) {
                // Inventory movement lookups all start from shared-or-own-org scoping. The nested
                // tests below then narrow by system flag, direction and user access.
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("')");
                // INVMOVE and INVMOVEORG hide rows whose SYS_FLG is not 'N'. INVMOVEALL and
                // INVMOVEALLORG match none of these inner tests, so they keep the org condition
                // only.
                if (LOVBeanMarks.INVMOVE().getLovId().equals(lovId) || LOVBeanMarks.INVMOVEORG().getLovId().equals(lovId)) {
                    sb.append(" AND SYS_FLG = 'N'");
                } else if (LOVBeanMarks.INVMOVEIN().getLovId().equals(lovId)) {
                    // The IN and OUT variants restrict MOVE_FLG to 'I' or 'O' respectively, on top
                    // of the SYS_FLG test.
                    sb.append(" AND SYS_FLG = 'N' AND MOVE_FLG = 'I'");
                } else if (LOVBeanMarks.INVMOVEOUT().getLovId().equals(lovId)) {
                    sb.append(" AND SYS_FLG = 'N' AND MOVE_FLG = 'O'");
                } else if (LOVBeanMarks.INVMOVEINEDIT().getLovId().equals(lovId)) {
                    // The edit variants add a user check. Admins see every inward movement. Other
                    // users see a movement only when its USERCONT_FLG is 'N' or an INVMOVE_USER
                    // row lists them for it.
                    String userId = applicationHome.getUserId();
                    if (BusinessUtility.isAdmin(userId)) {
                        sb.append(" AND SYS_FLG = 'N' AND MOVE_FLG = 'I'");
                    } else {
                        // The correlated INVMOVE.INVMOVE_ID reference requires the outer lookup
                        // table to be named INVMOVE.
                        sb.append(" AND SYS_FLG = 'N' AND MOVE_FLG = 'I' AND (USERCONT_FLG = 'N' OR EXISTS (SELECT 1 FROM INVMOVE_USER WHERE INVMOVE_ID = INVMOVE.INVMOVE_ID AND USER_ID = '").append(userId).append("'))");
                    }
                } else if (LOVBeanMarks.INVMOVEOUTEDIT().getLovId().equals(lovId)) {
                    // Outward edit mirrors the inward edit branch, with MOVE_FLG 'O' and the same
                    // admin bypass and INVMOVE_USER check.
                    String userId = applicationHome.getUserId();
                    if (BusinessUtility.isAdmin(userId)) {
                        sb.append(" AND SYS_FLG = 'N' AND MOVE_FLG = 'O'");
                    } else {
                        sb.append(" AND SYS_FLG = 'N' AND MOVE_FLG = 'O' AND (USERCONT_FLG = 'N' OR EXISTS (SELECT 1 FROM INVMOVE_USER WHERE INVMOVE_ID = INVMOVE.INVMOVE_ID AND USER_ID = '").append(userId).append("'))");
                    }
                }
                return sb.toString();
            } else if (LOVBeanMarks.DEPT().getLovId().equals(lovId)
                    || LOVBeanMarks.DEPTANDREFDEPT().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                StringBuilder sb = new StringBuilder();
                // Department lookups use the same shared-or-own-org test written in a different
                // term order. Only DEPTANDREFDEPT also requires active status; DEPT offers
                // inactive departments too.
                sb.append("(ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = '").append(orgId).append("')");
                if (LOVBeanMarks.DEPTANDREFDEPT().getLovId().equals(lovId)) {
                    sb.append(" AND STATUS_FLG = 'A'");
                }
                return sb.toString();
            } else if (LOVBeanMarks.DIVISION().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                StringBuilder sb = new StringBuilder();
                // Divisions are always limited to active rows within the shared-or-own-org scope.
                sb.append("(ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = '").append(orgId).append("')");
                sb.append(" AND STATUS_FLG = 'A'");
                return sb.toString();
            } else if (LOVBeanMarks.LOCACTIVE().getLovId().equals(lovId)) {
                StringBuilder sb = new StringBuilder();
                // Active locations of every org are offered, since no org predicate is added.
                sb.append("STATUS_FLG = 'A'");
                return sb.toString();
            } else if (LOVBeanMarks.LOCFORORG().getLovId().equals(lovId)
                    || LOVBeanMarks.LOCOFORG().getLovId().equals(lovId)
                    || LOVBeanMarks.ACTIVELOCOFORG().getLovId().equals(lovId)) {
                // The three location-of-org lookups require an exact org match; shared rows with a
                // null or empty ORG_ID are excluded.
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID = '").append(orgId).append("')");
                // Only ACTIVELOCOFORG adds the status requirement; LOCFORORG and LOCOFORG also
                // list inactive locations.
                if (LOVBeanMarks.ACTIVELOCOFORG().getLovId().equals(lovId)) {
                    sb.append(" AND STATUS_FLG = 'A'");
                }
                return sb.toString();
            } else if (LOVBeanMarks.LOCFORORGX().getLovId().equals(lovId)) {
                // Unlike most branches, this one filters on the session's location id, read
                // straight from ApplicationHome, and ignores the bean.
                String locId = applicationHome.getLocId();
                StringBuilder sb = new StringBuilder();
                sb.append("(LOC_ID = '").append(locId).append("')");
                return sb.toString();
            } else if (LOVBeanMarks.DLYTIMESLOT().getLovId().equals(lovId)
                    || LOVBeanMarks.DLYTIMESLOTB().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = '").append(orgId).append("')");
                // The two time-slot lookups split the rows by TYPE, 'A' for DLYTIMESLOT and 'B'
                // for DLYTIMESLOTB, within the shared-or-own-org scope.
                if (LOVBeanMarks.DLYTIMESLOT().getLovId().equals(lovId)) {
                    sb.append(" AND TYPE = 'A'");
                } else if (LOVBeanMarks.DLYTIMESLOTB().getLovId().equals(lovId)) {
                    sb.append(" AND TYPE = 'B'");
                }
                return sb.toString();
            } else if (LOVBeanMarks.ECSKU().getLovId().equals(lovId)
                    || LOVBeanMarks.ECSKUACTIVE().getLovId().equals(lovId)
                    || LOVBeanMarks.ECSKUSTKATTR().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("')");
                // Of the three e-commerce SKU lookups, only ECSKUACTIVE requires active status;
                // the other two keep inactive SKUs.
                if (LOVBeanMarks.ECSKUACTIVE().getLovId().equals(lovId)) {
                    sb.append(" AND STATUS_FLG = 'A'");
                }
                return sb.toString();
            } else if (LOVBeanMarks.ASSETCATEDIT().getLovId().equals(lovId)) {
                // Asset category editing limits non-admin users to categories assigned to them,
                // but only where the ASSETMAS/CATCONT setting is on.
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                String userId = applicationHome.getUserId();
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("')");
                // The admin test comes first, so admins never trigger the setting lookup and
                // always get the org condition alone.
                if (!BusinessUtility.isAdmin(userId)) {
                    String catSetting = BusinessUtility.getAppSetting("ASSETMAS",
                            applicationHome.getLocId(), applicationHome.getOrgId(), "CATCONT");
                    if (YES.equals(catSetting)) {
                        // The ASSET_CAT_USER subquery is filtered by the resolved org and the user
                        // id, so assignments made in another org do not grant access here.
                        sb.append(" AND CAT_ID IN (SELECT CAT_ID FROM ASSET_CAT_USER WHERE ORG_ID = '").append(orgId).append("' AND USER_ID = '").append(userId).append("')");
                    }
                }
                return sb.toString();
            }  else if (LOVBeanMarks.MLOWNER().getLovId().equals(lovId)
                    || LOVBeanMarks.MLOWNERAGENT().getLovId().equals(lovId)
                    || LOVBeanMarks.MLOWNERSUPP().getLovId().equals(lovId)) {
                // These owner lookups have no org filter. MLOWNER returns "STATUS_FLG= 'A' ",
                // MLOWNERAGENT adds OWNER_TYPE = 'A', and MLOWNERSUPP adds OWNER_TYPE IN ('S',
                // 'A'), so agents also appear in the supplier list.
                additionalClause = "STATUS_FLG= 'A' "
                        + (LOVBeanMarks.MLOWNERAGENT().getLovId().equals(lovId) ? "  AND OWNER_TYPE = 'A'" : (LOVBeanMarks.MLOWNERSUPP().getLovId().equals(lovId) ? " AND OWNER_TYPE IN ('S', 'A')" : ""));
                return additionalClause;
            } else if (LOVBeanMarks.PROJMAS().getLovId().equals(lovId)
                    || LOVBeanMarks.PROJMASALL().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                // PROJMAS hides rows with STATUS_FLG 'B'. PROJMASALL gets the org condition only,
                // with a trailing space and an empty suffix.
                additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "') "
                        + (
                        LOVBeanMarks.PROJMAS().getLovId().equals(lovId) ? " AND STATUS_FLG != 'B'" : ""
                );
                return additionalClause;
            } else if (LOVBeanMarks.PROJNOTE().getLovId().equals(lovId)
                    || LOVBeanMarks.PROJNOTEACTIVE().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                // PROJNOTEACTIVE admits statuses 'A' and 'B'; PROJNOTE keeps every status.
                additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "') "
                        + (
                        LOVBeanMarks.PROJNOTEACTIVE().getLovId().equals(lovId) ? " AND STATUS_FLG IN ('A','B')" : ""
                );
                return additionalClause;
            } else if (LOVBeanMarks.PROJPROGMAS().getLovId().equals(lovId)
                    || LOVBeanMarks.PROJPROGMASACTIVE().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                // The progress and test master lookups below follow one pattern: the ACTIVE
                // variant requires STATUS_FLG 'A' and the plain variant keeps every status.
                additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "') "
                        + (
                        LOVBeanMarks.PROJPROGMASACTIVE().getLovId().equals(lovId) ? " AND STATUS_FLG = 'A'" : ""
                );
                return additionalClause;
            } else if (LOVBeanMarks.PROJTESTMAS().getLovId().equals(lovId)
                    || LOVBeanMarks.PROJTESTMASACTIVE().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "') "
                        + (
                        LOVBeanMarks.PROJTESTMASACTIVE().getLovId().equals(lovId) ? " AND STATUS_FLG = 'A'" : ""
                );
                return additionalClause;
            } else if (LOVBeanMarks.PURTYPE().getLovId().equals(lovId)
                    || LOVBeanMarks.PURTYPECROSSORG().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                StringBuilder sb = new StringBuilder();
                // Purchase and sale types use a per-record switch rather than a setting. A type
                // whose USERCONT_FLG is 'N' is open to all. Any other flag value limits it to
                // users listed in PURTYPE_USER.
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("') ");
                String userId = applicationHome.getUserId();
                // Admins skip the per-user test entirely and see every type in scope.
                if (!BusinessUtility.isAdmin(userId)) {
                    sb.append(" AND (USERCONT_FLG = 'N' OR EXISTS (SELECT 1 FROM PURTYPE_USER WHERE PURTYPE_ID = PURTYPE.PURTYPE_ID AND USER_ID = '").append(userId).append("'))");
                }
                return sb.toString();
            } else if (LOVBeanMarks.SALETYPE().getLovId().equals(lovId)
                    || LOVBeanMarks.SALETYPECROSSORG().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("') ");
                String userId = applicationHome.getUserId();
                // Sale types repeat the purchase-type rule with the SALETYPE_USER table. The outer
                // lookup table must be named SALETYPE for the correlated reference to resolve.
                if (!BusinessUtility.isAdmin(userId)) {
                    sb.append(" AND (USERCONT_FLG = 'N' OR EXISTS (SELECT 1 FROM SALETYPE_USER WHERE SALETYPE_ID = SALETYPE.SALETYPE_ID AND USER_ID = '").append(userId).append("'))");
                }
                return sb.toString();
            } else if (LOVBeanMarks.SUPPLIERGROUP().getLovId().equals(lovId)
                    || LOVBeanMarks.SUPPLIERGROUPORG().getLovId().equals(lovId)) {
                // Supplier groups are restricted per user only through the
                // SUPPLIERGROUP/USERGROUPCONT setting. When it is on, a non-admin sees only groups
                // that list them in SUPPLIERGROUP_USER. No per-record open flag exists here,
                // unlike purchase types.
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                String userId = applicationHome.getUserId();
                StringBuilder sb = new StringBuilder();
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("')");
                if (!BusinessUtility.isAdmin(userId)) {
                    String userControlSetting = BusinessUtility.getAppSetting(SUPPLIER + "GROUP",
                            applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
                    if (YES.equals(userControlSetting)) {
                        sb.append(" AND EXISTS (SELECT 1 FROM SUPPLIERGROUP_USER WHERE SUPPLIERGROUP_ID = SUPPLIERGROUP.SUPPLIERGROUP_ID AND USER_ID = '").append(userId).append("')");
                    }
                }
                return sb.toString();
            } else if (LOVBeanMarks.CUSTOMEREDIT().getLovId().equals(lovId)
                    || LOVBeanMarks.CUSTOMEREDITB().getLovId().equals(lovId)
                    || LOVBeanMarks.CUSTOMER().getLovId().equals(lovId)
                    || LOVBeanMarks.CUSTOMERORG().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                // Customer lookups need an exact org match; shared rows without an org are not
                // offered.
                additionalClause = "ORG_ID = '" + orgId + "' ";
                if (LOVBeanMarks.CUSTOMEREDIT().getLovId().equals(lovId)
                        || LOVBeanMarks.CUSTOMEREDITB().getLovId().equals(lovId)) {
                    // The three settings switch on statuses A, B and C for editable customer
                    // lookups. A null or non-"Y" setting counts as off, and when all three are off
                    // no status test is added at all.
                    String statusASetting = BusinessUtility.getAppSetting(CUSTOMER,
                            applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                    String statusBSetting = BusinessUtility.getAppSetting(CUSTOMER,
                            applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
                    String statusCSetting = BusinessUtility.getAppSetting(CUSTOMER,
                            applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
                    if (YES.equals(statusASetting) || YES.equals(statusBSetting)
                            || YES.equals(statusCSetting)) {
                        additionalClause += " AND STATUS_FLG IN (";
                        String saleItemStatusString = EMPTY;
                        // The EMPTY checks keep the list free of a leading comma. For A=Y, B=N,
                        // C=Y the list becomes 'A', then 'A','C', giving " AND STATUS_FLG IN
                        // ('A','C')".
                        if (YES.equals(statusASetting)) {
                            saleItemStatusString = "'A'";
                        }
                        if (YES.equals(statusBSetting)) {
                            saleItemStatusString = EMPTY.equals(saleItemStatusString) ? "'B'" : saleItemStatusString + ",'B'";
                        }
                        if (YES.equals(statusCSetting)) {
                            saleItemStatusString = EMPTY.equals(saleItemStatusString) ? "'C'" : saleItemStatusString + ",'C'";
                        }
                        additionalClause += saleItemStatusString + ")";
                    }
                }
                // The category clause applies to all four customer lookups, not only the edit
                // ones. The clause here always starts with ORG_ID, so the condition picks " AND "
                // and a non-empty uac is always joined with AND.
                String uac = UserAccessControl.getCustomerCatClause(applicationHome, CUSTOMER);
                if (uac != null && !uac.isEmpty()) {
                    additionalClause += (additionalClause != null && (additionalClause.length() != 0) ? " AND " + uac : uac);
                }
                return additionalClause;
            } else if (LOVBeanMarks.SUPPLIER().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                // The plain supplier lookup gets no status filter, only the exact org match and
                // any supplier category clause.
                additionalClause = "ORG_ID = '" + orgId + "'";
                String uac = UserAccessControl.getSupplierCatClause(applicationHome, SUPPLIER);
                if (uac != null && !uac.isEmpty()) {
                    additionalClause += " AND " + uac;
                }
                return additionalClause;
            } else if (LOVBeanMarks.SUPPLIEREDIT().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                additionalClause = "ORG_ID = '" + orgId + "' ";
                // Editable supplier lookups build the same A/B/C status list as customers, but
                // from the SUPPLIER settings.
                String statusASetting = BusinessUtility.getAppSetting(SUPPLIER,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                String statusBSetting = BusinessUtility.getAppSetting(SUPPLIER,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
                String statusCSetting = BusinessUtility.getAppSetting(SUPPLIER,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
                if (YES.equals(statusASetting) || YES.equals(statusBSetting)
                        || YES.equals(statusCSetting)) {
                    additionalClause += " AND STATUS_FLG IN (";
                    String saleItemStatusString = EMPTY;
                    if (YES.equals(statusASetting)) {
                        saleItemStatusString = "'A'";
                    }
                    if (YES.equals(statusBSetting)) {
                        saleItemStatusString = EMPTY.equals(saleItemStatusString) ? "'B'" : saleItemStatusString + ",'B'";
                    }
                    if (YES.equals(statusCSetting)) {
                        saleItemStatusString = EMPTY.equals(saleItemStatusString) ? "'C'" : saleItemStatusString + ",'C'";
                    }
                    additionalClause += saleItemStatusString + ")";
                }
                String uac = UserAccessControl.getSupplierCatClause(applicationHome, SUPPLIER);
                if (uac != null && !uac.isEmpty()) {
                    additionalClause += (additionalClause != null && (additionalClause.length() != 0) ? " AND " + uac : uac);
                }
                return additionalClause;
            } else if (LOVBeanMarks.CSMASEDIT().getLovId().equals(lovId)) {
                // The combined customer-and-supplier lookup builds one status test per side and
                // ORs them. When any setting on either side is on, rows of a side with no settings
                // on are excluded altogether.
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                additionalClause = "ORG_ID = '" + orgId + "' ";
                String statusASettingCust = BusinessUtility.getAppSetting(CUSTOMER,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                String statusBSettingCust = BusinessUtility.getAppSetting(CUSTOMER,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
                String statusCSettingCust = BusinessUtility.getAppSetting(CUSTOMER,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
                String statusASettingSupp = BusinessUtility.getAppSetting(SUPPLIER,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                String statusBSettingSupp = BusinessUtility.getAppSetting(SUPPLIER,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
                String statusCSettingSupp = BusinessUtility.getAppSetting(SUPPLIER,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
                if ((YES.equals(statusASettingCust) || YES.equals(statusBSettingCust)
                        || YES.equals(statusCSettingCust)) || (YES.equals(statusASettingSupp)
                        || YES.equals(statusBSettingSupp) || YES.equals(statusCSettingSupp))) {
                    // Example: customer A=Y only and supplier B=Y, C=Y give " AND ( (cs_flg = 'C'
                    // AND STATUS_FLG IN ('A')) OR ( CS_FLG = 'S' AND STATUS_FLG IN ('B','C')))"
                    // after the org condition.
                    additionalClause += " AND (";
                    if (YES.equals(statusASettingCust) || YES.equals(statusBSettingCust)
                            || YES.equals(statusCSettingCust)) {
                        additionalClause += " (cs_flg = 'C' " + "AND STATUS_FLG IN (";
                        String saleItemStatusString = EMPTY;
                        if (YES.equals(statusASettingCust)) {
                            saleItemStatusString = "'A'";
                        }
                        if (YES.equals(statusBSettingCust)) {
                            saleItemStatusString = EMPTY.equals(saleItemStatusString) ? "'B'" : saleItemStatusString + ",'B'";
                        }
                        if (YES.equals(statusCSettingCust)) {
                            saleItemStatusString = EMPTY.equals(saleItemStatusString) ? "'C'" : saleItemStatusString + ",'C'";
                        }
                        additionalClause += saleItemStatusString + "))";
                    }
                    if (YES.equals(statusASettingSupp) || YES.equals(statusBSettingSupp)
                            || YES.equals(statusCSettingSupp)) {
                        // " OR " is written only when the customer part was written. A
                        // supplier-only configuration therefore yields " AND (( CS_FLG = 'S'
                        // ...))" with no dangling operator.
                        if (YES.equals(statusASettingCust) || YES.equals(statusBSettingCust)
                                || YES.equals(statusCSettingCust)) {
                            additionalClause += " OR ";
                        }
                        additionalClause += "( CS_FLG = 'S' " + "AND STATUS_FLG IN (";
                        String saleItemStatusString = EMPTY;
                        if (YES.equals(statusASettingSupp)) {
                            saleItemStatusString = "'A'";
                        }
                        if (YES.equals(statusBSettingSupp)) {
                            saleItemStatusString = EMPTY.equals(saleItemStatusString) ? "'B'" : saleItemStatusString + ",'B'";
                        }
                        if (YES.equals(statusCSettingSupp)) {
                            saleItemStatusString = EMPTY.equals(saleItemStatusString) ? "'C'" : saleItemStatusString + ",'C'";
                        }
                        additionalClause += saleItemStatusString + "))";
                    }
                    // Closes the group opened at " AND (", so the org test is ANDed with the whole
                    // OR and not just its first side.
                    additionalClause += ")";
                }
                return additionalClause;
            } else if (LOVBeanMarks.CSMAS2().getLovId().equals(lovId)
                    || LOVBeanMarks.CSMAS().getLovId().equals(lovId)) {
                // Both lookups require the exact org. CSMAS2 can also narrow by the
                // customer/supplier flag taken from the record being edited.
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                additionalClause = "ORG_ID = '" + orgId + "' ";
                if (LOVBeanMarks.CSMAS2().getLovId().equals(lovId) && currentBean != null) {
                    // describe lists the bean's readable properties. They are checked in a fixed
                    // order, accType then csFlg then csType, and the first one present is used.
                    Map<String, Object> meta = PropertyUtils.describe(currentBean);
                    String csFlg = null;
                    // The first property present decides, even when its value is null. A bean with
                    // a null accType and a set csFlg therefore gets no CS_FLG filter.
                    if (meta.containsKey("accType")) {
                        Object accTypeCandidate = PropertyUtils.getProperty(currentBean, "accType");
                        csFlg = accTypeCandidate != null ? accTypeCandidate.toString() : null;
                    } else if (meta.containsKey("csFlg")) {
                        Object csFlgCandidate = PropertyUtils.getProperty(currentBean, "csFlg");
                        csFlg = csFlgCandidate != null ? csFlgCandidate.toString() : null;
                    } else if (meta.containsKey("csType")) {
                        Object csTypeCandidate = PropertyUtils.getProperty(currentBean, "csType");
                        csFlg = csTypeCandidate != null ? csTypeCandidate.toString() : null;
                    }
                    if (csFlg != null) {
                        // The flag is escaped before being quoted because it comes from the edited
                        // record, not from a fixed constant.
                        additionalClause += " AND CS_FLG = '" + escapeLiteral(csFlg) + "' ";
                    }
                }
                return additionalClause;
            } else if (LOVBeanMarks.CSACCMAS2().getLovId().equals(lovId)) {
                // Account lookup over customers, suppliers, general accounts, employees and VIPs.
                // The org scope depends on the record's flag, and each row must point at an
                // existing master row of its own kind.
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                String clause;
                if (currentBean != null) {
                    // Uses the same property order as CSMAS2: accType, then csFlg, then csType.
                    Map<String, Object> meta = PropertyUtils.describe(currentBean);
                    String csFlg = null;
                    if (meta.containsKey("accType")) {
                        Object accTypeCandidate = PropertyUtils.getProperty(currentBean, "accType");
                        csFlg = accTypeCandidate != null ? accTypeCandidate.toString() : null;
                    } else if (meta.containsKey("csFlg")) {
                        Object csFlgCandidate = PropertyUtils.getProperty(currentBean, "csFlg");
                        csFlg = csFlgCandidate != null ? csFlgCandidate.toString() : null;
                    } else if (meta.containsKey("csType")) {
                        Object csTypeCandidate = PropertyUtils.getProperty(currentBean, "csType");
                        csFlg = csTypeCandidate != null ? csTypeCandidate.toString() : null;
                    }
                    // Only the VIP flag 'V' admits rows with a null or empty org; any other flag,
                    // a missing flag or a null bean requires an exact org match.
                    if (csFlg != null && csFlg.equals("V")){
                        clause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "')";
                    } else {
                        clause = "ORG_ID = '" + orgId + "'";
                    }
                } else {
                    clause = "ORG_ID = '" + orgId + "'";
                }
                // The bean's simple class name is compared, so a class with one of these names in
                // any package qualifies. For these beans the CS_FLG is pinned to the bean's
                // accType when that property exists.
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
                        || "Daycloseother".equals(currentBean.getClass().getSimpleName())
                        || "Invother".equals(currentBean.getClass().getSimpleName()))
                        ) {
                    Map<String, Object> meta = PropertyUtils.describe(currentBean);
                    if (meta.containsKey("accType")) {
                        clause += " AND CS_FLG = '" + escapeLiteral(String.valueOf(PropertyUtils.getProperty(currentBean, "accType"))) + "' ";
                    }
                }
                // Three optional status lists follow, for general accounts, customers and
                // suppliers. Each stays null when none of its three settings is "Y", and a null
                // list adds nothing to its subquery.
                String statusASetting = BusinessUtility.getAppSetting(ACCMAS,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                String statusBSetting = BusinessUtility.getAppSetting(ACCMAS,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
                String statusCSetting = BusinessUtility.getAppSetting(ACCMAS,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
                String statusClause = null;
                if (YES.equals(statusASetting) || YES.equals(statusBSetting)
                        || YES.equals(statusCSetting)) {
                    statusClause = " AND STATUS_FLG IN (";
                    String saleItemStatusString = EMPTY;
                    if (YES.equals(statusASetting)) {
                        saleItemStatusString = "'A'";
                    }
                    if (YES.equals(statusBSetting)) {
                        saleItemStatusString = EMPTY.equals(saleItemStatusString) ? "'B'" : saleItemStatusString + ",'B'";
                    }
                    if (YES.equals(statusCSetting)) {
                        saleItemStatusString = EMPTY.equals(saleItemStatusString) ? "'C'" : saleItemStatusString + ",'C'";
                    }
                    statusClause += saleItemStatusString + ")";
                }
                String statusASettingCust = BusinessUtility.getAppSetting(CUSTOMER,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                String statusBSettingCust = BusinessUtility.getAppSetting(CUSTOMER,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
                String statusCSettingCust = BusinessUtility.getAppSetting(CUSTOMER,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
                String statusClauseCust = null;
                if (YES.equals(statusASettingCust) || YES.equals(statusBSettingCust)
                        || YES.equals(statusCSettingCust)) {
                    statusClauseCust = " AND STATUS_FLG IN (";
                    String saleItemStatusString = EMPTY;
                    if (YES.equals(statusASettingCust)) {
                        saleItemStatusString = "'A'";
                    }
                    if (YES.equals(statusBSettingCust)) {
                        saleItemStatusString = EMPTY.equals(saleItemStatusString) ? "'B'" : saleItemStatusString + ",'B'";
                    }
                    if (YES.equals(statusCSettingCust)) {
                        saleItemStatusString = EMPTY.equals(saleItemStatusString) ? "'C'" : saleItemStatusString + ",'C'";
                    }
                    statusClauseCust += saleItemStatusString + ")";
                }
                String statusASettingSupp = BusinessUtility.getAppSetting(SUPPLIER,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                String statusBSettingSupp = BusinessUtility.getAppSetting(SUPPLIER,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
                String statusCSettingSupp = BusinessUtility.getAppSetting(SUPPLIER,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
                String statusClauseSupp = null;
                if (YES.equals(statusASettingSupp) || YES.equals(statusBSettingSupp)
                        || YES.equals(statusCSettingSupp)) {
                    statusClauseSupp = " AND STATUS_FLG IN (";
                    String saleItemStatusString = EMPTY;
                    if (YES.equals(statusASettingSupp)) {
                        saleItemStatusString = "'A'";
                    }
                    if (YES.equals(statusBSettingSupp)) {
                        saleItemStatusString = EMPTY.equals(saleItemStatusString) ? "'B'" : saleItemStatusString + ",'B'";
                    }
                    if (YES.equals(statusCSettingSupp)) {
                        saleItemStatusString = EMPTY.equals(saleItemStatusString) ? "'C'" : saleItemStatusString + ",'C'";
                    }
                    statusClauseSupp += saleItemStatusString + ")";
                }
                // Each flag value is tied to its own master table. 'G' ids must be in ACCMAS, 'C'
                // ids in CUSTOMER and 'S' ids in SUPPLIER, each for the org and with its status
                // list. 'E' ids must be in EP_EMP for the org, and 'V' ids may be any row of
                // POS_VIP_MAS. A row with any other flag matches no term.
                clause += (" AND ((CS_FLG = 'G' AND CS_ID IN (SELECT ACC_ID FROM ACCMAS WHERE org_id = '"
                        + orgId + "'" + (statusClause == null ? "" : statusClause) + ")) "
                        + (" OR (CS_FLG = 'C' AND CS_ID IN (SELECT CUST_ID FROM CUSTOMER "
                        + " where org_id = '" + orgId + "'" + (statusClauseCust == null ? "" : statusClauseCust) + ")) ")
                        + (" OR (CS_FLG = 'S' AND CS_ID IN (SELECT SUPP_ID FROM SUPPLIER "
                        + " where org_id = '" + orgId + "'" + (statusClauseSupp == null ? "" : statusClauseSupp) + "))")
                        + (" OR (CS_FLG = 'E' AND CS_ID IN (SELECT EMP_ID FROM EP_EMP "
                        + " where org_id = '" + orgId + "'" + ("))"))
                        + (" OR (CS_FLG = 'V' AND CS_ID IN (SELECT VIP_ID FROM POS_VIP_MAS "
                        + ")))"));
                // Four switches decide whether customer or supplier rows are limited further by
                // category or group user control.
                String usercontSetting = BusinessUtility.getAppSetting(CUSTOMER + "CAT",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
                String groupusercontSetting = BusinessUtility.getAppSetting(CUSTOMER + "GROUP",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
                String suppUsercontSetting = BusinessUtility.getAppSetting(SUPPLIER + "CAT",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
                String suppGroupusercontSetting = BusinessUtility.getAppSetting(SUPPLIER + "GROUP",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
                // Non-admins with at least one switch on get an extra group. Rows flagged other
                // than 'C' or 'S' pass it unchanged, and each of 'C' and 'S' is either let through
                // or checked against its master table with the category clause.
                if (!BusinessUtility.isAdmin(applicationHome.getUserId())
                        && (YES.equals(usercontSetting)
                        || YES.equals(groupusercontSetting)
                        || YES.equals(suppUsercontSetting)
                        || YES.equals(suppGroupusercontSetting))) {
                    clause += (" AND (CS_FLG NOT IN ('C','S')");
                    // When neither customer switch is on, all 'C' rows pass this group. They are
                    // still bound by the earlier CUSTOMER membership subquery.
                    if (!YES.equals(usercontSetting) && !YES.equals(groupusercontSetting)) {
                        clause += " OR CS_FLG = 'C'";
                    } else {
                        // The row-value IN on (CS_ID, ORG_ID) needs database support for row value
                        // constructors. It limits customer rows to ids of the resolved org that
                        // also satisfy the user's category clause.
                        clause += (" OR (CS_FLG = 'C' AND ((CS_ID, ORG_ID) IN (SELECT CUST_ID, ORG_ID FROM CUSTOMER WHERE ORG_ID = '"
                                + orgId + "' ");
                        String uac = UserAccessControl.getCustomerCatClause(applicationHome, CUSTOMER);
                        if (uac != null && !uac.isEmpty()) {
                            // At this point the clause is never empty, so uac is always joined
                            // with " AND " and lands inside the open CUSTOMER subquery's WHERE.
                            clause += (clause != null && (clause.length() != 0) ? " AND " + uac : uac);
                        }
                        // Closes the IN subquery, the ((CS_ID, ORG_ID) group and the (CS_FLG = 'C'
                        // group. Three parentheses were opened, so three are closed.
                        clause += ")))";
                    }
                    if (!YES.equals(suppUsercontSetting) && !YES.equals(suppGroupusercontSetting)) {
                        clause += (" OR CS_FLG = 'S'");
                    } else {
                        clause += (" OR (CS_FLG = 'S' AND ((CS_ID, ORG_ID) IN (SELECT SUPP_ID, ORG_ID FROM SUPPLIER WHERE ORG_ID =  '"
                                + orgId + "' ");
                        String uac = UserAccessControl.getSupplierCatClause(applicationHome, SUPPLIER);
                        if (uac != null && !uac.isEmpty()) {
                            clause += (clause != null && (clause.length() != 0) ? " AND " + uac : uac);
                        }
                        clause += ")))";
                    }
                    // Closes the " AND (CS_FLG NOT IN" group, so its ORs stay separate from the
                    // preceding AND conditions.
                    clause += (")");
                }
                // additionalClause is still empty in this branch, so the result is exactly the
                // clause built above.
                additionalClause += clause;
                return additionalClause;
            } else if (LOVBeanMarks.ACCCUSTSUPP().getLovId().equals(lovId)) {
                // The org test is kept as a suffix and appended last, after the account-type
                // choice is built.
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                String clause1 = " AND ORG_ID = '" + orgId + "'";
                String statusASetId = BusinessUtility.getAppSetting(ACCMAS,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                String statusBSetId = BusinessUtility.getAppSetting(ACCMAS,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
                String statusCSetId = BusinessUtility.getAppSetting(ACCMAS,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
                // Unlike the earlier branches, a missing setting counts as "Y" here. With nothing
                // configured, all of A, B and C are listed; only an explicit "N" removes a status.
                statusASetId = statusASetId == null ? YES : statusASetId;
                statusBSetId = statusBSetId == null ? YES : statusBSetId;
                statusCSetId = statusCSetId == null ? YES : statusCSetId;
                String accmasStatusString = EMPTY;
                // When all three are "N", the list is left empty and no status test is added. The
                // same happens when every status is allowed, so in both cases any status passes.
                if (NO.equals(statusASetId) && NO.equals(statusBSetId) && NO.equals(statusCSetId)) {
                    accmasStatusString = EMPTY;
                } else {
                    if (!NO.equals(statusASetId)) {
                        accmasStatusString = "'A'";
                    }
                    if (!NO.equals(statusBSetId)) {
                        accmasStatusString = EMPTY.equals(accmasStatusString) ? "'B'" : accmasStatusString + ",'B'";
                    }
                    if (!NO.equals(statusCSetId)) {
                        accmasStatusString = EMPTY.equals(accmasStatusString) ? "'C'" : accmasStatusString + ",'C'";
                    }
                }
                String accStatusClause = accmasStatusString;
                String statusASetIdCust = BusinessUtility.getAppSetting(CUSTOMER,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                String statusBSetIdCust = BusinessUtility.getAppSetting(CUSTOMER,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
                String statusCSetIdCust = BusinessUtility.getAppSetting(CUSTOMER,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
                statusASetIdCust = statusASetIdCust == null ? YES : statusASetIdCust;
                statusBSetIdCust = statusBSetIdCust == null ? YES : statusBSetIdCust;
                statusCSetIdCust = statusCSetIdCust == null ? YES : statusCSetIdCust;
                String custStatusString = EMPTY;
                if (NO.equals(statusASetIdCust) && NO.equals(statusBSetIdCust) && NO.equals(statusCSetIdCust)) {
                    custStatusString = EMPTY;
                } else {
                    if (!NO.equals(statusASetIdCust)) {
                        custStatusString = "'A'";
                    }
                    if (!NO.equals(statusBSetIdCust)) {
                        custStatusString = EMPTY.equals(custStatusString) ? "'B'" : custStatusString + ",'B'";
                    }
                    if (!NO.equals(statusCSetIdCust)) {
                        custStatusString = EMPTY.equals(custStatusString) ? "'C'" : custStatusString + ",'C'";
                    }
                }
                String custStatusClause = custStatusString;
                String statusASetIdSupp = BusinessUtility.getAppSetting(SUPPLIER,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                String statusBSetIdSupp = BusinessUtility.getAppSetting(SUPPLIER,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
                String statusCSetIdSupp = BusinessUtility.getAppSetting(SUPPLIER,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
                statusASetIdSupp = statusASetIdSupp == null ? YES : statusASetIdSupp;
                statusBSetIdSupp = statusBSetIdSupp == null ? YES : statusBSetIdSupp;
                statusCSetIdSupp = statusCSetIdSupp == null ? YES : statusCSetIdSupp;
                String suppStatusString = EMPTY;
                if (NO.equals(statusASetIdSupp) && NO.equals(statusBSetIdSupp) && NO.equals(statusCSetIdSupp)) {
                    suppStatusString = EMPTY;
                } else {
                    if (!NO.equals(statusASetIdSupp)) {
                        suppStatusString = "'A'";
                    }
                    if (!NO.equals(statusBSetIdSupp)) {
                        suppStatusString = EMPTY.equals(suppStatusString) ? "'B'" : suppStatusString + ",'B'";
                    }
                    if (!NO.equals(statusCSetIdSupp)) {
                        suppStatusString = EMPTY.equals(suppStatusString) ? "'C'" : suppStatusString + ",'C'";
                    }
                }
                String suppStatusClause = suppStatusString;
                // The two VOUN settings decide which account kinds are offered next to general
                // accounts. As elsewhere in this branch, null is treated like "N".
                String accIdCustSetId = BusinessUtility.getAppSetting("VOUN", applicationHome.getLocId(), applicationHome.getOrgId(), "ACCIDCUST");
                String accIdSuppSetId = BusinessUtility.getAppSetting("VOUN", applicationHome.getLocId(), applicationHome.getOrgId(), "ACCIDSUPP");
                String paraId;
                // Customer on only gives "GC", supplier on only gives "GS", and neither gives "G".
                // When both are on (not null and not "N"), paraId is "" and the final else offers
                // general, customer and supplier accounts.
                if ((accIdCustSetId == null || NO.equals(accIdCustSetId))
                        || (accIdSuppSetId == null || NO.equals(accIdSuppSetId))) {
                    if (accIdCustSetId != null && !NO.equals(accIdCustSetId)) {
                        paraId = "GC";
                    } else if (accIdSuppSetId != null && !NO.equals(accIdSuppSetId)) {
                        paraId = "GS";
                    } else {
                        paraId = "G";
                    }
                } else {
                    paraId = "";
                }
                String type = (paraId == null ? "" : paraId.replace("'", "''").replace("\\", "\\\\"));
                String clause;
                // For "G" only general accounts are offered. The status list is added only if it
                // is non-empty, so an all-"N" setting drops the status test rather than producing
                // IN ().
                if (type != null && type.equals("G")) {
                    clause = "ACC_TYPE = 'G' " + (accStatusClause != null
                            && !EMPTY.equals(accStatusClause) ? "AND STATUS_FLG IN (" + accStatusClause + ") " : "");
                } else if (type != null && type.equals("C")) {
                    clause = "ACC_TYPE = 'C' " + (custStatusClause != null
                            && !EMPTY.equals(custStatusClause) ? "AND STATUS_FLG IN (" + custStatusClause + ") " : "");
                } else if (type != null && type.equals("S")) {
                    clause = "ACC_TYPE = 'S' " + (suppStatusClause != null
                            && !EMPTY.equals(suppStatusClause) ? "AND STATUS_FLG IN (" + suppStatusClause + ") " : "");
                } else if (type != null && type.equals("GC")) {
                    // The outer parentheses keep the two ORed account kinds together, so the org
                    // suffix appended later applies to both.
                    clause = "((ACC_TYPE = 'G' "
                            + (accStatusClause != null && !EMPTY.equals(accStatusClause) ? "AND STATUS_FLG IN (" + accStatusClause + ")" : "") + ")"
                            + (" OR (ACC_TYPE = 'C' "
                            + (custStatusClause != null && !EMPTY.equals(custStatusClause) ? "AND STATUS_FLG IN (" + custStatusClause + ")" : "") + ")) ");
                } else if (type != null && type.equals("GS")) {
                    clause = "((ACC_TYPE = 'G' "
                            + (accStatusClause != null && !EMPTY.equals(accStatusClause) ? "AND STATUS_FLG IN (" + accStatusClause + ")" : "") + ")"
                            + (" OR (ACC_TYPE = 'S' "
                            + (suppStatusClause != null && !EMPTY.equals(suppStatusClause) ? "AND STATUS_FLG IN (" + suppStatusClause + ")" : "") + ")) ");
                } else if (type != null && type.equals("CS")) {
                    clause = "((ACC_TYPE = 'C' "
                            + (custStatusClause != null && !EMPTY.equals(custStatusClause) ? "AND STATUS_FLG IN (" + custStatusClause + ")" : "") + ")"
                            + (" OR (ACC_TYPE = 'S' "
                            + (suppStatusClause != null && !EMPTY.equals(suppStatusClause) ? "AND STATUS_FLG IN (" + suppStatusClause + ")" : "") + ")) ");
                } else {
                    // Reached when both VOUN switches are on. All three kinds are offered, each
                    // with its own optional status list.
                    clause = "((ACC_TYPE = 'G' "
                            + (accStatusClause != null && !EMPTY.equals(accStatusClause) ? "AND STATUS_FLG IN (" + accStatusClause + ")" : "") + ")"
                            + (" OR (ACC_TYPE = 'C' "
                            + (custStatusClause != null && !EMPTY.equals(custStatusClause) ? "AND STATUS_FLG IN (" + custStatusClause + ")" : "") + ")"
                            + (" OR (ACC_TYPE = 'S' "
                            + (suppStatusClause != null && !EMPTY.equals(suppStatusClause) ? "AND STATUS_FLG IN (" + suppStatusClause + ")" : "") + ")) "));
                }
                // clause1 starts with " AND ", so the org test is joined to the whole account-type
                // condition.
                clause += clause1;
                additionalClause += clause;
                return additionalClause;
            } else if (LOVBeanMarks.CSACCMASARACCTYPE().getLovId().equals(lovId)) {
                // Receivable account-type lookup with shared-or-own-org scope. When a bean is
                // given, CS_FLG is pinned to its accType, or to arAccType if accType is not a
                // property.
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                String clause;
                if (currentBean != null) {
                    Map<String, Object> meta = PropertyUtils.describe(currentBean);
                    String csFlg = null;
                    if (meta.containsKey("accType")) {
                        Object accTypeCandidate = PropertyUtils.getProperty(currentBean, "accType");
                        csFlg = accTypeCandidate != null ? accTypeCandidate.toString() : null;
                    } else if (meta.containsKey("arAccType")) {
                        Object csFlgCandidate = PropertyUtils.getProperty(currentBean, "arAccType");
                        csFlg = csFlgCandidate != null ? csFlgCandidate.toString() : null;
                    }
                    clause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "')"
                            + " AND CS_FLG = '" + escapeLiteral(csFlg) + "'";
                } else {
                    clause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "')";
                }
                // additionalClause is still empty, so the result is the clause alone.
                additionalClause += clause;
                return additionalClause;
            } else if (LOVBeanMarks.CSACCMASNOCONT().getLovId().equals(lovId)) {
                // Account lookup limited to non-control general accounts plus customers and
                // suppliers of the org. Because the OR lists only 'G', 'C' and 'S', rows with any
                // other flag are excluded, and no status settings are consulted.
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                String clause = "org_id = '" + orgId + "'";
                // CTL_ACC_FLG is compared with the NO constant, so only general accounts not
                // marked as control accounts qualify.
                clause += (" AND ((CS_FLG = 'G' AND CS_ID IN (SELECT ACC_ID FROM ACCMAS WHERE CTL_ACC_FLG = '" + NO + "' and org_id = '" + orgId + "')) "
                        + ("OR (CS_FLG = 'C' AND CS_ID IN (SELECT CUST_ID FROM CUSTOMER "
                        + " where org_id = '" + orgId + "')) ")
                        + ("OR (CS_FLG = 'S' AND CS_ID IN (SELECT SUPP_ID FROM SUPPLIER "
                        + " where org_id = '" + orgId + "')))"));
                // The customer and supplier user-control switches work as in the CSACCMAS2 branch,
                // applied to CS_FLG and CS_ID.
                String usercontSetting = BusinessUtility.getAppSetting(CUSTOMER + "CAT",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
                String groupusercontSetting = BusinessUtility.getAppSetting(CUSTOMER + "GROUP",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
                String suppUsercontSetting = BusinessUtility.getAppSetting(SUPPLIER + "CAT",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
                String suppGroupusercontSetting = BusinessUtility.getAppSetting(SUPPLIER + "GROUP",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
                if (!BusinessUtility.isAdmin(applicationHome.getUserId())
                        && (YES.equals(usercontSetting)
                        || YES.equals(groupusercontSetting)
                        || YES.equals(suppUsercontSetting)
                        || YES.equals(suppGroupusercontSetting))) {
                    // Rows flagged other than 'C' or 'S' pass unchanged; the parts that follow
                    // decide how customer and supplier rows are filtered for a non-admin.
                    clause += (" AND (CS_FLG NOT IN ('C','S')");
                    if (!YES.equals(usercontSetting) && !YES.equals(groupusercontSetting)) {
                        clause += " OR CS_FLG = 'C'";
                    } else {
                        clause += (" OR (CS_FLG = 'C' AND ((CS_ID, ORG_ID) IN (SELECT CUST_ID, ORG_ID FROM CUSTOMER WHERE ORG_ID = '"
                                + orgId + "' ");
                        String uac = UserAccessControl.getCustomerCatClause(applicationHome, CUSTOMER);
                        if (uac != null && !uac.isEmpty()) {
                            clause += (clause != null && (clause.length() != 0) ? " AND " + uac : uac);
                        }
                        clause += ")))";
                    }
                    if (!YES.equals(suppUsercontSetting) && !YES.equals(suppGroupusercontSetting)) {
                        clause += (" OR CS_FLG = 'S'");
                    } else {
                        clause += (" OR (CS_FLG = 'S' AND ((CS_ID, ORG_ID) IN (SELECT SUPP_ID, ORG_ID FROM SUPPLIER WHERE ORG_ID =  '"
                                + orgId + "'");
                        String uac = UserAccessControl.getSupplierCatClause(applicationHome, SUPPLIER);
                        if (uac != null && !uac.isEmpty()) {
                            clause += (clause != null && (clause.length() != 0) ? " AND " + uac : uac);
                        }
                        clause += ")))";
                    }
                    clause += (")");
                }
                additionalClause += clause;
                return additionalClause;
            } else if (LOVBeanMarks.ACCMASEDIT().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                // Editable general-account lookup. ACCINDEX 'D' is always required, and statuses
                // are added from the ACCMAS settings, counting only "Y".
                additionalClause = "ORG_ID ='" + orgId + "' AND ACCINDEX = 'D' ";
                String statusASetting = BusinessUtility.getAppSetting(ACCMAS,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                String statusBSetting = BusinessUtility.getAppSetting(ACCMAS,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
                String statusCSetting = BusinessUtility.getAppSetting(ACCMAS,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
                if (YES.equals(statusASetting) || YES.equals(statusBSetting)
                        || YES.equals(statusCSetting)) {
                    additionalClause += " AND STATUS_FLG IN (";
                    String saleItemStatusString = EMPTY;
                    if (YES.equals(statusASetting)) {
                        saleItemStatusString = "'A'";
                    }
                    if (YES.equals(statusBSetting)) {
                        saleItemStatusString = EMPTY.equals(saleItemStatusString) ? "'B'" : saleItemStatusString + ",'B'";
                    }
                    if (YES.equals(statusCSetting)) {
                        saleItemStatusString = EMPTY.equals(saleItemStatusString) ? "'C'" : saleItemStatusString + ",'C'";
                    }
                    additionalClause += saleItemStatusString + ")";
                }
                return additionalClause;
            } else if (LOVBeanMarks.ACCMASFROMORG().getLovId().equals(lovId)) {
                // No org restriction here, so rows with ACCINDEX 'D' from every org are offered.
                additionalClause = " ACCINDEX = 'D'";
                return additionalClause;
            } else if (LOVBeanMarks.ACCMASCONT().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                // Offers only control accounts (CTL_ACC_FLG 'Y') of the resolved org, with no
                // status filter.
                additionalClause = "ORG_ID = '" + orgId + "' AND CTL_ACC_FLG = 'Y'";
                return additionalClause;
            } else if (LOVBeanMarks.ACCMASCONTEDIT().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                // The status text from BusinessUtility is placed as-is inside IN (...), so it must
                // already be a comma-separated list of quoted values. A null or empty value drops
                // the status test.
                String statusClause = BusinessUtility.getAccmasStatus(applicationHome);
                if (statusClause == null || statusClause.isEmpty()) {
                    additionalClause = "ORG_ID = '" + orgId + "' AND CTL_ACC_FLG = 'Y' ";
                } else {
                    additionalClause = "ORG_ID = '" + orgId + "' AND CTL_ACC_FLG = 'Y' AND STATUS_FLG IN (" + statusClause + ")";
                }
                return additionalClause;
            } else if (LOVBeanMarks.EMPEDIT().getLovId().equals(lovId)) {
                // Employee editing reads only STATUSA and STATUSC. Setting C maps to status 'I',
                // so A=Y and C=Y give " AND STATUS_FLG IN ('A','I')".
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                additionalClause = "(ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = '" + orgId + "')";
                String statusASetting = BusinessUtility.getAppSetting("EMP",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                String statusCSetting = BusinessUtility.getAppSetting("EMP",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
                if (YES.equals(statusASetting) || YES.equals(statusCSetting)) {
                    additionalClause += " AND STATUS_FLG IN (";
                    String saleItemStatusString = EMPTY;
                    if (YES.equals(statusASetting)) {
                        saleItemStatusString = "'A'";
                    }
                    if (YES.equals(statusCSetting)) {
                        saleItemStatusString = EMPTY.equals(saleItemStatusString) ? "'I'" : saleItemStatusString + ",'I'";
                    }
                    additionalClause += saleItemStatusString + ")";
                }
                return additionalClause;
            } else if (LOVBeanMarks.CUSTSUPPEMPEDIT().getLovId().equals(lovId)) {
                // Employee, customer and supplier lookup. A missing setting counts as "Y" here, as
                // in ACCCUSTSUPP, and the employee C setting again stands for status 'I'.
                String statusASetId = BusinessUtility.getAppSetting("EMP",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                String statusCSetId = BusinessUtility.getAppSetting("EMP",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
                statusASetId = statusASetId == null ? YES : statusASetId;
                statusCSetId = statusCSetId == null ? YES : statusCSetId;
                String empStatusString = EMPTY;
                if (NO.equals(statusASetId) && NO.equals(statusCSetId)) {
                    empStatusString = EMPTY;
                } else {
                    if (!NO.equals(statusASetId)) {
                        empStatusString = "'A'";
                    }
                    if (!NO.equals(statusCSetId)) {
                        empStatusString = EMPTY.equals(empStatusString) ? "'I'" : empStatusString + ",'I'";
                    }
                }
                String empStatusClause = empStatusString;
                String statusASetIdCust = BusinessUtility.getAppSetting(CUSTOMER,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                String statusBSetIdCust = BusinessUtility.getAppSetting(CUSTOMER,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
                String statusCSetIdCust = BusinessUtility.getAppSetting(CUSTOMER,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
                statusASetIdCust = statusASetIdCust == null ? YES : statusASetIdCust;
                statusBSetIdCust = statusBSetIdCust == null ? YES : statusBSetIdCust;
                statusCSetIdCust = statusCSetIdCust == null ? YES : statusCSetIdCust;
                String custStatusString = EMPTY;
                if (NO.equals(statusASetIdCust) && NO.equals(statusBSetIdCust) && NO.equals(statusCSetIdCust)) {
                    custStatusString = EMPTY;
                } else {
                    if (!NO.equals(statusASetIdCust)) {
                        custStatusString = "'A'";
                    }
                    if (!NO.equals(statusBSetIdCust)) {
                        custStatusString = EMPTY.equals(custStatusString) ? "'B'" : custStatusString + ",'B'";
                    }
                    if (!NO.equals(statusCSetIdCust)) {
                        custStatusString = EMPTY.equals(custStatusString) ? "'C'" : custStatusString + ",'C'";
                    }
                }
                String custStatusClause = custStatusString;
                String statusASetIdSupp = BusinessUtility.getAppSetting(SUPPLIER,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
                String statusBSetIdSupp = BusinessUtility.getAppSetting(SUPPLIER,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
                String statusCSetIdSupp = BusinessUtility.getAppSetting(SUPPLIER,
                        applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
                statusASetIdSupp = statusASetIdSupp == null ? YES : statusASetIdSupp;
                statusBSetIdSupp = statusBSetIdSupp == null ? YES : statusBSetIdSupp;
                statusCSetIdSupp = statusCSetIdSupp == null ? YES : statusCSetIdSupp;
                String suppStatusString = EMPTY;
                if (NO.equals(statusASetIdSupp) && NO.equals(statusBSetIdSupp) && NO.equals(statusCSetIdSupp)) {
                    suppStatusString = EMPTY;
                } else {
                    if (!NO.equals(statusASetIdSupp)) {
                        suppStatusString = "'A'";
                    }
                    if (!NO.equals(statusBSetIdSupp)) {
                        suppStatusString = EMPTY.equals(suppStatusString) ? "'B'" : suppStatusString + ",'B'";
                    }
                    if (!NO.equals(statusCSetIdSupp)) {
                        suppStatusString = EMPTY.equals(suppStatusString) ? "'C'" : suppStatusString + ",'C'";
                    }
                }
                String suppStatusClause = suppStatusString;
                // Offers employee, supplier and customer accounts, each with its own optional
                // status list. No ORG_ID test is added to the outer rows in this branch.
                String addClause = "((ACC_TYPE = 'E' "
                        + (empStatusClause != null && !"".equals(empStatusClause) ? "AND STATUS_FLG IN (" + empStatusClause + ")" : "") + ") "
                        + ("OR (ACC_TYPE = 'S' "
                        + (suppStatusClause != null && !"".equals(suppStatusClause) ? "AND STATUS_FLG IN (" + suppStatusClause + ")" : "") + ") ")
                        + ("OR (ACC_TYPE = 'C' "
                        + (custStatusClause != null && !"".equals(custStatusClause) ? "AND STATUS_FLG IN (" + custStatusClause + ")" : "") + "))");
                additionalClause = addClause;
                // The resolved org is used only inside the user-control subqueries below.
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                String usercontSetting = BusinessUtility.getAppSetting(CUSTOMER + "CAT",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
                String groupusercontSetting = BusinessUtility.getAppSetting(CUSTOMER + "GROUP",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
                String suppUsercontSetting = BusinessUtility.getAppSetting(SUPPLIER + "CAT",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
                String suppGroupusercontSetting = BusinessUtility.getAppSetting(SUPPLIER + "GROUP",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
                if (!BusinessUtility.isAdmin(applicationHome.getUserId())
                        && (YES.equals(usercontSetting)
                        || YES.equals(groupusercontSetting)
                        || YES.equals(suppUsercontSetting)
                        || YES.equals(suppGroupusercontSetting))) {
                    // Same user-control rule as the CS branches, but on ACC_TYPE and ACC_ID,
                    // because this lookup's rows carry those columns instead of CS_FLG and CS_ID.
                    additionalClause += (" AND (ACC_TYPE NOT IN ('C','S')");
                    if (!YES.equals(usercontSetting) && !YES.equals(groupusercontSetting)) {
                        additionalClause += " OR ACC_TYPE = 'C'";
                    } else {
                        additionalClause += (" OR (ACC_TYPE = 'C' AND ((ACC_ID, ORG_ID) IN (SELECT CUST_ID, ORG_ID FROM CUSTOMER WHERE ORG_ID = '"
                                + orgId + "'");
                        String uac = UserAccessControl.getCustomerCatClause(applicationHome, CUSTOMER);
                        if (uac != null && !uac.isEmpty()) {
                            // additionalClause is never empty here, so the category clause is
                            // always joined with " AND " inside the open CUSTOMER subquery.
                            additionalClause += (additionalClause != null && (additionalClause.length() != 0) ? " AND " + uac : uac);
                        }
                        additionalClause += ")))";
                    }
                    if (!YES.equals(suppUsercontSetting) && !YES.equals(suppGroupusercontSetting)) {
                        additionalClause += (" OR ACC_TYPE = 'S'");
                    } else {
                        additionalClause += (" OR (ACC_TYPE = 'S' AND ((ACC_ID, ORG_ID) IN (SELECT SUPP_ID, ORG_ID FROM SUPPLIER WHERE ORG_ID = '"
                                + orgId + "'");
                        String uac = UserAccessControl.getSupplierCatClause(applicationHome, SUPPLIER);
                        if (uac != null && !uac.isEmpty()) {
                            additionalClause += (additionalClause != null && (additionalClause.length() != 0) ? " AND " + uac : uac);
                        }
                        additionalClause += ")))";
                    }
                    additionalClause += (")");
                }
                return additionalClause;
            } else if (LOVBeanMarks.STKMASSALESINPUT().getLovId().equals(lovId)) {
                // Sales item lookup. It always excludes line types 'X' and 'P', and adds the
                // sale-item status list unless the list is empty or the session's app code is one
                // of those listed.
                String statusClause = BusinessUtility.getSaleItemStatus(applicationHome);
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                // For the listed app codes the status test is skipped even when a status list is
                // configured, so those screens can pick items of any status.
                if (statusClause == null || statusClause.isEmpty()
                        || "INV".equals(applicationHome.getAppCode())
                        || "INVN".equals(applicationHome.getAppCode())
                        || "RNCR".equals(applicationHome.getAppCode())
                        || "RNCRN".equals(applicationHome.getAppCode())
                        || "RNC".equals(applicationHome.getAppCode())
                        || "RNCN".equals(applicationHome.getAppCode())
                        || "RNCR".equals(applicationHome.getAppCode())
                        || "RNCRN".equals(applicationHome.getAppCode())) {
                    additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "') "
                            + " AND LINE_TYPE NOT IN ('X','P')";
                } else {
                    additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "') "
                            + " AND LINE_TYPE NOT IN ('X','P') "
                            + " AND STATUS_FLG IN (" + statusClause + ")";
                }
                // The STKMAS category clause is ANDed onto every stock lookup variant below. A
                // null or empty result adds nothing.
                String uac = UserAccessControl.getCatClause(true, applicationHome, "STKMAS");
                if (uac != null && !uac.isEmpty()) {
                    additionalClause += (additionalClause != null && (additionalClause.length() != 0) ? " AND " + uac : uac);
                }
                return additionalClause;
            } else if (LOVBeanMarks.STKMAS().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                // The general stock lookup excludes only line type 'X' and applies no status
                // filter.
                additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "') "
                        + " AND LINE_TYPE != 'X'";
                String uac = UserAccessControl.getCatClause(true, applicationHome, "STKMAS");
                if (uac != null && !uac.isEmpty()) {
                    additionalClause += (additionalClause != null && (additionalClause.length() != 0) ? " AND " + uac : uac);
                }
                return additionalClause;
            } else if (LOVBeanMarks.ITEMMAS().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                // Builds the same condition as the STKMAS branch, including the category clause.
                additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "') "
                        + " AND LINE_TYPE != 'X'";
                String uac = UserAccessControl.getCatClause(true, applicationHome, "STKMAS");
                if (uac != null && !uac.isEmpty()) {
                    additionalClause += (additionalClause != null && (additionalClause.length() != 0) ? " AND " + uac : uac);
                }
                return additionalClause;
            } else if (LOVBeanMarks.STKMASPURINPUT().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                // Purchase item lookup. It excludes line types 'X' and 'C', and admits type 'N'
                // lines only when BULK_FLG is 'N'.
                String statusClause = BusinessUtility.getPurItemStatus(applicationHome);
                String appCode = applicationHome.getAppCode();
                if (statusClause == null || statusClause.isEmpty()) {
                    additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "') "
                            + " AND LINE_TYPE NOT IN ('X','C')"
                            + " AND (LINE_TYPE != 'N' OR (LINE_TYPE = 'N' AND BULK_FLG = 'N'))";
                } else {
                    // When BusinessUtility.isByPassPurStockStatusControl returns true for the app
                    // code, the configured status list is replaced by a looser rule that excludes
                    // only status 'I'.
                    additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "') "
                            + " AND LINE_TYPE NOT IN ('X','C') "
                            + " AND (LINE_TYPE != 'N' OR (LINE_TYPE = 'N' AND BULK_FLG = 'N')) "
                            + (BusinessUtility.isByPassPurStockStatusControl(appCode) ? " AND STATUS_FLG != 'I'" : " AND STATUS_FLG IN (" + statusClause + ")");
                }
                String uac = UserAccessControl.getCatClause(true, applicationHome, "STKMAS");
                if (uac != null && !uac.isEmpty()) {
                    additionalClause += (additionalClause != null && (additionalClause.length() != 0) ? " AND " + uac : uac);
                }
                return additionalClause;
            } else if (LOVBeanMarks.STKMASINVINPUT().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                // Inventory item lookup. Line type 'X' is excluded, and the inventory status list
                // is added when one is configured.
                String statusClause = BusinessUtility.getInvItemStatus(applicationHome);
                if (statusClause == null || statusClause.isEmpty()) {
                    additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "') "
                            + " AND LINE_TYPE != 'X'";
                } else {
                    additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "') "
                            + " AND LINE_TYPE != 'X' "
                            + " AND STATUS_FLG IN (" + statusClause + ")";
                }
                String uac = UserAccessControl.getCatClause(true, applicationHome, "STKMAS");
                if (uac != null && !uac.isEmpty()) {
                    additionalClause += (additionalClause != null && (additionalClause.length() != 0) ? " AND " + uac : uac);
                }
                return additionalClause;
            } else if (LOVBeanMarks.STOREMASLOC().getLovId().equals(lovId)) {
                String appCode = applicationHome.getAppCode();
                String locId = applicationHome.getLocId();
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                // In the LOC app every active store in the view is offered. Other apps are limited
                // to the session's location and to stores of the resolved org.
                if ("LOC".equals(appCode)) {
                    additionalClause = "EXISTS (SELECT 1 FROM STOREMAS WHERE STORE_ID = STOREMAS_LOC_VIEW.STORE_ID AND STATUS_FLG = 'A')";
                } else {
                    additionalClause = "LOC_ID = '" + locId + "' "
                            + "AND EXISTS (SELECT 1 FROM STOREMAS WHERE STORE_ID = STOREMAS_LOC_VIEW.STORE_ID AND STATUS_FLG = 'A' AND ORG_ID = '" + orgId + "')";
                }
                return additionalClause;
            } else if (LOVBeanMarks.STOREVIEWINPUT().getLovId().equals(lovId)
                    || LOVBeanMarks.STOREVIEWOUTPUT().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                // CROSSORGTRN is a global setting with no app, location or org key. "Y" or "S"
                // also offers stores of other orgs marked VIEW_BY_OTHERS 'Y'.
                String crossOrgTrnSetting = BusinessUtility.getSetting("CROSSORGTRN");
                if (YES.equals(crossOrgTrnSetting)|| "S".equals(crossOrgTrnSetting)) {
                    // The parentheses keep the cross-org OR apart from the active-status and
                    // store-type tests, which apply to every row offered.
                    additionalClause = "(ORG_ID = '" + orgId + "' OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')";
                } else {
                    additionalClause = "ORG_ID = '" + orgId + "' AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')";
                }
                return additionalClause;
            } else if (LOVBeanMarks.STOREMASFORTAKEPLAM().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                // Stores for this lookup never include other orgs' stores, whatever CROSSORGTRN
                // says.
                additionalClause = "ORG_ID = '" + orgId + "' AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')";
                return additionalClause;
            } else if (LOVBeanMarks.STOREREQ().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                // Store requests follow the same cross-org rule as the store view lookups.
                String crossOrgTrnSetting = BusinessUtility.getSetting("CROSSORGTRN");
                if (YES.equals(crossOrgTrnSetting)|| "S".equals(crossOrgTrnSetting)) {
                    additionalClause = "(ORG_ID = '" + orgId + "' OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')";
                } else {
                    additionalClause = "ORG_ID = '" + orgId + "' AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')";
                }
                return additionalClause;
            } else if (LOVBeanMarks.STKUOM().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                // Units of measure use the shared-or-own-org test alone, with a trailing space.
                additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "') ";
                return additionalClause;
            } else if (LOVBeanMarks.ORGSELF().getLovId().equals(lovId)) {
                // Uses the session org directly and ignores the bean, so the user's own org is
                // offered even while another org's record is being edited.
                String orgId = applicationHome.getOrgId();
                additionalClause = "ORG_ID = '" + orgId + "'";
                return additionalClause;
            } else if (LOVBeanMarks.DEPTEDIT().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                String deptcontSetting = BusinessUtility.getAppSetting("DEPT",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "DEPTCONT");
                // With DEPTCONT "Y" every active department in scope is offered. Otherwise,
                // departments named as REF_DEPT_ID by another department of the same org are
                // hidden.
                if (YES.equals(deptcontSetting)) {
                    additionalClause = "(ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = '" + orgId + "') AND STATUS_FLG = 'A'";
                } else {
                    additionalClause = "(ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = '" + orgId + "') AND STATUS_FLG = 'A' AND (ORG_ID,DEPT_ID) NOT IN (SELECT ORG_ID,REF_DEPT_ID FROM EP_DEPT WHERE REF_DEPT_ID IS NOT NULL)";
                }
                return additionalClause;
            } else if (LOVBeanMarks.EPAPP().getLovId().equals(lovId)) {
                // Application lookup with no org filter. It offers internal apps whose ref_app_id
                // is not '0', plus the POSN app.
                additionalClause = "((internal = 'Y' and ref_app_id != '0') or app_code = 'POSN')";
                return additionalClause;
            } else if (LOVBeanMarks.OPTMASOUT().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                // Offers only options of type 'O' in the resolved org.
                additionalClause = "ORG_ID = '" + orgId + "' AND OPT_TYPE = 'O'";
                return additionalClause;
            } else if (LOVBeanMarks.MARKINGEDIT().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                additionalClause = "ORG_ID = '" + orgId + "' AND STATUS_FLG = 'A'";
                return additionalClause;
            } else if (LOVBeanMarks.INPUTTAXORG().getLovId().equals(lovId)) {
                // The tax lookups below all require the exact org. They split by TAX_TYPE, 'I' for
                // input and 'O' for output, and the ACTIVE variants also require STATUS_FLG 'A'.
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                additionalClause = "ORG_ID = '" + orgId + "' AND TAX_TYPE = 'I'";
                return additionalClause;
            } else if (LOVBeanMarks.INPUTTAXACTIVE().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                additionalClause = "ORG_ID = '" + orgId + "' AND TAX_TYPE = 'I' AND STATUS_FLG = 'A'";
                return additionalClause;
            } else if (LOVBeanMarks.OUTPUTTAX().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                additionalClause = "ORG_ID = '" + orgId + "' AND TAX_TYPE = 'O'";
                return additionalClause;
            } else if (LOVBeanMarks.OUTPUTTAXACTIVE().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                additionalClause = "ORG_ID = '" + orgId + "' AND TAX_TYPE = 'O' AND STATUS_FLG = 'A'";
                return additionalClause;
            } else if (LOVBeanMarks.TAXACTIVE().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                additionalClause = "ORG_ID = '" + orgId + "' AND STATUS_FLG = 'A'";
                return additionalClause;
            } else if (LOVBeanMarks.ACTIVELOCOFORG().getLovId().equals(lovId)) {
                additionalClause = "STATUS_FLG = 'A'";
                return additionalClause;
            } else if (LOVBeanMarks.CRMCAMPAIGN().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                // Campaigns are offered from the shared-or-own-org scope and must be active.
                additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID =  '" + orgId + "') AND STATUS_FLG = 'A'";
                return additionalClause;
            } else if (LOVBeanMarks.EMP().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                // The plain employee lookup always requires active status, unlike EMPEDIT, whose
                // statuses come from settings.
                additionalClause = "(ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = '" + orgId + "') AND STATUS_FLG = 'A'";
                return additionalClause;
            } else if (LOVBeanMarks.ACCMAS().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                // General accounts need an exact org match and ACCINDEX 'D', with no status
                // filter.
                additionalClause = "ORG_ID = '" + orgId + "' AND ACCINDEX = 'D'";
                return additionalClause;
            } else if (LOVBeanMarks.CLAIMMASACTIVE().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                additionalClause = "ORG_ID = '" + orgId + "' AND STATUS_FLG = 'A'";
                return additionalClause;
            } else if (LOVBeanMarks.ECSHOPACTIVE().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                additionalClause = "ORG_ID = '" + orgId + "' AND STATUS_FLG = 'A'";
                return additionalClause;
            } else if (LOVBeanMarks.SALESCAT1EDIT().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                // The three sales category edit lookups share this condition: active status within
                // the shared-or-own-org scope.
                additionalClause = "STATUS_FLG = 'A' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "')";
                return additionalClause;
            } else if (LOVBeanMarks.SALESCAT2EDIT().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                additionalClause = "STATUS_FLG = 'A' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "')";
                return additionalClause;
            } else if (LOVBeanMarks.SALESCAT3EDIT().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                additionalClause = "STATUS_FLG = 'A' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "')";
                return additionalClause;
            } else if (LOVBeanMarks.STKMASCHARGE().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                // Charge item lookups take only line type 'P'. The SALESCHARGE lookup below takes
                // line type 'C' instead.
                additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID ='" + orgId + "') AND LINE_TYPE = 'P'";
                return additionalClause;
            } else if (LOVBeanMarks.SALESCHARGE().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID ='" + orgId + "') AND LINE_TYPE = 'C'";
                return additionalClause;
            }
            if (LOVBeanMarks.CASHFLOW().getLovId().equals(lovId)
                    || LOVBeanMarks.GLANAID10().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID ='" + orgId + "')";
                return additionalClause;
            } else if (LOVBeanMarks.TERMCUST().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                // Customer terms admit TYPE 'A' and 'C', so terms of type 'A' also appear in the
                // supplier lookup below, which admits 'A' and 'S'.
                additionalClause = "ORG_ID = '" + orgId + "' AND TYPE IN ('A','C')";
                return additionalClause;
            } else if (LOVBeanMarks.TERMSUPP().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                additionalClause = "ORG_ID = '" + orgId + "' AND TYPE IN ('A','S')";
                return additionalClause;
            } else if (LOVBeanMarks.STKMASNOCHARGE().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                // The opposite of STKMASCHARGE: charge lines ('P') and 'X' lines are both left
                // out.
                additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID ='" + orgId + "') AND LINE_TYPE != 'P' AND LINE_TYPE != 'X'";
                return additionalClause;
            } else if (LOVBeanMarks.POSVALIDLIMITVIPS().getLovId().equals(lovId)) {
                String orgId = getCurrentOrgId(applicationHome, currentBean);
                // The VIPA, VIPB and VIPF settings switch on statuses 'A', 'B' and 'F'. For
                // example, A=Y and F=Y give " AND STATUS_FLG IN ('A','F')". If none is "Y" the
                // status test is dropped.
                String vipASetting = BusinessUtility.getAppSetting("POSVIP",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "VIPA");
                String vipBSetting = BusinessUtility.getAppSetting("POSVIP",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "VIPB");
                String vipFSetting = BusinessUtility.getAppSetting("POSVIP",
                        applicationHome.getLocId(), applicationHome.getOrgId(), "VIPF");
                String statusClause = null;
                if (YES.equals(vipASetting) || YES.equals(vipBSetting) || YES.equals(vipFSetting)) {
                    statusClause = " AND STATUS_FLG IN (";
                    String saleItemStatusString = EMPTY;
                    if (YES.equals(vipASetting)) {
                        saleItemStatusString = "'A'";
                    }
                    if (YES.equals(vipBSetting)) {
                        saleItemStatusString = EMPTY.equals(saleItemStatusString) ? "'B'" : saleItemStatusString + ",'B'";
                    }
                    if (YES.equals(vipFSetting)) {
                        saleItemStatusString = EMPTY.equals(saleItemStatusString) ? "'F'" : saleItemStatusString + ",'F'";
                    }
                    statusClause += saleItemStatusString + ")";
                }
                // The empty string between the quotes gives ORG_ID = '', so this builds the same
                // shared-or-own-org test as the other branches.
                additionalClause = "(ORG_ID IS NULL OR ORG_ID = '" + "" + "' OR ORG_ID ='" + orgId + "')" + (statusClause == null ? "" : statusClause);
                return additionalClause;
            }
            return additionalClause;
        } catch (Throwable ex) {
            // A failure returns a clause that matches no row, so the lookup is not left unfiltered.
            LOG.error("error to getValidatorAdditionalClause", ex);
        }
        return "1 = 0";
    }

    /**
     * Resolves the org for a lookup. A non-blank String orgId on the bean is used; otherwise the
     * session org is. The result is returned ready to be placed inside single quotes.
     */
    private static String getCurrentOrgId(ApplicationHome applicationHome, Object currentBean) {
        String beanOrgId = null;

        try {
            // Any problem reading the bean is caught below, including a null bean, an unreadable
            // property or a non-String orgId, and leads to the session org.
            Map<String, Object> meta = PropertyUtils.describe(currentBean);
            if (meta.containsKey(PROPERTY_ORG_ID)) {
                // The cast expects a String. Any other property type throws ClassCastException
                // here, which the catch turns into the session-org fallback.
                beanOrgId = (String) PropertyUtils.getProperty(currentBean, PROPERTY_ORG_ID);
            }
        } catch (Throwable ex) {
            // ignore error it just to get org id
            beanOrgId = null;
        }

        // Blank values also fall back. For example, an orgId of "  " trims to length 0, so
        // applicationHome.getOrgId() is used.
        String orgId = beanOrgId != null && (beanOrgId.trim().length() != 0) ? beanOrgId : applicationHome.getOrgId();

        // Escaping happens here, after the choice between bean and session, so both sources get
        // the same treatment.
        return escapeLiteral(orgId);
    }

    /**
     * Doubles single quotes and backslashes and passes null through as null. For example, A'B\C
     * becomes A''B\\C. The quote step adds no backslashes, so the order of the two replacements
     * does not change the result.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''").replace("\\", "\\\\");
    }

    /**
     * Logger for the caught failure. The error is logged with its stack trace, and the caller only
     * sees the no-match clause.
     */
    private static final Log LOG = LogFactory.getLog(EpbValidatorUtl.class);
    /**
     * Settings count as switched on only when they equal this exact uppercase string, so "y" or
     * "Yes" counts as off.
     */
    private static final String YES = "Y";
    /**
     * Used where a missing setting defaults to on, where only an explicit "N" turns a status off,
     * and as the CTL_ACC_FLG value for non-control accounts.
     */
    private static final String NO = "N";
    /**
     * Marks a status list that has no entry yet, so the builders know whether the next status
     * needs a leading comma.
     */
    private static final String EMPTY = "";
    /**
     * App code for account master settings, such as STATUSA to STATUSC.
     */
    private static final String ACCMAS = "ACCMAS";
    /**
     * App code for customer settings. With the suffix "CAT" or "GROUP" it also keys the customer
     * user-control settings.
     */
    private static final String CUSTOMER = "CUSTOMER";
    /**
     * App code for supplier settings. With "CAT" or "GROUP" appended it keys the supplier
     * user-control settings, and it is also passed to the supplier category clause.
     */
    private static final String SUPPLIER = "SUPPLIER";
    /**
     * Bean property read by getCurrentOrgId; only a property with exactly this name is consulted.
     */
    private static final String PROPERTY_ORG_ID = "orgId";
}
