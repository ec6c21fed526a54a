/*
 * Shows a thin strip with a gray downward arrow above a borderless, initially empty table. The
 * constructor builds and lays out the components first, then attaches a hover listener to the
 * strip. While the pointer is over the strip, the listener makes it opaque so its blue background
 * shows behind a white arrow, and it reverts on exit.
 */
package com.bririren.tls.component;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;

public class BulletinPanel extends JPanel {

	/*
	 * Methods
	 * =======
	 */
	
	private void postInit(){
		// The background only paints while the label is opaque, so this blue stays hidden until
		// mouseEntered turns opacity on.
		descendingLabel.setBackground(MOUSE_OVER_COLOR);
		descendingLabel.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseEntered(MouseEvent e) {
				// With opacity on, the blue fill shows, and the white-arrow icon contrasts with
				// it.
				descendingLabel.setOpaque(true);
				descendingLabel.setIcon(descendingOverIcon);
			}

			@Override
			public void mouseExited(MouseEvent e) {
				// Restores the transparent look with the gray arrow, the same state initComponents
				// sets up.
				descendingLabel.setOpaque(false);
				descendingLabel.setIcon(descendingIcon);
			}
		});
	}
	
	/**
	 * This constant refers to the mouse-over color.
	 */
	private static final Color MOUSE_OVER_COLOR = new Color(51, 153, 255);

	/*
	 * Instance variables
	 * ==================
	 */

	/**
	 * This variable holds the ascending arrow icon.
	 */
	private final Icon ascendingIcon = new ArrowIcon(true, false);

	/**
	 * This variable holds the descending arrow icon.
	 */
	private final Icon descendingIcon = new ArrowIcon(false, false);

	/**
	 * This variable holds the ascending arrow icon in mouse-over state.
	 */
	private final Icon ascendingOverIcon = new ArrowIcon(true, true);

	/**
	 * This variable holds the descending arrow icon in mouse-over state.
	 */
	private final Icon descendingOverIcon = new ArrowIcon(false, true);

	/**
	 * Creates new form BulletinPanel
	 */
	public BulletinPanel() {
		// The order matters, because postInit uses descendingLabel, which is only created in
		// initComponents.
		initComponents();
		postInit();
	}

	@SuppressWarnings("serial")
	private void initComponents() {
		descendingLabel = new JLabel();
		scrollPane = new JScrollPane();
		table = new JTable();

		descendingLabel.setHorizontalAlignment(SwingConstants.CENTER);
		descendingLabel.setIcon(descendingIcon);
		// The large maximum lets the horizontal group stretch the label across the full panel
		// width.
		descendingLabel.setMaximumSize(new Dimension(2000, 2000));
		descendingLabel.setName("descendingLabel"); // NOI18N

		scrollPane.setBorder(null);
		scrollPane.setHorizontalScrollBarPolicy(
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		// Keeping the vertical bar always visible stops the table's width from jumping when rows
		// start to overflow. The horizontal bar is suppressed, so columns must fit the viewport
		// width.
		scrollPane.setVerticalScrollBarPolicy(
				ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPane.setName("scrollPane"); // NOI18N

		// The model has no rows and no columns, so the table starts blank.
		table.setModel(new DefaultTableModel(
				new Object[][] {

				}, new String[] {

				}));
		table.setName("table"); // NOI18N
		table.getTableHeader().setReorderingAllowed(false);
		scrollPane.setViewportView(table);

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(Alignment.LEADING)
				.addComponent(descendingLabel, Alignment.TRAILING,
						GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE)
						.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE)
				);
		// The label is pinned to 6 pixels high, which is enough for the 5-pixel arrow. The zero
		// gap places the table directly below it, and the scroll pane takes all the remaining
		// height.
		layout.setVerticalGroup(
				layout.createParallelGroup(Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addComponent(descendingLabel, GroupLayout.PREFERRED_SIZE,
								6, GroupLayout.PREFERRED_SIZE)
								.addGap(0, 0, 0)
								.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 292, Short.MAX_VALUE))
				);
	}

	/* 
	 * Code to show this panel
	 * =======================
	 */
	
	public static void main(String[] args) throws Throwable {
		// The look and feel is set before any component exists, so the panel is created with it.
		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		JFrame frame = new JFrame();
		frame.getContentPane().add(new BulletinPanel(), 
				BorderLayout.CENTER);
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}

	// Variables declaration - do not modify
	private JLabel descendingLabel;
	private JScrollPane scrollPane;
	private JTable table;
	// End of variables declaration
	
}
