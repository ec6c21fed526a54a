/*
 * Text field whose lookup is a RedeempluLov on the shared shell frame, built with true plus the
 * charset and org id held by the ApplicationHomeVariable given at construction.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovTextField;
import com.solrolin.epblovext.RedeempluLov;

@Deprecated
public class RedeempluLovTextField extends AbstractLovTextField {

    private final ApplicationHomeVariable applicationHomeVariable;

    @Override
    public AbstractLov getLov() {
        // The home values are read on every call, so the next dialog reflects any change to the
        // bean.
        return new RedeempluLov(EpbSharedObjects.getShellFrame(), true, applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeOrgId());
    }

    public RedeempluLovTextField(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
    }

}
