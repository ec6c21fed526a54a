package com.solrolin.app.rncn.ui;

import com.bririren.pst.entity.Rncmas;
import com.solrolin.app.rncn.internal.RnclineBatchRenderingConvertor;
import com.solrolin.app.rncn.internal.RnclineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovTextField;
import com.solrolin.epblovext.ui.CompoundLovTextField;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JTable;

/**
 * Internal frame for this application. It owns the line, batch, kit, reference, tax and stock info
 * tables, along with their editors and clean-up.
 */
public class RNCN extends javax.swing.JInternalFrame implements EpbApplication {
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final RnclineRenderingConvertor rnclineRenderingConvertor = new RnclineRenderingConvertor();
    private final RnclineBatchRenderingConvertor rnclineBatchRenderingConvertor = new RnclineBatchRenderingConvertor();
    private InformationGetterThread informationGetterThread = null;
    private Rncmas componentBindingSource;
    public JTable rnclineBatchTable;
    public JTable rnclineKitTable;
    public JTable rnclineTable;
    public JTable rncrefTable;
    public JTable rnctaxTable;
    public JTable stkInfoTable;
    
      /**
       * Passes the home charset, org, location, app code and user to the info model. Any failure
       * is logged and shown instead of being thrown.
       */
      private void registerParameters(final InfoTableModel infoTableModel){
        try{
            infoTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            infoTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            infoTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            infoTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            infoTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        }catch(java.lang.Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);            
            EpbExceptionMessenger.showExceptionMessage(t);
        }        
    }    
    
    /**
     * Registers cell editors for the line, kit line, batch and tax tables. Any failure stops the
     * remaining registrations and is logged and shown.
     */
    private  void setupEditors(){
        try{         
            // the line table and the kit line table get the same editors
            for (int i = 0; i <= 1; i++) {
                EpbTableModel lineEpbTableModel;
                if (i == 0) {
                    lineEpbTableModel = (EpbTableModel) rnclineTable.getModel();
                } else {
                    lineEpbTableModel = (EpbTableModel) rnclineKitTable.getModel();
                }                                                
                AnalysisLovTextField analysisLovTextField;
                lineEpbTableModel.registerEditorComponent("KIT_PRICE_FLG", new GeneralSystemConstantComboBox("KITMAS", "KIT_PRICE_FLG", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("KIT_QTY_FLG", new GeneralSystemConstantComboBox("KITMAS", "KIT_QTY_FLG", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("RNCLINE", "LINE_TYPE", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("UNIT_WEIGHT_UOM", new GeneralSystemConstantComboBox("RNCLINE", "UNIT_WEIGHT_UOM", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("DLYCODE_ID", new GeneralLovTextField("DLYCODE", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("DLYTYPE_ID", new GeneralLovTextField("DLYTYPE", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("DLYZONE_ID", new GeneralLovTextField("ZONE", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("HS_ID", new GeneralLovTextField("STKHS", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("EMP_ID", new GeneralLovTextField("EMP", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASSALE", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMASSALESNOSTATUS", applicationHomeVariable));
                // The third argument names a column of the same row, so the UOM list depends on
                // that row's STK_ID.
                lineEpbTableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable,"STK_ID"));
                lineEpbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ASSORTMENT_ID", new TableModelRowParameterLovTextField("ASSORTMENT", applicationHomeVariable, "STKATTR2_ID"));
                lineEpbTableModel.registerEditorComponent("STKATTR1",
                  new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));                
                lineEpbTableModel.registerEditorComponent("STKATTR2",
                  new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));  
                lineEpbTableModel.registerEditorComponent("STKATTR3", 
                  new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));  
                lineEpbTableModel.registerEditorComponent("STKATTR4",
                  new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));  
                lineEpbTableModel.registerEditorComponent("STKATTR5",
                  new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));  
                lineEpbTableModel.registerEditorComponent("STORE_ID",
                  new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));  
                lineEpbTableModel.registerEditorComponent("TAX_ID", 
                  new GeneralLovTextField("OUTPUTTAX", applicationHomeVariable));                          
                // The same local variable is reused, but each ANA_ID column is registered with a
                // new field instance.
                analysisLovTextField = new AnalysisLovTextField("GLANAID01", applicationHomeVariable);
                lineEpbTableModel.registerEditorComponent("ANA_ID1",
                  analysisLovTextField);                 
                analysisLovTextField = new AnalysisLovTextField("GLANAID02", applicationHomeVariable);
                lineEpbTableModel.registerEditorComponent("ANA_ID2", 
                  analysisLovTextField);                 
                analysisLovTextField = new AnalysisLovTextField("GLANAID03", applicationHomeVariable);
                lineEpbTableModel.registerEditorComponent("ANA_ID3", 
                  analysisLovTextField);                 
                analysisLovTextField = new AnalysisLovTextField("GLANAID04", applicationHomeVariable);
                lineEpbTableModel.registerEditorComponent("ANA_ID4", 
                  analysisLovTextField);                 
                analysisLovTextField = new AnalysisLovTextField("GLANAID05", applicationHomeVariable);
                lineEpbTableModel.registerEditorComponent("ANA_ID5", 
                  analysisLovTextField);                 
                analysisLovTextField = new AnalysisLovTextField("GLANAID06", applicationHomeVariable);
                lineEpbTableModel.registerEditorComponent("ANA_ID6", 
                  analysisLovTextField);                 
                analysisLovTextField = new AnalysisLovTextField("GLANAID07", applicationHomeVariable);
                lineEpbTableModel.registerEditorComponent("ANA_ID7", 
                  analysisLovTextField);                 
                analysisLovTextField = new AnalysisLovTextField("GLANAID08", applicationHomeVariable);
                lineEpbTableModel.registerEditorComponent("ANA_ID8", 
                  analysisLovTextField);                 
                analysisLovTextField = new AnalysisLovTextField("GLANAID09", applicationHomeVariable);
                lineEpbTableModel.registerEditorComponent("ANA_ID9", 
                  analysisLovTextField);                 
                analysisLovTextField = new AnalysisLovTextField("GLANAID10", applicationHomeVariable);
                lineEpbTableModel.registerEditorComponent("ANA_ID10",
                  analysisLovTextField);
                lineEpbTableModel.registerEditorComponent("REF_STK_ID",
                   new  CompoundLovTextField("STKMASCUST", applicationHomeVariable, "STK_ID", "custId", componentBindingSource) );
            }            
            final EpbTableModel solineBatchEpbTableModel = (EpbTableModel) this.rnclineBatchTable.getModel();
            // The batch table gets only the UOM editor; its other columns keep the model's default
            // editing.
            solineBatchEpbTableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable,"STK_ID"));
            final EpbTableModel rnctaxEpbTableModel = (EpbTableModel) this.rnctaxTable.getModel();
            // TAX_SIGN can only be picked as "+" or "-" through this combo box.
            final javax.swing.JComboBox taxSignJComboBox = new javax.swing.JComboBox();
            taxSignJComboBox.addItem("+");
            taxSignJComboBox.addItem("-");                                    
            rnctaxEpbTableModel.registerEditorComponent("TAX_SIGN", taxSignJComboBox);
            rnctaxEpbTableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));                                    
            rnctaxEpbTableModel.registerEditorComponent("TAX_ID", new GeneralLovTextField("OUTPUTTAX", applicationHomeVariable));                                    
            rnctaxEpbTableModel.registerEditorComponent("CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));
        }catch(java.lang.Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);            
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Everything is in one try block. If one step throws, the steps after it are skipped,
     * including the thread interrupt and the info model clean-up.
     */
    private void cleanUp(){
        try{            
            rnclineRenderingConvertor.close();
            rnclineBatchRenderingConvertor.close();    
            ((EpbTableModel)rncrefTable.getModel()).cleanUp();
            ((EpbTableModel)rnclineBatchTable.getModel()).cleanUp();
            ((EpbTableModel)rnclineKitTable.getModel()).cleanUp();
            ((EpbTableModel)rnclineTable.getModel()).cleanUp();
            ((EpbTableModel)rnctaxTable.getModel()).cleanUp();
            // The thread may never have been started. interrupt only signals it and does not wait
            // for it to finish.
            if(informationGetterThread != null){
                informationGetterThread.interrupt();
            }
            ((InfoTableModel)stkInfoTable.getModel()).cleanUp();
        }catch(java.lang.Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);            
            EpbExceptionMessenger.showExceptionMessage(t);            
        }	
    }

    /**
     * The line and kit line tables share doColumnUpdated and differ only in the model passed.
     * Errors are logged and shown rather than thrown.
     */
    private void doColumnUpdatedForRncline(int row, String columnName, Object newValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, newValue, currentColumnToValueMapping, (EpbTableModel) rnclineTable.getModel());
        } catch (java.lang.Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doColumnUpdatedForRnclineKit(int row, String columnName, Object newValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, newValue, currentColumnToValueMapping, (EpbTableModel) rnclineKitTable.getModel());
        } catch (java.lang.Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Keeps STK_QTY, UOM_QTY and UOM_RATIO consistent after a single cell edit in the batch table.
     * Errors are logged and shown here, not passed back to the table model.
     */
    private void doColumnUpdatedForRnclineBatch(int row, String columnName, Object newValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) rnclineBatchTable.getModel();
            // Work on a copy so the caller's map stays unchanged; the table only sees the new
            // values once setRow is called.
            final Map<String, Object> columnToValueMapping = new HashMap<>(currentColumnToValueMapping);
            BigDecimal uomRatio;
            BigDecimal stkQty;
            // Editing STK_QTY recomputes UOM_RATIO from the row's values and leaves STK_QTY as
            // entered.
            if ("STK_QTY".equals(columnName)) {
                uomRatio = getRnclineBatchUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", newValue);
                // Order matters here: UOM_RATIO is stored in the map before getRnclineBatchStkQty
                // reads it. Otherwise STK_QTY would be derived from the old ratio.
                uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                stkQty = getRnclineBatchStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_QTY".equals(columnName)) {
                stkQty = getRnclineBatchStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_RATIO".equals(columnName)) {
                stkQty = getRnclineBatchStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                // Any other column is ignored and setRow is not called, so the row keeps its
                // values.
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (java.lang.Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
 
}
