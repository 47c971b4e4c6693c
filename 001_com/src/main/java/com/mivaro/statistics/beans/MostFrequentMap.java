/*
 * Counts puts per key and remembers the value passed in the put that last raised the top count;
 * pollMostFrequent returns that value and resets all state. The map itself keeps only the first
 * value put for each key.
 */
package com.mivaro.statistics.beans;

import java.util.HashMap;

/***
 * 这是一个只保存出现次数最多的对象的缓存Map，在Map的Key不同时才put，相同时将次数统计加一。
 */
public class MostFrequentMap<K, V> extends HashMap<K, V> {

    V mostFrequentValue = null;

    int maxCount = 0;

    private final HashMap<K, Integer> valueCounts = new HashMap<>();

    @Override
    public V put(K key, V value) {
        // The lock is the class object, shared by every instance. Example: put(a,x), put(b,y),
        // put(a,z) leaves a→x in the map, and pollMostFrequent returns z because count 2 beats 1.
        synchronized (MostFrequentMap.class) {
            Integer count = valueCounts.get(key);
            if (count == null) {
                count = 1;
                valueCounts.put(key, 1);
                super.put(key, value);
            } else {
                count += 1;
                valueCounts.put(key, count);
            }

            // Ties keep the earlier winner because the check is strictly greater.
            if (count > this.maxCount) {
                this.maxCount = count;
                this.mostFrequentValue = value;
            }
            return value;
        }
    }

    /**
     * 获取频率最高的对象并清空缓存
     */
    public final V pollMostFrequent() {
        V result = mostFrequentValue;
        clear();
        return result;
    }

    @Override
    public void clear() {
        if (!isEmpty()) {
            synchronized (MostFrequentMap.class) {
                super.clear();
                valueCounts.clear();
                maxCount = 0;
                mostFrequentValue = null;
            }
        }
    }

}
