/*
 * Runs the Complete step on one selected workflow node. It gathers the parent workflow's remark
 * and a formatted history of earlier comments, shows a CompleteDialog, then sends the user's
 * choice to a web service. Endorsement choices A and B go through the common web-service entry,
 * and every other choice goes through the complete-node call. On success it re-reads the node row
 * to refresh the status and completion fields on the bean, reselects, and closes the owning
 * application when the WFMAS AUTOCLOSE setting is Y; furtherCheckEnabled gates the action by
 * record key.
 */
package com.solrolin.app.wfdnoden;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.Application;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.ApplicationPool;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpSysConstant;
import com.bririren.pst.entity.EpSysConstantLang;
import com.bririren.pst.entity.WfdMas;
import com.bririren.pst.entity.WfdMasComment;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WfdnodeCompleteAction extends SingleSelectUpdateAction {
    
    public final void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome ah = super.getApplicationHome();
            // Without an application home there is no user or location to act for, so the action
            // quietly does nothing.
            if (ah == null) {
                return;
            }
            // Completing is refused only while the view is editing and has uncommitted changes;
            // editing with no changes is allowed through.
            if (DocumentViewBuilder.isEditing(compoundView) && DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_COMPLETE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }     

            // The node key is read as BigDecimal and the workflow master key as BigInteger; a
            // property of another type fails the cast and is logged by the outer catch.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            BigInteger wfdMasRecKey = (BigInteger)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_WFD_MAS_REC_KEY);
            String userId = ah.getUserId();
            
            String completeFlg ="";
            Map<String ,String> completeFlgMap = new HashMap();
            // Builds a lookup from each WFD_NODE COMPLETE_FLG value to its display name: the base
            // name is stored first, then replaced by the name for the current charset when a
            // language row exists.
            List<Object> epSysConstants = LocalPersistence.getResultList(
                EpSysConstant.class,
                "SELECT * FROM EP_SYS_CONSTANT WHERE TABLE_NAME = ? AND COL_NAME = ? ORDER BY VALUE ASC",
                new Object[]{"WFD_NODE", "COMPLETE_FLG"});
            if (epSysConstants != null && !epSysConstants.isEmpty()) {
                for (Object o : epSysConstants) {
                    EpSysConstant epSysConstant = (EpSysConstant) o;
                    completeFlgMap.put(epSysConstant.getValue(), epSysConstant.getValueName());
                    EpSysConstantLang epSysConstantLang =
                        (EpSysConstantLang) EpbApplicationUtility.getSingleEntityBeanResult(
                        EpSysConstantLang.class,
                        "SELECT * FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND VALUE = ? AND CHARSET = ? ORDER BY VALUE ASC",
                        Arrays.asList(new Object[]{"WFD_NODE", "COMPLETE_FLG", epSysConstant.getValue(), EpbSharedObjects.getCharset()}));
                    if (epSysConstantLang != null) {
                        completeFlgMap.put(epSysConstant.getValue(), epSysConstantLang.getValueName());
                    }
                }
            }
            List<Object> objects = EPBRemoteFunctionCall.pullEntities("SELECT REMARK FROM WFD_MAS WHERE REC_KEY = ?", new Object[]{wfdMasRecKey}, WfdMas.class);
            // If the workflow master row is not found, the action stops before any dialog appears.
            if (objects == null ||objects.isEmpty()){
               return; 
            }
            String remark =((WfdMas)objects.get(0)).getRemark();
            SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            String history="";
            // Only comments with non-empty text are fetched for the history.
            List<Object> objectsWfdMasComment = EPBRemoteFunctionCall.pullEntities("SELECT * FROM WFD_MAS_COMMENT WHERE MAS_REC_KEY = ? AND COMMENTS IS NOT NULL AND LENGTH(COMMENTS) != 0", new Object[]{wfdMasRecKey}, WfdMasComment.class);
            if (objectsWfdMasComment != null && !objectsWfdMasComment.isEmpty()) {
                for (Object object : objectsWfdMasComment) {
                    // Entries are joined by CRLF, and the first has no leading separator. Each
                    // entry is a bracketed header of create time in yyyy/MM/dd HH:mm:ss, user name
                    // and completion-flag label, then CRLF and the comment text.
                    if(history != null && !history.isEmpty()){
                        history += "\r\n";
                    }
                    history += "[" + sf.format(((WfdMasComment) object).getCreateDate())
                        + " " + EpbCommonQueryUtility.getUserName(((WfdMasComment) object).getCreateUserId())
                        + "," + completeFlgMap.get(((WfdMasComment) object).getCompleteFlg()+"") +"]";
                    history += "\r\n" + (((WfdMasComment) object).getComments() == null ? "" : ((WfdMasComment) object).getComments());
                }
            }

            CompleteDialog completeDialog = new CompleteDialog(new ApplicationHomeVariable(ah));
            completeDialog.setRemark(remark);
            completeDialog.setApproveHistory(history);
            completeDialog.setVisible(true);
            // Closing the dialog any way other than OK cancels without calling any service.
            if (!completeDialog.isOkButtonClicked()) {
                return;
            }
            ReturnValueManager retMgr = null;
            completeFlg = completeDialog.getComplete();
            // Example: recKey 101, flag A, comment ok and endorser U1 give
            // REC_KEY^=^101^COMPLETE_FLG^=^A^REMARK^=^ok^ENDORSER_USER_ID^=^U1, sent with function
            // and module ENDORSEMENT.
            if ("A".equals(completeFlg) || "B".equals(completeFlg)) {
                
                String functionnoWfdMas = "ENDORSEMENT";
                String moduleid = "ENDORSEMENT";
                String parameter = "REC_KEY^=^" + recKey + "^COMPLETE_FLG^=^" + completeFlg +
                    "^REMARK^=^" + completeDialog.getComment()+
                    "^ENDORSER_USER_ID^=^" + completeDialog.getEndorser();
                retMgr = new EpbWebServiceConsumer().consumeCommonWsInterface(
                    ah.getCharset(),
                    "commonWsAction",
                    functionnoWfdMas,
                    moduleid,
                    EpbSharedObjects.getSiteNum(),
                    ah.getOrgId(),
                    ah.getLocId(),
                    ah.getUserId(),
                    parameter,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null);
            } else {
                // Any other flag goes to the complete-node call with the node key as text and the
                // session user id.
                retMgr = new EpbWebServiceConsumer().consumeCompleteNode(
                    ah.getCharset(),
                    EpbSharedObjects.getSiteNum(),
                    recKey.toString(),
                    userId,
                    completeDialog.getComplete(),
                    completeDialog.getComment(),
                    ah.getLocId());
            }
            // A null result means the service could not be reached, and a message id other than OK
            // is shown to the user in formatted form; in both cases the bean is not refreshed.
            if (retMgr == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            } else if (!"OK".equals(retMgr.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(retMgr));
                return;
            }

            // The row is re-read from the table whose name is derived from the bean's class name,
            // so the bean reflects what the service wrote.
            final String dbTableName = StyleConvertor.toDatabaseStyle(beanCopyToUpdate.getClass().getSimpleName());
            final String epbRfcSql = "SELECT * FROM " + dbTableName + " WHERE REC_KEY = " + recKey;
            List<RowSet> pulledRowSets = EPBRemoteFunctionCall.pullRowSet(epbRfcSql);

            // The refresh runs only when exactly one row set comes back and it has a first row;
            // otherwise the bean keeps its old values, but the done message still appears.
            if (pulledRowSets != null && pulledRowSets.size() == 1 && pulledRowSets.get(0).next()) {
                final Map propertyMap = PropertyUtils.describe(beanCopyToUpdate);
                for (Object key: propertyMap.keySet()) {
                    final String propertyName = (String) key;
                    // Only the status flag, completion date, completion user and completion flag
                    // are copied, each from the column derived from its property name; other
                    // properties are left alone.
                    if (PROPERTY_STATUS_FLG.equals(propertyName)) {
                        final String dbColumnName = StyleConvertor.toDatabaseStyle(propertyName);
                        final Object dbColumnValue = pulledRowSets.get(0).getObject(dbColumnName);
                        BeanUtils.setProperty(beanCopyToUpdate, propertyName, dbColumnValue);
                    } else if (PROPERTY_COMPLETE_DATE.equals(propertyName)) {
                        final String dbColumnName = StyleConvertor.toDatabaseStyle(propertyName);
                        final Object dbColumnValue = pulledRowSets.get(0).getObject(dbColumnName);
                        BeanUtils.setProperty(beanCopyToUpdate, propertyName, dbColumnValue);
                    } else if (PROPERTY_COMPLETE_USER_ID.equals(propertyName)) {
                        final String dbColumnName = StyleConvertor.toDatabaseStyle(propertyName);
                        final Object dbColumnValue = pulledRowSets.get(0).getObject(dbColumnName);
                        BeanUtils.setProperty(beanCopyToUpdate, propertyName, dbColumnValue);
                    } else if (PROPERTY_COMPLETE_FLG.equals(propertyName)) {
                        final String dbColumnName = StyleConvertor.toDatabaseStyle(propertyName);
                        final Object dbColumnValue = pulledRowSets.get(0).getObject(dbColumnName);
                        BeanUtils.setProperty(beanCopyToUpdate, propertyName, dbColumnValue);
                    }
                }
                pulledRowSets.clear();
            }
            // The done message is shown before reselecting; the auto-close setting is then read
            // under a home built for function WFMAS with this session's charset, location, org and
            // user.
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            super.reselect();
            String funcID = "WFMAS";
            ApplicationHome WFMASAh = new ApplicationHome(funcID,
                    ah.getCharset(),
                    ah.getLocId(),
                    ah.getOrgId(),
                    ah.getUserId()
            );
            String autoCloseSetting = BusinessUtility.getAppSetting(WFMASAh, "AUTOCLOSE");
            if ("Y".equals(autoCloseSetting)) {
                // A Y value closes the owning application with close condition 1.
                ApplicationPool.getInstance().closeApplication(this.application, 1);
            }
        } catch (Exception e) {
            LOG.error("error acting", e);
        }
    }
    
    /**
     * Enabled for any bean whose recKey is zero or positive; a null or negative key such as -1
     * disables it, and so does any failure while reading the property.
     */
    public boolean furtherCheckEnabled(Object bean) {
        try {
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }
            return true;
        } catch (Exception e) {
            LOG.error("error further checking enabled", e);
            return false;
        }
    }
    
    public WfdnodeCompleteAction(View compoundView, Block block, Application application) {
        super(compoundView, block);
        this.application = application;
        postInit();
    }
    
    private void postInit() {
        // Tells the base class to bypass its record control for this action.
        super.byPassRecordControl = true;
        putValue(Action.NAME, bundle.getString("ACTION_COMPLETE"));
    }
        
    private static final Log LOG = LogFactory.getLog(WfdnodeCompleteAction.class);
    
    /**
     * Bean properties that are refreshed from the database after a successful completion.
     */
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_COMPLETE_DATE = "completeDate";
    private static final String PROPERTY_COMPLETE_USER_ID = "completeUserId";
    private static final String PROPERTY_COMPLETE_FLG = "completeFlg";   
    
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_REMARK = "remark";

    private static final String PROPERTY_WFD_MAS_REC_KEY = "wfdMasRecKey";
    
    /**
     * Loaded with the library bundle control, whereas the application class loads the same bundle
     * name with the app control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("wfdnoden", BundleControl.getLibBundleControl());
    
    private final Application application;
}
