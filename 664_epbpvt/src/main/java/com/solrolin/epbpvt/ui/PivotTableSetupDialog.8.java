package com.solrolin.epbpvt.ui;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import java.io.File;

public class PivotTableSetupDialog extends javax.swing.JDialog implements Translatable {

    /**
     * Closing the window takes the same path as Cancel, so dismissing the dialog by either route
     * leaves the same outcome.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        doCancelButtonActionPerformed();
    }

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doCancelButtonActionPerformed();
    }

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doOkButtonActionPerformed();
    }

    private void columnFieldsUpButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // The first argument picks the list to reorder ("COLUMN", "ROW" or "DATA"). true moves the
        // selected field up and false moves it down.
        moveField("COLUMN", true);
    }

    private void columnFieldsDownButtonActionPerformed(java.awt.event.ActionEvent evt) {
        moveField("COLUMN", false);
    }

    private void rowFieldsUpButtonActionPerformed(java.awt.event.ActionEvent evt) {
        moveField("ROW", true);
    }

    private void rowFieldsDownButtonActionPerformed(java.awt.event.ActionEvent evt) {
        moveField("ROW", false);
    }

    private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doSaveButtonActionPerformed();
    }

    private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doDeleteButtonActionPerformed();
    }

    private void dataFieldsUpButtonActionPerformed(java.awt.event.ActionEvent evt) {
        moveField("DATA", true);
    }

    private void dataFieldsDownButtonActionPerformed(java.awt.event.ActionEvent evt) {
        moveField("DATA", false);
    }

    private void linkRelativeButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doLinkRelativeButtonActionPerformed();
    }

    private void dataFieldsAddFormulaButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doDataFieldsAddFormulaButtonActionPerformed();
    }

    private void dataFieldsViewFormulaButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doDataFieldsViewFormulaButtonActionPerformed();
    }

    private void dataFieldsEditCalculateFormulaButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doDataFieldsEditCalculateFormulaButtonActionPerformed();
    }

    /**
     * Intentionally empty. Pressing Enter in the filter field does nothing by itself.
     */
    private void analysisFilterFieldActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    /**
     * Standalone launcher for running the dialog by hand. It fills the shared session values and a
     * home variable before building the dialog, because the constructor takes that home variable.
     */
    public static void main(String args[]) throws Throwable {
        EpbWebServiceConsumer.redirect("http://203.0.113.10:8080/EPB_AP_EPBROWSER/EPB_AP?wsdl");
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("zhs");
        EpbSharedObjects.setHomeName("EPB");
        
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPB\\Shell"));
        
        // The look and feel is set before any component is created, so the dialog picks it up.
        javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
        applicationHomeVariable.setHomeAppCode("BISHOP");
        applicationHomeVariable.setHomeOrgId("01");
        applicationHomeVariable.setHomeLocId("01");
        applicationHomeVariable.setHomeUserId("Admin");
        applicationHomeVariable.setHomeCharset("eng");
        PivotTableSetupDialog pivotTableSetupDialog = new PivotTableSetupDialog(applicationHomeVariable);
        pivotTableSetupDialog.setLocationRelativeTo(null);
        // For a modal dialog this blocks until it closes, so the print below shows the final
        // selection.
        pivotTableSetupDialog.setVisible(true);
        System.out.println(pivotTableSetupDialog.getSelectedDataFields());
    }

}
