package com.solrolin.epbpvt.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Biquery;
import com.bririren.pst.entity.BiqueryCondition;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpvt.internal.ExtendedBisetup;
import com.solrolin.epbpvt.model.PivotTableModel;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.swingx.JXTable;

public class PivotTableSetupDialog extends JDialog implements Translatable {
    
    private static final Log LOG = LogFactory.getLog(PivotTableSetupDialog.class);
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final List<ExtendedBisetup> linkRelativeSources = new ArrayList<>();
    
    private String biAppCode;
    private String biTableName;
    private PivotTableModel.LinkRelativeType linkRelativeType = PivotTableModel.LinkRelativeType.A;
    private PivotTableModel.LinkRelativeMode linkRelativeMode = PivotTableModel.LinkRelativeMode.C;
    private List<ExtendedBisetup> availableAnalysisFields;
    private List<ExtendedBisetup> availableDataFields;
    
    private void doDeleteButtonActionPerformed() {
        try {
            // Anything in the combo box that is not a Biquery (for example a placeholder item or
            // no selection) makes the delete a silent no-op.
            if (!(this.savedQueryComboBox.getSelectedItem() instanceof Biquery)) {
                return;
            }
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, "Do you want to delete this query?", "Delete", JOptionPane.YES_NO_OPTION);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            
            String userId = this.applicationHomeVariable.getHomeUserId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            String appCode = this.biAppCode;
            String priId = "DELETERPT";
            // Privilege DELETERPT is checked against the home user and location for this dialog's
            // BI app code, not against the app code stored on the selected query.
            boolean result = BusinessUtility.checkPrivilege(userId, locId, appCode, priId);
            if(!result){
                EpbSimpleMessenger.showSimpleMessage("You don't have privilege to delete report");
                return;
            }

            Biquery biquery = (Biquery) this.savedQueryComboBox.getSelectedItem();
            // Loads the query's condition rows only to confirm the lookup returned a list; a null
            // result cancels the delete before any web service call or local delete. The list
            // itself is not used further.
            List<BiqueryCondition> biqueryConditions = EpbApplicationUtility.getEntityBeanResultList(BiqueryCondition.class, "SELECT * FROM BIQUERY_CONDITION WHERE MAS_REC_KEY = ? ", Arrays.asList(biquery.getRecKey()));
            if (biqueryConditions == null) {
                return;
            }
            // call wsc to delete report
            String parameter = "REC_KEY^=^" + biquery.getRecKey();
            LOG.info("DELETE BI REPORT, recKey = " + biquery.getRecKey() + ", name=" + biquery.getName() + ", appCode=" + biquery.getAppCode() + ", deleted by userId = " + userId);

            ReturnValueManager rvm = new EpbWebServiceConsumer().consumeCommonWsInterface(EpbSharedObjects.getCharset(), "commonWsAction", "DELETERPT", "EPBPVT", EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(),EpbSharedObjects.getUserId(), parameter, null, null, null, null, null, null, null, null, null);
            if (rvm == null) {
                JOptionPane.showMessageDialog(null, "Error talking to web service");
                return;
            }
            // check if success or not
            if (!"OK".equals(rvm.getMsgID())) {
                JOptionPane.showMessageDialog(null, ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                return;
            }
            
            // The local BIQUERY row is removed only after the web service answers with message id
            // "OK", so a failed or unreachable service leaves both the database row and the combo
            // box entry in place.
            EpbApplicationUtility.execute("DELETE FROM BIQUERY WHERE REC_KEY = ?", Arrays.asList(biquery.getRecKey()));
            this.savedQueryComboBox.removeItem(biquery);
            
        } catch (Throwable throwable) {
            // Every failure is logged and shown to the user instead of being thrown out of the
            // action handler.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doLinkRelativeButtonActionPerformed() {
        try {
            LinkRelativeSourceDialog linkRelativeSourceDialog = new LinkRelativeSourceDialog(this, this.applicationHomeVariable, this.dataFields, this.linkRelativeSources, this.linkRelativeType, this.linkRelativeMode);
            linkRelativeSourceDialog.setLocationRelativeTo(null);
            linkRelativeSourceDialog.setVisible(true);
            if (linkRelativeSourceDialog.isCancelled()) {
                return;
            }
            // The previous selections are replaced only when the dialog is confirmed; cancelling
            // keeps the old sources, type and mode.
            this.linkRelativeSources.clear();
            this.linkRelativeSources.addAll(linkRelativeSourceDialog.getSelections());
            this.linkRelativeType = linkRelativeSourceDialog.getLinkRelativeType();
            this.linkRelativeMode = linkRelativeSourceDialog.getLinkRelativeMode();
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doDataFieldsAddFormulaButtonActionPerformed() {
        try {
            // Passing null as the last argument opens the formula dialog for a new formula rather
            // than editing an existing one.
            FormulaDialog formulaDialog = new FormulaDialog(this, this.applicationHomeVariable, this.availableDataFields, null);
            formulaDialog.setLocationRelativeTo(null);
            formulaDialog.setVisible(true);
            if (formulaDialog.isCancelled()) {
                return;
            }
            String designedColumn = formulaDialog.getDesignedColumn();
            String dispName = formulaDialog.getDispName();
            // Total flag is stored as 'Y' or 'N' from the dialog's total option.
            Character totalFlg = formulaDialog.isTotalApplicable() ? new Character('Y') : new Character('N');
            
            ExtendedBisetup extendedBisetup = new ExtendedBisetup();
            extendedBisetup.setCustomFormula(designedColumn);
            extendedBisetup.setCustomName(dispName);
            extendedBisetup.setDispName(dispName);
            extendedBisetup.setAsDataField(true);
            // Formula fields carry "-" as their function value, the same as calculated link fields
            // created below.
            extendedBisetup.setFuncVal("-");
            extendedBisetup.setBiTableName(this.biTableName);
            extendedBisetup.setCustomDesigned(true);
            extendedBisetup.setTotalFlg(totalFlg);

            this.dataFields.add(extendedBisetup);
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
   
    private void doDataFieldsEditCalculateFormulaButtonActionPerformed() {
        try {         
            ExtendedBisetup currentExtendedBisetup = null;
            int rowViewIndex = this.dataFieldsTable.getSelectedRow();
            if (rowViewIndex >= 0) {
                int rowModelIndex = this.dataFieldsTable.convertRowIndexToModel(rowViewIndex);
                // A row is only treated as an existing calculation when it is custom designed and
                // has both a link calculate type and non-blank sources; any other selection, or no
                // selection, falls through to creating a new one.
                if (rowModelIndex >= 0) {
                    currentExtendedBisetup = this.dataFields.get(rowModelIndex);
                    if (!currentExtendedBisetup.isCustomDesigned()) {
                        currentExtendedBisetup = null;
                    } else if (currentExtendedBisetup.getLinkCalculateType() == null || (currentExtendedBisetup.getLinkCalculateSources() == null || currentExtendedBisetup.getLinkCalculateSources().trim().length() == 0)) {
                        currentExtendedBisetup = null;
                    }
                }
            }
            
            boolean isCreate = false;
            List<ExtendedBisetup> linkCalculateSourceList = new ArrayList();
            if (currentExtendedBisetup == null) {
                isCreate = true;
            } else {
                String linkRelativeSources = (currentExtendedBisetup.getLinkCalculateSources() != null && currentExtendedBisetup.getLinkCalculateSources().length() != 0) ? currentExtendedBisetup.getLinkCalculateSources() : null;
                if (linkRelativeSources != null) {
                    // Stored sources are two BI column names joined by "^", for example "QTY^AMT",
                    // matching what is written back below. Names with no matching data field are
                    // dropped, so the list handed to the dialog can have fewer than two entries.
                    String[] sources = linkRelativeSources.split("\\^");
                    for (String source : sources) {
                        ExtendedBisetup matchingExtendedBisetup = null;
                        for (ExtendedBisetup dataField : this.dataFields) {
                            String dataFieldBiColumnName = dataField.getBiColumnName();
                            if (source.equals(dataFieldBiColumnName)) {
                                matchingExtendedBisetup = dataField;
                                break;
                            }
                        }
                        if (matchingExtendedBisetup != null) {
                            ExtendedBisetup newExtendedBisetup = new ExtendedBisetup();
                            // Copies are passed to the calculator dialog so that editing there
                            // does not change the data field rows until the user confirms.
                            EpbBeansUtility.tryToCopyContent(matchingExtendedBisetup, newExtendedBisetup, true);
                            linkCalculateSourceList.add(newExtendedBisetup);
                        }
                    }
                }
            }
            
            List<ExtendedBisetup> extendedBisetups = new ArrayList<>();
            // Only plain (not custom designed) data fields are offered as calculation sources, so
            // a calculation can never be built on a formula or on another calculation.
            for (ExtendedBisetup extendedBisetup : this.dataFields) {
                if (extendedBisetup.isCustomDesigned()) {
                    continue;
                } else {
                    extendedBisetups.add(extendedBisetup);
                }
            }
            
            LinkRelativeCalculatorSourceDialog linkRelativeCalculatorSourceDialog = new LinkRelativeCalculatorSourceDialog(this, this.applicationHomeVariable, extendedBisetups, linkCalculateSourceList, currentExtendedBisetup == null ? null : currentExtendedBisetup.getLinkCalculateType(), isCreate ? "" : currentExtendedBisetup.getCustomName());
            linkRelativeCalculatorSourceDialog.setLocationRelativeTo(null);
            linkRelativeCalculatorSourceDialog.setVisible(true);
            if (linkRelativeCalculatorSourceDialog.isCancelled()) {
                return;
            }
            String dispName = linkRelativeCalculatorSourceDialog.getDispName();
            // Maps the selected radio button to type 'A' to 'F'; if none is selected the type
            // falls back to 'F'.
            Character linkCalculateType = linkRelativeCalculatorSourceDialog.typeARadioButton.isSelected() ? new Character('A') 
                    : linkRelativeCalculatorSourceDialog.typeBRadioButton.isSelected() ? new Character('B')
                    : linkRelativeCalculatorSourceDialog.typeCRadioButton.isSelected() ? new Character('C')
                    : linkRelativeCalculatorSourceDialog.typeDRadioButton.isSelected() ? new Character('D') 
                    : linkRelativeCalculatorSourceDialog.typeERadioButton.isSelected() ? new Character('E')
                    : linkRelativeCalculatorSourceDialog.typeFRadioButton.isSelected() ? new Character('F')
                    : new Character('F');
            String linkCalculateSources = linkRelativeCalculatorSourceDialog.getAExtendedBisetup().getBiColumnName() + "^" + linkRelativeCalculatorSourceDialog.getBExtendedBisetup().getBiColumnName();
            
            if (isCreate) {
                ExtendedBisetup extendedBisetup = new ExtendedBisetup();
                // The current time in milliseconds is put into the formula so that each new
                // calculated field gets a distinct custom formula string, for example
                // "COUNT(1700000000000)".
                extendedBisetup.setCustomFormula("COUNT(" + System.currentTimeMillis() + ")");
                extendedBisetup.setCustomName(dispName);
                extendedBisetup.setDispName(dispName);
                extendedBisetup.setAsDataField(true);
                extendedBisetup.setFuncVal("-");
                extendedBisetup.setBiTableName(this.biTableName);
                extendedBisetup.setCustomDesigned(true);
                extendedBisetup.setTotalFlg(new Character('Y'));
                extendedBisetup.setLinkCalculateType(linkCalculateType);
                extendedBisetup.setLinkCalculateSources(linkCalculateSources);

                this.dataFields.add(extendedBisetup);
            } else {
                // The edited row is found again by comparing BI column name and sources, with null
                // treated as "". Every row that matches both is updated, not only the selected
                // one.
                for (ExtendedBisetup extendedBisetup : this.dataFields) {
                    if (
                        (extendedBisetup.getBiColumnName() == null ? "" : extendedBisetup.getBiColumnName()).equals(currentExtendedBisetup.getBiColumnName() == null ? "" : currentExtendedBisetup.getBiColumnName())

                        &&

                        (extendedBisetup.getLinkCalculateSources() == null ? "" : extendedBisetup.getLinkCalculateSources()).equals(currentExtendedBisetup.getLinkCalculateSources() == null ? "" : currentExtendedBisetup.getLinkCalculateSources())
                    ) {
                        extendedBisetup.setCustomName(dispName);
                        extendedBisetup.setDispName(dispName);
                        extendedBisetup.setLinkCalculateType(linkCalculateType);
                        extendedBisetup.setLinkCalculateSources(linkCalculateSources);
                    }
                }   
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doDataFieldsViewFormulaButtonActionPerformed() {
        try {
            int rowViewIndex = this.dataFieldsTable.getSelectedRow();
            if (rowViewIndex < 0) {
                EpbSimpleMessenger.showSimpleMessage("Please select the formula to view");
                return;
            }
            int rowModelIndex = this.dataFieldsTable.convertRowIndexToModel(rowViewIndex);
            if (rowModelIndex < 0) {
                return;
            }
            ExtendedBisetup extendedBisetup = this.dataFields.get(rowModelIndex);
            if (extendedBisetup == null) {
                return;
            }
            // Only custom designed rows without link calculate sources are formulas; calculated
            // link rows are handled by the edit calculate action instead.
            if (!extendedBisetup.isCustomDesigned() || (extendedBisetup.getLinkCalculateSources() != null && extendedBisetup.getLinkCalculateSources().trim().length() != 0)) {
                EpbSimpleMessenger.showSimpleMessage("Not a formula");
                return;
            }
            FormulaDialog formulaDialog = new FormulaDialog(this, this.applicationHomeVariable, this.availableDataFields, extendedBisetup);
            formulaDialog.setLocationRelativeTo(null);
            formulaDialog.setVisible(true);
            if (formulaDialog.isCancelled()) {
                return;
            }
            String designedColumn = formulaDialog.getDesignedColumn();
            String dispName = formulaDialog.getDispName();
            Character totalFlg = formulaDialog.isTotalApplicable() ? new Character('Y') : new Character('N');

            extendedBisetup.setCustomFormula(designedColumn);
            extendedBisetup.setCustomName(dispName);
            extendedBisetup.setDispName(dispName);
            extendedBisetup.setTotalFlg(totalFlg);
      
            // The bean was already changed in place; setting it again at the same model index
            // keeps the list contents the same but goes through the list's set call.
            this.dataFields.set(rowModelIndex, extendedBisetup);

            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public JXTable availableAnalysisFieldsTable;
    public JLabel columnFieldsLegendLabel;
    private List<ExtendedBisetup> dataFields;
    public JLabel dataFieldsLegendLabel;
    public JXTable availableDataFieldsTable;
    public JXTable dataFieldsTable;
    public JLabel pageFieldsLegendLabel;
    public JLabel rowFieldsLegendLabel;
    public JComboBox savedQueryComboBox;

    
    
    /**
     * Draws boolean cells as a check box whose background takes the legend colour of the target
     * area: columns 1, 2 and 3 of the analysis table use the row, column and page legend colours,
     * and the data table uses the data legend colour.
     */
    private final class BooleanRenderer extends DefaultTableCellRenderer {
        
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            try {
                // The string renderer's label is used only to obtain the default background for
                // the columns that have no legend colour.
                JLabel comp = (JLabel) table.getDefaultRenderer(String.class).getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column) ;
                final Color color;
                if (table == PivotTableSetupDialog.this.availableAnalysisFieldsTable) {
                    if (column == 1) {
                        color = PivotTableSetupDialog.this.rowFieldsLegendLabel.getBackground();
                    } else if (column == 2) {
                        color = PivotTableSetupDialog.this.columnFieldsLegendLabel.getBackground();
                    } else if (column == 3) {
                        color = PivotTableSetupDialog.this.pageFieldsLegendLabel.getBackground();
                    } else {
                        color = comp.getBackground();
                    }
                } else if (table == PivotTableSetupDialog.this.availableDataFieldsTable) {
                    color = PivotTableSetupDialog.this.dataFieldsLegendLabel.getBackground();
                } else {
                    color = comp.getBackground();
                }
                checkBox.setBackground(color);
                // A null cell value is drawn as unchecked.
                checkBox.setSelected(value != null && (Boolean) value);
                return checkBox;
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        }
        /**
         * One check box instance is reused for every cell, so all of its state is set again on
         * each call.
         */
        private final JCheckBox checkBox;
        private BooleanRenderer() {
            checkBox = new JCheckBox();
            checkBox.setOpaque(true);
        }
    }
    
    /**
     * Returns the same percentage icon button for every cell, whatever the value; the button is
     * only painted and is not wired to any action here.
     */
    private final class ButtonRenderer extends DefaultTableCellRenderer {
                
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            return button;
        }
        
        private final JButton button = new JButton(new ImageIcon(getClass().getResource("/com/bririren/epbresource/ui/resources/percentage16.png")));
    }
    
    /**
     * Returns the same filter icon button for every cell; clicks are not handled by this renderer.
     */
    private final class HavingButtonRenderer extends DefaultTableCellRenderer {
                
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            return havingButton;
        }
        
        private final JButton havingButton = new JButton(new ImageIcon(getClass().getResource("/com/bririren/epbresource/ui/resources/filter16.png")));
    }

    /**
     * Sets the cell tooltip from the bean behind the row, converting the view row to a model row
     * first so that sorting or filtering does not show another row's tooltip.
     */
    private final class ToolTipRenderer extends DefaultTableCellRenderer {
                
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            try {
                JLabel comp = (JLabel) table.getDefaultRenderer(String.class).getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                final String toolTip;
                if (table == PivotTableSetupDialog.this.availableAnalysisFieldsTable) {
                    int rowModelIndex = PivotTableSetupDialog.this.availableAnalysisFieldsTable.convertRowIndexToModel(row);
                    toolTip = PivotTableSetupDialog.this.availableAnalysisFields.get(rowModelIndex).getTooltip();
                } else if (table == PivotTableSetupDialog.this.availableDataFieldsTable) {
                    int rowModelIndex = PivotTableSetupDialog.this.availableDataFieldsTable.convertRowIndexToModel(row);
                    toolTip = PivotTableSetupDialog.this.availableDataFields.get(rowModelIndex).getTooltip();
                } else {
                    toolTip = null;
                }
                // A blank tooltip is cleared rather than set, so no empty tooltip pops up.
                if (toolTip == null || toolTip.trim().length() == 0) {
                    comp.setToolTipText(null);
                } else {
                    comp.setToolTipText(toolTip);
                }
                return comp;
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        }
    }    
}
