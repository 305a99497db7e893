package com.pelvatra.basin.util;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Queue of objects for use in producer/consumer threads.
 *
 */
public class Queue<T> {

    /**
     * The list is synchronized, and each multi-step operation also locks it. This makes a size
     * check and the following get or remove one atomic step.
     */
    public Queue() {
        items = Collections.synchronizedList(new LinkedList<T>());
    }

    /**
     * Add an object to the end of the queue and return it.
     */
    public T enqueue(T element) {
        synchronized(items) {
            items.add(element);
        }
        return element;
    }

    /**
     * Get next object
     */
    public T dequeue() {
        // FIFO: enqueue adds at the end and dequeue removes from the front. Returns null when
        // empty, which cannot be told apart from an enqueued null.
        synchronized(items) {
            if ( items.size() > 0 )
                return items.remove(0);
            else
                return null;
        }
    }

    /**
     * Get the object that will be returned with the next dequeue().
     */
    public T sneak() {
        // Peeks without removing. Another thread may dequeue before this caller does.
        synchronized(items) {
            if ( items.size() > 0 )
                return items.get(0);
            else
                return null;
        }
    }

    public int size() {
        synchronized(items) {
            return items.size();
        }
    }

    private List<T> items;
}
