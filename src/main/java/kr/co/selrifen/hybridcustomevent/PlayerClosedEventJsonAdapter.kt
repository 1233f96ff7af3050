package kr.co.selrifen.hybridcustomevent

import ch.BooleanQualifier
import java.lang.reflect.Constructor
import q2.StringBuilders
import qc.d0_2
import qc.k_2
import qc.o_2
import qc.q_2
import rc.f_2

class PlayerClosedEventJsonAdapter(moshi: d0_2) : k_2<PlayerClosedEvent>() {

	private val options: o_2 = o_2.a("applySubjectChangedYn")

	private val applySubjectChangedYnAdapter: k_2<Boolean> = moshi.b(Boolean::class.javaPrimitiveType!!, wc.d0_2.x(BooleanQualifier(4)), "applySubjectChangedYn")

	@Volatile
	private var constructorCache: Constructor<PlayerClosedEvent>? = null

	override fun fromJson(reader: q_2): PlayerClosedEvent {
		// false is only a placeholder for the primitive parameter. It is ignored while bit 0
		// remains set.
		var applySubjectChangedYn: Boolean? = false
		reader.g()
		// 기본값이 있는 프로퍼티를 읽으면 해당 비트를 지운다
		var mask = -1
		while (reader.K()) {
			when (reader.q0(options)) {
				-1 -> {
					reader.s0()
					reader.t0()
				}
				0 -> {
					// An explicit null is rejected. Only an absent key takes the default.
					applySubjectChangedYn = applySubjectChangedYnAdapter.fromJson(reader) ?: throw f_2.m("applySubjectChangedYn", "applySubjectChangedYn", reader)
					mask = mask and -2
				}
			}
		}
		reader.v()
		// -2 means bit 0 was cleared, so applySubjectChangedYn was present. If it was absent, mask
		// stays -1 and the reflective constructor applies the default.
		if (mask == -2) {
			@Suppress("DEPRECATION_ERROR")
			return PlayerClosedEvent(applySubjectChangedYn = applySubjectChangedYn as Boolean)
		} else {
			val localConstructor = constructorCache ?: PlayerClosedEvent::class.java.getDeclaredConstructor(
				Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, f_2.c)
			.also { constructorCache = it }
			// The arguments are the value, the mask and then null for the trailing parameter.
			return localConstructor.newInstance(applySubjectChangedYn, mask, null)
		}
	}

	override fun toJson(writer: qc.w_2, value: PlayerClosedEvent?) {
		@Suppress("DEPRECATION_ERROR")
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		} else {
			writer.g()
			writer.N("applySubjectChangedYn")
			applySubjectChangedYnAdapter.toJson(writer, value.applySubjectChangedYn)
			writer.z()
		}
	}

	override fun toString(): String {
		// 39 equals the length of the literal.
		return StringBuilders.build(39, "GeneratedJsonAdapter(PlayerClosedEvent)")
	}
}
