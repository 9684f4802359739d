package com.ralvelor.s32ds.ext.rcp.databinding;

import org.eclipse.core.databinding.validation.IValidator;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;

public class ValidationDescriptors {

	/**
	 * "resource.name.validator" checks a resource name through the workspace.
	 * 
	 * @param validatorId Id of the validator.
	 * @return the validator, or null for an unknown id
	 */
	public static IValidator<Object> getValidatorByValidatorId(String validatorId) {
		if ("resource.name.validator".equals(validatorId)) {
			return value -> ResourcesPlugin.getWorkspace().validateName(value == null ? "" : value.toString(), IResource.PROJECT);
		}
		return null;
	}
}
