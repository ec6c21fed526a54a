/*
 * Fills defaults into a new Supplier from three sources: the home organisation, four application
 * settings, and fixed flag values. It can also draw a new suppId from the SuppIdGenerator. The
 * settings DEFTAXFLG, DEFTAXID, DEFRPTTYPE and DEFTYPE are read once in the constructor, so a
 * later change to them is seen only by a newly built applier. initialize and cleanup add nothing
 * to the base behaviour.
 */
package com.solrolin.app.supplier;

import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class SupplierDefaultsApplier extends DatabaseDefaultsApplier {
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        Supplier supplier = (Supplier) applicant;
        supplier.setOrgId(applicationHomeVariable.getHomeOrgId());
        // The currency follows the home organisation, the same orgId set on the line above.
        supplier.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        supplier.setDefDisc(EpbCommonSysUtility.getDefDiscNum());
        supplier.setDlyRatio(BigDecimal.ZERO);
        supplier.setPartialDlyFlg(characterY);
        supplier.setStatusFlg(characterA);
        supplier.setConsignmentFlg(characterN);
        supplier.setHaveTransactions(characterN);
        // This 'A' never survives: the DEFRPTTYPE check below always overwrites rptType, either
        // with the setting or with null.
        supplier.setRptType(characterA);
        // DEFTYPE is stored unchanged, so a null setting leaves type null.
        supplier.setType(defTypeSetting);
        supplier.setContGenSinv(characterN);
        // Only exactly "Y" or "N" is taken. Any other value, such as "y", "YES" or null, falls
        // back to 'N'.
        if (defTaxFlgSetting != null && (("Y".equals(defTaxFlgSetting)) || ("N".equals(defTaxFlgSetting)))) {
            supplier.setTaxFlg(defTaxFlgSetting.charAt(0));
        } else {
            supplier.setTaxFlg(characterN);
        }
        // A null or empty DEFTAXID leaves taxId as the base defaults set it.
        if (defTaxIdSetting != null && !"".equals(defTaxIdSetting)) {
            supplier.setTaxId(defTaxIdSetting);
        }
        // Only "A", "B" or "C" is accepted. Any other value, or a missing one, sets rptType to
        // null, so a supplier can end up with no report type.
        if (defRptTypeSetting != null && (("A".equals(defRptTypeSetting)) || ("B".equals(defRptTypeSetting)) || ("C".equals(defRptTypeSetting)))) {
            supplier.setRptType(defRptTypeSetting.charAt(0));
        } else {
            supplier.setRptType(null);
        }
        if (autoGenerateSuppId) {
            // records loaded through the importer keep their own supplier id
            Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
            // != compares references, and Integer.valueOf returns cached instances for 0 to 2, so
            // matching works only for a loadType boxed to those cached values. A null loadType or
            // any other value, such as 3, gets a generated id, while 0, 1 or 2 keeps the incoming
            // one.
            if (loadType == null || (Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType)) {
                supplier.setSuppId(suppIdGenerator.generateSuppId());
            }
        }
        // All seven weekly flags start as 'Y'.
        supplier.setRepWeek1Flg(characterY);
        supplier.setRepWeek2Flg(characterY);
        supplier.setRepWeek3Flg(characterY);
        supplier.setRepWeek4Flg(characterY);
        supplier.setRepWeek5Flg(characterY);
        supplier.setRepWeek6Flg(characterY);
        supplier.setRepWeek7Flg(characterY);
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
    }
    private final BigDecimal hundred = new BigDecimal(100);
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final Character characterY = new Character('Y');
    private final ApplicationHomeVariable applicationHomeVariable;
    private final boolean autoGenerateSuppId;
    private final SuppIdGenerator suppIdGenerator;
    private final String defTaxFlgSetting;
    private final String defTaxIdSetting;
    private final String defRptTypeSetting;
    private final String defTypeSetting;

    /**
     * Each setting is looked up with the same ApplicationHomeVariable, so the constructor depends
     * on that variable being ready for queries.
     */
    public SupplierDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, boolean autoGenerateSuppId, SuppIdGenerator suppIdGenerator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.autoGenerateSuppId = autoGenerateSuppId;
        this.suppIdGenerator = suppIdGenerator;
        defTaxFlgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFTAXFLG");
        defTaxIdSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFTAXID");
        defRptTypeSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFRPTTYPE");
        defTypeSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFTYPE");
    }
}
