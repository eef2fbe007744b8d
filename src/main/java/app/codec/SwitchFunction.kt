/*
 * Packs many unrelated one-argument functions into one class, where caseIndex picks the body that
 * runs. The cases cover several jobs: date-time format blocks that nest further instances, service
 * factories built from a ServiceContext, and text built from parse errors, JSON entries and
 * numbers. Others parse XML bytes into an XmlElement tree, turn exceptions into DecodingError
 * values, or perform type-only checks and identity returns. Most cases cast value to the type they
 * expect, so passing the wrong type throws ClassCastException. An instance holds no state besides
 * caseIndex, and any index outside 0 to 28 falls to the last branch.
 */
package app.codec

import app.navigation.routes.DateTimeFormatBlock
import app.descriptors.DescriptorBuilder
import app.dsl.FormatDsl
import app.json.DeferredDescriptor
import app.json.JsonNode
import app.jsonio.JsonText
import app.links.Links
import app.parser.ParseError
import app.publication.PublicationBuilder
import app.publication.ServiceContext
import app.resource.ContainerEntry
import app.resource.EntryResource
import app.services.ContainerService
import app.services.CoverService
import app.reader2.ActiveSession
import app.suppliers.DescriptorSupplier
import app.text.formatDecimals
import app.util.DecodingError
import app.util.ExceptionError
import app.wrappers.ValueWrapper
import app.xml.XmlAttribute
import app.xml.XmlElement
import app.xml.XmlText
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.LinkedHashMap
import java.util.Stack
import org.soldenex.wsreader.reader.tts.TtsViewModel
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/** Shared function object; [caseIndex] selects which of the small function bodies runs. */
internal class SwitchFunction(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            // Case 0 passes "Z" with a block built by case 2. Case 2 in turn nests case 3, so the
            // chain 0 → 2 → 3 is built fresh on every call.
            0 -> {
                val exp = value as RoomSimpleQuery
                FormatDsl.optional(exp, "Z", SwitchFunction(2))
                Unit
            }
            // Case 1 writes hours, a ':' and minutes, then adds an optional block with an empty
            // string, built by DateTimeFormatBlock(25).
            1 -> {
                val exp = value as RoomSimpleQuery
                exp.appendHours()
                FormatDsl.char(exp, ':')
                exp.appendMinutes()
                FormatDsl.optional(exp, "", DateTimeFormatBlock(25))
                Unit
            }
            2 -> {
                val exp = value as RoomSimpleQuery
                exp.appendHours()
                FormatDsl.optional(exp, "", SwitchFunction(3))
                Unit
            }
            3 -> {
                val exp = value as RoomSimpleQuery
                exp.appendMinutes()
                FormatDsl.optional(exp, "", DateTimeFormatBlock(26))
                Unit
            }
            // Case 4 builds a ContainerService from the context's services, with null as the
            // second argument.
            4 -> {
                val exp = value as ServiceContext
                ContainerService(exp.services, null)
            }
            // Case 5 gives text such as position 7: 'unexpected digit'.
            5 -> {
                val exp = value as ParseError
                "position ${exp.position}: '${exp.message()}'"
            }
            6 -> {
                val i = value as Int
                i
            }
            // Case 7 searches the manifest's resources followed by its reading order for a "cover"
            // link. If no link is found, or toUrl gives null, the result is null instead of a
            // CoverService.
            7 -> {
                val exp = value as ServiceContext
                Links.firstWithRel("cover", exp.manifest.resources + exp.manifest.readingOrder)
                    ?.let { it.toUrl() }
                    ?.let { CoverService(it, exp.container) }
            }
            // Case 8 only checks the type; like cases 27 and 28, it returns Unit and changes
            // nothing.
            8 -> {
                value as DescriptorBuilder
                Unit
            }
            9 -> {
                val exp = value as ValueWrapper
                exp.value
            }
            // Case 10 registers five element names in order, each paired with a DeferredDescriptor
            // over DescriptorSupplier cases 5 through 9.
            10 -> {
                val exp = value as DescriptorBuilder
                exp.element("JsonPrimitive", DeferredDescriptor(DescriptorSupplier(5)), emptyList(), false)
                exp.element("JsonNull", DeferredDescriptor(DescriptorSupplier(6)), emptyList(), false)
                exp.element("JsonLiteral", DeferredDescriptor(DescriptorSupplier(7)), emptyList(), false)
                exp.element("JsonObject", DeferredDescriptor(DescriptorSupplier(8)), emptyList(), false)
                exp.element("JsonArray", DeferredDescriptor(DescriptorSupplier(9)), emptyList(), false)
                Unit
            }
            // Case 11 writes one object member: the key as written by JsonText.appendQuoted, then
            // a colon, then the node's text form. A key that is not a String throws.
            11 -> {
                val exp = value as Map.Entry<*, *>
                val output = buildString {
                    val (key1, value1) = exp
                    JsonText.appendQuoted(key1 as String, this)
                    append(':')
                    append(value1 as JsonNode)
                }
                output
            }
            12 -> true
            13 -> value
            14 -> {
                // Case 14 parses the bytes as namespace-aware XML. Passing a null encoding to
                // setInput lets the parser detect the encoding itself.
                val exp = value as ByteArray
                val factory: XmlPullParserFactory = XmlPullParserFactory.newInstance()
                factory.setNamespaceAware(true)
                val parser: XmlPullParser = factory.newPullParser()
                ByteArrayInputStream(exp).use { inputStream: InputStream ->
                    parser.setInput(inputStream, null)
                    var currentText = ""
                    // Each stack frame holds an element's child list, its attributes grouped by
                    // namespace, and its resolved language. The bottom frame collects top-level
                    // nodes and starts with an empty language.
                    val namespacesStack =
                        Stack<Triple<MutableList<Any>, Map<String, Map<String, String>>, String>>()
                    val rootElements = mutableListOf<Any>()
                    namespacesStack.push(
                        Triple(
                            rootElements,
                            LinkedHashMap(),
                            "",
                        ),
                    )

                    // Create intermediate elements with unprocessed texts
                    while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                        when (parser.eventType) {
                            XmlPullParser.START_TAG -> {
                                val namespaces = namespacesStack.peek().first
                                // Pending text is flushed into the parent before a child starts,
                                // which keeps mixed content in order. For example, a<b/>c gives
                                // the parent the children text a, element b, text c.
                                if (currentText.isNotEmpty()) {
                                    namespaces.add(XmlText(currentText))
                                }
                                currentText = ""
                                val attributes =
                                    (0 until parser.getAttributeCount())
                                        .map {
                                            XmlAttribute(
                                                parser.getAttributeName(it)!!,
                                                parser.getAttributeNamespace(it),
                                                parser.getAttributeValue(it),
                                            )
                                        }
                                // Attribute values grouped by namespace, then by attribute name
                                val current =
                                    attributes
                                        .map { it.namespace }
                                        .distinct()
                                        .associateWith { namespace ->
                                            attributes
                                                .filter { it.namespace == namespace }
                                                .associateBy({ it.name }, { it.value })
                                        }

                                // An xml:lang attribute on this element wins. Otherwise the
                                // element inherits the parent frame's language, and the root
                                // inherits the empty string.
                                val language =
                                    current["http://www.w3.org/XML/1998/namespace"]
                                        ?.get("lang")
                                        ?: namespacesStack.peek().third

                                namespacesStack.push(
                                    Triple(
                                        mutableListOf(),
                                        current,
                                        language,
                                    ),
                                )
                            }

                            // Text, entity and CDATA tokens are joined into one pending string, so
                            // a run split across several tokens becomes a single XmlText.
                            XmlPullParser.TEXT, XmlPullParser.ENTITY_REF, XmlPullParser.CDSECT ->
                                currentText += parser.text
                            XmlPullParser.END_TAG -> {
                                // Popping the frame opened at the matching start tag restores the
                                // parent as the top of the stack. The finished element is then
                                // added to that parent's list.
                                val current = namespacesStack.pop()
                                val namespaces = current.first
                                val namespaces1 = current.second
                                val language = current.third
                                if (currentText.isNotEmpty()) {
                                    namespaces.add(XmlText(currentText))
                                }
                                currentText = ""
                                val element =
                                    XmlElement(
                                        parser.name!!,
                                        parser.namespace,
                                        language,
                                        namespaces1,
                                        namespaces,
                                    )
                                namespacesStack.peek().first.add(element)
                            }
                        }
                        // The loop stops once this call reaches END_DOCUMENT. Malformed input
                        // makes the parser throw here.
                        parser.nextToken()
                    }

                    // Only elements count as roots; any top-level text in the bottom frame is
                    // dropped. Zero roots or two or more roots throw XmlPullParserException.
                    val roots = namespacesStack.peek().first
                        .filterIsInstance<XmlElement>()
                    if (roots.size != 1) {
                        throw XmlPullParserException("No unique root element found")
                    }
                    roots.single()
                }
            }

            // Cases 15 and 17 keep the exception as the cause through ExceptionError. Cases 16 and
            // 18 discard it and pass null.
            15 -> {
                val exp = value as Exception
                DecodingError(
                    "Content is not a valid XML document.",
                    ExceptionError(exp),
                )
            }

            16 -> {
                value as Exception
                DecodingError("Content is not a valid RWPM.", null)
            }

            17 -> {
                val exp = value as Exception
                DecodingError(
                    "Content is not valid JSON.",
                    ExceptionError(exp),
                )
            }

            18 -> {
                value as Exception
                DecodingError("Could not decode content as a bitmap.", null)
            }

            19 -> {
                val exp = value as ContainerEntry
                EntryResource(exp)
            }

            // Cases 20 and 21 are identical: the number with formatDecimals at 2 places, followed
            // by "x".
            20 -> {
                val exp = value as Double
                formatDecimals(2, exp) + "x"
            }

            21 -> {
                val exp = value as Double
                formatDecimals(2, exp) + "x"
            }

            // Case 22 returns a new iterator on each call. A sequence that can be iterated only
            // once will fail on the second call.
            22 -> {
                val exp = value as Sequence<*>
                exp.iterator()
            }

            23 -> value
            // Cases 13 and 23 return value unchanged, while case 24 only tests whether value is
            // null.
            24 -> {
                val exp = value
                exp == null
            }

            25 -> {
                val exp = value as Double
                formatDecimals(1, exp) + " dp"
            }

            // Case 26 maps "" and " " to two spaces and returns longer blank strings unchanged. It
            // prefixes any other string with two spaces, so "ab" becomes "  ab". The result always
            // has at least two characters.
            26 -> {
                val exp = value as String
                if (exp.isBlank()) {
                    if (exp.length < 2) {
                        "  "
                    } else {
                        exp
                    }
                } else {
                    "  $exp"
                }
            }

            27 -> {
                value as PublicationBuilder
                Unit
            }

            28 -> {
                value as PublicationBuilder
                Unit
            }

            else -> {
                // Every index not matched above, including negative ones, takes this branch, so
                // value must be an ActiveSession.
                value as ActiveSession
                TtsViewModel.fromSession(value)
            }
        }
    }
}
