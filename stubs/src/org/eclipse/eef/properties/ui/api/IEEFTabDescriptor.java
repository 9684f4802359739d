// Stand-in for EEF (org.eclipse.eef.properties.ui.api), which no registry reached here serves: called members only.
package org.eclipse.eef.properties.ui.api;

public interface IEEFTabDescriptor {

	/** The id of the tab. */
	String getId();
}
