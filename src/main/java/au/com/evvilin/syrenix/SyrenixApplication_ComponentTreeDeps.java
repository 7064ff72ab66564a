/*
 * Empty marker class: no fields, methods or constructors declared here.
 */
package au.com.evvilin.syrenix;

public final class SyrenixApplication_ComponentTreeDeps {
}
