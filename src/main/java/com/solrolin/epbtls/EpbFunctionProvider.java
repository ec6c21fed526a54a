/*
 * Attaches reusable desktop behaviours to Swing screens: a Ctrl+G script-generation shortcut,
 * double-click and right-click handling on tables, list-of-values validation on text fields, an F7
 * general-search shortcut and an F8 query shortcut. Each public static method creates a
 * short-lived instance and delegates to a private method that registers listeners or keyboard
 * actions on the given components. The two table methods return the menu they build. The installed
 * handlers call back into caller-supplied logic or executor objects, so the caller owns the actual
 * delete, view, search and query work. Failures while wiring the script, search and query
 * shortcuts are logged and shown to the user rather than thrown.
 */
package com.solrolin.epbtls;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
import com.solrolin.epbtls.internal.DocumentTableMenu;
import com.solrolin.epbtls.internal.GeneralSearchDialog;
import com.solrolin.epbtls.internal.GeneralSearchHotKeyExecutor;
import com.solrolin.epbtls.internal.QueryHotKeyExecutor;
import com.solrolin.epbtls.internal.TableMenu;
import com.solrolin.epbtls.logic.DoubleClickAndRightClickLogic;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTable;

/**
 * Instances carry no state, so each wiring call is independent of every other.
 */
public class EpbFunctionProvider implements Translatable {

    /**
     * Passes the application as a Translatable, so Ctrl+G is bound either on the frame itself or
     * on its public JPanel fields, depending on whether it is a JInternalFrame.
     */
    public static void provideScriptGenerationFunctionFor(EpbApplication epbApplication, BindingGroup bindingGroup) {
        new EpbFunctionProvider().doProvideScriptGenerationFunctionFor(epbApplication, bindingGroup);
    }

    /**
     * Variant for a plain JTable that builds a TableMenu with no entity list, while the overload
     * below builds a DocumentTableMenu from the JXTable, its entity list and the home variable.
     */
    @Deprecated
    public static TableMenu provideDoubleClickAndRightClickFunctionFor(JTable table, DoubleClickAndRightClickLogic logic) {
        return new EpbFunctionProvider().doProvideDoubleClickAndRightClickFunctionFor(table, logic);
    }

    public static DocumentTableMenu provideDoubleClickAndRightClickFunctionFor(JXTable table, List entityInstanceList, DoubleClickAndRightClickLogic logic, ApplicationHomeVariable applicationHomeVariable) {
        return new EpbFunctionProvider().doProvideDoubleClickAndRightClickFunctionFor(table, entityInstanceList, logic, applicationHomeVariable);
    }

    /**
     * The text field's current input verifier must be null or an AllInOneInputVerifierWrapper,
     * because the private method casts it before wrapping it.
     */
    public static void provideValidateFromListFunctionFor(JTextField verifyingTextField, AbstractLovButton accompanyingLovButton) {
        new EpbFunctionProvider().doProvideValidateFromListFunctionFor(verifyingTextField, accompanyingLovButton);
    }

    /**
     * F7 is bound on the topmost JComponent above the model's table; the optional button, when not
     * null, triggers the same action.
     */
    public static void provideGeneralSearchHotKey(EpbTableModel targetEpbTableModel, String targetTableName, JButton optionalButton, GeneralSearchHotKeyExecutor generalSearchHotKeyExecutor) {
        new EpbFunctionProvider().doProvideGeneralSearchHotKey(targetEpbTableModel, targetTableName, optionalButton, generalSearchHotKeyExecutor);
    }

    /**
     * F8 is bound on topComponent, and the application's public table and split-pane fields are
     * rewired so that F8 reaches the query when they have focus.
     */
    public static void provideQueryHotKey(EpbApplication epbApplication, JComponent topComponent, JButton optionalButton, QueryHotKeyExecutor queryHotKeyExecutor) {
        new EpbFunctionProvider().doProvideQueryHotKey(epbApplication, topComponent, optionalButton, queryHotKeyExecutor);
    }

    /**
     * Returns "EPBTLS".
     *
     * @return "EPBTLS"
     */
    @Override
    public String getAppCode() {
        return "EPBTLS";
    }

    /**
     * Private so that instances are only created by the static entry points, one per call.
     */
    private EpbFunctionProvider() {
    }

    private void doProvideScriptGenerationFunctionFor(final Translatable translatable, final BindingGroup bindingGroup) {
        try {
            ActionListener actionListener = new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Runs on each Ctrl+G press, using the translatable and binding group captured
                    // at registration time.
                    RuntimeScriptGenerator2.generate(translatable, bindingGroup);
                }
            };

            KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_G, KeyEvent.CTRL_DOWN_MASK);
            // A JInternalFrame takes the binding itself, so any focused descendant fires it; other
            // Translatables get it on each public JPanel field instead.
            if (translatable instanceof JInternalFrame) {
                ((JInternalFrame) translatable).registerKeyboardAction(actionListener, keyStroke, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            } else {
                // getDeclaredFields lists only fields declared by the runtime class, not inherited
                // ones, and only public ones are read, so a panel held in a private field or a
                // superclass receives no binding.
                for (Field field : translatable.getClass().getDeclaredFields()) {
                    if (Modifier.isPublic(field.getModifiers())) {
                        Object o = field.get(translatable);
                        if (o instanceof JPanel) {
                            ((JComponent) o).registerKeyboardAction(actionListener, keyStroke, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // Any error, including reflection access failures, is logged under the
            // EpbApplicationUtility logger at the global level and reported through the exception
            // messenger instead of propagating.
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    @Deprecated
    private TableMenu doProvideDoubleClickAndRightClickFunctionFor(final JTable table, final DoubleClickAndRightClickLogic logic) {
        // Each menu item forwards to the matching logic method; the row it acts on is the one
        // selected by showMasterFileTableMenu.
        final TableMenu tableMenu = new TableMenu() {
            @Override
            public void deleteMenuItemActionPerformed() {
                logic.doDelete();
            }

            @Override
            public void editMenuItemActionPerformed() {
                logic.doEdit();
            }

            @Override
            public void exportMenuItemActionPerformed() {
                logic.doExport();
            }

            @Override
            public void newMenuItemActionPerformed() {
                logic.doNew();
            }

            @Override
            public void viewMenuItemActionPerformed() {
                logic.doView();
            }
        };

        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                // A disabled table ignores all mouse handling, including double-clicks and popups.
                if (!table.isEnabled()) {
                    return;
                }
                // A view opens only for two or more clicks while exactly one row is selected and
                // the pointer is over a row; for example, a double-click below the last row gives
                // rowAtPoint -1 and does nothing.
                if (evt.getClickCount() >= 2 && table.getSelectedRowCount() == 1 && (table.rowAtPoint(evt.getPoint()) != -1)) {
                    logic.doView();
                }
            }

            @Override
            public void mousePressed(MouseEvent e) {
                if (!table.isEnabled()) {
                    return;
                }
                // The popup trigger is checked on both press and release because platforms differ
                // in which event reports it; handling both shows the menu on either.
                if (e.isPopupTrigger()) {
                    showMasterFileTableMenu(e);
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                if (!table.isEnabled()) {
                    return;
                }
                if (e.isPopupTrigger()) {
                    showMasterFileTableMenu(e);
                }
            }

            private void showMasterFileTableMenu(MouseEvent e) {
                Point point = e.getPoint();
                int rowIndex = table.rowAtPoint(point);

                // Right-clicking empty table space shows no menu.
                if (rowIndex == -1) {
                    return;
                }

                // Selecting the clicked row first makes the menu's actions target the row under
                // the pointer rather than an earlier selection.
                table.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
                tableMenu.show(table, e.getX(), e.getY());
            }
        });
        return tableMenu;
    }

    private DocumentTableMenu doProvideDoubleClickAndRightClickFunctionFor(final JXTable table, final List entityInstanceList, final DoubleClickAndRightClickLogic logic, final ApplicationHomeVariable applicationHomeVariable) {
        // Same wiring as the JTable variant, but the DocumentTableMenu also receives the table,
        // the entity list and the home variable.
        final DocumentTableMenu tableMenu = new DocumentTableMenu(table, entityInstanceList, applicationHomeVariable) {
            @Override
            public void deleteMenuItemActionPerformed() {
                logic.doDelete();
            }

            @Override
            public void editMenuItemActionPerformed() {
                logic.doEdit();
            }

            @Override
            public void exportMenuItemActionPerformed() {
                logic.doExport();
            }

            @Override
            public void newMenuItemActionPerformed() {
                logic.doNew();
            }

            @Override
            public void viewMenuItemActionPerformed() {
                logic.doView();
            }
        };

        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                if (!table.isEnabled()) {
                    return;
                }
                // Same double-click rule as the JTable variant: two or more clicks, one selected
                // row, pointer on a row.
                if (evt.getClickCount() >= 2 && table.getSelectedRowCount() == 1 && (table.rowAtPoint(evt.getPoint()) != -1)) {
                    logic.doView();
                }
            }

            @Override
            public void mousePressed(MouseEvent e) {
                if (!table.isEnabled()) {
                    return;
                }
                if (e.isPopupTrigger()) {
                    showMasterFileTableMenu(e);
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                if (!table.isEnabled()) {
                    return;
                }
                if (e.isPopupTrigger()) {
                    showMasterFileTableMenu(e);
                }
            }

            private void showMasterFileTableMenu(MouseEvent e) {
                Point point = e.getPoint();
                int rowIndex = table.rowAtPoint(point);

                if (rowIndex == -1) {
                    return;
                }

                // Forces a single-row selection on the row under the pointer before showing the
                // menu.
                table.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
                tableMenu.show(table, e.getX(), e.getY());
            }
        });
        return tableMenu;
    }

    private void doProvideValidateFromListFunctionFor(final JTextField verifyingTextField, final AbstractLovButton accompanyingLovButton) {
        // The new verifier wraps the field's previous one, obtained by casting; a verifier of any
        // other type makes the cast throw ClassCastException, which reaches the caller.
        verifyingTextField.setInputVerifier(new AllInOneInputVerifierWrapper((AllInOneInputVerifierWrapper) verifyingTextField.getInputVerifier()) {
            @Override
            public boolean selfishVerify(JComponent component) {
                // Read-only fields always pass, so a field the screen has locked never holds
                // focus.
                if (!verifyingTextField.isEditable()) {
                    return true;
                }

                String verifyingValue = verifyingTextField.getText();

                // Empty text passes, so a blank field is allowed; only non-empty text is checked
                // against the LOV's result list.
                if (verifyingValue != null && verifyingValue.length() != 0) {
                    AbstractLov abstractLov = accompanyingLovButton.getLov();
                    return abstractLov.validateFromResultList(verifyingValue);
                } else {
                    return true;
                }
            }

            @Override
            public boolean shouldYieldFocus(JComponent component) {
                // verify is inherited from the wrapper; when it fails, the LOV button's action
                // runs with a null event so the user can pick a valid value, and focus stays in
                // the field.
                if (!verify(component)) {
                    // Start the LOV button instead.
                    accompanyingLovButton.actionPerformed(null);
                    return false;
                }

                return true;
            }
        });
    }

    private void doProvideGeneralSearchHotKey(final EpbTableModel targetEpbTableModel, final String targetTableName, final JButton optionalButton, final GeneralSearchHotKeyExecutor generalSearchHotKeyExecutor) {
        try {
            // Find the uppermost JComponent parent.
            JComponent container = targetEpbTableModel.getTable();
            // Climbing stops at the first parent that is not a JComponent, such as a top-level
            // window, so the binding lands on the highest Swing component that supports keyboard
            // actions.
            while (container.getParent() instanceof JComponent) {
                container = (JComponent) container.getParent();
            }

            // Holds at most one dialog, created on the first F7 or button press and reused
            // afterwards; the list is a mutable holder the listener can update from inside the
            // anonymous class.
            List<GeneralSearchDialog> generalSearchDialogs = new ArrayList<GeneralSearchDialog>();
            ActionListener actionListener = new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    final GeneralSearchDialog generalSearchDialog;
                    if (generalSearchDialogs.size() == 0) {
                        generalSearchDialog = new GeneralSearchDialog(targetEpbTableModel, targetTableName);
                        generalSearchDialogs.add(generalSearchDialog);
                    } else {
                        generalSearchDialog = generalSearchDialogs.get(0);
                    }

                    // The dialog is centred on screen each time; its cancelled flag and condition
                    // string are read after setVisible returns, so a cancelled dialog runs no
                    // search.
                    generalSearchDialog.setLocationRelativeTo(null);
                    generalSearchDialog.setVisible(true);
                    if (generalSearchDialog.isCancelled()) {
                        return;
                    }

                    String conditionString = generalSearchDialog.getConditionString();
                    generalSearchHotKeyExecutor.executeGeneralSearch(conditionString);
                }
            };
            // F7 with no modifiers; WHEN_ANCESTOR_OF_FOCUSED_COMPONENT fires it whenever focus is
            // anywhere inside the container.
            container.registerKeyboardAction(actionListener, KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            // A supplied button shares the same listener and gets the configuration icon from the
            // classpath.
            if (optionalButton != null) {
                optionalButton.addActionListener(actionListener);
                optionalButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/config.gif")));
            }
        } catch (Throwable t) {
            // Same log-and-report handling as the other shortcut installers.
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doProvideQueryHotKey(EpbApplication epbApplication, JComponent topComponent, JButton optionalButton, final QueryHotKeyExecutor queryHotKeyExecutor) {
        try {
            Action action = new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // A date typed into a JXDatePicker may still be in editing; commit it before querying.
                    Component component = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
                    // A focused picker editor has the picker as its parent; when the typed text
                    // cannot be parsed, the date is set to null and the query still runs.
                    if (component != null && component.getParent() instanceof JXDatePicker) {
                        try {
                            ((JXDatePicker) component.getParent()).commitEdit();
                        } catch (ParseException ex) {
                            ((JXDatePicker) component.getParent()).setDate(null);
                        }
                    }

                    queryHotKeyExecutor.executeQuery();
                }
            };
            // Registered on the top component so that F8 reaches it from any focused descendant.
            topComponent.registerKeyboardAction(action, KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

            // Swing's table and split-pane UIs bind F8 to their own focusHeader and startResize
            // actions, which would consume the key when such a component has focus; replacing
            // those action-map entries routes F8 to the query instead. Only public fields declared
            // directly by the application's class are scanned.
            for (Field field : epbApplication.getClass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers())) {
                    Object o = field.get(epbApplication);
                    if (o instanceof JTable) {
                        ((JTable) o).getActionMap().put("focusHeader", action);
                    } else if (o instanceof JSplitPane) {
                        ((JSplitPane) o).getActionMap().put("startResize", action);
                    }
                }
            }

            // The button receives only the query icon here; a null button is skipped.
            if (optionalButton != null) {
                optionalButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/query.gif")));
            }
        } catch (Throwable t) {
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
}
