/*
 * Fills a new PosMcHead line with starting values after the superclass's database defaults. Both
 * amounts start at zero and the discount character and number come from EpbCommonSysUtility. The
 * each flag starts at N and the points flag at Y, with a discount range of 0 to 100 and a points
 * ratio of 1.
 */
package com.solrolin.app.posrdiscn2;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.PosMcHead;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class PosMcHeadDefaultsApplier extends DatabaseDefaultsApplier {
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterY = new Character('Y');
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    /**
     * Built from the string "100", so the value has scale 0.
     */
    private final BigDecimal bigDecimalHUNDRED = new BigDecimal("100");

    /** Creates a new instance of PosMcHeadDefaultsApplier */
    public PosMcHeadDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The superclass runs first, so the values set below overwrite any it gave the same
        // fields.
        super.applyDefaults(applicant, valueContexts);
        // The cast throws ClassCastException if the applicant is not a PosMcHead.
        PosMcHead posMcHead = (PosMcHead) applicant;
        // Both defaults are fetched on every call rather than cached in a field.
        final String discChr = EpbCommonSysUtility.getDefDiscChr();
        final BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
        Character eachFlg = this.characterN;
        Character ptsFlg = this.characterY;

        posMcHead.setTotalAmt(this.bigDecimalZERO);
        posMcHead.setDiscAmt(this.bigDecimalZERO);
        posMcHead.setDiscChr(discChr);
        posMcHead.setDiscNum(discNum);
        posMcHead.setEachFlg(eachFlg);
        posMcHead.setPtsFlg(ptsFlg);
        posMcHead.setDiscFrom(this.bigDecimalZERO);
        // Together with discFrom at zero this gives a 0 to 100 range; both fields are read-only in
        // the form.
        posMcHead.setDiscTo(this.bigDecimalHUNDRED);
        posMcHead.setPtsRatio(this.bigDecimalONE);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
}
