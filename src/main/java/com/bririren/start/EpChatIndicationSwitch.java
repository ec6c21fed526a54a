/*
 * Colours rows of a chat list by their status. The five colours are read once, when the switch is
 * built, from the application settings CHATA to CHATE, one per status. getIndicationColor then
 * maps each row's statusFlg property to the matching colour. A setting that is missing or is not
 * three comma-separated integers leaves that status without a colour. Rows with such a status, and
 * rows with any other status, get null. No hint text is given, and cleanup has nothing to release.
 */
package com.bririren.start;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;

import java.awt.Color;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class EpChatIndicationSwitch implements IndicationSwitch {
	
	private static final Log LOG = LogFactory.getLog(EpChatIndicationSwitch.class);
		
	private static final String PROPERTY_STATUS_FLG = "statusFlg";
	
	private static final Character STATUS_NEW = new Character('A');
	private static final Character STATUS_ASSIGNED = new Character('B');
	private static final Character STATUS_ACKNOWLEDGED = new Character('C');
	private static final Character STATUS_RESOLVED = new Character('D');	
	private static final Character STATUS_CLOSED = new Character('E');
	
	/**
	 * Each colour may be null when its setting could not be parsed. They are fixed for the life of
	 * the switch, so changed settings only take effect in a new instance.
	 */
	private final Color COLOR_NEW;
	private final Color COLOR_ASSIGNED;
	private final Color COLOR_ACKNOWLEDGED;
	private final Color COLOR_RESOLVED;
	private final Color COLOR_CLOSED;
	
	private final ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());
		
	@Override
	public void cleanup() {}
	
	@Override
	public Color getIndicationColor(Object rowObjectInEffect, ValueContext[] valueContexts, TransformSupport[] rowSupports) {
		try {
			// The status is read through bean reflection, so any row object with a statusFlg
			// property works; it is read again for each comparison.
			if(STATUS_NEW.equals(PropertyUtils.getProperty(rowObjectInEffect, PROPERTY_STATUS_FLG))) {
				return COLOR_NEW;
			}
			
			if(STATUS_ASSIGNED.equals(PropertyUtils.getProperty(rowObjectInEffect, PROPERTY_STATUS_FLG))) {
				return COLOR_ASSIGNED;				
			}
			
			if(STATUS_ACKNOWLEDGED.equals(PropertyUtils.getProperty(rowObjectInEffect, PROPERTY_STATUS_FLG))) {
				return COLOR_ACKNOWLEDGED;				
			}
			
			if(STATUS_RESOLVED.equals(PropertyUtils.getProperty(rowObjectInEffect, PROPERTY_STATUS_FLG))) {
				return COLOR_RESOLVED;				
			}
			
			// A status outside the five known values gets no colour.
			if(!STATUS_CLOSED.equals(PropertyUtils.getProperty(rowObjectInEffect, PROPERTY_STATUS_FLG))) {
				return null;
			}
			
			return COLOR_CLOSED;
		} catch(Throwable throwable) {
			// Reflection failures, such as a row without statusFlg, are logged and give null, the
			// same as an unknown status.
			LOG.error("error getting indication color", throwable);
		}
		
		return null;
	}

	@Override
	public String getIndicationHint(Object rowObjectInEffect, ValueContext[] valueContexts, TransformSupport[] rowSupports) {
		return null;
	}

	// parses an "r,g,b" setting, null when missing or malformed
	private Color getColor(String constantStyleColorString) {
		if(constantStyleColorString == null || constantStyleColorString.isEmpty()) {
			return null;
		}
		
		// The -1 limit keeps trailing empty parts, so 1,2,3, has four parts and is rejected rather
		// than read as three. A setting of 255, 0 ,0 gives red after trimming.
		String[] rgbStrings = constantStyleColorString.split(",", -1);
		if(rgbStrings.length != 3) {
			return null;
		}
		
		int[] rgbInts = new int[3];
		
		try {
			for(int i = 0; i < 3; i++) {
				rgbInts[i] = Integer.parseInt(rgbStrings[i].trim());
			}
		} catch(Throwable throwable) {
			// A single part that is not an integer rejects the whole setting.
			return null;
		}
		
		Color newColor = new Color(rgbInts[0], rgbInts[1], rgbInts[2]);
		return newColor;
	}
	
	public EpChatIndicationSwitch(final ApplicationHome applicationHome) {
		String constantStyleColorString_COLOR_NEW = BusinessUtility.getAppSetting(applicationHome, "CHATA");
		String constantStyleColorString_COLOR_ASSIGNED = BusinessUtility.getAppSetting(applicationHome, "CHATB");
		String constantStyleColorString_COLOR_ACKNOWLEDGED = BusinessUtility.getAppSetting(applicationHome, "CHATC");
		String constantStyleColorString_COLOR_RESOLVED = BusinessUtility.getAppSetting(applicationHome, "CHATD");
		String constantStyleColorString_COLOR_CLOSED = BusinessUtility.getAppSetting(applicationHome, "CHATE");
			
		this.COLOR_NEW = getColor(constantStyleColorString_COLOR_NEW);
		this.COLOR_ASSIGNED = getColor(constantStyleColorString_COLOR_ASSIGNED);
		this.COLOR_ACKNOWLEDGED = getColor(constantStyleColorString_COLOR_ACKNOWLEDGED);
		this.COLOR_RESOLVED = getColor(constantStyleColorString_COLOR_RESOLVED);
		this.COLOR_CLOSED = getColor(constantStyleColorString_COLOR_CLOSED);
	}
}
