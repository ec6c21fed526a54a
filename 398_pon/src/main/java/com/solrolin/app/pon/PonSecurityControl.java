/*
 * Decides whether a Poline row may be removed and whether the name field of a Poline or PolineKit
 * row may be edited, with both rules switched by application settings read through the home given
 * at construction. Removal looks up the line's Pomas header over a remote call, while name edits
 * read one setting once, keep it in a field, and lose it when cleanup() clears it along with the
 * home.
 */
package com.solrolin.app.pon;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Poline;
import com.bririren.pst.entity.PolineKit;
import com.bririren.pst.entity.Pomas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PonSecurityControl extends DefaultSecurityControl {
    
    private static final Log LOG = LogFactory.getLog(PonSecurityControl.class);

    /**
     * While this is null, both checks allow the change; cleanup() sets it back to null.
     */
    private ApplicationHome applicationHome = null;
    /**
     * Holds the STKNAME setting after the first name check on an 'S' line; a null lookup result
     * leaves it null, so the next check reads the setting again.
     */
    private String stknameSetting = null;
    public PonSecurityControl(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
    }
    
    @Override
    public boolean isRemoveRowAllowed(Block block, Object rowObject) {
        try {
            if (applicationHome == null) {
                return true;
            }
            if (!(rowObject instanceof Poline)) {
                return true;
            }

            // Removal is restricted only when PRLINE is exactly "Y"; any other value, or null,
            // allows it.
            if (!"Y".equals(BusinessUtility.getAppSetting(applicationHome, "PRLINE"))) {
                return true;
            }
            Poline poline = (Poline) rowObject;
            BigDecimal recKey = poline.getRecKey();
            BigInteger masRecKey = poline.getMasRecKey();
            // Only PRNN lines with a positive recKey are checked, and the header is fetched by
            // masRecKey, the value matched against the REC_KEY of POMAS.
            if ("PRNN".equals(poline.getSrcCode()) && recKey != null && recKey.compareTo(BigDecimal.ZERO) > 0) {
                List<Object> docmases = EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM POMAS WHERE REC_KEY = ?",
                        new Object[]{masRecKey}, Pomas.class);
                // Only the first returned header is read; a remark of exactly "Gen from procurepr"
                // denies removal.
                String remark = docmases == null ? null : ((Pomas) docmases.get(0)).getRemark();
                if (docmases != null) {
                    docmases.clear();
                }
                if ("Gen from procurepr".equals(remark)) {
                    return false;
                }
            }
            return true;
        } catch (Exception ex) {
            // Any exception from the setting lookup or the remote query is logged and removal is
            // denied.
            LOG.error("error removing row", ex);
            return false;
        }
    }
    
    @Override
    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName) {
        if (applicationHome == null) {
            return true;
        }
        if (Poline.class.equals(block.getTemplateClass()) || PolineKit.class.equals(block.getTemplateClass())) {
            if ("name".equals(fieldName)) {
                Character lineType = null;
                if (rowObject instanceof Poline) {
                    lineType = ((Poline) rowObject).getLineType();
                } else if (rowObject instanceof PolineKit) {
                    lineType = ((PolineKit) rowObject).getLineType();
                }
                // A null line type does not equal 'S', so the name stays editable; 'S' lines need
                // STKNAME set to "Y".
                if (!new Character('S').equals(lineType)) {
                    return true;
                } else {
                    stknameSetting = stknameSetting == null ? BusinessUtility.getAppSetting(applicationHome, "STKNAME") : stknameSetting;
                    return "Y".equals(stknameSetting);
                }
            }
        }
        return true;
    }

    @Override
    public void cleanup() {
        super.cleanup();
        applicationHome = null;
        stknameSetting  = null;
    }
    
}
