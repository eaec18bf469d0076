/*
 * Declares no fields or methods and serves only as a named type.
 */
package evdanix.awl.tv;

public final class AwlTvApplication_ComponentTreeDeps {
}
