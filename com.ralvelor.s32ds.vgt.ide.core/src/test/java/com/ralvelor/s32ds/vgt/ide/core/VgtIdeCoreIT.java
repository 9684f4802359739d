/*
 * Tests the descriptor's fields and name seeding and three VgtIdeCore helpers: adding the MDT
 * builder to an existing project, reading suppress literals from an annotation, and logging. Each
 * test checks results only through public getters, the project's stored build spec or the platform
 * log.
 */
package com.ralvelor.s32ds.vgt.ide.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.s32ds.ext.rcp.databinding.BeanFieldDescriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.databinding.validation.IValidator;
import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcoreFactory;
import org.junit.jupiter.api.Test;

public class VgtIdeCoreIT {

	/**
	 * The raw type lets validate be called with a String despite the wildcard in getValidator's
	 * return type.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Test
	public void descriptorGivesLabelledValidatedFieldsAndSeedsNames() {
		VgtDescriptor descriptor = new VgtDescriptor();
		List<BeanFieldDescriptor> fields = descriptor.getFields();
		assertEquals(Arrays.asList(VgtDescriptor.SEMANTIC_MODEL_NAME, VgtDescriptor.TARGET_PROJECT_NAME),
				Arrays.asList(fields.get(0).getName(), fields.get(1).getName()));
		assertEquals("Model name", fields.get(0).getLabel());
		assertEquals("Target project name", fields.get(1).getLabel());
		IValidator validator = fields.get(1).getValidator();
		assertEquals(IStatus.ERROR, validator.validate("").getSeverity());
		assertEquals(IStatus.ERROR, validator.validate("a/b").getSeverity());
		assertTrue(validator.validate("plain").isOK());

		// Null and empty host names seed nothing, so the target name stays null.
		descriptor.hostProjectChanged(null);
		descriptor.hostProjectChanged("");
		assertEquals(null, descriptor.getTargetProjectName());
		// A real host name seeds both the model name and the target name.
		descriptor.hostProjectChanged("Host");
		assertEquals("Host", descriptor.getSemanticModelName());
		assertEquals("Host", descriptor.getTargetProjectName());

		// Without a user-set target, the model name seeds it; once the target is set explicitly, a
		// host change still renames the model but leaves the target.
		VgtDescriptor unset = new VgtDescriptor();
		unset.setSemanticModelName("Foo");
		assertEquals("Foo", unset.getTargetProjectName());
		unset.setTargetProjectName("Target");
		unset.hostProjectChanged("Other");
		assertEquals("Target", unset.getTargetProjectName());
		assertEquals("Other", unset.getSemanticModelName());
	}

	@Test
	public void addDisabledMdtBuilderPutsItFirstAndKeepsTheOthers() throws Exception {
		// The project starts with one unrelated builder, so the test can see where the new one
		// goes and that the old one is kept.
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("mdt");
		project.create(null);
		project.open(null);
		IProjectDescription description = project.getDescription();
		ICommand other = description.newCommand();
		other.setBuilderName("org.example.otherBuilder");
		description.setBuildSpec(new ICommand[] { other });
		project.setDescription(description, null);

		VgtDescriptor descriptor = new VgtDescriptor();
		// Only the descriptor, naming the host project mdt, is given; the other arguments are
		// null.
		descriptor.hostProjectChanged("mdt");
		VgtIdeCore.addDisabledMdtBuilder(null, descriptor, null, null);

		ICommand[] spec = project.getDescription().getBuildSpec();
		assertEquals(2, spec.length);
		assertEquals("com.ralvelor.s32ds.mdt.ide.launch.core.MDTBuilder", spec[0].getBuilderName());
		// The builder is added switched off through its CommandEnabled argument rather than left
		// out.
		assertEquals("false", spec[0].getArguments().get("CommandEnabled"));
		assertEquals("org.example.otherBuilder", spec[1].getBuilderName());
	}

	@Test
	public void suppressLiteralsAreTheTokensOfTheGteAnnotation() {
		EClass element = EcoreFactory.eINSTANCE.createEClass();
		// No annotation and an annotation without the key both give an empty list; a value with a
		// double space and a tab splits into three tokens with no empty ones.
		assertEquals(Collections.emptyList(), VgtIdeCore.getSuppressLiterals(element));
		EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
		annotation.setSource("http://s32ds.ralvelor.com/gte/1.0.0/GTE");
		element.getEAnnotations().add(annotation);
		assertEquals(Collections.emptyList(), VgtIdeCore.getSuppressLiterals(element));
		annotation.getDetails().put("SuppressLiterals", "A  B\tC");
		assertEquals(Arrays.asList("A", "B", "C"), VgtIdeCore.getSuppressLiterals(element));
	}

	@Test
	public void logReachesThePlatformLog() {
		List<IStatus> logged = new ArrayList<IStatus>();
		ILogListener listener = (status, plugin) -> logged.add(status);
		Platform.addLogListener(listener);
		try {
			VgtIdeCore.log("Generation failed", new IllegalStateException());
		} finally {
			Platform.removeLogListener(listener);
		}
		// Expects exactly one status, with error severity, this bundle's symbolic name as plugin,
		// and the message unchanged.
		assertEquals(1, logged.size());
		assertEquals(IStatus.ERROR, logged.get(0).getSeverity());
		assertEquals(VgtIdeCore.BUNDLE_SYMBOLIC_NAME, logged.get(0).getPlugin());
		assertEquals("Generation failed", logged.get(0).getMessage());
	}
}
