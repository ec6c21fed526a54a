package com.solrolin.app.matirbn.ui;
import com.bririren.pst.entity.Matirbline;
import com.bririren.pst.entity.Matirbmas;
import com.bririren.pst.entity.SupplierAddr;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;

public class MATIRBN extends JInternalFrame implements EpbApplication {

    /**
     * Home variable of this appId
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    private final GeneralLovTextField stkattr1GeneralLovTextField = new GeneralLovTextField("STKMASATTR1",
            this.applicationHomeVariable);
    private final GeneralLovTextField stkattr2GeneralLovTextField = new GeneralLovTextField("STKMASATTR2",
            this.applicationHomeVariable);
    private final GeneralLovTextField stkattr3GeneralLovTextField = new GeneralLovTextField("STKATTRDTL3",
            this.applicationHomeVariable);
    private final GeneralLovTextField stkattr4GeneralLovTextField = new GeneralLovTextField("STKATTRDTL4",
            this.applicationHomeVariable);
    private final GeneralLovTextField stkattr5GeneralLovTextField = new GeneralLovTextField("STKATTRDTL5",
            this.applicationHomeVariable);
    private final GeneralLovTextField optGeneralLovTextField = new GeneralLovTextField("WOOPT2",
            this.applicationHomeVariable);
    private String lineStkId = "";
    /**
     * document header entity binding source
     */
    private Matirbmas componentBindingSource;

    public JTextField daddrNameTextField;

    public JTextField daddress1TextField;

    public JTextField daddress2TextField;

    public JTextField daddress3TextField;

    public JTextField daddress4TextField;

    public GeneralLovButton dcityIdLovButton;

    public JTextField dcityIdTextField;

    public GeneralLovButton dcountryIdLovButton;

    public JTextField dcountryIdTextField;

    public GeneralLovButton deptIdLovButton;

    public JTextField deptIdTextField;

    public JTextField dfaxTextField;

    public JTextField dphoneTextField;

    public JTextField dpostalcodeTextField;

    public GeneralLovButton dstateIdLovButton;

    public JTextField dstateIdTextField;

    public GeneralLovButton dzoneIdLovButton;

    public JTextField dzoneIdTextField;

    public GeneralLovButton empIdLovButton;

    public JTextField empIdTextField;

    public JTable matirblineTable;

    public JTable matirbrefTable;

    public GeneralLovButton matouttypeIdLovButton;

    public JTextField matouttypeIdTextField;

    public GeneralLovButton optIdLovButton;

    public JTextField optIdTextField;

    public GeneralLovButton projIdLovButton;

    public JTextField projIdTextField;

    public GeneralLovButton storeIdLovButton;

    public JTextField storeIdTextField;

    public GeneralLovButton suppIdLovButton;

    public JTextField suppIdTextField;

    public GeneralLovButton supplierAddrLovButton;

    public GeneralLovButton wotypeIdLovButton;

    public JTextField wotypeIdTextField;

    private BindingGroup bindingGroup;

    /**
     * default column values for a new row of the matirbline data block
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForMatirbline(final Map<String, Object> referenceColumnToValueMapping) {
        try {
            final Map<String, Object> columnToValueMap = new HashMap<String, Object>();

            // MAIN_REC_KEY and MAS_REC_KEY both take the header REC_KEY, so a line points to its
            // header twice. A missing header key leaves both null.
            BigDecimal mainRecKey = (BigDecimal) (referenceColumnToValueMapping.get("REC_KEY"));
            BigDecimal masRecKey = (BigDecimal) (referenceColumnToValueMapping.get("REC_KEY"));
            // A new line gets a negative key from the current time, e.g. 1700000000000 ms gives
            // -1700000000000, so it cannot clash with positive keys. Two rows made in the same
            // millisecond would get the same key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            String lineType = "S";
            // The line number comes from the LINE_NO values already in the line table, unlike the
            // matirbref block, which only counts rows.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(matirblineTable, "LINE_NO");
            BigDecimal uomQty = new BigDecimal("1");
            BigDecimal uomRatio = new BigDecimal("1");
            BigDecimal stkQty = new BigDecimal("1");
            BigDecimal costPrice = new BigDecimal("0");
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());

            columnToValueMap.put(
                    "MAIN_REC_KEY", mainRecKey);
            columnToValueMap.put(
                    "MAS_REC_KEY", masRecKey);
            columnToValueMap.put(
                    "REC_KEY", recKey);
            columnToValueMap.put(
                    "LINE_TYPE", lineType);
            columnToValueMap.put(
                    "LINE_NO", lineNo);
            columnToValueMap.put(
                    "UOM_QTY", uomQty);
            columnToValueMap.put(
                    "UOM_RATIO", uomRatio);
            columnToValueMap.put(
                    "STK_QTY", stkQty);
            columnToValueMap.put(
                    "STORE_ID", storeId);
            // The store name is looked up from the same default store id, so STORE_ID and
            // STORE_NAME start out matching.
            columnToValueMap.put(
                    "STORE_NAME", getStoreName(storeId));
            columnToValueMap.put(
                    "COST_PRICE", costPrice);

            columnToValueMap.put(
                    "TRN_COST_PRICE", BigDecimal.ZERO);
            columnToValueMap.put(
                    "INIT_QTY", BigDecimal.ZERO);

            return columnToValueMap;

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return new HashMap();
    }

    /**
     * default column values for a new row of the matirbref data block
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForMatirbref(final Map<String, Object> referenceColumnToValueMapping) {
        try {
            final Map<String, Object> columnToValueMap = new HashMap<String, Object>();

            BigDecimal mainRecKey = (BigDecimal) (referenceColumnToValueMapping.get("REC_KEY"));
            BigDecimal masRecKey = (BigDecimal) (referenceColumnToValueMapping.get("REC_KEY"));
            // This uses the same negative time-based key as the line block, so a line and a ref
            // row made in the same millisecond share a REC_KEY value.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // LINE_NO is the row count plus one, e.g. 3 rows give 4. After a row is deleted this
            // can repeat a number already in use.
            BigDecimal lineNo = new BigDecimal(matirbrefTable.getRowCount() + 1);

            columnToValueMap.put(
                    "MAIN_REC_KEY", mainRecKey);
            columnToValueMap.put(
                    "MAS_REC_KEY", masRecKey);
            columnToValueMap.put(
                    "REC_KEY", recKey);
            columnToValueMap.put(
                    "LINE_NO", lineNo);

            return columnToValueMap;

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

        return new HashMap();
    }

    /**
     * new document header entity with default values
     */
    @SuppressWarnings("UseOfObsoleteCollectionType")
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        // Status starts at 'A' and WO type at 'M'. Org, location, user, employee and department
        // come from the home variables, and the store is the location's default store.
        Matirbmas matirbmas = new Matirbmas();
        matirbmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        matirbmas.setLocId(applicationHomeVariable.getHomeLocId());
        matirbmas.setStatusFlg(new Character('A'));
        matirbmas.setWoType(new Character('M')); //Default 'M'
        matirbmas.setUserId(applicationHomeVariable.getHomeUserId());
        matirbmas.setDocDate(new Date(System.currentTimeMillis()));

        matirbmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        matirbmas.setDeptId(applicationHomeVariable.getHomeDeptId());

        matirbmas.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));

        //return an entity bean with default value
        return matirbmas;
    }

    /**
     * Each attribute LOV is filtered by the matching value of the current line. A null row or an
     * empty value clears the filter with a null para id, so the LOV is not limited by a stale id.
     */
    private void setPara(Map<String, Object> refDataRow) {
        try {
            if (refDataRow == null) {
                stkattr1GeneralLovTextField.setParaId(null);
                stkattr2GeneralLovTextField.setParaId(null);
                stkattr3GeneralLovTextField.setParaId(null);
                stkattr4GeneralLovTextField.setParaId(null);
                stkattr5GeneralLovTextField.setParaId(null);
                optGeneralLovTextField.setParaId(null);

            } else {
                //SET PARA FOR STKATTR1 AND STKATTR2
                String stkId_ = refDataRow.get("STK_ID") == null ? "" : (String) refDataRow.get("STK_ID");
                // The stock id of the selected line is kept even when it is empty, so lineStkId
                // always follows the last row passed in.
                this.lineStkId = stkId_;
                if ("".equals(stkId_)) {
                    stkattr1GeneralLovTextField.setParaId(null);
                    stkattr2GeneralLovTextField.setParaId(null);
                } else {
                    stkattr1GeneralLovTextField.setParaId(stkId_);
                    stkattr2GeneralLovTextField.setParaId(stkId_);
                }

                //SET PARA FOR STKATTR3
                String stkattr3Id_ = refDataRow.get("STKATTR3_ID") == null ? "" : (String) refDataRow.get("STKATTR3_ID");
                if ("".equals(stkattr3Id_)) {
                    stkattr3GeneralLovTextField.setParaId(null);
                } else {
                    stkattr3GeneralLovTextField.setParaId(stkattr3Id_);
                }
                //SET PARA FOR STKATTR4 AND STKATTR5
                String attr1_ = refDataRow.get("STKATTR4_ID") == null ? "" : (String) refDataRow.get("STKATTR4_ID");
                String attr2_ = refDataRow.get("STKATTR5_ID") == null ? "" : (String) refDataRow.get("STKATTR5_ID");

                if ("".equals(attr1_)) {
                    stkattr4GeneralLovTextField.setParaId(null);
                } //end if
                else {
                    stkattr4GeneralLovTextField.setParaId(attr1_);
                }//end else
                if ("".equals(attr2_)) {
                    stkattr5GeneralLovTextField.setParaId(null);
                } //end if
                else {
                    stkattr5GeneralLovTextField.setParaId(attr2_);
                }//end else

                //SET PARA FOR OPT_ID
                BigInteger woRecKey = refDataRow.get("WO_REC_KEY") == null ? null : (BigInteger) refDataRow.get("WO_REC_KEY");

                if (woRecKey == null) {
                    optGeneralLovTextField.setParaId(null);
                } else {
                    optGeneralLovTextField.setParaId(woRecKey.toString());
                }
            }//end else
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }//end catch
    }//end of SetPara

    /**
     * bring up the attributes which will be determined by PLU
     */
    private void bringUpRelatedInformationForDocumentLine(final Map<String, Object> columnToValueMapping, final EpbTableModel epbTableModel) {
        // Back-end mode skips the lookup, so lines filled by code are not overwritten from PLU
        // data.
        if (epbTableModel.isBackEndMode()) {
            return;
        }
        // Missing keys become -1 so that toBigInteger below has a value to work with. The -1 is
        // only a placeholder and is never looked up.
        BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("REC_KEY");
        BigDecimal masRecKey = columnToValueMapping.get("MAS_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAS_REC_KEY");
        BigDecimal mainRecKey = columnToValueMapping.get("MAIN_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAIN_REC_KEY");
        String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
        String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
        String name = columnToValueMapping.get("NAME") == null ? "" : (String) columnToValueMapping.get("NAME");
        // LINE_TYPE defaults to "", and charAt(0) further down would then throw. That point is
        // only reached when PLU_ID and STORE_ID are both set.
        String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "" : (String) columnToValueMapping.get("LINE_TYPE");
        String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
        String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
        String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
        String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
        String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");
        String storeId = columnToValueMapping.get("STORE_ID") == null ? "" : (String) columnToValueMapping.get("STORE_ID");
        String uomId = columnToValueMapping.get("UOM_ID") == null ? "" : (String) columnToValueMapping.get("UOM_ID");
        String uom = columnToValueMapping.get("UOM") == null ? "" : (String) columnToValueMapping.get("UOM");
        // UOM_RATIO defaults to 1 when absent, meaning one unit of UOM equals one stock unit.
        BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_RATIO");

        // Without a PLU or a store nothing can be resolved, so the line is left as it is.
        if (pluId.equals("") || storeId.equals("")) {
            return;
        }

        Matirbline matirbline = new Matirbline();
        matirbline.setRecKey(recKey);
        matirbline.setMasRecKey(masRecKey.toBigInteger());
        matirbline.setMainRecKey(mainRecKey.toBigInteger());
        matirbline.setStkId(stkId);
        matirbline.setName(name);
        matirbline.setLineType(lineType.charAt(0));
        matirbline.setStkattr1(stkattr1);
        matirbline.setStkattr2(stkattr2);
        matirbline.setStkattr3(stkattr3);
        matirbline.setStkattr4(stkattr4);
        matirbline.setStkattr5(stkattr5);
        matirbline.setStoreId(storeId);
        matirbline.setUomId(uomId);
        matirbline.setUom(uom);
        matirbline.setUomRatio(uomRatio);

        // The shared utility fills the related fields using the header entity and this frame. It
        // receives a fresh line object rather than the table row.
        EpbApplicationUtility.getRelatedInformationForDocumentLine(
                applicationHomeVariable, componentBindingSource, matirbline, this);
        
    }

    /**
     * register the "after change" handlers for the key fields
     */
    private void setupTriggers() {
        try {
            EpbApplicationUtility.findBinding(suppIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent pse) {
                    // The supplier and employee details are brought up only when the typed id
                    // appears in the LOV result list. Invalid input changes the binding but loads
                    // nothing.
                    if (suppIdLovButton.getLov().validateFromResultList(suppIdTextField.getText())) {

                        bringUpSupplierInformation();
                    }
                }
            });

            EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent pse) {
                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {

                        bringUpEmpInformation();
                    }
                }
            });

            // wrap the original listener and fill the delivery address fields from the selected supplier address
            final ActionListener customerAddrLovButtonActionListener = supplierAddrLovButton.getActionListeners()[0];
            // The first registered listener is taken out and re-added inside the wrapper so the
            // LOV dialog runs before the address fields are read; calling it afterwards would read
            // a stale or null selection.
            supplierAddrLovButton.removeActionListener(customerAddrLovButtonActionListener);
            supplierAddrLovButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    customerAddrLovButtonActionListener.actionPerformed(e);

                    Vector vector = supplierAddrLovButton.getLov().getSelectedRecordVector();
                    if (vector == null) {
                        return;
                    }

                    // The last element of the selected record vector is taken as the supplier
                    // address REC_KEY and must be a String holding a number, otherwise the cast or
                    // the BigDecimal parse throws.
                    BigDecimal recKey = new BigDecimal((String) vector.get(vector.size() - 1));
                    // If no supplier address has this key, the result is null and the next line
                    // throws.
                    SupplierAddr supplierAddr = (SupplierAddr) EpbApplicationUtility.findEntityBeanWithRecKey(SupplierAddr.class, Arrays.asList(new Object[]{recKey}));
                    daddrNameTextField.setText(supplierAddr.getName());
                    daddress1TextField.setText(supplierAddr.getAddress1());
                    daddress2TextField.setText(supplierAddr.getAddress2());
                    daddress3TextField.setText(supplierAddr.getAddress3());
                    daddress4TextField.setText(supplierAddr.getAddress4());
                    dcityIdTextField.setText(supplierAddr.getCityId());
                    dstateIdTextField.setText(supplierAddr.getStateId());
                    dcountryIdTextField.setText(supplierAddr.getCountryId());
                    dzoneIdTextField.setText(supplierAddr.getZoneId());
                    dpostalcodeTextField.setText(supplierAddr.getPostalcode());
                    dphoneTextField.setText(supplierAddr.getPhone());
                    dfaxTextField.setText(supplierAddr.getFax());
                }
            });

            // The totals are recalculated after every data model work cycle of the line table, for
            // example after an insert, edit or delete.
            final EpbTableModel epbTableModel = (EpbTableModel) matirblineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            dataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent e) {
                    calculateTotals();
                }
            });

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * validate the text fields against the lists of their LOV buttons
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(suppIdTextField, suppIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(optIdTextField, optIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(storeIdTextField, storeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(matouttypeIdTextField, matouttypeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dcityIdTextField, dcityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dstateIdTextField, dstateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dcountryIdTextField, dcountryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dzoneIdTextField, dzoneIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(wotypeIdTextField, wotypeIdLovButton);
    }

}
