/*
 * Describes one field of a bean for binding: the name is fixed at construction, while the label
 * and validator are optional and stay null until their setters are called.
 */
package com.ralvelor.s32ds.ext.rcp.databinding;

import org.eclipse.core.databinding.validation.IValidator;

/**
 * Describes one field of a {@link SimpleBean}: its name, label and validator.
 */
public class BeanFieldDescriptor {

	private final String name;
	private String label;
	private IValidator<?> validator;

	public BeanFieldDescriptor(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public IValidator<?> getValidator() {
		return validator;
	}

	public void setValidator(IValidator<?> validator) {
		this.validator = validator;
	}
}
