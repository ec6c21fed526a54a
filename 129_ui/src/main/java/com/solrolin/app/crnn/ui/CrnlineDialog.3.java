package com.solrolin.app.crnn.ui;

import com.bririren.pst.entity.Crnmas;
import com.bririren.pst.entity.StkmasCust;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPlusaleutl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;

public class CrnlineDialog extends ItemLevelDetailDialogTemplate {

    private final boolean isKit;

    /**
     * Both discount fields are cleared first, so an unparsable price leaves them blank instead of
     * showing a discount that no longer fits the prices.
     */
    private void calculateDiscount() {
        discChrTextField.setText(null);
        discNumTextField.setText(null);

        BigDecimal listPrice = null;
        BigDecimal netPrice = null;

        try {
            // Commas are removed before parsing, so "1,000" reads as 1000; a null or non-numeric
            // field ends the method with the discount fields blank and the bound discount left as
            // it was.
            listPrice = new BigDecimal(listPriceTextField.getText().replaceAll(",", ""));
            netPrice = new BigDecimal(netPriceTextField.getText().replaceAll(",", ""));
        } catch (final Throwable throwable) {
            System.out.println("calculateDiscount: " + throwable);
            return;
        }

        final BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
        // The discount goes to the bound entity as well as to the text fields; the field shows it
        // with a "%" suffix, for example 20 shows as "20%".
        componentBindingSource.setDiscNum(discNum);
        discChrTextField.setText(discNum.toString() + "%");
        discNumTextField.setText(discNum.toString());
    }

    /**
     * Both the PLU and the store must be filled before related information is fetched; an empty
     * value in either makes this do nothing.
     */
    private void bringUpRelatedInformationForDocumentLine() {
        if (pluIdTextField.getText() == null ||
                pluIdTextField.getText().equals("") ||
                storeIdTextField.getText() == null ||
                storeIdTextField.getText().equals("")) {
            return;
        }

        // A kit line takes its header from the "CRNMAS" entry of parameterMap, while other lines
        // use the parent entity; the same split holds in the stock and price lookups below.
        if (isKit) {
            final Crnmas crnmas = (Crnmas) parameterMap.get("CRNMAS");
            EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, crnmas, componentBindingSource, this);
        } else {
            EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, parentEntityInstance, componentBindingSource, this);
        }
    }

    /** 检查plu有效性
     */
    private Boolean checkPluValid() {
        if (pluIdTextField.getText() == null || pluIdTextField.getText().equals("")) {
            return Boolean.valueOf(false);
        } else {
            PluBean pluBean = new PluBean();
            pluBean = EpPlusaleutl.getPlusaleutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluIdTextField.getText(), "Y");
            if (pluBean == null) {
                return Boolean.valueOf(false);
            } else if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
                //没有绑定stk,
                return Boolean.valueOf(false);
            } else {
                return Boolean.valueOf(true);
            }
        }
    }

    /**
     * 若validflg为Y,则只取有效内容
     */
    private void bringUpStockLevelInformation(String validFlg) {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            if (pluIdTextField.getText() == null || pluIdTextField.getText().equals("")) {
                return;
            }
            PluBean pluBean = new PluBean();
            //先关闭掉所有trigger
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, pluIdTextField);
            // "Y" asks the lookup for valid records only; any other value, including null, falls
            // to the "N" lookup, so a caller cannot skip the check by mistake and still get a
            // bean.
            if ("Y".equals(validFlg)) {//只取有效内容
                pluBean = EpPlusaleutl.getPlusaleutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluIdTextField.getText(), "Y");
            } else {
                pluBean = EpPlusaleutl.getPlusaleutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluIdTextField.getText(), "N");
            }
            if (pluBean == null) {
                return;
            }
            if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
                //没有绑定stk,
                return;
            }


            lineTypeComboBox.setSelectedItem(pluBean.getLineType());
            modelTextField.setText(pluBean.getModel());
            stkIdTextField.setText(pluBean.getStkId());
            nameTextArea.setText(pluBean.getName());
            
            // The attribute pane is expanded so that the filled stock attributes are visible.
            attributeInformationTaskPane.setCollapsed(false);
            stkattr1TextField.setText(pluBean.getStkattr1());
            stkattr1IdTextField.setText(pluBean.getStkattr1Id());
            stkattr2TextField.setText(pluBean.getStkattr2());
            stkattr2IdTextField.setText(pluBean.getStkattr2Id());
            stkattr3TextField.setText(pluBean.getStkattr3());
            stkattr3IdTextField.setText(pluBean.getStkattr3Id());
            stkattr4TextField.setText(pluBean.getStkattr4());
            stkattr4IdTextField.setText(pluBean.getStkattr4Id());
            stkattr5TextField.setText(pluBean.getStkattr5());
            stkattr5IdTextField.setText(pluBean.getStkattr5Id());
            unitWeightTextField.setText(pluBean.getUnitWeight() == null ? null : pluBean.getUnitWeight().toString());
            unitWeightUomComboBox.setSelectedItem(pluBean.getUnitWeightUom());
            uomIdTextField.setText(pluBean.getUomId());
            volumnTextField.setText(pluBean.getVolumn() == null ? null : pluBean.getVolumn().toString());

            // When the PLU has a sales UOM, its ratio to the stock UOM is looked up and the stock
            // quantity is recalculated from it; otherwise the stock UOM itself is selected.
            if (pluBean.getSuomId() != null && !"".equals(pluBean.getSuomId())) { //用默认的换算比例
                uomComboBox.setSelectedItem(pluBean.getSuomId());
                String orgId = applicationHomeVariable.getHomeOrgId();
                String stkId = pluBean.getStkId();
                String uomId = pluBean.getUomId();
                String toUomId = pluBean.getSuomId();
                BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                // Throws if no ratio is returned; the catch below then shows the error and leaves
                // the remaining fields as they were.
                uomRatioTextField.setText(uomRatio.toString());
                calculateStkQty();//如果此处有uom_ratio,则重新计算stk_qty;

            } else {
                uomComboBox.setSelectedItem(uomIdTextField.getText());
            }
            // Empty weight and volume are shown as "0" so that later numeric parsing of these
            // fields does not fail.
            if (unitWeightTextField.getText() == null || unitWeightTextField.getText().trim().length() == 0) {
                unitWeightTextField.setText("0");
            }
            if (volumnTextField.getText() == null || volumnTextField.getText().trim().length() == 0) {
                volumnTextField.setText("0");
            }


            //從stkmas_cust取出參考貨號
            String custId = "";
            // For a kit line the customer comes from the "CRNMAS" parameter; a missing entry there
            // throws and is reported by the catch below.
            if (isKit) {
                final Crnmas crnmas = (Crnmas) parameterMap.get("CRNMAS");
                custId = crnmas.getCustId();
            } else {
                custId = ((Crnmas) parentEntityInstance).getCustId();
            }
            String stkId = pluBean.getStkId();
            // Rows are sorted by REC_KEY descending and only the first is used, so the customer
            // stock id comes from the newest matching row; with no match refStkIdTextField keeps
            // its old value.
            List<StkmasCust> stkmasCusts = EpbApplicationUtility.getEntityBeanResultList(
                    StkmasCust.class,
                    "SELECT * FROM STKMAS_CUST WHERE STK_ID= ? AND ORG_ID = ? AND CUST_ID = ? ORDER BY REC_KEY DESC",
                    Arrays.asList(new Object[]{stkId, applicationHomeVariable.getHomeOrgId(), custId}));
            if (stkmasCusts != null && stkmasCusts.size() != 0) {
                // Only the first row, the newest by REC_KEY, is read.
                StkmasCust stkmasCust = stkmasCusts.get(0);
                String refStkId = stkmasCust.getStkIdCust();
                refStkIdTextField.setText(refStkId);
            }
        } catch (final Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return;
        } finally {
            // The mapping stays null when the method returns before triggers were switched off, so
            // the check keeps turnOnUiTriggers from being called without a saved state.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }


    }

    /**
     * 根据lineType, stkId及数量获取价格：
     * @param sourceComponent 触发此方法的源
     */
    private void bringUpPrices(JComponent sourceComponent) {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // The listeners of the component that started the price lookup are switched off so
            // that writing the price fields does not fire that component's trigger again and loop
            // back into this method.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, sourceComponent);

            String lineType = null;
            String stkId = null;
            BigDecimal uomQty = null;
            BigDecimal uomRatio = null;
            BigDecimal stkQty = null;

            // Any field that is empty or not a number ends the lookup quietly with no price
            // change; the finally block still switches the triggers back on.
            try {
                lineType = (String) lineTypeComboBox.getSelectedItem();
                stkId = stkIdTextField.getText();
                // Thousands separators are stripped before parsing, for example "1,250.5" becomes
                // 1250.5; a null field throws here and is caught below.
                uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
                uomRatio = new BigDecimal(uomRatioTextField.getText().replaceAll(",", ""));
                stkQty = new BigDecimal(stkQtyTextField.getText().replaceAll(",", ""));
            } catch (final Throwable throwable) {
                System.out.println("bringUpPrices: " + throwable);
                return;
            }

            final SellingPriceBean sellingPriceBean;
            if (isKit) {
                final Crnmas crnmas = (Crnmas) parameterMap.get("CRNMAS");
                sellingPriceBean = EpSalespbutl.getSellingPrice(
                        applicationHomeVariable.getHomeOrgId(),
                        applicationHomeVariable.getHomeLocId(),
                        crnmas.getCustId(),
                        crnmas.getDocDate(),
                        crnmas.getCurrId(),
                        crnmas.getCurrRate(), lineType == null ? null : lineType.toString(),
                        stkId,
                        uomQty,
                        uomRatio,
                        stkQty);
            } else {
                sellingPriceBean = EpSalespbutl.getSellingPrice(
                        applicationHomeVariable.getHomeOrgId(),
                        applicationHomeVariable.getHomeLocId(),
                        ((Crnmas) parentEntityInstance).getCustId(),
                        ((Crnmas) parentEntityInstance).getDocDate(),
                        ((Crnmas) parentEntityInstance).getCurrId(),
                        ((Crnmas) parentEntityInstance).getCurrRate(), lineType == null ? null : lineType.toString(),
                        stkId,
                        uomQty,
                        uomRatio,
                        stkQty);
            }
            // Each price field is written even when its value is null, so a price left over from
            // an earlier stock item is cleared rather than kept.
            discChrTextField.setText(sellingPriceBean.getDiscChar());
            discNumTextField.setText(sellingPriceBean.getDiscNum() == null ? null : sellingPriceBean.getDiscNum().toString());
            listPriceTextField.setText(sellingPriceBean.getListPrice() == null ? null : sellingPriceBean.getListPrice().toString());
            netPriceTextField.setText(sellingPriceBean.getNetPrice() == null ? null : sellingPriceBean.getNetPrice().toString());
            minPriceTextField.setText(sellingPriceBean.getMinPrice() == null ? null : sellingPriceBean.getMinPrice().toString());
        } catch (final Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // This runs after both the early return on a parse failure and a failed price lookup,
            // so triggers are never left off.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }

    }
    /**
     * Never read or written in the methods shown here.
     */
    private boolean pluIsEdit = false;
    public JLabel accIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton accIdLovButton;
    public JTextField accIdTextField;
    public JTextField accNameTextField;
    public JLabel anaId10Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId10LovButton;
    public JTextField anaId10TextField;
    public JLabel anaId1Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId1LovButton;
    public JTextField anaId1TextField;
    public JLabel anaId2Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId2LovButton;
    public JTextField anaId2TextField;
    public JLabel anaId3Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId3LovButton;
    public JTextField anaId3TextField;
    public JLabel anaId4Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId4LovButton;
    public JTextField anaId4TextField;
    public JLabel anaId5Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId5LovButton;
    public JTextField anaId5TextField;
    public JLabel anaId6Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId6LovButton;
    public JTextField anaId6TextField;
    public JLabel anaId7Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId7LovButton;
    public JTextField anaId7TextField;
    public JLabel anaId8Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId8LovButton;
    public JTextField anaId8TextField;
    public JLabel anaId9Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId9LovButton;
    public JTextField anaId9TextField;
    public JTextField anaName10TextField;
    public JTextField anaName1TextField;
    public JTextField anaName2TextField;
    public JTextField anaName3TextField;
    public JTextField anaName4TextField;
    public JTextField anaName5TextField;
    public JTextField anaName6TextField;
    public JTextField anaName7TextField;
    public JTextField anaName8TextField;
    public JTextField anaName9TextField;
    public JPanel analysisInformationPanel;
    public JXTaskPane analysisInformationTaskPane;
    public JPanel attributeInformationPanel;
    public JXTaskPane attributeInformationTaskPane;
    public JPanel basicInformationPanel;
    public JXTaskPane basicInformationTaskPane;
    public JLabel batchId1Label;
    public JTextField batchId1TextField;
    public JLabel batchId2Label;
    public JTextField batchId2TextField;
    public JLabel batchId3Label;
    public JTextField batchId3TextField;
    public JLabel batchId4Label;
    public JTextField batchId4TextField;
    public javax.swing.JCheckBox completeFlgCheckBox;
    private com.bririren.pst.entity.Crnline componentBindingSource;
    private com.solrolin.epbbns.bean.BooleanBean componentEditable;
    public JLabel costPriceLabel;
    public JTextField costPriceTextField;
    public JLabel deptIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField deptNameTextField;
    public javax.swing.JScrollPane descriptionScrollPane;
    public com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    public JLabel discChrLabel;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public JLabel dlyDescLabel;
    public JTextField dlyDescTextField;
    public JLabel dlycodeIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton dlycodeIdLovButton;
    public JTextField dlycodeIdTextField;
    public JTextField dlycodeNameTextField;
    public JLabel dlytypeIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton dlytypeIdLovButton;
    public JTextField dlytypeIdTextField;
    public JTextField dlytypeNameTextField;
    public JLabel dlyzoneIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton dlyzoneIdLovButton;
    public JTextField dlyzoneIdTextField;
    public JTextField dlyzoneNameTextField;
    public org.jdesktop.swingx.JXDatePicker expDlyDateDatePicker;
    public JLabel expDlyDateLabel;
    public JLabel hsIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton hsIdLovButton;
    public JTextField hsIdTextField;
    public JTextField hsNameTextField;
    public JLabel jLabel2;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox kitPriceFlgComboBox;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox kitQtyFlgComboBox;
    public JLabel kitQtyFlgLabel;
    public JLabel lineNoLabel;
    public JTextField lineNoTextField;
    public JLabel lineRefLabel;
    public JTextField lineRefTextField;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox lineTypeComboBox;
    public JLabel lineTypeLabel;
    public JLabel listPriceLabel;
    public JTextField listPriceTextField;
    public JPanel logInformationPanel;
    public JXTaskPane logInformationTaskPane;
    public JLabel mainRecKeyLabel;
    public JTextField mainRecKeyTextField;
    public JLabel masRecKeyLabel;
    public JTextField masRecKeyTextField;
    public JLabel minPriceLabel;
    public JTextField minPriceTextField;
    public JLabel modelLabel;
    public JTextField modelTextField;
    public JLabel nameLabel;
    public javax.swing.JTextArea nameTextArea;
    public JLabel netPriceLabel;
    public JTextField netPriceTextField;
    public JLabel oriRecKeyLabel;
    public JTextField oriRecKeyTextField;
    public JLabel pluIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton pluIdLovButton;
    public JTextField pluIdTextField;
    public JLabel projIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField projNameTextField;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel ref1Label;
    public JTextField ref1TextField;
    public JLabel ref2Label;
    public JTextField ref2TextField;
    public JLabel ref3Label;
    public JTextField ref3TextField;
    public JLabel ref4Label;
    public JTextField ref4TextField;
    public JLabel refRecKeyLabel;
    public JTextField refRecKeyTextField;
    public JLabel refStkIdLabel;
    public JTextField refStkIdTextField;
    public JPanel referenceInformationPanel;
    public JXTaskPane referenceInformationTaskPane;
    public JLabel remarkLabel;
    public javax.swing.JScrollPane remarkScrollPane;
    public javax.swing.JTextArea remarkTextArea;
    public JScrollPane scrollPane;
    public JLabel srcCodeLabel;
    public JTextField srcCodeTextField;
    public JLabel srcDocIdLabel;
    public JTextField srcDocIdTextField;
    public JLabel srcLineRecKeyLabel;
    public JTextField srcLineRecKeyTextField;
    public JLabel srcLocIdLabel;
    public JTextField srcLocIdTextField;
    public JLabel srcRecKeyLabel;
    public JTextField srcRecKeyTextField;
    public JLabel srnIdLabel;
    public JTextField srnIdTextField;
    public JLabel stkIdLabel;
    public JTextField stkIdTextField;
    public JLabel stkQtyLabel;
    public JTextField stkQtyTextField;
    public JTextField stkattr1DtlNameTextField;
    public JLabel stkattr1IdLabel;
    public JTextField stkattr1IdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton stkattr1LovButton;
    public JTextField stkattr1TextField;
    public JLabel stkattr2IdLabel;
    public JTextField stkattr2IdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton stkattr2LovButton;
    public JTextField stkattr2TextField;
    public JTextField stkattr2dtlNameTextField;
    public JTextField stkattr3DtlNameTextField;
    public JLabel stkattr3IdLabel;
    public JTextField stkattr3IdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton stkattr3LovButton;
    public JTextField stkattr3TextField;
    public JTextField stkattr4DtlNameTextField;
    public JLabel stkattr4IdLabel;
    public JTextField stkattr4IdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton stkattr4LovButton;
    public JTextField stkattr4TextField;
    public JTextField stkattr5DtlNameTextField;
    public JLabel stkattr5IdLabel;
    public JTextField stkattr5IdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton stkattr5LovButton;
    public JTextField stkattr5TextField;
    public com.solrolin.epbrui.StkqtyButton stkqtyButton;
    public JLabel storeIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    public JTextField storeNameTextField;
    public JPanel systemReferencePanel;
    public JXTaskPane systemReferenceTaskPane;
    public JXTaskPaneContainer taskPaneContainer;
    public com.solrolin.epbrui.OutputTaxComboBox taxIdComboBox;
    public JLabel taxIdLabel;
    public JTextField taxRateTextField;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel unitWeightLabel;
    public JTextField unitWeightTextField;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox unitWeightUomComboBox;
    public com.solrolin.epbrui.UomComboBox uomComboBox;
    public JTextField uomIdTextField;
    public JLabel uomQtyLabel;
    public JTextField uomQtyTextField;
    public JLabel uomRatioLabel;
    public JTextField uomRatioTextField;
    public JLabel volumnLabel;
    public JTextField volumnTextField;
    private BindingGroup bindingGroup;

    /**
     * isKit must be set before the init steps, since the lookups choose their header source by it;
     * preInit runs before initComponents, and postInit runs after the components exist.
     */
    public CrnlineDialog(List entityInstanceList, Object parentEntityInstance, int initPosition, boolean editable, boolean createNew, boolean isKit, ApplicationHomeVariable applicationHomeVariable) {
        super(entityInstanceList, parentEntityInstance, initPosition, editable, createNew);
        this.isKit = isKit;
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }
}
