package com.solrolin.app.sapay.internal;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.util.HashSet;
import java.util.Set;

/**
 * The settings the sales payment screen and its pay dialog work with: the organisation and
 * location, and the SAPAY application settings (organisation settings, overridden by location
 * settings) read when a document is paid.
 */
public class EpbPosSetting {

    private static final String NO = "N";

    public String orgId;
    public String locId;
    /**
     * "Y": a pay method that needs a reference starts in the reference field (the card is
     * scanned there) instead of the amount field.
     */
    public String appSettingScanCreditCard;
    /**
     * "Y": a scanned payment reference is parsed to find the pay method it belongs to.
     */
    public String appSettingParsePayref;
    /**
     * How the pay method buttons show a method: "B" shows the name (id in the tooltip), anything
     * else shows the id (name in the tooltip).
     */
    public String appSettingDefPay;
    /**
     * Pay methods (PM_ID) settled with a voucher whose value the voucher dialog gives (setting
     * SGNAEPUB, a comma separated list).
     */
    public final Set<String> sgNaePubPayments = new HashSet<>();
    /**
     * Pay methods (PM_ID) settled with a voucher that covers the whole balance of the payment
     * line (setting SGNAEPUB2, a comma separated list).
     */
    public final Set<String> sgNaePub2Payments = new HashSet<>();

    public EpbPosSetting(String orgId, String locId) {
        this.orgId = orgId;
        this.locId = locId;
    }

    /**
     * Reads the SAPAY settings for the given home (its org and location).
     */
    public void initAppSetting(ApplicationHomeVariable applicationHomeVariable) {
        appSettingScanCreditCard = valueOf(applicationHomeVariable, "SCANCARD", NO);
        appSettingParsePayref = valueOf(applicationHomeVariable, "PARSEPAYREF", NO);
        appSettingDefPay = valueOf(applicationHomeVariable, "DEFPAY", "A");
        fill(sgNaePubPayments, valueOf(applicationHomeVariable, "SGNAEPUB", ""));
        fill(sgNaePub2Payments, valueOf(applicationHomeVariable, "SGNAEPUB2", ""));
    }

    private static String valueOf(ApplicationHomeVariable applicationHomeVariable, String setId, String defaultValue) {
        final String value = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, setId);
        return value == null || value.trim().length() == 0 ? defaultValue : value.trim();
    }

    private static void fill(Set<String> pmIds, String list) {
        pmIds.clear();
        for (String pmId : list.split(",")) {
            if (pmId.trim().length() != 0) {
                pmIds.add(pmId.trim());
            }
        }
    }
}
