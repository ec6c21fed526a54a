package com.solrolin.app.ginputx.ui;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.ginputx.internal.GinputxFunction;
import com.solrolin.app.ginputx.internal.LineBean;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.AttributeMatrixPanel;
import com.solrolin.epbrui.AttributeMatrixPanel.AttributeMatrixBean;
import com.solrolin.epbrui.UomComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import oracle.jdbc.rowset.OracleCachedRowSet;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;

public class GINPUTX extends JDialog implements EpbApplication {
    

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Zero used both as the default for null quantities and as the test for storing an empty cell.
     */
    private final BigDecimal BigDecimalZERO = BigDecimal.ZERO;
    private final JTable jTableCache = new JTable();
    /**
     * Set by bringUpAssortment: true for assortment types "A" and "B", false otherwise.
     */
    private boolean isAssortmentInput = false;
    public JTextField assortQtyTextField;
    public GeneralLovButton assortmentIdLovButton;
    public JTextField assortmentIdTextField;
    public AttributeMatrixPanel attributeMatrixPanel;
    private LineBean componentBindingSourceLineBean;
    public JTextField discChrTextField;
    public JTextField listPriceTextField;
    public JTextField netPriceTextField;
    public JLabel pictureLabel;
    public JTable selectedLineBeanTable;
    public JTextField stkQtyTextField;
    public GeneralLovButton stkattr1LovButton;
    public JTextField stkattr1TextField;
    public UomComboBox uomComboBox;
    public JTextField uomIdTextField;
    public JTextField uomQtyTextField;
    public JTextField uomRatioTextField;
    private BindingGroup bindingGroup;

    /**
     * Registers the recalculation listeners on the bound fields. Any failure while registering is
     * logged and shown to the user. It is not rethrown, so later listeners may be left
     * unregistered.
     */
    private void setupTriggers() {
        try {
            EpbApplicationUtility.findBinding(uomComboBox, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {
                        public void targetChanged(Binding binding,
                                PropertyStateEvent propertyStateEvent) {
                            // Suspend the other UI triggers while this handler writes bound
                            // fields, so its own updates do not fire their listeners and loop back
                            // here. The same off, compute, on pattern is used by every handler
                            // below.
                            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping =
                                    EpbApplicationUtility.turnOffUiTriggers(
                                    bindingGroup, uomComboBox);
                            String orgId = applicationHomeVariable.getHomeOrgId();
                            String stkId = componentBindingSourceLineBean.getStkId();
                            String uomId = uomIdTextField.getText();
                            String toUomId = (String) uomComboBox.getSelectedItem();
                            // The ratio converts from the line's current UOM to the UOM just
                            // chosen in the combo box. Stock quantity is then recomputed from it.
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId,
                                    uomId, toUomId);
                            uomRatioTextField.setText(uomRatio.toString());
                            calculateStkQty();
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                            // This runs after the triggers are switched back on, so any bound
                            // field it changes does reach its listeners. It is told which field
                            // started the change.
                            bringUpPrices(uomComboBox);
                        }
                    });
            EpbApplicationUtility.findBinding(uomQtyTextField, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {
                        public void targetChanged(Binding binding,
                                PropertyStateEvent propertyStateEvent) {
                            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping =
                                    EpbApplicationUtility.turnOffUiTriggers(
                                    bindingGroup, uomQtyTextField);
                            calculateStkQty();
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                            bringUpPrices(uomQtyTextField);
                        }
                    });
            EpbApplicationUtility.findBinding(uomRatioTextField, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {
                        public void targetChanged(Binding binding,
                                PropertyStateEvent propertyStateEvent) {
                            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping =
                                    EpbApplicationUtility.turnOffUiTriggers(
                                    bindingGroup, uomRatioTextField);
                            calculateStkQty();
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                            bringUpPrices(uomRatioTextField);
                        }
                    });
            EpbApplicationUtility.findBinding(stkQtyTextField, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {
                        public void targetChanged(Binding binding,
                                PropertyStateEvent propertyStateEvent) {
                            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping =
                                    EpbApplicationUtility.turnOffUiTriggers(
                                    bindingGroup, stkQtyTextField);
                            // An edited stock quantity recomputes the ratio rather than the stock
                            // quantity. This keeps the value the user typed.
                            calculateUomRatio();
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                            bringUpPrices(stkQtyTextField);
                        }
                    });
            EpbApplicationUtility.findBinding(listPriceTextField, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {
                        public void targetChanged(Binding binding,
                                PropertyStateEvent propertyStateEvent) {
                            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping =
                                    EpbApplicationUtility.turnOffUiTriggers(
                                    bindingGroup, listPriceTextField);
                            calculateNetPrice();
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                        }
                    });
            EpbApplicationUtility.findBinding(discChrTextField, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {
                        public void targetChanged(Binding binding,
                                PropertyStateEvent propertyStateEvent) {
                            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping =
                                    EpbApplicationUtility.turnOffUiTriggers(
                                    bindingGroup, discChrTextField);
                            calculateNetPrice();
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                        }
                    });
            EpbApplicationUtility.findBinding(netPriceTextField, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {
                        public void targetChanged(Binding binding,
                                PropertyStateEvent propertyStateEvent) {
                            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping =
                                    EpbApplicationUtility.turnOffUiTriggers(
                                    bindingGroup, netPriceTextField);
                            // Editing the net price recomputes the discount, while editing the
                            // list price or discount recomputes the net price. Each field drives
                            // only the others.
                            calculateDiscount();
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                        }
                    });
            EpbApplicationUtility.findBinding(assortmentIdTextField, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {
                        public void targetChanged(Binding binding,
                                PropertyStateEvent propertyStateEvent) {
                            // The handler acts only when the typed id is in the LOV result list.
                            // Otherwise nothing is recomputed, and the triggers were never turned
                            // off.
                            if (assortmentIdLovButton.getLov().validateFromResultList(
                                    assortmentIdTextField.getText())) {
                                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping =
                                        EpbApplicationUtility.turnOffUiTriggers(
                                        bindingGroup, assortmentIdTextField);
                                // Assortment control runs before the matrix is rebuilt, so the
                                // rebuild sees the state it sets.
                                controlAssortment(componentBindingSourceLineBean.getStkId());
                                bringUpAssortment();
                                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                            }
                        }
                    });
            EpbApplicationUtility.findBinding(stkattr1TextField, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {
                        public void targetChanged(Binding binding,
                                PropertyStateEvent propertyStateEvent) {
                            // As with the assortment id, only a value from the LOV list refreshes
                            // the matrix and the attribute name.
                            if (stkattr1LovButton.getLov().validateFromResultList(
                                    stkattr1TextField.getText())) {
                                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping =
                                        EpbApplicationUtility.turnOffUiTriggers(
                                        bindingGroup, stkattr1TextField);
                                bringUpAssortment();
                                setStkattr1Name();
                                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                            }
                        }
                    });
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(assortmentIdTextField, assortmentIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr1TextField, stkattr1LovButton);
    }

    /**
     * Rebuilds the attribute matrix from the current assortment id. Type "A" takes a default
     * matrix for the stock and attribute 1, shown read-only. Any other type re-aggregates the
     * quantities already entered on the selected line's stock, and the matrix stays editable. Only
     * types "A" and "B" count as assortment input.
     */
    private void bringUpAssortment() {
        try {
            String assortmentId = assortmentIdTextField.getText();
            String assortmentType = getAssortmentType(assortmentId);
            if("A".equals(assortmentType)){
                List<AttributeMatrixBean> attributeMatrixBeans = assortmentDefaultAttributeMatrixBean(componentBindingSourceLineBean.getStkId(), assortmentId, stkattr1TextField.getText());
                Stkmas stkmas = new Stkmas();
                stkmas.setStkId(componentBindingSourceLineBean.getStkId());
                stkmas.setStkattr1Id(componentBindingSourceLineBean.getStkattr1Id());
                stkmas.setStkattr2Id(componentBindingSourceLineBean.getStkattr2Id());
                attributeMatrixPanel.setupAttributeMatrix(stkmas, attributeMatrixBeans);
                attributeMatrixPanel.getAttributeMatrixTable().setEnabled(false);
                isAssortmentInput = true;
                assortQtyTextField.setText(null);
                // Returning early keeps the attribute 1 value that was just used to build the
                // defaults. The code below would clear it.
                return;
            }else if("B".equals(assortmentType)){
                isAssortmentInput = true;
            }else{
                isAssortmentInput = false;
            }
            // This path clears attribute 1 and its name, because the matrix here is not tied to
            // one attribute value.
            attributeMatrixPanel.getAttributeMatrixTable().setEnabled(true);
            stkattr1TextField.setText(null);
            setStkattr1Name();
            assortQtyTextField.setText(null);
            int modelIndex = getModelIndex(selectedLineBeanTable);
            // If no row is selected the matrix is left untouched, apart from the fields cleared
            // above.
            if (modelIndex >= 0) {
                EpbTableModel lineBeanEpbTableModel = (EpbTableModel) selectedLineBeanTable.getModel();
                ResultSetMetaData metaData = lineBeanEpbTableModel.getDataModel().getMetaData();
                Vector<Vector> lineBeanDataVectors = lineBeanEpbTableModel.getDataModel().getDataVector();
                int stkIdIndex = getColumnIndex(metaData, "STK_ID");
                int stkattr1Index = getColumnIndex(metaData, "STKATTR1");
                int stkattr2Index = getColumnIndex(metaData, "STKATTR2");
                int stkattr3Index = getColumnIndex(metaData, "STKATTR3");
                int stkattr4Index = getColumnIndex(metaData, "STKATTR4");
                int stkattr5Index = getColumnIndex(metaData, "STKATTR5");
                int uomQtyIndex = getColumnIndex(metaData, "UOM_QTY");
                int recKeyIndex = getColumnIndex(metaData, "REC_KEY");
                int assortmentIdIndex = getColumnIndex(metaData, "ASSORTMENT_ID");
                Vector lineBeanVectorData = (Vector) lineBeanEpbTableModel.getDataModel().getDataVector().get(modelIndex);
                LineBean lineBean = GinputxFunction.getDataVectorToLineBean(selectedLineBeanTable, lineBeanVectorData);
                Stkmas stkmas = new Stkmas();
                EpbBeansUtility.tryToCopyContent(lineBean, stkmas);
                // The matrix is rebuilt only when the selected line has attribute 1 or attribute
                // 2. Otherwise there is no axis to lay out.
                if ((lineBean.getStkattr1Id() != null && lineBean.getStkattr1Id().length() != 0)
                        || (lineBean.getStkattr2Id() != null && lineBean.getStkattr2Id().length() != 0)) {
                    List<AttributeMatrixBean> attributeMatrixBeans = new ArrayList<AttributeMatrixBean>();
                    for(Vector rowLineBeanDataVector: lineBeanDataVectors){
                        // A null quantity counts as zero. Null and empty attributes both become
                        // "*", so they compare equal when rows are merged.
                        BigDecimal rowUomQty = rowLineBeanDataVector.get(uomQtyIndex) == null ? BigDecimalZERO : (BigDecimal) rowLineBeanDataVector.get(uomQtyIndex);
                        String rowStkId = rowLineBeanDataVector.get(stkIdIndex) == null ? "" : ((String)rowLineBeanDataVector.get(stkIdIndex)).equals("") ? "" : (String) rowLineBeanDataVector.get(stkIdIndex);
                        String rowAttr1 = rowLineBeanDataVector.get(stkattr1Index) == null ? "*" : ((String)rowLineBeanDataVector.get(stkattr1Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr1Index);
                        String rowAttr2 = rowLineBeanDataVector.get(stkattr2Index) == null ? "*" : ((String)rowLineBeanDataVector.get(stkattr2Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr2Index);
                        String rowAssortmentId = rowLineBeanDataVector.get(assortmentIdIndex) == null? "": (String) rowLineBeanDataVector.get(assortmentIdIndex);
                        // For type "B", only rows of this same assortment are gathered. For other
                        // types, only rows with no assortment are gathered, so assortment rows are
                        // never mixed into a plain matrix.
                        if("B".equals(assortmentType)){
                            if(rowAssortmentId == null || "".equals(rowAssortmentId) || !rowAssortmentId.equals(assortmentId)) continue;
                        }else{
                            if(rowAssortmentId != null && !"".equals(rowAssortmentId)) continue;
                        }
                        boolean isFindAttributeMatrix = false;
                        // Rows for other stock ids are skipped. The matrix covers only the
                        // selected line's stock.
                        if (lineBean.getStkId() != null && lineBean.getStkId().equals(rowStkId)) {
                            for(AttributeMatrixBean attributeMatrixBean: attributeMatrixBeans){
                                int matrixUomQty = attributeMatrixBean.getQuantity() == null ? 0 : attributeMatrixBean.getQuantity();
                                String matrixAttr1 = (attributeMatrixBean.getStkattr1() == null || "".equals(attributeMatrixBean.getStkattr1())) ? "*" : attributeMatrixBean.getStkattr1();
                                String matrixAttr2 = (attributeMatrixBean.getStkattr2() == null || "".equals(attributeMatrixBean.getStkattr2())) ? "*" : attributeMatrixBean.getStkattr2();
                                if(matrixAttr1.equals(rowAttr1) && matrixAttr2.equals(rowAttr2)){
                                    isFindAttributeMatrix = true;
                                    // Rows with the same attribute 1 and 2 are merged by adding
                                    // their quantities. intValue drops fractions: rows of 2.5 and
                                    // 3 give 2, then 2 + 3 = 5.
                                    attributeMatrixBean.setQuantity(matrixUomQty + rowUomQty.intValue());
                                }
                            }
                            if(!isFindAttributeMatrix){
                                AttributeMatrixBean newAttributeMatrixBean;
                                // The new cell keeps the first matching row's rec key and raw
                                // attributes, not the "*" forms used only for matching.
                                BigDecimal recKey = rowLineBeanDataVector.get(recKeyIndex) == null ? null: (BigDecimal)rowLineBeanDataVector.get(recKeyIndex);
                                String stkattr1 = rowLineBeanDataVector.get(stkattr1Index) == null ? null : (String) rowLineBeanDataVector.get(stkattr1Index);
                                String stkattr2 = rowLineBeanDataVector.get(stkattr2Index) == null ? null : (String) rowLineBeanDataVector.get(stkattr2Index);
                                String stkattr3 = rowLineBeanDataVector.get(stkattr3Index) == null ? null : (String) rowLineBeanDataVector.get(stkattr3Index);
                                String stkattr4 = rowLineBeanDataVector.get(stkattr4Index) == null ? null : (String) rowLineBeanDataVector.get(stkattr4Index);
                                String stkattr5 = rowLineBeanDataVector.get(stkattr5Index) == null ? null : (String) rowLineBeanDataVector.get(stkattr5Index);
                                newAttributeMatrixBean = new AttributeMatrixBean();
                                newAttributeMatrixBean.setRecKey(recKey);
                                newAttributeMatrixBean.setStkattr1(stkattr1);
                                newAttributeMatrixBean.setStkattr2(stkattr2);
                                newAttributeMatrixBean.setStkattr3(stkattr3);
                                newAttributeMatrixBean.setStkattr4(stkattr4);
                                newAttributeMatrixBean.setStkattr5(stkattr5);
                                // A zero quantity is stored as null so the cell shows empty. The
                                // merge above treats null as 0, so totals are unchanged.
                                newAttributeMatrixBean.setQuantity(rowUomQty.compareTo(BigDecimalZERO) == 0? null :rowUomQty.intValue());
                                attributeMatrixBeans.add(newAttributeMatrixBean);
                            }
                        }
                    }
                    // stkmas carries the selected line's content copied by bean properties. It
                    // sets the matrix axes for this stock.
                    attributeMatrixPanel.setupAttributeMatrix(stkmas, attributeMatrixBeans);
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The stock image is scaled to fit the picture label before it is shown.
     */
    private void loadPicture(String stkId) {
        Icon stkImage = EpbApplicationUtility.getScaledStockImage(stkId, pictureLabel);
        pictureLabel.setIcon(stkImage);
    }

    /**
     * Resets both table models and rebuilds the line table's columns from SOLINE's column layout.
     * It returns true only when the metadata was applied. Any failure, including no shared
     * connection, returns false and leaves the models cleaned up and empty.
     */
    private boolean getLineBeanMetaData() {
        try {
            ((EpbTableModel) jTableCache.getModel()).cleanUp();
            EpbTableModel lineBeanEpbTableModel = (EpbTableModel) selectedLineBeanTable.getModel();
            lineBeanEpbTableModel.cleanUp();
            Connection sharedConnection = Engine.getSharedConnection();
            if (sharedConnection == null) {
                return false;
            }
            Statement statement = sharedConnection.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            if (statement == null) {
                return false;
            }
            // the query returns no rows; only its column metadata is needed
            ResultSet resultSet = statement.executeQuery("SELECT STK_ID, NAME, MODEL, UOM_QTY, UOM, NET_PRICE, STKATTR1_ID, STKATTR1, STKATTR2_ID, STKATTR2, STKATTR3_ID, STKATTR3, STKATTR4_ID, STKATTR4, STKATTR5_ID, STKATTR5, UNIT_WEIGHT, UNIT_WEIGHT_UOM, VOLUMN, UOM_ID, UOM_RATIO, STK_QTY, DISC_CHR, DISC_NUM, LIST_PRICE, PLU_ID, LINE_TYPE,MAS_REC_KEY, REC_KEY, MIN_PRICE, HS_ID, ASSORTMENT_ID, PB_CODE, PB_PRICE, RETAIL_NET_PRICE  FROM SOLINE WHERE 1=2");
            if (resultSet == null) {
                return false;
            }
            // Copying into a cached rowset lets the result set and statement be closed right away
            // while the metadata stays readable.
            javax.sql.rowset.CachedRowSet cachedRowSet = new OracleCachedRowSet();
            cachedRowSet.populate(resultSet);
            release(resultSet);
            release(statement);
            ResultSetMetaData resultSetMetaData = cachedRowSet.getMetaData();
            // Restoring with null data gives the model SOLINE's columns and no rows. The column
            // lookups in bringUpAssortment depend on these column names.
            lineBeanEpbTableModel.restore(resultSetMetaData, null);
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }

    /**
     * Closes a result set or statement. Any other object is ignored. A close failure is logged and
     * shown, not rethrown, so callers continue.
     */
    private void release(Object object) {
        try {
            if (object instanceof ResultSet) {
                ((ResultSet) object).close();
            } else if (object instanceof Statement) {
                ((Statement) object).close();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
