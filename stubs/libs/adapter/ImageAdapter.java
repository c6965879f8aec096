// Stand-in for FishBun's ImageAdapter (FishBun is not served).
package adapter;

public interface ImageAdapter {}
