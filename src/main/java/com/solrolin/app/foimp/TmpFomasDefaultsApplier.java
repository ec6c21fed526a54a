/*
 * Fills a newly created TmpFomas with default values: unit and stock quantities, UOM ratio, zero
 * prices, the default discount, the home user, location, organisation and currency, rate 1, line
 * type S and flag Y. The discount defaults and the default quantity are read once, when the
 * applier is built, and reused for every record. The currency is looked up from the home
 * organisation each time applyDefaults runs.
 */
package com.solrolin.app.foimp;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.TmpFomas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class TmpFomasDefaultsApplier implements DefaultsApplier {

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        TmpFomas tmpFomas = TmpFomas.class.cast(applicant);

        BigDecimal uomQty = bigDecimalONE;
        BigDecimal uomRatio = bigDecimalONE;
        BigDecimal stkQty = bigDecimalONE;
        // Both quantities use defqty, which is null when the DEFQTY setting could not be parsed.
        tmpFomas.setUomQty(defqty);
        tmpFomas.setUomRatio(uomRatio);
        tmpFomas.setStkQty(defqty);
        tmpFomas.setListPrice(BigDecimal.ZERO);
        tmpFomas.setNetPrice(BigDecimal.ZERO);
        tmpFomas.setDiscChr(discChr);
        tmpFomas.setDiscNum(discNum);
        tmpFomas.setUomRatio(BigDecimal.ONE);
        tmpFomas.setImpUserId(applicationHomeVariable.getHomeUserId());
        tmpFomas.setLocId(applicationHomeVariable.getHomeLocId());
        tmpFomas.setOrgId(applicationHomeVariable.getHomeOrgId());
        // The currency is queried per record from the home organisation id.
        tmpFomas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        tmpFomas.setCurrRate(bigDecimalONE);
        tmpFomas.setLineType(characterS);
        tmpFomas.setGenWoFlg(characterY);
    }

    private BigDecimal getDefQty() {
        try {
            String defqtySetting = BusinessUtility.getSetting("DEFQTY");
            // A missing or empty setting gives 1, and "2.5" gives 2.5. A non-numeric value throws,
            // which is caught below, so the method returns null.
            return defqtySetting == null || defqtySetting.length() == 0 ? bigDecimalONE : new BigDecimal(defqtySetting);
        } catch (Throwable e) {
            // an unreadable setting leaves the default quantity unset
        }
        return null;
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    private final Character characterS = new Character('S');
    private final Character characterY = new Character('Y');
    /**
     * Read once, when the applier is created, and then shared by every record it fills.
     */
    private final String discChr = EpbCommonSysUtility.getDefDiscChr();
    private final BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final BigDecimal defqty;
    private final ApplicationHomeVariable applicationHomeVariable;

    public TmpFomasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        // Field initializers run before this body, so bigDecimalONE is already set when getDefQty
        // uses it.
        this.defqty = getDefQty();
    }
}
