package app.registration;

import android.os.Bundle;

/**
 * The register screen's directions in the Java form of Safe Args (getActionId/getArguments, not
 * NavDirections' Kotlin properties); NavController.navigate takes them through the extension in
 * ActionDirectionsNavigation.kt.
 */
public interface ActionDirections {
    int getActionId();

    Bundle getArguments();
}
