/*
 * Sets the PLU id of a PLU bean to its stock id followed by its trimmed, non-empty attribute
 * values, and fills a missing orgId from the application home. update() receives a bean copy from
 * the superclass for the block at index 0 and changes that copy in place.
 */
package com.solrolin.app.plumas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Plumas;

import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Generates the PLU id of the selected PLU from its stock id followed by its attribute values
 * (stkattr1 to stkattr5, empty ones left out). Offered when AUTOGENCONT is "Y"; the uniqueness
 * of the result is checked by the block's validators when the row is saved.
 */
public class PlumasGenPluIdAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(PlumasGenPluIdAction.class);
    private static final int PLUMAS_BLOCK_INDEX = 0;
    private final ResourceBundle bundle = ResourceBundle.getBundle("plumas", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;

    public PlumasGenPluIdAction(View compoundView, ApplicationHome applicationHome) {
        super(compoundView, PLUMAS_BLOCK_INDEX);
        this.applicationHome = applicationHome;
        putValue(Action.NAME, bundle.getString("ACTION_GENERATE_PLU_ID"));
    }

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            // A bean of another type, or no application home, leaves the copy unchanged.
            if (!(beanCopyToUpdate instanceof Plumas) || applicationHome == null) {
                return;
            }
            Plumas plumas = (Plumas) beanCopyToUpdate;
            // Without a stock id there is no prefix, so the user is told and the copy is left
            // unchanged; the dialog has no parent and uses the action's name as its title.
            if (plumas.getStkId() == null || plumas.getStkId().length() == 0) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_STK_ID_REQUIRED"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // The stock id is used untrimmed and the attributes are joined without a separator;
            // e.g. stkId K1 with stkattr1 " RED ", stkattr2 null and stkattr3 L gives K1REDL.
            StringBuilder pluId = new StringBuilder(plumas.getStkId());
            for (String attribute : new String[]{plumas.getStkattr1(), plumas.getStkattr2(), plumas.getStkattr3(), plumas.getStkattr4(), plumas.getStkattr5()}) {
                if (attribute != null && attribute.trim().length() != 0) {
                    pluId.append(attribute.trim());
                }
            }
            plumas.setPluId(pluId.toString());
            // An existing orgId is kept; only a null or empty one is replaced.
            if (plumas.getOrgId() == null || plumas.getOrgId().length() == 0) {
                plumas.setOrgId(applicationHome.getOrgId());
            }
        } catch (Throwable throwable) {
            // Failures are only logged, so the user sees no message and the copy may be partly
            // updated.
            LOG.error("error generating PLU id", throwable);
        }
    }
}
