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
}
