/*
 * A Swing panel lists the home organisation's shops in a bound three-column table (shop id, name,
 * quantity), where only the quantity column can be edited and a read-only field below shows the
 * sum of all quantities. setupShopQuantity reloads the shops from POS_SHOP_MAS, copies quantity
 * and record key over from previously supplied beans with a matching shop id, and sets the
 * starting total. The custom cell editor writes each committed quantity back into the shared
 * observable list and recomputes the total. getCurrentSatisfiedShopQuantityBeans commits any edit
 * in progress before returning the shops that have a quantity. Errors are logged and shown through
 * the exception messenger instead of being thrown to callers.
 */
package com.solrolin.app.procurehq.internal;

import com.bririren.pst.entity.PosShopMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.table.TableColumnExt;

public class ShopQuantityPanel extends JPanel implements Translatable {
    
    /**
     * Supplies the fixed application code required by the Translatable contract.
     */
    @Override
    public String getAppCode() {
        return "PROCUREHQ";
    }    
    
    /**
     * Rebuilds the table rows from the shop master. Example: given existing beans 55555555 with
     * quantity 1 and ABC with quantity 2, and shops ABC and XYZ returned by the query, the rows
     * become ABC with quantity 2 and XYZ with none, and the total is 2. The bean for 55555555 is
     * dropped because no shop matches it.
     */
    public void setupShopQuantity(ApplicationHomeVariable applicationHomeVariable, List<ShopQuantityBean> existingShopQuantityBeans, String ShoptypeId) {        
        try {
            // The list is cleared first, so the table is empty after any early return below; the
            // total field is not touched on those returns.
            shopQuantityBeanList.clear();
            if (applicationHomeVariable == null) return;
            // An empty shop type matches every shop
            List<PosShopMas> posShopMass = EpbApplicationUtility.getEntityBeanResultList(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE ORG_ID = ? AND SHOPTYPE_ID LIKE ? ORDER BY SHOP_ID ASC", Arrays.asList(new Object[] {applicationHomeVariable.getHomeOrgId(), ShoptypeId != null && !"".equals(ShoptypeId) ? ShoptypeId : "%"}));
            // A null or empty query result leaves the table empty.
            if (posShopMass == null || posShopMass.size() == 0) return;
                        
            // Existing beans are keyed by shop id; beans that are null or have a null id are
            // skipped, and for a duplicate id the later bean wins.
            Map<String, ShopQuantityBean> toShopQuantityBeanMapping = new HashMap<String, ShopQuantityBean>();
            if (existingShopQuantityBeans != null) {
                for (ShopQuantityBean shopQuantityBean : existingShopQuantityBeans) {
                    if (shopQuantityBean == null || shopQuantityBean.getShopId() == null) continue;
                    toShopQuantityBeanMapping.put(shopQuantityBean.getShopId(), shopQuantityBean);
                }
            }            
            
            
            ShopQuantityBean existingShopQuantityBean;
            ShopQuantityBean shopQuantityBean;
            // Fresh beans are created in the query's SHOP_ID order; the name always comes from the
            // shop master, while only quantity and record key come from a matching existing bean.
            for (PosShopMas posShopMas : posShopMass) {
                shopQuantityBean = new ShopQuantityBean();
                shopQuantityBean.setShopId(posShopMas.getShopId());
                shopQuantityBean.setName(posShopMas.getShopName());
                existingShopQuantityBean = toShopQuantityBeanMapping.get(posShopMas.getShopId());
                if (existingShopQuantityBean != null) {
                    shopQuantityBean.setQuantity(existingShopQuantityBean.getQuantity());
                    shopQuantityBean.setRecKey(existingShopQuantityBean.getRecKey());
                }
                shopQuantityBeanList.add(shopQuantityBean);
            }     
                        
            // The sum is built in BigInteger and converted back through new Integer(String), which
            // throws NumberFormatException once the sum leaves the int range; that exception
            // reaches the catch below. Example: 1 and 2 give "1"+"2" -> BigInteger 3 -> text "3".
            Integer total = new Integer("0");
            for (int i = 0; i < shopQuantityBeanList.size(); i++) {
                shopQuantityBean = (ShopQuantityBean) shopQuantityBeanList.get(i);
                if (shopQuantityBean == null || shopQuantityBean.getQuantity() == null) continue;
                total = new Integer(new BigInteger(total.toString()).add(new BigInteger(shopQuantityBean.getQuantity().toString())).toString());
            }
            totalTextField.setText(total.toString());
        } catch (Throwable throwable) {
            // Any failure is logged at the configured level and reported to the user, and the rows
            // loaded so far stay in the table.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Returns the table's own bean instances that have both a shop id and a quantity, so rows
     * whose quantity was cleared or never entered are left out. An empty list is returned on
     * error.
     */
    public List<ShopQuantityBean> getCurrentSatisfiedShopQuantityBeans() {
        List<ShopQuantityBean> satisfiedShopQuantityBeans = new ArrayList<ShopQuantityBean>();
        try {
            try {
                // Commits any value still being typed so it reaches its bean before the filter
                // runs; with no edit in progress editedRow is -1, so only the listener
                // notification happens.
                shopQuantityTableCellEditor.forceFireEditingStopped();
                for (ShopQuantityBean shopQuantityBean : shopQuantityBeanList) {
                    if (shopQuantityBean.getShopId() == null) continue;
                    if (shopQuantityBean.getQuantity() == null) continue;
                    satisfiedShopQuantityBeans.add(shopQuantityBean);
                }
                return satisfiedShopQuantityBeans;
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return satisfiedShopQuantityBeans;
            }
        } catch (Throwable e) {
            // The outer catch returns whatever was gathered if the error handling itself fails.
            return satisfiedShopQuantityBeans;
        }
    }
    
    /**
     * This rids the in-memory data back to default initial state.
     */
    public void clear() {
        // Empties the observable list and therefore the bound table.
        shopQuantityBeanList.clear();
        // A null text leaves the total field blank, unlike the initial "0".
        totalTextField.setText(null);
    }
    
    /**
     * The editor and renderer are field initialisers, so they exist before the constructor runs
     * initComponents, which installs both on column 2.
     */
    private final ShopQuantityTableCellEditor shopQuantityTableCellEditor = new ShopQuantityTableCellEditor();
        
    private final ShopQuantityTableCellRenderer shopQuantityTableCellRenderer = new ShopQuantityTableCellRenderer();
    
    /**
     * Bold 12-point font shared by the quantity editor and renderer.
     */
    private final Font font = new Font("SanSerif", Font.BOLD, 12);
        
    /**
     * Editor for the quantity column that accepts only positive whole numbers and keeps the bean
     * list and total in step with each commit.
     */
    private final class ShopQuantityTableCellEditor extends DefaultCellEditor {
        
        /**
         * View row of the cell being edited, or -1 when no edit is active.
         */
        private int editedRow = -1;
        
        public ShopQuantityTableCellEditor() {
            super(new JTextField());
        }
        
        /**
         * Returns the typed text, not an Integer, when it parses as a positive int; otherwise it
         * returns null. Example: "5" gives "5", while "0", "-3", "abc" or "" give null, which
         * later clears the quantity.
         */
        public Object getCellEditorValue() {
            Object defaultValue = super.getCellEditorValue();
            // Obtain the Integer value
            try {
                Integer integer = new Integer((String) defaultValue);
                return integer.intValue() > 0 ? defaultValue : null;
            } catch (Throwable throwable) {
                return null;
            }
        }
        
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            // The row is recorded before delegating, so fireEditingStopped knows which bean to
            // update.
            this.editedRow = row;
            Component defaultComponent = super.getTableCellEditorComponent(table, value, isSelected, row, column);          
            try {
                ((JTextField) defaultComponent).setHorizontalAlignment(JTextField.TRAILING);
                ((JTextField) defaultComponent).setFont(font);
                return defaultComponent;
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return defaultComponent;
            }        
        }
        
        /**
         * Converts the edited view row to a model index, stores the parsed quantity, recomputes
         * the total and resets editedRow. The finally block always calls the superclass so the
         * table leaves edit mode even after an early return or an error.
         */
        protected void fireEditingStopped() {
            try {            
                if (editedRow < 0 || editedRow > shopQuantityBeanList.size()) return;
                int modelIndex = shopQuantityBeanTable.convertRowIndexToModel(editedRow);
                // The model index is checked again because the view-row bound above also lets
                // editedRow equal the list size.
                if (modelIndex < 0 || modelIndex >= shopQuantityBeanList.size()) return;            
                
                ShopQuantityBean shopQuantityBean = shopQuantityBeanList.get(modelIndex);
                if (shopQuantityBean == null) return;
                
                // A null editor value (non-positive or unparsable text) sets the quantity to null,
                // so the shop drops out of the total and of the satisfied beans.
                shopQuantityBean.setQuantity(getCellEditorValue() == null ? null : new Integer(getCellEditorValue().toString()));                
                
                // Stores the bean back at its index in the observable list, which reports the
                // change to the bound table.
                shopQuantityBeanList.set(modelIndex, shopQuantityBean);
                
                // Same BigInteger summation as in setupShopQuantity, recomputed over every row
                // after each commit.
                Integer total = new Integer("0");
                ShopQuantityBean _shopQuantityBean;
                for (int i = 0; i < shopQuantityBeanList.size(); i++) {
                    _shopQuantityBean = (ShopQuantityBean) shopQuantityBeanList.get(i);
                    if (_shopQuantityBean == null || _shopQuantityBean.getQuantity() == null) continue;
                    total = new Integer(new BigInteger(total.toString()).add(new BigInteger(_shopQuantityBean.getQuantity().toString())).toString());
                }
                totalTextField.setText(total.toString());
                
                // Resetting to -1 makes a later forced stop with no active edit return early
                // instead of writing to a stale row.
                if (editedRow != -1) {
                    editedRow = -1;
                }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            } finally {
                super.fireEditingStopped();
            }
        }
        
        /**
         * Cancelling also clears the edited row, so a later forced stop does not overwrite a bean
         * with the abandoned text.
         */
        protected void fireEditingCanceled() {
            editedRow = -1;
            super.fireEditingCanceled();
        }
        
        /**
         * Lets the panel commit the current edit on demand.
         */
        private void forceFireEditingStopped() {
            this.fireEditingStopped();
        }
    }    
    
    /**
     * Renderer for the quantity column that draws right-aligned bold text on a yellow background
     * unless the cell is selected, matching the total field.
     */
    private final class ShopQuantityTableCellRenderer extends DefaultTableCellRenderer {
                                    
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component originalComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                // Column 2 is the quantity column; because reordering is disabled in the
                // constructor, the view index always matches it.
                if (column == 2 && originalComponent instanceof JLabel) {
                    ((JLabel) originalComponent).setHorizontalAlignment(JLabel.TRAILING);
                    ((JLabel) originalComponent).setFont(font);
                    if (!isSelected) ((JLabel) originalComponent).setBackground(Color.YELLOW);
                }
                return originalComponent;
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return originalComponent;
            }
        }
    }    
    
    /** Creates new form ShopQuantityPanel */
    public ShopQuantityPanel() {
        try {
            // The generated form is built first; the lines after it then override some of its
            // table settings.
            initComponents();
            EpbApplicationUtility.setCustomizedColumnControl(shopQuantityBeanTable);
            shopQuantityBeanTable.setCellSelectionEnabled(true);
            shopQuantityBeanTable.setHorizontalScrollEnabled(false);
            // Removing the sorter keeps view rows in list order, so the editor's row conversion
            // stays one-to-one.
            shopQuantityBeanTable.setRowSorter(null);
            shopQuantityBeanTable.setColumnControlVisible(false);
            shopQuantityBeanTable.setRowHeight(20);
            // Fixed column order keeps index 2 pointing at quantity for both the renderer check
            // and the editable loop below.
            shopQuantityBeanTable.getTableHeader().setReorderingAllowed(false);
            shopQuantityBeanTable.setEditable(true);
            TableColumnExt tableColumnExt;
            // Only the quantity column is editable; shop id and name are read-only.
            for (int i = 0; i < shopQuantityBeanTable.getColumnCount(); i++) {
                tableColumnExt = shopQuantityBeanTable.getColumnExt(i);
                tableColumnExt.setEditable(i == 2);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * This returns the Shop Quantity table.
     * @return
     */
    public JXTable getStoreQuantityBeanTable() {
        // Returns the live table, not a copy.
        return shopQuantityBeanTable;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // An observable list lets the table binding reflect adds, removals and clears made by the
        // panel; at design time an empty list is used instead.
        shopQuantityBeanList = org.jdesktop.observablecollections.ObservableCollections.observableList(java.beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : new ArrayList<ShopQuantityBean>());
        totalLabel = new javax.swing.JLabel();
        totalTextField = new javax.swing.JTextField();
        shopQuantityScrollPane = new javax.swing.JScrollPane();
        shopQuantityBeanTable = new org.jdesktop.swingx.JXTable();

        totalLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalLabel.setText("Total:");
        totalLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        totalTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalTextField.setEditable(false);
        totalTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        totalTextField.setText("0");
        totalTextField.setPreferredSize(new java.awt.Dimension(100, 23));

        shopQuantityBeanTable.setCellSelectionEnabled(true);
        shopQuantityBeanTable.setColumnControlVisible(true);
        shopQuantityBeanTable.setHorizontalScrollEnabled(true);

        // READ_WRITE binding in the order shopId, name, quantity, which fixes quantity at column
        // index 2.
        org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, shopQuantityBeanList, shopQuantityBeanTable);
        org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${shopId}"));
        columnBinding.setColumnName("Shop Id");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${name}"));
        columnBinding.setColumnName("Name");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${quantity}"));
        columnBinding.setColumnName("Quantity");
        columnBinding.setColumnClass(Integer.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        shopQuantityScrollPane.setViewportView(shopQuantityBeanTable);
        shopQuantityBeanTable.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        // The custom editor and renderer are installed only after jTableBinding.bind() has created
        // the columns, since getColumn(2) needs them to exist.
        shopQuantityBeanTable.getColumnModel().getColumn(2).setCellEditor(shopQuantityTableCellEditor);
        shopQuantityBeanTable.getColumnModel().getColumn(2).setCellRenderer(shopQuantityTableCellRenderer);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(totalLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
            .addComponent(shopQuantityScrollPane, GroupLayout.DEFAULT_SIZE, 194, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(shopQuantityScrollPane, GroupLayout.DEFAULT_SIZE, 276, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(totalLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        bindingGroup.bind();
    }// </editor-fold>//GEN-END:initComponents
    
    /**
     * Manual test harness: it seeds two beans and loads every shop of organisation "01", since a
     * null shop type matches all shops. A seeded quantity appears only if a shop with that id
     * exists in the database.
     */
    public static void main(String[] args) throws Throwable {
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        List<ShopQuantityBean> shopQuantityBeans = new ArrayList<ShopQuantityBean>();
        ShopQuantityBean shopQuantityBean = new ShopQuantityBean();
        shopQuantityBean.setShopId("55555555");
        shopQuantityBean.setQuantity(new Integer("1"));
        shopQuantityBeans.add(shopQuantityBean);
        shopQuantityBean = new ShopQuantityBean();
        shopQuantityBean.setShopId("ABC");
        shopQuantityBean.setQuantity(new Integer("2"));
        shopQuantityBeans.add(shopQuantityBean);
        
        final ShopQuantityPanel shopQuantityPanel = new ShopQuantityPanel();
        
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
        applicationHomeVariable.setHomeOrgId("01");
        applicationHomeVariable.setHomeLocId("01");
        
        shopQuantityPanel.setupShopQuantity(applicationHomeVariable, shopQuantityBeans, null);
        
        JFrame frame = new JFrame("test");
        frame.getContentPane().add(shopQuantityPanel, BorderLayout.CENTER);
        frame.pack();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setLocationRelativeTo(null);
        // Prints the satisfied beans when the window closes.
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.out.println(shopQuantityPanel.getCurrentSatisfiedShopQuantityBeans());
            }
        });
        
        JButton button = new JButton("Re-");
        // Prints the current beans, then reloads from the unchanged seed list; setup copies the
        // seed quantities into new beans, so any edits are replaced by the seed values 1 and 2.
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                System.err.println(shopQuantityPanel.getCurrentSatisfiedShopQuantityBeans());
                shopQuantityPanel.setupShopQuantity(applicationHomeVariable, shopQuantityBeans, null);
            }
            
        });
        frame.getContentPane().add(button, BorderLayout.SOUTH);
        frame.setVisible(true);
        System.err.println(shopQuantityPanel.getCurrentSatisfiedShopQuantityBeans());
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private List<ShopQuantityBean> shopQuantityBeanList;
    private org.jdesktop.swingx.JXTable shopQuantityBeanTable;
    private javax.swing.JScrollPane shopQuantityScrollPane;
    public javax.swing.JLabel totalLabel;
    /**
     * Public total field, written by setupShopQuantity, the editor on each commit, and clear.
     */
    public javax.swing.JTextField totalTextField;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
    
}
