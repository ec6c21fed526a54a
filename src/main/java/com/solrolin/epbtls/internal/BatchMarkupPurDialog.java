/*
 * Lets a user raise the list prices of a set of document lines by a percentage, rounded by a
 * chosen mask and filtered by line type, brand, eight category codes and zero or non-zero price.
 * On Confirm, getMarkup validates the input and checkMatchSearchCondition tests each listed line,
 * and each kit row read from the same table, against its STKMAS row. Matching entities are merged,
 * and stored rows under the same header that are neither listed nor kit rows are deleted, all in
 * one transaction. Prices are changed in the caller's own entity objects first and are written
 * back to their old values if the commit is not reached. The dialog is modal; after it closes the
 * caller reads isCancelled, isModified and getParam. The constructor must run initComponents
 * before postInit, because postInit configures the components it creates.
 */
package com.solrolin.epbtls.internal;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.EpSysConstantLang;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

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

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * Modal dialog that holds both the markup inputs and the batch update logic. Its state beyond the
 * components is a private copy of the home settings, the caller's line list, and the two result
 * flags, modified and cancelled, which the caller reads after the dialog closes.
 */
public class BatchMarkupPurDialog extends JDialog implements Translatable {

    @Override
    public String getAppCode() {
        // This code is used both for message lookup and as the home app code of this dialog.
        return "EPBTLS";
    }

    /**
     * Points every list-of-values button at the home charset, location and organisation, then
     * fills the combo boxes. It must run after initComponents, because it uses the created
     * components.
     */
    private void postInit() {
        // A failure anywhere in this block is logged and shown rather than thrown, so the
        // constructor still returns a dialog. Steps after the failing call are skipped.
        // initConstants catches its own errors, so a failure inside it does not reach this
        // handler.
        try {
            // applyUiProperties receives the whole dialog, which at this point already holds every
            // component built by initComponents.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // These getters read the dialog's own copy of the home settings, whose app code the
            // constructor has set to EPBTLS. The caller's object is not used here.
            brandIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            brandIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            brandIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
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
            // The eight category buttons repeat the brand button's three calls. A new filter
            // button needs the same three calls here to get the home charset, location and
            // organisation.
            cat8IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat8IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat8IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // All is selected by default.
            allRadioButton.setSelected(true);
            // initConstants clears and refills both combo boxes, so any items they hold after
            // initComponents are replaced at this point.
            initConstants();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Initialize system constants comboBox.
     */
    private void initConstants() {
        // Both boxes are cleared first, so a second call rebuilds the lists instead of adding
        // duplicate items.
        try {
            lineTypeComboBox.removeAllItems();
            roundUpComboBox.removeAllItems();
            //initialized the line type comboBox
            final Map<String, String> lineTypeToValueMapping = new HashMap<String, String>();
            // The keys are the line type codes. checkMatchSearchCondition uses them in the STKMAS
            // LIKE query and getParam writes them out. The values start as English names and may
            // be replaced by translated names in the loop below.
            lineTypeToValueMapping.put("%", "All");
            lineTypeToValueMapping.put("S", "Stock Item");
            lineTypeToValueMapping.put("N", "Non-Stock Item With Code");
            lineTypeToValueMapping.put("M", "Non-Stock Item");
            // The items added are the codes, so getSelectedItem returns a code such as "%" or "S".
            // A HashMap does not keep insertion order, so the order of the list is not fixed.
            for (String key : lineTypeToValueMapping.keySet()) {
                lineTypeComboBox.addItem(key);
                // One lookup runs per code, four in all, keyed by table ENQDOC, column LINE_TYPE,
                // the code itself and the home charset. When no row is found, the English name
                // stays in the map.
                EpSysConstantLang epSysConstantLang = (EpSysConstantLang) EpbApplicationUtility.getSingleEntityBeanResult(EpSysConstantLang.class, "SELECT * FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND VALUE = ? AND CHARSET = ?",
                        Arrays.asList(new Object[]{"ENQDOC", "LINE_TYPE", key, applicationHomeVariable.getHomeCharset()}));
                if (epSysConstantLang != null) {
                    // Calling put with a key that is already present only replaces the value and
                    // does not change the map's structure. Changing values inside this keySet loop
                    // therefore does not throw ConcurrentModificationException.
                    lineTypeToValueMapping.put(key, epSysConstantLang.getValueName());
                }
            }
            // The renderer turns each stored code into its display name without changing the
            // selected value.
            lineTypeComboBox.setRenderer(new BasicComboBoxRenderer() {
                @Override
                public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
                    final JLabel label = (JLabel) (super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus));
                    // The map is read each time a cell is painted, so translated names found above
                    // are shown. A value that is not a key in the map gets null text, and the cell
                    // shows nothing.
                    label.setText(lineTypeToValueMapping.get(value));
                    return label;
                }

            });
            // "%" is selected by default, so all line types match until the user narrows the
            // choice.
            lineTypeComboBox.setSelectedItem("%");
            //initialized the round up comboBox
            final Map<String, String> maskToValueMapping = new HashMap<String, String>();
            // Each mask maps to itself, so the renderer shows exactly the string that is stored
            // and later passed to the rounding call.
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
            // The items are the mask strings themselves, and the selected one is passed unchanged
            // as the rounding mask.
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
            // The renderer looks each item up in the map. A mask added with addItem but not put
            // into the map would therefore show an empty cell.
            roundUpComboBox.setRenderer(new BasicComboBoxRenderer() {
                @Override
                public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
                    final JLabel label = (JLabel) (super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus));
                    label.setText(maskToValueMapping.get(value));
                    return label;
                }

            });
            // 0.05 is the default mask.
            roundUpComboBox.setSelectedItem("0.05");
        } catch (Throwable t) {
            // On failure the boxes keep whatever items were added before the error. The selection
            // defaults set above may not have run.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Returns the markup percentage from the text field, or null after telling the user and
     * selecting the field text. Empty or non-numeric text fails the BigDecimal parse. Negative
     * values are rejected, while zero is accepted and leaves prices unchanged apart from rounding.
     */
    private BigDecimal getMarkup() {
        try {
            // new BigDecimal does not trim or accept grouping, so "10" and "10.5" parse but " 10"
            // and "1,000" fail. Exponent forms such as "1E1" are accepted and mean 10.
            BigDecimal markup = new BigDecimal(markupTextField.getText());
            if (markup.compareTo(BigDecimal.ZERO) < 0) {
                // The bare Exception only sends negative values down the same message path as
                // parse errors.
                throw new Exception();
            }
            return markup;
        } catch (Throwable t) {
            // The message is fetched with the shared charset, the EPBTLS app code and this class's
            // simple name, together with the key MSG_ID_2 and its constant text.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            // Focus goes back to the field and its whole text is selected, so the user can type
            // over the bad value.
            markupTextField.requestFocusInWindow();
            markupTextField.setSelectionStart(0);
            markupTextField.setSelectionEnd(markupTextField.getText() == null ? 0 : markupTextField.getText().length());
        }
        // Null is the signal for callers. doConfirmButtonActionPerformed stops at once, and
        // getParam concatenates it, which writes the word null after MARKUP^=^.
        return null;
    }

    /**
     * Translate a mix table name "ManyWorldsOfHell" to upper case table name
     * "MANY_WORLDS_OF_HELL".
     */
    private String getTableName(String mixTableName) {
        // Inserts an underscore before each ASCII capital except the first character, then
        // upper-cases everything. For example, "PurLine" becomes "PUR_LINE", "Cat1Id" becomes
        // "CAT1_ID" (a digit gets no underscore), and "ABc" becomes "A_BC".
        String tableName = mixTableName;
        char[] characters = tableName.toCharArray();
        StringBuilder stringBuilder = new StringBuilder();
        boolean addUnderLine = (false);
        // Each character is checked against the one after it. The underscore is written after
        // character j when character j+1 is a capital, which places it before that capital. The
        // first character is never tested this way, so it never gets an underscore in front of it.
        for (int j = 0; j < characters.length; j++) {
            if (j < characters.length - 1) {
                Character charTmp = characters[j + 1];
                // Only the first byte of the next character is tested. Only codes 65–90 (A–Z)
                // start a new word.
                byte[] bitArray = (charTmp.toString()).getBytes();
                // getBytes uses the platform default charset. A lead byte above 127 becomes
                // negative as a Java byte, so a non-ASCII character is never taken as a capital.
                int ascNum = bitArray[0];
                //it's a upper case character
                if (ascNum >= 65 && ascNum <= 90) {
                    addUnderLine = (true);
                } else {
                    addUnderLine = (false);
                }
            } else {
                // The last character has no successor, so nothing is appended after it and the
                // result never ends with an underscore.
                addUnderLine = (false);
            }
            if (addUnderLine) {
                // Character.toUpperCase works on one char at a time. Lower-case letters become
                // capitals and digits pass through unchanged, as in the Cat1Id example.
                stringBuilder.append(Character.toUpperCase(characters[j]));
                stringBuilder.append('_');
            } else {
                stringBuilder.append(Character.toUpperCase(characters[j]));
            }
        }
        String upperTableName = stringBuilder.toString();
        return upperTableName;
    }

    /**
     * Release resources.
     */
    private void release(Object resource) {
        // Accepts a Statement, ResultSet or Connection. Anything else, including null, is ignored.
        // Close errors are logged and shown but not rethrown, so the finally block continues.
        try {
            // Statement is checked first. A PreparedStatement is a Statement, so it is closed
            // through this branch.
            if (resource instanceof Statement) {
                ((Statement) resource).close();
            } else if (resource instanceof ResultSet) {
                ((ResultSet) resource).close();
            } else if (resource instanceof Connection) {
                ((Connection) resource).close();
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Closes without writing anything, and leaves modified false unless a confirm has already
     * succeeded.
     */
    private void doFormWindowClosing() {
        try {
            // dispose ends the modal wait in the caller. cancelled keeps its current value, which
            // is true unless a confirm got past input validation.
            dispose();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Marks up the matching lines and their kit lines, deletes stored rows under the header that
     * are no longer kept, and saves all of it in one transaction.
     */
    private void doConfirmButtonActionPerformed() {
        try {
            // Validation comes before any line is touched. An invalid markup leaves every price
            // and both flags unchanged, and the dialog stays open.
            BigDecimal markup = getMarkup();
            if (markup == null) {
                return;
            }
            // An empty selection passes an empty mask to the rounding call.
            String mask = roundUpComboBox.getSelectedItem() == null ? "" : roundUpComboBox.getSelectedItem().toString();
            // The input is valid: the caller may now read getParam. With no lines given (the new
            // face, where the server applies the markup) there is nothing to mark up here.
            cancelled = false;
            if (entityInstanceList == null || entityInstanceList.isEmpty()) {
                // The caller gets cancelled false and modified false, so it can read getParam and
                // has nothing to reload.
                this.dispose();
                return;
            }
            // masRecKey, entityClass and tableName are filled in from the lines inside the loop.
            // They are then reused by the kit query and by the delete pass.
            BigDecimal masRecKey = null;
            Class entityClass = null;
            String tableName = null;
            List<BigDecimal> recKeyDispList = new ArrayList<BigDecimal>();
            // Holds each line and kit entity whose price changed, in the order processed. Its size
            // is the count shown in the success message.
            List entitiesToMerge = new ArrayList();
            // Each entry is {entity, old listPrice, old netPrice}, for listed lines only. Kit
            // entities are not recorded, because they are new objects from the query and not the
            // caller's, so there is nothing of the caller's to put back for them.
            List<Object[]> oriPriceList = new ArrayList<Object[]>();
            for (int i = 0; i < entityInstanceList.size(); i++) {
                Object entityInstance = entityInstanceList.get(i);
                // This check runs again on every pass while masRecKey is still null. A later line
                // can therefore supply the header key, and the table name is recomputed along with
                // it.
                if (masRecKey == null || entityClass == null) {
                    // The header key and entity class come from the first line that has a non-null
                    // masRecKey. Every later line is assumed to share that header and class. A
                    // BigInteger key is widened to BigDecimal, so all keys compared later in this
                    // method are of one type.
                    masRecKey = (EpbBeansUtility.parse(entityInstance, "masRecKey", false) == null ? null : (EpbBeansUtility.parse(entityInstance, "masRecKey", false) instanceof BigInteger ? new BigDecimal(((BigInteger) EpbBeansUtility.parse(entityInstance, "masRecKey", false))) : (BigDecimal) EpbBeansUtility.parse(entityInstance, "masRecKey", false)));
                    // The runtime class of the line is passed as the result type of the kit and
                    // delete queries, so the rows come back as entities of the same kind.
                    entityClass = entityInstance.getClass();
                    // Example: an entity class named PurLine gives PUR_LINE, so the kit query
                    // becomes SELECT * FROM PUR_LINE WHERE MAS_REC_KEY = ? AND REF_REC_KEY = ?.
                    tableName = getTableName(entityClass.getSimpleName());
                }
                // Every line's recKey is recorded here, whether or not its price changes. That
                // record is what protects the line from the delete pass below.
                BigDecimal recKey = (EpbBeansUtility.parse(entityInstance, "recKey", false) == null ? null : (EpbBeansUtility.parse(entityInstance, "recKey", false) instanceof BigInteger ? new BigDecimal(((BigInteger) EpbBeansUtility.parse(entityInstance, "recKey", false))) : (BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey", false)));
                recKeyDispList.add(recKey);
                // A null list price is read as zero, so the null check at the markup step always
                // passes. A zero price stays zero after any markup.
                BigDecimal oriListPrice = EpbBeansUtility.parse(entityInstance, "listPrice", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(entityInstance, "listPrice", false);
                // A null discount becomes zero and is then passed unchanged to the net price
                // calculation.
                BigDecimal oriDiscNum = EpbBeansUtility.parse(entityInstance, "discNum", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(entityInstance, "discNum", false);
                // A null stock code becomes the empty string, which checkMatchSearchCondition
                // handles as a line without a stock code.
                String stkId = EpbBeansUtility.parse(entityInstance, "stkId", false) == null ? "" : (String) EpbBeansUtility.parse(entityInstance, "stkId", false);
                // kit lines referencing this line
                if (masRecKey != null && entityClass != null) {
                    // Kit lines are child rows in the same table whose REF_REC_KEY points at this
                    // line. They are read fresh from the database rather than from the passed
                    // list, and they are marked up with the same markup and mask as their parent.
                    List<Object> kitEntityList = EpbApplicationUtility.getEntityBeanResultList(entityClass, "SELECT * FROM " + tableName + " WHERE MAS_REC_KEY = ? AND REF_REC_KEY = ?",
                            Arrays.asList(new Object[]{masRecKey, recKey}));
                    // Kit rows are visited whether or not their parent line passes the filters.
                    // Each kit row is judged only on its own stock code and price.
                    if (kitEntityList != null && !kitEntityList.isEmpty()) {
                        for (Object object : kitEntityList) {
                            BigDecimal kitRecKey = (EpbBeansUtility.parse(object, "recKey", false) == null ? null : (EpbBeansUtility.parse(object, "recKey", false) instanceof BigInteger ? new BigDecimal(((BigInteger) EpbBeansUtility.parse(object, "recKey", false))) : (BigDecimal) EpbBeansUtility.parse(object, "recKey", false)));
                            // Kit keys are added to the kept-key list so the delete pass does not
                            // treat kit rows as orphans just because they are absent from
                            // entityInstanceList.
                            recKeyDispList.add(kitRecKey);
                            BigDecimal kitOriListPrice = EpbBeansUtility.parse(object, "listPrice", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(object, "listPrice", false);
                            BigDecimal kitOriDiscNum = EpbBeansUtility.parse(object, "discNum", false) == null ? BigDecimal.ZERO : (BigDecimal) EpbBeansUtility.parse(object, "discNum", false);
                            String kitStkId = EpbBeansUtility.parse(object, "stkId", false) == null ? "" : (String) EpbBeansUtility.parse(object, "stkId", false);
                            // A kit line is changed only if its own stock code passes the filters.
                            // A filtered-out kit line is still kept, because its key was recorded
                            // above.
                            if (kitOriListPrice != null && checkMatchSearchCondition(kitStkId) && (allRadioButton.isSelected() || equalZoreRadioButton.isSelected() == (kitOriListPrice.compareTo(BigDecimal.ZERO) == 0))) {
                                // Worked example: a list price of 12.34 with a markup of 10 gives
                                // 12.34 × 1.10 = 13.574, held as 13.574000000 at scale 9, which is
                                // then rounded by the selected mask. Dividing by 100 always
                                // terminates, because 100 has only the factors 2 and 5. This means
                                // the divide never throws for want of a MathContext.
                                BigDecimal kitMarkupedListPrice = EpbCommonSysUtility.getRoundValue(kitOriListPrice.multiply(BigDecimal.ONE.add(markup.divide(new BigDecimal("100")))).setScale(9, BigDecimal.ROUND_HALF_UP), mask);
                                // The new price is written into the freshly read kit entity. That
                                // object is only saved if the transaction commits.
                                EpbBeansUtility.inject(object, "listPrice", kitMarkupedListPrice);
                                // Net price is rebuilt from the new list price and the unchanged
                                // discount, so the two stay consistent.
                                EpbBeansUtility.inject(object, "netPrice", Calculator.getNetPrice(kitMarkupedListPrice, kitOriDiscNum));
                                entitiesToMerge.add(object);
                            }

                        }

                    }
                }
                // A parent line is tested after its kit rows. Example: with Non zero-price items
                // chosen, equalZoreRadioButton is false, so a line priced 0 gives false == true
                // and is skipped, while a line priced 5 gives false == false and is marked up.
                if (oriListPrice != null && checkMatchSearchCondition(stkId) && (allRadioButton.isSelected() || equalZoreRadioButton.isSelected() == (oriListPrice.compareTo(BigDecimal.ZERO) == 0))) {
                    // The calculation is the same as for kit lines: price × (1 + markup/100),
                    // scaled to 9 places, then rounded by the mask.
                    BigDecimal markupedPrice = EpbCommonSysUtility.getRoundValue(oriListPrice.multiply(BigDecimal.ONE.add(markup.divide(new BigDecimal("100")))).setScale(9, BigDecimal.ROUND_HALF_UP), mask);
                    // The old values are taken as the raw properties, not the defaulted locals. A
                    // null list price is therefore put back as null rather than as the zero used
                    // in the calculation.
                    oriPriceList.add(new Object[]{entityInstance, EpbBeansUtility.parse(entityInstance, "listPrice", false), EpbBeansUtility.parse(entityInstance, "netPrice", false)});
                    EpbBeansUtility.inject(entityInstance, "listPrice", markupedPrice);
                    // The net price uses this line's own discount and the new list price, in the
                    // same way as for kit lines.
                    EpbBeansUtility.inject(entityInstance, "netPrice", Calculator.getNetPrice(markupedPrice, oriDiscNum));
                    // The same object is written back in place. If the database step later
                    // fails, the original prices are put back.
                    entityInstanceList.set(i, entityInstance);
                    entitiesToMerge.add(entityInstance);
                }
            }

            // DB transaction
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            // committed becomes true only after commit returns. The finally block checks it to
            // decide whether the old prices go back into the caller's entities.
            boolean committed = false;
            try {
                // The connection is taken here and closed in the finally block through release, on
                // every path out of this try.
                adHocConnection = Engine.getAdHocConnection();
                // With no connection nothing is written and no message is shown. The finally
                // block puts the original prices back.
                if (adHocConnection == null) {
                    return;
                }
                // Auto-commit is turned off so that the deletes and merges below commit, or roll
                // back, together.
                adHocConnection.setAutoCommit(false);

                // delete stored lines that are no longer in the list
                if (masRecKey != null && entityClass != null) {
                    // Every stored row under this header whose recKey is not in the kept-key list
                    // is deleted. This drops rows that are no longer in the caller's list and are
                    // not kit rows of a listed line. Keys are compared with equals, so a
                    // BigDecimal key must match in scale as well as value.
                    List<Object> entityDbList = EpbApplicationUtility.getEntityBeanResultList(entityClass, "SELECT * FROM " + tableName
                            + " WHERE MAS_REC_KEY = ? ", Arrays.asList(new Object[]{masRecKey}));
                    if (entityDbList != null && entityDbList.size() > 0) {
                        List<Object> deleteList = new ArrayList<Object>();
                        for (Object object : entityDbList) {
                            BigDecimal recKey = (EpbBeansUtility.parse(object, "recKey", false) == null ? null : (EpbBeansUtility.parse(object, "recKey", false) instanceof BigInteger ? new BigDecimal(((BigInteger) EpbBeansUtility.parse(object, "recKey", false))) : (BigDecimal) EpbBeansUtility.parse(object, "recKey", false)));
                            // Example: listed keys 1 and 2 and kit key 5, under a header that
                            // stores rows 1, 2, 3 and 5, leave only row 3 in deleteList.
                            if (!recKeyDispList.contains(recKey)) {
                                deleteList.add(object);
                            }
                        }
                        if (deleteList.size() > 0) {
                            // Deletes are applied before merges on the same connection, inside one
                            // transaction.
                            EpbApplicationUtility.removeEntityBeanWithRecKey(deleteList, adHocConnection);
                        }
                    }
                }
                // Nothing is merged when no line passed the filters, but the commit and the
                // message still run.
                if (!entitiesToMerge.isEmpty()) {
                    // The merge uses the same connection with auto-commit off, so if the commit is
                    // not reached it is undone together with the deletes.
                    EpbApplicationUtility.mergeEntityBeanWithRecKey(entitiesToMerge, adHocConnection);
                    // This flag is the caller's signal that stored lines changed. It is set only
                    // when at least one entity was merged.
                    modified = true;
                }

                // The in-memory prices are kept only once this commit returns. A throw before this
                // point goes to the catch, which rolls back, and the finally block then puts the
                // old prices back.
                adHocConnection.commit();
                committed = true;
                // The success text is looked up with key MSG_ID_1 and the shared charset, and the
                // count is appended to it when shown.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
                // The count includes both the lines and the kit lines that were marked up.
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + entitiesToMerge.size());
                // The dialog closes only after a commit, with modified already set if anything was
                // merged.
                this.dispose();
            } catch (Throwable ex) {
                // Errors from the connection setup, the delete query, the delete, the merge or the
                // commit all reach this handler.
                Logger.getLogger(BatchMarkupPurDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                // After a rollback the dialog stays open, so the user can retry. The finally block
                // still closes the connection.
                adHocConnection.rollback();
                return;
            } finally {
                // The loop runs on every exit from the transaction block. With committed false (no
                // connection, an exception or an early return) each listed line gets its saved
                // values back.
                for (Object[] oriPrice : oriPriceList) {
                    if (!committed) {
                        // The saved raw values are written back into the same objects that sit in
                        // the caller's list, so the caller sees its original prices again.
                        EpbBeansUtility.inject(oriPrice[0], "listPrice", (BigDecimal) oriPrice[1]);
                        EpbBeansUtility.inject(oriPrice[0], "netPrice", (BigDecimal) oriPrice[2]);
                    }
                }
                release(preparedStatement);
                // The connection is closed after the prices are restored. On the null-connection
                // return, release receives null and ignores it.
                release(adHocConnection);
            }
        } catch (Throwable t) {
            // Failures before the transaction block, such as in a kit query or a price injection
            // in the loop, are logged and shown here, and the dialog stays open.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Decides whether a line with the given stock code is marked up, using the line type, brand
     * and category 1–8 fields in the dialog.
     */
    private boolean checkMatchSearchCondition(String stkId) {

        try {
            // The selected item is the stored code, not the displayed name, because the combo box
            // items are the codes themselves.
            String lineType = lineTypeComboBox.getSelectedItem() == null ? "" : lineTypeComboBox.getSelectedItem().toString();
            // A filter of "%" or an empty field means no filter on that column. A null stock value
            // is compared as an empty string.
            String brandId = brandIdTextField.getText() == null ? "" : (brandIdTextField.getText().equals("%") ? "" : brandIdTextField.getText());
            String cat1Id = cat1IdTextField.getText() == null ? "" : (cat1IdTextField.getText().equals("%") ? "" : cat1IdTextField.getText());
            String cat2Id = cat2IdTextField.getText() == null ? "" : (cat2IdTextField.getText().equals("%") ? "" : cat2IdTextField.getText());
            String cat3Id = cat3IdTextField.getText() == null ? "" : (cat3IdTextField.getText().equals("%") ? "" : cat3IdTextField.getText());
            String cat4Id = cat4IdTextField.getText() == null ? "" : (cat4IdTextField.getText().equals("%") ? "" : cat4IdTextField.getText());
            String cat5Id = cat5IdTextField.getText() == null ? "" : (cat5IdTextField.getText().equals("%") ? "" : cat5IdTextField.getText());
            String cat6Id = cat6IdTextField.getText() == null ? "" : (cat6IdTextField.getText().equals("%") ? "" : cat6IdTextField.getText());
            String cat7Id = cat7IdTextField.getText() == null ? "" : (cat7IdTextField.getText().equals("%") ? "" : cat7IdTextField.getText());
            String cat8Id = cat8IdTextField.getText() == null ? "" : (cat8IdTextField.getText().equals("%") ? "" : cat8IdTextField.getText());
            // A line with no stock code matches only when the line type is M or %. Brand and
            // category filters cannot apply to such a line.
            if (stkId == null || "".equals(stkId)) {
                // No database query runs for a line without a stock code. Example: with line type
                // S such a line returns false, and with M or % it returns true.
                if (!lineType.equals("M") && !lineType.equals("%")) {
                    return false;
                }
                return true;
            } else {
                // The line type is used with LIKE, so "%" matches any stock line type. A stock
                // code with no STKMAS row of that type is excluded.
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE LIKE ?",
                        Arrays.asList(new Object[]{stkId, lineType}));
                if (stkmas == null) {
                    return false;
                }
                // Each filter that is set must equal the stock master value exactly, and all set
                // filters must match.
                if (!brandId.equals("") && !brandId.equals(stkmas.getBrandId() == null ? "" : stkmas.getBrandId())) {
                    return false;
                }
                // Filter values are compared with case-sensitive String.equals and no trimming. A
                // cat 1 filter of a1 therefore does not match A1, and a trailing space in the
                // field excludes every stock line.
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
            }
            // Only a stock line whose STKMAS row passes every filter that is set reaches this
            // point.
            return true;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // Any failure during the check excludes the line, so it is not marked up.
            return false;
        }
    }
    /**
     * A private copy of the caller's home settings, made in the constructor, with the app code set
     * to EPBTLS.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * The caller's list, kept by reference. Null or empty means Confirm only validates the input
     * and closes.
     */
    private final List entityInstanceList;
    /**
     * Set to true only after a commit that merged at least one entity. No code shown here resets
     * it to false.
     */
    private boolean modified = false;
    /**
     * Starts true and becomes false as soon as Confirm has a valid markup, even if the save that
     * follows fails.
     */
    private boolean cancelled = true;

    /**
     * Creates new form BatchMarkupPurDialog
     */
    public BatchMarkupPurDialog(ApplicationHomeVariable applicationHomeVariable, Object headerEntityInstance, List entityInstanceList) {
        // The shell frame becomes the owner, and true makes the dialog modal. Showing it therefore
        // blocks the caller until dispose is called.
        super(EpbSharedObjects.getShellFrame(), true);
        // The home settings are copied, so setting the app code here does not change the caller's
        // object.
        this.applicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
        // The list is kept by reference and its entities are updated in place by the confirm
        // action.
        this.entityInstanceList = entityInstanceList;
        // initComponents creates every component that postInit configures, so the two calls cannot
        // be swapped.
        initComponents();
        postInit();
    }

    /**
     * Read by the caller after the dialog closes to decide whether to reload the lines.
     */
    public boolean isModified() {
        // True only when a confirm committed and merged at least one line or kit row.
        return modified;
    }

    /**
     * True unless Confirm accepted the input; closing the window leaves it true.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * The dialog's input as "KEY^=^value^KEY^=^value...": MARKUP, ROUND_UP, LINE_TYPE, BRAND_ID and
     * CAT1_ID to CAT8_ID. Null texts become empty values.
     */
    public String getParam() {
        // Example: markup 10, mask 0.05, line type %, brand B1 and empty categories give
        // MARKUP^=^10^ROUND_UP^=^0.05^LINE_TYPE^=^%^BRAND_ID^=^B1^CAT1_ID^=^ and so on up to
        // CAT8_ID^=^. getMarkup runs again here, so invalid text shows the message once more.
        return "MARKUP" + "^=^" + getMarkup()
                + "^" + "ROUND_UP" + "^=^" + (roundUpComboBox.getSelectedItem() == null ? "" : roundUpComboBox.getSelectedItem())
                + "^" + "LINE_TYPE" + "^=^" + (lineTypeComboBox.getSelectedItem() == null ? "" : lineTypeComboBox.getSelectedItem())
                + "^" + "BRAND_ID" + "^=^" + textOf(brandIdTextField)
                + "^" + "CAT1_ID" + "^=^" + textOf(cat1IdTextField)
                + "^" + "CAT2_ID" + "^=^" + textOf(cat2IdTextField)
                + "^" + "CAT3_ID" + "^=^" + textOf(cat3IdTextField)
                + "^" + "CAT4_ID" + "^=^" + textOf(cat4IdTextField)
                + "^" + "CAT5_ID" + "^=^" + textOf(cat5IdTextField)
                + "^" + "CAT6_ID" + "^=^" + textOf(cat6IdTextField)
                + "^" + "CAT7_ID" + "^=^" + textOf(cat7IdTextField)
                + "^" + "CAT8_ID" + "^=^" + textOf(cat8IdTextField);
    }

    private static String textOf(javax.swing.JTextField textField) {
        // Unlike checkMatchSearchCondition, this keeps a typed % as it is, so getParam passes it
        // through unchanged.
        return textField.getText() == null ? "" : textField.getText();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Collects the nine id-to-name bindings, which are bound together at the end of this
        // method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // Makes the three price radio buttons mutually exclusive, so exactly one of all, zero and
        // non-zero applies.
        buttonGroup = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        markupLabel = new javax.swing.JLabel();
        markupTextField = new javax.swing.JTextField();
        roundUpLabel = new javax.swing.JLabel();
        // Both combo boxes are GeneralSystemConstantComboBox. Their shown items are set later by
        // initConstants, which clears them first.
        roundUpComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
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
        confirmButton = new javax.swing.JButton();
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
        allRadioButton = new javax.swing.JRadioButton();
        notEqualZoreRadioButton = new javax.swing.JRadioButton();
        equalZoreRadioButton = new javax.swing.JRadioButton();

        // The window close goes through formWindowClosing, which disposes the dialog without
        // saving.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Batch Change Markups");
        // Closing the window goes through formWindowClosing to doFormWindowClosing, which only
        // disposes the dialog.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        markupLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        markupLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        markupLabel.setText("Markup %:");

        // This field holds the percentage that getMarkup parses on every confirm and on every
        // getParam call.
        markupTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        markupTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        roundUpLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        roundUpLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        roundUpLabel.setText("Round Up:");

        roundUpComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // Empty table and column names are set here. The items shown come from initConstants.
        roundUpComboBox.setSpecifiedColName("");
        roundUpComboBox.setSpecifiedTableName("");

        brandIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        brandIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        brandIdLabel.setText("Brand:");

        brandIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // The name field is read-only. It shows the value produced from the id text by the
        // converter set below.
        brandNameTextField.setEditable(false);
        brandNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // READ_WRITE keeps the name field in step with every change to the id field's text.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, brandIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), brandNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Only the brand name is resolved by a converter. The category name fields simply mirror
        // the text of their id fields.
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkbrand_Name));
        bindingGroup.addBinding(binding);

        brandIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        // The button is tied to brandIdTextField, the same field the brand filter and getParam
        // read.
        brandIdLovButton.setSpecifiedLovId("STKBRAND");
        brandIdLovButton.setTextFieldForValueAtPosition1(brandIdTextField);

        cat1IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat1IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat1IdLabel.setText("Cat 1:");

        cat1IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        cat1NameTextField.setEditable(false);
        cat1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat2IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat2IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat2IdLabel.setText("Cat 2:");

        cat2IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        cat2NameTextField.setEditable(false);
        cat2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat3IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat3IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat3IdLabel.setText("Cat 3:");

        cat3IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        cat3NameTextField.setEditable(false);
        cat3NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat3IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat4IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat4IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat4IdLabel.setText("Cat 4:");

        cat4IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        cat4NameTextField.setEditable(false);
        cat4NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat4IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat4NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat5IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat5IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat5IdLabel.setText("Cat 5:");

        cat5IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        cat5NameTextField.setEditable(false);
        cat5NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat5IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat5NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat6IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat6IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat6IdLabel.setText("Cat 6:");

        cat6IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        cat6NameTextField.setEditable(false);
        cat6NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat6IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat6NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat7IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat7IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat7IdLabel.setText("Cat 7:");

        cat7IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        cat7NameTextField.setEditable(false);
        cat7NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat7IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat7NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat8IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat8IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat8IdLabel.setText("Cat 8:");

        cat8IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        cat8NameTextField.setEditable(false);
        cat8NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat8IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat8NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        confirmButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        // The confirm button is the only route to doConfirmButtonActionPerformed in the code
        // shown.
        confirmButton.setText("confirm");
        confirmButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                confirmButtonActionPerformed(evt);
            }
        });

        lineTypeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lineTypeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lineTypeLabel.setText("Line Type:");

        lineTypeComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // These settings are given to the box before initConstants replaces its items with the
        // four line type codes.
        lineTypeComboBox.setSpecifiedColName("TYPE");
        lineTypeComboBox.setSpecifiedTableName("MARKUPLINE");

        cat1IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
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

        // allRadioButton starts selected here and is selected again in postInit. If it is chosen,
        // the price test passes every line whatever its price.
        buttonGroup.add(allRadioButton);
        allRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        allRadioButton.setSelected(true);
        allRadioButton.setText("All");

        // This button is never read directly. When it is chosen the other two are false, and the
        // price test then requires a non-zero price.
        buttonGroup.add(notEqualZoreRadioButton);
        notEqualZoreRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        notEqualZoreRadioButton.setText("Non zero-price items");

        // The state of this button is compared with whether the price is zero, so choosing it
        // limits the markup to zero-price lines.
        buttonGroup.add(equalZoreRadioButton);
        equalZoreRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        equalZoreRadioButton.setText("Zero-price items");

        // Horizontal layout: labels are 60 pixels wide, id fields 80, name fields grow from 120,
        // and the lookup buttons are 23.
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(10, 10, 10)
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
                .addContainerGap(14, Short.MAX_VALUE))
            .addComponent(dualLabel2, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 315, Short.MAX_VALUE)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 315, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(markupLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(roundUpLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(lineTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lineTypeComboBox, javax.swing.GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE)
                    .addComponent(roundUpComboBox, javax.swing.GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE)
                    .addComponent(markupTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE))
                .addContainerGap(10, Short.MAX_VALUE))
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(confirmButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(allRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(notEqualZoreRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(equalZoreRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Each row is 23 pixels tall. The radio buttons stack as zero, non-zero, then all,
        // followed by the confirm button and a 121-pixel gap before dualLabel2.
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
                .addComponent(equalZoreRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(notEqualZoreRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(allRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(confirmButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(121, 121, 121)
                .addComponent(dualLabel2))
        );

        // The content pane holds only mainPanel, at a preferred height of 426.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 426, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        // bind runs after all nine bindings have been added, so they take effect together before
        // the dialog is shown.
        bindingGroup.bind();

        // pack sizes the dialog to the preferred sizes of the layout.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void confirmButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_confirmButtonActionPerformed
        // Forwards to doConfirmButtonActionPerformed, which holds all the confirm logic.
        doConfirmButtonActionPerformed();
    }//GEN-LAST:event_confirmButtonActionPerformed

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // Forwards to doFormWindowClosing, which closes without saving.
        doFormWindowClosing();
    }//GEN-LAST:event_formWindowClosing

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JRadioButton allRadioButton;
    public javax.swing.JLabel brandIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton brandIdLovButton;
    /**
     * Read on every call to checkMatchSearchCondition, once per line and once per kit row,
     * together with the eight category id fields.
     */
    public javax.swing.JTextField brandIdTextField;
    public javax.swing.JTextField brandNameTextField;
    private javax.swing.ButtonGroup buttonGroup;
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
    public javax.swing.JButton confirmButton;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JRadioButton equalZoreRadioButton;
    /**
     * Holds the codes %, S, N and M as its items. The selected code goes into the STKMAS LINE_TYPE
     * LIKE query and into getParam.
     */
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox lineTypeComboBox;
    public javax.swing.JLabel lineTypeLabel;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JLabel markupLabel;
    /**
     * Read by getMarkup, which accepts only a number of zero or more.
     */
    public javax.swing.JTextField markupTextField;
    public javax.swing.JRadioButton notEqualZoreRadioButton;
    /**
     * Holds the mask strings from 0.000001 to 500.00. The selected one is passed as the mask to
     * getRoundValue and written by getParam as ROUND_UP.
     */
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox roundUpComboBox;
    public javax.swing.JLabel roundUpLabel;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
    public static final String MSG_ID_1 = "Number of items batch update: ";
    /**
     * Passed with the key MSG_ID_2 when the markup text is empty, not a number, or negative.
     */
    public static final String MSG_ID_2 = "Please input a valid number";
}
