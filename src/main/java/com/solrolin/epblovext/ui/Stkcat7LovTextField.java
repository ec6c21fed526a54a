/*
 * Text-field variant that supplies a Stkcat7Lov to its base class, with the six parent category
 * filters fixed at construction and the charset and organisation taken from the shared
 * ApplicationHomeVariable.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovTextField;
import com.solrolin.epblovext.Stkcat7Lov;

public class Stkcat7LovTextField extends AbstractLovTextField {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final String cat1Id;
    private final String cat2Id;
    private final String cat3Id;
    private final String cat4Id;
    private final String cat5Id;
    private final String cat6Id;

    /**
     * Each call makes a new modal list owned by the shell frame and reads charset and organisation
     * afresh, so later changes to the home variable are seen; ahv must be non-null by the time
     * this runs.
     */
    @Override
    public AbstractLov getLov() {
        return new Stkcat7Lov(EpbSharedObjects.getShellFrame(), true, applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeOrgId(), this.cat1Id, this.cat2Id, this.cat3Id, this.cat4Id, this.cat5Id, this.cat6Id);
    }

    public Stkcat7LovTextField(String cat1Id, String cat2Id, String cat3Id, String cat4Id, String cat5Id, String cat6Id, ApplicationHomeVariable ahv) {
        this.cat1Id = cat1Id;
        this.cat2Id = cat2Id;
        this.cat3Id = cat3Id;
        this.cat4Id = cat4Id;
        this.cat5Id = cat5Id;
        this.cat6Id = cat6Id;
        this.applicationHomeVariable = ahv;
    }
}
