/*
 * Lets a user change the payment method, name and payment reference of one selected POS payment
 * line while keeping prepaid-card balances in step with the change. update reads the selected
 * bean's properties, looks up the document's VIP id in POSMAS, and prefills EditView with the
 * current values. It stops if the dialog is cancelled, no method is chosen or nothing changed.
 * When the old or new method is a prepaid-card method (isPpPm) and the method or reference
 * differs, the old card is reversed and the new card is checked and charged through the web
 * service before the Pospay entity is pushed, and any failure after a card call runs undoPpAdjust.
 * On success the bean and the POSPAY row get the new values, and furtherCheckEnabled turns the
 * action off once the record's day-close flag is Y.
 */
package com.solrolin.app.posemp;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Pospay;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.persistence.Column;
import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The constructor runs postInit, which sets the action's label, icon and byPassRecordControl
 * before the action is used.
 */
public class EditAction extends SingleSelectUpdateAction {
    
    private static final Log LOG = LogFactory.getLog(EditAction.class);    
    /**
     * Bean property names read through PropertyUtils; each must match a readable property of the
     * selected bean, or the read in update throws and the edit is abandoned before the dialog
     * opens.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_PM_ID = "pmId";
    private static final String PROPERTY_NAME = "name";
    private static final String PROPERTY_PAY_CURR_ID = "payCurrId";
    private static final String PROPERTY_PAY_CURR_RATE = "payCurrRate";    
    private static final String PROPERTY_PAY_CURR_MONEY = "payCurrMoney";
    private static final String PROPERTY_PAY_MONEY = "payMoney";
    private static final String PROPERTY_PAY_RECEIVE = "payReceive";
    private static final String PROPERTY_PAY_CHANGE = "payChange";    
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_SHOP_ID = "shopId";
    private static final String PROPERTY_POS_NO = "posNo";    
    private static final String PROPERTY_LINE_NO = "lineNo";
    
    private static final String PROPERTY_PAY_REF = "payRef";
    private static final String PROPERTY_LASTUPDATE = "lastupdate";
    private static final String PROPERTY_LASTUPDATE_USER_ID = "lastupdateUserId";
    private static final String PROPERTY_VIP_ID = "vipId";
    
    
    
    /**
     * Message id the web service returns on success; any other id, or a null ReturnValueManager,
     * is treated as failure.
     */
    private static final String OK = "OK";
    /**
     * Null payment references are compared as this empty string, so a null reference and an empty
     * one count as the same value.
     */
    private static final String EMPTY = "";
    
    /**
     * Compared with daycloseFlg and ppcardFlg; because Character.equals is called on this
     * constant, a null flag never matches.
     */
    private static final Character YES = new Character('Y');
    
    private static final String PROPERTY_DAYCLOSE_FLG = "daycloseFlg";
    
    /**
     * Labels and messages come from the posemp bundle; a missing key makes getString throw
     * MissingResourceException.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("posemp",BundleControl.getAppBundleControl());
    
    @SuppressWarnings("unchecked")
    @Override
    public void update(Object beanCopyToUpdate) {
        
        try {
            // Without a selected bean there is nothing to edit, so the action silently does
            // nothing.
            if (beanCopyToUpdate == null) {
                return;
            } else {
            }
           
            //The ApplicationHome object can be retrieved
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            } else {
            }
            // vipId stays null unless the POSMAS lookup below finds a row for the document; it is
            // only passed on to the card web service calls.
            String vipId = null;
            BigDecimal recKey;
            String pmId;
            String name;
            BigDecimal payCurrMoney;
            BigDecimal payMoney;
            String payCurrId;
            BigDecimal payCurrRate;
            Date docDate;
            String docId;
            BigDecimal payReceive;
            BigDecimal payChange;
            String shopId;
            String posNo;
            BigDecimal lineNo;
            String payRef;
            
            try {
                // Each value is cast to the type the edit expects; a property of another type
                // throws ClassCastException, which the catch below logs before returning without
                // showing the dialog.
                recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
                pmId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PM_ID);
                name = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_NAME);
                payCurrMoney = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PAY_CURR_MONEY);
                payMoney = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PAY_MONEY);
                payCurrId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PAY_CURR_ID);
                payCurrRate = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PAY_CURR_RATE);
                docDate = (Date) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_DOC_DATE);
                docId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_DOC_ID);
                payReceive = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PAY_RECEIVE);
                payChange = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PAY_CHANGE);
                shopId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_SHOP_ID);
                posNo = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_POS_NO);
                lineNo = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_LINE_NO);
                payRef = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PAY_REF);
                // quotes in the document id are doubled so the literal cannot be broken out of
                String sql = "SELECT * FROM POSMAS WHERE DOC_ID = '" + (docId == null ? null : docId.replace("'", "''")) + "'";
                List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
                // The VIP id is read only when exactly one row set comes back and it has a first
                // row; otherwise vipId stays null and the edit continues.
                if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                    
                    // describe lists the bean's readable properties; only when the bean has a
                    // vipId property is the column whose name StyleConvertor derives from it read
                    // from the POSMAS row.
                    Map description = PropertyUtils.describe(beanCopyToUpdate);
                    for (Object key : description.keySet()) {
                        String fieldName = (String)key;
                        if (PROPERTY_VIP_ID.equals(fieldName)) {
                            String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                            vipId = rowSets.get(0).getString(columnName);
                        } else {
                        }                            
                    }
                    rowSets.clear();
                } else {
                }
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }
            
           // Column-style keys used to prefill the dialog; recKey and the VIP id are kept out of
           // the map, so the user never sees or edits them.
           Map<String, Object> parameterMap = new HashMap<String, Object>();
           parameterMap.put("PM_ID", pmId);
           parameterMap.put("NAME", name);     
           parameterMap.put("PAY_CURR_MONEY", payCurrMoney);         
           parameterMap.put("PAY_MONEY", payMoney);
           parameterMap.put("PAY_RECEIVE", payReceive);
           parameterMap.put("PAY_CHANGE", payChange);
           parameterMap.put("PAY_CURR_ID", payCurrId);
           parameterMap.put("PAY_CURR_RATE", payCurrRate);
           parameterMap.put("DOC_DATE", docDate);
           parameterMap.put("DOC_ID", docId);
           parameterMap.put("SHOP_ID", shopId);
           parameterMap.put("POS_NO", posNo);
           parameterMap.put("LINE_NO", lineNo);
           parameterMap.put("PAY_REF", payRef);
                       
            EditView view = new EditView(applicationHome, parameterMap);
            // The view's cancelled flag and chosen values are read right after this call.
            View.showDialog(view, (String) getValue(Action.NAME));
            if (view.isCancelled()) {
                return;
            } else if (view.getPmId() == null || view.getPmId().length() == 0) {
                return;
            } else {
                //The user has selected a payment method
            }

            //To push entity back to server
            Set<String> skippingFieldNames = getSkippingFieldNames();

            skippingFieldNames.remove("REC_KEY");
            skippingFieldNames.remove("PM_ID");
            skippingFieldNames.remove("NAME");
            skippingFieldNames.remove("PAY_REF");
            skippingFieldNames.remove("LASTUPDATE");
            skippingFieldNames.remove("LASTUPDATE_USER_ID");
            
            // Each remaining column becomes a table-qualified name such as POSPAY.SHOP_ID; the
            // array grows by one per name, so 20 skipped columns give 20 entries.
            String[] skippingArrays = new String[0];
            
            int i = 0;
            for (String fieldName : skippingFieldNames) {
                
                skippingArrays = Arrays.copyOf(skippingArrays, skippingArrays.length + 1);
                skippingArrays[skippingArrays.length - 1] = "POSPAY" + "." + fieldName;                
                i++;
            }
           //The Pospay entity with the new values is pushed to the server            
            Pospay pospay = new Pospay();
            String orgId = applicationHome.getOrgId();
            String newPmId = view.getPmId();
            String newPayRef = view.getPayRef();
            // Both methods are looked up before the no-change test; a method id with no
            // POS_PAY_METHOD row counts as not a prepaid-card method.
            boolean isPpOriPm = isPpPm(orgId,pmId);
            boolean isPpNewPm = isPpPm(orgId,newPmId);
            
            //edit no changes
            if (newPmId.equals(pmId) && view.getName() != null && view.getName().equals(name) && ((newPayRef == null ? EMPTY : newPayRef).equals(payRef == null ? EMPTY : payRef))) {
                return;
            } else {
                
            }

            
            pospay.setRecKey(recKey);
            pospay.setPmId(newPmId);
            pospay.setName(view.getName());
            
            pospay.setPayRef(newPayRef);
            
            // One timestamp is shared by the pushed entity and the bean, so both carry the same
            // lastupdate.
            final Date lastupdate = new Date();
            pospay.setLastupdate(lastupdate);
            pospay.setLastupdateUserId(applicationHome.getUserId());
            // These flags record which card adjustments have already succeeded, so undoPpAdjust
            // reverses exactly those and nothing else.
            boolean oldPpReversed = false;
            boolean newPpAdjusted = false;
            //pp card
            if (((isPpNewPm && newPayRef != null && !EMPTY.equals(newPayRef)) || (isPpOriPm && payRef != null && !EMPTY.equals(payRef)))
                    && (!pmId.equals(newPmId) || !(payRef == null ? EMPTY : payRef).equals(newPayRef))) {
                // Original pm-pp , pm changes to non-pp or ref changes 
                if (isPpOriPm && payCurrMoney != null  && payRef != null && !EMPTY.equals(payRef)) {
                    // The original card is reversed by an Adjust of the negated amount, built by
                    // prefixing a minus sign, so a payment of 50.00 is sent as "-50.00".
                    ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeePpAction(applicationHome.getCharset(), EpbSharedObjects.getSiteNum()
                                , applicationHome.getUserId(), applicationHome.getOrgId(), payRef, "Adjust", applicationHome.getLocId(), shopId, null, docId, vipId, null, "-" +payCurrMoney +"");
                    // No card has been changed yet when this call fails, so the edit returns
                    // without an undo.
                    if (returnValueManager == null) {
                        EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                        return;
                    } else {
                        if (!OK.equals(returnValueManager.getMsgID())) {
                            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                            return;
                        }
                    }
                    oldPpReversed = true;
                } else {
                }
                
                // The new card is checked before it is charged; its balance comes back in the
                // response's recKey field.
                if (isPpNewPm && payCurrMoney != null && newPayRef != null && !EMPTY.equals(newPayRef)) {     
                    //get pp bal
                    ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeePpAction(applicationHome.getCharset(), EpbSharedObjects.getSiteNum()
                                , applicationHome.getUserId(), applicationHome.getOrgId(), newPayRef, "Check", docId, shopId, null, null, vipId, null, null);
                    if (returnValueManager == null) {
                        EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                        undoPpAdjust(applicationHome, oldPpReversed, payRef, newPpAdjusted, newPayRef, payCurrMoney, shopId, docId, vipId);
                        return;
                    } else {
                        if (!OK.equals(returnValueManager.getMsgID())) {
                            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                            undoPpAdjust(applicationHome, oldPpReversed, payRef, newPpAdjusted, newPayRef, payCurrMoney, shopId, docId, vipId);
                            return;
                        } else {
                        }
                    }
                    // The balance string is parsed as a BigDecimal; with a balance of 30.00 and a
                    // payment of 50.00 compareTo gives -1, so the edit stops and the old card's
                    // reversal is undone.
                    BigDecimal balAmt = new BigDecimal(returnValueManager.getRecKey());
                    if (balAmt.compareTo(payCurrMoney) < 0) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_PAY_GREATER_CARDBAL"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                        undoPpAdjust(applicationHome, oldPpReversed, payRef, newPpAdjusted, newPayRef, payCurrMoney, shopId, docId, vipId);
                        return;
                    } else {
                    }                    
                    //adjust the new pp card by the pay amount
                    returnValueManager = new EpbWebServiceConsumer().consumeePpAction(applicationHome.getCharset(), EpbSharedObjects.getSiteNum()
                                , applicationHome.getUserId(), applicationHome.getOrgId(), newPayRef, "Adjust", applicationHome.getLocId(), shopId, null, docId, vipId, null,payCurrMoney + "");
                    if (returnValueManager == null) {
                        EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                        undoPpAdjust(applicationHome, oldPpReversed, payRef, newPpAdjusted, newPayRef, payCurrMoney, shopId, docId, vipId);
                        return;
                    } else {
                        if (!OK.equals(returnValueManager.getMsgID())) {
                            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                            undoPpAdjust(applicationHome, oldPpReversed, payRef, newPpAdjusted, newPayRef, payCurrMoney, shopId, docId, vipId);
                            return;
                        } else {
                        }
                    }
                    // Set only after the charge succeeds, so a later push failure knows to reverse
                    // it.
                    newPpAdjusted = true;
            } else {}
            } else {
                
            }
            
            List<Object> pospays = new ArrayList<Object>();
            pospays.add(pospay);

            // Pushes the single entity while skipping every qualified column name in
            // skippingArrays; success needs both a response and a positive one.
            Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), 
                applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), pospays, skippingArrays);

            boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties) &&
                EPBRemoteFunctionCall.isPositiveResponse(properties);

            // A failed push reverses any card adjustments already made, returning the cards to
            // their state before the edit, and leaves the bean unchanged.
            if (!isPushSuccess) {
                undoPpAdjust(applicationHome, oldPpReversed, payRef, newPpAdjusted, newPayRef, payCurrMoney, shopId, docId, vipId);
                return;
            } else {
            }         
            //DB is updated with the new values
            PropertyUtils.setProperty(beanCopyToUpdate, "pmId", view.getPmId());
            PropertyUtils.setProperty(beanCopyToUpdate, "name", view.getName());
            PropertyUtils.setProperty(beanCopyToUpdate, "lastupdate", lastupdate);
            PropertyUtils.setProperty(beanCopyToUpdate, "lastupdateUserId", applicationHome.getUserId());    
            PropertyUtils.setProperty(beanCopyToUpdate, "payRef", newPayRef);
            EpbApplicationUtility.execute("UPDATE POSPAY SET PM_ID = ?, NAME = ?, PAY_REF = ? WHERE REC_KEY = ?", Arrays.asList(new Object[]{newPmId, view.getName(), newPayRef,recKey}));
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDIT_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);      
        } catch (Exception ex) {
            LOG.error("error updating", ex);
        }
    }
    
    /**
     * Enables the action only while daycloseFlg is not Y; a null flag enables it, and a missing
     * property or a value that is not a Character is logged and disables it.
     */
    public boolean furtherCheckEnabled(Object bean) {
        
        try {
            Character daycloseFlg = (Character) PropertyUtils.getProperty(bean, PROPERTY_DAYCLOSE_FLG);
            return !YES.equals(daycloseFlg);
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    

    private Set<String> getSkippingFieldNames() {
        Set<String> skippingFieldNames = new HashSet<String>();
        Field[] entityClassFields;
        try {
            entityClassFields = Pospay.class.getDeclaredFields();
        } catch (SecurityException ex) {
            return skippingFieldNames;
        }


        for (Field field : entityClassFields) {
            Annotation fieldAnnotation = field.getAnnotation(Column.class);

            if (fieldAnnotation != null) {
                String columnName = ((Column) fieldAnnotation).name();

                skippingFieldNames.add(columnName.toUpperCase());
            } else {
            }
        }
        return skippingFieldNames;
    }

    /**
     * Looks up the method's row for the organisation; true only when a row exists and its
     * ppcardFlg is Y, so an unknown method id gives false.
     */
    private boolean isPpPm(String orgId, String pmId) {
        PosPayMethod pospaymetod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ", Arrays.asList(new Object[]{orgId, pmId}));
        if (pospaymetod != null && YES.equals(pospaymetod.getPpcardFlg())) {
            return true;
        } else {
        }
        return false;
    }

    /**
     * Reverses, newest first, the adjustments the flags mark as done: the new card gets the
     * negated amount, the old card gets back the positive amount taken from it. Failures are only
     * logged, so a card whose undo fails keeps its adjustment.
     */
    private void undoPpAdjust(ApplicationHome applicationHome, boolean oldPpReversed, String payRef, boolean newPpAdjusted, String newPayRef,
            BigDecimal payCurrMoney, String shopId, String docId, String vipId) {
        if (newPpAdjusted) {
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeePpAction(applicationHome.getCharset(), EpbSharedObjects.getSiteNum()
                        , applicationHome.getUserId(), applicationHome.getOrgId(), newPayRef, "Adjust", applicationHome.getLocId(), shopId, null, docId, vipId, null, "-" + payCurrMoney + "");
            if (returnValueManager == null || !OK.equals(returnValueManager.getMsgID())) {
                LOG.error("error restoring pp card " + newPayRef);
            }
        }
        if (oldPpReversed) {
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeePpAction(applicationHome.getCharset(), EpbSharedObjects.getSiteNum()
                        , applicationHome.getUserId(), applicationHome.getOrgId(), payRef, "Adjust", applicationHome.getLocId(), shopId, null, docId, vipId, null, payCurrMoney + "");
            if (returnValueManager == null || !OK.equals(returnValueManager.getMsgID())) {
                LOG.error("error restoring pp card " + payRef);
            }
        }
    }

    /**
     * byPassRecordControl is set on the superclass; if the icon resource is missing, getResource
     * returns null and building the ImageIcon fails.
     */
    private void postInit() {
        super.byPassRecordControl = true;
        putValue(NAME, bundle.getString("ACTION_EDIT"));
        putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/app/posemp/resources/edit16_2.png")));
    }

    /**
     * postInit runs after the superclass constructor, so the label, icon and record-control bypass
     * are applied to the fully constructed action.
     */
    public EditAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
