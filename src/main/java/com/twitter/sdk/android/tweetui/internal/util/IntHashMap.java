/*
 * Maps int keys to object values in an array of singly linked buckets, using the key itself as the
 * hash. put finds the bucket by clearing the key's sign bit and taking it modulo the table length,
 * then either replaces the value of a matching entry or prepends a new one. Before adding, put
 * calls rehash once count reaches threshold, which grows the table and relinks every entry into
 * it.
 */
package com.twitter.sdk.android.tweetui.internal.util;

/**
 * Hash table that maps int keys to object values, using chained buckets.
 */
public class IntHashMap {
    private float loadFactor;
    private int threshold;
    private int count;
    private Entry[] table;

    public IntHashMap() {
        this(20, 0.75f);
    }

    public IntHashMap(int initialCapacity, float loadFactor) {
        if (initialCapacity < 0)
            throw new IllegalArgumentException("Illegal Capacity: " + initialCapacity);
        if (loadFactor <= 0)
            throw new IllegalArgumentException("Illegal Load: " + loadFactor);

        // A zero capacity becomes 1 so the modulo in put never divides by zero.
        if (initialCapacity == 0)
            initialCapacity = 1;
        this.loadFactor = loadFactor;
        table = new Entry[initialCapacity];
        threshold = (int)(initialCapacity * loadFactor);
    }

    protected void rehash() {
        int oldCapacity = table.length;
        Entry[] oldMap = table;

        // The new size is double plus one, so 20 becomes 41 and threshold becomes (int)(41 * 0.75)
        // = 30.
        int newCapacity = oldCapacity * 2 + 1;
        Entry[] newMap = new Entry[newCapacity];

        threshold = (int)(newCapacity * loadFactor);
        table = newMap;

        for (int i = oldCapacity ; i-- > 0 ;) {
            for (Entry old = oldMap[i] ; old != null ; ) {
                Entry e = old;
                old = old.next;

                // Masking with 0x7FFFFFFF keeps the index non-negative for negative keys: -1
                // becomes 2147483647, which is 38 modulo 41.
                int index = (e.hash & 0x7FFFFFFF) % newCapacity;
                e.next = newMap[index];
                newMap[index] = e;
            }
        }
    }

    public Object put(int key, Object value) {
        Entry[] tab = table;
        int hash = key;
        int index = (hash & 0x7FFFFFFF) % tab.length;
        for (Entry e = tab[index] ; e != null ; e = e.next) {
            if ((e.hash == hash)) {
                Object old = e.value;
                e.value = value;
                return old;
            }
        }

        // The check uses the count before insertion, so with the defaults the table grows when the
        // 16th entry is added (count 15 reaches threshold 15).
        if (count >= threshold) {
            rehash();
            // The bucket index is recomputed because rehash replaced the table with a longer one.
            tab = table;
            index = (hash & 0x7FFFFFFF) % tab.length;
        }

        Entry e = new Entry(hash, key, value, tab[index]);
        tab[index] = e;
        ++count;
        return null;
    }

    private static class Entry {
        protected Entry(int hash, int key, Object value, Entry next) {
            this.hash = hash;
            this.value = value;
            this.next = next;
        }

        public final int hash;
        public Object value;
        public Entry next;
    }
}
