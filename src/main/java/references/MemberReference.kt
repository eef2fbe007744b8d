package references

import app.reader.settings.SettingState
import kotlin.jvm.internal.FunctionReferenceImpl

/** A bound reference to a range setting's formatValue (the one member it names). */
class MemberReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @Suppress("unused") kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (boundReceiver as SettingState).formatValue(value as Comparable<*>)
}
