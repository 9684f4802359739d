package com.ralvelor.s32ds.mdt.ide.core;

import org.eclipse.emf.ecore.EObject;

/**
 * Resolves the semantic element behind a representation element.
 */
public interface SemanticElementResolver {

	/**
	 * @param representation a representation element
	 * @return its semantic element, or null when none is resolved
	 */
	public EObject resolveSemanticElement(Object representation);
}
