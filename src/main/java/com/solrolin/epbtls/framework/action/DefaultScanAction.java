/*
 * Confirms scanned objects against a destination document in one of two modes, chosen by the type
 * of the first element in the lists. For TmpScanline lists, each line is stamped with site, target
 * app code, target rec key, user and a shared recKeyRef. The lines are then pushed as entities and
 * the destination bean is reloaded from its table. For other objects, the positive objects are
 * linked to the destination and pushed flat, together with a delete clause on the same table built
 * from the non-negative rec keys of both lists. In both modes a worker thread does the remote call
 * behind a modal, undismissable progress dialog, and the method returns the flag the worker sets.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ScanAction;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.pst.entity.TmpScanline;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.JDialog;
import javax.swing.JProgressBar;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Subclasses inherit a fixed confirmScan, since it is declared final.
 */
public abstract class DefaultScanAction extends ScanAction {

    /*================
     * constructors
     *================*/
    @Deprecated
    public DefaultScanAction(
            View clientDocumentView,
            int clientRecoveringSampleBlockViewIndex,
            Properties clientConfig) {
        // Takes the recovering sample block as a view index instead of a Block.
        super(clientDocumentView, clientRecoveringSampleBlockViewIndex, clientConfig);
    }

    public DefaultScanAction(
            View clientDocumentView,
            Block clientRecoveringSampleBlock,
            Properties clientConfig) {
        super(clientDocumentView, clientRecoveringSampleBlock, clientConfig);
    }

    public DefaultScanAction(
            View clientDocumentView,
            Block clientPickingBlock,
            Block clientRecoveringSampleBlock,
            Properties clientConfig) {
        super(clientDocumentView, clientPickingBlock, clientRecoveringSampleBlock, clientConfig);
    }

    /*====================
     * member functions
     *====================*/
    @Override
    public final boolean confirmScan(
            Object destinationBean,
            List<Object> positiveObjects,
            List<Object> negativeObjects) {
        try {
            final Map meta = PropertyUtils.describe(destinationBean);
            // Uses mainRecKey when the destination bean has such a property, otherwise its recKey,
            // so destinationMainRecKey equals destinationRecKey on beans without one.
            final Object destinationMainRecKey = PropertyUtils.getProperty(destinationBean, meta.containsKey(PROPERTY_MAIN_REC_KEY) ? PROPERTY_MAIN_REC_KEY : PROPERTY_REC_KEY);
            final Object destinationRecKey = PropertyUtils.getProperty(destinationBean, PROPERTY_REC_KEY);
            final ApplicationHome applicationHome = super.getApplicationHome();

            // Only the first element of the positive list, or of the negative list when positives
            // are empty, is tested; two empty lists choose the input-scanning branch.
            final boolean isScanDocLine = (positiveObjects.isEmpty() && negativeObjects.isEmpty()) ? false : ((!positiveObjects.isEmpty() && positiveObjects.get(0) instanceof TmpScanline) || (!negativeObjects.isEmpty() && negativeObjects.get(0) instanceof TmpScanline));
            if (isScanDocLine) {
                //For DocLine Scanning
                final List<Object> allObjects = new ArrayList<>();
                // Positives come first, so the first stamped line, which fixes recKeyRef, is a
                // positive one when any exist.
                allObjects.addAll(positiveObjects);
                allObjects.addAll(negativeObjects);
                BigInteger recKeyRef = null;
                for (Object object : allObjects) {
                    final TmpScanline tmpScanline = (TmpScanline) object;
                    final BigDecimal oldRecKey = tmpScanline.getRecKey();
                    // A negative object with a negative rec key is left unstamped, but it stays in
                    // allObjects and is still pushed.
                    if (negativeObjects.contains(object) && BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                        continue;
                    }
                    tmpScanline.setSiteNum(Integer.parseInt(EpbSharedObjects.getSiteNum()));
                    BeanUtils.setProperty(tmpScanline, PROPERTY_TAR_APP_CODE, applicationHome.getAppCode());
                    BeanUtils.setProperty(tmpScanline, PROPERTY_TAR_REC_KEY, destinationRecKey);
                    tmpScanline.setUserId(applicationHome.getUserId());
                    // The first stamped line fixes recKeyRef for the whole batch: lines with keys
                    // -3 and -4 get one new server key K, the first line's recKey becomes K, and
                    // both get recKeyRef K, while the second keeps -4.
                    if (recKeyRef == null) {
                        if(BigDecimal.ZERO.compareTo(oldRecKey) > 0){
                            final EpbWebServiceConsumer epbWsc = new EpbWebServiceConsumer();
                            // Asks the web service for one new key and parses the first returned
                            // string as a decimal.
                            final String newRecKeyString = (String)epbWsc.consumeGetManyRecKey(applicationHome.getCharset(), "1").getManyRecKey().get(0);
                            final BigDecimal newRecKey = new BigDecimal(newRecKeyString);
                            tmpScanline.setRecKey(newRecKey);
                            recKeyRef = newRecKey.toBigInteger();
                        }else{
                            recKeyRef = oldRecKey.toBigInteger();
                        }
                    }
                    tmpScanline.setRecKeyRef(recKeyRef);
                }
                final JProgressBar progressBar = new JProgressBar();
                progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
                progressBar.setIndeterminate(true);
                final String BASIC_TITLE = (String) this.getValue(NAME);
                final JDialog progressDialog = new JDialog((Frame) null, BASIC_TITLE, true);
                progressDialog.getContentPane().add(progressBar);
                progressDialog.pack();
                progressDialog.setLocationRelativeTo(null);
                progressDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
                // A one-element array carries the worker's outcome back to this thread after the
                // modal dialog closes.
                final boolean[] result = new boolean[]{false};
                final Thread thread;
                thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            progressDialog.setTitle(BASIC_TITLE + CONNECTOR + bundle.getString("MESSAGE_CONFIRM_SCAN_IN_PROCESS"));
                            final Properties responseProperties = EPBRemoteFunctionCall.pushEntities(
                                    //Use entity persistence action;
                                    applicationHome.getCharset(),
                                    applicationHome.getAppCode(),
                                    applicationHome.getOrgId(),
                                    applicationHome.getLocId(),
                                    applicationHome.getUserId(),
                                    allObjects);
                            // A failed or negative reply leaves result false; the finally block
                            // still closes the dialog.
                            if (!EPBRemoteFunctionCall.isResponsive(responseProperties) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                                return;
                            }

                            //DB to UI
                            final String tableName = StyleConvertor.toDatabaseStyle(destinationBean.getClass().getSimpleName());
                            final String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + destinationRecKey;
                            final List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
                            // Reloads the destination bean only when exactly one row set with a
                            // row returns; each property except "class" is read from its
                            // database-style column.
                            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                                final Map description = PropertyUtils.describe(destinationBean);
                                for (Object key : description.keySet()) {
                                    final String fieldName = (String) key;
                                    if (!SKIPPING_PROPERTY.equals(fieldName)) {
                                        final String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                                        final Object value = rowSets.get(0).getObject(columnName);
                                        BeanUtils.setProperty(destinationBean, fieldName, value);
                                    }
                                }
                                rowSets.clear();
                            }
                            // True once the push succeeded, even when no row was reloaded.
                            result[0] = true;
                        } catch (Throwable throwable) {
                            LOG.error("error transferring", throwable);
                        } finally {
                            progressDialog.dispose();
                            allObjects.clear();
                        }
                    }
                });
                progressDialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowOpened(WindowEvent e) {
                        // Starting the worker only after the dialog opens keeps the dispose from
                        // running before the modal loop starts.
                        thread.start();
                    }
                });
                progressDialog.setVisible(true);

                return result[0];
            } else {
                //For input scanning
                for (Object positiveObject : positiveObjects) {
                    // Each positive object gets masRecKey = destination recKey and mainRecKey =
                    // the value resolved above.
                    BeanUtils.setProperty(positiveObject, PROPERTY_MAS_REC_KEY, destinationRecKey);
                    BeanUtils.setProperty(positiveObject, PROPERTY_MAIN_REC_KEY, destinationMainRecKey);
                }
                // The delete table comes from the first positive object's class, else the first
                // negative's; with both lists empty get(0) throws and the outer catch returns
                // false.
                final String deletingTable = StyleConvertor.toDatabaseStyle(!positiveObjects.isEmpty() ? positiveObjects.get(0).getClass().getSimpleName() : negativeObjects.get(0).getClass().getSimpleName());
                final List<Object> allObjects = new ArrayList<>();
                allObjects.addAll(positiveObjects);
                allObjects.addAll(negativeObjects);
                final StringBuilder recKeysBuilder = new StringBuilder();
                for (Object object : allObjects) {
                    BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(object, PROPERTY_REC_KEY);
                    // Negative rec keys are left out of the delete list.
                    if(BigDecimal.ZERO.compareTo(recKey) > 0){
                        continue;
                    }
                    if (recKeysBuilder.length() != 0) {
                        recKeysBuilder.append(COMMA);
                    }
                    recKeysBuilder.append(recKey);
                }
                // This list is only used to build the key list, so it is emptied here.
                allObjects.clear();
                // Keys 10, -1 and 12 give "REC_KEY IN (10,12)"; with no keys the "1 = 2" clause
                // matches no rows, so nothing is deleted.
                final String deletingSqlWhereClause = recKeysBuilder.length() == 0 ? "1 = 2 AND MAS_REC_KEY = " + destinationRecKey : "REC_KEY IN (" + recKeysBuilder.toString() + ")";
                final JProgressBar progressBar = new JProgressBar();
                progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
                progressBar.setIndeterminate(true);
                final String BASIC_TITLE = (String) this.getValue(NAME);
                final JDialog progressDialog = new JDialog((Frame) null, BASIC_TITLE, true);
                progressDialog.getContentPane().add(progressBar);
                progressDialog.pack();
                progressDialog.setLocationRelativeTo(null);
                progressDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
                final boolean[] result = new boolean[]{false};
                final Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            progressDialog.setTitle(BASIC_TITLE + CONNECTOR + bundle.getString("MESSAGE_CONFIRM_SCAN_IN_PROCESS"));
                            // One call saves the positive objects and deletes the rows matched by
                            // the clause on deletingTable; this branch does not reload the
                            // destination bean.
                            final Properties responseProperties = EPBRemoteFunctionCall.pushFlatEntities(
                                    //Use entity persistence action;
                                    applicationHome.getCharset(),
                                    applicationHome.getAppCode(),
                                    applicationHome.getOrgId(),
                                    applicationHome.getLocId(),
                                    applicationHome.getUserId(),
                                    positiveObjects,
                                    deletingTable,
                                    deletingSqlWhereClause);
                            if (EPBRemoteFunctionCall.isResponsive(responseProperties) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                                result[0] = true;
                            }
                        } finally {
                            progressDialog.dispose();
                            // Empties the caller's positive list once the push is finished.
                            positiveObjects.clear();
                        }
                    }
                });
                progressDialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowOpened(WindowEvent e) {
                        thread.start();
                    }
                });
                progressDialog.setVisible(true);
                return result[0];
            }
        } catch (Throwable throwable) {
            // Any failure outside the worker thread, including reflection errors on the beans, is
            // logged and reported as false.
            LOG.error("error transferring", throwable);
            return false;
        }
    }

    /*====================
     * member variables
     *====================*/
    final private static Log LOG = LogFactory.getLog(DefaultScanAction.class);
    /**
     * Bean property names read and written through reflection on the destination and scanned
     * objects.
     */
    final private static String PROPERTY_REC_KEY = "recKey";//NOI18N 
    final private static String PROPERTY_MAS_REC_KEY = "masRecKey";//NOI18N
    final private static String PROPERTY_MAIN_REC_KEY = "mainRecKey";//NOI18N
    final private static String PROPERTY_TAR_REC_KEY = "tarRecKey";//NOI18N
    final private static String PROPERTY_TAR_APP_CODE = "tarAppCode";//NOI18N
    final private static String SKIPPING_PROPERTY = "class";//NOI18N
    final private static String CONNECTOR = " - "; //NOI18N
    /**
     * Separator between rec keys in the IN list.
     */
    final private static String COMMA = ",";//NOI18N
    final private static int WIDTH = 200;
    final private static int HEIGHT = 25;
    final private ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());//NOI18N
}
