/*
 * Builds a toolbar of document buttons (duplicate, copy from, add, edit, view, print, batch) and
 * binds each button to an action created on the View passed to the constructor. The panel, the
 * toolbar and the buttons are all non-opaque, and the toolbar cannot be dragged out. The
 * constructor first lays out the buttons through initComponents and then attaches the actions.
 * Later, setFunctionAvailable hides or shows single buttons by an integer code and recomputes two
 * of the separators, so a group that becomes empty leaves no stray divider.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.View;
import com.solrolin.epbtls.framework.action.AddDocumentAction;
import com.solrolin.epbtls.framework.action.BatchProcessDocumentAction;
import com.solrolin.epbtls.framework.action.CopyDocumentAction;
import com.solrolin.epbtls.framework.action.DuplicateDocumentAction;
import com.solrolin.epbtls.framework.action.OpenDocumentAction;
import com.solrolin.epbtls.framework.action.PrintDocumentReportAction;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentStandardFunctionPanel extends javax.swing.JPanel {

    private static final Log LOG = LogFactory.getLog(DocumentStandardFunctionPanel.class);

    /**
     * Function codes accepted by setFunctionAvailable, each mapped to exactly one button. No code
     * exists for the batch button, so that method cannot hide it.
     */
    public static final int FUNCTION_DUPLICATE_DOCUMENT = 0;
    public static final int FUNCTION_COPY_DOCUMENT = 1;
    public static final int FUNCTION_ADD_DOCUMENT = 2;
    public static final int FUNCTION_EDIT_DOCUMENT = 3;
    public static final int FUNCTION_VIEW_DOCUMENT = 4;
    public static final int FUNCTION_PRINT_DOCUMENT = 5;

    /**
     * Creates new form DocumentStandardFunctionPanel
     */
    public DocumentStandardFunctionPanel(View compoundView) {
        // Must come first: the button fields are null until initComponents creates them, and the
        // setAction calls below would fail on them.
        initComponents();

        // Every action receives the same View. Edit and view share the OpenDocumentAction class
        // and differ only in the boolean flag: true for edit, false for view.
        Action duplicateDocumentAction = new DuplicateDocumentAction(compoundView, -1);
        Action copyDocumentAction = new CopyDocumentAction(compoundView);
        Action addDocumentAction = new AddDocumentAction(compoundView);
        Action editDocumentAction = new OpenDocumentAction(compoundView, -1, true);
        Action viewDocumentAction = new OpenDocumentAction(compoundView, -1, false);
        Action printDocumentReportAction = new PrintDocumentReportAction(compoundView, -1);
        Action batchProcessDocumentAction = new BatchProcessDocumentAction(compoundView, -1);

        // setAction sends each button's clicks to its action and lets the action's properties
        // configure the button, which is why it runs after initComponents has set the text and
        // icons.
        duplicateDocumentButton.setAction(duplicateDocumentAction);
        copyDocumentButton.setAction(copyDocumentAction);
        addDocumentButton.setAction(addDocumentAction);
        editDocumentButton.setAction(editDocumentAction);
        viewDocumentButton.setAction(viewDocumentAction);
        printDocumentReortButton.setAction(printDocumentReportAction);
        batchProcessDocumentButton.setAction(batchProcessDocumentAction);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        toolBar = new javax.swing.JToolBar();
        duplicateDocumentButton = new javax.swing.JButton();
        copyDocumentButton = new javax.swing.JButton();
        separator1 = new javax.swing.JToolBar.Separator();
        addDocumentButton = new javax.swing.JButton();
        editDocumentButton = new javax.swing.JButton();
        viewDocumentButton = new javax.swing.JButton();
        separator2 = new javax.swing.JToolBar.Separator();
        printDocumentReortButton = new javax.swing.JButton();
        batchProcessDocumentButton = new javax.swing.JButton();
        separator3 = new javax.swing.JToolBar.Separator();

        // The panel, the toolbar and every button are non-opaque, so the surrounding container's
        // background shows through.
        setOpaque(false);

        toolBar.setBorder(null);
        // The toolbar is fixed in place rather than floatable, and rollover mode draws button
        // borders only while the pointer is over a button.
        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        toolBar.setOpaque(false);

        // Icons load from the classpath. If a resource is missing, getResource returns null and
        // the ImageIcon constructor fails, which aborts construction of the panel.
        duplicateDocumentButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/duplicate16.png"))); // NOI18N
        duplicateDocumentButton.setText("Duplicate");
        duplicateDocumentButton.setFocusPainted(false);
        // The button is not focusable, so clicking it leaves keyboard focus on whichever component
        // already had it.
        duplicateDocumentButton.setFocusable(false);
        duplicateDocumentButton.setOpaque(false);
        toolBar.add(duplicateDocumentButton);

        copyDocumentButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/copy16.png"))); // NOI18N
        copyDocumentButton.setText("Copy From");
        copyDocumentButton.setFocusPainted(false);
        copyDocumentButton.setFocusable(false);
        copyDocumentButton.setOpaque(false);
        toolBar.add(copyDocumentButton);
        // separator1 divides the duplicate/copy group from the add/edit/view group, and
        // setFunctionAvailable toggles it.
        toolBar.add(separator1);

        addDocumentButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/add16.png"))); // NOI18N
        addDocumentButton.setText("Add");
        addDocumentButton.setFocusPainted(false);
        addDocumentButton.setFocusable(false);
        addDocumentButton.setOpaque(false);
        toolBar.add(addDocumentButton);

        editDocumentButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/edit16_2.png"))); // NOI18N
        editDocumentButton.setText("Edit");
        editDocumentButton.setFocusPainted(false);
        editDocumentButton.setFocusable(false);
        editDocumentButton.setOpaque(false);
        toolBar.add(editDocumentButton);

        viewDocumentButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/view16.png"))); // NOI18N
        viewDocumentButton.setText("View");
        viewDocumentButton.setFocusPainted(false);
        viewDocumentButton.setFocusable(false);
        viewDocumentButton.setOpaque(false);
        toolBar.add(viewDocumentButton);
        // separator2 sits before the print button and is shown only while print is visible.
        toolBar.add(separator2);

        printDocumentReortButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/print16_2.png"))); // NOI18N
        printDocumentReortButton.setText("Print");
        printDocumentReortButton.setFocusPainted(false);
        printDocumentReortButton.setFocusable(false);
        printDocumentReortButton.setOpaque(false);
        toolBar.add(printDocumentReortButton);

        batchProcessDocumentButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/batch16_7.png"))); // NOI18N
        batchProcessDocumentButton.setText("Batch");
        batchProcessDocumentButton.setFocusPainted(false);
        batchProcessDocumentButton.setFocusable(false);
        batchProcessDocumentButton.setOpaque(false);
        toolBar.add(batchProcessDocumentButton);
        // separator3 is not touched by setFunctionAvailable and stays visible.
        toolBar.add(separator3);

        // GroupLayout pins the toolbar to its preferred size on both axes, so the panel never
        // stretches it.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(toolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(toolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
    }// </editor-fold>//GEN-END:initComponents


    /**
     * Shows or hides the button for one function code; an unknown code changes no button but still
     * recomputes the separators. Each separator is derived from the current visibility of its
     * buttons, so call order does not matter. For example, passing ADD, EDIT and VIEW each with
     * false hides separator1 after the third call, and re-enabling any one of them shows it again.
     */
    public void setFunctionAvailable(int function, boolean available) {
        if (FUNCTION_DUPLICATE_DOCUMENT == function) {
            duplicateDocumentButton.setVisible(available);
        } else if (FUNCTION_COPY_DOCUMENT == function) {
            copyDocumentButton.setVisible(available);
        } else if (FUNCTION_ADD_DOCUMENT == function) {
            addDocumentButton.setVisible(available);
        } else if (FUNCTION_EDIT_DOCUMENT == function) {
            editDocumentButton.setVisible(available);
        } else if (FUNCTION_VIEW_DOCUMENT == function) {
            viewDocumentButton.setVisible(available);
        } else if (FUNCTION_PRINT_DOCUMENT == function) {
            printDocumentReortButton.setVisible(available);
        }
        separator1.setVisible(addDocumentButton.isVisible() || editDocumentButton.isVisible() || viewDocumentButton.isVisible());
        separator2.setVisible(printDocumentReortButton.isVisible());
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton addDocumentButton;
    /**
     * Created by initComponents. The separators are also read and toggled later by
     * setFunctionAvailable.
     */
    private javax.swing.JButton batchProcessDocumentButton;
    private javax.swing.JButton copyDocumentButton;
    private javax.swing.JButton duplicateDocumentButton;
    private javax.swing.JButton editDocumentButton;
    private javax.swing.JButton printDocumentReortButton;
    private javax.swing.JToolBar.Separator separator1;
    private javax.swing.JToolBar.Separator separator2;
    private javax.swing.JToolBar.Separator separator3;
    private javax.swing.JToolBar toolBar;
    private javax.swing.JButton viewDocumentButton;
    // End of variables declaration//GEN-END:variables
}
