package com.solrolin.app.valueadjn.ui;

import com.solrolin.app.valueadjn.internal.InvvaluelineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import java.awt.Component;
import java.awt.Container;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Application frame for the value adjustment document; it is its own view, so getApplicationView
 * returns this frame.
 */
public class VALUEADJN extends JInternalFrame implements EpbApplication {
    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable ();
    private final InvvaluelineRenderingConvertor invvaluelineRenderingConvertor = new InvvaluelineRenderingConvertor ();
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
    private BooleanBean componentEditable;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JXDatePicker docDateDatePicker;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JSplitPane invvalueMasSplitPane;
    public JSplitPane invvaluelineSplitPane;
    public JTable invvaluelineStoreTable;
    public JTable invvaluelineTable;
    public JTable invvaluemasStoreTable;
    public JTextField ourRefTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JTextArea remarkTextArea;
    public JTabbedPane storeTabbedPane;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public GeneralLovButton valareaIdLovButton;
    public JTextField valareaIdTextField;
    private BindingGroup bindingGroup;
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_6 = "Synch failed";
    public static final String MSG_ID_7 = "You can not edit this document, since its status is not Active";
    @Override
    public String getAppCode() {
        return "VALUEADJN";
    }
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // The incoming values are copied into this frame's own ApplicationHomeVariable; the field
        // itself is never replaced, so the LOV buttons keep using the same object.
        EpbApplicationUtility.copyApplicationHomeVariable (applicationHomeVariable, this.applicationHomeVariable);
    }
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Only keys already present in parameterMap are copied, so unknown keys passed by the
        // caller are dropped silently. The accepted keys are the ones preInit seeds with null.
        for (String key : parameterMap.keySet ()) {
            if (this.parameterMap.containsKey (key)) {
                this.parameterMap.put (key, parameterMap.get (key));
            }
        }
        // postSetParameters runs on every call, including when no key matched and nothing changed.
        postSetParameters ();
    }
    @Override
    public Container getApplicationView() {
        return this;
    }
    @Override
    public Map<String, Object> getOutputs() {
        // This application returns no output map, so callers get null, not an empty map.
        return null;
    }
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // With no caller variable, the home variable is built from the shared session values
            // and this frame's app code.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable (this.applicationHomeVariable, EpbSharedObjects.getOrgId (), EpbSharedObjects.getLocId (), EpbSharedObjects.getCharset (), EpbSharedObjects.getUserId (), getAppCode ());
            } else {
                // With a caller variable, its content is copied in and the home app code is then
                // overwritten with this frame's own code. The caller's code therefore never
                // becomes the home code.
                EpbBeansUtility.copyContent (applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode (getAppCode ());
            }
            // Seeding these three keys with null is what makes them acceptable to setParameters. A
            // key not put here can never be set from outside, so a new parameter must be added to
            // this list as well.
            parameterMap.put (PARAMETER_REC_KEY, null);
            parameterMap.put (PARAMETER_REC_KEY_LIST, null);
            parameterMap.put (PARAMETER_EDITABLE, null);
        } catch (Throwable throwable) {
            Logger.getLogger (this.getClass ().getName ()).log (EpbGlobalSetting.getLoggingLevel (), throwable.getMessage (), throwable);
            EpbExceptionMessenger.showExceptionMessage (throwable);
        }
    }
    /**
     * Finishes setup once the components exist. Every LOV button is scoped to the home org,
     * location and charset, fields are registered for editability, table renderers are set up, and
     * then the split panes are arranged.
     */
    private void postInit() {
        try {
            // These settings read from applicationHomeVariable, so preInit must have filled it
            // before this method runs.
            anaId1LovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            anaId1LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            anaId1LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            anaId2LovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            anaId2LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            anaId2LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            anaId3LovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            anaId3LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            anaId3LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            anaId4LovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            anaId4LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            anaId4LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            anaId5LovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            anaId5LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            anaId5LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            anaId6LovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            anaId6LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            anaId6LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            anaId7LovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            anaId7LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            anaId7LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            anaId8LovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            anaId8LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            anaId8LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            anaId9LovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            anaId9LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            anaId9LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            anaId10LovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            anaId10LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            anaId10LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            deptIdLovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            deptIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            deptIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            empIdLovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            empIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            empIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            projIdLovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            projIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            projIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            suppIdLovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            suppIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            suppIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            valareaIdLovButton.setCharset (applicationHomeVariable.getHomeCharset ());
            valareaIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId ());
            valareaIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId ());
            // Components registered here have their editability switched together through
            // componentEditable. A new header field has to be added here, or it stays editable
            // when the document is locked.
            componentEditable.addComponent (anaId1TextField);
            componentEditable.addComponent (anaId2TextField);
            componentEditable.addComponent (anaId3TextField);
            componentEditable.addComponent (anaId4TextField);
            componentEditable.addComponent (anaId5TextField);
            componentEditable.addComponent (anaId6TextField);
            componentEditable.addComponent (anaId7TextField);
            componentEditable.addComponent (anaId8TextField);
            componentEditable.addComponent (anaId9TextField);
            componentEditable.addComponent (anaId10TextField);
            componentEditable.addComponent (anaId1LovButton);
            // anaId1LovButton is registered a second time here.
            componentEditable.addComponent (anaId1LovButton);
            componentEditable.addComponent (anaId2LovButton);
            componentEditable.addComponent (anaId3LovButton);
            componentEditable.addComponent (anaId4LovButton);
            componentEditable.addComponent (anaId5LovButton);
            componentEditable.addComponent (anaId6LovButton);
            componentEditable.addComponent (anaId7LovButton);
            componentEditable.addComponent (anaId8LovButton);
            componentEditable.addComponent (anaId9LovButton);
            componentEditable.addComponent (anaId10LovButton);
            componentEditable.addComponent (deptIdLovButton);
            componentEditable.addComponent (deptIdTextField);
            componentEditable.addComponent (docDateDatePicker);
            componentEditable.addComponent (empIdLovButton);
            componentEditable.addComponent (empIdTextField);
            componentEditable.addComponent (ourRefTextField);
            componentEditable.addComponent (projIdLovButton);
            componentEditable.addComponent (projIdTextField);
            componentEditable.addComponent (ref1TextField);
            componentEditable.addComponent (ref2TextField);
            componentEditable.addComponent (ref3TextField);
            componentEditable.addComponent (ref4TextField);
            componentEditable.addComponent (remarkTextArea);
            componentEditable.addComponent (suppIdLovButton);
            componentEditable.addComponent (suppIdTextField);
            componentEditable.addComponent (valareaIdLovButton);
            componentEditable.addComponent (valareaIdTextField);
            // The table's model has to be replaced by an EpbTableModel before the cast on the next
            // lines; if this call is skipped, getModel returns a model of another type and the
            // cast fails.
            EpbTableModel.intrudeTableWithOfflineDataModel (invvaluelineTable);
            // Each formatter is created once and shared by every column and table that uses the
            // same format type.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor (FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor (FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor (FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor unitCostFormattingRenderingConvertor = new FormattingRenderingConvertor (FormattingRenderingConvertor.FormatterType.UnitCost);
            EpbTableModel epbTableModel = (EpbTableModel) invvaluelineTable.getModel ();
            // UOM and value area name columns go through the module's own convertor, while the key
            // and number columns use the standard formatters.
            epbTableModel.registerRenderingConvertor ("UOM_NAME", invvaluelineRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("UOM_ID_NAME", invvaluelineRenderingConvertor);
            // Record keys and LINE_NO are shown with line number formatting, not amount or
            // quantity formatting.
            epbTableModel.registerRenderingConvertor ("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("LINE_NO", lineNumberFormattingRenderingConvertor);
            // Cost columns use UnitCost, quantity columns use Quantity and value columns use
            // Amount. The TRN_ columns follow the same split as the columns without the prefix.
            epbTableModel.registerRenderingConvertor ("STD_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("STK_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("STK_VALUE", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("ADJ_VALUE", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("NEW_VALUE", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("OLD_UNIT_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("NEW_UNIT_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("TRN_STK_VALUE", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("TRN_ADJ_VALUE", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("TRN_NEW_VALUE", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("TRN_OLD_UNIT_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor ("TRN_NEW_UNIT_COST", unitCostFormattingRenderingConvertor);
            // Each model gets its parameters only after its convertors are registered, and the
            // same order is repeated for the two store tables.
            registerParameters (epbTableModel);
            // The line store table covers only quantity and adjusted value, not the full set of
            // cost and value columns.
            EpbTableModel.intrudeTableWithOfflineDataModel (invvaluelineStoreTable);
            EpbTableModel storeEpbTableModel = (EpbTableModel) invvaluelineStoreTable.getModel ();
            storeEpbTableModel.registerRenderingConvertor ("VALAREA_NAME", invvaluelineRenderingConvertor);
            storeEpbTableModel.registerRenderingConvertor ("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            storeEpbTableModel.registerRenderingConvertor ("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            storeEpbTableModel.registerRenderingConvertor ("REC_KEY", lineNumberFormattingRenderingConvertor);
            storeEpbTableModel.registerRenderingConvertor ("LINE_NO", lineNumberFormattingRenderingConvertor);
            storeEpbTableModel.registerRenderingConvertor ("STK_QTY", quantityFormattingRenderingConvertor);
            storeEpbTableModel.registerRenderingConvertor ("ADJ_VALUE", amountFormattingRenderingConvertor);
            storeEpbTableModel.registerRenderingConvertor ("TRN_ADJ_VALUE", amountFormattingRenderingConvertor);
            registerParameters (storeEpbTableModel);
            // The master store table formats only its name and key columns; all other columns keep
            // the model's default rendering.
            EpbTableModel.intrudeTableWithOfflineDataModel (invvaluemasStoreTable);
            EpbTableModel masStoreEpbTableModel = (EpbTableModel) invvaluemasStoreTable.getModel ();
            masStoreEpbTableModel.registerRenderingConvertor ("VALAREA_NAME", invvaluelineRenderingConvertor);
            masStoreEpbTableModel.registerRenderingConvertor ("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            masStoreEpbTableModel.registerRenderingConvertor ("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            masStoreEpbTableModel.registerRenderingConvertor ("REC_KEY", lineNumberFormattingRenderingConvertor);
            masStoreEpbTableModel.registerRenderingConvertor ("LINE_NO", lineNumberFormattingRenderingConvertor);
            registerParameters (masStoreEpbTableModel);
            // The title depends on applicationHomeVariable, so this runs after that variable has
            // been filled.
            EpbApplicationUtility.setApplicationTitle (this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor (this, bindingGroup);
            // setupTriggers, customizeUI, setupModules and setupEditors run before
            // applyUiProperties, and setupInputVerifiers runs after it.
            setupTriggers ();
            customizeUI ();
            setupModules ();
            setupEditors ();
            EpbApplicationUtility.applyUiProperties (applicationHomeVariable.getHomeUserId (), this);
            setupInputVerifiers ();
            // The master split pane is customized, but its returned mapping is not used.
            EpbApplicationUtility.customizeSplitPane (invvalueMasSplitPane);
            Map<Component, Component> mapping;
            // The returned mapping links each original child of the split pane to the panel that
            // now holds it. The store tab pane is looked up through this mapping, not used
            // directly.
            mapping = EpbApplicationUtility.customizeSplitPane (invvaluelineSplitPane);
            // start with the store tab pane collapsed through its holder panel
            ((SplitPaneComponentReplacingPanel) mapping.get (storeTabbedPane)).shrink ();
        } catch (Throwable throwable) {
            // Any exception during setup, including a failed cast or a missing mapping entry, is
            // logged and shown to the user; later steps are skipped and the frame stays open.
            Logger.getLogger (this.getClass ().getName ()).log (EpbGlobalSetting.getLoggingLevel (), throwable.getMessage (), throwable);
            EpbExceptionMessenger.showExceptionMessage (throwable);
        }
    }
}
