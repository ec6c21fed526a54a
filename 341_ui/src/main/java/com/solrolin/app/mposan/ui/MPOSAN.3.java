package com.solrolin.app.mposan.ui;

import com.bririren.pst.entity.Mposmas;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Vipcard;
import com.solrolin.app.mposan.internal.MposlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.OutputTaxComboBox;
import com.solrolin.epbsct.ui.FlagSystemConstantComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;
import org.jdesktop.swingx.JXDatePicker;

public class MPOSAN extends JInternalFrame implements EpbApplication {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final MposlineRenderingConvertor mposlineRenderingConvertor = new MposlineRenderingConvertor();
    private String hpcontSetting = "N";
    private int hpchklength = 0;
    public GeneralLovButton cardNoLovButton;
    public JTextField cardNoTextField;
    public JTextField classIdTextField;
    private Mposmas componentBindingSource;
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public JXDatePicker docDateDatePicker;
    public JXDatePicker expireDateDatePicker;
    public JTable mposlineTable;
    public JTable mpospayTable;
    public JTextField nameTextField;
    public GeneralLovButton posvipnameLovButton;
    public GeneralLovButton shopIdLovButton;
    public JTextField shopIdTextField;
    public OutputTaxComboBox taxIdComboBox;
    public JTextField taxRateTextField;
    public JXDatePicker validDateDatePicker;
    public JTextField vipIdTextField;
    public JTextField vipPhone1TextField;
    public JTextField vipPhone2TextField;
    private BindingGroup bindingGroup;
    
    private void setupEditors() {
        try {
            EpbTableModel lineEpbTableModel = (EpbTableModel) mposlineTable.getModel();
            lineEpbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("KITITEM", "LINE_TYPE", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASALL", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMAS", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));
            lineEpbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));

            
            EpbTableModel mpospayEpbTableModel = (EpbTableModel) mpospayTable.getModel();
            mpospayEpbTableModel.registerEditorComponent("PM_ID", new GeneralLovTextField("POSPM", applicationHomeVariable));
            mpospayEpbTableModel.registerEditorComponent("PAY_CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));
            mpospayEpbTableModel.registerEditorComponent("PTS_FLG", new FlagSystemConstantComboBox(applicationHomeVariable));
            mpospayEpbTableModel.registerEditorComponent("REF_FLG", new FlagSystemConstantComboBox(applicationHomeVariable));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void cleanUp() {
        try {
            mposlineRenderingConvertor.close();
            
            ((EpbTableModel)mposlineTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
   
    private void setupListeners() {
        try {
            DataModelListener mpospayDataModelListener = new DataModelAdapter() {
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {                   
                    calculateTotalsForMpospay();
                }            
            };
            
            ((EpbTableModel) mpospayTable.getModel()).getDataModel().addDataModelListener(mpospayDataModelListener);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupTriggers() {
        try {
            EpbApplicationUtility.findBinding(validDateDatePicker, bindingGroup).addBindingListener(
                new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, validDateDatePicker);
                    
                    Date validDate = validDateDatePicker.getDate();
                    Date expireDate;
                    if (validDate == null) {
                        expireDate = null;
                    } else {
                        expireDate = getExpireDate(validDateDatePicker.getDate(), classIdTextField.getText());
                    }
                    expireDateDatePicker.setDate(expireDate);
                    checkValidDate();
                    
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            
            EpbApplicationUtility.findBinding(docDateDatePicker, bindingGroup).addBindingListener(
                new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, docDateDatePicker);
                    
                    checkDocDate();
                    
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
          
            EpbApplicationUtility.findBinding(cardNoTextField, bindingGroup).addBindingListener(
                new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    if (cardNoLovButton.getLov().validateFromResultList(cardNoTextField.getText())) {
                        getVipcard(cardNoTextField.getText());
                    }
                }
            });
           
            EpbApplicationUtility.findBinding(classIdTextField, bindingGroup).addBindingListener(
                new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, classIdTextField);
                    
                    Date validDate = validDateDatePicker.getDate();
                    Date expireDate;
                    if (validDate == null) {
                        expireDate = null;
                    } else {
                        expireDate = getExpireDate(validDateDatePicker.getDate(), classIdTextField.getText());
                    }
                    expireDateDatePicker.setDate(expireDate);
                    
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            
            EpbApplicationUtility.findBinding(shopIdTextField, bindingGroup).addBindingListener(
                new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    if (shopIdLovButton.getLov().validateFromResultList(shopIdTextField.getText())) {
                        bringUpShopInformation();
                    }
                }
            });
            
            EpbApplicationUtility.findBinding(nameTextField, bindingGroup).addBindingListener(
                new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    if (posvipnameLovButton.getLov().validateFromResultList(nameTextField.getText())){}
                }
            });
            
            EpbApplicationUtility.findBinding(vipIdTextField, bindingGroup).addBindingListener(
                new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {                    
                    bringUpVipIdInformation();                    
                }               
            });
            
            EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);
                    
                    currRateTextField.setText(getCurrencyRate().toString());
                    
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }                
            });
            
            EpbApplicationUtility.findBinding(taxIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, taxIdComboBox);
                    
                    taxRateTextField.setText(getTaxRate().toString());
                    
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
                
            });
            
            EpbApplicationUtility.findBinding(vipPhone1TextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                }
                
            });
            
            EpbApplicationUtility.findBinding(vipPhone2TextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                }
                
            });
            
            EpbTableModel sinvotherEpbTableModel = (EpbTableModel) mposlineTable.getModel();
            DataModel otherDataModel = sinvotherEpbTableModel.getDataModel();
            otherDataModel.addDataModelListener(new DataModelAdapter() {
                
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateAmtTotals();
                    
                }
            });
           
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    
    private BigDecimal getCurrencyRate() {
        String orgId = applicationHomeVariable.getHomeOrgId();
        String currId = (String) currIdComboBox.getSelectedItem();
        Date date = componentBindingSource.getDocDate();
        
        return EpbCommonQueryUtility.getPurchaseCurrRate(orgId, currId, date);
    }
    
    private BigDecimal getTaxRate() {
        String orgId = applicationHomeVariable.getHomeOrgId();
        String taxId = (String) taxIdComboBox.getSelectedItem();
        Date date = componentBindingSource.getDocDate();
        
        return EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
    }
    
    // Returns false and shows a message when another VIP already uses the phone number
    private boolean checkVipPhone(String vipPhone) {
            try {
                String vipId = vipIdTextField.getText();
                if (vipPhone == null || vipPhone.equals("")) {
                    return true;
                }
                PosVipMas posVipMas = (vipId != null && !"".equals(vipId))
                                      ? (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) " + ((vipId != null && !"".equals(vipId))
                                                                                                                                                                                                                                                                        ? "AND VIP_ID = ?"
                                                                                                                                                                                                                                                                        : ""),
                                                                                                                                                                      Arrays.asList(new Object[] { applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId(), vipId }))
                                      : null;
                
                if (posVipMas!= null) {
                    return true;
                }
                
                List<PosVipMas> posVipMases = EpbApplicationUtility.getEntityBeanResultList(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND (VIP_PHONE1 = ? OR VIP_PHONE2 = ?)", Arrays.asList(new Object[] { applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId(), vipPhone, vipPhone }));
                if (posVipMases == null || posVipMases.isEmpty()) {
                    return true;
                }
                
                String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_" + 7, "Already exists vip_phone:");
                EpbSimpleMessenger.showSimpleMessage(epMsg + vipPhone);
                
                return false;
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return false;
            }
    }
    
    // Reads the phone length check settings of the POSVIP application
    private void setHpCheckSetting() {
            try {
                ApplicationHomeVariable modifiedapplicationHomeVariable = new ApplicationHomeVariable();
                EpbBeansUtility.copyContent(applicationHomeVariable, modifiedapplicationHomeVariable);
                modifiedapplicationHomeVariable.setHomeAppCode("POSVIP");
                hpcontSetting = EpbCommonQueryUtility.getAppSetting(modifiedapplicationHomeVariable, "HPCHECKCONT");
                hpcontSetting = (hpcontSetting == null) ? "N" : hpcontSetting;
                if (hpcontSetting != null && "Y".equals(hpcontSetting)) {
                    String hpCheckLthSetting =  EpbCommonQueryUtility.getAppSetting(modifiedapplicationHomeVariable, "HPCHECKLTH");
                    if (hpCheckLthSetting != null && !"".equals(hpCheckLthSetting)) {
                        hpchklength = (new BigDecimal(hpCheckLthSetting)).intValue();                      
                    } else {
                        hpchklength = 0;
                    }
                } else {
                    hpchklength = 0;
                }
            } catch (Throwable throwable) {
            }
    }
    
    private boolean checkVipPhoneNumberLth(String vipPhone) {
            try {
               
                if (vipPhone == null || vipPhone.equals("") || hpchklength <= 0 || "N".equals(hpcontSetting)) {
                    return true;
                }
                if (vipPhone.length()== hpchklength) {
                    return true;
                } 
                System.out.println(" hpchklenth is = "+hpchklength);
                String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_" + 8, "Number of Phone must be:");
                EpbSimpleMessenger.showSimpleMessage(epMsg + hpchklength);
                
                return false;
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return false;
            }
    }

    private void getVipcard(String cardNo) {
            try {
                if (cardNo != null && !"".equals(cardNo)) {
                    List<Vipcard> vipcards = EpbApplicationUtility.getOnlineEnquiryResultList("SELECT * FROM VIPCARD WHERE CARD_NO = '" + cardNo.replace("'", "''") + "'", Vipcard.class);
                    if (vipcards != null && !vipcards.isEmpty()) {
                        Vipcard vipcard = vipcards.get(0);
                        if (vipcard != null && vipcard.getClassId() != null && !"".equals(vipcard.getClassId())) {
                            Date validDate = validDateDatePicker.getDate();
                            Date expireDate;
                            if (validDate == null) {
                                expireDate = null;
                            } else {
                                expireDate = getExpireDate(validDateDatePicker.getDate(), classIdTextField.getText());
                            }
                            expireDateDatePicker.setDate(expireDate);
                            
                        }
                    }                    
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
    }
}
