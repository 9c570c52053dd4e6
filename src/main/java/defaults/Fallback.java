/*
 * Declares a final subclass of Base with no members of its own.
 */
package defaults;

import common.Base;

public final class Fallback extends Base {
}
