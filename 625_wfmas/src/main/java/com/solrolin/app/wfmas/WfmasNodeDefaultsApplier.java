/*
 * Fills in defaults on a new WfmasNode record. When initialize has found a Wfmas value context,
 * the header's recKey is copied into both masRecKey and mainRecKey; fixed flags and a starting
 * position are then set. initialize must run before applyDefaults so that the parent context is
 * available, and cleanup drops the context afterwards.
 */
package com.solrolin.app.wfmas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Wfmas;
import com.bririren.pst.entity.WfmasNode;

import java.math.BigInteger;

public class WfmasNodeDefaultsApplier extends DatabaseDefaultsApplier {
   
    
    private static final String PROPERTY_REC_KEY = "recKey";
    private ValueContext wfmasValueContext;
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        WfmasNode wfmasNode = (WfmasNode) applicant;
        if (wfmasValueContext != null) {
            // Converting through toString lets a recKey of any numeric type become a BigInteger: a
            // Long 42 becomes BigInteger 42. A null recKey would throw NullPointerException here.
            BigInteger masRecKey = new BigInteger(wfmasValueContext.getContextValue(PROPERTY_REC_KEY).toString());
            wfmasNode.setMasRecKey(masRecKey);
            wfmasNode.setMainRecKey(masRecKey);
        }
        // These defaults are set on every call, whether or not a parent context was found.
        wfmasNode.setAutoFlg(characterN);
        wfmasNode.setAmtCtrlType(characterA);
        wfmasNode.setSysFlg(characterN);
        wfmasNode.setLocFlg(characterB);
        // Each new node starts at coordinate (100, 100).
        wfmasNode.setPosX(new Integer("100"));
        wfmasNode.setPosY(new Integer("100"));
        wfmasNode.setApprovalDescFlg(characterN);
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        wfmasValueContext = ValueContextUtility.findValueContext(valueContexts, Wfmas.class.getName());
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
        wfmasValueContext = null;
    }

    /**
     * Instance fields are assigned during construction, so these shared Character values are ready
     * before any method runs, even though they are declared last.
     */
    private final Character characterN = new Character('N'), characterA = new Character('A'), characterB = new Character('B');
    
}
