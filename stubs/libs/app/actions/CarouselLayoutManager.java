// Stand-in for material's CarouselLayoutManager with its R8-renamed private method c1.
package app.actions;

public class CarouselLayoutManager {
    public void c1() {}
}
