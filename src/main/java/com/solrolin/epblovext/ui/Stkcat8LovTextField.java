/*
 * Text-field variant that hands its base class a Stkcat8Lov, with the seven parent category
 * filters fixed at construction and charset and organisation read from the shared
 * ApplicationHomeVariable each time a list is built.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovTextField;
import com.solrolin.epblovext.Stkcat8Lov;

public class Stkcat8LovTextField extends AbstractLovTextField {

    private final ApplicationHomeVariable applicationHomeVariable;

    private final String cat1Id;
    private final String cat2Id;
    private final String cat3Id;
    private final String cat4Id;
    private final String cat5Id;
    private final String cat6Id;
    private final String cat7Id;

    /**
     * Builds a new modal list owned by the shell frame on every call, so home variable changes
     * show up at the next call; ahv must not be null here because it is dereferenced directly.
     */
    @Override
    public AbstractLov getLov() {
        return new Stkcat8Lov(EpbSharedObjects.getShellFrame(), true, applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeOrgId(), this.cat1Id, this.cat2Id, this.cat3Id, this.cat4Id, this.cat5Id, this.cat6Id, this.cat7Id);
    }

    public Stkcat8LovTextField(String cat1Id, String cat2Id, String cat3Id, String cat4Id, String cat5Id, String cat6Id, String cat7Id, ApplicationHomeVariable ahv) {
        this.cat1Id = cat1Id;
        this.cat2Id = cat2Id;
        this.cat3Id = cat3Id;
        this.cat4Id = cat4Id;
        this.cat5Id = cat5Id;
        this.cat6Id = cat6Id;
        this.cat7Id = cat7Id;
        this.applicationHomeVariable = ahv;
    }
}
