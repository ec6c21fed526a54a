/*
 * Fills a new Mpospay with payment defaults after the inherited DatabaseDefaultsApplier defaults:
 * the organisation's home currency at rate one, zero money, receipt, change and rounding amounts,
 * and 'N' for both flags. initialize and cleanup only pass through to the superclass.
 */
package com.solrolin.app.mposn2;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Mpospay;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class MpospayDefaultsApplier extends DatabaseDefaultsApplier {
    private final ApplicationHomeVariable applicationHomeVariable;

    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public MpospayDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] masValueContexts) {
        // Running the superclass first lets every field set below replace whatever it assigned.
        super.applyDefaults(applicant, masValueContexts);
        Mpospay mpospay = (Mpospay) applicant;
        BigDecimal payCurrRate = this.bigDecimalONE;
        // The currency is looked up on each call from the organisation id of the home variable
        // given at construction.
        String payCurrId = EpbCommonQueryUtility.getHomeCurrId(this.applicationHomeVariable.getHomeOrgId());
        mpospay.setPayCurrRate(payCurrRate);
        mpospay.setPayCurrId(payCurrId);
        mpospay.setPayMoney(this.bigDecimalZERO);
        mpospay.setPayReceive(this.bigDecimalZERO);
        mpospay.setPayChange(this.bigDecimalZERO);
        mpospay.setRoundAmt(this.bigDecimalZERO);
        mpospay.setPtsFlg(characterN);
        mpospay.setRefFlg(characterN);
    }

    public void initialize(ValueContext[] contexts) {
        super.initialize(contexts);
    }

    public void cleanup() {
        super.cleanup();
    }
}
