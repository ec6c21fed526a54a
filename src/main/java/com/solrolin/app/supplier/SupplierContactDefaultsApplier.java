/*
 * Fills defaults into a new SupplierContact: status 'A', suppId and orgId copied from the Supplier
 * value context when one was found at initialize, and a random numeric contact key. initialize
 * must precede applyDefaults for the keys to be copied, and cleanup clears the cached context.
 */
package com.solrolin.app.supplier;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.SupplierContact;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigInteger;

public class SupplierContactDefaultsApplier extends DatabaseDefaultsApplier {
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContext) {
        super.applyDefaults(applicant, valueContext);
        SupplierContact supplierContact = (SupplierContact)applicant;
        supplierContact.setStatusFlg(characterA);
        // If initialize found no Supplier context, suppId and orgId stay as the base defaults left
        // them.
        if (supplierValueContext != null) {
            supplierContact.setSuppId((String)supplierValueContext.getContextValue(PROPERTY_SUPP_ID));
            supplierContact.setOrgId((String)supplierValueContext.getContextValue(PROPERTY_ORG_ID));
        }
        // 10E7 is 100,000,000, so the key lies between 0 and 99,999,999. For example, a random
        // value of 0.25 gives 25,000,000. The key is set on every call, whether or not a Supplier
        // context exists.
        int i = (int)(Math.random() * 10E7);
        supplierContact.setContactKey(BigInteger.valueOf(i));
    }
    
    @Override
    public void initialize(ValueContext[] valueContext) {
        super.initialize(valueContext);
        supplierValueContext = ValueContextUtility.findValueContext(valueContext, Supplier.class.getName());
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
        supplierValueContext = null;
    }
    /**
     * One 'A' instance is reused as the status for every contact this applier fills.
     */
    private final Character characterA = new Character('A');
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private ValueContext supplierValueContext;

    public SupplierContactDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
    }
}
