package com.ralvelor.s32ds.vgt.ide.core;

import com.ralvelor.s32ds.ext.ide.resources.BuildCommands;
import com.ralvelor.s32ds.ext.rcp.runtime.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;

public class VgtIdeCore {

	/**
	 * The plug-in ID.
	 */
	public static final String BUNDLE_SYMBOLIC_NAME = "com.ralvelor.s32ds.vgt.ide.core"; //$NON-NLS-1$

	/** The default folder to hold the model in the project,
	 * which is {@value}.
	 */
	public static final String MODEL_FOLDER_DEFAULT = "model"; //$NON-NLS-1$


	/** Namespace for GTE. */
	private static final String GTE_NAMESPACE_URI = "http://s32ds.ralvelor.com/gte/1.0.0/GTE";
	
	/* Constants used for the annotations. */
	private static final String ANNOTATION_KEY_SUPPRESS_LITERALS = "SuppressLiterals";

	/*
	 * SuppressLiterals tokenizer, for Literal tokens.
	 */
	/**
	 * Retrieves the value of SuppressLiterals@GTE annotation of the given model element as a List of words
	 * (tokens), split on whitespace.
	 * 
	 * EXAMPLE: @GTE(SuppressLiterals="0x00000000 0xFFFFFFFF 0xDEADBEEF")
	 * 
	 * @param eModelElement
	 * @return the tokens, or an empty list if the annotation or its key is missing
	 */
	public static List<String> getSuppressLiterals(EModelElement eModelElement) {
		// The annotation is looked up by the GTE namespace URI as its source. The
		// missing-annotation and missing-key cases both return the immutable empty list.
		EAnnotation eAnnotation = eModelElement.getEAnnotation(GTE_NAMESPACE_URI);
		if (eAnnotation != null) {
			String value = eAnnotation.getDetails().get(ANNOTATION_KEY_SUPPRESS_LITERALS);
			if (value != null) {
				List<String> result = new ArrayList<String>();
				// The default delimiters are space, tab, newline, carriage return and form feed,
				// and runs of them count as one. For example, "A  B\tC" gives [A, B, C]. A blank
				// value gives an empty but mutable list.
				StringTokenizer stringTokenizer = new StringTokenizer(value);
				while (stringTokenizer.hasMoreTokens()) {
					result.add(stringTokenizer.nextToken());
				}
				return result;
			}
		}
		return Collections.emptyList();
	}
	
	/**
	 * Adds the MDTBuilder to the target project and then marks its build command as disabled.
	 * @param representer 
	 * @param descriptor Current Vgt project descriptor.
	 * @param semantic Semantic model (seed).
	 * @param monitor Progress monitor.
	 * @throws CoreException 
	 */
	public static void addDisabledMdtBuilder(VgtRepresenter representer, VgtDescriptor descriptor, EObject semantic, IProgressMonitor monitor) throws CoreException {
		final IProject project = getTargetProject(descriptor);
		List<IProject> projectList =  Arrays.asList(project);
		BuildCommands.toggleBuilder(projectList, "com.ralvelor.s32ds.mdt.ide.launch.core.MDTBuilder", BuildCommands.TOGGLE_MODE.ON, monitor);
		
		// Disable it.
		IProjectDescription description = project.getDescription();
		final ICommand[] bSpec = description.getBuildSpec();
		// Only the first command of the build spec gets CommandEnabled=false. The arguments are
		// written back with setArguments, and the spec and description are reassigned, so the
		// change is stored in the project.
		final ICommand command = bSpec[0];
		Map<String, String> args = command.getArguments();
		args.put("CommandEnabled", "false");
		command.setArguments(args);
		description.setBuildSpec(bSpec);
		project.setDescription(description, monitor);

	}
	
	public static IProject getTargetProject(VgtDescriptor descriptor){
		String targetProjectName = descriptor.getTargetProjectName();
		// The workspace returns a handle even if no such project exists. The name falls back to
		// the semantic model name when no target is set.
		return ResourcesPlugin.getWorkspace().getRoot().getProject(targetProjectName);
		
	}
	
	/**
	 * Logs an error status.
	 * 
	 * @param message
	 *            Status Message to log.
	 * @param t
	 *            Throwable to log.
	 * @see #log(IStatus)
	 */
	public static void log(String message, Throwable t) {

		// IStatus.ERROR is used as both the severity and the status code.
		IStatus status = new Status(IStatus.ERROR, BUNDLE_SYMBOLIC_NAME, IStatus.ERROR, message, t);
		log(status);
	}

	/**
	 * Logs the specified status with this plug-in's log.
	 * 
	 * @param status
	 *            status to log
	 */
	public static void log(IStatus status) {
		Log.log(status);
	}
}
