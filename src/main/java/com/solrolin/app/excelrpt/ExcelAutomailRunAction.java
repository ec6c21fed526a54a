/*
 * Runs a selected Excel report right away through a shared web-service call and tells the user the
 * result in a message. When the action is built, it loads the "excelrpt" resource bundle and sets
 * its display name from that bundle. When the action runs, it reads the selected bean's recKey and
 * turns it into a caret-delimited parameter string. It then sends that string to the web service
 * using the "IMMEDIATERUN" and "EXCELRPT" codes, along with the site, org, location and user. The
 * response is checked in stages before success is shown.
 */
package com.solrolin.app.excelrpt;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.ResourceBundle;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExcelAutomailRunAction
    extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(ExcelAutomailRunAction.class);
    private final ResourceBundle bundle;

    public ExcelAutomailRunAction(View compoundView, Block block) {
        super(compoundView, block);
        // The bundle must be loaded before postInit runs, because postInit reads
        // ACTION_IMMEDIATE_RUN from it and would fail on a null bundle.
        this.bundle = ResourceBundle.getBundle("excelrpt", BundleControl.getAppBundleControl());
        this.postInit();
    }

    @Override
    public void act(Object bean) {
        try {
            if (bean == null) {
                return;
            }
            final ApplicationHome applicationHome = super.getApplicationHome();
            if(applicationHome == null) return;
            
            // If recKey cannot be read, the action logs the error and stops without calling the
            // web service.
            String recKey = null;
            
            try {
                recKey = BeanUtils.getProperty(bean, "recKey");
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }
            
            // For example, a recKey of "123" gives "REC_KEY^=^123^".
            final String parameter = "REC_KEY^=^" + recKey + "^";
            
            LOG.info(parameter);
            
            final ReturnValueManager rvm = new EpbWebServiceConsumer().consumeCommonWsInterface(
                    applicationHome.getCharset(),
                    "commonWsAction", "IMMEDIATERUN", "EXCELRPT",
                    EpbSharedObjects.getSiteNum(),
                    EpbSharedObjects.getOrgId(),
                    EpbSharedObjects.getLocId(),
                    EpbSharedObjects.getUserId(),
                    parameter, null, null, null, null, null, null, null, null, null);
            
            // A missing response and a negative response both stop here with the same fixed
            // message, before the message ID is looked at.
            if(!EpbWebServiceConsumer.isResponsive(rvm) || !EpbWebServiceConsumer.isPositiveResponse(rvm)) {
                EpbSimpleMessenger.showSimpleMessage("Failed to call w/s");
                LOG.info("Failed to call w/s");
                return;
            }

            // A response can reach this point and still carry a message ID other than "OK". In
            // that case the full formatted response is shown to the user instead of the done
            // message.
            if(!"OK".equals(rvm.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                LOG.info("Failed to call w/s");
                return;
            }

            EpbSimpleMessenger.showSimpleMessage(this.bundle.getString("MESSAGE_DONE"));            
            
        } catch (Exception ex) {
            LOG.error("error opening report", ex);
        }
    }

    private void postInit() {
        this.putValue(NAME, this.bundle.getString("ACTION_IMMEDIATE_RUN"));
    }

}
