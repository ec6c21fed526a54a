package com.solrolin.app.son.ui;
import com.bririren.pst.entity.Somas;
import com.solrolin.app.son.internal.CustomRenderingConvertor;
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
import com.solrolin.epbsct.ui.FlagSystemConstantComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

/**
 * Internal frame that wires the order line tables. It registers their lookup editors and query
 * parameters, reacts to column edits, and releases models and threads on cleanup.
 */
public class SON extends JInternalFrame implements EpbApplication, ActionListener {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Separate instances for the plain and kit supplier tables. Both look up the same UOMREFSTK
     * list.
     */
    private final GeneralLovTextField stkrefuomGeneralLovTextField = new GeneralLovTextField("UOMREFSTK", applicationHomeVariable);
    private final GeneralLovTextField kitStkrefuomGeneralLovTextField = new GeneralLovTextField("UOMREFSTK", applicationHomeVariable);
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    /**
     * Null until a getter thread is started. cleanUp checks for null before interrupting.
     */
    private InformationGetterThread informationGetterThread = null;
    private InformationGetterThreadForKit informationGetterThreadForKit = null;
    private Somas componentBindingSource;
    public JTable solineBatchTable;
    public JTable solineInfoKitTable;
    public JTable solineInfoTable;
    public JTable solineKitTable;
    public JTable solineSbomTable;
    public JTable solineSuppKitTable;
    public JTable solineSuppTable;
    public JTable solineTable;
    public JTable somasPaymentTable;
    public JTable sorefTable;

    /**
     * Registers the home charset, org, location, app code and user as named parameters on a data
     * model. Any failure is logged and shown to the user, not rethrown.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same parameters as the EpbTableModel overload, applied to an info model.
     */
    private void registerParameters(InfoTableModel infoTableModel) {
        try {
            infoTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            infoTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            infoTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            infoTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            infoTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Maps column names to editor components per table. The first exception stops all later
     * registrations, including those for other tables.
     */
    private void setupEditors() {
        try {
            //soline, solinekit
            for (int tableIndex = 0; tableIndex <= 1; tableIndex++) {
                EpbTableModel epbTableModel = (EpbTableModel) (tableIndex == 0 ? solineTable.getModel() : solineKitTable.getModel());
                epbTableModel.registerEditorComponent("KIT_PRICE_FLG", new GeneralSystemConstantComboBox("KITMAS", "KIT_PRICE_FLG", applicationHomeVariable));
                epbTableModel.registerEditorComponent("KIT_QTY_FLG", new GeneralSystemConstantComboBox("KITMAS", "KIT_QTY_FLG", applicationHomeVariable));
                epbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("SOLINE", "LINE_TYPE", applicationHomeVariable));
                epbTableModel.registerEditorComponent("UNIT_WEIGHT_UOM", new GeneralSystemConstantComboBox("SOLINE", "UNIT_WEIGHT_UOM", applicationHomeVariable));
                epbTableModel.registerEditorComponent("PICK_FLG", new FlagSystemConstantComboBox(applicationHomeVariable));
                epbTableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
                epbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
                epbTableModel.registerEditorComponent("DLYCODE_ID", new GeneralLovTextField("DLYCODE", applicationHomeVariable));
                epbTableModel.registerEditorComponent("DLYTYPE_ID", new GeneralLovTextField("DLYTYPE", applicationHomeVariable));
                epbTableModel.registerEditorComponent("DLYZONE_ID", new GeneralLovTextField("ZONE", applicationHomeVariable));
                epbTableModel.registerEditorComponent("HS_ID", new GeneralLovTextField("STKHS", applicationHomeVariable));
                epbTableModel.registerEditorComponent("EMP_ID", new GeneralLovTextField("EMP", applicationHomeVariable));
                epbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASSALECUST", applicationHomeVariable));
                epbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMASSALESINPUT", applicationHomeVariable));
                // The lookup takes its parameter from the same row's STK_ID. With no stock id on
                // the row, there is nothing to narrow the UOM list by.
                epbTableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable, "STK_ID"));
                epbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
                // Assortments are keyed by the row's STKATTR2_ID, not STK_ID.
                epbTableModel.registerEditorComponent("ASSORTMENT_ID", new TableModelRowParameterLovTextField("ASSORTMENT", applicationHomeVariable, "STKATTR2_ID"));
                epbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
                epbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
                epbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
                epbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
                epbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));
                epbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
                epbTableModel.registerEditorComponent("PUR_ACC_ID", new GeneralLovTextField("SUPPLIER", applicationHomeVariable));
                epbTableModel.registerEditorComponent("PUR_CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));
                epbTableModel.registerEditorComponent("PUR_UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable, "STK_ID"));
                epbTableModel.registerEditorComponent("TAX_ID", new GeneralLovTextField("OUTPUTTAX", applicationHomeVariable));
                epbTableModel.registerEditorComponent("ANA_ID1", new AnalysisLovTextField("GLANAID01", applicationHomeVariable));
                epbTableModel.registerEditorComponent("ANA_ID2", new AnalysisLovTextField("GLANAID02", applicationHomeVariable));
                epbTableModel.registerEditorComponent("ANA_ID3", new AnalysisLovTextField("GLANAID03", applicationHomeVariable));
                epbTableModel.registerEditorComponent("ANA_ID4", new AnalysisLovTextField("GLANAID04", applicationHomeVariable));
                epbTableModel.registerEditorComponent("ANA_ID5", new AnalysisLovTextField("GLANAID05", applicationHomeVariable));
                epbTableModel.registerEditorComponent("ANA_ID6", new AnalysisLovTextField("GLANAID06", applicationHomeVariable));
                epbTableModel.registerEditorComponent("ANA_ID7", new AnalysisLovTextField("GLANAID07", applicationHomeVariable));
                epbTableModel.registerEditorComponent("ANA_ID8", new AnalysisLovTextField("GLANAID08", applicationHomeVariable));
                epbTableModel.registerEditorComponent("ANA_ID9", new AnalysisLovTextField("GLANAID09", applicationHomeVariable));
                epbTableModel.registerEditorComponent("ANA_ID10", new AnalysisLovTextField("GLANAID10", applicationHomeVariable));
                // The editor gets the reference componentBindingSource holds when setupEditors
                // runs. Assigning the field later does not reach this editor, so it must be set
                // before this method is called.
                epbTableModel.registerEditorComponent("REF_STK_ID", new CompoundLovTextField("STKMASCUST", applicationHomeVariable, "STK_ID", "custId", componentBindingSource));
            }
            //soline supp, solinesupp kit
            for (int tableIndex = 0; tableIndex <= 1; tableIndex++) {
                EpbTableModel epbTableModel = (EpbTableModel) (tableIndex == 0 ? solineSuppTable.getModel() : solineSuppKitTable.getModel());
                epbTableModel.registerEditorComponent("UNIT_WEIGHT_UOM", new GeneralSystemConstantComboBox("SOLINE", "UNIT_WEIGHT_UOM", applicationHomeVariable));
                epbTableModel.registerEditorComponent("PUR_ACC_ID", new GeneralLovTextField("SUPPLIER", applicationHomeVariable));
                epbTableModel.registerEditorComponent("PUR_CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));

                epbTableModel.registerEditorComponent("SELECT_FLG", new FlagSystemConstantComboBox(applicationHomeVariable));
                if (tableIndex == 0) {
                    // Each supplier table gets its own PUR_UOM editor, held in a field rather than
                    // created inline. The plain and kit tables therefore never share one
                    // component.
                    epbTableModel.registerEditorComponent("PUR_UOM", stkrefuomGeneralLovTextField);
                } else {
                    epbTableModel.registerEditorComponent("PUR_UOM", kitStkrefuomGeneralLovTextField);
                }
            }
            //soline sbom
            {
                EpbTableModel epbTableModel = (EpbTableModel) solineSbomTable.getModel();
                epbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("SOLINE", "LINE_TYPE", applicationHomeVariable));
                epbTableModel.registerEditorComponent("STK_ID_MAT", new GeneralLovTextField("STKMASSALESINPUT", applicationHomeVariable));
                // In the sbom table the UOM lookup follows STK_ID_MAT, the material stock id, not
                // STK_ID.
                epbTableModel.registerEditorComponent("UOM_ID", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable, "STK_ID_MAT"));
                epbTableModel.registerEditorComponent("OPTION_FLG", new FlagSystemConstantComboBox(applicationHomeVariable));
            }
            //pay schedule
            {
                EpbTableModel epbTableModel = (EpbTableModel) somasPaymentTable.getModel();
                epbTableModel.registerEditorComponent("STATUS_FLG", new GeneralSystemConstantComboBox("SOMAS_PAYMENT", "STATUS_FLG", applicationHomeVariable));
                epbTableModel.registerEditorComponent("TERM_ID", new GeneralLovTextField("TERM", applicationHomeVariable));
                epbTableModel.registerEditorComponent("CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));
                epbTableModel.registerEditorComponent("PAY_METHOD", new GeneralLovTextField("PAYTYPE", applicationHomeVariable));
                epbTableModel.registerEditorComponent("CUST_ID", new GeneralLovTextField("CUSTOMER", applicationHomeVariable));
            }
            {
                //soline batch
                EpbTableModel epbTableModel = (EpbTableModel) solineBatchTable.getModel();
                // Batch UOM, like the line UOM, is looked up through the row's STK_ID.
                epbTableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable, "STK_ID"));
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void cleanUp() {
        // A single try covers every step. If one call throws, the remaining models are not cleaned
        // up and the threads after it are not interrupted.
        try {
            customRenderingConvertor.close();
            ((EpbTableModel) solineTable.getModel()).cleanUp();
            ((EpbTableModel) solineKitTable.getModel()).cleanUp();
            ((EpbTableModel) solineSuppTable.getModel()).cleanUp();
            ((EpbTableModel) solineSuppKitTable.getModel()).cleanUp();
            ((EpbTableModel) solineBatchTable.getModel()).cleanUp();
            ((EpbTableModel) sorefTable.getModel()).cleanUp();

            // Each getter thread is interrupted before its info model is cleaned up. interrupt()
            // only asks the thread to stop and does not wait for it, so the thread may still be
            // running when the model is cleaned. Keep this order.
            if (informationGetterThread != null) {
                informationGetterThread.interrupt();
            }

            ((InfoTableModel) solineInfoTable.getModel()).cleanUp();

            if (informationGetterThreadForKit != null) {
                informationGetterThreadForKit.interrupt();
            }

            ((InfoTableModel) solineInfoKitTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Plain and kit line tables share doColumnUpdatedForLine. Only the target model differs.
     */
    private void doColumnUpdatedForSoline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdatedForLine(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) solineTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doColumnUpdatedForSolineKit(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdatedForLine(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) solineKitTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Plain and kit supplier tables share doColumnUpdatedForSupp. Only the target model differs.
     */
    private void doColumnUpdatedForSolineSupp(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdatedForSupp(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) solineSuppTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doColumnUpdatedForSolineSuppKit(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdatedForSupp(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) solineSuppKitTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Keeps STK_QTY, UOM_QTY and UOM_RATIO of a batch row consistent after one of them, or the
     * UOM, is edited.
     */
    private void doColumnUpdatedForSolineBatch(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) solineBatchTable.getModel();
            // This works on a copy, so the caller's map is never changed. Only setRow writes the
            // edited values back. Columns not listed below leave the row untouched.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("STK_QTY".equals(columnName)) {
                // Editing STK_QTY only recomputes UOM_RATIO from the row's current values. UOM_QTY
                // is left as it is.
                BigDecimal uomRatio = getSolineBatchUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM".equals(columnName)) {
                // The chosen UOM code is copied into UOM_NAME as is.
                columnToValueMapping.put("UOM_NAME", value);
                // The default ratio for the newly chosen UOM must be in the map before STK_QTY is
                // derived. Otherwise the stock quantity would come from the old ratio.
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = getSolineBatchStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_QTY".equals(columnName)) {
                // A change to quantity or ratio re-derives STK_QTY. The ratio itself is kept.
                BigDecimal stkQty = getSolineBatchStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_RATIO".equals(columnName)) {
                BigDecimal stkQty = getSolineBatchStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
