/*
 * Shows a modal Swing dialog that reprices, in one batch, the line entities the caller passes in.
 * The user supplies a markup percentage, a rounding step and optional stock filters. Each action
 * button walks the caller's entity list and also loads related kit rows from the same table by
 * MAS_REC_KEY and REF_REC_KEY. It filters each row against its STKMAS record and injects new price
 * fields in place. Then, in one JDBC transaction, it deletes database rows of the same master
 * whose keys were not visited and merges the repriced entities. The constructor must call
 * initComponents before postInit, because postInit and initConstants configure and refill the
 * components that initComponents creates. The modified flag, read through isModified, tells the
 * caller whether a merge was issued.
 */
package com.solrolin.epbtls.internal;

import com.bririren.pst.entity.EpSysConstantLang;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.engine.Engine;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Component;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * Implements Translatable through getAppCode. The super call in the constructor makes the dialog
 * modal and owned by the shared shell frame.
 */
public class BatchMarkupDialog extends javax.swing.JDialog implements Translatable {

    /**
     * Returns the fixed code EPBTLS. The constructor also writes this code into the dialog's own
     * copy of the home variables, so lookups made through that copy run under this code and not
     * under the caller's.
     */
    @Override
    public String getAppCode() {
        return "EPBTLS";
    }

    /**
     * Runs once after initComponents. It applies the per-user UI properties and scopes every
     * lookup button to the home charset, location and organisation. It then sets the charset on
     * the type combo and fills the line-type and rounding combos through initConstants. Any
     * throwable is logged and shown rather than rethrown, so a failure here leaves the dialog open
     * with partly configured controls instead of aborting construction.
     */
    private void postInit() {
        try {
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            //Initialize LoV buttons for reference fields
            brandIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            brandIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            brandIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // The eight category buttons get the same charset, location and organisation as the
            // brand button, so all nine lookups are scoped to the same home settings.
            cat1IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat1IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat1IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat2IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat2IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat2IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat3IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat3IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat3IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat4IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat4IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat4IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat5IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat5IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat5IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat6IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat6IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat6IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat7IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat7IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat7IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat8IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat8IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat8IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            //Initialize markup type
            typeComboBox.setCharset(applicationHomeVariable.getHomeCharset());

            //Initialize line type
            initConstants();
        } catch (Throwable throwable) {
            //Log the exception
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

            //Show common exception messages
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Clears and refills the line-type and round-up combos. Each combo holds short code strings as
     * its items, while a custom renderer shows a display text looked up from a map. As a result,
     * getSelectedItem elsewhere in the dialog returns the code ("%", "S", "N", "M" or a step such
     * as "0.05"), never the shown text. Failures are logged and shown, and the combos may then be
     * left empty.
     */
    private void initConstants() {
        try {
            // Both combos are emptied first, so any items they already held are dropped and only
            // the codes added below can be selected.
            lineTypeComboBox.removeAllItems();
            roundUpComboBox.removeAllItems();


            //Initialize lineTypeComboBox
            final Map<String, String> lineTypeToValueMapping = new HashMap<String, String>();
            // These are the default English labels for each line-type code. "%" means no line-type
            // filter: checkMatchSearchCondition passes it to a SQL LIKE, where it matches every
            // stock line type.
            lineTypeToValueMapping.put("%", "All");
            lineTypeToValueMapping.put("S", "Stock Item");
            lineTypeToValueMapping.put("N", "Non-Stock Item With Code");
            lineTypeToValueMapping.put("M", "Non-Stock Item");

            //belows are for translated table and column only.
            for (String key : lineTypeToValueMapping.keySet()) {
                // Items are added in HashMap key order, which is not the insertion order above, so
                // this code does not fix the order in which the codes appear in the list.
                lineTypeComboBox.addItem(key);

                // For each code, a translated name is looked up in EP_SYS_CONSTANT_LANG under
                // table ENQDOC, column LINE_TYPE and the home charset. When a row exists, its
                // value name replaces the default label. Replacing the value of an existing key is
                // not a structural change to the HashMap, so the put does not disturb the keySet
                // loop that is running.
                EpSysConstantLang epSysConstantLang = (EpSysConstantLang) EpbApplicationUtility.getSingleEntityBeanResult(EpSysConstantLang.class,
                        "SELECT * FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND VALUE = ? AND CHARSET = ?",
                        Arrays.asList("ENQDOC", "LINE_TYPE", key, applicationHomeVariable.getHomeCharset()));
                if (epSysConstantLang != null) {
                    lineTypeToValueMapping.put(key, epSysConstantLang.getValueName());
                }
            }

            // The renderer turns the stored code into its label. The map is final so the anonymous
            // renderer can keep reading it after this method returns. A value that is not in the
            // map, such as null when nothing is selected, gives the label null text.
            lineTypeComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    label.setText(lineTypeToValueMapping.get(value));
                    return label;
                }
            });

            // "%" is the default, so until the user picks another code every line type passes the
            // filter.
            lineTypeComboBox.setSelectedItem("%");

            //Initialize roundUpComboBox
            final Map<String, String> maskToValueMapping = new HashMap<String, String>();
            // Each rounding step maps to itself, so the renderer below shows each step's text
            // unchanged while following the same code-to-label pattern as the line-type combo.
            maskToValueMapping.put("0.000001", "0.000001");
            maskToValueMapping.put("0.0001", "0.0001");
            maskToValueMapping.put("0.01", "0.01");
            maskToValueMapping.put("0.05", "0.05");
            maskToValueMapping.put("0.10", "0.10");
            maskToValueMapping.put("0.50", "0.50");
            maskToValueMapping.put("1.00", "1.00");
            maskToValueMapping.put("5.00", "5.00");
            maskToValueMapping.put("10.00", "10.00");
            maskToValueMapping.put("50.00", "50.00");
            maskToValueMapping.put("100.00", "100.00");
            maskToValueMapping.put("500.00", "500.00");

            // Steps are added explicitly in ascending order, not from the HashMap, so the list
            // runs from 0.000001 up to 500.00. The selected text is later passed as the mask to
            // getRoundValue.
            roundUpComboBox.addItem("0.000001");
            roundUpComboBox.addItem("0.0001");
            roundUpComboBox.addItem("0.01");
            roundUpComboBox.addItem("0.05");
            roundUpComboBox.addItem("0.10");
            roundUpComboBox.addItem("0.50");
            roundUpComboBox.addItem("1.00");
            roundUpComboBox.addItem("5.00");
            roundUpComboBox.addItem("10.00");
            roundUpComboBox.addItem("50.00");
            roundUpComboBox.addItem("100.00");
            roundUpComboBox.addItem("500.00");

            roundUpComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    label.setText(maskToValueMapping.get(value));
                    return label;
                }
            });

            // 0.05 is preselected, so unless the user changes it every new price is rounded with
            // that mask.
            roundUpComboBox.setSelectedItem("0.05");
        } catch (Throwable throwable) {
            //Log the exception
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

            //Show common exception messages
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Parses the markup text and accepts only values strictly between 0 and 100. For example, 20
     * passes, while 0, 100, -5 or text such as "abc" fail. The upper bound keeps 1 - markup/100
     * above zero, which the margin formula divides by. On any failure, including a null text that
     * makes the BigDecimal constructor throw, it shows a message, focuses the field, selects its
     * whole text and returns null. Callers treat null as a signal to stop.
     */
    private BigDecimal getMarkup() {
        try {
            final BigDecimal markup = new BigDecimal(markupTextField.getText());

            // The thrown Exception carries no text. It only sends out-of-range values into the
            // same catch path as unparsable input, so both get the same message and field
            // selection.
            if (BigDecimal.ZERO.compareTo(markup) >= 0 || new BigDecimal("100").compareTo(markup) <= 0) {
                throw new Exception();
            }

            return markup;
        } catch (Throwable throwable) {
            EpbSimpleMessenger.showSimpleMessage("Please input a valid number");
            markupTextField.requestFocusInWindow();
            markupTextField.setSelectionStart(0);
            markupTextField.setSelectionEnd(markupTextField.getText() == null ? 0 : markupTextField.getText().length());
            return null;
        }
    }

    /**
     * Converts a camel-case simple class name into an upper-case table name with underscores,
     * appending "_" after any character whose next character is an ASCII capital. For example,
     * "StockLine" becomes "STOCK_LINE": at index 4, 'k' is followed by 'L', so "K_" is appended.
     * Consecutive capitals each get a separator, so "ABc" becomes "A_BC". An empty name gives an
     * empty result.
     */
    private String getTableName(String mixTableName) {
        final String tableName = mixTableName;
        //get each character from the input string
        char[] characters = tableName.toCharArray();
        char charTmp = ' ';
        byte[] bitArray = null;
        int ascNum = 0;
        StringBuilder stringBuilder = new StringBuilder();
        boolean addUnderLine = false;
        //loop test every character
        for (int j = 0; j < characters.length; j++) {
            //check whether next character is upper case
            if (j < characters.length - 1) {
                charTmp = characters[j + 1];
                // The next character is encoded with the platform default charset, and only its
                // first byte is compared with the range 65 to 90, which is 'A' to 'Z'. Capitals
                // outside ASCII therefore never trigger a separator.
                bitArray = ("" + charTmp).getBytes();
                ascNum = bitArray[0];
                //upper case: 65~90
                if (ascNum >= 65 && ascNum <= 90) {
                    addUnderLine = true;
                } else {
                    addUnderLine = false;
                }
            } else {
                // The last character has no successor, so the result never ends with an
                // underscore.
                addUnderLine = false;
            }
            //if next character is upper case,append extra "_" after current character
            //    and append current character in its upper format
            //if not, just append the current character in its upper format
            if (addUnderLine) {
                stringBuilder.append(Character.toUpperCase(characters[j])).append('_');
            } else {
                stringBuilder.append(Character.toUpperCase(characters[j]));
            }
        }
        String upperTableName = stringBuilder.toString();
        return upperTableName;
    }

    /**
     * Closes a Statement, ResultSet or Connection passed as a plain Object. Anything else,
     * including null, fails every instanceof test and is ignored, which lets the finally blocks
     * below pass a variable that was never assigned. A close failure is logged and shown but not
     * rethrown, so the caller's finally block runs to its end.
     */
    private void release(Object resource) {
        try {
            if (resource instanceof Statement) {
                ((Statement) resource).close();
            } else if (resource instanceof ResultSet) {
                ((ResultSet) resource).close();
            } else if (resource instanceof Connection) {
                ((Connection) resource).close();
            }
        } catch (Throwable throwable) {
            //Log the exception
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

            //Show common exception messages
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Called from the window listener set up in initComponents. The default close operation is
     * DO_NOTHING_ON_CLOSE, so without this dispose the close button would leave the dialog open.
     */
    private void doFormWindowClosing() {
        try {
            dispose();
        } catch (Throwable throwable) {
            //Log the exception
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

            //Show common exception messages
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Handles both the purchase-price-to-selling-price button and the combined price/discount
     * button, which delegates here. For every line in the caller's list, and every kit row stored
     * under it, it computes a new selling price from purPrice, purUomRatio, purCurrRate and the
     * header's currRate. It writes that price into listPrice and netPrice and resets the discount
     * fields. All changes are then saved in one transaction, and the dialog closes on success.
     */
    private void doPurchasePriceToSellingPriceButtonActionPerformed() {
        try {
            //Test whether the user has input a valid markup
            final BigDecimal markup = getMarkup();

            // A null markup means getMarkup has already shown the error and reselected the field,
            // so nothing is changed and nothing is saved.
            if (markup == null) {
                return;
            }

            // A null selection becomes an empty mask. How rounding behaves with an empty mask is
            // decided inside getRoundValue.
            final String mask = roundUpComboBox.getSelectedItem() == null ? "" : roundUpComboBox.getSelectedItem().toString();

            // masRecKey, entityClass and tableName are filled from the first entry that yields a
            // masRecKey and then reused for every later entry. The whole list is therefore treated
            // as lines of one master record stored in one table.
            BigDecimal masRecKey = null;
            Class entityClass = null;
            String tableName = null;
            // recKeyDispList collects the recKey of every line and kit row visited, whether or not
            // it is repriced. The transaction below deletes the master's database rows whose keys
            // are missing from this list. entitiesToMerge holds only rows that were actually
            // repriced.
            List<BigDecimal> recKeyDispList = new ArrayList<BigDecimal>();
            List entitiesToMerge = new ArrayList();

            for (int i = 0; i < entityInstanceList.size(); i++) {
                Object entityInstance = entityInstanceList.get(i);
                if (masRecKey == null || entityClass == null) {
                    // A key may come back as BigInteger or BigDecimal depending on the entity, so
                    // BigInteger values are wrapped to make the cast to BigDecimal hold. Every
                    // recKey below gets the same treatment, so contains() in the delete step
                    // compares BigDecimal with BigDecimal. BigDecimal equality also compares
                    // scale, so 5 and 5.0 count as different keys.
                    masRecKey = (BigDecimal) (EpbBeansUtility.parse(entityInstance, "masRecKey", false) == null ? null : (EpbBeansUtility.parse(entityInstance, "masRecKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "masRecKey", false)) : EpbBeansUtility.parse(entityInstance, "masRecKey", false)));
                    entityClass = entityInstance.getClass();
                    // The table name comes from the entity's simple class name and is placed
                    // directly into the SQL text below. For example, class StockLine is queried as
                    // STOCK_LINE.
                    tableName = getTableName(entityClass.getSimpleName());
                }
                BigDecimal recKey = (BigDecimal) (EpbBeansUtility.parse(entityInstance, "recKey", false) == null ? null : (EpbBeansUtility.parse(entityInstance, "recKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "recKey", false)) : EpbBeansUtility.parse(entityInstance, "recKey", false)));

                recKeyDispList.add(recKey);

                // A missing purchase field defaults to zero, so a line without purPrice gets a
                // computed price of zero instead of being skipped. A missing header currRate
                // defaults to one, which leaves the converted cost unchanged.
                BigDecimal purPrice = EpbBeansUtility.parse(entityInstance, "purPrice", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(entityInstance, "purPrice", false);
                BigDecimal purUomRatio = EpbBeansUtility.parse(entityInstance, "purUomRatio", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(entityInstance, "purUomRatio", false);
                BigDecimal purCurrRate = EpbBeansUtility.parse(entityInstance, "purCurrRate", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(entityInstance, "purCurrRate", false);
                BigDecimal headerCurrRate = EpbBeansUtility.parse(headerEntityInstance, "currRate") == null ? BigDecimal.ONE : (BigDecimal) EpbBeansUtility.parse(headerEntityInstance, "currRate");
                final BigDecimal oriNetPrice = EpbBeansUtility.parse(entityInstance, "netPrice", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(entityInstance, "netPrice", false);
                // A missing stkId becomes the empty string, which checkMatchSearchCondition treats
                // as a line without a stock code.
                final String stkId = EpbBeansUtility.parse(entityInstance, "stkId", false) == null ? "" : (String) EpbBeansUtility.parse(entityInstance, "stkId", false);

                //Markup procedure
                final String markupType = getMarkupType();

                if (masRecKey != null && entityClass != null) {
                    // Kit rows are other rows of the same table under this master key whose
                    // REF_REC_KEY equals the current line's recKey. They are processed before the
                    // parent's own skip checks, so a kit row can be repriced even when its parent
                    // line is skipped.
                    List<Object> kitEntityList = EpbApplicationUtility.getEntityBeanResultList(entityClass, "SELECT * FROM " + tableName + " WHERE MAS_REC_KEY = ? AND REF_REC_KEY = ?", Arrays.asList(masRecKey, recKey));

                    if (kitEntityList != null && !kitEntityList.isEmpty()) {
                        for (Object object : kitEntityList) {
                            BigDecimal kitRecKey = (BigDecimal) (EpbBeansUtility.parse(object, "recKey", false) == null ? null : (EpbBeansUtility.parse(object, "recKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(object, "recKey", false)) : EpbBeansUtility.parse(object, "recKey", false)));

                            // The kit key is recorded before any skip test, so a kit row that is
                            // not repriced is still protected from the delete step.
                            recKeyDispList.add(kitRecKey);

                            BigDecimal kitPurPrice = EpbBeansUtility.parse(object, "purPrice", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(object, "purPrice", false);
                            BigDecimal kitPurUomRatio = EpbBeansUtility.parse(object, "purUomRatio", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(object, "purUomRatio", false);
                            BigDecimal kitPurCurrRate = EpbBeansUtility.parse(object, "purCurrRate", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(object, "purCurrRate", false);
                            String kitStkId = EpbBeansUtility.parse(object, "stkId", false) == null ? "" : (String) EpbBeansUtility.parse(object, "stkId", false);
                            final BigDecimal kitOriNetPrice = EpbBeansUtility.parse(object, "netPrice", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(object, "netPrice", false);

                            // A kit row is left unchanged when "Include zero-price items" is
                            // cleared and its current netPrice is zero. A null netPrice counts as
                            // zero through the default above.
                            if (kitPurPrice == null || kitPurUomRatio == null || kitPurCurrRate == null || headerCurrRate == null || (!includeZeroPriceCheckBox.isSelected() && kitOriNetPrice.compareTo(BigDecimal.ZERO) == 0)) {
                                continue;
                            }

                            // Kit rows are filtered by their own stock id, not by the parent
                            // line's stock id.
                            if (!checkMatchSearchCondition(kitStkId)) {
                                continue;
                            }

                            BigDecimal kitMarkupedPrice = null;
                            // Type "B" marks up cost: cost = purPrice × purUomRatio × purCurrRate
                            // ÷ headerCurrRate, then multiplied by (1 + markup/100). Any other
                            // type, including "A" and a null setting, divides the cost by (1 −
                            // markup/100). With cost 10.00 and markup 20, "B" gives 12.00 and the
                            // other branch gives 12.50. The int 4 passed to divide is
                            // BigDecimal.ROUND_HALF_UP, so each quotient keeps the dividend's
                            // scale and rounds half up. Dividing markup by 100 always terminates,
                            // so that exact divide cannot throw.
                            if ("B".equals(markupType)) {
                                kitMarkupedPrice = kitPurPrice.multiply(kitPurUomRatio).multiply(kitPurCurrRate).divide(headerCurrRate, 4).multiply(BigDecimal.ONE.add(markup.divide(new BigDecimal("100"))));
                            } else {
                                kitMarkupedPrice = kitPurPrice.multiply(kitPurUomRatio).multiply(kitPurCurrRate).divide(headerCurrRate.multiply(BigDecimal.ONE.subtract(markup.divide(new BigDecimal("100")))), 4);
                            }

                            // listPrice and netPrice get the same rounded value. discChr and
                            // discNum are replaced with the system defaults from
                            // EpbCommonSysUtility, so the previous discount is not carried over.
                            EpbBeansUtility.inject(object, "listPrice", EpbCommonSysUtility.getRoundValue(kitMarkupedPrice, mask));
                            EpbBeansUtility.inject(object, "netPrice", EpbCommonSysUtility.getRoundValue(kitMarkupedPrice, mask));
                            EpbBeansUtility.inject(object, "discChr", EpbCommonSysUtility.getDefDiscChr());
                            EpbBeansUtility.inject(object, "discNum", EpbCommonSysUtility.getDefDiscNum());

                            entitiesToMerge.add(object);
                        }
                    }
                }

                // The same skip rules as for kit rows now apply to the line itself. A skipped line
                // keeps its key in recKeyDispList, so it is not deleted.
                if (purPrice == null || purUomRatio == null || purCurrRate == null || headerCurrRate == null || (!includeZeroPriceCheckBox.isSelected() && oriNetPrice.compareTo(BigDecimal.ZERO) == 0)) {
                    continue;
                }

                if (!checkMatchSearchCondition(stkId)) {
                    continue;
                }

                BigDecimal markupedPrice = null;
                if ("B".equals(markupType)) {
                    markupedPrice = purPrice.multiply(purUomRatio).multiply(purCurrRate).divide(headerCurrRate, 4).multiply(BigDecimal.ONE.add(markup.divide(new BigDecimal("100"))));
                } else {
                    markupedPrice = purPrice.multiply(purUomRatio).multiply(purCurrRate).divide(headerCurrRate.multiply(BigDecimal.ONE.subtract(markup.divide(new BigDecimal("100")))), 4);
                }

                EpbBeansUtility.inject(entityInstance, "listPrice", EpbCommonSysUtility.getRoundValue(markupedPrice, mask));
                EpbBeansUtility.inject(entityInstance, "netPrice", EpbCommonSysUtility.getRoundValue(markupedPrice, mask));
                EpbBeansUtility.inject(entityInstance, "discChr", EpbCommonSysUtility.getDefDiscChr());
                EpbBeansUtility.inject(entityInstance, "discNum", EpbCommonSysUtility.getDefDiscNum());

                // This writes the same object back into the caller's list. inject has already
                // changed its fields in place, so the caller sees the new prices even if the
                // database step below returns early or rolls back.
                entityInstanceList.set(i, entityInstance);

                entitiesToMerge.add(entityInstance);
            }

            //Begin to do merge
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;

            try {
                // Database work runs on a separate ad hoc connection with auto-commit off, so the
                // deletes and merges below are committed or rolled back together. A null
                // connection returns without saving; the finally block still runs, and release
                // ignores null.
                adHocConnection = Engine.getAdHocConnection();

                if (adHocConnection == null) {
                    return;
                }

                adHocConnection.setAutoCommit(false);

                if (masRecKey != null && entityClass != null) {
                    // All rows stored under the master key are loaded. Any row whose recKey was
                    // not visited above, either as a line or as a kit row, is removed in this
                    // transaction. Removal runs before the merge, so rows absent from the caller's
                    // list disappear in the same commit as the new prices.
                    List<Object> entityDbList = EpbApplicationUtility.getEntityBeanResultList(entityClass, "SELECT * FROM " + tableName + " WHERE MAS_REC_KEY = ? ", Arrays.asList(masRecKey));
                    if (entityDbList != null && entityDbList.size() > 0) {
                        List<Object> deleteList = new ArrayList<Object>();
                        for (Object object : entityDbList) {
                            BigDecimal recKey = (BigDecimal) (EpbBeansUtility.parse(object, "recKey", false) == null ? null : (EpbBeansUtility.parse(object, "recKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(object, "recKey", false)) : EpbBeansUtility.parse(object, "recKey", false)));
                            if (!recKeyDispList.contains(recKey)) {
                                deleteList.add(object);
                            }
                        }
                        if (deleteList.size() > 0) {
                            EpbApplicationUtility.removeEntityBeanWithRecKey(deleteList, adHocConnection);
                        }
                    }
                }
                // modified is set after the merge call returns but before commit, and only when at
                // least one row was repriced. A run that only deletes rows leaves it false.
                if (!entitiesToMerge.isEmpty()) {
                    EpbApplicationUtility.mergeEntityBeanWithRecKey(entitiesToMerge, adHocConnection);

                    modified = true;
                }

                // After commit, the number of merged rows (lines plus kit rows) is shown and the
                // dialog is disposed. A failure anywhere from the load to the commit is logged and
                // shown, the transaction is rolled back, and the dialog stays open.
                adHocConnection.commit();

                //Indicate that the batch update procedure has finished
                EpbSimpleMessenger.showSimpleMessage("Number of items mark-uped: " + entitiesToMerge.size());

                //Dispose this dialog
                dispose();
            } catch (Throwable ex) {
                Logger.getLogger(BatchUpdateDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                // The rollback sits inside the catch, so a throwable it raises goes to the outer
                // catch and is logged and shown again.
                adHocConnection.rollback();
            } finally {
                // The connection is closed whether the commit succeeded, failed, or the method
                // returned early. The statement variable is passed too, and release skips it while
                // it is null.
                release(preparedStatement);
                release(adHocConnection);
            }
        } catch (Throwable throwable) {
            //Log the exception
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

            //Show common exception messages
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Handles the "From Pur Disc To Pur Price" button. For each line and its kit rows, it
     * recomputes purPrice as purDiscNum ÷ (1 − markup/100), rounded with the chosen mask. The
     * changes are saved with the same delete-and-merge transaction as the selling-price handler,
     * and the listing, filtering and saving steps mirror that handler. For example, purDiscNum
     * 80.00 with markup 20 gives 80.00 ÷ 0.8 = 100.00.
     */
    private void doPurchaseDiscountToPurchasePriceButtonActionPerformed() {
        try {

            // A null text returns without a message. Empty or unparsable text reaches the catch
            // below instead.
            if (markupTextField.getText() == null) {
                return;
            }

            final BigDecimal markup;

            //Test whether the user has input a valid markup
            try {
                // Applies the same rule as getMarkup: the markup must be greater than 0 and less
                // than 100. On failure, only the message is shown; the field is not refocused or
                // selected.
                markup = new BigDecimal(markupTextField.getText());
                if (BigDecimal.ZERO.compareTo(markup) >= 0 || new BigDecimal("100").compareTo(markup) <= 0) {
                    throw new Exception();
                }
            } catch (Throwable throwable) {
                EpbSimpleMessenger.showSimpleMessage("Please input a valid number");
                return;
            }

            final String mask = roundUpComboBox.getSelectedItem() == null ? "" : roundUpComboBox.getSelectedItem().toString();

            BigDecimal masRecKey = null;
            Class entityClass = null;
            String tableName = null;
            List<BigDecimal> recKeyDispList = new ArrayList<BigDecimal>();
            List entitiesToMerge = new ArrayList();

            for (int i = 0; i < entityInstanceList.size(); i++) {
                Object entityInstance = entityInstanceList.get(i);
                if (masRecKey == null || entityClass == null) {
                    masRecKey = (BigDecimal) (EpbBeansUtility.parse(entityInstance, "masRecKey", false) == null ? null : (EpbBeansUtility.parse(entityInstance, "masRecKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "masRecKey", false)) : EpbBeansUtility.parse(entityInstance, "masRecKey", false)));
                    entityClass = entityInstance.getClass();
                    tableName = getTableName(entityClass.getSimpleName());
                }

                BigDecimal recKey = (BigDecimal) (EpbBeansUtility.parse(entityInstance, "recKey", false) == null ? null : (EpbBeansUtility.parse(entityInstance, "recKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "recKey", false)) : EpbBeansUtility.parse(entityInstance, "recKey", false)));

                final BigDecimal oriNetPrice = EpbBeansUtility.parse(entityInstance, "netPrice", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(entityInstance, "netPrice", false);
                final String stkId = EpbBeansUtility.parse(entityInstance, "stkId", false) == null ? "" : (String) EpbBeansUtility.parse(entityInstance, "stkId", false);

                recKeyDispList.add(recKey);

                // Unlike the selling-price path, no default is substituted here. When purDiscNum
                // is null, both the line and its kit rows are skipped by the checks below.
                BigDecimal purDiscNum = (BigDecimal) EpbBeansUtility.parse(entityInstance, "purDiscNum", false);

                if (masRecKey != null && entityClass != null) {
                    List<Object> kitEntityList = EpbApplicationUtility.getEntityBeanResultList(entityClass, "SELECT * FROM " + tableName + " WHERE MAS_REC_KEY = ? AND REF_REC_KEY = ?", Arrays.asList(masRecKey, recKey));

                    if (kitEntityList != null && !kitEntityList.isEmpty()) {
                        for (Object object : kitEntityList) {
                            BigDecimal kitRecKey = (BigDecimal) (EpbBeansUtility.parse(object, "recKey", false) == null ? null : (EpbBeansUtility.parse(object, "recKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(object, "recKey", false)) : EpbBeansUtility.parse(object, "recKey", false)));
                            final BigDecimal kitOriNetPrice = EpbBeansUtility.parse(object, "netPrice", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(object, "netPrice", false);
                            final String kitStkId = EpbBeansUtility.parse(object, "stkId", false) == null ? "" : (String) EpbBeansUtility.parse(object, "stkId", false);

                            // As in the selling-price handler, the kit key is recorded before any
                            // skip test, so unchanged kit rows survive the delete step.
                            recKeyDispList.add(kitRecKey);

                            // The zero-price test uses each kit row's own netPrice. When the box
                            // is cleared, a kit row whose netPrice is zero or null is left
                            // unchanged.
                            if (purDiscNum == null || (!includeZeroPriceCheckBox.isSelected() && kitOriNetPrice.compareTo(BigDecimal.ZERO) == 0)) {
                                continue;
                            }

                            if (!checkMatchSearchCondition(kitStkId)) {
                                continue;
                            }

                            BigDecimal kitMarkupedPrice = null;
                            kitMarkupedPrice = purDiscNum.divide(BigDecimal.ONE.subtract(markup.divide(new BigDecimal("100"))), 4);

                            EpbBeansUtility.inject(object, "purPrice", EpbCommonSysUtility.getRoundValue(kitMarkupedPrice, mask));

                            entitiesToMerge.add(object);
                        }
                    }
                }

                // The line's own netPrice and stock filter decide whether it is repriced. Its key
                // stays in recKeyDispList either way.
                if (purDiscNum == null || (!includeZeroPriceCheckBox.isSelected() && oriNetPrice.compareTo(BigDecimal.ZERO) == 0)) {
                    continue;
                }

                if (!checkMatchSearchCondition(stkId)) {
                    continue;
                }

                BigDecimal markupedPrice = null;
                markupedPrice = purDiscNum.divide(BigDecimal.ONE.subtract(markup.divide(new BigDecimal("100"))), 4);

                // Only purPrice is written. listPrice, netPrice and the discount fields keep their
                // values.
                EpbBeansUtility.inject(entityInstance, "purPrice", EpbCommonSysUtility.getRoundValue(markupedPrice, mask));

                entityInstanceList.set(i, entityInstance);

                entitiesToMerge.add(entityInstance);
            }

            //Begin to do merge
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;

            try {
                adHocConnection = Engine.getAdHocConnection();

                if (adHocConnection == null) {
                    return;
                }

                adHocConnection.setAutoCommit(false);

                if (masRecKey != null && entityClass != null) {
                    // This is the same cleanup as in the selling-price handler: rows under the
                    // master key that were not visited above are removed in the transaction,
                    // before the merge.
                    List<Object> entityDbList = EpbApplicationUtility.getEntityBeanResultList(entityClass, "SELECT * FROM " + tableName + " WHERE MAS_REC_KEY = ? ", Arrays.asList(masRecKey));
                    if (entityDbList != null && entityDbList.size() > 0) {
                        List<Object> deleteList = new ArrayList<Object>();
                        for (Object object : entityDbList) {
                            BigDecimal recKey = (BigDecimal) (EpbBeansUtility.parse(object, "recKey", false) == null ? null : (EpbBeansUtility.parse(object, "recKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(object, "recKey", false)) : EpbBeansUtility.parse(object, "recKey", false)));
                            if (!recKeyDispList.contains(recKey)) {
                                deleteList.add(object);
                            }
                        }
                        if (deleteList.size() > 0) {
                            EpbApplicationUtility.removeEntityBeanWithRecKey(deleteList, adHocConnection);
                        }
                    }
                }
                // modified becomes true only when at least one purPrice was changed and the merge
                // call has returned.
                if (!entitiesToMerge.isEmpty()) {
                    EpbApplicationUtility.mergeEntityBeanWithRecKey(entitiesToMerge, adHocConnection);

                    modified = true;
                }

                adHocConnection.commit();

                //Indicate that the batch update procedure has finished
                EpbSimpleMessenger.showSimpleMessage("Number of items mark-uped: " + entitiesToMerge.size());

                //Dispose this dialog
                dispose();
            } catch (Throwable ex) {
                Logger.getLogger(BatchUpdateDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                adHocConnection.rollback();
            } finally {
                release(preparedStatement);
                release(adHocConnection);
            }
        } catch (Throwable throwable) {
            //Log the exception
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

            //Show common exception messages
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Delegates unchanged to the purchase-price-to-selling-price handler, so both buttons run the
     * same calculation from purPrice with the same markup type.
     */
    private void doPurchaseDiscountToSellingPriceButtonActionPerformed() {
        doPurchasePriceToSellingPriceButtonActionPerformed();
    }

    /**
     * Returns "A" unless the dialog was opened from the QUOTN or SON application; in that case it
     * reads the MARKUP setting for that application. It uses a copy of the home variables with the
     * app code switched to the source code, because the dialog's own copy carries EPBTLS after
     * construction. The returned value is whatever the setting holds, and callers only test
     * whether it equals "B".
     */
    private String getMarkupType() {
        String markupType = "A";
        if ("QUOTN".equals(srcAppCode) || "SON".equals(srcAppCode)) {
            final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode(srcAppCode);

            markupType = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "MARKUP");
        }
        return markupType;
    }

    /**
     * Decides whether a stock id passes the line-type, brand and category filters. A filter text
     * of "%" or an empty text means no restriction. A blank stkId passes only when the line type
     * is "M" or "%". Otherwise, a STKMAS row must exist whose LINE_TYPE is LIKE the selected code,
     * and each non-empty brand or category filter must equal the stored value exactly, where a
     * null stored value counts as empty. For example, with Cat 1 set to "X", a stock whose cat1Id
     * is null fails.
     */
    private boolean checkMatchSearchCondition(final String stkId) {
        try {
            // A null line-type selection becomes the empty string, which is neither "M" nor "%",
            // so a blank stkId then fails.
            final String lineType = lineTypeComboBox.getSelectedItem() == null ? "" : lineTypeComboBox.getSelectedItem().toString();
            final String brandId = brandIdTextField.getText() == null ? "" : (brandIdTextField.getText().equals("%") ? "" : brandIdTextField.getText());
            final String cat1Id = cat1IdTextField.getText() == null ? "" : (cat1IdTextField.getText().equals("%") ? "" : cat1IdTextField.getText());
            final String cat2Id = cat2IdTextField.getText() == null ? "" : (cat2IdTextField.getText().equals("%") ? "" : cat2IdTextField.getText());
            final String cat3Id = cat3IdTextField.getText() == null ? "" : (cat3IdTextField.getText().equals("%") ? "" : cat3IdTextField.getText());
            final String cat4Id = cat4IdTextField.getText() == null ? "" : (cat4IdTextField.getText().equals("%") ? "" : cat4IdTextField.getText());
            final String cat5Id = cat5IdTextField.getText() == null ? "" : (cat5IdTextField.getText().equals("%") ? "" : cat5IdTextField.getText());
            final String cat6Id = cat6IdTextField.getText() == null ? "" : (cat6IdTextField.getText().equals("%") ? "" : cat6IdTextField.getText());
            final String cat7Id = cat7IdTextField.getText() == null ? "" : (cat7IdTextField.getText().equals("%") ? "" : cat7IdTextField.getText());
            final String cat8Id = cat8IdTextField.getText() == null ? "" : (cat8IdTextField.getText().equals("%") ? "" : cat8IdTextField.getText());

            if (stkId == null || "".equals(stkId)) {
                if (lineType.equals("M") || lineType.equals("%")) {
                    return true;
                } else {
                    return false;
                }
            }

            // Each call runs one STKMAS query, so a batch runs one query for every visited line
            // and kit row that has a stock id. The line type is applied in SQL with LIKE: "%"
            // matches any type, while "S" or "N" must match exactly.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE LIKE ?", Arrays.asList(stkId, lineType));
            // No row means the stock is missing or has a different line type, so the line is not
            // repriced.
            if (stkmas == null) {
                return false;
            }
            // An exact, case-sensitive String.equals comparison, so a filter that differs from the
            // stored brand only in letter case still excludes the line.
            if (!brandId.equals("") && !brandId.equals(stkmas.getBrandId() == null ? "" : stkmas.getBrandId())) {
                return false;
            }
            if (!cat1Id.equals("") && !cat1Id.equals(stkmas.getCat1Id() == null ? "" : stkmas.getCat1Id())) {
                return false;
            }
            if (!cat2Id.equals("") && !cat2Id.equals(stkmas.getCat2Id() == null ? "" : stkmas.getCat2Id())) {
                return false;
            }
            if (!cat3Id.equals("") && !cat3Id.equals(stkmas.getCat3Id() == null ? "" : stkmas.getCat3Id())) {
                return false;
            }
            if (!cat4Id.equals("") && !cat4Id.equals(stkmas.getCat4Id() == null ? "" : stkmas.getCat4Id())) {
                return false;
            }
            if (!cat5Id.equals("") && !cat5Id.equals(stkmas.getCat5Id() == null ? "" : stkmas.getCat5Id())) {
                return false;
            }
            if (!cat6Id.equals("") && !cat6Id.equals(stkmas.getCat6Id() == null ? "" : stkmas.getCat6Id())) {
                return false;
            }
            if (!cat7Id.equals("") && !cat7Id.equals(stkmas.getCat7Id() == null ? "" : stkmas.getCat7Id())) {
                return false;
            }
            if (!cat8Id.equals("") && !cat8Id.equals(stkmas.getCat8Id() == null ? "" : stkmas.getCat8Id())) {
                return false;
            }

            return true;
        } catch (Throwable throwable) {
            //Log the exception
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

            //Show common exception messages
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // Any failure is shown to the user and counts as no match, so the line is left
            // unchanged and the batch continues. Because this runs once per row, one failing
            // lookup can produce a message for every row.
            return false;

        }
    }
        // Variables declaration - do not modify                     
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * The header entity supplies only currRate, which the selling-price path reads to convert the
     * purchase cost.
     */
    private final Object headerEntityInstance;
    /**
     * This is the caller's list, held by reference. The handlers change its entities in place and
     * write them back, so the caller sees new prices without reloading.
     */
    private final List entityInstanceList;
    /**
     * Starts false. A handler sets it to true once the merge call returns; the caller reads it
     * through isModified.
     */
    private boolean modified = false;
    /**
     * The caller's app code, captured before the dialog's own copy is switched to EPBTLS.
     * getMarkupType uses it to decide whether to read the MARKUP setting.
     */
    private String srcAppCode;
    public javax.swing.JLabel brandIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton brandIdLovButton;
    public javax.swing.JTextField brandIdTextField;
    public javax.swing.JTextField brandNameTextField;
    public javax.swing.JLabel cat1IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat1IdLovButton;
    public javax.swing.JTextField cat1IdTextField;
    public javax.swing.JTextField cat1NameTextField;
    public javax.swing.JLabel cat2IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat2IdLovButton;
    public javax.swing.JTextField cat2IdTextField;
    public javax.swing.JTextField cat2NameTextField;
    public javax.swing.JLabel cat3IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat3IdLovButton;
    public javax.swing.JTextField cat3IdTextField;
    public javax.swing.JTextField cat3NameTextField;
    public javax.swing.JLabel cat4IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat4IdLovButton;
    public javax.swing.JTextField cat4IdTextField;
    public javax.swing.JTextField cat4NameTextField;
    public javax.swing.JLabel cat5IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat5IdLovButton;
    public javax.swing.JTextField cat5IdTextField;
    public javax.swing.JTextField cat5NameTextField;
    public javax.swing.JLabel cat6IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat6IdLovButton;
    public javax.swing.JTextField cat6IdTextField;
    public javax.swing.JTextField cat6NameTextField;
    public javax.swing.JLabel cat7IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat7IdLovButton;
    public javax.swing.JTextField cat7IdTextField;
    public javax.swing.JTextField cat7NameTextField;
    public javax.swing.JLabel cat8IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat8IdLovButton;
    public javax.swing.JTextField cat8IdTextField;
    public javax.swing.JTextField cat8NameTextField;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    /**
     * Selected by default in initComponents. When cleared, lines and kit rows whose current
     * netPrice is zero are skipped by every handler.
     */
    public javax.swing.JCheckBox includeZeroPriceCheckBox;
    /**
     * Its selected item is a line-type code, not a label, because initConstants fills it with
     * codes and uses a mapping renderer.
     */
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox lineTypeComboBox;
    public javax.swing.JLabel lineTypeLabel;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JLabel markupLabel;
    /**
     * The markup text is parsed as a BigDecimal by each handler and must lie strictly between 0
     * and 100.
     */
    public javax.swing.JTextField markupTextField;
    public javax.swing.JButton purchaseDiscountToPurchasePriceButton;
    public javax.swing.JButton purchaseDiscountToSellingPriceButton;
    public javax.swing.JButton purchasePriceToSellingPriceButton;
    /**
     * The selected step text is used as the rounding mask for every computed price.
     */
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox roundUpComboBox;
    public javax.swing.JLabel roundUpLabel;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox typeComboBox;
    public javax.swing.JLabel typeLabel;
    /**
     * Groups the id-to-name bindings so that initComponents can activate them together with one
     * bind() call.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration  
    /**
     * Creates new form BatchMarkupDialog
     */
    public BatchMarkupDialog(ApplicationHomeVariable applicationHomeVariable, Object headerEntityInstance, List entityInstanceList) {
        // The dialog is modal, so showing it blocks the caller's event handling until dispose.
        // After that, the caller can read isModified.
        super(EpbSharedObjects.getShellFrame(), true);

        // The caller's home variables are copied into the dialog's own object. The setHomeAppCode
        // call below therefore changes only that copy, not the caller's object.
        EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);

        // The parameter shadows the field, so srcAppCode is read from the caller's object, which
        // still holds the caller's app code.
        this.srcAppCode = applicationHomeVariable.getHomeAppCode();
        this.applicationHomeVariable.setHomeAppCode(this.getAppCode());

        this.headerEntityInstance = headerEntityInstance;
        this.entityInstanceList = entityInstanceList;

        // initComponents must come first, because postInit and initConstants reference the
        // components it creates.
        initComponents();

        postInit();
    }

    /**
     * Indicates whether the underlying entities list has been modified or not
     *
     */
    public boolean isModified() {
        // Returns true once a handler has merged at least one row. It stays false when the dialog
        // closes without saving or when nothing was repriced.
        return modified;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The binding group is created before any component, so each binding below can join it.
        // None of the bindings takes effect until bind() is called near the end of this method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        mainPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        markupLabel = new javax.swing.JLabel();
        markupTextField = new javax.swing.JTextField();
        roundUpLabel = new javax.swing.JLabel();
        roundUpComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        typeLabel = new javax.swing.JLabel();
        typeComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        brandIdLabel = new javax.swing.JLabel();
        brandIdTextField = new javax.swing.JTextField();
        brandNameTextField = new javax.swing.JTextField();
        brandIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat1IdLabel = new javax.swing.JLabel();
        cat1IdTextField = new javax.swing.JTextField();
        cat1NameTextField = new javax.swing.JTextField();
        cat2IdLabel = new javax.swing.JLabel();
        cat2IdTextField = new javax.swing.JTextField();
        cat2NameTextField = new javax.swing.JTextField();
        cat3IdLabel = new javax.swing.JLabel();
        cat3IdTextField = new javax.swing.JTextField();
        cat3NameTextField = new javax.swing.JTextField();
        cat4IdLabel = new javax.swing.JLabel();
        cat4IdTextField = new javax.swing.JTextField();
        cat4NameTextField = new javax.swing.JTextField();
        cat5IdLabel = new javax.swing.JLabel();
        cat5IdTextField = new javax.swing.JTextField();
        cat5NameTextField = new javax.swing.JTextField();
        cat6IdLabel = new javax.swing.JLabel();
        cat6IdTextField = new javax.swing.JTextField();
        cat6NameTextField = new javax.swing.JTextField();
        cat7IdLabel = new javax.swing.JLabel();
        cat7IdTextField = new javax.swing.JTextField();
        cat7NameTextField = new javax.swing.JTextField();
        cat8IdLabel = new javax.swing.JLabel();
        cat8IdTextField = new javax.swing.JTextField();
        cat8NameTextField = new javax.swing.JTextField();
        includeZeroPriceCheckBox = new javax.swing.JCheckBox();
        purchasePriceToSellingPriceButton = new javax.swing.JButton();
        purchaseDiscountToPurchasePriceButton = new javax.swing.JButton();
        purchaseDiscountToSellingPriceButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();
        lineTypeLabel = new javax.swing.JLabel();
        lineTypeComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        cat1IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat2IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat3IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat4IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat5IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat6IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat7IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat8IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();

        // With DO_NOTHING_ON_CLOSE, the close button does nothing by itself. The window listener
        // added below routes it to doFormWindowClosing, which disposes the dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Batch Change Markups");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        markupLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        markupLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        markupLabel.setText("Markup %:");

        markupTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        markupTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        roundUpLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        roundUpLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        roundUpLabel.setText("Round Up:");

        // The rounding combo gets empty table and column names here. initConstants then supplies
        // its items directly.
        roundUpComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        roundUpComboBox.setSpecifiedColName("");
        roundUpComboBox.setSpecifiedTableName("");

        typeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        typeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        typeLabel.setText("Type:");

        typeComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        typeComboBox.setSpecifiedColName("TYPE");
        typeComboBox.setSpecifiedTableName("MARKUPLINE");

        brandIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        brandIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        brandIdLabel.setText("Brand:");

        brandIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        // The name field is read-only; its text comes only from the binding on brandIdTextField.
        brandNameTextField.setEditable(false);
        brandNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // A READ_WRITE auto binding links the brand id field's text to the brand name field's
        // text. The Stkbrand_Name converter from PostQueryFactory transforms the value on its way
        // between them.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, brandIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), brandNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkbrand_Name));
        bindingGroup.addBinding(binding);

        brandIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        // The lookup button uses the STKBRAND lookup and is given brandIdTextField as the target
        // of its first value.
        brandIdLovButton.setSpecifiedLovId("STKBRAND");
        brandIdLovButton.setTextFieldForValueAtPosition1(brandIdTextField);

        cat1IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat1IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat1IdLabel.setText("Cat 1:");

        cat1IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        cat1NameTextField.setEditable(false);
        cat1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // The category bindings are created without a converter, so text passes between each id
        // field and its name field unchanged.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat2IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat2IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat2IdLabel.setText("Cat 2:");

        cat2IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        cat2NameTextField.setEditable(false);
        cat2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat3IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat3IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat3IdLabel.setText("Cat 3:");

        cat3IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        cat3NameTextField.setEditable(false);
        cat3NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat3IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat4IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat4IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat4IdLabel.setText("Cat 4:");

        cat4IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        cat4NameTextField.setEditable(false);
        cat4NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat4IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat4NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat5IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat5IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat5IdLabel.setText("Cat 5:");

        cat5IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        cat5NameTextField.setEditable(false);
        cat5NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat5IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat5NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat6IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat6IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat6IdLabel.setText("Cat 6:");

        cat6IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        cat6NameTextField.setEditable(false);
        cat6NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat6IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat6NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat7IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat7IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat7IdLabel.setText("Cat 7:");

        cat7IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        cat7NameTextField.setEditable(false);
        cat7NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat7IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat7NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat8IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat8IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat8IdLabel.setText("Cat 8:");

        cat8IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        cat8NameTextField.setEditable(false);
        cat8NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat8IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat8NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        includeZeroPriceCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        // Selected at start, so zero-price rows are included unless the user clears the box.
        includeZeroPriceCheckBox.setSelected(true);
        includeZeroPriceCheckBox.setText("Include zero-price items");

        purchasePriceToSellingPriceButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        purchasePriceToSellingPriceButton.setText("From Pur Price To Sell Price");
        // Each button's listener forwards to a generated handler, which in turn calls the matching
        // do...ActionPerformed method that does the work.
        purchasePriceToSellingPriceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                purchasePriceToSellingPriceButtonActionPerformed(evt);
            }
        });

        purchaseDiscountToPurchasePriceButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        purchaseDiscountToPurchasePriceButton.setText("From Pur Disc To Pur Price");
        purchaseDiscountToPurchasePriceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                purchaseDiscountToPurchasePriceButtonActionPerformed(evt);
            }
        });

        purchaseDiscountToSellingPriceButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        purchaseDiscountToSellingPriceButton.setText("From Pur Price/Disc To Sell Price");
        purchaseDiscountToSellingPriceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                purchaseDiscountToSellingPriceButtonActionPerformed(evt);
            }
        });

        lineTypeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lineTypeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lineTypeLabel.setText("Line Type:");

        lineTypeComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // These table and column settings are made here, but initConstants later removes every
        // item and adds the four line-type codes.
        lineTypeComboBox.setSpecifiedColName("TYPE");
        lineTypeComboBox.setSpecifiedTableName("MARKUPLINE");

        cat1IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        // Each category button uses its own lookup id, STKCAT1 to STKCAT8, and is given the
        // matching category id field as the target of its first value.
        cat1IdLovButton.setSpecifiedLovId("STKCAT1");
        cat1IdLovButton.setTextFieldForValueAtPosition1(cat1IdTextField);

        cat2IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        cat2IdLovButton.setSpecifiedLovId("STKCAT2");
        cat2IdLovButton.setTextFieldForValueAtPosition1(cat2IdTextField);

        cat3IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        cat3IdLovButton.setSpecifiedLovId("STKCAT3");
        cat3IdLovButton.setTextFieldForValueAtPosition1(cat3IdTextField);

        cat4IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        cat4IdLovButton.setSpecifiedLovId("STKCAT4");
        cat4IdLovButton.setTextFieldForValueAtPosition1(cat4IdTextField);

        cat5IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        cat5IdLovButton.setSpecifiedLovId("STKCAT5");
        cat5IdLovButton.setTextFieldForValueAtPosition1(cat5IdTextField);

        cat6IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        cat6IdLovButton.setSpecifiedLovId("STKCAT6");
        cat6IdLovButton.setTextFieldForValueAtPosition1(cat6IdTextField);

        cat7IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        cat7IdLovButton.setSpecifiedLovId("STKCAT7");
        cat7IdLovButton.setTextFieldForValueAtPosition1(cat7IdTextField);

        cat8IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        cat8IdLovButton.setSpecifiedLovId("STKCAT8");
        cat8IdLovButton.setTextFieldForValueAtPosition1(cat8IdTextField);

        // Horizontal layout: labels are fixed at 60 pixels, id fields at 80, and name fields grow
        // from 120. The lookup buttons sit in a 23-pixel column to the right, while dualLabel1 and
        // dualLabel2 span the full width.
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 315, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(includeZeroPriceCheckBox)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(markupLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(markupTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(roundUpLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(roundUpComboBox, javax.swing.GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(typeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(typeComboBox, javax.swing.GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE))
                    .addComponent(purchaseDiscountToPurchasePriceButton, javax.swing.GroupLayout.DEFAULT_SIZE, 295, Short.MAX_VALUE)
                    .addComponent(purchasePriceToSellingPriceButton, javax.swing.GroupLayout.DEFAULT_SIZE, 295, Short.MAX_VALUE)
                    .addComponent(purchaseDiscountToSellingPriceButton, 0, 0, Short.MAX_VALUE)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addComponent(brandIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(brandIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(brandNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addComponent(cat1IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cat1IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(cat1NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addComponent(cat2IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cat2IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(cat2NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addComponent(cat3IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cat3IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(cat3NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addComponent(cat4IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cat4IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(cat4NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addComponent(cat5IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cat5IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(cat5NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addComponent(cat6IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cat6IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(cat6NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addComponent(cat7IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cat7IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(cat7NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addComponent(cat8IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cat8IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(cat8NameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)))
                        .addGap(2, 2, 2)
                        .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(brandIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat1IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat2IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat3IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat4IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat5IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat6IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat7IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat8IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(4, 4, 4)))
                .addContainerGap())
            .addComponent(dualLabel2, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 315, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lineTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lineTypeComboBox, javax.swing.GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Vertical layout: every row is 23 pixels high with 1 or 2 pixel gaps. The line-type row
        // sits below the type row here, even though its horizontal group is declared last.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(markupLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(markupTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(1, 1, 1)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(roundUpLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(roundUpComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(typeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(typeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(lineTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineTypeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(brandIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cat1IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cat2IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cat3NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cat4IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cat5IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cat6NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cat7IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cat8IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(includeZeroPriceCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(purchasePriceToSellingPriceButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(purchaseDiscountToPurchasePriceButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(purchaseDiscountToSellingPriceButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(dualLabel2))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        // bind() activates all id-to-name bindings at once. pack() then sizes the dialog to the
        // preferred sizes the layouts give.
        bindingGroup.bind();

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Generated forwarder for the "From Pur Disc To Pur Price" button.
     */
    private void purchaseDiscountToPurchasePriceButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_purchaseDiscountToPurchasePriceButtonActionPerformed
        doPurchaseDiscountToPurchasePriceButtonActionPerformed();
    }//GEN-LAST:event_purchaseDiscountToPurchasePriceButtonActionPerformed

    /**
     * Generated forwarder for the "From Pur Price To Sell Price" button.
     */
    private void purchasePriceToSellingPriceButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_purchasePriceToSellingPriceButtonActionPerformed
        doPurchasePriceToSellingPriceButtonActionPerformed();
    }//GEN-LAST:event_purchasePriceToSellingPriceButtonActionPerformed

    /**
     * Generated forwarder for the window-closing event; the dialog disposes only through this
     * path.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doFormWindowClosing();
    }//GEN-LAST:event_formWindowClosing

    /**
     * Generated forwarder for the "From Pur Price/Disc To Sell Price" button, which ends in the
     * same selling-price calculation as the purchase-price button.
     */
    private void purchaseDiscountToSellingPriceButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_purchaseDiscountToSellingPriceButtonActionPerformed
        doPurchaseDiscountToSellingPriceButtonActionPerformed();
    }//GEN-LAST:event_purchaseDiscountToSellingPriceButtonActionPerformed
}
