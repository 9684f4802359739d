// Stand-in for Sirius (org.eclipse.sirius.viewpoint), which no registry reached here serves: called members only.
package org.eclipse.sirius.viewpoint;

import org.eclipse.emf.ecore.EObject;

public interface DSemanticDecorator {

	/** The semantic element that this representation element decorates. */
	EObject getTarget();
}
