/*
 * Maps the GraphQL ID scalar to Java's String class for Apollo; ID is this enum's only constant.
 */
package evdanix.cms.graphql.type;

import com.apollographql.apollo.api.ScalarType;

import java.lang.Override;
import java.lang.String;

public enum CustomType implements ScalarType {
  ID {
    @Override
    public String typeName() {
      return "ID";
    }

    @Override
    public String className() {
      return "java.lang.String";
    }
  }
}
