/*
 * Serves two roles, chosen by kind. Kind 1 is a growable bit set stored as a chain of 64-bit
 * blocks, where each block's child is the next block, which holds positions 64 and up; bits can be
 * set, cleared, read and counted, or inserted and removed with the bits above them shifting. Any
 * other kind keeps a synchronized list of running request executors in child and uses bits as a
 * counter to name the threads that startRunner launches.
 */
package httpd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RunnerSet {
    public final int kind;
    // kind 1: the next block of 64 bits; otherwise: the list of running request handlers
    public Object child;
    /**
     * In kind 1 these are the block's 64 bits, with position 0 in the lowest bit; in other kinds
     * this is the number of runners started.
     */
    public long bits;

    public RunnerSet(int kind) {
        this.kind = kind;
        switch (this.kind) {
            default:
                this.child = Collections.synchronizedList(new ArrayList());
                return;
            case 0x1:
                this.bits = ((long) 0x0);
                return;
        }
    }

    public final void clearBit(int bitPos) {
        // Higher positions pass on to the next block with 64 subtracted; if there is no next block
        // the bit already reads as clear, so no block is created.
        if (bitPos >= 0x40) {
            RunnerSet next = (RunnerSet) this.child;
            if (next != null) {
                next.clearBit(bitPos - 0x40);
            }
            return;
        }
        // The single-bit mask is inverted before the AND, so bitPos 3 keeps every bit except
        // ...1000.
        this.bits = this.bits & (1L << bitPos ^ (long) -1);
    }

    /**
     * Counts the set bits strictly below bitPos across the chain: with two blocks and bitPos 70,
     * it adds all set bits of this block to the next block's set bits below 6.
     */
    public final int countBelow(int bitPos) {
        RunnerSet next = (RunnerSet) this.child;
        if (next == null) {
            if (bitPos >= 0x40) {
                return Long.bitCount(this.bits);
            }
            return Long.bitCount(this.bits & ((1L << bitPos) - 1L));
        }
        if (bitPos < 0x40) {
            return java.lang.Long.bitCount(this.bits & ((1L << bitPos) - 1L));
        }
        int i = next.countBelow(bitPos - 0x40);
        return java.lang.Long.bitCount(this.bits) + i;
    }

    /**
     * Blocks are created lazily, so getBit, setBit, insertBit and removeBit on a high position
     * also grow the chain.
     */
    public void ensureChild() {
        if ((RunnerSet) this.child == null) {
            this.child = (new RunnerSet(1));
        }
    }

    /**
     * Needs a list-kind instance, since child is cast to List. The counter is raised before
     * naming, so the first thread is #1, and the executor is listed before its thread starts, so
     * its own removal at the end can find it.
     */
    public final void startRunner(HttpRequestExecutor runner) {
        this.bits += 1;
        Thread localThread = new Thread(runner);
        localThread.setDaemon(true);
        localThread.setName("NanoHttpd Request Processor (#" + this.bits + ")");
        ((List) this.child).add(runner);
        localThread.start();
    }

    public final boolean getBit(int bitPos) {
        if (bitPos >= 0x40) {
            ensureChild();
            return ((RunnerSet) this.child).getBit(bitPos - 0x40);
        }
        return (this.bits & (1L << bitPos)) != 0;
    }

    //pos : 插入位置
    public final void insertBit(int pos, boolean newValue) {
        if (pos >= 0x40) {
            ensureChild();
            ((RunnerSet) this.child).insertBit(pos - 0x40, newValue);
            return;
        }
        // Bits at and above pos move up one place, and the old top bit is saved to carry into the
        // next block: bits 1011 with pos 1 and newValue false give 10101.
        long oldVal = this.bits;
        boolean gHi = (oldVal & (Long.MIN_VALUE)) != 0L ? true : false;
        long localMask = (1L << pos) - 1;
        long notdLow = oldVal & localMask;
        oldVal = oldVal & (localMask ^ (long) -1);
        this.bits = (oldVal << 1 | notdLow);
        if (newValue) {
            setBit(pos);
        } else {
            clearBit(pos);
        }
        // The carried top bit goes to position 0 of the next block whenever it is set or a next
        // block already exists, so the shift ripples down the whole chain.
        if (gHi || (RunnerSet) this.child != null) {
            ensureChild();
            ((RunnerSet) this.child).insertBit(0, gHi);
        }
    }

    public final boolean removeBit(int bitPos) {
        if (bitPos >= 0x40) {
            ensureChild();
            return ((RunnerSet) this.child).removeBit(bitPos - 0x40);
        }
        // The target is cleared, the bits below it are kept and the bits above shift down one:
        // bits 10110 with bitPos 2 return true and leave 1010. rotateRight acts as a plain shift
        // here because the masked value's lowest bit is always zero, which leaves bit 63 clear.
        long gHi = 1L << bitPos;
        boolean targetBit = ((this.bits & gHi) != 0L) ? true : false;

        this.bits = this.bits & (gHi ^ -1);
        long localMask = gHi - 1;
        gHi = this.bits & localMask;
        this.bits = this.bits & (localMask ^ -1);
        this.bits = (gHi | Long.rotateRight(this.bits, 1));

        RunnerSet next = (RunnerSet) this.child;
        if (next != null) {
            // Bit 0 of the next block fills the freed top position and is then removed from that
            // block, so the whole chain moves down one place.
            if (next.getBit(0)) {
                setBit(0x3F);
            }
            ((RunnerSet) this.child).removeBit(0);
        }

        return targetBit;
    }

    public void clearAll() {
        this.bits = 0L;
        RunnerSet next = (RunnerSet) this.child;
        if (next != null) {
            next.clearAll();
        }
    }

    public void setBit(int bitPos) {
        if (bitPos >= 0x40) {
            ensureChild();
            ((RunnerSet) this.child).setBit(bitPos - 0x40);
            return;
        }
        this.bits |= 1L << bitPos;
    }

    @Override
    public String toString() {
        // Kind 1 prints the last block first and this block last, joining the blocks with xx; each
        // block is printed without leading zeros.
        switch (this.kind) {
            default:
                return super.toString();
            case 0x1:
                String text2;
                if ((RunnerSet) this.child == null) {
                    text2 = Long.toBinaryString(this.bits);
                } else {
                    text2 = ((RunnerSet) this.child).toString() + "xx" + Long.toBinaryString(this.bits);
                }
                return text2;
        }
    }
}
