/*
 * Supplies a Jackson ObjectMapper from NetworkModule.INSTANCE.getObjectMapper, using one shared
 * factory instance because no inputs are needed.
 */
package au.com.evvilin.syrenix.core.di;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_GetObjectMapperFactory implements Factory<ObjectMapper> {
  @Override
  public ObjectMapper get() {
    // Nothing is cached here: each get calls the module method. Whether callers share one mapper
    // depends on that method or on scoping applied elsewhere.
    return getObjectMapper();
  }

  public static NetworkModule_GetObjectMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ObjectMapper getObjectMapper() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.getObjectMapper());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_GetObjectMapperFactory INSTANCE = new NetworkModule_GetObjectMapperFactory();
  }
}
