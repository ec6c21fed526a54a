package com.solrolin.epblovext.ui;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblov.ui.AbstractLovButton;
import com.solrolin.epblovext.GeneralLov;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.logging.Logger;

import javax.swing.JTextField;

/**
 * This class defines a lov pop-up screen triggered by a component button. This
 * acts as a wrapper to illustrate how to specific parameters to a lov. It
 * actually invoke GeneralLov to do the work. But it assumes there is a
 * AnalysisType(GlanaId) specific lov. Developers must choose the analysis ID
 * that will be queried by the LOV. There a total 10 types of AnalysisType(Glana
 * ID), basically follow the following code. GLANAID01 GLANAID02 GLANAID03
 * GLANAID04 GLANAID05 GLANAID06 GLANAID07 GLANAID08 GLANAID09 GLANAID10
 */
public class AnalysisLovButton extends AbstractLovButton {

    /**
     * Left null until set; getLov passes it to GeneralLov as the organization filter, and null is
     * passed through unchanged.
     */
    private String specifiedOrgId = null;
    private String specifiedLocId = null;
    private String specifiedGlanaId = null;
    
    /**
     * Supplies the initial search text and receives the LOV's position 1 value; when null the
     * search starts from "%" alone.
     */
    private JTextField textFieldForValueAtPosition1 = null;
    /**
     * Only receives the LOV's position 2 value and is never read when the pop-up opens.
     */
    private JTextField textFieldForValueAtPosition2 = null;
    
    public AnalysisLovButton() {
    }

    /**
     * Retrieve the group LOV ID from where the child LOV is looked up and
     * shown.
     */
    public String getSpecifiedGlanaId() {
        return specifiedGlanaId;
    }

    /**
     * Specifies the group LOV ID from where the child LOV is looked up and
     * shown.
     */
    public void setSpecifiedGlanaId(String specifiedGlanaId) {
        this.specifiedGlanaId = specifiedGlanaId;
    }

    /**
     * Retrieve the Location that the LOV will consider for data querying.
     */
    public String getSpecifiedLocId() {
        return specifiedLocId;
    }

    /**
     * Specifies the Location that the LOV will consider for data querying.
     */
    public void setSpecifiedLocId(String specifiedLocId) {
        this.specifiedLocId = specifiedLocId;
    }

    /**
     * Retrieve the Organization name that the LOV will consider for data
     * querying.
     */
    public String getSpecifiedOrgId() {
        return specifiedOrgId;
    }

    /**
     * Specifies the Organization name that the LOV will consider for data
     * querying.
     */
    public void setSpecifiedOrgId(String specifiedOrgId) {
        this.specifiedOrgId = specifiedOrgId;
    }

    /**
     * @inheritDoc
     */
    @Override
    public AbstractLov getLov() {
        // Only the statement and result set are released in finally; the shared connection is
        // never closed here because it belongs to Engine.
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rset = null;
        try {
            // Prevent NetBeans from initializing internal structure
            if (Beans.isDesignTime()) {
                return null;
            } else {
                // Check if specified LOV ID is present
                if (specifiedGlanaId == null || specifiedGlanaId.trim().length() == 0) {
                    // Blank IDs are rejected before the database is touched; the exception is
                    // caught below and shown to the user, and null is returned.
                    throw new IllegalArgumentException("Must specify \"specifiedGlanaId\"");
                } else {
                    // Check if specified GLANA ID is one of the allowed values
                    if (specifiedGlanaId.equals("GLANAID01") || specifiedGlanaId.equals("GLANAID02")
                            || specifiedGlanaId.equals("GLANAID03") || specifiedGlanaId.equals("GLANAID04")
                            || specifiedGlanaId.equals("GLANAID05") || specifiedGlanaId.equals("GLANAID06")
                            || specifiedGlanaId.equals("GLANAID07") || specifiedGlanaId.equals("GLANAID08")
                            || specifiedGlanaId.equals("GLANAID09") || specifiedGlanaId.equals("GLANAID10")) {
                        // The exact-match checks are case sensitive, so "glanaid01" or "
                        // GLANAID01" with padding is rejected by the else branch.
                        con = Engine.getSharedConnection();
                                
                        // A scroll-insensitive, read-only result set is requested so the
                        // single-row check can call next() a second time.
                        ps = con.prepareStatement("SELECT LOV_ID FROM GLANA WHERE GLANA_ID = ?", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                        ps.setString(1, specifiedGlanaId);
                        // A SELECT always yields a result set, so the false branch is expected
                        // only if the driver reports an update count.
                        if (!ps.execute()) {
                            System.out.println("sql error");
                            return null;
                        }
                        
                        rset = ps.getResultSet();
                        if (rset != null && rset.next()) {
                            // An empty or null LOV_ID falls back to the GLANA ID itself, e.g. a
                            // row for GLANAID03 with a blank LOV_ID opens the LOV named
                            // "GLANAID03".
                            String lovId = rset.getString(1)==null || rset.getString(1).length()==0?specifiedGlanaId:rset.getString(1);
                            // Duplicate GLANA rows are treated as ambiguous, and no LOV is opened
                            // rather than picking one.
                            if(rset.next()) {//more than 1 record found
                                System.out.println("more than one result");
                                return null;
                            }else {
                                String level = lovId;
                                System.out.println("lovId: " + lovId);
                                // The final empty string gives GeneralLov no initial value;
                                // blockingFrame, modal and charset come from the inherited button
                                // state.
                                return new GeneralLov(blockingFrame, modal, charset, specifiedOrgId, specifiedLocId, level, "");
                            }
                                
                        } else {
                            System.out.println("no result");
                            return null;
                        }
                    } else {
                        throw new IllegalArgumentException("Values allowed are: GLANAID01,GLANAID02,GLANAID03,GLANAID04,GLANAID05,GLANAID06,GLANAID07,GLANAID08,GLANAID09,GLANAID10");
                    }
                }
            }
        } catch (Throwable t) {
            // Every failure, including the argument checks above, ends here and makes the method
            // return null.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            release(rset);
            release(ps);
        }
        return null;
    }

    /**
     * @inheritDoc
     */
    public void actionPerformed(ActionEvent ae) {
        try {
            if (Beans.isDesignTime()) {
                // Prevent NetBeans from initializing internal structure
                return;
            } else {
                // Prepare and render the LOV pop-up
                GeneralLov lov = (GeneralLov) getLov();

                // The typed text gets a trailing "%" wildcard, e.g. "AB" becomes "AB%"; with no
                // source field the search is just "%".
                lov.getFindTextField().setText(textFieldForValueAtPosition1 == null ? "%" : textFieldForValueAtPosition1.getText() == null ? "%" : textFieldForValueAtPosition1.getText() + "%");
                // Puts the caret before the trailing "%" so further typing extends the prefix
                // instead of following the wildcard.
                lov.getFindTextField().setCaretPosition(lov.getFindTextField().getText().length() - 1);
                lov.setLocationRelativeTo(null);
                // When the pop-up is modal, this call blocks until the LOV is closed, so the
                // values read below are the user's selection.
                lov.setVisible(true);
                
                // A null value means nothing was chosen, and the field keeps its previous text.
                if (textFieldForValueAtPosition1 != null && lov.getValueAtPosition1() != null) {
                    textFieldForValueAtPosition1.setText(lov.getValueAtPosition1());
                }
                
                if (textFieldForValueAtPosition2 != null && lov.getValueAtPosition2() != null) {
                    textFieldForValueAtPosition2.setText(lov.getValueAtPosition2());
                }

                /**
                 * Set the focus back to the first text field after LOV is
                 * hidden.
                 */
                if (textFieldForValueAtPosition1 != null) {
                    textFieldForValueAtPosition1.requestFocusInWindow();
                }
            }
        } catch (Throwable t) {
            // A null return from getLov, such as when the GLANA row is missing, surfaces here as a
            // NullPointerException at the cast use.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Close failures are reported but not rethrown, so closing the statement still runs after the
     * result set fails to close.
     */
    private void release(Object obj) {
        try {
            if (obj instanceof ResultSet) {
                ((ResultSet) obj).close();
            } else if (obj instanceof PreparedStatement) {
                ((PreparedStatement) obj).close();
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Getter method for PositionalTextField1 <p>An optional text field where its value will be populated to the LOV.</p> Therefore, the end user may see some initially filtered data. And used as the receiving text field from LOV selection.
     */
    public JTextField getTextFieldForValueAtPosition1() {
        return textFieldForValueAtPosition1;
    }

    /**
     * Setter method for textFieldForValueAtPosition1 <p>An optional text field where its value will be populated to the LOV.</p> Therefore, the end user may see some initially filtered data. And used as the receiving text field from LOV selection.
     */
    public void setTextFieldForValueAtPosition1(JTextField textFieldForValueAtPosition1) {
        this.textFieldForValueAtPosition1 = textFieldForValueAtPosition1;
    }
    
    
    /**
     * Getter method for PositionalTextField2 <p>An optional text field where the selected value/result obtained from LOV (at position 2) should be stored into.</p>
     */
    public JTextField getTextFieldForValueAtPosition2() {
        return textFieldForValueAtPosition2;
    }

    /**
     * Setter method for PositionalTextField2 <p>An optional text field where the selected value/result obtained from LOV (at position 2) should be stored into.</p>
     */
    public void setTextFieldForValueAtPosition2(JTextField textFieldForValueAtPosition2) {
        this.textFieldForValueAtPosition2 = textFieldForValueAtPosition2;
    }
    
   
    
}
