/*
 * Renders cells of a table backed by an EpbCTblModel, starting from the base renderer's output.
 * Column indication switches may set a tooltip and background for their bound column, and removed
 * or inserted rows get a fixed background unless the cell is selected or focused. The first
 * matching rule then decides the content: record-key columns keep the base text, constant columns
 * show a registered name, PQ columns show a transformed row value, and check-box columns return a
 * shared check box. Date and number formats are cached per field until cleanup clears them.
 */
package com.bririren.epbtable.utl;

import com.bririren.framework.Formatting;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *
 * <p>This Standard Table Cell Renderer </p>
 * <p>Functions:</p>
 * <p>1. Set Background Color: inserted, removed and indicated cells</p>
 * <p>2. Render constants, PQ values and check boxes</p>
 * 
 */
public class StandardTableCellRenderer extends EpbCTblCellRenderer {

    /** Creates a new instance of StandardTableCellRenderer */
    public StandardTableCellRenderer(EpbCTblModel epbCTblModel) {
        this.epbCTblModel = epbCTblModel;
    }

    @Override
    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        JComponent rendererComponent = this;
        final String fieldName = table.getColumnName(column);
        // Each switch whose bound field equals this column's name sets the tooltip, and it sets
        // the background only when it suggests a non-null colour. When several switches match, the
        // last one in list order wins.
        if (!this.epbCTblModel.getRegisteredColumnIndicationSwitchList().isEmpty()) {
            // Passes column index -1 through the JTable to fetch the row object given to the
            // switches; the PQ branch below uses the same index on the model directly.
            final Object rowObject = table.getValueAt(row, -1);
            for (EpbCtblColumnIndicationSwitch columnIndicationSwitch : this.epbCTblModel.getRegisteredColumnIndicationSwitchList()) {
                if (fieldName.equals(columnIndicationSwitch.getBoundFieldName())) {
                    rendererComponent.setToolTipText(columnIndicationSwitch.getToolTip(rowObject));
                    Color suggestedColor = columnIndicationSwitch.getSuggestedColor(rowObject);
                    if (suggestedColor != null) {
                        rendererComponent.setBackground(suggestedColor);
                        rendererComponent.setOpaque(true);
                    }
                }
            }
        }
        // Removed takes precedence over inserted, and neither colour is applied to a selected or
        // focused cell. Where applied, these colours overwrite any colour a switch set above.
        if (this.epbCTblModel.isRemovedRow(row)) {
            if (!isSelected && !hasFocus) {
                rendererComponent.setOpaque(true);
                rendererComponent.setBackground(REMOVED_COLOR);
            }
        }
        else if (this.epbCTblModel.isInsertedRow(row)) {
            if (!isSelected && !hasFocus) {
                rendererComponent.setOpaque(true);
                rendererComponent.setBackground(INSERTED_COLOR);
            }
        }
        // A column whose name ends with recKey, ignoring case (for example RECKEY or lineRecKey),
        // returns here with only the colouring above and skips the constant, PQ and check-box
        // handling.
        if (fieldName != null && fieldName.toUpperCase().endsWith(PROPERTY_REC_KEY.toUpperCase())) {
            return rendererComponent;
        }

        if (this.epbCTblModel.getRegisteredConstant(fieldName) != null) {
            // A null value in a constant column is shown as an empty cell. A code with no
            // registered name is shown as an empty cell.
            final String valueName = (value == null) ? null : this.epbCTblModel.getConstantValue(fieldName, value.toString());
            ((JLabel)rendererComponent).setText((valueName == null) ? EMPTY : valueName);
            return rendererComponent;
        }
        // The PQ's transform receives the whole row object, and its result is cast to String; a
        // null result shows as empty.
        if (this.epbCTblModel.getRegisteredPQs().containsKey(fieldName)) {
            final Object rowObject = this.epbCTblModel.getValueAt(row, -1);
            final Object pqValue = ((EpbCTblPQ) this.epbCTblModel.getRegisteredPQs().get(fieldName)).transform(rowObject);
            ((JLabel)rendererComponent).setText((pqValue == null) ? EMPTY : ((String)pqValue));
            return rendererComponent;
        }
        
        // Every cell of this column gets the same JCheckBox from the model, so each call resets
        // its opacity, background and selection. For example, unselected row 3 is opaque with the
        // alternate row colour, unselected row 2 stays transparent, and any selected or focused
        // row paints the fixed blue.
        if (this.epbCTblModel.boolRegisteredCheckBox(fieldName)){
            final JCheckBox jcb = this.epbCTblModel.getRegisteredCheckBox(fieldName);
            jcb.setOpaque(isSelected || hasFocus || row % 2 != 0);
            if (!isSelected && !hasFocus) {
                jcb.setBackground(StandardTableCellRenderer.ALTERNATE_ROW_COLOR);
            }
            if (isSelected || hasFocus) {
                jcb.setBackground(SELECTION_BACKGROUD_COLOR);
            }
            // value+"" turns null into "null", so only a value whose string form is exactly Y
            // ticks the box; y, true or null leave it unticked.
            jcb.setSelected("Y".equals(value+""));
            return jcb;
        }
        
        return rendererComponent;
    }
        @Override
    public void cleanup() {
        // After the cache is cleared, the next lookup for each field chooses its format again.
        this.fieldNameToFormat.clear();
    }

    @SuppressWarnings("unchecked")
	private Format getFormat(final String fieldName, final Object value) {
        // Once a format is cached for a field, it is reused for every later value of that field,
        // whatever that value's type or time of day.
        Format format = (Format)this.fieldNameToFormat.get(fieldName);
        if (format != null) {
            return format;
        }
        if (value instanceof Date) {
			DateFormat registeredDateFormat = getRegisteredDateFormat(fieldName);
			if (registeredDateFormat != null) {
				format = registeredDateFormat;
			} else {
				this.calendar.setTime((Date)value);
				// Calendar fields 9, 10, 12, 13 and 14 are AM_PM, HOUR, MINUTE, SECOND and
				// MILLISECOND. All zero means local midnight, which picks the date-only format;
				// any time part, such as 00:00:01, picks the timestamp format.
				format = ((this.calendar.get(9) == 0) && (this.calendar.get(10) == 0) && (this.calendar.get(12) == 0) && (this.calendar.get(13) == 0) && (this.calendar.get(14) == 0)) ? this.defaultDateFormat : this.defaultTimestampFormat;
			}
		} else if (value instanceof Number) {
			NumberFormat registeredNumberFormat = getRegisteredNumberFormat(fieldName);
			if (registeredNumberFormat != null) {
				format = registeredNumberFormat;
			} else if ((value instanceof BigInteger) || (value instanceof Integer) || (value instanceof Long) || (value instanceof Short)) {
				format = this.defaultIntegerFormat;
			} else if ((value instanceof BigDecimal) || (value instanceof Double) || (value instanceof Float)) {
				format = this.defaultDecimalFormat;
			}
			else{
				format = null;
			}
		}
        if (format != null) {
            this.fieldNameToFormat.put(fieldName, format);
        }
        
        return format;
    }

    /**
     * Returns null when the field has no pattern, the pattern is empty, or the lookup or parsing
     * throws. Failures are logged only at debug level, so the caller falls back to the defaults.
     */
    private DateFormat getRegisteredDateFormat(String fieldName) {
    	DateFormat dateFormat = null;
    	try{
    		String registeredFormatPattern = Formatting.getRegisteredFormat(fieldName);
    		if (registeredFormatPattern != null && !registeredFormatPattern.isEmpty()) {
				dateFormat = new SimpleDateFormat(registeredFormatPattern);
			}
    	}catch(Throwable throwable){
    		LOG.debug("error getting registered date format");
    	}
		return dateFormat;
	}

    /**
     * Works like the date lookup but builds a DecimalFormat; an invalid pattern likewise yields
     * null, so the default number formats apply.
     */
    private NumberFormat getRegisteredNumberFormat(String fieldName) {
    	NumberFormat dateFormat = null;
    	try{
    		String registeredFormatPattern = Formatting.getRegisteredFormat(fieldName);
    		if (registeredFormatPattern != null && !registeredFormatPattern.isEmpty()) {
    			dateFormat = new DecimalFormat(registeredFormatPattern);
			}
    	}catch(Throwable throwable){
    		LOG.debug("error getting registered date format");
    	}
		return dateFormat;
	}
    
    
    
    private static final Log LOG = LogFactory.getLog(StandardTableCellRenderer.class);
    private static final Color ALTERNATE_ROW_COLOR = UIManager.getColor("Table.alternateRowColor");
    private static final Color SELECTION_BACKGROUD_COLOR = new Color(0, 120, 215);    
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String EMPTY = "";
    static final Color INSERTED_COLOR = new Color(0, 220, 55);
    static final Color LOCKED_COLOR = new Color(153, 217, 234);
    static final Color MODIFIED_COLOR = new Color(255, 230, 0);
    static final Color REMOVED_COLOR = new Color(255, 128, 128);
    /**
     * One Calendar is shared by every getFormat call on this renderer for its time-of-day test.
     */
    private final Calendar calendar = Calendar.getInstance();    
    private final Format defaultDateFormat = Formatting.getDateFormatInstance();
    private final Format defaultTimestampFormat = Formatting.getTimestampFormatInstance();
    private final Format defaultIntegerFormat = Formatting.getIntegerFormatInstance();
    private final Format defaultDecimalFormat = Formatting.getDecimalFormatInstance();
    private final Map<String, Format> fieldNameToFormat = new HashMap<String, Format>();    
    private final EpbCTblModel epbCTblModel;
}
