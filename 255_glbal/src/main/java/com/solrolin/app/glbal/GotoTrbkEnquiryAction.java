/*
 * Opens the TRBK application for a row selected in a block. act copies the row into a new
 * TempGlBal, reads the master TEMP_GL_BAL record matching the row's masRecKey and takes the year
 * and period range from it, then passes the result in a GotoEnquiryActionValueContext. The label
 * comes from the glbal bundle during construction.
 */
package com.solrolin.app.glbal;

import com.bririren.beans.TempGlBal;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *
 *  Trial Balance Enquiry Action from GlBal
 */
public class GotoTrbkEnquiryAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(GotoTrbkEnquiryAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("glbal", BundleControl.getAppBundleControl());

    public GotoTrbkEnquiryAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    /**
     * Returns silently on a null bean, a missing session context or no matching master record. Any
     * Throwable, such as a ClassCastException when masRecKey is not a BigInteger, is logged and
     * swallowed, so no failure reaches the caller and no application opens.
     */
    @Override
    public void act(Object bean) {
        try {
            if (bean == null) {
                return;
            }

            final ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }

            Map<String, Object> parameters = new HashMap<String, Object>();

            BigInteger masRecKey = (BigInteger) PropertyUtils.getProperty(bean, "masRecKey");

            TempGlBal tempGlBal = new TempGlBal();
            EpbBeansUtility.tryToCopyContent(bean, tempGlBal);
            // The copy's own period fields are then overwritten from the first master row, so TRBK
            // receives the range the balance was run with rather than whatever the selected row
            // carries.
            List entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM TEMP_GL_BAL WHERE REC_KEY = ?", new Object[]{masRecKey}, TempGlBal.class);

            if (entities == null || entities.isEmpty()) {
                return;

            }
            // take the period range from the master balance record
            tempGlBal.setFromYear(((TempGlBal) entities.get(0)).getFromYear());
            tempGlBal.setFromPeriod(((TempGlBal) entities.get(0)).getFromPeriod());

            tempGlBal.setToYear(((TempGlBal) entities.get(0)).getToYear());
            tempGlBal.setToPeriod(((TempGlBal) entities.get(0)).getToPeriod());
            
            LOG.debug(tempGlBal.getFromYear() + "," + tempGlBal.getFromPeriod() + "," + tempGlBal.getToYear() + "," + tempGlBal.getToPeriod());

            final GotoEnquiryActionValueContext context = new GotoEnquiryActionValueContext(tempGlBal);
            // Keyed by the ValueContext class name, the same key GotoEnquiryAction uses.
            parameters.put(ValueContext.class.getName(), context);

            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);



            EpbApplicationUtility.callEpbApplication("TRBK", parameters, applicationHomeVariable);
        } catch (Throwable ex) {
            LOG.error(ex);
        }

    }

    /**
     * Called from the constructor after super returns, by which point the bundle field has been
     * initialized.
     */
    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_GOTO_TRBK_ENQUIRY"));
    }
}
