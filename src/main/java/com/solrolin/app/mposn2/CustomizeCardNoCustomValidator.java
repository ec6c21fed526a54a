/*
 * Checks that the entered card number exists as an active-type card the current organisation may
 * use. initialize finds the application home from the value contexts, and validate reads vipId and
 * cardNo from the bean, loads the VIP master when a VIP id is present, and runs a row-set query
 * against VIPCARD. A non-empty result passes (null), an empty one gives the invalid-card
 * validation, and any exception becomes a validation holding its message.
 */
package com.solrolin.app.mposn2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.List;

import javax.sql.RowSet;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeCardNoCustomValidator implements Validator {

    public CustomizeCardNoCustomValidator() {
    }

    @Override
    public String[] getAssociatedFieldNames() {
        return (new String[]{this.cardNoFieldName});
    }

    @Override
    public String getDescription() {
        return cardNoFieldName;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    /**
     * Returning true asks the framework to hold back other validators while this check is failing.
     */
    @Override
    public boolean suspendOthersWhenFail() {
        return true;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // If no home is found the field stays null, and validate then fails on getOrgId and
        // returns the exception validation.
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        if (applicationHome == null) {
            return;
        }
    }

    @Override
    public Validation validate(Object target, ValueContext[] valueContexts) {
        try {
            PosVipMas posVipMas;
            String orgId = applicationHome.getOrgId();
            String vipId = (String) PropertyUtils.getProperty(target, vipIdFieldName);
            String cardNo = (String) PropertyUtils.getProperty(target, cardNoFieldName);

            // An empty card number is not checked here and passes.
            if ((null == cardNo) || (0 == cardNo.length())) {
                return (null);
            }
            // The VIP master is fetched only to decide which status flags are allowed; its fields
            // are not read.
            if ((null == vipId) || (0 == vipId.length())) {
                posVipMas = null;
            } else {
                posVipMas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", Arrays.asList(vipId));
            }
            // quotes in the entered card number and the org id are doubled so they stay inside the literal
            String sql = "SELECT CARD_NO FROM VIPCARD WHERE CARD_NO = '" + quoteLiteral(cardNo) + "' "
                    + "AND (ORG_ID IS NULL "
                    + "OR ORG_ID = '' "
                    + "OR ORG_ID = '" + quoteLiteral(orgId) + "' "
                    + "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + quoteLiteral(orgId) + "')) "
                    + (posVipMas == null ? "AND STATUS_FLG IN ('A', 'F') " : "AND STATUS_FLG IN ('A', 'B', 'F') ")
                    + "AND TYPE = 'V' "
                    + "ORDER BY CARD_NO ASC";
            // A card matches when its org is blank or null, equals the current org, or is the
            // master org of the current org; status B is accepted only when a VIP master record
            // was found.
            List<RowSet> rowSets;
            rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            if (!rowSets.isEmpty()) {
                return (null);
            } else {
                return (createBadCaseValidation());
            }
        } catch (Throwable t) {
            LOG.error("error validating", t);
            return (createExceptionValidation(t.getMessage()));
        }
    }

    @Override
    public void cleanup() {
    }

    /**
     * String.valueOf turns a null argument into the text "null" before quotes are doubled.
     */
    private static String quoteLiteral(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Integer.MIN_VALUE marks a validation that failed because of an error rather than a bad
     * value.
     */
    private Validation createExceptionValidation(String ex) {
        final Validation result = new Validation();

        result.setResultLevel(Integer.MIN_VALUE);
        result.setResultDescription(ex);
        return (result);
    }

    private Validation createBadCaseValidation() {
        final Validation result = new Validation();

        // Level 2 is the failing result for a card number that no query row matched.
        result.setResultLevel(2);
        result.setResultDescription(errorDescription);
        return (result);
    }
    private static final Log LOG = LogFactory.getLog(CustomizeCardNoCustomValidator.class);
    private final String errorDescription = "Invalid card no";
    private final String vipIdFieldName = "vipId";
    private final String cardNoFieldName = "cardNo";
    private ApplicationHome applicationHome;
}
