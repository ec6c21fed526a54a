/*
 * Fills a new Bommat with starting values: line type 'S', status 'A', fix and check flags 'N', and
 * zero for matNo, shrink rate and over-issue rate. It also sets the current date and the home user
 * id as creator. If initialize found a Bommas value context, its stkId is copied too; cleanup
 * clears that context afterwards.
 */
package com.solrolin.app.bommas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Bommas;
import com.bririren.pst.entity.Bommat;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Database defauts applier for Materials.
 */
public class BommatDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        // Superclass defaults come first, so the fields set below take precedence.
        super.applyDefaults(applicant, contexts);
        Bommat bommat = (Bommat) applicant;
        bommat.setLineType(this.characterS);
        bommat.setStatusFlg(this.characterA);
        bommat.setFixFlg(this.characterN);
        bommat.setChkFlg(this.characterN);
        // matNo starts at zero.
        bommat.setMatNo(BigDecimal.ZERO);
        bommat.setShrinkRate(BigDecimal.ZERO);
        bommat.setOverIssueRate(BigDecimal.ZERO);
        bommat.setCreateDate(new Date());
        bommat.setCreateUserId(this.applicationHomeVariable.getHomeUserId());
        // A null context, whether none was found or cleanup has run, leaves stkId unchanged.
        if (bommasValueContext != null) {
            bommat.setStkId((String) bommasValueContext.getContextValue(PROPERTY_STK_ID));
        }
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // Finds the context registered under the Bommas class name, which may be null.
        bommasValueContext = ValueContextUtility.findValueContext(valueContexts, Bommas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        bommasValueContext = null;
    }


    /**
     * applicationHomeVariable is used on every applyDefaults call, so it must be non-null.
     */
    public BommatDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterS = new Character('S');
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final Character characterM = new Character('M');
    
    private ValueContext bommasValueContext;

    private static final String PROPERTY_STK_ID = "stkId";
}
