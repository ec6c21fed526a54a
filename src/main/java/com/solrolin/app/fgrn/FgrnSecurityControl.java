/*
 * Decides, for each block and row, whether FGRN master and line data may be edited, removed or
 * inserted. A line is locked when its master, fetched by a remote query on its positive masRecKey,
 * has status flag 'L'. Inserts into a line block are refused when the block's criteria carry
 * statusFlg 'L'. Editing name and model depends on the STKNAME setting and the line type, and
 * docDate on the DOCDATE setting and docId. The application home and the STKNAME value are cached
 * in fields until cleanup, and every check denies when no application home can be found.
 */
package com.solrolin.app.fgrn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.Criteria;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Fgrline;
import com.bririren.pst.entity.Fgrmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.math.BigInteger;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FgrnSecurityControl extends DefaultSecurityControl {

    private static final Log LOG = LogFactory.getLog(FgrnSecurityControl.class);

    /**
     * This field is resolved on the first check of any kind and shared by all three checks until
     * cleanup clears it.
     */
    private ApplicationHome applicationHome = null;
    /**
     * This value is read once inside isUpdateFieldAllowed and reused until cleanup.
     */
    private String stknameSetting = null;

    public FgrnSecurityControl() {
    }

    @Override
    public boolean isUpdateFieldAllowed(Block block_, Object rowObject_, String fieldName_) {


        // Without an application home, no field may be updated.
        applicationHome = applicationHome == null ? super.searchForApplicationHome(block_) : applicationHome;
        if (applicationHome == null) {
            return false;
        }

        if (Fgrline.class.equals(block_.getTemplateClass())) {
            BigInteger masRecKey = ((Fgrline) rowObject_).getMasRecKey();
            // Only positive keys trigger the remote master lookup; otherwise the status check is
            // skipped.
            if (masRecKey.compareTo(BigInteger.ZERO) > 0) {
                List<Object> docmases = EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM FGRMAS WHERE REC_KEY = ?",
                        new Object[]{masRecKey},
                        Fgrmas.class);
                if (!docmases.isEmpty()) {
                    // Only the first master returned is checked, and status 'L' denies every field
                    // of the line.
                    if (Character.valueOf('L').equals(((Fgrmas) docmases.get(0)).getStatusFlg())) {
                        return false;
                    }
                }
            }

            if ("name".equals(fieldName_) || "model".equals(fieldName_)) {
                Character lineType = rowObject_ instanceof Fgrline ? ((Fgrline) rowObject_).getLineType() : null;
                stknameSetting = stknameSetting == null ? BusinessUtility.getAppSetting(applicationHome, "STKNAME") : stknameSetting;
                String stkId = rowObject_ instanceof Fgrline ? ((Fgrline) rowObject_).getStkId() : null;
                
                // Traced through the branches: setting 'Y' always allows; 'N' allows only when
                // stkId is null or empty; 'S' allows only lines whose type is not 'S'; any other
                // value, including null, denies.
                if (!new Character('S').equals(lineType) && "S".equals(stknameSetting)) {
                    return true;
                } else if ((stkId != null && stkId.length() != 0) || !"N".equals(stknameSetting)) {
                    return "Y".equals(stknameSetting);
                } else {//either null or ""
                    return true;
                }
            }
        } else if (Fgrmas.class.equals(block_.getTemplateClass()) && "docDate".equals(fieldName_)) {
            // docDate becomes read-only once the master has a non-empty docId, but only when
            // DOCDATE is Y. This setting is read without the application home.
            if ("Y".equals(BusinessUtility.getSetting("DOCDATE"))) {
                String docId = ((Fgrmas)rowObject_).getDocId();
                if (docId != null && !"".equals(docId)) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public boolean isRemoveRowAllowed(Block block_, Object rowObject_) {
        try {
            applicationHome = applicationHome == null ? super.searchForApplicationHome(block_) : applicationHome;
            if (applicationHome == null) {
                return false;
            }
            // Unlike the update check, this one tests the row's type rather than the block's
            // template class.
            if (rowObject_ instanceof Fgrline) {
                BigInteger masRecKey = ((Fgrline) rowObject_).getMasRecKey();
                if (masRecKey.compareTo(BigInteger.ZERO) > 0) {
                    List<Object> docmases = EPBRemoteFunctionCall.pullEntities(
                            "SELECT * FROM FGRMAS WHERE REC_KEY = ?",
                            new Object[]{masRecKey},
                            Fgrmas.class);
                    if (!docmases.isEmpty()) {
                        if (Character.valueOf('L').equals(((Fgrmas) docmases.get(0)).getStatusFlg())) {
                            return false;
                        }
                    }
                }
            }
            return true;
        } catch (Exception ex) {
            LOG.error("error removing row", ex);
            return false;
        }

    }

    @Override
    public boolean isInsertAllowed(Block block_) {
        applicationHome = applicationHome == null ? super.searchForApplicationHome(block_) : applicationHome;
        if (applicationHome == null) {
            return false;
        }
        if (Fgrline.class.equals(block_.getTemplateClass())) {
            Criteria criteria = block_.getCriteria();
            for (CriteriaItem criteriaItem_ : criteria.getCriteriaItems()) {
                System.out.println(criteriaItem_.getFieldName() + "=" + criteriaItem_.getValue());
                // No remote lookup is made here; only the block's own statusFlg criterion decides.
                if ("statusFlg".equals(criteriaItem_.getFieldName())) {
                    Character value = (Character) criteriaItem_.getValue();
                    if (Character.valueOf('L').equals(value)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    @Override
    public void cleanup() {
        // Clearing both caches makes the next check resolve the application home again and re-read
        // STKNAME.
        super.cleanup();
        applicationHome = null;
        stknameSetting = null;
    }

}
