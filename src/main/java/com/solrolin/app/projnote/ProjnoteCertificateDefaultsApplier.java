/*
 * Sets the starting values of a new project-note certificate. initialize looks up the context of
 * the parent Projnote. applyDefaults copies that context's project ID, name, stock model and
 * customer name into the certificate's project ID, model, standard and applicant fields. cleanup
 * drops the context afterwards. Hardcopy and print flags start as 'N' whether or not the context
 * was found.
 */
package com.solrolin.app.projnote;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Projnote;
import com.bririren.pst.entity.ProjnoteCertificate;

public class ProjnoteCertificateDefaultsApplier extends DatabaseDefaultsApplier {

   private final Character flagN = new Character('N');
   private static final String PROPERTY_PROJ_ID = "projId";
   private static final String PROPERTY_NAME = "name";
   private static final String PROPERTY_STK_MODEL = "stkModel";
   private static final String PROPERTY_CUST_NAME = "custName";
    private ValueContext projnoteValueContext;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {

        // Inherited defaults come first, so the values set below override them.
        super.applyDefaults(applicant, valueContexts);

        // The applicant must be a ProjnoteCertificate, or this cast throws ClassCastException.
        ProjnoteCertificate projnoteCertificate = (ProjnoteCertificate) applicant;
        
        if(projnoteValueContext != null){
            projnoteCertificate.setProjId((String)projnoteValueContext.getContextValue(PROPERTY_PROJ_ID));
            projnoteCertificate.setModel((String)projnoteValueContext.getContextValue(PROPERTY_NAME));
            projnoteCertificate.setStandard((String)projnoteValueContext.getContextValue(PROPERTY_STK_MODEL));
            projnoteCertificate.setApplicant((String)projnoteValueContext.getContextValue(PROPERTY_CUST_NAME));
        }
        
        projnoteCertificate.setHardcopyFlg(flagN);
        projnoteCertificate.setPrintFlg(flagN);

    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
         // Null when no context is registered under the Projnote class name; applyDefaults then
         // skips the copied fields.
         projnoteValueContext = ValueContextUtility.findValueContext(valueContexts, Projnote.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        projnoteValueContext = null;

    }
}
