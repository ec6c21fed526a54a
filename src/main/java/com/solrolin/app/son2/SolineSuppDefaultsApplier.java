/*
 * Fills a new supplier line with starting values once the base applier has run. It sets the
 * purchase currency to the home organisation's currency at rate one, and sets the quantities and
 * UOM ratio to one and both prices to zero. It also sets the system default discount, the unit of
 * measure from the value contexts, and the select flag 'N'. initialize and cleanup only delegate
 * to the base class.
 */
package com.solrolin.app.son2;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.SolineSupp;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class SolineSuppDefaultsApplier extends DatabaseDefaultsApplier {
    private final ApplicationHomeVariable applicationHomeVariable;

    public SolineSuppDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
    }

    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        // Base defaults run first, so every field set below overrides whatever the base applier
        // put there.
        super.applyDefaults(applicant, valueContexts);
        final SolineSupp solineSupp = (SolineSupp) applicant;
        final String discChr = EpbCommonSysUtility.getDefDiscChr();
        final BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();

        // uom and uomId are looked up in the value contexts by field name and stored unchecked;
        // the casts require String values.
        final String uom = (String) ValueContextUtility.findValue(valueContexts, uomFieldName);
        final String uomId = (String) ValueContextUtility.findValue(valueContexts, uomIdFieldName);
        solineSupp.setPurCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        // A rate and ratio of one with zero prices means the line starts with no purchase value;
        // for example, 1 × 0 gives 0 until a price is entered.
        solineSupp.setPurCurrRate(bigDecimalONE);
        solineSupp.setPurStkQty(bigDecimalONE);
        solineSupp.setPurUomQty(bigDecimalONE);
        solineSupp.setPurUomRatio(bigDecimalONE);
        solineSupp.setPurPrice(bigDecimalZERO);
        solineSupp.setPurNetPrice(bigDecimalZERO);
        solineSupp.setPurDiscChr(discChr);
        solineSupp.setPurDiscNum(discNum);
        solineSupp.setPurUom(uom);
        solineSupp.setPurUomId(uomId);
        solineSupp.setSelectFlg(characterN);
    }

    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    public void cleanup() {
        super.cleanup();
    }
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomFieldName = "uom";
    private final String uomIdFieldName = "uomId";
}
