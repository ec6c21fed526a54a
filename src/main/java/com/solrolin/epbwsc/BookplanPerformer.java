/*
 * Sends a book-plan request, with an action, a year-period range and many shop, stock and category
 * filters, to the web service port and returns its ReturnValueManager, or null. The verbose flag
 * chooses between two paths. In the first, the call runs inside a Callable shown through a
 * progress dialog. In the second, it runs directly on the calling thread. Both paths forward the
 * same arguments in the same order, print the formatted result, and turn any Throwable into a
 * logged null. Both paths also rely on the static epbWebService and port fields of
 * EpbWebServiceConsumer.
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

class BookplanPerformer {
    
    /**
     * Every filter comes as an id plus either an operator or an in-clause string, and each pair is
     * passed through to the service unchanged. This method does not check, combine or trim any of
     * them.
     */
    ReturnValueManager consumeBookplan(
            final boolean verbose, 
            final String action, 
            final String charSet, 
            final String siteNum, 
            final String orgId, 
            final String userId,
            final String ypFrom,
            final String ypTo, 
            final String shopId, 
            final String shopIdInClause,
            final String bookId, 
            final String stkIdOperator, 
            final String stkId, 
            final String stkId2Operator,
            final String stkId2, 
            final String brandId, 
            final String brandInClause,
            final String cat1Id, 
            final String cat1InClause,
            final String cat2Id, 
            final String cat2InClause,
            final String cat3Id, 
            final String cat3InClause,
            final String cat4Id, 
            final String cat4InClause,
            final String cat5Id, 
            final String cat5InClause,
            final String cat6Id, 
            final String cat6InClause,
            final String cat7Id, 
            final String cat7InClause,
            final String cat8Id, 
            final String cat8InClause,
            final String shoptypeId, 
            final String shoptypeIdInClause,
            final String shopcat1Id, 
            final String shopcat1IdInClause,
            final String shopcat2Id, 
            final String shopcat2IdInClause,
            final String shopcat3Id, 
            final String shopcat3IdInClause,
            final String shopcat4Id, 
            final String shopcat4IdInClause,
            final String shopcat5Id, 
            final String shopcat5IdInClause,
            final String shopcat6Id, 
            final String shopcat6IdInClause,
            final String shopcat7Id, 
            final String shopcat7IdInClause,
            final String shopcat8Id, 
            final String shopcat8IdInClause){
        // The guard is checked before the verbose flag, so a missing service gives null on both
        // paths and no dialog is shown.
        if(EpbWebServiceConsumer.epbWebService == null){
            return null;
        }
        // verbose true shows a progress dialog around the call; false makes the call silently on
        // the caller's thread.
        if(verbose){
            final WebServiceProgressDialog<ReturnValueManager> webServiceProgressDialog = new WebServiceProgressDialog<ReturnValueManager>("Web Service");
            webServiceProgressDialog.registerCallable(new Callable<ReturnValueManager>() {
                public ReturnValueManager call() throws Exception {
                    ReturnValueManager returnValue = null;
                    try{
                        webServiceProgressDialog.getLabel().setText("Establishing connection");
                        webServiceProgressDialog.getLabel().setText("Building...");
                        // The port receives stkId before stkIdOperator and stkId2 before
                        // stkId2Operator, which is the reverse of this method's parameter order.
                        // Any edit must keep the two calls below matching each other and the port
                        // signature.
                        returnValue = EpbWebServiceConsumer.port.bookplan(
                                EpbSharedObjects.getDbId(), 
                                action, 
                                charSet, 
                                siteNum, 
                                orgId, 
                                userId,
                                ypFrom,
                                ypTo, 
                                shopId, 
                                shopIdInClause,
                                bookId, 
                                stkId, 
                                stkIdOperator, 
                                stkId2,
                                stkId2Operator, 
                                brandId, 
                                brandInClause,
                                cat1Id, 
                                cat1InClause,
                                cat2Id, 
                                cat2InClause,
                                cat3Id, 
                                cat3InClause,
                                cat4Id, 
                                cat4InClause,
                                cat5Id, 
                                cat5InClause,
                                cat6Id, 
                                cat6InClause,
                                cat7Id, 
                                cat7InClause,
                                cat8Id, 
                                cat8InClause,
                                shoptypeId, 
                                shoptypeIdInClause,
                                shopcat1Id, 
                                shopcat1IdInClause,
                                shopcat2Id, 
                                shopcat2IdInClause,
                                shopcat3Id, 
                                shopcat3IdInClause,
                                shopcat4Id, 
                                shopcat4IdInClause,
                                shopcat5Id, 
                                shopcat5IdInClause,
                                shopcat6Id, 
                                shopcat6IdInClause,
                                shopcat7Id, 
                                shopcat7IdInClause,
                                shopcat8Id, 
                                shopcat8IdInClause);
                        // The result is printed only when the port call returns; an exception
                        // skips straight to the catch block.
                        System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValue));
                        
                        return returnValue;
                    }catch(Throwable t){
                        // The Throwable is logged with its stack trace at the globally configured
                        // level, and the callable yields null.
                        Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        return null;
                    }finally{
                        // The finally block disposes the dialog on success and on failure alike.
                        webServiceProgressDialog.dispose();
                    }
                }
            });
            webServiceProgressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
            webServiceProgressDialog.setVisible(true);
            // The value is read from the dialog after setVisible(true); null covers both a failed
            // call and a null reply.
            return webServiceProgressDialog.getReturnValue();
        }else{
            // The silent path has the same catch-all handling as the verbose one, so it also never
            // throws to the caller.
            try{
                // The argument list must stay identical to the verbose call above, including the
                // stkId and operator order.
                ReturnValueManager returnValue = EpbWebServiceConsumer.port.bookplan(
                        EpbSharedObjects.getDbId(), 
                        action, 
                        charSet, 
                        siteNum, 
                        orgId, 
                        userId,
                        ypFrom,
                        ypTo, 
                        shopId, 
                        shopIdInClause,
                        bookId, 
                        stkId, 
                        stkIdOperator, 
                        stkId2,
                        stkId2Operator, 
                        brandId, 
                        brandInClause,
                        cat1Id, 
                        cat1InClause,
                        cat2Id, 
                        cat2InClause,
                        cat3Id, 
                        cat3InClause,
                        cat4Id, 
                        cat4InClause,
                        cat5Id, 
                        cat5InClause,
                        cat6Id, 
                        cat6InClause,
                        cat7Id, 
                        cat7InClause,
                        cat8Id, 
                        cat8InClause,
                        shoptypeId, 
                        shoptypeIdInClause,
                        shopcat1Id, 
                        shopcat1IdInClause,
                        shopcat2Id, 
                        shopcat2IdInClause,
                        shopcat3Id, 
                        shopcat3IdInClause,
                        shopcat4Id, 
                        shopcat4IdInClause,
                        shopcat5Id, 
                        shopcat5IdInClause,
                        shopcat6Id, 
                        shopcat6IdInClause,
                        shopcat7Id, 
                        shopcat7IdInClause,
                        shopcat8Id, 
                        shopcat8IdInClause);
                // The result is printed even on the silent path; only the dialog is skipped.
                System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValue));
                return returnValue;
            }catch(Throwable t){
                // Any failure is logged and reported as null, the same as on the verbose path.
                Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                return null;
            }
        }
    }
}
