// Stand-in for EEF (org.eclipse.eef.properties.ui.api), which no registry reached here serves: called members only.
package org.eclipse.eef.properties.ui.api;

public interface IEEFTabDescriptorFilter {

	/** Returns true to show the tab, false to hide it. */
	boolean filter(IEEFTabDescriptor descriptor);
}
