/*
 * Opens the source document behind the selected row of a block. act reads the row's recKey, type
 * and locId properties by reflection, builds a new ApplicationHomeVariable from the current home
 * with its location set to locId, and calls the application named by type with a REC_KEY parameter
 * plus legacy parameters. The constructor sets the action's display name from a resource bundle.
 */
package com.solrolin.app.enqgrrns;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ViewSourceDocumentAction extends SingleSelectAction {

    @Override
    public void act(Object bean) {
        if (bean == null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        final BigInteger recKey;
        final String type;
        final String locId;
        try {
            // A missing property or a value of another type, which raises ClassCastException,
            // lands in the catch below, so nothing is opened.
            recKey = (BigInteger) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            type = (String) PropertyUtils.getProperty(bean, PROPERTY_TYPE);
            locId = (String) PropertyUtils.getProperty(bean, PROPERTY_LOC_ID);
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }

        // open the source document under the location of the selected row
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.copyContent(new ApplicationHomeVariable(applicationHome), modifiedApplicationHomeVariable);
        // setHomeLocId acts on the new variable, not on applicationHome, so the location change
        // applies only to this call.
        modifiedApplicationHomeVariable.setHomeLocId(locId);

        Map<String, Object> parameters = new HashMap<String, Object>();
        // REC_KEY goes in as a BigDecimal built from the BigInteger, e.g. recKey 1001 becomes
        // BigDecimal 1001.
        parameters.put("REC_KEY", new BigDecimal(recKey));
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, type, recKey.toString(), false);
        EpbApplicationUtility.callEpbApplication(type, parameters, modifiedApplicationHomeVariable);
    }

    public ViewSourceDocumentAction(View compoundView, Block block) {
        super(compoundView, block);
        // Instance field initializers run after super returns and before this line, so bundle is
        // already loaded when postInit reads it.
        postInit();
    }

    private void postInit() {
        // If the bundle lacks this key, getString throws MissingResourceException and construction
        // fails.
        this.putValue(AbstractAction.NAME, bundle.getString("ACTION_VIEW_DOCUMENT"));
    }

    private static final Log LOG = LogFactory.getLog(ViewSourceDocumentAction.class);
    private static final String PROPERTY_TYPE = "type";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_LOC_ID = "locId";
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqinvcrn", BundleControl.getAppBundleControl());
}
