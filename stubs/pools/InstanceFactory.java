// Stand-in for glide's FactoryPools.Factory: creates a new pooled instance.
package pools;

public interface InstanceFactory {
    Object createDigest();
}
