package com.solrolin.app.sast.ui;

import com.solrolin.app.sast.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.awt.Container;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;
import org.jdesktop.swingx.VerticalLayout;
import com.bririren.pst.entity.EpCart;
import com.solrolin.epbrui.UomComboBox;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.util.List;
import javax.swing.Icon;
import javax.swing.JLabel;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrui.AttributeMatrixPanel;
import java.util.Arrays;
import java.util.Date;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import java.math.BigInteger;
import java.util.ArrayList;
import javax.swing.JOptionPane;
import com.solrolin.app.sast.internal.PriceRetrieverModule;
import com.solrolin.epbett.util.EpPosSalespbutl;
import java.sql.ResultSetMetaData;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbpqr.converter.ConcealedConvertor;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;

/**
 * Internal frame for the SAST application. preInit has to fill applicationHomeVariable before
 * postInit runs, because the concealed convertors, the lookup button and the currency combo box
 * all read it.
 */
public class SAST extends JInternalFrame implements EpbApplication {



    /**
     * If no home variable is passed in, one is built from the shared session values (org,
     * location, charset and user). If one is passed in, its content is copied into this frame's
     * own instance. Either way, the final field keeps the same object.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            EpbApplicationUtility.initializeApplicationHomeVariable(
                    this.applicationHomeVariable,
                    EpbSharedObjects.getOrgId(),
                    EpbSharedObjects.getLocId(),
                    EpbSharedObjects.getCharset(),
                    EpbSharedObjects.getUserId(),
                    getAppCode());
        } else {
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            // The copy brings in the caller's app code, so it is replaced with "SAST". Titles and
            // settings keyed on the app code then resolve for this frame and not for the caller.
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }
    }

    /**
     * Wires every table model, its toolbar and its column renderers, then sets defaults and
     * listeners. Any Throwable is logged and shown to the user, and every step after the failing
     * one is skipped. A failure early on leaves later tables without renderers or parameters.
     */
    private void postInit() {
        try {
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(
                    FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(
                    FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(
                    FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(
                    FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(
                    FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(
                    FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor unitCostFormattingRenderingConvertor = new FormattingRenderingConvertor(
                    FormattingRenderingConvertor.FormatterType.UnitCost);
            // Each concealed convertor pairs a key with the home variables and a wrapped
            // formatter. One instance is shared by every column and table it is registered on.
            ConcealedRenderingConvertor listPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "LISTPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor salePriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "SALEPRICE", unitPriceFormattingRenderingConvertor);
            // The discount columns use the same "SALEPRICE" key as net price but the line-number
            // formatter, so their visibility follows the sale-price key.
            ConcealedRenderingConvertor discNumConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "SALEPRICE", lineNumberFormattingRenderingConvertor);
            ConcealedRenderingConvertor retailPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "RETAILPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor minPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "MINPRICE", unitPriceFormattingRenderingConvertor);

            //config table toolbar
            EpbTableModel.intrudeTableWithOfflineDataModel(stkmasTable);
            stkmasEpbTableToolBar.registerEpbTableModel((EpbTableModel) stkmasTable.getModel());
            EpbTableModel stkmasEpbTableModel = (EpbTableModel) stkmasTable.getModel();
            // Renderers are bound by column name. A column that is missing or renamed in the
            // result set simply gets no formatting.
            stkmasEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);

            EpbTableModel.intrudeTableWithOfflineDataModel(stkmasRetTable);
            stkmasRetEpbTableToolBar.registerEpbTableModel((EpbTableModel) stkmasRetTable.getModel());
            EpbTableModel stkmasRetEpbTableModel = (EpbTableModel) stkmasRetTable.getModel();
            stkmasRetEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            stkmasRetEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            stkmasRetEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);

            EpbTableModel.intrudeTableWithOfflineDataModel(stkmasAltTable);
            stkmasAltEpbTableToolBar.registerEpbTableModel((EpbTableModel) stkmasAltTable.getModel());
            EpbTableModel stkmasAltEpbTableModel = (EpbTableModel) stkmasAltTable.getModel();
            stkmasAltEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            stkmasAltEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            stkmasAltEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);

            // This table gets an online data model, unlike the stkmas tables above, which get
            // offline models.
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
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("IQC_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("SS_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("PICK_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("GR_ALLOCATE_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("PO_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("PR_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("WO_QTY", quantityFormattingRenderingConvertor);
            invStoreAttrSumEpbTableModel.registerRenderingConvertor("TRN_QTY", quantityFormattingRenderingConvertor);

            // The table is queried once with no-data SQL so that its columns exist before any real
            // fetch. Renderers and the disabled sorting then apply to a stable column set.
            String sqlNoData = this.getSqlForFetchNoData();
            invStoreAttrSumEpbTableModel.query(sqlNoData);

            EpbTableModel.intrudeTableWithOfflineDataModel(epCartTable);
            epCartEpbTableToolBar.registerEpbTableModel((EpbTableModel) epCartTable.getModel());
            EpbTableModel epCartEpbTableModel = (EpbTableModel) epCartTable.getModel();
            epCartEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("STKMAS", "UNIT_WEIGHT_UOM"));
            epCartEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epCartEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            epCartEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            epCartEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            epCartEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            epCartEpbTableModel.registerRenderingConvertor("DISC_CHR", discNumConcealedRenderingConvertor);
            epCartEpbTableModel.registerRenderingConvertor("DISC_NUM", discNumConcealedRenderingConvertor);
            epCartEpbTableModel.registerRenderingConvertor("NET_PRICE", salePriceConcealedRenderingConvertor);
            epCartEpbTableModel.registerRenderingConvertor("COST_PRICE", unitCostFormattingRenderingConvertor);
            epCartEpbTableModel.registerRenderingConvertor("MIN_PRICE", unitPriceFormattingRenderingConvertor);
            epCartEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
            epCartEpbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
            epCartEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);

            EpbTableModel.intrudeTableWithOnlineDataModel(stkqtyTable);
            stkqtyEpbTableToolBar.registerEpbTableModel((EpbTableModel) stkqtyTable.getModel());
            EpbTableModel stkqtyEpbTableModel = (EpbTableModel) stkqtyTable.getModel();
            stkqtyEpbTableModel.registerRenderingConvertor("CS_NAME", customerRenderingConvertor);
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

            EpbTableModel.intrudeTableWithOnlineDataModel(historyLineBeanTable);
            // The seven document tables and their seven no-code counterparts are all set up the
            // same way: model, toolbar, then shared document renderers.
            EpbTableModel.intrudeTableWithOnlineDataModel(quotTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(doTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(invTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(rncTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(crnTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(drnTable);

            EpbTableModel.intrudeTableWithOnlineDataModel(historyNoCodeTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(quotNoCodeTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(doNoCodeTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(invNoCodeTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(rncNoCodeTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(crnNoCodeTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(drnNoCodeTable);

            EpbTableModel historyLineBeanEpbTableModel = (EpbTableModel) historyLineBeanTable.getModel();
            EpbTableModel quotEpbTableModel = (EpbTableModel) quotTable.getModel();
            EpbTableModel doEpbTableModel = (EpbTableModel) doTable.getModel();
            EpbTableModel invEpbTableModel = (EpbTableModel) invTable.getModel();
            EpbTableModel rncEpbTableModel = (EpbTableModel) rncTable.getModel();
            EpbTableModel crnEpbTableModel = (EpbTableModel) crnTable.getModel();
            EpbTableModel drnEpbTableModel = (EpbTableModel) drnTable.getModel();

            EpbTableModel soNoCodeEpbTableModel = (EpbTableModel) historyNoCodeTable.getModel();
            EpbTableModel quotNoCodeEpbTableModel = (EpbTableModel) quotNoCodeTable.getModel();
            EpbTableModel doNoCodeEpbTableModel = (EpbTableModel) doNoCodeTable.getModel();
            EpbTableModel invNoCodeEpbTableModel = (EpbTableModel) invNoCodeTable.getModel();
            EpbTableModel rncNoCodeEpbTableModel = (EpbTableModel) rncNoCodeTable.getModel();
            EpbTableModel crnNoCodeEpbTableModel = (EpbTableModel) crnNoCodeTable.getModel();
            EpbTableModel drnNoCodeEpbTableModel = (EpbTableModel) drnNoCodeTable.getModel();

            historyLineBeanEpbTableToolBar.registerEpbTableModel(historyLineBeanEpbTableModel);
            quotEpbTableToolBar.registerEpbTableModel(quotEpbTableModel);
            doEpbTableToolBar.registerEpbTableModel(doEpbTableModel);
            invEpbTableToolBar.registerEpbTableModel(invEpbTableModel);
            rncEpbTableToolBar.registerEpbTableModel(rncEpbTableModel);
            crnEpbTableToolBar.registerEpbTableModel(crnEpbTableModel);
            drnEpbTableToolBar.registerEpbTableModel(drnEpbTableModel);

            historyNoCodeEpbTableToolBar.registerEpbTableModel(soNoCodeEpbTableModel);
            quotNoCodeEpbTableToolBar.registerEpbTableModel(quotNoCodeEpbTableModel);
            doNoCodeEpbTableToolBar.registerEpbTableModel(doNoCodeEpbTableModel);
            invNoCodeEpbTableToolBar.registerEpbTableModel(invNoCodeEpbTableModel);
            rncNoCodeEpbTableToolBar.registerEpbTableModel(rncNoCodeEpbTableModel);
            crnNoCodeEpbTableToolBar.registerEpbTableModel(crnNoCodeEpbTableModel);
            drnNoCodeEpbTableToolBar.registerEpbTableModel(drnNoCodeEpbTableModel);

            //docTableModel
            for (int i = 0; i <= 14; i++) {
                EpbTableModel epbTableModel = i == 0 ? historyLineBeanEpbTableModel
                        : i == 1 ? quotEpbTableModel
                        : i == 2 ? doEpbTableModel
                        : i == 3 ? invEpbTableModel
                        : i == 4 ? rncEpbTableModel
                        : i == 5 ? soNoCodeEpbTableModel
                        : i == 6 ? quotNoCodeEpbTableModel
                        : i == 7 ? doNoCodeEpbTableModel
                        : i == 8 ? invNoCodeEpbTableModel
                        : i == 9 ? rncNoCodeEpbTableModel
                        : i == 10 ? crnNoCodeEpbTableModel
                        : i == 11 ? drnNoCodeEpbTableModel
                        : i == 13 ? crnEpbTableModel
                        : drnEpbTableModel;
                // Every document table shows STATUS_FLG through the SOMAS constants, whatever the
                // document type.
                epbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("SOMAS", "STATUS_FLG"));
                epbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DISC_CHR", discNumConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DISC_NUM", discNumConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("NET_PRICE", salePriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
            }

            EpbTableModel.intrudeTableWithOfflineDataModel(sellingPriceBeanTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(retailSellingPriceBeanTable);
            EpbTableModel sellingPriceBeanEpbTableModel = (EpbTableModel) sellingPriceBeanTable.getModel();
            EpbTableModel retailSellingPriceBeanEpbTableModel = (EpbTableModel) retailSellingPriceBeanTable.getModel();
            sellingPriceBeanEpbTableToolBar.registerEpbTableModel(sellingPriceBeanEpbTableModel);
            retailSellingPriceBeanEpbTableToolBar.registerEpbTableModel(retailSellingPriceBeanEpbTableModel);

            sellingPriceBeanEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("QTY1", quantityFormattingRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("QTY2", quantityFormattingRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("PRICE_BOOK_START_DATE", dateFormattingRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("PRICE_BOOK_END_DATE", dateFormattingRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("DISC_CHR", discNumConcealedRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("DISC_NUM", discNumConcealedRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("NET_PRICE", salePriceConcealedRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("MIN_PRICE", minPriceConcealedRenderingConvertor);
            sellingPriceBeanEpbTableModel.registerRenderingConvertor("PRICE_BOOK_REC_KEY", lineNumberFormattingRenderingConvertor);
            // WHERE 1 = 2 matches no row, so this query only defines the column names and types
            // through its aliases. The renderers registered just above depend on these alias
            // names. The same statement is repeated for the retail table.
            sellingPriceBeanEpbTableModel.query("SELECT 0 AS QTY1,0 AS QTY2,0 AS NET_PRICE,NULL AS DISC_CHR,0 AS DISC_NUM,CREATE_DATE AS PRICE_BOOK_START_DATE,CREATE_DATE AS PRICE_BOOK_END_DATE,0 AS LIST_PRICE,0 AS MIN_PRICE,NULL AS PRICE_BOOK_APP_CODE,NULL AS PRICE_BOOK_DOC_ID,0 AS PRICE_BOOK_REC_KEY, CREATE_DATE AS EFFECTIVE_DATE FROM EP_ORG WHERE 1 = 2");

            retailSellingPriceBeanEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            retailSellingPriceBeanEpbTableModel.registerRenderingConvertor("QTY1", quantityFormattingRenderingConvertor);
            retailSellingPriceBeanEpbTableModel.registerRenderingConvertor("QTY2", quantityFormattingRenderingConvertor);
            retailSellingPriceBeanEpbTableModel.registerRenderingConvertor("PRICE_BOOK_START_DATE", dateFormattingRenderingConvertor);
            retailSellingPriceBeanEpbTableModel.registerRenderingConvertor("PRICE_BOOK_END_DATE", dateFormattingRenderingConvertor);
            // In the retail table, the price and discount columns all use the RETAILPRICE-keyed
            // convertor, and MIN_PRICE keeps the MINPRICE key.
            retailSellingPriceBeanEpbTableModel.registerRenderingConvertor("LIST_PRICE", retailPriceConcealedRenderingConvertor);
            retailSellingPriceBeanEpbTableModel.registerRenderingConvertor("DISC_CHR", retailPriceConcealedRenderingConvertor);
            retailSellingPriceBeanEpbTableModel.registerRenderingConvertor("DISC_NUM", retailPriceConcealedRenderingConvertor);
            retailSellingPriceBeanEpbTableModel.registerRenderingConvertor("NET_PRICE", retailPriceConcealedRenderingConvertor);
            retailSellingPriceBeanEpbTableModel.registerRenderingConvertor("MIN_PRICE", minPriceConcealedRenderingConvertor);
            retailSellingPriceBeanEpbTableModel.registerRenderingConvertor("PRICE_BOOK_REC_KEY", lineNumberFormattingRenderingConvertor);
            retailSellingPriceBeanEpbTableModel.query("SELECT 0 AS QTY1,0 AS QTY2,0 AS NET_PRICE,NULL AS DISC_CHR,0 AS DISC_NUM,CREATE_DATE AS PRICE_BOOK_START_DATE,CREATE_DATE AS PRICE_BOOK_END_DATE,0 AS LIST_PRICE,0 AS MIN_PRICE,NULL AS PRICE_BOOK_APP_CODE,NULL AS PRICE_BOOK_DOC_ID,0 AS PRICE_BOOK_REC_KEY, CREATE_DATE AS EFFECTIVE_DATE FROM EP_ORG WHERE 1 = 2");

            // jTableCache is used only for its model. That model is given an online data model
            // here, so index 22 in the next loop has a model to cast.
            EpbTableModel.intrudeTableWithOnlineDataModel(jTableCache);
            // Runs for i = 0 to 22, 23 passes, and calls registerParameters on each table model.
            // Index 22 falls through to the jTableCache model. A new table has to be added to this
            // chain to receive parameters.
            for (int i = 0; i <= 22; i++) {
                EpbTableModel epbTableModel = i == 0 ? historyLineBeanEpbTableModel
                        : i == 1 ? quotEpbTableModel
                        : i == 2 ? doEpbTableModel
                        : i == 3 ? invEpbTableModel
                        : i == 4 ? rncEpbTableModel
                        : i == 5 ? stkmasEpbTableModel
                        : i == 6 ? stkmasRetEpbTableModel
                        : i == 7 ? stkmasAltEpbTableModel
                        : i == 8 ? invStoreAttrSumEpbTableModel
                        : i == 9 ? epCartEpbTableModel
                        : i == 10 ? stkqtyEpbTableModel
                        : i == 11 ? sellingPriceBeanEpbTableModel
                        : i == 12 ? soNoCodeEpbTableModel
                        : i == 13 ? quotNoCodeEpbTableModel
                        : i == 14 ? doNoCodeEpbTableModel
                        : i == 15 ? invNoCodeEpbTableModel
                        : i == 16 ? rncNoCodeEpbTableModel
                        : i == 17 ? crnNoCodeEpbTableModel
                        : i == 18 ? drnNoCodeEpbTableModel
                        : i == 19 ? crnEpbTableModel
                        : i == 20 ? drnEpbTableModel
                        : i == 21 ? retailSellingPriceBeanEpbTableModel
                        : (EpbTableModel) jTableCache.getModel();
                registerParameters(epbTableModel);
            }
            // The customer lookup and the currency list are limited to the home org, location and
            // charset, so those values must be set before these lines.
            custIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            custIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            custIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            currIdComboBox.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // Adjusts the number-to-string convertors in bindingGroup before the UI properties and
            // the script function use the bindings.
            EpbApplicationUtility.adjustNumberToStringConvertorSourceType(bindingGroup);
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            //dont sort
            invStoreAttrSumEpbTableModel.setSortable(false);
            // The combo box starts on the home currency of the home org.
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            currIdComboBox.setSelectedItem(currId);
            // Order matters here. The UI is customised first, then listeners and triggers are
            // attached, and only then is the cart loaded, so the load can fire the new listeners.
            customizeUI();
            setupListeners();
            setupTriggers();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            refreshEpCart(true);
            // The two fields are made read-only only when the setting is exactly "Y". A null or
            // any other value leaves them editable.
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            //if control by setting, set disabled
            if ("Y".equals(disableUomRatio)) {
                uomRatioTextField.setEditable(false);
                stkQtyTextField.setEditable(false);
            }

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Final and filled in place by copying, so every convertor built with it sees later
     * overwrites.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * parameterMap holds copies of the caller's entries. outputMap is returned live through
     * getOutputs.
     */
    private final Map<String, Object> parameterMap = new HashMap<>();
    private final Map<String, Object> outputMap = new HashMap<>();

    public String getAppCode() {
        return "SAST";
    }

    /**
     * Entries are copied into this frame's own map, so later changes to the caller's map are not
     * seen. postSetParameters always runs after the copy.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    /**
     * Copies into the existing instance rather than replacing the reference, so objects already
     * holding it see the new values.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    public Container getApplicationView() {
        return this;
    }

    /**
     * Returns the internal map itself, so callers read, and can change, the live outputs.
     */
    public Map<String, Object> getOutputs() {
        return outputMap;
    }
    /**
     * Never placed in the frame by the code here. It exists to supply a model for parameter
     * registration.
     */
    private final JTable jTableCache = new JTable();
    /**
     * One shared instance renders CS_NAME in the stkqty table.
     */
    private final CustomRenderingConvertor customerRenderingConvertor = new CustomRenderingConvertor();
    public EpbTableToolBar crnEpbTableToolBar;
    public EpbTableToolBar crnNoCodeEpbTableToolBar;
    public JTable crnNoCodeTable;
    public JTable crnTable;
    public CurrencyComboBox currIdComboBox;
    public GeneralLovButton custIdLovButton;
    public EpbTableToolBar doEpbTableToolBar;
    public EpbTableToolBar doNoCodeEpbTableToolBar;
    public JTable doNoCodeTable;
    public JTable doTable;
    public EpbTableToolBar drnEpbTableToolBar;
    public EpbTableToolBar drnNoCodeEpbTableToolBar;
    public JTable drnNoCodeTable;
    public JTable drnTable;
    public EpbTableToolBar epCartEpbTableToolBar;
    public JTable epCartTable;
    public EpbTableToolBar historyLineBeanEpbTableToolBar;
    public JTable historyLineBeanTable;
    public EpbTableToolBar historyNoCodeEpbTableToolBar;
    public JTable historyNoCodeTable;
    public EpbTableToolBar invEpbTableToolBar;
    public EpbTableToolBar invNoCodeEpbTableToolBar;
    public JTable invNoCodeTable;
    public EpbTableToolBar invStoreAttrSumEpbTableToolBar;
    public JTable invStoreAttrSumTable;
    public JTable invTable;
    public EpbTableToolBar quotEpbTableToolBar;
    public EpbTableToolBar quotNoCodeEpbTableToolBar;
    public JTable quotNoCodeTable;
    public JTable quotTable;
    public EpbTableToolBar retailSellingPriceBeanEpbTableToolBar;
    public JTable retailSellingPriceBeanTable;
    public EpbTableToolBar rncEpbTableToolBar;
    public EpbTableToolBar rncNoCodeEpbTableToolBar;
    public JTable rncNoCodeTable;
    public JTable rncTable;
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
     * Message texts used for input validation and for status prompts. MSG_ID_6 and MSG_ID_9 carry
     * the same text.
     */
    public static final String MSG_ID_1 = "Please input uom";
    public static final String MSG_ID_2 = "Please input uom id";
    public static final String MSG_ID_3 = "Please input list price";
    public static final String MSG_ID_4 = "Please input disc chr";
    public static final String MSG_ID_5 = "Please input disc num";
    public static final String MSG_ID_6 = "Uom ratio is not valid";
    public static final String MSG_ID_7 = "Please input uom qty";
    public static final String MSG_ID_8 = "Please input uom ratio";

    public static final String MSG_ID_9 = "Uom ratio is not valid";
    public static final String MSG_ID_10 = "Please input stk qty";
    public static final String MSG_ID_11 = "Please select an item to add";
    public static final String MSG_ID_12 = "Please select an item to modify";
    public static final String MSG_ID_13 = "Please select an item to remove";
    public static final String MSG_ID_14 = "Saved";

    private final StkmasTableSelectionListener stkmasTableSelectionListener = new StkmasTableSelectionListener();

    private final EpCartTableSelectionListener selectedLineBeanTableSelectionListener = new EpCartTableSelectionListener();

    private final InvStoreAttrTableSelectionListener invStoreAttrTableSelectionListener = new InvStoreAttrTableSelectionListener();

    private final JTableCacheTableDataModelListener jTableCacheTableDataModelListener = new JTableCacheTableDataModelListener();

    private final StkmasTableMouseAdapter stkmasTableMouseAdapter = new StkmasTableMouseAdapter();

    private final SellingPriceBeanTableMouseAdapter sellingPriceBeanTableMouseAdapter = new SellingPriceBeanTableMouseAdapter();

    private final InvStoreAttrSumTableMouseAdapter invStoreAttrTableMouseAdapter = new InvStoreAttrSumTableMouseAdapter();

    private final SearchTextFieldKeyAdapter searchTextFieldKeyAdapter = new SearchTextFieldKeyAdapter();

    /**
     * Starts at 10, but customizeUI replaces it with null when the MAXHISTORY setting is missing,
     * empty or not a number, so code reading this field must accept null as well as a number.
     */
    private BigDecimal maxHistory = new BigDecimal("10");

    private final FilteringThread filteringThread = new FilteringThread();

    private final NoCodeFilteringThread noCodeFilteringThread = new NoCodeFilteringThread();

    private final SalesHistoryFilteringThread salesHistoryFilteringThread = new SalesHistoryFilteringThread();

    public JPanel attributePanel;

    public JXTaskPane attributeTaskPane;

    public JXTaskPaneContainer attributeTaskPaneContainer;

    public JPanel epCartPanel;

    public JXTaskPane epCartTaskPane;

    public JXTaskPaneContainer epCartTaskPaneContainer;

    public JSplitPane innerVerticalSplitPane;

    public JTabbedPane salesHistoryNoCodetabbedPane;

    public JTabbedPane salesHistorytabbedPane;

    public JTextField searchTextField;

    public JSplitPane splitPane;

    public JXTaskPaneContainer stkmasAltTaskPaneContainer;

    public JPanel storeAttrPanel;

    public JXTaskPane storeAttrTaskPane;

    public JSplitPane verticalSplitPane;

    private void postSetParameters(){
    }

    private void customizeUI(){
        // All steps share one try block, so a failure in any step skips every step after it,
        // including reading MAXHISTORY, and maxHistory then keeps its value of 10.
        try {
            EpbApplicationUtility.assembleTaskPaneAndPanel(attributeTaskPane, attributePanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(epCartTaskPane, epCartPanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(storeAttrTaskPane, storeAttrPanel);
            // Runs after each pane is assembled with its panel, so the border change applies to
            // the content pane in its final state.
            removeEmptySpaces(attributeTaskPane);
            removeEmptySpaces(epCartTaskPane);
            removeEmptySpaces(storeAttrTaskPane);
            // A vertical layout with a 4-pixel gap between task panes.
            attributeTaskPaneContainer.setLayout(new VerticalLayout(4));
            epCartTaskPaneContainer.setLayout(new VerticalLayout(4));
            stkmasAltTaskPaneContainer.setLayout(new VerticalLayout(4));
            EpbApplicationUtility.customizeSplitPane(splitPane);
            EpbApplicationUtility.customizeSplitPane(verticalSplitPane);
            EpbApplicationUtility.customizeSplitPane(innerVerticalSplitPane);

            //Customize MAXHISTORY
            String maxHistorySetting = EpbCommonQueryUtility.getSetting("MAXHISTORY");
            try {
                // A null or zero-length setting gives null rather than keeping the default of 10.
                // For example, "25" gives 25, while "" gives null.
                maxHistory = (maxHistorySetting == null || maxHistorySetting.length() == 0) ? null : new BigDecimal(maxHistorySetting);
            } catch (Throwable t) {
                maxHistory = null;
            }

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Gives the table model the five home values (charset, organisation, location, app code and
     * user) as named parameters. A failure stops at the first parameter that throws, so the ones
     * after it stay unregistered.
     */
    private void registerParameters(EpbTableModel epbTableModel){
        try {
            epbTableModel.registerParameter("CHARSET",this.applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID",this.applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID",this.applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE",this.applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID",this.applicationHomeVariable.getHomeUserId());
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void removeEmptySpaces(JXTaskPane taskPane){
        try {
            // Assumes the task pane content has a CompoundBorder. Any other border, or none,
            // throws an exception that is caught below and shown to the user, and the border stays
            // as it was.
            CompoundBorder compoundBorder = (CompoundBorder) ((JComponent) taskPane.getContentPane()).getBorder();
            Border outsideBorder = compoundBorder.getOutsideBorder();
            // Keeps the outer border and replaces the inner one with a zero-width empty border, so
            // only the inner padding is removed.
            compoundBorder = new CompoundBorder(outsideBorder, BorderFactory.createEmptyBorder(0, 0, 0, 0));
            ((JComponent) taskPane.getContentPane()).setBorder(compoundBorder);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Attaches all table, tab and search listeners, then starts the filtering threads. It must run
     * only once per frame because the threads cannot be restarted.
     */
    private void setupListeners(){
        try {
            historyLineBeanTable.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                private void action(MouseEvent e) {
                    try {
                        // All seven history-table handlers use the same guards: ignore popup
                        // triggers and single clicks, need a selected row, and need the click to
                        // be on that same row. A double click on empty space below the rows gives
                        // rowAtPoint -1, which never matches a real selection, so nothing opens.
                        if (e.isPopupTrigger()) {
                            return ;
                        } else if (e.getClickCount() < 2) {
                            return ;
                        } else if (historyLineBeanTable.getSelectedRow() == -1) {
                            return ;
                        } else if (historyLineBeanTable.rowAtPoint(e.getPoint()) != historyLineBeanTable.getSelectedRow()) {
                            return ;
                        } else {

                            // Opens the source document with the code that belongs to this table.
                            // The other tables pass QUOTN, DNN, INVN, RNCN, CRNN and DRNN in the
                            // same way.
                            viewHistorySource("SON");

                        }
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });
            quotTable.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                private void action(MouseEvent e) {
                    try {
                        if (e.isPopupTrigger()) {
                            return ;
                        } else if (e.getClickCount() < 2) {
                            return ;
                        } else if (quotTable.getSelectedRow() == -1) {
                            return ;
                        } else if (quotTable.rowAtPoint(e.getPoint()) != quotTable.getSelectedRow()) {
                            return ;
                        } else {

                            viewHistorySource("QUOTN");

                        }
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });
            doTable.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                private void action(MouseEvent e) {
                    try {
                        if (e.isPopupTrigger()) {
                            return ;
                        } else if (e.getClickCount() < 2) {
                            return ;
                        } else if (doTable.getSelectedRow() == -1) {
                            return ;
                        } else if (doTable.rowAtPoint(e.getPoint()) != doTable.getSelectedRow()) {
                            return ;
                        } else {

                            viewHistorySource("DNN");

                        }
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });
            invTable.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                private void action(MouseEvent e) {
                    try {
                        if (e.isPopupTrigger()) {
                            return ;
                        } else if (e.getClickCount() < 2) {
                            return ;
                        } else if (invTable.getSelectedRow() == -1) {
                            return ;
                        } else if (invTable.rowAtPoint(e.getPoint()) != invTable.getSelectedRow()) {
                            return ;
                        } else {

                            viewHistorySource("INVN");

                        }
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });
            rncTable.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                private void action(MouseEvent e) {
                    try {
                        if (e.isPopupTrigger()) {
                            return ;
                        } else if (e.getClickCount() < 2) {
                            return ;
                        } else if (rncTable.getSelectedRow() == -1) {
                            return ;
                        } else if (rncTable.rowAtPoint(e.getPoint()) != rncTable.getSelectedRow()) {
                            return ;
                        } else {

                            viewHistorySource("RNCN");

                        }
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });
            crnTable.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                private void action(MouseEvent e) {
                    try {
                        if (e.isPopupTrigger()) {
                            return ;
                        } else if (e.getClickCount() < 2) {
                            return ;
                        } else if (crnTable.getSelectedRow() == -1) {
                            return ;
                        } else if (crnTable.rowAtPoint(e.getPoint()) != crnTable.getSelectedRow()) {
                            return ;
                        } else {

                            viewHistorySource("CRNN");

                        }
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });
            drnTable.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                private void action(MouseEvent e) {
                    try {
                        if (e.isPopupTrigger()) {
                            return ;
                        } else if (e.getClickCount() < 2) {
                            return ;
                        } else if (drnTable.getSelectedRow() == -1) {
                            return ;
                        } else if (drnTable.rowAtPoint(e.getPoint()) != drnTable.getSelectedRow()) {
                            return ;
                        } else {

                            viewHistorySource("DRNN");

                        }
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });
            stkqtyTable.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                private void action(MouseEvent e) {
                    try {
                        if (e.isPopupTrigger()) {
                            return ;
                        } else if (e.getClickCount() < 2) {
                            return ;
                        } else if (stkqtyTable.getSelectedRow() == -1) {
                            return ;
                        } else if (stkqtyTable.rowAtPoint(e.getPoint()) != stkqtyTable.getSelectedRow()) {
                            return ;
                        } else {

                            // The stock quantity table opens its source through viewSource instead
                            // of a history code.
                            viewSource();

                        }
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });

            //Filtering
            salesHistorytabbedPane.addChangeListener(new ChangeListener(){
                // Switching the coded sales history tab runs that tab's own handler, and the
                // no-code pane below has a separate one.
                public void stateChanged(ChangeEvent e) {
                    doSalesTabStateChange(e);
                }
            });
            salesHistoryNoCodetabbedPane.addChangeListener(new ChangeListener(){
                public void stateChanged(ChangeEvent e) {
                    doSalesNoCodeTabStateChange(e);
                }
            });
            // Every insert, remove or attribute change in the search text calls both triggers, so
            // one keystroke asks both the coded and the no-code filtering to run again.
            searchTextField.getDocument().addDocumentListener(new DocumentListener() {
                public void insertUpdate(DocumentEvent e) {
                    triggerFiltering();
                    noCodeTriggerFiltering();
                }
                public void removeUpdate(DocumentEvent e) {
                    triggerFiltering();
                    noCodeTriggerFiltering();
                }
                public void changedUpdate(DocumentEvent e) {
                    triggerFiltering();
                    noCodeTriggerFiltering();
                }
            });

            // Selection listeners go on the selection models, so they fire for keyboard changes as
            // well as mouse changes.
            stkmasTable.getSelectionModel().addListSelectionListener(stkmasTableSelectionListener);
            epCartTable.getSelectionModel().addListSelectionListener(selectedLineBeanTableSelectionListener);
            invStoreAttrSumTable.getSelectionModel().addListSelectionListener(invStoreAttrTableSelectionListener);
            stkmasTable.addMouseListener(stkmasTableMouseAdapter);
            sellingPriceBeanTable.addMouseListener(sellingPriceBeanTableMouseAdapter);
            invStoreAttrSumTable.addMouseListener(invStoreAttrTableMouseAdapter);
            ((EpbTableModel) jTableCache.getModel()).getDataModel().addDataModelListener(jTableCacheTableDataModelListener);
            searchTextField.addKeyListener(searchTextFieldKeyAdapter);

            //Filtering
            filteringThread.start();
            noCodeFilteringThread.start();
            salesHistoryFilteringThread.start();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Only this thread is created on demand, so it can still be null when the frame closes and is
     * checked before interrupting.
     */
    private InvStoreAttrSumGetterThread invStoreAttrSumGetterThread = null;

    private EpCart componentBindingSourceEpCart;

    public JTextField custsuppIdTextField;

    public JTextField custsuppNameTextField;

    public JTextField discChrTextField;

    public JTextField listPriceTextField;

    public JTextField netPriceTextField;

    public JLabel pictureLabel;

    public UomComboBox uomComboBox;

    public JTextField uomIdTextField;

    public JTextField uomQtyTextField;

    /**
     * Attaches the field-to-field recalculation triggers; any failure while registering them is
     * logged and shown rather than stopping the frame.
     */
    private void setupTriggers() {
        try {
            // Each listener turns off the UI triggers first and turns them back on afterwards, so
            // values it writes into other bound fields do not fire their own listeners and start a
            // loop between quantity, ratio and price fields.
            EpbApplicationUtility.findBinding(uomComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // The ratio is looked up from the stock's current UOM to the newly selected
                    // UOM, then stock quantity is recalculated from it.
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomComboBox);
                    String orgId = applicationHomeVariable.getHomeOrgId();
                    String stkId = componentBindingSourceEpCart.getStkId();
                    String uomId = uomIdTextField.getText();
                    String toUomId = (String) uomComboBox.getSelectedItem();
                    BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                    // getUomRatio's result is dereferenced directly, so a null ratio would throw
                    // here and skip turnOnUiTriggers, leaving the triggers off.
                    uomRatioTextField.setText(uomRatio.toString());
                    calculateStkQty();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            // Changing the UOM quantity recalculates stock quantity.
            EpbApplicationUtility.findBinding(uomQtyTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomQtyTextField);
                    calculateStkQty();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                    // Prices are brought up after triggers are back on, so price changes made by
                    // bringUpPrices can fire the price listeners and recalculate net price or
                    // discount.
                    bringUpPrices(uomQtyTextField);
                }
            });
            // A ratio change takes the same path as a quantity change: stock quantity is
            // recalculated, then prices are refreshed.
            EpbApplicationUtility.findBinding(uomRatioTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomRatioTextField);
                    calculateStkQty();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                    bringUpPrices(uomRatioTextField);
                }
            });
            // Editing stock quantity runs the reverse calculation, deriving the UOM ratio instead
            // of overwriting the typed stock quantity.
            EpbApplicationUtility.findBinding(stkQtyTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, stkQtyTextField);
                    calculateUomRatio();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                    bringUpPrices(stkQtyTextField);
                }
            });
            // List price and discount both feed net price; net price in turn feeds discount, and
            // the triggers being off stops these three from bouncing between each other.
            EpbApplicationUtility.findBinding(listPriceTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, listPriceTextField);
                    calculateNetPrice();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            EpbApplicationUtility.findBinding(discChrTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, discChrTextField);
                    calculateNetPrice();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            EpbApplicationUtility.findBinding(netPriceTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, netPriceTextField);
                    calculateDiscount();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            // A customer id accepted by the LOV fills the customer details and refreshes sales
            // history; a blank id clears the name and the cart's customer. Any other unrecognised
            // text leaves the cart and history unchanged.
            EpbApplicationUtility.findBinding(custsuppIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, custsuppIdTextField);
                    if (custIdLovButton.getLov().validateFromResultList(custsuppIdTextField.getText())) {
                        bringUpCustomerInformation();
                        componentBindingSourceEpCart.setCustsuppId(custsuppIdTextField.getText());
                        salesHistoryTriggerFiltering();
                    } else if (custsuppIdTextField.getText() == null || custsuppIdTextField.getText().trim().length() == 0) {
                        custsuppNameTextField.setText(null);
                        componentBindingSourceEpCart.setCustsuppId(null);
                        salesHistoryTriggerFiltering();
                    }
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
            EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);
                    // getSelectedItem() is dereferenced, so this listener assumes a currency is
                    // always selected.
                    componentBindingSourceEpCart.setCurrId(currIdComboBox.getSelectedItem().toString());
                    salesHistoryTriggerFiltering();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Frees every table model before the worker threads are told to stop and the frame is
     * disposed.
     */
    private void doFormInternalFrameClosing() {
        ((EpbTableModel) stkmasTable.getModel()).cleanUp();
        ((EpbTableModel) stkmasRetTable.getModel()).cleanUp();
        ((EpbTableModel) stkmasAltTable.getModel()).cleanUp();
        ((EpbTableModel) epCartTable.getModel()).cleanUp();
        ((EpbTableModel) stkqtyTable.getModel()).cleanUp();
        ((EpbTableModel) historyLineBeanTable.getModel()).cleanUp();
        ((EpbTableModel) quotTable.getModel()).cleanUp();
        ((EpbTableModel) doTable.getModel()).cleanUp();
        ((EpbTableModel) invTable.getModel()).cleanUp();
        ((EpbTableModel) rncTable.getModel()).cleanUp();
        ((EpbTableModel) crnTable.getModel()).cleanUp();
        ((EpbTableModel) drnTable.getModel()).cleanUp();
        ((EpbTableModel) historyNoCodeTable.getModel()).cleanUp();
        ((EpbTableModel) quotNoCodeTable.getModel()).cleanUp();
        ((EpbTableModel) doNoCodeTable.getModel()).cleanUp();
        ((EpbTableModel) invNoCodeTable.getModel()).cleanUp();
        ((EpbTableModel) rncNoCodeTable.getModel()).cleanUp();
        ((EpbTableModel) crnNoCodeTable.getModel()).cleanUp();
        ((EpbTableModel) drnNoCodeTable.getModel()).cleanUp();
        ((EpbTableModel) sellingPriceBeanTable.getModel()).cleanUp();
        ((EpbTableModel) retailSellingPriceBeanTable.getModel()).cleanUp();

        // scheduleStop asks the filtering threads to finish rather than waiting for them, so
        // closing does not block the UI.
        filteringThread.scheduleStop();
        noCodeFilteringThread.scheduleStop();
        salesHistoryFilteringThread.scheduleStop();
        if (invStoreAttrSumGetterThread != null) {
            // The attribute-sum thread is interrupted instead, and its table is cleaned only after
            // that.
            invStoreAttrSumGetterThread.interrupt();
        }
        ((EpbTableModel) invStoreAttrSumTable.getModel()).cleanUp();

        dispose();
    }

    /**
     * Scales the stock image to the label before showing it.
     */
    private void loadPicture(String stkId) {
        Icon stkImage = EpbApplicationUtility.getScaledStockImage(stkId, pictureLabel);
        pictureLabel.setIcon(stkImage);
    }

    /**
     * Reloads the alternative and related stock tables for one stock id; a null id only empties
     * both tables.
     */
    private void loadAlternativeAndRelated(String stkId) {
        try {
            if (stkId == null) {
                EpbTableModel stkmasAltEpbTableModel = (EpbTableModel) stkmasAltTable.getModel();
                stkmasAltEpbTableModel.cleanUp();
                EpbTableModel stkmasRetEpbTableModel = (EpbTableModel) stkmasRetTable.getModel();
                stkmasRetEpbTableModel.cleanUp();
                return;
            }
            EpbTableModel stkmasAltEpbTableModel = (EpbTableModel) stkmasAltTable.getModel();
            stkmasAltEpbTableModel.cleanUp();
            // Selects STKMAS_ALT rows where ORG_ID equals the home org and STK_ID equals stkId,
            // sorted by STK_ID_ALT with the flag true.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("STKMAS_ALT", new String[]{"STK_ID_ALT", "REMARK", "STK_ID", "ORG_ID","REC_KEY","TIME_STAMP","CREATE_DATE","CREATE_USER_ID","LASTUPDATE","LASTUPDATE_USER_ID"}, new String[]{"ORG_ID", "STK_ID"}, new String[]{"=", "="}, new Object[]{applicationHomeVariable.getHomeOrgId(), stkId}, null, null, new String[]{"STK_ID_ALT"}, new boolean[]{true});
            stkmasAltEpbTableModel.query(sql);
            EpbTableModel stkmasRetEpbTableModel = (EpbTableModel) stkmasRetTable.getModel();
            stkmasRetEpbTableModel.cleanUp();
            // Same query shape against STKMAS_RET, sorted by STK_ID_RET. The alternative table is
            // already loaded if this part fails.
            String sqlForRet = EpbApplicationUtility.getAssembledSqlForOracle("STKMAS_RET", new String[]{"STK_ID_RET", "REMARK", "STK_ID", "ORG_ID","REC_KEY","TIME_STAMP","CREATE_DATE","CREATE_USER_ID","LASTUPDATE","LASTUPDATE_USER_ID"}, new String[]{"ORG_ID", "STK_ID"}, new String[]{"=", "="}, new Object[]{applicationHomeVariable.getHomeOrgId(), stkId}, null, null, new String[]{"STK_ID_RET"}, new boolean[]{true});
            stkmasRetEpbTableModel.query(sqlForRet);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public AttributeMatrixPanel attributeMatrixPanel;

    public JTextField discNumTextField;

    /**
     * Validate input
     */
    private boolean validateInput(Map<String, Object> columnToValueMapping) {
        // Checks run in a fixed order and stop at the first failure, which also decides which
        // field receives focus. Any unexpected exception is logged, shown, and counts as invalid.
        try {
            {
                String uom = componentBindingSourceEpCart.getUom();
                if (uom == null || uom.length() == 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_1", "Please input uom", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    uomComboBox.requestFocusInWindow();
                    return false;
                }

                String uomId = componentBindingSourceEpCart.getUomId();
                if (uomId == null || uomId.length() == 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_2", "Please input uom id", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    uomIdTextField.requestFocusInWindow();
                    return false;
                }

                if (componentBindingSourceEpCart.getListPrice() == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_3", "Please input list price", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    listPriceTextField.requestFocusInWindow();
                    return false;
                }

                String discChr = componentBindingSourceEpCart.getDiscChr();
                if (discChr == null || discChr.length() == 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_4", "Please input disc chr", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    discChrTextField.requestFocusInWindow();
                    return false;
                }

                if (componentBindingSourceEpCart.getDiscNum() == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_5", "Please input disc num", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    discNumTextField.requestFocusInWindow();
                    return false;
                }

                if (componentBindingSourceEpCart.getNetPrice() == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_6", "Uom ratio is not valid", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    netPriceTextField.requestFocusInWindow();
                    return false;
                }


                // With attributes, quantities come from the attribute matrix, so the quantity
                // fields are not checked. Instead, at least one satisfied matrix entry and an
                // integer ratio are required.
                if (isAttributeApplicable(columnToValueMapping)) {
                    if (attributeMatrixPanel.getCurrentSatisfiedAttributeMatrixBeans().isEmpty()) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_7", "Please input uom qty", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        attributeMatrixPanel.requestFocusInWindow();
                        return false;
                    }

                    String uomRatio = uomRatioTextField.getText();
                    if (uomRatio == null || uomRatio.length() == 0) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_8", "Please input uom ratio", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        uomRatioTextField.requestFocusInWindow();
                        return false;
                    } else {
                        try {
                            // The ratio text must parse as a whole number. For example, "2"
                            // passes, while "2.5" or "1,000" fails and shows MSG_ID_9.
                            Integer integer = new Integer(uomRatio);
                            return true;
                        } catch (Throwable throwable) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_9", "Uom ratio is not valid", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            uomRatioTextField.requestFocusInWindow();
                            return false;
                        }
                    }
                } else {
                    // Without attributes, the bound entity must carry uom qty, stk qty and uom
                    // ratio.
                    if (componentBindingSourceEpCart.getUomQty() == null) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_7", "Please input uom qty", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        uomQtyTextField.requestFocusInWindow();
                        return false;
                    }

                    if (componentBindingSourceEpCart.getStkQty() == null) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_10", "Please input stk qty", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        stkQtyTextField.requestFocusInWindow();
                        return false;
                    }

                    if (componentBindingSourceEpCart.getUomRatio() == null) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_8", "Please input uom ratio", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        uomRatioTextField.requestFocusInWindow();
                        return false;
                    }
                }

            }
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Check whether the attributes are applied
     */
    private boolean isAttributeApplicable(Map<String, Object> columnToValueMapping) {
        try {
            // A missing key is treated the same as an empty value.
            String stkattr1Id = columnToValueMapping.get("STKATTR1_ID") == null ? "" : columnToValueMapping.get("STKATTR1_ID").toString();
            String stkattr2Id = columnToValueMapping.get("STKATTR2_ID") == null ? "" : columnToValueMapping.get("STKATTR2_ID").toString();

            // Attributes apply when either attribute id is non-empty.
            return (stkattr1Id != null && stkattr1Id.length() != 0) || (stkattr2Id != null && stkattr2Id.length() != 0);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Calculate stock quantity
     */
    private void calculateStkQty() {
        // The field is cleared before parsing, so it is left blank, not stale, whenever either
        // input fails to parse.
        stkQtyTextField.setText(null);

        BigDecimal uomQty = null;
        BigDecimal uomRatio = null;
        String stkId = componentBindingSourceEpCart.getStkId();
        try {
            // Commas are stripped before parsing, so "1,200" is read as 1200. Empty or non-numeric
            // text ends the method with only a console line.
            uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
            uomRatio = new BigDecimal(uomRatioTextField.getText().replaceAll(",", ""));
        } catch (Throwable throwable) {
            System.out.println("calculateStkQty: " + throwable);
            return;
        }

        BigDecimal stkQty = com.solrolin.epbtls.maths.Calculator.getStkQty(uomQty, uomRatio, stkId);
        stkQtyTextField.setText(stkQty.toString());
    }

    /**
     * Calculate UOM ratio
     */
    private void calculateUomRatio() {
        // The field is cleared first, so it stays blank when either quantity fails to parse.
        uomRatioTextField.setText(null);

        BigDecimal stkQty = null;
        BigDecimal uomQty = null;
        String stkId = componentBindingSourceEpCart.getStkId();
        try {
            stkQty = new BigDecimal(stkQtyTextField.getText().replaceAll(",", ""));
            uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
        } catch (Throwable throwable) {
            System.out.println("calculateUomRatio: " + throwable);
            return;
        }

        BigDecimal uomRatio = com.solrolin.epbtls.maths.Calculator.getUomRatio(uomQty, stkQty, stkId);
        uomRatioTextField.setText(uomRatio.toString());
    }

    /**
     * Calculate net price
     */
    private void calculateNetPrice() {
        // The field is cleared first, so a failed parse leaves no net price from an earlier
        // calculation.
        netPriceTextField.setText(null);

        BigDecimal listPrice = null;
        BigDecimal discNum = null;
        try {
            listPrice = new BigDecimal(listPriceTextField.getText().replaceAll(",", ""));
            // The discount number comes from the discount text, not from the discount number
            // field. That field is then overwritten to match at the end.
            discNum = com.solrolin.epbtls.maths.Calculator.getNetDiscount(discChrTextField.getText().replaceAll(",", ""));
        } catch (Throwable throwable) {
            System.out.println("calculateNetPrice: " + throwable);
            return;
        }

        BigDecimal netPrice = com.solrolin.epbtls.maths.Calculator.getNetPrice(listPrice, discNum);
        netPriceTextField.setText(netPrice.toString());
        discNumTextField.setText(discNum.toString());
    }

    /**
     * Calculate discount
     */
    private void calculateDiscount() {
        // All three discount outputs are cleared, including the bound entity value, so a parse
        // failure never leaves an old discount behind.
        discChrTextField.setText(null);
        discNumTextField.setText(null);
        componentBindingSourceEpCart.setDiscNum(null);

        BigDecimal listPrice = null;
        BigDecimal netPrice = null;
        try {
            listPrice = new BigDecimal(listPriceTextField.getText().replaceAll(",", ""));
            netPrice = new BigDecimal(netPriceTextField.getText().replaceAll(",", ""));
        } catch (Throwable throwable) {
            System.out.println("calculateDiscount: " + throwable);
            return;
        }

        BigDecimal discNum = com.solrolin.epbtls.maths.Calculator.getDiscNum(listPrice, netPrice);
        componentBindingSourceEpCart.setDiscNum(discNum);
        // The same value is shown twice: as a percentage string in the text field and as a plain
        // number. For example, 10 becomes "10%" and "10".
        discChrTextField.setText(discNum.toString() + "%");
        discNumTextField.setText(discNum.toString());
    }

    /**
     * Bring up prices
     */
    private void bringUpPrices(JComponent sourceComponent) {
        // Stays null if turning off triggers throws, so the finally block re-enables triggers only
        // when they were actually turned off.
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;

        try {
            // Triggers are turned off so that writing the four price fields below does not fire
            // their own recalculation listeners. The finally block turns them back on on every
            // exit, including the early return on a parse failure.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, sourceComponent);

            String lineType = null;
            String stkId = null;
            BigDecimal uomQty = null;
            BigDecimal uomRatio = null;
            BigDecimal stkQty = null;
            try {
                // Prices are always looked up with line type "S" in this method.
                lineType = "S";
                stkId = componentBindingSourceEpCart.getStkId();
                uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
                uomRatio = new BigDecimal(uomRatioTextField.getText().replaceAll(",", ""));
                // All three quantities must parse. If any one is blank or invalid, no price lookup
                // is made and the price fields keep their current text.
                stkQty = new BigDecimal(stkQtyTextField.getText().replaceAll(",", ""));
            } catch (Throwable throwable) {
                System.out.println("bringUpPrices: " + throwable);
                return;
            }

            String custId = componentBindingSourceEpCart.getCustsuppId();
            // The price and the currency rate are both taken for the current moment, not for any
            // stored document date.
            Date docDate = new Date();
            String currId = componentBindingSourceEpCart.getCurrId();
            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(applicationHomeVariable.getHomeOrgId(), currId, docDate);
            SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), null, custId, docDate, null, currId, currRate, lineType, stkId, uomQty, uomRatio, stkQty, true);
            String discChr = sellingPriceBean.getDiscChr();
            BigDecimal discNum = sellingPriceBean.getDiscNum();
            BigDecimal listPrice = sellingPriceBean.getListPrice();
            BigDecimal netPrice = sellingPriceBean.getNetPrice();
            discChrTextField.setText(discChr);
            // A null result from the price lookup clears that field instead of showing "null".
            discNumTextField.setText(discNum == null ? null : discNum.toString());
            listPriceTextField.setText(listPrice == null ? null : listPrice.toString());
            netPriceTextField.setText(netPrice == null ? null : netPrice.toString());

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
     * Get store name by store Id
     */
    private String getStoreName(String storeId) {
        try {
            // Returns null both when no store matches the id and when the query fails.
            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ? ", Arrays.asList(new Object[]{storeId}));
            if (storemas == null) {
                return null;
            }

            return storemas.getName();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Bring up customer information
     */
    private void bringUpCustomerInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers bound to the customer id field are suspended, so setting the name and
            // currency below does not trigger further lookups. The finally block always restores
            // them.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, custsuppIdTextField);

            String custId = custsuppIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            // An empty id clears the name but leaves the currency as it was.
            if (custId == null || custId.length() == 0) {
                custsuppNameTextField.setText(null);
                return;
            }

            // The customer is matched on both id and the home organisation, so an id from another
            // organisation finds nothing and clears the name.
            Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{custId, orgId}));
            if (customer == null) {
                custsuppNameTextField.setText(null);
                return;
            }

            custsuppNameTextField.setText(customer.getName());
            // The currency follows the customer each time a customer is found.
            currIdComboBox.setSelectedItem(customer.getCurrId());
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
     * Get model index
     */
    private int getModelIndex(JTable jTable) {
        try {
            // Returns -1 unless exactly one row is selected, so multi-selection and no selection
            // are treated alike.
            if (jTable.getSelectedRowCount() != 1) {
                return -1;
            }
            int rowIndex = jTable.getSelectedRows()[0];
            // The view index is converted so that sorting or filtering of the table does not point
            // at the wrong model row.
            int modelIndex = jTable.convertRowIndexToModel(rowIndex);
            return modelIndex;
        } catch (Throwable throwable) {
            // Any failure is reported as -1, the same as having no single selection.
            return -1;
        }
    }

    /**
     * Get column name
     */
    private String getColumnName(EpbTableModel epbTableModel, int indexColumn) {
        try {
            // Returns null for -1 or an index past the last column. Other negative indexes reach
            // the model and fall into the catch.
            if (indexColumn == -1 || indexColumn >= epbTableModel.getColumnCount()) {
                return null;
            }
            String columnName = epbTableModel.getColumnName(indexColumn);
            // Names are trimmed and upper-cased so comparisons ignore case and padding, and a null
            // name becomes "".
            String smoothedColumnName = (columnName == null ? "" : columnName.trim().toUpperCase());
            return smoothedColumnName;
        } catch (Throwable throwable) {
            return null;
        }
    }

    private EpCart columnToValueMappingConvertToEpCart(Map<String, Object> columnToValueMappingEpCart) {
        try {
            EpCart epCart = new EpCart();
            BigDecimal uomRatio = columnToValueMappingEpCart.get("UOM_RATIO") == null ? new BigDecimal("1")
                    : new BigDecimal(columnToValueMappingEpCart.get("UOM_RATIO").toString().replaceAll(",", ""));
            BigDecimal listPrice = columnToValueMappingEpCart.get("LIST_PRICE") == null ? BigDecimal.ZERO
                    : new BigDecimal(columnToValueMappingEpCart.get("LIST_PRICE").toString().replaceAll(",", ""));
            BigDecimal netPrice = columnToValueMappingEpCart.get("NET_PRICE") == null ? BigDecimal.ZERO
                    : new BigDecimal(columnToValueMappingEpCart.get("NET_PRICE").toString().replaceAll(",", ""));
            BigDecimal minPrice = columnToValueMappingEpCart.get("MIN_PRICE") == null ? BigDecimal.ZERO
                    : new BigDecimal(columnToValueMappingEpCart.get("MIN_PRICE").toString().replaceAll(",", ""));
            BigDecimal uomQty = columnToValueMappingEpCart.get("UOM_QTY") == null ? BigDecimal.ZERO
                    : new BigDecimal(columnToValueMappingEpCart.get("UOM_QTY").toString().replaceAll(",", ""));
            BigDecimal stkQty = columnToValueMappingEpCart.get("STK_QTY") == null ? BigDecimal.ZERO
                    : new BigDecimal(columnToValueMappingEpCart.get("STK_QTY").toString().replaceAll(",", ""));
            BigDecimal discNum = columnToValueMappingEpCart.get("DISC_NUM") == null ? BigDecimal.ZERO
                    : new BigDecimal(columnToValueMappingEpCart.get("DISC_NUM").toString().replaceAll(",", ""));
            BigDecimal unitWeight = columnToValueMappingEpCart.get("UNIT_WEIGHT") == null ? BigDecimal.ZERO
                    : new BigDecimal(columnToValueMappingEpCart.get("UNIT_WEIGHT").toString().replaceAll(",", ""));
            
            
            epCart.setPluId(columnToValueMappingEpCart.get("PLU_ID") == null ? ""
                    : (String) columnToValueMappingEpCart.get("PLU_ID"));
            epCart.setStkId(columnToValueMappingEpCart.get("STK_ID") == null ? "" 
                    : (String) columnToValueMappingEpCart.get("STK_ID"));
            epCart.setName(columnToValueMappingEpCart.get("NAME") == null ? ""
                    : (String) columnToValueMappingEpCart.get("NAME"));
            epCart.setModel(columnToValueMappingEpCart.get("MODEL") == null ? ""
                    : (String) columnToValueMappingEpCart.get("MODEL"));
            epCart.setUom(columnToValueMappingEpCart.get("UOM") == null ? "" 
                    : (String) columnToValueMappingEpCart.get("UOM"));
            epCart.setUomRatio(uomRatio);
            epCart.setUomId(columnToValueMappingEpCart.get("UOM_ID") == null ? ""
                    : (String) columnToValueMappingEpCart.get("UOM_ID"));
            epCart.setListPrice(listPrice);
            epCart.setDiscChr(columnToValueMappingEpCart.get("DISC_CHR") == null ? ""
                    : (String) columnToValueMappingEpCart.get("DISC_CHR"));
            epCart.setDiscNum(discNum);
            epCart.setNetPrice(netPrice);

            epCart.setStkattr1(columnToValueMappingEpCart.get("STKATTR1") == null ? ""
                    : (String) columnToValueMappingEpCart.get("STKATTR1"));
            epCart.setStkattr2(columnToValueMappingEpCart.get("STKATTR2") == null ? ""
                    : (String) columnToValueMappingEpCart.get("STKATTR2"));
            epCart.setStkattr3(columnToValueMappingEpCart.get("STKATTR3") == null ? ""
                    : (String) columnToValueMappingEpCart.get("STKATTR3"));
            epCart.setStkattr4(columnToValueMappingEpCart.get("STKATTR4") == null ? ""
                    : (String) columnToValueMappingEpCart.get("STKATTR4"));
            epCart.setStkattr5(columnToValueMappingEpCart.get("STKATTR5") == null ? ""
                    : (String) columnToValueMappingEpCart.get("STKATTR5"));

            epCart.setStkattr1Id(columnToValueMappingEpCart.get("STKATTR1_ID") == null ? ""
                    : (String) columnToValueMappingEpCart.get("STKATTR1_ID"));
            epCart.setStkattr2Id(columnToValueMappingEpCart.get("STKATTR2_ID") == null ? ""
                    : (String) columnToValueMappingEpCart.get("STKATTR2_ID"));
            epCart.setStkattr3Id(columnToValueMappingEpCart.get("STKATTR3_ID") == null ? ""
                    : (String) columnToValueMappingEpCart.get("STKATTR3_ID"));
            epCart.setStkattr4Id(columnToValueMappingEpCart.get("STKATTR4_ID") == null ? ""
                    : (String) columnToValueMappingEpCart.get("STKATTR4_ID"));
            epCart.setStkattr5Id(columnToValueMappingEpCart.get("STKATTR5_ID") == null ? ""
                    : (String) columnToValueMappingEpCart.get("STKATTR5_ID"));

            epCart.setUomQty(uomQty);
            epCart.setStkQty(stkQty);
            epCart.setUnitWeight(unitWeight);
            epCart.setUnitWeightUom(columnToValueMappingEpCart.get("UNIT_WEIGHT_UOM") == null ? ""
                    : (String) columnToValueMappingEpCart.get("UNIT_WEIGHT_UOM"));
            epCart.setLineType(columnToValueMappingEpCart.get("LINE_TYPE") == null ? new Character('S')
                    : new Character(columnToValueMappingEpCart.get("LINE_TYPE").toString().charAt(0)));
            epCart.setCurrId(columnToValueMappingEpCart.get("CURR_ID") == null ? ""
                    : (String) columnToValueMappingEpCart.get("CURR_ID"));
            epCart.setCustsuppId(columnToValueMappingEpCart.get("CUSTSUPP_ID") == null ? ""
                    : (String) columnToValueMappingEpCart.get("CUSTSUPP_ID"));
            epCart.setCustsuppName(columnToValueMappingEpCart.get("CUSTSUPP_NAME") == null ? ""
                    : (String) columnToValueMappingEpCart.get("CUSTSUPP_NAME"));
            return epCart;
        } catch (Throwable throwable ) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private String getSqlForFetchNoData() {
        try {
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("INV_STORE_ATTR",
                    new String[]{
                        "STORE_ID", 
                        "STORE_ID AS STORE_NAME",
                        "STK_QTY", 
                        "ATP_QTY", 
                        "ATD_QTY", 
                        "PO_QTY", 
                        "PR_QTY", 
                        "WO_QTY", 
                        "TRN_QTY", 
                        "RES_QTY", 
                        "RESDO_QTY", 
                        "LOCATE_QTY", 
                        "BO_QTY", 
                        "TOTAL_IN_QTY", 
                        "TOTAL_SELL_QTY", 
                        "TOTAL_OTHERIN_QTY", 
                        "TOTAL_OTHEROUT_QTY", 
                        "STK_ID", 
                        "IQC_QTY", 
                        "SS_QTY", 
                        "PICK_QTY",
                        "GR_ALLOCATE_QTY"
                    }, //0
                    new String[]{"\b1=2"},//1
                    new String[]{null},//2
                    new Object[]{null},//3
                    null,
                    null,
                    new String[]{"STORE_ID"},
                    new boolean[]{true});
            return sql;
        } catch (Throwable throwable ) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return "";
        }
    }

    private String getSqlForFetchAllData(String orgId,String locId, String userId,String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
        try {
            // single quotes are doubled so the values stay inside their SQL literals
            orgId = orgId == null ? null : orgId.replace("'", "''");
            locId = locId == null ? null : locId.replace("'", "''");
            String quotedUserId = userId == null ? null : userId.replace("'", "''");
            stkattr1 = stkattr1 == null ? null : stkattr1.replace("'", "''");
            stkattr2 = stkattr2 == null ? null : stkattr2.replace("'", "''");
            stkattr3 = stkattr3 == null ? null : stkattr3.replace("'", "''");
            stkattr4 = stkattr4 == null ? null : stkattr4.replace("'", "''");
            stkattr5 = stkattr5 == null ? null : stkattr5.replace("'", "''");
            String store="";
            if  (EpbCommonQueryUtility.isAdmin(userId) ){
                store="\bSTORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE (ORG_ID = '" + orgId + "' OR VIEW_BY_OTHERS = 'Y') AND STORE_TYPE NOT IN ('W','I'))"; //將所有屬於其ORG ID或其它可以看他的資料全部選出(只有個admin)
            } else {
                store="\bSTORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE (ORG_ID = '" + orgId + "' OR VIEW_BY_OTHERS = 'Y') AND STORE_TYPE NOT IN ('W','I'))"
                + " AND (STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC "
                + "WHERE LOC_ID = '" + locId + "')) "
                + "OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE "
                + "WHERE USER_ID = '" + quotedUserId + "')) ";
            }
            String stkattr = "\bNVL(STKATTR1,'*') LIKE '" + ("".equals(stkattr1) ? "%" : stkattr1) + "'"
            + " AND NVL(STKATTR2,'*') LIKE '" + ("".equals(stkattr2) ? "%" : stkattr2) + "'"
            + " AND NVL(STKATTR3,'*') LIKE '" + ("".equals(stkattr3) ? "%" : stkattr3) + "'"
            + " AND NVL(STKATTR4,'*') LIKE '" + ("".equals(stkattr4) ? "%" : stkattr4) + "'"   
            + " AND NVL(STKATTR5,'*') LIKE '" + ("".equals(stkattr5) ? "%" : stkattr5) + "'" ;
            String addClause ="\bNVL(STK_QTY, 0) != 0 "//全為0的資料不出現
                                     + "OR NVL(ATP_QTY, 0) != 0 "
                                     + "OR NVL(ATD_QTY, 0) != 0 "
                                     + "OR NVL(FIRST_IN_QTY,0) != 0 "
                                     + "OR NVL(LAST_IN_QTY,0) != 0 "
                                     + "OR NVL(TOTAL_IN_QTY,0) != 0 "
                                     + "OR NVL(FIRST_SELL_QTY,0) != 0 "
                                     + "OR NVL(LAST_SELL_QTY,0) != 0 "
                                     + "OR NVL(TOTAL_SELL_QTY,0) != 0 "
                                     + "OR NVL(TOTAL_OTHERIN_QTY,0) != 0 "
                                     + "OR NVL(TOTAL_OTHEROUT_QTY,0) != 0 "
                                     + "OR NVL(PO_QTY,0) != 0 "
                                     + "OR NVL(PR_QTY,0) != 0 "
                                     + "OR NVL(WO_QTY,0) != 0 "
                                     + "OR NVL(TRN_QTY,0) != 0 "
                                     + "OR NVL(RES_QTY,0) != 0 "
                                     + "OR NVL(RESDO_QTY,0) != 0 "
                                     + "OR NVL(LOCATE_QTY,0) != 0 "
                                     + "OR NVL(BO_QTY,0) != 0 "
                                     + "OR NVL(IQC_QTY,0) != 0 "
                                     + "OR NVL(SS_QTY,0) != 0 "
                                     + "OR NVL(PICK_QTY,0) != 0 "
                                     + "OR NVL(GR_ALLOCATE_QTY,0) != 0";
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("INV_STORE_ATTR",
                    new String[]{
                        "STORE_ID", 
                        "STORE_ID AS STORE_NAME",
                        "STK_QTY", 
                        "ATP_QTY", 
                        "ATD_QTY", 
                        "PO_QTY", 
                        "PR_QTY", 
                        "WO_QTY", 
                        "TRN_QTY", 
                        "RES_QTY", 
                        "RESDO_QTY", 
                        "LOCATE_QTY", 
                        "BO_QTY", 
                        "FIRST_IN_DATE", 
                        "FIRST_IN_QTY", 
                        "LAST_IN_DATE", 
                        "LAST_IN_QTY", 
                        "TOTAL_IN_QTY", 
                        "FIRST_SELL_DATE", 
                        "FIRST_SELL_QTY", 
                        "LAST_SELL_DATE", 
                        "LAST_SELL_QTY", 
                        "TOTAL_SELL_QTY", 
                        "TOTAL_OTHERIN_QTY", 
                        "TOTAL_OTHEROUT_QTY", 
                        "WS_RATIO", 
                        "SELL_RATIO", 
                        "STATUS_FLG", 
                        "REC_KEY", 
                        "ORG_ID", 
                        "STK_ID", 
                        "STKATTR1", 
                        "STKATTR2", 
                        "STKATTR3", 
                        "STKATTR4", 
                        "STKATTR5",
                        "IQC_QTY",
                        "SS_QTY",
                        "PICK_QTY",
                        "GR_ALLOCATE_QTY"
                    }, //0
                    new String[]{"STK_ID", store, stkattr, 
                    addClause},//1
                    new String[]{"=", null, null, null},//2
                    new Object[]{stkId, null, null, null},//3
                    null,
                    null,
                    new String[]{"STORE_ID"},
                    new boolean[]{true});
            return sql;
        } catch (Throwable throwable ) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return "";
        }
    }

    private void refreshStkqty() {
        try {
            int modelIndex = getModelIndex(invStoreAttrSumTable);
            if (modelIndex == -1)
                return;
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, 
                                                                                                                     "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", 
                                                                                                                     Arrays.asList(new Object[]{componentBindingSourceEpCart.getStkId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()}));
            if (stkmas == null) {
                return;
            }
            
            int tmpStkqtyModelIndex = getModelIndex(invStoreAttrSumTable);
            if (tmpStkqtyModelIndex == -1)
                return;
            Map<String, Object> columnToValueMapping = ((EpbTableModel) invStoreAttrSumTable.getModel()).getColumnToValueMapping(tmpStkqtyModelIndex);
            String storeId  =  (columnToValueMapping.get("STORE_ID") == null ? "" : columnToValueMapping.get("STORE_ID").toString());
            int indexColumn =  invStoreAttrSumTable.getSelectedColumn();
            int modelIndexColumn = invStoreAttrSumTable.convertColumnIndexToModel(indexColumn);
            String columnName =getColumnName ((EpbTableModel)invStoreAttrSumTable.getModel(),modelIndexColumn );
            EpbTableModel epbTableModel = (EpbTableModel) stkqtyTable.getModel();
            epbTableModel.cleanUp();
            
            String stkId = componentBindingSourceEpCart.getStkId();
            if (storeId == null || stkId == null ) {
                return;
            }
            
            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, 
                                                                                                "SELECT * FROM STOREMAS WHERE STORE_ID = ?", 
                                                                                                Arrays.asList(new Object[]{storeId}));
            if (storemas == null) {
                return;
            }
             
             
            String typeArray = null;//for query條件
            if (columnName==null ||"".equals(columnName) || "ONHAND_QTY".equals(columnName)) {
                return;
            } else if ("ATD_QTY".equals(columnName)) {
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
            } else if ("IQC_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('I')";
            } else if ("SS_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('S')";
            } else if ("PICK_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('K')";
            } else if ("GR_ALLOCATE_QTY".equals(columnName)) {
                typeArray = "\bTYPE IN ('G')";
            } else {
                if (!"ATP_QTY".equals(columnName)) {
                    return;
                }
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
            }
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("STKQTY",
                    new String[]{
                        "TYPE", 
                        "SRC_CODE", 
                        "SRC_DOC_ID", 
                        "SRC_DOC_DATE", 
                        "STK_QTY", 
                        "UOM_ID", 
                        "STK_ID", 
                        "STORE_ID", 
                        "UOM_QTY", 
                        "UOM", 
                        "UOM_RATIO", 
                        "STKATTR1", 
                        "STKATTR2", 
                        "STKATTR3", 
                        "STKATTR4", 
                        "STKATTR5", 
                        "BATCH_ID1", 
                        "BATCH_ID2", 
                        "BATCH_ID3", 
                        "BATCH_ID4", 
                        "SRN_ID", 
                        "DUE_DATE", 
                        "CS_ID", 
                        "CS_ID AS CS_NAME", 
                        "ETD", 
                        "ETA", 
                        "USER_ID", 
                        "SRC_REC_KEY", 
                        "SRC_LINE_REC_KEY", 
                        "STATUS_FLG", 
                        "PROJ_ID", 
                        "ORG_ID",
                        "SRC_LOC_ID",
                        "QTYAREA_ID",
                        "REC_KEY",
                        "REF_REC_KEY"
                    }, //0                 
                    new String[]{"ORG_ID","STORE_ID", "STK_ID", typeArray},//1                                              
                    new String[]{"=","=", "=", null},//2
                    new Object[]{applicationHomeVariable.getHomeOrgId(),storeId, stkId, null},//3
                    null,
                    null, 
                    new String[]{"REC_KEY"},
                    new boolean[]{true});
            System.out.println("-----------sql:"+sql);
            epbTableModel.query(sql);
       } catch (Throwable throwable ) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return;
        }
    }

    /**
     * Opens the source document behind the selected stock quantity row. It reads SRC_REC_KEY,
     * SRC_CODE and SRC_LOC_ID from that row.
     */
    private void viewSource() {
        try {
            // Get the table model.
            EpbTableModel tableModel = (EpbTableModel) this.stkqtyTable.getModel();

            // Get the row index.
            int rowIndex = this.getModelIndex(this.stkqtyTable);

            // Get the column-to-value mapping and pass.
            Map<String, Object> columnToValueMapping = tableModel.getColumnToValueMapping(rowIndex);

            // The target application gets its own copy of the home variables. Changing the app
            // code and location ID on that copy leaves this screen's own applicationHomeVariable
            // untouched.
            final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();

            // Copy the application home variable.
            EpbBeansUtility.copyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);

            // SRC_REC_KEY may arrive as a BigInteger or a BigDecimal depending on how the column
            // was read, so BigInteger is widened to BigDecimal. Any other type fails the cast, and
            // the catch block below reports it.
            BigDecimal recKey = columnToValueMapping.get("SRC_REC_KEY") == null ? null : columnToValueMapping.get("SRC_REC_KEY") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("SRC_REC_KEY")) : (BigDecimal) columnToValueMapping.get("SRC_REC_KEY");
            String srcCode = (String) columnToValueMapping.get("SRC_CODE");
            String srcLocId = (String) columnToValueMapping.get("SRC_LOC_ID");

            // A row with no source key has nothing to open, so the method returns quietly without
            // showing a message.
            if (recKey == null) {
                return;
            }

            final Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", recKey);

            // Apply the destination application code and location ID to the home variable.
            modifiedApplicationHomeVariable.setHomeAppCode(srcCode);
            // The source row's location ID replaces the current one, so the document opens under
            // the location it belongs to. A null SRC_LOC_ID is passed on as null.
            modifiedApplicationHomeVariable.setHomeLocId(srcLocId);

            // The legacy parameters are set up with the same app code and key that are passed to
            // callEpbApplication below. Keep the two calls in step if either changes.
            OpenDocumentActionValueContext.setupLegacyParameters(parameters, srcCode, recKey.toString(), false);

            // Call the application and pass the parameter.
            EpbApplicationUtility.callEpbApplication(srcCode, parameters, modifiedApplicationHomeVariable);
        } catch (Throwable ex) {
            // Every failure, including a bad cast or a missing row, is logged and then shown to
            // the user. Nothing is rethrown out of the UI handler.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Adds the selected stock master to the cart table. Stock with attributes adds one cart row
     * per satisfied attribute matrix bean, and other stock adds a single row.
     */
    private void doAddButtonActionPerformed() {
        try {
            // Get the table model.
            EpbTableModel tableModel;

            // Get the row index.
            int rowIndex = this.getModelIndex(stkmasTable);

            // Do checking.
            if (rowIndex == -1) {
                // MSG_ID_11 is looked up for the home charset and app code. The literal text is
                // the fallback passed to the lookup.
                EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_11", "Please select an item to add", null);
                EpbSimpleMessenger.showSimpleMessage(msg.getMsg());
                return;
            }

            Map<String, Object> columnToValueMapping;
            tableModel = (EpbTableModel) this.stkmasTable.getModel();
            columnToValueMapping = tableModel.getColumnToValueMapping(rowIndex);

            // Do the validation.
            if (!this.validateInput(columnToValueMapping)) {
                // validateInput decides whether the add goes ahead. When it returns false, nothing
                // is added.
                return;
            }

            BigDecimal recKey;
            // Unlike the view methods, REC_KEY here is cast straight to BigDecimal with no
            // BigInteger branch. A BigInteger value would throw and end up in the catch block.
            recKey = columnToValueMapping.get("REC_KEY") == null ? null : (BigDecimal) columnToValueMapping.get("REC_KEY");

            if (recKey == null) {
                return;
            }

            // Find the entity bean.
            Stkmas selectedStkmas = (Stkmas) EpbApplicationUtility.findEntityBeanWithRecKey(Stkmas.class, recKey);

            // Check whether the stock master exist or not.
            if (selectedStkmas == null) {
                // The row's key may no longer match a stored Stkmas. In that case nothing is added
                // and no message is shown.
                return;
            }

            // tableModel is reassigned from the stock master table to the cart table. Every row
            // added from here on goes into the cart.
            tableModel = (EpbTableModel) this.epCartTable.getModel();

            // Only attribute combinations the matrix panel reports as satisfied become rows. If
            // none are satisfied, no row is added, but the task pane is still expanded.
            if (this.isAttributeApplicable(columnToValueMapping)) {
                // Stock with attributes.

                // Loop through the current satisfied attribute matrix beans.
                for (AttributeMatrixPanel.AttributeMatrixBean attributeMatrixBean : this.attributeMatrixPanel.getCurrentSatisfiedAttributeMatrixBeans()) {
                    // Create a column-to-value mapping.
                    Map<String, Object> columnToValueMappingEpCart = new HashMap<String, Object>();

                    // Assign the details.
                    columnToValueMappingEpCart.put("STK_ID", selectedStkmas.getStkId());
                    columnToValueMappingEpCart.put("NAME", selectedStkmas.getName());
                    columnToValueMappingEpCart.put("MODEL", selectedStkmas.getModel());
                    columnToValueMappingEpCart.put("UNIT_WEIGHT_UOM", selectedStkmas.getUnitWeightUom());
                    columnToValueMappingEpCart.put("UNIT_WEIGHT", selectedStkmas.getUnitWeight());
                    // UOM, prices, discount, currency and customer/supplier values come from
                    // componentBindingSourceEpCart, not from the stock master. That field must be
                    // set before this method runs, or a NullPointerException is caught below.
                    columnToValueMappingEpCart.put("UOM", this.componentBindingSourceEpCart.getUom());
                    columnToValueMappingEpCart.put("UOM_RATIO", this.componentBindingSourceEpCart.getUomRatio());
                    columnToValueMappingEpCart.put("UOM_ID", this.componentBindingSourceEpCart.getUomId());
                    columnToValueMappingEpCart.put("LIST_PRICE", this.componentBindingSourceEpCart.getListPrice());
                    columnToValueMappingEpCart.put("DISC_CHR", this.componentBindingSourceEpCart.getDiscChr());
                    columnToValueMappingEpCart.put("DISC_NUM", this.componentBindingSourceEpCart.getDiscNum());
                    columnToValueMappingEpCart.put("NET_PRICE", this.componentBindingSourceEpCart.getNetPrice());
                    columnToValueMappingEpCart.put("STKATTR1", attributeMatrixBean.getStkattr1());
                    columnToValueMappingEpCart.put("STKATTR2", attributeMatrixBean.getStkattr2());
                    columnToValueMappingEpCart.put("STKATTR3", attributeMatrixBean.getStkattr3());
                    columnToValueMappingEpCart.put("STKATTR4", attributeMatrixBean.getStkattr4());
                    columnToValueMappingEpCart.put("STKATTR5", attributeMatrixBean.getStkattr5());
                    // Each matrix quantity is converted through its string form into a BigDecimal
                    // UOM quantity.
                    columnToValueMappingEpCart.put("UOM_QTY", new BigDecimal(attributeMatrixBean.getQuantity().toString()));
                    // The stock quantity is the UOM quantity multiplied by UOM_RATIO. For example,
                    // 3 units at a ratio of 12 give a STK_QTY of 36.
                    columnToValueMappingEpCart.put("STK_QTY", new BigDecimal(attributeMatrixBean.getQuantity().toString()).multiply(this.componentBindingSourceEpCart.getUomRatio()));

                    // Get the prepare variables.
                    String stkId = selectedStkmas.getStkId() == null ? "" : selectedStkmas.getStkId();
                    // Null IDs and attributes are replaced with empty strings before the PLU
                    // lookup. The STKATTR1 to STKATTR5 cart columns still keep the raw values,
                    // nulls included.
                    String stkattr1 = attributeMatrixBean.getStkattr1() == null ? "" : attributeMatrixBean.getStkattr1();
                    String stkattr2 = attributeMatrixBean.getStkattr2() == null ? "" : attributeMatrixBean.getStkattr2();
                    String stkattr3 = attributeMatrixBean.getStkattr3() == null ? "" : attributeMatrixBean.getStkattr3();
                    String stkattr4 = attributeMatrixBean.getStkattr4() == null ? "" : attributeMatrixBean.getStkattr4();
                    String stkattr5 = attributeMatrixBean.getStkattr5() == null ? "" : attributeMatrixBean.getStkattr5();

                    String pluId = EpPluallutl.getPluId(this.applicationHomeVariable, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                    columnToValueMappingEpCart.put("PLU_ID", pluId);
                    columnToValueMappingEpCart.put("LINE_TYPE", selectedStkmas.getLineType());
                    columnToValueMappingEpCart.put("CURR_ID", this.componentBindingSourceEpCart.getCurrId());
                    columnToValueMappingEpCart.put("CUSTSUPP_ID", this.componentBindingSourceEpCart.getCustsuppId());
                    columnToValueMappingEpCart.put("CUSTSUPP_NAME", this.componentBindingSourceEpCart.getCustsuppName());
                    columnToValueMappingEpCart.put("STKATTR1_ID", selectedStkmas.getStkattr1Id());
                    columnToValueMappingEpCart.put("STKATTR2_ID", selectedStkmas.getStkattr2Id());
                    columnToValueMappingEpCart.put("STKATTR3_ID", selectedStkmas.getStkattr3Id());
                    columnToValueMappingEpCart.put("STKATTR4_ID", selectedStkmas.getStkattr4Id());
                    columnToValueMappingEpCart.put("STKATTR5_ID", selectedStkmas.getStkattr5Id());

                    // Add a new row to the table model.
                    tableModel.addRow(columnToValueMappingEpCart);
                }

                this.epCartTaskPane.setCollapsed(false);
            } else {
                // Stock without attribute.

                // Create a column-to-value mapping.
                Map<String, Object> columnToValueMappingEpCart = new HashMap<String, Object>();

                // Assign the details.
                columnToValueMappingEpCart.put("STK_ID", selectedStkmas.getStkId());
                columnToValueMappingEpCart.put("NAME", selectedStkmas.getName());
                columnToValueMappingEpCart.put("MODEL", selectedStkmas.getModel());
                columnToValueMappingEpCart.put("UNIT_WEIGHT_UOM", selectedStkmas.getUnitWeightUom());
                columnToValueMappingEpCart.put("UNIT_WEIGHT", selectedStkmas.getUnitWeight());
                columnToValueMappingEpCart.put("UOM", this.componentBindingSourceEpCart.getUom());
                columnToValueMappingEpCart.put("UOM_RATIO", this.componentBindingSourceEpCart.getUomRatio());
                columnToValueMappingEpCart.put("UOM_ID", this.componentBindingSourceEpCart.getUomId());
                columnToValueMappingEpCart.put("LIST_PRICE", this.componentBindingSourceEpCart.getListPrice());
                columnToValueMappingEpCart.put("DISC_CHR", this.componentBindingSourceEpCart.getDiscChr());
                columnToValueMappingEpCart.put("DISC_NUM", this.componentBindingSourceEpCart.getDiscNum());
                columnToValueMappingEpCart.put("NET_PRICE", this.componentBindingSourceEpCart.getNetPrice());
                // Stock without attributes stores empty strings, not nulls, in the attribute
                // columns. This matches the empty strings passed to getPluId below.
                columnToValueMappingEpCart.put("STKATTR1", "");
                columnToValueMappingEpCart.put("STKATTR2", "");
                columnToValueMappingEpCart.put("STKATTR3", "");
                columnToValueMappingEpCart.put("STKATTR4", "");
                columnToValueMappingEpCart.put("STKATTR5", "");
                // Without a matrix, both quantities are copied as they are from the binding source
                // and are not derived from the ratio.
                columnToValueMappingEpCart.put("UOM_QTY", this.componentBindingSourceEpCart.getUomQty());
                columnToValueMappingEpCart.put("STK_QTY", this.componentBindingSourceEpCart.getStkQty());

                // Get the prepare variables.
                String stkId = selectedStkmas.getStkId() == null ? "" : selectedStkmas.getStkId();

                // The PLU ID is looked up with the stock ID and five empty attributes, the same
                // way the attribute branch handles nulls.
                String pluId = EpPluallutl.getPluId(this.applicationHomeVariable, stkId, "", "", "", "", "");
                columnToValueMappingEpCart.put("PLU_ID", pluId);
                columnToValueMappingEpCart.put("LINE_TYPE", selectedStkmas.getLineType());
                columnToValueMappingEpCart.put("CURR_ID", this.componentBindingSourceEpCart.getCurrId());
                columnToValueMappingEpCart.put("CUSTSUPP_ID", this.componentBindingSourceEpCart.getCustsuppId());
                columnToValueMappingEpCart.put("CUSTSUPP_NAME", this.componentBindingSourceEpCart.getCustsuppName());
                columnToValueMappingEpCart.put("STKATTR1_ID", selectedStkmas.getStkattr1Id());
                columnToValueMappingEpCart.put("STKATTR2_ID", selectedStkmas.getStkattr2Id());
                columnToValueMappingEpCart.put("STKATTR3_ID", selectedStkmas.getStkattr3Id());
                columnToValueMappingEpCart.put("STKATTR4_ID", selectedStkmas.getStkattr4Id());
                columnToValueMappingEpCart.put("STKATTR5_ID", selectedStkmas.getStkattr5Id());

                // Add a new row to the table model.
                tableModel.addRow(columnToValueMappingEpCart);

                this.epCartTaskPane.setCollapsed(false);
            }

            // Both branches have already expanded the pane, so this check only has an effect if a
            // branch stops doing so.
            if (this.epCartTaskPane.isCollapsed()) {
                this.epCartTaskPane.setCollapsed(false);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Opens the document behind the selected row of the history table chosen by SourceCode. The
     * codes are QUOTN, DNN, INVN, RNCN, CRNN and DRNN, and any other code falls back to
     * historyLineBeanTable. A null SourceCode throws on equals and is caught below.
     */
    private void viewHistorySource(String SourceCode) {
        try {
            // Get the table model.
            EpbTableModel tableModel = SourceCode.equals("QUOTN") ? (EpbTableModel) this.quotTable.getModel() : SourceCode.equals("DNN") ? (EpbTableModel) this.doTable.getModel() : SourceCode.equals("INVN") ? (EpbTableModel) this.invTable.getModel() : SourceCode.equals("RNCN") ? (EpbTableModel) this.rncTable.getModel() : SourceCode.equals("CRNN") ? (EpbTableModel) this.crnTable.getModel() : SourceCode.equals("DRNN") ? (EpbTableModel) this.drnTable.getModel() : (EpbTableModel) this.historyLineBeanTable.getModel();

            // Get the row index.
            int rowIndex = this.getModelIndex(SourceCode.equals("QUOTN") ? this.quotTable : SourceCode.equals("DNN") ? this.doTable : SourceCode.equals("INVN") ? this.invTable : SourceCode.equals("RNCN") ? this.rncTable : SourceCode.equals("CRNN") ? this.crnTable : SourceCode.equals("DRNN") ? this.drnTable : this.historyLineBeanTable);

            // Get the column-to-value mapping and pass.
            Map<String, Object> columnToValueMapping = tableModel.getColumnToValueMapping(rowIndex);

            final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();

            // Copy the application home variable.
            EpbBeansUtility.copyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);

            // REC_KEY gets the same BigInteger-to-BigDecimal widening as in viewSource. Here the
            // app code and location come from the APP_CODE and LOC_ID columns instead.
            BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? null : columnToValueMapping.get("REC_KEY") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("REC_KEY")) : (BigDecimal) columnToValueMapping.get("REC_KEY");

            String srcCode = (String) columnToValueMapping.get("APP_CODE");

            String srcLocId = (String) columnToValueMapping.get("LOC_ID");

            if (recKey == null) {
                return;
            }

            final Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", recKey);

            // Apply the destination application code and location ID to the home variable.
            modifiedApplicationHomeVariable.setHomeAppCode(srcCode);
            // The location is applied only to the copied home variables, so later actions on this
            // screen keep their original location.
            modifiedApplicationHomeVariable.setHomeLocId(srcLocId);


            // As in viewSource, the key passed here as a string must match the REC_KEY already
            // placed in the parameters.
            OpenDocumentActionValueContext.setupLegacyParameters(parameters, srcCode, recKey.toString(), false);

            // Call the application and pass the parameter.
            EpbApplicationUtility.callEpbApplication(srcCode, parameters, modifiedApplicationHomeVariable);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Replaces the selected cart item with fresh stock master data. Items that have attributes are
     * rebuilt from the rows selected in the attribute matrix, and other items are updated in
     * place.
     */
    private void doModifyButtonActionPerformed() {
        try {
            int selectedRowIndex = getModelIndex(epCartTable);
            // -1 means no row is selected, and the action then does nothing.
            if(selectedRowIndex == -1) {
                return;
            }
            Map<String, Object> columnToValueMappingEpCart = ((EpbTableModel)epCartTable.getModel()).getColumnToValueMapping(selectedRowIndex);
            EpCart epCart = columnToValueMappingConvertToEpCart(columnToValueMappingEpCart);
            if(epCart == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_12", "Please select an item to modify", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // The stock master is matched on the home organisation, its master organisation, or a
            // blank or null organisation. The same lookup is repeated in the remove handler.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList(new Object[]{epCart.getStkId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()}));
            // An unknown stock id ends the action without any message.
            if(stkmas == null) {
                return;
            }

            Map<String, Object> columnToValueMappingStkmas = new HashMap<String,Object>();
            columnToValueMappingStkmas.put("STKATTR1_ID", stkmas.getStkattr1Id());
            columnToValueMappingStkmas.put("STKATTR2_ID", stkmas.getStkattr2Id());
            // The item goes on only when the attribute ids pass validation. validateInput is
            // expected to report the failure itself, because nothing is shown here.
            if(!validateInput(columnToValueMappingStkmas)) {
                return;
            }

            // Unit, price and discount values come from the bound cart entry and not from the
            // selected row. Every rebuilt row below gets these same values.
            String uom = componentBindingSourceEpCart.getUom();
            BigDecimal uomRatio = componentBindingSourceEpCart.getUomRatio();
            String uomId = componentBindingSourceEpCart.getUomId();
            BigDecimal listPrice = componentBindingSourceEpCart.getListPrice();
            String discChr = componentBindingSourceEpCart.getDiscChr();
            BigDecimal discNum = componentBindingSourceEpCart.getDiscNum();
            BigDecimal netPrice = componentBindingSourceEpCart.getNetPrice();

            EpbTableModel epbTableModel = (EpbTableModel)epCartTable.getModel();
                    
            if(this.isAttributeApplicable(columnToValueMappingStkmas)) {
                String stkId = epCart.getStkId();
                List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans = this.attributeMatrixPanel.getCurrentSatisfiedAttributeMatrixBeans();
                for(int i = 0; i < epCartTable.getRowCount(); i++) {
                    columnToValueMappingEpCart = epbTableModel.getColumnToValueMapping(i);
                    String stkIdEpCart = columnToValueMappingEpCart.get("STK_ID") == null ? "" : (String)columnToValueMappingEpCart.get("STK_ID");
                    // Rows with the same stock id are removed here before the matrix rows are
                    // re-added, so the item is rebuilt from the current matrix selection instead
                    // of being duplicated. The index is stepped back after each removal so the row
                    // that shifts into slot i is still checked.
                    if(stkIdEpCart.equals(stkId)) {
                        epbTableModel.removeRow(i);
                        // the following row moved up into this index
                        i--;
                    }
                }
                // An empty matrix selection leaves the item removed entirely, so saving the matrix
                // with no quantities acts as a delete for that stock id.
                if(!attributeMatrixBeans.isEmpty()) {
                    for(AttributeMatrixPanel.AttributeMatrixBean attributeMatrixBean : attributeMatrixBeans) {
                        columnToValueMappingEpCart = new HashMap<String, Object>();
                        columnToValueMappingEpCart.put("REC_KEY", attributeMatrixBean.getRecKey());
                        columnToValueMappingEpCart.put("STK_ID", stkmas.getStkId());
                        columnToValueMappingEpCart.put("NAME", stkmas.getName());
                        columnToValueMappingEpCart.put("MODEL", stkmas.getModel());
                        columnToValueMappingEpCart.put("UNIT_WEIGHT_UOM", stkmas.getUnitWeightUom());
                        columnToValueMappingEpCart.put("UNIT_WEIGHT", stkmas.getUnitWeight());
                        columnToValueMappingEpCart.put("UOM", uom);
                        columnToValueMappingEpCart.put("UOM_RATIO", uomRatio);
                        columnToValueMappingEpCart.put("UOM_ID", uomId);
                        columnToValueMappingEpCart.put("LIST_PRICE", listPrice);
                        columnToValueMappingEpCart.put("DISC_CHR", discChr);
                        columnToValueMappingEpCart.put("DISC_NUM", discNum);
                        columnToValueMappingEpCart.put("NET_PRICE", netPrice);
                        columnToValueMappingEpCart.put("STKATTR1", attributeMatrixBean.getStkattr1());
                        columnToValueMappingEpCart.put("STKATTR2", attributeMatrixBean.getStkattr2());
                        columnToValueMappingEpCart.put("STKATTR3", attributeMatrixBean.getStkattr3());
                        columnToValueMappingEpCart.put("STKATTR4", attributeMatrixBean.getStkattr4());
                        columnToValueMappingEpCart.put("STKATTR5", attributeMatrixBean.getStkattr5());
                        columnToValueMappingEpCart.put("UOM_QTY", new BigDecimal(attributeMatrixBean.getQuantity().toString()));
                        // STK_QTY is the matrix quantity times the UOM ratio of the bound cart
                        // entry. For example, a quantity of 3 with a ratio of 12 gives 36. A null
                        // ratio makes multiply throw, and the catch below reports the error.
                        columnToValueMappingEpCart.put("STK_QTY", new BigDecimal(attributeMatrixBean.getQuantity().toString()).multiply(this.componentBindingSourceEpCart.getUomRatio()));

                        // Null attributes are turned into empty strings before the PLU lookup so
                        // that one attribute combination always maps to the same argument list.
                        String stkattr1 = attributeMatrixBean.getStkattr1() == null ? "" : attributeMatrixBean.getStkattr1();
                        String stkattr2 = attributeMatrixBean.getStkattr2() == null ? "" : attributeMatrixBean.getStkattr2();
                        String stkattr3 = attributeMatrixBean.getStkattr3() == null ? "" : attributeMatrixBean.getStkattr3();
                        String stkattr4 = attributeMatrixBean.getStkattr4() == null ? "" : attributeMatrixBean.getStkattr4();
                        String stkattr5 = attributeMatrixBean.getStkattr5() == null ? "" : attributeMatrixBean.getStkattr5();

                        String pluId = EpPluallutl.getPluId(applicationHomeVariable, stkmas.getStkId(), stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                        columnToValueMappingEpCart.put("PLU_ID", pluId);
                        columnToValueMappingEpCart.put("LINE_TYPE", stkmas.getLineType());
                        columnToValueMappingEpCart.put("CURR_ID", componentBindingSourceEpCart.getCurrId());
                        columnToValueMappingEpCart.put("CUSTSUPP_ID", componentBindingSourceEpCart.getCustsuppId());
                        columnToValueMappingEpCart.put("CUSTSUPP_NAME", componentBindingSourceEpCart.getCustsuppName());

                        columnToValueMappingEpCart.put("STKATTR1_ID", stkmas.getStkattr1Id());
                        columnToValueMappingEpCart.put("STKATTR2_ID", stkmas.getStkattr2Id());
                        columnToValueMappingEpCart.put("STKATTR3_ID", stkmas.getStkattr3Id());
                        columnToValueMappingEpCart.put("STKATTR4_ID", stkmas.getStkattr4Id());
                        columnToValueMappingEpCart.put("STKATTR5_ID", stkmas.getStkattr5Id());

                        epbTableModel.addRow(columnToValueMappingEpCart);
                    }
                }                
            } else {
                // The row at the selected index is overwritten in place, so the table order and
                // the row count stay unchanged.
                columnToValueMappingEpCart = ((EpbTableModel)epCartTable.getModel()).getColumnToValueMapping(selectedRowIndex);
                columnToValueMappingEpCart.put("STK_ID", stkmas.getStkId());
                columnToValueMappingEpCart.put("NAME", stkmas.getName());
                columnToValueMappingEpCart.put("MODEL", stkmas.getModel());
                columnToValueMappingEpCart.put("UNIT_WEIGHT_UOM", stkmas.getUnitWeightUom());
                columnToValueMappingEpCart.put("UNIT_WEIGHT", stkmas.getUnitWeight());
                columnToValueMappingEpCart.put("UOM", uom);
                columnToValueMappingEpCart.put("UOM_RATIO", uomRatio);
                columnToValueMappingEpCart.put("UOM_ID", uomId);
                columnToValueMappingEpCart.put("LIST_PRICE", listPrice);
                columnToValueMappingEpCart.put("DISC_CHR", discChr);
                columnToValueMappingEpCart.put("DISC_NUM", discNum);
                columnToValueMappingEpCart.put("NET_PRICE", netPrice);
                columnToValueMappingEpCart.put("UOM_QTY", componentBindingSourceEpCart.getUomQty());
                columnToValueMappingEpCart.put("STK_QTY", componentBindingSourceEpCart.getStkQty());
                // Without attributes, the PLU id is set to the stock id itself rather than being
                // looked up.
                columnToValueMappingEpCart.put("PLU_ID", stkmas.getStkId());
                columnToValueMappingEpCart.put("LINE_TYPE", stkmas.getLineType());
                columnToValueMappingEpCart.put("CURR_ID", componentBindingSourceEpCart.getCurrId());
                columnToValueMappingEpCart.put("CUSTSUPP_ID", componentBindingSourceEpCart.getCustsuppId());
                columnToValueMappingEpCart.put("CUSTSUPP_NAME", componentBindingSourceEpCart.getCustsuppName());

                columnToValueMappingEpCart.put("STKATTR1_ID", stkmas.getStkattr1Id());
                columnToValueMappingEpCart.put("STKATTR2_ID", stkmas.getStkattr2Id());
                columnToValueMappingEpCart.put("STKATTR3_ID", stkmas.getStkattr3Id());
                columnToValueMappingEpCart.put("STKATTR4_ID", stkmas.getStkattr4Id());
                columnToValueMappingEpCart.put("STKATTR5_ID", stkmas.getStkattr5Id());
                epbTableModel.setRow(selectedRowIndex, columnToValueMappingEpCart);
            }
        } catch(Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Removes the selected cart item from the table only. The stored cart changes only when Save
     * or Purge is used.
     */
    private void doRemoveButtonActionPerformed() {
        try {
            int selectedRowIndex = getModelIndex(epCartTable);
            if(selectedRowIndex == -1) {
                return;
            }
            Map<String, Object> columnToValueMappingEpCart = ((EpbTableModel)epCartTable.getModel()).getColumnToValueMapping(selectedRowIndex);
            BigDecimal recKeyEpCart = columnToValueMappingEpCart.get("REC_KEY") == null ? null : (BigDecimal)columnToValueMappingEpCart.get("REC_KEY");
            // A row without REC_KEY is ignored. Only rows that carry a record key can be removed
            // here.
            if(recKeyEpCart == null) {
                return;
            }
            EpCart epCart = columnToValueMappingConvertToEpCart(columnToValueMappingEpCart);
            if(epCart == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_13", "Please select an item to remove", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) ", Arrays.asList(new Object[]{epCart.getStkId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()}));
            if(stkmas == null) {
                return;
            }

            Map<String, Object> columnToValueMappingStkmas = new HashMap<String,Object>();
            columnToValueMappingStkmas.put("STKATTR1_ID", stkmas.getStkattr1Id());
            columnToValueMappingStkmas.put("STKATTR2_ID", stkmas.getStkattr2Id());
            if(!validateInput(columnToValueMappingStkmas)) {
                return;
            }
                        
            // With attributes, the selected row cannot be removed by itself. Every row that shares
            // its stock id is removed after the user confirms. The same backward index step as in
            // the modify handler keeps the adjacent rows from being skipped.
            if(this.isAttributeApplicable(columnToValueMappingStkmas)) {
                int choice = JOptionPane.showOptionDialog(null, "This action will remove all the items with the same stk id.\n To remove a specific item, modify in the attribute matrix, and click \"Modify\".\n Do you want to proceed?", "Remove items with attributes", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, null, null);
                // A choice of 0 is the YES option. Any other answer, including closing the dialog,
                // cancels the removal.
                if(choice != 0) {
                    return;
                }
                EpbTableModel epbTableModel = (EpbTableModel)epCartTable.getModel();
                for(int i = 0; i < epCartTable.getRowCount(); i++) {
                    columnToValueMappingEpCart = epbTableModel.getColumnToValueMapping(i);
                    String stkIdEpCart = columnToValueMappingEpCart.get("STK_ID") == null ? "" : (String)columnToValueMappingEpCart.get("STK_ID");
                    if(stkIdEpCart.equals(stkmas.getStkId())) {
                        epbTableModel.removeRow(i);
                        // the following row moved up into this index
                        i--;
                    }
                }
            } else {
                EpbTableModel epbTableModel = (EpbTableModel)epCartTable.getModel();
                epbTableModel.removeRow(selectedRowIndex);
            }
        } catch(Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Writes the table contents to EP_CART under the home organisation.
     */
    private void doSaveButtonActionPerformed() {
        try {
            // Saving replaces the organisation's whole cart. All stored rows for the home
            // organisation are deleted first, and then every table row is written again.
            List<EpCart> epCartDels = EpbApplicationUtility.getEntityBeanResultList(EpCart.class, "SELECT * FROM EP_CART WHERE ORG_ID = ? ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId()}));
            if(epCartDels != null && !epCartDels.isEmpty()) {
                EpbApplicationUtility.removeEntityBeanWithRecKey(epCartDels);
            }
            long recKeyInit = System.currentTimeMillis();
            EpbTableModel epbTableModel = (EpbTableModel)epCartTable.getModel();
            List<EpCart> epCarts = new ArrayList<EpCart>();
            for(int i = 0; i < epCartTable.getRowCount(); i++) {
                Map<String, Object> columnToValueMappingEpCart = epbTableModel.getColumnToValueMapping(i);
                // The conversion result is used without a null check. A row that fails to convert
                // ends the save in the catch, after the old rows were already deleted.
                EpCart epCart = columnToValueMappingConvertToEpCart(columnToValueMappingEpCart);
                // negative time-based record keys for the saved cart rows
                epCart.setRecKey(new BigDecimal(recKeyInit + i).multiply(new BigDecimal("-1")));
                epCart.setOrgId(applicationHomeVariable.getHomeOrgId());
                epCarts.add(epCart);
            }
            // An empty table still clears the stored cart, because the delete above has already
            // run.
            if(!epCarts.isEmpty()) {
                EpbApplicationUtility.persistEntityBeanWithRecKey(epCarts);
            }
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SAST.class.getSimpleName(), "MSG_ID_14", "Saved", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
        } catch(Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Purge deletes every stored cart row for the home organisation after the user confirms with
     * YES (choice 0). It then reloads the table from the now-empty store.
     */
    private void doPurgeButtonActionPerformed() {
        try {
            int choice = JOptionPane.showOptionDialog(null, "Do you want to purge all the items?", "Purge", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, null, null);

            if(choice != 0) {
                return;
            }
            List<EpCart> epCartDels = EpbApplicationUtility.getEntityBeanResultList(EpCart.class, "SELECT * FROM EP_CART WHERE ORG_ID = ? ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId()}));
            if(epCartDels != null && !epCartDels.isEmpty()) {
                EpbApplicationUtility.removeEntityBeanWithRecKey(epCartDels);
            }
            refreshEpCart(false);
        } catch(Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private final PriceRetrieverModule priceRetrieverModule;

    public javax.swing.JButton addButton;

    public javax.swing.JButton modifyButton;

    public javax.swing.JButton removeButton;

    public javax.swing.JTextField retailListPriceTextField;

    public javax.swing.JTextField retailNetPriceTextField;

    /**
     * Rebuilds the price form, the attribute matrix, the picture and the related items for the
     * selected stock row, then reruns store pricing and history filtering.
     */
    private final class StkmasTableSelectionListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            try {
                // Only the final event of a selection change is handled. Mid-drag events would
                // repeat the database lookups.
                if (e.getValueIsAdjusting()) return;
                storeAttrTaskPane.setCollapsed(true);
                
                EpbTableModel sellingPriceEpbTableModel = (EpbTableModel)sellingPriceBeanTable.getModel();
                EpbTableModel retailSellingPriceEpbTableModel = (EpbTableModel)retailSellingPriceBeanTable.getModel();
                ResultSetMetaData sellingPriceMetaData = sellingPriceEpbTableModel.getDataModel().getMetaData();
                ResultSetMetaData retailSellingPriceMetaData = retailSellingPriceEpbTableModel.getDataModel().getMetaData();
                // Each price table's metadata is read before cleanUp, and restore is given a null
                // row set. This empties the rows while keeping the column layout. Doing restore
                // before cleanUp, or reading the metadata afterwards, would lose the columns.
                sellingPriceEpbTableModel.cleanUp();
                retailSellingPriceEpbTableModel.cleanUp();
                sellingPriceEpbTableModel.restore(sellingPriceMetaData, null);
                retailSellingPriceEpbTableModel.restore(retailSellingPriceMetaData, null);
                
                int modelIndex = getModelIndex(stkmasTable);
                if (modelIndex == -1) {
                    // No Selected Row
                    addButton.setEnabled(false);
                    
                    // Erase cart bean, keeping currency and customer
                    String oldCurrId = componentBindingSourceEpCart.getCurrId();
                    // Currency and customer are saved before eraseContent and put back afterwards.
                    // The cart belongs to one customer and currency, whichever stock row is shown.
                    String oldCustsuppId = componentBindingSourceEpCart.getCustsuppId();
                    String oldCustsuppName = componentBindingSourceEpCart.getCustsuppName();
                    EpbBeansUtility.eraseContent(componentBindingSourceEpCart);
                    retailListPriceTextField.setText(null);
                    retailNetPriceTextField.setText(null);
                    componentBindingSourceEpCart.setCurrId(oldCurrId);
                    componentBindingSourceEpCart.setCustsuppId(oldCustsuppId);
                    componentBindingSourceEpCart.setCustsuppName(oldCustsuppName);
                    EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSourceEpCart, bindingGroup);
                    
                    // Refresh Attribute Matrix Panel
                    attributeMatrixPanel.setupAttributeMatrix(null, null);
                    
                    loadPicture(null);
                    loadAlternativeAndRelated(null);
                } else {
                    // Have Selected Row
                    addButton.setEnabled(true);
                    if (epCartTable.getSelectedRow() != -1) {
                        // Deselecting the cart row fires the cart listener with no selection, and
                        // that listener erases the bound bean. It has to happen here, before the
                        // stock data is copied in at the steps below, or the erase would wipe the
                        // new data.
                        epCartTable.getSelectionModel().removeIndexInterval(epCartTable.getSelectedRow(), epCartTable.getSelectedRow());
                    }
                    
                    // Get Selected Stkmas Data
                    EpbTableModel epbTableModel = (EpbTableModel)stkmasTable.getModel();
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                    // REC_KEY is read as a BigDecimal and is used to load the full Stkmas entity.
                    BigDecimal recKeyStkmas = columnToValueMapping.get("REC_KEY") == null ? null : ((BigDecimal)columnToValueMapping.get("REC_KEY"));
                    // This return, and the one below, leave the bean unerased. They also skip
                    // store pricing, history filtering and the stock-attribute thread.
                    if (recKeyStkmas == null) return;
                    Stkmas stkmas = (Stkmas)EpbApplicationUtility.findEntityBeanWithRecKey(Stkmas.class, recKeyStkmas);
                    if (stkmas == null) return;
                    
                    // Erase cart bean, keeping currency and customer
                    String oldCurrId = componentBindingSourceEpCart.getCurrId();
                    String oldCustsuppId = componentBindingSourceEpCart.getCustsuppId();
                    String oldCustsuppName = componentBindingSourceEpCart.getCustsuppName();
                    EpbBeansUtility.eraseContent(componentBindingSourceEpCart);
                    retailListPriceTextField.setText(null);
                    retailNetPriceTextField.setText(null);
                    componentBindingSourceEpCart.setCurrId(oldCurrId);
                    componentBindingSourceEpCart.setCustsuppId(oldCustsuppId);
                    componentBindingSourceEpCart.setCustsuppName(oldCustsuppName);
                    
                    // Copy Common Content
                    EpbBeansUtility.tryToCopyContent(stkmas, componentBindingSourceEpCart);
                    
                    // Refresh Attribute Matrix Panel
                    if (isAttributeApplicable(columnToValueMapping)) {
                        // Set the Selected Index/Interval of epCartTable
                        EpbTableModel epbTableModelEpCart = (EpbTableModel)epCartTable.getModel();
                        for (int i = 0; i < epCartTable.getRowCount(); i++) {
                            Map<String, Object> columnToValueMappingEpCart = epbTableModelEpCart.getColumnToValueMapping(i);
                            // A null STK_ID becomes "" so it never matches the selected stock
                            // item.
                            String stkId = columnToValueMappingEpCart.get("STK_ID") == null ? "" : (String)columnToValueMappingEpCart.get("STK_ID");
                            if (stkId != null && stkId.equals(stkmas.getStkId())) {
                                // Selecting the first matching cart row fires the cart listener.
                                // That listener rebuilds the matrix from every cart line of this
                                // item.
                                epCartTable.getSelectionModel().setSelectionInterval(i, i);
                                break;
                            }
                        }
                        
                        // Refresh & Show Attribute Matrix
                        attributeTaskPane.setCollapsed(false);
                        uomQtyTextField.setEnabled(false);
                        stkQtyTextField.setEnabled(false);
                        // Items with attributes take their quantities from the matrix, so the
                        // single quantity fields are cleared and disabled.
                        componentBindingSourceEpCart.setUomQty(null);
                        componentBindingSourceEpCart.setStkQty(null);
                        attributeMatrixPanel.setupAttributeMatrix(stkmas, null);
                    } else {
                        attributeTaskPane.setCollapsed(true);
                        uomQtyTextField.setEnabled(true);
                        stkQtyTextField.setEnabled(true);
                        // Items without attributes default to one unit, which is also the quantity
                        // used for pricing below.
                        componentBindingSourceEpCart.setUomQty(new BigDecimal("1"));
                        componentBindingSourceEpCart.setStkQty(new BigDecimal("1"));
                        attributeMatrixPanel.setupAttributeMatrix(null, null);
                    }
                    
                    // Refresh UOM Data
                    loadPicture(stkmas.getStkId());
                    loadAlternativeAndRelated(stkmas.getStkId());
                    
                    // An empty secondary unit counts as none, the same as null.
                    if (stkmas.getSuomId() != null && !"".equals(stkmas.getSuomId())) {
                        // Have Alternative UOM ID
                        componentBindingSourceEpCart.setUom(stkmas.getSuomId());
                        // The ratio converts the secondary unit into the stock unit for this item
                        // in the home organisation.
                        BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHomeVariable.getHomeOrgId(), stkmas.getStkId(), stkmas.getUomId(), stkmas.getSuomId());
                        componentBindingSourceEpCart.setUomRatio(uomRatio);
                        // The stock quantity is the unit quantity times the ratio, for example 2 ×
                        // 12 = 24. An attribute item has a null unit quantity here, so its stock
                        // quantity becomes zero.
                        componentBindingSourceEpCart.setStkQty(componentBindingSourceEpCart.getUomQty() == null ? BigDecimal.ZERO : componentBindingSourceEpCart.getUomQty().multiply(uomRatio));
                    } else {
                        // Without Alternative UOM ID
                        componentBindingSourceEpCart.setUom(stkmas.getUomId());
                        componentBindingSourceEpCart.setUomRatio(new BigDecimal("1"));
                    }
                    
                    // Retrieve Selling Price
                    componentBindingSourceEpCart.setUomId(stkmas.getUomId());
                    String custId = componentBindingSourceEpCart.getCustsuppId();
                    Date docDate = new Date();
                    String currId = componentBindingSourceEpCart.getCurrId();
                    BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(applicationHomeVariable.getHomeOrgId(), currId, docDate);
                    // Null quantities or ratio are priced as 1, so an attribute item is quoted at
                    // the unit price.
                    SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), null, custId, docDate, null, currId, currRate, "S", stkmas.getStkId(),
                        componentBindingSourceEpCart.getUomQty() == null ? new BigDecimal(1) : componentBindingSourceEpCart.getUomQty(), componentBindingSourceEpCart.getUomRatio() == null ? new BigDecimal(1) : componentBindingSourceEpCart.getUomRatio(),
                        componentBindingSourceEpCart.getStkQty() == null ? new BigDecimal(1) : componentBindingSourceEpCart.getStkQty(), true);
                    BigDecimal listPrice = sellingPriceBean.getListPrice();
                    BigDecimal netPrice = sellingPriceBean.getNetPrice();
                    String discChr = sellingPriceBean.getDiscChr();
                    BigDecimal discNum = sellingPriceBean.getDiscNum();
                    componentBindingSourceEpCart.setListPrice(listPrice);
                    componentBindingSourceEpCart.setNetPrice(netPrice);
                    componentBindingSourceEpCart.setDiscChr(discChr);
                    componentBindingSourceEpCart.setDiscNum(discNum);
                    // The binding target is refreshed only after all the fields are set, so the
                    // form shows one consistent state.
                    EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSourceEpCart, bindingGroup);
                    
                    // Retrieve Retail Selling Price
                    if (EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), "SAST", applicationHomeVariable.getHomeLocId(), "RETAILPRICE")) {
                        SellingPriceBean retailSellingPriceBean = EpPosSalespbutl.getMcSellingPrice(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), null, docDate, null, null, currId, currRate, "S", stkmas.getStkId(), 
                                componentBindingSourceEpCart.getUomQty() == null ? BigDecimal.ONE : componentBindingSourceEpCart.getUomQty(), 
                                componentBindingSourceEpCart.getUomRatio() == null ? BigDecimal.ONE : componentBindingSourceEpCart.getUomRatio(), 
                                componentBindingSourceEpCart.getStkQty() == null ? BigDecimal.ONE : componentBindingSourceEpCart.getStkQty());
                        retailListPriceTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(retailSellingPriceBean.getListPrice()));
                        retailNetPriceTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(retailSellingPriceBean.getNetPrice()));
                    }
                }
                
                // Retrieve Store Pricing
                priceRetrieverModule.retrievePrice();
                
               // Trigger Filter
                salesHistoryTriggerFiltering();
                
                // Run InvStoreAttrSumGetterThread
                if (invStoreAttrSumGetterThread != null) invStoreAttrSumGetterThread.interrupt();
                invStoreAttrSumGetterThread = new InvStoreAttrSumGetterThread();
                invStoreAttrSumGetterThread.start();
            } catch (Throwable throwable) {
                // Every failure, including runtime errors, is logged and shown to the user rather
                // than thrown out of the Swing listener.
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    /**
     * Loads the selected cart line back into the bound bean. If that line is for a different stock
     * item than the one shown in the stock table, the stock selection is cleared.
     */
    private final class EpCartTableSelectionListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            try {
                if (e.getValueIsAdjusting()) return;
                int selectedRow = getModelIndex(epCartTable);
                    if (selectedRow == -1) {
                        modifyButton.setEnabled(false);
                        removeButton.setEnabled(false);
                        // Erase cart bean, keeping currency and customer
                        String currId = componentBindingSourceEpCart.getCurrId();
                        String custsuppId = componentBindingSourceEpCart.getCustsuppId();
                        String custsuppName = componentBindingSourceEpCart.getCustsuppName();
                        EpbBeansUtility.eraseContent(componentBindingSourceEpCart);
                        componentBindingSourceEpCart.setCurrId(currId);
                        componentBindingSourceEpCart.setCustsuppId(custsuppId);
                        componentBindingSourceEpCart.setCustsuppName(custsuppName);
                        
                        uomQtyTextField.setEnabled(true);
                        stkQtyTextField.setEnabled(true);
                        EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSourceEpCart, bindingGroup);
                        
                        attributeMatrixPanel.setupAttributeMatrix(null, null);
                        
                        loadPicture(null);
                        loadAlternativeAndRelated(null);
                    } else {
                        modifyButton.setEnabled(true);
                        removeButton.setEnabled(true);
                        // Get the selected cart line
                        int modelIndex = epCartTable.convertRowIndexToModel(selectedRow);
                        Map<String, Object> columnToValueMapping = ((EpbTableModel)epCartTable.getModel()).getColumnToValueMapping(modelIndex);
                        if (columnToValueMapping == null) return;
                        
                        // Clear the stkmas selection when it shows another stock item
                        try {
                            EpbTableModel stkmasEpbTableModel = (EpbTableModel)stkmasTable.getModel(); 
                            // With no stock row selected, this indexing throws and the empty catch
                            // below skips the clearing step.
                            int stkViewIndex = stkmasTable.getSelectedRows()[0];
                            int stkModelIndex = stkmasTable.convertRowIndexToModel(stkViewIndex);
                            
                            EpbTableModel epbTableModelEpCart = (EpbTableModel)epCartTable.getModel();
                            String lineStkId2 = epbTableModelEpCart.getColumnToValueMapping(modelIndex).get("STK_ID").toString();
                            String stkId2 = stkmasEpbTableModel.getColumnToValueMapping(stkModelIndex).get("STK_ID").toString();
                                    
                            // The selection is cleared only when the cart line's stock id differs
                            // from the stock row's stock id.
                            if (!lineStkId2.equals(stkId2) && stkModelIndex != -1) {
                                // Clearing the stock selection fires the stock listener with no
                                // selection, which erases the bean. That is why the cart line is
                                // copied in only after this block.
                                stkmasTable.removeRowSelectionInterval(0, stkmasTable.getRowCount() - 1);
                            }
                            
                        } catch (Throwable throwable) {
                        }
                        
                        // The line is copied from its table row values, not reloaded from the
                        // database.
                        EpCart epCart = columnToValueMappingConvertToEpCart(columnToValueMapping);
                        // Copy Selected Data to componentBindingSourceEpCart
                        EpbBeansUtility.tryToCopyContent(epCart, componentBindingSourceEpCart);
                        
                        // Refresh Attribute Matrix Panel
                        if (epCart.getStkattr1Id() != null && epCart.getStkattr1Id().length() != 0
                                || epCart.getStkattr2Id() != null && epCart.getStkattr2Id().length() != 0) {
                            // Refresh & Show Attribute Matrix
                            attributeTaskPane.setCollapsed(false);
                            // For attribute items, the matrix shows one quantity per attribute
                            // combination, so the flat quantity fields are cleared.
                            uomQtyTextField.setEnabled(false);
                            stkQtyTextField.setEnabled(false);
                            componentBindingSourceEpCart.setUomQty(null);
                            componentBindingSourceEpCart.setStkQty(null);
                            // A Stkmas is built from the cart line's fields only to describe the
                            // item to the matrix panel. It is not loaded from the database.
                            Stkmas stkmas = new Stkmas();
                            EpbBeansUtility.tryToCopyContent(epCart, stkmas);
                            
                            List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans = new ArrayList<AttributeMatrixPanel.AttributeMatrixBean>();
                            EpbTableModel epbTableModelEpCart = (EpbTableModel)epCartTable.getModel();
                            // Every cart line with the same stock id goes into the matrix, not
                            // just the selected one. The loop uses row i straight as a model
                            // index.
                            for (int i = 0; i < epCartTable.getRowCount(); i++) {
                                Map<String, Object> columnToValueMappingEpCart = epbTableModelEpCart.getColumnToValueMapping(i);
                                EpCart rowEpCart = columnToValueMappingConvertToEpCart(columnToValueMappingEpCart);
                                
                                if (epCart.getStkId() != null && epCart.getStkId().equals(rowEpCart.getStkId())) {
                                    AttributeMatrixPanel.AttributeMatrixBean attributeMatrixBean = new AttributeMatrixPanel.AttributeMatrixBean();
                                    attributeMatrixBean.setRecKey(rowEpCart.getRecKey());
                                    attributeMatrixBean.setStkattr1(rowEpCart.getStkattr1());
                                    attributeMatrixBean.setStkattr2(rowEpCart.getStkattr2());
                                    attributeMatrixBean.setStkattr3(rowEpCart.getStkattr3());
                                    attributeMatrixBean.setStkattr4(rowEpCart.getStkattr4());
                                    attributeMatrixBean.setStkattr5(rowEpCart.getStkattr5());
                                    // Quantities are cut down to whole numbers for the matrix, so
                                    // 2.7 shows as 2.
                                    attributeMatrixBean.setQuantity(rowEpCart.getUomQty() == null ? null : new Integer(rowEpCart.getUomQty().intValue()));
                                    attributeMatrixBeans.add(attributeMatrixBean);
                                }
                            }
                            
                            attributeMatrixPanel.setupAttributeMatrix(stkmas, attributeMatrixBeans);
                        } else {
                            // Hide Attribute Matrix
                            attributeTaskPane.setCollapsed(true);
                            uomQtyTextField.setEnabled(true);
                            stkQtyTextField.setEnabled(true);
                            // Items without attributes show the line's own quantities in the
                            // editable fields.
                            componentBindingSourceEpCart.setUomQty(epCart.getUomQty());
                            componentBindingSourceEpCart.setStkQty(epCart.getStkQty());
                            attributeMatrixPanel.setupAttributeMatrix(null, null);
                        }
                        
                        // Refresh Image
                        loadPicture(epCart.getStkId());
                        loadAlternativeAndRelated(epCart.getStkId());
                        
                        // Unit and prices come from the stored line and are not priced again. This
                        // keeps what was entered when the line was added.
                        componentBindingSourceEpCart.setUom(epCart.getUom());
                        componentBindingSourceEpCart.setUomRatio(epCart.getUomRatio());
                        componentBindingSourceEpCart.setUomId(epCart.getUomId());
                        componentBindingSourceEpCart.setListPrice(epCart.getListPrice());
                        componentBindingSourceEpCart.setNetPrice(epCart.getNetPrice());
                        componentBindingSourceEpCart.setDiscChr(epCart.getDiscChr());
                        componentBindingSourceEpCart.setDiscNum(epCart.getDiscNum());
                        EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSourceEpCart, bindingGroup);
                    }
                    
                    // Retrieve Store Pricing
                    priceRetrieverModule.retrievePrice();
                    
                    // Trigger Filter
                    salesHistoryTriggerFiltering();
                    
                    // Run InvStoreAttrSumGetterThread
                    if (invStoreAttrSumGetterThread != null) invStoreAttrSumGetterThread.interrupt();
                    invStoreAttrSumGetterThread = new InvStoreAttrSumGetterThread();
                    invStoreAttrSumGetterThread.start();
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    /**
     * Selection changes in the store attribute table are ignored.
     */
    private final class InvStoreAttrTableSelectionListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
        }
    }

    public JCheckBox stkqtyAutoCheckBox;

    public AttributeMatrixPanel storeAttributeMatrixPanel;

    private final class StkmasTableMouseAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent e) {
            try {
                // A double click on the selected row takes the same path as the add button, but
                // only after the row passes validateInput.
                if (e.isPopupTrigger() || e.getClickCount() < 2) {
                    return;
                }

                // A double click that lands off the selected row is ignored, so a row is never
                // added without first being selected.
                if (stkmasTable.rowAtPoint(e.getPoint()) != stkmasTable.getSelectedRow()) {
                    return;
                }

                int modelIndex = getModelIndex(stkmasTable);
                if (modelIndex == -1) {
                    return;
                }
                // The model must be an EpbTableModel, and the row comes from the model, not the
                // view, so sorting does not change which row is read.
                Map<String, Object> columnToValueMapping = ((EpbTableModel) stkmasTable.getModel()).getColumnToValueMapping(modelIndex);

                if (!validateInput(columnToValueMapping)) {
                    return;
                }

                doAddButtonActionPerformed();
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    private final class SellingPriceBeanTableMouseAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent e) {
            try {
                if (e.isPopupTrigger() || e.getClickCount() < 2) {
                    return;
                }

                if (sellingPriceBeanTable.rowAtPoint(e.getPoint()) != sellingPriceBeanTable.getSelectedRow()) {
                    return;
                }

                int modelIndex = getModelIndex(sellingPriceBeanTable);
                if (modelIndex == -1) {
                    return;
                }
                Map<String, Object> columnToValueMapping = ((EpbTableModel) sellingPriceBeanTable.getModel()).getColumnToValueMapping(modelIndex);

                // Displayed values may contain thousands separators, which are stripped before
                // parsing, so "1,234.50" shows as "1234.50"; a null cell clears the field.
                listPriceTextField.setText(columnToValueMapping.get("LIST_PRICE") == null ? null :
                                new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")).toString());
                netPriceTextField.setText(columnToValueMapping.get("NET_PRICE") == null ? null :
                                new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")).toString());
                // DISC_CHR is cast straight to String, so a non-string value throws
                // ClassCastException, which is reported through the catch.
                discChrTextField.setText(columnToValueMapping.get("DISC_CHR") == null ? null :
                                (String) columnToValueMapping.get("DISC_CHR"));
                discNumTextField.setText(columnToValueMapping.get("DISC_NUM") == null ? null :
                                new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", "")).toString());
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        @Override
        public void mousePressed(MouseEvent e) {
            // Popup triggers are checked on both press and release because platforms differ on
            // which event carries the trigger.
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
                // Only reads the click point; no menu is built here.
                e.getPoint();

            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    private final class InvStoreAttrSumTableMouseAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent e) {
            try {
                // Any left click counts here, unlike the other tables, which need a double click.
                if (e.isPopupTrigger() || e.getClickCount() < 1) {
                    return;
                }

                // Ignores clicks that land outside the selected row, such as clicks on empty space
                // below the last row.
                if (invStoreAttrSumTable.rowAtPoint(e.getPoint()) != invStoreAttrSumTable.getSelectedRow()) {
                    return;
                }

                // With no row selected, getSelectedRow returns -1, and the earlier row check
                // returns early unless rowAtPoint also returned -1; -1 is returned unchanged by
                // convertRowIndexToModel.
                int modelIndex = invStoreAttrSumTable.convertRowIndexToModel(invStoreAttrSumTable.getSelectedRow());

                // An empty selection disables adding and clears the matrix.
                if (modelIndex == -1) {
                    addButton.setEnabled(false);
                    storeAttributeMatrixPanel.setupAttributeMatrix(null, null);
                    return;
                }

                // The stock record is looked up by the cart's stock id, not the clicked row's
                // STK_ID, and only among records with no organisation, the home organisation, or
                // that organisation's master organisation.
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(
                        Stkmas.class,
                        "SELECT * FROM STKMAS WHERE STK_ID = ? AND " + 
                        "(ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))",
                        Arrays.asList(componentBindingSourceEpCart.getStkId(),applicationHomeVariable.getHomeOrgId(),applicationHomeVariable.getHomeOrgId()));

                if(stkmas != null){

                    List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans = new ArrayList<>();
                    // The row is resolved a second time through getModelIndex; only a valid index
                    // fills the matrix.
                    int tmpStkqtyModelIndex = getModelIndex(invStoreAttrSumTable);
                    if(tmpStkqtyModelIndex != -1){
                      Map<String, Object> columnToValueMapping = ((EpbTableModel) invStoreAttrSumTable.getModel()).getColumnToValueMapping(tmpStkqtyModelIndex);
                      String storeId = columnToValueMapping.get("STORE_ID") == null ? "" : columnToValueMapping.get("STORE_ID").toString();
                      String stkId = columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString();
                 
                      // the selected column decides which quantity is shown in the matrix
                      int indexColumn = invStoreAttrSumTable.getSelectedColumn();
                      // Columns may be reordered in the view, so the selected view column is
                      // mapped to the model before its name is read.
                      int modelIndexColumn = invStoreAttrSumTable.convertColumnIndexToModel(indexColumn);
                      String columnName = getColumnName((EpbTableModel)invStoreAttrSumTable.getModel(), modelIndexColumn);

                      // jTableCache holds one row per stock, store and attribute combination; its
                      // model must be an EpbTableModel or the cast throws.
                      EpbTableModel epbTableModelCache = (EpbTableModel)jTableCache.getModel();

                      // When the cache is empty, the pane is only collapsed and the previous
                      // matrix stays in place.
                      if(epbTableModelCache.getRowCount() > 0){
                         for (int i = 0; i < epbTableModelCache.getRowCount(); i++) {
                             Map<String, Object> columnToValueMappingCache = epbTableModelCache.getColumnToValueMapping(i);

                             // Null values become the text "null" through string concatenation, so
                             // a cache row with a null STK_ID or STORE_ID never matches the table
                             // row, where null became "".
                             String stkIdCache = columnToValueMappingCache.get("STK_ID")+"";
                             String storeIdCache = columnToValueMappingCache.get ("STORE_ID")+"";

                             if(!stkIdCache.equals(stkId) || !storeIdCache.equals(storeId))
                                  continue;

                             // A missing attribute is handed to the matrix bean as the literal
                             // text "null", not as an empty string or null.
                             String stkattr1 =columnToValueMappingCache.get ("STKATTR1")+"";
                             String stkattr2 =columnToValueMappingCache.get ("STKATTR2")+"";
                             String stkattr3 =columnToValueMappingCache.get ("STKATTR3")+"";
                             String stkattr4 =columnToValueMappingCache.get ("STKATTR4")+"";
                             String stkattr5 =columnToValueMappingCache.get ("STKATTR5")+"";

                             BigDecimal onhandQty;

                             // A null or empty column name and the STK_QTY column both show stock
                             // quantity; any column not named below also falls back to STK_QTY in
                             // the final else branch.
                             if (columnName == null || "".equals(columnName) || "STK_QTY".equals(columnName))
                             {
                                // A missing or empty cell counts as zero; any other text must
                                // parse as a plain BigDecimal, because thousands separators are
                                // not stripped here, so "1,000" throws.
                                onhandQty = (Object)columnToValueMappingCache.get ("STK_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("STK_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("STK_QTY").toString ());
                             }
                             else if ("ATP_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("ATP_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("ATP_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("ATP_QTY").toString ());
                             }
                             else if ("ATD_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("ATD_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("ATD_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("ATD_QTY").toString ());
                             }
                             else if ("RES_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("RES_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("RES_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("RES_QTY").toString ());
                             }
                             else if ("RESDO_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("RESDO_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("RESDO_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("RESDO_QTY").toString ());
                             }
                             else if ("LOCATE_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("LOCATE_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("LOCATE_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("LOCATE_QTY").toString ());
                             }
                             else if ("BO_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("BO_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("BO_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("BO_QTY").toString ());
                             }
                             else if ("PO_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("PO_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("PO_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("PO_QTY").toString ());
                             }
                             else if ("PR_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("PR_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("PR_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("PR_QTY").toString ());
                             }
                             else if ("WO_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("WO_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("WO_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("WO_QTY").toString ());
                             }
                             else if ("TRN_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("TRN_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("TRN_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("TRN_QTY").toString ());
                             }
                             else if ("TOTAL_IN_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("TOTAL_IN_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("TOTAL_IN_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("TOTAL_IN_QTY").toString ());
                             }
                             else if ("TOTAL_SELL_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("TOTAL_SELL_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("TOTAL_SELL_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("TOTAL_SELL_QTY").toString ());
                             }
                             else if ("TOTAL_OTHERIN_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("TOTAL_OTHERIN_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("TOTAL_OTHERIN_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("TOTAL_OTHERIN_QTY").toString ());
                             }
                             else if ("TOTAL_OTHEROUT_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("TOTAL_OTHEROUT_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("TOTAL_OTHEROUT_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("TOTAL_OTHEROUT_QTY").toString ());
                             }
                             else if ("IQC_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("IQC_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("IQC_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("IQC_QTY").toString ());
                             }
                             else if ("SS_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("SS_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("SS_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("SS_QTY").toString ());
                             }
                             else if ("PICK_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("PICK_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("PICK_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("PICK_QTY").toString ());
                             }
                             else if ("GR_ALLOCATE_QTY".equals(columnName))
                             {
                                onhandQty = (Object)columnToValueMappingCache.get ("GR_ALLOCATE_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("GR_ALLOCATE_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("GR_ALLOCATE_QTY").toString ());
                             }
                             else {
                                onhandQty = (Object)columnToValueMappingCache.get ("STK_QTY") == null?
                                        BigDecimal.ZERO :
                                        "".equals(columnToValueMappingCache.get ("STK_QTY").toString())?
                                            BigDecimal.ZERO :
                                        new BigDecimal (columnToValueMappingCache.get ("STK_QTY").toString ());
                             }

                             AttributeMatrixPanel.AttributeMatrixBean attributeMatrixBean = new AttributeMatrixPanel.AttributeMatrixBean();
                             attributeMatrixBean.setStkattr1(stkattr1);
                             attributeMatrixBean.setStkattr2(stkattr2);
                             attributeMatrixBean.setStkattr3(stkattr3);
                             attributeMatrixBean.setStkattr4(stkattr4);
                             attributeMatrixBean.setStkattr5(stkattr5);
                             // Fractional quantities are truncated toward zero before being stored
                             // as an Integer, so 3.9 becomes 3 and -2.5 becomes -2; a value
                             // outside the int range throws NumberFormatException and lands in the
                             // catch below.
                             attributeMatrixBean.setQuantity(new Integer(onhandQty.toBigInteger().toString()));

                             attributeMatrixBeans.add(attributeMatrixBean);
                         }

                            // The matrix is filled only when at least one cache row matched this
                            // stock and store; otherwise the pane collapses and the matrix is
                            // cleared.
                            if(attributeMatrixBeans != null && ! attributeMatrixBeans.isEmpty()){
                                storeAttributeMatrixPanel.setupAttributeMatrix(stkmas,attributeMatrixBeans);
                                // The pane is expanded only when the stock defines a first or
                                // second attribute; without either, the matrix is filled but the
                                // pane keeps its current state.
                                if((stkmas.getStkattr1Id() != null && stkmas.getStkattr1Id().length() != 0 ) ||
                                   (stkmas.getStkattr2Id() != null && stkmas.getStkattr2Id().length() != 0 ))
                                {
                                    storeAttrTaskPane.setCollapsed(false);
                                }
                            }else{
                                storeAttrTaskPane.setCollapsed(true);
                                storeAttributeMatrixPanel.setupAttributeMatrix(null, null);
                            }
                         }else{
                            storeAttrTaskPane.setCollapsed(true);
                         }


                       // Runs only when the cart's stock record was found and the row resolved,
                       // and after the matrix has been rebuilt.
                       if(stkqtyAutoCheckBox.isSelected())
                          refreshStkqty();

                       }
                    }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

    }

    // Merges the cached rows into the summary table, adding quantities for matching store/stock pairs
    final private class JTableCacheTableDataModelListener extends DataModelAdapter {

        @Override
        public void dataModelWorkDone(DataModelEvent dataModelEvent) {
            try{
                // Both tables must hold an EpbTableModel. Any other model causes a
                // ClassCastException, which the catch below reports.
                EpbTableModel epbTableModel = (EpbTableModel) invStoreAttrSumTable.getModel();
                EpbTableModel epbTableModelCache = (EpbTableModel) jTableCache.getModel();
                // An empty cache leaves the summary table untouched.
                if(epbTableModelCache.getRowCount() > 0){
                    // Each cached row is matched against the summary rows by STORE_ID and STK_ID,
                    // so the work is rows(cache) times rows(summary). Rows added for earlier cache
                    // entries are searched too, so two cache rows with the same store/stock pair
                    // end up merged into a single summary row.
                    for (int k = 0; k < epbTableModelCache.getRowCount(); k++) {

                        boolean isFind = false;
                        Map<String, Object> columnToValueMappingCache = epbTableModelCache.getColumnToValueMapping(k);
                        // The key is built by string concatenation, so a null STORE_ID becomes the
                        // text "null". A null on both sides therefore matches, and a new row gets
                        // "null" as its STORE_ID.
                        String storeIdCache = columnToValueMappingCache.get("STORE_ID")+"";
                        String stkIdCache = columnToValueMappingCache.get("STK_ID")+"";
                        // A null or empty quantity counts as zero. Any other text must parse as a
                        // BigDecimal, or the NumberFormatException ends the whole merge in the
                        // catch below. Rows already updated or added by then stay changed.
                        BigDecimal stkQtyCache = columnToValueMappingCache.get("STK_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("STK_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("STK_QTY").toString());
                        BigDecimal atpQtyCache = columnToValueMappingCache.get("ATP_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("ATP_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("ATP_QTY").toString());
                        BigDecimal atdQtyCache = columnToValueMappingCache.get("ATD_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("ATD_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("ATD_QTY").toString());
                        BigDecimal poQtyCache = columnToValueMappingCache.get("PO_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("PO_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("PO_QTY").toString());
                        BigDecimal prQtyCache = columnToValueMappingCache.get("PR_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("PR_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("PR_QTY").toString());
                        BigDecimal woQtyCache = columnToValueMappingCache.get("WO_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("WO_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("WO_QTY").toString());
                        BigDecimal trnQtyCache = columnToValueMappingCache.get("TRN_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("TRN_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("TRN_QTY").toString());
                        BigDecimal resQtyCache = columnToValueMappingCache.get("RES_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("RES_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("RES_QTY").toString());
                        BigDecimal resdoQtyCache = columnToValueMappingCache.get("RESDO_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("RESDO_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("RESDO_QTY").toString());
                        BigDecimal locateQtyCache = columnToValueMappingCache.get("LOCATE_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("LOCATE_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("LOCATE_QTY").toString());
                        BigDecimal boQtyCache = columnToValueMappingCache.get("BO_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("BO_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("BO_QTY").toString());
                        BigDecimal totalInQtyCache = columnToValueMappingCache.get("TOTAL_IN_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("TOTAL_IN_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("TOTAL_IN_QTY").toString());
                        BigDecimal totalSellQtyCache = columnToValueMappingCache.get("TOTAL_SELL_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("TOTAL_SELL_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("TOTAL_SELL_QTY").toString());
                        BigDecimal totalOtherinQtyCache = columnToValueMappingCache.get("TOTAL_OTHERIN_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("TOTAL_OTHERIN_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("TOTAL_OTHERIN_QTY").toString());
                        BigDecimal totalOtheroutQtyCache = columnToValueMappingCache.get("TOTAL_OTHEROUT_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("TOTAL_OTHEROUT_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("TOTAL_OTHEROUT_QTY").toString());
                        BigDecimal ssQtyCache = columnToValueMappingCache.get("SS_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("SS_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("SS_QTY").toString());
                        BigDecimal iqcQtyCache = columnToValueMappingCache.get("IQC_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("IQC_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("IQC_QTY").toString());
                        BigDecimal pickQtyCache = columnToValueMappingCache.get("PICK_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("PICK_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("PICK_QTY").toString());
                        BigDecimal grAllocateQtyCache = columnToValueMappingCache.get("GR_ALLOCATE_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("GR_ALLOCATE_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("GR_ALLOCATE_QTY").toString());
                        
                         // The loop bound comes from the JTable's row count, while the rows are
                         // read and written through its model. The two agree only when the table
                         // shows every model row with no filtering.
                         for (int i = 0; i < invStoreAttrSumTable.getRowCount(); i++) {
                             Map<String, Object> columnToValueMappingCurrent = epbTableModel.getColumnToValueMapping(i);
                             // Both ids are compared as strings on each side, so a numeric id and
                             // its string form match when their toString values are equal.
                             if(!(storeIdCache.equals(columnToValueMappingCurrent.get("STORE_ID")+""))||
                                     !(stkIdCache.equals(columnToValueMappingCurrent.get("STK_ID")+""))) continue;
                             
                                // This flag records a match before the quantities are parsed. If
                                // parsing then throws, the catch below still ends the whole merge,
                                // so no half-matched row gets appended.
                                isFind = true;
                                BigDecimal stkQtyCurrent = columnToValueMappingCurrent.get("STK_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("STK_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("STK_QTY").toString());
                                BigDecimal atpQtyCurrent = columnToValueMappingCurrent.get("ATP_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("ATP_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("ATP_QTY").toString());
                                BigDecimal atdQtyCurrent = columnToValueMappingCurrent.get("ATD_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("ATD_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("ATD_QTY").toString());
                                BigDecimal poQtyCurrent = columnToValueMappingCurrent.get("PO_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("PO_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("PO_QTY").toString());
                                BigDecimal prQtyCurrent = columnToValueMappingCurrent.get("PR_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("PR_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("PR_QTY").toString());
                                BigDecimal woQtyCurrent = columnToValueMappingCurrent.get("WO_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("WO_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("WO_QTY").toString());
                                BigDecimal trnQtyCurrent = columnToValueMappingCurrent.get("TRN_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("TRN_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("TRN_QTY").toString());
                                BigDecimal resQtyCurrent = columnToValueMappingCurrent.get("RES_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("RES_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("RES_QTY").toString());
                                BigDecimal resdoQtyCurrent = columnToValueMappingCurrent.get("RESDO_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("RESDO_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("RESDO_QTY").toString());
                                BigDecimal locateQtyCurrent = columnToValueMappingCurrent.get("LOCATE_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("LOCATE_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("LOCATE_QTY").toString());
                                BigDecimal boQtyCurrent = columnToValueMappingCurrent.get("BO_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("BO_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("BO_QTY").toString());
                                BigDecimal totalInQtyCurrent = columnToValueMappingCurrent.get("TOTAL_IN_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("TOTAL_IN_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("TOTAL_IN_QTY").toString());
                                BigDecimal totalSellQtyCurrent = columnToValueMappingCurrent.get("TOTAL_SELL_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("TOTAL_SELL_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("TOTAL_SELL_QTY").toString());
                                BigDecimal totalOtherinQtyCurrent = columnToValueMappingCurrent.get("TOTAL_OTHERIN_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("TOTAL_OTHERIN_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("TOTAL_OTHERIN_QTY").toString());
                                BigDecimal totalOtheroutQtyCurrent = columnToValueMappingCurrent.get("TOTAL_OTHEROUT_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("TOTAL_OTHEROUT_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("TOTAL_OTHEROUT_QTY").toString());
                                BigDecimal ssQtyCurrent = columnToValueMappingCurrent.get("SS_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("SS_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("SS_QTY").toString());
                                BigDecimal iqcQtyCurrent = columnToValueMappingCurrent.get("IQC_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("IQC_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("IQC_QTY").toString());
                                BigDecimal pickQtyCurrent = columnToValueMappingCurrent.get("PICK_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("PICK_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("PICK_QTY").toString());
                                BigDecimal grAllocateQtyCurrent = columnToValueMappingCurrent.get("GR_ALLOCATE_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("GR_ALLOCATE_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("GR_ALLOCATE_QTY").toString());
                                // Each quantity is the sum of the cached value and the current
                                // value. For example, STK_QTY 5 in the cache and 3 in the summary
                                // gives 8. BigDecimal addition keeps the larger scale, so 1.5 + 2
                                // gives 3.5. Columns not listed here keep their current value.
                                columnToValueMappingCurrent.put("STK_QTY", stkQtyCache.add(stkQtyCurrent));
                                columnToValueMappingCurrent.put("ATP_QTY", atpQtyCache.add(atpQtyCurrent));
                                columnToValueMappingCurrent.put("ATD_QTY", atdQtyCache.add(atdQtyCurrent));
                                columnToValueMappingCurrent.put("PO_QTY", poQtyCache.add(poQtyCurrent));
                                columnToValueMappingCurrent.put("PR_QTY", prQtyCache.add(prQtyCurrent));
                                columnToValueMappingCurrent.put("WO_QTY", woQtyCache.add(woQtyCurrent));
                                columnToValueMappingCurrent.put("TRN_QTY", trnQtyCache.add(trnQtyCurrent));
                                columnToValueMappingCurrent.put("RES_QTY", resQtyCache.add(resQtyCurrent));
                                columnToValueMappingCurrent.put("RESDO_QTY", resdoQtyCache.add(resdoQtyCurrent));
                                columnToValueMappingCurrent.put("LOCATE_QTY", locateQtyCache.add(locateQtyCurrent));
                                columnToValueMappingCurrent.put("BO_QTY", boQtyCache.add(boQtyCurrent));
                                columnToValueMappingCurrent.put("TOTAL_IN_QTY", totalInQtyCache.add(totalInQtyCurrent));
                                columnToValueMappingCurrent.put("TOTAL_SELL_QTY", totalSellQtyCache.add(totalSellQtyCurrent));
                                columnToValueMappingCurrent.put("TOTAL_OTHERIN_QTY", totalOtherinQtyCache.add(totalOtherinQtyCurrent));
                                columnToValueMappingCurrent.put("TOTAL_OTHEROUT_QTY", totalOtheroutQtyCache.add(totalOtheroutQtyCurrent));
                                columnToValueMappingCurrent.put("SS_QTY", ssQtyCache.add(ssQtyCurrent));
                                columnToValueMappingCurrent.put("IQC_QTY", iqcQtyCache.add(iqcQtyCurrent));
                                columnToValueMappingCurrent.put("PICK_QTY", pickQtyCache.add(pickQtyCurrent));
                                columnToValueMappingCurrent.put("GR_ALLOCATE_QTY", grAllocateQtyCache.add(grAllocateQtyCurrent));
                                // The map is written back with setRow, so the model sees the
                                // change even if getColumnToValueMapping returned a copy.
                                epbTableModel.setRow(i, columnToValueMappingCurrent);
                                // Only the first summary row matching the pair is updated. Any
                                // later duplicate rows with the same pair are left unchanged.
                                break;
                            }
                            // When no summary row has this store/stock pair, the cached quantities
                            // become a new row. Null or empty values are stored as zero.
                            if(!isFind){
                                Map<String, Object> columnToValueMappingNew = new HashMap<>();
                                columnToValueMappingNew.put("STORE_ID", storeIdCache);
                                // STORE_NAME is filled in only for new rows. Rows that matched
                                // keep the name they already had.
                                columnToValueMappingNew.put("STORE_NAME", getStoreName(storeIdCache));
                                columnToValueMappingNew.put("STK_ID", stkIdCache);
                                columnToValueMappingNew.put("STK_QTY", stkQtyCache);
                                columnToValueMappingNew.put("ATP_QTY", atpQtyCache);
                                columnToValueMappingNew.put("ATD_QTY", atdQtyCache);
                                columnToValueMappingNew.put("PO_QTY", poQtyCache);
                                columnToValueMappingNew.put("PR_QTY", prQtyCache);
                                columnToValueMappingNew.put("WO_QTY", woQtyCache);
                                columnToValueMappingNew.put("TRN_QTY", trnQtyCache);
                                columnToValueMappingNew.put("RES_QTY", resQtyCache);
                                columnToValueMappingNew.put("RESDO_QTY", resdoQtyCache);
                                columnToValueMappingNew.put("LOCATE_QTY", locateQtyCache);
                                columnToValueMappingNew.put("BO_QTY", boQtyCache);
                                columnToValueMappingNew.put("TOTAL_IN_QTY", totalInQtyCache);
                                columnToValueMappingNew.put("TOTAL_SELL_QTY", totalSellQtyCache);
                                columnToValueMappingNew.put("TOTAL_OTHERIN_QTY", totalOtherinQtyCache);
                                columnToValueMappingNew.put("TOTAL_OTHEROUT_QTY", totalOtheroutQtyCache);
                                columnToValueMappingNew.put("SS_QTY", ssQtyCache);
                                columnToValueMappingNew.put("IQC_QTY", iqcQtyCache);
                                columnToValueMappingNew.put("PICK_QTY", pickQtyCache);
                                columnToValueMappingNew.put("GR_ALLOCATE_QTY", grAllocateQtyCache);
                                epbTableModel.addRow(columnToValueMappingNew);
                            }
                     }
                }
            }catch (Throwable ex){
              Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
              EpbExceptionMessenger.showExceptionMessage(ex);
            }
          }


        /**
         * A cancelled load and a started load both call enableEditing with false. Completion does
         * not call it.
         */
        @Override
        public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
            enableEditing(false);
        }

        @Override
        public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
            enableEditing(false);
        }

        private void enableEditing(boolean enabled) {
           
        }
    }

   //<editor-fold  defaultstate="collapsed" desc="Inner Classes">
   private final class FilteringThread extends Thread{
      public void run(){
         System.out.println("THREAD STARTED");
         try{
            // Polls every 500 ms until scheduleStop is called; any Throwable escaping the loop
            // also ends the thread.
            while(true){
               sleep(500);
               if(isStopScheduled){
                  break;
               }
               filter();
            }
         } catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
         } finally{
            System.out.println("THREAD FINISHED");
         }
      }

      private void filter(){
         try{
            // Nothing has been typed yet, so there is nothing to filter.
            if(filteringStrings.isEmpty()){return;}
            String filteringString = filteringStrings.get(0);
            // Only the newest string at index 0 is used and older entries stay in the vector; a
            // string equal to the last one handled is skipped so the table is not cleared and
            // refilled while the text is unchanged.
            if(cachedFilteringString.equals(filteringString)){return;}
            //Start actual filtering process
            System.out.println("CLEARING TABLE");
            EpbTableModel epbTableModel = (EpbTableModel)stkmasTable.getModel();
            epbTableModel.cleanUp();
            cachedFilteringString = new String(filteringString);
            // The table stays cleared for blank input; the cached value is set first so the same
            // blank text is not handled again.
            if(cachedFilteringString.trim().length() == 0){return;}
            System.out.println("FILLING TABLE");
            String filteringQueryString = buildSql(cachedFilteringString);
            System.out.println("FilteringString:" + filteringQueryString);
            // buildSql returning an empty string means there is nothing to query; the table is
            // left empty.
            if("".equals(filteringQueryString)){
                return;
            }
            epbTableModel.query(filteringQueryString);
         } catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
         }
      }

      /**
       * The stop takes effect on the next tick, up to 500 ms later, and is never reset, so the
       * thread cannot be restarted.
       */
      private void scheduleStop(){
         isStopScheduled = true;
      }

      private final Vector<String> filteringStrings = new Vector<String>();
      private String cachedFilteringString = "";
      private boolean isStopScheduled = false;
   }

   private final class SearchTextFieldKeyAdapter extends KeyAdapter{
      public void keyPressed(KeyEvent e){
         try{
            if(e.getKeyCode() != KeyEvent.VK_UP && e.getKeyCode() != KeyEvent.VK_DOWN){return;}
            // Arrow keys are ignored while the filtering thread is alive, so the table is not
            // navigated while a refill may be under way.
            if(filteringThread.isAlive()){return;}
            if(stkmasTable.getRowCount() == 0){return;}
            // Nothing to move when every row is already selected.
            if(stkmasTable.getRowCount() == stkmasTable.getSelectedRowCount()){return;}
            if(stkmasTable.getSelectedRowCount() == 0){
               // With nothing selected, up starts at the last row and down at the first.
               int selectedRowIndex = (e.getKeyCode() == KeyEvent.VK_UP ? stkmasTable.getRowCount() - 1 : 0);
               stkmasTable.getSelectionModel().setSelectionInterval(selectedRowIndex, selectedRowIndex);
            }else{
               // Adding the row count before the modulo keeps the index non-negative when moving
               // up from row 0, so selection wraps: with 5 rows, up from 0 gives (0 - 1 + 5) % 5 =
               // 4 and down from 4 gives 0.
               int selectedRowIndex = (stkmasTable.getSelectedRow() + (e.getKeyCode() == KeyEvent.VK_UP ? -1 : 1) + stkmasTable.getRowCount()) % stkmasTable.getRowCount();
               stkmasTable.getSelectionModel().setSelectionInterval(selectedRowIndex, selectedRowIndex);
            }
         } catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
         }
      }
   }

   //<editor-fold defaultstate="collapsed" desc="Sales History">
   private void refreshEpCart(boolean boolQueryData){
      try{
         EpbTableModel epbTableModel = (EpbTableModel)epCartTable.getModel();
         epbTableModel.cleanUp();
         String queryClause;
         if(boolQueryData){
            // The leading backspace character is part of the clause format passed to
            // getAssembledSqlForOracle and must stay.
            queryClause = "\b"+"ORG_ID = '" + escapeLiteral(applicationHomeVariable.getHomeOrgId()) + "'";
         }else{
            // 1=2 matches no rows, giving the cart table its columns with no data.
            queryClause = "\b"+"1=2";
         }
         String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                 "EP_CART",
                 new String[]{"STK_ID","NAME","MODEL","UOM_QTY","UOM","NET_PRICE","STKATTR1_ID","STKATTR1","STKATTR2_ID","STKATTR2","STKATTR3_ID","STKATTR3","STKATTR4_ID","STKATTR4","STKATTR5_ID","STKATTR5","UNIT_WEIGHT","UNIT_WEIGHT_UOM","VOLUMN","UOM_ID","UOM_RATIO","STK_QTY","DISC_CHR","DISC_NUM","LIST_PRICE","MIN_PRICE","COST_PRICE","LINE_TYPE","CURR_ID","CUSTSUPP_ID","CUSTSUPP_NAME","ORG_ID","PLU_ID","USER_ID","CREATE_DATE","REC_KEY"},
                 new String[]{queryClause},
                 new String[]{null},
                 new Object[]{null},
                 null,
                 null,
                 new String[]{"STK_ID"},
                 new boolean[]{true});
         epbTableModel.query(sql);
      } catch(Throwable throwable){
         Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
         EpbExceptionMessenger.showExceptionMessage(throwable);
      }
   }

   private String getSalesHistorySql(String stkId){
     return getSalesHistorySql(true, stkId);
   }

   private String getSalesHistoryForNoCodeSql(String stkName){
     return getSalesHistorySql(false, stkName);
   }

   private String getSalesHistorySql(boolean isStkItem, String id){
      String appCode = "";
      if(isStkItem){
        // Tab order must match this list: SO, quotation, DO, invoice, RNC, CRN and DRN.
        if(salesHistorytabbedPane.getSelectedIndex() == 0){
           appCode = "SON";
        } else if(salesHistorytabbedPane.getSelectedIndex() == 1){
           appCode = "QUOTN";
        } else if(salesHistorytabbedPane.getSelectedIndex() == 2){
           appCode = "DNN";
        } else if(salesHistorytabbedPane.getSelectedIndex() == 3){
           appCode = "INVN";
        } else if(salesHistorytabbedPane.getSelectedIndex() == 4){
           appCode = "RNCN";
        } else if(salesHistorytabbedPane.getSelectedIndex() == 5){
           appCode = "CRNN";
        } else if(salesHistorytabbedPane.getSelectedIndex() == 6){
           appCode = "DRNN";
        }
      } else {
        if(salesHistoryNoCodetabbedPane.getSelectedIndex() == 0){
           appCode = "SON";
        } else if(salesHistoryNoCodetabbedPane.getSelectedIndex() == 1){
           appCode = "QUOTN";
        } else if(salesHistoryNoCodetabbedPane.getSelectedIndex() == 2){
           appCode = "DNN";
        } else if(salesHistoryNoCodetabbedPane.getSelectedIndex() == 3){
           appCode = "INVN";
        } else if(salesHistoryNoCodetabbedPane.getSelectedIndex() == 4){
           appCode = "RNCN";
        } else if(salesHistoryNoCodetabbedPane.getSelectedIndex() == 5){
           appCode = "CRNN";
        } else if(salesHistoryNoCodetabbedPane.getSelectedIndex() == 6){
           appCode = "DRNN";
        }
      }
      String orgId = applicationHomeVariable.getHomeOrgId();
      String custId = componentBindingSourceEpCart.getCustsuppId();
      String currId = componentBindingSourceEpCart.getCurrId();
      // ID must not NULL
      if(appCode == null || appCode.equals("")||(isStkItem && (id == null || currId == null || id.length() == 0 || currId.length() == 0))||( (!isStkItem) && (currId == null ||  currId.length() == 0)) ){
         return "";
      }
        // Both lookups must follow the same appCode order, and unknown codes fall back to the SO
        // tables.
        String masTable = appCode.equals("SON") ? "SOMAS" : appCode.equals("QUOTN") ? "QUOTMAS" :
           appCode.equals("DNN") ? "DOMAS" : appCode.equals("INVN") ? "INVMAS" : appCode.equals("RNCN") ? "RNCMAS" :
           appCode.equals("CRNN") ? "CRNMAS" : appCode.equals("DRNN") ? "DRNMAS" : "SOMAS";
        String lineTable = appCode.equals("SON") ? "SOLINE" : appCode.equals("QUOTN") ? "QUOTLINE" :
           appCode.equals("DNN") ? "DOLINE" : appCode.equals("INVN") ? "INVLINE" : appCode.equals("RNCN") ? "RNCLINE" :
           appCode.equals("CRNN") ? "CRNLINE" : appCode.equals("DRNN") ? "DRNLINE" : "SOLINE";
        String sql = "SELECT A.DOC_DATE AS DOC_DATE,"
           + "A.DOC_ID AS HEADER_DOC_ID,"
           + "B.STK_ID, B.NAME AS STK_NAME, (CASE WHEN B.REF_REC_KEY IS NULL THEN B.UOM_QTY ELSE (SELECT UOM_QTY*B.UOM_QTY FROM " + lineTable+ " WHERE REC_KEY = B.REF_REC_KEY) END) AS UOM_QTY,"
           + "B.UOM AS UOM,"
           + "B.NET_PRICE AS NET_PRICE,"
           + "B.LIST_PRICE AS LIST_PRICE,"
           + "B.DISC_CHR AS DISC_CHR,"
           + "B.DISC_NUM AS DISC_NUM,"
           + "B.UOM_ID AS UOM_ID,"
           + "B.UNIT_WEIGHT AS UNIT_WEIGHT,"
           + "B.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM,"
           + "(CASE WHEN B.REF_REC_KEY IS NULL THEN B.STK_QTY ELSE (SELECT UOM_QTY*B.STK_QTY FROM " + lineTable+ " WHERE REC_KEY = B.REF_REC_KEY) END) AS STK_QTY,"
           + "B.UOM_RATIO AS UOM_RATIO,"
           + "A.USER_ID AS HEADER_USER_ID,"
           + "A.EMP_ID AS HEADER_EMP_ID,"
           + "A.CUST_ID AS CUST_ID, A.NAME AS NAME, A.LOC_ID AS LOC_ID, A.REC_KEY AS REC_KEY,"
           + "'" + appCode + "' AS APP_CODE," //Application code is MANDATORY
           + "A.STATUS_FLG AS STATUS_FLG, B.REMARK AS LINE_REMARK,"
           + "B.SRC_CODE AS SRC_CODE, B.SRC_DOC_ID AS SRC_DOC_ID, B.SRC_REC_KEY AS SRC_REC_KEY, B.SRC_LINE_REC_KEY AS SRC_LINE_REC_KEY,A.DLY_DATE AS DLY_DATE "
           + "FROM " + masTable + " A, " + lineTable + " B "
           + "WHERE A.REC_KEY = B.MAS_REC_KEY AND A.ORG_ID = '" + escapeLiteral(orgId) + "' "
           + "AND A.CUST_ID LIKE '" + (custId == null || "".equals(custId) ? "%" : escapeLiteral(custId)) + "' "
           + "AND A.CURR_ID LIKE '" + (currId == null || "".equals(currId) ? "%" : escapeLiteral(currId)) + "' "
           //STK_ID/NAME, single quotes escaped for the SQL literal
           + ( isStkItem ? "AND B.STK_ID = '" + id.replace("'", "''") + "'" : "AND B.STK_ID IS NULL " + ((id == null || id.length() == 0 || "%".equals(id)) ? "" : " AND UPPER(B.NAME) LIKE '" + id.replace("'", "''") + "'" ))
           + " ORDER BY A.DOC_DATE DESC";

        // The ROWNUM wrapper is applied outside the ORDER BY so the newest rows are kept; with
        // maxHistory 10 at most the 10 latest lines are returned. Zero, negative or null means no
        // limit.
        if(maxHistory != null && BigDecimal.ZERO.compareTo(maxHistory) < 0){
            sql = "SELECT * FROM ("+ sql + ") WHERE ROWNUM <= "+ maxHistory;
        }
      return sql;
   }

   /**
    * Doubles single quotes so the value can sit inside a SQL string literal; null stays null.
    */
   private static String escapeLiteral(String value){
      return value == null ? null : value.replace("'", "''");
   }

   private void doSalesTabStateChange(ChangeEvent e) {
      JTabbedPane tabbedPane = (JTabbedPane) e.getSource();
      salesHistoryTriggerFiltering();
   }

   private void doSalesNoCodeTabStateChange(ChangeEvent e) {
      JTabbedPane tabbedPane = (JTabbedPane) e.getSource();
      noCodeTriggerFiltering();
   }

   private final class SalesHistoryFilteringThread extends Thread {

      public void run(){
         System.out.println("THREAD STARTED");
         try{
            while(true){
               // Same 500 ms polling loop as FilteringThread, stopped by scheduleStop.
               sleep(500);
               if(isStopScheduled){
                  break;
               }
               filter();
            }
         } catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
         } finally{
            System.out.println("THREAD FINISHED");
         }
      }

      private void filter(){
         try{
            if(filteringSqls.isEmpty()){return;}
            String currFilteringSql = filteringSqls.get(0);
            if(currFilteringSql == null){return;}
            // A repeat of the SQL last run is skipped, so reselecting the same item on the same
            // tab does not re-query; a failed query still counts as run because filteringSql is
            // set before querying.
            if(filteringSql.equals(currFilteringSql)){return;}
            //Start actual filtering process
            System.out.println("CLEARING TABLE");
            filteringSql = currFilteringSql;
            if(filteringSql == null){return;}
            EpbTableModel epbTableModel =null;
           // The target table is picked by the header table name in the SQL text; SOMAS is tested
           // first and an unmatched name falls back to the SO table, so a new document type needs
           // a branch here as well as in getSalesHistorySql.
           if(filteringSql.indexOf("SOMAS")>0)
             epbTableModel = (EpbTableModel)historyLineBeanTable.getModel();
           else if(filteringSql.indexOf("QUOTMAS")>0)
             epbTableModel = (EpbTableModel)quotTable.getModel();
            else if(filteringSql.indexOf("DOMAS")>0)
                epbTableModel = (EpbTableModel)doTable.getModel();
            else if(filteringSql.indexOf("INVMAS")>0)
                epbTableModel = (EpbTableModel)invTable.getModel();
            else if(filteringSql.indexOf("RNCMAS")>0)
                epbTableModel = (EpbTableModel)rncTable.getModel();
            else if(filteringSql.indexOf("CRNMAS")>0)
                epbTableModel = (EpbTableModel)crnTable.getModel();
            else if(filteringSql.indexOf("DRNMAS")>0)
                epbTableModel = (EpbTableModel)drnTable.getModel();
            else
                epbTableModel = (EpbTableModel)historyLineBeanTable.getModel();

            epbTableModel.query(filteringSql);

         } catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
         } finally{
            // The queue is always emptied after each pass, so only the newest request posted since
            // the last tick is run and older ones are dropped, whether or not the query succeeded.
            filteringSqls.clear();
         }
      }

      private void scheduleStop(){
         isStopScheduled = true;
      }

      private final Vector<String> filteringSqls = new Vector<String>();
      private String filteringSql = "";
      private boolean isStopScheduled = false;
   }

   private void salesHistoryTriggerFiltering(){
      try{
         int modelIndex = getModelIndex(epCartTable);
         Map<String,Object> columnToValueMapping = new HashMap<String,Object>();
         // The selected cart row is preferred; if no cart row is selected, the selected stock
         // master row is used.
         if (modelIndex != -1) {
            columnToValueMapping = ((EpbTableModel) epCartTable.getModel()).getColumnToValueMapping(modelIndex);
         } else {
            modelIndex = getModelIndex(stkmasTable);
            columnToValueMapping = ((EpbTableModel) stkmasTable.getModel()).getColumnToValueMapping(modelIndex);
         }

         if(columnToValueMapping == null){
            return;
         }
         // A row without STK_ID stops here, so items with no code never reach the coded history
         // query.
         String stkId = columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString();
         if(stkId == null || stkId.equals("")){
            return;
         }

        String salesHistorySql = getSalesHistorySql(stkId);
        // The request is posted at index 0 for the sales history thread and is not run here; the
        // thread picks it up on its next 500 ms tick.
        salesHistoryFilteringThread.filteringSqls.add(0, salesHistorySql);
      } catch(Throwable throwable){
         Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
         EpbExceptionMessenger.showExceptionMessage(throwable);
      }
   }

   private void triggerFiltering(){
      try{
         // With wildcard on, spaces become % and the text is wrapped in %, so "AB CD" becomes
         // "%AB%CD%"; text is upper-cased either way.
         String filteringString = (wildcardCheckBox.isSelected() ? "%" + searchTextField.getText().toUpperCase().replaceAll(" ", "%") + "%" : searchTextField.getText().toUpperCase());
         // Inserting at index 0 makes this the newest string for the filtering thread to pick up.
         filteringThread.filteringStrings.add(0, filteringString);
      } catch(Throwable throwable){
         Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
         EpbExceptionMessenger.showExceptionMessage(throwable);
      }
   }

   public JCheckBox wildcardCheckBox;

    private String buildSql(String filteringString) {
        String returnSql = "";
        try {
            String addClause = "";
            // The status list is looked up as if from the STKMAS app, so a copy is changed and the
            // shared applicationHomeVariable keeps its own app code.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
            String statusClause = EpbCommonSysUtility.getSaleItemStatus(modifiedApplicationHomeVariable);
            String clause;

            String orgId = applicationHomeVariable.getHomeOrgId();

            // Items with no org, the home org, or the home org's master org from EP_ORG are all
            // visible; the status part is added only when the lookup returned a non-empty list.
            clause = "\b" + "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId
                    + "' OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + orgId + "')) "
                    + "AND LINE_TYPE IN ('S','N','C') "
                    + (statusClause == null || "".equals(statusClause) ? "" : " AND STATUS_FLG IN (" + statusClause + ") ");

            // quotes are doubled so the search text stays inside the SQL literals
            String val = filteringString == null ? null : filteringString.replace("'", "''");

            // A null or empty search yields 1=2, so an empty search box returns no rows rather
            // than the whole item master.
            if (val == null || "".equals(val)) {
                addClause = "\b1=2";
            } else {
                if ("%".equals(val)) {
                    // A lone "%" skips the 21 LIKE tests and matches every row that passes the
                    // org, line type and status clause.
                    addClause = "\b1=1";
                } else {
                    // Every column is compared in upper case while the text is used as given, so
                    // callers pass upper-cased text; searching "ab%" finds neither "AB1" nor "ab1"
                    // in a column stored in lower case.
                    addClause = ""
                            + "\b"
                            + "(UPPER(STK_ID) LIKE '" + val + "' "
                            + "OR UPPER(NAME) LIKE '" + val + "' "
                            + "OR UPPER(MODEL) LIKE '" + val + "' "
                            + "OR UPPER(UOM_ID) LIKE '" + val + "' "
                            + "OR UPPER(STKATTR1_ID) LIKE '" + val + "' "
                            + "OR UPPER(STKATTR2_ID) LIKE '" + val + "' "
                            + "OR UPPER(STKATTR3_ID) LIKE '" + val + "' "
                            + "OR UPPER(STKATTR4_ID) LIKE '" + val + "' "
                            + "OR UPPER(STKATTR5_ID) LIKE '" + val + "' "
                            + "OR UPPER(BAR_CODE1) LIKE '" + val + "' "
                            + "OR UPPER(BAR_CODE2) LIKE '" + val + "' "
                            + "OR UPPER(UNIT_WEIGHT_UOM) LIKE '" + val + "' "
                            + "OR UPPER(BRAND_ID) LIKE '" + val + "' "
                            + "OR UPPER(CAT1_ID) LIKE '" + val + "' "
                            + "OR UPPER(CAT2_ID) LIKE '" + val + "' "
                            + "OR UPPER(CAT3_ID) LIKE '" + val + "' "
                            + "OR UPPER(CAT4_ID) LIKE '" + val + "' "
                            + "OR UPPER(CAT5_ID) LIKE '" + val + "' "
                            + "OR UPPER(CAT6_ID) LIKE '" + val + "' "
                            + "OR UPPER(CAT7_ID) LIKE '" + val + "' "
                            + "OR UPPER(CAT8_ID) LIKE '" + val + "')";
                }
            }
            // The select list order below sets the column order of the result; STK_ID is also the
            // ascending sort key.
            returnSql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "STKMAS",
                    new String[]{
                        // columns selected from database
                        "STK_ID",
                        "NAME",
                        "MODEL",
                        "UOM_ID",
                        "STKATTR1_ID",
                        "STKATTR2_ID",
                        "STKATTR3_ID",
                        "STKATTR4_ID",
                        "STKATTR5_ID",
                        "UNIT_WEIGHT",
                        "UNIT_WEIGHT_UOM",
                        "VOLUMN",
                        "BRAND_ID",
                        "CAT1_ID",
                        "CAT2_ID",
                        "CAT3_ID",
                        "CAT4_ID",
                        "CAT5_ID",
                        "CAT6_ID",
                        "CAT7_ID",
                        "CAT8_ID",
                        "LINE_TYPE",
                        "REC_KEY",
                        "BAR_CODE1",
                        "BAR_CODE2"
                    },
                    new String[]{
                        // static where clause in string
                        clause,
                        addClause
                    },
                    new String[]{
                        // bind variable names in string array
                        null,
                        null
                    },
                    new Object[]{
                        // bind variable values in object array
                        null,
                        null
                    },
                    null,
                    null,
                    // sort by in string array
                    new String[]{
                        "STK_ID"
                    },
                    // sort in boolean array for order by
                    new boolean[]{
                        true
                    } // ascending ~ true or descending ~ false
            );
        } catch (Throwable t) {
            // Any failure while building gives an empty string instead of an exception, so callers
            // must treat "" as no query.
            return "";
        }
        return returnSql;
    }

    private final class NoCodeFilteringThread extends Thread {

        private final Vector<String> filteringSqls = new Vector<String>();
        private String cachedFilteringSql = "";
        private boolean isStopScheduled = false;

        /**
         * Polls twice a second until scheduleStop is called; the stop flag is checked after the
         * sleep, so stopping can take up to 500 ms and no filter runs after it is seen.
         */
        @Override
        public void run() {
            System.out.println("THREAD STARTED");
            try {
                while (true) {
                    sleep(500);
                    // if stopping of the thread is scheduled then
                    // break the while loop and get out from the thread
                    if (isStopScheduled == true) {
                        break;
                    }

                    // filter here
                    filter();

                }

                return;
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(
                        EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
                return;
            } finally {
                System.out.println("THREAD FINISHED");
            }
        }

        private void filter() {
            try {
                // nothing in filtering sql
                if (filteringSqls.isEmpty()) {
                    return;
                }
                // Index 0 holds the newest SQL because noCodeTriggerFiltering inserts at the
                // front; older entries are never read or removed, so the list only grows.
                String filteringSql = filteringSqls.get(0);
                // Comparing with the last SQL run stops the 500 ms loop from querying the same
                // text again on every pass.
                if (cachedFilteringSql.equals(filteringSql)) {
                    // same as cached, just return
                    return;
                }

                //table detection
                EpbTableModel epbTableModel = (EpbTableModel) (filteringSql.indexOf("SOMAS") > 0
                        ? historyNoCodeTable
                        : filteringSql.indexOf("QUOTMAS") > 0
                        ? quotNoCodeTable
                        : filteringSql.indexOf("DOMAS") > 0
                        ? doNoCodeTable
                        : filteringSql.indexOf("INVMAS") > 0
                        ? invNoCodeTable
                        : filteringSql.indexOf("RNCMAS") > 0
                        ? rncNoCodeTable
                        : filteringSql.indexOf("CRNMAS") > 0
                        ? crnNoCodeTable
                        : filteringSql.indexOf("DRNMAS") > 0
                        ? drnNoCodeTable
                        : historyNoCodeTable).getModel();

                // The old rows are cleared before the blank check, so an empty SQL still empties
                // the table.
                epbTableModel.cleanUp();

                // memorize the filtering sql string, it will be used for determination
                // whether it is required to go back to database
                cachedFilteringSql = new String(filteringSql);

                // Blank SQL is remembered as cached and then skipped, so repeated blank input
                // neither queries nor clears again.
                if (cachedFilteringSql.trim().length() == 0) {
                    return;
                }

                epbTableModel.query(cachedFilteringSql);


            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(
                        EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }

        // schedule thread's stop
        private void scheduleStop() {
            // set the scheduled stop to true
            isStopScheduled = true;
        }
    }

    /**
     * Queues the SQL for the polling thread instead of querying here, so typing is not held up by
     * the database.
     */
    private void noCodeTriggerFiltering() {
        try {
            // With the wildcard box ticked, "red shirt" becomes "%RED%SHIRT%", so the words match
            // in that order with anything between them; without it the upper-cased text is used as
            // typed.
            String filteringString = wildcardCheckBox.isSelected() ? ("%" + searchTextField.getText().toUpperCase().replaceAll(" ", "%") + "%") : searchTextField.getText().toUpperCase();
            String fileteringSql = getSalesHistoryForNoCodeSql(filteringString);
            noCodeFilteringThread.filteringSqls.add(0, fileteringSql);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    // Getter thread that fetches the data from database for the inventory table
    private final class InvStoreAttrSumGetterThread extends Thread {

        /**
         * Fetches quantity data into the hidden jTableCache, not the visible table; the visible
         * table only gets an empty record with column metadata so its header still shows.
         */
        public void run() {
            try {
                //Checking whether the model of the table get a new model and clean up the old model
                EpbTableModel epbTableModelCache = (EpbTableModel) jTableCache.getModel();// get the table model
                epbTableModelCache.cleanUp();

                EpbTableModel epbTableModel = (EpbTableModel) invStoreAttrSumTable.getModel();// get the table model

                // restore the empty record, for table header display
                ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                epbTableModel.restore(metaData, null);
                // define a map variable contain of values to be parameters
                Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

                // A selected cart line takes priority over the selected item in the stock master
                // table.
                int modelIndex = getModelIndex(epCartTable);
                if (modelIndex != -1) {
                    // selection detected from shopping cart table
                    columnToValueMapping = ((EpbTableModel) epCartTable.getModel()).getColumnToValueMapping(modelIndex);
                } else {
                    modelIndex = getModelIndex(stkmasTable);
                    columnToValueMapping = ((EpbTableModel) stkmasTable.getModel()).getColumnToValueMapping(modelIndex);
                }
                // A null mapping, as when nothing is selected, ends the fetch with the cache
                // already cleared.
                if (columnToValueMapping == null) {
                    return;
                }

                String orgId = applicationHomeVariable.getHomeOrgId();
                String locId = applicationHomeVariable.getHomeLocId();
                String userId = applicationHomeVariable.getHomeUserId();
                // Missing attribute values become empty strings, so the SQL always gets non-null
                // text.
                String stkId = columnToValueMapping.get("STK_ID") != null ? columnToValueMapping.get("STK_ID").toString() : "";
                String stkattr1 = columnToValueMapping.get("STKATTR1") != null ? columnToValueMapping.get("STKATTR1").toString() : "";
                String stkattr2 = columnToValueMapping.get("STKATTR2") != null ? columnToValueMapping.get("STKATTR2").toString() : "";
                String stkattr3 = columnToValueMapping.get("STKATTR3") != null ? columnToValueMapping.get("STKATTR3").toString() : "";
                String stkattr4 = columnToValueMapping.get("STKATTR4") != null ? columnToValueMapping.get("STKATTR4").toString() : "";
                String stkattr5 = columnToValueMapping.get("STKATTR5") != null ? columnToValueMapping.get("STKATTR5").toString() : "";

                // Without a stock id there is nothing to look up and the cache stays empty.
                if (stkId.equals("")) {
                    return;
                }



                String sql = getSqlForFetchAllData(orgId, locId, userId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);

                epbTableModelCache.query(sql);

            } catch (Throwable t) {
                // An interrupt is only printed, not shown to the user, so a getter replaced by a
                // newer selection ends quietly.
                if (t instanceof InterruptedException) {
                    System.err.println(t);
                    return;
                }
                Logger.getLogger(getClass().getName()).log(
                        EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
    }

    @SuppressWarnings("LeakingThisInConstructor")
    public SAST() {
        // Starts with no home variable passed in.
        this(null);
    }

    @SuppressWarnings("LeakingThisInConstructor")
    public SAST(ApplicationHomeVariable ahv) {

        // preInit runs before initComponents and postInit after; the price module is built last
        // because it needs the tables these create.
        preInit(ahv);
        initComponents();
        postInit();

        // initialize controlling module
        priceRetrieverModule = new PriceRetrieverModule(stkmasTable, epCartTable, sellingPriceBeanTable, retailSellingPriceBeanTable, applicationHomeVariable, componentBindingSourceEpCart);
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    public javax.swing.JPanel centerPanel;

    public javax.swing.JPanel crnNoCodePanel;

    public javax.swing.JScrollPane crnNoCodeScrollPane;

    public javax.swing.JPanel crnPanel;

    public javax.swing.JScrollPane crnScrollPane;

    public javax.swing.JLabel currIdLabel;

    public javax.swing.JLabel custsuppIdLabel;

    public javax.swing.JLabel discChrLabel;

    public javax.swing.JPanel doNoCodePanel;

    public javax.swing.JScrollPane doNoCodeScrollPane;

    public javax.swing.JPanel doPanel;

    public javax.swing.JScrollPane doScrollPane;

    public javax.swing.JPanel drnNoCodePanel;

    public javax.swing.JScrollPane drnNoCodeScrollPane;

    public javax.swing.JPanel drnPanel;

    public javax.swing.JScrollPane drnScrollPane;

    public javax.swing.JLabel dualLabel1;

    public javax.swing.JLabel dualLabel2;

    public javax.swing.JLabel dualLabel3;

    public javax.swing.JLabel dualLabel4;

    public javax.swing.JLabel dualLabel5;

    public javax.swing.JLabel dualLabel6;

    public javax.swing.JLabel dualLabel7;

    public javax.swing.JScrollPane epCartScrollPane;

    public javax.swing.JButton getStkqtylButton;

    public javax.swing.JScrollPane historyLineBeanScrollPane;

    public javax.swing.JScrollPane historyNoCodeScrollPane;

    public javax.swing.JPanel historyPanel;

    public javax.swing.JPanel invNoCodePanel;

    public javax.swing.JScrollPane invNoCodeScrollPane;

    public javax.swing.JPanel invPanel;

    public javax.swing.JScrollPane invScrollPane;

    public javax.swing.JScrollPane invStoreAttrSumScrollPane;

    public javax.swing.JPanel leftPanel;

    public javax.swing.JLabel listPriceLabel;

    public javax.swing.JPanel lowerLeftPanel;

    public javax.swing.JPanel mainPanel;

    public javax.swing.JTextField minPriceTextField;

    public javax.swing.JLabel netPriceLabel;

    public javax.swing.JPanel pricePanel;

    public javax.swing.JTabbedPane priceTabbedPane;

    public javax.swing.JButton purgeButton;

    public javax.swing.JLabel quantityInformationLabel;

    public javax.swing.JPanel quantityInformationPanel;

    public javax.swing.JPanel quotNoCodePanel;

    public javax.swing.JScrollPane quotNoCodeScrollPane;

    public javax.swing.JPanel quotPanel;

    public javax.swing.JScrollPane quotScrollPane;

    public javax.swing.JLabel retailListPriceLabel;

    public javax.swing.JPanel retailSalepricePanel;

    public javax.swing.JScrollPane retailSellingPriceBeanScrollPane;

    public javax.swing.JPanel rightPanel;

    public javax.swing.JPanel rncNoCodePanel;

    public javax.swing.JScrollPane rncNoCodeScrollPane;

    public javax.swing.JPanel rncPanel;

    public javax.swing.JScrollPane rncScrollPane;

    public javax.swing.JPanel salepricePanel;

    public javax.swing.JPanel salesHistoryLineBeanPanel;

    public javax.swing.JPanel salesHistoryNoCodePanel;

    public javax.swing.JButton saveButton;

    public javax.swing.JLabel searchLabel;

    public javax.swing.JPanel searchPanel;

    public javax.swing.JScrollPane sellingPriceBeanScrollPane;

    public javax.swing.JSeparator separator;

    public javax.swing.JPanel soNoCodePanel;

    public javax.swing.JPanel soPanel;

    public javax.swing.JLabel stkQtyLabel;

    public javax.swing.JPanel stkmasAltPanel;

    public javax.swing.JScrollPane stkmasAltScrollPane;

    public javax.swing.JPanel stkmasPanel;

    public javax.swing.JPanel stkmasRetPanel;

    public javax.swing.JScrollPane stkmasRetScrollPane;

    public javax.swing.JScrollPane stkmasScrollPane;

    public javax.swing.JPanel stkqtyRetPanel;

    public javax.swing.JScrollPane stkqtyScrollPane;

    public javax.swing.JTabbedPane tabbedPane;

    public javax.swing.JLabel uomQtyLabel;

    public javax.swing.JPanel upperPanel;

    /**
     * Builds the whole component tree, registers the bean bindings, lays out each panel and then
     * packs the frame. The order matters: components are created first, then bindings are added to
     * bindingGroup, then the layouts are set, then bind() runs, and pack() runs last.
     */
    private void initComponents() {
        // Every binding below is collected in this group so that they are activated together by
        // the single bind() call at the end.
        bindingGroup = new BindingGroup();
        // Empty cart bean used as the binding source. The fields show this bean's values until its
        // properties change.
        componentBindingSourceEpCart = new EpCart();
        mainPanel = new JPanel();
        splitPane = new JSplitPane();
        leftPanel = new JPanel();
        searchPanel = new JPanel();
        dualLabel1 = new JLabel();
        searchLabel = new JLabel();
        searchTextField = new JTextField();
        wildcardCheckBox = new JCheckBox();
        dualLabel2 = new JLabel();
        stkmasPanel = new JPanel();
        stkmasScrollPane = new JScrollPane();
        stkmasTable = new JTable();
        stkmasEpbTableToolBar = new EpbTableToolBar();
        attributeTaskPaneContainer = new JXTaskPaneContainer();
        attributeTaskPane = new JXTaskPane();
        attributePanel = new JPanel();
        attributeMatrixPanel = new AttributeMatrixPanel();
        epCartTaskPaneContainer = new JXTaskPaneContainer();
        epCartTaskPane = new JXTaskPane();
        epCartPanel = new JPanel();
        epCartScrollPane = new JScrollPane();
        epCartTable = new JTable();
        epCartEpbTableToolBar = new EpbTableToolBar();
        lowerLeftPanel = new JPanel();
        dualLabel3 = new JLabel();
        currIdLabel = new JLabel();
        currIdComboBox = new CurrencyComboBox();
        custsuppIdLabel = new JLabel();
        custsuppIdTextField = new JTextField();
        custsuppNameTextField = new JTextField();
        custIdLovButton = new GeneralLovButton();
        separator = new JSeparator();
        pictureLabel = new JLabel();
        uomQtyLabel = new JLabel();
        uomQtyTextField = new JTextField();
        uomComboBox = new UomComboBox();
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
        minPriceTextField = new JTextField();
        saveButton = new JButton();
        purgeButton = new JButton();
        addButton = new JButton();
        modifyButton = new JButton();
        removeButton = new JButton();
        dualLabel4 = new JLabel();
        retailListPriceLabel = new JLabel();
        retailListPriceTextField = new JTextField();
        retailNetPriceTextField = new JTextField();
        rightPanel = new JPanel();
        verticalSplitPane = new JSplitPane();
        upperPanel = new JPanel();
        innerVerticalSplitPane = new JSplitPane();
        pricePanel = new JPanel();
        dualLabel5 = new JLabel();
        priceTabbedPane = new JTabbedPane();
        salepricePanel = new JPanel();
        sellingPriceBeanEpbTableToolBar = new EpbTableToolBar();
        sellingPriceBeanScrollPane = new JScrollPane();
        sellingPriceBeanTable = new JTable();
        retailSalepricePanel = new JPanel();
        retailSellingPriceBeanEpbTableToolBar = new EpbTableToolBar();
        retailSellingPriceBeanScrollPane = new JScrollPane();
        retailSellingPriceBeanTable = new JTable();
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
        dualLabel6 = new JLabel();
        tabbedPane = new JTabbedPane();
        salesHistoryLineBeanPanel = new JPanel();
        salesHistorytabbedPane = new JTabbedPane();
        soPanel = new JPanel();
        historyLineBeanEpbTableToolBar = new EpbTableToolBar();
        historyLineBeanScrollPane = new JScrollPane();
        historyLineBeanTable = new JTable();
        quotPanel = new JPanel();
        quotEpbTableToolBar = new EpbTableToolBar();
        quotScrollPane = new JScrollPane();
        quotTable = new JTable();
        doPanel = new JPanel();
        doEpbTableToolBar = new EpbTableToolBar();
        doScrollPane = new JScrollPane();
        doTable = new JTable();
        invPanel = new JPanel();
        invEpbTableToolBar = new EpbTableToolBar();
        invScrollPane = new JScrollPane();
        invTable = new JTable();
        rncPanel = new JPanel();
        rncEpbTableToolBar = new EpbTableToolBar();
        rncScrollPane = new JScrollPane();
        rncTable = new JTable();
        crnPanel = new JPanel();
        crnEpbTableToolBar = new EpbTableToolBar();
        crnScrollPane = new JScrollPane();
        crnTable = new JTable();
        drnPanel = new JPanel();
        drnEpbTableToolBar = new EpbTableToolBar();
        drnScrollPane = new JScrollPane();
        drnTable = new JTable();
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
        salesHistoryNoCodePanel = new JPanel();
        salesHistoryNoCodetabbedPane = new JTabbedPane();
        soNoCodePanel = new JPanel();
        historyNoCodeEpbTableToolBar = new EpbTableToolBar();
        historyNoCodeScrollPane = new JScrollPane();
        historyNoCodeTable = new JTable();
        quotNoCodePanel = new JPanel();
        quotNoCodeEpbTableToolBar = new EpbTableToolBar();
        quotNoCodeScrollPane = new JScrollPane();
        quotNoCodeTable = new JTable();
        doNoCodePanel = new JPanel();
        doNoCodeEpbTableToolBar = new EpbTableToolBar();
        doNoCodeScrollPane = new JScrollPane();
        doNoCodeTable = new JTable();
        invNoCodePanel = new JPanel();
        invNoCodeEpbTableToolBar = new EpbTableToolBar();
        invNoCodeScrollPane = new JScrollPane();
        invNoCodeTable = new JTable();
        rncNoCodePanel = new JPanel();
        rncNoCodeEpbTableToolBar = new EpbTableToolBar();
        rncNoCodeScrollPane = new JScrollPane();
        rncNoCodeTable = new JTable();
        crnNoCodePanel = new JPanel();
        crnNoCodeEpbTableToolBar = new EpbTableToolBar();
        crnNoCodeScrollPane = new JScrollPane();
        crnNoCodeTable = new JTable();
        drnNoCodePanel = new JPanel();
        drnNoCodeEpbTableToolBar = new EpbTableToolBar();
        drnNoCodeScrollPane = new JScrollPane();
        drnNoCodeTable = new JTable();

        // The frame can be closed, iconified, maximized and resized.
        setClosable(true);
        // Closing does not hide or dispose the frame by itself. The close request reaches
        // internalFrameClosing, which calls doFormInternalFrameClosing(), and that method alone
        // decides whether the frame actually goes away.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("SAST");
        // Only the closing event is handled. The other listener methods are required by the
        // interface and are left empty.
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }
        });

        // No border, so the split pane sits flush inside mainPanel.
        splitPane.setBorder(null);
        // Starts the left/right divider 450 px from the left edge. This matches the 450 px width
        // used by the attribute panel on the left.
        splitPane.setDividerLocation(450);

        // Font style 1 is bold. Labels use bold and input fields use style 0, which is plain.
        searchLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        searchLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        searchLabel.setText("Search:");
        // A null preferred size lets the layout use the label's own computed size instead of a
        // fixed one.
        searchLabel.setPreferredSize(null);

        searchTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // Wildcard wrapping is on by default. The tooltip describes it as wrapping the search text
        // with a wildcard.
        wildcardCheckBox.setSelected(true);
        wildcardCheckBox.setToolTipText("Wrap with wildcard");
        // The checkbox is fixed at 23x23 so it lines up with the 23 px high search field.
        wildcardCheckBox.setMaximumSize(new java.awt.Dimension(23, 23));
        wildcardCheckBox.setMinimumSize(new java.awt.Dimension(23, 23));
        wildcardCheckBox.setPreferredSize(new java.awt.Dimension(23, 23));

        javax.swing.GroupLayout searchPanelLayout = new javax.swing.GroupLayout(searchPanel);
        searchPanel.setLayout(searchPanelLayout);
        // dualLabel1 and dualLabel2 span the full width above and below the search row. The row
        // itself is label, text field and checkbox, and only the text field stretches.
        searchPanelLayout.setHorizontalGroup(
            searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(searchPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(searchLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(searchTextField)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(wildcardCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The search label is offset 4 px from the top so that it aligns with the field and
        // checkbox, which sit below dualLabel1 with a 4 px gap.
        searchPanelLayout.setVerticalGroup(
            searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(searchPanelLayout.createSequentialGroup()
                .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(searchPanelLayout.createSequentialGroup()
                        .addComponent(dualLabel1)
                        .addGap(4, 4, 4)
                        .addGroup(searchPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(searchTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(wildcardCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(searchPanelLayout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addComponent(searchLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(4, 4, 4)
                .addComponent(dualLabel2)
            )
        );

        // The table starts with no rows and no columns. Any data and columns must come from a
        // model set on it later.
        stkmasTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        stkmasScrollPane.setViewportView(stkmasTable);

        // A zero-thickness line border keeps the toolbar from drawing its default border.
        stkmasEpbTableToolBar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(204, 204, 255), 0));

        javax.swing.GroupLayout stkmasPanelLayout = new javax.swing.GroupLayout(stkmasPanel);
        stkmasPanel.setLayout(stkmasPanelLayout);
        // Zero gaps on both sides keep the table and its toolbar flush with the panel edges. A
        // minimum width of 0 lets them shrink freely when the divider moves.
        stkmasPanelLayout.setHorizontalGroup(
            stkmasPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(stkmasPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(stkmasPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(stkmasScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addComponent(stkmasEpbTableToolBar, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        // The toolbar is fixed at 25 px high with a 2 px gap. The table below takes all the
        // remaining height, with a default of 371 px.
        stkmasPanelLayout.setVerticalGroup(
            stkmasPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(stkmasPanelLayout.createSequentialGroup()
                .addComponent(stkmasEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(stkmasScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 371, Short.MAX_VALUE))
        );

        // No border, so the task pane container blends into leftPanel.
        attributeTaskPaneContainer.setBorder(null);

        attributeTaskPane.setTitle("Attributes");
        // The attribute pane starts collapsed so that the stock table gets the vertical space.
        attributeTaskPane.setCollapsed(true);
        attributeTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        // The task pane is added to the container before attributePanel, which is then added after
        // it.
        attributeTaskPaneContainer.add(attributeTaskPane);

        // 130 px is the height of the attribute matrix when the pane is expanded.
        attributePanel.setPreferredSize(new java.awt.Dimension(100, 130));

        javax.swing.GroupLayout attributePanelLayout = new javax.swing.GroupLayout(attributePanel);
        attributePanel.setLayout(attributePanelLayout);
        // The 0..450 gap only sets a minimum horizontal extent. The matrix panel fills the same
        // space, with a default of 450 px.
        attributePanelLayout.setHorizontalGroup(
            attributePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 450, Short.MAX_VALUE)
            .addGroup(attributePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(attributeMatrixPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE))
        );
        attributePanelLayout.setVerticalGroup(
            attributePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 130, Short.MAX_VALUE)
            .addGroup(attributePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(attributeMatrixPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE))
        );

        // attributePanel is added to the container itself, not to attributeTaskPane.
        attributeTaskPaneContainer.add(attributePanel);

        epCartTaskPaneContainer.setBorder(null);

        epCartTaskPane.setTitle("Shopping Cart");
        // The shopping cart pane also starts collapsed.
        epCartTaskPane.setCollapsed(true);
        epCartTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        epCartTaskPaneContainer.add(epCartTaskPane);

        // 120 px of height for the cart table and its toolbar.
        epCartPanel.setPreferredSize(new java.awt.Dimension(100, 120));

        epCartTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        epCartScrollPane.setViewportView(epCartTable);

        epCartEpbTableToolBar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(204, 204, 255), 0));

        javax.swing.GroupLayout epCartPanelLayout = new javax.swing.GroupLayout(epCartPanel);
        epCartPanel.setLayout(epCartPanelLayout);
        epCartPanelLayout.setHorizontalGroup(
            epCartPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(epCartPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(epCartPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(epCartScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 454, Short.MAX_VALUE)
                    .addComponent(epCartEpbTableToolBar, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        // The cart table height is 25 px for the toolbar, plus a 2 px gap, plus a default of 93 px
        // for the table.
        epCartPanelLayout.setVerticalGroup(
            epCartPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(epCartPanelLayout.createSequentialGroup()
                .addComponent(epCartEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(epCartScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE))
        );

        // Like the attribute panel, the cart panel is added directly to its container.
        epCartTaskPaneContainer.add(epCartPanel);

        currIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        currIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currIdLabel.setText("Curr Id:");
        currIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        // The component names are not translated. The NOI18N marker tells the i18n tooling to skip
        // this literal.
        currIdLabel.setName("currIdLabel"); // NOI18N
        currIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        currIdComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // Two-way binding between the cart's currId and the combo box selection. This first
        // binding declares the local variable that every later binding reuses.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourceEpCart, org.jdesktop.beansbinding.ELProperty.create("${currId}"), currIdComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        // Each binding must be added to the group before bind() runs, or it never becomes active.
        bindingGroup.addBinding(binding);

        custsuppIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        custsuppIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        custsuppIdLabel.setText("Customer Id:");
        custsuppIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        custsuppIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        // The name "vslIdLabel" is the component name kept as written. It does not match the field
        // that the label describes.
        custsuppIdLabel.setName("vslIdLabel"); // NOI18N
        custsuppIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        custsuppIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        custsuppIdTextField.setName("vslIdTextField"); // NOI18N
        custsuppIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // Two-way binding between the typed customer id and the cart's custsuppId.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourceEpCart, org.jdesktop.beansbinding.ELProperty.create("${custsuppId}"), custsuppIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        custsuppNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        custsuppNameTextField.setName("vslIdNameTextField"); // NOI18N
        // Two-way binding for the customer name. The LOV button also writes into this field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourceEpCart, org.jdesktop.beansbinding.ELProperty.create("${custsuppName}"), custsuppNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The zoom icon is loaded from the classpath. A missing resource makes getResource return
        // null, and the ImageIcon constructor then fails.
        custIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/sast/ui/resources/zoom.png"))); // NOI18N
        // The lookup list used by this button is the "CUSTOMER" LOV.
        custIdLovButton.setSpecifiedLovId("CUSTOMER");
        // Value position 1 of the chosen LOV row goes into the id field, and position 4 goes into
        // the name field. Those writes then flow into the cart through the bindings above.
        custIdLovButton.setTextFieldForValueAtPosition1(custsuppIdTextField);
        custIdLovButton.setTextFieldForValueAtPosition4(custsuppNameTextField);

        // The white background only shows because the label is made opaque below.
        pictureLabel.setBackground(new java.awt.Color(255, 255, 255));
        pictureLabel.setAlignmentY(0.0F);
        pictureLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        pictureLabel.setIconTextGap(0);
        // Without setOpaque(true), a JLabel does not paint its background, so the white fill would
        // not appear.
        pictureLabel.setOpaque(true);

        uomQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        uomQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        uomQtyLabel.setText("UOM Qty:");

        uomQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        uomQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        // Two-way binding for the cart's uomQty. Text is parsed and formatted through the Quantity
        // number format.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourceEpCart, org.jdesktop.beansbinding.ELProperty.create("${uomQty}"), uomQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter is given the text field, along with the format it should apply.
        binding.setConverter(new NumberToStringConvertor(uomQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        uomComboBox.setToolTipText("UOM");
        // Two-way binding between the selected UOM and the cart's uom.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourceEpCart, org.jdesktop.beansbinding.ELProperty.create("${uom}"), uomComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        // The source here is the frame itself, not the cart. The EL path reaches
        // applicationHomeVariable.homeOrgId and pushes it into the combo box's specifiedOrgId, so
        // the UOM list follows the home organisation.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeOrgId}"), uomComboBox, org.jdesktop.beansbinding.BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        uomRatioTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        uomRatioTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        uomRatioTextField.setToolTipText("UOM Ratio");
        // The UOM ratio is bound with the UomRate number format, not the Quantity format.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourceEpCart, org.jdesktop.beansbinding.ELProperty.create("${uomRatio}"), uomRatioTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(uomRatioTextField, NumberToStringConvertor.SupportedFormat.UomRate));
        bindingGroup.addBinding(binding);

        stkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkQtyLabel.setText("Stk Qty:");

        stkQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        // The stock quantity uses the same Quantity format as the UOM quantity.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourceEpCart, org.jdesktop.beansbinding.ELProperty.create("${stkQty}"), stkQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(stkQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        // This field only displays uomId from the cart. Users cannot type into it.
        uomIdTextField.setEditable(false);
        uomIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        uomIdTextField.setToolTipText("UOM ID");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourceEpCart, org.jdesktop.beansbinding.ELProperty.create("${uomId}"), uomIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        listPriceLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        listPriceLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        listPriceLabel.setText("List Price:");

        listPriceTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        listPriceTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        // List price passes through a ConcealedConvertor keyed "LISTPRICE", which wraps the
        // UnitPrice number format. Whether the value is shown depends on applicationHomeVariable.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourceEpCart, org.jdesktop.beansbinding.ELProperty.create("${listPrice}"), listPriceTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new ConcealedConvertor(applicationHomeVariable, "LISTPRICE", new NumberToStringConvertor(listPriceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice)));
        bindingGroup.addBinding(binding);

        discChrLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        discChrLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        discChrLabel.setText("Discount:");

        discChrTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        discChrTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourceEpCart, org.jdesktop.beansbinding.ELProperty.create("${discChr}"), discChrTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The discount text is concealed under the "SALEPRICE" key but has no number converter, so
        // its text passes through unformatted.
        binding.setConverter(new ConcealedConvertor(applicationHomeVariable, "SALEPRICE"));
        bindingGroup.addBinding(binding);

        // The numeric discount is display only.
        discNumTextField.setEditable(false);
        discNumTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        discNumTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourceEpCart, org.jdesktop.beansbinding.ELProperty.create("${discNum}"), discNumTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The numeric discount is concealed under "SALEPRICE" and formatted with the LineNumber
        // format, not a price format.
        binding.setConverter(new ConcealedConvertor(applicationHomeVariable, "SALEPRICE", new NumberToStringConvertor(discNumTextField, NumberToStringConvertor.SupportedFormat.LineNumber)));
        bindingGroup.addBinding(binding);

        netPriceLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        netPriceLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        netPriceLabel.setText("Net Price:");

        netPriceTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        netPriceTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        // Net price shares the "SALEPRICE" concealment key with both discount fields, so all three
        // are shown or hidden together.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourceEpCart, org.jdesktop.beansbinding.ELProperty.create("${netPrice}"), netPriceTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new ConcealedConvertor(applicationHomeVariable, "SALEPRICE", new NumberToStringConvertor(netPriceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice)));
        bindingGroup.addBinding(binding);

        minPriceTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        minPriceTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        minPriceTextField.setToolTipText("Min Price");
        // Minimum price has its own "MINPRICE" key, so it can be hidden independently of the sale
        // price fields.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSourceEpCart, org.jdesktop.beansbinding.ELProperty.create("${minPrice}"), minPriceTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new ConcealedConvertor(applicationHomeVariable, "MINPRICE", new NumberToStringConvertor(minPriceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice)));
        bindingGroup.addBinding(binding);

        saveButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        saveButton.setText("Save");
        // All action buttons are fixed at 80x23 so the button row keeps one width.
        saveButton.setMaximumSize(new java.awt.Dimension(80, 23));
        saveButton.setMinimumSize(new java.awt.Dimension(80, 23));
        saveButton.setPreferredSize(new java.awt.Dimension(80, 23));
        // Save delegates to doSaveButtonActionPerformed().
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });

        purgeButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        purgeButton.setText("Purge");
        purgeButton.setMaximumSize(new java.awt.Dimension(80, 23));
        purgeButton.setMinimumSize(new java.awt.Dimension(80, 23));
        purgeButton.setPreferredSize(new java.awt.Dimension(80, 23));
        // Purge delegates to doPurgeButtonActionPerformed().
        purgeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                purgeButtonActionPerformed(evt);
            }
        });

        addButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        addButton.setText("Add");
        // Add starts disabled and only becomes usable once code elsewhere enables it.
        addButton.setEnabled(false);
        addButton.setMaximumSize(new java.awt.Dimension(80, 23));
        addButton.setMinimumSize(new java.awt.Dimension(80, 23));
        addButton.setPreferredSize(new java.awt.Dimension(80, 23));
        addButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });

        modifyButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        modifyButton.setText("Modify");
        // Modify also starts disabled.
        modifyButton.setEnabled(false);
        modifyButton.setMaximumSize(new java.awt.Dimension(80, 23));
        modifyButton.setMinimumSize(new java.awt.Dimension(80, 23));
        modifyButton.setPreferredSize(new java.awt.Dimension(80, 23));
        modifyButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                modifyButtonActionPerformed(evt);
            }
        });

        removeButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        removeButton.setText("Remove");
        // Remove also starts disabled.
        removeButton.setEnabled(false);
        removeButton.setMaximumSize(new java.awt.Dimension(80, 23));
        removeButton.setMinimumSize(new java.awt.Dimension(80, 23));
        removeButton.setPreferredSize(new java.awt.Dimension(80, 23));
        removeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                removeButtonActionPerformed(evt);
            }
        });

        retailListPriceLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        retailListPriceLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        retailListPriceLabel.setText("Retail Price:");

        // The retail price fields are read-only and have no binding here, so bindingGroup never
        // fills them. Their text must be set directly.
        retailListPriceTextField.setEditable(false);
        retailListPriceTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        retailListPriceTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        retailNetPriceTextField.setEditable(false);
        retailNetPriceTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        retailNetPriceTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        retailNetPriceTextField.setToolTipText("Retail Net Price");

        // The lower-left layout stacks these rows: the currency and customer row, a separator, the
        // picture beside the UOM, stock, list, discount, net and retail rows, and then the
        // buttons.
        javax.swing.GroupLayout lowerLeftPanelLayout = new javax.swing.GroupLayout(lowerLeftPanel);
        lowerLeftPanel.setLayout(lowerLeftPanelLayout);
        // dualLabel3 and dualLabel4 span the full width at the top and the bottom of the panel.
        lowerLeftPanelLayout.setHorizontalGroup(
            lowerLeftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel4, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addGroup(lowerLeftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                        .addComponent(currIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                        .addGroup(lowerLeftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(pictureLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 144, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, lowerLeftPanelLayout.createSequentialGroup()
                                .addGap(64, 64, 64)
                                .addComponent(currIdComboBox, javax.swing.GroupLayout.DEFAULT_SIZE, 88, Short.MAX_VALUE)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(lowerLeftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                                .addComponent(custsuppIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(custsuppIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(custsuppNameTextField)
                                .addGap(2, 2, 2)
                                .addComponent(custIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                                .addGroup(lowerLeftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(netPriceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(discChrLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(listPriceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(uomQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(lowerLeftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(listPriceTextField)
                                    .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                                        .addComponent(uomQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(uomComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(uomRatioTextField))
                                    .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                                        .addGroup(lowerLeftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                            .addComponent(netPriceTextField)
                                            .addComponent(discChrTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addGroup(lowerLeftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(minPriceTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 125, Short.MAX_VALUE)
                                            .addComponent(discNumTextField)))))
                            .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                                .addComponent(stkQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(stkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(uomIdTextField))
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, lowerLeftPanelLayout.createSequentialGroup()
                                .addComponent(retailListPriceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(retailListPriceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(retailNetPriceTextField))))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, lowerLeftPanelLayout.createSequentialGroup()
                        .addComponent(saveButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(purgeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 40, Short.MAX_VALUE)
                        .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(modifyButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(removeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(separator))
                .addGap(2, 2, 2))
        );
        // dualLabel3 is forced to 0 px high, so it takes no vertical space.
        lowerLeftPanelLayout.setVerticalGroup(
            lowerLeftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addGroup(lowerLeftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(currIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custsuppIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custsuppIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custsuppNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addComponent(separator, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addGroup(lowerLeftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(pictureLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 146, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                        .addGroup(lowerLeftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(uomQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomRatioTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(lowerLeftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(stkQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(lowerLeftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(listPriceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(listPriceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(lowerLeftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(discChrLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(discNumTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(discChrTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(lowerLeftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(netPriceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(netPriceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(minPriceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(lowerLeftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(retailListPriceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(retailListPriceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(retailNetPriceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(lowerLeftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(removeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(modifyButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(saveButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(purgeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        // Every left-side section stretches to the panel's full width.
        javax.swing.GroupLayout leftPanelLayout = new javax.swing.GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(
            leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(searchPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(lowerLeftPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(stkmasPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(attributeTaskPaneContainer, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(epCartTaskPaneContainer, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Only the stock table can grow vertically. The search panel, both task panes and the
        // lower panel stay at their preferred heights.
        leftPanelLayout.setVerticalGroup(
            leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addComponent(searchPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(stkmasPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(attributeTaskPaneContainer, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(epCartTaskPaneContainer, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(lowerLeftPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            )
        );

        splitPane.setLeftComponent(leftPanel);

        // The right side is split top and bottom, with the divider 400 px down.
        verticalSplitPane.setBorder(null);
        verticalSplitPane.setDividerLocation(400);
        verticalSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        innerVerticalSplitPane.setBorder(null);
        // The inner split puts the price tabs above and the quantity panel below, divided 150 px
        // from the top.
        innerVerticalSplitPane.setDividerLocation(150);
        innerVerticalSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        pricePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        pricePanel.setPreferredSize(new java.awt.Dimension(200, 110));

        priceTabbedPane.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        // A small preferred width of 14 lets the tab content shrink with the split pane. The 100
        // px height is only a starting value.
        salepricePanel.setPreferredSize(new java.awt.Dimension(14, 100));

        sellingPriceBeanEpbTableToolBar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(204, 204, 255), 0));

        sellingPriceBeanTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        sellingPriceBeanScrollPane.setViewportView(sellingPriceBeanTable);

        javax.swing.GroupLayout salepricePanelLayout = new javax.swing.GroupLayout(salepricePanel);
        salepricePanel.setLayout(salepricePanelLayout);
        salepricePanelLayout.setHorizontalGroup(
            salepricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(salepricePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(salepricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(sellingPriceBeanEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 397, Short.MAX_VALUE)
                    .addComponent(sellingPriceBeanScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 409, Short.MAX_VALUE)))
        );
        salepricePanelLayout.setVerticalGroup(
            salepricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(salepricePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(sellingPriceBeanEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(sellingPriceBeanScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 87, Short.MAX_VALUE))
        );

        // Tab 0 of priceTabbedPane is the sale price table.
        priceTabbedPane.addTab("Price Information", salepricePanel);

        retailSalepricePanel.setPreferredSize(new java.awt.Dimension(14, 100));

        retailSellingPriceBeanEpbTableToolBar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(204, 204, 255), 0));

        retailSellingPriceBeanTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        retailSellingPriceBeanScrollPane.setViewportView(retailSellingPriceBeanTable);

        javax.swing.GroupLayout retailSalepricePanelLayout = new javax.swing.GroupLayout(retailSalepricePanel);
        retailSalepricePanel.setLayout(retailSalepricePanelLayout);
        retailSalepricePanelLayout.setHorizontalGroup(
            retailSalepricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(retailSalepricePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(retailSalepricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(retailSellingPriceBeanEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 397, Short.MAX_VALUE)
                    .addComponent(retailSellingPriceBeanScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 409, Short.MAX_VALUE)))
        );
        retailSalepricePanelLayout.setVerticalGroup(
            retailSalepricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(retailSalepricePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(retailSellingPriceBeanEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(retailSellingPriceBeanScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 87, Short.MAX_VALUE))
        );

        // Tab 1 of priceTabbedPane is the retail price table.
        priceTabbedPane.addTab("Retail Price Information", retailSalepricePanel);

        javax.swing.GroupLayout pricePanelLayout = new javax.swing.GroupLayout(pricePanel);
        pricePanel.setLayout(pricePanelLayout);
        pricePanelLayout.setHorizontalGroup(
            pricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel5, javax.swing.GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE)
            .addGroup(pricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(pricePanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(priceTabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        // dualLabel5 and the tabbed pane share one parallel group, so the label overlays the top
        // of the tabs instead of pushing them down.
        pricePanelLayout.setVerticalGroup(
            pricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pricePanelLayout.createSequentialGroup()
                .addComponent(dualLabel5)
                .addContainerGap(146, Short.MAX_VALUE))
            .addGroup(pricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(pricePanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(priceTabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        innerVerticalSplitPane.setLeftComponent(pricePanel);

        centerPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        centerPanel.setPreferredSize(new java.awt.Dimension(395, 200));

        // 59 px is the starting height for the quantity information block.
        quantityInformationPanel.setPreferredSize(new java.awt.Dimension(100, 59));

        quantityInformationLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        quantityInformationLabel.setText("Quantity Information");
        quantityInformationLabel.setMaximumSize(new java.awt.Dimension(150, 23));
        quantityInformationLabel.setMinimumSize(new java.awt.Dimension(150, 23));
        quantityInformationLabel.setPreferredSize(new java.awt.Dimension(150, 23));

        invStoreAttrSumTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invStoreAttrSumScrollPane.setViewportView(invStoreAttrSumTable);

        invStoreAttrSumEpbTableToolBar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(204, 204, 255), 0));

        javax.swing.GroupLayout quantityInformationPanelLayout = new javax.swing.GroupLayout(quantityInformationPanel);
        quantityInformationPanel.setLayout(quantityInformationPanelLayout);
        quantityInformationPanelLayout.setHorizontalGroup(
            quantityInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel7, javax.swing.GroupLayout.DEFAULT_SIZE, 406, Short.MAX_VALUE)
            .addGroup(quantityInformationPanelLayout.createSequentialGroup()
                .addComponent(quantityInformationLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(invStoreAttrSumEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 282, Short.MAX_VALUE))
            .addComponent(invStoreAttrSumScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE)
        );
        // The title label and toolbar are aligned on their bottom edges. The summary table takes
        // the rest of the height, with a default of 93 px.
        quantityInformationPanelLayout.setVerticalGroup(
            quantityInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(quantityInformationPanelLayout.createSequentialGroup()
                .addComponent(dualLabel7)
                .addGap(0, 0, 0)
                .addGroup(quantityInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(quantityInformationLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(invStoreAttrSumEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(invStoreAttrSumScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE))
        );

        stkmasAltTaskPaneContainer.setBorder(null);

        storeAttrTaskPane.setTitle("Attributes");
        // The store attribute pane starts collapsed, the same as the left-side attribute pane.
        storeAttrTaskPane.setCollapsed(true);
        storeAttrTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkmasAltTaskPaneContainer.add(storeAttrTaskPane);

        storeAttrPanel.setPreferredSize(new java.awt.Dimension(100, 80));

        javax.swing.GroupLayout storeAttrPanelLayout = new javax.swing.GroupLayout(storeAttrPanel);
        storeAttrPanel.setLayout(storeAttrPanelLayout);
        storeAttrPanelLayout.setHorizontalGroup(
            storeAttrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 418, Short.MAX_VALUE)
            .addGroup(storeAttrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(storeAttributeMatrixPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE))
        );
        storeAttrPanelLayout.setVerticalGroup(
            storeAttrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 80, Short.MAX_VALUE)
            .addGroup(storeAttrPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(storeAttributeMatrixPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE))
        );

        stkmasAltTaskPaneContainer.add(storeAttrPanel);

        javax.swing.GroupLayout centerPanelLayout = new javax.swing.GroupLayout(centerPanel);
        centerPanel.setLayout(centerPanelLayout);
        centerPanelLayout.setHorizontalGroup(
            centerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(quantityInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE)
            .addComponent(stkmasAltTaskPaneContainer, javax.swing.GroupLayout.DEFAULT_SIZE, 406, Short.MAX_VALUE)
        );
        // The quantity panel absorbs extra height, while the task pane container stays at its
        // preferred height.
        centerPanelLayout.setVerticalGroup(
            centerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, centerPanelLayout.createSequentialGroup()
                .addComponent(quantityInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(stkmasAltTaskPaneContainer, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        innerVerticalSplitPane.setRightComponent(centerPanel);

        javax.swing.GroupLayout upperPanelLayout = new javax.swing.GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(innerVerticalSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 422, Short.MAX_VALUE)
        );
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(innerVerticalSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );

        verticalSplitPane.setLeftComponent(upperPanel);

        historyPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        historyPanel.setPreferredSize(new java.awt.Dimension(395, 200));

        tabbedPane.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        salesHistoryLineBeanPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        salesHistorytabbedPane.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        soPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        historyLineBeanTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        historyLineBeanScrollPane.setViewportView(historyLineBeanTable);

        javax.swing.GroupLayout soPanelLayout = new javax.swing.GroupLayout(soPanel);
        soPanel.setLayout(soPanelLayout);
        soPanelLayout.setHorizontalGroup(
            soPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
            .addGroup(soPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(soPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(soPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(historyLineBeanScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                        .addComponent(historyLineBeanEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        // The toolbar keeps its preferred height and the table fills the remaining space, with a
        // default of 462 of the 487 px.
        soPanelLayout.setVerticalGroup(
            soPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 487, Short.MAX_VALUE)
            .addGroup(soPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, soPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(historyLineBeanEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(historyLineBeanScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 462, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        // The tabs of salesHistorytabbedPane are Sales Order, Quotation, Delivery, Invoice, Sales
        // return, Credit Note and Debit Note, in that order. Any code that selects a tab by index
        // depends on this order.
        salesHistorytabbedPane.addTab("Sales Order", soPanel);

        quotPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        quotTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        quotScrollPane.setViewportView(quotTable);

        javax.swing.GroupLayout quotPanelLayout = new javax.swing.GroupLayout(quotPanel);
        quotPanel.setLayout(quotPanelLayout);
        quotPanelLayout.setHorizontalGroup(
            quotPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, quotPanelLayout.createSequentialGroup()
                .addGroup(quotPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(quotScrollPane, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                    .addComponent(quotEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        quotPanelLayout.setVerticalGroup(
            quotPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(quotPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(quotEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(quotScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 462, Short.MAX_VALUE))
        );

        salesHistorytabbedPane.addTab("Quotation", quotPanel);

        doPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        doTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        doScrollPane.setViewportView(doTable);

        javax.swing.GroupLayout doPanelLayout = new javax.swing.GroupLayout(doPanel);
        doPanel.setLayout(doPanelLayout);
        doPanelLayout.setHorizontalGroup(
            doPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(doScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
            .addComponent(doEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
        );
        doPanelLayout.setVerticalGroup(
            doPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(doPanelLayout.createSequentialGroup()
                .addComponent(doEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(doScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 462, Short.MAX_VALUE))
        );

        salesHistorytabbedPane.addTab("Delivery", doPanel);

        invPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        invTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invScrollPane.setViewportView(invTable);

        javax.swing.GroupLayout invPanelLayout = new javax.swing.GroupLayout(invPanel);
        invPanel.setLayout(invPanelLayout);
        invPanelLayout.setHorizontalGroup(
            invPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(invScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
            .addComponent(invEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
        );
        invPanelLayout.setVerticalGroup(
            invPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(invPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(invEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(invScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 462, Short.MAX_VALUE))
        );

        salesHistorytabbedPane.addTab("Invoice", invPanel);

        rncPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        rncTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        rncScrollPane.setViewportView(rncTable);

        javax.swing.GroupLayout rncPanelLayout = new javax.swing.GroupLayout(rncPanel);
        rncPanel.setLayout(rncPanelLayout);
        rncPanelLayout.setHorizontalGroup(
            rncPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
            .addGroup(rncPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(rncPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(rncPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(rncScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                        .addComponent(rncEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        rncPanelLayout.setVerticalGroup(
            rncPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 487, Short.MAX_VALUE)
            .addGroup(rncPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, rncPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(rncEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(rncScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 462, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        salesHistorytabbedPane.addTab("Sales return", rncPanel);

        crnPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        crnTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        crnScrollPane.setViewportView(crnTable);

        javax.swing.GroupLayout crnPanelLayout = new javax.swing.GroupLayout(crnPanel);
        crnPanel.setLayout(crnPanelLayout);
        crnPanelLayout.setHorizontalGroup(
            crnPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
            .addGroup(crnPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(crnPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(crnPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(crnScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                        .addComponent(crnEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        crnPanelLayout.setVerticalGroup(
            crnPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 487, Short.MAX_VALUE)
            .addGroup(crnPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, crnPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(crnEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(crnScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 462, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        salesHistorytabbedPane.addTab("Credit Note", crnPanel);

        drnPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        drnTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        drnScrollPane.setViewportView(drnTable);

        javax.swing.GroupLayout drnPanelLayout = new javax.swing.GroupLayout(drnPanel);
        drnPanel.setLayout(drnPanelLayout);
        drnPanelLayout.setHorizontalGroup(
            drnPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
            .addGroup(drnPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(drnPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(drnPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(drnScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                        .addComponent(drnEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        drnPanelLayout.setVerticalGroup(
            drnPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 487, Short.MAX_VALUE)
            .addGroup(drnPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, drnPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(drnEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(drnScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 462, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        salesHistorytabbedPane.addTab("Debit Note", drnPanel);

        javax.swing.GroupLayout salesHistoryLineBeanPanelLayout = new javax.swing.GroupLayout(salesHistoryLineBeanPanel);
        salesHistoryLineBeanPanel.setLayout(salesHistoryLineBeanPanelLayout);
        salesHistoryLineBeanPanelLayout.setHorizontalGroup(
            salesHistoryLineBeanPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, salesHistoryLineBeanPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(salesHistorytabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 409, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        salesHistoryLineBeanPanelLayout.setVerticalGroup(
            salesHistoryLineBeanPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(salesHistoryLineBeanPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(salesHistorytabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 535, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        salesHistorytabbedPane.getAccessibleContext().setAccessibleName("");

        // The tabs of tabbedPane are History, Alternative, Related, Trace and History[No Code], in
        // that order.
        tabbedPane.addTab("History", salesHistoryLineBeanPanel);

        stkmasAltPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        stkmasAltTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        stkmasAltScrollPane.setViewportView(stkmasAltTable);

        javax.swing.GroupLayout stkmasAltPanelLayout = new javax.swing.GroupLayout(stkmasAltPanel);
        stkmasAltPanel.setLayout(stkmasAltPanelLayout);
        stkmasAltPanelLayout.setHorizontalGroup(
            stkmasAltPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, stkmasAltPanelLayout.createSequentialGroup()
                .addGroup(stkmasAltPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(stkmasAltScrollPane, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 409, Short.MAX_VALUE)
                    .addComponent(stkmasAltEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 397, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        stkmasAltPanelLayout.setVerticalGroup(
            stkmasAltPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(stkmasAltPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(stkmasAltEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(stkmasAltScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 510, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Alternative", stkmasAltPanel);

        stkmasRetPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        stkmasRetTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        stkmasRetScrollPane.setViewportView(stkmasRetTable);

        javax.swing.GroupLayout stkmasRetPanelLayout = new javax.swing.GroupLayout(stkmasRetPanel);
        stkmasRetPanel.setLayout(stkmasRetPanelLayout);
        stkmasRetPanelLayout.setHorizontalGroup(
            stkmasRetPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(stkmasRetScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 409, Short.MAX_VALUE)
            .addComponent(stkmasRetEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 397, Short.MAX_VALUE)
        );
        stkmasRetPanelLayout.setVerticalGroup(
            stkmasRetPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(stkmasRetPanelLayout.createSequentialGroup()
                .addComponent(stkmasRetEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(stkmasRetScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 510, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Related", stkmasRetPanel);

        stkqtyRetPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        stkqtyTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        stkqtyScrollPane.setViewportView(stkqtyTable);

        // The Auto checkbox sits next to the Get Line Detail button in the Trace tab.
        stkqtyAutoCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkqtyAutoCheckBox.setText("Auto");
        // These controls are not focusable, so clicking them leaves keyboard focus where it was.
        stkqtyAutoCheckBox.setFocusable(false);

        getStkqtylButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        getStkqtylButton.setText("Get Line Detail");
        getStkqtylButton.setFocusable(false);
        // Get Line Detail reloads the trace table through refreshStkqty().
        getStkqtylButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                getStkqtylButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout stkqtyRetPanelLayout = new javax.swing.GroupLayout(stkqtyRetPanel);
        stkqtyRetPanel.setLayout(stkqtyRetPanelLayout);
        stkqtyRetPanelLayout.setHorizontalGroup(
            stkqtyRetPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(stkqtyScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 409, Short.MAX_VALUE)
            .addGroup(stkqtyRetPanelLayout.createSequentialGroup()
                .addComponent(getStkqtylButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(stkqtyAutoCheckBox)
                .addGap(2, 2, 2)
                .addComponent(stkqtyEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
        );
        // The button, checkbox and toolbar are centred on one row that does not resize. The table
        // takes the rest of the height, with a default of 510 px.
        stkqtyRetPanelLayout.setVerticalGroup(
            stkqtyRetPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(stkqtyRetPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(stkqtyRetPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER, false)
                    .addComponent(stkqtyEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkqtyAutoCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(getStkqtylButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addComponent(stkqtyScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 510, Short.MAX_VALUE))
        );

        tabbedPane.addTab("Trace", stkqtyRetPanel);

        salesHistoryNoCodePanel.setPreferredSize(new java.awt.Dimension(14, 100));

        salesHistoryNoCodetabbedPane.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        soNoCodePanel.setPreferredSize(new java.awt.Dimension(14, 100));

        historyNoCodeTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        historyNoCodeScrollPane.setViewportView(historyNoCodeTable);

        javax.swing.GroupLayout soNoCodePanelLayout = new javax.swing.GroupLayout(soNoCodePanel);
        soNoCodePanel.setLayout(soNoCodePanelLayout);
        soNoCodePanelLayout.setHorizontalGroup(
            soNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
            .addGroup(soNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(soNoCodePanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(soNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(historyNoCodeScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                        .addComponent(historyNoCodeEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        soNoCodePanelLayout.setVerticalGroup(
            soNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 487, Short.MAX_VALUE)
            .addGroup(soNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, soNoCodePanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(historyNoCodeEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(historyNoCodeScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 462, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        // The no-code history pane mirrors the coded history pane tab for tab, each tab with its
        // own table and toolbar.
        salesHistoryNoCodetabbedPane.addTab("Sales Order", soNoCodePanel);

        quotNoCodePanel.setPreferredSize(new java.awt.Dimension(14, 100));

        quotNoCodeTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        quotNoCodeScrollPane.setViewportView(quotNoCodeTable);

        javax.swing.GroupLayout quotNoCodePanelLayout = new javax.swing.GroupLayout(quotNoCodePanel);
        quotNoCodePanel.setLayout(quotNoCodePanelLayout);
        quotNoCodePanelLayout.setHorizontalGroup(
            quotNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, quotNoCodePanelLayout.createSequentialGroup()
                .addGroup(quotNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(quotNoCodeScrollPane, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                    .addComponent(quotNoCodeEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        quotNoCodePanelLayout.setVerticalGroup(
            quotNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(quotNoCodePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(quotNoCodeEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(quotNoCodeScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 462, Short.MAX_VALUE))
        );

        salesHistoryNoCodetabbedPane.addTab("Quotation", quotNoCodePanel);

        doNoCodePanel.setPreferredSize(new java.awt.Dimension(14, 100));

        doNoCodeTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        doNoCodeScrollPane.setViewportView(doNoCodeTable);

        javax.swing.GroupLayout doNoCodePanelLayout = new javax.swing.GroupLayout(doNoCodePanel);
        doNoCodePanel.setLayout(doNoCodePanelLayout);
        doNoCodePanelLayout.setHorizontalGroup(
            doNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(doNoCodeScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
            .addComponent(doNoCodeEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
        );
        doNoCodePanelLayout.setVerticalGroup(
            doNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(doNoCodePanelLayout.createSequentialGroup()
                .addComponent(doNoCodeEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(doNoCodeScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 462, Short.MAX_VALUE))
        );

        salesHistoryNoCodetabbedPane.addTab("Delivery", doNoCodePanel);

        invNoCodePanel.setPreferredSize(new java.awt.Dimension(14, 100));

        invNoCodeTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invNoCodeScrollPane.setViewportView(invNoCodeTable);

        javax.swing.GroupLayout invNoCodePanelLayout = new javax.swing.GroupLayout(invNoCodePanel);
        invNoCodePanel.setLayout(invNoCodePanelLayout);
        invNoCodePanelLayout.setHorizontalGroup(
            invNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(invNoCodeScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
            .addComponent(invNoCodeEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
        );
        invNoCodePanelLayout.setVerticalGroup(
            invNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(invNoCodePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(invNoCodeEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(invNoCodeScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 462, Short.MAX_VALUE))
        );

        salesHistoryNoCodetabbedPane.addTab("Invoice", invNoCodePanel);

        rncNoCodePanel.setPreferredSize(new java.awt.Dimension(14, 100));

        rncNoCodeTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        rncNoCodeScrollPane.setViewportView(rncNoCodeTable);

        javax.swing.GroupLayout rncNoCodePanelLayout = new javax.swing.GroupLayout(rncNoCodePanel);
        rncNoCodePanel.setLayout(rncNoCodePanelLayout);
        rncNoCodePanelLayout.setHorizontalGroup(
            rncNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
            .addGroup(rncNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(rncNoCodePanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(rncNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(rncNoCodeScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                        .addComponent(rncNoCodeEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        rncNoCodePanelLayout.setVerticalGroup(
            rncNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 487, Short.MAX_VALUE)
            .addGroup(rncNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, rncNoCodePanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(rncNoCodeEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(rncNoCodeScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 462, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        salesHistoryNoCodetabbedPane.addTab("Sales return", rncNoCodePanel);

        crnNoCodePanel.setPreferredSize(new java.awt.Dimension(14, 100));

        crnNoCodeTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        crnNoCodeScrollPane.setViewportView(crnNoCodeTable);

        javax.swing.GroupLayout crnNoCodePanelLayout = new javax.swing.GroupLayout(crnNoCodePanel);
        crnNoCodePanel.setLayout(crnNoCodePanelLayout);
        crnNoCodePanelLayout.setHorizontalGroup(
            crnNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
            .addGroup(crnNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(crnNoCodePanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(crnNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(crnNoCodeScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                        .addComponent(crnNoCodeEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        crnNoCodePanelLayout.setVerticalGroup(
            crnNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 487, Short.MAX_VALUE)
            .addGroup(crnNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, crnNoCodePanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(crnNoCodeEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(crnNoCodeScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 462, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        salesHistoryNoCodetabbedPane.addTab("Credit Note", crnNoCodePanel);

        drnNoCodePanel.setPreferredSize(new java.awt.Dimension(14, 100));

        drnNoCodeTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        drnNoCodeScrollPane.setViewportView(drnNoCodeTable);

        javax.swing.GroupLayout drnNoCodePanelLayout = new javax.swing.GroupLayout(drnNoCodePanel);
        drnNoCodePanel.setLayout(drnNoCodePanelLayout);
        drnNoCodePanelLayout.setHorizontalGroup(
            drnNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
            .addGroup(drnNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(drnNoCodePanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(drnNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(drnNoCodeScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                        .addComponent(drnNoCodeEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        drnNoCodePanelLayout.setVerticalGroup(
            drnNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 487, Short.MAX_VALUE)
            .addGroup(drnNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, drnNoCodePanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(drnNoCodeEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(drnNoCodeScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 462, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        salesHistoryNoCodetabbedPane.addTab("Sales return", drnNoCodePanel);

        javax.swing.GroupLayout salesHistoryNoCodePanelLayout = new javax.swing.GroupLayout(salesHistoryNoCodePanel);
        salesHistoryNoCodePanel.setLayout(salesHistoryNoCodePanelLayout);
        salesHistoryNoCodePanelLayout.setHorizontalGroup(
            salesHistoryNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, salesHistoryNoCodePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(salesHistoryNoCodetabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 409, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        salesHistoryNoCodePanelLayout.setVerticalGroup(
            salesHistoryNoCodePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(salesHistoryNoCodePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(salesHistoryNoCodetabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 535, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        salesHistoryNoCodetabbedPane.getAccessibleContext().setAccessibleName("Debit Note");

        // The no-code history is the fifth and last tab of tabbedPane.
        tabbedPane.addTab("History[No Code]", salesHistoryNoCodePanel);

        javax.swing.GroupLayout historyPanelLayout = new javax.swing.GroupLayout(historyPanel);
        historyPanel.setLayout(historyPanelLayout);
        historyPanelLayout.setHorizontalGroup(
            historyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 418, Short.MAX_VALUE)
            .addGroup(historyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(historyPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(dualLabel6, javax.swing.GroupLayout.PREFERRED_SIZE, 380, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)))
            .addGroup(historyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(historyPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(tabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        // dualLabel6 and tabbedPane share one parallel group, so the label overlays the top of the
        // tabs.
        historyPanelLayout.setVerticalGroup(
            historyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 567, Short.MAX_VALUE)
            .addGroup(historyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(historyPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(dualLabel6)
                    .addContainerGap(567, Short.MAX_VALUE)))
            .addGroup(historyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(historyPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(tabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 567, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        verticalSplitPane.setRightComponent(historyPanel);

        javax.swing.GroupLayout rightPanelLayout = new javax.swing.GroupLayout(rightPanel);
        rightPanel.setLayout(rightPanelLayout);
        rightPanelLayout.setHorizontalGroup(
            rightPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(rightPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane)
                .addGap(0, 0, 0))
        );
        // The right panel's height is driven by the vertical split pane, with a default of 976 px.
        rightPanelLayout.setVerticalGroup(
            rightPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(rightPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 976, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        splitPane.setRightComponent(rightPanel);

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(splitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 877, Short.MAX_VALUE)
        );
        // The split pane fills mainPanel in both directions.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(splitPane)
        );

        // The content pane holds only mainPanel, stretched to fill it.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // This activates every binding registered above and copies the cart's current values into
        // the fields. It must run after all addBinding calls and before the frame is shown.
        bindingGroup.bind();

        // Sizes the frame to its preferred layout. This must come after all the layouts are
        // installed.
        pack();
    }

    /**
     * Each button handler below only forwards to a do...() method, so the behaviour lives outside
     * this file.
     */
    private void modifyButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doModifyButtonActionPerformed();
    }

    private void removeButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doRemoveButtonActionPerformed();
    }

    private void purgeButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doPurgeButtonActionPerformed();
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        dispose();
    }

    private void addButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doAddButtonActionPerformed();
    }

    /**
     * This is the only close path, because the default close operation does nothing on its own.
     */
    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
        doFormInternalFrameClosing();
    }

    private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doSaveButtonActionPerformed();
    }

    /**
     * The trace refresh is started only by this button in this file.
     */
    private void getStkqtylButtonActionPerformed(java.awt.event.ActionEvent evt) {
        refreshStkqty();
    }
}
