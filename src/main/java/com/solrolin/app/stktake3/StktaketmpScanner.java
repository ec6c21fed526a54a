package com.solrolin.app.stktake3;

import com.bririren.framework.Scanner;
import com.bririren.pst.entity.Stktaketmp;

/**
 * Supplies a fresh, empty Stktaketmp for any id, ignoring the id given.
 */
public class StktaketmpScanner implements Scanner {
	
	public Object scan(String id) {
		return new Stktaketmp();
	}
}
