// Stand-in for FishBun's CallableFutureTask (FishBun is not served).
package app.mediapicker.query

class QueryTask<T>
