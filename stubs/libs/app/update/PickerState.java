// Stand-in for the FishBun state type of AppState.pickerState (FishBun is not served).
package app.update;

public class PickerState {}
