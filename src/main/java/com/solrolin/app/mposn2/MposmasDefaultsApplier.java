/*
 * Fills a new Mposmas header with defaults taken from the application home variable given at
 * construction and from POSVIP application settings. applyDefaults sets the organisation, user,
 * tax and currency fields directly and reads the CLASSID setting into the class id. It then asks
 * getExpireDate for the expiry, which combines the VALIDMTH setting, parsed by getValidMth, with
 * the validity period of the matching POS_VIP_CLASS row. initialize and cleanup do nothing.
 */
package com.solrolin.app.mposn2;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Mposmas;
import com.bririren.pst.entity.PosVipClass;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Logger;

public class MposmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public MposmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        Mposmas mposmas = (Mposmas) applicant;
        mposmas.setOrgId(this.applicationHomeVariable.getHomeOrgId());
        mposmas.setLocId(this.applicationHomeVariable.getHomeLocId());
        mposmas.setAppCode(this.applicationHomeVariable.getHomeAppCode());
        mposmas.setStatusFlg(characterA);
        mposmas.setTransType(characterA);
        mposmas.setTaxFlg(characterN);
        EpTax epTax = EpbCommonQueryUtility.getDefaultOutTax(this.applicationHomeVariable.getHomeOrgId());
        // Without a default output tax the tax id stays null and the rate falls back to zero.
        mposmas.setTaxId(epTax == null ? null : epTax.getTaxId());
        mposmas.setTaxRate(epTax == null ? BigDecimal.ZERO : epTax.getTaxRate());
        mposmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(this.applicationHomeVariable.getHomeOrgId()));
        mposmas.setCurrRate(this.bigDecimalONE);
        // The expiry below is computed from new Date(), not from this valid date.
        mposmas.setValidDate(BusinessUtility.today());
        mposmas.setUserId(this.applicationHomeVariable.getHomeUserId());
        mposmas.setEmpId(this.applicationHomeVariable.getHomeEmpId());
        mposmas.setDeptId(this.applicationHomeVariable.getHomeDeptId());

        //获取classId
        Date currDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currDate);

        // The POSVIP code goes on a fresh copy, so the held home variable keeps its own app code
        // for later calls.
        ApplicationHomeVariable tempAppHomeVar = new ApplicationHomeVariable();
        EpbBeansUtility.copyContent(applicationHomeVariable, tempAppHomeVar);
        tempAppHomeVar.setHomeAppCode("POSVIP");
        String classIdSet = EpbCommonQueryUtility.getAppSetting(tempAppHomeVar, "CLASSID");

        //赋值classId
        if (classIdSet != null) {
            mposmas.setClassId(classIdSet);
        }

        // A null CLASSID still reaches getExpireDate and is bound as the class lookup parameter;
        // the expiry is set even when it comes back null.
        Date expireDate = this.getExpireDate(currDate, classIdSet);
        mposmas.setExpireDate(expireDate);
    }


    public void cleanup() {
    }

    public void initialize(ValueContext[] context) {
    }

    //取得expire date：validMth 为空时为 validDate + 1年 - 1天，否则为 validDate + validPeriod 个月
    private Date getExpireDate(Date validDate, String classId) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(validDate);

            ApplicationHomeVariable tempAppHomeVar = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, tempAppHomeVar);
            tempAppHomeVar.setHomeAppCode("POSVIP");
            String validMthSetId = EpbCommonQueryUtility.getAppSetting(tempAppHomeVar, "VALIDMTH");

            Short validMth = this.getValidMth(validMthSetId);
            PosVipClass posVipClass = (PosVipClass) EpbApplicationUtility.getSingleEntityBeanResult(PosVipClass.class, "SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ? ", Arrays.asList(classId));
            // The class's validPeriod wins over VALIDMTH when both exist, e.g. VALIDMTH "12" with
            // a class period of 6 gives 6; it is null only when neither exists.
            Short validPeriod = (posVipClass != null && posVipClass.getValidPeriod() != null) || validMth != null ? (posVipClass != null && posVipClass.getValidPeriod() != null ? posVipClass.getValidPeriod() : validMth) : null;
            // The branch depends on VALIDMTH alone: without it the class period is ignored, and a
            // start on the 15th expires on the 14th of the same month a year later.
            if (validMth == null) {
                calendar.add(Calendar.YEAR, 1);
                calendar.add(Calendar.DATE, -1);

                Date nextYear = calendar.getTime();

                return nextYear;
            } else {
                // validPeriod cannot be null here, because validMth is non-null in this branch.
                calendar.add(Calendar.MONTH, validPeriod);
                Date expireDate = calendar.getTime();

                return expireDate;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private Short getValidMth(String validMthSetId) {
        try {
            // A null or zero-length setting means no month count; a non-numeric one also ends as
            // null through the catch.
            if (validMthSetId == null || "".equals(validMthSetId)) return null;
            // shortValue drops any fraction, so "12.5" gives 12.
            Short validMth = new BigDecimal(validMthSetId).shortValue();
            return validMth;
        } catch (Throwable throwable) {
            return null;
        }
    }
}
