/*
 * Builds a horizontal strip of two non-floating toolbars pushed apart by a stretchable filler, and
 * manages the buttons on them. Callers insert components, toggle buttons and separators at index
 * 0, so each new item appears before those added earlier. The constructor puts a status indicator
 * and a column-configuration button on the right side. resetEnablements switches the indicator
 * icon and enables or disables the configuration button together. The configuration button does
 * something only after registerEpbCTblModel has supplied a table model; it edits that model's
 * properties through a dialog and then saves them.
 */
package com.bririren.epbtable.view;

import com.bririren.epbtable.utl.EpbCTblModel;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.LinkedHashMap;
import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

/**
 *
 * Toolbar for EpbCTable
 */
public final class EpbCTblToolBar extends JPanel {    
    

    /**
     * Stores the model and captures its table class for the configuration dialog. A null argument
     * sets the field to null and then throws NullPointerException at getTableClass.
     */
    public void registerEpbCTblModel(final EpbCTblModel tableModel){
        registeredEpbCTblModel = tableModel;
        templateClass = registeredEpbCTblModel.getTableClass();
    }
    
    /**
     * Fixes the component's height at 23 while keeping its own minimum, preferred and maximum
     * widths, then inserts it at the front of the left toolbar. Any failure is logged at the
     * global level and shown to the user rather than propagated.
     */
    public void addFunctionComponent(final JComponent functionComponent)  {
        try {
            functionComponent.setFocusable(false);            
            functionComponent.setMaximumSize(new Dimension(functionComponent.getMaximumSize().width, 23));
            functionComponent.setMinimumSize(new Dimension(functionComponent.getMinimumSize().width, 23));
            functionComponent.setPreferredSize(new Dimension(functionComponent.getPreferredSize().width, 23));
            leftToolBar.add(functionComponent, 0);

        } catch (Throwable exp) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), exp.getMessage(), exp);
            EpbExceptionMessenger.showExceptionMessage(exp);
        }
    }
    /**
     * Wraps the action in a borderless, non-focusable toggle button that uses the FONT_NAME
     * setting at 12 points, and inserts it first on the left toolbar, so the last action added
     * shows leftmost. Unlike the component and separator methods, this method lets failures
     * propagate to the caller.
     */
    public void addLeftToolbarFunction(final AbstractAction action){
            String fontName = BusinessUtility.getSetting("FONT_NAME");
            Font newFont = new Font(fontName, Font.PLAIN, 12);
            JToggleButton jToggleButton = new JToggleButton();
            jToggleButton.setMinimumSize(new Dimension(jToggleButton.getMinimumSize().width, 25));
            jToggleButton.setFont(newFont);
            jToggleButton.setOpaque(false);
            jToggleButton.setFocusable(false);
            jToggleButton.setVerticalAlignment(SwingConstants.CENTER);
            jToggleButton.setVerticalTextPosition(SwingConstants.CENTER);
            jToggleButton.setHorizontalAlignment(SwingConstants.CENTER);
            jToggleButton.setHorizontalTextPosition(SwingConstants.TRAILING);
            jToggleButton.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
            // setAction comes after the styling, so the button takes its text, icon, tooltip and
            // enabled state from the action. Later changes to the action, such as those made in
            // resetEnablements, then update the button.
            jToggleButton.setAction(action);
            leftToolBar.add(jToggleButton, 0);       
    }
    /**
     * Uses the same button setup as addLeftToolbarFunction, but on the right toolbar. Because it
     * also inserts at index 0, the constructor's indicator ends up rightmost with the
     * configuration button to its left, and later right-side actions land further left.
     */
    public void addRightToolbarFunction(final AbstractAction action){
            String fontName = BusinessUtility.getSetting("FONT_NAME");
            Font newFont = new Font(fontName, Font.PLAIN, 12);
            JToggleButton jToggleButton = new JToggleButton();
            jToggleButton.setMinimumSize(new Dimension(jToggleButton.getMinimumSize().width, 25));
            jToggleButton.setFont(newFont);
            jToggleButton.setOpaque(false);
            jToggleButton.setFocusable(false);
            jToggleButton.setVerticalAlignment(SwingConstants.CENTER);
            jToggleButton.setVerticalTextPosition(SwingConstants.CENTER);
            jToggleButton.setHorizontalAlignment(SwingConstants.CENTER);
            jToggleButton.setHorizontalTextPosition(SwingConstants.TRAILING);
            jToggleButton.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
            jToggleButton.setAction(action);
            rightToolBar.add(jToggleButton, 0);     
    }    
    /**
     * Separators also go to index 0, so a separator added after some buttons appears before them.
     */
    public void addLeftToolbarSeparator()  {
        try {
            JSeparator separator = new JToolBar.Separator();
            leftToolBar.add(separator, 0);
        } catch (Throwable exp) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), exp.getMessage(), exp);
            EpbExceptionMessenger.showExceptionMessage(exp);
        }
    }
    public void addRightToolbarSeparator()  {
        try {
            JSeparator separator = new JToolBar.Separator();
            rightToolBar.add(separator, 0);
        } catch (Throwable exp) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), exp.getMessage(), exp);
            EpbExceptionMessenger.showExceptionMessage(exp);
        }
    }    
    
    /**
     * Replaces the map contents with a copy of the given entries in their insertion order; null
     * simply empties the map.
     */
    public void resetConditionComponents(final LinkedHashMap<JComponent, JComponent[]> conditionComponents) {
        this.conditionComponents.clear();
        if (conditionComponents != null) {
            this.conditionComponents.putAll(conditionComponents);
        }
    }
    
    /**
     * true shows the idle icon with the tooltip Idle and enables the configuration button. false
     * shows the working icon with the tooltip Working and disables that button.
     */
    public void resetEnablements(final boolean enablement) {
        indicatorAction.putValue(Action.SMALL_ICON, (enablement) ? IDLE_ICON : WORKING_ICON);
        indicatorAction.putValue(Action.SHORT_DESCRIPTION, (enablement) ? "Idle" : "Working");
        // Copies the tooltip set on the previous line, so this line must stay after it.
        indicatorAction.putValue(Action.LONG_DESCRIPTION, indicatorAction.getValue(Action.SHORT_DESCRIPTION));
        adjustAction.setEnabled(enablement);
    }
    
    private void postInit() {        
    }
    
    /**
     * Creates new form EpbCTblToolBar
     */
    public EpbCTblToolBar() {
        initComponents();
        // A null name makes the indicator icon-only, and its empty actionPerformed means a click
        // only toggles the button.
        indicatorAction = new AbstractAction(null, IDLE_ICON) {
            @Override
            public void actionPerformed(ActionEvent evt) {
            }
        };
        addRightToolbarFunction(indicatorAction);
        // Added after the indicator, so this button sits to the indicator's left.
        adjustAction = new AbstractAction(EMPTY, new ImageIcon(getClass().getResource("/com/bririren/epbtable/resources/adjust.png"))){
            @Override
            public void actionPerformed(ActionEvent e) {
                doAdjust();
            }
        };
        adjustAction.putValue(Action.SHORT_DESCRIPTION,"Config");
        adjustAction.putValue(Action.LONG_DESCRIPTION, adjustAction.getValue(Action.SHORT_DESCRIPTION));
        addRightToolbarFunction(adjustAction);
        postInit();
    }

    /**
     * Returns at once until a model is registered. Passes the model's UI and translation
     * properties and its table to the column configuration dialog, then persists the table
     * properties once that call returns. Any throwable is logged and shown instead of escaping the
     * Swing action handler.
     */
    private void doAdjust(){
        try{
            if (registeredEpbCTblModel==null) return;
            Properties tableProperties = registeredEpbCTblModel.getTableUiProperties();
            Properties tableTranslateProperties = registeredEpbCTblModel.getTableTranslateProperties();
            
            EpbCTblColumnConfigView.showColumnConfigDialog(templateClass, tableProperties, tableTranslateProperties, registeredEpbCTblModel.getTable());
            registeredEpbCTblModel.persistTableProperties();            
        }catch(final Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);        
        }
    }
    
    
    

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jSeparator1 = new JSeparator();
        leftToolBar = new JToolBar();
        // The filler is the only element that stretches horizontally (preferred width 2, no
        // practical maximum). Extra width therefore goes into it, and the right toolbar stays 2
        // pixels from the right edge.
        rightRigid = new Box.Filler(new Dimension(4, 0), new Dimension(4, 0), new Dimension(4, Short.MAX_VALUE));
        rightToolBar = new JToolBar();

        setOpaque(false);

        leftToolBar.setFloatable(false);
        leftToolBar.setRollover(true);
        leftToolBar.setFocusable(false);
        leftToolBar.setOpaque(false);

        rightToolBar.setFloatable(false);
        rightToolBar.setRollover(true);
        rightToolBar.setFocusable(false);
        rightToolBar.setOpaque(false);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(leftToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(rightRigid, GroupLayout.PREFERRED_SIZE, 2, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(rightToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2))
        );
        // Every element is fixed at 25 pixels high, matching the toggle buttons' minimum height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(leftToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
            .addComponent(rightRigid, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
            .addComponent(rightToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
        );
    }// </editor-fold>//GEN-END:initComponents
    /** Variables declaration, do not modify*/
    
    private final LinkedHashMap<JComponent, JComponent[]> conditionComponents = new LinkedHashMap<JComponent, JComponent[]>();    
    private final AbstractAction adjustAction;
    private final AbstractAction indicatorAction;
    private static final String EMPTY = "";
    /**
     * Both icons are loaded once per class from classpath resources and shared by every toolbar.
     */
    private static final Icon IDLE_ICON = new ImageIcon(EpbCTblToolBar.class.getResource("/com/bririren/epbtable/resources/blue16.png"));
    private static final Icon WORKING_ICON = new ImageIcon(EpbCTblToolBar.class.getResource("/com/bririren/epbtable/resources/red16_4.png"));
    /**
     * Set only through registerEpbCTblModel; it stays null until then, which makes doAdjust return
     * early.
     */
    private EpbCTblModel registeredEpbCTblModel;
    private Class templateClass;
    
    private javax.swing.JSeparator jSeparator1;
    /**
     * Public, so callers can add to the toolbars directly and bypass the index-0 insertion and
     * sizing done above.
     */
    public javax.swing.JToolBar leftToolBar;
    private javax.swing.Box.Filler rightRigid;
    public javax.swing.JToolBar rightToolBar;
    // End of variables declaration//GEN-END:variables
}
