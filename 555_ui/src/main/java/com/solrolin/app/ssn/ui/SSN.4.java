package com.solrolin.app.ssn.ui;
import com.bririren.pst.entity.Ssmas;
import com.solrolin.app.ssn.internal.SslineRenderingConvertor;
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
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

public class SSN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final SslineRenderingConvertor splineRenderingConvertor = new SslineRenderingConvertor();
    private InformationGetterThread informationGetterThread = null;
    private Ssmas componentBindingSource;
    public JTable sschgTable;
    public JTable sslineDistTable;
    public JTable sslineTable;
    public JTable stkInfoTable;

    // registers the cell editors of the line, line distribution and charge tables
    private void setupEditors() {
        try {
            EpbTableModel sslineEpbTableModel = (EpbTableModel) sslineTable.getModel();
            
            sslineEpbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("SSLINE", "LINE_TYPE", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("UNIT_WEIGHT_UOM", new GeneralSystemConstantComboBox("SSLINE", "UNIT_WEIGHT_UOM", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("DLYCODE_ID", new GeneralLovTextField("DLYCODE", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("DLYTYPE_ID", new GeneralLovTextField("DLYTYPE", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("DLYZONE_ID", new GeneralLovTextField("ZONE", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("HS_ID", new GeneralLovTextField("STKHS", applicationHomeVariable));
            // The editor takes its lookup parameter from the same row's STKATTR2_ID column, so the
            // assortment list depends on what that row already holds.
            sslineEpbTableModel.registerEditorComponent("ASSORTMENT_ID", new TableModelRowParameterLovTextField("ASSORTMENT", applicationHomeVariable, "STKATTR2_ID"));
            sslineEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASPURSUPP", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMASPURINPUT", applicationHomeVariable));
            // The UOM list is filtered by the row's STK_ID, so a UOM chosen before the stock item
            // is set has no stock to filter on.
            sslineEpbTableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable, "STK_ID"));
            sslineEpbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
            sslineEpbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
            // Attributes 3 to 5 take their parameter from the row's STKATTRn_ID column, while
            // attributes 1 and 2 above take it from STK_ID.
            sslineEpbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
            sslineEpbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
            sslineEpbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));
            sslineEpbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("TAX_ID", new GeneralLovTextField("INPUTTAX", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("ANA_ID1", new AnalysisLovTextField("GLANAID01", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("ANA_ID2", new AnalysisLovTextField("GLANAID02", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("ANA_ID3", new AnalysisLovTextField("GLANAID03", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("ANA_ID4", new AnalysisLovTextField("GLANAID04", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("ANA_ID5", new AnalysisLovTextField("GLANAID05", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("ANA_ID6", new AnalysisLovTextField("GLANAID06", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("ANA_ID7", new AnalysisLovTextField("GLANAID07", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("ANA_ID8", new AnalysisLovTextField("GLANAID08", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("ANA_ID9", new AnalysisLovTextField("GLANAID09", applicationHomeVariable));
            sslineEpbTableModel.registerEditorComponent("ANA_ID10", new AnalysisLovTextField("GLANAID10", applicationHomeVariable));
            // The supplier filter comes from componentBindingSource as it is when this runs, so
            // that field must already be assigned before setupEditors is called; a null here is
            // passed on as is.
            sslineEpbTableModel.registerEditorComponent("REF_STK_ID", new CompoundLovTextField("STKMASSUPP", applicationHomeVariable, "STK_ID", "suppId", componentBindingSource));
            
            EpbTableModel sslineDistEpbTableModel = (EpbTableModel) sslineDistTable.getModel();
            
            sslineDistEpbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
            
            EpbTableModel sschgEpbTableModel = (EpbTableModel) sschgTable.getModel();
            
            sschgEpbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("SSLINE", "LINE_TYPE", applicationHomeVariable));
            sschgEpbTableModel.registerEditorComponent("SUPP_ID", new GeneralLovTextField("SUPPLIER", applicationHomeVariable));
            sschgEpbTableModel.registerEditorComponent("TAX_ID", new GeneralLovTextField("INPUTTAX", applicationHomeVariable));
            sschgEpbTableModel.registerEditorComponent("CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));
            
            GeneralLovTextField stkmasSpecialTypegeneralLovTextField = new GeneralLovTextField("STKMASSPEICALTYPE", applicationHomeVariable);
            // The parameter "P" narrows the special-type stock list used for charge lines; without
            // it the list is not restricted by this value.
            stkmasSpecialTypegeneralLovTextField.setParaId("P");
            sschgEpbTableModel.registerEditorComponent("STK_ID", stkmasSpecialTypegeneralLovTextField);
            // TAX_FLG is edited through a plain combo box that offers only "N" and "Y", so no
            // other value can be picked in the charge table.
            JComboBox taxFlgJComboBox = new JComboBox();
            taxFlgJComboBox.addItem("N");
            taxFlgJComboBox.addItem("Y");
            sschgEpbTableModel.registerEditorComponent("TAX_FLG", taxFlgJComboBox);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Releases the renderer and every table model when the frame is done with them; all of them
     * share one try, so a failure skips the steps that follow it.
     */
    private void cleanUp() {
        try {
            // The convertor is closed first, before the table models it renders for are cleaned
            // up.
            splineRenderingConvertor.close();
            ((EpbTableModel) sschgTable.getModel()).cleanUp();
            ((EpbTableModel) sslineTable.getModel()).cleanUp();
            ((EpbTableModel) sslineDistTable.getModel()).cleanUp();
            // The thread field stays null until a background fetch has been started, so the
            // interrupt only runs when one exists.
            if (informationGetterThread != null) {
                // The thread is interrupted before the info table model it fills is cleaned up.
                informationGetterThread.interrupt();
            }
            ((InfoTableModel) stkInfoTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Receives edits made in a line table cell and passes them to the shared handler together with
     * the line table's model, so that handler knows which table changed.
     */
    private void doColumnUpdatedForSsline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            // Errors from the shared handler are logged and shown here, so one failed edit does
            // not reach the table's own event code.
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) sslineTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
