package com.solrolin.app.sbookingn.ui;

import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Sbookingmas;
import com.bririren.pst.entity.Sbookmas;
import com.bririren.pst.entity.SbookmasCust;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;
import org.jdesktop.swingx.JXDatePicker;

public class SBOOKINGN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public JTextField amtQuotaTextField;
    public JCheckBox autoCheckBox;
    public GeneralLovButton bookIdLovButton;
    public JTextField bookIdTextField;
    public GeneralSystemConstantComboBox bookTypeComboBox;
    public GeneralLovButton custshopIdLovButton;
    public JTextField custshopIdTextField;
    public JXDatePicker cutoffDateDatePicker;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JXDatePicker endDateDatePicker;
    public JTextField nameTextField;
    public JTextField qtyQuotaTextField;
    public JTextArea remarkTextArea;
    public GeneralLovButton saletypeIdLovButton;
    public JTextField saletypeIdTextField;
    public JTable sbookinglineTable;
    public JXDatePicker startDateDatePicker;
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    private BindingGroup bindingGroup;

    /**
     * Looks up the name of stock attribute 3 and puts it into STKATTR3_NAME,
     * or an empty string when it cannot be found.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") instanceof String ? (String)columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String)columnToValueMapping.get("STKATTR3") : null;
            // No lookup is made unless both the attribute code and its id are non-empty Strings;
            // otherwise the name is set to "".
            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
            } else {
                Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ? ", Arrays.asList(new Object[]{stkattr3, stkattr3Id}));
                if (stkattr3Dtl != null) {
                    columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR3_NAME", "");
                }
            }

        } catch (Throwable th) {
            // Failures are logged and shown to the user instead of being thrown, so a failed
            // lookup leaves STKATTR3_NAME unset rather than stopping the caller.
            Logger.getLogger(SBOOKINGN.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    /**
     * Looks up the name of stock attribute 4 and puts it into STKATTR4_NAME,
     * or an empty string when it cannot be found.
     */
    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String)columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String)columnToValueMapping.get("STKATTR4") : null;
            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                columnToValueMapping.put("STKATTR4_NAME", "");
            } else {
                Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ", Arrays.asList(new Object[]{stkattr4, stkattr4Id}));
                if (stkattr4Dtl != null) {
                    columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR4_NAME", "");
                }
            }

        } catch (Throwable th) {
            Logger.getLogger(SBOOKINGN.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    /**
     * Looks up the name of stock attribute 5 and puts it into STKATTR5_NAME,
     * or an empty string when it cannot be found.
     */
    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String)columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String)columnToValueMapping.get("STKATTR5") : null;
            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)) {
                columnToValueMapping.put("STKATTR5_NAME", "");
            } else {
                Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ? ", Arrays.asList(new Object[]{stkattr5, stkattr5Id}));
                if (stkattr5Dtl != null) {
                    columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR5_NAME", "");
                }
            }

        } catch (Throwable th) {
            Logger.getLogger(SBOOKINGN.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    /**
     * Setup triggers.
     */
    private void setupTriggers() {
        try {
            EpbApplicationUtility.findBinding(bookTypeComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent evt) {
                    // Triggers are switched off so that the field updates made by
                    // doGetCustShopName do not fire these listeners again; they are switched back
                    // on at the end.
                    Map<Binding, List<UiTriggerBindingListener>> disabledListeners = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, bookTypeComboBox);
                    // toString() is called on the selected item, so an empty selection throws
                    // NullPointerException before this check; the check itself is never true for a
                    // normal String. When it returns, the triggers switched off above stay off.
                    if (bookTypeComboBox.getSelectedItem().toString() == null) {
                        return;
                    }
                    doGetCustShopName();
                    EpbApplicationUtility.turnOnUiTriggers(disabledListeners);
                }
            });
            EpbApplicationUtility.findBinding(custshopIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent evt) {
                    Map<Binding, List<UiTriggerBindingListener>> disabledListeners = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, custshopIdTextField);
                    if (bookTypeComboBox.getSelectedItem().toString() == null) {
                        return;
                    }
                    doGetCustShopName();
                    EpbApplicationUtility.turnOnUiTriggers(disabledListeners);
                }
            });
            EpbApplicationUtility.findBinding(bookIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent evt) {
                    Map<Binding, List<UiTriggerBindingListener>> disabledListeners = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, bookIdTextField);
                    if (bookIdTextField.getText() != null && !"".equals(bookIdTextField.getText())) {
                        // A book is found when its ORG_ID is blank, equals the home org, or is the
                        // master org of the home org. The book's sale type, dates and remark are
                        // then copied into the form.
                        Sbookmas sbookmas = (Sbookmas) EpbApplicationUtility.getSingleEntityBeanResult(Sbookmas.class, 
                                "SELECT * FROM SBOOKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND BOOK_ID = ?",
                                Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId(), bookIdTextField.getText()}));
                        if (sbookmas != null) {
                            saletypeIdTextField.setText(sbookmas.getSaletypeId());
                            startDateDatePicker.setDate(sbookmas.getStartDate());
                            endDateDatePicker.setDate(sbookmas.getEndDate());
                            cutoffDateDatePicker.setDate(sbookmas.getCutoffDate());
                            remarkTextArea.setText(sbookmas.getRemark());
                        }
                    }
                    // This runs even when the book id is empty, because for customer bookings the
                    // quotas depend on both the book id and the customer id.
                    doGetCustShopName();
                    EpbApplicationUtility.turnOnUiTriggers(disabledListeners);
                }
            });
            EpbTableModel epbTableModel = (EpbTableModel)sbookinglineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            dataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    // Totals are recalculated after every unit of work on the line model, so they
                    // stay in step with inserted, edited or removed lines.
                    calculateTotals();
                }
            });

        } catch (Throwable th) {
            Logger.getLogger(SBOOKINGN.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    /**
     * Setup listeners.
     */
    private void setupListeners() {
        try {
            TableCellRenderer defaultRenderer = sbookinglineTable.getDefaultRenderer(Object.class);
            // The existing default renderer is wrapped rather than replaced, so the custom
            // renderer can build on the standard look of each cell.
            CustomTableCellRenderer customTableCellRenderer = new CustomTableCellRenderer(defaultRenderer);
            sbookinglineTable.setDefaultRenderer(Object.class, customTableCellRenderer);
            sbookinglineTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                @Override
                public void valueChanged(ListSelectionEvent e) {
                    // Intermediate selection events during a drag are ignored, so details refresh
                    // once per final selection and only when auto refresh is ticked.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    if (autoCheckBox.isSelected()) {
                        refreshDetails();
                    }
                }
            });

        } catch (Throwable th) {
            Logger.getLogger(SBOOKINGN.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    /**
     * Details trigger to restore information of customName / PosName/StoreName according to bookType
     */
    private void doGetCustShopName() {
        try {
            // Book type "P" reads the id as a POS shop, "C" as a customer in the home org, and "T"
            // as a store; any other type, or an empty id, clears the name. Only for "C" are quotas
            // read from the book's customer record; "P" and "T" always reset both quotas to zero.
            if ("P".equals(bookTypeComboBox.getSelectedItem().toString()) && custshopIdTextField.getText()!= null && !"".equals(custshopIdTextField.getText())) {
                PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ? ", Arrays.asList(new Object[]{custshopIdTextField.getText()}));
                if (posShopMas == null) {
                    nameTextField.setText(null);
                } else {
                    nameTextField.setText(posShopMas.getShopName());
                }
                qtyQuotaTextField.setText(BigDecimal.ZERO.toString());
                amtQuotaTextField.setText(BigDecimal.ZERO.toString());
                
            } else if ("C".equals(bookTypeComboBox.getSelectedItem().toString())&&custshopIdTextField.getText() != null && !"".equals(custshopIdTextField.getText())) {
                Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{custshopIdTextField.getText(), applicationHomeVariable.getHomeOrgId()}));
                if (customer == null) {
                    nameTextField.setText(null);
                } else {
                    nameTextField.setText(customer.getName());
                }
                // With no book id, the customer branch leaves the quota fields as they are.
                if (bookIdTextField.getText() != null && !"".equals(bookIdTextField.getText())) {
                    SbookmasCust sbookmascust = (SbookmasCust) EpbApplicationUtility.getSingleEntityBeanResult(SbookmasCust.class, "SELECT * FROM SBOOKMAS_CUST WHERE CUST_ID = ? AND BOOK_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{custshopIdTextField.getText(), bookIdTextField.getText(), applicationHomeVariable.getHomeOrgId()}));
                    if (sbookmascust == null) {
                        qtyQuotaTextField.setText(BigDecimal.ZERO.toString());
                        amtQuotaTextField.setText(BigDecimal.ZERO.toString());
                    } else {
                        // A found record is assumed to carry non-null quotas; a null quota would
                        // throw and be reported through the catch block.
                        qtyQuotaTextField.setText(sbookmascust.getQtyQuota().toString());
                        amtQuotaTextField.setText(sbookmascust.getAmtQuota().toString());
                    }
                }
            } else if ("T".equals(bookTypeComboBox.getSelectedItem().toString()) && custshopIdTextField.getText()!= null && !"".equals(custshopIdTextField.getText())) {
                Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ?", Arrays.asList(new Object[]{custshopIdTextField.getText()}));
                if (storemas == null) {
                    nameTextField.setText(null);
                } else {
                    nameTextField.setText(storemas.getName());
                }
                qtyQuotaTextField.setText(BigDecimal.ZERO.toString());
                amtQuotaTextField.setText(BigDecimal.ZERO.toString());
            } else {
                nameTextField.setText(null);
            }
        } catch (Throwable th) {
            Logger.getLogger(SBOOKINGN.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
   

    /**
     * Retrieve a new entity instance which is ready to be inserted into database.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Sbookingmas sbookingmas = new Sbookingmas();
         sbookingmas.setOrgId(applicationHomeVariable.getHomeOrgId());
         sbookingmas.setLocId(applicationHomeVariable.getHomeLocId());
         sbookingmas.setStatusFlg(new Character('A'));
         sbookingmas.setUserId(applicationHomeVariable.getHomeUserId());
         sbookingmas.setDocDate(new Date(System.currentTimeMillis()));
         sbookingmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
         sbookingmas.setEmpId(applicationHomeVariable.getHomeEmpId());
         sbookingmas.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
         sbookingmas.setQtyQuota(BigDecimal.ZERO);
         sbookingmas.setAmtQuota(BigDecimal.ZERO);
         sbookingmas.setBookType(new Character('C'));
        return sbookingmas;
    }

    /**Setup input verifiers which turns a text-entering field into a lov-selecting field, stopping free text-entering.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(bookIdTextField, bookIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(custshopIdTextField, custshopIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(storeIdTextField, storeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(saletypeIdTextField, saletypeIdLovButton);
    }
    /**
     * Refreshes PLU_ID so that it matches the current STK_ID and STKATTR1..STKATTR5 values.
     * A PLU that already matches is kept; otherwise a PLU is looked up from the stock values,
     * and PLU_ID is cleared when there is no STK_ID.
     * @param columnToValueMapping    
     */
    private void bringUpPluId(Map<String, Object> columnToValueMapping) {
        try {
            // Missing values become "", so the equals calls below never see null; a value of a
            // non-String type would throw ClassCastException and end in the catch block.
            String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String)(columnToValueMapping.get("PLU_ID"));
            String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String)(columnToValueMapping.get("STK_ID"));
            String attr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String)(columnToValueMapping.get("STKATTR1"));
            String attr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String)(columnToValueMapping.get("STKATTR2"));
            String attr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String)(columnToValueMapping.get("STKATTR3"));
            String attr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String)(columnToValueMapping.get("STKATTR4"));
            String attr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String)(columnToValueMapping.get("STKATTR5"));
            if (pluId != null && !"".equals(pluId)) {
                String setFlg = "N";
                PluBean pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, setFlg);
                // A stored PLU is kept only if the lookup returns a bean whose STK_ID is empty and
                // equal to the row's STK_ID, and every STKATTR1..5 value matches, with a row value
                // of "*" compared as an empty string. Because STK_ID must be empty here, a row
                // with a non-empty STK_ID never keeps its PLU through this branch and always falls
                // through to the lookup by stock values.
                if (pluBean != null && (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) && stkId.equals(pluBean.getStkId()) && (attr1.equals("*") ? "" : attr1).equals(pluBean.getStkattr1())&& (attr2.equals("*") ? "" : attr2).equals(pluBean.getStkattr2())&& (attr3.equals("*") ? "" : attr3).equals(pluBean.getStkattr3())&& (attr4.equals("*") ? "" : attr4).equals(pluBean.getStkattr4())&& (attr5.equals("*") ? "" : attr5).equals(pluBean.getStkattr5())) {
                    // A null new PLU id counts as "unchanged", so PLU_ID is only overwritten when
                    // the bean supplies a different, non-null replacement.
                    if(!(pluBean.getNewPluId()==null?pluId:pluBean.getNewPluId()).equals(pluId)){
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId());
                    }
                    // Returning here skips the stock-based lookup below, so a matched PLU is never
                    // replaced by one derived from STK_ID.
                    return;
                }
            }
            if (stkId != null && !"".equals(stkId)) {
                // The current PLU id is passed along with the stock values, and only a non-empty
                // result that differs from it is written back, so an empty lookup result leaves
                // PLU_ID as it was.
                String newPluId = EpPluallutl.getPluId(applicationHomeVariable, stkId, attr1, attr2, attr3, attr4, attr5, pluId);
                //判断PLU_ID是否发生变动，如果变动了，把新的值写到map中去
                if(newPluId!= null && !newPluId.equals("")&& !newPluId.equals(pluId)){
                    columnToValueMapping.put("PLU_ID", newPluId); 
                }
            } else{
                // Without a stock id no PLU can be derived, so PLU_ID is cleared to null rather
                // than left pointing at an old item.
                columnToValueMapping.put("PLU_ID",null); 
            }
        } catch (Throwable th) {
            Logger.getLogger(SBOOKINGN.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

}
