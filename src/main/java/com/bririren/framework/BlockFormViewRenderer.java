/*
 * Renders each FormItem cell of the form table, reusing one label for empty cells and field
 * captions and returning separate components for groups and values. A null item gives a blank
 * cell, and a GroupItem gives a separator that knows whether it is in the first or last column.
 * Even columns show the caption text with a trailing ": ", and odd columns get a component from
 * the field's RendererDelegate or from the FormComponentDispatcher. Formats come from getFormat,
 * which caches them per field name with the same selection rules as the cell editor.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class BlockFormViewRenderer extends DefaultTableCellRenderer {

    private final Block clientBlock;
    /**
     * Built with null as its second argument, unlike the editor's dispatcher.
     */
    private final FormComponentDispatcher formComponentDispatcher;
    private final FormGroupSeparator formGroupSeparator;

    /**
     * Shared by getFormat for splitting date values into fields, so each call overwrites it.
     */
    private final Calendar calendar = Calendar.getInstance();
    private final Format defaultDateFormat = Formatting.getDateFormatInstance();
    private final Format defaultTimestampFormat = Formatting.getTimestampFormatInstance();
    private final Format defaultIntegerFormat = Formatting.getIntegerFormatInstance();
    private final Format defaultDecimalFormat = Formatting.getDecimalFormatInstance();
    /**
     * Holds only non-null formats, keyed by field name, until cleanup clears it.
     */
    private final Map<String, Format> fieldNameToFormat = new HashMap<>();

    public BlockFormViewRenderer(Block clientBlock) {
        this.clientBlock = clientBlock;
        this.formComponentDispatcher = new FormComponentDispatcher(clientBlock, null);
        this.formGroupSeparator = new FormGroupSeparator();
        postInit();
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        // In a drag-enabled table, a label cell paints its selection background only when it is
        // selected, non-null and in an even column, and every non-null cell shows the drag icon.
        // Otherwise selection is ignored, and the label is transparent with no icon.
        if (table.getDragEnabled()) {
            super.getTableCellRendererComponent(table, value, isSelected, false, row, column);
            this.setOpaque(isSelected && ((column % 2) == 0) && (value != null));
            this.setIcon((value != null) ? DRAG_ICON : null);
        } else {
            super.getTableCellRendererComponent(table, value, false, false, row, column);
            this.setOpaque(false);
            this.setIcon(null);
        }

        // This same label is returned for many cells, so its font, colour and tooltip are reset on
        // every call to stop settings from one cell carrying over to the next.
        this.setFont(UIManager.getDefaults().getFont("Label.font"));
        this.setForeground(VALID_COLOR);
        this.setToolTipText(null);

        final FormItem formItem = (FormItem) value;
        if (formItem == null) {
            return this;
        }

        if (formItem instanceof GroupItem) {
            // The two flags tell the separator whether it sits in the first column and whether it
            // sits in the last.
            formGroupSeparator.setup(((GroupItem) formItem).getGroupName(), column == 0, column == table.getColumnCount() - 1);
            return formGroupSeparator;
        }

        if (0 == column % 2) {
            // A pair is captioned by its primary item. For example, a field "amount" with no
            // display name shows "amount: ".
            final String fieldName = formItem instanceof PairItem ? ((PairItem) formItem).getPrimaryFormItem().getPropertyDescriptor().getName() : formItem.getPropertyDescriptor().getName();
            final String displayName = formItem instanceof PairItem ? ((PairItem) formItem).getPrimaryFormItem().getDisplayName() : formItem.getDisplayName();
            final String text = (displayName != null ? displayName : fieldName) + SUFFIX;
            this.setText(text);
            final String tooltip = formItem.getTooltip();
            if (tooltip != null && !tooltip.trim().isEmpty()) {
                this.setToolTipText(tooltip);
            }
            // The caption turns blue when the value cell to its right is selected.
            this.setForeground(table.isCellSelected(row, column + 1) ? SELECTION_COLOR : VALID_COLOR);
            return this;
        }

        else if (1 == column % 2) {
            final boolean editable = table.isCellEditable(row, column);

            if (formItem instanceof PairItem) {
                // A pair item gets no format, and no renderer delegate is consulted for it.
                return formComponentDispatcher.getFormComponent(formItem, null, editable, isSelected);
            } else {
                final String fieldName = formItem.getPropertyDescriptor().getName();
                Object formItemValue = null;
                try {
                    // A failure to read the property is logged, and rendering goes on with a null
                    // value.
                    formItemValue = PropertyUtils.getProperty(formItem.getValuesBean(), fieldName);
                } catch (Throwable th) {
                    LOG.error(th);
                }
                final Format format = getFormat(formItem);
                final RendererDelegate rendererDelegate = clientBlock.getRendererDelegate(fieldName);
                Component c;
                if (rendererDelegate != null) {
                    c = rendererDelegate.getFormViewRendererComponent(formItem, formItemValue, format, editable);
                } else {
                    c = formComponentDispatcher.getFormComponent(formItem, format, editable, isSelected);
                }
                // The red one-pixel border is added only to text fields made by a delegate for
                // required items, and dispatcher components are returned untouched.
                if (rendererDelegate != null && c instanceof JTextField && formItem.isRequired()) {
                    ((JTextField) c).setBorder(BorderFactory.createLineBorder(REQUISITION_COLOR, 1));
                }
                return c;
            }
        }

        return this;
    }

    /**
     * Clears the format cache and lets the dispatcher release its own state.
     */
    public void cleanup() {
        fieldNameToFormat.clear();
        formComponentDispatcher.cleanup();
    }

    private void postInit() {
        setOpaque(false);
        // Trailing alignment sets caption text against the value column to its right.
        setHorizontalAlignment(SwingConstants.TRAILING);
    }

    /**
     * Chooses formats in the same way as the editor: "recKey" fields get none, a registered
     * pattern comes first, a midnight date gets the date format and any other date the timestamp
     * format, and numbers get the integer or decimal default. Any error is logged and gives null.
     */
    private Format getFormat(FormItem formItem) {
        try {
            final String fieldName = formItem.getPropertyDescriptor().getName();
            final Class type = formItem.getPropertyDescriptor().getPropertyType();
            final Object value = PropertyUtils.getProperty(formItem.getValuesBean(), fieldName);
            Format ret;
            if (fieldName.toUpperCase().endsWith(PROPERTY_REC_KEY.toUpperCase())) {
                ret = null;
            } else {
                Format format = fieldNameToFormat.get(fieldName);
                if (null != format) {
                    ret = format;
                } else {
                    if (Date.class.isAssignableFrom(type)) {
                        final String pattern = Formatting.getRegisteredFormat(fieldName);    // registered format by system
                        if (pattern != null && !pattern.isEmpty()) {
                            format = new SimpleDateFormat(pattern);
                        } else if (value == null) {
                            format = null;
                        } else {
                            calendar.setTime((Date) value);
                            // AM_PM 0 with HOUR 0 means hour-of-day 0, so only an exact midnight
                            // such as 00:00:00.000 counts as a plain date. The first non-null
                            // value seen fixes the cached choice for that field.
                            if (calendar.get(Calendar.AM_PM) == 0
                                    && calendar.get(Calendar.HOUR) == 0
                                    && calendar.get(Calendar.MINUTE) == 0
                                    && calendar.get(Calendar.SECOND) == 0
                                    && calendar.get(Calendar.MILLISECOND) == 0) {
                                format = defaultDateFormat;
                            } else {
                                format = defaultTimestampFormat;
                            }
                        }
                    } else if (Number.class.isAssignableFrom(type)) {
                        final String pattern = Formatting.getRegisteredFormat(fieldName);
                        if (pattern != null && !pattern.isEmpty()) {
                            format = new DecimalFormat(pattern);
                        } else {
                            if (BigInteger.class.isAssignableFrom(type)
                                    || Integer.class.isAssignableFrom(type)
                                    || Long.class.isAssignableFrom(type)
                                    || Short.class.isAssignableFrom(type)) {
                                format = defaultIntegerFormat;
                            } else if (BigDecimal.class.isAssignableFrom(type)
                                    || Double.class.isAssignableFrom(type)
                                    || Float.class.isAssignableFrom(type)) {
                                format = defaultDecimalFormat;    // just use default
                            } else {
                                format = defaultDecimalFormat;    // just use default
                            }
                        }
                    } else {
                        format = null;
                    }
                    // Null is not cached, so a date field seen first with a null value is looked
                    // at again later.
                    if (format != null) {
                        fieldNameToFormat.put(fieldName, format);
                    }
                    ret = format;
                }
            }
            return ret;
        } catch (Throwable th) {
            LOG.error("error getting format", th);
            return null;
        }
    }
    private static final Log LOG = LogFactory.getLog(
            BlockFormViewRenderer.class);
    /**
     * Appended to every caption in the even columns.
     */
    private static final String SUFFIX = ": ";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final Icon DRAG_ICON = new ImageIcon(BlockFormViewRenderer.class.getResource("/com/bririren/framework/resource/drag16_3.png"));
    private static final Color VALID_COLOR = Color.BLACK;
    private static final Color SELECTION_COLOR = Color.BLUE;
    private static final Color REQUISITION_COLOR = Color.RED;
}
