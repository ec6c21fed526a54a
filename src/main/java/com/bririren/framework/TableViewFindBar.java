/*
 * Builds a transparent find bar: a non-floating toolbar with a Find toggle, a search field,
 * Previous and Next buttons and Match Case and Whole Words check boxes. A stretchable filler
 * pushes the toolbar to the right edge. No listeners are attached here; the package-visible fields
 * let other code in the package wire behaviour and read the toggle and check-box state. cleanup
 * removes every child from the panel, while the fields still reference the components.
 */
package com.bririren.framework;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

class TableViewFindBar extends javax.swing.JPanel {
    /* variables declaration */
    Box.Filler tableViewFindToolBarFiller1;
    /**
     * Unlike the other components, the toolbar is private because only the layout here refers to
     * it.
     */
    private javax.swing.JToolBar toolBar;
    JToggleButton findToggleButton;
    Box.Filler tableViewFindToolBarFiller2;
    JTextField findTextField;
    JButton previousButton;
    JButton nextButton;
    Box.Filler tableViewFindToolBarFiller3;
    JCheckBox matchCaseCheckBox;
    Box.Filler tableViewFindToolBarFiller4;
    JCheckBox wholeWordsCheckBox;
    Box.Filler tableViewFindToolBarFiller5;
    /* end of variables declaration */

    public void cleanup() {
        // Detaches all children, including the toolbar, from this panel; the component fields are
        // left set.
        removeAll();
    }

    public TableViewFindBar() {
        initComponents();
    }

    private void initComponents() {
        // Filler with zero minimum and preferred width but a maximum of 32767, so it soaks up
        // spare horizontal space to the left of the toolbar.
        tableViewFindToolBarFiller1 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(32767, 0));
        toolBar = new javax.swing.JToolBar();
        findToggleButton = new javax.swing.JToggleButton();
        // Minimum, preferred and maximum width are all 4, so this gap after the Find toggle stays
        // fixed while its height may grow.
        tableViewFindToolBarFiller2 = new javax.swing.Box.Filler(new java.awt.Dimension(4, 0), new java.awt.Dimension(4, 0), new java.awt.Dimension(4, 32767));
        findTextField = new javax.swing.JTextField();
        previousButton = new javax.swing.JButton();
        nextButton = new javax.swing.JButton();
        // Fixed 8-pixel gap separating the Previous and Next buttons from the check boxes; the
        // next filler does the same between the two check boxes.
        tableViewFindToolBarFiller3 = new javax.swing.Box.Filler(new java.awt.Dimension(8, 0), new java.awt.Dimension(8, 0), new java.awt.Dimension(8, 32767));
        matchCaseCheckBox = new javax.swing.JCheckBox();
        tableViewFindToolBarFiller4 = new javax.swing.Box.Filler(new java.awt.Dimension(8, 0), new java.awt.Dimension(8, 0), new java.awt.Dimension(8, 32767));
        wholeWordsCheckBox = new javax.swing.JCheckBox();
        tableViewFindToolBarFiller5 = new javax.swing.Box.Filler(new java.awt.Dimension(4, 0), new java.awt.Dimension(4, 0), new java.awt.Dimension(4, 32767));

        // Non-opaque, like the toolbar and most buttons below, so the parent's background shows
        // through.
        setOpaque(false);

        toolBar.setBorder(null);
        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        // The toolbar and its buttons and check boxes are made non-focusable, so clicking them
        // does not take keyboard focus; the text field is the only focusable control.
        toolBar.setFocusable(false);
        toolBar.setOpaque(false);

        findToggleButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/find16_6.png"))); // NOI18N
        findToggleButton.setText("Find");
        findToggleButton.setFocusPainted(false);
        findToggleButton.setFocusable(false);
        toolBar.add(findToggleButton);
        toolBar.add(tableViewFindToolBarFiller2);

        // The 200-pixel maximum width stops the toolbar from stretching the field; its preferred
        // size is 200 by 20.
        findTextField.setMaximumSize(new java.awt.Dimension(200, Integer.MAX_VALUE));
        findTextField.setPreferredSize(new java.awt.Dimension(200, 20));
        toolBar.add(findTextField);

        previousButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/left16.png"))); // NOI18N
        previousButton.setText("Previous");
        previousButton.setFocusPainted(false);
        previousButton.setFocusable(false);
        previousButton.setOpaque(false);
        toolBar.add(previousButton);

        nextButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/right16.png"))); // NOI18N
        nextButton.setText("Next");
        nextButton.setFocusPainted(false);
        nextButton.setFocusable(false);
        nextButton.setOpaque(false);
        toolBar.add(nextButton);
        toolBar.add(tableViewFindToolBarFiller3);

        matchCaseCheckBox.setText("Match Case");
        matchCaseCheckBox.setFocusPainted(false);
        matchCaseCheckBox.setFocusable(false);
        matchCaseCheckBox.setOpaque(false);
        toolBar.add(matchCaseCheckBox);
        toolBar.add(tableViewFindToolBarFiller4);

        wholeWordsCheckBox.setText("Whole Words");
        wholeWordsCheckBox.setFocusPainted(false);
        wholeWordsCheckBox.setFocusable(false);
        wholeWordsCheckBox.setOpaque(false);
        toolBar.add(wholeWordsCheckBox);
        toolBar.add(tableViewFindToolBarFiller5);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Horizontally the filler takes every extra pixel, since its maximum is Short.MAX_VALUE,
        // while the toolbar is held at its preferred width with no gap between them.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(tableViewFindToolBarFiller1, javax.swing.GroupLayout.DEFAULT_SIZE, 4, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(toolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        // Vertically both components are centred at their preferred heights with zero gaps above
        // and below, so the panel's height follows the taller of the two, normally the toolbar.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(tableViewFindToolBarFiller1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(toolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );
    }
}
