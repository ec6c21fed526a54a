/*
 * Fills a newly created Plumas record with starting values during import. The base applier runs
 * first, and then this class sets fixed values: the home org id, line type 'S', zero prices and
 * cost, 'N' on the four reference flags, 'Y' on the VIP and head discount flags, and one for the
 * VIP point coefficient and stock quantity. The discount fields are chosen from the DiscFormat
 * setting. Both settings are read once in the constructor, so a later change to DiscFormat is not
 * seen by an existing instance. initialize and cleanup only delegate to the base class.
 */
package com.solrolin.app.plumas.importer;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Plumas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class PlumasDefaultsApplier
        extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    private final String valueA;
    private final String discFormatValue;

    private final String orgSetting;

    private final Character lineType;
    private final Character noFlag;
    private final Character yesFlag;
    private final String discFormatSetting;

    private final String zeroPercent;
    private final String hundredPercent;
    private final BigDecimal hundred;

    /**
     * Reads both settings once and keeps them in final fields, which every call to applyDefaults
     * on this instance reuses.
     */
    public PlumasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;

        this.valueA = "A";
        this.discFormatValue = "B";

        this.orgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG");
        this.lineType = new Character('S');
        this.noFlag = new Character('N');
        this.yesFlag = new Character('Y');
        this.discFormatSetting = EpbCommonQueryUtility.getSetting("DiscFormat");

        this.zeroPercent = "0%";
        this.hundredPercent = "100%";
        this.hundred = new BigDecimal(100);
    }

    /**
     * Changes the applicant in place and returns nothing.
     */
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The base defaults run first, so each property set below overwrites whatever the base
        // applier put there.
        super.applyDefaults(applicant, valueContexts);

        // The applicant must be a Plumas; any other type throws ClassCastException here.
        Plumas plumas = (Plumas) applicant;
        plumas.setOrgId(applicationHomeVariable.getHomeOrgId());
        plumas.setLineType(lineType);
        plumas.setOrgId(this.applicationHomeVariable.getHomeOrgId());

        // The 100% branch is taken only when DiscFormat is exactly "B". A null, empty, lower-case
        // "b" or any other value gives 0%. Each text field is kept paired with its number: "0%"
        // goes with 0 and "100%" goes with 100.
        if ((discFormatSetting == null) || (discFormatSetting.length() == 0) || !discFormatValue.equals(discFormatSetting)) {
            plumas.setDiscChr(zeroPercent);
            plumas.setDiscNum(BigDecimal.ZERO);
            plumas.setRetailDiscChr(zeroPercent);
            plumas.setRetailDiscNum(BigDecimal.ZERO);
        } else {
            plumas.setDiscChr(hundredPercent);
            plumas.setDiscNum(hundred);
            plumas.setRetailDiscChr(hundredPercent);
            plumas.setRetailDiscNum(hundred);
        }

        // All list, net and minimum prices, for both the normal and the retail side, start at zero
        // whichever discount branch ran.
        plumas.setListPrice(BigDecimal.ZERO);
        plumas.setNetPrice(BigDecimal.ZERO);
        plumas.setMinPrice(BigDecimal.ZERO);
        plumas.setRetailListPrice(BigDecimal.ZERO);
        plumas.setRetailNetPrice(BigDecimal.ZERO);
        plumas.setRetailMinPrice(BigDecimal.ZERO);

        // Standard cost starts at zero, and the four reference flags are all 'N'.
        plumas.setStdCost(BigDecimal.ZERO);
        plumas.setRefFlg1(noFlag);
        plumas.setRefFlg2(noFlag);
        plumas.setRefFlg3(noFlag);
        plumas.setRefFlg4(noFlag);
        plumas.setVipPointCoef(BigDecimal.ONE);
        plumas.setVipDiscFlg(yesFlag);
        plumas.setHeadDiscFlg(yesFlag);
        plumas.setStkQty(BigDecimal.ONE);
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
