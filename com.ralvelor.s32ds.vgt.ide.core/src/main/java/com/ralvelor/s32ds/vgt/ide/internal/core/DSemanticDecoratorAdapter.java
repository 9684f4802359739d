/*
 * Maps a Sirius diagram element to the model object it represents: a DSemanticDecorator yields its
 * target, and anything else yields null.
 */
package com.ralvelor.s32ds.vgt.ide.internal.core;

import com.ralvelor.s32ds.mdt.ide.core.SemanticElementResolver;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.sirius.viewpoint.DSemanticDecorator;

/**
 * Implementation of the semantic element resolver for the {@link DSemanticDecorator} class
 * 
 */
public class DSemanticDecoratorAdapter implements SemanticElementResolver {

    /*
     * (non-Javadoc)
     * 
     * @see com.ralvelor.s32ds.mdt.ide.core.SemanticElementResolver#resolveSemanticElement(java.lang.Object)
     */
    @Override
    public EObject resolveSemanticElement(Object representation) {
        if (representation instanceof DSemanticDecorator) {
            DSemanticDecorator decorator = (DSemanticDecorator) representation;
            return decorator.getTarget();
        }
        // Reached for null and for any object that is not a DSemanticDecorator, so callers must
        // handle a null result.
        return null;
    }

}
