/*
 * Fills default values into a new PosShopSupp row. When a Supplier value context was found during
 * initialize, the row takes its supplier id and org id from that context. All seven weekly rep
 * flags are set to 'N'. The framework is expected to call initialize before applyDefaults and
 * cleanup afterwards.
 */
package com.solrolin.app.supplier;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.PosShopSupp;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class PosShopSuppDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_ORG_ID = "orgId";

    @Override
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        super.applyDefaults(applicant, contexts);
        PosShopSupp posShopSupp = (PosShopSupp) applicant;
        // With no Supplier context, for example after cleanup or when the parent is not a
        // Supplier, suppId and orgId keep whatever the base class applied.
        if (supplierValueContext!=null) {
            posShopSupp.setSuppId((String) supplierValueContext.getContextValue(PROPERTY_SUPP_ID));
            posShopSupp.setOrgId((String) supplierValueContext.getContextValue(PROPERTY_ORG_ID));
        }        
        // All seven weekly flags share the one 'N' Character instance.
        posShopSupp.setRepWeek1Flg(characterN);
        posShopSupp.setRepWeek2Flg(characterN);
        posShopSupp.setRepWeek3Flg(characterN);
        posShopSupp.setRepWeek4Flg(characterN);
        posShopSupp.setRepWeek5Flg(characterN);
        posShopSupp.setRepWeek6Flg(characterN);
        posShopSupp.setRepWeek7Flg(characterN);
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        super.initialize(contexts);        
        // The Supplier context is looked up by the fully qualified class name of Supplier.
        supplierValueContext = ValueContextUtility.findValueContext(contexts, Supplier.class.getName());        
    }

    @Override
    public void cleanup() {
        super.cleanup();        
        // Dropping the reference keeps the next row from copying values from a previous parent.
        supplierValueContext = null;
    }
    private final Character characterN = Character.valueOf('N');    
    private ValueContext supplierValueContext;
    private final ApplicationHomeVariable applicationHomeVariable;

    public PosShopSuppDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;        
    }
}
