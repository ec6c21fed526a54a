/*
 * A modal dialog owned by the shell frame, showing one centred label that fills the content pane.
 * Callers set the picture on the public label and size the public panel before showing it.
 */
package com.solrolin.app.stkqtyy.ui;

import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows the picture of a stock item: the caller puts the image in pictureLabel and sizes
 * mainPanel.
 */
public class PictureDialog extends JDialog {

    public final JPanel mainPanel = new JPanel(new BorderLayout());
    public final JLabel pictureLabel = new JLabel();

    public PictureDialog() {
        super(EpbSharedObjects.getShellFrame(), true);
        pictureLabel.setHorizontalAlignment(JLabel.CENTER);
        mainPanel.add(pictureLabel, BorderLayout.CENTER);
        setContentPane(mainPanel);
        // Closing the dialog releases its window resources instead of only hiding it.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }
}
