/*
 * Implements Map with two parallel lists, where the key at each index pairs with the value at the
 * same index. Lookups scan the keys with indexOf, so get, put and remove take time linear in size,
 * compare keys by equals and accept a null key. The index accessors read entries by position, and
 * entrySet() is unsupported.
 */
package com.alnelin.jobservice.utils;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ArrayMap<K, V> implements Map<K, V> {

        /**
         * put, remove and clear change this list and values together, so both lists stay the same
         * length.
         */
        private ArrayList<K> keySet = new ArrayList<>();
        private ArrayList<V> values = new ArrayList<>();


        @Override
        public void clear() {
                keySet.clear();
                values.clear();
        }

        @Override
        public boolean containsKey(Object key) {
                return keySet.contains(key);
        }

        @Override
        public boolean containsValue(Object value) {
                return values.contains(value);
        }

        @NonNull
        @Override
        public Set<Entry<K, V>> entrySet() {
                throw new UnsupportedOperationException();
        }

        @Override
        public V get(Object key) {
                int index = keySet.indexOf(key);
                return index == -1 ? null : values.get(index);
        }

        @Override
        public boolean isEmpty() {
                return values.isEmpty();
        }

        @NonNull
        @Override
        public Set<K> keySet() {
                // Returns a HashSet copy, so changes to it do not reach the map, and insertion
                // order is not kept.
                Set<K> tempKeys = new HashSet<>(keySet);
                return tempKeys;
        }

        @Override
        public V put(K key, V value) {
                int index = keySet.indexOf(key);
                // For an existing key the value is replaced in place and the previous one is
                // returned; e.g. put(a,1), put(b,2), put(a,3) leaves keys [a,b] and values [3,2],
                // and the last call returns 1.
                if (index != -1) {
                        return values.set(index, value);
                }
                keySet.add(key);
                values.add(value);
                return null;
        }

        public int indexOfKey(K key){
                return keySet.indexOf(key);
        }

        public K getKey(int index){
                return keySet.get(index);
        }

        public V getValue(int index){
                return values.get(index);
        }

        @Override
        public void putAll(Map<? extends K, ? extends V> map) {
                // Iterates the source's entrySet(), so passing another ArrayMap throws
                // UnsupportedOperationException.
                for (Entry<? extends K, ? extends V> entry : map.entrySet()) {
                        put(entry.getKey(), entry.getValue());
                }
        }

        @Override
        public V remove(Object key) {
                int index = keySet.indexOf(key);

                /* 如果索引存在,则进行移除操作 */
                if (index != -1) {
                        // Removing the first equal key hits the same index found above, which
                        // keeps both lists aligned.
                        keySet.remove(key);
                        return values.remove(index);
                }
                return null;
        }

        @Override
        public int size() {
                return keySet.size();
        }

        @NonNull
        @Override
        public Collection<V> values() {
                // Returns the backing list itself, not a copy as keySet() does.
                return values;
        }
}
