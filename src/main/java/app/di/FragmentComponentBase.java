/*
 * Abstract base joining the app-wide entry point interfaces, among them AppInjector, which
 * BaseApplication.onCreate relies on to inject App.
 */
package app.di;

import app.component.ComponentMarker;
import app.component.manager.ActivityEntries;
import app.component.manager.ServiceEntries;
import app.entry.SingletonEntries;
import app.messaging.AppEntryPoint;

public abstract class FragmentComponentBase implements SingletonEntries.EntryPoint, ActivityEntries.SingletonEntryPoint,
        ServiceEntries.EntryPoint, ComponentMarker, AppInjector, AppEntryPoint {}
