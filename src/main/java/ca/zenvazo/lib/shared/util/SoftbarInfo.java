package ca.zenvazo.lib.shared.util;

/**
 * Where the system soft bar (navigation bar) sits and its size in pixels, as UiUtil measures it.
 */
public class SoftbarInfo
{
    public enum Position
    {
        UNDEFINED, BOTTOM, LEFT, RIGHT
    }

    public final Position position;
    public final int size;

    public SoftbarInfo(Position position, int size)
    {
        this.position = position;
        this.size = size;
    }
}
