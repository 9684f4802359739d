package com.ralvelor.s32ds.vgt.ide.core;

import org.eclipse.emf.ecore.EObject;

/**
 * Pairs an applicability test on an owner element with an update over a scope.
 */
public interface VgtReconciler {
	/**
	 * Returns true if the reconciler is applicable over the given element
	 * @param ownerElement
	 * @return
	 */
	public boolean isApplicable(EObject ownerElement);
	
	/**
	 * Does the process of updating the element referenced in the scope.
	 * @param scope
	 */
	public void doUpdate(EObject scope);
}
