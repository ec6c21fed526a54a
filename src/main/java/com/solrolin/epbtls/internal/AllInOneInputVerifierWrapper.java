/*
 * An abstract InputVerifier that runs an optional earlier verifier before its own check. verify
 * asks each held verifier in order and returns false at the first failure. Only when all pass does
 * it call selfishVerify, which subclasses override and which accepts everything by default.
 */
package com.solrolin.epbtls.internal;

import java.util.ArrayList;
import java.util.List;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

public abstract class AllInOneInputVerifierWrapper extends InputVerifier {
    
    private final List<InputVerifier> formerVerifiers = new ArrayList<InputVerifier>();
    
    public AllInOneInputVerifierWrapper() {
        
    }
    
    /**
     * A null verifier leaves the list empty, so verify depends only on selfishVerify.
     */
    public AllInOneInputVerifierWrapper(InputVerifier verifier) {
        if (verifier == null) {
            return;
        } else {
            formerVerifiers.add(verifier);
        }
    }
    
    public AllInOneInputVerifierWrapper(AllInOneInputVerifierWrapper verifier) {
        this((InputVerifier)verifier);
    }
    
    @Override
    public final boolean verify(JComponent input) {
        for (InputVerifier verifier: formerVerifiers) {
            if (!verifier.verify(input)) {
                return false;
            }
        }
        return selfishVerify(input);
    }

    public List<InputVerifier> getFormerVerifiers() {
        return formerVerifiers;
    }
    
    public boolean selfishVerify(JComponent input) {
        return true;
    }
}
