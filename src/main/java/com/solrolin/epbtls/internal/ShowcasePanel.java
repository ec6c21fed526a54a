/*
 * Lays out a centred title on a fixed toolbar above a single swappable content panel, with an exit
 * button that leaves full-screen mode and closes the enclosing window. resetContentPanel clears
 * the BorderLayout area and puts the new panel in its center, so getConentPanel can read it back
 * at index 0. The main method shows the panel in an undecorated full-screen frame.
 */
package com.solrolin.epbtls.internal;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Window;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

public class ShowcasePanel extends javax.swing.JPanel {

    public ShowcasePanel() {
        initComponents();
    }

    /**
     * validate re-lays out the panel so the toolbar adjusts to the new title's width.
     */
    public void setShowcaseTitle(String showcaseTitle) {
        titleLabel.setText(showcaseTitle);
        validate();
    }

    /**
     * removeAll keeps borderLayoutPanel to at most one child, which getConentPanel relies on when
     * it reads index 0.
     */
    public void resetContentPanel(JPanel contentPanel) {
        borderLayoutPanel.removeAll();
        borderLayoutPanel.add(contentPanel, BorderLayout.CENTER);
        validate();
    }

    /**
     * Before the first resetContentPanel call, borderLayoutPanel has no children, so
     * getComponent(0) throws instead of returning null.
     */
    public JPanel getConentPanel() {
        return (JPanel) borderLayoutPanel.getComponent(0);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        dualLabel1 = new javax.swing.JLabel();
        toolBar = new javax.swing.JToolBar();
        glue1 = new javax.swing.JTextField();
        titleLabel = new javax.swing.JLabel();
        glue2 = new javax.swing.JTextField();
        exitButton = new javax.swing.JButton();
        borderLayoutPanel = new javax.swing.JPanel();

        dualLabel1.setName("dualLabel1"); // NOI18N

        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        toolBar.setName("toolBar"); // NOI18N

        // glue1 and glue2 are read-only, borderless, transparent text fields placed on either side
        // of the title; as stretchable toolbar items they share the spare width and keep the title
        // centred.
        glue1.setEditable(false);
        glue1.setBorder(null);
        glue1.setName("glue1"); // NOI18N
        glue1.setOpaque(false);
        toolBar.add(glue1);

        titleLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        titleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        titleLabel.setText("Showcase");
        titleLabel.setName("titleLabel"); // NOI18N
        toolBar.add(titleLabel);

        glue2.setEditable(false);
        glue2.setBorder(null);
        glue2.setName("glue2"); // NOI18N
        glue2.setOpaque(false);
        toolBar.add(glue2);

        exitButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/exit.png"))); // NOI18N
        exitButton.setFocusable(false);
        exitButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        exitButton.setName("exitButton"); // NOI18N
        exitButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });
        toolBar.add(exitButton);

        borderLayoutPanel.setName("borderLayoutPanel"); // NOI18N
        borderLayoutPanel.setLayout(new java.awt.BorderLayout());

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
            .addComponent(toolBar, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
            .addComponent(borderLayoutPanel, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(toolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(borderLayoutPanel, GroupLayout.DEFAULT_SIZE, 258, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
        doExitButtonActionPerformed();
    }//GEN-LAST:event_exitButtonActionPerformed

    /**
     * First turns off full-screen mode on the default screen device, then walks up the parent
     * chain and disposes only the nearest Window ancestor. If the panel sits in no window, nothing
     * is disposed.
     */
    private void doExitButtonActionPerformed() {
        GraphicsDevice myDevice = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
        myDevice.setFullScreenWindow(null);
        Container parent = getParent();
        while (parent != null) {
            if (parent instanceof Window) {
                ((Window) parent).dispose();
                break;
            }
            parent = parent.getParent();
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) throws Throwable {
        //test full screen
        javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());

        ShowcasePanel showcasePanel = new ShowcasePanel();
        showcasePanel.setShowcaseTitle("123");

        // The frame has no title bar and cannot be resized, so the toolbar's exit button is what
        // closes it in full-screen mode.
        JFrame fullscreenFrame = new JFrame();
        fullscreenFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        fullscreenFrame.setUndecorated(true);
        fullscreenFrame.setResizable(false);
        fullscreenFrame.add(showcasePanel);
        fullscreenFrame.validate();
        GraphicsDevice myDevice = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
        myDevice.setFullScreenWindow(fullscreenFrame);
        System.out.println(fullscreenFrame.getComponentCount());
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JPanel borderLayoutPanel;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JButton exitButton;
    public javax.swing.JTextField glue1;
    public javax.swing.JTextField glue2;
    public javax.swing.JLabel titleLabel;
    public javax.swing.JToolBar toolBar;
    // End of variables declaration//GEN-END:variables
}
