package com.solrolin.app.jobattrn.ui;

import com.bririren.pst.entity.Jobattrmas;
import com.solrolin.app.jobattrn.internal.JobattrlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Internal frame for the job attribute document: a Jobattrmas header edited through a navigation
 * toolbar, plus a JOBATTRLINE line table that cascades from it.
 */
public class JOBATTRN extends JInternalFrame implements EpbApplication {

    private void setupModules() {
        try {
            // The anonymous overrides only forward to the JOBATTRN methods, so line behaviour is
            // changed in those methods rather than here.
            jobattrlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) jobattrlineTable.getModel(), jobattrlineEpbTableToolBar, applicationHomeVariable, "JOBATTRLINE") {
                @Override
                public void doFactualQuery(java.util.Map<java.lang.String, java.lang.Object> referenceColumnToValueMapping) {
                    JOBATTRN.this.doFactualQueryForJobattrline(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    return JOBATTRN.this.doGetFactualNewColumnToValueMappingForJobattrline(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(java.util.Map<java.lang.String, java.lang.Object> referenceColumnToValueMapping) {
                    return JOBATTRN.this.doGetFactualEditableColumnsForJobattrline(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, java.lang.String columnName, java.lang.Object value, java.util.Map<java.lang.String, java.lang.Object> currentColumnToValueMapping) {
                    JOBATTRN.this.doColumnUpdatedForJobattrline(row, columnName, value, currentColumnToValueMapping);
                }

                @Override
                public void refreshCascadingModule(Map<String, Object> referenceColumnToValueMapping, OnlineDocumentHeaderModule.State state) {
                    super.refreshCascadingModule(referenceColumnToValueMapping, state);
                }
            };
            // The header module gets the line module in its cascade array, so header navigation
            // and state changes refresh the lines. The line module has to be built first because
            // it is passed in here.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{jobattrlineOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {
                @Override
                public Object getFactualNewEntityInstance() {
                    return JOBATTRN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                @Override
                public void exitUI() {
                    JOBATTRN.this.cleanUp();
                    JOBATTRN.this.dispose();
                }

                @Override
                public void rollStateMachine(OnlineDocumentHeaderModule.State state) {
                    super.rollStateMachine(state);
                    // with the system setting on, the date of a document that already has an id is locked
                    if (JOBATTRN.this.docdateSysSetting.equals("Y") && OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                        String docId = JOBATTRN.this.docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            JOBATTRN.this.docDateDatePicker.setEditable(false);
                        }
                    }
                    // A non-empty location on the current header becomes the home location, and
                    // the title is rebuilt to show it. Null or empty leaves the previous home
                    // location and title as they were.
                    if (JOBATTRN.this.componentBindingSource.getLocId() != null && !("".equals(JOBATTRN.this.componentBindingSource.getLocId()))) {
                        JOBATTRN.this.applicationHomeVariable.setHomeLocId(JOBATTRN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(JOBATTRN.this, JOBATTRN.this.applicationHomeVariable);
                    }
                }
            };
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Publishes the home charset, org, location, app code and user as named parameters the given
     * table model can use. The values are read at the moment of the call, so a later change to the
     * home location is not seen until this is called again.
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

    private void setupEditors() {
        try {
            // Every editor below is registered on the model of jobattrlineTable, so that table
            // must already exist when this runs.
            EpbTableModel lineEpbTableModel = (EpbTableModel) jobattrlineTable.getModel();
            lineEpbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable)); //NOI18N
            lineEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASINV", applicationHomeVariable)); //NOI18N
            lineEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMASINVINPUT", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable)); //NOI18N            
            lineEpbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            // Row-parameter editors take their parameter from the named column of the same row.
            // STKATTR1/2 look up by STK_ID, while STKATTR3-5 use their own STKATTRn_ID column, so
            // those columns need a value first.
            lineEpbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID")); //NOI18N     
            lineEpbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID")); //NOI18N
            lineEpbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID")); //NOI18N
            lineEpbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID")); //NOI18N
            lineEpbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID")); //NOI18N            
            // The TO_ columns use the same lookups as the plain ones; TO_PLU_ID takes the row's
            // STK_ID.
            lineEpbTableModel.registerEditorComponent("TO_PLU_ID", new TableModelRowParameterLovTextField("PLUMASALL2", applicationHomeVariable, "STK_ID")); //NOI18N
            lineEpbTableModel.registerEditorComponent("TO_STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID")); //NOI18N     
            lineEpbTableModel.registerEditorComponent("TO_STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID")); //NOI18N
            lineEpbTableModel.registerEditorComponent("TO_STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID")); //NOI18N
            lineEpbTableModel.registerEditorComponent("TO_STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID")); //NOI18N
            lineEpbTableModel.registerEditorComponent("TO_STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID")); //NOI18N
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void cleanUp() {
        // Each step is in one try, so if the convertor close throws, the table model cleanup is
        // skipped; the error is only logged and shown.
        try {
            jobattrlineRenderingConvertor.close();
            ((EpbTableModel)jobattrlineTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Column edits on the line table go to the shared doColumnUpdated with the line model. Its
     * errors are shown to the user and do not reach the cascading module.
     */
    private void doColumnUpdatedForJobattrline(int row, java.lang.String columnName, java.lang.Object value, java.util.Map<java.lang.String, java.lang.Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping,(EpbTableModel) jobattrlineTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

	private Jobattrmas componentBindingSource;
	private BooleanBean componentEditable;
	/**
	 * One home variable is shared by every module and editor, so a change made through it, such as
	 * the home location set in rollStateMachine, is seen by all of them.
	 */
	private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
	private final JobattrlineRenderingConvertor jobattrlineRenderingConvertor = new JobattrlineRenderingConvertor();
	/**
	 * "N" by default; only the exact value "Y" turns on the date lock in rollStateMachine.
	 */
	private String docdateSysSetting = "N";
	private OnlineCascadingModule jobattrlineOnlineCascadingModule;
	private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
	private FunctionModule functionModule;
	private GeneralFunctionModule generalFunctionModule;
	public JXDatePicker docDateDatePicker;
	public JTextField docIdTextField;
	public FunctionMenu functionMenu;
	public GeneralFunctionMenu generalFunctionMenu;
	public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
	public EpbTableToolBar jobattrlineEpbTableToolBar;
	public JTable jobattrlineTable;
	private BindingGroup bindingGroup;
}
