/*
 * Represents a Grid selection that carries its type name and an optional nested config, whose own
 * selection is a type name and an optional style. Both levels follow one pattern: a static
 * $responseFields array fixes the field order, a Mapper reads fields in that order, marshaller()
 * writes them back, and equals, hashCode and toString cover every field and cache their results.
 * The outer Mapper hands the nested config object to one reused Config.Mapper, and the outer
 * marshaller delegates to config.marshaller(). Reading and writing therefore nest the same way the
 * query text does.
 */
package evdanix.cms.graphql.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import evdanix.cms.graphql.type.ElementStyle;

import java.util.Collections;

public class GridInfoFragment implements GraphqlFragment {
  /**
   * forObject marks config as a nested object; Mapper and marshaller reach it through index 1.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forObject("config", "config", null, true, Collections.emptyList())
  };

  /**
   * The nested config selection here must match Config.$responseFields, which Config.Mapper reads.
   */
  public static final String FRAGMENT_DEFINITION = "fragment GridInfoFragment on Grid {\n"
      + "  __typename\n"
      + "  config {\n"
      + "    __typename\n"
      + "    style\n"
      + "  }\n"
      + "}";

  final String __typename;

  final Config config;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public GridInfoFragment(String __typename, Config config) {
    // Only the type name is required; a grid without a config keeps config null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.config = config;
  }

  public String __typename() {
    return this.__typename;
  }

  public Config config() {
    return this.config;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The nested object is written through its own marshaller; when config is null, null is
        // passed instead of calling marshaller() on it.
        writer.writeObject($responseFields[1], config != null ? config.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "GridInfoFragment{"
        + "__typename=" + __typename + ", "
        + "config=" + config
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GridInfoFragment) {
      GridInfoFragment that = (GridInfoFragment) o;
      return this.__typename.equals(that.__typename)
       && (this.config == null ? that.config == null : this.config.equals(that.config));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // With type-name hash t and config hash c, h = ((1000003 ^ t) * 1000003) ^ c, wrapping on
      // overflow; a null config contributes 0.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (config == null) ? 0 : config.hashCode();
      // The hash is stored before the flag, so a reader that sees the flag as true also sees the
      // hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Immutable value for the grid's config object, built from a required type name and an optional
   * style.
   */
  public static class Config {
    /**
     * These indexes are separate from the outer class's array; Config's Mapper and marshaller use
     * only this one.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("style", "style", null, true, Collections.emptyList())
    };

    final String __typename;

    final ElementStyle style;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Config(String __typename, ElementStyle style) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.style = style;
    }

    public String __typename() {
      return this.__typename;
    }

    public ElementStyle style() {
      return this.style;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null style is written as a null string rather than calling rawValue on it.
          writer.writeString($responseFields[1], style != null ? style.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Config{"
          + "__typename=" + __typename + ", "
          + "style=" + style
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Config) {
        Config that = (Config) o;
        return this.__typename.equals(that.__typename)
         && (this.style == null ? that.style == null : this.style.equals(that.style));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (style == null) ? 0 : style.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Config> {
      @Override
      public Config map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String styleStr = reader.readString($responseFields[1]);
        // Only a non-null style string is converted; if it is absent, style stays null.
        final ElementStyle style = styleStr != null ? ElementStyle.safeValueOf(styleStr) : null;
        return new Config(__typename, style);
      }
    }
  }

  public static final class Mapper implements ResponseFieldMapper<GridInfoFragment> {
    /**
     * One Config.Mapper is created per outer Mapper and reused for every config read, which works
     * because Config.Mapper holds no state.
     */
    final Config.Mapper configFieldMapper = new Config.Mapper();

    @Override
    public GridInfoFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The anonymous ObjectReader receives a reader positioned on the nested config object and
      // passes it to configFieldMapper.
      final Config config = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Config>() {
        @Override
        public Config read(ResponseReader reader) {
          return configFieldMapper.map(reader);
        }
      });
      return new GridInfoFragment(__typename, config);
    }
  }
}
