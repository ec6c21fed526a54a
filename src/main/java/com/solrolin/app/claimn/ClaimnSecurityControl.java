/*
 * Decides, per block, row and field, whether a field may be edited. On Claimline rows, name and
 * model follow the STKNAME application setting, the line type and whether a stock id is set.
 * costPrice and trnCostPrice need the COSTPRICE and TRNCOSTPRICE privileges. On Claimbh rows,
 * docDate is locked once docId is set when the DOCDATE setting is "Y". The application home and
 * STKNAME are looked up on first need and kept until cleanup clears them.
 */
package com.solrolin.app.claimn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Claimbh;
import com.bririren.pst.entity.Claimline;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Field rules of the document: with the DOCDATE setting "Y" the header date is locked once a
 * document id exists; on lines the name and model follow the STKNAME setting, and cost prices need
 * their privileges.
 */
public class ClaimnSecurityControl extends DefaultSecurityControl {

    /**
     * Any block, row or field the rules below do not name is editable.
     */
    @Override
    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName) {
        // The lookup runs only while no home is cached, and a failed lookup is tried again on the
        // next call.
        applicationHome = applicationHome == null ? super.searchForApplicationHome(block) : applicationHome;
        // Without an application home no setting or privilege can be checked.
        if (applicationHome == null) {
            return true;
        }
        // Templates are matched by exact class, so a subclass of either entity gets the default of
        // editable.
        if (Claimline.class.equals(block.getTemplateClass())) {
            if ("name".equals(fieldName) || "model".equals(fieldName)) {
                // STKNAME is read once and kept until cleanup.
                stknameSetting = stknameSetting == null ? BusinessUtility.getAppSetting(applicationHome, "STKNAME") : stknameSetting;
                Object lineType = getPropertyValue(rowObject, "lineType");
                Object stkId = getPropertyValue(rowObject, "stkId");
                // Under "S" only stock lines ('S') are locked to the stock name.
                if (!Character.valueOf('S').equals(lineType) && "S".equals(stknameSetting)) {
                    return true;
                } else if (stkId == null || stkId.toString().length() == 0) {
                    return "N".equals(stknameSetting) || "Y".equals(stknameSetting);
                } else {
                    return "Y".equals(stknameSetting);
                }
            } else if (PROPERTY_COST_PRICE.equals(fieldName)) {
                // Privileges are checked on every call, not cached like STKNAME.
                return BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "COSTPRICE");
            } else if (PROPERTY_TRN_COST_PRICE.equals(fieldName)) {
                return BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "TRNCOSTPRICE");
            }
        } else if (Claimbh.class.equals(block.getTemplateClass())) {
            // DOCDATE is read through getSetting on every call, not cached.
            if (PROPERTY_DOC_DATE.equals(fieldName) && "Y".equals(BusinessUtility.getSetting("DOCDATE"))) {
                Object docId = getPropertyValue(rowObject, "docId");
                // A blank docId counts the same as none, so the date stays editable until a real
                // id is set.
                return docId == null || docId.toString().length() == 0;
            }
        }
        return true;
    }

    @Override
    public void cleanup() {
        // The cached home and setting are dropped so the next use reads them again.
        super.cleanup();
        applicationHome = null;
        stknameSetting = null;
    }

    /**
     * Any failure to read the property, including a missing property, is treated as a null value.
     */
    private Object getPropertyValue(Object rowObject, String propertyName) {
        try {
            return rowObject == null ? null : PropertyUtils.getProperty(rowObject, propertyName);
        } catch (Throwable t) {
            return null;
        }
    }

    private static final Log LOG = LogFactory.getLog(ClaimnSecurityControl.class);
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_COST_PRICE = "costPrice";
    private static final String PROPERTY_TRN_COST_PRICE = "trnCostPrice";
    private ApplicationHome applicationHome = null;
    private String stknameSetting = null;
}
