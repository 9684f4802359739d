package com.ralvelor.s32ds.vgt.ide.core;

import com.ralvelor.s32ds.ext.rcp.databinding.BeanFieldDescriptor;
import com.ralvelor.s32ds.ext.rcp.databinding.SimpleBean;
import com.ralvelor.s32ds.ext.rcp.databinding.ValidationDescriptors;
import com.ralvelor.s32ds.vgt.ide.internal.core.CoreMessages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.databinding.validation.IValidator;

public class VgtDescriptor extends SimpleBean {
	
	/** Semantic model name. */
	public static String SEMANTIC_MODEL_NAME = "semanticModelName";
	
	/** Name of the target project which hosts the model. */
	public static String TARGET_PROJECT_NAME = "targetProjectName";

	@Override
	public List<BeanFieldDescriptor> getFields() {
		// Both fields share this one validator, so the model name and the target project name must
		// both pass as resource names.
		IValidator validator = ValidationDescriptors
				.getValidatorByValidatorId("resource.name.validator");
		List<BeanFieldDescriptor> fields = new ArrayList<BeanFieldDescriptor>();
		BeanFieldDescriptor semantic = new BeanFieldDescriptor(SEMANTIC_MODEL_NAME);
		semantic.setLabel(CoreMessages.VgtDescriptor_model_name_label);
		semantic.setValidator(validator);
		fields.add(semantic);
		
		BeanFieldDescriptor targetProject = new BeanFieldDescriptor(TARGET_PROJECT_NAME);
		targetProject.setLabel(CoreMessages.VgtDescriptor_target_project_name);
		targetProject.setValidator(validator);
		fields.add(targetProject);
		
		return fields;
	}
	
	/** Name of the semantic model. */
	public String getSemanticModelName() {
		return getStringValue(SEMANTIC_MODEL_NAME);
	}
	
	/** Model name. */
	public void setSemanticModelName(String semanticModelName) {
		setStringValueInitial(SEMANTIC_MODEL_NAME, semanticModelName);
	}

	/**
	 * Notifies that a new project has been selected to run the wizard in.
	 * 
	 * @param projectName
	 */
	public void hostProjectChanged(String projectName) {
		// Null or empty names are ignored. Otherwise the same name seeds both the semantic model
		// name and the target project name.
		if (projectName != null && !projectName.isEmpty()) {
			setStringValueInitial(SEMANTIC_MODEL_NAME, projectName);
			setStringValueInitial(TARGET_PROJECT_NAME, projectName);
		}
	}

	/**
	 * Name of the target project, falling back to the semantic model name.
	 * @return
	 */
	public String getTargetProjectName() {
		String stringValue = getStringValue(TARGET_PROJECT_NAME);
		// The fallback applies only to null, not to an empty string. For example, an unset target
		// with model "Foo" yields "Foo".
		if(stringValue==null) {
			return getSemanticModelName();
		}
		return stringValue;
	}

	/**
	 * Sets the name of the target project into which the semantic and gen models will be created. 
	 * 
	 * @param	targetProjectName
	 * @see	#getTargetProjectName()
	 */
	public void setTargetProjectName(String targetProjectName) {
		// Unlike the other setters, this uses setStringValue rather than setStringValueInitial.
		setStringValue(TARGET_PROJECT_NAME, targetProjectName);
	}
}
