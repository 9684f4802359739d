/*
 * Builds a small dynamic Ecore model of nodes, each with a string state and contained children,
 * registers a validator that flags nodes by their state, and checks what
 * VgtValidationDesignService reports for one child at a time. The three children share a parent,
 * so an object's result must not include its siblings' problems.
 */
package com.ralvelor.s32ds.vgt.ide.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.junit.jupiter.api.Test;

public class VgtValidationDesignServiceIT {

	@Test
	public void validationReportsOnlyTheObjectsOwnProblems() {
		EPackage ePackage = EcoreFactory.eINSTANCE.createEPackage();
		EClass node = EcoreFactory.eINSTANCE.createEClass();
		EAttribute state = EcoreFactory.eINSTANCE.createEAttribute();
		state.setName("state");
		state.setEType(EcorePackage.Literals.ESTRING);
		EReference children = EcoreFactory.eINSTANCE.createEReference();
		children.setName("children");
		children.setEType(node);
		children.setContainment(true);
		// An upper bound of -1 makes children many-valued, so eGet returns the list filled below.
		children.setUpperBound(-1);
		node.getEStructuralFeatures().add(state);
		node.getEStructuralFeatures().add(children);
		ePackage.getEClassifiers().add(node);
		// A design constraint on the state: "error" breaks it, "warning" is doubtful.
		EValidator.Registry.INSTANCE.put(ePackage, new EObjectValidator() {
			// Overriding this method replaces the default checks for nodes of this package; the
			// global registry is keyed by this fresh package, so no other package is affected.
			@Override
			public boolean validate(EClass eClass, EObject eObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
				Object value = eObject.eGet(state);
				// For example, state error gives ERROR, warning gives WARNING, and the unset state
				// of valid gives OK with no diagnostic.
				int severity = "error".equals(value) ? Diagnostic.ERROR : "warning".equals(value) ? Diagnostic.WARNING : Diagnostic.OK;
				if (severity != Diagnostic.OK) {
					diagnostics.add(new BasicDiagnostic(severity, "test", 0,
							"State " + value + " constraint is violated on ''", new Object[] { eObject }));
				}
				// Only an error makes the object invalid; a warning is added to the chain but
				// still returns true.
				return severity != Diagnostic.ERROR;
			}
		});

		EObject root = ePackage.getEFactoryInstance().create(node);
		EObject withError = ePackage.getEFactoryInstance().create(node);
		EObject withWarning = ePackage.getEFactoryInstance().create(node);
		EObject valid = ePackage.getEFactoryInstance().create(node);
		withError.eSet(state, "error");
		withWarning.eSet(state, "warning");
		@SuppressWarnings("unchecked")
		List<EObject> contents = (List<EObject>) root.eGet(children);
		contents.add(withError);
		contents.add(withWarning);
		contents.add(valid);

		assertFalse(VgtValidationDesignService.hasNoErrors(withError));
		// Expected texts are the part of each message before constraint is violated, for example
		// State error followed by a space.
		assertEquals("State error ", VgtValidationDesignService.getErrorMessage(withError));
		assertTrue(VgtValidationDesignService.hasNoErrors(withWarning));
		assertFalse(VgtValidationDesignService.hasNoWarnings(withWarning));
		assertEquals("", VgtValidationDesignService.getErrorMessage(withWarning));
		assertEquals("State warning ", VgtValidationDesignService.getWarningMessage(withWarning));
		assertTrue(VgtValidationDesignService.hasNoErrors(valid));
		assertTrue(VgtValidationDesignService.hasNoWarnings(valid));
		assertEquals("", VgtValidationDesignService.getWarningMessage(valid));
	}
}
