package app.model;

import w.e_2;

public final class ViewState {
   public long lastUpdated;
   public final Object cacheHolder;
   /**
    * Stays null unless the constructor ran with mode 1, so readers must handle null.
    */
   public Object primaryHolder;

   public ViewState(int mode) {
      // Mode 1 fills both holders; any other mode only sets up the cache holder.
      switch(mode) {
         case 1:
            this.primaryHolder = new H0.c_2();
            this.cacheHolder = new H0.c_2();
            return;
         default:
            this.cacheHolder = new e_2(0);
            return;
      }
   }
}
