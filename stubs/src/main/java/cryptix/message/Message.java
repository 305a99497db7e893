/*
 * Stand-in for the Cryptix OpenPGP library (no package registry serves it): only the members this
 * project calls, written from those calls; the OpenPGP work is handed on to BouncyCastle.
 */
package cryptix.message;

/**
 * An OpenPGP message: encrypted, signed, literal data, or a key block.
 */
public abstract class Message {
}
