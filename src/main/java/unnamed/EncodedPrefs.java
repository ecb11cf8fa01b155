/*
 * Stores a list, or a map keyed by strings, of serialized messages in one shared-preferences
 * string, one Base64 item per line. PrefList and PrefMap read that string into an in-memory
 * ArrayList or HashMap on first use. After a mutating call they rewrite the whole string through
 * save and putString2. Iterators, sublists and map views go through an inner savingView, so
 * changes made through them are written back too. Lines that are blank or fail to decode are
 * dropped on load, so they disappear from storage at the next save.
 */
package unnamed;

import android.util.Base64;

import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

final class EncodedPrefs {
  /**
   * A missing preference returns the default "", which splits into a single empty string;
   * decodeValue turns that into null, so callers get an empty collection.
   */
  static String[] readLines(String key) {
    ((RemoteConfig.Loader) null).ensureLoaded();
    return SdkCore.getInstance().preferences.getSharedPreferences().getString(key, "").split("\n");
  }

  /**
   * Blank or whitespace-only lines give null, and any exception from Base64 decoding or from the
   * parser is swallowed and also gives null. Callers treat null as "skip this line".
   */
  static Object decodeValue(MessageParser p, String v) {
    if (v.trim().isEmpty()) {
      return null;
    } else {
      try {
        return p.parse(Base64.decode(v, Base64.NO_WRAP));
      } catch (Exception e) {
        return null;
      }
    }
  }

  /**
   * NO_WRAP keeps the Base64 text free of line breaks, so it cannot clash with the newline that
   * separates stored items.
   */
  static String encodeValue(MessageBase value) {
    return Base64.encodeToString(value.toByteArray(), Base64.NO_WRAP);
  }

  /**
   * Adds a newline only before the second and later items, so three items give "a\nb\nc" with no
   * trailing newline, and an empty collection is stored as "".
   */
  static void appendSeparator(StringBuilder sb) {
    if (sb.length() > 0) {
      sb.append("\n");
    }
  }

  /**
   * A List whose contents come from the preference named by key and are loaded on first access.
   * Elements must be MessageBase, as the casts in add, set and save require.
   */
  static final class PrefList implements List {
    /**
     * Stays null until load runs. After that it is the only copy that operations use, and it is
     * never reread from preferences.
     */
    private List delegate;
    private final String key;
    private final MessageParser parser;
  
    PrefList(String key, MessageParser parser) {
      this.key = key;
      this.parser = parser;
    }

    /** The list's iterators and sublists change it through this view, so each change is saved. */
    private final List savingView = new AbstractList() {
      @Override
      public Object get(int index) {
        return delegate.get(index);
      }

      @Override
      public int size() {
        return delegate.size();
      }

      @Override
      public Object set(int index, Object element) {
        // AbstractList's iterators and sublists change the list by index through set, add and
        // remove, so forwarding these to PrefList keeps each of those edits saved.
        return PrefList.this.set(index, element);
      }

      @Override
      public void add(int index, Object element) {
        PrefList.this.add(index, element);
      }

      @Override
      public Object remove(int index) {
        return PrefList.this.remove(index);
      }
    };
    
    /**
     * Lines that decode to null are skipped, so a stored "A\n\nB" loads as a list of two items.
     */
    private void load() {
      if (delegate == null) {
        delegate = new ArrayList<>();
        for (String s : readLines(key)) {
          MessageBase l = (MessageBase) decodeValue(parser, s);
          if (l != null) {
            delegate.add(l);
          }
        }
      }
    }

    @SuppressWarnings({"unchecked"})
    private void save() {
      StringBuilder sb = new StringBuilder();
      // Re-encodes every element on each save, so a single-element change still rewrites the whole
      // preference value.
      for (MessageBase o : (List<MessageBase>) delegate) {
        appendSeparator(sb);
        sb.append(encodeValue(o));
      }
      putString2(key, sb.toString());
    }

    @Override
    public final void add(int index, Object element) {
      MessageBase e = (MessageBase) element;
      // The cast comes first, so an element of the wrong type throws before anything is loaded or
      // saved.
      load();
      delegate.add(index, e);
      save();
    }

    @Override
    public final boolean add(Object object) {
      MessageBase o = (MessageBase) object;
      load();
      boolean result = delegate.add(o);
      save();
      return result;
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
      load();
      // Saves only when the delegate reports a change, so adding an empty collection writes
      // nothing.
      if (delegate.addAll(index, collection)) {
        save();
        return true;
      }
      return false;
    }

    @Override
    public final boolean addAll(Collection collection) {
      load();
      if (delegate.addAll(collection)) {
        save();
        return true;
      }
      return false;
    }

    @Override
    public final void clear() {
      load();
      delegate.clear();
      save();
    }

    @Override
    public final boolean contains(Object obj) {
      load();
      return delegate.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
      load();
      return delegate.containsAll(collection);
    }

    @Override
    public final Object get(int location) {
      load();
      return delegate.get(location);
    }

    @Override
    public final int indexOf(Object obj) {
      load();
      return delegate.indexOf(obj);
    }

    @Override
    public final boolean isEmpty() {
      load();
      return delegate.isEmpty();
    }

    @Override
    public final Iterator iterator() {
      load();
      // Returned from savingView rather than delegate, so Iterator.remove reaches
      // PrefList.remove(int) and is saved.
      return savingView.iterator();
    }

    @Override
    public final int lastIndexOf(Object obj) {
      load();
      return delegate.lastIndexOf(obj);
    }

    @Override
    public final ListIterator listIterator() {
      load();
      return savingView.listIterator();
    }

    @Override
    public final ListIterator listIterator(int location) {
      load();
      return savingView.listIterator(location);
    }

    @Override
    public final Object remove(int location) {
      load();
      Object result = delegate.remove(location);
      save();
      return result;
    }

    @Override
    public final boolean remove(Object object) {
      load();
      if (delegate.remove(object)) {
        save();
        return true;
      }
      return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
      load();
      if (delegate.removeAll(collection)) {
        save();
        return true;
      }
      return false;
    }

    @Override
    public final boolean retainAll(Collection collection) {
      load();
      if (delegate.retainAll(collection)) {
        save();
        return true;
      }
      return false;
    }

    @Override
    public final Object set(int location, Object object) {
      MessageBase o = (MessageBase) object;
      load();
      Object result = delegate.set(location, o);
      save();
      return result;
    }

    @Override
    public final int size() {
      load();
      return delegate.size();
    }

    @Override
    public final List subList(int start, int end) {
      load();
      // The sublist passes its edits to savingView with offset indices, so changes made through
      // the sublist are saved as well.
      return savingView.subList(start, end);
    }

    @Override
    public final Object[] toArray() {
      load();
      return delegate.toArray();
    }

    @Override
    public final Object[] toArray(Object[] array) {
      load();
      return delegate.toArray(array);
    }
  }

  /**
   * apply updates the in-memory preferences at once and writes to disk in the background, so a
   * read right after a save sees the new value.
   */
  static void putString2(String key, String value) {
    ((RemoteConfig.Loader) null).ensureLoaded();
    SdkCore.getInstance().preferences.getSharedPreferences().edit().putString(key, value).apply();
  }

  /**
   * The map counterpart of PrefList, with keys cast to String and values to MessageBase. Each
   * stored line holds a key, a space and the Base64 value.
   */
  static final class PrefMap implements Map {
    private Map delegate;
    private final String key;
    private final MessageParser parser;

    PrefMap(String key, MessageParser parser) {
      this.key = key;
      this.parser = parser;
    }

    /** The map's key, entry and value views remove through this one, so each removal is saved. */
    private final Map savingView = new AbstractMap() {
      private final Set entries = new AbstractSet() {
        @Override
        public Iterator iterator() {
          // Wraps the HashMap's entry iterator and only adds a save after remove. keySet and
          // values from AbstractMap remove through this iterator, so their removals are saved too.
          final Iterator delegateIterator = delegate.entrySet().iterator();
          return new Iterator() {
            @Override
            public boolean hasNext() {
              return delegateIterator.hasNext();
            }

            @Override
            public Object next() {
              return delegateIterator.next();
            }

            @Override
            public void remove() {
              delegateIterator.remove();
              save();
            }
          };
        }

        @Override
        public int size() {
          return delegate.size();
        }
      };

      @Override
      public Set entrySet() {
        return entries;
      }
    };

    private void load() {
      if (delegate == null) {
        delegate = new HashMap<>();
        for (String s : readLines(key)) {
          // Each line is "<key> <base64 value>"
          String[] split = s.split(" ", 2);
          // A line with no space, such as the empty line from a missing preference, splits into
          // one part and is skipped. The limit of 2 keeps anything after the first space in the
          // value part.
          if (split.length == 2) {
            String k = split[0];
            MessageBase v = (MessageBase) decodeValue(parser, split[1]);
            // Empty keys and undecodable values are dropped. A key that appears again later in the
            // text replaces the earlier value.
            if (k.length() > 0 && v != null) {
              delegate.put(split[0], v);
            }
          }
        }
      }
    }

    @SuppressWarnings({"unchecked"})
    private void save() {
      StringBuilder sb = new StringBuilder();
      // Iterates in HashMap order, so the stored line order can differ from the order in which
      // entries were put.
      for (Entry<String, MessageBase> entry : ((Map<String, MessageBase>) delegate).entrySet()) {
        appendSeparator(sb);
        sb.append(entry.getKey());
        sb.append(" ");
        sb.append(encodeValue(entry.getValue()));
      }
      putString2(key, sb.toString());
    }

    @Override
    public final void clear() {
      load();
      delegate.clear();
      save();
    }

    @Override
    public final boolean containsKey(Object key) {
      load();
      return delegate.containsKey(key);
    }

    @Override
    public final boolean containsValue(Object value) {
      load();
      return delegate.containsValue(value);
    }

    @Override
    public final Set entrySet() {
      load();
      return savingView.entrySet();
    }

    @Override
    public final Object get(Object key) {
      load();
      return delegate.get(key);
    }

    @Override
    public final boolean isEmpty() {
      load();
      return delegate.isEmpty();
    }

    @Override
    public final Set keySet() {
      load();
      return savingView.keySet();
    }

    @Override
    public final Object put(Object key, Object v) {
      String k = (String) key;
      // Both casts run before load, so a key that is not a String or a value that is not a
      // MessageBase throws without touching storage.
      MessageBase value = (MessageBase) v;
      load();
      Object result = delegate.put(k, value);
      save();
      return result;
    }

    @Override
    public final void putAll(Map map) {
      load();
      // Saves whether or not the map changed, so putting an empty map still rewrites the
      // preference.
      delegate.putAll(map);
      save();
    }

    @Override
    public final Object remove(Object key) {
      load();
      // Saves whether or not the key was present, unlike PrefList.remove(Object), which writes
      // only when something was removed.
      Object result = delegate.remove(key);
      save();
      return result;
    }

    @Override
    public final int size() {
      load();
      return delegate.size();
    }

    @Override
    public final Collection values() {
      load();
      return savingView.values();
    }
  }
}
