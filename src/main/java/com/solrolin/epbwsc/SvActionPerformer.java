/*
 * Performs an action on a record through the remote service. It carries a large set of String
 * fields such as actionType, svPrefix, svId, svDate, svAmt, shopId, remark, csFlg, csName, expDate
 * and svIdTo. The method checks the shared service reference and registers a callable on a
 * progress dialog. That callable passes the database id followed by the nineteen caller arguments
 * in declaration order, prints the formatted reply and returns it. The method then shows the
 * dialog and returns its value.
 */
package com.solrolin.epbwsc;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.UISetting;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbwsc.internal.WebServiceProgressDialog;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.concurrent.Callable;
import java.util.logging.Logger;

class SvActionPerformer {

    ReturnValueManager consumeSvAction(final String charSet,
            final String siteNum,
            final String recKey,
            final String userId,
            final String orgId,
            final String actionType,
            final String svPrefix,
            final String svId,
            final String svNum,
            final String svType,
            final String svDate,
            final String svAmt,
            final String shopId,
            final String remark,
            final String csFlg,
            final String csId,
            final String csName,
            final String expDate,
            final String svIdTo) {
        if (EpbWebServiceConsumer.epbWebService == null) { 
            return null;
        }
        final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
        webServiceProgressDialog.registerCallable(new Callable() {
            @Override
            public Object call() throws Exception {
                try {
                    webServiceProgressDialog.getLabel().setText("Establishing connection");
                    webServiceProgressDialog.getLabel().setText("Acting...");
                    // With nineteen String parameters any ordering mistake still compiles, so this
                    // sequence has to match the port's svAction signature one to one. svDate,
                    // svAmt and expDate go through as text with no parsing or checking here.
                    ReturnValueManager _return = EpbWebServiceConsumer.port.svAction(EpbSharedObjects.getDbId(),
                            charSet,
                            siteNum,
                            recKey,
                            userId,
                            orgId,
                            actionType,
                            svPrefix,
                            svId,
                            svNum,
                            svType,
                            svDate,
                            svAmt,
                            shopId,
                            remark,
                            csFlg,
                            csId,
                            csName,
                            expDate,
                            svIdTo);
                    System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(_return));
                    return _return;
                } catch (Throwable ex) {
                    // Any failure is logged and becomes null, the same result as an unconfigured
                    // service.
                    Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    return null;
                } finally {
                    webServiceProgressDialog.dispose();
                }
            }
        });
        webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        webServiceProgressDialog.setVisible(true);
        return webServiceProgressDialog.getReturnValue();
    }
    
}
