package app.registration

import androidx.navigation.NavController

fun NavController.navigate(directions: ActionDirections) = navigate(directions.actionId, directions.arguments)
