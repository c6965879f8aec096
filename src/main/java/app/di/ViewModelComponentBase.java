package app.di;

import app.component.ComponentMarker;
import app.lifecycle.ViewModelComponents;

/**
 * Base for the per-view-model component that builds the provider map.
 */
public abstract class ViewModelComponentBase implements ViewModelComponents.EntryPoint, ComponentMarker {}
