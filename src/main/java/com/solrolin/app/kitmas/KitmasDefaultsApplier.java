/*
 * Fills a new kit master with defaults, using app settings that are read once at construction. The
 * ORG setting decides the organization: the kit gets the home org unless the setting is "B", which
 * leaves it with none. Line type, unit ratio, quantities, the min and max quantities and the
 * auto-assemble flag all get fixed values. The quantity and price flags come from the DEFQTYFLG
 * and DEFPRICEFLG settings.
 */
package com.solrolin.app.kitmas;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Kitmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * The class is used to apply the defaults to Kitmas.
 */
public class KitmasDefaultsApplier extends DatabaseDefaultsApplier {

    private static final Character STOCKITEM = 'S';
    private static final Character NO = 'N';
    /*
     * Values of the ORG app setting
     */
    private static final String LOGIN_ORG = "A";
    private static final String SHARE_ORG = "B";
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * The three settings are looked up only in the constructor, so a setting changed later affects
     * only appliers created afterwards.
     */
    private final String orgSetting;
    private final String kitQtyFlgSetId;
    private final String priceFlgSetId;

    public KitmasDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.orgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG");
        this.kitQtyFlgSetId = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFQTYFLG");
        this.priceFlgSetId = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFPRICEFLG");
    }

    /**
     * Apply the defaults to the applicant.
     * @param applicant the applicant object
     * @param valueContexts the value contexts which can provide more information
     */
    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        Kitmas kitmas = (Kitmas) applicant;
        // The home org set here stays for any ORG value other than "B", including null. "A" sets
        // the same value again.
        kitmas.setOrgId(this.applicationHomeVariable.getHomeOrgId());
        if (LOGIN_ORG.equals(this.orgSetting)) {
            kitmas.setOrgId(this.applicationHomeVariable.getHomeOrgId());
        } else if (SHARE_ORG.equals(this.orgSetting)) {
            kitmas.setOrgId(null);
        }
        kitmas.setLineType(STOCKITEM);
        kitmas.setUomRatio(ONE);
        kitmas.setUomQty(ONE);
        kitmas.setStkQty(ONE);
        kitmas.setIndMaxQty(ZERO);
        kitmas.setIndMinQty(ZERO);
        // A flag setting is applied only when it is exactly one character, because the flag holds
        // a single char. A null, empty or longer value leaves the flag unchanged.
        if (this.kitQtyFlgSetId != null && this.kitQtyFlgSetId.length() == 1) {
            kitmas.setKitQtyFlg(this.kitQtyFlgSetId.charAt(0));
        }
        if (this.priceFlgSetId != null && this.priceFlgSetId.length() == 1) {
            kitmas.setKitPriceFlg(this.priceFlgSetId.charAt(0));
        }        
        kitmas.setAutoAssembleFlg(NO);
    }

    /**
     * Initialize the applier.
     * @param valueContexts the ValueContext[] for the applier
     */
    @Override
    public void initialize(final ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    /**
     * Clean up the applier, release the allocated resource.
     */
    @Override
    public void cleanup() {
        super.cleanup();
    }

}
