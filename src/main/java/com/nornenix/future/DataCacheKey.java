/*
 * Combines two cache keys into one disk-cache key whose digest, equality and hash all depend on
 * both parts, with the source key fed to the digest before the signature.
 */
package com.nornenix.future;

import java.security.MessageDigest;

/**
 * The disk-cache key of a source's original data: the source key with the request's signature.
 */
public final class DataCacheKey implements ResourceKey {

    private final ResourceKey sourceKey;
    private final ResourceKey signature;

    public DataCacheKey(ResourceKey sourceKey, ResourceKey signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Order matters: feeding the signature first would give a different digest, so files
        // written under the old order would no longer be found.
        sourceKey.updateDiskCacheKey(messageDigest);
        signature.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DataCacheKey) {
            DataCacheKey other = (DataCacheKey) o;
            // Both parts must be non-null; a null field throws here, in hashCode and in the digest
            // update.
            return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal pairs always give equal hashes.
        return 31 * sourceKey.hashCode() + signature.hashCode();
    }

    @Override
    public String toString() {
        return "DataCacheKey{sourceKey=" + sourceKey + ", signature=" + signature + '}';
    }
}
