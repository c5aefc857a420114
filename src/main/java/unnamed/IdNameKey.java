/*
 * Guild reply payload made of a number and a name; equality and hashing both use the two fields,
 * and a null name is handled because the comparison is null-safe.
 */
package unnamed;

import j$.util.Objects;

public final class IdNameKey implements GuildReplyData {
  public int number;
  public     String                                    name;

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (IdNameKey.class != o.getClass()) return false;
    IdNameKey other = (IdNameKey) o;
    return Integer.valueOf(number).equals(other.number) && Objects.equals(name, other.name);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(number, name);
  }
}
