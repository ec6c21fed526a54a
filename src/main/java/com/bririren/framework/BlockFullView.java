/*
 * Builds a Swing panel that shows one block's data as a table, and optionally as a form or a
 * chart, with a single row of toolbars above the cards and an optional aggregation view below
 * them. The constructor creates the sub-views from the block presentation model's sub-models,
 * initComponents lays out placeholder labels, and postInit swaps those placeholders for the real
 * bars and wires actions, models, hot keys and property-change listeners. After that, property
 * changes from the block model, its table model and its form model drive the private adjust
 * methods, which recompute which bars and controls are visible; adjustVisualStyle switches the
 * shown card and then re-runs the other adjust methods. Bars hidden while find is active are kept
 * in a shared set so that they can be shown again later. The public install methods add callers'
 * components and actions to the functions bar or the popup menu and bind their accelerator keys.
 */
package com.bririren.framework;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implements PropertyChangeListener so that one propertyChange method handles events from the
 * block model, the table model and, when present, the form model, all registered in postInit.
 */
class BlockFullView extends View implements PropertyChangeListener{
    
    private static final Log LOG = LogFactory.getLog(BlockFullView.class);
    /**
     * Hot keys bound in postInit. Insert, Delete and Ctrl+E/S/Z/D go to both the table and the
     * form view, Ctrl+F goes to the table view only, and Comma and Period go to the form view
     * only.
     */
    private static final KeyStroke KEY_STROKE_SHIFT_ENTER = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,InputEvent.SHIFT_DOWN_MASK);
    private static final KeyStroke KEY_STROKE_INSERT = KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0);
    private static final KeyStroke KEY_STROKE_DELETE = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
    private static final KeyStroke KEY_STROKE_CTRL_E = KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK);
    private static final KeyStroke KEY_STROKE_CTRL_S = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK);
    private static final KeyStroke KEY_STROKE_CTRL_Z = KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_DOWN_MASK);
    private static final KeyStroke KEY_STROKE_CTRL_D = KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_DOWN_MASK);
    private static final KeyStroke KEY_STROKE_CTRL_F = KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK);
    
    /**
     * Comma and Period are bound without modifiers, so while the form view holds these bindings
     * the plain keys step to the previous and next record.
     */
    private static final KeyStroke KEY_STROKE_COMMA = KeyStroke.getKeyStroke(KeyEvent.VK_COMMA, 0);
    private static final KeyStroke KEY_STROKE_PERIOD = KeyStroke.getKeyStroke(KeyEvent.VK_PERIOD, 0);
    
    /**
     * Action-map keys passed to registerHotkey alongside the matching key strokes above. The same
     * key names are used for both the table view and the form view.
     */
    private static final Object ACTION_MAP_KEY_SHIFT_ENTER = "shiftEnter";
    private static final Object ACTION_MAP_KEY_INSERT = "insert";
    private static final Object ACTION_MAP_KEY_DELETE = "delete";    
    private static final Object ACTION_MAP_KEY_CTRL_E = "ctrlE"; 
    private static final Object ACTION_MAP_KEY_CTRL_S = "ctrlS";
    private static final Object ACTION_MAP_KEY_CTRL_Z = "ctrlZ";
    private static final Object ACTION_MAP_KEY_CTRL_D = "ctrlD";    
    private static final Object ACTION_MAP_KEY_CTRL_F = "ctrlF";
    
    private static final Object ACTION_MAP_KEY_COMMA = "comma";
    private static final Object ACTION_MAP_KEY_PERIOD = "period";
    
    /**
     * Card names used both when postInit adds the cards and when adjustVisualStyle picks one to
     * show, so the two places must use the same constants.
     */
    private static final String CARD_NAME_TABLE = "table";
    private static final String CARD_NAME_FORM = "form";
    private static final String CARD_NAME_CHART = "chart";
    
    private final ResourceBundle bundle = BundleGetter.getBundle();
    /**
     * Bars hidden while find is enabled. The set is filled and emptied in
     * adjustTableViewFindControls and cleared in cleanup; a HashSet keeps each bar in it at most
     * once.
     */
    private final Set<JComponent> temporaryInvisibleComponents = new HashSet<JComponent>();
    /**
     * Installed on cardPanel in postInit, replacing the GroupLayout that initComponents puts
     * there. adjustVisualStyle uses it to switch cards.
     */
    private final CardLayout cardLayout = new CardLayout();
    private final BlockFullPM blockFullPM;
    /**
     * The table view is created unconditionally. The form, chart and aggregation views are null
     * when the block model lacks the matching sub-model, so every use of them checks for null
     * first.
     */
    private final BlockTableView blockTableView;
    private final BlockFormView blockFormView;
    private final BlockChartView blockChartView;
    private final BlockAggregationView blockAggregationView;
    /**
     * Filled by installMenuItem and shown over table rows by doShowPopup.
     */
    private final JPopupMenu popupMenu = new JPopupMenu();
    /**
     * Attached to the table view in postInit; it reacts to both press and release because
     * doShowPopup ignores events that are not popup triggers.
     */
    private final MouseListener popupMenuMouseListener;    
    
    
    /**
     * The bars are created here, filled in postInit and then put into the layout in place of the
     * designer placeholders.
     */
    private final StyleToggleBar styleToggleBar = new StyleToggleBar();
    private final InstallationBar tableViewStandardModificationInstallationBar = new InstallationBar();    
    private final InstallationBar formViewStandardModificationInstallationBar = new InstallationBar();
    private final InstallationBar functionsInstallationBar = new InstallationBar();
    private final TableViewMultiSelectionBar tableViewMultiSelectionBar = new TableViewMultiSelectionBar();
    private final TableViewFindBar tableViewFindBar = new TableViewFindBar();
    private final InstallationBar tableViewBasicsInstallationBar = new InstallationBar();
    private final InstallationBar formViewBasicsInstallationBar = new InstallationBar();    
    private final ChartViewBasicsBar chartViewBasicsBar = new ChartViewBasicsBar();
    
    /**
     * Cleaned up in cleanup when it is not null.
     */
    private View replacingView;
    
    /**
     * The order matters. The sub-views and the popup listener must exist before initComponents and
     * postInit run, and initComponents must come first because it creates the placeholders and
     * panels that postInit replaces and fills.
     */
    public BlockFullView(final BlockFullPM blockFullPM) {
        this.blockFullPM = blockFullPM;                
        this.blockTableView = new BlockTableView(this.blockFullPM.getBlockTablePM());                        
        // Each optional view is created only when the block model returns the matching sub-model;
        // otherwise the field stays null.
        this.blockFormView = this.blockFullPM.getBlockFormPM()==null?null:new BlockFormView(this.blockFullPM.getBlockFormPM());                            
        this.blockChartView = this.blockFullPM.getBlockChartPM()==null?null:new BlockChartView(this.blockFullPM.getBlockChartPM());                
        this.blockAggregationView = this.blockFullPM.getBlockAggregationPM()==null?null:new BlockAggregationView(this.blockFullPM.getBlockAggregationPM());
        // The listener has to be assigned here because the field is final; it calls doShowPopup
        // for both press and release events.
        this.popupMenuMouseListener = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                doShowPopup(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                doShowPopup(e);
            }
        };
        initComponents();
        postInit();              
    }
        
    public BlockTableView getBlockTableView() {
        return blockTableView;
    }

    public BlockFormView getBlockFormView() {
        return blockFormView;
    }
    
    /**
     * Releases the shared set, the model, every sub-view and every bar. The optional views and
     * replacingView are skipped when null, since the constructor created them only when a
     * sub-model existed.
     */
    @Override
    public void cleanup() {
        temporaryInvisibleComponents.clear();
        blockFullPM.cleanup();
        blockTableView.cleanup();
        if(blockFormView!=null) {
            blockFormView.cleanup();
        }
        
        if(blockChartView!=null) {
            blockChartView.cleanup();
        }
        
        if(blockAggregationView!=null) {
            blockAggregationView.cleanup();
        }
        
        if(replacingView!=null) {
            replacingView.cleanup();
        }
        
        styleToggleBar.cleanup();
        tableViewStandardModificationInstallationBar.cleanup();
        formViewStandardModificationInstallationBar.cleanup();
        functionsInstallationBar.cleanup();
        tableViewMultiSelectionBar.cleanup();
        tableViewFindBar.cleanup();
        tableViewBasicsInstallationBar.cleanup();
        formViewBasicsInstallationBar.cleanup();
        chartViewBasicsBar.cleanup();
    }    

    /**
     * Routes each property name to the adjust method that owns it. A "standardModificationEnabled"
     * event whose source is the form model fails the first test and falls through to the last
     * branch. The same event from the block model or the table model goes to the table branch.
     * Other property names are ignored.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if("standardModificationEnabled".equals(evt.getPropertyName()) && evt.getSource()!=blockFullPM.getBlockFormPM()) {
            adjustTableViewStandardModificationControls();
        }        
        else if("multiSelectionVisible".equals(evt.getPropertyName()) || "multiSelectionEnabled".equals(evt.getPropertyName())) {
            adjustTableViewMultiSelectionControls();            
        }
        else if("findVisible".equals(evt.getPropertyName()) || "findEnabled".equals(evt.getPropertyName())) {
            adjustTableViewFindControls();
        }
        else if("visualStyle".equals(evt.getPropertyName())) {
            adjustVisualStyle();
        }
        else if("standardModificationEnabled".equals(evt.getPropertyName())) {
            adjustFormViewStandardModificationControls();
        }
    }
    
    /**
     * Delegates to the table view, whatever card is currently shown.
     */
    public String getDescription() {
        return blockTableView.getDescription();
    }
    
    /**
     * Delegates to the table view, so the height is the table's height for the given row count and
     * does not depend on the current card.
     */
    public int getPreferredHeight(final int rowCount) {
        return blockTableView.getPreferredHeight(rowCount);
    }
    
    /**
     * Components carry no accelerator value, so unlike the Action overloads this one binds no hot
     * key.
     */
    public void installComponent(final JComponent component) {
        functionsInstallationBar.installComponent(component, true);
    }
    
    /**
     * Adds the action to the functions bar and, when it has an accelerator key, binds that key on
     * this view through bindHotKey.
     */
    public void installComponent(final Action action) {
        functionsInstallationBar.installComponent(action, true);
        bindHotKey(action);
    }
    
    /**
     * Same hot-key binding as installComponent(Action), but the action goes into the bar's shared
     * function menu.
     */
    public void installToSharedFunctionMenu(final Action action) {
        functionsInstallationBar.installToSharedFunctionMenu(action);
        bindHotKey(action);
    }
    
    /**
     * A null entry becomes a separator. For example, installMenuItem(a, null, b) adds a, a
     * separator, then b, and binds the accelerators of a and b.
     */
    public void installMenuItem(final Action...actions) {                
        for (Action action : actions) {
            if(action==null) {
                popupMenu.addSeparator();
            }
            else {
                popupMenu.add(action);
                bindHotKey(action);
            }
        }
    }

    /**
     * Only forwards to the model. The bar changes in propertyChange if the model reports
     * "multiSelectionVisible".
     */
    public void setMultiSelectionVisible(boolean visible) {
        blockFullPM.setMultiSelectionVisible(visible);
    }

    /**
     * A double click on a row of the table runs the action, when it is enabled.
     */
    public void setDoubleClickTriggeredAction(final Action action) {
        // Each call adds another listener, so calling this twice makes one double click run both
        // actions.
        blockTableView.addBlockTableMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Popup-trigger clicks are left to the popup menu. A single click has a count of 1
                // and is ignored, while a triple click has a count of 3 and also runs the action.
                if (e.isPopupTrigger() || e.getClickCount() < 2) {
                    return;
                }
                // A disabled action is silently skipped; the click is not queued for later.
                if (action.isEnabled()) {
                    action.actionPerformed(new ActionEvent(blockTableView, ActionEvent.ACTION_PERFORMED, null));
                }
            }
        });
    }

    /**
     * Selecting a single row of the table runs the action, when it is enabled. It runs after the
     * other selection listeners, so the action has already seen the new selection.
     */
    public void setSingleSelectTriggeredAction(final Action action) {
        // Listens on the table model's selection model directly, so selections made in code fire
        // the action as well as clicks.
        final ListSelectionModel listSelectionModel = blockFullPM.getBlockTablePM().getListSelectionModel();
        listSelectionModel.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Skips events still in progress, empty selections and multi-row selections.
                // Selecting rows 2 to 4 gives a min of 2 and a max of 4, so the event is skipped;
                // selecting row 3 alone gives 3 for both, so the action is scheduled.
                if (e.getValueIsAdjusting() || listSelectionModel.isSelectionEmpty()
                        || listSelectionModel.getMinSelectionIndex() != listSelectionModel.getMaxSelectionIndex()) {
                    return;
                }
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        // The enabled state is checked when the deferred task runs, not at the
                        // moment the selection changed.
                        if (action.isEnabled()) {
                            action.actionPerformed(new ActionEvent(blockTableView, ActionEvent.ACTION_PERFORMED, null));
                        }
                    }
                });
            }
        });
    }

    /**
     * Delegates to the block model.
     */
    public void expandAggregations() {
        blockFullPM.expandAggregations();
    }

    /**
     * Only forwards to the model. The bar is updated in propertyChange if the model reports
     * "findVisible".
     */
    public void setFindVisible(boolean visible) {
        blockFullPM.setFindVisible(visible);
    }

    /**
     * Only forwards to the model. The editing bars are updated in propertyChange if the model
     * reports "standardModificationEnabled".
     */
    public void setStandardModificationEnabled(boolean enabled) {
        blockFullPM.setStandardModificationEnabled(enabled);
    }
    
    /**
     * Sets both editing bars directly. The next call to
     * adjustTableViewStandardModificationControls or adjustFormViewStandardModificationControls,
     * for example after a style change, recomputes their visibility and overrides this value.
     */
    public void setStandardModificationVisible(boolean visible) {
        tableViewStandardModificationInstallationBar.setVisible(visible);
        formViewStandardModificationInstallationBar.setVisible(visible);
    }

    /**
     * With only a table view there is nothing to toggle between, so the bar stays hidden even when
     * visible is true.
     */
    public void setStyleToggleVisible(boolean visible) {
        if(visible) {
            styleToggleBar.setVisible(blockFormView!=null || blockChartView!=null);            
        }
        else {
            styleToggleBar.setVisible(false);
        }
    }
    
    /**
     * Swaps contentPanel out of this panel's GroupLayout for the given view, so the toolbars, the
     * cards and the aggregation area are all replaced by it.
     */
    public void replaceView(final View replacingView) {
        ((GroupLayout) getLayout()).replace(contentPanel, replacingView);
    }
        
    /**
     * Wires everything that initComponents only laid out as placeholders, and it must run after
     * initComponents. Listeners are registered near the end, and adjustVisualStyle runs last to
     * set the initial card and bar visibility.
     */
    @SuppressWarnings("unchecked")
    private void postInit() {     
        // The popup menu is attached to the table view only, so the form and chart cards show no
        // row popup.
        blockTableView.addBlockTableMouseListener(popupMenuMouseListener);
        
        // The style buttons take their text, icons and behaviour from the block model's actions.
        styleToggleBar.tableStyleToggleButton.setAction(blockFullPM.getTableStyleAction());
        styleToggleBar.formStyleToggleButton.setAction(blockFullPM.getFormStyleAction());
        styleToggleBar.chartStyleToggleButton.setAction(blockFullPM.getChartStyleAction());
        
        // Fills the table-style editing bar from the table model's actions. The form-style bar
        // below gets the same set of actions from the form model.
        tableViewStandardModificationInstallationBar.installComponent(blockFullPM.getBlockTablePM().getDuplicateAction(), true);
        tableViewStandardModificationInstallationBar.installComponent(new JToolBar.Separator(), true);
        tableViewStandardModificationInstallationBar.installComponent(blockFullPM.getBlockTablePM().getInsertAction(), true);
        tableViewStandardModificationInstallationBar.installComponent(blockFullPM.getBlockTablePM().getLockAction(), true);
        tableViewStandardModificationInstallationBar.installComponent(blockFullPM.getBlockTablePM().getRemoveAction(), true);
        tableViewStandardModificationInstallationBar.installComponent(blockFullPM.getBlockTablePM().getCommitAction(), true);
        tableViewStandardModificationInstallationBar.installComponent(blockFullPM.getBlockTablePM().getRevertAction(), true);
        tableViewStandardModificationInstallationBar.installComponent(new JToolBar.Separator(), true);
        tableViewStandardModificationInstallationBar.setAlignment(3);      
        tableViewStandardModificationInstallationBar.setRigidAreaVisible(false);        
        
        // The toggle button's selected state is also set in adjustTableViewMultiSelectionControls
        // from the table model's mode.
        tableViewMultiSelectionBar.multiSelectionToggleButton.setAction(blockFullPM.getBlockTablePM().getToggleMultiSelectionAction());
        tableViewMultiSelectionBar.checkAllButton.setAction(blockFullPM.getBlockTablePM().getCheckAllAction());
        tableViewMultiSelectionBar.uncheckAllButton.setAction(blockFullPM.getBlockTablePM().getUncheckAllAction());
        
        // The text field uses the table model's find document, so what is typed is held directly
        // in that model.
        tableViewFindBar.findToggleButton.setAction(blockFullPM.getBlockTablePM().getToggleFindAction());
        tableViewFindBar.findTextField.setDocument(blockFullPM.getBlockTablePM().getFindModel());
        tableViewFindBar.previousButton.setAction(blockFullPM.getBlockTablePM().getFindPreviousAction());
        tableViewFindBar.nextButton.setAction(blockFullPM.getBlockTablePM().getFindNextAction());
        tableViewFindBar.matchCaseCheckBox.setAction(blockFullPM.getBlockTablePM().getToggleMatchCaseAction());
        tableViewFindBar.wholeWordsCheckBox.setAction(blockFullPM.getBlockTablePM().getToggleWholeWordsAction());
        
        // A tools menu holding interval selection, export, import, freeze and table configuration,
        // followed by a separator and the block model's indicator action.
        tableViewBasicsInstallationBar.installMenu(bundle.getString("STRING_TOOLS"),new ImageIcon(getClass().getResource("/com/bririren/framework/resource/tools16_2.png")),blockFullPM.getBlockTablePM().getToggleIntervalSelectionAction(),blockFullPM.getBlockTablePM().getExportAction(),blockFullPM.getBlockTablePM().getImportAction(),blockFullPM.getBlockTablePM().getFreezeAction(),blockFullPM.getBlockTablePM().getConfigTableAction());
        tableViewBasicsInstallationBar.installComponent(new JToolBar.Separator(),false);
        tableViewBasicsInstallationBar.installComponent(blockFullPM.getIndicatorAction(),false);        
        tableViewBasicsInstallationBar.setAlignment(3);
                
        // The form bars are filled only when a form model exists. This is also where this view
        // starts listening to the form model, which is why propertyChange checks the event source.
        if(blockFullPM.getBlockFormPM()!=null) {
            formViewStandardModificationInstallationBar.installComponent(blockFullPM.getBlockFormPM().getDuplicateAction(), true);
            formViewStandardModificationInstallationBar.installComponent(new JToolBar.Separator(), true);
            formViewStandardModificationInstallationBar.installComponent(blockFullPM.getBlockFormPM().getInsertAction(), true);
            formViewStandardModificationInstallationBar.installComponent(blockFullPM.getBlockFormPM().getLockAction(), true);
            formViewStandardModificationInstallationBar.installComponent(blockFullPM.getBlockFormPM().getRemoveAction(), true);
            formViewStandardModificationInstallationBar.installComponent(blockFullPM.getBlockFormPM().getCommitAction(), true);
            formViewStandardModificationInstallationBar.installComponent(blockFullPM.getBlockFormPM().getRevertAction(), true);
            formViewStandardModificationInstallationBar.installComponent(new JToolBar.Separator(), true);
            formViewStandardModificationInstallationBar.setAlignment(3);      
            formViewStandardModificationInstallationBar.setRigidAreaVisible(false);        

            formViewBasicsInstallationBar.installComponent(blockFullPM.getBlockFormPM().getPreviousAction(), true);
            formViewBasicsInstallationBar.installComponent(blockFullPM.getBlockFormPM().getPositionModel(), true);
            formViewBasicsInstallationBar.installComponent(blockFullPM.getBlockFormPM().getNextAction(), true);
            formViewBasicsInstallationBar.installComponent(new JToolBar.Separator(), true);
            formViewBasicsInstallationBar.installMenu(bundle.getString("STRING_TOOLS"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/tools16_2.png")), blockFullPM.getBlockFormPM().getToggleDNDAction(), blockFullPM.getBlockFormPM().getConfigFormAction());
            formViewBasicsInstallationBar.installComponent(new JToolBar.Separator(),false);
            formViewBasicsInstallationBar.installComponent(blockFullPM.getIndicatorAction(),false);
            formViewBasicsInstallationBar.setAlignment(3);
            
            blockFullPM.getBlockFormPM().addPropertyChangeListener(this);
        }
        
        // The chart bar listens to the chart model itself, and the chart model listens to the
        // combo box through an item listener, so picking a chart reaches the model without passing
        // through this view.
        if(this.blockFullPM.getBlockChartPM()!=null) {
            this.blockFullPM.getBlockChartPM().addPropertyChangeListener(chartViewBasicsBar);
            chartViewBasicsBar.chartsComboBox.setModel(blockFullPM.getBlockChartPM().getChartsComboBoxModel());
            chartViewBasicsBar.chartsComboBox.setRenderer(blockFullPM.getBlockChartPM().getChartsListCellRenderer());
            chartViewBasicsBar.barChartStyleToggleButton.setAction(blockFullPM.getBlockChartPM().getBarChartStyleAction());
            chartViewBasicsBar.lineChartStyleToggleButton.setAction(blockFullPM.getBlockChartPM().getLineChartStyleAction());
            chartViewBasicsBar.dashboardChartStyleToggleButton.setAction(blockFullPM.getBlockChartPM().getDashboardChartStyleAction());
            chartViewBasicsBar.exportChartButton.setAction(blockFullPM.getBlockChartPM().getExportChartAction());            
            chartViewBasicsBar.chartsComboBox.addItemListener(blockFullPM.getBlockChartPM());
        }
        
        // swap the designer place holders for the real bars
        ((GroupLayout) contentPanel.getLayout()).replace(styleTogglePlaceHolder,styleToggleBar);
        ((GroupLayout) contentPanel.getLayout()).replace(tableViewStandardModificationPlaceHolder,tableViewStandardModificationInstallationBar);
        ((GroupLayout) contentPanel.getLayout()).replace(formViewStandardModificationPlaceHolder,formViewStandardModificationInstallationBar);
        ((GroupLayout) contentPanel.getLayout()).replace(installationPlaceHolder,functionsInstallationBar);
        ((GroupLayout) contentPanel.getLayout()).replace(tableViewMultiSelectionPlaceHolder,tableViewMultiSelectionBar);
        ((GroupLayout) contentPanel.getLayout()).replace(tableViewFindPlaceHolder,tableViewFindBar);
        ((GroupLayout) contentPanel.getLayout()).replace(tableViewBasicsPlaceHolder,tableViewBasicsInstallationBar);
        ((GroupLayout) contentPanel.getLayout()).replace(formViewBasicsPlaceHolder,formViewBasicsInstallationBar);
        ((GroupLayout) contentPanel.getLayout()).replace(chartViewBasicsPlaceHolder,chartViewBasicsBar);
        
        // Replaces the placeholder GroupLayout set on cardPanel in initComponents. The table card
        // is added first, so CardLayout shows it until adjustVisualStyle picks a card.
        cardPanel.setLayout(cardLayout);        
        cardPanel.add(blockTableView,CARD_NAME_TABLE);
        if(blockFormView!=null) {
            cardPanel.add(blockFormView,CARD_NAME_FORM);
        }
        if(blockChartView!=null) {
            cardPanel.add(blockChartView,CARD_NAME_CHART);
        }
        // With an aggregation view present, it takes the placeholder's place below separator2.
        if(blockAggregationView!=null) {
            ((GroupLayout) contentPanel.getLayout()).replace(aggregationViewPlaceHolder, blockAggregationView);
        }
        else {
            // Without an aggregation view, the lower separator and the placeholder are hidden so
            // that no empty strip is left under the cards.
            separator2.setVisible(false);
            aggregationViewPlaceHolder.setVisible(false);
        }
        
        // The toggle buttons appear only for the views that exist, and the bar is hidden entirely
        // when only the table exists.
        styleToggleBar.formStyleToggleButton.setVisible(blockFormView!=null);
        styleToggleBar.chartStyleToggleButton.setVisible(blockChartView!=null);
        styleToggleBar.setVisible(blockFormView!=null || blockChartView!=null);
        
        // Registered after the bars are wired, so no event can reach propertyChange before the
        // controls it adjusts are set up.
        blockFullPM.addPropertyChangeListener(this);
        blockFullPM.getBlockTablePM().addPropertyChangeListener(this);
        
        // These bindings go into the text field's default input map, so they work only while the
        // field has focus. Enter finds the next match, Shift+Enter finds the previous one, and
        // Escape toggles find.
        tableViewFindBar.findTextField.getInputMap().put(KEY_STROKE_ENTER, "enter");
        tableViewFindBar.findTextField.getActionMap().put("enter",blockFullPM.getBlockTablePM().getFindNextAction());
        tableViewFindBar.findTextField.getInputMap().put(KEY_STROKE_SHIFT_ENTER, ACTION_MAP_KEY_SHIFT_ENTER);
        tableViewFindBar.findTextField.getActionMap().put(ACTION_MAP_KEY_SHIFT_ENTER,blockFullPM.getBlockTablePM().getFindPreviousAction());
        tableViewFindBar.findTextField.getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        tableViewFindBar.findTextField.getActionMap().put("escape",blockFullPM.getBlockTablePM().getToggleFindAction());
                
        // Table hot keys, each pairing a key stroke, an action-map key and an action from the
        // table model.
        blockTableView.registerHotkey(KEY_STROKE_INSERT, ACTION_MAP_KEY_INSERT, blockFullPM.getBlockTablePM().getInsertAction());
        blockTableView.registerHotkey(KEY_STROKE_DELETE, ACTION_MAP_KEY_DELETE, blockFullPM.getBlockTablePM().getRemoveAction());
        blockTableView.registerHotkey(KEY_STROKE_CTRL_E, ACTION_MAP_KEY_CTRL_E, blockFullPM.getBlockTablePM().getLockAction());
        blockTableView.registerHotkey(KEY_STROKE_CTRL_S, ACTION_MAP_KEY_CTRL_S, blockFullPM.getBlockTablePM().getCommitAction());
        blockTableView.registerHotkey(KEY_STROKE_CTRL_Z, ACTION_MAP_KEY_CTRL_Z, blockFullPM.getBlockTablePM().getRevertAction());
        blockTableView.registerHotkey(KEY_STROKE_CTRL_D, ACTION_MAP_KEY_CTRL_D, blockFullPM.getBlockTablePM().getDuplicateAction());
        blockTableView.registerHotkey(KEY_STROKE_CTRL_F, ACTION_MAP_KEY_CTRL_F, blockFullPM.getBlockTablePM().getToggleFindAction());
        
        // The form view gets the same editing keys bound to the form model's actions, plus Comma
        // and Period for the previous and next record; it gets no find key.
        if(blockFormView!=null) {
            blockFormView.registerHotkey(KEY_STROKE_INSERT, ACTION_MAP_KEY_INSERT, blockFullPM.getBlockFormPM().getInsertAction());
            blockFormView.registerHotkey(KEY_STROKE_DELETE, ACTION_MAP_KEY_DELETE, blockFullPM.getBlockFormPM().getRemoveAction());
            blockFormView.registerHotkey(KEY_STROKE_CTRL_E, ACTION_MAP_KEY_CTRL_E, blockFullPM.getBlockFormPM().getLockAction());
            blockFormView.registerHotkey(KEY_STROKE_CTRL_S, ACTION_MAP_KEY_CTRL_S, blockFullPM.getBlockFormPM().getCommitAction());
            blockFormView.registerHotkey(KEY_STROKE_CTRL_Z, ACTION_MAP_KEY_CTRL_Z, blockFullPM.getBlockFormPM().getRevertAction());
            blockFormView.registerHotkey(KEY_STROKE_CTRL_D, ACTION_MAP_KEY_CTRL_D, blockFullPM.getBlockFormPM().getDuplicateAction());            
            blockFormView.registerHotkey(KEY_STROKE_COMMA,ACTION_MAP_KEY_COMMA, blockFullPM.getBlockFormPM().getPreviousAction());
            blockFormView.registerHotkey(KEY_STROKE_PERIOD,ACTION_MAP_KEY_PERIOD, blockFullPM.getBlockFormPM().getNextAction());
        }
        
        // Sets the card, the style buttons and the visibility of every bar from the model's
        // current style.
        adjustVisualStyle();
    }
            
    /**
     * Binds the action's accelerator key to this view, keyed by the action name.
     */
    private void bindHotKey(final Action action) {
        // A null action or an action without an accelerator key is ignored, so installComponent
        // and installMenuItem can pass any action here.
        if(action==null || action.getValue(Action.ACCELERATOR_KEY)==null) {
            return;
        }
        // The NAME value must be a String for this cast to succeed. Two actions with the same name
        // share one action-map key, and the later one replaces the earlier one.
        final String actionMapKey = (String) action.getValue(Action.NAME);
        final KeyStroke keyStroke = (KeyStroke) action.getValue(Action.ACCELERATOR_KEY);
        getActionMap().put(actionMapKey, action);
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes the key work while focus is anywhere inside
        // this view, not only on the view itself.
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStroke, actionMapKey);

    }
    
    /**
     * The table editing bar is shown only in table style when the table model allows editing.
     * Style 1 with editing enabled still hides it, as does style 0 with editing disabled.
     */
    private void adjustTableViewStandardModificationControls() {
        boolean isTableStyle = blockFullPM.getVisualStyle() == 0;
        boolean modificationEnabled = blockFullPM.getBlockTablePM().isStandardModificationEnabled();
        tableViewStandardModificationInstallationBar.setVisible(isTableStyle && modificationEnabled);
    }
    
    /**
     * When there is no form model the result is false, so the form editing bar stays hidden in
     * every style.
     */
    private void adjustFormViewStandardModificationControls() {
        boolean isFormStyle = blockFullPM.getVisualStyle() == 1;
        boolean modificationEnabled = blockFullPM.getBlockFormPM() != null && blockFullPM.getBlockFormPM().isStandardModificationEnabled();
        formViewStandardModificationInstallationBar.setVisible(isFormStyle && modificationEnabled);
    }

    /**
     * The bar as a whole follows the table style and the block model's visibility flag. The
     * controls inside it follow the table model's multi-selection mode, so with the mode off only
     * the toggle button is shown.
     */
    private void adjustTableViewMultiSelectionControls() {
        boolean isTableStyle = blockFullPM.getVisualStyle() == 0;
        boolean multiSelectionVisible = blockFullPM.isMultiSelectionVisible();
        tableViewMultiSelectionBar.setVisible(isTableStyle && multiSelectionVisible);
        // The toggle button is set from the model on every call, so it stays in step even when the
        // mode was changed without clicking the button.
        boolean multiSelectionMode = blockFullPM.getBlockTablePM().isMultiSelectionMode();
        tableViewMultiSelectionBar.multiSelectionToggleButton.setSelected(multiSelectionMode);
        tableViewMultiSelectionBar.checkAllButton.setVisible(multiSelectionMode);
        tableViewMultiSelectionBar.uncheckAllButton.setVisible(multiSelectionMode);
        tableViewMultiSelectionBar.filler1.setVisible(multiSelectionMode);
        tableViewMultiSelectionBar.filler2.setVisible(multiSelectionMode);
        tableViewMultiSelectionBar.separator.setVisible(multiSelectionMode);
        tableViewMultiSelectionBar.repaint();
    }
    
    /**
     * The find bar is shown only in table style when the block model makes find visible. Its inner
     * controls follow the table model's find-enabled flag, and the other bars are hidden or
     * restored around it.
     */
    private void adjustTableViewFindControls() {
        boolean isTableStyle = blockFullPM.getVisualStyle() == 0;
        boolean findVisible = blockFullPM.isFindVisible();
        tableViewFindBar.setVisible(isTableStyle && findVisible);
        boolean findEnabled = blockFullPM.getBlockTablePM().isFindEnabled();
        // while finding, hide the other bars and remember them so they can be shown again afterwards
        if(findEnabled) {
            // Bars saved by an earlier "find enabled" event are shown again before the set is
            // cleared and refilled, so they are hidden and recorded once more. Only bars that are
            // visible at this moment are hidden and recorded, so turning find off again restores
            // exactly those bars and no others.
            for (JComponent component : temporaryInvisibleComponents) {
                component.setVisible(true);
            }
            temporaryInvisibleComponents.clear();
            if(styleToggleBar.isVisible()) {
                styleToggleBar.setVisible(false);
                temporaryInvisibleComponents.add(styleToggleBar);
            }
            if(tableViewStandardModificationInstallationBar.isVisible()) {
                tableViewStandardModificationInstallationBar.setVisible(false);
                temporaryInvisibleComponents.add(tableViewStandardModificationInstallationBar);
            }
            if(formViewStandardModificationInstallationBar.isVisible()) {
                formViewStandardModificationInstallationBar.setVisible(false);
                temporaryInvisibleComponents.add(formViewStandardModificationInstallationBar);
            }
            if(functionsInstallationBar.isVisible()) {
                functionsInstallationBar.setVisible(false);
                temporaryInvisibleComponents.add(functionsInstallationBar);
            }
            if(tableViewMultiSelectionBar.isVisible()) {
                tableViewMultiSelectionBar.setVisible(false);
                temporaryInvisibleComponents.add(tableViewMultiSelectionBar);
            }
            if(tableViewBasicsInstallationBar.isVisible()) {
                tableViewBasicsInstallationBar.setVisible(false);
                temporaryInvisibleComponents.add(tableViewBasicsInstallationBar);
            }
            if(formViewBasicsInstallationBar.isVisible()) {
                formViewBasicsInstallationBar.setVisible(false);
                temporaryInvisibleComponents.add(formViewBasicsInstallationBar);
            }
            if(chartViewBasicsBar.isVisible()) {
                chartViewBasicsBar.setVisible(false);
                temporaryInvisibleComponents.add(chartViewBasicsBar);
            }
        }
        else {
            // When find is turned off, the bars recorded earlier are shown again and forgotten. If
            // nothing was recorded, this step does nothing.
            for (JComponent component : temporaryInvisibleComponents) {
                component.setVisible(true);
            }
            temporaryInvisibleComponents.clear();
        }
        // The inner controls follow findEnabled even when the bar itself is hidden, so showing the
        // bar later shows them in the right state.
        tableViewFindBar.tableViewFindToolBarFiller1.setVisible(findEnabled);
        tableViewFindBar.findTextField.setVisible(findEnabled);
        tableViewFindBar.tableViewFindToolBarFiller2.setVisible(findEnabled);
        tableViewFindBar.previousButton.setVisible(findEnabled);
        tableViewFindBar.nextButton.setVisible(findEnabled);
        tableViewFindBar.tableViewFindToolBarFiller3.setVisible(findEnabled);
        tableViewFindBar.matchCaseCheckBox.setVisible(findEnabled);
        tableViewFindBar.tableViewFindToolBarFiller4.setVisible(findEnabled);
        tableViewFindBar.wholeWordsCheckBox.setVisible(findEnabled);
        tableViewFindBar.tableViewFindToolBarFiller5.setVisible(findEnabled);
        // Focus is requested on every call, so the field is ready for typing as soon as find is
        // turned on.
        tableViewFindBar.findTextField.requestFocusInWindow();
        tableViewFindBar.repaint();
    }
    
    /**
     * Called on each "visualStyle" event and once at the end of postInit; it is the single place
     * that selects the card.
     */
    private void adjustVisualStyle() {
        // visual styles: 0 = table, 1 = form, 2 = chart
        int visualStyle = blockFullPM.getVisualStyle();
        styleToggleBar.tableStyleToggleButton.setSelected(0 == visualStyle);
        styleToggleBar.formStyleToggleButton.setSelected(1 == visualStyle);
        styleToggleBar.chartStyleToggleButton.setSelected(2 == visualStyle);
        tableViewBasicsInstallationBar.setVisible(0 == visualStyle);
        formViewBasicsInstallationBar.setVisible(1 == visualStyle);
        chartViewBasicsBar.setVisible(2 == visualStyle);
        // The nested condition maps the style to a card name: 2 gives "chart", and a value outside
        // 0 to 2 gives null.
        cardLayout.show(cardPanel, 0 == visualStyle ? CARD_NAME_TABLE : 1 == visualStyle ? CARD_NAME_FORM : 2 == visualStyle ? CARD_NAME_CHART : null);
        
        // The find adjustment runs after the other two table adjustments so that, while find is
        // enabled, it records and hides bars in their just-computed state. The form editing bar is
        // adjusted last.
        adjustTableViewStandardModificationControls();
        adjustTableViewMultiSelectionControls();
        adjustTableViewFindControls();
        adjustFormViewStandardModificationControls();
        
        // Moves focus to the newly shown card, which lets that view's registered hot keys act on
        // it. Views that do not exist are skipped.
        if (0 == visualStyle && blockTableView != null) {
            blockTableView.requestFocusInWindow();
        } else if (1 == visualStyle && blockFormView != null) {
            blockFormView.requestFocusInWindow();
        } else if (2 == visualStyle && blockChartView != null) {
            blockChartView.requestFocusInWindow();
        }
    }
    
    /**
     * Popup triggers arrive on press on some platforms and on release on others, which is why both
     * mouse handlers call this method.
     */
    private void doShowPopup(final MouseEvent e) {
        if (!e.isPopupTrigger()) {
            return;
        }
        // A negative row means the click was below the last row or not on any row, so no menu is
        // shown.
        final int row = blockTableView.rowAtPoint(e.getPoint());
        if (row < 0) {
            return;
        }
        // The clicked row becomes the only selected row before the menu opens, so the menu's
        // actions apply to the row under the pointer.
        blockFullPM.getBlockTablePM().getListSelectionModel().setSelectionInterval(row, row);
        popupMenu.show(e.getComponent(), e.getX(), e.getY());
    }

    /**
     * Creates the panels, the separators and labelled placeholders. Every placeholder except the
     * aggregation one is replaced in postInit, and the aggregation one is replaced only when an
     * aggregation view exists.
     */
    private void initComponents() {

        contentPanel = new JPanel();
        styleTogglePlaceHolder = new JLabel();
        tableViewStandardModificationPlaceHolder = new JLabel();
        formViewStandardModificationPlaceHolder = new JLabel();
        installationPlaceHolder = new JLabel();
        // Zero preferred width but an unlimited maximum width, so the filler takes the spare space
        // in the toolbar row. This pushes the bars before it to the left and the bars after it to
        // the right.
        extensibleFiller = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(Short.MAX_VALUE, 0));
        tableViewMultiSelectionPlaceHolder = new JLabel();
        tableViewFindPlaceHolder = new JLabel();
        tableViewBasicsPlaceHolder = new JLabel();
        formViewBasicsPlaceHolder = new JLabel();
        chartViewBasicsPlaceHolder = new JLabel();
        separator1 = new JSeparator();
        cardPanel = new JPanel();
        separator2 = new JSeparator();
        aggregationViewPlaceHolder = new JLabel();

        setBackground(new Color(204, 255, 204));

        // Transparent, so this panel's background colour shows through behind the toolbars and
        // cards.
        contentPanel.setOpaque(false);

        // The placeholder texts are seen only until postInit swaps in the real bars.
        styleTogglePlaceHolder.setText("[STYLE TOGGLE]");

        tableViewStandardModificationPlaceHolder.setText("[TVSM]");

        formViewStandardModificationPlaceHolder.setText("[FVSM]");

        installationPlaceHolder.setText("[INSTALL]");

        tableViewMultiSelectionPlaceHolder.setText("[TVMS]");

        tableViewFindPlaceHolder.setText("[TVF]");

        tableViewBasicsPlaceHolder.setText("[TVB]");

        formViewBasicsPlaceHolder.setText("[FVB]");

        chartViewBasicsPlaceHolder.setText("[CVB]");

        cardPanel.setOpaque(false);

        // The cardPanel's layout here gives a preferred height of 168 only until postInit replaces
        // it with the card layout.
        GroupLayout cardPanelLayout = new GroupLayout(cardPanel);
        cardPanel.setLayout(cardPanelLayout);
        cardPanelLayout.setHorizontalGroup(
            cardPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        cardPanelLayout.setVerticalGroup(
            cardPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 168, Short.MAX_VALUE)
        );

        aggregationViewPlaceHolder.setText("[AGGREGATION VIEW]");

        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // Horizontally, the separators, the cards and the aggregation area span the full width,
        // and the toolbar row is a sequence with zero gaps between its entries.
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(separator1, Alignment.TRAILING)
            .addComponent(cardPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(separator2, Alignment.TRAILING)
            .addComponent(aggregationViewPlaceHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addComponent(styleTogglePlaceHolder)
                .addGap(0, 0, 0)
                .addComponent(tableViewStandardModificationPlaceHolder)
                .addGap(0, 0, 0)
                .addComponent(formViewStandardModificationPlaceHolder)
                .addGap(0, 0, 0)
                .addComponent(installationPlaceHolder)
                .addGap(0, 0, 0)
                .addComponent(extensibleFiller, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(tableViewMultiSelectionPlaceHolder)
                .addGap(0, 0, 0)
                .addComponent(tableViewFindPlaceHolder)
                .addGap(0, 0, 0)
                .addComponent(tableViewBasicsPlaceHolder)
                .addGap(0, 0, 0)
                .addComponent(formViewBasicsPlaceHolder)
                .addGap(0, 0, 0)
                .addComponent(chartViewBasicsPlaceHolder))
        );
        // Vertically, the toolbar row comes first, centred on one line, then separator1, the
        // cards, separator2 and the aggregation area. Only the cards stretch to fill extra height.
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addGroup(contentPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(styleTogglePlaceHolder)
                    .addComponent(tableViewStandardModificationPlaceHolder)
                    .addComponent(formViewStandardModificationPlaceHolder)
                    .addComponent(installationPlaceHolder)
                    .addComponent(tableViewMultiSelectionPlaceHolder)
                    .addComponent(tableViewFindPlaceHolder)
                    .addComponent(tableViewBasicsPlaceHolder)
                    .addComponent(formViewBasicsPlaceHolder)
                    .addComponent(chartViewBasicsPlaceHolder)
                    .addComponent(extensibleFiller, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE))
                .addComponent(separator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(cardPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(separator2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(aggregationViewPlaceHolder))
        );

        // Links the heights of every entry in the toolbar row, including the filler, whose
        // vertical size in the group above is fixed at 14.
        contentPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {chartViewBasicsPlaceHolder, extensibleFiller, formViewBasicsPlaceHolder, formViewStandardModificationPlaceHolder, installationPlaceHolder, styleTogglePlaceHolder, tableViewBasicsPlaceHolder, tableViewFindPlaceHolder, tableViewMultiSelectionPlaceHolder, tableViewStandardModificationPlaceHolder});

        // The whole view holds just contentPanel, stretched in both directions; replaceView swaps
        // it out of this layout.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(contentPanel, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }
        
    /**
     * Created in initComponents. The placeholder labels stay in the layout only until postInit
     * replaces them, except aggregationViewPlaceHolder, which is hidden instead when there is no
     * aggregation view.
     */
    private javax.swing.JLabel aggregationViewPlaceHolder;
    private javax.swing.JPanel cardPanel;
    private javax.swing.JLabel chartViewBasicsPlaceHolder;
    private javax.swing.JPanel contentPanel;
    private javax.swing.Box.Filler extensibleFiller;
    private javax.swing.JLabel formViewBasicsPlaceHolder;
    private javax.swing.JLabel formViewStandardModificationPlaceHolder;
    private javax.swing.JLabel installationPlaceHolder;
    private javax.swing.JSeparator separator1;
    private javax.swing.JSeparator separator2;
    private javax.swing.JLabel styleTogglePlaceHolder;    
    private javax.swing.JLabel tableViewBasicsPlaceHolder;
    private javax.swing.JLabel tableViewFindPlaceHolder;
    private javax.swing.JLabel tableViewMultiSelectionPlaceHolder;
    private javax.swing.JLabel tableViewStandardModificationPlaceHolder;

}
