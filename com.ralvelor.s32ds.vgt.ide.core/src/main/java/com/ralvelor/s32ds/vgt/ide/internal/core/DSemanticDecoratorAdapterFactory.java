/*
 * Lets the Eclipse adapter mechanism turn a DSemanticDecorator into a SemanticElementResolver by
 * handing out the one DSemanticDecoratorAdapter it holds. getAdapterList advertises that single
 * adapter type, and getAdapter checks both the requested type and the object before returning the
 * resolver.
 */
package com.ralvelor.s32ds.vgt.ide.internal.core;

import com.ralvelor.s32ds.mdt.ide.core.SemanticElementResolver;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.sirius.viewpoint.DSemanticDecorator;

/**
 * Implementation of the adapter factory for the {@link DSemanticDecoratorAdapter} class
 * 
 */
public class DSemanticDecoratorAdapterFactory implements IAdapterFactory {

    private static final Class<?>[] CLASSES = new Class[] { SemanticElementResolver.class };

    /**
     * One instance serves every request, since the resolver has no fields and keeps no per-object
     * data.
     */
    private final SemanticElementResolver semanticDecoratorAdapter = new DSemanticDecoratorAdapter();

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.IAdapterFactory#getAdapter(java.lang.Object, java.lang.Class)
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {
        // Both checks must pass, and any other type or object gets null, meaning it cannot be
        // adapted.
        if (SemanticElementResolver.class.equals(adapterType)) {
            if (adaptableObject instanceof DSemanticDecorator) {
                return (T) semanticDecoratorAdapter;
            }
        }
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.IAdapterFactory#getAdapterList()
     */
    @Override
    public Class<?>[] getAdapterList() {
        return CLASSES;
    }

}
