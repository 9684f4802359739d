package com.ralvelor.s32ds.ext.rcp.databinding;

import org.eclipse.core.databinding.validation.IValidator;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;

public class ValidationDescriptors {

	/** Checks a resource name through the workspace. */
	public static final String RESOURCE_NAME_VALIDATOR = "resource.name.validator"; //$NON-NLS-1$

	/**
	 * @param validatorId Id of the validator.
	 * @return the validator, or null for an unknown id
	 */
	public static IValidator<Object> getValidatorByValidatorId(String validatorId) {
		if (RESOURCE_NAME_VALIDATOR.equals(validatorId)) {
			return value -> ResourcesPlugin.getWorkspace().validateName(value == null ? "" : value.toString(), IResource.PROJECT);
		}
		return null;
	}
}
