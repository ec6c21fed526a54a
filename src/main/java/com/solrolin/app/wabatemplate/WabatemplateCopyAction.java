/*
 * Copies the selected SmsTemplate under a new id and name collected from WabatemplateCopyView,
 * using the COPYTEMPLATE action of the common web service. After the server makes the copy, the
 * new template, its parameters and its buttons are pulled by the new SMS_ID and merged into local
 * data. The enquiry view is then re-queried for the new template. furtherCheckEnabled offers the
 * action for any record with a non-negative recKey, whatever its status.
 */
package com.solrolin.app.wabatemplate;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.SmsTemplate;
import com.bririren.pst.entity.SmsTemplateButton;
import com.bririren.pst.entity.SmsTemplateParam;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("rawtypes")
public class WabatemplateCopyAction extends SingleSelectAction {
    @Override
    public final void act(Object bean) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }         
            BigDecimal recKey = (BigDecimal)PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            String smsId = (String)PropertyUtils.getProperty(bean, PROPERTY_SMS_ID);
            // The copy goes ahead only when the returned map holds CANCELLED equal to N; a missing
            // key gives null and also returns. A null map would throw here and be logged by the
            // catch below.
            Map<String, String> mapping = WabatemplateCopyView.showDialog(applicationHome);
            if (!"N".equals(mapping.get("CANCELLED"))) {
                return;
            }
            String newTemplateId = mapping.get("SMS_ID");
            String newTemplateName = mapping.get("SMS_NAME");
            // For example, recKey 7, smsId A1, new id B1 and name Copy give
            // REC_KEY^=^7^TEMPLATE_ID^=^A1^NEW_TEMPLATE_ID^=^B1^NEW_TEMPLATE_NAME^=^Copy. A null
            // value is written as the text null.
            String parameter = "REC_KEY^=^"+recKey+"^TEMPLATE_ID^=^"+smsId+"^NEW_TEMPLATE_ID^=^"+newTemplateId+"^NEW_TEMPLATE_NAME^=^"+newTemplateName;
            LOG.info("parameter:"+parameter);
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(EpbSharedObjects.getCharset(), "commonWsAction",
                    "COPYTEMPLATE","WABATEMPLATE",EpbSharedObjects.getSiteNum(),EpbSharedObjects.getOrgId(),EpbSharedObjects.getLocId(),EpbSharedObjects.getUserId()
                    ,parameter, null, null,null, null, null, null, null, null,null);
            // Either failure ends the action before any local data is pulled or the view changes.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"),(String)getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            } else if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // The done message is shown before the new rows are pulled, so it reflects only the
            // service result.
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"),(String)getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            // The header, parameters and buttons are each fetched by the new SMS_ID and merged
            // separately; an empty list skips that merge.
            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SMS_TEMPLATE WHERE SMS_ID = ?", new Object[]{newTemplateId}, SmsTemplate.class);
            if (!entities.isEmpty()) {
                EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entities);
            }
            entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SMS_TEMPLATE_PARAM WHERE SMS_ID=?", new Object[]{newTemplateId}, SmsTemplateParam.class);
            if (!entities.isEmpty()) {
                EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entities);
            }
            entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SMS_TEMPLATE_BUTTON WHERE SMS_ID = ?", new Object[]{newTemplateId}, SmsTemplateButton.class);
            if (!entities.isEmpty()) {
                EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entities);
            } 
            // show the newly copied template
            EnquiryViewBuilder.setSearchStyle(clientEnquiryView, 1);
            // The query has one criterion, smsId = newTemplateId, so the view is searched for the
            // copied template alone.
            HashSet<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem smsIdCriteriaItem = new CriteriaItem(PROPERTY_SMS_ID, String.class);
            smsIdCriteriaItem.setKeyWord("=");
            smsIdCriteriaItem.setValue(newTemplateId);
            criteriaItems.add(smsIdCriteriaItem);
            EnquiryViewBuilder.queryWithPreloaded(clientEnquiryView, criteriaItems);
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }     

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            BigDecimal recKey = (BigDecimal)PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            // Unlike the status actions, copy checks no statusFlg. Only a null or negative recKey
            // disables it, and any error while reading the bean returns false.
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }
            return true;
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }
    
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_COPY"));
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/bririren/epbresource/ui/resources/copy.png")));
    }
    
    private final static Log LOG = LogFactory.getLog(WabatemplateCopyAction.class);
    private final static String PROPERTY_REC_KEY = "recKey";
    private final static String PROPERTY_SMS_ID = "smsId";
    /**
     * Kept so that act can re-query the same view that was passed to the superclass.
     */
    private final View clientEnquiryView;
    private final ResourceBundle bundle = ResourceBundle.getBundle("wabatemplate", BundleControl.getAppBundleControl());
    
    public WabatemplateCopyAction(View clientEnquiryView, Block block) {
        super(clientEnquiryView, block);
        this.clientEnquiryView = clientEnquiryView;
        // postInit reads bundle, which is already initialized by the time the constructor body
        // runs.
        postInit();
    }
}
