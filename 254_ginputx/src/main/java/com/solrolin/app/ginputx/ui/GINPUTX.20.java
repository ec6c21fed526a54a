package com.solrolin.app.ginputx.ui;

import com.solrolin.app.ginputx.internal.LineBean;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbpqr.converter.ConcealedConvertor;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbrui.AttributeMatrixPanel;
import com.solrolin.epbrui.UomComboBox;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;

/**
 * Modal dialog for building item lines. It lists stock items, edits one line through the bound
 * text fields in the lower-left panel, and shows price, quantity and history tables on the right.
 * Every editable line field is bound to componentBindingSourceLineBean, so the fields always show
 * and write that one bean.
 */
public class GINPUTX extends JDialog implements EpbApplication {

	/**
	 * This instance is handed to both price ConcealedConvertors when initComponents runs. Being
	 * final, it cannot be swapped for another object that the converters would never see. The
	 * ${applicationHomeVariable.homeOrgId} binding reads a property of the dialog itself, not this
	 * field.
	 */
	private final ApplicationHomeVariable sourceApplicationHomeVariable = new ApplicationHomeVariable();

	/**
	 * The control labels are read only once, when the list and net price converters are built in
	 * initComponents. Assigning a new value afterwards does not change the existing bindings.
	 */
	private String listPriceControlLable = "LISTPRICE";
	private String netPriceControlLable = "SALEPRICE";

	/**
	 * Window-close requests come here because the default close operation is DO_NOTHING_ON_CLOSE.
	 * Closing the window therefore takes the same path as the Cancel button.
	 */
	private void formWindowClosing(WindowEvent evt) {
		doCancelButtonActionPerformed();
	}

	/**
	 * Add button handler. The button starts disabled in initComponents.
	 */
	private void addButtonActionPerformed(ActionEvent evt) {
		doAddButtonActionPerformed();
	}

	/**
	 * Handler for the "Get Line Detail" button on the Trace tab.
	 */
	private void getStkqtylButtonActionPerformed(ActionEvent evt) {
		refreshStkqty();
	}
	public JButton addButton;
	public JLabel assortQtyLabel;
	public JTextField assortQtyTextField;
	public JLabel assortmentIdLabel;
	public GeneralLovButton assortmentIdLovButton;
	public JTextField assortmentIdTextField;
	public JLabel assortmentNameLabel;
	public JTextField assortmentNameTextField;
	public AttributeMatrixPanel attributeMatrixPanel;
	public JPanel attributePanel;
	public JXTaskPane attributeTaskPane;
	public JXTaskPaneContainer attributeTaskPaneContainer;
	public JButton cancelButton;
	public JPanel centerPanel;
	/**
	 * Single source bean for all line-field bindings. Each READ_WRITE binding pushes text edits
	 * into it and shows its values back. It must exist before any binding that names it is
	 * created.
	 */
	private LineBean componentBindingSourceLineBean;
	public JLabel discChrLabel;
	public JTextField discChrTextField;
	public JTextField discNumTextField;
	public JLabel dualLabel1;
	public JLabel dualLabel2;
	public JLabel dualLabel3;
	public JLabel dualLabel4;
	public JLabel dualLabel5;
	public JLabel dualLabel7;
	public JButton finishButton;
	public JButton getStkqtylButton;
	public EpbTableToolBar historyLineBeanEpbTableToolBar;
	public JPanel historyLineBeanPanel;
	public JScrollPane historyLineBeanScrollPane;
	public JTable historyLineBeanTable;
	public JPanel historyPanel;
	public EpbTableToolBar invStoreAttrSumEpbTableToolBar;
	public JScrollPane invStoreAttrSumScrollPane;
	public JTable invStoreAttrSumTable;
	public JPanel leftPanel;
	public JXTaskPaneContainer lineBeanTaskPaneContainer;
	public JTextField lineCountTextField;
	public JLabel listPriceLabel;
	public JTextField listPriceTextField;
	public JPanel lowerLeftPanel;
	public JPanel mainPanel;
	public JButton modifyButton;
	public JLabel netPriceLabel;
	public JTextField netPriceTextField;
	public JLabel pictureLabel;
	public JLabel priceInformationLabel;
	public JPanel pricePanel;
	public JLabel quantityInformationLabel;
	public JPanel quantityInformationPanel;
	public JButton removeButton;
	public JPanel rightPanel;
	public JLabel searchLabel;
	public JPanel searchPanel;
	public JTextField searchTextField;
	public EpbTableToolBar selectedLineBeanEpbTableToolBar;
	public JPanel selectedLineBeanPanel;
	public JScrollPane selectedLineBeanScrollPane;
	public JTable selectedLineBeanTable;
	public JXTaskPane selectedLineBeanTaskPane;
	public EpbTableToolBar sellingPriceBeanEpbTableToolBar;
	public JScrollPane sellingPriceBeanScrollPane;
	public JTable sellingPriceBeanTable;
	public JCheckBox showSelectedOnlyCheckBox;
	public JSplitPane splitPane;
	public JLabel stkQtyLabel;
	public JTextField stkQtyTextField;
	public JLabel stkattr1Label;
	public GeneralLovButton stkattr1LovButton;
	public JLabel stkattr1NameLabel;
	public JTextField stkattr1NameTextField;
	public JTextField stkattr1TextField;
	public EpbTableToolBar stkmasAltEpbTableToolBar;
	public JPanel stkmasAltPanel;
	public JScrollPane stkmasAltScrollPane;
	public JTable stkmasAltTable;
	public JXTaskPaneContainer stkmasAltTaskPaneContainer;
	public EpbTableToolBar stkmasEpbTableToolBar;
	public JPanel stkmasPanel;
	public EpbTableToolBar stkmasRetEpbTableToolBar;
	public JPanel stkmasRetPanel;
	public JScrollPane stkmasRetScrollPane;
	public JTable stkmasRetTable;
	public JScrollPane stkmasScrollPane;
	public JTable stkmasTable;
	public JCheckBox stkqtyAutoCheckBox;
	public EpbTableToolBar stkqtyEpbTableToolBar;
	public JPanel stkqtyRetPanel;
	public JScrollPane stkqtyScrollPane;
	public JTable stkqtyTable;
	public JPanel storeAttrPanel;
	public JXTaskPane storeAttrTaskPane;
	public AttributeMatrixPanel storeAttributeMatrixPanel;
	public JTabbedPane tabbedPane;
	public JTextField totalStkQtyTextField;
	public JTextField totalStkValueTextField;
	public UomComboBox uomComboBox;
	public JTextField uomIdTextField;
	public JLabel uomQtyLabel;
	public JTextField uomQtyTextField;
	public JLabel uomRatioLabel;
	public JTextField uomRatioTextField;
	public JCheckBox wildcardCheckBox;
	/**
	 * Collects every binding created in initComponents so they can be activated together by one
	 * bind() call.
	 */
	private BindingGroup bindingGroup;

	/**
	 * Builds the whole component tree, its layouts and its bindings. The order matters: the
	 * binding group and the source bean come first, every binding is added before
	 * bindingGroup.bind(), and pack() runs last so the sizes reflect the finished layouts.
	 */
	private void initComponents() {
		// Created before any binding is added to it. A binding added to a null group would fail
		// here.
		bindingGroup = new BindingGroup();
		// Created before the first createAutoBinding call that uses it as a source. Moving this
		// line below the bindings would pass null as the source.
		componentBindingSourceLineBean = new LineBean();
		mainPanel = new JPanel();
		splitPane = new JSplitPane();
		leftPanel = new JPanel();
		searchPanel = new JPanel();
		dualLabel1 = new JLabel();
		searchLabel = new JLabel();
		searchTextField = new JTextField();
		wildcardCheckBox = new JCheckBox();
		showSelectedOnlyCheckBox = new JCheckBox();
		dualLabel2 = new JLabel();
		stkmasPanel = new JPanel();
		stkmasScrollPane = new JScrollPane();
		stkmasTable = new JTable();
		stkmasEpbTableToolBar = new EpbTableToolBar();
		attributeTaskPaneContainer = new JXTaskPaneContainer();
		attributeTaskPane = new JXTaskPane();
		attributePanel = new JPanel();
		attributeMatrixPanel = new AttributeMatrixPanel();
		lineBeanTaskPaneContainer = new JXTaskPaneContainer();
		selectedLineBeanTaskPane = new JXTaskPane();
		selectedLineBeanPanel = new JPanel();
		lineCountTextField = new JTextField();
		totalStkQtyTextField = new JTextField();
		totalStkValueTextField = new JTextField();
		selectedLineBeanScrollPane = new JScrollPane();
		selectedLineBeanTable = new JTable();
		selectedLineBeanEpbTableToolBar = new EpbTableToolBar();
		lowerLeftPanel = new JPanel();
		dualLabel3 = new JLabel();
		pictureLabel = new JLabel();
		uomQtyLabel = new JLabel();
		uomQtyTextField = new JTextField();
		uomComboBox = new UomComboBox();
		uomRatioLabel = new JLabel();
		uomRatioTextField = new JTextField();
		stkQtyLabel = new JLabel();
		stkQtyTextField = new JTextField();
		uomIdTextField = new JTextField();
		listPriceLabel = new JLabel();
		listPriceTextField = new JTextField();
		discChrLabel = new JLabel();
		discChrTextField = new JTextField();
		discNumTextField = new JTextField();
		netPriceLabel = new JLabel();
		netPriceTextField = new JTextField();
		finishButton = new JButton();
		cancelButton = new JButton();
		addButton = new JButton();
		modifyButton = new JButton();
		removeButton = new JButton();
		dualLabel4 = new JLabel();
		assortmentIdLabel = new JLabel();
		assortmentIdTextField = new JTextField();
		assortmentIdLovButton = new GeneralLovButton();
		assortmentNameTextField = new JTextField();
		assortmentNameLabel = new JLabel();
		assortQtyLabel = new JLabel();
		assortQtyTextField = new JTextField();
		stkattr1Label = new JLabel();
		stkattr1TextField = new JTextField();
		stkattr1LovButton = new GeneralLovButton();
		stkattr1NameLabel = new JLabel();
		stkattr1NameTextField = new JTextField();
		rightPanel = new JPanel();
		pricePanel = new JPanel();
		dualLabel5 = new JLabel();
		priceInformationLabel = new JLabel();
		sellingPriceBeanScrollPane = new JScrollPane();
		sellingPriceBeanTable = new JTable();
		sellingPriceBeanEpbTableToolBar = new EpbTableToolBar();
		centerPanel = new JPanel();
		quantityInformationPanel = new JPanel();
		quantityInformationLabel = new JLabel();
		dualLabel7 = new JLabel();
		invStoreAttrSumScrollPane = new JScrollPane();
		invStoreAttrSumTable = new JTable();
		invStoreAttrSumEpbTableToolBar = new EpbTableToolBar();
		stkmasAltTaskPaneContainer = new JXTaskPaneContainer();
		storeAttrTaskPane = new JXTaskPane();
		storeAttrPanel = new JPanel();
		storeAttributeMatrixPanel = new AttributeMatrixPanel();
		historyPanel = new JPanel();
		tabbedPane = new JTabbedPane();
		historyLineBeanPanel = new JPanel();
		historyLineBeanScrollPane = new JScrollPane();
		historyLineBeanTable = new JTable();
		historyLineBeanEpbTableToolBar = new EpbTableToolBar();
		stkmasAltPanel = new JPanel();
		stkmasAltEpbTableToolBar = new EpbTableToolBar();
		stkmasAltScrollPane = new JScrollPane();
		stkmasAltTable = new JTable();
		stkmasRetPanel = new JPanel();
		stkmasRetEpbTableToolBar = new EpbTableToolBar();
		stkmasRetScrollPane = new JScrollPane();
		stkmasRetTable = new JTable();
		stkqtyRetPanel = new JPanel();
		stkqtyEpbTableToolBar = new EpbTableToolBar();
		stkqtyScrollPane = new JScrollPane();
		stkqtyTable = new JTable();
		stkqtyAutoCheckBox = new JCheckBox();
		getStkqtylButton = new JButton();
		// The default close behaviour is turned off so the window listener below decides what
		// closing means. Without this, the frame would hide itself without running the cancel
		// logic.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		setTitle("GINPUTX");
		// Modal, so the code that shows this dialog blocks until the dialog is hidden.
		setModal(true);
		// Sends the close request to formWindowClosing, which runs the cancel path.
		addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent evt) {
				formWindowClosing(evt);
			}
		});
		splitPane.setBorder(null);
		// 670 matches the 670-pixel default width given to the left-hand panels. The stock table,
		// task panes and lower-left panel therefore start fully visible.
		splitPane.setDividerLocation(670);
		searchPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		searchLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
		searchLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		searchLabel.setText("Search:");
		searchLabel.setPreferredSize(null);
		searchTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		// Starts selected, so search text is wrapped with a wildcard unless the user clears the
		// box.
		wildcardCheckBox.setSelected(true);
		wildcardCheckBox.setToolTipText("Wrap with wildcard");
		// Fixed at 23x23 so the check box lines up with the 23-pixel row height used throughout
		// this dialog.
		wildcardCheckBox.setMaximumSize(new Dimension(23, 23));
		wildcardCheckBox.setMinimumSize(new Dimension(23, 23));
		wildcardCheckBox.setPreferredSize(new Dimension(23, 23));
		showSelectedOnlyCheckBox.setToolTipText("Show selected only");
		showSelectedOnlyCheckBox.setMaximumSize(new Dimension(23, 23));
		showSelectedOnlyCheckBox.setMinimumSize(new Dimension(23, 23));
		showSelectedOnlyCheckBox.setPreferredSize(new Dimension(23, 23));
		GroupLayout searchPanelLayout = new GroupLayout(searchPanel);
		searchPanel.setLayout(searchPanelLayout);
		// dualLabel1 and dualLabel2 span the full width above and below the search row. Only
		// searchTextField grows, from 560 pixels up to Short.MAX_VALUE.
		searchPanelLayout.setHorizontalGroup(searchPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 666,
				Short.MAX_VALUE).addGroup(
				searchPanelLayout.createSequentialGroup().addContainerGap().addComponent(searchLabel,
						GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
						GroupLayout.PREFERRED_SIZE).addPreferredGap(
						LayoutStyle.ComponentPlacement.RELATED).addComponent(searchTextField,
						GroupLayout.DEFAULT_SIZE, 560, Short.MAX_VALUE).addPreferredGap(
						LayoutStyle.ComponentPlacement.RELATED).addComponent(wildcardCheckBox,
						GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
						GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(
						showSelectedOnlyCheckBox, GroupLayout.PREFERRED_SIZE,
						GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addComponent(dualLabel2,
				GroupLayout.DEFAULT_SIZE, 666, Short.MAX_VALUE));
		searchPanelLayout.setVerticalGroup(searchPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				searchPanelLayout.createSequentialGroup().addGroup(
						searchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
								searchPanelLayout.createSequentialGroup().addComponent(dualLabel1).addGap(
										4, 4, 4).addGroup(
										searchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addGroup(
														searchPanelLayout.createParallelGroup(
																GroupLayout.Alignment.CENTER).addComponent(
																wildcardCheckBox, GroupLayout.PREFERRED_SIZE,
																23, GroupLayout.PREFERRED_SIZE).addComponent(
																showSelectedOnlyCheckBox,
																GroupLayout.PREFERRED_SIZE, 23,
																GroupLayout.PREFERRED_SIZE)).addComponent(
														searchTextField, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE))).addGroup(
								searchPanelLayout.createSequentialGroup().addGap(4, 4, 4).addComponent(
										searchLabel, GroupLayout.PREFERRED_SIZE, 23,
										GroupLayout.PREFERRED_SIZE))).addGap(4, 4, 4).addComponent(
						dualLabel2)));
		// The model starts with no rows and no columns. The table stays empty until its model is
		// replaced.
		stkmasTable.setModel(new DefaultTableModel(new Object[][] {

		}, new String[] {

		}));
		stkmasScrollPane.setViewportView(stkmasTable);
		// A zero-thickness line border replaces the toolbar's default border, so no frame is drawn
		// around it.
		stkmasEpbTableToolBar.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 255), 0));
		stkmasEpbTableToolBar.setPreferredSize(new Dimension(100, 23));
		GroupLayout stkmasPanelLayout = new GroupLayout(stkmasPanel);
		stkmasPanel.setLayout(stkmasPanelLayout);
		stkmasPanelLayout.setHorizontalGroup(stkmasPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(stkmasEpbTableToolBar, GroupLayout.DEFAULT_SIZE,
				670, Short.MAX_VALUE).addComponent(stkmasScrollPane, GroupLayout.DEFAULT_SIZE, 670,
				Short.MAX_VALUE));
		// The toolbar is fixed at 25 pixels high. Only the scroll pane below it takes extra
		// vertical space.
		stkmasPanelLayout.setVerticalGroup(stkmasPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				stkmasPanelLayout.createSequentialGroup().addComponent(stkmasEpbTableToolBar,
						GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)
						.addComponent(stkmasScrollPane, GroupLayout.DEFAULT_SIZE, 69, Short.MAX_VALUE)));
		attributeTaskPaneContainer.setBorder(null);
		// Starts collapsed, so the attribute matrix takes no height until expanded.
		attributeTaskPane.setCollapsed(true);
		attributeTaskPane.setFont(new Font("SansSerif", Font.BOLD, 12));
		attributeTaskPane.setTitle("Attributes");
		attributeTaskPaneContainer.add(attributeTaskPane);
		attributePanel.setPreferredSize(new Dimension(100, 130));
		GroupLayout attributePanelLayout = new GroupLayout(attributePanel);
		attributePanel.setLayout(attributePanelLayout);
		// The gap of 0 to 670 and the matrix share one parallel group. The panel keeps a 670-pixel
		// default width even while the matrix reports a smaller size.
		attributePanelLayout.setHorizontalGroup(attributePanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGap(0, 670, Short.MAX_VALUE).addGroup(
				attributePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
						attributeMatrixPanel, GroupLayout.DEFAULT_SIZE, 670, Short.MAX_VALUE)));
		attributePanelLayout.setVerticalGroup(attributePanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGap(0, 130, Short.MAX_VALUE).addGroup(
				attributePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
						attributeMatrixPanel, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)));
		attributeTaskPaneContainer.add(attributePanel);
		lineBeanTaskPaneContainer.setBorder(null);
		selectedLineBeanTaskPane.setTitle("Selected Items");
		// Starts collapsed, like the attribute pane.
		selectedLineBeanTaskPane.setCollapsed(true);
		selectedLineBeanTaskPane.setFont(new Font("SansSerif", Font.BOLD, 12));
		lineBeanTaskPaneContainer.add(selectedLineBeanTaskPane);
		selectedLineBeanPanel.setPreferredSize(new Dimension(100, 145));
		// The three summary fields share a yellow background and are read-only, which marks them
		// as output.
		lineCountTextField.setBackground(new Color(250, 250, 0));
		lineCountTextField.setEditable(false);
		lineCountTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		totalStkQtyTextField.setBackground(new Color(250, 250, 0));
		totalStkQtyTextField.setEditable(false);
		totalStkQtyTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		totalStkValueTextField.setBackground(new Color(250, 250, 0));
		totalStkValueTextField.setEditable(false);
		totalStkValueTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		selectedLineBeanTable.setModel(new DefaultTableModel(new Object[][] {

		}, new String[] {

		}));
		selectedLineBeanScrollPane.setViewportView(selectedLineBeanTable);
		selectedLineBeanEpbTableToolBar.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 255),
				0));
		selectedLineBeanEpbTableToolBar.setPreferredSize(new Dimension(100, 23));
		GroupLayout selectedLineBeanPanelLayout = new GroupLayout(selectedLineBeanPanel);
		selectedLineBeanPanel.setLayout(selectedLineBeanPanelLayout);
		// The summary fields keep fixed widths of 60, 100 and 100 pixels and sit right-aligned
		// under the table. The table and its toolbar stretch to the panel width.
		selectedLineBeanPanelLayout.setHorizontalGroup(selectedLineBeanPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				selectedLineBeanPanelLayout.createSequentialGroup().addGap(0, 0, 0).addGroup(
						selectedLineBeanPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(
										GroupLayout.Alignment.TRAILING,
										selectedLineBeanPanelLayout.createSequentialGroup().addComponent(
												lineCountTextField, GroupLayout.PREFERRED_SIZE, 60,
												GroupLayout.PREFERRED_SIZE).addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED).addComponent(
												totalStkQtyTextField, GroupLayout.PREFERRED_SIZE, 100,
												GroupLayout.PREFERRED_SIZE).addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED).addComponent(
												totalStkValueTextField, GroupLayout.PREFERRED_SIZE, 100,
												GroupLayout.PREFERRED_SIZE)).addComponent(
										selectedLineBeanScrollPane, GroupLayout.DEFAULT_SIZE, 670,
										Short.MAX_VALUE).addComponent(selectedLineBeanEpbTableToolBar,
										GroupLayout.DEFAULT_SIZE, 670, Short.MAX_VALUE))));
		// Vertical order is toolbar (25), table (grows from 95), a 2-pixel gap, then the summary
		// row (23).
		selectedLineBeanPanelLayout.setVerticalGroup(selectedLineBeanPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				GroupLayout.Alignment.TRAILING,
				selectedLineBeanPanelLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(
						selectedLineBeanEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 25,
						GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(
						selectedLineBeanScrollPane, GroupLayout.DEFAULT_SIZE, 95, Short.MAX_VALUE).addGap(
						2, 2, 2).addGroup(
						selectedLineBeanPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
								.addComponent(totalStkValueTextField, GroupLayout.PREFERRED_SIZE, 23,
										GroupLayout.PREFERRED_SIZE).addComponent(totalStkQtyTextField,
										GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
								.addComponent(lineCountTextField, GroupLayout.PREFERRED_SIZE, 23,
										GroupLayout.PREFERRED_SIZE))));
		lineBeanTaskPaneContainer.add(selectedLineBeanPanel);
		pictureLabel.setBackground(new Color(255, 255, 255));
		// TOP_ALIGNMENT is the constant inherited from java.awt.Component.
		pictureLabel.setAlignmentY(TOP_ALIGNMENT);
		pictureLabel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		pictureLabel.setIconTextGap(0);
		// A JLabel paints its white background only when it is opaque.
		pictureLabel.setOpaque(true);
		uomQtyLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
		uomQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		uomQtyLabel.setText("UOM Qty:");
		uomQtyTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		uomQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
		// READ_WRITE: the bean's uomQty fills the field, and text typed in the field is parsed
		// back into the bean through the Quantity converter.
		Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
				componentBindingSourceLineBean, ELProperty.create("${uomQty}"), uomQtyTextField,
				BeanProperty.create("text"));
		binding
				.setConverter(new NumberToStringConvertor(uomQtyTextField,
						NumberToStringConvertor.SupportedFormat.Quantity));
		bindingGroup.addBinding(binding);
		// The combo box's selected item and the bean's uom follow each other in both directions.
		binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
				componentBindingSourceLineBean, ELProperty.create("${uom}"), uomComboBox, BeanProperty
						.create("selectedItem"));
		bindingGroup.addBinding(binding);
		// Source is the dialog itself, read through the EL path applicationHomeVariable.homeOrgId.
		// Because the binding is READ_WRITE, a change to the combo box's specifiedOrgId is also
		// written back along that path.
		binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty
				.create("${applicationHomeVariable.homeOrgId}"), uomComboBox, BeanProperty
				.create("specifiedOrgId"));
		bindingGroup.addBinding(binding);
		uomRatioLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
		uomRatioLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		uomRatioLabel.setText("UOM Ratio:");
		uomRatioTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		uomRatioTextField.setHorizontalAlignment(SwingConstants.TRAILING);
		// Uses the UomRate format rather than Quantity, so the ratio is formatted and parsed on
		// its own rules.
		binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
				componentBindingSourceLineBean, ELProperty.create("${uomRatio}"), uomRatioTextField,
				BeanProperty.create("text"));
		binding
				.setConverter(new NumberToStringConvertor(uomRatioTextField,
						NumberToStringConvertor.SupportedFormat.UomRate));
		bindingGroup.addBinding(binding);
		stkQtyLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
		stkQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		stkQtyLabel.setText("Stk Qty:");
		stkQtyTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		stkQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
		// Stock quantity uses the same Quantity format as UOM quantity.
		binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
				componentBindingSourceLineBean, ELProperty.create("${stkQty}"), stkQtyTextField,
				BeanProperty.create("text"));
		binding.setConverter(new NumberToStringConvertor(stkQtyTextField,
				NumberToStringConvertor.SupportedFormat.Quantity));
		bindingGroup.addBinding(binding);
		// Read-only for the user. The READ_WRITE binding still fills it from the bean's uomId.
		uomIdTextField.setEditable(false);
		uomIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
				componentBindingSourceLineBean, ELProperty.create("${uomId}"), uomIdTextField,
				BeanProperty.create("text"));
		bindingGroup.addBinding(binding);
		listPriceLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
		listPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		listPriceLabel.setText("List Price:");
		listPriceTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		listPriceTextField.setHorizontalAlignment(SwingConstants.TRAILING);
		binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
				componentBindingSourceLineBean, ELProperty.create("${listPrice}"), listPriceTextField,
				BeanProperty.create("text"));
		// The UnitPrice number converter is wrapped in a ConcealedConvertor. That wrapper receives
		// sourceApplicationHomeVariable and the "LISTPRICE" control label, and all conversion for
		// this field passes through it.
		binding.setConverter(new ConcealedConvertor(sourceApplicationHomeVariable, listPriceControlLable,
				new NumberToStringConvertor(listPriceTextField,
						NumberToStringConvertor.SupportedFormat.UnitPrice)));
		bindingGroup.addBinding(binding);
		discChrLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
		discChrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		discChrLabel.setText("Discount:");
		discChrTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		discChrTextField.setHorizontalAlignment(SwingConstants.TRAILING);
		// No converter is set, so discChr passes between the bean and the field as plain text.
		binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
				componentBindingSourceLineBean, ELProperty.create("${discChr}"), discChrTextField,
				BeanProperty.create("text"));
		bindingGroup.addBinding(binding);
		// Read-only for the user. The bean's discNum is shown with the LineNumber format.
		discNumTextField.setEditable(false);
		discNumTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		discNumTextField.setHorizontalAlignment(SwingConstants.TRAILING);
		binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
				componentBindingSourceLineBean, ELProperty.create("${discNum}"), discNumTextField,
				BeanProperty.create("text"));
		binding.setConverter(new NumberToStringConvertor(discNumTextField,
				NumberToStringConvertor.SupportedFormat.LineNumber));
		bindingGroup.addBinding(binding);
		netPriceLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
		netPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		netPriceLabel.setText("Net Price:");
		netPriceTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		netPriceTextField.setHorizontalAlignment(SwingConstants.TRAILING);
		binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
				componentBindingSourceLineBean, ELProperty.create("${netPrice}"), netPriceTextField,
				BeanProperty.create("text"));
		// Same wrapping as list price, but under the "SALEPRICE" control label.
		binding.setConverter(new ConcealedConvertor(sourceApplicationHomeVariable, netPriceControlLable,
				new NumberToStringConvertor(netPriceTextField,
						NumberToStringConvertor.SupportedFormat.UnitPrice)));
		bindingGroup.addBinding(binding);
		finishButton.setFont(new Font("SansSerif", Font.BOLD, 12));
		finishButton.setText("Finish");
		finishButton.setMaximumSize(new Dimension(80, 23));
		finishButton.setMinimumSize(new Dimension(80, 23));
		finishButton.setPreferredSize(new Dimension(80, 23));
		// Each button delegates to a private handler, which calls the matching
		// do...ActionPerformed method.
		finishButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				finishButtonActionPerformed(evt);
			}
		});
		cancelButton.setFont(new Font("SansSerif", Font.BOLD, 12));
		cancelButton.setText("Cancel");
		cancelButton.setMaximumSize(new Dimension(80, 23));
		cancelButton.setMinimumSize(new Dimension(80, 23));
		cancelButton.setPreferredSize(new Dimension(80, 23));
		cancelButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				cancelButtonActionPerformed(evt);
			}
		});
		addButton.setFont(new Font("SansSerif", Font.BOLD, 12));
		addButton.setText("Add");
		// Add, Modify and Remove all start disabled. Nothing in this method enables them.
		addButton.setEnabled(false);
		addButton.setMaximumSize(new Dimension(80, 23));
		addButton.setMinimumSize(new Dimension(80, 23));
		addButton.setPreferredSize(new Dimension(80, 23));
		addButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				addButtonActionPerformed(evt);
			}
		});
		modifyButton.setFont(new Font("SansSerif", Font.BOLD, 12));
		modifyButton.setText("Modify");
		modifyButton.setEnabled(false);
		modifyButton.setMaximumSize(new Dimension(80, 23));
		modifyButton.setMinimumSize(new Dimension(80, 23));
		modifyButton.setPreferredSize(new Dimension(80, 23));
		modifyButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				modifyButtonActionPerformed(evt);
			}
		});
		removeButton.setFont(new Font("SansSerif", Font.BOLD, 12));
		removeButton.setText("Remove");
		removeButton.setEnabled(false);
		removeButton.setMaximumSize(new Dimension(80, 23));
		removeButton.setMinimumSize(new Dimension(80, 23));
		removeButton.setPreferredSize(new Dimension(80, 23));
		removeButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				removeButtonActionPerformed(evt);
			}
		});
		assortmentIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
		assortmentIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		assortmentIdLabel.setText("Assort Id:");
		assortmentIdLabel.setToolTipText("Assortment Id");
		assortmentIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
				componentBindingSourceLineBean, ELProperty.create("${assortmentId}"), assortmentIdTextField,
				BeanProperty.create("text"));
		bindingGroup.addBinding(binding);
		// The icon is loaded from the classpath. If the resource were absent, getResource would
		// return null and the ImageIcon constructor would throw.
		assortmentIdLovButton.setIcon(new ImageIcon(getClass().getResource(
				"/com/solrolin/app/ginputx/ui/resources/zoom.png")));
		// Not focusable, so Tab moves from the id field straight on instead of stopping on the
		// lookup button.
		assortmentIdLovButton.setFocusable(false);
		assortmentIdLovButton.setSpecifiedLovId("ASSORTMENT");
		// The value the LOV returns at position 1 is written into assortmentIdTextField. The READ
		// binding below then refreshes the name field from it.
		assortmentIdLovButton.setTextFieldForValueAtPosition1(assortmentIdTextField);
		assortmentNameTextField.setEditable(false);
		assortmentNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		// One-way READ binding from the id field's text to the name field. Any change to the id
		// text, whether typed or set by the LOV, runs the Assortment_Name post-query converter.
		// The name field is read-only and never writes back.
		binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, assortmentIdTextField,
				ELProperty.create("${text}"), assortmentNameTextField, BeanProperty.create("text"));
		binding.setConverter(PostQueryFactory
				.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Assortment_Name));
		bindingGroup.addBinding(binding);
		assortmentNameLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
		assortmentNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		assortmentNameLabel.setText("Assortment:");
		assortmentNameLabel.setToolTipText("Assortment Name");
		assortQtyLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
		assortQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		assortQtyLabel.setText("Assort Qty:");
		assortQtyLabel.setToolTipText("Assortment Qty");
		assortQtyTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		assortQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
		// The stkattr1 row follows the same pattern as the assortment row: a bound id field, a
		// lookup button with LOV id "STKMASATTR1" that fills that field, and a read-only name
		// field.
		stkattr1Label.setFont(new Font("SansSerif", Font.BOLD, 12));
		stkattr1Label.setHorizontalAlignment(SwingConstants.TRAILING);
		stkattr1Label.setText("Stkattr1:");
		stkattr1Label.setToolTipText("Stkattr1");
		stkattr1TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
				componentBindingSourceLineBean, ELProperty.create("${stkattr1}"), stkattr1TextField,
				BeanProperty.create("text"));
		bindingGroup.addBinding(binding);
		stkattr1LovButton.setIcon(new ImageIcon(getClass().getResource(
				"/com/solrolin/app/ginputx/ui/resources/zoom.png")));
		stkattr1LovButton.setFocusable(false);
		stkattr1LovButton.setSpecifiedLovId("STKMASATTR1");
		// The LOV result lands in stkattr1TextField. That field's READ_WRITE binding then writes
		// it into the bean's stkattr1.
		stkattr1LovButton.setTextFieldForValueAtPosition1(stkattr1TextField);
		stkattr1NameLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
		stkattr1NameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		stkattr1NameLabel.setText("Stkattr1:");
		stkattr1NameLabel.setToolTipText("Stkattr1Name");
		stkattr1NameTextField.setEditable(false);
		stkattr1NameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
		GroupLayout lowerLeftPanelLayout = new GroupLayout(lowerLeftPanel);
		lowerLeftPanel.setLayout(lowerLeftPanelLayout);
		// Layout columns, left to right: Finish/Cancel over the picture, then the assortment and
		// stkattr1 block, then the UOM/quantity and price block with Add/Modify/Remove above it.
		// Labels are 80 pixels wide and value fields 80 to 150 pixels. The gap of 18 to 21 pixels
		// between the first two columns is the only part that grows.
		lowerLeftPanelLayout.setHorizontalGroup(lowerLeftPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 670,
				Short.MAX_VALUE).addComponent(dualLabel4, GroupLayout.Alignment.TRAILING,
				GroupLayout.DEFAULT_SIZE, 670, Short.MAX_VALUE).addGroup(
				lowerLeftPanelLayout.createSequentialGroup().addContainerGap().addGroup(

				lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addGroup(
						lowerLeftPanelLayout.createSequentialGroup().addComponent(finishButton,
								GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
								.addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80,
										GroupLayout.PREFERRED_SIZE)).addComponent(pictureLabel,
						GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGap(18,
						21, Short.MAX_VALUE).addGroup(
						lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
								lowerLeftPanelLayout.createSequentialGroup().addGroup(
										lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addComponent(assortmentIdLabel, GroupLayout.PREFERRED_SIZE,
														80, GroupLayout.PREFERRED_SIZE).addComponent(
														assortmentNameLabel, GroupLayout.PREFERRED_SIZE,
														80, GroupLayout.PREFERRED_SIZE)).addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED).addGroup(
										lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addGroup(
														lowerLeftPanelLayout.createSequentialGroup()
																.addComponent(assortmentIdTextField,
																		GroupLayout.PREFERRED_SIZE, 120,
																		GroupLayout.PREFERRED_SIZE).addGap(2,
																		2, 2).addComponent(
																		assortmentIdLovButton,
																		GroupLayout.PREFERRED_SIZE, 23,
																		GroupLayout.PREFERRED_SIZE))
												.addComponent(assortmentNameTextField,
														GroupLayout.PREFERRED_SIZE, 120,
														GroupLayout.PREFERRED_SIZE))).addGroup(
								lowerLeftPanelLayout.createSequentialGroup().addComponent(stkattr1Label,
										GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(
												stkattr1TextField, GroupLayout.PREFERRED_SIZE, 120,
												GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(
												stkattr1LovButton, GroupLayout.PREFERRED_SIZE, 23,
												GroupLayout.PREFERRED_SIZE)).addGroup(
								lowerLeftPanelLayout.createSequentialGroup().addComponent(stkattr1NameLabel,
										GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(
												stkattr1NameTextField, GroupLayout.PREFERRED_SIZE, 120,
												GroupLayout.PREFERRED_SIZE)).addGroup(
								lowerLeftPanelLayout.createSequentialGroup().addComponent(assortQtyLabel,
										GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(
												assortQtyTextField, GroupLayout.PREFERRED_SIZE, 120,
												GroupLayout.PREFERRED_SIZE))).addGap(2, 2, 2).addGroup(
						lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
								GroupLayout.Alignment.TRAILING,
								lowerLeftPanelLayout.createSequentialGroup().addComponent(addButton,
										GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(
										2, 2, 2).addComponent(modifyButton, GroupLayout.PREFERRED_SIZE, 80,
										GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(
										removeButton, GroupLayout.PREFERRED_SIZE, 80,
										GroupLayout.PREFERRED_SIZE)).addGroup(
								GroupLayout.Alignment.TRAILING,
								lowerLeftPanelLayout.createSequentialGroup().addGroup(
										lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addComponent(uomQtyLabel,
														GroupLayout.Alignment.TRAILING,
														GroupLayout.PREFERRED_SIZE, 80,
														GroupLayout.PREFERRED_SIZE).addComponent(
														uomRatioLabel, GroupLayout.Alignment.TRAILING,
														GroupLayout.PREFERRED_SIZE, 80,
														GroupLayout.PREFERRED_SIZE).addComponent(stkQtyLabel,
														GroupLayout.Alignment.TRAILING,
														GroupLayout.PREFERRED_SIZE, 80,
														GroupLayout.PREFERRED_SIZE)).addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED).addGroup(
										lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
												.addGroup(
														GroupLayout.Alignment.LEADING,
														lowerLeftPanelLayout
																.createSequentialGroup()
																.addComponent(stkQtyTextField,
																		GroupLayout.PREFERRED_SIZE, 80,
																		GroupLayout.PREFERRED_SIZE).addGap(2,
																		2, 2).addComponent(uomIdTextField,
																		GroupLayout.PREFERRED_SIZE, 68,
																		GroupLayout.PREFERRED_SIZE))
												.addComponent(uomRatioTextField,
														GroupLayout.Alignment.LEADING,
														GroupLayout.PREFERRED_SIZE, 150,
														GroupLayout.PREFERRED_SIZE).addGroup(
														GroupLayout.Alignment.LEADING,
														lowerLeftPanelLayout
																.createSequentialGroup()
																.addComponent(uomQtyTextField,
																		GroupLayout.PREFERRED_SIZE, 80,
																		GroupLayout.PREFERRED_SIZE).addGap(2,
																		2, 2).addComponent(uomComboBox,
																		GroupLayout.PREFERRED_SIZE, 68,
																		GroupLayout.PREFERRED_SIZE)))).addGroup(
								GroupLayout.Alignment.TRAILING,
								lowerLeftPanelLayout.createSequentialGroup().addGroup(
										lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addComponent(listPriceLabel,
														GroupLayout.Alignment.TRAILING,
														GroupLayout.PREFERRED_SIZE, 80,
														GroupLayout.PREFERRED_SIZE).addComponent(
														discChrLabel, GroupLayout.Alignment.TRAILING,
														GroupLayout.PREFERRED_SIZE, 80,
														GroupLayout.PREFERRED_SIZE).addComponent(
														netPriceLabel, GroupLayout.Alignment.TRAILING,
														GroupLayout.PREFERRED_SIZE, 80,
														GroupLayout.PREFERRED_SIZE)).addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED).addGroup(
										lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING,
												false).addComponent(netPriceTextField,
												GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
												.addComponent(listPriceTextField,
														GroupLayout.PREFERRED_SIZE, 150,
														GroupLayout.PREFERRED_SIZE).addGroup(
														lowerLeftPanelLayout
																.createSequentialGroup()
																.addComponent(discChrTextField,
																		GroupLayout.PREFERRED_SIZE, 80,
																		GroupLayout.PREFERRED_SIZE).addGap(2,
																		2, 2).addComponent(discNumTextField,
																		GroupLayout.PREFERRED_SIZE, 68,
																		GroupLayout.PREFERRED_SIZE))))).addGap(
						2, 2, 2)));
		// Six 23-pixel rows separated by 2-pixel gaps, with the picture beside them at 147 pixels
		// high. The button row follows, and dualLabel3 and dualLabel4 frame the block top and
		// bottom.
		lowerLeftPanelLayout.setVerticalGroup(lowerLeftPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				lowerLeftPanelLayout.createSequentialGroup().addComponent(dualLabel3).addPreferredGap(
						LayoutStyle.ComponentPlacement.RELATED).addGroup(
						lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
								lowerLeftPanelLayout.createSequentialGroup().addGap(4, 4, 4).addGroup(
										lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
												.addComponent(uomQtyLabel, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														uomQtyTextField, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(uomComboBox,
														GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														assortmentIdTextField, GroupLayout.PREFERRED_SIZE,
														23, GroupLayout.PREFERRED_SIZE).addComponent(
														assortmentIdLabel, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														assortmentIdLovButton, GroupLayout.PREFERRED_SIZE,
														23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
										.addGroup(
												lowerLeftPanelLayout.createParallelGroup(
														GroupLayout.Alignment.CENTER).addComponent(
														uomRatioLabel, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														uomRatioTextField, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														assortmentNameTextField, GroupLayout.PREFERRED_SIZE,
														23, GroupLayout.PREFERRED_SIZE).addComponent(
														assortmentNameLabel, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
										.addGroup(
												lowerLeftPanelLayout.createParallelGroup(
														GroupLayout.Alignment.CENTER).addComponent(
														stkQtyLabel, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														stkQtyTextField, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														uomIdTextField, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														stkattr1TextField, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														stkattr1Label, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														stkattr1LovButton, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
										.addGroup(
												lowerLeftPanelLayout.createParallelGroup(
														GroupLayout.Alignment.CENTER).addComponent(
														listPriceLabel, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														listPriceTextField, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														stkattr1NameTextField, GroupLayout.PREFERRED_SIZE,
														23, GroupLayout.PREFERRED_SIZE).addComponent(
														stkattr1NameLabel, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
										.addGroup(
												lowerLeftPanelLayout.createParallelGroup(
														GroupLayout.Alignment.CENTER).addComponent(
														discChrLabel, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														discChrTextField, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														discNumTextField, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														assortQtyLabel, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														assortQtyTextField, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
										.addGroup(
												lowerLeftPanelLayout.createParallelGroup(
														GroupLayout.Alignment.CENTER).addComponent(
														netPriceLabel, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE).addComponent(
														netPriceTextField, GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE))).addGroup(
								lowerLeftPanelLayout.createSequentialGroup().addGap(5, 5, 5).addComponent(
										pictureLabel, GroupLayout.PREFERRED_SIZE, 147,
										GroupLayout.PREFERRED_SIZE))).addGap(4, 4, 4).addGroup(
						lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(
								removeButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
								.addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23,
										GroupLayout.PREFERRED_SIZE).addComponent(finishButton,
										GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
								.addComponent(modifyButton, GroupLayout.PREFERRED_SIZE, 23,
										GroupLayout.PREFERRED_SIZE).addComponent(addButton,
										GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
						.addGap(5, 5, 5).addComponent(dualLabel4)));
		// Gives the label an empty accessible name, so screen readers do not announce its text.
		assortmentIdLabel.getAccessibleContext().setAccessibleName("");
		GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
		leftPanel.setLayout(leftPanelLayout);
		leftPanelLayout.setHorizontalGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						leftPanelLayout.createSequentialGroup().addGroup(
								leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
										lowerLeftPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE).addComponent(lineBeanTaskPaneContainer,
										GroupLayout.DEFAULT_SIZE, 670, Short.MAX_VALUE).addComponent(
										attributeTaskPaneContainer, GroupLayout.Alignment.TRAILING,
										GroupLayout.DEFAULT_SIZE, 670, Short.MAX_VALUE).addComponent(
										stkmasPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE).addComponent(searchPanel,
										GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE,
										GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGap(0, 0, 0)));
		// Only stkmasPanel stretches vertically. The search panel and both task pane containers
		// keep their preferred heights, and lowerLeftPanel is fixed at 185 pixels.
		leftPanelLayout.setVerticalGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						leftPanelLayout.createSequentialGroup().addComponent(searchPanel,
								GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(stkmasPanel,
								GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(
								2, 2, 2).addComponent(attributeTaskPaneContainer,
								GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(
								lineBeanTaskPaneContainer, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
								.addComponent(lowerLeftPanel, GroupLayout.PREFERRED_SIZE, 185,
										GroupLayout.PREFERRED_SIZE)));
		// The left panel becomes the left side of the split pane, sized by the 670-pixel divider
		// location.
		splitPane.setLeftComponent(leftPanel);
		pricePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		// The preferred size is overridden in the right panel layout, which fixes pricePanel at
		// 137 pixels high.
		pricePanel.setPreferredSize(new Dimension(200, 150));
		priceInformationLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
		priceInformationLabel.setText("Price Information");
		priceInformationLabel.setMaximumSize(new Dimension(150, 23));
		priceInformationLabel.setMinimumSize(new Dimension(150, 23));
		priceInformationLabel.setPreferredSize(new Dimension(150, 23));
		sellingPriceBeanTable.setModel(new DefaultTableModel(new Object[][] {

		}, new String[] {

		}));
		sellingPriceBeanScrollPane.setViewportView(sellingPriceBeanTable);
		sellingPriceBeanEpbTableToolBar.setPreferredSize(new Dimension(100, 23));
		GroupLayout pricePanelLayout = new GroupLayout(pricePanel);
		pricePanel.setLayout(pricePanelLayout);
		// The price label is fixed at 100 pixels. The toolbar beside it fills the rest of the row,
		// and the table spans the full width below.
		pricePanelLayout.setHorizontalGroup(pricePanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(dualLabel5, GroupLayout.DEFAULT_SIZE, 321,
				Short.MAX_VALUE).addGroup(
				pricePanelLayout.createSequentialGroup().addContainerGap().addComponent(priceInformationLabel,
						GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
						.addComponent(sellingPriceBeanEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 209,
								Short.MAX_VALUE).addGap(0, 0, 0)).addGroup(
				GroupLayout.Alignment.TRAILING,
				pricePanelLayout.createSequentialGroup().addComponent(sellingPriceBeanScrollPane,
						GroupLayout.DEFAULT_SIZE, 321, Short.MAX_VALUE).addGap(0, 0, 0)));
		pricePanelLayout.setVerticalGroup(pricePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						pricePanelLayout.createSequentialGroup().addComponent(dualLabel5).addGap(0, 0, 0)
								.addGroup(
										pricePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
												.addComponent(sellingPriceBeanEpbTableToolBar,
														GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE,
														GroupLayout.PREFERRED_SIZE).addComponent(
														priceInformationLabel, GroupLayout.PREFERRED_SIZE,
														23, GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
								.addComponent(sellingPriceBeanScrollPane, GroupLayout.DEFAULT_SIZE, 108,
										Short.MAX_VALUE).addGap(0, 0, 0)));
		centerPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		// The center panel is the only right-hand section that grows vertically. It starts at 386
		// pixels in the right panel layout.
		centerPanel.setPreferredSize(new Dimension(395, 200));
		quantityInformationPanel.setPreferredSize(new Dimension(100, 59));
		quantityInformationLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
		quantityInformationLabel.setText("Quantity Information");
		quantityInformationLabel.setMaximumSize(new Dimension(150, 23));
		quantityInformationLabel.setMinimumSize(new Dimension(150, 23));
		quantityInformationLabel.setPreferredSize(new Dimension(150, 23));
		invStoreAttrSumTable.setModel(new DefaultTableModel(new Object[][] {

		}, new String[] {

		}));
		invStoreAttrSumScrollPane.setViewportView(invStoreAttrSumTable);
		invStoreAttrSumEpbTableToolBar.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 255), 0));
		invStoreAttrSumEpbTableToolBar.setPreferredSize(new Dimension(100, 23));
		GroupLayout quantityInformationPanelLayout = new GroupLayout(quantityInformationPanel);
		quantityInformationPanel.setLayout(quantityInformationPanelLayout);
		// The toolbar shares the title row with the 116-pixel label. The summary table spans the
		// full width below them.
		quantityInformationPanelLayout.setHorizontalGroup(quantityInformationPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				GroupLayout.Alignment.TRAILING,
				quantityInformationPanelLayout.createSequentialGroup().addContainerGap().addGroup(
						quantityInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(dualLabel7, GroupLayout.DEFAULT_SIZE, 311, Short.MAX_VALUE)
								.addGroup(
										quantityInformationPanelLayout.createSequentialGroup().addComponent(
												quantityInformationLabel, GroupLayout.PREFERRED_SIZE, 116,
												GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(
												invStoreAttrSumEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 193,
												Short.MAX_VALUE).addGap(0, 0, 0)))).addGroup(
				GroupLayout.Alignment.TRAILING,
				quantityInformationPanelLayout.createSequentialGroup().addComponent(invStoreAttrSumScrollPane,
						GroupLayout.DEFAULT_SIZE, 321, Short.MAX_VALUE).addGap(0, 0, 0)));
		quantityInformationPanelLayout.setVerticalGroup(quantityInformationPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				quantityInformationPanelLayout.createSequentialGroup().addComponent(dualLabel7).addGroup(
						quantityInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(
										quantityInformationPanelLayout.createSequentialGroup().addGap(2, 2, 2)
												.addComponent(quantityInformationLabel,
														GroupLayout.PREFERRED_SIZE, 23,
														GroupLayout.PREFERRED_SIZE)).addComponent(
										invStoreAttrSumEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 25,
										GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2).addComponent(
						invStoreAttrSumScrollPane, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)));
		stkmasAltTaskPaneContainer.setBorder(null);
		storeAttrTaskPane.setTitle("Attributes");
		storeAttrTaskPane.setCollapsed(true);
		storeAttrTaskPane.setFont(new Font("SansSerif", Font.BOLD, 12));
		stkmasAltTaskPaneContainer.add(storeAttrTaskPane);
		// The minimum height of 160 keeps the store attribute matrix from collapsing when the pane
		// is expanded.
		storeAttrPanel.setMinimumSize(new Dimension(0, 160));
		storeAttrPanel.setPreferredSize(new Dimension(100, 160));
		GroupLayout storeAttrPanelLayout = new GroupLayout(storeAttrPanel);
		storeAttrPanel.setLayout(storeAttrPanelLayout);
		// The store attribute matrix fills the panel, at 321 by 160 pixels by default.
		storeAttrPanelLayout.setHorizontalGroup(storeAttrPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				GroupLayout.Alignment.TRAILING,
				storeAttrPanelLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(
						storeAttributeMatrixPanel, GroupLayout.DEFAULT_SIZE, 321, Short.MAX_VALUE).addGap(
						0, 0, 0)));
		storeAttrPanelLayout.setVerticalGroup(storeAttrPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				storeAttrPanelLayout.createSequentialGroup().addComponent(storeAttributeMatrixPanel,
						GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE).addGap(0, 0, 0)));
		stkmasAltTaskPaneContainer.add(storeAttrPanel);
		GroupLayout centerPanelLayout = new GroupLayout(centerPanel);
		centerPanel.setLayout(centerPanelLayout);
		centerPanelLayout.setHorizontalGroup(centerPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(quantityInformationPanel,
				GroupLayout.DEFAULT_SIZE, 321, Short.MAX_VALUE).addComponent(stkmasAltTaskPaneContainer,
				GroupLayout.DEFAULT_SIZE, 321, Short.MAX_VALUE));
		// quantityInformationPanel takes all spare height. The store attribute task pane keeps its
		// preferred height, which is small while collapsed.
		centerPanelLayout.setVerticalGroup(centerPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				GroupLayout.Alignment.TRAILING,
				centerPanelLayout.createSequentialGroup().addComponent(quantityInformationPanel,
						GroupLayout.DEFAULT_SIZE, 169, Short.MAX_VALUE).addGap(0, 0, 0).addComponent(
						stkmasAltTaskPaneContainer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
						GroupLayout.PREFERRED_SIZE)));
		historyPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		historyPanel.setPreferredSize(new Dimension(200, 135));
		// The four tabs are History, Alternative, Related and Trace, added in that order. Their
		// indexes follow the order of the addTab calls.
		tabbedPane.setFont(new Font("SansSerif", Font.BOLD, 12));
		// A preferred width of 14 is only a floor. The tab content is widened by its 316-pixel
		// layout defaults.
		historyLineBeanPanel.setPreferredSize(new Dimension(14, 100));
		historyLineBeanTable.setModel(new DefaultTableModel(new Object[][] {

		}, new String[] {

		}));
		historyLineBeanScrollPane.setViewportView(historyLineBeanTable);
		historyLineBeanEpbTableToolBar.setPreferredSize(new Dimension(100, 23));
		GroupLayout historyLineBeanPanelLayout = new GroupLayout(historyLineBeanPanel);
		historyLineBeanPanel.setLayout(historyLineBeanPanelLayout);
		historyLineBeanPanelLayout.setHorizontalGroup(historyLineBeanPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(historyLineBeanEpbTableToolBar,
				GroupLayout.DEFAULT_SIZE, 316, Short.MAX_VALUE).addComponent(historyLineBeanScrollPane,
				GroupLayout.DEFAULT_SIZE, 316, Short.MAX_VALUE));
		historyLineBeanPanelLayout.setVerticalGroup(historyLineBeanPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				historyLineBeanPanelLayout.createSequentialGroup().addComponent(
						historyLineBeanEpbTableToolBar, GroupLayout.PREFERRED_SIZE,
						GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(
						historyLineBeanScrollPane, GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE)));
		tabbedPane.addTab("History", historyLineBeanPanel);
		stkmasAltPanel.setPreferredSize(new Dimension(14, 100));
		stkmasAltEpbTableToolBar.setPreferredSize(new Dimension(100, 23));
		stkmasAltTable.setModel(new DefaultTableModel(new Object[][] {

		}, new String[] {

		}));
		stkmasAltScrollPane.setViewportView(stkmasAltTable);
		GroupLayout stkmasAltPanelLayout = new GroupLayout(stkmasAltPanel);
		stkmasAltPanel.setLayout(stkmasAltPanelLayout);
		stkmasAltPanelLayout.setHorizontalGroup(stkmasAltPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(stkmasAltEpbTableToolBar,
				GroupLayout.DEFAULT_SIZE, 316, Short.MAX_VALUE).addComponent(stkmasAltScrollPane,
				GroupLayout.DEFAULT_SIZE, 316, Short.MAX_VALUE));
		stkmasAltPanelLayout.setVerticalGroup(stkmasAltPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				stkmasAltPanelLayout.createSequentialGroup().addComponent(stkmasAltEpbTableToolBar,
						GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
						GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(stkmasAltScrollPane,
						GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE)));
		tabbedPane.addTab("Alternative", stkmasAltPanel);
		stkmasRetPanel.setPreferredSize(new Dimension(14, 100));
		stkmasRetEpbTableToolBar.setPreferredSize(new Dimension(100, 23));
		stkmasRetTable.setModel(new DefaultTableModel(new Object[][] {

		}, new String[] {

		}));
		stkmasRetScrollPane.setViewportView(stkmasRetTable);
		GroupLayout stkmasRetPanelLayout = new GroupLayout(stkmasRetPanel);
		stkmasRetPanel.setLayout(stkmasRetPanelLayout);
		stkmasRetPanelLayout.setHorizontalGroup(stkmasRetPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(stkmasRetScrollPane, GroupLayout.DEFAULT_SIZE,
				316, Short.MAX_VALUE).addComponent(stkmasRetEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 316,
				Short.MAX_VALUE));
		stkmasRetPanelLayout.setVerticalGroup(stkmasRetPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				stkmasRetPanelLayout.createSequentialGroup().addComponent(stkmasRetEpbTableToolBar,
						GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
						GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(stkmasRetScrollPane,
						GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE)));
		tabbedPane.addTab("Related", stkmasRetPanel);
		stkqtyRetPanel.setPreferredSize(new Dimension(14, 100));
		stkqtyEpbTableToolBar.setPreferredSize(new Dimension(100, 23));
		stkqtyTable.setModel(new DefaultTableModel(new Object[][] {

		}, new String[] {

		}));
		stkqtyScrollPane.setViewportView(stkqtyTable);
		stkqtyAutoCheckBox.setFont(new Font("SansSerif", Font.BOLD, 12));
		stkqtyAutoCheckBox.setText("Auto");
		// Not focusable, so clicking the box or the button leaves keyboard focus where it was in
		// the line fields.
		stkqtyAutoCheckBox.setFocusable(false);
		getStkqtylButton.setFont(new Font("SansSerif", Font.BOLD, 12));
		getStkqtylButton.setText("Get Line Detail");
		getStkqtylButton.setFocusable(false);
		// The button delegates to getStkqtylButtonActionPerformed, which calls refreshStkqty.
		getStkqtylButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				getStkqtylButtonActionPerformed(evt);
			}
		});
		GroupLayout stkqtyRetPanelLayout = new GroupLayout(stkqtyRetPanel);
		stkqtyRetPanel.setLayout(stkqtyRetPanelLayout);
		// Button, Auto check box, then the toolbar filling the rest of the row. The trace table
		// spans the full width below.
		stkqtyRetPanelLayout.setHorizontalGroup(stkqtyRetPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(stkqtyScrollPane, GroupLayout.DEFAULT_SIZE,
				316, Short.MAX_VALUE).addGroup(
				stkqtyRetPanelLayout.createSequentialGroup().addComponent(getStkqtylButton).addPreferredGap(
						LayoutStyle.ComponentPlacement.RELATED).addComponent(stkqtyAutoCheckBox)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(
								stkqtyEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE)));
		stkqtyRetPanelLayout.setVerticalGroup(stkqtyRetPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				stkqtyRetPanelLayout.createSequentialGroup().addGroup(
						stkqtyRetPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(
								stkqtyEpbTableToolBar, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(
								stkqtyAutoCheckBox, GroupLayout.PREFERRED_SIZE, 23,
								GroupLayout.PREFERRED_SIZE).addComponent(getStkqtylButton,
								GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(0, 0, 0)
						.addComponent(stkqtyScrollPane, GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE)));
		tabbedPane.addTab("Trace", stkqtyRetPanel);
		GroupLayout historyPanelLayout = new GroupLayout(historyPanel);
		historyPanel.setLayout(historyPanelLayout);
		historyPanelLayout.setHorizontalGroup(historyPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 321,
				Short.MAX_VALUE));
		// The tab pane fills the history panel, which the right panel layout fixes at 180 pixels.
		historyPanelLayout.setVerticalGroup(historyPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 176,
				Short.MAX_VALUE));
		GroupLayout rightPanelLayout = new GroupLayout(rightPanel);
		rightPanel.setLayout(rightPanelLayout);
		rightPanelLayout.setHorizontalGroup(rightPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(pricePanel, GroupLayout.DEFAULT_SIZE, 325,
				Short.MAX_VALUE).addComponent(historyPanel, GroupLayout.DEFAULT_SIZE, 325, Short.MAX_VALUE)
				.addComponent(centerPanel, GroupLayout.DEFAULT_SIZE, 325, Short.MAX_VALUE));
		// Default heights: price 137 + center 386 + history 180 = 703. This equals the 703-pixel
		// default height given to the split pane.
		rightPanelLayout.setVerticalGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						rightPanelLayout.createSequentialGroup().addComponent(pricePanel,
								GroupLayout.PREFERRED_SIZE, 137, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)
								.addComponent(centerPanel, GroupLayout.DEFAULT_SIZE, 386, Short.MAX_VALUE)
								.addGap(0, 0, 0).addComponent(historyPanel, GroupLayout.PREFERRED_SIZE, 180,
										GroupLayout.PREFERRED_SIZE)));
		splitPane.setRightComponent(rightPanel);
		GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
		mainPanel.setLayout(mainPanelLayout);
		// Default width of 1000: the left side at 670 plus the right side at 325 gives 995,
		// leaving 5 pixels for the divider.
		mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE));
		mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 703, Short.MAX_VALUE));
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
				mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
				mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		// Activates every binding added above at once, so the fields take their first values from
		// the bean and the dialog. Bindings added after this call would need their own bind().
		bindingGroup.bind();
		// Sizes the dialog to the preferred sizes of the finished layouts, roughly 1000 by 703.
		pack();
	}

	/**
	 * Modify button handler. The button starts disabled.
	 */
	private void modifyButtonActionPerformed(ActionEvent evt) {
		doModifyButtonActionPerformed();
	}

	/**
	 * Remove button handler. The button starts disabled.
	 */
	private void removeButtonActionPerformed(ActionEvent evt) {
		doRemoveButtonActionPerformed();
	}

	/**
	 * Cancel button handler. It shares doCancelButtonActionPerformed with the window-close path.
	 */
	private void cancelButtonActionPerformed(ActionEvent evt) {
		doCancelButtonActionPerformed();
	}

	/**
	 * Finish button handler.
	 */
	private void finishButtonActionPerformed(ActionEvent evt) {
		doFinishButtonActionPerformed();
	}

}
