// Stand-in for an unidentified R8-renamed class with a task queue d.
package l4;

public class m_2 {
    public Queue d;

    public static class Queue {
        public void a(Object task) {}
    }
}
