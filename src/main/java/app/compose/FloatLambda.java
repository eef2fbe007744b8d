/*
 * Reads a q4.h_2's value and returns it as a boxed float; every kind does the same.
 */
package app.compose;

public final class FloatLambda implements Y5.a_2 {
   public final int kind;
   public final q4.h_2 lazyValue;

   public FloatLambda(q4.h_2 lazyValue, int kind) {
      this.kind = kind;
      this.lazyValue = lazyValue;
   }

   @Override
   public Object invoke() {
      // Throws ClassCastException if the value is not a Number; an Integer 3 yields 3.0f.
      switch(this.kind) {
         case 0:
            return ((Number)this.lazyValue.getValue()).floatValue();
         case 1:
            return ((Number)this.lazyValue.getValue()).floatValue();
         default:
            return ((Number)this.lazyValue.getValue()).floatValue();
      }
   }
}
