/*
 * Fills in defaults for a new WfmasNode row. After the superclass defaults run, the record key of
 * the parent Wfmas row, taken from the context that initialize found, becomes both masRecKey and
 * mainRecKey. Fixed flags and a start position are then set. cleanup clears the context so it does
 * not carry over to the next use.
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
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        WfmasNode wfmasNode = (WfmasNode)applicant;
        
        if (wfmasValueContext != null) {
            // Going through toString turns any numeric recKey into a BigInteger, and a null recKey
            // throws NullPointerException.
            BigInteger masRecKey = new BigInteger(wfmasValueContext.getContextValue(PROPERTY_REC_KEY).toString());
            wfmasNode.setMasRecKey(masRecKey);
            // The same key fills both fields, so a parent recKey of 7 sets masRecKey and
            // mainRecKey to 7.
            wfmasNode.setMainRecKey(masRecKey);
        }
        // These fixed values are set with or without a parent context. sysFlg 'N' keeps the node
        // editable, since WfmasSecurityControl only locks rows whose sysFlg is 'Y'.
        wfmasNode.setAutoFlg(characterN);
        wfmasNode.setAmtCtrlType(characterA);
        wfmasNode.setSysFlg(characterN);
        wfmasNode.setLocFlg(characterB);
        // Every new node starts at position (100, 100).
        wfmasNode.setPosX(new Integer("100"));
        wfmasNode.setPosY(new Integer("100"));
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
    
    private final Character characterN = new Character('N');
    private final Character characterA = new Character('A');
    private final Character characterB = new Character('B');
    private ValueContext wfmasValueContext;
}
