// Stands in for Readium's Publication.Service.Context (not served here): a, b, c are its manifest, container and services.
package J9

class D(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?)
