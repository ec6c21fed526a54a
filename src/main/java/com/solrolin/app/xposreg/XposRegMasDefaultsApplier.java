/*
 * Sets the starting values of a new XposRegMas record. After the superclass's database defaults
 * are applied, it stamps the home organisation id and fixed flag, amount and rounding values. The
 * constructor reads the ORG application setting once through EpbCommonQueryUtility, so that query
 * runs when the applier is created with the block.
 */
package com.solrolin.app.xposreg;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.XposRegMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class XposRegMasDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final String stringA;
    private final String stringB;
    private final String orgSetting;
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final Short short0 = new Short("0");
    private final Short short2 = new Short("2");

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Runs first, so the values below override anything the superclass set for the same
        // properties.
        super.applyDefaults(applicant, valueContexts);

        // applicant must be an XposRegMas, or the cast throws ClassCastException.
        XposRegMas item = (XposRegMas) applicant;
        item.setOrgId(applicationHomeVariable.getHomeOrgId());
        // statusFlg starts as 'A', and the tax, discount-type, lump-sum password and minimum-price
        // flags all start as 'N'.
        item.setStatusFlg(characterA);
        item.setTaxFlg(characterN);
        item.setDiscType(characterN);
        item.setLumpsumDiscPwdFlg(characterN);
        item.setMinpriceCtlFlg(characterN);
        // Float amount starts at zero, and head and detail points start at 2 with round type 0.
        item.setFloatAmount(BigDecimal.ZERO);
        item.setHeadPoint(short2);
        item.setHeadRoundType(short0);
        item.setDetailPoint(short2);
        item.setDetailRoundType(short0);

    }

    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);

    }

    public void cleanup() {
        super.cleanup();

    }

    public XposRegMasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.stringA = "A";
        this.stringB = "B";
        this.orgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG");
    }
}
