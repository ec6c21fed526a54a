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
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Default transfer master action implementation, implementing {@link TransferMasterAction}.
 */
public class DefaultTransferMasterAction extends TransferMasterAction{

    private static final Log LOG = LogFactory.getLog(DefaultTransferMasterAction.class);
    
    /* properties */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_LINE_REC_KEY = "lineRecKey";
    private static final String PROPERTY_SRC_LINE_REC_KEY = "srcLineRecKey";
    private static final String PROPERTY_SRC_REC_KEY = "srcRecKey";
    private static final String PROPERTY_TRN_QTY = "trnQty";
    
    /* property to be skipped */
    private static final String SKIPPING_PROPERTY = "class";
    
    private static final String CONNECTOR = " - ";
    
    /* appearance */
    private static final int WIDTH = 200;
    private static final int HEIGHT = 25;
    
    /* the bundle for the module */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    
    /* the persist class of the property */
    private final Class persistClass;
    
    /* the linked property name */
    private final String linkedFieldName;
    
    /* the transfer type - exit after transfer */
    public final static int TRANSFER_TYPE_EXIT = 0;
    /* the transfer type - do not exit after transfer */
    public final static int TRANSFER_TYPE_NOEXIT = 1;
    /* the transfer type - do not exit after transfer, with undo check after transfer */
    public final static int TRANSFER_TYPE_NOEXIT_UNDOCHK = 2;
    
    /**
     * Creates the default transfer master action.
     * @param compoundView the compound view
     * @param block the block to be transferred
     * @param clientConfig the client configuration
     * @param transferTemplateClass the transfer template class
     * @param transferBufferingThreadClass the transfer-buffering-thread class
     * @param persistClass the persist-class 
     * @param linkedFieldName the linked property name
     * @param sourceAppCode the source application code
     * @param destinationAppCode the destination application code
     */ 
    public DefaultTransferMasterAction(
            final View compoundView, 
            final Block block, 
            final Properties clientConfig, 
            final Class transferTemplateClass, 
            final Class transferBufferingThreadClass, 
            final Class persistClass, 
            final String linkedFieldName, 
            final String sourceAppCode, 
            final String destinationAppCode){
        // The editing field is passed as an empty string because this action never reads a
        // quantity field; every row is sent with a quantity of one.
        super(compoundView, block, clientConfig, transferTemplateClass, transferBufferingThreadClass, "", sourceAppCode, destinationAppCode);
        this.persistClass = persistClass;
        // The linked field has to be a property of the destination line bean and also, in database
        // style, a column of the persistClass table.
        this.linkedFieldName = linkedFieldName;
    }
    
    /**
     * Logic behaviour to transfer/pull {@code selectedObjects} back to {@code destinationBean} and {@code destinationLineBean}.
     * @param sourceAppCode the source application code
     * @param destinationAppCode the destination application code
     * @param destinationBean the destination bean
     * @param destinationLineBean the destination line bean
     * @param selectedObjects the selected objects
     * @return {@code true} if transfer succeeded, {@code false} otherwise. 
     */
    public final boolean transfer(
            final String sourceAppCode, 
            final String destinationAppCode, 
            final Object destinationBean, 
            final Object destinationLineBean, 
            final List<Object> selectedObjects) {
        // Only the exit path exists here; because exitAfterTransfer is always true, the success
        // message is never shown.
        return executeTransfer(sourceAppCode, destinationAppCode, destinationBean, destinationLineBean, selectedObjects, true);
    }

    /**
     * Setup the preloaded criteria items.
     * @return the preloaded criteria items
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        return new HashSet<CriteriaItem>();
    }

    /**
     * Setup the transform supports.
     * @return the transform supports
     */
    public List<TransformSupport> setupTransformSupports() {
        return new ArrayList<TransformSupport>();
    }

    /**
     * Setup the LOV beans.
     * @return the LOV beans
     */
    public Map<String, LOVBean> setupLOVBeans() {
        return new HashMap<String, LOVBean>();
    }
    
    /**
     * Setup the selection control.
     * @return the selection control, {@code null}
     */
    public SelectionControl setupSelectionControl(){
        return null;
    }

    /**
     * Setup the calculators.
     * @return the calculators
     */
    public List<Calculator> setupCalculators() {
        return new ArrayList<Calculator>();
    }

    /**
     * Setup the renderer delegates.
     * @return the renderer delegates
     */
    public Map<String, RendererDelegate> setupRendererDelegates() {
        return new HashMap<String, RendererDelegate>();
    }

    /**
     * Setup the indication switch.
     * @return the indication switch, {@code null}
     */
    public IndicationSwitch setupIndicationSwitch() {
        return null;
    }

    /**
     * Setup the security control.
     * @return the security control, {@code null}
     */
    public SecurityControl setupSecurityControl() {
        return null;
    }

    /**
     * Setup the criteria reformer, which reforms the criteria specified in the transfer master action.
     * @return the criteria reformer, {@code null}
     */
    public CriteriaReformer setupCriteriaReformer() {
        // Unlike the plain transfer action, no criteria reformer is applied here.
        return null;
    }
    
    /**
     * Transfers entities back to the block bean and line bean.
     * @param sourceAppCode the source application code
     * @param destinationAppCode the destination application code
     * @param destinationBean the destination bean
     * @param destinationLineBean the destination line bean
     * @param selectedObjects the selected objects
     * @param exitAfterTransfer {@code true} if exit after transfer
     * @return {@code true} if transfer succeeded, {@code false} otherwise. 
     */
    private boolean executeTransfer(
            final String sourceAppCode, 
            final String destinationAppCode, 
            final Object destinationBean, 
            final Object destinationLineBean, 
            final List<Object> selectedObjects,
            final boolean exitAfterTransfer){
        try{
            /* retrieves destination keys */
            final BigInteger destinationRecKey = new BigInteger(BeanUtils.getProperty(destinationBean, PROPERTY_REC_KEY));
            // Both recKeys have to parse as whole numbers; if they don't, the method returns false
            // before anything is pushed.
            final BigInteger destinationLineRecKey = new BigInteger(BeanUtils.getProperty(destinationLineBean, PROPERTY_REC_KEY));
            /* the linked field */
            final Object linkedKeyValue = PropertyUtils.getProperty(destinationLineBean, linkedFieldName);
            /* the applicationHome and user identification */
            final ApplicationHome applicationHome = super.getApplicationHome();
            final String userId = applicationHome.getUserId();
            /* to ensure that the pseudo keys are in increasing order */
            BigInteger recKeyRef = null;
            for(int i = 0; i < selectedObjects.size(); i++){
                final Object selectedObject = selectedObjects.get(i);
                /* initialize transferring entity */
                final TmpTransfer tmpTransfer = new TmpTransfer();
                tmpTransfer.setSiteNum(Integer.parseInt(EpbSharedObjects.getSiteNum()));
                tmpTransfer.setSrcAppCode(sourceAppCode);
                tmpTransfer.setTarAppCode(destinationAppCode);
                tmpTransfer.setTarRecKey(destinationRecKey);
                tmpTransfer.setTarLineRecKey(destinationLineRecKey);
                tmpTransfer.setUserId(userId);
                /* update transferring entity according to the selected bean */
                final Object srcRecKey = PropertyUtils.getProperty(selectedObject, PROPERTY_REC_KEY);
                final Object srcLineRecKey = PropertyUtils.getProperty(selectedObject, PROPERTY_LINE_REC_KEY);
                BeanUtils.setProperty(tmpTransfer, PROPERTY_SRC_REC_KEY, srcRecKey);
                BeanUtils.setProperty(tmpTransfer, PROPERTY_SRC_LINE_REC_KEY, srcLineRecKey);
                // Each selected row counts as one unit, since there is no editing field to take a
                // quantity from.
                tmpTransfer.setTrnQty(BigDecimal.ONE);
                /* update record key ref and record key */
                recKeyRef = (recKeyRef == null) ? new BigDecimal(srcLineRecKey.toString()).toBigInteger() : recKeyRef;
                tmpTransfer.setRecKey(new BigDecimal(recKeyRef).add(new BigDecimal(i)));
                tmpTransfer.setRecKeyRef(recKeyRef);
                selectedObjects.set(i, tmpTransfer);
            }
            /* make progressBar */
            final JProgressBar progressBar = new JProgressBar();
            progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
            progressBar.setIndeterminate(true);
            final String basicTitle = (String) getValue(NAME);
            // The modal dialog blocks the caller until the worker disposes it, so result[0] is
            // final when it is returned.
            final JDialog progressDialog = new JDialog((Frame) null, basicTitle, true);
            progressDialog.getContentPane().add(progressBar);
            progressDialog.pack();
            progressDialog.setLocationRelativeTo(null);
            progressDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            final boolean[] result = new boolean[]{false};
            final Thread thread = new Thread(new Runnable(){
                @Override
                public void run(){
                    try{
                        progressDialog.setTitle(basicTitle + CONNECTOR + bundle.getString("MESSAGE_TRANSFER_WORK_IN_PROCESS"));

                        final Properties responseProperties = EPBRemoteFunctionCall.pushEntities(
                                applicationHome.getCharset(), 
                                applicationHome.getAppCode(), 
                                applicationHome.getOrgId(), 
                                applicationHome.getLocId(), 
                                applicationHome.getUserId(), 
                                selectedObjects);
                        if(EPBRemoteFunctionCall.isResponsive(responseProperties) &&
                                EPBRemoteFunctionCall.isPositiveResponse(responseProperties)){
                            /* make updated entity list */
                            final String updateSql = "SELECT * FROM " + StyleConvertor.toDatabaseStyle(persistClass.getSimpleName()) + " " +
                                    "WHERE " + StyleConvertor.toDatabaseStyle(linkedFieldName) + " = ? ";
                            final List<Object> updatedEntities = EPBRemoteFunctionCall
                                    .pullEntities(updateSql, new Object[]{linkedKeyValue}, persistClass);
                            /* merge the persist entity */
                            if(!updatedEntities.isEmpty())
                                EpbApplicationUtility.mergeEntityBeanWithRecKey(updatedEntities);
                            /* synchronize destination bean */
                            final String tableName = StyleConvertor.toDatabaseStyle(destinationBean.getClass().getSimpleName());
                            final String sql = "SELECT * " + "FROM " + tableName + " " + "WHERE " + "REC_KEY" + " = " + destinationRecKey;
                            final List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
                            /* merge properties to block bean only for one object */
                            if(rowSets != null && rowSets.size() == 1){
                                // Only the first row of a single rowset is copied onto the
                                // destination bean; an empty result leaves the bean unchanged and
                                // still counts as success.
                                if(rowSets.get(0).next()){
                                    final Map description = PropertyUtils.describe(destinationBean);
                                    for(Object key : description.keySet()){
                                        final String fieldName = (String) key;                        
                                        /* skip those unwanted fields */
                                        if(SKIPPING_PROPERTY.equals(fieldName)) continue;
                                        final String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                                        final Object value = rowSets.get(0).getObject(columnName);
                                        BeanUtils.setProperty(destinationBean, fieldName, value);
                                    }
                                    rowSets.clear();
                                }
                            }
                            /* marks the flag */
                            result[0] = true;
                            /* notifies if not exiting after transfer */
                            if(!exitAfterTransfer)
                                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_TRANSFER_SUCCEEDED"), null, JOptionPane.INFORMATION_MESSAGE);
                        }
                    }
                    catch(Throwable throwable){
                        LOG.error("error transferring", throwable);
                    }
                    finally{
                        // Releases the modal wait in the caller on every outcome and empties the
                        // list of TmpTransfer rows.
                        progressDialog.dispose();
                        /* destroy this object */
                        selectedObjects.clear();
                    }
                }
            });
            progressDialog.addWindowListener(new WindowAdapter() {
                @Override
                public void windowOpened(WindowEvent e) {
                    // The thread starts only after the dialog is open, so the dispose can't come
                    // before the modal loop begins.
                    thread.start();
                }
            });
            progressDialog.setVisible(true);
            return result[0];
        }
        catch(Throwable throwable){
            // Errors before the dialog is shown, such as bad keys or a missing linked property,
            // end up here and return false.
            LOG.error("error transferring", throwable);
            return false;
        }
    }
}
