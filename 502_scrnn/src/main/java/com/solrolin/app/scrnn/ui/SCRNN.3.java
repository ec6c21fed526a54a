package com.solrolin.app.scrnn.ui;
import com.bririren.pst.entity.Scrnmas;
import com.solrolin.app.scrnn.internal.ScrnclrRenderingConvertor;
import com.solrolin.app.scrnn.internal.ScrnlineRenderingConvertor;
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
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

/**
 * Maintenance frame for the Scrnmas document. It owns two rendering convertors and five tables
 * whose models are EpbTableModel, and cleanUp releases them.
 */
public class SCRNN extends JInternalFrame implements EpbApplication {
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final ScrnlineRenderingConvertor scrnlineRenderingConvertor = new ScrnlineRenderingConvertor();
    private final ScrnclrRenderingConvertor scrnclrRenderingConvertor = new ScrnclrRenderingConvertor();
    
    private Scrnmas componentBindingSource;
    public JTable scrnclrTable;
    public JTable scrnlineKitTable;
    public JTable scrnlineTable;
    public JTable scrnrefTable;
    public JTable scrntaxTable;

    
    /**
     * Registers column editors on the table models. Any Throwable is logged and shown rather than
     * propagated, so a failure part way leaves every later column without its editor.
     */
    private void setupEditors() {
        try {            
            //Setup the editor of line table and line kit table
            for (int i = 0; i <= 1; i++) {
                EpbTableModel lineEpbTableModel = i==0?
                        (EpbTableModel) scrnlineTable.getModel():
                        (EpbTableModel) scrnlineKitTable.getModel();
                lineEpbTableModel.registerEditorComponent("KIT_PRICE_FLG", new GeneralSystemConstantComboBox("KITMAS", "KIT_PRICE_FLG", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("KIT_QTY_FLG", new GeneralSystemConstantComboBox("KITMAS", "KIT_QTY_FLG", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("SCRNLINE", "LINE_TYPE", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("UNIT_WEIGHT_UOM", new GeneralSystemConstantComboBox("SCRNLINE", "UNIT_WEIGHT_UOM", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("ACC_ID",new GeneralLovTextField("ACCMAS", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("DEPT_ID",new GeneralLovTextField("DEPT", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("DLYCODE_ID",new GeneralLovTextField("DLYCODE", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("DLYTYPE_ID",new GeneralLovTextField("DLYTYPE", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("DLYZONE_ID",new GeneralLovTextField("ZONE", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("HS_ID",new GeneralLovTextField("STKHS", applicationHomeVariable));
                // The ASSORTMENT lookup takes STKATTR2_ID from the same row as a parameter. UOM
                // and the STKATTR columns below follow the same rule with STK_ID or their
                // attribute ids, so the parameter column must exist in the line model.
                lineEpbTableModel.registerEditorComponent("ASSORTMENT_ID", new TableModelRowParameterLovTextField("ASSORTMENT", applicationHomeVariable, "STKATTR2_ID"));
                lineEpbTableModel.registerEditorComponent("PLU_ID",new GeneralLovExtForPluTextField("PLUMASPURSUPP", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("STK_ID",new GeneralLovTextField("STKMASPURNOSTATUS", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable,"STK_ID"));
                lineEpbTableModel.registerEditorComponent("PROJ_ID",new GeneralLovTextField("PROJMAS", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("STKATTR1",new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
                lineEpbTableModel.registerEditorComponent("STKATTR2",new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
                lineEpbTableModel.registerEditorComponent("STKATTR3",new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
                lineEpbTableModel.registerEditorComponent("STKATTR4",new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
                lineEpbTableModel.registerEditorComponent("STKATTR5",new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));
                lineEpbTableModel.registerEditorComponent("STORE_ID",new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
                lineEpbTableModel.registerEditorComponent("TAX_ID",new GeneralLovTextField("INPUTTAX", applicationHomeVariable));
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
                // componentBindingSource is passed in as it stands when this method runs. If it is
                // set later, or is still null here, the editor gets that value.
                lineEpbTableModel.registerEditorComponent("REF_STK_ID", new CompoundLovTextField("STKMASSUPP", applicationHomeVariable, "STK_ID", "suppId", componentBindingSource));
            }            
            EpbTableModel scrntaxEpbTableModel = (EpbTableModel) scrntaxTable.getModel();
            // TAX_SIGN may only be picked as "+" or "-" from this fixed list.
            JComboBox taxSignJComboBox = new JComboBox();
            taxSignJComboBox.addItem("+");
            taxSignJComboBox.addItem("-");
            scrntaxEpbTableModel.registerEditorComponent("TAX_SIGN", taxSignJComboBox);
            scrntaxEpbTableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            scrntaxEpbTableModel.registerEditorComponent("TAX_ID", new GeneralLovTextField("INPUTTAX", applicationHomeVariable));
            scrntaxEpbTableModel.registerEditorComponent("CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    //Release the rendering convertors and the table models
    private void cleanUp() {
        // The convertors close before the table models clean up. A Throwable at any step skips
        // every later step, so the models after the failing one are not cleaned up.
        try {
            scrnclrRenderingConvertor.close();            
            scrnlineRenderingConvertor.close(); 
            ((EpbTableModel) scrnclrTable.getModel()).cleanUp();
            ((EpbTableModel) scrntaxTable.getModel()).cleanUp();
            ((EpbTableModel) scrnrefTable.getModel()).cleanUp();
            ((EpbTableModel) scrnlineKitTable.getModel()).cleanUp();
            ((EpbTableModel) scrnlineTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Routes line table edits to the shared doColumnUpdated handler with the line table's model.
     * Errors are logged and shown here, so they never reach the caller.
     */
    private void doColumnUpdatedForScrnline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) scrnlineTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same handler as the line table, but bound to the line kit table's model.
     */
    private void doColumnUpdatedForScrnlineKit(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) scrnlineKitTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    //Handle the scrntax table's row update
    private void doColumnUpdatedForScrntax(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) scrntaxTable.getModel();
            // Works on a copy so the caller's map is left untouched. The whole row is written back
            // through setRow only in the branches below; any other column changes nothing.
            Map<String, Object> columnToValueMapping = new HashMap<>(currentColumnToValueMapping);

            // A change to ACC_ID also copies the edited value into ACC_NAME before the row is
            // stored.
            if ("ACC_ID".equals(columnName)) {
                columnToValueMapping.put("ACC_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("TAX_ID".equals(columnName)) {
                // The rate is read from the copied row, which already carries the new TAX_ID.
                BigDecimal taxRate = getScrntaxTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_ID".equals(columnName)) {
                // The order here is required. CURR_RATE is put into the map first, and only then
                // are AMT and SRC_AMT derived from that same map. Computing the amounts first
                // would base them on the old rate.
                BigDecimal currRate = getScrntaxCurrRate(columnToValueMapping);
                columnToValueMapping.put("CURR_RATE", currRate);
                BigDecimal Amt = getScrntaxAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", Amt);
                BigDecimal srcAmt = getScrntaxSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcAmt);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_RATE".equals(columnName)) {
                // A manual rate change recomputes both AMT and SRC_AMT, as the CURR_ID branch
                // does, but keeps the rate as edited.
                BigDecimal Amt = getScrntaxAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", Amt);
                BigDecimal srcAmt = getScrntaxSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcAmt);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_AMT".equals(columnName)) {
                // Only AMT depends on CURR_AMT here. SRC_AMT is left as it was.
                BigDecimal Amt = getScrntaxAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", Amt);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("SRC_CURR_AMT".equals(columnName)) {
                // Only SRC_AMT depends on SRC_CURR_AMT here. AMT is left as it was.
                BigDecimal srcAmt = getScrntaxSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcAmt);
                epbTableModel.setRow(row, columnToValueMapping);
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    //Handle the scrnclr table's row update
    private void doColumnUpdatedForScrnclr(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) scrnclrTable.getModel();
            // Works on a copy of the row values. It is written back through setRow only when one
            // of the two open amount columns changes.
            Map<String, Object> columnToValueMapping = new HashMap<>(currentColumnToValueMapping);

            if ("CLR_CURR_OPEN_AMT".equals(columnName)) {
                // The return value is not used. Whatever this call leaves in the copied map is
                // what setRow stores.
                getClrOpenAmt(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                // The totals are recalculated only after the row is stored, and only for
                // CLR_CURR_OPEN_AMT edits. A CURR_OPEN_AMT edit does not recalculate them.
                calculateCrnclrTotals();
            } else if ("CURR_OPEN_AMT".equals(columnName)) {
                getOpenAmt(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
