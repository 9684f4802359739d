/*
 * Filters EEF property tabs by ID. filter returns false for a tab whose ID starts with any of six
 * listed prefixes, and true for all others.
 */
package com.ralvelor.s32ds.vgt.ide.internal.core;

import org.eclipse.eef.properties.ui.api.IEEFTabDescriptor;
import org.eclipse.eef.properties.ui.api.IEEFTabDescriptorFilter;

public class VgtEEFTabDescriptorFilter implements IEEFTabDescriptorFilter {

	@Override
	public boolean filter(IEEFTabDescriptor descriptor) {
		String id = descriptor.getId();
		// Matching is by prefix, so an ID such as "property.tab.style.font" is also rejected.
		return !id.startsWith("org.eclipse.sirius.ui.properties.defaultpage")
				&& !id.startsWith("org.eclipse.eef.properties.ui.legacy.internal.extension.impl")
				&& !id.startsWith("property.tab.semantic")
				&& !id.startsWith("property.tab.behaviors")
				&& !id.startsWith("property.tab.documentation")
				&& !id.startsWith("property.tab.style"); 
	}

}
