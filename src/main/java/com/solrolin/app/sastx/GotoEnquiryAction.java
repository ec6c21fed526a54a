/*
 * Swing action that opens one of nine enquiry applications, chosen by the code given at
 * construction, and seeds it with the customer and currency found in the caller's value context.
 * The constructor stores the code and the context, then postInit sets the action's label from the
 * "sast" resource bundle. On each action event, actionPerformed builds the matching enquiry bean,
 * wraps it in a GotoEnquiryActionValueContext and hands it to EpbApplicationUtility together with
 * the application home. An unrecognised code gives a null label and an action that does nothing.
 */
package com.solrolin.app.sastx;

import com.bririren.beans.Enqcrn;
import com.bririren.beans.Enqdn;
import com.bririren.beans.Enqdrn;
import com.bririren.beans.Enqinv;
import com.bririren.beans.Enqpo;
import com.bririren.beans.Enqquot;
import com.bririren.beans.Enqrnc;
import com.bririren.beans.Enqsa;
import com.bririren.beans.Enqso;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The enquiry code is fixed at construction and decides both the label and the bean type for the
 * life of the action.
 */
public class GotoEnquiryAction extends AbstractAction {
    private final static Log LOG = LogFactory.getLog(GotoEnquiryAction.class);

    /**
     * Label texts are read from this bundle under one ACTION_VIEW_SOURCE_ key per enquiry code.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("sast", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final String enqAppCode;
    /**
     * Holds the single context passed to the constructor; it is turned into an array for each
     * lookup because ValueContextUtility takes arrays.
     */
    private final List<ValueContext> valueContexts = new ArrayList<ValueContext>();
    private final static String ENQSO = "ENQSO";
    private final static String ENQDN = "ENQDN";
    private final static String ENQCRN = "ENQCRN";
    private final static String ENQDRN = "ENQDRN";
    private final static String ENQQUOT = "ENQQUOT";
    private final static String ENQRNC = "ENQRNC";
    private final static String ENQINV = "ENQINV";
    private final static String ENQSA = "ENQSA";
    private final static String ENQPO = "ENQPO";
    /**
     * The code must equal one of the constants above exactly, since the comparison uses
     * String.equals, for the action to do anything.
     */
    public GotoEnquiryAction(final ApplicationHome applicationHome, final String enqAppCode, ValueContext valueContext) {
        this.applicationHome = applicationHome;
        this.enqAppCode = enqAppCode;
        valueContexts.add(valueContext);
        // Called last so that enqAppCode is already set when the label is chosen.
        postInit();
    }

    @Override
    public void actionPerformed(final ActionEvent ae) {
        // Customer and currency are read each time the action fires, not when it is built.
        final String custId = (String) ValueContextUtility.findValueIn(valueContexts.toArray(new ValueContext[0]), "custId", CustomView.CONTEXT_NAME, false);
        final String currId = (String) ValueContextUtility.findValueIn(valueContexts.toArray(new ValueContext[0]), "currId", CustomView.CONTEXT_NAME, false);
        final Map<String, Object> parameters = new HashMap<String, Object>();
        //include the data object and currId and custId
        final Character NONSTOCKWITHCODE = new Character('M');
        Object object;

        // Each branch builds a different bean type and fills the same three fields; ENQPO is the
        // one exception.
        if(ENQSO.equals(enqAppCode)){
            final Enqso enqso = new Enqso();
            enqso.setCustId(custId);
            enqso.setCurrId(currId);
            enqso.setLineType(NONSTOCKWITHCODE);
            object = enqso;
        }else if(ENQDN.equals(enqAppCode)){
            final Enqdn enqdn = new Enqdn();
            enqdn.setCustId(custId);
            enqdn.setCurrId(currId);
            enqdn.setLineType(NONSTOCKWITHCODE);
            object = enqdn;
        }else if(ENQCRN.equals(enqAppCode)){
            final Enqcrn enqcrn = new Enqcrn();
            enqcrn.setCustId(custId);
            enqcrn.setCurrId(currId);
            enqcrn.setLineType(NONSTOCKWITHCODE);
            object = enqcrn;
        }else if(ENQDRN.equals(enqAppCode)){
            final Enqdrn enqdrn = new Enqdrn();
            enqdrn.setCustId(custId);
            enqdrn.setCurrId(currId);
            enqdrn.setLineType(NONSTOCKWITHCODE);
            object = enqdrn;
        }else if(ENQQUOT.equals(enqAppCode)){
            final Enqquot enqquot = new Enqquot();
            enqquot.setCustId(custId);
            enqquot.setCurrId(currId);
            enqquot.setLineType(NONSTOCKWITHCODE);
            object = enqquot;
        }else if(ENQRNC.equals(enqAppCode)){
            final Enqrnc enqrnc = new Enqrnc();
            enqrnc.setCustId(custId);
            enqrnc.setCurrId(currId);
            enqrnc.setLineType(NONSTOCKWITHCODE);            
            object = enqrnc;
        }else if(ENQINV.equals(enqAppCode)){
            final Enqinv enqinv = new Enqinv();
            enqinv.setCustId(custId);
            enqinv.setCurrId(currId);
            enqinv.setLineType(NONSTOCKWITHCODE);
            object = enqinv;
        }else if(ENQSA.equals(enqAppCode)){
            final Enqsa enqsa = new Enqsa();
            enqsa.setCustId(custId);
            enqsa.setCurrId(currId);
            enqsa.setLineType(NONSTOCKWITHCODE);
            object = enqsa;
        }else if(ENQPO.equals(enqAppCode)){
            // The ENQPO bean gets currency and line type but no customer id.
            final Enqpo enqpo = new Enqpo();
            enqpo.setCurrId(currId);
            enqpo.setLineType(NONSTOCKWITHCODE);
            object = enqpo;
        }else{
            // An unknown code returns here, before any application is launched.
            return;
        }
        
        // The bean reaches the enquiry through the parameter map, keyed by the ValueContext class
        // name.
        GotoEnquiryActionValueContext context = new GotoEnquiryActionValueContext(object);
        parameters.put(ValueContext.class.getName(),context);

        //put data object and parrent value context
        EpbApplicationUtility.callEpbApplication(enqAppCode, parameters, new ApplicationHomeVariable(applicationHome));
    }

    /**
     * Each known code maps to its own bundle key. getString throws if that key is missing, and an
     * unknown code leaves name null.
     */
    private void postInit() {
        String name = null;
        if(ENQSO.equals(enqAppCode)){
            name = bundle.getString("ACTION_VIEW_SOURCE_ENQSO");
        }else if(ENQDN.equals(enqAppCode)){
            name = bundle.getString("ACTION_VIEW_SOURCE_ENQDN");
        }else if(ENQCRN.equals(enqAppCode)){
            name = bundle.getString("ACTION_VIEW_SOURCE_ENQCRN");
        }else if(ENQDRN.equals(enqAppCode)){
            name = bundle.getString("ACTION_VIEW_SOURCE_ENQDRN");
        }else if(ENQQUOT.equals(enqAppCode)){
            name = bundle.getString("ACTION_VIEW_SOURCE_ENQQUOT");
        }else if(ENQRNC.equals(enqAppCode)){
            name = bundle.getString("ACTION_VIEW_SOURCE_ENQRNC");
        }else if(ENQINV.equals(enqAppCode)){
            name = bundle.getString("ACTION_VIEW_SOURCE_ENQINV");
        }else if(ENQSA.equals(enqAppCode)){
            name = bundle.getString("ACTION_VIEW_SOURCE_ENQSA");
        }else if(ENQPO.equals(enqAppCode)){
            name = bundle.getString("ACTION_VIEW_SOURCE_ENQPO");
        }
        // The chosen text becomes the display name shown by buttons or menu items built from this
        // action.
        this.putValue(Action.NAME, name);
    }
}
