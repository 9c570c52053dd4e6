package collection;

import java.util.HashMap;

// Maps a property name to its value.
public final class CompactMap extends HashMap<String, Object> {
}
