/*
 * Shows a toolbar of toggle buttons that pick which to-do items an enquiry view lists: a type
 * (mine or team) and a period (day, week, month or all). Clicking a button, or calling switchType,
 * stores the choice in a field and re-runs the view's query. The panel registers itself as a value
 * context on the enquiry and hands back the stored type and period through getContextValue. The
 * constructor must build the actions before initComponents creates the buttons, and postInit then
 * binds them, registers the context and runs a first "mine" query.
 */
package com.bririren.start;

import com.bririren.framework.BundleControl;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;

import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TodoPanel extends javax.swing.JPanel implements ValueContext {
    
    /**
     * Creates new form TodoPanel
     * @param todoEnquiry
     * @param todoEnquiryView
     */
    TodoPanel(final Enquiry todoEnquiry, final View todoEnquiryView) {
        this.todoEnquiry = todoEnquiry;
        this.todoEnquiryView = todoEnquiryView;
        
        // Each action takes its label from the "start" bundle and a 16-pixel icon from the
        // resource folder, and its click handler runs the matching switch method; the six actions
        // differ only in key, icon and the constant they pass.
        mineAction = new AbstractAction(bundle.getString("ACTION_MINE"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/mine16.png"))) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doSwitchType(TODO_TYPE_MINE);
            }
        };
        teamAction = new AbstractAction(bundle.getString("ACTION_TEAM"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/team16.png"))) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doSwitchType(TODO_TYPE_TEAM);
            }
        };
        dayAction = new AbstractAction(bundle.getString("ACTION_DAY"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/day16.png"))) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doSwitchPeriod(TODO_PERIOD_DAY);
            }
        };
        weekAction = new AbstractAction(bundle.getString("ACTION_WEEK"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/week16.png"))) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doSwitchPeriod(TODO_PERIOD_WEEK);
            }
        };
        monthAction = new AbstractAction(bundle.getString("ACTION_MONTH"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/month16.png"))) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doSwitchPeriod(TODO_PERIOD_MONTH);
            }
        };
        allAction = new AbstractAction(bundle.getString("ACTION_ALL"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/all16.png"))) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doSwitchPeriod(TODO_PERIOD_ALL);
            }
        };
        
        // initComponents creates the buttons and postInit binds the actions to them, so the
        // actions above must already exist and postInit must come second.
        initComponents();
        postInit();
    }
    
    //<editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        typeButtonGroup = new javax.swing.ButtonGroup();
        periodButtonGroup = new javax.swing.ButtonGroup();
        toolBar = new javax.swing.JToolBar();
        mineToggleButton = new javax.swing.JToggleButton();
        teamToggleButton = new javax.swing.JToggleButton();
        separator2 = new javax.swing.JToolBar.Separator();
        dayToggleButton = new javax.swing.JToggleButton();
        weekToggleButton = new javax.swing.JToggleButton();
        monthToggleButton = new javax.swing.JToggleButton();
        allToggleButton = new javax.swing.JToggleButton();
        separator3 = new javax.swing.JToolBar.Separator();

        // Transparent, so the parent's background shows behind the toolbar.
        setOpaque(false);

        toolBar.setBorder(null);
        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        toolBar.setOpaque(false);

        typeButtonGroup.add(mineToggleButton);
        // The icon and text set here are the designer's defaults; setAction in postInit replaces
        // them with the action's bundle label and icon.
        mineToggleButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/start/resource/mine16.png"))); // NOI18N
        mineToggleButton.setSelected(true);
        mineToggleButton.setText("Mine");
        // Without focus, a click does not move the keyboard focus away from the enquiry view.
        mineToggleButton.setFocusPainted(false);
        mineToggleButton.setFocusable(false);
        toolBar.add(mineToggleButton);

        typeButtonGroup.add(teamToggleButton);
        teamToggleButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/start/resource/team16.png"))); // NOI18N
        teamToggleButton.setText("Team");
        teamToggleButton.setFocusPainted(false);
        teamToggleButton.setFocusable(false);
        toolBar.add(teamToggleButton);
        // Separates the type group from the period group; each ButtonGroup keeps only one button
        // of its own set selected.
        toolBar.add(separator2);

        periodButtonGroup.add(dayToggleButton);
        dayToggleButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/start/resource/day16.png"))); // NOI18N
        dayToggleButton.setSelected(true);
        dayToggleButton.setText("Today");
        dayToggleButton.setFocusPainted(false);
        dayToggleButton.setFocusable(false);
        toolBar.add(dayToggleButton);

        periodButtonGroup.add(weekToggleButton);
        weekToggleButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/start/resource/week16.png"))); // NOI18N
        weekToggleButton.setText("Week");
        weekToggleButton.setFocusPainted(false);
        weekToggleButton.setFocusable(false);
        toolBar.add(weekToggleButton);

        periodButtonGroup.add(monthToggleButton);
        monthToggleButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/start/resource/month16.png"))); // NOI18N
        monthToggleButton.setText("Month");
        monthToggleButton.setFocusPainted(false);
        monthToggleButton.setFocusable(false);
        toolBar.add(monthToggleButton);

        periodButtonGroup.add(allToggleButton);
        allToggleButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/start/resource/all16.png"))); // NOI18N
        allToggleButton.setText("All");
        allToggleButton.setFocusPainted(false);
        allToggleButton.setFocusable(false);
        toolBar.add(allToggleButton);
        toolBar.add(separator3);

        // The toolbar stretches to fill the whole panel in both directions.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(toolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(toolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }//GEN-END:initComponents
    
    private void postInit() {
        // setAction copies the action's name and icon onto the button and makes a click call that
        // action's actionPerformed.
        mineToggleButton.setAction(mineAction);
        teamToggleButton.setAction(teamAction);
        dayToggleButton.setAction(dayAction);
        weekToggleButton.setAction(weekAction);
        monthToggleButton.setAction(monthAction);
        allToggleButton.setAction(allAction);
        // Registers the panel with the enquiry so the enquiry can ask it for the current type and
        // period.
        todoEnquiry.addValueContext(this);
        // Runs the first query with type "mine" and the default period "day", as the buttons show.
        doSwitchType(TODO_TYPE_MINE);
    }
    
    /**
     * Selects the type's button and queries the to-do list for that type (START shows "mine"
     * when a to-do notification comes in); an unknown type changes nothing.
     */
    public void switchType(final int type) {
        if (TODO_TYPE_MINE == type) {
            // setSelected does not fire an ActionEvent, so the action does not run and
            // doSwitchType must be called explicitly below.
            mineToggleButton.setSelected(true);
        } else if (TODO_TYPE_TEAM == type) {
            teamToggleButton.setSelected(true);
        } else {
            // Any value other than the two type constants returns here, leaving both the selection
            // and the query untouched.
            return;
        }
        doSwitchType(type);
    }
    
    private void doSwitchType(final int type) {
        // The field is set before the query so that getContextValue already returns the new type
        // while the query runs.
        todoType = type;
        // Sets search style 0 and clears the generic search before each query, then queries with
        // an empty preloaded set.
        EnquiryViewBuilder.setSearchStyle(todoEnquiryView, 0);
        EnquiryViewBuilder.resetGenericSearch(todoEnquiryView);
        EnquiryViewBuilder.queryWithPreloaded(todoEnquiryView, new HashSet<>());
    }
    
    private void doSwitchPeriod(final int period) {
        // Only the period changes; the stored type stays, so a query after clicking "Week" on the
        // team view uses type 1 with period 1.
        todoPeriod = period;
        EnquiryViewBuilder.setSearchStyle(todoEnquiryView, 0);
        EnquiryViewBuilder.resetGenericSearch(todoEnquiryView);
        EnquiryViewBuilder.queryWithPreloaded(todoEnquiryView, new HashSet<>());
    }                                          
    
    /**
     * The context name is the panel's fully qualified class name, from CONTEXT_NAME_TODO_PANEL.
     */
    public String getConextName() {
        return CONTEXT_NAME_TODO_PANEL;
    }
    
    public Object getContextValue(final String valueId) {
        if (VALUE_ID_TODO_TYPE.equals(valueId)) {
            return todoType;
        } else if (VALUE_ID_TODO_PERIOD.equals(valueId)) {
            return todoPeriod;
        }
        return null;
    }
    
    /**
     * Type and period codes overlap (both start at 0), so a value means something only together
     * with the id it was read under.
     */
    public static final int TODO_TYPE_MINE = 0;
    public static final int TODO_TYPE_TEAM = 1;
    public static final int TODO_PERIOD_DAY = 0;
    public static final int TODO_PERIOD_WEEK = 1;
    public static final int TODO_PERIOD_MONTH = 2;
    public static final int TODO_PERIOD_ALL = 3;
    //-----------------------------------------------------------------------------------
    public static final String CONTEXT_NAME_TODO_PANEL = TodoPanel.class.getName();
    public static final String VALUE_ID_TODO_TYPE     = "todoType";
    public static final String VALUE_ID_TODO_PERIOD   = "todoPeriod";
    private static final Log LOG = LogFactory.getLog(TodoPanel.class);
    /**
     * Instance field initializers run before the constructor body, so the bundle is loaded when
     * the actions are built.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());
    private final Enquiry todoEnquiry;
    private final View todoEnquiryView;
    private final Action mineAction;
    private final Action teamAction;
    private final Action dayAction;
    private final Action weekAction;
    private final Action monthAction;
    private final Action allAction;
    /**
     * Starting values; postInit sets the type to "mine" again through doSwitchType.
     */
    private int todoType = TODO_TYPE_MINE;
    private int todoPeriod = TODO_PERIOD_DAY;
    //-----------------------------------------------------------------------------------
    //<editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:variables
    private javax.swing.JToggleButton allToggleButton;
    private javax.swing.JToggleButton dayToggleButton;
    private javax.swing.JToggleButton mineToggleButton;
    private javax.swing.JToggleButton monthToggleButton;
    private javax.swing.ButtonGroup periodButtonGroup;
    private javax.swing.JToolBar.Separator separator2;
    private javax.swing.JToolBar.Separator separator3;
    private javax.swing.JToggleButton teamToggleButton;
    private javax.swing.JToolBar toolBar;
    private javax.swing.ButtonGroup typeButtonGroup;
    private javax.swing.JToggleButton weekToggleButton;
    // End of variables declaration//GEN-END:variables
}
