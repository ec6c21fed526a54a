/*
 * Sets starting values on a new Somas record. Organisation, location, user, employee and
 * department come from the application home variables, and the status is 'A'. Document, delivery,
 * ETA and ETD dates start at today, and the currency is the home currency at rate one with the
 * system default discount. The lump-sum discount and deposit are zero, and the consignment and
 * TtCompletFlg flags are 'N'. A non-blank DLYDATE application setting shifts the delivery date by
 * that many days. initialize and cleanup do nothing.
 */
package com.solrolin.app.son2;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Somas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

public class SomasDefaultsApplier implements DefaultsApplier {
    private final ApplicationHomeVariable applicationHomeVariable;

    public SomasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final Somas somas = (Somas)applicant;
        somas.setOrgId(applicationHomeVariable.getHomeOrgId());
        somas.setLocId(applicationHomeVariable.getHomeLocId());
        somas.setStatusFlg(characterA);
        somas.setUserId(applicationHomeVariable.getHomeUserId());
        somas.setEmpId(applicationHomeVariable.getHomeEmpId());
        somas.setDeptId(applicationHomeVariable.getHomeDeptId());
        somas.setDocDate(BusinessUtility.today());
        // Delivery date starts as today and is replaced below only when DLYDATE holds a value.
        somas.setDlyDate(BusinessUtility.today());
        //set Defaults Delivery Date by Application Setting  eg Delivery Date = DocDate + Parameter
        String strDlyDate = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DLYDATE");
        // A null or blank setting keeps today. Otherwise the value is parsed as a day offset: "7"
        // gives today plus seven days, rolling into the next month when needed, and "-2" gives two
        // days back. A non-numeric value makes Integer.valueOf throw out of applyDefaults.
        if (strDlyDate !=null && strDlyDate.trim().length() != 0) {
            Calendar c = Calendar.getInstance();
            c.setTime(BusinessUtility.today());
            c.add(Calendar.DATE, Integer.valueOf(strDlyDate));
            Date dlyDate = c.getTime();
            somas.setDlyDate(dlyDate);
        }
        // ETA and ETD stay at today; DLYDATE affects only the delivery date.
        somas.setEta(BusinessUtility.today());
        somas.setEtd(BusinessUtility.today());
        // The home currency is looked up from the home organisation id, and its rate is fixed at
        // one.
        somas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        somas.setCurrRate(bigdecimalONE);
        somas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        somas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        somas.setLumpsumDisc(bigdecimalZERO);
        somas.setConsignmentFlg(characterN);
        somas.setDepositAmt(bigdecimalZERO);
        somas.setTtCompletFlg(characterN);
    }

    public void initialize(final ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final BigDecimal bigdecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigdecimalONE = BigDecimal.ONE;
}
