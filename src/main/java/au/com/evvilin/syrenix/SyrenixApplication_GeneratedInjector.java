/*
 * Declares one method that injects into a SyrenixApplication; no implementation here.
 */
package au.com.evvilin.syrenix;

public interface SyrenixApplication_GeneratedInjector {
  void injectSyrenixApplication(SyrenixApplication syrenixApplication);
}
