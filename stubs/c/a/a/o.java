/*
 * Stand-in for the obfuscated crypto library's cipher parameters type
 * (c.a.a.o), which cannot be had under this name.
 */
package c.a.a;

/**
 * Marker for parameters handed to a cipher, key generator or agreement.
 */
public interface o {
}
