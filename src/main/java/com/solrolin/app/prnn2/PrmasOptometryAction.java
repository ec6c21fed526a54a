/*
 * Lets the user edit the REF11 to REF20 and REF51 to REF60 columns and the remark of one selected
 * Prmas row in a dialog, then saves just those columns. Values are read from the row bean, handed
 * to the dialog in a map, and after a confirmed edit they are copied into a new Prmas entity. The
 * push sends a skip list of every other mapped column. That list is built by reflection over the
 * entity's Column annotations. Only a positive server reply lets the edits be written back onto
 * the row bean. The message bundle supplies both the action's name and the final notice.
 */
package com.solrolin.app.prnn2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Prmas;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.persistence.Column;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Opens a dialog over the selected Prmas row to edit REF11 to REF20, REF51 to REF60 and the
 * remark, then pushes only those columns to the server.
 */
public class PrmasOptometryAction extends SingleSelectUpdateAction {


    /**
     * Field initializers, including bundle, run after the super constructor returns and before
     * postInit, so bundle is ready when postInit reads the action name from it.
     */
    public PrmasOptometryAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex);
        postInit();
    }

    /**
     * Nothing is returned; the outcome shows only as a pushed row, an updated bean and a notice.
     * An exception thrown after the property read, from the push or from BeanUtils.setProperty,
     * reaches the outer catch. If it happens midway through the copy back, the earlier fields
     * already hold their new values.
     */
    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            // Runs once and exits by break on any failed check, so every early exit falls through
            // to the end with nothing pushed and the row left unchanged.
            while (true) {
                if (beanCopyToUpdate == null) {
                    break;
                }
                // The application home supplies the charset, app code, org, location and user that
                // the push needs, so without it nothing can be sent.
                ApplicationHome applicationHome = super.getApplicationHome();
                if (applicationHome == null) {
                    break;
                }                
                // These are declared outside the try so they stay in scope afterwards. Each path
                // out of the try that skips an assignment ends in break, so they are always
                // assigned when used below.
                BigDecimal recKey;
                String ref11,ref12,ref13,ref14,ref15,ref16,ref17,ref18,ref19,ref20,ref51,ref52,ref53,ref54,ref55,ref56,ref57,ref58,ref59,ref60,remark;
                Character statusFlg;
                // A missing property or a value of the wrong type ends the action here, logged,
                // before any dialog is shown.
                try {
                    recKey = (BigDecimal)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
                    ref11 = (String)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF11);
                    ref12 = (String)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF12);
                    ref13 = (String)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF13);
                    ref14 = (String)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF14);
                    ref15 = (String)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF15);
                    ref16 = (String)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF16);
                    ref17 = (String)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF17);
                    ref18 = (String)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF18);
                    ref19 = (String)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF19);
                    ref20 = (String)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF20);
                    ref51 = (String)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF51);
                    ref52 = (String)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF52);
                    ref53 = (String)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF53);
                    ref54 = (String)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF54);
                    ref55 = (String)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF55);
                    ref56 = (String)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF56);
                    ref57 = (String)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF57);
                    ref58 = (String)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF58);
                    ref59 = (String)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF59);
                    ref60 = (String)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF60);
                    remark = (String)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REMARK);
                    // PropertyUtils returns the raw value without conversion, hence the casts. A
                    // null status stays null here and later fails the 'A' test.
                    statusFlg = (Character)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_STATUS_FLG);
                } catch (Exception ex) {
                    LOG.error("error getting properties", ex);
                    break;
                }                         
                        
                // HashMap accepts null values, so an empty column on the row reaches the view as a
                // null entry, not as a missing key.
                Map<String,Object> parameterMap = new HashMap<String,Object>();
                parameterMap.put("REC_KEY", recKey);
                parameterMap.put("REF11", ref11);
                parameterMap.put("REF12", ref12);
                parameterMap.put("REF13", ref13);
                parameterMap.put("REF14", ref14);
                parameterMap.put("REF15", ref15);
                parameterMap.put("REF16", ref16);
                parameterMap.put("REF17", ref17);
                parameterMap.put("REF18", ref18);
                parameterMap.put("REF19", ref19);
                parameterMap.put("REF20", ref20);
                parameterMap.put("REF51", ref51);
                parameterMap.put("REF52", ref52);
                parameterMap.put("REF53", ref53);
                parameterMap.put("REF54", ref54);
                parameterMap.put("REF55", ref55);
                parameterMap.put("REF56", ref56);
                parameterMap.put("REF57", ref57);
                parameterMap.put("REF58", ref58);
                parameterMap.put("REF59", ref59);
                parameterMap.put("REF60", ref60);
                parameterMap.put("REMARK", remark);
                parameterMap.put("STATUS_FLG", statusFlg);
                // The view reads the current values from this map by upper-case column name, so a
                // key renamed here shows as blank.
                PrmasOptometryView view = new PrmasOptometryView(applicationHome, parameterMap);
                // The dialog title is the action name set in postInit.
                View.showDialog(view, (String) getValue(Action.NAME));
                // The dialog is shown for any status, but changes are saved only when the status
                // is 'A'; otherwise the user's edits are dropped without a message.
                if (view.isCancelled() || !new Character('A').equals(statusFlg)) {
                    break;
                }
                // every mapped column is skipped on push except the edited ones
                Set<String> skippingFieldNames = getSkippingFieldNames();
                // REC_KEY must stay out of the skip list so the server can find the row to update.
                skippingFieldNames.remove("REC_KEY");
                // Removing a name the set does not hold does nothing. These names match only
                // because getSkippingFieldNames upper-cases each column name.
                skippingFieldNames.remove("REF11");
                skippingFieldNames.remove("REF12");
                skippingFieldNames.remove("REF13");
                skippingFieldNames.remove("REF14");
                skippingFieldNames.remove("REF15");
                skippingFieldNames.remove("REF16");
                skippingFieldNames.remove("REF17");
                skippingFieldNames.remove("REF18");
                skippingFieldNames.remove("REF19");
                skippingFieldNames.remove("REF20");
                skippingFieldNames.remove("REF51");
                skippingFieldNames.remove("REF52");
                skippingFieldNames.remove("REF53");
                skippingFieldNames.remove("REF54");
                skippingFieldNames.remove("REF55");
                skippingFieldNames.remove("REF56");
                skippingFieldNames.remove("REF57");
                skippingFieldNames.remove("REF58");
                skippingFieldNames.remove("REF59");
                skippingFieldNames.remove("REF60");
                skippingFieldNames.remove("REMARK");
                                
                // Builds the skip list as "PRMAS.<COLUMN>"; the array grows by one per name, so n
                // names cost n copies.
                String[] skippingArrays = new String[0];
                int i = 0;
                for(String fieldName : skippingFieldNames){
                    skippingArrays=Arrays.copyOf(skippingArrays,skippingArrays.length + 1);
                    skippingArrays[skippingArrays.length - 1] = "PRMAS." + fieldName ;
                    i++;
                }                
                // A bare entity holds only the key and edited fields; anything left null here but
                // removed from the skip list would be written as null.
                Prmas prmas = new Prmas();
                // The key comes from the original bean, not from the view, so the pushed row is
                // always the one that was selected.
                prmas.setRecKey(recKey);
                prmas.setRef11(view.getRef11());
                prmas.setRef12(view.getRef12());
                prmas.setRef13(view.getRef13());
                prmas.setRef14(view.getRef14());
                prmas.setRef15(view.getRef15());
                prmas.setRef16(view.getRef16());
                prmas.setRef17(view.getRef17());
                prmas.setRef18(view.getRef18());
                prmas.setRef19(view.getRef19());
                prmas.setRef20(view.getRef20());
                prmas.setRef51(view.getRef51());
                prmas.setRef52(view.getRef52());
                prmas.setRef53(view.getRef53());
                prmas.setRef54(view.getRef54());
                prmas.setRef55(view.getRef55());                
                prmas.setRef56(view.getRef56());
                prmas.setRef57(view.getRef57());
                prmas.setRef58(view.getRef58());
                prmas.setRef59(view.getRef59());
                prmas.setRef60(view.getRef60());
                // The remark is set here and pushed with the edited fields.
                prmas.setRemark(view.getRemark());                
                // The push takes a list, and here it holds exactly one entity.
                List<Object> prmass = new ArrayList<Object>();
                prmass.add(prmas);
                // The returned Properties hold the server's reply, which is checked next before
                // anything local changes.
                Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), prmass, skippingArrays);
                // Both a reply and a positive answer are needed; on failure the row in memory is
                // left as it was and no message is shown.
                boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties);
                if (!isPushSuccess) {
                    break;
                }     
                    
                // The local row is updated only after the server accepts the push, so the screen
                // never shows values the server rejected.
                BeanUtils.setProperty(beanCopyToUpdate, "ref11", view.getRef11());
                BeanUtils.setProperty(beanCopyToUpdate, "ref12", view.getRef12());
                BeanUtils.setProperty(beanCopyToUpdate, "ref13", view.getRef13());
                BeanUtils.setProperty(beanCopyToUpdate, "ref14", view.getRef14());
                BeanUtils.setProperty(beanCopyToUpdate, "ref15", view.getRef15());
                BeanUtils.setProperty(beanCopyToUpdate, "ref16", view.getRef16());
                BeanUtils.setProperty(beanCopyToUpdate, "ref17", view.getRef17());
                BeanUtils.setProperty(beanCopyToUpdate, "ref18", view.getRef18());
                BeanUtils.setProperty(beanCopyToUpdate, "ref19", view.getRef19());
                BeanUtils.setProperty(beanCopyToUpdate, "ref20", view.getRef20());
                BeanUtils.setProperty(beanCopyToUpdate, "ref51", view.getRef51());
                BeanUtils.setProperty(beanCopyToUpdate, "ref52", view.getRef52());
                BeanUtils.setProperty(beanCopyToUpdate, "ref53", view.getRef53());
                BeanUtils.setProperty(beanCopyToUpdate, "ref54", view.getRef54());
                BeanUtils.setProperty(beanCopyToUpdate, "ref55", view.getRef55());                
                BeanUtils.setProperty(beanCopyToUpdate, "ref56", view.getRef56());
                BeanUtils.setProperty(beanCopyToUpdate, "ref57", view.getRef57());
                BeanUtils.setProperty(beanCopyToUpdate, "ref58", view.getRef58());
                BeanUtils.setProperty(beanCopyToUpdate, "ref59", view.getRef59());
                BeanUtils.setProperty(beanCopyToUpdate, "ref60", view.getRef60());
                // The remark is copied onto the row here as it was pushed.
                BeanUtils.setProperty(beanCopyToUpdate, "remark", view.getRemark());  
                // The text comes from the bundle's MESSAGE_DONE key. A null parent lets Swing pick
                // a default frame for the message.
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);                
                // Success also leaves the loop by break, the same way as every failed check.
                break;
            }
        } catch (Exception ex) {
            // Failures here are logged only; the user gets no dialog.
            LOG.error("error updating", ex);
        }
    }
    
    /**
     * Returns the upper-cased Column name of each annotated field declared on Prmas, with
     * duplicates collapsing in the set. If reflection throws SecurityException the set comes back
     * empty, and update then sends no skip entries.
     */
    private Set<String> getSkippingFieldNames(){
        Set<String> skippingFieldNames = new HashSet<String>();
        Field[] entityClassFields;

        try {
            entityClassFields = Prmas.class.getDeclaredFields();
        } catch (SecurityException ex) {
            return skippingFieldNames;
        }

        // Only fields declared on Prmas itself are checked; fields from superclasses are not
        // looked at.
        for (Field field : entityClassFields) {            
            // Fields without a Column annotation never enter the set, so they are neither skipped
            // nor named in the push.
            Annotation fieldAnnotation = field.getAnnotation(javax.persistence.Column.class);
            if(fieldAnnotation != null){
                // The name is taken exactly as written in the annotation and then upper-cased to
                // match the names update removes.
                String columnName = ((javax.persistence.Column)fieldAnnotation).name();
                skippingFieldNames.add(columnName.toUpperCase());
            }
        }

        return skippingFieldNames;
    }
    
    /**
     * The action's NAME serves both as its label and as the title of the edit dialog and the done
     * notice.
     */
    private void postInit(){
        putValue(Action.NAME, bundle.getString("ACTION_OPTOMETRY"));
    }
    /**
     * Each action instance loads its own copy of the prnn bundle through the application's bundle
     * control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("prnn", BundleControl.getAppBundleControl());
    /**
     * One logger is shared by all instances and receives both the property-read errors and the
     * outer update errors.
     */
    private static final Log LOG = LogFactory.getLog(PrmasOptometryAction.class);
    /**
     * These are bean property names for PropertyUtils. The upper-case strings used as map keys and
     * skip entries are column names, a separate set.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_REF11 = "ref11";
    private static final String PROPERTY_REF12 = "ref12";
    private static final String PROPERTY_REF13 = "ref13";
    private static final String PROPERTY_REF14 = "ref14";
    private static final String PROPERTY_REF15 = "ref15";
    private static final String PROPERTY_REF16 = "ref16";
    private static final String PROPERTY_REF17 = "ref17";
    private static final String PROPERTY_REF18 = "ref18";
    private static final String PROPERTY_REF19 = "ref19";
    private static final String PROPERTY_REF20 = "ref20";
    private static final String PROPERTY_REF51 = "ref51";
    private static final String PROPERTY_REF52 = "ref52";
    private static final String PROPERTY_REF53 = "ref53";
    private static final String PROPERTY_REF54 = "ref54";
    private static final String PROPERTY_REF55 = "ref55";
    private static final String PROPERTY_REF56 = "ref56";
    private static final String PROPERTY_REF57 = "ref57";
    private static final String PROPERTY_REF58 = "ref58";
    private static final String PROPERTY_REF59 = "ref59";
    private static final String PROPERTY_REF60 = "ref60";
    private static final String PROPERTY_REMARK = "remark";
    /**
     * The status is read only to pass to the view and for the 'A' check; it is never pushed or
     * written back.
     */
    private static final String PROPERTY_STATUS_FLG = "statusFlg";    
}
