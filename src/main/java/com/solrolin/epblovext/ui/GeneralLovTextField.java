/*
 * A lov text field whose getLov builds a new modal GeneralLov on every call. The dialog is owned
 * by the shared shell frame and filled with the home charset, org and location from the given
 * ApplicationHomeVariable, plus this field's lovId, paraId and online flag. Because nothing is
 * cached, setParaId takes effect on the next getLov call.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovTextField;
import com.solrolin.epblovext.GeneralLov;

public class GeneralLovTextField extends AbstractLovTextField {
    
    private final String lovId;
    private final ApplicationHomeVariable applicationHomeVariable;
    private final boolean online;

    public AbstractLov getLov() {
    	return new GeneralLov(EpbSharedObjects.getShellFrame(), true, applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), lovId, paraId, online);
    }
    
    private String paraId = null;

    public String getParaId() {
    	return paraId;
    }

    public void setParaId(String paraId) {
    	this.paraId = paraId;
    }

    /**
     * Defaults online to false.
     */
    public GeneralLovTextField(String lovId, ApplicationHomeVariable applicationHomeVariable) {
        this(lovId, applicationHomeVariable, false);
    }
    
    public GeneralLovTextField(String lovId, ApplicationHomeVariable applicationHomeVariable, boolean online) {
        this.lovId = lovId;
        this.applicationHomeVariable = applicationHomeVariable;
        this.online = online;
    }
}
