/*
 * Forwards both float overrides to the current source's metrics, and createBuilder makes a
 * ReaderHelper delegating to the given block and keeps it as builder.
 */
package app.reader

import app.drag.ReaderHelper

import Y5.k_2

import kotlin.jvm.internal.m

class ReadingPosition : i1.b_2 {
    var builder: ReaderHelper? = null
    var source: ReadingSource = EmptyReadingSource

    override fun a(): Float {
        return this.source.metrics().a()
    }

    fun createBuilder(block: k_2<*, *>): ReaderHelper {
        val helper = ReaderHelper()
        helper.delegate = block as m
        this.builder = helper
        return helper
    }

    override fun q(): Float {
        return this.source.metrics().q()
    }
}
