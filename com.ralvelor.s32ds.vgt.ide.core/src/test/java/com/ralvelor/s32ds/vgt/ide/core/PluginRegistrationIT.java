/*
 * Checks this bundle's registrations through the running platform rather than by constructing
 * classes directly: the builder extension and its run class, the adapter from a decorator to
 * SemanticElementResolver, and the tab filter extension. The builder test builds a new project
 * fully and then incrementally while collecting log messages that name it, and expects none.
 */
package com.ralvelor.s32ds.vgt.ide.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvelor.s32ds.mdt.ide.core.SemanticElementResolver;
import com.ralvelor.s32ds.vgt.ide.internal.core.VgtEEFTabDescriptorFilter;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.eef.properties.ui.api.IEEFTabDescriptorFilter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.osgi.service.debug.DebugOptions;
import org.eclipse.sirius.viewpoint.DSemanticDecorator;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;

public class PluginRegistrationIT {

	@Test
	public void builderRunsOnProjectsThatNameIt() throws Exception {
		// Takes the first configuration element of the builder extension and its first run child;
		// if the extension is not registered, getExtension returns null and the test fails here.
		IConfigurationElement run = Platform.getExtensionRegistry()
				.getExtension("org.eclipse.core.resources.builders", VgtBuilder.BUILDER_ID)
				.getConfigurationElements()[0].getChildren("run")[0];
		assertEquals(VgtBuilder.class.getName(), run.getAttribute("class"));

		// The workspace tells of a missing builder only in its debug trace.
		BundleContext context = FrameworkUtil.getBundle(getClass()).getBundleContext();
		DebugOptions options = context.getService(context.getServiceReference(DebugOptions.class));
		options.setDebugEnabled(true);
		options.setOption("org.eclipse.core.resources/debug", "true");
		options.setOption("org.eclipse.core.resources/build/failure", "true");

		// create throws if a project named vgt already exists in the workspace, so the test needs
		// a workspace without one.
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("vgt");
		project.create(null);
		project.open(null);
		IProjectDescription description = project.getDescription();
		ICommand command = description.newCommand();
		command.setBuilderName(VgtBuilder.BUILDER_ID);
		// The spec holds only the builder under test, so any builder failure for this project
		// concerns it.
		description.setBuildSpec(new ICommand[] { command });
		project.setDescription(description, null);
		// Aird files at the top level and in a subfolder, plus one added between the two builds,
		// give both the full and the incremental build something to visit.
		project.getFile("top.aird").create(new ByteArrayInputStream(new byte[0]), true, null);
		project.getFolder("sub").create(true, true, null);
		project.getFile("sub/nested.aird").create(new ByteArrayInputStream(new byte[0]), true, null);

		// Other tests' projects may build meanwhile: only this project's messages count.
		List<IStatus> logged = new ArrayList<IStatus>();
		ILogListener listener = (status, plugin) -> {
			// Matching with the quotes keeps a name such as 'vgt2' from counting.
			if (status.getMessage().contains("'vgt'")) {
				logged.add(status);
			}
		};
		Platform.addLogListener(listener);
		try {
			project.build(IncrementalProjectBuilder.FULL_BUILD, null);
			project.getFile("added.aird").create(new ByteArrayInputStream(new byte[0]), true, null);
			project.build(IncrementalProjectBuilder.INCREMENTAL_BUILD, null);
		} finally {
			Platform.removeLogListener(listener);
		}
		// Comparing with an empty list, rather than asserting emptiness, makes a failure print the
		// collected statuses.
		assertEquals(new ArrayList<IStatus>(), logged);
	}

	@Test
	public void decoratorAdaptsToItsSemanticElement() {
		EObject target = EcoreFactory.eINSTANCE.createEClass();
		// DSemanticDecorator has one abstract method, so a lambda returning the EClass serves as a
		// decorator.
		DSemanticDecorator decorator = () -> target;
		SemanticElementResolver resolver = Platform.getAdapterManager().getAdapter(decorator, SemanticElementResolver.class);
		assertSame(target, resolver.resolveSemanticElement(decorator));
		// The semantic element itself is no decorator, so no resolver is adapted from it.
		assertNull(Platform.getAdapterManager().getAdapter(target, SemanticElementResolver.class));
	}

	@Test
	public void tabFilterIsCreatedFromItsRegistration() throws Exception {
		// Stays null if no registration names the filter class, and then the call below fails the
		// test; if several match, the last one wins.
		IEEFTabDescriptorFilter filter = null;
		for (IConfigurationElement element : Platform.getExtensionRegistry()
				.getConfigurationElementsFor("org.eclipse.eef.properties.ui.eefTabDescriptorFilter")) {
			if (VgtEEFTabDescriptorFilter.class.getName().equals(element.getAttribute("class"))) {
				filter = (IEEFTabDescriptorFilter) element.createExecutableExtension("class");
			}
		}
		// True shows a tab: an ordinary tab id is shown, while the semantic main tab is hidden.
		assertTrue(filter.filter(() -> "com.example.tab.general"));
		assertFalse(filter.filter(() -> "property.tab.semantic.main"));
	}
}
