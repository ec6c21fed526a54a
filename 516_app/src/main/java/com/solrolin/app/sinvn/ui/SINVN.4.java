package com.solrolin.app.sinvn.ui;
import com.bririren.pst.entity.Sinvmas;
import com.solrolin.app.sinvn.internal.SinvclrRenderingConvertor;
import com.solrolin.app.sinvn.internal.SinvlineRenderingConvertor;
import com.solrolin.app.sinvn.internal.SinvotherRenderingConvertor;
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

public class SINVN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    private final SinvlineRenderingConvertor sinvlineRenderingConvertor = new SinvlineRenderingConvertor();
    private final SinvclrRenderingConvertor sinvclrRenderingConvertor = new SinvclrRenderingConvertor();
    private final SinvotherRenderingConvertor sinvotherRenderingConvertor = new SinvotherRenderingConvertor();

    private Sinvmas componentBindingSource;

    /**
     * Registers the home charset, organisation, location, application code and user on a table
     * model, under the names that model's queries use.
     */
    private void registerParameters(EpbTableModel tableModel) {
        try {
            tableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            tableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            tableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            tableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            // A failure on any parameter is logged and shown, and the parameters after it stay
            // unregistered. Nothing is rethrown, so the caller cannot tell that registration
            // stopped partway.
            tableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    
    public JTable sinvclrTable;

    public JTable sinvgrTable;

    public JTable sinvlineKitTable;

    public JTable sinvlineTable;

    public JTable sinvotherTable;

    public JTable sinvrefTable;

    public JTable sinvtaxTable;

    /**
     * Registers the cell editors for every detail table. Each editor is built against
     * applicationHomeVariable, so this runs after the home variables are set. The whole method
     * shares one try block, so an exception skips every registration after it.
     */
    private void setupEditors() {
        try {
            // the line table and the kit line table get the same editors
            for (int i = 0; i <= 1; i++) {
                EpbTableModel tableModel = (i == 0 ? (EpbTableModel) sinvlineTable.getModel() : (EpbTableModel) sinvlineKitTable.getModel());
                tableModel.registerEditorComponent("KIT_PRICE_FLG", new GeneralSystemConstantComboBox("KITMAS", "KIT_PRICE_FLG", applicationHomeVariable));
                tableModel.registerEditorComponent("KIT_QTY_FLG", new GeneralSystemConstantComboBox("KITMAS", "KIT_QTY_FLG", applicationHomeVariable));
                tableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("SINVLINE", "LINE_TYPE", applicationHomeVariable));
                tableModel.registerEditorComponent("UNIT_WEIGHT_UOM", new GeneralSystemConstantComboBox("SINVLINE", "UNIT_WEIGHT_UOM", applicationHomeVariable));
                tableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
                tableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
                tableModel.registerEditorComponent("DLYCODE_ID", new GeneralLovTextField("DLYCODE", applicationHomeVariable));
                tableModel.registerEditorComponent("DLYTYPE_ID", new GeneralLovTextField("DLYTYPE", applicationHomeVariable));
                tableModel.registerEditorComponent("DLYZONE_ID", new GeneralLovTextField("ZONE", applicationHomeVariable));
                tableModel.registerEditorComponent("HS_ID", new GeneralLovTextField("STKHS", applicationHomeVariable));
                tableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASPURSUPP", applicationHomeVariable));
                // The third argument names another column of the same row that feeds the lookup.
                // Here ASSORTMENT is filtered by that row's STK_ATTR2_ID, and UOM and STKATTR1/2
                // below are filtered by STK_ID.
                tableModel.registerEditorComponent("ASSORTMENT_ID", new TableModelRowParameterLovTextField("ASSORTMENT", applicationHomeVariable, "STKATTR2_ID"));
                tableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMASPURNOSTATUS", applicationHomeVariable));
                tableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable, "STK_ID"));
                tableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
                tableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
                tableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
                tableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
                tableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
                tableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));
                tableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
                tableModel.registerEditorComponent("TAX_ID", new GeneralLovTextField("INPUTTAX", applicationHomeVariable));
                tableModel.registerEditorComponent("ANA_ID1", new AnalysisLovTextField("GLANAID01", applicationHomeVariable));
                tableModel.registerEditorComponent("ANA_ID2", new AnalysisLovTextField("GLANAID02", applicationHomeVariable));
                tableModel.registerEditorComponent("ANA_ID3", new AnalysisLovTextField("GLANAID03", applicationHomeVariable));
                tableModel.registerEditorComponent("ANA_ID4", new AnalysisLovTextField("GLANAID04", applicationHomeVariable));
                tableModel.registerEditorComponent("ANA_ID5", new AnalysisLovTextField("GLANAID05", applicationHomeVariable));
                tableModel.registerEditorComponent("ANA_ID6", new AnalysisLovTextField("GLANAID06", applicationHomeVariable));
                tableModel.registerEditorComponent("ANA_ID7", new AnalysisLovTextField("GLANAID07", applicationHomeVariable));
                tableModel.registerEditorComponent("ANA_ID8", new AnalysisLovTextField("GLANAID08", applicationHomeVariable));
                tableModel.registerEditorComponent("ANA_ID9", new AnalysisLovTextField("GLANAID09", applicationHomeVariable));
                tableModel.registerEditorComponent("ANA_ID10", new AnalysisLovTextField("GLANAID10", applicationHomeVariable));
                // componentBindingSource is passed as it stands when this runs. If it is later
                // replaced, this editor keeps the earlier reference.
                tableModel.registerEditorComponent("REF_STK_ID", new CompoundLovTextField("STKMASSUPP", applicationHomeVariable,"STK_ID", "suppId", componentBindingSource));
            }
            EpbTableModel tableModel = (EpbTableModel) sinvtaxTable.getModel();
            // TAX_SIGN is limited to the two choices "+" and "-".
            JComboBox taxSignJComboBox = new JComboBox();
            taxSignJComboBox.addItem("+");
            taxSignJComboBox.addItem("-");
            tableModel.registerEditorComponent("TAX_SIGN", taxSignJComboBox);
            tableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            tableModel.registerEditorComponent("TAX_ID", new GeneralLovTextField("INPUTTAX", applicationHomeVariable));
            tableModel.registerEditorComponent("CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));
            tableModel = (EpbTableModel) sinvgrTable.getModel();
            tableModel.registerEditorComponent("HS_ID", new GeneralLovTextField("STKHS", applicationHomeVariable));
            tableModel = (EpbTableModel) sinvotherTable.getModel();
            // ACC_ID below starts with the ACCMAS lookup. setupEditorsForNrinother replaces it
            // according to the row's ACC_TYPE.
            tableModel.registerEditorComponent("ACC_TYPE", new GeneralSystemConstantComboBox("NRINOTHER", "ACC_TYPE", applicationHomeVariable));
            tableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            tableModel.registerEditorComponent("TERM_ID", new GeneralLovTextField("TERM", applicationHomeVariable));
            tableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            tableModel.registerEditorComponent("CONT_ACC", new GeneralLovTextField("ACCMASCONT", applicationHomeVariable));
            tableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            tableModel.registerEditorComponent("EMP_ID", new GeneralLovTextField("EMP", applicationHomeVariable));
            // The other-charges table uses the TAX lookup, while the line and tax tables use
            // INPUTTAX.
            tableModel.registerEditorComponent("TAX_ID", new GeneralLovTextField("TAX", applicationHomeVariable));
            tableModel.registerEditorComponent("CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));
            tableModel.registerEditorComponent("PAY_ID", new GeneralLovTextField("PAYTYPE", applicationHomeVariable));
            tableModel.registerEditorComponent("ANA_ID1", new AnalysisLovTextField("GLANAID01", applicationHomeVariable));
            tableModel.registerEditorComponent("ANA_ID2", new AnalysisLovTextField("GLANAID02", applicationHomeVariable));
            tableModel.registerEditorComponent("ANA_ID3", new AnalysisLovTextField("GLANAID03", applicationHomeVariable));
            tableModel.registerEditorComponent("ANA_ID4", new AnalysisLovTextField("GLANAID04", applicationHomeVariable));
            tableModel.registerEditorComponent("ANA_ID5", new AnalysisLovTextField("GLANAID05", applicationHomeVariable));
            tableModel.registerEditorComponent("ANA_ID6", new AnalysisLovTextField("GLANAID06", applicationHomeVariable));
            tableModel.registerEditorComponent("ANA_ID7", new AnalysisLovTextField("GLANAID07", applicationHomeVariable));
            tableModel.registerEditorComponent("ANA_ID8", new AnalysisLovTextField("GLANAID08", applicationHomeVariable));
            tableModel.registerEditorComponent("ANA_ID9", new AnalysisLovTextField("GLANAID09", applicationHomeVariable));
            tableModel.registerEditorComponent("ANA_ID10", new AnalysisLovTextField("GLANAID10", applicationHomeVariable));
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Swaps the ACC_ID editor of the other-charges table to match the current row's ACC_TYPE. G
     * uses ACCMAS, S uses SUPPLIER, C uses CUSTOMER and E uses EMP.
     */
    private void setupEditorsForNrinother(Map<String, Object> curr_columnToValueMapping) {
        try {
            EpbTableModel tableModel = (EpbTableModel) sinvotherTable.getModel();
            String dboolnriOtherText = (curr_columnToValueMapping.get("ACC_TYPE") == null ? null : (String) curr_columnToValueMapping.get("ACC_TYPE"));
            // A null or empty ACC_TYPE, or any code other than G, S, C or E, registers nothing.
            // The ACC_ID editor registered last, for any row, then stays in place.
            if (dboolnriOtherText == null || "".equals(dboolnriOtherText)) {
            } else if ("G".equals(dboolnriOtherText)) {
                tableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            } else if ("S".equals(dboolnriOtherText)) {
                tableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("SUPPLIER", applicationHomeVariable));
            } else if ("C".equals(dboolnriOtherText)) {
                tableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("CUSTOMER", applicationHomeVariable));
            } else if ("E".equals(dboolnriOtherText)) {
                tableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("EMP", applicationHomeVariable));
            }
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Closes the three rendering convertors first, then releases every detail table model.
     * Everything runs in one try block, so a failure on one step leaves the later convertors and
     * models unreleased.
     */
    private void cleanUp() {
        try {
            sinvlineRenderingConvertor.close();
            sinvotherRenderingConvertor.close();
            sinvclrRenderingConvertor.close();
            ((EpbTableModel) sinvotherTable.getModel()).cleanUp();
            ((EpbTableModel) sinvclrTable.getModel()).cleanUp();
            ((EpbTableModel) sinvtaxTable.getModel()).cleanUp();
            ((EpbTableModel) sinvrefTable.getModel()).cleanUp();
            ((EpbTableModel) sinvlineKitTable.getModel()).cleanUp();
            ((EpbTableModel) sinvlineTable.getModel()).cleanUp();
            ((EpbTableModel) sinvgrTable.getModel()).cleanUp();
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    
    /**
     * Applies the shared column-update logic to the line table's model. The same logic runs for
     * the kit line table below, so both tables react to a change in the same way.
     */
    private void doColumnUpdatedForSinvline(int row, String field_name, Object newValue, Map<String, Object> curr_columnToValueMapping) {
        try {
            doColumnUpdated(row, field_name, newValue, curr_columnToValueMapping, (EpbTableModel) sinvlineTable.getModel());
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void doColumnUpdatedForSinvlineKit(int row, String field_name, Object newValue, Map<String, Object> curr_columnToValueMapping) {
        try {
            doColumnUpdated(row, field_name, newValue, curr_columnToValueMapping, (EpbTableModel) sinvlineKitTable.getModel());
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Works on a copy of the row map, so the model's row changes only through the single setRow
     * call.
     */
    private void doColumnUpdatedForSinvclr(int row, String field_name, Object newValue, Map<String, Object> curr_columnToValueMapping) {
        try {
            EpbTableModel tableModel = (EpbTableModel) sinvclrTable.getModel();
            Map<String, Object> columnToValueMapping = new HashMap<>(curr_columnToValueMapping);
            // The clearing amount changed, so the derived open amount is refreshed first. The row
            // is written back before calculateSinvclrTotals runs, so the totals include this row's
            // new value.
            if ("CLR_CURR_OPEN_AMT".equals(field_name)) {
                getClrOpenAmt(columnToValueMapping);
                tableModel.setRow(row, columnToValueMapping);
                calculateSinvclrTotals();
            } else if ("CURR_OPEN_AMT".equals(field_name)) {
                getOpenAmt(columnToValueMapping);
                tableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Recalculates the derived columns of a tax row after one column changes. Each branch edits a
     * copy of the row and writes it back with one setRow call. Columns not listed here change
     * nothing.
     */
    private void doColumnUpdatedForSinvtax(int row, String field_name, Object newValue, Map<String, Object> curr_columnToValueMapping) {
        try {
            EpbTableModel tableModel = (EpbTableModel) sinvtaxTable.getModel();
            Map<String, Object> columnToValueMapping = new HashMap<>(curr_columnToValueMapping);
            if ("ACC_ID".equals(field_name)) {
                // ACC_NAME is set to the new ACC_ID value itself. No name lookup happens here.
                columnToValueMapping.put("ACC_NAME", newValue);
                tableModel.setRow(row, columnToValueMapping);
            } else if ("TAX_ID".equals(field_name)) {
                BigDecimal taxRate = getSinvtaxTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                tableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_ID".equals(field_name)) {
                // The order matters because each helper reads the copied map. CURR_RATE is stored
                // before AMT and SRC_AMT are computed, so both amounts use the new rate, not the
                // old one.
                BigDecimal currRate = getSinvtaxCurrRate(columnToValueMapping);
                columnToValueMapping.put("CURR_RATE", currRate);
                BigDecimal amt = getSinvtaxAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", amt);
                BigDecimal srcCurrAmt = getSinvtaxSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcCurrAmt);
                tableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_RATE".equals(field_name)) {
                BigDecimal amt = getSinvtaxAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", amt);
                BigDecimal srcCurrAmt = getSinvtaxSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcCurrAmt);
                tableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_AMT".equals(field_name)) {
                BigDecimal amt = getSinvtaxAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", amt);
                tableModel.setRow(row, columnToValueMapping);
            } else if ("SRC_CURR_AMT".equals(field_name)) {
                BigDecimal srcCurrAmt = getSinvtaxSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcCurrAmt);
                tableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

}
