/*
 * Transfers selected source lines into a destination document. Each selected bean is replaced in
 * the list by a TmpTransfer row carrying the source keys, the edited quantity and the destination
 * header and line keys. The rows are then pushed to the remote service on a worker thread while a
 * modal progress dialog blocks the caller. After a successful push the destination bean is
 * reloaded from its table so it holds the server's current values. The constructors all end in one
 * of two super calls that also store the editing field name, and the setup hooks return empty
 * collections and no selection control.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.LOVBean;
import com.bririren.framework.RendererDelegate;
import com.bririren.framework.SelectionControl;
import com.bririren.framework.TransferAction;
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
import javax.swing.JProgressBar;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DefaultTransferAction extends TransferAction {
    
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
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    
    /**
     * Name of the bean property read as each row's transfer quantity. It is "trnQty" unless a
     * constructor supplies another name.
     */
    private final String transferEditingFieldName;
    
    /**
     * Uses the document's top block and the default "trnQty" quantity field.
     */
    public DefaultTransferAction(final View compoundView, final Properties clientConfig,
                                final Class transferTemplateClass, final Class transferBufferingThreadClass,
                                final String sourceAppCode, final String destinationAppCode) {
        this(compoundView, DocumentViewBuilder.getDocument(compoundView).getTopBlock(), clientConfig, transferTemplateClass, transferBufferingThreadClass,
               PROPERTY_TRN_QTY,
               sourceAppCode, destinationAppCode);
    }
            
    /**
     * Uses the document's top block with a caller-chosen quantity field.
     */
    public DefaultTransferAction(final View compoundView, final Properties clientConfig,
                                final Class transferTemplateClass, final Class transferBufferingThreadClass,
                                final String transferEditingFieldName,
                                final String sourceAppCode, final String destinationAppCode) {
        this(compoundView, DocumentViewBuilder.getDocument(compoundView).getTopBlock(), clientConfig, transferTemplateClass, transferBufferingThreadClass,
               transferEditingFieldName,
               sourceAppCode, destinationAppCode);    
    }
    
    /**
     * Index-based form that defaults the quantity field to "trnQty".
     */
    @Deprecated
    public DefaultTransferAction(final View compoundView, final int blockViewIndex, final Properties clientConfig,
                                final Class transferTemplateClass, final Class transferBufferingThreadClass,
                                final String sourceAppCode, final String destinationAppCode) {
        this(compoundView, blockViewIndex, clientConfig, transferTemplateClass, transferBufferingThreadClass,
               PROPERTY_TRN_QTY,
               sourceAppCode, destinationAppCode);           
    }
    
    /**
     * Block-based form that defaults the quantity field to "trnQty".
     */
    public DefaultTransferAction(final View compoundView, Block block, final Properties clientConfig,
                                final Class transferTemplateClass, final Class transferBufferingThreadClass,
                                final String sourceAppCode, final String destinationAppCode) {
        this(compoundView, block, clientConfig, transferTemplateClass, transferBufferingThreadClass, 
               PROPERTY_TRN_QTY,
               sourceAppCode, destinationAppCode);    
    }
    
    @Deprecated
    public DefaultTransferAction(final View compoundView, final int blockViewIndex, final Properties clientConfig,
                                final Class transferTemplateClass, final Class transferBufferingThreadClass, final String transferEditingFieldName,
                                final String sourceAppCode, final String destinationAppCode) {        
        super(compoundView, blockViewIndex, clientConfig, transferTemplateClass, transferBufferingThreadClass, transferEditingFieldName,
              sourceAppCode, destinationAppCode);  
        this.transferEditingFieldName = transferEditingFieldName;
    }
    
    /**
     * Stores the field name here as well as passing it to the superclass, because transfer reads
     * it from this class.
     */
    public DefaultTransferAction(final View compoundView, Block block, final Properties clientConfig,
                                final Class transferTemplateClass, final Class transferBufferingThreadClass, final String transferEditingFieldName,
                                final String sourceAppCode, final String destinationAppCode) {        
        super(compoundView, block, clientConfig, transferTemplateClass, transferBufferingThreadClass, transferEditingFieldName,
              sourceAppCode, destinationAppCode);        
        this.transferEditingFieldName = transferEditingFieldName;
    }

    /**
     * Returns true only when the push is accepted. The caller's list is converted in place and is
     * emptied once the worker has run, whatever the outcome.
     */
    @Override
    public final boolean transfer(String sourceAppCode, String destinationAppCode, final Object destinationBean, final Object destinationLineBean, final List<Object> selectedObjects) {
        
        try {           
            
            // BeanUtils returns the header and line keys as strings, which are parsed to
            // BigInteger. A missing or non-integer value throws, and the method then returns
            // false.
            final BigInteger destinationRecKey = new BigInteger(BeanUtils.getProperty(destinationBean, PROPERTY_REC_KEY));
            final BigInteger destinationLineRecKey = new BigInteger(BeanUtils.getProperty(destinationLineBean, PROPERTY_REC_KEY));         
            
            ApplicationHome applicationHome = super.getApplicationHome();                    
            String userId = applicationHome.getUserId();   
            
            // site-specific offset keeps temporary rec keys apart between sites
            long offset = EpbSharedObjects.getSiteNum().hashCode();
             
            // Holds the first row's temporary key. Every later row reuses it as its reference,
            // which ties the whole batch together.
            BigInteger recKeyRef = null;
            
            for(int i = 0; i < selectedObjects.size(); i++) {
                
                Object selectedObject = selectedObjects.get(i);
                
                TmpTransfer tmpTransfer = new TmpTransfer();
                
                // The site number string must parse as an int; otherwise the whole transfer fails
                // and returns false.
                tmpTransfer.setSiteNum(Integer.parseInt(EpbSharedObjects.getSiteNum()));
                tmpTransfer.setSrcAppCode(sourceAppCode);
                tmpTransfer.setTarAppCode(destinationAppCode);
                tmpTransfer.setTarRecKey(destinationRecKey);
                tmpTransfer.setTarLineRecKey(destinationLineRecKey);
                tmpTransfer.setUserId(userId);
    
                // The source header and line keys are copied through BeanUtils, which converts
                // them to the types that TmpTransfer's setters take.
                Object srcRecKey = PropertyUtils.getProperty(selectedObject, PROPERTY_REC_KEY);
                Object srcLineRecKey = PropertyUtils.getProperty(selectedObject, PROPERTY_LINE_REC_KEY);                                
                
                String editingValueString = BeanUtils.getProperty(selectedObject, DefaultTransferAction.this.transferEditingFieldName);
                // A blank or absent quantity counts as zero. Any other text must be a valid
                // decimal, or the transfer fails.
                BigDecimal trnQty = editingValueString == null || editingValueString.isEmpty()? BigDecimal.ZERO : new BigDecimal(editingValueString);
                
                BeanUtils.setProperty(tmpTransfer, PROPERTY_SRC_REC_KEY, srcRecKey);
                BeanUtils.setProperty(tmpTransfer, PROPERTY_SRC_LINE_REC_KEY, srcLineRecKey);
                tmpTransfer.setTrnQty(trnQty);
                
                // Example: a source line key of 1000 with a site hash of 3 gives a temporary rec
                // key of 1000 * 2^32 + 3. The site hash takes the low 32 bits alone, so different
                // site hashes keep the keys apart.
                BigDecimal offsetRecKey = new BigDecimal(srcLineRecKey.toString()).multiply(new BigDecimal(0x100000000L)).add(new BigDecimal(offset & 0xffffffffL));
                tmpTransfer.setRecKey(offsetRecKey); 
                tmpTransfer.setRecKeyRef(recKeyRef == null? recKeyRef = offsetRecKey.toBigInteger() : recKeyRef);
                
                // Replacing each element in place means the list pushed below holds TmpTransfer
                // rows rather than the selected beans.
                selectedObjects.set(i, tmpTransfer);
            }
                       
            JProgressBar progressBar = new JProgressBar();
            progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
            progressBar.setIndeterminate(true);          
            
            final String basicTitle = (String) DefaultTransferAction.this.getValue("Name");
            // Creates an ownerless modal dialog. setVisible below blocks the calling thread until
            // the worker disposes it, and the close button is disabled.
            final JDialog progressDialog = new JDialog((Frame) null, basicTitle, true);
            
            progressDialog.getContentPane().add(progressBar);
            progressDialog.pack();
            progressDialog.setLocationRelativeTo(null);
            progressDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
                 
            
            // One-element array through which the worker hands back its result. It becomes true
            // only after a positive push and a reload that throws nothing.
            final boolean[] result = new boolean[]{false};
            final Thread thread = new Thread(new Runnable() {
                
                @Override
                public void run() {
                    try {
                        
                        progressDialog.setTitle(basicTitle + CONNECTOR + bundle.getString("MESSAGE_TRANSFER_WORK_IN_PROCESS"));
                                                
                        // Pushes all TmpTransfer rows in one remote call. An unresponsive or
                        // negative reply returns early, leaving the result false, while finally
                        // still closes the dialog.
                        Properties responseProperties = EPBRemoteFunctionCall.pushEntities(applicationHome.getCharset(),
                            applicationHome.getAppCode(), applicationHome.getOrgId(),applicationHome.getLocId(),
                            applicationHome.getUserId(), selectedObjects);
                        
                        if (!EPBRemoteFunctionCall.isResponsive(responseProperties) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                            return;       
                        }
                        
                        // The destination table name comes from the bean's class name in database
                        // style, and the row is fetched by the destination header key.
                        String tableName = StyleConvertor.toDatabaseStyle(destinationBean.getClass().getSimpleName());
                            
                        String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + destinationRecKey;
                                                                
                        List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
                                                    
                        // The reload happens only when exactly one row set comes back with a
                        // current row. Otherwise the bean is left as it is and the transfer still
                        // counts as successful.
                        if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                            
                            // Sets every bean property except "class" from the column of the same
                            // name in database style. A property without a matching column throws,
                            // so the catch below logs it and the result stays false.
                            Map description = PropertyUtils.describe(destinationBean);
                            
                            for (Object key : description.keySet()) {

                                String fieldName = (String) key;

                                if (!SKIPPING_PROPERTY.equals(fieldName)) {
                                    
                                    String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                                    Object value = rowSets.get(0).getObject(columnName);

                                    BeanUtils.setProperty(destinationBean, fieldName, value);
                                }
                            }
                            
                            rowSets.clear();                                                        
                        }                         
                            
                        result[0] = true;
                        
                    } catch (Throwable throwable) {
            
                        // Worker failures are logged here and never reach the caller, which sees
                        // only the false result.
                        LOG.error("error transferring", throwable); 
                        
                    } finally{
                        // Disposing releases the blocked setVisible call, and clearing empties the
                        // caller's list of TmpTransfer rows.
                        progressDialog.dispose();
                        selectedObjects.clear();
                    }
                }
                
            });
            
            // Starting the worker from windowOpened ensures dispose cannot run before the dialog
            // is shown.
            progressDialog.addWindowListener(new WindowAdapter() {
                @Override
                public void windowOpened(WindowEvent e) {
                    thread.start();
                }
            });
            
            progressDialog.setVisible(true);
            
            return result[0];            
            
        } catch (Throwable throwable) {
            
            // Catches failures while building the rows or the dialog, such as an unparsable key or
            // site number.
            LOG.error("error transferring", throwable);
            
            return false;
            
        }
        
    }
    
    /**
     * None of these hooks adds behaviour: there are no preloaded criteria, transforms, lookups,
     * calculators or renderers.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        return new HashSet();
    }
    
    @Override
    public List<TransformSupport> setupTransformSupports() {
        return new ArrayList();
    }
    
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        return new HashMap<>();
    }
    
    @Override
    public SelectionControl setupSelectionControl() {
        // Returns null instead of a selection control object.
        return null;
    }
    
    @Override
    public List<Calculator> setupCalculators() {
        return new ArrayList();
    }
    
    @Override
    public Map<String, RendererDelegate> setupRendererDelegates() {
        return new HashMap();
    }
}
