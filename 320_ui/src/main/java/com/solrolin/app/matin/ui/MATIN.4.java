package com.solrolin.app.matin.ui;

import com.bririren.pst.entity.Matiline;
import com.bririren.pst.entity.Matimas;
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
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;

/**
 * This internal frame handles the document header and its stock line, batch and reference tables,
 * and ties LOV-driven triggers to the bound fields.
 */
public class MATIN extends JInternalFrame implements EpbApplication {


    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    private final GeneralLovTextField stkattr1GeneralLovTextField = new GeneralLovTextField("STKMASATTR1", applicationHomeVariable);
    private final GeneralLovTextField stkattr2GeneralLovTextField = new GeneralLovTextField("STKMASATTR2", applicationHomeVariable);
    private final GeneralLovTextField stkattr3GeneralLovTextField = new GeneralLovTextField("STKATTRDTL3", applicationHomeVariable);
    private final GeneralLovTextField stkattr4GeneralLovTextField = new GeneralLovTextField("STKATTRDTL4", applicationHomeVariable);
    private final GeneralLovTextField stkattr5GeneralLovTextField = new GeneralLovTextField("STKATTRDTL5", applicationHomeVariable);
    private final GeneralLovTextField optGeneralLovTextField = new GeneralLovTextField("WOOPT2", applicationHomeVariable);
    
    /**
     * This holds the stock ID of the line last passed to setPara, and is the empty string when
     * that line had none.
     */
    private String lineStkId = "";

    private Map<String, Object> doGetFactualNewColumnToValueMappingForMatiline(final Map<String, Object> referenceColumnToValueMapping) {
        Map<String, Object> columnToValueMapping = null;
        try {
            columnToValueMapping = new HashMap();
            final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");

            // The temporary REC_KEY is the current time in milliseconds made negative. For
            // example, 1700000000000 ms gives -1700000000000. Two lines created in the same
            // millisecond get the same value.
            final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            final String lineType = "S";
            final BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(matilineTable, "LINE_NO");
            // A new stock line starts with a quantity of 1 at a ratio of 1, so the stock quantity
            // is also 1.
            final BigDecimal uomQty = new BigDecimal("1");
            final BigDecimal uomRatio = new BigDecimal("1");
            final BigDecimal stkQty = new BigDecimal("1");
            
            // The cost and transaction cost prices start at zero.
            final BigDecimal costPrice = new BigDecimal("0");
            
            // The default store depends on the home location, and its name is looked up for
            // display.
            final String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
            // WO_REC_KEY is copied from the reference mapping as a BigInteger and may be null.
            final BigInteger woRecKey = (BigInteger)referenceColumnToValueMapping.get("WO_REC_KEY") ;

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_TYPE", lineType);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("STORE_ID", storeId);
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            
            columnToValueMapping.put("COST_PRICE", costPrice);
            columnToValueMapping.put("WO_REC_KEY", woRecKey);
            
            columnToValueMapping.put("TRN_COST_PRICE", BigDecimal.ZERO);
        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            columnToValueMapping = new HashMap();
        }
        return columnToValueMapping;
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForMatilineBatch(final Map<String, Object> referenceColumnToValueMapping) {
        Map<String, Object> columnToValueMapping = null;
        try {
            columnToValueMapping = new HashMap();
            final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");

            // The temporary REC_KEY is the negated current time in milliseconds, built the same
            // way as for stock lines.
            final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // The line number is the current row count plus one. For example, a batch table
            // holding 3 rows gives LINE_NO 4. Deleting rows can make later numbers repeat ones
            // already used.
            final BigDecimal lineNo = new BigDecimal(matilineBatchTable.getRowCount() + 1);

            final BigDecimal uomQty = new BigDecimal("1");
            
            // The UOM, UOM ID, ratio and stock quantity are inherited from the reference line,
            // while UOM_QTY is always reset to 1.
            final String uom = (String)referenceColumnToValueMapping.get("UOM");
            final String uomId = (String)referenceColumnToValueMapping.get("UOM_ID");
            final BigDecimal uomRatio = (BigDecimal)referenceColumnToValueMapping.get("UOM_RATIO");
            final BigDecimal stkQty = (BigDecimal)referenceColumnToValueMapping.get("STK_QTY");

            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_ID", uomId);
            columnToValueMapping.put("UOM", uom);
            
            // Display names are resolved for both UOM columns so the batch row shows them without
            // a further lookup.
            columnToValueMapping.put("UOM_NAME", getUomName(uom));
            columnToValueMapping.put("UOM_ID_NAME", getUomName(uomId));

        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            columnToValueMapping = new HashMap();
        }
        return columnToValueMapping;
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForGrref(final Map<String, Object> referenceColumnToValueMapping) {
        Map<String, Object> columnToValueMapping = null;
        try {
            columnToValueMapping = new HashMap();
            final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");

            // The temporary REC_KEY is the negated current time in milliseconds, built the same
            // way as for stock lines.
            final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // The line number is the reference table's row count plus one. For example, an empty
            // table gives LINE_NO 1.
            final BigDecimal lineNo = new BigDecimal(matirefTable.getRowCount() + 1);

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);

        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            columnToValueMapping = new HashMap();
        }
        return columnToValueMapping;
    }

    /**
     * A new header is filled from the home organisation, location, user, employee and department.
     * It starts with status 'A', work order type 'M', today's date and the location's default
     * store.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        final Matimas matimas = new Matimas();
        matimas.setOrgId(applicationHomeVariable.getHomeOrgId());
        matimas.setLocId(applicationHomeVariable.getHomeLocId());
        matimas.setStatusFlg('A');
        matimas.setWoType('M');
        matimas.setUserId(applicationHomeVariable.getHomeUserId());
        matimas.setDocDate(new Date(System.currentTimeMillis()));
        matimas.setEmpId(applicationHomeVariable.getHomeEmpId());
        matimas.setDeptId(applicationHomeVariable.getHomeDeptId());
        matimas.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        return matimas;

    }

    private void setPara(Map<String, Object> columnToValueMapping) {
        try {
            // A null mapping clears every attribute and option LOV parameter, so the LOVs run
            // without a filter.
            if (columnToValueMapping == null) { 
                stkattr1GeneralLovTextField.setParaId(null);
                stkattr2GeneralLovTextField.setParaId(null);
                stkattr3GeneralLovTextField.setParaId(null);
                stkattr4GeneralLovTextField.setParaId(null);
                stkattr5GeneralLovTextField.setParaId(null);
                optGeneralLovTextField.setParaId(null);                
            } else {
              
                
                // A missing STK_ID becomes the empty string. lineStkId is overwritten on every
                // call, even with the empty string.
                final String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String)columnToValueMapping.get("STK_ID");
                lineStkId = stkId;
                // An empty stock ID clears the LOV parameter to null instead of passing the empty
                // string.
                if ("".equals(stkId)) {
                    stkattr1GeneralLovTextField.setParaId(null);
                } else {
                    stkattr1GeneralLovTextField.setParaId(stkId);
                }
                if ("".equals(stkId)) {
                    stkattr2GeneralLovTextField.setParaId(null);
                } else {
                    stkattr2GeneralLovTextField.setParaId(stkId);
                }
                
                
                // Attribute 3 to 5 LOVs are parameterised by their own STKATTRn_ID columns, not by
                // the stock ID.
                final String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") == null ? "" : (String)columnToValueMapping.get("STKATTR3_ID");
                if ("".equals(stkattr3Id)) {
                    stkattr3GeneralLovTextField.setParaId(null);
                } else {
                    stkattr3GeneralLovTextField.setParaId(stkattr3Id);
                }
                final String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") == null ? "" : (String)columnToValueMapping.get("STKATTR4_ID");
                if ("".equals(stkattr4Id)) {
                    stkattr4GeneralLovTextField.setParaId(null);
                } else {
                    stkattr4GeneralLovTextField.setParaId(stkattr4Id);
                }
                final String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") == null ? "" : (String)columnToValueMapping.get("STKATTR5_ID");
                if ("".equals(stkattr5Id)) {
                    stkattr5GeneralLovTextField.setParaId(null);
                } else {
                    stkattr5GeneralLovTextField.setParaId(stkattr5Id);
                }
                
                
                // WO_REC_KEY must be a BigInteger in the map. Any other numeric type throws
                // ClassCastException, which is caught and shown.
                final BigInteger woRecKey = (BigInteger) columnToValueMapping.get("WO_REC_KEY") == null ? null : (BigInteger)columnToValueMapping.get("WO_REC_KEY");
                if (woRecKey == null) {
                    optGeneralLovTextField.setParaId(null);
                } else {
                    // The work order key is passed to the option LOV in its decimal string form.
                    optGeneralLovTextField.setParaId(woRecKey.toString());
                }

            }
        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        
        
    }




    private void bringUpRelatedInformationForDocumentLine(final Map<String, Object> columnToValueMapping, final EpbTableModel epbTableModel) {
        // Nothing is looked up while the table model runs in back-end mode.
        if (epbTableModel.isBackEndMode()) {
            return;
        }
        // A missing key defaults to -1 and missing text fields default to the empty string, so the
        // setters below never receive null.
        final BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("REC_KEY");
        final BigDecimal masRecKey = columnToValueMapping.get("MAS_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAS_REC_KEY");
        final BigDecimal mainRecKey = columnToValueMapping.get("MAIN_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAIN_REC_KEY");
        final String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
        final String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
        final String name = columnToValueMapping.get("NAME") == null ? "" : (String) columnToValueMapping.get("NAME");
        final String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "" : (String) columnToValueMapping.get("LINE_TYPE");
        final String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
        final String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
        final String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
        final String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
        final String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");
        final String storeId = columnToValueMapping.get("STORE_ID") == null ? "" : (String) columnToValueMapping.get("STORE_ID");
        
        final String uomId = columnToValueMapping.get("UOM_ID") == null ? "" : (String) columnToValueMapping.get("UOM_ID");
        final String uom = columnToValueMapping.get("UOM") == null ? "" : (String) columnToValueMapping.get("UOM");
        // A missing UOM ratio defaults to 1, meaning one unit of this UOM equals one stock unit.
        final BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_RATIO");

        // Related information is only looked up when both a PLU and a store are present. Otherwise
        // the line is left unchanged.
        if (pluId.equals("") || storeId.equals("")) {
            return;
        }

        {
            final Matiline matiline = new Matiline();

            matiline.setRecKey(recKey);
            // The master and main keys are stored as BigInteger on the line entity, so any
            // fractional part is dropped by toBigInteger.
            matiline.setMasRecKey(masRecKey.toBigInteger());
            matiline.setMainRecKey(mainRecKey.toBigInteger());
            matiline.setStkId(stkId);
            matiline.setName(name);
            // LINE_TYPE must be non-empty here, because charAt(0) on an empty string throws
            // StringIndexOutOfBoundsException.
            matiline.setLineType(lineType.charAt(0));            

            matiline.setStkattr1(stkattr1);
            matiline.setStkattr2(stkattr2);
            matiline.setStkattr3(stkattr3);
            matiline.setStkattr4(stkattr4);
            matiline.setStkattr5(stkattr5);
            
            
            matiline.setStoreId(storeId);
            
            matiline.setUomId(uomId);
            matiline.setUom(uom);
            matiline.setUomRatio(uomRatio);
            
            
            
        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, matiline, this);
        }
    }

    private void bringUpRelatedInformationForDocumentLine(final Map<String, Object> columnToValueMapping) {

        try {

        // This overload casts the values directly, so null checks are required below. A non-String
        // value throws ClassCastException, which is caught and shown.
        final String pluId = (String) columnToValueMapping.get("PLU_ID");
        final String storeId = (String) columnToValueMapping.get("STORE_ID");

        // Null and empty PLU or store IDs are both treated as absent, and in that case the lookup
        // is skipped.
        if (pluId == null || pluId.equals("") || storeId == null || storeId.equals("")) {
            return;
        }
        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, componentBindingSource, this);
        }catch (Throwable t) {
         Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
         EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    public JTextField daddrNameTextField;
    public JTextField daddress1TextField;
    public JTextField daddress2TextField;
    public JTextField daddress3TextField;
    public JTextField daddress4TextField;
    public JTextField dcityIdTextField;
    public JTextField dcountryIdTextField;
    public JTextField dfaxTextField;
    public JTextField dphoneTextField;
    public JTextField dpostalcodeTextField;
    public JTextField dstateIdTextField;
    public JTextField dzoneIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTable matilineBatchTable;
    public JTable matilineTable;
    public JTable matirefTable;
    public JTextField optIdTextField;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public GeneralLovButton supplierAddrLovButton;
    public GeneralLovButton woDocIdLovButton;
    public JTextField woDocIdTextField;
    public JTextField woRecKeyTextField;
    private BindingGroup bindingGroup;
    private Matimas componentBindingSource;





    private void setupTriggers() {
        try {
        
        EpbApplicationUtility.findBinding(suppIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {


            public void targetChanged(final Binding binding, final PropertyStateEvent event) {
                // The supplier details are only filled in when the typed ID matches an entry in
                // the LOV result list. Unknown IDs leave the other fields untouched.
                if (suppIdLovButton.getLov().validateFromResultList(suppIdTextField.getText())) {
                    bringUpSupplierInformation();
                }

            }
        });
        
        EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {


            public void targetChanged(final Binding binding, final PropertyStateEvent event) {
                // The employee details are only filled in when the typed ID matches an entry in
                // the employee LOV result list.
                if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                    bringUpEmpInformation();
                }

            }
        });

        // wrap the address lov's own listener so the chosen address is copied into the delivery fields
        final ActionListener customerAddrLovButtonActionListener = supplierAddrLovButton.getActionListeners()[0];
        supplierAddrLovButton.removeActionListener(customerAddrLovButtonActionListener);
        supplierAddrLovButton.addActionListener(new ActionListener() {


            public void actionPerformed(final ActionEvent e) {
                // The LOV's original listener has to run first so that the selected record vector
                // is filled before it is read below.
                customerAddrLovButtonActionListener.actionPerformed(e);
                final Vector vector = supplierAddrLovButton.getLov().getSelectedRecordVector();
                // A null vector means no address was picked, and then the delivery fields are left
                // as they were.
                if (vector == null) {
                    return;
                }
                // The last element of the selected record vector holds the address REC_KEY as a
                // String. A non-numeric value makes the BigDecimal constructor throw.
                final BigDecimal recKey = new BigDecimal((String) vector.get(vector.size() - 1));
                final SupplierAddr supplierAddr = (SupplierAddr) EpbApplicationUtility.findEntityBeanWithRecKey(SupplierAddr.class, Arrays.asList(new Object[]{recKey}));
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

        EpbApplicationUtility.findBinding(woDocIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {


            public void targetChanged(final Binding binding, final PropertyStateEvent event) {
                // The work order details are only filled in for an ID found in the work order LOV
                // result list.
                if (woDocIdLovButton.getLov().validateFromResultList(woDocIdTextField.getText())) {
                    bringUpWorkOrderInformation();

                }

                // An emptied work order field detaches the document from the work order. It clears
                // both the bound key and the displayed key and option fields.
                if (woDocIdTextField.getText() == null || woDocIdTextField.getText().length() == 0) {
                    // UI triggers on this field are switched off while the work order key and
                    // option are cleared, so these programmatic changes do not fire the listeners
                    // again. They are switched back on afterwards with the same mapping.
                    final Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, woDocIdTextField);
                    componentBindingSource.setWoRecKey(null);
                    woRecKeyTextField.setText(null);
                    optIdTextField.setText(null);
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            }
        });


        //calculate total;
        final EpbTableModel epbTableModel = (EpbTableModel) matilineTable.getModel();
        final DataModel dataModel = epbTableModel.getDataModel();
        // Totals are recalculated after every completed data model operation on the stock line
        // table, such as an insert, update or delete.
        dataModel.addDataModelListener(new DataModelAdapter() {

            public void dataModelWorkDone(final DataModelEvent dataModelEvent) {
                calculateTotals();
            }
        });
        
        } catch (final Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        
    }

}
