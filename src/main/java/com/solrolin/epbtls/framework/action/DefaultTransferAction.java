package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.LOVBean;
import com.bririren.framework.RendererDelegate;
import com.bririren.framework.SecurityControl;
import com.bririren.framework.SelectionControl;
import com.bririren.framework.TransferAction;
import com.bririren.framework.TransferAdapter;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.pst.entity.TmpTransfer;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.sql.RowSet;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.WindowConstants;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Default action for executing transfer. This class is to be inherited for customization.
 */
public class DefaultTransferAction extends TransferAction {

    /**
     * Transfers the selected objects into the target document, exiting after the transfer.
     * 
     * @param sourceAppCode source app code
     * @param destinationAppCode target app code
     * @param destinationHeaderBean target header bean
     * @param destinationLineBean target line bean
     * @param selectedObjects selected objects
     * @return true if it succeeds, and false otherwise.
     */
    @Override
    public final boolean transfer(String sourceAppCode, String destinationAppCode, Object destinationHeaderBean, Object destinationLineBean, List<Object> selectedObjects) {
        // Always passes true for exitAfterTransfer, so the adapter checks in executeTransfer are
        // skipped on this path.
        return executeTransfer(sourceAppCode, destinationAppCode, destinationHeaderBean, destinationLineBean, selectedObjects, true);
    }

    /**
     * Sets up preloaded criteria items. Default is an empty set.
     * 
     * @return an empty set.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        return new HashSet<CriteriaItem>();
    }

    /**
     * Sets up transform supports. Default is an empty list.
     * 
     * @return an empty list.
     */
    @Override
    public List<TransformSupport> setupTransformSupports() {
        return new ArrayList<TransformSupport>();
    }

    /**
     * Sets up LOV beans. Default is an empty map.
     * 
     * @return an empty map.
     */
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        return new HashMap<String, LOVBean>();
    }

    /**
     * Sets up selection control. Default is null.
     * 
     * @return null.
     */
    @Override
    public SelectionControl setupSelectionControl() {
        return null;
    }

    /**
     * Sets up calculators. Default is an empty list.
     * 
     * @return an empty list.
     */
    @Override
    public List<Calculator> setupCalculators() {
        return new ArrayList<Calculator>();
    }

    /**
     * Sets up renderer delegates. Default is an empty map.
     * 
     * @return an empty map.
     */
    @Override
    public Map<String, RendererDelegate> setupRendererDelegates() {
        return new HashMap<String, RendererDelegate>();
    }

    /**
     * Sets up indication switch. Default is null.
     * 
     * @return null.
     */
    @Override
    public IndicationSwitch setupIndicationSwitch() {
        return null;
    }

    /**
     * Sets up security control. Default is null.
     * 
     * @return null.
     */
    @Override
    public SecurityControl setupSecurityControl() {
        return null;
    }

    /**
     * Converts each selected row into a TmpTransfer in place, pushes the list to the server, then
     * reloads the header bean from the database. A modal progress dialog blocks the caller until
     * the worker thread finishes. Returns false on any failure, and the caller's list is always
     * cleared afterwards.
     */
    private boolean executeTransfer(String sourceAppCode, String destinationAppCode, Object destinationHeaderBean, Object destinationLineBean, List<Object> selectedObjects, boolean exitAfterTransfer) {
        try {

            //prepare
            if (!exitAfterTransfer) {
                if (transferAdapter == null) {
                    return false;
                } else {
                    if (transferAdapter.exitAfterTransfer()) {
                        return false;
                    }
                }
            }

            // Both target beans must carry a numeric recKey. A null or non-numeric value throws,
            // and the outer catch turns that into false.
            BigInteger destinationHeaderRecKey = new BigInteger(BeanUtils.getProperty(destinationHeaderBean, PROPERTY_REC_KEY));
            BigInteger destinationLineRecKey = new BigInteger(BeanUtils.getProperty(destinationLineBean, PROPERTY_REC_KEY));
            ApplicationHome applicationHome = super.getApplicationHome();
            String userId = applicationHome.getUserId();
            BigInteger recKeyRef = null;

            // The list is rewritten element by element, so the caller's list must be mutable.
            // After this loop it holds TmpTransfer objects instead of the original rows.
            for (int i = 0; i < selectedObjects.size(); i++) {
                Object selectedObject = selectedObjects.get(i);
                TmpTransfer tmpTransfer = new TmpTransfer();
                tmpTransfer.setSiteNum(Integer.parseInt(EpbSharedObjects.getSiteNum()));
                tmpTransfer.setSrcAppCode(sourceAppCode);
                tmpTransfer.setTarAppCode(destinationAppCode);
                tmpTransfer.setTarRecKey(destinationHeaderRecKey);
                tmpTransfer.setTarLineRecKey(destinationLineRecKey);
                tmpTransfer.setUserId(userId);
                Object srcRecKey = PropertyUtils.getProperty(selectedObject, PROPERTY_REC_KEY);
                Object srcLineRecKey = PropertyUtils.getProperty(selectedObject, PROPERTY_LINE_REC_KEY);
                String editingValueString = BeanUtils.getProperty(selectedObject, transferEditingFieldName);
                // A blank or null editing value counts as a zero quantity. Any other non-numeric
                // text throws and aborts the whole transfer.
                BigDecimal trnQty = (editingValueString == null || editingValueString.isEmpty()) ? BigDecimal.ZERO : new BigDecimal(editingValueString);
                BeanUtils.setProperty(tmpTransfer, PROPERTY_SRC_REC_KEY, srcRecKey);
                BeanUtils.setProperty(tmpTransfer, PROPERTY_SRC_LINE_REC_KEY, srcLineRecKey);
                tmpTransfer.setTrnQty(trnQty);
                // The first row's srcLineRecKey becomes the shared reference for the batch. It is
                // fixed once and never changes for later rows. A null srcLineRecKey on the first
                // row throws here.
                recKeyRef = (recKeyRef == null) ? new BigDecimal(srcLineRecKey.toString()).toBigInteger() : recKeyRef;
                // Record keys are the reference plus the row index. For example, reference 5000
                // with three rows gives keys 5000, 5001 and 5002.
                tmpTransfer.setRecKey(new BigDecimal(recKeyRef).add(new BigDecimal(i)));
                tmpTransfer.setRecKeyRef(recKeyRef);
                selectedObjects.set(i, tmpTransfer);
            }

            //transfer
            final JProgressBar progressBar = new JProgressBar();
            progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
            progressBar.setIndeterminate(true);
            final String basicTitle = (String) getValue(NAME);
            // The dialog is modal, so setVisible below blocks until dispose is called from the
            // worker thread. The result array is only read after that point.
            final JDialog progressDialog = new JDialog((Frame) null, basicTitle, true);
            progressDialog.getContentPane().add(progressBar);
            progressDialog.pack();
            progressDialog.setLocationRelativeTo(null);
            // The user cannot close the dialog. Only the worker's finally block dismisses it.
            progressDialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

            // A one-element array lets the anonymous thread report success back to the enclosing
            // method.
            final boolean[] result = new boolean[]{false};
            final Thread thread = new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        progressDialog.setTitle(basicTitle + CONNECTOR + bundle.getString("MESSAGE_TRANSFER_WORK_IN_PROCESS"));

                        //push
                        Properties pushResponseProperties = EPBRemoteFunctionCall.pushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), selectedObjects);
                        // The push counts as failed when the response is either not responsive
                        // or not positive. On failure the method returns early with result still
                        // false, and finally still closes the dialog.
                        if (!EPBRemoteFunctionCall.isResponsive(pushResponseProperties) || !EPBRemoteFunctionCall.isPositiveResponse(pushResponseProperties)) {
                            return;
                        }

                        //pull
                        String databaseStyleEntityName = StyleConvertor.toDatabaseStyle(destinationHeaderBean.getClass().getSimpleName());
                        String selectQuery = "SELECT * FROM " + databaseStyleEntityName + " WHERE REC_KEY = " + destinationHeaderRecKey;
                        List<RowSet> pullRowSets = EPBRemoteFunctionCall.pullRowSet(selectQuery);
                        // Every bean property except "class" is copied from the pulled row,
                        // matched by its database-style column name. The header is refreshed only
                        // when exactly one row set with at least one row comes back. Otherwise it
                        // is left unchanged, yet the transfer still counts as a success.
                        if (pullRowSets != null && pullRowSets.size() == 1 && pullRowSets.get(0).next()) {
                            Map properties = PropertyUtils.describe(destinationHeaderBean);
                            for (Object key : properties.keySet()) {
                                String propertyId = (String) key;
                                if (SKIPPING_PROPERTY.equals(propertyId)) {
                                    continue;
                                }
                                String pullColumnId = StyleConvertor.toDatabaseStyle(propertyId);
                                Object value = pullRowSets.get(0).getObject(pullColumnId);
                                BeanUtils.setProperty(destinationHeaderBean, propertyId, value);
                            }
                            pullRowSets.clear();
                        }
                        result[0] = true;
                        // Only the no-exit path shows a success message, because the exit path
                        // leaves the screen anyway.
                        if (!exitAfterTransfer) {
                            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_TRANSFER_SUCCEEDED"), null, JOptionPane.INFORMATION_MESSAGE);
                        }
                    } catch (Throwable ex) {
                        LOG.error("error transferring", ex);
                    } finally {
                        progressDialog.dispose();
                        // The list is cleared whether the transfer succeeded or failed.
                        selectedObjects.clear();
                    }
                }
            });
            // The worker starts only once the dialog has opened. This ensures dispose cannot run
            // before setVisible begins blocking.
            progressDialog.addWindowListener(new WindowAdapter() {

                @Override
                public void windowOpened(WindowEvent e) {
                    thread.start();
                }
            });
            progressDialog.setVisible(true);
            return result[0];
        } catch (Throwable ex) {
            LOG.error("error transferring", ex);
            return false;
        }
    }
    private static final Log LOG = LogFactory.getLog(DefaultTransferAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_LINE_REC_KEY = "lineRecKey";
    private static final String PROPERTY_SRC_LINE_REC_KEY = "srcLineRecKey";
    private static final String PROPERTY_SRC_REC_KEY = "srcRecKey";
    private static final String PROPERTY_TRN_QTY = "trnQty";
    private static final String SKIPPING_PROPERTY = "class";
    private static final String CONNECTOR = " - ";
    private static final int WIDTH = 200;
    private static final int HEIGHT = 25;
    private final ResourceBundle bundle;
    private final String transferEditingFieldName;
    private TransferAdapter transferAdapter = null;
    public static final int TRANSFER_TYPE_EXIT = 0;
    public static final int TRANSFER_TYPE_NOEXIT = 1;
    public static final int TRANSFER_TYPE_NOEXIT_UNDOCHK = 2;

    {
        bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    }

    /**
     * Creates a new instance of DefaultTransferAction.
     * 
     * @param compoundView compound view over which the action acts
     * @param clientConfig client configuration
     * @param transferTemplateClass transfer template class
     * @param transferBufferingThreadClass transfer buffering thread class
     * @param sourceAppCode source app code
     * @param destinationAppCode target app code
     */
    public DefaultTransferAction(View compoundView, Properties clientConfig, Class transferTemplateClass, Class transferBufferingThreadClass, String sourceAppCode, String destinationAppCode) {
        this(compoundView, DocumentViewBuilder.getDocument(compoundView).getTopBlock(), clientConfig, transferTemplateClass, transferBufferingThreadClass, PROPERTY_TRN_QTY, sourceAppCode, destinationAppCode);
    }

    /**
     * Creates a new instance of DefaultTransferAction.
     * 
     * @param compoundView compound view over which the action acts
     * @param clientConfig client configuration
     * @param transferTemplateClass transfer template class
     * @param transferBufferingThreadClass transfer buffering thread class
     * @param sourceAppCode source app code
     * @param destinationAppCode target app code
     * @param trnType Transfer type
     */
    public DefaultTransferAction(View compoundView, Properties clientConfig, Class transferTemplateClass, Class transferBufferingThreadClass, String sourceAppCode, String destinationAppCode, int trnType) {
        this(compoundView, DocumentViewBuilder.getDocument(compoundView).getTopBlock(), clientConfig, transferTemplateClass, transferBufferingThreadClass, PROPERTY_TRN_QTY, sourceAppCode, destinationAppCode, trnType);
    }

    /**
     * Creates a new instance of DefaultTransferAction.
     * 
     * @param compoundView compound view over which the action acts
     * @param clientConfig client configuration
     * @param transferTemplateClass transfer template class
     * @param transferBufferingThreadClass transfer buffering thread class
     * @param transferEditingFieldName transfer editing field name
     * @param sourceAppCode source app code
     * @param destinationAppCode target app code
     */
    public DefaultTransferAction(View compoundView, Properties clientConfig, Class transferTemplateClass, Class transferBufferingThreadClass, String transferEditingFieldName, String sourceAppCode, String destinationAppCode) {
        this(compoundView, DocumentViewBuilder.getDocument(compoundView).getTopBlock(), clientConfig, transferTemplateClass, transferBufferingThreadClass, transferEditingFieldName, sourceAppCode, destinationAppCode);
    }

    /**
     * Creates a new instance of DefaultTransferAction.
     * 
     * @param compoundView compound view over which the action acts
     * @param clientConfig client configuration
     * @param transferTemplateClass transfer template class
     * @param transferBufferingThreadClass transfer buffering thread class
     * @param transferEditingFieldName transfer editing field name
     * @param sourceAppCode source app code
     * @param destinationAppCode target app code
     * @param trnType Transfer type
     */
    public DefaultTransferAction(View compoundView, Properties clientConfig, Class transferTemplateClass, Class transferBufferingThreadClass, String transferEditingFieldName, String sourceAppCode, String destinationAppCode, int trnType) {
        this(compoundView, DocumentViewBuilder.getDocument(compoundView).getTopBlock(), clientConfig, transferTemplateClass, transferBufferingThreadClass, transferEditingFieldName, sourceAppCode, destinationAppCode, trnType);
    }

    /**
     * Creates a new instance of DefaultTransferAction.
     * 
     * @param compoundView compound view over which the action acts
     * @param blockViewIndex block view index
     * @param clientConfig client configuration
     * @param transferTemplateClass transfer template class
     * @param transferBufferingThreadClass transfer buffering thread class
     * @param sourceAppCode source app code
     * @param destinationAppCode target app code
     * @deprecated the action should acts on generic {@link Block}
     */
    @Deprecated
    public DefaultTransferAction(View compoundView, int blockViewIndex, Properties clientConfig, Class transferTemplateClass, Class transferBufferingThreadClass, String sourceAppCode, String destinationAppCode) {
        this(compoundView, blockViewIndex, clientConfig, transferTemplateClass, transferBufferingThreadClass, PROPERTY_TRN_QTY, sourceAppCode, destinationAppCode);
    }

    /**
     * Creates a new instance of DefaultTransferAction.
     * 
     * @param compoundView compound view over which the action acts
     * @param block block over which the action acts
     * @param clientConfig client configuration
     * @param transferTemplateClass transfer template class
     * @param transferBufferingThreadClass transfer buffering thread class
     * @param sourceAppCode source app code
     * @param destinationAppCode target app code
     */
    public DefaultTransferAction(View compoundView, Block block, Properties clientConfig, Class transferTemplateClass, Class transferBufferingThreadClass, String sourceAppCode, String destinationAppCode) {
        this(compoundView, block, clientConfig, transferTemplateClass, transferBufferingThreadClass, PROPERTY_TRN_QTY, sourceAppCode, destinationAppCode);
    }

    /**
     * Creates a new instance of DefaultTransferAction.
     * 
     * @param compoundView compound view over which the action acts
     * @param block block over which the action acts
     * @param clientConfig client configuration
     * @param transferTemplateClass transfer template class
     * @param transferBufferingThreadClass transfer buffering thread class
     * @param sourceAppCode source app code
     * @param destinationAppCode target app code
     * @param trnType Transfer type
     */
    public DefaultTransferAction(View compoundView, Block block, Properties clientConfig, Class transferTemplateClass, Class transferBufferingThreadClass, String sourceAppCode, String destinationAppCode, int trnType) {
        this(compoundView, block, clientConfig, transferTemplateClass, transferBufferingThreadClass, PROPERTY_TRN_QTY, sourceAppCode, destinationAppCode, trnType);
    }

    /**
     * Creates a new instance of DefaultTransferAction.
     * 
     * @param compoundView compound view over which the action acts
     * @param blockViewIndex block view index
     * @param clientConfig client configuration
     * @param transferTemplateClass transfer template class
     * @param transferBufferingThreadClass transfer buffering thread class
     * @param transferEditingFieldName transfer editing field name
     * @param sourceAppCode source app code
     * @param destinationAppCode target app code
     * @deprecated the action should acts on generic {@link Block}
     */
    @Deprecated
    public DefaultTransferAction(View compoundView, int blockViewIndex, Properties clientConfig, Class transferTemplateClass, Class transferBufferingThreadClass, String transferEditingFieldName, String sourceAppCode, String destinationAppCode) {
        super(compoundView, blockViewIndex, clientConfig, transferTemplateClass, transferBufferingThreadClass, transferEditingFieldName, sourceAppCode, destinationAppCode);
        this.transferEditingFieldName = transferEditingFieldName;
    }

    /**
     * Creates a new instance of DefaultTransferAction.
     * 
     * @param compoundView compound view over which the action acts
     * @param block block over which the action acts
     * @param clientConfig client configuration
     * @param transferTemplateClass transfer template class
     * @param transferBufferingThreadClass transfer buffering thread class
     * @param transferEditingFieldName transfer editing field name
     * @param sourceAppCode source app code
     * @param destinationAppCode target app code
     */
    public DefaultTransferAction(View compoundView, Block block, Properties clientConfig, Class transferTemplateClass, Class transferBufferingThreadClass, String transferEditingFieldName, String sourceAppCode, String destinationAppCode) {
        // A transfer type of 0 (TRANSFER_TYPE_EXIT) installs no adapter, so only the exit-style
        // transfer is available.
        this(compoundView, block, clientConfig, transferTemplateClass, transferBufferingThreadClass, transferEditingFieldName, sourceAppCode, destinationAppCode, 0);
    }

    /**
     * Creates a new instance of DefaultTransferAction.
     * 
     * @param compoundView compound view over which the action acts
     * @param block block over which the action acts
     * @param clientConfig client configuration
     * @param transferTemplateClass transfer template class
     * @param transferBufferingThreadClass transfer buffering thread class
     * @param transferEditingFieldName transfer editing field name
     * @param sourceAppCode source app code
     * @param destinationAppCode target app code
     * @param trnType Transfer type
     */
    public DefaultTransferAction(View compoundView, Block block, Properties clientConfig, Class transferTemplateClass, Class transferBufferingThreadClass, String transferEditingFieldName, String sourceAppCode, String destinationAppCode, int trnType) {
        super(compoundView, block, clientConfig, transferTemplateClass, transferBufferingThreadClass, transferEditingFieldName, sourceAppCode, destinationAppCode);
        this.transferEditingFieldName = transferEditingFieldName;
        // An adapter is created only for the two no-exit types. Its doTransfer routes into
        // executeTransfer with exitAfterTransfer set to false.
        if (TRANSFER_TYPE_NOEXIT == trnType || TRANSFER_TYPE_NOEXIT_UNDOCHK == trnType) {
            transferAdapter = new TransferAdapter() {

                @Override
                public boolean exitAfterTransfer() {
                    return false;
                }

                @Override
                public boolean undoCheckAfterTransfer() {
                    // Undo-check is requested only for TRANSFER_TYPE_NOEXIT_UNDOCHK.
                    return TRANSFER_TYPE_NOEXIT_UNDOCHK == trnType;
                }

                @Override
                public boolean doTransfer(String sourceAppCode, String destinationAppCode, Object destinationHeaderBean, Object destinationLineBean, List<Object> selectedObjects) {
                    return executeTransfer(sourceAppCode, destinationAppCode, destinationHeaderBean, destinationLineBean, selectedObjects, false);
                }
            };
            setTransferAdapter(transferAdapter);
        }
    }
}
