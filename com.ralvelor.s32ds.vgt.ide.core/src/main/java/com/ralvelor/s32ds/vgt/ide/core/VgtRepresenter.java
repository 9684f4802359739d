package com.ralvelor.s32ds.vgt.ide.core;

import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.emf.ecore.EObject;

/**
 * Contract for one kind of representation that the wizard can produce. Implementations build the
 * descriptor, create the semantic model and an optional generator model, and name the files.
 * getGeneratorFileExtension may return null when no generator model exists, for example with
 * xtext. createLaunchConfiguration returns an unsaved working copy that the user can edit and
 * save. addDisabledMdtBuilder in VgtIdeCore receives a representer alongside the descriptor and
 * semantic model. getId is expected to be unique across representers.
 */
public interface VgtRepresenter {

	/** Returns the unique id of the representer. */
	public String getId();
	
	/** 
	 * Creates a GTE descriptor for the representer. 
	 * It should be capable of capturing the user settings as well as
	 * some default ones.
	 */
	public VgtDescriptor createGraphDescriptor() ;
	
	/**
	 * Creates a new instance based on the assumption that GTE will contain an element of the type
	 * it is able to create. Usually this is the top type within a meta model or the 'main' class of a profile. 
	 * The specific representer implementations shall dispatch the invocations. 
	 * @param descriptor Descriptor with the required user-settings.
	 * @return
	 */
	public EObject createSemanticModel(VgtDescriptor descriptor);

	/**
	 * 
	 * Representers can generate, from a semantic model, a set of model elements required by a potential
	 * code generator driver or related toolset. generated shall be directly accesible from the result 
	 * so the descriptor has the name, models are optional (a representer may work only with xtext)
	 *  
	 * @param descriptor 	Descriptor.
	 * @param semantic		Semantic model. 
	 * @return
	 */
	public EObject createGeneratorModel(VgtDescriptor descriptor, EObject semantic);

	/**
	 * 
	 * Default launch configuration to generate the code for this representer.
	 * The launch is created but not saved, maybe just returned. The user can 
	 * add modifications and save the launch configuration as much as needed.
	 * 
	 * @param descriptor 		Descriptor with the required user-settings.
	 * @param representation	Representation model.
	 * @param monitor			Progress monitor.
	 * @return
	 * @throws CoreException 
	 */
	public ILaunchConfigurationWorkingCopy createLaunchConfiguration(VgtDescriptor descriptor, EObject representation, IProgressMonitor monitor) throws CoreException;

	/**
	 * Returns the file extension for the semantic model, such as GTE_foo 
	 * @return
	 */
	public String getSemanticFileExtension();

	/**
	 * Returns the semantic file name. Appends the ".extension". Usually it is "basename.extension", but it could be dynamic too. 
	 * @param descriptor 
	 * @return
	 */
	public String getSemanticFileName(VgtDescriptor descriptor);

	/**
	 * Returns the file extension for the generator model, such a GTE_foo. 
	 * If no generator model is created, return null. e.g., a xtext representation.
	 * @return
	 */
	public String getGeneratorFileExtension();

	/**
	 * If a model element for the generator is returned, its file name to be used in the workbench
	 * @param descriptor 
	 * @return
	 */
	public String getGeneratorFileName(VgtDescriptor descriptor);
	
	/**
	 * Represent the name of the representation file that shall be opened if the representer
	 * requires the use of a model editor. Removes the file extension.
	 * @param descriptor 
	 * @return
	 */
	public String getRepresentationFileName(VgtDescriptor descriptor);

	/**Gives a name to the representer. Used from the UI for example.  */
	public String getLabel();

	/**Concise description of the representer. In the context of an wizard-based UI, used when selected. */
	public String getDescription();
	
	/**
	 * Returns the viewpoint names of the representer.
	 */
	public List<String> getViewpointNames();

}
