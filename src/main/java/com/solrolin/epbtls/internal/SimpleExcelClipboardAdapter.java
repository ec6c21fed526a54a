/*
 * Lets a JXTable bound to a list of adapter beans exchange tab-separated text with the system
 * clipboard through Ctrl+C and Ctrl+V, then checks the pasted values. The constructor registers
 * the keystrokes, installs a marking renderer for String cells and builds a map from bound column
 * position to bean field name. actionPerformed sends each command through overridable pre and post
 * hooks. Copy puts only a tab-separated header line of column titles on the clipboard. Paste turns
 * each clipboard line into a new adapter bean and appends it to the bound list, then validate runs
 * the validator chain over every cell. Validation stores per-cell reasons in rejectReasons, which
 * the renderer reads to colour rejected cells red, and sets contentValid for callers.
 */
package com.solrolin.epbtls.internal;

import com.solrolin.epbbns.util.EpbBeansUtility;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingx.JXTable;

/**
 * One adapter serves one table and one bound list; it is both the keyboard action listener and the
 * holder of the validation state that the renderer reads.
 */
public class SimpleExcelClipboardAdapter implements ActionListener {
	
    /**
     * Each MSG_ID_n text is passed with its own key name to EpbCommonQueryUtility.getMessage under
     * "EPBTLS" and this class's simple name, and the returned message is what the user sees.
     */
    public static final String MSG_ID_1 = "The table format is sent to system clipboard for your convenience";
    public static final String MSG_ID_2 = "The source format is not correct";
    public static final String MSG_ID_3 = "No entityFieldName found";
    public static final String MSG_ID_4 = "No entityFieldType found";
    public static final String MSG_ID_5 = "Not a valid number";
    public static final String MSG_ID_6 = "No suitable validator for class";
    public static final String MSG_ID_7 = "Value too large";
    public static final String MSG_ID_8 = "Value not valid";
    public static final String MSG_ID_9 = "No suitable validator for class";
    /** Key for copying */
    public final static String COMMAND_COPY = "COPY";
    /** Key for pasting */
    public final static String COMMAND_PASTE = "PASTE";

    
    /**
     * Dispatches on the action command given to registerKeyboardAction in the constructor; any
     * other command is ignored. Because copy and paste catch their own failures, postCopy and
     * postPaste still run after a failed copy or paste, so this outer catch only sees errors
     * thrown by the hooks.
     */
    public void actionPerformed(ActionEvent e) {
        try {
            if (COMMAND_COPY.equals(e.getActionCommand())) {//copy
            	preCopy();
            	copy();
            	postCopy();
            } else if (COMMAND_PASTE.equals(e.getActionCommand())) {//paste
            	prePaste();
                paste();
                postPaste();
            }
        } catch (Throwable throwable) {
        	java.util.logging.Logger.getLogger(SimpleExcelClipboardAdapter.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Validators run in insertion order, so ones added here come after the default validator the
     * constructor registers, and the first non-empty reason for a cell wins.
     */
    public void addValidator(Validator validator) {
    	validators.add(validator);
    }
    
    /**
     * Removing every validator, including the default one, makes paste skip validation and leaves
     * rejectReasons and contentValid as they were.
     */
    public void removeValidator(Validator validator) {
    	validators.remove(validator);
    }
    
    /**
     * Empty hook; a subclass may override it to run code just before copy.
     */
    public void preCopy() {
    	//Override or to do nothing
    }
    
    public void postCopy() {
    	//Override or to do nothing
    }
    
    /**
     * Empty hook; a subclass may override it to run code before paste reads the clipboard.
     */
    public void prePaste() {
    	//Override or to do nothing
    }
    
    public void postPaste() {
    	//Override or to do nothing
    }
    
    /**
     * Recomputes all validation state: contentValid starts true and is ANDed with every checked
     * cell, and rejectReasons is reallocated with one row per list element and one column per
     * bound column, so earlier reasons are discarded. Paste calls this after appending rows, and
     * callers may also call it directly.
     */
    public void validate() {
    	try {
	    	contentValid = true;
	    	rejectReasons = new String[adapterBeanInstanceList.size()][columnModelIndexToEntityFieldNameMapping.keySet().size()];
	    	
	    	Map<Integer, Integer> currentIndexToOriginalIndexMapping = new HashMap<Integer, Integer>();

	        // The column order property is a comma-separated list of original column indexes in
	        // current position order; for "2,0,1" the map holds 0→2, 1→0 and 2→1, so current
	        // column 0 reads the field bound to model column 2.
	        String indexSequence = ColumnOrderAndVisibilityCustomizer.getColumnOrderAndVisibilityProperty(table);
	        String[] indexStrings = indexSequence.split(",");
	        for(int i = 0; i < indexStrings.length; i++) {
	            String indexString = indexStrings[i].trim();
	            Integer originalIndex = new Integer (indexString);
	            Integer currentIndex = new Integer(i);
	            currentIndexToOriginalIndexMapping.put(currentIndex, originalIndex); 
	        }
	
	        
	        for(int i = 0; i < adapterBeanInstanceList.size(); i++) {//for each row
	        	if (i < adapterBeanInstanceList.size()) {
	        		Object entityInstance = adapterBeanInstanceList.get(i);
	        		// Null rows are skipped, so their reason cells stay null and render unmarked.
	        		if (entityInstance == null) {
	        			continue;
	        		}
			        for (int j = 0; j < columnModelIndexToEntityFieldNameMapping.keySet().size(); j++) {//for each column
			        	Integer currentIndex = new Integer(j);
			        	Integer originalIndex = currentIndexToOriginalIndexMapping.get(currentIndex);
			        	String entityFieldName = columnModelIndexToEntityFieldNameMapping.get(originalIndex);
			        	// The bean value is cast to String, so adapter bean fields are read as
			        	// text; a non-String value throws and lands in the catch below.
			        	String stringValue = (String) EpbBeansUtility.parse(entityInstance, entityFieldName);
				        for (Validator validator : validators) {
				        	// Row and column are passed as model indexes, i being the list
				        	// position and originalIndex the bound column, which matches how the
				        	// renderer looks up rejectReasons.
				        	String rejectReason = validator.getRejectReason(
			        			table,
			        			adapterBeanInstanceList,
			        			bindingGroup,
			        			adapterBeanClass,
			        			stringValue,
			        			entityFieldName,
			        			i,//rowModelIndex,
			        			originalIndex//columnModelIndex
			        			);
			        		// Each validator overwrites the cell's reason, so after the loop it
			        		// holds the first non-empty reason or, if all passed, the last
			        		// validator's null or empty result.
			        		rejectReasons[i][originalIndex] = rejectReason;
			        		contentValid &= (rejectReason == null || rejectReason.length() == 0);
			        		if (rejectReason != null && rejectReason.length() != 0) {//do not proceed with other validator
			        			break;
			        		}
				        }
			        }
	        	}
	        }
        } catch (Throwable throwable) {
        	// Any failure marks the content invalid, even if some cells had already passed.
        	contentValid = false;
        	java.util.logging.Logger.getLogger(SimpleExcelClipboardAdapter.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Builds only the header line, one title per visible column joined by tabs and ended by a
     * newline, and places it on the system clipboard; no row data is copied.
     */
    private void copy () {
        try {
            List<String> columnTitles = new ArrayList<String>();
            Binding binding = EpbApplicationUtility.findBinding(table, bindingGroup);
            for (int i = 0; i < table.getColumnCount(); i++) {//for each visible column
                TableColumn tableColumn = table.getColumn(i);
                String columnHeaderValue = (tableColumn.getHeaderValue() == null) ? "" : tableColumn.getHeaderValue().toString();
                // The column binding is looked up by the same visible column position i as the
                // header.
                JTableBinding.ColumnBinding columnBinding = ((JTableBinding) binding).getColumnBinding(i);
                String sourceProperty = columnBinding.getSourceProperty().toString();
                // The field name is the text between the first '{' and the first '}' of the source
                // property, so a property text of "${qty}" gives "qty"; a property without braces
                // throws and is reported by the catch.
                String entityFieldName = sourceProperty.substring(sourceProperty.indexOf("{") + 1, sourceProperty.indexOf("}"));
                String columnDescription = EpbBeansUtility.getColumnDescription(entityClass, entityFieldName);
                // The header text is directly followed by the entity field's description with no
                // separator, so header "Qty" and description "Quantity" give "QtyQuantity"; a null
                // description adds nothing.
                String title = columnHeaderValue + (columnDescription == null ? "" : columnDescription);
                columnTitles.add(title);
            }
            //generate string builder
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < columnTitles.size(); i++) {
                String columnTitle = columnTitles.get(i);
                stringBuilder.append(columnTitle);//title
                // With titles A, B and C this produces "A\tB\tC\n".
                stringBuilder.append(i == (columnTitles.size() - 1) ? "\n" : "\t");//terminator
            }
            //move to clip board
            StringSelection stringSelection = new StringSelection(stringBuilder.toString());
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            // The selection is also passed as its own clipboard owner.
            clipboard.setContents(stringSelection, stringSelection);
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(), "EPBTLS", SimpleExcelClipboardAdapter.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
        } catch (Throwable throwable) {
        	java.util.logging.Logger.getLogger(SimpleExcelClipboardAdapter.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Reads the clipboard text, splits it into rows and tab-separated cells, builds one new
     * adapter bean per row, appends them all to the bound list at once, then validates the whole
     * list if any validator is registered.
     */
    private void paste() {
        try {
        	List<List<String>> pastingContents = new ArrayList<>();
        	try {
	        	//load from clipboard
	            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
	            // Throws when the clipboard holds no text; the inner catch turns any such failure
	            // into the MSG_ID_2 message and ends the paste without touching the list.
	            String transferData = (String) clipboard.getContents(this).getTransferData(DataFlavor.stringFlavor);
	            //tokenize data
	            String token;
	            // The separator is chosen by presence: CRLF wins if it appears anywhere, otherwise
	            // LF, otherwise CR, so text with no line break still becomes a single row.
	            if (transferData.contains("\r\n")) {//windows
	                token = "\r\n";
	            } else if (transferData.contains("\n")) {//unix
	                token = "\n";
	            } else {
	                token = "\r";
	            }
	            //parse data
	            String rows[] = transferData.split(token);
	            for (int i = 0; i < rows.length; ++i) {//row index
	                String rowString = rows[i];
	                // Trailing empty cells are dropped the same way, so "x\t\t" yields one value
	                // and the later columns of that bean are left unset.
	                String values[] = rowString.split("\t");//column values
	                List<String> line = new ArrayList<>();
	                for (int j = 0; j < values.length; ++j) {//column index
	                    String value = values[j];
	                    line.add(value);
	                }
	                pastingContents.add(line);
	            }
        	} catch (Throwable throwable) {
        		java.util.logging.Logger.getLogger(SimpleExcelClipboardAdapter.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        EpbSharedObjects.getCharset(), "EPBTLS", SimpleExcelClipboardAdapter.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
        		return;
        	}
        	if (pastingContents.size() <= 0) {
            	return;
            }
        	
	        Map<Integer, Integer> currentIndexToOriginalIndexMapping = new HashMap<Integer, Integer>();

	        // Same current-to-original column map as in validate, built here so that pasted cells
	        // land in the fields of the columns in their current order.
	        String indexSequence = ColumnOrderAndVisibilityCustomizer.getColumnOrderAndVisibilityProperty(table);
	        String[] indexStrings = indexSequence.split(",");
	        for(int i = 0; i < indexStrings.length; i++) {
	            String indexString = indexStrings[i].trim();
	            Integer originalIndex = new Integer (indexString);
	            Integer currentIndex = new Integer(i);
	            currentIndexToOriginalIndexMapping.put(currentIndex, originalIndex); 
	        }
	        
        	//start paste
        	List<Object> entityInstancesToAdd = new ArrayList<>();
        	for(int i = 0; i < pastingContents.size(); i++) {//row
        		List<String> line = (List<String>) pastingContents.get(i);
        		// Requires an accessible no-argument constructor on the adapter bean class; a
        		// failure here aborts the paste before anything is added.
        		Object entityInstance = adapterBeanClass.newInstance();
        		for (int j = 0; j <  line.size(); j++) {//column
        			Integer currentIndex = new Integer(j);
		        	Integer originalIndex = currentIndexToOriginalIndexMapping.get(currentIndex);
		        	
		        	// A pasted column past the end of the order property gives a null original
		        	// index, and the lookup then finds no field name, so extra cells in a row are
		        	// ignored.
		        	String entityFieldName = columnModelIndexToEntityFieldNameMapping.get(originalIndex);
		        	System.out.println("entityFieldName:" + entityFieldName);
		        	if (entityFieldName != null) {//set here
		        		String stringValue = (String) line.get(currentIndex);
		        		// The raw clipboard string is injected untrimmed; type checks happen
		        		// afterwards in the validators.
		        		EpbBeansUtility.inject(entityInstance, entityFieldName, stringValue);
		        	}
		        }
	        	entityInstancesToAdd.add(entityInstance);
	        }
        	// Rows are appended only after every row is built, so an exception in any row leaves
        	// the bound list unchanged.
        	if(entityInstancesToAdd.isEmpty()) {
        		return;
        	}
        	
        	//add to array list
        	adapterBeanInstanceList.addAll(entityInstancesToAdd);
        	
	        // The constructor registers a default validator, so this returns early only after a
	        // caller has removed every validator.
	        if (validators.isEmpty()) {
	        	return;
	        }
	        
	        //validate
	        validate();
	        
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(SimpleExcelClipboardAdapter.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * An implementation returns null or an empty string to accept a cell and any other text to
     * reject it, and that text becomes the cell's tooltip. Indexes are model indexes, and the list
     * is passed so a validator can adjust the row's bean, as the default validator does for blank
     * numbers.
     */
    public interface Validator {

        public String getRejectReason(
        	JTable table,
            List entityAdapterBeanInstanceList, 
            BindingGroup bindingGroup, 
            Class entityAdapterBeanClass,
            String stringValue,
            String entityFieldName,
            int rowModelIndex,
            int columnModelIndex);
    }
    
    /**
     * Wraps the table's original String renderer: cells without a reason render exactly as before,
     * while rejected cells are replaced by a shared label coloured red with the reason as its
     * tooltip.
     */
    private final class StringValueTableCellRenderer extends DefaultTableCellRenderer {

        /**
         * This single label is reused for every rejected cell; Swing paints each returned
         * component before asking for the next one.
         */
        private final JLabel label = new JLabel();

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            try {
                if (originalTableCellRenderer == null) {
                    return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column); 
                } else {
                    Component originalComponent = originalTableCellRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                    // rejectReasons is indexed by model row and column, so view indexes are
                    // converted first.
                    int rowModelIndex = table.convertRowIndexToModel(row);
                    int columnModelIndex = table.convertColumnIndexToModel(column);
                    // No validation run yet, or any index outside the array, means there is no
                    // reason; the column bound is checked against the first row's length because
                    // every row is allocated with the same width.
                    if (rejectReasons == null || (rowModelIndex < 0) || rowModelIndex >= rejectReasons.length || (columnModelIndex < 0) || 
                    		(rejectReasons.length >= 1 && columnModelIndex >= rejectReasons[0].length)) {
                        return originalComponent;//no reject reason
                    }
                    String rejectReason = rejectReasons[rowModelIndex][columnModelIndex];
                    if (rejectReason == null || rejectReason.length() == 0) {//no error
                        return originalComponent;
                    }
                    // Only label-based renderers are restyled, since the replacement copies
                    // colours from the original label.
                    if (originalComponent instanceof JLabel == false) {//not a label
                        return originalComponent;
                    }
                    label.setText((String) value);
                    label.setToolTipText(rejectReason);
                    label.setOpaque(true);
                    // A blank cell gets a red background so the mark is visible without text,
                    // while a cell with text keeps its background and gets red text.
                    if (value == null || ((String) value).trim().length() == 0) {//complete blank
                        label.setBackground(Color.RED);
                        label.setForeground(((JLabel) originalComponent).getForeground());
                    } else {
                        label.setBackground(((JLabel) originalComponent).getBackground());
                        label.setForeground(Color.RED);
                    }
                    return label;
                } 
            } catch (Throwable throwable) {
                java.util.logging.Logger.getLogger(SimpleExcelClipboardAdapter.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                // On failure the cell falls back to plain default rendering.
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        }
    }
    
    /**
     * Checks each cell's text against the type of the same-named field in the entity class, not
     * the adapter bean, and returns a localised reason on a mismatch.
     */
    private class DefaultAdapterBeanToEntityValidator implements Validator {
        
        public String getRejectReason(
    		JTable table,
            List entityAdapterBeanInstanceList, 
            BindingGroup bindingGroup, 
            Class entityAdapterBeanClass,
            String stringValue,
            String entityFieldName,
            int rowModelIndex,
            int columnModelIndex) {
            try {
            	// A column with no bound field name is rejected outright.
            	if (entityFieldName == null) {
            		EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                            EpbSharedObjects.getCharset(), "EPBTLS", SimpleExcelClipboardAdapter.class.getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
            		return epMsg.getMsg();
	            }
	            Class entityFieldType = EpbBeansUtility.getFieldType(entityClass, entityFieldName);
	            if (entityFieldType == null) {
	            	EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                            EpbSharedObjects.getCharset(), "EPBTLS", SimpleExcelClipboardAdapter.class.getSimpleName(), "MSG_ID_4", MSG_ID_4, null);
	            	return epMsg.getMsg();
	            }
	            // For number fields, blank input is accepted and replaced by "0" in the row's
	            // bean; otherwise the trimmed text is parsed with the exact wrapper type, so
	            // "12.5" passes for BigDecimal and Double but is rejected for Integer with
	            // MSG_ID_5.
	            if (Number.class.isAssignableFrom(entityFieldType)) {
	            	if (stringValue == null || stringValue.trim().length() == 0) {
	            		//set to 0
	            		Object adapterBeanInstance = entityAdapterBeanInstanceList.get(rowModelIndex);
	            		EpbBeansUtility.inject(adapterBeanInstance, entityFieldName, "0");
	            		entityAdapterBeanInstanceList.set(rowModelIndex, adapterBeanInstance);
	            		return null;//null or blank string: set to 0
	            	} else if (BigDecimal.class == entityFieldType) {
		                try {
		                    new BigDecimal(stringValue.trim());
		                } catch (NumberFormatException numberFormatException) {
		                	EpMsg epMsg = EpbCommonQueryUtility.getMessage(
		                            EpbSharedObjects.getCharset(), "EPBTLS", SimpleExcelClipboardAdapter.class.getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
		                	return epMsg.getMsg();
		                }
		            } else if (BigInteger.class == entityFieldType) {
		                try {
		                    new BigInteger(stringValue.trim());
		                } catch (NumberFormatException numberFormatException) {
		                	EpMsg epMsg = EpbCommonQueryUtility.getMessage(
		                            EpbSharedObjects.getCharset(), "EPBTLS", SimpleExcelClipboardAdapter.class.getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
		                	return epMsg.getMsg();
		                }
		            } else if (Double.class == entityFieldType) {
		                try {
		                    new Double(stringValue.trim());
		                } catch (NumberFormatException numberFormatException) {
		                	EpMsg epMsg = EpbCommonQueryUtility.getMessage(
		                            EpbSharedObjects.getCharset(), "EPBTLS", SimpleExcelClipboardAdapter.class.getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
		                	return epMsg.getMsg();
		                }
		            } else if (Float.class == entityFieldType) {
		                try {
		                    new Float(stringValue.trim());
		                } catch (NumberFormatException numberFormatException) {
		                	EpMsg epMsg = EpbCommonQueryUtility.getMessage(
		                            EpbSharedObjects.getCharset(), "EPBTLS", SimpleExcelClipboardAdapter.class.getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
		                	return epMsg.getMsg();
		                }
		            } else if (Long.class == entityFieldType) {
		                try {
		                    new Long(stringValue.trim());
		                } catch (NumberFormatException numberFormatException) {
		                	EpMsg epMsg = EpbCommonQueryUtility.getMessage(
		                            EpbSharedObjects.getCharset(), "EPBTLS", SimpleExcelClipboardAdapter.class.getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
		                	return epMsg.getMsg();
		                }
		            } else if (Integer.class == entityFieldType) {
		                try {
		                    new Integer(stringValue.trim());
		                } catch (NumberFormatException numberFormatException) {
		                	EpMsg epMsg = EpbCommonQueryUtility.getMessage(
		                            EpbSharedObjects.getCharset(), "EPBTLS", SimpleExcelClipboardAdapter.class.getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
		                	return epMsg.getMsg();
		                }
		            } else if (Short.class == entityFieldType) {
		                try {
		                    new Short(stringValue.trim());
		                } catch (NumberFormatException numberFormatException) {
		                	EpMsg epMsg = EpbCommonQueryUtility.getMessage(
		                            EpbSharedObjects.getCharset(), "EPBTLS", SimpleExcelClipboardAdapter.class.getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
		                	return epMsg.getMsg();
		                }
		            } else {
		            	// Number subclasses not listed above, such as Byte, are rejected with the
		            	// field type appended to the message.
		            	EpMsg epMsg = EpbCommonQueryUtility.getMessage(
	                            EpbSharedObjects.getCharset(), "EPBTLS", SimpleExcelClipboardAdapter.class.getSimpleName(), "MSG_ID_6", MSG_ID_6, null);
		            	return epMsg.getMsg() + " \"" + entityFieldType + "\"";
		            }
	            } else if (Date.class.isAssignableFrom(entityFieldType)) {
	                return null;
	            } else if (Character.class.isAssignableFrom(entityFieldType)) {
	            	if (stringValue == null) {//null value
	                    return null;
	                } else if (stringValue.trim().length() == 0) {//blank string
	                    return null;
	                } else if (stringValue.trim().length() > 1) {//longer than one character
	                	EpMsg epMsg = EpbCommonQueryUtility.getMessage(
	                            EpbSharedObjects.getCharset(), "EPBTLS", SimpleExcelClipboardAdapter.class.getSimpleName(), "MSG_ID_7", MSG_ID_7, null);
		            	return epMsg.getMsg();
	                }
	            	try {
	                    new Character(stringValue.charAt(0));
	                } catch (Throwable throwable) {
	                	EpMsg epMsg = EpbCommonQueryUtility.getMessage(
	                            EpbSharedObjects.getCharset(), "EPBTLS", SimpleExcelClipboardAdapter.class.getSimpleName(), "MSG_ID_8", MSG_ID_8, null);
		            	return epMsg.getMsg();
	                }
	            	return null;
	            } else if (String.class.isAssignableFrom(entityFieldType)) {
	            	return null;
	            }  else {
	            	// Any other field type, such as Boolean, is rejected with the type appended to
	            	// the message.
	            	EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                            EpbSharedObjects.getCharset(), "EPBTLS", SimpleExcelClipboardAdapter.class.getSimpleName(), "MSG_ID_9", MSG_ID_9, null);
	            	return epMsg.getMsg() + " \"" + entityFieldType + "\"";
	            }
                return null;
            } catch (Throwable throwable) {
                // An unexpected error is shown to the user and its message returned as the reason;
                // validate counts a null message as acceptance.
                java.util.logging.Logger.getLogger(SimpleExcelClipboardAdapter.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return throwable.getMessage();
            }
        }
    }
    
    private final JXTable table;
    /**
     * Source list of the table binding; paste appends to it and the default validator may store
     * beans back into it.
     */
    private final List adapterBeanInstanceList;
    private final BindingGroup bindingGroup;
    /**
     * Class instantiated once for each pasted row.
     */
    private final Class adapterBeanClass;
    /**
     * Entity class consulted for column descriptions in copy and for field types in the default
     * validator.
     */
    private final Class entityClass;
    /**
     * The table's String renderer as it was before construction; StringValueTableCellRenderer
     * delegates to it.
     */
    private final TableCellRenderer originalTableCellRenderer;
    private final StringValueTableCellRenderer stringValueTableCellRenderer;
    /**
     * Maps each column binding's position to its bean field name; filled once in the constructor.
     */
    private final Map<Integer, String> columnModelIndexToEntityFieldNameMapping = new HashMap<>();
    private final List<Validator> validators = new ArrayList<>();
    /**
     * Per-cell reasons indexed by list index and bound column; null until validate first runs.
     */
    private String[][] rejectReasons;
    /**
     * False until a validate run finds every checked cell acceptable.
     */
    private boolean contentValid;
    
    /**
     * Wires the adapter into the table; the binding group must already hold the binding from this
     * list to this table.
     */
    public SimpleExcelClipboardAdapter(JXTable table, List adapterBeanInstanceList, BindingGroup bindingGroup, Class adapterBeanClass, Class entityClass) {
        this.table = table;
        this.adapterBeanInstanceList = adapterBeanInstanceList;
        this.bindingGroup = bindingGroup;
        this.adapterBeanClass = adapterBeanClass;
        this.entityClass = entityClass;
        // Ctrl+C and Ctrl+V act only while the table itself has focus.
        KeyStroke copy = KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_MASK, false);
        KeyStroke paste = KeyStroke.getKeyStroke(KeyEvent.VK_V, KeyEvent.CTRL_MASK, false);
        this.table.registerKeyboardAction(this, COMMAND_COPY, copy, JComponent.WHEN_FOCUSED);
        this.table.registerKeyboardAction(this, COMMAND_PASTE, paste, JComponent.WHEN_FOCUSED);
        this.table.getTableHeader().setReorderingAllowed(false);//no-reordering for binding list
        this.table.setColumnControlVisible(false);//binding list
        // With sorting off, each view row stays at its list index.
        this.table.setSortable(false);//binding list
        this.table.setColumnSelectionAllowed(true);//for copying
        originalTableCellRenderer = this.table.getDefaultRenderer(String.class);
        stringValueTableCellRenderer = new StringValueTableCellRenderer();
        this.table.setDefaultRenderer(String.class, stringValueTableCellRenderer);
        JTableBinding tableBinding = null;
        // Looks for the JTableBinding whose source is this exact list and whose target is this
        // table; if none exists, tableBinding stays null and the next line throws
        // NullPointerException.
        for (Binding binding : this.bindingGroup.getBindings()) {
            if (binding.getSourceObject() == this.adapterBeanInstanceList && binding.getTargetObject() == this.table && binding instanceof JTableBinding) {
                tableBinding = (JTableBinding) binding;
                break;
            }
        }
        List<JTableBinding.ColumnBinding> columnBindings = tableBinding.getColumnBindings();
        for (int i = 0; i < columnBindings.size(); i++) {
            JTableBinding.ColumnBinding columnBinding = columnBindings.get(i);
            String property = columnBinding.getSourceProperty().toString();
            // Same brace extraction as in copy; binding position i is the model column index.
            String entityFieldName = property.substring(property.indexOf('{') + 1, property.indexOf('}'));
            columnModelIndexToEntityFieldNameMapping.put(new Integer(i), entityFieldName);
        }
        // The default validator is always first in the chain.
        DefaultAdapterBeanToEntityValidator defaultAdapterBeanToEntityValidator = new DefaultAdapterBeanToEntityValidator();
        addValidator(defaultAdapterBeanToEntityValidator);
    }

	/**
	 * Reflects the most recent validate run and is false before any run.
	 */
	public boolean isContentValid() {
		return contentValid;
	}

	/**
	 * Returns the live list, so a caller's changes alter the chain that validate uses.
	 */
	public List<Validator> getValidators() {
		return validators;
	}

	/**
	 * Standalone check that sets the session values in EpbSharedObjects, then looks up and prints
	 * the MSG_ID_1 text.
	 */
	public static void main(String[] args) {
		EpbSharedObjects.setDbType(0);
		EpbSharedObjects.setSiteNum("1");
		EpbSharedObjects.setOrgId("01");
		EpbSharedObjects.setLocId("01");
		EpbSharedObjects.setUserId("Admin");
		EpbSharedObjects.setCharset("eng");
		EpbSharedObjects.setHomeName("EPB");
		EpbSharedObjects.setDbId("EPB");
		EpbSharedObjects.setApplicationLaunchPath(new File ("C:\\EPBrowser\\EPB\\Shell"));
		
		EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                EpbSharedObjects.getCharset(), "EPBTLS", SimpleExcelClipboardAdapter.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
		System.out.println(epMsg.getMsg());
	}
}
