/*
 * Supplies the text-field form of the product lookup: getLov builds a new modal PlumassaleLov over
 * the shared shell frame, reading charset and organisation id from the ApplicationHomeVariable
 * given at construction on every call.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovTextField;
import com.solrolin.epblovext.PlumassaleLov;

@Deprecated
public class PlumassaleLovTextField extends AbstractLovTextField {

    private final ApplicationHomeVariable applicationHomeVariable;

    @Override
    public AbstractLov getLov() {
        return new PlumassaleLov(EpbSharedObjects.getShellFrame(), true, applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeOrgId());
    }

    public PlumassaleLovTextField(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
