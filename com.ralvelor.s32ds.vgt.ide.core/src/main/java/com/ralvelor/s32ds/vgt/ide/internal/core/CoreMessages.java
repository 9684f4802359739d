/*
 * Holds localized strings for the core plug-in. The static initializer fills each public static
 * String field from the core_messages bundle, matching keys to field names.
 */
package com.ralvelor.s32ds.vgt.ide.internal.core;

import org.eclipse.osgi.util.NLS;

public class CoreMessages extends NLS {

	private static final String BUNDLE_NAME = "com.ralvelor.s32ds.vgt.ide.internal.core.core_messages"; //$NON-NLS-1$

	public static String VgtDescriptor_model_name_label;
	public static String VgtDescriptor_e_invalid_semantic_file;
	public static String VgtDescriptor_target_project_name;


	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, CoreMessages.class);
	}


	/**
	 * Fields are read statically, so no instance is ever needed.
	 */
	private CoreMessages() {
	}

}
