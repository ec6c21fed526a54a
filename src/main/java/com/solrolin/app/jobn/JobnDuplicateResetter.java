/*
 * Clears the fields of a copied job line that must not carry over to the duplicate. resetDuplicate
 * picks a branch by the copied object's type; objects of any type other than the six handled pass
 * through unchanged.
 */
package com.solrolin.app.jobn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Jobcheck;
import com.bririren.pst.entity.Jobinline;
import com.bririren.pst.entity.JobinlineBatch;
import com.bririren.pst.entity.Joboutline;
import com.bririren.pst.entity.JoboutlineBatch;
import com.bririren.pst.entity.Jobref;

public class JobnDuplicateResetter implements DuplicateResetter {
    
    public void initialize(ValueContext[] valueCtx) {
    }
    
    public void resetDuplicate(Object obj, ValueContext[] valueCtx) {
        // Nothing is reset when the value contexts hold no ApplicationHome.
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueCtx);
        if (applicationHome == null) {
            return;
        }
        if (obj instanceof Jobinline) {
            Jobinline jobinline = (Jobinline)obj;
            // Line numbers are cleared on every handled type. In and out lines also drop their
            // origin record key and source document links, so the copy is no longer tied to the
            // record it came from.
            jobinline.setLineNo(null);
            jobinline.setOriRecKey(null);
            // Only the in line has an origin date to clear.
            jobinline.setOriInDate(null);
            jobinline.setSrcCode(null);
            jobinline.setSrcDocId(null);
            jobinline.setSrcRecKey(null);
            jobinline.setSrcLineRecKey(null);
            jobinline.setSrcLocId(null);
        } else if (obj instanceof JobinlineBatch) {
            JobinlineBatch jobinlineBatch = (JobinlineBatch) obj;
            jobinlineBatch.setLineNo(null);  
        } else if (obj instanceof Joboutline) {
            Joboutline joboutline = (Joboutline)obj;
            joboutline.setLineNo(null);
            joboutline.setOriRecKey(null);
            joboutline.setSrcCode(null);
            joboutline.setSrcDocId(null);
            joboutline.setSrcRecKey(null);
            joboutline.setSrcLineRecKey(null);
            joboutline.setSrcLocId(null);
        } else if (obj instanceof JoboutlineBatch) {
            JoboutlineBatch joboutlineBatch = (JoboutlineBatch)obj;
            joboutlineBatch.setLineNo(null);
        } else if (obj instanceof Jobref) {
            Jobref jobref = (Jobref)obj;
            jobref.setLineNo(null);
        }  else if (obj instanceof Jobcheck) {
            Jobcheck jobcheck = (Jobcheck)obj;
            jobcheck.setLineNo(null);
            // chkType goes back to 'A', the same value JobcheckDefaultsApplier gives a new check
            // line.
            jobcheck.setChkType(new Character('A'));
        }
    }
    
    public void cleanup() {
    }
}
