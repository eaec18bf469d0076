package zenvazo.network;

import java.util.Objects;

/**
 * A name and value pair that NetworkConfig puts on every request. Two are equal when their names
 * are, so a newer value replaces an older one of the same name in a config's set.
 */
public class NetworkCookie
{
    private final String name;
    private final String value;

    public NetworkCookie(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    public String getName()
    {
        return name;
    }

    public String getValue()
    {
        return value;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof NetworkCookie))
        {
            return false;
        }
        NetworkCookie that = (NetworkCookie) o;
        return Objects.equals(name, that.name);
    }

    @Override
    public int hashCode()
    {
        return Objects.hashCode(name);
    }

    @Override
    public String toString()
    {
        return name + "=" + value;
    }
}
