/*
 * Adds a pick-list action that asks for a carton count and asks a common web service to generate
 * that many cartons for the selected record. If the location's CARTONCONT app setting is "Y", it
 * then prints a carton report and reselects the block. act runs this sequence and stops quietly at
 * each failed step. The quantity comes from a modal GenerateCartonView, which has to report that
 * it was not cancelled before the web service is called.
 */
package com.solrolin.app.picklist;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.print.PrinterJob;
import java.math.BigDecimal;
import java.util.ResourceBundle;

import javax.print.PrintService;
import javax.swing.Action;
import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRAbstractExporter;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.export.JRPrintServiceExporter;
import net.sf.jasperreports.engine.export.JRPrintServiceExporterParameter;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GenerateCartonAction extends SingleSelectAction {

    public GenerateCartonAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    /**
     * Every early return leaves the block unchanged; only the success path ends with the done
     * message and a reselect.
     */
    @Override
    public void act(Object bean) {
        try {
            if (bean == null) {
                return;
            }

            ApplicationHome applicationHome = super.getApplicationHome();

            if (applicationHome == null) {
                return;
            }

            BigDecimal recKey;
            String createUserId;
            String docId;

            try {
                // Each property is read reflectively from the selected bean. A missing property or
                // a failed cast is logged and stops the action before any dialog appears.
                recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
                createUserId = (String) PropertyUtils.getProperty(bean, PROPERTY_CREATE_USER_ID);
                docId = (String) PropertyUtils.getProperty(bean, PROPERTY_DOC_ID);
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }

            GenerateCartonView view = new GenerateCartonView(applicationHome);
            // showDialog is expected to block until the view disposes itself, so isCancelled below
            // reflects the user's choice.
            View.showDialog(view, (String) getValue(Action.NAME));

            if (view.isCancelled()) {
                return;
            }

            double cartCount = view.getQty();
            // Fields are joined as name^=^value pairs separated by ^. For recKey 1001 and a
            // quantity of 3 this gives "REC_KEY^=^1001^COUNT^=^3.0", because cartCount is a
            // double.
            String parameter = "REC_KEY" + "^=^" + recKey + "^" + "COUNT" + "^=^" + cartCount;

            EpbWebServiceConsumer webServiceConsumer = new EpbWebServiceConsumer();
            ReturnValueManager rvm = webServiceConsumer.consumeCommonWsInterface(EpbSharedObjects.getCharset(), "commonWsAction", "GENERATECARTON", "PICKLIST", EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(), parameter, null, null, null, null, null, null, null, null, null);

            if (rvm == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // Any message ID other than "OK" is treated as a failure, and the formatted service
            // reply is shown to the user.
            if (!OK.equals(rvm.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                return;
            }

            String cartonContSetting = BusinessUtility.getAppSetting("PICKLISTN", applicationHome.getLocId(), applicationHome.getOrgId(), "CARTONCONT");

            // Printing happens only after generation succeeded. The printer name and report file
            // both come from PICKLISTN app settings for the current location and organisation.
            if ("Y".equals(cartonContSetting)) {
                String printerName = BusinessUtility.getAppSetting("PICKLISTN", applicationHome.getLocId(), applicationHome.getOrgId(), "CARTONPRN");
                String ireportFileName = BusinessUtility.getAppSetting("PICKLISTN", applicationHome.getLocId(), applicationHome.getOrgId(), "CARTONRPT");
                String[] documentRecKeys = new String[]{recKey.toString()};
                JasperPrint jasperPrint = EPBRemoteFunctionCall.pullJasperPrint(EpbSharedObjects.getCharset(), "PICKLISTN", applicationHome.getOrgId(), docId, applicationHome.getUserId(), ireportFileName, documentRecKeys);

                if (jasperPrint == null) {
                    LOG.info("failed to generate ireport file");
                    return;
                }

                // A blank printer setting prints to the default printer with no dialog.
                if (printerName == null || printerName.trim().length() == 0) {
                    JasperPrintManager.printReport(jasperPrint, false);
                } else {
                    PrintService[] pss = PrinterJob.lookupPrintServices();
                    PrintService ps = null;
                    for (int i = 0; i < pss.length; i++) {
                        // The first service whose name contains printerName as a substring is
                        // chosen and ends the scan.
                        if (pss[i].getName().indexOf(printerName) != -1) {
                            ps = pss[i];
                            break;
                        }
                        String sps = pss[i].toString();
                        // A service with this exact fixed name is kept as a fallback but does not
                        // stop the loop. A later substring match still replaces it, and it is used
                        // only when no name matches.
                        if (sps.equalsIgnoreCase("Win32 Printer : pdfFactory Pro")) {
                            ps = pss[i];
                        }
                    }

                    // With no matching service the report is not printed, and neither the done
                    // message nor the reselect runs.
                    if (ps == null) {
                        LOG.info("Printer services does not exists.-->" + printerName);
                        return;
                    }

                    JRAbstractExporter je = new JRPrintServiceExporter();
                    je.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
                    je.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE, ps);
                    je.setParameter(JRPrintServiceExporterParameter.DISPLAY_PAGE_DIALOG, false);
                    je.setParameter(JRPrintServiceExporterParameter.DISPLAY_PRINT_DIALOG, false);
                    je.exportReport();
                }
            }

            // Carton generation and any printing have both succeeded at this point. The reselect
            // refreshes the block.
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            super.reselect();
        } catch (Throwable throwable) {
            // Any failure, including print and report errors, is only logged, so the user sees no
            // message for it.
            LOG.error("Failed to act", throwable);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();

            if (applicationHome != null) {
                return true;
            }
        } catch (Throwable throwable) {
            LOG.error(bean, throwable);
        }

        return false;
    }

    /**
     * Runs from the constructor after super, so the action's display name comes from the picklist
     * bundle.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_GENERATE_CARTON"));
    }
    private final ResourceBundle bundle = ResourceBundle.getBundle("picklist", BundleControl.getAppBundleControl());
    private final static Log LOG = LogFactory.getLog(GenerateCartonAction.class);
    private static final String ACTION = "ACTION";
    private static final String EMPTY = "";
    private static final String OK = "OK";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_CREATE_USER_ID= "createUserId";
    private static final String PROPERTY_DOC_ID= "docId";
    private static final String PROPERTY_STATUS_FLG="statusFlg";
}
