/*
 * Builds the editor panel for one report criterion: a text field, a read-only second field and a
 * button that runs a list-of-values action. setup loads a criteria item, format, LOV bean and
 * current values. It shows the values as text joined by " / " and sets editability and text colour
 * from the keyword. Each text edit stores the typed text as a single-value result, and a LOV pick
 * stores the selected values and can stop the owning cell editor. getResultValues hands back that
 * edited result, or the original values when there is none or the text is invalid.
 */
package com.solrolin.app.excelrpt.criterialModel;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Formatting;
import com.bririren.framework.LOVBean;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.UISetting;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.StyleConvertor;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.Format;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.CellEditor;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CriteriaCompoundCell extends JPanel {

    /**
     * Prepares the panel for a new criterion; the previous result array is cleared in place and
     * dropped so an earlier edit cannot be returned for this item.
     */
    public void setup(CriteriaItem criteriaItem, Format format, LOVBean lovBean, Object[] values) {
        this.clientCriteriaItem = criteriaItem;
        this.clientFormat = format;
        this.clientLOVBean = lovBean;
        this.clientValues = values;
        if (this.resultValues != null) {
            Arrays.fill(this.resultValues, null);
        }
        this.resultValues = null;

        // Date-typed criteria always show the button with the calendar icon, even with no LOV
        // bean; other types show the button only when a LOV bean is given.
        if (Date.class.isAssignableFrom(this.clientCriteriaItem.getType())) {
            this.button.setVisible(true);
            this.showLOVAction.setEnabled(true);
            this.showLOVAction.putValue(AbstractAction.SMALL_ICON, CALENDAR_ICON);
        } else {
            this.button.setVisible(this.clientLOVBean != null);
            this.showLOVAction.setEnabled(this.clientLOVBean != null);
            this.showLOVAction.putValue(AbstractAction.SMALL_ICON, LOV_ICON);
        }

        String keyWord = this.clientCriteriaItem.getKeyWord();
        // Keywords are matched with their surrounding spaces. Null checks take no value, so the
        // text is blanked, and multi-value keywords cannot be typed as one text, so the field is
        // read-only for both.
        boolean nullabilityKeyWord = " IS NULL ".equals(keyWord) || " IS NOT NULL ".equals(keyWord);
        boolean multipleValuesKeyWord = " BETWEEN ".equals(keyWord) || " IN ".equals(keyWord) || " NOT IN ".equals(keyWord);
        this.primaryTextField.setEditable(!nullabilityKeyWord && !multipleValuesKeyWord);
        // For example BETWEEN values 1 and 10 appear as "1 / 10".
        this.primaryTextField.setText(nullabilityKeyWord ? null : toText(this.clientValues));
        this.primaryTextField.setForeground(isValidCriteriaItem(this.clientCriteriaItem) ? VALID_COLOR : INVALID_COLOR);
        // setText above fires the document listener, which sets resultValues to the displayed
        // text; clearing it here makes getResultValues return the client values until the user
        // really edits.
        this.resultValues = null;

        TransformSupport transformSupport = null;

        Object transformedValue = null;
        this.secondaryTextField.setVisible(transformSupport != null && !multipleValuesKeyWord && !nullabilityKeyWord);
        this.secondaryTextField.setText(transformedValue == null ? null : transformedValue.toString());
    }

    /**
     * A null result means no edit since setup. A single text result is checked again, so text such
     * as "12a" for an Integer criterion falls back to the client values, while a multi-value LOV
     * result is returned unchanged.
     */
    public Object[] getResultValues() {
        if (resultValues == null) {
            return clientValues;
        }
        if (resultValues.length == 1) {
            if (checkAndSetSingleValue()) {
                return resultValues;
            } else {
                return clientValues;
            }
        }
        return resultValues;
    }

    private void postInit() {
        // The action name doubles as the button tooltip and long description.
        this.showLOVAction.putValue(AbstractAction.SHORT_DESCRIPTION, this.showLOVAction.getValue(AbstractAction.NAME));
        this.showLOVAction.putValue(AbstractAction.LONG_DESCRIPTION, this.showLOVAction.getValue(AbstractAction.NAME));

        this.button.setHideActionText(true);
        this.button.setAction(this.showLOVAction);

        // F9 in the focused text field runs the same action as the button.
        this.primaryTextField.getActionMap().put(ACTION_MAP_KEY_LOV, this.showLOVAction);
        this.primaryTextField.getInputMap().put(KEY_STROKE_LOV, ACTION_MAP_KEY_LOV);

        // Every document change, including setText from setup and doShowLOV, revalidates the text
        // and replaces the result.
        this.primaryTextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent evt) {
                checkAndSetSingleValue();
            }

            @Override
            public void removeUpdate(DocumentEvent evt) {
                checkAndSetSingleValue();
            }

            @Override
            public void changedUpdate(DocumentEvent evt) {
                checkAndSetSingleValue();
            }
        });
    }

    /**
     * A null array gives null text and an empty array gives "". Null elements become empty
     * segments, so [null, 5] reads " / 5". Whole numbers such as 3.0 use the integer format and
     * 3.5 the decimal one when there is no client format; with a cell editor, numbers are shown
     * unformatted.
     */
    private String toText(Object[] clientValues) {
        if (clientValues == null) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (Object value : clientValues) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append(SLASH);
            }
            if (value == null) {
                stringBuilder.append(EMPTY);
            } else if (Date.class.isAssignableFrom(value.getClass())) {
                if (clientFormat != null) {
                    stringBuilder.append(clientFormat.format(value));
                } else {
                    stringBuilder.append(defaultDateFormatInstance.format(value));
                }
            } else if (Number.class.isAssignableFrom(value.getClass())) {
                if (clientCellEditor == null) {
                    if (clientFormat != null) {
                        stringBuilder.append(clientFormat.format(value));
                    } else {
                        stringBuilder.append(
                                ((Number) value).longValue() == ((Number) value).doubleValue() ? defaultIntegerFormatInstance.format(value) : defaultDecimalFormatInstance.format(value));
                    }
                } else {
                    stringBuilder.append(value);
                }
            } else {
                // The field name is converted to database style because the component-type and
                // constants maps are keyed by column name.
                String columnName = StyleConvertor.toDatabaseStyle(this.clientCriteriaItem.getFieldName());
                if ((FormConstants.COMPONET_CHECKBOX.equals(FormGlobal.formContext.colToComponettypeMapping.get(columnName)))
                        || (FormConstants.COMPONET_SELECT.equals(FormGlobal.formContext.colToComponettypeMapping.get(columnName)))
                        || (FormConstants.COMPONET_RADIO_BUTTON.equals(FormGlobal.formContext.colToComponettypeMapping.get(columnName)))) {
                    stringBuilder.append(getTransformedValue(value, columnName));
                } else {
                    stringBuilder.append(value);

                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Maps a stored code to its display label by the value's string form. Checkbox columns use "Y"
     * and "N" mapped to localized yes and no, other columns use their constants map or an empty
     * one. A code with no entry yields null.
     */
    private Object getTransformedValue(Object valueToCheck, String columnName) {
        if (valueToCheck == null) {
            return null;
        }
        LinkedHashMap<String, String> constantsMapping;
        if (FormConstants.COMPONET_CHECKBOX.equals(FormGlobal.formContext.colToComponettypeMapping.get(columnName))) {
            constantsMapping = new LinkedHashMap<String, String>();
            constantsMapping.put("Y", bundle.getString("STRING_YES"));
            constantsMapping.put("N", bundle.getString("STRING_NO"));

        } else {
            constantsMapping = FormGlobal.formContext.colToConstantsMapping.containsKey(columnName) ? FormGlobal.formContext.colToConstantsMapping.get(columnName) : new LinkedHashMap<String, String>();;
        }
        Map<String, String> mapping = new HashMap<String, String>();
        mapping.putAll(constantsMapping);
        Object transformedValue = mapping.get(valueToCheck.toString());
        mapping.clear();
        return transformedValue;
    }

    /**
     * For BETWEEN, IN and NOT IN, an empty list is valid, BETWEEN needs exactly two values, and
     * each value must be non-null and of the item's type; for example BETWEEN [1, null] is
     * invalid. Any other keyword is valid with a null value or a value of the item's type.
     */
    private boolean isValidCriteriaItem(CriteriaItem criteriaItem) {
        if (" BETWEEN ".equals(criteriaItem.getKeyWord()) || " IN ".equals(criteriaItem.getKeyWord()) || " NOT IN ".equals(criteriaItem.getKeyWord())) {
            Object[] valuesCopy = criteriaItem.getValuesCopy();
            if (valuesCopy.length == 0) {
                return true;
            }
            if (" BETWEEN ".equals(criteriaItem.getKeyWord()) && valuesCopy.length != 2) {
                return false;
            }
            for (Object aValue : valuesCopy) {
                if (aValue == null || criteriaItem.getType() == null || !criteriaItem.getType().isAssignableFrom(aValue.getClass())) {
                    return false;
                }
            }
            Arrays.fill(valuesCopy, null);
            return true;
        }
        return criteriaItem.getValue() == null || (criteriaItem.getType() != null && criteriaItem.getType().isAssignableFrom(criteriaItem.getValue().getClass()));
    }

    /**
     * The result is always the raw text string, never a parsed value; the return value and colour
     * only report whether the text fits the item's type.
     */
    private boolean checkAndSetSingleValue() {
        // Each edit refreshes the last-mouse timestamp held by UISetting.
        UISetting.setLastMouseTime(new Date());
        String text = this.primaryTextField.getText();
        this.resultValues = new Object[]{text};
        // Number types are checked by calling the type's String constructor. For Integer, "12"
        // passes while "1.5" throws inside the constructor and turns the text red. Empty text
        // counts as valid.
        if (Number.class.isAssignableFrom(this.clientCriteriaItem.getType()) && !text.isEmpty()) {
            try {
                this.clientCriteriaItem.getType().getConstructor(String.class).newInstance(text);
                this.primaryTextField.setForeground(VALID_COLOR);
                return true;
            } catch (Throwable throwable) {
                this.primaryTextField.setForeground(INVALID_COLOR);
                return false;
            }
        } else if (Character.class.isAssignableFrom(this.clientCriteriaItem.getType()) && text.length() > 1) {
            this.primaryTextField.setForeground(INVALID_COLOR);
            return false;
        } else {
            this.primaryTextField.setForeground(VALID_COLOR);
            return true;
        }
    }

    /**
     * Does nothing without a LOV bean. The dialog title is the display name, or the field name
     * when it is null, and the current text becomes the initial filter.
     */
    private void doShowLOV() {
        if (this.clientLOVBean == null) {
            return;
        }

        String notNullDisplayName = this.clientCriteriaItem.getDisplayName() == null ? clientCriteriaItem.getFieldName() : clientCriteriaItem.getDisplayName();

        // Multiple selection is allowed whenever the criterion has any keyword.
        boolean allowMultiSelection = this.clientCriteriaItem.getKeyWord() != null;
        String initialFilteringString = this.primaryTextField.getText();
        // The only value context passed to the dialog is an application home built from the shared
        // session character set, location, organisation and user ids.
        ApplicationHome applicationHome = new ApplicationHome("FORM", EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

        final ValueContext[] appendix = {
            applicationHome
        };
        List<ValueContext> planContexts = new ArrayList<ValueContext>();
        for (ValueContext aValueContext : appendix) {
            planContexts.add(aValueContext);
        }

        // The dialog result replaces the previous one directly, so a null result makes
        // getResultValues fall back to the client values.
        this.resultValues = LOVViewBuilder.showLOVDialog(notNullDisplayName, this.clientLOVBean, planContexts.toArray(new ValueContext[ 0]), allowMultiSelection, initialFilteringString, null, this.clientLOVBean.isAccurate(), this.clientLOVBean.getFilterFieldNames());
        planContexts.clear();
        Arrays.fill(appendix, null);
        if (this.resultValues == null) {
            return;
        }

        // A single pick is copied into the text field, and the resulting document event replaces
        // the result with that text. A multiple pick keeps the selected objects and leaves the
        // text unchanged.
        if (this.resultValues.length == 1) {
            this.primaryTextField.setText(this.resultValues[0].toString());
        }

        // Ends editing so the owning editor can read the new result.
        if (this.clientCellEditor != null) {
            this.clientCellEditor.stopCellEditing();
        }
    }
    /**
     * Supplies the action name and the yes/no labels for checkbox columns.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("excelrpt", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(CriteriaCompoundCell.class);
    private static final Color INVALID_COLOR = Color.RED;
    private static final Color VALID_COLOR = Color.BLACK;
    private static final String ACTION_MAP_KEY_LOV = "showLOV";
    private static final String SLASH = " / ";
    private static final String EMPTY = "";
    private static final KeyStroke KEY_STROKE_LOV = KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0);
    private static final Icon LOV_ICON = new ImageIcon(CriteriaCompoundCell.class.getResource("/com/bririren/framework/resource/find16_2.png"));
    private static final Icon CALENDAR_ICON = new ImageIcon(CriteriaCompoundCell.class.getResource("/com/bririren/framework/resource/calendar16.gif"));
    /**
     * May be null; when present, numbers are shown unformatted and a LOV pick ends editing.
     */
    private final CellEditor clientCellEditor;
    private final AbstractAction showLOVAction;
    private final Format defaultDateFormatInstance = Formatting.getDateFormatInstance();
    private final Format defaultIntegerFormatInstance = Formatting.getIntegerFormatInstance();
    private final Format defaultDecimalFormatInstance = Formatting.getDecimalFormatInstance();
    private CriteriaItem clientCriteriaItem;
    private Format clientFormat;
    private LOVBean clientLOVBean;
    private Object[] clientValues;
    /**
     * Null means no edit since the last setup; otherwise it holds either the typed text or the LOV
     * selection.
     */
    private Object[] resultValues;
    private JButton button;
    private JTextField primaryTextField;
    private JTextField secondaryTextField;

    /**
     * Creates new form CriteriaCompoundCell
     */
    public CriteriaCompoundCell(CellEditor cellEditor) {
        // The components must exist before the action is built and before postInit, which installs
        // the action on the button and the text field's key map.
        initComponents();
        this.clientCellEditor = cellEditor;

        this.showLOVAction = new AbstractAction(bundle.getString("ACTION_SHOW_LOV"), LOV_ICON) {

            @Override
            public void actionPerformed(ActionEvent evt) {
                CriteriaCompoundCell.this.doShowLOV();
            }
        };

        postInit();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        primaryTextField = new javax.swing.JTextField();
        secondaryTextField = new javax.swing.JTextField();
        button = new javax.swing.JButton();

        setOpaque(false);

        secondaryTextField.setEditable(false);

        // This icon is replaced once postInit sets the action, whose small icon the button then
        // uses.
        button.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/find16_2.png"))); // NOI18N
        button.setFocusable(false);
        button.setMargin(new java.awt.Insets(0, 0, 0, 0));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Both text fields stretch horizontally, the secondary starting wider, while the button
        // keeps its preferred width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(primaryTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(secondaryTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(button)));
        // The button may grow to the full row height so it lines up with the text fields.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(primaryTextField)
                .addComponent(secondaryTextField)
                .addComponent(button, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    }
}
