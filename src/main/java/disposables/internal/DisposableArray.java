package disposables.internal;

/**
 * Open-addressed hash set of disposables: keys is a power-of-two table probed linearly, mask is its
 * length less one and the table doubles once size reaches maxSize.
 */
public final class DisposableArray {
    public int mask;
    public int size;
    public int maxSize;
    public Object[] keys;

    public DisposableArray(int capacity) {
        int n = Integer.highestOneBit(Math.max(capacity, 1) - 1) << 1;
        n = Math.max(n, 2);
        this.mask = n - 1;
        this.maxSize = (int) (0.75f * n);
        this.keys = new Object[n];
    }

    static int slot(Object object, int mask) {
        int hash = object.hashCode() * -1640531527;
        return (hash ^ hash >>> 16) & mask;
    }

    /** Adds the value unless it is present; false when it was. */
    public boolean add(Object value) {
        Object[] table = this.keys;
        int index = slot(value, this.mask);
        Object current = table[index];
        while (current != null) {
            if (current.equals(value)) {
                return false;
            }
            index = index + 1 & this.mask;
            current = table[index];
        }
        table[index] = value;
        if (++this.size >= this.maxSize) {
            this.rehash();
        }
        return true;
    }

    void rehash() {
        Object[] old = this.keys;
        int n = old.length << 1;
        int newMask = n - 1;
        Object[] table = new Object[n];
        for (Object object : old) {
            if (object != null) {
                int index = slot(object, newMask);
                while (table[index] != null) {
                    index = index + 1 & newMask;
                }
                table[index] = object;
            }
        }
        this.mask = newMask;
        this.maxSize = (int) (0.75f * n);
        this.keys = table;
    }

    /** Clears slot pos and moves later entries of its probe chain back so that they stay found. */
    public boolean removeEntry(int pos, int mask, Object[] keys) {
        this.size--;
        while (true) {
            int last = pos;
            pos = pos + 1 & mask;
            Object current;
            while (true) {
                current = keys[pos];
                if (current == null) {
                    keys[last] = null;
                    return true;
                }
                int home = slot(current, mask);
                if (last <= pos ? (last >= home || home > pos) : (last >= home && home > pos)) {
                    break;
                }
                pos = pos + 1 & mask;
            }
            keys[last] = current;
        }
    }
}
