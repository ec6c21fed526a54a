package com.solrolin.app.rfqn.ui;

import com.bririren.pst.entity.Rfqmas;
import com.solrolin.app.rfqn.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovTextField;
import com.solrolin.epblovext.ui.CompoundLovTextField;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.InputTaxComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;

// Table setup and column-update handling for the line, kit, distribution
// and reference tables.
public class RFQN extends JInternalFrame implements EpbApplication {
    /**
     * A single convertor instance is kept for the whole frame, and cleanUp closes it.
     */
    private final CustomRenderingConvertor rfqlineRenderingConvertor = new CustomRenderingConvertor();
    private Rfqmas componentBindingSource;
    public javax.swing.JTable rfqlineDistTable;
    public javax.swing.JTable rfqlineKitTable;
    public javax.swing.JTable rfqlineTable;
    public javax.swing.JTable rfqrefTable;
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    /**
     * Registers the five home values (charset, org, location, app code, user) as named parameters
     * on a table model. Registration runs in order, so a failure part-way leaves the earlier ones
     * registered. The error is then logged and shown, and not rethrown.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());      
        } catch (Throwable t) {
            // Errors are logged at the global logging level and shown in a message. They are not
            // rethrown, so the caller carries on after a failure.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    
    /**
     * Registers the cell editors for the line, kit and distribution tables. Any failure is logged
     * and shown to the user, and the editors registered before it stay in place.
     */
    private void setupEditors() {
        try {
            // the line table and the kit table get the same editors
            for (int i = 0; i <= 1; i ++) {
                EpbTableModel lineEpbTableModel = (i == 0) ? (EpbTableModel) rfqlineTable.getModel() : (EpbTableModel) rfqlineKitTable.getModel();
                                
                lineEpbTableModel.registerEditorComponent("KIT_PRICE_FLG", new GeneralSystemConstantComboBox("KITMAS", "KIT_PRICE_FLG", applicationHomeVariable));            
                lineEpbTableModel.registerEditorComponent("KIT_QTY_FLG", new GeneralSystemConstantComboBox("KITMAS", "KIT_QTY_FLG", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("RFQLINE", "LINE_TYPE", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("UNIT_WEIGHT_UOM", new GeneralSystemConstantComboBox("RFQLINE", "UNIT_WEIGHT_UOM", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("DLYCODE_ID", new GeneralLovTextField("DLYCODE", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("DLYTYPE_ID", new GeneralLovTextField("DLYTYPE", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("DLYZONE_ID", new GeneralLovTextField("ZONE", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("HS_ID", new GeneralLovTextField("STKHS", applicationHomeVariable));
                // The third argument of a TableModelRowParameterLovTextField names another column
                // in the same row. For example, ASSORTMENT_ID is tied to STKATTR2_ID and UOM is
                // tied to STK_ID.
                lineEpbTableModel.registerEditorComponent("ASSORTMENT_ID", new TableModelRowParameterLovTextField("ASSORTMENT", applicationHomeVariable, "STKATTR2_ID"));
                lineEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASPURSUPP", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMASPURINPUT", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable, "STK_ID"));
                lineEpbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
                lineEpbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
                lineEpbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
                lineEpbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
                lineEpbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));
                lineEpbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
                // A separate tax combo box is built for each table on every pass of the loop.
                InputTaxComboBox inputTaxComboBox = new InputTaxComboBox();
                lineEpbTableModel.registerEditorComponent("TAX_ID", inputTaxComboBox);
                lineEpbTableModel.registerEditorComponent("ANA_ID1", new AnalysisLovTextField("GLANAID01", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ANA_ID2", new AnalysisLovTextField("GLANAID02", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ANA_ID3", new AnalysisLovTextField("GLANAID03", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ANA_ID4", new AnalysisLovTextField("GLANAID04", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ANA_ID5", new AnalysisLovTextField("GLANAID05", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ANA_ID6", new AnalysisLovTextField("GLANAID06", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ANA_ID7", new AnalysisLovTextField("GLANAID07", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ANA_ID8", new AnalysisLovTextField("GLANAID08", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ANA_ID9", new AnalysisLovTextField("GLANAID09", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ANA_ID10", new AnalysisLovTextField("GLANAID10", applicationHomeVariable));
                // componentBindingSource is passed as it stands when setupEditors runs. If the
                // field is reassigned later, this editor still holds the earlier reference.
                lineEpbTableModel.registerEditorComponent("REF_STK_ID", new CompoundLovTextField("STKMASSUPP", applicationHomeVariable, "STK_ID", "suppId", componentBindingSource));
            }            
            // The distribution table gets only a store editor, using the same STOREMASLOC list as
            // the line and kit tables.
            EpbTableModel lineDistEpbTableModel = (EpbTableModel) rfqlineDistTable.getModel();
            lineDistEpbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    
    /**
     * Releases the rendering convertor and then the four table models. Everything runs inside one
     * try block, so if an earlier step throws, the remaining cleanUp calls are skipped.
     */
    private void cleanUp() {
        try {
            
            // The convertor is closed before any table model is cleaned up.
            rfqlineRenderingConvertor.close();
            
            ((EpbTableModel) rfqrefTable.getModel()).cleanUp();
            ((EpbTableModel) rfqlineKitTable.getModel()).cleanUp();
            ((EpbTableModel) rfqlineDistTable.getModel()).cleanUp();
            ((EpbTableModel) rfqlineTable.getModel()).cleanUp();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    
    /**
     * Handles column edits on the distribution table. This table has its own rule and does not use
     * the shared doColumnUpdated used by the line and kit tables.
     */
    private void doColumnUpdatedForRfqlineDist(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) rfqlineDistTable.getModel();
            // Works on a copy so the caller's current row map is not changed. Only the copy is
            // written back through setRow.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            // Only a STORE_ID change rewrites the row. Edits to any other column of a distribution
            // line leave the row as it is.
            if ("STORE_ID".equals(columnName)) {
                // STORE_NAME receives the same value just entered for STORE_ID.
                columnToValueMapping.put("STORE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    
    /**
     * Delegates line-table edits to the shared doColumnUpdated, passing the line table's own
     * model.
     */
    private void doColumnUpdatedForRfqline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) rfqlineTable.getModel());            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    
    
    /**
     * Delegates kit-table edits to the same shared doColumnUpdated, passing the kit table's model,
     * so line and kit rows follow the same update rules.
     */
    private void doColumnUpdatedForRfqlineKit(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) rfqlineKitTable.getModel());            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
}
