/*
 * Prefills a new B2buser from its parent B2bmas. initialize finds the B2bmas value context,
 * applyDefaults copies orgId, uen and recKey from it, and cleanup releases it. The status flag is
 * set on every call, whether or not a parent context was found.
 */
package com.solrolin.app.b2bmas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.B2bmas;
import com.bririren.pst.entity.B2buser;

import java.math.BigInteger;

public class B2buserDefaultsApplier extends DatabaseDefaultsApplier {
    
    private static final Character characterA = new Character('A');
    
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_UEN = "uen";
    private static final String PROPERTY_REC_KEY = "recKey";
    
    private ValueContext b2bmasValueContext;
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        
        final B2buser b2buser = (B2buser) applicant;
        
        // Without a parent context, the organisation, UEN and parent key stay as the superclass
        // left them.
        if (b2bmasValueContext != null) {
            b2buser.setOrgId((String) b2bmasValueContext.getContextValue(PROPERTY_ORG_ID));
            b2buser.setUen((String) b2bmasValueContext.getContextValue(PROPERTY_UEN));
            // The parent recKey is read through its string form into a BigInteger for masRecKey,
            // so 1001 becomes 1001.
            b2buser.setMasRecKey(new BigInteger(b2bmasValueContext.getContextValue(PROPERTY_REC_KEY).toString()));
            
        }
        b2buser.setStatusFlg(characterA);
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        this.b2bmasValueContext = ValueContextUtility.findValueContext(valueContexts, B2bmas.class.getName());
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
        b2bmasValueContext = null;
    }
}
