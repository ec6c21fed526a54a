package com.solrolin.app.invtrnpn.ui;
import com.solrolin.app.invtrnpn.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.AnalysisLovTextField;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Internal frame for one application screen: a header of list-validated ID fields plus line,
 * reference and line-info tables, all given the home org, location, app, user and charset of the
 * session.
 */
public class INVTRNPN extends javax.swing.JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    private InformationGetterThread informationGetterThread = null;

    /**
     * Ties each header text field to its list button so typed values are checked against that
     * list; a field left out here accepts any text.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.anaId1TextField, this.anaId1LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.anaId2TextField, this.anaId2LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.anaId3TextField, this.anaId3LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.anaId4TextField, this.anaId4LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.anaId5TextField, this.anaId5LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.anaId6TextField, this.anaId6LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.anaId7TextField, this.anaId7LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.anaId8TextField, this.anaId8LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.anaId9TextField, this.anaId9LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.anaId10TextField, this.anaId10LovButton);
        

        EpbFunctionProvider.provideValidateFromListFunctionFor(this.deptIdTextField, this.deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.empIdTextField, this.empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.projIdTextField, this.projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.storeId1TextField, this.storeId1LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.storeId2TextField, this.storeId2LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.vslIdTextField, this.vslIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.markingTextField, this.markingLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.invtrntypeIdTextField, this.invtrntypeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.refLocIdTextField, this.refLocIdLovButton);

    }

    /**
     * Any failure while registering is logged and shown, and the remaining parameters are then not
     * registered.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Same five parameters as for the EpbTableModel overload, so both kinds of table query with
     * the same session context.
     */
    private void registerParameters(InfoTableModel infoTableModel) {
        try {
            infoTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            infoTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            infoTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            infoTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            infoTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void setupEditors() {
        try {
            // Assumes the line table already has an EpbTableModel; any other model makes the cast
            // fail and no editors are registered.
            EpbTableModel epbTableModel = (EpbTableModel) invtrnplineTable.getModel();
            epbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("INVTRNPLINE", "LINE_TYPE", applicationHomeVariable));
            epbTableModel.registerEditorComponent("UNIT_WEIGHT_UOM", new GeneralSystemConstantComboBox("INVTRNPLINE", "UNIT_WEIGHT_UOM", applicationHomeVariable));

            epbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASINV", applicationHomeVariable));
            epbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMASINVINPUT", applicationHomeVariable));
            // The UOM list is filtered by the STK_ID of the row being edited, so the choice
            // depends on the stock entered first on that row.
            epbTableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable, "STK_ID"));
            epbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));



            // Attributes 1 and 2 are filtered by the row's STK_ID, while 3 to 5 take their own
            // STKATTRn_ID column as the parameter.
            epbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
            epbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
            epbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
            epbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
            epbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));

            // PROJ_ID is registered a second time with the same list; whichever registration the
            // model keeps, the editor is the same.
            epbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));

            epbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));


            // Assortments are filtered by the row's STKATTR2_ID, not by STK_ID.
            epbTableModel.registerEditorComponent("ASSORTMENT_ID", new TableModelRowParameterLovTextField("ASSORTMENT", applicationHomeVariable, "STKATTR2_ID"));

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


        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Releases the renderer and all three table models; a failure part way through is logged and
     * shown, and the steps after it are skipped.
     */
    private void cleanUp() {
        try {
            customRenderingConvertor.close();
            ((EpbTableModel) invtrnplineTable.getModel()).cleanUp();
            ((EpbTableModel) invtrnprefTable.getModel()).cleanUp();
            // The thread is only interrupted, not joined, so it may still be running when the info
            // table model is cleaned up on the next line.
            if (informationGetterThread != null) {
                informationGetterThread.interrupt();
            }
            ((InfoTableModel) invtrnplineInfoTable.getModel()).cleanUp();
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);

        }
    }

    /**
     * Keeps the row's PLU_ID consistent with its STK_ID and five stock attributes, writing into
     * the given map. Example: PLU "A" whose lookup returns the same stock and attributes stays
     * "A"; a row with empty STK_ID gets PLU_ID set to null.
     */
    private void bringUpPluId(Map<String, Object> columnToValueMapping) {
        try {
            // Null row values are read as empty strings, so later equals calls on these locals
            // can't throw; a non-String value in these columns would throw ClassCastException and
            // end up in the catch below.
            String currentPluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
            String currentStkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
            String currentSing1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
            String currentSing2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
            String currentSing3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
            String currentSing4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
            String currentSing5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");

            if (currentPluId != null && !"".equals(currentPluId)) {
                // "N" is passed as the last lookup argument here; the stock-based branch below
                // reuses the name for the PLU it returns.
                String bsp = "N";
                PluBean pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), currentPluId, bsp);

                // keep the entered PLU when it still matches the stock and its attributes
                if (pluBean != null
                        && !(pluBean.getStkId() == null || "".equals(pluBean.getStkId()))
                        && currentStkId.equals(pluBean.getStkId())
                        && (currentSing1.equals("*") ? "" : currentSing1).equals(pluBean.getStkattr1())
                        && (currentSing2.equals("*") ? "" : currentSing2).equals(pluBean.getStkattr2())
                        && (currentSing3.equals("*") ? "" : currentSing3).equals(pluBean.getStkattr3())
                        && (currentSing4.equals("*") ? "" : currentSing4).equals(pluBean.getStkattr4())
                        && (currentSing5.equals("*") ? "" : currentSing5).equals(pluBean.getStkattr5())) {
                    // When the lookup gives no new PLU, the current one is compared with itself,
                    // so nothing is written; a new PLU that differs replaces the entered value in
                    // the row.
                    if (!(pluBean.getNewPluId() == null ? currentPluId : pluBean.getNewPluId()).equals(currentPluId)) {
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId());
                    }
                    // Returning here skips the stock-based lookup below, so a PLU that still
                    // matches keeps priority over one derived from the stock and attributes.
                    return;
                }
            }

            // Reached when the PLU is empty, unknown or no longer matches; an empty stock ID
            // clears the PLU, otherwise one is looked up from the stock, attributes and current
            // PLU.
            if (currentStkId != null && !"".equals(currentStkId)) {
                String bsp = EpPluallutl.getPluId(applicationHomeVariable, currentStkId, currentSing1, currentSing2, currentSing3, currentSing4, currentSing5, currentPluId);
                // An empty or unchanged lookup result leaves PLU_ID as it is, so a failed lookup
                // never blanks a PLU the user typed.
                if (bsp != null && !bsp.equals("") && !bsp.equals(currentPluId)) {
                    columnToValueMapping.put("PLU_ID", bsp);
                }

            } else {
                columnToValueMapping.put("PLU_ID", null);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Runs the shared column-update handling for the line table; errors are logged and shown
     * rather than passed on to the table model.
     */
    private void doColumnUpdatedForInvtrnpline(int row, String columnName, Object newValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, newValue, currentColumnToValueMapping, (EpbTableModel) (invtrnplineTable.getModel()));
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    // Variables declaration - do not modify
    public AnalysisLovButton anaId10LovButton;
    public JTextField anaId10TextField;
    public AnalysisLovButton anaId1LovButton;
    public JTextField anaId1TextField;
    public AnalysisLovButton anaId2LovButton;
    public JTextField anaId2TextField;
    public AnalysisLovButton anaId3LovButton;
    public JTextField anaId3TextField;
    public AnalysisLovButton anaId4LovButton;
    public JTextField anaId4TextField;
    public AnalysisLovButton anaId5LovButton;
    public JTextField anaId5TextField;
    public AnalysisLovButton anaId6LovButton;
    public JTextField anaId6TextField;
    public AnalysisLovButton anaId7LovButton;
    public JTextField anaId7TextField;
    public AnalysisLovButton anaId8LovButton;
    public JTextField anaId8TextField;
    public AnalysisLovButton anaId9LovButton;
    public JTextField anaId9TextField;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTable invtrnplineInfoTable;
    public JTable invtrnplineTable;
    public JTable invtrnprefTable;
    public GeneralLovButton invtrntypeIdLovButton;
    public JTextField invtrntypeIdTextField;
    public GeneralLovButton markingLovButton;
    public JTextField markingTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public GeneralLovButton refLocIdLovButton;
    public JTextField refLocIdTextField;
    public GeneralLovButton storeId1LovButton;
    public JTextField storeId1TextField;
    public GeneralLovButton storeId2LovButton;
    public JTextField storeId2TextField;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;

    // End of variables declaration

}
