package com.solrolin.app.ginputx.ui;
import com.bririren.pst.entity.PosShopMas;
import com.solrolin.app.ginputx.internal.GinputxFunction;
import com.solrolin.app.ginputx.internal.LineBean;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.VerticalLayout;

public class GINPUTX extends JDialog implements EpbApplication {

    /**
     * Reads the caller's parameters and applies price-edit rules, existing lines and the settings
     * that depend on the input type; any failure is logged and shown, leaving the dialog in
     * whatever state it reached.
     */
    private void postSetParameters() {
        try {
            headerEntityInstance = parameterMap.get("HEADER_ENTITY_INSTANCE") == null ? null : parameterMap.get("HEADER_ENTITY_INSTANCE");
            itemEntityClass = parameterMap.get("ITEM_ENTITY_CLASS") == null ? null : (Class) parameterMap.get("ITEM_ENTITY_CLASS");
            inputType = parameterMap.get("INPUT_TYPE") == null ? null : (String) parameterMap.get("INPUT_TYPE");
            // The null check means a missing EXISTING_LIST leaves the list empty, so the later
            // emptiness checks are reliable.
            if (parameterMap.get("EXISTING_LIST") != null) {
                existingList.addAll(parameterMap.get("EXISTING_LIST") == null ? null : (List) parameterMap.get("EXISTING_LIST"));
}
            // POSN locks the price fields when either POS setting is anything other than "N" or
            // the shop has minimum price control; a missing setting counts as "N".
            if (srcAppCode.equals("POSN")) {
                ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                modifiedApplicationHomeVariable.setHomeAppCode("POSN");
                String setId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "CHGPRICECONT");
                setId = setId == null ? "N" : setId;
                String setId2 = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "CHGDISCID");
                setId2 = setId2 == null ? "N" : setId2;
                String minpriceCtlFlg = "N";
                // Shop lookup uses the header's shopId; a missing shop leaves minimum price
                // control at "N".
                String shopId = (String) EpbBeansUtility.parse(headerEntityInstance, "shopId", false);
                PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", Arrays.asList(new Object[]{shopId}));
                if (posShopMas != null && posShopMas.getMinpriceCtlFlg() != null && posShopMas.getMinpriceCtlFlg().equals(new Character('Y'))) {
                    minpriceCtlFlg = "Y";
}
                // Any one of the three conditions is enough to make list price, discounts and net
                // price read-only.
                if (!setId.equals("N") || !setId2.equals("N") || minpriceCtlFlg.equals("Y")) {
                    listPriceTextField.setEditable(false);
                    discChrTextField.setEditable(false);
                    discNumTextField.setEditable(false);
                    netPriceTextField.setEditable(false);
                }
            } else {
                // Outside POSN, admins are never restricted; other users lose price editing only
                // when CHANGEPRICE is "Y" for the source app and they lack the CHANGEPRICE
                // privilege.
                String userId = applicationHomeVariable.getHomeUserId();
                if (!EpbCommonQueryUtility.isAdmin(userId)) {
                    ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                    EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                    modifiedApplicationHomeVariable.setHomeAppCode(srcAppCode);
                    String changePriceSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "CHANGEPRICE");
                    changePriceSetting = changePriceSetting == null ? "N" : changePriceSetting;
                    if ("Y".equals(changePriceSetting)) {
                        String appCode = srcAppCode;
                        // The last character of the source app code is dropped to form the code
                        // used for the privilege check, e.g. "SLNX" becomes "SLN"; an empty code
                        // would throw here.
                        appCode = appCode.substring(0, appCode.length() - 1);
                        boolean changePricePri = EpbApplicationUtility.checkPrivilege(userId, applicationHomeVariable.getHomeLocId(), appCode, "CHANGEPRICE");
                        if (!changePricePri) {
                            listPriceTextField.setEditable(false);
                            discChrTextField.setEditable(false);
                            discNumTextField.setEditable(false);
                            netPriceTextField.setEditable(false);
                        }
                    }
                }
            }


            // Without line metadata the selected-line table cannot build rows, so the rest of
            // setup is skipped.
            if (!getLineBeanMetaData()) {
                return;
            }
            EpbTableModel lineBeanEpbTableModel = (EpbTableModel) selectedLineBeanTable.getModel();
            if (existingList != null && existingList.size() > 0) {
                // Existing rows are kept first and the prior entities appended after, so the model
                // is restored with both in one call.
                Vector<Vector> newLineBeanDataVectors = new Vector<Vector>();
                Vector<Vector> lineBeanDataVectors = lineBeanEpbTableModel.getDataModel().getDataVector();
                if (lineBeanDataVectors != null) {
                    newLineBeanDataVectors.addAll(lineBeanDataVectors);
                }

                for (Iterator i = existingList.iterator(); i.hasNext();) {
                    Object existingEntityInstance = i.next();
                    LineBean lineBean = new LineBean();
                    EpbBeansUtility.tryToCopyContent(existingEntityInstance, lineBean);
                    Vector lineBeanDataVector = GinputxFunction.getLineBeanDataVector(selectedLineBeanTable, lineBean);
                    newLineBeanDataVectors.add(lineBeanDataVector);

                    // Keyed by the line's rec key so the original entity can be recovered later;
                    // duplicate rec keys keep only the last entity.
                    existingLineBeanRecKeySetToLineBeanMapping.put(lineBean.getRecKey(), existingEntityInstance);
                }
                ResultSetMetaData metaData = lineBeanEpbTableModel.getDataModel().getMetaData();
                lineBeanEpbTableModel.restore(metaData, newLineBeanDataVectors);
            }
            // With prior lines present, the dialog opens filtered to the selection with a "%"
            // search, caret after the wildcard.
            if (!existingList.isEmpty()) {
                showSelectedOnlyCheckBox.setSelected(true);
                searchTextField.setText("%");
                searchTextField.setCaretPosition(1);
            }

            // Only inventory input shows the center panel in the split pane's lower half.
            if ("INVENTORY".equals(inputType)) {
                splitPane.setBottomComponent(centerPanel);
            }

            // List price and PLU settings are read under the STKMAS app code, not the source app.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
            String sListPrice = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");
            String iListPrice = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "ILISTPRICE");
            // POSN follows the sales list-price rule even if its input type is not SALES; only an
            // explicit "N" disables the field.
            if ("SALES".equals(inputType) || srcAppCode.equals("POSN")) {
                if (sListPrice != null && "N".equals(sListPrice)) {
                    listPriceTextField.setEnabled(false);
                }
            } else if ("INVENTORY".equals(inputType)) {
                if (iListPrice != null && "N".equals(iListPrice)) {
                    listPriceTextField.setEnabled(false);
                }
            }
            plupriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PLUPRICE");
            // A missing PLUPRICE setting is treated as "N".
            plupriceSetId = plupriceSetId == null ? "N" : plupriceSetId;

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Task panes must be assembled before their borders are trimmed, since trimming reads the
     * content pane's existing compound border.
     */
    private void customizeUI() {
        try {
            EpbApplicationUtility.assembleTaskPaneAndPanel(attributeTaskPane, attributePanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(selectedLineBeanTaskPane, selectedLineBeanPanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(storeAttrTaskPane, storeAttrPanel);
            removeEmptySpaces(attributeTaskPane);
            removeEmptySpaces(selectedLineBeanTaskPane);
            removeEmptySpaces(storeAttrTaskPane);

            attributeTaskPaneContainer.setLayout(new VerticalLayout(4));
            lineBeanTaskPaneContainer.setLayout(new VerticalLayout(4));
            stkmasAltTaskPaneContainer.setLayout(new VerticalLayout(4));

            EpbApplicationUtility.customizeSplitPane(splitPane);
            // Called with null to set the initial state of the assortment controls.
            controlAssortment(null);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Supplies the home session values the table model's queries can bind by these names.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    // Removes the empty inner border spaces from a JXTaskPane's content pane
    private void removeEmptySpaces(JXTaskPane taskPane) {
        // Assumes the content pane border is a CompoundBorder; any other border fails the cast and
        // is reported rather than thrown.
        try {
            //extract the border of the task pane's content pane
            CompoundBorder compoundBorder = (CompoundBorder) ((JComponent) taskPane.getContentPane()).getBorder();
            //extract the outside border from the content pane
            Border outsideBorder = compoundBorder.getOutsideBorder();
            //create compound border with empty borders to provide the required border settings
            compoundBorder = new CompoundBorder(outsideBorder, BorderFactory.createEmptyBorder(0, 0, 0, 0));
            // set the new border on the content pane
            ((JComponent) taskPane.getContentPane()).setBorder(compoundBorder);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    private void setupListeners() {
        try {

            // Every edit to the search text leaves selected-only mode and refilters, including the
            // "%" set during setup.
            searchTextField.getDocument().addDocumentListener(
                    new DocumentListener() {

                        public void insertUpdate(DocumentEvent e) {
                            booleShowSelectedOnly = false;
                            triggerFiltering();
                        }

                        public void removeUpdate(DocumentEvent e) {
                            booleShowSelectedOnly = false;
                            triggerFiltering();
                        }

                        public void changedUpdate(DocumentEvent e) {
                            booleShowSelectedOnly = false;
                            triggerFiltering();
                        }
                    });



            // Toggling the checkbox clears the stock table and sets selected-only mode; the search
            // listener resets it on the next edit.
            showSelectedOnlyCheckBox.addItemListener(new ItemListener() {

                public void itemStateChanged(ItemEvent e) {
                    EpbTableModel epbTableModel = (EpbTableModel) stkmasTable.getModel();
                    epbTableModel.cleanUp();
                    booleShowSelectedOnly = true;
                }
            });
            
            
            stkmasTable.getSelectionModel().addListSelectionListener(stkmasTableSelectionListener);
            selectedLineBeanTable.getSelectionModel().addListSelectionListener(selectedLineBeanTableSelectionListener);
            stkmasRetTable.getSelectionModel().addListSelectionListener(stkmasRetTableSelectionListener);
            stkmasAltTable.getSelectionModel().addListSelectionListener(stkmasAltTableSelectionListener);

            stkmasAltTable.addMouseListener(stkmasAltTableMouseAdapter);
            stkmasTable.addMouseListener(stkmasTableMouseAdapter);
            stkmasRetTable.addMouseListener(stkmasRetTableMouseAdapter);
            sellingPriceBeanTable.addMouseListener(sellingPriceBeanTableMouseAdapter);
            invStoreAttrSumTable.addMouseListener(invStoreAttrSumTableMouseAdapter);

            ((EpbTableModel) jTableCache.getModel()).getDataModel().addDataModelListener(jTableCacheTableDataModelListener);
            searchTextField.addKeyListener(searchTextFieldKeyAdapter);

            // The filtering threads start last, once every listener and the cache model hook are
            // attached.
            filteringThread.start();
            priceFilteringThread.start();
            storeFilteringThread.start();
            historyFilteringThread.start();

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public javax.swing.JPanel attributePanel;
    public org.jdesktop.swingx.JXTaskPane attributeTaskPane;
    public org.jdesktop.swingx.JXTaskPaneContainer attributeTaskPaneContainer;
    public javax.swing.JPanel centerPanel;
    public javax.swing.JTextField discChrTextField;
    public javax.swing.JTextField discNumTextField;
    public javax.swing.JTable invStoreAttrSumTable;
    public org.jdesktop.swingx.JXTaskPaneContainer lineBeanTaskPaneContainer;
    public javax.swing.JTextField listPriceTextField;
    public javax.swing.JTextField netPriceTextField;
    public javax.swing.JTextField searchTextField;
    public javax.swing.JPanel selectedLineBeanPanel;
    public javax.swing.JTable selectedLineBeanTable;
    public org.jdesktop.swingx.JXTaskPane selectedLineBeanTaskPane;
    public javax.swing.JTable sellingPriceBeanTable;
    public javax.swing.JCheckBox showSelectedOnlyCheckBox;
    public javax.swing.JSplitPane splitPane;
    public javax.swing.JTable stkmasAltTable;
    public org.jdesktop.swingx.JXTaskPaneContainer stkmasAltTaskPaneContainer;
    public javax.swing.JTable stkmasRetTable;
    public javax.swing.JTable stkmasTable;
    public javax.swing.JPanel storeAttrPanel;
    public org.jdesktop.swingx.JXTaskPane storeAttrTaskPane;
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final StkmasTableSelectionListener stkmasTableSelectionListener = new StkmasTableSelectionListener();
    private final SelectedLineBeanTableSelectionListener selectedLineBeanTableSelectionListener = new SelectedLineBeanTableSelectionListener();
    private final StkmasRetTableSelectionListener stkmasRetTableSelectionListener = new StkmasRetTableSelectionListener();
    private final StkmasAltTableSelectionListener stkmasAltTableSelectionListener = new StkmasAltTableSelectionListener();
    private final StkmasRetTableMouseAdapter stkmasRetTableMouseAdapter = new StkmasRetTableMouseAdapter();
    private final StkmasAltTableMouseAdapter stkmasAltTableMouseAdapter = new StkmasAltTableMouseAdapter();
    private final JTableCacheTableDataModelListener jTableCacheTableDataModelListener = new JTableCacheTableDataModelListener();
    private final StkmasTableMouseAdapter stkmasTableMouseAdapter = new StkmasTableMouseAdapter();
    private final SellingPriceBeanTableMouseAdapter sellingPriceBeanTableMouseAdapter = new SellingPriceBeanTableMouseAdapter();
    private final InvStoreAttrSumTableMouseAdapter invStoreAttrSumTableMouseAdapter = new InvStoreAttrSumTableMouseAdapter();
    private final SearchTextFieldKeyAdapter searchTextFieldKeyAdapter = new SearchTextFieldKeyAdapter();
    private Object headerEntityInstance;
    private Class itemEntityClass;
    private String inputType;
    private final List<Object> existingList = new ArrayList<Object>();
    private final Map<BigDecimal, Object> existingLineBeanRecKeySetToLineBeanMapping = new HashMap<BigDecimal, Object>();
    private final FilteringThread filteringThread = new FilteringThread();
    private final HistoryFilteringThread historyFilteringThread = new HistoryFilteringThread();
    private final PriceFilteringThread priceFilteringThread = new PriceFilteringThread();
    private final StoreFilteringThread storeFilteringThread = new StoreFilteringThread();
    /**
     * Starts true so the dialog opens in selected-only mode until the search text changes.
     */
    private boolean booleShowSelectedOnly = true;
    private String srcAppCode;
    private final JTable jTableCache = new JTable();
    /**
     * Holds "N" until postSetParameters reads the PLUPRICE setting.
     */
    private String plupriceSetId = "N";

    
}
