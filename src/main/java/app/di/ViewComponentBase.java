/*
 * Abstract base joining the retained-scope and retained entry point interfaces that ServiceModule
 * implements.
 */
package app.di;

import app.component.ComponentMarker;
import app.component.manager.ActivityEntries;
import app.component.manager.RetainedEntries;
import app.scope.RetainedScope;

public abstract class ViewComponentBase implements RetainedScope, RetainedEntries.EntryPoint,
        ActivityEntries.RetainedEntryPoint, ComponentMarker {}
