/*
 * Fills a new Supplier with starting values once the superclass has applied its own defaults.
 * These are the home organisation and its currency, the system default discount, a zero delivery
 * ratio, fixed flag characters and the type "TRADE". Three application settings, DEFTAXFLG,
 * DEFTAXID and DEFRPTTYPE, are read once in the constructor and then decide the tax flag, tax id
 * and report type; unaccepted values fall back. When enabled, suppId comes from SuppIdGenerator
 * and can be null if that call fails.
 */
package com.solrolin.app.supplier;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class SupplierDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The superclass runs first, so any value it gives these fields is replaced by the
        // assignments below.
        super.applyDefaults(applicant, valueContexts);
        Supplier supplier = (Supplier) applicant;
        // Both the organisation and its currency are derived from the same home organisation id.
        supplier.setOrgId(applicationHomeVariable.getHomeOrgId());
        supplier.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        supplier.setDefDisc(EpbCommonSysUtility.getDefDiscNum());
        supplier.setDlyRatio(BigDecimal.ZERO);
        supplier.setPartialDlyFlg(this.characterY);
        supplier.setStatusFlg(this.characterA);
        supplier.setConsignmentFlg(this.characterN);
        supplier.setConsignmentFlg(this.characterN);
        supplier.setRptType(this.characterA);
       supplier.setType(this.trade);

//---------------------------------------------//
//            APP_SETTING                      //
//---------------------------------------------//
//          SUPPLIER                           // 
//-------------------------------------------  //
//  Key         |           Value              //
//  DEFTAXFLG   | Y,N
//              |    Y : default to Y
//              |    N : default to N
//  DEFTAXID    | code
//              |    default to this code
//  DEFRPTTYPE  | A,B,C
//              |    default to this report type
//---------------------------------------------//
        if (this.defTaxFlgSetting != null && ("Y".equals(this.defTaxFlgSetting) || "N".equals(this.defTaxFlgSetting))) {
            // Only exactly "Y" or "N" is taken, e.g. "Y" gives 'Y'; lowercase "y", any other text
            // or a missing setting gives 'N'.
            supplier.setTaxFlg(this.defTaxFlgSetting.charAt(0));
        } else {
            supplier.setTaxFlg(this.characterN);
        }
        // A missing or empty DEFTAXID leaves taxId as it was.
        if (this.defTaxIdSetting != null && !"".equals(this.defTaxIdSetting)) {
            supplier.setTaxId(this.defTaxIdSetting);
        }
        // E.g. "B" gives 'B'; any other value, including a missing setting, sets rptType to null,
        // replacing the 'A' assigned above.
        if (this.defRptTypeSetting != null && ("A".equals(this.defRptTypeSetting) || "B".equals(this.defRptTypeSetting) || "C".equals(this.defRptTypeSetting))) {
            supplier.setRptType(defRptTypeSetting.charAt(0));
        } else {
            supplier.setRptType(null);
        }
        if (this.autoGenerateSuppId) {
            // generateSuppId returns null when the web service fails, and that null is stored as
            // the suppId.
            supplier.setSuppId(this.suppIdGenerator.generateSuppId());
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
    private final ApplicationHomeVariable applicationHomeVariable;
    private final boolean autoGenerateSuppId;
    private final SuppIdGenerator suppIdGenerator;
    private final BigDecimal hundred = new BigDecimal(100);
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final Character characterY = new Character('Y');
    private final String trade = "TRADE";
    /**
     * These three settings are read once in the constructor, so later changes to them are not seen
     * by this instance.
     */
    private final String defTaxFlgSetting;
    private final String defTaxIdSetting;
    private final String defRptTypeSetting;

    /**
     * applicationHomeVariable must be non-null, since all three settings are read through it here.
     */
    public SupplierDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, boolean autoGenerateSuppId, SuppIdGenerator suppIdGenerator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.autoGenerateSuppId = autoGenerateSuppId;
        this.suppIdGenerator = suppIdGenerator;
        this.defTaxFlgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFTAXFLG");
        this.defTaxIdSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFTAXID");
        this.defRptTypeSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFRPTTYPE");
    }
}
