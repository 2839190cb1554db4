package com.nornenix.future;

/**
 * Open-addressing hash set that resolves collisions by linear probing.
 */
final public class CustomHashSet<T> {

    public final float loadFactor;
    /** The current number of elements in this set. */
    public int size;
    /** The next size value at which to resize (capacity * load factor). */
    public int threshold;
    /** The table length minus one, used to mask hash values into table indices. */
    public int mask;
    /** This set's table. */
    public T[] table;

    /** Constructs a set with a capacity of 16 and a load factor of 0.75. */
    public CustomHashSet () {
        this(16, 0.75f);
    }

    /**
     * Constructs a set with the specified capacity and load factor.
     *
     * @param capacity The requested capacity; the table size is derived from it.
     * @param loadFactor Once the number of entries reaches <code>table size * loadFactor</code>, the
     *           table size is doubled.
     */
    @SuppressWarnings("unchecked")
    public CustomHashSet (int capacity, float loadFactor) {
        this.loadFactor = loadFactor;
        // The mask and probing below work only if tableSize is a power of two.
        int tableSize = MathUtils.nextPowerOfTwo(capacity);
        mask = tableSize - 1;
        // For example, a table of 16 with load factor 0.75 gives mask 15 and threshold 12.
        threshold = (int)(tableSize * loadFactor);
        table = (T[])new Object[tableSize];
    }

    /** Returns the number of elements in this set. */
    public int getSize () {
        return size;
    }

    /**
     * Removes the element from this set if it is present.
     *
     * @param element Must not be null.
     * @return true if the element was in this set and has been removed.
     */
    public boolean remove (T element) {
        // This finds the element by linear probing and, when found, removes it
        // through shiftBack.
        T[] table = this.table;
        int mask = this.mask;

        // A null element throws here, because hashCode is called on it.
        int index = hash(element.hashCode()) & mask;

        T key = table[index];
        if (key == null) {
            return false;
        }
        if (key.equals(element)) {
            return shiftBack(index, table, mask);
        }

        while (true) {
            // The probe wraps from the last slot to slot 0. It stops at the first empty slot,
            // because a run never has gaps.
            index = (index + 1) & mask;
            key = table[index];
            if (key == null) {
                return false;
            }
            if (key.equals(element)) {
                return shiftBack(index, table, mask);
            }
        }
    }

    /**
     * Adds the element if it is not already in this set.
     *
     */
    public boolean add (T element) {
        T[] table = this.table;
        int mask = this.mask;

        // Find index of a bucket which is either empty or has a key equal to the one being added.
        int index = hash(element.hashCode()) & mask;
        T key = table[index];
        // Probing ends at an empty slot. One exists as long as grow runs before every slot is
        // filled.
        if (key != null) {
            // item already exists, do not put in again and return false
            if (key.equals(element)) {
                return false;
            }
            do {
                index = (index + 1) & mask;
                key = table[index];
                if (key == null) {
                    break;
                }
                if (key.equals(element)) {
                    return false;
                }
            } while (true);
        }
        table[index] = element;

        // The element is inserted before the check, so reaching threshold doubles the table right
        // away.
        if (++size >= threshold) {
            // Resize when the number of keys reaches the threshold
            grow();
        }
        return true;
    }

    public void grow () {
        T[] oldTable = table;

        // oldIndex starts one past the end and is pre-decremented, so the scan covers slots
        // length-1 down to 0.
        int oldIndex = oldTable.length;
        int newSize = oldIndex << 1;
        int newMask = newSize - 1;
        T[] newTable = (T[])new Object[newSize];

        // Walk the old table from the end and move every one of the size elements.
        for (int remaining = size; remaining > 0; remaining--) {
            T element;
            do {
                element = oldTable[--oldIndex];
            } while (element == null);
            int ni = hash(element.hashCode()) & newMask;
            // Elements are already unique, so this only looks for a free slot and never calls
            // equals.
            if (newTable[ni] != null) {
                do {
                    ni = (ni + 1) & newMask;
                } while (newTable[ni] != null);
            }
            newTable[ni] = element;
        }

        mask = newMask;
        threshold = (int)(newSize * loadFactor);
        table = newTable;
    }

    public static int hash (int h) {
        // Mixing spreads high bits into the low bits, which are the only ones the mask keeps.
        h *= 0x9e3779b9;
        return h ^ (h >>> 16);
    }

    /**
     * Empties the slot at the given index and moves following elements of the same probe run back,
     * so that later lookups still find them.
     */
    public boolean shiftBack (int index, T[] table, int mask) {
        // Every caller passes a slot that holds an element, so the count drops once per removal.
        size--;
        while (true) {
            int next = index + 1;
            while (true) {
                next &= mask;
                T element = table[next];
                if (element == null) {
                    table[index] = null;
                    return true;
                }
                int slot = hash(element.hashCode()) & mask;

                // Check if key has been displaced and can be shifted back into the freed slot:
                if (index <= next ? index >= slot || slot > next : index >= slot && slot > next) {
                    table[index] = element;
                    index = next;
                    break;
                }
                next++;
            }
        }
    }

    public Object[] getTable () {
        return table;
    }
}
