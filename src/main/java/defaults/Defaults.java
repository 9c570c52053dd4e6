/*
 * Holds one shared Defaults instance, a Base subclass that adds no members.
 */
package defaults;

import common.Base;

public final class Defaults extends Base {


    public static final Defaults instance = new Defaults();
}
