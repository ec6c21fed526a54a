/*
 * Fills a new StkmasOrg record with starting values after the base applier has run. The discount
 * fields depend on the "DiscFormat" setting. Prices, costs and margins start at zero, and the
 * flags start at 'N', except for fixed back-order, type and source codes. The discount and
 * batch-date settings are read once in the constructor, so an instance keeps the values it saw
 * when it was built. initialize must run before applyDefaults so the stock id can be copied from
 * the Stkmas value context, and cleanup drops that context again.
 */
package com.solrolin.app.purcharge;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasOrg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class StkmasOrgDefaultsApplier extends DatabaseDefaultsApplier {
    
    /**
     * Kept only for the home location and org ids used to look up the batch-date settings.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    private final String zeroPercent = "0%";
    private final String hundredPercent = "100%";
    private final String stringB = "B";
    private final BigDecimal hundred=new BigDecimal(100);
    /**
     * Read once per instance. Only the exact value "B" selects the 100% discount defaults, and
     * null or any other value gives 0%.
     */
    private final String discFormatSetting;
    private final Character characterN;
    private final Character characterA;
    private final Character characterF;
    private final Character characterP;
    /**
     * Looked up in the STKMAS settings for the home location and org. Only a one-character value
     * is used as the flag, and anything else falls back to 'N'.
     */
    private final String batchdatecontflgSetting;
    private final String batchdatefifoflgSetting;

    public StkmasOrgDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        discFormatSetting = EpbCommonQueryUtility.getSetting("DiscFormat");
        characterN = new Character('N');
        characterA = new Character('A');
        characterF = new Character('F');
        characterP = new Character('P');
        batchdatecontflgSetting =  BusinessUtility.getAppSetting(
                "STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "BATCHDATECONTFLG");
        batchdatefifoflgSetting = BusinessUtility.getAppSetting(
                "STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "BATCHDATEFIFOFLG");
    }  

    @Override
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        super.applyDefaults(applicant, contexts);

        StkmasOrg stkmasOrg = (StkmasOrg) applicant;

        // Set the default discount
        if(null != discFormatSetting && discFormatSetting.length() != 0 && stringB.equals(discFormatSetting)) {
            // Trade and retail discounts are set together, both as text and as a number, so the
            // two forms stay in step. For example, "B" gives "100%" and 100, while "b" or "BB"
            // take the else branch.
            stkmasOrg.setDiscChr(hundredPercent);
            stkmasOrg.setDiscNum(hundred);
            stkmasOrg.setRetailDiscChr(hundredPercent);
            stkmasOrg.setRetailDiscNum(hundred);
        } else {
            // Covers a null, empty or non-"B" setting, so each discount field always gets a value.
            stkmasOrg.setDiscChr(zeroPercent);
            stkmasOrg.setDiscNum(BigDecimal.ZERO);
            stkmasOrg.setRetailDiscChr(zeroPercent);
            stkmasOrg.setRetailDiscNum(BigDecimal.ZERO);
        }
        // All price default to zero
        stkmasOrg.setListPrice(BigDecimal.ZERO);
        stkmasOrg.setNetPrice(BigDecimal.ZERO);
        stkmasOrg.setMinPrice(BigDecimal.ZERO);

        stkmasOrg.setRetailListPrice(BigDecimal.ZERO);
        stkmasOrg.setRetailNetPrice(BigDecimal.ZERO);
        stkmasOrg.setRetailMinPrice(BigDecimal.ZERO);

        stkmasOrg.setStdCost(BigDecimal.ZERO);
        stkmasOrg.setLastGrCost(BigDecimal.ZERO);

        // All ref flag default to N
        stkmasOrg.setRefFlg1(characterN);
        stkmasOrg.setRefFlg2(characterN);
        stkmasOrg.setRefFlg3(characterN);
        stkmasOrg.setRefFlg4(characterN);

        // BO cont flag default to A
        stkmasOrg.setBoContFlg(characterA);
        
        // Type default to F
        stkmasOrg.setType(characterF);

        // Source default to P
        stkmasOrg.setSource(characterP);

        // Batch and serial number flags default to N
        stkmasOrg.setBatch1ContFlg(characterN);
        stkmasOrg.setBatch1FifoFlg(characterN);
        stkmasOrg.setBatch2ContFlg(characterN);
        stkmasOrg.setBatch2FifoFlg(characterN);
        stkmasOrg.setBatch3ContFlg(characterN);
        stkmasOrg.setBatch3FifoFlg(characterN);
        stkmasOrg.setBatch4ContFlg(characterN);
        stkmasOrg.setBatch4FifoFlg(characterN);
        stkmasOrg.setSrnContFlg(characterN);
        stkmasOrg.setSrnFifoFlg(characterN);

        // Margin and purchase price default to zero
        stkmasOrg.setMargin(BigDecimal.ZERO);
        stkmasOrg.setRetailMargin(BigDecimal.ZERO);
        stkmasOrg.setPurPrice(BigDecimal.ZERO);

        // A freshly defaulted record is marked as having no transactions.
        stkmasOrg.setHaveTransactions(characterN);

        // stkmasValueContext is set only by initialize. If no Stkmas context was found, the stock
        // id stays as the base applier left it.
        if (stkmasValueContext != null) {
            stkmasOrg.setStkId((String) stkmasValueContext.getContextValue(PROPERTY_STK_ID));
        }
        
        // For example, a setting of "Y" stores 'Y', while null, "" or "YES" all store 'N'.
        if(null!= batchdatecontflgSetting && batchdatecontflgSetting.length() == 1){
            stkmasOrg.setBatchDateContFlg(batchdatecontflgSetting.charAt(0));
        }
        else{
            stkmasOrg.setBatchDateContFlg(characterN);
        }
        // Same rule as the continuation flag, applied to the FIFO setting.
        if(null!= batchdatefifoflgSetting && batchdatefifoflgSetting.length() == 1){
            stkmasOrg.setBatchDateFifoFlg(batchdatefifoflgSetting.charAt(0));
        }
        else{
            stkmasOrg.setBatchDateFifoFlg(characterN);
        }
    }
    
    @Override
    public void initialize(ValueContext[] contexts) {
        super.initialize(contexts);
        // Finds the context registered under the Stkmas class name. The result can be null, and
        // applyDefaults checks for that.
        stkmasValueContext = ValueContextUtility.findValueContext(contexts, Stkmas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Cleared so that a later applyDefaults without a new initialize cannot copy a stock id
        // from an earlier run.
        stkmasValueContext = null;
    }
    /**
     * Property name used to read the stock id out of the Stkmas value context.
     */
    private static final String PROPERTY_STK_ID = "stkId";
    private ValueContext stkmasValueContext;
}
