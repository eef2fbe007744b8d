/*
 * Returns one of three values chosen by kind, built from the owner's data each time it is called.
 * Kind 0 gives an empty map and kind 1 gives an empty list. Any other kind maps each part class
 * name, read from its binary class header, to the class it belongs to.
 */
package app.input.focus

import binaries.BinaryClass
import classnames.ClassName
import headers.HeaderKind
import resolvers.ResolverComponents

class SupplierTask(
  val owner: OwnerHolder,
  val kind: Int,
) : () -> Any? {
  override fun invoke(): Any? =
    when (kind) {
      0 -> {
        val components = owner.context.components as ResolverComponents
        val packageName = owner.packageInfo.fqName.value
        ArrayList<Pair<String, BinaryClass>>().toMap()
      }
      1 ->
        emptyList<Any?>().map { it }
      else -> {
        val result = HashMap<ClassName, ClassName>()
        for (entry in (owner.partClasses as Map<*, *>).entries) {
          val key = entry.key as String
          val value = entry.value as BinaryClass
          val partName = ClassName.parse(key)
          val header = value.header
          val headerKind = header.kind as HeaderKind
          // Ordinal 2 maps a name to itself, and ordinal 5 maps a part to its facade. Parts
          // without a facade name are skipped, as are all other header kinds.
          when (headerKind.ordinal) {
            2 ->
              result[partName] = partName
            5 -> {
              val facadeName =
                (if (headerKind == HeaderKind.MULTIFILE_CLASS_PART) header.facadeName as String? else null)
                  ?: continue
              result[partName] = ClassName.parse(facadeName)
            }
          }
        }
        result
      }
    }
}
