/*
 * Gives each NcustmasAddr the default status flag 'A' when applyDefaults runs, while initialize
 * and cleanup do nothing. The constructor takes its organization id from the given
 * ApplicationHomeVariable.
 */
package com.solrolin.app.ncustn;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.NcustmasAddr;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class NcustmasAddrDefaultsApplier extends DatabaseDefaultsApplier {
    private final String orgId;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] vcs) {
        // The applicant must be an NcustmasAddr, or this cast throws ClassCastException.
        NcustmasAddr ncustmasAddr = (NcustmasAddr) applicant;
        ncustmasAddr.setStatusFlg(new Character('A'));
    }
    
    @Override
    public void initialize(ValueContext[] vcs) {
    }
    
    @Override
    public void cleanup() {
    }

    public NcustmasAddrDefaultsApplier(ApplicationHomeVariable ahv) {
        this.orgId = ahv.getHomeOrgId();
    }
}
