/*
 * Wraps any non-null object as a Glide cache key: the disk cache key hashes the object's
 * toString() text, while equality and hashing defer to the object's own equals and hashCode.
 */
package app.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {
  public final Object object;
  public ObjectKey(Object object) {
    if (object == null) {
      throw new NullPointerException("Argument must not be null");
    }
    this.object = object;
  }
  
  @Override
  public void updateDiskCacheKey( MessageDigest messageDigest) {
    // Objects with equal toString() output share a disk cache entry even when equals says they
    // differ.
    messageDigest.update(object.toString().getBytes(Key.CHARSET));
  }

  @Override
  public boolean equals( Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }
  
  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }
}
