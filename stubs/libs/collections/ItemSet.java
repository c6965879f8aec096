// Stand-in for an unidentified FishBun type held by its Fishton config (FishBun is not served).
package collections;

public interface ItemSet {}
