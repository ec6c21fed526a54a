package com.bririren.app.xpos;
import com.bririren.app.xpos.util.BarCodeScannerListener;
import com.bririren.app.xpos.util.EpbPosCommonUtility;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Map;
import java.util.logging.Logger;

public class XPOS extends javax.swing.JInternalFrame implements EpbApplication, BarCodeScannerListener {
    
    private final TableCellEditorListener tableCellEditorListener = new TableCellEditorListener();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public javax.swing.JTable posLineTable;
    public EpbTableToolBar posLineEpbTableToolBar;
    
    /**
     * Sets up the line table's model, parameters, renderers, editors and listeners, then loads it
     * with the transaction query.
     */
    private void initTransactionTable() {
        try {
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            FormattingRenderingConvertor lineTotalTaxFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);
            // This must run before the cast below, because the cast expects posLineTable's model
            // to already be an EpbTableModel.
            EpbTableModel.intrudeTableWithOfflineDataModel(posLineTable);
            //Row Height
            posLineTable.setRowHeight(EpbPosCommonUtility.getDefaultRowHeight());
            EpbTableModel epbTableModel = (EpbTableModel) posLineTable.getModel();
            //ToolBar
            posLineEpbTableToolBar.registerEpbTableModel(epbTableModel);
            //Env
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            //Rendering
            epbTableModel.registerRenderingConvertor("DISC_TYPE", new SystemConstantRenderingConvertor("POSLINE", "DISC_TYPE"));
            // number formating renderer
            epbTableModel.registerRenderingConvertor("ID", lineNumberFormattingRenderingConvertor);
            //quantity decimal
            epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            //unit price decimal
            epbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            // One formatter instance is shared by all four price columns, so they are formatted
            // alike.
            epbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAM_PRICE", unitPriceFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MIN_PRICE", unitPriceFormattingRenderingConvertor);
            //line total tax decimal
            epbTableModel.registerRenderingConvertor("LINE_TAX", lineTotalTaxFormattingRenderingConvertor);
            //line total decimal
            epbTableModel.registerRenderingConvertor("TOTAL", lineTotalFormattingRenderingConvertor);
            //line discount
            epbTableModel.registerRenderingConvertor("VIP_DISC", lineNumberFormattingRenderingConvertor);
            // VIP_DISC, VIP_POINT_COEF and PBCAM_REC_KEY use the same formatter as ID.
            epbTableModel.registerRenderingConvertor("VIP_POINT_COEF", lineNumberFormattingRenderingConvertor);
            //cam line
            epbTableModel.registerRenderingConvertor("PBCAM_REC_KEY", lineNumberFormattingRenderingConvertor);
            //cash and carry
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingGenSaCont.equals("Y")) {
                epbTableModel.setColumnEditable("CASH_CARRY", true);
            }
            //show takeaway cahrge
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeCont) && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId.trim().length() != 0) {
                epbTableModel.setColumnEditable("TAKEAWAY", true);
            }
            //check box
            epbTableModel.registerEditorComponent("CASH_CARRY", new javax.swing.JCheckBox());
            epbTableModel.registerEditorComponent("TAKEAWAY", new javax.swing.JCheckBox());
            posLineTable.getDefaultEditor(Object.class).addCellEditorListener(new javax.swing.event.CellEditorListener() {
                
                @Override
                public void editingCanceled(javax.swing.event.ChangeEvent e) {
                    //do nothing
                }
                
                @Override
                public void editingStopped(javax.swing.event.ChangeEvent e) {
                    //do nothing
                }
            });
            // This listener is added before the query at the end, so the load started by that
            // query reaches dataModelWorkDone.
            epbTableModel.getDataModel().addDataModelListener(new DataModelListener() {
                
                @Override
                public void dataModelContentChanged(DataModelEvent dataModelEvent) {
                    //do nothing
                }
                
                @Override
                public void dataModelStructureChanged(DataModelEvent dataModelEvent) {
                    //do nothing
                }
                
                @Override
                public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
                    //do nothing
                }
                
                @Override
                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                    //do nothing
                }
                
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    // After each load, every row gets CASH_CARRY and TAKEAWAY set back to false,
                    // so the check boxes always start unchecked. An error is logged and shown, not
                    // rethrown, and the rows after the failing one keep their loaded values.
                    try {
                        for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                            columnToValueMapping.put("CASH_CARRY", false);
                            columnToValueMapping.put("TAKEAWAY", false);
                            epbTableModel.setRow(i, columnToValueMapping);
                        }
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
            /*
             * Query
             */
            String sql = getTransactionNoDataSql();
            // The query runs only after the parameters, renderers and data listener are in place.
            // The editor and mouse listeners below are attached after it.
            epbTableModel.query(sql);
            //Editor and mouse listeners
            posLineTable.getDefaultEditor(Object.class).addCellEditorListener(tableCellEditorListener);
            MouseAdapter recordMouseListener = new MouseAdapter() {
                
                @Override
                public void mouseClicked(MouseEvent e) {
                    // Every click on the table is handed to doMouseClicked.
                    doMouseClicked(e);
                }
            };
            posLineTable.addMouseListener(recordMouseListener);
        } catch (Throwable throwable) {
            // Any failure is logged and shown, not rethrown. The steps after the failing one are
            // skipped, so the table may be only partly set up.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
