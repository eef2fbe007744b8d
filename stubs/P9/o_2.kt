// Stands in for Readium's DefaultContentService (not served here), built from a service context's parts and its iterator factories.
package P9

class o_2(manifest: Any?, container: Any?, services: Any?, factories: List<*>)
