/*
 * Fills a new PlumasOrgPrice during import with the same discount and zero-price defaults used for
 * Plumas. It then copies pluId and orgId from the Plumas value context that initialize looked up.
 * initialize has to run before applyDefaults, or those keys are not copied. cleanup drops the held
 * context, so applyDefaults after cleanup leaves the keys unset until initialize runs again.
 * DiscFormat is read once, in the constructor.
 */
package com.solrolin.app.plumas.importer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Plumas;
import com.bririren.pst.entity.PlumasOrgPrice;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class PlumasOrgPriceDefaultsApplier
        extends DatabaseDefaultsApplier {

    /**
     * These are the property names read from the Plumas value context to fill the parent keys.
     */
    private final static String PROPERTY_PLU_ID = "pluId";
    private final static String PROPERTY_ORG_ID = "orgId";

    private final String discFormatSetting;
    private final String discFormatValue;
    private final String zeroPercent;
    private final String hundredPercent;
    private final BigDecimal hundred;
    private final Character noFlag;
    private final Character yesFlag;

    /**
     * Set by initialize and cleared by cleanup. It stays null when the context array holds no
     * entry for the Plumas class name.
     */
    private ValueContext plumasValueContext;

    public PlumasOrgPriceDefaultsApplier() {
        this.discFormatSetting = EpbCommonQueryUtility.getSetting("DiscFormat");
        this.discFormatValue = "B";
        this.zeroPercent = "0%";
        this.hundredPercent = "100%";
        this.hundred = new BigDecimal(100);
        this.noFlag = new Character('N');
        this.yesFlag = new Character('Y');
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);

        PlumasOrgPrice plumasOrgPrice = (PlumasOrgPrice) applicant;

        // Only an exact "B" gives "100%" and 100. A null, empty or different setting gives "0%"
        // and 0.
        if ((discFormatSetting == null) || (discFormatSetting.length() == 0) || !discFormatValue.equals(discFormatSetting)) {
            plumasOrgPrice.setDiscChr(zeroPercent);
            plumasOrgPrice.setDiscNum(BigDecimal.ZERO);
            plumasOrgPrice.setRetailDiscChr(zeroPercent);
            plumasOrgPrice.setRetailDiscNum(BigDecimal.ZERO);
        } else {
            plumasOrgPrice.setDiscChr(hundredPercent);
            plumasOrgPrice.setDiscNum(hundred);
            plumasOrgPrice.setRetailDiscChr(hundredPercent);
            plumasOrgPrice.setRetailDiscNum(hundred);
        }

        plumasOrgPrice.setListPrice(BigDecimal.ZERO);
        plumasOrgPrice.setNetPrice(BigDecimal.ZERO);
        plumasOrgPrice.setMinPrice(BigDecimal.ZERO);
        plumasOrgPrice.setRetailListPrice(BigDecimal.ZERO);
        plumasOrgPrice.setRetailNetPrice(BigDecimal.ZERO);
        plumasOrgPrice.setRetailMinPrice(BigDecimal.ZERO);

        // Without a Plumas context, pluId and orgId keep whatever the base applier set.
        if (this.plumasValueContext != null) {
            // The casts need the context values to be Strings or null; any other type throws
            // ClassCastException.
            plumasOrgPrice.setPluId((String) this.plumasValueContext.getContextValue(PROPERTY_PLU_ID));
            plumasOrgPrice.setOrgId((String) this.plumasValueContext.getContextValue(PROPERTY_ORG_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);

        // The lookup key is the fully qualified Plumas class name.
        this.plumasValueContext = ValueContextUtility.findValueContext(valueContexts, Plumas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();

        // Clearing the reference keeps one run's parent keys from being copied into records of a
        // later run.
        this.plumasValueContext = null;
    }
}
