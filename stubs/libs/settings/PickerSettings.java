// Stand-in for a FishBun interface merged into AppState (FishBun is not served).
package settings;

public interface PickerSettings {}
