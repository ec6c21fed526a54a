/*
 * Flags BOM rows whose leaf flag is "N" but which have no route id, returning a yellow colour and
 * a localized hint for them. Both methods read the two properties through PropertyUtils and apply
 * the same test. Any failure is logged and yields null, meaning no indication.
 */
package com.solrolin.app.bomlist;

import com.bririren.framework.BundleControl;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.awt.Color;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class EnqbomIndicationSwitch implements IndicationSwitch {

   public void cleanup() {
   }

   public Color getIndicationColor(
           Object rowObject,
           ValueContext[] valueContexts,
           TransformSupport[] transformSupports) {
       try {
           // Concatenating with the empty string turns any value type into text, such as a
           // Character 'N' into "N". A null flag becomes "null", which never matches "N".
           final String leafFlg = PropertyUtils.getSimpleProperty(rowObject, PROPERTY_LEAF_FLG) + EMPTY;
           final String routeId = (String)PropertyUtils.getSimpleProperty(rowObject, PROPERTY_ROUTE_ID);
          
           // For example, leafFlg 'N' with routeId null or "" gives yellow; leafFlg 'Y', or 'N'
           // with routeId "R1", gives null.
           if (No.equals(leafFlg) && (routeId == null || routeId.length() == 0)) {
               return warningColor;
           } else {
               return null;
           }
       } catch (Throwable throwable) {
           LOG.error("error getting suggested color", throwable);
           return null;
       }
   }

   public String getIndicationHint(
           Object rowObject,
           ValueContext[] valueContexts,
           TransformSupport[] transformSupports) {
       try {
           final String leafFlg = PropertyUtils.getSimpleProperty(rowObject, PROPERTY_LEAF_FLG) + EMPTY;
           final String routeId = (String)PropertyUtils.getSimpleProperty(rowObject, PROPERTY_ROUTE_ID);
          
           // Uses the same test as getIndicationColor, so the hint appears exactly on rows that
           // are coloured.
           if (No.equals(leafFlg) && (routeId == null || routeId.length() == 0)) {
               return bundle.getString("MESSAGE_LEAF_ROUTEID");
           } else {
               return null;
           }
       } catch (Throwable throwable) {
           LOG.error("error getting getting indication hint", throwable);
           return null;
       }
   }

   private static final Log LOG = LogFactory.getLog(EnqbomIndicationSwitch.class);
   /**
    * Uses the same "bomlist" bundle name and control as BOMLIST.
    */
   private final ResourceBundle bundle = ResourceBundle.getBundle("bomlist", BundleControl.getAppBundleControl());
   private static final String PROPERTY_LEAF_FLG = "leafFlg";
   private static final String PROPERTY_ROUTE_ID = "routeId";
   private static final String EMPTY = "";
   private static final String No = "N";
   private final Color warningColor = Color.YELLOW;
}
