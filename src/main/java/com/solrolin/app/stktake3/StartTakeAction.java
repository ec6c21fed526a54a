/*
 * Provides the Start Take command for a single selected stock take plan. The command is enabled
 * only when the plan's statusFlg property equals "A". When run, it shows the start take dialog for
 * the plan. It then opens a scan dialog over two Stktaketmp blocks and logs the positive and
 * negative objects collected in it.
 */
package com.solrolin.app.stktake3;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ScanViewBuilder;
import com.bririren.framework.Scanner;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Stktakeplan;
import com.bririren.pst.entity.Stktaketmp;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class StartTakeAction extends SingleSelectAction {
    private static final Log LOG = LogFactory.getLog(StartTakeAction.class);
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private final ResourceBundle bundle = ResourceBundle.getBundle("stktake", BundleControl.getAppBundleControl());
    private final Properties clientConfig;

    StartTakeAction(View compoundView, Block block, Properties clientConfig) {
        super(compoundView, block);
        this.clientConfig = clientConfig;
        // The label shown in the toolbar and menu comes from the "ACTION_START_TAKE" key of the
        // stktake bundle.
        this.putValue(Action.NAME, bundle.getString("ACTION_START_TAKE"));
    }

    @Override
    public void act(Object beanCopyToActOn) {
        ApplicationHome applicationHome = super.getApplicationHome();
        // The selected bean is cast to Stktakeplan; a bean of another type throws
        // ClassCastException here.
        final Stktakeplan stktakeplan = (Stktakeplan) beanCopyToActOn;

        StartTakeView.showStartTakeDialog(
                (String) getValue(NAME),
                stktakeplan, applicationHome);
        
        Block l_Block = new Block(Stktaketmp.class, null);
        Block s_Block = new Block(Stktaketmp.class, null);
        
        // This scanner ignores the scanned code and returns a new, empty Stktaketmp for each call.
        Scanner l_Scanner = new Scanner() {
            public Object scan(String code) {
                Stktaketmp stktaketmp = new Stktaketmp();
                return stktaketmp;
            }
        };
        
        View scan = ScanViewBuilder.createScanView(clientConfig, l_Block, s_Block, null, l_Scanner);
        ScanViewBuilder.showScanDialog("test", scan);
        // The collected results are only logged at debug level and are not returned or stored.
        LOG.debug("PositiveObjects: " + ScanViewBuilder.getPositiveObjects(scan));
        LOG.debug("NegativeObjects: " + ScanViewBuilder.getNegativeObjects(scan));
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            // BeanUtils returns the property as a string. Putting "A" first makes a null status
            // count as disabled instead of throwing.
            return "A".equals(BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG));
        } catch (Throwable t) {
            // Any failure, such as a bean without a statusFlg property, is logged and leaves the
            // action disabled.
            LOG.error("error checking enabled", t);
            return false;
        }
    }

}
