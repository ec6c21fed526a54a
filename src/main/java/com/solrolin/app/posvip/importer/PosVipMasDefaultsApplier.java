/*
 * Fills a newly imported VIP master record with default values before it is stored. The
 * constructor reads the CLASSID, ORG and REFORG application settings once, so every record handled
 * by one instance gets the same class, org handling and reference org. applyDefaults first runs
 * the parent defaults, then sets fixed flags, today as the valid date, an expiry date worked out
 * by getExpireDate, and the shop of the home location.
 */
package com.solrolin.app.posvip.importer;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosVipClass;
import com.bririren.pst.entity.PosVipMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

public class PosVipMasDefaultsApplier extends DatabaseDefaultsApplier {

    private final Short childnum = new Short("0");
    private final Character statusFlagA = new Character('A');
    private final Character encryptFlagN = new Character('N');
    private final Character smsFlagY = new Character('Y');
    private final String classIdSetting;
    private final String orgSetting;
    private final String reforgSetting;
    private final String orgCodeA = "A";
    private final String orgCodeB = "B";
    private final ApplicationHomeVariable applicationHomeVariable;

    public PosVipMasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
        this.classIdSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "CLASSID");
        this.orgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG");
        this.reforgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "REFORG");
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        PosVipMas posVipMas = (PosVipMas) applicant;

        // ORG "A" ties the record to the home org and "B" clears it. Any other value, or null,
        // keeps whatever the parent applier set.
        if ("A".equals(orgSetting)) {
            posVipMas.setOrgId(applicationHomeVariable.getHomeOrgId());
        } else if ("B".equals(orgSetting)) {
            posVipMas.setOrgId(null);
        }
        posVipMas.setStatusFlg(this.statusFlagA);
        posVipMas.setEncryptFlg(this.encryptFlagN);
        posVipMas.setSmsFlg(this.smsFlagY);
        posVipMas.setChildnum(this.childnum);
        posVipMas.setTotalEvoucher(BigDecimal.ZERO);
        // One timestamp serves as both the valid date and the base of the expiry date, so the two
        // always start from the same instant.
        Date currDate = new Date(System.currentTimeMillis());
        posVipMas.setValidDate(currDate);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currDate);
        // A null or empty CLASSID leaves the class id as the parent set it. The raw setting is
        // still passed to getExpireDate below.
        if (this.classIdSetting != null && !"".equals(classIdSetting)) {

            posVipMas.setClassId(this.classIdSetting);
        }
        // getExpireDate returns null when it fails, so the expire date can end up null.
        final Date expireDate = getExpireDate(currDate, classIdSetting);
        posVipMas.setExpireDate(expireDate);
        List<PosShopMas> posShopMass = EpbApplicationUtility.getEntityBeanResultList(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE LOC_ID = ? ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeLocId()}));
        // Only the first row is used when several shops share the home location. No match leaves
        // the shop id untouched.
        if (posShopMass != null && !posShopMass.isEmpty()) {
            PosShopMas posShopMas = posShopMass.get(0);
            posVipMas.setShopId(posShopMas.getShopId());
        }
        if (reforgSetting != null && !"".equals(reforgSetting)) {

            posVipMas.setRefOrgId(reforgSetting);
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }

    /**
     * The period is picked in order: the class's own valid period, then the VALIDMTH setting, then
     * a default of one year less a day. For example, a valid date of 15 March with no period gives
     * 14 March of the next year, and a period of 6 gives 15 September.
     */
    private Date getExpireDate(Date validDate, String classId) {
        Date expireDate;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(validDate);
            // VALIDMTH is read again on every call, unlike the settings the constructor caches.
            String validMthSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "VALIDMTH");
            Short validMth = getValidMth(validMthSetId);
            PosVipClass posVipClass = EpbApplicationUtility.getSingleEntityBeanResult(PosVipClass.class, "SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ? ", Arrays.asList(new Object[]{classId}));
            Short validPeriod;
            if ((posVipClass != null && posVipClass.getValidPeriod() != null) || validMth != null) {
                if (posVipClass != null && posVipClass.getValidPeriod() != null) {
                    validPeriod = posVipClass.getValidPeriod();
                } else {
                    validPeriod = validMth;
                }

            } else {
                validPeriod = null;
            }
            if (validPeriod == null) {
                // no period configured: valid for one year
                calendar.add(Calendar.YEAR, 1);
                calendar.add(Calendar.DATE, -1);
                expireDate = calendar.getTime();
            } else {
                // Calendar clamps to the month's last day, so 31 January plus one month gives the
                // end of February.
                calendar.add(Calendar.MONTH, validPeriod);
                expireDate = calendar.getTime();
            }

            return expireDate;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * The setting is parsed through BigDecimal, so "6" and "6.9" both give 6 because shortValue
     * drops the fraction. Text that is not a number gives null.
     */
    private Short getValidMth(String validMthSetId) {
        try {
            if (validMthSetId == null || "".equals(validMthSetId)) {
                return null;
            }
            final Short validMth = new BigDecimal(validMthSetId).shortValue();
            return validMth;
        } catch (Throwable throwable) {
            return null;
        }
    }

}
