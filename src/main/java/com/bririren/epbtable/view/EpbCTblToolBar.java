/*
 * Builds the strip above a table: a panel holding a left toolbar for controls supplied by callers
 * and a right toolbar with the standard table actions, separated by a stretching filler. The
 * constructor creates the indicator, Config, Export, Un-Check All and Check All actions. Because
 * every add method inserts at index 0, each new item appears to the left of earlier ones, so the
 * right toolbar reads Check All, Un-Check All, Export, Config, indicator. Nothing acts until
 * registerEpbCTblModel binds a model; the actions then call the model for column setup, export and
 * check state. resetEnablements switches the actions off, and the indicator icon to working, while
 * the caller is busy, and back again afterwards.
 */
package com.bririren.epbtable.view;

import com.bririren.epbtable.utl.EpbCTblExportUtility;
import com.bririren.epbtable.utl.EpbCTblModel;
import com.bririren.framework.FileUtility;
import com.bririren.framework.Formatting;
import com.bririren.framework.UISetting;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

final public class EpbCTblToolBar extends JPanel {

    /**
     * Insertion-ordered, so a copy of a caller's map keeps the caller's order.
     */
    private final LinkedHashMap <JComponent, JComponent[]> conditionComponents = new LinkedHashMap <>(); 
    private EpbCTblModel registeredEpbCTblModel;
    private Class templateClass;
  
    /**
     * Must be given a non-null model; its table class is cached here for the Config dialog.
     */
    public void registerEpbCTblModel(EpbCTblModel tableModel) {
        registeredEpbCTblModel = tableModel;
        templateClass = registeredEpbCTblModel.getTableClass();
        // Positions 0 and 1 of the right toolbar hold Check All and Un-Check All only while
        // nothing else has been inserted there since construction. For a single-selection model
        // this call must therefore come before other right toolbar additions and be made only
        // once. Removing 1 before 0 keeps the indices valid: removing 0 first would shift Un-Check
        // All to 0, and the second call would take Export.
        if (!registeredEpbCTblModel.getAllowMultiSelection()) {
            rightToolBar.remove(1);
            rightToolBar.remove(0);
        }
    }
        
    /**
     * Keeps the component's own widths but pins its height range to 23 to 25 pixels so it lines up
     * with the toggle buttons; any failure is logged and shown to the user instead of thrown.
     */
    public void addFunctionComponent(JComponent functionComponent) {
        try {
            functionComponent.setFocusable(false);
            functionComponent.setMaximumSize(new Dimension(functionComponent.getMaximumSize().width, 25));
            functionComponent.setMinimumSize(new Dimension(functionComponent.getMinimumSize().width, 23));
            functionComponent.setPreferredSize(new Dimension(functionComponent.getPreferredSize().width, 25));
            // Index 0 puts the newest control leftmost.
            leftToolBar.add(functionComponent, 0);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }    

    /**
     * The action supplies text, icon, tooltip and enabled state; the button only fixes the
     * look-and-feel font, minimum height and centred alignment. It is inserted at index 0, so
     * later calls appear further left.
     */
    public void addLeftToolbarFunction(AbstractAction action) {
        JToggleButton jToggleButton = new JToggleButton();
        jToggleButton.setMinimumSize(new Dimension(jToggleButton.getMinimumSize().width, 23));
        jToggleButton.setFont((Font) (UIManager.getDefaults().get("Button.font")));
        jToggleButton.setOpaque(false);
        jToggleButton.setFocusable(false);
        jToggleButton.setVerticalAlignment(SwingConstants.CENTER);
        jToggleButton.setVerticalTextPosition(SwingConstants.CENTER);
        jToggleButton.setHorizontalAlignment(SwingConstants.CENTER);
        jToggleButton.setHorizontalTextPosition(SwingConstants.TRAILING);
        jToggleButton.setAction(action);
        leftToolBar.add(jToggleButton, 0);        
    }
    
    /**
     * Same button setup as addLeftToolbarFunction, but for the right toolbar; the constructor
     * builds its standard actions through this method.
     */
    public void addRightToolbarFunction(AbstractAction action) {
        JToggleButton jToggleButton = new JToggleButton();
        jToggleButton.setMinimumSize(new Dimension(jToggleButton.getMinimumSize().width, 23));
        jToggleButton.setFont((Font) (UIManager.getDefaults().get("Button.font")));
        jToggleButton.setOpaque(false);
        jToggleButton.setFocusable(false);
        jToggleButton.setVerticalAlignment(SwingConstants.CENTER);
        jToggleButton.setVerticalTextPosition(SwingConstants.CENTER);
        jToggleButton.setHorizontalAlignment(SwingConstants.CENTER);
        jToggleButton.setHorizontalTextPosition(SwingConstants.TRAILING);
        jToggleButton.setAction(action);
        rightToolBar.add(jToggleButton, 0);                
    }  
    
    public void addLeftToolbarSeparator() {
        try {
            JSeparator jSeparator = new JToolBar.Separator();
            leftToolBar.add(jSeparator, 0);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    public void addRightToolbarSeparator() {
        try {
            JSeparator jSeparator = new JToolBar.Separator();
            rightToolBar.add(jSeparator, 0);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }  
    
    /**
     * Replaces the whole map; a null argument just empties it.
     */
    public void resetConditionComponents(LinkedHashMap <JComponent, JComponent[]> conditionComponents) {
        this.conditionComponents.clear();
        if (conditionComponents != null) {
            this.conditionComponents.putAll(conditionComponents);
        }
    }
    
    /**
     * true means idle: the four actions are enabled and the indicator shows the idle icon and
     * text; false disables them and shows the working icon. The indicator action itself stays
     * enabled either way.
     */
    public void resetEnablements(boolean enablement) {
        indicatorAction.putValue(Action.SMALL_ICON, (enablement ? IDLE_ICON: WORKING_ICON));
        indicatorAction.putValue(Action.SHORT_DESCRIPTION, (enablement ? "Idle": "Working"));
        // The long description mirrors the short one just set.
        indicatorAction.putValue(Action.LONG_DESCRIPTION, indicatorAction.getValue(Action.SHORT_DESCRIPTION));
        adjustAction.setEnabled(enablement);
        exportAction.setEnabled(enablement);
        checkAllAction.setEnabled(enablement);
        unCheckAllAction.setEnabled(enablement);
    }    
    
    private final AbstractAction adjustAction, exportAction, checkAllAction, unCheckAllAction, indicatorAction;
   
    /**
     * initComponents must run first because addRightToolbarFunction inserts into rightToolBar,
     * which it creates. The order of the add calls fixes the final button order, since each button
     * lands at index 0 ahead of the previous one.
     */
    public EpbCTblToolBar() {
        initComponents();
        // Does nothing when clicked; it only shows state through the icon and text that
        // resetEnablements sets.
        indicatorAction = new AbstractAction(null, IDLE_ICON) {

            @Override
            public void actionPerformed(ActionEvent ev) {
            }
        };
        addRightToolbarFunction(indicatorAction);        
        adjustAction = new AbstractAction("Config", new ImageIcon(getClass().getResource("/com/bririren/epbtable/resources/adjust.png")))
						{
                            @Override
                            public void actionPerformed(ActionEvent ev) {
                                doAdjust();
                            }
                        };
        adjustAction.putValue(Action.SHORT_DESCRIPTION, "Config");
        adjustAction.putValue(Action.LONG_DESCRIPTION, adjustAction.getValue(Action.SHORT_DESCRIPTION));
        addRightToolbarFunction(adjustAction);        
                                
        exportAction = new AbstractAction("Export", new ImageIcon(getClass().getResource("/com/bririren/epbtable/resources/export.png")))
						{
                            @Override
                            public void actionPerformed(ActionEvent ev) {
                                doExport();
                            }
                        };
        exportAction.putValue(Action.SHORT_DESCRIPTION, "Export");
        exportAction.putValue(Action.LONG_DESCRIPTION, exportAction.getValue(Action.SHORT_DESCRIPTION));
        addRightToolbarFunction(exportAction);        
        
        unCheckAllAction = new AbstractAction("Un-Check All", new ImageIcon(getClass().getResource("/com/bririren/framework/resource/uncheckall16_2.png"))) {

            @Override
            public void actionPerformed(ActionEvent ev) {
                doUnCheckAll();
            }
        };
        unCheckAllAction.putValue(Action.SHORT_DESCRIPTION, "Un-Check All");
        unCheckAllAction.putValue(Action.LONG_DESCRIPTION, unCheckAllAction.getValue(Action.SHORT_DESCRIPTION));
        addRightToolbarFunction(unCheckAllAction);        
        
        checkAllAction = new AbstractAction("Check All", new ImageIcon(getClass().getResource("/com/bririren/framework/resource/checkall16_3.png"))) {

            @Override
            public void actionPerformed(ActionEvent ev) {
                doCheckAll();
            }
        };
        checkAllAction.putValue(Action.SHORT_DESCRIPTION, "Check All");
        checkAllAction.putValue(Action.LONG_DESCRIPTION, checkAllAction.getValue(Action.SHORT_DESCRIPTION));
        addRightToolbarFunction(checkAllAction);                    
        postInit();
    }
    
    private void postInit() {
        
    }

    private void initComponents() {

        jSeparator1 = new javax.swing.JSeparator();
        leftToolBar = new javax.swing.JToolBar();
        rightRigid = new javax.swing.Box.Filler(new java.awt.Dimension(4, 0), new java.awt.Dimension(4, 0), new java.awt.Dimension(4, 32767));
        rightToolBar = new javax.swing.JToolBar();

        setOpaque(false);

        leftToolBar.setFloatable(false);
        leftToolBar.setRollover(true);
        leftToolBar.setFocusable(false);
        leftToolBar.setOpaque(false);

        rightToolBar.setFloatable(false);
        rightToolBar.setRollover(true);
        rightToolBar.setFocusable(false);
        rightToolBar.setOpaque(false);

        // Horizontally the left toolbar keeps its preferred width and the filler absorbs all spare
        // width, pushing the right toolbar to the right edge with 2-pixel gaps; vertically both
        // toolbars stretch while the filler stays 25 pixels tall.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(leftToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(rightRigid, javax.swing.GroupLayout.PREFERRED_SIZE, 2, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(rightToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(leftToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(rightRigid, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(rightToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }


    private void doAdjust() {
        try {
            if (registeredEpbCTblModel == null) {
                return;
            }
            // The model's property objects go to the column dialog, and persistTableProperties
            // runs right after that call returns, so whatever the dialog left in them is saved.
            // Without a registered model the action does nothing.
            final Properties tableProperties = registeredEpbCTblModel.getTableUiProperties();
            final Properties tableTranslateProperties = registeredEpbCTblModel.getTableTranslateProperties();
            EpbCTblColumnConfigView.showColumnConfigDialog(templateClass, tableProperties, tableTranslateProperties, registeredEpbCTblModel.getTable());
            registeredEpbCTblModel.persistTableProperties();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }   
    
    private void doExport() {
        try {
            if (registeredEpbCTblModel == null) {
                return;
            }
            
            // The suggested name is the table class's simple name followed by the timestamp in
            // parentheses; for example, a class named Stock gives "Stock (" + timestamp + ")", and
            // .xls is passed to the chooser as the extension.
            String description = registeredEpbCTblModel.getTableClass().getSimpleName();
            String timestamp = Formatting.getTimestampFormatInstance().format(new Date());
            String suggestedName = description + LEFT_P + timestamp + RIGHT_P;
            File exportFile = FileUtility.chooseFileForCreation(null, suggestedName, ".xls");
            // A null file from the chooser ends the action without exporting.
            if (exportFile == null) {
                return;
            }
            // Passing a null view makes the progress dialog ownerless, since there is no parent
            // chain to search; this call returns before the export finishes.
            EpbCTblExportUtility.export(null, registeredEpbCTblModel, exportFile);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }   
    
    private void doCheckAll() {
        if (registeredEpbCTblModel == null) {
            return;
        }
        // Marks every row through the model; doUnCheckAll passes false to clear them.
        registeredEpbCTblModel.checkAll(true);
    }    
    
    private void doUnCheckAll() {
        if (registeredEpbCTblModel == null) {
            return;
        }
        registeredEpbCTblModel.checkAll(false);
    }    
    
    private static final String EMPTY = "";
    /**
     * Loaded once for the class and swapped into the indicator by resetEnablements.
     */
    private static final Icon IDLE_ICON = new ImageIcon(EpbCTblToolBar.class.getResource("/com/bririren/epbtable/resources/blue16.png"));
    private static final Icon WORKING_ICON = new ImageIcon(EpbCTblToolBar.class.getResource("/com/bririren/epbtable/resources/red16_4.png"));
    
    private static final int ROWS_LIMIT = UISetting.getExportExcelRowsLimit();
    private static final int MAX_ROWS_XLS2003 = 65536;
    
    /**
     * Brackets the timestamp in the suggested export file name.
     */
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = ")";    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JSeparator jSeparator1;
    /**
     * Public, so callers may add to it directly, but the add methods insert at index 0, which
     * makes the newest item leftmost.
     */
    public javax.swing.JToolBar leftToolBar;
    private javax.swing.Box.Filler rightRigid;
    /**
     * Public, but registerEpbCTblModel depends on its first two children being the check buttons.
     */
    public javax.swing.JToolBar rightToolBar;
    // End of variables declaration//GEN-END:variables
}
