/*
 * Prints the default report for each detail line of the selected APPAYBHN batch, then marks the
 * batch as printed. For each APPAYDTL row, fetched remotely in LINE_NO order, createTmpPrintPool
 * empties the local TMP_PRINT_POOL table and writes one row pointing at that line. The server then
 * renders the report named by defRptFileName for the line's record key, and it is printed. If a
 * pool row cannot be written, the loop stops and the print flag is not updated. Errors are logged
 * at the global logging level and shown to the user.
 */
package com.solrolin.app.appaybh;

import com.bririren.beans.AppaybhView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Appaydtl;
import com.bririren.pst.entity.TmpPrintPool;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.Action;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;

public class AppaybhBatchDefPrintAction extends SingleSelectAction {
    /**
     * Expects an AppaybhView bean; any other type throws ClassCastException, which the catch below
     * logs and shows.
     */
    public void act(Object bean) {
        try {
            if (bean == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }

            AppaybhView appaybhView = (AppaybhView) bean;
            BigDecimal recKey = appaybhView.getRecKey();

            List<AppaybhView> appaybhViews = new ArrayList<AppaybhView>();
            List<BigDecimal> recKeys = new ArrayList<BigDecimal>();

            List<Object> appaydtls = EPBRemoteFunctionCall.pullEntities("SELECT * FROM APPAYDTL WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", new Object[]{recKey}, Appaydtl.class);
            // A batch with no detail lines prints nothing and leaves the print flag unchanged.
            if (appaydtls == null || appaydtls.isEmpty()) {
                return;
            }
            for (Object object : appaydtls) {
                Appaydtl appaydtl = (Appaydtl) object;
                // A null key stops printing of this line and every later one, and skips the
                // print-flag update.
                Integer prnKey = createTmpPrintPool(appaydtl.getRecKey());
                if (prnKey == null) {
                    return;
                }
                String[] documentRecKeys = new String[]{appaydtl.getRecKey().toString()};
                JasperPrint jasperPrint = EPBRemoteFunctionCall.pullJasperPrint(EpbSharedObjects.getCharset(), "APPAYBHN", appaybhView.getOrgId(), appaybhView.getLocId(), applicationHome.getUserId(), defRptFileName, documentRecKeys);
                // Passing false prints to the default printer without showing a print dialog.
                JasperPrintManager.printReport(jasperPrint, false);
            }

            appaybhViews.clear();
            recKeys.add(recKey);
            // The flag is set on the master record, not on each line, once the loop has finished.
            EPBRemoteFunctionCall.updatePrintFlg(super.getApplicationHome().getCharset(), EpbSharedObjects.getSiteNum(), "APPAYBHN", super.getApplicationHome().getUserId(), defRptFileName, recKeys);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    private final ResourceBundle bundle = ResourceBundle.getBundle("appaybh", BundleControl.getAppBundleControl());
    private final String defRptFileName;

    /**
     * Deletes every local TMP_PRINT_POOL row, not only the ones this action wrote. Returns true
     * when there is nothing to delete, and false after reporting an exception.
     */
    private boolean cleanupHistory() {
        try {
            List<Object> tmpPrintPoolsToDelete = LocalPersistence.getResultList(TmpPrintPool.class, "SELECT * FROM TMP_PRINT_POOL", new Object[]{});
            if (tmpPrintPoolsToDelete == null || tmpPrintPoolsToDelete.isEmpty()) {
                return true;
            }
            return EpbApplicationUtility.removeEntityBeanWithRecKey(tmpPrintPoolsToDelete);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    private Integer createTmpPrintPool(BigDecimal recKey) {
        try {
            // Empties the pool, so when the deletion succeeds the row written below is the only
            // one left.
            cleanupHistory();
            List tmpPrintPoolsToPersist = new ArrayList<TmpPrintPool>();

            Integer nextPrnKey = 1;
            TmpPrintPool tmpPrintPool = new TmpPrintPool();
            // The record key is the site number followed by the current time in milliseconds plus
            // the list size (0 here); for example, site "12" at 5000 ms gives 125000.
            tmpPrintPool.setRecKey(new BigDecimal(EpbSharedObjects.getSiteNum() + Long.toString(System.currentTimeMillis() + tmpPrintPoolsToPersist.size())));
            // The print key is always 1, and this same value is returned on success.
            tmpPrintPool.setPrnKey(new BigDecimal(nextPrnKey).toBigInteger());
            tmpPrintPool.setRefRecKey(recKey.toBigInteger());
            tmpPrintPool.setPrnDate(new Date());
            tmpPrintPoolsToPersist.add(tmpPrintPool);

            if (tmpPrintPoolsToPersist.isEmpty()) {
                return null;
            }
            if (EpbApplicationUtility.persistEntityBeanWithRecKey(tmpPrintPoolsToPersist)) {
                return nextPrnKey;
            }
            return null;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_DEF_PRINT")); // NOI18N
    }

    public AppaybhBatchDefPrintAction(View compoundView, Block applicationBlock, String defRptFileName) {
        super(compoundView, applicationBlock);
        this.postInit();
        this.defRptFileName = defRptFileName;
    }
}
