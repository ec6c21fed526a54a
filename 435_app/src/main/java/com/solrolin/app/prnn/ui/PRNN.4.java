package com.solrolin.app.prnn.ui;

import com.solrolin.app.prnn.internal.PrlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovTextField;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.FlagSystemConstantComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

public class PRNN
        extends JInternalFrame
        implements EpbApplication, ActionListener {

    public JTable prlineDistTable;
    public JTable prlineTable;
    public JTable prrefTable;
    public JTable stkInfoTable;
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final PrlineRenderingConvertor prlineRenderingConvertor = new PrlineRenderingConvertor();
    private InformationGetterThread informationGetterThread = null;

    

    private void setupEditors() {
        try {

            final EpbTableModel lineEpbTableModel = (EpbTableModel) prlineTable.getModel();
            lineEpbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("PRLINE", "LINE_TYPE", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("UNIT_WEIGHT_UOM", new GeneralSystemConstantComboBox("PRLINE", "UNIT_WEIGHT_UOM", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("SUM_TYPE", new FlagSystemConstantComboBox(applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            // The trailing argument names another column in the same row whose value is passed to
            // the lookup, so ASSORTMENT_ID choices depend on the row's STKATTR2_ID.
            lineEpbTableModel.registerEditorComponent("ASSORTMENT_ID", new TableModelRowParameterLovTextField("ASSORTMENT", applicationHomeVariable, "STKATTR2_ID"));
            lineEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASPUR", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMASPURINPUT", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("SUPP_ID", new GeneralLovTextField("SUPPLIEREDIT", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));
            // UOM and the first two stock attributes are looked up against the row's STK_ID, so
            // they are only meaningful once a stock is entered on that line.
            lineEpbTableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable, "STK_ID"));
            lineEpbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
            // Attributes three to five take their parameter from their own STKATTRn_ID column
            // rather than from STK_ID.
            lineEpbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
            lineEpbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));
            lineEpbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("TAX_ID", new GeneralLovTextField("INPUTTAX", applicationHomeVariable));
            // The ten analysis columns map one to one onto GLANAID01 through GLANAID10; keep the
            // numbering aligned when adding or removing one.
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

            // The distribution table gets only store and project editors, matching the two columns
            // that doColumnUpdatedForPrlineDist reacts to.
            final EpbTableModel lineDistEpbTableModel = (EpbTableModel) prlineDistTable.getModel();
            lineDistEpbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
            lineDistEpbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void cleanUp() {
        try {

            // All resources are released inside one try block, so an exception from an earlier
            // step stops the later ones from running.
            this.prlineRenderingConvertor.close();
            ((EpbTableModel) this.prrefTable.getModel()).cleanUp();
            ((EpbTableModel) this.prlineDistTable.getModel()).cleanUp();
            ((EpbTableModel) this.prlineTable.getModel()).cleanUp();

            // The information thread may never have been started, so it is only interrupted when
            // one exists.
            if (this.informationGetterThread != null) {
                this.informationGetterThread.interrupt();
            }
            ((InfoTableModel) this.stkInfoTable.getModel()).cleanUp();
            

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Handles a cell edit in the distribution table, where row is the edited row and
     * currentColumnToValueMapping holds that row's values.
     */
    private void doColumnUpdatedForPrlineDist(final int row, final String columnName, final Object value, final Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) prlineDistTable.getModel();
            final Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // The incoming mapping is copied so the caller's map is never altered; only the copy
            // gets the extra name column before it is written back with setRow.
            columnToValueMapping.putAll(currentColumnToValueMapping);

            // Only STORE_ID and PROJ_ID edits rewrite the row; an edit to any other column leaves
            // the row as it is.
            if ("STORE_ID".equals(columnName)) {
                // STORE_NAME is set to the same value as the edited STORE_ID, so the row's name
                // column follows the chosen code.
                columnToValueMapping.put("STORE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Delegates edits in the line table to the shared doColumnUpdated handler; any error is logged
     * and shown rather than propagated to the table.
     */
    private void doColumnUpdatedForPrline(final int row, final String columnName, final Object value, final Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) prlineTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
