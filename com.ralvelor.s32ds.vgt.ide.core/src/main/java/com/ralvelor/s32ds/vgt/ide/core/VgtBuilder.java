/*
 * Eclipse project builder that looks for files whose names end in ".aird" and passes each one to
 * generateProject. build chooses between two walks. It walks the whole project with
 * VgtResourceVisitor, or, when the platform supplies a delta, only the added and changed resources
 * with VgtDeltaVisitor. Both visitors send every resource they reach through checkFiles.
 */
package com.ralvelor.s32ds.vgt.ide.core;

import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public class VgtBuilder extends IncrementalProjectBuilder {

	static final String BUILDER_ID = "com.ralvelor.s32ds.gte.core.gteBuilder";

	@Override
	protected IProject[] build(int kind, Map<String, String> args, IProgressMonitor monitor) throws CoreException {
		if (kind == FULL_BUILD) {
			fullBuild(monitor);
		} else {
			IResourceDelta delta = getDelta(getProject());
			// getDelta returns null when no earlier build state exists for the project, so the
			// whole project is walked instead.
			if (delta == null) {
				fullBuild(monitor);
			} else {
				incrementalBuild(delta, monitor);
			}
		}
		// Returning null asks the platform for no deltas of other projects on the next build.
		return null;
	}

	@Override
	protected void clean(IProgressMonitor monitor) throws CoreException {
	}

	private void generateProject(IFile file) {
		// Generation of the GTE model implementation is not done yet.
	}
	
	void checkFiles(IResource resource) {
		// Sirius session files are the ones that trigger generation.
		String siriusSessionFile = ".aird";
		// The IFile check excludes folders and the project itself. For example, "diagram.aird"
		// matches, but "diagram.aird.bak" does not.
		if (resource instanceof IFile && resource.getName().endsWith(siriusSessionFile)) {
			generateProject((IFile) resource);
		}
	}

	protected void fullBuild(final IProgressMonitor monitor) throws CoreException {
		try {
			getProject().accept(new VgtResourceVisitor());
		} catch (CoreException e) {
		}
	}

	protected void incrementalBuild(IResourceDelta delta, IProgressMonitor monitor) throws CoreException {
			delta.accept(new VgtDeltaVisitor());
	}

	class VgtResourceVisitor implements IResourceVisitor {
		public boolean visit(IResource resource) {
			checkFiles(resource);
			// Returning true makes the walk descend into folders, so .aird files nested at any
			// depth are reached.
			return true;
		}
	}

	class VgtDeltaVisitor implements IResourceDeltaVisitor {
		public boolean visit(IResourceDelta delta) throws CoreException {
			IResource resource = delta.getResource();
			switch (delta.getKind()) {
			case IResourceDelta.ADDED:
				checkFiles(resource);
				break;
			case IResourceDelta.CHANGED:
				checkFiles(resource);
				break;
			// Removed resources land here, so deleting an .aird file triggers nothing.
			default:
				break;
			}
			return true;
		}
	}
}
