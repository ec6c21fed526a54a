/*
 * Prints each selected document as its own report and afterwards marks all of them as printed on
 * the server. act() first moves the selected beans out of the selection list. For each bean it
 * clears the local TMP_PRINT_POOL table and writes one pool row for that record
 * (createTmpPrintPool calls cleanupHistory), then pulls a JasperPrint remotely and sends it to the
 * printer. Only when every document has been handled does it send one updatePrintFlg call with all
 * the record keys. The report file name given to the constructor is passed to both remote calls.
 */
package com.solrolin.app.appaybh;

import com.bririren.beans.AppaybhView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.TmpPrintPool;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;

public class AppaybhBatchDefPrintAction extends MultiSelectAction {

    @Override
    public void act(List<Object> selection) {
        try {
            // A null selection or a missing application home ends the action silently; only an
            // empty selection shows the reminder dialog.
            if (selection == null) {
                return;
            }
            ApplicationHome home = super.getApplicationHome();
            if (home == null) {
                return;
            }
            if (selection.isEmpty()) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REMIND_SELECTION"), (String) AppaybhBatchDefPrintAction.this.getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            String[] documentRecKeys;
            JasperPrint jp;
            List<AppaybhView> beans = new ArrayList<>();
            Integer prnKey;
            List<BigDecimal> recKeys = new ArrayList<>();
            // Each entry is cast to AppaybhView and removed from the caller's list, so the
            // selection is empty once this loop ends. An entry of another type throws
            // ClassCastException, which the catch below reports.
            for (Iterator iterator = selection.iterator(); iterator.hasNext();) {
                Object obj = iterator.next();
                AppaybhView bean = (AppaybhView) obj;
                beans.add(bean);
                iterator.remove();
            }
            for (AppaybhView bean : beans) {
                prnKey = createTmpPrintPool(bean.getRecKey());
                // A null key means the pool row was not saved. Returning here skips the remaining
                // beans and the flag update, so documents already printed in this run are not
                // flagged by this call.
                if (prnKey == null) {
                    return;
                }
                // A single record key goes into each pull, so every document comes back as a
                // separate JasperPrint and print job.
                documentRecKeys = new String[]{bean.getRecKey().toString()};
                recKeys.add(bean.getRecKey());
                jp = EPBRemoteFunctionCall.pullJasperPrint(EpbSharedObjects.getCharset(), "APPAYBHN", bean.getOrgId(), bean.getLocId(), home.getUserId(), defRptFileName, documentRecKeys);
                // The false argument prints straight away without showing a print dialog.
                JasperPrintManager.printReport(jp, false);
            }
            beans.clear();
            // All printed keys are flagged in one call, and only after every report in the loop
            // has been printed.
            EPBRemoteFunctionCall.updatePrintFlg(super.getApplicationHome().getCharset(), EpbSharedObjects.getSiteNum(), "APPAYBHN", super.getApplicationHome().getUserId(), defRptFileName, recKeys);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Deletes every TMP_PRINT_POOL row. It returns true when the table is already empty or the
     * removal succeeds, and false after an exception.
     */
    private boolean cleanupHistory() {
        try {
            List<Object> list = LocalPersistence.getResultList(TmpPrintPool.class, "SELECT * FROM TMP_PRINT_POOL", new Object[0]);
            if (list == null || list.isEmpty()) {
                return true;
            }
            return EpbApplicationUtility.removeEntityBeanWithRecKey(list);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }

    private Integer createTmpPrintPool(BigDecimal refRecKey) {
        try {
            cleanupHistory();
            // The print key is always 1, because the pool is cleared before each row is written.
            Integer prnKey = 1;
            List toBePersisted = new ArrayList();
            TmpPrintPool tp = new TmpPrintPool();
            // The record key is the site number followed by the current milliseconds.
            // toBePersisted is still empty here, so nothing is added; for example, site 12 and
            // time 345 give 12345.
            tp.setRecKey(new BigDecimal(EpbSharedObjects.getSiteNum() + Long.toString(System.currentTimeMillis() + toBePersisted.size())));
            tp.setPrnKey(new BigDecimal(prnKey).toBigInteger());
            tp.setRefRecKey(refRecKey.toBigInteger());
            tp.setPrnDate(new Date());
            toBePersisted.add(tp);
            if (toBePersisted.isEmpty()) {
                return null;
            }
            if (EpbApplicationUtility.persistEntityBeanWithRecKey(toBePersisted)) {
                return prnKey;
            }
            return null;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return null;
    }

    /**
     * Sets the action's display name from the bundle. The constructor calls this before
     * defRptFileName is assigned, so it must not read that field.
     */
    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_DEF_PRINT"));
    }
    /**
     * Field initializers run before the constructor body continues after super(), so the bundle is
     * ready when postInit uses it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("appaybh", BundleControl.getAppBundleControl());
    private final String defRptFileName;

    public AppaybhBatchDefPrintAction(View view, Block view2ActionBlock, String defRptFileName) {
        super(view, view2ActionBlock, null);
        postInit();
        this.defRptFileName = defRptFileName;
    }
}
