/*
 * Runs a modal dialog in which the user fills a form for one new record of a block, and returns
 * the created object or null. showCreatorDialog builds a CreatorView, shows it, blocks until the
 * dialog is closed, and then reads createdObject. The constructor wires a BlockFormPM and its
 * BlockFormView to the block. postInit lays them out, fills the two toolbars and runs the insert
 * action. Both doCreate and doCancel close the dialog through cleanUpAndDisposeContainer, and only
 * a successful create sets createdObject.
 */
package com.bririren.framework;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.LayoutStyle;

class CreatorView extends View {

    /**
     * Walks up from parentView's parent to the nearest JDialog so that the new modal dialog is
     * owned by it. If none is found or parentView is null, the dialog gets no owner frame.
     */
    static Object showCreatorDialog(final View parentView, final String suggestedTitle, final Block creatorBlock, final Properties config) {
        JDialog parentDialog = null;
        Container container = parentView;
        while (true) {
            container = (container == null) ? null : container.getParent();
            if (container == null) {
                break;
            }
            if (container instanceof JDialog) {
                parentDialog = (JDialog) container;
                break;
            }
        }

        final CreatorView creatorView = new CreatorView(creatorBlock, config);

        final JDialog dialog;
        if (parentDialog == null) {
            dialog = new JDialog((Frame) null, true);
        } else {
            dialog = new JDialog(parentDialog, true);
        }

        // The close button must not bypass the confirmation in doCancel; if the user answers No,
        // the dialog stays open.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new java.awt.event.WindowAdapter() {

            @Override
            public void windowClosing(final WindowEvent e) {
                creatorView.doCancel();
            }
        });

        dialog.getContentPane().add(creatorView);

        dialog.pack();
        // setBounds overrides this centering. The dialog is inset 160 pixels left and right and 60
        // top and bottom: usable bounds of 1920 by 1040 at 0,0 give a 1600 by 920 dialog at
        // 160,60.
        dialog.setLocationRelativeTo(null);
        dialog.setTitle(suggestedTitle);
        final Rectangle rectangle = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        dialog.setBounds(new Rectangle(rectangle.x + 160, rectangle.y + 60, rectangle.width - 320, rectangle.height - 120));

        // The dialog is modal, so this call returns only once it is hidden.
        dialog.setVisible(true);

        return creatorView.createdObject;
    }

    /**
     * config is the same Properties object the caller passed in, so clearing it here also empties
     * the caller's map.
     */
    @Override
    public void cleanup() {
        blockFormView.cleanup();
        blockFormPM.cleanup();
        creatorBlock.cleanup();

        if (config != null) {
            config.clear();
        }
        removeAll();
    }

    private CreatorView(final Block creatorBlock, final Properties config) {
        this.creatorBlock = creatorBlock;
        this.config = config;

        blockFormPM = new BlockFormPM(creatorBlock, this.config);
        blockFormPM.setView(this);

        blockFormView = new BlockFormView(blockFormPM);

        // createAction and cancelAction borrow the name and icon of blockFormPM's commit and
        // revert actions, so blockFormPM must exist first. Their handlers run doCreate and
        // doCancel instead.
        Action action = blockFormPM.getCommitAction();
        createAction = new AbstractAction((String) action.getValue(Action.NAME), (Icon) action.getValue(Action.SMALL_ICON)) {

            public void actionPerformed(ActionEvent e) {
                doCreate();
            }
        };

        action = blockFormPM.getRevertAction();
        cancelAction = new AbstractAction((String) action.getValue(Action.NAME), (Icon) action.getValue(Action.SMALL_ICON)) {

            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };

        // initComponents creates the placeholders that postInit replaces, so it must run first.
        initComponents();
        postInit();
    }

    private void postInit() {
        creatorBlock.enableModification(true);

        ((GroupLayout) getLayout()).replace(leftInstallationBarPlaceHolder, leftInstallationBar);
        ((GroupLayout) getLayout()).replace(rightInstallationBarPlaceHolder, rightInstallationBar);

        ((GroupLayout) getLayout()).replace(formViewPlaceHolder, blockFormView);
        // Revalidate and repaint after the swaps so the new components get laid out.
        blockFormView.revalidate();
        blockFormView.repaint();
        revalidate();
        repaint();

        leftInstallationBar.installComponent(createAction, true);
        leftInstallationBar.installComponent(new JToolBar.Separator(), true);
        leftInstallationBar.installComponent(cancelAction, true);
        leftInstallationBar.setAlignment(3);
        leftInstallationBar.setRigidAreaVisible(false);

        rightInstallationBar.installMenu(bundle.getString("STRING_TOOLS"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/tools16_2.png")), blockFormPM.getToggleDNDAction(), blockFormPM.getConfigFormAction());
        rightInstallationBar.setAlignment(3);

        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);

        // Runs last, with a null event, once the form and bars are in place, so the form starts
        // with the insert action already applied.
        blockFormPM.getInsertAction().actionPerformed(null);
    }

    /**
     * The dialog closes only when the commit succeeds and the block then holds exactly one row,
     * and row 0 is read as the result. Otherwise the dialog stays open and createdObject keeps its
     * value.
     */
    private void doCreate() {
        final boolean committed = blockFormPM.commitChanges(true);
        if (committed && creatorBlock.getBlockSize() == 1) {
            createdObject = creatorBlock.readObjectNow(0, null);
            super.cleanUpAndDisposeContainer();
        }
    }

    private void doCancel() {
        // Any answer but Yes, including closing the prompt, leaves the creator open.
        final int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_CONFIRM_CANCEL_CREATION"), (String) cancelAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        super.cleanUpAndDisposeContainer();
    }
    private final static org.apache.commons.logging.Log LOG = org.apache.commons.logging.LogFactory.getLog(CreatorView.class);

    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final InstallationBar leftInstallationBar = new com.bririren.framework.InstallationBar();
    private final InstallationBar rightInstallationBar = new com.bririren.framework.InstallationBar();
    private final Block creatorBlock;
    private final java.util.Properties config;
    private final BlockFormPM blockFormPM;
    private final BlockFormView blockFormView;
    private final AbstractAction createAction;
    private final AbstractAction cancelAction;
    /**
     * Stays null unless doCreate succeeds, which is what the caller receives after a cancel.
     */
    private Object createdObject = null;
    private javax.swing.Box.Filler filler;
    private javax.swing.JLabel formViewPlaceHolder;
    private javax.swing.JLabel leftInstallationBarPlaceHolder;
    private javax.swing.JLabel rightInstallationBarPlaceHolder;
    private javax.swing.JSeparator separator;

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {
        leftInstallationBarPlaceHolder = new JLabel();
        // Zero minimum and preferred width with a maximum of 32767 lets the filler take all spare
        // width, pushing the right bar to the far edge.
        filler = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        rightInstallationBarPlaceHolder = new JLabel();
        separator = new JSeparator();
        formViewPlaceHolder = new JLabel();

        leftInstallationBarPlaceHolder.setText("[LEFT INSTALLATION BAR PLACE HOLDER]");

        rightInstallationBarPlaceHolder.setText("[RIGHT INSTALLATION BAR PLACE HOLDER]");

        formViewPlaceHolder.setText("[FORM VIEW PLACE HOLDER]");

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(formViewPlaceHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(separator)
                .addGroup(layout.createSequentialGroup()
                .addComponent(leftInstallationBarPlaceHolder)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(filler, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rightInstallationBarPlaceHolder)));
        // The bars share one row, the separator follows with no gaps, and the form takes all
        // remaining height.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(filler, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(rightInstallationBarPlaceHolder)
                .addComponent(leftInstallationBarPlaceHolder))
                .addGap(0, 0, 0)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(formViewPlaceHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // Gives the filler and both bar placeholders one common height.
        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new Component[]{filler, leftInstallationBarPlaceHolder, rightInstallationBarPlaceHolder});
    }
}
