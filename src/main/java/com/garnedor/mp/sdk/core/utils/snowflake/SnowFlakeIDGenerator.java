package com.garnedor.mp.sdk.core.utils.snowflake;

/**
 * Snowflake ids: 41 bits of milliseconds since 2020-01-01 UTC, 5 bits data centre, 5 bits worker,
 * 12 bits sequence. Ids from one generator are unique and increasing.
 */
public class SnowFlakeIDGenerator {
    private static final long EPOCH = 1577836800000L;
    private static final long WORKER_ID_BITS = 5L;
    private static final long DATACENTER_ID_BITS = 5L;
    private static final long SEQUENCE_BITS = 12L;
    private static final long MAX_ID = ~(-1L << WORKER_ID_BITS);
    private static final long SEQUENCE_MASK = ~(-1L << SEQUENCE_BITS);

    private final long workerId;
    private final long datacenterId;
    private long sequence;
    private long lastTimestamp = -1L;

    public SnowFlakeIDGenerator(long workerId, long datacenterId, long sequence) {
        this.workerId = workerId & MAX_ID;
        this.datacenterId = datacenterId & MAX_ID;
        this.sequence = sequence & SEQUENCE_MASK;
    }

    public synchronized long nextId() {
        long timestamp = System.currentTimeMillis();
        if (timestamp < lastTimestamp) {
            // The clock went back: keep counting from the last time used.
            timestamp = lastTimestamp;
        }
        if (timestamp == lastTimestamp) {
            sequence = (sequence + 1) & SEQUENCE_MASK;
            if (sequence == 0) {
                while (timestamp <= lastTimestamp) {
                    timestamp = System.currentTimeMillis();
                }
            }
        }
        lastTimestamp = timestamp;
        return ((timestamp - EPOCH) << (DATACENTER_ID_BITS + WORKER_ID_BITS + SEQUENCE_BITS))
                | (datacenterId << (WORKER_ID_BITS + SEQUENCE_BITS))
                | (workerId << SEQUENCE_BITS)
                | sequence;
    }
}
