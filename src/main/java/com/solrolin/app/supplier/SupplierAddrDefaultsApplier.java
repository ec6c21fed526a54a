/*
 * Fills defaults into a new SupplierAddr row. When initialize found a Supplier value context, the
 * row copies that supplier's id and org id. Every row then gets a random address key. cleanup
 * drops the context so later rows do not reuse it.
 */
package com.solrolin.app.supplier;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.SupplierAddr;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigInteger;

public class SupplierAddrDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_ORG_ID = "orgId";

    @Override
    public void applyDefaults(Object appliedObject, ValueContext[] contexts) {
        super.applyDefaults(appliedObject, contexts);
        SupplierAddr supplierAddr = (SupplierAddr) appliedObject;
        if (supplierValueContext != null) {
            supplierAddr.setSuppId((String) supplierValueContext.getContextValue(PROPERTY_SUPP_ID));
            supplierAddr.setOrgId((String) supplierValueContext.getContextValue(PROPERTY_ORG_ID));
        }
        // random address key
        int index = (int) (Math.random() * 100000000);
        supplierAddr.setAddrKey(BigInteger.valueOf(index));
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        super.initialize(contexts);
        // The parent context is found by the Supplier class name, and it stays null when the
        // parent is of another type.
        supplierValueContext = ValueContextUtility.findValueContext(contexts, Supplier.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        supplierValueContext = null;
    }
    private ValueContext supplierValueContext;

    /**
     * The constructor argument is not stored.
     */
    public SupplierAddrDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
    }
}
