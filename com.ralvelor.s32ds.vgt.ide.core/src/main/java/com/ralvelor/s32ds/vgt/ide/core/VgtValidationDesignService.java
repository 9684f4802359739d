package com.ralvelor.s32ds.vgt.ide.core;

import java.util.function.Supplier;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.Diagnostician;

public class VgtValidationDesignService {
	
	private static String PATTERN_TO_BE_REMOVED = "constraint is violated on";

	/**
	 * Object labels are blanked, so diagnostic messages carry no element name. postFormat then
	 * strips the trailing phrase.
	 */
	private static final Diagnostician DIAGNOSTICIAN = new Diagnostician() {
		@Override
		public String getObjectLabel(EObject eObject) {
			return "";
		}
	};

	private static final Supplier<String> EMPTY_STRING_SUPPLIER = new Supplier<String>() {
		@Override
		public String get() {
			return "";
		}
	};

	public static boolean hasNoErrors(EObject object) {
		Diagnostic diagnostic = validate(object);
		// Each call validates the whole containment tree again from the root.
		return diagnostic.getSeverity() != Diagnostic.ERROR;
	}

	public static boolean hasNoWarnings(EObject object) {
		Diagnostic diagnostic = validate(object);
		return diagnostic.getSeverity() != Diagnostic.WARNING;
	}

	public static String getErrorMessage(EObject object) {
		Diagnostic diagnostic = validate(object);
		return getMessage(diagnostic, Diagnostic.ERROR);
	}

	public static String getWarningMessage(EObject object) {
		Diagnostic diagnostic = validate(object);
		return getMessage(diagnostic, Diagnostic.WARNING);
	}

	/**
	 * Goes up in the container hierarchy, and calls {@link #DIAGNOSTICIAN validate} on the root container.
	 * If the root is valid, the returned {@link Diagnostic diagnostic} is the one from the validation,
	 * otherwise the diagnostic contains all the invalid constraints for the container in its children.
	 * In that case this method goes through the children and returns a new diagnostic which only contains
	 * the invalid constraints for the target object.
	 */
	private static Diagnostic validate(EObject object) {
		EObject container = object;
		// Walk up to the root container.
		while (container != null && container.eContainer() != null) {
			container = container.eContainer();
		}
		Diagnostic diagnostic = DIAGNOSTICIAN.validate(container);
		// When everything is valid, the root diagnostic is returned as is, with no filtering.
		if (diagnostic.getSeverity() == Diagnostic.OK) {
			return diagnostic;
		}
		BasicDiagnostic result = new BasicDiagnostic();
		// Only direct children whose data list contains the object are kept. The new
		// BasicDiagnostic starts at OK, and adding children raises its severity.
		diagnostic.getChildren().stream()
		.filter(d -> d.getData().contains(object))
		.forEach(d -> result.add(d));
		return result;
	}

	private static String getMessage(Diagnostic diagnostic, int severity) {
		// Only the first child of the exact severity is used. When there is none, the message is
		// empty.
		String message = diagnostic.getChildren().stream()
				.filter(d -> d.getSeverity() == severity)
				.map(d -> d.getMessage().trim())
				.findFirst()
				.orElseGet(EMPTY_STRING_SUPPLIER);
		return postFormat(message);
	}
	
	private static String postFormat(String message) {
		int idx = message.lastIndexOf(PATTERN_TO_BE_REMOVED);
		// Using idx > 0 leaves a message that starts with the pattern untouched. For example,
		// "Name is empty constraint is violated on" becomes "Name is empty ".
		if (idx > 0) {
			message = message.substring(0, idx);
		}
		return message;
	}

}
