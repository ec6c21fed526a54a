/*
 * Fills a new Skumas record with starting values after the framework's own defaults run. These are
 * an organisation, line type 'S', status 'A', reference flags 'N', zero prices, costs and weights,
 * and a pack quantity and volume of one. The ORG application setting is read once in the
 * constructor, while DiscFormat is read again on every applyDefaults call. A change to DiscFormat
 * is therefore seen by the next record, but a change to ORG needs a new instance.
 */
package com.solrolin.app.skumas;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Skumas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class SkumasDefaultsApplier extends DatabaseDefaultsApplier {

    private final Character lineTypeS = new Character('S');

    private final Character statusFlgA = new Character('A');

    private final Character refFlagN = new Character('N');

    private final ApplicationHomeVariable applicationHomeVariable;

    
    /**
     * Needs a non-null ApplicationHomeVariable, which is used here to read the ORG setting and
     * later to supply the home org id of each record.
     */
    public SkumasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;

        this.orgValueA = "A";
        this.orgValueB = "B";

        orgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG");
    }

    private final String orgValueA;

    private final String orgValueB;

    private final String orgSetting;

    /** Apply default values on the given target.
     *
     * @param applicant the target to which the defaults are applied.
     * @param valueContexts the array of {@link com.bririren.framework.ValueContext ValueContext}, which may play critical role in determining default values.
     */
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        Skumas skumas = (Skumas) applicant;
        skumas.setOrgId(applicationHomeVariable.getHomeOrgId());
        
        // The home org id is the starting value. An ORG setting of "B" clears it to null, while
        // "A" or any other value, including null, keeps the home org.
        if (orgValueA.equals(orgSetting)) {
            skumas.setOrgId(applicationHomeVariable.getHomeOrgId());
        } else if (orgValueB.equals(orgSetting)) {
            skumas.setOrgId(null);
        }
        skumas.setLineType(lineTypeS);
        skumas.setStatusFlg(statusFlgA);

        skumas.setRefFlg1(refFlagN);
        skumas.setRefFlg2(refFlagN);
        skumas.setRefFlg3(refFlagN);
        skumas.setRefFlg4(refFlagN);

        skumas.setListPrice(BigDecimal.ZERO);
        skumas.setNetPrice(BigDecimal.ZERO);
        String discFormat = EpbCommonQueryUtility.getSetting("DiscFormat");
        // Discounts are 100% only when DiscFormat is exactly "B"; null, empty or any other value
        // gives 0%. For example, "b" gives 0% because the match is case-sensitive.
        if (discFormat == null || discFormat.length() == 0 || !orgValueB.equals(discFormat)) {
            
            skumas.setDiscChr(ZERO_PERCENT);
            skumas.setDiscNum(BigDecimal.ZERO);
            skumas.setRetailDiscChr(ZERO_PERCENT);
            skumas.setRetailDiscNum(BigDecimal.ZERO);
        } else {
            skumas.setDiscChr(HUNDRED_PERCENT);
            skumas.setDiscNum(HUNDRED);
            skumas.setRetailDiscChr(HUNDRED_PERCENT);
            skumas.setRetailDiscNum(HUNDRED);
        }
        skumas.setMinPrice(BigDecimal.ZERO);
        skumas.setRetailListPrice(BigDecimal.ZERO);
        skumas.setRetailNetPrice(BigDecimal.ZERO);
        skumas.setRetailMinPrice(BigDecimal.ZERO);

        skumas.setStdCost(BigDecimal.ZERO);
        skumas.setPackQty(BigDecimal.ONE);
        skumas.setUnitWeight(BigDecimal.ZERO);
        skumas.setGrossWeight(BigDecimal.ZERO);
        skumas.setVolumn(BigDecimal.ONE);
    }

    /** Initialize <code>DatabaseDefaultsApplier</code>.
     * @param valueContexts contexts with which the <code>DatabaseDefaultsApplier</code> should be initialized. 
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    /** Perform cleanup once application of defaults is finished.
     *
     */
    @Override
    public void cleanup() {
        super.cleanup();
    }
    /**
     * The text and numeric discount fields are always set as a pair, so "0%" goes with 0 and
     * "100%" goes with 100.
     */
    private static final String ZERO_PERCENT = "0%";
    private static final String HUNDRED_PERCENT = "100%";
    private static final BigDecimal HUNDRED = new BigDecimal(100);
}
