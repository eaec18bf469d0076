package awl.application.widget.swipetodelete;

/**
 * A presenter whose items can be removed by swiping them away.
 */
public interface SwipeToDeletePresenterInerface<VM> {

    void remove(VM item);
}
