/*
 * Modal dialog that saves the current pivot layout as a BI query: a Biquery header plus one
 * BiqueryCondition row per column, row, page and data field, sent to the web service and then
 * stored through the local entity helpers. The constructor takes over the layout settings, then
 * runs preInit, initComponents and postInit in that order. OK either inserts a new header with
 * createDocument or takes the existing one, checks that the user created it or is an admin, and
 * hands it to updateDocument. updateDocument rewrites all conditions and uploads header and
 * details together. The caller reads getSavedBiquery after the dialog closes.
 */
package com.solrolin.epbpvt.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.ap.TreeUploadData;
import com.bririren.ap.UploadData;
import com.bririren.pst.entity.Biquery;
import com.bririren.pst.entity.BiqueryCondition;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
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
import com.solrolin.epbwsc.util.TreeUploadDataFormatter;
import com.solrolin.epbwsc.util.UploadDataFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JDialog;

public class SaveQueryDialog extends JDialog implements Translatable {

    /**
     * Application code used by preInit to build the home settings when the caller passed none.
     */
    public String getAppCode() {
        return "EPBPVT";
    }

// Translatable fields
    public static final String MSG_ID_1 = "You do not have privilege to orverwrite this BI report"; // NOI18N
// End of fields
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // With a caller-supplied home variable, copyContent fills this dialog's own final instance
        // from it; otherwise the instance is initialised from the shared session values with the
        // code from getAppCode.
        try {
            if (applicationHomeVariable != null) {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            } else {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            }
        } catch (Throwable throwable) {
            // Failures are logged and shown but not rethrown, so construction continues with
            // whatever settings were filled.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void postInit() {
        try {
            // Runs after initComponents because it sets the title and UI properties on the built
            // components and works on the radio buttons and text fields.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // With no existing query the overwrite choice is disabled and Create As New is forced,
            // so the new-name field is the only path; with one, Overwrite Existing is preselected
            // and its name shown in the read-only field.
            if (existingBiquery == null) {
                overwriteExistingRadioButton.setEnabled(false);
                createAsNewRadioButton.setSelected(true);
                newQueryNameTextField.setEnabled(true);
            } else {
                overwriteExistingRadioButton.setSelected(true);
                existingQueryNameTextField.setText(existingBiquery.getName());
                newQueryNameTextField.setEnabled(false);
                newQueryNameTextField.requestFocusInWindow();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Asks the web service for counts fresh record keys and parses each returned string as a
     * BigDecimal, in the order given. Returns null for a zero or negative count, for a missing
     * service reply, or on any exception. Callers compare the list size with the count they asked
     * for.
     */
    private List<BigDecimal> getRecKeys(int counts) {
        try {
            if (counts <= 0) {
                return null;
            }
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetManyRecKey(applicationHomeVariable.getHomeCharset(), Integer.toString(counts));
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return null;
            }
            // A key string that is not a valid number makes new BigDecimal throw, which lands in
            // the catch and yields null.
            List<String> recKeyStrings = returnValueManager.getManyRecKey();
            List<BigDecimal> recKeys = new ArrayList<BigDecimal>();
            for (String recKeyString : recKeyStrings) {
                recKeys.add(new BigDecimal(recKeyString));
            }
            return recKeys;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Inserts a new header only, with no condition rows, and returns it with the service-assigned
     * record key and timestamp. Returns null after showing a message when the name is blank, when
     * the service call fails, or when local persisting fails.
     */
    private Biquery createDocument() {
        try {
            // A copy of the home settings with its application code switched is used only for the
            // setting lookup, so the dialog's own settings keep their code.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("BIRPTSET");
            // The first character of this setting becomes the header's user flag; a null or empty
            // setting gives N, and a value such as YES gives Y.
            String userFlgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "USERCON");
            String name;
            name = newQueryNameTextField.getText();
            // Whitespace-only names are rejected too, but a valid name is stored untrimmed.
            if (name == null || name.trim().length() == 0) {
                EpbSimpleMessenger.showSimpleMessage("Please give a name");
                return null;
            }

            Biquery biquery = new Biquery();
            biquery.setAppCode(biAppCode);
            biquery.setName(name);
            // Each boolean option is stored as a Y or N character.
            biquery.setRowGrantTotal(rowGrandTotal ? YES : NO);
            biquery.setColGrantTotal(colGrandTotal ? YES : NO);
            biquery.setShareFlg(shared ? YES : NO);
            biquery.setUserFlg((userFlgSetting == null || userFlgSetting.length() == 0) ? NO : userFlgSetting.charAt(0));
            biquery.setLocFlg(NO);
            // Maps the link-relative type to its letter; a null type, or one outside A to F, falls
            // through to A.
            Character type =
                    PivotTableModel.LinkRelativeType.A.equals(linkRelativeType)
                    ? new Character('A')
                    : PivotTableModel.LinkRelativeType.B.equals(linkRelativeType)
                    ? new Character('B')
                    : PivotTableModel.LinkRelativeType.C.equals(linkRelativeType)
                    ? new Character('C')
                    : PivotTableModel.LinkRelativeType.D.equals(linkRelativeType)
                    ? new Character('D')
                    : PivotTableModel.LinkRelativeType.E.equals(linkRelativeType)
                    ? new Character('E')
                    : PivotTableModel.LinkRelativeType.F.equals(linkRelativeType)
                    ? new Character('F')
                    : new Character('A');
            biquery.setLinkRelativeType(type);
            // Same mapping for the mode: C or S, with anything else, including null, stored as C.
            Character mode =
                    PivotTableModel.LinkRelativeMode.C.equals(linkRelativeMode)
                    ? new Character('C')
                    : PivotTableModel.LinkRelativeMode.S.equals(linkRelativeMode)
                    ? new Character('S')
                    : new Character('C');

            biquery.setLinkRelativeMode(mode);
            // Joins the link-relative sources with carets, taking the column name, or the custom
            // formula when the name is blank, or an empty string when both are missing. For a
            // source AMT and a blank-named source with formula QTY*2 the result is AMT^QTY*2. With
            // no sources the header's field is left unset.
            if (linkRelativeSources != null && !linkRelativeSources.isEmpty()) {
                StringBuilder sourcesBuilder = new StringBuilder();
                for (ExtendedBisetup extendedBisetup : linkRelativeSources) {
                    String biColumnName = extendedBisetup.getBiColumnName();
                    // The caret is written only once the builder holds text, so an empty first
                    // entry also drops the caret before the second: an empty entry followed by AMT
                    // gives AMT, not ^AMT.
                    sourcesBuilder.append(sourcesBuilder.length() == 0 ? EMPTY : CARET);
                    sourcesBuilder.append((biColumnName == null || biColumnName.trim().length() == 0) ? (extendedBisetup.getCustomFormula() == null ? EMPTY : extendedBisetup.getCustomFormula()) : biColumnName);

                }

                String sources = sourcesBuilder.toString();
                biquery.setLinkRelativeSources(sources);
            }
            biquery.setType(new Character('B'));
            List<UploadData> uploadDatas = UploadDataFormatter.format(biquery);
            // Inserts the header through the web service; its reply supplies the record key,
            // timestamp and dates copied onto the header below.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeInsertCheckOut(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), applicationHomeVariable.getHomeUserId(), uploadDatas);
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return null;
            }
            // Any message id other than OK is shown to the user in formatted form and stops the
            // insert.
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return null;
            }
            // The local copy records the current user as both creator and last updater, which lets
            // the privilege check in doOkButtonActionPerformed pass for a header made here.
            biquery.setRecKey(new BigDecimal(returnValueManager.getRecKey()));
            biquery.setTimeStamp(returnValueManager.getTimestamp());
            biquery.setCreateUserId(applicationHomeVariable.getHomeUserId());
            biquery.setCreateDate(ReturnValueManagerFormatter.getCreateDate(returnValueManager));
            biquery.setLastupdateUserId(applicationHomeVariable.getHomeUserId());
            biquery.setLastupdate(ReturnValueManagerFormatter.getLastupdate(returnValueManager));
            // The header is returned only when the local persist reports success; otherwise null
            // is returned.
            if(EpbApplicationUtility.persistEntityBeanWithRecKey(Arrays.asList(new Object[]{biquery}))){
              return biquery;  
            }else{
                return null;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Rewrites a header and its full condition set from the dialog's settings. With checkout true
     * it first checks the header out through the service using its table, record key and
     * timestamp; a header fresh from createDocument is passed with checkout false and skips that
     * call. Returns the updated header, or null after any failed step.
     */
    private Biquery updateDocument(boolean checkout, Biquery biquery) {
        try {
            if (checkout) {
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckOut(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), applicationHomeVariable.getHomeUserId(), EpbBeansUtility.parseTableAnnotation(biquery), EpbBeansUtility.parseRecKey(biquery), EpbBeansUtility.parseTimeStamp(biquery));
                if (returnValueManager == null) {
                    EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                    return null;
                }
                // A reply other than OK is shown and ends the save before any header field is
                // changed.
                if (!returnValueManager.getMsgID().equals("OK")) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return null;
                }
            }
            // Rebuilds the same header fields as createDocument, but keeps an existing location
            // flag and leaves the name and user flag as they are.
            biquery.setRowGrantTotal(rowGrandTotal ? YES : NO);
            biquery.setColGrantTotal(colGrandTotal ? YES : NO);
            biquery.setShareFlg(shared ? YES : NO);
            if (biquery.getLocFlg() == null) {
                biquery.setLocFlg(NO);
            }
            Character type =
                    PivotTableModel.LinkRelativeType.A.equals(linkRelativeType)
                    ? new Character('A')
                    : PivotTableModel.LinkRelativeType.B.equals(linkRelativeType)
                    ? new Character('B')
                    : PivotTableModel.LinkRelativeType.C.equals(linkRelativeType)
                    ? new Character('C')
                    : PivotTableModel.LinkRelativeType.D.equals(linkRelativeType)
                    ? new Character('D')
                    : PivotTableModel.LinkRelativeType.E.equals(linkRelativeType)
                    ? new Character('E')
                    : PivotTableModel.LinkRelativeType.F.equals(linkRelativeType)
                    ? new Character('F')
                    : new Character('A');
            biquery.setLinkRelativeType(type);
            Character mode =
                    PivotTableModel.LinkRelativeMode.C.equals(linkRelativeMode)
                    ? new Character('C')
                    : PivotTableModel.LinkRelativeMode.S.equals(linkRelativeMode)
                    ? new Character('S')
                    : new Character('C');

            biquery.setLinkRelativeMode(mode);
            if (linkRelativeSources != null && !linkRelativeSources.isEmpty()) {
                StringBuilder sourcesBuilder = new StringBuilder();
                for (ExtendedBisetup extendedBisetup : linkRelativeSources) {
                    String biColumnName = extendedBisetup.getBiColumnName();
                    sourcesBuilder.append(sourcesBuilder.length() == 0 ? EMPTY : CARET);
                    sourcesBuilder.append((biColumnName == null || biColumnName.trim().length() == 0) ? (extendedBisetup.getCustomFormula() == null ? EMPTY : extendedBisetup.getCustomFormula()) : biColumnName);

                }

                String sources = sourcesBuilder.toString();
                biquery.setLinkRelativeSources(sources);
            } else {
                // Unlike createDocument, an empty source list clears any stored sources by writing
                // an empty string.
                biquery.setLinkRelativeSources(EMPTY);
            }


            // Loads every condition row stored under this header's record key and removes them
            // locally, so the rows built below replace the old set rather than add to it; a failed
            // removal stops the save.
            List entitiesToRemove = EpbApplicationUtility.getEntityBeanResultList(BiqueryCondition.class, "SELECT * FROM BIQUERY_CONDITION WHERE MAIN_REC_KEY = ? ", Arrays.asList(new Object[]{biquery.getRecKey().toBigInteger()}));
            if (!EpbApplicationUtility.removeEntityBeanWithRecKey(entitiesToRemove)) {
                return null;
            }
            // One record key is needed per condition row: for 2 column, 1 row, 0 page and 3 data
            // fields that is 6. With no fields at all the count is 0, getRecKeys returns null, and
            // the save stops here.
            int count = columnFields.size() + rowFields.size() + pageFields.size() + dataFields.size();
            List<BigDecimal> recKeys = this.getRecKeys(count);
            // A reply with fewer or more keys than rows stops the save before any row is built.
            if (recKeys == null || recKeys.size() != count) {
                return null;
            }

            // Rows are built in the fixed order column, row, page, data, each taking the next key
            // from the front of the list, so keys are handed out in the order the service returned
            // them.
            List<Object> entities = new ArrayList<Object>();
            int lineNo;
            // Line numbers start at 1 within each field kind and restart for the next kind.
            lineNo = 1;
            for (ExtendedBisetup extendedBisetup : columnFields) {
                BiqueryCondition biqueryCondition = new BiqueryCondition();
                biqueryCondition.setRecKey(recKeys.remove(0));
                biqueryCondition.setBiColName(extendedBisetup.getBiColumnName());
                biqueryCondition.setOriColName(extendedBisetup.getOriColumnName());
                biqueryCondition.setLineNo(new BigDecimal(lineNo++));
                // Both parent keys point at the header's record key, the same value the removal
                // query matched on.
                biqueryCondition.setMainRecKey(biquery.getRecKey().toBigInteger());
                biqueryCondition.setMasRecKey(biquery.getRecKey().toBigInteger());
                // The type letter marks the field kind: C for column, R for row, P for page and D
                // for data entries.
                biqueryCondition.setType(new Character('C'));
                // Only column and row entries carry a subtotal flag.
                biqueryCondition.setSubTotalFlg(extendedBisetup.isSubtotalRequired() ? new Character('Y') : new Character('N'));
                entities.add(biqueryCondition);
            }

            lineNo = 1;
            for (ExtendedBisetup extendedBisetup : rowFields) {
                BiqueryCondition biqueryCondition = new BiqueryCondition();
                biqueryCondition.setRecKey(recKeys.remove(0));
                biqueryCondition.setBiColName(extendedBisetup.getBiColumnName());
                biqueryCondition.setOriColName(extendedBisetup.getOriColumnName());
                biqueryCondition.setLineNo(new BigDecimal(lineNo++));
                biqueryCondition.setMainRecKey(biquery.getRecKey().toBigInteger());
                biqueryCondition.setMasRecKey(biquery.getRecKey().toBigInteger());
                biqueryCondition.setType(new Character('R'));
                biqueryCondition.setSubTotalFlg(extendedBisetup.isSubtotalRequired() ? new Character('Y') : new Character('N'));
                entities.add(biqueryCondition);
            }

            lineNo = 1;
            for (ExtendedBisetup extendedBisetup : pageFields) {
                BiqueryCondition biqueryCondition = new BiqueryCondition();
                biqueryCondition.setRecKey(recKeys.remove(0));
                biqueryCondition.setBiColName(extendedBisetup.getBiColumnName());
                biqueryCondition.setOriColName(extendedBisetup.getOriColumnName());
                // Page entries also store their filter condition and value, the value in its
                // string form or null.
                biqueryCondition.setColCon(extendedBisetup.getCondition());
                biqueryCondition.setColVal(extendedBisetup.getValue() == null ? null : extendedBisetup.getValue().toString());
                biqueryCondition.setLineNo(new BigDecimal(lineNo++));
                biqueryCondition.setMainRecKey(biquery.getRecKey().toBigInteger());
                biqueryCondition.setMasRecKey(biquery.getRecKey().toBigInteger());
                biqueryCondition.setType(new Character('P'));
                entities.add(biqueryCondition);
            }

            lineNo = 1;
            for (ExtendedBisetup extendedBisetup : dataFields) {
                BiqueryCondition biqueryCondition = new BiqueryCondition();
                biqueryCondition.setRecKey(recKeys.remove(0));
                biqueryCondition.setBiColName(extendedBisetup.getBiColumnName());
                // A data field with no function set is saved as SUM.
                String funcVal = extendedBisetup.getFuncVal() == null ? "SUM" : extendedBisetup.getFuncVal();
                biqueryCondition.setFuncVal(funcVal);
                biqueryCondition.setOriColName(extendedBisetup.getOriColumnName());
                biqueryCondition.setLineNo(new BigDecimal(lineNo++));
                biqueryCondition.setMainRecKey(biquery.getRecKey().toBigInteger());
                biqueryCondition.setMasRecKey(biquery.getRecKey().toBigInteger());
                biqueryCondition.setType(new Character('D'));
                biqueryCondition.setCustomFlg(extendedBisetup.isCustomDesigned() ? YES : NO);
                biqueryCondition.setCustomFormula(extendedBisetup.getCustomFormula());
                biqueryCondition.setCustomName(extendedBisetup.getCustomName());
                biqueryCondition.setLinkCalculateType(extendedBisetup.getLinkCalculateType());
                biqueryCondition.setLinkCalculateSources(extendedBisetup.getLinkCalculateSources());
                biqueryCondition.setHavingCondition(extendedBisetup.getHavingCondition());
                // Occupied sources are written as biColumn:oriColumn:oriTable triples joined by
                // carets, e.g. QTY:QTY_COL:LINE_TBL^AMT:AMT_COL:LINE_TBL; with none, the stored
                // value is an empty string rather than null.
                Character occupiedFlg = extendedBisetup.isOccupiedRequired() ? YES : NO;
                biqueryCondition.setOccupiedFlg(occupiedFlg);
                List<ExtendedBisetup> occupiedSources = extendedBisetup.getOccupiedSources();
                StringBuilder sourcesBuilder = new StringBuilder();
                if (occupiedSources != null && !occupiedSources.isEmpty()) {
                    for (ExtendedBisetup occupiedSource : occupiedSources) {
                        String biColumnName = occupiedSource.getBiColumnName();
                        String oriColumnName = occupiedSource.getOriColumnName();
                        String oriTableName = occupiedSource.getOriTableName();
                        sourcesBuilder.append(sourcesBuilder.length() == 0 ? EMPTY : CARET);
                        sourcesBuilder.append(biColumnName);
                        sourcesBuilder.append(":");
                        sourcesBuilder.append(oriColumnName);
                        sourcesBuilder.append(":");
                        sourcesBuilder.append(oriTableName);

                    }
                }
                String sources = sourcesBuilder.toString();
                biqueryCondition.setOccupiedSources(sources);
                biqueryCondition.setTotalFlg(extendedBisetup.getTotalFlg());
                entities.add(biqueryCondition);
            }


            // The upload list holds the header first and then the conditions tied to the header's
            // record key, sent in one call together with the header's key and timestamp.
            List<TreeUploadData> treeUploadDatas = TreeUploadDataFormatter.formatHeader(biquery);
            treeUploadDatas.addAll(TreeUploadDataFormatter.formatDetails(entities, biquery.getRecKey().toString()));
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeUpdateMasterDetail(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), applicationHomeVariable.getHomeUserId(), EpbBeansUtility.parseRecKey(biquery), EpbBeansUtility.parseTimeStamp(biquery), EpbBeansUtility.parseTableAnnotation(biquery), treeUploadDatas);
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return null;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return null;
            }
            // The service reply refreshes key, timestamp and last-update fields before the header
            // joins the condition rows for one local merge-or-persist.
            biquery.setRecKey(new BigDecimal(returnValueManager.getRecKey()));
            biquery.setTimeStamp(returnValueManager.getTimestamp());
            biquery.setLastupdateUserId(applicationHomeVariable.getHomeUserId());
            biquery.setLastupdate(ReturnValueManagerFormatter.getLastupdate(returnValueManager));

            entities.add(biquery);
            EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entities);
            return biquery;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Only toggles the new-name field; which radio button is chosen is read again when OK is
     * pressed.
     */
    private void doOverwriteExistingRadioButtonActionPerformed() {
        try {
            newQueryNameTextField.setEnabled(false);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doCreateAsNewRadioButtonActionPerformed() {
        try {
            newQueryNameTextField.setEnabled(true);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Picks the header to save: for Create As New it inserts one via createDocument unless an
     * earlier OK already did, for Overwrite Existing it takes the header passed in. The dialog
     * closes only after updateDocument succeeds, so any failure leaves it open for another try.
     */
    private void doOkButtonActionPerformed() {
        try {
            boolean checkout;
            Biquery biquery;
            if (createAsNewRadioButton.isSelected()) {
                checkout = false;
                // Once a header exists from an earlier attempt it is reused as is, so the name
                // field is not read again.
                if (createdBiquery == null) {
                    createdBiquery = createDocument();
                }
                biquery = createdBiquery;
                if (biquery == null) {
                    return;
                }
            } else {
                // postInit disables this choice when no existing header was given, so here biquery
                // is the one passed to the constructor.
                checkout = true;
                biquery = existingBiquery;
            }

            // Saving is refused unless the current user created the header or is an admin; a
            // header made by createDocument carries the current user as creator, so it passes.
            if (!applicationHomeVariable.getHomeUserId().equals(biquery.getCreateUserId()) && !EpbCommonQueryUtility.isAdmin(applicationHomeVariable.getHomeUserId())) {
                // Looks up the translated text for this class and key in the user's charset,
                // falling back to the English text given here.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), "EPBPVT", getClass().getSimpleName(), "MSG_ID_1", "You do not have privilege to orverwrite this BI report", null);            
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            // savedBiquery takes the result even when the save fails, so a failure leaves it null
            // for getSavedBiquery.
            savedBiquery = updateDocument(checkout, biquery);
            if (savedBiquery == null) {
                return;
            }
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Clears the result before closing so the caller sees null; closing the window is routed here
     * too.
     */
    private void doCancelButtonActionPerformed() {
        try {
            savedBiquery = null;
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Home settings owned by this dialog, filled in preInit and read for charset, user id and
     * title.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Header to overwrite, or null when only Create As New is possible.
     */
    private final Biquery existingBiquery;
    private final String biAppCode;
    private final boolean rowGrandTotal;
    private final boolean colGrandTotal;
    private final boolean shared;
    /**
     * Layout fields taken over from the constructor lists; their combined size sets how many
     * record keys updateDocument requests.
     */
    private final List<ExtendedBisetup> columnFields = new ArrayList<ExtendedBisetup>();
    private final List<ExtendedBisetup> rowFields = new ArrayList<ExtendedBisetup>();
    private final List<ExtendedBisetup> pageFields = new ArrayList<ExtendedBisetup>();
    private final List<ExtendedBisetup> dataFields = new ArrayList<ExtendedBisetup>();
    /**
     * Stored in the header as a letter by the mappings in createDocument and updateDocument.
     */
    private final PivotTableModel.LinkRelativeType linkRelativeType;
    private final PivotTableModel.LinkRelativeMode linkRelativeMode;
    private final List<ExtendedBisetup> linkRelativeSources = new ArrayList<ExtendedBisetup>();
    /**
     * Read through getSavedBiquery: the header after a successful OK, otherwise null.
     */
    private Biquery savedBiquery = null;
    /**
     * The header inserted by Create As New, reused when OK is pressed again after a failed save.
     */
    private Biquery createdBiquery = null;
    /**
     * Separator between entries of the joined source strings.
     */
    private static final String CARET = "^";
    private static final String EMPTY = "";
    /**
     * Y and N flag values written into the header and condition rows.
     */
    private static final Character YES = new Character('Y');
    private static final Character NO = new Character('N');
    /** Creates new form SaveQueryDialog */
    public SaveQueryDialog(JDialog parentJDialog, ApplicationHomeVariable applicationHomeVariable, Biquery existingBiquery, String biAppCode, boolean rowGrandTotal, boolean colGrandTotal, boolean shared, List<ExtendedBisetup> columnFields, List<ExtendedBisetup> rowFields, List<ExtendedBisetup> pageFields, List<ExtendedBisetup> dataFields, PivotTableModel.LinkRelativeType linkRelativeType, PivotTableModel.LinkRelativeMode linkRelativeMode, List<ExtendedBisetup> linkRelativeSources) {
        // The dialog is modal to its parent. Settings and list contents are taken over before
        // preInit, initComponents and postInit run, and each list argument must be non-null
        // because addAll is called on it.
        super(parentJDialog, true);
        this.existingBiquery = existingBiquery;
        this.biAppCode = biAppCode;
        this.rowGrandTotal = rowGrandTotal;
        this.colGrandTotal = colGrandTotal;
        this.shared = shared;
        this.linkRelativeType = linkRelativeType;
        this.linkRelativeMode = linkRelativeMode;
        this.columnFields.addAll(columnFields);
        this.rowFields.addAll(rowFields);
        this.pageFields.addAll(pageFields);
        this.dataFields.addAll(dataFields);
        this.linkRelativeSources.addAll(linkRelativeSources);
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Meant to be read after the dialog closes; null after Cancel, a window close or a failed
     * save.
     */
    public Biquery getSavedBiquery() {
        return savedBiquery;
    }

  
    /**
     * Builds the Swing components and GroupLayout; the listeners only forward to the do* handlers,
     * which hold the logic and catch every Throwable.
     */
    private void initComponents() {

        buttonGroup = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        overwriteExistingRadioButton = new javax.swing.JRadioButton();
        createAsNewRadioButton = new javax.swing.JRadioButton();
        existingQueryNameTextField = new javax.swing.JTextField();
        newQueryNameTextField = new javax.swing.JTextField();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();

        // Closing via the window frame does nothing by itself; the listener below sends it through
        // the cancel path so savedBiquery is cleared.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Save Query");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Both radio buttons share one group, so selecting one deselects the other; postInit
        // replaces this initial Overwrite selection when no existing header was given.
        buttonGroup.add(overwriteExistingRadioButton);
        overwriteExistingRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        overwriteExistingRadioButton.setSelected(true);
        overwriteExistingRadioButton.setText("Overwrite Existing");
        overwriteExistingRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                overwriteExistingRadioButtonActionPerformed(evt);
            }
        });

        buttonGroup.add(createAsNewRadioButton);
        createAsNewRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        createAsNewRadioButton.setText("Create As New");
        createAsNewRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                createAsNewRadioButtonActionPerformed(evt);
            }
        });

        // The existing name is display-only; only the new-name field is enabled or disabled as the
        // choice changes.
        existingQueryNameTextField.setEditable(false);
        existingQueryNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        newQueryNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        okButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        okButton.setText("OK");
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        // Horizontally, the radio buttons sit left of their name fields, full-width labels sit
        // above and below, and OK and Cancel sit side by side.
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(createAsNewRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(overwriteExistingRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(existingQueryNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(newQueryNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 298, Short.MAX_VALUE)
            .addComponent(dualLabel2, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 298, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(65, 65, 65)
                .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(71, Short.MAX_VALUE))
        );
        // Vertically: top label, overwrite row, create-as-new row, buttons, bottom label.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(overwriteExistingRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(existingQueryNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(newQueryNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(createAsNewRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(dualLabel2)
                )
        );

        // The content pane holds only mainPanel, stretched horizontally at its preferred height.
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

        // Sizes the non-resizable dialog to the preferred layout.
        pack();
    }

    /**
     * Treats closing the window as Cancel.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        doCancelButtonActionPerformed();
    }

    private void overwriteExistingRadioButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doOverwriteExistingRadioButtonActionPerformed();
    }

    private void createAsNewRadioButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doCreateAsNewRadioButtonActionPerformed();
    }

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doOkButtonActionPerformed();
    }

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doCancelButtonActionPerformed();
    }


    // Variables declaration - do not modify
    private javax.swing.ButtonGroup buttonGroup;
    public javax.swing.JButton cancelButton;
    public javax.swing.JRadioButton createAsNewRadioButton;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JTextField existingQueryNameTextField;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JTextField newQueryNameTextField;
    public javax.swing.JButton okButton;
    public javax.swing.JRadioButton overwriteExistingRadioButton;
    // End of variables declaration
}
