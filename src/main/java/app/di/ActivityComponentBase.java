/*
 * Abstract base joining the activity-level entry point and injector interfaces that
 * MainActivityComponent implements.
 */
package app.di;

import app.component.ComponentMarker;
import app.component.manager.ViewEntries;
import app.lifecycle.ViewModelFactories;

import app.mainflow.MainActivityInjector;

public abstract class ActivityComponentBase implements ViewModelFactories.ActivityEntryPoint, ViewEntries.EntryPoint,
        ComponentMarker, MainActivityInjector {}
