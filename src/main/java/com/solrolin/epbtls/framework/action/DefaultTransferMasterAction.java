/*
 * Turns the selected source beans into TmpTransfer records tied to the target master and detail
 * rows, then pushes them to the server on a worker thread while a modal progress dialog blocks the
 * caller. After a positive reply it can re-pull and merge the linked persisted entities, and it
 * reloads the target bean's properties from its database row. The dialog's windowOpened listener
 * starts the worker, and the worker disposes the dialog when it finishes. Disposing releases the
 * blocking setVisible call, which lets the outcome flag be returned. The setup hooks supply only
 * empty collections or null.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.CriteriaReformer;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.LOVBean;
import com.bririren.framework.RendererDelegate;
import com.bririren.framework.SecurityControl;
import com.bririren.framework.SelectionControl;
import com.bririren.framework.TransferMasterAction;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.pst.entity.TmpTransfer;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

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
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DefaultTransferMasterAction extends TransferMasterAction {
    
    private static final Log LOG = LogFactory.getLog(DefaultTransferMasterAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_LINE_REC_KEY = "lineRecKey";
    private static final String PROPERTY_SRC_LINE_REC_KEY = "srcLineRecKey";
    private static final String PROPERTY_SRC_REC_KEY = "srcRecKey";
    /**
     * PropertyUtils.describe reports getClass as a "class" entry, which has no setter or matching
     * column, so the refresh loop skips it.
     */
    private static final String SKIPPING_PROPERTY = "class";
    private static final String CONNECTOR = " - ";
    /**
     * Preferred pixel size of the progress bar, which sets the packed dialog's size.
     */
    private static final int WIDTH = 200;
    private static final int HEIGHT = 25;
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    
    /**
     * Source-bean property holding the quantity to transfer; when it is null or empty, every
     * record gets a quantity of one.
     */
    private final String transferEditingFieldName;
    private final Class persistClass;
    private final String linkedFieldName;
    /**
     * When true, a successful push is followed by re-pulling the persistClass rows whose linked
     * field equals the target line's value.
     */
    private final boolean bMasterTransfer;
    
    public static final int TRANSFER_TYPE_EXIT = 0;
    public static final int TRANSFER_TYPE_NOEXIT = 1;
    public static final int TRANSFER_TYPE_NOEXIT_UNDOCHK = 2;
    
    /**
     * Passes an empty editing field name, so every transfer quantity is one, and enables the
     * master re-pull.
     */
    public DefaultTransferMasterAction(View compoundView, Block block, Properties clientConfig, Class transferTemplateClass, Class transferBufferingThreadClass, Class persistClass, String linkedFieldName, String srcAppCode, String tarAppCode) {
        this(compoundView, block, clientConfig, transferTemplateClass, transferBufferingThreadClass, persistClass, linkedFieldName, "", srcAppCode, tarAppCode, true);
    }
    
    public DefaultTransferMasterAction(View compoundView, Block block, Properties clientConfig, Class transferTemplateClass, Class transferBufferingThreadClass, Class persistClass, String linkedFieldName, String transferEditingFieldName, String srcAppCode, String tarAppCode, boolean bMasterTransfer) {
        super(compoundView, block, clientConfig, transferTemplateClass, transferBufferingThreadClass, transferEditingFieldName, srcAppCode, tarAppCode);
        this.persistClass = persistClass;
        this.linkedFieldName = linkedFieldName;
        this.bMasterTransfer = bMasterTransfer;
        this.transferEditingFieldName = transferEditingFieldName;
    }
    
    /**
     * Always passes exit=true, so no success message box is shown on this path.
     */
    @Override
    public final boolean transfer(String srcAppCode, String tarAppCode, Object tarBean, Object tarLineBean, List<Object> srcObjs) {
        return executeTransfer(srcAppCode, tarAppCode, tarBean, tarLineBean, srcObjs, true);
    }
    
    /**
     * Like the other setup hooks here, this supplies a new empty container, and the single-object
     * hooks supply null.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        return new HashSet<>();
    }
    
    @Override
    public List<TransformSupport> setupTransformSupports() {
        return new ArrayList<>();
    }
    
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        return new HashMap<String, LOVBean>();
    }
    
    @Override
    public SelectionControl setupSelectionControl() {
        return null;
    }
    
    @Override
    public List<Calculator> setupCalculators() {
        return new ArrayList<Calculator>();
    }
    
    @Override
    public Map<String, RendererDelegate> setupRendererDelegates() {
        return new HashMap<>();
    }
    
    @Override
    public IndicationSwitch setupIndicationSwitch() {
        return null;
    }
    
    @Override
    public SecurityControl setupSecurityControl() {
        return null;
    }
    
    @Override
    public CriteriaReformer setupCriteriaReformer() {
        return null;
    }
    
    /**
     * Returns true only when the push succeeds and the target refresh completes without throwing.
     * Because this private method has a single caller, exit is always true.
     */
    private boolean executeTransfer(final String srcAppCode, final String tarAppCode, final Object tarBean, final Object tarLineBean, final List<Object> srcObjs, final boolean exit) {
        try {
            
            // Rec keys are read as strings and parsed; a null or non-numeric value throws and ends
            // in the outer catch, returning false.
            final BigInteger tarMasterRecKey = new BigInteger(BeanUtils.getProperty(tarBean, PROPERTY_REC_KEY));
            final BigInteger tarDetailRecKey = new BigInteger(BeanUtils.getProperty(tarLineBean, PROPERTY_REC_KEY));
            final Object busFkey = PropertyUtils.getProperty(tarLineBean, linkedFieldName);
            final ApplicationHome applicationHome = super.getApplicationHome();
            final String userId = applicationHome.getUserId();
            
            // Set from the first source's lineRecKey, with each record's recKey offset by its
            // index. With a first lineRecKey of 5000 and three sources, the keys are 5000, 5001
            // and 5002, all with recKeyRef 5000. BigDecimal.toBigInteger drops any fraction, so
            // 5000.7 becomes 5000.
            BigInteger recKeyRef = null;
            for (int i = 0; i < srcObjs.size(); i++) {
                Object srcBean = srcObjs.get(i);
                Map<String, Object> properties = PropertyUtils.describe(srcBean);
                TmpTransfer transfer = new TmpTransfer();
                // The shared site number must parse as an int, or the exception aborts the whole
                // transfer.
                transfer.setSiteNum(Integer.parseInt(EpbSharedObjects.getSiteNum()));
                transfer.setSrcAppCode(srcAppCode);
                transfer.setTarAppCode(tarAppCode);
                transfer.setTarRecKey(tarMasterRecKey);
                transfer.setTarLineRecKey(tarDetailRecKey);
                transfer.setUserId(userId);
                
                Object srcRkey = PropertyUtils.getProperty(srcBean, PROPERTY_REC_KEY);
                Object srcLineRkey = PropertyUtils.getProperty(srcBean, PROPERTY_LINE_REC_KEY);
                BeanUtils.setProperty(transfer, PROPERTY_SRC_REC_KEY, srcRkey);
                BeanUtils.setProperty(transfer, PROPERTY_SRC_LINE_REC_KEY, srcLineRkey);
                // If the named property is present, an empty or null value gives a quantity of
                // zero. If the name is unset or the bean lacks that property, the quantity is one.
                if (transferEditingFieldName != null && transferEditingFieldName.length() != 0 && properties.containsKey(transferEditingFieldName)) {
                    String trnQtyStr = BeanUtils.getProperty(srcBean, transferEditingFieldName);
                    BigDecimal trnQty = (trnQtyStr != null && !trnQtyStr.isEmpty()) ? new BigDecimal(trnQtyStr) : BigDecimal.ZERO;
                    transfer.setTrnQty(trnQty);
                } else {
                    transfer.setTrnQty(BigDecimal.ONE);
                }
                if (recKeyRef == null) {
                    recKeyRef = new BigDecimal(srcLineRkey.toString()).toBigInteger();
                }
                transfer.setRecKey(new BigDecimal(recKeyRef).add(new BigDecimal(i)));
                transfer.setRecKeyRef(recKeyRef);
                // Overwrites the caller's list in place, so srcObjs now holds TmpTransfer records;
                // the finally block later clears it.
                srcObjs.set(i, transfer);
            }
            // construct dialog
            final JProgressBar progressBar = new JProgressBar();
            progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
            progressBar.setIndeterminate(true);
            final String basicTitle = (String) getValue(Action.NAME);
            // A modal dialog with no owner, so setVisible blocks the calling thread until the
            // worker disposes it.
            final JDialog progressDialog = new JDialog((Frame) null, basicTitle, true);
            progressDialog.getContentPane().add(progressBar);
            progressDialog.pack();
            progressDialog.setLocationRelativeTo(null);
            // Ignores the close button, so the user cannot release the caller before the worker
            // ends.
            progressDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            // A one-element array lets the anonymous worker write an outcome that the caller reads
            // after setVisible returns.
            final boolean[] result = {false};
            final Thread thread = new Thread(new Runnable() {
                
                @Override
                public void run() {
                    try {
                        progressDialog.setTitle(basicTitle + CONNECTOR + bundle.getString("MESSAGE_TRANSFER_WORK_IN_PROCESS"));
                        Properties response = EPBRemoteFunctionCall.pushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), srcObjs);
                        // Either check failing causes the early return. When it is taken, result
                        // stays false and the finally block still closes the dialog.
                        if (!EPBRemoteFunctionCall.isResponsive(response) || !EPBRemoteFunctionCall.isPositiveResponse(response)) {
                            return;
                        }
                        if (bMasterTransfer) {
                            // The table and column names come from the class simple name and the
                            // field name converted to database style; the link value is bound as a
                            // parameter.
                            String sql = "SELECT * FROM " + StyleConvertor.toDatabaseStyle(persistClass.getSimpleName()) + " WHERE " + StyleConvertor.toDatabaseStyle(linkedFieldName) + " = ? ";
                            Object[] params = {busFkey};
                            List results = EPBRemoteFunctionCall.pullEntities(sql, params, persistClass);
                            if (!results.isEmpty()) {
                                EpbApplicationUtility.mergeEntityBeanWithRecKey(results);
                            }
                        }
                        String tarBeanName = StyleConvertor.toDatabaseStyle(tarBean.getClass().getSimpleName());
                        // The rec key is a BigInteger, so only digits are joined into the
                        // statement.
                        String sql = "SELECT * FROM " + tarBeanName + " WHERE REC_KEY = " + tarMasterRecKey;
                        List<RowSet> tarBeans = EPBRemoteFunctionCall.pullRowSet(sql);
                        // The refresh runs only when exactly one row set comes back and it has a
                        // row. Each bean property except "class" is then set from the column with
                        // its database-style name.
                        if (tarBeans != null && tarBeans.size() == 1 && tarBeans.get(0).next()) {
                            Map<String, Object> properties = PropertyUtils.describe(tarBean);
                            for (Object property : properties.keySet()) {
                                String propertyString = (String) property;
                                if (!SKIPPING_PROPERTY.equals(propertyString)) {
                                    String fieldName = StyleConvertor.toDatabaseStyle(propertyString);
                                    Object val = tarBeans.get(0).getObject(fieldName);
                                    BeanUtils.setProperty(tarBean, propertyString, val);
                                }
                            }
                            tarBeans.clear();
                        }
                        
                        // Set only after the refresh, so an exception in the pull or copy leaves
                        // the result false.
                        result[0] = true;
                        if (!exit) {
                            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_TRANSFER_SUCCEEDED"), null, JOptionPane.INFORMATION_MESSAGE);
                        }
                    } catch (Throwable ex) {
                        LOG.error("error transferring", ex);
                    } finally {
                        // Runs on every path, including the early return, so the modal dialog
                        // always closes and the caller resumes.
                        progressDialog.dispose();
                        // The pushed records are dropped whether the transfer succeeded or not.
                        srcObjs.clear();
                    }
                }
            });
            // The worker starts only once the dialog is open. Starting it earlier could let
            // dispose run before setVisible, leaving a shown dialog that nothing closes.
            progressDialog.addWindowListener(new WindowAdapter() {
                @Override
                public void windowOpened(WindowEvent evt) {
                    thread.start();
                }
            });
            progressDialog.setVisible(true);
            
            // Read after the modal dialog has been disposed, once the worker has finished writing.
            return result[0];
        } catch (Throwable ex) {
            LOG.error("error transferring", ex);
            return false;
        }
    }
}
