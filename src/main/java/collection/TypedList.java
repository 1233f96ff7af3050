/*
 * ArrayList whose search and remove-by-object methods return false or -1 at once for any argument
 * that is not an Element, including null, instead of scanning the list.
 */
package collection;

import java.util.ArrayList;

import model.Element;

public final class TypedList extends ArrayList implements ElementList {
   @Override
   public final boolean contains(Object o) {
      // contains(null) is false even if the list holds a null entry.
      if (!(o instanceof Element)) {
         return false;
      } else {
         return super.contains((Element)o);
      }
   }

   @Override
   public final int indexOf(Object o) {
      if (!(o instanceof Element)) {
         return -1;
      } else {
         return super.indexOf((Element)o);
      }
   }

   @Override
   public final int lastIndexOf(Object o) {
      if (!(o instanceof Element)) {
         return -1;
      } else {
         return super.lastIndexOf((Element)o);
      }
   }

   @Override
   public final boolean remove(Object o) {
      if (!(o instanceof Element)) {
         return false;
      } else {
         return super.remove((Element)o);
      }
   }

   /**
    * The only constructor; the initial capacity goes straight to ArrayList.
    */
   public TypedList(int initialCapacity) {
      super(initialCapacity);
   }
}
