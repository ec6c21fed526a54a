package com.solrolin.app.ginputx.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Container;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JDialog;

import com.solrolin.app.ginputx.internal.GinputxRenderingConvertor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.logging.Logger;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import com.bririren.pst.entity.PosShopMas;
import com.solrolin.app.ginputx.internal.GinputxFunction;
import com.solrolin.app.ginputx.internal.LineBean;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.VerticalLayout;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbrui.AttributeMatrixPanel;
import com.solrolin.epbrui.AttributeMatrixPanel.AttributeMatrixBean;
import com.solrolin.epbrui.UomComboBox;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import javax.swing.Icon;
import javax.swing.JLabel;
import oracle.jdbc.rowset.OracleCachedRowSet;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpInvSalespbutl;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import java.util.Date;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.EpAppPrivilege;
import com.bririren.pst.entity.StkmasAttr1;
import com.solrolin.epbett.util.EpPluallutl;
import javax.swing.JButton;
import com.bririren.pst.entity.Assortment;
import com.bririren.pst.entity.AssortmentDtl;
import com.bririren.pst.entity.Soline;
import com.bririren.pst.entity.Stkattr1Dtl;
import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JCheckBox;
import com.solrolin.app.ginputx.internal.StkqtyBean;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import java.math.BigInteger;
import java.util.TreeSet;
import java.awt.Dialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import org.jdesktop.swingx.JXTaskPaneContainer;
import com.solrolin.epbpqr.converter.ConcealedConvertor;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.util.PostQueryFactory;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
public class GINPUTX extends JDialog implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final ApplicationHomeVariable sourceApplicationHomeVariable = new ApplicationHomeVariable();

    //Application parameters
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    private String srcAppCode;

    public static final String PARAMETER_HEADER_ENTITY_INSTANCE = "HEADER_ENTITY_INSTANCE";
    public static final String PARAMETER_ITEM_ENTITY_CLASS = "ITEM_ENTITY_CLASS";

    public static final String PARAMETER_INPUT_TYPE = "INPUT_TYPE";
    public static final String PARAMETER_EXISTING_LIST = "EXISTING_LIST";

    public static final String OUTPUT_LINES_LIST = "LINES_LIST";

    public static final String SALES = "SALES";
    public static final String PURCHASE = "PURCHASE";
    public static final String INVENTORY = "INVENTORY";

    //Messages    
    public static final String MSG_ID_1 = "Please input uom";
    public static final String MSG_ID_2 = "Please input uom id";
    public static final String MSG_ID_3 = "Please input list price";
    public static final String MSG_ID_4 = "Please input disc chr";
    public static final String MSG_ID_5 = "Please input disc num";
    public static final String MSG_ID_6 = "Please input net price";
    public static final String MSG_ID_7 = "Please input uom qty";
    public static final String MSG_ID_8 = "Please input uom ratio";
    public static final String MSG_ID_9 = "Uom ratio is not valid";
    public static final String MSG_ID_10 = "Please input stk qty";
    public static final String MSG_ID_11 = "Please select an item to add";
    public static final String MSG_ID_12 = "Please select an item to modify";
    public static final String MSG_ID_13 = "Please select an item to remove";

    @Override
    public String getAppCode() {
        return "GINPUTX";
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Parameters are copied into the existing map instead of replacing it, so the keys
        // registered in preInit stay present.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // Returns the live map, so the caller sees OUTPUT_LINES_LIST as it is at the moment it
        // reads it.
        return outputMap;
    }

    private void preInit(ApplicationHomeVariable applicationHomeVariable) {

        if (applicationHomeVariable == null) {
            // With no caller context, the dialog builds its home variable from the shared session
            // values and treats itself as the source application.
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            srcAppCode = getAppCode();
        } else {
            // Read the caller's home app code before the copy below, because line 85 overwrites
            // that field on this dialog's own copy.
            srcAppCode = applicationHomeVariable.getHomeAppCode();
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }
        
        // Registers every known parameter and output key with a null value, so a lookup before
        // setParameters returns null rather than an unknown key.
        parameterMap.put(PARAMETER_HEADER_ENTITY_INSTANCE, null);
        parameterMap.put(PARAMETER_ITEM_ENTITY_CLASS, null);
        parameterMap.put(PARAMETER_INPUT_TYPE, null);
        parameterMap.put(PARAMETER_EXISTING_LIST, null);
        outputMap.put(OUTPUT_LINES_LIST, null);

        // Takes a copy of the dialog's own home variable and then resets its home app code to the
        // caller's code, so the dialog keeps its own code while the caller's identity is preserved
        // here.
        EpbBeansUtility.tryToCopyContent(this.applicationHomeVariable, sourceApplicationHomeVariable);
        sourceApplicationHomeVariable.setHomeAppCode(srcAppCode);

        // Price control is chosen from the source application's code, not from GINPUTX's own code.
        getPriceControlLable(srcAppCode);                
    }
    /**
     * Control labels passed to the concealed price convertors. The list-price columns and the
     * net-price columns are masked separately, so each column needs the right label.
     */
    private String listPriceControlLable = "LISTPRICE";
    private String netPriceControlLable = "SALEPRICE";
    private final GinputxRenderingConvertor ginputxRenderingConvertor = new GinputxRenderingConvertor();
    private final JTable jTableCache = new JTable();
    public EpbTableToolBar historyLineBeanEpbTableToolBar;
    public JTable historyLineBeanTable;
    public EpbTableToolBar invStoreAttrSumEpbTableToolBar;
    public JTable invStoreAttrSumTable;
    public EpbTableToolBar selectedLineBeanEpbTableToolBar;
    public JTable selectedLineBeanTable;
    public EpbTableToolBar sellingPriceBeanEpbTableToolBar;
    public JTable sellingPriceBeanTable;
    public JTextField stkQtyTextField;
    public EpbTableToolBar stkmasAltEpbTableToolBar;
    public JTable stkmasAltTable;
    public EpbTableToolBar stkmasEpbTableToolBar;
    public EpbTableToolBar stkmasRetEpbTableToolBar;
    public JTable stkmasRetTable;
    public JTable stkmasTable;
    public EpbTableToolBar stkqtyEpbTableToolBar;
    public JTable stkqtyTable;
    public JTextField uomRatioTextField;
    private BindingGroup bindingGroup;

    /**
     * Wires models, renderers, parameters, listeners and layout once the components exist. Any
     * failure is caught at the end, so the steps after the failing one are skipped and the dialog
     * stays partly configured.
     */
    private void postInit() {
        try {
            // Rendering convertors
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            // The formatter instances are shared across every table below, so changing one changes
            // all columns that use it.
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor unitCostFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);

            // List and net price visibility is decided from sourceApplicationHomeVariable, not
            // applicationHomeVariable. Both concealed convertors fall back to the unit-price
            // formatter when a price is shown.
            ConcealedRenderingConvertor listPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(sourceApplicationHomeVariable, listPriceControlLable, unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor netPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(sourceApplicationHomeVariable, netPriceControlLable, unitPriceFormattingRenderingConvertor);

            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode(this.srcAppCode);

            // Stock master table
            EpbTableModel.intrudeTableWithOfflineDataModel(stkmasTable);
            // The model is read only after the intrude call, because that call installs the
            // EpbTableModel. Reading it earlier would give the plain JTable model, and the cast
            // would fail.
            stkmasEpbTableToolBar.registerEpbTableModel((EpbTableModel) stkmasTable.getModel());
            EpbTableModel stkmasEpbTableModel = (EpbTableModel) stkmasTable.getModel();
            // The line-number formatter is also used for weight, volume and discount columns, not
            // only for keys.
            stkmasEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
            // Retail price columns reuse the same list/net convertors, so they are masked or shown
            // together with the regular prices.
            stkmasEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("NET_PRICE", netPriceConcealedRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("RETAIL_LIST_PRICE", listPriceConcealedRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", netPriceConcealedRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("MIN_STK_LEVEL", quantityFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("MAX_STK_LEVEL", quantityFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("REORDER_LEVEL", quantityFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("MIN_ORDER_QTY", quantityFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("MIN_TRIGER_QTY", quantityFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("STD_COST", unitCostFormattingRenderingConvertor);
            // A single GinputxRenderingConvertor instance serves the brand name and all eight
            // category-name columns.
            stkmasEpbTableModel.registerRenderingConvertor("BRAND_NAME", ginputxRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("CAT1_NAME", ginputxRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("CAT2_NAME", ginputxRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("CAT3_NAME", ginputxRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("CAT4_NAME", ginputxRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("CAT5_NAME", ginputxRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("CAT6_NAME", ginputxRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("CAT7_NAME", ginputxRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("CAT8_NAME", ginputxRenderingConvertor);

            // Selected lines table
            EpbTableModel.intrudeTableWithOfflineDataModel(selectedLineBeanTable);
            // Here the model is fetched once and then handed to the toolbar. This is the same
            // ordering rule as for the stock table, just written the other way round.
            EpbTableModel lineBeanEpbTableModel = (EpbTableModel) selectedLineBeanTable.getModel();
            selectedLineBeanEpbTableToolBar.registerEpbTableModel(lineBeanEpbTableModel);
            lineBeanEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            lineBeanEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            lineBeanEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            lineBeanEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            lineBeanEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            lineBeanEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
            lineBeanEpbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
            lineBeanEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            lineBeanEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            lineBeanEpbTableModel.registerRenderingConvertor("NET_PRICE", netPriceConcealedRenderingConvertor);
            lineBeanEpbTableModel.registerRenderingConvertor("MIN_PRICE", unitPriceFormattingRenderingConvertor);
            // In this table PB_PRICE is masked with the net-price label, while the selling-price
            // table formats PB_PRICE as a plain unit price.
            lineBeanEpbTableModel.registerRenderingConvertor("PB_PRICE", netPriceConcealedRenderingConvertor);
            lineBeanEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", netPriceConcealedRenderingConvertor);

            // Selling price table
            EpbTableModel.intrudeTableWithOfflineDataModel(sellingPriceBeanTable);
            sellingPriceBeanEpbTableToolBar.registerEpbTableModel((EpbTableModel) sellingPriceBeanTable.getModel());
            EpbTableModel sellingPriceBeanEpbTableModel = (EpbTableModel) sellingPriceBeanTable.getModel();
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("QTY1", quantityFormattingRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("QTY2", quantityFormattingRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("PRICE_BOOK_START_DATE", dateFormattingRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("PRICE_BOOK_END_DATE", dateFormattingRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("PRICE_BOOK_REC_KEY", lineNumberFormattingRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("NET_PRICE", netPriceConcealedRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("MIN_PRICE", unitPriceFormattingRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("PB_PRICE", unitPriceFormattingRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("EFFECTIVE_DATE", dateFormattingRenderingConvertor);
            String sqlPriceNoData = getSqlForFetchPriceNoData();
            // The statement runs immediately, during setup, so this table starts from the result
            // of getSqlForFetchPriceNoData before any item is chosen.
            sellingPriceBeanEpbTableModel.query(sqlPriceNoData);

            // History lines table
            EpbTableModel.intrudeTableWithOnlineDataModel(historyLineBeanTable);
            historyLineBeanEpbTableToolBar.registerEpbTableModel((EpbTableModel) historyLineBeanTable.getModel());
            EpbTableModel historyLineBeanEpbTableModel = (EpbTableModel) historyLineBeanTable.getModel();
            // System-constant convertors are keyed by a table name and a column name. Here that is
            // STKMAS/UNIT_WEIGHT_UOM, which is shown in the history table.
            historyLineBeanEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("STKMAS", "UNIT_WEIGHT_UOM"));
            historyLineBeanEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            historyLineBeanEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            historyLineBeanEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            historyLineBeanEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            historyLineBeanEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            historyLineBeanEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            historyLineBeanEpbTableModel.registerRenderingConvertor("NET_PRICE", netPriceConcealedRenderingConvertor);
            historyLineBeanEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);

            // Retail stock table
            EpbTableModel.intrudeTableWithOfflineDataModel(stkmasRetTable);
            stkmasRetEpbTableToolBar.registerEpbTableModel((EpbTableModel) stkmasRetTable.getModel());
            EpbTableModel stkmasRetEpbTableModel = (EpbTableModel) stkmasRetTable.getModel();
            stkmasRetEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            stkmasRetEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            stkmasRetEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            stkmasRetEpbTableModel.registerRenderingConvertor("RETAIL_LIST_PRICE", listPriceConcealedRenderingConvertor);
            stkmasRetEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", netPriceConcealedRenderingConvertor);
            stkmasRetEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            stkmasRetEpbTableModel.registerRenderingConvertor("NET_PRICE", netPriceConcealedRenderingConvertor);

            // Alternative stock table
            EpbTableModel.intrudeTableWithOfflineDataModel(stkmasAltTable);
            stkmasAltEpbTableToolBar.registerEpbTableModel((EpbTableModel) stkmasAltTable.getModel());
            EpbTableModel stkmasAltEpbTableModel = (EpbTableModel) stkmasAltTable.getModel();
            stkmasAltEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            stkmasAltEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            stkmasAltEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            stkmasAltEpbTableModel.registerRenderingConvertor("RETAIL_LIST_PRICE", listPriceConcealedRenderingConvertor);
            stkmasAltEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", netPriceConcealedRenderingConvertor);
            stkmasAltEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            stkmasAltEpbTableModel.registerRenderingConvertor("NET_PRICE", netPriceConcealedRenderingConvertor);

            // Store attribute summary table
            EpbTableModel.intrudeTableWithOnlineDataModel(invStoreAttrSumTable);
            invStoreAttrSumEpbTableToolBar.registerEpbTableModel((EpbTableModel) invStoreAttrSumTable.getModel());
            EpbTableModel invStoreAttrSumEpbTableModel = (EpbTableModel) invStoreAttrSumTable.getModel();
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("ATP_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("ATD_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("RES_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("RESDO_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("LOCATE_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("BO_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("TOTAL_IN_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("TOTAL_SELL_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("TOTAL_OTHERIN_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("TOTAL_OTHEROUT_QTY", quantityFormattingRenderingConvertor);

            String sqlNoData = getSqlForFetchNoData();
            // The store-summary table is populated at setup from getSqlForFetchNoData, the same
            // way as the price table above.
            invStoreAttrSumEpbTableModel.query(sqlNoData);

            // Stock quantity table
            EpbTableModel.intrudeTableWithOnlineDataModel(stkqtyTable);
            stkqtyEpbTableToolBar.registerEpbTableModel((EpbTableModel) stkqtyTable.getModel());
            EpbTableModel stkqtyEpbTableModel = (EpbTableModel) stkqtyTable.getModel();
            // TYPE and STATUS_FLG are rendered through their STKQTY system constants. A separate
            // convertor instance is created for each column.
            stkqtyEpbTableModel.registerRenderingConvertor("TYPE", new SystemConstantRenderingConvertor("STKQTY", "TYPE"));
            stkqtyEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("STKQTY", "STATUS_FLG"));
            stkqtyEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("SRC_DOC_DATE", dateTimeFormattingRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("DUE_DATE", dateTimeFormattingRenderingConvertor);
            stkqtyEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);

            // Intrude non-displayed table
            EpbTableModel.intrudeTableWithOnlineDataModel(jTableCache);

            //Register parameters
            registerParameters((EpbTableModel) jTableCache.getModel());
            // Parameters are registered only after every table has been intruded, because each
            // call casts getModel() to EpbTableModel. The hidden cache table is included too.
            registerParameters((EpbTableModel) stkmasTable.getModel());
            registerParameters((EpbTableModel) historyLineBeanTable.getModel());
            registerParameters((EpbTableModel) stkmasRetTable.getModel());
            registerParameters((EpbTableModel) stkmasAltTable.getModel());
            registerParameters((EpbTableModel) invStoreAttrSumTable.getModel());
            registerParameters((EpbTableModel) stkqtyTable.getModel());
            registerParameters((EpbTableModel) sellingPriceBeanTable.getModel());
            // The line model reuses the reference taken earlier. Its table's getModel() would
            // return the same model.
            registerParameters(lineBeanEpbTableModel);

            // Sorting is turned off only for the store-summary table, after its model and initial
            // query are in place.
            invStoreAttrSumEpbTableModel.setSortable(false);

            // This step needs the binding group to be created already. It adjusts the
            // number-to-string convertors in that group.
            EpbApplicationUtility.adjustNumberToStringConvertorSourceType(bindingGroup);

            // Apply application title
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);

            // Apply GUI customization
            customizeUI();

            // Setup event listeners
            setupListeners();

            // Setup triggers
            setupTriggers();

            // Setup input verifiers
            setupInputVerifiers();

            //Apply UI properties
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            // Provide script-generation functions
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);

            //Disable UOM ratio and stock quantity editing if set
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            // Only the exact value "Y" locks both fields. A null or any other setting leaves them
            // editable, and putting the constant first keeps a null setting from throwing.
            if ("Y".equals(disableUomRatio)) {
                // Both the ratio and the stock quantity are locked together, never one without the
                // other.
                uomRatioTextField.setEditable(false);
                stkQtyTextField.setEditable(false);
            }

            // Fit dialog height to the screen when called from POSN
            if (this.srcAppCode != null && this.srcAppCode.equals("POSN")) {
                Toolkit tk = Toolkit.getDefaultToolkit();
                int w = this.getWidth();
                // The height is the screen height minus 50, falling back to the full height when
                // that result would not be positive. For example, a 1080-pixel screen gives 1030,
                // and the current width is kept.
                int h = tk.getScreenSize().height - 50 > 0 ? tk.getScreenSize().height - 50 : tk.getScreenSize().height;
                this.setPreferredSize(new Dimension(w, h));
                // Calling pack makes the new preferred size take effect. Without it, the dialog
                // would keep its earlier size.
                this.pack();
            }
        } catch (final Throwable throwable) {
            // Throwable is caught, so errors as well as exceptions are logged at the global level
            // and shown to the user rather than propagated.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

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
    public org.jdesktop.swingx.JXTaskPaneContainer lineBeanTaskPaneContainer;
    public javax.swing.JTextField listPriceTextField;
    public javax.swing.JTextField netPriceTextField;
    public javax.swing.JTextField searchTextField;
    public javax.swing.JPanel selectedLineBeanPanel;
    public org.jdesktop.swingx.JXTaskPane selectedLineBeanTaskPane;
    public javax.swing.JCheckBox showSelectedOnlyCheckBox;
    public javax.swing.JSplitPane splitPane;
    public org.jdesktop.swingx.JXTaskPaneContainer stkmasAltTaskPaneContainer;
    public javax.swing.JPanel storeAttrPanel;
    public org.jdesktop.swingx.JXTaskPane storeAttrTaskPane;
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
    /**
     * Holds "N" until postSetParameters reads the PLUPRICE setting.
     */
    private String plupriceSetId = "N";
    /**
     * Zero used both as the default for null quantities and as the test for storing an empty cell.
     */
    private final BigDecimal BigDecimalZERO = BigDecimal.ZERO;
    /**
     * Set by bringUpAssortment: true for assortment types "A" and "B", false otherwise.
     */
    private boolean isAssortmentInput = false;
    public JTextField assortQtyTextField;
    public GeneralLovButton assortmentIdLovButton;
    public JTextField assortmentIdTextField;
    public AttributeMatrixPanel attributeMatrixPanel;
    private LineBean componentBindingSourceLineBean;
    public JLabel pictureLabel;
    public GeneralLovButton stkattr1LovButton;
    public JTextField stkattr1TextField;
    public UomComboBox uomComboBox;
    public JTextField uomIdTextField;
    public JTextField uomQtyTextField;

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



    private void loadAlternativeAndRelated(String stkId) {
        try {
            if (stkId == null) {
                EpbTableModel stkmasAltEpbTableModel = (EpbTableModel) stkmasAltTable.getModel();
                stkmasAltEpbTableModel.cleanUp();

                EpbTableModel stkmasRetEpbTableModel = (EpbTableModel) stkmasRetTable.getModel();
                stkmasRetEpbTableModel.cleanUp();
                return;
            }

            // quotes doubled so the stock id stays a literal inside the statement
            String escapedStkId = stkId.replace("'", "''");

            EpbTableModel stkmasAltEpbTableModel = (EpbTableModel) stkmasAltTable.getModel();
            stkmasAltEpbTableModel.cleanUp();
            String sql = "SELECT A.STK_ID_ALT AS STK_ID_ALT, A.REMARK AS REMARK, A.STK_ID AS STK_ID, A.ORG_ID AS ORG_ID, A.REC_KEY AS REC_KEY, A.TIME_STAMP AS TIME_STAMP, A.CREATE_DATE AS CREATE_DATE, A.CREATE_USER_ID AS CREATE_USER_ID, A.LASTUPDATE AS LASTUPDATE, A.LASTUPDATE_USER_ID AS LASTUPDATE_USER_ID, B.NAME AS NAME, B.RETAIL_LIST_PRICE AS RETAIL_LIST_PRICE, B.RETAIL_NET_PRICE AS RETAIL_NET_PRICE, B.LIST_PRICE AS LIST_PRICE, B.NET_PRICE AS NET_PRICE FROM STKMAS_ALT A, STKMAS B WHERE A.STK_ID = '" + escapedStkId + "' " + "AND A.ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' " + "AND A.STK_ID_ALT = B.STK_ID " + "ORDER BY A.STK_ID_ALT ASC";
            stkmasAltEpbTableModel.query(sql);

            EpbTableModel stkmasRetEpbTableModel = (EpbTableModel) stkmasRetTable.getModel();
            stkmasRetEpbTableModel.cleanUp();
            String sqlForRet = "SELECT A.STK_ID_RET AS STK_ID_RET, A.REMARK AS REMARK, A.STK_ID AS STK_ID, A.ORG_ID AS ORG_ID, A.REC_KEY AS REC_KEY, A.TIME_STAMP AS TIME_STAMP, A.CREATE_DATE AS CREATE_DATE, A.CREATE_USER_ID AS CREATE_USER_ID, A.LASTUPDATE AS LASTUPDATE, A.LASTUPDATE_USER_ID AS LASTUPDATE_USER_ID, B.NAME AS NAME, B.RETAIL_LIST_PRICE AS RETAIL_LIST_PRICE, B.RETAIL_NET_PRICE AS RETAIL_NET_PRICE, B.LIST_PRICE AS LIST_PRICE, B.NET_PRICE AS NET_PRICE FROM STKMAS_RET A, STKMAS B WHERE A.STK_ID = '" + escapedStkId + "' " + "AND A.ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' " + "AND A.STK_ID_RET = B.STK_ID " + "ORDER BY A.STK_ID_RET ASC";
            stkmasRetEpbTableModel.query(sqlForRet);
        } catch (Throwable e) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    private boolean validateInput(Map<String, Object> columnToValueMapping) {
        try {
            //MASTER-UOM
            String uom = componentBindingSourceLineBean.getUom();
            if (uom == null || uom.length() == 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), GINPUTX.class.getSimpleName(), "MSG_ID_1", "Please input uom", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                uomComboBox.requestFocusInWindow();
                return false;
            }
            //MASTER-UOM_ID
            String uomId = componentBindingSourceLineBean.getUomId();
            if (uomId == null || uomId.length() == 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), GINPUTX.class.getSimpleName(), "MSG_ID_2", "Please input uom id", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                uomIdTextField.requestFocusInWindow();
                return false;
            }
            //MASTER-LIST_PRICE
            if (componentBindingSourceLineBean.getListPrice() == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), GINPUTX.class.getSimpleName(), "MSG_ID_3", "Please input list price", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                listPriceTextField.requestFocusInWindow();
                return false;
            }
            //MASTER-DISC_CHR
            String discChr = componentBindingSourceLineBean.getDiscChr();
            if (discChr == null || discChr.length() == 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), GINPUTX.class.getSimpleName(), "MSG_ID_4", "Please input disc chr", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                discChrTextField.requestFocusInWindow();
                return false;
            }
            //MASTER-DISC_NUM
            if (componentBindingSourceLineBean.getDiscNum() == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), GINPUTX.class.getSimpleName(), "MSG_ID_5", "Please input disc num", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                discNumTextField.requestFocusInWindow();
                return false;
            }
            //MASTER-NET_PRICE
            if (componentBindingSourceLineBean.getNetPrice() == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), GINPUTX.class.getSimpleName(), "MSG_ID_6", "Please input net price", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                netPriceTextField.requestFocusInWindow();
                return false;
            }
            if (isAttributeApplicable(columnToValueMapping)) {//attribute applicable
                if (attributeMatrixPanel.getCurrentSatisfiedAttributeMatrixBeans().isEmpty()) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), GINPUTX.class.getSimpleName(), "MSG_ID_7", "Please input uom qty", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    attributeMatrixPanel.requestFocusInWindow();
                    return false;
                }
                String uomRatio = uomRatioTextField.getText();
                if (uomRatio == null || uomRatio.length() == 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), GINPUTX.class.getSimpleName(), "MSG_ID_8", "Please input uom ratio", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    uomRatioTextField.requestFocusInWindow();
                    return false;
                }

                try {
                    BigDecimal uomRatioBigDecimal = new BigDecimal(uomRatio);
                } catch (Throwable e) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), GINPUTX.class.getSimpleName(), "MSG_ID_9", "Uom ratio is not valid", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    uomRatioTextField.requestFocusInWindow();
                    return false;
                }
            } else {//attribute not applicable
                if (componentBindingSourceLineBean.getUomQty() == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), GINPUTX.class.getSimpleName(), "MSG_ID_7", "Please input uom qty", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    uomQtyTextField.requestFocusInWindow();
                    return false;
                }
                //MASTER-STK_QTY
                if (componentBindingSourceLineBean.getStkQty() == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), GINPUTX.class.getSimpleName(), "MSG_ID_10", "Please input stk qty", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    stkQtyTextField.requestFocusInWindow();
                    return false;
                }
                //MASTER-UOM_RATIO
                if (componentBindingSourceLineBean.getUomRatio() == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), GINPUTX.class.getSimpleName(), "MSG_ID_8", "Please input uom ratio", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    uomRatioTextField.requestFocusInWindow();
                    return false;
                }
            }

            return true;
        } catch (Throwable e) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
            return false;
        }
    }

    private boolean isAttributeApplicable(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr1Id = columnToValueMapping.get("STKATTR1_ID") == null ? "" : columnToValueMapping.get("STKATTR1_ID").toString();
            String stkattr2Id = columnToValueMapping.get("STKATTR2_ID") == null ? "" : columnToValueMapping.get("STKATTR2_ID").toString();
            return ((stkattr1Id != null && stkattr1Id.length() != 0) || (stkattr2Id != null && stkattr2Id.length() != 0));
        } catch (Throwable e) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
            return false;
        }
    }

    private void calculateStkQty() {
        stkQtyTextField.setText(null);
        BigDecimal uomQty = null;
        BigDecimal uomRatio = null;
        String stkId = componentBindingSourceLineBean.getStkId();
        try {
            uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
            uomRatio = new BigDecimal(uomRatioTextField.getText().replaceAll(",", ""));
        } catch (Throwable e) {
            System.out.println("calculateStkQty: " + e);
            return;
        }

        BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);

        stkQtyTextField.setText(stkQty.toString());
    }

    private void calculateUomRatio() {
        uomRatioTextField.setText(null);
        BigDecimal stkQty = null;
        BigDecimal uomQty = null;
        String stkId = componentBindingSourceLineBean.getStkId();
        try {
            stkQty = new BigDecimal(stkQtyTextField.getText().replaceAll(",", ""));
            uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
        } catch (Throwable e) {
            System.out.println("calculateUomRatio: " + e);
            return;
        }

        BigDecimal uomRatio = Calculator.getUomRatio(uomQty, stkQty, stkId);

        uomRatioTextField.setText(uomRatio.toString());
    }

    private void calculateNetPrice() {
        netPriceTextField.setText(null);
        BigDecimal listPrice = null;
        BigDecimal discNum = null;
        try {
            listPrice = new BigDecimal(listPriceTextField.getText().replaceAll(",", ""));
            discNum = Calculator.getNetDiscount(discChrTextField.getText().replaceAll(",", ""));
        } catch (Throwable e) {
            System.out.println("calculateNetPrice: " + e);
            return;
        }

        isManualInputPrice = true;

        BigDecimal netPrice = Calculator.getNetPrice(listPrice, discNum);

        netPriceTextField.setText(netPrice.toString());
        discNumTextField.setText(discNum.toString());
    }

    private void calculateDiscount() {
        discChrTextField.setText(null);
        discNumTextField.setText(null);
        componentBindingSourceLineBean.setDiscNum(null);

        BigDecimal listPrice = null;
        BigDecimal netPrice = null;
        try {
            listPrice = new BigDecimal(listPriceTextField.getText().replaceAll(",", ""));
            netPrice = new BigDecimal(netPriceTextField.getText().replaceAll(",", ""));
        } catch (Throwable e) {
            System.out.println("calculateDiscount: " + e);
            return;
        }

        isManualInputPrice = true;

        BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
        componentBindingSourceLineBean.setDiscNum(discNum);
        discChrTextField.setText(discNum.toString() + "%");
        discNumTextField.setText(discNum.toString());
    }

    //DO NOT MODIFY VAR.
    private boolean isManualInputPrice = false;
    private final String defDiscChr = EpbCommonSysUtility.getDefDiscChr();
    private final BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();

    private void bringUpPrices(JComponent sourceComponent) {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers are turned off first so that the setters on the line bean below do not fire
            // bound listeners that call back into price lookup; the finally block restores them
            // whatever the outcome.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, sourceComponent);
            // prepare the parameters
            String lineType = null;
            String stkId = null;
            BigDecimal uomQty = null;
            BigDecimal uomRatio = null;
            BigDecimal stkQty = null;
            try {
                lineType = "S";
                stkId = componentBindingSourceLineBean.getStkId();
                // Thousands separators are stripped before parsing, so "1,250.5" becomes 1250.5;
                // an empty or non-numeric field makes the method return with the line bean
                // unchanged.
                uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
                uomRatio = new BigDecimal(uomRatioTextField.getText().replaceAll(",", ""));
                stkQty = new BigDecimal(stkQtyTextField.getText().replaceAll(",", ""));
            } catch (Throwable t) {
                // This early return happens inside the outer try, so the finally block still turns
                // the UI triggers back on.
                System.out.println("bringUpPrices: " + t); // abort if the quantity fields cannot be parsed
                return;
            }
            // Any price fetched here replaces what was typed, so the manual-input flag is cleared
            // before lookup.
            isManualInputPrice = false;
            String discChr;
            BigDecimal discNum;
            BigDecimal listPrice;
            BigDecimal netPrice;
            BigDecimal minPrice;
            String pbCode;
            BigDecimal pbPrice;
            // try to get price
            if ("SALES".equals(inputType) && !srcAppCode.equals("POSN")) {//if input type is SALES and source app is not POSN
                SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHomeVariable.getHomeOrgId(),
                        applicationHomeVariable.getHomeLocId(),
                        EpbBeansUtility.parse(headerEntityInstance, "empId", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "empId", false),
                        (String) EpbBeansUtility.parse(headerEntityInstance, "custId"),
                        (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate"),
                        EpbBeansUtility.parse(headerEntityInstance, "saletypeId", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "saletypeId", false),
                        (String) EpbBeansUtility.parse(headerEntityInstance, "currId"),
                        (BigDecimal) EpbBeansUtility.parse(headerEntityInstance, "currRate"),
                        lineType, stkId, uomQty, uomRatio, stkQty, true);
                discChr = sellingPriceBean.getDiscChr();
                discNum = sellingPriceBean.getDiscNum();
                listPrice = sellingPriceBean.getListPrice();
                netPrice = sellingPriceBean.getNetPrice();
                minPrice = sellingPriceBean.getMinPrice();
                pbCode = sellingPriceBean.getPbCode();
                pbPrice = sellingPriceBean.getPbPrice();
            } else if ("PURCHASE".equals(inputType)) {
                PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHomeVariable.getHomeOrgId(),
                        applicationHomeVariable.getHomeLocId(),
                        (String) EpbBeansUtility.parse(headerEntityInstance, "suppId"),
                        (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate"),
                        (String) EpbBeansUtility.parse(headerEntityInstance, "currId"),
                        lineType, stkId, uomQty, uomRatio, stkQty, true);
                // minPrice is not valid for purchase price
                discChr = purchasePriceBean.getDiscChr();
                discNum = purchasePriceBean.getDiscNum();
                listPrice = purchasePriceBean.getListPrice();
                netPrice = purchasePriceBean.getNetPrice();
                // Purchase lookups give no minimum price, so it is fixed at zero rather than left
                // null.
                minPrice = BigDecimalZERO;
                pbCode = purchasePriceBean.getPbCode();
                pbPrice = purchasePriceBean.getPbPrice();
            } else if ("INVENTORY".equals(inputType)) {
                if ("INVINN".equals(srcAppCode) || "INVINRN".equals(srcAppCode)
                        || "INVOUTN".equals(srcAppCode) || "INVOUTRN".equals(srcAppCode)) {
                    // The price utility reads the application code from the home variable, so a
                    // copy is given the source code instead of changing the shared field.
                    ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                    EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                    modifiedApplicationHomeVariable.setHomeAppCode(srcAppCode);
                    SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable,
                            (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate"),
                            null, lineType, stkId, uomQty, uomRatio, stkQty, true);
                    discChr = sellingPriceBean.getDiscChr();
                    discNum = sellingPriceBean.getDiscNum();
                    listPrice = sellingPriceBean.getListPrice();
                    netPrice = sellingPriceBean.getNetPrice();
                    minPrice = sellingPriceBean.getMinPrice();
                    pbCode = sellingPriceBean.getPbCode();
                    pbPrice = sellingPriceBean.getPbPrice();
                } else if ("INVTRNRN".equals(srcAppCode) || "INVTRNIN".equals(srcAppCode)
                        || "INVTRNPN".equals(srcAppCode) || "INVTRNN".equals(srcAppCode)) {
                    Date docDate = (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate");
                    String storeId1 = EpbBeansUtility.parse(headerEntityInstance, "storeId1", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "storeId1", false);
                    String storeId2 = EpbBeansUtility.parse(headerEntityInstance, "storeId2", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "storeId2", false);
                    String refLocId = EpbBeansUtility.parse(headerEntityInstance, "refLocId", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "refLocId", false);
                    ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                    EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                    modifiedApplicationHomeVariable.setHomeAppCode(srcAppCode);
                    SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable,
                            docDate, "INVTRNN".equals(srcAppCode) ? null : refLocId, lineType, stkId, uomQty, uomRatio, stkQty, storeId1, storeId2, true);
                    discChr = sellingPriceBean.getDiscChr();
                    discNum = sellingPriceBean.getDiscNum();
                    listPrice = sellingPriceBean.getListPrice();
                    netPrice = sellingPriceBean.getNetPrice();
                    minPrice = sellingPriceBean.getMinPrice();
                    pbCode = sellingPriceBean.getPbCode();
                    pbPrice = sellingPriceBean.getPbPrice();
                } else { // no prices
                    discChr = defDiscChr;
                    discNum = defDiscNum;
                    listPrice = BigDecimalZERO;
                    netPrice = BigDecimalZERO;
                    minPrice = BigDecimalZERO;
                    pbCode = null;
                    pbPrice = BigDecimalZERO;
                }//if..else
            } else if (srcAppCode.equals("POSN")) {//source app is POSN
                ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                //get retail multi-currency setting
                EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                modifiedApplicationHomeVariable.setHomeAppCode("POSN");
                String appSettingPriceCont = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PRICECONT");
                // A missing setting counts as "N", so the later equals calls never see null.
                appSettingPriceCont = appSettingPriceCont == null ? "N" : appSettingPriceCont;
                String appSettingPriceCurr = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PRICECURR");
                appSettingPriceCurr = appSettingPriceCurr == null ? "N" : appSettingPriceCurr;
                //end get retail multi-currency setting

                String orgId = applicationHomeVariable.getHomeOrgId();          //org id for home & price
                String posCurrId = EpbBeansUtility.parse(headerEntityInstance, "currId", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "currId", false);   //currency used in pos
                // A missing header rate falls back to 1, which means no conversion; a missing
                // docDate falls back to the current time.
                BigDecimal posCurrRate = EpbBeansUtility.parse(headerEntityInstance, "currRate", false) == null ? BigDecimal.ONE : (BigDecimal) EpbBeansUtility.parse(headerEntityInstance, "currRate", false);    //currency rate used in pos
                Date docDate = EpbBeansUtility.parse(headerEntityInstance, "docDate", false) == null ? new Date() : (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate", false);   //doc date
                String classId = EpbBeansUtility.parse(headerEntityInstance, "classId", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "classId", false);
                String currId;          //currency used in getting price
                BigDecimal currRate;    //currency rate used in getting price
                //check retail multi-currency settings, whether to use pos currency or selected currency
                if (appSettingPriceCont.equals("Y") && appSettingPriceCurr != null) {
                    currId = appSettingPriceCurr;
                    currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, docDate);
                } else {
                    currId = posCurrId;
                    currRate = posCurrRate;
                }
                SellingPriceBean sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(applicationHomeVariable.getHomeOrgId(),
                        applicationHomeVariable.getHomeLocId(), "", docDate, classId, null,
                        currId, currRate, lineType, stkId, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE);
                discChr = sellingPriceBean.getDiscChr();
                discNum = sellingPriceBean.getDiscNum();
                // currId comes from the setting or from the header; if it is the header currency
                // and that is null, this throws and the catch zeroes the prices.
                if (currId.equals(posCurrId)) {//no need conversion
                    listPrice = sellingPriceBean.getListPrice();
                    netPrice = sellingPriceBean.getNetPrice();
                    minPrice = sellingPriceBean.getMinPrice();
                    pbCode = sellingPriceBean.getPbCode();
                    pbPrice = sellingPriceBean.getPbPrice();
                } else {//need conversion
                    // Prices in the pricing currency are multiplied by its rate and rounded by the
                    // org's home rule, for example 10.00 at rate 7.8 gives 78.00.
                    listPrice = Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getListPrice().multiply(currRate));
                    netPrice = Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getNetPrice().multiply(currRate));
                    minPrice = Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getMinPrice().multiply(currRate));
                    pbCode = sellingPriceBean.getPbCode();
                    // pbPrice may be null and is left null rather than converted; the other prices
                    // are multiplied without a null check.
                    pbPrice = sellingPriceBean.getPbPrice() == null ? null : Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getPbPrice().multiply(currRate));
                }//if..else
            } else { // no prices
                listPrice = BigDecimalZERO;
                netPrice = BigDecimalZERO;
                minPrice = BigDecimalZERO;
                discChr = defDiscChr;
                discNum = defDiscNum;
                pbCode = null;
                pbPrice = null;
            }//if..else

            // update the line bean
            componentBindingSourceLineBean.setDiscChr(discChr == null || "".equals(discChr) ? defDiscChr : discChr);
            componentBindingSourceLineBean.setDiscNum(discNum == null ? defDiscNum : discNum);
            componentBindingSourceLineBean.setListPrice(listPrice == null ? BigDecimalZERO : listPrice);
            componentBindingSourceLineBean.setNetPrice(netPrice == null ? BigDecimalZERO : netPrice);
            componentBindingSourceLineBean.setMinPrice(minPrice);
            componentBindingSourceLineBean.setPbCode(pbCode);
            componentBindingSourceLineBean.setPbPrice(pbPrice);
        } catch (Throwable t) {
            // logging
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            // show exception message in a pop up modal dialog
            EpbExceptionMessenger.showExceptionMessage(t);
            // zero off price corresponding values
            componentBindingSourceLineBean.setDiscChr(defDiscChr);
            componentBindingSourceLineBean.setDiscNum(defDiscNum);
            componentBindingSourceLineBean.setListPrice(BigDecimalZERO);
            componentBindingSourceLineBean.setNetPrice(BigDecimalZERO);
            componentBindingSourceLineBean.setMinPrice(BigDecimalZERO);
            componentBindingSourceLineBean.setPbCode(null);
            componentBindingSourceLineBean.setPbPrice(BigDecimalZERO);
        } finally {
            // The mapping stays null if turning triggers off itself failed, and then there is
            // nothing to restore.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }//try..catch..finally
    }


    /**
     * Looks up list, net and minimum price and the discount for one stock line, choosing the
     * pricing routine by inputType and srcAppCode. It never returns null: any missing value
     * becomes the default discount or zero, and any failure returns an all-default bean.
     */
    private SellingPriceBean bringUpPricesForPlu(String stkId, String lineType, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5,
                                                 BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty) {
        try {
            // Cleared on every lookup, so a price typed in by hand is no longer marked manual once
            // prices are fetched again.
            isManualInputPrice = false;

            String discChr;
            BigDecimal discNum;
            BigDecimal listPrice;
            BigDecimal netPrice;
            BigDecimal minPrice;
            String pbCode;
            BigDecimal pbPrice;
            // POSN is kept out of the SALES branch on purpose; POS pricing has its own branch
            // further down with currency handling.
            if ("SALES".equals(inputType) && !srcAppCode.equals("POSN")) {
                SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(
                    applicationHomeVariable.getHomeOrgId(),
                    applicationHomeVariable.getHomeLocId(),
                    (String) (EpbBeansUtility.parse(headerEntityInstance, "empId", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "empId", false)),
                    (String) EpbBeansUtility.parse(headerEntityInstance, "custId"),
                    (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate"),
                    (String) (EpbBeansUtility.parse(headerEntityInstance, "saletypeId", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "saletypeId", false)),
                    (String) EpbBeansUtility.parse(headerEntityInstance, "currId"),
                    (BigDecimal) EpbBeansUtility.parse(headerEntityInstance, "currRate"),
                    lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, true);
                discChr = sellingPriceBean.getDiscChr();
                discNum = sellingPriceBean.getDiscNum();
                listPrice = sellingPriceBean.getListPrice();
                netPrice = sellingPriceBean.getNetPrice();
                minPrice = sellingPriceBean.getMinPrice();
                pbCode = sellingPriceBean.getPbCode();
                pbPrice = sellingPriceBean.getPbPrice();
            } else if ("PURCHASE".equals(inputType)) {
                PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(
                    applicationHomeVariable.getHomeOrgId(), 
                    applicationHomeVariable.getHomeLocId(), 
                    (String) EpbBeansUtility.parse(headerEntityInstance, "suppId"), 
                    (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate"),
                    (String) EpbBeansUtility.parse(headerEntityInstance, "currId"), 
                    lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, true);
                discChr = purchasePriceBean.getDiscChr();
                discNum = purchasePriceBean.getDiscNum();
                listPrice = purchasePriceBean.getListPrice();
                netPrice = purchasePriceBean.getNetPrice();
                // Purchases have no minimum selling price, so zero is filled in to keep later null
                // checks simple.
                minPrice = BigDecimalZERO;//採購沒有最低售價，填成0
                pbCode = purchasePriceBean.getPbCode();
                pbPrice = purchasePriceBean.getPbPrice();
            } else if ("INVENTORY".equals(inputType)) { //Inv 的取價有幾個狀況
                if ("INVINN".equals(srcAppCode) || "INVINRN".equals(srcAppCode) || "INVOUTN".equals(srcAppCode) || 
                    "INVOUTRN".equals(srcAppCode)) {
                    // Pricing runs against a copy of the home variables with the app code switched
                    // to srcAppCode. The lookup then reads the source application's settings, and
                    // the shared applicationHomeVariable field is never changed.
                    ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                    EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                    modifiedApplicationHomeVariable.setHomeAppCode(srcAppCode);

                    SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(
                        modifiedApplicationHomeVariable, 
                        (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate"), null, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, 
                        uomRatio, stkQty, true);
                    discChr = sellingPriceBean.getDiscChr();
                    discNum = sellingPriceBean.getDiscNum();
                    listPrice = sellingPriceBean.getListPrice();
                    netPrice = sellingPriceBean.getNetPrice();
                    minPrice = sellingPriceBean.getMinPrice();
                    pbCode = sellingPriceBean.getPbCode();
                    pbPrice = sellingPriceBean.getPbPrice();
                } else if ("INVTRNRN".equals(srcAppCode) || "INVTRNIN".equals(srcAppCode) || "INVTRNPN".equals(srcAppCode) || "INVTRNN".equals(srcAppCode)) {
                    Date docDate = (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate");
                    String storeId1 = (EpbBeansUtility.parse(headerEntityInstance, "storeId1", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "storeId1", false));
                    String storeId2 = (EpbBeansUtility.parse(headerEntityInstance, "storeId2", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "storeId2", false));
                    String refLocId = (EpbBeansUtility.parse(headerEntityInstance, "refLocId", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "refLocId", false));

                    ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                    EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                    modifiedApplicationHomeVariable.setHomeAppCode(srcAppCode);

                    SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(
                        modifiedApplicationHomeVariable, 
                        docDate, 
                        "INVTRNN".equals(srcAppCode) ? null : refLocId, 
                        "S", 
                        stkId, 
                        stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,
                        uomQty, uomRatio, stkQty, storeId1, storeId2, true);

                    discChr = sellingPriceBean.getDiscChr();
                    discNum = sellingPriceBean.getDiscNum();
                    listPrice = sellingPriceBean.getListPrice();
                    netPrice = sellingPriceBean.getNetPrice();
                    minPrice = sellingPriceBean.getMinPrice();
                    pbCode = sellingPriceBean.getPbCode();
                    pbPrice = sellingPriceBean.getPbPrice();
                } else {
                    // Other inventory apps have no price source, so they get the default discount
                    // and zero prices.
                    discChr = defDiscChr;
                    discNum = defDiscNum;
                    listPrice = BigDecimalZERO;
                    netPrice = BigDecimalZERO;
                    minPrice = BigDecimalZERO;
                    pbCode = null;
                    pbPrice = BigDecimalZERO;
                }
            } else if (srcAppCode.equals("POSN")) {
                // A copy is used again so that the POSN app settings are read without touching the
                // shared home variables.
                ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                modifiedApplicationHomeVariable.setHomeAppCode("POSN");

                String appSettingPriceCont = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PRICECONT");
                // A missing setting counts as "N", which leaves price control off.
                appSettingPriceCont = appSettingPriceCont == null ? "N" : appSettingPriceCont;

                String appSettingPriceCurr = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PRICECURR");
                appSettingPriceCurr = appSettingPriceCurr == null ? "N" : appSettingPriceCurr;
                
                String orgId = applicationHomeVariable.getHomeOrgId();
                String posCurrId = EpbBeansUtility.parse(headerEntityInstance, "currId", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "currId", false);
                // Missing header values fall back to rate 1 and today's date, so the POS lookup
                // still has a usable rate and date.
                BigDecimal posCurrRate = EpbBeansUtility.parse(headerEntityInstance, "currRate", false) == null?BigDecimal.ONE : (BigDecimal) EpbBeansUtility.parse(headerEntityInstance, "currRate", false);
                Date docDate = EpbBeansUtility.parse(headerEntityInstance, "docDate", false) == null ? new Date() : (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate", false);
                String classId = EpbBeansUtility.parse(headerEntityInstance, "classId", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "classId", false);
                String currId;
                BigDecimal currRate;
                // When PRICECONT is "Y", prices are looked up in the PRICECURR currency at that
                // currency's rate for the document date. Otherwise the POS document's own currency
                // and rate are used.
                if (appSettingPriceCont.equals("Y") && appSettingPriceCurr != null) {
                    currId = appSettingPriceCurr;
                    currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, docDate);
                } else {
                    currId = posCurrId;
                    currRate = posCurrRate;
                }
                
                SellingPriceBean sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                    applicationHomeVariable.getHomeOrgId(),
                    applicationHomeVariable.getHomeLocId(),
                    "",
                    docDate,
                    classId,
                    null,
                    currId,
                    currRate, 
                    "S", 
                    stkId,
                    stkattr1,
                    stkattr2,
                    stkattr3,
                    stkattr4,
                    stkattr5,
                    uomQty,
                    uomRatio,
                    stkQty);
                discChr = sellingPriceBean.getDiscChr();
                discNum = sellingPriceBean.getDiscNum();
                // If the price currency differs from the document currency, each price is
                // multiplied by currRate and rounded to home precision. For example, a list price
                // of 10.00 at rate 7.8 becomes 78.00. The price book code is carried over
                // unchanged.
                if(currId.equals(posCurrId)){
                    listPrice = sellingPriceBean.getListPrice();
                    netPrice = sellingPriceBean.getNetPrice();
                    minPrice = sellingPriceBean.getMinPrice();
                    pbCode = sellingPriceBean.getPbCode();
                    pbPrice = sellingPriceBean.getPbPrice();
                }else{
                    listPrice = Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getListPrice().multiply(currRate));
                    netPrice = Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getNetPrice().multiply(currRate));
                    minPrice = Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getMinPrice().multiply(currRate));
                    pbCode = sellingPriceBean.getPbCode();
                    // The price book price may be null, so it is converted only when present.
                    pbPrice = sellingPriceBean.getPbPrice()==null?null:Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getPbPrice().multiply(currRate));
                }
                
                
            } else { // 如果此 Dialog 有其他應用場合
                listPrice = BigDecimalZERO;
                netPrice = BigDecimalZERO;
                minPrice = BigDecimalZERO;
                discChr = defDiscChr;
                discNum = defDiscNum;
                pbCode = null;
                pbPrice = BigDecimalZERO;
            }

            // Nulls from any pricing routine are replaced here, so callers can do arithmetic on
            // the result without checks.
            SellingPriceBean pluSellingPriceBean = new SellingPriceBean();
            pluSellingPriceBean.setDiscChr(discChr == null ? defDiscChr : discChr);
            pluSellingPriceBean.setDiscNum(discNum == null ? defDiscNum : discNum);
            pluSellingPriceBean.setListPrice(listPrice == null ? BigDecimalZERO : listPrice);
            pluSellingPriceBean.setNetPrice(netPrice == null ? BigDecimalZERO : netPrice);
            pluSellingPriceBean.setMinPrice(minPrice == null ? BigDecimalZERO : minPrice);
            pluSellingPriceBean.setPbCode(pbCode);
            return pluSellingPriceBean;
        } catch (Throwable t) {
            // The error is logged and shown to the user, then a default bean is returned so the
            // line can still be edited.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            SellingPriceBean pluSellingPriceBean = new SellingPriceBean();
            pluSellingPriceBean.setListPrice(BigDecimalZERO);
            pluSellingPriceBean.setDiscChr(defDiscChr);
            pluSellingPriceBean.setDiscNum(defDiscNum);
            pluSellingPriceBean.setNetPrice(BigDecimalZERO);
            pluSellingPriceBean.setMinPrice(BigDecimalZERO);
            pluSellingPriceBean.setPbCode(null);
            return pluSellingPriceBean;
        }
    }

    
    
    
    
    
    /**
     * Reloads stkqtyTable with the stock-quantity records behind the cell selected in
     * invStoreAttrSumTable. The selected column decides which record types are listed.
     */
    private void refreshStkqty() {
        try {
            //取得invStoreAttrSumTable所選的row
            int modelIndex = getModelIndex(invStoreAttrSumTable);
            // When there is no single selected row, the attribute matrix is cleared and nothing is
            // queried.
            if (modelIndex == -1) {
                storeAttributeMatrixPanel.setupAttributeMatrix(null, null);
                return;
            }
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{componentBindingSourceLineBean.getStkId()}));
            if (stkmas == null) {
                return;
            }
            // 取得invStoreAttrSumTable中的storeId
            int tmpStkqtyModelIndex = getModelIndex(invStoreAttrSumTable);
            if (tmpStkqtyModelIndex == -1) {
                return;
            }
            Map<String, Object> columnToValueMapping = ((EpbTableModel) invStoreAttrSumTable.getModel()).getColumnToValueMapping(tmpStkqtyModelIndex);
            // A missing STORE_ID becomes an empty string, so the later STOREMAS lookup finds
            // nothing and the method returns.
            String storeId = (columnToValueMapping.get("STORE_ID") == null ? "" : columnToValueMapping.get("STORE_ID").toString());
            int indexColumn = invStoreAttrSumTable.getSelectedColumn();
            int modelIndexColumn = invStoreAttrSumTable.convertColumnIndexToModel(indexColumn);
            // Column names come back trimmed and upper-cased, so they match the constants below.
            String columnName = getColumnName((EpbTableModel) invStoreAttrSumTable.getModel(), modelIndexColumn);

            //取得epbTableModle
            EpbTableModel epbTableModel = (EpbTableModel) stkqtyTable.getModel();
            //清空stkqtyTable
            epbTableModel.cleanUp();
            String stkId = componentBindingSourceLineBean.getStkId();
            if (storeId == null || stkId == null) {
                return;
            }
            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ? ", Arrays.asList(new Object[]{storeId}));
            if (storemas == null) {
                return;
            }
            String typeArray = null;
            // On-hand quantity has no type breakdown, so the table is left empty for it and for
            // any column that is not recognised.
            if (columnName == null || "".equals(columnName) || "ONHAND_QTY".equals(columnName)) {
                return;
            } else if ("ATD_QTY".equals(columnName)) {
                // Each quantity column maps to the record TYPE codes that make it up. This text is
                // passed as a whole condition, with a null operator and a null value.
                typeArray = "\bTYPE IN ('D')";
            } else if ("ATP_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('R','D','L')";
            } else if ("PO_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('O')";
            } else if ("PR_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('H')";
            } else if ("WO_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('P')";
            } else if ("TRN_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('T')";
            } else if ("RES_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('R')";
            } else if ("RESDO_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('D')";
            } else if ("LOCATE_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('L')";
            } else if ("BO_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('B')";
            } else if ("ATP_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('R','D','L'";
                if (new Character('Y').equals(storemas.getAtpPo())) {
                    typeArray += ",'O'";
                }
                if (new Character('Y').equals(storemas.getAtpIp())) {
                    typeArray += ",'P'";
                }
                if (new Character('Y').equals(storemas.getAtpPr())) {
                    typeArray += ",'H'";
                }
                if (new Character('Y').equals(storemas.getAtpIntransit())) {
                    typeArray += ",'T'";
                }
                typeArray += ")";
            } else {
                return;
            }
            // The query is limited to the home org, the selected store and the line's stock item,
            // and is sorted by REC_KEY.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("STKQTY", new String[]{
                "TYPE", "SRC_CODE", "SRC_DOC_ID", "SRC_DOC_DATE",
                "STK_QTY", "UOM_ID", "STK_ID", "STORE_ID",
                "UOM_QTY", "UOM", "UOM_RATIO", "STKATTR1",
                "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5",
                "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4",
                "SRN_ID", "DUE_DATE", "CS_ID", "USER_ID", "SRC_REC_KEY", 
                "SRC_LINE_REC_KEY", "STATUS_FLG", "PROJ_ID", "ORG_ID", "SRC_LOC_ID",
                "QTYAREA_ID", "REC_KEY", "REF_REC_KEY"
            }, new String[]{
                "ORG_ID", "STORE_ID", "STK_ID", typeArray
            }, new String[]{
                "=", "=", "=", null
            }, new Object[]{
                applicationHomeVariable.getHomeOrgId(), storeId, stkId, null
            }, null, null, new String[]{
                "REC_KEY"
            }, new boolean[]{
                true
            });
            System.out.println("-----------sql:" + sql);
            epbTableModel.query(sql);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Returns the model row of the single selected row, or -1 when zero or several rows are
     * selected or on any error. The view index is converted so the result stays correct when the
     * table is sorted or filtered.
     */
    private int getModelIndex(JTable jTable) {
        try {
            // 若所選取的row個數不為1, 則回傳-1
            if (jTable.getSelectedRowCount() != 1) {
                return -1;
            }
            int rowIndex = jTable.getSelectedRows()[0];
            int modelIndex = jTable.convertRowIndexToModel(rowIndex);
            return modelIndex;
        } catch (Throwable t) {
            return -1;
        }
    }

    /**
     * Finds a result column by label, ignoring case and surrounding spaces, and returns it as a
     * 0-based index. JDBC metadata counts from 1, so label 1 gives 0. Returns -1 when there is no
     * metadata, no match, or an error.
     */
    private int getColumnIndex(ResultSetMetaData metaData, String columnName) {
        try {
            if (metaData == null) {
                return -1;
            }
            for (int i = 1; i <= metaData.getColumnCount(); i++) {
                String label = metaData.getColumnLabel(i);
                String smoothedLabel = label == null ? "" : label.trim().toUpperCase();
                String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                if (smoothedLabel.equals(smoothedColumnName)) {
                    return i - 1;
                }
            }
            return -1;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return -1;
        }
    }

    /**
     * Returns the model column name trimmed and upper-cased, or null for -1, an index past the
     * last column, or an error. A null name comes back as an empty string.
     */
    private String getColumnName(EpbTableModel epbTableModel, int indexColumn) {
        try {
            if (indexColumn == -1 || indexColumn >= epbTableModel.getColumnCount()) {
                return null;
            }
            String columnName = epbTableModel.getColumnName(indexColumn);
            String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
            return smoothedColumnName;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Returns the store's name, or null when the store is not found or the lookup fails. A failure
     * is also logged and shown to the user.
     */
    private String getStoreName(String storeId) {
        try {
            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ?", Arrays.asList(new Object[]{storeId}));
            if (storemas == null) {
                return null;
            }
            return storemas.getName();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }
    public AttributeMatrixPanel storeAttributeMatrixPanel;
    public JTextField stkattr1NameTextField;

    private Stkmas getStkmas(String stkId) {
        try {
            // Matches the stock id for items with no organisation, the home organisation, or that
            // organisation's master organisation. The home org id is bound twice, once for each
            // placeholder.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "" +
                    "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? " +
                    " OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))"
                    , Arrays.asList(stkId, applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()));
            if (stkmas != null) {
                return stkmas;
            }
            return null;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private void setStkattr1Name() {
        try {
            String stkattr1 = "";
            if (stkattr1TextField.getText() == null) {
                stkattr1 = "";
            } else {
                stkattr1 = stkattr1TextField.getText();
            }
            int stkModelIndex = getModelIndex(stkmasTable);
            int lineModelIndex = getModelIndex(selectedLineBeanTable);
            String stkId = "";
            // An empty attribute only clears the name here. The lookup below still runs with an
            // empty STKATTR1 and sets the name again from its result.
            if (stkattr1.equals("")) {
                stkattr1NameTextField.setText("");
            }
            // A selected row in the line table takes precedence over one in the stock table. With
            // neither selected, stkId stays empty and the lookup runs with an empty stock id.
            if (lineModelIndex >= 0) {
                EpbTableModel lineEpbTableModel = (EpbTableModel) selectedLineBeanTable.getModel();
                Map<String, Object> columnToValueMapping = lineEpbTableModel.getColumnToValueMapping(lineModelIndex);
                stkId = (columnToValueMapping.get("STK_ID") == null) ? "" : (String) columnToValueMapping.get("STK_ID");
                //select line table
            } else if (stkModelIndex >= 0) {
                EpbTableModel stkEpbTableModel = (EpbTableModel) stkmasTable.getModel();
                Map<String, Object> columnToValueMapping = stkEpbTableModel.getColumnToValueMapping(stkModelIndex);
                stkId = (columnToValueMapping.get("STK_ID") == null) ? "" : (String) columnToValueMapping.get("STK_ID");
                //select stk table
            }

            StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class,
                    "SELECT * FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ?", Arrays.asList(stkId, stkattr1));
            if (stkmasAttr1 != null) {
                stkattr1NameTextField.setText(stkmasAttr1.getName());
            } else {
                stkattr1NameTextField.setText("");
            }
        } catch (Throwable th) {
        }
    }

    private void getPriceControlLable(String appCode) {
        try {//POSN did not need "N"
            // Maps an application code to the one whose privileges are checked: "PRNN" maps to
            // "PR", "POSN" stays as is, and any other code drops its last character, so "SOXN"
            // becomes "SOX". A code shorter than one character throws, and the catch falls back to
            // the defaults.
            String targeAppCode = appCode.equals("PRNN") ? "PR" : appCode.equals("POSN") ? "POSN" : appCode.substring(0, appCode.length() - 1);
            EpAppPrivilege epAppPrivilege = (EpAppPrivilege) EpbApplicationUtility.getSingleEntityBeanResult(EpAppPrivilege.class,
                    "SELECT * FROM EP_APP_PRIVILEGE WHERE APP_CODE = ? AND PRI_ID = ?", Arrays.asList(targeAppCode, "LISTPRICE"));
            // Checks "LISTPRICE" first. "PURPRICE" is consulted only when no "LISTPRICE" row
            // exists, and when neither exists the sales defaults apply.
            if (epAppPrivilege == null) {//no "LISTPRICE" privilege, check "PURPRICE"
                EpAppPrivilege purEpAppPrivilege = (EpAppPrivilege) EpbApplicationUtility.getSingleEntityBeanResult(EpAppPrivilege.class,
                        "SELECT * FROM EP_APP_PRIVILEGE WHERE APP_CODE = ? AND PRI_ID = ?", Arrays.asList(targeAppCode, "PURPRICE"));
                if (purEpAppPrivilege == null) {
                    listPriceControlLable = "LISTPRICE";
                    netPriceControlLable = "SALEPRICE";
                } else {
                    listPriceControlLable = "PURPRICE";
                    netPriceControlLable = "PURPRICE";
                }
            } else {//"LISTPRICE" privilege is set
                listPriceControlLable = "LISTPRICE";
                netPriceControlLable = "SALEPRICE";
            }
        } catch (Throwable throwable) {
            listPriceControlLable = "LISTPRICE";
            netPriceControlLable = "SALEPRICE";
            return;
        }
    }

    private String getSqlForFetchNoData() {
        try {
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("INV_STORE_ATTR",
                    new String[]{"STORE_ID", "STORE_ID AS STORE_NAME", "STK_QTY", "ATP_QTY", "ATD_QTY", "PO_QTY", "PR_QTY", "WO_QTY", "TRN_QTY", "RES_QTY",
                        "RESDO_QTY", "LOCATE_QTY", "BO_QTY", "TOTAL_IN_QTY", "TOTAL_SELL_QTY", "TOTAL_OTHERIN_QTY", "TOTAL_OTHEROUT_QTY", "STK_ID"},
                    new String[]{"\b1=2"},
                    new String[]{null},
                    new Object[]{null},
                    null,
                    null,
                    new String[]{"STORE_ID"},
                    new boolean[]{true});
            return sql;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return "";
        }

    }

    private String getSqlForFetchPriceNoData() {
        // Builds an empty price result with the column names and types of the price grid. "WHERE 1
        // = 2" makes EP_ORG supply no rows, and CREATE_DATE only supplies date-typed columns.
        String sql = "SELECT 0 AS QTY1,0 AS QTY2,0 AS NET_PRICE,NULL AS DISC_CHR,0 AS DISC_NUM,"
                + "CREATE_DATE AS PRICE_BOOK_START_DATE, CREATE_DATE AS PRICE_BOOK_END_DATE,"
                + " 0 AS LIST_PRICE, 0 AS MIN_PRICE,NULL AS PRICE_BOOK_APP_CODE, NULL AS PRICE_BOOK_DOC_ID, 0 AS PRICE_BOOK_REC_KEY, NULL AS PB_CODE, NULL AS PB_PRICE,"
                + " CREATE_DATE AS EFFECTIVE_DATE FROM EP_ORG WHERE 1 = 2";
        sql = "SELECT 0 AS QTY1,0 AS QTY2,0 AS NET_PRICE,NULL AS DISC_CHR,0 AS DISC_NUM,"
                + "CREATE_DATE AS PRICE_BOOK_START_DATE, CREATE_DATE AS PRICE_BOOK_END_DATE,"
                + " 0 AS LIST_PRICE, 0 AS MIN_PRICE,NULL AS PRICE_BOOK_APP_CODE, NULL AS PRICE_BOOK_DOC_ID, 0 AS PRICE_BOOK_REC_KEY, NULL AS PB_CODE, NULL AS PB_PRICE,"
                + " CREATE_DATE AS EFFECTIVE_DATE FROM EP_ORG WHERE 1 = 2";
        return sql;
    }

    /**
     * Doubles single quotes so that the value can sit inside a quoted SQL literal, for example
     * O'Neil becomes O''Neil. Null is returned as null and would be concatenated as the text
     * "null".
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    private String getSqlForFetchAllData(String orgId, String locId, String userId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {

        try {
            String conditionStr = "";

            // Admin users see every non-W/I store of the organisation or shared with others. Other
            // users are further limited by location or by their own store assignments.
            if (EpbCommonQueryUtility.isAdmin(userId)) {
                conditionStr = "\b" +
                        "STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE (ORG_ID = '" + escapeSqlLiteral(orgId) + "' OR VIEW_BY_OTHERS = 'Y') AND STORE_TYPE NOT IN ('W','I'))";
            } else {
                // AND binds tighter than OR, so the user-store branch is OR-ed with the whole
                // store-and-location condition instead of only the location part.
                conditionStr = "\b" +
                        "STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE (ORG_ID = '" + escapeSqlLiteral(orgId) + "' OR VIEW_BY_OTHERS = 'Y') AND STORE_TYPE NOT IN ('W','I')) "
                        + "AND (STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC "
                        + "WHERE LOC_ID = '" + escapeSqlLiteral(locId) + "')) "
                        + "OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE "
                        + "WHERE USER_ID = '" + escapeSqlLiteral(userId) + "')) ";

            }
            // Keeps a row only when at least one quantity column is non-zero, with NVL treating
            // null as zero, so stores with no stock activity are left out.
            String filterStr = "\b"
                    + "NVL(STK_QTY, 0) != 0 OR NVL(ATP_QTY, 0) != 0 OR NVL(ATD_QTY, 0) != 0 OR "
                    + "NVL(FIRST_IN_QTY,0) != 0 OR NVL(LAST_IN_QTY,0) != 0 OR NVL(TOTAL_IN_QTY,0) != 0 OR "
                    + "NVL(FIRST_SELL_QTY,0) != 0 OR NVL(LAST_SELL_QTY,0) != 0 OR NVL(TOTAL_SELL_QTY,0) != 0 OR "
                    + "NVL(TOTAL_OTHERIN_QTY,0) != 0 OR NVL(TOTAL_OTHEROUT_QTY,0) != 0 OR "
                    + "NVL(PO_QTY,0) != 0 OR NVL(PR_QTY,0) != 0 OR NVL(WO_QTY,0) != 0 OR "
                    + "NVL(TRN_QTY,0) != 0 OR NVL(RES_QTY,0) != 0 OR NVL(RESDO_QTY,0) != 0 OR "
                    + "NVL(LOCATE_QTY,0) != 0 OR NVL(BO_QTY,0) != 0 OR NVL(IQC_QTY,0) != 0";
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("INV_STORE_ATTR",
                    new String[]{"STORE_ID", "STORE_ID AS STORE_NAME", "STK_QTY", "ATP_QTY", "ATD_QTY", "PO_QTY", "PR_QTY", "WO_QTY", "TRN_QTY", "RES_QTY",
                        "RESDO_QTY", "LOCATE_QTY", "BO_QTY", "FIRST_IN_DATE", "FIRST_IN_QTY", "LAST_IN_DATE", "LAST_IN_QTY",
                        "TOTAL_IN_QTY", "FIRST_SELL_DATE", "FIRST_SELL_QTY", "LAST_SELL_DATE", "LAST_SELL_QTY", "TOTAL_SELL_QTY",
                        "TOTAL_OTHERIN_QTY", "TOTAL_OTHEROUT_QTY", "WS_RATIO", "SELL_RATIO", "STATUS_FLG", "REC_KEY", "ORG_ID",
                        "STK_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5"
                    },
                    new String[]{"STK_ID", conditionStr, filterStr},
                    new String[]{"=", null, null},
                    new Object[]{stkId, null, null},
                    null,
                    null,
                    new String[]{"STORE_ID"},
                    new boolean[]{true});
            return sql;

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return "";
        }

    }
    public JButton addButton;

   
    private void doAddButtonActionPerformed() {
        try {
            if (stkmasTable.getSelectedRowCount() != 1) {
                return;
            }
            // The view index is checked against the view row count here. After conversion it is
            // checked again, against the model row count, because sorting or filtering can make
            // the two differ.
            int selectionIndex = stkmasTable.getSelectedRows()[0];
            if (selectionIndex < 0 || selectionIndex >= stkmasTable.getRowCount()) {
                EpMsg msg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        GINPUTX.class.getSimpleName(),
                        "MSG_ID_11", "Please select an item to add", null);
                EpbSimpleMessenger.showSimpleMessage(msg.getMsg());
                return;
            }
            selectionIndex = stkmasTable.convertRowIndexToModel(selectionIndex);
            if (selectionIndex < 0 || selectionIndex >= stkmasTable.getModel().getRowCount()) {
                EpMsg msg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        GINPUTX.class.getSimpleName(),
                        "MSG_ID_11", "Please select an item to add", null);
                EpbSimpleMessenger.showSimpleMessage(msg.getMsg());
                return;
            }


            Map<String, Object> colValMapping = ((EpbTableModel) stkmasTable.getModel()).getColumnToValueMapping(selectionIndex);
            // Stops without adding anything when validateInput rejects the selected row. Any
            // message shown to the user comes from validateInput itself, not from this method.
            if (!validateInput(colValMapping)) {//所填写的入参无效
                return;
            }

            if (isAttributeApplicable(colValMapping)) {

                List<LineBean> lineBeans = new ArrayList<LineBean>();
                for (AttributeMatrixPanel.AttributeMatrixBean bean : attributeMatrixPanel.getCurrentSatisfiedAttributeMatrixBeans()) {

                    String transType = getAssortmentType(assortmentIdTextField.getText());
                    // In assortment input with type "A", no line is built when the assortment
                    // quantity is blank or "0". If every cell is skipped this way, nothing is
                    // added and the add button stays enabled.
                    if (isAssortmentInput && "A".equals(transType) && (assortQtyTextField.getText() == null ||
                            "".equals(assortQtyTextField.getText()) || "0".equals(assortQtyTextField.getText()))) {
                        continue;
                    }
                    LineBean lineBean = new LineBean();
                    lineBean.setPluId(colValMapping.get("PLU_ID") == null ? "" : colValMapping.get("PLU_ID").toString());
                    lineBean.setStkId(colValMapping.get("STK_ID") == null ? "" : colValMapping.get("STK_ID").toString());
                    // A missing LINE_TYPE defaults to 'S'. A present value must be a non-empty
                    // String, because only its first character is used.
                    Character lineType = (colValMapping.get("LINE_TYPE") == null
                            ? new Character('S')
                            : ((String) colValMapping.get("LINE_TYPE")).charAt(0));
                    lineBean.setLineType(lineType);
                    lineBean.setName(colValMapping.get("NAME") == null ? "" : colValMapping.get("NAME").toString());
                    lineBean.setModel(colValMapping.get("MODEL") == null ? "" : colValMapping.get("MODEL").toString());
                    lineBean.setStkattr1Id(colValMapping.get("STKATTR1_ID") == null ? "" : colValMapping.get("STKATTR1_ID").toString());
                    lineBean.setStkattr1(colValMapping.get("STKATTR1") == null ? "" : colValMapping.get("STKATTR1").toString());
                    lineBean.setStkattr2Id(colValMapping.get("STKATTR2_ID") == null ? "" : colValMapping.get("STKATTR2_ID").toString());
                    lineBean.setStkattr2(colValMapping.get("STKATTR2") == null ? "" : colValMapping.get("STKATTR2").toString());
                    lineBean.setStkattr3Id(colValMapping.get("STKATTR3_ID") == null ? "" : colValMapping.get("STKATTR3_ID").toString());
                    lineBean.setStkattr3(colValMapping.get("STKATTR3") == null ? "" : colValMapping.get("STKATTR3").toString());
                    lineBean.setStkattr4Id(colValMapping.get("STKATTR4_ID") == null ? "" : colValMapping.get("STKATTR4_ID").toString());
                    lineBean.setStkattr4(colValMapping.get("STKATTR4") == null ? "" : colValMapping.get("STKATTR4").toString());
                    lineBean.setStkattr5Id(colValMapping.get("STKATTR5_ID") == null ? "" : colValMapping.get("STKATTR5_ID").toString());
                    lineBean.setStkattr5(colValMapping.get("STKATTR5") == null ? "" : colValMapping.get("STKATTR5").toString());
                    lineBean.setUnitWeight(colValMapping.get("UNIT_WEIGHT") == null
                            ? new BigDecimal("0")
                            : new BigDecimal(colValMapping.get("UNIT_WEIGHT").toString()));
                    lineBean.setUnitWeightUom(colValMapping.get("UNIT_WEIGHT_UOM") == null ? "" : colValMapping.get("UNIT_WEIGHT_UOM").toString());
                    lineBean.setVolumn(colValMapping.get("VOLUMN") == null
                            ? new BigDecimal("0")
                            : new BigDecimal(colValMapping.get("VOLUMN").toString()));
                    lineBean.setUomId(colValMapping.get("UOM_ID") == null ? "" : colValMapping.get("UOM_ID").toString());
                    lineBean.setHsId(colValMapping.get("HS_ID") == null ? "" : colValMapping.get("HS_ID").toString());
                    lineBean.setUom(componentBindingSourceLineBean.getUom());
                    lineBean.setUomRatio(componentBindingSourceLineBean.getUomRatio());
                    // This overwrites the UOM_ID read from the selected row a few lines above, so
                    // the value bound on the dialog always wins. Drop this line and the row's own
                    // UOM_ID is kept instead.
                    lineBean.setUomId(componentBindingSourceLineBean.getUomId());
                    lineBean.setAssortmentId(componentBindingSourceLineBean.getAssortmentId());


                    lineBean.setStkattr1(bean.getStkattr1());
                    lineBean.setStkattr2(bean.getStkattr2());
                    lineBean.setStkattr3(bean.getStkattr3());
                    lineBean.setStkattr4(bean.getStkattr4());
                    lineBean.setStkattr5(bean.getStkattr5());
                    // In assortment input with type "A", the line quantity is the cell quantity
                    // times the assortment quantity. For example, a cell of 3 with an assortment
                    // quantity of 4 gives 12. Any other case uses the cell quantity alone. A blank
                    // assortment quantity would give zero, but the check at the top of the loop
                    // has already skipped that case.
                    BigDecimal lineQty = isAssortmentInput && "A".equals(transType) ? new BigDecimal(bean.getQuantity().toString()).multiply(
                            (assortQtyTextField.getText() == null || "".equals(assortQtyTextField.getText())) ? BigDecimalZERO : new BigDecimal(assortQtyTextField.getText()))
                            : new BigDecimal(bean.getQuantity().toString());
                    lineBean.setUomQty(lineQty);
                    // The stock quantity is the UOM quantity times the UOM ratio from the dialog.
                    // For example, 12 units at a ratio of 6 gives 72.
                    lineBean.setStkQty(lineQty.multiply(componentBindingSourceLineBean.getUomRatio()));
                    // Prices are looked up again only for sales, purchase or inventory input, or
                    // when the source app is POSN. All other input types take the prices already
                    // on the dialog. srcAppCode must not be null here.
                    if (("SALES".equals(inputType + "")) || srcAppCode.equals("POSN")
                            || ("PURCHASE".equals(inputType + ""))
                            || ("INVENTORY".equals(inputType + ""))) {
                        if ("Y".equals(plupriceSetId)) {
                            SellingPriceBean sellingPriceBean = this.bringUpPricesForPlu(lineBean.getStkId(),lineType.toString(),lineBean.getStkattr1(),lineBean.getStkattr2(),lineBean.getStkattr3(),lineBean.getStkattr4(),lineBean.getStkattr5(),lineBean.getUomQty(),lineBean.getUom(),lineBean.getUomRatio(),lineBean.getStkQty());
                            lineBean.setListPrice(sellingPriceBean.getListPrice());
                            lineBean.setDiscChr(sellingPriceBean.getDiscChr());
                            lineBean.setDiscNum(sellingPriceBean.getDiscNum());
                            lineBean.setNetPrice(sellingPriceBean.getNetPrice());
                            lineBean.setMinPrice(sellingPriceBean.getMinPrice());
                            lineBean.setPbCode(sellingPriceBean.getPbCode());
                            lineBean.setPbPrice(sellingPriceBean.getPbPrice());
                        }else {

                            // This uses a copy of the home variables with the source app code
                            // swapped in, so the QTYPRICE setting is read for the calling app. The
                            // shared applicationHomeVariable is left unchanged.
                            ApplicationHomeVariable ahv = new ApplicationHomeVariable();
                            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, ahv);
                            ahv.setHomeAppCode(srcAppCode);


                            String qtyPriceAppSetting = EpbCommonQueryUtility.getAppSetting(ahv, "QTYPRICE");
                            // With quantity-based pricing on, a quantity other than 1 and no
                            // manual price, the quantity fields are filled and prices are brought
                            // up again. That refresh must come first, because the next lines copy
                            // their prices from componentBindingSourceLineBean.
                            if (qtyPriceAppSetting != null && "Y".equals(qtyPriceAppSetting) && lineQty.compareTo(BigDecimal.ONE) != 0 && !isManualInputPrice) {
                                uomQtyTextField.setText(lineQty == null ? "0" : lineQty.toString());
                                stkQtyTextField.setText(lineQty == null ? "0" : lineQty.multiply(componentBindingSourceLineBean.getUomRatio()).toString());
                                bringUpPrices(uomQtyTextField);
                            }
                            lineBean.setListPrice(componentBindingSourceLineBean.getListPrice());
                            lineBean.setDiscChr(componentBindingSourceLineBean.getDiscChr());
                            lineBean.setDiscNum(componentBindingSourceLineBean.getDiscNum());
                            lineBean.setNetPrice(componentBindingSourceLineBean.getNetPrice());
                            lineBean.setMinPrice(componentBindingSourceLineBean.getMinPrice());
                            lineBean.setPbCode(componentBindingSourceLineBean.getPbCode());
                            lineBean.setPbPrice(componentBindingSourceLineBean.getPbPrice());

                        }
                    } else {
                        lineBean.setListPrice(componentBindingSourceLineBean.getListPrice());
                        lineBean.setDiscChr(componentBindingSourceLineBean.getDiscChr());
                        lineBean.setDiscNum(componentBindingSourceLineBean.getDiscNum());
                        lineBean.setNetPrice(componentBindingSourceLineBean.getNetPrice());
                        lineBean.setMinPrice(componentBindingSourceLineBean.getMinPrice());
                        lineBean.setPbCode(componentBindingSourceLineBean.getPbCode());
                        lineBean.setPbPrice(componentBindingSourceLineBean.getPbPrice());
                    }
                    {
                        // Null attributes become "" here, so the PLU lookup always gets non-null
                        // keys. The PLU_ID read from the row earlier is replaced by the ID that
                        // matches this attribute combination.
                        String tempStkId = lineBean.getStkId() == null ? "" : lineBean.getStkId();
                        String tempStkattr1 = bean.getStkattr1() == null ? "" : bean.getStkattr1();
                        String tempStkattr2 = bean.getStkattr2() == null ? "" : bean.getStkattr2();
                        String tempStkattr3 = bean.getStkattr3() == null ? "" : bean.getStkattr3();
                        String tempStkattr4 = bean.getStkattr4() == null ? "" : bean.getStkattr4();
                        String tempStkattr5 = bean.getStkattr5() == null ? "" : bean.getStkattr5();
                        String pluId = EpPluallutl.getPluId(applicationHomeVariable, tempStkId, tempStkattr1, tempStkattr2, tempStkattr3, tempStkattr4, tempStkattr5);
                        lineBean.setPluId(pluId);

                        // Tax-only and home-currency flags default to 'N' when they are null or
                        // blank. Standard cost defaults to zero. getStkmas must return a record
                        // for the stock ID, because the result is used without a null check.
                        Stkmas tempStkmas = this.getStkmas(tempStkId);
                        lineBean.setTaxonlyFlg((tempStkmas.getTaxonlyFlg() != null && !"".equals(tempStkmas.getTaxonlyFlg().toString())) ? tempStkmas.getTaxonlyFlg() : new Character('N'));
                        lineBean.setHomecurrFlg((tempStkmas.getHomecurrFlg() != null && !"".equals(tempStkmas.getHomecurrFlg().toString())) ? tempStkmas.getHomecurrFlg() : new Character('N'));
                        lineBean.setCostPrice(tempStkmas.getStdCost() == null ? BigDecimalZERO : tempStkmas.getStdCost());
                        // The retail price is priced for a quantity of one on the header's
                        // docDate. headerEntityInstance must expose a docDate property.
                        SellingPriceBean retailSellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable, null, null, lineBean.getPluId(), lineBean.getStkId(), lineBean.getStkattr1(), lineBean.getStkattr2(), lineBean.getStkattr3(), lineBean.getStkattr4(), lineBean.getStkattr5(), BigDecimal.ONE, (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate"));
                        lineBean.setRetailNetPrice(retailSellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : retailSellingPriceBean.getNetPrice());
                    }
                    lineBeans.add(lineBean);
                }
                EpbTableModel tabModel = (EpbTableModel) selectedLineBeanTable.getModel();


                // The table is rebuilt with the existing rows kept in order and the new lines
                // added at the end. Metadata and existing rows are captured before cleanUp, which
                // clears the model.
                ResultSetMetaData rsmd = tabModel.getDataModel().getMetaData();
                Vector<Vector> newLneBeanDataVectors = new Vector<Vector>();
                Vector<Vector> dataVectors = tabModel.getDataModel().getDataVector();
                if (dataVectors != null) {
                    newLneBeanDataVectors.addAll(dataVectors);
                }
                for (LineBean lineBean : lineBeans) {
                    Vector veta = GinputxFunction.getLineBeanDataVector(selectedLineBeanTable, lineBean);
                    newLneBeanDataVectors.add(veta);
                }


                tabModel.cleanUp();
                tabModel.restore(rsmd, newLneBeanDataVectors);


                selectedLineBeanTaskPane.setCollapsed(false);



                // The add button is disabled only if at least one line was really appended.
                if (lineBeans.size() > 0) {
                    addButton.setEnabled(false);
                }
            } else {




                LineBean lineBean = new LineBean();
                lineBean.setPluId(colValMapping.get("PLU_ID") == null ? "" : colValMapping.get("PLU_ID").toString());
                lineBean.setStkId(colValMapping.get("STK_ID") == null ? "" : colValMapping.get("STK_ID").toString());
                lineBean.setName(colValMapping.get("NAME") == null ? "" : colValMapping.get("NAME").toString());
                lineBean.setModel(colValMapping.get("MODEL") == null ? "" : colValMapping.get("MODEL").toString());
                lineBean.setStkattr1Id(colValMapping.get("STKATTR1_ID") == null ? "" : colValMapping.get("STKATTR1_ID").toString());
                lineBean.setStkattr1(colValMapping.get("STKATTR1") == null ? "" : colValMapping.get("STKATTR1").toString());
                lineBean.setStkattr2Id(colValMapping.get("STKATTR2_ID") == null ? "" : colValMapping.get("STKATTR2_ID").toString());
                lineBean.setStkattr2(colValMapping.get("STKATTR2") == null ? "" : colValMapping.get("STKATTR2").toString());
                lineBean.setStkattr3Id(colValMapping.get("STKATTR3_ID") == null ? "" : colValMapping.get("STKATTR3_ID").toString());
                lineBean.setStkattr3(colValMapping.get("STKATTR3") == null ? "" : colValMapping.get("STKATTR3").toString());
                lineBean.setStkattr4Id(colValMapping.get("STKATTR4_ID") == null ? "" : colValMapping.get("STKATTR4_ID").toString());
                lineBean.setStkattr4(colValMapping.get("STKATTR4") == null ? "" : colValMapping.get("STKATTR4").toString());
                lineBean.setStkattr5Id(colValMapping.get("STKATTR5_ID") == null ? "" : colValMapping.get("STKATTR5_ID").toString());
                lineBean.setStkattr5(colValMapping.get("STKATTR5") == null ? "" : colValMapping.get("STKATTR5").toString());
                lineBean.setUnitWeight(colValMapping.get("UNIT_WEIGHT") == null
                        ? new BigDecimal("0")
                        : new BigDecimal(colValMapping.get("UNIT_WEIGHT").toString()));
                lineBean.setUnitWeightUom(colValMapping.get("UNIT_WEIGHT_UOM") == null ? "" : colValMapping.get("UNIT_WEIGHT_UOM").toString());
                lineBean.setVolumn(colValMapping.get("VOLUMN") == null
                        ? new BigDecimal("0")
                        : new BigDecimal(colValMapping.get("VOLUMN").toString()));
                lineBean.setUomId(colValMapping.get("UOM_ID") == null ? "" : colValMapping.get("UOM_ID").toString());
                lineBean.setHsId(colValMapping.get("HS_ID") == null ? "" : colValMapping.get("HS_ID").toString());
                lineBean.setUomQty(componentBindingSourceLineBean.getUomQty());
                lineBean.setUom(componentBindingSourceLineBean.getUom());
                lineBean.setUomRatio(componentBindingSourceLineBean.getUomRatio());
                lineBean.setStkQty(componentBindingSourceLineBean.getStkQty());
                lineBean.setUomId(componentBindingSourceLineBean.getUomId());
                lineBean.setListPrice(componentBindingSourceLineBean.getListPrice());
                lineBean.setDiscChr(componentBindingSourceLineBean.getDiscChr());
                lineBean.setDiscNum(componentBindingSourceLineBean.getDiscNum());
                lineBean.setNetPrice(componentBindingSourceLineBean.getNetPrice());
                lineBean.setMinPrice(componentBindingSourceLineBean.getMinPrice());
                lineBean.setHomecurrFlg(componentBindingSourceLineBean.getHomecurrFlg());
                lineBean.setTaxonlyFlg(componentBindingSourceLineBean.getTaxonlyFlg());
                lineBean.setCostPrice(componentBindingSourceLineBean.getCostPrice());
                lineBean.setPbCode(componentBindingSourceLineBean.getPbCode());
                lineBean.setPbPrice(componentBindingSourceLineBean.getPbPrice());
                SellingPriceBean retailSellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable, null, null, lineBean.getPluId(), lineBean.getStkId(), lineBean.getStkattr1(), lineBean.getStkattr2(), lineBean.getStkattr3(), lineBean.getStkattr4(), lineBean.getStkattr5(), BigDecimal.ONE, (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate"));
                lineBean.setRetailNetPrice(retailSellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : retailSellingPriceBean.getNetPrice());



                // Unlike the attribute branch, there is no 'S' default here. A missing or empty
                // LINE_TYPE becomes "", so charAt(0) throws and the error handler below reports
                // it.
                String lineTypeS = colValMapping.get("LINE_TYPE") == null ? "" : colValMapping.get("LINE_TYPE").toString();
                lineBean.setLineType(lineTypeS.charAt(0));

                {
                    String tempStkId = lineBean.getStkId() == null ? "" : lineBean.getStkId();
                    // Without attributes, the PLU is resolved from the stock ID with all five
                    // attribute keys empty. This replaces the PLU_ID read from the row.
                    String pluId = EpPluallutl.getPluId(applicationHomeVariable, tempStkId, "", "", "", "", "");
                    lineBean.setPluId(pluId);
                }


                EpbTableModel tabModel = (EpbTableModel) selectedLineBeanTable.getModel();


                ResultSetMetaData rsmd = tabModel.getDataModel().getMetaData();
                Vector<Vector> newLneBeanDataVectors = new Vector<Vector>();
                Vector<Vector> dataVectors = tabModel.getDataModel().getDataVector();
                if (dataVectors != null) {
                    newLneBeanDataVectors.addAll(dataVectors);
                }
                Vector veta = GinputxFunction.getLineBeanDataVector(selectedLineBeanTable, lineBean);

                newLneBeanDataVectors.add(veta);
                tabModel.cleanUp();
                tabModel.restore(rsmd, newLneBeanDataVectors);




                selectedLineBeanTaskPane.setCollapsed(false);
                addButton.setEnabled(false);
            }
            if (selectedLineBeanTaskPane.isCollapsed()) {
                selectedLineBeanTaskPane.setCollapsed(false);
            }



            // Totals are recalculated only after the new rows are in the table, so they include
            // the added lines.
            this.afterModifiedAndCalculateTotals();
            // re-select the current row so it stays selected after the table changes
            int selectedIndex = stkmasTable.getSelectedRow();
            if (selectedIndex != -1) {
                // Removing the selection and setting it again fires selection events for the same
                // row, even though the index has not changed.
                stkmasTable.getSelectionModel().removeIndexInterval(selectedIndex,selectedIndex);
                stkmasTable.getSelectionModel().setSelectionInterval(selectedIndex,selectedIndex);
            }

        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void doModifyButtonActionPerformed() {
        try {
            EpbTableModel lineBeanEpbTableModel = (EpbTableModel) selectedLineBeanTable.getModel();
            int modelIndex = getModelIndex(selectedLineBeanTable);
            // -1 means no row is selected. The user is told, and nothing is changed.
            if (modelIndex == -1) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), GINPUTX.class.getSimpleName(), "MSG_ID_12", "Please select an item to modify", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            Map<String, Object> columnToValueMapping = lineBeanEpbTableModel.getColumnToValueMapping(modelIndex);
            if (!validateInput(columnToValueMapping)) {
                return;
            }

            String stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
            String stkattr1Id = columnToValueMapping.get("STKATTR1_ID") == null ? null : (String) columnToValueMapping.get("STKATTR1_ID");
            String stkattr2Id = columnToValueMapping.get("STKATTR2_ID") == null ? null : (String) columnToValueMapping.get("STKATTR2_ID");
            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") == null ? null : (String) columnToValueMapping.get("STKATTR3_ID");
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") == null ? null : (String) columnToValueMapping.get("STKATTR4_ID");
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") == null ? null : (String) columnToValueMapping.get("STKATTR5_ID");

            // A row without a stock id cannot be matched or priced, so nothing is done.
            if (stkId == null) {
                return;
            }

            ResultSetMetaData metaData = lineBeanEpbTableModel.getDataModel().getMetaData();
            Vector<java.util.Vector> lineBeanDataVectors = lineBeanEpbTableModel.getDataModel().getDataVector();
            int stkIdIndex = getColumnIndex(metaData, "STK_ID");
            int stkattr1Index = getColumnIndex(metaData, "STKATTR1");
            int stkattr2Index = getColumnIndex(metaData, "STKATTR2");
            int stkattr3Index = getColumnIndex(metaData, "STKATTR3");
            int stkattr4Index = getColumnIndex(metaData, "STKATTR4");
            int stkattr5Index = getColumnIndex(metaData, "STKATTR5");

            int assortmentIdIndex = getColumnIndex(metaData, "ASSORTMENT_ID");

            int recKeyIndex = getColumnIndex(metaData, "REC_KEY");
            int uomQtyIndex = getColumnIndex(metaData, "UOM_QTY");
            int uomIndex = getColumnIndex(metaData, "UOM");
            int uomIdIndex = getColumnIndex(metaData, "UOM_ID");
            int uomRatioIndex = getColumnIndex(metaData, "UOM_RATIO");
            int stkQtyIndex = getColumnIndex(metaData, "STK_QTY");
            int listPriceIndex = getColumnIndex(metaData, "LIST_PRICE");
            int discChrIndex = getColumnIndex(metaData, "DISC_CHR");
            int discNumIndex = getColumnIndex(metaData, "DISC_NUM");
            int netPriceIndex = getColumnIndex(metaData, "NET_PRICE");
            int minPriceIndex = getColumnIndex(metaData, "MIN_PRICE");
            int pbCodeIndex = getColumnIndex(metaData, "PB_CODE");
            int pbPriceIndex = getColumnIndex(metaData, "PB_PRICE");

            //check if the modified uom qty is 0, if the qty is 0, remove it from UI
            if (!isAttributeApplicable(columnToValueMapping)) {
                Vector lineBeanDataVector = (Vector) lineBeanEpbTableModel.getDataModel().getDataVector().get(modelIndex);
                // Without an attribute matrix, an edited quantity that is null or zero deletes the
                // row instead of keeping an empty line.
                if (componentBindingSourceLineBean.getUomQty() == null || componentBindingSourceLineBean.getUomQty().compareTo(BigDecimalZERO) == 0) {
                    lineBeanDataVectors.remove(lineBeanDataVector);
                } else {
                    lineBeanDataVector.set(uomQtyIndex, componentBindingSourceLineBean.getUomQty());
                    lineBeanDataVector.set(uomIndex, componentBindingSourceLineBean.getUom());
                    lineBeanDataVector.set(uomRatioIndex, componentBindingSourceLineBean.getUomRatio());
                    lineBeanDataVector.set(stkQtyIndex, componentBindingSourceLineBean.getStkQty());
                    lineBeanDataVector.set(uomIdIndex, componentBindingSourceLineBean.getUomId());
                    lineBeanDataVector.set(listPriceIndex, componentBindingSourceLineBean.getListPrice());
                    lineBeanDataVector.set(discChrIndex, componentBindingSourceLineBean.getDiscChr());
                    lineBeanDataVector.set(discNumIndex, componentBindingSourceLineBean.getDiscNum());
                    lineBeanDataVector.set(netPriceIndex, componentBindingSourceLineBean.getNetPrice());
                    lineBeanDataVector.set(minPriceIndex, componentBindingSourceLineBean.getMinPrice());
                    lineBeanDataVector.set(pbCodeIndex, componentBindingSourceLineBean.getPbCode());
                    lineBeanDataVector.set(pbPriceIndex, componentBindingSourceLineBean.getPbPrice());
                    // The row is updated in place. Setting it back at modelIndex keeps the same
                    // position in the data vector.
                    lineBeanDataVectors.set(modelIndex, lineBeanDataVector);
                }

                // The rows are copied into a new vector before cleanUp, so restore receives a list
                // separate from the one the model held.
                Vector<java.util.Vector> newLneBeanDataVectors = new Vector<java.util.Vector>();
                if (lineBeanDataVectors != null) {
                    newLneBeanDataVectors.addAll(lineBeanDataVectors);
                }
                lineBeanEpbTableModel.cleanUp();
                lineBeanEpbTableModel.restore(metaData, newLneBeanDataVectors);
                String selectedStkId;

                // After restore, the first row with the edited stock id is selected again.
                // convertRowIndexToView maps the model row to its view position, since the table
                // may be sorted.
                for (int i = 0; i < lineBeanEpbTableModel.getRowCount(); i++) {
                    Map<String, Object> lineBeanColumnToValueMapping = lineBeanEpbTableModel.getColumnToValueMapping(i);
                    selectedStkId = lineBeanColumnToValueMapping.get("STK_ID") == null ? "" : (String) lineBeanColumnToValueMapping.get("STK_ID");
                    if (selectedStkId.equals(stkId)) {
                        // Column 0 is selected first so that the row selection below has a column
                        // to pair with.
                        selectedLineBeanTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                        int viewIndex = selectedLineBeanTable.convertRowIndexToView(i);
                        selectedLineBeanTable.getSelectionModel().setSelectionInterval(viewIndex, viewIndex);
                        break;
                    }
                }
            } else {

                // Only satisfied matrix cells are used. A cell outside this list counts as cleared
                // for pruning and is never added as a line.
                List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans = attributeMatrixPanel.getCurrentSatisfiedAttributeMatrixBeans();
                String uom = componentBindingSourceLineBean.getUom();
                BigDecimal uomRatio = componentBindingSourceLineBean.getUomRatio();
                String uomId = componentBindingSourceLineBean.getUomId();
                BigDecimal listPrice = componentBindingSourceLineBean.getListPrice();
                String discChr = componentBindingSourceLineBean.getDiscChr();
                BigDecimal discNum = componentBindingSourceLineBean.getDiscNum();
                BigDecimal netPrice = componentBindingSourceLineBean.getNetPrice();
                BigDecimal minPrice = componentBindingSourceLineBean.getMinPrice();
                String pbCode = componentBindingSourceLineBean.getPbCode();
                BigDecimal pbPrice = componentBindingSourceLineBean.getPbPrice();
                Iterator iter = lineBeanDataVectors.iterator();

                while (iter.hasNext()) {
                    Vector rowLineBeanDataVector = (Vector) iter.next();
                    String vectorStkId = rowLineBeanDataVector.get(stkIdIndex) == null ? null : (String) rowLineBeanDataVector.get(stkIdIndex);
                    if (vectorStkId != null && vectorStkId.equals(stkId)) {
                        // Null and empty attributes are both turned into "*" on the row side and
                        // on the matrix side, so a row with no attribute still matches a matrix
                        // cell with no attribute. Both sides must use the same rule or the rows
                        // would never match.
                        String rowStkattr1 = rowLineBeanDataVector.get(stkattr1Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr1Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr1Index);
                        String rowStkattr2 = rowLineBeanDataVector.get(stkattr2Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr2Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr2Index);
                        String rowStkattr3 = rowLineBeanDataVector.get(stkattr3Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr3Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr3Index);
                        String rowStkattr4 = rowLineBeanDataVector.get(stkattr4Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr4Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr4Index);
                        String rowStkattr5 = rowLineBeanDataVector.get(stkattr5Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr5Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr5Index);

                        String vectorAssortmentId = rowLineBeanDataVector.get(assortmentIdIndex) == null ? "" : (String) rowLineBeanDataVector.get(assortmentIdIndex);
                        // The assortment id and stkattr1 are read from the text fields. A null
                        // text is treated as "", so comparisons never fail on null.
                        String assortmentId = assortmentIdTextField.getText() == null ? "" : assortmentIdTextField.getText();
                        String assrotStkattr1 = stkattr1TextField.getText() == null ? "" : stkattr1TextField.getText();
                        String assortmentType = getAssortmentType(assortmentId);

                        // assortment type A: keep lines of another assortment or with a different stkattr1
                        // assortment type B: keep lines of another assortment
                        // otherwise: delete the lines not applicable to the matrix
                        if ((isAssortmentInput && "A".equals(assortmentType)) && (!vectorAssortmentId.equals(assortmentId) || !rowStkattr1.equals(assrotStkattr1))) {
                            continue;
                        } else if ((isAssortmentInput && "B".equals(assortmentType)) && !vectorAssortmentId.equals(assortmentId)) {
                            continue;
                        }

                        // A row is kept when it matches any satisfied matrix cell on all five
                        // attributes. Every row with no matching cell is removed, so cells cleared
                        // in the matrix drop their lines.
                        boolean isFind = false;
                        for (AttributeMatrixPanel.AttributeMatrixBean attributeMatrixBean : attributeMatrixBeans) {

                            String stkattr1 = attributeMatrixBean.getStkattr1() == null ? "*" : attributeMatrixBean.getStkattr1().equals("") ? "*" : attributeMatrixBean.getStkattr1();
                            String stkattr2 = attributeMatrixBean.getStkattr2() == null ? "*" : attributeMatrixBean.getStkattr2().equals("") ? "*" : attributeMatrixBean.getStkattr2();
                            String stkattr3 = attributeMatrixBean.getStkattr3() == null ? "*" : attributeMatrixBean.getStkattr3().equals("") ? "*" : attributeMatrixBean.getStkattr3();
                            String stkattr4 = attributeMatrixBean.getStkattr4() == null ? "*" : attributeMatrixBean.getStkattr4().equals("") ? "*" : attributeMatrixBean.getStkattr4();
                            String stkattr5 = attributeMatrixBean.getStkattr5() == null ? "*" : attributeMatrixBean.getStkattr5().equals("") ? "*" : attributeMatrixBean.getStkattr5();

                            if (stkattr1.equals(rowStkattr1) && stkattr2.equals(rowStkattr2) && stkattr3.equals(rowStkattr3) && stkattr4.equals(rowStkattr4) && stkattr5.equals(rowStkattr5)) {
                                isFind = true;
                            }
                        }
                        if (!isFind) {
                            // The iterator's remove is used because rows are removed while walking
                            // lineBeanDataVectors. Calling remove on the vector itself would break
                            // the iteration.
                            iter.remove();
                        }
                    }
                }

                Vector<java.util.Vector> newLneBeanDataVector1s = new Vector<java.util.Vector>();
                if (lineBeanDataVectors != null && lineBeanDataVectors.size() > 0) {
                    newLneBeanDataVector1s.addAll(lineBeanDataVectors);
                }
                lineBeanEpbTableModel.cleanUp();
                lineBeanEpbTableModel.restore(metaData, newLneBeanDataVector1s);
                //After the deletion, take the restored data vector to further sync the attribute matrix with selected line bean table
                lineBeanDataVectors.clear();
                lineBeanDataVectors = lineBeanEpbTableModel.getDataModel().getDataVector();
                Map<String, Integer> pluIdToCountMappings = new HashMap<String, Integer>();

                //count the lines per stock id, stkattr1, stkattr2 and assortment id
                for (Vector rowChangeQtyLineBeanDataVector : lineBeanDataVectors) {
                    String rowStkId = (rowChangeQtyLineBeanDataVector.get(stkIdIndex) == null || "".equals((String) rowChangeQtyLineBeanDataVector.get(stkIdIndex))) ? "*" : (String) rowChangeQtyLineBeanDataVector.get(stkIdIndex);
                    String rowStkattr1 = (rowChangeQtyLineBeanDataVector.get(stkattr1Index) == null || "".equals((String) rowChangeQtyLineBeanDataVector.get(stkattr1Index))) ? "*" : (String) rowChangeQtyLineBeanDataVector.get(stkattr1Index);
                    String rowStkattr2 = (rowChangeQtyLineBeanDataVector.get(stkattr2Index) == null || "".equals((String) rowChangeQtyLineBeanDataVector.get(stkattr2Index))) ? "*" : (String) rowChangeQtyLineBeanDataVector.get(stkattr2Index);
                    String rowAssortmentId = (rowChangeQtyLineBeanDataVector.get(assortmentIdIndex) == null || "".equals((String) rowChangeQtyLineBeanDataVector.get(assortmentIdIndex))) ? "" : (String) rowChangeQtyLineBeanDataVector.get(assortmentIdIndex);
                    // "\b" separates the parts so that joined values cannot run into each other
                    // and collide, as long as no value contains a backspace. An empty assortment
                    // id is kept as "", not "*".
                    String key = rowStkId + "\b" + rowStkattr1 + "\b" + rowStkattr2 + "\b" + rowAssortmentId;
                    if (pluIdToCountMappings.containsKey(key)) {
                        int count = pluIdToCountMappings.get(key).intValue();
                        pluIdToCountMappings.put(key, count + 1);
                    } else {
                        pluIdToCountMappings.put(key, 1);
                    }
                }

                // An empty matrix adds or updates nothing, so only the pruning above applies.
                if (!attributeMatrixBeans.isEmpty()) {
                    for (AttributeMatrixPanel.AttributeMatrixBean attributeMatrixBean : attributeMatrixBeans) {
                        String assortmentType = getAssortmentType(assortmentIdTextField.getText());
                        if (isAssortmentInput && "A".equals(assortmentType)) {
                            // For assortment type A, a blank or "0" assortment quantity means no
                            // lines are built or updated from the matrix for this pass.
                            if ((assortQtyTextField.getText() == null || "".equals(assortQtyTextField.getText()) || "0".equals(assortQtyTextField.getText()))) {
                                continue;
                            }
                        }
                        // The -1 default for the cell and the -2 default for the row differ, so a
                        // cell and a row that both lack a rec key never match on rec key. They
                        // fall through to the attribute comparison instead.
                        BigDecimal recKey = attributeMatrixBean.getRecKey() == null ? new BigDecimal("-1") : attributeMatrixBean.getRecKey();
                        String attributeStkattr1 = attributeMatrixBean.getStkattr1() == null || attributeMatrixBean.getStkattr1().equals("") ? "*" : attributeMatrixBean.getStkattr1();
                        String attributeStkattr2 = attributeMatrixBean.getStkattr2() == null || attributeMatrixBean.getStkattr2().equals("") ? "*" : attributeMatrixBean.getStkattr2();
                        String attributeAssortmentId = assortmentIdTextField.getText() == null ? "" : assortmentIdTextField.getText();
                        boolean isFind = false;
                        for (Vector rowLineBeanDataVector : lineBeanDataVectors) {
                            BigDecimal rowRecKey = rowLineBeanDataVector.get(recKeyIndex) == null ? new BigDecimal("-2") : (BigDecimal) rowLineBeanDataVector.get(recKeyIndex);
                            String rowStkId = (rowLineBeanDataVector.get(stkIdIndex) == null || "".equals((String) rowLineBeanDataVector.get(stkIdIndex))) ? "*" : (String) rowLineBeanDataVector.get(stkIdIndex);
                            // A cell matched by rec key always takes the edited unit of measure.
                            // Prices are copied only when plupriceSetId is not "Y", because in
                            // that mode each line keeps its own prices.
                            if (recKey.compareTo(rowRecKey) == 0) {
                                isFind = true;
                                rowLineBeanDataVector.set(uomIndex, uom);
                                rowLineBeanDataVector.set(uomRatioIndex, uomRatio);
                                rowLineBeanDataVector.set(uomIdIndex, uomId);
                                if (!"Y".equals(plupriceSetId)) {
                                    rowLineBeanDataVector.set(listPriceIndex, listPrice);
                                    rowLineBeanDataVector.set(discChrIndex, discChr);
                                    rowLineBeanDataVector.set(discNumIndex, discNum);
                                    rowLineBeanDataVector.set(netPriceIndex, netPrice);
                                    rowLineBeanDataVector.set(minPriceIndex, minPrice);

                                }
                                String key = rowStkId + "\b" + attributeStkattr1 + "\b" + attributeStkattr2 + "\b" + attributeAssortmentId;
                                int lineCount = pluIdToCountMappings.get(key) == null ? 0 : pluIdToCountMappings.get(key).intValue();

                                // The quantity is overwritten only when exactly one row carries
                                // this stock, attribute and assortment key. With several such rows
                                // the single matrix quantity cannot be split, so the existing
                                // quantities are left as they are.
                                if (lineCount == 1) {
                                    // For assortment type A, the cell quantity is a ratio
                                    // multiplied by the assortment quantity. For example, a cell
                                    // of 2 with an assortment quantity of 3 gives uomQty 6, and
                                    // with uomRatio 12 gives stkQty 72. A blank assortment
                                    // quantity multiplies by zero. A non-numeric one throws and is
                                    // reported by the catch below.
                                    BigDecimal assignedQty = (isAssortmentInput && "A".equals(assortmentType)) ? new BigDecimal(attributeMatrixBean.getQuantity().toString()).multiply(assortQtyTextField.getText() != null && !"".equals(assortQtyTextField.getText()) ? new BigDecimal(assortQtyTextField.getText()) : BigDecimalZERO) : new BigDecimal(attributeMatrixBean.getQuantity().toString());
                                    rowLineBeanDataVector.set(uomQtyIndex, assignedQty);
                                    rowLineBeanDataVector.set(stkQtyIndex, assignedQty.multiply(uomRatio));

                                }

                                // The rec key is a row identity, so once it matches, the attribute
                                // comparison below is not needed for this row.
                                continue;
                            } else {
                                String stkattr1 = attributeMatrixBean.getStkattr1() == null ? "*" : attributeMatrixBean.getStkattr1().equals("") ? "*" : attributeMatrixBean.getStkattr1();
                                String stkattr2 = attributeMatrixBean.getStkattr2() == null ? "*" : attributeMatrixBean.getStkattr2().equals("") ? "*" : attributeMatrixBean.getStkattr2();
                                String stkattr3 = attributeMatrixBean.getStkattr3() == null ? "*" : attributeMatrixBean.getStkattr3().equals("") ? "*" : attributeMatrixBean.getStkattr3();
                                String stkattr4 = attributeMatrixBean.getStkattr4() == null ? "*" : attributeMatrixBean.getStkattr4().equals("") ? "*" : attributeMatrixBean.getStkattr4();
                                String stkattr5 = attributeMatrixBean.getStkattr5() == null ? "*" : attributeMatrixBean.getStkattr5().equals("") ? "*" : attributeMatrixBean.getStkattr5();

                                String rowStkattr1 = rowLineBeanDataVector.get(stkattr1Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr1Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr1Index);
                                String rowStkattr2 = rowLineBeanDataVector.get(stkattr2Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr2Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr2Index);
                                String rowStkattr3 = rowLineBeanDataVector.get(stkattr3Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr3Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr3Index);
                                String rowStkattr4 = rowLineBeanDataVector.get(stkattr4Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr4Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr4Index);
                                String rowStkattr5 = rowLineBeanDataVector.get(stkattr5Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr5Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr5Index);
                                String rowAssortmentId = rowLineBeanDataVector.get(assortmentIdIndex) == null ? "" : (String) rowLineBeanDataVector.get(assortmentIdIndex);

                                // This is the fallback for rows without a matching rec key, such
                                // as lines added in this dialog. It matches on stock id, all five
                                // attributes and assortment id. pbCode and pbPrice are copied here
                                // but not in the rec key branch.
                                if (stkId.equals(rowStkId) && stkattr1.equals(rowStkattr1) && stkattr2.equals(rowStkattr2) && stkattr3.equals(rowStkattr3) && stkattr4.equals(rowStkattr4) && stkattr5.equals(rowStkattr5) && attributeAssortmentId.equals(rowAssortmentId)) {
                                    isFind = true;
                                    if (!"Y".equals(plupriceSetId)) {
                                        rowLineBeanDataVector.set(listPriceIndex, listPrice);
                                        rowLineBeanDataVector.set(discChrIndex, discChr);
                                        rowLineBeanDataVector.set(discNumIndex, discNum);
                                        rowLineBeanDataVector.set(netPriceIndex, netPrice);
                                        rowLineBeanDataVector.set(minPriceIndex, minPrice);
                                        rowLineBeanDataVector.set(pbCodeIndex, pbCode);
                                        rowLineBeanDataVector.set(pbPriceIndex, pbPrice);

                                    }
                                    String key = rowStkId + "\b" + rowStkattr1 + "\b" + rowStkattr2 + "\b" + attributeAssortmentId;
                                    int lineCount = pluIdToCountMappings.get(key) == null ? 0 : pluIdToCountMappings.get(key).intValue();
                                    // This uses "<= 1", where the rec key branch uses "== 1". Here
                                    // the unit of measure is also replaced only when the row is
                                    // unique for its key.
                                    if (lineCount <= 1) {
                                        rowLineBeanDataVector.set(uomIndex, uom);
                                        rowLineBeanDataVector.set(uomRatioIndex, uomRatio);
                                        rowLineBeanDataVector.set(uomIdIndex, uomId);

                                        BigDecimal assignedQty = (isAssortmentInput && "A".equals(assortmentType)) ? new BigDecimal(attributeMatrixBean.getQuantity().toString()).multiply(assortQtyTextField.getText() != null && !"".equals(assortQtyTextField.getText()) ? new BigDecimal(assortQtyTextField.getText()) : BigDecimalZERO) : new BigDecimal(attributeMatrixBean.getQuantity().toString());
                                        rowLineBeanDataVector.set(uomQtyIndex, assignedQty);
                                        rowLineBeanDataVector.set(stkQtyIndex, assignedQty.multiply(uomRatio));

                                    }

                                }
                            }
                        }
                        // A satisfied cell with no matching row becomes a new line. Descriptive
                        // fields are copied from the row being modified, and attribute ids are
                        // copied from that row too.
                        if (!isFind) {
                            LineBean newLineBean = new LineBean();
                            newLineBean.setUom(uom);
                            newLineBean.setUomRatio(uomRatio);
                            newLineBean.setUomId(uomId);
                            newLineBean.setRecKey(attributeMatrixBean.getRecKey());
                            newLineBean.setStkattr1(attributeMatrixBean.getStkattr1());
                            newLineBean.setStkattr1Id(stkattr1Id);
                            newLineBean.setStkattr2(attributeMatrixBean.getStkattr2());
                            newLineBean.setStkattr2Id(stkattr2Id);
                            newLineBean.setStkattr3(attributeMatrixBean.getStkattr3());
                            newLineBean.setStkattr3Id(stkattr3Id);
                            newLineBean.setStkattr4(attributeMatrixBean.getStkattr4());
                            newLineBean.setStkattr4Id(stkattr4Id);
                            newLineBean.setStkattr5(attributeMatrixBean.getStkattr5());
                            newLineBean.setStkattr5Id(stkattr5Id);

                            BigDecimal assignedQty = (isAssortmentInput && "A".equals(assortmentType)) ? new BigDecimal(attributeMatrixBean.getQuantity().toString()).multiply(assortQtyTextField.getText() != null && !"".equals(assortQtyTextField.getText()) ? new BigDecimal(assortQtyTextField.getText()) : BigDecimalZERO) : new BigDecimal(attributeMatrixBean.getQuantity().toString());


                            newLineBean.setUomQty(assignedQty);
                            newLineBean.setStkQty(assignedQty.multiply(uomRatio));

                            // A LINE_TYPE value in the mapping must be a Character, or this cast
                            // throws.
                            Character lineType = columnToValueMapping.get("LINE_TYPE") == null ? null : (Character) columnToValueMapping.get("LINE_TYPE");
                            // With plupriceSetId "Y", a new line is priced for its own attribute
                            // combination, line type and quantity, and the line type defaults to
                            // "S". Otherwise it inherits the edited line's prices.
                            if ("Y".equals(plupriceSetId)) {
                                SellingPriceBean pluSellingPriceBean = bringUpPricesForPlu(stkId, lineType == null ? "S" : lineType.toString(), attributeMatrixBean.getStkattr1(), attributeMatrixBean.getStkattr2(), attributeMatrixBean.getStkattr3(), attributeMatrixBean.getStkattr4(), attributeMatrixBean.getStkattr5(), assignedQty, uom, uomRatio, assignedQty.multiply(uomRatio));
                                newLineBean.setListPrice(pluSellingPriceBean.getListPrice());
                                newLineBean.setDiscChr(pluSellingPriceBean.getDiscChar());
                                newLineBean.setDiscNum(pluSellingPriceBean.getDiscNum());
                                newLineBean.setNetPrice(pluSellingPriceBean.getNetPrice());
                                newLineBean.setMinPrice(pluSellingPriceBean.getMinPrice());
                                newLineBean.setPbCode(pluSellingPriceBean.getPbCode());
                                newLineBean.setPbPrice(pluSellingPriceBean.getPbPrice());
                            } else {
                                newLineBean.setListPrice(listPrice);
                                newLineBean.setDiscChr(discChr);
                                newLineBean.setDiscNum(discNum);
                                newLineBean.setNetPrice(netPrice);
                                newLineBean.setMinPrice(minPrice);
                                newLineBean.setPbCode(pbCode);
                                newLineBean.setPbPrice(pbPrice);
                            }
                            newLineBean.setStkId(stkId);
                            // Null attributes are passed to getPluId as empty strings, not "*";
                            // the "*" form is used only for comparisons in this method.
                            String stkattr1 = attributeMatrixBean.getStkattr1() == null ? "" : attributeMatrixBean.getStkattr1();
                            String stkattr2 = attributeMatrixBean.getStkattr2() == null ? "" : attributeMatrixBean.getStkattr2();
                            String stkattr3 = attributeMatrixBean.getStkattr3() == null ? "" : attributeMatrixBean.getStkattr3();
                            String stkattr4 = attributeMatrixBean.getStkattr4() == null ? "" : attributeMatrixBean.getStkattr4();
                            String stkattr5 = attributeMatrixBean.getStkattr5() == null ? "" : attributeMatrixBean.getStkattr5();
                            String pluId = EpPluallutl.getPluId(applicationHomeVariable, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                            newLineBean.setPluId(pluId);
                            newLineBean.setModel(columnToValueMapping.get("MODEL") == null ? null : (String) columnToValueMapping.get("MODEL"));
                            newLineBean.setName(columnToValueMapping.get("NAME") == null ? null : (String) columnToValueMapping.get("NAME"));
                            newLineBean.setLineType(lineType);
                            newLineBean.setUnitWeightUom(columnToValueMapping.get("UNIT_WEIGHT_UOM") == null ? null : (String) columnToValueMapping.get("UNIT_WEIGHT_UOM"));
                            newLineBean.setUnitWeight(columnToValueMapping.get("UNIT_WEIGHT") == null ? null : (BigDecimal) columnToValueMapping.get("UNIT_WEIGHT"));
                            newLineBean.setVolumn(columnToValueMapping.get("VOLUMN") == null ? null : (BigDecimal) columnToValueMapping.get("VOLUMN"));
                            newLineBean.setAssortmentId(componentBindingSourceLineBean.getAssortmentId());
                            // The retail price is looked up for a quantity of one at the header's
                            // docDate. A null net price is stored as zero.
                            SellingPriceBean retailSellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable, null, null, newLineBean.getPluId(), newLineBean.getStkId(), newLineBean.getStkattr1(), newLineBean.getStkattr2(), newLineBean.getStkattr3(), newLineBean.getStkattr4(), newLineBean.getStkattr5(), BigDecimal.ONE, (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate"));
                            newLineBean.setRetailNetPrice(retailSellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : retailSellingPriceBean.getNetPrice());
                            Vector newLineBeanDataVector = GinputxFunction.getLineBeanDataVector(selectedLineBeanTable, newLineBean);
                            lineBeanDataVectors.add(newLineBeanDataVector);
                        }
                    }

                    Vector<java.util.Vector> newLneBeanDataVectors = new Vector<java.util.Vector>();
                    if (lineBeanDataVectors != null) {
                        newLneBeanDataVectors.addAll(lineBeanDataVectors);
                    }
                    lineBeanEpbTableModel.cleanUp();
                    lineBeanEpbTableModel.restore(metaData, newLneBeanDataVectors);

                    for (int i = 0; i < lineBeanEpbTableModel.getRowCount(); i++) {
                        Map<String, Object> lineBeanColumnToValueMapping = lineBeanEpbTableModel.getColumnToValueMapping(i);
                        String selectedStkId = lineBeanColumnToValueMapping.get("STK_ID") == null ? "" : (String) lineBeanColumnToValueMapping.get("STK_ID");

                        String selectedStkattr1 = lineBeanColumnToValueMapping.get("STKATTR1") == null ? "*" : "".equals((String) lineBeanColumnToValueMapping.get("STKATTR1")) ? "*" : (String) lineBeanColumnToValueMapping.get("STKATTR1");
                        String selectedAssortmentId = lineBeanColumnToValueMapping.get("ASSORTMENT_ID") == null ? "" : (String) lineBeanColumnToValueMapping.get("ASSORTMENT_ID");
                        String assortmentId = assortmentIdTextField.getText() == null ? "" : assortmentIdTextField.getText();
                        String stkattr1 = stkattr1TextField.getText() == null ? "*" : "".equals(stkattr1TextField.getText()) ? "*" : stkattr1TextField.getText();
                        String assortmentType = getAssortmentType(assortmentId);
                        // The row selected again is the first one of this stock that belongs to
                        // the current view. Without assortment input, stock id alone decides. For
                        // type A the assortment id and stkattr1 must also match, and for type B
                        // the assortment id must match.
                        if (selectedStkId.equals(stkId) && (!isAssortmentInput || ((isAssortmentInput && "A".equals(assortmentType)) && selectedStkattr1.equals(stkattr1) && selectedAssortmentId.equals(assortmentId)) || (isAssortmentInput && "B".equals(assortmentType) && selectedAssortmentId.equals(assortmentId)))) {
                            selectedLineBeanTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                            int viewIndex = selectedLineBeanTable.convertRowIndexToView(i);
                            selectedLineBeanTable.getSelectionModel().setSelectionInterval(viewIndex, viewIndex);
                            break;
                        }
                    }
                }
            }
            // Totals are recalculated on both paths, including when a row was deleted.
            afterModifiedAndCalculateTotals();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }   
    
    public JLabel assortQtyLabel;
    public JLabel assortmentIdLabel;
    public JLabel assortmentNameLabel;
    public JTextField assortmentNameTextField;
    public JTextField lineCountTextField;
    public JLabel stkattr1Label;
    public JLabel stkattr1NameLabel;
    public JTextField totalStkQtyTextField;
    public JTextField totalStkValueTextField;
    
    private void doRemoveButtonActionPerformed() {
        try {
            int rowIndex;
            int modelIndex;
            
            final EpbTableModel lineBeanEpbTableModel = (EpbTableModel)this.selectedLineBeanTable.getModel();
            final ResultSetMetaData metaData = lineBeanEpbTableModel.getDataModel().getMetaData();
            final Vector<Vector> lineBeanDataVectors = lineBeanEpbTableModel.getDataModel().getDataVector();
            final int stkIdIndex = this.getColumnIndex(metaData, "STK_ID");
            
            if (this.selectedLineBeanTable.getSelectedRowCount() != 1) {
                return;
            }
            rowIndex = this.selectedLineBeanTable.getSelectedRows()[0];
            modelIndex = this.selectedLineBeanTable.convertRowIndexToModel(rowIndex);
            // convertRowIndexToModel answers -1 only when the view index is out of range, so a
            // selection that no longer maps to a model row is reported to the user instead of
            // being removed.
            if (modelIndex == -1) {
                final EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), GINPUTX.class.getSimpleName(), "MSG_ID_13", "Please select an item to remove", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            } else {
                final Map<String, Object> columnToValueMapping = lineBeanEpbTableModel.getColumnToValueMapping(modelIndex);
                final String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String)columnToValueMapping.get("STK_ID");
                // Rows whose stock item has attributes are removed by STK_ID as a group, after a
                // confirmation. Other rows are removed one at a time by model index.
                if (this.isAttributeApplicable(columnToValueMapping)) {
                    if (javax.swing.JOptionPane.showOptionDialog(null, "This action will remove all the items with the same stk id.\n To remove a specific item, modify in the attribute matrix, and click \"Modify\".\n Do you want to proceed?", "Remove items with attributes", javax.swing.JOptionPane.YES_NO_OPTION, javax.swing.JOptionPane.QUESTION_MESSAGE, null, null, null) != JOptionPane.YES_OPTION) {
                        return;
                    }
                    // The chosen row is selected again before the group removal, so it stays
                    // highlighted while the confirmation result is handled.
                    final int rowViewIndex = this.selectedLineBeanTable.convertRowIndexToView(modelIndex);
                    this.selectedLineBeanTable.getSelectionModel().setSelectionInterval(rowViewIndex, rowViewIndex);
                    if (lineBeanDataVectors == null) {
                        return;
                    }
                    // The iterator's remove is needed because rows are deleted from the same
                    // vector being walked. A for-each loop with Vector.remove would throw
                    // ConcurrentModificationException. A null STK_ID is read as "", so when the
                    // selected row also has no STK_ID, every row without one is removed.
                    for (final Iterator iter = lineBeanDataVectors.iterator(); iter.hasNext(); ) {
                        final Vector rowLineBeanDataVector = (Vector)iter.next();
                        final String vectorStkId = rowLineBeanDataVector.get(stkIdIndex) == null ? "" : (String)rowLineBeanDataVector.get(stkIdIndex);
                        if (stkId != null && stkId.equals(vectorStkId)) {
                            iter.remove();
                        }
                    }
                } else {
                    final int rowViewIndex = this.selectedLineBeanTable.convertRowIndexToView(modelIndex);
                    // The selection is cleared before the model row is deleted, so the selection
                    // model does not keep pointing at an index that no longer exists.
                    this.selectedLineBeanTable.getSelectionModel().removeSelectionInterval(rowViewIndex, rowViewIndex);
                    lineBeanDataVectors.remove(modelIndex);
                }
            }
            // The model is emptied and then rebuilt from the edited data vector, so the table
            // picks up the removals made directly on that vector.
            lineBeanEpbTableModel.cleanUp();
            lineBeanEpbTableModel.restore(metaData, lineBeanDataVectors);
            
            // After removal, the same view position is selected again, or the last row if the old
            // position is now at or beyond the end. For example, removing row 4 of 5 leaves 4
            // rows, and row 3 is selected. When no rows remain, nothing is selected.
            if (rowIndex >= lineBeanEpbTableModel.getRowCount() - 1) {
                if (lineBeanEpbTableModel.getRowCount() != 0) {
                    this.selectedLineBeanTable.getSelectionModel().setSelectionInterval(lineBeanEpbTableModel.getRowCount() - 1, lineBeanEpbTableModel.getRowCount() - 1);
                }
            } else {
                this.selectedLineBeanTable.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
            }
            this.afterModifiedAndCalculateTotals();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(t);            
        }
    }

    
    /**
     * Turns every row of the selected table into a LineBean and puts them under "LINES_LIST" in
     * outputMap, then closes the dialog.
     */
    private void doFinishButtonActionPerformed() {
        try {
            final List<LineBean> lineBeans = new ArrayList<LineBean>();
            final EpbTableModel epbTableModel = (EpbTableModel)this.selectedLineBeanTable.getModel();
            final ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
            final Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();

            final List list = EpbBeansUtility.buildEntityInstanceList(Soline.class, metaData, dataVector);
            for (final Object object : list) {
                final LineBean lineBean = new LineBean();
                EpbBeansUtility.tryToCopyContent(object, lineBean);
                lineBeans.add(lineBean);
            }
            
            final List<Object> lineList = new ArrayList<Object>();
            
            for (final LineBean lineBean : lineBeans) {
                Object line;
                // A row whose rec key matches a line passed in earlier updates that original
                // object, so its other fields are kept. Only the listed quantity, UOM, price,
                // discount, tax and assortment fields are overwritten. Any other row is output as
                // a new LineBean.
                if (this.existingLineBeanRecKeySetToLineBeanMapping.keySet().contains(lineBean.getRecKey())) {
                    line = this.existingLineBeanRecKeySetToLineBeanMapping.get(lineBean.getRecKey());
                    EpbBeansUtility.inject(line, "uomQty", lineBean.getUomQty(), false);
                    EpbBeansUtility.inject(line, "uom", lineBean.getUom(), false);
                    EpbBeansUtility.inject(line, "uomRatio", lineBean.getUomRatio(), false);
                    EpbBeansUtility.inject(line, "stkQty", lineBean.getStkQty(), false);
                    EpbBeansUtility.inject(line, "uomId", lineBean.getUomId(), false);
                    EpbBeansUtility.inject(line, "listPrice", lineBean.getListPrice(), false);
                    EpbBeansUtility.inject(line, "discChr", lineBean.getDiscChr(), false);
                    EpbBeansUtility.inject(line, "discNum", lineBean.getDiscNum(), false);
                    EpbBeansUtility.inject(line, "netPrice", lineBean.getNetPrice(), false);
                    EpbBeansUtility.inject(line, "minPrice", lineBean.getMinPrice(), false);
                    EpbBeansUtility.inject(line, "homecurrFlg", lineBean.getHomecurrFlg(), false);
                    EpbBeansUtility.inject(line, "taxonlyFlg", lineBean.getTaxonlyFlg(), false);
                    EpbBeansUtility.inject(line, "hsId", lineBean.getHsId(), false);
                    EpbBeansUtility.inject(line, "costPrice", lineBean.getCostPrice(), false);
                    EpbBeansUtility.inject(line, "assortmentId", lineBean.getAssortmentId(), false);
                    EpbBeansUtility.inject(line, "pbCode", lineBean.getPbCode(), false);   
                    EpbBeansUtility.inject(line, "pbPrice", lineBean.getPbPrice(), false);   
                    
                } else {
                    line = lineBean;
                }
                lineList.add(line);
            }
            this.outputMap.put("LINES_LIST", lineList);
            
            // Closing goes through the cancel path so the filtering threads are stopped and the
            // table models are cleaned up the same way on both exits. outputMap has already been
            // filled at this point.
            doCancelButtonActionPerformed();
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(t);
            
        }
    }

    
    /**
     * Shuts down the dialog. The renderer convertor is closed and the four filtering threads are
     * asked to stop before their table models are cleaned up, then the window is disposed.
     */
    private void doCancelButtonActionPerformed() {
        try {
            
            ginputxRenderingConvertor.close();
            
            this.filteringThread.scheduleStop();
            this.priceFilteringThread.scheduleStop();
            this.storeFilteringThread.scheduleStop();
            this.historyFilteringThread.scheduleStop();
            ((EpbTableModel) this.jTableCache.getModel()).cleanUp();
            ((EpbTableModel)this.stkqtyTable.getModel()).cleanUp();
            ((EpbTableModel)this.invStoreAttrSumTable.getModel()).cleanUp();
            ((EpbTableModel)this.stkmasRetTable.getModel()).cleanUp();
            ((EpbTableModel)this.stkmasAltTable.getModel()).cleanUp();
            ((EpbTableModel)this.historyLineBeanTable.getModel()).cleanUp();
            ((EpbTableModel)this.sellingPriceBeanTable.getModel()).cleanUp();
            ((EpbTableModel)this.selectedLineBeanTable.getModel()).cleanUp();
            ((EpbTableModel)this.stkmasTable.getModel()).cleanUp();
            
            this.dispose();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(t);
        }        
    }

        
    /**
     * Recomputes the line count, total quantity and total value from all rows of the selected
     * table. A null UOM_QTY or NET_PRICE counts as zero.
     */
    private void afterModifiedAndCalculateTotals() {
        try {
            int lineCount = 0;
            BigDecimal totalStkQty = BigDecimalZERO;
            BigDecimal totalStkValue = BigDecimalZERO;
            final EpbTableModel lineBeanEpbTableModel = (EpbTableModel)this.selectedLineBeanTable.getModel();
            for (int i = 0; i < lineBeanEpbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = lineBeanEpbTableModel.getColumnToValueMapping(i);
                lineCount++;
                BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") == null ? BigDecimalZERO : (BigDecimal)columnToValueMapping.get("UOM_QTY");
                BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") == null ? BigDecimalZERO : (BigDecimal)columnToValueMapping.get("NET_PRICE");
                // The line value is quantity times net price. For example, 3 × 12.50 gives 37.50.
                BigDecimal stkValue = uomQty.multiply(netPrice);
                // The total quantity adds up UOM_QTY as entered, not stock quantity, so lines in
                // different UOMs are added together unconverted.
                totalStkQty = totalStkQty.add(uomQty);
                totalStkValue = totalStkValue.add(stkValue);
            }
            lineCountTextField.setText(com.solrolin.epbfrw.EpbSharedObjects.getLineNumberFormat().format(new BigDecimal(lineCount)));
            totalStkQtyTextField.setText(com.solrolin.epbfrw.EpbSharedObjects.getQuantityFormat().format(totalStkQty));
            // Only the total value is rounded, half up to 2 decimals, and only after summing, so
            // the line values are not rounded one by one. For example, 1.005 + 1.005 gives 2.01.
            totalStkValue = totalStkValue.setScale(2, BigDecimal.ROUND_HALF_UP);
            totalStkValueTextField.setText(com.solrolin.epbfrw.EpbSharedObjects.getAmountFormat().format(totalStkValue));
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
        
    /**
     * Shows or hides the assortment fields for the given stock item. Assortment control applies
     * only when the item has a STKATTR2_ID and at least one ASSORTMENT row uses that STKATTR2_ID
     * in the home org, a blank org or its master org. A null or empty stkId always turns control
     * off.
     */
    private void controlAssortment(String stkId) {
        try {            
            boolean isControl = false;            
            if( stkId!=null && !stkId.equals("") ){
                
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR "
                        + "ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList(new Object[]{stkId, applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()}));
                
                if( stkmas!=null && stkmas.getStkattr2Id()!=null && !"".equals(stkmas.getStkattr2Id())){
                  
                    List<Assortment> assortments = EpbApplicationUtility.getEntityBeanResultList(Assortment.class, "SELECT * FROM ASSORTMENT WHERE STKATTR2_ID = ? AND "
                            + "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList(new Object[]{stkmas.getStkattr2Id(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()}));
                    
                    if( assortments.size()>0 ){                        
                        isControl = true;                
                        // The assortment LOV is limited to the item's STKATTR2_ID, and the
                        // stkattr1 LOV to the item's STK_ID.
                        assortmentIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
                        assortmentIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
                        assortmentIdLovButton.setSpecifiedParaId(stkmas.getStkattr2Id());
                        
                        stkattr1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
                        stkattr1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
                        stkattr1LovButton.setSpecifiedParaId(stkmas.getStkId());                        
                    }
                }
            }
            
            // The type comes from the assortment id currently typed in the field, not from stkId.
            String assortmentType = getAssortmentType(assortmentIdTextField.getText());
                        
            assortmentIdLabel.setVisible(isControl);
            assortmentIdTextField.setVisible(isControl);
            assortmentIdLovButton.setVisible(isControl);
            assortmentNameLabel.setVisible(isControl);
            assortmentNameTextField.setVisible(isControl);
            // The stkattr1 and quantity fields apply only to type "A", an assortment that has
            // detail rows.
            stkattr1Label.setVisible(isControl && "A".equals(assortmentType));
            stkattr1TextField.setVisible(isControl && "A".equals(assortmentType));
            stkattr1LovButton.setVisible(isControl && "A".equals(assortmentType));
            stkattr1NameLabel.setVisible(isControl && "A".equals(assortmentType));
            stkattr1NameTextField.setVisible(isControl && "A".equals(assortmentType));
            assortQtyLabel.setVisible(isControl && "A".equals(assortmentType));
            assortQtyTextField.setVisible(isControl && "A".equals(assortmentType));
                        
            // Under type "A" the matrix is read-only, presumably because
            // assortmentDefaultAttributeMatrixBean fills it from the detail rows. Type "B" keeps
            // the matrix editable but still counts as assortment input.
            if( isControl && "A".equals(assortmentType) ) {                
                this.attributeMatrixPanel.getAttributeMatrixTable().setEnabled(false);
                isAssortmentInput = true;
                
            }else if( isControl && "B".equals(assortmentType) ){
                this.attributeMatrixPanel.getAttributeMatrixTable().setEnabled(true);
                isAssortmentInput = true;
                
            }else{                
                this.attributeMatrixPanel.getAttributeMatrixTable().setEnabled(true);
                isAssortmentInput = false;
            }           
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Add assortment default selection to AttributeMatrix
     */
    private List<AttributeMatrixPanel.AttributeMatrixBean> assortmentDefaultAttributeMatrixBean(String stkId, String assortmentId, String stkattr1) {
        try {
             List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans = new ArrayList<AttributeMatrixPanel.AttributeMatrixBean>();

            List<AssortmentDtl> assortmentDtls = getAssortmentDtls(assortmentId);
            if( assortmentDtls!=null && !assortmentDtls.isEmpty() ){
                for(AssortmentDtl assortmentDtl: assortmentDtls){
                    
                    // This query does not depend on the detail row, so it is run again for every
                    // detail row with the same result.
                    List<Stkattr1Dtl> stkattr1Dtls = EpbApplicationUtility.getEntityBeanResultList(Stkattr1Dtl.class, "SELECT * FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ?", Arrays.asList(new Object[]{stkId, stkattr1}));
                    
                    if( stkattr1Dtls!=null && !stkattr1Dtls.isEmpty() ){

                        for(Stkattr1Dtl stkattr1Dtl: stkattr1Dtls){
                            AttributeMatrixPanel.AttributeMatrixBean newAttributeMatrixBean = new AttributeMatrixPanel.AttributeMatrixBean();
                            newAttributeMatrixBean.setStkattr1(stkattr1Dtl.getStkattr1());
                            newAttributeMatrixBean.setStkattr2(assortmentDtl.getStkattr2());
                            // A null quantity is kept as null. Otherwise the quantity is cut to an
                            // int, so any fraction is dropped.
                            newAttributeMatrixBean.setQuantity(assortmentDtl.getAssortNum()==null? null : assortmentDtl.getAssortNum().intValue());
                            attributeMatrixBeans.add(newAttributeMatrixBean);
                        }                
                    }else{
                        AttributeMatrixPanel.AttributeMatrixBean newAttributeMatrixBean = new AttributeMatrixPanel.AttributeMatrixBean();
                        newAttributeMatrixBean.setStkattr1("");
                        newAttributeMatrixBean.setStkattr2(assortmentDtl.getStkattr2());
                        newAttributeMatrixBean.setQuantity(assortmentDtl.getAssortNum()==null? null : assortmentDtl.getAssortNum().intValue());
                        attributeMatrixBeans.add(newAttributeMatrixBean);
                    }
                }
            }            
            return attributeMatrixBeans;
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(t);       
            return new ArrayList<AttributeMatrixPanel.AttributeMatrixBean>();
        }        
    }
    
    /**
     * Find assortment dtl list by assortment Id
     */
    private List<AssortmentDtl> getAssortmentDtls(String assortmentId){
        try {
            // Returns null, never an empty list, for a missing id, no rows or any failure. Callers
            // must check for null.
            if( assortmentId==null || "".equals(assortmentId) ){
                return null;
            }
            List<AssortmentDtl> assortmentDtls = (List<AssortmentDtl>) EpbApplicationUtility.getEntityBeanResultList(AssortmentDtl.class, 
                    "SELECT * FROM ASSORTMENT_DTL WHERE ASSORTMENT_ID = ?", Arrays.asList(new Object[]{assortmentId})); 
            
             if (assortmentDtls == null || assortmentDtls.isEmpty()) {
                 return null;
             }
             return assortmentDtls;
            
        } catch (Throwable t) {
            System.out.println( "----throwable:" + t.getMessage() );
            return null;
        }        
    }
    
    /**
     * Return assortment type
     */
    private String getAssortmentType(String assortmentId){    
        try {
            String assortmentType = "";
            if( assortmentId==null || "".equals(assortmentId) ){
                return "C";
            }          
            List<AssortmentDtl> assortmentDtls = getAssortmentDtls(assortmentId);
            if( null!=assortmentId && !"".equals(assortmentId) && ( assortmentDtls!=null && !assortmentDtls.isEmpty() ) ){
                assortmentType = "A";
            } else if( null!=assortmentId && !"".equals(assortmentId) ){
                assortmentType = "B";
            } else {
                assortmentType = "C";  // Normal for notAssortment
            }
            return assortmentType;
            
        } catch (Throwable t) {
            System.out.println("----getAssortmentType:" + t.getMessage());
            return "C";
        }
    }

    /**
     * Fills the store attribute matrix panel from the rows cached in the table model,
     * choosing the quantity column to use and collapsing the store attribute task pane
     * when there is nothing to show.
     */
    private void setupStoreAttributeMatrixPanel(Stkmas stkmas, List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans, String stkId, String storeId, String columnName) {
        try {
            // The cast assumes jTableCache was given an EpbTableModel. The default JTable model
            // would throw a ClassCastException, which the catch below handles.
            EpbTableModel epbTableModelCache = (EpbTableModel) jTableCache.getModel();
            // With an empty cache, the list passed in is left untouched and the panel is not
            // reset; only the task pane is collapsed.
            if (epbTableModelCache.getRowCount() > 0) {
                for (int i = 0; i < epbTableModelCache.getRowCount(); i++) {
                    Map<String, Object> columnToValueMappingCache = epbTableModelCache.getColumnToValueMapping(i);
                    String stkIdCache = columnToValueMappingCache.get("STK_ID") + "";
                    String storeIdCache = columnToValueMappingCache.get("STORE_ID") + "";
                    // Keys are compared as strings made by concatenation, so a missing STK_ID or
                    // STORE_ID cell becomes the text "null". It matches only if the caller passes
                    // that same text.
                    if (stkIdCache.equals(stkId) && storeIdCache.equals(storeId)) {
                        // Missing attribute cells likewise turn into the text "null" here, not
                        // into an empty string.
                        String stkattr1 = columnToValueMappingCache.get("STKATTR1") + "";
                        String stkattr2 = columnToValueMappingCache.get("STKATTR2") + "";
                        String stkattr3 = columnToValueMappingCache.get("STKATTR3") + "";
                        String stkattr4 = columnToValueMappingCache.get("STKATTR4") + "";
                        String stkattr5 = columnToValueMappingCache.get("STKATTR5") + "";
                        BigDecimal onhandQty;
                        if (columnName == null || "".equals(columnName) || "STK_QTY".equals(columnName)) {
                            // A missing or empty cell counts as zero; any other text must parse as
                            // a decimal, or the NumberFormatException goes to the catch below and
                            // no later row is read.
                            onhandQty = columnToValueMappingCache.get("STK_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("STK_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("STK_QTY").toString());
                        } else {
                            if ("ATP_QTY".equals(columnName)) {
                                onhandQty = columnToValueMappingCache.get("ATP_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("ATP_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("ATP_QTY").toString());
                            } else {
                                if ("ATD_QTY".equals(columnName)) {
                                    onhandQty = columnToValueMappingCache.get("ATD_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("ATD_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("ATD_QTY").toString());
                                } else {
                                    if ("RES_QTY".equals(columnName)) {
                                        onhandQty = columnToValueMappingCache.get("RES_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("RES_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("RES_QTY").toString());
                                    } else {
                                        if ("RESDO_QTY".equals(columnName)) {
                                            onhandQty = columnToValueMappingCache.get("RESDO_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("RESDO_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("RESDO_QTY").toString());
                                        } else {
                                            if ("LOCATE_QTY".equals(columnName)) {
                                                onhandQty = columnToValueMappingCache.get("LOCATE_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("LOCATE_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("LOCATE_QTY").toString());
                                            } else {
                                                if ("BO_QTY".equals(columnName)) {
                                                    onhandQty = columnToValueMappingCache.get("BO_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("BO_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("BO_QTY").toString());
                                                } else {
                                                    if ("PO_QTY".equals(columnName)) {
                                                        onhandQty = columnToValueMappingCache.get("PO_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("PO_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("PO_QTY").toString());
                                                    } else {
                                                        if ("PR_QTY".equals(columnName)) {
                                                            onhandQty = columnToValueMappingCache.get("PR_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("PR_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("PR_QTY").toString());
                                                        } else {
                                                            if ("WO_QTY".equals(columnName)) {
                                                                onhandQty = columnToValueMappingCache.get("WO_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("WO_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("WO_QTY").toString());
                                                            } else {
                                                                if ("TRN_QTY".equals(columnName)) {
                                                                    onhandQty = columnToValueMappingCache.get("TRN_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("TRN_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("TRN_QTY").toString());
                                                                } else {
                                                                    if ("TOTAL_IN_QTY".equals(columnName)) {
                                                                        onhandQty = columnToValueMappingCache.get("TOTAL_IN_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("TOTAL_IN_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("TOTAL_IN_QTY").toString());
                                                                    } else {
                                                                        if ("TOTAL_SELL_QTY".equals(columnName)) {
                                                                            onhandQty = columnToValueMappingCache.get("TOTAL_SELL_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("TOTAL_SELL_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("TOTAL_SELL_QTY").toString());
                                                                        } else {
                                                                            if ("TOTAL_OTHERIN_QTY".equals(columnName)) {
                                                                                onhandQty = columnToValueMappingCache.get("TOTAL_OTHERIN_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("TOTAL_OTHERIN_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("TOTAL_OTHERIN_QTY").toString());
                                                                            } else {
                                                                                if ("TOTAL_OTHEROUT_QTY".equals(columnName)) {
                                                                                    onhandQty = columnToValueMappingCache.get("TOTAL_OTHEROUT_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("TOTAL_OTHEROUT_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("TOTAL_OTHEROUT_QTY").toString());
                                                                                } else {
                                                                                    // Any column name not listed above falls back to
                                                                                    // STK_QTY, the same as a null or empty name, so a
                                                                                    // misspelled name shows stock quantity without any
                                                                                    // error.
                                                                                    onhandQty = columnToValueMappingCache.get("STK_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("STK_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("STK_QTY").toString());
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Only rows with a quantity above zero become matrix cells; zero and
                        // negative quantities are dropped.
                        if (onhandQty.compareTo(BigDecimalZERO) > 0) {
                            AttributeMatrixPanel.AttributeMatrixBean attributeMatrixBean = new AttributeMatrixPanel.AttributeMatrixBean();
                            attributeMatrixBean.setStkattr1(stkattr1);
                            attributeMatrixBean.setStkattr2(stkattr2);
                            attributeMatrixBean.setStkattr3(stkattr3);
                            attributeMatrixBean.setStkattr4(stkattr4);
                            attributeMatrixBean.setStkattr5(stkattr5);
                            // The fraction is truncated toward zero, not rounded: 3.9 becomes 3
                            // and 0.5 becomes 0. A quantity such as 0.5 therefore passes the check
                            // above but is added with quantity 0. A value beyond the int range
                            // makes the Integer constructor throw, and that goes to the catch.
                            attributeMatrixBean.setQuantity(new Integer(onhandQty.toBigInteger().toString()));
                            attributeMatrixBeans.add(attributeMatrixBean);
                        }
                    }
                }
                // The list is only appended to, never cleared. Any beans it held on entry stay in
                // it and are shown along with the matched rows. A null list would already have
                // thrown at the first add if any row had matched.
                if (attributeMatrixBeans == null || attributeMatrixBeans.isEmpty()) {
                    storeAttrTaskPane.setCollapsed(true);
                    // With nothing to show, the panel is cleared by passing nulls, and the task
                    // pane is collapsed.
                    storeAttributeMatrixPanel.setupAttributeMatrix(null, null);
                } else {
                    storeAttributeMatrixPanel.setupAttributeMatrix(stkmas, attributeMatrixBeans);
                    // The pane is expanded only when the item defines a first or a second
                    // attribute id. Otherwise it keeps its current collapsed state even though the
                    // matrix was filled. The && binds tighter than ||, so each attribute is tested
                    // as not null and not empty.
                    if (stkmas.getStkattr1Id() != null && stkmas.getStkattr1Id().length() != 0 || stkmas.getStkattr2Id() != null && stkmas.getStkattr2Id().length() != 0) {
                        storeAttrTaskPane.setCollapsed(false);
                    }
                }
            } else {
                storeAttrTaskPane.setCollapsed(true);
            }
        } catch (Throwable ex) {
            // Every failure, including a model that is not an EpbTableModel or a bad number, is
            // logged and shown to the user, not thrown to the caller. The panel may be left partly
            // set up.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    
    private final class StkmasTableSelectionListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            try {                
                // Only the final event of a selection change is handled. Intermediate events while
                // the user is dragging are skipped, so the stock lookup and pricing below do not
                // run several times.
                if (e.getValueIsAdjusting()) {
                    return;
                }            
                storeAttrTaskPane.setCollapsed(true);
                int modelIndex = getModelIndex(stkmasTable);
                EpbTableModel stkmasEpbTableModel = (EpbTableModel)stkmasTable.getModel();
                EpbTableModel lineBeanEpbTableModel = (EpbTableModel)selectedLineBeanTable.getModel();            
                ResultSetMetaData metaData = lineBeanEpbTableModel.getDataModel().getMetaData();
                Vector<Vector> lineBeanDataVectors = lineBeanEpbTableModel.getDataModel().getDataVector();
                String oldStkId = componentBindingSourceLineBean.getStkId() == null ? "" : componentBindingSourceLineBean.getStkId();
                int stkIdIndex = getColumnIndex(metaData, "STK_ID");
                int stkattr1Index = getColumnIndex(metaData, "STKATTR1");
                int stkattr2Index = getColumnIndex(metaData, "STKATTR2");
                int stkattr3Index = getColumnIndex(metaData, "STKATTR3");
                int stkattr4Index = getColumnIndex(metaData, "STKATTR4");
                int stkattr5Index = getColumnIndex(metaData, "STKATTR5");
                int uomQtyIndex = getColumnIndex(metaData, "UOM_QTY");
                int recKeyIndex = getColumnIndex(metaData, "REC_KEY");                      
                if (modelIndex != -1 && modelIndex < stkmasEpbTableModel.getRowCount()) {
                    Boolean lineBeanExist = false;
                    LineBean lineBeanMapping = new LineBean();                    
                    addButton.setEnabled(true);
                    modifyButton.setEnabled(false);
                    removeButton.setEnabled(false);
                    if (selectedLineBeanTable.getSelectedRow() != -1) {
                        // Any selection in the selected-lines table is cleared, so the buttons and
                        // the form reflect the stock row that was just picked rather than an old
                        // line.
                        selectedLineBeanTable.getSelectionModel().removeIndexInterval(selectedLineBeanTable.getSelectedRow(), selectedLineBeanTable.getSelectedRow());
                    }
                    Map<String, Object> columnToValueMapping = ((EpbTableModel)stkmasTable.getModel()).getColumnToValueMapping(modelIndex);
                    // The form bean is wiped before it is refilled, so nothing from the previous
                    // stock remains in fields this pass leaves unset.
                    EpbBeansUtility.eraseContent(componentBindingSourceLineBean);                    
                    String stkId = columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString();
                    String name = columnToValueMapping.get("NAME") == null ? "" : columnToValueMapping.get("NAME").toString();
                    String model = columnToValueMapping.get("MODEL") == null ? "" : columnToValueMapping.get("MODEL").toString();
                    String uomId = columnToValueMapping.get("UOM_ID") == null ? "" : columnToValueMapping.get("UOM_ID").toString();
                    String stkattr1Id = columnToValueMapping.get("STKATTR1_ID") == null ? "" : columnToValueMapping.get("STKATTR1_ID").toString();    
                    String stkattr2Id = columnToValueMapping.get("STKATTR2_ID") == null ? "" : columnToValueMapping.get("STKATTR2_ID").toString();    
                    String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") == null ? "" : columnToValueMapping.get("STKATTR3_ID").toString();    
                    String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") == null ? "" : columnToValueMapping.get("STKATTR4_ID").toString();    
                    String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") == null ? "" : columnToValueMapping.get("STKATTR5_ID").toString();                  
                    String unitWeightUom = columnToValueMapping.get("UNIT_WEIGHT_UOM") == null ? "" : columnToValueMapping.get("UNIT_WEIGHT_UOM").toString();                                                                                          
                    // A null or blank STKATTR1 is read as "*", which matches how the line rows are
                    // normalised in the loop below.
                    String stkattr1 = stkattr1TextField.getText() == null ? "*" : ("".equals(stkattr1TextField.getText()) ? "*" : stkattr1TextField.getText());                                                        
                    String assortmentId = assortmentIdTextField.getText() == null ? "" : assortmentIdTextField.getText();                                                                                                               
                    componentBindingSourceLineBean.setPluId(columnToValueMapping.get("PLU_ID") == null ? "": columnToValueMapping.get("PLU_ID").toString());
                    componentBindingSourceLineBean.setStkId(stkId);
                    componentBindingSourceLineBean.setName(name);
                    componentBindingSourceLineBean.setModel(model);                
                    componentBindingSourceLineBean.setStkattr1Id(stkattr1Id);                 
                    componentBindingSourceLineBean.setStkattr1(columnToValueMapping.get("STKATTR1") == null ? "" : columnToValueMapping.get("STKATTR1").toString());
                    componentBindingSourceLineBean.setStkattr2Id(stkattr2Id);                 
                    componentBindingSourceLineBean.setStkattr2(columnToValueMapping.get("STKATTR2") == null ? "" : columnToValueMapping.get("STKATTR2").toString());
                    componentBindingSourceLineBean.setStkattr3Id(stkattr3Id);                 
                    componentBindingSourceLineBean.setStkattr3(columnToValueMapping.get("STKATTR3") == null ? "" : columnToValueMapping.get("STKATTR3").toString());
                    componentBindingSourceLineBean.setStkattr4Id(stkattr4Id);                 
                    componentBindingSourceLineBean.setStkattr4(columnToValueMapping.get("STKATTR4") == null ? "" : columnToValueMapping.get("STKATTR4").toString());
                    componentBindingSourceLineBean.setStkattr5Id(stkattr5Id);                 
                    componentBindingSourceLineBean.setStkattr5(columnToValueMapping.get("STKATTR5") == null ? "" : columnToValueMapping.get("STKATTR5").toString());                
                    componentBindingSourceLineBean.setUnitWeight(columnToValueMapping.get("UNIT_WEIGHT") == null ? new BigDecimal("0"): new BigDecimal(columnToValueMapping.get("UNIT_WEIGHT").toString()));    
                    componentBindingSourceLineBean.setUnitWeightUom(unitWeightUom);
                    componentBindingSourceLineBean.setVolumn(columnToValueMapping.get("VOLUMN") == null ? new BigDecimal("0"): new BigDecimal(columnToValueMapping.get("VOLUMN").toString()));                                                              
                    componentBindingSourceLineBean.setUomId(uomId);  
                    controlAssortment(stkId);
                    // The stock record must belong to no organisation, to the home organisation,
                    // or to that organisation's master organisation.
                    Stkmas stkmas = (Stkmas)EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?  OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList(stkId, applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()));

                    // When no stock record is found, the method returns at once. The picture,
                    // alternatives and filtering steps are then skipped, and the binding target is
                    // not refreshed.
                    if (stkmas == null) {
                        return;
                    } else {
                        componentBindingSourceLineBean.setHomecurrFlg(stkmas.getHomecurrFlg() != null && !"".equals(stkmas.getHomecurrFlg().toString()) ? stkmas.getHomecurrFlg() : new Character('N'));
                        componentBindingSourceLineBean.setTaxonlyFlg(stkmas.getTaxonlyFlg() != null && !"".equals(stkmas.getTaxonlyFlg().toString()) ? stkmas.getTaxonlyFlg() : new Character('N'));
                        componentBindingSourceLineBean.setHsId(stkmas.getHsId() == null ? "" : stkmas.getHsId());
                        componentBindingSourceLineBean.setCostPrice(stkmas.getStdCost() == null ? BigDecimalZERO : stkmas.getStdCost());
                    }
                    
                    if(isAttributeApplicable(columnToValueMapping)){
                        String assortmentType = getAssortmentType(assortmentIdTextField.getText());   
                        for (int i = 0; i < lineBeanEpbTableModel.getRowCount(); i++) {
                            Map<String, Object> lineBeanColumnToValueMapping = lineBeanEpbTableModel.getColumnToValueMapping(i);
                            String lineBeanStkId = lineBeanColumnToValueMapping.get("STK_ID") == null ? "" : (String)lineBeanColumnToValueMapping.get("STK_ID");
                            String lineBeanStkattr1 = lineBeanColumnToValueMapping.get("STKATTR1") == null ? "*" : ("".equals(lineBeanColumnToValueMapping.get("STKATTR1").toString()) ? "*" : lineBeanColumnToValueMapping.get("STKATTR1").toString());
                            String lineBeanAssortmentId = lineBeanColumnToValueMapping.get("ASSORTMENT_ID") == null ? "" : (String)lineBeanColumnToValueMapping.get("ASSORTMENT_ID");
                            
                            // A row counts as a match when its stock id equals the picked one and
                            // any of these holds: the dialog is not in assortment mode; assortment
                            // type "A" with equal STKATTR1 (blank or null read as "*") and equal
                            // assortment id; type "B" with equal assortment id only; or the row's
                            // stock id differs from the stock id held before this selection. The
                            // first matching row in model order wins.
                            if ((lineBeanStkId != null) && (lineBeanStkId.equals(stkId)) && (
                                        !isAssortmentInput
                                        ||
                                        (
                                            (isAssortmentInput) && ("A".equals(assortmentType)) && (stkattr1.equals(lineBeanStkattr1)) && (assortmentId.equals(lineBeanAssortmentId))
                                        )
                                        ||
                                        (
                                            (isAssortmentInput) && ("B".equals(assortmentType)) && (assortmentId.equals(lineBeanAssortmentId))
                                        )
                                        || !oldStkId.equals(lineBeanStkId)
                                    )
                                ) {                           
                                // The column selection is set to column 0 so that the row
                                // selection on the next lines becomes an actual selected cell.
                                // Model index i is converted to the view index because the table
                                // may be sorted or filtered.
                                selectedLineBeanTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                                int selectedRow = selectedLineBeanTable.convertRowIndexToView(i);
                                selectedLineBeanTable.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
                                Vector lineBeanVectorData = (Vector)lineBeanEpbTableModel.getDataModel().getDataVector().get(i);
                                lineBeanExist=true;
                                lineBeanMapping = GinputxFunction.getDataVectorToLineBean(selectedLineBeanTable,lineBeanVectorData);                            
                                break;
                            } 
                        }
                        // In attribute mode, quantities are entered through the matrix, so the
                        // direct quantity fields are disabled.
                        attributeTaskPane.setCollapsed(false);
                        uomQtyTextField.setEnabled(false);
                        stkQtyTextField.setEnabled(false);                                                   
                        
                        // For a stock that has no existing line, quantities start as null in
                        // attribute mode, because the matrix supplies them. Normal input starts at
                        // 1.
                        if (!lineBeanExist) {
                            componentBindingSourceLineBean.setUomQty(null);
                            componentBindingSourceLineBean.setStkQty(null);
                            selectedLineBeanTaskPane.setCollapsed(true);
                        } else {
                            EpbBeansUtility.tryToCopyContent(lineBeanMapping, componentBindingSourceLineBean);  
                            selectedLineBeanTaskPane.setCollapsed(false);
                        } 
                        
                        // With the PLU price set to "Y", the price fields are locked in attribute
                        // mode and unlocked again in normal mode below.
                        if ("Y".equals(plupriceSetId)) {
                            listPriceTextField.setEnabled(false);
                            discChrTextField.setEnabled(false);     
                            netPriceTextField.setEnabled(false);
                        }  
                        
                        
                        // The matrix is filled from lines already entered for this stock. This
                        // only happens when no single matching line was found above.
                        if (!lineBeanExist) {
                            List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans = new ArrayList<AttributeMatrixPanel.AttributeMatrixBean>();
                            if(lineBeanDataVectors != null){
                                for(Vector rowLineBeanDataVector : lineBeanDataVectors){
                                    BigDecimal rowUomQty = rowLineBeanDataVector.get(uomQtyIndex) == null ? BigDecimalZERO : (BigDecimal)rowLineBeanDataVector.get(uomQtyIndex);
                                    String rowStkId = rowLineBeanDataVector.get(stkIdIndex) == null ? "" : (((String)rowLineBeanDataVector.get(stkIdIndex)).equals("") ? "" : (String)rowLineBeanDataVector.get(stkIdIndex));
                                    String rowAttr1 = rowLineBeanDataVector.get(stkattr1Index) == null ? "*" : (((String)rowLineBeanDataVector.get(stkattr1Index)).equals("") ? "*" : (String)rowLineBeanDataVector.get(stkattr1Index));
                                    String rowAttr2 = rowLineBeanDataVector.get(stkattr2Index) == null ? "*" : (((String)rowLineBeanDataVector.get(stkattr2Index)).equals("") ? "*" : (String)rowLineBeanDataVector.get(stkattr2Index));
                                    boolean isFindAttributeMatrix = false;
                                    if(stkId != null && stkId.equals(rowStkId)){
                                        for(AttributeMatrixPanel.AttributeMatrixBean attributeMatrixBean : attributeMatrixBeans){
                                            int matrixUomQty = attributeMatrixBean.getQuantity() == null ? 0 : attributeMatrixBean.getQuantity();
                                            String matrixAttr1 = (attributeMatrixBean.getStkattr1() != null && !"".equals(attributeMatrixBean.getStkattr1())) ? attributeMatrixBean.getStkattr1() : "*";
                                            String matrixAttr2 = (attributeMatrixBean.getStkattr2() != null && !"".equals(attributeMatrixBean.getStkattr2())) ? attributeMatrixBean.getStkattr2() : "*";
                                            if(matrixAttr1.equals(rowAttr1) && matrixAttr2.equals(rowAttr2)){
                                                // Rows that share STKATTR1 and STKATTR2 are summed
                                                // into one matrix cell, using each row's UOM_QTY cut
                                                // to int. Rows with 3 and 2 for the same pair give
                                                // 5. STKATTR3 to STKATTR5 play no part in the match,
                                                // so the first row seen keeps its values for those.
                                                attributeMatrixBean.setQuantity(matrixUomQty + rowUomQty.intValue());
                                                isFindAttributeMatrix = true;
                                            }
                                        }
                                        if(isFindAttributeMatrix == false){
                                            AttributeMatrixPanel.AttributeMatrixBean newAttributeMatrixBean = new AttributeMatrixPanel.AttributeMatrixBean();
                                            newAttributeMatrixBean.setRecKey(rowLineBeanDataVector.get(recKeyIndex) == null ? null : (BigDecimal)rowLineBeanDataVector.get(recKeyIndex));
                                            newAttributeMatrixBean.setStkattr1(rowLineBeanDataVector.get(stkattr1Index) == null ? null : (String)rowLineBeanDataVector.get(stkattr1Index));
                                            newAttributeMatrixBean.setStkattr2(rowLineBeanDataVector.get(stkattr2Index) == null ? null : (String)rowLineBeanDataVector.get(stkattr2Index));
                                            newAttributeMatrixBean.setStkattr3(rowLineBeanDataVector.get(stkattr3Index) == null ? null : (String)rowLineBeanDataVector.get(stkattr3Index));
                                            newAttributeMatrixBean.setStkattr4(rowLineBeanDataVector.get(stkattr4Index) == null ? null : (String)rowLineBeanDataVector.get(stkattr4Index));
                                            newAttributeMatrixBean.setStkattr5(rowLineBeanDataVector.get(stkattr5Index) == null ? null : (String)rowLineBeanDataVector.get(stkattr5Index));
                                            // A zero quantity is stored as null, so the cell shows
                                            // empty rather than 0. A later row with the same pair
                                            // reads null as 0 when it adds.
                                            newAttributeMatrixBean.setQuantity(rowUomQty.compareTo(BigDecimalZERO) == 0 ? null :rowUomQty.intValue());
                                            attributeMatrixBeans.add(newAttributeMatrixBean);
                                        }
                                    }
                                }

                            }
                            attributeMatrixPanel.setupAttributeMatrix(stkmas, attributeMatrixBeans);

                            // Assortment fields are cleared after the matrix is built, so a new
                            // entry does not carry over an earlier assortment.
                            componentBindingSourceLineBean.setAssortmentId(null);
                            assortmentIdTextField.setText(null);
                            assortQtyTextField.setText(null);
                        }                                 
                        
                    } else { //normal input               
                        if ("Y".equals(plupriceSetId)) {
                            listPriceTextField.setEnabled(true);
                            discChrTextField.setEnabled(true);     
                            netPriceTextField.setEnabled(true);
                        }
                        
                        
                        for (int i = 0; i < lineBeanEpbTableModel.getRowCount(); i++) {
                            Map<String, Object> lineBeanColumnToValueMapping = lineBeanEpbTableModel.getColumnToValueMapping(i);
                            String lineBeanStkId = lineBeanColumnToValueMapping.get("STK_ID") == null ? "" : (String)lineBeanColumnToValueMapping.get("STK_ID");
                            int selectedRow = selectedLineBeanTable.convertRowIndexToView(i);
                            if ((lineBeanStkId != null) && (lineBeanStkId.equals(stkId))) {                                                        
                                selectedLineBeanTable.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
                                lineBeanExist = true;
                                Vector lineBeanVectorData = (Vector)lineBeanEpbTableModel.getDataModel().getDataVector().get(i);
                                lineBeanMapping = GinputxFunction.getDataVectorToLineBean(selectedLineBeanTable,lineBeanVectorData); 
                                break;
                            }         
                        }
                        attributeTaskPane.setCollapsed(true); 
                        uomQtyTextField.setEnabled(true);
                        stkQtyTextField.setEnabled(true);          
                        
                        if (!lineBeanExist) {
                            componentBindingSourceLineBean.setUomQty(new BigDecimal("1"));
                            componentBindingSourceLineBean.setStkQty(new BigDecimal("1"));
                            selectedLineBeanTaskPane.setCollapsed(true);
                        } else {
                            EpbBeansUtility.tryToCopyContent(lineBeanMapping, componentBindingSourceLineBean);                            
                            selectedLineBeanTaskPane.setCollapsed(false);
                        }  
                        
                        // In normal input the matrix is reset to empty.
                        attributeMatrixPanel.setupAttributeMatrix(null, null);
                    }   
                    loadPicture(stkId);
                    loadAlternativeAndRelated(stkId);
                    
                    // Default UOM and prices are only worked out for a stock that has no existing
                    // line. An existing line keeps the values it was given.
                    if (!lineBeanExist) {
                        componentBindingSourceLineBean.setUomId(uomId);
                        // stkmas is not null here, because the method returned earlier when the
                        // lookup found nothing. A blank or null purchase UOM falls back to the
                        // stock UOM, and the sales UOM on the next line does the same.
                        String puomId = (stkmas.getPuomId() != null && !"".equals(stkmas.getPuomId()) ? stkmas.getPuomId() : stkmas.getUomId());
                        String suomId = (stkmas.getSuomId() != null && !"".equals(stkmas.getSuomId()) ? stkmas.getSuomId() : stkmas.getUomId());

                        BigDecimal listPrice;
                        BigDecimal netPrice;
                        String discChr;
                        BigDecimal discNum;
                        BigDecimal minPrice;
                        String pbCode;
                        BigDecimal pbPrice;

                        // POSN is left out here so that it reaches its own branch below, even when
                        // inputType is "SALES". srcAppCode is dereferenced directly, so it must
                        // not be null when a stock row is picked.
                        if ("SALES".equals(inputType) && !(srcAppCode.equals("POSN"))) {
                            componentBindingSourceLineBean.setUom(suomId);
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHomeVariable.getHomeOrgId(), stkId, stkmas.getUomId(), suomId);
                            componentBindingSourceLineBean.setUomRatio(uomRatio);
                            // The stock quantity starts at the UOM ratio, which is one unit in the
                            // sales UOM converted to stock units.
                            componentBindingSourceLineBean.setStkQty(uomRatio);
                            SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), (String)(EpbBeansUtility.parse(headerEntityInstance, "empId", false) == null ? null : EpbBeansUtility.parse(headerEntityInstance, "empId", false)), (String)EpbBeansUtility.parse(headerEntityInstance, "custId"), (Date)EpbBeansUtility.parse(headerEntityInstance, "docDate"), (String)(EpbBeansUtility.parse(headerEntityInstance, "saletypeId", false) == null ? null : EpbBeansUtility.parse(headerEntityInstance, "saletypeId", false)), (String)EpbBeansUtility.parse(headerEntityInstance, "currId"),  (BigDecimal)EpbBeansUtility.parse(headerEntityInstance, "currRate"), "S", stkId, BigDecimal.ONE, uomRatio, BigDecimal.ONE.multiply(uomRatio), true);
                            listPrice = sellingPriceBean.getListPrice();
                            netPrice = sellingPriceBean.getNetPrice();
                            discChr = sellingPriceBean.getDiscChr();
                            discNum = sellingPriceBean.getDiscNum();
                            minPrice = sellingPriceBean.getMinPrice();
                            pbCode = sellingPriceBean.getPbCode();
                            pbPrice = sellingPriceBean.getPbPrice();
                        } else if ("PURCHASE".equals(inputType)) {
                            componentBindingSourceLineBean.setUom(puomId);
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHomeVariable.getHomeOrgId(), stkId, stkmas.getUomId(), puomId);
                            componentBindingSourceLineBean.setUomRatio(uomRatio);
                            componentBindingSourceLineBean.setStkQty(uomRatio);
                            PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), (String)EpbBeansUtility.parse(headerEntityInstance, "suppId"), (Date)EpbBeansUtility.parse(headerEntityInstance, "docDate"), (String)EpbBeansUtility.parse(headerEntityInstance, "currId"), "S", stkId, BigDecimal.ONE, uomRatio, BigDecimal.ONE.multiply(uomRatio), true);
                            listPrice = purchasePriceBean.getListPrice();
                            netPrice = purchasePriceBean.getNetPrice();
                            discChr = purchasePriceBean.getDiscChr();
                            discNum = purchasePriceBean.getDiscNum();
                            minPrice = BigDecimalZERO;
                            pbCode = purchasePriceBean.getPbCode();
                            pbPrice = purchasePriceBean.getPbPrice();
                        } else if ("INVENTORY".equals(inputType)) { 
                            componentBindingSourceLineBean.setUom(stkmas.getUomId());
                            componentBindingSourceLineBean.setUomRatio(BigDecimal.ONE);
                            componentBindingSourceLineBean.setStkQty(BigDecimal.ONE);
                            if ("INVINN".equals(srcAppCode) || "INVINRN".equals(srcAppCode) || "INVOUTN".equals(srcAppCode) || "INVOUTRN".equals(srcAppCode)) {
                                ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                                EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                                // A copy of the home variables is made with the app code swapped
                                // to srcAppCode, so the price lookup uses the calling app's
                                // settings while the dialog's own applicationHomeVariable stays
                                // unchanged.
                                modifiedApplicationHomeVariable.setHomeAppCode(srcAppCode);   
                                SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, (Date)EpbBeansUtility.parse(headerEntityInstance, "docDate"), null, "S", stkId, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE, true);
                                discChr = sellingPriceBean.getDiscChr();
                                discNum = sellingPriceBean.getDiscNum();
                                listPrice = sellingPriceBean.getListPrice();
                                netPrice = sellingPriceBean.getNetPrice();
                                minPrice = sellingPriceBean.getMinPrice();
                                pbCode = sellingPriceBean.getPbCode();
                                pbPrice = sellingPriceBean.getPbPrice();                               
                            } else if ("INVTRNRN".equals(srcAppCode) || "INVTRNIN".equals(srcAppCode) || "INVTRNPN".equals(srcAppCode) || "INVTRNN".equals(srcAppCode)) {
                                Date docDate = (Date)EpbBeansUtility.parse(headerEntityInstance, "docDate");
                                String storeId1 = (EpbBeansUtility.parse(headerEntityInstance, "storeId1", false) == null ? null : (String)EpbBeansUtility.parse(headerEntityInstance, "storeId1", false));
                                String storeId2 = (EpbBeansUtility.parse(headerEntityInstance, "storeId2", false) == null ? null : (String)EpbBeansUtility.parse(headerEntityInstance, "storeId2", false));
                                String refLocId = (EpbBeansUtility.parse(headerEntityInstance, "refLocId", false) == null ? null : (String)EpbBeansUtility.parse(headerEntityInstance, "refLocId", false));
                                ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                                EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                                modifiedApplicationHomeVariable.setHomeAppCode(srcAppCode);
                                // For "INVTRNN" the reference location is not passed. The other
                                // transfer codes pass refLocId together with both store ids.
                                SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, ("INVTRNN".equals(srcAppCode) ? null : refLocId), "S", stkId, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE, storeId1, storeId2, true);
                                discChr = sellingPriceBean.getDiscChr();
                                discNum = sellingPriceBean.getDiscNum();
                                listPrice = sellingPriceBean.getListPrice();
                                netPrice = sellingPriceBean.getNetPrice();
                                minPrice = sellingPriceBean.getMinPrice();
                                pbCode = sellingPriceBean.getPbCode();
                                pbPrice = sellingPriceBean.getPbPrice();                               
                            } else {
                                // Any inventory app code not listed above gets zero prices and the
                                // default discount.
                                listPrice = BigDecimalZERO;
                                netPrice = BigDecimalZERO;
                                discChr = defDiscChr;
                                discNum = defDiscNum;
                                minPrice = BigDecimalZERO;
                                pbCode = null; 
                                pbPrice = BigDecimalZERO;
                            }
                        } else if (srcAppCode.equals("POSN")) {   
                            componentBindingSourceLineBean.setUom(suomId); 
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHomeVariable.getHomeOrgId(), stkId, stkmas.getUomId(), suomId);
                            componentBindingSourceLineBean.setUomRatio(uomRatio); 
                            componentBindingSourceLineBean.setStkQty(uomRatio);
                            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                            modifiedApplicationHomeVariable.setHomeAppCode("POSN");
                            String appSettingPriceCont = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PRICECONT");
                            appSettingPriceCont = appSettingPriceCont == null? "N" : appSettingPriceCont;
                            String appSettingPriceCurr = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PRICECURR");
                            appSettingPriceCurr = appSettingPriceCurr == null? "N" : appSettingPriceCurr;                     

                            String orgId = applicationHomeVariable.getHomeOrgId();
                            String posCurrId = (EpbBeansUtility.parse(headerEntityInstance, "currId", false) == null ? null : (String)EpbBeansUtility.parse(headerEntityInstance, "currId", false));
                            BigDecimal posCurrRate = (EpbBeansUtility.parse(headerEntityInstance, "currRate", false) == null ? BigDecimal.ONE : (BigDecimal)EpbBeansUtility.parse(headerEntityInstance, "currRate", false));
                            // Missing header values fall back to defaults: the rate to 1 and the
                            // document date to today.
                            Date docDate = (EpbBeansUtility.parse(headerEntityInstance, "docDate", false) == null ? new Date() : (Date)EpbBeansUtility.parse(headerEntityInstance, "docDate", false));
                            String classId = (EpbBeansUtility.parse(headerEntityInstance, "classId", false) == null ? null : (String)EpbBeansUtility.parse(headerEntityInstance, "classId", false));
                            String currId;
                            BigDecimal currRate;
                            // When PRICECONT is "Y", the price is looked up in the PRICECURR
                            // currency at that currency's rate on the document date. Otherwise the
                            // document's own currency and rate are used. PRICECURR already
                            // defaults to "N" above, so the null test never fails.
                            if (appSettingPriceCont.equals("Y") && appSettingPriceCurr != null) {    
                                currId = appSettingPriceCurr;
                                currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, docDate);
                            } else {
                                currId = posCurrId;
                                currRate = posCurrRate;
                            }              
                            SellingPriceBean sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), "", docDate, classId, null, currId, currRate, "S", stkId, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE);    
                            discChr = sellingPriceBean.getDiscChr();
                            discNum = sellingPriceBean.getDiscNum();      
                            // currId is null when PRICECONT is not "Y" and the header has no
                            // currId, and this call would then throw. The catch below reports it.
                            if (currId.equals(posCurrId)) {
                                listPrice = sellingPriceBean.getListPrice();
                                netPrice = sellingPriceBean.getNetPrice();
                                minPrice = sellingPriceBean.getMinPrice();
                                pbCode = sellingPriceBean.getPbCode();
                                pbPrice = sellingPriceBean.getPbPrice();             
                            } else {
                                // The price came back in the price-list currency, so it is
                                // multiplied by currRate and rounded to home precision. For
                                // example, a list price of 10 at rate 7.8 gives 78.00. pbPrice may
                                // be null, so it alone is guarded.
                                listPrice = Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getListPrice().multiply(currRate));
                                netPrice = Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getNetPrice().multiply(currRate));
                                minPrice = Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getMinPrice().multiply(currRate));
                                pbCode = sellingPriceBean.getPbCode();
                                pbPrice = (sellingPriceBean.getPbPrice() == null ? null : Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getPbPrice().multiply(currRate)));
                            }
                        } else {
                            componentBindingSourceLineBean.setUom(stkmas.getUomId());
                            componentBindingSourceLineBean.setUomRatio(new BigDecimal("1"));
                            componentBindingSourceLineBean.setStkQty(new BigDecimal("1"));
                            listPrice = BigDecimalZERO;
                            netPrice = BigDecimalZERO;
                            discChr = defDiscChr;
                            discNum = defDiscNum;
                            minPrice = BigDecimalZERO;
                            pbCode = null;
                            pbPrice = BigDecimalZERO;
                        }                   
                                            
                        componentBindingSourceLineBean.setListPrice(listPrice);
                        componentBindingSourceLineBean.setNetPrice(netPrice);
                        componentBindingSourceLineBean.setDiscChr(discChr);
                        componentBindingSourceLineBean.setDiscNum(discNum);  
                        componentBindingSourceLineBean.setMinPrice(minPrice);
                        componentBindingSourceLineBean.setPbCode(pbCode);
                        componentBindingSourceLineBean.setPbPrice(pbPrice);
                       
                        // When the price source gives no discount text, the text is built from the
                        // number. A discNum of 5 gives "5%". If both are missing, the system
                        // defaults are used for both.
                        if (discChr == null || "".equals(discChr)) {
                            if (discNum != null) {                        
                                componentBindingSourceLineBean.setDiscChr(discNum + "%");
                            } else {                        
                                componentBindingSourceLineBean.setDiscChr(defDiscChr);
                                componentBindingSourceLineBean.setDiscNum(defDiscNum);
                            }  
                        }
                                               
                    }   
                    EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSourceLineBean, bindingGroup);
                } else {
                    addButton.setEnabled(false);
                    EpbBeansUtility.eraseContent(componentBindingSourceLineBean);
                    EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSourceLineBean, bindingGroup);
                    attributeMatrixPanel.setupAttributeMatrix(null, null);
                    loadPicture(null);
                    loadAlternativeAndRelated(null);
                    controlAssortment(null);
                }                             
                
                // POSN only refreshes the price filter. Inventory input refreshes neither the
                // price nor the history filter. The store filter is always refreshed.
                if (srcAppCode.equals("POSN")) {
                    priceTriggerFiltering();
                } else if (!"INVENTORY".equals(inputType)) {
                    priceTriggerFiltering();         
                    historyTriggerFiltering();   
                }   
                storeTriggerFiltering();  
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }
    public JButton modifyButton;
    public JButton removeButton;

    private final class SelectedLineBeanTableSelectionListener implements ListSelectionListener {

        public void valueChanged(ListSelectionEvent evt) {
            try {
                // Work is done only once, when the selection settles, and only when exactly one
                // row is selected. Zero or several selected rows return early and leave the form
                // unchanged.
                if (evt.getValueIsAdjusting()) {
                    return;
                }

                if (selectedLineBeanTable.getSelectedRowCount() != 1) {
                    return;
                }

                int selectedRow = selectedLineBeanTable.getSelectedRows()[0];
                // The index can never be -1 here, because exactly one row is selected. This reset
                // branch therefore does not run from this check.
                if (selectedRow == -1) {
                    modifyButton.setEnabled(false);
                    removeButton.setEnabled(false);

                    uomQtyTextField.setEnabled(true);
                    stkQtyTextField.setEnabled(true);

                    EpbBeansUtility.eraseContent(componentBindingSourceLineBean);
                    EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSourceLineBean, bindingGroup);

                    attributeMatrixPanel.setupAttributeMatrix(null, null);

                    loadPicture(null);
                    loadAlternativeAndRelated(null);
                } else {
                    EpbTableModel lineBeanEpbTableModel = (EpbTableModel) selectedLineBeanTable.getModel();
                    // The view row is converted to the model row so that sorting or filtering the
                    // table still reads the right data.
                    int modelIndex = selectedLineBeanTable.convertRowIndexToModel(selectedRow);

                    addButton.setEnabled(false);
                    modifyButton.setEnabled(true);
                    removeButton.setEnabled(true);

                    // STEP: Clear the inventory selection when it does not match the selected line item.
                    try {
                        EpbTableModel stkmasEpbTableModel = (EpbTableModel) stkmasTable.getModel();
                        int stkmasSelectedRow = stkmasTable.getSelectedRows()[0];
                        int stkmasModelIndex = stkmasTable.convertRowIndexToModel(stkmasSelectedRow);

                        Map<String, Object> lineMapping = lineBeanEpbTableModel.getColumnToValueMapping(modelIndex);
                        String lineStkId = lineMapping.get("STK_ID").toString();
                        Map<String, Object> inventoryMapping = stkmasEpbTableModel.getColumnToValueMapping(stkmasModelIndex);
                        String stkID = inventoryMapping.get("STK_ID").toString();

                        // Clearing the selection removes every row from 0 to the last one, so the
                        // inventory table ends up with nothing selected.
                        if (!lineStkId.equals(stkID) && stkmasModelIndex != -1) {
                            stkmasTable.removeRowSelectionInterval(0, stkmasTable.getRowCount() - 1);
                        }
                    } catch (Throwable t) {
                    }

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
                    // The selected row is copied into the binding bean, and also into a Stkmas, so
                    // the matrix panel gets the stock item's identity.
                    EpbBeansUtility.tryToCopyContent(lineBean, componentBindingSourceLineBean);

                    Stkmas stkmas = new Stkmas();
                    EpbBeansUtility.tryToCopyContent(lineBean, stkmas);

                    if ((lineBean.getStkattr1Id() != null && lineBean.getStkattr1Id().length() != 0)
                            || (lineBean.getStkattr2Id() != null && lineBean.getStkattr2Id().length() != 0)) {
                        //load Attr-Matrix
                        attributeTaskPane.setCollapsed(false);

                        // Once an attribute matrix is shown, quantities are entered per cell, so
                        // the single quantity fields are disabled and cleared.
                        uomQtyTextField.setEnabled(false);
                        stkQtyTextField.setEnabled(false);

                        componentBindingSourceLineBean.setUomQty(null);
                        componentBindingSourceLineBean.setStkQty(null);

                        // With plupriceSetId "Y", the price fields are locked while the matrix is
                        // showing and unlocked again in the branch without a matrix.
                        if ("Y".equals(plupriceSetId)) {
                            listPriceTextField.setEnabled(false);
                            discChrTextField.setEnabled(false);
                            netPriceTextField.setEnabled(false);
                        }

                        List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans = new ArrayList<AttributeMatrixPanel.AttributeMatrixBean>();

                        // Each row of the line table is considered, not only the selected one:
                        // rows with the same STK_ID as the selected line are folded into one
                        // matrix, so the matrix shows every line of that stock item.
                        for (Vector rowLineBeanDataVector : lineBeanDataVectors) {
                            // Null cells are replaced with placeholders so the comparisons below
                            // never see null: quantity becomes zero, STK_ID becomes "", and an
                            // empty or null attribute becomes "*".
                            BigDecimal rowUomQty = rowLineBeanDataVector.get(uomQtyIndex) == null ? BigDecimalZERO : (BigDecimal) rowLineBeanDataVector.get(uomQtyIndex);
                            String rowStkId = rowLineBeanDataVector.get(stkIdIndex) == null ? "" : ((String) rowLineBeanDataVector.get(stkIdIndex)).equals("") ? "" : (String) rowLineBeanDataVector.get(stkIdIndex);
                            String rowAttr1 = rowLineBeanDataVector.get(stkattr1Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr1Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr1Index);
                            String rowAttr2 = rowLineBeanDataVector.get(stkattr2Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr2Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr2Index);
                            String rowAssortmentId = rowLineBeanDataVector.get(assortmentIdIndex) == null ? "" : (String) rowLineBeanDataVector.get(assortmentIdIndex);
                            String assortmentId = assortmentIdTextField.getText() == null ? "" : assortmentIdTextField.getText();
                            String assortmentStkattr1 = stkattr1TextField.getText() == null ? "*" : stkattr1TextField.getText().equals("") ? "*" : stkattr1TextField.getText();
                            String assortmentType = getAssortmentType(assortmentId);

                            // skip rows that do not belong to the current assortment
                            if (isAssortmentInput && "A".equals(assortmentType) && (!rowAssortmentId.equals(assortmentId) || !rowAttr1.equals(assortmentStkattr1))
                                    || isAssortmentInput && "B".equals(assortmentType) && !rowAssortmentId.equals(assortmentId)) {
                                continue;
                            }

                            boolean isFindAttributeMatrix = false;
                            if (lineBean.getStkId() != null && lineBean.getStkId().equals(rowStkId)) {
                                //1.check with the exist attributeMatrixBeans.
                                for (AttributeMatrixPanel.AttributeMatrixBean attributeMatrixBean : attributeMatrixBeans) {
                                    int matrixUomQty = attributeMatrixBean.getQuantity() == null ? 0 : attributeMatrixBean.getQuantity();
                                    String matrixAttr1 = attributeMatrixBean.getStkattr1() != null && !"".equals(attributeMatrixBean.getStkattr1()) ? attributeMatrixBean.getStkattr1() : "*";
                                    String matrixAttr2 = attributeMatrixBean.getStkattr2() != null && !"".equals(attributeMatrixBean.getStkattr2()) ? attributeMatrixBean.getStkattr2() : "*";

                                    // Attributes are compared after normalising with "*", so a
                                    // null attribute and an empty one fall into the same matrix
                                    // cell.
                                    if (matrixAttr1.equals(rowAttr1)
                                            && matrixAttr2.equals(rowAttr2)) {
                                        if (!isAssortmentInput
                                                || ("A".equals(assortmentType) && (rowAssortmentId.equals(assortmentId) && rowAttr1.equals(assortmentStkattr1)))
                                                || ("B".equals(assortmentType) && (rowAssortmentId.equals(assortmentId)))) {
                                            isFindAttributeMatrix = true;
                                            // Rows that land on the same attribute pair have their
                                            // quantities added together. BigDecimal.intValue
                                            // truncates any fraction, so a row holding 2.5 adds 2.
                                            attributeMatrixBean.setQuantity(matrixUomQty + rowUomQty.intValue());
                                        }
                                    }
                                }

                                // A row that matched no existing cell gets a cell of its own.
                                // Under type "A" it also needs its assortment id to equal the one
                                // on screen.
                                if (!isFindAttributeMatrix
                                        && (!isAssortmentInput || (!"A".equals(assortmentType) || rowAssortmentId.equals(assortmentId)))) {
                                    //2 if can't find in'1', then add to attributeMatrixBeans.
                                    BigDecimal recKey = rowLineBeanDataVector.get(recKeyIndex) == null ? null : (BigDecimal) rowLineBeanDataVector.get(recKeyIndex);
                                    String stkattr1 = rowLineBeanDataVector.get(stkattr1Index) == null ? null : (String) rowLineBeanDataVector.get(stkattr1Index);
                                    String stkattr2 = rowLineBeanDataVector.get(stkattr2Index) == null ? null : (String) rowLineBeanDataVector.get(stkattr2Index);
                                    String stkattr3 = rowLineBeanDataVector.get(stkattr3Index) == null ? null : (String) rowLineBeanDataVector.get(stkattr3Index);
                                    String stkattr4 = rowLineBeanDataVector.get(stkattr4Index) == null ? null : (String) rowLineBeanDataVector.get(stkattr4Index);
                                    String stkattr5 = rowLineBeanDataVector.get(stkattr5Index) == null ? null : (String) rowLineBeanDataVector.get(stkattr5Index);

                                    AttributeMatrixPanel.AttributeMatrixBean newAttributeMatrixBean = new AttributeMatrixPanel.AttributeMatrixBean();
                                    newAttributeMatrixBean.setRecKey(recKey);
                                    newAttributeMatrixBean.setStkattr1(stkattr1);
                                    newAttributeMatrixBean.setStkattr2(stkattr2);
                                    newAttributeMatrixBean.setStkattr3(stkattr3);
                                    newAttributeMatrixBean.setStkattr4(stkattr4);
                                    newAttributeMatrixBean.setStkattr5(stkattr5);
                                    // A zero quantity is stored as null, which leaves the matrix
                                    // cell blank rather than showing 0. The bean keeps the row's
                                    // raw attributes (null stays null), not the "*" placeholders.
                                    newAttributeMatrixBean.setQuantity(rowUomQty.compareTo(BigDecimalZERO) == 0 ? null : rowUomQty.intValue());
                                    attributeMatrixBeans.add(newAttributeMatrixBean);
                                }
                            }
                        }
                        attributeMatrixPanel.setupAttributeMatrix(stkmas, attributeMatrixBeans);
                    } else {
                        //no Attr-Matrix, let can edit UomQty, StkQty
                        attributeTaskPane.setCollapsed(true);

                        uomQtyTextField.setEnabled(true);
                        stkQtyTextField.setEnabled(true);

                        componentBindingSourceLineBean.setUomQty(lineBean.getUomQty());
                        componentBindingSourceLineBean.setStkQty(lineBean.getStkQty());

                        attributeMatrixPanel.setupAttributeMatrix(null, null);

                        if ("Y".equals(plupriceSetId)) {
                            listPriceTextField.setEnabled(true);
                            discChrTextField.setEnabled(true);
                            netPriceTextField.setEnabled(true);
                        }
                    }

                    // Picture and alternatives are loaded for the selected line's stock id. That
                    // id can be null.
                    loadPicture(lineBean.getStkId());
                    loadAlternativeAndRelated(lineBean.getStkId());

                    componentBindingSourceLineBean.setUom(lineBean.getUom());
                    componentBindingSourceLineBean.setUomRatio(lineBean.getUomRatio());
                    componentBindingSourceLineBean.setUomId(lineBean.getUomId());
                    componentBindingSourceLineBean.setListPrice(lineBean.getListPrice());
                    componentBindingSourceLineBean.setNetPrice(lineBean.getNetPrice());
                    // If there is no character discount, it is shown as the numeric discount with
                    // "%" appended, for example 10 becomes "10%". If both are missing, the field
                    // is left null.
                    componentBindingSourceLineBean.setDiscChr((lineBean.getDiscChr() != null && !"".equals(lineBean.getDiscChr())) ? lineBean.getDiscChr() : lineBean.getDiscNum() == null ? null : lineBean.getDiscNum() + "%");
                    componentBindingSourceLineBean.setDiscNum(lineBean.getDiscNum());
                    componentBindingSourceLineBean.setMinPrice(lineBean.getMinPrice());
                    componentBindingSourceLineBean.setPbCode(lineBean.getPbCode());
                    componentBindingSourceLineBean.setPbPrice(lineBean.getPbPrice());
                    componentBindingSourceLineBean.setAssortmentId(lineBean.getAssortmentId());
                    assortmentIdTextField.setText(lineBean.getAssortmentId());
                    componentBindingSourceLineBean.setStkattr1(lineBean.getStkattr1());
                    stkattr1TextField.setText(lineBean.getStkattr1());
                    // The assortment fields are filled in before the matrix default and
                    // controlAssortment run, since those read the line's assortment values.
                    setStkattr1Name();

                    // control the assortment codes of line-Item fields
                    //  &  load the row's Assortment Fraction quantity to the Assortment Fraction field.
                    List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans = assortmentDefaultAttributeMatrixBean(lineBean.getStkId(), lineBean.getAssortmentId(), lineBean.getStkattr1());
                    if (attributeMatrixBeans != null && attributeMatrixBeans.size() > 0) {
                        assortQtyTextField.setText(null);
                        String attr2 = lineBean.getStkattr2() == null ? "*" : "".equals(lineBean.getStkattr2()) ? "*" : lineBean.getStkattr2();
                        String assortId = lineBean.getAssortmentId() == null ? "" : lineBean.getAssortmentId();
                        BigDecimal uomQty = lineBean.getUomQty();

                        List<AssortmentDtl> assortDtls = getAssortmentDtls(assortId);
                        if (assortDtls != null && !assortDtls.isEmpty()) {
                            for (AssortmentDtl assortmentDtl : assortDtls) {
                                if (assortmentDtl.getStkattr2().equals(attr2)) {
                                    // The assortment fraction is the line quantity divided by the
                                    // detail's assort number, using integer division. For example,
                                    // a uomQty of 25 with an assortNum of 6 gives 4. A zero
                                    // assortNum gives 0 instead of dividing by zero. If several
                                    // details match attr2, the last one sets the text.
                                    Integer assortNum = assortmentDtl.getAssortNum().compareTo(BigDecimalZERO) == 0 ? 0 : uomQty.intValue() / assortmentDtl.getAssortNum().intValue();
                                    assortQtyTextField.setText(assortNum.toString());
                                }
                            }
                        }

                        // The assortment default matrix replaces the one built above, but only
                        // when it is non-empty.
                        attributeMatrixPanel.setupAttributeMatrix(stkmas, attributeMatrixBeans);
                    }
                    controlAssortment(lineBean.getStkId());

                    // The binding target is refreshed last, after every bean setter above, so the
                    // form shows the final values.
                    EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSourceLineBean, bindingGroup);

                }

                // Price and history filters do not apply to "INVENTORY" input. The store filter
                // runs for every input type, even when the selection count made no change.
                if (!"INVENTORY".equals(inputType)) {
                    priceTriggerFiltering();
                    historyTriggerFiltering();
                }
                storeTriggerFiltering();

            } catch (Throwable ex) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
            }
        }
    }

    /**
     * Shows the picture of the selected alternative stock item. A null STK_ID_ALT is turned into
     * "" before it is passed on.
     */
    private final class StkmasAltTableSelectionListener implements ListSelectionListener {

        public void valueChanged(ListSelectionEvent evt) {
            try {
                if (evt.getValueIsAdjusting()) {
                    return;
                }

                if (stkmasAltTable.getSelectedRowCount() != 1) {
                    return;
                }

                int selectedRow = stkmasAltTable.getSelectedRows()[0];
                if (selectedRow == -1) {
                    loadPicture(null);
                } else {
                    EpbTableModel epbTableModel = (EpbTableModel) stkmasAltTable.getModel();
                    int modelIndex = stkmasAltTable.convertRowIndexToModel(selectedRow);
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                    String stkIdAlt1 = columnToValueMapping.get("STK_ID_ALT") == null ? "" : (String) columnToValueMapping.get("STK_ID_ALT");

                    loadPicture(stkIdAlt1);
                }
            } catch (Throwable ex) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
            }
        }
    }

    /**
     * Shows the picture of the selected related stock item. A null STK_ID_RET is turned into "".
     */
    private final class StkmasRetTableSelectionListener implements ListSelectionListener {

        public void valueChanged(ListSelectionEvent evt) {
            try {
                if (evt.getValueIsAdjusting()) {
                    return;
                }

                if (stkmasRetTable.getSelectedRowCount() != 1) {
                    return;
                }

                int selectedRow = stkmasRetTable.getSelectedRows()[0];
                if (selectedRow == -1) {
                    loadPicture(null);
                } else {
                    EpbTableModel epbTableModel = (EpbTableModel) stkmasRetTable.getModel();
                    int modelIndex = stkmasRetTable.convertRowIndexToModel(selectedRow);
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                    String stkIdRet = columnToValueMapping.get("STK_ID_RET") == null ? "" : (String) columnToValueMapping.get("STK_ID_RET");
                    loadPicture(stkIdRet);
                }
            } catch (Throwable ex) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
            }
        }
    }
    public JCheckBox stkqtyAutoCheckBox;


    /**
     * Single-click handler for the store attribute summary table. It fills the attribute matrix
     * panel for the selected store row and the clicked column.
     */
    private final class InvStoreAttrSumTableMouseAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent e) {
            try {
                if (e.isPopupTrigger()) {
                    return;
                }

                if (e.getClickCount() < 1) {
                    return;
                }

                // Acts only when the click landed on the row that is already selected, so a click
                // on empty space or a stale row does nothing.
                if (invStoreAttrSumTable.rowAtPoint(e.getPoint()) != invStoreAttrSumTable.getSelectedRow()) {
                    return;
                }
                
                int modelIndex = getModelIndex(invStoreAttrSumTable);
                if(modelIndex == -1) {
                    // With no model row selected, the matrix panel is reset with nulls.
                    storeAttributeMatrixPanel.setupAttributeMatrix(null, null);
                    return;
                }
                // The stock master is looked up by the line bean's stock id, not by the clicked
                // row's STK_ID. If no record is found, nothing further happens.
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{componentBindingSourceLineBean.getStkId()}));

                if(stkmas != null) {
                    List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans = new ArrayList<AttributeMatrixPanel.AttributeMatrixBean>();

                    Map<String, Object> columnToValueMapping;
                    // This repeats the lookup from just above, so a -1 here means the selection
                    // was lost in between.
                    int tmpStkqtyModelIndex = getModelIndex(invStoreAttrSumTable);
                    if(tmpStkqtyModelIndex != -1) {
                        columnToValueMapping = ((EpbTableModel) invStoreAttrSumTable.getModel()).getColumnToValueMapping(tmpStkqtyModelIndex);
                        // Missing STORE_ID or STK_ID become empty strings, so the matrix setup
                        // never receives null ids.
                        String storeId = columnToValueMapping.get("STORE_ID") == null ? "" : columnToValueMapping.get("STORE_ID").toString();
                        String stkId = columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString();

                        int indexColumn = invStoreAttrSumTable.getSelectedColumn();
                        int modelIndexColumn = invStoreAttrSumTable.convertColumnIndexToModel(indexColumn);
                        // The clicked column is mapped to its model index, so the column name
                        // stays correct after the user reorders columns.
                        String columnName = getColumnName((EpbTableModel) invStoreAttrSumTable.getModel(), modelIndexColumn);

                        setupStoreAttributeMatrixPanel(stkmas, attributeMatrixBeans, stkId, storeId, columnName);


                        // Stock quantities are refreshed only when the auto checkbox is ticked,
                        // and only after the matrix has been set up.
                        if(stkqtyAutoCheckBox.isSelected()) {
                            refreshStkqty();
                        }
                    }

                    return;
                }
            } catch (Throwable err) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), err.getMessage(), err);
                EpbExceptionMessenger.showExceptionMessage(err);
            }
        }
    }

    /**
     * Lets the UP and DOWN arrow keys in the search field move a single-row selection through
     * stkmasTable. Any other key is ignored.
     */
    private final class SearchTextFieldKeyAdapter extends KeyAdapter {

        @Override
        public void keyPressed(KeyEvent e) {
            try {
                if (e.getKeyCode() != KeyEvent.VK_UP && e.getKeyCode() != KeyEvent.VK_DOWN) {
                    return;
                }
                // Selection is left alone while the filtering thread is still running, since the
                // table's rows may change underneath.
                if (filteringThread.isAlive()) {
                    return;
                }
                if (stkmasTable.getRowCount() == 0) {
                    return;
                }
                // When every row is already selected there is nowhere to move, so the key is
                // ignored.
                if (stkmasTable.getRowCount() == stkmasTable.getSelectedRowCount()) {
                    return;
                }
                if (stkmasTable.getSelectedRowCount() == 0) {
                    // With nothing selected, UP starts from the last row and DOWN from the first.
                    int selectedRowIndex = e.getKeyCode() == KeyEvent.VK_UP ? stkmasTable.getRowCount() - 1 : 0;
                    stkmasTable.getSelectionModel().setSelectionInterval(selectedRowIndex, selectedRowIndex);
                } else {
                    // Wraps around both ends: adding the row count before the modulo keeps the
                    // result non-negative. With 5 rows, UP from row 0 gives (0 - 1 + 5) % 5 = 4,
                    // and DOWN from row 4 gives (4 + 1 + 5) % 5 = 0.
                    int selectedRowIndex = (stkmasTable.getSelectedRow() + (e.getKeyCode() == KeyEvent.VK_UP ? -1 : 1) + stkmasTable.getRowCount()) % stkmasTable.getRowCount();
                    stkmasTable.getSelectionModel().setSelectionInterval(selectedRowIndex, selectedRowIndex);
                }
            } catch (Throwable err) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), err.getMessage(), err);
                EpbExceptionMessenger.showExceptionMessage(err);
            }
        }


    }

    /**
     * Double-clicking a stock row adds it, provided the row passes validateInput. The add is
     * skipped when isAttributeApplicable returns true.
     */
    private final class StkmasTableMouseAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent e) {
            try {
                if (e.isPopupTrigger()) {
                    return;
                }
                if (e.getClickCount() < 2) {
                    return;
                }
                if (stkmasTable.rowAtPoint(e.getPoint()) != stkmasTable.getSelectedRow()) {
                    return;
                }
                int rowIndex = stkmasTable.getSelectedRow();
                // The view row is converted to a model row so the right record is read when the
                // table is sorted or filtered.
                int modelIndex = stkmasTable.convertRowIndexToModel(rowIndex);
                if (modelIndex == -1) {
                    return;
                }
                Map<String, Object> columnToValueMapping = ((EpbTableModel) stkmasTable.getModel()).getColumnToValueMapping(modelIndex);

                if (!validateInput(columnToValueMapping)) {
                    return;
                }

                if (isAttributeApplicable(columnToValueMapping)) {
                    return;
                }

                doAddButtonActionPerformed();
            } catch (Throwable err) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), err.getMessage(), err);
                EpbExceptionMessenger.showExceptionMessage(err);
            }
        }
    }

    /**
     * Double-clicking a selling price row copies its pricing fields onto the current line bean,
     * according to inputType.
     */
    private final class SellingPriceBeanTableMouseAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent e) {
            try {
                if (e.isPopupTrigger()) {
                    return;
                }

                if (e.getClickCount() < 2) {
                    return;
                }

                if (sellingPriceBeanTable.rowAtPoint(e.getPoint()) != sellingPriceBeanTable.getSelectedRow()) {
                    return;
                }

                int modelIndex = getModelIndex(sellingPriceBeanTable);

                if (modelIndex == -1) {
                    return;
                }
                Map<String, Object> columnToValueMapping = ((EpbTableModel) sellingPriceBeanTable.getModel()).getColumnToValueMapping(
                        
                        
                        modelIndex);

                
                // Numeric cells may hold grouping commas, so they are stripped before parsing. For
                // example, "1,234.50" becomes 1234.50. A value that still does not parse throws,
                // and the catch below reports it.
                String listPrice = columnToValueMapping.get("LIST_PRICE") == null ? (null) : new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")).toString();
                String netPrice = columnToValueMapping.get("NET_PRICE") == null ? (null) : new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")).toString();
                String discChr = columnToValueMapping.get("DISC_CHR") == null ? (null) : (String) columnToValueMapping.get("DISC_CHR");
                String discNum = columnToValueMapping.get("DISC_NUM") == null ? (null) : new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", "")).toString();
                // MIN_PRICE is kept as a BigDecimal, while the other amounts go through a String
                // and are parsed again when set.
                BigDecimal minPrice = columnToValueMapping.get("MIN_PRICE") == null ? (null) : new BigDecimal(columnToValueMapping.get("MIN_PRICE").toString().replaceAll(",", ""));
                String pbCode = columnToValueMapping.get("PB_CODE") == null ? (null) : (String) columnToValueMapping.get("PB_CODE");



                // Only SALES copies the minimum price. PURCHASE and INVENTORY set the same
                // remaining fields, and any other input type leaves the line bean unchanged.
                if ("SALES".equals(inputType)) {
                    componentBindingSourceLineBean.setMinPrice(minPrice);
                    componentBindingSourceLineBean.setDiscChr(discChr);
                    componentBindingSourceLineBean.setDiscNum(discNum == null ? (null) : new BigDecimal(discNum));
                    componentBindingSourceLineBean.setListPrice(listPrice == null ? (null) : new BigDecimal(listPrice));
                    componentBindingSourceLineBean.setNetPrice(netPrice == null ? (null) : new BigDecimal(netPrice));
                    componentBindingSourceLineBean.setPbCode(pbCode);
                    // The price-book price is taken from the list price.
                    componentBindingSourceLineBean.setPbPrice(listPrice == null ? (null) : new BigDecimal(listPrice));
                } else if ("PURCHASE".equals(inputType)) {
                    componentBindingSourceLineBean.setDiscChr(discChr);
                    componentBindingSourceLineBean.setDiscNum(discNum == null ? (null) : new BigDecimal(discNum));
                    componentBindingSourceLineBean.setListPrice(listPrice == null ? (null) : new BigDecimal(listPrice));
                    componentBindingSourceLineBean.setNetPrice(netPrice == null ? (null) : new BigDecimal(netPrice));
                    componentBindingSourceLineBean.setPbCode(pbCode);
                    componentBindingSourceLineBean.setPbPrice(listPrice == null ? (null) : new BigDecimal(listPrice));
                } else if ("INVENTORY".equals(inputType)) {
                    componentBindingSourceLineBean.setDiscChr(discChr);
                    componentBindingSourceLineBean.setDiscNum(discNum == null ? (null) : new BigDecimal(discNum));
                    componentBindingSourceLineBean.setListPrice(listPrice == null ? (null) : new BigDecimal(listPrice));
                    componentBindingSourceLineBean.setNetPrice(netPrice == null ? (null) : new BigDecimal(netPrice));
                    componentBindingSourceLineBean.setPbCode(pbCode);
                    componentBindingSourceLineBean.setPbPrice(listPrice == null ? (null) : new BigDecimal(listPrice));
                }
            } catch (Throwable err) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), err.getMessage(), err);
                EpbExceptionMessenger.showExceptionMessage(err);
            }
        }

        /**
         * The popup check is made on both press and release because platforms differ in which
         * event reports isPopupTrigger.
         */
        @Override
        public void mousePressed(MouseEvent e) {
            if (e.isPopupTrigger()) {
                popupMenu(e);
            }
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            if (e.isPopupTrigger()) {
                popupMenu(e);
            }
        }

        private void popupMenu(MouseEvent e) {
            try {
                e.getPoint();
            } catch (Throwable err) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), err.getMessage(), err);
                EpbExceptionMessenger.showExceptionMessage(err);
            }
        }
    }

    /**
     * Clicking the STK_ID or STK_ID_ALT cell of the alternate-stock table shows that item's
     * picture. A click on any other column, or on an empty id, does nothing.
     */
    private final class StkmasAltTableMouseAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent e) {
            try {
                if (e.isPopupTrigger()) {
                    return;
                }

                if (e.getClickCount() < 1) {
                    return;
                }

                if (stkmasAltTable.rowAtPoint(e.getPoint()) != stkmasAltTable.getSelectedRow()) {
                    return;
                }

                int modelIndex = getModelIndex(stkmasAltTable);
                if (modelIndex != -1) {
                    Map<String, Object> columnToValueMapping = ((EpbTableModel) stkmasAltTable.getModel()).getColumnToValueMapping(modelIndex);

                    int indexColumn = stkmasAltTable.getSelectedColumn();
                    int modelIndexColumn = stkmasAltTable.convertColumnIndexToModel(indexColumn);
                    String columnName = getColumnName((EpbTableModel) stkmasAltTable.getModel(), modelIndexColumn);

                    // The column name is compared directly, so getColumnName must not return null
                    // for the clicked column.
                    if (columnName.equals("STK_ID")) {
                        String stkId = columnToValueMapping.get("STK_ID") == null ? ("") : ((String) columnToValueMapping.get("STK_ID"));
                        if (!stkId.equals("")) {
                            loadPicture(stkId);
                        }
                    } else if (columnName.equals("STK_ID_ALT")) {
                        String stkIdRet = columnToValueMapping.get("STK_ID_ALT") == null ? ("") : ((String) columnToValueMapping.get("STK_ID_ALT"));
                        if (!stkIdRet.equals("")) {
                            loadPicture(stkIdRet);
                        }
                    }
                }
            } catch (Throwable err) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), err.getMessage(), err);
                EpbExceptionMessenger.showExceptionMessage(err);
            }
        }
    }

    /**
     * Works the same way as the alternate-stock handler, but for STK_ID and STK_ID_RET in the
     * return-stock table.
     */
    private final class StkmasRetTableMouseAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent e) {
            try {
                if (e.isPopupTrigger()) {
                    return;
                }

                if (e.getClickCount() < 1) {
                    return;
                }

                if (stkmasRetTable.rowAtPoint(e.getPoint()) != stkmasRetTable.getSelectedRow()) {
                    return;
                }

                int modelIndex = getModelIndex(stkmasRetTable);
                if (modelIndex != -1) {
                    Map<String, Object> columnToValueMapping = ((EpbTableModel) stkmasRetTable.getModel()).getColumnToValueMapping(modelIndex);

                    int indexColumn = stkmasRetTable.getSelectedColumn();
                    int modelIndexColumn = stkmasRetTable.convertColumnIndexToModel(indexColumn);
                    String columnName = getColumnName((EpbTableModel) stkmasRetTable.getModel(), modelIndexColumn);

                    if (columnName.equals("STK_ID")) {
                        String stkId = columnToValueMapping.get("STK_ID") == null ? ("") : ((String) columnToValueMapping.get("STK_ID"));
                        if (!stkId.equals("")) {
                            loadPicture(stkId);
                        }
                    } else if (columnName.equals("STK_ID_RET")) {
                        String stkIdRet = columnToValueMapping.get("STK_ID_RET") == null ? ("") : ((String) columnToValueMapping.get("STK_ID_RET"));
                        if (!stkIdRet.equals("")) {
                            loadPicture(stkIdRet);
                        }
                    }
                }
            } catch (Throwable err) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), err.getMessage(), err);
                EpbExceptionMessenger.showExceptionMessage(err);
            }
        }
    }

    /**
     * Rebuilds invStoreAttrSumTable whenever jTableCache finishes loading. Rows with the same
     * store and stock item are merged into one row whose quantity columns are summed.
     */
    private final class JTableCacheTableDataModelListener extends DataModelAdapter {

        private void enableEditing(boolean enabled) {
        }


        public void dataModelWorkDone(DataModelEvent dataModelEvent) {
            try {
                System.out.println("----JTableCacheTableDataModelListener");
                EpbTableModel invStoreAttrSumEpbTableModel = (EpbTableModel) invStoreAttrSumTable.getModel();
                EpbTableModel epbTableModelCache = (EpbTableModel) jTableCache.getModel();
                if (invStoreAttrSumEpbTableModel.getDataModel().isWorking()) {
                    // Gives the summary table's own load a single half-second head start. It does
                    // not wait until the load ends, so metadata may still be missing after the
                    // pause.
                    Thread.sleep(500l);
                }
                ResultSetMetaData metaData = invStoreAttrSumEpbTableModel.getDataModel().getMetaData();
                // Without the summary table's column metadata there is no column layout to rebuild
                // against, so the table is left untouched.
                if (metaData == null) {
                    return;
                }

                // Clears the summary rows while keeping the columns. If the cache is empty, the
                // table stays empty because the later restore is skipped.
                invStoreAttrSumEpbTableModel.restore(metaData, null);

                List<StkqtyBean> stkqtyBeans = new ArrayList<StkqtyBean>();

                // merge cached rows of the same store and stock item by summing their quantities
                if (epbTableModelCache.getRowCount() > 0) {
                    for (int k = 0; k < epbTableModelCache.getRowCount(); k++) {
                        boolean isFind = false;
                        Map<String, Object> columnToValueMappingCache = epbTableModelCache.getColumnToValueMapping(k);
                        // String concatenation turns a null id into the text "null", not into
                        // null. Rows with a missing id are therefore grouped under that literal
                        // value.
                        String storeIdCache = columnToValueMappingCache.get("STORE_ID") + "";
                        String stkIdCache = columnToValueMappingCache.get("STK_ID") + "";
                        // A null or empty quantity counts as zero so the sums never meet null. Any
                        // other text must parse as a decimal, or BigDecimal throws and the outer
                        // catch reports it.
                        BigDecimal stkQtyCache = (columnToValueMappingCache.get("STK_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("STK_QTY")
                                .toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("STK_QTY").toString()));
                        BigDecimal atpQtyCache = (columnToValueMappingCache.get("ATP_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("ATP_QTY")
                                .toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("ATP_QTY").toString()));
                        BigDecimal atdQtyCache = (columnToValueMappingCache.get("ATD_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("ATD_QTY")
                                .toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("ATD_QTY").toString()));
                        BigDecimal poQtyCache = (columnToValueMappingCache.get("PO_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("PO_QTY")
                                .toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("PO_QTY").toString()));
                        BigDecimal prQtyCache = (columnToValueMappingCache.get("PR_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("PR_QTY")
                                .toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("PR_QTY").toString()));
                        BigDecimal woQtyCache = (columnToValueMappingCache.get("WO_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("WO_QTY")
                                .toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("WO_QTY").toString()));
                        BigDecimal trnQtyCache = (columnToValueMappingCache.get("TRN_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("TRN_QTY")
                                .toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("TRN_QTY").toString()));
                        BigDecimal resQtyCache = (columnToValueMappingCache.get("RES_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("RES_QTY")
                                .toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("RES_QTY").toString()));
                        BigDecimal resdoQtyCache = (columnToValueMappingCache.get("RESDO_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache
                                .get(
                                "RESDO_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("RESDO_QTY").toString()));
                        BigDecimal locateQtyCache = (columnToValueMappingCache.get("LOCATE_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache
                                .get(
                                "LOCATE_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("LOCATE_QTY").toString()));
                        BigDecimal boQtyCache = (columnToValueMappingCache.get("BO_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("BO_QTY")
                                .toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("BO_QTY").toString()));

                        // The four TOTAL_* columns are read with the same null-or-empty-as-zero
                        // rule as the quantities above.
                        BigDecimal totalInQtyCache = (columnToValueMappingCache.get("TOTAL_IN_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache
                                .get(
                                "TOTAL_IN_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("TOTAL_IN_QTY").toString()));

                        BigDecimal totalSellQtyCache = (columnToValueMappingCache.get("TOTAL_SELL_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache
                                .get(
                                "TOTAL_SELL_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("TOTAL_SELL_QTY").toString()));

                        BigDecimal totalOtherinQtyCache = (columnToValueMappingCache.get("TOTAL_OTHERIN_QTY") == null ? BigDecimalZERO : "".equals(
                                columnToValueMappingCache
                                .get("TOTAL_OTHERIN_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("TOTAL_OTHERIN_QTY").toString()));
                        BigDecimal totalOtheroutQtyCache = (columnToValueMappingCache.get("TOTAL_OTHEROUT_QTY") == null ? BigDecimalZERO : "".equals(
                                columnToValueMappingCache
                                .get("TOTAL_OTHEROUT_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("TOTAL_OTHEROUT_QTY")
                                .toString()));

                        // Linear search over the merged rows, so the merge is quadratic in the
                        // number of cache rows. At most one bean can match, because a new bean is
                        // only added when none matched.
                        for (StkqtyBean stkqtyBean : stkqtyBeans) {
                            if (storeIdCache.equals(stkqtyBean.getStoreId()) && stkIdCache.equals(stkqtyBean.getStkId())) {
                                isFind = true;
                                // Null fields on an existing bean are treated as zero, so the
                                // addition is always defined. For example, a current STK_QTY of 5
                                // plus a cached 3 becomes 8.
                                BigDecimal stkQtyCurrent = (stkqtyBean.getStkQty() == null ? BigDecimalZERO : stkqtyBean.getStkQty());
                                BigDecimal atpQtyCurrent = (stkqtyBean.getAtpQty() == null ? BigDecimalZERO : stkqtyBean.getAtpQty());
                                BigDecimal atdQtyCurrent = (stkqtyBean.getAtdQty() == null ? BigDecimalZERO : stkqtyBean.getAtdQty());
                                BigDecimal poQtyCurrent = (stkqtyBean.getPoQty() == null ? BigDecimalZERO : stkqtyBean.getPoQty());
                                BigDecimal prQtyCurrent = (stkqtyBean.getPrQty() == null ? BigDecimalZERO : stkqtyBean.getPrQty());
                                BigDecimal woQtyCurrent = (stkqtyBean.getWoQty() == null ? BigDecimalZERO : stkqtyBean.getWoQty());
                                BigDecimal trnQtyCurrent = (stkqtyBean.getTrnQty() == null ? BigDecimalZERO : stkqtyBean.getTrnQty());
                                BigDecimal resQtyCurrent = (stkqtyBean.getResQty() == null ? BigDecimalZERO : stkqtyBean.getResQty());
                                BigDecimal resdoQtyCurrent = (stkqtyBean.getResdoQty() == null ? BigDecimalZERO : stkqtyBean.getResdoQty());
                                BigDecimal locateQtyCurrent = (stkqtyBean.getLocateQty() == null ? BigDecimalZERO : stkqtyBean.getLocateQty());
                                BigDecimal boQtyCurrent = (stkqtyBean.getBoQty() == null ? BigDecimalZERO : stkqtyBean.getBoQty());

                                BigDecimal totalInQtyCurrent = (stkqtyBean.getTotalInQty() == null ? BigDecimalZERO : stkqtyBean.getTotalInQty());
                                BigDecimal totalSellQtyCurrent = (stkqtyBean.getTotalSellQty() == null ? BigDecimalZERO : stkqtyBean.getTotalSellQty());
                                BigDecimal totalOtherinQtyCurrent = (stkqtyBean.getTotalOtherinQty() == null ? BigDecimalZERO : stkqtyBean.getTotalOtherinQty());
                                BigDecimal totalOtheroutQtyCurrent = (stkqtyBean.getTotalOtheroutQty() == null ? BigDecimalZERO : stkqtyBean
                                        .getTotalOtheroutQty());

                                stkqtyBean.setStkQty(stkQtyCache.add(stkQtyCurrent));
                                stkqtyBean.setAtpQty(atpQtyCache.add(atpQtyCurrent));
                                stkqtyBean.setAtdQty(atdQtyCache.add(atdQtyCurrent));
                                stkqtyBean.setPoQty(poQtyCache.add(poQtyCurrent));
                                stkqtyBean.setPrQty(prQtyCache.add(prQtyCurrent));
                                stkqtyBean.setWoQty(woQtyCache.add(woQtyCurrent));
                                stkqtyBean.setTrnQty(trnQtyCache.add(trnQtyCurrent));
                                stkqtyBean.setResQty(resQtyCache.add(resQtyCurrent));
                                stkqtyBean.setResdoQty(resdoQtyCache.add(resdoQtyCurrent));
                                stkqtyBean.setLocateQty(locateQtyCache.add(locateQtyCurrent));
                                stkqtyBean.setBoQty(boQtyCache.add(boQtyCurrent));

                                stkqtyBean.setTotalInQty(totalInQtyCache.add(totalInQtyCurrent));
                                stkqtyBean.setTotalSellQty(totalSellQtyCache.add(totalSellQtyCurrent));
                                stkqtyBean.setTotalOtherinQty(totalOtherinQtyCache.add(totalOtherinQtyCurrent));
                                stkqtyBean.setTotalOtheroutQty(totalOtheroutQtyCache.add(totalOtheroutQtyCurrent));

                                break;
                            }
                        }
                        // The first occurrence of a store and item pair starts a new bean,
                        // carrying the cached values as they are.
                        if (!isFind) {
                            StkqtyBean stkqtyBean = new StkqtyBean();
                            stkqtyBean.setStoreId(storeIdCache);
                            stkqtyBean.setStkId(stkIdCache);
                            stkqtyBean.setStkQty(stkQtyCache);
                            stkqtyBean.setAtpQty(atpQtyCache);
                            stkqtyBean.setAtdQty(atdQtyCache);
                            stkqtyBean.setPoQty(poQtyCache);
                            stkqtyBean.setPrQty(prQtyCache);
                            stkqtyBean.setWoQty(woQtyCache);
                            stkqtyBean.setTrnQty(trnQtyCache);
                            stkqtyBean.setResQty(resQtyCache);
                            stkqtyBean.setResdoQty(resdoQtyCache);
                            stkqtyBean.setLocateQty(locateQtyCache);
                            stkqtyBean.setBoQty(boQtyCache);

                            stkqtyBean.setTotalInQty(totalInQtyCache);
                            stkqtyBean.setTotalSellQty(totalSellQtyCache);
                            stkqtyBean.setTotalOtherinQty(totalOtherinQtyCache);
                            stkqtyBean.setTotalOtheroutQty(totalOtheroutQtyCache);

                            stkqtyBeans.add(stkqtyBean);
                        }

                    }
                }

                // Column positions come from the summary table's metadata. A column that is not
                // found matches no loop index, unless getColumnIndex returns a value that collides
                // with one.
                int storeIdIndex = GINPUTX.this.getColumnIndex(metaData, "STORE_ID");
                int storeNameIndex = GINPUTX.this.getColumnIndex(metaData, "STORE_NAME");
                int stkIdIndex = GINPUTX.this.getColumnIndex(metaData, "STK_ID");
                int stkQtyIndex = GINPUTX.this.getColumnIndex(metaData, "STK_QTY");
                int atpQtyIndex = GINPUTX.this.getColumnIndex(metaData, "ATP_QTY");
                int atdQtyIndex = GINPUTX.this.getColumnIndex(metaData, "ATD_QTY");
                int poQtyIndex = GINPUTX.this.getColumnIndex(metaData, "PO_QTY");
                int prQtyIndex = GINPUTX.this.getColumnIndex(metaData, "PR_QTY");
                int woQtyIndex = GINPUTX.this.getColumnIndex(metaData, "WO_QTY");
                int trnQtyIndex = GINPUTX.this.getColumnIndex(metaData, "TRN_QTY");
                int resQtyIndex = GINPUTX.this.getColumnIndex(metaData, "RES_QTY");
                int resdoQtyIndex = GINPUTX.this.getColumnIndex(metaData, "RESDO_QTY");
                int locateQtyIndex = GINPUTX.this.getColumnIndex(metaData, "LOCATE_QTY");
                int boQtyIndex = GINPUTX.this.getColumnIndex(metaData, "BO_QTY");
                int totalInQtyIndex = GINPUTX.this.getColumnIndex(metaData, "TOTAL_IN_QTY");
                int totalSellQtyIndex = GINPUTX.this.getColumnIndex(metaData, "TOTAL_SELL_QTY");
                int totalOtherinQtyIndex = GINPUTX.this.getColumnIndex(metaData, "TOTAL_OTHERIN_QTY");
                int totalOtheroutQtyIndex = GINPUTX.this.getColumnIndex(metaData, "TOTAL_OTHEROUT_QTY");

                Vector<Vector> localVectors = new Vector<Vector>();
                for (StkqtyBean stkqtyBean : stkqtyBeans) {
                    Vector localVector = new Vector();
                    // Builds each row in metadata column order. Columns not listed here, apart
                    // from STORE_NAME, are filled with null so the row width always equals the
                    // column count.
                    for (int i = 0; i < metaData.getColumnCount(); i++) {
                        if (i == stkIdIndex) {
                            localVector.add(stkqtyBean.getStkId());
                        } else if (i == storeIdIndex) {
                            localVector.add(stkqtyBean.getStoreId());
                        } else if (i == storeNameIndex) {
                            // The store name is looked up per merged row, not read from the cache,
                            // so the same lookup runs once for each row of a store.
                            localVector.add(GINPUTX.this.getStoreName(stkqtyBean.getStoreId()));
                        } else if (i == stkQtyIndex) {
                            localVector.add(stkqtyBean.getStkQty());
                        } else if (i == atpQtyIndex) {
                            localVector.add(stkqtyBean.getAtpQty());
                        } else if (i == atdQtyIndex) {
                            localVector.add(stkqtyBean.getAtdQty());
                        } else if (i == poQtyIndex) {
                            localVector.add(stkqtyBean.getPoQty());
                        } else if (i == prQtyIndex) {
                            localVector.add(stkqtyBean.getPrQty());
                        } else if (i == trnQtyIndex) {
                            localVector.add(stkqtyBean.getTrnQty());
                        } else if (i == woQtyIndex) {
                            localVector.add(stkqtyBean.getWoQty());
                        } else if (i == resQtyIndex) {
                            localVector.add(stkqtyBean.getResQty());
                        } else if (i == resdoQtyIndex) {
                            localVector.add(stkqtyBean.getResdoQty());
                        } else if (i == locateQtyIndex) {
                            localVector.add(stkqtyBean.getLocateQty());
                        } else if (i == boQtyIndex) {
                            localVector.add(stkqtyBean.getBoQty());
                        } else if (i == totalInQtyIndex) {
                            localVector.add(stkqtyBean.getTotalInQty());
                        } else if (i == totalOtherinQtyIndex) {
                            localVector.add(stkqtyBean.getTotalOtherinQty());
                        } else if (i == totalSellQtyIndex) {
                            localVector.add(stkqtyBean.getTotalSellQty());
                        } else if (i == totalOtheroutQtyIndex) {
                            localVector.add(stkqtyBean.getTotalOtheroutQty());
                        } else {
                            localVector.add(null);
                        }
                    }
                    // This is always true when the metadata has at least one column, so every
                    // merged bean becomes a row.
                    if (localVector.size() > 0) {
                        localVectors.add(localVector);
                    }
                }

                // Rows are loaded only if any were merged. Otherwise the empty restore above
                // stands.
                if (localVectors.size() > 0) {
                    invStoreAttrSumEpbTableModel.restore(metaData, localVectors);
                }

                if (invStoreAttrSumEpbTableModel.getRowCount() > 0) {
                    String defStoreId = "";
                    // The default store is storeId1 from the header entity, then storeId2. If both
                    // are null or empty, it is looked up per stock item inside the loop below.
                    String storeId1 = EpbBeansUtility.parse(headerEntityInstance, "storeId1", false) == null ? null : (String) EpbBeansUtility.parse(
                            headerEntityInstance,
                            "storeId1", false);
                    if (storeId1 == null || "".equals(storeId1)) {
                        String storeId2 = EpbBeansUtility.parse(headerEntityInstance, "storeId2", false) == null ? null : (String) EpbBeansUtility.parse(
                                headerEntityInstance,
                                "storeId2", false);
                        if (storeId2 == null || "".equals(storeId2)) {
                        } else {
                            defStoreId = storeId2;
                        }
                    } else {
                        defStoreId = storeId1;
                    }

                    String columnName = "STK_QTY";

                    boolean isFind = false;
                    int rowModelIndex = 0;
                    String findStoreId = "";
                    String findStkId = "";
                    for (int i = 0; i < invStoreAttrSumEpbTableModel.getRowCount(); i++) {
                        Map<String, Object> currColumnToValueMapping = invStoreAttrSumEpbTableModel.getColumnToValueMapping(i);
                        findStoreId = currColumnToValueMapping.get("STORE_ID") == null ? "" : (String) currColumnToValueMapping.get("STORE_ID");
                        findStkId = currColumnToValueMapping.get("STK_ID") == null ? "" : (String) currColumnToValueMapping.get("STK_ID");

                        if (defStoreId == null || "".equals(defStoreId)) {
                            // This runs only while no default has been found yet. The first
                            // non-empty result is kept for all later rows, even if they belong to
                            // other stock items.
                            defStoreId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, findStkId);
                        }

                        // Picks the first row whose store equals the default. Only that row's
                        // stock item is carried forward, as findStkId.
                        if (defStoreId != null && findStoreId != null && defStoreId.equals(findStoreId)) {
                            isFind = true;
                            rowModelIndex = i;
                            break;
                        }
                    }

                    if (isFind) {
                        List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans = new ArrayList<AttributeMatrixPanel.AttributeMatrixBean>();
                        // The matrix panel is set up only if the stock item exists in STKMAS. If
                        // it does not, no row is selected.
                        Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(
                                new Object[]{findStkId}));
                        if (stkmas != null) {
                            // Selects the first column and then the matched row. The model index
                            // is converted to a view index because the table may be sorted or
                            // filtered.
                            GINPUTX.this.invStoreAttrSumTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                            int viewIndex = GINPUTX.this.invStoreAttrSumTable.convertRowIndexToView(rowModelIndex);
                            GINPUTX.this.invStoreAttrSumTable.getSelectionModel().setSelectionInterval(viewIndex, viewIndex);
                            // The bean list starts empty and is filled by
                            // setupStoreAttributeMatrixPanel. The hard-coded STK_QTY means the
                            // matrix always shows that column, regardless of the unused columnName
                            // local.
                            GINPUTX.this.setupStoreAttributeMatrixPanel(stkmas, attributeMatrixBeans, findStkId, defStoreId, "STK_QTY");
                        }

                    }
                }

            } catch (Throwable throwable) {
                // Any failure, including a bad number or a query error, is logged and shown to the
                // user instead of escaping the listener.
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        /**
         * Both cancellation and start disable editing. No handler here turns it back on after the
         * work is done.
         */
        public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
            enableEditing(false);
        }

        public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
            enableEditing(false);
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Filtering Classes(.)">
    private final class FilteringThread extends Thread {

        @Override
        public void run() {
            System.out.println("THREAD STARTED");
            try {
                while (true) {
                    // The thread polls every 500 ms. A stop request is only seen after the sleep,
                    // so stopping can take up to one interval.
                    Thread.sleep(500);
                    if (isStopScheduled) {
                        break;
                    }
                    // One filter pass per poll. filter catches its own errors, so one failed query
                    // does not end the loop.
                    filter();
                }
            } catch (Throwable t) {
                // Only an interrupt or an error thrown outside filter ends the thread.
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            } finally {
                System.out.println("THREAD FINISHED");
            }
        }

        private void filter() {
            try {
                if (filteringStrings.isEmpty()) {
                    return;
                }

                // Only the newest queued text, at index 0, is used. Entries typed between two
                // polls are skipped.
                String filteringString = filteringStrings.get(0);
                // The same text is skipped unless the flag is set. The flag starts true, so the
                // first pass always runs, even when the first text is empty and equals the initial
                // empty cache.
                if (cachedFilteringString.equals(filteringString) && !GINPUTX.this.booleShowSelectedOnly) {
                    return;
                }

                // The flag is cleared so later passes with unchanged text do nothing.
                GINPUTX.this.booleShowSelectedOnly = false;

                System.out.println("CLEARING TABLE");
                final EpbTableModel epbTableModel = (EpbTableModel) stkmasTable.getModel();
                // The table is cleared before the new text is cached. Blank text, or a query that
                // could not be built, therefore leaves an empty table and not stale rows.
                epbTableModel.cleanUp();
                cachedFilteringString = filteringString;

                if (cachedFilteringString.trim().length() == 0) {
                    return;
                }

                System.out.println("FILLING TABLE");
                final String filteringQueryString = buildSql(cachedFilteringString);
                // buildSql returns "" on any failure, and that case is skipped here.
                if ("".equals(filteringQueryString)) {
                    return;
                }

                epbTableModel.query(filteringQueryString);
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }

        private void scheduleStop() {
            isStopScheduled = true;
        }
        private final Vector<String> filteringStrings = new Vector<String>();
        private String cachedFilteringString = "";
        private boolean isStopScheduled = false;
    }

    private final class HistoryFilteringThread extends Thread {

        @Override
        public void run() {
            System.out.println("THREAD STARTED");
            try {
                while (true) {
                    // Same 500 ms polling as the search thread. A stop is noticed only after the
                    // sleep.
                    Thread.sleep(500);
                    if (isStopScheduled) {
                        break;
                    }
                    filter();
                }
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            } finally {
                System.out.println("THREAD FINISHED");
            }
        }

        private void filter() {
            try {
                if (filteringSqls.isEmpty()) {
                    return;
                }

                // The newest queued statement is at index 0, and older ones are dropped by the
                // clear below.
                final String currFilteringSql = filteringSqls.get(0);
                if (currFilteringSql == null) {
                    return;
                }

                // A statement equal to the last one run is skipped, so clicking the same row again
                // does not requery.
                if (filteringSql.equals(currFilteringSql)) {
                    return;
                }

                System.out.println("CLEARING TABLE");
                final EpbTableModel epbTableModel = (EpbTableModel) historyLineBeanTable.getModel();
                epbTableModel.cleanUp();
                filteringSql = currFilteringSql;
                if (filteringSql == null) {
                    return;
                }

                System.out.println("sql" + filteringSql);
                epbTableModel.query(filteringSql);
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            } finally {
                // The queue is emptied after every pass, whether it ran, was skipped or failed.
                // Only a request queued after this point is seen next time.
                filteringSqls.clear();
            }
        }

        private void scheduleStop() {
            isStopScheduled = true;
        }
        private final Vector<String> filteringSqls = new Vector<String>();
        private String filteringSql = "";
        private boolean isStopScheduled = false;
    }
    /**
     * Builds the search text and queues it for the filtering thread. With wildcards on, spaces
     * become % and the text is wrapped in %, so "red box" becomes "%RED%BOX%". Without wildcards
     * the upper-cased text is used as typed, so it only matches whole column values.
     */
    private void triggerFiltering() {
        try {

            String filteringString = wildcardCheckBox.isSelected() ? "%" + searchTextField.getText().toUpperCase().replaceAll(" ", "%") + "%" : searchTextField.getText().toUpperCase();

            // New text goes in at index 0 because the thread only ever reads index 0, so the
            // latest keystroke wins and earlier entries are never read.
            filteringThread.filteringStrings.add(0, filteringString);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Doubles single quotes so a value stays inside one SQL string literal, e.g. O'NEIL becomes
     * O''NEIL. Returns null for null.
     */
    private static String escapeLiteral(final String value) {
        return value == null ? null : value.replace("'", "''");
    }
    /**
     * Builds the item search query for the given pattern. Any exception yields "", which the
     * caller treats as "do not query".
     */
    private String buildSql(final String filteringString) {
        try {
            EpbTableModel lineBeanEpbTableModel = (EpbTableModel) selectedLineBeanTable.getModel();

            String inClause = "";
            // The app code is changed on a copy so the dialog's own home variable keeps its app
            // code. The status and category clauses are looked up for STKMAS.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);

            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
            String salesStatusClause = EpbCommonSysUtility.getSaleItemStatus(modifiedApplicationHomeVariable);
            String invStatusClause = EpbCommonSysUtility.getInvItemStatus(modifiedApplicationHomeVariable);
            String userControlCatClause = EpbCommonQueryUtility.getUserControlCatClause(modifiedApplicationHomeVariable, "A");


            // restrict the search to the items already selected when requested
            if (showSelectedOnlyCheckBox.isSelected()) {
                // With "show selected only", the search is limited to the stock ids already in the
                // selected-lines table. Rows with no STK_ID are ignored. If none remain, no limit
                // is added.
                if (lineBeanEpbTableModel.getRowCount() > 0) {
                    // A TreeSet removes duplicate ids and sorts them, so the same selection always
                    // gives the same IN list.
                    TreeSet<String> stkIds = new TreeSet<String>();
                    for (int i = 0; i < lineBeanEpbTableModel.getRowCount(); i++) {
                        Map<String, Object> columnToValueMapping = lineBeanEpbTableModel.getColumnToValueMapping(i);
                        String lineBeanStkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
                        if (lineBeanStkId != null) {
                            stkIds.add(lineBeanStkId);
                        }
                    }

                    if (!stkIds.isEmpty()) {
                        inClause += " AND A.STK_ID IN ('";
                        final String[] stkIdsArray = new String[stkIds.size()];
                        stkIds.toArray(stkIdsArray);
                        for (int i = 0; i < stkIdsArray.length; i++) {
                            // Separator logic: ids A1 and B2 give " AND A.STK_ID IN ('A1', 'B2')
                            // ". The last id closes the list.
                            inClause += escapeLiteral(stkIdsArray[i]) + (i != stkIdsArray.length - 1 ? "', '" : "') ");
                        }
                    }
                }
            }

            // Items with no org, an empty org, the home org, or the home org's master org are all
            // visible.
            String orgIdClause="(A.ORG_ID IS NULL OR A.ORG_ID = '" + "" + "'" +
            " OR A.ORG_ID = "+ "'" + applicationHomeVariable.getHomeOrgId() + "'" +
            " OR A.ORG_ID IN "+"(SELECT MAS_ORG_ID FROM EP_ORG" +
            " WHERE ORG_ID = "+ "'" + applicationHomeVariable.getHomeOrgId() + "'"+ " )"+ ")";

            final String searchClause;
            // quotes in the search text are doubled so they stay inside the SQL literal
            String val = filteringString == null ? null : filteringString.replace("'", "''");
            // An empty pattern or a lone "%" adds no LIKE test, so only the status filters below
            // apply. "%" is what wildcard mode makes from empty text.
            if (val != null && !"".equals(val) && !"%".equals(val)) {
                searchClause = (new StringBuilder(" AND (UPPER(A.STK_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.NAME) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.MODEL) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.UOM_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.STKATTR1_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.STKATTR2_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.STKATTR3_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.STKATTR4_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.STKATTR5_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.UNIT_WEIGHT_UOM) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.BRAND_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.CAT1_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.CAT2_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.CAT3_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.CAT4_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.CAT5_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.CAT6_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.CAT7_ID) LIKE ").append("'").append(val).append("' ").
                    append("OR UPPER(A.CAT8_ID) LIKE ").append("'").append(val).append("')").
                    append("PURCHASE".equals(inputType) ? !(srcAppCode.equals("RNSR") || srcAppCode.equals("RNSRN") || srcAppCode.equals("RNS") || srcAppCode.equals("RNSN")) ? " AND A.LINE_TYPE != 'X' AND  A.STATUS_FLG IN ('A', 'R')" +
                    " AND (A.LINE_TYPE != 'N' OR (A.LINE_TYPE = 'N' AND A.BULK_FLG = 'N'))" :
                    " AND A.LINE_TYPE != 'X' AND A.STATUS_FLG IN ('A', 'P', 'R')" +
                    " AND (A.LINE_TYPE != 'N' OR (A.LINE_TYPE = 'N' AND A.BULK_FLG = 'N'))" :
                    !(srcAppCode.equals("POSN") || "SALES".equals(inputType)) ? "INVENTORY".equals(inputType) ? (invStatusClause!=null && !"".equals(invStatusClause))?" AND A.STATUS_FLG IN "+ "("+ invStatusClause+") " : "" : "" :
                (salesStatusClause!=null && !"".equals(salesStatusClause))?" AND A.STATUS_FLG IN "+  "("+ salesStatusClause+") " : "")).toString();
            } else {
                // Status rules by input type. PURCHASE always excludes line type X and bulk N
                // items, and allows statuses A and R, plus P when the source app is RNSR, RNSRN,
                // RNS or RNSN. SALES, or a POSN source, uses the sale status list. INVENTORY uses
                // the inventory status list. Any other type gets no status filter. An empty status
                // list adds nothing.
                searchClause = "PURCHASE".equals(inputType) ? (!(srcAppCode.equals("RNSR") || srcAppCode.equals("RNSRN") || srcAppCode.equals("RNS") || srcAppCode.equals("RNSN")) ? " AND A.LINE_TYPE != 'X' AND  A.STATUS_FLG IN ('A', 'R')" +
                        " AND (A.LINE_TYPE != 'N' OR (A.LINE_TYPE = 'N' AND A.BULK_FLG = 'N'))" :
                        " AND A.LINE_TYPE != 'X' AND A.STATUS_FLG IN ('A', 'P', 'R')" +
                        " AND (A.LINE_TYPE != 'N' OR (A.LINE_TYPE = 'N' AND A.BULK_FLG = 'N'))") :
                        (!(srcAppCode.equals("POSN") || "SALES".equals(inputType)) ? "INVENTORY".equals(inputType) ? (invStatusClause!=null && !"".equals(invStatusClause))?" AND A.STATUS_FLG IN "+ "("+ invStatusClause+") " : "" : "" :
                        (salesStatusClause!=null && !"".equals(salesStatusClause))?" AND A.STATUS_FLG IN "+  "("+ salesStatusClause+") " : "");
            }

            // List and net price columns are left out for SALES input and POSN sources, so the
            // result table must not rely on them in those cases.
            final String sql = "SELECT A.STK_ID AS STK_ID, A.NAME AS NAME, A.MODEL AS MODEL, A.UOM_ID AS UOM_ID, A.STKATTR1_ID AS STKATTR1_ID, A.STKATTR2_ID AS STKATTR2_ID, A.STKATTR3_ID AS STKATTR3_ID, A.STKATTR4_ID AS STKATTR4_ID, A.STKATTR5_ID AS STKATTR5_ID, A.UNIT_WEIGHT AS UNIT_WEIGHT, A.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM, A.VOLUMN AS VOLUMN, A.BRAND_ID AS BRAND_ID, A.CAT1_ID AS CAT1_ID, A.CAT2_ID AS CAT2_ID, A.CAT3_ID AS CAT3_ID, A.CAT4_ID AS CAT4_ID, A.CAT5_ID AS CAT5_ID, A.CAT6_ID AS CAT6_ID, A.CAT7_ID AS CAT7_ID, A.CAT8_ID AS CAT8_ID, A.LINE_TYPE AS LINE_TYPE, A.REC_KEY AS REC_KEY, " +
                    (srcAppCode.equals("POSN") || "SALES".equals(inputType) ? "" : "A.LIST_PRICE AS LIST_PRICE, A.NET_PRICE AS NET_PRICE, ") +
                    "A.RETAIL_LIST_PRICE AS RETAIL_LIST_PRICE, A.RETAIL_NET_PRICE AS RETAIL_NET_PRICE, " +
                    "A.BRAND_ID AS BRAND_NAME, A.CAT1_ID AS CAT1_NAME, " +
                    "A.CAT2_ID AS CAT2_NAME, A.CAT3_ID AS CAT3_NAME, A.CAT4_ID AS CAT4_NAME, A.CAT5_ID AS CAT5_NAME, " +
                    "A.CAT6_ID AS CAT6_NAME, A.CAT7_ID AS CAT7_NAME, A.CAT8_ID AS CAT8_NAME, A.HS_ID AS HS_ID, " +
                    "(SELECT MIN_STK_LEVEL FROM STKMAS_LEVEL WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' AND STK_ID = A.STK_ID) AS MIN_STK_LEVEL, " +
                    "(SELECT MAX_STK_LEVEL FROM STKMAS_LEVEL WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' AND STK_ID = A.STK_ID) AS MAX_STK_LEVEL, " +
                    "(SELECT REORDER_LEVEL FROM STKMAS_LEVEL WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' AND STK_ID = A.STK_ID) AS REORDER_LEVEL, " +
                    "(SELECT MIN_ORDER_QTY FROM STKMAS_LEVEL WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' AND STK_ID = A.STK_ID) AS MIN_ORDER_QTY, " +
                    "(SELECT MIN_TRIGER_QTY FROM STKMAS_LEVEL WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' AND STK_ID = A.STK_ID) AS MIN_TRIGER_QTY, " +
                    "A.STD_COST AS STD_COST " +
                    "FROM STKMAS A WHERE " +
                    orgIdClause +
                    inClause +
                    searchClause +
                    " " +
                    userControlCatClause +
                    " ORDER BY A.STK_ID ASC";
            return sql;
        } catch (Throwable t) {
            return "";
        }
    }
    public JCheckBox wildcardCheckBox;

    /**
     * Queues a history query for the clicked item: past document lines of the same item, account
     * and currency, newest first.
     */
    private void historyTriggerFiltering() {
        try {

            if (itemEntityClass == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) stkmasTable.getModel();
            EpbTableModel selectedLineBeanEpbTableModel = (EpbTableModel) selectedLineBeanTable.getModel();
            Map<String, Object> columnToValueMapping = null;

            int modelIndex = getModelIndex(stkmasTable);
            int lineModelIndex = getModelIndex(selectedLineBeanTable);

            // A row chosen in the search table takes priority over one in the selected-lines
            // table. With neither, nothing is queued.
            if (modelIndex >= 0 && modelIndex < epbTableModel.getRowCount()) {
                columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            } else if (lineModelIndex >= 0 && lineModelIndex < selectedLineBeanEpbTableModel.getRowCount()) {
                columnToValueMapping = selectedLineBeanEpbTableModel.getColumnToValueMapping(lineModelIndex);
            } else {
                return;
            }

            applicationHomeVariable.getHomeOrgId();

            String stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) (columnToValueMapping.get("STK_ID")).toString();

            String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
            String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
            String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
            String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
            String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");

            String stkattrClause = "";


            // Empty or "*" attribute values mean "any" and add no condition.
            if (stkattr1 != null && !stkattr1.equals("") && !stkattr1.equals("*")) {
                stkattrClause += " AND B.STKATTR1 = '" + escapeLiteral((String) stkattr1) + "'";
            }

            if (stkattr2 != null && !stkattr2.equals("") && !stkattr2.equals("*")) {
                stkattrClause += " AND B.STKATTR2 = '" + escapeLiteral((String) stkattr2) + "'";
            }

            if (stkattr3 != null && !stkattr3.equals("") && !stkattr3.equals("*")) {
                stkattrClause += " AND B.STKATTR3 = '" + escapeLiteral((String) stkattr3) + "'";
            }

            if (stkattr4 != null && !stkattr4.equals("") && !stkattr4.equals("*")) {
                stkattrClause += " AND B.STKATTR4 = '" + escapeLiteral((String) stkattr4) + "'";
            }

            if (stkattr5 != null && !stkattr5.equals("") && !stkattr5.equals("*")) {
                stkattrClause += " AND B.STKATTR5 = '" + escapeLiteral((String) stkattr5) + "'";
            }

            // The header entity must be in parameterMap under HEADER_ENTITY_INSTANCE. Its rec key
            // identifies the document being edited.
            Object entityInstance = parameterMap.get("HEADER_ENTITY_INSTANCE");
            String recKeyString = EpbBeansUtility.parseRecKey(entityInstance);
            BigInteger masRecKey = recKeyString == null ? null : new BigInteger(recKeyString);

            String headerEntityClassSimpleName = entityInstance.getClass().getSimpleName();
            String itemEntityClassSimpleName = itemEntityClass.getSimpleName();

            boolean isSales = false;

            String currId = (String) EpbBeansUtility.parse(entityInstance, "currId");
            String accId;
            // Only SALES, matched by customer, and PURCHASE, matched by supplier, have history.
            // Other input types queue nothing.
            if ("SALES".equals(inputType)) {
                accId = (String) EpbBeansUtility.parse(entityInstance, "custId");
                isSales = true;
            } else if ("PURCHASE".equals(inputType)) {
                accId = (String) EpbBeansUtility.parse(entityInstance, "suppId");
                isSales = false;
            } else {
                return;
            }

            if (headerEntityClassSimpleName == null) {
                return;
            }

            // Header and item table names come from the entity class simple names, so both must be
            // known to GinputxFunction.
            String headerTable = GinputxFunction.getTableName(headerEntityClassSimpleName);
            String itemTable = GinputxFunction.getTableName(itemEntityClassSimpleName);

            // Lines of the current document, whose MAS_REC_KEY equals the header key, are excluded
            // so only other documents show. A null account, currency, stock id or header key drops
            // that condition.
            String sql = "SELECT A.DOC_DATE AS DOC_DATE,A.DOC_ID AS DOC_ID,B.UOM_QTY AS UOM_QTY,B.UOM AS UOM,B.NET_PRICE AS NET_PRICE,B.LIST_PRICE AS LIST_PRICE,B.DISC_CHR AS DISC_CHR,B.DISC_NUM AS DISC_NUM,B.UOM_ID AS UOM_ID,B.UNIT_WEIGHT AS UNIT_WEIGHT,B.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM,B.STK_QTY AS STK_QTY,B.UOM_RATIO AS UOM_RATIO,A.USER_ID AS USER_ID,A.EMP_ID AS EMP_ID FROM " +
                    headerTable + " A," + itemTable + " B " +
                    "WHERE A.REC_KEY = B.MAS_REC_KEY " + (accId == null ? "" : isSales ? "AND A.CUST_ID = '" + escapeLiteral(accId) + "' " : "AND A.SUPP_ID = '" + escapeLiteral(accId) + "' ") + (currId == null ? "" : "AND A.CURR_ID = '" + escapeLiteral(currId) + "' ") + (stkId == null ? "" : "AND B.STK_ID = '" + escapeLiteral(stkId) + "' ") + stkattrClause + (masRecKey == null ? " " : " AND B.MAS_REC_KEY <> " + masRecKey + " ") +
                    "ORDER BY A.DOC_DATE DESC";

            System.out.println("history sql:" + sql);

            // Added at index 0 for the history thread, which runs only the newest queued
            // statement.
            historyFilteringThread.filteringSqls.add(0, sql);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Polls a queue of price requests every 500 ms and fills sellingPriceBeanTable with the
     * price-book rows for the newest request. Each later keystroke or selection in that window
     * replaces the earlier one.
     */
    private final class PriceFilteringThread extends Thread {

        @Override
        public void run() {
            System.out.println("THREAD STARTED");
            try {
                while (true) {
                    // The stop flag is read only after each sleep, so scheduleStop() takes effect
                    // up to 500 ms later. An interrupt during the sleep ends the loop through the
                    // catch block and is shown to the user as an error.
                    Thread.sleep(500);
                    if (this.isStopScheduled) {
                        return;
                    }
                    this.filter();
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            } finally {
                System.out.println("THREAD FINISHED");
            }
        }

        /**
         * Serves one price request. It clears the table, works out the currency, rate and document
         * date for the source, queries prices and writes them back. The first row is selected when
         * any are found.
         */
        private void filter() {
            try {
                if (this.filteringLineBeans.isEmpty()) {
                    return;
                }
                final LineBean filteringLineBean = this.filteringLineBeans.get(0);
                if (filteringLineBean == null) {
                    return;
                }
                // A request equal to the line bean already shown is ignored, so re-selecting the
                // same stock does not run the price query again.
                if (this.cachedFilteringLineBean.equals(filteringLineBean)) {
                    return;
                }

                System.out.println("CLEARING TABLE");
                final EpbTableModel epbTableModel = (EpbTableModel) GINPUTX.this.sellingPriceBeanTable.getModel();
                final ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                // The table is emptied before the new lookup, so if the lookup fails or finds
                // nothing, the user sees an empty table rather than prices for the previous stock.
                epbTableModel.restore(metaData, null);
                // The cache is updated before the query runs, so a request that then fails is
                // still treated as served and is skipped if it is sent again.
                this.cachedFilteringLineBean = filteringLineBean;
                if (this.cachedFilteringLineBean == null) {
                    return;
                }

                System.out.println("FILLING TABLE");

                final Object entityInstance = GINPUTX.this.parameterMap.get("HEADER_ENTITY_INSTANCE");
                final String orgId = GINPUTX.this.applicationHomeVariable.getHomeOrgId();
                final String locId = GINPUTX.this.applicationHomeVariable.getHomeLocId();
                String currId;
                BigDecimal currRate;
                Date docDate;
                // POSN prices come from the POSN app settings. When PRICECONT is "Y", prices are
                // quoted in the PRICECURR currency at that currency's rate on the document date.
                // Otherwise the header's own currency and rate are used, with a rate of 1 and
                // today's date when those are absent.
                if (GINPUTX.this.srcAppCode.equals("POSN")) {
                    final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                    EpbBeansUtility.tryToCopyContent(GINPUTX.this.applicationHomeVariable, modifiedApplicationHomeVariable);
                    modifiedApplicationHomeVariable.setHomeAppCode("POSN");
                    String appSettingPriceCont = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PRICECONT");
                    appSettingPriceCont = (appSettingPriceCont == null) ? "N" : appSettingPriceCont;
                    String appSettingPriceCurr = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PRICECURR");
                    appSettingPriceCurr = (appSettingPriceCurr == null) ? "N" : appSettingPriceCurr;
                    final String posCurrId = EpbBeansUtility.parse(GINPUTX.this.headerEntityInstance, "currId", false) == null ? null : (String) EpbBeansUtility.parse(GINPUTX.this.headerEntityInstance, "currId", false);
                    final BigDecimal posCurrRate = EpbBeansUtility.parse(GINPUTX.this.headerEntityInstance, "currRate", false) == null ? BigDecimal.ONE : (BigDecimal) EpbBeansUtility.parse(GINPUTX.this.headerEntityInstance, "currRate", false);
                    docDate = EpbBeansUtility.parse(GINPUTX.this.headerEntityInstance, "docDate", false) == null ? new Date() : (Date) EpbBeansUtility.parse(GINPUTX.this.headerEntityInstance, "docDate", false);
                    if (appSettingPriceCont.equals("Y") && appSettingPriceCurr != null) {
                        currId = appSettingPriceCurr;
                        currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, docDate);
                    } else {
                        currId = posCurrId;
                        currRate = posCurrRate;
                    }
                } else if ("SALES".equals(GINPUTX.this.inputType) || "PURCHASE".equals(GINPUTX.this.inputType)) {
                    currId = (String) EpbBeansUtility.parse(entityInstance, "currId");
                    currRate = (BigDecimal) EpbBeansUtility.parse(entityInstance, "currRate");
                    docDate = (Date) EpbBeansUtility.parse(entityInstance, "docDate");
                } else {
                    currId = null;
                    currRate = null;
                    docDate = null;
                    return;
                }

                final int qty1Index = GINPUTX.this.getColumnIndex(metaData, "QTY1");
                final int qty2Index = GINPUTX.this.getColumnIndex(metaData, "QTY2");
                final int netPriceIndex = GINPUTX.this.getColumnIndex(metaData, "NET_PRICE");
                final int listPriceIndex = GINPUTX.this.getColumnIndex(metaData, "LIST_PRICE");
                final int minPriceIndex = GINPUTX.this.getColumnIndex(metaData, "MIN_PRICE");
                final int discChrIndex = GINPUTX.this.getColumnIndex(metaData, "DISC_CHR");
                final int discNumIndex = GINPUTX.this.getColumnIndex(metaData, "DISC_NUM");

                final int priceBookStartDateIndex = GINPUTX.this.getColumnIndex(metaData, "PRICE_BOOK_START_DATE");
                final int priceBookEndDateIndex = GINPUTX.this.getColumnIndex(metaData, "PRICE_BOOK_END_DATE");
                final int priceBookAppCodeIndex = GINPUTX.this.getColumnIndex(metaData, "PRICE_BOOK_APP_CODE");
                final int priceBookDocIdIndex = GINPUTX.this.getColumnIndex(metaData, "PRICE_BOOK_DOC_ID");
                final int priceBookRecKeyIndex = GINPUTX.this.getColumnIndex(metaData, "PRICE_BOOK_REC_KEY");

                final int pbCodeIndex = GINPUTX.this.getColumnIndex(metaData, "PB_CODE");
                final int pbPriceIndex = GINPUTX.this.getColumnIndex(metaData, "PB_PRICE");
                final int effectiveDateIndex = GINPUTX.this.getColumnIndex(metaData, "EFFECTIVE_DATE");

                final Vector<Vector> localVectors = new Vector<>();
                if (GINPUTX.this.srcAppCode.equals("POSN")) {
                    // POS price lookups are made with an empty account id, so they are not tied to
                    // a customer.
                    final String accId = "";
                    final String classId = EpbBeansUtility.parse(GINPUTX.this.headerEntityInstance, "classId", false) == null ? null : (String) EpbBeansUtility.parse(GINPUTX.this.headerEntityInstance, "classId", false);
                    final String posCurrId = EpbBeansUtility.parse(GINPUTX.this.headerEntityInstance, "currId", false) == null ? null : (String) EpbBeansUtility.parse(GINPUTX.this.headerEntityInstance, "currId", false);
                    final List<SellingPriceBean> sellingPriceBeans = EpPosSalespbutl.getSellingPrices(orgId, locId, accId, docDate, classId, null, currId, currRate, "S", this.cachedFilteringLineBean.getStkId(), this.cachedFilteringLineBean.getUomQty(), this.cachedFilteringLineBean.getUomRatio(), this.cachedFilteringLineBean.getStkQty());
                    for (final SellingPriceBean sellingPriceBean : sellingPriceBeans) {
                        final Vector<Object> localVector = new Vector<>();
                        // Each row is built column by column in metadata order. Columns that match
                        // none of the known names are filled with null, so the row width always
                        // equals the column count.
                        for (int i = 0; i < metaData.getColumnCount(); i++) {
                            if (i == qty1Index) {
                                localVector.add(sellingPriceBean.getQty1());
                            } else if (i == qty2Index) {
                                localVector.add(sellingPriceBean.getQty2());
                            } else if (i == netPriceIndex) {
                                // When the price currency differs from the header currency, the
                                // price is multiplied by currRate and rounded to the
                                // organisation's home rounding. For example, a net price of 10.00
                                // at a rate of 7.8 is shown as 78.00.
                                if (currId.equals(posCurrId)) {
                                    localVector.add(sellingPriceBean.getNetPrice());
                                } else {
                                    localVector.add(Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getNetPrice().multiply(currRate)));
                                }
                            } else if (i == listPriceIndex) {
                                if (currId.equals(posCurrId)) {
                                    localVector.add(sellingPriceBean.getListPrice());
                                } else {
                                    localVector.add(Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getListPrice().multiply(currRate)));
                                }
                            } else if (i == minPriceIndex) {
                                if (currId.equals(posCurrId)) {
                                    localVector.add(sellingPriceBean.getMinPrice());
                                } else {
                                    // A missing minimum price stays null instead of being
                                    // converted.
                                    localVector.add((sellingPriceBean.getMinPrice() == null) ? null : Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getMinPrice().multiply(currRate)));
                                }
                            } else if (i == discChrIndex) {
                                localVector.add(sellingPriceBean.getDiscChr());
                            } else if (i == discNumIndex) {
                                localVector.add(sellingPriceBean.getDiscNum());
                            } else if (i == priceBookStartDateIndex) {
                                localVector.add(sellingPriceBean.getPriceBookStartDate());
                            } else if (i == priceBookEndDateIndex) {
                                localVector.add(sellingPriceBean.getPriceBookEndDate());
                            } else if (i == priceBookAppCodeIndex) {
                                localVector.add(sellingPriceBean.getPriceBookAppCode());
                            } else if (i == priceBookDocIdIndex) {
                                localVector.add(sellingPriceBean.getPriceBookDocId());
                            } else if (i == priceBookRecKeyIndex) {
                                localVector.add(sellingPriceBean.getPriceBookRecKey());
                            } else if (i == pbCodeIndex) {
                                localVector.add(sellingPriceBean.getPbCode());
                            } else if (i == pbPriceIndex) {
                                localVector.add(sellingPriceBean.getPbPrice());
                            } else if (i == effectiveDateIndex) {
                                localVector.add(sellingPriceBean.getEffectiveDate());
                            } else {
                                localVector.add(null);
                            }
                        }
                        // This is false only when the metadata has no columns.
                        if (localVector.size() > 0) {
                            localVectors.add(localVector);
                        }
                    }
                } else if ("SALES".equals(GINPUTX.this.inputType)) {
                    final String accId = (String) EpbBeansUtility.parse(entityInstance, "custId");
                    final List<SellingPriceBean> sellingPriceBeans = EpSalespbutl.getSellingPrices(orgId, locId, EpbBeansUtility.parse(GINPUTX.this.headerEntityInstance, "empId", false) == null ? null : (String) EpbBeansUtility.parse(GINPUTX.this.headerEntityInstance, "empId", false), accId, docDate, EpbBeansUtility.parse(GINPUTX.this.headerEntityInstance, "saletypeId", false) == null ? null : (String) EpbBeansUtility.parse(GINPUTX.this.headerEntityInstance, "saletypeId", false), currId, currRate, "S", this.cachedFilteringLineBean.getStkId(), this.cachedFilteringLineBean.getUomQty(), this.cachedFilteringLineBean.getUomRatio(), this.cachedFilteringLineBean.getStkQty());
                    for (final SellingPriceBean sellingPriceBean : sellingPriceBeans) {
                        final Vector<Object> localVector = new Vector<>();
                        for (int i = 0; i < metaData.getColumnCount(); i++) {
                            if (i == qty1Index) {
                                localVector.add(sellingPriceBean.getQty1());
                            } else if (i == qty2Index) {
                                localVector.add(sellingPriceBean.getQty2());
                            } else if (i == netPriceIndex) {
                                localVector.add(sellingPriceBean.getNetPrice());
                            } else if (i == listPriceIndex) {
                                localVector.add(sellingPriceBean.getListPrice());
                            } else if (i == minPriceIndex) {
                                localVector.add(sellingPriceBean.getMinPrice());
                            } else if (i == discChrIndex) {
                                localVector.add(sellingPriceBean.getDiscChr());
                            } else if (i == discNumIndex) {
                                localVector.add(sellingPriceBean.getDiscNum());
                            } else if (i == priceBookStartDateIndex) {
                                localVector.add(sellingPriceBean.getPriceBookStartDate());
                            } else if (i == priceBookEndDateIndex) {
                                localVector.add(sellingPriceBean.getPriceBookEndDate());
                            } else if (i == priceBookAppCodeIndex) {
                                localVector.add(sellingPriceBean.getPriceBookAppCode());
                            } else if (i == priceBookDocIdIndex) {
                                localVector.add(sellingPriceBean.getPriceBookDocId());
                            } else if (i == priceBookRecKeyIndex) {
                                localVector.add(sellingPriceBean.getPriceBookRecKey());
                            } else if (i == pbCodeIndex) {
                                localVector.add(sellingPriceBean.getPbCode());
                            } else if (i == pbPriceIndex) {
                                localVector.add(sellingPriceBean.getPbPrice());
                            } else if (i == effectiveDateIndex) {
                                localVector.add(sellingPriceBean.getEffectiveDate());
                            } else {
                                localVector.add(null);
                            }
                        }
                        if (localVector.size() > 0) {
                            localVectors.add(localVector);
                        }
                    }
                } else if ("PURCHASE".equals(GINPUTX.this.inputType)) {
                    final String accId = (String) EpbBeansUtility.parse(entityInstance, "suppId");
                    final List<PurchasePriceBean> purchasePriceBeans = EpPurpbutl.getPurchasePrices(orgId, locId, accId, docDate, currId, "S", this.cachedFilteringLineBean.getStkId(), this.cachedFilteringLineBean.getUomQty(), this.cachedFilteringLineBean.getUomRatio(), this.cachedFilteringLineBean.getStkQty());
                    for (final PurchasePriceBean purchasePriceBean : purchasePriceBeans) {
                        final Vector<Object> localVector = new Vector<>();
                        for (int i = 0; i < metaData.getColumnCount(); i++) {
                            if (i == qty1Index) {
                                localVector.add(purchasePriceBean.getQty1());
                            } else if (i == qty2Index) {
                                localVector.add(purchasePriceBean.getQty2());
                            } else if (i == netPriceIndex) {
                                localVector.add(purchasePriceBean.getNetPrice());
                            } else if (i == listPriceIndex) {
                                localVector.add(purchasePriceBean.getListPrice());
                            } else if (i == minPriceIndex) {
                                localVector.add(purchasePriceBean.getMinPrice());
                            } else if (i == discChrIndex) {
                                localVector.add(purchasePriceBean.getDiscChr());
                            } else if (i == discNumIndex) {
                                localVector.add(purchasePriceBean.getDiscNum());
                            } else if (i == priceBookStartDateIndex) {
                                localVector.add(purchasePriceBean.getPriceBookStartDate());
                            } else if (i == priceBookEndDateIndex) {
                                localVector.add(purchasePriceBean.getPriceBookEndDate());
                            } else if (i == priceBookAppCodeIndex) {
                                localVector.add(purchasePriceBean.getPriceBookAppCode());
                            } else if (i == priceBookDocIdIndex) {
                                localVector.add(purchasePriceBean.getPriceBookDocId());
                            } else if (i == priceBookRecKeyIndex) {
                                localVector.add(purchasePriceBean.getPriceBookRecKey());
                            } else if (i == pbCodeIndex) {
                                localVector.add(purchasePriceBean.getPbCode());
                            } else if (i == pbPriceIndex) {
                                localVector.add(purchasePriceBean.getPbPrice());
                            } else if (i == effectiveDateIndex) {
                                // Purchase prices carry no effective date, so this column is
                                // always null for them.
                                localVector.add(null);
                            } else {
                                localVector.add(null);
                            }
                        }
                        if (localVector.size() > 0) {
                            localVectors.add(localVector);
                        }
                    }
                }

                // An empty result does not call restore, so the table stays as cleared above.
                if (localVectors.size() > 0) {
                    epbTableModel.restore(metaData, localVectors);
                }

                // Selecting the first row gives dependent views a price row to show straight away.
                if (epbTableModel.getRowCount() > 0) {
                    GINPUTX.this.sellingPriceBeanTable.getSelectionModel().setSelectionInterval(0, 0);
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            } finally {
                // Runs on every path, including the early returns and failures, so each poll
                // consumes every pending request. A failed request is not retried until the user
                // makes a new choice.
                this.filteringLineBeans.clear();
            }
        }

        private void scheduleStop() {
            this.isStopScheduled = true;
        }

        private final Vector<LineBean> filteringLineBeans = new Vector<>();
        /**
         * Starts as an empty LineBean rather than null, so the equals() check above can run on the
         * very first request.
         */
        private LineBean cachedFilteringLineBean = new LineBean();
        private boolean isStopScheduled = false;
    }

    /**
     * Builds a price request from the current selection and hands it to the price thread. A chosen
     * selected line takes priority over the stock master row. Without a stock id, nothing is
     * queued and the price table keeps its last contents.
     */
    private void priceTriggerFiltering() {
        try {
            final LineBean lineBean = new LineBean();
            String stkId = null;

            final int modelIndexLineBean = this.getModelIndex(this.selectedLineBeanTable);
            if (modelIndexLineBean >= 0) {
                /**
                 * Case 1: a selected line is chosen, take its stkId.
                 */
                final Map<String, Object> columnToValueMapping = ((EpbTableModel) this.selectedLineBeanTable.getModel()).getColumnToValueMapping(modelIndexLineBean);
                stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");

            } else {
                /**
                 * Case 2: otherwise take the stkId of the chosen stock master row.
                 */

                final int modelIndex = this.getModelIndex(this.stkmasTable);
                if (modelIndex == -1) {
                    return;
                }
                final Map<String, Object> columnToValueMapping = ((EpbTableModel) this.stkmasTable.getModel()).getColumnToValueMapping(modelIndex);
                stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
            }

            if (stkId == null || "".equals(stkId)) {
                return;
            }

            // Missing quantities default to 1, so the lookup prices a single unit instead of
            // failing on null.
            BigDecimal uomQty = this.componentBindingSourceLineBean.getUomQty();
            uomQty = uomQty == null ? BigDecimal.ONE : uomQty;
            BigDecimal uomRatio = this.componentBindingSourceLineBean.getUomRatio();
            uomRatio = uomRatio == null ? BigDecimal.ONE : uomRatio;
            BigDecimal stkQty = this.componentBindingSourceLineBean.getStkQty();
            stkQty = stkQty == null ? BigDecimal.ONE : stkQty;

            lineBean.setStkId(stkId);
            lineBean.setUomQty(uomQty);
            lineBean.setUomRatio(uomRatio);
            lineBean.setStkQty(stkQty);

            // Insert at the front, because filter() reads only element 0 and then clears the whole
            // queue: of the requests queued within one 500 ms poll, only the newest is served and
            // the older ones are dropped.
            this.priceFilteringThread.filteringLineBeans.add(0, lineBean);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Polls a queue of SQL strings every 500 ms. It runs the newest one into the hidden
     * jTableCache model and empties invStoreAttrSumTable first, so stale store rows are never
     * shown next to a new query.
     */
    private final class StoreFilteringThread extends Thread {

        @Override
        public void run() {
            System.out.println("THREAD STARTED");
            try {
                while (true) {
                    Thread.sleep(500);
                    if (this.isStopScheduled) {
                        return;
                    }
                    this.filter();
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            } finally {
                System.out.println("THREAD FINISHED");
            }
        }

        private void filter() {
            try {
                if (this.filteringSqls.isEmpty()) {
                    return;
                }
                final String filteringSql = this.filteringSqls.get(0);
                if (filteringSql == null) {
                    return;
                }
                // An SQL string identical to the last one executed is skipped, so repeated
                // selections of the same item do not re-query.
                if (this.cachedFilteringSql.equals(filteringSql)) {
                    return;
                }

                System.out.println("CLEARING TABLE");
                final EpbTableModel epbTableModelCache = (EpbTableModel) GINPUTX.this.jTableCache.getModel();
                epbTableModelCache.cleanUp();

                final EpbTableModel epbTableModel = (EpbTableModel) GINPUTX.this.invStoreAttrSumTable.getModel();
                // Rows are removed from the last to the first so that each removal leaves the
                // indices still to be removed unchanged.
                for (int j = GINPUTX.this.invStoreAttrSumTable.getRowCount() - 1; j >= 0; j--) {
                    epbTableModel.removeRow(j);
                }
                // The SQL is cached before the query runs, so a failing statement is not re-run
                // until different SQL arrives.
                this.cachedFilteringSql = filteringSql;
                if (this.cachedFilteringSql == null) {
                    return;
                }

                System.out.println("FILLING TABLE");

                // The query fills the cache model, not the visible table; the visible table is
                // only emptied here.
                epbTableModelCache.query(this.cachedFilteringSql);
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            } finally {
                // Always clears the queue, so only the newest SQL from each poll is ever executed.
                this.filteringSqls.clear();
            }
        }

        private void scheduleStop() {
            this.isStopScheduled = true;
        }

        private final Vector<String> filteringSqls = new Vector<>();
        private String cachedFilteringSql = "";
        private boolean isStopScheduled = false;
    }
    public JButton cancelButton;
    public JLabel discChrLabel;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JLabel dualLabel5;
    public JLabel dualLabel7;
    public JButton finishButton;
    public JButton getStkqtylButton;
    public JPanel historyLineBeanPanel;
    public JScrollPane historyLineBeanScrollPane;
    public JPanel historyPanel;
    public JScrollPane invStoreAttrSumScrollPane;
    public JPanel leftPanel;
    public JLabel listPriceLabel;
    public JPanel lowerLeftPanel;
    public JPanel mainPanel;
    public JLabel netPriceLabel;
    public JLabel priceInformationLabel;
    public JPanel pricePanel;
    public JLabel quantityInformationLabel;
    public JPanel quantityInformationPanel;
    public JPanel rightPanel;
    public JLabel searchLabel;
    public JPanel searchPanel;
    public JScrollPane selectedLineBeanScrollPane;
    public JScrollPane sellingPriceBeanScrollPane;
    public JLabel stkQtyLabel;
    public JPanel stkmasAltPanel;
    public JScrollPane stkmasAltScrollPane;
    public JPanel stkmasPanel;
    public JPanel stkmasRetPanel;
    public JScrollPane stkmasRetScrollPane;
    public JScrollPane stkmasScrollPane;
    public JPanel stkqtyRetPanel;
    public JScrollPane stkqtyScrollPane;
    public JTabbedPane tabbedPane;
    public JLabel uomQtyLabel;
    public JLabel uomRatioLabel;
    // End of variables declaration
    
    /**
     * Creates new form GINPUTX.
     */
    public GINPUTX() {
        // The no-argument form passes null, so preInit must accept a missing home variable.
        this(null);
    }
    
    /**
     * Creates new form GINPUTX.
     */
    public GINPUTX(ApplicationHomeVariable applicationHomeVariable) {
        // The dialog is document-modal over the shared shell frame, blocking input only to windows
        // of that document while it is open.
        super(EpbSharedObjects.getShellFrame(), Dialog.ModalityType.DOCUMENT_MODAL);
        // Setup runs in three fixed steps: preInit receives the caller's home variables before
        // components exist, initComponents builds the form, and postInit runs once the form is
        // built.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    // Queues the store query for the currently selected stock item, taken from the stock table or else the selected line table
    private void storeTriggerFiltering(){
        try {
            System.out.println("----storeTriggerFiltering");
            // The model index is used rather than the view row, so the lookup stays correct when
            // the table is sorted or filtered.
            int modelIndex = this.getModelIndex(stkmasTable);
            int modelIndexLineBean = this.getModelIndex(selectedLineBeanTable);
            Map<String, Object> columnToValueMapping = null;
            if(modelIndex>=0){
                columnToValueMapping=((EpbTableModel) stkmasTable.getModel()).getColumnToValueMapping(modelIndex);
            }else{
                columnToValueMapping = ((EpbTableModel) selectedLineBeanTable.getModel()).getColumnToValueMapping(modelIndexLineBean);
            }
            if(columnToValueMapping ==null ){
                return;
            }
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            String userId = applicationHomeVariable.getHomeUserId();
            // STK_ID is read with toString, so a non-String value is accepted, while a missing one
            // stays null and is filtered out before queuing.
            String stkId = columnToValueMapping.get("STK_ID") == null ? null:columnToValueMapping.get("STK_ID").toString();
            // Missing attribute columns become empty strings rather than null, so the SQL builder
            // always receives five non-null attribute values; the cast assumes any present value
            // is a String.
            String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "":(String)columnToValueMapping.get("STKATTR1");
            String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "":(String)columnToValueMapping.get("STKATTR2");
            String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "":(String)columnToValueMapping.get("STKATTR3");
            String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "":(String)columnToValueMapping.get("STKATTR4");
            String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "":(String)columnToValueMapping.get("STKATTR5");
            String sql = getSqlForFetchAllData(orgId, locId, userId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
            
            // Only rows with a non-empty STK_ID queue a query, so a null or blank id leaves the
            // store thread's work list untouched even though the SQL string was already built.
            if(stkId!=null && !"".equals(stkId)){
                // New SQL is inserted at index 0, so the most recent selection sits at the head of
                // the list ahead of any older, not yet processed requests.
                storeFilteringThread.filteringSqls.add(0, sql);
            }
        } catch (Throwable throwable) {
            // Any failure, including an Error, is logged at the global logging level and shown to
            // the user, so a bad selection never propagates out of the selection handler.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

	/**
	 * Window-close requests come here because the default close operation is DO_NOTHING_ON_CLOSE.
	 * Closing the window therefore takes the same path as the Cancel button.
	 */
	private void formWindowClosing(WindowEvent evt) {
		doCancelButtonActionPerformed();
	}

	/**
	 * Add button handler. The button starts disabled in initComponents.
	 */
	private void addButtonActionPerformed(ActionEvent evt) {
		doAddButtonActionPerformed();
	}

	/**
	 * Handler for the "Get Line Detail" button on the Trace tab.
	 */
	private void getStkqtylButtonActionPerformed(ActionEvent evt) {
		refreshStkqty();
	}

	/**
	 * Builds the whole component tree, its layouts and its bindings. The order matters: the
	 * binding group and the source bean come first, every binding is added before
	 * bindingGroup.bind(), and pack() runs last so the sizes reflect the finished layouts.
	 */
	private void initComponents() {
		// Created before any binding is added to it. A binding added to a null group would fail
		// here.
		bindingGroup = new BindingGroup();
		// Created before the first createAutoBinding call that uses it as a source. Moving this
		// line below the bindings would pass null as the source.
		componentBindingSourceLineBean = new LineBean();
		mainPanel = new JPanel();
		splitPane = new JSplitPane();
		leftPanel = new JPanel();
		searchPanel = new JPanel();
		dualLabel1 = new JLabel();
		searchLabel = new JLabel();
		searchTextField = new JTextField();
		wildcardCheckBox = new JCheckBox();
		showSelectedOnlyCheckBox = new JCheckBox();
		dualLabel2 = new JLabel();
		stkmasPanel = new JPanel();
		stkmasScrollPane = new JScrollPane();
		stkmasTable = new JTable();
		stkmasEpbTableToolBar = new EpbTableToolBar();
		attributeTaskPaneContainer = new JXTaskPaneContainer();
		attributeTaskPane = new JXTaskPane();
		attributePanel = new JPanel();
		attributeMatrixPanel = new AttributeMatrixPanel();
		lineBeanTaskPaneContainer = new JXTaskPaneContainer();
		selectedLineBeanTaskPane = new JXTaskPane();
		selectedLineBeanPanel = new JPanel();
		lineCountTextField = new JTextField();
		totalStkQtyTextField = new JTextField();
		totalStkValueTextField = new JTextField();
		selectedLineBeanScrollPane = new JScrollPane();
		selectedLineBeanTable = new JTable();
		selectedLineBeanEpbTableToolBar = new EpbTableToolBar();
		lowerLeftPanel = new JPanel();
		dualLabel3 = new JLabel();
		pictureLabel = new JLabel();
		uomQtyLabel = new JLabel();
		uomQtyTextField = new JTextField();
		uomComboBox = new UomComboBox();
		uomRatioLabel = new JLabel();
		uomRatioTextField = new JTextField();
		stkQtyLabel = new JLabel();
		stkQtyTextField = new JTextField();
		uomIdTextField = new JTextField();
		listPriceLabel = new JLabel();
		listPriceTextField = new JTextField();
		discChrLabel = new JLabel();
		discChrTextField = new JTextField();
		discNumTextField = new JTextField();
		netPriceLabel = new JLabel();
		netPriceTextField = new JTextField();
		finishButton = new JButton();
		cancelButton = new JButton();
		addButton = new JButton();
		modifyButton = new JButton();
		removeButton = new JButton();
		dualLabel4 = new JLabel();
		assortmentIdLabel = new JLabel();
		assortmentIdTextField = new JTextField();
		assortmentIdLovButton = new GeneralLovButton();
		assortmentNameTextField = new JTextField();
		assortmentNameLabel = new JLabel();
		assortQtyLabel = new JLabel();
		assortQtyTextField = new JTextField();
		stkattr1Label = new JLabel();
		stkattr1TextField = new JTextField();
		stkattr1LovButton = new GeneralLovButton();
		stkattr1NameLabel = new JLabel();
		stkattr1NameTextField = new JTextField();
		rightPanel = new JPanel();
		pricePanel = new JPanel();
		dualLabel5 = new JLabel();
		priceInformationLabel = new JLabel();
		sellingPriceBeanScrollPane = new JScrollPane();
		sellingPriceBeanTable = new JTable();
		sellingPriceBeanEpbTableToolBar = new EpbTableToolBar();
		centerPanel = new JPanel();
		quantityInformationPanel = new JPanel();
		quantityInformationLabel = new JLabel();
		dualLabel7 = new JLabel();
		invStoreAttrSumScrollPane = new JScrollPane();
		invStoreAttrSumTable = new JTable();
		invStoreAttrSumEpbTableToolBar = new EpbTableToolBar();
		stkmasAltTaskPaneContainer = new JXTaskPaneContainer();
		storeAttrTaskPane = new JXTaskPane();
		storeAttrPanel = new JPanel();
		storeAttributeMatrixPanel = new AttributeMatrixPanel();
		historyPanel = new JPanel();
		tabbedPane = new JTabbedPane();
		historyLineBeanPanel = new JPanel();
		historyLineBeanScrollPane = new JScrollPane();
		historyLineBeanTable = new JTable();
		historyLineBeanEpbTableToolBar = new EpbTableToolBar();
		stkmasAltPanel = new JPanel();
		stkmasAltEpbTableToolBar = new EpbTableToolBar();
		stkmasAltScrollPane = new JScrollPane();
		stkmasAltTable = new JTable();
		stkmasRetPanel = new JPanel();
		stkmasRetEpbTableToolBar = new EpbTableToolBar();
		stkmasRetScrollPane = new JScrollPane();
		stkmasRetTable = new JTable();
		stkqtyRetPanel = new JPanel();
		stkqtyEpbTableToolBar = new EpbTableToolBar();
		stkqtyScrollPane = new JScrollPane();
		stkqtyTable = new JTable();
		stkqtyAutoCheckBox = new JCheckBox();
		getStkqtylButton = new JButton();
		// The default close behaviour is turned off so the window listener below decides what
		// closing means. Without this, the frame would hide itself without running the cancel
		// logic.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		setTitle("GINPUTX");
		// Modal, so the code that shows this dialog blocks until the dialog is hidden.
		setModal(true);
		// Sends the close request to formWindowClosing, which runs the cancel path.
		addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent evt) {
				formWindowClosing(evt);
			}
		});
		splitPane.setBorder(null);
		// 670 matches the 670-pixel default width given to the left-hand panels. The stock table,
		// task panes and lower-left panel therefore start fully visible.
		splitPane.setDividerLocation(670);
		searchPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		searchLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
		searchLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		searchLabel.setText("Search:");
		searchLabel.setPreferredSize(null);
		searchTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		// Starts selected, so search text is wrapped with a wildcard unless the user clears the
		// box.
		wildcardCheckBox.setSelected(true);
		wildcardCheckBox.setToolTipText("Wrap with wildcard");
		// Fixed at 23x23 so the check box lines up with the 23-pixel row height used throughout
		// this dialog.
		wildcardCheckBox.setMaximumSize(new Dimension(23, 23));
		wildcardCheckBox.setMinimumSize(new Dimension(23, 23));
		wildcardCheckBox.setPreferredSize(new Dimension(23, 23));
		showSelectedOnlyCheckBox.setToolTipText("Show selected only");
		showSelectedOnlyCheckBox.setMaximumSize(new Dimension(23, 23));
		showSelectedOnlyCheckBox.setMinimumSize(new Dimension(23, 23));
		showSelectedOnlyCheckBox.setPreferredSize(new Dimension(23, 23));
		GroupLayout searchPanelLayout = new GroupLayout(searchPanel);
		searchPanel.setLayout(searchPanelLayout);
		// dualLabel1 and dualLabel2 span the full width above and below the search row. Only
		// searchTextField grows, from 560 pixels up to Short.MAX_VALUE.
		searchPanelLayout.setHorizontalGroup(searchPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 666,
				Short.MAX_VALUE).addGroup(
				searchPanelLayout.createSequentialGroup().addContainerGap().addComponent(searchLabel,
						GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
						GroupLayout.PREFERRED_SIZE).addPreferredGap(
						LayoutStyle.ComponentPlacement.RELATED).addComponent(searchTextField,
						GroupLayout.DEFAULT_SIZE, 560, Short.MAX_VALUE).addPreferredGap(
						LayoutStyle.ComponentPlacement.RELATED).addComponent(wildcardCheckBox,
						GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
						GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(
						showSelectedOnlyCheckBox, GroupLayout.PREFERRED_SIZE,
						GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addComponent(dualLabel2,
				GroupLayout.DEFAULT_SIZE, 666, Short.MAX_VALUE));
		searchPanelLayout.setVerticalGroup(searchPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				searchPanelLayout.createSequentialGroup().addGroup(
						searchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
								searchPanelLayout.createSequentialGroup().addComponent(dualLabel1).addGap(
										4, 4, 4).addGroup(
										searchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addGroup(
														searchPanelLayout.createParallelGroup(
																GroupLayout.Alignment.CENTER).addComponent(
																wildcardCheckBox, GroupLayout.PREFERRED_SIZE,
																23, GroupLayout.PREFERRED_SIZE).addComponent(
																showSelectedOnlyCheckBox,
																GroupLayout.PREFERRED_SIZE, 23,
																GroupLayout.PREFERRED_SIZE)).addComponent(
														searchTextField, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE))).addGroup(
								searchPanelLayout.createSequentialGroup().addGap(4, 4, 4).addComponent(
										searchLabel, GroupLayout.PREFERRED_SIZE, 23,
										GroupLayout.PREFERRED_SIZE))).addGap(4, 4, 4).addComponent(
						dualLabel2)));
		// The model starts with no rows and no columns. The table stays empty until its model is
		// replaced.
		stkmasTable.setModel(new DefaultTableModel(new Object[][] {

		}, new String[] {

		}));
		stkmasScrollPane.setViewportView(stkmasTable);
		// A zero-thickness line border replaces the toolbar's default border, so no frame is drawn
		// around it.
		stkmasEpbTableToolBar.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 255), 0));
		stkmasEpbTableToolBar.setPreferredSize(new Dimension(100, 23));
		GroupLayout stkmasPanelLayout = new GroupLayout(stkmasPanel);
		stkmasPanel.setLayout(stkmasPanelLayout);
		stkmasPanelLayout.setHorizontalGroup(stkmasPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(stkmasEpbTableToolBar, GroupLayout.DEFAULT_SIZE,
				670, Short.MAX_VALUE).addComponent(stkmasScrollPane, GroupLayout.DEFAULT_SIZE, 670,
				Short.MAX_VALUE));
		// The toolbar is fixed at 25 pixels high. Only the scroll pane below it takes extra
		// vertical space.
		stkmasPanelLayout.setVerticalGroup(stkmasPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				stkmasPanelLayout.createSequentialGroup().addComponent(stkmasEpbTableToolBar,
						GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)
						.addComponent(stkmasScrollPane, GroupLayout.DEFAULT_SIZE, 69, Short.MAX_VALUE)));
		attributeTaskPaneContainer.setBorder(null);
		// Starts collapsed, so the attribute matrix takes no height until expanded.
		attributeTaskPane.setCollapsed(true);
		attributeTaskPane.setFont(new Font("SansSerif", Font.BOLD, 12));
		attributeTaskPane.setTitle("Attributes");
		attributeTaskPaneContainer.add(attributeTaskPane);
		attributePanel.setPreferredSize(new Dimension(100, 130));
		GroupLayout attributePanelLayout = new GroupLayout(attributePanel);
		attributePanel.setLayout(attributePanelLayout);
		// The gap of 0 to 670 and the matrix share one parallel group. The panel keeps a 670-pixel
		// default width even while the matrix reports a smaller size.
		attributePanelLayout.setHorizontalGroup(attributePanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGap(0, 670, Short.MAX_VALUE).addGroup(
				attributePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
						attributeMatrixPanel, GroupLayout.DEFAULT_SIZE, 670, Short.MAX_VALUE)));
		attributePanelLayout.setVerticalGroup(attributePanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGap(0, 130, Short.MAX_VALUE).addGroup(
				attributePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
						attributeMatrixPanel, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)));
		attributeTaskPaneContainer.add(attributePanel);
		lineBeanTaskPaneContainer.setBorder(null);
		selectedLineBeanTaskPane.setTitle("Selected Items");
		// Starts collapsed, like the attribute pane.
		selectedLineBeanTaskPane.setCollapsed(true);
		selectedLineBeanTaskPane.setFont(new Font("SansSerif", Font.BOLD, 12));
		lineBeanTaskPaneContainer.add(selectedLineBeanTaskPane);
		selectedLineBeanPanel.setPreferredSize(new Dimension(100, 145));
		// The three summary fields share a yellow background and are read-only, which marks them
		// as output.
		lineCountTextField.setBackground(new Color(250, 250, 0));
		lineCountTextField.setEditable(false);
		lineCountTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		totalStkQtyTextField.setBackground(new Color(250, 250, 0));
		totalStkQtyTextField.setEditable(false);
		totalStkQtyTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		totalStkValueTextField.setBackground(new Color(250, 250, 0));
		totalStkValueTextField.setEditable(false);
		totalStkValueTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		selectedLineBeanTable.setModel(new DefaultTableModel(new Object[][] {

		}, new String[] {

		}));
		selectedLineBeanScrollPane.setViewportView(selectedLineBeanTable);
		selectedLineBeanEpbTableToolBar.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 255),
				0));
		selectedLineBeanEpbTableToolBar.setPreferredSize(new Dimension(100, 23));
		GroupLayout selectedLineBeanPanelLayout = new GroupLayout(selectedLineBeanPanel);
		selectedLineBeanPanel.setLayout(selectedLineBeanPanelLayout);
		// The summary fields keep fixed widths of 60, 100 and 100 pixels and sit right-aligned
		// under the table. The table and its toolbar stretch to the panel width.
		selectedLineBeanPanelLayout.setHorizontalGroup(selectedLineBeanPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				selectedLineBeanPanelLayout.createSequentialGroup().addGap(0, 0, 0).addGroup(
						selectedLineBeanPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(
										GroupLayout.Alignment.TRAILING,
										selectedLineBeanPanelLayout.createSequentialGroup().addComponent(
												lineCountTextField, GroupLayout.PREFERRED_SIZE, 60,
												GroupLayout.PREFERRED_SIZE).addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED).addComponent(
												totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 100,
												GroupLayout.PREFERRED_SIZE).addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED).addComponent(
												totalStkValueTextField, GroupLayout.PREFERRED_SIZE, 100,
												GroupLayout.PREFERRED_SIZE)).addComponent(
										selectedLineBeanScrollPane, GroupLayout.DEFAULT_SIZE, 670,
										Short.MAX_VALUE).addComponent(selectedLineBeanEpbTableToolBar,
										GroupLayout.DEFAULT_SIZE, 670, Short.MAX_VALUE))));
		// Vertical order is toolbar (25), table (grows from 95), a 2-pixel gap, then the summary
		// row (23).
		selectedLineBeanPanelLayout.setVerticalGroup(selectedLineBeanPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				GroupLayout.Alignment.TRAILING,
				selectedLineBeanPanelLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(
						selectedLineBeanEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 25,
						GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(
						selectedLineBeanScrollPane, GroupLayout.DEFAULT_SIZE, 95, Short.MAX_VALUE).addGap(
						2, 2, 2).addGroup(
						selectedLineBeanPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
								.addComponent(totalStkValueTextField, GroupLayout.PREFERRED_SIZE, 23,
										GroupLayout.PREFERRED_SIZE).addComponent(totalStkQtyTextField,
										GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
								.addComponent(lineCountTextField, GroupLayout.PREFERRED_SIZE, 23,
										GroupLayout.PREFERRED_SIZE))));
		lineBeanTaskPaneContainer.add(selectedLineBeanPanel);
		pictureLabel.setBackground(new Color(255, 255, 255));
		// TOP_ALIGNMENT is the constant inherited from java.awt.Component.
		pictureLabel.setAlignmentY(TOP_ALIGNMENT);
		pictureLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		pictureLabel.setIconTextGap(0);
		// A JLabel paints its white background only when it is opaque.
		pictureLabel.setOpaque(true);
		uomQtyLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
		uomQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		uomQtyLabel.setText("UOM Qty:");
		uomQtyTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		uomQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
		// READ_WRITE: the bean's uomQty fills the field, and text typed in the field is parsed
		// back into the bean through the Quantity converter.
		Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
				componentBindingSourceLineBean, ELProperty.create("${uomQty}"), uomQtyTextField,
				BeanProperty.create("text"));
		binding
				.setConverter(new NumberToStringConvertor(uomQtyTextField,
						NumberToStringConvertor.SupportedFormat.Quantity));
		bindingGroup.addBinding(binding);
		// The combo box's selected item and the bean's uom follow each other in both directions.
		binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
				componentBindingSourceLineBean, ELProperty.create("${uom}"), uomComboBox, BeanProperty
						.create("selectedItem"));
		bindingGroup.addBinding(binding);
		// Source is the dialog itself, read through the EL path applicationHomeVariable.homeOrgId.
		// Because the binding is READ_WRITE, a change to the combo box's specifiedOrgId is also
		// written back along that path.
		binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty
				.create("${applicationHomeVariable.homeOrgId}"), uomComboBox, BeanProperty
				.create("specifiedOrgId"));
		bindingGroup.addBinding(binding);
		uomRatioLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
		uomRatioLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		uomRatioLabel.setText("UOM Ratio:");
		uomRatioTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		uomRatioTextField.setHorizontalAlignment(SwingConstants.TRAILING);
		// Uses the UomRate format rather than Quantity, so the ratio is formatted and parsed on
		// its own rules.
		binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
				componentBindingSourceLineBean, ELProperty.create("${uomRatio}"), uomRatioTextField,
				BeanProperty.create("text"));
		binding
				.setConverter(new NumberToStringConvertor(uomRatioTextField,
						NumberToStringConvertor.SupportedFormat.UomRate));
		bindingGroup.addBinding(binding);
		stkQtyLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
		stkQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		stkQtyLabel.setText("Stk Qty:");
		stkQtyTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		stkQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
		// Stock quantity uses the same Quantity format as UOM quantity.
		binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
				componentBindingSourceLineBean, ELProperty.create("${stkQty}"), stkQtyTextField,
				BeanProperty.create("text"));
		binding.setConverter(new NumberToStringConvertor(stkQtyTextField,
				NumberToStringConvertor.SupportedFormat.Quantity));
		bindingGroup.addBinding(binding);
		// Read-only for the user. The READ_WRITE binding still fills it from the bean's uomId.
		uomIdTextField.setEditable(false);
		uomIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
				componentBindingSourceLineBean, ELProperty.create("${uomId}"), uomIdTextField,
				BeanProperty.create("text"));
		bindingGroup.addBinding(binding);
		listPriceLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
		listPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		listPriceLabel.setText("List Price:");
		listPriceTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		listPriceTextField.setHorizontalAlignment(SwingConstants.TRAILING);
		binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
				componentBindingSourceLineBean, ELProperty.create("${listPrice}"), listPriceTextField,
				BeanProperty.create("text"));
		// The UnitPrice number converter is wrapped in a ConcealedConvertor. That wrapper receives
		// sourceApplicationHomeVariable and the "LISTPRICE" control label, and all conversion for
		// this field passes through it.
		binding.setConverter(new ConcealedConvertor(sourceApplicationHomeVariable, listPriceControlLable,
				new NumberToStringConvertor(listPriceTextField,
						NumberToStringConvertor.SupportedFormat.UnitPrice)));
		bindingGroup.addBinding(binding);
		discChrLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
		discChrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		discChrLabel.setText("Discount:");
		discChrTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		discChrTextField.setHorizontalAlignment(SwingConstants.TRAILING);
		// No converter is set, so discChr passes between the bean and the field as plain text.
		binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
				componentBindingSourceLineBean, ELProperty.create("${discChr}"), discChrTextField,
				BeanProperty.create("text"));
		bindingGroup.addBinding(binding);
		// Read-only for the user. The bean's discNum is shown with the LineNumber format.
		discNumTextField.setEditable(false);
		discNumTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		discNumTextField.setHorizontalAlignment(SwingConstants.TRAILING);
		binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
				componentBindingSourceLineBean, ELProperty.create("${discNum}"), discNumTextField,
				BeanProperty.create("text"));
		binding.setConverter(new NumberToStringConvertor(discNumTextField,
				NumberToStringConvertor.SupportedFormat.LineNumber));
		bindingGroup.addBinding(binding);
		netPriceLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
		netPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		netPriceLabel.setText("Net Price:");
		netPriceTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		netPriceTextField.setHorizontalAlignment(SwingConstants.TRAILING);
		binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
				componentBindingSourceLineBean, ELProperty.create("${netPrice}"), netPriceTextField,
				BeanProperty.create("text"));
		// Same wrapping as list price, but under the "SALEPRICE" control label.
		binding.setConverter(new ConcealedConvertor(sourceApplicationHomeVariable, netPriceControlLable,
				new NumberToStringConvertor(netPriceTextField,
						NumberToStringConvertor.SupportedFormat.UnitPrice)));
		bindingGroup.addBinding(binding);
		finishButton.setFont(new Font("SansSerif", Font.BOLD, 12));
		finishButton.setText("Finish");
		finishButton.setMaximumSize(new Dimension(80, 23));
		finishButton.setMinimumSize(new Dimension(80, 23));
		finishButton.setPreferredSize(new Dimension(80, 23));
		// Each button delegates to a private handler, which calls the matching
		// do...ActionPerformed method.
		finishButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				finishButtonActionPerformed(evt);
			}
		});
		cancelButton.setFont(new Font("SansSerif", Font.BOLD, 12));
		cancelButton.setText("Cancel");
		cancelButton.setMaximumSize(new Dimension(80, 23));
		cancelButton.setMinimumSize(new Dimension(80, 23));
		cancelButton.setPreferredSize(new Dimension(80, 23));
		cancelButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				cancelButtonActionPerformed(evt);
			}
		});
		addButton.setFont(new Font("SansSerif", Font.BOLD, 12));
		addButton.setText("Add");
		// Add, Modify and Remove all start disabled. Nothing in this method enables them.
		addButton.setEnabled(false);
		addButton.setMaximumSize(new Dimension(80, 23));
		addButton.setMinimumSize(new Dimension(80, 23));
		addButton.setPreferredSize(new Dimension(80, 23));
		addButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				addButtonActionPerformed(evt);
			}
		});
		modifyButton.setFont(new Font("SansSerif", Font.BOLD, 12));
		modifyButton.setText("Modify");
		modifyButton.setEnabled(false);
		modifyButton.setMaximumSize(new Dimension(80, 23));
		modifyButton.setMinimumSize(new Dimension(80, 23));
		modifyButton.setPreferredSize(new Dimension(80, 23));
		modifyButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				modifyButtonActionPerformed(evt);
			}
		});
		removeButton.setFont(new Font("SansSerif", Font.BOLD, 12));
		removeButton.setText("Remove");
		removeButton.setEnabled(false);
		removeButton.setMaximumSize(new Dimension(80, 23));
		removeButton.setMinimumSize(new Dimension(80, 23));
		removeButton.setPreferredSize(new Dimension(80, 23));
		removeButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				removeButtonActionPerformed(evt);
			}
		});
		assortmentIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
		assortmentIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		assortmentIdLabel.setText("Assort Id:");
		assortmentIdLabel.setToolTipText("Assortment Id");
		assortmentIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
				componentBindingSourceLineBean, ELProperty.create("${assortmentId}"), assortmentIdTextField,
				BeanProperty.create("text"));
		bindingGroup.addBinding(binding);
		// The icon is loaded from the classpath. If the resource were absent, getResource would
		// return null and the ImageIcon constructor would throw.
		assortmentIdLovButton.setIcon(new ImageIcon(getClass().getResource(
				"/com/solrolin/app/ginputx/ui/resources/zoom.png")));
		// Not focusable, so Tab moves from the id field straight on instead of stopping on the
		// lookup button.
		assortmentIdLovButton.setFocusable(false);
		assortmentIdLovButton.setSpecifiedLovId("ASSORTMENT");
		// The value the LOV returns at position 1 is written into assortmentIdTextField. The READ
		// binding below then refreshes the name field from it.
		assortmentIdLovButton.setTextFieldForValueAtPosition1(assortmentIdTextField);
		assortmentNameTextField.setEditable(false);
		assortmentNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		// One-way READ binding from the id field's text to the name field. Any change to the id
		// text, whether typed or set by the LOV, runs the Assortment_Name post-query converter.
		// The name field is read-only and never writes back.
		binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, assortmentIdTextField,
				ELProperty.create("${text}"), assortmentNameTextField, BeanProperty.create("text"));
		binding.setConverter(PostQueryFactory
				.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Assortment_Name));
		bindingGroup.addBinding(binding);
		assortmentNameLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
		assortmentNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		assortmentNameLabel.setText("Assortment:");
		assortmentNameLabel.setToolTipText("Assortment Name");
		assortQtyLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
		assortQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		assortQtyLabel.setText("Assort Qty:");
		assortQtyLabel.setToolTipText("Assortment Qty");
		assortQtyTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		assortQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
		// The stkattr1 row follows the same pattern as the assortment row: a bound id field, a
		// lookup button with LOV id "STKMASATTR1" that fills that field, and a read-only name
		// field.
		stkattr1Label.setFont(new Font("SansSerif", Font.BOLD, 12));
		stkattr1Label.setHorizontalAlignment(SwingConstants.TRAILING);
		stkattr1Label.setText("Stkattr1:");
		stkattr1Label.setToolTipText("Stkattr1");
		stkattr1TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
				componentBindingSourceLineBean, ELProperty.create("${stkattr1}"), stkattr1TextField,
				BeanProperty.create("text"));
		bindingGroup.addBinding(binding);
		stkattr1LovButton.setIcon(new ImageIcon(getClass().getResource(
				"/com/solrolin/app/ginputx/ui/resources/zoom.png")));
		stkattr1LovButton.setFocusable(false);
		stkattr1LovButton.setSpecifiedLovId("STKMASATTR1");
		// The LOV result lands in stkattr1TextField. That field's READ_WRITE binding then writes
		// it into the bean's stkattr1.
		stkattr1LovButton.setTextFieldForValueAtPosition1(stkattr1TextField);
		stkattr1NameLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
		stkattr1NameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		stkattr1NameLabel.setText("Stkattr1:");
		stkattr1NameLabel.setToolTipText("Stkattr1Name");
		stkattr1NameTextField.setEditable(false);
		stkattr1NameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		GroupLayout lowerLeftPanelLayout = new GroupLayout(lowerLeftPanel);
		lowerLeftPanel.setLayout(lowerLeftPanelLayout);
		// Layout columns, left to right: Finish/Cancel over the picture, then the assortment and
		// stkattr1 block, then the UOM/quantity and price block with Add/Modify/Remove above it.
		// Labels are 80 pixels wide and value fields 80 to 150 pixels. The gap of 18 to 21 pixels
		// between the first two columns is the only part that grows.
		lowerLeftPanelLayout.setHorizontalGroup(lowerLeftPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 670,
				Short.MAX_VALUE).addComponent(dualLabel4, GroupLayout.Alignment.TRAILING,
				GroupLayout.DEFAULT_SIZE, 670, Short.MAX_VALUE).addGroup(
				lowerLeftPanelLayout.createSequentialGroup().addContainerGap().addGroup(

				lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addGroup(
						lowerLeftPanelLayout.createSequentialGroup().addComponent(finishButton,
								GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
								.addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80,
										GroupLayout.PREFERRED_SIZE)).addComponent(pictureLabel,
						GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGap(18,
						21, Short.MAX_VALUE).addGroup(
						lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
								lowerLeftPanelLayout.createSequentialGroup().addGroup(
										lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addComponent(assortmentIdLabel, GroupLayout.PREFERRED_SIZE,
														80, GroupLayout.PREFERRED_SIZE).addComponent(
														assortmentNameLabel, GroupLayout.PREFERRED_SIZE,
														80, GroupLayout.PREFERRED_SIZE)).addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED).addGroup(
										lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addGroup(
														lowerLeftPanelLayout.createSequentialGroup()
																.addComponent(assortmentIdTextField,
																		GroupLayout.PREFERRED_SIZE, 120,
																		GroupLayout.PREFERRED_SIZE).addGap(2,
																		2, 2).addComponent(
																		assortmentIdLovButton,
																		GroupLayout.PREFERRED_SIZE, 23,
																		GroupLayout.PREFERRED_SIZE))
												.addComponent(assortmentNameTextField,
														GroupLayout.PREFERRED_SIZE, 120,
														GroupLayout.PREFERRED_SIZE))).addGroup(
								lowerLeftPanelLayout.createSequentialGroup().addComponent(stkattr1Label,
										GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(
												stkattr1TextField, GroupLayout.PREFERRED_SIZE, 120,
												GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(
												stkattr1LovButton, GroupLayout.PREFERRED_SIZE, 23,
												GroupLayout.PREFERRED_SIZE)).addGroup(
								lowerLeftPanelLayout.createSequentialGroup().addComponent(stkattr1NameLabel,
										GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(
												stkattr1NameTextField, GroupLayout.PREFERRED_SIZE, 120,
												GroupLayout.PREFERRED_SIZE)).addGroup(
								lowerLeftPanelLayout.createSequentialGroup().addComponent(assortQtyLabel,
										GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(
												assortQtyTextField, GroupLayout.PREFERRED_SIZE, 120,
												GroupLayout.PREFERRED_SIZE))).addGap(2, 2, 2).addGroup(
						lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
								GroupLayout.Alignment.TRAILING,
								lowerLeftPanelLayout.createSequentialGroup().addComponent(addButton,
										GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(
										2, 2, 2).addComponent(modifyButton, GroupLayout.PREFERRED_SIZE, 80,
										GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(
										removeButton, GroupLayout.PREFERRED_SIZE, 80,
										GroupLayout.PREFERRED_SIZE)).addGroup(
								GroupLayout.Alignment.TRAILING,
								lowerLeftPanelLayout.createSequentialGroup().addGroup(
										lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addComponent(uomQtyLabel,
														GroupLayout.Alignment.TRAILING,
														GroupLayout.PREFERRED_SIZE, 80,
														GroupLayout.PREFERRED_SIZE).addComponent(
														uomRatioLabel, GroupLayout.Alignment.TRAILING,
														GroupLayout.PREFERRED_SIZE, 80,
														GroupLayout.PREFERRED_SIZE).addComponent(stkQtyLabel,
														GroupLayout.Alignment.TRAILING,
														GroupLayout.PREFERRED_SIZE, 80,
														GroupLayout.PREFERRED_SIZE)).addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED).addGroup(
										lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
												.addGroup(
														GroupLayout.Alignment.LEADING,
														lowerLeftPanelLayout
																.createSequentialGroup()
																.addComponent(stkQtyTextField,
																		GroupLayout.PREFERRED_SIZE, 80,
																		GroupLayout.PREFERRED_SIZE).addGap(2,
																		2, 2).addComponent(uomIdTextField,
																		GroupLayout.PREFERRED_SIZE, 68,
																		GroupLayout.PREFERRED_SIZE))
												.addComponent(uomRatioTextField,
														GroupLayout.Alignment.LEADING,
														GroupLayout.PREFERRED_SIZE, 150,
														GroupLayout.PREFERRED_SIZE).addGroup(
														GroupLayout.Alignment.LEADING,
														lowerLeftPanelLayout
																.createSequentialGroup()
																.addComponent(uomQtyTextField,
																		GroupLayout.PREFERRED_SIZE, 80,
																		GroupLayout.PREFERRED_SIZE).addGap(2,
																		2, 2).addComponent(uomComboBox,
																		GroupLayout.PREFERRED_SIZE, 68,
																		GroupLayout.PREFERRED_SIZE)))).addGroup(
								GroupLayout.Alignment.TRAILING,
								lowerLeftPanelLayout.createSequentialGroup().addGroup(
										lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addComponent(listPriceLabel,
														GroupLayout.Alignment.TRAILING,
														GroupLayout.PREFERRED_SIZE, 80,
														GroupLayout.PREFERRED_SIZE).addComponent(
														discChrLabel, GroupLayout.Alignment.TRAILING,
														GroupLayout.PREFERRED_SIZE, 80,
														GroupLayout.PREFERRED_SIZE).addComponent(
														netPriceLabel, GroupLayout.Alignment.TRAILING,
														GroupLayout.PREFERRED_SIZE, 80,
														GroupLayout.PREFERRED_SIZE)).addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED).addGroup(
										lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING,
												false).addComponent(netPriceTextField,
												GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
												.addComponent(listPriceTextField,
														GroupLayout.PREFERRED_SIZE, 150,
														GroupLayout.PREFERRED_SIZE).addGroup(
														lowerLeftPanelLayout
																.createSequentialGroup()
																.addComponent(discChrTextField,
																		GroupLayout.PREFERRED_SIZE, 80,
																		GroupLayout.PREFERRED_SIZE).addGap(2,
																		2, 2).addComponent(discNumTextField,
																		GroupLayout.PREFERRED_SIZE, 68,
																		GroupLayout.PREFERRED_SIZE))))).addGap(
						2, 2, 2)));
		// Six 23-pixel rows separated by 2-pixel gaps, with the picture beside them at 147 pixels
		// high. The button row follows, and dualLabel3 and dualLabel4 frame the block top and
		// bottom.
		lowerLeftPanelLayout.setVerticalGroup(lowerLeftPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				lowerLeftPanelLayout.createSequentialGroup().addComponent(dualLabel3).addPreferredGap(
						LayoutStyle.ComponentPlacement.RELATED).addGroup(
						lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
								lowerLeftPanelLayout.createSequentialGroup().addGap(4, 4, 4).addGroup(
										lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
												.addComponent(uomQtyLabel, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														uomQtyTextField, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(uomComboBox,
														GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														assortmentIdTextField, GroupLayout.PREFERRED_SIZE,
														23, GroupLayout.PREFERRED_SIZE).addComponent(
														assortmentIdLabel, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														assortmentIdLovButton, GroupLayout.PREFERRED_SIZE,
														23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
										.addGroup(
												lowerLeftPanelLayout.createParallelGroup(
														GroupLayout.Alignment.CENTER).addComponent(
														uomRatioLabel, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														uomRatioTextField, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														assortmentNameTextField, GroupLayout.PREFERRED_SIZE,
														23, GroupLayout.PREFERRED_SIZE).addComponent(
														assortmentNameLabel, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
										.addGroup(
												lowerLeftPanelLayout.createParallelGroup(
														GroupLayout.Alignment.CENTER).addComponent(
														stkQtyLabel, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														stkQtyTextField, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														uomIdTextField, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														stkattr1TextField, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														stkattr1Label, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														stkattr1LovButton, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
										.addGroup(
												lowerLeftPanelLayout.createParallelGroup(
														GroupLayout.Alignment.CENTER).addComponent(
														listPriceLabel, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														listPriceTextField, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														stkattr1NameTextField, GroupLayout.PREFERRED_SIZE,
														23, GroupLayout.PREFERRED_SIZE).addComponent(
														stkattr1NameLabel, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
										.addGroup(
												lowerLeftPanelLayout.createParallelGroup(
														GroupLayout.Alignment.CENTER).addComponent(
														discChrLabel, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														discChrTextField, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														discNumTextField, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														assortQtyLabel, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														assortQtyTextField, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
										.addGroup(
												lowerLeftPanelLayout.createParallelGroup(
														GroupLayout.Alignment.CENTER).addComponent(
														netPriceLabel, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														netPriceTextField, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE))).addGroup(
								lowerLeftPanelLayout.createSequentialGroup().addGap(5, 5, 5).addComponent(
										pictureLabel, GroupLayout.PREFERRED_SIZE, 147,
										GroupLayout.PREFERRED_SIZE))).addGap(4, 4, 4).addGroup(
						lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(
								removeButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
								.addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23,
										GroupLayout.PREFERRED_SIZE).addComponent(finishButton,
										GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
								.addComponent(modifyButton, GroupLayout.PREFERRED_SIZE, 23,
										GroupLayout.PREFERRED_SIZE).addComponent(addButton,
										GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
						.addGap(5, 5, 5).addComponent(dualLabel4)));
		// Gives the label an empty accessible name, so screen readers do not announce its text.
		assortmentIdLabel.getAccessibleContext().setAccessibleName("");
		GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
		leftPanel.setLayout(leftPanelLayout);
		leftPanelLayout.setHorizontalGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						leftPanelLayout.createSequentialGroup().addGroup(
								leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
										lowerLeftPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE).addComponent(lineBeanTaskPaneContainer,
										GroupLayout.DEFAULT_SIZE, 670, Short.MAX_VALUE).addComponent(
										attributeTaskPaneContainer, GroupLayout.Alignment.TRAILING,
										GroupLayout.DEFAULT_SIZE, 670, Short.MAX_VALUE).addComponent(
										stkmasPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE).addComponent(searchPanel,
										GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE,
										GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGap(0, 0, 0)));
		// Only stkmasPanel stretches vertically. The search panel and both task pane containers
		// keep their preferred heights, and lowerLeftPanel is fixed at 185 pixels.
		leftPanelLayout.setVerticalGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						leftPanelLayout.createSequentialGroup().addComponent(searchPanel,
								GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(stkmasPanel,
								GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(
								2, 2, 2).addComponent(attributeTaskPaneContainer,
								GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(
								lineBeanTaskPaneContainer, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
								.addComponent(lowerLeftPanel, GroupLayout.PREFERRED_SIZE, 185,
										GroupLayout.PREFERRED_SIZE)));
		// The left panel becomes the left side of the split pane, sized by the 670-pixel divider
		// location.
		splitPane.setLeftComponent(leftPanel);
		pricePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		// The preferred size is overridden in the right panel layout, which fixes pricePanel at
		// 137 pixels high.
		pricePanel.setPreferredSize(new Dimension(200, 150));
		priceInformationLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
		priceInformationLabel.setText("Price Information");
		priceInformationLabel.setMaximumSize(new Dimension(150, 23));
		priceInformationLabel.setMinimumSize(new Dimension(150, 23));
		priceInformationLabel.setPreferredSize(new Dimension(150, 23));
		sellingPriceBeanTable.setModel(new DefaultTableModel(new Object[][] {

		}, new String[] {

		}));
		sellingPriceBeanScrollPane.setViewportView(sellingPriceBeanTable);
		sellingPriceBeanEpbTableToolBar.setPreferredSize(new Dimension(100, 23));
		GroupLayout pricePanelLayout = new GroupLayout(pricePanel);
		pricePanel.setLayout(pricePanelLayout);
		// The price label is fixed at 100 pixels. The toolbar beside it fills the rest of the row,
		// and the table spans the full width below.
		pricePanelLayout.setHorizontalGroup(pricePanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(dualLabel5, GroupLayout.DEFAULT_SIZE, 321,
				Short.MAX_VALUE).addGroup(
				pricePanelLayout.createSequentialGroup().addContainerGap().addComponent(priceInformationLabel,
						GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
						.addComponent(sellingPriceBeanEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 209,
								Short.MAX_VALUE).addGap(0, 0, 0)).addGroup(
				GroupLayout.Alignment.TRAILING,
				pricePanelLayout.createSequentialGroup().addComponent(sellingPriceBeanScrollPane,
						GroupLayout.DEFAULT_SIZE, 321, Short.MAX_VALUE).addGap(0, 0, 0)));
		pricePanelLayout.setVerticalGroup(pricePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						pricePanelLayout.createSequentialGroup().addComponent(dualLabel5).addGap(0, 0, 0)
								.addGroup(
										pricePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
												.addComponent(sellingPriceBeanEpbTableToolBar,
														GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE,
														GroupLayout.PREFERRED_SIZE).addComponent(
														priceInformationLabel, GroupLayout.PREFERRED_SIZE,
														23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
								.addComponent(sellingPriceBeanScrollPane, GroupLayout.DEFAULT_SIZE, 108,
										Short.MAX_VALUE).addGap(0, 0, 0)));
		centerPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		// The center panel is the only right-hand section that grows vertically. It starts at 386
		// pixels in the right panel layout.
		centerPanel.setPreferredSize(new Dimension(395, 200));
		quantityInformationPanel.setPreferredSize(new Dimension(100, 59));
		quantityInformationLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
		quantityInformationLabel.setText("Quantity Information");
		quantityInformationLabel.setMaximumSize(new Dimension(150, 23));
		quantityInformationLabel.setMinimumSize(new Dimension(150, 23));
		quantityInformationLabel.setPreferredSize(new Dimension(150, 23));
		invStoreAttrSumTable.setModel(new DefaultTableModel(new Object[][] {

		}, new String[] {

		}));
		invStoreAttrSumScrollPane.setViewportView(invStoreAttrSumTable);
		invStoreAttrSumEpbTableToolBar.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 255), 0));
		invStoreAttrSumEpbTableToolBar.setPreferredSize(new Dimension(100, 23));
		GroupLayout quantityInformationPanelLayout = new GroupLayout(quantityInformationPanel);
		quantityInformationPanel.setLayout(quantityInformationPanelLayout);
		// The toolbar shares the title row with the 116-pixel label. The summary table spans the
		// full width below them.
		quantityInformationPanelLayout.setHorizontalGroup(quantityInformationPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				GroupLayout.Alignment.TRAILING,
				quantityInformationPanelLayout.createSequentialGroup().addContainerGap().addGroup(
						quantityInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(dualLabel7, GroupLayout.DEFAULT_SIZE, 311, Short.MAX_VALUE)
								.addGroup(
										quantityInformationPanelLayout.createSequentialGroup().addComponent(
												quantityInformationLabel, GroupLayout.PREFERRED_SIZE, 116,
												GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(
												invStoreAttrSumEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 193,
												Short.MAX_VALUE).addGap(0, 0, 0)))).addGroup(
				GroupLayout.Alignment.TRAILING,
				quantityInformationPanelLayout.createSequentialGroup().addComponent(invStoreAttrSumScrollPane,
						GroupLayout.DEFAULT_SIZE, 321, Short.MAX_VALUE).addGap(0, 0, 0)));
		quantityInformationPanelLayout.setVerticalGroup(quantityInformationPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				quantityInformationPanelLayout.createSequentialGroup().addComponent(dualLabel7).addGroup(
						quantityInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(
										quantityInformationPanelLayout.createSequentialGroup().addGap(2, 2, 2)
												.addComponent(quantityInformationLabel,
														GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE)).addComponent(
										invStoreAttrSumEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 25,
										GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addComponent(
						invStoreAttrSumScrollPane, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)));
		stkmasAltTaskPaneContainer.setBorder(null);
		storeAttrTaskPane.setTitle("Attributes");
		storeAttrTaskPane.setCollapsed(true);
		storeAttrTaskPane.setFont(new Font("SansSerif", Font.BOLD, 12));
		stkmasAltTaskPaneContainer.add(storeAttrTaskPane);
		// The minimum height of 160 keeps the store attribute matrix from collapsing when the pane
		// is expanded.
		storeAttrPanel.setMinimumSize(new Dimension(0, 160));
		storeAttrPanel.setPreferredSize(new Dimension(100, 160));
		GroupLayout storeAttrPanelLayout = new GroupLayout(storeAttrPanel);
		storeAttrPanel.setLayout(storeAttrPanelLayout);
		// The store attribute matrix fills the panel, at 321 by 160 pixels by default.
		storeAttrPanelLayout.setHorizontalGroup(storeAttrPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				GroupLayout.Alignment.TRAILING,
				storeAttrPanelLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(
						storeAttributeMatrixPanel, GroupLayout.DEFAULT_SIZE, 321, Short.MAX_VALUE).addGap(
						0, 0, 0)));
		storeAttrPanelLayout.setVerticalGroup(storeAttrPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				storeAttrPanelLayout.createSequentialGroup().addComponent(storeAttributeMatrixPanel,
						GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE).addGap(0, 0, 0)));
		stkmasAltTaskPaneContainer.add(storeAttrPanel);
		GroupLayout centerPanelLayout = new GroupLayout(centerPanel);
		centerPanel.setLayout(centerPanelLayout);
		centerPanelLayout.setHorizontalGroup(centerPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(quantityInformationPanel,
				GroupLayout.DEFAULT_SIZE, 321, Short.MAX_VALUE).addComponent(stkmasAltTaskPaneContainer,
				GroupLayout.DEFAULT_SIZE, 321, Short.MAX_VALUE));
		// quantityInformationPanel takes all spare height. The store attribute task pane keeps its
		// preferred height, which is small while collapsed.
		centerPanelLayout.setVerticalGroup(centerPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				GroupLayout.Alignment.TRAILING,
				centerPanelLayout.createSequentialGroup().addComponent(quantityInformationPanel,
						GroupLayout.DEFAULT_SIZE, 169, Short.MAX_VALUE).addGap(0, 0, 0).addComponent(
						stkmasAltTaskPaneContainer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
						GroupLayout.PREFERRED_SIZE)));
		historyPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		historyPanel.setPreferredSize(new Dimension(200, 135));
		// The four tabs are History, Alternative, Related and Trace, added in that order. Their
		// indexes follow the order of the addTab calls.
		tabbedPane.setFont(new Font("SansSerif", Font.BOLD, 12));
		// A preferred width of 14 is only a floor. The tab content is widened by its 316-pixel
		// layout defaults.
		historyLineBeanPanel.setPreferredSize(new Dimension(14, 100));
		historyLineBeanTable.setModel(new DefaultTableModel(new Object[][] {

		}, new String[] {

		}));
		historyLineBeanScrollPane.setViewportView(historyLineBeanTable);
		historyLineBeanEpbTableToolBar.setPreferredSize(new Dimension(100, 23));
		GroupLayout historyLineBeanPanelLayout = new GroupLayout(historyLineBeanPanel);
		historyLineBeanPanel.setLayout(historyLineBeanPanelLayout);
		historyLineBeanPanelLayout.setHorizontalGroup(historyLineBeanPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(historyLineBeanEpbTableToolBar,
				GroupLayout.DEFAULT_SIZE, 316, Short.MAX_VALUE).addComponent(historyLineBeanScrollPane,
				GroupLayout.DEFAULT_SIZE, 316, Short.MAX_VALUE));
		historyLineBeanPanelLayout.setVerticalGroup(historyLineBeanPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				historyLineBeanPanelLayout.createSequentialGroup().addComponent(
						historyLineBeanEpbTableToolBar, GroupLayout.PREFERRED_SIZE,
						GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(
						historyLineBeanScrollPane, GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE)));
		tabbedPane.addTab("History", historyLineBeanPanel);
		stkmasAltPanel.setPreferredSize(new Dimension(14, 100));
		stkmasAltEpbTableToolBar.setPreferredSize(new Dimension(100, 23));
		stkmasAltTable.setModel(new DefaultTableModel(new Object[][] {

		}, new String[] {

		}));
		stkmasAltScrollPane.setViewportView(stkmasAltTable);
		GroupLayout stkmasAltPanelLayout = new GroupLayout(stkmasAltPanel);
		stkmasAltPanel.setLayout(stkmasAltPanelLayout);
		stkmasAltPanelLayout.setHorizontalGroup(stkmasAltPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(stkmasAltEpbTableToolBar,
				GroupLayout.DEFAULT_SIZE, 316, Short.MAX_VALUE).addComponent(stkmasAltScrollPane,
				GroupLayout.DEFAULT_SIZE, 316, Short.MAX_VALUE));
		stkmasAltPanelLayout.setVerticalGroup(stkmasAltPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				stkmasAltPanelLayout.createSequentialGroup().addComponent(stkmasAltEpbTableToolBar,
						GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
						GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(stkmasAltScrollPane,
						GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE)));
		tabbedPane.addTab("Alternative", stkmasAltPanel);
		stkmasRetPanel.setPreferredSize(new Dimension(14, 100));
		stkmasRetEpbTableToolBar.setPreferredSize(new Dimension(100, 23));
		stkmasRetTable.setModel(new DefaultTableModel(new Object[][] {

		}, new String[] {

		}));
		stkmasRetScrollPane.setViewportView(stkmasRetTable);
		GroupLayout stkmasRetPanelLayout = new GroupLayout(stkmasRetPanel);
		stkmasRetPanel.setLayout(stkmasRetPanelLayout);
		stkmasRetPanelLayout.setHorizontalGroup(stkmasRetPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(stkmasRetScrollPane, GroupLayout.DEFAULT_SIZE,
				316, Short.MAX_VALUE).addComponent(stkmasRetEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 316,
				Short.MAX_VALUE));
		stkmasRetPanelLayout.setVerticalGroup(stkmasRetPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				stkmasRetPanelLayout.createSequentialGroup().addComponent(stkmasRetEpbTableToolBar,
						GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
						GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(stkmasRetScrollPane,
						GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE)));
		tabbedPane.addTab("Related", stkmasRetPanel);
		stkqtyRetPanel.setPreferredSize(new Dimension(14, 100));
		stkqtyEpbTableToolBar.setPreferredSize(new Dimension(100, 23));
		stkqtyTable.setModel(new DefaultTableModel(new Object[][] {

		}, new String[] {

		}));
		stkqtyScrollPane.setViewportView(stkqtyTable);
		stkqtyAutoCheckBox.setFont(new Font("SansSerif", Font.BOLD, 12));
		stkqtyAutoCheckBox.setText("Auto");
		// Not focusable, so clicking the box or the button leaves keyboard focus where it was in
		// the line fields.
		stkqtyAutoCheckBox.setFocusable(false);
		getStkqtylButton.setFont(new Font("SansSerif", Font.BOLD, 12));
		getStkqtylButton.setText("Get Line Detail");
		getStkqtylButton.setFocusable(false);
		// The button delegates to getStkqtylButtonActionPerformed, which calls refreshStkqty.
		getStkqtylButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				getStkqtylButtonActionPerformed(evt);
			}
		});
		GroupLayout stkqtyRetPanelLayout = new GroupLayout(stkqtyRetPanel);
		stkqtyRetPanel.setLayout(stkqtyRetPanelLayout);
		// Button, Auto check box, then the toolbar filling the rest of the row. The trace table
		// spans the full width below.
		stkqtyRetPanelLayout.setHorizontalGroup(stkqtyRetPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(stkqtyScrollPane, GroupLayout.DEFAULT_SIZE,
				316, Short.MAX_VALUE).addGroup(
				stkqtyRetPanelLayout.createSequentialGroup().addComponent(getStkqtylButton).addPreferredGap(
						LayoutStyle.ComponentPlacement.RELATED).addComponent(stkqtyAutoCheckBox)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(
								stkqtyEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE)));
		stkqtyRetPanelLayout.setVerticalGroup(stkqtyRetPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				stkqtyRetPanelLayout.createSequentialGroup().addGroup(
						stkqtyRetPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(
								stkqtyEpbTableToolBar, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(
								stkqtyAutoCheckBox, GroupLayout.PREFERRED_SIZE, 23,
								GroupLayout.PREFERRED_SIZE).addComponent(getStkqtylButton,
								GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(0, 0, 0)
						.addComponent(stkqtyScrollPane, GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE)));
		tabbedPane.addTab("Trace", stkqtyRetPanel);
		GroupLayout historyPanelLayout = new GroupLayout(historyPanel);
		historyPanel.setLayout(historyPanelLayout);
		historyPanelLayout.setHorizontalGroup(historyPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 321,
				Short.MAX_VALUE));
		// The tab pane fills the history panel, which the right panel layout fixes at 180 pixels.
		historyPanelLayout.setVerticalGroup(historyPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 176,
				Short.MAX_VALUE));
		GroupLayout rightPanelLayout = new GroupLayout(rightPanel);
		rightPanel.setLayout(rightPanelLayout);
		rightPanelLayout.setHorizontalGroup(rightPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(pricePanel, GroupLayout.DEFAULT_SIZE, 325,
				Short.MAX_VALUE).addComponent(historyPanel, GroupLayout.DEFAULT_SIZE, 325, Short.MAX_VALUE)
				.addComponent(centerPanel, GroupLayout.DEFAULT_SIZE, 325, Short.MAX_VALUE));
		// Default heights: price 137 + center 386 + history 180 = 703. This equals the 703-pixel
		// default height given to the split pane.
		rightPanelLayout.setVerticalGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						rightPanelLayout.createSequentialGroup().addComponent(pricePanel,
								GroupLayout.PREFERRED_SIZE, 137, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)
								.addComponent(centerPanel, GroupLayout.DEFAULT_SIZE, 386, Short.MAX_VALUE)
								.addGap(0, 0, 0).addComponent(historyPanel, GroupLayout.PREFERRED_SIZE, 180,
										GroupLayout.PREFERRED_SIZE)));
		splitPane.setRightComponent(rightPanel);
		GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
		mainPanel.setLayout(mainPanelLayout);
		// Default width of 1000: the left side at 670 plus the right side at 325 gives 995,
		// leaving 5 pixels for the divider.
		mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE));
		mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 703, Short.MAX_VALUE));
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
				mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
				mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		// Activates every binding added above at once, so the fields take their first values from
		// the bean and the dialog. Bindings added after this call would need their own bind().
		bindingGroup.bind();
		// Sizes the dialog to the preferred sizes of the finished layouts, roughly 1000 by 703.
		pack();
	}

	/**
	 * Modify button handler. The button starts disabled.
	 */
	private void modifyButtonActionPerformed(ActionEvent evt) {
		doModifyButtonActionPerformed();
	}

	/**
	 * Remove button handler. The button starts disabled.
	 */
	private void removeButtonActionPerformed(ActionEvent evt) {
		doRemoveButtonActionPerformed();
	}

	/**
	 * Cancel button handler. It shares doCancelButtonActionPerformed with the window-close path.
	 */
	private void cancelButtonActionPerformed(ActionEvent evt) {
		doCancelButtonActionPerformed();
	}

	/**
	 * Finish button handler.
	 */
	private void finishButtonActionPerformed(ActionEvent evt) {
		doFinishButtonActionPerformed();
	}

}
