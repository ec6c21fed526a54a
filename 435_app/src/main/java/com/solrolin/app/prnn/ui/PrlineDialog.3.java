package com.solrolin.app.prnn.ui;

import com.bririren.pst.entity.Prline;
import com.bririren.pst.entity.Prmas;
import com.bririren.pst.entity.StkmasSupp;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.util.EpPlupurutl;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.StkqtyButton;
import com.solrolin.epbrui.UomComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;

public class PrlineDialog extends ItemLevelDetailDialogTemplate {


    /**
     * Looks up related line data only when item, store and supplier are all filled in. A blank in
     * any of the three makes this a no-op rather than a partial lookup.
     */
    private void bringUpRelatedInformationForDocumentLine() {
        if (pluIdTextField.getText() == null || "".equals(pluIdTextField.getText()) || storeIdTextField.getText() == null || "".equals(storeIdTextField.getText()) || suppIdTextField.getText() == null || "".equals(suppIdTextField.getText())) {
            return;
        }

        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, parentEntityInstance, componentBindingSource, this);

    }

    /**
     * Returns true only when the entered item code resolves through EpPlupurutl with the "Y" flag
     * to a bean whose stock id is non-empty. An empty field, a null bean or a blank stock id all
     * count as invalid.
     */
    private Boolean checkPluValid() {
        if (pluIdTextField.getText() == null || "".equals(pluIdTextField.getText())) {
            return false;
        } else {
            PluBean pluBean;
            pluBean = new PluBean();
            pluBean = EpPlupurutl.getPlupurutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluIdTextField.getText(), "Y");

            if (pluBean == null) {
                return false;
            }

            if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
                return false;
            } else {
                return true;
            }
        }


    }

    /**
     * Fills the line from the entered item code. It sets item, description, attributes, weight,
     * volume and units first, then the supplier and currency from the item's first supplier link.
     * validFlg is passed on as "Y" only when it equals "Y"; any other value, null included,
     * becomes "N". An empty item field, an unresolved bean or a blank stock id leaves every field
     * unchanged.
     */
    private void bringUpStockLevelInformation(String validFlg) {

        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        
        try {
            if (pluIdTextField.getText() == null || pluIdTextField.getText().equals("")) {
                return;
            }

            PluBean pluBean;
            pluBean = new PluBean();

            // Field triggers stay off while fields are filled, so the setText calls below do not
            // fire their own lookups. The finally block turns them back on on every exit path,
            // including the early returns.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, pluIdTextField);

            if ("Y".equals(validFlg)) {
                pluBean = EpPlupurutl.getPlupurutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluIdTextField.getText(), "Y");
            } else {
                pluBean = EpPlupurutl.getPlupurutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluIdTextField.getText(), "N");

            }

            if (pluBean == null) {
                return;
            }

            if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
                return;
            }

            lineTypeComboBox.setSelectedItem(pluBean.getLineType());
            modelTextField.setText(pluBean.getModel());
            stkIdTextField.setText(pluBean.getStkId());
            descriptionTextArea.setText(pluBean.getName());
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
            // A purchase unit, when present, becomes the selected unit. The ratio from the stock
            // unit to it is fetched and stock quantity is recalculated. Without a purchase unit
            // the stock unit is selected and the ratio field is left as it was.
            if (pluBean.getPuomId()!=null&&!"".equals(pluBean.getPuomId())) {
                uomComboBox.setSelectedItem(pluBean.getPuomId());
                String orgId = applicationHomeVariable.getHomeOrgId();
                String stkId = pluBean.getStkId();
                String uomId = pluBean.getUomId();
                String toUomId = pluBean.getPuomId();
                BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                // getUomRatio's result is used with no null check. A null ratio throws here and
                // ends up in the catch below, which leaves the supplier fields not yet filled.
                uomRatioTextField.setText(uomRatio.toString());
                calculateStkQty();
            } else {
                uomComboBox.setSelectedItem(uomIdTextField.getText());
            }

            // Blank weight and volume are normalised to "0", so later numeric parsing of these
            // fields sees a number.
            if (unitWeightTextField.getText() == null || unitWeightTextField.getText().trim().length() == 0) {
                unitWeightTextField.setText("0");
            }

            if (volumnTextField.getText() == null || volumnTextField.getText().trim().length() == 0) {
                volumnTextField.setText("0");
            }


            String stkId = pluBean.getStkId();

            // Only the first row by SORT_NUM is used as the default supplier for the item.
            List<StkmasSupp> stkmasSupps = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? ORDER BY SORT_NUM", Arrays.asList(new Object[]{stkId, applicationHomeVariable.getHomeOrgId()}));

            // With no supplier link, the supplier fields are cleared and the home currency is set
            // at rate 1. This keeps a stale supplier from an earlier item off the line.
            if (stkmasSupps == null || stkmasSupps.size() == 0) {
                suppIdTextField.setText("");
                suppNameTextField.setText("");
                refStkIdTextField.setText("");
                currIdComboBox.setSelectedItem(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
                currRateTextField.setText("1");
                return;
            }

            StkmasSupp stkmasSupp = stkmasSupps.get(0);
            String suppId = stkmasSupp.getSuppId();
            String refStkId = stkmasSupp.getStkIdSupp();

            suppIdTextField.setText(suppId);
            refStkIdTextField.setText(refStkId);

            if (suppId == null || suppId.length() < 1) {
                suppNameTextField.setText("");
            } else {
                Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{suppId, applicationHomeVariable.getHomeOrgId()}));
                if (supplier != null) {
                    suppNameTextField.setText(supplier.getName());
                } else {
                    suppNameTextField.setText("");
                }
            }
            String currId = stkmasSupp.getCurrId();
            // A supplier link without its own currency falls back to the home currency at rate 1.
            // Otherwise the rate comes from getCurrencyRate for the chosen currency.
            if (currId == null || currId.length() == 0) {
                currIdComboBox.setSelectedItem(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
                currRateTextField.setText("1");
            } else {
                currIdComboBox.setSelectedItem(currId);
                currRateTextField.setText(getCurrencyRate().toString());
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Fetches the supplier price for the current line and writes discount, list and net price.
     * sourceComponent is the field whose triggers are muted while this runs.
     */
    private void bringUpPrices(JComponent sourceComponent) {

        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, sourceComponent);

            BigDecimal uomQty, uomRatio, stkQty;
            String lineType;
            String stkId;

            // Unit quantity, unit ratio and stock quantity must all parse as BigDecimal. A blank
            // or non-numeric field ends the method here without touching the prices.
            try {
                lineType = (String) lineTypeComboBox.getSelectedItem();
                stkId = stkIdTextField.getText();
                uomQty = new BigDecimal(uomQtyTextField.getText());
                uomRatio = new BigDecimal(uomRatioTextField.getText());
                stkQty = new BigDecimal(stkQtyTextField.getText());
            } catch (Throwable throwable) {
                System.out.println("bringUpPrices: " + throwable);
                return;
            }

            // The price is keyed by org, location, supplier, the parent's document date, currency,
            // line type, stock id and the three quantities. getSelectedItem() on the currency
            // combo is dereferenced, so an empty selection throws and is reported by the outer
            // catch.
            PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), suppIdTextField.getText(),
                    ((Prmas) parentEntityInstance).getDocDate(), currIdComboBox.getSelectedItem().toString(), lineType == null ? null : lineType.toString(),
                    stkId,
                    uomQty,
                    uomRatio,
                    stkQty
            );

            // A zero net price means no usable price was found, so the fields keep whatever they
            // held. A null net price throws in compareTo and goes to the outer catch.
            if (new BigDecimal("0").compareTo(purchasePriceBean.getNetPrice()) == 0) {
                return;
            }

            discChrTextField.setText(purchasePriceBean.getDiscChar());
            discNumTextField.setText(purchasePriceBean.getDiscNum() == null ? null : purchasePriceBean.getDiscNum().toString());
            listPriceTextField.setText(purchasePriceBean.getListPrice() == null ? null : purchasePriceBean.getListPrice().toString());
            netPriceTextField.setText(purchasePriceBean.getNetPrice() == null ? null : purchasePriceBean.getNetPrice().toString());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Refreshes the supplier name, currency and supplier item code after the supplier id changes.
     */
    private void bringUpSupplierInformation() {

        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, suppIdTextField);
            
            String suppId = suppIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            
            // Clearing the supplier clears its name and item code. The currency and rate are left
            // as they were.
            if (suppId == null || suppId.length() == 0) {
                suppNameTextField.setText(null);
                refStkIdTextField.setText(null);
                return;
            }

            
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{suppId, orgId}));
            
            // An unknown supplier id leaves the name, currency and item code unchanged.
            if (supplier == null) {
                return;
            }
            
            suppNameTextField.setText(supplier.getName());
            // The supplier's currency replaces the line currency, and the rate is re-read to match
            // it.
            currIdComboBox.setSelectedItem(supplier.getCurrId());
            currRateTextField.setText(getCurrencyRate().toString());
            
            String stkId = stkIdTextField.getText();


            // Without a stock id there is no supplier item code to look up.
            if (stkId == null || stkId.length() == 0) {
                return;
            }
 
            // The query is limited to this supplier. The first row by SORT_NUM supplies the
            // supplier's item code, and no rows clears it.
            List<StkmasSupp> stkmasSupps = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ? ORDER BY SORT_NUM", Arrays.asList(new Object[]{stkId, applicationHomeVariable.getHomeOrgId(), suppId}));

            if (stkmasSupps == null || stkmasSupps.size() == 0) {
                refStkIdTextField.setText(null);
                return;
            }

            StkmasSupp stkmasSupp = stkmasSupps.get(0);
            String refStkId = stkmasSupp.getStkIdSupp();

            refStkIdTextField.setText(refStkId);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }


    /**
     * Set elsewhere in the class.
     */
    private boolean pluIsEdit = false;
    public JLabel anaId10Label;
    public AnalysisLovButton anaId10LovButton;
    public JTextField anaId10TextField;
    public JLabel anaId1Label;
    public AnalysisLovButton anaId1LovButton;
    public JTextField anaId1TextField;
    public JLabel anaId2Label;
    public AnalysisLovButton anaId2LovButton;
    public JTextField anaId2TextField;
    public JLabel anaId3Label;
    public AnalysisLovButton anaId3LovButton;
    public JTextField anaId3TextField;
    public JLabel anaId4Label;
    public AnalysisLovButton anaId4LovButton;
    public JTextField anaId4TextField;
    public JLabel anaId5Label;
    public AnalysisLovButton anaId5LovButton;
    public JTextField anaId5TextField;
    public JLabel anaId6Label;
    public AnalysisLovButton anaId6LovButton;
    public JTextField anaId6TextField;
    public JLabel anaId7Label;
    public AnalysisLovButton anaId7LovButton;
    public JTextField anaId7TextField;
    public JLabel anaId8Label;
    public AnalysisLovButton anaId8LovButton;
    public JTextField anaId8TextField;
    public JLabel anaId9Label;
    public AnalysisLovButton anaId9LovButton;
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
    public JCheckBox completeFlgCheckBox;
    private Prline componentBindingSource;
    private BooleanBean componentEditable;
    public CurrencyComboBox currIdComboBox;
    public JLabel currIdLabel;
    public JTextField currRateTextField;
    public JLabel deptIdLabel;
    public JTextField deptIdTextField;
    public GeneralLovButton deptLovButton;
    public JTextField deptNameTextField;
    public JScrollPane descriptionScrollPane;
    public JTextArea descriptionTextArea;
    public DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    public JLabel discChrLabel;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public JXDatePicker expDlyDateDatePicker;
    public JLabel expDlyDateLabel;
    public JLabel jLabel2;
    public JLabel lineNoLabel;
    public JTextField lineNoTextField;
    public JLabel lineRefLabel;
    public JTextField lineRefTextField;
    public GeneralSystemConstantComboBox lineTypeComboBox;
    public JLabel lineTypeLabel;
    public JLabel listPriceLabel;
    public JTextField listPriceTextField;
    public JPanel logInformationPanel;
    public JXTaskPane logInformationTaskPane;
    public JLabel mainRecKeyLabel;
    public JTextField mainRecKeyTextField;
    public JLabel masRecKeyLabel;
    public JTextField masRecKeyTextField;
    public JLabel modelLabel;
    public JTextField modelTextField;
    public JLabel nameLabel;
    public JLabel netPriceLabel;
    public JTextField netPriceTextField;
    public JLabel oriRecKeyLabel;
    public JTextField oriRecKeyTextField;
    public JLabel pluIdLabel;
    public GeneralLovButton pluIdLovButton;
    public JTextField pluIdTextField;
    public JLabel poQtyLabel;
    public JTextField poQtyTextField;
    public JLabel projIdLabel;
    public GeneralLovButton projIdLovButton;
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
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JLabel rfqQtyLabel;
    public JTextField rfqQtyTextField;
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
    public GeneralLovButton stkattr1LovButton;
    public JTextField stkattr1TextField;
    public JLabel stkattr2IdLabel;
    public JTextField stkattr2IdTextField;
    public GeneralLovButton stkattr2LovButton;
    public JTextField stkattr2TextField;
    public JTextField stkattr2dtlNameTextField;
    public JTextField stkattr3DtlNameTextField;
    public JLabel stkattr3IdLabel;
    public JTextField stkattr3IdTextField;
    public GeneralLovButton stkattr3LovButton;
    public JTextField stkattr3TextField;
    public JTextField stkattr4DtlNameTextField;
    public JLabel stkattr4IdLabel;
    public JTextField stkattr4IdTextField;
    public GeneralLovButton stkattr4LovButton;
    public JTextField stkattr4TextField;
    public JTextField stkattr5DtlNameTextField;
    public JLabel stkattr5IdLabel;
    public JTextField stkattr5IdTextField;
    public GeneralLovButton stkattr5LovButton;
    public JTextField stkattr5TextField;
    public StkqtyButton stkqtyButton;
    public JLabel storeIdLabel;
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    public JTextField storeNameTextField;
    public JLabel suppIdLabel;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    public JPanel systemReferencePanel;
    public JXTaskPane systemReferenceTaskPane;
    public JXTaskPaneContainer taskPaneContainer;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel unitWeightLabel;
    public JTextField unitWeightTextField;
    public GeneralSystemConstantComboBox unitWeightUomComboBox;
    public UomComboBox uomComboBox;
    public JTextField uomIdTextField;
    public JLabel uomQtyLabel;
    public JTextField uomQtyTextField;
    public JLabel uomRatioLabel;
    public JTextField uomRatioTextField;
    public JLabel volumnLabel;
    public JTextField volumnTextField;
    private BindingGroup bindingGroup;

    /**
     * Order matters: preInit must store applicationHomeVariable before initComponents builds the
     * bound fields, and postInit runs once they exist.
     */
    public PrlineDialog(List entityInstanceList, Object parentEntityInstance, int initPosition, boolean editable,
            boolean createNew, ApplicationHomeVariable applicationHomeVariable) {
        super(entityInstanceList, parentEntityInstance, initPosition, editable, createNew);
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }
}
