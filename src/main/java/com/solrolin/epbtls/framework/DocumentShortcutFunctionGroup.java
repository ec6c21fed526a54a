/*
 * Exposes a single print-report action for a view, plus a localized group name. The constructor
 * binds that action to the document's top block when the view is a document view, and otherwise to
 * the enquiry's top block.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.action.PrintDocumentReportAction;

import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentShortcutFunctionGroup {
  public Action[] getActions() {
    // A new array on each call; the trailing null entry marks a separator after the print action.
    return new Action[]{
            printDocumentReportAction,
            null
    };
  }

  public String getName() {
    return bundle.getString("STRING_DOCUMENT_SHORTCUT_FUNCTION_GROUP_NAME");
  }
  private static final Log LOG = LogFactory.getLog(DocumentShortcutFunctionGroup.class);
  private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
  private final Action printDocumentReportAction;

  public DocumentShortcutFunctionGroup(View compoundView) {
    printDocumentReportAction = new PrintDocumentReportAction(compoundView, DocumentViewBuilder.isDocumentView(compoundView) ? DocumentViewBuilder.getDocument(compoundView).getTopBlock() : EnquiryViewBuilder.getEnquiry(compoundView).getTopBlock());
  }

}
