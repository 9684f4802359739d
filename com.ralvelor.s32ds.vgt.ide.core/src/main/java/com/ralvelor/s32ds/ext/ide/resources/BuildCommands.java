package com.ralvelor.s32ds.ext.ide.resources;

import java.util.List;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public class BuildCommands {

	public enum TOGGLE_MODE {
		/** Adds the builder. */
		ON
	}

	/**
	 * Puts a command for the builder at the head of the build spec of each project that does not
	 * have one, and stores the project's description.
	 * 
	 * @param projects Projects to change.
	 * @param builderId Id of the builder.
	 * @param mode How the builder is toggled.
	 * @param monitor Progress monitor.
	 * @throws CoreException
	 */
	public static void toggleBuilder(List<IProject> projects, String builderId, TOGGLE_MODE mode, IProgressMonitor monitor) throws CoreException {
		for (IProject project : projects) {
			IProjectDescription description = project.getDescription();
			ICommand[] commands = description.getBuildSpec();
			boolean found = false;
			for (ICommand command : commands) {
				found |= builderId.equals(command.getBuilderName());
			}
			if (!found) {
				ICommand command = description.newCommand();
				command.setBuilderName(builderId);
				ICommand[] newCommands = new ICommand[commands.length + 1];
				newCommands[0] = command;
				System.arraycopy(commands, 0, newCommands, 1, commands.length);
				description.setBuildSpec(newCommands);
				project.setDescription(description, monitor);
			}
		}
	}
}
