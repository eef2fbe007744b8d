package app.compose;

public abstract class DefaultComposables {
   /**
    * Created once when the class is initialised and shared by all users.
    */
   public static final i0.a_2 composable = new i0.a_2(-320297878, NullLambda.INSTANCE, false);

}
