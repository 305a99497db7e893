package com.pelvatra.util;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

/**
 * A list kept sorted by a comparator, holding at most one element per key.
 *
 * @param <E>
 */
public class SortedQueryList<E> extends LinkedList<E> {
   
   private static final long serialVersionUID = 1L;
   /**
    * Every insert, lookup and removal orders elements by this comparator.
    */
   private Comparator<E> mComparator;
   
   public SortedQueryList(Comparator<E> pComparator) {
      super();
      this.mComparator = pComparator;
   }
   
   public SortedQueryList(Comparator<E> pComparator, int pInitialCapacity) {
      super();
      this.mComparator = pComparator;
   }
   
   public int findIndex(E pKey) {
      return findIndex(pKey, mComparator);
   }
   
   /**
    * A null comparator falls back to the list's own.
    */
   public int findIndex(E pKey, Comparator<E> pComparator) {
      if(pComparator == null) {
         pComparator = mComparator;
      }
      // The list is a LinkedList, so the search walks nodes: O(log n) comparisons but O(n)
      // traversal.
      return Collections.binarySearch(this, pKey, pComparator);      
   }
   
   public int findClosestMatchIndex(E pKey) {
      return findClosestMatchIndex(pKey, mComparator);
   }
   
   /**
    * Returns the match's index or the insertion point. A result of -3 gives index 2. The index may
    * equal size().
    */
   public int findClosestMatchIndex(E pKey, Comparator<E> pComparator) {
      if(pComparator == null) {
         pComparator = mComparator;
      }
      int result = Collections.binarySearch(this, pKey, pComparator);
      int index = result;
      if(result < 0) {
         // E doesn't exist in array, so perform search to retrieve index where it would be inserted
         index = -1 * (result + 1);
      }
      return index;
   }
   
   public E find(E pKey) {
      int index = findIndex(pKey);
      if(index < 0) {
         return null;
      } else {
         return get(index);
      }
   }
   
   public E find(E pKey, Comparator<E> pComparator) {
      int index = findIndex(pKey, pComparator);
      if(index < 0) {
         return null;
      } else {
         return get(index);
      }
   }
   
   /**
    * get throws IndexOutOfBoundsException when every element sorts before the key.
    */
   public E findClosestMatch(E pKey, Comparator<E> pComparator) {
      return get(findClosestMatchIndex(pKey, pComparator));
   }
      
   /**
    * Only this add keeps the order and uniqueness; positional inserts inherited from LinkedList
    * bypass both.
    */
   @Override
   public boolean add(E pItem) {
      int index = Collections.binarySearch(this, pItem, mComparator);
      if (index < 0) {
         // Don't allow duplicate key E, 0 index would be at head of list.
         int insertionPoint = -1 * (index + 1);
         super.add(insertionPoint, pItem);
         return true;
      }
      // An element comparing equal to one already present is rejected.
      return false;
   }

   @SuppressWarnings("unchecked")
   @Override
   public boolean remove(Object pItem) {
      if(pItem == null)
         return super.remove(null);
      E item = (E) pItem;
      int index = Collections.binarySearch(this, item, mComparator);
      if (index > -1) { // list only contains at most one E, so if we find it, it's at that location
         super.remove(index);
         return true;
      }
      // Falls back to equals-based removal for an element the comparator does not find.
      return super.remove(pItem);
   }

   @SuppressWarnings("unchecked")
   @Override
   public boolean contains(Object pItem) {
      E item = (E) pItem;
      // Membership means comparator equality, not equals.
      int index = Collections.binarySearch(this, item, mComparator);
      return index > -1; // if index is less than 0, the List is either empty or doesn't contain E
      // otherwise the list DOES contain E
   }
}
