/*
 * Decides, for Poline, PolineKit and Pomas rows, whether a row may be removed or a field edited,
 * using application settings and, for saved lines, a remote query of the POMAS header row. Both
 * checks allow everything while no application home is held, which is also the case after cleanup.
 * The STKNAME setting is read once and kept until cleanup.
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

    /**
     * Removal of a Poline is tested by two checks in turn. For example, with PRLINE "Y", a saved
     * line (recKey 105) with srcCode "PRNN" whose header remark is "Gen from procurepr" is refused
     * by the first check; otherwise it is refused only if the header's genFlg is 'Y'. Lines
     * without a positive recKey are allowed, and any exception, such as an empty header result
     * making get(0) throw, is logged and refuses removal.
     */
    public boolean isRemoveRowAllowed(Block block, Object rowObject) {
        try {
            if (applicationHome == null) {
                return true;
            }
            if (!(rowObject instanceof Poline)) {
                return true;
            }
            if ("Y".equals(BusinessUtility.getAppSetting(applicationHome,"PRLINE"))) {
                Poline poline = (Poline) rowObject;
                BigDecimal recKey = poline.getRecKey();
                BigInteger masRecKey = poline.getMasRecKey();

                if ("PRNN".equals(poline.getSrcCode())
                        && recKey!=null 
                        && recKey.compareTo(BigDecimal.ZERO) > 0) {
                    List<Object> docmases = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POMAS WHERE REC_KEY = ?", new Object[]{masRecKey}, Pomas.class);
                    String remark = docmases==null ? null : ((Pomas) docmases.get(0)).getRemark();
                    docmases.clear();
                    if ("Gen from procurepr".equals(remark)) {
                        return false;
                    }
                }
            }

            // The second check runs when PRLINE is "Y" or when the COMPR setting read under
            // PROCUREPR for the current location and org is "Y".
            if ("Y".equals(BusinessUtility.getAppSetting(applicationHome,"PRLINE"))
                    || "Y".equals(BusinessUtility.getAppSetting("PROCUREPR",applicationHome.getLocId(), applicationHome.getOrgId(),"COMPR"))) {
                Poline poline = (Poline) rowObject;
                BigDecimal recKey = poline.getRecKey();
                BigInteger masRecKey = poline.getMasRecKey();

                if (recKey==null || recKey.compareTo(BigDecimal.ZERO) <= 0) {
                    return true;
                }
                List<Object> docmases = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POMAS WHERE REC_KEY = ?", new Object[]{masRecKey}, Pomas.class);
                // A null genFlg becomes a null string, which fails the "Y" test and so allows
                // removal.
                String genFlg = docmases==null ? null : ((Pomas) docmases.get(0)).getGenFlg() == null ? null : ((Pomas) docmases.get(0)).getGenFlg().toString();
                docmases.clear();
                if (!"Y".equals(genFlg)) {
                    return true;
                }
                return false;
            }
            return true;
        } catch (Exception ex) {
            LOG.error("error removing row", ex);
            return false;
        }
    }

    /**
     * For name and model on Poline or PolineKit rows, the cached STKNAME value decides. "Y" allows
     * the edit, and "N" allows it only when stkId is empty. "S" allows it on lines whose lineType
     * is not 'S' and refuses it on 'S' lines. Any other value, null included, refuses it.
     */
    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName) {
        if (applicationHome == null) {
            return true;
        }
        if (Poline.class.equals(block.getTemplateClass()) || PolineKit.class.equals(block.getTemplateClass())) {
            if ("name".equals(fieldName) || "model".equals(fieldName)) {
                Character lineType = rowObject instanceof Poline ? ((Poline) rowObject).getLineType() : rowObject instanceof PolineKit ? ((PolineKit) rowObject).getLineType() : null;
                stknameSetting = stknameSetting == null ? BusinessUtility.getAppSetting(applicationHome,"STKNAME") : stknameSetting;
                String stkId = rowObject instanceof Poline ? ((Poline) rowObject).getStkId() : rowObject instanceof PolineKit ? ((PolineKit) rowObject).getStkId() : null;
                if (new Character('S').equals(lineType) || !"S".equals(stknameSetting)) {
                    if (stkId == null || stkId.length() == 0) {
                        if ("N".equals(stknameSetting)) {
                            return true;
                        }
                    }
                    return "Y".equals(stknameSetting);
                } else {
                    return true;
                }
            }

        } else if (Pomas.class.equals(block.getTemplateClass()) && "docDate".equals(fieldName) && "Y".equals(BusinessUtility.getSetting("DOCDATE"))) {
            String docId = ((Pomas) rowObject).getDocId();
            if (docId != null && !"".equals(docId)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Drops the home and cached values, after which both checks above return true at their first
     * test.
     */
    @Override
    public void cleanup() {
        super.cleanup();
        applicationHome = null;
        stknameSetting = null;
        pomasGenFlg = null;
    }
    private static final Log LOG = LogFactory.getLog(PonSecurityControl.class);
    private ApplicationHome applicationHome = null;
    private String stknameSetting = null;
    private String pomasGenFlg = null;

    public PonSecurityControl(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
    }
}
