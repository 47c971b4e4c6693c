/*
 * Keeps at most capacity elements in insertion order and drops the oldest when a new one would go
 * over the limit. Most methods synchronize on the queue instance.
 */
package com.mivaro.statistics.core;

import com.mivaro.statistics.tools.TraceLogger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

/**
 * 有界队列
 */
public final class BoundedQueue<E> {
    private LinkedList<E> items = new LinkedList<>();
    private int capacity;

    public BoundedQueue(int capacity) {
        this.capacity = capacity;
    }

    public final Queue<E> getQueue() {
        return this.items;
    }

    public final synchronized void add(E element) {
        // With capacity 3 holding [a, b, c], adding d polls a first, leaving [b, c, d].
        if (this.items.size() >= this.capacity) {
            this.items.poll();
        }
        this.items.offer(element);
    }

    public final synchronized E get(int index) {
        E item = null;
        try {
            // A negative index, such as the -1 that indexOf returns for an absent element, yields
            // null; an index past the end throws inside, is logged, and also returns null.
            if (index >= 0) {
                item = this.items.get(index);
            }
        } catch (Exception e) {
            TraceLogger.logError(e);
        }
        return item;
    }

    public final synchronized E getByElement(E element) {
        return get(this.items.indexOf(element));
    }

    /**
     * Returns a copy, so callers can iterate it without holding the lock.
     */
    public final synchronized ArrayList<E> toList() {
        return new ArrayList<>(this.items);
    }

    public final synchronized boolean remove(E element) {
        boolean ret = false;
        try {
            ret = this.items.remove(element);
        } catch (Exception e) {
            TraceLogger.logError(e);
        }
        return ret;
    }

    public final E last() {
        return this.items.getLast();
    }

    public final int size() {
        return this.items.size();
    }

    public final synchronized void clear() {
        this.items.clear();
    }
}
