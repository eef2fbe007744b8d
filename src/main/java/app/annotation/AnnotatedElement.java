/*
 * Annotatable that maps a c_2 to an e_2 and exposes its annotations.
 */
package app.annotation;

import java.util.Collection;

import L6.c_2;

import t6.e_2;

public interface AnnotatedElement extends Annotatable {
   e_2 resolve(c_2 rating);

   Collection getAnnotations();
}
