/*
 * Random subclass that replaces the generator. nextLong advances three state words under a lock
 * and mixes them, and next(bits) takes the top bits of that result. Because of this, the inherited
 * nextInt, nextDouble and similar methods draw from the new generator.
 */
package pl.talrivik.carsmemory.utils;

import java.util.Random;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Thread-safe random generator combining a linear congruential step,
 * an xorshift step and a multiply-with-carry step.
 */
public class HighQualityRandom extends Random {

    private Lock lock = new ReentrantLock();
    /**
     * u starts at zero; only v gets the fixed value before the constructor body runs.
     */
    private long u, v = 4101842887655102017L;
    private long w = 1;

    public HighQualityRandom(long seed) {
        // The lock is reentrant, so the nextLong calls below can take it again while the
        // constructor already holds it.
        this.lock.lock();
        this.u = this.v ^ seed;
        this.nextLong();
        this.v = this.u;
        this.nextLong();
        this.w = this.v;
        this.nextLong();
        this.lock.unlock();
    }

    public HighQualityRandom() {
        this(System.nanoTime());
    }

    @Override
    public long nextLong() {
        this.lock.lock();
        try {
            this.u = this.u * 2862933555777941757L + 7046029254386353087L;
            this.v ^= this.v >>> 17;
            this.v ^= this.v << 31;
            this.v ^= this.v >>> 8;
            this.w = 4294957665L * (this.w & 0xffffffffL) + (this.w >>> 32);
            long x = this.u ^ (this.u << 21);
            x ^= x >>> 35;
            x ^= x << 4;
            return (x + this.v) ^ this.w;
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    protected int next(int bits) {
        // For bits = 32 the shift is 32, which keeps the high 32 bits of the 64-bit result.
        return (int) (this.nextLong() >>> (64 - bits));
    }
}
