/*
 * Obtains a new menu id from the common web service's generator action. The request passes the
 * code RESTMENUID together with the session's charset, site, organisation, location and user. On
 * success the returned message text is the id. With no response, or with a message id other than
 * OK, the method shows a dialog and returns null, so callers must cope with null.
 */
package com.solrolin.app.restmenu;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import javax.swing.JOptionPane;

public class MenuIdGenerator
{
	  public String generateMenuId()
	  {
	    // This parameter string names the code the generator issues ids for.
	    String inParamToPass = "CODE^=^RESTMENUID";

	    ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(EpbSharedObjects.getCharset(), 
	      "commonWsAction", 
	      "GENERATOR", 
	      "RESTMENU", 
	      EpbSharedObjects.getSiteNum(), 
	      EpbSharedObjects.getOrgId(), 
	      EpbSharedObjects.getLocId(), 
	      EpbSharedObjects.getUserId(), 
	      inParamToPass, 
	      null, 
	      null, 
	      null, 
	      null, 
	      null, 
	      null, 
	      null, 
	      null, 
	      null);

	    // Both failure paths show a modal dialog with no parent, so the call waits for the user
	    // before returning null.
	    if (returnValueManager == null) {
	      JOptionPane.showMessageDialog(null, "Error talking to web service");
	      return null;
	    }if (!"OK".equals(returnValueManager.getMsgID())) {
	      JOptionPane.showMessageDialog(null, ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
	      return null;
	    }
	    // The message field carries the generated id when the message id is OK.
	    return returnValueManager.getMsg();
	  }

  private final ApplicationHome applicationHome;
  private static final String OK = "OK";

  public MenuIdGenerator(ApplicationHome applicationHome)
  {
    this.applicationHome = applicationHome;
  }
}
