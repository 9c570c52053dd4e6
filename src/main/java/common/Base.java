/*
 * Empty class; subclasses inherit nothing from it beyond Object.
 */
package common;

public class Base {
}
