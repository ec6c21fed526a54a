package com.solrolin.app.pkln.ui;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.Pkldtl;
import com.bririren.pst.entity.Pklmas;
import com.bririren.pst.entity.Whpackage;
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
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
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

public class PKLN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private Pklmas componentBindingSource;
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public GeneralLovButton custIdLovButton;
    public JTextField custIdTextField;
    public GeneralLovButton customerAddrLovButton;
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
    public JTextField nameTextField;
    public JTable pkldtlTable;
    public JTable pkllineTable;
    private BindingGroup bindingGroup;

    private void doFactualQueryForPkldtl(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // A null mapping or a REC_KEY that is not a BigDecimal ends the method here, before
            // cleanUp, so the rows already in the table stay as they are.
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
                return;
            }
            EpbTableModel tableModel = (EpbTableModel) pkldtlTable.getModel();
            // The table is cleared before the SQL is built. If assembly then yields null, the
            // table is left empty rather than holding the previous header's detail rows.
            tableModel.cleanUp();
            // Only rows whose MAS_REC_KEY equals the header key are loaded. They are sorted
            // ascending by ITEM_NO, with REC_KEY breaking ties. Several columns are selected twice
            // under an *_NAME alias so the table has a display column beside the id column.
            String sqlString = EpbApplicationUtility.getAssembledSqlForOracle(
                    "PKLDTL",
                    new String[]{"ITEM_NO", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "UOM_QTY", "UOM", "UOM_RATIO", "UOM_ID", "PACK_QTY", "STK_QTY", "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN", "MODEL", "ITEM_REF", "REF1", "REF2", "REF3", "REF4", "REMARK", "SRC_CODE", "SRC_DOC_ID", "SRC_LINE_REC_KEY", "SRC_LOC_ID", "SRC_REC_KEY", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", "UOM AS UOM_NAME", "UOM_ID AS UOM_ID_NAME", "STKATTR1_ID", "STKATTR1", "STKATTR1 AS STKATTR1_NAME", "STKATTR2_ID", "STKATTR2", "STKATTR2 AS STKATTR2_NAME", "STKATTR3_ID", "STKATTR3", "STKATTR3 AS STKATTR3_NAME", "STKATTR4_ID", "STKATTR4", "STKATTR4 AS STKATTR4_NAME", "STKATTR5_ID", "STKATTR5", "STKATTR5 AS STKATTR5_NAME", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "ORI_REC_KEY"},
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{recKey},
                    null,
                    null,
                    new String[]{"ITEM_NO", "REC_KEY"},
                    new boolean[]{true, true});
            if (sqlString == null) {
                return;
            }
            tableModel.query(sqlString);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Columns named here are the ones offered for editing in the line table. Any column left out,
     * such as LOC_ID or the key columns, is not in the editable set. On failure an empty array is
     * returned, so no column is editable.
     */
    private String[] doGetFactualEditableColumnsForPklline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{"LINE_NO", "LINE_NAME", "LINE_REF", "CONTAINER", "PALLET_NO", "CARTON", "GROSS_WT", "WT_UOM", "VOLUMN", "MEASURE_H", "MEASURE_L", "MEASURE_W", "LWH_UOM", "REF1", "REF2", "REF3", "REF4", "NET_WT", "CHARGE_AMT", "PKL_START_TIME", "PKL_END_TIME", "REMARK"};
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[]{};
        }
    }

    /**
     * Editable set for the detail table. Key and source columns (REC_KEY, MAS_REC_KEY, SRC_*) are
     * not in the list.
     */
    private String[] doGetFactualEditableColumnsForPkldtl(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{"ITEM_NO", "ITEM_REF", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "UOM_QTY", "UOM", "UOM_RATIO", "PACK_QTY", "STK_QTY", "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN", "MODEL", "REF1", "REF2", "REF3", "REF4", "SRN_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "REMARK"};
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[]{};
        }
    }

    /**
     * Builds the default values for a new line row under the header given in the reference
     * mapping. A null mapping throws here, which is caught and yields an empty map.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForPklline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> newColumnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The temporary key is the negated clock time in milliseconds, e.g. 1700000000000
            // becomes -1700000000000, so it is always negative.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);

            // The line number is derived from the rows already present in the line table.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(pkllineTable, "LINE_NO");
            BigDecimal vMeasureH = BigDecimal.ZERO ;
            BigDecimal vMeasureL = BigDecimal.ZERO ;
            BigDecimal vMeasureW = BigDecimal.ZERO ;
            BigDecimal vVolumn = BigDecimal.ZERO ;
            String vWeightUom = "Kg";
            // Default package supplies the carton and its measurements
            Whpackage _whpackage = (Whpackage) EpbApplicationUtility.getSingleEntityBeanResult(Whpackage.class, "SELECT * FROM WHPACKAGE WHERE DEF_FLG = ?", Arrays.asList(new Object[]{new Character('Y')}));
            newColumnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            newColumnToValueMapping.put("MAS_REC_KEY", masRecKey);
            newColumnToValueMapping.put("REC_KEY", recKey);
            newColumnToValueMapping.put("LINE_NO", lineNo);
            newColumnToValueMapping.put("CARTON", (_whpackage == null ? null : _whpackage.getWhpackageId()));
            newColumnToValueMapping.put("MEASURE_H", (_whpackage == null ? vMeasureH : _whpackage.getPackH()));
            newColumnToValueMapping.put("MEASURE_L", (_whpackage == null ? vMeasureL : _whpackage.getPackL()));
            newColumnToValueMapping.put("MEASURE_W", (_whpackage == null ? vMeasureW : _whpackage.getPackW()));
            newColumnToValueMapping.put("VOLUMN", (_whpackage == null ? vVolumn : _whpackage.getPackW()));
            newColumnToValueMapping.put("NET_WT", BigDecimal.ZERO);
            newColumnToValueMapping.put("CHARGE_AMT", BigDecimal.ZERO);
            // The weight unit is fixed to "Kg" whether or not a default package exists.
            newColumnToValueMapping.put("WT_UOM", "Kg");
            newColumnToValueMapping.put("LOC_ID", applicationHomeVariable.getHomeLocId());
            return newColumnToValueMapping;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }

    /**
     * Default values for a new detail row. The new row is numbered one past the current row count,
     * e.g. three existing rows give ITEM_NO 4.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForPkldtl(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> newColumnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // Same negative clock-based temporary key as new line rows.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            BigDecimal itemNo = new BigDecimal(pkldtlTable.getRowCount() + 1);
            String lineType = "S";
            String unitWeightUom = "Kg";

            // Quantities and the ratio start at 1 and weight and volume at 0, so a new row holds
            // one stock unit with no weight.
            BigDecimal uomQty = new BigDecimal( "1");
            BigDecimal uomRatio = new BigDecimal( "1");
            BigDecimal stkQty = new BigDecimal( "1");
            BigDecimal unitWeight = new BigDecimal("0");
            BigDecimal volumn = new BigDecimal("0");
            newColumnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            newColumnToValueMapping.put("MAS_REC_KEY", masRecKey);
            newColumnToValueMapping.put("REC_KEY", recKey);
            newColumnToValueMapping.put("ITEM_NO", itemNo);

            newColumnToValueMapping.put("UOM_QTY", uomQty);
            newColumnToValueMapping.put("UOM_RATIO", uomRatio);
            newColumnToValueMapping.put("STK_QTY", stkQty);
            newColumnToValueMapping.put("VOLUMN", volumn);
            newColumnToValueMapping.put("LINE_TYPE", "S");
             newColumnToValueMapping.put("UNIT_WEIGHT", unitWeight);
             newColumnToValueMapping.put("UNIT_WEIGHT_UOM", "Kg");
            return newColumnToValueMapping;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }

    /**
     * Fetches related item information for one detail row, passed in as a column map.
     */
    private void bringUpRelatedInformationForDocumentDtl(Map<String, Object> columnToValueMapping, EpbTableModel _tableModel) {
        // Nothing is fetched while the table model is in back-end mode.
        if (_tableModel.isBackEndMode()) {
            return;
        }
        // Missing keys become -1 and missing text becomes "", so the entity below is never given a
        // null for these fields.
        BigDecimal recKey = (columnToValueMapping.get("REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("REC_KEY"));
        BigDecimal masRecKey = (columnToValueMapping.get("MAS_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAS_REC_KEY"));
        BigDecimal mainRecKey = (columnToValueMapping.get("MAIN_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAIN_REC_KEY"));
        String pluId = (columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID"));
        String stkId = (columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID"));
        String name = (columnToValueMapping.get("NAME") == null ? "" : (String) columnToValueMapping.get("NAME"));
        String lineType = (columnToValueMapping.get("LINE_TYPE") == null ? "" : (String) columnToValueMapping.get("LINE_TYPE"));
        String stkattr1 = (columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1"));
        String stkattr2 = (columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2"));
        String stkattr3 = (columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3"));
        String stkattr4 = (columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4"));
        String stkattr5 = (columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5"));
        String uomId = (columnToValueMapping.get("UOM_ID") == null ? "" : (String) columnToValueMapping.get("UOM_ID"));
        String uom = (columnToValueMapping.get("UOM") == null ? "" : (String) columnToValueMapping.get("UOM"));
        // A missing ratio defaults to 1, i.e. one UOM equals one stock unit.
        BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_RATIO"));
        // Without a PLU_ID there is nothing to look up, so no entity is built.
        if (pluId.equals("")) {
            return;
        }
        Pkldtl _pkldtl = new Pkldtl();
        _pkldtl.setRecKey(recKey);
        // toBigInteger drops any fractional part of the key, e.g. 12.7 becomes 12.
        _pkldtl.setMasRecKey(masRecKey.toBigInteger());
        _pkldtl.setMainRecKey(mainRecKey.toBigInteger());
        _pkldtl.setStkId(stkId);
        _pkldtl.setName(name);
        _pkldtl.setLineType(lineType.charAt(0));
        _pkldtl.setStkattr1(stkattr1);
        _pkldtl.setStkattr2(stkattr2);
        _pkldtl.setStkattr3(stkattr3);
        _pkldtl.setStkattr4(stkattr4);
        _pkldtl.setStkattr5(stkattr5);
        _pkldtl.setUomId(uomId);
        _pkldtl.setUom(uom);
        _pkldtl.setUomRatio(uomRatio);
        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, _pkldtl, this);
    }

    /**
     * Variant that passes the header itself as the line argument. It runs only when the map
     * carries a non-empty PLU_ID, and failures are logged and shown rather than thrown.
     */
    private void bringUpRelatedInformationForDocumentDtl(Map<String, Object> columnToValueMapping) {
        try {
            String pluId = (String) columnToValueMapping.get("PLU_ID");
            if (pluId == null || pluId.equals("")) {
                return;
            }
            EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, componentBindingSource, this);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Default state of a new header: home org, location, user, employee and department, today's
     * date, status 'A', and zero totals.
     */
    private Object getFactualNewEntityInstanceForDocumentHeaderModule() {
        Pklmas _pklmas = new Pklmas();
        //Set primary key(s) pre-settings here
        _pklmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        _pklmas.setLocId(applicationHomeVariable.getHomeLocId());
        //Set default value(s) here
        _pklmas.setStatusFlg(new Character('A'));
        _pklmas.setUserId(applicationHomeVariable.getHomeUserId());
        _pklmas.setDocDate(new Date(System.currentTimeMillis()));
        _pklmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        _pklmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        _pklmas.setTotalGrossWt(BigDecimal.ZERO);
        _pklmas.setTotalNetWt(BigDecimal.ZERO);
        _pklmas.setTotalVolumn(BigDecimal.ZERO);
        _pklmas.setGenDocFlg(new Character('Y'));
        // The currency is the home org's home currency, so its rate starts at 1.
        _pklmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        _pklmas.setCurrRate(new BigDecimal("1"));
        _pklmas.setTotalCharge(BigDecimal.ZERO);
        return _pklmas;
    }

    /**
     * Attaches UI reactions to the customer, employee and currency fields, the address lookup and
     * the line data model.
     */
    private void setupTriggers() {
        EpbApplicationUtility.findBinding(custIdTextField, bindingGroup).addBindingListener(
                new UiTriggerBindingListener() {

                    @Override
                    public void targetChanged(Binding binding, PropertyStateEvent changed) {
                        String custId = custIdTextField.getText();
                        // An empty customer id clears the displayed name. The lookup check below
                        // still runs for the same text.
                        if (custId == null || custId.length() == 0) {
                            nameTextField.setText("");
                        }
                        // Validate if the lov has really been selected a result
                        if (custIdLovButton.getLov().validateFromResultList(custIdTextField.getText())) {
                            bringUpCustomerInformation();
                            bringUpRelatedInformationForDocumentHead();
                        }
                    }
                });
         EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(
                new UiTriggerBindingListener() {

                    @Override
                    public void targetChanged(Binding binding, PropertyStateEvent changed) {
                        // Validate if the lov has really been selected a result
                        if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                            bringUpEmpInformation();
                        }
                    }
                });
        EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup).addBindingListener(
                new UiTriggerBindingListener() {

                    @Override
                    public void targetChanged(Binding binding, PropertyStateEvent changed) {
                        // Triggers on the currency box are switched off while the rate text is
                        // written, so the write cannot set off the currency listener again. They
                        // are switched back on right after.
                        Map<Binding, List<UiTriggerBindingListener>> suspendedBindingToTriggerListenersMap = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);
                        currRateTextField.setText(getCurrencyRate().toString());
                        EpbApplicationUtility.turnOnUiTriggers(suspendedBindingToTriggerListenersMap);
                    }
                });
        // Wrap the lov button's own listener so the chosen address fills the delivery fields
        final ActionListener customerAddrLovButtonActionListener = customerAddrLovButton.getActionListeners()[0];
        customerAddrLovButton.removeActionListener(customerAddrLovButtonActionListener);
        customerAddrLovButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The original listener runs first so that the lookup's selection is in place
                // before it is read below.
                customerAddrLovButtonActionListener.actionPerformed(e);
                Vector selectedRecordVector = customerAddrLovButton.getLov().getSelectedRecordVector();
                // No selection, e.g. a cancelled lookup, leaves the delivery fields untouched.
                if (selectedRecordVector == null) {
                    return;
                }
                // The last element of the selected record is read as the address REC_KEY, held as
                // a String. A non-numeric value makes the BigDecimal constructor throw.
                BigDecimal selectedRecKey = new BigDecimal((String) selectedRecordVector.get(selectedRecordVector.size() - 1));
                CustomerAddr addr = (CustomerAddr) EpbApplicationUtility.findEntityBeanWithRecKey(CustomerAddr.class, selectedRecKey);
                // All delivery fields are overwritten from the chosen address, including blanks.
                daddrNameTextField.setText(addr.getName());
                daddress1TextField.setText(addr.getAddress1());
                daddress2TextField.setText(addr.getAddress2());
                daddress3TextField.setText(addr.getAddress3());
                daddress4TextField.setText(addr.getAddress4());
                dcityIdTextField.setText(addr.getCityId());
                dstateIdTextField.setText(addr.getStateId());
                dcountryIdTextField.setText(addr.getCountryId());
                dzoneIdTextField.setText(addr.getZoneId());
                dpostalcodeTextField.setText(addr.getPostalcode());
                dphoneTextField.setText(addr.getPhone());
                dfaxTextField.setText(addr.getFax());
            }
        });
        EpbTableModel tableModel = (EpbTableModel)pkllineTable.getModel();
        DataModel dm = tableModel.getDataModel();
        // Header totals are recalculated whenever the line data model reports finished work, so
        // they follow line edits.
        dm.addDataModelListener(new DataModelAdapter(){
            @Override
            public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                calculateTotals();
            }
        });

    }

}
